/*
 * Shows the WHERE clause of a select as a grid of condition rows and writes the rows back whenever
 * they change. When input arrives, the clause is split into rows, and each row keeps the and/or
 * that joins it to the next row. Cell edits (through the modifier's change listener) and the add,
 * remove and and/or methods all end by rebuilding the WHERE clause from the complete rows, in
 * order, and then refreshing. The grid's columns, the cell editors and the label columns must
 * follow the same four-entry order.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.views.ComboBoxCellEditor;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaElement;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaGridViewer;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaModifier;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The row conditions of the table data filter dialog: one row each (column, operator, value, and/or), added and
 * removed by the dialog's buttons, all joined by AND or all by OR; each change is written back as the WHERE clause
 * of the select statement the grid shows. Values are quoted by the column's type (FilterCriteriaModifier).
 */
public class FilterCriteriaGridViewer extends CriteriaGridViewer {

	/**
	 * The order here (column, operator, value, and/or) must match the cell editor array and the
	 * column indexes 0 to 3 that ElementLabels uses.
	 */
	private static final String[] PROPERTIES = { CriteriaModifier.P_STATEMENT_COLUMN, CriteriaModifier.P_STATEMENT_OPERATOR,
			CriteriaModifier.P_STATEMENT_VALUE, CriteriaModifier.P_STATEMENT_ANDOR };

	/**
	 * The rows the content provider returns. Each row's and/or is the operator that joins it to
	 * the row after it.
	 */
	private final List<CriteriaElement> elements = new ArrayList<CriteriaElement>();

	/**
	 * The current input. It is null when the input is not a QueryStatement, and writeCondition
	 * then does nothing.
	 */
	private QueryStatement statement;

	/**
	 * Kept as a field so that refreshCellEditor can refill its items. It starts with no items.
	 */
	private final FilterDynamicComboBoxCellEditor columnEditor;

	public FilterCriteriaGridViewer(int style, SQLDomainModel domainModel, Composite parent, boolean having) {
		super(style, domainModel, parent, having);
		columnEditor = new FilterDynamicComboBoxCellEditor(getTable(), new LabelValuePair[0], this);
		setColumnProperties(PROPERTIES);
		// The operator and and/or cells are combos whose values are their own labels. The value
		// cell is free text.
		setCellEditors(new CellEditor[] { columnEditor, new ComboBoxCellEditor(getTable(), pairs(CriteriaElement.OPERATORS)),
				new TextCellEditor(getTable()), new ComboBoxCellEditor(getTable(), pairs(new String[] { "AND", "OR" })) }); //$NON-NLS-1$ //$NON-NLS-2$
		setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return elements.toArray();
			}
		});
		setLabelProvider(new ElementLabels());
		FilterCriteriaModifier modifier = new FilterCriteriaModifier();
		// After every cell edit, the WHERE clause is rewritten from all rows before the grid
		// repaints, so the statement never lags behind the grid.
		modifier.setChangeListener(new Runnable() {
			public void run() {
				writeCondition();
				refresh();
			}
		});
		setCellModifier(modifier);
	}

	/**
	 * Each label is also its own value, so a combo edit hands back the text itself, for example
	 * "OR".
	 */
	private static LabelValuePair[] pairs(String[] labels) {
		LabelValuePair[] pairs = new LabelValuePair[labels.length];
		for (int i = 0; i < labels.length; i++) {
			pairs[i] = new LabelValuePair(labels[i], labels[i]);
		}
		return pairs;
	}

	/** Shows the conditions of the WHERE clause of the statement given as input. */
	protected void inputChanged(Object input, Object oldInput) {
		// The rows are rebuilt before the superclass handles the input, so it sees the new rows.
		// The outer and/or of "AND" only lands on the last row.
		statement = input instanceof QueryStatement ? (QueryStatement) input : null;
		elements.clear();
		QuerySelect select = statement == null ? null : SelectHelper.querySelect(statement);
		if (select != null) {
			flatten(select.getWhereClause(), "AND"); //$NON-NLS-1$
		}
		super.inputChanged(input, oldInput);
	}

	/**
	 * A combined condition that is not negated is split. Its left side takes the combined
	 * operator, and its right side takes the and/or passed in. For example, OR(AND(A,B),C) gives
	 * rows A:AND, B:OR, C:AND. A negated combined condition stays as one row.
	 */
	private void flatten(QuerySearchCondition condition, String andOr) {
		if (condition instanceof SearchConditionCombined && !condition.isNegatedCondition()) {
			SearchConditionCombined combined = (SearchConditionCombined) condition;
			String operator = combined.getCombinedOperator() == SearchConditionCombinedOperator.OR_LITERAL ? "OR" : "AND"; //$NON-NLS-1$ //$NON-NLS-2$
			flatten(combined.getLeftCondition(), operator);
			flatten(combined.getRightCondition(), andOr);
		} else if (condition != null) {
			elements.add(new CriteriaElement(condition, andOr));
		}
	}

	/** The rows, in order. */
	public List<CriteriaElement> getCriteriaElements() {
		// This is the live list, not a copy. Changes made through it reach the WHERE clause only
		// at the next write.
		return elements;
	}

	/** Adds an empty row joined to the ones before by the given AND or OR. */
	public void addNewRow(String andOr) {
		// The new and/or goes onto the previous last row, because a row's and/or joins it to the
		// next one. The new empty row has no condition, so nothing is written yet.
		if (!elements.isEmpty()) {
			elements.get(elements.size() - 1).setAndOr(andOr);
		}
		elements.add(new CriteriaElement(andOr));
		refresh();
	}

	/** Removes the selected rows. */
	public void removeRow() {
		int[] selected = getTable().getSelectionIndices();
		// Walks the selection from its last index back. With ascending indices, this removes later
		// rows first, so earlier indices still point at the same rows. The bound check skips
		// indices past the row list.
		for (int i = selected.length - 1; i >= 0; i--) {
			if (selected[i] < elements.size()) {
				elements.remove(selected[i]);
			}
		}
		writeCondition();
		refresh();
	}

	public void removeAllRows() {
		elements.clear();
		writeCondition();
		refresh();
	}

	/** Joins every row by the given AND or OR. */
	public void setAndOr(String andOr) {
		for (CriteriaElement element : elements) {
			element.setAndOr(andOr);
		}
		writeCondition();
		refresh();
	}

	/** Offers the columns of the statement's tables in the column cell of the row. */
	public void refreshCellEditor(int row) {
		// The combo values are the column expressions themselves, and their labels come from
		// StatementTables.label. With no statement, the combo is emptied.
		List<ValueExpressionColumn> columns = statement == null ? new ArrayList<ValueExpressionColumn>()
				: StatementTables.columnsOf(statement);
		LabelValuePair[] pairs = new LabelValuePair[columns.size()];
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = new LabelValuePair(StatementTables.label(columns.get(i)), columns.get(i));
		}
		columnEditor.createItems(pairs);
	}

	/** Writes the complete rows, joined in order by their and/or, as the statement's WHERE clause. */
	void writeCondition() {
		QuerySelect select = statement == null ? null : SelectHelper.querySelect(statement);
		if (select == null) {
			return;
		}
		// Folds left: with rows r1:AND, r2:OR, r3, the result is (r1 AND r2) OR r3. Rows whose
		// toCondition is null are skipped, and their and/or is ignored. If no row is complete, the
		// WHERE clause is set to null.
		QuerySearchCondition condition = null;
		String pending = null;
		for (CriteriaElement element : elements) {
			QuerySearchCondition next = element.toCondition();
			if (next == null) {
				continue;
			}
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
			// The operator placed before the next complete row is the and/or of the last complete
			// row.
			pending = element.getAndOr();
		}
		select.setWhereClause(condition);
	}

	class ElementLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int index) {
			return null;
		}

		public String getColumnText(Object element, int index) {
			CriteriaElement row = (CriteriaElement) element;
			// A row kept whole (not split into column, operator and value) shows its entire SQL in
			// column 0, its and/or in column 3, and blanks in the other two.
			if (row.getOtherCondition() != null) {
				return index == 0 ? row.getOtherCondition().getSQL() : index == 3 ? andOrText(row) : ""; //$NON-NLS-1$
			}
			switch (index) {
			case 0:
				return row.getColumn() instanceof ValueExpressionColumn ? StatementTables.label((ValueExpressionColumn) row.getColumn())
						: row.getColumn() == null ? "" : row.getColumn().getSQL(); //$NON-NLS-1$
			case 1:
				return row.getOperator();
			case 2:
				return row.getValue();
			default:
				return andOrText(row);
			}
		}

		private String andOrText(CriteriaElement row) {
			// The last row joins to nothing, so its and/or is shown blank even though it keeps a
			// value.
			return elements.indexOf(row) < elements.size() - 1 ? row.getAndOr() : ""; //$NON-NLS-1$
		}
	}
}
