/*
 * Holds a workload index analysis result as the domain object of a BusinessModel, together with
 * the tables and items the user picked in viewers, and derives view data from them. Tables set
 * through setSelTables feed the getSelTable methods, which gather each selected table's
 * recommendations, existing or discarded indexes into a new list on every call. Items set through
 * setSelectedData feed getSelectedIndexDDL, which orders drop statements before create and alter
 * statements. Static helpers format key columns, table names, reasons and multi-line tooltips, and
 * the cell label provider in this package calls them.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.wia.zos.WorkloadWhatIfAnalysisInfoForZOS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * index advisor's business model, store some instance info for workload IA
 *
 */
public class IABusinessModel extends BusinessModel<CommonWIAInfo> {
  /**
   * Property name that setSelTables passes to firePropertyChange, so listeners can tell a table
   * selection change apart from other events.
   */
  public static final String SEL_TABLES = "selTables";
  /**
   * Starts as an empty array, so the getSelTable methods return empty lists before any selection;
   * setSelTables may still store null, which those methods check for.
   */
  private Object[] selTables = new Object[0];

  @Override
  public void setDomainObj(CommonWIAInfo model) {

    super.setDomainObj(model);
  }

  /**
   * What-if info counts as house cleaning when its recommended, modified and discarded lists are
   * all empty: 0+0+0 gives true, while 2+0+1 gives false. Index analysis info relies on its user
   * scenario instead. A null domain object, or one of any other type, gives false.
   */
  public boolean isHouseCleaning() {
    boolean isHouseCleaning = false;
    if (this.getDomainObj() instanceof WorkloadWhatIfAnalysisInfoForZOS) {
      final WorkloadWhatIfAnalysisInfoForZOS wiaInfo =
          (WorkloadWhatIfAnalysisInfoForZOS) this.getDomainObj();

      final int numRec =
          wiaInfo.getRecommendedIndexes().size() + wiaInfo.getModifiedIndexes().size()
              + wiaInfo.getDiscardedIndexes().size();

      if (numRec == 0)
        isHouseCleaning = true;

    } else if (this.getDomainObj() instanceof WorkloadIndexAnalysisInfoForZOS) {
      final WorkloadIndexAnalysisInfoForZOS wiaInfo =
          (WorkloadIndexAnalysisInfoForZOS) this.getDomainObj();

      if (wiaInfo.getUserScenario() != null
          && wiaInfo.getUserScenario() == WIAUserScenario.HOUSE_CLEANING)
        isHouseCleaning = true;

    }
    return isHouseCleaning;
  }

  /**
   * Returns true only when the domain object is what-if info; getSelectedIndexDDL reads it to
   * decide whether drop statements go into the DDL.
   */
  public boolean isTestCandidateIndexes() {
    if (this.getDomainObj() instanceof WorkloadWhatIfAnalysisInfoForZOS) {
      return true;

    } else if (this.getDomainObj() instanceof WorkloadWhatIfAnalysisInfoForZOS) {
      return true;
    }
    return false;
  }

  /**
   * A null domain object gives UNKNOWN and index analysis info gives DB2ZOS; every other object
   * that is not an instance of WorkloadIndexAnalysisInfoForZOS gives DB2LUW.
   */
  public DatabaseType getDatabaseType() {
    if (this.getDomainObj() == null) {
      return DatabaseType.UNKNOWN;
    } else {
      if (this.getDomainObj() instanceof WorkloadIndexAnalysisInfoForZOS) {
        return DatabaseType.DB2ZOS;
      } else {
        return DatabaseType.DB2LUW;
      }
    }
  }

  /**
   * Concatenates the recommendations of the selected tables in selection order. Every selected
   * element must be a WIATable, or the cast throws ClassCastException. A null or empty selection
   * returns an empty list.
   */
  public Collection<CommonRecommendation> getSelTableRecomIndex() {
    final ArrayList<CommonRecommendation> list = new ArrayList<CommonRecommendation>();
    if (this.getSelTables() == null)
      return list;
    for (final Object obj : this.getSelTables()) {
      final WIATable table = (WIATable) obj;
      list.addAll(table.getAllRecommendations());
    }
    return list;
  }

  /**
   * Returns all recommendations of the selected tables, with the same null and cast rules as
   * getSelTableRecomIndex.
   */
  public Collection<CommonRecommendation> getSelTableHouseCleaningIndex() {
    final ArrayList<CommonRecommendation> list = new ArrayList<CommonRecommendation>();
    if (this.getSelTables() == null)
      return list;
    for (final Object obj : this.getSelTables()) {
      final WIATable table = (WIATable) obj;
      list.addAll(table.getAllRecommendations());
    }
    return list;
  }


  /**
   * Concatenates the existing indexes of each selected table, following the same rules as the
   * other getSelTable methods.
   */
  public Collection<WIAExistingIndex> getSelTableExistIndex() {
    final ArrayList<WIAExistingIndex> list = new ArrayList<WIAExistingIndex>();
    if (this.getSelTables() == null)
      return list;
    for (final Object obj : this.getSelTables()) {
      final WIATable table = (WIATable) obj;
      list.addAll(table.getExistingIndexes());
    }
    return list;
  }

  /**
   * Concatenates the discarded indexes of each selected table, following the same rules as the
   * other getSelTable methods.
   */
  public Collection<WIADiscardedIndex> getSelTableDiscardIndex() {
    final ArrayList<WIADiscardedIndex> list = new ArrayList<WIADiscardedIndex>();
    if (this.getSelTables() == null)
      return list;
    for (final Object obj : this.getSelTables()) {
      final WIATable table = (WIATable) obj;
      list.addAll(table.getDiscardedIndexes());
    }
    return list;
  }

  /**
   * Accepts an untyped value, for example a bean property read by name. Anything that is not a
   * Collection, null included, gives "". The cast is unchecked, so an element that is not a WIAKey
   * fails only when the loop reaches it.
   */
  public static String formatColumns(Object keys) {
    if (keys instanceof Collection<?>)
      return formatColumns((Collection<WIAKey>) keys);
    return "";
  }

  /**
   * Joins key names with ", " and adds the ordering in parentheses unless it is INCLUDE. For
   * example, key A with ordering X and key B with INCLUDE give "A(X), B". An empty collection
   * gives "".
   */
  private static String formatColumns(Collection<WIAKey> keys) {
    final StringBuilder value = new StringBuilder();
    for (final WIAKey key : keys) {
      // A separator is written only before the second and later names, so the result has no
      // leading or trailing comma.
      if (value.length() > 0)
        value.append(", ");
      value.append(key.getName());
      if (key.getOrdering() != WIAKeyOrder.INCLUDE)
        value.append("(").append(key.getOrdering()).append(")");
    }
    return value.toString();
  }

  /**
   * A selection that is not structured is ignored, and the selected data stored earlier stays in
   * place.
   */
  public void setSelectedData(ISelection selection) {
    if (selection instanceof IStructuredSelection) {
      final IStructuredSelection ss = (IStructuredSelection) selection;
      super.setSelectedData(ss.toArray());
    }
  }

  /**
   * Returns the DDL statements of the selected indexes: drop statements first, then the
   * create and alter statements.
   */
  public List<String> getSelectedIndexDDL() {
    // Precondition: setSelectedData must already have stored an array, or this throws.
    final Object[] selData = this.getSelectedData();
    if (selData == null) {
      throw new RuntimeException("no selected data");
    }

    final ArrayList<String> arrayList = new ArrayList<String>();
    // Create and alter recommendations wait in this list while drops go straight into the result.
    // A selection of [create X, drop Y] therefore yields [drop Y, create X].
    final LinkedList<CommonRecommendation> createIx = new LinkedList<CommonRecommendation>();
    for (final Object obj : selData) {
      // Tested first, so a drop index never lands in the create list, even if it is also a
      // CommonRecommendation. Selected objects of any other type are ignored.
      if (obj instanceof WIADropExistingIndex) {
        final WIADropExistingIndex index = (WIADropExistingIndex) obj;
        // In what-if mode the drop statements are left out, and only the create and alter DDL is
        // returned.
        if (!isTestCandidateIndexes())
          arrayList.add(index.getDropDDL());
      } else if (obj instanceof CommonRecommendation) {
        createIx.add((CommonRecommendation) obj);
      }
    }
    for (final CommonRecommendation index : createIx) {
      // A modified index can supply several statements, which are appended in the order getDDLs
      // returns them. Every other recommendation adds exactly one statement.
      if (index instanceof WIAModifiedIndex) {
        final WIAModifiedIndex mix = (WIAModifiedIndex) index;
        for (final String ddl : mix.getDDLs()) {
          arrayList.add(ddl);
        }

      } else {
        arrayList.add(index.getDDL());
      }
    }
    return arrayList;
  }

  /**
   * Joins creator and name with a dot. A null table gives "", while a null creator is written as
   * "null" by String.valueOf.
   */
  public static String getTableFullName(WIATable table) {
    if (table == null) {
      return "";
    }
    return new StringBuilder(String.valueOf(table.getCreator())).append(".")
        .append(table.getName()).toString();
  }

  /**
   * format tooltips
   * 
   * @param index
   * @return
   */
  public static String buildTooltip(CommonIndex index) {
    // Each known type adds labeled sections, and any section whose value is null or empty
    // contributes "". Discarded and existing indexes return null at once. A type matched by no
    // branch leaves the buffer empty, which also ends as null.
    final StringBuffer sb = new StringBuffer();
    if (index instanceof WIARecommendedIndex) {
      sb.append(buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_INDEX_NAME, index.getName()));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_KEY_COLS, index.getKeys(), false));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_INCLUDE_COLS,
          index.getIncludeKeys(), true));
      sb.append(bulildReasonLine((CommonRecommendation) index));
    } else if (index instanceof WIAModifiedIndex) {
      sb.append(
          buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_MODIFIED_INDEX_NAME, index.getName()));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_NEW_KEY_COLS, index.getKeys(), false));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_NEW_NEW_INCLUDE_COLS,
          index.getIncludeKeys(), true));

      final WIAModifiedIndex mix = (WIAModifiedIndex) index;
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_NEW_OLD_COLS, mix.getOldKeys(), false));

      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_NEW_OLD_INCLUDE_COLS,
          mix.getOldIncludeKeys(), true));

      sb.append(bulildReasonLine((CommonRecommendation) index));
    } else if (index instanceof WIADropExistingIndex) {
      sb.append(buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_DROP_INDEX_NAME, index.getName()));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_DROP_KEY_COLS, index.getKeys(), false));
      sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_DROP_INCLUDE_COLS,
          index.getIncludeKeys(), true));

      final WIADropExistingIndex dix = (WIADropExistingIndex) index;
      // The getter's declared type picks the overload; the Date and Timestamp overloads add
      // nothing when the value is null.
      sb.append(
          buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_INDEX_CREATION_TIME, dix.getCreationTime()));
      sb.append(
          buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_INDEX_LAST_USED_DATE, dix.getLastUsed()));
      final CommonIndex rix = dix.getIndexReplacedBy();
      // Replacement details are shown only when a replacing index is known.
      if (rix != null) {
        sb.append(buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_DROP_REASONS, rix.getName()));
        sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_REPLACEMENT_KEY_COLS, rix.getKeys(),
            false));
        sb.append(buildKeysInfoLine(OSCUIMessages.IA_TOOLTIPS_REPLACEMENT_INCLUDE_COLS,
            rix.getIncludeKeys(), true));
      }

    } else if (index instanceof WIADiscardedIndex) {
      // discarded indexes have no tooltip
      return null;
    } else if (index instanceof WIAExistingIndex) {
      // existing indexes have no tooltip
      return null;
    }
    // Trimming removes the final newline; a tooltip with no content becomes null, so no tooltip is
    // shown.
    final String str = sb.toString().trim();
    return str.isEmpty() ? null : str;
  }

  /**
   * Formats the date as year-month-day; a null date gives "", which drops the whole section.
   */
  private static String buildNormalInfoLine(String msg, java.sql.Date obj) {
    if (obj == null) {
      return "";
    }
    return buildNormalInfoLine(msg, StringUtils.format(obj, "yyyy-MM-dd"));
  }

  /**
   * Converts the timestamp to a java.sql.Date with the same milliseconds, then formats it with
   * StringUtils' default format.
   */
  private static String buildNormalInfoLine(String msg, java.sql.Timestamp obj) {
    if (obj == null) {
      return "";
    }
    return buildNormalInfoLine(msg, StringUtils.format(new java.sql.Date(obj.getTime())));
  }

  /**
   * Wraps the label plus a colon with width 60 passed to StringUtils.wrapLine, ending each line
   * with a newline. The value is wrapped the same way, with each line indented by a tab. A null
   * label is written as "null:".
   */
  private static String buildNormalInfoLine(String msg, String infoStr) {
    final StringBuilder sb = new StringBuilder();
    final int length = 60;
    for (final String line : StringUtils.wrapLine(
        new StringBuilder(String.valueOf(msg)).append(":").toString(), length)) {
      sb.append(line).append('\n');
    }
    for (final String line : StringUtils.wrapLine(infoStr, length)) {
      sb.append('\t').append(line).append('\n');
    }
    return sb.toString();
  }

  /**
   * An empty collection gives "", so the label is left out too; keys must not be null.
   */
  private static String buildKeysInfoLine(String msg, Collection<WIAKey> keys, boolean isNonkey) {
    if (keys.isEmpty()) {
      return "";
    }
    final String keyStr = formatColumns(keys);
    return buildNormalInfoLine(msg, keyStr);
  }

  /**
   * Adds the reasons section only when at least one reason name exists, with the names separated
   * by ";\n".
   */
  private static String bulildReasonLine(CommonRecommendation index) {
    final String reason = bulildReason(index, true);
    return reason.length() > 0
        ? buildNormalInfoLine(OSCUIMessages.IA_TOOLTIPS_REASONS, reason)
        : "";
  }

  /**
   * The set lists each reason once, by its name. Output order follows the HashSet, not the order
   * of getReasons. Names are separated by ";\n"
   * when wrapping and ";" otherwise, with nothing after the last.
   */
  public static String bulildReason(CommonRecommendation index, boolean wrap) {
    final StringBuilder sb = new StringBuilder();
    // the set drops equal reasons, so each one is shown once
    final HashSet<WIAIndexRecommendReason> set = new HashSet<WIAIndexRecommendReason>();
    // When there are no reasons, the set stays empty and the result is "".
    if (!index.getReasons().isEmpty()) {
      for (final WIAIndexRecommendReason reason : index.getReasons()) {
        // the reasons of this version carry no message ID: each is named by its own name
        if (reason != null) {
          set.add(reason);
        }
      }
    }
    // The hasNext check keeps the separator between names only. For example, reasons R1 and R2
    // without wrapping give "R1;R2" or "R2;R1", depending on set order.
    final Iterator<WIAIndexRecommendReason> it = set.iterator();
    while (it.hasNext()) {
      final WIAIndexRecommendReason reason = it.next();
      sb.append(reason.toString());
      if (it.hasNext()) {
        sb.append(wrap ? ";\n" : ";");
      }
    }
    return sb.toString();

  }

  /**
   * LUW and tutorial LUW contexts always support include columns, while z/OS supports them only
   * when the context's connection passes isV11Above. A null context, or any other database type,
   * gives false.
   */
  public static boolean isSupportInclude(IContext context) {
    if (context == null) {
      return false;
    }

    final DatabaseType type = context.getDatabaseType();
    if (type == DatabaseType.DB2LUW || type == DatabaseType.TUTORIAL_LUW)
      return true;
    else if (type == DatabaseType.DB2ZOS)
      return ConnectionFactory.isV11Above(context.getConnection());
    return false;

  }

  /**
   * Looks up the project context stored under the IContext class name; a null context gives null.
   */
  public IContext getProjectContext(Context context) {
    if (context == null) {
      return null;
    }
    return (IContext) context.find(IContext.class.getName());
  }

  /**
   * Looks up the workload stored under the Workload class name; a null context gives null.
   */
  public Workload getCurrentWorkload(Context context) {
    if (context == null) {
      return null;
    }
    return (Workload) context.find(Workload.class.getName());
  }

  /**
   * Alias for getDomainObj, typed as CommonWIAInfo.
   */
  public CommonWIAInfo getWiaInfo() {
    return (CommonWIAInfo) getDomainObj();
  }

  /**
   * Goes through setDomainObj, so the overridden setter above runs.
   */
  public void setWiaInfo(CommonWIAInfo wiaInfo) {
    this.setDomainObj(wiaInfo);
  }


  public Object[] getSelTables() {
    return selTables;
  }

  /**
   * Keeps the previous array so the event carries both old and new values to listeners.
   */
  public void setSelTables(Object[] selTables) {
    final Object oldValue = this.selTables;
    this.selTables = selTables;
    this.firePropertyChange(SEL_TABLES, oldValue, selTables);
  }



}
