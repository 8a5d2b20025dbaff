/*
 * Shows the run history of one workload in a six-column sortable table inside a scrolled area,
 * with a refresh button above it. Rows are loaded by ListHistoryRecordAction, which is given this
 * panel, the subsystem and currentWorkload. updateInPanel takes the workload from the session key
 * "WORKLOAD_TO_SHOW_HISTORY" when none is set yet, and loads only after a successful connection
 * test. Each column has its own HistoryTableViewerSorter: clicking the active column reverses its
 * direction, while clicking another column switches to that column's sorter, ascending.
 * showStatement and showTask send workflow events that carry the workload returned by getWorkload.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.util.Properties;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WorkloadHistoryTablePanel extends WorkloadInfoPanelBase
{
    private static final String HELP_ID = "mng_mng_mngwrkld_wrkldhist"; //$NON-NLS-1$

    /**
     * Header texts in display order; column i is paired with the sorter built with index i, ts1
     * for 0 through ts6 for 5.
     */
    private final String[] COLUMN_NAMES = new String[] {
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME,
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
            OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER };

    TableViewer historyTableViewer;

    /**
     * One sorter per column, kept as fields so that process can tell the active column by
     * comparing the viewer's current sorter with the clicked column's sorter.
     */
    private HistoryTableViewerSorter ts1;

    private HistoryTableViewerSorter ts2;

    private HistoryTableViewerSorter ts3;

    private HistoryTableViewerSorter ts4;

    private HistoryTableViewerSorter ts5;

    private HistoryTableViewerSorter ts6;

    private Table hisotrTable;

    /**
     * Cleared to null by the refresh button before the history is reloaded.
     */
    protected Properties[] historyData;

    private ToolItem refresh;

    private ScrolledComposite sc;

    /**
     * Refresh is enabled only after a live connection test succeeds; refresh is null until
     * createToolbar has run, hence the check.
     */
    @Override
    public void updateMenuStatus()
    {
        boolean hasConn = (subsystem != null) ? subsystem.testConnection() : false;
        if (refresh != null)
            refresh.setEnabled(hasConn);
    }

    /**
     * Nesting is parent, then ScrolledComposite, then scTop, then content. The minimum size is
     * computed only after scTop has been laid out, so scroll bars appear once the view is smaller
     * than the content.
     */
    public void createViewFrame(Composite parent, FormToolkit toolkit)
    {
        GridData data = new GridData(GridData.FILL_BOTH);
        data = new GridData(GridData.FILL_BOTH);
        parent.setLayout(new GridLayout());

        // add the scrolled composite
        sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        GridLayout scLayout = new GridLayout();
        sc.setLayout(scLayout);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        sc.setLayoutData(gridData);
        // Copying the parent's background keeps the scrolled area the same color as the form
        // around it.
        sc.setBackground(sc.getParent().getBackground());

        Composite scTop = new Composite(sc, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        scTop.setLayout(layout);
        scTop.setBackground(scTop.getParent().getBackground());

        Composite content = new Composite(scTop, SWT.NONE);
        content.setLayoutData(new GridData(GridData.FILL_BOTH));
        layout = new GridLayout();
        content.setLayout(layout);
        content.setBackground(content.getParent().getBackground());

        Label subtitle = toolkit.createLabel(content, OSCUIMessages.MANAGE_WORKLOAD_HISTORY + ":",
                SWT.LEFT);
        subtitle.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));

        Label label = toolkit.createLabel(content, OSCUIMessages.TASK_HISTORY_DESC,
                SWT.FLAT | SWT.LEFT | SWT.WRAP);

        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        label.setLayoutData(gd);

        ToolBar bar = createToolbar(toolkit, content);

        // pop help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(content, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$
        PlatformUI.getWorkbench().getHelpSystem().setHelp(bar, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$
        
        historyTableViewer = new TableViewer(content, (SWT.SINGLE | SWT.TOP | SWT.BORDER | SWT.FULL_SELECTION));
        historyTableViewer.setLabelProvider(new HistoryTableLabelProvider());
        historyTableViewer.setContentProvider(new ArrayContentProvider());

        ts1 = new HistoryTableViewerSorter(0);
        ts2 = new HistoryTableViewerSorter(1);
        ts3 = new HistoryTableViewerSorter(2);
        ts4 = new HistoryTableViewerSorter(3);
        ts5 = new HistoryTableViewerSorter(4);
        ts6 = new HistoryTableViewerSorter(5);

        hisotrTable = historyTableViewer.getTable();
        hisotrTable.setToolTipText(""); //$NON-NLS-1$
        hisotrTable.setHeaderVisible(true);
        hisotrTable.setLinesVisible(true);

        data = new GridData(GridData.FILL_BOTH);
        // Asks for four rows of height: with an item height of 20 pixels the table prefers 80
        // pixels, and FILL_BOTH can grow it further.
        data.heightHint = hisotrTable.getItemHeight() * 4;
        hisotrTable.setLayoutData(data);

        for (int i = 0; i < COLUMN_NAMES.length; i++)
        {
            TableColumn column = new TableColumn(hisotrTable, SWT.NONE);
            column.setText(COLUMN_NAMES[i]);
            // A final copy of i, so each listener keeps its own column index.
            final int columnIndex = i;
            column.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    // Never null here, because ts1 is installed at the end of createViewFrame,
                    // before any header can be clicked; process calls equals on this value.
                    HistoryTableViewerSorter currentSorter = (HistoryTableViewerSorter) historyTableViewer
                            .getSorter();
                    TableColumn[] columns = hisotrTable.getColumns();
                    switch (columnIndex)
                    {
                        case 0:
                            process(currentSorter, ts1, columns[columnIndex]);
                            break;
                        case 1:
                            process(currentSorter, ts2, columns[columnIndex]);
                            break;
                        case 2:
                            process(currentSorter, ts3, columns[columnIndex]);
                            break;
                        case 3:
                            process(currentSorter, ts4, columns[columnIndex]);
                            break;
                        case 4:
                            process(currentSorter, ts5, columns[columnIndex]);
                            break;
                        case 5:
                            process(currentSorter, ts6, columns[columnIndex]);
                            break;
                        default:
                            process(currentSorter, ts1, columns[0]);
                            break;
                    }
                }

                // Example: while the Start column is active ascending, clicking Start again sets
                // ts1's direction to -1 and the arrow to DOWN. Clicking Stop then installs ts2
                // with direction 1, arrow UP on Stop, and resets ts1 to 1, so going back to Start
                // begins ascending again.
                private void process(HistoryTableViewerSorter currentSorter,
                        HistoryTableViewerSorter newSorter, TableColumn newColumn)
                {
                    if (currentSorter.equals(newSorter))
                    {
                        newSorter.setDirection(newSorter.getDirection() * -1);

                        if (hisotrTable.getSortDirection() == SWT.UP)
                        {
                            hisotrTable.setSortDirection(SWT.DOWN);
                        }
                        else
                        {
                            hisotrTable.setSortDirection(SWT.UP);
                        }
                        // Setting the same sorter again is needed so the viewer uses the new
                        // direction; the sort column stays the same in this branch.
                        historyTableViewer.setSorter(newSorter);
                    }
                    else
                    {
                        newSorter.setDirection(1);
                        historyTableViewer.setSorter(newSorter);
                        hisotrTable.setSortDirection(SWT.UP);
                        hisotrTable.setSortColumn(newColumn);
                        currentSorter.setDirection(1);
                    }
                    // Sorts the rows again with the sorter now installed.
                    historyTableViewer.refresh();
                }
            });
            // Start and Stop get 175 pixels; elapsed time, event, status and owner get 120.
            if (i < 2)
                column.setWidth(175);
            else
                column.setWidth(120);
        }

        // Starts sorted by the first column with an upward arrow, which also gives process a
        // non-null current sorter.
        historyTableViewer.setSorter(ts1);
        hisotrTable.setSortColumn(hisotrTable.getColumn(0));
        hisotrTable.setSortDirection(SWT.UP);

        scTop.layout();
        sc.setContent(scTop);
        // -1 is SWT.DEFAULT, so the minimum size is the content's preferred size.
        sc.setMinSize(sc.computeSize(-1, -1));

        // Registers the parent with the listener for the JFace dialog font property.
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
    }

    /**
     * Returns the bar so the caller can attach context help to it.
     */
    private ToolBar createToolbar(FormToolkit toolkit, Composite group)
    {
        Composite toolbarComp = toolkit.createComposite(group);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        toolbarComp.setLayout(layout);

        ToolBar bar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
        bar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(bar));

        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        bar.setLayoutData(data);
        refresh = new ToolItem(bar, SWT.PUSH);
        refresh.setImage(ImageEntry.createImage("Refresh.gif")); //$NON-NLS-1$
        refresh.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
        refresh.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Empties the table and the cached data first, then runs a new list action for
                // currentWorkload.
                hisotrTable.removeAll();
                historyData = null;
                ListHistoryRecordAction listAction = new ListHistoryRecordAction(
                        WorkloadHistoryTablePanel.this.context.getService(),
                        WorkloadHistoryTablePanel.this, subsystem, currentWorkload);
                listAction.run();
            }
        });
       
        toolkit.adapt(bar);
        return bar;
    }

    /**
     * Does nothing when no workload is selected; otherwise sends "SHOW_WORKLOAD_STATEMENT" with
     * the workload under "WORKLOAD_TO_SHOW_STATEMENT".
     */
    protected void showStatement()
    {
        Workload selectedWorkload = getWorkload();
        if (selectedWorkload == null)
            return;
        Event event = new Event("SHOW_WORKLOAD_STATEMENT"); //$NON-NLS-1$
        event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", selectedWorkload); //$NON-NLS-1$
        context.getService().sendEvent(event);
    }

    /**
     * The same pattern as showStatement, using the "SHOW_WORKLOAD_TASK" event and the
     * "WORKLOAD_TO_SHOW_TASK" key.
     */
    protected void showTask()
    {
        Workload selectedWorkload = getWorkload();
        if (selectedWorkload == null)
            return;
        Event event = new Event("SHOW_WORKLOAD_TASK"); //$NON-NLS-1$
        event.getData().put("WORKLOAD_TO_SHOW_TASK", selectedWorkload); //$NON-NLS-1$
        context.getService().sendEvent(event);
    }

    /**
     * The session value is used only while currentWorkload is null; after that, later values are
     * ignored but still removed. When there is still no workload it returns early and leaves the
     * attribute in place.
     */
    @Override
    protected void updateInPanel()
    {
        Workload workload = (Workload) context.getSession().getAttribute(
                "WORKLOAD_TO_SHOW_HISTORY"); //$NON-NLS-1$
        if (currentWorkload == null && workload != null)
            currentWorkload = workload;
        if (currentWorkload == null)
            return;
        context.getSession().removeAttribute("WORKLOAD_TO_SHOW_HISTORY"); //$NON-NLS-1$

        // History is loaded only when the subsystem exists and testConnection succeeds; the
        // refresh button state is updated either way.
        boolean hasConn = (subsystem != null) ? subsystem.testConnection() : false;
        if (hasConn)
        {
            ListHistoryRecordAction listAction = new ListHistoryRecordAction(context.getService(),
                    this, subsystem, currentWorkload);
            listAction.run();
        }
        updateMenuStatus();
    }

}
