/*
 * Builds one table and one view in the transitory data model, assembles by hand the query SELECT
 * E.LASTNAME AS NAME FROM HR.EMPLOYEE E out of a SourceEntity and a SingleSelectedItem, and checks
 * what the QuerySpecification derives from them. The steps run in a fixed order: dependencies are
 * added to the view first, then the selected item constructs the view columns, and only after that
 * is the view's column array read. A Union of the query with an empty specification is checked
 * last.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelFactory;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;

/**
 * The query of a view as the DDL parser reads it: the view depends on the tables of its FROM clause, and each selected
 * column becomes a derived view column; a union is no single query whose columns can be told.
 */
class QuerySpecificationTest {

	@BeforeAll
	static void definitions() throws Exception {
		// Runs once, before any test of the class, so the definition registry is in place before
		// the model below is created.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void viewColumnsAndDependenciesFromTheQuery() {
		ISchema schema = new DataModelFactory().createDataModel().addDatabase("SAMPLE").addSchema("HR");
		ITable employee = schema.addTable("EMPLOYEE");
		employee.addColumn("EMPNO");
		employee.addColumn("LASTNAME");
		IView view = schema.addView("STAFF");

		// SELECT E.LASTNAME AS NAME FROM HR.EMPLOYEE E
		QuerySpecification query = new QuerySpecification();
		SourceEntity source = new SourceEntity(employee);
		// The query looks this entry up by the correlation name "E" set here.
		source.setCorrelationName("E");
		query.addTableExpression(source);
		SingleSelectedItem item = new SingleSelectedItem();
		item.setName("NAME");
		item.setColumnExpression("E.LASTNAME");
		// Each inner vector is one qualified name split into its parts: here the qualifier E, then
		// the column LASTNAME.
		Vector<Vector<String>> references = new Vector<Vector<String>>();
		Vector<String> qualified = new Vector<String>();
		qualified.add("E");
		qualified.add("LASTNAME");
		references.add(qualified);
		item.setReferencedQualifiedIdentifiers(references);
		query.addSelectedItem(item);

		assertTrue(query.isDecomposible());
		assertFalse(query.isHavingJoinedTables());
		// The lookup uses lower-case "e" and must return the same SourceEntity, so correlation
		// names are matched ignoring case.
		assertSame(source, query.getTableExpression("e"));
		query.addDependencies(view);
		List<IEntity> suppliers = new ArrayList<IEntity>();
		// Collects the supplier of each implicit dependency; the single FROM entry must yield
		// exactly one, the EMPLOYEE table.
		view.enumerateImplicitViewDependencies(d -> suppliers.add(d.getSupplier()));
		assertEquals(List.of(employee), suppliers);

		// One selected item gives one view column, named by the alias NAME, with the column
		// expression kept as its derivation text.
		assertEquals(1, query.getSelectedItemAt(0).constructViewColumns(view, query));
		IViewColumn[] columns = view.getViewColumns();
		assertEquals(1, columns.length);
		assertEquals("NAME", columns[0].getName());
		assertEquals("E.LASTNAME", columns[0].getDerivationExpression());

		// Whatever its operands hold, a union cannot be decomposed into view columns.
		Union union = new Union(query, new QuerySpecification());
		assertFalse(union.isDecomposible());
	}
}
