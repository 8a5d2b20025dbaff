/*
 * Supplies z/OS table-data behaviour. Tables are updatable if they are zSeries tables or updatable
 * views, and a RID() result column is appended to the select so rows can be identified. The
 * accessor array gets a row-id accessor for that extra column. addUniqueKeyColumns sets the
 * unique-key count that initializeColumnDataAccessors reads to size its array, so the select is
 * built first. DB2 columns whose values the database always generates are also flagged.
 */
package com.ibm.datatools.sqltools.data.db2.zseries.internal;

import com.ibm.datatools.sqltools.data.internal.ITableDataInitializer;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;

public class ZSeriesTableDataImpl extends TableDataImpl implements ITableDataInitializer{

	public boolean isTableUpdatable() {
		try{
			// Views count only when their model reports them updatable; if the model throws
			// UnsupportedOperationException instead, the table is treated as not updatable.
			if((sqlTable instanceof ZSeriesTable)||((sqlTable instanceof ViewTable)&&sqlTable.isUpdatable())){
				return true;
			}
			else{
				return false;
			}
		}
		catch (UnsupportedOperationException ex) {
			return false;
		}
	}
	
	protected String addUniqueKeyColumns(QuerySelectStatement querySelectStatement) {
		ExpressionHelper expressionHelper = new ExpressionHelper();
		ArrayList<QueryValueExpression> parameterList = new ArrayList<QueryValueExpression>();
		// RID takes the qualified table name as its single argument, giving a result column that
		// identifies each fetched row.
		QueryValueExpression queryValueExpression = expressionHelper.createExpression(this.getQualifiedTableName());
		parameterList.add(queryValueExpression);
		ValueExpressionFunction valueExpressionFunction = expressionHelper.createFunction("RID", parameterList);//$NON-NLS-1$
		SelectHelper.appendResultColumn(querySelectStatement, valueExpressionFunction, "");
		SelectHelper.refresh(querySelectStatement);
		// Exactly one column was appended.
		numberOfUniqueKeyColumns = 1;
		return querySelectStatement.getSQL();
	}
	
	public void initializeColumnDataAccessors() throws Exception{
    	if (getNumberOfUniqueKeyColumns() > 0){
    		// For example, 3 result columns plus 1 key column gives 4 slots: indexes 0 to 2 get
    		// per-column accessors and index 3, resultColumns.size(), gets the row-id accessor.
    		colDataAccessor = new IColumnDataAccessor[resultColumns.size() + getNumberOfUniqueKeyColumns()];
    		for ( int i = 0; i < colDataAccessor.length-1; i++ ){    		
    			Column column = (Column) resultColumns.get(i);
    			colDataAccessor[i]= DataCorePlugin.getDefault().newColumnDataAccessor( column );
    		}
    		RowidColumnDataAccessor rowidColumnDataAccessor = new RowidColumnDataAccessor();
    		rowidColumnDataAccessor.initialize(this);
    		colDataAccessor[resultColumns.size()] = rowidColumnDataAccessor;
    	} else {
    		colDataAccessor = new IColumnDataAccessor[resultColumns.size()];
    		for ( int i = 0; i < colDataAccessor.length; i++ ){    		
    			Column column = (Column) resultColumns.get(i);
    			colDataAccessor[i]= DataCorePlugin.getDefault().newColumnDataAccessor( column );
    		}    		
    	}
	}
	
	public boolean isColumnAlwaysGenerated(Column column) {
		if (column instanceof DB2Column){
			DB2Column db2Column = (DB2Column) column;
			// Row-begin, row-end and transaction-start-id columns always count; identity and
			// row-change-timestamp columns count only when generated ALWAYS.
			return db2Column.isRowBegin()
					|| db2Column.isRowEnd()
					|| db2Column.isTransStartID()
					|| ((db2Column.getIdentitySpecifier() != null) && db2Column.getGenerationType() == GenerateType.ALWAYS_LITERAL)
					|| (db2Column.isRowChangeTimestamp() && db2Column.getGenerationType() == GenerateType.ALWAYS_LITERAL);
		}
		return false;
	}
	
}
