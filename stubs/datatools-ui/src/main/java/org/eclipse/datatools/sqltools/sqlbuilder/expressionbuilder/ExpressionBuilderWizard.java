// Stands in for the data tools SQL builder's ExpressionBuilderWizard (sqltools.sqlbuilder.expressionbuilder): builds
// an SQL expression (of a result column, a value to insert or set): the expression's text is typed or edited,
// the columns of the statement's tables inserted from a list; on finish a column named alone becomes a column
// expression, any other text an expression of that SQL text.
package org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ExpressionBuilderWizard extends Wizard {


	private final QueryStatement statement;

	private QueryValueExpression input;

	private boolean isColumn;

	private QueryValueExpression result;

	private String text = ""; //$NON-NLS-1$

	public ExpressionBuilderWizard(SQLDomainModel domainModel, QueryStatement statement) {
		this.statement = statement;
		setWindowTitle("Expression Builder"); //$NON-NLS-1$
	}

	/** The expression to edit (none to build a new one). */
	public void setInputExpression(QueryValueExpression expression) {
		input = expression;
		text = expression == null ? "" : expression.getSQL(); //$NON-NLS-1$
	}

	/** Whether the expression is a result column's. */
	public void setIsColumn(boolean isColumn) {
		this.isColumn = isColumn;
	}

	public QueryValueExpression getSQLExpression() {
		return result;
	}

	public void addPages() {
		addPage(new ExpressionPage());
	}

	public boolean canFinish() {
		return text.trim().length() > 0;
	}

	public boolean performFinish() {
		String sql = text.trim();
		for (ValueExpressionColumn column : StatementTables.columnsOf(statement)) {
			if (StatementTables.label(column).equalsIgnoreCase(sql) || column.getName().equalsIgnoreCase(sql)) {
				result = column;
				return true;
			}
		}
		if (input != null && sql.equals(input.getSQL())) {
			result = ValueExpressionHelper.cloneQueryValueExpression(input);
			return true;
		}
		result = ExpressionHelper.createExpression(sql);
		result.setName(sql);
		return true;
	}

	class ExpressionPage extends WizardPage {
		ExpressionPage() {
			super("expression"); //$NON-NLS-1$
			setTitle(isColumn ? "Column Expression" : "Expression"); //$NON-NLS-1$ //$NON-NLS-2$
			setDescription("Type the expression; double-click a column to insert it."); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite area = new Composite(parent, SWT.NONE);
			area.setLayout(new GridLayout(2, true));
			final Text sql = new Text(area, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL);
			sql.setText(text);
			sql.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			sql.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					text = sql.getText();
					getContainer().updateButtons();
				}
			});
			final org.eclipse.swt.widgets.List columns = new org.eclipse.swt.widgets.List(area, SWT.BORDER | SWT.V_SCROLL);
			columns.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			List<ValueExpressionColumn> available = StatementTables.columnsOf(statement);
			for (ValueExpressionColumn column : available) {
				columns.add(StatementTables.label(column));
			}
			columns.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					if (columns.getSelectionIndex() >= 0) {
						sql.insert(columns.getItem(columns.getSelectionIndex()));
					}
				}
			});
			new Label(area, SWT.NONE);
			setControl(area);
		}
	}
}
