/*
 * Builds in-memory H2 copies of the z/OS catalog tables, fills them with a small SALES schema, and
 * checks what ZSeriesCatalogProvider's database loads from them: schemas, tables, columns, keys,
 * views, aliases, synonyms, privileges, routines and packages. Every test gets a fresh catalog
 * from createCatalog and closes its connection afterwards. One test wraps the connection in a
 * proxy that defers prepare failures to execute and tracks statements not yet closed. Another
 * registers a stub connection profile through the registry's private method to turn on the owner
 * filter.
 */
package com.ibm.datatools.db2.zseries.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The z/OS catalog tables the loader reads, made in an in-memory H2 database.
 */
class ZSeriesCatalogDatabaseTest {

	/**
	 * Shared by the setup statements and the catalog database, so a test can change catalog rows
	 * after the database exists.
	 */
	private Connection connection;
	private ZSeriesCatalogDatabase database;

	@BeforeEach
	void createCatalog() throws Exception {
		// System.nanoTime gives each test a new in-memory database name, so no rows carry over
		// between tests. NON_KEYWORDS lets H2 accept CHECK and VALUE as plain identifiers, as in
		// the unquoted CHECK of the view query.
		connection = DriverManager.getConnection("jdbc:h2:mem:zos" + System.nanoTime() + ";NON_KEYWORDS=CHECK,VALUE", "sa", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			// SYSACCEL gets no tables, so the tests expect no accelerator to be found.
			s.execute("CREATE SCHEMA SYSACCEL");
			// OWNER defaults to 'ANN' so rows inserted without it belong to ANN; the owner-filter
			// test later moves some to BOB. The archive columns are dropped in one test to imitate
			// an older catalog.
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128), NAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(762), LABEL VARCHAR(90),"
					+ " DBNAME CHAR(8), TSNAME CHAR(8), STATSTIME VARCHAR(26), CARDF DOUBLE, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " ARCHIVING_SCHEMA VARCHAR(128), ARCHIVING_TABLE VARCHAR(128), OWNER VARCHAR(128) DEFAULT 'ANN')");
			// Only ORDERS has a statistics time and a row count (120). ORDERS and ORDERS_ARC name
			// each other in the archive columns. The alias HR.ORD points through TBCREATOR and
			// TBNAME to SALES.ORDERS. The types T, R, V, A and M give tables, an archive, a view,
			// an alias and a materialized query table.
			s.execute("INSERT INTO SYSIBM.SYSTABLES (CREATOR, NAME, TYPE, REMARKS, LABEL, DBNAME, TSNAME, STATSTIME, CARDF, TBCREATOR, TBNAME,"
					+ " ARCHIVING_SCHEMA, ARCHIVING_TABLE) VALUES"
					+ " ('SALES', 'ORDERS', 'T', 'the orders', 'Orders', 'DB1', 'TS1', '2026-01-02', 120, NULL, NULL, 'SALES', 'ORDERS_ARC'),"
					+ " ('SALES', 'ORDERS_ARC', 'R', NULL, NULL, 'DB1', 'TS2', NULL, -1, NULL, NULL, 'SALES', 'ORDERS'),"
					+ " ('SALES', 'ITEMS', 'T', NULL, NULL, 'DB1', 'TS1', NULL, -1, NULL, NULL, NULL, NULL),"
					+ " ('SALES', 'BIG_ORDERS', 'V', NULL, NULL, NULL, NULL, NULL, -1, NULL, NULL, NULL, NULL),"
					+ " ('HR', 'ORD', 'A', NULL, NULL, NULL, NULL, NULL, -1, 'SALES', 'ORDERS', NULL, NULL),"
					+ " ('SALES', 'TOTALS', 'M', NULL, NULL, NULL, NULL, NULL, -1, NULL, NULL, NULL, NULL)");
			s.execute("CREATE TABLE SYSIBM.SYSSYNONYMS (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128), TBNAME VARCHAR(128))");
			// HR.ITEMSYN is a synonym of SALES.ITEMS; the test expects it to resolve to the same
			// table object.
			s.execute("INSERT INTO SYSIBM.SYSSYNONYMS VALUES ('HR', 'ITEMSYN', 'SALES', 'ITEMS')");
			s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128), COLNO INT, COLTYPE CHAR(8),"
					+ " LENGTH INT, SCALE INT, NULLS CHAR(1), DEFAULTVALUE VARCHAR(1536), REMARKS VARCHAR(762), LABEL VARCHAR(90))");
			// TOTAL (COLNO 2) is inserted before ID (COLNO 1), so the expected ID, TOTAL order
			// cannot come from insert order.
			s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('SALES', 'ORDERS', 'TOTAL', 2, 'DECIMAL', 9, 2, 'Y', NULL, NULL, NULL),"
					+ " ('SALES', 'ORDERS', 'ID', 1, 'INTEGER', 4, 0, 'N', NULL, 'key', NULL),"
					+ " ('SALES', 'ITEMS', 'ORDER_ID', 1, 'INTEGER', 4, 0, 'N', NULL, NULL, NULL),"
					+ " ('SALES', 'BIG_ORDERS', 'ID', 1, 'INTEGER', 4, 0, 'N', NULL, NULL, NULL)");
			s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " UNIQUERULE CHAR(1), CLUSTERING CHAR(1), REMARKS VARCHAR(762))");
			// ORDERS_PK has unique rule P and becomes the primary key. ORDERS_TOTAL has creator
			// IDX, which is why IDX is listed as a schema and owns that index.
			s.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('SALES', 'ORDERS_PK', 'SALES', 'ORDERS', 'P', 'Y', NULL),"
					+ " ('IDX', 'ORDERS_TOTAL', 'SALES', 'ORDERS', 'D', 'N', NULL)");
			s.execute("CREATE TABLE SYSIBM.SYSKEYS (IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), COLNAME VARCHAR(128), COLSEQ INT, ORDERING CHAR(1))");
			// The D ordering of the TOTAL key is what the test expects to see as the DESC
			// increment type.
			s.execute("INSERT INTO SYSIBM.SYSKEYS VALUES ('SALES', 'ORDERS_PK', 'ID', 1, 'A'), ('IDX', 'ORDERS_TOTAL', 'TOTAL', 1, 'D')");
			s.execute("CREATE TABLE SYSIBM.SYSRELS (CREATOR VARCHAR(128), TBNAME VARCHAR(128), RELNAME VARCHAR(128), REFTBCREATOR VARCHAR(128),"
					+ " REFTBNAME VARCHAR(128), DELETERULE CHAR(1))");
			// ITEMS_FK leads from ITEMS to ORDERS; its one key column, ORDER_ID, is inserted next.
			s.execute("INSERT INTO SYSIBM.SYSRELS VALUES ('SALES', 'ITEMS', 'ITEMS_FK', 'SALES', 'ORDERS', 'C')");
			s.execute("CREATE TABLE SYSIBM.SYSFOREIGNKEYS (CREATOR VARCHAR(128), TBNAME VARCHAR(128), RELNAME VARCHAR(128), COLNAME VARCHAR(128), COLSEQ INT)");
			s.execute("INSERT INTO SYSIBM.SYSFOREIGNKEYS VALUES ('SALES', 'ITEMS', 'ITEMS_FK', 'ORDER_ID', 1)");
			s.execute("CREATE TABLE SYSIBM.SYSVIEWS (CREATOR VARCHAR(128), NAME VARCHAR(128), SEQNO INT, TEXT VARCHAR(1500), \"CHECK\" CHAR(1))");
			// The view text is split over SEQNO 1 and 2; the first piece ends in a space, so
			// joining them in order gives valid SQL.
			s.execute("INSERT INTO SYSIBM.SYSVIEWS VALUES ('SALES', 'BIG_ORDERS', 1, 'CREATE VIEW SALES.BIG_ORDERS AS ', 'C'),"
					+ " ('SALES', 'BIG_ORDERS', 2, 'SELECT ID FROM SALES.ORDERS WHERE TOTAL > 100', 'C')");
			s.execute("CREATE TABLE SYSIBM.SYSTABAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), GRANTORTYPE CHAR(1),"
					+ " TCREATOR VARCHAR(128), TTNAME VARCHAR(128), SELECTAUTH CHAR(1), INSERTAUTH CHAR(1), UPDATEAUTH CHAR(1), DELETEAUTH CHAR(1),"
					+ " ALTERAUTH CHAR(1), INDEXAUTH CHAR(1), REFERENCESAUTH CHAR(1), TRIGGERAUTH CHAR(1))");
			// SYSIBM's grant to ANN marks SELECT and INSERT with 'G', which the test reads as
			// grantable and system granted. The second row's grantee type 'L' makes CLERKS a role,
			// holding SELECT without the grant option.
			s.execute("INSERT INTO SYSIBM.SYSTABAUTH VALUES ('SYSIBM', 'ANN', ' ', ' ', 'SALES', 'ORDERS', 'G', 'G', ' ', ' ', ' ', ' ', ' ', ' '),"
					+ " ('ANN', 'CLERKS', 'L', ' ', 'SALES', 'ORDERS', 'Y', ' ', ' ', ' ', ' ', ' ', ' ', ' ')");
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES (SCHEMA VARCHAR(128), NAME VARCHAR(128), ROUTINETYPE CHAR(1), SPECIFICNAME VARCHAR(128),"
					+ " LANGUAGE CHAR(8), PARAMETER_STYLE CHAR(1), EXTERNAL_NAME VARCHAR(762), REMARKS VARCHAR(762), FUNCTION_TYPE CHAR(1),"
					+ " PARALLEL CHAR(1), COLLID VARCHAR(128), RESULT_SETS INT, VERSION VARCHAR(64), ACTIVE CHAR(1), WLM_ENVIRONMENT VARCHAR(18),"
					+ " ASUTIME INT, STAYRESIDENT CHAR(1), EXTERNAL_SECURITY CHAR(1), OWNER VARCHAR(128) DEFAULT 'ANN')");
			// PLACE is a procedure ('P') with collection COLL1, version V2, two result sets and a
			// WLM environment. TAX is a function ('F') with PARALLEL 'N' and function type 'S'.
			s.execute("INSERT INTO SYSIBM.SYSROUTINES (SCHEMA, NAME, ROUTINETYPE, SPECIFICNAME, LANGUAGE, PARAMETER_STYLE, EXTERNAL_NAME, REMARKS,"
					+ " FUNCTION_TYPE, PARALLEL, COLLID, RESULT_SETS, VERSION, ACTIVE, WLM_ENVIRONMENT, ASUTIME, STAYRESIDENT, EXTERNAL_SECURITY) VALUES"
					+ " ('SALES', 'PLACE', 'P', 'PLACE1', 'SQL', 'D', '', NULL, ' ', ' ', 'COLL1', 2, 'V2', 'Y', 'WLM1', 100, 'N', 'U'),"
					+ " ('SALES', 'TAX', 'F', 'TAX1', 'C', 'G', 'TAXMOD', NULL, 'S', 'N', NULL, 0, NULL, NULL, NULL, 0, 'N', 'D')");
			s.execute("CREATE TABLE SYSIBM.SYSPARMS (SCHEMA VARCHAR(128), SPECIFICNAME VARCHAR(128), PARMNAME VARCHAR(128), ROWTYPE CHAR(1),"
					+ " TYPENAME VARCHAR(128), LENGTH INT, SCALE INT, ORDINAL INT)");
			// RESULT (ordinal 2, row type O) is inserted before ORDER_ID (ordinal 1), so parameter
			// order and the OUT mode must come from these columns.
			s.execute("INSERT INTO SYSIBM.SYSPARMS VALUES ('SALES', 'PLACE1', 'RESULT', 'O', 'INTEGER', 4, 0, 2),"
					+ " ('SALES', 'PLACE1', 'ORDER_ID', 'P', 'INTEGER', 4, 0, 1)");
			s.execute("CREATE TABLE SYSIBM.SYSPACKAGE (COLLID VARCHAR(128), NAME VARCHAR(128), VERSION VARCHAR(122), CONTOKEN CHAR(8),"
					+ " OWNER VARCHAR(128), CREATOR VARCHAR(128), BINDTIME TIMESTAMP, REMARKS VARCHAR(550), VALID CHAR(1), OPERATIVE CHAR(1))");
			// COLL1.PLACE version V2 matches PLACE's collection, name and version, which is how
			// the test expects its creator and bind time to be found. PKGA and PKGB in SALES
			// differ only in VALID and OPERATIVE.
			s.execute("INSERT INTO SYSIBM.SYSPACKAGE VALUES ('COLL1', 'PLACE', 'V2', 'AB12', 'ANN', 'BOB', TIMESTAMP '2026-03-04 05:06:07', NULL, 'Y', 'Y'),"
					+ " ('SALES', 'PKGA', '', 'AB13', 'ANN', 'BOB', NULL, NULL, 'N', 'Y'), ('SALES', 'PKGB', 'V2', 'AB14', 'ANN', 'BOB', NULL, NULL, 'Y', 'N')");
		}
		// as the data tools' catalog extension gives it to a connection
		database = (ZSeriesCatalogDatabase) new ZSeriesCatalogProvider().getCatalogDatabase(connection);
		// With V9 the loader gives procedures the V9 class and runs the version-9 queries.
		database.setVersion("V9 (New-Function Mode)");
	}

	@AfterEach
	void close() throws Exception {
		// Closing the only connection to a private in-memory H2 database also discards it.
		connection.close();
	}

	@Test
	void packagesOfACollectionKnowWhetherTheyAreValidAndOperative() {
		// The package list is read by position: PKGA is expected first, then PKGB.
		List<?> packages = ((ZSeriesCatalogSchema) database.getSchema("SALES")).getPackages();
		ZSeriesDatabasePackage pkga = (ZSeriesDatabasePackage) packages.get(0), pkgb = (ZSeriesDatabasePackage) packages.get(1);
		// VALID is kept as its letter while OPERATIVE becomes a boolean.
		assertEquals(Arrays.asList("PKGA", "N", true), Arrays.asList(pkga.getName(), pkga.getValid(), pkga.isOperative()));
		assertEquals(Arrays.asList("PKGB", "Y", false), Arrays.asList(pkgb.getName(), pkgb.getValid(), pkgb.isOperative()));
	}

	@Test
	void databaseIsReadFromTheCatalogTablesOnDemand() throws Exception {
		// IDX appears only as the creator of an index, so schemas are gathered from more than
		// table creators; names() sorts, so the list order is not checked.
		assertEquals(List.of("HR", "IDX", "SALES"), names(database.getSchemas()));
		ZSeriesCatalogSchema sales = (ZSeriesCatalogSchema) database.getSchema("SALES");
		assertSame(database, sales.getCatalogDatabase());
		// The archive (R) and materialized query table (M) count as tables of SALES alongside T
		// and V.
		assertEquals(List.of("BIG_ORDERS", "ITEMS", "ORDERS", "ORDERS_ARC", "TOTALS"), names(sales.getTables()));
		assertInstanceOf(ZSeriesCatalogView.class, sales.getTable("BIG_ORDERS"));
		assertInstanceOf(ZSeriesCatalogMaterializedQueryTable.class, sales.getTable("TOTALS"));

		// columns in their order, indexes with their keys, the primary key and a foreign key to it
		ZSeriesCatalogTable orders = (ZSeriesCatalogTable) sales.getTable("ORDERS");
		// ordered() keeps the list's order, so this checks the column sequence.
		assertEquals(List.of("ID", "TOTAL"), ordered(orders.getColumns()));
		assertFalse(((Column) orders.getColumns().get(0)).isNullable());
		assertEquals("Orders", orders.getLabel());
		Index byTotal = (Index) orders.getIndex().stream().filter(i -> ((Index) i).getName().equals("ORDERS_TOTAL")).findFirst().get();
		// The index belongs to ORDERS but its schema is its own creator, IDX, not the table's
		// schema.
		assertSame(database.getSchema("IDX"), byTotal.getSchema());
		IndexMember member = (IndexMember) byTotal.getMembers().get(0);
		assertEquals("TOTAL", member.getColumn().getName());
		assertEquals("DESC", member.getIncrementType().getName());
		PrimaryKey primaryKey = orders.getPrimaryKey();
		assertEquals(List.of("ID"), names(primaryKey.getMembers()));
		ForeignKey foreignKey = (ForeignKey) ((ZSeriesCatalogTable) sales.getTable("ITEMS")).getForeignKeys().get(0);
		assertEquals(List.of("ORDER_ID"), names(foreignKey.getMembers()));
		// The foreign key must point at the very PrimaryKey object of ORDERS, not a copy.
		assertSame(primaryKey, foreignKey.getUniqueConstraint());
		assertEquals("2026-01-02", orders.getStatisticsTime());
		assertEquals("120", orders.getRowCountString());

		// the view's definition, the alias's and synonym's tables
		ViewTable view = (ViewTable) sales.getTable("BIG_ORDERS");
		// The two SYSVIEWS text rows are joined in SEQNO order.
		assertEquals("CREATE VIEW SALES.BIG_ORDERS AS SELECT ID FROM SALES.ORDERS WHERE TOTAL > 100", view.getQueryExpression().getSQL());
		ZSeriesCatalogSchema hr = (ZSeriesCatalogSchema) database.getSchema("HR");
		// The alias resolves to the same table object the schema hands out.
		assertSame(orders, ((ZSeriesCatalogAlias) hr.getTable("ORD")).getAliasedTable());
		assertSame(sales.getTable("ITEMS"), ((ZSeriesCatalogSynonym) hr.getTable("ITEMSYN")).getSynonymedTable());

		// privileges: the system's grant with the grant option, the grant to a role
		List<String> grants = new ArrayList<String>();
		// Each privilege becomes "grantee:action", followed by "+" when grantable and " by system"
		// when the system granted it.
		for (Object o : orders.getPrivileges()) {
			Privilege privilege = (Privilege) o;
			grants.add(privilege.getGrantee().getName() + ":" + privilege.getAction() + (privilege.isGrantable() ? "+" : "")
					+ (((ZSeriesCatalogPrivilege) privilege).isSystemGranted() ? " by system" : ""));
		}
		// The expected order is ANN's SELECT, ANN's INSERT, then CLERKS' SELECT.
		assertEquals(List.of("ANN:SELECT+ by system", "ANN:INSERT+ by system", "CLERKS:SELECT"), grants);
		assertInstanceOf(ZSeriesCatalogRole.class, database.getAuthorizationId("CLERKS"));

		// a V9 procedure with its version, parameters in order and package; a function
		ZSeriesCatalogProcedureV9 place = (ZSeriesCatalogProcedureV9) sales.getRoutines().stream()
				.filter(r -> ((SQLObject) r).getName().equals("PLACE")).findFirst().get();
		// ACTIVE 'Y' and RESULT_SETS 2 come from the V9 columns of SYSROUTINES.
		assertTrue(place.isActive());
		assertEquals("V2", place.getVersion());
		assertEquals(2, place.getMaxResultSets());
		assertEquals(List.of("ORDER_ID", "RESULT"), ordered(place.getParameters()));
		assertEquals(ParameterMode.OUT_LITERAL, ((Parameter) place.getParameters().get(1)).getMode());
		ZSeriesRoutineExtOptions options = (ZSeriesRoutineExtOptions) place.getExtendedOptions().get(0);
		assertEquals("WLM1", options.getWlm());
		// These values come from the matched SYSPACKAGE row, COLL1.PLACE V2, not from SYSROUTINES.
		assertEquals("PLACE", ZSeriesCatalogProcedure.getPackageID(options));
		assertEquals("BOB", ZSeriesCatalogProcedure.getPackageCreator(options));
		// The bind time is the TIMESTAMP's string form, which adds ".0" for fractional seconds.
		assertEquals("2026-03-04 05:06:07.0", ZSeriesCatalogProcedure.getPackageBindTime(options));
		assertEquals("PLACE", place.getDb2Package());
		ZSeriesCatalogUserDefinedFunction tax = (ZSeriesCatalogUserDefinedFunction) sales.getRoutines().stream()
				.filter(r -> ((SQLObject) r).getName().equals("TAX")).findFirst().get();
		// PARALLEL 'N' reads as false.
		assertFalse(tax.isAllowParallel());
		assertEquals("S", tax.getZSeriesFunctionType());
	}

	@Test
	void archivePartnersAreFoundFromEitherSide() {
		ZSeriesCatalogSchema sales = (ZSeriesCatalogSchema) database.getSchema("SALES");
		ZSeriesCatalogTable orders = (ZSeriesCatalogTable) sales.getTable("ORDERS");
		ZSeriesCatalogTable archive = (ZSeriesCatalogTable) sales.getTable("ORDERS_ARC");
		// Each side of the archive pair is found from the other, and the reverse link of each is
		// null; ITEMS, with no archive columns set, has neither.
		assertSame(archive, orders.getArchiveTable());
		assertNull(orders.getArchiveEnabledTable());
		assertSame(orders, archive.getArchiveEnabledTable());
		assertNull(archive.getArchiveTable());
		assertNull(((ZSeriesCatalogTable) sales.getTable("ITEMS")).getArchiveTable());
		// no accelerator tables in this catalog: no accelerator
		assertNull(orders.getAccelerator());
	}

	@Test
	void theStatementOfACatalogQueryThatFailsIsClosed() throws Exception {
		// a catalog before version 11, without the archive columns, and without accelerator tables
		try (Statement s = connection.createStatement()) {
			// Dropping the archive columns makes any query that selects them fail, as on a catalog
			// before version 11.
			s.execute("ALTER TABLE SYSIBM.SYSTABLES DROP COLUMN ARCHIVING_SCHEMA");
			s.execute("ALTER TABLE SYSIBM.SYSTABLES DROP COLUMN ARCHIVING_TABLE");
		}
		// IdentityHashMap never calls the statement proxies' equals or hashCode, which their
		// handler would pass to the wrapped statement or answer with null.
		Map<Object, String> open = new IdentityHashMap<Object, String>();
		// A separate database over the wrapping connection; the shared one from createCatalog is
		// not used here.
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase) new ZSeriesCatalogProvider().getCatalogDatabase(preparingWhenRun(connection, open));
		database.setVersion("V10 (New-Function Mode)");
		ZSeriesCatalogTable orders = (ZSeriesCatalogTable) ((ZSeriesCatalogSchema) database.getSchema("SALES")).getTable("ORDERS");
		assertNull(orders.getAccelerator());
		assertNull(orders.getArchiveTable());
		// The statistics time still loads although the archive and accelerator queries fail.
		assertEquals("2026-01-02", orders.getStatisticsTime());
		// Compared as a list so a failure shows the SQL of any statement left open.
		assertEquals(List.of(), new ArrayList<String>(open.values()));
	}

	@Test
	void refreshReadsTheCatalogAgain() throws Exception {
		ZSeriesCatalogSchema sales = (ZSeriesCatalogSchema) database.getSchema("SALES");
		assertEquals(5, sales.getTables().size());
		try (Statement s = connection.createStatement()) {
			s.execute("INSERT INTO SYSIBM.SYSTABLES (CREATOR, NAME, TYPE, CARDF) VALUES ('SALES', 'NEWONE', 'T', -1)");
		}
		// Tables already loaded stay cached, so the new row is not seen until refresh.
		assertEquals(5, sales.getTables().size());
		sales.refresh();
		assertEquals(6, sales.getTables().size());
		assertInstanceOf(ZSeriesCatalogTable.class, sales.getTable("NEWONE"));
	}

	@Test
	void loadOptionsCanLeaveTablesOutAndTheProfilesOwnerFilterKeepsTheOwnersObjects() throws Exception {
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("LOAD_PROPERTY");
		// The test expects this value in the LOAD_PROPERTY annotation's LOAD_OPTIONS detail to
		// leave tables out of loading.
		annotation.getDetails().put("LOAD_OPTIONS", String.valueOf(0x308));
		database.getEAnnotations().add(annotation);
		assertTrue(database.getSchema("SALES").getTables().isEmpty());
		// without a connection profile nothing is filtered by owner
		assertFalse(database.isFilterByOwner());

		// Removing the annotation restores default loading for the refresh below.
		database.getEAnnotations().clear();
		try (Statement s = connection.createStatement()) {
			// ITEMS, TOTALS and the function TAX move to BOB; all other rows keep the default
			// owner ANN.
			s.execute("UPDATE SYSIBM.SYSTABLES SET OWNER = 'BOB' WHERE NAME IN ('ITEMS', 'TOTALS')");
			s.execute("UPDATE SYSIBM.SYSROUTINES SET OWNER = 'BOB' WHERE NAME = 'TAX'");
		}
		Properties properties = new Properties();
		// The value is a list of quoted owners in which a doubled quote stands for one, so 'O''X'
		// becomes O'X.
		properties.setProperty("com.ibm.datatools.db2.zseries.filterOnOwner", "'BOB','O''X'");
		register(database, properties);
		assertTrue(database.isFilterByOwner());
		assertEquals(List.of("BOB", "O'X"), database.getOwners());
		// Refresh drops the contents loaded so far, so SALES is read again with the owner filter.
		database.refresh();
		ZSeriesCatalogSchema sales = (ZSeriesCatalogSchema) database.getSchema("SALES");
		assertEquals(List.of("ITEMS", "TOTALS"), names(sales.getTables()));
		assertEquals(List.of("TAX"), names(sales.getRoutines()));
	}

	/**
	 * The connection as the DB2 driver gives it, which prepares a statement when it first runs: a
	 * query of a table or column that the catalog lacks fails at executeQuery. The statements made
	 * and not yet closed are kept in open, with their SQL.
	 */
	private static Connection preparingWhenRun(Connection connection, Map<Object, String> open) {
		// Every method but prepareStatement is passed straight to the real connection.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			if (!method.getName().equals("prepareStatement"))
				return invoke(method, connection, args);
			PreparedStatement prepared;
			SQLException error = null;
			// H2 checks tables and columns when it prepares, so a missing column fails here; the
			// error is held until execute.
			try {
				prepared = (PreparedStatement) invoke(method, connection, args);
			} catch (SQLException e) {
				prepared = null;
				error = e;
			}
			// Effectively final copies for use in the statement's handler.
			PreparedStatement target = prepared;
			SQLException failure = error;
			Object statement = Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
					(p, m, a) -> {
						// Closing removes the statement from open before the call is forwarded,
						// including statements whose prepare failed.
						if (m.getName().equals("close"))
							open.remove(p);
						if (target != null)
							return invoke(m, target, a);
						// A failed statement rethrows the prepare error from any execute method,
						// as the DB2 driver would; other calls return null.
						if (m.getName().startsWith("execute"))
							throw failure;
						return null;
					});
			// args[0] is the SQL text passed to prepareStatement.
			open.put(statement, (String) args[0]);
			return statement;
		});
	}

	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			// Unwraps the reflective wrapper so the caller sees the real exception, such as an
			// SQLException, rather than an InvocationTargetException.
			throw e.getCause();
		}
	}

	/**
	 * Registers the database's connection as the workbench does when a profile connects: one
	 * without filters, whose profile has these properties.
	 */
	private static void register(Database database, Properties properties) throws Exception {
		// The profile answers only getBaseProperties; every other method returns null.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> method.getName().equals("getBaseProperties") ? properties : null);
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> method.getName().equals("getConnectionProfile") ? profile : null);
		// registerConnectionForDatabase is not public, so it is reached through reflection.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	private static List<String> names(List<?> objects) {
		// Sorted copy of the names, for checks that must not depend on load order.
		List<String> names = ordered(objects);
		names.sort(null);
		return names;
	}

	/**
	 * Names in list order; assumes every element is an SQLObject.
	 */
	private static List<String> ordered(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object o : objects)
			names.add(((SQLObject) o).getName());
		return names;
	}
}
