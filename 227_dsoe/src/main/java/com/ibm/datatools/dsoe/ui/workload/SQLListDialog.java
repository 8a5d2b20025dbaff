/*
 * Shows a workload's statements that were not explained in a paged table of ID, statement text and
 * reason, with a read-only box giving the full reason for the selected row. From its toolbar the
 * user can open one statement, save every statement to a text file, or remove the selected ones.
 * Removal runs RemoveUnExplainedStmtsThread as a background job, with this dialog as its listener.
 * handleListUnExplainedStmtsFinished then runs on the UI thread, replaces the shared collection
 * and reloads the page part. The collection, table and toolbar items are shared by all these
 * paths, and the toolbar items are created before the table so the table's selection listener can
 * update them.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.PagePart;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.workload.task.RemoveUnExplainedStmtsThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Acts as the completion listener of the removal thread, so the table can be refreshed once
 * statements are deleted.
 */
public class SQLListDialog extends TrayDialog implements ModifyListener, RemoveUnExplainedStmtsThread.IListUnExplainedStmtsListener
{
    /**
     * Appended to the "com.ibm.datatools.dsoe.ui." prefix in createComposite to form the context
     * help id.
     */
    protected static final String HELP_ID                 = "mng_mng_mngwrkld_wrkldsched_unexp"; //$NON-NLS-1$
    /**
     * Class name passed to the entry and exit trace calls in createTable.
     */
    String                        CLASSNAME               = "SQLListDialog"; //$NON-NLS-1$
    private SQL                   sql;
    protected ToolItem            save;

    /**
     * Statements currently shown. The save button, the save file and the page part all read it,
     * and handleListUnExplainedStmtsFinished replaces it after a removal.
     */
    private SQLCollection         sqls                    = null;

    private TableViewer           tableViewer;
    protected Table               table;
    private CellEditor[]          cellEditors;

    protected PagePart            pagePart;
    /**
     * Serves as both the viewer's column properties and the attribute keys the label provider
     * reads. The array order fixes the column index, and the value in the INSTID column is parsed
     * as an int when removing.
     */
    protected String[]            COLUMNS                 = {"INSTID", "STMT_TEXT", "REASON"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Only the first element is used, as the text of the label above the table. A non-null array
     * therefore needs at least one element.
     */
    protected String[]            labels;
    protected ToolBar             tb;
    protected ToolItem            displayToolItem;
    protected ToolItem            deleteToolItem;
    /**
     * Created in createComposite and refilled by save().
     */
    private List<SQL>             unexplainedStmtList;

    protected Text                text;

    /**
     * Supplies the job service for removal. When it is null, the service field is used instead.
     */
    private IContext              context;
    /**
     * The subsystem and workload are handed to the removal thread and are not otherwise read here.
     */
    private WorkloadSubsystem     subsystem;
    private Workload              workload;

    /**
     * Leaves context, subsystem, workload and labels null, so the default label text is shown and
     * a removal passes null subsystem and workload to the thread.
     */
    public SQLListDialog(Shell parentShell, SQLCollection sqls)
    {
        super(parentShell);
        this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.MODELESS | SWT.MIN | SWT.MAX | SWT.RESIZE);
        this.sqls = sqls;

    }

    public SQLListDialog(Shell parentShell, IContext context, WorkloadSubsystem subsystem, Workload workload, SQLCollection sqls, String[] strings)
    {
        super(parentShell);
        this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.MODELESS | SWT.MIN | SWT.MAX | SWT.RESIZE);
        this.sqls = sqls;
        this.context = context;
        this.subsystem = subsystem;
        this.workload = workload;
        // Copies the caller's array, so later changes to it do not alter the label text.
        this.labels = (strings == null) ? null : Arrays.copyOf(strings, strings.length);
    }

    public SQLListDialog(Shell parentShell, IContext context, WorkloadSubsystem subsystem, Workload workload, SQLCollection sqls)
    {
        super(parentShell);
        this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.MODELESS | SWT.MIN | SWT.MAX | SWT.RESIZE);
        this.sqls = sqls;
        this.context = context;
        this.subsystem = subsystem;
        this.workload = workload;
    }

    protected Control createDialogArea(Composite parent)
    {
        Composite container = (Composite) super.createDialogArea(parent);
        // A FillLayout lets the single composite built below take the whole dialog area.
        container.setLayout(new FillLayout());
        return createComposite(container);
    }

    protected Composite createComposite(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Children are laid out two per row in creation order, so the spacers and toolbars decide
        // which column each later widget lands in.
        layout.numColumns = 2;
        top.setLayout(layout);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        this.tb = new ToolBar(top, SWT.FLAT);
        this.tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(this.tb));
        this.tb.setLayoutData(data);
        this.save = new ToolItem(this.tb, SWT.PUSH);
        this.save.setImage(ImageEntry.createImage("save.gif")); //$NON-NLS-1$
        this.save.setDisabledImage(ImageEntry.createImage("save_disabled.gif")); //$NON-NLS-1$
        this.save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
        // Save starts enabled only if the collection holds at least one statement. The same test
        // is repeated after each removal.
        SQLIterator iterator = sqls.iterator();
        this.save.setEnabled(iterator.hasNext());
        this.save.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                save();
            }
        });
        new ToolItem(this.tb, SWT.SEPARATOR);

        this.displayToolItem = new ToolItem(this.tb, SWT.PUSH);
        this.displayToolItem.setEnabled(true);
        this.displayToolItem.setImage(ImageEntry.createImage("sqlstatements.gif")); //$NON-NLS-1$
        this.displayToolItem.setToolTipText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_BUTTON_DISPLAY_TOOLTIP);
        this.displayToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                showSQL();
            }
        });

        deleteToolItem = new ToolItem(this.tb, SWT.PUSH);
        deleteToolItem.setImage(ImageEntry.createImage("delete_view.gif")); //$NON-NLS-1$
        deleteToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVE);
        deleteToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                removeStatement();
            }
        });

        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        new ToolBar(top, SWT.FLAT);
        this.tb.setLayoutData(data);
        Label label = new Label(top, SWT.WRAP);
        GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
        // A width hint gives the wrapping label a fixed width, so long text wraps instead of
        // widening the dialog.
        data1.widthHint = 400;
        label.setLayoutData(data1);
        label.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_LABEL);
        if (labels != null)
            label.setText(labels[0]);
        GUIUtil.createSpacer(top);
        Composite tableComposite = new Composite(top, SWT.NONE);
        tableComposite.setLayout(new GridLayout());
        data = new GridData(GridData.FILL_HORIZONTAL);
        tableComposite.setLayoutData(data);
        this.pagePart = new PagePart(tableComposite, null);
        // MULTI allows several rows to be removed in one action. FULL_SELECTION lets a click
        // anywhere on a row select it.
        this.tableViewer = new TableViewer(tableComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        createTable();
        pagePart.hookTable(tableViewer);
        this.unexplainedStmtList = new ArrayList<SQL>();
        // The page part is given the same list that save() later refills.
        pagePart.initData(sqls, unexplainedStmtList);

        // Display needs exactly one selected row and delete needs at least one. The selection
        // listener and the removal callback apply the same rule.
        this.displayToolItem.setEnabled(this.table.getSelectionCount() == 1);
        this.deleteToolItem.setEnabled(this.table.getSelectionCount() > 0);

        applyDialogFont(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);//$NON-NLS-1$
        
        GUIUtil.createSpacer(top);
        Label desc = new Label(top, SWT.NONE);
        desc.setText(OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS_DESC);
        
        GUIUtil.createSpacer(top);
        // Read-only, wrapping text that shows the full reason for the first selected row. A
        // minimum height of 80 keeps it usable when the table takes most of the space.
        text = new Text(top, SWT.WRAP | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL);
        data = new GridData(GridData.FILL_BOTH);
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.minimumHeight = 80;
        text.setLayoutData(data);
        
        return top;
    }

    /**
     * Job service used by removeStatement when no context was given.
     */
    IWorklfowEditorService service = null;

    /**
     * Asks for confirmation, collects the INSTID of every selected row and deletes them in a
     * non-cancelable user job. The table changes only when the thread later calls
     * handleListUnExplainedStmtsFinished.
     */
    protected void removeStatement()
    {
        int count = this.table.getSelectionCount();
        if (count < 1)
        {
            return;
        }

        if (MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL,
                OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL_DESC) == false)
        {
            return;
        }

        int[] ids = new int[count];
        for (int i = 0; i < count; i++)
        {
            // Each row's data is its SQL object. INSTID must parse as an int, or Integer.parseInt
            // throws.
            SQL sql = (SQL) this.table.getSelection()[i].getData();
            ids[i] = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID")); //$NON-NLS-1$
        }

        RemoveUnExplainedStmtsThread thread = new RemoveUnExplainedStmtsThread(subsystem, workload);
        // Registers this dialog so the thread's result comes back through
        // handleListUnExplainedStmtsFinished.
        thread.addListStatementListener(this);
        thread.inputPara(ids);
        OSCJobHandler job = null;

        if (this.context != null)
        {
            job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_REMOVE_STATEMENT, thread);

        }
        else
        {
            job = new OSCJobHandler(service, OSCUIMessages.PROGRESS_REMOVE_STATEMENT, thread);
        }
        // The job cannot be cancelled, and as a user job its progress is shown to the user.
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();

    }

    /**
     * Columns are built only while the table has none, so a second call does not add duplicate
     * columns but still resets the layout, providers and listeners.
     */
    @SuppressWarnings("deprecation")
    public void createTable()
    {
        if (GUIUtil.isTraceEnabled())
            GUIUtil.entryLogTrace(CLASSNAME, "createTable", "Begin of create table for SQLListDialog."); //$NON-NLS-1$ //$NON-NLS-2$

        this.table = this.tableViewer.getTable();
        this.table.setToolTipText(""); //$NON-NLS-1$
        if (this.table.getColumnCount() <= 0)
        {
            for (int i = 0; i < COLUMNS.length; i++)
            {
                TableColumn column = new TableColumn(this.table, SWT.NONE);
                // STMT_TEXT and REASON get localized headers, while INSTID shows its raw key as
                // the header.
                if (COLUMNS[i].equalsIgnoreCase("STMT_TEXT")) //$NON-NLS-1$
                    column.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_COLUMN_STMT);
                else if (COLUMNS[i].equalsIgnoreCase("REASON")) //$NON-NLS-1$
                {
                    column.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_COLUMN_REASON);
                }
                else
                {

                    column.setText(COLUMNS[i]);
                }
                int colWidth = 150;
                GC gc = new GC(Display.getDefault());
                Font oldFont = gc.getFont();

                gc.setFont(this.table.getFont());
                FontMetrics fm = gc.getFontMetrics();

                // Width comes from the key's length in average characters. For example, "INSTID"
                // is 6 characters; at 7 pixels each that gives 42, so the first column is 92 wide.
                // "STMT_TEXT" gives 63 + 80 = 143, which the 300 floor raises to 300.
                colWidth = Dialog.convertWidthInCharsToPixels(fm, COLUMNS[i].length());

                // Restores the original font, then disposes the GC, which holds a native resource.
                gc.setFont(oldFont);
                gc.dispose();

                if (i == 0)
                    column.setWidth(Math.max(colWidth + 50, 0));
                else
                    column.setWidth(Math.max(colWidth + 80, 300));
            }
        }

        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 200;
        this.table.setLayoutData(data);
        this.table.setData("RESULT", this.sqls); //$NON-NLS-1$
        this.table.setHeaderVisible(true);
        this.table.setLinesVisible(true);
        // Only the first two columns get editors. Since canModify always returns false, no cell is
        // ever edited.
        this.cellEditors = new CellEditor[COLUMNS.length];
        this.cellEditors[0] = new TextCellEditor(this.table);
        this.cellEditors[1] = new TextCellEditor(this.table);
        this.tableViewer.setColumnProperties(COLUMNS);
        this.tableViewer.setCellEditors(this.cellEditors);
        this.tableViewer.setCellModifier(new ICellModifier() {
            public boolean canModify(Object element, String property)
            {
                return false;
            }

            // Finds the column index for the property, then reads the attribute keyed by that
            // column's header text rather than by the property name.
            public Object getValue(Object element, String property)
            {
                int index = -1;
                for (int i = 0; i < COLUMNS.length; i++)
                {
                    if (COLUMNS[i].equals(property))
                    {
                        index = i;
                        break;
                    }
                }

                if (element instanceof SQL)
                {
                    SQL sql = (SQL) element;
                    String name = table.getColumn(index).getText();
                    return SQLUtil.getAttrInString(sql, name);
                }
                else if (element instanceof HashMap)
                {
                    HashMap map = (HashMap) element;
                    Object value = map.get(table.getColumn(index).getText());
                    String text = ""; //$NON-NLS-1$
                    if (value != null)
                    {
                        text = value.toString();
                    }

                    return text;
                }

                return ""; //$NON-NLS-1$
            }

            // A TableViewer calls modify only after canModify allows the edit, so this is not
            // reached while canModify returns false.
            public void modify(Object element, String property, Object value)
            {
                int index = -1;
                for (int i = 0; i < COLUMNS.length; i++)
                {
                    if (COLUMNS[i].equals(property))
                    {
                        index = i;
                        break;
                    }
                }
                if (element instanceof TableItem && value instanceof String)
                {
                    TableItem item = (TableItem) element;
                    SQL ti = (SQL) item.getData();
                    String v = (String) value;
                    String name = table.getColumn(index).getText();
                    ti.setAttr(name, v);
                }
            }
        });
        this.tableViewer.setLabelProvider(new UnexplianedStatementLabelProvider());
        this.table.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e)
            {
                showSQL();
            }
        });
        this.table.addSelectionListener(new SelectionListener() {
            // Default selection, such as pressing Enter, gets the same toolbar update and
            // description as a normal selection.
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {
                displayToolItem.setEnabled(table.getSelectionCount() == 1);
                deleteToolItem.setEnabled(table.getSelectionCount() > 0);
                // Only the first selected row's reason is shown. With nothing selected, the
                // toolbar is updated and the text box keeps its last content.
                TableItem[] items = table.getSelection();
                if (items.length == 0)
                    return;
                Object obj = items[0].getData();
                if (obj instanceof SQL) {
                	SQL sql = (SQL) obj;
                	String msg_id = ""; //$NON-NLS-1$
                	Object objMessageId = sql.getAttr("MESSAGE_ID"); //$NON-NLS-1$
                	if (objMessageId != null)
                		msg_id = String.valueOf(objMessageId);
                	// A DESCRIPTION attribute wins. Otherwise a non-empty MESSAGE_ID is turned
                	// into a message using the TOKEN array as arguments, and with neither the
                	// generic unexplained text is shown.
                	String description = null;
                	if (sql.getAttr("DESCRIPTION") != null) //$NON-NLS-1$
                		description = (String) sql.getAttr("DESCRIPTION"); //$NON-NLS-1$
                	else if (!msg_id.equalsIgnoreCase("")) { //$NON-NLS-1$
                		Object[] tokens = (Object[]) sql.getAttr("TOKEN"); //$NON-NLS-1$
                		description = GUIUtil.getOSCMessage(msg_id, tokens);
                	} else {
                		description = OSCUIMessages.WORKLOAD_UNEXPLAIN_DIALOG_TEXT_UNEXPLAIN;
                	}
                	text.setText(description);
                }
            }
        });

        if (GUIUtil.isTraceEnabled())
            GUIUtil.exitLogTrace(CLASSNAME, "createTable", "End of create table for SQLListDialog."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Opens a statement dialog for the first selected row, and only when its statement text is
     * non-empty.
     */
    protected void showSQL()
    {
        if (this.table.getSelectionCount() > 0)
        {
            TableItem item = this.table.getSelection()[0];
            if (item.getData() instanceof SQL)
            {
                SQL sql = (SQL) item.getData();
                if (sql == null || sql.getText() == null || sql.getText().equals(""))
                    return;
                SQLDialog dialog = new SQLDialog(this.getShell(), sql);
                dialog.open();
            }

        }
    }

    /**
     * Asks for a target file and confirms overwriting it. It then writes every statement of the
     * collection as one line of ID, a tab and the text, encoded as UTF-8.
     */
    protected void save()
    {
        FileDialog dialog = new FileDialog(this.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[] {
            "Text Files (*.txt)" }); //$NON-NLS-1$
        dialog.setFilterExtensions(new String[] {
        "*.txt" }); //$NON-NLS-1$
        String name = dialog.open();
        // The case-insensitive check keeps names such as "a.TXT" unchanged; the existence check
        // then uses the name that is written.
        if (name != null && !(name.toLowerCase().endsWith((".txt")))) //$NON-NLS-1$
            name += (".txt"); //$NON-NLS-1$
        // Stops on a cancelled file dialog, where the name is null, or when the user declines to
        // overwrite an existing file.
        if (name == null || GUIUtil.overwriteExistConfirm(new File(name)) == false)
            return;
        if (name != null)
        {
            try
            {
                FileOutputStream fos = new FileOutputStream(name);
                try
                {

                String string = ""; //$NON-NLS-1$
                // The list handed to the page part is refilled with every non-null statement in
                // the collection, and the file is written from that list.
                this.unexplainedStmtList.clear();
                SQLIterator iter = sqls.iterator();
                while (iter.hasNext())
                {
                    SQL sql = iter.next();
                    if (sql != null)
                    {
                        this.unexplainedStmtList.add(sql);
                    }
                }
                for (int i = 0; i < this.unexplainedStmtList.size(); i++)
                {
                    SQL sql = this.unexplainedStmtList.get(i);
                    // Each line is the ID, a tab, the text and CRLF. For example, INSTID 12 with
                    // text "SELECT 1" becomes "12\tSELECT 1\r\n". Every statement needs an INSTID
                    // attribute, or toString fails.
                    String value = sql.getAttr("INSTID").toString() + "\t" + sql.getText() + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    string += value;
                }

                // The whole file is built in memory, then written once as UTF-8 bytes.
                fos.write(string.getBytes("UTF-8")); //$NON-NLS-1$
                }
                finally
                {
                    // Closing in finally releases the file even when the write throws.
                    fos.close();
                }
            }
            catch (FileNotFoundException e)
            {
                // Failures are traced when logging is on, and are always shown to the user in an
                // error dialog.
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, "SQLListDialog", "save", ""); //$NON-NLS-1$ //$NON-NLS-2$
                }
                OSCMessageDialog.showErrorDialog(e);
            }
            catch (IOException e)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, "SQLListDialog", "save", ""); //$NON-NLS-1$ //$NON-NLS-2$
                }
                OSCMessageDialog.showErrorDialog(e);
            }
        }
    }

    @SuppressWarnings("deprecation")
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_TITLE);
        // A fixed 600 by 500 size is set before the shell is centred, so centring uses the final
        // size.
        shell.setSize(600, 500);
        GUIUtil.centerShell(shell, GUIUtil.getShell());
    }

    protected void createButtonsForButtonBar(Composite parent)
    {
        // The dialog has only an OK button and no Cancel.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    protected void okPressed()
    {
        super.okPressed();
    }

    public void setLabels(String[] strings)
    {
        this.labels = (strings == null) ? null : Arrays.copyOf(strings, strings.length);
    }

    public void modifyText(ModifyEvent e)
    {
        String text = ""; //$NON-NLS-1$
        text = text.trim();
        // The OK button does not exist until the button bar is built, so events that arrive
        // earlier are ignored.
        if (this.getButton(IDialogConstants.OK_ID) == null)
            return;
        if (text.equals("")) //$NON-NLS-1$
        {
            this.getButton(IDialogConstants.OK_ID).setEnabled(false);
        }

        else
        {
            this.getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }

    /**
     * Labels the rows. The REASON column gets the first sentence of the reason, and every other
     * column shows the attribute named by its key.
     */
    class UnexplianedStatementLabelProvider extends LabelProvider implements ITableLabelProvider
    {

        public String getColumnText(Object element, int columnIndex)
        {

            if (element instanceof SQL)
            {

                SQL sql = (SQL) element;
                if (COLUMNS[columnIndex].equals("REASON")) //$NON-NLS-1$
                {
                    String msg_id = ""; //$NON-NLS-1$
                    Object obj = sql.getAttr("MESSAGE_ID"); //$NON-NLS-1$
                    if (obj != null)
                        msg_id = String.valueOf(obj);
                    String description = null;
                    if (sql.getAttr("DESCRIPTION") != null) //$NON-NLS-1$
                        description = (String) sql.getAttr("DESCRIPTION"); //$NON-NLS-1$
                    else if (msg_id != null && !msg_id.equalsIgnoreCase("")) { //$NON-NLS-1$
                        Object[] tokens = (Object[]) sql.getAttr("TOKEN"); //$NON-NLS-1$
                        description = GUIUtil.getOSCMessage(msg_id, tokens);
                    } else {
                    	description = OSCUIMessages.WORKLOAD_UNEXPLAIN_DIALOG_TEXT_UNEXPLAIN;
                    }
                    // Show only the first sentence of the description as the reason
                    int firstStop = description.indexOf("."); //$NON-NLS-1$
                    // For example, "Table not found. Check name." has its first period at index
                    // 15, which gives "Table not found.". If there is no period, or the period is
                    // the first character, the whole description is used.
                    String reason = ((firstStop >0) ? description.substring(0, firstStop+1): description);
                    return reason;
                }

                else
                    return SQLUtil.getAttrInString(sql, COLUMNS[columnIndex]);
            }
            // Elements that are not SQL objects get no text.
            return null;
        }

        public Image getColumnImage(Object element, int columnIndex)
        {
            // No column shows an image.
            return null;
        }
    }

    /**
     * May be called from the removal job's thread, so all widget updates are posted to the display
     * thread.
     */
    public void handleListUnExplainedStmtsFinished(final SQLCollection sqlc)
    {
        Display.getDefault().asyncExec(new Runnable() {
            public void run()
            {
                sqls = sqlc;
                SQLIterator iterator = sqlc.iterator();
                save.setEnabled(iterator.hasNext());
                pagePart.reset();
                // The page part is reloaded with the new collection through the single-argument
                // initData.
                pagePart.initData(sqlc);
                // Clears the reason box when the reload left no row selected, so it does not
                // describe a removed statement.
                if (table.getSelectionCount() <= 0)
                    text.setText(""); //$NON-NLS-1$
                // Re-applies the toolbar rules to whatever selection remains after the reload.
                deleteToolItem.setEnabled(table.getSelectionCount() > 0);
                displayToolItem.setEnabled(table.getSelectionCount() == 1);
            }
        });

    }
}
