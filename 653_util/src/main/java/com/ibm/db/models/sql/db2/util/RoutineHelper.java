package com.ibm.db.models.sql.db2.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

/**
 * Reads the CREATE PROCEDURE and CREATE FUNCTION statements of a parsed script (the semantic model
 * a parser manager gives, where such statements stand as their StatementInfo) into DB2 routine
 * models: name, schema, parameters (mode and name), characteristics, source. It also places a
 * routine's name, parameter list and body, splits the body into its statements (at the
 * semicolons of the outermost block), and rewrites a routine's characteristics.
 */
public class RoutineHelper {

	/** The parts of a routine getElementLocationListByName places. */
	public static final int ELEMENT_NAME = 1;
	public static final int ELEMENT_PARAMETERS = 2;
	public static final int ELEMENT_BODY = 3;

	private static final String NAME = "(\"[^\"]+\"|[A-Za-z_$#@][\\w$#@]*)"; //$NON-NLS-1$
	private static final Pattern HEADER = Pattern.compile("(?is)^CREATE\\s+(?:OR\\s+REPLACE\\s+)?(PROCEDURE|FUNCTION)\\s+" //$NON-NLS-1$
			+ NAME + "(?:\\s*\\.\\s*" + NAME + ")?"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Pattern BODY_START = Pattern.compile("(?is)\\b(?:[A-Za-z_][\\w$#@]*\\s*:\\s*)?BEGIN\\b"); //$NON-NLS-1$
	private static final Pattern RETURN_BODY = Pattern.compile("(?is)\\bRETURN\\b(?!S)"); //$NON-NLS-1$
	private static final Pattern CALL = Pattern.compile("(?is)\\bCALL\\s+((?:\"[^\"]+\"|[\\w$#@]+)(?:\\s*\\.\\s*(?:\"[^\"]+\"|[\\w$#@]+))?)"); //$NON-NLS-1$

	/** The characteristics whose value is a name, number, type or text: their key is the keywords alone. */
	private static final List<String> VALUED = Arrays.asList("RETURNS", "SPECIFIC", "VERSION", "COLLID", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"WLM ENVIRONMENT", "ASUTIME", "RUN OPTIONS", "EXTERNAL NAME", "DYNAMIC RESULT SETS", "RESULT SETS", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"CARDINALITY", "PACKAGE PATH", "QUALIFIER", "DEGREE", "DATE FORMAT", "TIME FORMAT", "DECIMAL", "ISOLATION LEVEL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	/** The keywords a characteristic starts with, the longer before the shorter of the same start. */
	private static final List<String> CLAUSES = Arrays.asList("RETURNS NULL ON NULL INPUT", "CALLED ON NULL INPUT", //$NON-NLS-1$ //$NON-NLS-2$
			"NOT DETERMINISTIC", "DETERMINISTIC", "NO EXTERNAL ACTION", "EXTERNAL ACTION", "EXTERNAL NAME", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"EXTERNAL SECURITY", "READS SQL DATA", "MODIFIES SQL DATA", "CONTAINS SQL", "NO SQL", "LANGUAGE", "SPECIFIC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"PARAMETER CCSID", "PARAMETER STYLE", "STATIC DISPATCH", "DYNAMIC RESULT SETS", "RESULT SETS", "NOT FENCED", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"FENCED", "NOT THREADSAFE", "THREADSAFE", "INHERIT SPECIAL REGISTERS", "DEFAULT SPECIAL REGISTERS", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"OLD SAVEPOINT LEVEL", "NEW SAVEPOINT LEVEL", "COMMIT ON RETURN", "AUTONOMOUS", "NOT SECURED", "SECURED", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"ALLOW PARALLEL", "DISALLOW PARALLEL", "RETURNS", "VERSION", "NO COLLID", "COLLID", "NO WLM ENVIRONMENT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"WLM ENVIRONMENT", "ASUTIME", "STAY RESIDENT", "RUN OPTIONS", "PROGRAM TYPE", "SECURITY", "CARDINALITY", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"NO SCRATCHPAD", "SCRATCHPAD", "NO FINAL CALL", "FINAL CALL", "NO DBINFO", "DBINFO", "NOT NULL CALL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"NULL CALL", "PACKAGE PATH", "QUALIFIER", "ISOLATION LEVEL", "VALIDATE RUN", "VALIDATE BIND", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"ALLOW DEBUG MODE", "DISALLOW DEBUG MODE", "DISABLE DEBUG MODE", "CURRENT DATA", "DEGREE", "DYNAMICRULES", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"APPLICATION ENCODING SCHEME", "WITH EXPLAIN", "WITHOUT EXPLAIN", "WITH IMMEDIATE WRITE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"WITHOUT IMMEDIATE WRITE", "REOPT", "DEFER PREPARE", "NODEFER PREPARE", "DATE FORMAT", "TIME FORMAT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"DECIMAL", "FOR UPDATE CLAUSE"); //$NON-NLS-1$ //$NON-NLS-2$

	private final ParserManager parserManager;
	private boolean debug;

	public RoutineHelper(ParserManager parserManager) {
		this.parserManager = parserManager;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/** The parts of one CREATE PROCEDURE or FUNCTION statement, offsets within its text. */
	private static class Header {
		StatementInfo info;
		String text;
		boolean procedure;
		String schema;
		String name;
		int nameStart;
		int nameEnd;
		int paramsStart = -1; // the parenthesis
		int paramsEnd = -1; // just past the closing parenthesis
		int optionsStart;
		int bodyStart; // text length when there is no body

		String fullName() {
			return schema == null ? name : schema + "." + name; //$NON-NLS-1$
		}
	}

	private List<Header> headers(Object semanticModel) {
		List<Header> list = new ArrayList<Header>();
		if (!(semanticModel instanceof List)) {
			return list;
		}
		StatementTypes types = StatementTypes.getInstance();
		for (Object o : (List<?>) semanticModel) {
			if (!(o instanceof StatementInfo)) {
				continue;
			}
			StatementInfo info = (StatementInfo) o;
			String t = info.getType();
			if (!(t.equals(types.CREATE_PROCEDURE) || t.equals(types.CREATE_OR_REPLACE_PROCEDURE)
					|| t.equals(types.CREATE_FUNCTION) || t.equals(types.CREATE_OR_REPLACE_FUNCTION))) {
				continue;
			}
			Header h = read(info);
			if (h != null) {
				list.add(h);
			}
		}
		return list;
	}

	private Header read(StatementInfo info) {
		String text = info.getText();
		String clean = blankCommentsAndStrings(text);
		Matcher m = HEADER.matcher(clean);
		if (!m.find()) {
			return null;
		}
		Header h = new Header();
		h.info = info;
		h.text = text;
		h.procedure = m.group(1).equalsIgnoreCase("PROCEDURE"); //$NON-NLS-1$
		if (m.group(3) != null) {
			h.schema = unquote(m.group(2));
			h.name = unquote(m.group(3));
			h.nameStart = m.start(2);
			h.nameEnd = m.end(3);
		}
		else {
			h.name = unquote(m.group(2));
			h.nameStart = m.start(2);
			h.nameEnd = m.end(2);
		}
		int i = m.end();
		while (i < clean.length() && Character.isWhitespace(clean.charAt(i))) {
			i++;
		}
		if (i < clean.length() && clean.charAt(i) == '(') {
			int close = matchingParen(clean, i);
			if (close > i) {
				h.paramsStart = i;
				h.paramsEnd = close + 1;
				i = close + 1;
			}
		}
		h.optionsStart = i;
		Matcher body = BODY_START.matcher(clean);
		h.bodyStart = body.find(i) ? body.start() : clean.length();
		if (!h.procedure) {
			Matcher ret = RETURN_BODY.matcher(clean);
			if (ret.find(i) && ret.start() < h.bodyStart) {
				h.bodyStart = ret.start();
			}
		}
		return h;
	}

	public List<Procedure> getAllProcedures(Object semanticModel) {
		List<Procedure> list = new ArrayList<Procedure>();
		for (Header h : headers(semanticModel)) {
			if (h.procedure) {
				list.add((Procedure) build(h));
			}
		}
		return list;
	}

	public List<UserDefinedFunction> getAllUserDefinedFunctions(Object semanticModel) {
		List<UserDefinedFunction> list = new ArrayList<UserDefinedFunction>();
		for (Header h : headers(semanticModel)) {
			if (!h.procedure) {
				list.add((UserDefinedFunction) build(h));
			}
		}
		return list;
	}

	public Procedure getFirstProcedure(Object semanticModel) {
		List<Procedure> list = getAllProcedures(semanticModel);
		return list.isEmpty() ? null : list.get(0);
	}

	public UserDefinedFunction getFirstUserDefinedFunction(Object semanticModel) {
		List<UserDefinedFunction> list = getAllUserDefinedFunctions(semanticModel);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The routine model of a statement: name, schema, parameters, characteristics and source. */
	private DB2Routine build(Header h) {
		DB2ModelFactory factory = DB2ModelFactory.eINSTANCE;
		DB2Routine routine = h.procedure ? factory.createDB2Procedure() : factory.createDB2UserDefinedFunction();
		routine.setName(h.name);
		if (h.schema != null) {
			Schema schema = factory.createDB2Schema();
			schema.setName(h.schema);
			routine.setSchema(schema);
			routine.setImplicitSchema(false);
		}
		else {
			routine.setImplicitSchema(true);
		}
		if (h.paramsStart >= 0) {
			String list = blankCommentsAndStrings(h.text).substring(h.paramsStart + 1, h.paramsEnd - 1);
			for (String p : splitTopLevel(list)) {
				Parameter parameter = readParameter(p.trim());
				if (parameter != null) {
					routine.getParameters().add(parameter);
				}
			}
		}
		Map<String, String> options = options(h);
		routine.setLanguage("SQL"); // DB2's language where the statement has no LANGUAGE clause //$NON-NLS-1$
		if (h.procedure) {
			routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL); // DB2's where a procedure states none
		}
		for (Map.Entry<String, String> e : options.entrySet()) {
			String key = e.getKey();
			if (key.startsWith("LANGUAGE ")) { //$NON-NLS-1$
				routine.setLanguage(key.substring("LANGUAGE ".length())); //$NON-NLS-1$
			}
			else if (key.startsWith("PARAMETER STYLE ")) { //$NON-NLS-1$
				routine.setParameterStyle(key.substring("PARAMETER STYLE ".length())); //$NON-NLS-1$
			}
			else if (key.endsWith("FENCED")) { //$NON-NLS-1$
				routine.setFenced(key);
			}
			else if (key.endsWith("THREADSAFE")) { //$NON-NLS-1$
				routine.setThreadsafe(key);
			}
			else if (key.endsWith(" SQL") || key.endsWith(" SQL DATA")) { //$NON-NLS-1$ //$NON-NLS-2$
				routine.setSqlDataAccess(DataAccess.get(key.replace(' ', '_')));
			}
			else if (key.equals("SPECIFIC")) { //$NON-NLS-1$
				routine.setSpecificName(unquote(e.getValue()));
			}
			else if (key.equals("VERSION")) { //$NON-NLS-1$
				routine.setVersion(e.getValue());
			}
			else if (h.procedure && (key.equals("DYNAMIC RESULT SETS") || key.equals("RESULT SETS"))) { //$NON-NLS-1$ //$NON-NLS-2$
				try {
					((DB2Procedure) routine).setMaxResultSets(Integer.parseInt(e.getValue().trim()));
				}
				catch (NumberFormatException ex) {
					// not a number: the count stays unset
				}
			}
		}
		DB2Source source = factory.createDB2Source();
		source.setBody(h.text);
		routine.setSource(source);
		return routine;
	}

	/** [IN | OUT | INOUT] name type [DEFAULT value]: the mode and name (types need a database definition). */
	private static Parameter readParameter(String text) {
		if (text.length() == 0) {
			return null;
		}
		String[] words = text.split("\\s+"); //$NON-NLS-1$
		int i = 0;
		ParameterMode mode = ParameterMode.IN_LITERAL;
		String first = words[0].toUpperCase();
		if (first.equals("IN") || first.equals("OUT") || first.equals("INOUT")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			mode = ParameterMode.get(first);
			i = 1;
		}
		if (i >= words.length) {
			return null;
		}
		Parameter parameter = SQLRoutinesFactory.eINSTANCE.createParameter();
		parameter.setName(unquote(words[i]));
		parameter.setMode(mode);
		return parameter;
	}

	/**
	 * The characteristics of the first routine of the model. An option with a free value (RETURNS,
	 * SPECIFIC, VERSION, DYNAMIC RESULT SETS ...) is keyed by its keywords with the value as value;
	 * any other is keyed by its whole text ("LANGUAGE SQL", "READS SQL DATA") with a blank value.
	 */
	public Map<String, String> getFirstRoutineOptionsMap(Object semanticModel) {
		List<Header> list = headers(semanticModel);
		return list.isEmpty() ? new LinkedHashMap<String, String>() : options(list.get(0));
	}

	private static Map<String, String> options(Header h) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		String clean = blankCommentsAndStrings(h.text);
		List<String> words = new ArrayList<String>();
		List<int[]> spans = new ArrayList<int[]>();
		Matcher w = Pattern.compile("\\S+").matcher(clean); //$NON-NLS-1$
		w.region(h.optionsStart, h.bodyStart);
		while (w.find()) {
			words.add(w.group());
			spans.add(new int[] { w.start(), w.end() });
		}
		String key = null;
		int valueStart = 0;
		int i = 0;
		while (i <= words.size()) {
			String clause = i < words.size() ? clauseAt(words, i) : ""; //$NON-NLS-1$
			if (clause == null) {
				i++;
				continue;
			}
			if (key != null) {
				int valueEnd = spans.get(i - 1)[1];
				putOption(map, key, h.text.substring(Math.min(valueStart, valueEnd), valueEnd).trim());
			}
			if (i == words.size()) {
				break;
			}
			int n = clause.split(" ").length; //$NON-NLS-1$
			key = clause;
			valueStart = spans.get(i + n - 1)[1];
			i += n;
		}
		return map;
	}

	private static void putOption(Map<String, String> map, String key, String value) {
		if (VALUED.contains(key)) {
			map.put(key, value);
		}
		else {
			map.put(value.length() == 0 ? key : key + " " + value.toUpperCase().replaceAll("\\s+", " "), ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/** The characteristic whose keywords start at word i, or null. */
	private static String clauseAt(List<String> words, int i) {
		for (String clause : CLAUSES) {
			String[] kw = clause.split(" "); //$NON-NLS-1$
			if (i + kw.length > words.size()) {
				continue;
			}
			boolean match = true;
			for (int k = 0; k < kw.length && match; k++) {
				match = kw[k].equalsIgnoreCase(words.get(i + k));
			}
			if (match) {
				return clause;
			}
		}
		return null;
	}

	private Header find(Object semanticModel, String fullName) {
		for (Header h : headers(semanticModel)) {
			if (h.fullName().equalsIgnoreCase(fullName) || h.name.equalsIgnoreCase(fullName)) {
				return h;
			}
		}
		return null;
	}

	/** The statements of the body of the named routine ("schema.name" or "name"), placed in the script. */
	public List<StatementInfo> getStatementInfoListByName(Object semanticModel, String fullName) {
		Header h = find(semanticModel, fullName);
		return h == null ? new ArrayList<StatementInfo>() : bodyStatements(h);
	}

	/** The statements of the body of the model's first routine, placed in the script. */
	public List<StatementInfo> getFirstStatementInfoList(Object semanticModel) {
		List<Header> list = headers(semanticModel);
		return list.isEmpty() ? new ArrayList<StatementInfo>() : bodyStatements(list.get(0));
	}

	/**
	 * Where a part of the named routine stands in the script: ELEMENT_NAME, ELEMENT_PARAMETERS (with
	 * its parentheses) or ELEMENT_BODY. Empty when the routine or the part is not there.
	 */
	public List<StatementInfo> getElementLocationListByName(Object semanticModel, String fullName, int element) {
		List<StatementInfo> list = new ArrayList<StatementInfo>();
		Header h = find(semanticModel, fullName);
		if (h == null) {
			return list;
		}
		int start;
		int end;
		switch (element) {
			case ELEMENT_NAME:
				start = h.nameStart;
				end = h.nameEnd;
				break;
			case ELEMENT_PARAMETERS:
				start = h.paramsStart;
				end = h.paramsEnd;
				break;
			case ELEMENT_BODY:
				start = h.bodyStart;
				end = h.text.length();
				break;
			default:
				return list;
		}
		if (start >= 0 && end > start) {
			list.add(place(h.info, start, h.text.substring(start, end), StatementTypes.getInstance().UNKNOWN, 0));
		}
		return list;
	}

	/** The statements between the body's BEGIN and its last END (or the RETURN of a function body). */
	private List<StatementInfo> bodyStatements(Header h) {
		List<StatementInfo> list = new ArrayList<StatementInfo>();
		if (h.bodyStart >= h.text.length()) {
			return list;
		}
		String clean = blankCommentsAndStrings(h.text);
		int from;
		int to;
		Matcher begin = BODY_START.matcher(clean);
		if (begin.find(h.bodyStart) && begin.start() == h.bodyStart) {
			from = begin.end();
			to = lastEnd(clean, from);
		}
		else {
			from = h.bodyStart;
			to = clean.length();
		}
		// the pieces between semicolons, joined while a block (IF, CASE, loops, BEGIN) is open
		ParserManager pm = new ParserManager(parserManager.getDatabaseTypeAndVersion());
		pm.setStatementTerminator(";"); //$NON-NLS-1$
		pm.setSource(h.text.substring(from, to));
		StatementTypes types = pm.getTypes();
		int depth = 0;
		int start = -1;
		for (StatementInfo s : pm.getStatementInfoList()) {
			if (start < 0) {
				start = from + s.getOffset();
			}
			depth += blockDelta(clean.substring(from + s.getOffset(), from + s.getEndOffset()));
			if (depth <= 0) {
				String text = h.text.substring(start, from + s.getEndOffset());
				String type = types.getStatementType(leadingWords(text));
				list.add(place(h.info, start, text, type, types.getStatementTypeId(type)));
				depth = 0;
				start = -1;
			}
		}
		if (start >= 0) {
			String text = h.text.substring(start, to).trim();
			String type = types.getStatementType(leadingWords(text));
			list.add(place(h.info, start, text, type, types.getStatementTypeId(type)));
		}
		return list;
	}

	private static final Pattern TOKEN = Pattern.compile("[A-Za-z_][\\w$#@]*|[:(]"); //$NON-NLS-1$

	/**
	 * How many blocks a piece of a body opens (BEGIN, CASE, IF, WHILE, LOOP, REPEAT not used as a
	 * function, FOR opening a statement) less those it closes (END; END IF and the like close one).
	 */
	private static int blockDelta(String piece) {
		Matcher m = TOKEN.matcher(piece);
		int delta = 0;
		String previous = ":"; //$NON-NLS-1$ the start of the piece counts as a statement start
		while (m.find()) {
			String t = m.group().toUpperCase();
			boolean afterEnd = previous.equals("END"); //$NON-NLS-1$
			boolean statementStart = previous.equals(":") || previous.equals("THEN") || previous.equals("ELSE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					|| previous.equals("DO") || previous.equals("BEGIN"); //$NON-NLS-1$ //$NON-NLS-2$
			if (t.equals("END")) { //$NON-NLS-1$
				delta--;
			}
			else if (!afterEnd && (t.equals("BEGIN") || t.equals("CASE") || t.equals("IF") || t.equals("WHILE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					|| t.equals("LOOP"))) { //$NON-NLS-1$
				delta++;
			}
			else if (!afterEnd && t.equals("REPEAT") && !nextIsParen(piece, m.end())) { //$NON-NLS-1$
				delta++;
			}
			else if (!afterEnd && t.equals("FOR") && statementStart) { //$NON-NLS-1$
				delta++;
			}
			previous = t;
		}
		return delta;
	}

	private static boolean nextIsParen(String text, int from) {
		int i = from;
		while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
			i++;
		}
		return i < text.length() && text.charAt(i) == '(';
	}

	/** The first words of a statement in upper case, a label ("L1:") skipped. */
	private static List<String> leadingWords(String text) {
		List<String> words = new ArrayList<String>();
		Matcher m = TOKEN.matcher(blankCommentsAndStrings(text));
		while (m.find() && words.size() < 6) {
			String t = m.group();
			if (t.equals(":") && words.size() == 1) { //$NON-NLS-1$
				words.clear();
			}
			else if (t.equals("(")) { //$NON-NLS-1$
				if (words.isEmpty()) {
					words.add(t);
				}
				break;
			}
			else if (!t.equals(":")) { //$NON-NLS-1$
				words.add(t.toUpperCase());
			}
		}
		return words;
	}

	private static int lastEnd(String clean, int from) {
		Matcher end = Pattern.compile("(?is)\\bEND\\b").matcher(clean); //$NON-NLS-1$
		int last = clean.length();
		while (end.find(from)) {
			last = end.start();
			from = end.end();
		}
		return last;
	}

	/** A part of a routine statement as a statement of its own, placed in the script. */
	private static StatementInfo place(StatementInfo routine, int offsetInText, String text, String type, int typeId) {
		String before = routine.getText().substring(0, offsetInText);
		int newLines = before.length() - before.replace("\n", "").length(); //$NON-NLS-1$ //$NON-NLS-2$
		int line = routine.getLine() + newLines;
		int column = newLines == 0 ? routine.getColumn() + offsetInText : offsetInText - before.lastIndexOf('\n');
		String through = routine.getText().substring(0, offsetInText + text.length() - 1 < offsetInText ? offsetInText : offsetInText + text.length() - 1);
		int endLines = through.length() - through.replace("\n", "").length(); //$NON-NLS-1$ //$NON-NLS-2$
		int endColumn = endLines == 0 ? routine.getColumn() + through.length() : through.length() - through.lastIndexOf('\n');
		return new StatementInfo(text, type, typeId, routine.getOffset() + offsetInText, line, column, routine.getLine() + endLines, endColumn);
	}

	/** The names of the procedures the routine's source calls, in order. */
	public List<String> getCallStatementList(Routine routine) {
		List<String> names = new ArrayList<String>();
		if (routine == null || routine.getSource() == null || routine.getSource().getBody() == null) {
			return names;
		}
		Matcher m = CALL.matcher(blankCommentsAndStrings(routine.getSource().getBody()));
		while (m.find()) {
			names.add(m.group(1).replaceAll("\\s+", "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return names;
	}

	/**
	 * The routine's source with its characteristics changed as the options say: a clause is
	 * replaced where the source has it, added after the other characteristics where it has none
	 * (ADD_OR_REPLACE_CHARACTERISTIC), or removed (DELETE_CHARACTERISTIC).
	 */
	public String getSourceWithUpdatedAttributes(Routine routine, RoutineOptions options) {
		String text = routine.getSource().getBody();
		for (Map.Entry<IRoutineConverter.RoutineOptionKey, RoutineOptions.Change> e : options.getChanges().entrySet()) {
			text = change(text, e.getKey(), e.getValue());
		}
		if (debug) {
			System.out.println("RoutineHelper: updated source\n" + text); //$NON-NLS-1$
		}
		return text;
	}

	private String change(String text, IRoutineConverter.RoutineOptionKey key, RoutineOptions.Change change) {
		ParserManager pm = new ParserManager(parserManager.getDatabaseTypeAndVersion());
		pm.setSource(text);
		List<StatementInfo> infos = pm.getStatementInfoList();
		Header h = infos.isEmpty() ? null : read(infos.get(0));
		if (h == null) {
			return text;
		}
		int base = h.info.getOffset();
		String clean = blankCommentsAndStrings(h.text);
		Matcher m = Pattern.compile("(?is)" + key.getClausePattern()).matcher(clean); //$NON-NLS-1$
		m.region(h.optionsStart, h.bodyStart);
		boolean found = m.find();
		String clause = change.getClause() == null ? "" : change.getClause().trim(); //$NON-NLS-1$
		switch (change.getMode()) {
			case DELETE_CHARACTERISTIC:
				return found ? text.substring(0, base + m.start()) + text.substring(base + m.end()) : text;
			case UPDATE_CHARACTERISTIC:
				return found ? text.substring(0, base + m.start()) + clause + text.substring(base + m.end()) : text;
			default:
				if (found) {
					return text.substring(0, base + m.start()) + clause + text.substring(base + m.end());
				}
				int at = h.bodyStart;
				while (at > h.optionsStart && Character.isWhitespace(h.text.charAt(at - 1))) {
					at--;
				}
				return text.substring(0, base + at) + "\n\t" + clause + text.substring(base + at); //$NON-NLS-1$
		}
	}

	private static List<String> splitTopLevel(String list) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < list.length(); i++) {
			char c = list.charAt(i);
			if (c == '(') {
				depth++;
			}
			else if (c == ')') {
				depth--;
			}
			else if (c == ',' && depth == 0) {
				parts.add(list.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(list.substring(start));
		return parts;
	}

	private static final Pattern VERSIONED_HEAD = Pattern.compile("(?is)^\\s*(?:CREATE\\s+(?:OR\\s+REPLACE\\s+)?|ALTER\\s+)(PROCEDURE|FUNCTION)\\s+(" //$NON-NLS-1$
			+ NAME + "(?:\\s*\\.\\s*" + NAME + ")?)(?:\\s+(?:ADD|REPLACE|ALTER)\\s+(?:ACTIVE\\s+VERSION|VERSION\\s+" + NAME + "))?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final Pattern VERSION_CLAUSE = Pattern.compile("(?is)\\bVERSION\\s+" + NAME); //$NON-NLS-1$

	/**
	 * A z/OS routine statement (CREATE [OR REPLACE], or ALTER ... ADD/REPLACE VERSION) in its parts:
	 * kind, name, version (the one given as " VERSION v ", else the statement's), parameter list,
	 * options without their version clause, body; null when the text is no such statement.
	 */
	private static String[] versionedParts(String text, String version) {
		if (text == null) {
			return null;
		}
		String clean = blankCommentsAndStrings(text);
		Matcher m = VERSIONED_HEAD.matcher(clean);
		if (!m.find()) {
			return null;
		}
		String found = m.group(5) != null ? text.substring(m.start(5), m.end(5)) : null;
		int i = m.end();
		while (i < clean.length() && Character.isWhitespace(clean.charAt(i))) {
			i++;
		}
		String params = ""; //$NON-NLS-1$
		if (i < clean.length() && clean.charAt(i) == '(') {
			int close = matchingParen(clean, i);
			params = text.substring(i, close + 1);
			i = close + 1;
		}
		Matcher body = BODY_START.matcher(clean);
		int bodyStart = body.find(i) ? body.start() : clean.length();
		String options = text.substring(i, bodyStart);
		Matcher v = VERSION_CLAUSE.matcher(clean.substring(i, bodyStart));
		if (v.find()) {
			found = options.substring(v.start(1), v.end(1));
			options = options.substring(0, v.start()) + options.substring(v.end());
		}
		if (version != null && version.trim().length() > 0) {
			found = version.trim().replaceFirst("(?is)^VERSION\\s+", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new String[] { m.group(1).toUpperCase(), text.substring(m.start(2), m.end(2)), found, params,
				options.trim(), text.substring(bodyStart) };
	}

	/** The routine as a new version added to it (ALTER ... ADD VERSION v), or null without a version. */
	public String convertToAddVersion(String body, String version) {
		return alterVersion(body, version, "ADD"); //$NON-NLS-1$
	}

	/** The routine as a version of it replaced (ALTER ... REPLACE VERSION v), or null without a version. */
	public String convertToReplaceVersion(String body, String version) {
		return alterVersion(body, version, "REPLACE"); //$NON-NLS-1$
	}

	private String alterVersion(String body, String version, String verb) {
		String[] p = versionedParts(body, version);
		if (p == null || p[2] == null) {
			return null;
		}
		return "ALTER " + p[0] + " " + p[1] + " " + verb + " VERSION " + p[2] + " " + p[3] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ (p[4].length() > 0 ? "\n" + p[4] : "") + "\n" + p[5]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The options of a version of the routine changed (ALTER ... ALTER VERSION v, or ALTER ACTIVE
	 * VERSION without one): its parameters and body stay as they are.
	 */
	public String convertToAlterVersion(String body, String version) {
		String[] p = versionedParts(body, version);
		if (p == null) {
			return null;
		}
		return "ALTER " + p[0] + " " + p[1] + (p[2] != null ? " ALTER VERSION " + p[2] : " ALTER ACTIVE VERSION") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ (p[4].length() > 0 ? "\n" + p[4] : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The routine's source as its CREATE statement, with its version among the options. */
	public String convertToCreateVersion(Routine routine) {
		if (routine == null || routine.getSource() == null) {
			return null;
		}
		String version = routine instanceof DB2Procedure ? ((DB2Procedure) routine).getVersion() : null;
		String[] p = versionedParts(routine.getSource().getBody(), version);
		if (p == null) {
			return null;
		}
		return "CREATE " + p[0] + " " + p[1] + " " + p[3] + (p[2] != null ? "\nVERSION " + p[2] : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ (p[4].length() > 0 ? "\n" + p[4] : "") + "\n" + p[5]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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

	/** The text with comments and the insides of string literals blanked (offsets and lines kept). */
	private static String blankCommentsAndStrings(String s) {
		StringBuilder sb = new StringBuilder(s);
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			int end;
			if (c == '-' && i + 1 < s.length() && s.charAt(i + 1) == '-') {
				end = s.indexOf('\n', i);
				end = end < 0 ? s.length() : end;
				blank(sb, i, end);
				i = end;
			}
			else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*') {
				end = s.indexOf("*/", i + 2); //$NON-NLS-1$
				end = end < 0 ? s.length() : end + 2;
				blank(sb, i, end);
				i = end;
			}
			else if (c == '\'') {
				end = i + 1;
				while (end < s.length() && !(s.charAt(end) == '\'' && (end + 1 >= s.length() || s.charAt(end + 1) != '\''))) {
					end += s.charAt(end) == '\'' ? 2 : 1;
				}
				blank(sb, i + 1, Math.min(end, s.length()));
				i = end + 1;
			}
			else {
				i++;
			}
		}
		return sb.toString();
	}

	private static void blank(StringBuilder sb, int from, int to) {
		for (int i = from; i < to; i++) {
			if (sb.charAt(i) != '\n' && sb.charAt(i) != '\r') {
				sb.setCharAt(i, ' ');
			}
		}
	}

	private static String unquote(String name) {
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
