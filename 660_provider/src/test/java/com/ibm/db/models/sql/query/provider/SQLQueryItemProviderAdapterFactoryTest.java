/*
 * Checks a composed adapter factory that holds only the query item provider factory. A select
 * whose FROM clause holds one table gets a tree content provider that lists that table, and the
 * table's label carries its name. A DB2 subtype of the select is still adapted, while a column of
 * the tables model gets no label provider.
 */
package com.ibm.db.models.sql.query.provider;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.sql.query.db2.DB2QueryFactory;
import com.ibm.db.models.sql.query.db2.DB2SelectStatement;

class SQLQueryItemProviderAdapterFactoryTest {

	@Test
	void composedFactoryGivesQueryObjectsLabelsAndChildrenAndLeavesOthers() {
		List<Object> factories = new ArrayList<Object>();
		factories.add(new SQLQueryItemProviderAdapterFactory());
		// The raw Collection cast is needed because the list is typed Object, while the
		// constructor expects a collection of adapter factories.
		ComposedAdapterFactory composed = new ComposedAdapterFactory((Collection) factories);

		QuerySelect select = SQLQueryModelFactory.eINSTANCE.createQuerySelect();
		TableInDatabase emp = SQLQueryModelFactory.eINSTANCE.createTableInDatabase();
		emp.setName("EMP");
		// Adding the table to the FROM clause is what the children assertion below relies on to
		// find it under the select.
		select.getFromClause().add(emp);

		ITreeItemContentProvider tree = (ITreeItemContentProvider) composed.adapt(select, ITreeItemContentProvider.class);
		assertNotNull(tree);
		assertTrue(tree.getChildren(select).contains(emp));
		IItemLabelProvider label = (IItemLabelProvider) composed.adapt(emp, IItemLabelProvider.class);
		// Only containment of the name is asserted, so a label that adds a type word around "EMP"
		// still passes.
		assertTrue(label.getText(emp).contains("EMP"));

		// a class that extends the query model is served through its supertype's package
		DB2SelectStatement db2 = DB2QueryFactory.eINSTANCE.createDB2SelectStatement();
		assertNotNull(composed.adapt(db2, IItemLabelProvider.class));
		// objects of other models are left to other factories
		assertNull(composed.adapt(SQLTablesFactory.eINSTANCE.createColumn(), IItemLabelProvider.class));
	}
}
