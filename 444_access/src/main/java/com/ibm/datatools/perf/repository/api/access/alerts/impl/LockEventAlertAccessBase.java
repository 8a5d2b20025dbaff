package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipant;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipantType;
import com.ibm.datatools.perf.repository.api.access.alerts.LockWorkloadContext;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a base class for all the eventmonitor related lock alert access classes.
 *
 */
public abstract class LockEventAlertAccessBase extends AlertAccessBase implements AlertAccessConstants {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5724-Y94\n Copyright Example Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.";

  /**
   * Stays null until a subclass calls setSqlSelectAlertsTemplate. createSelectAlertsStmt
   * dereferences it, so it must be set before any select is built.
   */
  private String sqlSelectAlertsTemplate = null;

  private static final RsApiTracer tracer = RsApiTracer.getTracer(LockEventAlertAccessBase.class);

  /**
   * This constructor also includes the initialization of the sql column names in this super constructor.
   * 
   * @param alertFilter Filter
   * @param rsConfigCache RS ApiCache
   * @throws RSApiException
   */
  public LockEventAlertAccessBase(AlertFilter alertFilter, RSConfigCache rsConfigCache) throws RSApiException {
    super(alertFilter, rsConfigCache);
    // The lock alert columns live in EVENTLOG under the alias EL. The id column is given both bare
    // and aliased because the base class uses each form in different statements.
    setAlertIdColumnName("EL_ID");
    setAlertIdColumnNameWithTableAlias("EL.EL_ID");
    setAlertTypeIdColumnName("EL.EL_EVENTTYPE");
    // The two placeholders take the start and stop timestamps in that order, and both bounds are
    // inclusive.
    setTimeFilterStartStop("EL.EL_TIMESTAMP>= ? AND EL.EL_TIMESTAMP<= ? ");
    // Comment updates and deletes both go to the same EVENTLOG table that alerts are read from.
    setUpateAlertTableName("EVENTLOG");
    setDeleteAlertTableName("EVENTLOG");
    setCommentColumnName("COMMENT");
  }

  /**
   * @return Default Alert Severity
   */
  protected AlertSeverity getDefaultAlertSeverity() {
    // For all lock event alerts, the default severity is set as problem.
    return AlertSeverity.PROBLEM;
  }

  /**
   * This method creates the lock event alert temp objects from the result set, runs the subclass specific steps
   * and assembles the alerts from the temp objects.
   * 
   * @param rs ResultSet
   * @param schemaName Schema Name
   * @return EventAlert - List of alerts
   * @throws SQLException
   * @throws RSAccessException
   */
  @Override
  final protected List<IAlert> createAlertsFromResultSet(ResultSet rs, String schemaName) throws SQLException,
      RSAccessException {

    // Shared by both steps below. The subclass fills it while reading rows, and doAdditionalSteps
    // can add to it before participants are looked up in it.
    Map<String, LockWorkloadContextTempObject> applId2LockWorkloadContextTempObjectMap = new HashMap<String, LockWorkloadContextTempObject>();

    // get the temp objects first
    List<LockEventAlertTempObject> lockEventAlertTempObjectListForOneSchema = createLockEventAlertTempObjectsFromResultSet(
        rs, schemaName, applId2LockWorkloadContextTempObjectMap);

    // do child specific stuff
    doAdditionalSteps(schemaName, lockEventAlertTempObjectListForOneSchema, applId2LockWorkloadContextTempObjectMap);

    // now we create the lock event alerts
    return createLockEventAlert(lockEventAlertTempObjectListForOneSchema, applId2LockWorkloadContextTempObjectMap);
  }

  /**
   * This method is the last step of the lock event alert creation. It takes the lock event alert temp objects from the base step and assemblies them
   * into IAlerts.
   * 
   * @param lockEventAlertTempObjectList
   * @param applId2LockWorkloadContextTempObjectMap
   * @return IAlerts
   */
  protected List<IAlert> createLockEventAlert(List<LockEventAlertTempObject> lockEventAlertTempObjectList,
      Map<String, LockWorkloadContextTempObject> applId2LockWorkloadContextTempObjectMap) {
    // The output has one alert per temp object, in list order. An empty temp list gives an empty
    // list.
    List<IAlert> lockAlertList = new ArrayList<IAlert>();
    for (LockEventAlertTempObject lockEventAlertTempObject : lockEventAlertTempObjectList) {
      /*
       * Each lock alert needs its own LockEventParticipants, which include owners, requestors and, for deadlocks,
       * the victim. These participant objects are created from the temp objects, e.g.:
       * 
       * DeadlockAlert 1
       * 
       * -----------------------------Application1 (owner)
       * |
       * |-----------------------------Application2 (victim)
       * |
       * |-----------------------------Application1 (requestor)
       * 
       * If two or more alerts share the same application, separate participant objects are created for each alert,
       * all built from the same cached workload context of that applId.
       */

      LockEventParticipant lockEventParticipantsOwner[] = createLockEventParticipantsForEachAlert(
          LockEventParticipantType.OWNER, lockEventAlertTempObject.getLockOwnerNoList(), lockEventAlertTempObject,
          applId2LockWorkloadContextTempObjectMap);
      LockEventParticipant lockEventParticipantsRequestor[] = createLockEventParticipantsForEachAlert(
          LockEventParticipantType.REQUESTOR, lockEventAlertTempObject.getLockRequestorNoList(),
          lockEventAlertTempObject, applId2LockWorkloadContextTempObjectMap);
      IPartition lockEventPartition = null;
      LockEventAlert lockEventAlert = null;

      // deadlock alert
      if (lockEventAlertTempObject.getAlertTypeId().equals(EventAlertType.DEADLOCK.toString())
          || lockEventAlertTempObject.getAlertTypeId().equals(EventAlertType.NEWDEADLOCK.toString())) {

        // The victim goes through the same helper as owners and requestors, wrapped in a
        // one-element list, so it gets the same applId lookup and warning handling.
        ArrayList<Long> lockParticipantNoListVictim = new ArrayList<Long>();
        lockParticipantNoListVictim.add(lockEventAlertTempObject.getVictimNo());

        LockEventParticipant lockEventParticipantsVictim[] = createLockEventParticipantsForEachAlert(
            LockEventParticipantType.VICTIM, lockParticipantNoListVictim, lockEventAlertTempObject,
            applId2LockWorkloadContextTempObjectMap);
        // Only index 0 is read. If the victim's applId has no cached workload context, the
        // participant is skipped and the array comes back empty, so the alert has no victim and
        // takes the partition stored on its temp object. A null victim number gives the same
        // result, because getApplId(null) returns null.
        LockEventParticipant lockEventParticipantVictim = null;
        if (lockEventParticipantsVictim.length > 0) {
          lockEventParticipantVictim = lockEventParticipantsVictim[0];
          lockEventPartition = lockEventParticipantVictim.getParticipantPartition();
        } else {
          lockEventPartition = lockEventAlertTempObject.getPartition();
        }

        // Create EventAlert final object (with participants)
        lockEventAlert = new DeadlockEventAlert(lockEventAlertTempObject.getAlertTypeId(),
            lockEventAlertTempObject.getCurrentTimestamp(), lockEventAlertTempObject.getDbName(),
            lockEventAlertTempObject.getDbId(), lockEventAlertTempObject.getDbEventId(),
            lockEventAlertTempObject.getSeverity(), lockEventAlertTempObject.getAlertId(), lockEventPartition,
            lockEventParticipantsOwner, lockEventParticipantsRequestor, lockEventParticipantVictim);
        // A deadlock alert's partition comes from the victim participant when there is one, while a
        // non-deadlock alert takes the partition stored on its temp object.
        lockAlertList.add(lockEventAlert);

      } else {// non-deadlock alert

        // Create EventAlert final object (with participants)
        lockEventAlert = new LockEventAlert(lockEventAlertTempObject.getAlertTypeId(),
            lockEventAlertTempObject.getCurrentTimestamp(), lockEventAlertTempObject.getDbName(),
            lockEventAlertTempObject.getDbId(), lockEventAlertTempObject.getDbEventId(),
            lockEventAlertTempObject.getSeverity(), lockEventAlertTempObject.getAlertId(),
            lockEventAlertTempObject.getPartition(), lockEventParticipantsOwner, lockEventParticipantsRequestor);
        lockAlertList.add(lockEventAlert);
      }

      // set comment of alert
      lockEventAlert.setAlertComment(lockEventAlertTempObject.getComment());
    }
    return lockAlertList;
  }

  /**
   * This method is responsible to get the data from the result set and create all the lock alert temp objects
   * for later referencing.
   * A temp mapping of the common data to the lock alerts is created based on the applId for a later reference.
   * 
   * @param rs ResultSet
   * @param schemaName Schema Name
   * @param applId2LockWorkloadContextTempObjectMap
   * @return List of temp objects of lock alerts
   * @throws SQLException
   * @throws RSAccessException
   */
  abstract protected List<LockEventAlertTempObject> createLockEventAlertTempObjectsFromResultSet(ResultSet rs,
      String schemaName, Map<String, LockWorkloadContextTempObject> applId2LockWorkloadContextTempObjectMap)
      throws SQLException, RSAccessException;

  /**
   * This helper method creates an array of LockEventParticipant for each alert.
   * Participants without cached application information are skipped with a warning.
   * 
   * @param lockEventParticipantType
   * @param participantRoleNoListForOneAlert
   * @param lockEventAlertTempObject
   * @param applId2LockWorkloadContextTempObjectMap
   * @return LockEventParticipant[]
   */
  protected LockEventParticipant[] createLockEventParticipantsForEachAlert(LockEventParticipantType lockEventParticipantType,
      List<Long> participantRoleNoListForOneAlert, LockEventAlertTempObject lockEventAlertTempObject,
      Map<String, LockWorkloadContextTempObject> applId2LockWorkloadContextTempObjectMap) {
    assert (lockEventAlertTempObject != null);

    List<LockEventParticipant> totalParticipantList = new ArrayList<LockEventParticipant>();

    for (Long participantNo : participantRoleNoListForOneAlert) {
      String applId = lockEventAlertTempObject.getApplId(participantNo);
      // A null applId, meaning the number was never registered through addLockOwner or
      // addLockRequestor, is looked up like any other key and usually ends up on the warning path.
      LockWorkloadContextTempObject lockWorkloadContextTempObject = applId2LockWorkloadContextTempObjectMap.get(applId);

      // A participant is built only when its application's workload context was cached while the
      // result set was read. Otherwise it is left out of the alert and only a warning is traced.
      if (lockWorkloadContextTempObject != null) {
        // A new participant object is made for every role and alert, even when several of them
        // share one cached context.
        LockEventParticipant lockEventParticipant = createLockEventParticipant(participantNo, lockEventParticipantType,
            lockWorkloadContextTempObject);
        totalParticipantList.add(lockEventParticipant);

      } else {

        StringBuilder warningMessage = new StringBuilder();
        warningMessage.append("Information for application with id ");
        warningMessage.append(applId);
        warningMessage.append(" is not found.");
        tracer.trace(IRsApiTracer.TraceLevel.WARN, warningMessage.toString());
      }
    }

    // Skipped participants leave no gap, so the array can be shorter than the number list. It is
    // empty when the list is empty or no applId was found.
    return totalParticipantList.toArray(new LockEventParticipant[0]);
  }

  /**
   * @param participantId
   * @param lockEventParticipantType
   * @param lockWorkloadContextTempObject
   * @return LockEventParticipant
   */
  protected LockEventParticipant createLockEventParticipant(Long participantId,
      LockEventParticipantType lockEventParticipantType, LockWorkloadContextTempObject lockWorkloadContextTempObject) {
    LockEventParticipant lockEventParticipant = null;
    // Every field is copied from the cached context, so participants that share an applId carry
    // the same workload data and partition.
    String applId = lockWorkloadContextTempObject.getApplId();
    String applicationName = lockWorkloadContextTempObject.getApplName();
    String authenticationString = lockWorkloadContextTempObject.getAuthId();
    String clientUserId = lockWorkloadContextTempObject.getClientUserId();
    String clientWorkstationName = lockWorkloadContextTempObject.getClientWorkstationName();
    String clientApplicationName = lockWorkloadContextTempObject.getClientApplicationName();
    String clientAccountingString = lockWorkloadContextTempObject.getClientAccountingString();

    LockWorkloadContext lockWorkloadContext = new LockWorkloadContext(applicationName, applId,
        authenticationString, clientUserId, clientWorkstationName, clientApplicationName, clientAccountingString);
    IPartition partition = lockWorkloadContextTempObject.getPartition();
    // The agent id becomes the participant's database-specific id.
    String dbSpecificId = lockWorkloadContextTempObject.getAgentId();
    lockEventParticipant = new LockEventParticipant(lockEventParticipantType, participantId, dbSpecificId,
        lockWorkloadContext, partition);
    return lockEventParticipant;
  }

  /**
   * This helper method is responsible to create one IPartition object from the given string.
   * 
   * @param contentWithPartitionId Partition Id.
   * @param databaseId Database Id.
   * @return IPartition A partition object
   * @throws RSAccessException
   */
  protected IPartition createPartitionFromString(String contentWithPartitionId, Integer databaseId)
      throws RSAccessException {
    Integer partitionId = null;

    // create IPartition object
    // only when there is a partition object, the String contentWithPartitionId will be set
    // when it is not set, we always use the default partition id
    if (contentWithPartitionId != null) {
      String tmpStr = contentWithPartitionId.trim();
      partitionId = Integer.valueOf(tmpStr);
    } else {
      // The default partition id comes from the config cache for this database id.
      partitionId = getRsConfigCache().getDefaultNonDPFPartitionId(databaseId);
    }

    return new Partition(partitionId);
  }

  /**
   * @param schemaName Schema Name
   * @see com.ibm.datatools.perf.repository.api.access.alerts.impl.AlertAccessBase#createSelectAlertsStmt(java.lang.String)
   */
  @Override
  protected String createSelectAlertsStmt(String schemaName) {
    // Each condition defaults to an empty string so that a placeholder for a filter that is not
    // set is removed rather than left in the SQL.
    String cond1 = new String();
    String cond2 = new String();
    String cond3 = new String();
    String cond4 = new String();
    // add condition according to different filers
    if (withAlertIDFilter) {
      cond1 = createAlertIdWhereStmt("WHERE ", getAlertIdColumnNameWithTableAlias());
    }
    // Only the first condition actually present gets "WHERE" and every later one gets "AND". For
    // example, with only the type and database-name filters set, cond2 starts with "WHERE " and
    // cond4 starts with "AND ". When a filter is off, its placeholder is replaced with an empty
    // string.
    if (withTypeIDFilter) {
      if (!withAlertIDFilter) {
        cond2 = createAlertTypeIdWhereStmt("WHERE ");
      } else {
        cond2 = createAlertTypeIdWhereStmt("AND ");
      }
    }
    if (withTimeDefinition) {
      if ((!withAlertIDFilter) && (!withTypeIDFilter)) {
        cond3 = createTimeDefinitionStmt("WHERE ");
      } else {
        cond3 = createTimeDefinitionStmt("AND ");
      }
    }
    if (withDatabaseNameFilter) {
      if ((!withAlertIDFilter) && (!withTypeIDFilter) && (!withTimeDefinition)) {
        cond4 = createDatabaseNameWhereStmt(schemaName, "WHERE ", getDbNameColumnName());
      } else {
        cond4 = createDatabaseNameWhereStmt(schemaName, "AND ", getDbNameColumnName());
      }
    }

    // prepare the complete stmt
    String tmpStmt = "";
    // replaceAll treats its replacement as a regex replacement string. A '$' or '\' in schemaName
    // or in any cond string is read as a group reference or escape, not as literal text.
    tmpStmt = getSqlSelectAlertsTemplate().replaceAll("_SCHEMA_", schemaName);
    tmpStmt = tmpStmt.replaceAll("_WHERE_ALERTID_", cond1);
    tmpStmt = tmpStmt.replaceAll("_WHERE_TYPEID_", cond2);
    // The placeholder has no trailing underscore. The template must spell it exactly this way, or
    // the time condition never gets into the statement.
    tmpStmt = tmpStmt.replaceAll("_WHERE_TIME_DEFININITION", cond3);
    tmpStmt = tmpStmt.replaceAll("_WHERE_DBNAME_", cond4);

    return tmpStmt;
  }

  /**
   * @param schemaName Schema Name
   * @see com.ibm.datatools.perf.repository.api.access.alerts.impl.AlertAccessBase#createSqlGetTimestampOfFirstAlertsStmt(java.lang.String)
   */
  @Override
  protected String createSqlGetTimestampOfFirstAlertsStmt(String schemaName) {
    String tmpStmt = "";
    String cond1 = new String();
    tmpStmt = getSqlGetTimestampOfFirstAlertTemplate().replaceAll("_SCHEMA_", schemaName);
    // Unlike the select statement, the database-name condition is always applied here and always
    // starts with "WHERE ".
    cond1 = createDatabaseNameWhereStmt(schemaName, "WHERE ", getDbNameColumnName());
    tmpStmt = tmpStmt.replaceAll("_WHERE_DBNAME_", cond1);
    return tmpStmt;
  }

  /**
   * This method covers the specific steps from each sub class, run after the temp objects have been created
   * and before the alerts are assembled.
   * 
   * @param schemaName Schema Name
   * @param tempObjectListForOneSchema
   * @param applId2LockWorkloadContextTempObjectMap
   * @throws RSAccessException
   */
  protected abstract void doAdditionalSteps(String schemaName, List<LockEventAlertTempObject> tempObjectListForOneSchema,
      Map<String, LockWorkloadContextTempObject> applId2LockWorkloadContextTempObjectMap) throws RSAccessException;

  /**
   * @return SqlSelectAlertsTemplate
   */
  protected String getSqlSelectAlertsTemplate() {
    return sqlSelectAlertsTemplate;
  }

  /**
   * @param sqlSelectAlertsTemplate SqlSelectAlertsTemplate
   */
  protected void setSqlSelectAlertsTemplate(String sqlSelectAlertsTemplate) {
    this.sqlSelectAlertsTemplate = sqlSelectAlertsTemplate;
  }

  /**
   * This class is a temporary object class only used by LockEventAlertAccessBase and will not be exposed to the database
   * performanceTool component. It caches the workload context of one application (identified by its applId), so that
   * the same data can be reused for every role the application takes in the lock alerts.
   *
   */
  protected class LockWorkloadContextTempObject {

    /**
     * The applId is fixed at construction and is the key this object is stored under in the applId
     * map.
     */
    private String applId;
    private String applName;
    private String agentId;
    private String authId;
    /**
     * Client fields start as empty strings, not null, so an unset client attribute reaches
     * LockWorkloadContext as "". The other fields stay null until they are set.
     */
    private String clientUserId = new String();
    private String clientWorkstationName = new String();
    private String clientApplicationName = new String();
    private String clientAccountingString = new String();
    /**
     * partition the application is connecting to or running on
     */
    private IPartition partition;

    /**
     * @param applId
     */
    public LockWorkloadContextTempObject(String applId) {
      this.applId = applId;
    }

    /**
     * @return applName
     */
    protected String getApplName() {
      return applName;
    }

    /**
     * @param applName applName
     */
    protected void setApplName(String applName) {
      this.applName = applName;
    }

    /**
     * @return authId
     */
    protected String getAuthId() {
      return authId;
    }

    /**
     * @param authId authId
     */
    protected void setAuthId(String authId) {
      this.authId = authId;
    }

    /**
     * @return ClientAccountingString
     */
    protected String getClientAccountingString() {
      return clientAccountingString;
    }

    /**
     * @param accountingStr ClientAccountingString
     */
    protected void setClientAccountingString(String accountingStr) {
      clientAccountingString = accountingStr;
    }

    /**
     * @return ClientApplicationName
     */
    protected String getClientApplicationName() {
      return clientApplicationName;
    }

    /**
     * @param apname ClientApplicationName
     */
    protected void setClientApplicationName(String apname) {
      clientApplicationName = apname;
    }

    /**
     * @return ClientUserId
     */
    protected String getClientUserId() {
      return clientUserId;
    }

    /**
     * @param useridStr ClientUserId
     */
    protected void setClientUserId(String useridStr) {
      clientUserId = useridStr;
    }

    /**
     * @return ClientWorkstationName
     */
    protected String getClientWorkstationName() {
      return clientWorkstationName;
    }

    /**
     * @param wsnameStr ClientWorkstationName
     */
    protected void setClientWorkstationName(String wsnameStr) {
      clientWorkstationName = wsnameStr;
    }

    /**
     * @return ApplId
     */
    protected String getApplId() {
      return applId;
    }

    /**
     * @return IPartition
     */
    protected IPartition getPartition() {
      return partition;
    }

    /**
     * @param partition IPartition
     */
    protected void setPartition(IPartition partition) {
      this.partition = partition;

    }

    /**
     * @return AgentId
     */
    protected String getAgentId() {
      return agentId;
    }

    /**
     * @param id AgentId
     */
    protected void setAgentId(String id) {
      agentId = id;
    }
  }

  /**
   * This class is a temporary object class only used by LockEventAlertAccessBase and will not be exposed to the database
   * performanceTool component. It caches the data of one lock alert until all rows of the result set are processed:
   * the lock owners and lock requestors (and the victim for deadlocks) are collected by their participant numbers,
   * together with the mapping of each participant number to its applId.
   *
   */
  protected class LockEventAlertTempObject {

    protected LockEventAlertTempObject(long alertId) {
      this.alertId = alertId;
      // A single map covers owners and requestors. If the same participant number is added in both
      // roles, the later call replaces the applId for both.
      participantsNoApplIdMap = new HashMap<Long, String>();
      lockOwnerNoList = new ArrayList<Long>();
      lockRequestorNoList = new ArrayList<Long>();
    }

    private String alertTypeId;
    private java.util.Calendar currentTimestamp;

    private String comment;

    private String dbName;
    private int dbId;
    private Long dbEventId;
    private long alertId;
    private AlertSeverity severity;
    private IPartition partition;

    // Used to caching the no and applId in the participant role table
    private Map<Long, String> participantsNoApplIdMap;
    /**
     * Order is the order of the add calls, and duplicates are kept, so adding a participant twice
     * makes it appear twice in the alert.
     */
    private List<Long> lockOwnerNoList;
    private List<Long> lockRequestorNoList;
    // caching information for victim as a participant
    private Long victimNo;

    protected long getAlertId() {
      return alertId;
    }

    protected String getAlertTypeId() {
      return alertTypeId;
    }

    protected void setAlertTypeId(String alertType) {
      this.alertTypeId = alertType;
    }

    protected java.util.Calendar getCurrentTimestamp() {
      return currentTimestamp;
    }

    protected void setCurrentTimestamp(java.util.Calendar currentTimestamp) {
      this.currentTimestamp = currentTimestamp;
    }

    protected Long getDbEventId() {
      return dbEventId;
    }

    protected void setDbEventId(Long dbEventId) {
      this.dbEventId = dbEventId;
    }

    protected int getDbId() {
      return dbId;
    }

    protected void setDbId(int dbId) {
      this.dbId = dbId;
    }

    protected String getDbName() {
      return dbName;
    }

    protected void setDbName(String dbName) {
      this.dbName = dbName;
    }

    protected AlertSeverity getSeverity() {
      return severity;
    }

    protected void setSeverity(AlertSeverity severity) {
      this.severity = severity;
    }

    // helper methods
    protected void addLockOwner(Long participantNo, String applId) {
      // add lock owner
      lockOwnerNoList.add(participantNo);
      // add the no and applId mapping to the cache
      participantsNoApplIdMap.put(participantNo, applId);
    }

    protected void addLockRequestor(Long participantNo, String applId) {
      // add requestor
      lockRequestorNoList.add(participantNo);
      // add the no and applId mapping to the cache
      participantsNoApplIdMap.put(participantNo, applId);
    }

    protected Long getVictimNo() {
      return victimNo;
    }

    protected void setVictimNo(Long victim) {
      victimNo = victim;
    }

    protected String getApplId(Long participantNo) {
      return participantsNoApplIdMap.get(participantNo);
    }

    /**
     * An owner number with no applId contributes a null entry, so this list always has the same
     * length as lockOwnerNoList.
     */
    protected List<String> getLockOwnerApplIdList() {
      List<String> applIdList = new ArrayList<String>();
      for (Long participantNo : lockOwnerNoList) {
        String applId = participantsNoApplIdMap.get(participantNo);
        applIdList.add(applId);
      }
      return applIdList;
    }

    /**
     * Has the same length as lockRequestorNoList. Unmapped numbers appear as null.
     */
    protected List<String> getLockRequestorApplIdList() {
      List<String> applIdList = new ArrayList<String>();
      for (Long participantNo : lockRequestorNoList) {
        String applId = participantsNoApplIdMap.get(participantNo);
        applIdList.add(applId);
      }
      return applIdList;
    }

    /**
     * @return LockOwnerNoList
     */
    protected List<Long> getLockOwnerNoList() {
      // The live list is returned, so changes made by a caller affect this alert's owners.
      return lockOwnerNoList;
    }

    /**
     * @return LockRequestorNoList
     */
    protected List<Long> getLockRequestorNoList() {
      // The live list is returned, so changes made by a caller affect this alert's requestors.
      return lockRequestorNoList;
    }

    /**
     * @return IPartition
     */
    protected IPartition getPartition() {
      return partition;
    }

    /**
     * @param truePartition IPartition
     */
    protected void setPartition(IPartition truePartition) {
      partition = truePartition;
    }

    /**
     * @return Alert Comment
     */
    protected String getComment() {
      return comment;
    }

    /**
     * @param comment Alert Comment
     */
    protected void setComment(String comment) {
      this.comment = comment;
    }
  }
}
