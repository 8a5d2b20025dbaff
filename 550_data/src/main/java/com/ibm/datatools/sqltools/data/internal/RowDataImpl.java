package com.ibm.datatools.sqltools.data.internal;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData2;
import org.eclipse.datatools.sqltools.data.internal.core.editor.RowStatementLog;
import org.eclipse.datatools.sqltools.data.internal.core.editor.TableDataSaveStatus;

/**
 * A row of a table.
 *
 */
public class RowDataImpl extends org.eclipse.datatools.sqltools.data.internal.core.editor.RowDataImpl {

    private String lineSeparator = ""; //$NON-NLS-1$

    public RowDataImpl(ITableData2 table, int state, Object[] data) {
        super(table, state, data);
    }

    /**
     * Dispatches on the row state: 1 updates, 2 deletes, 3 inserts; any other state touches
     * nothing and returns -1.
     */
    public int save(Connection connection, TableDataSaveStatus status, Output output, StringBuffer outputMessageBuffer)
            throws SQLException, IOException {

        int n = -1;
        // Set on each save because every statement logged to the output buffer ends with it.
        lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
        switch (state) {
        case 1:
            n = doUpdate(connection, status, output, outputMessageBuffer);
            break;
        case 2:
            n = doDelete(connection, status, output, outputMessageBuffer);
            break;
        case 3:
            n = doInsert(connection, status, output, outputMessageBuffer);
            break;
        }

        return n;
    }

    //////////////////////////////////////////////////////////////////////
    ///////////////////////// INSERT /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////

    /**
     * Save in db a row which has been inserted.
     * @see PreparedStatement
     */
    protected int doInsert(Connection connection,
                           TableDataSaveStatus status,
                           Output output,
                           StringBuffer outputMessageBuffer)
            throws SQLException, IOException {

        // Compute the values to be inserted.
        Vector exprs = computeValuesClause();

        // compute query.
        String q ="insert into " + table.getQualifiedTableName(); //$NON-NLS-1$
        // Built from the same value list as the values clause, so the column names and value
        // placeholders stay aligned by position.
        q += formatClause(" (", computeInsertColList(exprs), ", ", ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        q += formatClause(" values(", exprs, ", ", ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // create statement.
        PreparedStatement pst  =  connection.prepareStatement(q);
        try {
        RowStatementLog stmtLog= new RowStatementLog(q);
        // Parameters are bound after the statement is logged from the query text, so StmtLog can
        // record each bound value.
        setValuesClauseArguments(pst, stmtLog);
        outputMessageBuffer.append(stmtLog.toString() + lineSeparator);
        pst.executeUpdate();
        } finally {
        pst.close();
        }
        status.inserted++;
        // Always 1; the count from executeUpdate is not used for inserts.
        return 1;
    }

    /**
     * Compute the list of columns to be inserted, based on the list of values to be inserted.
     * <br> Identity, generated and defaulted columns are left out.
     * 
     * @param exprs The list of values to insert.
     * @return List of column to insert.
     */
    protected Vector computeInsertColList(Vector exprs) {

        final Vector cols  = new Vector();
        int index = -1;

        // Walks every result column but advances index only for columns that receive a value, so
        // index points into exprs, which has no entries for identity, generated or defaulted
        // columns.
        for (int i = 0; i < table.getColumnCount(); i++) {
            Column sqlCol = (Column)table.getResultColumns().get(i);
            if(sqlCol.getIdentitySpecifier() == null && sqlCol.getGenerateExpression() == null){
    			if(!useDefaultValue(sqlCol, i)){
    				index++;
    				// A null entry leaves the column out of the list, so the values clause must
    				// also hold nothing for it to keep positions matched.
    				if(exprs.elementAt(index) != null)
    					cols.add(table.getQuotedColumnName(i));
    			}
            }
        }

        return cols;
    }

    /**
     * Tells whether the column's default value is used instead of a value of this row.
     * @param sqlCol
     * @param colIndex
     * @return true if the default value is used
     */
	protected boolean useDefaultValue(Column sqlCol, int colIndex){
		// Only a null current value on a column that has a default can fall back to the default;
		// the inner null check repeats this.
		if((getValue(colIndex) == null) && (sqlCol.getDefaultValue()!= null)){
			if(sqlCol.getDefaultValue()!= null){
				if(state == 0){
					return true;
				}else if(state == 1){
					// For a modified row the default is used only if the new data for that column
					// is not null.
					return newData[colIndex] != null;
				}else if(state == 3){
					// For an inserted row the default is used when no new value was entered.
					return newData[colIndex]==null;
				}
			}
		}
		return false;
	}
	
    //////////////////////////////////////////////////////////////////////
    ///////////////////////// UPDATE /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////

    /**
     * For a modified row, save the changes in db,
     * using a PreparedStatement.
     */
    protected int doUpdate(Connection connection,
                           TableDataSaveStatus status,
                           Output output,
                           StringBuffer outputMessageBuffer)
            throws SQLException, IOException {

        // compute query.
        String q = "update " + table.getQualifiedTableName(); //$NON-NLS-1$
        q += formatClause(" set ", computeSetClause(), ", ", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        q += formatClause(" where ", computeWhereClause(), " and ", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // create statement.
        PreparedStatement pst  =  connection.prepareStatement(q);
        int n;
        try {
        RowStatementLog stmtLog= new RowStatementLog(q);
        setSetClauseArguments(pst, stmtLog);
        // The set clause parameters must be bound first because its placeholders come before the
        // where clause ones in the query text.
        setWhereClauseArguments(pst, stmtLog);
        outputMessageBuffer.append(stmtLog.toString() + lineSeparator);
        n = pst.executeUpdate();
        } finally {
        pst.close();
        }

        // status.
        status.updated += n;
        // flag when the statement did not affect exactly one row
        if(n != 1){
        	// Zero or several affected rows means the where clause did not identify a single row,
        	// e.g. duplicate rows or a row changed in the database.
        	status.duplicateRow = true;
        }
        return n;
    }

    //////////////////////////////////////////////////////////////////////
    ///////////////////////// DELETE /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////

    /**
     * For a deleted row, remove changes in db.
     */
    protected int doDelete(Connection connection,
                           TableDataSaveStatus status,
                           Output output,
                           StringBuffer outputMessageBuffer)
            throws SQLException, IOException {

        // compute query.
        String q = "delete from " + table.getQualifiedTableName(); //$NON-NLS-1$
        q += formatClause(" where ", computeWhereClause(), " and ", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // create statement.
        PreparedStatement pst  =  connection.prepareStatement(q);
        int n;
        try {
        RowStatementLog stmtLog= new RowStatementLog(q);
        setWhereClauseArguments(pst, stmtLog);
        outputMessageBuffer.append(stmtLog.toString() + lineSeparator);
        n = pst.executeUpdate();
        } finally {
        pst.close();
        }

        // status.
        status.deleted += n;
        // flag when the statement did not affect exactly one row
        if(n != 1){
        	status.duplicateRow = true;
        }
        return n;
    }
    
    // only SQLXML (2009) columns and OTHER (1111) columns of type XML are refreshed
    @Override
    public void doRefresh(int col, boolean snippet) throws SQLException, IOException, Exception {
    	// && binds tighter than ||, so the name check applies only to type 1111; SQLXML (2009)
    	// columns always refresh.
    	if(table.getColumnType(col) == 2009 || table.getColumnType(col) == 1111  && table.getColumnTypeName(col).equals("XML")){
    		super.doRefresh(col, snippet);
    	}
    }
}
