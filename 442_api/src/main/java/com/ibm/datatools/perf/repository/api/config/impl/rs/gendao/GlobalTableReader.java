package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.Connection;

/**
 * DAO to read particular global table fields, the ones related to DB monitoring. 
 *
 */
public interface GlobalTableReader {

  /**
   * Interface for a table/setting specification described in a table. 
   * 
   * It contains fixed factory-defaults, i.e. declarations of which table and which column(s) we search in.
   */
  public interface GlobalTableAndTableSettingSpecification /* SUPPRESS CHECKSTYLE */{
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
     * @return Integer value column name. Does not apply to all parameters. null otherwise.
     */
    public String getIntegerColumnName();

    /**
     * @return String-type value column name. Does not apply to all parameters. null otherwise.
     */
    public String getStringColumnName();

    /**
     * @return name of the implementing enum.
     */
    public String name();
  }

  /**
   * Enum for DB monitor configuration entries.
   */
  public enum DbMonCfgTableSetting implements GlobalTableAndTableSettingSpecification {
    /**
     * All constants share one table and one set of columns and differ only by name(). The enum
     * supplies name() and the specification interface requires it, so renaming a constant changes
     * what callers get.
     */
    LOCK_EVMON_TABLESPACE,
    LOCK_EVMON_PCTDEACTIVATE,
    LOCK_EVMON_DETAILLEVEL,
    WLM_EVMON_TABLESPACE,
    WLM_EVMON_PCTDEACTIVATE,
    DEFAULT_EVMON_TABLESPACE,
    DEFAULT_EVMON_PCTDEACTIVATE,
    LOCK_EVMON_DEADLOCK,
    TXT_EVMON_TABLESPACE,
    TXT_EVMON_PCTDEACTIVATE,
    PACKCACHE_EVMON_TABLESPACE,
    PACKCACHE_EVMON_PCTDEACTIVATE,
    TXTTRACKER,
    LOCK_EVMON_TIMEOUT,
    LOCK_EVMON_WAIT_THRESHOLD,
    LOCK_EVMON_WAIT_THRESHOLD_TIME;
    
    /**
     * The key column name carries its own double quotes, so it goes into SQL as a delimited
     * identifier and callers must not quote it again. These are instance fields, so each constant
     * holds the same five strings.
     */
    private final String KEY_COLUMN = "\"KEY\"", TABLE_NAME = "DB_EVMON_CFG", YES_NO_COLUMN = "FLAGVALUE", INTEGER_COLUMN = "INTVALUE", STRING_COLUMN = "STRVALUE";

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
      // Unlike the "null otherwise" the interface allows, every constant returns all three value
      // columns. Which one is used depends on the read or save method called, not on the constant.
      return YES_NO_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    public String getIntegerColumnName() {
      return INTEGER_COLUMN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStringColumnName() {
      return STRING_COLUMN;
    }
  }

  /**
   * Query the string-type value of a parameter in the GLOBAL history data table.
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @return Current value of the selected parameter (null if not found).
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public String readStringParameter(final Connection conn, final int instanceid, final int dbid, final GlobalTableAndTableSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;
  
  
  /**
   * Query the integer-type value of a parameter in the GLOBAL history data table.
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @return Current value of the selected parameter (null if not found).
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public Integer readIntegerParameter(final Connection conn, final int instanceid, final int dbid, final GlobalTableAndTableSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;

  /**
   * Query the yes/no-type value of a parameter in the GLOBAL table.
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @return Current value of the selected parameter (null if not found).
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public Boolean readYesNoParameter(final Connection conn, final int instanceid, final int dbid, GlobalTableAndTableSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;

}
