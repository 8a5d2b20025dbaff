/*
 * Decides whether a DB2 LUW table can be edited and builds the per-column data accessors for its
 * rows, on top of the generic table data support. The updatability check first follows alias
 * chains, then accepts LUW tables that are not nicknames, views the model reports as updatable,
 * and user-maintained materialized query tables. addUniqueKeyColumns appends a RID_BIT column to
 * the select and records one unique key column. initializeColumnDataAccessors reads that count to
 * decide whether to reserve a last slot for a row-id accessor.
 */
package com.ibm.datatools.sqltools.data.db2.luw.internal;

import com.ibm.datatools.sqltools.data.internal.ITableDataInitializer;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;

public class LUWTableDataImpl extends TableDataImpl implements
		ITableDataInitializer {
	/**
	 * Override default behavior from TableDataImpl to allow ONLY non-NICKNAME
	 * regular tables, updatable views and user-maintained materialized query
	 * tables to be updateable
	 */
	@Override
	public boolean isTableUpdatable() {
		// Check for alias
		Table sqlTable = getAliasedTable(this.sqlTable);

		// Nicknames are rejected before any other check, including when they are reached through
		// an alias.
		if (sqlTable instanceof LUWNickname) return false;
		
		try {
			if ((sqlTable instanceof LUWTable) && !(sqlTable instanceof LUWNickname))
				return true;

			// A view passes here when the model reports it updatable; a model that throws
			// UnsupportedOperationException lands in the catch below and yields false.
			if ((sqlTable instanceof ViewTable) && sqlTable.isUpdatable())
				return true;

			// Materialized query tables pass only if they are user-maintained; any other
			// maintenance type falls through to false.
			if (sqlTable instanceof LUWMaterializedQueryTable
					&& (((LUWMaterializedQueryTable) sqlTable).getMaintainedBy() == MaintenanceType.USER_LITERAL))
				return true;
			return false;
		} catch (UnsupportedOperationException ex) {
			// no impl for this method
			return false;
		}
	}

	/**
	 * Get the aliased table
	 * 
	 * @param t
	 *            The table to check
	 * @return the aliased table if it exists otherwise, the original table
	 */
	private Table getAliasedTable(Table t) {
		if (t instanceof DB2Alias) {
			// Recurses, so an alias of an alias resolves to the final non-alias table.
			return getAliasedTable( ((DB2Alias)t).getAliasedTable() );
		} else
			return t;
	}
	
	/* Add RID_BIT as the unique key column */
	protected String addUniqueKeyColumns( QuerySelectStatement querySelectStatement )
	{	
    	//Use RID_BIT to get uniques for the columns
    	ExpressionHelper expHelpper = new ExpressionHelper();
    	// The qualified table name becomes the single argument, giving RID_BIT(qualified name) in
    	// the select list.
    	QueryValueExpression qve = ExpressionHelper.createExpression(getQualifiedTableName());
    	java.util.List<QueryValueExpression> parameterList = new ArrayList<QueryValueExpression>();
    	parameterList.add( qve );

    	ValueExpressionFunction function = ExpressionHelper.createFunction("RID_BIT", parameterList); //$NON-NLS-1$
    	// Appended with an empty name, so it comes after the columns already in the select list.
    	SelectHelper.appendResultColumn(querySelectStatement, function, "");  //$NON-NLS-1$
        
    	SelectHelper.refresh(querySelectStatement);
    	
    	// Tells initializeColumnDataAccessors to reserve one extra accessor slot for the row id.
    	numberOfUniqueKeyColumns = 1;
		return querySelectStatement.getSQL();
	}

	@Override 
	public void initializeColumnDataAccessors() throws Exception {
		
		if( getNumberOfUniqueKeyColumns() > 0 ){
			
			// Example: with one unique key column and 3 result columns, the array has 4 slots. The
			// loop fills indices 0 to 2 from the columns, and index 3 is left for the row id.
			colDataAccessor = new IColumnDataAccessor[resultColumns.size()+getNumberOfUniqueKeyColumns()];
			for (int i = 0; i < colDataAccessor.length -1; i++) {
				Column column = (Column) resultColumns.get(i);
				colDataAccessor[i] = DataCorePlugin.getDefault()
					.newColumnDataAccessor(column);
				}
			
			RowidColumnDataAccessor columnDataAccessor = new RowidColumnDataAccessor();
			columnDataAccessor.initialize(this);
			// The row-id accessor sits just past the last result column, matching the RID_BIT
			// column appended to the select.
			colDataAccessor[resultColumns.size()] = columnDataAccessor;
		}else{
			// Without unique key columns, each result column gets its own accessor and no slot is
			// added.
			colDataAccessor = new IColumnDataAccessor[resultColumns.size()];
			for (int i = 0; i < colDataAccessor.length; i++) {
				Column column = (Column) resultColumns.get(i);
				colDataAccessor[i] = DataCorePlugin.getDefault()
					.newColumnDataAccessor(column);
			}
		}
	}
	
}
