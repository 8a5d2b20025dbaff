/*
 * Drives a wizard that adds an index to the CAC table found in the workbench selection. init
 * creates the index with the database definition's element factory and links it to the table
 * through an executed command, so the pages edit an index that is already in the model. The first
 * page collects key columns and a schema. IMS tables add a PCB page, and native or CICS VSAM
 * tables add a dataset page. Finish runs createIndex in a workspace operation to link the index to
 * a chosen or new schema, and cancel removes the links recorded in table, linkedSchema and
 * createdSchema.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.wizards.SelectedTablePage;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class IndexWizard extends Wizard implements INewWizard {

    /**
     * Loaded once for the class and used as the default image of every page.
     */
    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("new_index.gif");

    private IndexKeyColumnPage firstPage;

    private IndexPcbSelectionPage pcbSecondPage;

    private IndexDatasetSelectionPage datasetSecondPage;

    private ISelection selection;

    private IWorkbench workbench;

    /**
     * Created in init only when the first selected element is a CACTable; otherwise it stays null
     * and addPages shows just the table-selection page.
     */
    private CACIndex index = null;

    private CACTable table;

    private CACSchema schema;

    private CACDatabase database;

    /**
     * Set in init from the selected table's database and stays null when init finds no table.
     */
    private DatabaseDefinition def = null;

    private DataModelElementFactory factory = null;

    /**
     * Reset to false at the start of each finish, written inside the workspace operation, and read
     * after run returns.
     */
    private boolean finished = false;

    /**
     * The schema the index was linked to by createIndex, kept so performCancel can unlink it.
     */
    private CACSchema linkedSchema = null;

    /**
     * Set only when createIndex built a new schema, so performCancel can also remove that schema
     * from the database.
     */
    private CACSchema createdSchema = null;

    public static final String HELP_ID = "new_index";

    public IndexWizard() {
        super();

        setupWizard();
    }

    /**
     * Calling init here means the index is created and linked to the table as soon as the wizard
     * is constructed.
     */
    public IndexWizard(IWorkbench workbench, IStructuredSelection selection) {
        super();
        setupWizard();
        init(workbench, selection);
    }

    private void setupWizard() {
        setWindowTitle(Messages.IndexWizard_0);
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);

        // Need to provide status feedback to the user.
        setNeedsProgressMonitor(true);
    }

    /*
     * (non-Javadoc) Method declared on IWorkbenchWizard.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
        // Only the first selected element is examined; an empty selection or a non-table element
        // leaves table, index, def and factory null.
        if (selection instanceof IStructuredSelection) {
            Iterator i = ((IStructuredSelection) selection).iterator();
            if (i.hasNext()) {
                Object object = i.next();
                if (object instanceof CACTable) {
                    table = (CACTable) object;

                    // The casts require the table's schema and database to be CAC types; any other
                    // type throws ClassCastException.
                    schema = (CACSchema) table.getSchema();
                    database = (CACDatabase) schema.getDatabase();

                    def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);

                    factory = def.getDataModelElementFactory();

                    DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                            Messages.IndexWizard_2);

                    // IMS tables get a CACIMSIndex and every other table a plain CACIndex, both
                    // built by the same factory.
                    if (table instanceof CACIMSTable) {
                        index = (CACIMSIndex) factory.create(CACModelPackage.eINSTANCE.getCACIMSIndex());
                    }
                    else {
                        index = (CACIndex) factory.create(CACModelPackage.eINSTANCE.getCACIndex());
                    }

                    // The link is made through the command manager, and performCancel undoes it
                    // with a matching RemoveCommand on the same feature.
                    cmd.compose(new AddCommand("", table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));

                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            }
        }

    }

    /*
     * (non-Javadoc) Method declared on IWizard.
     */
    public void addPages() {
        // With no table, no index pages are built, so firstPage, pcbSecondPage and
        // datasetSecondPage all stay null.
        if (table == null) {
            addPage(new SelectedTablePage(Messages.SelectedTablePage_0));
            return;
        }
        firstPage = new IndexKeyColumnPage(Messages.IndexWizard_1, index, schema, this, HELP_ID);
        addPage(firstPage);

        if (table instanceof CACIMSTable) {
            pcbSecondPage = new IndexPcbSelectionPage(HELP_ID);
            // The PCB page starts incomplete, so Finish stays disabled until it is filled in; the
            // dataset page starts complete.
            pcbSecondPage.setPageComplete(false);
            addPage(pcbSecondPage);
        }
        else if (table instanceof CACNativeVSAMTable || table instanceof CACCICSVSAMTable) {
            datasetSecondPage = new IndexDatasetSelectionPage(table, this.HELP_ID);
            datasetSecondPage.setPageComplete(true);
            addPage(datasetSecondPage);
        }
    }

    public IWizardPage getNextPage(IWizardPage page) {
        // From the key-column page, the next page is chosen by table type rather than page order,
        // and other table types get null, which disables Next. All other pages fall back to the
        // default order.
        if (page instanceof IndexKeyColumnPage) {
            if (table instanceof CACNativeVSAMTable || table instanceof CACCICSVSAMTable)
                return datasetSecondPage;
            else if (table instanceof CACIMSTable)
                return pcbSecondPage;
            else
                return null;
        }

        return super.getNextPage(page);
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return def;
    }

    /**
     * Asks the definition for a new factory reference; it depends on def, which is set only when
     * init found a table.
     */
    protected DataModelElementFactory getFactory() {

        DataModelElementFactory factory = getDatabaseDefinition().getDataModelElementFactory();
        return factory;
    }

    /*
     * (non-Javadoc) Method declared on IWizard.
     */
    public boolean performFinish() {
        finished = false;

        // Any exception in createIndex is logged and leaves finished false, so performFinish
        // returns false and the wizard stays open.
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                try {
                    finished = createIndex(monitor);
                }
                catch (Exception ex) {
                    LogUtils.getInstance().writeTrace(ex.getMessage(), ex);    
                }
                finally {
                    monitor.done();
                }
            }
        };
        try {
            // Passing false, false runs the operation in the UI thread without cancel support, so
            // finished is already set when run returns.
            getContainer().run(false, false, operation);
        }
        catch (Exception ex) {
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex); 
        }
        return finished;
    }

    protected boolean createIndex(IProgressMonitor monitor) {
        // Sets up 2000 units but reports only two steps of 100; monitor.done in performFinish ends
        // the task.
        monitor.beginTask(Messages.TableFromCopybookWizard_11, 2000);
        monitor.worked(100);
        CACSchema schema = (CACSchema) firstPage.getSelectedSchema();
        // No selected schema means the user typed a name. A new schema is created and, in one
        // composite command, added to the database with the index linked to it.
        if (schema == null) {
            monitor.subTask(firstPage.getSchemaName());
            schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
            schema.setName(firstPage.getSchemaName());

            DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                    Messages.IndexWizard_4);
            cmd.compose(new AddCommand("", database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema));
            cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            // Both fields are recorded so a cancel after a failed finish can unlink the index and
            // remove the new schema. The page is then given the new schema as its selection.
            createdSchema = schema;
            linkedSchema = schema;
            firstPage.setSelectedSchema(schema);
        }
        else {
            DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                    Messages.IndexWizard_7);
            cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));

            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            linkedSchema = schema;
        }

        monitor.worked(100);

        // The key-column page fills the index from its fields using the factory, and only a true
        // result selects the index in the explorer.
        finished = firstPage.performFinish(factory);

        if (finished) {
            selectIndexNode(index);
        }

        return finished;
    }

    /**
     * Select index node on Data Project Explorer
     * 
     * @param node
     */
    public void selectIndexNode(EObject node) {
        // Nothing is selected when no explorer adapter service is found for the node.
        if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null && node != null)
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).selectNode(
                    new StructuredSelection(node));
    }

    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // Context help with HELP_ID is attached to the shell's children after the pages have built
        // their controls.
        ClassicConstants.setInfopopHelp(getShell().getChildren(), HELP_ID);
    }

    public CACTable getTable() {
        return table;
    }

    /**
     * Undoes the table link made in init (none when init found no table), and any schema link or
     * new schema made by a finish that did not complete.
     */
    public boolean performCancel() {
        if (table != null)
            DataToolsPlugin.getDefault().getCommandManager().execute(
                    new RemoveCommand("", table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));
        if (linkedSchema != null)
            DataToolsPlugin.getDefault().getCommandManager().execute(
                    new RemoveCommand("", linkedSchema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
        // Removed last, after the index has been unlinked from both the table and this schema.
        if (createdSchema != null)
            DataToolsPlugin.getDefault().getCommandManager().execute(
                    new RemoveCommand("", database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), createdSchema));
        return super.performCancel();
    }

    public IndexKeyColumnPage getFirstPage() {
        return firstPage;
    }

    public IndexPcbSelectionPage getSecondPage() {
        return pcbSecondPage;
    }

    public IndexDatasetSelectionPage getDatasetSecondPage() {
        return datasetSecondPage;
    }

    public boolean canFinish() {
        // For VSAM tables both pages must be complete. Other tables use the default rule, which
        // needs every added page complete, including the PCB page for IMS tables.
        if (table instanceof CACNativeVSAMTable || table instanceof CACCICSVSAMTable) {
            if (firstPage.isPageComplete() && datasetSecondPage.isPageComplete())
                return true;
            else
                return false;
        }
        return super.canFinish();
    }
}
