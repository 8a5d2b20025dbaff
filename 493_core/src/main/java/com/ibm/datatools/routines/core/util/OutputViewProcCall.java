/*
 * Adapts a ProcedureCall for an output view, forwarding result, row and column calls to the
 * wrapped call. Failures are handled in three ways: nextRow discards any exception, nextResult and
 * previousResult rethrow as SQLException, and setCurrentRow rethrows as RuntimeException.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.db.uibeans.ProcedureCall;

import java.sql.SQLException;

public class OutputViewProcCall {
	
	ProcedureCall proc;
	
	public OutputViewProcCall(ProcedureCall proc)
	{
		this.proc = proc;
	}
	public int getColumnCount()
	{
		return proc.getColumnCount();
	}
	public int getColumnSQLType(int index)
	{
		return proc.getStatementMetaData().getColumnSQLType(index);

	}
	public String getColumnSQLTypeName(int index)
	{
		return  proc.getStatementMetaData().getColumnSQLTypeName(index);
	}
	public boolean isLastResult()
	{
		return proc.isLastResult();
	}
	public void nextRow()
	{
		try
		{
			// Any exception from advancing is caught and discarded, so this method gives callers
			// no signal; getCurrentRow shows the resulting position.
			proc.nextRow();
		}
		catch(Exception e)
		{
			
		}
	}
	public int getCurrentResult()
	{
		return proc.getCurrentResult();
	}
	public String getColumnName(int index)
	{
		return proc.getStatementMetaData().getColumnName(index);
	}
	public void nextResult() throws SQLException
	{
		try
		{
			proc.nextResult();
		}
		catch(Exception e)
		{
			// The original exception is kept as the cause, so its stack trace survives.
			throw new SQLException(e.getMessage(), e);
		}
	}
	public int getColumnLength(int index)
	{
		return proc.getStatementMetaData().getColumnLength(index);
	}
	public void previousResult() throws SQLException
	{
		try
		{
			proc.previousResult();
		}
		catch(Exception e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}
	public int getNumRows()
	{
		return proc.getNumRows();
	}
	public String getColumnValueToString(int index)
	{
		// Metadata getters pass the index unchanged, but value getters subtract one, so index 1
		// reads ProcedureCall column 0.
		return proc.getColumnValueToString(index -1);
	}
	public Object getColumnValue(int index)
	{
		return proc.getColumnValue(index -1);
	}
	public void setCurrentRow(int row)
	{
		try
		{
			proc.setCurrentRow(row);
		}
		catch(Exception e)
		{
			// Wrapped unchecked, so callers need not declare an exception.
			throw new RuntimeException(e);
		}
	}
	public int getCurrentRow()
	{
		return proc.getCurrentRow();
	}

}
