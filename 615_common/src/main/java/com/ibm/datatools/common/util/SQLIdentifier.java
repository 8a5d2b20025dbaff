/*
 * Converts SQL identifiers between their statement form and their catalog form, splits and joins
 * qualified names, compares names and gives a server's delimiter and platform, each method handing
 * its arguments on to the same-named method of the IBM enablement class. Methods come in overloads
 * by what describes the server: a database definition, a connection information, a JDBC
 * connection, or an explicit delimiter and platform. A connection-information overload first
 * narrows the information to the internal implementation class and hands it on as is; any other
 * information falls back to the definition overload with the information's database definition. No
 * state is kept between calls, so the methods may be called in any order.
 */
package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * SQL identifiers in their SQL form (as written in a statement, delimited where needed) and their
 * catalog form (as the catalog stores the name), by the rules of each server. The rules are those
 * of the data tools platform's IBM enablement, {@link org.eclipse.datatools.enablement.ibm.util.SQLIdentifier},
 * which this class hands on to; a connection may also be given as the public connection
 * information, whose database definition's rules then apply.
 */
public class SQLIdentifier {

	/**
	 * Taken from the enablement class, so a change there reaches callers that pass this delimiter
	 * to the overloads taking a delimiter character.
	 */
	public static final char DEFAULT_DELIMITER = org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.DEFAULT_DELIM;

	/** The platform whose rules apply to any server. */
	public static final int PLATFORM_ANY = org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.PLATFORM_ANY;

	/**
	 * Every member is static, so instances are never needed.
	 */
	private SQLIdentifier() {
	}

	/**
	 * The enablement class has its own overloads for the internal connection information class;
	 * this narrows the public interface to it. Both a null argument and any other implementation
	 * give null, because instanceof is false for them, and the caller then takes the definition
	 * path.
	 */
	private static ConnectionInfo internal(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return info instanceof ConnectionInfo ? (ConnectionInfo) info : null;
	}

	/**
	 * A null information gives a null definition, so a null information still reaches the
	 * definition overload rather than failing here; what that overload does with null is left to
	 * the enablement class.
	 */
	private static DatabaseDefinition def(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return info == null ? null : info.getDatabaseDefinition();
	}

	// SQL form <-> catalog form

	public static String toSQLFormat(String name, DatabaseDefinition def) {
		// The definition overload; the connection-information overload below falls back to this
		// one.
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.toSQLFormat(name, def);
	}

	/**
	 * Calls internal() once for the test and again for the argument; both give the same result for
	 * the same information, so the cast in the second call never sees a different object. The same
	 * two-way choice is repeated by each connection-information overload in this class.
	 */
	public static String toSQLFormat(String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.toSQLFormat(name, internal(info))
				: toSQLFormat(name, def(info));
	}

	/**
	 * The reverse of toSQLFormat: the name as the catalog keeps it.
	 */
	public static String toCatalogFormat(String name, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.toCatalogFormat(name, def);
	}

	public static String toCatalogFormat(String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.toCatalogFormat(name, internal(info))
				: toCatalogFormat(name, def(info));
	}

	/**
	 * Converts an authorization ID by the rules of the given definition.
	 */
	public static String convertAuthID(String uid, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertAuthID(uid, def);
	}

	public static String convertAuthID(String uid, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertAuthID(uid, internal(info))
				: convertAuthID(uid, def(info));
	}

	/**
	 * For callers with no definition or connection at hand: they give the delimiter and platform
	 * themselves, such as DEFAULT_DELIMITER and PLATFORM_ANY.
	 */
	public static String convertAuthID(String uid, char delim, int platform) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertAuthID(uid, delim, platform);
	}

	public static String convertDBID(String id, char delim) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertDBID(id, delim);
	}

	public static String convertDBID(String id, char delim, int platform) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertDBID(id, delim, platform);
	}

	/**
	 * Converts text a user typed by the rules of the given delimiter.
	 */
	public static String convertUserInput(String input, char delim) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertUserInput(input, delim);
	}

	public static String convertUserInput(String input, char delim, int platform) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertUserInput(input, delim, platform);
	}

	public static String convertUserInput(String input, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.convertUserInput(input, def);
	}

	// delimiter and platform of a server

	public static char getDelimiter(DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDelimiter(def);
	}

	public static char getDelimiter(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDelimiter(internal(info))
				: getDelimiter(def(info));
	}

	/**
	 * The delimiter is asked of the enablement class directly from the JDBC connection, unlike
	 * getPlatform(Connection), which goes through DB2Version.
	 */
	public static char getDelimiter(Connection con) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDelimiter(con);
	}

	public static String getDelimiterString(DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDelimiterString(def);
	}

	public static String getDelimiterString(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDelimiterString(internal(info))
				: getDelimiterString(def(info));
	}

	/**
	 * The platform code is the enablement class's own number, the same kind as PLATFORM_ANY.
	 */
	public static int getPlatform(DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getPlatform(def);
	}

	public static int getPlatform(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getPlatform(internal(info))
				: getPlatform(def(info));
	}

	/** The platform of the server that a JDBC connection reaches. */
	public static int getPlatform(Connection con) {
		// The platform comes from the DB2Version shared for this connection, so it follows that
		// class's reading of the server rather than the enablement class's.
		return DB2Version.getSharedInstance(con).getSQLIdentifierPlatform();
	}

	// qualified names

	public static int getDot(String name, char delim) {
		// Gives the position of the dot that separates the qualifier from the name, found by the
		// rules of the given delimiter.
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDot(name, delim);
	}

	public static int getDot(String name, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDot(name, def);
	}

	public static int getDot(String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getDot(name, internal(info))
				: getDot(name, def(info));
	}

	/** The qualifier and the name of a name that may be qualified: {qualifier or null, name}. */
	public static String[] getIdentifierParts(String name, char delim) {
		// The separator is passed explicitly as '.' here; the definition and connection overloads
		// leave the separator to the enablement class.
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getIdentifierParts(name, delim, '.');
	}

	public static String[] getIdentifierParts(String name, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getIdentifierParts(name, def);
	}

	public static String[] getIdentifierParts(String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getIdentifierParts(name, internal(info))
				: getIdentifierParts(name, def(info));
	}

	/**
	 * part chooses which part of the qualified name is returned; its numbering is the enablement
	 * class's.
	 */
	public static String getIdentifierPart(String name, int part, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getIdentifierPart(name, part, def);
	}

	public static String getIdentifierPart(String name, int part, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getIdentifierPart(name, part, internal(info))
				: getIdentifierPart(name, part, def(info));
	}

	public static String getNameOnlyPart(String name, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getNameOnlyPart(name, def);
	}

	public static String getNameOnlyPart(String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getNameOnlyPart(name, internal(info))
				: getNameOnlyPart(name, def(info));
	}

	/**
	 * Joins the given names into one qualified name by the rules of the definition.
	 */
	public static String getQualifiedName(String[] names, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getQualifiedName(names, def);
	}

	public static String getQualifiedName(String[] names, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getQualifiedName(names, internal(info))
				: getQualifiedName(names, def(info));
	}

	public static String getQualifiedName(String schema, String name, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getQualifiedName(schema, name, def);
	}

	public static String getQualifiedName(String schema, String name, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getQualifiedName(schema, name, internal(info))
				: getQualifiedName(schema, name, def(info));
	}

	/**
	 * A static overload with three arguments, so it neither overrides nor is called in place of
	 * Object.equals(Object); callers must name the class.
	 */
	public static boolean equals(String a, String b, char delim) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.equals(a, b, delim);
	}

	public static boolean equals(String a, String b, DatabaseDefinition def) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.equals(a, b, def);
	}

	public static boolean equals(String a, String b, org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return internal(info) != null ? org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.equals(a, b, internal(info))
				: equals(a, b, def(info));
	}

	// generated names

	public static String concatIdentifier(String name, int count, char delim) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.concatIdentifier(name, count, delim);
	}

	/**
	 * Takes a Vector because the enablement method it hands on to takes one; the names already in
	 * use are given as the Vector and the stem is the start of the new name.
	 */
	public static String getUniqueVarName(Vector<String> names, String stem) {
		return org.eclipse.datatools.enablement.ibm.util.SQLIdentifier.getUniqueVarName(names, stem);
	}
}
