package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.util.StringUtils;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * The Abstract Base Class for the implementation of the Cell Label Provider.<br>
 * 
 * The developer need to extend this class and implement the abstract method,
 * getColumnObject(Object element, int columnIndex).
 */
public abstract class AbstractCellLabelObjProvider extends CellLabelProvider {

    /**
     * This method must be implemented by the Developer to return the actual
     * data Object for column specified.
     * 
     * @param element
     *            the element corresponding to the row object.
     * @param columnIndex
     *            the index corresponding to the column.
     * @return Object, the data Object.
     */
    public abstract Object getColumnObject(Object element, int columnIndex);

    /**
     * This method is called to update the text or image of the cell by the
     * table viewer. If the column object is instance of Image, then the Image
     * will be shown. Otherwise the column object is formatted as text.
     *
     */
    public void update(ViewerCell cell) {

        Object columnVal = getColumnObject(cell.getElement(), cell.getColumnIndex());

        // An Image value clears the text, and any other value clears the image. This keeps a
        // reused cell from showing the previous content.
        if (columnVal instanceof Image) {
            cell.setImage((Image) columnVal);
            cell.setText("");
        } else {
            cell.setImage(null);
            // java.sql.Timestamp does not extend java.sql.Date, so it gets its own branch. It is
            // converted to a Date and formatted with a null pattern, while a plain Date uses
            // yyyy-MM-dd.
            if (columnVal instanceof java.sql.Date) {
                cell.setText(StringUtils.format((java.sql.Date) columnVal, "yyyy-MM-dd"));
            } else if (columnVal instanceof java.sql.Timestamp) {
                java.sql.Date date = new java.sql.Date(((java.sql.Timestamp) columnVal).getTime());
                cell.setText(StringUtils.format(date, null));
            } else if (columnVal instanceof java.lang.Double) {
                java.lang.Double d = (java.lang.Double) columnVal;
                cell.setText(StringUtils.format(d));
            } else
                cell.setText(StringUtils.format(columnVal));
        }

    }

    /**
     * Returns the number of milliseconds the tool tip should be displayed.
     * 
     * @param object
     * @return int
     */
    public int getToolTipTimeDisplayed(Object object) {
        // Ten seconds, in milliseconds.
        return 10000;
    }
}
