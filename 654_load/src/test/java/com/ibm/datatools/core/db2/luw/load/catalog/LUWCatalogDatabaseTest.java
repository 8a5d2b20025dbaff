/*
 * Builds an in-memory H2 database once per run, with SYSCAT and SYSIBMADM tables shaped like DB2's
 * catalog and holding a small shop sample, and checks what LUWCatalogDatabase and the objects it
 * loads read back from it. Every test except the cluster test gets a fresh LUWCatalogDatabase from
 * database() over the one shared connection, so each test starts with empty lazily loaded lists
 * while all of them read the same rows. The overwrite test changes a static flag and sets it back
 * to true in a finally block, so the tests that follow see the usual value.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWDatabaseTables;
import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

/**
 * The LUW catalog read from SYSCAT views made, as DB2 shapes them, in an in-memory H2 database.
 */
class LUWCatalogDatabaseTest {

	/**
	 * Run in array order by makeCatalog, so each table is created before any INSERT into it. A
	 * quote inside a value is doubled in SQL ('O''NEIL'), and "REFERENCES" and "DEFAULT" are
	 * quoted because they are reserved words. The rows cover the cases the tests check. ORDERS is
	 * the only table given statistics and table spaces. STAFF has a foreign key to its own primary
	 * key. NET2 (ORIGIN 'S') and ORDERDTD (type 'D') are never listed. Members are inserted with
	 * ID 1 before ID 0.
	 */
	private static final String[] CATALOG = {
			"CREATE SCHEMA SYSCAT",
			"CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254), PARENTS SMALLINT, CHILDREN SMALLINT, BASE_TABSCHEMA VARCHAR(128), BASE_TABNAME VARCHAR(128),"
					+ " CARD BIGINT, STATS_TIME TIMESTAMP, TBSPACE VARCHAR(128), INDEX_TBSPACE VARCHAR(128), LONG_TBSPACE VARCHAR(128))",
			"CREATE TABLE SYSCAT.COLUMNS (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), COLNAME VARCHAR(128), COLNO SMALLINT, TYPESCHEMA VARCHAR(128), TYPENAME VARCHAR(18), LENGTH INT, SCALE SMALLINT, \"DEFAULT\" VARCHAR(254), NULLS CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABCONST (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.KEYCOLUSE (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), COLNAME VARCHAR(128), COLSEQ SMALLINT)",
			"CREATE TABLE SYSCAT.\"REFERENCES\" (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), REFKEYNAME VARCHAR(128), REFTABSCHEMA VARCHAR(128), REFTABNAME VARCHAR(128), DELETERULE CHAR(1), UPDATERULE CHAR(1))",
			"CREATE TABLE SYSCAT.CHECKS (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), TEXT CLOB)",
			"CREATE TABLE SYSCAT.INDEXES (INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), UNIQUERULE CHAR(1), COLNAMES VARCHAR(640), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONTROLAUTH CHAR(1), ALTERAUTH CHAR(1), DELETEAUTH CHAR(1), INDEXAUTH CHAR(1), INSERTAUTH CHAR(1), REFAUTH CHAR(1), SELECTAUTH CHAR(1), UPDATEAUTH CHAR(1))",
			"CREATE TABLE SYSCAT.DBAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), DBADMAUTH CHAR(1), CREATETABAUTH CHAR(1), BINDADDAUTH CHAR(1), CONNECTAUTH CHAR(1), NOFENCEAUTH CHAR(1), IMPLSCHEMAAUTH CHAR(1), LOADAUTH CHAR(1))",
			"CREATE TABLE SYSCAT.ROUTINES (ROUTINESCHEMA VARCHAR(128), ROUTINENAME VARCHAR(128), ROUTINETYPE CHAR(1), FUNCTIONTYPE CHAR(1), SPECIFICNAME VARCHAR(128), ORIGIN CHAR(1), LANGUAGE CHAR(8), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.ROUTINEPARMS (ROUTINESCHEMA VARCHAR(128), SPECIFICNAME VARCHAR(128), PARMNAME VARCHAR(128), ORDINAL SMALLINT, ROWTYPE CHAR(1), TYPESCHEMA VARCHAR(128), TYPENAME VARCHAR(18), LENGTH INT, SCALE SMALLINT, REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TRIGGERS (TRIGSCHEMA VARCHAR(128), TRIGNAME VARCHAR(128), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TRIGTIME CHAR(1), TRIGEVENT CHAR(1), GRANULARITY CHAR(1), TEXT CLOB, REMARKS VARCHAR(254))",
			"INSERT INTO SYSCAT.ROUTINES VALUES ('SALES', 'CLOSE_ORDER', 'P', NULL, 'SQL0001', 'Q', 'SQL', NULL), ('SALES', 'NET', 'F', 'S', 'SQL0002', 'Q', 'SQL', NULL),"
					+ " ('SALES', 'REMOTE_PROC', 'P', NULL, 'SQL0003', 'F', NULL, NULL), ('SALES', 'NET2', 'F', 'S', 'SQL0004', 'S', NULL, NULL)",
			"INSERT INTO SYSCAT.ROUTINEPARMS VALUES ('SALES', 'SQL0001', 'ORDERNO', 1, 'P', 'SYSIBM', 'INTEGER', 4, 0, NULL), ('SALES', 'SQL0001', 'STATUS', 2, 'O', 'SYSIBM', 'VARCHAR', 10, 0, NULL),"
					+ " ('SALES', 'SQL0002', NULL, 0, 'C', 'SYSIBM', 'DECIMAL', 9, 2, NULL), ('SALES', 'SQL0002', 'GROSS', 1, 'P', 'SYSIBM', 'DECIMAL', 9, 2, NULL)",
			"INSERT INTO SYSCAT.TRIGGERS VALUES ('SALES', 'ORD_AUDIT', 'SALES', 'ORDERS', 'A', 'I', 'R', 'CREATE TRIGGER ORD_AUDIT AFTER INSERT ON ORDERS FOR EACH ROW ...', NULL)",
			"CREATE TABLE SYSCAT.PACKAGES (PKGSCHEMA VARCHAR(128), PKGNAME VARCHAR(128), PKGVERSION VARCHAR(64), UNIQUE_ID CHAR(8), VALID CHAR(1), OPERATIVE CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.ROUTINEDEP (ROUTINESCHEMA VARCHAR(128), SPECIFICNAME VARCHAR(128), BTYPE CHAR(1), BSCHEMA VARCHAR(128), BNAME VARCHAR(128))",
			"CREATE TABLE SYSCAT.TRIGDEP (TRIGSCHEMA VARCHAR(128), TRIGNAME VARCHAR(128), BTYPE CHAR(1), BSCHEMA VARCHAR(128), BNAME VARCHAR(128))",
			"INSERT INTO SYSCAT.PACKAGES VALUES ('SALES', 'P1', '', 'AAAABBBB', 'Y', 'Y', NULL), ('SALES', 'P2', '', 'CCCCDDDD', 'Y', 'N', NULL)",
			"INSERT INTO SYSCAT.ROUTINEDEP VALUES ('SALES', 'SQL0001', 'K', 'SALES', 'P1'), ('SALES', 'SQL0001', 'T', 'SALES', 'ORDERS')",
			"INSERT INTO SYSCAT.TRIGDEP VALUES ('SALES', 'ORD_AUDIT', 'K', 'SALES', 'P2')",
			"CREATE TABLE SYSCAT.PACKAGEAUTH (GRANTOR VARCHAR(128), GRANTORTYPE CHAR(1), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), PKGSCHEMA VARCHAR(128), PKGNAME VARCHAR(128), CONTROLAUTH CHAR(1), BINDAUTH CHAR(1), EXECUTEAUTH CHAR(1))",
			"INSERT INTO SYSCAT.PACKAGEAUTH VALUES ('ANN', 'U', 'CLERKS', 'G', 'SALES', 'P2', 'N', 'N', 'Y'), ('SYSIBM', 'S', 'ANN', 'U', 'SALES', 'P1', 'N', 'G', 'N'), ('ANN', 'U', 'AUDIT', 'R', 'SALES', 'P1', 'N', 'N', 'Y')",
			"CREATE TABLE SYSCAT.ROLES (ROLENAME VARCHAR(128))",
			"INSERT INTO SYSCAT.ROLES VALUES ('AUDIT')",
			"CREATE TABLE SYSCAT.TABDEP (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), DTYPE CHAR(1), BSCHEMA VARCHAR(128), BNAME VARCHAR(128))",
			"INSERT INTO SYSCAT.TABDEP VALUES ('SALES', 'BIG_ORDERS', 'V', 'SALES', 'ORDERS')",
			"CREATE TABLE SYSCAT.XSROBJECTS (OBJECTID BIGINT, OBJECTSCHEMA VARCHAR(128), OBJECTNAME VARCHAR(128), OBJECTTYPE CHAR(1), STATUS CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.XSROBJECTCOMPONENTS (OBJECTID BIGINT, OBJECTSCHEMA VARCHAR(128), OBJECTNAME VARCHAR(128), COMPONENTID BIGINT, TARGETNAMESPACE VARCHAR(1001), SCHEMALOCATION VARCHAR(1001), COMPONENT BLOB)",
			"CREATE TABLE SYSCAT.XSROBJECTHIERARCHIES (OBJECTID BIGINT, COMPONENTID BIGINT, HTYPE CHAR(1), TARGETNAMESPACE VARCHAR(1001), SCHEMALOCATION VARCHAR(1001))",
			"INSERT INTO SYSCAT.XSROBJECTS VALUES (1, 'SALES', 'ORDERXSD', 'S', 'C', NULL), (2, 'SALES', 'ORDERDTD', 'D', 'C', NULL)",
			"INSERT INTO SYSCAT.XSROBJECTCOMPONENTS VALUES (1, 'SALES', 'ORDERXSD', 10, 'http://shop/order', 'order.xsd', X'3C7873643A736368656D612F3E'),"
					+ " (1, 'SALES', 'ORDERXSD', 11, 'http://shop/order', 'item.xsd', NULL)",
			"INSERT INTO SYSCAT.XSROBJECTHIERARCHIES VALUES (1, 10, 'P', 'http://shop/order', 'order.xsd'), (1, 11, 'D', 'http://shop/order', 'item.xsd')",
			"CREATE SCHEMA SYSIBMADM",
			"CREATE TABLE SYSIBMADM.DB2_MEMBER (ID SMALLINT, HOME_HOST VARCHAR(255), CURRENT_HOST VARCHAR(255), STATE VARCHAR(32))",
			"INSERT INTO SYSIBMADM.DB2_MEMBER VALUES (1, 'hostb', 'hostb', 'STARTED'), (0, 'hosta', 'hostb', 'WAITING_FOR_FAILBACK')",
			"INSERT INTO SYSCAT.SCHEMATA VALUES ('SALES', 'the shop'), ('HR', NULL), ('O''NEIL', NULL)",
			"INSERT INTO SYSCAT.TABLES (TABSCHEMA, TABNAME, TYPE, REMARKS, PARENTS, CHILDREN) VALUES ('SALES', 'CUSTOMER', 'T', NULL, 0, 1), ('SALES', 'ORDERS', 'T', 'orders', 1, 0),"
					+ " ('SALES', 'BIG_ORDERS', 'V', NULL, 0, 0), ('HR', 'STAFF', 'T', NULL, 1, 1), ('O''NEIL', 'NOTES', 'T', NULL, 0, 0)",
			"UPDATE SYSCAT.TABLES SET CARD = 1200, STATS_TIME = TIMESTAMP '2024-05-01 10:30:00', TBSPACE = 'USERSPACE1', INDEX_TBSPACE = 'IXSPACE' WHERE TABNAME = 'ORDERS'",
			"INSERT INTO SYSCAT.COLUMNS VALUES ('SALES', 'CUSTOMER', 'ID', 0, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'N', NULL),"
					+ " ('SALES', 'CUSTOMER', 'NAME', 1, 'SYSIBM', 'VARCHAR', 40, 0, NULL, 'Y', NULL),"
					+ " ('SALES', 'ORDERS', 'TOTAL', 2, 'SYSIBM', 'DECIMAL', 9, 2, '0', 'N', NULL),"
					+ " ('SALES', 'ORDERS', 'ORDERNO', 0, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'N', NULL),"
					+ " ('SALES', 'ORDERS', 'CUSTID', 1, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'Y', NULL),"
					+ " ('SALES', 'BIG_ORDERS', 'ORDERNO', 0, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'N', NULL),"
					+ " ('HR', 'STAFF', 'ID', 0, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'N', NULL),"
					+ " ('HR', 'STAFF', 'MANAGER', 1, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'Y', NULL)",
			"INSERT INTO SYSCAT.TABCONST VALUES ('SALES', 'CUSTOMER', 'CUST_PK', 'P', NULL), ('SALES', 'CUSTOMER', 'CUST_NAME', 'U', NULL),"
					+ " ('SALES', 'ORDERS', 'ORD_PK', 'P', NULL), ('SALES', 'ORDERS', 'ORD_CUST', 'F', NULL), ('SALES', 'ORDERS', 'ORD_TOTAL', 'K', NULL),"
					+ " ('HR', 'STAFF', 'STAFF_PK', 'P', NULL), ('HR', 'STAFF', 'STAFF_MGR', 'F', NULL)",
			"INSERT INTO SYSCAT.KEYCOLUSE VALUES ('SALES', 'CUSTOMER', 'CUST_PK', 'ID', 1), ('SALES', 'CUSTOMER', 'CUST_NAME', 'NAME', 1),"
					+ " ('SALES', 'ORDERS', 'ORD_PK', 'ORDERNO', 1), ('SALES', 'ORDERS', 'ORD_CUST', 'CUSTID', 1),"
					+ " ('HR', 'STAFF', 'STAFF_PK', 'ID', 1), ('HR', 'STAFF', 'STAFF_MGR', 'MANAGER', 1)",
			"INSERT INTO SYSCAT.\"REFERENCES\" VALUES ('SALES', 'ORDERS', 'ORD_CUST', 'CUST_PK', 'SALES', 'CUSTOMER', 'C', 'A'),"
					+ " ('HR', 'STAFF', 'STAFF_MGR', 'STAFF_PK', 'HR', 'STAFF', 'N', 'R')",
			"INSERT INTO SYSCAT.CHECKS VALUES ('SALES', 'ORDERS', 'ORD_TOTAL', 'TOTAL >= 0')",
			"INSERT INTO SYSCAT.INDEXES VALUES ('SALES', 'ORD_IX', 'SALES', 'ORDERS', 'D', '+CUSTID-TOTAL', NULL)",
			"INSERT INTO SYSCAT.TABAUTH VALUES ('SYSIBM', 'ANN', 'U', 'SALES', 'ORDERS', 'N', 'N', 'N', 'N', 'Y', 'N', 'G', 'N')",
			"INSERT INTO SYSCAT.DBAUTH VALUES ('SYSIBM', 'ANN', 'U', 'Y', 'N', 'N', 'Y', 'N', 'N', 'N'), ('ANN', 'CLERKS', 'G', 'N', 'N', 'N', 'Y', 'N', 'N', 'N')"};

	/**
	 * Shared by all tests and by every LUWCatalogDatabase that database() builds, so each catalog
	 * object reads the same rows.
	 */
	private static Connection connection;

	@BeforeAll
	static void makeCatalog() throws Exception {
		// Runs before the connection opens and before any test builds a catalog object.
		DefinitionRegistryStandIn.install();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the whole JVM rather than only
		// while a connection is open. NON_KEYWORDS lets DEFAULT, TYPE and VALUE be used as plain
		// column names, such as TYPE in SYSCAT.TABLES.
		connection = DriverManager.getConnection("jdbc:h2:mem:luwcatalog;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,TYPE,VALUE", "db2inst1", "");
		// If any statement fails, the exception leaves @BeforeAll and every test in the class
		// fails.
		try (Statement s = connection.createStatement()) {
			for (String sql : CATALOG)
				s.execute(sql);
		}
	}

	/**
	 * Each call returns a new object, so nothing loaded in one test carries over to another. The
	 * version V9.7 is the one tablesBefore105AreRowOrganized relies on.
	 */
	private static LUWCatalogDatabase database() {
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
		return database;
	}

	/**
	 * Casts each element to SQLObject and keeps the list order, so the assertions that use it
	 * check order as well as content.
	 */
	private static List<String> names(EList<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object object : objects)
			names.add(((SQLObject) object).getName());
		return names;
	}

	@Test
	void tableStatisticsAndTableSpacesComeFromTheCatalog() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		LUWCatalogTable orders = (LUWCatalogTable) sales.getTable("SALES", "ORDERS");
		// CARD 1200 is returned in its string form. CUSTOMER below has a NULL CARD, and its row
		// count comes back as an empty string rather than null.
		assertEquals("1200", orders.getRowCountString());
		assertTrue(orders.getStatisticsTime().startsWith("2024-05-01 10:30:00"));
		assertEquals("USERSPACE1", orders.getRegularTableSpaceName());
		assertEquals("IXSPACE", orders.getIndexTableSpaceName());
		// The UPDATE sets no LONG_TBSPACE, so the column stays NULL and is read as an empty
		// string.
		assertEquals("", orders.getLOBTableSpaceName());
		// statistics never gathered: nothing to show
		assertEquals("", ((LUWCatalogTable) sales.getTable("SALES", "CUSTOMER")).getRowCountString());
	}

	/** Tables of a version before 10.5 (no TABLEORG) are row-organized, not of the database's default organization. */
	@Test
	void tablesBefore105AreRowOrganized() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		// The sample SYSCAT.TABLES has no organization column, so the row literal comes from the
		// database's V9.7 version alone.
		assertEquals(DB2TableOrganization.ROW_LITERAL, ((LUWCatalogTable) sales.getTable("SALES", "ORDERS")).getOrganizeBy());
	}

	@Test
	void loadsSchemasTablesColumnsKeysIndexesAndPrivilegesFromTheCatalog() {
		LUWCatalogDatabase database = database();
		// Rows were inserted as SALES, HR, O'NEIL, but the schemas come back sorted by name.
		assertEquals(List.of("HR", "O'NEIL", "SALES"), names(database.getSchemas()));
		LUWCatalogSchema sales = (LUWCatalogSchema) database.getSchema("SALES");
		assertEquals("the shop", sales.getDescription());
		// BIG_ORDERS has TYPE 'V' and is loaded as a LUWCatalogView. The list is sorted by name as
		// well.
		assertEquals(List.of("BIG_ORDERS", "CUSTOMER", "ORDERS"), names(sales.getTables()));
		assertInstanceOf(LUWCatalogView.class, sales.getTable("SALES", "BIG_ORDERS"));

		LUWCatalogTable orders = (LUWCatalogTable) sales.getTable("SALES", "ORDERS");
		// Columns are ordered by COLNO (0, 1, 2), not by insert order, which put TOTAL first. That
		// is why get(2) below is TOTAL.
		assertEquals(List.of("ORDERNO", "CUSTID", "TOTAL"), names(orders.getColumns()));
		Column total = (Column) orders.getColumns().get(2);
		// NULLS 'N' makes the column not nullable, and the DEFAULT column value '0' becomes the
		// default value.
		assertTrue(!total.isNullable());
		assertEquals("0", total.getDefaultValue());
		// The DECIMAL row has LENGTH 9 and SCALE 2, which become precision 9 and scale 2. For
		// CUSTOMER.NAME, VARCHAR with LENGTH 40 gives length 40.
		ExactNumericDataType decimal = (ExactNumericDataType) total.getContainedType();
		assertEquals(9, decimal.getPrecision());
		assertEquals(2, decimal.getScale());
		LUWCatalogTable customer = (LUWCatalogTable) sales.getTable("SALES", "CUSTOMER");
		assertEquals(40, ((CharacterStringDataType) ((Column) customer.getColumns().get(1)).getContainedType()).getLength());

		// Constraints are sorted by name. Their TABCONST types F, P and K become a foreign key, a
		// primary key and a check constraint, so get(0) is the foreign key.
		assertEquals(List.of("ORD_CUST", "ORD_PK", "ORD_TOTAL"), names(orders.getConstraints()));
		ForeignKey fk = (ForeignKey) orders.getConstraints().get(0);
		assertEquals(List.of("CUSTID"), names(fk.getMembers()));
		PrimaryKey customerKey = customer.getPrimaryKey();
		// REFKEYNAME CUST_PK on SALES.CUSTOMER resolves to the very objects already loaded for
		// CUSTOMER, not to new ones, hence assertSame.
		assertSame(customerKey, fk.getUniqueConstraint());
		assertSame(customer, fk.getReferencedTable());
		// DELETERULE 'C' maps to CASCADE and UPDATERULE 'A' maps to NO ACTION.
		assertEquals(ReferentialActionType.CASCADE_LITERAL, fk.getOnDelete());
		assertEquals(ReferentialActionType.NO_ACTION_LITERAL, fk.getOnUpdate());
		assertEquals("TOTAL >= 0", ((CheckConstraint) orders.getConstraints().get(2)).getSearchCondition().getSQL());
		// The foreign key loaded on ORDERS also shows up on the referenced side, CUSTOMER.
		assertEquals(List.of("ORD_CUST"), names(customer.getReferencingForeignKeys()));

		// COLNAMES '+CUSTID-TOTAL' is split into one member per column, where '+' means ascending
		// and '-' descending. The second member is TOTAL, descending, and it is the same Column
		// object as the table's own TOTAL.
		Index index = (Index) orders.getIndex().get(0);
		// The index's schema comes from INDSCHEMA and is the same SALES object.
		assertSame(sales, index.getSchema());
		IndexMember second = (IndexMember) index.getMembers().get(1);
		assertSame(total, second.getColumn());
		assertEquals(IncrementType.DESC_LITERAL, second.getIncrementType());

		// The single TABAUTH row has INSERTAUTH 'Y', giving a plain INSERT, and SELECTAUTH 'G',
		// giving a grantable SELECT (marked "+"). The 'N' columns give nothing.
		List<String> grants = new ArrayList<String>();
		for (Object p : orders.getPrivileges())
			grants.add(((Privilege) p).getGrantee().getName() + ":" + ((Privilege) p).getAction() + (((Privilege) p).isGrantable() ? "+" : ""));
		assertEquals(List.of("ANN:INSERT", "ANN:SELECT+"), grants);
		// Each DBAUTH row gives one privilege per 'Y' column, in row order and then column order.
		// That yields DBADM and CONNECT for the first row and CONNECT for the second. GRANTEETYPE
		// U or G decides whether the grantee's eClass is User or Group.
		List<String> dbGrants = new ArrayList<String>();
		for (Object p : database.getPrivileges())
			dbGrants.add(((Privilege) p).getGrantee().eClass().getName() + " " + ((Privilege) p).getGrantee().getName() + ":" + ((Privilege) p).getAction());
		assertEquals(List.of("User ANN:DBADM", "User ANN:CONNECT", "Group CLERKS:CONNECT"), dbGrants);
	}

	@Test
	void aPackageIsOperativeAsSyscatPackagesSays() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		// Packages come in P1, P2 order. OPERATIVE is 'Y' for P1 and 'N' for P2.
		assertTrue(((LUWCatalogDatabasePackage) sales.getPackages().get(0)).isOperative());
		assertFalse(((LUWCatalogDatabasePackage) sales.getPackages().get(1)).isOperative());
	}

	@Test
	void loadsASchemasRoutinesTriggersPackagesAndXmlSchemas() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		// NET2, whose ORIGIN is 'S', is missing from the list. REMOTE_PROC, whose ORIGIN is 'F',
		// is loaded as a federated procedure (see below).
		assertEquals(List.of("CLOSE_ORDER", "NET", "REMOTE_PROC"), names(sales.getRoutines()));
		LUWCatalogProcedure close = (LUWCatalogProcedure) sales.getRoutines().get(0);
		// Parameters follow ORDINAL, and the ROWTYPE 'O' of STATUS makes it an OUT parameter.
		assertEquals(List.of("ORDERNO", "STATUS"), names(close.getParameters()));
		assertEquals(ParameterMode.OUT_LITERAL, ((Parameter) close.getParameters().get(1)).getMode());
		LUWCatalogUserDefinedFunction net = (LUWCatalogUserDefinedFunction) sales.getRoutines().get(1);
		// FUNCTIONTYPE 'S' gives the scalar function type.
		assertEquals(LUWCatalogUserDefinedFunction.SCALAR_FUNCTION, net.getLUWFunctionType());
		// NET's ROWTYPE 'C' row with ORDINAL 0 is not a parameter, so GROSS is the only one
		// listed.
		assertEquals(List.of("GROSS"), names(net.getParameters()));
		assertInstanceOf(LUWCatalogFederatedProcedure.class, sales.getRoutines().get(2));

		Table orders = sales.getTable("SALES", "ORDERS");
		// TRIGTIME 'A', TRIGEVENT 'I' and GRANULARITY 'R' map to after, insert and row. TRIGSCHEMA
		// resolves to the same SALES object.
		Trigger audit = (Trigger) orders.getTriggers().get(0);
		assertEquals("ORD_AUDIT", audit.getName());
		assertSame(sales, audit.getSchema());
		assertEquals(ActionTimeType.AFTER_LITERAL, audit.getActionTime());
		assertTrue(audit.isInsertType() && !audit.isDeleteType());
		assertEquals(ActionGranularityType.ROW_LITERAL, audit.getActionGranularity());

		LUWCatalogDatabasePackage p1 = (LUWCatalogDatabasePackage) sales.getPackages().get(0);
		// The ROUTINEDEP row with BTYPE 'K' ties specific name SQL0001, which is CLOSE_ORDER, to
		// package P1. Likewise the TRIGDEP row ties ORD_AUDIT to P2. The 'T' row on ORDERS adds
		// nothing to P1.
		assertEquals(List.of(close), List.of(p1.getImpacted()));
		assertEquals(List.of(audit), List.of(((LUWCatalogDatabasePackage) sales.getPackages().get(1)).getImpacted()));

		// Only the XSR object of type 'S' is listed, so ORDERDTD (type 'D') is left out.
		assertEquals(List.of("ORDERXSD"), names(sales.getXsrObjects()));
		DB2XMLSchema xsd = (DB2XMLSchema) sales.getXsrObjects().get(0);
		// The documents are named by the SCHEMALOCATION of the components and follow component
		// order, 10 then 11.
		assertEquals(List.of("order.xsd", "item.xsd"), names(xsd.getXmlSchemaDocs()));
		LUWCatalogXmlSchemaDocument primary = (LUWCatalogXmlSchemaDocument) xsd.getXmlSchemaDocs().get(0);
		// HTYPE 'P' in XSROBJECTHIERARCHIES makes component 10 the primary document, and HTYPE 'D'
		// makes component 11 a non-primary one.
		assertTrue(primary.isPrimary() && !((DB2XMLSchemaDocument) xsd.getXmlSchemaDocs().get(1)).isPrimary());
		// The data comes from the COMPONENT column of component 10. Component 11 holds NULL there.
		assertEquals("<xsd:schema/>", primary.getData());
	}

	@Test
	void aViewDependsOnTheTablesItReads() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		// The single TABDEP row (DTYPE 'V', BIG_ORDERS on ORDERS) gives one dependency. Its target
		// end is the same ORDERS object the schema returns.
		EList<?> dependencies = sales.getTable("SALES", "BIG_ORDERS").getDependencies();
		assertEquals(1, dependencies.size());
		assertSame(sales.getTable("SALES", "ORDERS"), ((Dependency) dependencies.get(0)).getTargetEnd());
	}

	@Test
	void aTableThatRefersToItselfGetsItsOwnKeyWithoutLoadingItAgain() {
		LUWCatalogTable staff = (LUWCatalogTable) ((LUWCatalogSchema) database().getSchema("HR")).getTable("HR", "STAFF");
		// STAFF_MGR refers to STAFF_PK of HR.STAFF itself. The lookup goes by schema, table and
		// constraint name.
		ForeignKey manager = (ForeignKey) LUWCatalogView.getTableConstraint(staff, "HR", "STAFF", "STAFF_MGR");
		assertSame(staff.getPrimaryKey(), manager.getUniqueConstraint());
		assertSame(staff, manager.getReferencedTable());
		// DELETERULE 'N' maps to SET NULL.
		assertEquals(ReferentialActionType.SET_NULL_LITERAL, manager.getOnDelete());
		// STAFF_PK plus STAFF_MGR make two constraints. A second load of STAFF would have added
		// more.
		assertEquals(2, staff.getConstraints().size());
	}

	@Test
	void aReloadKeepsTheObjectsOfTheSameNameOnlyWhenTheLoaderOverwrites() {
		LUWCatalogDatabase database = database();
		LUWCatalogSchema sales = (LUWCatalogSchema) database.getSchema("SALES");
		Table orders = sales.getTable("SALES", "ORDERS");
		// With IS_OVERWRITE at its usual true, refreshing the database and then the schema keeps
		// the schema and table objects of the same name.
		database.refresh();
		sales.refresh();
		assertSame(sales, database.getSchema("SALES"));
		assertSame(orders, sales.getTable("SALES", "ORDERS"));
		try {
			// A static flag shared by every test in the JVM. The finally block sets it back to
			// true, so a failed assertion cannot leave later tests reading with false.
			LUWOverwriteStatus.IS_OVERWRITE = false;
			sales.refresh();
			// With the flag false, the refresh builds a new ORDERS object in place of the old one.
			assertNotSame(orders, sales.getTable("SALES", "ORDERS"));
		} finally {
			LUWOverwriteStatus.IS_OVERWRITE = true;
		}
	}

	@Test
	void aRefreshedTableLeavesNoStaleIndexOrTriggerInItsSchema() {
		LUWCatalogSchema sales = (LUWCatalogSchema) database().getSchema("SALES");
		LUWCatalogTable orders = (LUWCatalogTable) sales.getTable("SALES", "ORDERS");
		assertEquals(List.of("ORD_IX"), names(orders.getIndex()));
		assertEquals(List.of("ORD_AUDIT"), names(orders.getTriggers()));
		// After the table's refresh, the schema's index and trigger lists still hold one entry
		// each, so the refreshed objects replaced the old ones there rather than being added next
		// to them.
		orders.refresh();
		assertEquals(List.of("ORD_IX"), names(orders.getIndex()));
		assertEquals(List.of("ORD_IX"), names(sales.getIndices()));
		assertEquals(List.of("ORD_AUDIT"), names(orders.getTriggers()));
		assertEquals(List.of("ORD_AUDIT"), names(sales.getTriggers()));
	}

	@Test
	void aPureScaleClustersMembersAreThoseOfTheInstanceInTheOrderOfTheirIds() throws Exception {
		LUWCatalogCluster cluster = new LUWCatalogCluster();
		// Reads SYSIBMADM.DB2_MEMBER through the shared connection, without any
		// LUWCatalogDatabase.
		cluster.loadMembers(connection);
		DB2Member first = (DB2Member) cluster.getMembers().get(0);
		assertEquals(2, cluster.getMembers().size());
		// Rows were inserted with ID 1 first, yet member 0 comes first, so the members are ordered
		// by ID. Its home host and current host differ.
		assertEquals(0, first.getId());
		assertEquals("hosta", first.getHomeHost());
		assertEquals("hostb", first.getCurrentHost());
		assertEquals("WAITING_FOR_FAILBACK", first.getState());
	}

	/** The privileges a user or group received on packages are read from SYSCAT.PACKAGEAUTH, as the package utilities read them. */
	@Test
	void usersAndGroupsReadThePrivilegesTheyReceivedOnPackages() {
		LUWCatalogDatabase database = database();
		// CLERKS has one PACKAGEAUTH row, of grantee type G, with EXECUTEAUTH 'Y' on P2. That
		// gives a single EXECUTE whose object is the same second package the schema lists.
		EList<?> clerks = ((ICatalogAuthorizationIdentifier) LUWCatalogDatabase.getAuthorizationId(database, "CLERKS", "G")).getCatalogReceivedPrivileges();
		assertEquals(1, clerks.size());
		assertEquals("EXECUTE", ((Privilege) clerks.get(0)).getAction());
		assertSame(((LUWCatalogSchema) database.getSchema("SALES")).getPackages().get(1), ((Privilege) clerks.get(0)).getObject());
		EList<?> ann = ((ICatalogAuthorizationIdentifier) LUWCatalogDatabase.getAuthorizationId(database, "ANN", "U")).getCatalogReceivedPrivileges();
		// The user's row holds BINDAUTH 'G' on P1, which gives BIND on P1.
		assertEquals("BIND P1", ((Privilege) ann.get(0)).getAction() + " " + ((Privilege) ann.get(0)).getObject().getName());
	}

	@Test
	void rolesReadThePrivilegesTheyReceivedOnPackages() {
		// AUDIT is listed through SYSCAT.ROLES. get() throws if no role of that name is loaded.
		Object role = database().getAuthorizationIds().stream().filter(id -> id instanceof Role && ((Role) id).getName().equals("AUDIT")).findFirst().get();
		EList<?> audit = ((ICatalogAuthorizationIdentifier) role).getCatalogReceivedPrivileges();
		// The PACKAGEAUTH row with GRANTEETYPE 'R' gives the role EXECUTE on P1.
		assertEquals("EXECUTE P1", ((Privilege) audit.get(0)).getAction() + " " + ((Privilege) audit.get(0)).getObject().getName());
	}

	@Test
	void theOnDemandQueryOfASchemaWhoseNameHoldsAQuoteReadsItsRows() throws Exception {
		LUWDatabaseTables query = new LUWDatabaseTables(QueryType.TABLE__MAIN_QUERY);
		Database database = database();
		// The filter is the schema whose name holds a quote, taken from the loaded database.
		query.setFilterValues(((LUWCatalogDatabase) database).getSchema("O'NEIL"));
		query.setUseOnDemandQuery(true);
		List<String> tables = new ArrayList<String>();
		// Runs the generated SQL directly on H2. The test passes only if the quote in the schema
		// name stays inside its literal, so that exactly one row is read.
		try (Statement s = connection.createStatement(); ResultSet r = s.executeQuery(query.generateQuery(database))) {
			while (r.next())
				tables.add(r.getString("TABSCHEMA") + "." + r.getString("TABNAME"));
		}
		assertEquals(List.of("O'NEIL.NOTES"), tables);
	}
}
