/*
 * Presents one target-table column of an INSERT or UPDATE statement as a row of a values grid,
 * giving the text for the name, type and value cells and the column's current value expression.
 * The constructor loads any value the statement already holds for the column through
 * setExpression. modify applies an edit in two steps. It first gets a new expression from the
 * expression builder, from the input dialog, or from the value passed in, and stores it in the
 * expression field. It then writes that expression back through the insert or update helper
 * methods, which find the column's expression in the target table and add, replace or remove the
 * statement's value. The grid text and the statement edits both read the expression field.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderDialog;
import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderWizard;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.InsertHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConstants;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.UpdateHelper;
import com.ibm.datatools.xml.core.ui.dialogs.XMLEditDialog;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceExprList;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryModelFactoryImpl;

import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * This class is used as a intermediate layer between the EMF based data
 * structure and SWT Grid and Properties view. It provides the data that is used
 * to populate the columns of a row. It also takes care of the interactions
 * between the Grid/props and the EMF source objects.
 */

public class ValuesTableElement {
	SQLDomainModel domainModel;

	/**
	 * May be an insert or an update statement; for any other statement type, setExpression and the
	 * write-back in modify do nothing.
	 */
	QueryStatement sqlStatement;

	Column column;

	SQLQueryModelFactory factory = SQLQueryModelFactoryImpl.eINSTANCE;

	/**
	 * Null means the column has no value yet, and the value cell then shows an empty string.
	 */
	protected QueryValueExpression expression = null;

	public ValuesTableElement(SQLDomainModel domainModel, Column column, QueryStatement sqlStatement) {
		this.domainModel = domainModel;
		this.column = column;
		this.sqlStatement = sqlStatement;
		// Runs after all fields are set, because it reads both the statement and the column.
		setExpression();
	}

	// Returns column name with either a "+" or space in front of
	// it, depending on whether this column is mandatory
	String getColumnName() {
		// A nullable column ID gives " ID" and a non-nullable one gives "+ID", so required columns
		// stand out while the names stay aligned.
		if (column.isNullable())
			return new StringBuffer(" ").append(column.getName()).toString(); //$NON-NLS-1$
		else
			return new StringBuffer("+").append(column.getName()).toString(); //$NON-NLS-1$
	}

	/**
	 * Cell index 0 is the name, 1 the type, 2 the value; any other index gives an empty string.
	 */
	public String getColumnText(int index) {
		if (index == 0)
			return getColumnName();
		else if (index == 1)
			return getColumnType();
		else if (index == 2)
			return getColumnValue();
		else
			return ""; //$NON-NLS-1$
	}

	protected String getColumnType() {
		String typeString = ""; //$NON-NLS-1$
		DataType type = column.getDataType();

		// A missing type or one that is not predefined gives an empty type cell.
		if (type == null || !(type instanceof PredefinedDataType))
			return ""; //$NON-NLS-1$
		else {
			PredefinedDataType pdType = (PredefinedDataType) type;
			typeString = type.getName();
			// A character type named CHAR with length 10 gives "CHAR (10)"; approximate numeric
			// types show their precision the same way.
			if (type instanceof CharacterStringDataType) {
				int length = ((CharacterStringDataType) type).getLength();
				typeString = new StringBuffer(String.valueOf(typeString)).append(" ("). //$NON-NLS-1$
						append(length).append(")").toString(); //$NON-NLS-1$
			} else if (type instanceof ApproximateNumericDataType) {
				int precision = ((ApproximateNumericDataType) type).getPrecision();
				typeString = new StringBuffer(String.valueOf(typeString)).append(" ("). //$NON-NLS-1$
						append(precision).append(")").toString(); //$NON-NLS-1$
			} else if (type instanceof ExactNumericDataType) {
				// Integer types show only their name. Other exact numerics show precision and
				// scale, so precision 7 and scale 2 give "DECIMAL (7,2)" for a type named DECIMAL.
				// Any other predefined type shows its name alone.
				if (!(type instanceof IntegerDataType)) {
					int precision = ((ExactNumericDataType) type).getPrecision();
					int scale = ((ExactNumericDataType) type).getScale();
					typeString = new StringBuffer(String.valueOf(typeString)).append(" ("). //$NON-NLS-1$
							append(precision).append(","). //$NON-NLS-1$
							append(scale).append(")").toString(); //$NON-NLS-1$
				}
			}
		}

		return typeString;
	}

	protected String getColumnValue() {
		String value = ""; //$NON-NLS-1$
		// The cell shows the expression's name. showInputEditor sets that name to the text the
		// user typed, so such values appear exactly as entered.
		if (expression != null) {
			value = expression.getName();
		}
		return value;
	}

	public QueryValueExpression getExpression() {
		return expression;
	}

	public Column getRDBColumn() {
		return column;
	}

	void modify(Object paramID, Object modifyValue) {
		// Unless paramID is the "Prop Value" string, nothing changes.
		if (paramID == "Prop Value") { //$NON-NLS-1$
			if (modifyValue instanceof String) {
				// All three builder commands open the expression builder. If it is cancelled, the
				// old expression is kept, but the write-back below still runs with it.
				if (((String) modifyValue).equals(SQLBuilderConstants.P_BUILD_EXPRESSION)
						|| ((String) modifyValue).equals(SQLBuilderConstants.P_EDIT_EXPRESSION)
						|| ((String) modifyValue).equals(SQLBuilderConstants.P_REPLACE_EXPRESSION)) {
					QueryValueExpression queryExpression = showExpressionBuilder(paramID, false,
							(String) modifyValue);
					if (queryExpression != null) {
						expression = queryExpression;
					}
				}
				else if(((String) modifyValue).equals(SQLBuilderConstants.P_EDIT_INPUT_VALUE)){
					// The input editor starts from the current value only when the expression is a
					// simple value; otherwise it starts empty.
					String value = ""; //$NON-NLS-1$
					if(expression instanceof ValueExpressionSimple)
						value = ((ValueExpressionSimple)expression).getValue();
					QueryValueExpression queryExpression = showInputEditor(value);
					if (queryExpression != null) {
						expression = queryExpression;
					}
				}
			} else if (modifyValue instanceof QueryValueExpression) {
				// An expression object passed directly replaces the current one without a dialog.
				expression = (QueryValueExpression) modifyValue;
			} else {
				// Any other value, including null, clears the expression and so removes the
				// column's value below.
				expression = null;
			}
			// Write-back runs for every handled edit, including strings that match no command and
			// leave the expression unchanged.
			if (sqlStatement instanceof QueryInsertStatement) {
				QueryInsertStatement insertStmt = (QueryInsertStatement) sqlStatement;
				List targetColumnList = insertStmt.getTargetColumnList();
				ValueExpressionColumn valueExpressionColumn = TableHelper.getColumnExpressionForColumn(insertStmt.getTargetTable(), column);
				if (expression != null) {
					// A simple value of "" or "''" counts as no value, so entering '' removes the
					// column from the insert instead of inserting an empty literal.
					if ((expression instanceof ValueExpressionSimple)
							&& (((ValueExpressionSimple) expression).getValue().equals("") || ((ValueExpressionSimple) expression).getValue().equals("''"))) { //$NON-NLS-1$ //$NON-NLS-2$
						removeInsertValue();
					} else
						setInsertValue(expression);
				} else {
					// A null expression drops the target column and its value from the insert statement.
					removeInsertValue();
				}
			} else {
				// Update path: blank simple values drop the assignment the same way as for
				// inserts.
				if (sqlStatement instanceof QueryUpdateStatement) {
					QueryUpdateStatement updateStmt = (QueryUpdateStatement) sqlStatement;
					List targetColumnList = UpdateHelper.getTargetColumns(updateStmt);
					ValueExpressionColumn valueExpressionColumn = TableHelper.getColumnExpressionForColumn(updateStmt.getTargetTable(), column);
					if (expression != null) {
						if ((expression instanceof ValueExpressionSimple)
								&& (((ValueExpressionSimple) expression).getValue().equals("") || ((ValueExpressionSimple) expression).getValue().equals("''"))) { //$NON-NLS-1$ //$NON-NLS-2$
							removeUpdateValue();
						} else
							setUpdateValue(expression);
					} else {
						// A null expression is removed from the list that
						// UpdateHelper.getTargetColumns returned, rather than through
						// removeUpdateValue.
						targetColumnList.remove(valueExpressionColumn);
					}
					// Refreshes the update statement after every change on this path.
					UpdateHelper.refresh((QueryUpdateStatement)sqlStatement);
				}
			}
		}

	}

	/**
	 * Checks if there is already a value expression associated with this
	 * column. If there is one, then that is what the composite and grid will
	 * show. If the expression is not yet set, this is a null expression.
	 */
	public void setExpression() {

		// When no value is found, expression keeps its current contents; on construction that is
		// null.
		if (sqlStatement instanceof QueryUpdateStatement) {
			QueryUpdateStatement updateStmt = (QueryUpdateStatement) sqlStatement;
			ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
					updateStmt.getTargetTable(), column);
			QueryValueExpression expr = UpdateHelper.getValueForColumn(updateStmt, targetColumnExpr);
			if (expr != null)
				expression = expr;
		} else if (sqlStatement instanceof QueryInsertStatement) {
			QueryInsertStatement insertStmt = (QueryInsertStatement) sqlStatement;
			ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
					insertStmt.getTargetTable(), column);
			QueryValueExpression expr = InsertHelper.getInsertValueforColumn(insertStmt, targetColumnExpr);
			if (expr != null)
				expression = expr;
		}
	}

	void setInsertValue(QueryValueExpression expr) {
		QueryInsertStatement insertStmt = (QueryInsertStatement) sqlStatement;

		ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
				insertStmt.getTargetTable(), column);
		// Adds a column/value pair only when none exists and otherwise replaces the value, so
		// repeated edits do not add a second pair for the column.
		if (InsertHelper.getInsertValueforColumn(insertStmt, targetColumnExpr) == null)
			InsertHelper.addInsertColumnValuePair(insertStmt, targetColumnExpr, expr);
		else
			InsertHelper.updateInsertValueForColumn(insertStmt, targetColumnExpr, expr);
	}

	void removeInsertValue() {
		QueryInsertStatement insertStmt = (QueryInsertStatement) sqlStatement;

		ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
				insertStmt.getTargetTable(), column);

		// Drops the column together with its value from the insert statement.
		InsertHelper.removeColumn(insertStmt, targetColumnExpr);
	}

	void removeUpdateValue() {
		QueryUpdateStatement updateStmt = (QueryUpdateStatement) sqlStatement;

		ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
				updateStmt.getTargetTable(), column);

		// Drops the column's assignment from the update statement.
		UpdateHelper.removeColumn(updateStmt, targetColumnExpr);
	}

	void setUpdateValue(QueryValueExpression expr) {
		QueryUpdateStatement updateStmt = (QueryUpdateStatement) sqlStatement;
		ValueExpressionColumn targetColumnExpr = TableHelper.getColumnExpressionForColumn(
				updateStmt.getTargetTable(), column);

		UpdateAssignmentExpression assignment = UpdateHelper.getAssignmentExprForColumn(updateStmt,
				targetColumnExpr);

		// With no assignment for the column, a new one is added. Otherwise the value is replaced
		// inside the existing assignment; the cast requires that assignment's source to be an
		// expression list.
		if (assignment == null)
			UpdateHelper.addColumn(updateStmt, targetColumnExpr, expr);
		else {
			UpdateHelper.setValueForColumn((UpdateSourceExprList)assignment.getUpdateSource(), targetColumnExpr, expr);
		}
	}

	/**
	 * prompts the user for an expression builder
	 */
	public QueryValueExpression showExpressionBuilder(Object propID, boolean isStar, String value) {
		ExpressionBuilderDialog dialog;
		// Build and replace start the wizard with no expression; edit starts from the current one
		// if there is one.
		ExpressionBuilderWizard wizard = new ExpressionBuilderWizard(domainModel, sqlStatement);
		if (propID == "Prop Value") { //$NON-NLS-1$
			if (value.equals(SQLBuilderConstants.P_BUILD_EXPRESSION)) {
				wizard.setInputExpression(null);
			} else if (value.equals(SQLBuilderConstants.P_EDIT_EXPRESSION)) {
				if (expression != null)
					wizard.setInputExpression(expression);
				else
					wizard.setInputExpression(null);
			}
			else if(value.equals(SQLBuilderConstants.P_REPLACE_EXPRESSION)) {
				wizard.setInputExpression(null);
			}
		
			} 

		// Opens on the active shell and blocks until closed, so open returns the user's choice.
		dialog = new ExpressionBuilderDialog(Display.getDefault().getActiveShell(), wizard);
		dialog.create();
		dialog.setBlockOnOpen(true);

		int result = dialog.open();

		// Only OK yields the wizard's expression; cancel gives null, which callers treat as "keep
		// the old value".
		if (result == Window.OK)
			return wizard.getSQLExpression();
		else
			return null;
	}

	/**
	 * prompts the user for an input value
	 */
	protected QueryValueExpression showInputEditor(String initText) {
		// The dialog is given the column name along with the active shell.
		final XMLEditDialog xmlDialog = new XMLEditDialog(Display.getDefault().getActiveShell(), null, column.getName());
    	
    	// Pre-fills the editor with the current simple value, or an empty string.
    	xmlDialog.setInitText(initText);
    	
    	// A cancelled dialog returns null, so the text is only turned into an expression when
    	// the user confirms.
    	if (xmlDialog.open() != Window.OK)
    		return null;
		String sql = xmlDialog.getText();
		
		// Text that ExpressionHelper cannot turn into an expression gives null, so modify keeps
		// the previous value.
		QueryValueExpression vExpr = ExpressionHelper.createExpression(sql);
		if (vExpr == null)
			return null;
		// Naming the expression with the raw text makes getColumnValue show exactly what was
		// typed.
		vExpr.setName(sql);
		return vExpr;
	}
	

}
