package com.ibm.datatools.dsoe.wcc.luw.impl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

    private Connection connection;//the data connection

    private int id = 0;//workload id
    private int queryCount = -1;//query count of this workload

    private String name;//workload name
    private String owner;//workload owner
    private String description;//workload description
    private Timestamp createTime;//workload create time

    boolean exported = false;
    private WorkloadStatusType status = WorkloadStatusType.DEFINED;//workload status
    private WorkloadStatusType subStatus = WorkloadStatusType.NONE;//sub status
    private int analyzeCount = 0;//analyze count
    private WorkloadStatusType previousStatus = null;//used to record previous status
    private ExplainStatusType explainStatus = ExplainStatusType.NONE;
    /**
     * Keys are source names. addSources rejects a name that is already present, while addSource
     * replaces the entry with the same name.
     */
    private Map<String, SourceImpl> sources = new HashMap<String, SourceImpl>();//source, key is name
    private Integer lastExplainVersion = null;

    /**
     * Class name reported in log and trace entries.
     */
    private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";
    private TAMInfo tamInfo;

    private DynamicSQLExecutor sqlExecutor;
    private DynamicSQLExecutor sqlExecutor4ExplainInfo;
           
    private HashMap<Integer,Integer> stmtIDMap = null;      
    private HashMap<Integer,Integer> taskIDMap = null;    
    private HashMap<Integer,Integer> workloadIDMap = new HashMap<Integer,Integer>();  

    private boolean collectExplain = false;    
    private Info4CollectingExplainEXP collectExpInfo = null;
    private Info4CollectingExplainEVM collectExpEvmInfo = null;
    String explain_table_schema="";
   

    /****************** Getters and Setters ******************/

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Deprecated
    public void setConnection(Connection con) {
        // Replaces the connection used by all explain, event and status queries of this workload.
        connection = con;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Looks up the latest explain task ID for this workload and loads that explain info into the
     * sql object. The result is null when sql is null, when no task ID above zero exists, or when
     * loading fails. Failures are logged, not thrown.
     */
    @Override
    public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp) {
        String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                "starts to get the explain information of this statement.");
        }

        if (sql == null) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
            }
            return null;
        }

        //get the instance id
        int queryNo = 0;
        // INSTID is only used in log text. When it is absent, queryNo stays 0. A value that is not
        // an integer string makes parseInt throw NumberFormatException, which this method does not
        // catch.
        if (sql.getAttr("INSTID") != null) {
            queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(this.className, methodName,
                new StringBuilder("starts to  retrieve explain info for query ").append(queryNo)
                    .toString());
        }

        ExplainInfoImpl epInfo = null;

        try {
            // This overwrites the lastExplainVersion field on every call, so the field holds the
            // version from the most recent lookup.
            lastExplainVersion = this.getLastExplainTaskId();
            if (lastExplainVersion <= 0) {
                return null;
            }
            // The loaded info is attached to the sql object and read back below by the ExplainInfo
            // class name.
            WCCExplainerLUW.loadExplanInfo(this.connection, sql, this.lastExplainVersion, false,
                null);
            //get the explain information
            epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        } catch (DSOEException OSE) {
            epInfo = null;
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(OSE, this.className, methodName,
                    new StringBuilder("fail to generate explaininfo xm for query: ").append(
                    	sql.getAttr("INSTID"))
                        .toString());
            }
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            if (epInfo == null) {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("fail to get explain info for query ").append(queryNo)
                        .toString());
            } else {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("succeeds to  retrieve explain info for query ").append(
                        queryNo).toString());
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName, "succeeds to retreive explain info");
        }

        return epInfo;
    }
    
    /**
     * Same as the method above, except that prop is passed to the loader, and one kind of failure
     * can be thrown instead of returning null.
     */
    @Override
    public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp, Properties prop) throws DSOEException {
        String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                "starts to get the explain information of this statement.");
        }

        if (sql == null) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
            }
            return null;
        }

        //get the instance id
        int queryNo = 0;
        if (sql.getAttr("INSTID") != null) {
            queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(this.className, methodName,
                new StringBuilder("starts to  retrieve explain info for query ").append(queryNo)
                    .toString());
        }

        ExplainInfoImpl epInfo = null;

        try {
            // This overwrites the lastExplainVersion field. A task ID of zero or less returns null
            // without loading anything.
            lastExplainVersion = this.getLastExplainTaskId();
            if (lastExplainVersion <= 0) {
                return null;
            }
            WCCExplainerLUW.loadExplanInfo(this.connection, sql, this.lastExplainVersion, false,
                prop);
            //get the explain information
            epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        } catch (DSOEException OSE) {

        	// Only this message ID gets special handling. Its failure is logged as an APG failure
        	// and passed on when LOAD_TYPE asks for the APG file alone. Reaching this branch
        	// requires prop to be non-null. A LOAD_TYPE value that is not a String fails the cast
        	// below. Any other DSOEException is logged and ends in a null result.
        	if ("17020139".equals(OSE.getOSCMessage().getResourceID())) {
        		epInfo = null;
        		if ( WCCConst.isLogEnabled()
                        || WCCConst.isTraceEnabled()) {
                    	WCCConst.exceptionLogTrace(OSE, this.className, methodName,
                            new StringBuilder("fail to generate APG xm for query: ").append(
                            	sql.getAttr("INSTID"))
                                .toString());
		        }
        		//the APG file is all that was asked for, so its failure is passed on
        		if("AGPFILE_ONLY".equalsIgnoreCase((String)prop.get("LOAD_TYPE"))) {
        			throw OSE;
        		}
        	} else {
	            epInfo = null;
	            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
	                WCCConst.exceptionLogTrace(OSE, this.className, methodName,
	                    new StringBuilder("fail to generate explaininfo xm for query: ").append(
	                    	sql.getAttr("INSTID"))
	                        .toString());
	            }
        	}
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            if (epInfo == null) {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("fail to get explain info for query ").append(queryNo)
                        .toString());
            } else {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("succeeds to  retrieve explain info for query ").append(
                        queryNo).toString());
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName, "succeeds to retreive explain info");
        }

        return epInfo;
    }

    /**
     * Uses explain info type 1.
     */
    @Override
    public ExplainInfo getExplainInfo(SQL sql, int latestExplainVersion ){
    	return getExplainInfo(sql, latestExplainVersion ,1);
    }
    
    /**
     * The caller supplies the explain version, so no task ID lookup happens. The version is still
     * stored in lastExplainVersion. A version of zero or less returns null. Every load failure is
     * logged and returns null.
     */
    @Override
    public ExplainInfo getExplainInfo(SQL sql, int latestExplainVersion , int expainInfoType) {
        String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                "starts to get the explain information of this statement.");
        }

        if (sql == null) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
            }
            return null;
        }

        //get the instance id
        int queryNo = 0;
        if (sql.getAttr("INSTID") != null) {
            queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(this.className, methodName,
                new StringBuilder("starts to  retrieve explain info for query ").append(queryNo)
                    .toString());
        }

        ExplainInfoImpl epInfo = null;

        try {
            // The caller's version replaces whatever lastExplainVersion held before.
            lastExplainVersion = latestExplainVersion;
            if (lastExplainVersion <= 0) {
                return null;
            }
            WCCExplainerLUW.loadExplanInfo(this.connection, sql, lastExplainVersion, expainInfoType, false,null);
            //get the explain information
            epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        } catch (DSOEException OSE) {
            epInfo = null;
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(OSE, this.className, methodName,
                    new StringBuilder("fail to generate explaininfo xm for query: ").append(
                    	sql.getAttr("INSTID"))
                        .toString());
            }
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            if (epInfo == null) {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("fail to get explain info for query ").append(queryNo)
                        .toString());
            } else {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("succeeds to  retrieve explain info for query ").append(
                        queryNo).toString());
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName, "succeeds to retreive explain info");
        }

        return epInfo;
    }
    
    /**
     * Like the method above, but prop is passed to the loader. Unlike the Timestamp variant that
     * takes prop, this one never throws: every DSOEException ends in a null result.
     */
    @Override
    public ExplainInfo getExplainInfo(SQL sql, int latestExplainVersion , int expainInfoType, Properties prop) {
        String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                "starts to get the explain information of this statement.");
        }

        if (sql == null) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
            }
            return null;
        }

        //get the instance id
        int queryNo = 0;
        if (sql.getAttr("INSTID") != null) {
            queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(this.className, methodName,
                new StringBuilder("starts to  retrieve explain info for query ").append(queryNo)
                    .toString());
        }

        ExplainInfoImpl epInfo = null;

        try {
            lastExplainVersion = latestExplainVersion;
            if (lastExplainVersion <= 0) {
                return null;
            }
            WCCExplainerLUW.loadExplanInfo(this.connection, sql, lastExplainVersion, expainInfoType, false,prop);
            //get the explain information
            epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        } catch (DSOEException OSE) {
            epInfo = null;
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(OSE, this.className, methodName,
                    new StringBuilder("fail to generate explaininfo xm for query: ").append(
                    	sql.getAttr("INSTID"))
                        .toString());
            }
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            if (epInfo == null) {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("fail to get explain info for query ").append(queryNo)
                        .toString());
            } else {
                WCCConst.exitLogTrace(this.className, methodName,
                    new StringBuilder("succeeds to  retrieve explain info for query ").append(
                        queryNo).toString());
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName, "succeeds to retreive explain info");
        }

        return epInfo;
    }

    /**
     * Add a workload event
     *
     * @param startTime
     * @param endTime
     * @param eventType
     * @param description
     * @param statusType
     * @throws DataAccessException
     */
    public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType,
        String description, EventStatusType statusType) throws DataAccessException {

        // The event is recorded with no source ID and no task ID.
        addEvent(startTime, endTime, eventType, null, null, statusType);
    }

    public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType,
        EventStatusType statusType, int sourceId) throws DataAccessException {
        // The int sourceId is boxed, and no task ID is recorded.
        addEvent(startTime, endTime, eventType, sourceId, null, statusType);
    }

    public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType,
        Integer sourceId, Integer taskId, EventStatusType status) throws DataAccessException {
        //events are only recorded for a workload that exists in the database
        if (this.id > 0) {
            // The event type is stored narrowed to a short, and the status as its abbreviation. A
            // null eventType or status throws NullPointerException here.
            WCCDatabaseOperation.insertWorkloadEventHistory(this.connection, this.id, sourceId,
                taskId, eventType.toInt().shortValue(), startTime, endTime,
                status.toAbbreviation());
        }
    }

    /**
     * Adds one source per filter in the list, after checking that the workload can be taken. Null
     * entries are skipped. A name already in sources throws DuplicateNameException. Because each
     * new source goes into sources right away, a name repeated within the list is also rejected.
     * Sources added before the duplicate stay in the workload. The status saved by
     * setPreviousStatus is restored in the finally block.
     */
    public void addSources(List newFilters) throws DataAccessException,
        ResourceNotAvailableException, DuplicateNameException, InSufficientPrivilegeException {
        String methodName = "addSources(List newFilters)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(this.className, methodName,
                new StringBuilder("starts to add sources into worload: ").append(this.name).toString());
        }

        //check whether the workload is available
        this.setPreviousStatus();
        WorkloadStatusType status = this.getStatus();

        // The check is skipped when the status is null or already UPDATING. A false return from
        // setStatus is taken as the workload being unavailable.
        if (status != null && !status.toString().equals(WorkloadStatusType.UPDATING.toString())) {
            boolean available = this.setStatus(status);

            if (!available) {
                Object token[] = new Object[] {status.toString()};
                ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
                    new OSCMessage("14010202", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionLogTrace(rnae, this.className, methodName,
                        new StringBuilder("workload ").append(this.name).append(
                            " is not available.").toString());
                }
                // This throw comes before the try block, so the status restore in its finally
                // block does not run for it.
                throw rnae;
            }
        }

        // The finally block puts back the status saved above, whether the loop finishes or throws.
        try {
            //add new filters

            Iterator itr = newFilters.iterator();
            Filter curFilter = null;
            while (itr.hasNext()) {
                curFilter = (Filter) itr.next();

                if (curFilter != null) {
                    //if current workload already contains this filter
                    if (sources.containsKey(curFilter.getName())) {
                        Object token[] = new Object[] {curFilter.getName(), this.name};
                        DuplicateNameException dne = new DuplicateNameException(null,
                            new OSCMessage("14010302", token));
                        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                            WCCConst.exceptionLogTrace(dne, this.className, methodName,
                                new StringBuilder("source ").append(this.name).append(
                                    " already exists.").toString());
                        }

                        throw dne;
                    }

                    SourceImpl newSrcImpl = SourceGenerator.generate(curFilter, this);

                    this.addSource(newSrcImpl);
                }
            }
        }        
        finally {
            //change the workload status to original one
            setStatus(this.previousStatus);
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(
                this.className,
                methodName,
                new StringBuilder("succeeds to add the sources to the workload:  ").append(
                    this.name).toString());
        }
    }


    /**
     * Refreshes the status from the database, then records it as the status to restore later. If
     * the refresh fails, the failure is only logged, and the status already held in memory is
     * recorded instead.
     */
    public void setPreviousStatus() {
        String methodName = "setPreviousStatus()";
        try {
            this.refreshStatus();
            this.previousStatus = this.status;
        } catch (DataAccessException dae) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(dae, this.className, methodName,
                    new StringBuilder("fail to refresh workload ").append(this.name).append(
                        " status.").toString());
            }
        }
        this.previousStatus = this.status;
    }

    /**
     * Reloads status, analyze count and explain status from the workload row with this id. If no
     * row matches, the fields keep their current values. If several rows match, the last one wins.
     * A connection failure is wrapped as 14010101, and JDBC errors as 14010102.
     */
    private void refreshStatus() throws DataAccessException {
        String methodName = "refreshStatus()";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                "starts to retrieve workload status");
        }

        ParaType[] inType = {ParaType.INTEGER};
        Object[] inData = {this.id};
        // A new executor is made for each call and released in the finally block. The sqlExecutor
        // field is not used here.
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());

        try {
            //query the workload row by its id
            sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1013));
            // The SQL is looked up as statement 1013 and bound to the workload id.
            ResultSet rs = sqlExecutor.executeQueryPreparedStmt(inType, inData);

            while (rs.next()) {
                this.status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
                this.analyzeCount = rs.getInt("ANALYZE_COUNT");
                this.explainStatus = ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS"));
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.traceOnly(this.className, methodName,
                        new StringBuilder("the workload status is ").append(
                            this.status.toString()).append(", the analyze count is ").append(
                            this.analyzeCount).toString());
                }
            }
            // Closed only after every row has been read. When the query throws, control goes
            // straight to the catch blocks.
            rs.close();
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()){
                WCCConst.exceptionTraceOnly(cfe, this.className, methodName,
                    "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));

        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()){
                WCCConst.exceptionTraceOnly(ose, this.className, methodName,
                    "fail to retrieve workload status because of JDBC error");
            }
            throw new DataAccessException(ose, new OSCMessage("14010102"));

        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled()){
                WCCConst.exceptionTraceOnly(sqle, this.className, methodName,
                    "fail to retrieve workload status because of JDBC error");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));

        } finally {
            // This always runs, so the executor is returned even when the query fails.
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

        }
        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName,
                "succeeds to retrieve workload status");
        }
    }


    /**
     * add source object to the workload
     * @param source
     */
    public void addSource(SourceImpl source) {
        //add the source into workload
        sources.put(source.getName(), source);
    }

  
}
