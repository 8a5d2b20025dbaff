/*
 * Shows a check box with a label that mirrors an attribute's persistent flag and writes user
 * changes back through the command manager. update caches the attribute and sets the box, and a
 * selection event runs onPersistentToggled, which first asks canModifyAttributePersistence whether
 * the requested value is allowed. If it is, the flag is set by one command, then a composite
 * command updates key migration for each alternate key on the attribute and turns off an alternate
 * key's own persistent flag when none of its attributes is persistent. If it is not, the box is
 * flipped back, and an InvalidOperationException from the command layer is shown in a message box.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.PersistentPropertyHelper;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A GUI element for controlling persistence on an attribute.
 */
public class Persistent extends AbstractGUIElement {

	/**
	 * Returned by getAttachedControl, so other elements can lay themselves out against this box.
	 */
	private Button persistentCheckBox = null;
	/**
	 * Attribute last passed to update, or null before the first update or after update(null);
	 * toggles are ignored while it is null.
	 */
	private Attribute attribute = null;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The Composite parent
	 * @param widgetFactory
	 *            The TabbedPropertySheetWidgetFactory TabbedPropertySheetWidgetFactory
	 */
	public Persistent(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		// The box sits 110 pixels from the parent's left edge, leaving that strip for the label
		// created next.
		persistentCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK); //$NON-NLS-1$
		FormData layoutData45 = new FormData();
		layoutData45.left = new FormAttachment(0, 110);
		layoutData45.top = new FormAttachment(0, 0);
		persistentCheckBox.setLayoutData(layoutData45);

		// Define Persistent label
		CLabel persistentLabel = widgetFactory.createCLabel(parent,
				ResourceLoader.getResourceLoader().queryString("PERSISTENT_LABEL_TEXT")); //$NON-NLS-1$
		layoutData45 = new FormData();
		layoutData45.left = new FormAttachment(0, 0);
		// The label fills from the left edge to 5 pixels short of the check box and is vertically
		// centred on it.
		layoutData45.right = new FormAttachment(persistentCheckBox, -5);
		layoutData45.top = new FormAttachment(persistentCheckBox, 0, SWT.CENTER);
		persistentLabel.setLayoutData(layoutData45);

		// SWT has already flipped the box when Selection fires, so the handler reads the requested
		// state from getSelection.
		persistentCheckBox.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				onPersistentToggled(persistentCheckBox, event);
			}
		});
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		persistentCheckBox.setSelection(false);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// The cast requires the selected object to be an Attribute; a null obj keeps the old
		// selection shown but enablement is still updated.
		attribute = (Attribute) obj;
		if (attribute != null) {
			persistentCheckBox.setSelection(attribute.isPersistent());
		}
		super.EnableControls(!isReadOnly);
	}

	private void onPersistentToggled(Object source, Event event) {

		try {
			if (attribute == null) {
				return;
			}

			// The requested state; the model still holds the old value until the set command below
			// executes.
			Boolean isPersistent = persistentCheckBox.getSelection();

			if (canModifyAttributePersistence(isPersistent)) {

				String label = ResourceLoader.getResourceLoader().queryString("PERSISTENT_CHANGE");
				EStructuralFeature attributePersistentFeature = LogicalDataModelPackage.eINSTANCE
						.getAttribute_Persistent();
				ICommand setAttributePersistentCommand = LogicalCommandFactory.INSTANCE
						.createSetCommand(label, attribute, attributePersistentFeature, isPersistent);
				// Runs before the composite is built, so the isPersistent reads in the key loop
				// below take place after this command has executed.
				DataToolsPlugin.getDefault().getCommandManager().execute(setAttributePersistentCommand);

				DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(label);
				Iterator<Key> iterator = attribute.getAssociatedKeys().iterator();

				while (iterator.hasNext()) {

					Key currentKey = iterator.next();
					// Only alternate keys are handled; any other kind of key in the list is
					// skipped.
					if (currentKey instanceof AlternateKey) {

						ICommand modifyAttributeKeyMigrationCommand = LogicalCommandFactory.INSTANCE
								.createModifyAttributePersistentKeyMigrationCommand(label, (AlternateKey)currentKey,
										attribute);
						compositeCommand.compose(modifyAttributeKeyMigrationCommand);

						AlternateKey ak = (AlternateKey) currentKey;
						// if the AK is persistent but none of its attributes are, set it to non-persistent.
						boolean persistent = false;
						// Stops at the first persistent member. Example: the key covers A and B
						// and the user clears A; if B is persistent the key is left alone, but if
						// B is not and the key is persistent, a set command turning the key off is
						// added.
						for (Object attr : ak.getAttributes()) {
							if (((Attribute)attr).isPersistent()) {
								persistent = true;
								break;
							}
						}
						if (ak.isPersistent() && !persistent) {
							EStructuralFeature persistentFeature = LogicalDataModelPackage.eINSTANCE.getAlternateKey_Persistent();
							ICommand akPersistent = LogicalCommandFactory.INSTANCE.createSetCommand(label, ak, persistentFeature, persistent); 
							compositeCommand.compose(akPersistent);
						}
					}
				}

				// Executed even when the attribute has no alternate keys, in which case the
				// composite holds no child commands.
				DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
			}

			else {
				// Refused change: restore the box to the opposite of the requested state, which is
				// the model's current value.
				persistentCheckBox.setSelection(!isPersistent);
			}
		} catch (InvalidOperationException invalidOperation) {
			// The handler runs from an SWT event on the UI thread, so Display.getCurrent returns
			// that thread's display.
			Shell shell = Display.getCurrent().getActiveShell();
			String message = invalidOperation.getLocalizedMessage();
			MessageBox.show(shell, message,
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
		}
	}

	/**
	 * Turning persistence on is always allowed. Turning it off is judged by the first matching
	 * membership: a foreign key member is allowed when it is not shared across foreign keys,
	 * otherwise only when the helper reports all parent attributes or relationships
	 * non-persistent; an inversion entry member or surrogate key is refused; anything else is
	 * allowed. Because the foreign key test comes first, an attribute that is also in an inversion
	 * entry is judged only by its foreign keys.
	 */
	private boolean canModifyAttributePersistence(Boolean isPersistent) {

		if (attribute == null) {
			return false;
		}

		// The Boolean comes from getSelection through autoboxing, so unboxing it here cannot meet
		// null.
		if (isPersistent) {
			return true;
		}

		boolean partOfForeignKey = attribute.isPartOfForeignKey();
		boolean partOfInversionEntry = attribute.isPartOfInversionEntry();
		boolean surrogateKey = attribute.isSurrogateKey();

		if (partOfForeignKey) {
			List allForeignKeysContainingAttribute = PersistentPropertyHelper
					.getAllForeignKeyListContainingAttributeInRelationship(attribute);

			if (!PersistentPropertyHelper.isSharedForeignKeyAttribute(allForeignKeysContainingAttribute)) {
				return true;
			}
			else {
				return PersistentPropertyHelper.isAllParentAttributesOrRelationshipPersistentValueFalse(
						allForeignKeysContainingAttribute, attribute);
			}
		}

		else if (partOfInversionEntry) {
			return false;
		}

		else if (surrogateKey) {
			return false;
		}

		return true;
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return persistentCheckBox;
	}
}
