package com.ibm.datatools.aqt.aeg.plan;

import com.ibm.datatools.aqt.aeg.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The PlanBufferedReader reads explain plan output into a list of lines and returns only the lines
 * that belong to the selected execution plans.
 * 
 * <pre>
 * Mainly two things happen in the constructor:
 * 1. Read all lines of input and store them in mLines.
 * 2. Find and read execution plan positions of the plans.
 * When all execution plans have been read, some of them may get ignored.
 * </pre>
 * 
 * The reader moves from line to line and skips all lines outside of the plans in mExecutionPlans.
 */
public class PlanBufferedReader {

  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA6\n(C) Copyright Sample Vendor 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

  /** matches <code>Execution Plan [plan id PLANID, job id JOBID, sig ...]: ...</code> */
  private final static Pattern cExecPlanPattern =
      Pattern.compile("\\s*Execution Plan \\[plan id (\\d+), job id (\\d+), sig .*]:.*");

  /** matches <code>End Execution Plan ...</code> */
  private final static Pattern cEndExecPlanPattern =
      Pattern.compile("\\s*End Execution Plan.*");

  /** the pattern used to extract the list of prior plans from an execution plan */
  private static Pattern cPriorPlanPattern = Pattern.compile("\\s(\\d+)(-J)?[^\\s\\d]*");

  /**
   * Creates a plan buffered reader from the given input plan.
   * 
   * @param plan
   *          the explain plan text
   */
  public PlanBufferedReader(String plan) {
    // A null plan leaves mLines and mExecutionPlans null, so moveToNextLine() on such a reader
    // throws a NullPointerException.
    if (plan == null) {
      return;
    }
    int lineStart = -1;
    int lfCount = 0;
    // Counts line feeds only to presize the list; "a\nb" has one feed and gets capacity 3, which
    // covers a trailing unterminated line.
    while ((lineStart = plan.indexOf('\n', lineStart + 1)) != -1) {
      lfCount++;
    }
    mLines = new ArrayList<String>(lfCount + 2);

    // populate lines from plan
    BufferedReader reader = new BufferedReader(new StringReader(plan));
    try {
      try {
        String line = null;
        while ((line = reader.readLine()) != null) {
          mLines.add(line);
        }
      } catch (IOException e) {
        // ignore
      }
    } finally {
      try {
        reader.close();
      } catch (IOException e) {
        // ignore
      }
    }

    // populate execution plan segments from lines
    mExecutionPlans = new ArrayList<ExecutionPlan>();
    int lineCount = mLines.size();
    for (int i = 0; i < lineCount; i++) {
      String line = mLines.get(i);
      Matcher m = cExecPlanPattern.matcher(line);
      if (m.matches()) {
        final long planId = Long.parseLong(m.group(1));
        final long jobId = Long.parseLong(m.group(2));
        int execPlanIdx = i;

        int endExecPlanIdx = -1;
        PlanType planType = PlanType.UNKNOWN;
        try {
          // For the first line, i - 1 is -1 and get throws; the catch leaves the type UNKNOWN.
          String lineBefore = mLines.get(i - 1);
          if (lineBefore.contains("Full Plan")) {
            planType = PlanType.FULL_PLAN;
          } else if (lineBefore.contains("Modified plan")) {
            planType = PlanType.MODIFIED_PLAN;
          }
        } catch (RuntimeException e) {
          // ignore
        }
        long[] priorPlans;
        try {
          // The prior plan list is expected two lines above the header; if that line is missing or
          // not a prior plan line, the array is empty.
          String lineBeforeBefore = mLines.get(i - 2);
          priorPlans = getPriorPlans(lineBeforeBefore);
        } catch (RuntimeException e) {
          priorPlans = new long[0];
        }
        // the outer scan continues after the end of this plan
        for (i++; i < lineCount; i++) {
          line = mLines.get(i);
          m = cEndExecPlanPattern.matcher(line);
          if (m.matches()) {
            endExecPlanIdx = i;
            break;
          }
        }
        ExecutionPlan ep =
            new ExecutionPlan(planId, jobId, planType, execPlanIdx, endExecPlanIdx, priorPlans);
        mExecutionPlans.add(ep);
        if (Debug.isDebug()) {
          System.out.println(ep);
        }
      }
    }
    // Walks from the last plan backwards; each modified plan absorbs and removes every earlier
    // plan with the same ID, taking over its prior plans only when it has none of its own.
    for (int i = mExecutionPlans.size() - 1; i >= 0; i--) { // find matches upwards
      ExecutionPlan ep1 = mExecutionPlans.get(i);
      if (ep1.mPlanType == PlanType.MODIFIED_PLAN) {
        for (int j = i - 1; j >= 0; j--) {
          ExecutionPlan ep2 = mExecutionPlans.get(j);
          if (ep1.mPlanId == ep2.mPlanId) {
            // the two plans belong together
            if (ep1.mPriorPlans == null || ep1.mPriorPlans.length == 0) {
              // ep1 misses prior plans, complete it from ep2
              if (ep2.mPriorPlans != null && ep2.mPriorPlans.length > 0) {
                ep1.mPriorPlans = ep2.mPriorPlans;
              }
            }
            // Removing index j < i shifts ep1 down by one, so i is decremented to keep pointing at
            // ep1 for the outer loop.
            mExecutionPlans.remove(j);
            i--;
          }
        }
      }
    }

    if (Debug.isDebug()) {
      System.out.println("Print all execution plans: " + mExecutionPlans.size());
      for (ExecutionPlan ep : mExecutionPlans) {
        System.out.println(ep);
      }
    }
    if (mExecutionPlans.size() == 0) {
      return;
    }
    // Starting from the last plan, its ID and prior IDs form the kept set; earlier plans in that
    // set add their own prior IDs, so a chain like 5 <- 3 <- 1 keeps plans 5, 3 and 1.
    Set<Long> planSequence = new HashSet(mExecutionPlans.size());
    ExecutionPlan ep = mExecutionPlans.get(mExecutionPlans.size() - 1);
    planSequence.add(ep.mPlanId);
    if (ep.mPriorPlans != null) {
      for (long l : ep.mPriorPlans) {
        planSequence.add(l);
      }
    }
    // A single pass from the end only follows chains that point to earlier plans; a prior ID found
    // later is not expanded.
    for (int i = mExecutionPlans.size() - 2; i >= 0; i--) {
      ep = mExecutionPlans.get(i);
      if (ep.mPriorPlans != null && ep.mPriorPlans.length > 0 && planSequence.contains(ep.mPlanId)) {
        for (long l : ep.mPriorPlans) {
          planSequence.add(l);
        }
      }
    }

    // Removes backwards so the indices still to visit do not shift.
    for (int i = mExecutionPlans.size() - 1; i >= 0; i--) {
      ep = mExecutionPlans.get(i);
      if (!planSequence.contains(ep.mPlanId)) {
        mExecutionPlans.remove(i);
      }
    }

    if (Debug.isDebug()) {
      System.out.println("Print all execution plans again: " + mExecutionPlans.size());
      for (ExecutionPlan e : mExecutionPlans) {
        System.out.println(e);
      }
    }
  }

  /**
   * Extracts the prior plan information.
   * 
   * @param priorPlanText
   *          the whole text of the "-- Prior Plans: ..." line
   * @return the array of prior plan IDs, possibly empty
   */
  private static long[] getPriorPlans(String priorPlanText) {
    // Any line without this marker yields no prior plans.
    if (!priorPlanText.contains("-- Prior Plans:")) {
      return new long[0];
    }
    Matcher matcher = cPriorPlanPattern.matcher(priorPlanText);
    LinkedList<String> priorPlans = new LinkedList<String>();
    // Group 2 is "-J" when a number is followed by that suffix; such IDs are skipped, so " 4 7-J
    // 9" gives {4, 9}.
    while (matcher.find()) {
      String filtered = matcher.group(2);
      if (!"-J".equalsIgnoreCase(filtered)) {
        priorPlans.add(matcher.group(1));
      }
    }
    long[] result = new long[priorPlans.size()];
    int currentIdx = -1;
    for (String s : priorPlans) {
      result[++currentIdx] = Long.parseLong(s);
    }
    return result;
  }

  private List<String> mLines;
  private int mCurrentLineIdx = -1;
  private String currentLine;
  private String previousLine;
  private List<ExecutionPlan> mExecutionPlans;
  private int mCurrentExecutionPlanIdx = 0;

  /**
   * Returns the next line. Also sets the previous line and current line.
   * 
   * @return the new current line, or null when no line is left
   */
  public String moveToNextLine() {
    previousLine = currentLine;
    mCurrentLineIdx++;

    // Skips lines before the current plan's start and moves to the next plan once past its end, so
    // only lines inside kept plans are returned; plans must be in ascending line order.
    while (mCurrentExecutionPlanIdx < mExecutionPlans.size() && mCurrentLineIdx < mLines.size()) {
      // find next matching plan
      ExecutionPlan ep = mExecutionPlans.get(mCurrentExecutionPlanIdx);
      // Jumping forward skips the gap between plans; previousLine still holds the last returned
      // line, not the skipped one.
      if (mCurrentLineIdx < ep.mExecPlanIdx) {
        // not up to the current plan start yet
        mCurrentLineIdx = ep.mExecPlanIdx;
      } else if (mCurrentLineIdx > ep.mEndExecPlanIdx) {
        // behind the current plan
        mCurrentExecutionPlanIdx++;
        continue;
      }

      currentLine = mLines.get(mCurrentLineIdx);
      return currentLine;
    } // while

    // no plan or no line left
    currentLine = null;

    return currentLine;
  }

  /**
   * Returns the current line.
   * 
   * @return the last line returned by moveToNextLine()
   */
  public String getCurrentLine() {
    return currentLine;
  }

  /**
   * Returns the last read line.
   * 
   * @return the line before the line made current by moveToNextLine()
   */
  public String getPreviousLine() {
    return previousLine;
  }

  /**
   * The type of a plan.
   */
  enum PlanType {
    FULL_PLAN, MODIFIED_PLAN, UNKNOWN
  }

  /**
   * Contains information for a single plan.
   */
  static class ExecutionPlan {
    final long mPlanId;

    final long mJobId;

    final PlanType mPlanType;

    final int mExecPlanIdx;

    final int mEndExecPlanIdx;

    /** list of <b>prior</b> plan IDs - to know which plan is based on others */
    long[] mPriorPlans;

    /**
     * @param planId
     *          plan ID
     * @param jobId
     *          job ID
     * @param planType
     *          plan type (does it contain info about the full plan)
     * @param execPlanIdx
     *          line number of "Execution Plan ..." (zero-based)
     * @param endExecPlanIdx
     *          line number of "End Execution Plan ..." (zero-based)
     * @param priorPlans
     *          IDs of the prior plans
     */
    ExecutionPlan(long planId, long jobId, PlanType planType, int execPlanIdx, int endExecPlanIdx,
        long[] priorPlans) {
      mPlanId = planId;
      mJobId = jobId;
      mPlanType = planType;
      mExecPlanIdx = execPlanIdx;
      mEndExecPlanIdx = endExecPlanIdx;
      mPriorPlans = priorPlans;
    }

    @Override
    public String toString() {
      return super.toString() + " { PlanId: " + mPlanId + ", JobId: " + mJobId + ", PlanType: "
          + mPlanType + ", ExecPlanIdx: " + mExecPlanIdx + ", EndExecPlanIdx: " + mEndExecPlanIdx
          + ", PriorPlans: " + Arrays.toString(mPriorPlans) + " }";
    }

  }

}
