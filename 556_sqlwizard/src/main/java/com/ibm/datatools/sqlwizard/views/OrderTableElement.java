package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.modelbase.sql.query.OrderByOrdinal;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.OrderingSpecType;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Grid element for a row of the Order By grid.
 * Each OrderTableElement maps to an OrderBySpecification in the query SQL tree.
 *
 */
public class OrderTableElement {

	/*
	 * The Query SQL OrderBySpecification corresponding to this grid element
	 */
	OrderBySpecification orderBySpec;

	/**
	 * Constructor.
	 * 
	 * @param element Query SQL OrderBySpecification associated with this table element
	 */
	public OrderTableElement(OrderBySpecification element) {
		super();
		orderBySpec = element;
	}

	/**
	 * Answers the display text associated with column.  OrderByOrdinal and OrderBySpecification need to be distinguished
	 * because we need to display the column number or the column name depending on which one it is.
	 * 
	 * @param index index column for the desired display text.
	 * @param qualifiedColumn whether the column name is shown qualified
	 * @return the text for this element at the index
	 */
	public String getColumnText(int index, boolean qualifiedColumn) {
		String result = ""; //$NON-NLS-1$

		if (index == 0) // Displaying the Column label in first Column of Order By grid
		{
			// An ordinal entry shows its number, e.g. "2" for ORDER BY 2; the concatenation turns
			// the int into text.
			if (orderBySpec instanceof OrderByOrdinal) {
				OrderByOrdinal unresolved = (OrderByOrdinal) orderBySpec;
				result += unresolved.getOrdinalValue();
			}
			else if (orderBySpec instanceof OrderByValueExpression) {
				OrderByValueExpression resolved = (OrderByValueExpression) orderBySpec;
				QueryValueExpression valueExpr = resolved.getValueExpr();

				// Unqualified, or not a column of a table in the database, shows only the name.
				if (!qualifiedColumn || !(valueExpr instanceof ValueExpressionColumn)
						|| !(ExpressionHelper.getTableExprForValueExpressionColumn(
								(ValueExpressionColumn) valueExpr) instanceof TableInDatabase)) {
					result = valueExpr.getName();
				}
				else {
					// Qualified display needs the expression to be a column of a table in the
					// database; other expressions are handled above.
					TableInDatabase tableExpr = (TableInDatabase) ExpressionHelper
							.getTableExprForValueExpressionColumn((ValueExpressionColumn) valueExpr);

					TableCorrelation corr = tableExpr.getTableCorrelation();

					// A correlation takes priority over schema and table, e.g. "E.SALARY" rather
					// than "HR.EMPLOYEE.SALARY".
					if (corr != null) {
						String tableCorrelation = corr.getName();
						// A blank correlation name leaves just the column name.
						if (tableCorrelation != null && !tableCorrelation.trim().equals("")) //$NON-NLS-1$
						{
							result += tableCorrelation + "."; //$NON-NLS-1$
						}
						result += valueExpr.getName();
					}
					else {
						Table table = tableExpr.getDatabaseTable();
						Schema currSchema = table.getSchema();
						String currSchemaName = "";
						// The schema prefix is added only when a schema exists; the table name is
						// always included.
						if (currSchema != null) {
							currSchemaName = currSchema.getName();
							if (!"".equals(currSchemaName)) //$NON-NLS-1$
							{
								result += currSchemaName + ".";
							}
						}
						result += table.getName() + "." + valueExpr.getName();
					}
				}
			}
		}
		else if (index == 1) // Displaying the ORDER Column label in second Column of Order By grid
		{
			// Column 1 reflects only the descending flag; any index other than 0 or 1 returns "".
			if (orderBySpec.isDescending()) {
				result = "DESC"; //$NON-NLS-1$
			}
			else {
				result = "ASC"; //$NON-NLS-1$
			}
		}
		return result;
	}

	/**
	 * Answers the Query SQL Object associated with this table element.
	 * 
	 * @return OrderBySpecification SQL Object
	 */
	public OrderBySpecification getSQLOrderByExpression() {
		return orderBySpec;
	}

	/**
	 * Updates the given property of the OrderBySpecification
	 * 
	 * @param property String name of the property being updated.
	 * @param newValue the new value for the property.
	 */
	public void modify(Object property, Object newValue) {
		// Only the sort order property with a String value is handled. ASC and DESC set both the
		// descending flag and the ordering option so the two agree.
		if ((property == "Prop OrderType") && (newValue instanceof String)) {
			if (newValue.equals("ASC")) //$NON-NLS-1$
			{
				orderBySpec.setDescending(false);
				orderBySpec.setOrderingSpecOption(OrderingSpecType.get(1));
			}
			else if (newValue.equals("DESC")) //$NON-NLS-1$
			{
				orderBySpec.setDescending(true);
				orderBySpec.setOrderingSpecOption(OrderingSpecType.get(2));
			}

			// The statement is refreshed for any String value, even one matching neither option.
			SelectHelper.refresh((SQLQueryObject) orderBySpec.getSelectStatement());
		}
	}

}
