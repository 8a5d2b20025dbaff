// Stands in for the data tools SQL builder's GroupByViewer (sqltools.sqlbuilder.views.select): the columns of a
// select's tables, checked where the select groups by them; checking and unchecking rewrites its GROUP BY.
package org.eclipse.datatools.sqltools.sqlbuilder.views.select;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.GroupingExpression;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class GroupByViewer {


	private Table table;

	private QuerySelectStatement statement;

	public GroupByViewer(SQLDomainModel domainModel) {
	}

	public void createControl(Composite parent) {
		table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				if (event.detail == SWT.CHECK) {
					writeGroupBy();
				}
			}
		});
	}

	public Control getControl() {
		return table;
	}

	public void setInput(QuerySelectStatement statement) {
		this.statement = statement;
		table.removeAll();
		QuerySelect select = SelectHelper.querySelect(statement);
		List<String> grouped = new ArrayList<String>();
		if (select != null) {
			for (Object grouping : select.getGroupByClause()) {
				if (grouping instanceof GroupingExpression && ((GroupingExpression) grouping).getValueExpr() != null) {
					grouped.add(((GroupingExpression) grouping).getValueExpr().getSQL());
				}
			}
		}
		for (ValueExpressionColumn column : StatementTables.columnsOf(statement)) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(StatementTables.label(column));
			item.setData(column);
			item.setChecked(grouped.contains(column.getSQL()));
		}
	}

	/** The select groups by the checked columns, in the order shown. */
	void writeGroupBy() {
		QuerySelect select = SelectHelper.querySelect(statement);
		if (select == null) {
			return;
		}
		select.getGroupByClause().clear();
		for (TableItem item : table.getItems()) {
			if (item.getChecked()) {
				GroupingExpression grouping = SQLQueryModelFactory.eINSTANCE.createGroupingExpression();
				grouping.setValueExpr((ValueExpressionColumn) item.getData());
				select.getGroupByClause().add(grouping);
				item.setData(org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper
						.cloneQueryValueExpression((ValueExpressionColumn) item.getData()));
			}
		}
	}
}
