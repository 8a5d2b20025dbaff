/*
 * Fills the inherited key attributes table with the attributes of the key that the relationship's
 * parent end refers to, in key order. The constructor replaces the inherited label provider with
 * ColumnLabelProvider.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.logical.ui.properties.key.ColumnLabelProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The attributes of the key a relationship's parent end refers to (its primary or alternate
 * key), with their data types.
 */
public class PrimaryKeyList extends KeyList {

	public PrimaryKeyList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(parent, factory, attachedControl);
		keyAttributesTableViewer.setLabelProvider(new ColumnLabelProvider());
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		relationship = obj instanceof Relationship ? (Relationship) obj : null;
		// A disposed table is left alone, and an input that is not a Relationship, null included,
		// leaves the table's rows unchanged.
		if (keyAttributesTable.isDisposed()) {
			return;
		}
		if (relationship != null) {
			loadKeyAttributes();
		}
	}

	public void loadKeyAttributes() {
		// The table is emptied first, so a parent end without a key, or no parent end at all,
		// shows no rows.
		keyAttributesTable.removeAll();
		Key key = relationship.getParentEnd() == null ? null : relationship.getParentEnd().getKey();
		if (key == null) {
			return;
		}
		int i = 0;
		for (Iterator it = key.getAttributes().iterator(); it.hasNext();) {
			keyAttributesTableViewer.insert((Attribute) it.next(), i++);
		}
	}
}
