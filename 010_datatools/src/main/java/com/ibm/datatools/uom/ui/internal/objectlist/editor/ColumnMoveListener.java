package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * An event handler that detects a column move.  On each event it queries the
 * table's column order for the column's current display position and, if the
 * position changed, reports the move to the model.
 */
public class ColumnMoveListener implements Listener
{
    private final Table table;
    private final TableColumn col;
    private final ObjectListModel model;
    private int colCreateOrder;
    private int colDisplayOrder;
    
    /**
     * Constructor
     * 
     * @param model - model for the column move listener
     * @param table - table for the column move listener
     * @param col - column for the column move listener
     */
    public ColumnMoveListener(ObjectListModel model, Table table, TableColumn col) {
        this.model = model;
        this.table = table;
        this.col = col;
        // The creation index and display position are read here when the column is already in the
        // table; otherwise the index stays -1 and is resolved on the first event.
        this.colCreateOrder = table.indexOf(col);
        this.colDisplayOrder = Math.max(0, getCurrentDisplayOrder());
    }

    /**
     * Obtain the column's display order from the table's getColumnOrder method.
     */
    private int getCurrentDisplayOrder() {
        int[] colorder = table.getColumnOrder();
        for( int ii=0; ii < colorder.length; ii++ ) {
            if( colorder[ii] == colCreateOrder )
                return ii;
        }
        // -1 means the creation index is not in the column order, for example before it has been
        // resolved.
        return -1;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event event)
    {
        // Lazily find the column's creation index by identity; if the column is not found it stays
        // -1 and is searched again next time.
        if( colCreateOrder < 0 ) {
            TableColumn[] cols = table.getColumns();
            for(int ii = 0; ii < cols.length; ii++ ) {
                if( col == cols[ii] ) {
                    colCreateOrder = ii;
                    break;
                }
            }
        }
        // colDisplayOrder holds the position read at construction, or 0 if the column was not yet
        // in the table then.
        int oldposition = colDisplayOrder;
        int newposition = getCurrentDisplayOrder();
        if( oldposition == newposition )
            return;
        colDisplayOrder = newposition;
        // The model is told only about real changes, so repeated events for an unmoved column are
        // ignored.
        model.columnMoved(oldposition, newposition);
    }
}
