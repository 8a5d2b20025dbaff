/*
 * Reads a performance-monitoring repository through services obtained from OPMServicesManager: it
 * checks the repository's compatibility mode, lists monitored databases and their available data
 * timestamps, and extracts top-SQL-statement metrics into an EPDGenerator stream. Every service is
 * acquired with a class-name tag and released in a finally block through releaseConnectionLock
 * with the same tag, so the lock is released even when the call fails. The compatibility mode, the
 * version and the extended-insight flag are cached in fields by the first validation and read
 * later by the query methods. createEPDData resets the trace buffers, pages through metric chunks
 * and hands each chunk to processMetrics, which writes statement records and, while tracing is on,
 * fills the buffers. The buffers are then exported as an XML trace file.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.ProfilerPlugin;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.opmintg.OPMServiceException;
import com.ibm.datatools.opmintg.OPMServicesManager;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestamp;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.E2EMetricRecordType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.TimeMetric;
import com.ibm.datatools.perf.repository.api.access.request.IE2EUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.AttributeType;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Instance state is per connection profile and has no locking. The trace fields opmExtractFile and
 * extracts are reassigned on every createEPDData call, so concurrent extractions on one instance
 * would share them.
 */
@Deprecated 
@SuppressWarnings("nls")
public class OPMAPIRepositoryManagerImpl implements OPMAPIRepositoryManager {
    
    /**
     * Stays null until isValidEIRepository sees compatibility mode NONE, where it is filled from
     * the repository's database service level.
     */
    private String version = null;
    /**
     * Milliseconds between the default time zone and UTC at construction, including any daylight
     * saving in effect at that moment. For example, a zone one hour ahead gives 3600000.
     */
    private long timezoneOffset = 0;
    /**
     * Passed to every OPMServicesManager acquire and release call, together with a method tag.
     */
    private IConnectionProfile conProfile;
    /**
     * Null until the first successful isValidEIRepository; once set it is never reloaded, so later
     * calls reuse the cached mode.
     */
    private RepositoryCompatibilityMode mode;
    /**
     * Updated only when the mode is READ_ONLY or FULL, so it stays false for NONE and
     * NO_REPOSITORY.
     */
    private boolean isEIActivated = false;
    
    /**
     * Trace file for the extracted OPM data.
     */
    private File opmExtractFile;
    /**
     * One entry per processed statement while tracing; recreated at the start of every
     * createEPDData call and exported when the extraction ends.
     */
    private ArrayList <OPMExtractData> extracts;

    
    /* classes and methods used by OPM API */
    protected final static String CLASS_NAME = OPMAPIRepositoryManagerImpl.class.getName();
    /**
     * Each tag is the class name plus a method label. It is passed both when acquiring a service
     * and to releaseConnectionLock, so the acquire and the release inside one method must use the
     * same constant.
     */
    protected final static String IS_VALID_EIREPOSITORY = CLASS_NAME + ": isValidEIRepository()";
    protected final static String IS_VALID_OPMREPOSITORY = CLASS_NAME + ": isValidOPMRepository()";
    protected final static String GET_FEATURE_CONFIGURATION = CLASS_NAME + ": getFeatureConfiguration()";
    protected final static String GET_METRICS = CLASS_NAME + ": getMetrics";
    protected final static String GET_METRICS_DEFINITIONS = CLASS_NAME + ": getMetricsDefinitions";
    protected final static String GET_TIMEFRAMES = CLASS_NAME + ": getTimeframes()";
    protected final static String GET_MONITORED_DATABASES = CLASS_NAME + ": getMonitoredDatabases()";
    protected final static String ISEISUPPORTED = CLASS_NAME + ": isEISupported()";
    /**
     * Static, so it is shared by every instance. When true, createEPDData creates a temporary XML
     * file and records each statement into it.
     */
    private static boolean traceOPMExtractData;

    /*
     * XML write constants
     */
    private static final String ROOTNAME = "opmExtract";
    
    /*
     * Attribute names
     */
    private static final String START_TIME_ATTR = "startTime";
    /**
     * Attribute names for the root trace element; writeTraceMetaData fills them from the
     * extraction properties.
     */
    private static final String AGGREGATION_LEVEL_ATTR = "aggregationLevel";
    private static final String EXTRACT_TIME_ATTR = "extractTime";
    private static final String DATABASE_TYPE_ATTR = "databaseType";
    private static final String MONITORED_DATABASE = "monitoredDatabase";
    private static final String OPM_REPOSITORY_URL_ATTR = "opmRepositoryURL";
    private static final String END_TIME_ATTR = "endTime";
    /**
     * Each traced statement becomes an sqlStmt element holding an sql child (hashId attribute plus
     * CDATA text) and a metrics child that carries the attributes named below.
     */
    private static final String SQLSTMT_ELEM = "sqlStmt";
    private static final String SQL_ELEM = "sql";
    private static final String SQL_HASHID_ATTR = "hashId";
    private static final String METRICS_ELEM = "metrics";
    private static final String EXECUTIONS_ATTR = "executions";
    private static final String TOTAL_DATASVR_TIME_ATTR = "totalDataServerTime";
    private static final String AVG_DATASVR_TIME_ATTR = "avgDataServerTime";
    private static final String AVG_NETWORK_TIME_ATTR = "avgNetworkTime";
    private static final String AVG_ROWS_READ_ATTR = "avgRowsRead";
    private static final String AVG_ROWS_RETURNED_ATTR = "avgRowReturned";
    private static final String ROWS_RETURNED_RATIO_ATTR = "rowsReturnedRatio";
    private static final String CPU_TIME_ATTR = "cpuTime";
    private static final String SORTS_ATTR = "sorts";
    private static final String TABLESCANS_ATTR = "tableScans";
    private static final String INDEXSCANS_ATTR = "indexScans";
    private static final String PHYSICAL_IOS = "physicalIOs";
    private static final String LOGICAL_IOS = "logicalIOs";
    
    /**
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#getVersion()
     */
    public String getVersion() {
        // Null unless a validation has run and found mode NONE.
        return version;
    }
   
    /**
     * Constructor
     * @param conProfile
     * @throws MetadataException
     */
    public OPMAPIRepositoryManagerImpl(IConnectionProfile conProfile) throws MetadataException {
        this.conProfile = conProfile;
        // The offset is taken once with the current instant, so a later daylight-saving change is
        // not reflected in this instance's OPMExtractTime values.
        timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis() );
    }
    
    /**
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#isValidEIRepository()
     */
    public boolean isValidEIRepository() throws MetadataException {
        // Returns true only when the mode is READ_ONLY or FULL and the repository reports extended
        // insight activated. NO_REPOSITORY and NONE give false, and NONE also caches the service
        // level as version. Any Throwable, including runtime errors, is wrapped in a
        // MetadataException.
        boolean valid = false;       
        IRSInfoService service = null;
        try {
            // get the repository compatibility mode
            if (mode == null) {
                // The info service is fetched only while the mode is not cached yet. The lock is
                // released in finally only when this acquisition produced a service.
                service = OPMServicesManager.getInstance().getOPMIRSInfoService(conProfile, IS_VALID_OPMREPOSITORY);
                mode = service.getRepositoryCompatibilityMode();
            }
            switch(mode) {
            case NO_REPOSITORY:
                valid = false;
                break;
            case NONE:
                if (version == null) {
                    version = service.getRepositoryDatabaseServiceLevel();
                }
                valid = false;
                break;
            case READ_ONLY:
                valid = true;
                break;
            case FULL:
                valid = true; break;
            default:
                break;
            }
            if (valid) {
                // The repository's activation flag is cached for isEIActivated() and becomes the
                // result, so a compatible repository without extended insight still returns false.
                isEIActivated = service.isExtendedInsightActivated();
                valid = isEIActivated;
                
            }
        }
        catch (Throwable e) {
            String msg = "An error occurred while validating Optim Performance Manager repository instance.";
            throw new MetadataException(msg, e);
        }
        finally {
        	// A failure to release the lock is logged and does not replace the method's result or
        	// its exception.
        	if(service != null) {
	        	try {
					OPMServicesManager.getInstance().releaseConnectionLock(conProfile, IS_VALID_OPMREPOSITORY);
				} catch (OPMServiceException e) {
					ProfilerPlugin.writeLog(e);
				}    
        	}
        }
        return valid;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#isOPMRepository()
     */
    public boolean isOPMRepository() throws MetadataException {
        // Runs validation lazily; its MetadataException propagates. Modes NONE, READ_ONLY and FULL
        // all count as a repository, while NO_REPOSITORY or a mode still unknown does not.
        if (mode == null)
            isValidEIRepository();
        if (mode == null || mode == RepositoryCompatibilityMode.NO_REPOSITORY)
            return false;
        else
            return true;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#isCompatible()
     */
    public boolean isCompatible() throws MetadataException {
        if (mode == null)
            isValidEIRepository();
        // Unlike isOPMRepository, mode NONE is rejected here; only READ_ONLY and FULL are
        // compatible.
        if (mode == RepositoryCompatibilityMode.READ_ONLY || mode == RepositoryCompatibilityMode.FULL) {
            return true;   
        }
        else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#isEIActivated()
     */
    public boolean isEIActivated() {
        // Reflects the last validation; false until isValidEIRepository has run against a
        // READ_ONLY or FULL repository.
        return isEIActivated;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#getMonitoredDatabases()
     */
    public List<OPMMonitoredDatabase> getMonitoredDatabases() throws MetadataException {
        // Wraps each managed database from the repository. The result is empty when the repository
        // has none, and any failure is rethrown as MetadataException.
        List<OPMMonitoredDatabase> opmMonitoredList = new ArrayList<OPMMonitoredDatabase>() ;
        try {
             IBasicProfileService service = OPMServicesManager.getInstance().getOPMBasicProfileService(conProfile, GET_MONITORED_DATABASES);
             List<IManagedDatabase> mdbList;
             // The inner try/finally releases the lock right after retrieval, so the wrapping loop
             // below runs without holding it.
             try {
            	 mdbList= service.retrieveManagedDatabases();
             } finally {
            	 if(service != null) {
        	        	try {
        					OPMServicesManager.getInstance().releaseConnectionLock(conProfile, GET_MONITORED_DATABASES);
        				} catch (OPMServiceException e) {
        					ProfilerPlugin.writeLog(e);
        				}    
            	 }
             }
             // One OPMMonitoredDatabaseImpl per managed database, in the order the service
             // returned them.
             for (IManagedDatabase mdb : mdbList) {
                 OPMMonitoredDatabase m = new OPMMonitoredDatabaseImpl(mdb);
                 opmMonitoredList.add(m);
             }
        }
        catch (Exception e) {
            String msg = "An error occurred while retrieving Optim Performance Manager monitored databases.";
            throw new MetadataException(msg, e);
        }
        return opmMonitoredList;
    }
    
   /**
    * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#isEISupported(OPMMonitoredDatabase)
    */
    public boolean isEISupported(OPMMonitoredDatabase monitoredDatabase) throws MetadataException {
    	try {
    		// The feature key selects the general repository feature configuration type. The
    		// configuration is then looked up for the given database's unique ID.
    		Feature f = new Feature(IRSFeatureConfiguration.class, null);
    		 IBasicProfileService service = OPMServicesManager.getInstance().getOPMBasicProfileService(conProfile, ISEISUPPORTED);
    		 IRSFeatureConfiguration rsfc;
    		 try {
    			 rsfc = (IRSFeatureConfiguration)service.retrieveFeatureConfiguration(f, monitoredDatabase.getUniqueID());
    		 } finally {
    			 if(service != null) {
    		        	try {
    						OPMServicesManager.getInstance().releaseConnectionLock(conProfile, ISEISUPPORTED);
    					} catch (OPMServiceException e) {
    						ProfilerPlugin.writeLog(e);
    					}    
    			 }
    		 }
            // Read after the lock is released; only the configuration object already retrieved is
            // used.
            return  rsfc.isExtendedInsightSupported();
    	}
        catch (Exception e) {
            String msg = "An error occurred while determining if EI is active.";
            throw new MetadataException(msg, e);
        }
    }
    
    /**
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#getTimeframes(OPMMonitoredDatabase, java.util.List, java.util.List, java.util.List, java.util.List)
     */
    public void getTimeframes(OPMMonitoredDatabase monitoredDatabase, 
                List<Calendar> times_Agg_Level_1,
             	List<Calendar> times_Agg_Level_2,
             	List<Calendar> times_Agg_Level_3,
             	List<Calendar> times_Agg_Level_4) throws MetadataException {
        try {
        	// The caller's lists are cleared first, so after an exception they may hold only the
        	// timestamps added before the failure.
        	times_Agg_Level_1.clear();
        	times_Agg_Level_2.clear();
        	times_Agg_Level_3.clear();
        	times_Agg_Level_4.clear();
            IMetricAccess service = OPMServicesManager.getInstance().getOPMMetricAccessService(conProfile,GET_TIMEFRAMES );
            DataTimestampList list;
            try {
            	// A single call returns the end-to-end timestamps for every aggregation level of
            	// the database; the loops below split them into the four lists by level.
            	list = service.getAvailableDataTimestamps(UpdateRequestType.ENDTOEND_REQUEST, monitoredDatabase.getUniqueID());
            } finally {
            	if(service != null) {
        	        	try {
        					OPMServicesManager.getInstance().releaseConnectionLock(conProfile, GET_TIMEFRAMES);
        				} catch (OPMServiceException e) {
        					ProfilerPlugin.writeLog(e);
        				}    
            	}
            }
    		// Level 4 is filled first, but because each level has its own list the order does not
    		// affect the result.
    		for(DataTimestamp ts:list.getDataTimestamps(AggregationLevel.AGG_LEVEL_4)){
    			times_Agg_Level_4.add(ts.getTimestamp());
    		}
    		for(DataTimestamp ts:list.getDataTimestamps(AggregationLevel.AGG_LEVEL_3)){
    			times_Agg_Level_3.add(ts.getTimestamp());
       	 	}
    		for(DataTimestamp ts:list.getDataTimestamps(AggregationLevel.AGG_LEVEL_2)){
    			times_Agg_Level_2.add(ts.getTimestamp());
       	 	}
    		for(DataTimestamp ts:list.getDataTimestamps(AggregationLevel.AGG_LEVEL_1)){
    			times_Agg_Level_1.add(ts.getTimestamp());
       	 	}
        }
        catch (Exception e) {
            String msg = "An error occurred while retrieving Optim Performance Manager timeframes";
            throw new MetadataException(msg, e);
        }

    }
    
    /**
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#createEPDData(List, OPMMonitoredDatabase, OutputStream,
     *      com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager.AggregationInterval, Calendar, Calendar, String, String,
     *      IProgressMonitor, boolean)
     */
    public long createEPDData(List<String> sqls, OPMMonitoredDatabase monitoredDatabase,OutputStream os, 
    		AggregationInterval aggInterval, Calendar startTime, Calendar endTime,String timeZoneID, String timeZoneSelection, 
    		IProgressMonitor monitor, boolean writeDebugInfo) throws MetadataException {
    
        // Collects extraction metadata into props, configures a paged end-to-end top-statement
        // request, writes every chunk through processMetrics and returns the total statement
        // count. The request and the EPD generator are closed in the outer finally on every path.
        IE2EUpdateRequest request = null;
        long stmtCount = 0;
        // Wraps the caller's stream. It is closed in the outer finally, and an
        // InterruptedException from close is swallowed there.
        EPDGenerator epdGenerator = new EPDGenerator(os);
       	Properties props = new Properties();
    	// Stores the current time minus the construction-time offset. With a current time of
    	// 1000000000 and an offset of 3600000, the stored value is 996400000. writeTraceMetaData
    	// adds the offset back for display.
    	props.put("OPMExtractTime", String.valueOf(System.currentTimeMillis()-timezoneOffset));
    	props.put("OPMMonitoredServerName", monitoredDatabase.getHostName());
    	props.put("OPMMonitoredServerPort", String.valueOf(monitoredDatabase.getPort()));
    	props.put("OPMMonitoredDBName", monitoredDatabase.getDbName());
    	props.put("OPMMonitoredDBConnectionName", String.valueOf(monitoredDatabase.getConnectionName()));
    	props.put("OPMMonitoredDBType", monitoredDatabase.getDbTypeString());
    	props.put("OPMTimeZone", timeZoneID);
    	props.put("OPMTimeZoneSelected", timeZoneSelection);
    	// Start and end are recorded only when their milliseconds are positive, so a Calendar at
    	// or before the epoch is omitted and its trace attribute becomes empty.
    	Long time = startTime.getTimeInMillis();
    	if(time>0) {
    		props.put("OPMStartTime", String.valueOf(time));
    	}
    	time = endTime.getTimeInMillis();
    	if(time>0) {
    		props.put("OPMEndTime", String.valueOf(time));
    	}
    	
    	// The repository connection URL. On SQLException the error is logged and the empty string
    	// is kept, so extraction continues.
    	String dbURL = "";
		try {
			dbURL = ConnectionProfileUtility.getConnection(conProfile).getMetaData().getURL();
		} catch (SQLException e1) {
			ProfilerPlugin.writeLog(e1);
		}
		props.put("OPMServerURL", dbURL);
        // Order matters: processMetrics reads the definitions by index. The indexes are 0 text, 1
        // occurrences, 2 total time, 3 average time, 4 CPU, 5 sorts, 6 hash id, 7 total rows read,
        // 8 network time, 9 rows returned, 10 average rows read, 11 index scans, 12 table scans,
        // 13 package name, 14 physical I/O and 15 logical I/O. Reordering this array shifts every
        // field.
        E2EMetricType[] topStmtTypes = new E2EMetricType[]{
        		E2EMetricType.TopSQLStatementsText,
                E2EMetricType.TopSQLStatementsOccurences,                
                E2EMetricType.TopSQLStatementsE2EDataServerTime,
                E2EMetricType.TopSQLStatementsAvgE2EDataServerTime,
                E2EMetricType.TopSQLStatementsE2ESrvCPUTimeAvg,
                E2EMetricType.TopSQLStatementsE2ENumberOfSorts,
                E2EMetricType.TopSQLStatementHashId,
                E2EMetricType.TopSQLStatementsE2ENumberOfRowsReadTotal,
                E2EMetricType.TopSQLStatementsAvgE2ENetworkTime,                
                E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReturnedOrModifiedAvg,
                E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReadAvg,                
                E2EMetricType.TopSQLStatementsE2ENumberOfIndexScans,
                E2EMetricType.TopSQLStatementsE2ENumberOfTableScans,
                E2EMetricType.TopSQLStatementsE2EPackageNameMax,
                E2EMetricType.TopSQLStatementsE2ESrvPhysicalPageIoAvg,
                E2EMetricType.TopSQLStatementsE2ESrvLogicalPageIoAvg,
        };
        
        try {
            TimeDefinition timeDef = new TimeDefinition( startTime,  endTime);
    		Feature f = null;
    		// The feature key is chosen by the database type string: the general configuration for
    		// TYPE_DB2_LUW, the plugin configuration for TYPE_DB2_zOS.
    		if(monitoredDatabase.getDbTypeString()==OPMMonitoredDatabase.TYPE_DB2_LUW) {
    		f = new Feature(IRSFeatureConfiguration.class, null);
    		} else if(monitoredDatabase.getDbTypeString()==OPMMonitoredDatabase.TYPE_DB2_zOS) {
    			f = new Feature(IZOSPluginFeatureConfiguration.class, null);
    		}
    		IBasicProfileService basicProfileService = OPMServicesManager.getInstance().getOPMBasicProfileService(conProfile, GET_FEATURE_CONFIGURATION);
    		IRSFeatureConfiguration rsfc = null;
    		IZOSPluginFeatureConfiguration zosFC = null;
    		try {
    			// The TYPE_DB2_LUW branch fills rsfc; every other type takes the else branch and
    			// fills zosFC. Exactly one of the two is later used to create the workload cluster
    			// group.
    			if(monitoredDatabase.getDbTypeString()==OPMMonitoredDatabase.TYPE_DB2_LUW) {
    				rsfc = (IRSFeatureConfiguration)basicProfileService.retrieveFeatureConfiguration(f, monitoredDatabase.getUniqueID());
    			} else {
    				zosFC  = (IZOSPluginFeatureConfiguration)basicProfileService.retrieveFeatureConfiguration(f, monitoredDatabase.getUniqueID());
    			}
    		} finally {
    			if(basicProfileService != null) {
    		        	try {
    						OPMServicesManager.getInstance().releaseConnectionLock(conProfile, GET_FEATURE_CONFIGURATION);
    					} catch (OPMServiceException e) {
    						ProfilerPlugin.writeLog(e);
    					}    
    			}    
    		}  
            // Parallel to topStmtTypes: entry i is the definition looked up by the name of
            // topStmtTypes[i].
            IE2EMetricDefinition[] definitions = new IE2EMetricDefinition[topStmtTypes.length];//idx 2, 3, 4 & 8 are time metrics.
            IMetricDefinitionService metricDefinitionService = OPMServicesManager.getInstance().getOPMMetricDefinitionService(conProfile, GET_METRICS_DEFINITIONS);
            IE2EMetricDefinition def;
            try {
            	for(int i=0;i<definitions.length;i++){
            		definitions[i] = metricDefinitionService.getE2EMetricDefinition(topStmtTypes[i].name());
            }
            // If the repository offers a hash over the trimmed statement text, it replaces index
            // 6, so processMetrics then reads that hash instead of TopSQLStatementHashId.
            IE2EMetricDefinition trimmedTextStatementHashDefinition = metricDefinitionService.getE2EMetricDefinition("TopSQLStatementTrimmedTextHashIdMin");
           	if (trimmedTextStatementHashDefinition != null) definitions[6]=trimmedTextStatementHashDefinition;
            // Looked up by metric id rather than by enum name like the array entries, and passed
            // to addTopMetrics separately from the definitions array.
            def = metricDefinitionService.getE2EMetricDefinition(E2EMetricType.TopSQLStatementsOccurences.getMetricId());
            } finally {
            	if(metricDefinitionService != null) {
	        	try {
					OPMServicesManager.getInstance().releaseConnectionLock(conProfile, GET_METRICS_DEFINITIONS);
				} catch (OPMServiceException e) {
					ProfilerPlugin.writeLog(e);
				}    
            	}
            }
            
            IMetricAccess metricAccessService = OPMServicesManager.getInstance().getOPMMetricAccessService(conProfile, GET_METRICS);
            IMetricTreeNode node = null;
            try {
            // The request is created, then configured with top metrics, chunk size and aggregation
            // level before the first getMetrics call.
            request = (IE2EUpdateRequest) metricAccessService.createUpdateRequest(UpdateRequestType.ENDTOEND_REQUEST);
           	// An empty attribute list builds one group named "cluster". The same group object is
           	// used later to select this request's statement nodes from each result tree.
           	ClusteringRule cRule = new ClusteringRule(new AttributeType[0]);
           	IWorkloadClusterGroup group;
           	if(rsfc!=null) {
           	group= rsfc.createNewWorkloadClusterGroup(cRule, "cluster");  
           	} else {
           		group = zosFC.createNewWorkloadClusterGroup(cRule, "cluster");
           	}
           	// Integer.MAX_VALUE imposes no practical count limit. Results still arrive in chunks
           	// of 200, which the hasNext/next loop below pages through.
           	request.addTopMetrics(group, definitions, def,Integer.MAX_VALUE);
            request.setTopMetricsChunkSize(200);
            AggregationLevel aggLevel = null;
            // _1Min maps to level 1, _15Min to 2, _1Hr to 3 and _1Day to 4, the inverse of the
            // mapping in processMetrics.
            switch(aggInterval) {
            case _1Min:
            	aggLevel = AggregationLevel.AGG_LEVEL_1; break;
            case _15Min:
            	aggLevel = AggregationLevel.AGG_LEVEL_2; break;
            case _1Hr:
            	aggLevel = AggregationLevel.AGG_LEVEL_3; break;
            case _1Day:
            	aggLevel = AggregationLevel.AGG_LEVEL_4; break;
            }
            request.setAggregationLevel(aggLevel);
            // Restricts results to the single monitored database identified by its unique ID.
            MetricFilter mf = new MetricFilter();
            mf.addDatabaseFilterTerm(monitoredDatabase.getUniqueID());

            /**
             * Initialize trace if needed.
             */
            opmExtractFile = null;
            // Trace state is reset for every extraction. A non-null opmExtractFile is what tells
            // processMetrics to record each statement.
            extracts = new ArrayList <OPMExtractData> ();
            if (isTraceOPMExtractData())
            {
                try {
                    // If the temporary file cannot be created, the error is logged and
                    // opmExtractFile stays null, so this extraction runs without a trace.
                    opmExtractFile = File.createTempFile("opmExtractTrace", ".xml");
                }
                catch(IOException e) {
                    ProfilerPlugin.writeLog(e);
                }
            }

    		Iterator<IE2EMetricTreeNode> it=null;
            
    		// The first chunk is fetched before the loop and every later chunk after
    		// request.next(). A null tree or a null iterator simply contributes no statements.
    		node = (IMetricTreeNode) metricAccessService.getMetrics(timeDef, request, mf);
    		if (node!=null){
        		it=((IE2EMetricTreeNode)node).getTreeNodes(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS,group);
        		if(it!=null){
        			stmtCount=processMetrics(it, epdGenerator, props, definitions,writeDebugInfo);
        		}
        	}
            // Cancellation is checked only between chunks, so a chunk already fetched is fully
            // written. Counts from every chunk are summed into stmtCount.
            while (request.hasNext() && !monitor.isCanceled()) {
                request.next();
                
                node = (IMetricTreeNode) metricAccessService.getMetrics(timeDef, request, mf);
                if (node!=null){
                	it=((IE2EMetricTreeNode)node).getTreeNodes(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS,group);
                	if(it!=null){
                		stmtCount+=processMetrics(it, epdGenerator, props, definitions,writeDebugInfo);
                	}
                }
            } 
            
           /**
            * process for any TopSql Statement metrics left.
            */
            if (!props.isEmpty()){
                // Props are still non-empty here only if processMetrics never flushed them,
                // meaning no statement was returned. The metadata is then written without
                // OPMExtractAggLevelName.
                epdGenerator.writeMetadata(PerformanceInfoDetails.PerformanceDataOrigin.OPM,props);
                props.clear();
            }
            
            if (opmExtractFile != null) {
                try {
                    // Errors while exporting the trace are logged, not thrown, so the statement
                    // count is still returned.
                    exportOPMExtractData(props, extracts, opmExtractFile); // export trace data
                }
                catch (Exception e) {
                    String msg = "An error occurred while writing OPM extract data trace file";
                    ProfilerPlugin.writeLog(IStatus.ERROR, 0, msg, e);                              
                }
            }
            
            } finally {
                if(metricAccessService != null) {
        	        	try {
        					// Released in finally so the metric access lock is freed even when
        					// fetching or writing fails partway through paging.
        					OPMServicesManager.getInstance().releaseConnectionLock(conProfile, GET_METRICS);
        				} catch (OPMServiceException e) {
        					ProfilerPlugin.writeLog(e);
        				}    
                	}
            	}
        }
        catch(Exception e) {
        	// Any failure is logged and rethrown as MetadataException; the outer finally still
        	// closes the request and the generator.
        	ProfilerPlugin.writeLog(e);
            String msg = "An error occurred while retrieving Optim Performance Manager metrics";
            throw new MetadataException(msg, e);
        }
        finally {
            // Close runs on every path; request is null only if the failure came before the
            // request was created.
            if (request != null)
                request.close();
            if (epdGenerator != null) {
				try {
					epdGenerator.close();
				} catch (InterruptedException e) {
				}
            }
        }
        // Total number of statement nodes processed across all chunks; 0 when nothing was
        // returned.
        return stmtCount;
    }
    
    
    /**
     * Walks one chunk's statement nodes. The first node carries the aggregation level that is
     * written with the pending metadata, then each node's metrics become one generator record and,
     * while tracing, one OPMExtractData entry. Returns the number of nodes in this chunk.
     */
    private long processMetrics(Iterator<IE2EMetricTreeNode> it, EPDGenerator epdGenerator,Properties props, IE2EMetricDefinition[] definitions, boolean writeDebugInfo) throws MetadataException  {
    	long hashId, timesRun;
		String stmtText, totaltime, avgTime, cpuTime, sorts, rowsRead, avgNetTime, rowsRtnd, rowsSelected, iScans, tScans, physicalIO, logicalIO;
		physicalIO=logicalIO=null;
		// Counted as int and widened to long on return; the caller sums the per-chunk values.
		int stmtCount = 0;
    	try{
    			while(it!=null && it.hasNext()){
    				 OPMExtractData opmExtractData = null;

    				IMetricTreeNode iNode=(IMetricTreeNode) it.next();
    				stmtCount++;
                    // Props are non-empty only until the first flush, and clear() empties them.
                    // Later nodes and later chunks skip this block, so the metadata is written
                    // once, just before the first statement record.
                    if (!props.isEmpty()){
                    	AggregationLevel metricAggLevel = ((IE2EMetricRecord)iNode.getMetricRecord()).getAggregationLevel();
                    	String agg = "";
                    	switch(metricAggLevel){
                    		case AGG_LEVEL_1:
                    			agg = AggregationInterval._1Min.name(); break;
                    		case AGG_LEVEL_2:
                    			agg = AggregationInterval._15Min.name(); break;
                    		case AGG_LEVEL_3:
                    			agg = AggregationInterval._1Hr.name(); break;
                    		case AGG_LEVEL_4:
                    			agg = AggregationInterval._1Day.name(); break;
                    	}
                    	// Named after the level of the first record, so the metadata takes that
                    	// record's level name, for example "_15Min" for level 2.
                    	props.put("OPMExtractAggLevelName", agg);
                       	epdGenerator.writeMetadata(PerformanceInfoDetails.PerformanceDataOrigin.OPM,props);
                		props.clear();
                    }
                 // Each metric is checked with isValid first. Invalid string metrics become null
                 // and invalid numeric ones (executions, hash id) become 0.
                 if(iNode.getMetricRecord().getMetric(definitions[0]).isValid()){
                    	stmtText = iNode.getMetricRecord().getMetric(definitions[0]).toString() ;
                    } else stmtText = null;
                 if(iNode.getMetricRecord().getMetric(definitions[1]).isValid()){
                    	// The occurrence count is parsed from the metric's string form; a
                    	// non-numeric string raises NumberFormatException, which the catch below
                    	// wraps.
                    	timesRun = Long.parseLong(iNode.getMetricRecord().getMetric(definitions[1]).toString());
                    } else timesRun = 0;
                     // time metrics are converted from microseconds to milliseconds
                     if(iNode.getMetricRecord().getMetric(definitions[2]).isValid()){
                    	 totaltime = null;
                    	 IMetric m = iNode.getMetricRecord().getMetric(definitions[2]);
                    	 if(m instanceof TimeMetric){
                    		 // The fraction is cut off at whole microseconds before dividing. For
                    		 // example, 1234567.8 microseconds becomes 1234567, then 1234.567,
                    		 // stored as "1234.567" milliseconds. A valid metric that is not a
                    		 // TimeMetric leaves the value null.
                    		 Double d = ((TimeMetric)m).getTimeValue(TimeUnit.MICROSECONDS).longValue()/1e03;
                    		 totaltime = d.toString();
                    	 }
                    } else totaltime = null;
                    if(iNode.getMetricRecord().getMetric(definitions[3]).isValid()){
                    	avgTime = null;
                    	 IMetric m = iNode.getMetricRecord().getMetric(definitions[3]);
                    	 if(m instanceof TimeMetric){
                    		 Double d = ((TimeMetric)m).getTimeValue(TimeUnit.MICROSECONDS).longValue()/1e03;
                    		 avgTime = d.toString();
                    	 }
                    } else avgTime = null;
                    if(iNode.getMetricRecord().getMetric(definitions[4]).isValid()){
                    	cpuTime = null;
                    	 IMetric m = iNode.getMetricRecord().getMetric(definitions[4]);
                    	 if(m instanceof TimeMetric){
                    		 Double d = ((TimeMetric)m).getTimeValue(TimeUnit.MICROSECONDS).longValue()/1e03;
                    		 cpuTime = d.toString();
                    	 }
                    } else cpuTime = null;
                    if(iNode.getMetricRecord().getMetric(definitions[5]).isValid()){
                    	sorts = iNode.getMetricRecord().getMetric(definitions[5]).toString();
                    } else sorts = null;
                     if(iNode.getMetricRecord().getMetric(definitions[6]).isValid()){
                    	// The hash is parsed as a long and is the key of each written record; it
                    	// is 0 when the metric is invalid.
                    	hashId = Long.parseLong(iNode.getMetricRecord().getMetric(definitions[6]).toString());
                    } else hashId = 0;
                    if(iNode.getMetricRecord().getMetric(definitions[7]).isValid()){
                    	rowsRead = iNode.getMetricRecord().getMetric(definitions[7]).toString();
                    } else rowsRead = null;
                     if(iNode.getMetricRecord().getMetric(definitions[8]).isValid()){
                    	 avgNetTime = null;
                    	 IMetric m = iNode.getMetricRecord().getMetric(definitions[8]);
                    	 if(m instanceof TimeMetric){
                    		 Double d = ((TimeMetric)m).getTimeValue(TimeUnit.MICROSECONDS).longValue()/1e03;
                    		 avgNetTime = d.toString();
                    	 }
                    } else avgNetTime = null;
                     if(iNode.getMetricRecord().getMetric(definitions[9]).isValid()){
                    	 rowsRtnd = iNode.getMetricRecord().getMetric(definitions[9]).toString();
                     }else rowsRtnd = null;
                     if(iNode.getMetricRecord().getMetric(definitions[10]).isValid()){                         	
                     	 rowsSelected = iNode.getMetricRecord().getMetric(definitions[10]).toString();
                      }else rowsSelected = null;  
                     if(iNode.getMetricRecord().getMetric(definitions[11]).isValid()){
                    	 iScans = iNode.getMetricRecord().getMetric(definitions[11]).toString();
                      } else iScans = null;
                     if(iNode.getMetricRecord().getMetric(definitions[12]).isValid()){
                    	 tScans = iNode.getMetricRecord().getMetric(definitions[12]).toString();
                     }else tScans = null;
                     //14,15 are physical/logical.
                     if(iNode.getMetricRecord().getMetric(definitions[14]).isValid()){
                       	 // Physical I/O is read from index 14 and logical I/O from index 15,
                       	 // matching the order of topStmtTypes.
                       	 physicalIO = iNode.getMetricRecord().getMetric(definitions[14]).toString();
                         }else physicalIO = null;
                     if(iNode.getMetricRecord().getMetric(definitions[15]).isValid()){
                       	 logicalIO = iNode.getMetricRecord().getMetric(definitions[15]).toString();
                         }else logicalIO = null;
                    // The argument order places logicalIO before physicalIO, which differs from
                    // the read order above.
                    epdGenerator.rsAPIWrite(hashId,  timesRun,  totaltime,  avgTime,  cpuTime, sorts, rowsRead, avgNetTime, rowsRtnd, rowsSelected, iScans, tScans,logicalIO,physicalIO);
                    if(writeDebugInfo){
                    	// With debug info on, a second record pairs the same hash id with the
                    	// statement text.
                    	epdGenerator.rsAPIWrite(hashId, stmtText);
                    }

                    // Traced only when createEPDData created a trace file. The average rows read
                    // (index 10) is stored as rows examined, while the total rows read (index 7)
                    // is not traced.
                    if (opmExtractFile != null) {
                        opmExtractData = new OPMExtractData();
                        opmExtractData.setSqlText(stmtText);
                        opmExtractData.setSqlHashCode(String.valueOf(hashId));
                        opmExtractData.setExecutions(String.valueOf(timesRun));
                        opmExtractData.setTotalSvrTime(totaltime);
                        opmExtractData.setAvgSvrTime(avgTime);
                        opmExtractData.setCpuTime(cpuTime);
                        opmExtractData.setNumOfSorts(sorts);
                        opmExtractData.setAvgRowsExamined(rowsSelected);
                        opmExtractData.setAvgRowsReturned(rowsRtnd);
                        opmExtractData.setAvgNetworkTime(avgNetTime);
                        opmExtractData.setNumOfIndexScans(iScans);
                        opmExtractData.setNumOfTableScans(tScans);
                        opmExtractData.setNumOfLogialIOs(logicalIO);
                        opmExtractData.setNumOfPhysicalIOs(physicalIO);
                        extracts.add(opmExtractData);
                         
                    }
                   
                }
        }
        catch(Exception e) {
        	// Logged here and wrapped. createEPDData's catch then logs and wraps the exception
        	// again.
        	ProfilerPlugin.writeLog(e);
            String msg = "An error occurred while retrieving Optim Performance Manager metrics";
            throw new MetadataException(msg, e);
        }
		return stmtCount;
    }
    
    /**
     * @see com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager#getCauseErrorMessage(com.ibm.datatools.appmgmt.profiler.client.config.MetadataException)
     */
    public String getCauseErrorMessage(MetadataException exp) {
        // Builds a display message from the exception's cause: repository API errors give id,
        // translated text and translated user response, service errors give the same fields
        // untranslated, any other cause gives its own message, and no cause gives an empty string.
        String message;
        Throwable causedByExp = exp.getCause();
        if (causedByExp != null) {              
            if (causedByExp instanceof RSApiException) {
                RSApiException rsAPIException = (RSApiException)causedByExp;
                String msgID = rsAPIException.getMessageId();
                String msg = rsAPIException.getTranslatedMessage(Locale.getDefault());
                String userResp = rsAPIException.getTranslatedUserResponseMessage(Locale.getDefault());
                // For example, id X and text T produce "X: T", a blank line, then the literal
                // "{1}:" followed by the user response.
                message = msgID + ": " + msg + "\n\n" + "{1}:" + " "  + userResp;
            }
            else if (causedByExp instanceof OPMServiceException) {
            	OPMServiceException opmServiceException = (OPMServiceException)causedByExp;
                String msgID = opmServiceException.getMessageId();
                // A null or empty id is dropped entirely, so the message then starts directly with
                // the text.
                if (msgID != null && !msgID.equals("")) {
                    msgID = msgID + ": ";
                }
                else {
                    msgID = "";
                }
                String msg = opmServiceException.getMessage();
                String userResp = opmServiceException.getUserResponseMessage();
                
                message = msgID + msg + "\n\n" + "{1}" + " "  + userResp;
            }
            else {
                // getMessage may return null for some throwables, and this value is returned as
                // is.
                message = causedByExp.getMessage();
            }
        }
        else {
            message = ""; //$NON-NLS-1$
        }
        return message;
    }

	public static boolean isTraceOPMExtractData() {
		// Static flag shared by every instance; it is read when createEPDData starts.
		return traceOPMExtractData;
	}

	public static void setTraceOPMExtractData(boolean traceOPMExtractData) {
		OPMAPIRepositoryManagerImpl.traceOPMExtractData = traceOPMExtractData;
	}

	/**
     * convert null string to "null"
     * @param input
     * @return the input, or "null" if it is null
     */
    protected String asString(String input) {
        // Keeps the XML attributes and the CDATA section non-null by writing the literal "null"
        // instead.
        if (input == null) {
            return "null";
        }
        else {
            return input;
        }
    }

    /**
     * Export the OPM Extracted data to an XML file
     * @throws CoreException if the file cannot be written
     */
	protected void exportOPMExtractData(Properties props, List <OPMExtractData> results, File exportFile) throws CoreException
	{
        // Builds a DOM with a root element carrying the metadata attributes and one child per
        // statement, then serializes it as indented UTF-8 XML into exportFile, overwriting
        // previous content.
        Document document;
        try {
	        // A new builder is created for every call by getDocumentBuilder.
	        DocumentBuilder builder = getDocumentBuilder();
	        synchronized (builder) {
			    document = builder.newDocument();			
	        }
	        if (!exportFile.exists())
	        {
		        exportFile.createNewFile();
	        }
	        // FileOutputStream truncates any existing content, so each export replaces the file.
	        OutputStream outs = new FileOutputStream(exportFile);

			Writer writer = null;

		    Element rootElement = document.createElement(ROOTNAME);
		    
		    // The metadata attributes are set on the root element before the statement children
		    // are appended.
		    writeTraceMetaData(props, rootElement);
			document.appendChild(rootElement);

		    try {
				// The transform writes straight to outw, while closing the BufferedWriter that
				// wraps it flushes and closes outw and the file stream.
				OutputStreamWriter outw = new OutputStreamWriter(outs, "UTF-8");
				writer = new BufferedWriter(outw);
				writeTraceOPMExtractDataToXML (results, document, rootElement);    	        
		        DOMSource source = new DOMSource(document);
		        StreamResult result = new StreamResult(outw);
		        Transformer transformer = getTransformer();
	            synchronized (transformer) {
	            	transformer.transform(source, result);
			        try {
						writer.close();
						writer = null;
		            }
		            catch (IOException e) {
						// Writer is set to null before rethrowing so the finally block does not
						// try to close it a second time.
						writer = null;
						throw e;
					} 
	            }
		    }
	        finally {
				if (writer != null) {
					writer.close();
				}
			}
        }		
	    catch (Exception e) {
            // Every failure, including I/O and transformer errors, is wrapped in one CoreException
            // with severity ERROR and code -1.
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.opmintg", -1 , "Error exporting opm extract data", e));
	    }
	}
	
    /**
     * Copies the extraction properties onto root attributes. The extract time is shown in the
     * default zone, while start and end are shown in OPMTimeZone when it is given. Each time gets
     * a short zone name that reflects daylight saving.
     */
    protected void writeTraceMetaData(Properties props, Element rootElement) {
	    rootElement.setAttribute(OPM_REPOSITORY_URL_ATTR,props.getProperty("OPMServerURL"));
	    // For example, host h, port 50000, database D and connection C give "h:50000/D (C)".
	    // Missing properties show up as "null".
	    String dbName = props.getProperty("OPMMonitoredServerName")+":"+props.getProperty("OPMMonitoredServerPort")+
  		"/"+props.getProperty("OPMMonitoredDBName")+" ("+props.getProperty("OPMMonitoredDBConnectionName")+")";	  
	    rootElement.setAttribute(MONITORED_DATABASE,dbName);
	    rootElement.setAttribute(DATABASE_TYPE_ATTR,props.getProperty("OPMMonitoredDBType"));
	    rootElement.setAttribute(AGGREGATION_LEVEL_ATTR,props.getProperty("OPMExtractAggLevelName"));
   	    String prop = props.getProperty("OPMExtractTime","");
	    String timeString;
	    // A local value that hides the field and is recomputed at call time, so it can differ from
	    // the offset subtracted in createEPDData.
	    long timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis() );
		if (!prop.equals("")){
    		// Long.valueOf throws NumberFormatException on a non-numeric value;
    		// exportOPMExtractData wraps that as a CoreException.
    		long utcTime = Long.valueOf(prop).longValue();
       	    // Adds the current default-zone offset back to the stored value. The formatter uses
       	    // the default zone.
       	    long localTime = utcTime + timezoneOffset;
   		    timeString =  DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT ).format( Long.valueOf(localTime));
   		    // The daylight flag chooses between the daylight and standard short zone names
   		    // appended after the formatted time.
   		    boolean daylight = TimeZone.getDefault().inDaylightTime(new Date(localTime));
   		    timeString = timeString+" "+TimeZone.getDefault().getDisplayName(daylight,TimeZone.SHORT);
		}
		else timeString = "";
   		rootElement.setAttribute(EXTRACT_TIME_ATTR, timeString);
   		DateFormat df = null;
   		TimeZone displayTimeZone = null;
   		// OPMTimeZone, when present, selects the zone used to format start and end; otherwise the
   		// default zone and an unmodified formatter are used.
   		prop = props.getProperty("OPMTimeZone", "");
    	if (!prop.equals("")){
    		displayTimeZone = TimeZone.getTimeZone(prop);
    		df = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT );
    		df.setTimeZone(displayTimeZone);
    	}
    	else{
    		displayTimeZone = TimeZone.getDefault();
    		df = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT );   		
    	}
    	prop = props.getProperty("OPMStartTime","");
    	if (!prop.equals("")){
    		long utcTime = Long.valueOf(prop).longValue();
       	    // Unlike the extract time, start and end get no offset added; the formatter's zone
       	    // alone converts them.
       	    long localTime = utcTime;
       	    timeString = df.format(Long.valueOf(localTime));
       	    boolean daylight = displayTimeZone.inDaylightTime(new Date(localTime));
       	    timeString = timeString+" "+displayTimeZone.getDisplayName(daylight,TimeZone.SHORT);
		}
		else timeString = "";
		// An absent or empty OPMStartTime (for example a non-positive start in createEPDData)
		// gives an empty attribute.
		rootElement.setAttribute(START_TIME_ATTR, timeString);
		
		prop = props.getProperty("OPMEndTime","");
		if (!prop.equals("")){
    		long utcTime = Long.valueOf(prop).longValue();
       	    long localTime = utcTime;
	   		timeString = df.format( Long.valueOf(localTime));
	   	    boolean daylight = displayTimeZone.inDaylightTime(new Date(localTime) );
	   	    timeString = timeString+" "+displayTimeZone.getDisplayName(daylight, TimeZone.SHORT );
		}
		else timeString = "";
	    // Same formatting as the start time, and empty when OPMEndTime is missing.
	    rootElement.setAttribute(END_TIME_ATTR, timeString);
    }	
	
    /**
     * Appends one sqlStmt element per extracted statement to the root element.
     * @param extracts
     * @param document
     * @param rootElement
     */
    protected void writeTraceOPMExtractDataToXML(List <OPMExtractData> extracts, Document document,Element rootElement ) {
	    // Statements are appended in list order, which is the order processMetrics recorded them
	    // across all chunks.
	    for(OPMExtractData extract : extracts) {
		    Element sqlStmtElem = document.createElement(SQLSTMT_ELEM);
		    Element sqlElem = (Element) sqlStmtElem.appendChild(document.createElement(SQL_ELEM));
		    sqlElem.setAttribute(SQL_HASHID_ATTR,asString(extract.getSqlHashCode()));
		    // The statement text goes into a CDATA section; a null text becomes the literal
		    // "null".
		    sqlElem.appendChild(document.createCDATASection(asString(extract.getSqlText())));
		    Element metricsElem = (Element) sqlStmtElem.appendChild(document.createElement(METRICS_ELEM));
		    metricsElem.setAttribute(EXECUTIONS_ATTR,asString(extract.getExecutions()));
		    metricsElem.setAttribute(TOTAL_DATASVR_TIME_ATTR,asString(extract.getTotalSvrTime()));
			metricsElem.setAttribute(AVG_DATASVR_TIME_ATTR,asString(extract.getAvgSvrTime()));
		    metricsElem.setAttribute(AVG_NETWORK_TIME_ATTR,asString(extract.getAvgNetworkTime()));
		    metricsElem.setAttribute(AVG_ROWS_READ_ATTR,asString(extract.getAvgRowsExamined()));
			metricsElem.setAttribute(AVG_ROWS_RETURNED_ATTR,asString(extract.getAvgRowsReturned()));
			metricsElem.setAttribute(ROWS_RETURNED_RATIO_ATTR,asString(extract.getRowsReturnedRatio()));
			metricsElem.setAttribute(CPU_TIME_ATTR,asString(extract.getCpuTime()));
			metricsElem.setAttribute(SORTS_ATTR,asString(extract.getNumOfSorts()));
			metricsElem.setAttribute(TABLESCANS_ATTR,asString(extract.getNumOfTableScans()));
			metricsElem.setAttribute(INDEXSCANS_ATTR,asString(extract.getNumOfIndexScans()));
			metricsElem.setAttribute(PHYSICAL_IOS,asString(extract.getNumOfPhysicalIOs()));
			metricsElem.setAttribute(LOGICAL_IOS,asString(extract.getNumOfLogialIOs()));
			rootElement.appendChild(sqlStmtElem);
	    }            
    }

    /**
     * Creates a namespace aware document builder.
     * @return the document builder
     * @throws ParserConfigurationException
     */
    protected DocumentBuilder getDocumentBuilder() throws ParserConfigurationException 
    {
    	// A fresh factory and builder per call, configured to be namespace aware.
    	DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        return documentBuilder;
    }
    
    /**
     * Creates an indenting XML transformer.
     * @return the transformer
     * @throws TransformerConfigurationException
     */
    protected Transformer getTransformer() throws TransformerConfigurationException
    {
        TransformerFactory transFactory = TransformerFactory.newInstance();
        // indent-number is a factory-specific attribute; TransformerFactory.setAttribute throws
        // IllegalArgumentException when an implementation does not recognize it.
        transFactory.setAttribute("indent-number", Integer.valueOf(5));
        Transformer transformer = transFactory.newTransformer();
        // Turns on indentation; together with indent-number, each nesting level is indented by
        // five spaces.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        return transformer;
    }

    public long createEPDData(OPMMonitoredDatabase monitoredDatabase, OutputStream os,
			AggregationInterval aggregationLevel, Calendar startTime,Calendar endTime, String timeZoneID,String timeZoneSelection, IProgressMonitor monitor, boolean writeDebugInfo) throws MetadataException {
		// Delegates with a null statement list; every other argument is passed through unchanged.
		return createEPDData(null, monitoredDatabase, os, aggregationLevel, startTime, endTime, timeZoneID, timeZoneSelection, monitor,writeDebugInfo);
	}
}
