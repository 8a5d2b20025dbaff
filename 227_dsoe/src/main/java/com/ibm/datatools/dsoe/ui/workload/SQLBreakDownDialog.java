/*
 * Shows a given list of SQL objects as subqueries in a resizable dialog, in a single-select table
 * with number, text and description columns. The constructor stores the list; createDialogArea
 * builds a toolbar with export, copy and search, then createTable attaches the viewer, the context
 * menu and the search dialog, and sets which actions are enabled. Toolbar buttons, menu items and
 * double-click all act on the shared table field and on the SQL stored as data of the first
 * selected row. The description column comes from the inner label provider, which joins one
 * localized message per breakdown line type with semicolons.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.annotation.formatting.api.BreakDownLineValueDescription;
import com.ibm.datatools.dsoe.annotation.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SearchDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.TableColumns;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class SQLBreakDownDialog extends Dialog
{
	
	/**
	 * Class name passed to every trace call in this dialog.
	 */
	String CLASSNAME = "SQLBreakDownDialog"; 
	
    /*
     * Statement collection stored as the table's result data
     */
    private SQLCollection sqls = null;
    /*
     * subqueries of current query.
     */
	private List<SQL> subqueries = null;

    /*
     * Columns for the table
     */
    private TableColumns columns;

    /*
     * Table viewer for the subquery table
     */
    private TableViewer tableViewer;

    /*
     * table 
     */
    protected Table table;

    /*
     * Context menu for the table when right click with mouse
     */
    private Menu contextMenu;

    /*
     * Context MenuItem to show statement
     */
    private MenuItem viewStatementMenuItem;

    /*
     * Context MenuItem for exporting
     */
    private MenuItem exportMenuItem;

    /*
     * Context MenuItem for copying the statement text
     */
    private MenuItem copyMenuItem;

    /*
     * cell editors
     */
    private CellEditor[] cellEditors;

    /*
     * Names of all columns
     */
    private String[] columnIDs = {"STMT_ID","STMT_TEXT", "STMT_DESC"};

    /*
     * Titles of the columns
     */
    private String[] columnNames = { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO, OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT, OSCUIMessages.MONITORVIEW_TABLE_DESC  };

    /**
     * Holds a copy of the array given to setLabels, or null when null was given.
     */
    protected String[] labels;

    /*
     * Toolbar for the dialog
     */
    protected ToolBar tb;

    /*
     * toolbar items
     */
    protected ToolItem export;

    protected ToolItem displayToolItem;

    /*
     * Search dialog
     */
    private SearchDialog searchDialog;

    /**
     * The list is stored as given, not copied, and must not be null, because createComposite and
     * createTable call size() on it.
     */
    public SQLBreakDownDialog(Shell parentShell, List<SQL> sqls)
    {
        super(parentShell);
        // Lets the user move, minimize, maximize and resize the dialog.
        this.setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.MIN | SWT.MAX | SWT.RESIZE | SWT.MULTI);
        this.subqueries = sqls;
        columns = new TableColumns(columnNames, columnIDs, null);
    }

    /**
     * FillLayout makes the single child composite take the whole dialog area.
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new FillLayout());
        return createComposite(container);
    }

    /**
     * Order matters: searchDialog and tableViewer must exist before createTable runs, because
     * createTable reads the table from the viewer and passes it to the search dialog.
     */
    protected Composite createComposite(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        top.setLayout(layout);

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

        tb = new ToolBar(top, SWT.FLAT);

        // register accessible listener for the toolbar
        tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));
        // Keeps the toolbar left-aligned at its natural width instead of stretching across the
        // dialog.
        tb.setLayoutData(data);

        // create search dialog
        searchDialog = new SearchDialog(tb.getShell());

        // export table contents to a file
        export = new ToolItem(tb, SWT.PUSH);
        export.setImage(ImageEntry.createImage("export.gif"));
        export.setToolTipText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP_SEPARATE_SQL);
        // Initial state only; updateActionStatus later resets it from the table's actual item
        // count.
        export.setEnabled(subqueries.size() > 0);
        export.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                doExport();
            }
        });

        ToolItem copyQueryToolItem = new ToolItem(tb, SWT.PUSH);
        copyQueryToolItem.setImage(ImageEntry.createImage("copy_sql.gif"));
        copyQueryToolItem.setToolTipText(OSCUIMessages.CAPTURE_TAB_COPY_SUBQUERY_TOOLTIP);
        // Left enabled at all times; doCopy itself does nothing when no row is selected or the
        // text is empty.
        copyQueryToolItem.setEnabled(true);
        copyQueryToolItem.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                doCopy();
            }
        });

        // search
        ToolItem searchToolItem = new ToolItem(tb, SWT.PUSH);
        searchToolItem.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_SEARCH);
        searchToolItem.setImage(ImageEntry.createImage("InMemSearchMenuItem.gif"));
        searchToolItem.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                doSearch();
            }
        });
        searchToolItem.setEnabled(true);

        // create table
        Composite tableComposite = new Composite(top, SWT.NONE);
        tableComposite.setLayout(new GridLayout());

        data = new GridData(GridData.FILL_BOTH);
        tableComposite.setLayoutData(data);

        // SWT.SINGLE allows at most one selected row, which is why doCopy and doShowSQL only look
        // at index 0 of the selection.
        tableViewer = new TableViewer(tableComposite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

        // Needs tableViewer assigned first, since the table widget is taken from it.
        createTable();

        // Applies the dialog font to the whole tree under parent, including the table built above.
        applyDialogFont(parent);
        return top;
    }
    
    IWorklfowEditorService service = null;
    /*
     * Export the table contents to a file
     */
    private void doExport()
    {
        // Guards against a null table (before createTable) or one already disposed with the
        // dialog.
        if (isTableDisposed())
        {
            return;
        }

        // Hands the live table and the column titles held in columns to ExportTable2File.
        ExportTable2File.save(table, columns.getColumnNames());
    }
    
    /**
     * Copies the text of the selected row's SQL to the system clipboard as plain text; rows whose
     * data is not an SQL, and null or empty text, leave the clipboard unchanged.
     */
    private void doCopy()
    {
    	if (table.getSelectionCount() > 0) {
			TableItem item = table.getSelection()[0];
			if (item.getData() instanceof SQL) {
				SQL sql = (SQL) item.getData();
				if (sql == null || sql.getText() == null
						|| sql.getText().equals(""))
					return;
				// The Clipboard object is created per copy and disposed right after setContents to
				// release its native handle.
				Clipboard cb = new Clipboard(tb.getDisplay());
				TextTransfer textTransfer = TextTransfer.getInstance();
				cb.setContents(new Object[] { sql.getText() },
						new Transfer[] { textTransfer });
				cb.dispose();
			}
		}
    }

    /**
     * Passes the current list to the search dialog again on each search, so it works on the same
     * list the table shows.
     */
    private void doSearch()
    {
    	if(GUIUtil.isTraceEnabled() && subqueries != null)
    		GUIUtil.traceOnly(CLASSNAME,"doSearch()","Number of statements to search is "+subqueries.size());
        if (isTableDisposed())
        {
            return;
        }

        searchDialog.setSqlList(subqueries);
        searchDialog.open();

    }

    /*
     * Check if the table has been disposed
     */
    private boolean isTableDisposed()
    {
        // Also reports true while table is still null, so every caller treats a not-yet-built
        // table like a disposed one.
        return !(table != null && !table.isDisposed());
    }

    /*
     * Create the table to hold the subqueries
     */
    public void createTable()
    {
    	if(GUIUtil.isTraceEnabled())
    		GUIUtil.entryLogTrace(CLASSNAME, "createTable", "Begin of create table for SQLBreakDownDialog.");
        table = tableViewer.getTable();
        table.setToolTipText("");

        // build table columns
        if (table.getColumnCount() <= 0)
        {
            // The surrounding check on getColumnCount means a second call to createTable does not
            // add a duplicate set of columns.
            for (int i = 0; i < this.columnIDs.length; i++)
            {
                TableColumn column = new TableColumn(table, SWT.NULL);
                if (columnIDs[i].equalsIgnoreCase("STMT_TEXT"))
                {
                    column.setText(OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT);
                }
                else if (columnIDs[i].equalsIgnoreCase("STMT_ID"))
                {
                    column.setText(OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO);
                }
                else if (columnIDs[i].equalsIgnoreCase("STMT_DESC"))
                {
                    column.setText(OSCUIMessages.MONITORVIEW_TABLE_DESC);
                }

                // The 150 default is always replaced below; the width comes from the length of the
                // column ID string, not from its displayed title.
                int colWidth = 150;
                // A temporary GC gives font metrics for the table's font; the old font is restored
                // and the GC disposed because it holds a native resource.
                GC gc = new GC(Display.getDefault());
                Font oldFont = gc.getFont();
                gc.setFont(table.getFont());
                FontMetrics fm = gc.getFontMetrics();
                colWidth = Dialog.convertWidthInCharsToPixels(fm, columnIDs[i].length());
                gc.setFont(oldFont);
                gc.dispose();

                // Example with an average char width of 7: "STMT_ID" has 7 chars, giving 49 + 20 =
                // 69 px; "STMT_TEXT" gives 63 + 80 = 143, raised to the 500 px minimum, and
                // "STMT_DESC" gets the same.
                if (i == 0)
                {
                    column.setWidth(Math.max(colWidth + 20, 0));
                }
                else if (i == 1)
                {
                    column.setWidth(Math.max(colWidth + 80, 500));
                }
                else
                {
                    column.setWidth(Math.max(colWidth + 80, 500));
                }
            }
        }

        GridData data = new GridData(GridData.FILL_BOTH);
        // Asks for about 300 px of table height, while FILL_BOTH still lets it grow with the
        // dialog.
        data.heightHint = 300;
        table.setLayoutData(data);
        table.setData("RESULT", sqls);

        // Set the table headers visible
        table.setHeaderVisible(true);
        // Set the table lines visible
        table.setLinesVisible(true);

        // Sized to the three columns, but only the number and text columns get a TextCellEditor;
        // the description slot stays null.
        cellEditors = new CellEditor[columnIDs.length];
        ((Object[]) cellEditors)[0] = new TextCellEditor(table);
        ((Object[]) cellEditors)[1] = new TextCellEditor(table);

        // Column properties are the same IDs the label provider matches against, so the two arrays
        // must stay in the same order.
        tableViewer.setColumnProperties(columnIDs);
        tableViewer.setCellEditors(cellEditors);
        // ArrayContentProvider turns each element of the List input into one row, and
        // SubqueryLabelProvider formats its cells.
        tableViewer.setContentProvider(new ArrayContentProvider());
        tableViewer.setLabelProvider(new SubqueryLabelProvider());

        // Must run before updateActionStatus, which calls setEnabled on exportMenuItem and
        // viewStatementMenuItem without null checks.
        hookContextMenu();

        tableViewer.setInput(subqueries);
        // Runs after table is assigned so the search dialog receives the live widget rather than
        // null.
        notifySearchDialog();
        tableViewer.setItemCount(subqueries.size());

        // add mouse double click listener
        table.addMouseListener(new MouseAdapter()
        {
            // Double-clicking a row opens its full statement text, the same as the context menu
            // item.
            public void mouseDoubleClick(MouseEvent e)
            {
                doShowSQL();
            }
        });

        table.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {
            }
        });

        // Pre-selecting the first row lets updateActionStatus find one selection and enable view
        // and copy right away.
        if (subqueries != null && subqueries.size() > 0)
        {
            table.select(0);
        }

        table.layout();
        tableViewer.refresh();

        updateActionStatus();
        if(GUIUtil.isTraceEnabled())
    		GUIUtil.exitLogTrace(CLASSNAME, "createTable", "End of create table for SQLBreakDownDialog.");
    }

    /*
     * Pass the statements and the table to the search dialog
     */
    private void notifySearchDialog()
    {
        searchDialog.setSqlList(subqueries);
        searchDialog.setTable(table);
    }

    /*
     * Show the text of the selected query
     */
    protected void doShowSQL()
    {
        // Returns quietly when the table is gone or has no selection, so the menu item and
        // double-click can call it at any time.
        if (isTableDisposed())
        {
            return;
        }

        if (table.getSelectionCount() < 1)
        {
            return;
        }

        // Safe to read items[0]: the check above ensures at least one selected row.
        TableItem[] items = table.getSelection();
        //only show sql text
        if (items[0].getData() instanceof SQL)
        {
            SQL sql = ((SQL) table.getSelection()[0].getData());
            ShowSQLDialog dialog = new ShowSQLDialog(tb.getShell(), sql.getText());
            dialog.open();
        }
    }

    /*
     * Setup context menu for the table
     */
    private void hookContextMenu()
    {
        // The menu is owned by the table's shell and is attached to the table only after its items
        // exist.
        contextMenu = new Menu(table.getShell());
        createMenuItems();

        // Attach the context menu
        table.setMenu(contextMenu);
    }

    /*
     * Create all context menu items
     */
    private void createMenuItems()
    {
        // Every item starts disabled; updateActionStatus decides which ones become usable.
        viewStatementMenuItem = new MenuItem(contextMenu, SWT.PUSH);
        viewStatementMenuItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
        viewStatementMenuItem.setImage(ImageEntry.createImage("showQueryDetails.gif"));
        viewStatementMenuItem.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                doShowSQL();
            }
        });
        viewStatementMenuItem.setEnabled(false);

        new MenuItem(contextMenu, SWT.SEPARATOR);

        copyMenuItem = new MenuItem(contextMenu, SWT.PUSH);
        copyMenuItem.setText(OSCUIMessages.CAPTURE_TAB_COPY_SUBQUERY_TOOLTIP);
        copyMenuItem.setImage(ImageEntry.createImage("copy_sql.gif"));
        copyMenuItem.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	doCopy();
            }
        });
        copyMenuItem.setEnabled(false);

        new MenuItem(contextMenu, SWT.SEPARATOR);

        exportMenuItem = new MenuItem(contextMenu, SWT.PUSH);
        exportMenuItem.setText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP_SEPARATE_SQL);
        exportMenuItem.setImage(ImageEntry.createImage("export.gif"));
        exportMenuItem.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                doExport();
            }
        });
        exportMenuItem.setEnabled(false);
    }

    /*
     * Update actions enable status
     */
    private void setAllActionStatus(boolean enable)
    {
        // The first three items get null and dispose checks; viewStatementMenuItem is expected to
        // exist already, as hookContextMenu creates it before any call here. The copy toolbar
        // button is not part of this set.
        if (exportMenuItem != null && !exportMenuItem.isDisposed())
        {
            exportMenuItem.setEnabled(enable);
        }
        if (copyMenuItem != null && !copyMenuItem.isDisposed())
        {
        	copyMenuItem.setEnabled(enable);
        }
        if (export != null && !export.isDisposed())
        {
            export.setEnabled(enable);
        }
        if (!viewStatementMenuItem.isDisposed())
        {
            viewStatementMenuItem.setEnabled(enable);
        }
    }

    /*
     * Update toolbar and context menu status
     */
    private void updateActionStatus()
    {
        // A missing or empty table turns off export, copy and view together; otherwise export is
        // enabled and the view and copy items follow the selection.
        if (isTableDisposed())
        {
            setAllActionStatus(false);
            return;
        }

        if (table.getItemCount() < 1)
        {
            setAllActionStatus(false);
            return;
        }
        export.setEnabled(true);
        exportMenuItem.setEnabled(true);

        // checkTableItemsCheckStatus below recomputes view and copy, so with no selection view
        // ends up disabled even if enabled here earlier.
        if (table.getSelectionCount() == 1)
        {
            viewStatementMenuItem.setEnabled(true);
        }
        checkTableItemsCheckStatus();
    }

    private void checkTableItemsCheckStatus()
    {
        boolean selected = false;
        if (!isTableDisposed())
        {
            // Counts as selected only when a row is selected and its index is valid; a disposed
            // table always gives false.
            selected = table.getSelectionCount() > 0 && table.getSelectionIndex() != -1;
        }
        if (viewStatementMenuItem != null)
        {
            viewStatementMenuItem.setEnabled(selected);
        }
        if (copyMenuItem != null)
        {
        	copyMenuItem.setEnabled(selected);
        }
    }

    /**
     * Sets the title and an initial size of 1000 x 350 px; the user can still resize, given the
     * shell style.
     */
    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.CAPTURE_TAB_SEPARATE_QUERY_OUTPUT);
        shell.setSize(1000, 350);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // The only button is a default Close button that carries OK_ID, so pressing it goes
        // through okPressed and closes the dialog.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    @Override
    protected void okPressed()
    {
        super.okPressed();
    }

    public void setLabels(String[] strings)
    {
        // Stores a copy of the array, so later changes to the caller's array do not show through;
        // null stays null.
        labels = (strings == null ? null : Arrays.copyOf(strings, strings.length));
    }

    public void modifyText(ModifyEvent e)
    {
        String text = "";
        text = text.trim();

        // Returns before the button bar exists, when getButton still gives null.
        if (getButton(IDialogConstants.OK_ID) == null)
        {
            return;
        }

        if (text.equals(""))
        {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
        else
        {
            getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }

    /*
     * Provide the labels for the subquery table
     */
    class SubqueryLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        /*
         * Return the column text according the given columnIndex
         */
        public String getColumnText(Object element, int columnIndex)
        {
            // Elements that are not SQL, or column IDs not matched below, give null.
            if (element instanceof SQL)
            {
                SQL sql = (SQL) element;

                if ("STMT_TEXT".equals(columnIDs[columnIndex]))
                {
                    return sql.getText();
                }
                else if ("STMT_ID".equals(columnIDs[columnIndex]))
                {
                    // The ID is read by attribute name through SQLUtil; a null or empty value is
                    // shown as "-".
                    String columnValue =SQLUtil.getAttrInString(sql, columnIDs[columnIndex]);
                    return (columnValue == null || columnValue.equalsIgnoreCase(""))?"-":columnValue;
                }
                else if ("STMT_DESC".equals(columnIDs[columnIndex]))
                {
                   // The description attribute is cast to a list of breakdown line descriptions
                   // and then turned into one text.
                   java.util.List<BreakDownLineValueDescription> description =(java.util.List<BreakDownLineValueDescription> )SQLUtil.getAttr(sql, columnIDs[columnIndex]);
                   String message = "";
                   message = getDescriptionMessage(description);
                   return message;
                }
            }

            return null;
        }

        /**
         * Builds one message per recognized line type, in list order; unknown types are skipped,
         * and a null or empty list gives null.
         */
        private String getDescriptionMessage(List<BreakDownLineValueDescription> description){
        	if(description != null && !description.isEmpty()){
        		StringBuffer sb = new StringBuffer();
        		for(BreakDownLineValueDescription desc: description){
        			if(desc.getType().equals(AnnotateConst.LINE_TYPE_4_OUTER_QUERY)){
        				// A semicolon is added only once the buffer holds non-blank text, so an
        				// outer-query line followed by a view line gives "outer message;view
        				// message" with no leading separator.
        				if(!sb.toString().trim().equals(""))
    						sb.append(";");
        				// The outer-query message takes no arguments.
        				String message = GUIUtil.getOSCMessage("16210908",null);
        				sb.append(message);
        			}else if(desc.getType().equals(AnnotateConst.LINE_TYPE_4_VIEW)){
        				if(!sb.toString().trim().equals(""))
    						sb.append(";");
        				// View and MQT messages take the first token as their argument, so those
        				// lines need at least one token or get(0) throws.
        				String message = GUIUtil.getOSCMessage("16210909",new String[]{(String) desc.getTokens().get(0)});
        				sb.append(message);
        			}else if(desc.getType().equals(AnnotateConst.LINE_TYPE_4_MQT)){
        				if(!sb.toString().trim().equals(""))
    						sb.append(";");
        				String message = GUIUtil.getOSCMessage("16210910",new String[]{(String) desc.getTokens().get(0)});
        				sb.append(message);
        			}else if(desc.getType().equals("C")){
        				if(!sb.toString().trim().equals(""))
    						sb.append(";");
        				String message = GUIUtil.getOSCMessage("16210911",null);
        				sb.append(message);
        			}
        		}
        		return sb.toString();
        	}
        	return null;
        }
        /*
         * @see
         * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
         */
        public Image getColumnImage(Object element, int columnIndex)
        {
            // The table shows no images in any column.
            return null;
        }
    }
}
