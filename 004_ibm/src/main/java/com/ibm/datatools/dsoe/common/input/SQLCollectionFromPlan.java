/*
 * Builds SQL objects lazily from two catalog result sets that the caller opens and passes in with
 * their executors: one of plan statement rows and one of package statement rows. The iterator from
 * iterator() fills the shared sqlList in batches, reading the plan side until it is drained and
 * then the package side. Each batch merges consecutive rows that share a statement key into one
 * element, may look up its cost, and turns it into a SQL object whose text is decoded from hex.
 * The decoding method depends on the database mode and on a cached catalog lookup per plan/DBRM or
 * package. close() must be called to release both executors; a failed read releases only its own
 * side.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class represent a collection of SQL statements read from plans and packages. The
 * SQLs are retrieved in a lazy way: iterator is returned to the caller to get one SQL at a time,
 * and a chunk of SQLs are retrieved from the DB back-end and compiled.<br>
 * Please note that the DB resources held by a SQLCollection will not be cleaned when GC occurs, and
 * the close method must be called explicitly to clean them.
 * 
 */

public class SQLCollectionFromPlan implements SQLCollection
{

    /**
     * Package element still being assembled when the previous package batch reached its limit of
     * 20; the next batch starts from it, so rows of that statement are still appended to it and it
     * is finished before the new statements.
     */
    private PackageStatementElement prev_PackEle_last_fetch = null;
    /**
     * Plan-side counterpart of prev_PackEle_last_fetch, carried between calls of
     * getStatementsFromPlan.
     */
    private PlanStatementElement prev_PlanEle_last_fetch = null;
    private final String className = getClass().getName(); 
    private List sqlList; //The compiled SQL objects
    private List sqlListFromPack;//The compiled SQL objects for packages
    private ResultSet rsForPackageStmtTable;//The result set from package
    private ResultSet rsForPlanStmtTable; //The result set from plan_table
    private SQLExecutor sqlExecutorForPlan; //The sqlExecutor for plan_table
    private SQLExecutor sqlExecutorForPackage; //The sqlExecutor for package
    private String plan_tablePredicate = null; //The predicate on the plan_table
    private Connection conn; //Connection to the input source
    /**
     * The closed flags stop PlanRSItr from reading a side at all, and the hasMoreRows flags record
     * that a side has been drained; closePlan and closePkg set both for their side.
     */
    private boolean isPlanRSClosed;
    private boolean isPackageRSClosed;
    private boolean hasMoreRowsInPlan;
    private boolean hasMoreRowsInPkg;
    /**
     * Reads bytes 47 and 48 of the package's header row (section, sequence and statement number
     * all 0) both as hex and as single EBCDIC characters; bound in order to COLLID, NAME and
     * VERSION, and limited to the local location and packages whose TYPE is a blank.
     */
    private static String queryToGetDBRMMRICandDBRMPDRMFromPACKSTMT = 
        "SELECT HEX(SUBSTR(T1.STMT, 48, 1)) AS HEXMRIC, "
            + "CAST(SUBSTR(T1.STMT, 48, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMMRIC, "
            + " HEX(SUBSTR(T1.STMT, 47, 1)) AS HEXPDRM, "
            + "CAST(SUBSTR(T1.STMT, 47, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMPDRM "
            + " FROM SYSIBM.SYSPACKSTMT T1, SYSIBM.SYSPACKAGE T2 "
            + " WHERE T1.LOCATION = '' AND T1.LOCATION = T2.LOCATION AND "
            + "T1.CONTOKEN = T2.CONTOKEN AND "
            + " T1.COLLID  = ? AND "
            + " T1.NAME = ? "
            + " AND  T1.VERSION = ? "
            + " AND  T1.COLLID = T2.COLLID AND "
            + " T1.NAME = T2.NAME AND "
            + " T1.VERSION = T2.VERSION AND "
            + " T2.TYPE = ' ' AND "
            + " T1.SECTNO = 0 AND "
            + " T1.SEQNO = 0 "
            + " AND  T1.STMTNO = 0 ";
    /**
     * Same two bytes as the package query, read from the plan statement table and bound in order
     * to the plan name and the DBRM name.
     */
    private static String queryToGetDBRMMRICandDBRMPDRMFromSTMT = 
        "SELECT HEX(SUBSTR(T1.TEXT, 48, 1)) AS HEXMRIC, "
            + "CAST(SUBSTR(T1.TEXT, 48, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMMRIC, "
            + " HEX(SUBSTR(T1.TEXT, 47, 1)) AS HEXPDRM, "
            + "CAST(SUBSTR(T1.TEXT, 47, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMPDRM "
            + " FROM SYSIBM.SYSSTMT T1"
            + " WHERE T1.PLNAME  = ? "
            + " AND "
            + " T1.NAME = ? "
            + " AND "
            + " T1.SECTNO = 0 AND "
            + " T1.SEQNO = 0 "
            + " AND  T1.STMTNO = 0 ";
    /**
     * Set once by the constructor from the connection; isV8CM forces VE decoding, and isV10NFM
     * skips hex decoding altogether.
     */
    private boolean isV8CM = false;
    private boolean isV10NFM = false;
    /**
     * Encoding char per package or plan/DBRM, stored as a one-character string; only successful
     * lookups are stored, so a failed key is queried again for its next statement.
     */
    private HashMap<PackageEncoding, String> packageEncodings = new HashMap<PackageEncoding, String>();
    private HashMap<PlanEncoding, String> planEncodings = new HashMap<PlanEncoding, String>();

    /**
     * Constructor
     */
    public SQLCollectionFromPlan(ResultSet rsForPlan, SQLExecutor sqlExecutorForPlan,
    		ResultSet rsForPackage, SQLExecutor sqlExecutorForPackage, String plan_predicate,
    		Connection connection){
    	// A null result set marks that side closed and drained from the start, so no iterator ever
    	// reads it.
    	if (rsForPlan != null) {
    		this.rsForPlanStmtTable = rsForPlan;
    		this.sqlExecutorForPlan = sqlExecutorForPlan;
    		this.isPlanRSClosed = false;
    		this.hasMoreRowsInPlan = true;
    	} else {
    		this.isPlanRSClosed = true;
    		this.hasMoreRowsInPlan = false;
    		this.prev_PlanEle_last_fetch = null;
    	}
    	// The executor is stored even when its result set is null, so close() still hands it back
    	// to the factory.
    	if (sqlExecutorForPlan != null)
    		this.sqlExecutorForPlan = sqlExecutorForPlan;
    	
    	if (rsForPackage != null) {
    		this.rsForPackageStmtTable = rsForPackage;
    		this.sqlExecutorForPackage = sqlExecutorForPackage;
    		this.isPackageRSClosed = false;
    		this.hasMoreRowsInPkg = true;
    	} else {
    		this.isPackageRSClosed = true;
    		this.hasMoreRowsInPkg = false;
    		this.prev_PackEle_last_fetch = null;
    	}
    	if (sqlExecutorForPackage != null)
    		this.sqlExecutorForPackage = sqlExecutorForPackage;

    	this.plan_tablePredicate = plan_predicate;
    	// Version 8 with a mode below 5 sets isV8CM. If a lookup throws, the exception is only
    	// traced and every flag not yet set stays false.
    	if (connection != null) {
    		this.conn = connection;
    		try {
    			int dbMode = ConnectionFactory.getDbMode(conn);
    			int dbVersion = ConnectionFactory.getDBVersion(conn);
    			if (dbVersion==8 && dbMode<5) {
    				isV8CM = true;
    			}
    			isV10NFM = ConnectionFactory.isV10NFM(this.conn);
    		} catch (OSCSQLException e) {
    			if (InputConst.isTraceEnabled())
    				InputConst.exceptionTraceOnly(e, this.className,
    					 "SQLCollectionFromPlan", "Failed to get db version.");
    		}
    	}
        // sqlList is the one buffer that every batch appends to and every iterator reads by index.
        this.sqlList = new ArrayList();
        this.sqlListFromPack = new ArrayList();
    }

    /**
     * Returns the iterator for the underlying collection. The iterator would process the
     * results by prefetching with a defined size.
     * 
     * @return the iterator, or null if none is available.
     */
    public SQLIterator iterator() {
        String methodName = "SQLIterator iterator()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(this.className, methodName,
                    "Began to get the iterator for the SQLCollection.");
        SQLIterator sqlItr = null;
		// Once both result sets are closed, the iterator works over the statements already
		// collected. A plan-backed iterator is returned while either side is open, and it reads
		// the package side once the plan side is exhausted.
		if (this.isPackageRSClosed && this.isPlanRSClosed) {
			if (this.sqlList != null)
				sqlItr = new SQLItr(this.sqlList.iterator());
			else
				sqlItr = null;
		} else if (!this.isPlanRSClosed || !this.isPackageRSClosed) {
			// Each PlanRSItr keeps its own index but shares sqlList and the side flags, so
			// iterators taken before both sides are drained fetch into, and read from, the same
			// list.
			sqlItr = new PlanRSItr();
		} else {
			sqlItr = null;
		}
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(this.className, methodName,
                    "Succeeded to get the iterator for the SQLCollection.");
        return sqlItr;
    }

    /**
     * Counts only the statements built so far; the number grows as an iterator fetches batches, so
     * it is the final total only once both sides are drained.
     */
    public int size() {
        int size = 0;

        if (this.sqlList != null)
            size = this.sqlList.size();

        return size;
    }

    /**
     * Marks the plan side drained as well as closed, so hasNext moves straight on to the package
     * side; rows not yet read are never turned into statements.
     */
    private void closePlan() {
    	final String methodName = "void closePlan()";
    	if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(this.className, 
                    methodName, "Began to close the result set from the plan.");
    	SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutorForPlan);
        this.sqlExecutorForPlan = null;
        this.rsForPlanStmtTable = null;
        this.isPlanRSClosed = true;
        this.hasMoreRowsInPlan = false;
        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(this.className,
                    methodName, "Succeeded to close the result set.");
    }
    
    /**
     * Package-side counterpart of closePlan; after it, hasNext reports only what is already in
     * sqlList.
     */
    private void closePkg() {
    	final String methodName = "void closePkg()";
    	if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(this.className, 
                    methodName, "Began to close the result set from package.");
    	SQLExecutorFactory.releaseSQLExecutor(sqlExecutorForPackage);
        this.sqlExecutorForPackage = null;
        this.rsForPackageStmtTable = null;
        this.isPackageRSClosed = true;
        this.hasMoreRowsInPkg = false;
        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(this.className,
                    methodName, "Succeeded to close the result set.");
    }

    /**
     * Releases both executors; the plan side is closed first, but the two calls do not depend on
     * each other.
     */
    public void close() {
        closePlan();
        closePkg();
    }
    
    /**
     * Iterates over sqlList by position and fetches a new batch only when the index reaches the
     * end of the list.
     */
    class PlanRSItr implements SQLIterator {
    	/**
    	 * Starts at -1 so the first next() reads element 0.
    	 */
    	private int index = -1;

    	public boolean hasNext() {
    		boolean hasNextStmt;
    		if (index + 1 < SQLCollectionFromPlan.this.sqlList.size()) 
    			hasNextStmt = true;
    		else
    			hasNextStmt = false;
    		// A batch can consume rows and add nothing: every row may be dropped by the predicate
    		// filter, or the only new key may be carried to the next batch. The loops therefore
    		// keep fetching until the size changes or the side is drained or closed.
    		if (!hasNextStmt) {
    			int currentSize = SQLCollectionFromPlan.this.size();
    			int newSize = currentSize;
    			// The plan side is drained before any package row is read. For example, with index
    			// 19 and 20 statements already built, one plan batch raises the size to 40 and
    			// hasNext returns true.
    			if (hasMoreRowsInPlan) {
    				while (hasMoreRowsInPlan && !isPlanRSClosed && currentSize==newSize) {
    					SQLCollectionFromPlan.this.hasMoreRowsInPlan = getStatementsFromPlan();
    					newSize = size();
    				}
    			}
    			// Reached in the same call once the plan side reports no more rows, so the change
    			// from plan statements to package statements is seamless for the caller.
    			if (!hasMoreRowsInPlan && hasMoreRowsInPkg) {
    				currentSize = size();
    				newSize = currentSize;
    				while (hasMoreRowsInPkg && !isPackageRSClosed && currentSize==newSize) {
    					hasMoreRowsInPkg = getStatementsFromPackage();
    					newSize = size();
    				}
    			}
    		}
    		
    		// Checked again after any fetch; false here means both sides are drained or closed and
    		// every built statement has been returned.
    		if (index + 1 < SQLCollectionFromPlan.this.sqlList.size()) 
    			hasNextStmt = true;
    		else
    			hasNextStmt = false;
    		return hasNextStmt;
    	}

    	/**
    	 * Does not fetch by itself; callers must call hasNext first, because reading past the end
    	 * of the list throws IndexOutOfBoundsException.
    	 */
    	public SQL next() {
    		index ++;
    		return (SQL) SQLCollectionFromPlan.this.sqlList.get(index);
    	}
    }
    
    /**
     * Judges the whole string by its first byte: if the EBCDIC conversion of those two hex digits
     * starts with a letter A to Z or a to z, every byte is converted as EBCDIC; otherwise every
     * byte is converted as ASCII.
     */
    public String decodeTheHexStringAsVE(String hexTextShort)
    {
        final String methodName = "decodeTheHexStringAsVE(String text)";
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName,
                    "Began to decode the hex string:" + hexTextShort);

        String firstChar = null;
        // Input shorter than two hex digits holds no whole byte and yields an empty string.
        if (hexTextShort.length() >= 2)
        {
            firstChar = hexTextShort.substring(0, 2);
            String decodedString = null;
            final String result = HexToEbcdic.convertChar(firstChar);

            if (result != null && ((result.charAt(0) >= 'A' && result.charAt(0) <= 'Z') || //EBCDIC
                    result.charAt(0) >= 'a' && result.charAt(0) <= 'z'))
            {
                if (InputConst.isTraceEnabled())
                    InputConst.traceOnly(className, methodName,
                            "The Encoding Schema is EBCDIC.");

                decodedString = HexToEbcdic.convert(hexTextShort);
            }
            else
            {
                if (InputConst.isTraceEnabled())
                    InputConst.traceOnly(className, methodName,
                            "The Encoding Schema is ASCII.");

                decodedString = HexToAscii.convert(hexTextShort);
            }
            
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName,
                        "Succeeded todecode the hex string, the sql text is:" + decodedString);

            return decodedString;
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Reads the bytes at positions 47 and 48 of the package's header statement row (section,
     * sequence and statement number all 0), both as EBCDIC characters and as hex. The method
     * returns 'E' or 'U', 'U' when no row matches and 'N' when any error occurs. The rules
     * are applied per row, so the last matching row wins.
     */
    public char getEncodingOfPackage(String collid, String packageName,
    		String version) {
    	final String methodName = "getEncodingOfPackage(String collid, String packageName,"
    			+ "String version)";
    	if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName,
                    "Began to find the encoding schema of package:"
                    	+ collid + '.' + packageName + '.' + version);
		// Starts at 'U', so 'U' is also returned when no row matches.
		char es = 'U';
        // A new executor is created for each call and released in the finally block, on success
        // and on failure alike.
        DynamicSQLExecutor tempE = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
        try
        {
        	tempE.setSQLStatement(queryToGetDBRMMRICandDBRMPDRMFromPACKSTMT);
        	ParaType[] hvType = new ParaType[3];
        	hvType[0] = ParaType.VARCHAR;
        	hvType[1] = ParaType.VARCHAR;
        	hvType[2] = ParaType.VARCHAR;
        	Object[] hvData = new Object[3];
        	hvData[0] = collid;
        	hvData[1] = packageName;
        	hvData[2] = version;
        	ResultSet rs = tempE.executeQueryPreparedStmt(hvType, hvData);
        	while (rs.next()) {
        		String dbrmmric = rs.getString("DBRMMRIC");
        		String dbrmpdrm = rs.getString("DBRMPDRM");
        		String hexmric = rs.getString("HEXMRIC");
        		// The catalog characters are compared as strings. For example, DBRMMRIC "L" with
        		// DBRMPDRM "N" gives 'E', while DBRMMRIC "M" leaves the previous value unchanged.
        		if (dbrmmric.compareTo("K") <= 0) {
        			es = 'E';
        		} else if (dbrmmric.compareTo("L") == 0) {
        			if (dbrmpdrm.compareTo("L") < 0 ||
        				dbrmpdrm.compareTo("N") == 0) {
        				es = 'E';
        			}
        		}
        		// Applied after the checks above, so a hex "00" byte together with DBRMPDRM "L"
        		// returns the result to 'U'.
        		if (hexmric.compareTo("00") == 0 && dbrmpdrm.compareTo("L") == 0) {
        			es = 'U';
        		}
        	}
        	rs.close();
        } catch (Throwable e) {
        	e.printStackTrace();
        	es = 'N';
		} finally {
            SQLExecutorFactory.releaseSQLExecutor(tempE);
        }
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName,
            		"Succeeded tothe encoding schema is:" + es);
    	return es;
    }

    /**
     * Uses the same decision rules as getEncodingOfPackage, but reads the plan statement table
     * keyed by plan and DBRM name with no version; it returns 'U' when no row matches and 'N' on
     * any failure.
     */
    public char getEncodingOfPlan(String planName, String dbrmName) {
    	final String methodName = "getEncodingOfPlan(String planName, String dbrmName)";
    	if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName,
                    "Began to find the encoding schema of plan+dbrm:"
                    	+ planName + '+' + dbrmName);
		char es = 'U';
        DynamicSQLExecutor tempE = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
        try
        {
        	tempE.setSQLStatement(queryToGetDBRMMRICandDBRMPDRMFromSTMT);
        	ParaType[] hvType = new ParaType[2];
        	hvType[0] = ParaType.VARCHAR;
        	hvType[1] = ParaType.VARCHAR;
        	Object[] hvData = new Object[2];
        	hvData[0] = planName;
        	hvData[1] = dbrmName;
        	ResultSet rs = tempE.executeQueryPreparedStmt(hvType, hvData);
        	while (rs.next()) {
        		String dbrmmric = rs.getString("DBRMMRIC");
        		String dbrmpdrm = rs.getString("DBRMPDRM");
        		String hexmric = rs.getString("HEXMRIC");
        		if (dbrmmric.compareTo("K") <= 0) {
        			es = 'E';
        		} else if (dbrmmric.compareTo("L") == 0) {
        			if (dbrmpdrm.compareTo("L") < 0 ||
        				dbrmpdrm.compareTo("N") == 0) {
        				es = 'E';
        			}
        		}
        		// Same override as in the package lookup: hex "00" together with DBRMPDRM "L" ends
        		// as 'U'.
        		if (hexmric.compareTo("00") == 0 && dbrmpdrm.compareTo("L") == 0) {
        			es = 'U';
        		}
        	}
        	rs.close();
        } catch (Throwable e) {
        	e.printStackTrace();
        	es = 'N';
		} finally {
            SQLExecutorFactory.releaseSQLExecutor(tempE);
        }
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName,
                    "Succeeded tothe encoding schema is:" + es);
    	return es;
    }

    /**
     * Reads plan rows until 20 new statements are finished or the rows run out. It returns true
     * only when the batch stopped at the limit; otherwise it finishes the pending element and
     * returns false.
     */
    private boolean getStatementsFromPlan() {

        final String methodName = "boolean getStatementsFromPlan()";

        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(this.className, 
                    methodName,
                    "Began to generate the SQL objects from the result set from plans.");
        
		// A carried element from the last batch is resumed, so its remaining rows append to it
		// instead of starting a duplicate statement.
		PlanStatementElement prev_Element = null;

		if (this.prev_PlanEle_last_fetch != null) {
			prev_Element = this.prev_PlanEle_last_fetch;
		}
		int tlength_int = 0;
		String tlength = "";
		int numberOfStmts = 0;
		boolean hasMoreRow = false;

		int procms_int = 0;
		int procsu_int = 0;

        DynamicSQLExecutor sqlExecutorForCostInfo = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
        try
        {
            
            while (this.rsForPlanStmtTable.next())
            {
                //EXPLAIN
                String explain = this.rsForPlanStmtTable.getString("EXPLAIN");
                String explainable = this.rsForPlanStmtTable.getString("EXPLAINABLE");
                
                //TIMESTAMP with 6 digits
                Timestamp timestamp = this.rsForPlanStmtTable.getTimestamp("TIMESTAMP");
                // Keeps the first 20 characters of the timestamp text, up to and including the
                // decimal point, and replaces the fraction with the MICROSEC column.
                String tsString = timestamp.toString().substring(0,20);
                
                String microSec = this.rsForPlanStmtTable.getString("MICROSEC");
                // Left-pads MICROSEC to six digits: "42" becomes "000042", so all six fraction
                // digits are set when the text is parsed back.
                microSec = "000000".substring(0, 6 - microSec.length()) + microSec;
                
                tsString = tsString + microSec;
                timestamp = Timestamp.valueOf(tsString);

                //PLNAME
                String planName = this.rsForPlanStmtTable.getString("PLNAME");
                // Null names become empty so that the name stored in an element is never null when
                // later rows compare against it with equalsIgnoreCase.
                if (planName == null)
                {
                    planName = "";
                }
                //DBRM
                String dbrmName = this.rsForPlanStmtTable.getString("NAME");
                if (dbrmName == null)
                {
                    dbrmName = "";
                }

                //SECTNO
                int sectno = this.rsForPlanStmtTable.getInt("SECTNO");
                
                //SECTNOI
                int sectnoi = this.rsForPlanStmtTable.getInt("SECTNOI");
                
                //queryno
                int queryno = this.rsForPlanStmtTable.getInt("QUERYNO");

                //STMTNO
                int stmtno = this.rsForPlanStmtTable.getInt("STMTNO");

                //OWNER
                String owner = this.rsForPlanStmtTable.getString("OWNER");
                
                // Reset for each row so a cost looked up for an earlier statement never carries
                // over.
                procms_int = 0;
                procsu_int = 0;
                // The cost is looked up only for explained rows that start a new statement key.
                // Rows that continue the current statement are only appended, so their cost is
                // never used.
                if (explain.equalsIgnoreCase("Y"))
                {
                    if (prev_Element == null
                            || prev_Element.getBindTime() == null
                            || timestamp == null
                            || !prev_Element.getBindTime().toString().equalsIgnoreCase(timestamp.toString())
                            || !prev_Element.getPlanName().equalsIgnoreCase(planName)
                            || !prev_Element.getDbrmName().equalsIgnoreCase(dbrmName)
                            || prev_Element.getStmtNO() != stmtno
                            || prev_Element.getSectNO() != sectno
                            || prev_Element.getSectNOI() != sectnoi)
                    {
                    	int expqueryno;
                    	// QUERYNO -1 falls back to STMTNO as the query number for the lookup; for
                    	// example, QUERYNO -1 with STMTNO 57 looks up 57.
                    	if (queryno == -1) 
                    		expqueryno = stmtno;
                    	else
                    		expqueryno = queryno;
                    	
                        Integer[] cost = SQLCollectionGenerator.getCostInfoFromzPlanStmtCostHash(
                                this.conn, owner, planName, dbrmName, timestamp.toString(), expqueryno);
                        
                        if (cost != null)
                        {
                            procms_int = cost[0].intValue();
                            procsu_int = cost[1].intValue();
                        }
                        else
                        {
                            // Without a plan_table predicate a missing cost counts as zero. With a
                            // predicate, the row is dropped and prev_Element is left as it was, so
                            // each following row of that statement is dropped the same way.
                            if (this.plan_tablePredicate == null || this.plan_tablePredicate.length() <= 0) {
                                procms_int = 0;
                                procsu_int = 0;
                            } else {
                            	continue;
                            }
                        }
                    }
                }
                else
                {
                    // Rows that are not explained are kept only when there is no predicate, with
                    // zero cost; otherwise they are skipped before any more columns are read.
                    if (this.plan_tablePredicate == null || this.plan_tablePredicate.length() <= 0)
                    {
                        procms_int = 0;
                        procsu_int = 0;
                    } else {
                    	continue;
                    }
                }
                //STMTNOI
                int stmtnoi = this.rsForPlanStmtTable.getInt("STMTNOI");
                
                //SEQNO
                int seqno = this.rsForPlanStmtTable.getInt("SEQNO");

                // textShort stays null; the text is filled in later from the hex by
                // constuctNewSQLFromPlan, unless isV10NFM skips that step.
                String textShort = null;
                String hexText = this.rsForPlanStmtTable.getString("HEXTEXT");

                //QUALIFIER
                String qualifier = this.rsForPlanStmtTable.getString("QUALIFIER");
                
                // Every element is stored with 'N'; the choice of decoding is made per plan/DBRM
                // when the SQL is built, not from this value.
                char encoding = 'N';
                
                //ISOLATION
                String isolation = this.rsForPlanStmtTable.getString("ISOLATION");
                
                //EXPREDICATE
                String expredicate = this.rsForPlanStmtTable.getString("EXPREDICATE");
                
                //DEGREE
                String degree = this.rsForPlanStmtTable.getString("DEGREE");
                
                //SQLRULES
                String sqlRules = this.rsForPlanStmtTable.getString("SQLRULES");
                
                //DYNAMICRULES
                String dynamicRules = this.rsForPlanStmtTable.getString("DYNAMICRULES");
                
                //DEFERPREP
                String deferPrep = this.rsForPlanStmtTable.getString("DEFERPREP");
                
                //PATHSCHEMAS
                String pathSchemas = this.rsForPlanStmtTable.getString("PATHSCHEMAS");
                
                //MEMBER
                String group_member = this.rsForPlanStmtTable.getString("GROUP_MEMBER");
                
                // The very first row, with no carried element, only opens an element; it is
                // counted when the next key closes it, so a full batch finishes exactly 20
                // statements.
                if (prev_Element == null)
                {
                	tlength = this.rsForPlanStmtTable.getString("TLENGTH");
                    try{
                        // TLENGTH is hex text, so "1A" becomes 26; text that cannot be parsed
                        // gives -1, which later forces the fallback length path.
                        tlength_int = Integer.parseInt(tlength, 16);
                        if (InputConst.isTraceEnabled())
                            InputConst.traceOnly(this.className, 
                            					methodName,
                            					"The length of the stmt:" + tlength);
                    }catch (NumberFormatException e) {
                        tlength_int = -1;
                    }

                    PlanStatementElement element = 
                    	new PlanStatementElement(stmtno, stmtnoi, sectno, sectnoi, queryno, dbrmName,
                    			0, 0, textShort, planName, owner, qualifier, timestamp, explain, explainable,
                    			seqno, tlength_int, isolation, expredicate, degree, sqlRules,
                    			dynamicRules, deferPrep, pathSchemas, group_member);

                    element.setEncoding(encoding);
                    element.setCostInMillisec(procms_int);
                    element.setCostInServUnits(procsu_int);
                    element.setHexText(hexText);
                    prev_Element = element;
                    continue;
                }
                // Same bind time, plan, DBRM, statement and section numbers as the open element,
                // so the row is another text segment of the same statement.
                if (prev_Element.getBindTime() != null
                        && timestamp != null
                        && prev_Element.getBindTime().toString().equalsIgnoreCase(timestamp.toString())
                        && prev_Element.getPlanName().equalsIgnoreCase(planName)
                        && prev_Element.getDbrmName().equalsIgnoreCase(dbrmName)
                        && prev_Element.getStmtNO() == stmtno
                        && prev_Element.getSectNO() == sectno
                        && prev_Element.getSectNOI() == sectnoi)
                {
                    // A row whose SEQNO equals the element's stored SEQNO is not appended, which
                    // keeps a repeated first segment out of the text.
                    if (seqno != prev_Element.getSeqno())
                    {
                        prev_Element.appendHexText(hexText);
                    }
                    continue;
                }
                else
                {
                    // A new key finishes the open element into sqlList before the element for this
                    // row is created.
                    constuctNewSQLFromPlan(prev_Element);
                    tlength = this.rsForPlanStmtTable.getString("TLENGTH");
                    try{
                        tlength_int = Integer.parseInt(tlength, 16);
                    } catch (NumberFormatException e){
                        tlength_int = -1;
                    }
                    PlanStatementElement element = 
                    	new PlanStatementElement(stmtno, stmtnoi, sectno, sectnoi, queryno, dbrmName,
                    			0, 0, textShort, planName, owner, qualifier, timestamp, explain, explainable,
                    			seqno, tlength_int, isolation, expredicate,
                    			degree, sqlRules, dynamicRules, deferPrep, pathSchemas, group_member);
                    
                    element.setEncoding(encoding);
                    element.setCostInMillisec(procms_int);
                    element.setCostInServUnits(procsu_int);
                    element.setHexText(hexText);
                    prev_Element = element;

                    // Counts finished statements; at 20 the new element is carried to the next
                    // call instead of being built, so no row is lost at the batch boundary.
                    numberOfStmts++;
                    if (numberOfStmts >= 20) {
						this.prev_PlanEle_last_fetch = element;
						break;
					}
                }
            }

        }
		catch (UnsupportedEncodingException uee)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(uee, this.className, methodName,
						"SQLException occured when getting statements from catalog tables." +
						"UTF-8 is not supported");
			// On failure the plan side is closed, but the pending element below is still finished,
			// so statements gathered before the error are kept.
			closePlan();
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, this.className, methodName,
						"SQLException occured when getting statements from catalog tables.");
			//TODO handle this exception
			closePlan();
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutorForCostInfo);
		}
		// Exactly 20 means the loop hit the limit and more rows may exist. Any other count means
		// the rows ran out or an error occurred, so the open element is the last one and is built
		// here.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
		{
			if (prev_Element != null)
			{
				try {
					constuctNewSQLFromPlan(prev_Element);
				} catch (UnsupportedEncodingException uee) {
					if (InputConst.isTraceEnabled())
						InputConst.exceptionTraceOnly(uee, this.className, methodName,
								"SQLException occured when getting statements from catalog tables." +
								"UTF-8 is not supported");
					closePlan();
				}
			}
			hasMoreRow = false;
		}

        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(this.className, 
            		methodName,
            		"Succeeded to generate the SQL objects from the result set from plans.");
        return hasMoreRow;
    }

    /**
     * Package-side counterpart of getStatementsFromPlan, with the same batch limit of 20, the same
     * carry-over and the same filtering by predicate and cost. Statements are keyed by collection,
     * package and version instead of plan and DBRM.
     */
    private boolean getStatementsFromPackage() {
		final String methodName = "getStatementsFromPackage()";
		if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(this.className, 
                    methodName,
                    "Began to generate the SQL objects from the result set from packages.");
		PackageStatementElement prev_Element = null;

		if (this.prev_PackEle_last_fetch != null) {
			prev_Element = this.prev_PackEle_last_fetch;
		}
		int tlength_int = 0;
		String tlength = "";
		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		
        int procms_int = 0;
        int procsu_int = 0;
        DynamicSQLExecutor sqlExecutorForCostInfo = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
        try
        {

			while (this.rsForPackageStmtTable.next())
			{
		        //EXPLAIN
                String explain = this.rsForPackageStmtTable.getString("EXPLAIN");
                
                String explainable = this.rsForPackageStmtTable.getString("EXPLAINABLE");
                
                int stmtno = this.rsForPackageStmtTable.getInt("STMTNO");
                
                //QUERYNO
                int queryno = this.rsForPackageStmtTable.getInt("QUERYNO");

                //OWNER
                String owner = this.rsForPackageStmtTable.getString("OWNER");

                //NAME         
                String packageName = this.rsForPackageStmtTable.getString("NAME");
                if (packageName == null)
                {
                    packageName = "";
                }

                String collid = this.rsForPackageStmtTable.getString("COLLID");
                if (collid == null)
                {
                    collid = "";
                }
                
                //TIMESTAMP with 6 digits
                Timestamp timestamp = this.rsForPackageStmtTable.getTimestamp("TIMESTAMP");
                // Same rebuild as on the plan side: the first 20 characters of the timestamp text
                // plus MICROSEC padded to six digits.
                String tsString = timestamp.toString().substring(0,20);
                
                String microSec = this.rsForPackageStmtTable.getString("MICROSEC");
                microSec = "000000".substring(0, 6 - microSec.length()) + microSec;
                
                tsString = tsString + microSec;
                timestamp = Timestamp.valueOf(tsString);
                
                //VERSION
                String version = this.rsForPackageStmtTable.getString("VERSION");
                
                //SECTNO
                int sectno = this.rsForPackageStmtTable.getInt("SECTNO");
                
                //SECTNOI
                int sectnoI = this.rsForPackageStmtTable.getInt("SECTNOI");
                
                procms_int = 0;
                procsu_int = 0;
                
                if (explain.equalsIgnoreCase("Y"))
                {
                    // The key also compares VERSION, so two versions of the same package never
                    // merge, even when their rows are adjacent.
                    if (prev_Element == null
                            || prev_Element.getBindTime() == null
                            || timestamp == null
                            || !prev_Element.getBindTime().toString().equalsIgnoreCase(timestamp.toString())
                            || !prev_Element.getCollid().equalsIgnoreCase(collid)
                            || !prev_Element.getPackageName().equalsIgnoreCase(packageName)
                            || !prev_Element.getVersion().equalsIgnoreCase(version)
                            || prev_Element.getStmtNO() != stmtno
                            || prev_Element.getSectNo() != sectno
                            || prev_Element.getSectNoI() != sectnoI)
                    {
                    	int expqueryno;
                        // As on the plan side, QUERYNO -1 falls back to STMTNO for the cost lookup
                        // in the package cost table.
                        if (queryno == -1) {
                        	expqueryno = stmtno;
                        } else {
                        	expqueryno = queryno;
                        }
                        Integer[] cost = SQLCollectionGenerator.getCostInfoFromzPackListStmtCostHash(
                                this.conn, owner, collid, packageName, timestamp.toString(), expqueryno);
                        
                        if (cost != null)
                        {
                            procms_int = cost[0].intValue();
                            procsu_int = cost[1].intValue();
                        }
                        else
                        {
                            // The filter uses the plan_table predicate for packages as well: with
                            // a predicate, a package row with no cost is skipped.
                            if (this.plan_tablePredicate == null || this.plan_tablePredicate.length() <= 0)
                            {
                                procms_int = 0;
                                procsu_int = 0;
                            } else {
                            	continue;
                            }
                        }
                    }
                }
                else
                {   // EXPLAIN is not Y
                    if (this.plan_tablePredicate == null || this.plan_tablePredicate.length() <= 0)
                    {
                        procms_int = 0;
                        procsu_int = 0;
                    } else {
                    	continue;
                    }
                }
                
                //STMTNOI
                int stmtnoI = this.rsForPackageStmtTable.getInt("STMTNOI");
                
                //SEQNO
                int seqno = this.rsForPackageStmtTable.getInt("SEQNO");
                
                String hexText = this.rsForPackageStmtTable.getString("HEXTEXT");
                
                String text = null;
                // Only in V10 NFM is the STATEMENT column read and passed into the element;
                // constuctNewSQLFromPackage then skips the hex decoding.
                if (this.isV10NFM) {
                	text = this.rsForPackageStmtTable.getString("STATEMENT").toString();
                } 

                //QUALIFIER
                String qualifier = this.rsForPackageStmtTable.getString("QUALIFIER");
                
                char encoding = 'N';
                
                //ISOLATION
                String isolation = this.rsForPackageStmtTable.getString("ISOLATION");
                
                //DEFERPREP
                String deferPrep = this.rsForPackageStmtTable.getString("DEFERPREP");
                
                //DEGREE
                String degree = this.rsForPackageStmtTable.getString("DEGREE");
                
                //DYNAMICRULES
                String dynamicRules = this.rsForPackageStmtTable.getString("DYNAMICRULES");
                
                //PATHSCHEMAS
                String pathSchemas = this.rsForPackageStmtTable.getString("PATHSCHEMAS");
                
                //MEMBER
                String group_member = this.rsForPackageStmtTable.getString("GROUP_MEMBER");

                // As on the plan side, the first row opens an element without counting it, so each
                // full batch finishes 20 statements.
                if (prev_Element == null)
                {
                	tlength = this.rsForPackageStmtTable.getString("TLENGTH");
                    try{
                        tlength_int = Integer.parseInt(tlength, 16);
                        if (InputConst.isTraceEnabled())
                            InputConst.traceOnly(this.className, 
                            					methodName,
                            					"The length of the stmt:" + tlength);
                    }catch (NumberFormatException e) {
                        tlength_int = -1;
                    }

                    PackageStatementElement element = 
                    	new PackageStatementElement(stmtno, stmtnoI, sectno, sectnoI, queryno, packageName, 
                    			0, 0, text, collid, owner, qualifier, timestamp, explain, explainable,
                    			version, seqno, tlength_int, isolation, deferPrep, degree, dynamicRules,
                    			pathSchemas, group_member);

                    element.setEncoding(encoding);
                    element.setCostInMillisec(procms_int);
                    element.setCostInServUnits(procsu_int);
                    element.setHexText(hexText);
                    prev_Element = element;
                    continue;
                }
                if (prev_Element.getBindTime() != null
                        && timestamp != null
                        && prev_Element.getBindTime().toString().equalsIgnoreCase(timestamp.toString())
                        && prev_Element.getCollid().equalsIgnoreCase(collid)
                        && prev_Element.getPackageName().equalsIgnoreCase(packageName)
                        && prev_Element.getVersion().equalsIgnoreCase(version)
                        && prev_Element.getStmtNO() == stmtno
                        && prev_Element.getSectNo() == sectno
                        && prev_Element.getSectNoI() == sectnoI)
                {
                    // Rows repeating the stored SEQNO are not appended, as on the plan side.
                    if (seqno != prev_Element.getSeqno())
                    {
                        prev_Element.appendHexText(hexText);
                    }
                    continue;
                }
                else
                {
                    // The open package element is finished before the next one starts; TLENGTH of
                    // the new row is parsed as hex, or -1 when it cannot be parsed.
                    constuctNewSQLFromPackage(prev_Element);
                    tlength = this.rsForPackageStmtTable.getString("TLENGTH");
                    try{
                        tlength_int = Integer.parseInt(tlength, 16);
                        if (InputConst.isTraceEnabled())
                            InputConst.traceOnly(this.className, 
                            					methodName,
                            					"The length of the stmt:" + tlength);
                    }catch (NumberFormatException e) {
                        tlength_int = -1;
                    }
                    PackageStatementElement element = 
                    	new PackageStatementElement(stmtno, stmtnoI, sectno, sectnoI, queryno, packageName, 
                    			0, 0, text, collid, owner, qualifier, timestamp, explain, explainable,
                    			version, seqno, tlength_int, isolation, deferPrep, degree, dynamicRules,
                    			pathSchemas, group_member);
                    
                    element.setEncoding(encoding);
                    element.setCostInMillisec(procms_int);
                    element.setCostInServUnits(procsu_int);
                    element.setHexText(hexText);
                    prev_Element = element;

					numberOfStmts++;
					if (numberOfStmts >= 20) {
						// The element created for this row is carried over unbuilt, as on the plan
						// side.
						this.prev_PackEle_last_fetch = prev_Element;
						break;
					}
                }
            }
			
        }
		catch (UnsupportedEncodingException uee)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(uee, this.className, methodName,
						"SQLException occured when getting statements from catalog tables." +
						" don't suport UTF-8");
			// A failure closes only the package side; the pending element is still built below.
			closePkg();
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, this.className, methodName,
						"SQLException occured when getting statements from catalog tables.");
			//TODO handle this exception
			closePkg();
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutorForCostInfo);
		}
		// At exactly 20 the side may have more rows; otherwise the open element is finished as the
		// last one.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
		{
			if (prev_Element != null)
			{
				try {
					constuctNewSQLFromPackage(prev_Element);
				} catch (UnsupportedEncodingException uee) {
					if (InputConst.isTraceEnabled())
						InputConst.exceptionTraceOnly(uee, this.className, methodName,
								"SQLException occured when getting statements from catalog tables." +
								"UTF-8 is not supported");
					closePkg();
				}
			}
			hasMoreRow = false;
		}
		if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(this.className, 
            		methodName, "Succeeded to generate the SQL objects from the result set from packages.");
		return hasMoreRow;
	}
    
    /**
     * Copies the element's fields into an attribute map, creates the SQL through SQLManager and
     * appends it to sqlList. Unless isV10NFM, it then replaces the text with text decoded from the
     * accumulated hex.
     */
    private void constuctNewSQLFromPackage(PackageStatementElement element) throws UnsupportedEncodingException {
		HashMap sqlAttr = new HashMap();
		sqlAttr.put("STMTNO", new Integer(element.getStmtNO()));
		sqlAttr.put("STMTNOI", new Integer(element.getStmtNOI()));
		sqlAttr.put("SECTNO", new Integer(element.getSectNo()));
		sqlAttr.put("SECTNOI", new Integer(element.getSectNoI()));
        sqlAttr.put("QUERYNO", new Integer(element.getQueryno()));
		sqlAttr.put("NAME", element.getPackageName());
		sqlAttr.put("PROCMS", new Integer(element.getCostInMillisec()));
		sqlAttr.put("PROCSU", new Integer(element.getCostInServUnits()));
		sqlAttr.put("COLLID", element.getCollid());
		sqlAttr.put("OWNER", element.getOwner());
		sqlAttr.put("QUALIFIER", element.getQualifier());
		sqlAttr.put("VERSION", element.getVersion());
		
		sqlAttr.put("BINDTIME", element.getBindTime());
		sqlAttr.put("ISOLATION", element.getIsolation());
		sqlAttr.put("DEFERPREP", element.getDeferPrep());
		sqlAttr.put("DEGREE", element.getDegree());
		sqlAttr.put("DYNAMICRULES", element.getDynamicRules());
		sqlAttr.put("PATHSCHEMAS", element.getPathSchemas());
		sqlAttr.put("GROUP_MEMBER", element.getGroupMember());
		
		// Package statements carry COLLID, OWNER and BINDTIME, whereas plan statements use PLNAME,
		// CREATOR and BOUNDTS; SOURCE tells consumers which set of keys is present.
		sqlAttr.put("SOURCE", "PACKAGE");

		sqlAttr.put("EXPLAIN", element.getExplain());
		sqlAttr.put("EXPLAINABLE", element.getExplainable());
		
		sqlAttr.put("HEXTEXT", element.getHexText());
		sqlAttr.put("TEXTLENGTH", new Integer(element.getLength()));

		SQL createdSQL = SQLManager.create(element.getSqlText(), sqlAttr);
		// Added before the text is decoded; the later setText works on the same object that is
		// already in the list.
		sqlList.add(createdSQL);

        if (!isV10NFM) {
            boolean useVETransformMethod = false;
        	// In V8 CM the VE conversion is always used and no catalog lookup is made.
        	if (isV8CM) {
        		useVETransformMethod = true;
        	} else {
        		char es = 'N';
        		PackageEncoding pe = new PackageEncoding(
        				element.getCollid(), element.getPackageName(), element.getVersion());
        			// Each collid/package/version triple is queried against the catalog until a
        			// lookup succeeds; later statements reuse the cached char.
        			if (this.packageEncodings.containsKey(pe)) {
        				es = packageEncodings.get(pe).charAt(0);
        			} else {
        				es = this.getEncodingOfPackage(
        						element.getCollid(), element.getPackageName(), element.getVersion());
        				// 'N' is not cached, so a failed lookup is retried for the next statement
        				// of the same package.
        				if (es != 'N')
        					packageEncodings.put(pe, String.valueOf(es));
        			}
        			// Only 'U' selects UTF-8; 'E' and 'N' both use the VE conversion.
        			if (es == 'U') {
        				useVETransformMethod = false;
        			} else {
        				useVETransformMethod = true;
        			}
        	}
            
            int textLength = ((Integer) createdSQL.getAttr("TEXTLENGTH")).intValue();
            if (InputConst.isTraceEnabled())
            	InputConst.traceOnly(this.className, "constuctNewSQLFromPackage()",
            			"\ntextLength="+textLength+" HEXTEXT="+element.getHexText());
            String temp = "";
            try {
            	// Skips the first 16 hex digits (8 bytes) and takes two digits per byte. For
            	// example, length 26 takes characters 16 to 68; a length of -1 gives a start past
            	// the end and throws, which leads to the fallback.
            	temp = element.getHexText().substring(16, 16+2*textLength);
            } catch (IndexOutOfBoundsException e) {
            	//Fall back to the 2-byte length field
            	try {
            		// Fallback: hex digits 8 to 12 are read as a 2-byte length and the text starts
            		// at digit 12. For example, "001A" gives 26, so characters 12 to 64 are taken.
            		textLength = Integer.valueOf(element.getHexText().substring(8, 12),16);
            		temp = element.getHexText().substring(12, 12+2*textLength);
            	} catch (IndexOutOfBoundsException e1) {
            		// If neither layout fits, the text is empty and the length is zero.
            		temp = "";
            		textLength = 0;
            	}
            	// The stored TEXTLENGTH is corrected only when the fallback path was taken.
            	createdSQL.setAttr("TEXTLENGTH", Integer.valueOf(textLength));
            }
            String decodedString = "";
            // Empty hex skips both decoders and leaves the SQL text empty.
            if (! temp.equals("")) {
            	if (useVETransformMethod) {
            		decodedString = this.decodeTheHexStringAsVE(temp);
            	} else {//use UTF-8 method
            		byte[] byteArray = XMLUtil.hexStringToBytes(temp);
            		// UTF-8 is a charset every Java platform must support, so this constructor
            		// does not throw UnsupportedEncodingException in practice.
            		decodedString = new String(byteArray, "UTF-8");
            	}
            }
            createdSQL.setText(decodedString);
        }
    }
    
    /**
     * Plan-side counterpart of constuctNewSQLFromPackage. It adds EXPREDICATE and SQLRULES, caches
     * the encoding per plan and DBRM pair, and otherwise follows the same decoding rules.
     */
    private void constuctNewSQLFromPlan(PlanStatementElement element) throws UnsupportedEncodingException {
		HashMap sqlAttr = new HashMap();

		sqlAttr.put("STMTNO", new Integer(element.getStmtNO()));
		sqlAttr.put("STMTNOI", new Integer(element.getStmtNOI()));
		sqlAttr.put("SECTNO", new Integer(element.getSectNO()));
		sqlAttr.put("SECTNOI", new Integer(element.getSectNOI()));
        sqlAttr.put("QUERYNO", new Integer(element.getQueryno()));
		sqlAttr.put("NAME", element.getDbrmName());
		sqlAttr.put("PROCMS", new Integer(element.getCostInMillisec()));
		sqlAttr.put("PROCSU", new Integer(element.getCostInServUnits()));
		sqlAttr.put("PLNAME", element.getPlanName());
		sqlAttr.put("CREATOR", element.getOwner());
		sqlAttr.put("QUALIFIER", element.getQualifier());
		
		// The bind time goes under BOUNDTS here, while package statements use BINDTIME.
		sqlAttr.put("BOUNDTS", element.getBindTime());
	
		sqlAttr.put("ISOLATION", element.getIsolation());
		sqlAttr.put("EXPREDICATE", element.getExpredicate());
		sqlAttr.put("DEFERPREP", element.getDeferPrep());
		sqlAttr.put("DEGREE", element.getDegree());
		sqlAttr.put("SQLRULES", element.getSQLRules());
		sqlAttr.put("DYNAMICRULES", element.getDynamicRules());
		
		sqlAttr.put("SOURCE", "PLAN");

		sqlAttr.put("EXPLAIN", element.getExplain());
		sqlAttr.put("EXPLAINABLE", element.getExplainable());
		
		sqlAttr.put("PATHSCHEMAS", element.getPathSchemas());
		sqlAttr.put("GROUP_MEMBER", element.getGroupMember());
		
		sqlAttr.put("HEXTEXT", element.getHexText());
		sqlAttr.put("TEXTLENGTH", new Integer(element.getLength()));

		SQL createdSQL = SQLManager.create(element.getSqlText(), sqlAttr);
		sqlList.add(createdSQL);
		
        if (!isV10NFM) {
            boolean useVETransformMethod = false;
        	if (isV8CM) {
        		// As for packages, V8 CM always uses the VE conversion without asking the catalog.
        		useVETransformMethod = true;
        	} else {
        		char es = 'N';
        		PlanEncoding pe = new PlanEncoding(
        				element.getPlanName(), element.getDbrmName());
        			// Each plan+DBRM pair is queried against the catalog until a lookup
        			// succeeds; later statements reuse the cached char.
        			if (this.planEncodings.containsKey(pe)) {
        				es = planEncodings.get(pe).charAt(0);
        			} else {
        				es = this.getEncodingOfPlan(
        						element.getPlanName(), element.getDbrmName());
        				// A failed lookup ('N') is not cached, so the same plan and DBRM pair is
        				// queried again for its next statement.
        				if (es != 'N')
        					planEncodings.put(pe, String.valueOf(es));
        			}
        			if (es == 'U') {
        				useVETransformMethod = false;
        			} else {
        				useVETransformMethod = true;
        			}
        	}
            
            // Read straight from the element rather than from the attribute map; both hold the
            // parsed TLENGTH.
            int textLength = element.getLength();
            if (InputConst.isTraceEnabled())
            	InputConst.traceOnly(this.className, "constuctNewSQLFromPlan()",
            			"\ntextLength="+textLength+" HEXTEXT="+element.getHexText());
            String temp = "";
            try {
            	// Same layout as for packages: 16 hex digits of header, then two digits per byte
            	// of text; for example, length 10 takes characters 16 to 36.
            	temp = element.getHexText().substring(16, 16+2*textLength);
            } catch (IndexOutOfBoundsException e) {
            	//Fall back to the 2-byte length field
            	try {
            		// Falls back to the 2-byte length at hex digits 8 to 12 and reads the text
            		// from digit 12 on.
            		textLength = Integer.valueOf(element.getHexText().substring(8, 12),16);
            		temp = element.getHexText().substring(12, 12+2*textLength);
            	} catch (IndexOutOfBoundsException e1) {
            		temp = "";
            		textLength = 0;
            	}
            	// The corrected length is written back only after the fallback, so TEXTLENGTH
            	// matches the text that was actually taken.
            	createdSQL.setAttr("TEXTLENGTH", Integer.valueOf(textLength));
            }
            String decodedString = "";
            // Empty hex leaves the text empty; otherwise only 'U' chooses UTF-8 and every other
            // result uses VE.
            if (! temp.equals("")) {
            	if (useVETransformMethod) {
            		decodedString = this.decodeTheHexStringAsVE(temp);
            	} else {//use UTF-8 method
            		byte[] byteArray = XMLUtil.hexStringToBytes(temp);
            		decodedString = new String(byteArray, "UTF-8");
            	}
            }
            createdSQL.setText(decodedString);
        }
    }
    
}
