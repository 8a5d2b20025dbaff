/*
 * Builds the first page of the remove-software wizard: a checkbox table of packages deployed on
 * one accelerator, with a details panel below it for the row last selected. The constructor
 * resolves the database, stored-procedure utilities and connection manager from the accelerator.
 * createControl builds the widgets and then queues StoredProcedureInvoker, which fetches the
 * versions on a worker thread and hands them to the table on the UI thread. The comparator and
 * label provider share a five-column layout in which column 0 holds only the checkbox, and
 * getCheckedVersions turns the checked rows into a package list.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SApplyType;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class SoftwareRemoveWizardFirstPage extends WizardPage implements DisposeListener {
    final AbstractAccelerator accelerator;
    /**
     * Fetched versions in sorted order; this stays null until the fetch succeeds, and a null value
     * after the fetch makes the invoker close the dialog.
     */
    SSourceVersion[] versions = null;
    Database database;
    StoredProcUtilities storedProcUtilities;
    IConnectionProfile connectionProfile;
    ConnectionManager connectionManager;

    /**
     * Rebuilt on every call to getCheckedVersions, so it reflects the check state only as of the
     * last call.
     */
    private SDeployedPackagesListType checkedVersions;
    CheckboxTableViewer tableViewer;
    SoftwareDetailsComposite softwareGeneralsDetailsTabFolder;
    /**
     * One instance is the viewer's comparator and is also updated by the column header listeners,
     * so a sort column set there takes effect on the next refresh.
     */
    SRemovablePackageComparator removablePackageComparator = new SRemovablePackageComparator();

    private static final String COPYRIGHT =
        "*************************************************************\n" + //$NON-NLS-1$
        "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
        "5697-DA7\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2010, 2017.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
        "Contract with Example Corporation\n" + //$NON-NLS-1$
        "*************************************************************"; //$NON-NLS-1$
        
    protected SoftwareRemoveWizardFirstPage(String pageName, final AbstractAccelerator pAccelerator) {
        super(pageName);
		this.accelerator = pAccelerator;
		// The accelerator's grandparent is the database model object used to look up the
		// stored-procedure utilities.
		database = accelerator.getParent().getParent();
		storedProcUtilities = (StoredProcUtilities) DatabaseLookupService.lookup(StoredProcUtilities.class)
				.forDatabase(database);

		// The profile is kept because the invoker needs it both to open a SQL connection and for
		// its name.
		connectionProfile = accelerator.getParent().getProfile();
		connectionManager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class)
				.forConnectionProfile(connectionProfile);
		// Finish stays disabled until the check-state listener sees at least one checked row.
		setPageComplete(false);
    }

    public void createControl(Composite composite) {
    	composite.addDisposeListener(this);
        setTitle(DSEMessages.SoftwareRemoveWizardFirstPage_RemoveTitle);

        final String instruction = NLS.bind(DSEMessages.SoftwareRemoveWizardFirstPage_Instruction, accelerator.getName());
        setMessage(instruction);
        // Screen readers announce the instruction and the retrieving-versions text for this
        // composite.
        composite.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(new String[] {
                        instruction, DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions }));
		// force focus so screen reader starts reading
		if(AccessibilityUtility.IS_SCREEN_READER_USED) {
			composite.forceFocus();
		}
        // Preferred page size is 750 by 500 pixels; the scrolled composite created below fills it.
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.heightHint = 500;
        gridData.widthHint = 750;
        composite.setLayoutData(gridData);

        ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.V_SCROLL | SWT.H_SCROLL);
        GridData scrolledCompositeData = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
                | GridData.FILL_BOTH);
        scrolledComposite.setLayoutData(scrolledCompositeData);

		// The content uses a FormLayout so the table, the label and the details panel can be
		// attached one below the other.
		final Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
		contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		contentComposite.setLayout(new FormLayout());

        // SWT.CHECK gives each row a checkbox in the first column; setupTableViewer wraps this
        // table in the CheckboxTableViewer.
        final Table table = new Table(contentComposite, SWT.CHECK|SWT.FULL_SELECTION|SWT.BORDER);
		FormData data = new FormData();
        data.left = new FormAttachment(0, 20);
        data.right = new FormAttachment(100, -20);
        data.top = new FormAttachment(0, 12);
        // The table has a fixed height of 200 pixels; the details panel takes the remaining space.
        data.height = 200;
        table.setLayoutData(data);

        // This must run before the check-state listener is added, because it is what creates
        // tableViewer.
        setupTableViewer(table);

        tableViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {

                // The page becomes complete when one or more elements are checked; unchecking the
                // last row disables Finish again.
                tableViewer.refresh();
                if(event.getSource() instanceof CheckboxTableViewer){
                    CheckboxTableViewer t=   (CheckboxTableViewer) event.getSource();
                    setPageComplete(t.getCheckedElements().length>0?true:false);
                }
            }
        });

        final Text detailsLabel = WidgetFactory.createLabelText(contentComposite, SWT.NONE, DSEMessages.SoftwareDeployDialog_DetailsOfSelectedVersion);

		data = new FormData();
		data.left = new FormAttachment( 0 , 20 );
		data.top = new FormAttachment( table , 12 );
		detailsLabel.setLayoutData( data );
		
		// The details panel shows the element picked in the table, with its status part switched
		// off for this page.
		softwareGeneralsDetailsTabFolder = new SoftwareDetailsComposite(contentComposite, SWT.NONE);
        softwareGeneralsDetailsTabFolder.setDisplayStatus(false);

		data = new FormData();
		data.left = new FormAttachment( 0, 20 );
		data.right = new FormAttachment( 100, -20 );
		data.top = new FormAttachment(detailsLabel, 12 );
		// The bottom attachment lets the details panel take all the height left below the label.
		data.bottom = new FormAttachment( 100, -20 );
		softwareGeneralsDetailsTabFolder.setLayoutData(data);
		
        scrolledComposite.setContent(contentComposite);
        // The minimum size is the content's preferred size, so scroll bars appear once the page is
        // smaller than that.
        scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        scrolledComposite.setExpandHorizontal(true);
        scrolledComposite.setExpandVertical(true);

		IWorkbench workbench = PlatformUI.getWorkbench();
		// Links context help on the page to its help topic.
		workbench.getHelpSystem().setHelp( composite , "com.ibm.datatools.aqt.doc.t_idaa_remove_version");
        setControl(scrolledComposite);

        // asyncExec runs the fetch after createControl returns, once the page is attached to the
        // wizard container that the invoker uses to run its progress operation.
        Display.getCurrent().asyncExec(new StoredProcedureInvoker());
    }
    /*
     * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
     */
    public void widgetDisposed(DisposeEvent event) {
    }
    /**
     * Creates five columns, gives the viewer its label provider, array content provider and
     * comparator, and wires header clicks to sorting. versions is still null here, so the table
     * stays empty until the invoker sets the fetched input.
     */
    private void setupTableViewer(final Table table) {
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.addSelectionListener(new SelectionListener(){

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Clicking a row's checkbox reports detail CHECK and only changes the check state;
                // any other selection shows the first selected row's element in the details panel.
                if(e.detail!=SWT.CHECK){
                    Object object = table.getSelection()[0].getData();
                    softwareGeneralsDetailsTabFolder.setInput(object);
                }

            }

        });

        // The columns are checkbox, component, version, file name and description; these indexes
        // match the switch cases in the label provider and the comparator.
        for (int i = 0; i < 5; i++) {
            new TableColumn(table, SWT.NONE);
        }

        final TableColumn[] columns = table.getColumns();
        String checkString = ""; //$NON-NLS-1$
        // The checkbox column has no visible header unless a screen reader is in use, in which
        // case it gets a label to announce.
        if(AccessibilityUtility.IS_SCREEN_READER_USED){
        	// set value for accessibility
        	checkString = DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_SELECTED_HEADER;
        }

		final String[] COLUMNS = new String[] { checkString,
				DSEMessages.SoftwareDeployWizardFirstPage_ColumnHeaderComponent,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_VERSION_HEADER,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_FILENAME_HEADER,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_DESCRIPTION_HEADER };

        tableViewer = new CheckboxTableViewer(table);
        tableViewer.setLabelProvider(new SoftwareRemoveLabelProvider());
        tableViewer.setContentProvider(new ArrayContentProvider());
        tableViewer.setInput(versions);
        tableViewer.setComparator(removablePackageComparator);
        for (int i = 0; i < columns.length; i++) {
            final int columnIndex = i;
            columns[i].setText(COLUMNS[i]);
            // the first column only hold the check box and we don't need to sort by the check box
            if (columnIndex != 0) {
                columns[i].addSelectionListener(new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        // On a header click the comparator gets the column index and the table's
                        // sort indicator is updated; clicking the current sort column again flips
                        // the direction between 128 and 1024, while clicking a different column
                        // always starts at 128.
                        removablePackageComparator.setSortColumn(columnIndex);
                        Table table = tableViewer.getTable();
                        int dir = table.getSortDirection();
                        int newDir = 128;
                        if (table.getSortColumn() == columns[columnIndex]) {
                            newDir = dir == 128 ? 1024 : 128;
                        }
                        table.setSortDirection(newDir);
                        table.setSortColumn(columns[columnIndex]);
                        tableViewer.refresh();
                    }
                });
            }
            // There are no rows yet at this point, so packing sizes each column to its header
            // text.
            columns[i].pack();
        }
    }

    /**
     * Builds a new list with one SApplyType for each checked row that is a source or target
     * version. Each entry carries the target and the version string, plus the file name for source
     * versions that have one. For example, checking a source version and one of its target
     * versions yields two entries with the same target.
     */
    public SDeployedPackagesListType getCheckedVersions() {
        checkedVersions = IsaoModelFactory.eINSTANCE.createSDeployedPackagesListType();
        for(int i =0;i<tableViewer.getCheckedElements().length; i++){
            SApplyType sApplyType2 =  IsaoModelFactory.eINSTANCE.createSApplyType();
            if(SourceOrTargetVersionComparator.isSourceOrTargetVersion(tableViewer.getCheckedElements()[i])){
                Object obj = tableViewer.getCheckedElements()[i];

                if(obj instanceof SSourceVersion){
                    sApplyType2.setTarget(((SSourceVersion) obj).getTarget());
                    if(((SSourceVersion) obj).getFileName()!=null){
                        sApplyType2.setFileName(((SSourceVersion) obj).getFileName());
                    }
                }
                // A target version takes the target of the SSourceVersion that contains it; the
                // cast requires that container to be an SSourceVersion.
                if(obj instanceof STargetVersion){
                    // getting sSource version's target since STarget version does not have it's target.
                    sApplyType2.setTarget(((SSourceVersion) ((STargetVersion) obj).eContainer()).getTarget());
                }
                sApplyType2.setVersion(SourceOrTargetVersionComparator.getVersion(obj));
                checkedVersions.getPackage().add(sApplyType2);
            }
        }

        return checkedVersions;
    }

    /**
     * Orders rows by the column chosen in a header click, using the columnIndex and sortOrder
     * fields inherited from LocaleAwareViewerComparator.
     */
    class SRemovablePackageComparator extends LocaleAwareViewerComparator {

        /**
         * Versions are compared with the same comparator the invoker uses to presort the fetched
         * array.
         */
        private final SourceOrTargetVersionComparator mComparator = new SourceOrTargetVersionComparator();

        public SRemovablePackageComparator() {
        }

        public int compare(Viewer viewer, Object e1, Object e2) {
            return compare(e1, e2);
        }

        /**
         * Pairs where either element is not a source or target version compare as equal. Column 0
         * also gives equal, and so does the description column when either description is null.
         */
        public int compare(Object e1, Object e2) {
            int result = 0;

            /* This logic is applied if the installed packages has a source or a target
             * version.
             */
            if (SourceOrTargetVersionComparator.isSourceOrTargetVersion(e1) &&
            		SourceOrTargetVersionComparator.isSourceOrTargetVersion(e2)) {
                // Component names start empty, so an element matching neither instanceof check
                // compares as an empty string.
                String tar1 = ""; //$NON-NLS-1$
                String tar2 = ""; //$NON-NLS-1$
                SDescription desc1 = SourceOrTargetVersionComparator.getDescription(e1);
                SDescription desc2 = SourceOrTargetVersionComparator.getDescription(e2);

                if (e1 instanceof SSourceVersion) {
                	tar1 = ((SSourceVersion) e1).getTarget().getNlsString();
                } /* if */

                if (e1 instanceof STargetVersion) {
                	tar1 = ((SSourceVersion) ((STargetVersion) e1).eContainer()).getTarget().getNlsString();
                } /* if */

                if (e2 instanceof SSourceVersion) {
                	tar2 = ((SSourceVersion) e2).getTarget().getNlsString();
                } /* if */

                if (e2 instanceof STargetVersion) {
                	tar2 = ((SSourceVersion) ((STargetVersion) e2).eContainer()).getTarget().getNlsString();
                } /* if */

                switch (columnIndex) {
                    case 0:
                        // Check Box
                        break;

                    case 1:
                        // component
                        result = getComparator().compare(tar1, tar2);
                        break;

                    case 2:
                        // version
                        result = mComparator.compare(e1, e2);
                        break;

                    case 3:
                        // filename
                        result = getComparator().compare(getFileNameOf(e1), getFileNameOf(e2));
                        break;

                    case 4:
                        // description
                        if (desc1 != null && desc2 != null) {
                            result = getComparator().compare(desc1.getShort(), desc2.getShort());
                        } /* if */
                        break;

                    default: break;
                } /* switch */
            } /* if */

            // A sortOrder of 1 reverses the result; for example, a component comparison of -1
            // becomes 1.
            if (sortOrder == 1) {
                result = -result;
            } /* if */

            return result;
        } /* compare */

        /**
         * Target versions and source versions without a file name both give an empty string, so
         * they sort together at one end of the file-name column.
         */
        private String getFileNameOf(Object e) {
            if (e instanceof SSourceVersion && ((SSourceVersion) e).getFileName() != null) {
                return ((SSourceVersion) e).getFileName();
            }
            return ""; //$NON-NLS-1$
        }
    } /* SRemovablePackageComparator */
    
    /**
     * Sets the cell text by column for source and target versions. Column 0 gets no text because
     * it only shows the checkbox, and cells whose value is missing are left unset.
     */
    public class SoftwareRemoveLabelProvider extends CellLabelProvider {

        @Override
        public void update(ViewerCell cell) {
            if(SourceOrTargetVersionComparator.isSourceOrTargetVersion(cell.getElement())){
                Object element = cell.getElement();

                // filter for SourceVersion || target version which has a parent SourceVersion
                switch (cell.getColumnIndex()) {
                    case 1:
                        // component
                        if(element instanceof SSourceVersion){
                            cell.setText( ((SSourceVersion)element).getTarget().getNlsString());
                        }
                        if(element instanceof STargetVersion){
                            // A target version shows the component of the source version that
                            // contains it.
                            cell.setText( ((SSourceVersion) ((STargetVersion) element).eContainer()).getTarget().getNlsString());
                        }
                        break;
                    case 2:
                        // version
                        cell.setText(SourceOrTargetVersionComparator.getVersion(element));
                        break;
                    case 3:
                        // filename
                        if(element instanceof SSourceVersion){
                            if(((SSourceVersion)element).getFileName()!=null){
                                cell.setText(((SSourceVersion)element).getFileName());
                            }
                        }
                        break;
                    case 4:
                        // description
                        SDescription desc = SourceOrTargetVersionComparator.getDescription(element);
                        if(desc != null && desc.getShort() != null){
                            cell.setText(desc.getShort());
                        }
                        break;
                    default:
                }
            }
        }
    }
    
    /**
     * Runs on the UI thread through asyncExec and blocks in the wizard container while the fetch
     * runs on a worker thread. Afterwards it closes the dialog if no versions were obtained.
     */
    private final class StoredProcedureInvoker implements Runnable {
        public StoredProcedureInvoker() {
        }

        public void run() {
            IRunnableWithProgress action = new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException,
                        InterruptedException {
                    // Labels the progress display with the retrieving-versions task.
                    SubMonitor.convert(monitor,
                            DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions, 50);
                    Connection connection = null;

                    try {
                        connection = connectionManager.createSQLConnection(connectionProfile);
                        // Asks for deployed packages in the REMOVE scope over a fresh connection,
                        // which the finally block closes.
                        EList sources = SoftwareVersionJob.getSourceVersion(
                                DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion,
                                    connection, connectionProfile.getName(), storedProcUtilities,
                                    accelerator, CGetDeployedPackagesScope.REMOVE);
                        if(sources!=null)
                        {
                            // The result list is copied into an array and sorted before the table
                            // sees it.
                            versions = (SSourceVersion[]) sources.toArray(new SSourceVersion[0]);

                            Arrays.sort(versions,new SourceOrTargetVersionComparator());
                            // Widgets may only be touched on the UI thread, so syncExec is used;
                            // the worker waits here until the table has been updated.
                            Display.getDefault().syncExec(new Runnable(){
                                public void run() {
                                    tableViewer.setInput(versions);
                                    final TableColumn[] columns = tableViewer.getTable().getColumns();
                                    for (int i = 0; i < columns.length; i++) {
                                        columns[i].pack();
                                    }
                                    // After packing to content, the version column is capped at
                                    // 150 pixels and the file-name column at 350, so long values
                                    // cannot push the other columns out of view.
                                    if(columns[2].getWidth() > 150)
                                    {
                                        columns[2].setWidth(150);
                                    }
                                    if(columns[3].getWidth() > 350)
                                    {
                                        columns[3].setWidth(350);
                                    }
                                    tableViewer.refresh();
                                }
                            });
                        }

                        monitor.done();
                    } catch (Exception e) {
                        e.getLocalizedMessage();

                        // Wrapping the exception lets the container's run rethrow it; the outer
                        // catch then unwraps the cause.
                        throw new InvocationTargetException(e);
                    } finally {
                        if (connection != null) {
                            try {
                                // A failed close is ignored, so it cannot replace an exception
                                // already thrown or discard a result already set.
                                connection.close();
                            } catch (SQLException ignore) {
                            }
                        }
                    }
                }
            };

            try {
                // fork true runs the action off the UI thread, and cancelable false hides the
                // cancel option.
                getWizard().getContainer().run(true, false, action);
            } catch (Exception e) {
                // Reports the underlying cause, such as an SQLException from the fetch, rather
                // than the InvocationTargetException that wraps it.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                StatusManager.getManager().handle(
                        new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getLocalizedMessage(), cause),
                        StatusManager.SHOW);
            }

            // versions stays null if the fetch failed or returned null, and the dialog then closes
            // because there is nothing to show.
            if (versions == null) {
                ((WizardDialog) getContainer()).close();
            }
        }
    }
}
