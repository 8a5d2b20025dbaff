package com.ibm.datatools.javatool.ui;

import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * TableViewer for preference pages showing an SQL type to Java type mapping.
 */
public class PreferencesTableViewer extends NavigableTableViewer {
    /**
     * The cell modifier refreshes rows through this field, so it must be set before any edit can
     * reach modify.
     */
    private PreferencesTableViewer tableViewer;
    ///////////////////////////
    // Table constants
    ///////////////////////////
    // Column property names
    public static final String SQL_TYPE = "SQLType"; //$NON-NLS-1$
    /**
     * Column properties are compared by identity in the cell modifier, so callers must pass these
     * exact constants rather than equal strings.
     */
    public static final String JAVA_TYPE = "JavaType"; //$NON-NLS-1$

    ///////////////////////////////////////
    // SWT widgets
    ///////////////////////////////////////
    protected TableColumn c1, c2;
    protected Table table;
    protected TableNavigator navigator;

    // Editor for the Java type column. It is persistent as long as we
    // are linked to the table viewer.
    protected ComboBoxCellEditor parmTypeComboBoxCellEditor;

    //////////////////////////////////////////
    // Inner classes to manage the table viewer
    //////////////////////////////////////////
    /**
     * This class provides content information to the table viewer.
     * 
     * <ul>
     * <li>SQLToJavaMappingContentProvider prefArray - array of preferences for this table.
     * 
     * </ul>
     * 
     * 
     */
    class SQLToJavaMappingContentProvider implements IStructuredContentProvider {
        /**
         * Holds the viewer input as given. Each element is expected to be a String[] whose [0] is
         * the SQL type and [1] the Java type.
         */
        List<Object> prefArray;

        /*
         * (non-Javadoc)
         * 
         * @see
         * org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose() {
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
         * .viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // The input must be a List or null. A null input leaves prefArray null.
            prefArray = (List<Object>) newInput;
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
         * .lang.Object)
         */
        public Object[] getElements(Object inputElement) {
            if (prefArray != null)
                return prefArray.toArray();
            else
                return null;
        }
    }

    /**
     * This class provides labels for items in the table viewer.
     * 
     */
    class SQLToJavaMappingLabelProvider extends LabelProvider implements ITableLabelProvider {

        /*
         * (non-Javadoc)
         * 
         * @see ITableLabelProvider#
         * getColumnText(Object, int)
         */
        public String getColumnText(Object object, int columnIndex) {
            // Anything that is not a String[] row shows as an empty cell.
            if (object instanceof String[]) {
                String[] rtProp = (String[]) object;

                // Only two columns exist, so any index other than 0 reads the Java type.
                if (columnIndex == 0) {
                    return rtProp[0];
                }
                else {
                    return rtProp[1];
                }

            }
            else {
                return ""; //$NON-NLS-1$
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see ITableLabelProvider#
         * getColumnImage(Object, int)
         */
        public Image getColumnImage(Object object, int columnIndex) {
            return null;
        }

    }

    /**
     * Handles the events that are generated when the user
     * edits the Java type column of the table viewer.
     * 
     * 
     */
    private ICellModifier cellModifier = new ICellModifier() {
        public Object getValue(Object element, String property) {
            // Identity comparison works because the viewer hands back the same JAVA_TYPE instance
            // registered in setColumnProperties.
            if (property == JAVA_TYPE) {
                // The combo editor works with indexes into JAVATYPES. A Java type not found in the
                // list falls back to index 0, so the first entry is shown selected.
                int index = 0;
                for (int i = 0; i < DataUIPlugin.JAVATYPES.length; i++) {
                    if (DataUIPlugin.JAVATYPES[i].equals(((String[]) element)[1])) {
                        index = i;
                        break;
                    }
                }
                return index;
            }
            else
                return null;
        }

        // Only the Java type column is editable. This matches the null editor given to the SQL
        // type column.
        public boolean canModify(Object element, String property) {
            if (property == JAVA_TYPE)
                return true;
            else
                return false;
        }

        public void modify(Object element, String property, Object value) {
            // The viewer passes the table Item here, not the row, so the row array is read from
            // its data.
            Item item = (Item) element;
            String[] rtProps = (String[]) item.getData();

            if (property.equals(JAVA_TYPE)) {
                // The row array is changed in place, so the edit is visible through the list that
                // was given as input.
                rtProps[1] = DataUIPlugin.JAVATYPES[((Integer) value).intValue()];
            }

            // inform table viewer to refresh //[1] is the Java Type
            tableViewer.update(new String[][] { rtProps }, new String[] { property });
        }
    };

    ///////////////////////////////////////
    // Constructor
    ///////////////////////////////////////

    /**
     * Constructor
     * 
     * @param parent
     */
    public PreferencesTableViewer(Composite parent) {
        // FULL_SELECTION highlights the whole row, which the table navigator relies on for
        // row-wise movement.
        super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL));
        // Save this table viewer
        tableViewer = this;

        // Create and configure the "real" table
        table = this.getTable();
        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        // Create first column for SQL type
        c1 = new TableColumn(table, SWT.NONE);
        c1.setText(ResourceLoader.TypeMappingPreferencesTableViewer_SQLType);

        // Create second column for Java type
        c2 = new TableColumn(table, SWT.NONE);
        c2.setText(ResourceLoader.TypeMappingPreferencesTableViewer_JavaType);

        // Specify default column widths, as percentage of the table width

        TableLayout layout = new TableLayout();
        // Equal weights give each column half the table width, e.g. 200 px each in a 400 px table.
        // The columns remain resizable.
        layout.addColumnData(new ColumnWeightData(50, true));
        layout.addColumnData(new ColumnWeightData(50, true));

        table.setLayout(layout);
        GridData data = new GridData(GridData.FILL_BOTH);
        // Fixes the preferred height at 140 pixels so the table does not size itself to its row
        // count.
        data.heightHint = 140;

        table.setLayoutData(data);

        // Create the array of column IDs
        String[] columnProperties = new String[2];
        columnProperties[0] = SQL_TYPE;
        // Order must match the column order: index 0 is the SQL type, index 1 the Java type.
        columnProperties[1] = JAVA_TYPE;
        // Do the work to associate column IDs with the viewer
        this.setColumnProperties(columnProperties);

        // Read-only, so only entries from JAVATYPES can be chosen. The item order defines the
        // indexes used by the cell modifier.
        parmTypeComboBoxCellEditor = new ComboBoxCellEditor(table, DataUIPlugin.JAVATYPES, SWT.READ_ONLY);
        CellEditor[] editors = new CellEditor[2];
        // No editor for the SQL type column, so its cells cannot be edited.
        editors[0] = null;
        editors[1] = parmTypeComboBoxCellEditor;

        // Finally wire up the cell editors
        this.setCellEditors(editors);

        // Turn on table cell editing
        this.setCellModifier(cellModifier);

        // Specify the content and label providers

        this.setContentProvider(new SQLToJavaMappingContentProvider());
        this.setLabelProvider(new SQLToJavaMappingLabelProvider());
        navigator = this.getNavigator();
        navigator.addSelectionListener(new SelectionAdapter() {
            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
             * .swt.events .SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                // Focus moves to the navigator's parent first and then to the navigator, so
                // keyboard focus ends on the navigator after a selection.
                navigator.getParent().forceFocus();
                navigator.forceFocus();
            }
        });

    }

}
