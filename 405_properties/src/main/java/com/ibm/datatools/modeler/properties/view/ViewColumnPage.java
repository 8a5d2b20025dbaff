/*
 * Shows a table's columns in a two-column SWT table, name and data type, driven by a JFace
 * TableViewer. The constructor builds the widgets, creates a text editor for the name column only,
 * and installs ViewColumnLabelProvider, ViewColumnCellModifier and ColumnContentProvider. update
 * stores the model table and the read-only flag and gives the table to the viewer as input, which
 * fills the rows. The cell modifier later reads that state through getIsReadOnly and GetViewTable.
 * The column labels also serve as the viewer's property names, so COLUMN_LABELS ties together the
 * viewer, the editors and the modifier.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.table.ColumnContentProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ViewColumnPage extends AbstractGUIElement
{
	// Some GUI Components
    private Table m_table;
    private TableViewer m_tableViewer;

    /** Cursor for cell navigation in the table */
    private CommonTableCursor cursor;

    // ** Class Variables
    private org.eclipse.datatools.modelbase.sql.tables.Table m_sqlTable;

    // ** Class Constants
    public final int NAME_COLUMN = 0;
    public final int TYPE_COLUMN = 1;

    /**
     * One slot per column, in COLUMN_LABELS order. Only slot 0 gets an editor, so the data type
     * column has no in-place editing.
     */
    private CellEditor [] m_editors = new CellEditor[2];

    // ** Class Variables
    private int m_selectedCol = 0;
    /**
     * Set on every update call and read by ViewColumnCellModifier.canModify to refuse edits.
     */
    private boolean m_isReadOnly = false;

    /**
     * Serves both as header text and as the viewer's column property names, so the cell modifier
     * identifies the name column by comparing against element 0.
     */
    public static String [] COLUMN_LABELS = {
        ResourceLoader.COL_NAME_TEXT,
        ResourceLoader.COL_DATATYPE_TEXT
    };

    /**
     * Table page constructor
     * @param parent
     * @param widgetFactory
     */
    public ViewColumnPage (Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) 
    {
        GridData gd;
        GridLayout compositeLayout = new GridLayout(1, false);
        // Replaces the parent's layout with a single-column grid that holds only the table.
        parent.setLayout(compositeLayout);
        m_selectedCol = NAME_COLUMN;
        // Create table
        
        m_table = new Table (parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
        m_table.setHeaderVisible (true);
        m_table.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | 
                GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        // This GridData replaces the one set just above. FILL_BOTH lets the table take the
        // section's free space, while the 50 by 50 hints keep its preferred size small.
        gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 50;
        gd.widthHint = 50;
        m_table.setLayoutData(gd);
        m_tableViewer = new TableViewer(m_table);        
        // Hash lookup speeds the search from an element to its row, which update(Object, String[])
        // uses to refresh a single row.
        m_tableViewer.setUseHashlookup(true);
        m_tableViewer.setColumnProperties(COLUMN_LABELS);
        
        // Columns and editors must exist before setCellEditors, which takes the array as
        // addColumns filled it.
        addColumns();
        m_tableViewer.setCellEditors(m_editors);
        
        m_tableViewer.setLabelProvider(new ViewColumnLabelProvider(this));
        m_tableViewer.setCellModifier(new ViewColumnCellModifier(this));
        m_tableViewer.setContentProvider(new ColumnContentProvider());

        // The cursor gives cell-by-cell navigation and is placed on the first cell by update.
        cursor = new CommonTableCursor(m_tableViewer);
    }


    private void addColumns() 
    {
        // Existing columns are reused and only missing ones are created, so a second call would
        // relabel columns rather than duplicate them; a fresh table has none.
        TableColumn[] columns = m_table.getColumns();
        for (int i = 0; i < COLUMN_LABELS.length; i++) 
        {
            String label = COLUMN_LABELS[i];
            if (label != null) 
            {
                TableColumn column;
                if (i < columns.length) 
                {
                    column = columns[i];
                }
                else 
                {
                    column = new TableColumn(m_table, SWT.NONE);
                }
                column.setText(label);
                if( i == NAME_COLUMN)
                {
                    m_editors[i] = new TextCellEditor(m_table);
                }

            }
        }
        // The column width will be allocated according to 
        // their total width
        ColumnLayoutData c1Layout;

        // Weights 60 and 40 split the table width in that ratio; for example, 300 pixels gives 180
        // to the name and 120 to the type. Only the type column is resizable.
        c1Layout = new ColumnWeightData (60, false);
        ColumnLayoutData c2Layout = new ColumnWeightData (40, true);        
        TableLayout layout = new TableLayout();
        layout.addColumnData(c1Layout);
        layout.addColumnData(c2Layout);        

        m_table.setLayout(layout);

        return;
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) 
    {
        m_isReadOnly = readOnly;
        // Both fields are stored before the disposed check, so getIsReadOnly and GetViewTable
        // reflect the latest call even after the widget is gone. Any object that is not a Table
        // throws ClassCastException here.
        m_sqlTable = (org.eclipse.datatools.modelbase.sql.tables.Table) obj;
        if (m_table.isDisposed())
        {
            return;
        }

        if (m_sqlTable != null) 
        {
            // Setting the input makes ColumnContentProvider supply the rows; a null input empties
            // the table.
            m_tableViewer.setInput(m_sqlTable);
        }
        else 
        {
            m_tableViewer.setInput(null);
        }
        
        if (readOnly) 
        {
            // EnableControls does nothing in this class, so read-only editing is blocked only
            // through canModify.
            EnableControls(false);
        }

        cursor.redraw();  
        // When rows exist and none is selected, the first row and its first cell get the selection
        // and the cursor; an existing selection is left alone.
        if (m_table.getSelectionCount() == 0 && m_table.getItemCount() > 0) 
        {
            m_table.setSelection(0);
            cursor.setSelection(this.m_table.getItem(0), 0);
            cursor.setVisible(true);
        }
    }


    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
     */
    @Override
    public void EnableControls(boolean enable) 
    {
    }

    /**
     * Update table cell according to its key
     * @param obj
     * @param properties
     */
    public void update(Object obj, String [] properties) 
    {
        // Refreshes the labels of one element for the named properties without rebuilding the
        // whole table.
        m_tableViewer.update(obj, properties);
    }


    /**
     * Collect the names of all predefined and user-defined data types.
     * @return the type names, sorted
     */
    private String[] getDatatypes() 
    {
        String p_name = null;
        PredefinedDataTypeDefinition pdf = null;
        UserDefinedType udt = null;
        Object type = null;
        // The database is found through m_sqlTable, so update must have set a table before this
        // runs.
        Vector datatypesNamesTemp = new Vector();

        //
        // Fetch all the predefined data types
        //
        Iterator datatypeIterator = 
            getDBDefinition(SQLObjectUtilities.getDatabase(m_sqlTable)).getPredefinedDataTypes();

        while (datatypeIterator.hasNext()) 
        {
            type = datatypeIterator.next();
            if (type instanceof PredefinedDataTypeDefinition) 
            {
                pdf = (PredefinedDataTypeDefinition) type;
                // Takes only the first name of each definition. Duplicates across both lists are
                // kept.
                datatypesNamesTemp.add(pdf.getName().get(0));
            }
        }

        //
        // Fetch all the user-defined types
        //    
        Iterator userDefinedItor = SQLObjectUtilities.getDatabase(m_sqlTable).getUserDefinedTypes().iterator();
        while (userDefinedItor.hasNext()) 
        {
            type = userDefinedItor.next();
            udt =(UserDefinedType) type;
            p_name = udt.getName();
            datatypesNamesTemp.add(p_name);
        }
        String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
        datatypesNamesTemp.copyInto(datatypeNamesArray);
        // Sort them by name
        Arrays.sort(datatypeNamesArray);
        return datatypeNamesArray;
    }


    /**
     * Get the ViewTable for current active UI.
     * @return the table for current active column page.
     */
    protected org.eclipse.datatools.modelbase.sql.tables.Table GetViewTable() 
    {
        return m_sqlTable;
    }

    private void loadColumns() 
    {
        Iterator attrItor = m_sqlTable.getColumns().iterator();
        Column col = null;

        // Clears the rows before refilling them from the model table set by update.
        m_table.removeAll();
        int i = 0;
        while (attrItor.hasNext()) 
        {
            col = (Column) attrItor.next();
            // Inserting at the running index keeps the rows in the model's column order.
            m_tableViewer.insert(col,i);
            i++;
        }      
        // Selects row m_selectedCol, which the constructor sets to 0.
        m_table.select(m_selectedCol);     
    }

    public List getColumnNames() 
    {
       // Arrays.asList returns a fixed-size list backed by COLUMN_LABELS: set calls write through
       // to that shared array, and add or remove throws.
       return Arrays.asList(COLUMN_LABELS);
    }

    /**
     * Returns the readonly state of the column page
     * @return
     */
    public boolean getIsReadOnly() 
    {
        return m_isReadOnly;  
    }

    protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) 
    {
        // getText() reads the first cell and getText(1) the second. An entry matches only when its
        // key equals the name cell and its value equals the type cell.
        if (src.getTypedKey().compareTo(dest.getText()) == 0
                && src.getTypedValue().compareTo(dest.getText(1)) == 0
        ) 
        {
            return true;
        }
        return false;
    }
}
