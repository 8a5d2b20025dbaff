package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.Connection;

/**
 * DAO to read particular instance table fields, the ones related to DB monitoring or important from the remote system point of view.
 * 
 * NOTE: This code operates on table data. Entity-based data (like PESetup) is handled differently.
 * 
 * All data here can only be configured using very specific SQL statements with tailored logic. All
 * data handled here fulfills this condition: false,0,null,-1, if not present. And (e.g.) false is numerically equal to 0, so distinct logic can be applied within the same table.
 *
 */
public interface InstanceTableReader {
  
  /**
   * Interface for a table/setting specification described in a table. 
   * 
   * It contains fixed factory-defaults, i.e. declarations of which table and which column(s) we search in.
   */
  public interface TableAndSettingSpecification /* SUPPRESS CHECKSTYLE */{
    /**
     * @return (String)Table name associated with this setting type.
     */
    public String getTableName();

    /**
     * @return Key column name within the table.
     */
    public String getKeyColumnName();

    /**
     * @return Boolean value column name. Does not apply to all parameters. null otherwise.
     */
    public String getYesNoColumnName();

    /**
     * @return String-type value column name. Does not apply to all parameters. null otherwise.
     */
    public String getStringColumnName();

    /**
     * @return Integer value column name. Does not apply to all parameters. null otherwise.
     */
    public String getIntegerColumnName();

    /**
     * @return name of the implementing enum.
     */
    public String name();
  }

  /**
   * Enum for HISTORYDATA table entries.
   * Exact names of entries of no particular significance, as long as we adhere to the "backend-specs" (see interface comment).
   */
  public enum HistoryDataTableSetting implements TableAndSettingSpecification {
    /**
     * Some names (STATISTICS, OSCFG, WLM_STATS, ...) also appear in PwhDataTableSetting. They are
     * separate enum types bound to different tables, so equal name() values do not make them
     * interchangeable.
     */
    STATISTICS,
    SYSTEMPARAMETER,
    DB2_OS_DATA,
    THREAD, 
    LOCKINGCONFLICTS, 
    WLM_DEFINITIONS, 
    WLM_STATS, 
    OSCFG, 
    OSSTATUS, 
    PROCESSES, 
    DYNAMICSTATEMENTCACHE,
    TABLES;

    /**
     * In HISTORYDATA, the yes/no value lives in HD_FLAG, the string value in HD_MODIFIER and the
     * integer value in HD_MULTIPLIER. All rows are looked up by HD_DATA.
     */
    private final String KEY_COLUMN = "HD_DATA", TABLE_NAME = "HISTORYDATA", YES_NO_COLUMN = "HD_FLAG", STRING_COLUMN = "HD_MODIFIER", INTEGER_COLUMN = "HD_MULTIPLIER";

    /**
     * {@inheritDoc}
     */
    public String getTableName() {
      return TABLE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public String getKeyColumnName() {
      return KEY_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getYesNoColumnName() {
      // Every constant here reports all value columns, even where a setting only uses one of them.
      return YES_NO_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getStringColumnName() {
      return STRING_COLUMN;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getIntegerColumnName() {
      return INTEGER_COLUMN;
    }
  }

  /**
   * Enum for PARAMETER table entries.
   * Exact names of entries of no particular significance, as long as we adhere to the "backend-specs".
   */
  public enum ParameterTableSetting implements TableAndSettingSpecification {
    /**
     * Flags, integers and strings for these settings all share the one PARAMETER table keyed by
     * PA_KEY. The same key row can hold a value in each of the three value columns.
     */
    DYNAMIC_SQL_SNAPSHOT_DOWNSHIFT_FACTOR,
    CIMOS_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR,
    CIMOS_INFORMATION_SNAPSHOT_DOWNSHIFT_FACTOR,
    WLM_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR,
    WLM_DEFINITIONS_SNAPSHOT_DOWNSHIFT_FACTOR,
    INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT,
    INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT,
    INFLIGHT_LOCKING_DEADLOCK_ALERT,
    INFLIGHT_LOCKING_SNAPSHOT_DOWNSHIFT_FACTOR,
    INFLIGHT_LOCKING_SNAPSHOTS,
    INFLIGHT_BASIC_PROFILE,
    DISABLE_TABLESPACE_SNAPSHOT,
    INFLIGHT_LOCKING_PROFILE,
    USE_LEGACY_DEADLOCK_EVMON,
    HOST_SYSTEM_TYPE,
    INFLIGHT_MONITORING_TYPE,
    INFLIGHT_ROGUE_SQL_COLLECT_ACTIVE_SQL,
    INFLIGHT_ROGUE_SQL_COLLECT_SUMMARY_SQL,
    INFLIGHT_ROGUE_SQL_PROFILE,
    INFLIGHT_ROGUE_SQL_SNAPSHOT_DOWNSHIFT_FACTOR,
    INFLIGHT_IO_PROFILE,
    DISABLE_LCONTAINERS_SNAPSHOT,
    WLM_PROFILE,
    CIMOS_DATA_PROFILE,
    DYNAMIC_SQL_PROFILE,
    PWH_PROFILE,
    PWH_AGGREGATION_PERIOD,
    PERFORMANCEWAREHOUSE,
    PWHLOAD,
    PWHLOADINTERVAL,
    HISTORYINTERVAL,
    PERIODICEXCEPTIONINTERVAL,
    HISTORYSIZE,
    RETENTION_TIME_AGG_1,
    RETENTION_TIME_AGG_2,
    RETENTION_TIME_AGG_3,
    RETENTION_TIME_AGG_4,
    CMXMONITOR,
    STMTTRACKER,
    STMTMETTRACKER,
    CMXMONITORPORT,
    TXTTRACKER,
    SMTPHOST,
    SMTPPORT,
    EXCP_USER_EXIT,
    EXCP_USER_EXIT_PATH,
    EXTENDED_INSIGHT_PROFILE,
    EI_USE_LOGICAL_LOOKUP_ONLY,
    EI_USE_CLIENT_INFO_FIELD_MASKING,
    EI_LOGICAL_LOOKUP_NAME,
    EI_COLLECT_CLIENT_DATA,
    EI_COLLECT_SERVER_TRANSACTION_DATA,
    EI_COLLECT_SERVER_STATEMENT_DATA,
    EI_CLIENT_USER_MASK,
    EI_CLIENT_HOST_NAME_MASK,
    EI_CLIENT_APPLICATION_NAME_MASK,
    EI_CLIENT_ACCOUNTING_INFORMATION_MASK,
    TIMEOUT_CLEANING_DEADLOCK_EVMON,
    TIMEOUT_CLEANING_LOCK_EVMON,
    TIMEOUT_CLEANING_UOW_EVMON,
    TIMEOUT_CLEANING_WLM_EVMON,
    TIMEOUT_CLEANING_PKGC_EVMON;

    /**
     * The fields are declared in a different order than in the other enums, which does not matter
     * because each getter returns its own field.
     */
    private final String TABLE_NAME = "PARAMETER", KEY_COLUMN = "PA_KEY", YES_NO_COLUMN = "PA_FLAGVALUE", STRING_COLUMN = "PA_STRVALUE", INTEGER_COLUMN = "PA_INTVALUE";

    /**
     * {@inheritDoc}
     */
    public String getTableName() {
      return TABLE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public String getKeyColumnName() {
      return KEY_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getYesNoColumnName() {
      return YES_NO_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getStringColumnName() {
      return STRING_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIntegerColumnName() {
      return INTEGER_COLUMN;
    }  
  }

  /**
   * Enum for PWHDATA table entries.
   * Exact names of entries of no particular significance, as long as we adhere to the "backend-specs" (see interface comment).
   */
  public enum PwhDataTableSetting implements TableAndSettingSpecification {
    STATISTICS,
    SYSTEMPARAMETER,
    OSCFG,
    FILESYSTEM,
    OSSTATUS,
    WLM_STATS,
    WLM_DEFINITIONS;

    /**
     * There is no string column for PWHDATA, so this enum declares no STRING_COLUMN field.
     */
    private final String KEY_COLUMN = "PD_DATA", TABLE_NAME = "PWHDATA", YES_NO_COLUMN = "PD_FLAG", INTEGER_COLUMN = "PD_PERIOD_VALUE";

    /**
     * {@inheritDoc}
     */
    public String getTableName() {
      return TABLE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public String getKeyColumnName() {
      return KEY_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getYesNoColumnName() {
      return YES_NO_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getStringColumnName() {
      // This throws instead of returning the null the interface describes for unused columns. Any
      // string read or save with a PWHDATA setting therefore fails as soon as this getter is
      // called.
      throw new IllegalStateException("Table PWHDATA does not hold string values"); // there is no col. for string values here.
    }

    /**
     * {@inheritDoc}
     */
    public String getIntegerColumnName() {
      // In PWHDATA the integer value is the period in PD_PERIOD_VALUE, not a multiplier as in
      // HISTORYDATA.
      return INTEGER_COLUMN;
    }
  }
  
  /**
   * Query the integer-type value of a parameter in a table that specifies an integer value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @return Current value of the selected parameter.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public int readIntegerParameter(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;

  
  /**
   * Query the yes/no-type value of a parameter in a table that specifies a yes/no value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @return Current value of the selected parameter.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public boolean readYesNoParameter(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;
  
  
  /**
   * Query the string-type value of a parameter in a table that specifies a string-type value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @return Current value of the selected parameter (null if not configured at all) 
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public String readStringParameter(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;

}
