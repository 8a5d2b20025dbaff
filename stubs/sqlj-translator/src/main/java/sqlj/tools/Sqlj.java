// Stand-in for sqlj.tools.Sqlj, the SQLJ translator of the product maker's sqlj.zip (not served).
// It translates each .sqlj file named in its arguments into a .java file of the same lines: a
// connection context declaration (#sql context Name;) becomes a class on a JDBC connection, a named
// iterator declaration (#sql iterator Name (Type column, ...);) a class reading the columns by name,
// a positional one (#sql iterator Name (Type, ...);) a class whose rows FETCH reads (endFetch() true
// before the first row and after the last), and an executable clause (#sql [ctx] { ... };
// #sql [ctx] iter = { SELECT ... };) a block running its statement through JDBC on the context's
// connection (host variables as markers; the INTO variables of a SELECT or VALUES read from its one
// row, typed by their declarations in the file); #sql { FETCH :iter INTO :a, ... }; reads the
// positional iterator's next row into the variables by the iterator's column types.
// The statements go into the file's profile <Name>_SJProfile0.ser (a serialized String[][] of the
// context class, line and text of each). Each statement is checked for its syntax (the statement's
// keywords, its parentheses and quotes); an error is printed as "file:line.column: Error: text"
// and leaves the file untranslated.
package sqlj.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sqlj {

	private static final List<String> STATEMENTS = Arrays.asList("SELECT", "INSERT", "UPDATE", "DELETE", "MERGE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"VALUES", "CALL", "SET", "COMMIT", "ROLLBACK", "WITH", "LOCK", "CREATE", "DROP", "ALTER", "GRANT", "REVOKE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"COMMENT", "TRUNCATE", "SAVEPOINT", "RELEASE", "DECLARE", "FETCH"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static final List<String> NOT_TYPES = Arrays.asList("return", "new", "throw", "else", "case", "instanceof", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"package", "import", "assert", "yield", "throws", "extends", "implements", "class", "interface", "enum"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$

	private static final Pattern DECLARATION = Pattern.compile(
			"\\s*((?:(?:public|private|protected|static|final|abstract)\\s+)*)(context|iterator)\\s+([A-Za-z_$][\\w$]*)(.*)", //$NON-NLS-1$
			Pattern.DOTALL);

	private static final Pattern ASSIGNED = Pattern.compile("\\s*([A-Za-z_$][\\w$.]*)\\s*=\\s*\\{"); //$NON-NLS-1$

	public static String getVersion() {
		return "1.0"; //$NON-NLS-1$
	}

	public static void main(String[] args) {
		System.exit(statusMain(args));
	}

	/**
	 * Translates the .sqlj files of the arguments: -dir= the root of the generated Java, -d= the root of
	 * the profiles (both by the file's package; else beside the file), -encoding= the files'; other
	 * options are taken and not used. Returns 0, or 1 when a file was not translated.
	 */
	public static int statusMain(String[] args) {
		String dir = null, d = null;
		Charset encoding = Charset.defaultCharset();
		List<String> files = new ArrayList<String>();
		for (String a : args) {
			if (a.startsWith("-dir=")) dir = a.substring(5); //$NON-NLS-1$
			else if (a.startsWith("-d=")) d = a.substring(3); //$NON-NLS-1$
			else if (a.startsWith("-encoding=")) encoding = Charset.forName(a.substring(10)); //$NON-NLS-1$
			else if (!a.startsWith("-")) files.add(a); //$NON-NLS-1$
		}
		int rc = 0;
		for (String f : files) {
			try {
				if (!new Sqlj(f, encoding).translate(dir, d != null ? d : dir))
					rc = 1;
			} catch (IOException e) {
				System.out.println(f + ":1.1: Error: " + e); //$NON-NLS-1$
				rc = 1;
			}
		}
		return rc;
	}

	private final File file;

	private final Charset encoding;

	private final String text;

	/** The text with comments, literals and SQLJ clauses blanked: the Java the host variables are declared in. */
	private final char[] java;

	private final List<int[]> clauses = new ArrayList<int[]>();

	private final Map<String, String[][]> iterators = new HashMap<String, String[][]>();

	private final List<String[]> statements = new ArrayList<String[]>();

	private boolean failed;

	private Sqlj(String path, Charset encoding) throws IOException {
		this.file = new File(path);
		this.encoding = encoding;
		this.text = new String(Files.readAllBytes(file.toPath()), encoding);
		this.java = text.toCharArray();
	}

	private void error(int at, String message) {
		int line = 1, col = 1;
		for (int i = 0; i < at && i < text.length(); i++, col++) {
			if (text.charAt(i) == '\n') {
				line++;
				col = 0;
			}
		}
		System.out.println(file.getPath() + ':' + line + '.' + col + ": Error: " + message); //$NON-NLS-1$
		failed = true;
	}

	private void blank(int from, int to) {
		for (int i = from; i < to; i++)
			if (java[i] != '\n')
				java[i] = ' ';
	}

	/** The end of the quoted part starting at i (after its closing quote). */
	private int skipQuoted(int i) {
		char q = text.charAt(i);
		for (i++; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\')
				i++;
			else if (c == q)
				return i + 1;
		}
		return -1;
	}

	private boolean translate(String dir, String d) throws IOException {
		for (int i = 0; i < text.length();) {
			char c = text.charAt(i);
			if (text.startsWith("//", i)) { //$NON-NLS-1$
				int end = text.indexOf('\n', i);
				end = end < 0 ? text.length() : end;
				blank(i, end);
				i = end;
			} else if (text.startsWith("/*", i)) { //$NON-NLS-1$
				int end = text.indexOf("*/", i + 2); //$NON-NLS-1$
				end = end < 0 ? text.length() : end + 2;
				blank(i, end);
				i = end;
			} else if (c == '"' || c == '\'') {
				int end = skipQuoted(i);
				end = end < 0 ? text.length() : end;
				blank(i, end);
				i = end;
			} else if (text.startsWith("#sql", i) && (i + 4 == text.length() || !Character.isJavaIdentifierPart(text.charAt(i + 4)))) { //$NON-NLS-1$
				int end = clauseEnd(i + 4);
				if (end < 0) {
					error(i, "\";\" expected at the end of the SQLJ clause"); //$NON-NLS-1$
					return false;
				}
				clauses.add(new int[] { i, end + 1 });
				blank(i, end + 1);
				i = end + 1;
			} else {
				i++;
			}
		}
		String[] generated = new String[clauses.size()];
		for (int n = 0; n < clauses.size(); n++)
			if (clauseBody(n).trim().matches("(?s)[\\w\\s]*iterator\\s.*")) //$NON-NLS-1$
				generated[n] = declaration(n);
		for (int n = 0; n < clauses.size(); n++)
			if (generated[n] == null)
				generated[n] = clauseBody(n).trim().startsWith("[") || clauseBody(n).trim().startsWith("{") //$NON-NLS-1$ //$NON-NLS-2$
						|| ASSIGNED.matcher(clauseBody(n)).lookingAt() ? executable(n) : declaration(n);
		if (failed)
			return false;

		StringBuilder out = new StringBuilder();
		int copied = 0;
		for (int n = 0; n < clauses.size(); n++) {
			int[] cl = clauses.get(n);
			out.append(text, copied, cl[0]).append(generated[n]);
			for (int i = cl[0]; i < cl[1]; i++)
				if (text.charAt(i) == '\n')
					out.append('\n');
			copied = cl[1];
		}
		out.append(text.substring(copied));

		Matcher pkg = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;").matcher(new String(java)); //$NON-NLS-1$
		String packagePath = pkg.find() ? pkg.group(1).replace('.', File.separatorChar) : ""; //$NON-NLS-1$
		String base = file.getName().replaceFirst("\\.[^.]*$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		File javaDir = dir != null ? new File(dir, packagePath) : file.getAbsoluteFile().getParentFile();
		javaDir.mkdirs();
		Files.write(new File(javaDir, base + ".java").toPath(), out.toString().getBytes(encoding)); //$NON-NLS-1$
		if (!statements.isEmpty()) {
			File profileDir = d != null ? new File(d, packagePath) : javaDir;
			profileDir.mkdirs();
			try (ObjectOutputStream profile = new ObjectOutputStream(new FileOutputStream(new File(profileDir, base + "_SJProfile0.ser")))) { //$NON-NLS-1$
				profile.writeObject(statements.toArray(new String[statements.size()][]));
			}
		}
		return true;
	}

	/** The position of the ";" ending the clause that starts at i, or -1. */
	private int clauseEnd(int i) {
		int depth = 0;
		for (; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\'') {
				i = skipQuoted(i);
				if (i < 0)
					return -1;
				i--;
			} else if (c == '(' || c == '[' || c == '{') {
				depth++;
			} else if (c == ')' || c == ']' || c == '}') {
				depth--;
			} else if (c == ';' && depth <= 0) {
				return i;
			}
		}
		return -1;
	}

	private String clauseBody(int n) {
		int[] cl = clauses.get(n);
		return text.substring(cl[0] + 4, cl[1] - 1);
	}

	/** A connection context or named iterator declaration as a class. */
	private String declaration(int n) {
		int at = clauses.get(n)[0];
		Matcher m = DECLARATION.matcher(clauseBody(n));
		if (!m.matches()) {
			error(at, "Syntax error in the SQLJ clause: a connection context or iterator declaration, or a statement in { } expected"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		String name = m.group(3);
		String rest = m.group(4).replaceAll("(?s)\\bwith\\s*\\([^)]*\\)", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$
		String columns = null;
		if (m.group(2).equals("iterator")) { //$NON-NLS-1$
			int open = rest.lastIndexOf('(');
			if (open < 0 || !rest.endsWith(")")) { //$NON-NLS-1$
				error(at, "Syntax error in the iterator declaration " + name + ": its columns ( ) expected"); //$NON-NLS-1$ //$NON-NLS-2$
				return ""; //$NON-NLS-1$
			}
			columns = rest.substring(open + 1, rest.length() - 1);
			rest = rest.substring(0, open).trim();
		}
		if (!rest.isEmpty() && !rest.matches("(?s)implements\\s+[\\w$.,\\s]+")) { //$NON-NLS-1$
			error(at, "Syntax error in the declaration of " + name + " at \"" + rest + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return ""; //$NON-NLS-1$
		}
		StringBuilder c = new StringBuilder(m.group(1)).append("class ").append(name).append(rest.isEmpty() ? "" : " " + rest.replaceAll("\\s+", " ")).append(" { "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		if (columns == null) {
			c.append("private java.sql.Connection conn; ") //$NON-NLS-1$
					.append("public ").append(name).append("(java.sql.Connection conn) throws java.sql.SQLException { if (conn == null) throw new java.sql.SQLException(\"Found null connection\", \"08003\"); this.conn = conn; } ") //$NON-NLS-1$ //$NON-NLS-2$
					.append("public ").append(name).append("(String url, String user, String password, boolean autoCommit) throws java.sql.SQLException { this(java.sql.DriverManager.getConnection(url, user, password)); conn.setAutoCommit(autoCommit); } ") //$NON-NLS-1$ //$NON-NLS-2$
					.append("public ").append(name).append("(String url, boolean autoCommit) throws java.sql.SQLException { this(java.sql.DriverManager.getConnection(url)); conn.setAutoCommit(autoCommit); } ") //$NON-NLS-1$ //$NON-NLS-2$
					.append("public java.sql.Connection getConnection() { return conn; } ") //$NON-NLS-1$
					.append("public boolean isClosed() { return conn == null; } ") //$NON-NLS-1$
					.append("public void close() throws java.sql.SQLException { close(true); } ") //$NON-NLS-1$
					.append("public void close(boolean closeConnection) throws java.sql.SQLException { java.sql.Connection c = conn; conn = null; if (c != null && closeConnection) c.close(); } }"); //$NON-NLS-1$
			return c.toString();
		}
		List<String[]> cols = new ArrayList<String[]>();
		for (String col : columns.split(",")) { //$NON-NLS-1$
			String[] typeAndName = col.trim().split("\\s+(?=[\\w$]+$)"); //$NON-NLS-1$
			if (typeAndName[0].isEmpty() || !cols.isEmpty() && typeAndName.length != cols.get(0).length) {
				error(at, "Syntax error in the columns of the iterator " + name + " at \"" + col.trim() + "\": all named (Type name) or all positional (Type) expected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return ""; //$NON-NLS-1$
			}
			cols.add(typeAndName);
		}
		iterators.put(name, cols.toArray(new String[cols.size()][]));
		c.append("private final java.sql.Statement stmt; private final java.sql.ResultSet rs; ") //$NON-NLS-1$
				.append("public ").append(name).append("(java.sql.Statement stmt, java.sql.ResultSet rs) { this.stmt = stmt; this.rs = rs; } ") //$NON-NLS-1$ //$NON-NLS-2$
				.append("public java.sql.ResultSet getResultSet() { return rs; } ") //$NON-NLS-1$
				.append("public boolean next() throws java.sql.SQLException { return rs.next(); } ") //$NON-NLS-1$
				.append("public boolean isClosed() throws java.sql.SQLException { return rs.isClosed(); } ") //$NON-NLS-1$
				.append("public void close() throws java.sql.SQLException { rs.close(); if (stmt != null) stmt.close(); } "); //$NON-NLS-1$
		if (cols.get(0).length == 1)
			c.append("private boolean end = true; public boolean endFetch() { return end; } ") //$NON-NLS-1$
					.append("public boolean __sJT_fetch() throws java.sql.SQLException { end = !rs.next(); return !end; } "); //$NON-NLS-1$
		else for (String[] col : cols)
			c.append("public ").append(col[0]).append(' ').append(col[1]).append("() throws java.sql.SQLException { ") //$NON-NLS-1$ //$NON-NLS-2$
					.append(read(col[0], "rs", '"' + col[1] + '"', col[1])).append(" return __sJT_v; } "); //$NON-NLS-1$ //$NON-NLS-2$
		return c.append('}').toString();
	}

	/** Reads column (an index or a quoted label) of the result set rs into a new variable v of the type. */
	private static String read(String type, String rs, String column, String what) {
		String t = type.replaceAll("\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String getter = t.equals("String") || t.equals("java.lang.String") ? "getString" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (t.matches("int|long|short|byte|double|float|boolean")) //$NON-NLS-1$
			getter = "get" + Character.toUpperCase(t.charAt(0)) + t.substring(1); //$NON-NLS-1$
		String value = getter != null ? rs + '.' + getter + '(' + column + ')'
				: rs + ".getObject(" + column + ", " + t.replaceAll("<.*>", "") + ".class)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		String s = t + " __sJT_v = " + value + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		if (getter != null && !getter.equals("getString")) //$NON-NLS-1$
			s += " if (" + rs + ".wasNull()) throw new java.sql.SQLException(\"A SQL NULL cannot be read into the Java primitive " + what + "\", \"22002\");"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return s;
	}

	/** The declared type of the host variable (its last name), from the declarations of the file. */
	private String typeOf(String expression, int at) {
		String name = expression.replaceFirst("^.*\\.", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Matcher m = Pattern.compile("([A-Za-z_$][\\w$.]*(?:\\s*<[^;{}()=]*?>)?(?:\\s*\\[\\s*\\])*)\\s+" + Pattern.quote(name) + "\\s*(?=[;=,):])") //$NON-NLS-1$ //$NON-NLS-2$
				.matcher(new String(java));
		String type = null;
		while (m.find()) {
			if (NOT_TYPES.contains(m.group(1)))
				continue;
			if (type != null && m.start() > at)
				break;
			type = m.group(1);
		}
		return type;
	}

	/** An executable clause as a block running its statement on the context's connection. */
	private String executable(int n) {
		int start = clauses.get(n)[0] + 4;
		String body = clauseBody(n);
		int i = 0;
		while (i < body.length() && Character.isWhitespace(body.charAt(i)))
			i++;
		String context = null;
		if (body.charAt(i) == '[') {
			int close = body.indexOf(']', i);
			context = body.substring(i + 1, close).split(",")[0].trim(); //$NON-NLS-1$
			i = close + 1;
		}
		String target = null;
		Matcher assigned = ASSIGNED.matcher(body).region(i, body.length());
		if (assigned.lookingAt()) {
			target = assigned.group(1);
			i = assigned.end() - 1;
		}
		while (i < body.length() && Character.isWhitespace(body.charAt(i)))
			i++;
		int close = body.lastIndexOf('}');
		if (i >= body.length() || body.charAt(i) != '{' || close < i) {
			error(start + i, "Syntax error in the SQLJ clause: a statement in { } expected"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		if (!body.substring(close + 1).trim().isEmpty()) {
			error(start + close + 1, "Syntax error in the SQLJ clause: \";\" expected after the statement"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		int sqlAt = start + i + 1;
		String sql = body.substring(i + 1, close);

		// the words of the statement outside quotes and parentheses, its host variables, checked
		List<int[]> words = new ArrayList<int[]>();
		List<int[]> hosts = new ArrayList<int[]>();
		int depth = 0;
		for (int k = 0; k < sql.length(); k++) {
			char c = sql.charAt(k);
			if (c == '\'' || c == '"') {
				int end = sql.indexOf(c, k + 1);
				if (end < 0) {
					error(sqlAt + k, "Syntax error in the SQL statement: the string " + c + " is not closed"); //$NON-NLS-1$ //$NON-NLS-2$
					return ""; //$NON-NLS-1$
				}
				k = end;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && --depth < 0) {
				error(sqlAt + k, "Syntax error in the SQL statement: \")\" without \"(\""); //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			} else if (c == ':' && k + 1 < sql.length() && (Character.isJavaIdentifierStart(sql.charAt(k + 1)) || Character.isWhitespace(sql.charAt(k + 1)))) {
				Matcher h = Pattern.compile(":\\s*(?:(?i:in|out|inout)\\s+)?([A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)*)").matcher(sql).region(k, sql.length()); //$NON-NLS-1$
				if (h.lookingAt()) {
					hosts.add(new int[] { k, h.end(), h.start(1), depth });
					k = h.end() - 1;
				}
			} else if (Character.isLetter(c) && (k == 0 || !Character.isLetterOrDigit(sql.charAt(k - 1)) && sql.charAt(k - 1) != '_' && sql.charAt(k - 1) != '.')) {
				int end = k;
				while (end < sql.length() && (Character.isLetterOrDigit(sql.charAt(end)) || sql.charAt(end) == '_'))
					end++;
				if (depth == 0)
					words.add(new int[] { k, end });
				k = end - 1;
			}
		}
		if (depth > 0) {
			error(sqlAt + sql.length(), "Syntax error in the SQL statement: \")\" expected"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		if (words.isEmpty()) {
			error(sqlAt, "Syntax error: the SQLJ clause holds no SQL statement"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		String first = word(sql, words.get(0));
		if (!STATEMENTS.contains(first)) {
			error(sqlAt + words.get(0)[0], "Syntax error in the SQL statement: \"" + sql.substring(words.get(0)[0], words.get(0)[1]) + "\" does not start an SQL statement"); //$NON-NLS-1$ //$NON-NLS-2$
			return ""; //$NON-NLS-1$
		}
		String second = words.size() > 1 ? word(sql, words.get(1)) : ""; //$NON-NLS-1$
		int into = -1;
		for (int w = 0; w < words.size(); w++)
			if (word(sql, words.get(w)).equals("INTO") && (first.equals("SELECT") || first.equals("VALUES") || first.equals("FETCH"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				into = w;
		int intoEnd = into < 0 ? -1 : sql.length();
		List<String> outputs = new ArrayList<String>();
		if (into >= 0) {
			// INTO :a, :b then FROM (SELECT) or the end (VALUES, FETCH)
			int k = words.get(into)[1];
			for (int[] h : hosts) {
				if (h[0] < k)
					continue;
				if (!sql.substring(k, h[0]).trim().equals(outputs.isEmpty() ? "" : ",")) //$NON-NLS-1$ //$NON-NLS-2$
					break;
				outputs.add(sql.substring(h[2], h[1]));
				k = h[1];
			}
			String after = sql.substring(k).trim();
			if (outputs.isEmpty()) {
				error(sqlAt + words.get(into)[1], "Syntax error in the SQL statement: a host variable expected after INTO"); //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			}
			if (first.equals("SELECT") ? !after.matches("(?is)FROM\\b.*") : !after.isEmpty()) { //$NON-NLS-1$ //$NON-NLS-2$
				error(sqlAt + sql.indexOf(after, k), "Syntax error in the SQL statement at \"" + after.split("\\s+")[0] + "\": " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ (first.equals("SELECT") ? "FROM expected" : "the end of the statement expected")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return ""; //$NON-NLS-1$
			}
			intoEnd = k;
		}
		String missing = first.equals("SELECT") && !hasWord(sql, words, "FROM") ? "FROM" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: first.equals("INSERT") && !second.equals("INTO") ? "INTO" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: first.equals("DELETE") && !second.equals("FROM") ? "FROM" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: first.equals("UPDATE") && !hasWord(sql, words, "SET") ? "SET" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: first.equals("FETCH") && into < 0 ? "INTO" : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (missing != null) {
			int at = first.equals("INSERT") || first.equals("DELETE") ? (words.size() > 1 ? words.get(1)[0] : sql.length()) : sql.length(); //$NON-NLS-1$ //$NON-NLS-2$
			error(sqlAt + at, "Syntax error in the SQL statement " + first + ": " + missing + " expected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return ""; //$NON-NLS-1$
		}
		if (first.equals("FETCH")) { //$NON-NLS-1$
			// FETCH [[NEXT] FROM] :iterator INTO :a, ... of a positional iterator: its next row, or endFetch()
			int[] iterator = null;
			for (int[] h : hosts)
				if (h[0] < words.get(into)[0])
					iterator = h;
			String it = iterator == null ? null : sql.substring(iterator[2], iterator[1]);
			String type = it == null ? null : typeOf(it, sqlAt);
			String[][] cols = type == null ? null : iterators.get(type);
			if (!sql.substring(words.get(0)[1], words.get(into)[0]).matches("(?is)\\s*(?:(?:NEXT\\s+)?FROM\\s+)?:\\s*[\\w$.]+\\s*") || cols == null || cols[0].length != 1) { //$NON-NLS-1$
				error(sqlAt + words.get(0)[1], "Syntax error in the FETCH statement: a variable of a positional iterator class declared in the file expected before INTO"); //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			}
			if (cols.length != outputs.size()) {
				error(sqlAt + words.get(into)[1], "The FETCH statement reads " + outputs.size() + " variables from the iterator " + type + " of " + cols.length + " columns"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return ""; //$NON-NLS-1$
			}
			StringBuilder fetch = new StringBuilder("{ if (").append(it).append(".__sJT_fetch()) { java.sql.ResultSet __sJT_rs = ").append(it).append(".getResultSet(); "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			for (int o = 0; o < outputs.size(); o++)
				fetch.append("{ ").append(read(cols[o][0], "__sJT_rs", String.valueOf(o + 1), outputs.get(o))).append(' ').append(outputs.get(o)).append(" = __sJT_v; } "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return fetch.append("} }").toString(); //$NON-NLS-1$
		}
		if (context == null && !failed) {
			error(start, "The SQLJ clause names no connection context: give one in [ ] before the statement"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		// the statement as run: INTO dropped, host variables as markers
		StringBuilder run = new StringBuilder();
		StringBuilder code = new StringBuilder("{ java.sql.PreparedStatement __sJT_st = (").append(context).append(").getConnection().prepareStatement(\""); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder binds = new StringBuilder();
		int copied = 0, marker = 0;
		if (into >= 0) {
			run.append(sql, 0, words.get(into)[0]);
			copied = intoEnd;
		}
		for (int[] h : hosts) {
			if (h[0] < copied)
				continue;
			run.append(sql, copied, h[0]).append('?');
			binds.append("__sJT_st.setObject(").append(++marker).append(", ").append(sql, h[2], h[1]).append("); "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			copied = h[1];
		}
		run.append(sql.substring(copied));
		String statement = run.toString().trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
		code.append(statement.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"); try { ").append(binds); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (into >= 0) {
			code.append("java.sql.ResultSet __sJT_rs = __sJT_st.executeQuery(); if (!__sJT_rs.next()) throw new java.sql.SQLException(\"The query returned no row\", \"02000\"); "); //$NON-NLS-1$
			for (int o = 0; o < outputs.size(); o++) {
				String type = typeOf(outputs.get(o), sqlAt);
				if (type == null) {
					error(sqlAt, "The type of the host variable " + outputs.get(o) + " is not declared in the file"); //$NON-NLS-1$ //$NON-NLS-2$
					return ""; //$NON-NLS-1$
				}
				code.append("{ ").append(read(type, "__sJT_rs", String.valueOf(o + 1), outputs.get(o))).append(' ').append(outputs.get(o)).append(" = __sJT_v; } "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			code.append("if (__sJT_rs.next()) throw new java.sql.SQLException(\"The query returned more than one row\", \"21000\"); "); //$NON-NLS-1$
		} else if (target != null) {
			String type = typeOf(target, sqlAt);
			if (type == null || !iterators.containsKey(type)) {
				error(start, "The SQLJ clause assigns " + target + ", which is not of an iterator class declared in the file"); //$NON-NLS-1$ //$NON-NLS-2$
				return ""; //$NON-NLS-1$
			}
			code.append(target).append(" = new ").append(type).append("(__sJT_st, __sJT_st.executeQuery()); __sJT_st = null; "); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			code.append("__sJT_st.execute(); "); //$NON-NLS-1$
		}
		code.append("} finally { if (__sJT_st != null) __sJT_st.close(); } }"); //$NON-NLS-1$
		String line = String.valueOf(text.substring(0, sqlAt).split("\n", -1).length); //$NON-NLS-1$
		statements.add(new String[] { context, line, statement });
		return code.toString();
	}

	private static String word(String sql, int[] w) {
		return sql.substring(w[0], w[1]).toUpperCase();
	}

	private static boolean hasWord(String sql, List<int[]> words, String word) {
		for (int[] w : words)
			if (word(sql, w).equals(word))
				return true;
		return false;
	}
}
