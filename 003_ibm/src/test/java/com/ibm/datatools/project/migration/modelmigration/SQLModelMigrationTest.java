package com.ibm.datatools.project.migration.modelmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.sqlmodel.SQLModelPlugin;

class SQLModelMigrationTest {

	static RDBDatabase loadSample() {
		Resource r = SQLModelPlugin.getResourceSet().getResource(
				URI.createFileURI(new File("src/test/resources/older/SAMPLE.xmi").getAbsolutePath()), true);
		return (RDBDatabase) EcoreUtil.getObjectByType(r.getContents(), RDBSchemaPackage.eINSTANCE.getRDBDatabase());
	}

	@Test
	void anOlderDatabaseModelBecomesTheCurrentModel() {
		StringWriter log = new StringWriter();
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
}
