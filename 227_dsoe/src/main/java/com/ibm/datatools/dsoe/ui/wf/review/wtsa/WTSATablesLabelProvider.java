/*
 * Supplies cell values for the WTSA table list. getColumnObject turns column indexes 2, 3, 4 and 9
 * into the current organization name, the recommended organization name, the joined warning
 * messages and the reason message. Every other index reads the bean property named in columns at
 * that index, so the array must cover every column shown. getColumnText formats whichever object
 * results, and the listener, dispose and image methods do nothing.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * table label provider for WTSA.
 */

public class WTSATablesLabelProvider extends AbstractTableLabelObjProvider
{

    /**
     * labels.
     */
    private String[] columns;

    int scale;

    /**
     * constructor with column names as paramter.
     * 
     * @param columns
     *            the provider will return the value of getColumns according to the column name.
     */
    public WTSATablesLabelProvider(String[] columns)
    {
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        this.scale = store.getInt("6");
        this.columns = columns;
    }

    /**
     * nothing to do.
     */
    public void addListener(ILabelProviderListener listener)
    {

    }

    /**
     * nothing to do.
     */
    public void dispose()
    {

    }

    /**
     * nothing to do.
     */
    public boolean isLabelProperty(Object element, String property)
    {
        return false;
    }

    /**
     * nothing to do.
     */
    public void removeListener(ILabelProviderListener listener)
    {

    }

    /**
     * no image to return.
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        return null;
    }

    /**
     * get labels.
     */
    public Object getColumnObject(Object element, int columnIndex)
    {
        // Every element must be a WTSATable, or this cast fails.
        WTSATable table = (WTSATable) element;
        switch (columnIndex)
        {
            case 2:
                return this.getTableCurrentOrganizationName(table);

            case 3:
                return this.getTableRecommendedOrganizationName(table);

            case 4:
            {
                String warning = "";
                if (table.getWarnings() != null)
                {
                    int i = 0;
                    // Warning IDs are translated and joined with commas, so three IDs give "m1,
                    // m2, m3"; the separator is skipped after the last one, and a null list leaves
                    // the cell empty.
                    for (String warnID : table.getWarnings())
                    {
                        warning += GUIUtil.getOSCMessage(warnID, new String[0]);
                        if (i < table.getWarnings().size() - 1)
                            warning += ", ";
                        i++;
                    }
                }
                return warning;
            }
            case 9:
            {
                String reason = "";
                // A null or empty reason gives an empty cell instead of a message lookup.
                if (table.getReason() != null && table.getReason().length() > 0)
                {
                    reason = GUIUtil.getOSCMessage(table.getReason(), new String[0]);
                }
                return reason;
            }
            default:
                // columns[columnIndex] names the bean property read for this cell.
                return BeanUtils.getPropertyValue(element, this.columns[columnIndex]);
        }

    }

    public String getColumnText(Object element, int columnIndex)
    {
        return StringUtils.format(getColumnObject(element, columnIndex));
    }

    // organization 1 is row, 2 is column
    private String getTableCurrentOrganizationName(WTSATable table)
    {
        String name = "";

        // Row is tested first, so a table with organization 1 shows ROW even if it has a shadow
        // table; any value that matches no branch leaves an empty name.
        if (table.getCurrentOrganization() == 1)
        {
            name = "ROW";
        }
        else if (table.getCurrentOrganization() == 2 || ((WTSATableImpl) table).getShadowTable() != null)
        {
            // A shadow table also gives COLUMN whatever the code is; whenever the code is not 1,
            // the cast requires a WTSATableImpl.
            name = "COLUMN";
        }

        return name;
    }

    private String getTableRecommendedOrganizationName(WTSATable table)
    {
        String name = "";

        if (table.getRecommendOrganization() == 1)
        {
            name = "ROW";
        }
        else if (table.getRecommendOrganization() == 2 || ((WTSATableImpl) table).getTryShadow())
        {
            // The same rule applies here: a tryShadow flag makes the recommendation COLUMN unless
            // the recommended code is 1.
            name = "COLUMN";
        }

        return name;
    }

}
