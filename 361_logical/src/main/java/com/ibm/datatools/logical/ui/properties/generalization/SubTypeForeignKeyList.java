/*
 * Shows and edits the attribute list of a generalization's foreign key in a key-attribute table.
 * update stores the generalization through setObject, then refills the table from the foreign
 * key's attributes or empties it. addToKeyList builds one composite command. When the
 * generalization has no foreign key yet, that command first creates and attaches one; it then
 * removes every current key attribute and adds back the merged list. Most methods read
 * generalization.getForeignKey(), so they need a generalization to have been set.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.key.ColumnCellModifier;
import com.ibm.datatools.logical.ui.properties.key.ColumnLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SubTypeForeignKeyList extends com.ibm.datatools.logical.ui.properties.key.KeyList {
	/**
	 * Set by setObject; null when the last object given was not a Generalization.
	 */
	protected Generalization generalization;

	/**
	 * After the superclass builds the table, the viewer's label provider and cell modifier are
	 * replaced with column-based ones.
	 */
	public SubTypeForeignKeyList(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
		super(parent, factory, attachedControl);
		keyAttributesTableViewer.setLabelProvider(new ColumnLabelProvider());
		keyAttributesTableViewer.setCellModifier(new ColumnCellModifier());
	}

	public SQLObject getObject() {
		return generalization;
	}

	/**
	 * Any object that is not a Generalization, null included, clears the field, so getObject then
	 * returns null.
	 */
	public void setObject(SQLObject obj) {
		if (obj instanceof Generalization) {
			this.generalization = (Generalization) obj;

		} else {
			this.generalization = null;
		}
	}

	/**
	 * Null while the generalization has no foreign key; addToKeyList takes that as the cue to
	 * create one.
	 */
	public EObject getOwner() {
		return generalization.getForeignKey();
	}

	/**
	 * Looks the feature up by the name "attributes" on the foreign key's own class, so a foreign
	 * key must exist.
	 */
	public EStructuralFeature getObjectFeature() {
		return generalization.getForeignKey().eClass().getEStructuralFeature("attributes");
	}

	public IStructuredContentProvider getColumnContentProvider() {
		return new ForeignKeyAttributeContentProvider();
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		setObject(obj);

		// A disposed table can no longer be changed, so nothing further is done.
		if (keyAttributesTable.isDisposed()) {
			return;
		}
		if (getObject() != null) {
			loadKeyAttributes();
		} else {
			keyAttributesTable.removeAll();
		}
	}

	/**
	 * Inserting each attribute at the running index i keeps the table rows in the foreign key's
	 * attribute order.
	 */
	public void loadKeyAttributes() {
		ForeignKey foreignKey = generalization.getForeignKey();
		keyAttributesTable.removeAll();
		// The table is refilled only when a foreign key exists.
		if (foreignKey != null) {

			Iterator theKeyColumnIterator = foreignKey.getAttributes().iterator();

			keyAttributesTable.removeAll();
			if (!theKeyColumnIterator.hasNext()) {
				return;
			}
			int i = 0;
			while (theKeyColumnIterator.hasNext()) {
				Attribute keyColumn = (Attribute) theKeyColumnIterator.next();
				keyAttributesTableViewer.insert(keyColumn, i);
				i++;
			}
		}
	}

	/**
	 * The merged list keeps the current attributes that are also in the array, in their current
	 * order, then appends the rest of the array. Example: current [A, B, C] and array [C, D, A]
	 * give [A, C, D]; the commands then remove A, B and C and add A, C and D.
	 */
	public void addToKeyList(Object[] attributes) {

		EObject ownerObj = getOwner();
		EList oldList = null;
		Key owner = null;

		String label = ResourceLoader.ADD_ATTRIBUTE_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// The new foreign key's name is made unique among the subtype's keys, starting from the
		// "FOREIGN_KEY" resource text. The set and add commands are composed before the attribute
		// commands, so the key is linked to the generalization and the subtype first.
		if (ownerObj == null) {
			ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
			String fkName = LogicalCommandFactory.INSTANCE.createUniqueName(generalization.getSubtype().getKeys(), 
					com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));
			foreignKey.setName(fkName);
			ownerObj = foreignKey;
			
			cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_ForeignKey(), foreignKey));
			cmd.compose(new AddCommand(label, generalization.getSubtype(), LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey));
		}

		// Any owner that is not a Key ends the method without executing anything.
		if (ownerObj instanceof Key) {
			owner = (Key) ownerObj;
			oldList = owner.getAttributes();
		} else {
			return;
		}

		ArrayList newList = null;

		if (oldList == null) {
			newList = new ArrayList();
			for (int i = 0; i < attributes.length; i++) {
				newList.add(attributes[i]);
			}
		} else {
			newList = new ArrayList();
			for (int i = 0; i < oldList.size(); i++) {
				Object oldObj = oldList.get(i);
				boolean addToNewList = false;
				for (int j = 0; j < attributes.length; j++) {
					// Matching is by identity, so only the same attribute objects are kept.
					if (oldObj == attributes[j]) {
						addToNewList = true;
						break;
					}
				}
				if (addToNewList) {
					newList.add(oldObj);
				}
			}
			for (int i = 0; i < attributes.length; i++) {
				Object obj = attributes[i];
				// Skips attributes already kept from the current list, so none is added twice.
				if (newList.contains(obj)) {
					continue;
				}
				newList.add(obj);
			}

		}

		// Remove old key attributes
		Iterator oldItor = oldList.iterator();

		while (oldItor.hasNext()) {
			Attribute oldAtt = (Attribute) oldItor.next();
			cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand(label, owner, oldAtt, false, true));
		}

		// Add new key attributes
		Iterator newItor = newList.iterator();
		while (newItor.hasNext()) {
			Attribute newAtt = (Attribute) newItor.next();
			cmd.compose(LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(label, owner, newAtt));
		}

		// All composed steps run as one command.
		executeCommand(cmd);
	}
}
