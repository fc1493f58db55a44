/*
 * Modal dialog whose content is a MultiFieldSelectionPanel. setFieldSelectionProvider fills the
 * list from the provider's FieldModel, enables only the select-by-type buttons that match at least
 * one field and hands those to the context menu. The type buttons and menu items select rows
 * through a FieldFilter; Add copies the selected rows into the provider's FieldSelectionModel. The
 * panel is also the context menu's FieldSelectorHelper: setOrder and setAscending store the new
 * state, notify the listener and relist. A provider must be set before any relisting, and a
 * listener before setOrder or setAscending, since both are called without null checks.
 */
package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectorChangeListener;
import com.qualara.commoncode.fieldchooser.component.FieldSelectorHelper;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.component.ListContainer;
import com.qualara.commoncode.fieldchooser.component.MultiContextMenu;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog that lists all fields of its provider for picking; the picked ones are added to
 * the provider's selected fields.
 */
public class MultiFieldSelectionDialog extends JDialog {
	/** Resource key for the dialog title. */
	public static final String DIALOG_TITLE = "Dialog-FieldChooser";

	/** Resource key for the help button. */
	public static final String DIALOG_HELP = "Dialog-Help";

	private final MultiFieldSelectionPanel panel = new MultiFieldSelectionPanel();

	public MultiFieldSelectionDialog(Frame owner) {
		// The title comes from the resource bundle; the third argument makes the dialog modal, so
		// showing it blocks until it closes.
		super(owner, ControlUtil.getString(DIALOG_TITLE), true);
		init();
	}

	public MultiFieldSelectionDialog(Dialog owner) {
		super(owner, ControlUtil.getString(DIALOG_TITLE), true);
		init();
	}

	private void init() {
		// Closing disposes the dialog, which ends its modal wait.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setContentPane(panel);
	}

	public void setHelp(FieldChooserHelpHandler help) {
		panel.setHelp(help);
	}

	public void setFieldSelectionProvider(FieldSelectionModelProvider provider) {
		panel.setFieldSelectionProvider(provider);
		// Packed after listing so the dialog's size fits the filled list and buttons.
		pack();
	}

	/**
	 * The list of all fields with its context menu and buttons; it keeps the list's order and
	 * direction for the menu.
	 */
	public static class MultiFieldSelectionPanel extends JPanel implements FieldSelectorHelper {
		private final DefaultListModel<Field> listModel = new DefaultListModel<Field>();
		private final ListContainer listContainer = new ListContainer(listModel);
		@SuppressWarnings("unchecked")
		final JList<Field> list = (JList<Field>) listContainer.getComponent();
		final JButton helpButton = new JButton(ControlUtil.getString(DIALOG_HELP));
		/** The select-by-type buttons with the fields each selects. */
		private final Map<JButton, FieldFilter> typeButtons = new LinkedHashMap<JButton, FieldFilter>();
		private final MultiContextMenu contextMenu;
		private FieldSelectorChangeListener listener;
		private FieldSelectionModelProvider provider;
		private FieldChooserHelpHandler help;
		/** 0 = nature, 1 = name, 2 = type. */
		private int order = 0;
		private boolean ascending = true;

		public MultiFieldSelectionPanel() {
			super(new BorderLayout());
			JPanel buttons = new JPanel(new GridLayout(0, 1));
			// Insertion order into the LinkedHashMap, flags, sets, ordered sets, ranges, is the
			// order the enabled buttons reach the context menu.
			addTypeButton(buttons, MultiContextMenu.CONTEXTMENU_SELECTFLAG, FieldFilter.createFlagFilter());
			addTypeButton(buttons, MultiContextMenu.CONTEXTMENU_SELECTSET, FieldFilter.createSetFilter());
			addTypeButton(buttons, MultiContextMenu.CONTEXTMENU_SELECTORDINAL, FieldFilter.createOrderedSetFilter());
			addTypeButton(buttons, MultiContextMenu.CONTEXTMENU_SELECTRANGE, FieldFilter.createRangeFilter());
			JButton addButton = new JButton(ControlUtil.getString(MultiContextMenu.CONTEXTMENU_ADD));
			addButton.addActionListener(e -> addSelectedFields());
			buttons.add(addButton);
			// help is null until setHelp; the button stays hidden until then, and setHelp(null)
			// hides it again.
			helpButton.addActionListener(e -> help.showHelp(this));
			helpButton.setVisible(false);
			buttons.add(helpButton);
			JPanel east = new JPanel(new BorderLayout());
			east.add(buttons, BorderLayout.NORTH);
			add(new JScrollPane(list), BorderLayout.CENTER);
			add(east, BorderLayout.EAST);

			// The menu is given the panel's starting order 0 and ascending direction so its marks
			// match the first listing.
			contextMenu = new MultiContextMenu(this, this);
			contextMenu.setDefaultSortType(order);
			contextMenu.setDefautlDirection(ascending);
			list.setComponentPopupMenu(contextMenu);
		}

		private void addTypeButton(JPanel buttons, String key, FieldFilter filter) {
			JButton button = ControlUtil.createIconCommandButton(key);
			button.addActionListener(e -> selectFields(filter));
			typeButtons.put(button, filter);
			buttons.add(button);
		}

		public void setHelp(FieldChooserHelpHandler help) {
			this.help = help;
			helpButton.setVisible(help != null);
		}

		/**
		 * Lists the provider's fields, enables the select-by-type buttons whose fields are listed and
		 * adds those to the context menu.
		 */
		public void setFieldSelectionProvider(FieldSelectionModelProvider provider) {
			this.provider = provider;
			listFields();
			List<JButton> validButtons = new ArrayList<JButton>();
			for (Map.Entry<JButton, FieldFilter> entry : typeButtons.entrySet()) {
				JButton button = entry.getKey();
				// A button is enabled only if at least one field passes its filter; with no
				// ORDERED_SET field, the ordinal button is disabled and left out of the menu,
				// while the set filter still matches SET fields.
				button.setEnabled(!FieldSet.extractFieldSet(provider.getFieldModel().getFieldSet(), entry.getValue()).isEmpty());
				if (button.isEnabled()) {
					validButtons.add(button);
				}
			}
			contextMenu.addDynamicMenuItems(validButtons);
		}

		private void listFields() {
			FieldSet fieldSet = provider.getFieldModel().getFieldSet();
			Collator collator = Collator.getInstance();
			// Order 1 sorts by display name with the default-locale collator, order 2 by field
			// type then display name, any other value keeps insert order; descending reverses the
			// whole sorted list, tie-breaks included.
			Iterator<Field> fields = order == 1 ? fieldSet.orderedIterator(collator, !ascending)
					: order == 2 ? fieldSet.orderedIterator(FieldSet.getMeasureComparator(), collator, !ascending)
					: fieldSet.insertOrderIterator(!ascending);
			listModel.clear();
			while (fields.hasNext()) {
				listModel.addElement(fields.next());
			}
		}

		private void selectFields(FieldFilter filter) {
			// Clearing first makes the selection exactly the matching rows; rows are checked in
			// their current shown order.
			list.clearSelection();
			for (int i = 0; i < listModel.size(); i++) {
				if (filter.accept(listModel.get(i))) {
					list.addSelectionInterval(i, i);
				}
			}
		}

		public void selectAllFields() {
			selectFields(FieldFilter.createAllFieldFilter());
		}

		public void selectNoFields() {
			listContainer.clearSelection();
		}

		/**
		 * Adds the selected rows to the provider's selected fields.
		 */
		public void addSelectedFields() {
			// Values come in row order; fields already selected are skipped by the model, so
			// pressing Add twice adds nothing new.
			provider.getFieldSelectionModel().addSelectedItems(list.getSelectedValuesList());
		}

		public void setListener(FieldSelectorChangeListener listener) {
			this.listener = listener;
		}

		public void setOrder(int order) {
			// The field is stored before listFields runs because listFields reads it.
			this.order = order;
			listener.orderChange(order);
			listFields();
		}

		public void setAscending(boolean ascending) {
			this.ascending = ascending;
			listener.ascendChange(ascending);
			listFields();
		}
	}
}
