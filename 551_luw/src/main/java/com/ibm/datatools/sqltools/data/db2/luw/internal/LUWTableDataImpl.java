/*
 * Supplies DB2 LUW table data behaviour: whether the table can be updated, how rows are keyed and
 * which columns the database always generates. addUniqueKeyColumns appends RID_BIT(table) to the
 * select list and records one unique key column. initializeColumnDataAccessors reads that count to
 * size its accessor array and puts a row id accessor in the extra last slot. So the select must be
 * built before the accessors are initialized.
 */
package com.ibm.datatools.sqltools.data.db2.luw.internal;

import com.ibm.datatools.sqltools.data.internal.ITableDataInitializer;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import java.io.IOException;
import java.sql.SQLException;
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

    public LUWTableDataImpl() {
        super();
    }

    public LUWTableDataImpl(Table newTable) throws SQLException, IOException,
            Exception {
        // the table whose data this reads; initialize gives its statement
        sqlTable = newTable;
    }

	/**
	 * Returns true for LUW tables, views that report themselves updatable, aliases, and
	 * materialized query tables maintained by the user. An UnsupportedOperationException thrown by
	 * any of these checks means not updatable.
	 */
	public boolean isTableUpdatable() {
		try {
			if (sqlTable instanceof LUWTable
					|| (sqlTable instanceof ViewTable && sqlTable
							.isUpdatable())
					|| sqlTable instanceof DB2Alias
					|| (sqlTable instanceof LUWMaterializedQueryTable && ((LUWMaterializedQueryTable) sqlTable)
							.getMaintainedBy() == MaintenanceType.USER_LITERAL)) {
				return true;
			}
		} catch (UnsupportedOperationException e) {
			return false;
		}
		return false;
	}
	
	// Appends RID_BIT(<table>) to the select list as the single unique key column
	protected String addUniqueKeyColumns(QuerySelectStatement selectStatement){
        ExpressionHelper helper = new ExpressionHelper();

        // The qualified table name becomes the single function argument, giving for example
        // RID_BIT(SCHEMA.T).
        QueryValueExpression tableNameExpression = ExpressionHelper.createExpression(getQualifiedTableName());

        ArrayList params = new ArrayList();
        params.add(tableNameExpression);

        ValueExpressionFunction bitSetColumnFunction = ExpressionHelper.createFunction(
                "RID_BIT", params); 

        // The empty string leaves the appended column without an alias. The statement is refreshed
        // before its SQL text is read back.
        SelectHelper.appendResultColumn(
            selectStatement, bitSetColumnFunction, "");
        SelectHelper.refresh(selectStatement);
        
        // initializeColumnDataAccessors uses this count to add a slot beyond the result columns.
        numberOfUniqueKeyColumns = 1;

        String queryText = selectStatement.getSQL();
        return queryText;
        
	}

	public void initializeColumnDataAccessors() throws Exception {
        // With no unique key column, each result column gets exactly one accessor.
        if (!(getNumberOfUniqueKeyColumns() > 0)) {
            colDataAccessor = new IColumnDataAccessor[resultColumns.size()];
            for (int i = 0; i < colDataAccessor.length; i++) {
                Column column = (Column)resultColumns.get(i);
                colDataAccessor[i] = DataCorePlugin.getDefault()
                .newColumnDataAccessor(column);
            }
            return;
        } 
        // With one key column and four result columns, the array has five slots. The loop fills
        // slots 0 to 3, and slot 4 (resultColumns.size()) takes the row id accessor.
        colDataAccessor = new IColumnDataAccessor[resultColumns.size() + getNumberOfUniqueKeyColumns()];
        for (int i = 0; i < colDataAccessor.length - 1; i++) {
            Column column = (Column)resultColumns.get(i);
            colDataAccessor[i] = DataCorePlugin.getDefault()
            .newColumnDataAccessor(column);
        }
        
        RowidColumnDataAccessor uniqueColumnAccessor = new RowidColumnDataAccessor();
        
        // The accessor is given this table data object before it is stored in the last slot.
        uniqueColumnAccessor.initialize(this);
        colDataAccessor[resultColumns.size()] = uniqueColumnAccessor;
	}

    /**
     * True for DB2 row-begin, row-end and transaction-start-ID columns, and for identity or
     * row-change timestamp columns generated ALWAYS. Columns that are not DB2 columns always give
     * false.
     */
    public boolean isColumnAlwaysGenerated(Column column) {
        if (column instanceof DB2Column) {
            DB2Column db2Column = (DB2Column)column;

            if (db2Column.isRowBegin() 
                    || db2Column.isRowEnd() 
                    || db2Column.isTransStartID()
                    || (db2Column.getIdentitySpecifier() != null 
                            && db2Column.getGenerationType() == GenerateType.ALWAYS_LITERAL) 
                    || (db2Column.isRowChangeTimestamp() && db2Column
                            .getGenerationType() == GenerateType.ALWAYS_LITERAL)) {
                return true;
            }
        }
        return false;
    }

}
