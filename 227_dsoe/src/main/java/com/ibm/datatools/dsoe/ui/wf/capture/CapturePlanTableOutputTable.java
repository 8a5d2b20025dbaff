/*
 * Builds a panel with a Retrieve/Export toolbar, a row count message and a virtual table that is
 * rebuilt on each call to update(items, view). update stores the rows and view and derives columns
 * from the view type. It then disposes any old table and creates a new one, wiring the label
 * provider, sort listeners and context menu. The rows list is also kept on the table as "RESULT"
 * and is sorted in place when a header is clicked. Selecting one row enables Retrieve. Retrieve
 * runs a background job to fetch the related query, copies the row's attributes onto it on the UI
 * thread, and sends a TUNE_SELECTED_QUERY event.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CapturePlanTableOutputTable
{
    /**
     * Parent view; supplies the help ID, the database connection and the context used to send
     * events.
     */
    private ICaptureFromFilterView parentView;

    private Composite parent;

    private Composite panel;

    private FormToolkit toolkit;

    private Menu contextMenu;
    private TableViewer tableViewer;
    private Table table;
    
    private Label message;

    /**
     * Rows passed to update. The same list is the viewer input and the table's "RESULT" data, so
     * header sorts reorder it in place.
     */
    private List items;

    private TableColumns columns;

    private Button retrieveBtn;
    private MenuItem retrieveMenuItem;
    private Button exportBtn;
    private MenuItem exportMenuItem;
    /**
     * Comparator shared by every header listener created in createTable, so its column and
     * direction state carries across clicks.
     */
    private SQLViewerComparator comparator = new SQLViewerComparator();

    /**
     * View type of the last update; doRetrieve uses it to pick which time attribute to copy.
     */
    private ViewType type;
    private View view;

    public CapturePlanTableOutputTable(ICaptureFromFilterView parentView, Composite parent, FormToolkit toolkit)
    {
        this.parentView = parentView;
        this.parent = parent;
        this.toolkit = toolkit;
    
        createControl();
    }

    private void createControl()
    {
        // In high-contrast mode the panel sits in a scrolled composite, and update resizes it
        // after each rebuild so scrollbars match the content.
        if (parent.getDisplay().getHighContrast())
        {
            ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
            scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
            panel = toolkit.createComposite(scrolledComposite, SWT.NONE);
            scrolledComposite.setContent(panel);
        }
        else
            panel = toolkit.createComposite(parent, SWT.NONE);
        panel.setLayout(new GridLayout());
        panel.setLayoutData(GUIUtil.createGrabBoth());

        // The toolbar and message are made once. The table is added to the same panel on each
        // update, after them, so it appears below the message.
        createToolbar();
        createMessage();
        PlatformUI.getWorkbench().getHelpSystem().setHelp(panel, parentView.getOutputTableHelpID());
    }
    
    private void createMessage()
    {
        message = toolkit.createLabel(panel, "");
        message.setLayoutData(GUIUtil.createGrabHorizon());
    }
    private void createTable()
    {
        // Disposes the previous table first, so repeated updates replace the table instead of
        // stacking new ones.
        clearUp();

        // VIRTUAL means rows are materialised on demand. SINGLE selection lets doRetrieve use only
        // the first selected item.
        tableViewer = new TableViewer(panel, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        table = tableViewer.getTable();

        PlatformUI.getWorkbench().getHelpSystem().setHelp(table, parentView.getOutputTableHelpID());

        tableViewer.setContentProvider(new ArrayContentProvider());
        // The label provider reads column IDs from table data set further down. That data must be
        // in place before setInput asks for labels.
        tableViewer.setLabelProvider(new CaptureOutputTableLabelProvider(table));

        table.setToolTipText("");
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        table.setLayoutData(GUIUtil.createGrabBoth());

        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, table);

        // Column names double as IDs here, because update builds TableColumns from the view
        // columns for both.
        for (int i = 0; i < columns.getColumnNames().length; i++)
        {
            final TableColumn column = new TableColumn(table, SWT.NONE);
            column.setText(columns.getColumnNames()[i]);
			// Date and time columns are right-aligned.
			if (GUIUtil.valueInList(columns.getColumnNames()[i], CaptureOutputTable.DATATIME_COLUMN))
				column.setAlignment(SWT.RIGHT);
            column.setMoveable(true);
            // The column name is stored as data; customizeTableColumns reads it back to match
            // columns against the view's column list.
            column.setData(columns.getColumnNames()[i]);
            if (columns.getColumnTooltips() != null)
            {
                column.setToolTipText(columns.getColumnTooltips()[i]);
            }

            column.addSelectionListener(new SelectionAdapter()
            {
                @SuppressWarnings("unchecked")
                public void widgetSelected(SelectionEvent e)
                {
                    comparator.setColumn(column.getText());
                    table.setSortColumn(column);
                    // The header arrow follows comparator.ascending as it stands after setColumn
                    // has been applied for this column.
                    if (comparator.ascending)
                        table.setSortDirection(SWT.UP);
                    else
                        table.setSortDirection(SWT.DOWN);

                    // Sorts the shared RESULT list in place, resets the virtual item count and
                    // refreshes, so the viewer shows the new order.
                    List rs = (List) table.getData("RESULT");
                    Collections.sort(rs, comparator);
                    table.setData("RESULT", rs);
                    tableViewer.setItemCount(rs.size());
                    tableViewer.refresh();
                }
            });
        }
        
        // RESULT and COLUMN_IDS are stored on the table before input is set, because sorting and
        // labelling both depend on them.
        table.setData("RESULT", this.items);
        table.setData(TableColumns.TableKey.COLUMN_IDS.toString(), columns.getColumnIDs());

        registerTableSelectAction();
        registerColumnSortAction();
        hookContextMenu();
        tableViewer.setInput(this.items);
        
        // Columns are packed after input is set, so widths fit the loaded content.
        for (int i = 0; i < columns.getColumnNames().length; i++)
            table.getColumn(i).pack();
        table.layout();
        tableViewer.refresh();
        // Sets toolbar and menu enablement for the new table. With no rows, both actions are
        // disabled.
        updateActionStatus();

    }

    private void hookContextMenu()
    {
        // A fresh context menu is built for each new table, and its items replace the menu item
        // fields.
        contextMenu = new Menu(table.getShell());
        createMenuItems();
        table.setMenu(contextMenu);
    }

    private void registerTableSelectAction()
    {
        table.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Enablement is re-evaluated on each selection change, and the selected row is
                // handed to the parent view.
                updateActionStatus();
            }
        });
    }

    /**
     * Attaches a sort listener to every current column, backed by a comparator local to this call.
     * It sorts the same RESULT list as the listeners added in createTable.
     */
    @SuppressWarnings("unchecked")
    private void registerColumnSortAction()
    {
        TableColumn[] cs = table.getColumns();
        final SQLViewerComparator comparator = new SQLViewerComparator();
        for (int i = 0; i < cs.length; i++)
        {
            final TableColumn column = cs[i];
            column.addSelectionListener(new SelectionAdapter()
            {
                @SuppressWarnings("unchecked")
                public void widgetSelected(SelectionEvent e)
                {
                    comparator.setColumn(column.getText());
                    table.setSortColumn(column);
                    if (comparator.ascending)
                        table.setSortDirection(SWT.UP);
                    else
                        table.setSortDirection(SWT.DOWN);

                    List rs = (List) table.getData("RESULT");
                    Collections.sort(rs, comparator);
                    table.setData("RESULT", rs);
                    tableViewer.setItemCount(rs.size());
                    tableViewer.refresh();
                }
            });
        }
    }

    /**
     * Disposing the table also disposes its columns. Nulling both fields makes isTableDisposed
     * report true afterwards.
     */
    private void clearUp()
    {
        if(table != null && !table.isDisposed())
            table.dispose();
        table = null;
        tableViewer = null;
    }

    public void setVisible(boolean visible)
    {
        panel.setVisible(visible);
    }

    @SuppressWarnings("unchecked")
    public void update(List items, View view)
    {
       	this.items = items;
    	this.view = view;
        // Names and IDs are both taken from the view type's column list, with that type's
        // tooltips.
        columns = new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(), view.type.getViewColumnsTooltips());
        this.type = view.type;
        createTable();
        updateMessage();

        table.layout();
        tableViewer.refresh();
        if (parent.getDisplay().getHighContrast())
            panel.setSize(panel.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }
    
    private void updateMessage()
    {
        // Builds the message text from a fixed message id, filled with the current item count.
        String msg = GUIUtil.getOSCMessage("99010532", new String[] { String.valueOf(table.getItemCount()) });
        message.setText(msg);
        panel.layout();
    }

    private void createToolbar()
    {
        Composite toolbar = toolkit.createComposite(panel);
        // Two columns, one for each toolbar button.
        toolbar.setLayout(new GridLayout(2, false));

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        toolbar.setLayoutData(gd);

        retrieveBtn = toolkit.createButton(toolbar, OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY, SWT.PUSH);
        retrieveBtn.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY);
        // Retrieve starts disabled; updateActionStatus enables it once exactly one row is
        // selected.
        retrieveBtn.setEnabled(false);
        retrieveBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doRetrieve();
            }
        });

        exportBtn = toolkit.createButton(toolbar, OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT + "...", SWT.PUSH);
        exportBtn.setToolTipText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP2);
        exportBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doExport();
            }
        });
        
        toolkit.adapt(toolbar);
    }

    private void doExport()
    {
        // Exports the table using the current view's column list, so a view must have been set by
        // update.
        ExportTable2File.save(table, this.view.viewColumns);
    }

    private void createMenuItems()
    {
        retrieveMenuItem = new MenuItem(contextMenu, SWT.PUSH);
        retrieveMenuItem.setText(OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY);
        retrieveMenuItem.setImage(ImageEntry.createImage("recollect.gif"));
        retrieveMenuItem.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doRetrieve();
            }
        });
        // Both menu items start disabled, and updateActionStatus turns them on according to the
        // row count and selection.
        retrieveMenuItem.setEnabled(false);

        exportMenuItem = new MenuItem(contextMenu, SWT.PUSH);
        exportMenuItem.setText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP2);
        exportMenuItem.setImage(ImageEntry.createImage("export.gif"));
        exportMenuItem.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doExport();
            }
        });
        exportMenuItem.setEnabled(false);
    }

    /**
     * Buttons are created once and live as long as the panel. Menu items are only touched if they
     * are not disposed.
     */
    private void setAllActionStatus(boolean enable)
    {
        retrieveBtn.setEnabled(enable);
        exportBtn.setEnabled(enable);

        if (!retrieveMenuItem.isDisposed())
            retrieveMenuItem.setEnabled(enable);
        if (!exportMenuItem.isDisposed())
            exportMenuItem.setEnabled(enable);
    }

    private void updateActionStatus()
    {
    	// With no live table, everything is disabled.
    	if (this.isTableDisposed()) {
    		setAllActionStatus(false);
    		return;
    	}
        if (table.getItemCount() < 1)
        {
            setAllActionStatus(false);
            return;
        }
        else
        {
            // Export needs at least one row. Retrieve additionally needs exactly one selected row.
            exportBtn.setEnabled(true);
            exportMenuItem.setEnabled(true);
        }
        if (table.getSelectionCount() == 1)
        {
            retrieveBtn.setEnabled(true);
            retrieveMenuItem.setEnabled(true);
            
            // Parent views that accept a capture environment receive the selected row map. This
            // cast requires the rows to be HashMaps.
            if (parentView instanceof ICaptureHashMapEnvProvider)
            {
                HashMap map = (HashMap) table.getSelection()[0].getData();
                ((ICaptureHashMapEnvProvider) parentView).setCaptureEnvHashMap(map);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void doRetrieve()
    {
    	// Retrieve needs a live table, a selection, and a connection that passes testConnection;
    	// otherwise it quietly does nothing.
    	if (this.isTableDisposed()) return;
    	if (table.getSelectionCount() < 1) return;
    	if (parentView.getConnectionWrapper() == null || (!parentView.getConnectionWrapper().getConnProvider().testConnection()))
		    return;
    	
        final TableItem[] items = table.getSelection();
        // Only map rows can be retrieved. Their key/value pairs feed the query lookup thread.
        if (items[0].getData() instanceof HashMap)
        {
		    final HashMap map = (HashMap) items[0].getData();
		    final ListRelevantQueryThread thread = new ListRelevantQueryThread(parentView, map);
		    // The lookup runs as a cancelable user job, so progress is shown and the user can stop
		    // it.
		    final OSCJobHandler job = new OSCJobHandler(OSCUIMessages.SQLTAB_RETRIEVE_QUERY_tooltip, thread);
		    job.setCancelable(true);
		    job.setUser(true);
	    // A plain thread waits on the job so the UI thread is not blocked. The results are then
	    // applied back on the UI thread through asyncExec, because the dialog and the event must
	    // run there.
	    final Thread t = new Thread() {
	        public void run()
		    {
		        job.schedule();
		        // wait for the job to finish before reading its result
			    try
			    {
			        job.join();
			    }
			    catch (InterruptedException e)
			    {
			        // ignore
			    }
			    Display.getDefault().asyncExec(new Runnable()
			    {
			        public void run()
			        {
			            // copy the selected row's attributes to the retrieved statement
			            Object value = null;
			            // Plan table rows supply BIND_TIME, while statement and function table
			            // rows supply EXPLAIN_TIME. Either value is stored under EXPLAIN_TIME, and
			            // other view types store null.
			            if (type == ViewType.PLANTABLE)
			            {
			                value = map.get("BIND_TIME");
			            }
			            else if (type == ViewType.STMTTABLE || type == ViewType.FUNCTABLE)
			            {
			                value = map.get("EXPLAIN_TIME");
			            }
			            SQL selectedSQL = thread.getSQL();
			            selectedSQL.setAttr("EXPLAIN_TIME", value);
			            selectedSQL.setAttr("VIEW_TYPE", type.toDisplayedString());
			            // QUERYNO falls back to STMT_ID and is parsed to an Integer, so "42"
			            // becomes 42. A missing or non-numeric value makes this throw.
			            value = map.get("QUERYNO");
			            if (value == null)
			            {
			                value = map.get("STMT_ID");
			            }
			            selectedSQL.setAttr("QUERYNO", new Integer(value.toString()));
                        String tempSource = (String)selectedSQL.getAttr("SOURCE");
                        // When the statement has no SOURCE, it is marked PACKAGE and BINDTIME
                        // copies EXPLAIN_TIME. GROUP_MEMBER and TABLE_QUALIFIER (as OWNER) are
                        // copied only when the row has them.
                        if(tempSource == null)
                        {
                            selectedSQL.setAttr("SOURCE", "PACKAGE");
                            selectedSQL.setAttr("BINDTIME", selectedSQL.getAttr("EXPLAIN_TIME"));
                            Object tempValue = map.get("GROUP_MEMBER");
                            if(tempValue != null)
                            {
                                selectedSQL.setAttr("GROUP_MEMBER", tempValue);
                            }
    
                            tempValue = map.get("TABLE_QUALIFIER");
                            if(tempValue != null)
                            {
                                selectedSQL.setAttr("OWNER", tempValue);
                            }                    
                        }

                        // If the job was cancelled, nothing is sent.
                        if (Status.CANCEL_STATUS.equals(job.getResult()))
                            return;
                        if (!Status.CANCEL_STATUS.equals(job.getResult()))
                        {
				            // Empty statement text asks the user whether to continue. Declining
				            // stops here; accepting marks the statement partial before it is sent.
				            if (selectedSQL.getText().trim().equals(""))
				            {
				                if (!MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.DIALOG_PARTIALEXPLAIN_TITLE, OSCUIMessages.DIALOG_PARTIALEXPLAININFO))
			                        return;
				                selectedSQL.setAttr("partial", "YES");
				            }
			                doInvoke(selectedSQL);
			            }
			        }
			    });
		    }
		    };
		    t.start();

        }    			    
    }
    
    /**
     * Sends the statement for tuning through the parent's context service, together with a
     * properties object that may override capture settings.
     */
    private void doInvoke(SQL selectedSQL)
    {
        Properties overwriteContext = new Properties();
        // Statements captured from plan or statement table views carry REEXPLAIN=NO.
        if (this.parentView instanceof CaptureFromPlanTableView || this.parentView instanceof CaptureFromStatementTableView)
            overwriteContext.setProperty("REEXPLAIN", "NO");
        Event event = new Event("TUNE_SELECTED_QUERY");
        event.getData().put("SQL_TO_TUNE", selectedSQL);
        event.getData().put("CAPTURE_OVERWRITE_CONTEXT", overwriteContext);
        parentView.getContext().getService().sendEvent(event);

    }

    private boolean isTableDisposed() {
    	if (table == null || table.isDisposed())
    		return true;
    	else
    		return false;
    }
    
    /**
     * Rearranges the columns to match view.viewColumns: listed columns come first in that order,
     * and every other column follows with width 0. Example: columns [A,B,C] with view [C,A] gives
     * order [2,0,1] and hides B. Each listed name must be an existing column, or indexOf returns
     * -1 and indexing fails.
     */
    public void customizeTableColumns(View view)
    {
        TableColumn[] cols = table.getColumns();
        List<String> columns = new ArrayList<String>(); //the columns' id in the table.
        
        String[] viewItems = view.viewColumns;
        // An empty view list falls back to showing only the query number.
        if (viewItems.length == 0) //at least show query number.
        	viewItems = new String[]{"QUERYNO"};
        List<String> viewColumns = Arrays.asList(viewItems);
        List<String> hideColumns = new ArrayList<String>(); //the columns which will be hidden.
        for (int i = 0; i < cols.length; i++)
        {
            String name = (String) cols[i].getData();
            columns.add(name);

            if (!viewColumns.contains(name))
                hideColumns.add(name);
        }
        int[] orders = new int[cols.length];
        // Optional int[] of default widths, stored as the table's plain data and indexed by column
        // position.
        int[] lens = (int[]) table.getData(); //the default width
        for (int i = 0; i < viewItems.length; i++)
        {
            int index = columns.indexOf(viewItems[i]);
            int value = view.getColumnWidth(viewItems[i]);
            // A positive width saved in the view wins. Otherwise the default width, or a packed
            // width, is applied and written back into the view.
            if (value > 0)
                cols[index].setWidth(value);
            else
            {
                if (lens == null) {
                    cols[index].pack();
                    view.setColumnWidth(viewItems[i], cols[index].getWidth());
                } else {
                    cols[index].setWidth(lens[index]);
                    view.setColumnWidth(viewItems[i], lens[index]);
                }
            }
            orders[i] = index;
        }
        int length = viewItems.length;
        for (int i = 0; i < hideColumns.size(); i++)
        {
            int index = columns.indexOf(hideColumns.get(i));
            cols[index].setWidth(0);
            // Hidden columns fill the order slots after the shown ones, so every column index
            // appears once in orders.
            orders[length + i] = index;
        }
       
        table.setColumnOrder(orders);
        table.setFocus();
    }

    /**
     * Returns the same list passed to update, in its current sorted order, or null after
     * clearOutput.
     */
    public List<SQL> getSQLs()
    {
        return this.items;
    }
    
    public View getView()
    {
        return this.view;
    }
    
    /**
     * True from the first update with non-null rows until clearOutput succeeds.
     */
    public boolean hasOutput()
    {
    	if (items != null) 
    		return true;
        return false;
    }
    
    public boolean clearOutput (String viewName)
    {
    	// Only clears when the shown view has the given name. It then disposes the table, disables
    	// actions, blanks the message and drops the rows and view, and returns whether it cleared.
    	if (this.hasOutput() && this.view.name.equals(viewName)) {
    		this.clearUp();
    		this.updateActionStatus();
    		
    		this.message.setText("");
	        
	        // release memory
	        this.items = null;
	        this.view = null;
	        return true;
    	}
    	
    	return false;
    }

}
