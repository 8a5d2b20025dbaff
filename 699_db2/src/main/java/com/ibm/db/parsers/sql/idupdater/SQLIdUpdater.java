package com.ibm.db.parsers.sql.idupdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lpg.runtime.PrsStream;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

/**
 * Finds the names (identifiers) of an SQL statement by what they name, and replaces them. The
 * statement is read into tokens (DB2Lexer); a name of one or more parts (a.b.c) is a table name
 * where a table is expected (after FROM, JOIN, INTO, UPDATE, TABLE, ON of a trigger, and each item
 * of a FROM list), its parts before the table a schema and a location; anywhere else, where it is
 * no keyword, no function (followed by a parenthesis) and no new name (after AS or after a table),
 * it is a column, its part before the column the table or correlation name that qualifies it.
 */
public class SQLIdUpdater {

	public enum IdType {
		LOCATION, DATABASE, SCHEMA, TABLE, COLUMN, FUNCTION, PERIOD, UNKNOWN;
	}

	/** A name found: one part, its place in the statement, what it names and the part that qualifies it. */
	public class IdInfo {
		public String text;
		public int offset;
		public int length;
		public IdType idType;
		public boolean delimited;
		private IdInfo qualifier;

		public IdInfo getQualifier() {
			return qualifier;
		}

		/** The offset of the name's first part. */
		public int getStartOffset() {
			return qualifier == null ? offset : qualifier.getStartOffset();
		}

		/** The name with its qualifying parts (a.b.c). */
		public String getFullName() {
			return qualifier == null ? text : qualifier.getFullName() + "." + text; //$NON-NLS-1$
		}

		public String toString() {
			return idType + " " + getFullName() + " @" + offset; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** A name to replace (with its qualifying parts, a.b) by another text, where it names an object of its type. */
	public class IDPair {
		public String fromID;
		public String toID;
		public IdType idType;

		public IDPair(String fromID, String toID, IdType idType) {
			this.fromID = fromID;
			this.toID = toID;
			this.idType = idType;
		}
	}

	private static final Set<String> TABLE_LEAD = new HashSet<String>(Arrays.asList("FROM", "JOIN", "INTO", "UPDATE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"TABLE")); //$NON-NLS-1$

	/** Words that end a FROM list. */
	private static final Set<String> FROM_END = new HashSet<String>(Arrays.asList("WHERE", "GROUP", "HAVING", "ORDER", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"FETCH", "UNION", "EXCEPT", "INTERSECT", "WITH", "FOR", "OPTIMIZE", "SET", "VALUES", "SELECT", "ON", "USING", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"WHEN", "LIMIT", "OFFSET")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE", "AND", "OR", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"NOT", "NULL", "IS", "IN", "EXISTS", "BETWEEN", "LIKE", "ESCAPE", "AS", "ON", "JOIN", "INNER", "LEFT", "RIGHT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
			"FULL", "OUTER", "CROSS", "GROUP", "BY", "HAVING", "ORDER", "ASC", "DESC", "UNION", "ALL", "DISTINCT", "EXCEPT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
			"INTERSECT", "INSERT", "INTO", "VALUES", "UPDATE", "SET", "DELETE", "MERGE", "USING", "WHEN", "THEN", "ELSE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"END", "CASE", "MATCHED", "FETCH", "FIRST", "NEXT", "ROWS", "ROW", "ONLY", "WITH", "FOR", "READ", "CURRENT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
			"CURRENT_DATE", "CURRENT_TIME", "CURRENT_TIMESTAMP", "USER", "SESSION_USER", "CAST", "CALL", "SIGNAL", "RETURN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			"BEGIN", "DECLARE", "IF", "ELSEIF", "WHILE", "DO", "LOOP", "REPEAT", "UNTIL", "LEAVE", "ITERATE", "OPEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"CLOSE", "CURSOR", "TRUE", "FALSE", "DEFAULT", "OF", "BEFORE", "AFTER", "EACH", "MODE", "DB2SQL", "ATOMIC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"TABLE", "REFERENCING", "TRIGGER", "CREATE", "PROCEDURE", "FUNCTION", "SQLSTATE", "VALUE", "COMMIT", "ROLLBACK", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"OLD", "NEW", "OLD_TABLE", "NEW_TABLE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"UR", "CS", "RS", "RR", "ISOLATION", "OPTIMIZE", "SOME", "ANY", "LATERAL", "OVER", "PARTITION", "RANGE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"PRECEDING", "FOLLOWING", "UNBOUNDED", "LIMIT", "OFFSET", "NO", "CASCADE", "INSTEAD", "STATEMENT", "MESSAGE_TEXT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"DAY", "DAYS", "MONTH", "MONTHS", "YEAR", "YEARS", "HOUR", "HOURS", "MINUTE", "MINUTES", "SECOND", "SECONDS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$

	private final String platform;

	/** An updater for the SQL of a platform ("DB2/z v10", "DB2/LUW v10" ...). */
	public SQLIdUpdater(String platform) {
		this.platform = platform;
	}

	public String getPlatform() {
		return platform;
	}

	/** The names of a type in the statement, each part found once; name "*" finds them all. */
	public List<IdInfo> locateID(String sql, String name, IdType idType) {
		List<IdInfo> found = new ArrayList<IdInfo>();
		for (IdInfo id : locateAll(sql)) {
			if ((idType == null || id.idType == idType) && ("*".equals(name) || same(id, name))) { //$NON-NLS-1$
				found.add(id);
			}
		}
		return found;
	}

	/**
	 * The statement with each name a pair gives (of the pair's type, with the same qualifying parts)
	 * replaced by the pair's text; the first pair that fits a name replaces it.
	 */
	public String replaceMultIDs(String sql, List<IDPair> pairs) {
		List<IdInfo> ids = locateAll(sql);
		StringBuilder out = new StringBuilder(sql);
		int limit = sql.length();
		for (int i = ids.size() - 1; i >= 0; i--) {
			IdInfo id = ids.get(i);
			if (id.offset + id.length > limit) {
				continue; // a part of a name replaced whole
			}
			for (IDPair pair : pairs) {
				if (pair.idType == id.idType && matches(id, pair.fromID)) {
					int start = id.getStartOffset();
					out.replace(start, id.offset + id.length, pair.toID);
					limit = start;
					break;
				}
			}
		}
		return out.toString();
	}

	/** Whether the name with its qualifying parts is the dotted name given. */
	private boolean matches(IdInfo id, String dotted) {
		List<String> parts = splitName(dotted);
		IdInfo part = id;
		for (int k = parts.size() - 1; k >= 0; k--) {
			if (part == null || !same(part, parts.get(k))) {
				return false;
			}
			part = part.qualifier;
		}
		return part == null;
	}

	private static boolean same(IdInfo id, String name) {
		if (name.startsWith("\"") || id.delimited) { //$NON-NLS-1$
			return id.text.equals(name);
		}
		return id.text.equalsIgnoreCase(name);
	}

	private static List<String> splitName(String dotted) {
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		boolean quoted = false;
		for (char c : dotted.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			}
			if (c == '.' && !quoted) {
				parts.add(part.toString().trim());
				part.setLength(0);
			}
			else {
				part.append(c);
			}
		}
		parts.add(part.toString().trim());
		return parts;
	}

	/** Every name part of the statement, in order. */
	private List<IdInfo> locateAll(String sql) {
		List<IdInfo> ids = new ArrayList<IdInfo>();
		PrsStream s = new DB2Lexer(sql.toCharArray(), "\u0000").lexer(); //$NON-NLS-1$
		int last = s.getSize() - 2;
		boolean fromList = false;
		int fromDepth = -1;
		List<Integer> outerFrom = new ArrayList<Integer>();
		int depth = 0;
		String previous = ""; //$NON-NLS-1$
		boolean itemStart = false;
		for (int t = 1; t <= last; t++) {
			int kind = s.getKind(t);
			String text = s.getTokenText(t);
			String upper = text.toUpperCase(Locale.ROOT);
			if (kind == DB2Lexer.TK_OPERATOR) {
				if ("(".equals(text)) { //$NON-NLS-1$
					depth++;
				}
				else if (")".equals(text)) { //$NON-NLS-1$
					depth--;
					if (fromList && depth < fromDepth) {
						fromList = false;
					}
					if (!fromList && !outerFrom.isEmpty() && depth == outerFrom.get(outerFrom.size() - 1).intValue()) {
						fromDepth = outerFrom.remove(outerFrom.size() - 1).intValue();
						fromList = true;
					}
				}
				itemStart = fromList && ",".equals(text) && depth == fromDepth; //$NON-NLS-1$
				previous = text;
				continue;
			}
			boolean name = kind == DB2Lexer.TK_DELIMITED_IDENTIFIER
					|| (kind == DB2Lexer.TK_IDENTIFIER && !KEYWORDS.contains(upper));
			if (!name) {
				if (kind == DB2Lexer.TK_IDENTIFIER) {
					if (fromList && depth == fromDepth && FROM_END.contains(upper)) {
						fromList = false;
					}
					if ("FROM".equals(upper)) { //$NON-NLS-1$
						if (fromList && depth > fromDepth) {
							outerFrom.add(Integer.valueOf(fromDepth));
						}
						fromList = true;
						fromDepth = depth;
					}
					// INTO names a table after INSERT or MERGE; after SELECT ... or FETCH ... it leads variables
					itemStart = TABLE_LEAD.contains(upper) && !("INTO".equals(upper) && !"INSERT".equals(previous) //$NON-NLS-1$ //$NON-NLS-2$
							&& !"MERGE".equals(previous)); //$NON-NLS-1$
					if ("ON".equals(upper) && "TABLE".equals(previous)) { //$NON-NLS-1$ //$NON-NLS-2$
						itemStart = false;
					}
				}
				else {
					itemStart = false;
				}
				previous = upper;
				continue;
			}
			// a name of one or more parts
			List<Integer> chain = new ArrayList<Integer>();
			chain.add(Integer.valueOf(t));
			while (t + 2 <= last && ".".equals(s.getTokenText(t + 1)) && s.getKind(t + 1) == DB2Lexer.TK_OPERATOR //$NON-NLS-1$
					&& (s.getKind(t + 2) == DB2Lexer.TK_IDENTIFIER || s.getKind(t + 2) == DB2Lexer.TK_DELIMITED_IDENTIFIER)) {
				t += 2;
				chain.add(Integer.valueOf(t));
			}
			boolean function = t + 1 <= last && "(".equals(s.getTokenText(t + 1)); //$NON-NLS-1$
			boolean table = itemStart || "ON".equals(previous) && isTriggerHeader(s, t); //$NON-NLS-1$
			boolean newName = "AS".equals(previous) || "TABLE_NAME".equals(previous) || "NAME".equals(previous); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (table) {
				add(ids, s, chain, IdType.TABLE, IdType.SCHEMA, IdType.LOCATION);
				previous = "TABLE_NAME"; //$NON-NLS-1$
			}
			else if (function) {
				add(ids, s, chain, IdType.FUNCTION, IdType.SCHEMA, IdType.LOCATION);
				previous = upper;
			}
			else if (!newName) {
				add(ids, s, chain, IdType.COLUMN, IdType.TABLE, IdType.SCHEMA);
				previous = upper;
			}
			else {
				previous = "NAME"; //$NON-NLS-1$
			}
			itemStart = false;
		}
		return ids;
	}

	/** Whether the name after ON is the subject table of a trigger (CREATE TRIGGER ... ON name). */
	private static boolean isTriggerHeader(PrsStream s, int t) {
		for (int i = t; i >= 1; i--) {
			String text = s.getTokenText(i).toUpperCase(Locale.ROOT);
			if ("TRIGGER".equals(text)) { //$NON-NLS-1$
				return true;
			}
			if ("SELECT".equals(text) || "JOIN".equals(text) || "BEGIN".equals(text)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return false;
			}
		}
		return false;
	}

	/** The parts of a name, the last of the type given, the ones before it of the qualifying types. */
	private void add(List<IdInfo> ids, PrsStream s, List<Integer> chain, IdType last, IdType qualifier,
			IdType qualifier2) {
		IdInfo previous = null;
		for (int k = 0; k < chain.size(); k++) {
			int t = chain.get(k).intValue();
			IdInfo id = new IdInfo();
			id.text = s.getTokenText(t);
			id.delimited = s.getKind(t) == DB2Lexer.TK_DELIMITED_IDENTIFIER;
			id.offset = s.getStartOffset(t);
			id.length = s.getEndOffset(t) - id.offset + 1;
			int fromEnd = chain.size() - 1 - k;
			id.idType = fromEnd == 0 ? last : fromEnd == 1 ? qualifier : fromEnd == 2 ? qualifier2 : IdType.UNKNOWN;
			id.qualifier = previous;
			ids.add(id);
			previous = id;
		}
	}
}
