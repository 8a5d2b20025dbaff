package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.util.StringUtils;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The Abstract Base Class for the implementation of the Table Label Provider.<br>
 * 
 * The developer need to extend this class and implement the abstract method,
 * getColumnObject(Object element, int columnIndex).
 */
public abstract class AbstractTableLabelObjProvider extends LabelProvider implements ITableLabelProvider {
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
     * This method is called by the Viewer for each of the column for every row
     * for table.
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     * 
     */
    public String getColumnText(Object element, int columnIndex) {

        // Every value is formatted as text, Images and dates included. There is none of the Image,
        // date and Double handling of AbstractCellLabelObjProvider.
        return StringUtils.format(getColumnObject(element, columnIndex));
    }

    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     * 
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // No column image is ever supplied unless a subclass overrides this.
        return null;
    }
}
