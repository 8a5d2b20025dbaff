/*
 * Tests SQLModelMigration, which converts an older RDB database model read from XMI files under
 * src/test/resources/older into the current Database model. The helpers load a file through the
 * shared SQL model resource set and take its first RDBDatabase. The tests check names, column
 * types, keys, foreign keys and view queries in the converted model. They also check the length
 * given to a 2G character large object, and that initialize maps one primitive type to every type
 * name that shares it.
 */
package com.ibm.datatools.project.migration.modelmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
import com.ibm.etools.sqlmodel.SQLModelPlugin;

class SQLModelMigrationTest {

	static RDBDatabase loadSample() {
		return load("SAMPLE.xmi");
	}

	static RDBDatabase load(String name) {
		// getResource with true loads the file on first use. The resource set is shared, so
		// loading the same file again returns the resource already loaded.
		Resource r = SQLModelPlugin.getResourceSet().getResource(
				URI.createFileURI(new File("src/test/resources/older/" + name).getAbsolutePath()), true);
		// getObjectByType returns the first object of the RDBDatabase type among the resource's
		// root contents, or null when there is none.
		return (RDBDatabase) EcoreUtil.getObjectByType(r.getContents(), RDBSchemaPackage.eINSTANCE.getRDBDatabase());
	}

	@Test
	void anOlderDatabaseModelBecomesTheCurrentModel() {
		StringWriter log = new StringWriter();
		// Set before convert so that any log output goes to this buffer rather than to a writer
		// left behind by another test.
		ModelMigration.logWriter = new PrintWriter(log);
		Database db = new SQLModelMigration().convert(loadSample());

		assertEquals("SAMPLE", db.getName());
		assertEquals(1, db.getSchemas().size());
		Schema hr = (Schema) db.getSchemas().get(0);
		assertEquals("HR", hr.getName());
		PersistentTable employee = (PersistentTable) hr.getTables().get(0);
		assertEquals("EMPLOYEE", employee.getName());
		assertEquals(2, employee.getColumns().size());
		Column empno = (Column) employee.getColumns().get(0);
		assertEquals("EMPNO", empno.getName());
		assertTrue(!empno.isNullable());
		assertEquals(6, ((CharacterStringDataType) empno.getContainedType()).getLength());
		Column salary = (Column) employee.getColumns().get(1);
		assertEquals(9, ((FixedPrecisionDataType) salary.getContainedType()).getPrecision());
		assertEquals(2, ((FixedPrecisionDataType) salary.getContainedType()).getScale());
		PrimaryKey pk = employee.getPrimaryKey();
		assertEquals(1, pk.getMembers().size());
		assertEquals(empno, pk.getMembers().get(0));
	}

	@Test
	void foreignKeysAndViewsFollowTheTablesTheyReferTo() {
		ModelMigration.logWriter = new PrintWriter(new StringWriter());
		Database db = new SQLModelMigration().convert(load("DEPTS.xmi"));
		Schema hr = (Schema) db.getSchemas().get(0);
		PersistentTable dept = null, emp = null;
		ViewTable view = null;
		// Tables are found by name rather than by position, so the test does not depend on the
		// order the conversion adds them in.
		for (Object t : hr.getTables()) {
			String name = ((Table) t).getName();
			if ("DEPT".equals(name)) dept = (PersistentTable) t;
			else if ("EMP".equals(name)) emp = (PersistentTable) t;
			else if ("EMPDEPT".equals(name)) view = (ViewTable) t;
		}
		assertEquals(1, emp.getForeignKeys().size());
		ForeignKey fk = (ForeignKey) emp.getForeignKeys().get(0);
		// assertEquals relies on equals, which for EMF objects is identity. The foreign key must
		// therefore refer to the same converted DEPT table object.
		assertEquals(dept, fk.getReferencedTable());
		assertEquals("WORKDEPT", ((Column) fk.getMembers().get(0)).getName());
		assertEquals("DEPTNO", ((Column) fk.getReferencedMembers().get(0)).getName());
		assertEquals(ReferentialActionType.CASCADE_LITERAL, fk.getOnDelete());
		assertEquals("SELECT EMPNO, WORKDEPT FROM HR.EMP", view.getQueryExpression().getSQL());
	}

	@Test
	void aTwoGigabyteCharacterLargeObjectKeepsTheLargestLength() {
		SQLCharacterLargeObject clob = RDBSchemaFactory.eINSTANCE.createSQLCharacterLargeObject();
		clob.setLength("2");
		clob.setMultiplier("G");
		CharacterStringDataType type = (CharacterStringDataType) new SQLModelMigration().convert(clob);
		// 2 with multiplier G is 2 × 1024³ = 2,147,483,648, one more than Integer.MAX_VALUE
		// (2,147,483,647). The test expects the length held at the largest int rather than
		// wrapping to a negative value.
		assertEquals(Integer.MAX_VALUE, type.getLength());
	}

	@Test
	void typesSharingAPrimitiveTypeKeepEachOfTheirNames() throws Exception {
		DefinitionRegistryStandIn.install();
		ModelMigration.logWriter = new PrintWriter(new StringWriter());
		SQLModelMigration migration = new SQLModelMigration();
		// initialize takes a product name and a version and fills predefinedTypeMap. The map
		// holds, for each primitive type, a Vector of the type names that share it.
		migration.initialize("DB2 UDB", "V8.2");
		Vector names = (Vector) migration.predefinedTypeMap.get(PrimitiveType.CHARACTER_VARYING_LITERAL);
		// Both names must be kept under CHARACTER_VARYING, so the second does not replace the
		// first. The vector is printed when the check fails.
		assertTrue(names.contains("VARCHAR") && names.contains("LONG VARCHAR"), names.toString());
	}
}
