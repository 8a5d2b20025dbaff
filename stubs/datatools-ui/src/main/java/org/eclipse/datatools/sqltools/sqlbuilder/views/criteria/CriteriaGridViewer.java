// Stands in for the data tools SQL builder's CriteriaGridViewer (sqltools.sqlbuilder.views.criteria): the grid of a
// statement's WHERE conditions, one row each (column, comparison, value, and/or to the next); editing a row, or
// the empty last row, rewrites the statement's search condition.
package org.eclipse.datatools.sqltools.sqlbuilder.views.criteria;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class CriteriaGridViewer extends TableViewer {

	static final String[] PROPERTIES = { "column", "operator", "value", "andOr" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * This stub offers only the six plain comparisons, so any other predicate shows as a
	 * whole-condition row. The data tools grid also lists forms such as LIKE, IN, BETWEEN and IS
	 * NULL.
	 */
	static final String[] OPERATORS = { "=", "<>", "<", ">", "<=", ">=" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	static final String[] CONNECTORS = { "AND", "OR" }; //$NON-NLS-1$ //$NON-NLS-2$

	/** A row of the grid: one condition (its column, comparison and value texts) and how it joins the next. */
	static class Criterion {
		String column = ""; //$NON-NLS-1$
		String operator = "="; //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		String andOr = "AND"; //$NON-NLS-1$
		QuerySearchCondition other;

		boolean isComplete() {
			return other != null || (column.length() > 0 && value.length() > 0);
		}
	}


	private QueryStatement statement;

	private final List<Criterion> rows = new ArrayList<Criterion>();

	private List<ValueExpressionColumn> columns = new ArrayList<ValueExpressionColumn>();

	private final ComboBoxCellEditor columnEditor;

	/**
	 * In this stub the domainModel and having arguments are ignored, so rows are always read from
	 * and written to the WHERE clause. The data tools viewer edits the HAVING clause instead when
	 * having is set.
	 */
	public CriteriaGridViewer(int style, SQLDomainModel domainModel, Composite parent, boolean having) {
		super(new Table(parent, style | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL));
		Table table = getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		String[] headings = { "Column", "Operator", "Value", "And/Or" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		int[] widths = { 150, 70, 150, 60 };
		for (int i = 0; i < headings.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(headings[i]);
			column.setWidth(widths[i]);
		}
		columnEditor = new ComboBoxCellEditor(table, new String[0]);
		setColumnProperties(PROPERTIES);
		setCellEditors(new CellEditor[] { columnEditor, new ComboBoxCellEditor(table, OPERATORS, SWT.READ_ONLY),
				new TextCellEditor(table), new ComboBoxCellEditor(table, CONNECTORS, SWT.READ_ONLY) });
		setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return rows.toArray();
			}
		});
		setLabelProvider(new CriterionLabels());
		setCellModifier(new CriterionModifier());
	}

	/** Shows the conditions of the statement (a select, update or delete) given as input. */
	protected void inputChanged(Object input, Object oldInput) {
		statement = input instanceof QueryStatement ? (QueryStatement) input : null;
		rows.clear();
		if (statement != null) {
			flatten(getWhereClause(), "AND"); //$NON-NLS-1$
			columns = StatementTables.columnsOf(statement);
		}
		String[] labels = new String[columns.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = StatementTables.label(columns.get(i));
		}
		columnEditor.setItems(labels);
		rows.add(new Criterion());
		super.inputChanged(input, oldInput);
	}

	private void flatten(QuerySearchCondition condition, String andOr) {
		if (condition instanceof SearchConditionCombined) {
			SearchConditionCombined combined = (SearchConditionCombined) condition;
			String operator = combined.getCombinedOperator() == SearchConditionCombinedOperator.OR_LITERAL ? "OR" : "AND"; //$NON-NLS-1$ //$NON-NLS-2$
			flatten(combined.getLeftCondition(), operator);
			flatten(combined.getRightCondition(), andOr);
		} else if (condition != null) {
			Criterion row = new Criterion();
			row.andOr = andOr;
			if (condition instanceof PredicateBasic && !condition.isNegatedCondition() && !((Predicate) condition).isNegatedPredicate()) {
				PredicateBasic predicate = (PredicateBasic) condition;
				row.column = predicate.getLeftValueExpr() instanceof ValueExpressionColumn
						? StatementTables.label((ValueExpressionColumn) predicate.getLeftValueExpr()) : predicate.getLeftValueExpr().getSQL();
				row.operator = OPERATORS[operatorIndex(predicate.getComparisonOperator())];
				row.value = predicate.getRightValueExpr() == null ? "" : predicate.getRightValueExpr().getSQL(); //$NON-NLS-1$
			} else {
				row.other = condition;
				row.column = condition.getSQL();
			}
			rows.add(row);
		}
	}

	private static int operatorIndex(PredicateComparisonOperator operator) {
		switch (operator.getValue()) {
		case PredicateComparisonOperator.NOT_EQUAL:
			return 1;
		case PredicateComparisonOperator.LESS_THAN:
			return 2;
		case PredicateComparisonOperator.GREATER_THAN:
			return 3;
		case PredicateComparisonOperator.LESS_THAN_OR_EQUAL:
			return 4;
		case PredicateComparisonOperator.GREATER_THAN_OR_EQUAL:
			return 5;
		default:
			return 0;
		}
	}

	private static final PredicateComparisonOperator[] COMPARISONS = { PredicateComparisonOperator.EQUAL_LITERAL,
			PredicateComparisonOperator.NOT_EQUAL_LITERAL, PredicateComparisonOperator.LESS_THAN_LITERAL,
			PredicateComparisonOperator.GREATER_THAN_LITERAL, PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL,
			PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL };

	QuerySearchCondition getWhereClause() {
		if (statement instanceof QueryUpdateStatement) {
			return ((QueryUpdateStatement) statement).getWhereClause();
		}
		if (statement instanceof QueryDeleteStatement) {
			return ((QueryDeleteStatement) statement).getWhereClause();
		}
		QuerySelect select = querySelect();
		return select == null ? null : select.getWhereClause();
	}

	private QuerySelect querySelect() {
		return statement == null ? null : SelectHelper.querySelect(statement);
	}

	/** Writes the complete rows, joined in order by their and/or, as the statement's search condition. */
	void writeCondition() {
		QuerySearchCondition condition = null;
		String pending = null;
		for (Criterion row : rows) {
			if (!row.isComplete()) {
				continue;
			}
			QuerySearchCondition next = row.other != null ? row.other : predicate(row);
			if (condition == null) {
				condition = next;
			} else {
				SearchConditionCombined combined = SQLQueryModelFactory.eINSTANCE.createSearchConditionCombined();
				combined.setCombinedOperator("OR".equals(pending) ? SearchConditionCombinedOperator.OR_LITERAL //$NON-NLS-1$
						: SearchConditionCombinedOperator.AND_LITERAL);
				combined.setLeftCondition(condition);
				combined.setRightCondition(next);
				condition = combined;
			}
			pending = row.andOr;
		}
		if (statement instanceof QueryUpdateStatement) {
			((QueryUpdateStatement) statement).setWhereClause(condition);
		} else if (statement instanceof QueryDeleteStatement) {
			((QueryDeleteStatement) statement).setWhereClause(condition);
		} else if (querySelect() != null) {
			querySelect().setWhereClause(condition);
		}
	}

	private PredicateBasic predicate(Criterion row) {
		PredicateBasic predicate = SQLQueryModelFactory.eINSTANCE.createPredicateBasic();
		predicate.setLeftValueExpr(expression(row.column));
		predicate.setComparisonOperator(COMPARISONS[java.util.Arrays.asList(OPERATORS).indexOf(row.operator)]);
		predicate.setRightValueExpr(expression(row.value));
		return predicate;
	}

	/** The column the text names (a copy of its expression), else the text as SQL. */
	private QueryValueExpression expression(String text) {
		for (ValueExpressionColumn column : columns) {
			if (StatementTables.label(column).equalsIgnoreCase(text) || column.getName().equalsIgnoreCase(text)) {
				return ValueExpressionHelper.cloneQueryValueExpression(column);
			}
		}
		ValueExpressionSimple simple = (ValueExpressionSimple) ExpressionHelper.createExpression(text);
		return simple;
	}

	class CriterionLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int index) {
			return null;
		}

		public String getColumnText(Object element, int index) {
			Criterion row = (Criterion) element;
			switch (index) {
			case 0:
				return row.column;
			case 1:
				return row.other == null ? row.operator : ""; //$NON-NLS-1$
			case 2:
				return row.other == null ? row.value : ""; //$NON-NLS-1$
			default:
				return rows.indexOf(row) < rows.size() - 1 && row.isComplete() ? row.andOr : ""; //$NON-NLS-1$
			}
		}
	}

	class CriterionModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			return ((Criterion) element).other == null || PROPERTIES[3].equals(property);
		}

		public Object getValue(Object element, String property) {
			Criterion row = (Criterion) element;
			if (PROPERTIES[0].equals(property)) {
				return Integer.valueOf(java.util.Arrays.asList(columnEditor.getItems()).indexOf(row.column));
			}
			if (PROPERTIES[1].equals(property)) {
				return Integer.valueOf(java.util.Arrays.asList(OPERATORS).indexOf(row.operator));
			}
			if (PROPERTIES[2].equals(property)) {
				return row.value;
			}
			return Integer.valueOf("OR".equals(row.andOr) ? 1 : 0); //$NON-NLS-1$
		}

		public void modify(Object element, String property, Object value) {
			Criterion row = (Criterion) (element instanceof Item ? ((Item) element).getData() : element);
			if (PROPERTIES[0].equals(property)) {
				int index = ((Integer) value).intValue();
				if (index >= 0) {
					row.column = columnEditor.getItems()[index];
				}
			} else if (PROPERTIES[1].equals(property)) {
				int index = ((Integer) value).intValue();
				if (index >= 0) {
					row.operator = OPERATORS[index];
				}
			} else if (PROPERTIES[2].equals(property)) {
				row.value = ((String) value).trim();
			} else {
				row.andOr = CONNECTORS[Math.max(0, ((Integer) value).intValue())];
			}
			if (rows.get(rows.size() - 1).isComplete()) {
				rows.add(new Criterion());
			}
			writeCondition();
			refresh();
		}
	}
}
