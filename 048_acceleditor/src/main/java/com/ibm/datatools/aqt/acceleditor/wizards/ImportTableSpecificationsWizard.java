package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.jobs.AlterKeysJob;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.StatusManager;

public class ImportTableSpecificationsWizard extends Wizard implements IImportWizard {
    protected ImportTableSpecificationsWizardPage mainPage;
    protected AbstractAccelerator accelerator = null;
    private ImportExportWizardConnectionsPage connectionPage = null;

    public ImportTableSpecificationsWizard() {
        super();
        setWindowTitle(Messages.ImportTableSpecificationsWizard_Title);
        setNeedsProgressMonitor(true);
    }

    public AbstractAccelerator getAccelerator() {
        return accelerator;
    }

    public void setAccelerator(AbstractAccelerator theAccelerator) {
        accelerator= theAccelerator;
    }

    public void addPages() {
        // Without a preset accelerator, the connection page comes first and the extended main page
        // follows it.
        if (accelerator == null) {
            //No accelerator given: the first page is the connection page and the page after that is Import Wizard page.
            connectionPage = new ImportExportWizardConnectionsPage(Messages.ImportTableSpecificationsWizard_ConnectionPageTitle);
            connectionPage.setImageDescriptor(ImageProvider.getImageDescriptor("Import_table_spec")); //$NON-NLS-1$
            addPage(connectionPage);
            mainPage = new ImportTableSpecificationsWizardExtendedPage("");
        }
        else {
            //The accelerator is already set in this wizard by the caller
            mainPage = new ImportTableSpecificationsWizardPage("", this.accelerator);
        }
        addPage(mainPage);
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
    }

    public boolean performFinish() {
        TableToImport[] tablesToBeAdded = mainPage.getSelectedTables();

        //The main page holds the accelerator to import into.
        accelerator= mainPage.accelerator;

        FinishPerformer performer = new FinishPerformer(tablesToBeAdded);
        try {
            // Runs in a separate thread without cancel support; an InterruptedException is
            // swallowed and the wizard still closes.
            getContainer().run(true, false, performer);
        } catch (InterruptedException e) {
        } catch (InvocationTargetException e) {
            // The cause is reported when there is one, so the user sees the underlying error
            // instead of the wrapper. The status is shown asynchronously on the UI thread, and the
            // wizard stays open.
            Throwable t = e.getCause() != null ? e.getCause() : e;
            final Throwable t0 = t;
            Display.getDefault().asyncExec(
                new Runnable() {
                    public void run(){
                        StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor",t0.getLocalizedMessage(),t0), StatusManager.SHOW);
                    }
                }
            );
            return false;
        }

        StoredProcUtilities.MessageResult mr = performer.getMsgResult();

        // A stored-procedure result exists only for real accelerators that added new tables; its
        // message output decides whether Finish succeeds.
        //no stored procedure result exists e.g. for virtual accelerators
        final boolean succeeded = mr == null || StoredProcUtilities.handleMsgOut2(mr, "com.ibm.datatools.aqt.acceleditor");

        // Screen-reader users get an explicit success message, since the closing wizard gives them
        // no other feedback.
        if(succeeded && AccessibilityUtility.IS_SCREEN_READER_USED){
            Display.getDefault().asyncExec(
                new Runnable() {
                    public void run(){
                        StatusManager.getManager().handle(new DwaStatus(IStatus.OK, "com.ibm.datatools.aqt.acceleditor",Messages.ImportTableSpecificationsWizardPage_SuccessMsg), StatusManager.SHOW);
                    }
                }
            );
        }

        return succeeded;
    }

    /**
     * This class wraps up all actual add operation details
     */
    private class FinishPerformer implements IRunnableWithProgress {
        private final TableToImport[] mTablesToBeAdded;
        private StoredProcUtilities.MessageResult mSPMsgResult;

        FinishPerformer(TableToImport[] tablesToBeAdded) {
            mTablesToBeAdded= tablesToBeAdded;
        }

        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            // The total work is unknown because the import may go through stored procedures or
            // virtual accelerators.
            monitor.beginTask(Messages.ImportTableSpecificationsWizard_ImportingTables,IProgressMonitor.UNKNOWN);

            final DatabaseLookupService.MultiLookupService mls =
                DatabaseLookupService.multiLookup(accelerator.getParent().getProfile());

            final StoredProcUtilities sp = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);

            ConnectionManager cm = (ConnectionManager) mls.lookup(ConnectionManager.class);
            Connection connection = null;
            try {
                final AcceleratorCategory cat = accelerator.getParent();
                // The connection is always closed in the finally block, even when the import
                // fails.
                connection = cm.createSQLConnection(cat.getProfile());

                final StoredProcVersion spVer = accelerator.getStoredProcInterfaceVersion();

                TTableSpecifications newTables = generateNewTablesSpec(spVer);
                TTableSpecifications alterTables = generateAlterTablesSpec(spVer);

                if(newTables.getTable().size() > 0){
                    if(accelerator instanceof Accelerator){
                        mSPMsgResult = sp.callAccelAddTables(spVer, connection, accelerator.getParent().getProfile().getName(), accelerator.getName(),newTables, null);
                        mSPMsgResult.setParam("CallerName", Messages.ImportTableSpecificationsWizard_ImportingTables);

                        // When the add-tables call reports errors, refreshing and key altering are
                        // skipped; the error is shown later through the message result.
                        if(StoredProcUtilities.containsErrors2(mSPMsgResult.mMsgOut)) return;
                    }else{
                        VirtualAcceleratorsManager virtualAcceleratorsManager = (VirtualAcceleratorsManager) DatabaseLookupService.lookup(VirtualAcceleratorsManager.class).withArgument(connection).forConnectionProfile(cat.getProfile());
                        // The virtual path leaves mSPMsgResult null, so performFinish skips
                        // stored-procedure message handling.
                        virtualAcceleratorsManager.addTables(accelerator.getName(), newTables.getTable(), new SubProgressMonitor(monitor,50), spVer.getSupportLevelForVirtualTables());
                        if (monitor.isCanceled()) {
                            return;
                        }
                    }
                    final SubMonitor cm2 = SubMonitor.convert(monitor,Messages.ImportTableSpecificationsWizard_ImportingTables, 10);
                    // The accelerated tables are refreshed after new tables are added, so the
                    // model shows them.
                    Refresher.refreshAcceleratedTables(accelerator, connection, accelerator.getParent().getProfile().getName(),cm2.newChild(10), null);
                }

                // Key changes apply only to real accelerators; for virtual ones, tables with
                // different keys are ignored.
                if (alterTables.getTable().size() > 0 && accelerator instanceof Accelerator) {
                    final AlterKeysJob ukj = new AlterKeysJob(accelerator, accelerator.getParent().getProfile(), alterTables);
                    ukj.setUser(true); // this job is direct response to the user's action
                    // The alter job runs in the background after this operation returns; its
                    // failures are not reported through this wizard.
                    ukj.schedule();

                    //set the altering flag on the corresponding accelerated table objects.
                    for(Iterator i = alterTables.getTable().iterator(); i.hasNext(); ){
                        final TTableSpecification tableSpec = (TTableSpecification) i.next();
                        // Tables or schemas not in the local model are skipped silently, and their
                        // in-progress flag is not set.
                        final AcceleratedSchema acceleratedSchema = accelerator.getChild(tableSpec.getSchema());
                        if(acceleratedSchema == null) {
                            continue;
                        }
                        final AcceleratedTable acceleratedTable = acceleratedSchema.getChild(tableSpec.getName());
                        if(acceleratedTable == null){
                            continue;
                        }
                        acceleratedTable.setAlterKeysInProgress();
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                // All failures are wrapped so performFinish can unwrap and report the cause.
                throw new InvocationTargetException(e);
            } finally{
                ConnectionManager.close(null, null, connection);
                monitor.done();
            }
        }

        /**
         * Gather together all the info on tables that need to be added
         */
        private TTableSpecifications generateNewTablesSpec(StoredProcVersion spVersion) {
            final TTableSpecifications tspecs = IsaoModelFactory.eINSTANCE.createTTableSpecifications();
            // Both specs carry the table specification version that matches the accelerator's
            // stored-procedure interface.
            tspecs.setVersion(spVersion.TABLE_SPEC_VER);

            for(TableToImport ti: mTablesToBeAdded){
                // Only new tables are added; tables with the same keys or with errors are left
                // out.
                if(ti.status == ImportTableStatus.OK_NEW_TABLE){
                    tspecs.getTable().add(ti.spec);
                }
            }

            return tspecs;
        }

        /**
         * Gather together all the info on tables that need to be altered
         */
        private TTableSpecifications generateAlterTablesSpec(StoredProcVersion spVersion) {
            final TTableSpecifications tspecs = IsaoModelFactory.eINSTANCE.createTTableSpecifications();
            tspecs.setVersion(spVersion.TABLE_SPEC_VER);

            for(TableToImport ti: mTablesToBeAdded){
                if(ti.status == ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS){
                    //In this case, an AlterKeysJob will be issued later.
                    tspecs.getTable().add(ti.spec);
                }
            }

            return tspecs;
        }

        public StoredProcUtilities.MessageResult getMsgResult(){
            return mSPMsgResult;
        }

    }

    public static enum ImportTableColumnWarningStatus{
        /**
         * There is warning for the Distribution key columns
         */
        WARNING_IN_DISTKEY_COL,
        /**
         * There is warning with the Organizing key columns
         */
        WARNING_IN_ORGKEY_COL,
        /**
         * There is warning with both distribution key columns and organizing key columns
         */
        WARNING_IN_ORG_AND_DIST_COL,
        /**
         * No warning on distribution key or organizing key
         */
        NO_WARNING
    }

    public static enum ImportTableStatus{
        /**
         * This means that the table to be imported is new
         */
        OK_NEW_TABLE,
        /**
         * this means that the table to be imported already exists in the accelerator and the existing table has the same organizing/distribution keys as the new ones.
         */
        WARNING_EXISTING_TABLE_WITH_SAME_KEYS,
        /**
         * this means that the table to be imported already exists in the accelerator, but the existing table has different organizing/distribution keys as the new ones.
         * An AlterKey job will be fired
         */
        WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS,
        /**
         * This means that the table keys reference invalid columns
         */
        ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS,
        /**
         * this means that the table to be imported is missing in DB2
         */
        ERROR_TABLE_MISSING_IN_DB2
    }

    public static class TableToImport{
        SchemaToImport schema;
        TTableSpecification spec;
        AcceleratedTable existingTable;
        ImportTableStatus status;
        ImportTableColumnWarningStatus columnStatus;

        public boolean hasRandomDistribution(){
            // A null or empty distribution key is treated as random distribution; a null spec
            // counts as neither random nor keyed.
            return spec != null && (spec.getDistributionKey() == null || spec.getDistributionKey().getColumn().isEmpty());
        }
        public boolean hasOrganizingKey(){
            return spec!=null && spec.getOrganizingKey()!=null && !spec.getOrganizingKey().isEmpty();
        }
    }

    public static class SchemaToImport{
        String name;
        TableToImport[] tables;
        /**
         * Holds the most severe status among the schema's tables.
         */
        ImportTableStatus mostSevereStatusOfAllTablesInSchema;
    }
}
