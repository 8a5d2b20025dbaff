/*
 * Wraps one SQL statement, classifies it by the first recognised keyword, and keeps its host
 * variables as parallel vectors (names, modes, types, sizes, scales, SQL type names) where index v
 * in each describes the same variable. setVars rewrites the text so each host variable and each
 * '?' marker becomes a ':'-prefixed name. Static helpers derive other forms of the text: JDBC '?'
 * markers, literal values, no INTO clause, or host prefixes replaced by a routine-name qualifier.
 * falseWhereDML, getDefaultSQL and getDummyQueryRS together run a no-row variant of a query to
 * obtain result-set metadata.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.cg.SQLStringTokenizer;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class SQLStatement {

	/**
	 * Statement type before any keyword is recognised; statementType rescans the text only while
	 * myStatementType holds this value.
	 */
	public static final int UNKNOWN = -1;

	/**
	 * Kind codes returned by statementType; keyWord maps only SELECT, INSERT, UPDATE, DELETE,
	 * CREATE and DROP, so SELECT_UNIQUE and SELECT_INTO can only arrive through setStatementType.
	 */
	public static final int SELECT = 0;

	public static final int SELECT_UNIQUE = 1;

	public static final int INSERT = 2;

	public static final int UPDATE = 3;

	public static final int DELETE = 4;

	public static final int CREATE = 5;

	public static final int DROP = 6;

	public static final int SELECT_INTO = 11;

	/**
	 * Scanner states shared by getHostVar, getSQLWithoutHostVarPrefix and possibleColumnInSQL;
	 * INSIDE_COMMENT is entered after "--" and left at the next carriage return or line feed.
	 */
	private static final int NO_QUOTE = 0;

	private static final int SINGLE_QUOTE = 1;

	private static final int DOUBLE_QUOTE = 2;

	private static final int INSIDE_COMMENT = 3;

	/**
	 * Upper-case keyword to kind code; statementType upper-cases each token before looking it up
	 * here.
	 */
	private static Hashtable<String, Integer> keyWord = new Hashtable<>(10);

	static {
		keyWord.put("SELECT", new Integer(SELECT)); //$NON-NLS-1$
		keyWord.put("INSERT", new Integer(INSERT)); //$NON-NLS-1$
		keyWord.put("DELETE", new Integer(DELETE)); //$NON-NLS-1$
		keyWord.put("UPDATE", new Integer(UPDATE)); //$NON-NLS-1$
		keyWord.put("CREATE", new Integer(CREATE)); //$NON-NLS-1$
		keyWord.put("DROP", new Integer(DROP)); //$NON-NLS-1$
	} // END of static

	/**
	 * Cached kind code, UNKNOWN until a keyword has been found.
	 */
	protected int myStatementType;

	/**
	 * Always stored trimmed; setVars may replace it with its marker rewrite.
	 */
	private String mySQL;

	private Vector<String> myRSColumns = null;

	/**
	 * Host variable names; the same index addresses the matching entry in myTypes, myModes,
	 * mySizes, myScales and mySQLTypes.
	 */
	protected Vector<String> myVars = null;

	/**
	 * The constructor does not create this or the following mode, size, scale and SQL-type
	 * vectors, so setVarType, setVarSize, setVarScale, setVarSQLType and uniqueVars need them
	 * assigned and as long as myVars first.
	 */
	protected Vector<Integer> myTypes = null;

	protected Vector<Integer> myModes = null;

	protected Vector<Integer> mySizes = null;

	protected Vector<Integer> myScales = null;

	protected Vector<String> mySQLTypes = null; // to use the SQL type directly

	/**
	 * Set by getHostVar when a '?' is turned into a generated name; it stays true across setVars
	 * calls until resetAddsMarkers clears it.
	 */
	private boolean addsMarkers = false;

	protected Vector<String> myVarList = null;

	protected Vector<Parameter> myParmVars = null; // to save vector of parameter vars.

	/**
	 * A null aSQL throws NullPointerException at trim.
	 */
	public SQLStatement(String aSQL) {
		mySQL = aSQL.trim();
		// UNKNOWN must be stored before statementType runs, because that method only scans when
		// the cached value is UNKNOWN.
		myStatementType = UNKNOWN;
		myStatementType = statementType();
		myVars = new Vector<>();
		myVarList = new Vector<>();
	}

	public Vector<String> getVarList() {
		return myVarList;
	}

	public Vector<String> getVars() {
		return myVars;
	}

	public Vector<Integer> getModes() {
		return myModes;
	}

	public Vector<Integer> getTypes() {
		return myTypes;
	}

	public Vector<Integer> getSizes() {
		return mySizes;
	}

	public Vector<Integer> getScales() {
		return myScales;
	}

	public Vector<String> getSQLTypes()
	{
		return mySQLTypes;
	}

	/*
	 * Merges this statement's variables into the given lists. A variable
	 * already present with mode 1 or 0 and seen here with the other one
	 * becomes mode 2; an unset type (10001) takes this statement's type.
	 */
	public void uniqueVars(Vector<String> vars, Vector<Integer> modes, Vector<Integer> types) {
		// Example: vars [a], modes [0], types [10001]; this statement holds a with mode 1 and type
		// 4, so modes becomes [2] and types [4]. Names not yet in vars are appended with this
		// statement's mode and type.
		for (int v = 0; v < myVars.size(); v++) {
			String vname = (String) myVars.elementAt(v);
			int iv = vars.indexOf(vname);
			if (iv > -1) {
				int imode = ((Integer) modes.elementAt(iv)).intValue();
				// Mode 2 is left as is, and a matching mode (0 with 0, 1 with 1) changes nothing.
				if (imode != 2) {
					int mode = ((Integer) myModes.elementAt(v)).intValue();
					if ((imode == 1 && mode == 0) || (imode == 0 && mode == 1))
						modes.setElementAt(new Integer(2), iv);
				}

				int itype = ((Integer) types.elementAt(iv)).intValue();
				if (itype == 10001) {
					types.setElementAt(myTypes.elementAt(v), iv);
				}
			} else {
				vars.addElement(vname);
				modes.addElement(myModes.elementAt(v));
				types.addElement(myTypes.elementAt(v));
			}
		}
	}

	public void setVarList(Vector<String> aVarList) {
		myVarList = aVarList;
	}

	public Vector<Parameter> getParmVars() {
		return myParmVars;
	}

	public void setParmVars(Vector<Parameter> aParmVars) {
		myParmVars = aParmVars;
	}

	/**
	 * Walks two tokenizers over the same text: sqlToken yields only words, sqlStmt also yields the
	 * delimiters, so the rebuilt statement keeps the original spacing and punctuation. Example:
	 * "SELECT a FROM t WHERE x = ?" becomes "SELECT a FROM t WHERE x = :" plus the name from
	 * uniqueMarker, and addsMarkers turns true.
	 */
	public void setVars(Vector<String> aVarList) {
		myVars = aVarList;
		int t = 0;
		int fromPos = -1;
		int selectPos = -1;
		SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", false); //$NON-NLS-1$
		StringBuffer newStmt = new StringBuffer();
		SQLStringTokenizer sqlStmt = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true); //$NON-NLS-1$
		while (sqlToken.hasMoreTokens()) {
			t++;
			String token = sqlToken.nextToken();
			String doken = sqlStmt.nextToken();
			// Relies on both tokenizers producing the same words in the same order; everything
			// sqlStmt returns in between is a delimiter and is copied unchanged.
			while (!doken.equals(token)) { // add delimiters and whitespace
				newStmt.append(doken);
				doken = sqlStmt.nextToken();
			}
			// Keyword tokens are copied unchanged and never searched for host variables; t counts
			// words so later INTO and WHERE can be checked against the SELECT and FROM positions.
			if (token.equalsIgnoreCase("SELECT") //$NON-NLS-1$
					&& selectPos == -1) {
				selectPos = t;
				newStmt.append(doken);
				continue;
			}

			if (token.equalsIgnoreCase("INTO") && selectPos > -1 //$NON-NLS-1$
					&& t > selectPos) {
				int i = t;
				newStmt.append(doken);
				continue;
			}

			if (token.equalsIgnoreCase("FROM")) { //$NON-NLS-1$
				fromPos = t;
				newStmt.append(doken);
				continue;
			}

			if (token.equalsIgnoreCase("WHERE") && fromPos > -1 //$NON-NLS-1$
					&& t > fromPos) {
				int i = t;
				newStmt.append(doken);
				continue;
			}
			// For a ':' token only the name after the colon is written back, with a fresh colon; a
			// '?' token is written as ':' plus the generated marker.
			String colonVar = getHostVar(token);
			if (colonVar == null) // not a host variable
			{
				newStmt.append(doken);
			} else {
				newStmt.append(':').append(colonVar);
			}
		}
		// The rewrite is kept only when a '?' was replaced, so text holding only ':' variables
		// keeps its original form.
		if (addsMarkers) {
			mySQL = newStmt.toString();
		}
	}

	/**
	 * Returns the first ':' name found outside quotes, or a fresh marker name for the first
	 * unquoted '?', else null; tokens without ':' or '?' skip the scan entirely.
	 */
	private String getHostVar(String aSqlToken) {
		String hostVar = null;
		if ((aSqlToken.indexOf(":") > -1) || (aSqlToken.indexOf("?") > -1)) {
			int delimiterState = NO_QUOTE;

			StringCharacterIterator iter = new StringCharacterIterator(aSqlToken);
			for (char c = iter.first(); c != CharacterIterator.DONE && hostVar == null; c = iter.next()) {
				switch (delimiterState) {
					case NO_QUOTE:
						if (c == '\'')
							delimiterState = SINGLE_QUOTE;
						else if (c == '\"')
							delimiterState = DOUBLE_QUOTE;
						break;
					case SINGLE_QUOTE:
						if (c == '\'') {
							// A second quote right after the first is an escaped quote, so the
							// literal continues; otherwise the literal ends and c takes the
							// look-ahead character so the ':' and '?' tests below still see it, as
							// in 'x':a.
							char lookAheadChar = iter.next();
							if (lookAheadChar != '\'') // Are we really at the
								// end of the string?
							{
								delimiterState = NO_QUOTE;
								c = lookAheadChar;
							}
						}
						break;
					case DOUBLE_QUOTE:
						if (c == '"') {
							char lookAheadChar = iter.next();
							if (lookAheadChar != '"') // Are we really at the
								// end of the string?
							{
								delimiterState = NO_QUOTE;
								c = lookAheadChar;
							}
						}
						break;
				} /* endswitch */

				if (c == ':' && delimiterState == NO_QUOTE) {
					// The name runs from just after the colon up to the end index given by
					// Utility.indexOfEndVar.
					int endPos = Utility.indexOfEndVar(aSqlToken, iter.getIndex());
					hostVar = aSqlToken.substring(iter.getIndex() + 1, endPos);
				} else if (c == '?' && delimiterState == NO_QUOTE) {
					hostVar = uniqueMarker();
					addsMarkers = true;
				}
			}
		}
		return hostVar;
	}

	/**
	 * Counts n up from 1 while myVars already holds "marker" plus n; with marker1 and marker2
	 * present, n ends at 3 and Utility.concatName builds the result from that n.
	 */
	protected String uniqueMarker() {
		int n = 1;
		String markerStem = "marker"; //$NON-NLS-1$
		String marker = Utility.concatName(markerStem, n, false, '"');
		while (myVars.contains(markerStem + n)) {
			++n;
			marker = Utility.concatName(markerStem, n, false, '"');
		}
		return marker;
	}

	/**
	 * Removes the ':' of every host variable outside quotes and "--" comments, or replaces it with
	 * aProcName + "." when the same name also appears as a word elsewhere in the text. Example:
	 * "SELECT id INTO :id FROM t" with P gives "SELECT id INTO P.id FROM t", while ":x" with no
	 * matching word becomes just "x".
	 */
	public static String getSQLWithoutHostVarPrefix(String aSql, String aProcName) {
		String sql = aSql;
		String prefix = ""; //$NON-NLS-1$
		int substitutionCount = 0;
		int procNameOffset = 0;
		int delimiterState = NO_QUOTE;

		StringCharacterIterator iter = new StringCharacterIterator(aSql);
		for (char c = iter.first(); c != CharacterIterator.DONE; c = iter.next()) {
			switch (delimiterState) {
				case NO_QUOTE:
					if (c == '\'')
						delimiterState = SINGLE_QUOTE;
					else if (c == '\"')
						delimiterState = DOUBLE_QUOTE;
					else if (c == '-') // Check for "--" comment marker
					{
						char lookAheadChar = iter.next();
						if (lookAheadChar == '-')
							delimiterState = INSIDE_COMMENT;
						else
							c = lookAheadChar;
					}
					break;
				case SINGLE_QUOTE:
					if (c == '\'') {
						char lookAheadChar = iter.next();
						if (lookAheadChar != '\'') // Are we really at the end
							// of the string?
						{
							delimiterState = NO_QUOTE;
							c = lookAheadChar;
						}
					}
					break;
				case DOUBLE_QUOTE:
					if (c == '"') {
						char lookAheadChar = iter.next();
						if (lookAheadChar != '"') // Are we really at the end
							// of the string?
						{
							delimiterState = NO_QUOTE;
							c = lookAheadChar;
						}
					}
					break;
				case INSIDE_COMMENT:
					if (c == '\r' || c == '\n')
						delimiterState = NO_QUOTE;
					break;
			} /* endswitch */

			if (c == ':' && delimiterState == NO_QUOTE) {
				// Maps the index in aSql to the index in the edited sql: each earlier substitution
				// removed one colon and added procNameOffset characters. Example with prefix "P.":
				// after one qualified variable, a colon at 20 in aSql sits at 20 - 1 + 2 = 21 in
				// sql.
				int offset = iter.getIndex() - substitutionCount + procNameOffset;
				String varName = extractVarName(aSql.substring(iter.getIndex() + 1));
				if (possibleColumnInSQL(aSql, varName, iter.getIndex() + 1))
					prefix = aProcName + "."; //$NON-NLS-1$

				sql = sql.substring(0, offset) + prefix + sql.substring(offset + 1);
				procNameOffset += prefix.length();

				++substitutionCount;
				// The prefix is cleared so the next variable is qualified only if its own name
				// matches a word too.
				if (prefix.length() > 0)
					prefix = ""; //$NON-NLS-1$
			}
		}

		return sql;
	}

	/**
	 * Keeps the leading run of letters and digits, so "id FROM t" yields "id"; an underscore or
	 * any other character ends the name.
	 */
	private static String extractVarName(String aVarConglomerate) {
		StringBuffer sb = new StringBuffer(128);
		StringCharacterIterator ci = new StringCharacterIterator(aVarConglomerate);

		for (char c = ci.first(); c != CharacterIterator.DONE && Character.isLetterOrDigit(c); c = ci.next())
			sb.append(c);

		return sb.toString();
	}

	/**
	 * Collects words outside quotes and comments and reports true when one equals aVarName
	 * ignoring case and does not start at aVarIndex, the position of the variable itself after its
	 * colon. A word is checked only when a following non-letter, non-digit ends it.
	 */
	private static boolean possibleColumnInSQL(String aSQL, String aVarName, int aVarIndex) {
		boolean result = false;

		if (aSQL == null || aSQL.length() == 0 || aVarName == null || aVarName.length() == 0 || aVarIndex == 0)
			result = false;
		else {
			int delimiterState = NO_QUOTE;
			StringBuffer sb = new StringBuffer(128);
			StringCharacterIterator ci = new StringCharacterIterator(aSQL);
			for (char c = ci.first(); c != CharacterIterator.DONE; c = ci.next()) {
				switch (delimiterState) {
					case NO_QUOTE:
						if (Character.isLetterOrDigit(c))
							sb.append(c);
						else if (sb.length() > 0) {
							// The current character is the one ending the word, so subtracting the
							// word length gives the word's start index.
							int index = ci.getIndex() - sb.length();
							if (index != aVarIndex && aVarName.equalsIgnoreCase(sb.toString())) {
								result = true;
								// This break leaves only the switch; the scan goes on, but result
								// is never set back to false.
								break;
							}
							sb.setLength(0);
						}

						if (c == '\'')
							delimiterState = SINGLE_QUOTE;
						else if (c == '\"')
							delimiterState = DOUBLE_QUOTE;
						else if (c == '-') // Check for "--" comment marker
						{
							char lookAheadChar = ci.next();
							if (lookAheadChar == '-')
								delimiterState = INSIDE_COMMENT;
							else
								c = lookAheadChar;
						}
						break;
					case SINGLE_QUOTE:
						if (c == '\'') {
							char lookAheadChar = ci.next();
							if (lookAheadChar != '\'') // Are we really at the
							// end of the string?
							{
								delimiterState = NO_QUOTE;
								c = lookAheadChar;
							}
						}
						break;
					case DOUBLE_QUOTE:
						if (c == '"') {
							char lookAheadChar = ci.next();
							if (lookAheadChar != '"') // Are we really at the
							// end of the string?
							{
								delimiterState = NO_QUOTE;
								c = lookAheadChar;
							}
						}
						break;
					case INSIDE_COMMENT:
						if (c == '\r' || c == '\n')
							delimiterState = NO_QUOTE;
						break;
				} /* endswitch */
			}
		}

		return result;
	}

	/**
	 * Compares the trimmed texts exactly and case-sensitively; this overload does not override
	 * equals(Object), so collections never call it.
	 */
	public boolean equals(SQLStatement sqlstmt) {
		return (this.getDML().equals(sqlstmt.getDML()));
	}

	/**
	 * Only the argument needs trimming, since mySQL is stored trimmed.
	 */
	public boolean equals(String stmt) {
		return (this.getDML().equals(stmt.trim()));
	}

	public boolean addsMarkers() {
		return addsMarkers;
	}

	public void resetAddsMarkers() {
		addsMarkers = false;
	}

	public String getDML() {
		return mySQL;
	}

	/**
	 * Returns true only when the trimmed text differs; the type is then recomputed, but host
	 * variable vectors are left as they were.
	 */
	public boolean setDML(String aSQL) {
		boolean isDMLChanged = false;
		if (!aSQL.trim().equals(mySQL)) {
			mySQL = aSQL.trim();
			myStatementType = UNKNOWN;
			myStatementType = statementType();
			isDMLChanged = true;
		}
		return isDMLChanged;
	}

	/**
	 * A name not in myVars is ignored silently.
	 */
	public void setVarType(String vname, int type) {
		int v = myVars.indexOf(vname);
		if (v > -1) {
			myTypes.setElementAt(new Integer(type), v);
		}
	}

	public void setVarSize(String vname, int size) {
		int v = myVars.indexOf(vname);
		if (v > -1) {
			mySizes.setElementAt(new Integer(size), v);
		}
	}

	public void setVarScale(String vname, int scale) {
		int v = myVars.indexOf(vname);
		if (v > -1) {
			myScales.setElementAt(new Integer(scale), v);
		}
	}

	public void setVarSQLType(String vname, String sql) {
		int v = myVars.indexOf(vname);
		if (v > -1) {
			mySQLTypes.setElementAt(sql, v);
		}
	}

	public void setRSColumns(Vector<String> aRSColumns) {
		myRSColumns = aRSColumns;
	}

	private Integer getType(String aStringType) {
		return (Integer) keyWord.get(aStringType);
	}

	// Changes the statement type of the object
	public void setStatementType(int type) {
		myStatementType = type;
	}

	/**
	 * The first whitespace-separated token that is a keyword decides, so "-- note\ndelete from t"
	 * gives DELETE; a keyword glued to other characters such as "(SELECT" is not matched. With no
	 * keyword UNKNOWN is returned and the text is scanned again on the next call.
	 */
	public int statementType() {
		// only scan the SQL when the type is not known yet
		int statementType = myStatementType;

		if (statementType == UNKNOWN) {
			StringTokenizer st = new StringTokenizer(mySQL);
			while (st.hasMoreTokens()) {
				String token = Utility.toUpperCase(st.nextToken());
				if (keyWord.containsKey(token)) {
					statementType = getType(token).intValue();
					break;
				}
			}
		}
		return statementType;
	}

	/**
	 * True only after setStatementType(SELECT_INTO), since no keyword maps to that code.
	 */
	public boolean isSelectInto() {
		if (statementType() == SQLStatement.SELECT_INTO)
			return true;
		return false;
	}

	public boolean isResultSetInDML() {
		switch (statementType()) {
			case SELECT: // fall through
			case SELECT_UNIQUE:
				return true;
			default:
				return false;
		} /* endswitch */

	}

	public boolean isUpdateInDML() {
		switch (statementType()) {
			case INSERT: // fall through
			case UPDATE: // fall through
			case DELETE:
				return true;
			default:
				return false;
		} /* endswitch */
	}

	/**
	 * True for UNKNOWN, CREATE, DROP and SELECT_INTO.
	 */
	public boolean isBooleanReturnInDML() {
		switch (statementType()) {
			case SELECT: // fall through
			case SELECT_UNIQUE: // fall through
			case INSERT: // fall through
			case DELETE: // fall through
			case UPDATE:
				return false;
			default:
				return true;
		} /* endswitch */
	}

	// Prepare SQL statement as a "dummy" query: host variables are replaced
	// with placeholder values of their parameter's type
	private static String getDefaultSQL(String aSql, DB2Routine aSP) {
		// pos0 marks where copying resumes after the previous variable; each variable name is
		// looked up by its trimmed name among the routine's parameters and typed through the
		// project's connection-profile database definition, and a name with no matching parameter
		// is treated as CHAR.
		StringBuffer dummySQL = new StringBuffer();
		int pos0 = 0;
		int beginVar = aSql.indexOf(":"); //$NON-NLS-1$
		int endVar = Utility.indexOfEndVar(aSql, beginVar);
		if (beginVar == -1) {
			return aSql;
		} else {
			while (beginVar > -1) {
				dummySQL.append(aSql.substring(pos0, beginVar - 1));
				String varName = aSql.substring(beginVar + 1, endVar);
				int sqlType = Types.CHAR;
				Parameter param = null;
				ParameterType paramType = null;
				Iterator iter = aSP.getParameters().iterator();
				while (iter.hasNext()) {
					param = (Parameter) iter.next();
					if (param.getName().trim().equals(varName)) {

						IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(aSP));
						DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

						paramType = ParameterUtil.determineParameterType(dbDef, param.getDataType());
						sqlType = paramType.getTypeEnum();
						break;
					}
				}
				dummySQL.append(" " + dummyJdbcValue(sqlType) + " "); //$NON-NLS-1$ //$NON-NLS-2$
				pos0 = endVar;
				beginVar = aSql.indexOf(":", endVar); //$NON-NLS-1$
				if (beginVar > -1) {
					endVar = Utility.indexOfEndVar(aSql, beginVar);
				}
			}

		} // end if beginVar == -1
		// Appends the text after the last variable.
		dummySQL.append(" " + aSql.substring(endVar)); //$NON-NLS-1$
		return dummySQL.toString();

	}

	/**
	 * Numeric and binary types give "0", character types an empty string, and date, time and
	 * timestamp the current moment's toString; any other type returns null, which string
	 * concatenation in getDefaultSQL writes as "null".
	 */
	private static String dummyJdbcValue(int aSqlType)
	{
	    switch (aSqlType)
	    {
	        case Types.BIT:
	        case Types.TINYINT:
	        case Types.BIGINT:
	        case Types.LONGVARBINARY:
	        case Types.VARBINARY:
	        case Types.BINARY:
	        case Types.NUMERIC:
	        case Types.DECIMAL:
	        case Types.INTEGER:
	        case Types.SMALLINT:
	        case Types.FLOAT:
	        case Types.REAL:
	        case Types.DOUBLE:
	            return "0"; //$NON-NLS-1$
	        case Types.LONGVARCHAR:
	        case Types.CHAR:
	        case Types.VARCHAR:
	            return ""; //$NON-NLS-1$
	        case Types.DATE:
	            return new Date(System.currentTimeMillis()).toString();
	        case Types.TIME:
	            return new Time(System.currentTimeMillis()).toString();
	        case Types.TIMESTAMP:
	            return new Timestamp(System.currentTimeMillis()).toString();
	        default:
	            return null;
	    }
	}
	
	/**
	 * Builds candidate queries that return no rows but keep their columns: each standalone WHERE
	 * gives one candidate cut just before it with " WHERE 1 = -1 " appended. Example: "SELECT a
	 * FROM t WHERE b = :x" gives "SELECT a FROM t  WHERE 1 = -1 ".
	 */
	private static Vector<String> falseWhereDML(String aDml) {
		StringBuffer sb = new StringBuffer(128);
		Vector<String> dml = new Vector<>();
		int pos = Utility.toUpperCase(aDml).indexOf("WHERE"); //$NON-NLS-1$
		// Checking pos > 0 ignores a match at index 0.
		if (pos > 0) {
			while (pos > 0) {
				// Verify that we've actually found WHERE and not something like
				// "ANYWHERE" or "WHERE_U_ARE"
				if (!(Character.isLetterOrDigit(aDml.charAt(pos - 1)) || Character.isLetterOrDigit(aDml
						.charAt(pos + "WHERE".length())))) { //$NON-NLS-1$
					sb.append(aDml.substring(0, pos));
					sb.append(" WHERE 1 = -1 "); //$NON-NLS-1$
					dml.addElement(sb.toString());
					sb.setLength(0);
				}

				pos = Utility.toUpperCase(aDml).indexOf("WHERE", pos + 1); //$NON-NLS-1$
			}
		} else {
			// With no WHERE, the condition is placed before ORDER BY instead.
			pos = Utility.toUpperCase(aDml).indexOf("ORDER BY"); //$NON-NLS-1$
			if (pos > 0 && !Character.isLetterOrDigit(aDml.charAt(pos - 1))
					&& !Character.isLetterOrDigit(aDml.charAt(pos + "ORDER BY".length()))) { //$NON-NLS-1$
				sb.append(aDml.substring(0, pos));
				sb.append(" WHERE 1 = -1 "); //$NON-NLS-1$
				dml.addElement(sb.toString());
				sb.setLength(0);
			}

		}
		// The list is never empty: as a last resort the condition is appended to the whole text.
		if (dml.size() == 0) {
			dml.addElement(aDml + " WHERE 1 = -1 "); //$NON-NLS-1$
		}
		return dml;
	}

	// Tries each false-WHERE variant of the statement until one of them
	// executes and yields result set meta-data.
	public static ResultSet getDummyQueryRS(String adml, Statement stmt, DB2Routine aRtn) throws SQLException {
		// Candidates are tried in order; the first one that executes and returns metadata wins,
		// and if all fail the last SQLException is rethrown, which falseWhereDML's non-empty list
		// makes possible in every failure case. The returned ResultSet belongs to stmt, so stmt
		// must stay open while it is read.
		String defaultSql = null;
		ResultSet rs = null;
		SQLException lastSqlException = null;
		Vector<String> sqlPossibilities = falseWhereDML(adml);
		Enumeration<String> e = sqlPossibilities.elements();
		while (e.hasMoreElements()) {
			String sql = (String) e.nextElement();
			defaultSql = SQLStatement.getDefaultSQL(sql, aRtn);
			try {
				rs = stmt.executeQuery(defaultSql);
				// Retrieve some meta-data to verify that we got something
				// interesting back.
				rs.getMetaData();
				lastSqlException = null;
				break;
			} catch (SQLException se) {
				lastSqlException = se;
			}
		}
		if (lastSqlException != null)
			throw lastSqlException;
		return rs;
	}

	/**
	 * Any token containing ':' is replaced whole by " ? ", and line breaks and tabs become spaces,
	 * so "a = :x" yields "a =  ? ".
	 */
	public String getSQLWithMarkers() {
		StringBuffer sqlbuf = new StringBuffer();
		SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true); //$NON-NLS-1$
		while (sqlToken.hasMoreTokens()) {
			String token = sqlToken.nextToken();
			if (token.indexOf(":") > -1) { //$NON-NLS-1$
				sqlbuf.append(" ? "); //$NON-NLS-1$
				continue;
			} else if (token.equals("\n") || token.equals("\r") || token.equals("\t")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				sqlbuf.append(' ');
				continue;
			} else
				sqlbuf.append(token);
		}
		return sqlbuf.toString();
	}

	/**
	 * Drops tokens from INTO up to the next FROM; FROM itself is kept because inInto is cleared
	 * before the write check, so "SELECT a INTO :v FROM t" gives "SELECT a FROM t". An INTO with
	 * no later FROM drops the rest of the text.
	 */
	public static String getSQLWithoutINTO(String sql)
	{
		SQLStringTokenizer sqlToken = new SQLStringTokenizer(sql, "\r\n\t ,()", true); //$NON-NLS-1$
		StringBuffer newStmt = new StringBuffer();
		boolean inInto = false;
		while (sqlToken.hasMoreTokens())
		{
			//Check if we are into an INTO then we are not writing it to newStmt
			String token = sqlToken.nextToken(); 
			if(token.equalsIgnoreCase("INTO")) //$NON-NLS-1$
				inInto = true;
			else if (token.equalsIgnoreCase("FROM")) //$NON-NLS-1$
				inInto = false;
			if(!inInto)
			{
				if (token.equals("\t") || token.equals("\n") || token.equals("\r")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					newStmt.append(' ');
				else
					newStmt.append(token);
			}
		}	
		return newStmt.toString();
	}
	
	/**
	 * Values are used in order, one per token containing ':', and inserted exactly as given
	 * without quoting; null becomes NULL. Example: "a = :x AND b = :y" with {"1", null} gives "a =
	 * 1 AND b = NULL". An array shorter than the number of such tokens throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSQLWithValues(String[] values) {
		StringBuffer sqlbuf = new StringBuffer();
		int count = 0;
		SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true); //$NON-NLS-1$
		Vector<String> tokens = new Vector<>();
		while (sqlToken.hasMoreTokens()) {
			String token = sqlToken.nextToken();
			if (token.indexOf(":") > -1) { //$NON-NLS-1$
				if (values[count] == null)
					tokens.addElement("NULL"); //$NON-NLS-1$
				else
					tokens.addElement(values[count]);
				++count;
				continue;
			} else if (token.equals("\n") || token.equals("\r") || token.equals("\t")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				tokens.addElement(" "); //$NON-NLS-1$
				continue;
			} else
				tokens.addElement(token);
		}
		Enumeration<String> e = tokens.elements();
		while (e.hasMoreElements()) {
			sqlbuf.append((String) e.nextElement());
		}
		return sqlbuf.toString();
	}

}
