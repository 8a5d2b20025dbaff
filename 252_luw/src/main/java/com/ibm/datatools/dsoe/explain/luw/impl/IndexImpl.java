/*
 * IndexImpl holds the catalog description and statistics of one index, filled from a single
 * result-set row. The two-argument loadData reads a row whose warnings name SYSCAT.INDEXES. The
 * three-argument loadData reads an ADVISE_INDEX row and marks the index virtual. Table,
 * tablespace, keys and index parts are attached afterwards through package-private setters.
 * Getters hand the arrays out wrapped in KeysImpl or IndexPartsImpl. Instances come from
 * EPElementFactory: dispose releases the owned children back to that factory and resets the fields
 * so the object can be reused, and clone draws its copy from the same factory.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.Tablespace;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexParts;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.impl.IndexPartsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.KeysImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;

public class IndexImpl extends CatalogTableElement implements Index {
  private double clusterFactor;

  private double clusterRatio;

  private int colCount;

  private Timestamp createTime;

  private double first2KeyCard;

  private double first3KeyCard;

  private double first4KeyCard;

  private double firstKeyCard;

  private double fullKeyCard;

  /**
   * Key array owned by this index: dispose disposes and drops every element, and getKeys and
   * getIncludeColumns read it. It stays null until setKeys is called.
   */
  private KeyImpl[] keys;

  private long leafPages;

  private int levels;

  private String name;

  private String owner;

  private String pageFetchPairs;

  private int pctFree;

  private String schema;

  private Timestamp statsTime;

  /**
   * Back-reference only: dispose sets it to null without disposing or dropping it, unlike
   * tablespace. clone does not copy it.
   */
  private TableImpl table;

  /**
   * Owned child: dispose disposes and drops it, and clone deep-copies it through
   * TablespaceImpl.clone.
   */
  private TablespaceImpl tablespace;

  private IndexType idxType;

  /**
   * Starts at -1 and is overwritten from UNIQUE_COLCOUNT by either loadData. dispose does not
   * reset it.
   */
  private int uniqueColCount = -1;

  private UniqueRuleType uniqueRuleType;

  private boolean isReferredByAPG;

  /**
   * Owned part array. clone copies it only when isPartitionedIndex is also true.
   */
  private IndexPartImpl[] indexParts;

  private boolean isPartitionedIndex = false;

  private boolean isVirtual = false;

  /**
   * This field and the ten statistics after it start at -1. They take a value only when loadData
   * finds the matching optional column, so -1 marks a value the source row did not carry.
   */
  private long sequentialPages = -1;

  private int density = -1;

  private double avgSequencePages = -1;

  private double avgSequenceGap = -1;

  private double avgRandomPages = -1;

  private double avgSequenceFetchPages = -1;

  private double avgSequenceFetchGap = -1;

  private double avgRandomFetchPages = -1;

  private long numRIDs = -1;

  private long numRIDsDeleted = -1;

  private long numEmptyLeafs = -1;

  /**
   * Changes to IDX_ON_EXPRESSION only when loadData finds both VIEWSCHEMA and VIEWNAME non-null.
   * Otherwise it stays SIMPLE_INDEX.
   */
  private IndexExtensionType extensionType = IndexExtensionType.SIMPLE_INDEX;

  /**
   * True when NULLKEYS holds a value other than "Y". It stays false when the column is absent or
   * NULL.
   */
  private boolean isExcludeNullKeys = false;

  /**
   * loadData does not set this; only setContainRandomKeys does. dispose does not reset it.
   */
  private boolean isContainRandomKeys = false;

  // index on expression, only set when the extension type is IDX_ON_EXPRESSION
  // schema name of the index on expression
  private String viewSchema;

  // view name of the index on expression
  private String viewName;

  /**
   * Set only through setMode. dispose clears it and clone copies it.
   */
  private String mode;

  /**
   * Passed as the class tag to every EPLogTracer.traceOnly call in this class.
   */
  static final String className = "IndexImpl";

  @Override
  void dispose() {
    // The table is not owned here, so it is only unlinked, not released to the factory.
    this.table = null;

    // Each owned child is disposed before EPElementFactory.drop receives it, and the reference is
    // then cleared, so this instance no longer points at a recycled object.
    if (tablespace != null) {
      tablespace.dispose();
      EPElementFactory.drop(tablespace);
      tablespace = null;
    }

    if (indexParts != null) {
      for (int i = 0; i < indexParts.length; i++) {
        // Every element is assumed non-null. A null slot in the array would stop disposal with a
        // NullPointerException.
        indexParts[i].dispose();
        EPElementFactory.drop(indexParts[i]);
        indexParts[i] = null;
      }
      indexParts = null;
    }

    if (keys != null) {
      for (int i = 0; i < keys.length; i++) {
        keys[i].dispose();
        EPElementFactory.drop(keys[i]);
        keys[i] = null;
      }
      keys = null;
    }

    // The -1-default statistics go back to -1 so a reused instance reads as "not available" until
    // the next load. extensionType goes back to SIMPLE_INDEX. Fields not reset below, such as
    // colCount, idxType and isVirtual, keep their old values until loadData or a setter overwrites
    // them.
    clusterFactor = 0;
    clusterRatio = 0;

    createTime = null;

    first2KeyCard = 0;

    first3KeyCard = 0;

    first4KeyCard = 0;
    firstKeyCard = 0;

    fullKeyCard = 0;
    name = null;
    owner = null;
    pageFetchPairs = null;
    schema = null;
    statsTime = null;

    isPartitionedIndex = false;

    sequentialPages = -1;

    density = -1;

    avgSequencePages = -1;

    avgSequenceGap = -1;

    avgRandomPages = -1;

    avgSequenceFetchPages = -1;

    avgSequenceFetchGap = -1;

    avgRandomFetchPages = -1;

    numRIDs = -1;

    numRIDsDeleted = -1;

    numEmptyLeafs = -1;

    viewSchema = null;

    viewName = null;

    mode = null;

    extensionType = IndexExtensionType.SIMPLE_INDEX;

  }

  @Override
  boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
    String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
    this.clusterFactor = data.getDouble("CLUSTERFACTOR"); // double
    clusterRatio = data.getDouble("CLUSTERRATIO");
    colCount = data.getInt("COLCOUNT");// int
    createTime = data.getTimestamp("CREATE_TIME");// TIMESTAMP
    first2KeyCard = data.getDouble("FIRST2KEYCARD");// double
    first3KeyCard = data.getDouble("FIRST3KEYCARD");// double
    first4KeyCard = data.getDouble("FIRST4KEYCARD");// double
    firstKeyCard = data.getDouble("FIRSTKEYCARD");// double
    fullKeyCard = data.getDouble("FULLKEYCARD");// double
    leafPages = data.getLong("NLEAF");
    levels = data.getInt("NLEVELS");// int
    name = data.getString("INDNAME");
    owner = data.getString("OWNER");
    pctFree = data.getInt("PCTFREE");// int
    pageFetchPairs = data.getString("PAGE_FETCH_PAIRS");
    // INDSCHEMA is trimmed of surrounding whitespace. INDNAME is kept exactly as read in this
    // overload.
    schema = data.getString("INDSCHEMA").trim();
    statsTime = data.getTimestamp("STATS_TIME");// TIMESTAMP
    // IndexType.getType yields null for a code it does not recognise. Loading then goes on with a
    // null type, and warning 03010303 is added to epInfo with the column name and source table as
    // tokens.
    idxType = IndexType.getType(data.getString("INDEXTYPE"));
    if (idxType == null) {
      String[] tokens = new String[] {"INDEXTYPE", "SYSCAT.INDEXES"};
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(IndexImpl.className, methodName, msg.toString());
      }
    }

    // Handled the same way as INDEXTYPE: an unrecognised UNIQUERULE leaves uniqueRuleType null and
    // adds the same warning with its own column name.
    uniqueRuleType = UniqueRuleType.getType(data.getString("UNIQUERULE"));
    if (uniqueRuleType == null) {
      String[] tokens = new String[] {"UNIQUERULE", "SYSCAT.INDEXES"};
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(IndexImpl.className, methodName, msg.toString());
      }
    }
    uniqueColCount = data.getInt("UNIQUE_COLCOUNT");

    // Get optional columns
    HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);

    if (colNamesMap.contains("SEQUENTIAL_PAGES"))
      this.sequentialPages = data.getLong("SEQUENTIAL_PAGES");

    if (colNamesMap.contains("DENSITY"))
      this.density = data.getInt("DENSITY");

    if (colNamesMap.contains("AVERAGE_SEQUENCE_PAGES"))
      this.avgSequencePages = data.getDouble("AVERAGE_SEQUENCE_PAGES");

    if (colNamesMap.contains("AVERAGE_SEQUENCE_GAP"))
      this.avgSequenceGap = data.getDouble("AVERAGE_SEQUENCE_GAP");

    if (colNamesMap.contains("AVERAGE_RANDOM_PAGES"))
      this.avgRandomPages = data.getDouble("AVERAGE_RANDOM_PAGES");

    if (colNamesMap.contains("AVERAGE_SEQUENCE_FETCH_PAGES"))
      this.avgSequenceFetchPages = data.getDouble("AVERAGE_SEQUENCE_FETCH_PAGES");

    if (colNamesMap.contains("AVERAGE_SEQUENCE_FETCH_GAP"))
      this.avgSequenceFetchGap = data.getDouble("AVERAGE_SEQUENCE_FETCH_GAP");

    if (colNamesMap.contains("AVERAGE_RANDOM_FETCH_PAGES"))
      this.avgRandomFetchPages = data.getDouble("AVERAGE_RANDOM_FETCH_PAGES");

    if (colNamesMap.contains("NUMRIDS"))
      this.numRIDs = data.getLong("NUMRIDS");

    if (colNamesMap.contains("NUMRIDS_DELETED"))
      this.numRIDsDeleted = data.getLong("NUMRIDS_DELETED");

    // Only the absence of NUM_EMPTY_LEAFS is traced. The preceding optional columns fail silently
    // when missing.
    if (colNamesMap.contains("NUM_EMPTY_LEAFS"))
      this.numEmptyLeafs = data.getLong("NUM_EMPTY_LEAFS");
    else if (EPLogTracer.isTraceEnabled()) {
      EPLogTracer.traceOnly(IndexImpl.className, methodName,
          "this is an old explain info which doesn't contain the new added index info");
    }

    // viewschema, viewName,
    if (colNamesMap.contains("VIEWSCHEMA")) {
      // These locals shadow the fields, so the fields are updated only through the explicit this.
      // assignments below.
      String viewSchema = data.getString("VIEWSCHEMA");
      String viewName = data.getString("VIEWNAME");

      // If either value is NULL, neither view field is written and the extension type keeps its
      // current value.
      if ((viewSchema != null) && (viewName != null)) {
        this.extensionType = IndexExtensionType.IDX_ON_EXPRESSION;
        this.viewName = viewName;
        this.viewSchema = viewSchema;
      }
    } else if (EPLogTracer.isTraceEnabled()) {
      EPLogTracer.traceOnly(IndexImpl.className, methodName,
          "this is an old explain info which doesn't contain the new added index info");
    }

    // nullkeys
    if (colNamesMap.contains("NULLKEYS")) {

      // No trim here: "Y" gives false, "N" gives true, and a padded "Y " would also give true. A
      // NULL value leaves the flag unchanged.
      if (data.getString("NULLKEYS") != null)
        this.isExcludeNullKeys = !("Y".equals(data.getString("NULLKEYS")));

    } else if (EPLogTracer.isTraceEnabled()) {
      EPLogTracer.traceOnly(IndexImpl.className, methodName,
          "this is an old explain info which doesn't contain the new added index info");
    }

    return true;
  }

  /**
   * Returns false without reading anything when isVirtual is false. Otherwise it reads an
   * ADVISE_INDEX row. The optional statistics and VIEWSCHEMA/VIEWNAME are not read, so those
   * fields keep their current values (-1, SIMPLE_INDEX and null on a fresh instance).
   */
  boolean loadData(ResultSet data, ExplainInfoImpl epInfo, boolean isVirtual) throws SQLException {

    if (!isVirtual) {
      return false;
    }

    String methodName =
        "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo,boolean isVirtual)";
    this.clusterFactor = data.getDouble("CLUSTERFACTOR"); // double
    clusterRatio = data.getDouble("CLUSTERRATIO");
    colCount = data.getInt("COLCOUNT");// int
    createTime = data.getTimestamp("CREATE_TIME");// TIMESTAMP
    first2KeyCard = data.getDouble("FIRST2KEYCARD");// double
    first3KeyCard = data.getDouble("FIRST3KEYCARD");// double
    first4KeyCard = data.getDouble("FIRST4KEYCARD");// double
    firstKeyCard = data.getDouble("FIRSTKEYCARD");// double
    fullKeyCard = data.getDouble("FULLKEYCARD");// double
    leafPages = data.getLong("NLEAF");
    levels = data.getInt("NLEVELS");// int
    // Unlike the catalog overload, INDNAME is trimmed here too.
    name = data.getString("INDNAME").trim();
    pctFree = data.getInt("PCTFREE");// int
    pageFetchPairs = data.getString("PAGE_FETCH_PAIRS");
    schema = data.getString("INDSCHEMA").trim();
    statsTime = data.getTimestamp("STATS_TIME");// TIMESTAMP
    idxType = IndexType.getType(data.getString("INDEXTYPE"));
    if (idxType == null) {
      String[] tokens = new String[] {"INDEXTYPE", "ADVISE_INDEX"};
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(IndexImpl.className, methodName, msg.toString());
      }
    }
    uniqueRuleType = UniqueRuleType.getType(data.getString("UNIQUERULE"));
    if (uniqueRuleType == null) {
      String[] tokens = new String[] {"UNIQUERULE", "ADVISE_INDEX"};
      OSCMessage msg = new OSCMessage("03010303", tokens);
      epInfo.addWarnings(msg);
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(IndexImpl.className, methodName, msg.toString());
      }
    }
    HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
    // nullkeys
    if (colNamesMap.contains("NULLKEYS")) {
      // The value is trimmed before comparing, so "Y " counts as "Y" and sets the flag false.
      if (data.getString("NULLKEYS") != null)
        this.isExcludeNullKeys = !data.getString("NULLKEYS").trim().equals("Y");
    } else if (EPLogTracer.isTraceEnabled()) {
      EPLogTracer.traceOnly(IndexImpl.className, methodName,
          "this is an old explain info which doesn't contain the new info");
    }
    uniqueColCount = data.getInt("UNIQUE_COLCOUNT");


    // Not available
    owner = null;

    // Set only after every read has succeeded. A SQLException part-way leaves earlier fields
    // loaded but the index not marked virtual.
    this.isVirtual = true;
    return true;
  }

  @Override
  public double getClusterFactor() {
    return clusterFactor;
  }

  @Override
  public double getClusterRatio() {
    return clusterRatio;
  }

  @Override
  public int getColCount() {
    return colCount;
  }

  @Override
  public Timestamp getCreateTime() {
    return this.createTime;
  }

  @Override
  public double getFirst2KeyCard() {
    return first2KeyCard;
  }

  @Override
  public double getFirst3KeyCard() {
    return first3KeyCard;
  }

  @Override
  public double getFirst4Keycard() {
    return first4KeyCard;
  }

  @Override
  public double getFirstKeyCard() {
    return firstKeyCard;
  }

  @Override
  public double getFullKeyCard() {
    return fullKeyCard;
  }

  /**
   * Each call builds a new wrapper around the same array, and a null keys reference is passed
   * through as is. getIncludeColumns substitutes an empty array instead.
   */
  @Override
  public Keys getKeys() {
    return new KeysImpl(keys);
  }

  @Override
  public long getLeafPages() {
    return leafPages;
  }

  @Override
  public int getLevels() {
    return levels;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getOwner() {
    return owner;
  }

  @Override
  public int getPCTFree() {
    return pctFree;
  }

  @Override
  public String getPageFetchPairs() {
    return pageFetchPairs;
  }

  @Override
  public String getSchema() {
    return schema;
  }

  @Override
  public Timestamp getStatsTime() {
    return statsTime;
  }

  @Override
  public Table getTable() {
    return table;
  }

  @Override
  public Tablespace getTablespace() {
    return tablespace;
  }

  @Override
  public IndexType getType() {
    return idxType;
  }

  @Override
  public int getUniqueColCount() {
    return uniqueColCount;
  }

  @Override
  public UniqueRuleType getUniqueRule() {
    return uniqueRuleType;
  }

  @Override
  public boolean isReferredByAPG() {
    return isReferredByAPG;
  }

  void setClusterFactor(double clusterFactor) {
    this.clusterFactor = clusterFactor;
  }

  void setClusterRatio(double clusterRatio) {
    this.clusterRatio = clusterRatio;
  }

  void setColCount(int colCount) {
    this.colCount = colCount;
  }

  void setCreatTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  void setFirst2KeyCard(double first2KeyCard) {
    this.first2KeyCard = first2KeyCard;
  }

  void setFirst3KeyCard(double first3KeyCard) {
    this.first3KeyCard = first3KeyCard;
  }

  void setFirst4KeyCard(double first4KeyCard) {
    this.first4KeyCard = first4KeyCard;
  }

  void setFirstKeyCard(double firstKeyCard) {
    this.firstKeyCard = firstKeyCard;
  }

  void setFullKeyCard(double fullKeyCard) {
    this.fullKeyCard = fullKeyCard;
  }

  void setKeys(KeyImpl[] keys) {
    this.keys = keys;
  }

  /**
   * Takes an int and widens it into the long field.
   */
  void setLeafPages(int leafPages) {
    this.leafPages = leafPages;
  }

  void setLevels(int levels) {
    this.levels = levels;
  }

  void setName(String name) {
    this.name = name;
  }

  void setOwner(String owner) {
    this.owner = owner;
  }

  void setPctFree(int pctFree) {
    this.pctFree = pctFree;
  }

  void setPageFetchPairs(String pageFetchPairs) {
    this.pageFetchPairs = pageFetchPairs;
  }

  void setSchema(String schema) {
    this.schema = schema;
  }

  void setStatsTime(Timestamp statsTime) {
    this.statsTime = statsTime;
  }

  void setTable(TableImpl table) {
    this.table = table;
  }

  void setTablespace(TablespaceImpl tablespace) {
    this.tablespace = tablespace;
  }

  void setType(IndexType idxType) {
    this.idxType = idxType;
  }

  void setUniqueColCount(int uniqueColCount) {
    this.uniqueColCount = uniqueColCount;
  }

  void setRuleType(UniqueRuleType uniqueRuleType) {
    this.uniqueRuleType = uniqueRuleType;
  }

  /**
   * Set only by callers. Neither loadData reads a column for it.
   */
  void setIsReferredByAPG(boolean isReferredByAPG) {
    this.isReferredByAPG = isReferredByAPG;
  }

  void setVirtual(boolean isVirtual) {
    this.isVirtual = isVirtual;
  }

  /**
   * The new object comes from EPElementFactory rather than super.clone(), and only the fields
   * listed here are copied. Table and keys are not set on the copy. They keep whatever the factory
   * instance holds.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    IndexImpl newObj = null;
    try {

      newObj = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
      newObj.clusterFactor = this.clusterFactor;
      newObj.clusterRatio = this.clusterRatio;
      newObj.colCount = this.colCount;
      newObj.first2KeyCard = this.first2KeyCard;
      newObj.first3KeyCard = this.first3KeyCard;
      newObj.first4KeyCard = this.first4KeyCard;
      newObj.firstKeyCard = this.firstKeyCard;
      newObj.fullKeyCard = this.fullKeyCard;
      newObj.leafPages = this.leafPages;
      newObj.levels = this.levels;
      newObj.name = this.name;
      newObj.owner = this.owner;
      newObj.pageFetchPairs = this.pageFetchPairs;
      newObj.pctFree = this.pctFree;
      newObj.schema = this.schema;
      newObj.idxType = this.idxType;
      newObj.uniqueColCount = this.uniqueColCount;
      newObj.uniqueRuleType = this.uniqueRuleType;
      newObj.isReferredByAPG = this.isReferredByAPG;
      newObj.isVirtual = this.isVirtual;
      newObj.extensionType = this.extensionType;
      newObj.isContainRandomKeys = this.isContainRandomKeys;
      newObj.isExcludeNullKeys = this.isExcludeNullKeys;
      newObj.sequentialPages = this.sequentialPages;
      newObj.density = this.density;
      newObj.avgSequencePages = this.avgSequencePages;
      newObj.avgSequenceGap = this.avgSequenceGap;
      newObj.avgRandomPages = this.avgRandomPages;
      newObj.avgSequenceFetchPages = this.avgSequenceFetchPages;
      newObj.avgSequenceFetchGap = this.avgSequenceFetchGap;
      newObj.avgRandomFetchPages = this.avgRandomFetchPages;
      newObj.numRIDs = this.numRIDs;
      newObj.numRIDsDeleted = this.numRIDsDeleted;
      newObj.numEmptyLeafs = this.numEmptyLeafs;
      // Timestamps are mutable, so each one is cloned instead of shared. A null time leaves the
      // copy with whatever value the factory instance holds.
      if (createTime != null) {
        newObj.createTime = (Timestamp) this.createTime.clone();
      }

      if (this.statsTime != null) {
        newObj.statsTime = (Timestamp) this.statsTime.clone();
      }

      // The tablespace is deep-copied, so disposing the copy does not dispose the original's
      // tablespace.
      if (this.tablespace != null) {
        newObj.tablespace = (TablespaceImpl) this.tablespace.clone();
      }

      newObj.isPartitionedIndex = this.isPartitionedIndex;
      // Parts are copied only when the partitioned flag is set and the array exists. Each part is
      // cloned, so the two indexes do not share part objects.
      if (newObj.isPartitionedIndex && this.indexParts != null) {
        IndexPartImpl[] newIndexParts = new IndexPartImpl[this.indexParts.length];
        for (int i = 0; i < this.indexParts.length; i++) {
          newIndexParts[i] = (IndexPartImpl) indexParts[i].clone();
        }
        newObj.indexParts = newIndexParts;
      }

      newObj.viewSchema = this.viewSchema;
      newObj.viewName = this.viewName;
      newObj.mode = this.mode;

    } catch (CloneNotSupportedException e) {
      throw e;
    }

    return newObj;
  }

  /**
   * Stores the caller's array itself. dispose later disposes, drops and nulls each element, so the
   * array must not be shared with another owner.
   */
  void setIndexParts(IndexPartImpl[] idxParts) {
    this.indexParts = idxParts;
  }

  @Override
  public boolean isPartitionedIndex() {
    return isPartitionedIndex;
  }

  void setIsPartitionedIndex(boolean isPartitionedIndex) {
    this.isPartitionedIndex = isPartitionedIndex;
  }

  /**
   * Like getKeys, this wraps the current array in a new IndexPartsImpl on every call, and a null
   * array is passed through as is.
   */
  @Override
  public IndexParts getIndexParts() {
    return new IndexPartsImpl(indexParts);
  }

  @Override
  public boolean isVirtual() {
    return this.isVirtual;
  }

  /**
   * Returns the keys whose ordering matches INCLUDE, compared by name ignoring case, in
   * their original order. If no keys are set, the result is an empty list, never null.
   */
  @Override
  public Keys getIncludeColumns() {
    if (keys == null) {
      return new KeysImpl(new KeyImpl[0]);
    }

    ArrayList<KeyImpl> includeColumns = new ArrayList<KeyImpl>();

    for (int i = 0; i < keys.length; i++) {
      // Orderings are compared by their toString forms, ignoring case. For keys A (ascending), B
      // (INCLUDE) and C (INCLUDE), the loop collects [B, C].
      if (keys[i].getOrding().toString().equalsIgnoreCase(OrderType.INCLUDE.toString())) {
        includeColumns.add(keys[i]);
      }
    }

    return new KeysImpl(includeColumns.toArray(new KeyImpl[includeColumns.size()]));

  }

  /**
   * return the density
   * 
   * @return
   */
  @Override
  public int getDensity() {
    // Returns -1 when the loaded row had no DENSITY column and the instance was fresh or disposed.
    return this.density;
  }

  /**
   * return the column - AVERAGE_RANDOM_FETCH_PAGES
   * 
   * @return
   */
  @Override
  public double getAvgRandomFetchPages() {
    // Stays at -1 after a virtual load, because that overload does not read this column.
    return this.avgRandomFetchPages;
  }

  /**
   * return the column - AVERAGE_RANDOM_PAGES
   * 
   * @return
   */
  @Override
  public double getAvgRandomPages() {
    return this.avgRandomPages;
  }

  /**
   * return the column - AVERAGE_SEQUENCE_FETCH_GAP
   * 
   * @return
   */
  @Override
  public double getAvgSequenceFetchGap() {
    return this.avgSequenceFetchGap;
  }

  /**
   * return the column - AVERAGE_SEQUENCE_FETCH_PAGES
   * 
   * @return
   */
  @Override
  public double getAvgSequenceFetchPages() {
    return this.avgSequenceFetchPages;
  }

  /**
   * return the column - AVERAGE_SEQUENCE_GAP
   * 
   * @return
   */
  @Override
  public double getAvgSequenceGap() {
    return this.avgSequenceGap;
  }

  /**
   * return the column - AVERAGE_SEQUENCE_PAGES
   * 
   * @return
   */
  @Override
  public double getAvgSequencePages() {
    return this.avgSequencePages;
  }

  /**
   * return the column - NUM_EMPTY_LEAFS
   * 
   * @return
   */
  @Override
  public long getNumEmptyLeafs() {
    // NUM_EMPTY_LEAFS is the column whose absence is traced as an old explain layout.
    return this.numEmptyLeafs;
  }

  /**
   * return the column - NUMRIDS
   * 
   * @return
   */
  @Override
  public long getNumRIDs() {
    // Returns -1 unless a catalog row carrying NUMRIDS was loaded.
    return this.numRIDs;
  }

  /**
   * return the column - NUMRIDS_DELETED
   * 
   * @return
   */
  @Override
  public long getNumRIDsDeleted() {
    return this.numRIDsDeleted;
  }

  /**
   * return the column - SEQUENTIAL_PAGES
   * 
   * @return
   */
  @Override
  public long getSequentialPages() {
    return this.sequentialPages;
  }

  /**
   * return the index extension type
   * 
   * @return
   */
  @Override
  public IndexExtensionType getExtensionType() {
    // IDX_ON_EXPRESSION here means getViewSchema and getViewName hold non-null values from the
    // loaded row.
    return this.extensionType;
  }

  /**
   * return the NULLKEYS value, when return true, means nullkeys is not "Y"
   * 
   * @return
   */
  @Override
  public boolean isExcludeNullKeys() {
    // Example: NULLKEYS "N" gives true, "Y" gives false, and an absent column or NULL value keeps
    // the previous flag.
    return this.isExcludeNullKeys;
  }

  /**
   * if the index columns has random keys
   * 
   * @return
   */
  @Override
  public boolean isContainRandomKeys() {
    // Reports only what setContainRandomKeys last stored, or false on a new instance. Neither
    // loadData sets it.
    return this.isContainRandomKeys;
  }

  /**
   * set whether the index columns has random keys
   * 
   * @param isContainRandomKeys
   */
  void setContainRandomKeys(boolean isContainRandomKeys) {
    this.isContainRandomKeys = isContainRandomKeys;
  }

  @Override
  public String getViewSchema() {
    // Non-null only after a catalog load that found non-null VIEWSCHEMA and VIEWNAME, or after
    // clone copies it. dispose resets it to null.
    return viewSchema;
  }

  @Override
  public String getViewName() {
    return viewName;
  }

  /**
   * @return the mode
   */
  @Override
  public String getMode() {
    // Null unless setMode was called after the last dispose, or clone copied it.
    return mode;
  }

  /**
   * @param mode the mode to set
   */
  void setMode(String mode) {
    this.mode = mode;
  }

}
