/*
 * Decides whether a compared statement passes a filter on access-path change and cost regression.
 * `updateCondition` reads the condition map to choose one criterion and an optional percentage
 * threshold, and `match` then applies them to each entry.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntryJudge;

import java.util.HashMap;

public class ComparisonChangeJudge implements StatementEntryJudge {
  /**
   * Stays null until `updateCondition` finds a known key; while null, `match` accepts every entry.
   */
  private CompFilterKeys ccf = null;
  /** the minimum cost growing percentage a regressed statement must exceed to match;
   *  not checked when it is 0 or less */
  private double gt_percent = 0;

  public boolean match(StatementEntry entry) {
    if (ccf == null) {
      return true;
    }
    switch (ccf) {
      case CCF_AP_CHANGE:

        return entry.isAccessPathChanged();
      case CCF_AP_NOT_CHANGE:
        return !entry.isAccessPathChanged();
      case CCF_AP_CHANGE_AND_COST_INCREASE:
        if (entry.isAccessPathChanged() && entry.isRegressed()) {
          if (gt_percent > 0) {
            // The ratio is scaled to a percentage before comparing. For example, a ratio of 0.25
            // gives 25, which matches a threshold of 20 but not a threshold of 25, because the
            // test is strict.
            if (entry.getRegressedRatio() * 100 > gt_percent)
              return true;
            else
              return false;
          } else {
            return true;
          }
        } else {
          return false;
        }
      case CCF_COST_INCREASE:
        if (entry.isRegressed()) {
          if (gt_percent > 0) {
            if (entry.getRegressedRatio() * 100 > gt_percent)
              return true;
            else
              return false;
          } else {
            return true;
          }
        } else {
          return false;
        }
      case CCF_AP_CHANGE_OR_COST_INCREASE:
        // An access-path change alone is enough here; the percentage threshold only applies to
        // entries that reach the regression check.
        if (entry.isAccessPathChanged())
          return true;
        if (entry.isRegressed()) {
          if (gt_percent > 0) {
            if (entry.getRegressedRatio() * 100 > gt_percent)
              return true;
            else
              return false;
          } else
            return true;
        } else
          return false;
      default:
        return false;

    }

  }

  /**
   * Keys are tested in a fixed order, and the first one present wins. If no key is present, the
   * earlier criterion is kept.
   */
  public void updateCondition(HashMap<String, CompCondition> condMap) {

    if (condMap.get(CompFilterKeys.CCF_AP_CHANGE.name()) != null) {
      this.ccf = CompFilterKeys.CCF_AP_CHANGE;
    } else if (condMap.get(CompFilterKeys.CCF_AP_CHANGE_AND_COST_INCREASE.name()) != null) {
      this.ccf = CompFilterKeys.CCF_AP_CHANGE_AND_COST_INCREASE;
    } else if (condMap.get(CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE.name()) != null) {
      this.ccf = CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE;
    } else if (condMap.get(CompFilterKeys.CCF_COST_INCREASE.name()) != null) {
      this.ccf = CompFilterKeys.CCF_COST_INCREASE;
    } else if (condMap.get(CompFilterKeys.CCF_AP_NOT_CHANGE.name()) != null) {
      this.ccf = CompFilterKeys.CCF_AP_NOT_CHANGE;

    }

    // The threshold is replaced only when its key is present. `Double.valueOf` throws
    // `NumberFormatException` on a non-numeric right-hand side.
    if (condMap.get(CompFilterKeys.CCF_AP_COST_GT_PERCENT.name()) != null) {
      CompCondition condition = condMap.get(CompFilterKeys.CCF_AP_COST_GT_PERCENT.name());
      gt_percent = Double.valueOf(condition.getRhs());
    }

  }

}
