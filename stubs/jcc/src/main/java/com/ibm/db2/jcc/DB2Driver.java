// Stand-in for com.ibm.db2.jcc.DB2Driver of the product maker's JDBC driver (not to be used here):
// a "jdbc:db2://host:port/NAME" URL (no DB2 server is here) opens the local stand-in database NAME, an
// embedded H2 database in DB2 mode in the folder db2standin of the user's home (or -Ddb2standin.dir), served to the
// connections of other class loaders and processes as a server's database is (H2's automatic mixed mode),
// with the DB2 LUW catalog views of syscat.sql, or, where the URL carries the z/OS driver property
// emulateParameterMetaDataForZCalls=1 (as the DB2 for z/OS driver template's URL does), with the DB2 for z/OS
// catalog of zos.sql, or, where it names the port 446 (DB2 for i's, as the DB2 for i driver template's URL does; the
// DB2 LUW templates name 50000), with the DB2 for i catalog of iseries.sql, as a DB2 for i V5R4 server (product DB2 UDB
// for AS/400, version QSQ05040); any other URL is handed on to the JDBC driver registered for it. The stand-in
// database's connections take the SQL path special register as DB2 does (SET CURRENT PATH / SET PATH,
// with a value or a parameter marker; VALUES CURRENT PATH), which H2 has not: each connection keeps its own;
// their current schema is the user's where the database has a schema of that name, and their statements read it
// as DB2's CURRENT SCHEMA register (H2 knows it as CURRENT_SCHEMA) and set it with SET [CURRENT] SCHEMA; its
// CURRENT DBPARTITIONNUM register reads 0 (the database is not partitioned). Their
// application name (client info ApplicationName) is first the driver's default, db2jcc_application; FLUSH PACKAGE
// CACHE DYNAMIC does nothing (the stand-in has no package cache); DECLARE GLOBAL TEMPORARY TABLE ... LIKE makes the
// connection's temporary table in SESSION; CREATE INDEX makes the index on its key, its storage and maintenance options
// (PCTFREE, REVERSE SCANS, CLUSTER ...) aside; GRANT ... ON a table records the privileges in SYSCAT.TABAUTH, GRANT and
// REVOKE ... ON DATABASE the database authorities in SYSCAT.DBAUTH, GRANT and REVOKE ... ON PACKAGE the package privileges in
// SYSCAT.PACKAGEAUTH; CREATE PROCEDURE ... LANGUAGE JAVA and the SQLJ jar
// procedures are those of JavaRoutines; CREATE
// BUFFERPOOL, TABLESPACE and DATABASE PARTITION GROUP (and DB2 for z/OS's CREATE STOGROUP) are kept in the storage catalog
// (StorageCatalog); unwrapped to the driver's connection type DB2Connection, a connection gives a view of itself that takes
// the Connection calls (the binder's). On a DB2 for z/OS stand-in connection, the accelerator's stored procedures are those of AcceleratorProcedures.
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DB2Driver implements Driver {

	// registered on loading, as JDBC drivers are (Class.forName("com.ibm.db2.jcc.DB2Driver") before DriverManager.getConnection)
	static {
		try {
			DriverManager.registerDriver(new DB2Driver());
		} catch (SQLException e) {
			// not registered: the driver is still used directly
		}
	}

	/** Set while another URL is handed on to DriverManager, which asks this registered driver again. */
	private static final ThreadLocal<Boolean> HANDING_ON = new ThreadLocal<Boolean>();

	public Connection connect(String url, Properties info) throws SQLException {
		if (url.startsWith("jdbc:db2://")) { //$NON-NLS-1$
			String name = url.substring(url.indexOf('/', "jdbc:db2://".length()) + 1).split("[:;/]")[0]; //$NON-NLS-1$ //$NON-NLS-2$
			String folder = System.getProperty("db2standin.dir", System.getProperty("user.home") + "/db2standin"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String catalog = url.contains("emulateParameterMetaDataForZCalls=1") ? "zos.sql" : url.contains(":446/") ? "iseries.sql" : "syscat.sql"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			synchronized (DB2Driver.class) { // each connection runs the catalog script: two at once clash on its objects
				new java.io.File(folder).mkdirs(); // made here, as H2 fails where a connection of another class loader makes it at once
				Connection con = new org.h2.Driver().connect("jdbc:h2:" + folder + "/" + name //$NON-NLS-1$ //$NON-NLS-2$
						+ ";MODE=DB2;NON_KEYWORDS=DEFAULT,TYPE,VALUE;AUTO_SERVER=TRUE;INIT=RUNSCRIPT FROM 'classpath:/" + catalog + "'", info); //$NON-NLS-1$
				String user = info == null ? null : info.getProperty("user"); //$NON-NLS-1$
				if (con != null) {
					con.setClientInfo("ApplicationName", "db2jcc_application"); // the driver's default application name //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (con != null && user != null && !user.isEmpty()) {
					try {
						con.setSchema(user.toUpperCase()); // the current schema is the user's, as on the server
					} catch (SQLException e) {
						// no schema of the user's name: the database's default schema
					}
				}
				return con == null ? null : withPath(con, "\"SYSIBM\",\"SYSFUN\",\"SYSPROC\",\"SYSIBMADM\"" //$NON-NLS-1$
						+ (user == null || user.isEmpty() ? "" : ",\"" + user.toUpperCase() + "\""), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						catalog.equals("syscat.sql") ? LUW_PRODUCT_VERSION : catalog.equals("iseries.sql") ? ISERIES_PRODUCT_VERSION : ZOS_PRODUCT_VERSION); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (HANDING_ON.get() != null) {
			return null;
		}
		HANDING_ON.set(Boolean.TRUE);
		try {
			return DriverManager.getConnection(url, info);
		} finally {
			HANDING_ON.remove();
		}
	}

	private static final Pattern SET_PATH = Pattern.compile("\\s*SET\\s+(CURRENT\\s+)?PATH\\s*=?\\s*(.*?)\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$
	private static final Pattern FLUSH_PACKAGE_CACHE = Pattern.compile("\\s*FLUSH\\s+PACKAGE\\s+CACHE\\s+DYNAMIC\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
	private static final Pattern GET_PATH = Pattern.compile("\\s*(VALUES\\s*\\(?\\s*CURRENT\\s+PATH\\s*\\)?|SELECT\\s+CURRENT\\s+PATH\\s+FROM\\s+SYSIBM\\.SYSDUMMY1)\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/** The server version a DB2 LUW server gives its driver's clients (SQLvvrrm: 10.5, fix pack 5). */
	private static final String LUW_PRODUCT_VERSION = "SQL10055"; //$NON-NLS-1$

	/** The product name a DB2 LUW server on Linux (x86-64) gives its driver's clients. */
	private static final String LUW_PRODUCT_NAME = "DB2/LINUXX8664"; //$NON-NLS-1$

	/** The product name a DB2 for z/OS server gives its driver's clients. */
	private static final String ZOS_PRODUCT_NAME = "DB2"; //$NON-NLS-1$

	/** The product name a DB2 for i server gives its driver's clients. */
	private static final String ISERIES_PRODUCT_NAME = "DB2 UDB for AS/400"; //$NON-NLS-1$

	/** The server version a DB2 for i server gives its driver's clients (QSQvvrrm: V5R4). */
	private static final String ISERIES_PRODUCT_VERSION = "QSQ05040"; //$NON-NLS-1$

	/** The server version a DB2 for z/OS server gives its driver's clients (DSNvvrrm: 10, new-function mode). */
	private static final String ZOS_PRODUCT_VERSION = "DSN10015"; //$NON-NLS-1$

	/**
	 * The connection, whose statements take the SQL path register; the other statements go to the database. Its
	 * database metadata gives the server's product name and version.
	 */
	private static Connection withPath(final Connection con, String initialPath, final String productVersion) {
		final String[] path = { initialPath };
		return (Connection) Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { Connection.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (m.getName().equals("getMetaData") && productVersion != null) { //$NON-NLS-1$
					final DatabaseMetaData meta = con.getMetaData();
					return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { DatabaseMetaData.class }, new InvocationHandler() {
						public Object invoke(Object p, Method mm, Object[] margs) throws Throwable {
							if (mm.getName().equals("getDatabaseProductName")) { //$NON-NLS-1$
								return LUW_PRODUCT_VERSION.equals(productVersion) ? LUW_PRODUCT_NAME : ISERIES_PRODUCT_VERSION.equals(productVersion) ? ISERIES_PRODUCT_NAME : ZOS_PRODUCT_NAME;
							}
							return mm.getName().equals("getDatabaseProductVersion") ? productVersion : invokeOn(meta, mm, margs); //$NON-NLS-1$
						}
					});
				}
				if (m.getName().equals("equals") && args.length == 1) { //$NON-NLS-1$
					return Boolean.valueOf(proxy == args[0]);
				}
				if (m.getName().equals("hashCode") && args == null) { //$NON-NLS-1$
					return Integer.valueOf(System.identityHashCode(proxy));
				}
				if (m.getName().equals("unwrap") && args[0] == DB2Connection.class) { // the driver's connection type, as its binder takes it //$NON-NLS-1$
					return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { DB2Connection.class }, new InvocationHandler() {
						public Object invoke(Object p, Method dm, Object[] dargs) throws Throwable {
							return invokeOn(proxy, dm, dargs);
						}
					});
				}
				if ((m.getName().equals("prepareStatement") || m.getName().equals("prepareCall")) && args[0] instanceof String) { //$NON-NLS-1$ //$NON-NLS-2$
					args[0] = VIEW_CHECK.matcher(StorageCatalog.snapshot(declaredTemporaryTable(indexKey(currentSchema((String) args[0]))))).replaceAll("\"CHECK\""); //$NON-NLS-1$
				}
				java.sql.CallableStatement accelerator = m.getName().equals("prepareCall") && ZOS_PRODUCT_VERSION.equals(productVersion) ? AcceleratorProcedures.prepareCall(con, (String) args[0])
						: m.getName().equals("prepareCall") && LUW_PRODUCT_VERSION.equals(productVersion) ? AutomaintProcedures.prepareCall(con, (String) args[0]) : null; //$NON-NLS-1$ //$NON-NLS-2$
				if (accelerator != null) {
					return accelerator;
				}
				if (m.getName().equals("prepareStatement") && args[0] instanceof String && setSchema(con, (String) args[0])) { //$NON-NLS-1$
					return con.prepareStatement("SET SCHEMA \"" + con.getSchema().replace("\"", "\"\"") + "\""); // runs again as set //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				if (m.getName().equals("prepareStatement") && args[0] instanceof String) { //$NON-NLS-1$
					final String sql = (String) args[0];
					final Matcher set = SET_PATH.matcher(sql);
					if (set.matches()) {
						// the value set when the statement runs: the parameter's where the statement has a marker
						final PreparedStatement values = con.prepareStatement("VALUES 1"); //$NON-NLS-1$
						final Object[] parameter = new Object[1];
						return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, new InvocationHandler() {
							public Object invoke(Object p, Method sm, Object[] sargs) throws Throwable {
								if (sm.getName().startsWith("set") && sargs != null && sargs.length >= 2 && Integer.valueOf(1).equals(sargs[0])) { //$NON-NLS-1$
									parameter[0] = sargs[1];
									return null;
								}
								if (sm.getName().startsWith("execute") && (sargs == null || sargs.length == 0)) { //$NON-NLS-1$
									path[0] = set.group(2).equals("?") ? String.valueOf(parameter[0]) : set.group(2); //$NON-NLS-1$
									return sm.getName().equals("executeUpdate") ? (Object) Integer.valueOf(0) : sm.getName().equals("execute") ? (Object) Boolean.FALSE : null; //$NON-NLS-1$ //$NON-NLS-2$
								}
								return invokeOn(values, sm, sargs);
							}
						});
					}
					if (GET_PATH.matcher(sql).matches()) {
						return pathQuery(con, path[0]);
					}
					if (GRANT_ON_TABLE.matcher(sql).matches() || GRANT_ON_DATABASE.matcher(sql).matches() || GRANT_ON_PACKAGE.matcher(sql).matches()) {
						// a grant prepared (as the SQL editor prepares each statement) is recorded when it runs
						final PreparedStatement values = con.prepareStatement("VALUES 1"); //$NON-NLS-1$
						return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, new InvocationHandler() {
							public Object invoke(Object p, Method sm, Object[] sargs) throws Throwable {
								if (sm.getName().startsWith("execute") && (sargs == null || sargs.length == 0)) { //$NON-NLS-1$
									if (!grantOnTable(con, sql) && !grantOnDatabase(con, sql)) {
										grantOnPackage(con, sql);
									}
									return sm.getName().equals("executeUpdate") ? (Object) Integer.valueOf(0) : sm.getName().equals("execute") ? (Object) Boolean.FALSE : null; //$NON-NLS-1$ //$NON-NLS-2$
								}
								return invokeOn(values, sm, sargs);
							}
						});
					}
				}
				if (m.getName().equals("createStatement")) { //$NON-NLS-1$
					final Statement stmt = (Statement) invokeOn(con, m, args);
					return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { Statement.class }, new InvocationHandler() {
						public Object invoke(Object p, Method sm, Object[] sargs) throws Throwable {
							if ((sm.getName().startsWith("execute") || sm.getName().equals("addBatch")) && sargs != null && sargs[0] instanceof String) { //$NON-NLS-1$ //$NON-NLS-2$
								sargs[0] = StorageCatalog.snapshot(declaredTemporaryTable(indexKey(currentSchema((String) sargs[0]))));
							}
							if (sm.getName().startsWith("execute") && sargs != null && sargs[0] instanceof String
									&& (grantOnTable(con, (String) sargs[0]) || StorageCatalog.create(con, (String) sargs[0]) || grantOnDatabase(con, (String) sargs[0]) || grantOnPackage(con, (String) sargs[0]) //$NON-NLS-1$
											|| LUW_PRODUCT_VERSION.equals(productVersion) && (JavaRoutines.createProcedure(con, (String) sargs[0])
													|| JavaRoutines.dropProcedure(con, (String) sargs[0]) || dropModule(con, (String) sargs[0])))) {
								return sm.getName().equals("execute") ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0); //$NON-NLS-1$
							}
							if (sm.getName().startsWith("execute") && sargs != null && sargs[0] instanceof String && setSchema(con, (String) sargs[0])) { //$NON-NLS-1$
								return sm.getName().equals("execute") ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0); //$NON-NLS-1$
							}
							if (sm.getName().startsWith("execute") && sargs != null && sargs[0] instanceof String) { //$NON-NLS-1$
								Matcher set = SET_PATH.matcher((String) sargs[0]);
								if (set.matches()) {
									path[0] = set.group(2);
									return sm.getName().equals("execute") ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0); //$NON-NLS-1$
								}
								if (FLUSH_PACKAGE_CACHE.matcher((String) sargs[0]).matches()) { // no package cache here: nothing to flush
									return sm.getName().equals("execute") ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0); //$NON-NLS-1$
								}
								if (GET_PATH.matcher((String) sargs[0]).matches()) {
									return sm.getName().equals("executeQuery") ? pathQuery(con, path[0]).executeQuery() //$NON-NLS-1$
											: invokeOn(stmt, sm, new Object[] { "VALUES '" + path[0].replace("'", "''") + "'" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
								}
							}
							return invokeOn(stmt, sm, sargs);
						}
					});
				}
				return invokeOn(con, m, args);
			}
		});
	}

	/** The column CHECK of a z/OS catalog query of SYSIBM.SYSVIEWS, a word H2 reads only quoted. */
	private static final Pattern VIEW_CHECK = Pattern.compile("\\bCHECK(?=\\s+FROM\\s+SYSIBM\\.SYSVIEWS\\b)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern CURRENT_SCHEMA = Pattern.compile("(?<!\\bSET\\s{1,20})\\bCURRENT\\s+(?:SCHEMA|SQLID)\\b", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern CURRENT_DBPARTITIONNUM = Pattern.compile("\\bCURRENT\\s+DBPARTITIONNUM\\b", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/**
	 * The statement with DB2's CURRENT SCHEMA register (or CURRENT SQLID, which DB2 LUW reads as its synonym), where it is read outside quotes, as H2's CURRENT_SCHEMA
	 * (a SET CURRENT SCHEMA statement is left as it is), and its CURRENT DBPARTITIONNUM register as 0, the partition of a
	 * database that is not partitioned, as the stand-in's is.
	 */
	private static String currentSchema(String sql) {
		StringBuilder out = new StringBuilder(sql.length());
		int start = 0;
		for (int i = 0; i <= sql.length(); i++) {
			if (i == sql.length() || sql.charAt(i) == '\'' || sql.charAt(i) == '"') {
				out.append(CURRENT_DBPARTITIONNUM.matcher(CURRENT_SCHEMA.matcher(sql.substring(start, i)).replaceAll("CURRENT_SCHEMA")).replaceAll("0")); //$NON-NLS-1$ //$NON-NLS-2$
				if (i == sql.length()) {
					break;
				}
				int end = sql.indexOf(sql.charAt(i), i + 1);
				end = end < 0 ? sql.length() : end + 1;
				out.append(sql, i, end);
				start = end;
				i = end - 1;
			}
		}
		return out.toString();
	}

	private static final Pattern DECLARE_TEMPORARY_TABLE = Pattern.compile("\\s*DECLARE\\s+GLOBAL\\s+TEMPORARY\\s+TABLE\\s+(?:SESSION\\.)?(\\S+)\\s+LIKE\\s+(\\S+).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * DB2's DECLARE GLOBAL TEMPORARY TABLE name LIKE table (its options aside) as H2's local temporary table of the
	 * table's columns in schema SESSION (made first), where DB2 declares it; any other statement as it is.
	 */
	private static String declaredTemporaryTable(String sql) {
		Matcher declare = DECLARE_TEMPORARY_TABLE.matcher(sql);
		return declare.matches() ? "CREATE SCHEMA IF NOT EXISTS SESSION; CREATE LOCAL TEMPORARY TABLE SESSION." + declare.group(1) + " AS SELECT * FROM " + declare.group(2) + " WHERE 1 = 0" : sql; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static final Pattern CREATE_INDEX = Pattern.compile("(\\s*CREATE\\s+(?:UNIQUE\\s+)?INDEX\\s+[^(]+\\([^)]*\\)).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/** DB2's CREATE [UNIQUE] INDEX name ON table (key) as far as its key: the options after it are DB2's, not the stand-in's. */
	private static String indexKey(String sql) {
		Matcher create = CREATE_INDEX.matcher(sql);
		return create.matches() ? create.group(1) : sql;
	}

	private static final String NAME = "(\"[^\"]*\"|[A-Z_][A-Z0-9_$#@]*)"; //$NON-NLS-1$
	private static final Pattern DROP_MODULE = Pattern.compile("\\s*DROP\\s+(PACKAGE|MODULE)\\s+(?:" + NAME + "\\s*\\.\\s*)?" + NAME + "\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * DB2's DROP MODULE and DROP PACKAGE (a PL/SQL package) [schema.]name: the module's row of SYSCAT.MODULES deleted (a
	 * package the one of dialect PL/SQL, a module one of another); one not there is refused (SQLCODE -204). False for any
	 * other statement.
	 */
	private static boolean dropModule(Connection con, String sql) throws SQLException {
		Matcher drop = DROP_MODULE.matcher(sql);
		if (!drop.matches()) {
			return false;
		}
		String schema = drop.group(2) == null ? con.getSchema() : name(drop.group(2));
		try (PreparedStatement delete = con.prepareStatement("DELETE FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND (COALESCE(DIALECT, '') = 'PL/SQL') = ?")) { //$NON-NLS-1$
			delete.setString(1, schema);
			delete.setString(2, name(drop.group(3)));
			delete.setBoolean(3, drop.group(1).equalsIgnoreCase("PACKAGE")); //$NON-NLS-1$
			if (delete.executeUpdate() == 0) {
				throw new SQLException(schema + "." + name(drop.group(3)) + " is an undefined name", "42704", -204); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		return true;
	}

	private static final Pattern GRANT_ON_TABLE = Pattern.compile("\\s*GRANT\\s+([A-Z ,]+?)\\s+ON\\s+(?:TABLE\\s+)?" + NAME + "\\s*\\.\\s*" + NAME //$NON-NLS-1$ //$NON-NLS-2$
			+ "\\s+TO\\s+(?:(USER|GROUP|ROLE)\\s+)?" + NAME + "(\\s+WITH\\s+GRANT\\s+OPTION)?\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$
	private static final java.util.List<String> TABLE_PRIVILEGES = java.util.Arrays.asList("ALTER", "CONTROL", "DELETE", "INDEX", "INSERT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"REFERENCES", "SELECT", "UPDATE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static String name(String token) {
		return token.startsWith("\"") ? token.substring(1, token.length() - 1) : token.toUpperCase(); //$NON-NLS-1$
	}

	/**
	 * DB2's GRANT privileges ON [TABLE] schema.table TO [USER|GROUP|ROLE] name [WITH GRANT OPTION], which H2 takes for
	 * its own users only: recorded in SYSCAT.TABAUTH as DB2 records it (Y, G where grantable; the grantor the
	 * connection's user). False for any other statement.
	 */
	private static boolean grantOnTable(Connection con, String sql) throws SQLException {
		Matcher grant = GRANT_ON_TABLE.matcher(sql);
		if (!grant.matches()) {
			return false;
		}
		String value = grant.group(6) != null ? "G" : "Y"; //$NON-NLS-1$ //$NON-NLS-2$
		String type = grant.group(4) == null ? "U" : grant.group(4).substring(0, 1).toUpperCase(); //$NON-NLS-1$
		String[] key = { name(grant.group(5)), type, name(grant.group(2)), name(grant.group(3)) };
		try (PreparedStatement insert = con.prepareStatement("INSERT INTO SYSCAT.TABAUTH (GRANTOR, GRANTEE, GRANTEETYPE, TABSCHEMA, TABNAME, CONTROLAUTH," //$NON-NLS-1$
				+ " ALTERAUTH, DELETEAUTH, INDEXAUTH, INSERTAUTH, REFAUTH, SELECTAUTH, UPDATEAUTH) SELECT ?, ?, ?, ?, ?, 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N'" //$NON-NLS-1$
				+ " WHERE NOT EXISTS (SELECT 1 FROM SYSCAT.TABAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ? AND TABSCHEMA = ? AND TABNAME = ?)")) { //$NON-NLS-1$
			insert.setString(1, con.getMetaData().getUserName().toUpperCase());
			for (int i = 0; i < 8; i++) {
				insert.setString(i + 2, key[i % 4]);
			}
			insert.executeUpdate();
		}
		for (String privilege : grant.group(1).toUpperCase().split("\\s*,\\s*")) { //$NON-NLS-1$
			java.util.List<String> columns = privilege.startsWith("ALL") ? TABLE_PRIVILEGES : java.util.Collections.singletonList(privilege.trim()); //$NON-NLS-1$
			for (String column : columns) {
				if (!TABLE_PRIVILEGES.contains(column)) {
					throw new SQLException("Privilege " + column + " is not a table privilege", "42501"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				try (PreparedStatement update = con.prepareStatement("UPDATE SYSCAT.TABAUTH SET " + (column.equals("REFERENCES") ? "REF" : column) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ "AUTH = ? WHERE GRANTEE = ? AND GRANTEETYPE = ? AND TABSCHEMA = ? AND TABNAME = ?")) { //$NON-NLS-1$
					update.setString(1, value);
					for (int i = 0; i < 4; i++) {
						update.setString(i + 2, key[i]);
					}
					update.executeUpdate();
				}
			}
		}
		return true;
	}

	private static final Pattern GRANT_ON_DATABASE = Pattern.compile("\\s*(GRANT|REVOKE)\\s+([A-Z_ ,]+?)\\s+ON\\s+DATABASE\\s+(?:TO|FROM)\\s+(?:(USER|GROUP|ROLE)\\s+)?" //$NON-NLS-1$
			+ NAME + "(?:\\s+BY\\s+ALL)?\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
	private static final java.util.Map<String, String> DATABASE_AUTHORITIES = new java.util.HashMap<String, String>();
	static {
		String[] authorities = { "ACCESSCTRL", "ACCESSCTRLAUTH", "BINDADD", "BINDADDAUTH", "CONNECT", "CONNECTAUTH", "CREATETAB", "CREATETABAUTH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"CREATE_EXTERNAL_ROUTINE", "EXTERNALROUTINEAUTH", "CREATE_NOT_FENCED_ROUTINE", "NOFENCEAUTH", "DATAACCESS", "DATAACCESSAUTH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"DBADM", "DBADMAUTH", "EXPLAIN", "EXPLAINAUTH", "IMPLICIT_SCHEMA", "IMPLSCHEMAAUTH", "LOAD", "LOADAUTH", "QUIESCE_CONNECT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
				"QUIESCECONNECTAUTH", "SECADM", "SECURITYADMAUTH", "SQLADM", "SQLADMAUTH", "WLMADM", "WLMADMAUTH" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		for (int i = 0; i < authorities.length; i += 2) {
			DATABASE_AUTHORITIES.put(authorities[i], authorities[i + 1]);
		}
	}

	/**
	 * DB2's GRANT authorities ON DATABASE TO [USER|GROUP|ROLE] name (and REVOKE ... FROM), which H2 has not: recorded in
	 * SYSCAT.DBAUTH as DB2 records them (one row a grantee, Y for each authority held, the grantor the connection's
	 * user; PUBLIC a group), a grantee's row dropped when it holds none; an authority DB2 does not have is refused.
	 * False for any other statement.
	 */
	private static boolean grantOnDatabase(Connection con, String sql) throws SQLException {
		Matcher grant = GRANT_ON_DATABASE.matcher(sql);
		if (!grant.matches()) {
			return false;
		}
		boolean revoke = grant.group(1).equalsIgnoreCase("REVOKE"); //$NON-NLS-1$
		String grantee = name(grant.group(4));
		String type = grant.group(3) != null ? grant.group(3).substring(0, 1).toUpperCase() : grantee.equals("PUBLIC") ? "G" : "U"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		java.util.List<String> columns = new java.util.ArrayList<String>();
		for (String authority : grant.group(2).toUpperCase().split("\\s*,\\s*")) { //$NON-NLS-1$
			if (!DATABASE_AUTHORITIES.containsKey(authority.trim())) {
				throw new SQLException("Authority " + authority.trim() + " is not a database authority", "42601"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			columns.add(DATABASE_AUTHORITIES.get(authority.trim()));
		}
		String held = String.join(", ", new java.util.TreeSet<String>(DATABASE_AUTHORITIES.values())); //$NON-NLS-1$
		try (PreparedStatement insert = con.prepareStatement("INSERT INTO SYSCAT.DBAUTH (GRANTOR, GRANTEE, GRANTEETYPE, " + held + ") SELECT ?, ?, ?, " //$NON-NLS-1$ //$NON-NLS-2$
				+ held.replaceAll("\\w+", "'N'") + " WHERE NOT EXISTS (SELECT 1 FROM SYSCAT.DBAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ?)")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			insert.setString(1, con.getMetaData().getUserName().toUpperCase());
			insert.setString(2, grantee);
			insert.setString(3, type);
			insert.setString(4, grantee);
			insert.setString(5, type);
			insert.executeUpdate();
		}
		for (String column : columns) {
			try (PreparedStatement update = con.prepareStatement("UPDATE SYSCAT.DBAUTH SET " + column + " = ? WHERE GRANTEE = ? AND GRANTEETYPE = ?")) { //$NON-NLS-1$ //$NON-NLS-2$
				update.setString(1, revoke ? "N" : "Y"); //$NON-NLS-1$ //$NON-NLS-2$
				update.setString(2, grantee);
				update.setString(3, type);
				update.executeUpdate();
			}
		}
		try (PreparedStatement delete = con.prepareStatement("DELETE FROM SYSCAT.DBAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ? AND " //$NON-NLS-1$
				+ held.replace(", ", " || ") + " NOT LIKE '%Y%'")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			delete.setString(1, grantee);
			delete.setString(2, type);
			delete.executeUpdate();
		}
		return true;
	}

	private static final Pattern GRANT_ON_PACKAGE = Pattern.compile("\\s*(GRANT|REVOKE)\\s+([A-Z ,]+?)\\s+ON\\s+PACKAGE\\s+(?:" + NAME + "\\s*\\.\\s*)?" + NAME //$NON-NLS-1$ //$NON-NLS-2$
			+ "\\s+(?:TO|FROM)\\s+(?:(USER|GROUP|ROLE)\\s+)?" + NAME + "(\\s+WITH\\s+GRANT\\s+OPTION)?(?:\\s+BY\\s+ALL)?\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * DB2's GRANT privileges (CONTROL, BIND, EXECUTE) ON PACKAGE [schema.]name TO [USER|GROUP|ROLE] name [WITH GRANT
	 * OPTION] (and REVOKE ... FROM), which H2 has not: recorded in SYSCAT.PACKAGEAUTH as DB2 records them (one row a
	 * grantee and package, Y for each privilege held, G where grantable, the grantor the connection's user; PUBLIC a
	 * group), a grantee's row dropped when it holds none; a package not in SYSCAT.PACKAGES is refused (SQLCODE -204), as
	 * is a privilege a package has not. False for any other statement.
	 */
	private static boolean grantOnPackage(Connection con, String sql) throws SQLException {
		Matcher grant = GRANT_ON_PACKAGE.matcher(sql);
		if (!grant.matches()) {
			return false;
		}
		if (!grant.group(2).toUpperCase().matches("(CONTROL|BIND|EXECUTE)(\\s*,\\s*(CONTROL|BIND|EXECUTE))*")) { //$NON-NLS-1$
			throw new SQLException("Privileges " + grant.group(2) + " are not package privileges", "42501"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String grantee = name(grant.group(6));
		String type = grant.group(5) != null ? grant.group(5).substring(0, 1).toUpperCase() : grantee.equals("PUBLIC") ? "G" : "U"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String[] key = { grantee, type, grant.group(3) == null ? con.getSchema() : name(grant.group(3)), name(grant.group(4)) };
		try (PreparedStatement insert = con.prepareStatement("INSERT INTO SYSCAT.PACKAGEAUTH (GRANTOR, GRANTORTYPE, GRANTEE, GRANTEETYPE, PKGSCHEMA, PKGNAME," //$NON-NLS-1$
				+ " CONTROLAUTH, BINDAUTH, EXECUTEAUTH) SELECT ?, 'U', ?, ?, ?, ?, 'N', 'N', 'N'" //$NON-NLS-1$
				+ " WHERE NOT EXISTS (SELECT 1 FROM SYSCAT.PACKAGEAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ? AND PKGSCHEMA = ? AND PKGNAME = ?)"); //$NON-NLS-1$
				PreparedStatement exists = con.prepareStatement("SELECT 1 FROM SYSCAT.PACKAGES WHERE PKGSCHEMA = ? AND PKGNAME = ?")) { //$NON-NLS-1$
			insert.setString(1, con.getMetaData().getUserName().toUpperCase());
			for (int i = 0; i < 8; i++) {
				insert.setString(i + 2, key[i % 4]);
			}
			exists.setString(1, key[2]);
			exists.setString(2, key[3]);
			if (!exists.executeQuery().next()) {
				throw new SQLException(key[2] + "." + key[3] + " is an undefined name", "42704", -204); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			insert.executeUpdate();
		}
		for (String privilege : grant.group(2).toUpperCase().split("\\s*,\\s*")) { //$NON-NLS-1$
			try (PreparedStatement update = con.prepareStatement("UPDATE SYSCAT.PACKAGEAUTH SET " + privilege.trim() //$NON-NLS-1$
					+ "AUTH = ? WHERE GRANTEE = ? AND GRANTEETYPE = ? AND PKGSCHEMA = ? AND PKGNAME = ?")) { //$NON-NLS-1$
				update.setString(1, grant.group(1).equalsIgnoreCase("REVOKE") ? "N" : grant.group(7) != null && !privilege.trim().equals("CONTROL") ? "G" : "Y"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				for (int i = 0; i < 4; i++) {
					update.setString(i + 2, key[i]);
				}
				update.executeUpdate();
			}
		}
		try (PreparedStatement delete = con.prepareStatement("DELETE FROM SYSCAT.PACKAGEAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ? AND PKGSCHEMA = ? AND PKGNAME = ?" //$NON-NLS-1$
				+ " AND CONTROLAUTH || BINDAUTH || EXECUTEAUTH = 'NNN'")) { //$NON-NLS-1$
			for (int i = 0; i < 4; i++) {
				delete.setString(i + 1, key[i]);
			}
			delete.executeUpdate();
		}
		return true;
	}

	private static final Pattern SET_SCHEMA = Pattern.compile("\\s*SET\\s+(CURRENT\\s+)?SCHEMA(?![_A-Z0-9])\\s*=?\\s*('(?:[^']|'')*'|\"[^\"]*\"|[A-Z_][A-Z0-9_$#@]*)\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/**
	 * Sets the connection's current schema where the statement is DB2's SET [CURRENT] SCHEMA [=] with a string, a
	 * quoted or an ordinary name (USER: the user's); as on DB2, a schema that is not there yet may be set: it is
	 * made, as DB2 makes it with the first object created in it. False for any other statement.
	 */
	private static boolean setSchema(Connection con, String sql) throws SQLException {
		Matcher set = SET_SCHEMA.matcher(sql);
		if (!set.matches()) {
			return false;
		}
		String value = set.group(2);
		String name = value.startsWith("'") ? value.substring(1, value.length() - 1).replace("''", "'") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: value.startsWith("\"") ? value.substring(1, value.length() - 1) //$NON-NLS-1$
				: value.equalsIgnoreCase("USER") ? con.getMetaData().getUserName().toUpperCase() : value.toUpperCase(); //$NON-NLS-1$
		try (Statement stmt = con.createStatement()) {
			stmt.execute("CREATE SCHEMA IF NOT EXISTS \"" + name.replace("\"", "\"\"") + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		con.setSchema(name);
		return true;
	}

	/** A query of the connection's path: one row, one column. */
	private static PreparedStatement pathQuery(Connection con, String path) throws SQLException {
		PreparedStatement stmt = con.prepareStatement("VALUES CAST(? AS VARCHAR(2048))"); //$NON-NLS-1$
		stmt.setString(1, path);
		return stmt;
	}

	private static Object invokeOn(Object target, Method m, Object[] args) throws Throwable {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public boolean acceptsURL(String url) throws SQLException {
		if (url.startsWith("jdbc:db2://")) { //$NON-NLS-1$
			return true;
		}
		if (HANDING_ON.get() != null) {
			return false;
		}
		HANDING_ON.set(Boolean.TRUE);
		try {
			return DriverManager.getDriver(url) != null;
		} catch (SQLException e) {
			return false;
		} finally {
			HANDING_ON.remove();
		}
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 4;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
