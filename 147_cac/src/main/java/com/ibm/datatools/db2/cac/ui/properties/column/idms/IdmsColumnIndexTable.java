/*
 * Shows the indexes of an IDMS column in a five-column read-only table whose headers sort it. The
 * constructor builds the table, a TableViewer over it, an IdmsColumnIndexLabelProvider and a
 * GenericLabelSorter built on that provider. update stores the column and fills the table through
 * loadIndexes. Clicking a header sets the sorter's column and reloads the rows. loadIndexes reads
 * the column stored by update, so rows appear only after update has received a CACIDMSColumn.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.providers.GenericLabelSorter;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table showing the IDMS indexes of a column
 * 
 */
public class IdmsColumnIndexTable extends AbstractGUIElement {

    protected Table columnTable = null;
    protected TableViewer columnTableViewer = null;
    protected int selectedCol = 0;
    protected int dataTypeIndex = 0;
    protected GenericLabelSorter sorter = null;
    
    private CACIDMSColumn column = null;
    /**
     * Header texts in display order. createColumn reads one per index, and their positions 0 to 4
     * must match the cases in IdmsColumnIndexLabelProvider.getColumnText.
     */
    private static final String[] columnNames =
    { Messages.IDMS_COL_INDEX_NAME, Messages.IDMS_COL_INDEX_LENGTH, Messages.IDMS_COL_INDEX_OFFSET, Messages.IDMS_COL_INDEX_SORT, Messages.IDMS_COL_INDEX_ACCESS_METHOD };
    /**
     * The index table constructor
     * 
     * @param parent
     */
    public IdmsColumnIndexTable(Composite parent, final TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        super();
        FormData fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        fData.right = new FormAttachment(100, 0);
        fData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        // The table spans the full width 4 pixels below attachedControl, with a fixed height of
        // 145 pixels.
        fData.height = 145;
        try {
            // create the table
            this.columnTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
            this.columnTable.setHeaderVisible(true);
            this.columnTable.setLayoutData(fData);
            this.columnTable.setLinesVisible(true);
            // The viewer wraps the table so rows can be added as model objects and drawn through
            // the label provider.
            this.columnTableViewer = new TableViewer(columnTable);
            // Improve refresh mechanism
            columnTableViewer.setUseHashlookup(true);
            columnTableViewer.setColumnProperties(columnNames);
            // Creates one column per entry of columnNames. createColumn indexes that array, so
            // this count must not exceed its five entries.
            for (int i = 0; i < 5; i++) {
                createColumn(i);
            }
            IdmsColumnIndexLabelProvider provider = new IdmsColumnIndexLabelProvider();
            columnTableViewer.setLabelProvider(provider);
            // The sorter is built on the same provider and later receives the column index chosen
            // by the header listener.
            sorter = new GenericLabelSorter(provider);
            columnTableViewer.setSorter(sorter);
        } catch (Exception e) {
            // Any exception while building is written to the trace instead of propagating, so
            // construction of the section continues.
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Create a table column.
     * 
     * @param idx int
     */
    protected void createColumn(final int idx) {
        SelectionListener headerListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Set the criteria for sorting the data
                int columnIndex = columnTable.indexOf((TableColumn) e.widget);
                sorter.setColumnIndex(columnIndex);
                // Reloading re-adds every index, so the viewer places each row by the new sort
                // column.
                loadIndexes();
            }
        };

        TableColumn column1 = new TableColumn(columnTable, SWT.LEFT, idx);
        column1.setText(columnNames[idx]);
        // The access method column (index 4) gets 300 pixels; the other four get 100 each.
        if (idx == 4) {
            column1.setWidth(300);
        } else
            column1.setWidth(100);
        column1.addSelectionListener(headerListener);
    }

    public void update(SQLObject sqlObject, boolean readOnly) {
        if (!(sqlObject instanceof CACIDMSColumn))
            return;
        // A disposed table is left alone.
        if (columnTable.isDisposed()) {
            return;
        }
        column = (CACIDMSColumn) sqlObject;
        loadIndexes();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#canModify()
     */
    public boolean canModify() {
        return false;
    }
    
    /**
     * Load the indexes into the grid
     */
    protected void loadIndexes() {
        // Clears the table first so repeated loads do not duplicate rows.
        columnTable.removeAll();
        Iterator colItor = column.getCACIDMSColumnIndex().iterator();
        while (colItor.hasNext()) {
            // Each add goes through the viewer, which uses the sorter to insert the row at its
            // sorted place.
            columnTableViewer.add(colItor.next());
        }   
    }
}
