/*
 * Holds a column group of a statement's table while the statistics analysis fills it in. It keeps
 * the group's columns, the predicate references to it, and timestamped uniform, frequency and
 * histogram collections. It also keeps conflict, obsolete, invalid, skew, correlation and
 * underflow flags. The package's setters and add methods fill it, and the public getters read it.
 * The latest collection of a kind is picked by its collection time. A colgroup with no base names
 * itself from its stored name. One with a base builds its name from its columns and counts
 * histogram references on the base's references. dispose clears the group and recursively disposes
 * its references and auxiliaries.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class represents a sysibm.syscolgroupdist STATS record of a table of the statement.
 */
public class CSColgroup
{
  private String name;
  /**
   * Null marks a base colgroup (see isBase). A non-base colgroup takes its name from its columns
   * and its histogram references from this base.
   */
  private CSColgroup base;
  /**
   * Colgroups attached to this one; dispose disposes each of them too.
   */
  private LinkedList<CSColgroup> auxiliaries;
  private boolean join;
  private boolean local;
  private boolean inlist;
  private boolean range;
  private boolean localEqual;
  /**
   * 0 for no confidence, MED_CONFIDENCE or HIGH_CONFIDENCE: the highest level among the
   * references, raised by addReference and reset only by dispose.
   */
  private int confidence;
  private boolean histConfidenc;
  private LinkedList<CSColgroupRef> references;
  private LinkedList<CSColumn> columns;
  private LinkedList<CSColgroup> parents;// maybe more than 1.
  /**
   * Each entry is one collection with its own time; the single-statistics getters return the entry
   * with the latest time.
   */
  private LinkedList<UniformStatistics> uniformStatistics;
  private LinkedList<FrequencyStatistics> frequencyStatistics;
  private LinkedList<HistogramStatistics> histogramStatistics;
  private boolean uniformStatisticsConflict;
  private boolean frequencyStatisticsConflict;
  private boolean histogramStatisticsConflict;
  private LinkedList<CorrelationReason> correlationReasons;
  private LinkedList<PointSkewReason> pointSkewReasons;
  private LinkedList<RangeSkewReason> rangeSkewReasons;
  /**
   * Set by setUnderflowed and cleared only by dispose.
   */
  private boolean underflowed;

  private static final int MED_CONFIDENCE = 1;
  private static final int HIGH_CONFIDENCE = 2;
  /**
   * Source codes of UniformStatistics: where its cardinality came from. They are a separate set
   * from the confidence levels above, even where the numbers coincide.
   */
  private static final int COLDIST = 0;
  private static final int COLUMN = 1;
  private static final int INDEX = 2;

  private SAColgroupImpl saColgroup;
  /**
   * Kept free of duplicates by addQualifyingIndex, by the indexes' equals.
   */
  private LinkedList<CSIndex> qualifyingIndexes = new LinkedList<CSIndex>();
  private LinkedList<CSIndex> keySeqQualifyingIndexes = new LinkedList<CSIndex>();
  /**
   * Start true and can only turn false (see setUniformStatisticsConflict with two arguments). They
   * say nothing on their own about whether a conflict exists.
   */
  private boolean uniformStatisticsConflictTolerant = true;
  private boolean frequencyStatisticsConflictTolerant = true;
  private boolean histogramStatisticsConflictTolerant = true;
  private boolean uniformStatisticsObsolete;
  private boolean frequencyStatisticsObsolete;
  private boolean histogramStatisticsObsolete;
  private boolean frequencyStatisticsInvalid;
  private boolean histogramStatisticsInvalid;

  public CSColgroup()
  {
    this.name = null;
    this.base = null;
    this.auxiliaries = new LinkedList<CSColgroup>();
    this.join = false;
    this.local = false;
    this.inlist = false;
    this.range = false;
    this.localEqual = false;
    this.confidence = 0;
    this.histConfidenc = false;
    this.references = new LinkedList<CSColgroupRef>();
    this.columns = new LinkedList<CSColumn>();
    this.parents = new LinkedList<CSColgroup>();
    this.uniformStatistics = new LinkedList<UniformStatistics>();
    this.frequencyStatistics = new LinkedList<FrequencyStatistics>();
    this.histogramStatistics = new LinkedList<HistogramStatistics>();
    this.uniformStatisticsConflict = false;
    this.frequencyStatisticsConflict = false;
    this.histogramStatisticsConflict = false;
    this.correlationReasons = new LinkedList<CorrelationReason>();
    this.pointSkewReasons = new LinkedList<PointSkewReason>();
    this.rangeSkewReasons = new LinkedList<RangeSkewReason>();
    this.underflowed = false;
  }
  /**
   * A base returns its stored name. Any other colgroup joins its column names with commas: columns
   * C1 and C2 give "C1,C2", and no columns gives "".
   */
  public String getName()
  {
    if(isBase()) return name;
   
    StringBuffer sb = new StringBuffer();
    Iterator<CSColumn> nameIt = columns.iterator();
    while(nameIt.hasNext()){
      String colName = nameIt.next().getName();
      sb.append(colName);
      if(nameIt.hasNext()) sb.append(",");
    }
    String name = sb.toString(); 
    return name;
  }
  
  public int getColCount() {
    return  columns.size();
  }

  /**
   * The index is 1-based: 1 gives the first column, while 0 or a number above getColCount throws
   * IndexOutOfBoundsException.
   */
  public CSColumn getColumn(int index)
  {
    return columns.get(index-1);
  }

  /**
   * Returns the colgroup's own list, so changing it changes the colgroup.
   */
  public LinkedList<CSColumn> getColumns()
  {
    return this.columns;
  }

  public LinkedList<CSColgroupRef> getReferences()
  {
    return this.references;
  }

  public LinkedList<CSColgroup> getParents()
  {
    return this.parents;
  }

  public boolean isJoin()
  {
    return join;
  }

  public boolean isLocal()
  {
    return local;
  }

  public boolean isLocalEqual()
  {
    return localEqual;
  }

  public boolean hasInlistColumn()
  {
    return inlist;
  }

  public boolean hasRangeColumn()
  {
    return range;
  }

  public boolean isHighConfidence()
  {
    if (confidence == HIGH_CONFIDENCE) return true;
    return false;
  }

  public boolean isMediumConfidence()
  {
    if (confidence == MED_CONFIDENCE) return true;
    return false;
  }

  public boolean isHistConfidence()
  {
    return histConfidenc;
  }

  public boolean contains(CSColumn col)
  {
    return columns.contains(col);
  }

  /**
   * True when every column of the other group is among this group's columns, in any order, by the
   * columns' equals; an empty other group is always contained.
   */
  public boolean contains(CSColgroup colgroup)
  {
    return this.columns.containsAll(colgroup.columns);
  }

  /**
   * Compares names with case-sensitive String equals.
   */
  public boolean contains(String colName)
  {
    for (Iterator<CSColumn> iter = this.columns.iterator(); iter.hasNext();)
    {
      CSColumn csColumn = iter.next();
      if (csColumn.getName().equals(colName))
      {
        return true;
      }
    }
    return false;
  }
  /**
   * Keeps the entry with the latest collection time; before is strict, so of equal times the first
   * in the list wins. With times 10:00, 12:00 and 11:00 the 12:00 entry is returned. Every entry
   * needs a collection time.
   */
  public UniformStatistics getUniformStatistics()
  {
    UniformStatistics temp, recent = null;
    if (uniformStatistics.isEmpty()) return null;
    for (Iterator<UniformStatistics> it = uniformStatistics.iterator(); it.hasNext();)
    {
      temp = it.next();
      if ((recent == null) || (recent.getCollectionTime().before(temp.getCollectionTime())))
        recent = temp;
    }
    return recent;
  }

  public FrequencyStatistics getFrequencyStatistics()
  {
    FrequencyStatistics temp, recent = null;
    if (frequencyStatistics.isEmpty()) return null;
    for (Iterator<FrequencyStatistics> it = frequencyStatistics.iterator(); it.hasNext();)
    {
      temp = it.next();
      if ((recent == null) || (recent.getCollectionTime().before(temp.getCollectionTime())))
        recent = temp;
    }
    return recent;
  }

  public LinkedList<UniformStatistics> getUniformStatisticsList()
  {
    return this.uniformStatistics;
  }

  public LinkedList<FrequencyStatistics> getFrequencyStatisticsList()
  {
    return this.frequencyStatistics;
  }

  public HistogramStatistics getHistogramStatistics()
  {
    HistogramStatistics temp, recent = null;
    if (histogramStatistics.isEmpty()) return null;
    for (Iterator<HistogramStatistics> it = histogramStatistics.iterator(); it.hasNext();)
    {
      temp = it.next();
      if ((recent == null) || (recent.getCollectionTime().before(temp.getCollectionTime())))
        recent = temp;
    }
    return recent;
  }

  /**
   * Returns the first collection whose time equals ts exactly, or null if none does.
   */
  public FrequencyStatistics getFrequencyStatistics(Timestamp ts)
  {
    FrequencyStatistics stats;
    for (Iterator<FrequencyStatistics> it = frequencyStatistics.iterator(); it.hasNext();)
    {
      stats = it.next();
      if (stats.getCollectionTime().equals(ts)) return stats;
    }
    return null;
  }

  public HistogramStatistics getHistogramStatistics(Timestamp ts)
  {
    HistogramStatistics stats;
    for (Iterator<HistogramStatistics> it = histogramStatistics.iterator(); it.hasNext();)
    {
      stats = it.next();
      if (stats.getCollectionTime().equals(ts)) return stats;
    }
    return null;
  }

  public boolean isMissingUniformStatistics()
  {
    return uniformStatistics.isEmpty();
  }

  public boolean isMissingFrequencyStatistics()
  {
    return frequencyStatistics.isEmpty();
  }

  public boolean isMissingHistogramStatistics()
  {
    return histogramStatistics.isEmpty();
  }

  public boolean isConflictingUniformStatistics()
  {
    return uniformStatisticsConflict;
  }

  public boolean isConflictingFrequencyStatistics()
  {
    return frequencyStatisticsConflict;
  }

  public boolean isConflictingHistogramStatistics()
  {
    return histogramStatisticsConflict;
  }

  public boolean isSkewed()
  {
    return !pointSkewReasons.isEmpty();
  }
  
  public boolean isRangeSkewed()
  {
    return !rangeSkewReasons.isEmpty();
  }

  public boolean isCorrelated()
  {
    return !correlationReasons.isEmpty();
  }

  public CorrelationReason[] getCorrelationReasons()
  {
    int size = correlationReasons.size();
    CorrelationReason[] reasons = new CorrelationReason[size];
    for (int i = 0; i < size; i++)
    {
      reasons[i] = correlationReasons.get(i);
    }
    return reasons;
  }

  public boolean isSkewOnDefault()
  {
    return pointSkewReasons.contains(PointSkewReason.COL_OP_DEFAULT_VALUE);
  }

  /**
   * True when any reason other than a skew on the default value is recorded. setPointSkew keeps
   * reasons unique, so two or more reasons always include such a one. The default-value reason
   * alone gives false.
   */
  public boolean isSkewInGeneral()
  {
    return pointSkewReasons.size() > 1 || (pointSkewReasons.size() == 1 && !isSkewOnDefault());
  }

  public PointSkewReason[] getPointSkewReasons()
  {
    int size = pointSkewReasons.size();
    PointSkewReason[] reasons = new PointSkewReason[size];
    for (int i = 0; i < size; i++)
    {
      reasons[i] = pointSkewReasons.get(i);
    }
    return reasons;
  }
  
  public RangeSkewReason[] getRangeSkewReasons()
  {
    int size = rangeSkewReasons.size();
    RangeSkewReason[] reasons = new RangeSkewReason[size];
    for (int i = 0; i < size; i++)
    {
      reasons[i] = rangeSkewReasons.get(i);
    }
    return reasons;
  }

  public boolean isUnderflowed()
  {
    return underflowed;
  }

  /**
   * One per reference that reports high confidence; the medium count below works the same way.
   */
  public int getHighConfRefCount()
  {
    int count = 0;
    Iterator<CSColgroupRef> it = references.iterator();
    while (it.hasNext())
    {
      CSColgroupRef ref = it.next();
      if (ref.isHighConfidence()) count++;
    }
    return count;
  }

  public int getMediumConfRefCount()
  {
    int count = 0;
    Iterator<CSColgroupRef> it = references.iterator();
    while (it.hasNext())
    {
      CSColgroupRef ref = it.next();
      if (ref.isMediumConfidence()) count++;
    }
    return count;
  }

  /**
   * A non-base colgroup counts on its base's references, but each reference is tested against this
   * colgroup's own columns.
   */
  public int getHistConfRefCount()
  {
    int count = 0;
    LinkedList<CSColgroupRef> r;
    if (!this.isBase())
      r = this.base.getReferences();
    else
      r = this.references;
    for (CSColgroupRef ref : r)
      if (ref.isHistConfidence(this.columns)) count++;
    return count;
  }
  
  /**
   * Each high-confidence reference adds one, as in getHighConfRefCount.
   */
  public int getWeightedHighConfRefCount()
  {
    int count = 0;
    Iterator<CSColgroupRef> it = references.iterator();
    while (it.hasNext())
    {
      CSColgroupRef ref = it.next();
      if (ref.isHighConfidence()) count++;
    }
    return count;
  }

  public int getWeightedMediumConfRefCount()
  {
    int count = 0;
    Iterator<CSColgroupRef> it = references.iterator();
    while (it.hasNext())
    {
      CSColgroupRef ref = it.next();
      if (ref.isMediumConfidence()) count++;
    }
    return count;
  }

  // two bytes per column number, high byte first
  public byte[] getColNoByByte()
  {
    Iterator<CSColumn> it = columns.iterator();
    byte[] bytes = new byte[columns.size() * 2];
    for (int i = 0; i < bytes.length; i += 2)
    {
      CSColumn column = it.next();
      // For example, column number 300 gives 300 / 256 = 1 and (byte) 300 = 44, so numbers up to
      // 65535 fit in the two bytes.
      bytes[i] = (byte) (column.getNo() / 256);
      bytes[i + 1] = (byte) column.getNo();
    }
    return bytes;
  }

  void setName(String name)
  {
    this.name = name;
  }
  public CSColgroup getBase()
  {
    return base;
  }
  
  public boolean isBase()
  {
    if(base == null) return true;
    return false;
  }
  
  public void setBase(CSColgroup base)
  {
    this.base = base;
  }
  public LinkedList<CSColgroup> getAuxiliaries()
  {
    return auxiliaries;
  }
  
  public void addAuxiliary(CSColgroup aux)
  {
    this.auxiliaries.add(aux);
  }
  void addColumn(CSColumn col)
  {
    this.columns.add(col);
  }
    
  void addParent(CSColgroup cg)
  {
    this.parents.add(cg);
  }

  /**
   * Updates the summary flags and the confidence from each reference added. Flags are only ever
   * set here; only dispose clears them. localEqual marks a local reference with neither an in-list
   * nor a range column.
   */
  void addReference(CSColgroupRef ref)
  {
    this.references.add(ref);
    if (ref.isJoin())
    {
      join = true;
    }
    if (ref.isLocal())
    {
      local = true;
      if (ref.getInListColumn() != null)
      {
        inlist = true;
      }
      if (ref.getRangeColumn() != null)
      {
        range = true;
      }
      if ((ref.getInListColumn() == null) && (ref.getRangeColumn() == null))
      {
        localEqual = true;
      }
    }
    int conf = 0;
    // Medium is tested first, so a reference reporting both counts as medium. Confidence only
    // rises: references of medium then high confidence give 2, and high then medium stay at 2.
    if (ref.isMediumConfidence())
    {
      conf = MED_CONFIDENCE;
    }
    else if (ref.isHighConfidence())
    {
      conf = HIGH_CONFIDENCE;
    }
    if (confidence < conf)
    {
      confidence = conf;
    }
  }

  /**
   * Records a cardinality from the distribution statistics; the ByColumn and ByIndex variants
   * record the same with their own source code.
   */
  void addUniformStatistics(double card, Timestamp ts)
  {
    UniformStatistics stats = new UniformStatistics(card, ts, COLDIST);
    uniformStatistics.add(stats);
  }

  void addUniformStatisticsByColumn(double card, Timestamp ts)
  {
    UniformStatistics stats = new UniformStatistics(card, ts, COLUMN);
    uniformStatistics.add(stats);
  }

  /**
   * Returns the new collection so the caller can add its value frequencies to it; histograms are
   * added the same way.
   */
  FrequencyStatistics addFrequencyStatistics(Timestamp ts)
  {
    FrequencyStatistics stats = new FrequencyStatistics(ts);
    frequencyStatistics.add(stats);
    return stats;
  }

  HistogramStatistics addHistogramStatistics(Timestamp ts)
  {
    HistogramStatistics stats = new HistogramStatistics(ts);
    histogramStatistics.add(stats);
    return stats;
  }

  void setUniformStatisticsConflict(boolean flag)
  {
    uniformStatisticsConflict = flag;
  }

  void setFrequencyStatisticsConflict(boolean flag)
  {
    frequencyStatisticsConflict = flag;
  }

  void setHistogramStatisticsConflict(boolean flag)
  {
    histogramStatisticsConflict = flag;
  }

  void setUnderflowed()
  {
    underflowed = true;
  }

  void setPointSkew(PointSkewReason reason)
  {
    // A reason already present is not added again; correlation and range skew reasons follow the
    // same rule.
    if (!pointSkewReasons.contains(reason)) pointSkewReasons.add(reason);
  }
  
  void setRangeSkew(RangeSkewReason reason)
  {
    if (!rangeSkewReasons.contains(reason)) rangeSkewReasons.add(reason);
  }

  void setCorrelation(CorrelationReason reason)
  {
    if (!correlationReasons.contains(reason)) correlationReasons.add(reason);
  }

  public void dispose()
  {
    name = null;
    base = null;
    join = false;
    local = false;
    inlist = false;
    range = false;
    localEqual = false;
    confidence = 0;
    histConfidenc = false;
    columns.clear();
    parents.clear();
    uniformStatistics.clear();
    frequencyStatistics.clear();
    histogramStatistics.clear();
    uniformStatisticsConflict = false;
    frequencyStatisticsConflict = false;
    histogramStatisticsConflict = false;
    correlationReasons.clear();
    pointSkewReasons.clear();
    rangeSkewReasons.clear();
    underflowed = false;

    CSColgroupRef reference;
    // References and auxiliaries are disposed one by one before their lists are cleared, so
    // disposing a colgroup disposes its whole tree of auxiliaries.
    for (Iterator<CSColgroupRef> it = references.iterator(); it.hasNext();)
    {
      reference = it.next();
      reference.dispose();
    }
    references.clear();

    CSColgroup aux;
    for (Iterator<CSColgroup> it = auxiliaries.iterator(); it.hasNext();)
    {
      aux = it.next();
      aux.dispose();
    }
    auxiliaries.clear();

  }

  public class UniformStatistics
  {
    private double cardinality;
    private Timestamp statstime;
    private int source;

    public UniformStatistics(double c, Timestamp ts, int s)
    {
      this.source = 0;
      this.cardinality = c;
      this.statstime = ts;
      this.source = s;
    }

    public double getCardinality()
    {
      return this.cardinality;
    }

    public Timestamp getCollectionTime()
    {
      return this.statstime;
    }

    /**
     * Source COLDIST means the cardinality came from the distribution statistics, COLUMN from the
     * column itself.
     */
    public boolean isFromColdist()
    {
      if (this.source == COLDIST) return true;
      return false;
    }

    /** the cardinality is the key cardinality of an index on exactly the colgroup's columns */
    public boolean isFromIndex()
    {
      return this.source == INDEX;
    }

    public boolean isFromColumn()
    {
      if (this.source == COLUMN) return true;
      return false;
    }
  }

  public class Frequency
  {
    private String colValue;
    private double frequency;

    public Frequency(String value, double freq)
    {
      this.colValue = value;
      this.frequency = freq;
    }

    public String getValue()
    {
      return colValue;
    }

    public double getFrequency()
    {
      return frequency;
    }
  }
  
  public class FrequencyStatistics
  {
    private LinkedList<Frequency> frequencies;
    private Timestamp statstime;

    public FrequencyStatistics(Timestamp ts)
    {
      this.frequencies = new LinkedList<Frequency>();
      this.statstime = ts;
    }

    public LinkedList<Frequency> getFrequencies()
    {
      return this.frequencies;
    }

    public Timestamp getCollectionTime()
    {
      return this.statstime;
    }

    public void addFrequency(String val, double freq)
    {
      Frequency frequency = new Frequency(val, freq);
      frequencies.add(frequency);
    }
  }

  public class Histogram
  {
    private int No;
    private byte[] lowValue;
    private byte[] highValue;
    private double frequency;
    private double cardinality;

    /**
     * The byte arrays are stored as given, without a copy.
     */
    public Histogram(int No, byte[] lowValue, byte[] highValue, double frequency,
        double cardinality)
    {
      this.No = No;
      this.lowValue = lowValue;
      this.highValue = highValue;
      this.frequency = frequency;
      this.cardinality = cardinality;
    }

    public int getNo()
    {
      return No;
    }

    public byte[] getLowValue()
    {
      // Returns a copy, so a caller changing the array leaves the stored bound intact; the high
      // value works the same way.
      return this.lowValue.clone();
    }

    public byte[] getHighValue()
    {
      return this.highValue.clone();
    }

    public double getFrequency()
    {
      return frequency;
    }

    public double getCardinality()
    {
      return cardinality;
    }
  }

  public class HistogramStatistics
  {
    private LinkedList<Histogram> histograms;
    private Timestamp statstime;

    public HistogramStatistics(Timestamp ts)
    {
      this.histograms = new LinkedList<Histogram>();
      this.statstime = ts;
    }

    public LinkedList<Histogram> getHistograms()
    {
      return this.histograms;
    }

    public Timestamp getCollectionTime()
    {
      return this.statstime;
    }

    public void addHistogram(int No, byte[] lowValue, byte[] highValue, double frequency,
        double cardinality)
    {
      Histogram histogram = new Histogram(No, lowValue, highValue, frequency, cardinality);
      histograms.add(histogram);
    }
  }

  /** a colgroup of the given name (its columns, comma separated) */
  public CSColgroup(String name)
  {
    // this() first creates the empty lists and resets the flags; only then is the name stored.
    this();
    this.name = name;
  }

  /** the statistics object of the colgroup the advisor reports */
  public SAColgroupImpl getSAColgroup()
  {
    return saColgroup;
  }

  void setSAColgroup(SAColgroupImpl saColgroup)
  {
    this.saColgroup = saColgroup;
  }

  /** the indexes whose leading key columns are the colgroup's columns */
  public LinkedList<CSIndex> getQualifyingIndexes()
  {
    return qualifyingIndexes;
  }

  void addQualifyingIndex(CSIndex index)
  {
    if (!qualifyingIndexes.contains(index)) qualifyingIndexes.add(index);
  }

  /** the indexes whose leading key columns are the colgroup's columns in their order */
  public LinkedList<CSIndex> getKeySeqQualifyingIndexes()
  {
    return keySeqQualifyingIndexes;
  }

  void addKeySeqQualifyingIndex(CSIndex index)
  {
    if (!keySeqQualifyingIndexes.contains(index)) keySeqQualifyingIndexes.add(index);
  }

  void addUniformStatisticsByIndex(double card, Timestamp ts)
  {
    uniformStatistics.add(new UniformStatistics(card, ts, INDEX));
  }

  /** the colgroup has a cardinality (from the distribution statistics, its column or an index) */
  public boolean isAvailableUniformStatistics()
  {
    // Looks only at the latest uniform collection. A negative cardinality, such as -1, counts as
    // not available, and so does having no collection at all.
    UniformStatistics stats = getUniformStatistics();
    return stats != null && stats.getCardinality() >= 0;
  }

  public LinkedList<HistogramStatistics> getHistogramStatisticsList()
  {
    return this.histogramStatistics;
  }

  /**
   * Marks a conflict of the uniform statistics; tolerant is whether the conflict comes only from
   * statistics collected at different times. Once a conflict is not tolerated, it stays so.
   */
  void setUniformStatisticsConflict(boolean flag, boolean tolerant)
  {
    uniformStatisticsConflict = flag;
    if (!tolerant) uniformStatisticsConflictTolerant = false;
  }

  /**
   * The frequency and histogram flags follow the uniform rule: the calls (true, true), (true,
   * false), (true, true) leave the conflict set and tolerant false.
   */
  void setFrequencyStatisticsConflict(boolean flag, boolean tolerant)
  {
    frequencyStatisticsConflict = flag;
    if (!tolerant) frequencyStatisticsConflictTolerant = false;
  }

  void setHistogramStatisticsConflict(boolean flag, boolean tolerant)
  {
    histogramStatisticsConflict = flag;
    if (!tolerant) histogramStatisticsConflictTolerant = false;
  }

  /**
   * True whenever no intolerant conflict was ever marked, including when there is no conflict, so
   * read it together with isConflictingUniformStatistics.
   */
  public boolean isConflictingUniformStatisticsTolerant()
  {
    return uniformStatisticsConflictTolerant;
  }

  public boolean isConflictingFrequencyStatisticsTolerant()
  {
    return frequencyStatisticsConflictTolerant;
  }

  public boolean isConflictingHistogramStatisticsTolerant()
  {
    return histogramStatisticsConflictTolerant;
  }

  void setUniformStatisticsObsolete(boolean flag)
  {
    uniformStatisticsObsolete = flag;
  }

  void setFrequencyStatisticsObsolete(boolean flag)
  {
    frequencyStatisticsObsolete = flag;
  }

  void setHistogramStatisticsObsolete(boolean flag)
  {
    histogramStatisticsObsolete = flag;
  }

  public boolean isObsoleteUniformStatistics()
  {
    return uniformStatisticsObsolete;
  }

  public boolean isObsoleteFrequencyStatistics()
  {
    return frequencyStatisticsObsolete;
  }

  public boolean isObsoleteHistogramStatistics()
  {
    return histogramStatisticsObsolete;
  }

  void setFrequencyStatisticsInvalid(boolean flag)
  {
    frequencyStatisticsInvalid = flag;
  }

  void setHistogramStatisticsInvalid(boolean flag)
  {
    histogramStatisticsInvalid = flag;
  }

  public boolean isInvalidFrequencyStatistics()
  {
    return frequencyStatisticsInvalid;
  }

  public boolean isInvalidHistogramStatistics()
  {
    return histogramStatisticsInvalid;
  }

  @Override
  public String toString()
  {
	  // Gives the same text as getName: the stored name for a base, the comma-joined columns
	  // otherwise.
	  return this.getName();
  }
}
