/*
 * Streams the rows of statement 701 for each table in turn and adds the table id under TID.
 * initialize finds the first table that has qualifying indexes, using the type letters in
 * indexTypes. next opens the statement for the current table on first use, with creator and name
 * as parameters, and returns its rows. When those rows run out, next closes the result and opens
 * the statement for the next table. setSQLExcutor must be called before the first next.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetVIC1 extends IAResultSet {

	private static final String className = ResultSetVIC1.class.getName();
	private int sqlNo = 701;

	private IADBTable table;
	private int tableLoc;
	private ArrayList indexes;
	private int indexLoc;
    
    private StaticSQLExecutor sExcutor;
    private ResultSet rs;
    private static final String indexTypes = "BSNXCO";

	ResultSetVIC1() {

	}

	void initialize(int sessionID) {
		super.initialize(sessionID);
		String methodName = "initialize";
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		this.tableLoc = 0;

		this.indexLoc = -1;
		// This only picks the starting table; next takes the later tables in list order.
		while (this.indexLoc < 0 && this.tableLoc < super.db.getTables().size()) {
			this.table = super.db.getTables().getRealElement(this.tableLoc);
			this.indexes = super.db.getIndexes().getVICIndexes(this.table.getId(), indexTypes, false);

			if (this.indexes.size() > 0) {
				this.indexLoc = 0;
			} else
				this.tableLoc++;
		}
						
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}
	public void dispose() {
		this.tableLoc = 0;
		this.table = null;

		this.indexLoc = 0;


		JavaFactory.drop(this.indexes);
		this.indexes = null;
		
		// A failure while closing is ignored, so the rest of the cleanup still runs.
		if (this.rs!=null)
		{
			 try
			 {
			 	this.rs.close();
			 }
			 catch (SQLException e)
			 {
				//just ignore;
			 }
		}
		this.rs =null;
		
		this.sExcutor =null;
		super.dispose();
	}

	public boolean next() throws SQLException {
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		if (this.tableLoc >= super.db.getTables().size())
			return false;

		if (this.rs == null)
		{
			try
			{
				this.rs = this.sExcutor.executeQuery(sqlNo, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { this.table.getCreator(), this.table.getName() });
			}
		    catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "ERROR: Exception thrown. " + e.getMessage());
			// Only the message of the original failure is kept in the SQLException.
			throw new SQLException(e.getMessage());
			}
		}
		// The loop skips any table whose query returns no rows instead of ending the set there.
		while (true)
		{
			if (this.rs.next())
				return true;
			else
			{
				this.tableLoc ++;
				// Past the last table the loop ends and the final result is closed below.
				if (this.tableLoc >=db.getTables().size())
					break;
				else
				{
					this.table = super.db.getTables().getRealElement(this.tableLoc);
					this.rs.close();
					this.rs = null;
					try
					{
						this.rs = this.sExcutor.executeQuery(sqlNo, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { this.table.getCreator(), this.table.getName() });
					}
				    catch (Throwable e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, className, methodName, "ERROR: Exception thrown. " + e.getMessage());
					throw new SQLException(e.getMessage());
				    }
				}
			}
		}
		
		// rs stays set after it is closed. A later next returns false at the tableLoc check, and
		// dispose closes rs again, ignoring any SQLException.
		this.rs.close();
	    return false;
	}

	public String getString(String columnName) throws SQLException {
		if ("TID".equals(columnName)) {
			return String.valueOf(this.table.getId());
			}
		else
		{if (this.rs==null)	throw new SQLException( "rs = null");
		else
			return this.rs.getString(columnName);
		}
	}

	public int getInt(String columnName) throws SQLException {
		if ("TID".equals(columnName)) {
			return  this.table.getId();
		} 
		else
			if (this.rs==null)	throw new SQLException( "rs = null");
			else
				return this.rs.getInt(columnName);
	}

	void setSQLExcutor (StaticSQLExecutor excutor)
	{
		this.sExcutor = excutor;
	}


}
