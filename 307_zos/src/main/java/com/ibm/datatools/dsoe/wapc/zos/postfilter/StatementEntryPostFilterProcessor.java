/*
 * Filters a statement list in place with three judges and returns the same list. Each judge first
 * receives the current condition map. Each statement is then tested against the judges in order
 * and removed at the first one it fails, while the shared progress indicator is advanced per
 * statement.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.filter.ComparisonChangeJudge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StatementEntryPostFilterProcessor {

  private ComparisonChangeJudge ccfJudge;

  private AccessPathChangeJudgeZOS apcJudge;

  private AccessPathJudge apJudge;

  public StatementEntryPostFilterProcessor() {
    this.ccfJudge = new ComparisonChangeJudge();
    this.apcJudge = new AccessPathChangeJudgeZOS();
    this.apJudge = new AccessPathJudge();
  }

  public List<StatementEntry> apply(List<StatementEntry> stmtEntryList,
      HashMap<String, CompCondition> condMap) {
    this.filter(stmtEntryList, condMap);
    return stmtEntryList;
  }

  private void filter(final List<StatementEntry> stmtEntryList,
      final HashMap<String, CompCondition> condMap) {
    // Conditions must be pushed to every judge before any match call, or the judges would use
    // stale flags.
    this.ccfJudge.updateCondition(condMap);
    this.apcJudge.updateCondition(condMap);
    this.apJudge.updateCondition(condMap);

    StatementEntry stmt = null;
    int count = 0;
    int totalCount = stmtEntryList.size();
    // The timer is scaled by the statement count, and progress starts at 200000.
    ProgressCenter.startBigAtomicTimer(totalCount * 1000, 200000);
    Iterator<StatementEntry> itr = stmtEntryList.iterator();
    while (itr.hasNext()) {
      count++;
      stmt = (StatementEntry) itr.next();

      // The else-if chain means a later judge runs only when every earlier one passed.
      if (!this.ccfJudge.match(stmt)) {
        itr.remove();
      } else if (!this.apcJudge.match(stmt)) {
        itr.remove();
      } else if (!this.apJudge.match(stmt)) {
        itr.remove();
      }

      // Progress moves from 200000 toward 950000; for example, statement 5 of 10 gives 200000 +
      // 375000 = 575000. The long cast keeps count * 750000 from overflowing int once the count
      // passes about 2863. An empty list never enters the loop, so there is no division by zero.
      ProgressCenter.setProgress(200000 + (int) ((long) count * 750000 / totalCount));
    }

  }

}
