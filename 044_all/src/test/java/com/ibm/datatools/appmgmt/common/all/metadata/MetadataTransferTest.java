/*
 * Before each test the Billing document (version 1.0, project P1) and the Payroll document (no
 * version, project P2) are loaded into schema MD, and the tests then read the repository back
 * through contents, which flattens a join of statement, stack, source file, project and
 * application into sorted strings so that two schemas can be compared. The tests cover loading, a
 * repeated load, removal, a broken file, export and import into a second schema, naming on import
 * and a text dump. Auto-commit is off, so every change is committed before its result is checked.
 */
package com.ibm.datatools.appmgmt.common.all.metadata;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.Repository;
import com.ibm.datatools.appmgmt.common.all.api.App;
import com.ibm.datatools.appmgmt.common.all.api.AppManager;
import com.ibm.datatools.appmgmt.common.all.api.MDFileInfo;
import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.MetadataExporter;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2.ImportInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2.Importer;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2.MissingAppNameException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader;
import com.ibm.datatools.appmgmt.common.all.util.DumpUtilitiesBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Captured metadata of two applications: loaded into a repository, exported as a zip of CSV
 * tables, imported into a fresh repository and compared.
 */
public class MetadataTransferTest {

	/**
	 * Billing has a package and two statements, the first traced through two frames, so it gives
	 * three of the five rows that contents returns after setup.
	 */
	static final String BILLING = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet>"
			+ "<package collection=\"NULLID\" consistencyToken=\"0A1B2C3D\" name=\"PKGA\" version=\"V1\"/><statements>"
			+ statement(1, "select NAME from EMP where ID = ?", trace("com.acme", "Dao", "find", 42) + trace("com.acme", "Main", "main", 7))
			+ statement(2, "update EMP set NAME = ? where ID = ?", trace("com.acme", "Dao", "rename", 50))
			+ "</statements></statementSet></programSet>";

	/**
	 * Payroll has no package, and its second statement repeats Billing's SQL text; the dump's
	 * count of four STMT_T rows shows that text is still stored twice.
	 */
	static final String PAYROLL = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
			+ statement(1, "select SALARY from PAY where ID = ?", trace("com.acme.pay", "Pay", "get", 12))
			+ statement(2, "select NAME from EMP where ID = ?", trace("com.acme.pay", "Pay", "name", 20))
			+ "</statements></statementSet></programSet>";

	static String statement(int section, String sql, String traceEntries) {
		return "<statement id=\"" + section + "\" sectionNumber=\"" + section + "\"><statementAttributes isBindable=\"true\"/>"
				+ "<statementDescriptor><prepareSql>" + sql + "</prepareSql></statementDescriptor>"
				+ "<statementMetadata><traceInfo><sqlExecutionStackTraces><trace>" + traceEntries
				+ "</trace></sqlExecutionStackTraces></traceInfo></statementMetadata></statement>";
	}

	/**
	 * The file name is the class name plus .java, so each frame's file follows from its class.
	 */
	static String trace(String pkg, String cls, String method, int line) {
		return "<traceEntry containingPkg=\"" + pkg + "\" classFile=\"" + cls + "\" method=\"" + method
				+ "\" fileName=\"" + cls + ".java\" lineNo=\"" + line + "\"/>";
	}

	/** What the host's loader adds: statement type from the first word, no dependencies. */
	static class Loader extends BaseMetadataLoader {
		Loader(Connection c, String app, String version, String project) {
			super(c, "MD", app, version, project);
		}
		protected Object parseQuery(String sql) { return sql; }
		/**
		 * The first word upper-cased is the type: select NAME from EMP ... gives SELECT, update
		 * EMP ... gives UPDATE.
		 */
		protected String getStatementType(Object o) { return ((String) o).split(" ")[0].toUpperCase(); }
		/**
		 * Nothing is written here, so the repository holds no dependency rows for these
		 * statements.
		 */
		protected void writeDependencies(Connection c, int stmtKey, Object parseValue) { }
	}

	@TempDir Path dir;
	Connection c;

	@BeforeEach
	void loadTwoApplications() throws Exception {
		c = Repository.create(dir, "MD");
		load(c, "Billing", "1.0", "P1", "billing.pdqxml", BILLING, 2);
		load(c, "Payroll", null, "P2", "payroll.pdqxml", PAYROLL, 2);
	}

	/**
	 * Loads one document as its own application and commits, then requires no loader errors and
	 * exactly added new statements.
	 */
	static void load(Connection c, String app, String version, String project, String file, String xml, int added) throws Exception {
		BaseMetadataLoader loader = new Loader(c, app, version, project);
		loader.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), file, null, null);
		c.commit();
		assertEquals(List.of(), loader.getLoaderInfo().getErrors());
		assertEquals(added, loader.getLoaderInfo().getNumStatementsAdded());
	}

	@AfterEach
	void close() {
		Repository.shutdown(c, dir);
	}

	/** A fresh repository in schema COPY of the same database. */
	String freshRepository() throws Exception {
		// The second repository sits in the same database, so one connection and one query can
		// read both schemas.
		ManagerFactory.getRepositorySetupManager(c).createRepository("COPY", false);
		c.commit();
		return "COPY";
	}

	/** Every call stack frame of every statement, with its application, project, file and package. */
	static List<String> contents(Connection c) throws Exception {
		return contents(c, "MD");
	}

	static List<String> contents(Connection c, String schema) throws Exception {
		List<String> rows = new ArrayList<>();
		// The query is written for MD and re-targeted by replacing MD. with the schema; alias MDS
		// is untouched because MDS. does not contain MD. The outer join to DBINFO keeps statements
		// without a package, such as Payroll's.
		try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery((
				"select A.NAME, A.VERSION, P.NAME, MDS.SOURCE, MDS.SOURCEFILE, S.QUERYTEXT, S.STATEMENTTYPE, S.SECTIONNUM, D.DBPKGROOT,"
				+ " SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.LINENO, SRC.STACKTRACEORDER, SS.STMT_OP"
				+ " from MD.SRC_STMT SS join MD.STMT S on S.STMT_KEY = SS.STMT_KEY"
				+ " left outer join MD.DBINFO D on D.DBPKG_KEY = S.DBPKG_KEY"
				+ " join MD.APP A on A.APP_KEY = SS.APP_KEY join MD.SRCINFO SRC on SRC.STACK_ID = SS.STACK_ID"
				+ " join MD.PROJECT P on P.PROJECT_KEY = SRC.PROJECT_KEY join MD.STACK K on K.STACK_ID = SS.STACK_ID"
				+ " join MD.METADATASOURCE MDS on MDS.METADATASRC_KEY = K.METADATASRC_KEY").replace("MD.", schema + "."))) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// A SQL null is appended as the text null, as the expected rows for Payroll's
					// version and package show.
					row.append(rs.getString(i)).append('|');
				}
				rows.add(row.toString());
			}
		}
		// Sorting makes the list independent of the order the database returns rows in.
		Collections.sort(rows);
		return rows;
	}

	static byte[] export(Connection c, String app, String version) throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Both project names are passed, which is why the zip has folders for P1 and P2.
		new MetadataExporter(c, "MD", app, version, os).export(new String[] {"P1", "P2"});
		return os.toByteArray();
	}

	static String file(AppManager am, App app) throws Exception {
		List<MDFileInfo> files = am.listFilesFor(app);
		// Each application here was loaded from a single file, so exactly one is expected.
		assertEquals(1, files.size());
		try (InputStream is = am.getFile(files.get(0))) {
			return files.get(0).getSourceName() + ":" + new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void twoApplicationsAreLoadedWithTheirStacksAndFiles() throws Exception {
		List<String> rows = contents(c);
		assertEquals(5, rows.size());
		assertEquals("Billing|1.0|P1|127.0.0.1|billing.pdqxml|select NAME from EMP where ID = ?|SELECT|1|PKGA|com.acme|Dao|find|42|0|E|", rows.get(0));
		assertEquals("Payroll|null|P2|127.0.0.1|payroll.pdqxml|select SALARY from PAY where ID = ?|SELECT|1|null|com.acme.pay|Pay|get|12|0|E|", rows.get(4));

		AppManager am = ManagerFactory.getAppManager(c, "MD");
		List<App> apps = am.getApps();
		// The stored file reads back as the loaded text, behind the originType value kept as its
		// source name.
		assertEquals("127.0.0.1:" + BILLING, file(am, apps.get(0)));
		assertEquals("127.0.0.1:" + PAYROLL, file(am, apps.get(1)));
	}

	static int count(Connection c, String table) throws Exception {
		try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("select count(*) from MD." + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void aLoaderStoresAStatementAndItsStackOnce() throws Exception {
		// Loading Payroll's document twice under Orders must store its two statements and stacks
		// only once.
		Loader loader = new Loader(c, "Orders", "1", "P3");
		for (int i = 0; i < 2; i++) {
			loader.load(new ByteArrayInputStream(PAYROLL.getBytes(StandardCharsets.UTF_8)), "orders.pdqxml", null, null);
		}
		c.commit();
		assertEquals(List.of(), loader.getLoaderInfo().getErrors());
		// Six is the four rows from setup plus the two from Orders; the second pass adds none.
		assertEquals(6, count(c, "STMT_T"));
		assertEquals(6, count(c, "SRC_STMT_T"));
	}

	@Test
	void aStatementWithOnlyItsJavaMethodAfterATracedOneGetsThatFrame() throws Exception {
		String xml = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
				+ statement(1, "select ID from DEPT", trace("com.acme", "Dao", "dept", 9))
				+ "<statement id=\"2\"><statementDescriptor><prepareSql>select ID from EMP</prepareSql></statementDescriptor><statementMetadata>"
				+ "<javaMethod><methodName>emp</methodName><sourceCodeLineNumber>30</sourceCodeLineNumber></javaMethod></statementMetadata></statement>"
				+ "</statements></statementSet></programSet>";
		load(c, "Orders", "1", "P3", "orders.pdqxml", xml, 2);
		assertTrue(contents(c).stream().anyMatch(r -> r.startsWith("Orders|1|P3|") && r.contains("|emp|30|")), contents(c).toString());
	}

	@Test
	void removingAnApplicationRemovesWhatOnlyItUses() throws Exception {
		AppManager am = ManagerFactory.getAppManager(c, "MD");
		// The first listed application is Billing; afterwards only Payroll's statements, project
		// and source remain, and no package.
		am.removeApp(am.getApps().get(0));
		c.commit();
		assertTrue(contents(c).stream().allMatch(r -> r.startsWith("Payroll|")));
		assertEquals(2, count(c, "STMT_T"));
		assertEquals(1, count(c, "PROJECT_T"));
		assertEquals(1, count(c, "METADATASOURCE_T"));
		assertEquals(0, count(c, "DBINFO_T"));
	}

	@Test
	void aFileThatIsNoMetadataIsRefused() throws Exception {
		Loader loader = new Loader(c, "Billing", "1.0", "P1");
		// The document is cut off after its opening tag, so parsing fails and load throws with the
		// message below.
		MetadataException e = assertThrows(MetadataException.class,
				() -> loader.load(new ByteArrayInputStream("<programSet>".getBytes()), "broken.xml", null, null));
		assertEquals("The metadata file cannot be parsed.", e.getMessage());
	}

	@Test
	void exportedApplicationsImportIntoAFreshRepositoryUnchanged() throws Exception {
		byte[] zip = export(c, "Billing", "1.0");
		List<String> names = new ArrayList<>();
		try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry e = zis.getNextEntry(); e != null; e = zis.getNextEntry()) {
				names.add(e.getName());
				if (e.getName().equals("META-INF/MANIFEST.MF")) {
					// The manifest names the scripts' version 3.1.0 and the exported application,
					// one key per line.
					assertEquals("Schema-Version: 3.1.0\nApplication-Name: Billing\nApplication-Version: 1.0\n",
							new String(zis.readAllBytes(), StandardCharsets.UTF_8));
				}
			}
		}
		assertTrue(names.containsAll(List.of("P1/", "P1/STMT_T", "P2/SRCINFO_T", "P2/METADATASOURCE_T")), names.toString());

		String f = freshRepository();
		ImportInfo info = new Importer(c, f).load(new ZipInputStream(new ByteArrayInputStream(zip)));
		c.commit();
		assertEquals(List.of(), info.getMsgs());
		// The equal contents and the two listed names show the import brought Payroll's rows along
		// with Billing's, four statements in all.
		assertEquals(4, info.getNumStatementsAdded());
		assertEquals(contents(c), contents(c, f));

		AppManager am = ManagerFactory.getAppManager(c, f);
		List<App> apps = am.getApps();
		assertEquals(List.of("Billing", "Payroll"), apps.stream().map(App::getName).toList());
		assertEquals("127.0.0.1:" + BILLING, file(am, apps.get(0)));
	}

	@Test
	void anImportedApplicationTakesTheNameGivenOrTheManifestName() throws Exception {
		byte[] zip = export(c, "Billing", "1.0");

		String f = freshRepository();
		// The first import renames the application to Merged 9; the second, given no name, takes
		// Billing 1.0 from the manifest; each import puts five rows under its name.
		new Importer(c, f).loadApplication(new ZipInputStream(new ByteArrayInputStream(zip)), "Merged", "9");
		new Importer(c, f).loadApplication(new ZipInputStream(new ByteArrayInputStream(zip)), null, null);
		c.commit();

		List<String> rows = contents(c, f);
		assertEquals(10, rows.size());
		assertEquals(5, rows.stream().filter(r -> r.startsWith("Merged|9|")).count());
		assertEquals(5, rows.stream().filter(r -> r.startsWith("Billing|1.0|")).count());
	}

	@Test
	void anApplicationLoadWithoutAnyNameIsRefused() throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Every entry but those under META-INF is copied, so the new zip has no manifest and so no
		// application name.
		try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(export(c, "Billing", "1.0")));
				ZipOutputStream zos = new ZipOutputStream(os)) {
			for (ZipEntry e = zis.getNextEntry(); e != null; e = zis.getNextEntry()) {
				if (!e.getName().startsWith("META-INF")) {
					zos.putNextEntry(new ZipEntry(e.getName()));
					zos.write(zis.readAllBytes());
				}
			}
		}
		String f = freshRepository();
		MissingAppNameException e = assertThrows(MissingAppNameException.class, () -> new Importer(c, f)
				.loadApplication(new ZipInputStream(new ByteArrayInputStream(os.toByteArray())), null, null));
		assertEquals("No application name was given and the imported file names none.", e.getMessage());
		// The refused load leaves nothing in COPY.
		assertEquals(List.of(), contents(c, f));
	}

	@Test
	void theRepositoryIsDumpedTableByTable() throws Exception {
		File dump = DumpUtilitiesBase.dumpMetadata(c, "MD");
		try {
			String text = Files.readString(dump.toPath());
			// The dump gives each table's row count in this form: four statements, two
			// applications and one version row.
			assertTrue(text.contains("MD.STMT_T  ( 4 rows)"), text);
			assertTrue(text.contains("MD.APP_T  ( 2 rows)"), text);
			assertTrue(text.contains("MD.SCHEMA_VERSION_T  ( 1 rows)"), text);
			assertTrue(text.contains("select SALARY from PAY where ID = ?"), text);
		} finally {
			// The dump file is deleted even when an assertion fails.
			dump.delete();
		}
	}
}
