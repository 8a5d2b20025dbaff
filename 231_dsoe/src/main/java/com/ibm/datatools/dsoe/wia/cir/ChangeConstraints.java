/*
 * Re-ranks an earlier index analysis under new space and per-table index-count limits. It can run
 * in the background from a previous result or inline on a running analysis. asyncProcess copies
 * the original info's statements and tables into a fresh info, then starts a worker thread. The
 * worker rebuilds the index lists, either by re-analysis or by copying them, and then runs
 * applyConstraints. The fields infoHelper, config and sizeLimit are shared state: each entry point
 * overwrites them, the worker thread reads them, and applyOneChangeSet consumes sizeLimit as it
 * accepts change sets.
 */
package com.ibm.datatools.dsoe.wia.cir;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.QIAWIASharedMethod;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.common.imp.WIADropExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAModifiedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.exception.WIASessionNotFoundException;
import com.ibm.datatools.dsoe.wia.impl.AbstractWIAInfoForZOS;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

public class ChangeConstraints
{
  private static final String className = ChangeConstraints.class.getName();

  /**
   * Points at the info being built. It is set by generateNewInfoWithoutIndexes or apply, and must
   * be set before getRecommendPolicy or any addIndex call.
   */
  private WIAInfoHelper infoHelper;
  private WIAConfiguration config;
  /**
   * Remaining index space budget in MB. A negative configured index space means unlimited, which
   * is stored as Double.MAX_VALUE.
   */
  private double sizeLimit;

  /**
   * Returns the new info at once, before the worker thread finishes. Its final status (COMPLETED
   * or FAILED) arrives later through the caller's notifications.
   */
  public AbstractWIAInfo asyncProcess(final WorkloadIndexAnalysisInfoForZOS wiaInfo,
    final Connection con, final Workload workload, final Properties parameters,
    final Notifiable caller) throws InvalidConfigurationException, IllegalAccessException,
    InstantiationException
  {
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.logEntry(className, "process", "");
    }

    String TCI_SCENARIO = String.valueOf(WIAUserScenario.TEST_CANDIDATE_INDEXES.toInteger());
    // Writes into the caller's Properties object, so the forced scenario is also visible to the
    // caller and is passed on through setParameters.
    parameters.setProperty("USER_SCENARIO", TCI_SCENARIO);

    config = new WIAConfiguration(parameters);

    if (config.getIndexSpace() < 0)
    {
      sizeLimit = Double.MAX_VALUE;
    }
    else
    {
      sizeLimit = config.getIndexSpace();
    }

    WorkloadIndexAnalysisInfoForZOSImpl temp = (WorkloadIndexAnalysisInfoForZOSImpl) wiaInfo;
    // Always starts from the first analysis in a chain, so constraints applied to an earlier
    // change-constraints result are not applied on top of each other.
    final WorkloadIndexAnalysisInfoForZOSImpl origInfo = temp.getOrigInfo() == null ? temp : temp
      .getOrigInfo();
    // Must run before the thread starts, because it sets infoHelper, which the worker uses for the
    // policy and index copies.
    final AbstractWIAInfo ninfo = generateNewInfoWithoutIndexes(origInfo);
    // The begin timestamp is read on the calling thread. The end timestamp is read later on the
    // worker thread through the same connection.
    ninfo.setBeginTS(ConnectionUtils.getCurrentTimestamp(con));
    ninfo.set(origInfo);
    ninfo.setPhase(WIAPhase.CIR);
    ninfo.setParameters(parameters);

    final NotifiableAdaptor wiaCaller = new NotifiableAdaptor(caller);

    // The worker records any Throwable from process() in failure, so run() can wrap it in the
    // failure notification.
    Thread t = new Thread("wia change chonstraints thread")
    {
      private Throwable failure;

      @Override
      public void run()
      {
        boolean success = process();

        // On failure ninfo is never added to the workload. The caller sees only the FAILED status
        // and the wrapped cause.
        if (!success)
        {
          OSCMessage message = new OSCMessage("24010701");

          WIASessionNotFoundException e = new WIASessionNotFoundException(failure, message);

          ninfo.setStatus(WIAStatus.FAILED);

          wiaCaller.addNotification(this, WIAStatus.FAILED, e);
        }
      }

      private boolean process()
      {
        try
        {
          // The policy is computed from the statements copied into the new info, before any
          // constraint is applied.
          WIAIndexRecommendPolicy recommendPolicy = getRecommendPolicy();

          // Old or unversioned infos lack what the copy path needs, so their candidate indexes are
          // rebuilt by a fresh analysis scoped to the original session ID.
          if (needRerun(origInfo.getInfoVersion()))
          {
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(className, "process", "read indexes from wia tables");
            }
            RuntimeContext context = new RuntimeContext(con, config, workload, infoHelper);
            context.tableCache.setCurrentSessionID(origInfo.getSessionID());

            try
            {
              CandidateIndexRecommender lir = new CandidateIndexRecommender(context);
              lir.analyze();
            }
            finally
            {
              // Runs even if analyze throws, and the throwable still reaches the outer catch and
              // is reported as a failure.
              context.cleanUp();
            }
          }
          else
          {
            setIndexesFromWiaInfo(origInfo);
          }

          applyConstraints(recommendPolicy, ninfo);
          ninfo.setIndexDDL(false);
          ninfo.setEndTS(ConnectionUtils.getCurrentTimestamp(con));
          ninfo.setStatus(WIAStatus.COMPLETED);
          // Only a fully constrained result is registered as a WHATIF workload info, and only
          // after its status is COMPLETED.
          workload.addWorkloadInfo(WorkloadInfoType.WHATIF, (WorkloadInfo) ninfo);
          wiaCaller.addNotification(this, WIAStatus.COMPLETED, null);
          return true;
        }
        catch (Throwable e)
        {
          failure = e;
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.logException(e, "process", className, "");
          }
        }
        return false;
      }

      // infos without a version or older than 3.1.1 are re-analyzed
      private boolean needRerun(String ver)
      {
        if (ver == null)
          return true;
        Integer verno = (Integer) DSOEConstants.productVersions.get(ver);
        Integer ver311 = (Integer) DSOEConstants.productVersions.get("3.1.1");

        return (verno == null) ? true : verno.intValue() < ver311.intValue();
      }
    };

    t.start();
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.logExit(className, "process", "");
    }
    return ninfo;
  }

  /**
   * Builds an empty info of the same runtime class through its no-argument constructor. Statements
   * are added as the original objects, while tables are new copies whose related IUD statements
   * are linked again by instance ID. No indexes are copied here; setIndexesFromWiaInfo or the
   * recommender fills them in later.
   */
  private AbstractWIAInfo generateNewInfoWithoutIndexes(AbstractWIAInfo origInfo)
    throws IllegalAccessException, InstantiationException
  {
    AbstractWIAInfo info = origInfo.getClass().newInstance();
    this.infoHelper = new WIAInfoHelper(info);

    WIAStatement stmt;

    for (Iterator<WIAStatement> it = origInfo.getStatements().iterator(); it.hasNext();)
    {
      stmt = it.next();
      infoHelper.addStatement(stmt);
    }

    for (Iterator<WIATable> it = origInfo.getTables().iterator(); it.hasNext();)
    {
      WIATableImpl tb = (WIATableImpl) it.next();
      WIATableImpl ntb = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class.getName());
      ntb.set(tb);
      infoHelper.addTable(ntb);

      for (Iterator<WIAStatement> iter = tb.getRelatedIUDStmts().iterator(); iter.hasNext();)
      {
        stmt = iter.next();
        infoHelper.addTableRelatedIUDStmt(ntb, stmt.getInstanceID());
      }
    }

    ((WorkloadIndexAnalysisInfoForZOSImpl) info)
      .setOrigInfo((WorkloadIndexAnalysisInfoForZOSImpl) origInfo);

    return info;
  }

  /**
   * Order matters: existing indexes are copied first, and recommended and modified ones before
   * drops. That way the creator/name lookups for related-existing and replaced-by links find
   * copies in the new info rather than the original objects. A link whose target is not found is
   * left unset.
   */
  private void setIndexesFromWiaInfo(AbstractWIAInfo origInfo)
  {
    // remember the existing indexes

    for (Iterator<WIAExistingIndex> it = origInfo.getExistingIndexes().iterator(); it.hasNext();)
    {
      WIAExistingIndex ix = it.next();

      addIndex(ix);
    }

    // remember the recommendedIndex
    for (Iterator<WIARecommendedIndex> it = origInfo.getRecommendedIndexes().iterator(); it
      .hasNext();)
    {
      WIARecommendedIndex ix = it.next();

      addIndex(ix);
    }

    // remember the modified indexes and their related existing indexes
    for (Iterator<WIAModifiedIndex> it = origInfo.getModifiedIndexes().iterator(); it.hasNext();)
    {
      WIAModifiedIndex ix = it.next();

      WIAModifiedIndexImpl mix = (WIAModifiedIndexImpl) addIndex(ix);

      WIAExistingIndex eix = ix.getRelatedExistingIndex();
      if (eix != null)
      {
        // Only a lookup that yields an existing index is linked. Any other index with that creator
        // and name is ignored.
        AbstractIndex neix = infoHelper.getIndex(eix.getCreator(), eix.getName());
        if (neix instanceof WIAExistingIndex)
          mix.setRelatedExistingIndex((WIAExistingIndexImpl) neix);
      }
    }

    // remember discarded indexes; those discarded for DISK_SPACE or
    // TABLE_CONSTRAINT become recommended indexes again
    for (Iterator<WIADiscardedIndex> it = origInfo.getDiscardedIndexes().iterator(); it.hasNext();)
    {
      WIADiscardedIndex ix = it.next();
      if (ix.getDiscardReason() == IndexDiscardedReason.DISK_SPACE
        || ix.getDiscardReason() == IndexDiscardedReason.TABLE_CONSTRAINT)
      {
        // Re-creating these as recommended indexes lets the new limits accept them again. Indexes
        // discarded for any other reason keep their discarded class.
        addIndex(ix, WIARecommendedIndexImpl.class.getName());
      }
      else
      {
        addIndex(ix);
      }
    }

    // remember the dropping indexes
    for (Iterator<WIADropExistingIndex> it = origInfo.getDropExistingIndexes().iterator(); it
      .hasNext();)
    {
      WIADropExistingIndex ix = it.next();

      WIADropExistingIndexImpl deix = (WIADropExistingIndexImpl) addIndex(ix);

      CommonIndex rix = ix.getIndexReplacedBy();
      if (rix != null)
      {
        AbstractIndex nrix = infoHelper.getIndex(rix.getCreator(), rix.getName());
        if (nrix != null)
        {
          deix.setIndexReplacedBy(nrix);
        }
      }

      WIAExistingIndex eix = ix.getRelatedExistingIndex();
      if (eix != null)
      {
        AbstractIndex neix = infoHelper.getIndex(eix.getCreator(), eix.getName());
        if (neix instanceof WIAExistingIndex)
          deix.setRelatedExistingIndex((WIAExistingIndexImpl) neix);
      }
    }
  }

  /**
   * Copies the index using its own runtime class.
   */
  private AbstractIndex addIndex(CommonIndex ix)
  {
    return addIndex(ix, ix.getClass().getName());
  }

  /**
   * The copy gets the new info's table for the same creator and name, not the original table. Its
   * relevant queries are linked by statement instance ID, so the copy refers only to objects of
   * the new info.
   */
  private AbstractIndex addIndex(CommonIndex ix, String className)
  {
    AbstractIndex oix = (AbstractIndex) ix;
    AbstractIndex nix = (AbstractIndex) WIAObjectFactory.generate(className);
    nix.set(oix);

    WIATable table = infoHelper.addTable(oix.getTable().getCreator(), oix.getTable().getName());
    nix.setTable(table);
    infoHelper.addIndex(nix);

    for (Iterator<WIAStatement> it = oix.getRelevantQuery().iterator(); it.hasNext();)
    {
      WIAStatement stmt = it.next();

      infoHelper.addIndexRelatedSQL(nix, stmt.getInstanceID());
    }
    return nix;
  }

  /**
   * Inline entry point for a running analysis. It reuses the context's helper and configuration
   * and stores the chosen policy on the info. asyncProcess does not store it.
   */
  public void apply(RuntimeContext context) throws ConnectionFailException, OSCSQLException,
    SQLException
  {
    this.infoHelper = context.infoHelper;
    this.config = context.config;
    if (config.getIndexSpace() < 0)
    {
      sizeLimit = Double.MAX_VALUE;
    }
    else
    {
      sizeLimit = config.getIndexSpace();
    }

    WIAIndexRecommendPolicy recommendPolicy = getRecommendPolicy();

    applyConstraints(recommendPolicy, infoHelper.getInfo());

    ((AbstractWIAInfoForZOS) infoHelper.getInfo()).setIndexRecommendPolicy(recommendPolicy);
  }

  private WIAIndexRecommendPolicy getRecommendPolicy()
  {
    String methodName = "getRecommendPolicy";

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }

    WIAIndexRecommendPolicy policy = null;

    // AUTOMATIC (or no policy) picks between QUERY_GAIN and INDEX_GAIN from how unevenly cost
    // savings spread over statements.
    if (config.getIndexRecommendPolicy() == null
      || config.getIndexRecommendPolicy().equals(WIAIndexRecommendPolicy.AUTOMATIC))
    {
      double sum = 0;
      double square = 0;
      int cnt = 0;

      HashSet<WIAStatement> improvedStmt = new HashSet<WIAStatement>();

      for (WIAStatement stmt : infoHelper.getInfo().getStatements())
      {
        improvedStmt.add(stmt);
        double val = stmt.getOriginalEstimatedCost() - stmt.getFinalEstimatedCost();
        // Statements with no cost change are left out of both the count and the sums.
        if (val == 0)
        {
          continue;
        }
        else
        {
          sum += val;
          square += val * val;
          cnt++;
        }
      }

      double cv;

      if (sum > 0)
      {
        // Coefficient of variation of the savings, since n·Σx²/(Σx)² − 1 equals variance over mean
        // squared. For savings 10 and 30: 2·1000/1600 − 1 = 0.25, giving cv 0.5. Equal savings
        // give cv 0.
        cv = Math.sqrt(cnt * square / (sum * sum) - 1);
      }
      else
      {
        // With no net saving the spread is treated as unbounded, which always selects QUERY_GAIN.
        cv = Double.MAX_VALUE;
      }

      if (cv > config.getCVThreshold())
      {
        policy = WIAIndexRecommendPolicy.QUERY_GAIN;
      }
      else
      {
        policy = WIAIndexRecommendPolicy.INDEX_GAIN;
      }

      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(className, methodName, "");
      }
    }
    else
    {
      policy = config.getIndexRecommendPolicy();
    }

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(className, methodName, "policy:" + policy);
    }

    return policy;
  }

  /**
   * Drop-only sets are applied first, then alter-plus-drop pairs, so freed space and slots are
   * available before new indexes compete. The remaining sets are visited from highest weight down.
   * Each accepted set consumes budget and is removed; each rejected one is marked lost with its
   * reason.
   */
  private void applyConstraints(WIAIndexRecommendPolicy recommendPolicy, QIAWIASharedMethod info)
  {
    List<List<CommonRecommendation>> changeSet = WIAInfoHelper.generateChangeSet(info
      .getRecommendedIndexes(), info.getModifiedIndexes(), info.getDropExistingIndexes());

    // Remaining index slots per table, keyed by the info's table objects, which must be the same
    // objects the change-set entries return from getTable.
    HashMap<WIATable, Integer> cMap = buildConstraintMap(info);

    removeDropOnly(changeSet, cMap);
    removeAlterDrop(changeSet, cMap);

    TreeSet<List<CommonRecommendation>> sorttedIxSet = sortChangeSet(recommendPolicy, changeSet);

    Iterator<List<CommonRecommendation>> it = sorttedIxSet.descendingIterator();

    while (it.hasNext())
    {
      List<CommonRecommendation> ixList = it.next();
      // A set with no entry other than drops, such as a drop-only set that failed its early check,
      // is marked lost for TABLE_CONSTRAINT without being re-checked.
      CommonRecommendation ix = findRcmd(ixList);
      if (ix == null)
      {
        infoHelper.setIndexLost(ixList, IndexDiscardedReason.TABLE_CONSTRAINT);
        continue;
      }
      IndexDiscardedReason reason = applyOneChangeSet(ixList, cMap);

      if (reason == null)
      {
        it.remove();
      }
      else
      {
        infoHelper.setIndexLost(ixList, reason);
      }
    }

  }

  /**
   * Sums the set's effect. A recommended index adds size and one slot, a modified index adds only
   * its size, and a dropped index gives back both. For a 50 MB new index and a 20 MB drop, the set
   * adds 30 MB and no slots. The table is taken from the last entry, so every entry is expected to
   * share one table.
   */
  private IndexDiscardedReason applyOneChangeSet(List<CommonRecommendation> ixList,
    HashMap<WIATable, Integer> cMap)
  {
    double sizeIncrease = 0;
    int numberIncrease = 0;
    WIATable table = null;

    for (Iterator<CommonRecommendation> it = ixList.iterator(); it.hasNext();)
    {
      CommonRecommendation ix = it.next();

      if (ix instanceof WIARecommendedIndex)
      {
        sizeIncrease += ix.getSizeInMB();
        numberIncrease += 1;
      }
      else if (ix instanceof WIAModifiedIndex)
      {
        sizeIncrease += ix.getSizeInMB();
      }
      else if (ix instanceof WIADropExistingIndex)
      {
        sizeIncrease -= ix.getSizeInMB();
        numberIncrease -= 1;
      }

      table = ix.getTable();
    }
    if (table == null)
    {
      // empty change set or no table
      return IndexDiscardedReason.DISK_SPACE;
    }
    int numberLimit = (Integer) cMap.get(table);
    boolean sizeConstraint = this.sizeLimit - sizeIncrease >= 0;
    boolean tableConstraint = numberLimit - numberIncrease >= 0;

    // Space is checked before the slot count, so a set that breaks both limits is reported as
    // DISK_SPACE.
    if (!sizeConstraint)
    {
      return IndexDiscardedReason.DISK_SPACE;
    }

    if (!tableConstraint)
    {
      return IndexDiscardedReason.TABLE_CONSTRAINT;
    }

    // Both constraints are satisfied.
    sizeLimit -= sizeIncrease;
    // Budgets change only when both checks pass, so a rejected set leaves sizeLimit and the map
    // untouched.
    numberLimit -= numberIncrease;
    cMap.put(table, Integer.valueOf(numberLimit));

    return null;
  }

  /**
   * Slots are the configured maximum minus the indexes already on the table, with −1 meaning no
   * maximum. A maximum of 5 with 3 existing indexes leaves 2 slots. The result can be negative
   * when a table already exceeds its maximum.
   */
  private HashMap<WIATable, Integer> buildConstraintMap(QIAWIASharedMethod info)
  {
    HashMap<WIATable, Integer> ret = new HashMap<WIATable, Integer>();

    for (Iterator<WIATable> it = info.getTables().iterator(); it.hasNext();)
    {
      WIATable table = it.next();

      int numberLimit = config.getMaxIndex(table.getCreator(), table.getName());

      if (numberLimit == -1)
        numberLimit = Integer.MAX_VALUE;

      numberLimit -= table.getExistingIndexes().size();

      ret.put(table, Integer.valueOf(numberLimit));
    }

    return ret;
  }

  /**
   * Handles single-entry sets that only drop an existing index. Those accepted are removed, and
   * those rejected stay in the list for the sorted pass.
   */
  private void removeDropOnly(List<List<CommonRecommendation>> changeSet,
    HashMap<WIATable, Integer> cMap)
  {
    for (Iterator<List<CommonRecommendation>> it = changeSet.iterator(); it.hasNext();)
    {
      List<CommonRecommendation> list = it.next();

      if (list.size() != 1)
        continue;

      CommonRecommendation ix = list.get(0);

      if (!(ix instanceof WIADropExistingIndex))
        continue;

      if (applyOneChangeSet(list, cMap) == null)
        it.remove();
    }
  }

  /**
   * Handles two-entry sets whose first non-drop entry is a modified index, which is normally an
   * alter together with the drop of the index it replaces.
   */
  private void removeAlterDrop(List<List<CommonRecommendation>> changeSet,
    HashMap<WIATable, Integer> cMap)
  {
    for (Iterator<List<CommonRecommendation>> it = changeSet.iterator(); it.hasNext();)
    {
      List<CommonRecommendation> list = it.next();

      if (list.size() != 2)
        continue;

      CommonRecommendation ix = findRcmd(list);

      if (!(ix instanceof WIAModifiedIndex))
        continue;

      if (applyOneChangeSet(list, cMap) == null)
      {
        it.remove();
      }
    }
  }

  /**
   * Orders ascending by the weight of each set's first non-drop entry, with the concatenated
   * column names as tie-breaker. Sets without such an entry are ordered by column names only.
   */
  private TreeSet<List<CommonRecommendation>> sortChangeSet(
    final WIAIndexRecommendPolicy recommendPolicy, List<List<CommonRecommendation>> changeSet)
  {
    TreeSet<List<CommonRecommendation>> sorttedIxSet = new TreeSet<List<CommonRecommendation>>(
      new Comparator<List<CommonRecommendation>>()
      {
        public int compare(List<CommonRecommendation> object1, List<CommonRecommendation> object2)
        {
          CommonRecommendation ix1 = findRcmd(object1);
          CommonRecommendation ix2 = findRcmd(object2);

          if (ix1 != null && ix2 != null)
          {
            double w1 = calcIndexWeight(ix1, recommendPolicy);
            double w2 = calcIndexWeight(ix2, recommendPolicy);

            if (w1 != w2)
            {
              return Double.compare(w1, w2);
            }
            else
            {
              return compareCols(object1, object2);
            }
          }
          else
          {
            return compareCols(object1, object2);
          }
        }

        private int compareCols(List<CommonRecommendation> object1, List<CommonRecommendation> object2)
        {
          String n1 = buildIxListColNameString(object1);
          String n2 = buildIxListColNameString(object2);
          return n1.compareTo(n2);
        }
      });
    sorttedIxSet.addAll(changeSet);

    return sorttedIxSet;
  }

  /**
   * The result only serves as a deterministic tie-break key in the sort.
   */
  private String buildIxListColNameString(List<CommonRecommendation> list)
  {
    StringBuffer sb = new StringBuffer();

    for (CommonRecommendation ix : list)
    {
      sb.append(IndexDDLUtil.generateColNameString(ix));
    }

    return sb.toString();
  }

  // first entry that is not a dropped existing index, or null
  private CommonRecommendation findRcmd(List<CommonRecommendation> list)
  {
    for (Iterator<CommonRecommendation> it = list.iterator(); it.hasNext();)
    {
      CommonRecommendation ix = it.next();

      if (ix instanceof WIADropExistingIndex)
        continue;

      return ix;
    }

    return null;
  }

  /**
   * INDEX_GAIN_RATE weighs benefit per MB (benefit 40 on 8 MB gives 5, and a zero size gives 0).
   * INDEX_GAIN uses the raw benefit. Any other policy, QUERY_GAIN included, sums the cost savings
   * of the statements the index is relevant to.
   */
  private double calcIndexWeight(CommonRecommendation ix, WIAIndexRecommendPolicy recommendPolicy)
  {
    if (WIAIndexRecommendPolicy.INDEX_GAIN_RATE.equals(recommendPolicy))
    {
      if (ix.getSizeInMB() == 0)
        return 0;

      return ix.getBenefit() / ix.getSizeInMB();
    }

    if (WIAIndexRecommendPolicy.INDEX_GAIN.equals(recommendPolicy))
    {
      return ix.getBenefit();
    }

    double sum = 0;

    for (WIAStatement stmt : ix.getRelevantSQLStatements())
    {
      sum += (stmt.getOriginalEstimatedCost() - stmt.getFinalEstimatedCost());
    }

    return sum;
  }
}
