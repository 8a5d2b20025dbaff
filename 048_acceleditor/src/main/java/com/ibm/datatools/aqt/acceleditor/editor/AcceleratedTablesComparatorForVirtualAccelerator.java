/*
 * Sorts accelerator editor rows by the column in columnIndex. It compares two schemas or two
 * tables through the protected helpers and negates the result when sortOrder is 1.
 * AcceleratedTablesComparator extends this compare with more columns and reuses the same helpers.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

/**
 * This class is used to compare two rows of columns in an accelerator editor
 * view.
 */
public class AcceleratedTablesComparatorForVirtualAccelerator extends LocaleAwareViewerComparator {
    /**
     * This function is used to compare two accelerator schemas or tables.
     * 
     * @param e1
     *            the first row.
     * @param e2
     *            the second row.
     * @return the compared result.
     */
    @Override
    public int compare(Object e1, Object e2) {
        int result = 0;
        // A schema paired with a table matches neither branch, so such a mixed pair compares as 0.
        if (e1 instanceof AcceleratedSchema && e2 instanceof AcceleratedSchema) {
            AcceleratedSchema accSchema1 = (AcceleratedSchema) e1;
            AcceleratedSchema accSchema2 = (AcceleratedSchema) e2;
            switch (columnIndex) {
            case 0:
                result = compareSchemaName(accSchema1, accSchema2);
                break;
            case 1:
                // Sort by table enablement.
                result = compareSchemaEnablement(accSchema1, accSchema2);
                break;
            // Any column index other than 0 or 1 leaves the result at 0, so those columns do not
            // reorder rows.
            default:
                break;
            }
        }
        if (e1 instanceof AcceleratedTable && e2 instanceof AcceleratedTable) {
            AcceleratedTable accTable1 = (AcceleratedTable) e1;
            AcceleratedTable accTable2 = (AcceleratedTable) e2;
            switch (columnIndex) {
            case 0:
                result = comapareSchemaTableName(accTable1, accTable2);
                break;
            case 1:
                // Sort by table enablement.
                result = compareTableEnablement(accTable1, accTable2);
                break;
            default:
                break;
            }
        }

        // Sort order 1 means descending
        if (this.sortOrder == 1)
            result = -result;
        return result;
    }

    protected int compareSchemaName(AcceleratedSchema accSchema1, AcceleratedSchema accSchema2) {
        return getComparator().compare(accSchema1.getName(), accSchema2.getName());
    }

    /**
     * Enabled counts as 1 and disabled as 0, so in ascending order an enabled table sorts after a
     * disabled one: enabled versus disabled gives 1 - 0 = 1.
     */
    protected int compareTableEnablement(AcceleratedTable accTable1, AcceleratedTable accTable2) {
        return (accTable1.isEnabled() ? 1 : 0) - (accTable2.isEnabled() ? 1 : 0);
    }

    protected int comapareSchemaTableName(AcceleratedTable accTable1, AcceleratedTable accTable2) {
        int result;
        // The schema name decides first, and table names are compared only within the same schema,
        // so table Z in schema A sorts before table A in schema B.
        result = getComparator().compare(accTable1.getSchema(), accTable2.getSchema());
        if (result == 0) {
            result = getComparator().compare(accTable1.getName(), accTable2.getName());
        }
        return result;
    }

    protected int compareSchemaEnablement(AcceleratedSchema accSchema1, AcceleratedSchema accSchema2) {
        // Ties on the count of acceleration-enabled tables fall back to the total table count:
        // schemas with 3 of 5 and 3 of 4 tables enabled give 3 - 3 = 0, then 5 - 4 = 1.
        int result = accSchema1.getNumberOfTablesWithAccelerationEnabled()
                - accSchema2.getNumberOfTablesWithAccelerationEnabled();
        if (result == 0)
            result = accSchema1.getNumChildren() - accSchema2.getNumChildren();
        return result;
    }
}
