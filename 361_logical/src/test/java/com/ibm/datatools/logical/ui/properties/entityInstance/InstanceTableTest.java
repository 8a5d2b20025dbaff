/*
 * Creates InstanceTable on a shell with a FormLayout and finds its table among the shell's direct
 * children. It then updates the table twice with entities built in memory and checks that the
 * columns follow the latest entity: one column per attribute, headed by the attribute's name.
 */
package com.ibm.datatools.logical.ui.properties.entityInstance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The instance table of an entity (Properties view): one column for each of the shown entity's attributes.
 */
class InstanceTableTest {

	/**
	 * Builds an entity outside any package, with one attribute per given name in the order given;
	 * passing no names gives an entity with no attributes.
	 */
	private static Entity entity(String... attributeNames) {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity entity = f.createEntity();
		for (String name : attributeNames) {
			Attribute attribute = f.createAttribute();
			attribute.setName(name);
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	@Test
	void anEntityWithFewerAttributesShowsOnlyItsColumns() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FormLayout());
		try {
			InstanceTable instances = new InstanceTable(shell, null);
			Table table = null;
			// Only the shell's direct children are searched, and the last Table among them is
			// kept; if none is found, table stays null and the first assertion fails with a
			// NullPointerException.
			for (Control control : shell.getChildren()) {
				if (control instanceof Table) {
					table = (Table) control;
				}
			}
			instances.update(entity("ID", "NAME", "CITY"), false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			assertEquals(3, table.getColumnCount());

			// Three columns are left from the first update, so this checks that the extra ones are
			// removed and that the remaining column gets the new name, CODE.
			instances.update(entity("CODE"), false); //$NON-NLS-1$
			assertEquals(1, table.getColumnCount());
			assertEquals("CODE", table.getColumn(0).getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
