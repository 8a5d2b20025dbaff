/*
 * Tests that the mapping engine adds a join refinement to a set mapping whose two source tables
 * are linked by a foreign key, and that the add-mapping command removes and restores that work on
 * undo and redo. Each test builds two in-memory databases with the database and table helpers. It
 * registers SALES as the input resource and CRM as the output resource of a new root
 * specification, then builds an engine over the root with a log that does nothing. The set
 * mapping's paths declare the variables d, e and k, and the expected join value is written in
 * terms of d and e.
 */
package com.ibm.datatools.metadata.mapping.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.resolvers.DB2DomainResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.db.models.db2.DB2ModelFactory;

/**
 * A set mapping of two tables gets the join condition of the foreign key between them; the editor's engine
 * command that places it takes the set mapping and its join back on undo and makes them again on redo.
 */
class MSLEngineJoinTest {

	/**
	 * Builds the table with its columns in the given order and a primary key named name + "_PK"
	 * over the first column, then adds it to the schema. At least one column is needed, since
	 * get(0) on an empty column list throws. For example, table(s, "DEPT", "DEPTNO", "DEPTNAME")
	 * gives DEPT_PK over DEPTNO.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		for (String c : columns) {
			Column col = SQLTablesFactory.eINSTANCE.createColumn();
			col.setName(c);
			t.getColumns().add(col);
		}
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName(name + "_PK");
		pk.getMembers().add(t.getColumns().get(0));
		t.getConstraints().add(pk);
		schema.getTables().add(t);
		return t;
	}

	/**
	 * The name is the variable that the path content declares and the value is the path it binds,
	 * so "d" with "$s/S/DEPT" lets later values start with $d.
	 */
	private static MSLPath path(String name, String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setName(name);
		path.setValue(value);
		return path;
	}

	/**
	 * Registers db on one side in two places: as a resource specification of the root
	 * specification, and as an input or output object of the mapping root that the helper finds
	 * for it. The specification gets a DB2 domain resolver, the database's name as its root, and
	 * the location name + ".dbm". Its name ("s" or "t") is the variable that this test's path
	 * values start with.
	 */
	private static void resource(MSLMappingRootSpecification root, boolean input, String name, Database db) {
		MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		((MSLResourceSpecificationImpl) spec).setDomainResolver(new DB2DomainResolver());
		spec.setResourceObject(db);
		spec.setRoot(db.getName());
		spec.setLocation(name + ".dbm");
		(input ? root.getInputs() : root.getOutputs()).add(spec);
		spec.setName(name);
		(input ? MSLMappingModelHelper.getMSLMappingRoot(root).getInputs() : MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs()).add(db);
	}

	/**
	 * A DB2 database with a single schema S; the tests reach that schema again through
	 * getSchemas().get(0).
	 */
	private static Database database(String name) {
		Database db = DB2ModelFactory.eINSTANCE.createDB2Database();
		db.setName(name);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		return db;
	}

	@Test
	void aSetMappingOfTwoTablesIsJoinedByTheirForeignKey() {
		new EnginePlugin();
		Database sales = database("SALES");
		Schema s = (Schema) sales.getSchemas().get(0);
		PersistentTable dept = table(s, "DEPT", "DEPTNO", "DEPTNAME");
		PersistentTable emp = table(s, "EMP", "EMPNO", "DEPTNO");
		// EMP_DEPT has EMP.DEPTNO (column 1) as its only member and references DEPT's primary key,
		// so DEPT and EMP are joined on DEPTNO.
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("EMP_DEPT");
		fk.getMembers().add(emp.getColumns().get(1));
		fk.setUniqueConstraint(dept.getPrimaryKey());
		emp.getConstraints().add(fk);
		// CRM only provides the STAFF target table; no key links it to either source table.
		Database crm = database("CRM");
		table((Schema) crm.getSchemas().get(0), "STAFF", "ID", "DEPTNAME");

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales);
		resource(root, false, "t", crm);
		MSLEngine engine = new MSLEngine(root, log());

		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("d", "$s/S/DEPT"));
		set.getInputs().add(path("e", "$s/S/EMP"));
		set.getOutputs().add(path("k", "$t/S/STAFF"));
		engine.commandAddMapping(set, root);

		// The join is looked up among the refinements by type, so other kinds of refinement are
		// ignored; if there were several joins, the last one would be kept.
		MSLJoin join = null;
		for (Object r : set.getRefinements())
			if (r instanceof MSLJoin)
				join = (MSLJoin) r;
		assertNotNull(join);
		// Each side of the condition uses the set mapping's variable rather than the table path: d
		// for DEPT, e for EMP, with DEPTNO on both sides.
		assertEquals("$d/DEPTNO = $e/DEPTNO", join.getValue());
	}

	@Test
	void theEngineCommandOfASetMappingIsUndoneAndRedone() {
		new EnginePlugin();
		Database sales = database("SALES");
		Schema s = (Schema) sales.getSchemas().get(0);
		PersistentTable dept = table(s, "DEPT", "DEPTNO", "DEPTNAME");
		PersistentTable emp = table(s, "EMP", "EMPNO", "DEPTNO");
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("EMP_DEPT");
		fk.getMembers().add(emp.getColumns().get(1));
		fk.setUniqueConstraint(dept.getPrimaryKey());
		emp.getConstraints().add(fk);
		Database crm = database("CRM");
		table((Schema) crm.getSchemas().get(0), "STAFF", "ID", "DEPTNAME");
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales);
		resource(root, false, "t", crm);
		MSLEngine engine = new MSLEngine(root, log());

		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("d", "$s/S/DEPT"));
		set.getInputs().add(path("e", "$s/S/EMP"));
		set.getOutputs().add(path("k", "$t/S/STAFF"));
		// The command takes the same engine, mapping and root that commandAddMapping takes in the
		// first test.
		com.ibm.datatools.metadata.mapping.engine.command.AddMappingCommand command =
				new com.ibm.datatools.metadata.mapping.engine.command.AddMappingCommand(engine, set, root);
		command.execute();
		// The only refinement after execute is the foreign-key join.
		assertEquals(1, set.getRefinements().size());
		assertSame(set, command.getMapping());

		// Undo must take the set mapping out of the root and also drop the join it added, leaving
		// no refinements.
		command.undo();
		assertFalse(root.getChildren().contains(set));
		assertTrue(set.getRefinements().isEmpty());

		// Redo puts the mapping back and rebuilds a join with the same condition as the first run.
		command.redo();
		assertTrue(root.getChildren().contains(set));
		assertEquals("$d/DEPTNO = $e/DEPTNO", ((MSLJoin) set.getRefinements().get(0)).getValue());
	}

	/**
	 * A log whose methods do nothing and whose getBundle returns null, so any status the engine
	 * logs is dropped.
	 */
	private static ILog log() {
		return new ILog() {
			public void log(IStatus status) {
			}
			public void addLogListener(org.eclipse.core.runtime.ILogListener listener) {
			}
			public org.osgi.framework.Bundle getBundle() {
				return null;
			}
			public void removeLogListener(org.eclipse.core.runtime.ILogListener listener) {
			}
		};
	}
}
