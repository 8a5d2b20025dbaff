// Stand-in for the accelerator's stored procedures on a DB2 for z/OS server (no server or accelerator is here): on a
// DB2 for z/OS stand-in connection, CALL SYSPROC.ADMIN_COMMAND_DB2 runs the accelerator commands -START ACCEL,
// -STOP ACCEL and -DISPLAY ACCEL, and CALL SYSPROC.ACCEL_TEST_CONNECTION, ACCEL_ADD_TABLES, ACCEL_REMOVE_TABLES,
// ACCEL_LOAD_TABLES, ACCEL_SET_TABLES_ACCELERATION, ACCEL_GET_TABLES_INFO, ACCEL_CONTROL_ACCELERATOR (version,
// accelerator information and tasks, replication events), ACCEL_GET_QUERIES and ACCEL_GET_QUERIES2 run here, on the
// accelerator catalog of the stand-in database (accel.sql): their parameters as the procedures take them, their
// messages and results as the procedures' XML documents (the last parameter is the message), the command output of
// ADMIN_COMMAND_DB2 as its result set of lines. Each change is recorded as an event of the accelerator.
// DSNAQT.ACCEL_GETVERSION() gives the level of their interface; CALL SYSPROC.ADMIN_INFO_SYSPARM and DSNWZP report the
// subsystem parameters kept in SYSIBM.SUBSYSTEM_PARAMETERS (zos.sql); CALL SYSPROC.ADMIN_COMMAND_DSN runs the DSN
// subcommand REBIND PACKAGE on the packages of SYSIBM.SYSPACKAGE.
package com.ibm.db2.jcc;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.tools.SimpleResultSet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class AcceleratorProcedures {

	private AcceleratorProcedures() {
	}

	private static final Pattern CALL = Pattern.compile("\\s*CALL\\s+SYSPROC\\s*\\.\\s*(ADMIN_COMMAND_DB2|ACCEL_TEST_CONNECTION|ACCEL_ADD_TABLES" //$NON-NLS-1$
			+ "|ACCEL_REMOVE_TABLES|ACCEL_LOAD_TABLES|ACCEL_SET_TABLES_ACCELERATION|ACCEL_GET_TABLES_INFO|ACCEL_CONTROL_ACCELERATOR" //$NON-NLS-1$
			+ "|ACCEL_GET_QUERIES2?|ADMIN_INFO_SYSPARM|DSNWZP|ADMIN_COMMAND_DSN)\\s*\\(.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	private static final String NS = "xmlns:dwa=\"http://www.ibm.com/xmlns/prod/dwa/2011\" version=\"1.0\""; //$NON-NLS-1$

	/** The replication event severities, lowest first. */
	private static final List<String> SEVERITIES = Arrays.asList("ALL", "INFORMATION", "WARNING", "ERROR"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * DSNAQT.ACCEL_GETVERSION(): the level of these procedures' interface, 2: their connection test is a ping (the
	 * version test of level 5 and later they do not answer).
	 */
	public static int version() {
		return 2;
	}

	/**
	 * The call of one of the accelerator's procedures on the stand-in connection, or null for any other statement.
	 */
	static CallableStatement prepareCall(final Connection con, String sql) {
		Matcher call = CALL.matcher(sql);
		if (!call.matches()) {
			return null;
		}
		final String procedure = call.group(1).toUpperCase();
		final Map<Integer, Object> in = new HashMap<Integer, Object>();
		final Map<Integer, Object> out = new HashMap<Integer, Object>();
		final List<ResultSet> results = new ArrayList<ResultSet>();
		final int[] current = { 0 };
		return (CallableStatement) Proxy.newProxyInstance(AcceleratorProcedures.class.getClassLoader(), new Class<?>[] { CallableStatement.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				String name = m.getName();
				if (name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) { //$NON-NLS-1$
					in.put((Integer) args[0], name.equals("setNull") ? null : args[1]); //$NON-NLS-1$
					return null;
				}
				if (name.equals("execute") || name.equals("executeUpdate")) { //$NON-NLS-1$ //$NON-NLS-2$
					out.clear();
					results.clear();
					current[0] = 0;
					run(con, procedure, in, out, results);
					return name.equals("execute") ? (Object) Boolean.valueOf(!results.isEmpty()) : (Object) Integer.valueOf(0); //$NON-NLS-1$
				}
				if (name.equals("getResultSet")) { //$NON-NLS-1$
					return current[0] < results.size() ? results.get(current[0]) : null;
				}
				if (name.equals("getMoreResults")) { //$NON-NLS-1$
					current[0]++;
					return Boolean.valueOf(current[0] < results.size());
				}
				if (name.equals("getUpdateCount")) { //$NON-NLS-1$
					return Integer.valueOf(-1);
				}
				if (name.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer) { //$NON-NLS-1$
					Object value = out.get(args[0]);
					if (name.equals("getClob")) { //$NON-NLS-1$
						if (value == null) {
							return null;
						}
						Clob clob = con.createClob();
						clob.setString(1, (String) value);
						return clob;
					}
					if (name.equals("getInt")) { //$NON-NLS-1$
						return Integer.valueOf(value == null ? 0 : ((Number) value).intValue());
					}
					return name.equals("getString") && value != null ? value.toString() : value; //$NON-NLS-1$
				}
				if (name.equals("registerOutParameter") || name.equals("clearParameters") || name.equals("clearWarnings") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						|| name.equals("getWarnings") || name.equals("close") || name.startsWith("setQueryTimeout")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return null;
				}
				if (name.equals("wasNull") || name.equals("isClosed")) { //$NON-NLS-1$ //$NON-NLS-2$
					return Boolean.FALSE;
				}
				if (name.equals("getConnection")) { //$NON-NLS-1$
					return con;
				}
				if (name.equals("equals")) { //$NON-NLS-1$
					return Boolean.valueOf(proxy == args[0]);
				}
				if (name.equals("hashCode")) { //$NON-NLS-1$
					return Integer.valueOf(System.identityHashCode(proxy));
				}
				throw new SQLFeatureNotSupportedException(procedure + ": " + name); //$NON-NLS-1$
			}
		});
	}

	private static void run(Connection con, String procedure, Map<Integer, Object> in, Map<Integer, Object> out, List<ResultSet> results) throws SQLException {
		try (Statement stmt = con.createStatement()) {
			stmt.execute("RUNSCRIPT FROM 'classpath:/accel.sql'"); //$NON-NLS-1$
		}
		if (procedure.equals("ADMIN_COMMAND_DB2")) { //$NON-NLS-1$
			adminCommand(con, text(in.get(1)), out, results);
			return;
		}
		if (procedure.equals("ADMIN_INFO_SYSPARM") || procedure.equals("DSNWZP")) { //$NON-NLS-1$ //$NON-NLS-2$
			subsystemParameters(con, procedure, out, results);
			return;
		}
		if (procedure.equals("ADMIN_COMMAND_DSN")) { //$NON-NLS-1$
			rebind(con, text(in.get(1)), out, results);
			return;
		}
		int message = procedure.equals("ACCEL_LOAD_TABLES") || procedure.equals("ACCEL_SET_TABLES_ACCELERATION") || procedure.equals("ACCEL_CONTROL_ACCELERATOR") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| procedure.equals("ACCEL_GET_QUERIES") ? 4 : 3; //$NON-NLS-1$
		Document control = parse(text(in.get(message)));
		if (procedure.equals("ACCEL_CONTROL_ACCELERATOR") && control != null && "true".equals(control.getDocumentElement().getAttribute("versionOnly"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			out.put(Integer.valueOf(message), message("informational", "AQT10000I", "The accelerator procedures of the DB2 for z/OS stand-in at " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ con.getCatalog() + ". Product version: " + DB2Driver.class.getPackage().getName() + " stand-in; Build label: " + con.getCatalog() + ";")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}
		String accelerator;
		String test = null;
		if (procedure.equals("ACCEL_TEST_CONNECTION")) { //$NON-NLS-1$
			Document diagnostic = parse(text(in.get(1)));
			NodeList named = diagnostic == null ? null : diagnostic.getDocumentElement().getElementsByTagName("*"); //$NON-NLS-1$
			accelerator = named != null && named.getLength() > 0 ? ((Element) named.item(0)).getAttribute("accelerator") : null; //$NON-NLS-1$
			test = named != null && named.getLength() > 0 ? ((Element) named.item(0)).getTagName() : null;
		} else {
			accelerator = text(in.get(1));
		}
		String status = status(con, accelerator);
		if (status == null) {
			out.put(Integer.valueOf(message), message("error", "AQT10050E", "The accelerator " + accelerator + " is not defined in SYSACCEL.SYSACCELERATORS of " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ con.getCatalog() + ".")); //$NON-NLS-1$
			return;
		}
		StringBuilder messages = new StringBuilder();
		if (procedure.equals("ACCEL_TEST_CONNECTION")) { //$NON-NLS-1$
			boolean started = status.equals("STARTED"); //$NON-NLS-1$
			out.put(Integer.valueOf(2), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:diagnosticOutput " + NS + "><diagnostics action=\"" + ("connect".equals(test) ? "ping" : test) + "\" success=\"" + started //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ "\"/></dwa:diagnosticOutput>"); //$NON-NLS-1$
			messages.append(started ? entry("informational", "AQT10000I", "The accelerator " + accelerator + " is started and answers.") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					: entry("informational", "AQT10051I", "The accelerator " + accelerator + " is " + status.toLowerCase() + ": start it to connect to it.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		} else if (procedure.equals("ACCEL_ADD_TABLES")) { //$NON-NLS-1$
			addTables(con, accelerator, tables(text(in.get(2))), messages);
		} else if (procedure.equals("ACCEL_REMOVE_TABLES")) { //$NON-NLS-1$
			for (String[] table : tables(text(in.get(2)))) {
				int removed = update(con, "DELETE FROM SYSACCEL.SYSACCELERATEDTABLES WHERE ACCELERATORNAME = ? AND CREATOR = ? AND NAME = ?", accelerator, table[0], table[1]); //$NON-NLS-1$
				tableDone(con, accelerator, table, removed, "removed from", messages); //$NON-NLS-1$
			}
		} else if (procedure.equals("ACCEL_LOAD_TABLES")) { //$NON-NLS-1$
			for (String[] table : tables(text(in.get(3)))) {
				int loaded = update(con, "UPDATE SYSACCEL.SYSACCELERATEDTABLES SET REFRESH_TIME = CURRENT_TIMESTAMP WHERE ACCELERATORNAME = ? AND CREATOR = ? AND NAME = ?", //$NON-NLS-1$
						accelerator, table[0], table[1]);
				tableDone(con, accelerator, table, loaded, "loaded (lock mode " + text(in.get(2)) + ") on", messages); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (procedure.equals("ACCEL_SET_TABLES_ACCELERATION")) { //$NON-NLS-1$
			boolean on = "ON".equalsIgnoreCase(text(in.get(2))); //$NON-NLS-1$
			for (String[] table : tables(text(in.get(3)))) {
				int set = update(con, "UPDATE SYSACCEL.SYSACCELERATEDTABLES SET ENABLE = ? WHERE ACCELERATORNAME = ? AND CREATOR = ? AND NAME = ?", on ? "Y" : "N", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						accelerator, table[0], table[1]);
				tableDone(con, accelerator, table, set, on ? "enabled for acceleration on" : "disabled for acceleration on", messages); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (procedure.equals("ACCEL_GET_TABLES_INFO")) { //$NON-NLS-1$
			tablesInfo(con, accelerator, in.get(2) == null ? null : tables(text(in.get(2))), results);
		} else if (procedure.equals("ACCEL_CONTROL_ACCELERATOR")) { //$NON-NLS-1$
			out.put(Integer.valueOf(3), control(con, accelerator, status, parse(text(in.get(2))))); 
		} else {
			// no query reaches the stand-in's accelerators: the list is empty
			String queries = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:queryList " + NS + "/>"; //$NON-NLS-1$ //$NON-NLS-2$
			if (procedure.equals("ACCEL_GET_QUERIES")) { //$NON-NLS-1$
				out.put(Integer.valueOf(3), queries);
			} else {
				results.add(lines(Arrays.asList(queries), "QUERY_INFO_CURSOR")); //$NON-NLS-1$
			}
		}
		if (messages.length() == 0) {
			messages.append(entry("informational", "AQT10000I", "The operation completed successfully.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		out.put(Integer.valueOf(message), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:messageOutput " + NS + ">" + messages + "</dwa:messageOutput>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Adds the tables to the accelerator when each of them exists and none is on it yet; otherwise none. */
	private static void addTables(Connection con, String accelerator, List<String[]> tables, StringBuilder messages) throws SQLException {
		for (String[] table : tables) {
			if (count(con, "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?", table[0], table[1]) == 0) { //$NON-NLS-1$
				messages.append(entry("error", "AQT10100E", "The table " + table[0] + "." + table[1] + " does not exist in " + con.getCatalog() + ": no table was added.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			} else if (count(con, "SELECT COUNT(*) FROM SYSACCEL.SYSACCELERATEDTABLES WHERE ACCELERATORNAME = ? AND CREATOR = ? AND NAME = ?", accelerator, table[0], table[1]) > 0) { //$NON-NLS-1$
				messages.append(entry("error", "AQT10101E", "The table " + table[0] + "." + table[1] + " is already on the accelerator " + accelerator + ": no table was added.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			}
		}
		if (messages.length() > 0) {
			record(con, accelerator, "ERROR", "ACCEL_ADD_TABLES", "Adding " + tables.size() + " tables was refused."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return;
		}
		for (String[] table : tables) {
			update(con, "INSERT INTO SYSACCEL.SYSACCELERATEDTABLES (ACCELERATORNAME, CREATOR, NAME, REMOTECREATOR, REMOTENAME, ENABLE, CREATEDBY, SUPPORTLEVEL)" //$NON-NLS-1$
					+ " VALUES (?, ?, ?, ?, ?, 'N', CURRENT_USER, 0)", accelerator, table[0], table[1], table[0], table[1]); //$NON-NLS-1$
			tableDone(con, accelerator, table, 1, "added to", messages); //$NON-NLS-1$
		}
	}

	/** The message on one table of a procedure's table set, and its event where the table was changed. */
	private static void tableDone(Connection con, String accelerator, String[] table, int changed, String what, StringBuilder messages) throws SQLException {
		String text = "The table " + table[0] + "." + table[1] + (changed > 0 ? " was " + what + " the accelerator " : " is not on the accelerator ") + accelerator + "."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		if (changed > 0) {
			record(con, accelerator, "INFORMATION", "DB2 " + con.getCatalog(), text); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			messages.append(entry("error", "AQT10102E", text)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The cursors TABLES_INFO_SPEC and TABLES_INFO_STATES of the accelerator's tables (those of the set, or all). */
	private static void tablesInfo(Connection con, String accelerator, List<String[]> only, List<ResultSet> results) throws SQLException {
		StringBuilder specs = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:tableSpecifications " + NS + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder states = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:tableInformation " + NS + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		try (PreparedStatement stmt = con.prepareStatement("SELECT CREATOR, NAME, ENABLE, REFRESH_TIME FROM SYSACCEL.SYSACCELERATEDTABLES WHERE ACCELERATORNAME = ? ORDER BY CREATOR, NAME")) { //$NON-NLS-1$
			stmt.setString(1, accelerator);
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					String schema = rs.getString(1);
					String name = rs.getString(2);
					if (only != null && !contains(only, schema, name)) {
						continue;
					}
					String table = "<table name=\"" + escape(name) + "\" schema=\"" + escape(schema) + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					Timestamp loaded = rs.getTimestamp(4);
					specs.append(table).append("/>"); //$NON-NLS-1$
					states.append(table).append("><status loadStatus=\"").append(loaded == null ? "InitialLoadPending" : "Loaded") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							.append("\" accelerationStatus=\"").append("Y".equals(rs.getString(3))).append("\" integrityStatus=\"Unimpaired\" type=\"Regular\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// the rows of the table where it was loaded, held on one data slice (no skew, organized)
					states.append("<statistics ").append(loaded == null ? "" : "lastLoadTimestamp=\"" + loaded.toInstant() + "\" ").append("rowCount=\"") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
							.append(loaded == null ? 0 : count(con, "SELECT COUNT(*) FROM \"" + schema.replace("\"", "\"\"") + "\".\"" + name.replace("\"", "\"\"") + "\"")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
							.append("\" usedDiskSpaceInMB=\"0\" skew=\"0\" organizedPercent=\"100\"/>"); //$NON-NLS-1$
					states.append("</table>"); //$NON-NLS-1$
				}
			}
		}
		results.add(lines(Arrays.asList(specs + "</dwa:tableSpecifications>"), "TABLES_INFO_SPEC")); //$NON-NLS-1$ //$NON-NLS-2$
		results.add(lines(Arrays.asList(states + "</dwa:tableInformation>"), "TABLES_INFO_STATES")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The control result of the command: the accelerator's information, its tasks (none run on) or its events. */
	private static String control(Connection con, String accelerator, String status, Document command) throws SQLException {
		StringBuilder result = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:controlResult " + NS + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		if (command == null) {
			return null;
		}
		if (command.getElementsByTagName("getAcceleratorInfo").getLength() > 0) { //$NON-NLS-1$
			result.append("<acceleratorInfo state=\"").append(status.equals("STARTED") ? "Online" : "Stopped").append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		if (command.getElementsByTagName("getAcceleratorTasks").getLength() > 0) { //$NON-NLS-1$
			result.append("<acceleratorTasks/>"); //$NON-NLS-1$
		}
		NodeList events = command.getElementsByTagName("getReplicationEvents"); //$NON-NLS-1$
		if (events.getLength() > 0) {
			Element filter = (Element) events.item(0);
			int min = Math.max(0, SEVERITIES.indexOf(filter.getAttribute("minSeverity"))); //$NON-NLS-1$
			result.append("<replicationEvents>"); //$NON-NLS-1$
			try (PreparedStatement stmt = con.prepareStatement("SELECT ID, TIME, SEVERITY, ORIGINATOR, MESSAGE FROM SYSACCEL.ACCELERATOR_EVENTS WHERE ACCELERATORNAME = ?" //$NON-NLS-1$
					+ " AND TIME >= ? AND TIME <= ? ORDER BY ID")) { //$NON-NLS-1$
				stmt.setString(1, accelerator);
				stmt.setTimestamp(2, time(filter.getAttribute("fromTimestamp"), 0L)); //$NON-NLS-1$
				stmt.setTimestamp(3, time(filter.getAttribute("toTimestamp"), Long.MAX_VALUE / 2)); //$NON-NLS-1$
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						if (SEVERITIES.indexOf(rs.getString(3)) >= min) {
							result.append("<event id=\"").append(rs.getLong(1)).append("\" time=\"").append(rs.getTimestamp(2).toInstant()).append("\" severity=\"") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									.append(rs.getString(3)).append("\" originator=\"").append(escape(rs.getString(4))).append("\" message=\"").append(escape(rs.getString(5))).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					}
				}
			}
			result.append("</replicationEvents>"); //$NON-NLS-1$
		}
		return result.append("</dwa:controlResult>").toString(); //$NON-NLS-1$
	}

	private static final Pattern COMMAND = Pattern.compile("\\s*-(START|STA|STOP|STO|DISPLAY|DIS)\\s+ACCEL\\s*\\(\\s*([^)\\s]+)\\s*\\).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * ADMIN_COMMAND_DB2 of an accelerator command: its output lines as the result set (line number, text), the
	 * command's return code (RCOD, parameter 6: 0, or 8 where it failed) and the procedure's (parameter 11: 0).
	 */
	private static void adminCommand(Connection con, String command, Map<Integer, Object> out, List<ResultSet> results) throws SQLException {
		String ssid = "-" + con.getCatalog(); //$NON-NLS-1$
		List<String> lines = new ArrayList<String>();
		Matcher cmd = COMMAND.matcher(command == null ? "" : command); //$NON-NLS-1$
		int rc = 0;
		if (!cmd.matches()) {
			lines.add("DSN9010I " + ssid + " DSNX8CMD COMMAND NOT RECOGNIZED BY THE ACCELERATOR STAND-IN: " + command); //$NON-NLS-1$ //$NON-NLS-2$
			rc = 8;
		} else {
			String verb = cmd.group(1).toUpperCase().substring(0, 3);
			String name = cmd.group(2).toUpperCase();
			String end = "DSNX8CMD '" + command.trim().split("\\s+")[0] + " ACCEL'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			List<String[]> accelerators = new ArrayList<String[]>();
			try (PreparedStatement stmt = con.prepareStatement("SELECT ACCELERATORNAME, STATUS, LOCATION FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ? OR ? = '*' ORDER BY 1")) { //$NON-NLS-1$
				stmt.setString(1, name);
				stmt.setString(2, name);
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						accelerators.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
					}
				}
			}
			if (accelerators.isEmpty()) {
				lines.add("DSNX812I " + ssid + " DSNX8CMD NO ACCELERATOR " + name + " DEFINED IN SYSACCEL.SYSACCELERATORS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				lines.add("DSN9023I " + ssid + " " + end + " ABNORMAL COMPLETION"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				rc = 8;
			} else if (verb.equals("DIS")) { //$NON-NLS-1$
				lines.add("DSNX810I " + ssid + " DSNX8CMD DISPLAY ACCEL FOLLOWS -"); //$NON-NLS-1$ //$NON-NLS-2$
				lines.add("DSNX830I " + ssid + " DSNX8DIS"); //$NON-NLS-1$ //$NON-NLS-2$
				lines.add(String.format("%-32s %-8s %-8s %8s %4s %4s %4s", "ACCELERATOR", "MEMB", "STATUS", "REQUESTS", "ACTV", "QUED", "MAXQ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				lines.add("-------------------------------- -------- -------- -------- ---- ---- ----"); //$NON-NLS-1$
				for (String[] accelerator : accelerators) {
					lines.add(String.format("%-32s %-8s %-8s %8d %4d %4d %4d", accelerator[0], con.getCatalog(), accelerator[1], 0, 0, 0, 0)); //$NON-NLS-1$
					lines.add("LOCATION=" + (accelerator[2] == null ? accelerator[0] : accelerator[2]) + (accelerator[2] == null ? " VIRTUAL" : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ (accelerator[1].equals("STARTED") ? " HEALTHY" : " " + accelerator[1])); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				lines.add("DSNX840I " + ssid + " DSNX8DIS DISPLAY ACCEL REPORT COMPLETE"); //$NON-NLS-1$ //$NON-NLS-2$
				lines.add("DSN9022I " + ssid + " " + end + " NORMAL COMPLETION"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				boolean start = verb.equals("STA"); //$NON-NLS-1$
				for (String[] accelerator : accelerators) {
					update(con, "UPDATE SYSACCEL.SYSACCELERATORS SET STATUS = ? WHERE ACCELERATORNAME = ?", start ? "STARTED" : "STOPPED", accelerator[0]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					lines.add((start ? "DSNX820I " : "DSNX821I ") + ssid + (start ? " DSNX8STA START" : " DSNX8STO STOP") + " ACCELERATOR SUCCESSFUL FOR " + accelerator[0]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					record(con, accelerator[0], "INFORMATION", "DB2 " + con.getCatalog(), command.trim()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				lines.add("DSN9022I " + ssid + " " + end + " NORMAL COMPLETION"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		out.put(Integer.valueOf(5), Integer.valueOf(lines.size()));
		out.put(Integer.valueOf(6), Integer.valueOf(rc));
		out.put(Integer.valueOf(11), Integer.valueOf(0));
		results.add(lines(lines, "ADMIN_COMMAND_DB2")); //$NON-NLS-1$
	}

	private static final String ID = "(\"(?:[^\"]|\"\")*\"|[^.()\\s\"]+)"; //$NON-NLS-1$

	private static final Pattern REBIND = Pattern.compile("\\s*REBIND\\s+PACKAGE\\s*\\(\\s*" + ID + "\\s*\\.\\s*" + ID //$NON-NLS-1$ //$NON-NLS-2$
			+ "\\s*(?:\\.\\s*\\(\\s*" + ID + "?\\s*\\)\\s*)?\\).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * ADMIN_COMMAND_DSN's DSN subcommand REBIND PACKAGE(collection.name[.(version)]) [options]: the package of
	 * SYSIBM.SYSPACKAGE marked valid and operative (no version is the version ''), its message DSNT232I as the result
	 * set of lines; a package not there, or another subcommand, fails with its message (parameter 2).
	 */
	private static void rebind(Connection con, String command, Map<Integer, Object> out, List<ResultSet> results) throws SQLException {
		Matcher rebind = REBIND.matcher(command == null ? "" : command); //$NON-NLS-1$
		boolean matched = rebind.matches();
		String[] ids = new String[3];
		for (int i = 0; matched && i < 3; i++) {
			String id = rebind.group(i + 1) == null ? "" : rebind.group(i + 1); //$NON-NLS-1$
			ids[i] = id.startsWith("\"") ? id.substring(1, id.length() - 1).replace("\"\"", "\"") : id.toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String pkg = con.getCatalog() + "." + ids[0] + "." + ids[1] + ".(" + ids[2] + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!matched || update(con, "UPDATE SYSIBM.SYSPACKAGE SET VALID = 'Y', OPERATIVE = 'Y' WHERE COLLID = ? AND NAME = ? AND COALESCE(VERSION, '') = ?", //$NON-NLS-1$
				ids[0], ids[1], ids[2]) == 0) {
			out.put(Integer.valueOf(2), matched ? "DSNT233I -" + con.getCatalog() + " UNSUCCESSFUL REBIND FOR PACKAGE = " + pkg + ": not in SYSIBM.SYSPACKAGE" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					: "DSN9010I -" + con.getCatalog() + " DSN SUBCOMMAND NOT RECOGNIZED BY THE STAND-IN: " + command); //$NON-NLS-1$ //$NON-NLS-2$
			throw new SQLException((String) out.get(Integer.valueOf(2)));
		}
		results.add(lines(Arrays.asList("DSNT232I -" + con.getCatalog() + " SUCCESSFUL REBIND FOR PACKAGE = " + pkg), "ADMIN_COMMAND_DSN")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The subsystem parameters (number, macro, parameter, install panel, field number and name, value): ADMIN_INFO_SYSPARM's
	 * result set of them and its return code (parameter 2: 0), or DSNWZP's text of them, a line each, its fields
	 * separated by '/' (parameter 1).
	 */
	private static void subsystemParameters(Connection con, String procedure, Map<Integer, Object> out, List<ResultSet> results) throws SQLException {
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM SYSIBM.SUBSYSTEM_PARAMETERS ORDER BY SEQNO"); //$NON-NLS-1$
		if (procedure.equals("ADMIN_INFO_SYSPARM")) { //$NON-NLS-1$
			out.put(Integer.valueOf(2), Integer.valueOf(0));
			results.add(rs);
			return;
		}
		StringBuilder text = new StringBuilder();
		while (rs.next()) {
			for (int i = 1; i <= 7; i++) {
				text.append(i > 1 ? "/" : "").append(rs.getString(i)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			text.append('\n');
		}
		rs.getStatement().close();
		out.put(Integer.valueOf(1), text.toString());
	}

	/** A result set of the lines (line number, text), whose cursor has the name given. */
	private static ResultSet lines(List<String> lines, final String cursor) {
		final SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("ROWNUM", Types.INTEGER, 10, 0); //$NON-NLS-1$
		rs.addColumn("TEXT", Types.VARCHAR, 32704, 0); //$NON-NLS-1$
		for (int i = 0; i < lines.size(); i++) {
			rs.addRow(Integer.valueOf(i + 1), lines.get(i));
		}
		return (ResultSet) Proxy.newProxyInstance(AcceleratorProcedures.class.getClassLoader(), new Class<?>[] { ResultSet.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (m.getName().equals("getCursorName")) { //$NON-NLS-1$
					return cursor;
				}
				try {
					return m.invoke(rs, args);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
	}

	/** The accelerator's state (STARTED or STOPPED), or null where it is not defined. */
	private static String status(Connection con, String accelerator) throws SQLException {
		try (PreparedStatement stmt = con.prepareStatement("SELECT STATUS FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?")) { //$NON-NLS-1$
			stmt.setString(1, accelerator);
			try (ResultSet rs = stmt.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	private static void record(Connection con, String accelerator, String severity, String originator, String message) throws SQLException {
		update(con, "INSERT INTO SYSACCEL.ACCELERATOR_EVENTS (ACCELERATORNAME, TIME, SEVERITY, ORIGINATOR, MESSAGE) VALUES (?, CURRENT_TIMESTAMP, ?, ?, ?)", //$NON-NLS-1$
				accelerator, severity, originator, message);
	}

	private static int update(Connection con, String sql, String... values) throws SQLException {
		try (PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			return stmt.executeUpdate();
		}
	}

	private static long count(Connection con, String sql, String... values) throws SQLException {
		try (PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			try (ResultSet rs = stmt.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/** The schema and name of each table element of the document. */
	private static List<String[]> tables(String xml) {
		List<String[]> tables = new ArrayList<String[]>();
		Document doc = parse(xml);
		NodeList list = doc == null ? null : doc.getElementsByTagName("table"); //$NON-NLS-1$
		for (int i = 0; list != null && i < list.getLength(); i++) {
			Element table = (Element) list.item(i);
			tables.add(new String[] { table.getAttribute("schema"), table.getAttribute("name") }); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return tables;
	}

	private static boolean contains(List<String[]> tables, String schema, String name) {
		for (String[] table : tables) {
			if (table[0].equals(schema) && table[1].equals(name)) {
				return true;
			}
		}
		return false;
	}

	private static Document parse(String xml) {
		if (xml == null || xml.trim().isEmpty()) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	private static String text(Object value) throws SQLException {
		if (value instanceof Clob) {
			Clob clob = (Clob) value;
			return clob.getSubString(1, (int) clob.length());
		}
		return value == null ? null : value.toString();
	}

	private static Timestamp time(String xsdDateTime, long otherwise) {
		try {
			return new Timestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(xsdDateTime).toGregorianCalendar().getTimeInMillis());
		} catch (Exception e) {
			return new Timestamp(otherwise);
		}
	}

	private static String message(String severity, String reasonCode, String text) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dwa:messageOutput " + NS + ">" + entry(severity, reasonCode, text) + "</dwa:messageOutput>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String entry(String severity, String reasonCode, String text) {
		return "<message severity=\"" + severity + "\" reason-code=\"" + reasonCode + "\"><text>" + escape(text) + "</text><description>" + escape(text) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ "</description><action></action></message>"; //$NON-NLS-1$
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	}
}
