/*
 * Supplies the cell values and tooltips for index tables. Each column is identified by the
 * property string at its position in colProps, and getColumnObject maps a row element plus a
 * column position to the value shown. Named properties are computed here: action labels, formatted
 * key lists, table names, percentages, reasons and index type. Any other property is read from the
 * element through BeanUtils.getExpressValue. Formatting and tooltip text come from the static
 * helpers of IABusinessModel.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractCellLabelObjProvider;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;

public class IndexViewCellLableProvider extends AbstractCellLabelObjProvider {
  /**
   * Property names indexed by column position; every columnIndex passed in must fall inside this
   * array.
   */
  protected final String[] colProps;

  public IndexViewCellLableProvider(String[] colProps) {
    this.colProps = colProps;
  }

  public Object getColumnObject(Object element, int columnIndex) {
    // Every row element must be a CommonIndex, or this cast throws.
    final CommonIndex index = (CommonIndex) element;
    final String colProp = new StringBuilder(String.valueOf(colProps[columnIndex])).toString();

    // Only rows that are CommonRecommendation get a non-null rix; the usedInPlan, createdByWhatIf,
    // cost, saving and reasons columns read it.
    CommonRecommendation rix = null;
    if (index instanceof CommonRecommendation) {
      rix = (CommonRecommendation) index;
    }
    // Recommended, modified and drop indexes get create, alter and drop labels; every other index
    // type also gets the create label.
    if ("Action".equals(colProp)) {
      if (index instanceof WIARecommendedIndex) {
        return OSCUIMessages.CREATEDB_DLG_CREATE;
      } else if (index instanceof WIAModifiedIndex) {
        return OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_ALTER_LABEL;
      } else if (index instanceof WIADropExistingIndex) {
        return OSCUIMessages.WIA_TABLE_COL_DROP;
      } else {
        return OSCUIMessages.CREATEDB_DLG_CREATE;
      }
    } else if ("discardReason".equals(colProp)) {
      if (index instanceof WIADiscardedIndex) {
        // The discard reason's resource ID is resolved into a message text.
        return OSCMessage.getMessage(((WIADiscardedIndex) index).getDiscardReason().getResourceID());
      }
      return null;
    } else if ("Keys".equals(colProp) || "OldKeys".equals(colProp)) {
      // The key collection is read by property name and formatted; a value that is not a
      // collection shows as "".
      return IABusinessModel.formatColumns(BeanUtils.getExpressValue(element, colProp));
    } else if ("IncludeKeys".equals(colProp) || "OldIncludeKeys".equals(colProp)) {
      return IABusinessModel.formatColumns(BeanUtils.getExpressValue(element, colProp));
    } else if ("table.fullName".equals(colProp)) {
      return IABusinessModel.getTableFullName(index.getTable());
    } else if ("usedInPlan".equals(colProp)) {
      return StringUtils.format(rix.isUsedInPlan());
    } else if ("createdBy".equals(colProp)) {
      return StringUtils.format(index.getCreator());
    } else if ("createdByWhatIf".equals(colProp)) {
      if (rix.isRecommend()) {
        return OSCUIMessages.PACKAGE_NAME_WIA;
      } else {
        return StringUtils.format(index.getCreator());
      }
    } else if ("performanceImprovement".equals(colProp)) {
      return formatPrecentage(rix.getPerformanceImprovement());
    } else if ("extimatedCPUSaving".equals(colProp)) {
      return formatPrecentage(rix.getCPUCostSaving());
    } else if ("iudCost".equals(colProp)) {
      // A zero or negative IUD cost is shown as 0.0.
      final double iud = rix.getIUDCost();
      if (iud <= 0) {
        return 0.0;
      }
      return iud;
    } else if ("reasons".equals(colProp)) {
      return IABusinessModel.bulildReason(rix, false);
    } else if ("Dpsi".equals(colProp)) {
      if (index instanceof WIARecommendedIndex) {
        return ((WIARecommendedIndex) index).getIndexType().equals("D");
      } else if (index instanceof WIAModifiedIndex) {
        return ((WIAModifiedIndex) index).getIndexType().equals("D");
      } else if (index instanceof WIADropExistingIndex) {
        return ((WIADropExistingIndex) index).getIndexType().equals("D");
      } else if (index instanceof CommonIndex) {
        return index.getIndexType().equals("D");
      } else {
        return "-";
      }
    } else if ("IxType".equals(colProp)) {
      if (index instanceof WIARecommendedIndex) {
        return ((WIARecommendedIndex) index).getIndexType();
      } else if (index instanceof WIAModifiedIndex) {
        return ((WIAModifiedIndex) index).getIndexType();
      } else if (index instanceof WIADropExistingIndex) {
        return ((WIADropExistingIndex) index).getIndexType();
      } else if (index instanceof CommonIndex) {
        return index.getIndexType();
      } else {
        return "-";
      }
    }
    // Any column not matched above is shown as the element's property of that name.
    return BeanUtils.getExpressValue(element, colProp);
  }

  /**
   * A zero or negative value is raised to 0.001 before it is passed to StringUtils.format with 0.
   */
  private Object formatPrecentage(double impr) {
    if (impr <= 0) {
      impr = 0.001;
    }
    return StringUtils.format(impr, 0);
  }

  /**
   * Only CommonIndex rows get a tooltip; buildTooltip can still return null, for example for
   * discarded and existing indexes.
   */
  public String getToolTipText(Object element) {
    if (element instanceof CommonIndex) {
      return IABusinessModel.buildTooltip((CommonIndex) element);
    }
    return null;
  }
}
