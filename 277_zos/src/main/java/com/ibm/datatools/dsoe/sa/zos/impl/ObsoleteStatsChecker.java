/*
 * Marks statistics held in a CSQuery as obsolete or current by comparing each collection time with
 * a server time the caller supplies in milliseconds, the scale of Timestamp.getTime(). check walks
 * the query's base tables and MQTs, and checkTable descends into each table's indexes, their key
 * target groups, and the table's interesting column groups. Each level sets a flag on the CS
 * object and on its linked SA object. Statistics reported as missing or conflicting are skipped,
 * so their obsolete flags keep whatever value they had. isObsolete holds the one time comparison
 * that every level shares.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.sql.Timestamp;
import java.util.Iterator;

/**
 * This class is used to check the statistics in CSQuery to find obsolete statistics.
 */
public final class ObsoleteStatsChecker
{
  /**
   * Serves only as the class label in trace records.
   */
  private static String className = ObsoleteStatsChecker.class.getName();

  /**
   * Private constructor, no instances.
   */
  private ObsoleteStatsChecker()
  {

  }

  /**
   * It is used to check an CSQuery instance and set corresponding field for the objects in it.
   * 
   * @param csQuery
   *          CSQuery instance
   * @param currentServeTime
   *          the current server time
   * @param daysOfObsoleteStatistics
   *          set the number of days of obsolete statistics  
   */
  public static void check(CSQuery csQuery, long currentServeTime, double daysOfObsoleteStatistics)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "check", null);

    // A null query is ignored; the method returns before its exit trace.
    if (csQuery == null)
      return;

    Iterator<CSTable> it = csQuery.getTables().values().iterator();
    CSTable table;
    while (it.hasNext())
    {
      table = it.next();
      // Other table types are skipped entirely, including their indexes and column groups.
      if (table.getType() == TabTypeInAccessPath.TABLE || table.getType() == TabTypeInAccessPath.MQT)
      {
        checkTable(table, currentServeTime, daysOfObsoleteStatistics);
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "check", null);
  }

  /**
   * Check CSTable instance.
   * 
   * @param table
   *          CSTable instance
   * @param current
   *          the current server time
   * @param daysOfObsoleteStatisticslong
   *          set the number of days of obsolete statistics  
   */
  private static void checkTable(CSTable table, long current, double daysOfObsoleteStatisticslong)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "checkTable", null);

    // The table's own flags are set only when its statistics are present and consistent, but its
    // indexes and column groups below are checked either way.
    if (!table.getMissing() && !table.getConflicting())
    {
      CSTable.Statistics stats = table.getStatistics();
      if (isObsolete(stats.getCollectionTime(), current, daysOfObsoleteStatisticslong))
      {
        table.setObsoleteStatistics(true);
        table.getSATable().setObsolete(true);
      }
      else
      {
        table.setObsoleteStatistics(false);
        table.getSATable().setObsolete(false);
      }
    }

    Iterator<CSIndex> it = table.getIndexes().iterator();
    CSIndex index;
    while (it.hasNext())
    {
      index = it.next();
      checkIndex(index, current, daysOfObsoleteStatisticslong);
    }

    Iterator<CSColgroup> it1 = table.getInterestingColgroups().values().iterator();
    CSColgroup colgroup;
    while (it1.hasNext())
    {
      colgroup = it1.next();
      checkColgroup(colgroup, current, daysOfObsoleteStatisticslong);
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "checkTable", null);
  }

  /**
   * Check CSIndex instance.
   * 
   * @param index
   *          CSIndex instance
   * @param current
   *          the current server time
   * @param daysOfObsoleteStatisticslong
   *          set the number of days of obsolete statistics  
   */
  private static void checkIndex(CSIndex index, long current, double daysOfObsoleteStatisticslong)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "checkIndex", null);

    // Returning here also skips every key target group of this index, so their flags stay
    // untouched.
    if (index.isMissingStatistics() || index.isConflictingStatistics())
      return;

    CSIndex.Statistics stats = index.getStatistics();

    if (isObsolete(stats.getCollectionTime(), current, daysOfObsoleteStatisticslong))
    {
      index.setObsoleteStatistics(true);
      index.getSAIndex().setObsolete(true);
    }
    else
    {
      index.setObsoleteStatistics(false);
      index.getSAIndex().setObsolete(false);
    }

    // Key target groups are checked only after the index's own statistics pass the missing and
    // conflicting test.
    Iterator<CSKeyTargetGroup> it = index.getKeyTargetGroups().iterator();
    CSKeyTargetGroup keyTargetGroup;
    while (it.hasNext())
    {
      keyTargetGroup = it.next();
      checkKeyTargetGroup(keyTargetGroup, current, daysOfObsoleteStatisticslong);
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "checkIndex", null);
  }

  /**
   * Check CSKeyTargetGroup instance.
   * 
   * @param keyTargetGroup
   *          CSKeyTargetGroup instance
   * @param current
   *          the current server time
   * @param daysOfObsoleteStatisticslong
   *          set the number of days of obsolete statistics  
   */
  private static void checkKeyTargetGroup(CSKeyTargetGroup keyTargetGroup, long current, double daysOfObsoleteStatisticslong)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "checkKeyTargetGroup", null);

    SAKeyTargetGroupImpl saKeyTargetGroup = keyTargetGroup.getSAKeyTargetGroup();

    CSKeyTargetGroup.UniformStatistics stats;
    // Uniform statistics get both flags set either way, true or false, whenever they are present
    // and not conflicting.
    if (!keyTargetGroup.isMissingUniformStatistics()
        && !keyTargetGroup.isConflictingUniformStatistics())
    {
      stats = keyTargetGroup.getUniformStatistics();
      if (isObsolete(stats.getCollectionTime(), current, daysOfObsoleteStatisticslong))
      {
        keyTargetGroup.setUniformStatisticsObsolete(true);
        saKeyTargetGroup.setObsoleteUniformStats(true);
      }
      else
      {
        keyTargetGroup.setUniformStatisticsObsolete(false);
        saKeyTargetGroup.setObsoleteUniformStats(false);
      }
    }

    CSKeyTargetGroup.FrequencyStatistics stats2;
    if (!keyTargetGroup.isMissingFrequencyStatistics()
        && !keyTargetGroup.isConflictingFrequencyStatistics())
    {
      // Both flags are reset to current first and flipped to obsolete only if the collection time
      // fails, giving the same result as an if/else.
      keyTargetGroup.setFrequencyStatisticsObsolete(false);
      saKeyTargetGroup.setObsoleteFreqStats(false);

      stats2 = keyTargetGroup.getFrequencyStatistics();
      if (isObsolete(stats2.getCollectionTime(), current, daysOfObsoleteStatisticslong))
      {
        keyTargetGroup.setFrequencyStatisticsObsolete(true);
        saKeyTargetGroup.setObsoleteFreqStats(true);
      }
    }

    CSKeyTargetGroup.HistogramStatistics stats3;
    if (!keyTargetGroup.isMissingHistogramStatistics() && !keyTargetGroup.isConflictingHistogramStatistics())
    {
      // A group can hold several histogram statistics; it counts as obsolete as soon as any one
      // fails, e.g. histograms collected 10 and 40 days ago with a 30-day limit fail on the
      // second.
      Iterator<CSKeyTargetGroup.HistogramStatistics> it = keyTargetGroup
          .getHistogramStatisticsList().iterator();
      keyTargetGroup.setHistogramStatisticsObsolete(false);
      saKeyTargetGroup.setObsoleteHistStats(false);

      while (it.hasNext())
      {
        stats3 = it.next();
        if (isObsolete(stats3.getCollectionTime(), current, daysOfObsoleteStatisticslong))
        {
          keyTargetGroup.setHistogramStatisticsObsolete(true);
          saKeyTargetGroup.setObsoleteHistStats(true);
          break;
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "checkKeyTargetGroup", null);
  }

  /**
   * Check CSColgroup instance.
   * 
   * @param colgroup
   *          CSColgroup instance 
   * @param current
   *          the current server time
   * @param daysOfObsoleteStatisticslong
   *          set the number of days of obsolete statistics  
   */
  private static void checkColgroup(CSColgroup colgroup, long current, double daysOfObsoleteStatisticslong)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "checkColgroup", null);

    CSColgroup.UniformStatistics stats;
    // The colgroup's own flag is set here, while the SA flags are set on each auxiliary's SA
    // colgroup rather than on colgroup directly.
    if (!colgroup.isMissingUniformStatistics() && !colgroup.isConflictingUniformStatistics())
    {
      stats = colgroup.getUniformStatistics();
      if (isObsolete(stats.getCollectionTime(), current, daysOfObsoleteStatisticslong))
      {
        colgroup.setUniformStatisticsObsolete(true);
        SAColgroupImpl saColgroup;

        Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator();
        CSColgroup aux;
        while (auxIt.hasNext())
        {
          aux = auxIt.next();
          saColgroup = aux.getSAColgroup();
          saColgroup.setObsoleteUniformStats(true);
        }
      }
      else
      {
        colgroup.setUniformStatisticsObsolete(false);
        SAColgroupImpl saColgroup;

        Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator();
        CSColgroup aux;
        while (auxIt.hasNext())
        {
          aux = auxIt.next();
          saColgroup = aux.getSAColgroup();
          saColgroup.setObsoleteUniformStats(false);
        }
      }
    }

    CSColgroup.FrequencyStatistics stats2;
    if (!colgroup.isMissingFrequencyStatistics() && !colgroup.isConflictingFrequencyStatistics())
    {
      // Only the obsolete case touches the auxiliaries' SA flags; a current result changes the
      // colgroup's own flag alone.
      colgroup.setFrequencyStatisticsObsolete(false);
      stats2 = colgroup.getFrequencyStatistics();
      if (isObsolete(stats2.getCollectionTime(), current, daysOfObsoleteStatisticslong))
      {
        colgroup.setFrequencyStatisticsObsolete(true);

        SAColgroupImpl saColgroup;
        Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator();
        CSColgroup aux;
        while (auxIt.hasNext())
        {
          aux = auxIt.next();
          saColgroup = aux.getSAColgroup();
          saColgroup.setObsoleteFreqStats(true);
        }
      }
    }

    CSColgroup.HistogramStatistics stats3;
    Iterator<CSColgroup.HistogramStatistics> it;
    CSColgroup aux;

    // Histogram checks run on each auxiliary's own flags and histogram list, whatever the
    // colgroup's uniform and frequency results were, and set SA flags only to true.
    Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator();
    while (auxIt.hasNext())
    {
      aux = auxIt.next();
      if (!aux.isMissingHistogramStatistics() && !aux.isConflictingHistogramStatistics())
      {
        it = aux.getHistogramStatisticsList().iterator();
        aux.setHistogramStatisticsObsolete(false);

        while (it.hasNext())
        {
          stats3 = it.next();
          if (isObsolete(stats3.getCollectionTime(), current, daysOfObsoleteStatisticslong))
          {
            aux.setHistogramStatisticsObsolete(true);

            SAColgroupImpl saColgroup = aux.getSAColgroup();
            saColgroup.setObsoleteHistStats(true);
            break;
          }
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "checkColgroup", null);
  }

  /**
   * Check whether the statistics is obsolete
   * 
   * @param ts
   *          Timestamp of statistics collection time
   * @param current
   *          the current server time
   * @param daysOfObsolsteStatistics
   *          set the number of days of obsolete statistics  
   * @return true if statistics is obsolete, false if not
   */
  private static boolean isObsolete(Timestamp ts, long current, double daysOfObsolsteStatistics)
  {
    long statstime = ts.getTime();
    // The day length in milliseconds is 86,400,000, which fits in an int before the multiplication
    // by the double; e.g. 30 days gives 2,592,000,000 ms.
    double obsoleteThreshold = 24 * 60 * 60 * 1000 * daysOfObsolsteStatistics;
    // A negative collection time is never treated as obsolete.
    if (statstime < 0)
      return false;
    // The comparison is strict, so statistics exactly at the threshold age still count as current.
    if (current - statstime > obsoleteThreshold)
      return true;
    return false;
  }
}
