package com.ibm.datatools.sqltools.data.ui.internal.filter;

import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStringHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;

/**
 * One row of the selected columns viewer: column 0 is the name, 1 the sort type, 2 the 1-based
 * ORDER BY position.
 */
public class SelectedColumnsViewerElement {

	private ResultColumn resultColumn;
	private OrderByValueExpression orderByColumnExpression;
	private SQLQueryObject selectStatement;
	private Column tableColumn;
	
	//Holds the different sort types supported
	public static final String[] SORT_TYPE = {IAManager.SELECTEDCOLUMNSEDITINGSUPPORT_NONE_LABEL,
										IAManager.SELECTEDCOLUMNSEDITINGSUPPORT_ASCENDING_LABEL,
										IAManager.SELECTEDCOLUMNSEDITINGSUPPORT_DESCENDING_LABEL};
	//Constants for the various sort orders supported
	public static final int ASC_SORT_TYPE_INDEX = 1;
	public static final int DESC_SORT_TYPE_INDEX = 2;
	
	/**
	 * Constructor takes in a target and column to be modified and sets
	 * the internal selectStatement variable of this object
	 * 
	 * @param target
	 * @param ResultColumn resultColumn   SELECT value expression                           
	 * @param OrderByValueExpression orderByColumnExpression - ORDER BY value expression
	 *        
	 */
	public SelectedColumnsViewerElement(Object target, ResultColumn resultColumn, OrderByValueExpression orderByColumnExpression) {
		// The target must be a QuerySelectStatement, otherwise the cast throws.
		selectStatement = (QuerySelectStatement)target;
		this.resultColumn = resultColumn;
		this.orderByColumnExpression = orderByColumnExpression;
		// Uses the SELECT expression, or the ORDER BY one when there is no result column; tableColumn
		// stays null when the expression is not a plain column, and isSortingSupportedForType then fails.
		QueryValueExpression valueExpression = getSQLExpression();
		if (valueExpression instanceof ValueExpressionColumn) {
			TableExpression tableExpr = ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn) valueExpression);
			tableColumn = TableHelper.getColumnForColumnExpression(tableExpr, (ValueExpressionColumn) valueExpression);
		}
	}

	/**
	 * Returns the Column object representing the database column
	 * 
	 * @return  Column tableColumn
	 */
	public Column getTableColumn() {
		return tableColumn;
	}
	
	/**
	 * Returns the ResultColumn object representing the select statement expression
	 * 
	 * @return ResultColumn resultColumn
	 */
	public ResultColumn getResultColumn() {
		return this.resultColumn;
	}

	/**
	 * Returns the SQL Value Expression that will be used in the SELECT and/or OrderBy clause of the query  
	 * 
	 *  @return QueryValueExpression valueExpression
	 *          Value Expression to be included in SELECT and/or Order By
	 *  
	 */
	
	private QueryValueExpression getSQLExpression(){
		// Prefers the SELECT expression; falls back to the ORDER BY expression, and returns null
		// when neither is set.
		QueryValueExpression valueExpression = null;
		if (resultColumn != null){
			valueExpression = resultColumn.getValueExpr(); 
		}
		else if (orderByColumnExpression != null){
			valueExpression = orderByColumnExpression.getValueExpr();
		}		
		return valueExpression;
	}
	
	/**
	 * Set the sort type and sort order for column and update the Column Viewer
	 * 
	 * @param column
	 * @param value
	 */
	protected void modify(int column, Object value) {
		boolean changed = false;
		if (column == 1) {
			changed = updateSortType(((Integer)value).intValue());
		}
		else if (column == 2) {
			changed = updateSortOrder((String)value);
		}
		if (changed) {
			SelectHelper.refresh(selectStatement);
		}
	}

	/**
	 * Returns the values for each of the viewer columns
	 * 
	 * @param columnIndex   int  index of column 
	 *
	 * @return  String
     *
	 */
	protected String getColumnText(int columnIndex) {
		switch(columnIndex) {
			case 0:
				return SQLStringHelper.trimBlanks(this.getColumnName());
			case 1:
				if ((resultColumn == null && orderByColumnExpression == null) || selectStatement == null || !isSortingSupportedForType()) {
					return "";
				}
				return SORT_TYPE[this.getSortType()];
			case 2:
				if (selectStatement != null) {
					return this.getSortOrder();
				}
				return "";
			default:
				return "";
		}
	}

	/**
	 * Handles update of sort type for the column
	 * 
	 * @param value
	 *        
	 * @return  changes made will impact display and another refresh is needed (true)
	 */
	private boolean updateSortType(int value) {
		// A QuerySelect has no ORDER BY of its own, so sorting is refused there.
		if (((resultColumn == null && orderByColumnExpression == null) || selectStatement instanceof QuerySelect)) {
			return false;
		}
		String sortType = "";
		if(value == SelectedColumnsViewerElement.ASC_SORT_TYPE_INDEX) {
			sortType = "ASC";
		}
		else if(value == SelectedColumnsViewerElement.DESC_SORT_TYPE_INDEX) {
			sortType = "DESC";
		}		
		// Any index other than ascending or descending, including 0, removes the column from the
		// ORDER BY.
		if (sortType.length() > 0) {
			if (resultColumn != null) {
				SelectHelper.appendOrderByColumn((QuerySelectStatement)selectStatement, resultColumn, "", sortType);
			} else {
				SelectHelper.appendOrderByColumn((QuerySelectStatement)selectStatement, getSQLExpression(), sortType);
			}
		}
		else {
			SelectHelper.removeColumnFromOrderBy(selectStatement, getSQLExpression());
		}

		return true;
	}
	
	/**
	 * Update sort order of the column ('1', '2', ...)
	 * 
	 * @param value
	 *        
	 *  @return boolean   changes made will impact display and another refresh is needed (true)
	 */
	private boolean updateSortOrder(String value) {
		// An empty value means no position was chosen and nothing changes.
		if (value.equals("")) {
			return false;
		}
		if (((resultColumn == null && orderByColumnExpression == null) || selectStatement instanceof QuerySelect) || selectStatement == null) {
			return false;
		}
		if (((QuerySelectStatement)selectStatement).getOrderByClause() != null) {
			Object o;
			// Converts the 1-based choice to a 0-based index, e.g. "2" becomes 1. A non-numeric
			// value throws NumberFormatException.
			int position = (Integer.parseInt(value) - 1);
			boolean moved = SelectHelper.repositionColumnInOrderBy(selectStatement, getSQLExpression(), position);
			// If the column is not in the ORDER BY yet, it is appended as ascending and then moved
			// to the chosen position.
			if (!moved) {
				if (resultColumn != null){
					o = SelectHelper.appendOrderByColumn((QuerySelectStatement)selectStatement, resultColumn, null, "ASC");
				} else{
					o =	SelectHelper.appendOrderByColumn((QuerySelectStatement)selectStatement, getSQLExpression(), "ASC");
				}					
				SelectHelper.moveOrderByToPosition((OrderBySpecification)o, ((QuerySelectStatement)selectStatement).getOrderByClause(), position);
			}
			return true;
		}
		return false;
	}

	
	/**
	 * Returns the SQL text of the column's value expression, or an empty
	 * string if there is no column
	 * 
	 * @return String columnName
	 * 
	 */
	private String getColumnName() {
		String columnName = "";
		if (resultColumn == null && orderByColumnExpression == null) {
			columnName = "";
		} else {
			QueryValueExpression valueExpression = getSQLExpression(); 
			if (valueExpression != null) {
				if (valueExpression instanceof ValueExpressionColumn) {
					// Starts from "", so any non-empty SQL text replaces it; an empty result keeps
					// "".
					String sqlVal = valueExpression.getSQL();
					if (sqlVal.length() > columnName.length()) {
						columnName = sqlVal;
					}
				} else {
					columnName = valueExpression.getSQL();
				}
			}
		}		
		return columnName;
	}

	/**
	 * Returns the sort type based upon what was selected for a specific column. 
	 * 
	 * @return int  0 for none, or one of SelectedColumnsViewerElement.ASC_SORT_TYPE_INDEX
	 *                          SelectedColumnsViewerElement.DESC_SORT_TYPE_INDEX
	 */
	protected int getSortType() {
		// Ordering option value 2 is read as descending; any other value, once the column is in
		// the ORDER BY, shows as ascending.
		int result = 0;
		if (selectStatement instanceof QuerySelectStatement) {
			List<?> orderByClause = ((QuerySelectStatement)selectStatement).getOrderByClause();
			if (orderByClause != null && orderByClause.size() > 0){
				int currentIndex = SelectHelper.getOrderByColIndexFromValueExpr(selectStatement, getSQLExpression());
				if (currentIndex >= 0){
					OrderBySpecification obSpec = (OrderBySpecification)orderByClause.get(currentIndex);
					if (obSpec.getOrderingSpecOption().getValue() == 2) {
						result = SelectedColumnsViewerElement.DESC_SORT_TYPE_INDEX;
					}
					else {
						result =  SelectedColumnsViewerElement.ASC_SORT_TYPE_INDEX;
					}
				}	
			}
		}
		return result;
	}

	/**
	 * Returns the sort order for the selected column 
	 *  
	 * @return String  1-based position of the column in the ORDER BY clause, or an empty string
	 */
	protected String getSortOrder() {
		String sortOrder = "";
		if (selectStatement instanceof QuerySelectStatement) {
			List<?> orderByClause = ((QuerySelectStatement)selectStatement).getOrderByClause();
			if (orderByClause != null && orderByClause.size() > 0) {
				if (resultColumn != null || orderByColumnExpression != null){
					int location = SelectHelper.getOrderByColIndexFromValueExpr(selectStatement, getSQLExpression());
					// -1 means the column is not in the ORDER BY, and the empty string is
					// returned.
					if (location != -1){
						sortOrder = new Integer(location+1).toString();
					}
				}
			}
		}
		return sortOrder;
	}

	/**
	 * Determines if the datatype of the column supports sorting
	 * 
	 * @return boolean (true means that datatype supports sorting and false means that datatype does NOT support sorting)
	 */
	public boolean isSortingSupportedForType(){
		// Needs a table column; throws when the value expression did not resolve to one.
		DataType type = this.getTableColumn().getDataType();
		String typeName = "";
		// A distinct type is judged by its underlying predefined type, so a distinct type over a
		// large object type is also unsortable.
		if (!(type instanceof DistinctUserDefinedType)) {
			typeName = type.getName();
		}
		else {
			typeName = ((DistinctUserDefinedType)type).getPredefinedRepresentation().getName();
		}
		
		if (type instanceof XMLDataType ||
			type instanceof StructuredUserDefinedType ||
			typeName.equals("BLOB") || 
			typeName.equals("CLOB") || 
			typeName.equals("DBCLOB") || 
			typeName.equals("LONG VARCHAR") ||
			typeName.equals("LONG VARGRAPHIC")) {
			return false;
		}
		return true;
	}
}
