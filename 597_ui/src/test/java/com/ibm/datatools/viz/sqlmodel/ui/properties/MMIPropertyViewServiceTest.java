package com.ibm.datatools.viz.sqlmodel.ui.properties;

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
 * Selecting a table's class in a UML notation diagram shows the table in the Properties view: the
 * view and model property services give the SQL object behind the mapped element, its label and its
 * type (the property tabs are chosen by it).
 */
class MMIPropertyViewServiceTest {

	@BeforeAll
	static void plugin() throws Exception {
		com.ibm.datatools.viz.sqlmodel.internal.TestPlatform.start();
	}

	@Test
	void aTablesClassShowsTheTable() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) MMICoreUtil.create(UMLPackage.eINSTANCE.getClass_());
		clazz.setName("CUSTOMER"); //$NON-NLS-1$
		((ITarget) clazz).activate(new TableAdapter(table, clazz), null);

		MMIPropertyViewService view = new MMIPropertyViewService();
		assertSame(table, view.getCurrentInputObject(clazz));
		assertSame(table, view.getLabelObject(clazz));
		assertSame(table.getClass(), view.mapType(clazz));
		assertSame(table, new MMIModelPropertyService().extractInputObject(clazz));

		// a UML element that stands for no SQL object shows nothing of its own here
		assertNull(view.getCurrentInputObject(UMLFactory.eINSTANCE.createClass()));
	}
}
