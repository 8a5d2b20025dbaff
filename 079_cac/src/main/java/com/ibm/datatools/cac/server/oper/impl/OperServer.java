/*
 * Keeps a client-side model of one remote server and fills it lazily from two command channels.
 * Operator commands reply with column-based display text or XML, and monitoring commands reply
 * with metric XML or a comma-separated subscription state. XML replies are written to a work file,
 * loaded as EMF resources and copied into the Oper record types, with a loaded flag guarding each
 * lazy load and EMF notification delivery switched off while a list is rebuilt. Metric polls
 * append timestamped samples, derive per-second rates and latencies against the previous and
 * baseline samples, and trim history to a caller-given size. Refresh methods clear flags and
 * caches so the next getter reloads, and hash maps index replication objects and subscriptions by
 * ID, name and system ID.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.cacapi.CXErr;
import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.TimeoutHandler;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.GlobalRecord;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;
import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerImpl;
import com.ibm.datatools.cac.monitoring.MAAAsyncMessageHandler;
import com.ibm.datatools.cac.monitoring.MonitoringThread;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestDispatcher;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestHandler;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.server.repl.impl.LatencyThresoldMetrics;
import com.ibm.datatools.cac.server.repl.impl.OperMetricSet;
import com.ibm.datatools.cac.server.repl.impl.SourceLogicalGroup;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.SourceSubMetrics;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRO;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.impl.TargetSubMetrics;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.Tracing;
import com.ibm.datatools.cac.utils.VersionUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionFilter;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Extends the generated model class and overrides several of its list getters, so reading
 * services, config records, schemas or metric sets starts the matching load. Code inside this
 * class that must not re-enter those loads calls the super getters instead. Most load and poll
 * methods are synchronized on the instance, and the shared state lives in the loaded flags, the
 * lookup maps and the cached raw replies.
 */
public class OperServer extends CACServerImpl implements IOperObject,ISearchable, IActionFilter
{
	/**
	 * Element names of the latency-threshold metric set as the server reports them.
	 * getLatencyThresholdSetMetricLocations compares against matching string literals, so a change
	 * here must also be made there.
	 */
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_DISCRETE_LATENCY_LAST_SET= "DiscreteLatencyLastSet";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_RESET_LATENCY_LAST_SET= "ResetLatencyLastSet";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CONSTRND_LATENCY_LAST_SET= "ConstrndLatencyLastSet";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CRITICAL_LATENCY_LAST_SET= "CriticalLatencyLastSet";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_MAX_LATENCY_LAST_SET= "MaxLatencyLastSet";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_DISCRETE_LATENCY_TIME= "DiscreteEventTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_RESET_LATENCY_TIME= "ResetEventTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CONSTRND_LATENCY_TIME= "ConstrndEventTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CRITICAL_LATENCY_TIME= "CriticalEventTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_MAX_LATENCY_TIME= "MaxEventTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_DISCRETE_EVENT_COUNT= "DiscreteEventCount";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_RESET_EVENT_COUNT= "ResetEventCount";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CONSTRND_EVENT_COUNT= "ConstrndEventCount";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CRITICAL_EVENT_COUNT= "CriticalEventCount";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_MAX_EVENT_COUNT= "MaxEventCount";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_HEARTBEAT_TIME= "HeartbeatTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_MEAN_TIME= "MeanTime";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_DISCRETE_LATENCY= "DiscreteLatency";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_RESET_LATENCY= "ResetLatency";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CONSTRND_LATENCY= "ConstrndLatency";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_CRITICAL_LATENCY= "CriticalLatency";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_MAX_LATENCY= "MaxLatency";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_SET_STATE= "SetState";
	private static final
	String SUBSCR_LATENCY_THRESHOLDS_WORKLOAD_NAME= "WorkloadName";
	/**
	 * Name of the child metric section that getLatencyMetrics looks for under each
	 * target-subscription instance.
	 */
	private static final
	String SUBSCR_LATENCY_THRESHOLDS = "SubscrLatencyThresholds";

	//Server command types
	public static final String DISPLAY_ALL = "display,all"+java.lang.Character.toString((char)0x00);
	/**
	 * Command strings for the operator channel. Those ending in a NUL are compared whole in
	 * executeOperCommandXML to route the reply, and callers add a name and a NUL to the prefix
	 * forms. executeOperCommandXML appends one more NUL to every command it sends.
	 */
	public static final String DISPLAY_SERVICE = "display,service=";
	public static final String DISPLAY_MEMORY = "display,memory"+java.lang.Character.toString((char)0x00);
	public static final String DISPLAY_SCHEMA_ALL = "display,schema,serviceclass=all"+java.lang.Character.toString((char)0x00);
	public static final String DISPLAY_CONFIG_ALL = "display,config,all"+java.lang.Character.toString((char)0x00);
	public static final String DISPLAY_CONFIG_GLOBAL = "display,config,service=GLOBAL";
	public static final String DISPLAY_CONFIG_SERVICE = "display,config,service=";
	public static final String DISPLAY_CONFIG_USER = "display,config,user=";
	public static final String SERVICE=",service=";
	public static final String NULL_TERMINATOR =java.lang.Character.toString((char)0x00);

	//MAA Server Command Tpes
	public static final int uCmdMaaMETA = 0x100;
	/**
	 * Monitoring-channel command codes, going by how this class uses them: META returns metric-set
	 * metadata and DATA returns metric collections for the set named in the data string. SUBSTATE
	 * returns a comma-separated state line, which updateSubState parses instead of loading it as
	 * XML.
	 */
	public static final int uCmdMaaDATA = 0x101;
	public static final int uCmdMaaSUBSTATE = 0x102;
	/**
	 * Names of the work files that writeToXmlFile creates under the plugin's workarea folder.
	 * Every reply on the same channel overwrites the same file before it is parsed.
	 */
	public static final String SERVER_XML = "server.xml";
	public static final String MAA_XML = "maa.xml";

	/**
	 * Connection details and command objects for this server. Every command path goes through it,
	 * so an instance built with the no-argument constructor needs updateOperatorInfo before any
	 * command runs.
	 */
	private OperatorInfo operatorInfo;
	/**
	 * Loaded flags for the lazy loads. Each loader returns at once when its flag is set, and it
	 * sets the flag after its attempt even when the attempt failed, so a failed load is not
	 * retried until a refresh method clears the flag.
	 */
	private boolean memoryUsageLoaded = false;
	private boolean configRecordsLoaded = false;
	private boolean configSchemasLoaded = false;
	private boolean servicesLoaded = false;
	/**
	 * Reset to true at the start of each command and set to false when a reply contains the
	 * not-authorized text.
	 */
	private boolean hasOperRights = true;
	private boolean metricMetadataLoaded = false;
	/**
	 * Set when a metric poll adds a display section or section instance to a display tree that
	 * already exists. getAllMetricData returns the flag and clears it, so the caller knows the
	 * tree's shape changed.
	 */
	private boolean addNewMetricSections = false;

	//Raw server command responses
	private String sServiceInfo = null;
	/**
	 * Raw text split out of a display-all reply by parseDisplayAll. sServiceInfo instead holds the
	 * whole reply after a single-service display. loadServices and loadService parse this text
	 * after the command returns.
	 */
	private String sMemoryInfo = null;

	//collection of schema xml objects
	private HashMap schemaClassMap = new HashMap();
	/**
	 * Schema records keyed by class type and by task name, rebuilt by loadConfigSchemas.
	 * loadFields depends on the class map to decide which fields to keep.
	 */
	private HashMap schemaTaskMap = new HashMap();

	//paa,aply,maa url
	private String paaURL = "";
	private String maaURL = "";
	private String aplyURL = "";
	private String maaName = "";

	//use to quickly locate the containment objects
	private HashMap sourceSubmap = new HashMap();
	/**
	 * Lookup indexes over the containment lists. Each add method updates a list and its maps
	 * together, so a change to one side needs the same change to the other.
	 */
	private HashMap sourceSubNameMap = new HashMap();
	private HashMap sourceSubSysIDMap = new HashMap();
	private HashMap targetROmap = new HashMap();
	private HashMap sourceROmap = new HashMap();
	private HashMap sourceRODBDmap = new HashMap();
	private HashMap logicalGroupMap = new HashMap();
	private HashMap targetRODBDmap = new HashMap();
	private HashMap targetSubMap = new HashMap();
	private HashMap targetSubSrcSysIDMap = new HashMap();
	/**
	 * Metric sets by name, including nested subsets. A top-level set overwrites a subset of the
	 * same name, because subsets are put only while the name is free and the top-level put comes
	 * after them.
	 */
	private HashMap metricMetadataSetsMap = new HashMap();
	/**
	 * Top-level display sections keyed by metric set name, kept in step with getDisplaySection so
	 * that each poll finds the section to append to.
	 */
	private HashMap displaySectionTier1Map = new HashMap();

	//For interaction with agent requests
	private AgentRequestHandler serverARH = null;
	/**
	 * Agent request objects. initPAA builds them and clearPAAConnectInfo drops them.
	 */
	private RequestMessageMetadata serverMetadata = null;
	private AgentRequestDispatcher serverARD = null;
	private String agentRequestErrorMsg = null;
	final int DM_AGENT_SUCCESS = 0;
	final int DM_AGENT_ERROR = 1;

	/**
	 * Set once a monitoring error dialog has been shown or scheduled, so later failures open no
	 * more dialogs. refresh clears it.
	 */
	boolean errorIssued = false;

	/**
	 * Thread on the asynchronous monitoring channel. startAysncMAAThread starts it only when none
	 * exists, and killMAAThread stops it and forgets it.
	 */
	private MonitoringThread monitoringThread;
	MAAAsyncMessageHandler maaMessageHandler;

	//timestamp of last QP poll
	private String lastQPPoll = "";
	
	/**
	 * Set by writeToXmlFile when a reply cannot be loaded as XML but carries an error code.
	 * loadAll skips its later steps while the flag is set.
	 */
	public boolean XMLerror = false;
	public String XMLerrorCode = "";
	public String XMLerrorMsg = "";

	//version of the server
	private String version;
	//supported feature flags
	private boolean IMSSourceSupported = false;
	/**
	 * Feature flags set from outside. isSourceServer and isTargetServer read the source and target
	 * flags only when the server version is at least 11.1.0.
	 */
	private boolean IMSTargetSupported = false;
	private boolean CDCIMSSourceSupported = false;
	private boolean VSAMSourceSupported = false;
	private boolean VSAMTargetSupported = false;
	private boolean CDCVSAMSourceSupported = false;
	//search
	private int searchResultSize = 500;

	//transactional editing
	private boolean deliver;

	//test attribute
	private final static String TRUE = "true";
	private final static String FALSE = "false";
	public static final String IS_CONNECTED = "isConnected";
	
	//XML structure cache
	private ArrayList<String> metricXML = null;
	/**
	 * Raw metric XML replies and their collection timestamps, kept in step with getCollectMetrics.
	 * getAllMetricData adds one of each per poll and removes the oldest of each when it trims the
	 * history.
	 */
	private ArrayList<String> metricXMLTimestamps = null;
	/**
	 * Snapshots of the metadata, schema and config replies. They are taken on the first
	 * getAllMetricData after clearDiagMetrics.
	 */
	private String schemaXMLCache = null;
	private String configSchemaXMLCache = null;
	private String configRecordXMLCache = null;


	/**
	 * Copies the name, credentials and endpoint from the operator info and registers this server
	 * back on it, so each object points at the other. The name gets the Messages.OperServer_0
	 * suffix, and a null argument is rejected at once.
	 */
	public OperServer(OperatorInfo operatorInfo)
	{
		if (operatorInfo == null) {
			System.err.println("null command adapter");

			throw new RuntimeException();
		}
		this.operatorInfo = operatorInfo;
		setName(operatorInfo.getName() + Messages.OperServer_0);
		setUserID(operatorInfo.getUser());
		setUserPassword(operatorInfo.getPassword());
		setIpAddress(operatorInfo.getAddress());
		setPort(operatorInfo.getPort());
		
		operatorInfo.setServer(this);
	}

	/**
	 * Leaves operatorInfo null, so updateOperatorInfo must run before any command.
	 */
	public OperServer()
	{		
	}

	/**
	 * Repeats the constructor's copying and back-registration, for an instance made without
	 * operator info or one being moved to new connection details.
	 */
	public void updateOperatorInfo(OperatorInfo operatorInfo) 
	{
		if (operatorInfo == null) {
			System.err.println("null command adapter");

			throw new RuntimeException();
		}
		this.operatorInfo = operatorInfo;
		setName(operatorInfo.getName() + Messages.OperServer_0);
		setUserID(operatorInfo.getUser());
		setUserPassword(operatorInfo.getPassword());
		setIpAddress(operatorInfo.getAddress());
		setPort(operatorInfo.getPort());
		
		operatorInfo.setServer(this);		
	}
	/**
	 * Operator command channel of the current operator info; isConnected checks it.
	 */
	public CacCmd getCommand() 
	{
		return operatorInfo.getCommand();
	}

	/**
	 * Clears every lazily loaded list and its flag, the replication objects and all derived
	 * endpoints, then hands this server to the refresh manager. The next getter call reloads from
	 * the server. Clearing errorIssued lets a later monitoring failure show a dialog again.
	 */
	public synchronized void refresh()
	{
		errorIssued = false;
		if (servicesLoaded) {
            this.servicesLoaded = false;
            this.services.clear();
        }
		
		if (configRecordsLoaded) {
            this.configRecordsLoaded = false;
            this.configRecord.clear();
        }
		
		if (configSchemasLoaded) {
            this.configSchemasLoaded = false;
            this.configSchema.clear();
        }
		
		if (memoryUsageLoaded) {
            this.memoryUsageLoaded = false;
            clearMemoryUsage();
        }
		
		// Empties the source and target sides, together with all of their lookup maps.
		clearReplicationObjects(true, true);
		
		this.paa_ip = null;
		this.paa_port = null;
		this.maa_ip = null;
		this.maa_port = null;
		this.paaURL = "";
		this.maaURL = "";
		this.aplyURL = "";
		this.maaName = "";

		RefreshManager.getInstance().refresh(this);
	}

	private void clearMemoryUsage() 
	{
		this.maxUsedMemory = 0;
		this.usedMemory = 0;
		this.totalMemory = 0;
	}
	
	/**
	 * Forces config records and services to reload, because loadConfigRecords also rebuilds the
	 * service list. Schemas stay cached. Nothing is reset when records were never loaded.
	 */
	public synchronized void refreshConfig() 
	{
		if (configRecordsLoaded) {
            this.configRecordsLoaded = false;
            this.servicesLoaded = false;
            this.configRecord.clear();
        }
		RefreshManager.getInstance().refresh(this);
	}

	/**
	 * Marks schemas, records and services for reload only when schemas were loaded, and leaves the
	 * lists in place. loadConfigSchemas and loadConfigRecords clear their lists themselves when
	 * they run.
	 */
	public synchronized void refreshServices() 
	{
		if (configSchemasLoaded) {
            this.configSchemasLoaded = false;
            this.configRecordsLoaded = false;
            this.servicesLoaded = false;
        }
		RefreshManager.getInstance().refresh(this);
	}

	/**
	 * Saves the current delivery setting in deliver, which isDeliver reports later, without
	 * changing delivery itself. It then clears the chosen side's lists and every lookup map over
	 * them, so lookups by ID, name or system ID miss until objects are added again.
	 */
	public synchronized void clearReplicationObjects(boolean source, boolean target)
	{
		deliver=this.eDeliver();
		
		if (source) {
			super.getSourceSubs().clear();
			super.getSourceROs().clear();
			this.sourceSubmap.clear();
			this.sourceSubNameMap.clear();
			this.sourceSubSysIDMap.clear();
			this.sourceROmap.clear();
			this.sourceRODBDmap.clear();
			this.logicalGroupMap.clear();
		}
		if (target) {
			super.getTargetSubs().clear();
			super.getTargetROs().clear();
			this.targetROmap.clear();
			this.targetRODBDmap.clear();
			this.targetSubMap.clear();
			this.targetSubSrcSysIDMap.clear();
		}
	}

	/**
	 * Drops the display tree, its top-level index and the stored collections. The next
	 * getAllMetricData then builds a new tree without setting addNewMetricSections.
	 */
	public synchronized void refreshDiagMetrics() 
	{
		getDisplaySection().clear();
		displaySectionTier1Map.clear();
		getCollectMetrics().clear();
	}
	
	/**
	 * Drops the raw XML histories and snapshots. The next getAllMetricData creates the lists again
	 * and takes new metadata, schema and config snapshots.
	 */
	public synchronized void clearDiagMetrics() 
	{
		this.metricXML = null;
		this.metricXMLTimestamps = null;
		this.schemaXMLCache = null;
		this.configSchemaXMLCache = null;
		this.configRecordXMLCache = null;
	}

	public boolean isSystemObject()
	{
		return false;
	}

	public OperServer getOperServer()
	{
		return this;
	}

	public OperatorInfo getOperInfo()
	{
		return operatorInfo;
	}


	/**
	 * Returns nothing: on the first call it loads the memory figures into the model, and callers
	 * then read them through the model getters.
	 */
	public void getMemoryUsage() 
	{
		if (!memoryUsageLoaded)
			loadMemoryUsage();

	}
	/**
	 * Each of these three getters runs loadAll first, so the first read of any of them loads
	 * schemas, records and services, in that order.
	 */
	public EList getServices() 
	{
		loadAll();
		return this.services;
	}

	public EList getConfigRecord() 
	{
		loadAll();
		return this.configRecord;
	}

	/**
	 * Returns the raw config XML without touching the loaded model or its flags.
	 */
	public String getConfigRecordXML()
	{
		return executeOperCommandXML(OperServer.DISPLAY_CONFIG_ALL);
	}

	public EList getConfigSchema()
	{
		loadAll();
		return this.configSchema;
	}
	
	
	public String getConfigSchemaXML()
	{
		return executeOperCommandXML(OperServer.DISPLAY_SCHEMA_ALL);
	}
	
	/**
	 * Order matters. Records need schemas for field filtering and schema links, and service
	 * parsing looks services up in the list that loading records builds. A parse error reported
	 * through XMLerror stops the later steps.
	 */
	private void loadAll() 
	{
		if (!configSchemasLoaded) loadConfigSchemas();
		if (!XMLerror && !configRecordsLoaded) loadConfigRecords();
		if (!XMLerror && !servicesLoaded) loadServices();

	}

	/**
	 * Loads the metadata on the first call; later calls return the cached list.
	 */
	public EList getMetricSets() 
	{
		if (!metricMetadataLoaded) loadMetricMetadata();
		return this.metricSets;
	}
	
	/**
	 * Sends with ignoreError set, so a failure does not open an error dialog.
	 */
	public String getMetricSetsXML()
	{
		return executeMaaCommandXML(OperServer.uCmdMaaMETA,null,null,true);
	}

	/**
	 * Touches the lazy getter for the feature before EMF answers. A list or memory value that was
	 * never loaded is then reported by its loaded state rather than as empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		int id = eDerivedStructuralFeatureID(eFeature);
		// services
		if (id == 24)
		{
			getServices();
		}
		// config records
		else if (id == 22)
		{
			getConfigRecord();
		}
		// config schemas
		else if (id == 23)
		{
			getConfigSchema();
		}
		// memory usage
		else if ((id == 13) ||
				(id == 12) ||
				(id == 11))
		{
			getMemoryUsage();
		}

		return super.eIsSet(eFeature);
	}

	/**
	 * Sends display-all, whose reply executeOperCommandXML splits into service and memory text,
	 * then parses the memory text and walks the service text line by line. Leading lines are
	 * skipped up to and including the first non-empty one, which is the heading. After that, each
	 * line of 56 or more characters is a row: service name in columns 0-31, task ID 33-42, task
	 * name 44-51, status 53-64 and user from 66 on. A task ID of -1 marks a service that has no
	 * task.
	 */
	private  synchronized void loadServices() 
	{
		if (servicesLoaded) return;
		
		// Notifications stay off while tasks are added, and the saved setting is restored at the
		// end. This also happens after an exception, because the catch does not return.
		boolean deliver=this.eDeliver();
		this.eSetDeliver(false);
		
		String rec = null;
		StringBuffer snew = new StringBuffer();
		boolean flag = true;

		try
		{
			executeOperCommand(DISPLAY_ALL);
			if (sServiceInfo != null)
			{
				parseMemoryInfo();
				// The added line break makes sure the last row is handled by the line-feed branch.
				sServiceInfo = sServiceInfo + "\r\n";
				for (int i = 0; i < sServiceInfo.length(); i++)
				{
					// Carriage returns are dropped, so CRLF and LF endings split the same way.
					if (sServiceInfo.charAt(i) != 0x0d)
					{
						if (sServiceInfo.charAt(i) == 0x0a)
						{
							String ssnew = new String(snew);
							// A summary line containing Total Number is not a row; it only ends
							// the heading skip.
							if (ssnew.indexOf("Total Number") == -1)
							{
								// Heading skip: empty lines keep flag set, and the first non-empty
								// line clears it. Both kinds of line are discarded.
								if (flag)
								{
									if (ssnew.length() != 0)
										flag = false;
									snew = new StringBuffer();
									continue;
								}
								else
									rec = new String(snew);

								// Example: a 70-character row yields a status from columns 53-64
								// and a user from columns 66-69. A 60-character row yields status
								// 53-59 and an empty user. Rows shorter than 56 characters are
								// ignored.
								if ((rec != null) && (rec.length() >= 56))
								{
									String serviceName = rec.substring( 0, 32).trim();
									String taskid = rec.substring( 33, 43).trim();
									// Looks the service up in the list that loadConfigRecords
									// built. A name not in that list gets a new OperService that
									// is not added to the list.
									OperService service = getService(serviceName);
									if (service == null)
										service = new OperService(serviceName, null);
									if (!taskid.equals("-1"))
									{
										String taskname = rec.substring( 44, 52).trim();
										String status = rec.substring( 53, Math.min(65, rec.length())).trim();
										String user = (rec.length() > 66) ? rec.substring( 66, rec.length()).trim() : "";
										service.addTask(taskid, taskname, status, user);
									}
								}
							}	
							else
							{
								//refreshTasks
								flag = false;
							}
							snew = new StringBuffer();
						}
						else
							snew.append(sServiceInfo.charAt(i));
					}
				}
			}
			setErrorMsg("");
		}
		catch (Exception ex)
		{
			System.out.println("Exception in loadServices()" +ex.toString());
			setErrorMsg("Exception in loadServices()" +ex.toString());
		}

		// Set even after a failure, so the load is not retried until a refresh.
		servicesLoaded = true;	
		this.eSetDeliver(deliver);
	}


	/**
	 * Runs the display for one service and adds a task for each row whose service name matches
	 * this service, ignoring case. There is no heading skip: any line of 56 or more characters is
	 * read as a row. Tasks already on the service are not cleared first.
	 */
	public  synchronized void loadService(OperService service) 
	{
		String rec = null;
		StringBuffer snew = new StringBuffer();

		try
		{
			// executeOperCommandXML stores this reply whole in sServiceInfo, because the command
			// starts with the single-service prefix.
			executeOperCommand(DISPLAY_SERVICE+ service.getName().trim());
			if (sServiceInfo != null)
			{
				sServiceInfo = sServiceInfo + "\r\n";
				for (int i = 0; i < sServiceInfo.length(); i++)
				{
					if (sServiceInfo.charAt(i) != 0x0d)
					{
						if (sServiceInfo.charAt(i) == 0x0a)
						{
							String ssnew = new String(snew);
							if (ssnew.indexOf("Total Number") == -1)
							{
								rec = new String(snew);

								if ((rec != null) && (rec.length() >= 56))
								{
									String serviceName = rec.substring( 0, 32).trim();
									String taskid = rec.substring( 33, 43).trim();
									if (service == null) service = new OperService(serviceName, null);
									if (!taskid.equals("-1") && serviceName.equalsIgnoreCase(service.getName()))
									{
										String taskname = rec.substring( 44, 52).trim();
										String status = rec.substring( 53, Math.min(65, rec.length())).trim();
										String user = (rec.length() > 66) ? rec.substring( 66, rec.length()).trim() : "";
										service.addTask(taskid, taskname, status, user);
									}
								}
							}	
							snew = new StringBuffer();
						}
						else
							snew.append(sServiceInfo.charAt(i));
					}
				}	
			}
			setErrorMsg("");
		}
		catch (Exception ex)
		{
			System.out.println("Exception in loadService()" +ex.toString());
			setErrorMsg("Exception in loadService()" +ex.toString());
		}

	}

	/**
	 * Sends display-memory; parseDisplayAll puts the memory part of the reply into sMemoryInfo.
	 * The figures are zeroed first, so a failed command leaves zeros rather than old values.
	 */
	private synchronized void loadMemoryUsage()
	{
		if (memoryUsageLoaded) return;
		
		boolean deliver=this.eDeliver();
		this.eSetDeliver(false);
		
		clearMemoryUsage();

		try
		{
			executeOperCommand(DISPLAY_MEMORY);
			if (sMemoryInfo != null) parseMemoryInfo();
			setErrorMsg("");
		}	
		catch (Exception ex)
		{
			System.out.println("Exception in loadMemoryUsage()" +ex.toString());
			setErrorMsg("Exception in loadMemoryUsage()" +ex.toString());
		}

		memoryUsageLoaded = true;
		this.eSetDeliver(deliver);
	}

	/**
	 * Rebuilds the config records and the service list from display-config-all XML, copying each
	 * generated record into its Oper counterpart. Service records that carry list fields are not
	 * new records: their values are merged into the service record of the same name added earlier
	 * in the loop. After the loop, each user record is attached to the service record it names.
	 */
	private synchronized void loadConfigRecords() 
	{
		if (configRecordsLoaded) return;
		
		// Super getters are used here because this class's own getters call loadAll, which would
		// run this load again.
		EList configList = super.getConfigRecord();
		configList.clear();
		EList serviceList = super.getServices();
		serviceList.clear();
		
		boolean deliver=this.eDeliver();
		boolean foundFirstQP=false;
		boolean foundFirstINIT=false;
		this.eSetDeliver(false);

		try {
			EList model = executeOperCommand(DISPLAY_CONFIG_ALL);
			
			if ( model != null && !model.isEmpty() )
			{		
				Object obj = model.get(0);
				if(!(obj instanceof CACServer)){
					String message = "Problem with server config.xml ";
					System.out.println(message);	
					LogUtils.getInstance().writeTrace(message, (Exception)null);
				}
				CACServer server = (CACServer)obj;
				EList configs = server.getConfigRecord();
				Iterator i = configs.iterator();
				while (i.hasNext())
				{
					ConfigRecord rec = (ConfigRecord)i.next();
					ConfigRecord newRec = null;
					String name = null;
					// A list-field record needs its base service record to come earlier in the
					// reply. processListFields does nothing when that record has not been seen
					// yet.
					if ((rec instanceof ServiceRecord) && (((ServiceRecord)rec).getListFields().size() > 0)){
						processListFields((ServiceRecord)rec);
						continue;
					} else if (rec instanceof ServiceRecord){
						newRec = new OperServiceRecord();
						name = ((ServiceRecord)rec).getServiceName();
						newRec.setName(name);
						((ServiceRecord) newRec).setServiceName(name);
						((ServiceRecord) newRec).setTaskName(((ServiceRecord) rec).getTaskName());
						((ServiceRecord) newRec).setCritical(((ServiceRecord)rec).isCritical());
						((OperServiceRecord)newRec).fieldsLoaded();
						// The CNTL service gets a config record but no entry in the service list.
						if(!name.trim().equals("CNTL"))serviceList.add(new OperService(newRec.getName(), (OperServiceRecord)newRec));
						// Only the first QP record and the first INIT record are marked primary.
						// The two checks are independent, and later records of the same class stay
						// unmarked.
						if (!foundFirstQP && (rec.getClassType().equals("QP"))){
							((OperServiceRecord) newRec).setPrimary();
							foundFirstQP = true;
						} if (!foundFirstINIT && (rec.getClassType().equals("INIT"))){
							((OperServiceRecord) newRec).setPrimary();
							foundFirstINIT = true;
						}
					} else if (rec instanceof GlobalRecord){
						newRec = new OperGlobalRecord();
						name = "GLOBAL";
						newRec.setName(name);
						((OperGlobalRecord)newRec).fieldsLoaded();
					} else if (rec instanceof UserRecord){
						newRec = new OperUserRecord();
						name = ((UserRecord)rec).getUserName();
						newRec.setName(name);
						((UserRecord) newRec).setServiceName(((UserRecord) rec).getServiceName());
						((UserRecord) newRec).setUserName(((UserRecord) rec).getUserName());
						((OperUserRecord)newRec).fieldsLoaded();
					}
					newRec.setLabel(rec.getLabel());
					newRec.setVersion(rec.getVersion());
					newRec.setClassType(rec.getClassType());
					// Fields are filtered against the schema of the incoming record's class type,
					// so loadConfigSchemas must already have run; see loadFields.
					loadFields(rec, newRec.getFields(), null);
					
					configList.add(newRec);	
					OperSchemaRecord schema = getSchema(newRec.getClassType());
					// A record whose class has no schema gets no schema link.
					if (schema != null) newRec.setConfigSchema(schema);
					if (newRec instanceof OperServiceRecord) ((OperServiceRecord)newRec).loadFieldMap();
				}
			}
		}
		catch (Exception ex) {
			String message = "Problem occurs at loadConfigRecords() method and exception is:\n" + ex.toString();
			System.out.println(message);		
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		configRecordsLoaded = true;
		this.eSetDeliver(deliver);
		
		// Goes through the overridden getter. With schemas and records now marked loaded, the only
		// load it can still start is loadServices.
		Iterator i = this.getConfigRecord().iterator();
		while(i.hasNext()) {
			ConfigRecord rec = (ConfigRecord) i.next();
			if(rec instanceof OperUserRecord) setServiceRec((OperUserRecord)rec);			
		}
	}

	/**
	 * Looks up each incoming list field by name on the service record that already exists and
	 * appends copies of its values. No new list fields are created here.
	 */
	private void processListFields(ServiceRecord rec) 
	{
		OperServiceRecord servRec = getServiceRecord(rec.getServiceName());
		if(servRec == null) return;
		Iterator i = rec.getListFields().iterator();
		while (i.hasNext())
		{
			ListField fld = (ListField)i.next();
			OperListField opField = servRec.getOperListField(fld.getName());	
			Iterator j = fld.getListValues().iterator();
			while (j.hasNext())
			{
				OperListValue opVal = new OperListValue((ListValue)j.next());			
				opField.getListValues().add(opVal);
			}
		}
	}

	/**
	 * Rebuilds the schema list and both schema maps from display-schema XML. Classes CNTL, LOG,
	 * OPER and GLOB are forced to exactly one instance, and QP and INIT to at least one, whatever
	 * the server reports.
	 */
	private synchronized void loadConfigSchemas() 
	{
		if (configSchemasLoaded)return;
		
		
		// Turning off deliver and it will not make the schema events.
		boolean deliver=this.eDeliver();
		this.eSetDeliver(false);
		
		EList schemaList = super.getConfigSchema();
		EList model = null;
		schemaList.clear();
		schemaClassMap.clear();
		schemaTaskMap.clear();

		try {
			model = executeOperCommand(DISPLAY_SCHEMA_ALL);
			if ( model != null && !model.isEmpty() )
			{		
				Object obj = model.get(0);
				if(!(obj instanceof CACServer)){
					String message = "Problem with schema config.xml ";
					System.out.println(message);	
					LogUtils.getInstance().writeTrace(message, (Exception)null);
				}
				CACServer server = (CACServer)obj;
				EList schemas = server.getConfigSchema();
				Iterator i = schemas.iterator();
				while (i.hasNext())
				{
					ConfigSchema rec = (ConfigSchema)i.next();
					OperSchemaRecord newRec = new OperSchemaRecord();
					newRec.setName(rec.getName());
					newRec.setVersion(rec.getVersion());
					newRec.setClassType(rec.getClassType());
					newRec.setTaskName(rec.getTaskName());
					newRec.setMinInstances(rec.getMinInstances());
					newRec.setMaxInstances(rec.getMaxInstances());
					if (rec.getClassType().equals("CNTL") ||
							rec.getClassType().equals("LOG") ||
							rec.getClassType().equals("OPER") ||
							rec.getClassType().equals("GLOB")) {
						newRec.setMinInstances(1);
						newRec.setMaxInstances(1);
					} else {
						if (rec.getClassType().equals("QP") ||rec.getClassType().equals("INIT"))newRec.setMinInstances(1);
					}
					newRec.setFields(rec.getFields());
					schemaList.add(newRec);
					// When two schemas share a class type or a task name, the later one wins in
					// the map, while both stay in the list.
					schemaClassMap.put(newRec.getClassType(), newRec);
					schemaTaskMap.put(newRec.getTaskName(), newRec);
				}
			}
		}
		catch (Exception ex) {
			String message = "Problem occurs at loadSchemaRecords() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		configSchemasLoaded = true;
		this.eSetDeliver(deliver);
	}

	/**
	 * Matches the record name exactly, including case and spaces. It reads the field directly, so
	 * no load starts.
	 */
	OperServiceRecord getServiceRecord(String service)
	{
		Iterator it = configRecord.iterator();
		while (it.hasNext())
		{
			Object obj = it.next();
			if (obj instanceof OperServiceRecord)
			{
				if (((ConfigRecord)obj).getName().equals(service))
					return (OperServiceRecord)obj;
			}
		}
		return null;
	}

	/**
	 * An empty service list starts loadConfigRecords, which returns at once if records were
	 * already loaded. Names are compared exactly.
	 */
	public OperService getService(String service) {
		if (services == null || services.size() == 0) loadConfigRecords();
		Iterator it = services.iterator();
		while (it.hasNext())
		{
			OperService s = (OperService)it.next();
			if (s.getName().equals(service))
				return s;
		}
		return null;
	}

	/**
	 * Returns the first service whose record has the given class. The fallback load goes through
	 * getServices, and so through loadAll.
	 */
	public  OperService getServiceByClass(String serviceClass)
	{
		if (services == null || services.size() == 0) getServices();
		Iterator it = services.iterator();
		while (it.hasNext())
		{
			OperService s = (OperService)it.next();
			if (s.getServiceRecord().getClassType().equals(serviceClass)) return s;
		}
		return null;
	}


	/**
	 * Returns null both on failure and for display commands, whose text replies are stored in
	 * fields instead of being parsed as XML.
	 */
	protected EList executeOperCommand(String command) 
	{
		String commandOutput = executeOperCommandXML(command);
		if(commandOutput == null) return null;
		return writeToXmlFile(SERVER_XML, commandOutput);
	}

	/*
	 * Runs an operator command; XML responses are returned cut off after the
	 * closing CACServer tag, display responses are kept for later parsing.
	 * */
	protected String executeOperCommandXML(String command_in_xml) 
	{
		String server_output = null;
		hasOperRights = true;
		setErrorMsg("");

		// Nothing is sent when the operator connection is down; the caller gets null and an error
		// message.
		if(!operatorInfo.isConnected()) {
			setErrorMsg("Operator connection lost");
			return null;
		}

		try{		
			// Every command is sent with a NUL appended, even when the constant already ends in
			// one.
			server_output = operatorInfo.getCommand().getData(command_in_xml+NULL_TERMINATOR);	
			Tracing.getInstance().traceMaa(command_in_xml+NULL_TERMINATOR,server_output);
		}
		catch (Exception ex) {
			setErrorMsg("Operator Task Terminated " +ex.getMessage());			
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);

			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

			String sMsg;
			if (ex instanceof CXException)
				sMsg = CXErr.getErrorString(((CXException)ex).getErrorCode());
			else
				sMsg = ex.toString();
			setErrorMsg(sMsg);

			LogUtils.getInstance().writeTrace(sMsg, ex);

			// A send failure records a readable message, taken from the error table for
			// CXException codes. Unless the timeout handler already counts this server as timed
			// out, one dialog is shown: the two codes marked as communication errors get a
			// connection-error dialog naming the server, and anything else shows the message. The
			// handler is then told of the timeout.
			TimeoutHandler timeoutHandler = OperatorManager.INSTANCE.getTimeoutHandler();
			if(!timeoutHandler.hasServerTimedout(getName())) {
				MessageDialog dialog;
				// communication error codes
				if(ex instanceof CXException && (((CXException)ex).getErrorCode() == 1245186 || 
						((CXException)ex).getErrorCode() == 1245187)) {
					dialog = new MessageDialog(shell, Messages.OperServer_Connection_Error, null, 
							name+"-"+Messages.OperServer_1, MessageDialog.ERROR, 
							new String[] { IDialogConstants.OK_LABEL }, 0);
				} else {
					dialog = new MessageDialog(shell, Messages.OperServer_6, null, 
							sMsg, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
				}
				dialog.open();

				timeoutHandler.handleTimeout(getName());
			}

			return null;	
		}

		if (server_output == null){
			setErrorMsg(command_in_xml + " failed.");
			return null;
		}

		// Any reply containing this text counts as a refusal. hasOperRights stays false until the
		// next command resets it.
		if (server_output.indexOf("User not authorized") != -1){
			setErrorMsg("User is not authorized to run operator commands");
			hasOperRights = false;
			return null;
		}

		// Display replies are text, not XML. Display-all and display-memory replies are split into
		// service and memory text, a single-service reply is kept whole, and all three paths
		// return null.
		if (command_in_xml.equals(DISPLAY_ALL)||command_in_xml.equals(DISPLAY_MEMORY))
		{
			parseDisplayAll(server_output);
			setErrorMsg("");
			return null;
		}

		if (command_in_xml.startsWith(DISPLAY_SERVICE))
		{
			sServiceInfo = server_output;				
			setErrorMsg("");			
			return null;		
		}
		setErrorMsg("");
		// The closing root tag is 22 characters long. When at least two characters follow it,
		// everything after the tag plus one character is cut off; otherwise the reply is returned
		// unchanged.
		int i = server_output.indexOf("</CACServer:CACServer>");
		if (i != -1 && i + 23 < server_output.length()) server_output = server_output.substring(0, i + 23);
		return server_output;	
	}

	/**
	 * Goes through executeMaaCommand. Its SUBSTATE branch parses the reply into this subscription
	 * and returns nothing.
	 */
	public void updateSubState(SSub sub)
	{
		executeMaaCommand(uCmdMaaSUBSTATE, sub.getName(), sub);
	}


	//Metric metadata
	public synchronized void loadMetricMetadata()
	{
		// Loads the metric-set metadata once per server. Each set, and recursively its subsets,
		// becomes an OperMetricSet, and every set is indexed by name for the metric polls and the
		// location lookups.
		if (metricMetadataLoaded) return;
		
		// Turning off deliver and it will not make the schema events.
		boolean deliver=this.eDeliver();
		this.eSetDeliver(false);
		
		EList metadataSetList = super.getMetricSets();
		metadataSetList.clear();
		metricMetadataSetsMap.clear();

		try {
			EList model = executeMaaCommand(uCmdMaaMETA,null,null);
			if ( model != null && !model.isEmpty() )
			{		
				Object obj = model.get(0);
				if(!(obj instanceof CACServer)){
					String message = "Problem with metric metadata xml ";
					System.out.println(message);	
					LogUtils.getInstance().writeTrace(message, (Exception)null);
				}
				CACServer server = (CACServer)obj;
				EList metricSets = server.getMetricSets();
				Iterator i = metricSets.iterator();
				while (i.hasNext())
				{
					MetricSet set = (MetricSet)i.next();
					OperMetricSet newSet = new OperMetricSet();
					newSet.setMetricSet(set.getMetricSet());
					newSet.setDiagnostic(set.isDiagnostic());
					EList subsets = set.getMetricSubsets();
					if (subsets.size() > 0)
						processSubsets(newSet, subsets);
					newSet.setElements(set.getMetrics());
					Iterator j = newSet.getMetricElements().iterator();
					while (j.hasNext())
					{
						MetricElement elem = (MetricElement)j.next();
						elem.setName(elem.getName());
					}
					
					metadataSetList.add(newSet);
					metricMetadataSetsMap.put(newSet.getMetricSet(), newSet);
				}
			}
		}
		catch (Exception ex) {
			String message = "Problem occurs at loadMetricMetadata() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		metricMetadataLoaded = true;
		this.eSetDeliver(deliver);
	}

	/**
	 * Copies a subset tree depth first, handling each set's subsets before its own elements. A
	 * subset is indexed by name only when the name is free, so the first subset seen with a given
	 * name wins.
	 */
	private void processSubsets(OperMetricSet parentSet, EList subsets)
	{
		Iterator i = subsets.iterator();
		while (i.hasNext())
		{
			MetricSet set = (MetricSet)i.next();
			OperMetricSet newSet = new OperMetricSet();
			newSet.setMetricSet(set.getMetricSet());
			newSet.setDiagnostic(set.isDiagnostic());
			EList subSubsets = set.getMetricSubsets();
			if (subSubsets.size() > 0)
				processSubsets(newSet, subSubsets);
			newSet.setElements(set.getMetrics());
			parentSet.getMetricSubsets().add(newSet);
			
			if (metricMetadataSetsMap.get(newSet.getMetricSet()) == null) 
				metricMetadataSetsMap.put(newSet.getMetricSet(), newSet);
			
		}
	}

	/**
	 * Forces the metadata to load, then looks up a set or subset by name. Returns null when the
	 * server reported no set of that name.
	 */
	public OperMetricSet getOperMetricSet(String setName)
	{
		getMetricSets();
		return (OperMetricSet)metricMetadataSetsMap.get(setName);
	}

	public String getSchemaXMLCache() { return schemaXMLCache;}
	public String getConfigSchemaXMLCache() { return configSchemaXMLCache;}
	public String getConfigRecordXMLCache() { return configRecordXMLCache;}
	/**
	 * The metadata snapshot is fetched with ignoreError set, so it cannot open a dialog.
	 */
	public void setSchemaXMLCache() {schemaXMLCache = executeMaaCommandXML(uCmdMaaMETA, null, null, false);}
	public void setConfigSchemaXMLCache() {configSchemaXMLCache = getConfigSchemaXML();}
	public void setConfigRecordXMLCache() {configRecordXMLCache = getConfigRecordXML();}

	public ArrayList<String> getAllMetricDataXML() {return metricXML;}
	public ArrayList<String> getAllMetricDataXMLTimestamps() {return metricXMLTimestamps;}
	
	/**
	 * Polls metric collections and merges each returned section into a display tree. There is one
	 * top-level display section per set, and instances with child sections are grouped under named
	 * section instances. The collection, its raw XML and its timestamp are appended to three
	 * parallel histories. Once more than maxHistory collections are stored, the oldest entry of
	 * each history is removed along with its display instances. Returns true when this poll added
	 * sections to a tree that already existed.
	 */
	public synchronized boolean getAllMetricData(int maxHistory)
	{
		EList metricSectionsUpdated;

		EList metrics;
		DisplaySection dispSection; 
		MetricSection section;
		MetricSection replicationObjectSection;
		MetricInstance inst;
		MetricCollection collection;
		MetricCollection remCollection;
		String timestamp;
		boolean displayExists = false;
		getMetricSets();
		
		//XML cache
		if (metricXML == null) {
			metricXML = new ArrayList<String>();
			setSchemaXMLCache();
			setConfigSchemaXMLCache();
			setConfigRecordXMLCache();
		}
		
		if (metricXMLTimestamps == null) metricXMLTimestamps = new ArrayList<String>();

		Iterator i;
		Iterator j;
		try {
			// The data string is a 32-character blank name field followed by two flag characters.
			// The other polls put a set name such as User or SourceSubscription in the same
			// 32-character field.
			String commandOutput = executeMaaCommandXML(uCmdMaaDATA, "                                11", null, false);
			if(commandOutput != null){
				// The parsed model comes from the same text that is stored in the raw history
				// below.
				EList model = writeToXmlFile(MAA_XML, commandOutput);
				if ( model != null && !model.isEmpty() )
				{		
					Object obj = model.get(0);
					if(!(obj instanceof CACServer)){
						String message = "Problem with generic metric collections xml ";
						System.out.println(message);	
						LogUtils.getInstance().writeTrace(message, (Exception)null);
					}
					CACServer server = (CACServer)obj;
					metrics = server.getCollectMetrics();
					collection = (MetricCollection)metrics.get(0);
					metricXML.add(commandOutput);
					timestamp = collection.getTimeStamp();
					metricXMLTimestamps.add(timestamp);
					replicationObjectSection = null;
					// The tree is built from scratch only when it is empty. Otherwise sections and
					// instances are matched by name, and any new ones set addNewMetricSections.
					displayExists = getDisplaySection().size() > 0;

					for (i = collection.getMetricSection().iterator(); i.hasNext();)
					{
						section = (MetricSection)i.next();
						// The ReplicationObject section is neither displayed nor kept: it is
						// removed from the collection before the collection joins the history.
						if (section.getMetricSet().equals("ReplicationObject"))
						{
							replicationObjectSection = section;
							continue;
						}

						if (!displayExists) {
							dispSection = CACServerFactory.eINSTANCE.createDisplaySection();
							dispSection.setMetricSet(section.getMetricSet());
							getDisplaySection().add(dispSection);
							displaySectionTier1Map.put(dispSection.getMetricSet(), dispSection);
						} else {
							dispSection = (DisplaySection)displaySectionTier1Map.get(section.getMetricSet());
							if (dispSection == null) {
								dispSection = CACServerFactory.eINSTANCE.createDisplaySection();
								dispSection.setMetricSet(section.getMetricSet());
								getDisplaySection().add(dispSection);
								displaySectionTier1Map.put(dispSection.getMetricSet(), dispSection);
							}
						}

						// Metadata for the section's set; it supplies each data value's type when
						// the value is formatted.
						OperMetricSet set = getOperMetricSet(dispSection.getMetricSet());
						
						for (j = section.getInstance().iterator(); j.hasNext();)
						{
							inst = (MetricInstance)j.next();
							formatInstance(displayExists, inst, dispSection, timestamp, set);
						}
					}
						
					metricSectionsUpdated = collection.getMetricSection();
					if (replicationObjectSection != null) metricSectionsUpdated.remove(replicationObjectSection);
					
					getCollectMetrics().addAll(metrics);

					// Example: with maxHistory 10 and 10 collections stored, the eleventh poll
					// removes the oldest collection, its XML, its timestamp and its display
					// instances, leaving 10.
					while (getCollectMetrics().size() > maxHistory){
						remCollection = (MetricCollection)getCollectMetrics().remove(0);
						deleteMetricCollection(remCollection);					
						metricXML.remove(0);
						metricXMLTimestamps.remove(0);
					}
				}
			}
		} catch (Exception ex) {
			String message = "Problem occurs at getAllMetricData() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		boolean result = addNewMetricSections;
		addNewMetricSections = false;
		return result;
	}

	/**
	 * Removes, section by section, every display instance that carries the collection's timestamp.
	 */
	private void deleteMetricCollection(MetricCollection collection)
	{
		String timestamp = collection.getTimeStamp();
		
		MetricSection section;
		DisplaySection displaySection;
		for (Iterator i = collection.getMetricSection().iterator(); i.hasNext();)
		{
			section = (MetricSection)i.next();
			displaySection = (DisplaySection) displaySectionTier1Map.get(section.getMetricSet());
			deleteDisplayInstances(displaySection, timestamp);
		}
	
	}

	/**
	 * Deletes instances with the given timestamp from a section and, recursively, from each
	 * section instance and its child sections. Instances from one poll are appended together, so a
	 * scan stops at the first non-matching instance after a match. For the oldest timestamp those
	 * instances sit at the front of each list.
	 */
	private void deleteDisplayInstances(DisplaySection displaySection, String timestamp) {
		boolean instancesDeleted;
		DisplaySectionInstance sectionInstance;
		DisplayInstances instance;
		Iterator<DisplaySection> childSections;
		instancesDeleted = false;
		for (int i = 0; i< displaySection.getDisplayInstances().size(); i++) {
			instance = (DisplayInstances)displaySection.getDisplayInstances().get(i);
			if (timestamp.equals(instance.getTimeStamp())) {
				displaySection.getDisplayInstances().remove(i);
				// Steps the index back so the element that shifted into this slot is checked too.
				i--;
				instancesDeleted = true;
			} else if (instancesDeleted) {
				break;
			}
		}
		
		for (int i = 0; i< displaySection.getDisplaySectionInstance().size(); i++) {
			instancesDeleted = false;
			sectionInstance = (DisplaySectionInstance) displaySection.getDisplaySectionInstance().get(i);
			for (int k = 0; k< sectionInstance.getDisplayInstances().size(); k++) {
				instance = (DisplayInstances)sectionInstance.getDisplayInstances().get(k);
				if (timestamp.equals(instance.getTimeStamp())) {
					sectionInstance.getDisplayInstances().remove(k);
					k--;
					instancesDeleted = true;
				} else if (instancesDeleted) {
					break;
				}				
			}
			childSections = sectionInstance.getDisplayChildSections().iterator();
			while (childSections.hasNext()) {
				deleteDisplayInstances(childSections.next(),timestamp);
			}
		}
	}

	/**
	 * Turns one metric instance into a timestamped display instance. A leaf instance goes straight
	 * into the section. An instance with child sections is filed under a section instance named by
	 * its first data value, or by its first child section's set name when that value is null, and
	 * its children are formatted below it.
	 */
	private void formatInstance(boolean displayExists, MetricInstance instance, 
			DisplaySection dispSection, String timestamp, OperMetricSet set) {

		DisplaySectionInstance dispSectionInst;
		
		boolean found;
		Iterator<DisplaySectionInstance> i;
		Iterator<MetricData> k;
		DisplayInstances dispInstance;
		DisplayData dispData;
		String name;
		dispInstance = CACServerFactory.eINSTANCE.createDisplayInstances();
		dispInstance.setTimeStamp(timestamp);
		for (k = instance.getData().iterator(); k.hasNext();){
			dispData = createDisplayData((MetricData)k.next(), set);
			dispInstance.getDisplayData().add(dispData);
		}
		if (instance.getMetricChildSection() != null && instance.getMetricChildSection().size() > 0) {
			name = ((MetricData)instance.getData().get(0)).getValueS();
			if (name == null){
				MetricSection ms = (MetricSection)instance.getMetricChildSection().get(0);
				name = ms.getMetricSet();
			}
			// In an existing tree the section instance is reused by exact name, so repeated polls
			// of the same object collect their instances under one entry.
			if (displayExists) {
				i = dispSection.getDisplaySectionInstance().iterator();
				dispSectionInst = null;
				found = false;
				while (i.hasNext() && !found) {
					dispSectionInst = (DisplaySectionInstance)i.next();
					if (dispSectionInst.getName().equals(name)) {
						found = true;
					}
				}
				if (!found) {
					dispSectionInst = CACServerFactory.eINSTANCE.createDisplaySectionInstance();
					dispSectionInst.setName(name);
					dispSection.getDisplaySectionInstance().add(dispSectionInst);
					addNewMetricSections = true;
				}					
			} else {
				dispSectionInst = CACServerFactory.eINSTANCE.createDisplaySectionInstance();
				dispSectionInst.setName(name);
				dispSection.getDisplaySectionInstance().add(dispSectionInst);
			}
			
			dispSectionInst.getDisplayInstances().add(dispInstance);
			formatInstanceChildren(displayExists, instance, dispSectionInst, timestamp);	
		} else {
			dispSection.getDisplayInstances().add(dispInstance);
		}		
	}

	/**
	 * For each child section, finds or creates a display child section with that set name under
	 * the section instance. Each of the child's instances is then formatted with the child set's
	 * metadata, recursing through formatInstance.
	 */
	private void formatInstanceChildren(boolean displayExists, MetricInstance instance,
			DisplaySectionInstance dispSectionInst, String timestamp) 
	{
		DisplaySection dispSection = null;
		String name;
		boolean found;
		Iterator<DisplaySection> j;
		OperMetricSet set;
		Iterator<MetricSection> iSect = instance.getMetricChildSection().iterator(); 
		while (iSect.hasNext()) {
			MetricSection section = (MetricSection)iSect.next();
			name = section.getMetricSet();
			if (displayExists) {
				j = dispSectionInst.getDisplayChildSections().iterator();
				found = false;
				while (j.hasNext() && !found) {
					dispSection = (DisplaySection)j.next();
					if (dispSection.getMetricSet().equals(name)) {
						found = true;
					}
				}
				if (!found) {
					dispSection = CACServerFactory.eINSTANCE.createDisplaySection();
					dispSection.setMetricSet(name);
					dispSectionInst.getDisplayChildSections().add(dispSection);
					addNewMetricSections = true;
				}	
			} else {
				dispSection = CACServerFactory.eINSTANCE.createDisplaySection();
				dispSection.setMetricSet(name);
				dispSectionInst.getDisplayChildSections().add(dispSection);
			}
			
			set = getOperMetricSet(dispSection.getMetricSet());
			Iterator<MetricInstance> iInst = section.getInstance().iterator();
			while (iInst.hasNext()) {
				instance = (MetricInstance)iInst.next();
				formatInstance(displayExists, instance, dispSection, timestamp, set); 				
			}			
		}
	}
	
	/**
	 * Formats a value according to the element's metric type from metadata. Character and
	 * time-of-day values stay as non-numeric text, and the others are printed as numbers. An
	 * integer element whose int value is zero or less prints the long value instead: valueI 0 with
	 * valueL 5000000000 gives 5000000000. Any other type gives an empty value marked numeric.
	 */
	private DisplayData createDisplayData(MetricData data, OperMetricSet set)
	{
		String value = "";
		boolean numeric = true;
		DisplayData dispData = CACServerFactory.eINSTANCE.createDisplayData();
		MetricElement elem = set.getElement(data.getName());
		if ((elem.getType() == MetricType.CHAR_LITERAL) || 
				(elem.getType() == MetricType.TOD_LITERAL)){
			value = data.getValueS();
			numeric = false;
		} else if (elem.getType() == MetricType.INT_LITERAL) {
			int i = data.getValueI();
			if (i > 0) {
				value = Integer.toString(i);
			} else {
				value = Long.toString(data.getValueL());
			}
		} else if (elem.getType() == MetricType.LONG_LITERAL){
			value = Long.toString(data.getValueL());
		} else if (elem.getType() == MetricType.FLT_LITERAL) {
			value = Float.toString(data.getValueF());
		}
		dispData.setValue(value);
		dispData.setNumeric(numeric);
		dispData.setName(data.getName());
		return dispData;
	}

	/**
	 * Maps element names of the User, QueryProcessor and Statement sets to their positions in each
	 * instance's data list and caches the result on the model. A set missing from the metadata
	 * leaves its positions at the model defaults. Unlike the other location builders, this one
	 * always returns an object.
	 */
	private UserQPMetricLocations getQPMetricLocations()
	{
		UserQPMetricLocations metricLoc = CACServerFactory.eINSTANCE.createUserQPMetricLocations();
		MetricSet metricSet = (MetricSet)metricMetadataSetsMap.get("User");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{	
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("UserId"))
					metricLoc.setUserNameLoc(j);
				else if (elem.getName().equals("TaskId"))
					metricLoc.setTaskIdLoc(j);
				else if (elem.getName().equals("ServiceName"))
					metricLoc.setServiceNameLoc(j);
			}
		}
	
		metricSet = (MetricSet)metricMetadataSetsMap.get("QueryProcessor");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{	
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("TransSuccess"))
					metricLoc.setTransSuccessLoc(j);
				else if (elem.getName().equals("TransFail"))
					metricLoc.setTransFailLoc(j);
				else if (elem.getName().equals("StmtsCreated"))
					metricLoc.setStmtsCreatedLoc(j);
				else if (elem.getName().equals("StmtsDeleted"))
					metricLoc.setStmtsDeletedLoc(j);
				else if (elem.getName().equals("RowsRetrieved"))
					metricLoc.setRowsRetrievedLoc(j);
				else if (elem.getName().equals("RowsInserted"))
					metricLoc.setRowsInsertedLoc(j);
				else if (elem.getName().equals("RowsUpdated"))
					metricLoc.setRowsUpdatedLoc(j);
				else if (elem.getName().equals("RowsDeleted"))
					metricLoc.setRowsDeletedLoc(j);
			}
		}
	
		metricSet = (MetricSet)metricMetadataSetsMap.get("Statement");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("Name"))
					metricLoc.setStmtNameLoc(j);
				else if (elem.getName().equals("Type"))
					metricLoc.setStmtTypeLoc(j);
				else if (elem.getName().equals("State"))
					metricLoc.setStmtStateLoc(j);
				else if (elem.getName().equals("StartTime"))
					metricLoc.setStmtStartTimeLoc(j);
				else if (elem.getName().equals("MemCurr"))
					metricLoc.setStmtMemCurrLoc(j);
				else if (elem.getName().equals("MemMax"))
					metricLoc.setStmtMemMaxLoc(j);
			}
		}
		setUserQPMetricLocations(metricLoc);
		return metricLoc;
	}

	/**
	 * Rebuilds the per-user query metrics and their statement metrics from a User poll. No poll is
	 * sent when no MAA service record supplies a name.
	 */
	public void getQPMetrics()
	{
		try {
			// The lists are cleared before the poll, so a skipped or failed poll leaves them
			// empty.
			getUserQPMetrics().clear();
			getUserStmtMetrics().clear();
			
			if ( this.getMaaName().equals("") ) {
				return;
			}
			
			EList model = executeMaaCommand(uCmdMaaDATA, "User                            10", null);
			if ( model == null || model.isEmpty() )  {
				return; 
			}
			
			Object obj = model.get(0);
			if(!(obj instanceof CACServer)){
				String message = "Problem with QP User metric xml ";
				System.out.println(message);	
				LogUtils.getInstance().writeTrace(message, (Exception)null);
				return;
			}
	
			// Element positions are computed once and cached; later polls reuse them.
			UserQPMetricLocations metricLoc = getUserQPMetricLocations();
			if (metricLoc == null) {
				getMetricSets();
				metricLoc = getQPMetricLocations();
			}
			
			CACServer server = (CACServer)obj;
			if (server.getCollectMetrics() == null) {
				return;
			}
			
			
			MetricCollection collection = (MetricCollection)server.getCollectMetrics().get(0);
			// The collection timestamp is stamped on every metric built in this poll, and it is
			// kept for lastQPPoll.
			lastQPPoll = collection.getTimeStamp();
			if (!collection.getMetricSection().isEmpty()) {
				UserQPMetric userQPMetric;
				UserStmtMetric userStmtMetric;
				MetricSection section = (MetricSection)collection.getMetricSection().get(0);
				Iterator i = section.getInstance().iterator();
				MetricInstance inst;
				MetricData data;
				int taskID;
				String userName;
				String serviceName;
				while (i.hasNext())	{
					inst = (MetricInstance)i.next();
					// Only user instances with exactly one child section are read. The first
					// instance of that child supplies the transaction and row counters, and that
					// instance's first child section, if there is one, lists one statement per
					// instance.
					if (inst.getMetricChildSection().size() == 1) {						
						data = (MetricData)inst.getData().get((int)metricLoc.getUserNameLoc());
						userName = data.getValueS();
						data = (MetricData)inst.getData().get((int)metricLoc.getServiceNameLoc());
						serviceName = data.getValueS();
						data = (MetricData)inst.getData().get((int)metricLoc.getTaskIdLoc());
						taskID = data.getValueI();
						
						userQPMetric = CACServerFactory.eINSTANCE.createUserQPMetric();
						userQPMetric.setTimestamp(lastQPPoll);
						userQPMetric.setUserName(userName);
						userQPMetric.setTaskID(taskID);
						userQPMetric.setServiceName(serviceName);
						
						section = (MetricSection)inst.getMetricChildSection().get(0);
						inst = (MetricInstance)section.getInstance().get(0);
						data = (MetricData)inst.getData().get((int)metricLoc.getTransSuccessLoc());
						userQPMetric.setTransSuccess(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getTransFailLoc());
						userQPMetric.setTransFail(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getStmtsCreatedLoc());
						userQPMetric.setStmtsCreated(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getStmtsDeletedLoc());
						userQPMetric.setStmtsDeleted(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getRowsRetrievedLoc());
						userQPMetric.setRowsRetrieved(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getRowsInsertedLoc());
						userQPMetric.setRowsInserted(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getRowsUpdatedLoc());
						userQPMetric.setRowsUpdated(data.getValueL());
						data = (MetricData)inst.getData().get((int)metricLoc.getRowsDeletedLoc());
						userQPMetric.setRowsDeleted(data.getValueL());
						getUserQPMetrics().add(userQPMetric);

						if (inst.getMetricChildSection().size() > 0) {
							
							section = (MetricSection)inst.getMetricChildSection().get(0);
							for (Iterator j = section.getInstance().iterator(); j.hasNext();) {
								inst = (MetricInstance)j.next();
								
								userStmtMetric = CACServerFactory.eINSTANCE.createUserStmtMetric();
								userStmtMetric.setTimestamp(lastQPPoll);
								userStmtMetric.setUserName(userName);																					
								userStmtMetric.setTaskID(taskID);
								userStmtMetric.setServiceName(serviceName);
								
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtNameLoc());
								userStmtMetric.setName(data.getValueS());
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtTypeLoc());
								userStmtMetric.setType(data.getValueS());
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtStateLoc());
								userStmtMetric.setState(data.getValueS());
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtStartTimeLoc());
								userStmtMetric.setStartTime(data.getValueS());
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtMemCurrLoc());
								userStmtMetric.setMemCurr(data.getValueL());
								data = (MetricData)inst.getData().get((int)metricLoc.getStmtMemMaxLoc());
								userStmtMetric.setMemMax(data.getValueL());
								getUserStmtMetrics().add(userStmtMetric);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			String message = "Problem occurs at getQPMetrics() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/**
	 * Polls source-subscription counters and appends one sample per known subscription, with
	 * per-second rates against the previous sample. Instances are matched by their third data
	 * value through the system-ID map, and unknown subscriptions are skipped. Each subscription
	 * keeps at most maxHistory samples.
	 */
	public synchronized void getSourceSubMetrics(int maxHistory) 
	{
		try {
			EList model = executeMaaCommand(uCmdMaaDATA, "SourceSubscription              00", null);
			if ( model == null || model.isEmpty() ) return;			
			Object obj = model.get(0);
			if(!(obj instanceof CACServer)){
				String message = "Problem with source subscription metric xml ";
				System.out.println(message);	
				LogUtils.getInstance().writeTrace(message, (Exception)null);
				return;
			}
			SSubMetricLocations metricLoc = getSSubMetricLocations();
			if (metricLoc == null) {
				getMetricSets();
				metricLoc = getSourceMetricLocations();
			}
			
			CACServer server = (CACServer)obj;
			if (server.getCollectMetrics() == null) return; 
			
			MetricCollection collection = (MetricCollection)server.getCollectMetrics().get(0);
			String timeStamp = collection.getTimeStamp();
			if (!collection.getMetricSection().isEmpty()) {
				MetricSection section = (MetricSection)collection.getMetricSection().get(0);
				Iterator i = section.getInstance().iterator();
				MetricInstance inst;
				MetricData data;
				SourceSub sub;
				SSubMetrics subMetrics;
				while (i.hasNext()) {
					inst = (MetricInstance)i.next();
					// Index 2 is a set position, not one taken from the location map.
					data = (MetricData)inst.getData().get(2);

					sub = getSourceSub(data.getValueS());
					if(sub == null || metricLoc == null) continue; 
					subMetrics = new SourceSubMetrics();
					subMetrics.setMetricTimestamp(timeStamp);
					subMetrics.setLocalTime(getLocaleTime(timeStamp));
					data = (MetricData)inst.getData().get((int)metricLoc.getInsertsInLoc());
					subMetrics.setInsertsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getUpdatesInLoc());
					subMetrics.setUpdatesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getDeletesInLoc());
					subMetrics.setDeletesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getBytesInLoc());
					subMetrics.setBytesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getRowsInLoc());
					subMetrics.setRowsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getCommitsInLoc());
					subMetrics.setCommitsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getInsertsOutLoc());
					subMetrics.setInsertsOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getUpdatesOutLoc());
					subMetrics.setUpdatesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getDeletesOuLoc());
					subMetrics.setDeletesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getBytesOutLoc());
					subMetrics.setBytesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getRowsOutLoc());
					subMetrics.setRowsOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getCommitsOutLoc());
					subMetrics.setCommitsOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getCaptureCacheLoc());
					subMetrics.setCaptureCache(data.getValueI());					
					
					
					EList metricList = sub.getSub().getSSubMetrics();
					int size = metricList.size(); 
					// The first sample of a subscription is also copied as its baseline.
					if (size == 0)//first metric
						sub.getSub().setFirstSSubMetrics(createCopySubMetric(subMetrics));
					else {
						//accounting for agent restart
						sub.getSub().getFirstSSubMetrics();
						SSubMetrics prevMetric = (SSubMetrics)metricList.get(size-1);
						// A drop in cumulative bytes is taken as a counter restart. The baseline
						// moves to a copy of the previous sample, and this sample gets no rates.
						if(subMetrics.getBytesIn() - prevMetric.getBytesIn() < 0) {
							sub.getSub().setFirstSSubMetrics(createCopySubMetric((SSubMetrics)metricList.get(size-1)));
						} else {
							// Gap in whole seconds between the two collection timestamps. Rates
							// use integer division: inserts rising from 1000 to 1600 over 30
							// seconds give 20 per second. A gap of under one second leaves the
							// rates unset.
							long timeDiffPrev = timestampDifferenceIn(prevMetric.getMetricTimestamp(), subMetrics.getMetricTimestamp(), false);
							subMetrics.setMsSinceLastPoll(timeDiffPrev);
							
							if (timeDiffPrev > 0){
								subMetrics.setInsertsInSec(((subMetrics.getInsertsIn()-prevMetric.getInsertsIn())/(timeDiffPrev)));
								subMetrics.setUpdatesInSec(((subMetrics.getUpdatesIn()-prevMetric.getUpdatesIn())/(timeDiffPrev)));
								subMetrics.setDeletesInSec(((subMetrics.getDeletesIn()-prevMetric.getDeletesIn())/(timeDiffPrev)));
								subMetrics.setBytesInSec(((subMetrics.getBytesIn()-prevMetric.getBytesIn())/(timeDiffPrev)));
								subMetrics.setRowsInSec(((subMetrics.getRowsIn()-prevMetric.getRowsIn())/(timeDiffPrev)));
								subMetrics.setCommitsInSec(((subMetrics.getCommitsIn()-prevMetric.getCommitsIn())/(timeDiffPrev)));
								subMetrics.setInsertsOutSec(((subMetrics.getInsertsOut()-prevMetric.getInsertsOut())/(timeDiffPrev)));
								subMetrics.setUpdatesOutSec(((subMetrics.getUpdatesOut()-prevMetric.getUpdatesOut())/(timeDiffPrev)));
								subMetrics.setDeletesOutSec(((subMetrics.getDeletesOut()-prevMetric.getDeletesOut())/(timeDiffPrev)));
								subMetrics.setBytesOutSec(((subMetrics.getBytesOut()-prevMetric.getBytesOut())/(timeDiffPrev)));
								subMetrics.setRowsOutSec(((subMetrics.getRowsOut()-prevMetric.getRowsOut())/(timeDiffPrev)));
								subMetrics.setCommitsOutSec(((subMetrics.getCommitsOut()-prevMetric.getCommitsOut())/(timeDiffPrev)));						
							}
						}
						
					}
					metricList.add(subMetrics);
					while (metricList.size() > maxHistory) {
						metricList.remove(0);
					}
				}
			}
		} catch (Exception ex) {
			String message = "Problem occurs at getSourceSubMetrics() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/**
	 * Polls target subscriptions and finds the instance whose third data value equals subName. It
	 * copies the latency-threshold sets from that instance's SubscrLatencyThresholds child section
	 * onto the target subscription looked up by subName. Set 0 becomes the standby thresholds and
	 * sets 1 and 2 the two query thresholds; further sets are read but not stored.
	 */
	public synchronized void getLatencyMetrics(String subName) 
	{
		
		try {			
			TargetSub sub = getTargetSub(subName);
			
			// Request the latency info from the server
			EList model = executeMaaCommand(uCmdMaaDATA, "TargetSubscription              11", null);
			if ( model == null || model.isEmpty() ) return;		
			
			Object obj = model.get(0);
			if(!(obj instanceof CACServer)){
				String message = "Problem with target subscription metric xml ";
				System.out.println(message);	
				LogUtils.getInstance().writeTrace(message, (Exception)null);
				return;
			}
			
			LatencyThresholdMetricLocations metricLoc = getLatencyThresholdMetricLocations();
			if (metricLoc == null) {
				getMetricSets();
				metricLoc = getLatencyThresholdSetMetricLocations();
			}
			
			CACServer server = (CACServer)obj;
			
			if (server.getCollectMetrics() == null) return;
			
			MetricCollection collection = (MetricCollection)server.getCollectMetrics().get(0);		
			if (collection.getMetricSection().isEmpty()) return;
			MetricSection section = (MetricSection)collection.getMetricSection().get(0);
			Iterator i = section.getInstance().iterator();
			MetricInstance inst;
			LatencyThresoldMetrics latencyMetrics;
			MetricData data;
			while (i.hasNext()) {
				inst = (MetricInstance)i.next();
				data = (MetricData)inst.getData().get(2);
				
				// Instances for other subscriptions are skipped. All instances are skipped when no
				// location map could be built.
				if (metricLoc == null || !subName.equals(data.getValueS())) continue;
				
				
				MetricSection latencyThresholdSetChildSection = null;
				// When several child sections carry the threshold set name, the last one is used.
				for (Iterator k = inst.getMetricChildSection().iterator(); k.hasNext();)
				{
					MetricSection tempLatencyThresholdSetChildSection = (MetricSection)k.next();
					if (tempLatencyThresholdSetChildSection.getMetricSet().equals(SUBSCR_LATENCY_THRESHOLDS))
					{
						latencyThresholdSetChildSection = tempLatencyThresholdSetChildSection;
					}
				}
				
				// A matching instance without the threshold section ends the whole method.
				if (latencyThresholdSetChildSection == null) return;
				
				EList<MetricInstance> latencyThresholdSetInstance = latencyThresholdSetChildSection.getInstance();
				for (int j = 0; j < latencyThresholdSetInstance.size(); j++) {
					latencyMetrics = new LatencyThresoldMetrics();
					MetricInstance thresholdSet = (MetricInstance)latencyThresholdSetInstance.get(j);
					
					//Now set the data depending on metric location
					data = (MetricData)thresholdSet.getData().get(metricLoc.getSetNameLoc());
					latencyMetrics.setSetName(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getSetStateLoc());
					latencyMetrics.setSetState(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getMaxLatencyLoc());
					latencyMetrics.setMaxLatency(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getCriticalLatencyLoc());
					latencyMetrics.setCriticalLatency(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getConstrndLatencyLoc());
					latencyMetrics.setConstrndLatency(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getResetLatencyLoc());
					latencyMetrics.setResetLatency(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getDiscreteLatencyLoc());
					latencyMetrics.setDiscreteLatency(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getMeanTimeLoc());
					latencyMetrics.setMeanTime(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getHeartBeatTimeLoc());
					latencyMetrics.setHeartBeatTime(data.getValueI());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getMaxEventCountLoc());
					latencyMetrics.setMaxEventCount(data.getValueL());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getCriticalEventCountLoc());
					latencyMetrics.setCriticalEventCount(data.getValueL());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getConstrndEventCountLoc());
					latencyMetrics.setConstrndEventCount(data.getValueL());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getResetEventCountLoc());
					latencyMetrics.setResetEventCount(data.getValueL());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getDiscreteEventCountLoc());
					latencyMetrics.setDiscreteEventCount(data.getValueL());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getMaxLatencyLastSetLoc());
					latencyMetrics.setMaxLatencyLastSet(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getCriticalLatencyLastSetLoc());
					latencyMetrics.setCriticalLatencyLastSet(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getConstrndLatencyLastSetLoc());
					latencyMetrics.setConstrndLatencyLastSet(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getResetLatencyLastSetLoc());
					latencyMetrics.setResetLatencyLastSet(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getDiscreteLatencyLastSetLoc());
					latencyMetrics.setDiscreteLatencyLastSet(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getMaxLatencyTimeLoc());
					latencyMetrics.setMaxLatencyTime(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getCriticalLatencyTimeLoc());
					latencyMetrics.setCriticalLatencyTime(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getConstrndLatencyTimeLoc());
					latencyMetrics.setConstrndLatencyTime(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getResetLatencyTimeLoc());
					latencyMetrics.setResetLatencyTime(data.getValueS());
					
					data = (MetricData)thresholdSet.getData().get(metricLoc.getDiscreteLatencyTimeLoc());
					latencyMetrics.setDiscreteLatencyTime(data.getValueS());
					
					
					//assign by threshold set index
					if (j == 0)
						sub.setActiveStandbyLatencyThresholdMetrics(latencyMetrics);
					else if (j == 1)
						sub.setActiveQueryLatencyThreshold1Metrics(latencyMetrics);
					else if (j == 2)
						sub.setActiveQueryLatencyThreshold2Metrics(latencyMetrics);
				}
			}
		} catch (Exception ex) {
			String message = "Problem occurs at getLatencyMetrics() method and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/**
	 * Maps each threshold element name to its data position and caches the result. When the
	 * metadata has no SubscrLatencyThresholds set, it caches and returns null. The EventTime
	 * elements are mapped to the LatencyTime positions.
	 */
	private LatencyThresholdMetricLocations getLatencyThresholdSetMetricLocations()
	{
		LatencyThresholdMetricLocations metricLoc = null;
		MetricSet metricSet = (MetricSet)metricMetadataSetsMap.get("SubscrLatencyThresholds");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			metricLoc = CACServerFactory.eINSTANCE.createLatencyThresholdMetricLocations();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{	
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("WorkloadName"))
					metricLoc.setSetNameLoc(j);
				else if (elem.getName().equals("SetState"))
					metricLoc.setSetStateLoc(j);
				else if (elem.getName().equals("MaxLatency"))
					metricLoc.setMaxLatencyLoc(j);
				else if (elem.getName().equals("CriticalLatency"))
					metricLoc.setCriticalLatencyLoc(j);
				else if (elem.getName().equals("ConstrndLatency"))
					metricLoc.setConstrndLatencyLoc(j);
				else if (elem.getName().equals("ResetLatency"))
					metricLoc.setResetLatencyLoc(j);
				else if (elem.getName().equals("DiscreteLatency"))
					metricLoc.setDiscreteLatencyLoc(j);
				else if (elem.getName().equals("MeanTime"))
					metricLoc.setMeanTimeLoc(j);
				else if (elem.getName().equals("HeartbeatTime"))
					metricLoc.setHeartBeatTimeLoc(j);
				else if (elem.getName().equals("MaxEventCount"))
					metricLoc.setMaxEventCountLoc(j);
				else if (elem.getName().equals("CriticalEventCount"))
					metricLoc.setCriticalEventCountLoc(j);
				else if (elem.getName().equals("ConstrndEventCount"))
					metricLoc.setConstrndEventCountLoc(j);
				else if (elem.getName().equals("ResetEventCount"))
					metricLoc.setResetEventCountLoc(j);
				else if (elem.getName().equals("DiscreteEventCount"))
					metricLoc.setDiscreteEventCountLoc(j);
				else if (elem.getName().equals("MaxLatencyLastSet"))
					metricLoc.setMaxLatencyLastSetLoc(j);
				else if (elem.getName().equals("CriticalLatencyLastSet"))
					metricLoc.setCriticalLatencyLastSetLoc(j);
				else if (elem.getName().equals("ConstrndLatencyLastSet"))
					metricLoc.setConstrndLatencyLastSetLoc(j);
				else if (elem.getName().equals("ResetLatencyLastSet"))
					metricLoc.setResetLatencyLastSetLoc(j);
				else if (elem.getName().equals("DiscreteLatencyLastSet"))
					metricLoc.setDiscreteLatencyLastSetLoc(j);
				else if (elem.getName().equals("MaxEventTime"))
					metricLoc.setMaxLatencyTimeLoc(j);
				else if (elem.getName().equals("CriticalEventTime"))
					metricLoc.setCriticalLatencyTimeLoc(j);
				else if (elem.getName().equals("ConstrndEventTime"))
					metricLoc.setConstrndLatencyTimeLoc(j);
				else if (elem.getName().equals("ResetEventTime"))
					metricLoc.setResetLatencyTimeLoc(j);
				else if (elem.getName().equals("DiscreteEventTime"))
					metricLoc.setDiscreteLatencyTimeLoc(j);
			}
		}
		setLatencyThresholdMetricLocations(metricLoc);
		return metricLoc;
	}
	
	/**
	 * Same pattern for the SourceSubscription set: Received elements map to the In positions, Sent
	 * elements to the Out positions, and CachePercentFull to the capture cache. Caches and returns
	 * null when the set is missing.
	 */
	private SSubMetricLocations getSourceMetricLocations()
	{
		SSubMetricLocations metricLoc = null;
		MetricSet metricSet  = (MetricSet)metricMetadataSetsMap.get("SourceSubscription");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			metricLoc = CACServerFactory.eINSTANCE.createSSubMetricLocations();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{	
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("InsertsReceived"))
					metricLoc.setInsertsInLoc(j);
				else if (elem.getName().equals("UpdatesReceived"))
					metricLoc.setUpdatesInLoc(j);
				else if (elem.getName().equals("DeletesReceived"))
					metricLoc.setDeletesInLoc(j);
				else if (elem.getName().equals("BytesReceived"))
					metricLoc.setBytesInLoc(j);
				else if (elem.getName().equals("RowsReceived"))
					metricLoc.setRowsInLoc(j);
				else if (elem.getName().equals("CommitsReceived"))
					metricLoc.setCommitsInLoc(j);
				else if (elem.getName().equals("InsertsSent"))
					metricLoc.setInsertsOutLoc(j);
				else if (elem.getName().equals("UpdatesSent"))
					metricLoc.setUpdatesOutLoc(j);
				else if (elem.getName().equals("DeletesSent"))
					metricLoc.setDeletesOuLoc(j);
				else if (elem.getName().equals("BytesSent"))
					metricLoc.setBytesOutLoc(j);
				else if (elem.getName().equals("RowsSent"))
					metricLoc.setRowsOutLoc(j);
				else if (elem.getName().equals("CommitsSent"))
					metricLoc.setCommitsOutLoc(j);	
				else if (elem.getName().equals("CachePercentFull"))
					metricLoc.setCaptureCacheLoc(j);	
			}
		}
		setSSubMetricLocations(metricLoc);
		return metricLoc;
	}
	
	/**
	 * Polls target-subscription counters and cumulative latency totals, and appends one sample per
	 * known subscription. Each sample gets rates, per-commit latencies, running highest latencies
	 * and averages since the baseline sample. Its latencies and output rates are also passed to
	 * the subscription's addLatencyValues, and each subscription keeps at most maxHistory samples.
	 */
	public synchronized void getTargetSubMetrics(int maxHistory) 
	{
		try {
			EList model = executeMaaCommand(uCmdMaaDATA, "TargetSubscription              00", null);
			if ( model == null || model.isEmpty() ) return;			
			Object obj = model.get(0);
			if(!(obj instanceof CACServer)){
				String message = "Problem with source subscription metric xml ";
				System.out.println(message);	
				LogUtils.getInstance().writeTrace(message, (Exception)null);
				return;
			}
			TSubMetricLocations metricLoc = getTSubMetricLocations();
			if (metricLoc == null) {
				// Unlike the other polls, this location builder loads the metadata itself.
				metricLoc = getTargetMetricLocations();
			}
			
			CACServer server = (CACServer)obj;
			if (server.getCollectMetrics() == null) return;
			if (metricLoc == null) return;
			
			MetricCollection collection = (MetricCollection)server.getCollectMetrics().get(0);
			String timeStamp = collection.getTimeStamp();
			if(collection.getMetricSection() == null) return;
			if (!collection.getMetricSection().isEmpty()) {
				//there should only be one section for now
				MetricSection section = (MetricSection)collection.getMetricSection().get(0);
				Iterator i = section.getInstance().iterator();
				MetricInstance inst;
				MetricData data;
				TargetSub sub;
				TSubMetrics subMetrics;
				while (i.hasNext()) {
					inst = (MetricInstance)i.next();
					data = (MetricData)inst.getData().get(2);
					
					sub = getTargetSub(data.getValueS());
					if(sub == null || metricLoc == null) continue; 
					
					subMetrics = new TargetSubMetrics();
					subMetrics.setMetricTimestamp(timeStamp);
					subMetrics.setLocalTime(getLocaleTime(timeStamp));					
					
					data = (MetricData)inst.getData().get((int)metricLoc.getLastAppliedLoc());
					subMetrics.setLastApplied(data.getValueS());
					data = (MetricData)inst.getData().get((int)metricLoc.getInsertsInLoc());
					subMetrics.setInsertsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getUpdatesInLoc());
					subMetrics.setUpdatesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getDeletesInLoc());
					subMetrics.setDeletesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getBytesInLoc());
					subMetrics.setBytesIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getRowsInLoc());
					subMetrics.setRowsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getCommitsInLoc());
					subMetrics.setCommitsIn(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getInsertsOutLoc());
					subMetrics.setInsertsOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getUpdatesOutLoc());
					subMetrics.setUpdatesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getDeletesOuLoc());
					subMetrics.setDeletesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getBytesOutLoc());
					subMetrics.setBytesOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getRowsOutLoc());
					subMetrics.setRowsOut(data.getValueL());
					data = (MetricData)inst.getData().get((int)metricLoc.getCommitsOutLoc());
					subMetrics.setCommitsOut(data.getValueL());

					data = (MetricData)inst.getData().get((int)metricLoc.getApplyCacheLoc());
					subMetrics.setApplyCache(data.getValueI());	
					data = (MetricData)inst.getData().get((int)metricLoc.getCaptureLatencyLoc());
					subMetrics.setCaptureLatency(data.getValueL());	
					data = (MetricData)inst.getData().get((int)metricLoc.getNetworkLatencyLoc());
					subMetrics.setNetworkLatency(data.getValueL());	
					data = (MetricData)inst.getData().get((int)metricLoc.getApplyLatencyLoc());
					subMetrics.setApplyLatency(data.getValueL());	
					data = (MetricData)inst.getData().get((int)metricLoc.getEnd2endLatencyLoc());
					subMetrics.setEnd2endLatency(data.getValueL());	
					data = (MetricData)inst.getData().get((int)metricLoc.getLrsToNetLatencyLoc());
					subMetrics.setLrsToNetLatency(data.getValueL());	
					
					EList metricList = sub.getSub().getTSubMetrics();
					int size = metricList.size(); 
					if ( size == 0) //first metric
						sub.getSub().setFirstTSubMetrics(createCopySubMetric(subMetrics));
					else { 
						//accounting for agent restart
						TSubMetrics firstMetric = sub.getSub().getFirstTSubMetrics();
						TSubMetrics prevMetric = (TSubMetrics)metricList.get(size-1);
						// A drop in cumulative bytes or in end-to-end latency is taken as a
						// restart. The previous sample becomes the baseline, and this sample keeps
						// only its raw values.
						if ((subMetrics.getBytesIn() - prevMetric.getBytesIn()) < 0 ||(subMetrics.getEnd2endLatency() - prevMetric.getEnd2endLatency()) < 0){
							sub.getSub().setFirstTSubMetrics(createCopySubMetric(prevMetric));
						} else {
							long timeDiffPrev = this.timestampDifferenceIn(prevMetric.getMetricTimestamp(), subMetrics.getMetricTimestamp(), false);
							if (timeDiffPrev > 0) {
								subMetrics.setInsertsInSec(((subMetrics.getInsertsIn()-prevMetric.getInsertsIn())/(timeDiffPrev)));
								subMetrics.setUpdatesInSec(((subMetrics.getUpdatesIn()-prevMetric.getUpdatesIn())/(timeDiffPrev)));
								subMetrics.setDeletesInSec(((subMetrics.getDeletesIn()-prevMetric.getDeletesIn())/(timeDiffPrev)));
								subMetrics.setBytesInSec(((subMetrics.getBytesIn()-prevMetric.getBytesIn())/(timeDiffPrev)));
								subMetrics.setRowsInSec(((subMetrics.getRowsIn()-prevMetric.getRowsIn())/(timeDiffPrev)));
								subMetrics.setCommitsInSec(((subMetrics.getCommitsIn()-prevMetric.getCommitsIn())/(timeDiffPrev)));
								subMetrics.setInsertsOutSec(((subMetrics.getInsertsOut()-prevMetric.getInsertsOut())/(timeDiffPrev)));
								subMetrics.setUpdatesOutSec(((subMetrics.getUpdatesOut()-prevMetric.getUpdatesOut())/(timeDiffPrev)));
								subMetrics.setDeletesOutSec(((subMetrics.getDeletesOut()-prevMetric.getDeletesOut())/(timeDiffPrev)));
								subMetrics.setBytesOutSec(((subMetrics.getBytesOut()-prevMetric.getBytesOut())/(timeDiffPrev)));
								subMetrics.setRowsOutSec(((subMetrics.getRowsOut()-prevMetric.getRowsOut())/(timeDiffPrev)));
								subMetrics.setCommitsOutSec(((subMetrics.getCommitsOut()-prevMetric.getCommitsOut())/(timeDiffPrev)));
							}
							
							// Commit deltas against the baseline and against the previous sample
							// drive the averages and the per-poll latencies.
							long commitDiffFirst = subMetrics.getCommitsOut() - firstMetric.getCommitsOut();
							long commitDiffPrev = subMetrics.getCommitsOut() - prevMetric.getCommitsOut();
							subMetrics.setMsSinceLastPoll(timeDiffPrev);
							
							// Per-poll latency is the growth of a cumulative total per commit
							// applied, divided by 1000. Example: an end-to-end total rising by
							// 5,000,000 over 50 commits gives 5,000,000 / 50 / 1000 = 100.
							if(commitDiffPrev > 0) {
								long latencyDiff = subMetrics.getEnd2endLatency() - prevMetric.getEnd2endLatency();
								subMetrics.setEnd2endLatencyMS(latencyDiff/commitDiffPrev/1000);							
								
								latencyDiff = subMetrics.getLrsToNetLatency() - prevMetric.getLrsToNetLatency();
								subMetrics.setLrsToNetLatencyMS(latencyDiff/commitDiffPrev/1000);
								
								latencyDiff = subMetrics.getCaptureLatency() - prevMetric.getCaptureLatency();
								subMetrics.setCaptureLatencyMS(latencyDiff/commitDiffPrev/1000);
								
								latencyDiff = subMetrics.getNetworkLatency() - prevMetric.getNetworkLatency();
								subMetrics.setNetworkLatencyMS(latencyDiff/commitDiffPrev/1000);
								
								latencyDiff = subMetrics.getApplyLatency() - prevMetric.getApplyLatency();
								subMetrics.setApplyLatencyMS(latencyDiff/commitDiffPrev/1000);
							} else if(0 == subMetrics.getCommitsIn()-subMetrics.getCommitsOut()) {
								subMetrics.setEnd2endLatencyMS(0);	
								subMetrics.setLrsToNetLatencyMS(0);	
								subMetrics.setCaptureLatencyMS(0);	
								subMetrics.setNetworkLatencyMS(0);	
								subMetrics.setApplyLatencyMS(0);	
							} else {
								subMetrics.setEnd2endLatencyMS(prevMetric.getEnd2endLatencyMS());	
								subMetrics.setLrsToNetLatencyMS(prevMetric.getLrsToNetLatencyMS());	
								subMetrics.setCaptureLatencyMS(prevMetric.getCaptureLatencyMS());	
								subMetrics.setNetworkLatencyMS(prevMetric.getNetworkLatencyMS());	
								subMetrics.setApplyLatencyMS(prevMetric.getApplyLatencyMS());	
							}
							// Highest values are running maxima carried forward from sample to
							// sample.
							if (prevMetric.getEnd2endHighestLatencyMS() > subMetrics.getEnd2endLatencyMS())
								subMetrics.setEnd2endHighestLatencyMS(prevMetric.getEnd2endHighestLatencyMS());
							else
								subMetrics.setEnd2endHighestLatencyMS(subMetrics.getEnd2endLatencyMS());
							if (prevMetric.getCaptureHighestLatencyMS() > subMetrics.getCaptureLatencyMS())
								subMetrics.setCaptureHighestLatencyMS(prevMetric.getCaptureHighestLatencyMS());
							else
								subMetrics.setCaptureHighestLatencyMS(subMetrics.getCaptureLatencyMS());
							if (prevMetric.getNetworkHighestLatencyMS() > subMetrics.getNetworkLatencyMS())
								subMetrics.setNetworkHighestLatencyMS(prevMetric.getNetworkHighestLatencyMS());
							else
								subMetrics.setNetworkHighestLatencyMS(subMetrics.getNetworkLatencyMS());
							if (prevMetric.getApplyHighestLatencyMS() > subMetrics.getApplyLatencyMS())
								subMetrics.setApplyHighestLatencyMS(prevMetric.getApplyHighestLatencyMS());
							else
								subMetrics.setApplyHighestLatencyMS(subMetrics.getApplyLatencyMS());
							
							// Averages use the same formula against the baseline and are clamped
							// at zero. They stay unset while there have been no commits since the
							// baseline.
							if (commitDiffFirst > 0) {
								long latencyDiff = subMetrics.getEnd2endLatency() - firstMetric.getEnd2endLatency();
								subMetrics.setEnd2endAvgLatencyMS(latencyDiff/commitDiffFirst/1000);
								if(subMetrics.getEnd2endAvgLatencyMS() < 0) subMetrics.setEnd2endAvgLatencyMS(0);
								
								latencyDiff = subMetrics.getCaptureLatency() - firstMetric.getCaptureLatency();
								subMetrics.setCaptureAvgLatencyMS(latencyDiff/commitDiffFirst/1000);
								if(subMetrics.getCaptureAvgLatencyMS() < 0) subMetrics.setCaptureAvgLatencyMS(0);
								
								latencyDiff = subMetrics.getNetworkLatency() - firstMetric.getNetworkLatency();
								subMetrics.setNetworkAvgLatencyMS(latencyDiff/commitDiffFirst/1000);
								if(subMetrics.getNetworkAvgLatencyMS() < 0) subMetrics.setNetworkAvgLatencyMS(0);
								
								latencyDiff = subMetrics.getApplyLatency() - firstMetric.getApplyLatency();
								subMetrics.setApplyAvgLatencyMS(latencyDiff/commitDiffFirst/1000);
								if(subMetrics.getApplyAvgLatencyMS() < 0) subMetrics.setApplyAvgLatencyMS(0);
							}
						}
						
					}
					((Subscription)sub.getSub()).addLatencyValues(subMetrics.getLocalTime(), subMetrics.getLrsToNetLatencyMS(), 
							subMetrics.getCaptureLatencyMS(), subMetrics.getNetworkLatencyMS(),
							subMetrics.getApplyLatencyMS(), subMetrics.getInsertsOutSec(),
							subMetrics.getUpdatesOutSec(), subMetrics.getDeletesOutSec());
					
					metricList.add(subMetrics);
					while (metricList.size() > maxHistory) {
						metricList.remove(0);
					}
				}
			}
		} catch (Exception ex) {
			String message = "Problem occurs at getTargetSubMetrics and exception is:\n" + ex.toString();
			System.out.println(message);	
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Maps TargetSubscription element names to data positions: Received to In, Applied to Out,
	 * plus the cache, the last-applied time and the five cumulative latency totals. Caches and
	 * returns null when the set is missing.
	 */
	private TSubMetricLocations getTargetMetricLocations()
	{
		TSubMetricLocations metricLoc = null;
		getMetricSets();
		MetricSet metricSet  = (MetricSet)metricMetadataSetsMap.get("TargetSubscription");
		if (metricSet != null) {
			int size = metricSet.getMetrics().size();
			metricLoc = CACServerFactory.eINSTANCE.createTSubMetricLocations();
			MetricElement elem;
			for (int j = 0; j < size; j++)
			{	
				elem = (MetricElement)((MetricSet)metricSet).getMetrics().get(j);
				if (elem.getName().equals("InsertsReceived"))					
					metricLoc.setInsertsInLoc(j);
				else if (elem.getName().equals("UpdatesReceived"))
					metricLoc.setUpdatesInLoc(j);
				else if (elem.getName().equals("DeletesReceived"))
					metricLoc.setDeletesInLoc(j);
				else if (elem.getName().equals("BytesReceived"))
					metricLoc.setBytesInLoc(j);
				else if (elem.getName().equals("RowsReceived"))
					metricLoc.setRowsInLoc(j);
				else if (elem.getName().equals("CommitsReceived"))
					metricLoc.setCommitsInLoc(j);
				else if (elem.getName().equals("InsertsApplied"))
					metricLoc.setInsertsOutLoc(j);
				else if (elem.getName().equals("UpdatesApplied"))
					metricLoc.setUpdatesOutLoc(j);
				else if (elem.getName().equals("DeletesApplied"))
					metricLoc.setDeletesOuLoc(j);
				else if (elem.getName().equals("BytesApplied"))
					metricLoc.setBytesOutLoc(j);
				else if (elem.getName().equals("RowsApplied"))
					metricLoc.setRowsOutLoc(j);
				else if (elem.getName().equals("CommitsApplied"))
					metricLoc.setCommitsOutLoc(j);
				else if (elem.getName().equals("CachePercentFull"))
					metricLoc.setApplyCacheLoc(j);
				else if (elem.getName().equals("DbmsWrittenTime"))
					metricLoc.setLastAppliedLoc(j);
				else if (elem.getName().equals("TotalLatencyCapture"))
					metricLoc.setCaptureLatencyLoc(j);
				else if (elem.getName().equals("TotalLatencyNetwork"))
					metricLoc.setNetworkLatencyLoc(j);
				else if (elem.getName().equals("TotalLatencyApply"))
					metricLoc.setApplyLatencyLoc(j);
				else if (elem.getName().equals("TotalLatencyEndToEnd"))
					metricLoc.setEnd2endLatencyLoc(j);
				else if (elem.getName().equals("TotalLatencyLrsToNet"))
					metricLoc.setLrsToNetLatencyLoc(j);
			}
		}
		setTSubMetricLocations(metricLoc);
		return metricLoc;
	}

	/**
	 * Copies the listed counters, latency totals, cache and flow-control fields into a new sample
	 * for use as a baseline. Rates and millisecond latencies keep their defaults.
	 */
	private TSubMetrics createCopySubMetric(TSubMetrics metric)
	{
		TSubMetrics metricCopy = new TargetSubMetrics();		
		metricCopy.setMetricTimestamp(metric.getMetricTimestamp());
		metricCopy.setLocalTime(metric.getLocalTime());
		metricCopy.setFlowControlState(metric.getFlowControlState());
		metricCopy.setLastApplied((metric.getLastApplied()));
		metricCopy.setInsertsIn(metric.getInsertsIn());
		metricCopy.setUpdatesIn(metric.getUpdatesIn());
		metricCopy.setDeletesIn(metric.getDeletesIn());
		metricCopy.setBytesIn(metric.getBytesIn());
		metricCopy.setRowsIn(metric.getRowsIn());
		metricCopy.setCommitsIn(metric.getCommitsIn());
		metricCopy.setInsertsOut(metric.getInsertsOut());
		metricCopy.setUpdatesOut(metric.getUpdatesOut());
		metricCopy.setDeletesOut(metric.getDeletesOut());
		metricCopy.setBytesOut(metric.getBytesOut());
		metricCopy.setRowsOut(metric.getRowsOut());
		metricCopy.setCommitsOut(metric.getCommitsOut());
		metricCopy.setCaptureLatency(metric.getCaptureLatency());
		metricCopy.setNetworkLatency(metric.getNetworkLatency());
		metricCopy.setApplyLatency(metric.getApplyLatency());
		metricCopy.setEnd2endLatency(metric.getEnd2endLatency());
		metricCopy.setApplyCache(metric.getApplyCache());		
		
		metricCopy.setCacheBlockThrshld(metric.getCacheBlockThrshld());
		metricCopy.setCacheResumeThrshld(metric.getCacheResumeThrshld());
		metricCopy.setPacingBlocksSent(metric.getPacingBlocksSent());
		metricCopy.setPacingResumesSent(metric.getPacingResumesSent());


		return metricCopy;
	}

	/**
	 * Source-side counterpart: copies the counters, cache and flow-control thresholds into a new
	 * sample for use as a baseline.
	 */
	private SSubMetrics createCopySubMetric(SSubMetrics metric)
	{
		SourceSubMetrics metricCopy = new SourceSubMetrics();
		metricCopy.setMetricTimestamp(metric.getMetricTimestamp());		
		metricCopy.setLocalTime(metric.getLocalTime());
		metricCopy.setFlowControlState(metric.getFlowControlState());
		metricCopy.setInsertsIn(metric.getInsertsIn());
		metricCopy.setUpdatesIn(metric.getUpdatesIn());
		metricCopy.setDeletesIn(metric.getDeletesIn());
		metricCopy.setBytesIn(metric.getBytesIn());
		metricCopy.setRowsIn(metric.getRowsIn());
		metricCopy.setCommitsIn(metric.getCommitsIn());
		metricCopy.setInsertsOut(metric.getInsertsOut());
		metricCopy.setUpdatesOut(metric.getUpdatesOut());
		metricCopy.setDeletesOut(metric.getDeletesOut());
		metricCopy.setBytesOut(metric.getBytesOut());
		metricCopy.setRowsOut(metric.getRowsOut());
		metricCopy.setCommitsOut(metric.getCommitsOut());
		metricCopy.setCaptureCache(metric.getCaptureCache());
		metricCopy.setCacheBlockThrshld(metric.getCacheBlockThrshld());
		metricCopy.setCacheResumeThrshld(metric.getCacheResumeThrshld());
		metricCopy.setMCacheBlockThrshld(metric.getMCacheBlockThrshld());
		metricCopy.setMCacheMinThrshld(metric.getMCacheMinThrshld());		
		metricCopy.setPacingBlocksReceived(metric.getPacingBlocksReceived());
		metricCopy.setPacingResumesReceived(metric.getPacingResumesReceived());

		return metricCopy;

	}


	//Returns the difference in seconds, or in milliseconds when useMS is set
	public long timestampDifferenceIn(String time1, String time2, boolean useMS)
	{
		Calendar day1, day2;
		long day1MS, day2MS;

		day1 = new GregorianCalendar();
		day1.set(Integer.parseInt(time1.substring(0,4)),
				Integer.parseInt(time1.substring(5,7)) - 1,
				Integer.parseInt(time1.substring(8,10)),
				Integer.parseInt(time1.substring(11,13)),
				Integer.parseInt(time1.substring(14,16)),
				Integer.parseInt(time1.substring(17,19)));
		// Calendar.set leaves the current clock's milliseconds in place, so they are divided away
		// before the parsed milliseconds are added.
		day1MS = day1.getTimeInMillis()/1000*1000 + Integer.parseInt(time1.substring(20,23));

		day2 = new GregorianCalendar();
		day2.set(Integer.parseInt(time2.substring(0,4)),
				Integer.parseInt(time2.substring(5,7)) - 1,
				Integer.parseInt(time2.substring(8,10)),
				Integer.parseInt(time2.substring(11,13)),
				Integer.parseInt(time2.substring(14,16)),
				Integer.parseInt(time2.substring(17,19)));
		day2MS = day2.getTimeInMillis()/1000*1000 + Integer.parseInt(time2.substring(20,23));		

		if(useMS) {
			return (day2MS -day1MS);
		} else {
			return (day2MS -day1MS)/1000;
		}
	}

	/**
	 * Reads the first 19 characters as a GMT time and returns it as HH:mm:ss in the default time
	 * zone. A parse failure returns an empty string.
	 */
	public String getLocaleTime(String gmtTime) {
		try {
			DateFormat indfm = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
			indfm.setTimeZone(TimeZone.getTimeZone("GMT"));
			Date gmtDate = indfm.parse(gmtTime.substring(0, 19));
		
			DateFormat outdfm = new SimpleDateFormat("HH:mm:ss");
			outdfm.setTimeZone(TimeZone.getDefault());

			String localTime = outdfm.format(gmtDate);

			return localTime;
		}
		catch(ParseException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Does nothing when the asynchronous monitoring connection is already open. Otherwise it tries
	 * to connect and, only if the connection is then open, starts the monitoring thread when none
	 * exists.
	 */
	public void startAysncMAAThread()
	{
		if (!operatorInfo.isMaaAsyncConnected()){

			try{
				operatorInfo.connect2MaaAsync();
			}
			catch (Exception ex) {
				System.out.println(ex.toString());
				System.out.println("Monitoring Agent Task Terminated " +ex.getMessage());
				setErrorMsg(Messages.OperServer_2 + " " + ex.getMessage());
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}
			if (!operatorInfo.isMaaAsyncConnected()){
				return;
			}	
			if (monitoringThread == null){
				monitoringThread = new MonitoringThread(maaMessageHandler, this);
				monitoringThread.start();
			}
		}
	}

	/**
	 * Sends a monitoring command, connecting first when needed. On a send failure it closes the
	 * channel, stops the monitoring thread and, for a stored password that is not a pass phrase
	 * and not empty, reconnects and retries once. Failures show at most one dialog until
	 * errorIssued is cleared, and none when ignoreError is set. XML replies are returned trimmed
	 * after the root tag, while a SUBSTATE reply is parsed straight into the subscription and null
	 * is returned.
	 */
	public String executeMaaCommandXML(int maa_command, String data, SSub sub, boolean ignoreError) 
	{
		String server_output = null;
		String exErr = "";
		int exErrNum = 0;
		hasOperRights = true;
		setErrorMsg("");

		if (!operatorInfo.isMaaConnected()){

			try{
				boolean needToConnect = false;
				
				final String EIGHT_BLANKS = "        ";
				final String thirtyTwoNULLS = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"; 
				// These two padded values always lead to a connect attempt; any other password
				// leads to one only when it has non-blank content.
				if ( operatorInfo.getPassword().equals(EIGHT_BLANKS) || operatorInfo.getPassword().equals(thirtyTwoNULLS) )  { 
					needToConnect = true;
				} else {	
					if ( !operatorInfo.getPassword().trim().equals("") )  { 
						needToConnect = true;
					}
				}
				
				if( needToConnect ) {					
					operatorInfo.connect2Maa();
				}
			}
			catch (Exception ex) {
				System.out.println(ex.toString());
				System.out.println("Monitoring Agent Task Terminated " +ex.getMessage());
				setErrorMsg(Messages.OperServer_2 + " " + ex.getMessage());
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}
			// Without a connection, the channel and the monitoring thread are torn down and the
			// operator connection is dropped, so the user must reconnect.
			if (!operatorInfo.isMaaConnected()){
				killMAAThread();
				operatorInfo.getMaaCommand().close();
				setErrorMsg("Monitor service communication lost. Please reconnect");
				operatorInfo.disconnect(false);
				return null;
			}	
			startAysncMAAThread();
		}

		try{		
			// When a data string is given it gets a NUL appended before it is sent and traced, and
			// the retry below sends the same string.
			if (data != null)
				data += NULL_TERMINATOR;
			server_output = operatorInfo.getMaaCommand().getMaaData(maa_command, data);
			Tracing.getInstance().traceMaa("Command: "+String.valueOf(maa_command)+" Data: "+data,server_output);
		}
		catch (Exception ex) {

			killMAAThread();
			operatorInfo.getMaaCommand().close();
			
			// The retry happens only with a stored password that is not a pass phrase; otherwise
			// the operator connection is dropped.
			if(!operatorInfo.getIsPassPhrase() && !(operatorInfo.getPassword().equals(""))) {
				try{					
					operatorInfo.connect2Maa();
					startAysncMAAThread();
					server_output = operatorInfo.getMaaCommand().getMaaData(maa_command, data);	
					Tracing.getInstance().traceMaa("Command: "+String.valueOf(maa_command)+" Data: "+data,server_output);
				}
				catch (Exception e) 
				{
					killMAAThread();
					operatorInfo.getMaaCommand().close();
					
					// The reported error comes from the first failure, not from the retry's.
					if (ex instanceof CXException)
					{
						exErr = CXErr.getErrorString(((CXException)ex).getErrorCode());
						exErrNum=((CXException)ex).getErrorCode();
					}
					else
						exErr = ex.toString();	

					setErrorMsg(exErr);					
					LogUtils.getInstance().writeTrace(exErr, ex);
				}
			} else {
				setErrorMsg("Monitor service communication lost. Please reconnect.");
				operatorInfo.disconnect(false);
			}
			if (server_output == null){
				Shell shell;
				IWorkbenchWindow workbench = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if(!errorIssued && !ignoreError) {
					// Without an active window the dialog is posted to the display thread, where
					// the window is looked up again.
					if (workbench != null) {
	
						shell = workbench.getShell();
	
						MessageDialog dialog;
						// communication error codes
						if(exErrNum == 1245186 || exErrNum == 1245187){
							dialog = new MessageDialog(shell, Messages.OperServer_4, null, 
									name+" "+Messages.OperServer_5, MessageDialog.ERROR, 
									new String[] { IDialogConstants.OK_LABEL }, 0);
	
						}
						else{
							dialog = new MessageDialog(shell, Messages.OperServer_6, null, 
									exErr, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
						}
						dialog.open();
						errorIssued = true;
					} else {
						errorIssued = true;
						final String sServer = operatorInfo.getName(); 
						Display.getDefault().asyncExec(new Runnable() { public void run() {					
							IWorkbenchWindow workbench = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	
							Shell shell = workbench.getShell();
	
							MessageDialog dialog = new MessageDialog(shell, Messages.OperServer_Generic_Communication_Error, null, 
									NLS.bind(Messages.OperServer_Generic_Communication_Msg, new Object[]{sServer}), 
									MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
							dialog.open();
						}});
						
					}
				}
			}

		}
		if (server_output == null)  {

			setErrorMsg(NLS.bind(Messages.OperServer_7, new Object[]{maa_command}));
			return null;	
		}

		// Same not-authorized handling as on the operator channel.
		if (server_output.indexOf("User not authorized") != -1){
			setErrorMsg(Messages.OperServer_8);
			hasOperRights = false;
			return null;
		} else if (maa_command != uCmdMaaSUBSTATE) {
			setErrorMsg("");
			int i = server_output.indexOf("</CACServer:CACServer>");
			if (i != -1 && i + 23 < server_output.length()) server_output = server_output.substring(0, i + 23);	
			return server_output;
		} else {
			updateSubState(server_output, sub);
		}
		return null;

	}

	/**
	 * Loads an XML reply into EMF objects. SUBSTATE replies and failures return null.
	 */
	public EList executeMaaCommand(int maa_command, String data, SSub sub)
	{				

		String commandOutput = executeMaaCommandXML(maa_command, data, sub, false);
		if((maa_command != uCmdMaaSUBSTATE) && (commandOutput != null)) {
			return  writeToXmlFile(MAA_XML, commandOutput);			
		}

		return null;
	}
		
	
	
	/**
	 * Parses name,state,status,errorCode, with an optional fourth comma followed by the schedule
	 * end time. State and status are shifted up by one before the enum lookup, so a reported 0
	 * maps to enum value 1. The error code is printed as eight hex digits: 4097 gives 0x00001001.
	 * When no subscription is passed, it is found by name, and a reply without a comma changes
	 * nothing.
	 */
	public SSub updateSubState(String server_output, SSub sub) 
	{
		Object o = sub;
		String subName="";

		//Start parsing the returned state
		String state;
		String status;
		String errorCode = "";
		String schedEndDateTime = "";

		int i = server_output.indexOf(',');
		if (i != -1){
			subName = server_output.substring(0,i).trim();
			server_output = server_output.substring(i+1);
			i = server_output.indexOf(',');
			state = server_output.substring(0,i);
			server_output = server_output.substring(i+1);
			i = server_output.indexOf(',');
			status = server_output.substring(0,i);
			server_output = server_output.substring(i+1);
			i = server_output.indexOf(',');
			// Without a fourth comma, the whole remainder is the error code and the schedule time
			// stays empty.
			if (i == -1)
				errorCode = server_output.substring(i+1);
			else
			{
				errorCode = server_output.substring(0,i);
				schedEndDateTime = server_output.substring(i+1);
			}

			if (o == null)
				o = this.getSourceSubName(subName);
			if (o != null)
			{
				((SSub)o).setState(SubStateType.get(Integer.parseInt(state)+1));
				((SSub)o).setStatus(SubStatusType.get(Integer.parseInt(status)+1));
				long error = Long.parseLong(errorCode);
				// Padding and then keeping the last eight characters gives a width of eight; for a
				// negative code only the low eight hex digits remain.
				String hexString = "00000000"+ java.lang.Long.toHexString(error);
				((SSub)o).setErrorCode("0x"+hexString.substring(hexString.length()-8));
				((SSub)o).setSchedEndDateTime(schedEndDateTime);
			}
		}
		return (SSub)o;
	}

	/**
	 * Each of these runs a config display for one record and copies its fields. For a service, the
	 * records that follow supply the list fields.
	 */
	protected EList getGlobalInfo(EList fieldList) 
	{
		return getFields(executeOperCommand(DISPLAY_CONFIG_GLOBAL), fieldList, null, null);
	}

	protected EList getServiceInfo(String name, EList fieldList, HashMap fieldMap, EList listFieldList) 
	{
		return getFields(executeOperCommand(DISPLAY_CONFIG_SERVICE + name + NULL_TERMINATOR), fieldList, fieldMap, listFieldList);
	}

	protected EList getUserInfo(String name,String service, EList fieldList) 
	{
		return getFields(executeOperCommand(DISPLAY_CONFIG_USER + name + ",service=" + service + NULL_TERMINATOR), fieldList, null, null);
	}

	/**
	 * Fields of the first record go into fieldList, and also into fieldMap by field name when a
	 * map is given. List fields of every later record go into listFieldList. Returns fieldList, or
	 * null when there was no reply.
	 */
	private EList getFields(EList model, EList fieldList, HashMap fieldMap, EList listFieldList) 
	{
		ConfigRecord rec;

		if ( model != null && !model.isEmpty() )
		{		
			Object obj = model.get(0);
			if(!(obj instanceof CACServer)){
				String message = "Problem with server.xml ";
				System.out.println(message);	
				LogUtils.getInstance().writeTrace(message, (Exception)null);
			}

			CACServer server = (CACServer)obj;
			Iterator i = server.getConfigRecord().iterator();
			if (i.hasNext())
			{
				rec = (ConfigRecord)i.next();
				loadFields(rec, fieldList, fieldMap);
			}
			while (i.hasNext()) {
				rec = (ConfigRecord)i.next();
				loadListFields(rec, listFieldList);	
			}
			return fieldList;
		}
		return null;
	}

	/**
	 * Keeps only fields that the schema of the record's class knows, and keeps an opaque field
	 * only when it was modified. Example: a modified opaque field is copied, an unmodified one is
	 * dropped, and a field missing from the schema is always dropped.
	 */
	private void loadFields(ConfigRecord rec, EList fieldList, HashMap fieldMap)
	{
		Iterator i;
		OperField newField;
		OperSchemaRecord schema = getSchema(rec.getClassType());
		for (i = rec.getFields().iterator(); i.hasNext();)
		{
			ConfigField configField = (ConfigField)i.next();
			SchemaField schemaField = schema.getField(configField.getField());
			if (schemaField != null) {
				if (!schemaField.isOpaque() || (schemaField.isOpaque() && configField.isModified())) {
					newField = new OperField(configField);
					if (fieldMap != null) fieldMap.put(newField.getField(), newField);
					fieldList.add(newField);
				}
			}
		}
	}

	/**
	 * Copies each list field and its values into Oper objects and appends them to listFieldList.
	 */
	private void loadListFields(ConfigRecord rec, 	EList listFieldList)	{
		Iterator i;
		Iterator j;
		getSchema(rec.getClassType());
		for (i = rec.getListFields().iterator(); i.hasNext();)
		{		
			ListField configField = (ListField)i.next();	
			OperListField newListField = new OperListField(configField);			
			listFieldList.add(newListField);			
			for (j = configField.getListValues().iterator(); j.hasNext();)
			{
				ListValue listValue = (ListValue)j.next();
				OperListValue newValue = new OperListValue(listValue);		
				newListField.getListValues().add(newValue);
			}
		}
	}


	/**
	 * Reads the memory figures by token position. The third token is the total, with its last two
	 * characters removed; the fifth is the used value and the ninth the maximum used, each with
	 * its last character removed. Long.decode also accepts the 0x and # prefixes.
	 */
	protected void parseMemoryInfo() 
	{

		if (sMemoryInfo == null) return;

		StringTokenizer token = new StringTokenizer(sMemoryInfo);
		token.nextToken(); //TOTAL
		token.nextToken(); //MEMORY
		String total = token.nextToken();
		this.setTotalMemory((long)Long.decode(total.substring(0, total.length() - 2)));
		token.nextToken();
		String used = token.nextToken();
		this.setUsedMemory((long)Long.decode(used.substring(0, used.length() - 1)));
		token.nextToken();
		token.nextToken();
		token.nextToken();
		String maxused = token.nextToken();
		this.setMaxUsedMemory((long)Long.decode(maxused.substring(0, maxused.length() - 1)));		    	     
	}

	/**
	 * Splits a display reply at each line that contains Total Number or TOTAL MEMORY. The text
	 * gathered up to a Total Number of TASKS line becomes the service text, and the text up to a
	 * TOTAL MEMORY line becomes the memory text, each ending in a line feed. Both fields start
	 * empty, so a reply without such lines leaves them empty rather than null.
	 */
	private void parseDisplayAll(String server_data)
	{
		StringBuffer snew = new StringBuffer();
		String ssnew = null;
		sServiceInfo = "";
		sMemoryInfo = "";
		for (int i = 0; i < server_data.length(); i++)
		{
			if (server_data.charAt(i) != 0x0d)
			{
				if (server_data.charAt(i) == 0x0a)
				{
					ssnew = new String(snew);
					snew.append("\n");
					if ((ssnew.indexOf("Total Number") != -1) ||
							(ssnew.indexOf("TOTAL MEMORY") != -1))
					{
						if (ssnew.indexOf("Total Number of TASKS") != -1)
						{
							sServiceInfo = new String(snew);
						}
						else if (ssnew.indexOf("TOTAL MEMORY") != -1) 
							sMemoryInfo = new String(snew);
						snew = new StringBuffer();
					}
				}
				else 
					snew.append(server_data.charAt(i));
			}
		}
		// Text after the last line feed is otherwise dropped. It becomes the memory text only when
		// both the last complete line and that trailing text mention TOTAL MEMORY.
		if ((sMemoryInfo != null) && (ssnew.indexOf("TOTAL MEMORY")!= -1) 
				&& (snew.indexOf("TOTAL MEMORY") != -1))
			sMemoryInfo = new String(snew);
	}

	/**
	 * Returns the plugin's workarea folder, creating it when it is missing.
	 */
	private org.eclipse.core.runtime.IPath initWorkingDirectory() {  
		
		IPath path = CACOperPlugin.getDefault().getStateLocation();  
		path = path.append("workarea/");
		File dir = path.toFile();
		if (!dir.exists())
			dir.mkdirs();
		
		return path;
	}
	
	/**
	 * Writes the reply to a file in the workarea and loads it as an XMI resource, returning its
	 * root objects. When loading fails and the reply is 167 to 249 characters long, it is read as
	 * a server error reply: the errorCode and errorMsg values are copied into XMLerrorCode and
	 * XMLerrorMsg, and XMLerror is set. Every failure returns null.
	 */
	private EList writeToXmlFile( String filename, String output ) {

		int errorCodeNum = 0;
		int startPos;
		String errorCode;
		int len = output.length();
		
		int i;
		if(output == null) output= "";
		try {
			// commandOutput store in local file
			IPath workingDir = initWorkingDirectory();
			String fileString = workingDir.toString() + filename;
			
			BufferedWriter wdr = new BufferedWriter(new FileWriter(fileString));
			try {
				wdr.write(output);
				wdr.newLine();
			} finally {
				wdr.close();
			}
			wdr = null;
			
			Resource resource = new XMIResourceImpl(URI.createFileURI(fileString));
			
			try {
				resource.load(null);
			} catch (IOException ex) {
				if (len > 166 && len < 250) {
					startPos = 0;
		     		//first locate errorCode=\"0x00001001\" error=
		     		i = output.substring(startPos, len).indexOf("errorCode");
		     		if ( i > 0 ) {
		     			// Skipping 11 characters, the length of errorCode=", lands on the first
		     			// digit, and the next double quote ends the value. Example: a value of
		     			// 4097 gives XMLerrorCode 0x00001001 (4097).
		     			startPos = i + 11;
		     			i = output.substring(startPos, len).indexOf(34); //'"'
		     			errorCode = output.substring(startPos, startPos + i);
		   				errorCodeNum = Integer.parseInt(errorCode);
		   				XMLerrorCode = String.format("0x%08X (%s)", errorCodeNum, errorCode);
		   				
		   				startPos	= 148 + i; //constant.length up to error msg 
						i = output.substring(startPos, len).indexOf("errorMsg");
						if ( i > 0 ) {
							// Skipping 10 characters, the length of errorMsg=", lands on the
							// message, which runs to the next double quote.
							startPos += i + 10;
							i = output.substring(startPos, len).indexOf(34); //'"'
							if ( i > 0 ) {
								XMLerrorMsg = output.substring(startPos, startPos + i);
							}
						}
						//we must catch the error and pass on to the calling module						
						XMLerror = true;
		     		}		
				}
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				return null;
			}
			
			return resource.getContents();	
			
		} catch (Exception ex) {			
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}	
		return null;
	}
	
	/**
	 * Reads the schema map directly; returns null before loadConfigSchemas has run or for an
	 * unknown class.
	 */
	public OperSchemaRecord getSchema(String classType) {
		return (OperSchemaRecord)schemaClassMap.get(classType);
	}
	
	/**
	 * Falls back to the task name itself when no schema has that task.
	 */
	public String getClassForTask(String taskName) 
	{
		OperSchemaRecord schemaRec = (OperSchemaRecord)schemaTaskMap.get(taskName);
		if (schemaRec != null) 
			return schemaRec.getClassType();
		return taskName;
	}

	/**
	 * Attaches the user record to the first service record whose trimmed name matches, ignoring
	 * case; a user whose service is absent is attached nowhere. Reads the records through the
	 * super getter, so no load starts.
	 */
	public void setServiceRec(OperUserRecord userRec)
	{	
		
		Iterator i = super.getConfigRecord().iterator();
		ConfigRecord cRec;
		boolean found = false;
		while (i.hasNext() && !found){
			cRec = (ConfigRecord)i.next();
			if(cRec instanceof OperServiceRecord) {
				if(((OperServiceRecord)cRec).getServiceName().trim().equalsIgnoreCase(userRec.getServiceName().trim())){
					((OperServiceRecord)cRec).getUserRecord().add(userRec);
					found = true;
				}
			}
		}
	}
		
	public boolean hasOperRights()
	{
		return hasOperRights;
	}

	public void setOperRights(boolean rights)
	{
		hasOperRights = rights;
	}

	/**
	 * Goes through the overridden getConfigRecord, so it can start loadAll. Returns the first
	 * service record of the given class.
	 */
	protected OperServiceRecord getServiceRecordByClassType(String service)
	{
		EList configRecord = getConfigRecord();
		if(configRecord == null) return null;

		Iterator it = configRecord.iterator();
		while (it.hasNext())
		{
			Object obj = it.next();
			if (obj instanceof OperServiceRecord)
			{
				if (((ConfigRecord)obj).getClassType().equals(service))
					return (OperServiceRecord)obj;
			}
		}
		return null;
	}

	/**
	 * Returns an empty string when the record has no such field.
	 */
	public String getFieldValue(OperServiceRecord rec, String field)
	{
		Iterator it = rec.getFields().iterator();
		while (it.hasNext())
		{
			OperField obj = (OperField)it.next();
			if (obj.getField().equals(field))
				return obj.getValue();
		}
		return "";
	}

	/**
	 * These return the lists directly, without starting any load.
	 */
	public EList getSourceSubs 	() {
		return this.sourceSubs;
	}

	public EList getTargetSubs 	() {
		return this.targetSubs;
	}


	public SourceSub getSourceSub(int i) {
		return (SourceSub)sourceSubmap.get(i);
	}

	public SourceRO getSourceRO(String dbd) {
		return (SourceRO)sourceRODBDmap.get(dbd);
	}

	public SourceRO getSourceRO(int i) {
		return (SourceRO)sourceROmap.get(i);
	}

	/**
	 * Keyed by source system ID, which is the key the metric polls read from each instance's third
	 * data value.
	 */
	public SourceSub getSourceSub(String srcSysID) {
		return (SourceSub)sourceSubSysIDMap.get(srcSysID);
	}

	public SourceSub getSourceSubName(String subName) {
		return (SourceSub)sourceSubNameMap.get(subName);
	}

	public TargetSub getTargetSub(String srcSysID) {
		return (TargetSub)targetSubSrcSysIDMap.get(srcSysID);
	}

	public TargetSub getTargetSub(int i) {
		return (TargetSub)targetSubMap.get(i);
	}

	public TargetRO getTargetRO(String dbd) {
		return (TargetRO)targetRODBDmap.get(dbd);
	}

	public TargetRO getTargetRO(int i) {
		return (TargetRO)targetROmap.get(i);
	}

	/**
	 * Refreshes paaURL from the PAA record's COMMSTRING when such a record exists; otherwise
	 * returns the last stored value.
	 */
	private String getPaaURL()
	{
		OperServiceRecord paa = getServiceRecordByClassType("PAA");
		if(paa != null) 
			paaURL = getFieldValue(paa, "COMMSTRING");
		return paaURL;
	}

	private void parsePaaURL()
	{
		String url = getPaaURL();
		if(url.trim().length() == 0){
			setPaa_ip(getIpAddress());
			setPaa_port(getPort());
		} else {
			int i = url.indexOf("/");
			if (i > 0) {
				url = url.substring(i+1);
				i = url.indexOf("/");
				if (i > 0){
					String paaIP = url.substring(0, i);
					if(paaIP.equals("0.0.0.0")) {
						setPaa_ip(getIpAddress());
					} else {
						setPaa_ip(paaIP);
					}
				}
				setPaa_port(url.substring(i+1));
			} 
		}


	}

	/**
	 * Cached after the first successful lookup. While no MAA record exists it stays empty and is
	 * looked up again on the next call.
	 */
	public String getMaaName()
	{

		if (maaName.equals("")) {
			OperServiceRecord maa = getServiceRecordByClassType("MAA");
			if(maa != null){
				maaName = maa.getServiceName(); 
			}
		}
		
		return maaName;


	}

	private String getMaaURL()
	{

		OperServiceRecord maa = getServiceRecordByClassType("MAA");
		String workURL = getFieldValue(maa, "COMMSTRING");
		int i = workURL.indexOf("0.0.0.0");
		if( i != -1) {
			maaURL = workURL.substring(0, i) + this.getIpAddress() + workURL.substring(i+7);
		}
		else  {
			maaURL = workURL;		
		}
		return maaURL;
	}

	/**
	 * Same splitting as parsePaaURL, applied to the MAA URL.
	 */
	private void parseMaaURL()
	{
		String url = getMaaURL();
		if(url.trim().length() == 0){
			setMaa_ip(getIpAddress());
			setMaa_port(getPort());
		} else {
			int i = url.indexOf("/");
			if (i > 0) {
				url = url.substring(i+1);
				i = url.indexOf("/");
				if (i > 0){
					String maaIP = url.substring(0, i);
					if(maaIP.equals("0.0.0.0")) {
						setMaa_ip(getIpAddress());
					} else {
						setMaa_ip(maaIP);
					}
				}
				setMaa_port(url.substring(i+1));
			} 
		}
	}
	public String getApplyURL()
	{
		OperServiceRecord aply = getServiceRecordByClassType("APLY");
		String workURL = getFieldValue(aply, "LISTENURL");
		int i = workURL.indexOf("0.0.0.0");
		if( i != -1) {
			aplyURL = workURL.substring(0, i) + this.getIpAddress() + workURL.substring(i+7);
		}
		else  {
			aplyURL = workURL;		
		}
		return aplyURL;
	}

	public String getApplyURLIP()
	{
		OperServiceRecord aply = getServiceRecordByClassType("APLY");
		String workURL = getFieldValue(aply, "LISTENURL");
		int i = workURL.indexOf("0.0.0.0");
		String ipAddr;
		InetAddress iAddr;
		String hostIP;
		if( i != -1) {
			try {
				iAddr = InetAddress.getByName(this.getIpAddress());
				hostIP = iAddr.getHostAddress();
				aplyURL = workURL.substring(0, i) + hostIP + workURL.substring(i+7);
			} catch (UnknownHostException e) {
				aplyURL = workURL.substring(0, i) + this.getIpAddress() + workURL.substring(i+7);
				e.printStackTrace();
			}
		}
		else  {
			i = workURL.indexOf("/");
			ipAddr = workURL.substring(i+1);
			int j = ipAddr.indexOf("/");
			ipAddr = ipAddr.substring(0,j);
			try {
				iAddr = InetAddress.getByName(ipAddr);
				hostIP = iAddr.getHostAddress();
				aplyURL = workURL.substring(0, i+1) + hostIP + workURL.substring(i+j+1);
		 	} catch (UnknownHostException e) {
		 		aplyURL = workURL;     
		 	}
			
		}
		return aplyURL;
	}
	
	/**
	 * From version 11.1.0 on, the source feature flags decide; before that, the presence of a CAP
	 * service record does. In either case checkPAA must also pass.
	 */
	public boolean isSourceServer()
	{
		String version = get1013Version();
		if(version != null && VersionUtils.isAtLeastVersion(version, 11, 1, 0)){
			if(isIMSSourceSupported() || isVSAMSourceSupported()) {
				return checkPAA();
			}
				
		} else {
			//Level prior to 11.1.0, no feature info.
			if(getServiceRecordByClassType("CAP")!= null) return checkPAA();
		}
		return false;
	}
	
	/**
	 * True when the MAA service has at least one task in the loaded task list.
	 */
	public boolean isMAAActive()
	{
		OperService service = getServiceByClass("MAA");
		if(service != null && service.getTasks().size() > 0) return true;
		return false;
	}
	
	/**
	 * True only when both the PAA and CAP services have tasks.
	 */
	public boolean isSourceReplServicesActive()
	{
		OperService paaService = getServiceByClass("PAA");
		OperService capService = getServiceByClass("CAP");
		if(paaService != null && paaService.getTasks().size() > 0)
	    	if(capService != null && capService.getTasks().size() > 0)
				return true;
		return false;
	}
	
	/**
	 * True when a PAA record exists and its service has tasks. Along the way, the PAA endpoint is
	 * parsed again when its port is unset or its URL needs refreshing.
	 */
	public boolean checkPAA()
	{
		if(getServiceRecordByClassType("PAA") != null) {
			OperService paaService = getServiceByClass("PAA");
			if(paaService != null && paaService.getTasks().size() > 0) {
				if(this.getPaa_port() == null || paaURL != getPaaURL() ){
					parsePaaURL();
				}
				return true;
			}			
		}
		return false;
	}
	
	/**
	 * Mirror of isSourceServer, using the target flags from 11.1.0 on, or the presence of an APLY
	 * record before that.
	 */
	public boolean isTargetServer()
	{
		String version = get1013Version();
		if(version != null && VersionUtils.isAtLeastVersion(version, 11, 1, 0)){
			if(isIMSTargetSupported() || isVSAMTargetSupported()) {
				return checkPAA();
			}
		} else {
			//Level prior to 11.1.0
			if (getServiceRecordByClassType("APLY") != null) return checkPAA();
		}
		return false;
	}
	
	public boolean isTargetReplServicesActive()
	{
		OperService paaService = getServiceByClass("PAA");
		OperService aplyService = getServiceByClass("APLY");
		if(paaService != null && paaService.getTasks().size() > 0)
	    	if(aplyService != null && aplyService.getTasks().size() > 0)
				return true;
		return false;
	}

		
	
	public SourceLogicalGroup getLogicalGroup(int ID) {
		return (SourceLogicalGroup)logicalGroupMap.get(ID);
	}
	
	/**
	 * Connected only when an operator command channel exists and reports itself connected.
	 */
	public boolean isConnected() {
		if(getCommand() != null && getCommand().isConnected()) return true;
		return false;
	}
	
	/**
	 * Removes the subscription from its three maps and from the list, and clears its link to the
	 * target subscription.
	 */
	public void deleteSourceSub(SourceSub sSub)
	{		
		sourceSubmap.remove(sSub.getID());
		sourceSubSysIDMap.remove(sSub.getSrcSysID());
		sourceSubNameMap.remove(sSub.getName());
		sSub.setTSub(null); //remove the link so they are both not in memory
		getSourceSubs().remove(sSub);
	}
	
	/**
	 * Adds to the containment list and to every lookup map, so later lookups by ID, name or system
	 * ID find the subscription.
	 */
	public void addSourceSub(SourceSub newSub)
	{
		super.getSourceSubs().add(newSub);
		sourceSubmap.put(newSub.getID(),newSub);	
		sourceSubNameMap.put(newSub.getName(),newSub);
		sourceSubSysIDMap.put(newSub.getSrcSysID(),newSub);
	}
	
	/**
	 * Target counterpart: list, ID map and source-system-ID map are updated together.
	 */
	public void addTargetSub(TargetSub newSub)
	{
		super.getTargetSubs().add(newSub);	
		targetSubMap.put(newSub.getID(), newSub);		
		targetSubSrcSysIDMap.put(newSub.getSrcSysID(),newSub);
	}
	
	/**
	 * Indexes the replication object by DBD name and by ID alongside the list.
	 */
	public void addTargetRO(TargetRO newRO)
	{
		super.getTargetROs().add(newRO);	
		targetRODBDmap.put(newRO.getDbdName(), newRO);		
		targetROmap.put(newRO.getID(), newRO);		
	}
	
	/**
	 * Also files the replication object under its logical group when the group number is positive,
	 * creating the group on first use. A group number of 0 or less means no group.
	 */
	public void addSourceRO(SourceRO newRO)
	{
		super.getSourceROs().add(newRO);
		sourceRODBDmap.put(newRO.getDbdName(), newRO);
		sourceROmap.put(newRO.getID(), newRO);
		
		int logicalGroupNum = newRO.getLogicalGroupNum();
		if (logicalGroupNum > 0)
		{
			SLogicalGroup group = (SLogicalGroup)logicalGroupMap.get(logicalGroupNum);
			// it doesnt exist so create it
			if (group == null) {
				group = CACServerFactory.eINSTANCE.createSLogicalGroup();
				group.setID(logicalGroupNum);
				getLogicalGroup().add(group);
				logicalGroupMap.put(logicalGroupNum, group);
			}
			group.getSROs().add(newRO);
		}
	}
	
	
	
	/**
	 * Removes the target subscription from both maps and the list, and clears its link to the
	 * source subscription.
	 */
	public void deleteTargetSub(TargetSub tSub)
	{
		targetSubMap.remove(tSub.getID());
		targetSubSrcSysIDMap.remove(tSub.getSrcSysID());
		tSub.setSSub(null);
		getTargetSubs().remove(tSub);
	}
	
	
	
	/**
	 * Only the lookup maps are updated; the containment list is left as it is. The replication
	 * object is a SourceRO or an IMS-to-IMS SourceRO_I2I (TargetRO or TargetRO_I2I below).
	 */
	public void deleteSourceRO(SRO sRO)
	{
		sourceRODBDmap.remove(sRO.getDbdName());
		sourceROmap.remove(sRO.getID());	
	}
	
	/**
	 * Only the lookup maps change; the list keeps the object.
	 */
	public void deleteTargetRO(TRO tRO)
	{
		targetRODBDmap.remove(tRO.getDbdName());
		targetROmap.remove(tRO.getID());	
	}
	
	
	public AgentRequestHandler getServerARH()
	{
		return serverARH;
	}

	public AgentRequestDispatcher getServerARD()
	{
		return serverARD;
	}
	public RequestMessageMetadata getServerMetadata()
	{
		return serverMetadata;
	}
	
	public String getAgentError()
	{
		return agentRequestErrorMsg;
	}

	/**
	 * Builds the request metadata from this server and the operator info, then a handler, and a
	 * dispatcher aimed at the metadata's host, agent port and TLS setting.
	 */
	public void initPAA(OperatorInfo operatorInfo )
	{
		serverMetadata = new RequestMessageMetadata();
	    serverMetadata.initialize(this, operatorInfo);
	    serverARH = new AgentRequestHandler (serverMetadata);   
	    serverARD = new AgentRequestDispatcher(serverMetadata.getHostName(), 
	    		serverMetadata.getAgentPort(),serverMetadata.isEnableTLS());
	}

	/**
	 * Aborts any dispatcher before dropping all three objects, so initPAA must run again before
	 * any agent request.
	 */
	public void clearPAAConnectInfo()
	{
		if (serverARD != null)
			serverARD.abort();
		serverMetadata = null;
		serverARH = null;
		serverARD = null;
	}

	public MAAAsyncMessageHandler getMaaMessageHandler() {
		return maaMessageHandler;
	}

	public void setMaaMessageHandler(MAAAsyncMessageHandler maaMessageHandler) {
		this.maaMessageHandler = maaMessageHandler;
	}

	/**
	 * Shuts the monitoring thread down and forgets it, so startAysncMAAThread can start a new one.
	 */
	public void killMAAThread(){
			if(monitoringThread != null){
				monitoringThread.shutdown();
				monitoringThread = null;
			}
	}

	public String lastQPPoll(){
		return lastQPPoll;
	}

	/**
	 * Also passes the version to the agent metadata once initPAA has run.
	 */
	public void set1013Version(String v) {
		this.version = v;
		if(serverMetadata!=null)serverMetadata.setServerVersion(v);
	}
	
	public String get1013Version() {
		return version;
	}
	
	/**
	 * Feature flags are meaningful only from version 11.1.0 on.
	 */
	public boolean supportsFeatureDiscovery() {
		return VersionUtils.isAtLeastVersion(version, 11, 1, 0);
	}
	
	public void setIMSSourceSupported (boolean supported) {
		IMSSourceSupported = supported;
	}	
	
	public boolean isIMSSourceSupported() {
		return IMSSourceSupported;
	}
	
	public void setIMSTargetSupported (boolean supported) {
		IMSTargetSupported = supported;
	}	
	
	public boolean isIMSTargetSupported() {
		return IMSTargetSupported;
	}
	
	public void setCDCIMSSourceSupported (boolean supported) {
		CDCIMSSourceSupported = supported;
	}
	
	public boolean isCDCIMSSourceSupported() {
		return CDCIMSSourceSupported;
	}
	
	public void setVSAMSourceSupported (boolean supported) {
		VSAMSourceSupported = supported;
	}	
	
	public boolean isVSAMSourceSupported() {
		return VSAMSourceSupported;
	}
	
	public void setVSAMTargetSupported (boolean supported) {
		VSAMTargetSupported = supported;
	}	
	
	public boolean isVSAMTargetSupported() {
		return VSAMTargetSupported;
	}

	public void setCDCVSAMSourceSupported (boolean supported) {
		CDCVSAMSourceSupported = supported;
	}
	
	public boolean isCDCVSAMSourceSupported() {
		return CDCVSAMSourceSupported;
	}

	public int getSearchResultSize(){
		return searchResultSize;
	}
	public void setSearchResultSize(int searchResultSize){
		this.searchResultSize = searchResultSize;
	}
	@Override
	public String getSearchText(int searchIndex) {
		return getLabel();
	}
	/**
	 * A server offers a single searchable text, its label.
	 */
	@Override
	public int getSearchCount() {
		return 1;
	}
	/**
	 * Appends a source, target or combined tag to the name. Building the label can load config
	 * records and services through the role checks.
	 */
	public String getLabel() {
		String datasource = "";
		if (isSourceServer() &&  isTargetServer() ){
			datasource = " ["+Messages.SourceAndTarget+"]";
		}else if (isTargetServer()){
			datasource = " ["+Messages.Target+"]";
		}else if (isSourceServer()) {
			datasource = " ["+Messages.Source+"]";
		}
		
		return  getName()+datasource;
	}
	/**
	 * property tester for set attribute
	 * 
	 */
	public boolean testAttribute(Object target, String name, String value) {

		// Answers only the isConnected attribute, comparing the expected value true or false with
		// the live connection state; any other name or value gives false.
		if( (value.equals(TRUE)  && name.equals(IS_CONNECTED) && isConnected() ) ||
			(value.equals(FALSE) && name.equals(IS_CONNECTED) && !isConnected() ) ) {
			return true;
		}

		return false;
	}

	/**
	 * Delivery setting saved by clearReplicationObjects or saveDeliver.
	 */
	public boolean isDeliver(){
		return deliver;		
	}	
	
	public void saveDeliver(){
		deliver=this.eDeliver();
	}
	
}
