/*
 * Models a z/OS table space built from one catalog row, plus the tables and table partitions that
 * belong to it. loadData fills the scalar fields from S-prefixed result-set columns. The tables
 * and partitions are not read there; they are supplied through setTables, setTableParts, or
 * addTable followed by updateTableWithTemp. The getters expose the values, and the table and
 * partition arrays are wrapped in new list objects on each call. dispose tears the object down and
 * hands its partition objects back to EPElementFactory, and clone builds its copy through that
 * same factory.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Tablespace;
import com.ibm.datatools.dsoe.explain.zos.constants.EncodingScheme;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.zos.constants.TsLockRule;
import com.ibm.datatools.dsoe.explain.zos.constants.TsStatus;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.explain.zos.list.impl.TablePartsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.TablesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;

public class TablespaceImpl extends CatalogTableElement implements Tablespace
{
  private static final String className = TablespaceImpl.class.getName();
  private String name;
  private String dbName;
  private String creator;
  private String bpool;
  private TsLockRule lockrule;
  private int pgsize;
  private boolean eraserule;
  private TsStatus status;
  private boolean implicit;
  private boolean closerule;
  private int segsize;
  private Timestamp statstime;
  private int lockmax;
  private TablespaceType type;
  private EncodingScheme encoding_scheme;
  private int sbcs_ccsid;
  private int dbcs_ccsid;
  private int mixed_ccsid;
  private int maxrows;
  private boolean log;
  private double nactivef;
  private int dssize;
  private int ntables;
  /**
   * Published table array; it is replaced by setTables or by updateTableWithTemp and is wrapped by
   * getTables.
   */
  private TableImpl[] tables;
  /**
   * Staging list filled by addTable. It is null until the first addTable and becomes null again
   * after updateTableWithTemp or dispose.
   */
  private ArrayList tablesTemp;
  private int partitions;
  /**
   * Partition objects owned by this table space: dispose disposes each one and returns it to
   * EPElementFactory.
   */
  public TablePartImpl[] tableParts;

  /**
   * These three keep their defaults (0, 1 and false) when loadData finds no matching optional
   * column.
   */
  private int maxPartitions = 0;
  private int instance = 1;
  private boolean hasClone = false;

  /**
   * Reads one catalog row and always returns true. Columns read with trim must be non-null, since
   * trim is called on the raw getString value. Unknown encoding scheme, lock rule or status values
   * leave that field null and add a warning naming the column and the catalog table. STYPE is not
   * checked, so whatever TablespaceType.getType returns is stored with no warning.
   */
  boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
  {
    String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
    dbName = data.getString("SDBNAME").trim();
    name = data.getString("SNAME").trim();
    partitions = data.getInt("SPARTITIONS");
    bpool = data.getString("SBPOOL").trim();
    closerule = "Y".equals(data.getString("SCLOSERULE").trim());
    creator = data.getString("SCREATOR").trim();
    dbcs_ccsid = data.getInt("SDBCS_CCSID");
    dssize = data.getInt("SDSSIZE");
    encoding_scheme = EncodingScheme.getType(data.getString("SENCODING_SCHEME"));
    if (encoding_scheme == null)
    {
      String tbName = "SYSIBM. SYSTABLESPACE";
      String[] tokens = { "ENCODING_SCHEME", tbName };
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    eraserule = "Y".equals(data.getString("SERASERULE").trim());
    implicit = "Y".equals(data.getString("SIMPLICIT").trim());
    lockmax = data.getInt("SLOCKMAX");
    lockrule = TsLockRule.getType(data.getString("SLOCKRULE"));
    if (lockrule == null)
    {
      String tbName = "SYSIBM. SYSTABLESPACE";
      String[] tokens = { "LOCKRULE", tbName };
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    log = "Y".equals(data.getString("SLOG").trim());
    maxrows = data.getInt("SMAXROWS");
    mixed_ccsid = data.getInt("SMIXED_CCSID");
    // A null SNACTIVEF becomes 0.0. A non-null value is parsed as text, so a value
    // Double.parseDouble cannot read throws NumberFormatException.
    nactivef = Double.parseDouble((data.getString("SNACTIVEF") != null) ? data
        .getString("SNACTIVEF") : "0.0");
    ntables = data.getInt("SNTABLES");
    pgsize = data.getInt("SPGSIZE");
    sbcs_ccsid = data.getInt("SSBCS_CCSID");
    segsize = data.getInt("SSEGSIZE");
    statstime = ExplainUtil.getValidTimestampFromResultset(data, "SSTATSTIME");
    status = TsStatus.getType(data.getString("SSTATUS"));
    if (status == null)
    {
      String tbName = "SYSIBM. SYSTABLESPACE";
      String[] tokens = { "STATUS", tbName };
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    type = TablespaceType.getType(data.getString("STYPE"));

    // Column names present in this result set, so rows from queries that omit the columns below
    // are still read.
    HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
    
    // optional columns, read only when present in the result set
    if (colNamesMap.contains("SINSTANCE"))
    {
      this.instance = data.getInt("SINSTANCE");
    }
    if (colNamesMap.contains("SCLONE"))
    {
      this.hasClone = "Y".equals(data.getString("SCLONE").trim());
    }
    if (colNamesMap.contains("SMAXPARTITIONS"))
    {
      this.maxPartitions = data.getInt("SMAXPARTITIONS");
    }
    return true;
  }

  // /PUBLIC METHODS/////////////////
  public String getName()
  {
    return name;
  }

  public String getDatabase()
  {
    return dbName;
  }

  void dispose()
  {
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
    }

    // The tables are only dereferenced, not disposed. Each partition, by contrast, is disposed and
    // returned to EPElementFactory before its slot is cleared.
    tables = null;

    if (tableParts != null)
    {
      for (int i = 0; i < tableParts.length; i++)
      {
        tableParts[i].dispose();
        EPElementFactory.drop(tableParts[i]);
        tableParts[i] = null;
      }
      tableParts = null;
    }
    dbName = null;
    name = null;
    creator = null;
    bpool = null;
    lockrule = null;
    status = null;
    statstime = null;
    type = null;
    encoding_scheme = null;

    if (tablesTemp != null)
    {
      tablesTemp.clear();
      tablesTemp = null;
    }
  }

  public String getOwner()
  {
    return creator;
  }

  public String getBufferPool()
  {
    return bpool;
  }

  /**
   * Each call wraps the current array in a new TablePartsImpl; if no partitions were set, the
   * array passed in is null.
   */
  public TableParts getPartitions()
  {
    return new TablePartsImpl(tableParts);
  }

  public TsLockRule getLockRule()
  {
    return lockrule;
  }

  public int getPageSize()
  {
    return pgsize;
  }

  public boolean getEraseRule()
  {
    return eraserule;
  }

  public TsStatus getStatus()
  {
    return status;
  }

  public boolean getImplicity()
  {
    return implicit;
  }

  public Tables getTables()
  {
    return new TablesImpl(tables);
  }

  public boolean getCloseRule()
  {
    return closerule;
  }

  public int getSegmentPages()
  {
    return segsize;
  }

  public Timestamp getStatsTime()
  {
    return statstime;
  }

  public int getMaxLocks()
  {
    return lockmax;
  }

  public TablespaceType getType()
  {
    return type;
  }

  public EncodingScheme getEncodingScheme()
  {
    return encoding_scheme;
  }

  public int getSbcsCcssid()
  {
    return sbcs_ccsid;
  }

  public int getDbcsCcsid()
  {
    return dbcs_ccsid;
  }

  public int getMixedCcsid()
  {
    return mixed_ccsid;
  }

  public int getMaxPageRows()
  {
    return maxrows;
  }

  public boolean getLogged()
  {
    return log;
  }

  public double getActivePages()
  {
    return nactivef;
  }

  public int getMaxSize()
  {
    return dssize;
  }

  public int getMaxPartitions()
  {
    return this.maxPartitions;
  }

  public int getInstance()
  {
    return this.instance;
  }

  public boolean hasClone()
  {
    return this.hasClone;
  }

  // /PACKAGE-PRIVATE METHODS/////////////////
  void setTableParts(TablePartImpl[] tableParts)
  {
    this.tableParts = tableParts;
  }

  void setTables(TableImpl[] tables)
  {
    this.tables = tables;
  }

  /**
   * Table count taken from SNTABLES for package callers; it is not checked against the length of
   * the tables array.
   */
  int getNtables()
  {
    return ntables;
  }

  public int getPartitionCount()
  {
    return partitions;
  }

  /**
   * Clone the object
   * 
   * @return a clone object
   * @exception CloneNotSupportedException
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Built through EPElementFactory rather than super.clone. Scalar and enum fields are copied as
    // they are, and statstime gets its own Timestamp copy. tables, tableParts and tablesTemp are
    // not copied, so the clone starts with none.
    TablespaceImpl newObj = null;
    newObj = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
    if (this.statstime != null)
    {
      newObj.statstime = (Timestamp) this.statstime.clone();
    }

    newObj.name = this.name;
    newObj.dbName = this.dbName;
    newObj.creator = this.creator;
    newObj.bpool = this.bpool;
    newObj.lockrule = this.lockrule;
    newObj.pgsize = this.pgsize;
    newObj.eraserule = this.eraserule;
    newObj.status = this.status;
    newObj.implicit = this.implicit;
    newObj.closerule = this.closerule;
    newObj.segsize = this.segsize;
    newObj.lockmax = this.lockmax;
    newObj.type = this.type;
    newObj.encoding_scheme = this.encoding_scheme;
    newObj.sbcs_ccsid = this.sbcs_ccsid;
    newObj.dbcs_ccsid = this.dbcs_ccsid;
    newObj.mixed_ccsid = this.mixed_ccsid;
    newObj.maxrows = this.maxrows;
    newObj.log = this.log;
    newObj.nactivef = this.nactivef;
    newObj.dssize = this.dssize;
    newObj.ntables = this.ntables;
    newObj.partitions = this.partitions;
    newObj.maxPartitions = this.maxPartitions;
    newObj.instance = this.instance;
    newObj.hasClone = this.hasClone;
    return newObj;
  }

  void setDbName(String dbName)
  {
    this.dbName = dbName;
  }

  void setName(String string)
  {
    name = string;
  }

  /**
   * Tables collected here are not seen by getTables until updateTableWithTemp is called.
   */
  void addTable(TableImpl table)
  {
    if (tablesTemp == null)
    {
      tablesTemp = new ArrayList();
    }
    tablesTemp.add(table);
  }

  /**
   * Publishes the staged tables as the new array and drops the staging list. If nothing was staged
   * since the last call, it returns and keeps the existing array. For example, two addTable calls
   * followed by this call give a two-element tables array, and a second call straight after
   * changes nothing.
   */
  void updateTableWithTemp()
  {
    if (tablesTemp == null)
      return;
    tables = (TableImpl[] )tablesTemp.toArray(new TableImpl[tablesTemp.size()]);
    tablesTemp.clear();
    tablesTemp = null;
  }
}
