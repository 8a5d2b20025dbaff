// Stands in for the DB2 LUW server's Java routine support (no DB2 server or JVM for routines is here): the jar
// procedures SQLJ.DB2_INSTALL_JAR, DB2_REPLACE_JAR, DB2_REMOVE_JAR, DB2_UPDATEJARINFO, ALTER_JAVA_PATH and
// REFRESH_CLASSES, made in the stand-in database by syscat.sql as H2 Java functions of this class, keep a jar's bytes
// and Java path under its id ([schema.]id, the schema the current one where none is given) in SYSIBM.SYSJAROBJECTS,
// its classes (and the source a class is given) in SYSIBM.SYSJARCONTENTS; an id installed twice, or replaced, removed
// or altered when not installed, is refused as DB2 refuses it. CREATE PROCEDURE ... LANGUAGE JAVA ... EXTERNAL NAME
// '[jar:]class.method' run on the stand-in is recorded in SYSCAT.ROUTINES (with its jar, class and method) and its
// parameters in SYSCAT.ROUTINEPARMS, and DROP [SPECIFIC] PROCEDURE deletes them; the routines are not run here.
package com.ibm.db2.jcc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class JavaRoutines {

	private static final String NAME = "(\"(?:[^\"]|\"\")+\"|[A-Za-z_][A-Za-z0-9_$#@]*)"; //$NON-NLS-1$

	private static final Pattern JAR_ID = Pattern.compile("\\s*(?:" + NAME + "\\s*\\.\\s*)?" + NAME + "\\s*"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private JavaRoutines() {
	}

	/** SQLJ.DB2_INSTALL_JAR(jar, id, deploy): the jar kept under its id, which no jar has yet. */
	public static void install(Connection con, byte[] jar, String id, int deploy) throws SQLException {
		String[] key = jarId(con, id);
		if (installed(con, key)) {
			throw new SQLException("The install of jar " + id + " failed: the jar name is already in use", "46002", -20201); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		update(con, "INSERT INTO SYSIBM.SYSJAROBJECTS (JAR_DATA, JARSCHEMA, JAR_ID) VALUES (?, ?, ?)", jar, key[0], key[1]); //$NON-NLS-1$
		classes(con, key, jar);
	}

	/** SQLJ.DB2_REPLACE_JAR(jar, id): the jar of an installed id replaced, with its classes. */
	public static void replace(Connection con, byte[] jar, String id) throws SQLException {
		String[] key = existing(con, id, "replace"); //$NON-NLS-1$
		update(con, "UPDATE SYSIBM.SYSJAROBJECTS SET JAR_DATA = ? WHERE JARSCHEMA = ? AND JAR_ID = ?", jar, key[0], key[1]); //$NON-NLS-1$
		update(con, "DELETE FROM SYSIBM.SYSJARCONTENTS WHERE JARSCHEMA = ? AND JAR_ID = ?", key[0], key[1]); //$NON-NLS-1$
		classes(con, key, jar);
	}

	/** SQLJ.DB2_REMOVE_JAR(id, undeploy): an installed jar and its classes removed. */
	public static void remove(Connection con, String id, int undeploy) throws SQLException {
		String[] key = existing(con, id, "remove"); //$NON-NLS-1$
		update(con, "DELETE FROM SYSIBM.SYSJAROBJECTS WHERE JARSCHEMA = ? AND JAR_ID = ?", key[0], key[1]); //$NON-NLS-1$
		update(con, "DELETE FROM SYSIBM.SYSJARCONTENTS WHERE JARSCHEMA = ? AND JAR_ID = ?", key[0], key[1]); //$NON-NLS-1$
	}

	/** SQLJ.DB2_UPDATEJARINFO(id, class, source): the source of a class of an installed jar. */
	public static void updateJarInfo(Connection con, String id, String className, byte[] source) throws SQLException {
		String[] key = existing(con, id, "update"); //$NON-NLS-1$
		update(con, "UPDATE SYSIBM.SYSJARCONTENTS SET CLASS_SOURCE = ? WHERE JARSCHEMA = ? AND JAR_ID = ? AND CLASS = ?", //$NON-NLS-1$
				source == null ? null : new String(source, StandardCharsets.UTF_8), key[0], key[1], className);
	}

	/** SQLJ.ALTER_JAVA_PATH(id, path): the Java path an installed jar's classes resolve their references by. */
	public static void alterJavaPath(Connection con, String id, String path) throws SQLException {
		String[] key = existing(con, id, "alter"); //$NON-NLS-1$
		update(con, "UPDATE SYSIBM.SYSJAROBJECTS SET PATH = ? WHERE JARSCHEMA = ? AND JAR_ID = ?", path, key[0], key[1]); //$NON-NLS-1$
	}

	/** SQLJ.REFRESH_CLASSES(): no routine classes are loaded here, so none are to be loaded again. */
	public static void refreshClasses() {
	}

	private static String[] existing(Connection con, String id, String action) throws SQLException {
		String[] key = jarId(con, id);
		if (!installed(con, key)) {
			throw new SQLException("The " + action + " of jar " + id + " failed: the jar is not installed", "46002", -20201); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return key;
	}

	/** The schema and id of a jar name: a delimited part as written, an ordinary one in upper case. */
	private static String[] jarId(Connection con, String id) throws SQLException {
		Matcher m = id == null ? null : JAR_ID.matcher(id);
		if (m == null || !m.matches()) {
			throw new SQLException("The jar name " + id + " is not valid", "46002", -20201); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return new String[] { m.group(1) == null ? con.getSchema() : name(m.group(1)), name(m.group(2)) };
	}

	private static boolean installed(Connection con, String[] key) throws SQLException {
		try (PreparedStatement query = con.prepareStatement("SELECT 1 FROM SYSIBM.SYSJAROBJECTS WHERE JARSCHEMA = ? AND JAR_ID = ?")) { //$NON-NLS-1$
			query.setString(1, key[0]);
			query.setString(2, key[1]);
			try (ResultSet rs = query.executeQuery()) {
				return rs.next();
			}
		}
	}

	/** A row of SYSIBM.SYSJARCONTENTS for each class of the jar. */
	private static void classes(Connection con, String[] key, byte[] jar) throws SQLException {
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				if (entry.getName().endsWith(".class")) { //$NON-NLS-1$
					String className = entry.getName().substring(0, entry.getName().length() - 6).replace('/', '.');
					update(con, "INSERT INTO SYSIBM.SYSJARCONTENTS (JARSCHEMA, JAR_ID, CLASS) VALUES (?, ?, ?)", key[0], key[1], className); //$NON-NLS-1$
				}
			}
		} catch (IOException e) {
			throw new SQLException("The jar is not a valid jar file: " + e.getMessage(), "46002", -20201, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static final Pattern CREATE_PROCEDURE = Pattern.compile("\\s*CREATE\\s+PROCEDURE\\s+(?:" + NAME + "\\s*\\.\\s*)?" + NAME + "\\s*(.*)", //$NON-NLS-1$ //$NON-NLS-2$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern JAVA = Pattern.compile(".*\\bLANGUAGE\\s+JAVA\\b.*?\\bEXTERNAL\\s+NAME\\s+'([^']*)'.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	private static final Pattern PARAMETER = Pattern.compile("\\s*(?:(IN|OUT|INOUT)\\s+)?" + NAME + "\\s+([A-Za-z][A-Za-z ]*?)\\s*" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(?:\\(\\s*(\\d+)\\s*[KMG]?\\s*(?:,\\s*(\\d+)\\s*)?\\))?(?:\\s+FOR\\s+BIT\\s+DATA)?\\s*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern SPECIFIC = Pattern.compile("\\bSPECIFIC\\s+(?:" + NAME + "\\s*\\.\\s*)?" + NAME, Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * DB2's CREATE PROCEDURE name (parameters) ... LANGUAGE JAVA ... EXTERNAL NAME '[jar:]class.method' recorded in
	 * SYSCAT.ROUTINES and SYSCAT.ROUTINEPARMS (its specific name the one given, else made as DB2 makes it); a procedure
	 * of that name and number of parameters already there is refused. False for any other statement.
	 */
	static boolean createProcedure(Connection con, String sql) throws SQLException {
		Matcher create = CREATE_PROCEDURE.matcher(sql);
		if (!create.matches()) {
			return false;
		}
		String rest = create.group(3);
		int end = 0;
		for (int depth = 0; rest.startsWith("(") && (end == 0 || depth > 0) && end < rest.length(); end++) { // the parameter list's closing parenthesis //$NON-NLS-1$
			depth += rest.charAt(end) == '(' ? 1 : rest.charAt(end) == ')' ? -1 : 0;
		}
		Matcher java = JAVA.matcher(rest.substring(end));
		if (!java.matches()) {
			return false;
		}
		String schema = create.group(1) == null ? con.getSchema() : name(create.group(1));
		String procedure = name(create.group(2));
		String list = end == 0 ? "" : rest.substring(1, end - 1); //$NON-NLS-1$
		List<Object[]> parameters = new ArrayList<Object[]>();
		for (String text : list.trim().isEmpty() ? new String[0] : list.split(",(?![^(]*\\))")) { //$NON-NLS-1$
			Matcher p = PARAMETER.matcher(text);
			if (!p.matches()) {
				throw new SQLException("The parameter " + text.trim() + " of procedure " + procedure + " is not valid", "42601", -104); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			String mode = p.group(1) == null ? "IN" : p.group(1).toUpperCase(); //$NON-NLS-1$
			String type = p.group(3).toUpperCase().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
			type = type.equals("INT") ? "INTEGER" : type.equals("CHAR") ? "CHARACTER" : type.equals("DEC") || type.equals("NUMERIC") ? "DECIMAL" : type; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			parameters.add(new Object[] { name(p.group(2)), Integer.valueOf(parameters.size() + 1), mode.equals("IN") ? "P" : mode.equals("OUT") ? "O" : "B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					type, Integer.valueOf(p.group(4) == null ? 0 : Integer.parseInt(p.group(4))), Integer.valueOf(p.group(5) == null ? 0 : Integer.parseInt(p.group(5))) });
		}
		try (PreparedStatement query = con.prepareStatement(
				"SELECT 1 FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ? AND ROUTINETYPE = 'P' AND PARM_COUNT = ?")) { //$NON-NLS-1$
			query.setString(1, schema);
			query.setString(2, procedure);
			query.setInt(3, parameters.size());
			try (ResultSet rs = query.executeQuery()) {
				if (rs.next()) {
					throw new SQLException("The procedure " + schema + "." + procedure + " with " + parameters.size() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ " parameters already exists", "42723", -454); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		Matcher specific = SPECIFIC.matcher(rest.substring(end));
		String specificName = specific.find() ? name(specific.group(2)) : "SQL" + new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()); //$NON-NLS-1$ //$NON-NLS-2$
		String external = java.group(1);
		int colon = external.indexOf(':');
		String[] jar = colon < 0 ? new String[] { null, null } : jarId(con, external.substring(0, colon));
		String method = external.substring(colon + 1);
		int dot = method.lastIndexOf('.') < 0 ? method.lastIndexOf('!') : method.lastIndexOf('.');
		update(con, "INSERT INTO SYSCAT.ROUTINES (ROUTINESCHEMA, ROUTINENAME, ROUTINETYPE, SPECIFICNAME, ORIGIN, LANGUAGE, DEFINER, PARM_COUNT, " //$NON-NLS-1$
				+ "IMPLEMENTATION, JARSCHEMA, JAR_ID, CLASS, METHOD) VALUES (?, ?, 'P', ?, 'E', 'JAVA', ?, ?, ?, ?, ?, ?, ?)", schema, procedure, //$NON-NLS-1$
				specificName, con.getMetaData().getUserName().toUpperCase(), Integer.valueOf(parameters.size()), external, jar[0], jar[1],
				dot < 0 ? null : method.substring(0, dot), method.substring(dot + 1));
		for (Object[] parameter : parameters) {
			update(con, "INSERT INTO SYSCAT.ROUTINEPARMS (ROUTINESCHEMA, SPECIFICNAME, PARMNAME, ORDINAL, ROWTYPE, TYPESCHEMA, TYPENAME, LENGTH, SCALE) " //$NON-NLS-1$
					+ "VALUES (?, ?, ?, ?, ?, 'SYSIBM', ?, ?, ?)", schema, specificName, parameter[0], parameter[1], parameter[2], parameter[3], parameter[4], //$NON-NLS-1$
					parameter[5]);
		}
		return true;
	}

	private static final Pattern DROP_PROCEDURE = Pattern.compile("\\s*DROP\\s+(SPECIFIC\\s+)?PROCEDURE\\s+(?:" + NAME + "\\s*\\.\\s*)?" + NAME //$NON-NLS-1$ //$NON-NLS-2$
			+ "\\s*(?:\\((.*)\\)\\s*)?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * DB2's DROP SPECIFIC PROCEDURE [schema.]specific-name and DROP PROCEDURE [schema.]name[(parameter types)] (the
	 * procedure of that name, and of as many parameters as types given): the procedure's rows of SYSCAT.ROUTINES and
	 * ROUTINEPARMS deleted; one not there is refused (SQLCODE -204), a name of several procedures without types too
	 * (SQLCODE -476). False for any other statement.
	 */
	static boolean dropProcedure(Connection con, String sql) throws SQLException {
		Matcher drop = DROP_PROCEDURE.matcher(sql);
		if (!drop.matches() || drop.group(1) != null && drop.group(4) != null) {
			return false;
		}
		String schema = drop.group(2) == null ? con.getSchema() : name(drop.group(2));
		String specificName = name(drop.group(3));
		if (drop.group(1) == null) {
			try (PreparedStatement query = con.prepareStatement("SELECT SPECIFICNAME FROM SYSCAT.ROUTINES R WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ? AND ROUTINETYPE = 'P' " //$NON-NLS-1$
					+ "AND (? < 0 OR (SELECT COUNT(*) FROM SYSCAT.ROUTINEPARMS A WHERE A.ROUTINESCHEMA = R.ROUTINESCHEMA AND A.SPECIFICNAME = R.SPECIFICNAME AND A.ROWTYPE IN ('P', 'O', 'B')) = ?)")) { //$NON-NLS-1$
				String types = drop.group(4) == null ? null : drop.group(4).trim();
				int count = types == null ? -1 : types.isEmpty() ? 0 : types.split(",(?![^(]*\\))").length; //$NON-NLS-1$
				query.setString(1, schema);
				query.setString(2, specificName);
				query.setInt(3, count);
				query.setInt(4, count);
				try (ResultSet rs = query.executeQuery()) {
					if (!rs.next()) {
						throw new SQLException(schema + "." + specificName + " is an undefined name", "42704", -204); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					specificName = rs.getString(1);
					if (rs.next()) {
						throw new SQLException("The procedure " + schema + "." + name(drop.group(3)) + " is not unique in its schema", "42725", -476); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					}
				}
			}
		}
		try (PreparedStatement delete = con.prepareStatement("DELETE FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND SPECIFICNAME = ? AND ROUTINETYPE = 'P'")) { //$NON-NLS-1$
			delete.setString(1, schema);
			delete.setString(2, specificName);
			if (delete.executeUpdate() == 0) {
				throw new SQLException(schema + "." + specificName + " is an undefined name", "42704", -204); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		update(con, "DELETE FROM SYSCAT.ROUTINEPARMS WHERE ROUTINESCHEMA = ? AND SPECIFICNAME = ?", schema, specificName); //$NON-NLS-1$
		return true;
	}

	private static void update(Connection con, String sql, Object... values) throws SQLException {
		try (PreparedStatement update = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				update.setObject(i + 1, values[i]);
			}
			update.executeUpdate();
		}
	}

	/** An identifier as the catalog keeps it: a delimited one as written, an ordinary one in upper case. */
	private static String name(String identifier) {
		return identifier.startsWith("\"") ? identifier.substring(1, identifier.length() - 1).replace("\"\"", "\"") : identifier.toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
