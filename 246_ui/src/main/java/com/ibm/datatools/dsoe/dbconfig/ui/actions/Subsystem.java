/*
 * Holds the connection, identity and configuration state for one database subsystem, and decides
 * which tuning components are usable on it. Connection details come from fields set directly or,
 * in workload mode (isWCC) with a provider, from the connection profile, whose URL is split into
 * host and port. reset clears the per-connection state (IDs, statuses, package and table maps,
 * workload connections) and keeps catalog details such as name, host and alias. disconnect always
 * calls reset, and refreshConnection calls it when it finds a closed connection. isEnabled(String)
 * combines package-bound flags, table statuses, the version number and cmMode into a per-component
 * answer, and the check*TableFormat methods turn table-manager exceptions into result codes and
 * table-name lists. getSubsystemStatus runs an inner progress task to classify the subsystem into
 * a SubsystemLevel.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.SCATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WAPCTableManager;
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
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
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

public class Subsystem
{
  private static final String CLASS_NAME = Subsystem.class.getName();
  
  /**
   * Levels produced by getSubsystemStatus: OFF_LINE when there is no provider or no live
   * connection, NON_DB2ZOS when the version check fails or the task is cancelled, and AUTHORIZED
   * or UNAUTHORIZED from the WSA authority. Tutorial mode returns AUTHORIZED without any check.
   */
  public static enum SubsystemLevel{
    OFF_LINE, NON_DB2ZOS, NON_DB2ZOS_V9, UNAUTHORIZED, AUTHORIZED
  }
  
  /**
   * Stored connection info set through setConinfo; getConinfo returns it unless the workload-mode
   * path returns the provider's info instead.
   */
  private ConnectionInfo coninfo;
  /**
   * When true, getConinfo and getConnection go through connectionProvider, and isEnabled(String)
   * reports every component id as enabled.
   */
  private boolean isWCC;

  public void setWCC(boolean isWCC)
  {
    this.isWCC = isWCC;
  }

  /**
   * In workload mode with a provider that has connection info, each call rewrites this object's
   * identity fields from the profile. The user ID becomes the SQL ID, explain SQL ID, qualifier
   * and user ID, and enabled follows whether the connection is DB2 for z/OS. Otherwise the stored
   * coninfo is returned, which may be null.
   */
  public ConnectionInfo getConinfo()
  {
    if (isWCC && connectionProvider != null) {
      ConnectionInfo coninfo = connectionProvider.getConnectionInfo();
      if (coninfo != null) {
        IConnectionProfile profile = coninfo.getConnectionProfile();
        String dbname = ConnectionProfileUtility.getDatabaseName(profile);
        String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
        String url = ConnectionProfileUtility.getURL(profile);
        String portnum = "";
        String hostname = "";
        if(url!=null && url.indexOf("//")!=-1)
        {
          StringTokenizer st = new StringTokenizer(url, "//");
          if(st.hasMoreTokens())
          {
            st.nextToken();
            if(st.hasMoreTokens())
            {
              StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
              if(st1.hasMoreTokens())
              {
                hostname = st1.nextToken();
              }
              if(st1.hasMoreTokens())
              {
                portnum = st1.nextToken();
              }
            }
          }
        }
        setConnected(true);
        setExplainSQLID(uidpwd[0]);
        setSQLID(uidpwd[0]);
        setQualifier(uidpwd[0]);
        setPassword(uidpwd[1]);
        setUserid(uidpwd[0]);
        setPortNumber(portnum);
        setName(dbname);
        setHostName(hostname);
        // Upper-casing first makes the match case-insensitive, so a user named "sysadm" also sets
        // the sysadm flag.
        setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
        if(DBConUtil.isDBZOS(coninfo))
        {
          setEnabled(true);
        }else{
          setEnabled(false);
        }
        return coninfo;
      }
    }
    if (this.coninfo != null)
      return this.coninfo;  
    return this.coninfo;
  }

  /**
   * Subsystem name, it is same as database name
   */
  private String name;
  private String alias;
  private String nodeName;
  private String hostName;
  private String protocol;
  private String portNumber;
  /**
   * Subsystem description, it could be user input.
   */
  private String comments;
  private String userid;
  private String sqlid;
  // true if catalogued in local machine
  private boolean cataloged;
  // true if from LDAP
  private boolean fromLDAP;
  //true if subsystem is connected
  private boolean connected;
  private StatusType explainStatus;
  private StatusType pkgStatus;
  /**
   * Package name to Boolean bound flag, written by setPkgBound and read by isPkgBound; a name that
   * is absent counts as not bound. reset empties it.
   */
  private HashMap pkgBoundMap = new HashMap();
  private StatusType statsProfileTableStatus;
  /**
   * Nullable Boolean; it stays null until setIndexAdvisorSPStatus is called, and reset does not
   * touch it.
   */
  private Boolean IndexAdvisorSPStatus;
  private StatusType tableStatus;
  /**
   * Component or table-group id to StatusType. isTableCreated returns null for an id that was
   * never set, and the enablement checks treat null as not created because they compare with YES.
   */
  private HashMap tableStatusMap = new HashMap();
  private boolean enabled;
  private boolean partialEnabled;
  /**
   * Main connection. disconnect closes it through ConnectionFactory.closeAllConnection and
   * refreshConnection tests it; reset only drops the reference.
   */
  private Connection connection;
  private IConnectionProvider connectionProvider;
  /**
   * Clones handed out by newWorkloadConnection. refreshConnection releases every one when it finds
   * a closed connection, and releaseWorkloadConnection removes them one at a time.
   */
  private List workloadConnections = new ArrayList();
  /**
   * Authid entries; setDefaultSQLID appends to this list and skips ids already present. reset
   * clears the list in place, so a list passed to setAuthIDs is emptied as well.
   */
  private List authIDs = new ArrayList();

  public List getAuthIDs()
  {
    return this.authIDs;
  }

  public void setAuthIDs(List authIDs)
  {
    this.authIDs = authIDs;
  }

  private String password;
  private String qualifier;
  private boolean useExistCache;
  private String explainSQLID;
  /**
   * Package name to a collection of auth IDs. getPkgAuthIds returns a new empty list for an absent
   * name and does not store it, so additions to that list are lost.
   */
  private HashMap pkgAuthIds = new HashMap();
  /**
   * Numeric version used by the version gates in isEnabled(String), for example 9 or 11.
   * initSubsystemParameter sets it from the version string, and reset leaves it as it is.
   */
  private int version;
  private String versionStr;
  private boolean sysadm;
  /**
   * Read once from the database on first access; localCurrentTimestamp is set in the same step, so
   * the two values come from about the same moment.
   */
  private Timestamp subsystemCurrentTimestamp;
  private long localCurrentTimestamp;
  private List tnos = new ArrayList();
  private boolean tutorial;
  private boolean wccSpExist;
  private boolean wccSp2Exist;
  private boolean scaSPExist;
  private boolean idaaCatalogStatus;
  private IDAAEnablementStatus.AllZparmStatus ACCELzParmStatus;
  private IDAAEnablementStatus.AllZparmStatus ACCELMODELzParmStatus;
  private boolean wccSpPackageExist;
  /**
   * When true at version 9, MONITOR is not enabled; reset sets it back to false.
   */
  private boolean cmMode;
  private String member;
  private String groupName;
  private String groupAlias;
  private String memberName;
  private String useProcExplain;
  private String procName;
  private String procSchema;
  /**
   * Component id to a list of tables, stored through setMigrate and cleared by reset.
   */
  private HashMap migrates = new HashMap();
  /**
   * Cached workload connection that getWorkloadConnection reuses until it is null or closed.
   */
  private Connection wkConnection;

  /**
   * Sets the catalog fields to empty strings, then calls reset, so a new object starts with the
   * same per-connection defaults as one that has just been disconnected.
   */
  public Subsystem()
  {
    name = "";
    nodeName = "";
    hostName = "";
    protocol = "";
    portNumber = "";
    alias = "";
    comments = "";
    cataloged = false;
    fromLDAP = false;
    tutorial = false;
    cmMode = false;
    groupName = "";
    groupAlias = "";
    memberName = "";
    useProcExplain = "";
    procName = "";
    procSchema = "";

    reset();
  }

  /**
   * Clears only per-connection state. Name, alias, host, port, protocol, comments, version,
   * tutorial and the catalog flags survive, so the same entry can be connected again. No
   * connection is closed here; disconnect closes the main connection before calling this.
   */
  public void reset()
  {
    sqlid = "";
    userid = "";
    connected = false;
    connection = null;
    enabled = false;
    partialEnabled = false;
    explainStatus = StatusType.UNKNOWN;
    pkgStatus = StatusType.UNKNOWN;
    statsProfileTableStatus = StatusType.UNKNOWN;
    tableStatus = StatusType.UNKNOWN;
    useExistCache = false;
    authIDs.clear();
    password = "";
    // sqlid was set to "" just above, so the qualifier also becomes empty.
    qualifier = sqlid;
    explainSQLID = "";
    pkgBoundMap.clear();
    tableStatusMap.clear();
    pkgAuthIds.clear();
    tnos.clear();
    workloadConnections.clear();
    sysadm = false;
    wccSpExist = false;
    wccSp2Exist = false;
    wccSpPackageExist = false;
    scaSPExist = false;
    versionStr = "";
    cmMode = false;
    member = "";
    migrates.clear();
    wkConnection = null;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setAlias(String alias)
  {
    this.alias = alias;
  }

  public String getAlias()
  {
    return this.alias;
  }

  public void setNodeName(String nodeName)
  {
    this.nodeName = nodeName;
  }

  public String getNodeName()
  {
    return this.nodeName;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }
  
  public String getHostName()
  {
    return hostName;
  }
  
  public void setProtocol(String protocol)
  {
    this.protocol = protocol;
  }
  
  public String getProtocol()
  {
    return protocol;
  }
  
  public void setPortNumber(String portNumber)
  {
    this.portNumber = portNumber;
  }
  
  public String getPortNumber()
  {
    return portNumber;
  }

  public void setComments(String comments)
  {
    this.comments = comments;
  }

  public String getComments()
  {
    return comments;
  }

  public void setUserid(String userid)
  {
    this.userid = userid;
  }

  public String getUserid()
  {
    return this.userid;
  }

  public void setSQLID(String sqlid)
  {
    this.sqlid = sqlid;
  }

  public String getSQLID()
  {
    return this.sqlid;
  }

  public String getDefaultSQLID()
  {
    return updateDefaultSQLID(null);
  }

  /**
   * Currently does nothing and always returns an empty string.
   * @param newSQLID
   * @return an empty string
   */
  public String updateDefaultSQLID(String newSQLID)
  {

    return "";
  }

  /**
   * Adds newSQLID to the auth ID list as an Authid with UNKNOWN status unless an entry with an
   * equal id exists. Example: with ids [A, B], passing B finds a match at index 1 and adds
   * nothing, while passing C appends a third entry. setAuthIDs then stores the same list object
   * again.
   */
  public void setDefaultSQLID(String newSQLID)
  {

    updateDefaultSQLID(newSQLID);

    List list = getAuthIDs();
    Authid newAuthid = new Authid();
    newAuthid.id = newSQLID;
    newAuthid.status = StatusType.UNKNOWN;
    boolean found = false;

    int i = 0;
    for (; i < list.size(); ++i)
    {
      if (((Authid) list.get(i)).id.equals(newSQLID))
      {
        found = true;
        break;
      }
    }
    if (!found)
    {
      list.add(newAuthid);
      setAuthIDs(list);
    }
  }

  public void setConnected(boolean connected)
  {
    this.connected = connected;
  }

  public boolean isConnected()
  {
    return connected;
  }

  /**
   * Does nothing unless this object is marked connected. The main connection counts as closed when
   * isClosed returns true or throws. Workload connections are checked only while the main one
   * looks open, and the loop stops at the first one that is closed or fails its check.
   */
  public void refreshConnection()
  {

    if (!isConnected())
    {
      return;
    }

    boolean closed = false;

    // A null main connection is not treated as closed, so the workload connections are still
    // checked.
    if (connection != null)
    {
      try
      {
        closed = connection.isClosed();
      }
      catch (SQLException e)
      {
        closed = true;
      }
    }
    if (!closed)
    {
      if (workloadConnections != null)
      {
        for (Iterator iter = workloadConnections.iterator(); iter.hasNext();)
        {
          Connection conn = (Connection) iter.next();
          try
          {
            if (conn.isClosed())
            {
              closed = true;
              break;
            }
          }
          catch (SQLException e)
          {
            closed = true;
            break;
          }
        }
      }
    }

    // Every tracked workload connection is released before reset empties the list; if the order
    // were reversed, none of them would be released.
    if (closed)
    {
      for (Iterator iter = workloadConnections.iterator(); iter.hasNext();)
      {
        ConnectionFactory.releaseConnection((Connection) iter.next());
      }
      this.reset();

      // The change event, with code 6, is fired after reset, so listeners see the cleared state.
      SubsystemChangeEvent event = new SubsystemChangeEvent(this, 6);
      SubsystemManager.fireSubsystemChange(event);
    }
  }

  public void setPkgStatus(StatusType pkgStatus)
  {
    this.pkgStatus = pkgStatus;
  }

  public StatusType getPkgStatus()
  {
    return pkgStatus;
  }

  public void setExplainStatus(StatusType status)
  {
    explainStatus = status;
  }

  public StatusType getExplainStatus()
  {
    return explainStatus;
  }
 
  /**
   * In workload mode the connection always comes from connectionProvider; otherwise the stored
   * connection is returned, which may be null.
   */
  public Connection getConnection()
  {
    if(isWCC){
      return connectionProvider.getConnection();
    }
    if (connection != null)
    {
      return connection;
    }else{
      return connection;
    }
  }

  public void setConnection(Connection connection)
  {
    this.connection = connection;
  }

  public Connection makeConnection(String owner, String collid) throws DSOEException
  {
    Connection conn = null;

    boolean traceEnabled = (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled());
    if (traceEnabled)
      DBCUIUtil.entryLogTrace(CLASS_NAME, "makeConnection", "Begin to make connection.");

    if (DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.traceOnly(CLASS_NAME, "makeConnection", "owner: " + owner);
    }
    if (DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.traceOnly(CLASS_NAME, "makeConnection", "collid: " + collid);
    }

    try
    {
      Integer.parseInt(this.portNumber);
    }
    catch (NumberFormatException e)
    {
      // exception ignored
    }


    
    
    if (traceEnabled)
      DBCUIUtil.infoLogTrace(CLASS_NAME, "makeConnection",
          "Begin to connect to the subsystem using type 4 driver.");
    SubsystemUserIDProperty props = new SubsystemUserIDProperty();

    String id = props.getJDBCCollid(alias);
    String[] COLLIDS = com.ibm.datatools.dsoe.common.da.PackageManager.DEFAULT_COLLIDS;
    if("".equals(id))
    {
      if (traceEnabled)
        DBCUIUtil.exitLogTrace(CLASS_NAME, "makeConnection",
            "Succeeded to connect to the subsystem using type 4 driver.");
      
      return conn;
    }
    String[] collids = new String[COLLIDS.length + 1];
    collids[0] = id;
    for (int i = 1; i < collids.length; i++)
    {
      collids[i] = COLLIDS[i - 1];
    }

    if (traceEnabled)
      DBCUIUtil.exitLogTrace(CLASS_NAME, "makeConnection",
          "Succeeded to connect to the subsystem using type 4 driver.");
    return conn;

  }


  /**
   * Synchronized with releaseWorkloadConnection on this object, so the workload list is not
   * changed by two threads at once. Returns null, without throwing, when the provider's connection
   * test fails, and throws ConnectionFailException when cloning returns null.
   */
  public synchronized Connection newWorkloadConnection()
      throws ConnectionFailException
  {
    if(connectionProvider.testConnection())
    {
      // The clone is made from getConnection, so in workload mode it copies the provider's
      // connection.
      Connection cloned = ConnectionFactory.cloneConnection(getConnection());
      if (cloned == null)
      {
        throw new ConnectionFailException(null,new OSCMessage("99010312"));
      }
      // The contains check keeps the list free of duplicates if the factory returns a connection
      // that is already tracked.
      if (!this.workloadConnections.contains(cloned))
      {
        this.workloadConnections.add(cloned);
      }
      return cloned;
    }
    else
      return null;
  }

  /**
   * The released connection is removed from workloadConnections; reset() clears that whole
   * list.
   */
  public synchronized void releaseWorkloadConnection(Connection conn)
  {
    this.workloadConnections.remove(conn);
    ConnectionFactory.releaseConnection(conn);
  }

  /**
   * A tutorial entry has no real connection, so it is only reset and reports success. Otherwise
   * the result is that of closing the main connection, or true when there is none. reset runs in
   * both cases, so state is cleared even when closing fails.
   */
  public boolean disconnect()
  {
    if(isTutorial())
    {
      reset();
      return true;
    }
    boolean flag = true;
    if (this.connection != null)
    {
      flag = ConnectionFactory.closeAllConnection(this.connection);
    }
    
    reset();
    return flag;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  /**
   * Only catalog details are included; the user ID and password are left out.
   */
  public String toString()
  {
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

  public boolean isCataloged()
  {
    return cataloged;
  }

  public void setCataloged(boolean cataloged)
  {
    this.cataloged = cataloged;
  }
  
  public boolean isFromLDAP()
  {
    return fromLDAP;
  }

  public void setFromLDAP(boolean fromLDAP)
  {
    this.fromLDAP = fromLDAP;
  }

  public String getQualifier()
  {
    return qualifier;
  }

  public void setQualifier(String qualifier)
  {
    this.qualifier = qualifier;
  }

  public boolean isUseExistCache()
  {
    return useExistCache;
  }

  public void setUseExistCache(boolean useExistCache)
  {
    this.useExistCache = useExistCache;
  }

  public String getExplainSQLID()
  {
    return explainSQLID;
  }

  public void setExplainSQLID(String explainSQLID)
  {
    this.explainSQLID = explainSQLID;
  }

  /**
   * The comparison is by reference with Boolean.TRUE. setPkgBound autoboxes through
   * Boolean.valueOf, which returns that same instance for true, so values stored through
   * setPkgBound are matched.
   */
  public boolean isPkgBound(String name)
  {
    if (pkgBoundMap.get(name) == Boolean.TRUE)
    {
      return true;
    }
    return false;
  }

  public void setPkgBound(String name, boolean bound)
  {
    pkgBoundMap.put(name, bound);
  }

  public HashMap getPkgBoundMap()
  {
    return pkgBoundMap;
  }

  /**
   * Returns null for a name that has never been set, not UNKNOWN.
   */
  public StatusType isTableCreated(String name)
  {
    return (StatusType) tableStatusMap.get(name);
  }

  public void setTableCreated(String name, StatusType created)
  {
    tableStatusMap.put(name, created);
  }

    public HashMap getTableStatusMap()
  {
    return tableStatusMap;
  }

  public Collection getPkgAuthIds(String name)
  {
    Collection col = (Collection) pkgAuthIds.get(name);
    if(col==null)
      return new ArrayList();
    else
      return col;
  }

  public void setPkgAuthIds(String name, Collection list)
  {
    pkgAuthIds.put(name, list);
  }

  public int getVersion()
  {
    return version;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  /**
   * Queries the database on every call instead of returning the cached field, then overwrites the
   * field with YES or NO. A TableManagerException is traced and reported as NO, so UNKNOWN never
   * comes back from here.
   */
  public StatusType getStatsProfileTableStatus()
  {
      Boolean status = false;
      try
      {
          status = SATableManager.checkEnabled(getConnection());
      }
      catch (TableManagerException e)
      {
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exceptionLogTrace(e,Subsystem.class.getName(),"getStatsProfileTableStatus",
              "Failed to check Statistics Profile Table status.");
      }
      if (status.booleanValue())
      {
          statsProfileTableStatus = StatusType.YES;
      }
      else
      {
          statsProfileTableStatus = StatusType.NO;
      }
    return statsProfileTableStatus;
  }
  
  public void setStatsProfileTableStatus(StatusType status)
  {
    statsProfileTableStatus = status;
  }

  public StatusType getTableStatus()
  {
    return this.tableStatus;
  }

  public void setTableStatus(StatusType tableStatus)
  {
    this.tableStatus = tableStatus;
  }

  public void setIndexAdvisorSPStatus(Boolean status)
  {
    IndexAdvisorSPStatus = status;
  }



  public void setACCELzParmStatus(IDAAEnablementStatus.AllZparmStatus status)
  {
    this.ACCELzParmStatus = status;
  }
  public void setACCELMODELzParmStatus(IDAAEnablementStatus.AllZparmStatus status)
  {
      this.ACCELMODELzParmStatus = status;
  }
  public void setIdaaCatalogStatus(boolean status)
  {
      this.idaaCatalogStatus = status;
  }

  public boolean getIdaaCatalogStatus()
  {
      return this.idaaCatalogStatus;
  }
  public Boolean getIndexAdvisorSPStatus()
  {
    return IndexAdvisorSPStatus;
  }



  public IDAAEnablementStatus.AllZparmStatus getACCELzParmStatus()
  {
    return this.ACCELzParmStatus;
  }

  public IDAAEnablementStatus.AllZparmStatus getACCELMODELzParmStatus()
  {
      return this.ACCELMODELzParmStatus;
  }

  public boolean isSysadm()
  {
    return this.sysadm;
  }

  public void setSysadm(boolean sysadm)
  {
    this.sysadm = sysadm;
  }

  public void setLocalCurrentTimestamp(long mills)
  {
    this.localCurrentTimestamp = mills;
  }

  public long getLocalCurrentTimestamp()
  {
    return localCurrentTimestamp;
  }
  
  
  /**
   * A failed lookup is traced and leaves the field null, so the next call tries again;
   * localCurrentTimestamp changes only on success. reset does not clear the cached value.
   */
  public Timestamp getSubsystemCurrentTimestamp()
  {
    if(subsystemCurrentTimestamp == null)
    {
      try
      {
        subsystemCurrentTimestamp = DateTimeUtil.getSubsystemCurrentTimestamp(getConnection());
        localCurrentTimestamp = System.currentTimeMillis();
      }
      catch (ConnectionFailException e)
      {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exceptionTraceOnly(e, Subsystem.class.getName(), "getSubsystemCurrentTimestamp",
              "Failed to get the current subsystem timestamp.");
      }
      catch (OSCSQLException e)
      {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exceptionTraceOnly(e, Subsystem.class.getName(), "getSubsystemCurrentTimestamp",
              "Failed to get the current subsystem timestamp.");
      }
    }

    return subsystemCurrentTimestamp;
  }

  public boolean isPartialEnabled()
  {
    return partialEnabled;
  }

  public void setPartialEnabled(boolean partialEnabled)
  {
    this.partialEnabled = partialEnabled;
  }

  /**
   * Filters this subsystem's package list from DBCFGUtil through isEnabled(String) and maps each
   * kept id to its component name. Order follows the package list; getEnabledComponentsList does
   * the same but keeps the raw ids.
   */
  public String[] getEnabledComponents()
  {
    List list = new ArrayList();
    String[] ids = DBCFGUtil.getPackageList(this);
    for (int i = 0; i < ids.length; i++)
    {
      if (isEnabled(ids[i]))
      {
        list.add(DBCFGUtil.getComponentName(ids[i]));
      }

    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  public String[] getEnabledComponentsList()
  {
    List list = new ArrayList();
    String[] ids = DBCFGUtil.getPackageList(this);
    for (int i = 0; i < ids.length; i++)
    {
      if (isEnabled(ids[i]))
      {
        list.add(ids[i]);
      }
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  
  /**
   * Applies the same isEnabled(String) filter to the QT component ids instead of the package list.
   */
  public String[] getQTComponentsList()
  {
    List list = new ArrayList();
    String[] ids = DBCFGUtil.getQTComponents();
    for (int i = 0; i < ids.length; i++)
    {
      if (isEnabled(ids[i]))
      {
        list.add(ids[i]);
      }
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  /**
   * Decides enablement per component id, and in workload mode every id is enabled. Most branches
   * fall through to the final false when their conditions are not met. Several branches call this
   * method again: BASIC underpins QA, QIA, QF, SA and APC, and WCC underpins MONITOR, WAPC, WAPA,
   * WQA, WTAA, WSA and WIA. WCC itself is decided by the generic final branch.
   */
  public boolean isEnabled(String id)
  {
    if(isWCC)
      return true;
    if ("BASIC".equals(id))
    {
      // This branch depends only on whether the BASIC package is bound.
      getExplainStatus();
      if(isPkgBound("BASIC"))
      {
        return true;
      }
    }
    else if ("MONITOR".equals(id))
    {
      // Needs the subsystem-level enabled flag, WCC enabled, and a version above 9 or version 9
      // without cmMode. Example: version 9 with cmMode true gives false, while version 10 gives
      // true whatever cmMode is.
      if((isEnabled())
          && isEnabled("WCC")
          && ((getVersion() > 9) || (getVersion() == 9 && !isCmMode()))){
       return true;  
        }else
        return false;
    }
    else if ("WCC_SP".equals(id))
    {
      if(isWccSpExist())
      {
        if(isPkgBound(id))
        {
          return true;
        }
      }
    }
    else if ("QA".equals(id))
    {         
      // not available for OSC
      boolean v9OrV8 = false;      
      // Under OSC the version gate stays false, so QA is never enabled there. Otherwise version 9
      // and above qualifies, and version 8 qualifies only when OSC_EXTERNAL is false.
      if(!DBCFGUtil.isOSC())
        v9OrV8 = (getVersion() >= 9 ) || (getVersion() == 8  && !DSOEConstants.OSC_EXTERNAL);
      
      boolean pkgBound = isPkgBound(id);
      boolean basicEnabled = isEnabled("BASIC");
      if(v9OrV8 && pkgBound && basicEnabled)
      {
        return true;
      }      
    }
    else if ("QIA".equals(id))
    {
      
      
      // Besides the QA-style gate, QIA also needs the WIA package bound and the WIA table status
      // YES.
      boolean v9OrV8 = false;
      // not available for OSC
      if(!DBCFGUtil.isOSC()){
        v9OrV8 = (getVersion() >= 9 ) || (getVersion() == 8  && !DSOEConstants.OSC_EXTERNAL);
      }
      boolean pkgBound = isPkgBound(id);
      boolean basicEnabled = isEnabled("BASIC");
      boolean wiaPkgBound = isPkgBound("WIA");
      StatusType type = isTableCreated("WIA");
      boolean wiaTableCreated = (type == StatusType.YES);
      
      if(v9OrV8 && pkgBound && basicEnabled && wiaPkgBound && wiaTableCreated)
      {
        return true;
      }
      
      
    }
    else if ("QF".equals(id))
    {
      
      
      // Unlike QA and QIA, QF has no OSC exclusion; only the version, its package and BASIC
      // decide.
      boolean v9OrV8 = (getVersion() >= 9 ) || (getVersion() == 8  && !DSOEConstants.OSC_EXTERNAL);
      

      boolean pkgBound = isPkgBound(id);
      boolean basicEnabled = isEnabled("BASIC");
      if(v9OrV8 && pkgBound && basicEnabled)
      {
        return true;
      }
      
    }
    else if ("VPH".equals(id))
    {
      try {
        // From V10 NFM upward, VPH is enabled exactly when checkSP finds SYSPROC.SET_PLAN_HINT.
        // Below that level it is always enabled, and any of the three caught exceptions is traced
        // and gives false.
        if(ConnectionFactory.isV10NFMAbove(connection)){
        return com.ibm.datatools.dsoe.common.da.PackageManager.checkSP(
            getAlias(),
            getConnection(),
            "SYSPROC",
            "SET_PLAN_HINT",false);
        }     
      return true; //below V10 NFM
      } catch (OSCSQLException e) {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exceptionLogTrace(e,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT for VPH");
      } catch (ConnectionFailException e) {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exceptionLogTrace(e,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT for VPH");
      } catch (StaticSQLExecutorException e) {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exceptionLogTrace(e,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT for VPH");
      }
      return false;            
    }
    else if ("SA".equals(id))
    {
      boolean v9OrV8 = (getVersion() >= 9 ) || (getVersion() == 8  && !DSOEConstants.OSC_EXTERNAL);
      
      
      boolean pkgBound = isPkgBound(id);
      boolean basicEnabled = isEnabled("BASIC");
      if(v9OrV8 && pkgBound && basicEnabled)
      {
        return true;
      }
    }
    else if ("APC".equals(id))
    {
      
      // APC has no package or table of its own; the version gate and BASIC are enough.
      boolean v9OrV8 = (getVersion() >= 9 ) || (getVersion() == 8  && !DSOEConstants.OSC_EXTERNAL);  
      
      
      boolean basicEnabled = isEnabled("BASIC");
      if(v9OrV8 && basicEnabled)
      {
        return true;
      }
    }
    else if ("WAPC".equals(id))
    {
      
    
      // WAPC needs its own table status to be YES and WCC to be enabled.
      StatusType type = isTableCreated(id);
      boolean create = (type == StatusType.YES);
      boolean wccEnabled = isEnabled("WCC");
      if(create && wccEnabled)
      {
        return true;
      }
    }
    else if ("WAPA".equals(id))
    {
      boolean wccEnabled = isEnabled("WCC");
      return wccEnabled;
    }
    else if("WQA".equals(id))
    {
      boolean wccEnabled = isEnabled("WCC");
      return wccEnabled;
    }
    else if("WTAA".equals(id))
    {
      boolean wccEnabled = isEnabled("WCC");
      boolean pkgBound = isPkgBound("WTAA");
      if(wccEnabled && pkgBound){
        return true;
      }
    }
    else if("SCA_SP".equals(id))
    {
      // SCA_SP needs version 11 or higher, its package bound, and its table status YES.
      boolean v11 = getVersion() >= 11;
      boolean pkgBound = isPkgBound("SCA_SP");
      StatusType type = isTableCreated("SCA_SP");
      boolean create = (type == StatusType.YES);
      if(v11 && pkgBound && create)
      {
        return true;
      }
    }else if ("EO".equals(id))
    {
      // EO needs version 11 or higher, the EO package bound, and SYSPROC.SET_PLAN_HINT present. A
      // failed check is traced and leaves create false, so EO is then not enabled.
      boolean v11 =  getVersion() >= 11;
      boolean pkgBound = isPkgBound("EO");
      Boolean create = false;
        try
        {
           create = com.ibm.datatools.dsoe.common.da.PackageManager.checkSP(
              getAlias(),
              getConnection(),
              "SYSPROC",
              "SET_PLAN_HINT",false);
        }
        catch (ConnectionFailException e1)
        {
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exceptionLogTrace(e1,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT");
        }
        catch (StaticSQLExecutorException e1)
        {
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exceptionLogTrace(e1,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT");
        }
        catch (OSCSQLException e1)
        {
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exceptionLogTrace(e1,"Subsystem", "isEnabled(String)", "Failed to check SYSPROC.SET_PLAN_HINT");
        }
      
      if(v11 && pkgBound && create)
      {
        return true;
      }
    }
    else
    {
      // For any other id, the table groups returned for the static license decide whether tables
      // are needed. An id in that list needs its package bound and table status YES, and WSA and
      // WIA also need WCC. An id outside the list needs only its package bound. Example: WCC in
      // the list with its package bound and tables YES gives true.
      String[] tables = DBCFGUtil.getSubTableGroups(dblicense,this);

      Boolean pkgBound = isPkgBound(id);
      StatusType type = isTableCreated(id);
      boolean tableCreated = (type == StatusType.YES);

      if (ArraysUtil.contains(tables, id))
      {
        String[] workloads = {"WSA","WIA"};
        if(ArraysUtil.contains(workloads, id)){
          if (pkgBound && tableCreated && isEnabled("WCC"))
          {
            return true;
          }
        }else if (pkgBound && tableCreated)
        {
          return true;
        }
      }else
      {
        if(pkgBound)
        {
          return true;
        }
      }
    }
    return false;
  }

  public List getTnos()
  {
    return tnos;
  }

  public void setTnos(List tnos)
  {
    this.tnos = tnos;
  }

  /**
   * Check the eligibility of current explain table format
   * @param qualifier -qualifier of the explain table
   * @param migrated -a list of explain tables need to be migrated
   * @param errorFormat -a list of explain tables with unknown format
   * @return -1 means unsuitable, 0 means ok, 1 means need to be migrated, 2 means error format
   * @throws TableManagerException 
   */
  public int checkExplainTableFormat(String qualifier, List migrated, List errorFormat)
      throws TableManagerException
  {
    int result = 0;
    try
    {
    // A missing explain table set, or any checkEnabled status other than 1, gives -1.
    boolean exists = ExplainTableManager.isExplainTableExist(getConnection(),qualifier);
    if (!exists)
        result = -1;
    else
    {
      int status = ExplainTableManager.checkEnabled(getConnection(), qualifier);
      if (status != 1)
        result = -1;
    }
    }
    catch (TableManagerException tme)
    {
      // tokens[0], when present, is a comma-separated table list. For resource ID 17020116 on
      // version 8 with a second token containing "9", the tables go to errorFormat with result 2;
      // otherwise that ID sends them to migrated with result 1. Resource ID 17020115 always gives
      // 2, and any other ID is rethrown. Example: version 8 with tokens ["T1, T2", "V9"] and
      // qualifier Q gives 2 and adds Q.T1 and Q.T2 to errorFormat.
      String id = tme.getOSCMessage().getResourceID();
      Object[] tokens = tme.getOSCMessage().getToken();
      String token = null;
      if (tokens != null && tokens.length >= 1)
      {
        token = (String) tokens[0];
      }
      if ("17020116".equals(id))
      {
        if (version == 8 && tokens.length>1)

        {
          String v = (String) tokens[1];

          if (v.indexOf("9") != -1)
          {
            result = 2;
            constructTableList(token, errorFormat,qualifier);
          }
          else
          {
            result = 1;
            constructTableList(token, migrated,qualifier);
          }

        }
        else
        {
          result = 1;
          constructTableList(token, migrated,qualifier);
        }
      }
      else if ("17020115".equals(id))
      {
        result = 2;
        constructTableList(token, errorFormat,qualifier);
      }
      else
      {
        throw tme;
      }
    }
    return result;
  }

  
  /**
   * Check if the formats of WCC tables are eligible
   * @param migrated -a list of tables need to be migrated
   * @param errorFormat -a list of tables with unknown format
   * @return -1 means unsuitable, 0 means ok, 1 means need to be migrated, 2 means error format
   * @throws TableManagerException
   */
  public int checkWCCTableFormat(List migrated, List errorFormat)
      throws TableManagerException
  {
    int result = 0;
    try
    {
      // Uses the same codes: false from checkEnabled gives -1, and the two resource IDs map to 1
      // and 2 as in checkExplainTableFormat, without the version-8 split.
      boolean tableEnabled = WCCTableManager.checkEnabled(getConnection());
      if (!tableEnabled)
        result = -1;
    }
    catch (TableManagerException tme)
    {
      String id = tme.getOSCMessage().getResourceID();
      Object[] tokens = tme.getOSCMessage().getToken();
      String token = null;
      if (tokens != null && tokens.length >= 1)
      {
        token = (String) tokens[0];
      }
      if ("17020116".equals(id))
      {
        result = 1;
        // Bare table names reported for WCC are qualified with DB2OSC.
        constructTableList(token, migrated,"DB2OSC");
      }
      else if ("17020115".equals(id))
      {
        result = 2;
        constructTableList(token, errorFormat,"DB2OSC");
      }
      else
      {
        throw tme;
      }
    }
    return result;
  }

  /**
   * Check if the formats of monitoring tables are eligible
   * @param migrated -a list of tables need to be migrated
   * @param errorFormat -a list of tables with unknown format
   * @return -1 means unsuitable, 0 means ok, 1 means need to be migrated, 2 means error format
   * @throws TableManagerException
   */
  public int checkMonitorTableFormat(List migrated, List errorFormat)
      throws TableManagerException
  {
    int result = 0;
    try
    {
      boolean tableEnabled = MonitorTableManager.checkEnabled(getConnection());
      if (!tableEnabled)
        result = -1;
    }
    catch (TableManagerException tme)
    {
      String id = tme.getOSCMessage().getResourceID();
      Object[] tokens = tme.getOSCMessage().getToken();
      String token = null;
      if (tokens != null && tokens.length >= 1)
      {
        token = (String) tokens[0];
      }
      if ("17020116".equals(id))
      {
        result = 1;
        // A null qualifier means the names are added exactly as reported.
        constructTableList(token, migrated,null);
      }
      else if ("17020115".equals(id))
      {
        result = 2;
        constructTableList(token, errorFormat,null);
      }
      else
      {
        throw tme;
      }
    }
    return result;
  }

  
  /**
   * Check if the formats of the tables of the given type are eligible
   * @param type - specifies the table: 0 WCC, 1 MONITOR, 2 WSA, 3 WIA, 4 WQA, 5 WAPC, 6 SCA
   * @param migrated -a list of tables need to be migrated
   * @param errorFormat -a list of tables with unknown format
   * @return -1 means unsuitable, 0 means ok, 1 means need to be migrated, 2 means error format
   * @throws TableManagerException
   */
  public int checkTableFormat(List migrated, List errorFormat,int type)
      throws TableManagerException
  {
    // type picks the table manager, and any type outside 0 to 6 counts as enabled, so it returns 0
    // without a database check. Exceptions are mapped to codes as in the other format checks.
    int result = 0;
    try
    {
      boolean tableEnabled = false;
      if(type == 0)
      {
        tableEnabled = WCCTableManager.checkEnabled(getConnection());
      }
      else if(type == 1)
      {
        tableEnabled = MonitorTableManager.checkEnabled(getConnection());
      }else if(type == 2)
      {
        tableEnabled = WSATableManager.checkEnabled(getConnection());
      }     else if(type == 3)
      {
        tableEnabled = WIATableManager.checkEnabled(getConnection());
      }     else if(type == 4)
      {
        tableEnabled = WQATableManager.checkEnabled(getConnection());
      }     else if(type == 5)
      {
        tableEnabled = WAPCTableManager.checkEnabled(getConnection());
      }else if(type == 6)
      {
        tableEnabled = com.ibm.datatools.dsoe.common.admin.SCATableManager
            .checkEnabled(getConnection());
      }
      else
      {
        tableEnabled = true;
      }
      
      if (!tableEnabled)
        result = -1;
    }
    catch (TableManagerException tme)
    {
      String id = tme.getOSCMessage().getResourceID();
      Object[] tokens = tme.getOSCMessage().getToken();
      String token = null;
      if (tokens != null && tokens.length >= 1)
      {
        token = (String) tokens[0];
      }
      if ("17020116".equals(id))
      {
        result = 1;
        constructTableList(token, migrated,null);
      }
      else if ("17020115".equals(id))
      {
        result = 2;
        constructTableList(token, errorFormat,null);
      }
      else
      {
        throw tme;
      }
    }
    
    // This label is used only in the trace output; any type other than 1 to 6 is labelled WCC.
    String name = "WCC";
    if(type == 1)
      name = "MONITOR";
    else if(type == 2)
      name = "WSA";
    else if(type == 3)
      name = "WIA";
    else if(type == 4)
      name = "WQA";
    else if(type == 5)
      name = "WAPC";
    else if(type == 6)
      name = "SCA";
    
    if (DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "table format for " + name + ": "
          + result);
      // With tracing on, toString is called on both lists, so they must be non-null.
      DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "Incorrect version table list: "
          + migrated.toString());
      DBCUIUtil.traceOnly(CLASS_NAME, "checkTableFormat", "Unknown format table list: "
          + errorFormat.toString());
    }

    return result;
  }

  /**
   * Splits the token on commas, trims each name, and puts the qualifier and a dot in front unless
   * the qualifier is null or empty or the name already contains a dot. Example: "T1, S.T2" with
   * qualifier Q adds Q.T1 and S.T2. A null token adds nothing.
   */
  private void constructTableList(String token, List list,String qualifier)
  {
    if (token == null)
      return;
    StringTokenizer stn = new StringTokenizer(token, ",");
    while (stn.hasMoreTokens())
    {
      String value = stn.nextToken().trim();
      if(qualifier==null || qualifier.equals("")|| value.indexOf(".") != -1)
        list.add(value);
      else
        list.add(qualifier+"."+value);
    }
  }
  
  /**
   * Same result codes, applied to the single statement cache table named qualifier +
   * ".DSN_STATEMENT_CACHE_TABLE". For resource ID 17020116, version 8 puts it in errorFormat with
   * 2 and other versions put it in migrated with 1.
   */
  public int checkCacheTableFormat(String qualifier, List migrated, List errorFormat)
      throws TableManagerException
  {
    int result = 0;
    try
    {
      boolean tableEnabled = StatementCacheTableManager.checkEnabled(getConnection(),qualifier);
      if (!tableEnabled)
        result = -1;
    }
    catch (TableManagerException tme)
    {
      String id = tme.getOSCMessage().getResourceID();

      if ("17020116".equals(id))
      {
        if (version == 8)
        {
          result = 2;
          errorFormat.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
        }
        else
        {
          result = 1;
          migrated.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
        }
      }
      else if ("17020115".equals(id))
      {
        result = 2;
        errorFormat.add(qualifier+".DSN_STATEMENT_CACHE_TABLE");
      }
      else
      {
        throw tme;
      }
    }
    
    if (DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "cache table format for " + qualifier + ": "
          + result);
      DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "Incorrect version table list: "
          + migrated.toString());
      DBCUIUtil.traceOnly(CLASS_NAME, "checkCacheTableFormat", "Unknown format table list: "
          + errorFormat.toString());
    }

    return result;
  }
  /**
   * Passes the stored catalog fields, credentials, versionStr and the main connection field to
   * PackageManager.bind as they are at call time. In workload mode this is still the field, not
   * the provider's connection.
   */
  public void bindPackage(String owner, String name)
      throws PackageBindException
  {
    com.ibm.datatools.dsoe.common.da.PackageManager.bind(this.alias, this.hostName, this.portNumber,
        this.name, this.userid, this.password, owner, name, versionStr,connection);
  }

  public boolean isTutorial()
  {
    return tutorial;
  }

  public void setTutorial(boolean tutorial)
  {
    this.tutorial = tutorial;
  }

  public boolean isWccSpExist()
  {
    return wccSpExist;
  }

  public void setWccSpExist(boolean wccSpExist)
  {
    this.wccSpExist = wccSpExist;
  }

  public String getPassword()
  {
    return password;
  }

  public boolean isWccSpPackageExist()
  {
    return wccSpPackageExist;
  }

  public void setWccSpPackageExist(boolean wccSpPackageExist)
  {
    this.wccSpPackageExist = wccSpPackageExist;
  }

  public boolean isWccSp2Exist()
  {
    return wccSp2Exist;
  }

  public void setWccSp2Exist(boolean wccSp2Exist)
  {
    this.wccSp2Exist = wccSp2Exist;
  }

  public void setSCASPExist(boolean exist)
  {
    scaSPExist = exist;
  }

  public boolean isSCASPExist()
  {
    return scaSPExist;
  }

  public boolean isCmMode()
  {
    return cmMode;
  }

  public void setCmMode(boolean cmMode)
  {
    this.cmMode = cmMode;
  }

  public String getVersionStr()
  {
    return versionStr;
  }

  public void setVersionStr(String versionStr)
  {
    this.versionStr = versionStr;
  }

  public String getMember()
  {
    return member;
  }

  public void setMember(String member)
  {
    this.member = member;
  }

  public String getGroupName()
  {
    return groupName;
  }

  public void setGroupName(String groupName)
  {
    this.groupName = groupName;
  }

  public String getGroupAlias()
  {
    return groupAlias;
  }

  public void setGroupAlias(String groupAlias)
  {
    this.groupAlias = groupAlias;
  }
  
  public String getMemberName()
  {
    return memberName;
  }
  
  public void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }
  
  public String getUseProcExplain()
  {
    return useProcExplain;
  }

  public void setUseProcExplain(String useProcExplain)
  {
    this.useProcExplain = useProcExplain;
  }

  public String getProcName()
  {
    return procName;
  }

  public void setProcName(String procName)
  {
    this.procName = procName;
  }

  public String getProcSchema()
  {
    return procSchema;
  }

  public void setProcSchema(String procSchema)
  {
    this.procSchema = procSchema;
  }

  /**
   * Returns null for an id that has no entry.
   */
  public List getMigrate(String id)
  {
    return (List)migrates.get(id);
  }
  
  public void setMigrate(String id, List tables)
  {
    migrates.put(id,tables);
  }
  
  public void removeMigrate(String id)
  {
    migrates.remove(id);
  }
  
  /**
   * Builds the properties for workload processing. ENABLE_WCC_SP is Y only when WCC_SP is enabled
   * for the subsystem and the TUNE_WORKLOAD_USE_WCC_SP preference is set; otherwise it is N.
   */
  public static Properties getWCCParameters(Subsystem subsystem){
    Properties props = new Properties();
    props.put("PATH", DSOEConstants.TEMP_PATH);

    // Unless in workload mode, WCC_SP needs wccSpExist and the WCC_SP package bound.
    boolean wccSpEnabled = subsystem.isEnabled("WCC_SP");
    //check user preference: WCC_SP check box in WCC preference panel.
    IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
    boolean useWccSpPref = store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP");
    if (wccSpEnabled && useWccSpPref)
    {
      props.put("ENABLE_WCC_SP", "Y");
    }
    else
    {
      props.put("ENABLE_WCC_SP", "N");
    }
    
    //if explain sp applies.
    boolean useExplainSp = false;
    try{
    // Boolean.parseBoolean accepts "true" in any case and returns false for anything else,
    // including null. Example: "TRUE" gives Y, and "" gives N.
    useExplainSp = Boolean.parseBoolean(subsystem.getUseProcExplain());
    }catch(Exception e){
    }
    if ( useExplainSp)
    {
      props.setProperty("USE_EXPLAIN_SP", "Y");
      // Properties rejects null values, so procSchema and procName must be non-null when the
      // explain procedure is used.
      props.setProperty("EXPLAIN_SP_SCHEMA", subsystem.getProcSchema());
      props.setProperty("EXPLAIN_SP_NAME", subsystem.getProcName());
    }
    else
    {
      props.setProperty("USE_EXPLAIN_SP", "N");
    }
    return props;
  }
  
  /**
   * Reuses the cached workload connection while it is open and replaces it with a new clone when
   * it is null or closed. newWorkloadConnection returns null when the connection test fails, so
   * this can return null and will try again on the next call.
   */
  public Connection getWorkloadConnection() throws ConnectionFailException, SQLException
  {
    if (wkConnection == null ||  wkConnection.isClosed())
    {
      wkConnection = newWorkloadConnection();
    }
    return wkConnection;
  }

  public void setConinfo(ConnectionInfo coninfo)
  {
    this.coninfo = coninfo;
    
  }

  public IConnectionProvider getConnectionProvider()
  {
    return connectionProvider;
  }

  public void setConnectionProvider(IConnectionProvider connectionProvider)
  {
    this.connectionProvider = connectionProvider;
  }
  
  /**
   * A tutorial entry always passes, and an entry without a provider always fails.
   */
  public boolean testConnection()
  {
    if(tutorial)
    {
      return true;
    }
    if(connectionProvider != null)
    return connectionProvider.testConnection();
    return false;
  }
  
  public ConnectionInfo getConnectionInfo()
  {
    if(connectionProvider != null)
    return connectionProvider.getConnectionInfo();
    return null;
  }
  
  /**
   * True only for a live, non-tutorial DB390 connection at version 8 with a mod below 5.
   */
  public boolean isV8CM()
  {
    boolean isV8cm = false;
    if(testConnection() && !isTutorial())
    {
      DB2Version version =  DB2Version.getSharedInstance(getConnectionInfo());
      isV8cm = version.isDB390() && version.getVersion() ==8 &&version.getMod() <5;
    }
    return isV8cm;
  }

  /**
   * Parses the profile and sets the identity fields the same way as the workload path of
   * getConinfo, but does not touch enabled. It then reads the version string over a connection
   * built from connInfo. A failure there is traced and leaves versionStr, version and cmMode
   * unchanged.
   */
  public void initSubsystemParameter(ConnectionInfo connInfo)
  {
    
    IConnectionProfile profile = connInfo.getConnectionProfile();
    String dbname = ConnectionProfileUtility.getDatabaseName(profile);
    String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
    String url = ConnectionProfileUtility.getURL(profile);
    String portnum = "";
    String hostname = "";
    if(url!=null && url.indexOf("//")!=-1)
    {
      StringTokenizer st = new StringTokenizer(url, "//");
      if(st.hasMoreTokens())
      {
        st.nextToken();
        if(st.hasMoreTokens())
        {
          StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
          if(st1.hasMoreTokens())
          {
            hostname = st1.nextToken();
          }
          if(st1.hasMoreTokens())
          {
            portnum = st1.nextToken();
          }
        }
      }
    }
    setConnected(true);
    setExplainSQLID(uidpwd[0]);
    setSQLID(uidpwd[0]);
    setQualifier(uidpwd[0]);
    setPassword(uidpwd[1]);
    setUserid(uidpwd[0]);
    setPortNumber(portnum);
    setName(dbname);
    setHostName(hostname);
    setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
    try
    {
      String dbVersion = TableManager.getDBVersion(com.ibm.datatools.dsoe.common.da.ConnectionFactory.buildConnection(connInfo));
      setVersionStr(dbVersion);
      setVersion(SubsystemUtil.getVersion(dbVersion));
      setCmMode(SubsystemUtil.isCM(dbVersion));
      
    }
    catch (OSCSQLException e)
    {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exceptionLogTrace(e,Subsystem.class.getName(),"initSubsystemParameter",
            "Failed to get DB version string.");
    }
    catch (ConnectionFailException e)
    {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exceptionLogTrace(e,Subsystem.class.getName(),"initSubsystemParameter",
            "Failed to get DB version string.");
    }
      
  }

/**
 * Without a provider the result is OFF_LINE. If the first test fails, it tries to connect once and
 * tests again.
 */
public SubsystemLevel getSubsystemStatus(boolean checkV9) {
 SubsystemLevel level = SubsystemLevel.OFF_LINE;
 if(tutorial)
 {
   return SubsystemLevel.AUTHORIZED;
 }
 if(connectionProvider!=null)
 {

   if (!this.connectionProvider.testConnection())
   {
     this.connectionProvider.connect();    
   }        

   if (this.connectionProvider.testConnection())
   {  
     // The task runs at once on this thread with a NullProgressMonitor, so no progress is shown.
     // Exceptions it throws are traced, and the level it holds at that point is returned.
     RefreshSubsystemStatusProgress progress = new RefreshSubsystemStatusProgress(this.getConnectionProvider().getConnectionInfo(), checkV9);
     try
     {
       progress.run(new NullProgressMonitor());
     }
     catch (Exception e)
     {
       if(DBCUIUtil.isTraceEnabled())
       {
         DBCUIUtil.exceptionLogTrace(e, Subsystem.class.getName(), "getSubsystemStatus", "Failed to run Connection Dialog");
       }
     }
     level = progress.getSubsystemLevel();
   }
 }
 return level;

 
}

/**
 * Computes a SubsystemLevel for one connection info. A server that is not DB2 for z/OS, or that
 * fails the version 9 mod 5 rule when checkV9 is set, gives NON_DB2ZOS; otherwise the WSA
 * authority gives AUTHORIZED or UNAUTHORIZED. A cancelled monitor also gives NON_DB2ZOS, and the
 * level stays null until run assigns it.
 */
class RefreshSubsystemStatusProgress implements IRunnableWithProgress
{
  private ConnectionInfo info;
  private SubsystemLevel level;
  private boolean checkV9;
  
  public RefreshSubsystemStatusProgress(ConnectionInfo info, boolean checkV9)
  {
    this.info = info;
    this.checkV9=checkV9;
  }
  
  public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
    // A total of -1 tells the monitor the amount of work is unknown.
    monitor.beginTask(DBCConstants.SUBSYSTEM_RETRIEVE_SUBSYSTEM_STATUS,-1);
    monitor.worked(1);
   
    if (!monitor.isCanceled()) {
      
      DB2Version version = DB2Version.getSharedInstance(info);       
     
      boolean isDB2ZOS = false;
      if(checkV9)
      {
        // With checkV9, characters 3-4 of the version string give the version. For example,
        // "DSN09015" gives 9, and it qualifies when the mod is 5 or more. Any later version,
        // such as 10, qualifies too; earlier ones are classed as NON_DB2ZOS.
        String dbvvrrm = DBConUtil.getDatabaseVersion(info);
        if(dbvvrrm!=null&& !dbvvrrm.equals(""))
        {
          // substring(3,5) needs a version string of at least five characters whose fourth and
          // fifth characters are digits. Otherwise an exception leaves run, and getSubsystemStatus
          // catches it.
          int ver = new Integer (dbvvrrm.substring(3,5)).intValue();
          int mode =DBConUtil.getDBMod(info);
          isDB2ZOS = (ver==9 && mode>=5) || ver>9;
        }
      }else
      {
        isDB2ZOS = version.isDB390();  
      }
 
      
      if(!isDB2ZOS)
      {
          level = SubsystemLevel.NON_DB2ZOS;
          monitor.done();
          return;
      }
      Map<COMPONENT,Boolean> authority = DatabaseAuthority.getAuthority(info);
      // Only the WSA entry of the authority map is read; the map value is unboxed, so the entry
      // must be present.
      if(authority.get(COMPONENT.WSA))
      {
        level = SubsystemLevel.AUTHORIZED;
        monitor.done();
        return;
      }else 
      {
        level = SubsystemLevel.UNAUTHORIZED;
        monitor.done();
        return;
      }
    }
    monitor.done();
    level = SubsystemLevel.NON_DB2ZOS;
    return;
  }
  
  public SubsystemLevel getSubsystemLevel()
  {
    return level;
  }
}
  /**
   * Static, so every Subsystem shares it. isEnabled(String) passes it to
   * DBCFGUtil.getSubTableGroups, so changing it affects enablement on all subsystems.
   */
  private static String dblicense = "";
  
  public static String getDblicense()
  {
    return Subsystem.dblicense;
  }

  public static void setDblicense(String dblicense)
  {
    Subsystem.dblicense = dblicense;
  }

  
  /**
   * Not touched by reset; it stays null until setPlanComparisonTableStatus is called.
   */
  private StatusType planComparisonTableStatus;

  /**
   * get the status of the plan comparison table
   */
  public StatusType getPlanComparisonTableStatus()
  {
    return planComparisonTableStatus;
  }

  /**
   * set the status of the plan comparison table
   * @param planComparisonTableStatus
   */
  public void setPlanComparisonTableStatus(StatusType planComparisonTableStatus)
  {
    this.planComparisonTableStatus = planComparisonTableStatus;
  }
  
  
  /**
   * Same as the one-argument form with optional tables left out.
   */
  public StatusType getQTTableStatus()
  {
    return getQTTableStatus(false);
  }
  /**
   * Check status of qt tables
   * @param checkOptionalTables
   */
  public StatusType getQTTableStatus(boolean checkOptionalTables)
  {
      // Stays UNKNOWN unless the BASIC package is bound. SubsystemUtil.checkLicensedTableStatus
      // then decides, given new lists that are not kept. Any exception is traced and UNKNOWN is
      // returned.
      StatusType qtTableStatus = StatusType.UNKNOWN;
      try
      {
        if (isPkgBound("BASIC"))
        {
         qtTableStatus = SubsystemUtil.checkLicensedTableStatus(this,false,new ArrayList(),new ArrayList(),checkOptionalTables);
        }
      }
      
      catch (DSOEException e)
      {
        if(Tracer.isEnabled())
          Tracer.exception(0, "Subsystem", "getQTTableStatus()" , e);
      }
      catch (Exception e)
      {
        if(Tracer.isEnabled())
          Tracer.exception(0, "Subsystem", "getQTTableStatus()" , e);
      }
      return qtTableStatus;
  }
  
}
