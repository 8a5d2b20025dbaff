// Stands in for the data tools SQL builder's GraphControl (sqltools.sqlbuilder.views.graph), whose join diagram is
// a graphical editor: here the joins of a select are listed (left column, join type, right column) and made or
// removed from two column choices and a join type, through the served query model's JoinHelper.
package org.eclipse.datatools.sqltools.sqlbuilder.views.graph;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableJoinedOperator;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.JoinHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class GraphControl {

	static final String[] JOIN_TYPES = { "INNER JOIN", "LEFT OUTER JOIN", "RIGHT OUTER JOIN", "FULL OUTER JOIN" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	static final int[] OPERATORS = { TableJoinedOperator.EXPLICIT_INNER, TableJoinedOperator.LEFT_OUTER,
			TableJoinedOperator.RIGHT_OUTER, TableJoinedOperator.FULL_OUTER };


	private Composite control;

	private Table joins;

	private Combo left;

	private Combo type;

	private Combo right;

	private QuerySelectStatement statement;

	private List<ValueExpressionColumn> columns = new ArrayList<ValueExpressionColumn>();

	public GraphControl(SQLDomainModel domainModel) {
	}

	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(5, false));
		joins = new Table(control, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		joins.setHeaderVisible(true);
		joins.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));
		for (String heading : new String[] { "Left", "Join", "Right" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			TableColumn column = new TableColumn(joins, SWT.NONE);
			column.setText(heading);
			column.setWidth(150);
		}
		left = new Combo(control, SWT.READ_ONLY);
		type = new Combo(control, SWT.READ_ONLY);
		type.setItems(JOIN_TYPES);
		type.select(0);
		right = new Combo(control, SWT.READ_ONLY);
		Button add = new Button(control, SWT.PUSH);
		add.setText("Add"); //$NON-NLS-1$
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addJoin(left.getSelectionIndex(), type.getSelectionIndex(), right.getSelectionIndex());
			}
		});
		Button remove = new Button(control, SWT.PUSH);
		remove.setText("Remove"); //$NON-NLS-1$
		remove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (joins.getSelectionCount() == 1 && statement != null) {
					JoinHelper.removeJoin(SelectHelper.querySelectFromClause(statement), (TableJoined) joins.getSelection()[0].getData());
					setInput(statement);
				}
			}
		});
	}

	public Control getControl() {
		return control;
	}

	public void setInput(QuerySelectStatement statement) {
		this.statement = statement;
		columns = StatementTables.columnsOf(statement);
		String[] labels = new String[columns.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = StatementTables.label(columns.get(i));
		}
		left.setItems(labels);
		right.setItems(labels);
		joins.removeAll();
		QuerySelect select = SelectHelper.querySelect(statement);
		if (select != null) {
			for (Object table : select.getFromClause()) {
				list((TableReference) table);
			}
		}
	}

	private void list(TableReference table) {
		if (!(table instanceof TableJoined)) {
			return;
		}
		TableJoined joined = (TableJoined) table;
		list(joined.getTableRefLeft());
		list(joined.getTableRefRight());
		TableItem item = new TableItem(joins, SWT.NONE);
		item.setData(joined);
		String leftText = ""; //$NON-NLS-1$
		String rightText = ""; //$NON-NLS-1$
		if (joined.getJoinCondition() instanceof PredicateBasic) {
			PredicateBasic condition = (PredicateBasic) joined.getJoinCondition();
			leftText = condition.getLeftValueExpr() == null ? "" : condition.getLeftValueExpr().getSQL(); //$NON-NLS-1$
			rightText = condition.getRightValueExpr() == null ? "" : condition.getRightValueExpr().getSQL(); //$NON-NLS-1$
		} else if (joined.getJoinCondition() != null) {
			leftText = joined.getJoinCondition().getSQL();
		}
		int operator = joined.getJoinOperator() == null ? TableJoinedOperator.EXPLICIT_INNER : joined.getJoinOperator().getValue();
		item.setText(new String[] { leftText, JOIN_TYPES[Math.max(0, operator - 1)], rightText });
	}

	/** Joins the tables of the two columns chosen on their equality, by the join type chosen. */
	void addJoin(int leftIndex, int typeIndex, int rightIndex) {
		if (statement == null || leftIndex < 0 || rightIndex < 0) {
			return;
		}
		ValueExpressionColumn leftColumn = columns.get(leftIndex);
		ValueExpressionColumn rightColumn = columns.get(rightIndex);
		TableExpression leftTable = ExpressionHelper.getTableExprForValueExpressionColumn(leftColumn);
		TableExpression rightTable = ExpressionHelper.getTableExprForValueExpressionColumn(rightColumn);
		if (leftTable == rightTable) {
			return;
		}
		JoinHelper.addJoin(SelectHelper.querySelectFromClause(statement), leftTable, rightTable, leftColumn, rightColumn,
				OPERATORS[Math.max(0, typeIndex)]);
		setInput(statement);
	}
}
