/*
 * Tests the join path finder over an in-memory database SAMPLE with schema S, which holds DEPT,
 * EMP, PROJ and AUDIT. EMP references DEPT on DEPTNO, PROJ references EMP on EMPNO, and AUDIT has
 * no key to any table. The static schema field is set by database() and read by table(), so
 * database() must run before any table is made; each call replaces the schema. Tests pick tables
 * by their position in the schema's list (0 DEPT, 1 EMP, 2 PROJ, 3 AUDIT), which follows the order
 * in which database() adds them.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;

/** Join paths found by the mapping engine's finder over a database's foreign keys. */
class JoinPathTest {

	@BeforeAll
	static void plugin() {
		new EnginePlugin();
	}

	private static Schema schema;

	private static PersistentTable table(String name, String... columns) {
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
	 * Only the child's columns whose name equals column become members; with no match the key has
	 * no members. The key references the parent's primary key, which is the parent's first column.
	 */
	private static void foreignKey(String name, PersistentTable child, String column, PersistentTable parent) {
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName(name);
		for (Object c : child.getColumns())
			if (((Column) c).getName().equals(column))
				fk.getMembers().add(c);
		fk.setUniqueConstraint(parent.getPrimaryKey());
		child.getConstraints().add(fk);
	}

	private static Database database() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		PersistentTable dept = table("DEPT", "DEPTNO", "DEPTNAME");
		PersistentTable emp = table("EMP", "EMPNO", "DEPTNO");
		PersistentTable proj = table("PROJ", "PROJNO", "EMPNO");
		table("AUDIT", "ID");
		foreignKey("EMP_DEPT", emp, "DEPTNO", dept);
		foreignKey("PROJ_EMP", proj, "EMPNO", emp);
		return db;
	}

	/**
	 * DEPT and PROJ share no key, so the path must pass through EMP: three tables joined by two
	 * conditions, one from each foreign key.
	 */
	@Test
	void joinsTwoTablesThroughTheTableTheirForeignKeysReach() {
		Database db = database();
		JoinPathFinder finder = JoinPathFinderFactory.createFinder(db);
		Object dept = schema.getTables().get(0), proj = schema.getTables().get(2);
		finder.addTable("S", "DEPT", null, dept);
		finder.addTable("S", "PROJ", null, proj);

		// The finder is called with an empty list as its argument.
		JoinPath path = ((OneJoinPathFinderImpl) finder).findOneJoinPath(new ArrayList());

		// The conditions are gathered into a set, so this check does not depend on the order in
		// which the search added them.
		Set<String> conditions = new HashSet<>();
		for (Iterator i = path.getConditions().iterator(); i.hasNext();)
			conditions.add(i.next().toString());
		assertEquals(Set.of("DEPT.DEPTNO = EMP.DEPTNO", "EMP.EMPNO = PROJ.EMPNO"), conditions);
		assertEquals(3, path.getTables().size());
		assertTrue(path.isValid());
		// sorted orders the elements by their string form, so the joined string is fixed
		// regardless of the order of the found path.
		assertEquals("DEPT.DEPTNO = EMP.DEPTNO AND EMP.EMPNO = PROJ.EMPNO", JoinPathHelper.convertToString(sorted(path)));
	}

	/**
	 * AUDIT has no key to DEPT or EMP, so every path the enumeration returns must join more than
	 * one table. After AUDIT is removed, a new enumeration must still yield at least one path.
	 */
	@Test
	void partialPathsJoinTablesAndANewEnumerationFindsCompletePathsAgain() {
		Database db = database();
		JoinPathFinder finder = JoinPathFinderFactory.createFinder(db);
		Object dept = schema.getTables().get(0), emp = schema.getTables().get(1), audit = schema.getTables().get(3);
		finder.addTable("S", "DEPT", null, dept);
		finder.addTable("S", "EMP", null, emp);
		finder.addTable("S", "AUDIT", null, audit);
		for (Iterator i = finder.getJoinPaths(true, true); i.hasNext();)
			assertTrue(((JoinPath) i.next()).getTables().size() > 1);

		finder.removeTable(finder.findJoinTable(audit));
		assertTrue(finder.getJoinPaths(true).hasNext());
	}

	/**
	 * Copies the path's elements into a new path in ascending order of toString.
	 */
	private static JoinPath sorted(JoinPath path) {
		JoinPath result = JoinPathHelper.createJoinPath();
		ArrayList<JoinPathElement> elements = new ArrayList<>();
		for (Object e : path.getJoinPathElements())
			elements.add((JoinPathElement) e);
		elements.sort((a, b) -> a.toString().compareTo(b.toString()));
		for (JoinPathElement e : elements)
			JoinPathHelper.addJoinPathElement(result, e);
		return result;
	}

	/**
	 * B is given the alias X, so strings name it X, while A has no alias and prints as A. With no
	 * condition the element prints as "A JOIN X"; after one condition it prints as "A.ID =
	 * X.A_ID". The constraint made from the element is not a foreign key, and it has one left
	 * attribute, A.ID.
	 */
	@Test
	void aUserDefinedJoinTakesItsConditions() {
		JoinTable a = new JoinTableImpl("S", "A", null, null), b = new JoinTableImpl("S", "B", "X", null);
		JoinPathElement jpe = JoinPathHelper.createJoinPathElement(a, b);
		assertTrue(jpe.isEmpty());
		assertEquals("A JOIN X", JoinPathHelper.convertToString(jpe));
		assertTrue(JoinPathHelper.addJoinConditionTo(jpe, JoinPathHelper.createJoinCondition(a, "ID", "=", b, "A_ID")));
		JoinConstraint udc = JoinPathHelper.createJoinConstraint(jpe);
		assertEquals("A.ID = X.A_ID", JoinPathHelper.convertToString(jpe));
		assertFalse(JoinPathHelper.wasCreatedFromForeignKey(jpe));
		assertEquals(1, udc.getLeftAttributes().size());
	}
}
