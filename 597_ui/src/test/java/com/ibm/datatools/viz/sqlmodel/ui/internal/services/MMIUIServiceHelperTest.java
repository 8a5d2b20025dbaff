package com.ibm.datatools.viz.sqlmodel.ui.internal.services;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.viz.sqlmodel.internal.adapters.TableAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A table's class selected on a UML notation diagram is the table for the actions that take the selection as model
 * objects (the helper registered at com.ibm.datatools.core.ui.uiServiceHelper for mapped elements).
 */
class MMIUIServiceHelperTest {

	@BeforeAll
	static void plugin() throws Exception {
		com.ibm.datatools.viz.sqlmodel.internal.TestPlatform.start();
	}

	@Test
	void aTablesClassIsTheTable() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) MMICoreUtil.create(UMLPackage.eINSTANCE.getClass_());
		((ITarget) clazz).activate(new TableAdapter(table, clazz), null);

		assertSame(table, MMIUIServiceHelper.getInstance().filteredObject(clazz));
		// a UML element that stands for no SQL object is dropped from the selection
		assertNull(MMIUIServiceHelper.getInstance().filteredObject(UMLFactory.eINSTANCE.createClass()));
	}
}
