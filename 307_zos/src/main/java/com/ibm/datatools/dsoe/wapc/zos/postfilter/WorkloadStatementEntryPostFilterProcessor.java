/*
 * Filters a workload statement list in place, but judges the version group's own entry for each
 * statement, looked up by statement ID, rather than the list element. The `apply` method must
 * store the version group before filtering, since `filter` reads it from the field. Four judges
 * run in order, each updated with the condition map first, and the first failure removes the
 * statement.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.filter.ComparisonChangeJudge;
import com.ibm.datatools.dsoe.wapc.common.filter.RuntimeMetricsJudge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WorkloadStatementEntryPostFilterProcessor {

  /**
   * Overwritten by each apply call and read only during the filter that follows.
   */
  private VersionGroup versionGroup;

  private ComparisonChangeJudge ccfJudge;

  private AccessPathChangeJudgeZOS apcJudge;

  private AccessPathJudge apJudge;

  private RuntimeMetricsJudge rtJudge;

  public WorkloadStatementEntryPostFilterProcessor() {
    this.ccfJudge = new ComparisonChangeJudge();
    this.apcJudge = new AccessPathChangeJudgeZOS();
    this.apJudge = new AccessPathJudge();
    this.rtJudge = new RuntimeMetricsJudge();
  }

  public List<StatementEntry> apply(VersionGroup versionGroup, List<StatementEntry> stmtEntryList,
      HashMap<String, CompCondition> condMap) {
    this.versionGroup = versionGroup;
    this.filter(stmtEntryList, condMap);
    return stmtEntryList;
  }

  @SuppressWarnings("deprecation")
  private void filter(final List<StatementEntry> stmtEntryList,
      final HashMap<String, CompCondition> condMap) {
    this.ccfJudge.updateCondition(condMap);
    this.apcJudge.updateCondition(condMap);
    this.apJudge.updateCondition(condMap);
    this.rtJudge.updateCondition(condMap);

    StatementEntry stmt = null;
    StatementEntry reloadlStmt = null;
    Iterator<StatementEntry> itr = stmtEntryList.iterator();
    while (itr.hasNext()) {
      stmt = (StatementEntry) itr.next();
      // The judges test this looked-up entry, while removal acts on the list element with the same
      // ID.
      reloadlStmt = this.versionGroup.getStatementEntry(stmt.getStmtID());
      // A statement the version group does not return stays in the list without being judged.
      if (reloadlStmt == null) {
        continue;
      }

      // Order is comparison change, access path change, access path, then runtime metrics;
      // `continue` skips the remaining judges once a statement is removed.
      if (!this.ccfJudge.match(reloadlStmt)) {
        itr.remove();
        continue;
      }

      if (!this.apcJudge.match(reloadlStmt)) {
        itr.remove();
        continue;
      }

      if (!this.apJudge.match(reloadlStmt)) {
        itr.remove();
        continue;
      }

      // The runtime metrics judge is applied here but not in `StatementEntryPostFilterProcessor`.
      if (!this.rtJudge.match(reloadlStmt)) {
        itr.remove();
        continue;
      }
    }

  }

}
