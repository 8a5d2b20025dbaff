/*
 * Contract for a formatter that lays a statement out as numbered lines and then reports the line
 * numbers, the lines, a start line, and start and end positions.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public interface FormatInterface {

  public int[] getLineNumbers();

  public ArrayList getLines();

  public int getStartLine();

  public int getStartPosition();

  public int getEndPosition();

  /**
   * Returns nothing, so its result is seen only through side effects, such as the state read back
   * by the getters above or the HashMap arguments, whose kinds match the per-line maps
   * FormatInfoImpl keeps.
   */
  public void formatModel(int startIndex, int stmtType, HashMap textHash, HashMap commentHash,
      HashMap endlineHash, HashMap typeHash, HashMap nameHash, HashMap queryblockHash,
      boolean showComment, boolean showEndline, Properties properties, boolean cancel, SQL sql,
      Connection conn, boolean isExplain, boolean isModel, PredicateBasicOperator ftModel,
      QueryStage queryStage, boolean compact, boolean freastLine, boolean isComplete,
      HashMap nonRcsHash, int start, HashMap selectprojectFromIndexHash,
      boolean newSyntaxAvailable, HashMap startQbkeyToUseIndexHash, HashMap startToNameHash,
      HashMap duplicateToOriginalTablesHash);

}
