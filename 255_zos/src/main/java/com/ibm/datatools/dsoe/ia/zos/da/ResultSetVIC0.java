/*
 * Produces one row per key of each qualifying index of each table in the session's db. Each row
 * joins index, table and key-column data with catalog statistics. Indexes come from getVICIndexes,
 * filtered by the type letters in indexTypes. buildCataLogInfo runs statement 700 through the
 * executor for the current table and caches the rows in cataLogInfo; the O-prefixed and BCARDF
 * getters read that cache. setSQLExcutor must be called before the first next, because next runs
 * the catalog query.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

public class ResultSetVIC0 extends IAResultSet {
	private static final String className = ResultSetVIC0.class.getName();
	/**
	 * Number of the statement given to the executor, which takes the table creator and the table
	 * name as its two VARCHAR parameters.
	 */
	int sqlNo = 700;

	private IADBTable table;
	private int tableLoc;
	private ArrayList indexes;
	private IADBIndex index;
	private int indexLoc;
    private ArrayList keys;
    private IADBKey key;
    private int keyLoc;
    private IADBColumn column;
    /**
     * Keys are creator.table.column.field for the per-column values (OLENGTH, OCOLCARDF, OCOLNO)
     * and creator.table.BCARDF for the table-level value. The cache holds one table's data at a
     * time.
     */
    private Hashtable<String, String> cataLogInfo = new Hashtable<String, String>();
    private StaticSQLExecutor sExcutor;
    /**
     * Type letters passed to getVICIndexes to select which indexes are walked.
     */
    private static final String indexTypes = "BSNXCO";
    
	ResultSetVIC0() {

	}

	void initialize(int sessionID) {
		super.initialize(sessionID);
		String methodName = "initialize";
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		this.tableLoc = 0;

		// -1 means no table with indexes has been found yet; the loop stops once one is found or
		// the tables run out.
		this.indexLoc = -1;
		while (this.indexLoc < 0 && this.tableLoc < super.db.getTables().size()) {
			this.table = super.db.getTables().getRealElement(this.tableLoc);
			JavaFactory.drop(this.indexes);
			this.indexes = getIndexes(this.table.getId());

			// A table without qualifying indexes is skipped by advancing tableLoc.
			if (this.indexes.size() > 0) {
				this.indexLoc = 0;
				this.index = (IADBIndex) this.indexes.get(this.indexLoc);
				this.keys = super.db.getKeys().getByIndexID(this.index.getId());
				// keyLoc starts at -1 so that the increment in the first next reaches key 0.
				this.keyLoc = -1;
			} else
				this.tableLoc++;
		}

								
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	public void dispose() {
		this.tableLoc = 0;
		this.table = null;
		this.index = null;
		this.indexLoc = 0;

		this.key = null;
		this.keyLoc = 0;

		JavaFactory.drop(this.indexes);
		this.indexes = null;
		JavaFactory.drop(this.keys);
		this.keys = null;

		this.cataLogInfo.clear();
		this.sExcutor =null;
		super.dispose();

	}

	public boolean next() throws SQLException {
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		// This also covers the case where initialize found no table with indexes, because tableLoc
		// then equals the table count.
		if (this.tableLoc >= super.db.getTables().size())
			return false;

		// The first call loads catalog data for the table that initialize chose; later tables
		// reload it inside the loop below.
		if (this.cataLogInfo.size() == 0)
			buildCataLogInfo(this.table.getCreator(), this.table.getName());
		
		// Moves to the next key of the current index; the loop below handles running past the last
		// key.
		this.keyLoc++;

		// Repeats until the cursors point at an existing key. An index with no keys is stepped
		// past, and a table whose indexes are used up moves the search on to the next table with
		// indexes. For table T with index I1 (keys k1, k2) and index I2 (key k3), the rows are
		// I1/k1, I1/k2 and I2/k3, and then the next table follows.
		while (this.indexLoc >= this.indexes.size() || this.keyLoc >= this.keys.size()) {
			
			if (this.keyLoc >= this.keys.size()) {
			this.indexLoc++;
			if (this.indexLoc < this.indexes.size()) {
				this.index = (IADBIndex) this.indexes.get(this.indexLoc);
				JavaFactory.drop(this.keys);
				this.keys = super.db.getKeys().getByIndexID(this.index.getId());
				this.keyLoc = 0;
			}
			}
			if (this.indexLoc >= this.indexes.size()) {
				this.tableLoc++;
				// -1 restarts the same search that initialize uses, this time from the following
				// table.
				this.indexLoc = -1;
				while (this.indexLoc < 0 && this.tableLoc < super.db.getTables().size()) {
					this.table = super.db.getTables().getRealElement(this.tableLoc);
					JavaFactory.drop(this.indexes);
					this.indexes = getIndexes(this.table.getId());

					if (this.indexes.size() > 0) {
						this.indexLoc = 0;
						this.index = (IADBIndex) this.indexes.get(this.indexLoc);
						
						JavaFactory.drop(this.keys);
						this.keys = super.db.getKeys().getByIndexID(this.index.getId());
						// keyLoc is 0 here rather than -1, because this call itself returns the
						// first key of the new index.
						this.keyLoc = 0;
						
						// The cache is rebuilt for the new table so that the O-prefixed lookups
						// match its columns.
						buildCataLogInfo(this.table.getCreator(), this.table.getName());
						
					} else
						this.tableLoc++;
				}
				// No later table has qualifying indexes, so the set is exhausted.
				if (this.tableLoc >= super.db.getTables().size())
					return false;

			}
		}

		this.key = (IADBKey) this.keys.get(this.keyLoc);
		// The column is found by the key's column id; its name forms the per-column cache key.
		this.column = super.db.getColumns().getByID(this.key.getColumn_id());

		return true;
	}

	public String getString(String columnName) throws SQLException {

		if ("IID".equals(columnName)) {
			return String.valueOf(this.index.getId());
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return this.index.getVi_unique_rule();
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return this.index.getKey_col_nos();
		}  else if ("OLENGTH".equals(columnName)) {
			// Returns null when the catalog query gave no row for this column.
			return this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." +this.column.getCol_name()+"."+ columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." +this.column.getCol_name()+"."+ columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." +this.column.getCol_name()+"."+ columnName);
		} 
		else if ("TID".equals(columnName)) {
			return String.valueOf(this.table.getId());
		} else if ("TVOLATILE".equals(columnName)) {
			return this.table.getVolatileCol();
		} else if ("TCREATOR".equals(columnName)) {
			return this.table.getCreator();
		} else if ("TNAME".equals(columnName)) {
			return this.table.getName();
		}
		else if ("BCARDF".equals(columnName)) {
			return this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." + columnName);
		} 
		
		else
			return super.getString(columnName);

	}

	public int getInt(String columnName) throws SQLException {
		if ("IID".equals(columnName)) {
			return this.index.getId();
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return super.getInt(columnName);
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return super.getInt(columnName);
		} 
		else if ("OLENGTH".equals(columnName)) {
			// These three names go to parseInt, which returns -1 when the cache has no entry.
			return parseInt( columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return parseInt( columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return parseInt( columnName);
		} 
		else if ("TID".equals(columnName)) {
			return this.table.getId();
		} else if ("TVOLATILE".equals(columnName)) {
			return super.getInt(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return super.getInt(columnName);
		} else if ("TNAME".equals(columnName)) {
			return super.getInt(columnName);
		}
		else if ("BCARDF".equals(columnName)) {
			String d = this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." + columnName);
			// A missing table-level value is reported as -1 rather than as an exception.
			if (d==null)
				return -1;
			else
				return Integer.parseInt(d);
		}
		else
			return super.getInt(columnName);

	}
	/**
	 * Looks up a per-column value for the current table and column. A missing entry gives -1, and
	 * non-numeric text throws NumberFormatException.
	 */
	private int parseInt(String columnName)
	{
		String val =  this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." +this.column.getCol_name()+"."+ columnName);

		if (val != null)
			return Integer.parseInt(val);
		return -1;	
	}
	public double getDouble(String columnName) throws SQLException {
		if ("IID".equals(columnName)) {
			return this.index.getId();
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return super.getDouble(columnName);
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return super.getDouble(columnName);
		} 
		else if ("OLENGTH".equals(columnName)) {
			return parseDouble( columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return parseDouble( columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return parseDouble( columnName);
		} 
		else if ("TID".equals(columnName)) {
			return this.table.getId();
		} else if ("TVOLATILE".equals(columnName)) {
			return super.getDouble(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return super.getDouble(columnName);
		} else if ("TNAME".equals(columnName)) {
			return super.getDouble(columnName);
		}
		else if ("BCARDF".equals(columnName)) {
			String d = this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." + columnName);
			if (d==null)
				return -1;
			else
				return Double.parseDouble(d);
		}
		else
			return super.getDouble(columnName);
	}
	private double parseDouble(String columnName)
	{
		String val =  this.cataLogInfo.get(this.table.getCreator() + "." + this.table.getName() + "." +this.column.getCol_name()+"."+ columnName);

		if (val != null)
			return Double.parseDouble(val);
		return -1.0;	
	}
	void setSQLExcutor (StaticSQLExecutor excutor)
	{
		this.sExcutor = excutor;
	}

	/**
	 * Runs statement 700 for one table and rebuilds cataLogInfo from the rows, keyed by the
	 * table's full name and each row's ONAME. Any failure, including an executor that was never
	 * set, is traced and rethrown as an SQLException that carries only the message.
	 */
	private void buildCataLogInfo(String tableCreator, String tableName) throws SQLException {
		String methodName = "buildCataLogInfo";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String fullTableName = tableCreator + "." + tableName;

		try {
			ResultSet rs = sExcutor.executeQuery(sqlNo, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { tableCreator, tableName });
			// The cache is cleared only after the query returns, so a failed query leaves the
			// previous contents in place.
			cataLogInfo.clear();
			while (rs.next()) {
				cataLogInfo.put(fullTableName + "." + rs.getString("ONAME") + "." + "OLENGTH", rs.getString("OLENGTH"));
				cataLogInfo.put(fullTableName + "." + rs.getString("ONAME") + "." + "OCOLCARDF", rs.getString("OCOLCARDF"));
				cataLogInfo.put(fullTableName + "." + rs.getString("ONAME") + "." + "OCOLNO", rs.getString("OCOLNO"));
				if (cataLogInfo.get(fullTableName + "." + rs.getString("ONAME") + "." + "BCARDF") == null) {
					cataLogInfo.put(fullTableName + "." + "BCARDF", rs.getString("BCARDF"));
				}
			}
			rs.close();
		} 
		catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "ERROR: Exception thrown. " + e.getMessage());
			throw new SQLException(e.getMessage());
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	ArrayList getIndexes( int tableID)
	{		
		return super.db.getIndexes().getVICIndexes(tableID, indexTypes, false);

	}

}
