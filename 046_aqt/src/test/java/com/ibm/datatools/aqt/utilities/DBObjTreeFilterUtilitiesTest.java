/*
 * Tests two filter helpers on a schema SHOP with tables CUSTOMER and PRODUCT, where only
 * SHOP.CUSTOMER is kept. passes accepts a schema when a kept name lies in it, and a table only
 * when its own SCHEMA.TABLE name is kept. selectSchemataAndTable reads the kept names from a
 * folder and unticks the tables not among them.
 */
package com.ibm.datatools.aqt.utilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.junit.jupiter.api.Test;

/**
 * The filter of a mart made from some of a schema's tables (New Accelerator Mart keeps them as SCHEMA.TABLE, as its
 * table tree shows them): the mart's Add Tables lists the schema and those tables.
 */
class DBObjTreeFilterUtilitiesTest {

	@Test
	void someTablesOfASchemaPassWithTheirSchema() {
		Schema shop = SQLSchemaFactory.eINSTANCE.createSchema();
		shop.setName("SHOP"); //$NON-NLS-1$
		PersistentTable customer = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customer.setName("CUSTOMER"); //$NON-NLS-1$
		customer.setSchema(shop);
		PersistentTable product = SQLTablesFactory.eINSTANCE.createPersistentTable();
		product.setName("PRODUCT"); //$NON-NLS-1$
		product.setSchema(shop);

		Set<String> names = Collections.singleton("SHOP.CUSTOMER"); //$NON-NLS-1$
		// The schema passes although "SHOP" itself is not in the set, because the set names one of
		// its tables.
		assertTrue(DBObjTreeFilterUtilities.passes(shop, names));
		assertTrue(DBObjTreeFilterUtilities.passes(customer, names));
		assertFalse(DBObjTreeFilterUtilities.passes(product, names));
	}

	/** Set Database... fills the tree all ticked, then shows the mart's choice: only the tables kept on its folder. */
	@Test
	void onlyTheKeptTablesStayTicked() throws Exception {
		Schema shop = SQLSchemaFactory.eINSTANCE.createSchema();
		shop.setName("SHOP"); //$NON-NLS-1$
		PersistentTable customer = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customer.setName("CUSTOMER"); //$NON-NLS-1$
		customer.setSchema(shop);
		PersistentTable product = SQLTablesFactory.eINSTANCE.createPersistentTable();
		product.setName("PRODUCT"); //$NON-NLS-1$
		product.setSchema(shop);
		// A proxy folder: any method whose first argument equals FILTER_KEY answers
		// "SHOP.CUSTOMER", and anything else answers null. This gives the helper one kept table
		// without a workspace.
		IResource folder = (IResource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IResource.class },
				(proxy, method, args) -> DBObjTreeFilterUtilities.FILTER_KEY.equals(args[0]) ? "SHOP.CUSTOMER" : null); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		try {
			ContainerCheckedTreeViewer viewer = new ContainerCheckedTreeViewer(shell);
			// A minimal tree: the input array gives the roots, a schema's children are its tables,
			// and tables have none.
			viewer.setContentProvider(new ITreeContentProvider() {
				public Object[] getElements(Object input) {
					return (Object[]) input;
				}

				public Object[] getChildren(Object parent) {
					return parent instanceof Schema ? ((Schema) parent).getTables().toArray() : new Object[0];
				}

				public Object getParent(Object element) {
					return null;
				}

				public boolean hasChildren(Object element) {
					return element instanceof Schema;
				}
			});
			viewer.setLabelProvider(new LabelProvider());
			viewer.setInput(new Object[] { shop });
			// Expanding first creates the table items, so their checked state can be set and read.
			viewer.expandAll();
			// Ticking the schema in a ContainerCheckedTreeViewer ticks all its children too. This
			// gives the "all ticked" start that the helper has to narrow down.
			viewer.setChecked(shop, true);

			// The second argument is null here; the expected ticks come from the folder's kept
			// name alone.
			DBObjTreeFilterUtilities.selectSchemataAndTable(folder, null, viewer);
			assertTrue(viewer.getChecked(customer));
			assertFalse(viewer.getChecked(product));
		} finally {
			shell.dispose();
		}
	}
}
