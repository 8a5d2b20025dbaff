package com.ibm.datatools.sqltools.data.ui.internal.editor;

import java.sql.Types;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData2;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.jface.viewers.TableViewer;

/**
 * Table cursor with external editing support that disables cell
 * editing for LOB columns.
 */
public class TableDataTableCursorExternalEditingSupport extends org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataTableCursorExternalEditingSupport {

    /**
     * Creates a TableDataTableCursorExternalEditingSupport
     * 
     * @param viewer
     *            the viewer
     * @param editor
     *            the editor
     */
    public TableDataTableCursorExternalEditingSupport(final TableViewer viewer,
            final ITableDataEditor editor) {
        super(viewer, editor);
        // This runs after the superclass has built one cell editor per column. Index i is used
        // both for the cell editors and for the model's result columns, so the two must line up.
        for (int i = 0;i < cellEditors.length; i++) {
            if (cellEditors[i] != null) {
                int sqlDataType = editor.getTableData().getColumnType(i);
                DataType distinctDataType = ((Column) ((ITableData2) editor.getTableData()).getResultColumns().get(i)).getDataType();
                DistinctUserDefinedType UDTType = null;
                // Only distinct user-defined types are unwrapped. Any other data type is judged by
                // its SQL type code alone.
                if (distinctDataType instanceof DistinctUserDefinedType) {
                    UDTType = (DistinctUserDefinedType) distinctDataType;
                }
                //If the column is a BLOB or CLOB, or a distinct type based on one,
                //set its cell editor to null
                if (sqlDataType == Types.BLOB || sqlDataType == Types.CLOB) {
                    cellEditors[i] = null;
                } else if (UDTType != null && (UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL|| UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL)) {
                    cellEditors[i] = null;
                }
            }
        }
    }
}
