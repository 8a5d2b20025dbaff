/*
 * Base JFace table label provider for the column grid. getColumnText finds the heading of the
 * requested grid column in the table's column name list and renders the matching CACColumn
 * attribute as text. Numeric attributes are shown as decimal strings, absent values as empty
 * strings, and any exception while reading the model gives an empty cell. getColumnImage returns
 * no image here; the two shared check-box images are for subclasses that draw boolean columns as
 * icons.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * An abstract label provider class which will be extended by model specific label provider classes.
 * 
 */
public abstract class AbstractColumnLabelProvider extends LabelProvider implements ITableLabelProvider {

    AbstractColumnTable columnTable = null;
    /**
     * The loader and both icons are static, so they are loaded once when the class is initialised
     * and are shared by every provider instance.
     */
    public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    public final static Image CHECKED_ICON =
        resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
    public final static Image UNCHECKED_ICON =
        resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

    public AbstractColumnLabelProvider(AbstractColumnTable columnTable) {
        super();
        this.columnTable = columnTable;
    }

    public String getColumnText(Object element, int columnIndex) {

        String label = "";
        // The column index is turned into a property name through the table's column list, so that
        // list must stay in the same order as the grid's columns.
        String property = (String) columnTable.getColumnNames().get(columnIndex);

        try {
            CACColumn col = (CACColumn) element;

            if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
                String temp = col.getName();
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
                label = PropertyUtil.getCompleteDataType(col);

            } else if (property.equals(Messages.COL_NATIVEDATATYPE_TEXT)) {
                String temp = ClassicConstants.getClassicDatatype(col);
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(Messages.COL_FIELDOFFSET_TEXT)) {
                String temp = Integer.toString(col.getFieldOffset());
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(Messages.COL_FIELDLENGTH_TEXT)) {
                String temp = Integer.toString(col.getFieldLength());
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(Messages.COL_LEVEL)) {
                String temp = Integer.toString(col.getLevel());
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(Messages.COL_OCCURS_DEPENDING_ON)) {
                String temp = "";
                // Only the first array the column owns is checked here. A column that only sits
                // inside an array shows an empty cell.
                if ((col.getArrays() != null) && (col.getArrays().size() > 0)
                    && (((CACArray) col.getArrays().get(0)).getOccursDependingOn() != null))
                    temp = ((CACArray) col.getArrays().get(0)).getOccursDependingOn().getName();
                if (temp != null) {
                    label = temp;
                }

            } else if (property.equals(Messages.COL_MAX_OCCURS)) {
                // A max-occurs value of zero or less is shown as an empty cell. For example, 0
                // gives "" and 5 gives "5".
                if ((col.getArrays() != null) && (col.getArrays().size() > 0)) {
                    int iTemp = ((CACArray) col.getArrays().get(0)).getMaxOccurs();
                    if (iTemp > 0)
                        label = Integer.toString(iTemp);
                    else
                        label = "";
                } else
                    label = "";

            } else if (property.equals(ResourceLoader.COL_COMMENT_TEXT)) {
                String temp = col.getDescription();
                if (temp != null) {
                    label = temp;
                }

            }
        }

        catch (Exception e) {
            // Any failure, such as an element that is not a CACColumn, leaves the cell empty
            // instead of passing the exception to the viewer.
            label = "";
        }
        return label;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
}
