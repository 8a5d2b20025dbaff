package com.ibm.datatools.javatool.transform.codegen.utils;

import java.lang.reflect.Field;
import java.sql.Types;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.enablement.ibm.util.SQLIdentifier;

/**
 * What the code generation templates need to know of the database of the connection profile they
 * generate for (its URL, user, driver, vendor and version), and the Java and JDBC names of the
 * generated code's types.
 */
public class DBHelper {

	private static final Pattern VERSION = Pattern.compile("(\\d+)"); //$NON-NLS-1$

	private final Properties properties;

	/** The helper of the connection profile of the name; with no such profile every property is empty. */
	public DBHelper(String connectionName) {
		IConnectionProfile profile = connectionName == null ? null : ProfileManager.getInstance().getProfileByName(connectionName);
		Properties base = profile == null ? null : profile.getBaseProperties();
		properties = base == null ? new Properties() : base;
	}

	private String property(String id) {
		return properties.getProperty(id, ""); //$NON-NLS-1$
	}

	public String getConnectionUrl() {
		return property(IJDBCDriverDefinitionConstants.URL_PROP_ID);
	}

	public String getConnectionUserId() {
		return property(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID);
	}

	public String getConnectionDriver() {
		return property(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID);
	}

	private String vendor() {
		return property(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID);
	}

	public boolean isOracle() {
		return vendor().equalsIgnoreCase("Oracle"); //$NON-NLS-1$
	}

	/** Informix Dynamic Server. */
	public boolean isIDS() {
		return vendor().equalsIgnoreCase("Informix"); //$NON-NLS-1$
	}

	public boolean isDB2OS390() {
		return vendor().equalsIgnoreCase("DB2 UDB zSeries"); //$NON-NLS-1$
	}

	private boolean isDB2LUW() {
		return vendor().equalsIgnoreCase("DB2 UDB"); //$NON-NLS-1$
	}

	/**
	 * Whether the templates' MERGE statements run on the database: Oracle, DB2 for Linux, UNIX and
	 * Windows, and DB2 for z/OS from version 9.
	 */
	public boolean isMergeSQLSupported() {
		if (isOracle() || isDB2LUW())
			return true;
		if (isDB2OS390()) {
			Matcher m = VERSION.matcher(property(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID));
			return m.find() && Integer.parseInt(m.group(1)) >= 9;
		}
		return false;
	}

	private DatabaseDefinition definition() {
		RDBCorePlugin core = RDBCorePlugin.getDefault();
		if (core == null || vendor().length() == 0)
			return null;
		return core.getDatabaseDefinitionRegistry().getDefinition(vendor(),
				property(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID));
	}

	/** The name as SQL reads it: delimited where the database would otherwise fold or refuse it. */
	public String toSQLFormat(String name) {
		return SQLIdentifier.toSQLFormat(name, definition());
	}

	/**
	 * The type a column of a user-defined type is cast to for comparing: its base type (the JDBC type
	 * name) with its length, precision and scale as "(n)" or "(p,s)"; binary strings as character strings
	 * for bit data on DB2.
	 */
	public String getDBCastColumnType(String colType, String colLength) {
		String length = colLength == null ? "" : colLength; //$NON-NLS-1$
		if (colType.equals("LONGVARCHAR")) //$NON-NLS-1$
			return "LONG VARCHAR" + length; //$NON-NLS-1$
		if (!isOracle() && !isIDS() && (colType.equals("VARBINARY") || colType.equals("BINARY"))) //$NON-NLS-1$ //$NON-NLS-2$
			return (colType.equals("BINARY") ? "CHAR" : "VARCHAR") + length + " FOR BIT DATA"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return colType + length;
	}

	/** The text made fit to stand in a Java string literal. */
	public static String escapeQuotes(String text) {
		if (text == null)
			return null;
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

	/**
	 * The suffix of the get method of a callable statement (getInt, getString ...) reading a value of
	 * the Java type; a wrapper type reads as its primitive, a type with no get method of its own as Object.
	 */
	public static String getJDBCMethodSuffix(String javaType) {
		String type = javaType.substring(javaType.lastIndexOf('.') + 1);
		if (type.equals("int") || type.equals("Integer")) //$NON-NLS-1$ //$NON-NLS-2$
			return "Int"; //$NON-NLS-1$
		if (type.equals("byte[]")) //$NON-NLS-1$
			return "Bytes"; //$NON-NLS-1$
		if (type.equals("long") || type.equals("short") || type.equals("double") || type.equals("float") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| type.equals("boolean") || type.equals("byte")) //$NON-NLS-1$ //$NON-NLS-2$
			return Character.toUpperCase(type.charAt(0)) + type.substring(1);
		if (type.equals("Long") || type.equals("Short") || type.equals("Double") || type.equals("Float") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| type.equals("Boolean") || type.equals("Byte") || type.equals("String") || type.equals("BigDecimal") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| type.equals("Date") || type.equals("Time") || type.equals("Timestamp") || type.equals("Blob") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| type.equals("Clob") || type.equals("Array") || type.equals("Ref") || type.equals("SQLXML") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| type.equals("URL")) //$NON-NLS-1$
			return type;
		return "Object"; //$NON-NLS-1$
	}

	/** The suffix of the parameter handler's set method (setInt, setString ... setObject, which takes a scale). */
	public static String getBaseParameterHandlerMethodSuffix(String javaType) {
		return getJDBCMethodSuffix(javaType);
	}

	/**
	 * The Java expression of the JDBC type code of a parameter's type name (the names the generation
	 * data gives): a java.sql.Types constant, or the vendor's code of CURSOR and Oracle's XMLTYPE;
	 * UNKNOWN as OTHER.
	 */
	public static String getJDBCTypeString(String parmType) {
		if (parmType.equals("CURSOR")) //$NON-NLS-1$
			return "-100008"; //$NON-NLS-1$
		if (parmType.equals("XMLTYPE")) //$NON-NLS-1$
			return "509"; //$NON-NLS-1$
		String name = parmType.equals("XML") ? "SQLXML" : parmType; //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Field field = Types.class.getField(name);
			return "java.sql.Types." + field.getName(); //$NON-NLS-1$
		} catch (NoSuchFieldException e) {
			return "java.sql.Types.OTHER"; //$NON-NLS-1$
		}
	}
}
