package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAStatementImpl;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * statement table label provider for WTSA.
 */

public class WTSAStmtsLabelProvider extends AbstractTableLabelObjProvider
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
    public WTSAStmtsLabelProvider(String[] columns)
    {
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        // Read once, so later preference changes do not reach an existing provider.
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
        // Elements must be WTSAStatementImpl; any other type throws ClassCastException.
        WTSAStatementImpl stmt = (WTSAStatementImpl) element;
        switch (columnIndex)
        {

            case 2: //"Performance Impact"

                // A final estimated cost of exactly zero shows "-" in both the impact column and
                // the cost column.
                if (stmt.getFinalEstimatedCost() == 0)
                {
                    return "-";
                }
                return stmt.getPerformanceImprovement();
            case 4: //"Estimated Cost"
                if (stmt.getFinalEstimatedCost() == 0)
                {
                    return "-";
                }
                return stmt.getFinalEstimatedCost();

            default:
                // Other columns are read as bean properties named by columns at the same index, so
                // columns must cover every column index.
                return BeanUtils.getPropertyValue(element, this.columns[columnIndex]);
        }

    }

    /**
     * Format the return value of getColumnObject to string.
     */
    public String getColumnText(Object element, int columnIndex)
    {
        return StringUtils.format(getColumnObject(element, columnIndex));
    }

}
