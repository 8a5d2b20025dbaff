/*
 * Shows and manages the admin tasks of one deployed mart as a tab of a tabbed property sheet.
 * createControls builds a row of add, edit, remove and refresh buttons above a tasks table, and
 * must run before setInput or refresh, which use what it creates. setInput binds the selected mart
 * to the table and to the three task actions. The refresh button schedules a background job that
 * reads the admin task list over a new SQL connection and stores it on the mart's accelerator
 * category.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.TaskProperty;
import com.ibm.datatools.aqt.dse.TasksTableViewer;
import com.ibm.datatools.aqt.dse.actions.AddAdminTaskAction;
import com.ibm.datatools.aqt.dse.actions.EditAdminTaskAction;
import com.ibm.datatools.aqt.dse.actions.RemoveAdminTaskAction;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * View / control Tasks for a given mart.
 */
public class MartTasksPropertySection extends AbstractPropertySection {
    /**
     * Table of the mart's tasks; created in createControls, so setInput and refresh must only run
     * after it.
     */
    private TasksTableViewer mTasksTableViewer;
    /**
     * Mart from the last accepted selection; package-visible so RefreshJob can read it, and null
     * until setInput sees a DeployedMart.
     */
    DeployedMart mMart;
    /**
     * The three task actions are built in createControls; add gets its selection from setInput,
     * while edit and remove also listen to the table's selection.
     */
    private AddAdminTaskAction mAddAdminTaskAction;
    private EditAdminTaskAction mEditAdminTaskAction;
    private RemoveAdminTaskAction mRemoveAdminTaskAction;

    public MartTasksPropertySection() {
        super();
    }

    /**
     * Background job and button listener in one: clicking the refresh button only schedules it,
     * and run does the work off the UI thread.
     */
    private class RefreshJob extends Job implements SelectionListener {

        RefreshJob() {
            super(DSEMessages.REFRESH);
            // A user job rather than a system job, so Eclipse shows its progress to the user
            // instead of hiding it.
            setSystem(false);
            setUser(true);
        }

        public void widgetDefaultSelected( SelectionEvent e ) {
            // NOP
        }

        public void widgetSelected( SelectionEvent e ) {
            schedule();
        }

        /**
         * Progress units add up to the 100 given to beginTask: 10+10+10+50+20. The job only stores
         * the fetched task map on the category and never touches the viewer itself.
         */
        protected IStatus run( IProgressMonitor monitor ) {
            monitor.beginTask( DSEMessages.REFRESH_LIST, 100 );
            // The mart's parent's parent is the accelerator category whose connection profile is
            // used for the query.
            AcceleratorCategory cat = mMart.getParent().getParent();
            IConnectionProfile pro = cat.getProfile();
            monitor.worked( 10 );
            DatabaseUtilityFactory databaseUtilityFactory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance( pro );
            monitor.worked( 10 );
            Connection conn = null;
            try {
                conn = databaseUtilityFactory.getConnectionManager().createSQLConnection( pro );
                monitor.worked( 10 );
                final Map adminTasks = ATSUtility.listAdminTasks( conn );
                monitor.worked( 50 );
                cat.setAdminTasks( adminTasks );
                monitor.worked( 20 );
            } catch ( CoreException e ) {
                // A CoreException ends the job with its own status, so the failure is reported
                // through the job framework; the finally block still runs first.
                return e.getStatus();
            } finally {
                // Runs on success and on failure alike, so the connection opened above is released
                // whichever way the try block ends.
                ConnectionManager.close( null, null, conn );
            }
            monitor.done();
            return Status.OK_STATUS;
        }
    }

    /**
    * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls( Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage ) {
        super.createControls(parent, aTabbedPropertySheetPage);
        TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

        Composite mainPanel = factory.createFlatFormComposite( parent );

        Composite buttonComposite = factory.createFlatFormComposite( mainPanel );
        buttonComposite.setLayout( new RowLayout() );

        // Add starts enabled; edit and remove start disabled and get selection updates from the
        // table below.
        mAddAdminTaskAction = new AddAdminTaskAction(DSEMessages.SHARED_TASK_SCHEDULETASK);
        mAddAdminTaskAction.setImageDescriptor(ImageProvider.getImageDescriptor("NewTask-16"));
        Button addBtn = ActionButtonFactory.createButton(buttonComposite, mAddAdminTaskAction, factory);

        mEditAdminTaskAction = new EditAdminTaskAction(DSEMessages.SHARED_TASK_CONFIGURETASK);
        mEditAdminTaskAction.setImageDescriptor(ImageProvider.getImageDescriptor("EditTask-16"));
        mEditAdminTaskAction.setEnabled(false);
        Button editBtn = ActionButtonFactory.createButton(buttonComposite, mEditAdminTaskAction, factory);

        mRemoveAdminTaskAction = new RemoveAdminTaskAction(DSEMessages.REMOVE);
        mRemoveAdminTaskAction.setImageDescriptor(ImageProvider.getImageDescriptor("Delete-16"));
        mRemoveAdminTaskAction.setEnabled(false);
        Button removeBtn = ActionButtonFactory.createButton(buttonComposite, mRemoveAdminTaskAction, factory);

        // One RefreshJob instance serves every click; each click schedules the same job again.
        RefreshJob refresh = new RefreshJob();
        Button refreshButton = factory.createButton( buttonComposite, DSEMessages.REFRESH, SWT.PUSH );
        refreshButton.setImage( ImageProvider.getImage( "Refresh-16" ) );
        refreshButton.addSelectionListener( refresh );

        // Each button gets at least 61 pixels of width: a preferred width of 48 becomes 61, while
        // 80 stays 80, so short labels still line up in a row of similar buttons.
        RowData rowData = new RowData();
        rowData.width = Math.max( addBtn.computeSize( -1, -1 ).x, 61 );
        addBtn.setLayoutData( rowData );

        rowData = new RowData();
        rowData.width = Math.max( editBtn.computeSize( -1, -1 ).x, 61 );
        editBtn.setLayoutData( rowData );

        rowData = new RowData();
        rowData.width = Math.max( removeBtn.computeSize( -1, -1 ).x, 61 );
        removeBtn.setLayoutData( rowData );

        rowData = new RowData();
        rowData.width = Math.max( refreshButton.computeSize( -1, -1 ).x, 61 );
        refreshButton.setLayoutData( rowData );

        // tasks table
        FormData formData = new FormData();
        // The table sits 4 pixels below the button row and fills the rest of the panel, with
        // 5-pixel side margins and a 4-pixel bottom margin.
        formData.top = new FormAttachment( buttonComposite, 4 );
        formData.left = new FormAttachment( 0, 5 );
        formData.right = new FormAttachment( 100, -5 );
        formData.bottom = new FormAttachment( 100, -4 );
        // The array order is the column order of the tasks table.
        TaskProperty[] columns = { TaskProperty.NAME, TaskProperty.TYPE,
                                   TaskProperty.STATUS, TaskProperty.ACT_END, TaskProperty.S_MSG,
                                   TaskProperty.S_SQLCODE, TaskProperty.S_SQLSTATE,
                                   TaskProperty.S_SQLERRMC
        };

        mTasksTableViewer = new TasksTableViewer( mainPanel, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER );
        Table table = mTasksTableViewer.createTable( columns );
        table.setLayoutData( formData );
        // Edit and remove are registered as selection listeners, so they see each change of the
        // selected tasks.
        mTasksTableViewer.addSelectionChangedListener(mEditAdminTaskAction);
        mTasksTableViewer.addSelectionChangedListener(mRemoveAdminTaskAction);

        // Attaches the context help ID to the whole panel.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(mainPanel,"com.ibm.datatools.aqt.doc.r_dwa_mart_task_props");
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#getMinimumHeight()
     */
    public int getMinimumHeight() {
        return 50;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    public void setInput( IWorkbenchPart part, ISelection selection ) {
        // Only a structured selection whose first element is a DeployedMart changes anything; any
        // other selection keeps the previous mart and table input.
        if ( selection instanceof IStructuredSelection ) {
            IStructuredSelection sel = (IStructuredSelection) selection;
            Object obj = sel.getFirstElement();
            if ( obj instanceof DeployedMart ) {
                mMart = (DeployedMart) obj;
                mTasksTableViewer.setInput( obj );

                // With several items selected, the add action is given a selection of just the
                // first mart, so it always sees exactly one element.
                if(sel.size() == 1) {
                    mAddAdminTaskAction.selectionChanged(sel);
                } else {
                    mAddAdminTaskAction.selectionChanged(new StructuredSelection(mMart));
                }
                mEditAdminTaskAction.setMart(mMart);
                mRemoveAdminTaskAction.setDeployedMart(mMart);
            }
        }
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        // Lets the section grow with the tab so the table can use the spare height.
        return true;
    }

    /**
    * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
     */
    public void refresh() {
        // Re-reads the viewer's current input; it does not query the database, which only the
        // refresh button's job does.
        mTasksTableViewer.refresh();
    }
}
