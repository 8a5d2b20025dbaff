package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * SQL identifiers in their two forms: the SQL form, as written in a statement (SALES, "Sales",
 * "a""b"), and the catalog form, as the catalog stores the name (SALES, Sales, a"b). An
 * undelimited identifier is folded to the server's case (upper case; lower case for Informix and
 * PostgreSQL); a delimited one keeps its case, and a delimiter within it is doubled. A
 * qualified name is a list of identifiers joined by dots outside delimiters.
 */
public class SQLIdentifier {

	/** Platforms: how a server folds undelimited identifiers. */
	public static final int PLATFORM_UPPERCASE = 0;
	public static final int PLATFORM_LOWERCASE = 1;

	public static final char DEFAULT_DELIMITER = '"';

	private SQLIdentifier() {
	}

	// delimiter and platform of a server

	public static char getDelimiter(DatabaseDefinition def) {
		if (def != null) {
			String quote = def.getIdentifierQuoteString();
			if (quote != null && quote.trim().length() > 0) {
				return quote.trim().charAt(0);
			}
			if ("MySql".equalsIgnoreCase(def.getProduct())) { //$NON-NLS-1$
				return '`';
			}
		}
		return DEFAULT_DELIMITER;
	}

	public static char getDelimiter(ConnectionInfo info) {
		if (info != null) {
			String quote = info.getIdentifierQuoteString();
			if (quote != null && quote.trim().length() > 0) {
				return quote.trim().charAt(0);
			}
			return getDelimiter(info.getDatabaseDefinition());
		}
		return DEFAULT_DELIMITER;
	}

	public static char getDelimiter(Connection con) {
		try {
			String quote = con.getMetaData().getIdentifierQuoteString();
			if (quote != null && quote.trim().length() > 0) {
				return quote.trim().charAt(0);
			}
		} catch (SQLException e) {
			// the default delimiter then
		}
		return DEFAULT_DELIMITER;
	}

	public static String getDelimiterString(DatabaseDefinition def) {
		return String.valueOf(getDelimiter(def));
	}

	public static String getDelimiterString(ConnectionInfo info) {
		return String.valueOf(getDelimiter(info));
	}

	public static int getPlatform(DatabaseDefinition def) {
		if (def != null && (DB2Version.isIDS(def) || (def.getProduct() != null && def.getProduct().toUpperCase().startsWith("POSTGRES")))) { //$NON-NLS-1$
			return PLATFORM_LOWERCASE;
		}
		return PLATFORM_UPPERCASE;
	}

	public static int getPlatform(ConnectionInfo info) {
		return getPlatform(info == null ? null : info.getDatabaseDefinition());
	}

	public static int getPlatform(Connection con) {
		try {
			if (con.getMetaData().storesLowerCaseIdentifiers()) {
				return PLATFORM_LOWERCASE;
			}
		} catch (SQLException e) {
			// upper case then
		}
		return PLATFORM_UPPERCASE;
	}

	// one identifier: SQL form <-> catalog form

	private static boolean isOrdinaryStart(char c) {
		return Character.isLetter(c) || c == '_' || c == '@' || c == '#' || c == '$';
	}

	private static boolean isOrdinaryPart(char c) {
		return isOrdinaryStart(c) || Character.isDigit(c);
	}

	/** Whether the catalog name can be written without delimiters. */
	private static boolean isOrdinary(String name, int platform) {
		if (name.length() == 0 || !isOrdinaryStart(name.charAt(0))) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!isOrdinaryPart(c)) {
				return false;
			}
			if (platform == PLATFORM_LOWERCASE ? Character.isUpperCase(c) : Character.isLowerCase(c)) {
				return false;
			}
		}
		return true;
	}

	/** The SQL form of a catalog name: delimited where the name is not an ordinary identifier. */
	public static String convertDBID(String name, char delim, int platform) {
		if (name == null) {
			return null;
		}
		if (isOrdinary(name, platform)) {
			return name;
		}
		StringBuilder sb = new StringBuilder(name.length() + 2);
		sb.append(delim);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == delim) {
				sb.append(delim);
			}
			sb.append(c);
		}
		return sb.append(delim).toString();
	}

	/** The catalog form of an identifier in SQL form (or as a user typed it). */
	public static String convertUserInput(String id, char delim, int platform) {
		if (id == null) {
			return null;
		}
		String s = id.trim();
		if (s.length() >= 2 && s.charAt(0) == delim && s.charAt(s.length() - 1) == delim) {
			StringBuilder sb = new StringBuilder(s.length());
			for (int i = 1; i < s.length() - 1; i++) {
				char c = s.charAt(i);
				sb.append(c);
				if (c == delim && i + 1 < s.length() - 1 && s.charAt(i + 1) == delim) {
					i++;
				}
			}
			return sb.toString();
		}
		return platform == PLATFORM_LOWERCASE ? s.toLowerCase() : s.toUpperCase();
	}

	public static String convertUserInput(String id, char delim) {
		return convertUserInput(id, delim, PLATFORM_UPPERCASE);
	}

	public static String toSQLFormat(String name, DatabaseDefinition def) {
		return convertDBID(name, getDelimiter(def), getPlatform(def));
	}

	public static String toSQLFormat(String name, ConnectionInfo info) {
		return convertDBID(name, getDelimiter(info), getPlatform(info));
	}

	public static String toSQLFormat(String name, Connection con) {
		return convertDBID(name, getDelimiter(con), getPlatform(con));
	}

	public static String toCatalogFormat(String id, DatabaseDefinition def) {
		return convertUserInput(id, getDelimiter(def), getPlatform(def));
	}

	public static String toCatalogFormat(String id, ConnectionInfo info) {
		return convertUserInput(id, getDelimiter(info), getPlatform(info));
	}

	public static String toCatalogFormat(String id, Connection con) {
		return convertUserInput(id, getDelimiter(con), getPlatform(con));
	}

	/**
	 * The authorization ID that a user name stands for: a delimited name keeps its case, another
	 * is folded as the server folds identifiers.
	 */
	public static String convertAuthID(String uid, DatabaseDefinition def) {
		return convertUserInput(uid, getDelimiter(def), getPlatform(def));
	}

	public static String convertAuthID(String uid, ConnectionInfo info) {
		return convertUserInput(uid, getDelimiter(info), getPlatform(info));
	}

	public static String convertAuthID(String uid, Connection con) {
		return convertUserInput(uid, getDelimiter(con), getPlatform(con));
	}

	// qualified names

	/** The place of the first dot outside delimiters, -1 if there is none. */
	public static int getDot(String name, char delim) {
		if (name == null) {
			return -1;
		}
		boolean inside = false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == delim) {
				inside = !inside; // a doubled delimiter toggles twice
			} else if (c == '.' && !inside) {
				return i;
			}
		}
		return -1;
	}

	public static int getDot(String name, DatabaseDefinition def) {
		return getDot(name, getDelimiter(def));
	}

	public static int getDot(String name, ConnectionInfo info) {
		return getDot(name, getDelimiter(info));
	}

	/** The identifiers of a qualified name in SQL form, as written (trimmed). */
	private static List<String> split(String name, char delim) {
		List<String> parts = new ArrayList<String>();
		String rest = name;
		int dot;
		while ((dot = getDot(rest, delim)) >= 0) {
			parts.add(rest.substring(0, dot).trim());
			rest = rest.substring(dot + 1);
		}
		parts.add(rest.trim());
		return parts;
	}

	/**
	 * The two parts of a name that may be qualified, as written: {qualifier, name}; the qualifier
	 * is null when the name has none.
	 */
	public static String[] getIdentifierParts(String name, char delim) {
		int dot = getDot(name, delim);
		if (dot < 0) {
			return new String[] { null, name == null ? null : name.trim() };
		}
		return new String[] { name.substring(0, dot).trim(), name.substring(dot + 1).trim() };
	}

	public static String[] getIdentifierParts(String name, DatabaseDefinition def) {
		return getIdentifierParts(name, getDelimiter(def));
	}

	public static String[] getIdentifierParts(String name, ConnectionInfo info) {
		return getIdentifierParts(name, getDelimiter(info));
	}

	/** Part i (0 the qualifier, 1 the name) of a name that may be qualified, as written. */
	public static String getIdentifierPart(String name, int i, DatabaseDefinition def) {
		return getIdentifierParts(name, def)[i];
	}

	public static String getIdentifierPart(String name, int i, ConnectionInfo info) {
		return getIdentifierParts(name, info)[i];
	}

	/** The last identifier of a qualified name, as written. */
	public static String getNameOnlyPart(String name, DatabaseDefinition def) {
		if (name == null) {
			return null;
		}
		List<String> parts = split(name, getDelimiter(def));
		return parts.get(parts.size() - 1);
	}

	/** The SQL form of a qualified name made of catalog names; null or empty parts are left out. */
	public static String getQualifiedName(String[] names, char delim, int platform) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			if (names[i] == null || names[i].length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('.');
			}
			sb.append(convertDBID(names[i], delim, platform));
		}
		return sb.toString();
	}

	public static String getQualifiedName(String[] names, DatabaseDefinition def) {
		return getQualifiedName(names, getDelimiter(def), getPlatform(def));
	}

	public static String getQualifiedName(String[] names, ConnectionInfo info) {
		return getQualifiedName(names, getDelimiter(info), getPlatform(info));
	}

	public static String getQualifiedName(String schema, String name, DatabaseDefinition def) {
		return getQualifiedName(new String[] { schema, name }, def);
	}

	public static String getQualifiedName(String schema, String name, ConnectionInfo info) {
		return getQualifiedName(new String[] { schema, name }, info);
	}

	/** Whether two names in SQL form (possibly qualified) name the same object. */
	public static boolean equals(String a, String b, char delim) {
		if (a == null || b == null) {
			return a == b;
		}
		List<String> pa = split(a, delim);
		List<String> pb = split(b, delim);
		if (pa.size() != pb.size()) {
			return false;
		}
		for (int i = 0; i < pa.size(); i++) {
			if (!convertUserInput(pa.get(i), delim).equals(convertUserInput(pb.get(i), delim))) {
				return false;
			}
		}
		return true;
	}

	public static boolean equals(String a, String b, DatabaseDefinition def) {
		return equals(a, b, getDelimiter(def));
	}

	public static boolean equals(String a, String b, ConnectionInfo info) {
		return equals(a, b, getDelimiter(info));
	}

	/** The name with a number added, inside its delimiters if it has them: "A" 2 gives A2, "\"a\"" 2 gives "a2". */
	public static String concatIdentifier(String name, int count, char delim) {
		if (name.length() >= 2 && name.charAt(0) == delim && name.charAt(name.length() - 1) == delim) {
			return name.substring(0, name.length() - 1) + count + delim;
		}
		return name + count;
	}

	/** The stem if no name in the list is equal to it ignoring case, else the stem with the lowest number that makes it so. */
	public static String getUniqueVarName(Collection<String> names, String stem) {
		if (!containsIgnoreCase(names, stem)) {
			return stem;
		}
		int i = 1;
		while (containsIgnoreCase(names, stem + i)) {
			i++;
		}
		return stem + i;
	}

	private static boolean containsIgnoreCase(Collection<String> names, String name) {
		for (String n : names) {
			if (n != null && n.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
