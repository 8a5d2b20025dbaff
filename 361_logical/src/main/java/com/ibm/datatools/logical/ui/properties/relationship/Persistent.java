/*
 * Binds a check box to a relationship's persistent flag. update copies the flag into the box.
 * Toggling the box builds one composite command that sets the flag and, when the propagation
 * preference is on, also sets the persistent flag of qualifying child foreign key attributes and
 * adjusts key migration for those in the child's primary key. Running everything as one command
 * keeps the whole change a single undo step. An InvalidOperationException is reported in a message
 * box.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.PersistentPropertyHelper;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Persistent extends AbstractGUIElement {
	
	private Button persistentCheckBox = null;
	private Relationship relationship = null;
	
	public Persistent(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topControl) {

	persistentCheckBox = factory.createButton(parent, "", SWT.CHECK);
	
	FormData formData = new FormData();
	// The box sits 110 pixels from the left, directly under topControl, which leaves room for its
	// label.
	formData.left = new FormAttachment(0, 110);
	formData.top = new FormAttachment(topControl, 0);
	persistentCheckBox.setLayoutData(formData);

	CLabel label = factory.createCLabel(parent, ResourceLoader.getResourceLoader().queryString("PERSISTENT_LABEL_TEXT"));
	
	formData = new FormData();
	formData.left = new FormAttachment(0, 0);
	// The label runs from the left edge to 5 pixels before the box and is centred on it
	// vertically.
	formData.right = new FormAttachment(persistentCheckBox, -5);
	formData.top = new FormAttachment(persistentCheckBox, 0, SWT.CENTER);
	label.setLayoutData(formData);

	persistentCheckBox.addListener(13, new Listener() {

		public void handleEvent(Event event) {
			onPersistentToggled(persistentCheckBox, event);
		}
	});

}

public void clearControls() {
    persistentCheckBox.setSelection(false);
}

public void update(SQLObject newInput, boolean isReadOnly) {
   relationship = (Relationship) newInput;
	
	// A null input leaves the box in its previous state.
	if (relationship != null) {
	    persistentCheckBox.setSelection(relationship.isPersistent());
		}
}

	/**
	 * Method onPersistentToggled.
	 * @param source
	 * @param event
	 */
	private void onPersistentToggled(Object source, Event event) {
		try {
			String label = ResourceLoader.getResourceLoader().queryString("PERSISTENT_CHANGE");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			
			// This is the state after the click, boxed so it can be passed as the set command's
			// value.
			Boolean isPersistent = persistentCheckBox.getSelection();
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getRelationship_Persistent();
			cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, relationship, feature, isPersistent));
			
			RelationshipEnd childEnd = relationship.getChildEnd();
			// The preference defaults to true when it has never been set.
			boolean propagatePersistent = Platform.getPreferencesService().getBoolean("com.ibm.datatools.core.ui", "logical_data_model_propagate_persistent_key", true, null);

			if (propagatePersistent && childEnd != null) {

				Entity childEntity = childEnd.getEntity();
				PrimaryKey childPrimaryKey = childEntity.getPrimaryKey();


				// The child end's key is cast to ForeignKey; when there is no key, only the
				// relationship flag changes.
				ForeignKey foreignKey = (ForeignKey) childEnd.getKey();
				if (foreignKey != null) {
					Iterator fkAttributeIterator = foreignKey.getAttributes().iterator();
					while (fkAttributeIterator.hasNext()) {
						Attribute fkAttribute = (Attribute) fkAttributeIterator.next();

						// Each attribute is checked on its own, so some attributes of the key may
						// follow the relationship while others keep their value.
						if (canModifyAttributePersistentProperty(isPersistent, foreignKey, fkAttribute)) {
							feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent();
							cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, fkAttribute, feature, isPersistent));
	
							// modify key migration to match persistent value from the attribute in the p-key
							if (fkAttribute.isPartOfPrimaryKey() && childPrimaryKey !=null) {
								cmd.compose(LogicalCommandFactory.INSTANCE.createModifyAttributePersistentKeyMigrationCommand(label, childPrimaryKey, fkAttribute, new ArrayList()));
							}
						}
					}
				}
			}

			// All composed parts run together as one command.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);


		} catch (InvalidOperationException invalidOperation) {
			// The dialog shows the exception's localized message under the shared title.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE"));
		}		
	}

public Control getAttachedControl() {
	// Elements laid out below anchor to the check box.
	return persistentCheckBox;
}

	/**
	 * Decides whether the persistent property of a foreign key attribute may follow the relationship.
	 */
	private boolean canModifyAttributePersistentProperty(Boolean isPersistent, ForeignKey foreignKey, Attribute fkAttribute) {
		// When persistence is turned on, an attribute follows only if the helper reports its
		// parent attribute as persistent.
		if(isPersistent){
			if(PersistentPropertyHelper.getParentAttributePersistentValue(foreignKey, fkAttribute)){
				return true;
			}else{
				return false;
			}
		}else{
			// When persistence is turned off, every foreign key containing the attribute is
			// gathered. An attribute the helper does not report as shared can always change; a
			// shared one changes only when the helper finds the relevant parent attributes or
			// relationships are all non-persistent.
			List allForeignKeysContainingAttribute= PersistentPropertyHelper.getAllForeignKeyListContainingAttributeInRelationship(fkAttribute);
			boolean issharedForeignKeyAttribute = PersistentPropertyHelper.isSharedForeignKeyAttribute(allForeignKeysContainingAttribute);
			if(!issharedForeignKeyAttribute){
				return true;
			}else{
				return PersistentPropertyHelper.isAllParentAttributesOrRelationshipPersistentValueFalse(foreignKey, allForeignKeysContainingAttribute, fkAttribute);
			}
		}	
	}

}
