package com.ibm.db.parsers.util.plsql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;

/**
 * The parser manager for PL/SQL scripts. Besides splitting and checking a script as every parser
 * manager does, it reads the headers of PL/SQL routines, packages, triggers and types: kind,
 * schema, name, parameters and return type. Comments and string literals are blanked out first
 * (so offsets and lines stay as in the source).
 */
public class ParserManagerForPLSQL extends ParserManager {

	private static final String NAME = "(\"[^\"]+\"|[A-Za-z_][\\w$#]*)"; //$NON-NLS-1$

	/** CREATE [OR REPLACE] kind [schema.]name */
	private static final Pattern CREATE_HEADER = Pattern.compile("(?is)\\bCREATE\\s+(OR\\s+REPLACE\\s+)?" //$NON-NLS-1$
			+ "(PROCEDURE|FUNCTION|PACKAGE\\s+BODY|PACKAGE|TRIGGER|TYPE\\s+BODY|TYPE)\\s+" + NAME + "(?:\\s*\\.\\s*" + NAME + ")?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** PROCEDURE or FUNCTION name, as a package declares its routines */
	private static final Pattern ROUTINE_HEADER = Pattern.compile("(?is)(?<![\\w$#.])(PROCEDURE|FUNCTION)\\s+" + NAME); //$NON-NLS-1$

	private static final Pattern RETURN_TYPE = Pattern.compile("(?is)^\\s*RETURN(?:S|ING)?\\s+(.+?)(?=\\s+(?:IS|AS|DETERMINISTIC|PIPELINED|PARALLEL_ENABLE|RESULT_CACHE|AUTHID|LANGUAGE|SPECIFIC|BEGIN)\\b|\\s*;|\\s*$)"); //$NON-NLS-1$

	private static final Pattern SPECIFIC = Pattern.compile("(?is)\\bSPECIFIC\\s+" + NAME + "(?:\\s*\\.\\s*" + NAME + ")?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final Pattern MODE = Pattern.compile("(?i)^(IN\\s+OUT|INOUT|IN|OUT)\\s+(?:NOCOPY\\s+)?"); //$NON-NLS-1$

	private static final Pattern DEFAULT = Pattern.compile("(?i)(:=|\\s+DEFAULT\\s+)"); //$NON-NLS-1$

	/** IS or AS standing as a word: where a routine's header ends and its body starts. */
	protected Pattern rAsIs = Pattern.compile("(?i)\\s(?:AS|IS)\\s"); //$NON-NLS-1$

	public ParserManagerForPLSQL() {
		super(new DatabaseTypeAndVersion(DatabaseTypeAndVersion.FAMILY_ORACLE, "Oracle", 11, 0, 0)); //$NON-NLS-1$
	}

	public ParserManagerForPLSQL(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}

	public ParserManagerForPLSQL(DatabaseDefinition dbDef) {
		this();
		setDatabaseDefinition(dbDef);
	}

	/** The source with its comments blanked out. */
	public String stripComments(String source) throws Exception {
		return replaceComments(source);
	}

	/** The source with its comments (-- to the end of the line and slash-star blocks) blanked out. */
	public String replaceComments(String source) {
		return blank(source, true, false);
	}

	/** The source with the contents of its string literals blanked out (the quotes stay). */
	public String replaceQuotedStrings(String source) {
		return blank(source, false, true);
	}

	private static String blank(String source, boolean comments, boolean strings) {
		StringBuilder sb = new StringBuilder(source);
		int n = source.length();
		int i = 0;
		while (i < n) {
			char c = source.charAt(i);
			if (c == '-' && i + 1 < n && source.charAt(i + 1) == '-') {
				int end = source.indexOf('\n', i);
				end = end < 0 ? n : end;
				if (comments) {
					fill(sb, i, end);
				}
				i = end;
			}
			else if (c == '/' && i + 1 < n && source.charAt(i + 1) == '*') {
				int end = source.indexOf("*/", i + 2); //$NON-NLS-1$
				end = end < 0 ? n : end + 2;
				if (comments) {
					fill(sb, i, end);
				}
				i = end;
			}
			else if (c == '\'' || c == '"') {
				int end = i + 1;
				while (end < n && !(source.charAt(end) == c && (end + 1 >= n || source.charAt(end + 1) != c))) {
					end += source.charAt(end) == c ? 2 : 1;
				}
				if (strings && c == '\'') {
					fill(sb, i + 1, Math.min(end, n));
				}
				i = end + 1;
			}
			else {
				i++;
			}
		}
		return sb.toString();
	}

	/** Blanks a range, keeping line ends so that lines stay where they were. */
	private static void fill(StringBuilder sb, int from, int to) {
		for (int i = from; i < to; i++) {
			char c = sb.charAt(i);
			if (c != '\n' && c != '\r') {
				sb.setCharAt(i, ' ');
			}
		}
	}

	/** The headers of the CREATE statements of a text, in order. */
	public List<PLSQLStatementInfo> determineType(String text) throws Exception {
		String clean = replaceQuotedStrings(replaceComments(text));
		List<PLSQLStatementInfo> list = new ArrayList<PLSQLStatementInfo>();
		Matcher m = CREATE_HEADER.matcher(clean);
		while (m.find()) {
			// interned: callers compare the type with the literals "PROCEDURE", "FUNCTION" ... by reference
			String kind = m.group(2).toUpperCase().replaceAll("\\s+", " ").intern(); //$NON-NLS-1$ //$NON-NLS-2$
			boolean qualified = m.group(4) != null;
			String schema = qualified ? unquote(m.group(3)) : ""; //$NON-NLS-1$
			String name = unquote(qualified ? m.group(4) : m.group(3));
			PLSQLStatementInfo info = new PLSQLStatementInfo(kind, schema, name, m.group(1) != null, m.start(),
					lineOf(clean, m.start()));
			readSignature(text, clean, m.end(), info);
			list.add(info);
		}
		return list;
	}

	private PLSQLStatementInfo first(String text, String kind) throws Exception {
		for (PLSQLStatementInfo info : determineType(text)) {
			if (info.getType().equals(kind)) {
				return info;
			}
		}
		return null;
	}

	/** The first CREATE PROCEDURE header of a text, or null. */
	public PLSQLStatementInfo getProcedure(String text) throws Exception {
		return first(text, "PROCEDURE"); //$NON-NLS-1$
	}

	/** The first CREATE FUNCTION header of a text, or null. */
	public PLSQLStatementInfo getFunction(String text) throws Exception {
		return first(text, "FUNCTION"); //$NON-NLS-1$
	}

	/** The first CREATE PACKAGE (or PACKAGE BODY) header of a text, or null. */
	public PLSQLStatementInfo getPackage(String text) throws Exception {
		PLSQLStatementInfo spec = first(text, "PACKAGE"); //$NON-NLS-1$
		return spec != null ? spec : first(text, "PACKAGE BODY"); //$NON-NLS-1$
	}

	/** The first CREATE PACKAGE BODY header of a text, or null. */
	public PLSQLStatementInfo getPackageBody(String text) throws Exception {
		return first(text, "PACKAGE BODY"); //$NON-NLS-1$
	}

	/** The first CREATE header of a text, whatever its kind, or null. */
	public PLSQLStatementInfo getFirstResult(String text) throws Exception {
		List<PLSQLStatementInfo> list = determineType(text);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The procedures a package declares or defines, in order. */
	public Collection<PLSQLStatementInfo> getProcedures(String packageText) {
		return routines(packageText, "PROCEDURE"); //$NON-NLS-1$
	}

	/** The functions a package declares or defines, in order. */
	public Collection<PLSQLStatementInfo> getFunctions(String packageText) {
		return routines(packageText, "FUNCTION"); //$NON-NLS-1$
	}

	/** The procedures and functions of a package, in the order they stand. */
	public Collection<PLSQLStatementInfo> getRoutines(String packageText) {
		List<PLSQLStatementInfo> list = new ArrayList<PLSQLStatementInfo>(routines(packageText, null));
		Collections.sort(list, new Comparator<PLSQLStatementInfo>() {
			public int compare(PLSQLStatementInfo a, PLSQLStatementInfo b) {
				return a.getStartOffset() - b.getStartOffset();
			}
		});
		return list;
	}

	private List<PLSQLStatementInfo> routines(String text, String kind) {
		String clean = replaceQuotedStrings(replaceComments(text));
		List<PLSQLStatementInfo> list = new ArrayList<PLSQLStatementInfo>();
		Matcher header = CREATE_HEADER.matcher(clean);
		int bodyStart = header.find() ? header.end() : 0;
		Matcher m = ROUTINE_HEADER.matcher(clean);
		m.region(bodyStart, clean.length());
		while (m.find()) {
			String k = m.group(1).toUpperCase();
			if (kind == null || kind.equals(k)) {
				PLSQLStatementInfo info = new PLSQLStatementInfo(k, "", unquote(m.group(2)), false, m.start(), //$NON-NLS-1$
						lineOf(clean, m.start()));
				readSignature(text, clean, m.end(), info);
				list.add(info);
			}
		}
		return list;
	}

	/** Reads the parameter list, the return type and the specific name that follow a header's name. */
	private void readSignature(String text, String clean, int from, PLSQLStatementInfo info) {
		int i = from;
		while (i < clean.length() && Character.isWhitespace(clean.charAt(i))) {
			i++;
		}
		if (i < clean.length() && clean.charAt(i) == '(') {
			int close = matchingParen(clean, i);
			if (close > i) {
				LinkedList<PLSQLParsedVariables> params = new LinkedList<PLSQLParsedVariables>();
				String list = replaceTypeCommas(clean.substring(i + 1, close), "#%#"); //$NON-NLS-1$
				for (String p : list.split(",")) { //$NON-NLS-1$
					PLSQLParsedVariables v = parseParameter(p.replace("#%#", ",").trim()); //$NON-NLS-1$ //$NON-NLS-2$
					if (v != null) {
						params.add(v);
					}
				}
				info.setParams(params);
				i = close + 1;
			}
		}
		int headerEnd = clean.length();
		Matcher body = rAsIs.matcher(clean);
		if (body.find(i)) {
			headerEnd = body.start();
		}
		int semi = clean.indexOf(';', i);
		if (semi >= 0 && semi < headerEnd) {
			headerEnd = semi;
		}
		String rest = clean.substring(i, headerEnd);
		if ("FUNCTION".equals(info.getType())) { //$NON-NLS-1$
			Matcher r = RETURN_TYPE.matcher(rest);
			if (r.find()) {
				info.setReturnType(r.group(1).trim());
			}
		}
		Matcher s = SPECIFIC.matcher(rest);
		if (s.find()) {
			info.setSpecificName(s.group(2) != null ? new String[] { unquote(s.group(1)), unquote(s.group(2)) }
					: new String[] { "", unquote(s.group(1)) }); //$NON-NLS-1$
		}
	}

	/** One parameter: name [IN | OUT | IN OUT] [NOCOPY] type [DEFAULT value | := value]. */
	private static PLSQLParsedVariables parseParameter(String text) {
		if (text.length() == 0) {
			return null;
		}
		String[] nameAndRest = text.split("\\s+", 2); //$NON-NLS-1$
		if (nameAndRest.length < 2) {
			return null;
		}
		String rest = nameAndRest[1].trim();
		String mode = ""; //$NON-NLS-1$
		Matcher m = MODE.matcher(rest);
		if (m.find()) {
			mode = m.group(1).toUpperCase().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
			rest = rest.substring(m.end()).trim();
		}
		boolean hasDefault = false;
		Matcher d = DEFAULT.matcher(rest);
		if (d.find()) {
			hasDefault = true;
			rest = rest.substring(0, d.start()).trim();
		}
		String typeSchema = ""; //$NON-NLS-1$
		String type = rest;
		int dot = rest.indexOf('.');
		if (dot > 0 && rest.indexOf('%') < 0 && rest.indexOf('(') < 0) {
			typeSchema = unquote(rest.substring(0, dot).trim());
			type = rest.substring(dot + 1).trim();
		}
		return new PLSQLParsedVariables(unquote(nameAndRest[0]), type, mode, hasDefault, typeSchema);
	}

	/**
	 * Splits a type into its name, precision and scale: "NUMBER(10,2)" gives NUMBER, 10 and 2;
	 * anything after the parentheses stays with the name. Null for a null type.
	 */
	public String[] parseTypeParms(String type) {
		if (type == null) {
			return null;
		}
		String[] parts = new String[3];
		int open = type.indexOf('(');
		if (open < 0) {
			parts[0] = type.trim();
			return parts;
		}
		parts[0] = type.substring(0, open).trim();
		int close = type.indexOf(')', open);
		if (close > open) {
			int comma = type.indexOf(',', open);
			if (comma > open && comma < close) {
				parts[1] = type.substring(open + 1, comma).trim();
				parts[2] = type.substring(comma + 1, close).trim();
			}
			else {
				parts[1] = type.substring(open + 1, close).trim();
			}
			if (close + 1 < type.length()) {
				parts[0] += type.substring(close + 1);
			}
		}
		return parts;
	}

	/** Replaces the commas inside parentheses with a mark, so a list splits only at its own commas. */
	protected String replaceTypeCommas(String text, String mark) {
		StringBuilder sb = new StringBuilder();
		int depth = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '(') {
				depth++;
			}
			else if (c == ')') {
				depth--;
			}
			if (c == ',' && depth > 0) {
				sb.append(mark);
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static int matchingParen(String text, int open) {
		int depth = 0;
		for (int i = open; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '(') {
				depth++;
			}
			else if (c == ')' && --depth == 0) {
				return i;
			}
		}
		return -1;
	}

	private static int lineOf(String text, int offset) {
		int line = 1;
		for (int i = 0; i < offset; i++) {
			if (text.charAt(i) == '\n') {
				line++;
			}
		}
		return line;
	}

	private static String unquote(String name) {
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
