/*
 * Supplies the text for each index member row: the column name, the increment type name and the
 * complete data type, in columns 0, 1 and 2.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ColLabelProvider extends LabelProvider implements
        ITableLabelProvider {

    @SuppressWarnings("restriction")
    public String getColumnText(Object element, int colIndex) {
        IndexMember indexMember = (IndexMember) element;
        String label = "";
        // An index outside 0 to 2, a missing column or a null column name all leave the empty
        // label.
        switch (colIndex) {
        case 0:
            Column col = indexMember.getColumn();
            if (col != null) {
                String temp = col.getName();
                if (temp != null)
                    label = temp;
            }
            break;
        case 1:
            label = indexMember.getIncrementType().getName();
            break;
        case 2:
            col = indexMember.getColumn();
            if (col != null) {
                label = PropertyUtil.getCompleteDataType(col);
            }
            break;

        }
        return label;
    }

    /**
     * Rows carry text only, so every column returns no image.
     */
    public Image getColumnImage(Object element, int columnIndex) {

        return null;
    }

}
