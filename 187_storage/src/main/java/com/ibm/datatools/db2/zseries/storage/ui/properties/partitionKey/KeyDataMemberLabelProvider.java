/*
 * Supplies the cell text and icons for a table whose rows are ZSeriesKeyDataMember objects. Text
 * cells are chosen by matching the column's header from the DataMemberList against localized
 * resource strings. The column at index 3 gets a checked or unchecked icon from the member's
 * nulls-last flag. The ending-limit column compares the member's partition elements with the
 * tablespace's partitions. Most failures inside a cell are printed and give an empty label or no
 * image.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * KeyDataMemberLabelProvider corresponds to the DataMemberList.
 * 
 *
 */
public class KeyDataMemberLabelProvider extends LabelProvider implements
        ITableLabelProvider {

    /** The ResourceLoader */
    public static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

  /** To load com.ibm.datatools.modeler.properties.util resources */
  public static final com.ibm.datatools.modeler.properties.util.resources.ResourceLoader commonResourceLoader = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader
      .getResourceLoader();

  /** The Image for a checked value */
  public static final Image CHECKED_ICON = commonResourceLoader
      .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$

  /** The Image for an unchecked value */
  public static final Image UNCHECKED_ICON = commonResourceLoader
      .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

  /** The List of DataMembers */
  private DataMemberList m_dataMemberList;

  /** 
   * Instantiates a new KeyDataMemberLabelProvider with the specified DataMemberList
   * @param columnTable
   */
  public KeyDataMemberLabelProvider(DataMemberList columnTable) {
    // The list is kept so that getColumnText can map a column index to its header text through
    // getColumnNames.
    this.m_dataMemberList = columnTable;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {
    Image image = null;
    try {
      ZSeriesKeyDataMember keyMember = (ZSeriesKeyDataMember) element;

      // Only column index 3 gets an icon; every other column returns null, so no image is drawn
      // there.
      switch (columnIndex) {
      case 3:

        if (keyMember.isNullsLast()) {
          image = CHECKED_ICON;
        } else {
          image = UNCHECKED_ICON;
        }

        break;
      default:
        break;
      }
    } catch (Exception e) {
      // A row that is not a ZSeriesKeyDataMember fails at the cast and lands here, so the cell
      // shows no image.
      e.printStackTrace();
    }
    return image;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  public String getColumnText(Object element, int columnIndex) {
    String label = ""; //$NON-NLS-1$
    String temp = null;
    // This lookup sits outside the try block, so an index with no matching header throws out of
    // this method instead of giving an empty label.
    String property = (String) m_dataMemberList.getColumnNames().get(columnIndex);
    try {
      ZSeriesKeyDataMember keyMember = (ZSeriesKeyDataMember) element;
      // Columns are identified by comparing header text, not by index. A header that matches none
      // of the four strings leaves the label empty.
      if (property.equals(resourceLoader.queryString("COL_NAME_TEXT"))) //$NON-NLS-1$
      {
        temp = keyMember.getColumn().getName();
        if (temp != null) {
          label = temp;
        }
      } else if (property.equals(resourceLoader.queryString("COL_DATATYPE_TEXT"))) //$NON-NLS-1$
      {
        Column col = keyMember.getColumn();
        if (col != null) {
          Database db = null;
          try {
            // A column with no table or no schema throws here. The error is caught, db stays null,
            // and the data type cell stays empty.
            db = col.getTable().getSchema().getDatabase();
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (db != null) {
            DatabaseDefinition dbdef = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(db);
            DataType dataType = col.getDataType();
            // Only predefined data types get a formatted name from the database definition; any
            // other type leaves the cell empty.
            if (dataType != null && dataType instanceof PredefinedDataType) {
              temp = dbdef.getPredefinedDataTypeFormattedName((PredefinedDataType) dataType);
            }
          }
        }
        if (temp != null) {
          label = temp;
        }
      } else if (property.equals(resourceLoader.queryString("COL_ORDERINGTYPE_TEXT"))) //$NON-NLS-1$
      {
        temp = keyMember.getOrdering().getName();
        if (temp != null) {
          label = temp;
        }
      } else if (property.equals(resourceLoader.queryString("COL_ENDINGLIMIT_TEXT"))) //$NON-NLS-1$
      {
        // The status counts partition elements against partitions. With 4 partitions, 4 elements
        // give defined, 2 or 5 give incomplete, and 0 gives undefined.
        EList parElements = keyMember.getPartitionElements();
        if (keyMember.getColumn() == null || keyMember.getColumn().getTable() == null) {
          return ""; //$NON-NLS-1$
        }
        // A table that is not a ZSeriesTable fails this cast, and the outer catch returns an empty
        // label.
        ZSeriesTableSpace tableSpace = ((ZSeriesTable) keyMember.getColumn().getTable())
            .getTableSpace();
        if (tableSpace == null) {
          return ""; //$NON-NLS-1$
        }
        List partitions = tableSpace.getPartitions();
        if (parElements.size() == partitions.size()) {
          // The status branches return straight away instead of going through label.
          return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_DEFINED"); //$NON-NLS-1$
        } else if (parElements.size() > 0) {
          return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_INCOMPLETE"); //$NON-NLS-1$
        } else {
          return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_UNDEFINED"); //$NON-NLS-1$
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return label;
  }
}
