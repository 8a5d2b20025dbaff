/*
 * Holds the client-side state of one SQL statement: its metadata, bound arguments,
 * callable-statement parameters, and the rows its cursor returns. Rows arrive through
 * setDataVector into dataVector, setEndData or setScrollStatus marks the end of the cursor or an
 * error, and Notify wakes any reader blocked on ResultsQ. The navigation methods read currentRow
 * and totalRows, and they wait on the queue while more rows may still come. For scroll-insensitive
 * results, UpdateCurrentRow builds pending insert or update rows, getUpdateStatement builds the
 * matching SQL text, and setVisible applies the change to the cached rows.
 */
package com.ibm.cac.sqlcli;

import com.ibm.cac.cacapi.CSHdr;
import com.ibm.cac.cacapi.CXErr;
import com.ibm.cac.cacapi.CXException;
import com.ibm.cac.cacapi.SQLCAHdr;
import com.ibm.cac.cacapi.SQLCSHdr;
import com.ibm.cac.cacapi.SQLDA;
import com.ibm.cac.cacapi.SQLVAR;
import com.ibm.cac.cxrules.Queue;
import com.ibm.cac.jdbc.CXState;
import com.ibm.cac.jdbc.ResultSet;

import java.io.DataInputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Vector;

public class SQLStmt {
	/**
	 * These values match the literals stored in Scroll_ResultSet_Status and returned by the
	 * navigation methods: 1 means more rows may come, 2 means the end of the cursor, and 3 means
	 * an error.
	 */
	public static final int MORE_DATA = 1;
	public static final int END_DATA = 2;
	public static final int ERROR_DATA = 3;
	String cursorName = null;
	String stmtName;
	String sqlStmt;
	CSHdr connCSMsg = null;
	int LastRecordNumber = 0;
	SQLDA metadata = null;
	SQLDA data1 = null;
	SQLDA data2 = null;
	/**
	 * Cached rows, one SQLDA per row, indexed by currentRow; a null element added by setDataVector
	 * is not counted in totalRows.
	 */
	Vector dataVector = null;;
	SQLDA updateSqlda = null;
	SQLDA insertSqlda = null;
	boolean bOnInsert = false;
	boolean bOnUpdate = false;
	/**
	 * Cursor position: -2 means not yet positioned, -1 means before the first row, 0 to
	 * totalRows-1 means on a row, and totalRows means after the last row.
	 */
	int currentRow = -2; // contains 0 for the 1st record
	int totalRows = 0;
	int updatedRow = -2;
	boolean bUpdateResultSet = false;
	int ResultSetType = 1003; // Type_Forward_Only
	int ResultSetConcurrency = 1007; // CONCUR_READ_ONLY
	Vector sqlargs = null;
	SQLCSHdr databuffer = null;
	int stmtIndex = 0;
	int numargs = 0;
	SQLDA calldata = null;
	int iUpdateCount = 0;
	boolean fromOpen = false;
	/**
	 * Waiters block on this queue for up to lTimeout per call and then recheck
	 * Scroll_ResultSet_Status, so a missed Notify only delays the check.
	 */
	Queue ResultsQ = null;
	boolean bCallFlag = false;
	int Scroll_ResultSet_Status = 1;
	int lTimeout = 50;
	private String m_TableName = null; //Update code
	private boolean m_IsUpdatable = false; //Update code
	private SQLDA m_pmddata = null; // Callable Stmt code
	private Thread executingthread = null;
	private boolean bCancelled = false;
	private Vector vSQLCAHdr = null;
	private SQLWarning sqlWarn = null;

	public SQLStmt() {
		sqlargs = new Vector(10, 10);
	}

	/**
	 * Blocks until the cursor ends, so totalRows is final before the position moves past it; it
	 * returns 3 if an error is reported while waiting.
	 */
	public int afterLast() {
		if (Scroll_ResultSet_Status == 3)
			return 3; // Error
		if (Scroll_ResultSet_Status == 2 && totalRows == 0)
			// No Rows have been selected, no need to Wait
			return 2;

		for (;;) {
			try {
				ResultsQ.getQueue(lTimeout); // wait for next row or end of
												// cursor
			} catch (Exception e) {
			}
			if (Scroll_ResultSet_Status == 3) {
				return 3; // Error
			}
			if (Scroll_ResultSet_Status == 2)
				break;
		}
		currentRow = totalRows;
		data2 = null;
		return 2;
	}

	/**
	 * Does not wait for more rows, because moving to -1 does not depend on how many rows exist.
	 */
	public int beforeFirst() {
		if (Scroll_ResultSet_Status == 3)
			return 3; // Error
		if (Scroll_ResultSet_Status == 2 && totalRows == 0)
			// No Rows have been selected, no need to Wait
			return 2;
		currentRow = -1;
		data2 = null;
		return 1;
	}

	public void clearArgs() {
		sqlargs = null;
		numargs = 0;
	}

	/**
	 * Puts the cursor back to its unpositioned state; initDataVector must run before rows are
	 * added again, because dataVector is left null.
	 */
	public void clearDataBuffer() {
		data1 = null;
		data2 = null;
		sqlargs = null;
		databuffer = null;
		if (dataVector != null)
			dataVector.clear();
		dataVector = null;
		currentRow = -2;
		totalRows = 0;
	}

	/**
	 * Replaces each column's type code in place using the numeric mapping below; any code not
	 * listed is left unchanged.
	 */
	void convertSqlda(SQLDA sqlda) {
		for (int i = 0; i < sqlda.getColumnCount(); ++i) {
			switch (sqlda.getColumnType(i)) {
			case -1:
			case 1:
			case 12:
				sqlda.setColumnType(i, (short) 453);
				break;
			case 3:
				sqlda.setColumnType(i, (short) 485);
				break;
			case 4:
			case 5:
				sqlda.setColumnType(i, (short) 497);
				break;
			case 6:
			case 8:
				sqlda.setColumnType(i, (short) 481);
				break;
			}
		}
	}

	/**
	 * Starts a new insert row: updatedRow -1 marks a row that is not one of the fetched rows, and
	 * the next UpdateCurrentRow fills a copy of the metadata.
	 */
	public int createInsertSqlda() {
		insertSqlda = null;
		updatedRow = -1;
		bOnInsert = true;
		return 0;
	}

	public Vector getArgs() {
		return sqlargs;
	}

	public int getCallColumnCount() {
		if (calldata != null)
			return this.calldata.getColumnCount();
		else
			return 0;
	}

	/**
	 * Takes a 1-based column, while getCallDataObject passes its index to the SQLDA unchanged.
	 */
	public int getCallColumnType(int col) {
		if (calldata != null)
			return calldata.getColumnType(col - 1);
		else
			return 0;
	}

	public Object getCallDataObject(int col) {
		if (calldata == null)
			return null;
		return calldata.getColumnData(col);
	}

	public int getColumnCount() {
		return metadata.getColumnCount();
	}

	public int getColumnIndex(String colname) {
		return metadata.getColumnIndex(colname);
	}

	public int getColumnLen(int indx) {
		return metadata.getColumnLen(indx);
	}

	public String getColumnName(int indx) {

		return metadata.getColumnName(indx);
	}

	public int getColumnPrecision(int indx) {
		return metadata.getColumnPrecision(indx);
	}

	public int getColumnScale(int indx) {
		return metadata.getColumnScale(indx);
	}

	/**
	 * Unlike the other metadata getters here, this one converts a 1-based column to the SQLDA's
	 * 0-based index.
	 */
	public int getColumnType(int indx) {
		return this.metadata.getColumnType(indx - 1);
	}

	/**
	 * @return Returns the cSHdr.
	 */
	public CSHdr getCSHdr() {
		return connCSMsg;
	}

	/**
	 * @return Returns the cursorName.
	 */
	public String getCursorName() {
		return cursorName;
	}

	/**
	 * @return Returns the data1.
	 */
	public SQLDA getData1() {
		return data1;
	}

	/**
	 * @return Returns the databuffer.
	 */
	public SQLCSHdr getDataBuffer() {
		return databuffer;
	}

	/**
	 * Reads from the same buffer getSqlda(true) would choose, but it never moves the cursor, so
	 * before the first getNextRow a scrollable result returns null.
	 */
	public Object getDataObject(int prm) {
		Object obj = null;
		SQLDA sqlda = null;
		if (ResultSetType == 1004) { // TYPE_SCROLL_INSENSITIVE
			if (bOnInsert)
				sqlda = insertSqlda;
			else {
				if (bOnUpdate == true)
					sqlda = updateSqlda;
				else
					sqlda = data2;
			}
		} else
			sqlda = data1;

		if (sqlda != null) {
			obj = sqlda.getColumnData(prm);
			return obj;
		} else
			return null;
	}


	public boolean getFromOpen() {
		return fromOpen;
	}
	//Update Code
	public boolean getIsUpdatable() {
		return m_IsUpdatable;
	}
	/**
	 * @return Returns the metaData.
	 */
	public SQLDA getMetaData() {
		return metadata;
	}

	/**
	 * Returns 1 when data2 holds the next row and 2 when the cursor moves after the last row. For
	 * example, with the cursor ended, totalRows 3 and currentRow 2, the check below sets
	 * currentRow to 3 and returns 2.
	 */
	public int getNextRow() {
		if (Scroll_ResultSet_Status == 3)
			return 3; // Error
		if (Scroll_ResultSet_Status == 2) {
			if (totalRows == 0) {
				data2 = null;
				// No Rows have been selected, no need to Wait
				return 2;
			}
			if (currentRow >= (totalRows - 1)) {
				currentRow = totalRows;
				data2 = null;
				return 2;
			}
		}
		// If the reader is on the last cached row while the cursor is still open, it waits until
		// another row is cached or the cursor ends or fails.
		if (currentRow == (totalRows - 1)) {
			for (;;) {
				if ((totalRows - 1) > currentRow)
					break;
				try {
					ResultsQ.getQueue(lTimeout); // wait for next row or end of
													// cursor
				} catch (Exception e) {
				}
				if (Scroll_ResultSet_Status == 3)
					return 3; // Error
				if (Scroll_ResultSet_Status == 2)
					break;
			}
		}
		// Still on the last row after waiting means the cursor ended with no new row, so the
		// position moves after the last row.
		if (currentRow == (totalRows - 1)) {
			currentRow = totalRows;
			data2 = null;
			return 2;
		} else {
			++currentRow;
			// A null element stands for no row, and it is treated as the end of the cursor.
			data2 = (SQLDA) (dataVector.elementAt(currentRow));
			if (data2 == null) {
				currentRow = totalRows;
				data2 = null;
				return 2;
			} else
				return 1;
		}
	}

	public int getNumParms() {
		if (calldata != null) {
			return this.calldata.getColumnCount();
		} else
			return 0;
	}

	//Callable Stmt code
	public SQLDA getParameterMetaData() {
		return this.m_pmddata;
	}
	//Callable Stmt code
	public int getParameterCount() {
		if (m_pmddata != null)
			return this.m_pmddata.getColumnCount();
		else
			return 0;
	}
	//Callable Stmt code
	public int getParameterColumnLen(int indx) {
		return m_pmddata.getColumnLen(indx);
	}
	//Callable Stmt code
	public int getParameterColumnPrecision(int indx) {
		return m_pmddata.getColumnPrecision(indx);
	}
	//Callable Stmt code
	public int getParameterColumnScale(int indx) {
		return m_pmddata.getColumnScale(indx);
	}
	//Callable Stmt code
	public String getParameterColumnName(int indx) {

		return m_pmddata.getColumnName(indx);
	}
	//Callable Stmt code
	public int getParameterMode(int indx) {
		return m_pmddata.getColumnMode(indx);
	}
	//Callable Stmt code
	public int getParameterColumnType(int indx) {
		int type = 0;
		if (m_pmddata != null) {
			type = this.m_pmddata.getColumnType(indx);
			return type;
		} else
			return 0;
	}

	/**
	 * At row 0 or earlier, moving back leaves the cursor before the first row; this check runs
	 * before the error status is examined.
	 */
	public int getPrevRow() {
		if (currentRow <= 0) {
			currentRow = -1;
			data2 = null;
			return 2;
		}
		if (Scroll_ResultSet_Status == 3)
			return 3; // Error
		if (Scroll_ResultSet_Status == 2) {
			if (totalRows == 0 || currentRow <= 0) {
				currentRow = -1;
				data2 = null;
				return 2;
			}
		}
		--currentRow;
		data2 = (SQLDA) (dataVector.elementAt(currentRow));
		if (data2 == null) {
			currentRow = -1;
			return 2;
		} else
			return 1;
	}

	public int getRawCurrentRow() {
		return currentRow;
	}

	/**
	 * @return Returns the resultSetType.
	 */
	public int getResultSetType() {
		return ResultSetType;
	}

	/**
	 * Counts from the end: with totalRows 5 and currentRow 1, the result is 4, and the last row
	 * gives 1.
	 */
	public int getRevRowNumber() {
		if (updatedRow == -1)
			return -1; // an inserted/updated row
		if (isBeforeFirst() || isAfterLast())
			return 0;
		else
			return totalRows - currentRow;
	}

	/**
	 * Gives a 1-based row number, so currentRow 0 returns 1; a pending insert returns -1 and a
	 * position before the first or after the last row returns 0.
	 */
	public int getRowNumber() {
		if (updatedRow == -1)
			return -1; // an inserted/updated row
		if (isBeforeFirst() || isAfterLast())
			return 0;
		else
			return currentRow + 1;
	}

	/**
	 * @return Returns the scrollStatus.
	 */
	public int getScrollStatus() {
		return Scroll_ResultSet_Status;
	}

	//Update Code
	public SQLDA getSqlda(boolean withlock) {
		Object obj = null;
		SQLDA sqlda = null;
		// With withlock set, this returns the pending insert or update buffer if one exists;
		// otherwise it returns the current row, positioning on the first row if the cursor was
		// never moved.
		if (ResultSetType == 1004) { // TYPE_SCROLL_INSENSITIVE
			if (withlock == true) {
				if (bOnInsert)
					sqlda = insertSqlda;
				else {
					if (bOnUpdate == true)
						sqlda = updateSqlda;
				else {
					if (currentRow == -2) {
						beforeFirst();
						getNextRow();
						sqlda = data2;
					} else
						sqlda = data2;
				}
				}
			}
			else
				sqlda = data2;
		} else
			sqlda = data1;

		return sqlda;
	}

	public int getStmtIndex() {
		return this.stmtIndex;
	}

	public String getStmtName() {
		return this.stmtName;
	}
	//Update Code
	public String getTableName() {
		return this.m_TableName;
	}
	//Update Code
	public boolean getUpdatable() {
		return this.m_IsUpdatable;
	}

	public int getUpdateCount() {
		return this.iUpdateCount;
	}
	//Update Code
	public int getUpdatedRow() {
		return this.updatedRow;
	} 


	/**
	 * Builds SQL text from every metadata column, with one ? per column reference; the type
	 * argument is 2 for update, 3 for delete and 1 for insert, and any other value gives an empty
	 * string.
	 */
	public String getUpdateStatement(int type) throws SQLException {
		int colcount = 0;
		Object obj = null;
		int offset = 0;
		int startfrom = 1;
		if (this.m_IsUpdatable == false)
			return null;

		StringBuffer statement = new StringBuffer();
		if (this.metadata != null) {
			SQLDA lsqlda = metadata;
			switch (type) {
			case 2: // DO_UPDATE
				// With table T and columns A, B, this produces "UPDATE T SET A = ? ,B = ?  WHERE A
				// = ?  AND B = ? ", which needs 2n parameters: the new values first, then the old
				// values.
				statement.append("UPDATE " + m_TableName + " SET ");
				for (int i = 0; i < lsqlda.getColumnCount(); i++) {
					if (i > 0)
						statement.append(',');
					statement.append(lsqlda.getColumnName(i) + " = ? ");
				}
				statement.append(" WHERE ");
				boolean bfirst = true;
				for (int i = 0; i < lsqlda.getColumnCount(); i++) {
					ResultSet.getColumnTypeUpdate(lsqlda.getColumnType(i));
					if (!bfirst)
						statement.append(" AND ");
					else
						bfirst = false;
					statement.append(lsqlda.getColumnName(i) + " = ? ");
				}
				break;
			case 3: // DO_DELETE
				statement.append("DELETE FROM " + m_TableName + " WHERE ");
				for (int i = 0; i < lsqlda.getColumnCount(); i++) {
					if (i > 0)
						statement.append(" AND ");
					statement.append(lsqlda.getColumnName(i) + " = ? ");
				}
				break;
			// With table T and columns A, B, this produces "INSERT INTO T (A  , B ) VALUES (? ,
			// ?)".
			case 1: // DO_INSERT
				statement.append("INSERT INTO " + m_TableName + " (");
				for (int i = 0; i < lsqlda.getColumnCount(); i++) {
					if (i > 0)
						statement.append(" , ");
					statement.append(lsqlda.getColumnName(i) + " ");
				}
				statement.append(") VALUES (");
				for (int i = 0; i < lsqlda.getColumnCount(); i++) {
					if (i > 0)
						statement.append(" , ");
					statement.append("?");
				}
				statement.append(')');
				break;
			}
			return new String(statement);
		} else
			return null;
	}
	
	public SQLWarning getWarnings() throws SQLException {
		return sqlWarn;
	}

	/**
	 * Must run before setDataVector, because it creates the vector and the queue that readers wait
	 * on.
	 */
	public void initDataVector() {
		totalRows = 0;
		currentRow = -2;
		Scroll_ResultSet_Status = 1;
		ResultsQ = new Queue();
		dataVector = new Vector(10, 10);
	}

	/**
	 * Returns true only after the cursor has ended, because until then more rows may still follow
	 * the current position.
	 */
	public boolean isAfterLast() {
		if (Scroll_ResultSet_Status == 3)
			return false; // Error
		if (Scroll_ResultSet_Status == 2) {
			if (totalRows == 0) {
				// No Rows have been selected, no need to Wait
				return false;
			}
			if (currentRow == totalRows)
				return true;
		}
		return false;
	}

	public boolean isBeforeFirst() {
		if (currentRow == -1)
			return true;
		return false;
	}

	public boolean isFirst() {
		if (currentRow == 0)
			return true;
		return false;
	}

	/**
	 * Returns false until the cursor has ended, because before then another row may still arrive
	 * after the current one.
	 */
	public boolean isLast() {
		if (Scroll_ResultSet_Status != 2)
			return false;
		if (currentRow == totalRows - 1)
			return true;
		return false;
	}

	/**
	 * Puts a null entry on the queue to wake a reader waiting in getQueue so that it rechecks the
	 * row count and status.
	 */
	public void Notify() {
		ResultsQ.putQueue(null);
	}
	//Warning code
	protected void readSQLCAHeaders(DataInputStream istr, String codepage, int entries)
	throws CXException {
			SQLCAHdr sqlca = null;
			SQLWarning sqlWarning = null;
			String sqlcawarn = null;
			if (this.vSQLCAHdr == null)
				this.vSQLCAHdr = new Vector();
			else {	
				if (this.vSQLCAHdr.size() > 0) {
					for(int i = 0; i < this.vSQLCAHdr.size(); i++) {
						sqlca = (SQLCAHdr)this.vSQLCAHdr.get(i);
						sqlca = null;
					}
					this.vSQLCAHdr.removeAllElements();
				}
			}
			for(int i = 0; i < entries-1; i++) {
				sqlca = new SQLCAHdr();
				sqlca.setCodePage(codepage);
				sqlca.recvSQLCAHdr(istr);
				vSQLCAHdr.add(sqlca);
				sqlcawarn = sqlca.getSQLWarn().toUpperCase();
				if (sqlcawarn.charAt(0) == 'I' || sqlcawarn.charAt(0) == 'W') {
					sqlWarning = new SQLWarning(CXErr.getErrorString(sqlca.getSQLCODE(), sqlca.getSqlerrmc()), CXState.getSQLState(11),sqlca.getSQLCODE());
					// setNextWarning appends to the end of the existing chain, so warnings keep
					// the order in which they were read.
					if (sqlWarn != null) 
						sqlWarn.setNextWarning(sqlWarning);
					else
						sqlWarn = sqlWarning;
				}
			}
	}
	//Update Code
	public void resetUpdatedRow() {
		updatedRow = -2;
	}
	//Update Code
	public void resetUpdates() {
		updatedRow = -2;
		bOnInsert = false;
		bOnUpdate = false;
	}

	public void setCallData(SQLDA data) {
		if (data == null)
			return;
		calldata = data;

		if (SQLCLITrc.TraceLevel >= 6) {
			SQLCLITrc.printTraceInformation(this, 1, null,
					"Entered : setCallData  :");
		}
		for (int i = 0; i < data.getColumnCount(); i++) {
			Object obj = data.getColumnData(i);
			if (obj != null)
				SQLCLITrc.printTraceInformation(this, 1, null, "Object "
						+ obj.toString());
		}

	}

	/**
	 * @param cSHdr
	 *            The cSHdr to set.
	 */
	public void setCSHdr(CSHdr cSHdr) {
		connCSMsg = cSHdr;
	}

	/**
	 * @param cursorName
	 *            The cursorName to set.
	 */
	public void setCursorName(String cursorName) {
		this.cursorName = cursorName;
	}


	/**
	 * @param data1
	 *            The data1 to set.
	 */
	public void setData1(SQLDA data1) {
		this.data1 = data1;
	}

	/**
	 * A null element marks no row and is stored without being counted, so totalRows counts only
	 * real rows.
	 */
	public void setDataVector(SQLDA data) {
		dataVector.add(data);
		if (data != null)
			++totalRows;
	}

	public void setEndData() {
		Scroll_ResultSet_Status = 2;
	}

	public void setFromOpen(boolean bOpen) {
		this.fromOpen = bOpen;
	}

	/**
	 * @param metaData
	 *            The metaData to set.
	 */
	public void setMetaData(SQLDA metaData) {
		this.metadata = metaData;
	}

	/**
	 * Pads the argument list with nulls up to index and then stores the value there; with an empty
	 * list and index 2, the list grows to [null, null, value] and numargs becomes 3.
	 */
	public void setObject(int index, int SQL_type, Object obj) {
		SQLVAR sqlvar = new SQLVAR();
		sqlvar.setsqltype((short) SQL_type);
		sqlvar.setData(obj);
		if (sqlargs == null)
			sqlargs = new Vector(10, 10);
		if ((index) >= sqlargs.size()) {
			for (int j = sqlargs.size(); j < index; j++)
				sqlargs.addElement(null);
			sqlargs.insertElementAt(sqlvar, index);
		} else
			sqlargs.setElementAt(sqlvar, index);
		if (index > numargs)
			numargs = index + 1;
	}

	/**
	 * Works the same way as the three-argument setObject; the input flag is not used.
	 */
	public void setObject(int index, int SQL_type, Object obj, boolean input) {
		SQLVAR sqlvar = new SQLVAR();
		sqlvar.setsqltype((short) SQL_type);
		sqlvar.setData(obj);
		if (sqlargs == null)
			sqlargs = new Vector(10, 10);
		if ((index) >= sqlargs.size()) {
			for (int j = sqlargs.size(); j < index; j++)
				sqlargs.addElement(null);
			sqlargs.insertElementAt(sqlvar, index);
		} else
			sqlargs.setElementAt(sqlvar, index);
		if (index > numargs)
			numargs = index + 1;
	}

	/*
	 * Callable Stmt code
	 */
	public void setParameterData(SQLDA databuff) {
		this.m_pmddata = databuff;
	}

	/*
	 * Callable Stmt code
	 */
	public void setParameterMetaData(SQLDA data) {
		this.m_pmddata = data;
	}
	//Update Code
	public void setRawCurrentRow(int rowno) {
		currentRow = -1;
	}

	public void setResultSetConcurrency(int concurrency) {
		this.ResultSetConcurrency = concurrency;
	}

	/**
	 * @param Type
	 *            The resultSetType to set.
	 */
	public void setResultSetType(int Type) {
		this.ResultSetType = Type;
	}

	public void setScrollStatus(int Scroll_ResultSet_Status) {
		this.Scroll_ResultSet_Status = Scroll_ResultSet_Status;
	}

	public void setSQLCSHdr(SQLCSHdr sqlcsHdr) {
		this.databuffer = sqlcsHdr;
	}

	/**
	 * @param stmtIndex
	 *            The stmtIndex to set.
	 */
	public void setStmtIndex(int stmtIndex) {
		this.stmtIndex = stmtIndex;
	}

	/**
	 * @param stmtName
	 *            The stmtName to set.
	 */
	public void setStmtName(String stmtName) {
		this.stmtName = stmtName;
	}

	public void setString(int prm, String arg) {
		this.metadata.setColumnData(prm, arg);
	}
	//Update Code
	public void setTableName(String table_name) {
		this.m_TableName = table_name;
	}
	//Update Code
	public void setUpdatableFlag(boolean IsUpdatable) {
		this.m_IsUpdatable = IsUpdatable;
	}

	void setUpdateCount(int i) {
		this.iUpdateCount = i;
	}

	/**
	 * Applies a finished insert, update or delete to the cached rows so that later navigation sees
	 * it; the rtype codes match those of getUpdateStatement.
	 */
	public void setVisible(int rtype)
	{
		int j=0;
		Object obj;
		int clength = getColumnCount();
		switch (rtype) {
		case 1:  //DO_INSERT 
			convertSqlda(insertSqlda);
			dataVector.add(insertSqlda);
			++totalRows;
			break;
		case 2: //DO_UPDATE
			convertSqlda(updateSqlda);
			// Replaces the row at currentRow, so the cursor must still be on the row that
			// UpdateCurrentRow copied.
			dataVector.setElementAt(updateSqlda, currentRow);
			break;
		case 3: //DO_DELETE
			// Removing the row shifts each later row down by one, so currentRow now points at the
			// row that followed the deleted one.
			dataVector.removeElementAt(currentRow);
			--totalRows;
			break;
		}
	}

	/**
	 * Stores one 1-based column value in the pending insert or update row and returns 0, or
	 * returns -1 if the column is out of range. The first call after resetUpdates copies the
	 * metadata for an insert, or the current row for an update, into a new buffer.
	 */
	public int UpdateCurrentRow(int columnIndex, int sqlType, Object obj) throws SQLException {
		SQLDA updcrDA = null;
		SQLDA tmpDA;
		int newrow=0;
		int clength = getColumnCount();
		// If the cursor was never positioned, this moves it onto the first row so there is a row
		// to copy.
		if (currentRow == -2 && bOnInsert == false) {
			beforeFirst();
			getNextRow();
		}

		// updatedRow -2 means no change is in progress, so buffers left from an earlier change are
		// dropped.
		if (updatedRow == -2) {  //New updates
			updateSqlda = null;
			insertSqlda = null;
		}

		if (bOnInsert == false) { //was not "Update_Insert"
			updcrDA = updateSqlda;
			if (currentRow == -2)
				currentRow = 0;
		} else
			updcrDA = insertSqlda;
		if (updcrDA == null) { // No prior updates on request
			clength = getColumnCount();
			updcrDA = new SQLDA(0, (short) clength, (short)clength);
			if (bOnInsert == true) {
				// The third argument is true for an update and false for an insert.
				SQLDA.copySqlda(updcrDA, metadata, !bOnInsert);
				updatedRow = -1;
			} //was "Update_Insert"
			else { //must be "Update"
				if (data2 == null)
					throw new SQLException("No Current Row Exists", "IM001",0);
				SQLDA.copySqlda(updcrDA, data2, !bOnInsert);

				updatedRow = currentRow;
			}
		} // No prior updates on request
		// With 5 columns, columnIndex 3 writes SQLDA slot 2; for an index of 0 or 6, the buffer
		// may already have been created and updatedRow set, but nothing is stored.
		if (columnIndex > 0 && columnIndex <= clength) {
			updcrDA.setColumnType(columnIndex-1, (short)sqlType);
			updcrDA.setColumnData(columnIndex-1, obj);
			if (bOnInsert == true)
				insertSqlda = updcrDA;
			else {
				updateSqlda = updcrDA;
				bOnUpdate = true;
			}
			return 0;
		}
		return -1;
	}

	/**
	 * Waits, like afterLast, until all rows are cached or an error is reported, but it leaves
	 * currentRow unchanged.
	 */
	public int WaitForResultSet() {
		if (Scroll_ResultSet_Status == 3)
			return 3; // Error
		if (Scroll_ResultSet_Status == 2 && totalRows == 0)
			// No Rows have been selected, no need to Wait
			return 2;
		for (;;) {
			try {
				ResultsQ.getQueue(lTimeout); // wait for next row or end of cursor
			} catch (Exception e) {
			}
			if (Scroll_ResultSet_Status == 3) {
				return 3; // Error
			}
			if (Scroll_ResultSet_Status == 2)
				break;
		}
		return 2;
	}

	public boolean isCallableStatement() {
		return bCallFlag;
	}

	/**
	 * @return the executingthread
	 */
	public Thread getExecutingThread() {
		return this.executingthread;
	}

	/**
	 * @param executingthread the executingthread to set
	 */
	public void setExecutingThread(Thread executingthread) {
		this.executingthread = executingthread;
	}

	/**
	 * @param bCancelled the bCancelled to set
	 */
	public void setCancelled(boolean bCancelled) {
		this.bCancelled = bCancelled;
	}

	/**
	 * @return the bCancelled
	 */
	public boolean getCancelled() {
		return this.bCancelled;
	}
	public void setCallStatement(boolean bCallStatement)
	{
		this.bCallFlag = bCallStatement;
	}
	
	
	
}
