/*
 * Table label provider giving each cell's text for rows that are SQL objects or HashMaps, matching
 * column indexes to attribute names through the COLUMN_IDS array stored on the table. For SQL
 * rows, timestamps and time columns are formatted as dates, and any other attribute is returned as
 * SQLUtil's string form. For map rows, time columns are formatted as dates and other values shown
 * through toString, with an empty string for null. It supplies no images and keeps no listeners.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;

import java.sql.Timestamp;
import java.util.HashMap;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;

public class CapturePlanTableOutputTableLabelProvider implements ITableLabelProvider
{
    private Table table;

    /**
     * Only keeps the table, whose data supplies the column ID array for every label lookup.
     */
    public CapturePlanTableOutputTableLabelProvider(Table table)
    {
        this.table = table;
    }

    public Image getColumnImage(Object element, int columnIndex)
    {

        return null;
    }

    @SuppressWarnings("unchecked")
    public String getColumnText(Object element, int columnIndex)
    {
        // Read on every call. The table must already carry this array, with an entry for each
        // column index requested.
        String[] columnIDs = (String[]) table.getData(TableColumns.TableKey.COLUMN_IDS.toString());

        if (element instanceof SQL)
        {

            SQL sql = (SQL) element;
            // Attributes whose value is a Timestamp object are formatted directly. Time columns
            // held as other values take the string path below.
            if (SQLUtil.getAttr(sql, columnIDs[columnIndex]) instanceof Timestamp)
            {
                Timestamp ts = (Timestamp) SQLUtil.getAttr(sql, columnIDs[columnIndex]);
                if (ts == null)
                {
                    return "-";
                }
                else
                {
                    return GUIUtil.getFormattedDate(ts);
                }
            }
            else if (WorkloadStatementTablePanelConst.timeList_ZOS.contains(columnIDs[columnIndex]))
            {
                String columnValue = SQLUtil.getAttrInString(sql, columnIDs[columnIndex]);
                return GUIUtil.getFormattedDate(columnValue);
            }
            else
            {
                // Other attributes are returned exactly as SQLUtil renders them, with no
                // placeholder for empty values.
                return SQLUtil.getAttrInString(sql, columnIDs[columnIndex]);
            }
        }
        else if (element instanceof HashMap)
        {
            HashMap map = (HashMap) element;
            Object value = map.get(columnIDs[columnIndex]);

            if (WorkloadStatementTablePanelConst.timeList_ZOS.contains(columnIDs[columnIndex]))
            {
                String columnValue = String.valueOf(value);
                return GUIUtil.getFormattedDate(columnValue);
            }
            else
            {
                // A null map value shows as an empty cell rather than a placeholder.
                String text = "";
                if (value != null)
                {
                    text = value.toString();
                }
                return text;
            }
        }

        // Rows of any other type get no text.
        return null;
    }

    public void addListener(ILabelProviderListener listener)
    {
    }

    public void dispose()
    {
        // Drops the table reference, so the provider cannot label cells after dispose.
        table = null;
    }

    public boolean isLabelProperty(Object element, String property)
    {
        return false;
    }

    public void removeListener(ILabelProviderListener listener)
    {
    }
}
