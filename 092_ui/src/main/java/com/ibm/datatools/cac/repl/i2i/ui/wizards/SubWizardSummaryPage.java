/*
 * Base wizard page showing two tables: a two-column property and value table for a subscription,
 * and a replication mapping table whose rows can be sorted by clicking a column header. The
 * constructor decides whether the mapping table has a leading status column and shifts the column
 * index fields to match; createControl then builds the columns in that order. Subclasses fill the
 * tables through the populate hooks, using the shared maps, list, markers and colors defined here.
 * A header click runs sortTable, which reorders the rows by recreating them and reverses the
 * direction on repeated clicks of the same column. The colors created in the constructor are
 * released in dispose.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Displays a summary of the subscription properties and a sortable table of the
 * replication mappings of the subscription.
 */
public class SubWizardSummaryPage extends WizardPage
{
    /**
     * When true, createControl adds the status column and sortTable copies one more cell for each
     * row.
     */
    protected boolean existingSubscription;
    
    protected Table subSummaryTable = null;
    
    protected Table rmSummaryTable = null;
    
    /**
     * The three maps and the list start empty, so a populate hook always has collections to read
     * before a subclass replaces them.
     */
    protected Map<String,TempRORM_I2I> nameToNewRMMap = null;
    
    protected Map<String,TempRORM_I2I> nameToExistingRMMap = null;
    
    protected Map<String,TempRORM_I2I> nameToDeletedRMMap = null;
    
    /**
     * Names of existing mappings that have been modified; membership decides whether an existing
     * row gets the asterisk.
     */
    protected List<String> modifiedRMsList = null;
    
    // status markers shown in the status column of the replication mappings table
    protected static char plusChar = '+';
    
    /**
     * Marks modified existing mappings; unlike plus and X it gets no color, also when sortTable
     * recreates a row.
     */
    protected static char asteriskChar = '*';
    
    protected static char xChar = 'X';
    
    /**
     * Foreground colors of the X and plus markers; sortTable reapplies them to every row it
     * recreates.
     */
    protected Color red = null;
    
    protected Color green = null;

    private GridData gd;
    
    private Label label;
    
    private TableColumn rmNameColumn = null;

    protected int subPropertyColumnIndex = 0;

    protected int subValueColumnIndex = 1;

    /**
     * The status cell is always column 0, which is a separate column only when
     * existingSubscription is true; otherwise index 0 is the name column.
     */
    protected int rmStatusColumnIndex = 0;

    /**
     * These defaults fit a table without a status column; the constructor shifts them by one for
     * an existing subscription, giving name 1, apply type 2 and log position 3.
     */
    protected int rmNameColumnIndex = 0;

    protected int rmApplyTypeColumnIndex = 1;
    
    protected int rmLogPositionColumnIndex = 2;
    
    /**
     * Starts as an empty subscription from the model factory, so the field is not null before a
     * subclass's setDefaults replaces it.
     */
    protected TempSub_I2I sub = null;
    
    protected OperServer sourceServer;
    
    protected OperServer targetServer;
    
    protected Color gray = null;

    public SubWizardSummaryPage(ISelection selection, boolean existingSub)
    {
        //The arguments are:
        //   Selection is the current selected object
        //   existingSubscription indicates whether this summary page is used for an existing
        //         subscription, which adds a status column to the replication mappings table
        super("SubWizardSummaryPage");

        existingSubscription = existingSub;

        // create maps for populating the table of replication mappings
        nameToNewRMMap = new HashMap<String, TempRORM_I2I>();
        nameToExistingRMMap = new HashMap<String, TempRORM_I2I>(); 
        nameToDeletedRMMap = new HashMap<String, TempRORM_I2I>(); 
        
        modifiedRMsList = new ArrayList<String>();
        
        if (existingSub) {
            //Shift the columns right to make room for the status column
            rmNameColumnIndex = 1;
            rmApplyTypeColumnIndex = 2;
            rmLogPositionColumnIndex = 3;
        }
        
        sub = CACServerFactory.eINSTANCE.createTempSub_I2I();

        // These colors are created without a device and are disposed when this page is disposed.
        gray = new Color(null, 204, 204, 204);

        red = new Color(null, 255, 0, 0);
        
        green = new Color(null, 0, 184, 0);
    }

    public void createControl(Composite parent)
    {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Two grid columns; both tables set a horizontal span of 2 so each fills the full width.
        layout.numColumns = 2;
        layout.verticalSpacing = 10;
        container.setLayout(layout);
        
        subSummaryTable = new Table (container, SWT.BORDER);
        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        gd.heightHint = 115;
        subSummaryTable.setLayoutData(gd);
        subSummaryTable.setLinesVisible(true);
        subSummaryTable.setHeaderVisible(true);
        TableColumn subNameColumn = new TableColumn(subSummaryTable, SWT.NONE);
        subNameColumn.setText(Messages.SUMMARY_PROPERTY_COLUMN_LABEL);
        subNameColumn.setWidth(130);
        TableColumn subValueColumn = new TableColumn(subSummaryTable, SWT.NONE);
        subValueColumn.setText(Messages.SUMMARY_VALUE_COLUMN_LABEL);
        subValueColumn.setWidth(300);

        // add space between tables
        label = new Label(container, SWT.NONE);
        label.setText(" ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(new GridData());

        // add space between tables
        label = new Label(container, SWT.NONE);
        label.setText(" ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(new GridData());

        label = new Label(container, SWT.NONE);
        label.setText(Messages.SUMMARY_REPLICATION_MAPPINGS_LABEL);
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(new GridData());

        //Build the table showing the replication mappings
        rmSummaryTable = new Table (container, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.heightHint = 200;
        gd.horizontalSpan = 2;
        rmSummaryTable.setLayoutData(gd);
        rmSummaryTable.setLinesVisible(true);
        rmSummaryTable.setHeaderVisible(true);
        // The status column is created first so that its position 0 matches rmStatusColumnIndex
        // and the later columns land at the shifted indexes set in the constructor.
        if (existingSubscription) { //only used to show status for an existing subscription
            TableColumn roStatusColumn = new TableColumn(rmSummaryTable, SWT.NONE);
            roStatusColumn.setText("");
            roStatusColumn.setWidth(20);
            // Every header shares sortListener, so clicking any column sorts the table by that
            // column.
            roStatusColumn.addListener(SWT.Selection, sortListener);
        }
        rmNameColumn = new TableColumn(rmSummaryTable, SWT.NONE);
        rmNameColumn.setText(Messages.SUMMARY_NAME_COLUMN_LABEL);
        rmNameColumn.setWidth(90);
        rmNameColumn.addListener(SWT.Selection, sortListener);
        TableColumn roApplyTypeColumn = new TableColumn(rmSummaryTable, SWT.NONE);
        roApplyTypeColumn.setText(Messages.SUMMARY_APPLY_TYPE_COLUMN_LABEL);
        roApplyTypeColumn.setWidth(85);
        roApplyTypeColumn.addListener(SWT.Selection, sortListener);
        TableColumn roCapturePointColumn = new TableColumn(rmSummaryTable, SWT.NONE);
        // The log position header joins two message texts with a single space.
        roCapturePointColumn.setText(Messages.SUMMARY_LOG_POSITION_LABEL + 
                " " +                                                   //$NON-NLS-1$                                  
                Messages.SubWizardSummaryPage_3);
        roCapturePointColumn.setWidth(210);
        roCapturePointColumn.addListener(SWT.Selection, sortListener);

        // assign this page a control
        setControl(container);

    }
    
    /**
     * Empty here; a subclass overrides it to load the subscription it shows.
     */
    protected void setDefaults()
    {
        
    }

    /**
     * Next is enabled only while the page reports itself complete.
     */
    public boolean canFlipToNextPage()
    {
        return isPageComplete();
    }

    @Override
    public void dispose()
    {
        // The colors were created by this page with new Color, so the page must dispose them
        // itself; they cannot be used after this.
        super.dispose();
        gray.dispose();
        red.dispose();
        green.dispose();
    }

    @Override
    public void setVisible(boolean visible)
    {       
        super.setVisible(visible);
    }
    
    /**
     * Empty here; a subclass overrides it to fill the property table.
     */
    protected void populateSubSummaryTable()
    {
        
    }
    
    /**
     * Empty here; a subclass overrides it to fill the mapping table.
     */
    protected void populateRMSummaryTable()
    {
        
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * createControl attaches it; the event's widget is the clicked TableColumn.
     */
    Listener sortListener = new Listener()
    {
        public void handleEvent(Event e)
        {
            TableColumn selectedColumn = (TableColumn) e.widget;
            sortTable(selectedColumn);
        }
    };

    /**
     * Sorts table according to passed in column
     * @param sortColumn The column selected to sort on
     */
    protected void sortTable(TableColumn sortColumn)
    {
        TableColumn column;
        
        TableItem[] items = rmSummaryTable.getItems();

        // Compares cell text by the default locale's collation rules rather than by raw character
        // codes.
        Collator collator = Collator.getInstance(Locale.getDefault());

        column = sortColumn;
        // A null argument sorts by the name column and, because the toggle below requires a
        // non-null argument, always sorts ascending.
        if (column == null)
            column = rmNameColumn; // default to the name column

        // determine the clicked column index
        int index = 0;
        // Finds the position of the column in the table; if the column is not found, index stays
        // 0.
        for (int i = 0;i < rmSummaryTable.getColumnCount();i++)
        {
            if (rmSummaryTable.getColumn(i).equals(column))
            {
                index = i;
                break;
            }
        }
        // determine the sort direction
        int sortDir = SWT.UP;
        // Clicking the column that is already the sort column reverses its direction; any other
        // column, or a null argument, sorts ascending.
        if (rmSummaryTable.getSortColumn() == column && sortColumn != null)
        {
            if (rmSummaryTable.getSortDirection() == SWT.UP)
            {
                sortDir = SWT.DOWN;
            } else
            {
                sortDir = SWT.UP;
            }
        }
        String[] values;
        TableItem item;
        // determine new sort order
        for (int i = 1;i < items.length;i++)
        {
            // Insertion sort: the rows before i are already in order, so row i moves in front of
            // the first earlier row that sorts after it in the current direction, and equal values
            // never move. For names B, A, C ascending, A moves in front of B at i = 1 and C stays,
            // giving A, B, C.
            String value1 = items[i].getText(index);

            if (sortDir == SWT.UP)
            {

                for (int j = 0;j < i;j++)
                {
                    String value2 = items[j].getText(index);

                    if (collator.compare(value1, value2) < 0)
                    {
                        // SWT table rows cannot be moved, so the texts of row i are copied, the
                        // row is disposed and a new row is inserted at position j; an existing
                        // subscription copies one more cell because of the status column.
                        if (existingSubscription) { //only used to show status for an existing subscription
                            values = new String[] { items[i].getText(0),items[i].getText(1), items[i].getText(2),
                                    items[i].getText(3), items[i].getText(4) };
                        } else {
                            values = new String[] { items[i].getText(0),items[i].getText(1), items[i].getText(2),
                                    items[i].getText(3) };
                        }
                        items[i].dispose();
                        item = new TableItem(rmSummaryTable, SWT.NONE, j);
                        item.setText(values);
                        // A recreated row loses its foreground, so plus and X rows get their
                        // colors back; asterisk and empty status rows keep the default.
                        if (existingSubscription) { //only used to show status for an existing subscription
                            if (item.getText(0).equals(""+plusChar)) {
                                item.setForeground(0, green);
                            } else if (item.getText(0).equals(""+xChar)) {
                                item.setForeground(0, red);
                            }
                        }
                        // The item array is read again because disposing and inserting shifted the
                        // rows; break ends the inner loop so the outer loop moves on to the next
                        // unsorted row.
                        items = rmSummaryTable.getItems();
                        break;
                    }
                }
            } else //sort down
            {

                for (int j = 0;j < i;j++)
                {
                    String value2 = items[j].getText(index);
                    // Mirror of the ascending case: row i moves in front of the first earlier row
                    // it compares greater than.
                    if (collator.compare(value1, value2) > 0)
                    {
                        if (existingSubscription) { //only used to show status for an existing subscription
                            values = new String[] { items[i].getText(0),items[i].getText(1), items[i].getText(2),
                                    items[i].getText(3), items[i].getText(4) };
                        } else {
                            values = new String[] { items[i].getText(0),items[i].getText(1), items[i].getText(2),
                                    items[i].getText(3) };
                        }
                        items[i].dispose();
                        item = new TableItem(rmSummaryTable, SWT.NONE, j);
                        item.setText(values);
                        if (existingSubscription) { //only used to show status for an existing subscription
                            if (item.getText(0).equals(""+plusChar)) {
                                item.setForeground(0, green);
                            } else if (item.getText(0).equals(""+xChar)) {
                                item.setForeground(0, red);
                            }
                        }
                        items = rmSummaryTable.getItems();
                        break;
                    }
                }
            }
        }

        // Recording the column and direction lets the next click on the same header reverse the
        // order, and SWT uses them to show the sort indicator on that header.
        rmSummaryTable.setSortColumn(column);
        rmSummaryTable.setSortDirection(sortDir);
    }

}
