package com.ibm.datatools.javatool.analysis;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The columns an SQL statement names, read from its text: the names and aliases of the select
 * list, the columns of INSERT column lists, UPDATE SET targets and the conditions, each in lower
 * case without qualifier or quotes; "*" for a select of all columns. Table names (after FROM, JOIN,
 * INTO, UPDATE, TABLE) are not columns.
 */
public class SQLStatementAnalyzer {

	private static final Set<String> KEYWORDS = new HashSet<String>(java.util.Arrays.asList(
			"select", "distinct", "all", "from", "where", "and", "or", "not", "as", "join", "inner", "outer", "left",
			"right", "full", "cross", "on", "using", "group", "by", "having", "order", "asc", "desc", "insert", "into",
			"values", "update", "set", "delete", "merge", "with", "union", "except", "intersect", "in", "is", "null",
			"like", "between", "exists", "case", "when", "then", "else", "end", "fetch", "first", "rows", "row", "only",
			"for", "read", "of", "table", "call", "cast", "count", "sum", "avg", "min", "max", "coalesce", "upper",
			"lower", "current", "date", "time", "timestamp", "true", "false", "limit", "offset", "escape", "optimize",
			"isolation", "ur", "cs", "rs", "rr", "nulls", "last", "any", "some", "returning"));

	private static final Set<String> TABLE_INTRODUCERS = new HashSet<String>(java.util.Arrays.asList(
			"from", "join", "into", "update", "table"));

	public static Set<String> extractColumnUses(String sql) {
		Set<String> columns = new HashSet<String>();
		List<String> tokens = tokens(sql);
		boolean tableExpected = false;
		for (int i = 0; i < tokens.size(); i++) {
			String t = tokens.get(i);
			String lower = t.toLowerCase(Locale.ROOT);
			if (t.equals("*")) {
				String prev = i > 0 ? tokens.get(i - 1) : "";
				// select * or select t.* (not a product: the token before is a keyword, comma or dot)
				if (prev.equals(".") || prev.equals(",") || prev.equalsIgnoreCase("select") || prev.equalsIgnoreCase("distinct")) {
					columns.add("*");
				}
				continue;
			}
			if (TABLE_INTRODUCERS.contains(lower)) {
				tableExpected = true;
				continue;
			}
			if (!isIdentifier(t)) {
				// the next table of a FROM list, or the end of the table reference
				tableExpected = t.equals(",") ? inFromList(tokens, i) : tableExpected && t.equals(".");
				continue;
			}
			if (KEYWORDS.contains(lower) && !t.startsWith("\"")) {
				tableExpected = false;
				continue;
			}
			boolean qualifierNext = i + 1 < tokens.size() && tokens.get(i + 1).equals(".");
			boolean functionNext = i + 1 < tokens.size() && tokens.get(i + 1).equals("(");
			if (tableExpected) {
				// a table name (possibly schema-qualified) and its correlation name
				if (!qualifierNext) {
					if (i + 1 < tokens.size() && tokens.get(i + 1).equalsIgnoreCase("as")) {
						i++;
					}
					if (i + 1 < tokens.size() && isIdentifier(tokens.get(i + 1))
							&& !KEYWORDS.contains(tokens.get(i + 1).toLowerCase(Locale.ROOT))) {
						i++;
					}
					tableExpected = false;
				}
				continue;
			}
			if (qualifierNext || functionNext) {
				continue;
			}
			columns.add(unquote(t));
		}
		return columns;
	}

	/** Whether the token at i is inside a FROM list (a FROM before it, no WHERE/GROUP/ORDER between). */
	private static boolean inFromList(List<String> tokens, int i) {
		for (int j = i; j >= 0; j--) {
			String t = tokens.get(j).toLowerCase(Locale.ROOT);
			if (t.equals("from")) {
				return true;
			}
			if (t.equals("where") || t.equals("group") || t.equals("order") || t.equals("select") || t.equals("on")
					|| t.equals("set") || t.equals("values") || t.equals("(")) {
				return false;
			}
		}
		return false;
	}

	private static boolean isIdentifier(String t) {
		char c = t.charAt(0);
		return Character.isLetter(c) || c == '_' || c == '"' || c == '$' || c == '#' || c == '@';
	}

	private static String unquote(String t) {
		if (t.startsWith("\"") && t.endsWith("\"") && t.length() > 1) {
			return t.substring(1, t.length() - 1).replace("\"\"", "\"").toLowerCase(Locale.ROOT);
		}
		return t.toLowerCase(Locale.ROOT);
	}

	/** Identifiers, quoted names, numbers and single characters; strings and comments left out. */
	private static List<String> tokens(String sql) {
		List<String> tokens = new ArrayList<String>();
		int n = sql.length();
		int i = 0;
		while (i < n) {
			char c = sql.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
				while (i < n && sql.charAt(i) != '\n') {
					i++;
				}
			} else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
				int e = sql.indexOf("*/", i + 2);
				i = e < 0 ? n : e + 2;
			} else if (c == '\'') {
				i++;
				while (i < n) {
					if (sql.charAt(i) == '\'') {
						if (i + 1 < n && sql.charAt(i + 1) == '\'') {
							i += 2;
							continue;
						}
						break;
					}
					i++;
				}
				i++;
				tokens.add("'");
			} else if (c == '"') {
				int j = i + 1;
				while (j < n) {
					if (sql.charAt(j) == '"') {
						if (j + 1 < n && sql.charAt(j + 1) == '"') {
							j += 2;
							continue;
						}
						break;
					}
					j++;
				}
				tokens.add(sql.substring(i, Math.min(j + 1, n)));
				i = j + 1;
			} else if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '@') {
				int j = i;
				while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || "_$#@".indexOf(sql.charAt(j)) >= 0)) {
					j++;
				}
				String word = sql.substring(i, j);
				// host variables (:name) are no columns
				if (!(i > 0 && sql.charAt(i - 1) == ':')) {
					tokens.add(Character.isDigit(c) ? "0" : word);
				} else {
					tokens.add("?");
				}
				i = j;
			} else {
				tokens.add(String.valueOf(c));
				i++;
			}
		}
		return tokens;
	}
}
