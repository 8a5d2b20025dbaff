/*
 * Holds the connection details and cached configuration state of one DB2 subsystem. This state
 * covers identity fields, a direct JDBC connection or a connection provider, workload connection
 * clones, and maps of package-bound, table-created and migration data. initSubsystemParameter, and
 * getConinfo in WCC mode, fill the identity fields by reading the connection profile and splitting
 * its JDBC URL. getSubsystemStatus runs RefreshSubsystemStatusProgress synchronously to classify
 * the server, and isEnabled(String) combines the version, package and table caches to decide which
 * components are usable. reset clears only the per-connection state; the constructor calls it, and
 * so do disconnect and refreshConnection when they find a closed connection.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.PackageBindException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.ArraysUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Instances are mutable and, apart from the two synchronized workload-connection methods,
 * unsynchronized; callers set identity fields, a connection or provider, and status caches through
 * the setters before querying.
 */
public class Subsystem {

	/**
	 * Result type of getSubsystemStatus; which value is returned depends on tutorial mode,
	 * connectivity, the server check and WSA authority.
	 */
	public enum SubsystemLevel {
		
		/**
		 * Returned when there is no connection provider or the provider still cannot connect after
		 * one connect attempt.
		 */
		OFF_LINE,

		/* The subsystem is not a DB2 ZOS server. */
		NON_DB2ZOS, 
		NON_DB2ZOS_V9,

		/* The subsystem is a DB2 ZOS server but no appropriate authority is granted. */
		UNAUTHORIZED, 

		/* The subsystem is a DB2 ZOS server and SYSADM authority is granted. */
		AUTHORIZED
		
	}

	// / METHODS FOR THE CLASS

	/**
	 * Sets the WCC values.
	 * @param isWCC stands for WCC or not.
	 */
	public void setWCC(boolean isWCC){
		// When true, getConinfo refreshes fields from the provider, getConnection delegates to the
		// provider, and isEnabled(String) reports every component as enabled.
		this.isWCC = isWCC;
	}
	/**
	 * Gets the coninfo
	 * @return ConnectionInfo
	 */
	public ConnectionInfo getConinfo(){
		// Only in WCC mode with a provider that yields connection info are the identity fields
		// rebuilt from its profile and the provider's info returned; every other path returns the
		// field stored by setConinfo, which may be null.
		if(isWCC){
			if(connectionProvider!=null){
				ConnectionInfo coninfo = connectionProvider.getConnectionInfo();
				if(coninfo!=null){
					IConnectionProfile profile = coninfo.getConnectionProfile();
					String dbname = com.ibm.datatools.common.util.ConnectionProfileUtility.getDatabaseName(profile);
					String[] uidpwd = com.ibm.datatools.common.util.ConnectionProfileUtility.getUidPwd(profile);
					String url = com.ibm.datatools.common.util.ConnectionProfileUtility.getURL(profile);
					String portnum = "", hostname = "";
					if(url!=null && url.indexOf("//")!=-1){
						StringTokenizer st = new StringTokenizer(url, "//");
						if(st.hasMoreTokens()){
							st.nextToken();
							if(st.hasMoreTokens()){
							   StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
							   if(st1.hasMoreTokens()){
							       hostname = st1.nextToken();
							   }
							   if(st1.hasMoreTokens()){
							       portnum = st1.nextToken();
							   }
							}
						}
					}	
					// The profile user id doubles as EXPLAIN SQLID, SQLID, qualifier and user id.
					// getUidPwd must return at least two entries (id, password), or the indexing
					// below throws.
					this.setConnected(true);
					this.setExplainSQLID(uidpwd[0]);
					this.setSQLID(uidpwd[0]);
					this.setQualifier(uidpwd[0]);
					this.setPassword(uidpwd[1]);
					this.setUserid(uidpwd[0]);
					this.setPortNumber(portnum);
					this.setName(dbname);
					this.setHostName(hostname);
					// The sysadm flag is true only when the user id is literally SYSADM, ignoring
					// case; it is not read from the server.
					this.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
					// The enabled flag tracks only whether the connection is to DB2 for z/OS.
					if(DBConUtil.isDBZOS(coninfo))
						this.setEnabled(true);
					else this.setEnabled(false);
					return coninfo;
				}
			}
		}
		// Both branches return the same field, so a null coninfo is returned as null.
		if(coninfo!=null)
		   return coninfo;
		return coninfo;
	}

	/**
	 * Gets the connection provider
	 * 
	 * @return IConnectionProvider
	 */
	public IConnectionProvider getConnectionProvider() {
		return connectionProvider;
	}

	/**
	 * Sets the connection provider
	 * 
	 * @param connectionProvider
	 */
	public void setConnectionProvider(IConnectionProvider connectionProvider) {
		this.connectionProvider = connectionProvider;
	}

	/**
	 * Tests the connection status.
	 * 
	 * @return boolean
	 */
	public boolean testConnection() {
		// Tutorial mode always reports a live connection without touching the provider.
		if (tutorial) {
			return true;
		}

		if (connectionProvider != null) {
			return connectionProvider.testConnection();
		}

		return false;
	}

	/**
	 * Gets the connection info.
	 * @return
	 */
	public ConnectionInfo getConnectionInfo(){
		// Unlike getConinfo, this reads the provider's info without changing any fields.
		if(connectionProvider!=null)
		    return connectionProvider.getConnectionInfo();
		return null;
	}
	
	/**
	 * Checks whether the subsystem is V8 CM.
	 * @return boolean
	 */
	public boolean isV8CM(){
		boolean isV8cm = false;
		// Only checked on a live, non-tutorial connection; otherwise false. For example, a DB390
		// server at version 8 mod 4 gives true, and mod 5 gives false.
		if(testConnection()&&!isTutorial()){
			DB2Version version = DB2Version.getSharedInstance(getConnectionInfo());
			isV8cm = version.isDB390() && version.getVersion() == 8 && version.getMod()<5;
		}
		return isV8cm;
	}
	/**
	 * Initializes the subsystem parameter.
	 * @param connInfo
	 */
	public void initSubsystemParameter(ConnectionInfo connInfo){
		// connInfo must be non-null. Identity fields are filled exactly as in getConinfo, but
		// without the WCC check and without changing the enabled flag.
		IConnectionProfile profile = connInfo.getConnectionProfile();
		String dbname = com.ibm.datatools.common.util.ConnectionProfileUtility.getDatabaseName(profile);
		String[] uidpwd = com.ibm.datatools.common.util.ConnectionProfileUtility.getUidPwd(profile);
		String url = com.ibm.datatools.common.util.ConnectionProfileUtility.getURL(profile);
		String portnum = "", hostname = "";
		if(url!=null && url.indexOf("//")!=-1){
			StringTokenizer st = new StringTokenizer(url, "//");
			if(st.hasMoreTokens()){
				st.nextToken();
				if(st.hasMoreTokens()){
				   StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
				   if(st1.hasMoreTokens()){
				       hostname = st1.nextToken();
				   }
				   if(st1.hasMoreTokens()){
				       portnum = st1.nextToken();
				   }
				}
			}
		}	
		this.setConnected(true);
		this.setExplainSQLID(uidpwd[0]);
		this.setSQLID(uidpwd[0]);
		this.setQualifier(uidpwd[0]);
		this.setPassword(uidpwd[1]);
		this.setUserid(uidpwd[0]);
		this.setPortNumber(portnum);
		this.setName(dbname);
		this.setHostName(hostname);
		this.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
		// A new connection is built only to read the version string. If that fails, the failure is
		// only traced, and versionStr, version and cmMode keep their previous values.
		try{
		  String dbVersion = TableManager.getDBVersion(ConnectionFactory.buildConnection(connInfo));
		  this.setVersionStr(dbVersion);
		  // The numeric version and the mode flag are both derived from the same string, so they
		  // stay consistent with versionStr.
		  this.setVersion(SubsystemUtil.getVersion(dbVersion));
		  this.setCmMode(SubsystemUtil.isCM(dbVersion));
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, Subsystem.class.getName(), "initSubsystemParameter", "Failed to get DB version string.");
		}catch (ConnectionFailException e) {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, Subsystem.class.getName(), "initSubsystemParameter", "Failed to get DB version string.");

		}
		
	}
	 /**
	  * Classifies the server behind a ConnectionInfo into a SubsystemLevel. getSubsystemStatus
	  * runs it synchronously, and level stays null until run assigns it.
	  */
	 class RefreshSubsystemStatusProgress implements IRunnableWithProgress {
			private ConnectionInfo info;
			private SubsystemLevel level;
			/**
			 * Chooses the test: a parsed version string with a version-9 mode threshold when true,
			 * or the DB390 flag of DB2Version when false.
			 */
			private boolean checkV9;
		
			public RefreshSubsystemStatusProgress(ConnectionInfo info, boolean checkV9) {
				this.info = info;
				this.checkV9 = checkV9;
			}
		
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				// A total of -1 marks the task as of unknown length, so the single worked(1) call
				// is only a progress tick.
				monitor.beginTask(DBCConstants.SUBSYSTEM_RETRIEVE_SUBSYSTEM_STATUS,	-1);
				monitor.worked(1);
				if (!monitor.isCanceled()) {
					DB2Version version = DB2Version.getSharedInstance(info);
					boolean isDB2ZOS = false;
					if(checkV9){
					   // The string must hold digits at indexes 3-4 for the version and from index
					   // 7 onward for the mode. For example, "10" at 3-4 gives ver 10, which
					   // passes at any mode.
					   String dbvvrrm = DBConUtil.getDatabaseVersion(info);
					   if(dbvvrrm!=null && !dbvvrrm.equals("")){
						   int ver = new Integer(dbvvrrm.substring(3,5));
					       int mode = new Integer(dbvvrrm.substring(7));
						   // With checkV9 set, version 9 at mode 5 or higher and any later version
						   // pass. Earlier versions are reported as NON_DB2ZOS.
						   isDB2ZOS = (ver==9 && mode>=5) || ver>9;
					   }
					}else
					   isDB2ZOS = version.isDB390();

					if (!isDB2ZOS) {
						level = SubsystemLevel.NON_DB2ZOS;
						monitor.done();
						return;
					}

					// Only WSA authority decides the level; a DB2 for z/OS server without it
					// becomes UNAUTHORIZED.
					Map<COMPONENT, Boolean> authority =DatabaseAuthority.getAuthority(info);
					if (authority.get(COMPONENT.WSA)) {
						level = SubsystemLevel.AUTHORIZED;
						monitor.done();
						return;
					} 

					level = SubsystemLevel.UNAUTHORIZED;
					monitor.done();
					return;
				}
				// Reached only when the monitor was already cancelled; the level then falls back
				// to NON_DB2ZOS.
				monitor.done();
				level = SubsystemLevel.NON_DB2ZOS;
			}
		
			public SubsystemLevel getSubsystemLevel() {
				return level;
			}	
	 }
	 /**
	  * Gets the subsystem status.
	  * @return SubsystemLevel
	  */
	 public SubsystemLevel getSubsystemStatus(boolean checkV9){
			// Tutorial mode always returns AUTHORIZED. Otherwise one connect attempt is made if
			// the first test fails, and OFF_LINE is kept when the second test fails. Exceptions
			// from the run are only traced, and whatever level the run had set is returned.
			SubsystemLevel level = SubsystemLevel.OFF_LINE;
		
			if(tutorial){
				return SubsystemLevel.AUTHORIZED;
			}		
			if (connectionProvider != null) {
				if(!connectionProvider.testConnection()){
					 connectionProvider.connect();
				}
				if(connectionProvider.testConnection()){
				   RefreshSubsystemStatusProgress progress = new RefreshSubsystemStatusProgress(
						connectionProvider.getConnectionInfo(), checkV9);
				   try {
					  progress.run(new NullProgressMonitor());
				   } catch (Exception e) {
					  if (DBCUIUtil.isTraceEnabled())
					     DBCUIUtil.exceptionLogTrace(e, Subsystem.class.getName(), "getSubsystemStatus", "Failed to run Connection Dialog");
				   }
				   level = progress.getSubsystemLevel();
				}
			}
			return level;
	 }
	 /**
	  * Static, so one value is shared by every Subsystem instance and is not cleared by reset.
	  */
	 private static String dblicense ="";
	  
	 public static String getDblicense() {
		return dblicense;
	}
	public static void setDblicense(String dblicense) {
		Subsystem.dblicense = dblicense;
	}
    
	/**
	 * Subsystem name
	 */
	private String name = EMPTY;

	/**
	 * Subsystem node name
	 */
	private String nodeName = EMPTY;

	/**
	 * Subsystem host name
	 */
	private String hostName = EMPTY;
	
	/**
	 * Subsystem protocol
	 */
	private String protocol = EMPTY;
	
	/**
	 * Subsystem port number
	 */
	private String portNumber = EMPTY;
	
	/**
	 * Subsystem alias
	 */
	private String alias = EMPTY;

	/**
	 * Subsystem comments
	 */
	private String comments = EMPTY;

	/**
	 * Subsystem userid
	 */
	private String userid;

	/**
	 * SQL ID performed at subsystem
	 */
	private String sqlid;
	
	/**
	 * reset sets this to the just-cleared sqlid, so it starts empty; getConinfo and
	 * initSubsystemParameter set it to the user id.
	 */
	private String qualifier;

	private boolean useExistCache;

	/**
	 * Subsystem Password
	 */
	private String password;

	/**
	 * Subsystem relative status been cataloged
	 */
	private boolean cataloged;

	/**
	 * Subsystem relative from LDAP or not.
	 */
	private boolean fromLDAP;
	
	/**
	 * Is the subsystem connected
	 */
	private boolean connected;
	
	/**
	 * The status of the EXPLAIN tables.
	 */
	private StatusType explainStatus;
	
	/**
	 * whether ConnectionInfo is WCC
	 */
	private boolean isWCC;
	
	/**
	 * The status of the packages.
	 */
	private StatusType pkgStatus;
	
	/**
	 * A nullable Boolean that reset does not touch, so it survives disconnects until set again.
	 */
	private Boolean IndexAdvisorSPStatus;
	/**
	 * The status of the Statistics Profile Tables.
	 */
	private StatusType statsProfileTableStatus;
	
	/**
	 * The table status.
	 */
	private StatusType tableStatus;
	
	/**
	 * Maps a package name to a Boolean bound flag; a name that was never set counts as not bound
	 * in isPkgBound.
	 */
	private HashMap pkgBoundMap = new HashMap();
	
	/**
	 * The creation status of the tables, keyed by name.
	 */
	private HashMap tableStatusMap = new HashMap();

	/**
	 * If this subsystem is enabled or not
	 */
	private boolean enabled;
	
	/**
	 * Whether the subsystem is partially enabled.
	 */
	private boolean partialEnabled;

	/**
	 * The direct JDBC connection that getConnection returns outside WCC mode; disconnect closes it
	 * and reset drops the reference.
	 */
	private java.sql.Connection connection;
	
	/**
	 * Source of connections and connection info in WCC mode. testConnection, getSubsystemStatus
	 * and newWorkloadConnection all go through it, and newWorkloadConnection dereferences it
	 * without a null check.
	 */
	private IConnectionProvider connectionProvider;
	
	/**
	 * Clones handed out by newWorkloadConnection. refreshConnection inspects them for closure, and
	 * disconnect and releaseWorkloadConnection release them.
	 */
	private List workloadConnections = new ArrayList();
	
	/**
	 * The authid list of current user
	 */
	private List authIDs = new ArrayList();

	/**
	 * The SQLID used for EXPLAIN.
	 */
	private String explainSQLID;
	
	/**
	 * Maps a package name to the Collection of auth ids used when binding it; getPkgAuthIds
	 * returns a new empty list for absent names.
	 */
	private HashMap pkgAuthIds = new HashMap();
	
	/**
	 * DB2 version number.
	 */
	private int version;
	/**
	 * The version string returned by the database.
	 */
	private String versionStr;
	
	/**
	 * Sign for sysadm authority.
	 */
	private boolean sysadm;
	
	/**
	 * The timestamp of this subsystem.
	 */
	private Timestamp subsystemCurrentTimestamp;
	
	/**
	 * System.currentTimeMillis captured when subsystemCurrentTimestamp was fetched, pairing server
	 * time with the local clock at that moment.
	 */
	private long localCurrentTimestamp;
	
	private List tnos = new ArrayList();
	/**
	 * When true, testConnection, getSubsystemStatus and disconnect skip all server work.
	 */
	private boolean tutorial;
	private boolean wccSpExist;
	private boolean wccSp2Exist;
	private boolean wccSpPackageExist;
	/**
	 * Filled from the version string in initSubsystemParameter; MONITOR enablement needs it false
	 * at version 9.
	 */
	private boolean cmMode;
	private String member;

	private String groupName;
	
	private String groupAlias;
	
	private String memberName;
	
	/**
	 * Whether the EXPLAIN procedure is used with WCC
	 */
	private String useProcExplain;
	
	/**
	 * The name of the EXPLAIN procedure
	 */
	private String procName;
	
	/**
	 * The schema of the EXPLAIN procedure
	 */
	private String procSchema;
	
	/**
	 * Maps a type key to a list of tables; reset clears it, and getMigrate returns null for absent
	 * keys.
	 */
	private HashMap migrates = new HashMap();
	
	/**
	 * The cached workload connection
	 */
	private Connection wkConnection;
	
	/**
	 * The status of the tables which are required by 'Plan Comparison'
	 */
	private StatusType planComparisonTableStatus;


	//// CONSTRUCTORS

	public Subsystem() {
		// Descriptive fields are set here and are not touched by reset, so name, host, port and
		// alias survive a disconnect; reset then initialises every per-connection field.
		name = EMPTY;
		nodeName=EMPTY;
		hostName=EMPTY;
		protocol=EMPTY;
		portNumber=EMPTY;
		alias=EMPTY;
		comments=EMPTY;
		cataloged=false;
		fromLDAP=false;
		tutorial = false;
		cmMode=false;
		groupName = EMPTY;
		 
		groupAlias = EMPTY;
		memberName = EMPTY;
		useProcExplain = EMPTY;
		procName = EMPTY;
		procSchema=EMPTY;
		reset();
	}

	//// METHODS
	
	public void reset() {
		// Clears only state tied to a connection. It does not close anything, so disconnect
		// releases the connections before calling it.
		sqlid = EMPTY;
		userid = EMPTY;
		connected = false;
		connection = null;
		enabled = false;
		partialEnabled = false;
		explainStatus = StatusType.UNKNOWN;;
		pkgStatus = StatusType.UNKNOWN;
		statsProfileTableStatus = StatusType.UNKNOWN;
		tableStatus = StatusType.UNKNOWN;
		useExistCache = false;
		authIDs.clear();
		password=EMPTY;
		// sqlid was cleared on the line before, so the qualifier becomes empty here too.
		qualifier=sqlid;
		explainSQLID = EMPTY;
		pkgBoundMap.clear();
		tableStatusMap.clear();
		pkgAuthIds.clear();
		tnos.clear();
		this.workloadConnections.clear();
		sysadm = false;
		wccSpExist = false;
		wccSp2Exist = false;
		wccSpPackageExist = false;
		versionStr = "";
		cmMode=false;
		member=EMPTY;
		migrates.clear();
		wkConnection = null;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	public String getAlias() {
		return alias;
	}
	
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	
	public String getNodeName() {
		return nodeName;
	}
	
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public String getProtocol() {
		return protocol;
	}
	
	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}
	
	public String getPortNumber() {
		return portNumber;
	}
	
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	public String getComments() {
		return comments;
	}
	
	public void setUserid(String id) {
		userid = id;
	}
	
	public String getUserid() {
		return userid;
	}

	public void setSQLID(String sqlid) {
		this.sqlid = sqlid;
	}
	
	public String getSQLID() {
		return sqlid;
	}
	
	public String getDefaultSQLID(){
		return updateDefaultSQLID(null);
	}
	
	public String updateDefaultSQLID(String newSQLID){
		return EMPTY;
	}

	/**
	 * Adds the id to the auth-id list with UNKNOWN status unless an entry with an equal id exists,
	 * compared case-sensitively, so duplicates are never added. getAuthIDs returns the live list,
	 * so the add already mutates it; setAuthIDs stores the same list back.
	 */
	public void setDefaultSQLID(String newSQLID){
		updateDefaultSQLID(newSQLID);
		List list = getAuthIDs();
		Authid newAuthid = new Authid();
		newAuthid.id=newSQLID;
		newAuthid.status = StatusType.UNKNOWN;
		boolean found = false;
		for(int i=0; i<list.size(); i++){
			if(((Authid)list.get(i)).id.equals(newSQLID)){
				found = true;
				break;
			}
		}
		if(!found){
			list.add(newAuthid);
			this.setAuthIDs(list);
		}
	}
	
	public void setConnected(boolean b) {
		connected = b;
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	/**
	 * A no-op unless connected. The subsystem is treated as closed when the main connection or any
	 * workload clone reports closed, or when isClosed throws; the state is then reset and
	 * listeners are notified.
	 */
	public void refreshConnection(){		
		if (!isConnected()) {
			return;
		}
		boolean closed = false;
		if(connection!=null){
			try{
				closed = connection.isClosed();
			} catch (SQLException e){
				closed = true;
			}
		}
		
		// Workload clones are checked only when the main connection looked open, and the loop
		// stops at the first closed one.
		if(!closed && workloadConnections!=null){
			Iterator iter = this.workloadConnections.iterator();
			while(iter.hasNext()){
				Connection conn = (Connection)iter.next();
				try{
					if(conn.isClosed()){
						closed = true;
						break;
					}
				}catch (SQLException e){
					closed = true;
					break;
				}
			}
		}
		if(closed){
			reset();
			// event type 6: connection closed
			SubsystemChangeEvent event = new SubsystemChangeEvent(this, 6);
			SubsystemManager.fireSubsystemChange(event);
		}
	}
	
	public void setPkgStatus(StatusType pkgStatus) {
		this.pkgStatus = pkgStatus;
	}
	
	public StatusType getPkgStatus() {
		return pkgStatus;
	}
	
	public void setExplainStatus(StatusType tableStatus) {
		this.explainStatus = tableStatus;
	}
	
	public StatusType getExplainStatus() {
		return explainStatus;
	}
	
	public java.sql.Connection getConnection() {
	  // In WCC mode the provider's connection is returned and the provider must be set. Otherwise
	  // the stored field is returned, which may be null.
	  if(isWCC){	
		 return connectionProvider.getConnection();
	  }else if(connection != null) {
		return connection;
	  }
	  return connection;
	}
	
	public void setConnection(java.sql.Connection connection) {
		this.connection = connection;
	}
	
	private final static String CLASS_NAME = Subsystem.class.getName();
	
	/*
	 * Traces the connection parameters and looks up the JDBC collection id
	 * for the alias of this subsystem. No connection is made here.
	 */
	public Connection makeConnection(String owner, String collid) throws DSOEException{
		Connection conn = null;
		
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.entryLogTrace(CLASS_NAME, "makeConnection", "Begin to make connection.");
		}
		
		if (DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.traceOnly(CLASS_NAME, "makeConnection", "owner: " + owner);
		}
		
		if (DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.traceOnly(CLASS_NAME, "makeConnection", "collid: " + collid);
		}
		
		try{
			// Only validates that the port parses; any NumberFormatException is swallowed and the
			// method continues.
			Integer.parseInt(this.portNumber);
		}catch(NumberFormatException e){
		}

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.infoLogTrace(CLASS_NAME, "makeConnection", "Begin to connect to the subsystem using type 4 driver.");
			}
			
			SubsystemUserIDProperty props = new SubsystemUserIDProperty();
			String id = props.getJDBCCollid(this.alias);
			String[] COLLIDS = PackageManager.DEFAULT_COLLIDS;
			// An empty collection id for this alias ends the method early, and it returns null.
			if("".equals(id)){
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
					DBCUIUtil.exitLogTrace(CLASS_NAME, "makeConnection", "Succeeded to connect to the subsystem using type 4 driver.");
				}
			   return conn;
			}
			// Builds an array with the alias-specific collection id first, followed by the
			// defaults; with two defaults this gives three entries. conn is never assigned, so the
			// method returns null on every path.
			String[] collids = new String[COLLIDS.length+1];
		    collids[0] = id;
		    for(int i=1; i<collids.length; i++){
		    	collids[i] = COLLIDS[i-1];
		    }
			
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.exitLogTrace(CLASS_NAME, "makeConnection", "Succeeded to connect to the subsystem using type 4 driver.");
			}
		return conn;
	}
	
	public synchronized Connection newWorkloadConnection() throws ConnectionFailException{
		// Returns null when the provider test fails. Otherwise it clones the current connection,
		// throws ConnectionFailException when the clone is null, and records the clone once in the
		// workload list. Synchronized together with releaseWorkloadConnection so list updates do
		// not interleave.
		if(connectionProvider.testConnection()){
			Connection cloned = ConnectionFactory.cloneConnection(getConnection());
			if (cloned==null)
		        throw new ConnectionFailException(null, new OSCMessage("99010312"));
			if(!workloadConnections.contains(cloned))
			    workloadConnections.add(cloned);
			return cloned;
		}
	    return null;     
	}
	
	/**
	 * The released connection is no longer tracked in the workload list.
	 */
	public synchronized void releaseWorkloadConnection(Connection conn){
		// Releases through the factory first, then stops tracking; a connection not in the list is
		// still released.
		ConnectionFactory.releaseConnection(conn);
		workloadConnections.remove(conn);
	}
	
	public boolean disconnect(){
		// Tutorial mode resets and reports success without touching any connection.
		if(isTutorial()){
	   	   reset();
		   return true;
		}
		// The result reflects only closing the main connection, and is true when there is none;
		// failures releasing workload clones do not affect it.
		boolean flag = true;
		if (connection!=null)
			flag = ConnectionFactory.closeConnection(connection);
		Iterator iter = workloadConnections.iterator();
		while(iter.hasNext())
			ConnectionFactory.releaseConnection((Connection)iter.next());
		reset();
		return flag;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public List getAuthIDs() {
		return authIDs;
	}
	
	public void setAuthIDs(List l) {
		authIDs = l;
	}

	/**
	 * Constructs a readable string about this subsystem.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Alias: " + alias);
		buffer.append("; Host Name: " + hostName);
		buffer.append("; Port Number: " + portNumber);
		buffer.append("; Database Name: " + name);
		buffer.append("; Node Name: " + nodeName);
		buffer.append("; Protocol: " + protocol);
		buffer.append("; Comments: " + comments);
		return buffer.toString();
	}
	
	public boolean isCataloged() {
		return cataloged;
	}
	public void setCataloged(boolean cataloged) {
		this.cataloged = cataloged;
	}

	
	public boolean isFromLDAP() {
		return fromLDAP;
	}
	public void setFromLDAP(boolean fromLDAP) {
		this.fromLDAP = fromLDAP;
	}
	
	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public boolean isUseExistCache() {
		return useExistCache;
	}

	public void setUseExistCache(boolean useExistCache) {
		this.useExistCache = useExistCache;
	}

	public String getExplainSQLID() {
		return explainSQLID;
	}

	public void setExplainSQLID(String explainSQLID) {
		this.explainSQLID = explainSQLID;
	}
	
	/**
	 * @param pkgName
	 * @return the package is bound or not
	 */
	public boolean isPkgBound(String pkgName) {
		// Relies on autoboxing in setPkgBound storing the canonical Boolean.TRUE, so the identity
		// comparison matches; a missing entry or FALSE gives false.
		if (pkgBoundMap.get(pkgName) == Boolean.TRUE)
			return true;
		return false;
	}

	/**
	 * Set the package bound status
	 * @param pkgName
	 * @param bound
	 */
	public void setPkgBound(String pkgName, boolean bound) {
		pkgBoundMap.put(pkgName, bound);
	}
	
	public HashMap getPkgBoundMap(){
		return pkgBoundMap;
	}
	
	public StatusType isTableCreated(String tablename) {
		return (StatusType)tableStatusMap.get(tablename);
	}
	
	public void setTableCreated(String tablename, StatusType created) {
		tableStatusMap.put(tablename, created);
	}
	
	public HashMap getTableStatusMap(){
		return tableStatusMap;
	}
	
	/**
	 * Get is_current_authid of 'pkgName' package
	 * @param pkgName
	 * @return The current authid list used for binding the package
	 */
	public Collection getPkgAuthIds(String pkgName) {
		Collection col = (Collection) pkgAuthIds.get(pkgName);
		if(col==null)
		   return new ArrayList();
		return col;
	}
	
	/**
	 * Set the current authids used for binding the package
	 * @param pkgName
	 * @param list
	 */
	public void setPkgAuthIds(String pkgName, Collection list) {
		pkgAuthIds.put(pkgName, list);
	}
	
	public int getVersion(){
		return version;
	}
	
	public void setVersion(int version){
		this.version = version;
	}
	
	public StatusType getStatsProfileTableStatus(){
		// Queries the server on every call instead of returning the cached field. A failure is
		// traced and reported as NO, and the result overwrites the cached field.
		Boolean status = false;
		try{
			status = SATableManager.checkEnabled(getConnection());
		} catch (TableManagerException e){
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, Subsystem.class.getName(), "getStatsProfileTableStatus", "Failed to check Statistics Profile Table status.");
		}
		if(status){
			statsProfileTableStatus = StatusType.YES;
		}else{
			statsProfileTableStatus = StatusType.NO;
		}
		return statsProfileTableStatus;
	}
	
	public void setStatsProfileTableStatus(StatusType status){
		statsProfileTableStatus = status;
	}
	
	public StatusType getTableStatus(){
		return tableStatus;
	}
	
	public void setTableStatus(StatusType tableStatus){
		this.tableStatus = tableStatus;
	}
	
  public void setIndexAdvisorSPStatus(Boolean status){
		this.IndexAdvisorSPStatus = status;
	}
  public Boolean getIndexAdvisorSPStatus(){
	  return IndexAdvisorSPStatus;
  }
	public boolean isSysadm() {
		return sysadm;
	}

	public void setSysadm(boolean sysadm) {
		this.sysadm = sysadm;
	}
	
	public void setLocalCurrentTimestamp(long mills){
		localCurrentTimestamp = mills;
	}
	
	public long getLocalCurrentTimestamp(){
		return localCurrentTimestamp;
	}
	
	public Timestamp getSubsystemCurrentTimestamp(){
		// Fetched lazily once per instance and not cleared by reset. On failure it stays null, the
		// local timestamp is not updated, and the next call tries again.
		if(subsystemCurrentTimestamp == null){
		    try {
				subsystemCurrentTimestamp = DateTimeUtil.getSubsystemCurrentTimestamp(this.getConnection());
				localCurrentTimestamp = System.currentTimeMillis();
			} catch (ConnectionFailException e) {
				if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionTraceOnly(e, Subsystem.class.getName(), "getSubsystemCurrentTimestamp", "Failed to get the current subsystem timestamp.");
			} catch (OSCSQLException e) {
				if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionTraceOnly(e, Subsystem.class.getName(), "getSubsystemCurrentTimestamp", "Failed to get the current subsystem timestamp.");
			}
		}
		return subsystemCurrentTimestamp;
	}
	
    public boolean isPartialEnabled() {
		return partialEnabled;
	}

	public void setPartialEnabled(boolean partialEnabled) {
		this.partialEnabled = partialEnabled;
	}
    
	 /**
	  * Filters the package ids from DBCFGUtil through isEnabled(String) and maps each enabled id
	  * to its component display name.
	  */
	 public String [] getEnabledComponents(){
		 List list = new ArrayList();
		 String[] ids = DBCFGUtil.getPackageList(this);
		 for (int i=0;i<ids.length;i++){
			 if (this.isEnabled(ids[i]))
				 list.add(DBCFGUtil.getComponentName(ids[i]));
		 }
		 return (String[])list.toArray(new String[list.size()]);
	 }

	 /**
	  * Same filter as getEnabledComponents, but returns the raw ids.
	  */
	 public String [] getEnabledComponentsList(){
		 List list = new ArrayList();
		 String[] ids = DBCFGUtil.getPackageList(this);
		 for (int i=0;i<ids.length;i++){
			 if (this.isEnabled(ids[i]))
				 list.add(ids[i]);
		 }
		 return (String[])list.toArray(new String[list.size()]);
	 }
	 
	 /**
	  * Decides whether component id is usable from cached flags only; nothing here queries the
	  * server. In WCC mode every id is enabled. The rules are chained through recursion, for
	  * example QA needs BASIC, and MONITOR needs the WCC result from the generic branch.
	  */
	 public boolean isEnabled(String id) {
		 if(isWCC)
			return true;
		 if("BASIC".equals(id)){
	         getExplainStatus();
	         // BASIC is enabled exactly when its package is bound; an unbound BASIC falls through
	         // to the final false.
	         if (isPkgBound("BASIC"))
		       return true;
	     }
		 else if("MONITOR".equals(id)){
			 // For example, version 9 with cmMode false passes, version 9 with cmMode true fails,
			 // and version 10 passes when the other checks hold.
			 if (isEnabled() && isEnabled("WCC") && ((getVersion()>9) || (getVersion()==9 && !this.isCmMode()))){
				 return true;
			 } else {
				 return false;
			 }		    	 
		 }
		 else if("WCC_SP".equals(id)){
			 if (isWccSpExist() && isPkgBound(id)){
				 return true;
			 } else {
				 return false;
			 }
		 }
		 else if("QA".equals(id))
		 {// requires V9 or later, or V8 when not OSC_EXTERNAL
		    	// OSC mode rules out QA. Version 8 is accepted only when OSC_EXTERNAL is false,
		    	// and 9 or later always passes the version check.
		    	boolean versionOk = !DBCFGUtil.isOSC() && ((getVersion()>=9) || ((getVersion()==8 && !DSOEConstants.OSC_EXTERNAL)));
		    	boolean pkgBound = isPkgBound(id);
		    	boolean basicEnabled = isEnabled("BASIC");
		    	if(versionOk && pkgBound && basicEnabled)
				   return true;
		    	return false;
		 }
		 else if("QIA".equals(id)){
		    	boolean versionOk = !DBCFGUtil.isOSC() && ((getVersion()>=9) || ((getVersion()==8 && !DSOEConstants.OSC_EXTERNAL)));
		    	boolean pkgBound = isPkgBound(id);
		    	boolean basicEnabled = isEnabled("BASIC");
		    	boolean wiaPkgBound = isPkgBound("WIA");
		    	
		    	// Besides its own package, QIA needs the WIA package bound and the WIA table group
		    	// status YES; a missing status counts as not created.
		    	StatusType type = isTableCreated("WIA");
				boolean wiaCreated = type == StatusType.YES;
						
		    	if(versionOk && pkgBound && basicEnabled && wiaPkgBound && wiaCreated)
				   return true;
		    	return false;
		 }
		 else if("QF".equals(id)){
		    	// QF and SA share the QA version rule except for the OSC check.
		    	boolean versionOk = (getVersion()>=9) || ((getVersion()==8 && !DSOEConstants.OSC_EXTERNAL));
		    	boolean pkgBound = isPkgBound(id);
		    	boolean basicEnabled = isEnabled("BASIC");
		    	if(versionOk && pkgBound && basicEnabled)
				   return true;
		    	return false;
		 }
		 else if("SA".equals(id)){
		    	boolean versionOk = (getVersion()>=9) || ((getVersion()==8 && !DSOEConstants.OSC_EXTERNAL));
		    	boolean pkgBound = isPkgBound(id);
		    	boolean basicEnabled = isEnabled("BASIC");
		    	if(versionOk && pkgBound && basicEnabled)
				   return true;
		    	return false;
		 }
		 else if("APC".equals(id)){
		    	boolean versionOk = (getVersion()>=9) || ((getVersion()==8 && !DSOEConstants.OSC_EXTERNAL));
		    	// APC is judged on its table status, not on a bound package.
		    	StatusType type = isTableCreated(id);
				boolean tableCreated = type == StatusType.YES;
		    	boolean basicEnabled = isEnabled("BASIC");
		    	if(versionOk && tableCreated && basicEnabled)
				   return true;
		    	return false;
		 }else{
		    // Other ids: a table-group id needs both a bound package and created tables, and WSA,
		    // WIA and WQA additionally need WCC enabled. An id that is not a table group needs
		    // only its package.
		    String[] tables = DBCFGUtil.getTableGroups(this);
		    Boolean pkgBound = isPkgBound(id);
		    StatusType type = isTableCreated(id);
			boolean tableCreated = type == StatusType.YES;
		    if(ArraysUtil.contains(tables, id)){
		    	String[] workloads = {"WSA", "WIA", "WQA"};
		    	if(ArraysUtil.contains(workloads, id)){
		    		if(pkgBound&&tableCreated&&isEnabled("WCC"))
		    		    return true;
		    	}else{
		    		if(pkgBound&&tableCreated)
		    		    return true;
		    	}		    	
		    } else {
		    	if(pkgBound)
		    		return true;
		    }
		 }		 
		 return false;	  
	  }

	public List getTnos() {
		return tnos;
	}

	public void setTnos(List tnos) {
		this.tnos = tnos;
	}
	/**
	 * @return DB2 table format   0 means correct   -1 means table not created   1 means incorrect_version table format   2 means unknown table format
	 * @throws TableManagerException
	 */
	public int checkExplainTableFormat(String qualifier, List migrated, List errorFormat) throws TableManagerException{
		int result = 0; // default
		try{
			boolean exists = ExplainTableManager.isExplainTableExist(getConnection(), qualifier);
			if (!exists) 
				result = -1;
			else {
				int enabledResult = ExplainTableManager.checkEnabled(getConnection(), qualifier);
				if (enabledResult!=1){
					result = -1;
				}				
			}
		}catch(TableManagerException tme){
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			// The first message token, when present, is a comma-separated list of table names; it
			// is null when the message has no tokens.
			String token = null;
			if(tokens!=null && tokens.length>=1){
			    token = (String)tokens[0];
			}
			if("17020116".equals(id)){
				if(version==8 && tokens!=null && tokens.length>1){
					String v = (String)tokens[1];
					if(v.indexOf("9")!=-1){
					   result = 2;
					   this.constructTableList(token, errorFormat, qualifier);
					}else{
					   result = 1;
					   this.constructTableList(token, migrated, qualifier);
					}
				}else{
				   result = 1;
				   this.constructTableList(token, migrated, qualifier);
				}
			}else if("17020115".equals(id)){
			   result = 2;
			   this.constructTableList(token, errorFormat, qualifier);
			}
			else {
				throw tme;
			}
		}
		return(result);
	}
	
	/**
	 * Same result codes as checkExplainTableFormat without the version-8 case. Names without a dot
	 * are qualified with DB2OSC, so "T1" becomes "DB2OSC.T1".
	 */
	public int checkWCCTableFormat(List migrated, List errorFormat) throws TableManagerException{
		int result = 0; // default
		try{
			boolean enabled = WCCTableManager.checkEnabled(getConnection());
			if (!enabled)
				result = -1;
		}catch(TableManagerException tme){
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if(tokens!=null && tokens.length>=1){
			    token = (String)tokens[0];
			}
			if("17020116".equals(id)){
			   result = 1;
			   this.constructTableList(token, migrated, "DB2OSC");
			}else if("17020115".equals(id)){
			   result = 2;
			   this.constructTableList(token, errorFormat, "DB2OSC");
			}
			else
				throw tme;
		}
		return(result);
	}
	
	/**
	 * Same codes as checkWCCTableFormat, but table names are collected exactly as reported,
	 * without a qualifier.
	 */
	public int checkMonitorTableFormat(List migrated, List errorFormat) throws TableManagerException{
		int result = 0; // default
		try{
			boolean enabled = MonitorTableManager.checkEnabled(getConnection());
			if (!enabled)
				result = -1;
		}catch(TableManagerException tme){
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if(tokens!=null && tokens.length>=1){
			    token = (String)tokens[0];
			}
			if("17020116".equals(id)){
			   result = 1;
			   this.constructTableList(token, migrated, null);
			}else if("17020115".equals(id)){
			   result = 2;
			   this.constructTableList(token, errorFormat, null);
			}
			else
				throw tme;
		}
		return(result);
	}
	
	/**
	 * @param type 0 = WCC, 1 = MONITOR, 2 = WSA, 3 = WIA, 4 = WQA
	 */
	public int checkTableFormat(List migrated, List errorFormat, int type) throws TableManagerException{
		int result = 0; // default
		try{
			boolean enabled = false;
			if(type==0){
				enabled = WCCTableManager.checkEnabled(getConnection());
			}else if(type==1){
		    	enabled = MonitorTableManager.checkEnabled(getConnection());
			}else if(type==2){
				enabled = WSATableManager.checkEnabled(getConnection());
			}else if(type==3){
				enabled = WIATableManager.checkEnabled(getConnection());
			}else if(type==4){
				enabled = WQATableManager.checkEnabled(getConnection());
			}else{
				enabled = true;
			}
			if (!enabled)
				result = -1;
		}catch(TableManagerException tme){
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if(tokens!=null && tokens.length>=1){
			    token = (String)tokens[0];
			}
			if("17020116".equals(id)){
			   result = 1;
			   this.constructTableList(token, migrated, null);
			}else if("17020115".equals(id)){
			   result = 2;
			   this.constructTableList(token, errorFormat, null);
			}
			else
				throw tme;
		}
		String name = "WCC";
		if(type==1){
			name = "MONITOR";
		}else if(type==2){
			name = "WSA";
		}else if(type==3){
			name = "WIA";
		}else if(type==4){
			name = "WQA";
		}
		if (DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "table format for " + name + ": " + result);
			DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "Incorrect version table list: " + migrated.toString());
			DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "Unknown format table list: " + errorFormat.toString());
		}
		return(result);
	}
	
	/**
	 * Splits on commas, trims each name, and prefixes the qualifier only when it is non-empty and
	 * the name has no dot. For example, token "T1, S.T2" with qualifier "Q" adds "Q.T1" and
	 * "S.T2"; a null token adds nothing.
	 */
	private void constructTableList(String token, List list, String qualifier){
		if(token==null) return;
		StringTokenizer stn = new StringTokenizer(token,",");
		while(stn.hasMoreTokens()){
			String value = stn.nextToken().trim();
			if(qualifier!=null && !qualifier.equals(EMPTY) && value.indexOf(".")==-1){
				list.add(qualifier +"."+ value);
			}else{
			   list.add(value);	
			}
		}
	}
	
	/**
	 * @return cache table format   0 means correct   -1 means table not created   1 means incorrect_version table format   2 means unknown table format
	 * @throws TableManagerException
	 */
	public int checkCacheTableFormat(String qualifier, List migrated, List errorFormat) throws TableManagerException{
		int result = 0; // default
		try{
			boolean enabled = StatementCacheTableManager.checkEnabled(getConnection(), qualifier);
			if (!enabled)
				result = -1;
		}catch(TableManagerException tme){
			String id = tme.getOSCMessage().getResourceID();
			if("17020116".equals(id)){
				if(version==8){
				   result = 2;
				   errorFormat.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
				}else{
				   result = 1;
				   migrated.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
				}
			}else if("17020115".equals(id)){
			   result = 2;
			   errorFormat.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
			}
			else
				throw tme;
		}
		if (DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "cache table format for " + qualifier + ": " + result);
			DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "Incorrect version table list: " + migrated.toString());
			DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "Unknown format table list: " + errorFormat.toString());
		}
		return(result);
	}
	
	public void bindPackage(String owner, String qualifier) throws PackageBindException {
		String url = "jdbc:db2://" + hostName + ":" + portNumber + "/" + name;
		PackageManager.bind(alias, url, userid, password, owner, qualifier, versionStr, connection);
	}

	public boolean isTutorial() {
		return tutorial;
	}

	public void setTutorial(boolean tutorial) {
		this.tutorial = tutorial;
	}
	
	public boolean isWccSpExist() {
		return wccSpExist;
	}

	public void setWccSpExist(boolean wccSpExist) {
		this.wccSpExist = wccSpExist;
	}

	public String getPassword() {
		return password;
	}

	public boolean isWccSpPackageExist() {
		return wccSpPackageExist;
	}

	public void setWccSpPackageExist(boolean wccSpPackageExist) {
		this.wccSpPackageExist = wccSpPackageExist;
	}

	public boolean isWccSp2Exist() {
		return wccSp2Exist;
	}

	public void setWccSp2Exist(boolean wccSp2Exist) {
		this.wccSp2Exist = wccSp2Exist;
	}

	public boolean isCmMode() {
		return cmMode;
	}

	public void setCmMode(boolean cmMode) {
		this.cmMode = cmMode;
	}

	public String getVersionStr() {
		return versionStr;
	}

	public void setVersionStr(String versionStr) {
		this.versionStr = versionStr;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupAlias() {
		return groupAlias;
	}

	public void setGroupAlias(String groupAlias) {
		this.groupAlias = groupAlias;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getUseProcExplain() {
		return useProcExplain;
	}

	public void setUseProcExplain(String useProcExplain) {
		this.useProcExplain = useProcExplain;
	}

	public String getProcName() {
		return procName;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}

	public String getProcSchema() {
		return procSchema;
	}

	public void setProcSchema(String procSchema) {
		this.procSchema = procSchema;
	}
	
	
	public List getMigrate(String type){
		// Returns null for a type never set, or after removeMigrate or reset.
		return (List)this.migrates.get(type);
	}
	
	public void setMigrate(String type, List tables){
		migrates.put(type,tables);
	}
	
	public void removeMigrate(String type){
		migrates.remove(type);
	}
	
	/**
	 * Builds the property set for WCC from this subsystem and the preference store. ENABLE_WCC_SP
	 * is Y only when both the WCC_SP component and the TUNE_WORKLOAD_USE_WCC_SP preference are on.
	 */
	public static java.util.Properties getWCCParameters(Subsystem subsystem){
		Properties props = new Properties();
		props.put("PATH", DSOEConstants.TEMP_PATH);

		boolean componentEnabled = subsystem.isEnabled("WCC_SP");
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		boolean useWccSp = store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP");

		if (componentEnabled && useWccSp)
			props.put("ENABLE_WCC_SP", "Y");
		else
			props.put("ENABLE_WCC_SP", "N");	
		
		boolean useExplain = false;
		try{
			// Boolean.parseBoolean gives true only for "true" in any case; the default empty
			// string yields false and so USE_EXPLAIN_SP N.
			useExplain = Boolean.parseBoolean(subsystem.getUseProcExplain());
		}catch (Exception e) {}
		if (useExplain) 
        {
        	props.setProperty("USE_EXPLAIN_SP", "Y");	
        	// Schema and name are added only with USE_EXPLAIN_SP Y; the N branch omits both keys.
        	props.setProperty("EXPLAIN_SP_SCHEMA", subsystem.getProcSchema());
        	props.setProperty("EXPLAIN_SP_NAME", subsystem.getProcName());	
        }
        else
        {
        	props.setProperty("USE_EXPLAIN_SP", "N");	
        }		

		return props;
	}

	public Connection getWorkloadConnection() throws ConnectionFailException, SQLException {
		// Reuses one cached clone and creates a new one when it is null or closed. If
		// newWorkloadConnection returns null, the cache stays null and the next call retries. The
		// clone is also in the workload list, so disconnect releases it.
		if (wkConnection==null || wkConnection.isClosed())
			wkConnection = newWorkloadConnection();;
		return wkConnection;
	}

	public void setConinfo(ConnectionInfo coninfo) {
		this.coninfo = coninfo;
	}
	private ConnectionInfo coninfo;

	public void setPlanComparisonTableStatus(
			StatusType planComparisonTableStatus) {
		this.planComparisonTableStatus = planComparisonTableStatus;
	}

	public StatusType getPlanComparisonTableStatus() {
		return planComparisonTableStatus;
	}

	private final static String EMPTY = "";
	
	public StatusType getQTTableStatus() 
	{
		// Stays UNKNOWN unless the BASIC package is bound. The delegate's table lists are
		// discarded, and any exception is traced and leaves UNKNOWN.
		StatusType qtTableStatus = StatusType.UNKNOWN; 
		try{
			if (isPkgBound("BASIC"))
				qtTableStatus = SubsystemUtil.checkLicensedTableStatus(this, false, new ArrayList(), new ArrayList());	                  
		}  	 
		catch(DSOEException e){
			if(Tracer.isEnabled())
				Tracer.exception(0, "Subsystem", "getQTTableStatus()", e);
		}catch(Exception e){
			if(Tracer.isEnabled())
				Tracer.exception(0, "Subsystem", "getQTTableStatus()", e);
		}
		return qtTableStatus;
	}


}
