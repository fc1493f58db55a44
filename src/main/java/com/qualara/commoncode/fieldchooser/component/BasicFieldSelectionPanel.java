package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Basic class to provide the field selection panel.
 * 
 */
public abstract class BasicFieldSelectionPanel extends JPanel implements FieldSelectionModelProvider, ListSelectionListener {
	private FieldModel fieldModel;
	private FieldSelectionModel selectionModel;

	private ListContainer listContainer;
	private JButton selectorButton;
	private JButton deleteButtton;
	private FieldChooserHelpHandler help = null;

/**
 * 
 * @param fieldModel
 *            all fields.
 * @param fieldSelectionModel
 *            selected fields.
 * @param listContainer
 *            container of the selected field list.
 * @param help
 *            Help handler
 */
	public BasicFieldSelectionPanel(FieldModel fieldModel, FieldSelectionModel fieldSelectionModel,
			ListContainer listContainer,
			FieldChooserHelpHandler help) {
		super();
		this.fieldModel = fieldModel;
		this.selectionModel = fieldSelectionModel;
		this.listContainer = listContainer;
		this.help = help;
		// The container's component must be a JList, or this cast throws ClassCastException.
		JList list = (JList) listContainer.getComponent();
		list.addListSelectionListener(this);
		createComponents();
		configureComponents();
		// layoutComponents is abstract and runs inside this constructor, so subclass fields are
		// not yet initialized when it is called.
		layoutComponents();
	}

	/**
	 * Create delete button and selector button.
	 */
	protected void createComponents() {
		selectorButton = createSelectorButton();
		deleteButtton = createDeleteButton();

	}

	/**
	 * Configuration the selector button and delete button
	 */
	protected void configureComponents() {

		configureSelectorButton();
		configureDeleteButton();
	}

	/**
	 * Layout the panel.
	 */
	protected abstract void layoutComponents();

	/**
	 * Create the selector button
	 * 
	 * @return JButton
	 */
	protected JButton createSelectorButton() {
		return ControlUtil.createIconCommandButton("Component-FieldChooser");//$NON-NLS-1$
	}

	/**
	 * Create the delete button
	 * 
	 * @return JButton
	 */
	protected JButton createDeleteButton() {
		return ControlUtil.createIconCommandButton("Component-DeleteFields");//$NON-NLS-1$
	}

	/**
	 * Configuration the selector button, add action listener.
	 */
	protected void configureSelectorButton() {
		selectorButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSelector();
			}
		});
	}

	/**
	 * Multi-field selection dialog.
	 */
	
	@SuppressWarnings("deprecation")
	protected void showSelector() {
		// A dialog is shown only when the panel sits in a Frame or Dialog; otherwise the click
		// does nothing.
		Window parent = SwingUtilities.getWindowAncestor(this);
		MultiFieldSelectionDialog dialog = null;
		if (parent instanceof Frame) {
			dialog = new MultiFieldSelectionDialog((Frame) parent);
		} else if (parent instanceof Dialog) {
			dialog = new MultiFieldSelectionDialog((Dialog) parent);
		}
		if (dialog != null) {
			dialog.setHelp(help);
			// The dialog reads and changes the selection through this panel as its provider.
			dialog.setFieldSelectionProvider(this);
			dialog.setLocationRelativeTo(this);
			dialog.setVisible(true);
		}
	}

	/**
	 * Configuration the delete button, add actionListener
	 */
	protected void configureDeleteButton() {
		deleteButtton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteSelectedItem();
			}
		});

		// The Delete key on the list runs the same removal; any exception it throws is swallowed.
		registerRemoveKeyboardAction(new AbstractAction() {
			/**
			 * @param evt
			 */
			public void actionPerformed(ActionEvent evt) {
				try {
					deleteSelectedItem();
				} catch (Exception ex) {
					// many exception can be thrown
					// while trying to delete an value not there:
					// ArrayIndexOutOfBounds, Stale,
					// NullPointerException.
					// Just ignore them!
				}
			}
		});
	}

	private void registerRemoveKeyboardAction(Action action) {
		ControlUtil.registerKeyboardAction(listContainer.getComponent(), "REMOVE_KEY", action, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
	}

	/**
	 * Deleted element of a selected index.
	 */
	@SuppressWarnings("unchecked")
	private void deleteSelectedItem() {
		JList list = (JList) (listContainer.getComponent());
		int[] selectedIndices = list.getSelectedIndices();
		// With no selected rows there is nothing to remove.
		if (selectedIndices.length == 0) {
			return;
		}
		// The first selected index is kept so the selection can stay near the removed rows.
		int row = selectedIndices[0];
		selectionModel.removeSelectedItems(list.getSelectedValues());
		if (selectionModel.getSelectedItems().size() != 0) {
			// If that index is now past the end, step back one; for example, removing index 4 of 5
			// items leaves 4 items, so row becomes 3.
			row = row >= selectionModel.getSelectedItems().size() ? row - 1 : row;
			list.setSelectionInterval(row, row);
		}
		// With the model empty, nothing can be deleted, so the button is disabled until a
		// selection exists again.
		if(selectionModel.getSize() == 0){
			getListContainer().clearSelection();
			getDeleteButtton().setEnabled(false);
		}
	}

	/**
	 * Get all source data.
	 * 
	 * @return the field model
	 */
	public FieldModel getFieldModel() {
		return fieldModel;
	}

	/**
	 * Set all source data.
	 * 
	 * @param fieldModel
	 *            the field model
	 */
	public void setFieldModel(FieldModel fieldModel) {
		this.fieldModel = fieldModel;
	}

	public FieldSelectionModel getFieldSelectionModel(){
		return selectionModel;
	}

	public void setFieldSelectionModel(FieldSelectionModel fieldSelectionModel) {
		this.selectionModel = fieldSelectionModel;
		
	}

	
	public ListContainer getListContainer() {
		return listContainer;
	}

	public void setListContainer(ListContainer listContainer) {
		this.listContainer = listContainer;
	}

	public JButton getDeleteButtton() {
		return deleteButtton;
	}

	public void setDeleteButtton(JButton deleteButtton) {
		this.deleteButtton = deleteButtton;
	}



	public JButton getSelectorButton() {
		return selectorButton;
	}

	public void setSelectorButton(JButton selectorButton) {
		this.selectorButton = selectorButton;
	}

	@SuppressWarnings("unchecked")
	public void valueChanged(ListSelectionEvent e) {
		// This only enables the button; disabling happens in deleteSelectedItem once the model is
		// empty.
		if (selectionModel.getSelectedItems().size() > 0) {
			getDeleteButtton().setEnabled(true);
		}
	}

}
