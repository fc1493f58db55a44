/*
 * Builds a sample set of seven fields and shows a chooser panel for them in a frame. The same
 * FieldSelectionModel serves both as the chooser's selection model and as the ListContainer's list
 * model, so any field the chooser adds appears in the frame's list. The help handler is a lambda
 * that shows a message dialog over the component help was asked from. ExamplePanel only decides
 * where the base panel's list and two buttons go.
 */
import com.qualara.commoncode.fieldchooser.component.BasicFieldSelectionPanel;
import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.component.ListContainer;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A field chooser panel in a frame: the library caller's part. Run from the project folder after
 * "mvn compile": java -cp target/classes examples/FieldChooserExample.java
 */
public class FieldChooserExample {
	public static void main(String[] args) {
		// Swing components are built on the event dispatch thread, so the whole setup runs in this
		// callback.
		SwingUtilities.invokeLater(() -> {
			// FieldSet never changes in place: each insert returns a new set, so the chain must be
			// assigned at its end.
			FieldSet fields = new FieldSet()
					.insert(new CommonField("region", "Home region", CommonFieldType.SET))
					.insert(new CommonField("age", "Age in years", CommonFieldType.RANGE))
					.insert(new CommonField("married", "Is married", CommonFieldType.FLAG))
					.insert(new CommonField("education", "Education level", CommonFieldType.ORDERED_SET))
					.insert(new CommonField("income", "Yearly income", CommonFieldType.RANGE))
					.insert(new CommonField("owner", "Owns a home", CommonFieldType.FLAG))
					.insert(new CommonField("city", CommonFieldType.SET));
			FieldSelectionModel selected = new FieldSelectionModel();
			FieldChooserHelpHandler help = parent -> JOptionPane.showMessageDialog(parent,
					"Select fields, then press Add. Right-click the list to sort or select.");
			JFrame frame = new JFrame("Field chooser example");
			// Passing the same `selected` model to both arguments keeps the shown list and the
			// selection in step.
			frame.add(new ExamplePanel(new FieldModel(fields), selected, new ListContainer(selected), help));
			// Closing the frame ends the JVM, which also ends the example.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// The size is fixed rather than packed, so the list's scroll pane takes the space left
			// above the button row.
			frame.setSize(360, 300);
			frame.setVisible(true);
		});
	}

	/** Places the selected field list above its two buttons. */
	static class ExamplePanel extends BasicFieldSelectionPanel {
		ExamplePanel(FieldModel fieldModel, FieldSelectionModel selected, ListContainer listContainer,
				FieldChooserHelpHandler help) {
			super(fieldModel, selected, listContainer, help);
		}

		/**
		 * Puts the list in a scroll pane in the centre and the selector and delete buttons in a
		 * row at the bottom.
		 */
		protected void layoutComponents() {
			setLayout(new BorderLayout());
			add(new JScrollPane(getListContainer().getComponent()), BorderLayout.CENTER);
			JPanel buttons = new JPanel();
			buttons.add(getSelectorButton());
			buttons.add(getDeleteButtton());
			add(buttons, BorderLayout.SOUTH);
		}
	}
}
