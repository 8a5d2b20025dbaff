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
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.util.Zip;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCFilterManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.util.TreeSet;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import java.io.FileInputStream;
import java.util.ArrayList;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.util.Set;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.wcc.luw.util.SQLTextManager;
import java.math.BigDecimal;
import java.sql.Date;
import org.w3c.dom.DOMException;
import java.util.regex.Pattern;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import com.ibm.datatools.dsoe.wcc.WorkloadError;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

/**
 * LUW implementation of a workload, identified in the database by id. Most methods read or change
 * that workload's rows through the held connection.
 */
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

  

	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo) throws DataAccessException,
			DSOEException {
		String methodName = "addWorkloadInfo(WorkloadInfo workloadInfo)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to add workloadInfo to workload ")
					.append(name).toString());

		// The cast fails with ClassCastException unless the caller passes a WorkloadInfoLUW.
		WorkloadInfoLUW workloadInfo4LUW = (WorkloadInfoLUW) workloadInfo;

		// Capture the data in the temporary file and
		// use byte array list to save those bytes
		InputStream in = workloadInfo4LUW.toStream();
		byte[] byteArray = null;

		try {
			// The whole stream is read one byte at a time into memory before zipping.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int c = 0;
			while ((c = in.read()) != -1) {
				out.write(c);
			}
			out.flush();
			byteArray = out.toByteArray();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"the temporary file containing workloadInfo cannot be found.");
			throw new DataAccessException(fnfe, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to write workloadInfo into a temporary file.");
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}
		// The serialized bytes are split by Zip.zip into chunks, and each chunk is stored as its
		// own row. For example, three chunks give three inserts with hvData[4] set to 1, 2 and 3,
		// and every other column unchanged.
		List<byte[]> tempWorkloadInfoByteArrays = Zip.zip(byteArray);
		Iterator<byte[]> byteArrayIterator = tempWorkloadInfoByteArrays.iterator();
		int count = 0;

		// The order here must match the positions in hvData and the parameter markers of SQL 3302.
		// Index 4 is the chunk sequence number and index 7 is the chunk BLOB; both are filled in
		// per chunk inside the loop.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.LONG, ParaType.INTEGER, ParaType.BLOB, ParaType.VARCHAR,
				ParaType.INTEGER, ParaType.VARCHAR };

		Object[] hvData = new Object[11];
		hvData[0] = new Integer(id);
		hvData[1] = workloadInfo4LUW.getStatus().toAbbreviation();
		hvData[2] = workloadInfo4LUW.getBeginTS();
		hvData[3] = workloadInfo4LUW.getEndTS();
		hvData[5] = workloadInfo4LUW.getVersion();
		hvData[6] = workloadInfo4LUW.getExplainVersion();
		hvData[8] = type.toString();
		hvData[9] = type.toInt();
		hvData[10] = type.getOEClassName();

		byte[] buffer = null;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3302));

		// The sequence number starts at 1, and the first failing insert stops the loop with a
		// DataAccessException.
		try {
		while (byteArrayIterator.hasNext()) {
			try {
				count++;
				buffer = byteArrayIterator.next();
				hvData[4] = count;
				hvData[7] = OSCLobFactory.createBlob(buffer);
				sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to add workloadInfo to workload ")
					.append(name).toString());
	}

	public WorkloadInfo analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller)
			throws DSOEException {
		String methodName = "analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to analyze workload ")
					.append(name).toString());

		WorkloadInfo workloadInfo = null;
		// The current status is remembered before switching, and analysis only proceeds if
		// setStatus accepts ANALYZING.
		setPreviousStatus();
		if (setStatus(WorkloadStatusType.ANALYZING)) {
			// The stored analysis count is increased before the processor runs, so it is counted
			// even if processing later fails.
			changeAnalysisCount(true);
			if (synchronous)
				workloadInfo = processor.process(connection, this, parameter);
			else
				workloadInfo = processor.asyncProcess(connection, this, parameter, caller);

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to analyze workload ").append(
						name).toString());
			return workloadInfo;
		}

		// If setStatus refused the change, this reports the status the workload currently holds.
		String[] token = new String[] { status.toString() };
		ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
				"14010202", token));

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder(
					"the workload status is ").append(status.toString()).toString());

		throw rnae;
	}

	/**
	 * Increases the stored analysis count for this workload id with SQL 2401, or decreases it with
	 * SQL 2402. The executor is always released, even on failure.
	 */
	public void changeAnalysisCount(boolean increase) throws DataAccessException {
		String methodName = "addAnalysisCount()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to change analysis count.");

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			if (increase)
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2401));
			else
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2402));
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set description of this workload because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to change analysis count.");
	}

	public void deleteStatement(int queryInstanceId) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		String methodName = "deleteStatement(int queryInstanceId)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to delete the statement by its ID.");
		// The status is refreshed before the checks below, which read getStatus().
		refreshStatus();

		// 1. user may not be the owner of the workload
		String user = null;
		try {
			user = WCCLUWUtil.getCurrentUser(getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to get current user because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		}
		String owner = getOwner().getName();
		if (!isTrueOwner(user, owner)) {
			String[] token = new String[] { user, owner };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000101", token));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload because the user (")
										.append(user).append(") isn't the owner of the workload(").append(this.name)
										.append(")").toString());
			throw e;
		}

		// 2. workload status cannot be in-ing
		WorkloadStatusType status = getStatus();
		if (statusIsIng(status)) {
			String name = getName();
			String[] token = new String[] { status.toString(), name, WorkloadStatusType.getIngStatusMsg(status) };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000107", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload while the query workload ")
										.append(name).append(" is being ").append(status.toString()).toString());

			throw e;
		}

		// 3. check if the statement belongs to a non-empty & successful explained
		// workload.
		if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000103"));
			if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, new StringBuilder(
						"Can't delete the statement because related workload (")
						.append(this.name).append(") has advisor recommendation.").toString());

			throw e;
		}

		WCCDatabaseOperation.deleteStatement(connection, queryInstanceId);
		// Put back to its initial value of -1 because the stored statement count has changed.
		queryCount = -1;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to delete the statement by its ID.");

	}

	public void deleteStatements() throws DataAccessException, ResourceNotAvailableException {
		String methodName = "deleteStatements()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder(
					"starts to delete all of the statements in workload ").append(this.name).toString());
		refreshStatus();

		// 1. user may not be the owner of the workload
		String user = null;
		try {
			user = WCCLUWUtil.getCurrentUser(getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to get current user because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		}
		String owner = getOwner().getName();
		if (!isTrueOwner(user, owner)) {
			String[] token = new String[] { user, owner };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000101", token));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								e,
								className,
								methodName,
								new StringBuilder(
										"These SQL statements could not be deleted from the query workload because the user (")
										.append(user).append(") isn't the owner of the workload(").append(this.name)
										.append(")").toString());
			throw e;
		}

		// 2. workload status cannot be in-ing
		WorkloadStatusType status = getStatus();
		if (statusIsIng(status)) {
			String name = getName();
			String[] token = new String[] { status.toString(), name, WorkloadStatusType.getIngStatusMsg(status) };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000107", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload while the query workload ")
										.append(name).append(" is being ").append(status.toString()).toString());
			throw e;
		}

		// 3. check if the statement belongs to a non-empty & successful explained
		// workload.
		try {
			// Statements without an Integer INSTID attribute are skipped. The explained-statement
			// check is made per statement, so statements handled before a refusal have already
			// been passed to deleteStatement.
			SQLCollection sqls = getStatements(connection);
			while (sqls.iterator().hasNext()) {
				SQL sql = sqls.iterator().next();
				Object obj = sql.getAttr("INSTID");
				if (obj != null && obj instanceof Integer) {
					int queryInstanceId = (Integer) obj;
					if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
						DataAccessException e = new DataAccessException(null, new OSCMessage(
								"27000103"));
						if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
							WCCConst
									.exceptionTraceOnly(
											e,
											className,
											methodName,
											new StringBuilder(
													"Can't delete the statement because related workload (")
													.append(this.name).append(") has advisor recommendation.")
													.toString());
						throw e;
					}
					WCCDatabaseOperation.deleteStatement(connection, queryInstanceId);
				}
			}
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}

		queryCount = -1;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder(
					"succeeds to delete all of the statements in workload ").append(this.name).toString());
	}

	/**
	 * The owner is trimmed but the user is not, and case is ignored. For example, owner "ADMIN  "
	 * matches user "admin". A null owner or a null user always gives false.
	 */
	private boolean isTrueOwner(String user, String owner) {
		boolean isTrueOwner = false;
		if (owner != null && owner.trim().equalsIgnoreCase(user)) {
			isTrueOwner = true;
		}
		return isTrueOwner;
	}

	/**
	 * These seven statuses count as busy, LOCKED included. Any other status, such as DEFINED, lets
	 * deletion continue.
	 */
	private boolean statusIsIng(WorkloadStatusType status) {
		if ((status == WorkloadStatusType.ANALYZING) || (status == WorkloadStatusType.CAPTURING)
				|| (status == WorkloadStatusType.CONSOLIDATING) || (status == WorkloadStatusType.EXPLAINING)
				|| (status == WorkloadStatusType.IN_PROCESSING) || (status == WorkloadStatusType.LOCKED)
				|| (status == WorkloadStatusType.UPDATING)) {
			return true;
		}

		return false;
	}

	/**
	 * True only when SQL 1208 returns a first row whose COUNT is above 0. No row or a count of 0
	 * gives false.
	 */
	private boolean hasWorkloadInfo() throws DataAccessException {
		String methodName = "haveWorkloadInfo()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check if the workload have analysis result.");

		boolean haveWorkloadInfo = false;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1208));
		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			if (rs.next()) {
				int count = rs.getInt("COUNT");
				if (count > 0)
					haveWorkloadInfo = true;
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(e, className, methodName,
								"fail to check if the workload have analysis result because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(e, className, methodName,
								"fail to check if the workload have analysis result because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// An exception thrown while closing replaces any exception already leaving the try
			// block.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst
								.exceptionTraceOnly(e, className, methodName,
										"fail to check if the workload have analysis result because of JDBC error");
					throw new DataAccessException(e, new OSCMessage("14010102"));
				}
			}
		}

		return haveWorkloadInfo;
	}

	/**
	 * Only an EXPLAIN_STATUS of exactly 5 in the first row makes this true. No row or any other
	 * value gives false.
	 */
	private boolean statementWasExplainedSuccessfully(int queryInstanceId) throws DataAccessException {
		String methodName = "statementHasNotExplainedYet(int queryInstanceId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check if the statement was explained successfully.");

		boolean statementWasExplainedSuccessfully = false;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { queryInstanceId };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1209));
		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			if (rs.next()) {
                int explainStatus = rs.getInt("EXPLAIN_STATUS");
                if(explainStatus == 5)
                	statementWasExplainedSuccessfully = true;
            }
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to check if the statement was explained successfully because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to check if the statement was explained successfully because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to check if the statement was explained successfully because of JDBC error");
					throw new DataAccessException(e, new OSCMessage("14010102"));
				}
			}
		}

		return statementWasExplainedSuccessfully;
	}

	/**
	 * Export is fully delegated to WorkloadExporterLUW, using this workload and its connection.
	 */
	public void exportWorkload(String fileName, WorkloadGranularityType exportGranularity)
			throws DuplicateNameException, DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException, WCCIOException {

		WorkloadExporterLUW we = new WorkloadExporterLUW(getConnection(), this);
		we.exportWorkload(fileName, exportGranularity);
	}

	/**
	 * Builds an opening tag with one attribute per column, using the lowercased column name. A SQL
	 * NULL is written as the text 'null'. For example, tag "stmt" with ID=7 and TEXT null gives
	 * "<stmt id='7' text='null' ". No closing bracket is appended here.
	 */
	private String transfertoXML(ResultSet rs, String tagName, String[] columns) throws SQLException {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<").append(tagName).append(" ");
		int columnCount = columns.length;
		for (int i = 0; i < columnCount; i++) {
			strBuffer.append(columns[i].toLowerCase());
			if (rs.getObject(columns[i]) != null)
				strBuffer.append("='").append(rs.getObject(columns[i]).toString()).append("' ");
			else
				strBuffer.append("='null' ");
		}
		return strBuffer.toString();
	}

	/**
	 * Writes one <workload_info .../> element per row of query 1406 for this workload. When a row
	 * has a DETAIL blob, it is copied to a file in tmpDir and the file's name is put in the
	 * element's wio_fileName attribute. Every database or file failure is rethrown as
	 * DataAccessException with message 14010102, and the executor is released in every case.
	 */
	private String exportWorkloadInfo(String tmpDir) throws DataAccessException{
		String methodName = "exportWorkloadInfo";
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor analyzeExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { this.id };
		analyzeExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1406));
		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet analyzeRS = analyzeExecutor.executeQueryPreparedStmt(inType,inData);
			while (analyzeRS.next()) {
				strBuffer.append("<workload_info ");
				this.addAttribute(strBuffer,"STATUS","status",analyzeRS);
				this.addAttribute(strBuffer,"BEGIN_TS","begin_ts",analyzeRS);
				this.addAttribute(strBuffer,"END_TS","end_ts",analyzeRS);
				this.addAttribute(strBuffer,"SEQNO","seqno",analyzeRS);
				this.addAttribute(strBuffer,"NAME","name",analyzeRS);
				this.addAttribute(strBuffer,"TYPE","type",analyzeRS);
				this.addAttribute(strBuffer,"VERSION_ID","version_id",analyzeRS);
				this.addAttribute(strBuffer,"EXPLAIN_VERSION_ID","explain_version_id",analyzeRS);
				this.addAttribute(strBuffer,"CLASSNAME","classname",analyzeRS);
				Timestamp beginTS = analyzeRS.getTimestamp("BEGIN_TS");
				int seqNo = analyzeRS.getInt("SEQNO");
				Blob detail = analyzeRS.getBlob("DETAIL");
				tmpFileName = null;
				if (detail != null) {
					int readbyte;
			        // The timestamp text has the form "yyyy-mm-dd hh:mm:ss.fff". Each '-', ':' and
			        // ' ' becomes '.', because ':' is not allowed in Windows file names. The
			        // result looks like "WIOyyyy.mm.dd.hh.mm.ss.fff.7" for SEQNO 7, so rows
			        // differing in either value get distinct files.
			        tmpFileName = new StringBuilder("WIO").append(String.valueOf(beginTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".")).append(".").append(seqNo).toString();
			        fileName = new StringBuilder(String.valueOf(tmpDir)).append(File.separator).append(tmpFileName).toString();
		            InputStream inStream = detail.getBinaryStream();
		            File file = new File(fileName);
		            
		            OutputStream outStream = new FileOutputStream(file);

		            // Copies one byte per read() until the stream returns -1 at its end.
		            while ((readbyte = inStream.read()) != -1){
		                outStream.write(readbyte);
		            }
		            outStream.flush();
		            outStream.close();
		        } 
				strBuffer.append(new StringBuilder("wio_fileName = '").append(tmpFileName).append("'/>\n ").toString());
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (FileNotFoundException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (IOException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(analyzeExecutor);
		}
		return strBuffer.toString();
	}

	/**
	 * Appends xmlKey = 'value' with the column's string value, e.g. "status = 'C' ". A SQL NULL
	 * column appears as 'null'. If any argument is null, nothing is appended.
	 */
	private void addAttribute(StringBuffer sb,String dbKey,String xmlKey,ResultSet rs) throws SQLException{
		if(sb != null && dbKey != null && xmlKey != null && rs != null)
			sb.append(xmlKey).append(new StringBuilder(" = '").append(rs.getString(dbKey)).append("' ").toString());
	}

	/**
	 * Appends one dependent_object element per row of query 1409 to the caller's buffer. It
	 * returns the whole buffer, so the result also holds what the caller had already written.
	 * Parameters bind in the order explainInfoID, then instID.
	 */
	private String exportExplainDeptInfo(StringBuffer strBuffer,int instID, int explainInfoID) throws ConnectionFailException,OSCSQLException,SQLException,IOException{
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER,ParaType.INTEGER };
		Object[] inData = new Object[] { explainInfoID,instID };

		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1409));
		
		String[] columns = new String[] { "EXPLAIN_INFO_ID", "INSTID", "TYPE", "TABSCHEMA", "TABNAME", "INDSCHEMA", "INDNAME" };
		try {
			ResultSet deptRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType,inData);
			while (deptRS.next()) {
				strBuffer.append(this.transfertoXML(deptRS,"dependent_object", columns));
				strBuffer.append(">\n");
				strBuffer.append("</dependent_object>");
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}

		return strBuffer.toString();
	}

	/**
	 * Writes the CONDITION clob of each source row to "sourcedetail<SRCID>.xml" in tmpDir, e.g.
	 * SRCID 12 gives "sourcedetail12.xml". FileOutputStream replaces any existing file of that
	 * name.
	 */
	private String exportSourceDetailInfo(int srcid,String tmpDir) throws ConnectionFailException,OSCSQLException,FileNotFoundException,SQLException,IOException{
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor srcExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { srcid };
		srcExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1407));

		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet srcRS = srcExecutor.executeQueryPreparedStmt(inType,	inData);
			while (srcRS.next()) {
				strBuffer.append("<source_detail ");
				Clob condition = srcRS.getClob("CONDITION");
				if (condition != null) {
		            tmpFileName = new StringBuilder("sourcedetail").append(srcRS.getInt("SRCID")).toString();
		            tmpFileName = new StringBuilder(String.valueOf(tmpFileName)).append(".xml").toString();
		            fileName = new StringBuilder(String.valueOf(tmpDir)).append(File.separator).append(tmpFileName).toString();
		            File file = new File(fileName);
		            
		            OutputStream outStream = new FileOutputStream(file);

		            // The clob is read as ASCII bytes.
		            InputStream inStream = condition.getAsciiStream();
					int readbyte;
		            while ((readbyte = inStream.read()) != -1)
		                outStream.write(readbyte);
		            outStream.flush();
		            outStream.close();
		        } 
				strBuffer.append(new StringBuilder("file = '").append(tmpFileName).append("'/>\n ").toString());
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(srcExecutor);
		}

		return strBuffer.toString();
	}
	
	/**
	 * Always 0 here.
	 */
	public int getAnalysisCount() {
		return 0;
	}
	
	public String getDescription() {
		if (description == null)
			return "";
		return description;
	}
	
	/**
	 * Always null here; no event history is read.
	 */
	public WorkloadHistoryCollection getEvents(Timestamp startTime, Timestamp endTime) throws DataAccessException {
		return null;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * The owner is looked up by workload id once and cached in the field when a row is found. If
	 * no row is found or the query fails, the error is only logged. A UserImpl is still returned
	 * with a null name, and the next call queries again.
	 */
	public User getOwner() {
		final String methodName = "User getOwner()";
        ResultSet rs = null;
        String owner = this.owner;
        if(owner == null){
        	ParaType[] hvType = new ParaType[]{ParaType.INTEGER};
        	Object[] hvData = new Object[]{this.id};
        	DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
            sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1211));
            try{
            	rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
		        if (rs.next()) { 
		        	owner = rs.getString("OWNER");
		        	this.owner = owner;
		         }
            }catch(ConnectionFailException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "there is no database connection");
            }catch(OSCSQLException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get owner because of JDBC error");
            }catch(SQLException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get owner because of JDBC error");
            }finally{
            	if(rs != null ){
            		try {
						rs.close();
					} catch (SQLException e) {
						if (WCCConst.isTraceEnabled())
		                	WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to get owner because of JDBC error");
					}
            	}
            }
        }
		return new UserImpl(owner, this.connection);
	}

	/**
	 * Only a value set to 0 or more is returned directly. While it is -1, every call goes to the
	 * database and the result is not stored. Setting a negative value brings back that behaviour.
	 */
	public int getQueryCount() throws DataAccessException {
		if (queryCount >= 0) {
			return this.queryCount;
		}
		return WCCDatabaseOperation.getWorkloadQueryCount(this.connection, this.id);
	}

	public void setQueryCount(int queryCount) {
		this.queryCount = queryCount;
	}

	public int getQueryCountLackFullExplainInfo() throws DataAccessException{
	    
		int queryCountLackFullExplainInfo = 0;
		String methodName = "getQueryCountLackFullExplainInfo()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName,
					"starts to retrieve query count lacking full explain information");
		// 0 means the workload has no explain task; getLastExplainTaskId maps a missing value to
		// 0.
		int lastExplainTaskId = this.getLastExplainTaskId();
		if (lastExplainTaskId == 0){
		        Integer result = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		        	1202, new ParaType[] { ParaType.INTEGER }, new Object[] { this.id });
		        // A null or non-positive count leaves the result at 0.
		        if(result != null && result > 0){
		    	    queryCountLackFullExplainInfo = result;
		    	}
		} else{
		    	// sum of two counts, the first one is bound to the last explain task
		    	Integer count1 = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		    		1206, 
		    		new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, 
		    		new Object[] { lastExplainTaskId, this.id });
		    	Integer count2 = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		    		1207,
		    		new ParaType[] { ParaType.INTEGER }, new Object[] { this.id });
		    	// If either count is missing, the result stays 0 rather than a partial sum.
		    	if(count1 != null && count2 != null)
		    	    queryCountLackFullExplainInfo = count1 + count2;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(this.className, methodName,
					"succeeds to retrieve workload query count lacking full explain information");
		return queryCountLackFullExplainInfo;
	}

	/**
	 * Sources are loaded on first use. An empty map is treated as not loaded, so a workload with
	 * no sources queries again on every call. An unknown name gives null.
	 */
	public Source getSource(String sourceName) throws ResourceNotFoundException {
		if (this.sources == null || this.sources.size() <= 0) {
			this.sources = this.getSources();
		}
		if (this.sources.containsKey(sourceName))
			return this.sources.get(sourceName);
		return null;
	}

	/**
	 * Sources are keyed by name, so a later row with the same name replaces an earlier one. Query
	 * errors are logged, not thrown. A failure part-way keeps the rows already read, and because
	 * the map is then non-empty, later calls return it without retrying.
	 */
	public Map<String, SourceImpl> getSources() throws ResourceNotFoundException {
		final String methodName = "getSources()";
		if (this.sources != null && this.sources.size() > 0)
			return this.sources;
		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { this.getId() };
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.connection);
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1212));
		ResultSet rs = null;
		try {
			rs = executor.executeQueryPreparedStmt(paraType, paraData);
			while (rs.next()) {
				int srcId = rs.getInt("SRCID");
				String srcName = rs.getString("SRC_NAME");
				int sourceType = rs.getInt("Type");
				String description = rs.getString("SRC_DESCRIPTION");
				String filterXml = rs.getString("CONDITION");

				Filter filter = WCCFilterManager.createFilter(srcName, description, SourceType.getSourceType(sourceType), filterXml);
				SourceImpl source = new SourceImpl();
				source.setAttributes(srcId, srcName, description, filter, sourceType, this);
				this.sources.put(srcName, source);
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "there is no database connection");
		} catch (OSCSQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get sources because of JDBC error");
		} catch (SQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to retrieve sources because of JDBC error");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to get sources because of JDBC error");
				}
			}
		}
		return this.sources;
	}

	public SQL getStatement(int queryInstanceId) throws DataAccessException {

		final String methodName = "getStatement(int queryInstanceId)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statement by its ID.");

		String originalSQL = WCCLUWSQLs.getSQL(1200);
		// Query 1200 takes two parameters here: the workload id for the base text and the instance
		// id for the appended WHERE.
		String newSQL = new StringBuilder(String.valueOf(originalSQL)).append("WHERE I.INSTID = ? FOR READ ONLY").toString();

		ParaType[] paraType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] paraData = { this.getId(), queryInstanceId };
		SQLCollection SQLs = new WCCSQLCollectionImpl(this, this.connection, newSQL, paraType, paraData);
		SQL sql = null;
		if (SQLs != null) {
			SQLIterator iter = SQLs.iterator();
			if (iter != null) {
				// Only the first matching statement is returned; null when none matches.
				if (iter.hasNext()) {
					sql = SQLs.iterator().next();
				}
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statement by its ID.");
		return sql;
	}

	/**
	 * Retrieves the list of statements corresponding to this workload input.
	 * 
	 * @return the result will be SQLCollection object that could be treated as
	 *         iterator.
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public SQLCollection getStatements(Connection con) throws DataAccessException, ResourceNotFoundException {
		final String methodName = "getStatements(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statements of the workload.");
		// Uses the connection passed in, not the workload's own.
		SQLCollection sqls = new WCCSQLCollectionImpl(this, con);
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements of the workload.");
		return sqls;
	}

	public SQLCollection getStatements(List instList) throws DataAccessException {

		final String methodName = "getStatements(List instList)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statements by a list of ID.");
		StringBuffer sqlClause = new StringBuffer(WCCLUWSQLs.getSQL(1200));
		// IDs are written into the SQL as literal text, e.g. [3, 5] gives "WHERE I.INSTID in
		// (3,5)". A null or empty list adds no filter, so every statement is selected.
		if (instList != null && instList.size() > 0) {
			sqlClause.append("WHERE I.INSTID in (");
			for (Object instance : instList) {
				sqlClause.append(String.valueOf(instance));
				sqlClause.append(",");
			}
			// Drops the comma after the last ID.
			sqlClause.deleteCharAt(sqlClause.lastIndexOf(","));
			sqlClause.append(")");
		}
		sqlClause.append(" FOR READ ONLY");
		SQLCollection sqls = new WCCSQLCollectionImpl(this, this.connection, sqlClause.toString());
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements by a list of ID.");
		return sqls;
	}
	
	public HashMap<Integer, String> getStatementsText(TreeSet<Integer> instList) throws DataAccessException {
		final String methodName = "getStatementsText";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName,"starts to get the statements text by a list of ID.");
		HashMap<Integer, String> stmtTextMap = new HashMap<Integer, String>();
        StringBuffer sqlClause = new StringBuffer(WCCLUWSQLs.getSQL(1213));
        if(instList != null && instList.size() > 0){
        	// " AND" rather than WHERE because query 1213 already filters on the workload id,
        	// which is bound below. An empty list selects every statement of the workload.
        	sqlClause.append(" AND I.INSTID in (");
        	for(Object instance:instList){
        		sqlClause.append(String.valueOf(instance));
        		sqlClause.append(",");
        	}
            sqlClause.deleteCharAt(sqlClause.lastIndexOf(","));
            sqlClause.append(")");
        }
        sqlClause.append(" FOR READ ONLY");
        
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { this.id };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		
		try {
			sqlExecutor.setSQLStatement(sqlClause.toString());
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(inType,inData);
			while (rs.next()) {
				// getInt returns 0 for SQL NULL, so instID is never null here.
				Integer instID = rs.getInt("INSTID");
				String textStr = rs.getString("STMT_TEXT");// falls back to STMT_TEXT_LONG when STMT_TEXT is null
				Clob stmtTextLong = rs.getClob("STMT_TEXT_LONG");
				if(textStr == null){
					// Clob positions start at 1; the length is cast to int to read the whole
					// value.
					textStr = stmtTextLong.getSubString(1, (int)stmtTextLong.length());
				}
				// Blank texts are left out of the map.
				if(instID != null && textStr != null && !textStr.trim().equals(""))
					stmtTextMap.put(instID, textStr);
			}
		} catch (ConnectionFailException cfe){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			// A lost connection maps to 14010101, SQL errors to 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch (OSCSQLException ose){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, this.className, methodName, "fail to retrieve workload status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch (SQLException sqle){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, this.className, methodName, "fail to retrieve workload status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if(WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements text by a list of ID.");
		return stmtTextMap;
	}

    @Override
    public Integer getLastExplainTaskId() throws DataAccessException {
        Integer result = (Integer) new DBTemplate().queryForOneCell(
        	connection, 
        	1307,
    		new ParaType[] { ParaType.INTEGER },
    		new Object[] { this.id });
        // No explain task yields 0, which callers treat as "none".
        return result==null?0:result;
    }

	/**
	 * Get statements unexplained in the workload.
	 * 
	 * @param conLocal
	 * @param stmtNumber
	 * @return
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalArgumentException
	 */
	public SQLCollection getStatementsNotExplained(Connection conLocal, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		String methodName = "getStatementsNotExplained(Connection conLocal,int stmtNumber)";
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the statements unexplained in the workload.");
		}
		// A last explain task id of 0 means the workload has never been explained. In that case
		// every statement counts as unexplained.
		int lastExplainTaskId = getLastExplainTaskId();
		String sqlClause = null;
		SQLCollection unExplainedStatements = null;
		// if the workload is not explained before, get all the statements in the workload.
		if (lastExplainTaskId == 0) {
			sqlClause = WCCLUWSQLs.getSQL(1205);
			unExplainedStatements = new UnexplainedSQLCollectionImpl(this, conLocal, sqlClause);
		} else {
			// statements not explained by the last explain task
			sqlClause = WCCLUWSQLs.getSQL(1203);
			// When the workload has been explained before, statement 1203 is run against the last
			// explain task id.
			unExplainedStatements = new UnexplainedSQLCollectionImpl(this, lastExplainTaskId,
					conLocal, sqlClause);
		}
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"succeeds to get the statements unexplained in the workload.");
		}
		return unExplainedStatements;
	}

	/**
	 * Get statements unexplained in the workload.
	 */
	public SQLCollection getStatementsNotExplained(Connection conLocal, Task task, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		SQLCollection statementsNotExplained = null;
		// A null task gives a null collection rather than an exception.
		if (task != null) {
			statementsNotExplained = getStatementsNotExplained(conLocal, task.getId(), stmtNumber);
		}
		return statementsNotExplained;
	}

	@Override
	public SQLCollection getStatementsNotExplained(Connection conLocal, int taskId, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		String methodName = "getStatementsNotExplained(Connection conLocal,Task task, int stmtNumber)";
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the statements unexplained in the workload.");
		}

		String sqlClause = WCCLUWSQLs.getSQL(1403);

		// Here taskId comes first in the arguments, which picks a different constructor from the
		// one used with the last explain task.
		SQLCollection unExplainedStatements = new UnexplainedSQLCollectionImpl(taskId, this,
				conLocal, sqlClause);

		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"succeeds to get the statements unexplained in the workload.");
		}
		return unExplainedStatements;
	}

	/**
	 * Refreshes the status of the workload and returns it. If the refresh fails, the
	 * previously known status is returned.
	 */
	@Override
	public WorkloadStatusType getStatus() {
		String methodName = "getStatus()";
		// A failed refresh is only logged. The caller then gets the last known status, which may
		// be out of date.
		try {
			refreshStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName,
						new StringBuilder("fail to refresh workload ").append(name).append(
								" status.").toString());
			}
		}
		return this.status;
	}
	
	/**
     * get the status type of the workload without refreshing it.
     * 
     * @return the last known status of the workload.
	 */
	public WorkloadStatusType getWorkloadStatus() {
		return this.status;
	}

	/**
	 * This method is used to get all tasks associated with this workload by using workload id in
	 * the Task Table.
	 * 
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @return the TaskCollection
	 */
	public TaskCollection getTasks() throws DataAccessException, ResourceNotFoundException {
		String methodName = "getTasks()";
		// LOG INFO
		if (WCCConst.isLogEnabled()||WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className,methodName,"starts to  retrieve tasks");
		}
		TaskCollection impl = new TaskCollectionImpl();
		ParaType[] hvType = null;
		// set the host variable
		{
			// Statement 1401 takes one integer parameter, the workload id.
			hvType = new ParaType[] { ParaType.INTEGER };
		}
		// set the cooresponding values
		Object[] hvData = { this.getId() };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1401));
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			TaskLUWImpl task = null;
			TaskType taskType = null;
			Object subType = null;
			Object object = null;
			// This local status holds each task's event status and hides the workload's own status
			// field.
			EventStatusType status = null;
			while (rs.next()) {
				// These are reset on every row so that a subtype or owner object from the previous
				// task does not carry over.
				subType = null;
				object = null;
				status = EventStatusType.getStatus(rs.getString("STATUS"));
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));
				// Only explain tasks get this workload as their owner object. Analyze tasks get a
				// subtype but no object, and any other type gets neither.
				if (taskType == TaskType.EXPLAIN) {
					subType = ExplainType.getType(rs.getInt("SUBTYPE"));
					object = this;
				} else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
				}

				// The fields that statement 1401 does not return are passed as 0, null, false or
				// ConsolidateAccessPlan.NONE.
				task = TaskGenerator.generate(connection, object,
						rs.getInt("TASKID"),
						0,
						rs.getString("CREATOR"),
						rs.getTimestamp("START_TIME"),
						rs.getTimestamp("END_TIME"),
						0,
						null,
						taskType,
						subType,
						ConsolidateAccessPlan.NONE,
						false,
						false,
						status,
						null,
						null,
						rs.getTimestamp("ACT_START_TIME"),
						rs.getTimestamp("ACT_END_TIME"),
						rs.getInt("EXPLAINED_STATEMENTS"),
						this);
				((TaskCollectionImpl) impl).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			// The executor is released on every path, including after a wrapped exception.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return impl;
	}

	/**
	 * This method is to set all the attributes of this workload.
	 * 
	 * @param con
	 * @param id
	 * @param name
	 * @param description
	 * @param owner
	 * @param status
	 * @param analyzeCount
	 * @param explainStatus
	 * @param createTime
	 * @param lastExplainTask
	 * @throws DataAccessException
	 */
	public void setAttributes(Connection con, int id, String name, String description,
			String owner, WorkloadStatusType status, int analyzeCount,
			ExplainStatusType explainStatus, Timestamp createTime, int lastExplainTask)
			throws DataAccessException {
		this.connection = con;
		this.id = id;
		this.name = name;
		this.description = description;
		this.owner = owner;
		this.status = status;
		this.analyzeCount = analyzeCount;
		this.explainStatus = explainStatus;
		this.createTime = createTime;
		// The int task id is boxed into lastExplainVersion, so after this call the field is never
		// null.
		this.lastExplainVersion = lastExplainTask;
	}

	/**
	 * Inserts a new workload definition into the database and sets the connection, the given
	 * workload name and description, the new workload id, the DEFINED status and an analyze
	 * count of zero.
	 * 
	 * @param con
	 * @param workloadName
	 * @param workloadDesc
	 * @throws DataAccessException
	 */
	public void addDefinition(Connection con, String workloadName, String workloadDesc)
			throws DataAccessException {
		// These fields are set before the insert, so they keep the new values even when the insert
		// throws. The id and status are assigned only after the insert succeeds.
		this.name = workloadName;
		this.description = workloadDesc;
		this.connection = con;
		int wlid = WCCDatabaseOperation.insertWorkloadTable(connection, workloadName, workloadDesc);
		this.id = wlid;
		this.status = WorkloadStatusType.DEFINED;
		this.analyzeCount = 0;
	}

	/**
	 * Creates the workload definition for staging tables. An existing workload with the given
	 * name is reused; otherwise a new one is inserted when running in the web server.
	 * 
	 * @param con
	 * @param workloadName
	 * @param workloadDesc
	 * @throws DataAccessException
	 */
	public void addDefinitionForStagingTable(Connection con, String workloadName,
			String workloadDesc) throws DataAccessException {
		this.name = workloadName;
		this.description = workloadDesc;
		this.connection = con;
		// An existing workload with this name is reused only when WLID comes back as an Integer.
		Map<String, Object> result = WCCDatabaseOperation.loadWorkloadBasicInfo(con, workloadName);
		Integer wlid = 0;
		Object existingWlid = result.get("WLID");
		if (null != existingWlid && existingWlid instanceof Integer) {
			wlid = (Integer) existingWlid;
		} else if (null == existingWlid) {
			if (DSOEConstants.RUN_IN_WEB_SERVER) {
				wlid = WCCDatabaseOperation.insertWorkloadTable(connection, workloadName,
						workloadDesc);
			}
		}
		this.id = wlid;
		// Status and analyze count are reset even when an existing workload was reused.
		this.status = WorkloadStatusType.DEFINED;
		this.analyzeCount = 0;
	}

	/**
	 * This method is used to retrieve the workload info from database.
	 * 
	 * @param type
	 *            the type of the workload info
	 * @param className
	 *            the class name by which the workload info is saved
	 * @param beginTS
	 *            the time stamp when the workload info is saved
	 * @return the workload info
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws DSOEException
	 */
	public synchronized WorkloadInfo getWorkloadInfo(WorkloadInfoType type, String className,
			Timestamp beginTS) throws DataAccessException, ResourceNotFoundException, DSOEException {
		String methodName = "getWorkloadInfo(String className, String beginTS)";
		// log input parameters
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					new StringBuilder("starts to retrieve workload analysis result for workload ")
							.append(name).toString());			
		}
		// Use try-finally to close the database resources.
		WorkloadInfoLUW workloadInfo = null;
		List<String> tempXMLFileNames = new ArrayList<String>();
		// Blob file
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		String tempXMLFileName = null;
		int tempFileCount = 0;
		int c = 0;
		Long batch_id = null;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		// The values follow the placeholder order of statement 1501: workload id, info type as
		// text, then the save timestamp.
		Object[] hvData = { id, type.toString(), beginTS };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this
				.getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1501));
		try {
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				// save the workload info to a temporary file for all the subparts.
				tempXMLFileName = new StringBuilder(String.valueOf(WCCConst.getTempPath())).append(
						String
								.valueOf(beginTS)
								.replaceAll("-", ".")
								.replaceAll(":", ".")
								.replaceAll(" ", ".")).toString();
				blobObject = rs.getBlob("DETAIL");
				// Fetch the java.io.InputStream from the resulting Blob object.
				inTempXML = blobObject.getBinaryStream();
				// Each row of the result becomes its own part file named tempXMLFileName plus "_"
				// and the row counter. Because the counter is incremented before use, the first
				// part ends in "_1", the second in "_2", and so on.
				subTempXML = new File(new StringBuilder(String.valueOf(tempXMLFileName)).append("_")
						.append(tempFileCount).toString());
				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(new StringBuilder(String.valueOf(tempXMLFileName)).append("_")
						.append(tempFileCount).toString());
				// Only the last row's BATCH_ID survives the loop. The column value must come back
				// as a Long for this cast to succeed.
				batch_id = (Long) rs.getObject("BATCH_ID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, this.className, methodName,
						"fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, this.className, methodName,
						"fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, this.className, methodName,
						"fail to write workload info in to a temporary file.");
			}
				} catch (IOException ioe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, this.className, methodName,
						"fail to write workload info in to a temporary file.");
			}
		} finally {
			// clear up the database resources;
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Read the workload info back from the temporary files
		if (tempXMLFileName != null) {
			// IO failures while writing parts are only logged above. Once a row has been read,
			// tempXMLFileName is set, so an empty list here means no part was saved. That case
			// ends in ResourceNotFoundException.
			if (tempXMLFileNames.isEmpty()) {

				ResourceNotFoundException rnfe = new ResourceNotFoundException(null,
						new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, this.className, methodName,
							"workload info not found");
				}
				throw rnfe;
			}
			// The parts are passed in row order. The file read next is tempXMLFileName itself, so
			// it has to exist after this call.
			Zip.unzip(tempXMLFileNames, tempXMLFileName);
			try {
				// instantiate the class name by given className.
				Class workloadInfoClass = Class.forName(className);
				workloadInfo = (WorkloadInfoLUW) workloadInfoClass.newInstance();
				// retrieve the workload info from the temporary file
				File tempXMLFile = new File(tempXMLFileName);
				FileInputStream in = new FileInputStream(tempXMLFile);
				try {
					workloadInfo.fromStream(in);
				} finally {
					in.close();
				}
				// delete the temporary file, if the store succeeds.
				boolean deleteSucceed = tempXMLFile.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(this.className, methodName,
							new StringBuilder("succeed to delete temporary file ").append(
									tempXMLFileName).append(":").append(deleteSucceed).append(
									" after generating the explain info").toString());
				}
			} catch (ClassNotFoundException cnfe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cnfe, this.className, methodName, new StringBuilder(
							"the class ").append(className).append(" can not be found.").toString());
					}
				throw new ResourceNotFoundException(cnfe, new OSCMessage(
						"14010801"));
			} catch (InstantiationException ie) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ie, this.className, methodName, new StringBuilder(
							"fail to initialize a ").append(className).append(" object.")
							.toString());
					}
				throw new ResourceNotFoundException(ie, new OSCMessage(
						"14010801"));
			} catch (IllegalAccessException iae) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(iae, this.className, methodName, new StringBuilder(
							"fail to initialize a ").append(className).append(" object.")
							.toString());
					}
				throw new ResourceNotFoundException(iae, new OSCMessage(
						"14010801"));
			} catch (FileNotFoundException fnfe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(
							fnfe,
							this.className,
							methodName,
							new StringBuilder("fail to read workload info from to a temporary file ")
									.append(tempXMLFileName).toString());
					}
				throw new DataAccessException(fnfe, new OSCMessage(
						"14010102"));
			} catch (IOException ioe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(
							ioe,
							this.className,
							methodName,
							new StringBuilder("fail to read workload info from to a temporary file ")
									.append(tempXMLFileName).toString());
					}
				throw new DataAccessException(ioe, new OSCMessage(
						"14010102"));
			}
		}
		// log out
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.exitLogTrace(
							this.className,
							methodName,
							new StringBuilder(
									"succeeds to retrieve workload analysis result for workload ")
									.append(name).toString());
			}
		// The version is set only when a batch id was read. When no rows came back, workloadInfo
		// is null here, and the null batch_id keeps this call from being made.
		if (batch_id != null)
			workloadInfo.setVersion(batch_id);
		return workloadInfo;
	}

	/**
	 * This method is used to set the description of this workload.
	 * 
	 * @param newDescription
	 *            the non-null description of this workload
	 * @throws DataAccessException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 *             : if the user does not have the privilege.
	 */
	public void setDescription(String newDescription) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Trace Event
		String methodName = "setDescription(String newDescription)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set description of this workload.");
			}
		ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
		// set the coresponding values
		Object[] dataUpdate = { newDescription, id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2201));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached description changes only when a row was updated. If no row matches this
			// id, the call returns normally and leaves the old value.
			if (updateRows > 0) {
				description = newDescription;
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set description of this workload because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Trace and Logging the result message if possible
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to set description of this workload.");
			}
	}

	/**
	 * This method is used to set the name for this workload.
	 * 
	 * @param newName
	 *            the non-null name for this workload
	 * @throws DataAccessException
	 * @throws DuplicateNameException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 *             : if the user does not have the privilege.
	 */
	public void setName(String newName) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		String methodName = "setName(String newName)";
		// Trace Event
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set name of this workload.");
			}
		ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
		// set the coresponding values
		Object[] dataUpdate = { newName, id };
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2202));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached name changes only when a row was updated. If no row matches, the old name
			// is kept without any error.
			if (updateRows > 0) {
				name = newName;
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set name of this workload because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Trace and Logging the result message if possible
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to set name of this workload.");
			}
	}

	public void setOwner(User newOwner) throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "setOwner(User newOwner)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set owner of this workload.");

		ParaType[] typeUpdate = {ParaType.VARCHAR, ParaType.INTEGER};
		Object[] dataUpdate = {newOwner.getName(), this.id};

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.connection);

		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2203));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached owner changes only when the repository row was actually updated.
			if (updateRows > 0)
				this.owner = newOwner.getName();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set owner of this workload because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "succeeds to set owner of this workload.");
	}

	public void setReady() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "setReady()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set ready for this workload.");
		}

		try {
			// The status is refreshed from the repository first, so the rollback below acts on the
			// current state. Each in-progress state returns to the stable state before it, and any
			// other status is left unchanged.
			this.refreshStatus();

			if (status == WorkloadStatusType.ANALYZING) {
				this.setStatus(WorkloadStatusType.EXPLAINED);
			}
			else if (status == WorkloadStatusType.EXPLAINING) {
				this.setStatus(WorkloadStatusType.CAPTURED);
			}
			else if (status == WorkloadStatusType.CAPTURING || status == WorkloadStatusType.UPDATING) {
				this.setStatus(WorkloadStatusType.DEFINED);
			}
		}
		catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to set ready for this workload.");
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "succeeds to set ready for this workload.");
		}
	}

	public boolean checkUpdatePrivilege() throws OSCSQLException, ConnectionFailException {
		String methodName = "checkUpdatePrivilege()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checkUpdatePrivilege of workload.");

		String loginID = WCCLUWUtil.getCurrentUser(this.getConnection());

		// The owner name is loaded lazily on the first check.
		if (owner == null)
			owner = this.getOwner().getName();

		boolean hasPrivilege;
		// Only the stored owner is trimmed, not the login ID. A null login ID never has update
		// privilege.
		if (loginID == null || !loginID.equals(owner.trim()))
			hasPrivilege = false;
		else
			hasPrivilege = true;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to checkUpdatePrivilege of workload: " + hasPrivilege);

		return hasPrivilege;

	}

	public boolean checkAccessPrivilege() throws DataAccessException {

		return false;
	}

	public void importWorkload(Document doc, String tempDirStr, WorkloadGranularityType importGranularity) throws DataAccessException, ResourceNotFoundException, XMLParserFailException, DSOEException {

		Element root = doc.getDocumentElement();
		String dbType = root.getAttribute("dbtype");
		root.getAttribute("version");
		String exported = root.getAttribute("exported");
		// The exported flag is set only for "Y", in any case. A missing attribute reads as an
		// empty string, which leaves it false.
		this.exported = exported.equalsIgnoreCase("Y");
		// Boolean(String) is true only for "true", ignoring case. Any other or missing value turns
		// explain collection off.
		this.collectExplain = new Boolean(root.getAttribute("collectExplain")).booleanValue();

		// check database type
		if (!DatabaseType.DB2LUW.toString().equals(dbType)) {
			throw new DSOEException(new IllegalArgumentException(), new OSCMessage("14100000", new Object[0]));
		}

		try {
			// Both executors are created only if absent, and both are released in the finally
			// block even when the import fails.
			if (sqlExecutor == null)
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
			if (sqlExecutor4ExplainInfo == null)
				sqlExecutor4ExplainInfo = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());

			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes();
			String refine = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("import_source"));
			boolean isRefine = false;
			if ("REFINE".equals(refine)) {
				isRefine = true;
			}

			// The ID maps and tasks are set up before statements, because
			// updateLastExplainTaskID2WorkloadTable later resolves old task IDs through taskIDMap.
			iniWorkloadIDMap(doc);
			// inserts all the task of workload into repository
			importTasks(doc);

			if (this.collectExplain && !isRefine) {
				this.explain_table_schema = WCCExplainerLUW.findExplainTableSchema(connection);
			}

			// inserts all the statements of all the sources into repository.
			if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY) {
				stmtIDMap = importWorkloadStatements(doc, tempDirStr, isRefine);
			}
			if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO) {
				importWorkloadInfo(doc, tempDirStr, stmtIDMap);
			}

			importErrorMessage(doc);

			// mark the last explain task id to workload
			updateLastExplainTaskID2WorkloadTable(doc, isRefine);

			// insert statement info from explain table or EVM to capture table
			// in repository
			if (this.collectExplain && this.explain_table_schema.length() > 0 && !isRefine) {
				// get source instance in current workload to get the
				// information of explain table or EVM tables
				Set<String> sourceKeys = sources.keySet();
				SourceType srcType = null;

				for (String key : sourceKeys) {
					SourceImpl sourceImpl = sources.get(key);
					srcType = sourceImpl.getType();
					if (srcType == SourceType.LUWEXPLAINTABLE)
						WCCExplainerLUW.insertHandle4CapFromExplainTable(this.connection, this, this.collectExpInfo);
					else if (srcType == SourceType.EVENTMONITORTABLE)
						WCCExplainerLUW.insertActivityKeys4CapFromEVM(this.connection, this, this.collectExpEvmInfo);
				}
			}
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor4ExplainInfo);
			sqlExecutor = null;
			sqlExecutor4ExplainInfo = null;
		}
	}

	/**
	 * Inserts a dummy explain task for this workload and returns its task ID.
	 * 
	 * @throws DataAccessException
	 */
	private Integer insertDummyTask() throws DataAccessException {

		// The statement text is reset only when it differs, so repeated calls on the shared
		// executor keep using the same prepared statement.
		if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(1411).equalsIgnoreCase(sqlExecutor.getSQLStatement())) {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1411));
		}
		Object[] hvData = null;
		ParaType[] hvType = null;
		hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR};
		hvData = new Object[] {this.id, TaskType.EXPLAIN.toInt(), "I", "DB2ADMIN"};
		int taskID = 0;

		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			// If several rows come back, the last TASKID wins. If there are no rows, 0 is
			// returned.
			while (rs.next()) {
				taskID = rs.getInt("TASKID");
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "importTasks", "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "importTasks", "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, "importTasks", "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
        finally {
            if (rs != null)
                try {
                    rs.close();
                }
                catch (SQLException e) {
                    // A failure to close the result set is printed and not thrown, so it never
                    // hides the task ID or an earlier exception.
                    e.printStackTrace();
                }
        }
		return taskID;

	}

	//Update the last explain task id of the workload
	//with the new id mapped from the imported one.
	private void updateLastExplainTaskID2WorkloadTable(Document doc, boolean isRefine)
			throws DataAccessException {
		Integer newExplainTaskID = null;
		if (isRefine) {
			// In a refine, the highest imported task ID counts as the last explain task. If the
			// map is empty, the lookup is on key 0.
			Iterator oldTaskIDs = this.taskIDMap.keySet().iterator();
			Integer maxOldTaskID = 0;
			while (oldTaskIDs.hasNext()) {
				Integer currentTaskID = (Integer) oldTaskIDs.next();
				if (currentTaskID > maxOldTaskID)
					maxOldTaskID = currentTaskID;
			}
			newExplainTaskID = (Integer) this.taskIDMap.get(maxOldTaskID);
		}
		else {
			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes();
			String oldExplainTaskID = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("last_explain_task"));
			// A last_explain_task value that has no entry in the task map leaves newExplainTaskID
			// null, so the workload row is not updated.
			newExplainTaskID = (Integer) this.taskIDMap.get(this.string2Integer(oldExplainTaskID));
		}
		
		if (newExplainTaskID != null) {
			if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(2403).equalsIgnoreCase(sqlExecutor.getSQLStatement())) {
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2403));
			}

			ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
			Object[] hvData = {newExplainTaskID, this.getId()};

			try {
				sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
			}
			catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks", "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			}
			catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, "importTasks", "fail to retrieve sqls because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
	}

	private String getSourceQualifier(SourceImpl src) {
		Filter filter = src.getFilter();
		List conditions = filter.getConditions();
		String sourceQualifier = null;
		Iterator condIterator = conditions.iterator();
		while (condIterator.hasNext()) {
			Condition condition = (Condition) condIterator.next();
			// If several QUALIFIER = conditions exist, the last one wins. The result is null when
			// there are none.
			if (condition.getLhs().equals("QUALIFIER") && condition.getOp().equals("=")) {
				sourceQualifier = condition.getRhs();
			}
		}
		return sourceQualifier;
	}

	/**
	 * Description: Import all the statements of all the sources from doc into
	 * repository
	 * 
	 * @param doc
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws XMLParserFailException
	 */
	private HashMap<Integer, Integer> importWorkloadStatements(Document doc, String tempDir, boolean isRefine)
			throws DataAccessException, ResourceNotFoundException, XMLParserFailException {
		String methodName = "importWorkloadStatements(Document doc)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to import statement from Document.");

		// A new map is built on every call, replacing any earlier mapping.
		stmtIDMap = new HashMap<Integer, Integer>();

		Element workloadElement = doc.getDocumentElement();
		NamedNodeMap wlAttrs = workloadElement.getAttributes();

		String wlStatusStr = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("status"));
		NodeList srcList = workloadElement.getElementsByTagName("source");
		boolean queryExist = false;
		boolean epioExist = false;

		int allProgressCount = 0;
		for (int i = 0; i < srcList.getLength(); i++) {
			Element thisSrc = (Element) srcList.item(i);
			NodeList instList = thisSrc.getElementsByTagName("statement");
			allProgressCount += instList.getLength();
		}
		int progressCount = 0;

		try {
			for (int i = 0; i < srcList.getLength(); i++) {

				Element thisSrc = (Element) srcList.item(i);
				NamedNodeMap srcAttrs = thisSrc.getAttributes();
				String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
				String srcTypeString = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("type"));

				int srcType;
				// A source without a type attribute is treated as INPUT. A non-numeric type throws
				// NumberFormatException.
				if (srcTypeString == null)
					srcType = SourceType.INPUT.toInt();
				else
					srcType = new Integer(srcTypeString).intValue();

				Integer srcIDInt = null;
				String defaultSrcQualifier = null;
				SourceImpl thisSrcImpl = (SourceImpl) this.getSource(srcName);
				int srcID = thisSrcImpl.getId();
				srcIDInt = srcID;
				// get the default qualifier from the filter of the source
				defaultSrcQualifier = this.getSourceQualifier(thisSrcImpl);

				// get all of the sql statements
				NodeList instList = thisSrc.getElementsByTagName("statement");

				// Statements from explain-table and event-monitor sources are imported one by one
				// only when the document was exported or this is a refine. Otherwise they are
				// consolidated in the else branch below.
				if ((srcType != SourceType.LUWEXPLAINTABLE.toInt().intValue() && srcType != SourceType.EVENTMONITORTABLE.toInt().intValue()) || this.exported || isRefine) {
					int queryCountInSrc = instList.getLength();
					int numOfEmptyStmt = 0;
					List<Integer> instIDList = new ArrayList<Integer>();
					HashMap<String, Integer> explainInfoIdMap = new HashMap<String, Integer>();
					for (int k = 0; k < queryCountInSrc; k++) {

						Element thisInst = (Element) instList.item(k);
						int textID = importStatementText(thisInst, isRefine);

						// A text ID of -1 marks a statement that was not imported. It is counted
						// as empty and gets no instance, mapping or progress step.
						if (textID != -1) {

							int instID = importStatementInstance(thisInst, textID, srcIDInt, srcType, defaultSrcQualifier, tempDir);
							String last_explain_ts = XMLUtility.getNumericValue(thisInst.getAttributes().getNamedItem("last_explain_ts"));
							if (last_explain_ts != null && last_explain_ts.length() > 0) {
								this.updateLastExplainTs(instID, last_explain_ts);
							}
							String oldInstIDInteger = XMLUtility.getNumericValue(thisInst.getAttributes().getNamedItem("instid"));
							// The instid attribute must be numeric, because it becomes the key
							// that later imports use to find the new instance ID.
							stmtIDMap.put(new Integer(oldInstIDInteger), instID);
							instIDList.add(instID);
							NodeList eioList = thisInst.getElementsByTagName("explain_info");

							for (int eioIdx = 0; eioIdx < eioList.getLength(); eioIdx++) {
								epioExist = true;
								importExplainInfo((Element) eioList.item(eioIdx), instID, tempDir, explainInfoIdMap);

							}

							progressCount ++;
							// Progress is reported on two scales at once: the refine scale runs
							// from 700000 to 800000 and the import scale from 150000 to 600000.
							// The total counts every statement in every source, so 3 of 12
							// statements gives 700000 + 100000*3/12 = 725000 and 150000 +
							// 450000*3/12 = 262500.
							ProgressCenter.setProgressByKey(700000+(int)(100000L*progressCount/allProgressCount), String.valueOf(Thread.currentThread().hashCode())+ProgressCenter.REFINE_WORKLOAD_THREAD);
							ProgressCenter.setProgressByKey(150000+(int)(450000L*progressCount/allProgressCount), String.valueOf(Thread.currentThread().hashCode())+ProgressCenter.IMPORT_WORKLOAD_THREAD);
						}
						else {
							numOfEmptyStmt++;
							instIDList.add(null);
						}
					}

					// import the runtime information of the imported statement
					// instances
					importStatementRuntimeInfo(instList, instIDList, tempDir);

					// import the dependent objects of the imported explain info
					if (explainInfoIdMap.size() > 0) {
						// Dependent objects hang off explain info, so they are skipped when no
						// explain info was imported for this source.
						importDependentObject(instList, explainInfoIdMap);
					}

					// A source sets queryExist only if at least one of its statements was not
					// empty.
					queryCountInSrc -= numOfEmptyStmt;
					if (queryCountInSrc > 0)
						queryExist = true;
				}
				else {
					// statements captured from explain tables or event monitors
					// are consolidated instead of imported one by one
					ArrayList<ConsolidateObject> consolidatedObjects = new ArrayList<ConsolidateObject>();
					ArrayList<Integer> instIDList = consolidateStmtInstances(consolidatedObjects, instList, isRefine, srcType, srcIDInt);
					if (instIDList.size() > 0) {

						queryExist = true;

						// For consolidated sources, only event monitor sources carry runtime info.
						if (srcType == SourceType.EVENTMONITORTABLE.toInt().intValue())
							importStatementRuntimeInfo(consolidatedObjects);

					}
				}

			}

			// EXPLAINED is set only when some statement brought explain info and the document
			// status was EXPLAINED. With statements but no such info the status is CAPTURED, and
			// with no statements it is DEFINED.
			if (queryExist)
				if (epioExist && wlStatusStr.equals("EXPLAINED"))
					this.setStatus(WorkloadStatusType.EXPLAINED);
				else
					this.setStatus(WorkloadStatusType.CAPTURED);
			else
				this.setStatus(WorkloadStatusType.DEFINED);

		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve sqls because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve sqls because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		return stmtIDMap;

	}

	/**
	 * Consolidates the statement instances from the document and inserts them
	 * 
	 * @param instList
	 *            the Statement list to be imported
	 * @param isRefine
	 *            to indicate if the task need to import is a refine task or normal task
	 * @return a list of the inserted instance IDs
	 * @throws DataAccessException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * 
	 * */
	private ArrayList<Integer> consolidateStmtInstances(
			ArrayList<ConsolidateObject> consolidateObjs, NodeList instList, 
			boolean isRefine, int srcType, Integer srcIDInt)
			throws DataAccessException, ConnectionFailException,
			OSCSQLException, SQLException {

		ArrayList<Integer> instIDList = new ArrayList<Integer>();
		int queryCountInSrc = instList.getLength();

		// A null argument is replaced by a local list that the caller never sees, so the returned
		// IDs are then the only result.
		if(consolidateObjs == null)
			consolidateObjs = new ArrayList<ConsolidateObject>();
		for (int instIdx = 0; instIdx < queryCountInSrc; instIdx++) {
			Element thisInst = (Element) instList.item(instIdx);
			int textID = importStatementText(thisInst, isRefine);
			if(textID == -1) //means this query is ineligible for further processing
				continue;
			
			ConsolidateObject newObj = new ConsolidateObject(
					thisInst, textID, srcType, srcIDInt);
    
			// Duplicates are found through contains and indexOf, so ConsolidateObject's equals
			// decides which queries count as the same one.
			if (!consolidateObjs.contains(newObj)) {
				consolidateObjs.add(newObj);
			} else { // this query already exists
				int index = consolidateObjs.indexOf(newObj);
				ConsolidateObject duplicate = consolidateObjs
						.get(index);
				// The existing entry's count and runtime totals are updated before the cost
				// comparison, so a replacement can inherit totals that already include this
				// instance.
				duplicate.increamentNumExecution();
				duplicate.aggregateRT(newObj);
				
				if (newObj.compareTo(duplicate) > 0) { // the one to be imported has higher cost
					// The higher-cost replacement takes over the accumulated count and metrics, so
					// replacing an entry never resets the aggregate.
					newObj.setNumExecution(duplicate.getNumExecutions());
					newObj.setRunTimeMetrics(duplicate.getRunTimeMetrics());
					consolidateObjs.set(index, newObj);
				}
			}
		}
		
		// Every object in the list is inserted here, including ones the caller passed in. The
		// returned IDs follow list order, not the order of instList.
		for(ConsolidateObject obj: consolidateObjs) {
			int instID = obj.insertConsolidatedInstance();
			instIDList.add(instID);
			
			//for explain handle
			if (collectExplain && explain_table_schema.length() > 0) {
				if (srcType == SourceType.LUWEXPLAINTABLE.toInt().intValue()) {
					ExplainHandle currentHandle = obj.getExplainHandle();
					if(collectExpInfo == null)
						collectExpInfo = new Info4CollectingExplainEXP();
					collectExpInfo.addExplainHandle(instID, currentHandle);
					
					// The schema is taken from the first object that supplies one, and later
					// objects never overwrite it.
					if(collectExpInfo.getExplainTableSchema() == null || 
							collectExpInfo.getExplainTableSchema().length() == 0)
						collectExpInfo.setExplainTableSchema(obj.getExplainTableSchem());
				} else if (srcType == SourceType.EVENTMONITORTABLE.toInt().intValue()) {
					ActivityKey currentActitiy = obj.getActivityKey();
					if(collectExpEvmInfo == null)
						collectExpEvmInfo = new Info4CollectingExplainEVM();
					collectExpEvmInfo.addActivityKey(instID, currentActitiy);
					if(collectExpEvmInfo.getExplainTableSchema() == null || 
							collectExpEvmInfo.getExplainTableSchema().length() == 0)
						collectExpEvmInfo.setExplainTableSchema(this.explain_table_schema.toUpperCase());
				}
			}
		}

		return instIDList;
	}

	/**
	 * The value "0" means no timestamp and is stored as null. Any other value must be in
	 * Timestamp.valueOf format, or valueOf throws IllegalArgumentException.
	 */
	private void updateLastExplainTs(int instID, String last_explain_ts) throws DataAccessException {
    	// The statement is set only when it differs from the current one, so repeated calls keep
    	// the statement already in place.
    	if(sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(2006).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
    		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2006));
		 ParaType[] hvType = new ParaType[]{ParaType.TIMESTAMP,ParaType.INTEGER};
		 Object[] hvData = new Object[] {!last_explain_ts.equals("0") ? Timestamp.valueOf(last_explain_ts): null, instID};
		 try {
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "importTasks",
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));

		}
	}
	/**
	 * Each dependent_object must name an explain_info_id that is a key in explainInfoIdMap and an
	 * instid that is a key in stmtIDMap. Otherwise unboxing the null lookup result throws
	 * NullPointerException.
	 */
	private void importDependentObject(NodeList instList, HashMap<String, Integer> explainInfoIdMap) throws DataAccessException {
    	if(sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(3404).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
    		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3404));
		 ParaType[] hvType = new ParaType[]{ParaType.INTEGER,ParaType.INTEGER,ParaType.CHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR};
		 int batchCount = 0;
		 List paraData = new ArrayList();
		 for (int i =0; i< instList.getLength();i++) {
			   Element thisInst = (Element) instList.item(i);
			   // getElementsByTagName matches all descendants, not only direct children.
			   NodeList explainInfoNodeList = thisInst.getElementsByTagName("explain_info");
		   
		   for (int j =0; j< explainInfoNodeList.getLength();j++) {
			   Element explainInfoNode = (Element) explainInfoNodeList.item(j);
			   
			   NodeList  deptNodeList = explainInfoNode.getElementsByTagName("dependent_object");
			   
			   for (int k =0;k<deptNodeList.getLength();k++) {
				   Element deptNode = (Element) deptNodeList.item(k);
				   NamedNodeMap deptAttrs = deptNode.getAttributes();
				   String old_explain_info_id=XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("explain_info_id"));   

				   int explain_info_id = explainInfoIdMap.get(old_explain_info_id);
				   // Each row adds seven values in the order of hvType, so paraData always holds a
				   // multiple of seven.
				   paraData.add(explain_info_id);
				   
				   String old_instid = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("instid"));
				   // instid must be a decimal integer, or the Integer constructor throws
				   // NumberFormatException.
				   int instanceID = this.stmtIDMap.get(new Integer(old_instid));
				   paraData.add(instanceID);
				   
				   String type = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("type"));
				   paraData.add(type);
				   
				   String tabschema = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("tabschema"));
				   paraData.add(tabschema);
				   
				   String tabname = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("tabname"));
				   paraData.add(tabname);
				   
				   String indschema = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("indschema"));
				   paraData.add(indschema);
				   
				   String indname = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("indname"));
				   paraData.add(indname);
				   
				   batchCount++;

					try {
						// A batch is flushed every BATCH_UPDATE_COUNT rows. For example, with a
						// count of 100 and 250 rows, two batches go out here and the last 50 go
						// out after the loops.
						if(batchCount == WCCConst.BATCH_UPDATE_COUNT) {
							sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
							batchCount = 0;
							paraData.clear();
						}				
					} 
					catch (ConnectionFailException cfe) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(cfe, className, "importDependentObject",
										"there is no database connection");
							throw new DataAccessException(cfe, new OSCMessage(
									"14010101"));

						} catch (OSCSQLException ose) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(ose, className, "importDependentObject",
										"fail to add DependentObject because of JDBC error");
							throw new DataAccessException(ose, new OSCMessage(
									"14010102"));

						}				   
			   }
		   }
	   }

		// This flushes the partial batch left after the loops; nothing is sent when there were no
		// rows.
		if (batchCount != 0) {
			try {
				sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
				paraData.clear();
			}catch (ConnectionFailException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "importDependentObject",
							"there is no database connection");
				throw new DataAccessException(e, new OSCMessage(
						"14010101"));

			} catch (OSCSQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "importDependentObject",
							"fail to add DependentObject because of JDBC error");
				throw new DataAccessException(e, new OSCMessage(
						"14010102"));

			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, "importDependentObject",
					"succeeds to import the DependentObject info from Document.");

	}
	/**
	 * There are 26 types: the instance ID, the isolation level, 23 longs and the detail blob.
	 * Their order must match the values added in getParaData4RuntimeInfo and the parameters of
	 * statement 1042.
	 */
	private ParaType[] getParaType() {
			 ParaType[] hvType = new ParaType[]{ParaType.INTEGER,	ParaType.VARCHAR,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,	ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.BLOB};
			 return hvType;
	}
	private void getParaData4RuntimeInfo(Integer instID, List paraData, Element runtimeNode, String tempDir) throws DataAccessException {
		// the values are appended in the order of the types returned by getParaType()
		NamedNodeMap runtimeAttr = runtimeNode.getAttributes();
		// Attributes are looked up by the lower-case form of each metric name.
		String PREP_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("PREP_TIME".toLowerCase()));
		String TOTAL_ACT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ACT_TIME".toLowerCase()));
		String TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_CPU_TIME".toLowerCase()));
		// When the primary attribute is absent, an alternative name is tried. The same applies to
		// TOTAL_SORTS and STMT_EXEC_TIME below.
		if (TOTAL_CPU_TIME == null)
			TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("cpu_time"));
		String POOL_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_READ_TIME".toLowerCase()));
		String POOL_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_WRITE_TIME".toLowerCase()));
		String DIRECT_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_READ_TIME".toLowerCase()));
		String DIRECT_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_WRITE_TIME".toLowerCase()));
		String LOCK_WAIT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("LOCK_WAIT_TIME".toLowerCase()));
		String TOTAL_SECTION_SORT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_TIME".toLowerCase()));
		String TOTAL_SECTION_SORT_PROC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_PROC_TIME".toLowerCase()));
		String TOTAL_SECTION_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORTS".toLowerCase()));
		String ROWS_MODIFIED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_MODIFIED".toLowerCase()));
		String ROWS_READ = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_READ".toLowerCase()));
		String ROWS_RETURNED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_RETURNED".toLowerCase()));
		String TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SORTS".toLowerCase()));
		if (TOTAL_SORTS == null)
			TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("stat_sort"));
		String NUM_COORD_EXEC = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC".toLowerCase()));
		String NUM_COORD_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC_WITH_METRICS".toLowerCase()));
		String TOTAL_ROUTINE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_TIME".toLowerCase()));
		String TOTAL_ROUTINE_INVOCATIONS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_INVOCATIONS".toLowerCase()));
		String QUERY_COST_ESTIMATE = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("QUERY_COST_ESTIMATE".toLowerCase()));
		String COORD_STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("COORD_STMT_EXEC_TIME".toLowerCase()));
		String STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("STMT_EXEC_TIME".toLowerCase()));
		if (STMT_EXEC_TIME == null)
			STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("elapsed_time"));
		
		String EFFECTIVE_ISOLATION = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("EFFECTIVE_ISOLATION".toLowerCase()));
		String NUM_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_EXEC_WITH_METRICS".toLowerCase()));

		// the runtime detail text is stored as a blob
		NodeList detailNodes = runtimeNode.getElementsByTagName("RuntimeDetail");
		Object DETAIL = null;
		// Only the first RuntimeDetail element is used. Without one, the blob parameter is null.
		if(detailNodes.getLength()>0)
			DETAIL= getBlob(tempDir, detailNodes.item(0).getTextContent().trim());
		
		paraData.add(instID);
		paraData.add(EFFECTIVE_ISOLATION);
		paraData.add(string2Long(PREP_TIME));
		paraData.add(string2Long(TOTAL_ACT_TIME));
		paraData.add(string2Long(TOTAL_CPU_TIME));
		paraData.add(string2Long(POOL_READ_TIME));
		paraData.add(string2Long(POOL_WRITE_TIME));
		paraData.add(string2Long(DIRECT_READ_TIME));
		paraData.add(string2Long(DIRECT_WRITE_TIME));
		paraData.add(string2Long(LOCK_WAIT_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORT_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORT_PROC_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORTS));
		paraData.add(string2Long(ROWS_MODIFIED));
		paraData.add(string2Long(ROWS_READ));
		paraData.add(string2Long(ROWS_RETURNED));
		paraData.add(string2Long(NUM_EXEC_WITH_METRICS));
		paraData.add(string2Long(TOTAL_SORTS));
		paraData.add(string2Long(NUM_COORD_EXEC));
		paraData.add(string2Long(NUM_COORD_EXEC_WITH_METRICS));
		paraData.add(string2Long(TOTAL_ROUTINE_TIME));
		paraData.add(string2Long(TOTAL_ROUTINE_INVOCATIONS));
		paraData.add(string2Long(QUERY_COST_ESTIMATE));
		paraData.add(string2Long(COORD_STMT_EXEC_TIME));
		paraData.add(string2Long(STMT_EXEC_TIME));
		paraData.add(DETAIL);
	}
	
	/**
	 * Each object's getRunTimeMetrics must supply its values in the order of getParaType.
	 */
	private void importStatementRuntimeInfo(ArrayList<ConsolidateObject> consolidated) throws ConnectionFailException, OSCSQLException {
		// An empty list returns before the statement is switched, so sqlExecutor keeps whatever
		// statement it had.
		if(consolidated.size() < 1 ) {
			return;
		}
		ParaType[] hvType = getParaType();

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		
		for (ConsolidateObject obj : consolidated) {
				batchCount++;

				// batchCount counts rows, not values, while paraData grows by one full row per
				// object.
				paraData.addAll(obj.getRunTimeMetrics());

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
		}
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}

	/**
	 * INSTIDList is read by position, so the ID at index i must belong to node i of instList, and
	 * the list must be at least as long as instList.
	 */
	private void importStatementRuntimeInfo(NodeList instList, List<Integer> INSTIDList, String tempDir) throws ConnectionFailException, OSCSQLException, SQLException, DataAccessException {
		// With no nodes or no IDs, nothing is sent and the current statement is left unchanged.
		if(INSTIDList.size() < 1 || instList.getLength() < 1) {
			return;
		}
		ParaType[] hvType = getParaType();

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		for (int instIdx = 0; instIdx < instList.getLength(); instIdx++) {
		  Element thisInst = (Element) instList.item(instIdx);
		  
		  NodeList runtimeList = thisInst.getElementsByTagName("statement_runtime");
		  // Only the first statement_runtime of an instance is read. Instances without one, or
		  // rejected by isNeedtoInsertRunTimeInfoTable, add no row and do not advance batchCount.
		  if(runtimeList.getLength() >0 && INSTIDList.get(instIdx) != null){
			Element runtimeNode = (Element)runtimeList.item(0);
			if (isNeedtoInsertRunTimeInfoTable(runtimeNode)) {
				batchCount++;

				
				getParaData4RuntimeInfo(INSTIDList.get(instIdx), paraData, runtimeNode, tempDir);

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
			}
		 }
		}
		// The remaining partial batch is sent in one call.
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}
	private void importExplainDBEvn(NodeList instList, List<Integer> InstIDList,String tempDir) throws ConnectionFailException, OSCSQLException, SQLException, DataAccessException {
		if(InstIDList.size() < 1 || instList.getLength() < 1) {
			return;
		}
		ParaType[] hvType = new ParaType[]{ParaType.BLOB};

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		for (int instIdx = 0; instIdx < instList.getLength(); instIdx++) {
		  Element thisInst = (Element) instList.item(instIdx);
		  
		  NodeList runtimeList = thisInst.getElementsByTagName("statement_runtime");
		  if(runtimeList.getLength() >0){
			Element runtimeNode = (Element)runtimeList.item(0);
			if (isNeedtoInsertRunTimeInfoTable(runtimeNode)) {
				batchCount++;

				
				getParaData4RuntimeInfo(InstIDList.get(instIdx), paraData, runtimeNode, tempDir);

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
			}
		 }
		}
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}

	/**
	 * True when any of the six runtime attributes has a value. DOM getAttribute returns "" for an
	 * absent attribute, so the length checks, not the null checks, decide the result.
	 */
	private boolean isNeedtoInsertRunTimeInfoTable(Element runtimeNode) {
		if ((runtimeNode.getAttribute("NUM_EXECUTIONS".toLowerCase()) != null && runtimeNode
				.getAttribute("NUM_EXECUTIONS".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("TOTAL_CPU_TIME".toLowerCase()) != null && runtimeNode
						.getAttribute("TOTAL_CPU_TIME".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("STMT_EXEC_TIME".toLowerCase()) != null && runtimeNode
						.getAttribute("STMT_EXEC_TIME".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("cpu_time") != null && runtimeNode.getAttribute("cpu_time").length() > 0)
				|| (runtimeNode.getAttribute("elapsed_time") != null && runtimeNode.getAttribute("elapsed_time").length() > 0)
				|| (runtimeNode.getAttribute("sql_calls") != null && runtimeNode.getAttribute("sql_calls").length() > 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null or empty gives null, meaning "absent". Text that is not a plain integer is read as a
	 * float and truncated, e.g. "1.5E3" gives 1500 and "2.9" gives 2. Anything unparsable gives
	 * -1L, so callers can tell bad input from missing input.
	 */
	private Long string2Long(String s) {
		try {
			if (s == null || s.length() < 1) {
				return null;
			}
			return new Long(s);
		} catch (NumberFormatException e) {
			// if we get here, s should be scientific notation
			try {
				float floatValue = Float.parseFloat(s);
				return (long) (floatValue);
			} catch (NumberFormatException e1) {
				return -1L;
			}
		}
	}

	/**
	 * Null or empty gives null; any other non-integer text throws NumberFormatException to the
	 * caller.
	 */
	private Integer string2Integer(String s) {
		if (s == null || s.length() < 1) {
			return null;
		}
		return new Integer(s);

	}

	/**
	 * In refine mode the text id must already be in stmt_text_id; a missing or non-numeric value
	 * throws. Otherwise an explicit stmt_text_id still wins over the element text.
	 */
	private int importStatementText(Element thisInst, boolean isRefine) throws DataAccessException {
		if (isRefine) {
			NamedNodeMap instAttrs = thisInst.getAttributes();
			String stmt_text_id = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("stmt_text_id"));
			return Integer.valueOf(stmt_text_id);
		} else {
			String stmtTextID = thisInst.getAttribute("stmt_text_id");
			if (stmtTextID != null && stmtTextID.length() > 0)
				return Integer.parseInt(stmtTextID);
			NodeList textList = thisInst.getElementsByTagName("statement_text");
			Element thisText = (Element) textList.item(0);
			NamedNodeMap textAttrs = thisText.getAttributes();
			String text = null;
			text = XMLUtility.replaceXMLStringToString(thisText.getFirstChild());
			// Blank text returns -1 without touching the database.
			if (text == null || "".equals(text.trim()))
				return -1;
			if (textAttrs.getNamedItem("escape") != null && textAttrs.getNamedItem("escape").getNodeValue().equals("true"))
				text = XMLUtil.assic2String(text, null);
			String hashkey = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("hashkey"));
			// A missing hashkey is treated as 0 for both lookup and insert.
			if (hashkey == null)
				hashkey = "0";
			int textID = SQLTextManager.getQueryTextId(this.getConnection(), text, Integer.parseInt(hashkey));
			// A result of 0 means the text is not stored yet, so it is added; existing text is
			// reused instead of duplicated.
			if (textID == 0)
				textID = SQLTextManager.addQueryText(this.getConnection(), text, Integer.parseInt(hashkey));
			return textID;

		}

	}

	/**
	 * Also sets the explain_table_schema field as a side effect. Note the constructor takes name
	 * before schema.
	 */
	private ExplainHandle retrieveExplainHandle(Element thisInst) {
		ExplainHandle explainHandle = null;
		NamedNodeMap instAttrs = thisInst.getAttributes();
		explain_table_schema = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_TABLE_SCHEMA".toLowerCase()));
		String explain_requester = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_REQUESTER".toLowerCase()));
		String explain_time = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_TIME".toLowerCase()));
		String source_schema = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGSCHEMA".toLowerCase()));
		String source_name = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGNAME".toLowerCase()));
		String source_version = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGVERSION".toLowerCase()));
		String stmtno = XMLUtility.getNumericValue(instAttrs.getNamedItem("STATEMENT_NUMBER".toLowerCase()));
		String sectno = XMLUtility.getNumericValue(instAttrs.getNamedItem("SECTION_NUMBER".toLowerCase()));
		explainHandle = new ExplainHandle(explain_requester, explain_time, source_name, source_schema, source_version, stmtno, sectno);

		return explainHandle;
	}

	private ActivityKey retrieveActivityKey(Element thisInst) {
		ActivityKey activityKey = null;
		NamedNodeMap instAttrs = thisInst.getAttributes();
		String activity_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("ACTIVITY_ID".toLowerCase()));
		String appl_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("APPL_ID".toLowerCase()));
		String uow_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("UOW_ID".toLowerCase()));
		String event_monitor_name = XMLUtility.getNumericValue(instAttrs.getNamedItem("EVENT_MONITOR_NAME".toLowerCase()));
		// Constructor order is application id, unit of work id, activity id, then monitor name,
		// not the order read above.
		activityKey = new ActivityKey(appl_id, uow_id, activity_id, event_monitor_name);
		return activityKey;
	}

	/**
	 * Returns the INSTID from the insert query, or 0 when no row comes back. EXPLAIN_STATUS must
	 * be numeric or the import fails.
	 */
	private int importStatementInstance(Element thisInst, int textID, Integer srcID, int srcType, String defaultSchemaFromFile, String tempDir)
			throws ConnectionFailException, OSCSQLException, SQLException, DOMException, DataAccessException {

		int instID = 0;
		// The statement is only replaced when it differs, so repeated calls keep the one already
		// set on the executor.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1001).equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1001));
		}
		NamedNodeMap instAttrs = thisInst.getAttributes();

		String epStatusStr = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_STATUS".toLowerCase()));
		Integer explain_status = new Integer(epStatusStr);

		// Each field below tries its primary attribute first, then a fallback name.
		String pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGSCHEMA".toLowerCase()));
		if (pkgschema == null) {
			pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_CREATOR".toLowerCase()));
		}
		String pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGNAME".toLowerCase()));
		if (pkgname == null) {
			pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_NAME".toLowerCase()));
		}
		String stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMTNO".toLowerCase()));
		if (stmtno == null) {
			stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STATEMENT_NUMBER".toLowerCase()));
		}
		Long STMTNO_LONG = (stmtno == null) ? null : new Long(stmtno);
		String owner = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OWNER".toLowerCase()));
		String defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEFAULT_SCHEMA".toLowerCase()));
		if (defaultSchema == null) {
			defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUALIFIER".toLowerCase()));

		}
		// The schema given for the whole file is the last resort, after DEFAULT_SCHEMA and
		// QUALIFIER.
		if (defaultSchema == null)
			defaultSchema = defaultSchemaFromFile;

		String UNIQUE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("UNIQUE_ID".toLowerCase()));

		String TOTAL_SECT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("TOTAL_SECT".toLowerCase()));

		Integer TOTAL_SECT_INT = (TOTAL_SECT == null) ? null : new Integer(TOTAL_SECT);

		String ISOLATION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ISOLATION".toLowerCase()));

		String FUNC_PATH = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("FUNC_PATH".toLowerCase()));

		String QUERYOPT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUERYOPT".toLowerCase()));
		Integer QUERYOPT_INT = (QUERYOPT == null) ? null : new Integer(QUERYOPT);

		String EXPLAIN_LEVEL = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_LEVEL".toLowerCase()));

		String EXPLAIN_MODE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_MODE".toLowerCase()));

		String EXPLICIT_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLICIT_BIND_TIME".toLowerCase()));

		Timestamp EXPLICIT_BIND_TIME_TIMESTAMP = null;
		if (EXPLICIT_BIND_TIME != null) {
			// Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss[.f...]" and throws
			// IllegalArgumentException otherwise; LAST_BIND_TIME follows the same rule.
			EXPLICIT_BIND_TIME_TIMESTAMP = Timestamp.valueOf(EXPLICIT_BIND_TIME);
		}

		String LAST_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LAST_BIND_TIME".toLowerCase()));

		Timestamp LAST_BIND_TIME_TIMESTAMP = null;
		if (LAST_BIND_TIME != null) {
			LAST_BIND_TIME_TIMESTAMP = Timestamp.valueOf(LAST_BIND_TIME);
		}
		String DEGREE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEGREE".toLowerCase()));

		String DYNAMICRULES = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DYNAMICRULES".toLowerCase()));

		String REFRESHAGE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REFRESHAGE".toLowerCase()));

		BigDecimal REFRESHAGE_DECIMAL = null;
		if (REFRESHAGE != null) {
			REFRESHAGE_DECIMAL = new BigDecimal(REFRESHAGE);
		}

		String REOPTVAR = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REOPTVAR".toLowerCase()));

		String PKGVERSION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGVERSION".toLowerCase()));

		String OPTPROFILESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OPTPROFILESCHEMA".toLowerCase()));

		String OPTPROFILENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OPTPROFILENAME".toLowerCase()));

		String LASTUSED = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LASTUSED".toLowerCase()));

		// Date.valueOf needs "yyyy-[m]m-[d]d" and throws IllegalArgumentException otherwise.
		Date LASTUSED_DATE = (LASTUSED == null) ? null : Date.valueOf(LASTUSED);

		String MEMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MEMBER".toLowerCase()));

		Integer MEMBER_INT = (MEMBER == null) ? null : new Integer(MEMBER);

		String SECTION_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTION_TYPE".toLowerCase()));
		// fall back to the SQL type attribute when no section type is given
		if (SECTION_TYPE == null) {
			SECTION_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SQL_TYPE".toLowerCase()));
		}

		String EXECUTABLE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXECUTABLE_ID".toLowerCase()));

		String SECTION_NUMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTNO".toLowerCase()));
		if (SECTION_NUMBER == null) {
			SECTION_NUMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTION_NUMBER".toLowerCase()));
		}
		Long SECTION_NUMBER_LONG = (SECTION_NUMBER == null) ? null : new Long(SECTION_NUMBER);

		String NUM_EXECUTIONS = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("NUM_EXECUTIONS".toLowerCase()));
		Long NUM_EXECUTIONS_LONG = (NUM_EXECUTIONS == null) ? null : new Long(NUM_EXECUTIONS);

		// A missing or zero execution count is stored as 1.
		if (NUM_EXECUTIONS_LONG == null || NUM_EXECUTIONS_LONG.intValue() == 0)
		{
			NUM_EXECUTIONS_LONG = new Long("1");
		}

		String VALID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("VALID".toLowerCase()));

		String STMT_TYPE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_TYPE_ID".toLowerCase()));

		String STMT_PKG_CACHE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_PKG_CACHE_ID".toLowerCase()));
		Long STMT_PKG_CACHE_ID_LONG = (STMT_PKG_CACHE_ID == null) ? null : new Long(STMT_PKG_CACHE_ID);

		String MAINTAINED_TABLE_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MAINTAINED_TABLE_TYPE".toLowerCase()));

		
		String ROUTINESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINESCHEMA".toLowerCase()));
		
		
		String ROUTINEMODULENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINEMODULENAME".toLowerCase()));
		
		
		String ROUTINENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINENAME".toLowerCase()));
		
		
		String ROUTINETYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINETYPE".toLowerCase()));
		
		
		String SPECIFICNAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SPECIFICNAME".toLowerCase()));
		
		
		String DTERMINISTIC = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DETERMINISTIC".toLowerCase()));
		
		
		String EXTERNAL_ACTION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXTERNAL_ACTION".toLowerCase()));
		
		
		String NULLCALL = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("NULLCALL".toLowerCase()));
		
		

		NodeList explainDBEnv = thisInst.getElementsByTagName("explain_db_env");

		Blob explainDBEnvStr = null;

		if (explainDBEnv.getLength() > 0) {
			// Only the first explain_db_env element is used; its trimmed text is resolved against
			// tempDir.
			explainDBEnvStr = this.getBlob(tempDir, explainDBEnv.item(0).getTextContent().trim());
		}

		ParaType[] hvType = null;
		Object[] hvData = null;

		// Types must line up index by index with hvData below; FUNC_PATH, at index 12, is bound as
		// a CLOB and the explain environment, last, as a BLOB.
		hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.LONG, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARBINARY, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CLOB,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.DECIMAL, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DATE, ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.VARBINARY, ParaType.LONG, ParaType.LONG, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
				ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BLOB
		};

		// Positional values for SQL 1001, 44 of them, one per entry of hvType above; adding,
		// removing or moving a field means changing both arrays and the statement's parameter
		// order together. UNIQUE_ID is bound as bytes decoded from hex, and an empty one is sent
		// as null.
		hvData = new Object[] { textID, this.getId(), srcID, explain_status, pkgschema, pkgname, STMTNO_LONG, owner, defaultSchema,
				(UNIQUE_ID == null || UNIQUE_ID.length() == 0) ? null : XMLUtil.hexStringToBytes(UNIQUE_ID), TOTAL_SECT_INT, ISOLATION, FUNC_PATH,
				QUERYOPT_INT, EXPLAIN_LEVEL, EXPLAIN_MODE, EXPLICIT_BIND_TIME_TIMESTAMP, LAST_BIND_TIME_TIMESTAMP, DEGREE, DYNAMICRULES,
				REFRESHAGE_DECIMAL, REOPTVAR, PKGVERSION, OPTPROFILESCHEMA, OPTPROFILENAME, LASTUSED_DATE, MEMBER_INT, SECTION_TYPE,
				EXECUTABLE_ID == null ? null : XMLUtil.hexStringToBytes(EXECUTABLE_ID), SECTION_NUMBER_LONG, NUM_EXECUTIONS_LONG, VALID,
				STMT_TYPE_ID, STMT_PKG_CACHE_ID_LONG, MAINTAINED_TABLE_TYPE, ROUTINESCHEMA, ROUTINEMODULENAME, ROUTINENAME, ROUTINETYPE, SPECIFICNAME, DTERMINISTIC, EXTERNAL_ACTION, NULLCALL, explainDBEnvStr };

		ResultSet rs = this.sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

		// If several rows come back, the last INSTID wins.
		while (rs.next()) {
			instID = rs.getInt("INSTID");
		}

		rs.close();

		return instID;
	}

	/**
	 * Maps the workload id in the root's wlid attribute to this workload's id. Without wlid no
	 * entry is added; a non-numeric wlid throws.
	 */
	private void iniWorkloadIDMap(Document doc) {
		Element workloadElement = doc.getDocumentElement();
		NamedNodeMap wlAttrs = workloadElement.getAttributes();

		String oldworkloadID = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("wlid"));

		if (oldworkloadID != null) {
			workloadIDMap.put(Integer.valueOf(oldworkloadID), this.id);
		}
	}

																						// between
																						// oldWorkloadID
																						// and
																						// newWorkloadID

	private void importErrorMessage(Document doc) throws DataAccessException {
		// The statement is switched to SQL 3303 only when needed, so one prepared statement is
		// reused for every error message.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(3303)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(3303));

		}

		// There are ten parameter types, bound by position to hvData below.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };
		Element workloadElement = doc.getDocumentElement();
		NodeList errorMessagesList = workloadElement
				.getElementsByTagName("errormessages");
		if (errorMessagesList.getLength() < 1) {
			return;
		}
		NodeList errormessageList = ((Element) errorMessagesList.item(0))
				.getElementsByTagName("errormessage");
		if (errormessageList.getLength() < 1) {
			return;
		}
		for (int i = 0; i < errormessageList.getLength(); i++) {
			Element errorMsg = (Element) errormessageList.item(i);
			NamedNodeMap errorMsgAttrs = errorMsg.getAttributes();

			// Each id is remapped from its old value in the document. A missing attribute, or an
			// old id with no entry in its map, is bound as null.
			Integer taskID = null;
			String oldTaskID = errorMsgAttrs.getNamedItem("taskid") == null ? null
					: errorMsgAttrs.getNamedItem("taskid").getNodeValue();
			if (oldTaskID != null)
				taskID = taskIDMap.get(Integer.valueOf(oldTaskID));

			Integer instID = null;
			String oldTInstID = errorMsgAttrs.getNamedItem("instid") == null ? null
					: errorMsgAttrs.getNamedItem("instid").getNodeValue();
			if (oldTInstID != null)
				instID = this.stmtIDMap.get(Integer.valueOf(oldTInstID));

			Integer workloadID = null;
			String oldworkloadID = errorMsgAttrs.getNamedItem("wlid") == null ? null
					: errorMsgAttrs.getNamedItem("wlid").getNodeValue();
			// workloadIDMap starts empty, so wlid binds as null unless the map was filled
			// beforehand.
			if (oldworkloadID != null)
				workloadID = this.workloadIDMap.get(Integer.valueOf(oldworkloadID));

			Integer srcID = null;
			String oldSrcID = errorMsgAttrs.getNamedItem("srcid") == null ? null
					: errorMsgAttrs.getNamedItem("srcid").getNodeValue();
			if (oldSrcID != null)
				srcID = taskIDMap.get(Integer.valueOf(oldSrcID));

			String message_id = (errorMsgAttrs.getNamedItem("message_id") == null) ? null
					: errorMsgAttrs.getNamedItem("message_id").getNodeValue();
			String token_1 = (errorMsgAttrs.getNamedItem("token_1") == null) ? null
					: errorMsgAttrs.getNamedItem("token_1").getNodeValue();
			String token_2 = (errorMsgAttrs.getNamedItem("token_2") == null) ? null
					: errorMsgAttrs.getNamedItem("token_2").getNodeValue();
			String token_3 = (errorMsgAttrs.getNamedItem("token_3") == null) ? null
					: errorMsgAttrs.getNamedItem("token_3").getNodeValue();
			String token_4 = (errorMsgAttrs.getNamedItem("token_4") == null) ? null
					: errorMsgAttrs.getNamedItem("token_4").getNodeValue();
			String description = (errorMsgAttrs.getNamedItem("description") == null) ? null
					: errorMsgAttrs.getNamedItem("description").getNodeValue();

			// The order must match hvType: four integers, the message id as CHAR, then five
			// VARCHARs.
			Object[] hvData = { taskID, instID, workloadID, srcID, message_id,
					token_1, token_2, token_3, token_4, description };

			try {
				this.sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
							"there is no database connection");
				}
				// A connection loss maps to message 14010101, and any other SQL failure maps to
				// 14010102.
				throw new DataAccessException(cfe, new OSCMessage(
						"14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage(
						"14010102"));
			}
		}
	}

	/**
	 * Rebuilds taskIDMap from scratch on every call, so it must run before importErrorMessage and
	 * importExplainInfo, which look up new task ids in it. With no tasks element, or no task
	 * children, the map stays empty.
	 */
	private void importTasks(Document doc) throws DataAccessException {
		this.taskIDMap = new HashMap<Integer, Integer>();
		Element workloadElement = doc.getDocumentElement();
		NodeList tasksList = workloadElement.getElementsByTagName("tasks");
		if (tasksList.getLength() < 1) {
			return;
		}
		NodeList taskList = ((Element) tasksList.item(0))
				.getElementsByTagName("task");
		if (taskList.getLength() < 1) {
			return;
		}

		// The statement is reset only when it differs from SQL 1410, so repeated inserts reuse the
		// prepared text.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1410)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1410));

		}
		Object[] hvData = null;
		ParaType[] hvType = null;
		// There are 21 parameter types, matched by position to hvData below. Adding or moving a
		// column means changing both arrays in the same order.
		hvType = new ParaType[] {

		ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.VARCHAR, ParaType.CHAR };

		for (int i = 0; i < taskList.getLength(); i++) {
			Element task = (Element) taskList.item(i);
			NamedNodeMap taskAttrs = task.getAttributes();
			// The taskid and creator attributes are read without a null check, so every task
			// element must carry them.
			String oldTaskID = taskAttrs.getNamedItem("taskid").getNodeValue();
			Integer nexttask = null;
			if (taskAttrs.getNamedItem("nexttask") != null)
				nexttask = Integer.valueOf(taskAttrs.getNamedItem("nexttask")
						.getNodeValue());
			Integer scheduled_taskid = null;
			if (taskAttrs.getNamedItem("scheduled_taskid") != null)
				scheduled_taskid = Integer.valueOf(taskAttrs.getNamedItem(
						"scheduled_taskid").getNodeValue());

			Integer type = null;
			if (taskAttrs.getNamedItem("type") != null)
				type = Integer.valueOf(taskAttrs.getNamedItem("type")
						.getNodeValue());
			Integer subtype = null;
			if (taskAttrs.getNamedItem("subtype") != null)
				subtype = Integer.valueOf(taskAttrs.getNamedItem("subtype")
						.getNodeValue());
			String creator = taskAttrs.getNamedItem("creator").getNodeValue();

			Timestamp start_time = null;
			if (taskAttrs.getNamedItem("start_time") != null)
				start_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"start_time").getNodeValue());
			Timestamp end_time = null;
			if (taskAttrs.getNamedItem("end_time") != null)
				end_time = Timestamp.valueOf(taskAttrs.getNamedItem("end_time")
						.getNodeValue());

			Integer interval = null;
			if (taskAttrs.getNamedItem("interval") != null)
				interval = Integer.valueOf(taskAttrs.getNamedItem("interval")
						.getNodeValue());
			Integer consolidate_epinfo = null;
			if (taskAttrs.getNamedItem("consolidate_epinfo") != null)
				consolidate_epinfo = Integer.valueOf(taskAttrs.getNamedItem(
						"consolidate_epinfo").getNodeValue());
			String keep_statements = null;
			if (taskAttrs.getNamedItem("keep_statements") != null)
				keep_statements = taskAttrs.getNamedItem("keep_statements")
						.getNodeValue();
			Timestamp consolidation_time = null;
			if (taskAttrs.getNamedItem("consolidation_time") != null)
				consolidation_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"consolidation_time").getNodeValue());

			Timestamp last_fire_time = null;
			if (taskAttrs.getNamedItem("last_fire_time") != null)
				last_fire_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"last_fire_time").getNodeValue());

			Timestamp last_update_ts = null;
			if (taskAttrs.getNamedItem("last_update_ts") != null)
				last_update_ts = Timestamp.valueOf(taskAttrs.getNamedItem(
						"last_update_ts").getNodeValue());

			Integer explained_statements = null;
			if (taskAttrs.getNamedItem("explained_statements") != null)
				explained_statements = Integer.valueOf(taskAttrs.getNamedItem(
						"explained_statements").getNodeValue());

			Timestamp act_start_time = null;
			if (taskAttrs.getNamedItem("act_start_time") != null)
				act_start_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"act_start_time").getNodeValue());

			Timestamp act_end_time = null;
			if (taskAttrs.getNamedItem("act_end_time") != null)
				act_end_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"act_end_time").getNodeValue());

			String explain_schema = null;
			if (taskAttrs.getNamedItem("explain_schema") != null)
				explain_schema = taskAttrs.getNamedItem("explain_schema")
						.getNodeValue();

			String explain_detail_mode = null;
			if (taskAttrs.getNamedItem("explain_detail_mode") != null)
				explain_detail_mode = taskAttrs.getNamedItem(
						"explain_detail_mode").getNodeValue();

			String status = null;
			if (taskAttrs.getNamedItem("status") != null)
				status = taskAttrs.getNamedItem("status").getNodeValue();

			// The imported task is attached to this workload's current id, so the id must already
			// be the new one before import.
			Integer wlid = this.id;
			Integer srcid = 0;

			// Only the first source the iterator yields is used. If the source lookup fails, the
			// failure is logged and srcid stays 0.
			try {
				Iterator srckeys = this.getSources().keySet().iterator();
				srcid = ((SourceImpl) this.getSources().get(srckeys.next()))
						.getId();
			} catch (ResourceNotFoundException e) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(e, this.className,
							"importTasks", "fail to get source when import task");
				}
				e.printStackTrace();
			}

			hvData = new Object[] { nexttask, scheduled_taskid, wlid, srcid,
					type, subtype, status, creator, start_time, end_time,
					interval, consolidate_epinfo, keep_statements,
					consolidation_time, last_fire_time, last_update_ts,
					explained_statements, act_start_time, act_end_time,
					explain_schema, explain_detail_mode };

			int taskID = 0;

			ResultSet rs = null;

			try {
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

				// The query returns the generated TASKID. If there are several rows the last one
				// wins, and if there are none, 0 is recorded for the old id.
				while (rs.next()) {
					taskID = rs.getInt("TASKID");
				}
				// Keyed by the numeric old id from the document.
				taskIDMap.put(Integer.valueOf(oldTaskID), taskID);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
							"there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage(
						"14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage(
						"14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(sqle, new OSCMessage(
						"14010102"));
			} finally {
				// Closed here so the cursor is released even when one of the handlers throws.
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
	/**
	 * @param explainInfoNode
	 *            a WCC XML node containing explain info
	 * @param instID
	 *            the imported corresponding statement instance
	 * @param tempDir
	 *            the temporary dir which contains the explainInfoDetail files
	 * @param explainInfoIdMap
	 *            receives the mapping from the old explain info id to the new one
	 * @throws DataAccessException
	 */
	private void importExplainInfo(Element explainInfoNode, int instID,
			String tempDir, Map<String, Integer> explainInfoIdMap) throws DataAccessException, SQLException,
			ConnectionFailException, OSCSQLException {

		final String methodName = "importExplainInfo(NodeList instList, List<Integer> instIDList4Explain, String tempDir)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to import the explain info.");
		}

		// There are 30 parameter types matched by position to hvData: four integers, a timestamp,
		// the schema, two BLOBs, the hash key, three costs and eighteen counters.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.VARCHAR, ParaType.BLOB, ParaType.BLOB,
				ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER

		};

		if (this.sqlExecutor4ExplainInfo.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1049)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor4ExplainInfo.setSQLStatement(WCCLUWSQLs
					.getSQL(1049));

		}

		NamedNodeMap explainAttrs = explainInfoNode.getAttributes();

		String old_explain_info_id = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("explain_info_id"));
		String taskid = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("taskid"));
		
		
		String type = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("type"));
		String seqno = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("seqno"));
		String explain_time = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("explain_time"));
		// The timestamp stays null when the attribute is absent.
		Timestamp explain_TIME = null;
		if (explain_time != null)
			explain_TIME = Timestamp.valueOf(explain_time);
		String explain_schema = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("explain_schema"));
		String detail = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("detail"));
		String compact_details = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("compact_details"));
		String hashkey = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("hashkey"));
		String total_cost = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("total_cost"));
		String total_io_cost = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_io_cost"));
		String total_cpu_cost = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_cpu_cost"));
		String total_operators = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_operators"));
		String num_table_scan = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_table_scan"));
		String num_ix0_list_prefetch = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_ix0_list_prefetch"));
		String num_nonmatch_index = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_nonmatch_index"));
		String num_index_only = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_index_only"));
		String num_msjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_msjoin"));
		String num_hsjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_hsjoin"));
		String num_zzjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_zzjoin"));
		String num_grpby = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_grpby"));
		String num_ixand = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_ixand"));
		String num_xandor = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xandor"));
		String num_xiscan = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xiscan"));
		String num_xscan = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xscan"));
		String num_temp = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_temp"));
		String num_outer_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_outer_join"));
		String num_full_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_full_join"));
		String num_star_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_star_join"));
		String num_cartesian_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_cartesian_join"));

		// The explain info is linked to the task id assigned during importTasks.
		Integer newTaskID = taskIDMap.get(string2Integer(taskid)); // get the assigned task id for the
		// explain info

		if (newTaskID == null) { // the task is a scheduled task or this
									// explain information is standalone
			newTaskID = insertDummyTask();
			// The dummy task is recorded under the old id, so later explain infos with the same
			// old taskid reuse it rather than inserting another one.
			taskIDMap.put(string2Integer(taskid), newTaskID);
		}

		// The detail and compact_details attributes are file names under tempDir, read in as
		// BLOBs. Empty or missing names give null.
		Object[] hvData = { newTaskID, instID, string2Integer(type),
				string2Integer(seqno), explain_TIME, explain_schema,
				getBlob(tempDir, detail), getBlob(tempDir, compact_details),
				string2Integer(hashkey), string2Double(total_cost),
				string2Double(total_io_cost), string2Double(total_cpu_cost),
				string2Integer(total_operators),
				string2Integer(num_table_scan),
				string2Integer(num_ix0_list_prefetch),
				string2Integer(num_nonmatch_index),
				string2Integer(num_index_only), string2Integer(num_msjoin),
				string2Integer(num_hsjoin), string2Integer(num_zzjoin),
				string2Integer(num_grpby), string2Integer(num_ixand),
				string2Integer(num_xandor), string2Integer(num_xiscan),
				string2Integer(num_xscan), string2Integer(num_temp),
				string2Integer(num_outer_join),
				string2Integer(num_full_join), string2Integer(num_star_join),
				string2Integer(num_cartesian_join) };
		
		// Holds the generated EXPLAIN_INFO_ID. If there are several rows the last one wins, and if
		// there are none it stays 0.
		int expainInstID = 0;

		ResultSet rs = this.sqlExecutor4ExplainInfo.executeQueryPreparedStmt(hvType, hvData);
		while (rs.next()) {
			expainInstID = rs.getInt("EXPLAIN_INFO_ID");
		}
		rs.close();

		// Keyed by the raw attribute string, so callers must look up with the same unconverted
		// text.
		explainInfoIdMap.put(old_explain_info_id, expainInstID);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, "importExplainInfo",
					"succeeds to import the explain info from Document.");
		}

	}

	private Blob getBlob(String tempDir, String detail)
			throws DataAccessException {
		// A null or empty name means there is no stored lob.
		if (detail == null || detail.length() < 1) {
			return null;
		}
		FileInputStream in = null;
		try {
			File baseDir = new File(tempDir + File.separator).getCanonicalFile();
			File file = new File(tempDir + File.separator + detail);
			// The canonical form of the target must lie under the canonical tempDir. For example,
			// with tempDir "/tmp/w" and detail "../x", the target resolves to "/tmp/x" and is
			// reported as not found, so the lob becomes null.
			if (!isInDirectory(baseDir, file.getCanonicalFile())) {
				throw new FileNotFoundException(detail);
			}
			in = new FileInputStream(file);
			// The whole file is loaded into memory in one buffer sized from the file length.
			byte[] buffer = new byte[(int) file.length()];
			in.read(buffer);
			Blob blob = OSCLobFactory.createBlob(buffer);
			return blob;
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, "getBlob",
						"the temporary file containing explainInfo cannot be found.");
			}
			// A file that is missing or lies outside tempDir yields a null lob instead of failing
			// the import. Other I/O errors abort with message 14010102.
			return null; // if the file is not found, assume the lob is null
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, "getBlob",
						"the temporary file containing explainInfo cannot be opened.");
			}
			throw new DataAccessException(ioe, new OSCMessage(
					"14010102"));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * A file counts as inside only if its path starts with the base path plus a trailing
	 * separator. For example, base "/tmp/w" gives the prefix "/tmp/w/", so "/tmp/wx/a" is rejected
	 * and so is "/tmp/w" itself. Both arguments are expected to be canonical already.
	 */
	private static boolean isInDirectory(File baseDir, File file) {
		String basePath = baseDir.getPath();
		// Without this, "/tmp/w" would also match sibling paths such as "/tmp/wx".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getPath().startsWith(basePath);
	}

	/**
	 * Null or empty text gives null so the column is bound as SQL null. Any other non-numeric text
	 * throws NumberFormatException.
	 */
	private Object string2Double(String s) {
		if (s == null || s.length() < 1)
			return null;
		return new Double(s);
	}


  private void importWorkloadInfo(Document doc, String tempDir, HashMap<Integer, Integer> idMap)
      throws DataAccessException, ResourceNotFoundException {

    String methodName =
        "importWorkloadInfo(Document doc, String path, HashMap<Integer, Integer> idMap)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to import the workload info from Document.");
    }

    Element workloadElement = doc.getDocumentElement();
    NodeList workloadInfoList = workloadElement.getElementsByTagName("workload_info");

    // With no workload_info elements the method returns before touching sqlExecutor, so nothing is
    // inserted.
    if (workloadInfoList.getLength() <= 0) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.traceOnly(className, "importWorkloadInfo", "there's no workload info");
      }
      return;
    }

    // The insert statement is set only when none is set or a different one is, compared ignoring
    // case. Otherwise the executor keeps its current statement.
    if (sqlExecutor.getSQLStatement() == null
        || (!WCCLUWSQLs.getSQL(3403).equalsIgnoreCase(sqlExecutor
            .getSQLStatement()))) {
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3403));
    }

    // These ten types match the ten values added per file in the loop below, in the same order.
    // Adding or moving a column means changing both lists together.
    ParaType[] hvType = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
        ParaType.INTEGER, ParaType.INTEGER, ParaType.BLOB, ParaType.VARCHAR, ParaType.INTEGER,
        ParaType.VARCHAR};

    String wioFileName = null;
    Element thisWIO = null;
    NamedNodeMap wioAttrs = null;
    int batchCount = 0;
    List paraData = new ArrayList();
    FileInputStream in = null;
    File file = null;
    byte[] buffer = null;
    for (int i = 0; i < workloadInfoList.getLength(); i++) {
      thisWIO = (Element) workloadInfoList.item(i);
      wioAttrs = thisWIO.getAttributes();

      wioFileName =
          (new StringBuilder(String.valueOf(tempDir))).append(File.separator)
              .append(XMLUtility.replaceXMLStringToString(wioAttrs
                  .getNamedItem("wio_fileName"))).toString();
      if (wioFileName == null || wioFileName.length() < 1) {
        continue;
      }
      file = new File(wioFileName);
      if (!file.exists())
        continue;
      // The canonical-path check skips any wio_fileName that resolves outside tempDir, for example
      // one with ".." segments or a link that points elsewhere. Such files are never read or
      // counted.
      if (!isInsideDirectory(String.valueOf(tempDir) + File.separator, file))
        continue;

      // Files skipped above do not count toward the batch, so every counted file adds exactly ten
      // values.
      batchCount++;

      String status = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("status"));

      String begints = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("begin_ts"));
      Timestamp begintsTS = null;
      // Timestamp.valueOf needs the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...]. Any other text
      // throws IllegalArgumentException, which is not caught here. A missing attribute stays null.
      if (begints != null) {
        begintsTS = Timestamp.valueOf(begints);
      }

      String endts = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("end_ts"));
      Timestamp endtsTS = null;
      if (endts != null) {
        endtsTS = Timestamp.valueOf(endts);
      }

      String seqno = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("seqno"));

      XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("version_id"));
      String explain_version_id =
          XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("explain_version_id"));
      Integer explain_version_ID = null;
      if (explain_version_id != null) {
        // A non-numeric explain_version_id throws NumberFormatException. A missing one stays null
        // and is bound as a null INTEGER.
        explain_version_ID = new Integer(explain_version_id);
      }

      String name = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("name"));

      String type = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("type"));

      String winfoclassName =
          XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("classname"));
      try {

        in = new FileInputStream(file);

        buffer = new byte[(int) file.length()];

        in.read(buffer);

        Blob blob = OSCLobFactory.createBlob(buffer);

        // The first column is this workload's id, not a value from the document, so every imported
        // row is attached to this workload.
        paraData.add(new Integer(this.id));

        paraData.add(status);

        paraData.add(begintsTS);

        paraData.add(endtsTS);

        paraData.add(string2Integer(seqno));

        paraData.add(explain_version_ID);

        paraData.add(blob);

        paraData.add(name);

        paraData.add(string2Integer(type));

        paraData.add(winfoclassName);

        // paraData holds ten values per counted file. When batchCount reaches BATCH_UPDATE_COUNT
        // the batch is sent and both are reset. For example, a batch size of 3 sends 30 values on
        // the third file.
        if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {

          sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());

          batchCount = 0;
          paraData.clear();
        }


      } catch (FileNotFoundException fnfe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(fnfe, className, methodName,
              "the temporary file containing workloadInfo cannot be found.");
        }
        throw new DataAccessException(fnfe, new OSCMessage("14010102"));
      } catch (IOException ioe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ioe, className, methodName,
              "the temporary file containing workloadInfo cannot be opened.");
        }
        throw new DataAccessException(ioe, new OSCMessage("14010102"));
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
        }
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to add workloadInfo because of JDBC error");
        }
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      } finally {

        // The stream is closed after each file. A failed close is only printed and does not stop
        // the import.
        try {
          if (in != null) {
            in.close();
          }
        } catch (IOException e) {

          e.printStackTrace();
        }
      }
    }

    // This sends the rows left over after the last full batch. A count of zero means the loop
    // ended right after a flush or found no usable file.
    if (batchCount != 0) {

      try {
        sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
        paraData.clear();
      } catch (ConnectionFailException e) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
        }
        throw new DataAccessException(e, new OSCMessage("14010101"));
      } catch (OSCSQLException e) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName,
              "fail to add workloadInfo because of JDBC error");
        }
        throw new DataAccessException(e, new OSCMessage("14010102"));
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to import the workload info from Document.");
    }
  }

  /*
   * Unless workloadOnly is set, resets the statements' explain status and marks the workload as
   * explained when any statement could be set to FULL; then always updates the workload status.
   */
  public boolean setExplainStatus(boolean workloadOnly) throws DataAccessException {

    String methodName = "setExplainStatus()";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          (new StringBuilder("starts to set workload ")).append(name).append(" explain status")
              .toString());
    }

    boolean explained = false;

    DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());

    try {
      // With workloadOnly set, statement rows are left untouched and the method returns false.
      if (!workloadOnly) {
        ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
        Object[] hvData = {ExplainStatusType.NONE.toInt(), new Integer(id)};
        // set the explain status to NONE
        executor.setSQLStatement(WCCLUWSQLs.getSQL(2001));
        executor.executeUpdatePreparedStmt(hvType, hvData);


        // set the explain status to FULL where possible and count the rows
        hvData[0] = ExplainStatusType.FULL.toInt();
        // The same statement runs again with FULL as the first parameter. Any updated row marks
        // the workload as explained.
        int count = executor.executeUpdatePreparedStmt(hvType, hvData);
        if (count > 0) {
          explained = true;
          explainStatus = ExplainStatusType.FULL;
        }
      }

      // always update workload status here
      ParaType[] updateWorkloadStatusType = {ParaType.INTEGER, ParaType.INTEGER};
      // Both parameters are this workload's id.
      Object[] updateWorkloadStatusData = {id, id};
      executor.setSQLStatement(WCCLUWSQLs.getSQL(2002));
      executor.executeUpdatePreparedStmt(updateWorkloadStatusType, updateWorkloadStatusData);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ose, className, methodName,
            (new StringBuilder("fail to set explain status for workload ")).append(name)
                .append(" because of JDBC error.").toString());
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }


    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          (new StringBuilder("starts to set workload ")).append(name).append(" explain status")
              .toString());
    }

    return explained;
  }


  @Override
  public boolean setStatus(WorkloadStatusType status) throws DataAccessException {
    String methodName = "setStatus(WorkloadStatusType status)";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to set workload status to ")).append(status.toString())
              .toString());
    }

    // The server time is taken before the refresh and the update, so the recorded event spans the
    // whole operation.
    Timestamp beginTime = WCCLUWUtil.getServerTimeStamp(connection);

    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER};
    Object[] dataUpdate = {status.toInt(), id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      // The stored status is reloaded before the update is issued.
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2204));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        // The in-memory status changes only when the database reports an updated row. When it
        // reports none, the method returns false but still records the event below.
        this.status = status;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload status because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      // The executor is released on every path, including the exception paths.
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    Timestamp endTime = WCCLUWUtil.getServerTimeStamp(connection);
    addEvent(beginTime, endTime, EventType.UPDATE, null, EventStatusType.FINISHED);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload status to ")).append(status.toString())
              .toString());
    }

    return result;
  }

  public boolean setStatus(WorkloadStatusType status, int explainVersion)
      throws DataAccessException {
    String methodName = "setStatus(WorkloadStatusType status)";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set workload status to: " + status.toString() + " and last explain task to: "
              + explainVersion);
    }


    Timestamp beginTime = WCCLUWUtil.getServerTimeStamp(connection);

    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
    // The order is new status, explain version, then workload id.
    Object[] dataUpdate = {status.toInt(), explainVersion, id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2215));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        this.status = status;
        // lastExplainVersion stays null until an update with a version succeeds.
        this.lastExplainVersion = explainVersion;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload status because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    Timestamp endTime = WCCLUWUtil.getServerTimeStamp(connection);
    addEvent(beginTime, endTime, EventType.UPDATE, null, EventStatusType.FINISHED);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set workload status to " + status.toString()
              + " and last explain task to: " + explainVersion);
    }

    return result;
  }

  public boolean setSubStatus(WorkloadStatusType subStatus) throws DataAccessException {
    String methodName = "setSubStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to set workload substatus to: ")).append(
              subStatus.toString()).toString());
    }
    // Unlike setStatus, this method records no event.
    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER};
    Object[] dataUpdate = {subStatus.toInt(), id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2210));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        this.subStatus = subStatus;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload substatus because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload substatus to "))
              .append(this.subStatus.toString()).toString());
    }

    return result;
  }

  public void resetStatus(boolean allowExplainResume) throws DataAccessException {
    String methodName = "resetStatus()";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to reset workload status from ")).append(status.toString())
              .toString());
    }

    // The reset is decided from the status now stored, not from the cached field.
    refreshStatus();

    // CAPTURING goes back to DEFINED, and ANALYZING goes to EXPLAINED. EXPLAINING goes to
    // EXPLAIN_PENDING when resume is allowed. Any other status is left as it is.
    if (WorkloadStatusType.CAPTURING.equals(status)) {

      setStatus(WorkloadStatusType.DEFINED);

    } else if (WorkloadStatusType.EXPLAINING.equals(status)) {
      if (allowExplainResume)
        setStatus(WorkloadStatusType.EXPLAIN_PENDING);
      else {
        // next explain task starts from the beginning of the captured queries
        setSubStatus(WorkloadStatusType.FRESH);
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        WCCExplainerLUW.setWorkloadExplainStatus(this, explainedStmtCount);

      }
    } else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status)) {
      // EXPLAIN_PENDING with resume allowed is kept as it is. Without resume, the next explain
      // restarts, and the explain status is recomputed from the number of statements at FULL.
      if (!allowExplainResume) {
        setSubStatus(WorkloadStatusType.FRESH);

        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        WCCExplainerLUW.setWorkloadExplainStatus(this, explainedStmtCount);

      }
    } else if (WorkloadStatusType.ANALYZING.equals(status)) {
      setStatus(WorkloadStatusType.EXPLAINED);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload status to ")).append(status.toString())
              .toString());
    }
  }

  /**
   * This computes the status that a reset would move to, without writing anything. It returns null
   * when no change applies, for example from DEFINED, or from EXPLAIN_PENDING with resume allowed.
   */
  public WorkloadStatusType getResetStatus(boolean allowExplainResume) throws DataAccessException {
    String methodName = "getResetStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to workload status will be set from ")).append(
              status.toString()).toString());
    }
    WorkloadStatusType newStatus = null;

    refreshStatus();

    if (WorkloadStatusType.CAPTURING.equals(status)) {

      newStatus = WorkloadStatusType.DEFINED;

    } else if (WorkloadStatusType.EXPLAINING.equals(status)) {
      if (allowExplainResume)
        newStatus = WorkloadStatusType.EXPLAIN_PENDING;
      else {
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        boolean explained = false;
        // At least one statement at FULL means EXPLAINED. Otherwise the status falls back to
        // CAPTURED if queries exist and to DEFINED if none do.
        if (explainedStmtCount.intValue() > 0)
          explained = true;

        if (explained)
          newStatus = WorkloadStatusType.EXPLAINED;
        else {
          int size = getQueryCount();
          if (size > 0)
            newStatus = WorkloadStatusType.CAPTURED;
          else
            newStatus = WorkloadStatusType.DEFINED;

        }
      }
    } else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status)) {
      if (!allowExplainResume) {
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);

        boolean explained = false;
        if (explainedStmtCount.intValue() > 0)
          explained = true;

        if (explained)
          newStatus = WorkloadStatusType.EXPLAINED;
        else {
          int size = getQueryCount();
          if (size > 0)
            newStatus = WorkloadStatusType.CAPTURED;
          else
            newStatus = WorkloadStatusType.DEFINED;

        }

      }
    } else if (WorkloadStatusType.ANALYZING.equals(status)) {
      newStatus = WorkloadStatusType.EXPLAINED;
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to workload status will be set to ")).append(
              newStatus).toString());
    }

    return newStatus;
  }

  /**
   * Both paths are canonicalized before the prefix test. A separator is appended to the base, so
   * "/tmp/ab/x" is not taken as inside "/tmp/a". Any IOException answers false, so the caller
   * skips the file.
   */
  private static boolean isInsideDirectory(String dir, File file) {
    try {
      String base = new File(dir).getCanonicalPath();
      if (!base.endsWith(File.separator)) {
        base = base + File.separator;
      }
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * The filter text is appended verbatim after the original SQL. The original must end where that
   * text can follow directly. The types and values of its parameters are added to the lists.
   */
  private String addConditionFilter(String originalSQL, List<Condition> conditions,
      List<ParaType> paraTypes, List<Object> paras) {
    StringBuffer newSQL = new StringBuffer(originalSQL);

    ConditionManager conditionManager = new ConditionManager();
    String wholeFilter = conditionManager.getWholeFilterStr(conditions, paraTypes, paras);

    newSQL.append(wholeFilter);

    return newSQL.toString();
  }

  /**
   * Sort columns are spliced into the SQL text, so each must be a plain identifier, optionally
   * dotted. "S.TYPE" and "EXPLAIN_STATUS" pass, while anything with spaces, quotes, commas or
   * parentheses is rejected.
   */
  private static final Pattern SORT_COLUMN_PATTERN =
      Pattern.compile("[A-Za-z_$#@][A-Za-z0-9_$#@]*(\\.[A-Za-z_$#@][A-Za-z0-9_$#@]*)*");

  /**
   * The whole trimmed direction must be ASC or DESC in any letter case. Other keywords or trailing
   * text fail the match.
   */
  private static final Pattern SORT_DIRECTION_PATTERN =
      Pattern.compile("ASC|DESC", Pattern.CASE_INSENSITIVE);

  /**
   * Each Condition gives the column in rhs and the direction in op. For example, [(EXPLAINED,
   * desc), (NAME, ASC)] becomes " ORDER BY EXPLAIN_STATUS desc, NAME ASC". Callers pass a
   * non-empty list only; an empty one would leave a bare " ORDER BY ". Bad input raises an
   * unchecked IllegalArgumentException, not DataAccessException.
   */
  private String addSortFilter(String originalSQL, List<Condition> reportOrder) {

    StringBuffer newSQL = new StringBuffer(originalSQL);
    newSQL.append(" ORDER BY ");
    int index = 0;
    for (Condition sortCondition : reportOrder) {
      String sortColumn = getSortColumn(sortCondition.getRhs());
      String operator = sortCondition.getOp();
      // The check runs after the UI name is mapped, so mapped names are validated too. The value
      // is trimmed before matching, so surrounding blanks are accepted and then dropped.
      if (sortColumn == null || !SORT_COLUMN_PATTERN.matcher(sortColumn.trim()).matches()) {
        throw new IllegalArgumentException("Invalid sort column: " + sortColumn);
      }
      if (operator == null || !SORT_DIRECTION_PATTERN.matcher(operator.trim()).matches()) {
        throw new IllegalArgumentException("Invalid sort direction: " + operator);
      }
      sortColumn = sortColumn.trim();
      operator = operator.trim();
      if (index > 0) {
        newSQL.append(", ");
      }
      newSQL.append(sortColumn).append(" ").append(operator);
      index++;
    }

    return newSQL.toString();

  }

  /**
   * The same count both caps the rows returned and tells the optimizer to plan for that many. With
   * 50, this appends " FETCH FIRST 50 ROWS ONLY  OPTIMIZE FOR 50 ROWS ". Callers append it after
   * ORDER BY and before FOR READ ONLY, and that clause order must be kept.
   */
  private String addStmtNumberFilter(String originalSQL, int stmtNumber) {
    StringBuffer newSQL = new StringBuffer(originalSQL);
    newSQL.append(" FETCH FIRST ").append(stmtNumber).append(" ROWS ONLY ");
    newSQL.append(" OPTIMIZE FOR ").append(stmtNumber).append(" ROWS ");
    return newSQL.toString();
  }

  /**
   * Maps the UI column names EXPLAINED and SOURCE, in any case, to query columns; any other name
   * is used as given. UIColumn must not be null, since equalsIgnoreCase is called on it.
   */
  private String getSortColumn(String UIColumn) {
    String sortColumn = null;
    if (UIColumn.equalsIgnoreCase("EXPLAINED")) {
      sortColumn = "EXPLAIN_STATUS";
    } else if (UIColumn.equalsIgnoreCase("SOURCE")) {
      sortColumn = "S.TYPE";
    } else {
      sortColumn = UIColumn;
    }
    return sortColumn;
  }

  /**
   * Same as the five-argument form with statement text retrieved.
   */
  public SQLCollection getStatements(Connection con, List conditions, List reportOrder,
      int stmtNumber) throws DataAccessException, ResourceNotFoundException,
      InSufficientPrivilegeException {
    return this.getStatements(con, conditions, reportOrder, stmtNumber, true);
  }

  /**
   * Chooses between two paths. With more than one condition, query 1201 is filtered and run at
   * once, and the statements are collected into memory. Otherwise query 1200 goes to
   * WCCSQLCollectionImpl, and isRetrieveStmtText applies only on this path. A list with a single
   * condition takes the unfiltered path.
   */
  public SQLCollection getStatements(Connection con, List conditions, List reportOrder,
      int stmtNumber, boolean isRetrieveStmtText) throws DataAccessException,
      ResourceNotFoundException, InSufficientPrivilegeException {
    String methodName =
        "getStatements(Connection con, List conditions, List reportOrder, int stmtNumber,boolean isRetrieveStmtText)";
    String originalSQL = null;

    if ((conditions != null) && (conditions.size() > 1)) { // retrieve refined sqls
      originalSQL = WCCLUWSQLs.getSQL(1201);
      List<ParaType> paraTypes = new ArrayList<ParaType>();
      List<Object> paras = new ArrayList<Object>();
      paraTypes.add(ParaType.INTEGER);
      paras.add(id);
      originalSQL = this.addConditionFilter(originalSQL, conditions, paraTypes, paras);
      if ((reportOrder != null) && (reportOrder.size() > 0)) {
        originalSQL = this.addSortFilter(originalSQL, reportOrder);
      }
      if (stmtNumber > 0) {
        originalSQL = this.addStmtNumberFilter(originalSQL, stmtNumber);
      }
      originalSQL = originalSQL + " FOR READ ONLY";
      DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
      executor.setSQLStatement(originalSQL);

      ResultSet rs = null;
      List<Object> insts = new ArrayList<Object>();
      List<SQL> sqlList = new ArrayList<SQL>();
      try {
        // The query binds this workload's id, then the values of its conditions.
        rs = executor.executeQueryPreparedStmt(paraTypes.toArray(new ParaType[0]), paras.toArray());
        while (rs.next()) {
          Object oInstId = rs.getObject("INSTID");
          // Only the first row for each INSTID builds a statement. Later rows with the same id,
          // and rows whose INSTID is null or not an Integer, are skipped. The contains check is
          // linear, so the loop costs grow with the square of the instance count.
          if ((oInstId != null) && (oInstId instanceof Integer) && (!insts.contains(oInstId))) {
            insts.add(oInstId);
          } else {
            continue;
          }
          // build the SQL object for each statement in the workload
          int srcType = rs.getInt("TYPE");
          SQL mSQL = null;
          // The strategy chosen by TYPE may return null, and such rows add nothing to the result.
          mSQL = BuildSQLObjectStrategyFactory.getInstance().buildSQLObject(srcType, rs);
          if (mSQL != null) {
            sqlList.add(mSQL);
          }
        }
      } catch (ConnectionFailException e) {
        // A lost connection maps to message 14010101, and JDBC failures map to 14010102.
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst.exceptionLogTrace(e, className, methodName, "there is no database connection");
        throw new DataAccessException(e, new OSCMessage("14010101"));
      } catch (OSCSQLException e) {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst
              .exceptionLogTrace(e, className, methodName, "fail to retrieve statements refined "
                  + "because of JDBC error");
        throw new DataAccessException(e, new OSCMessage("14010102"));
      } catch (SQLException e) {
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName, "fail to retrieve statements refined "
                  + "because of JDBC error");
        throw new DataAccessException(e, new OSCMessage("14010102"));
      } finally {
        // Closes the result set and releases the executor whether the query succeeded or failed.
        if (rs != null) {
          try {
            rs.close();
          } catch (SQLException e) {
            if (WCCConst.isTraceEnabled())
              WCCConst.exceptionTraceOnly(e, className, methodName,
                  "fail to retrieve statements refined " + "because of JDBC error");
            throw new DataAccessException(e, new OSCMessage("14010102"));
          }
        }
        SQLExecutorFactory.releaseSQLExecutor(executor);
      }
      return new RefinedSQLCollectionImpl(sqlList);
    } else {
      originalSQL = WCCLUWSQLs.getSQL(1200);
      // Drops both text columns from the select list to avoid fetching statement text. This works
      // only if the query contains exactly "T.STMT_TEXT,T.STMT_TEXT_LONG," including the trailing
      // comma; otherwise the SQL is left unchanged.
      if (!isRetrieveStmtText) {
        String temp = "T.STMT_TEXT,T.STMT_TEXT_LONG,";
        if (originalSQL.indexOf(temp) != -1) {
          originalSQL = originalSQL.replaceAll(temp, "");
        }
      }
      if ((reportOrder != null) && (reportOrder.size() > 0)) {
        originalSQL = this.addSortFilter(originalSQL, reportOrder);
      }
      if (stmtNumber > 0) {
        originalSQL = this.addStmtNumberFilter(originalSQL, stmtNumber);
      }
      originalSQL = originalSQL + " FOR READ ONLY";
      return new WCCSQLCollectionImpl(this, con, originalSQL);
    }
  }

  /**
   * Uses the stored connection, not a caller's. At most one row is read because only existence
   * matters. A null type matches any NAME. If the collection cannot be built, the error is logged
   * and the method returns false rather than throwing.
   */
  public boolean hasAnalysisResult(WorkloadInfoType type) {
    String methodName = "hasAnalysisResult(WorkloadInfoType type)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to check if there are advisor recommendation associated with this workload.");
    String originalSQL = WCCLUWSQLs.getSQL(1215);
    if (type != null) {
      // Compares NAME with the enum's string form inside single quotes.
      originalSQL += (" AND " + "NAME" + " = " + "'" + type.toString() + "'");
    }
    originalSQL += " FETCH FIRST ROW ONLY";

    SQLCollection sqlCol = null;
    try {
      sqlCol = new WCCSQLCollectionImpl(this, connection, originalSQL);
    } catch (DataAccessException e) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "fail to get WCCSQLIterator because of JDBC error");
    }
    SQLIterator iterator = null;
    if (sqlCol != null) {
      iterator = sqlCol.iterator();
    }
    boolean hasAnalysisResult = (iterator != null && iterator.hasNext());
    return hasAnalysisResult;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedExecutionCountWithMetrics() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedExecutionCountWithMetrics()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated execution count of this workload.");

    long accumulatedExecutionCount =
        WCCDatabaseOperation.getWorkloadExecutionCount(connection, id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated execution count of this workload.");
    return accumulatedExecutionCount;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedTotalCPUTime() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedTotalCPUTime()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated total cpu time of this workload.");

    long accumulatedTotalCPUTime = WCCDatabaseOperation.getWorkloadAccumulatedCPUTime(connection,
        id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated total cpu time of this workload.");
    return accumulatedTotalCPUTime;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedTotalExecutionTime() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedTotalExecutionTime()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated total execution time of this workload.");

    long accumulatedTotalExecutionTime = WCCDatabaseOperation
        .getWorkloadAccumulatedTotalExecutionTime(connection, id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated total execution time of this workload.");
    return accumulatedTotalExecutionTime;
  }

  /**
   * Guards run in this order: the current user must own the workload (27000102), the workload must
   * not be in an in-progress status (27000108), and the statement must not have been explained
   * successfully in a workload that has analysis info (27000104). Only then is the value written.
   * Statement 2207 updates it; if no row changed, statement 3203 inserts one.
   */
  public void setTotalExecutionTime(int queryInstanceId, long totalExecutionTime)
      throws DataAccessException, InSufficientPrivilegeException {
    String methodName = "setTotalExecutionTime(int queryInstanceId, long totalExecutionTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated total execution time of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    // Ownership is compared against the workload owner's name, so getOwner() must be set before
    // any setter runs.
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The total execution time couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    // Both conditions must hold to block the write. Without workload info, the statement's explain
    // state is not consulted.
    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify total execution time because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] paraType = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] paraData = new Object[] {totalExecutionTime, queryInstanceId};

    // using DBTemplate.executeUpdate
    int updateCount =
        new DBTemplate().executeUpdate(connection, 2207, paraType, paraData);

    // if no row was updated, insert one.
    if (updateCount <= 0) {

      // The insert reuses the update's types and values, so 3203 must take the value first and the
      // instance id second, as 2207 does.
      DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3203));
      try {
        sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(cfe, className, methodName,
              "there is no database connection");
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to insert total execution time of this statement because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      } finally {
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      }
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated total execution time of this workload.");
  }

  /**
   * Runs the same owner, status and explain guards as the other setters. Then two updates run
   * unconditionally: 2208 with (value, id) and 2216 with (value, value, id). Their update counts
   * are ignored, and no row is inserted when nothing matches.
   */
  public void setExecutionCountWithMetrics(int queryInstanceId, long exeuctionTime)
      throws DataAccessException, InSufficientPrivilegeException {
    String methodName = "setExecutionCountWithMetrics(int queryInstanceId, long exeuctionTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated execution count of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The execution count couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify execution count because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] typeUpdate1 = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] dataUpdate1 = new Object[] {exeuctionTime, queryInstanceId};
    new DBTemplate().executeUpdate(connection, 2208, typeUpdate1, dataUpdate1);

    ParaType[] typeUpdate2 = new ParaType[] {ParaType.LONG, ParaType.LONG, ParaType.INTEGER};
    Object[] dataUpdate2 = new Object[] {exeuctionTime, exeuctionTime, queryInstanceId};
    new DBTemplate().executeUpdate(connection, 2216, typeUpdate2, dataUpdate2);

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated execution count of this workload.");
  }

  /**
   * Mirrors setTotalExecutionTime, using update 2206 and falling back to insert 3202 when no row
   * was updated. Both statements take the CPU time first and the instance id second.
   */
  public void setTotalCPUTime(int queryInstanceId, long totalCPUTime) throws DataAccessException,
      InSufficientPrivilegeException {
    String methodName = "setTotalCPUTime(int queryInstanceId, long totalCPUTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated total cpu time of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The total cpu time couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify total cpu time because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] paraType = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] paraData = new Object[] {totalCPUTime, queryInstanceId};

    // using DBTemplate.executeUpdate
    int updateCount =
        new DBTemplate().executeUpdate(connection, 2206, paraType, paraData);

    // if no row was updated, insert one.
    if (updateCount <= 0) {
      DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3202));
      try {
        sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(cfe, className, methodName,
              "there is no database connection");
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to insert total cpu time of this statement because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      } finally {
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      }
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated total cpu time of this workload.");
  }

	
	public WorkloadInfo getTAMInfo()
	{
		return tamInfo;
	}

	/**
	 * A null argument clears the stored info. Any other value must be a TAMInfo instance,
	 * otherwise ClassCastException is thrown and the previous value is kept.
	 */
	public void setTAMInfo(WorkloadInfo tamInfo)
	{
		if (tamInfo == null)
			this.tamInfo = null;
		else
		{
			if (!(tamInfo instanceof TAMInfo))
				throw new ClassCastException();
			this.tamInfo = (TAMInfo) tamInfo;
		}
	}
	
	
	public SQLCollection getExplainedStatements(Connection con, String advisor)
	throws DataAccessException
	{
		return null;
	}
	
	/**
	 * Holds one statement instance's explain, package, routine and runtime attributes as read from
	 * a single XML element.
	 */
	private class ConsolidateObject implements Comparable {

		/**
		 * This shadows the enclosing class's explain_table_schema. Assignments in the constructor
		 * update only this instance.
		 */
		private String explain_table_schema = "";
		private int srcType;
		private int stmtTextId;
		private Timestamp explain_time;
		private String pkgschema;
		private String pkgname;
		private Long STMTNO_LONG;
		private String owner;
		private String defaultSchema;
		private String UNIQUE_ID;
		private Integer TOTAL_SECT_INT;
		private String ISOLATION;
		private String FUNC_PATH;
		private Integer QUERYOPT_INT;
		private String EXPLAIN_LEVEL;
		private String EXPLAIN_MODE;
		private  Object EXPLICIT_BIND_TIME_TIMESTAMP;
		private Object LAST_BIND_TIME_TIMESTAMP;
		private String DEGREE;
		private String DYNAMICRULES;
		private BigDecimal REFRESHAGE_DECIMAL;
		private String REOPTVAR;
		private String PKGVERSION;
		private String OPTPROFILESCHEMA;
		private String OPTPROFILENAME;
		private Date LASTUSED_DATE;
		private Integer MEMBER_INT;
		private String SECTION_TYPE;
		private String EXECUTABLE_ID;
		private Long SECTION_NUMBER_LONG;
		private Long NUM_EXECUTIONS_LONG;
		private String VALID;
		private String STMT_TYPE_ID;
		private Long STMT_PKG_CACHE_ID_LONG;
		private String MAINTAINED_TABLE_TYPE;
		private String ROUTINESCHEMA;
		private String ROUTINEMODULENAME;
		private String ROUTINENAME;
		private String ROUTINETYPE;
		private String SPECIFICNAME;
		private String DTERMINISTIC;
		private String EXTERNAL_ACTION;
		private String NULLCALL;
		private Timestamp ACT_TIME_STARTED;
		
		private Integer srcIDInt;
		
		private String explain_requester ;
		private String activity_id ;
		private String appl_id ;
		private String uow_id ;
		private String event_monitor_name ;
		List rtData = null;


		/**
		 * Builds one statement instance from the attributes of an XML element. Attribute names are
		 * written in upper case and lowered before lookup, because DOM attribute lookup is
		 * case-sensitive and the element carries lower-case names. Malformed numbers throw
		 * NumberFormatException and malformed timestamps or dates throw IllegalArgumentException,
		 * so a single bad attribute aborts the whole object.
		 */
		public ConsolidateObject(Element thisInst, int stmtTextId, int srcType,Integer srcIDInt) throws DOMException, DataAccessException {
			NamedNodeMap instAttrs = thisInst.getAttributes();
			this.stmtTextId = stmtTextId;
			this.srcType = srcType;
			this.srcIDInt = srcIDInt;
			// Activity data and runtime metrics are read only for event-monitor-table sources. For
			// any other source rtData stays null unless setRunTimeMetrics supplies it.
			if(srcType == SourceType.EVENTMONITORTABLE.toInt().intValue())
			{
				String time_started = XMLUtility
				.replaceXMLStringToString(instAttrs.getNamedItem("TIME_STARTED"
						.toLowerCase()));
				if(time_started != null)
				{
					// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Other text
					// throws IllegalArgumentException.
					ACT_TIME_STARTED = Timestamp.valueOf(time_started);
				}
				activity_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("ACTIVITY_ID"
						.toLowerCase()));
				
				appl_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("APPL_ID"
						.toLowerCase()));
				
				uow_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("UOW_ID"
						.toLowerCase()));
				
				event_monitor_name= XMLUtility.getNumericValue(instAttrs.getNamedItem("EVENT_MONITOR_NAME"
						.toLowerCase()));
				
				
				// This searches all descendants, not only direct children, and only the first
				// match is used. Any further statement_runtime elements are ignored.
				NodeList runtimeMetricsNodes = thisInst.getElementsByTagName("statement_runtime");

				if(runtimeMetricsNodes.getLength() > 0)
				{
					Element runtimeNode = (Element) runtimeMetricsNodes.item(0);
					NamedNodeMap runtimeAttr = runtimeNode.getAttributes();

					String PREP_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("PREP_TIME"
							.toLowerCase()));
					String TOTAL_ACT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ACT_TIME"
							.toLowerCase()));
					String TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_CPU_TIME"
							.toLowerCase()));
					// When the primary attribute gives a null result, the older attribute name is
					// tried next. TOTAL_SORTS and STMT_EXEC_TIME below follow the same pattern.
					if(TOTAL_CPU_TIME == null)
					{
						TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("cpu_time"));
					}



					String POOL_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_READ_TIME"
							.toLowerCase()));
					String POOL_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_WRITE_TIME"
							.toLowerCase()));
					String DIRECT_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_READ_TIME"
							.toLowerCase()));
					String DIRECT_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_WRITE_TIME"
							.toLowerCase()));
					String LOCK_WAIT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("LOCK_WAIT_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORT_PROC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_PROC_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORTS"
							.toLowerCase()));
					String ROWS_MODIFIED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_MODIFIED"
							.toLowerCase()));
					String ROWS_READ = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_READ"
							.toLowerCase()));
					String ROWS_RETURNED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_RETURNED"
							.toLowerCase()));
					String TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SORTS"
							.toLowerCase()));
					
					if(TOTAL_SORTS == null)
					{
						TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("stat_sort"));
					}
					String NUM_COORD_EXEC = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC"
							.toLowerCase()));
					String NUM_COORD_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC_WITH_METRICS"
							.toLowerCase()));

					// A missing or empty count defaults to "1", so this slot is never empty for
					// event-monitor rows.
					if(NUM_COORD_EXEC_WITH_METRICS == null || (NUM_COORD_EXEC_WITH_METRICS != null && NUM_COORD_EXEC_WITH_METRICS.length() == 0))
						NUM_COORD_EXEC_WITH_METRICS = "1";


					String TOTAL_ROUTINE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_TIME"
							.toLowerCase()));
					String TOTAL_ROUTINE_INVOCATIONS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_INVOCATIONS"
							.toLowerCase()));
					String QUERY_COST_ESTIMATE = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("QUERY_COST_ESTIMATE"
							.toLowerCase()));
					String COORD_STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("COORD_STMT_EXEC_TIME"
							.toLowerCase()));
					String STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("STMT_EXEC_TIME"
							.toLowerCase()));
					
					if(STMT_EXEC_TIME == null)
					{
						STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("elapsed_time"));
					}

					String EFFECTIVE_ISOLATION = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("EFFECTIVE_ISOLATION"
							.toLowerCase()));
					
					String NUM_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_EXEC_WITH_METRICS"
							.toLowerCase()));
					
					rtData = new ArrayList();
					
					// The list is positional, so readers find each metric by its index: slot 0
					// holds -1 and slot 1 the effective isolation. Adding, removing or reordering
					// an entry shifts every later slot.
					rtData.add(new Integer(-1));
					rtData.add(EFFECTIVE_ISOLATION);
					rtData.add(string2Long(PREP_TIME));
					rtData.add(string2Long(TOTAL_ACT_TIME));
					rtData.add(string2Long(TOTAL_CPU_TIME));
					rtData.add(string2Long(POOL_READ_TIME));
					rtData.add(string2Long(POOL_WRITE_TIME));
					rtData.add(string2Long(DIRECT_READ_TIME));
					rtData.add(string2Long(DIRECT_WRITE_TIME));
					rtData.add(string2Long(LOCK_WAIT_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORT_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORT_PROC_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORTS));
					rtData.add(string2Long(ROWS_MODIFIED));
					rtData.add(string2Long(ROWS_READ));
					rtData.add(string2Long(ROWS_RETURNED));
					
					rtData.add(string2Long(NUM_EXEC_WITH_METRICS));
					
					rtData.add(string2Long(TOTAL_SORTS));

					rtData.add(string2Long(NUM_COORD_EXEC));
					rtData.add(string2Long(NUM_COORD_EXEC_WITH_METRICS));
					rtData.add(string2Long(TOTAL_ROUTINE_TIME));
					rtData.add(string2Long(TOTAL_ROUTINE_INVOCATIONS));
					rtData.add(string2Long(QUERY_COST_ESTIMATE));
					rtData.add(string2Long(COORD_STMT_EXEC_TIME));
					rtData.add(string2Long(STMT_EXEC_TIME));

					// The trailing null gives the list 26 entries: two leading values, 23 counters
					// from STMT_PREP time through STMT_EXEC_TIME, and this last slot.
					rtData.add(null);

				}

			}
			explain_table_schema = XMLUtility
			.getNumericValue( instAttrs.getNamedItem("EXPLAIN_TABLE_SCHEMA"
					.toLowerCase()));
			
			explain_requester = XMLUtility
			.getNumericValue(instAttrs.getNamedItem("EXPLAIN_REQUESTER"
					.toLowerCase()));
			
			String explainTimeStr = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_TIME"
					.toLowerCase()));
			if(explainTimeStr != null)
			{
				explain_time = Timestamp.valueOf(explainTimeStr);
			}
			pkgschema =XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGSCHEMA"
					.toLowerCase()));
			
			// The package schema, package name, statement number, default schema, section type and
			// section number each try a primary attribute first and then an alternate. The
			// alternate is read only when the primary gives null.
			if(pkgschema == null)
			{
				pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_CREATOR"
						.toLowerCase()));
			}
			
			pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGNAME"
					.toLowerCase()));
			
			if(pkgname == null)
			{
				pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_NAME"
						.toLowerCase()));
			}
			String stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMTNO"
					.toLowerCase()));
			
			
			if(stmtno == null)
			{
				stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STATEMENT_NUMBER"
						.toLowerCase()));
			}
			
			STMTNO_LONG = (stmtno == null) ? null : new Long(stmtno);
			// This writes this object's own owner field, so each instance keeps its own value.
			owner = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OWNER"
					.toLowerCase()));

			defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEFAULT_SCHEMA"
					.toLowerCase()));
			
			if(defaultSchema == null)
			{
				defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUALIFIER"
						.toLowerCase()));
			}
			
			UNIQUE_ID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("UNIQUE_ID"
					.toLowerCase()));
			
			String TOTAL_SECT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("TOTAL_SECT"
					.toLowerCase()));
			
			TOTAL_SECT_INT = (TOTAL_SECT == null) ? null : new Integer(TOTAL_SECT);
			ISOLATION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("ISOLATION"
					.toLowerCase()));
			
			FUNC_PATH = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("FUNC_PATH"
					.toLowerCase()));
			
			String QUERYOPT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUERYOPT"
					.toLowerCase()));
			QUERYOPT_INT = (QUERYOPT == null) ? null : new Integer(QUERYOPT);
			
			EXPLAIN_LEVEL = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLAIN_LEVEL"
					.toLowerCase()));
			
			EXPLAIN_MODE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLAIN_MODE"
					.toLowerCase()));
			
			
			String EXPLICIT_BIND_TIME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLICIT_BIND_TIME"
					.toLowerCase()));
			// Reset explicitly so a missing attribute leaves null rather than a stale value.
			// LAST_BIND_TIME is handled the same way.
			EXPLICIT_BIND_TIME_TIMESTAMP = null;
			if(EXPLICIT_BIND_TIME != null)
				EXPLICIT_BIND_TIME_TIMESTAMP = Timestamp.valueOf(EXPLICIT_BIND_TIME);
			
			String LAST_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LAST_BIND_TIME"
					.toLowerCase()));
			LAST_BIND_TIME_TIMESTAMP = null;
			
			if(LAST_BIND_TIME != null)
				LAST_BIND_TIME_TIMESTAMP = Timestamp.valueOf(LAST_BIND_TIME);
			
			DEGREE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("DEGREE"
					.toLowerCase()));
			DYNAMICRULES = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DYNAMICRULES"
					.toLowerCase()));
			
			String REFRESHAGE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REFRESHAGE"
					.toLowerCase()));
			
			// REFRESHAGE_DECIMAL stays null when the attribute is absent.
			if(REFRESHAGE != null)
				REFRESHAGE_DECIMAL = new BigDecimal(REFRESHAGE);
			
			REOPTVAR = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REOPTVAR"
					.toLowerCase()));
			PKGVERSION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("PKGVERSION"
					.toLowerCase()));
			
			OPTPROFILESCHEMA = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("OPTPROFILESCHEMA"
					.toLowerCase()));
			
			OPTPROFILENAME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("OPTPROFILENAME"
					.toLowerCase()));
			
			String LASTUSED = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("LASTUSED"
					.toLowerCase()));
			// Date.valueOf needs the form yyyy-[m]m-[d]d, for example "2020-1-5". Any other form
			// throws IllegalArgumentException.
			LASTUSED_DATE = (LASTUSED == null) ? null : Date.valueOf(LASTUSED);
			String MEMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("MEMBER"
					.toLowerCase()));
			MEMBER_INT = (MEMBER == null) ? null : new Integer(MEMBER);
			
			SECTION_TYPE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTION_TYPE"
					.toLowerCase()));
			
			if(SECTION_TYPE == null)
			{
				SECTION_TYPE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SQL_TYPE"
						.toLowerCase()));
			}
			
			EXECUTABLE_ID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXECUTABLE_ID"
					.toLowerCase()));
			
			// SECTNO takes precedence over SECTION_NUMBER when both are present.
			String SECTION_NUMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTNO"
					.toLowerCase()));
			if(SECTION_NUMBER == null)
			{
				SECTION_NUMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTION_NUMBER"
						.toLowerCase()));
			}
			
			
			SECTION_NUMBER_LONG =(SECTION_NUMBER == null) ? null : new Long(SECTION_NUMBER);
			
			String NUM_EXECUTIONS =  XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("NUM_EXECUTIONS"
					.toLowerCase()));
			NUM_EXECUTIONS_LONG = (NUM_EXECUTIONS == null) ? null :  new Long(NUM_EXECUTIONS);
			
			
			// An absent count or a count of zero is stored as 1, so NUM_EXECUTIONS_LONG is never
			// null or zero after construction. For example, num_executions="0" yields 1.
			if(NUM_EXECUTIONS_LONG == null || NUM_EXECUTIONS_LONG.intValue() == 0)
			{
				NUM_EXECUTIONS_LONG = new Long("1");
			}

			
			
			
			VALID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("VALID"
					.toLowerCase()));
			
			STMT_TYPE_ID =XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("STMT_TYPE_ID"
					.toLowerCase()));
			String STMT_PKG_CACHE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_PKG_CACHE_ID"
					.toLowerCase()));
			STMT_PKG_CACHE_ID_LONG  = (STMT_PKG_CACHE_ID == null) ? null :  new Long(STMT_PKG_CACHE_ID);
			
			MAINTAINED_TABLE_TYPE =  XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MAINTAINED_TABLE_TYPE"
					.toLowerCase()));
			ROUTINESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINESCHEMA"
					.toLowerCase()));
			ROUTINEMODULENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINEMODULENAME"
					.toLowerCase()));
			ROUTINENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINENAME"
					.toLowerCase()));
			ROUTINETYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINETYPE"
					.toLowerCase()));
			SPECIFICNAME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SPECIFICNAME"
					.toLowerCase()));
			DTERMINISTIC = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("DETERMINISTIC"
					.toLowerCase()));
			EXTERNAL_ACTION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXTERNAL_ACTION"
					.toLowerCase()));
			NULLCALL = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("NULLCALL"
					.toLowerCase()));

		}

		/**
		 * This replaces the list built by the constructor, or supplies one where none was built.
		 * The list is stored as given, so later changes by the caller are visible here.
		 */
		public void setRunTimeMetrics(List runTimeMetrics)
		{
			this.rtData = runTimeMetrics;
		}

		public List getRunTimeMetrics()
		{
			return this.rtData;
		}
		



		/**
		 * Adds another event-monitor row's runtime metrics into this one, position by position.
		 * Index 0 holds the instance id and the last entry is not a counter, so both are skipped;
		 * e.g. [instId, 5, 7, x] plus [.., 2, 3, ..] gives [instId, 7, 10, x]. Entries that are
		 * null on either side stay as they are, and the other list must be at least as long as
		 * rtData.
		 */
		public void aggregateRT(ConsolidateObject newObj) {

			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt()) {

				List newObjRT = newObj.getRunTimeMetrics();
				if (newObjRT == null)
					return;

				int i = 0;
				for (Object rt : this.rtData) {
					// skip the first and the last entry
					if (i != 0 && i != rtData.size() - 1 && rt != null && newObjRT.get(i) != null)
						rtData.set(i, (Long) rt + (Long) newObjRT.get(i)); // accumulate the metric into this object

					i++;
				}
			}

		}

		/**
		 * Requester, package name and package schema are space-padded to 8 characters.
		 * explain_time must be non-null; null statement or section numbers become the text "null".
		 */
		public ExplainHandle getExplainHandle() {
			return new ExplainHandle(ExplainUtil.stringPadding(this.explain_requester, 8, ' '), this.explain_time.toString(), ExplainUtil.stringPadding(this.pkgname, 8, ' '), ExplainUtil
					.stringPadding(this.pkgschema, 8, ' '), this.PKGVERSION, this.STMTNO_LONG + "", this.SECTION_NUMBER_LONG + "");
		}

		public String getExplainTableSchem() {
			return this.explain_table_schema;
		}

		public ActivityKey getActivityKey() {

			return new ActivityKey(this.appl_id, this.uow_id, this.activity_id, this.event_monitor_name);
		}

		/**
		 * Counts only for event-monitor rows, where each matching activity adds one execution;
		 * NUM_EXECUTIONS_LONG must already be set.
		 */
		public void increamentNumExecution() {
			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				this.NUM_EXECUTIONS_LONG++;
		}

		public long getNumExecutions() {
			return NUM_EXECUTIONS_LONG;
		}

		public void setNumExecution(long num) {
			this.NUM_EXECUTIONS_LONG = num;
		}

		/**
		 * Equality depends only on this object's source type. For explain-table rows, dynamic
		 * sections ("D") match on statement text id alone, while others also need the same package
		 * schema, name, statement number and section number. Event-monitor rows match on
		 * executable id. Any other source type is never equal, not even to itself.
		 */
		public boolean equals(Object o) {
			if (!(o instanceof ConsolidateObject))
				return false;

			if (this.srcType == SourceType.LUWEXPLAINTABLE.toInt()) {
				ConsolidateObject o1 = (ConsolidateObject) o;

				if (this.SECTION_TYPE.equalsIgnoreCase("D"))
					if (this.stmtTextId == o1.stmtTextId)
						return true;
					else
						return false;
				else if (this.pkgschema.equals(o1.pkgschema) && this.pkgname.equals(o1.pkgname) && this.STMTNO_LONG.equals(o1.STMTNO_LONG) && this.SECTION_NUMBER_LONG.equals(o1.SECTION_NUMBER_LONG)
						&& this.stmtTextId == o1.stmtTextId)
					return true;
				else
					return false;

			} else if (this.srcType == SourceType.EVENTMONITORTABLE.toInt()) {
				ConsolidateObject o1 = (ConsolidateObject) o;
				if (this.EXECUTABLE_ID.equals(o1.EXECUTABLE_ID))
					return true;
				else
					return false;
			} else
				return false;
		}

		/**
		 * Orders by explain time for explain-table rows and by activity start time for
		 * event-monitor rows; other source types compare as 0. The argument must be a
		 * ConsolidateObject and the relevant timestamp must be non-null.
		 */
		public int compareTo(Object o) {
			ConsolidateObject o1 = (ConsolidateObject) o;
			if (this.srcType == SourceType.LUWEXPLAINTABLE.toInt())
				if (this.explain_time.after(o1.explain_time))
					return 1;
				else if (this.explain_time.equals(o1.explain_time))
					return 0;
				else
					return -1;
			else if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				if (this.ACT_TIME_STARTED.after(o1.ACT_TIME_STARTED))
					return 1;
				else if (this.ACT_TIME_STARTED.equals(o1.ACT_TIME_STARTED))
					return 0;
				else
					return -1;
			else
				return 0;

		}

		public int insertConsolidatedInstance() throws ConnectionFailException, OSCSQLException, SQLException {

			int instId = 0;

			// The shared executor is only given statement 1001 again when it holds something else,
			// so repeated inserts reuse the same statement.
			if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(1001).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1001));

			ParaType[] hvType = null;
			Object[] hvData = null;

			// The 44 types match the value array by position: the first 27 are explain-table
			// columns, the next 16 are section columns, and the last is a BLOB.
			hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARBINARY, ParaType.INTEGER, ParaType.VARCHAR,
			ParaType.CLOB, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.DECIMAL, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.DATE, ParaType.INTEGER,

			ParaType.VARCHAR, ParaType.VARBINARY, ParaType.LONG, ParaType.LONG,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.BLOB };

			Object[] os = new Object[44];

			os[0] = stmtTextId;
			os[1] = WorkloadLUWImpl.this.getId();
			os[2] = srcIDInt;

			os[4] = pkgschema;
			os[5] = pkgname;
			os[6] = STMTNO_LONG;
			os[7] = owner;
			os[8] = defaultSchema;
			// An empty or null unique id is stored as SQL NULL; otherwise the hex text is
			// converted to bytes.
			os[9] = (UNIQUE_ID == null || UNIQUE_ID.length() == 0) ? null : XMLUtil.hexStringToBytes(UNIQUE_ID);
			os[10] = TOTAL_SECT_INT;
			os[11] = ISOLATION;
			os[12] = FUNC_PATH;
			os[13] = QUERYOPT_INT;
			os[14] = EXPLAIN_LEVEL;
			os[15] = EXPLAIN_MODE;
			os[16] = EXPLICIT_BIND_TIME_TIMESTAMP;
			os[17] = LAST_BIND_TIME_TIMESTAMP;
			os[18] = DEGREE;
			os[19] = DYNAMICRULES;
			os[20] = REFRESHAGE_DECIMAL;
			os[21] = REOPTVAR;
			os[22] = PKGVERSION;
			os[23] = OPTPROFILESCHEMA;
			os[24] = OPTPROFILENAME;
			os[25] = LASTUSED_DATE;
			os[26] = MEMBER_INT;

			os[27] = SECTION_TYPE;
			// Only null maps to SQL NULL here; an empty executable id still goes through the hex
			// conversion.
			os[28] = EXECUTABLE_ID == null ? null : XMLUtil.hexStringToBytes(EXECUTABLE_ID);
			os[29] = SECTION_NUMBER_LONG;
			os[30] = NUM_EXECUTIONS_LONG;
			os[31] = VALID;
			os[32] = STMT_TYPE_ID;
			os[33] = STMT_PKG_CACHE_ID_LONG;
			os[34] = MAINTAINED_TABLE_TYPE;
			os[35] = ROUTINESCHEMA;
			os[36] = ROUTINEMODULENAME;
			os[37] = ROUTINENAME;
			os[38] = ROUTINETYPE;
			os[39] = SPECIFICNAME;
			os[40] = DTERMINISTIC;
			os[41] = EXTERNAL_ACTION;
			os[42] = NULLCALL;

			hvData = os;

			ResultSet rs = null;

			try {
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
				// If several rows come back, the last INSTID wins; with no rows the method returns
				// 0.
				while (rs.next())
					instId = rs.getInt("INSTID");

			} catch (ConnectionFailException cfe) {
				throw cfe;
			} catch (OSCSQLException osce) {
				throw osce;
			} catch (SQLException sqle) {
				throw sqle;
			} finally {
				if (rs != null)
					rs.close();
			}

			// For event-monitor rows, slot 0 of the runtime metrics carries the new instance id,
			// which is why aggregateRT never adds into index 0.
			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				this.rtData.set(0, instId);

			return instId;
		}
	}

	public Info4CollectingExplainEXP getCollectExpInfo() {
		return collectExpInfo;
	}

	public Info4CollectingExplainEVM getCollectExpInforEVM() {
		return collectExpEvmInfo;
	}

	/**
	 * Add an error.
	 * 
	 * @param errorTokens
	 * @param msdId
	 * @param description
	 */
	public void addError(String[] errorTokens, Integer msdId, String description) {
		final String methodName = "addError";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  add error for this workload:" + this.name);
		addErrorMessage(null, null, this.id, null, msdId, errorTokens[0], errorTokens[1], errorTokens[2], errorTokens[3], description);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  add error for this workload:" + this.name);
	}

	/**
	 * Add an error message into QT_WCC_ERROR_MESSAGE
	 * 
	 * @param taskID
	 * @param instID
	 * @param wlid
	 * @param srcID
	 * @param msgID
	 * @param token1
	 * @param token2
	 * @param token3
	 * @param token4
	 * @param description
	 */
	private void addErrorMessage(Integer taskID, Integer instID, Integer wlid, Integer srcID, Integer msgID, String token1, String token2, String token3, String token4, String description) {
		final String methodName = "addErrorMessage";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  add error for this workload: " + this.name);

		// Values that fail validation are written as NULL, except the message id, which falls back
		// to 0.
		Integer t_taskID = null;
		Integer t_instID = null;
		Integer t_wlid = null;
		Integer t_srcID = null;
		Integer t_msgID = 0;
		String t_token1 = null;
		String t_token2 = null;
		String t_token3 = null;
		String t_token4 = null;
		String t_description = null;

		// validate all data
		if (WCCUtility.validateInteger(taskID))
			t_taskID = taskID;
		if (WCCUtility.validateInteger(instID))
			t_instID = instID;
		if (WCCUtility.validateInteger(wlid))
			t_wlid = wlid;
		if (WCCUtility.validateInteger(srcID))
			t_srcID = srcID;
		if (WCCUtility.validateInteger(msgID))
			t_msgID = msgID;
		if (WCCUtility.validateString(description))
			t_description = description;

		// tokens longer than 500 characters are truncated
		if (WCCUtility.validateString(token1)) {
			if (token1.length() > 500)
				t_token1 = token1.substring(0, 499);
			else
				t_token1 = token1;
		}

		if (WCCUtility.validateString(token2)) {
			if (token2.length() > 500)
				t_token2 = token2.substring(0, 499);
			else
				t_token2 = token2;
		}

		if (WCCUtility.validateString(token3)) {
			if (token3.length() > 500)
				t_token3 = token3.substring(0, 499);
			else
				t_token3 = token3;
		}

		if (WCCUtility.validateString(token4)) {
			if (token4.length() > 500)
				t_token4 = token4.substring(0, 499);
			else
				t_token4 = token4;
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };

		Object[] paras = new Object[] { t_taskID, t_instID, t_wlid, t_srcID, t_msgID, t_token1, t_token2, t_token3, t_token4, t_description };

		// This local executor shadows the shared field, so the statement prepared on the field for
		// instance inserts is left untouched. It is released in the finally block.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3304));
		try {
			int insertCounts = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			if (insertCounts == 0 && WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, "Insert call_status and reason_code to QT_WCC_ERROR_MESSAGE failed.");
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to add error info into wcc error table");
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to add error info into wcc error table");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		WCCConst.exitTraceOnly(className, methodName, "succeeds to  add error for this workload:" + this.name);

	}

	/**
	 * Get one WorkloadError obj with the given message id
	 * 
	 * @param message_id
	 * @return WorkloadError
	 */
	public WorkloadError getOneErrorWithMsgID(int message_id) {
		final String methodName = "getOneErrorWithMsgID()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  get one error for this workload " + this.name);

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR };
		// The message id is bound as text, e.g. 1234 becomes "1234".
		Object[] paras = new Object[] { this.id, String.valueOf(message_id) };
		WorkloadError error = null;
		ResultSet rs = null;
		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1503));
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			// Only the first matching row is loaded. If nothing matches or the query fails, null
			// is returned.
			while (rs.next()) {
				error = new WorkloadError();
				error.loadData(rs);
				break;
			}

			rs.close();
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to  get one error for this workload  " + this.name);

		}
		return error;
	}
}
