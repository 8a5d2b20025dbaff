/*
 * Supplies the cell text for the IDMS column index table. getColumnText casts each row to
 * CACIDMSColumnIndex and picks one of its properties by column position, and getColumnImage
 * returns no image for any cell.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACIDMSColumnIndex;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the IDMS column index table.
 * 
 */
public class IdmsColumnIndexLabelProvider extends LabelProvider implements ITableLabelProvider {

    private TableViewer columnTable = null;
    
    // images used for the cells with boolean value
    public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    /**
     * The two checkbox images are loaded once through the shared ResourceLoader when the class is
     * initialised.
     */
    public static final Image CHECKED_ICON = resourceLoader
        .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
    public static final Image UNCHECKED_ICON = resourceLoader
        .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
       
        // Every row element must be a CACIDMSColumnIndex; any other type fails this cast with a
        // ClassCastException.
        CACIDMSColumnIndex indexObject = ((CACIDMSColumnIndex) element);
        String returnString = null;
        // Positions 0 to 4 map to name, key length, offset in key, sort order and access method.
        // This is the order of the headers in IdmsColumnIndexTable.
        if (columnIndex == 0)
        {
            returnString = indexObject.getName();
        }
        else if (columnIndex == 1)
        {
            // Integer values become decimal text, e.g. a key length of 8 shows as "8".
            returnString = Integer.toString(indexObject.getKeyLength());
        }
        else if (columnIndex == 2)
        {
            returnString = Integer.toString(indexObject.getOffsetInKey());
        }
        else if (columnIndex == 3)
        {
            returnString = indexObject.getSortOrder();
        }
        else if (columnIndex == 4)
        {
            returnString = indexObject.getAccessMethod();
        }
        // A null property, or a position outside 0 to 4, yields an empty string, so a cell is
        // never given null.
        if (returnString == null)
        {
            return "";
        }
        else
        {
            return returnString;
        }
    }

}
