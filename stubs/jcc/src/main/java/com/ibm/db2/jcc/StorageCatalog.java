// Stands in for the DB2 LUW server's storage catalog: CREATE BUFFERPOOL, CREATE [type] TABLESPACE and CREATE DATABASE
// PARTITION GROUP run on the stand-in database are kept as rows of its SYSCAT.BUFFERPOOLS, SYSCAT.TABLESPACES and
// SYSCAT.DBPARTITIONGROUPS tables (H2 has no storage objects), and the table space snapshot function
// SNAP_GET_TBSP_V91 reads the table spaces kept there (SNAPSHOT_CONTAINER gives no containers: the stand-in keeps none),
// and the table function DB_PARTITIONS() gives the database's one partition, 0, on this host (the function SYSIBMADM.DB_PARTITIONS of syscat.sql); DB2 for z/OS's CREATE STOGROUP
// name ... VCAT catalog is kept as a row of SYSIBM.SYSSTOGROUP (its creator the connection's user).
package com.ibm.db2.jcc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageCatalog {

	private static final String NAME = "(\"(?:[^\"]|\"\")+\"|[A-Za-z_][A-Za-z0-9_$#@]*)"; //$NON-NLS-1$

	private static final Pattern CREATE_BUFFERPOOL = Pattern.compile("\\s*CREATE\\s+BUFFERPOOL\\s+" + NAME + "(.*)", //$NON-NLS-1$ //$NON-NLS-2$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern CREATE_TABLESPACE = Pattern.compile("\\s*CREATE\\s+(?:(LARGE|REGULAR|SYSTEM\\s+TEMPORARY|USER\\s+TEMPORARY)\\s+)?TABLESPACE\\s+" //$NON-NLS-1$
			+ NAME + "(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	private static final Pattern CREATE_PARTITION_GROUP = Pattern.compile("\\s*CREATE\\s+DATABASE\\s+PARTITION\\s+GROUP\\s+" + NAME + "(.*)", //$NON-NLS-1$ //$NON-NLS-2$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern CREATE_STOGROUP = Pattern.compile("\\s*CREATE\\s+STOGROUP\\s+" + NAME + ".*\\bVCAT\\s+" + NAME + ".*", //$NON-NLS-1$ //$NON-NLS-2$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern SNAPSHOT = Pattern.compile("TABLE\\s*\\(\\s*SNAP_GET_TBSP_V91\\s*\\([^)]*\\)\\s*\\)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern CONTAINERS = Pattern.compile("TABLE\\s*\\(\\s*SYSPROC\\.SNAPSHOT_CONTAINER\\s*\\([^)]*\\)\\s*\\)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern PARTITIONS = Pattern.compile("TABLE\\s*\\(\\s*DB_PARTITIONS\\s*\\(\\s*\\)\\s*\\)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private StorageCatalog() {
	}

	/**
	 * The statement with the table space snapshot function read as a query of the kept table spaces (cached by the file
	 * system), the container snapshot function as a query of no containers, and TABLE(DB_PARTITIONS()), which H2 does not parse, as a call of the function partitions.
	 */
	static String snapshot(String sql) {
		sql = CONTAINERS.matcher(sql).replaceAll("(SELECT TBSPACE TABLESPACE_NAME, TBSPACE CONTAINER_NAME, 0 CONTAINER_TYPE, 0 TOTAL_PAGES " //$NON-NLS-1$
				+ "FROM SYSCAT.TABLESPACES WHERE 1 = 0)"); //$NON-NLS-1$
		return PARTITIONS.matcher(SNAPSHOT.matcher(sql).replaceAll("(SELECT TBSPACEID TBSP_ID, 0 FS_CACHING FROM SYSCAT.TABLESPACES)")) //$NON-NLS-1$
				.replaceAll("SYSIBMADM.DB_PARTITIONS()"); //$NON-NLS-1$
	}

	/** The partitions of the stand-in database, as DB_PARTITIONS() gives them: its one, 0, on this host at logical port 0. */
	public static ResultSet partitions() throws UnknownHostException {
		org.h2.tools.SimpleResultSet partitions = new org.h2.tools.SimpleResultSet();
		partitions.addColumn("PARTITION_NUMBER", Types.SMALLINT, 5, 0); //$NON-NLS-1$
		partitions.addColumn("HOST_NAME", Types.VARCHAR, 128, 0); //$NON-NLS-1$
		partitions.addColumn("PORT_NUMBER", Types.SMALLINT, 5, 0); //$NON-NLS-1$
		partitions.addColumn("SWITCH_NAME", Types.VARCHAR, 128, 0); //$NON-NLS-1$
		String host = InetAddress.getLocalHost().getHostName();
		partitions.addRow(Integer.valueOf(0), host, Integer.valueOf(0), host);
		return partitions;
	}

	/** Keeps the storage object a CREATE statement makes; false when the statement makes none. */
	static boolean create(Connection con, String sql) throws SQLException {
		Matcher m = CREATE_BUFFERPOOL.matcher(sql);
		if (m.matches()) {
			String rest = m.group(2);
			Integer size = number(rest, "SIZE\\s+(\\d+)"); //$NON-NLS-1$
			boolean automatic = find(rest, "\\bAUTOMATIC\\b"); //$NON-NLS-1$
			insert(con, "INSERT INTO SYSCAT.BUFFERPOOLS (BPNAME, BUFFERPOOLID, NGNAME, NPAGES, PAGESIZE, NUMBLOCKPAGES, BLOCKSIZE) " //$NON-NLS-1$
					+ "SELECT ?, COALESCE(MAX(BUFFERPOOLID), 0) + 1, NULL, ?, ?, ?, ? FROM SYSCAT.BUFFERPOOLS", //$NON-NLS-1$
					name(m.group(1)), automatic ? -2 : size == null ? 1000 : size, pageSize(rest), orZero(number(rest, "NUMBLOCKPAGES\\s+(\\d+)")), //$NON-NLS-1$
					orZero(number(rest, "BLOCKSIZE\\s+(\\d+)"))); //$NON-NLS-1$
			return true;
		}
		m = CREATE_TABLESPACE.matcher(sql);
		if (m.matches()) {
			String type = m.group(1) == null ? "LARGE" : m.group(1).toUpperCase().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String rest = m.group(3);
			boolean temporary = type.endsWith("TEMPORARY"); //$NON-NLS-1$
			Matcher group = Pattern.compile("\\bIN\\s+(?:DATABASE\\s+PARTITION\\s+GROUP\\s+)?" + NAME, Pattern.CASE_INSENSITIVE).matcher(rest); //$NON-NLS-1$
			Matcher pool = Pattern.compile("\\bBUFFERPOOL\\s+" + NAME, Pattern.CASE_INSENSITIVE).matcher(rest); //$NON-NLS-1$
			Integer extent = number(rest, "EXTENTSIZE\\s+(\\d+)"); //$NON-NLS-1$
			Integer prefetch = number(rest, "PREFETCHSIZE\\s+(\\d+)"); //$NON-NLS-1$
			insert(con, "INSERT INTO SYSCAT.TABLESPACES (TBSPACE, TBSPACEID, TBSPACETYPE, DATATYPE, EXTENTSIZE, PREFETCHSIZE, OVERHEAD, " //$NON-NLS-1$
					+ "TRANSFERRATE, PAGESIZE, DBPGNAME, BUFFERPOOLID, DROP_RECOVERY) SELECT ?, COALESCE(MAX(TBSPACEID), 0) + 1, ?, ?, ?, ?, ?, ?, ?, ?, " //$NON-NLS-1$
					+ "COALESCE((SELECT BUFFERPOOLID FROM SYSCAT.BUFFERPOOLS WHERE BPNAME = ?), 1), ? FROM SYSCAT.TABLESPACES", //$NON-NLS-1$
					name(m.group(2)), find(rest, "MANAGED\\s+BY\\s+SYSTEM") ? "S" : "D", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					type.equals("REGULAR") ? "A" : type.equals("LARGE") ? "L" : type.startsWith("SYSTEM") ? "T" : "U", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
					extent == null ? 32 : extent, prefetch == null ? 32 : prefetch, decimal(rest, "OVERHEAD\\s+([0-9.]+)", 7.5), //$NON-NLS-1$
					decimal(rest, "TRANSFERRATE\\s+([0-9.]+)", 0.06), pageSize(rest), //$NON-NLS-1$
					group.find() ? name(group.group(1)) : temporary ? "IBMTEMPGROUP" : "IBMDEFAULTGROUP", //$NON-NLS-1$ //$NON-NLS-2$
					pool.find() ? name(pool.group(1)) : "IBMDEFAULTBP", find(rest, "DROPPED\\s+TABLE\\s+RECOVERY\\s+ON") ? "Y" : "N"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return true;
		}
		m = CREATE_PARTITION_GROUP.matcher(sql);
		if (m.matches()) {
			insert(con, "INSERT INTO SYSCAT.DBPARTITIONGROUPS (DBPGNAME) VALUES (?)", name(m.group(1))); //$NON-NLS-1$
			return true;
		}
		m = CREATE_STOGROUP.matcher(sql);
		if (m.matches()) {
			insert(con, "INSERT INTO SYSIBM.SYSSTOGROUP (NAME, VCATNAME, CREATOR) VALUES (?, ?, ?)", name(m.group(1)), name(m.group(2)), //$NON-NLS-1$
					con.getMetaData().getUserName().toUpperCase());
			return true;
		}
		return false;
	}

	private static void insert(Connection con, String sql, Object... values) throws SQLException {
		try (PreparedStatement insert = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				insert.setObject(i + 1, values[i]);
			}
			insert.executeUpdate();
		}
	}

	/** An identifier as the catalog keeps it: a delimited one as written, an ordinary one in upper case. */
	private static String name(String identifier) {
		return identifier.startsWith("\"") ? identifier.substring(1, identifier.length() - 1).replace("\"\"", "\"") : identifier.toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** PAGESIZE n K or PAGESIZE n (bytes) in bytes; 4096 when not given. */
	private static int pageSize(String clauses) {
		Matcher m = Pattern.compile("PAGESIZE\\s+(\\d+)\\s*(K\\b)?", Pattern.CASE_INSENSITIVE).matcher(clauses); //$NON-NLS-1$
		return !m.find() ? 4096 : m.group(2) != null ? Integer.parseInt(m.group(1)) * 1024 : Integer.parseInt(m.group(1));
	}

	private static Integer number(String clauses, String regex) {
		Matcher m = Pattern.compile("\\b" + regex, Pattern.CASE_INSENSITIVE).matcher(clauses); //$NON-NLS-1$
		return m.find() ? Integer.valueOf(m.group(1)) : null;
	}

	private static double decimal(String clauses, String regex, double otherwise) {
		Matcher m = Pattern.compile("\\b" + regex, Pattern.CASE_INSENSITIVE).matcher(clauses); //$NON-NLS-1$
		return m.find() ? Double.parseDouble(m.group(1)) : otherwise;
	}

	private static int orZero(Integer value) {
		return value == null ? 0 : value.intValue();
	}

	private static boolean find(String clauses, String regex) {
		return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(clauses).find();
	}
}
