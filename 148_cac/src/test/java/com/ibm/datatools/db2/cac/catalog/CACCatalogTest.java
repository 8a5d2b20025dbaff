/*
 * Tests the classic catalog loaders against catalog tables created in in-memory H2 databases. Each
 * test uses its own database name, so no tables carry over between tests. Loaders are called
 * directly on bare schema and table model objects, or by reflection when private. The provider's
 * vendor and version, the empty replication lists, and the IMS segment-path walk are checked as
 * well.
 */
package com.ibm.datatools.db2.cac.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACModelFactory;

/** The classic catalog loaders over a catalog stood in for by H2 (SYSIBM.SYSCOLUMNS). */
class CACCatalogTest {

	@Test
	void primaryKeyFromKeyColumns() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:cat148")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(30), TBCREATOR VARCHAR(8), TBNAME VARCHAR(18), KEYSEQ SMALLINT)");
				// EMPLOYEE has one key column (KEYSEQ 1) and one non-key column (KEYSEQ 0). DEPT's
				// row is another table's key column, and JOBS has no rows at all.
				s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('EMPNO', 'CAC', 'EMPLOYEE', 1), ('NAME', 'CAC', 'EMPLOYEE', 0), ('DEPTNO', 'CAC', 'DEPT', 1)");
			}
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName("CAC");
			PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
			emp.setName("EMPLOYEE");
			emp.setSchema(schema);
			PersistentTable noKey = SQLTablesFactory.eINSTANCE.createPersistentTable();
			noKey.setName("JOBS");
			noKey.setSchema(schema);

			EList constraints = new BasicEList();
			CACCatalogSeqTable.loadPrimaryKey(c, constraints, emp);
			// EMPLOYEE's single key column yields exactly one primary key, named Primary.
			assertEquals(1, constraints.size());
			assertEquals("Primary", ((CACCatalogPrimaryKey) constraints.get(0)).getName());
			// The same list is reused, so its size of 0 afterwards shows the loader clears the
			// list before reading, and that a table with no key columns leaves it empty.
			CACCatalogSeqTable.loadPrimaryKey(c, constraints, noKey);
			assertEquals(0, constraints.size());
		}
	}

	@Test
	void imsIndexesAreReadWithTheirRemarks() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:cat148ims")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSCAC");
				s.execute("CREATE TABLE SYSCAC.SYSIMSINDEXES (NAME VARCHAR(18), CREATOR VARCHAR(8), TBNAME VARCHAR(18), TBCREATOR VARCHAR(8), UNIQUERULE CHAR(1), CLUSTERING CHAR(1), REMARKS VARCHAR(254), PCBPREFIX VARCHAR(8))");
				s.execute("INSERT INTO SYSCAC.SYSIMSINDEXES VALUES ('EMPIX', 'CAC', 'EMPLOYEE', 'CAC', 'U', 'N', 'by number', NULL)");
			}
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName("CAC");
			PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
			emp.setName("EMPLOYEE");
			emp.setSchema(schema);

			EList indexes = new BasicEList();
			// The method is found by its (Connection, EList, Table) signature. setAccessible is
			// needed because it is not public, and invoking it with a null target works only
			// because it is static.
			java.lang.reflect.Method load = CACCatalogIMSTable.class.getDeclaredMethod("loadIndexes", Connection.class, EList.class, org.eclipse.datatools.modelbase.sql.tables.Table.class);
			load.setAccessible(true);
			load.invoke(null, c, indexes, emp);
			assertEquals(1, indexes.size());
			// The REMARKS column of the catalog row becomes the index description.
			assertEquals("by number", ((CACCatalogIMSIndex) indexes.get(0)).getDescription());
		}
	}

	@Test
	void catalogDatabaseNamesTheClassicProduct() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:cat148db")) {
			org.eclipse.datatools.modelbase.sql.schema.Database db = new CACCatalogProvider().getCatalogDatabase(c);
			assertEquals("Classic Integration", db.getVendor());
			assertEquals("V9", db.getVersion());
		}
	}

	@Test
	void replicationListsOfAServerWithoutReplicationTablesAreEmpty() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:cat148repl")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				// SYSIBM.SYSTABLES exists but has no rows, so the database finds no replication
				// tables, and both lists come back empty instead of failing.
				s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(8), NAME VARCHAR(18))");
			}
			CACCatalogDatabase db = new CACCatalogDatabase(c);
			assertEquals(0, db.getPubQs().size());
			assertEquals(0, db.getSubscriptions().size());
		}
	}

	@Test
	void leafIsTheLastSegmentOfThePath() throws Exception {
		CACIMSSegment root = CACModelFactory.eINSTANCE.createCACIMSSegment();
		CACIMSSegment mid = CACModelFactory.eINSTANCE.createCACIMSSegment();
		CACIMSSegment leaf = CACModelFactory.eINSTANCE.createCACIMSSegment();
		// Builds the path root, mid, leaf, with leaf as the third and last segment.
		root.setNextSegment(mid);
		mid.setNextSegment(leaf);
		CACCatalogIMSTable table = new CACCatalogIMSTable();
		// a table whose catalog row is read already (no connection here)
		java.lang.reflect.Field loaded = CACCatalogIMSTable.class.getDeclaredField("tableLoaded");
		loaded.setAccessible(true);
		loaded.setBoolean(table, true);
		assertSame(leaf, table.getLeaf(root));
		// Starting the walk at the last segment returns that same segment.
		assertSame(leaf, table.getLeaf(leaf));
	}
}
