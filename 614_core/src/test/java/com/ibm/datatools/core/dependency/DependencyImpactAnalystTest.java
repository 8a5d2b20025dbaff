/*
 * Checks the dependency impact analyst on small models built in memory, with nothing saved or
 * connected. Dependencies are recorded as Dependency objects held by the dependent object, and
 * foreign keys reach a table either through their referenced table or through its primary key.
 * Impacted objects follow a dependency forward from what is used; dependencies follow it back from
 * the user. Results are compared by their targets as sets, so neither order nor repeats affect the
 * checks.
 */
package com.ibm.datatools.core.dependency;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

class DependencyImpactAnalystTest {

	/**
	 * The dependent object holds the dependency, which targets the used object and carries the
	 * type "uses" that one assertion reads back.
	 */
	private static void dependsOn(SQLObject from, SQLObject to) {
		Dependency d = SQLSchemaFactory.eINSTANCE.createDependency();
		d.setTargetEnd(to);
		d.setDependencyType("uses");
		from.getDependencies().add(d);
	}

	/**
	 * Gathers the targets into a set, so the checks ignore the order and any repeats of the
	 * descriptions.
	 */
	private static Set<EObject> targets(DependencyImpactDescription[] found) {
		Set<EObject> set = new HashSet<EObject>();
		for (DependencyImpactDescription d : found) {
			set.add(d.getTarget());
		}
		return set;
	}

	@Test
	void impactAndDependenciesFollowTheModelsDependencies() {
		// Builds the chain viewOfView uses view uses table, all in one schema of one database.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(db);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setSchema(schema);
		ViewTable viewOfView = SQLTablesFactory.eINSTANCE.createViewTable();
		viewOfView.setSchema(schema);
		dependsOn(view, table);
		dependsOn(viewOfView, view);

		DependencyImpactAnalyst analyst = DependencyImpactAnalyst.getInstance();
		// Without a depth only the view is impacted by the table; with -1 the analysis also
		// reaches viewOfView, one step further along the chain.
		assertEquals(new HashSet<EObject>(Arrays.asList(view)), targets(analyst.getDirectImpacted(table)));
		assertEquals(new HashSet<EObject>(Arrays.asList(view, viewOfView)), targets(analyst.getDirectImpacted(table, -1)));
		// Dependencies run the other way: viewOfView depends directly on view only, and with -1
		// also on the table behind it.
		assertEquals(new HashSet<EObject>(Arrays.asList(view)), targets(analyst.getDirectDependencies(viewOfView)));
		assertEquals(new HashSet<EObject>(Arrays.asList(view, table)), targets(analyst.getDirectDependencies(viewOfView, -1)));
		assertEquals("uses", analyst.getDirectDependencies(view)[0].getType());
		// The schema's impact is what its tables and views impact: view through the table and
		// viewOfView through the view; the table is not expected, as it depends on nothing.
		assertEquals(new HashSet<EObject>(Arrays.asList(view, viewOfView)), targets(analyst.getAggregateImpacted(schema)),
				"the schema's tables and views are analysed with it");
	}

	@Test
	void aTablesForeignKeysAreImpactedByIt() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable dept = SQLTablesFactory.eINSTANCE.createPersistentTable();
		dept.setSchema(schema);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setSchema(schema);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		// The key is added to emp's constraints before its referenced table is set to dept.
		emp.getConstraints().add(fk);
		fk.setReferencedTable(dept);

		DependencyImpactAnalyst analyst = DependencyImpactAnalyst.getInstance();
		// The key is the only object dept impacts directly, and dept is its only direct
		// dependency; emp appears in neither result.
		assertEquals(new HashSet<EObject>(Arrays.asList(fk)), targets(analyst.getDirectImpacted(dept)));
		assertEquals(new HashSet<EObject>(Arrays.asList(dept)), targets(analyst.getDirectDependencies(fk)));
	}

	/** Reverse engineering gives a foreign key its unique constraint (the parent's primary key), not its referenced table. */
	@Test
	void aForeignKeyOfAPrimaryKeyIsImpactedByItsTable() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable dept = SQLTablesFactory.eINSTANCE.createPersistentTable();
		dept.setSchema(schema);
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		dept.getConstraints().add(pk);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setSchema(schema);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		emp.getConstraints().add(fk);
		// Only the unique constraint is set, with no referenced table, yet the key must still
		// count as impacted by dept through dept's primary key.
		fk.setUniqueConstraint(pk);

		assertEquals(new HashSet<EObject>(Arrays.asList(fk)), targets(DependencyImpactAnalyst.getInstance().getDirectImpacted(dept)));
	}
}
