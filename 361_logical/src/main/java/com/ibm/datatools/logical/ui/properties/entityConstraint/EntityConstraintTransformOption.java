/*
 * Shows a read-only drop-down of three physical transform choices for an entity constraint, with a
 * label beside it, and writes the chosen value to the constraint's physicalOption feature through
 * the plugin's command manager. update stores the constraint and selects the entry matching the
 * stored option's integer value 0, 1 or 2. onSelection maps the selected text back to the enum
 * literal by case-insensitive comparison and then issues a set command. It relies on update having
 * run first, since the command targets the stored constraint. An InvalidOperationException while
 * setting shows a message box and resets the combo to its first entry.
 */
package com.ibm.datatools.logical.ui.properties.entityConstraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class EntityConstraintTransformOption extends AbstractGUIElement {

	private CCombo entityConstraintOptionCombo = null;

	/**
	 * Constraint passed to the last update call. It stays null until then, and every set command
	 * from onSelection targets it.
	 */
	private EntityConstraint entityConstraint = null;

	/**
	 * A single listener instance is shared by the Selection and DefaultSelection events so both
	 * paths commit the same way.
	 */
	private Listener entityConstraintOptionListener = null;

	private Label entityConstraintOptionLabel = null;

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * These texts are loaded once per class. They serve as the combo items and as the keys for
	 * matching in both directions, so the three texts must differ from each other, even ignoring
	 * case.
	 */
	private static String NONE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("NONE_OPTION_TEXT");

	private static String CHECK_CONSTRAINT_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString(
			"CHECK_CONSTRAINT_OPTION_TEXT");

	private static String TRIGGER_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("TRIGGER_OPTION_TEXT");

	/**
	 * Default constructor to create the GUI and initialize listeners
	 * 
	 */

	public EntityConstraintTransformOption(Composite composite, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {

		// READ_ONLY limits the user to the three entries added below, so free-typed text never
		// reaches onSelection.
		entityConstraintOptionCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		FormData data = new FormData();
		// The 110-pixel left offset is the same one used by the Expression and LanguageType rows,
		// which lines the controls up in one column.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// The top edge attaches to the bottom of the previous row's control, placing this row
		// directly beneath it.
		data.top = new FormAttachment(attachedControl, 0);
		entityConstraintOptionCombo.setLayoutData(data);

		entityConstraintOptionLabel = factory.createLabel(composite, ResourceLoader.getResourceLoader().queryString(
				"TRANSFORM_AS_TEXT"), SWT.NULL);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the combo and is centred vertically on it.
		data.right = new FormAttachment(entityConstraintOptionCombo, -5);
		data.top = new FormAttachment(entityConstraintOptionCombo, 0, SWT.CENTER);
		entityConstraintOptionLabel.setLayoutData(data);

		entityConstraintOptionListener = new Listener() {
			public void handleEvent(Event e) {

				onSelection(e);
			}
		};

		entityConstraintOptionCombo.addListener(SWT.Selection, entityConstraintOptionListener);
		entityConstraintOptionCombo.addListener(SWT.DefaultSelection, entityConstraintOptionListener);

		// The add order fixes the indices at none 0, check constraint 1 and trigger 2. select(0)
		// shows none until update sets the real value.
		entityConstraintOptionCombo.add(NONE_OPTION_TEXT);
		entityConstraintOptionCombo.add(CHECK_CONSTRAINT_OPTION_TEXT);
		entityConstraintOptionCombo.add(TRIGGER_OPTION_TEXT);
		entityConstraintOptionCombo.select(0);
	}

	/**
	 * sets the appropriate physical option
	 * 
	 */
	private void onSelection(Event e) {
		try {
			String selectedOption = null;
			// getSelectionIndex returns -1 when nothing is selected, which is why the item is only
			// read for a non-negative index.
			int selectedIndex = entityConstraintOptionCombo.getSelectionIndex();
			if (selectedIndex >= 0) {
				selectedOption = entityConstraintOptionCombo.getItem(selectedIndex);
			}
			EntityConstraintPhysicalOption physicalOption = null;
			// Matching is done on the text rather than the index, so it still works if the entries
			// are ever reordered.
			if (selectedOption.equalsIgnoreCase(NONE_OPTION_TEXT)) {
				physicalOption = EntityConstraintPhysicalOption.NONE_LITERAL;
			} else if (selectedOption.equalsIgnoreCase(CHECK_CONSTRAINT_OPTION_TEXT)) {
				physicalOption = EntityConstraintPhysicalOption.CHECK_CONSTRAINT_LITERAL;
			} else if (selectedOption.equalsIgnoreCase(TRIGGER_OPTION_TEXT)) {
				physicalOption = EntityConstraintPhysicalOption.TRIGGER_LITERAL;
			}

			// Only a recognised text produces a command. Any other text leaves the model
			// unchanged.
			if (physicalOption != null) {
				// The feature is looked up by its name on the constraint's own EClass.
				EStructuralFeature feature = entityConstraint.eClass().getEStructuralFeature("physicalOption");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader
						.queryString("PHYSICAL_OPTION_CHANGE"), entityConstraint, feature, physicalOption);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}

		} catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(),
					resourceLoader.queryString("MESSAGE_TITLE"));
			// This resets the combo to the none text and does not re-read the model value.
			entityConstraintOptionCombo.select(0);
		}
	}

	/**
	 * updates GUI elements with new values for entity constraint selection
	 * 
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Objects that are not entity constraints are ignored and the previous constraint is kept;
		// for an entity constraint the read-only flag disables the combo.
		if (obj != null && obj instanceof EntityConstraint) {
			entityConstraint = (EntityConstraint) obj;
			entityConstraintOptionCombo.setEnabled(!readOnly);
			// The integer value of the enum literal is what the switch below selects on.
			int physicalOption = entityConstraint.getPhysicalOption().getValue();
			// values of EntityConstraintPhysicalOption: none, check constraint, trigger
			switch (physicalOption) {
			case 0:
				entityConstraintOptionCombo.select(entityConstraintOptionCombo.indexOf(NONE_OPTION_TEXT));
				break;
			case 1:
				entityConstraintOptionCombo.select(entityConstraintOptionCombo
						.indexOf(CHECK_CONSTRAINT_OPTION_TEXT));
				break;
			case 2:
				entityConstraintOptionCombo.select(entityConstraintOptionCombo.indexOf(TRIGGER_OPTION_TEXT));
				break;
			// Any other value leaves the current combo selection as it is.
			default:
			}
		}
	}

	/**
	 * The next row attaches below this combo.
	 */
	public Control getAttachedControl() {
		return entityConstraintOptionCombo;
	}

}
