/*
 * Holds what the node parsers share: each subclass keeps the PlanParser it reads lines from,
 * matches node header lines against BASIC_LINE1 and cost lines against BASIC_COST_LINE, and may
 * tag the nodes it builds with a numeric node number.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.Debug;
import com.ibm.datatools.aqt.aeg.model.AegNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AbstractPlanNodeParser {

  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA6\n(C) Copyright Sample Vendor 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

  private static final Pattern cNzNodeNoPattern = Pattern.compile("\\s*(\\d+)\\[(\\d+)\\].*");

  protected static final String BASIC_LINE1_STR = "^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$";
  protected static final Pattern BASIC_LINE1 = Pattern.compile(BASIC_LINE1_STR);

  /**
   * Groups: 1 and 2 are the minimum and maximum cost, 3 the rows (digits with dots, commas or a
   * K/M/B/T suffix, or Infinity), 4 the width, 5 the size, 6 the confidence.
   */
  protected static final Pattern BASIC_COST_LINE =
      Pattern
          .compile("^\\s*--\\sCost=(\\d+\\.\\d+)\\.\\.(\\d+\\.\\d+)\\sRows=([\\d\\.KMBT,]+|Infinity)\\sWidth=(\\d+)\\sSize=([\\d\\.KBMGT,]+|Infinity)\\sConf=(\\d+).*$");

  protected PlanParser pp;

  public AbstractPlanNodeParser(PlanParser pp) {
    this.pp = pp;
  }

  protected static void setNzNodeNo(AegNode node, String line) {
    if (Debug.isDebug()) {
      Matcher m = cNzNodeNoPattern.matcher(line);
      if (m.matches() && m.groupCount() == 2) {
        try {
          // This runs only in debug mode. The two digit groups are joined as text, so "12[3]: ..."
          // gives 123; a joined number too large for an int throws, and the exception is ignored.
          node.setNzNodeNo(Integer.parseInt(m.group(1) + m.group(2)));
        } catch (RuntimeException e) {
          // ignore
        }
      }
    }
  }

}
