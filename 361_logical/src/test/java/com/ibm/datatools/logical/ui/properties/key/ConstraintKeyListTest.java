/*
 * Builds an entity with three attributes, a primary key over two of them listed in reverse of
 * entity order, and a foreign key over one. It then updates a single ConstraintKeyList with each
 * key in turn and reads the first table found below the shell. Rows follow the key's own order,
 * with the name in column 0 and the data type in column 1. The second update replaces the rows of
 * the first.
 */
package com.ibm.datatools.logical.ui.properties.key;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The key details section's attribute list (Properties view of a key): a key's attributes in key order
 * with their data types, for a primary key and then a foreign key of the same entity.
 */
class ConstraintKeyListTest {

	@Test
	void keyAttributesListedInKeyOrder() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity entity = f.createEntity();
		Attribute id = attribute(entity, "ORDER_ID", "INTEGER");
		Attribute line = attribute(entity, "LINE_NO", "SMALLINT");
		// NOTE is in neither key, so no row may show it.
		attribute(entity, "NOTE", "VARCHAR(200)");
		PrimaryKey pk = f.createPrimaryKey();
		entity.getKeys().add(pk);
		pk.getAttributes().add(line);
		// LINE_NO is added to the key before ORDER_ID, the reverse of entity order, so row 0 being
		// LINE_NO shows that rows follow key order.
		pk.getAttributes().add(id);
		ForeignKey fk = f.createForeignKey();
		entity.getKeys().add(fk);
		// ORDER_ID belongs to both keys; the foreign key has only this one attribute.
		fk.getAttributes().add(id);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ConstraintKeyList list = new ConstraintKeyList(shell, factory, null);
			Table table = findTable(shell);

			list.update(pk, false);
			assertEquals(2, table.getItemCount());
			assertEquals("LINE_NO", table.getItem(0).getText(0));
			assertEquals("SMALLINT", table.getItem(0).getText(1));
			assertEquals("ORDER_ID", table.getItem(1).getText(0));

			list.update(fk, false);
			// One row, not three, so the primary key's two rows are cleared before the foreign
			// key's row is added.
			assertEquals(1, table.getItemCount());
			assertEquals("ORDER_ID", table.getItem(0).getText(0));
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	/**
	 * Appends to the end of the entity's attributes, so the entity order is the order of the
	 * calls.
	 */
	private static Attribute attribute(Entity entity, String name, String type) {
		Attribute a = LogicalDataModelFactory.eINSTANCE.createAttribute();
		a.setName(name);
		a.setDataType(type);
		entity.getAttributes().add(a);
		return a;
	}

	/**
	 * Depth-first search for the first Table in child order, or null if there is none; a table is
	 * returned before its own children would be searched.
	 */
	private static Table findTable(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Table t) {
				return t;
			}
			if (c instanceof Composite comp) {
				Table t = findTable(comp);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
