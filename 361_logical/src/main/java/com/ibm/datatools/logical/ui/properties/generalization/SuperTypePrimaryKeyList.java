/*
 * Lists the attributes of a generalization's alternate key in a key-attribute table. The table is
 * refilled on each update and emptied when the object is not a Generalization.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.logical.ui.properties.key.ColumnLabelProvider;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SuperTypePrimaryKeyList extends KeyList {

	public SuperTypePrimaryKeyList(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
		super (parent, factory, attachedControl);
		// Only the label provider is replaced; no cell modifier is set here, unlike the foreign
		// key list.
		keyAttributesTableViewer.setLabelProvider(new ColumnLabelProvider()); 
	}
	
	/**
	 * Any non-Generalization object, null included, clears the generalization and empties the
	 * table. A disposed table is left alone.
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		if (obj instanceof Generalization) {
			generalization = (Generalization) obj;
		} else {
			generalization = null;
		}
		if (keyAttributesTable.isDisposed()) {
			return; 
		}
		if (generalization != null) {
			loadKeyAttributes();
		} else {
			keyAttributesTable.removeAll();
		}
	}

	public void loadKeyAttributes() {
		Key key = generalization.getAlternateKey();
		keyAttributesTable.removeAll();

		// The table is left empty when no alternate key is set. The instanceof test also excludes
		// null.
		if (key != null && key instanceof AlternateKey) {

			Iterator theKeyColumnIterator = key.getAttributes().iterator();

			keyAttributesTable.removeAll();
			if (!theKeyColumnIterator.hasNext()) {
				return;
			}
			// Inserting at the running index keeps the rows in the key's attribute order.
			int i = 0;
			while (theKeyColumnIterator.hasNext()) {
				Attribute keyColumn = (Attribute) theKeyColumnIterator.next();
				keyAttributesTableViewer.insert(keyColumn, i);
				i++;
			}
		}
	}
}
