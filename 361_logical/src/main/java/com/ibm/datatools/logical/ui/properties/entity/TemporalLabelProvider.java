/*
 * Gives the text of each cell in an entity's temporal periods table, by column index 0 to 3, and
 * shows every missing value as an empty string; the table has no images.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.TemporalPeriod;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of an entity's temporal periods table: the period's name, its begin and end attributes
 * and the data type of its begin attribute.
 */
public class TemporalLabelProvider extends LabelProvider implements ITableLabelProvider {

    private TemporalTable table;

    public TemporalLabelProvider(TemporalTable table) {
        this.table = table;
    }

    /**
     * Any element that is not a TemporalPeriod, and any column index outside 0 to 3, yields an
     * empty string rather than an exception.
     */
    public String getColumnText(Object element, int columnIndex) {
        if (!(element instanceof TemporalPeriod))
            return ""; //$NON-NLS-1$
        TemporalPeriod period = (TemporalPeriod) element;
        switch (columnIndex) {
            case 0:
                return text(period.getName());
            case 1:
                return name(period.getBeginAttribute());
            case 2:
                return name(period.getEndAttribute());
            case 3:
                // The data type column follows the begin attribute only, so with no begin
                // attribute it is empty even if the end attribute has a type.
                return period.getBeginAttribute() == null ? "" : text(period.getBeginAttribute().getDataType()); //$NON-NLS-1$
        }
        return ""; //$NON-NLS-1$
    }

    private static String name(Attribute attribute) {
        return attribute == null ? "" : text(attribute.getName()); //$NON-NLS-1$
    }

    private static String text(String s) {
        return s == null ? "" : s; //$NON-NLS-1$
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
}
