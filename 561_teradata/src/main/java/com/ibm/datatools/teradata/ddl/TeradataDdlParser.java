package com.ibm.datatools.teradata.ddl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

import com.ibm.db.models.teradata.TeradataJoinIndex;

/**
 * Reads the pieces the catalog loaders need out of the DDL text that the Teradata catalog keeps
 * (DBC RequestText, constraint text): the kind of a user-defined type, the search condition of a
 * check constraint, the query of a join index or view. It only splits the text; the pieces are
 * kept as SQL text.
 */
public class TeradataDdlParser {

	private static final Pattern CREATE_TYPE = Pattern.compile(
			"\\s*(?:CREATE|REPLACE)\\s+TYPE\\s+.+?\\s+AS\\s*(\\()?.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern CONSTRAINT_NAME = Pattern.compile(
			"\\s*CONSTRAINT\\s+(\"(?:[^\"]|\"\")+\"|\\S+)\\s+CHECK\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern CHECK = Pattern.compile("\\bCHECK\\s*\\(", Pattern.CASE_INSENSITIVE);
	private static final Pattern AS_SELECT = Pattern.compile("\\bAS\\s*\\(?\\s*(?=(?:SELECT|SEL|LOCKING|LOCK)\\b)", Pattern.CASE_INSENSITIVE);
	private static final Pattern INDEX_CLAUSE = Pattern.compile(
			"(?:UNIQUE\\s+)?(?:NO\\s+)?PRIMARY\\s+(?:AMP\\s+)?INDEX\\b|INDEX\\s*(?:\\w+\\s*)?(?:ORDER\\s+BY\\s+\\w+\\s*)?\\(", Pattern.CASE_INSENSITIVE);

	private final DataModelElementFactory factory;

	public TeradataDdlParser(DatabaseDefinition databaseDefinition) {
		factory = databaseDefinition == null ? null : databaseDefinition.getDataModelElementFactory();
	}

	/**
	 * The kind of type a CREATE TYPE request makes: "S" (structured: AS followed by a list of
	 * attributes), "D" (distinct: AS followed by a predefined type), "" when the text is no CREATE
	 * TYPE.
	 */
	public String parseKindUDTRequest(String text) {
		if (text == null) {
			return ""; //$NON-NLS-1$
		}
		Matcher m = CREATE_TYPE.matcher(text);
		if (!m.matches()) {
			return ""; //$NON-NLS-1$
		}
		return m.group(1) != null ? "S" : "D"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Sets the search condition of a check constraint from its text ("CONSTRAINT name CHECK
	 * (condition)", "CHECK (condition)" or the bare condition); an unnamed constraint takes the
	 * name the text gives.
	 */
	public void parseCheckConstraint(CheckConstraint constraint, String text) {
		if (text == null) {
			return;
		}
		Matcher named = CONSTRAINT_NAME.matcher(text);
		if (named.matches() && constraint.getName() == null) {
			String name = named.group(1);
			if (name.startsWith("\"")) { //$NON-NLS-1$
				name = name.substring(1, name.length() - 1).replace("\"\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			constraint.setName(name);
		}
		String condition = text.trim();
		Matcher check = CHECK.matcher(text);
		if (check.find()) {
			int open = check.end() - 1;
			int close = closingParenthesis(text, open);
			condition = text.substring(open + 1, close < 0 ? text.length() : close).trim();
		}
		SearchCondition searchCondition = (SearchCondition) create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
		searchCondition.setSQL(condition);
		constraint.setSearchCondition(searchCondition);
	}

	/**
	 * Sets the query of a join index from its CREATE JOIN INDEX text: the SELECT after AS, without
	 * the index clauses that follow it.
	 */
	public void parseJoinIndex(TeradataJoinIndex joinIndex, String text) {
		String query = query(text, true);
		if (query != null) {
			joinIndex.setQueryExpression(queryExpression(query));
		}
	}

	/** Sets the query of a view from its CREATE or REPLACE VIEW text: the SELECT after AS. */
	public void parseView(ViewTable view, String text) {
		String query = query(text, false);
		if (query != null) {
			view.setQueryExpression(queryExpression(query));
		}
	}

	private QueryExpression queryExpression(String sql) {
		QueryExpression expression = (QueryExpression) create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		expression.setSQL(sql);
		return expression;
	}

	private Object create(org.eclipse.emf.ecore.EClass metaclass) {
		return factory != null ? factory.create(metaclass) : metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}

	/** The query of a DDL text: from the SELECT after AS to the end, or to an index clause outside parentheses. */
	private static String query(String text, boolean indexClauses) {
		if (text == null) {
			return null;
		}
		Matcher as = AS_SELECT.matcher(text);
		if (!as.find()) {
			return null;
		}
		int start = as.end();
		boolean parenthesised = text.substring(as.start(), as.end()).indexOf('(') >= 0;
		int end = text.length();
		int depth = 0;
		boolean quoted = false;
		char quote = 0;
		for (int i = start; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoted) {
				quoted = c != quote;
			} else if (c == '\'' || c == '"') {
				quoted = true;
				quote = c;
			} else if (c == '(') {
				depth++;
			} else if (c == ')') {
				if (depth == 0 && parenthesised) {
					end = i;
					break;
				}
				depth--;
			} else if (c == ';' && depth == 0) {
				end = i;
				break;
			} else if (indexClauses && depth == 0 && (i == start || !Character.isLetterOrDigit(text.charAt(i - 1)))) {
				Matcher index = INDEX_CLAUSE.matcher(text).region(i, text.length());
				if (index.lookingAt()) {
					end = i;
					break;
				}
			}
		}
		return text.substring(start, end).trim();
	}

	/** The index of the parenthesis closing the one at open, -1 when it is not closed. */
	private static int closingParenthesis(String text, int open) {
		int depth = 0;
		boolean quoted = false;
		char quote = 0;
		for (int i = open; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoted) {
				quoted = c != quote;
			} else if (c == '\'' || c == '"') {
				quoted = true;
				quote = c;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && --depth == 0) {
				return i;
			}
		}
		return -1;
	}
}
