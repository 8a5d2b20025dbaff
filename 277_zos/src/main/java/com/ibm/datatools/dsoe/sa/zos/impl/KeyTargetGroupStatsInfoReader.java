/*
 * Builds CSKeyTargetGroup entries on a CSIndex from the explain statistics of an index that is not
 * a simple index. read first wraps each key target as a one-key group and copies its uniform,
 * frequency and histogram statistics. It then wraps each multi-key group whose key targets run in
 * key sequence from 1, and copies that group's statistics the same way. Once every group is
 * registered on the index, it links multi-key groups to their single members and records
 * containment parents. Last, it fills missing uniform statistics of full-key groups from the
 * index's full key cardinality. The linking and filling steps read idx.getKeyTargetGroups(), so
 * they must run after all addKeyTargetGroup calls.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;

public final class KeyTargetGroupStatsInfoReader {
  /**
   * Used only as the class label in trace entry and exit records.
   */
  private static String className = KeyTargetGroupStatsInfoReader.class.getName();

  /**
   * All members are static, so no instance is ever created.
   */
  private KeyTargetGroupStatsInfoReader() {}

  /**
   * Reads the key target and key target group statistics of an extended index.
   */
  static void read(CSIndex idx) throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "read",
          "index : " + idx.getFullName());
    // A simple index gets no key target groups at all; the method logs its exit trace and returns
    // before touching idx.getIndex().
    if (IndexExtensionType.SIMPLE_INDEX == idx.getExtensionType()) {
      if (SAConst.isTraceEnabled())
        Tracer.exit(7, className, "read",
            "index : " + idx.getFullName());
      return;
    }

    CSKeyTargetGroup csKTGroup;
    Index index = idx.getIndex();

    KeyTargets keyTargets = index.getKeyTargets();
    // With no key targets the method returns here, so no groups are built and the linking and
    // index-fill steps are skipped as well.
    if (keyTargets == null)
      return;

    KeyTargetGroup keyTargetGroup;
    KeyTargetIterator ktIter = keyTargets.iterator();
    KeyTarget keyTarget;
    String name;
    while (ktIter.hasNext()) {
      keyTarget = ktIter.next();
      // A single group is named by its key target's derived-from text; the count of 1 set below is
      // what the connect steps use to tell single groups from multi-key groups.
      name = keyTarget.getDerivedFrom();
      csKTGroup = new CSKeyTargetGroup(name);
      csKTGroup.setKeyTargetGroup(keyTarget);
      csKTGroup.setKeyTargetCount(1);
      csKTGroup.setIndex(idx);
      idx.addKeyTargetGroup(csKTGroup);
      // Java picks the KeyTarget overloads here from the static type, so single groups read the
      // per-key-target statistics.
      readUniformStatistics(csKTGroup, keyTarget);
      readFrequencyStatistics(csKTGroup, keyTarget);
      readHistogramStatistics(csKTGroup, keyTarget);
    }

    KeyTargetGroups keyTargetGroups = index.getKeyTargetGroups();
    // Without groups, only the single key targets added above are linked and filled from the
    // index.
    if (keyTargetGroups != null) {
    KeyTargetGroupIterator ktgIter = keyTargetGroups.iterator();
    while (ktgIter.hasNext()) {
      keyTargetGroup = ktgIter.next();
      // Groups not starting at key sequence 1 are dropped entirely, so they never appear on the
      // index or in the linking steps.
      if (!isLeadingKeys(keyTargetGroup))
        continue;
      KeyTargetIterator ktgIt = keyTargetGroup.getKeyTargets().iterator();
      // The name joins the members' derived-from texts with commas, e.g. key targets derived from
      // A, B and C give "A,B,C".
      name = ktgIt.next().getDerivedFrom();
      while (ktgIt.hasNext()) {
        name += ",";
        name += (ktgIt.next().getDerivedFrom());
      }
      csKTGroup = new CSKeyTargetGroup(name);
      csKTGroup.setKeyTargetGroup(keyTargetGroup);
      // The count is the group's own key target total; readUniformStatisticsFromIndex compares it
      // with the index's key target count.
      csKTGroup.setKeyTargetCount(keyTargetGroup.getKeyTargets().size());
      csKTGroup.setIndex(idx);
      idx.addKeyTargetGroup(csKTGroup);
      // These calls resolve to the KeyTargetGroup overloads, so the group's own statistics are
      // read, not those of its members.
      readUniformStatistics(csKTGroup, keyTargetGroup);
      readFrequencyStatistics(csKTGroup, keyTargetGroup);
      readHistogramStatistics(csKTGroup, keyTargetGroup);
    }
    }

    // Both connect passes and the index fill need the complete group list, so they must stay after
    // both loops; singles are linked before parents are recorded.
    connectKeyTargetsToKeyTargetGroups(idx);
    connectKeyTargetGroups(idx);

    readUniformStatisticsFromIndex(idx);

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "read",
          "index : " + idx.getFullName());
  }

  /**
   * Checks whether the key targets of the group follow the index key sequence from its start.
   */
  private static boolean isLeadingKeys(KeyTargetGroup keyTargetGroup) {
    // The loop runs from 1 to size, so every key target is compared.
    KeyTargets keyTargets = keyTargetGroup.getKeyTargets();
    KeyTargetIterator it = keyTargets.iterator();
    KeyTarget keyTarget;
    // With three key targets, the first must have key sequence 1, the second 2 and the third 3.
    // A group of one passes only with key sequence 1.
    for (int i = 1; i <= keyTargets.size(); i++) {
      keyTarget = it.next();
      // The check stops at the first mismatch, e.g. key sequences 1, 3 fail when i is 2.
      if (i != keyTarget.getKeySeq())
        return false;
    }
    return true;
  }

  private static void readUniformStatistics(CSKeyTargetGroup csKTG, KeyTarget kt)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readUniformStatistics",
          "keytarget : " + csKTG.getName());

    // A cardinality of -1 adds nothing, leaving this group without uniform statistics from the key
    // target.
    double card = kt.getCardinality();

    if (card != -1) {
      csKTG.addUniformStatisticsByColumn(card, kt.getStatsTime());
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readUniformStatistics",
          "keytarget : " + csKTG.getName());

  }

  private static void readFrequencyStatistics(CSKeyTargetGroup csKTG, KeyTarget kt)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readFrequencyStatistics",
          "keytarget : " + csKTG.getName());

    // One FrequencyStatistics is added per collection time, then filled with every value and
    // frequency pair collected at that time.
    Frequencies frequencies = kt.getFrequencies();
    FrequencyIterator freqIter = frequencies.iterator();
    FreqSameTime freqSameTime;
    while (freqIter.hasNext()) {
      freqSameTime = freqIter.next();
      CSKeyTargetGroup.FrequencyStatistics stats = csKTG.addFrequencyStatistics(freqSameTime.getStatsTime());
      FreqSameTimeIterator freqSameTimeIter = freqSameTime.iterator();
      while (freqSameTimeIter.hasNext()) {
        Frequency frequency = freqSameTimeIter.next();
        stats.addFrequency(frequency.getValue(), frequency.getFrequency());
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readFrequencyStatistics",
          "keytarget : " + csKTG.getName());
  }

  private static void readHistogramStatistics(CSKeyTargetGroup csKTG, KeyTarget kt)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readHistogramStatistics",
          "keytarget : " + csKTG.getName());

    // One HistogramStatistics is added per collection time; each quantile's low and high values
    // arrive as hex text and are turned into bytes before being stored.
    Histograms histograms = kt.getHistograms();
    HistogramIterator histIter = histograms.iterator();
    HistogramSameTime histSameTime;
    while (histIter.hasNext()) {
      histSameTime = histIter.next();
      CSKeyTargetGroup.HistogramStatistics stats = csKTG.addHistogramStatistics(histSameTime.getStatsTime());
      HistogramSameTimeIterator histSameTimeIter = histSameTime.iterator();
      while (histSameTimeIter.hasNext()) {
        Histogram histogram = histSameTimeIter.next();
        stats.addHistogram(histogram.getQuantileNo(),
            DataTypeCoding.hexToBytes(histogram.getLowValue()),
            DataTypeCoding.hexToBytes(histogram.getHighValue()), histogram.getFrequency(),
            histogram.getCardinality());
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readHistogramStatistics",
          "keytarget : " + csKTG.getName());
  }

  /**
   * Mirrors the KeyTarget version but reads the group's cardinality and stores it through
   * addUniformStatistics rather than addUniformStatisticsByColumn.
   */
  private static void readUniformStatistics(CSKeyTargetGroup csKTG, KeyTargetGroup ktg)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readUniformStatistics",
          "keytargetgroup : " + csKTG.getName());

    double card = ktg.getCardinality();

    if (card != -1) {
      csKTG.addUniformStatistics(card, ktg.getStatsTime());
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readUniformStatistics",
          "keytargetgroup : " + csKTG.getName());
  }

  /**
   * Same per-collection-time layout as the KeyTarget frequency reader, taken from the group's
   * frequencies.
   */
  private static void readFrequencyStatistics(CSKeyTargetGroup csKTG, KeyTargetGroup ktg)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readFrequencyStatistics",
          "keytargetgroup : " + csKTG.getName());

    Frequencies frequencies = ktg.getFrequencies();
    FrequencyIterator freqIter = frequencies.iterator();
    FreqSameTime freqSameTime;
    while (freqIter.hasNext()) {
      freqSameTime = freqIter.next();
      CSKeyTargetGroup.FrequencyStatistics stats = csKTG.addFrequencyStatistics(freqSameTime.getStatsTime());
      FreqSameTimeIterator freqSameTimeIter = freqSameTime.iterator();
      while (freqSameTimeIter.hasNext()) {
        Frequency frequency = freqSameTimeIter.next();
        stats.addFrequency(frequency.getValue(), frequency.getFrequency());
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readFrequencyStatistics",
          "keytargetgroup : " + csKTG.getName());
  }

  /**
   * Same per-collection-time layout as the KeyTarget histogram reader, with hex bounds turned into
   * bytes.
   */
  private static void readHistogramStatistics(CSKeyTargetGroup csKTG, KeyTargetGroup ktg)
      throws InvalidExplainInfoException {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readHistogramStatistics",
          "keytargetgroup : " + csKTG.getName());

    Histograms histograms = ktg.getHistograms();
    HistogramIterator histIter = histograms.iterator();
    HistogramSameTime histSameTime;
    while (histIter.hasNext()) {
      histSameTime = histIter.next();
      CSKeyTargetGroup.HistogramStatistics stats = csKTG.addHistogramStatistics(histSameTime.getStatsTime());
      HistogramSameTimeIterator histSameTimeIter = histSameTime.iterator();
      while (histSameTimeIter.hasNext()) {
        Histogram histogram = histSameTimeIter.next();
        stats.addHistogram(histogram.getQuantileNo(),
            DataTypeCoding.hexToBytes(histogram.getLowValue()),
            DataTypeCoding.hexToBytes(histogram.getHighValue()), histogram.getFrequency(),
            histogram.getCardinality());
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readHistogramStatistics",
          "keytargetgroup : " + csKTG.getName());
  }

  /**
   * Links each multi-key group to the single key targets it contains.
   */
  private static void connectKeyTargetsToKeyTargetGroups(CSIndex index) {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "connectKeyTargetsToKeyTargetGroups", null);

    CSKeyTargetGroup curr, keyTargetGroup;
    // Both loops walk the same list, so the cost grows with the square of the group count.
    Iterator<CSKeyTargetGroup> it = index.getKeyTargetGroups().iterator();
    while (it.hasNext()) {
      curr = it.next();
      // Single groups are only candidates in the inner loop, never the outer group.
      if (curr.getKeyTargetCount() == 1)
        continue;
      Iterator<CSKeyTargetGroup> iter = index.getKeyTargetGroups().iterator();
      while (iter.hasNext()) {
        keyTargetGroup = iter.next();
        if (keyTargetGroup.getKeyTargetCount() == 1) {
          // Only single groups for which curr.contains returns true are attached, e.g. group "A,B"
          // among singles A, B and C would receive A and B if contains reports both.
          if (curr.contains(keyTargetGroup)) {
            curr.addSingleKeyTargetGroup(keyTargetGroup);
          }
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "connectKeyTargetsToKeyTargetGroups", null);

  }

  /**
   * Registers each larger group containing another group as that group's parent.
   */
  private static void connectKeyTargetGroups(CSIndex index) {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "connectKeyTargetGroups", null);

    CSKeyTargetGroup curr, other;
    Iterator<CSKeyTargetGroup> it = index.getKeyTargetGroups().iterator();
    while (it.hasNext()) {
      curr = it.next();
      Iterator<CSKeyTargetGroup> iter = index.getKeyTargetGroups().iterator();
      while (iter.hasNext()) {
        other = iter.next();
        // Requiring a strictly larger count keeps a group from becoming its own parent and leaves
        // equal-sized groups unlinked; a three-key group that contains a two-key and a one-key
        // group becomes the parent of both.
        if (curr.getKeyTargetCount() > other.getKeyTargetCount() && curr.contains(other)) {
          other.addParent(curr);
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "connectKeyTargetGroups", null);

  }

  /**
   * Fills missing uniform statistics of full-key groups from the index full key cardinality.
   */
  private static void readUniformStatisticsFromIndex(CSIndex index) {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "readUniformStatisticsFromIndex", null);

    CSKeyTargetGroup curr;
    // Nothing is filled when the index itself lacks cardinality statistics.
    if (!index.isMissingCardStatistics()) {
      Iterator<CSKeyTargetGroup> it = index.getKeyTargetGroups().iterator();
      while (it.hasNext()) {
        curr = it.next();
        // Only groups without uniform statistics that cover every key target qualify, e.g. on an
        // index with three key targets only three-key groups receive the full key cardinality and
        // its collection time.
        if (curr.isMissingUniformStatistics()
            && curr.getKeyTargetCount() == index.getIndex().getKeyTargetCount()) {
          curr.addUniformStatisticsByIndex(index.getStatistics().getFullKeyCardinality(), index
              .getStatistics().getCollectionTime());
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "readUniformStatisticsFromIndex", null);

  }

}
