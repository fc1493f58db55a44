/*
 * Joins a BasicFieldSelectionPanel, acting as the field provider, to a MultiFieldSelectionPanel
 * the way a caller would, over four fields: two sets, a range and a flag, with no ordered set. The
 * tests cover opening the dialog and adding, deleting from the selection, the select-by-type menu,
 * the sort menu and the help button. Frames and dialogs are created, so a display is needed.
 */
package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.component.BasicFieldSelectionPanel;
import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.component.ListContainer;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The field chooser panel with its dialog, joined as a caller joins them. Needs a display.
 */
public class MultiFieldSelectionDialogTest extends TestCase {
	private final Field zone = new CommonField("zone", CommonFieldType.SET);
	private final Field age = new CommonField("age", CommonFieldType.RANGE);
	private final Field married = new CommonField("married", CommonFieldType.FLAG);
	private final Field region = new CommonField("region", CommonFieldType.SET);
	private final FieldSelectionModel selected = new FieldSelectionModel();
	private BasicFieldSelectionPanel chooser;
	private MultiFieldSelectionDialog.MultiFieldSelectionPanel panel;

	protected void setUp() throws Exception {
		super.setUp();
		// No ordered set among the fields.
		FieldSet fields = new FieldSet().insert(zone).insert(age).insert(married).insert(region);
		// Empty layout and no help handler: only the panel's models and buttons are used.
		chooser = new BasicFieldSelectionPanel(new FieldModel(fields), selected, new ListContainer(selected), null) {
			protected void layoutComponents() {
			}
		};
		panel = new MultiFieldSelectionDialog.MultiFieldSelectionPanel();
		// The chooser itself serves as the dialog panel's provider of all fields and selected
		// fields.
		panel.setFieldSelectionProvider(chooser);
	}

	public void testChooserButtonOpensDialogWhoseAddFillsThePanel() throws Exception {
		// The second opening adds the same fields again: none is added twice.
		for (Window owner : new Window[] { new JFrame(), new JDialog() }) {
			((RootPaneContainer) owner).getContentPane().add(chooser);
			// The click is queued on the event thread because the modal dialog blocks the clicking
			// thread until it closes.
			SwingUtilities.invokeLater(() -> chooser.getSelectorButton().doClick());
			MultiFieldSelectionDialog dialog = null;
			// Polls up to 100 times every 50 ms, about five seconds, for a showing dialog.
			for (int i = 0; dialog == null && i < 100; i++) {
				Thread.sleep(50);
				for (Window window : owner.getOwnedWindows()) {
					if (window instanceof MultiFieldSelectionDialog && window.isShowing()) {
						dialog = (MultiFieldSelectionDialog) window;
					}
				}
			}
			final MultiFieldSelectionDialog shown = dialog;
			assertTrue(shown.isModal());
			SwingUtilities.invokeAndWait(() -> {
				MultiFieldSelectionDialog.MultiFieldSelectionPanel content = (MultiFieldSelectionDialog.MultiFieldSelectionPanel) shown.getContentPane();
				// In the default insert order, rows 1 and 2 are age and married.
				content.list.setSelectedIndices(new int[] { 1, 2 });
				content.addSelectedFields();
				// The closing event disposes the dialog, which releases the blocked click on the
				// event thread.
				shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING));
			});
			assertFalse(shown.isDisplayable());
			owner.dispose();
		}
		// Both rounds add age and married, but the second round adds nothing, since the model
		// skips fields already selected.
		assertEquals(Arrays.asList(age, married), selected.getSelectedItems());
	}

	public void testDeleteRemovesSelectedFieldsAndDisablesWhenEmpty() {
		selected.addSelectedItems(Arrays.asList(zone, age, married));
		JList<?> list = (JList<?>) chooser.getListContainer().getComponent();
		// Deleting the last row, married, leaves zone and age.
		list.setSelectedIndex(2);
		chooser.getDeleteButtton().doClick();
		assertEquals(Arrays.asList(zone, age), selected.getSelectedItems());
		// The selection steps back to the new last row.
		assertEquals(1, list.getSelectedIndex());

		list.setSelectionInterval(0, 1);
		// The test expects the chooser to bind the Delete key in the list's input map to a delete
		// action.
		Object delete = list.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		list.getActionMap().get(delete).actionPerformed(null);
		assertEquals(0, selected.getSize());
		assertFalse(chooser.getDeleteButtton().isEnabled());

		selected.addSelectedItems(Arrays.asList(region));
		list.setSelectedIndex(0);
		assertTrue(chooser.getDeleteButtton().isEnabled());
	}

	public void testSelectMenuHoldsTheListedTypes() {
		// The test expects the select submenu at popup position 7; Ordinal is absent because no
		// field is an ordered set.
		JMenu select = (JMenu) panel.list.getComponentPopupMenu().getComponent(7);
		List<String> labels = new ArrayList<String>();
		for (Component item : select.getMenuComponents()) {
			labels.add(((JMenuItem) item).getText());
		}
		assertEquals(Arrays.asList("All", "Flags", "Sets", "Ranges", "None"), labels);

		// Item 2 is Sets, matching zone and region; then All selects all four and None clears.
		select.getItem(2).doClick();
		assertEquals(Arrays.asList(zone, region), panel.list.getSelectedValuesList());
		select.getItem(0).doClick();
		assertEquals(4, panel.list.getSelectedIndices().length);
		select.getItem(4).doClick();
		assertTrue(panel.list.isSelectionEmpty());
	}

	public void testSortItemsReorderTheListAndFollowTheHelper() {
		JPopupMenu menu = panel.list.getComponentPopupMenu();
		JMenuItem name = (JMenuItem) menu.getComponent(0);
		JMenuItem type = (JMenuItem) menu.getComponent(1);
		JMenuItem nature = (JMenuItem) menu.getComponent(2);
		JMenuItem up = (JMenuItem) menu.getComponent(4);
		JMenuItem down = (JMenuItem) menu.getComponent(5);
		// Starts marked as nature order, ascending, matching the panel's initial state.
		assertTrue(nature.isSelected() && up.isSelected());
		assertEquals(Arrays.asList(zone, age, married, region), listed());

		name.doClick();
		// Name order ascending gives age, married, region, zone; Down then reverses it.
		assertEquals(Arrays.asList(age, married, region, zone), listed());
		down.doClick();
		assertEquals(Arrays.asList(zone, region, married, age), listed());

		// Changes made through the helper show in the menu.
		panel.setOrder(2);
		assertTrue(type.isSelected());
		// Still descending: the expectations imply FLAG sorts before RANGE and RANGE before SET,
		// with display name breaking ties.
		assertEquals(Arrays.asList(zone, region, age, married), listed());
		panel.setAscending(true);
		assertTrue(up.isSelected());
		assertEquals(Arrays.asList(married, age, region, zone), listed());
	}

	public void testHelpButtonCallsTheHandler() {
		assertFalse(panel.helpButton.isVisible());
		final List<Component> asked = new ArrayList<Component>();
		// The handler records the component it was called with; the panel passes itself.
		panel.setHelp(parent -> asked.add(parent));
		assertTrue(panel.helpButton.isVisible());
		panel.helpButton.doClick();
		assertEquals(Arrays.asList(panel), asked);
	}

	/**
	 * Reads rows from the list's model in shown order.
	 */
	private List<Field> listed() {
		List<Field> fields = new ArrayList<Field>();
		for (int i = 0; i < panel.list.getModel().getSize(); i++) {
			fields.add(panel.list.getModel().getElementAt(i));
		}
		return fields;
	}
}
