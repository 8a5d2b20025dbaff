/*
 * Turns DDL text from the Informix catalog into model elements. parseView matches a whole CREATE
 * VIEW statement and stores its query and check option. parseTrigger splits the trigger text at
 * the first action keyword, reads the update columns from the header with
 * InformixParseTriggerColumns, and splits the actions with InformixParseTrigger. New expressions
 * and statements come from the element factory of the database definition passed to the
 * constructor.
 */
package com.ibm.datatools.core.informix.load.parser;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.enablement.ibm.ddl.DdlParser;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Reads the DDL text that the Informix catalog keeps for views (sysviews) and triggers
 * (systrigbody) into the model: a view's query and check option; a trigger's update columns, the
 * statements of its BEFORE, FOR EACH ROW and AFTER actions and its WHEN condition.
 */
public class InformixDdlParser implements DdlParser {

	/**
	 * Group 1 is an optional column list and group 3 the check option. Group 2, the query, matches
	 * lazily so that a trailing WITH CHECK OPTION and semicolon fall outside it. DOTALL lets the
	 * query span lines.
	 */
	private static final Pattern VIEW = Pattern.compile(
			"\\s*CREATE\\s+VIEW\\s+\\S+?\\s*(\\([^)]*\\))?\\s*AS\\s+(.*?)\\s*(WITH\\s+CHECK\\s+OPTION)?\\s*;?\\s*", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/**
	 * Where a trigger's header ends and its actions begin.
	 */
	private static final Pattern ACTIONS = Pattern.compile(
			"\\s(BEFORE|FOR\\s+EACH\\s+ROW|AFTER)\\s*(\\(|WHEN\\b)", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	/**
	 * Needs whitespace on both sides, so it finds the ON keyword and not ON inside a word. It
	 * cuts, for example, 'UPDATE OF a, b ON orders' down to 'UPDATE OF a, b' for the column
	 * parser.
	 */
	private static final Pattern ON_TABLE = Pattern.compile("\\sON\\s", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private final DataModelElementFactory factory;

	public InformixDdlParser(DatabaseDefinition definition) {
		this.factory = definition.getDataModelElementFactory();
	}

	public void parseView(ViewTable view, String text) {
		Matcher matcher = VIEW.matcher(text);
		// Text that does not match the whole pattern leaves the view unchanged.
		if (!matcher.matches())
			return;
		QueryExpression query = view.getQueryExpression();
		// An existing query expression is reused; a new one is made only when the view has none.
		if (query == null) {
			query = (QueryExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
			view.setQueryExpression(query);
		}
		query.setSQL(matcher.group(2));
		// Any WITH CHECK OPTION is recorded as CASCADED.
		if (matcher.group(3) != null)
			view.setCheckType(CheckType.CASCADED_LITERAL);
	}

	public void parseTrigger(Trigger trigger, String text) {
		Matcher actions = ACTIONS.matcher(text);
		boolean hasActions = actions.find();
		// The header ends at the whitespace before the first BEFORE, FOR EACH ROW or AFTER that is
		// followed by a parenthesis or WHEN. For example, 'ON t FOR EACH ROW (INSERT ...)' splits
		// just before FOR. With no match the whole text is header and the body is empty.
		String header = hasActions ? text.substring(0, actions.start()) : text;
		String body = hasActions ? text.substring(actions.start()) : ""; //$NON-NLS-1$

		Matcher on = ON_TABLE.matcher(header);
		InformixParseTriggerColumns columns = new InformixParseTriggerColumns();
		Table table = trigger.getSubjectTable();
		// The columns are replaced only when there is a subject table and the column parser
		// accepts the header; otherwise the existing list stays.
		if (table != null && columns.Parse(on.find() ? header.substring(0, on.start()) : header)) {
			trigger.getTriggerColumn().clear();
			String name;
			// Names are taken from the parser until it returns null. Names without a column that
			// matches ignoring case are dropped.
			while ((name = columns.getTriggerColunName()) != null) {
				Column column = getColumn(table, name);
				if (column != null)
					trigger.getTriggerColumn().add(column);
			}
		}

		InformixParseTrigger parse = new InformixParseTrigger();
		parse.Parse(body);
		// The action statements are always replaced. Each non-blank BEFORE, FOR EACH ROW and AFTER
		// group becomes one statement, in that order, so a trigger gets zero to three statements.
		trigger.getActionStatement().clear();
		addStatement(trigger, parse.getBeforeActionStmts());
		addStatement(trigger, parse.getForEachActionStmts());
		addStatement(trigger, parse.getAfterActionStmts());
		// Only one WHEN is kept: FOR EACH ROW first, then BEFORE, then AFTER. With none, any
		// earlier WHEN stays as it was.
		String when = firstNonEmpty(parse.getForEachWhen(), parse.getBeforeWhen(), parse.getAfterWhen());
		if (when != null) {
			SearchConditionDefault condition = (SearchConditionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
			condition.setSQL(when);
			trigger.setWhen(condition);
		}
	}

	private void addStatement(Trigger trigger, String statements) {
		if (statements == null || statements.trim().length() == 0)
			return;
		SQLStatementDefault statement = (SQLStatementDefault) factory.create(SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
		statement.setSQL(statements.trim());
		trigger.getActionStatement().add(statement);
	}

	/**
	 * Returns the first value that has non-whitespace content, trimmed; for example, (null, '  ',
	 * ' x ') gives 'x'. Returns null when there is none.
	 */
	private static String firstNonEmpty(String... values) {
		for (String value : values) {
			if (value != null && value.trim().length() > 0)
				return value.trim();
		}
		return null;
	}

	private static Column getColumn(Table table, String name) {
		for (Iterator it = table.getColumns().iterator(); it.hasNext();) {
			Column column = (Column) it.next();
			if (column.getName().equalsIgnoreCase(name))
				return column;
		}
		return null;
	}
}
