/*
 * Drives a two-page wizard that creates a CACProcedure in a chosen or new schema of a CAC
 * database. The first page supplies the database, schema, procedure attributes and extended
 * options, and the second page supplies the parameter rows. Finish runs createModelElements in a
 * workspace operation, which builds one composite command with any new schema and the procedure.
 * The command runs only if createStoredProcedure succeeded, and the new procedure is then selected
 * in the explorer. Dialog settings are kept in a section of the plug-in's settings named after the
 * wizard.
 */
package com.ibm.datatools.db2.cac.ui.wizards.storedprocedure;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.catalog.CACCatalogParameter;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACExtendedOptions;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This wizard is used for the creating a CACProcedure
 */

public class StoredProcedureWizard extends WizardWithHelp implements INewWizard {

    /**
     * Loaded once for the class and used as the default image of both pages.
     */
    private static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
            .getImageDescriptor("export_wiz.gif");

    /**
     * Stored by init and handed to the first page when addPages builds it.
     */
    private ISelection selection = null;

    // first wizard page
    private StoredProcedureWizardFirstPage firstPage = null;

    // second wizard page
    private StoredProcedureWizardSecondPage secondPage = null;

    // Create CACProcedure
    private CACProcedure storedProcedure = null;

    /**
     * Reset at the start of each finish and written from inside the workspace operation.
     */
    private boolean finished = false;

    public StoredProcedureWizard() {
        super();
        setupWizard();
    }

    public StoredProcedureWizard(IWorkbench workbench, IStructuredSelection selection) {
        super();
        setupWizard();
        init(workbench, selection);
    }

    private void setupWizard() {
        setWindowTitle(Messages.StoredProcedureWizard_0);
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
        setNeedsProgressMonitor(true);

        //Append dialog settings
        IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
        // The section is created on first use, so later runs read and write the same stored
        // settings.
        IDialogSettings section = settings.getSection("StoredProcedureWizard");//$NON-NLS-1$
        if (section == null) {
            section = settings.addNewSection("StoredProcedureWizard");//$NON-NLS-1$
        }
        setDialogSettings(section);
    }

    /*
     * (non-Javadoc) Method declared on IWorkbenchWizard.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // The workbench argument is not kept; only the selection is used, later, by the first
        // page.
        this.selection = selection;
    }

    /*
     * (non-Javadoc) Method declared on IWizard.
     */
    public void addPages() {
        firstPage = new StoredProcedureWizardFirstPage(this.selection);
        // Both pages start incomplete, so canFinish stays false until each page marks itself
        // complete.
        firstPage.setPageComplete(false);
        addPage(firstPage);

        secondPage = new StoredProcedureWizardSecondPage();
        secondPage.setPageComplete(false);
        addPage(secondPage);
    }

    public boolean canFinish() {
        boolean canFinish = false;

        // Finish needs both pages complete, whichever page is showing.
        canFinish = (firstPage.isPageComplete() && secondPage.isPageComplete());
        return canFinish;
    }

    /*
     * (non-Javadoc) Method declared on IWizard.
     */
    public boolean performFinish() {
        finished = false;
        // An exception from createModelElements is logged and leaves finished false, so the wizard
        // stays open.
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                try {
                    finished = createModelElements(monitor);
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
            // Runs in the UI thread without cancel support, so finished is set by the time run
            // returns.
            getContainer().run(false, false, operation);
        }
        catch (Exception ex) {
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }
        return finished;
    }

    protected boolean createModelElements(IProgressMonitor monitor) {
        // The 400 units are reported as four steps of 100: start, schema, procedure build and
        // execution.
        monitor.beginTask(Messages.StoredProcedureWizard_1, 400);
        monitor.worked(100);
        // The new schema and the procedure share this one command, so they are added together as a
        // single step.
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                Messages.CREATE_TABLE);

        CACDatabase database = firstPage.getDatabase();

        CACSchema schema = firstPage.getSelectedSchema();

        // The definition, and so the factory, comes from the database the first page chose.
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        DataModelElementFactory factory = def.getDataModelElementFactory();

        // A null selection means the user typed a schema name. The schema is created here, but its
        // add is only composed and runs with the procedure.
        if (schema == null) {

            monitor.subTask(firstPage.getSelectedSchemaName());
            schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
            schema.setName(firstPage.getSelectedSchemaName());

            cmd.compose(new AddCommand("", database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema));
        }

        monitor.worked(100);

        monitor.subTask(firstPage.getProcedureName());
        // createStoredProcedure returns null when it fails, so nothing is executed and the wizard
        // stays open.
        cmd = createStoredProcedure(cmd, factory, schema);
        monitor.worked(100);

        if (cmd != null) {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
            // select the stored procedure node
            selectTableNode(storedProcedure);

            finished = true;
        }
        else {
            finished = false;
        }

        monitor.worked(100);

        return finished;
    }

    private DataToolsCompositeTransactionalCommand createStoredProcedure(DataToolsCompositeTransactionalCommand cmd,
            DataModelElementFactory factory, CACSchema schema) {
        try {
            // Kept in a field so createModelElements can select it in the explorer after the
            // command runs.
            storedProcedure = (CACProcedure) factory.create(CACModelPackage.eINSTANCE.getCACProcedure());

            storedProcedure.setName(firstPage.getProcedureName());
            storedProcedure.setExternalName(firstPage.getExternalName());
            storedProcedure.setLanguage(firstPage.getLanguage());
            // The result-set count is parsed from text, so "2" gives 2. Empty or non-numeric text
            // throws NumberFormatException, which the catch below handles.
            storedProcedure.setMaxResultSets(Integer.parseInt(firstPage.getResultSets()));
            storedProcedure.setDescription(firstPage.getRemarks());

            // Extended options come from the CAC model factory directly rather than from the
            // definition's factory, and carry the stay-resident and run-time settings.
            CACExtendedOptions extOpts = CACModelFactory.eINSTANCE.createCACExtendedOptions();
            extOpts.setStayResident(firstPage.getStayResident());
            extOpts.setRunTimeOpts(firstPage.getRunOptions());
            storedProcedure.getExtendedOptions().add(extOpts);

            // set routines Parameters
            Vector vParameters = secondPage.getParameters();
            Vector vParameter = null;
            CACCatalogParameter parameter = null;
            // Each row is a Vector with the name at index 0, the data type at 1 and the mode at 2.
            // Every parameter gets locator false, and a row of the wrong shape throws into the
            // catch.
            for (int i = 0; i < vParameters.size(); i++) {
                parameter = new CACCatalogParameter();
                vParameter = (Vector) vParameters.get(i);
                parameter.setName((String) vParameter.get(0));
                parameter.setDataType((DataType) vParameter.get(1));
                parameter.setMode((ParameterMode) vParameter.get(2));
                parameter.setLocator(false);
                ((CACProcedure) storedProcedure).getParameters().add(parameter);
            }

            // Adding the procedure to the schema's routines is composed after any schema add, so
            // the schema exists when the procedure joins it.
            cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), storedProcedure));
            return cmd;
        }
        catch (Exception ex) {
            // The exception text is shown on the parameter page and logged.
            secondPage.setErrorMessage(ex.toString());
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }

        return null;
    }

    /**
     * Select table node on Data Project Explorer
     * 
     * @param node
     */
    private void selectTableNode(EObject node) {
        // Nothing is selected when no explorer adapter service is found for the node.
        if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null && node != null)
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).selectNode(
                    new StructuredSelection(node));
    }

    protected StoredProcedureWizardFirstPage getFirstPage() {

        return this.firstPage;
    }

    protected StoredProcedureWizardSecondPage getSecondPage() {

        return this.secondPage;
    }

    public void createPageControls(Composite pageContainer) {

        super.createPageControls(pageContainer);
        // The same help id, crt_sp, is used for the shell's infopop help and is returned by
        // getHelpId.
        ClassicConstants.setInfopopHelp(getShell().getChildren(), "crt_sp");
    }

    public String getHelpId() {

        return "crt_sp";
    }
}
