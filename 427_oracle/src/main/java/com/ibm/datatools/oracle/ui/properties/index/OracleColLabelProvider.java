/*
 * Supplies the text for a three-column table of index members: the qualified column name or
 * expression SQL, the sort order, and the column's data type. No column shows an image.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexExpression;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OracleColLabelProvider extends LabelProvider implements ITableLabelProvider {

    public String getColumnText(Object element, int colIndex) {
        final IndexMember indexMember = (IndexMember) element;
        // Returned unchanged for any column index other than 0 to 2, or when the data is missing.
        String label = "";
        switch (colIndex) {
        case 0 :
            // name column
            final Column col = indexMember.getColumn();
            if (col != null) {
                String temp = col.getName();
                if (temp != null) {
                    label = temp;
                    final Table table = col.getTable();
                    // The table name is added only when the member's column belongs to a table
                    // other than the one the index is on. For example, column C of table T2 in an
                    // index on T1 shows "T2.C".
                    if (indexMember.eContainer() instanceof Index) {
                        final Table indexTable = ((Index) indexMember.eContainer()).getTable();
                        if ((indexTable != null) && (table != null) && (table != indexTable)) {
                            // append table
                            temp = table.getName();
                            if (temp != null) {
                                label = temp + "." + label;
                                // append schema
                                final Schema schema = table.getSchema();
                                final Schema indexSchema = indexTable.getSchema();
                                // The schema is added only when it is a different object from the
                                // indexed table's schema, giving for example "S2.T2.C".
                                if ((schema != null) && (schema != indexSchema)) {
                                    temp = schema.getName();
                                    if (temp != null) {
                                        label = temp + "." + label;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Non-empty expression SQL replaces the column-based label entirely.
            final IndexExpression exp = indexMember.getExpression();
            if (exp != null) {
                final String sql = exp.getSql();
                if ((sql != null) && (sql.length() != 0)) {
                    label = sql;
                }
            }
            break;

        case 1 :
            // sort order column
            label = indexMember.getIncrementType().getName();
            break;

        case 2 :
            // data type column
            final Column column = indexMember.getColumn();
            if (column != null) {
                // Expression-only members have no column and so show an empty data type.
                label = PropertyUtil.getCompleteDataType(column);
            }
            break;
        }

        return label;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
}
