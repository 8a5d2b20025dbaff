/*
 * Runs a multi-page Eclipse new-wizard that gathers an Adabas source description and adds a CAC
 * table to the data model. The table's columns and indexes are added with it, and so are a new
 * schema and a view when those are needed. addPages fixes the default page order, and getNextPage
 * overrides it at the first, parameters and column-update pages. curDatabase and curSchema are
 * captured when the user leaves the first page, and later steps read them. performFinish runs
 * createModelElements, which has the options and column summary pages compose AddCommands into one
 * transactional command. That command is executed only if no stage returned null.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This is the main class to define the Adabas table wizard.
 * 
 */
public class AdabasWizard extends WizardWithHelp implements INewWizard
{

	/**
	 * Banner image shown on every page through setDefaultPageImageDescriptor in setupWizard.
	 */
	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("newtable_wiz.gif"); //$NON-NLS-1$ 

	/**
	 * Set only when leaving the first page; getDatabaseDefinition, getFactory and
	 * createModelElements read it, so they depend on that transition having happened.
	 */
	protected CACDatabase curDatabase = null;
	/**
	 * May be null when the first page names a schema that is not in the model yet;
	 * createModelElements then creates and adds one.
	 */
	protected CACSchema curSchema;
	protected IDatabaseProject project;

	private ISelection selection;

	protected AdabasWizardFirstPage adabasWizardFirstPage;
	protected String defaultConnectionName = ""; //$NON-NLS-1$

	/**
	 * Last vendor and version pushed to the existing connections page; each exit from the first
	 * page compares against them, so the filter is reset only when they change.
	 */
	protected String filterProduct = ""; //$NON-NLS-1$
	protected String filterVersion = ""; //$NON-NLS-1$

	private AdabasWizardExistingConnectionsPage adabasWizardExistingConnectionsPage;
	private AdabasWizardOptionsPage adabasWizardOptionsPage;
	private AdabasWizardParmsPage adabasWizardParmsPage;
	private AdabasWizardColumnSelectionPage adabasWizardColumnSelectionPage;
	private AdabasWizardColumnUpdatePage adabasWizardColumnUpdatePage;
	private AdabasWizardColumnSummaryPage adabasWizardColumnSummaryPage;

	private TableCopybookWherePage whereClausePage;
	private AdabasWizardSummaryWherePage summaryWherePage;

	/**
	 * Used to indicate whether discovery was successful.
	 */
	private boolean discoveryValid = false;

	/**
	 * Used to indicate that the commit completed successfully.
	 */
	private boolean finished = false;

	/** Id/index for help reference */
	public static final String HELP_ID = "new_adabas_tbl"; //$NON-NLS-1$

	/**
	 * Default constructor.
	 */
	public AdabasWizard()
	{
	}

	/**
	 * Constructor.
	 */
	public AdabasWizard(final IWorkbench workbench,
			final IStructuredSelection selection)
	{
		setupWizard();
		this.init(workbench, selection);
	}

	/**
	 * Internal method to set wizard look & feel.
	 */
	private void setupWizard()
	{
		setWindowTitle(Messages.AdabasWizard_0);

		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		setHelpAvailable(true);
	}

	/**
	 * Add wizard pages
	 */
	public void addPages()
	{
		// Pages receive the selection stored by init, so init must run before addPages. The add
		// order sets the default sequence used by super.getNextPage: first, connections, options,
		// parms, column selection, column update, where, summary where, column summary.
		adabasWizardFirstPage = new AdabasWizardFirstPage(this.selection);
		addPage(adabasWizardFirstPage);

		// Existing connections page
		adabasWizardExistingConnectionsPage = new AdabasWizardExistingConnectionsPage(
				"NewExistingConnectionsPage"); //$NON-NLS-1$
		addPage(adabasWizardExistingConnectionsPage);

		// Options page
		adabasWizardOptionsPage = new AdabasWizardOptionsPage(
				"AdabasWizardOptionsPage"); //$NON-NLS-1$
		addPage(adabasWizardOptionsPage);

		// Parms page
		adabasWizardParmsPage = new AdabasWizardParmsPage(
				"AdabasWizardParmsPage"); //$NON-NLS-1$
		addPage(adabasWizardParmsPage);

		// Column filter page
		adabasWizardColumnSelectionPage = new AdabasWizardColumnSelectionPage(
				"AdabasWizardColumnSelectionPage"); //$NON-NLS-1$
		addPage(adabasWizardColumnSelectionPage);

		// Column update page
		adabasWizardColumnUpdatePage = new AdabasWizardColumnUpdatePage(
				"AdabasWizardColumnUpdatePage"); //$NON-NLS-1$
		addPage(adabasWizardColumnUpdatePage);

		// Where Page
		whereClausePage = new TableCopybookWherePage(HELP_ID);
		this.addPage(whereClausePage);

		// Summary page
		summaryWherePage = new AdabasWizardSummaryWherePage(
				"AdabasWizardColumnSummaryPage"); //$NON-NLS-1$
		addPage(summaryWherePage);

		// Summary page
		adabasWizardColumnSummaryPage = new AdabasWizardColumnSummaryPage(
				"AdabasWizardColumnSummaryPage"); //$NON-NLS-1$
		addPage(adabasWizardColumnSummaryPage);
	}

	/**
	 * Create a new wizard using the specified workbench and object selection.
	 * 
	 * @param workbench the active workbench
	 * @param selection the current object selection
	 */
	public void init(final IWorkbench workbench,
			final IStructuredSelection selection)
	{
		this.selection = selection;
		setupWizard();
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page)
	{
		IWizardPage wizardPage = null;

		// On leaving the first page, snapshot the database and schema for later steps. curDatabase
		// must be non-null here, because its vendor and version are read right after.
		if(page instanceof AdabasWizardFirstPage)
		{
			// Refresh the connection filter when the database vendor or version changes
			curDatabase = this.adabasWizardFirstPage.getDatabase();
			curSchema = this.adabasWizardFirstPage.getSelectedSchema();
			String currentProduct = curDatabase.getVendor();
			String currentVersion = curDatabase.getVersion();
			if (!filterProduct.equals(currentProduct)
					|| !filterVersion.equals(currentVersion))
			{
				filterProduct = currentProduct;
				filterVersion = currentVersion;
				this.adabasWizardExistingConnectionsPage.setAllowedVendorVersion(
						filterProduct, filterVersion);
			}
			wizardPage = super.getNextPage(page);
		}
		else if(page instanceof AdabasWizardParmsPage)
		{
			// Parms page
			if (processSP()) {
				wizardPage = this.adabasWizardColumnSelectionPage;
			}
			else {
				wizardPage = this.adabasWizardParmsPage;
			}
		}
		else if(page instanceof AdabasWizardColumnUpdatePage)
		{
			// View flow goes column update, where clause, summary where. Table-only flow goes
			// column update, then column summary.
			if(this.adabasWizardFirstPage.isCreateView())
			{
				wizardPage = this.whereClausePage;
			}
			else
			{
				wizardPage = adabasWizardColumnSummaryPage;
			}
		}
		else if(page instanceof AdabasWizardSummaryWherePage)
		{
			// Last page of the view flow, no next page
		}
		else
		{
			wizardPage = super.getNextPage(page);
		}

		return wizardPage;
	}

	/**
	 * Perform the discovery and value checking.
	 */
	private boolean processSP() {
		// Start progress monitor service
		discoveryValid = false;
		// discoveryValid is reset first, so an exception thrown inside the operation or by run
		// leaves the result false. The exception is only logged.
		WorkspaceModifyOperation workspaceModifyOperation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try
				{
					discoveryValid = adabasWizardParmsPage.processSP(monitor);
				}
				catch(Exception ex)
				{
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex );
				}
				finally
				{
					monitor.done();
				}
			}
		};

		try
		{
			// fork=false runs the operation in the calling UI thread and cancelable=false hides
			// cancel; run blocks until the operation finishes, so discoveryValid is final when
			// returned.
			getContainer().run(false, false, workspaceModifyOperation);
		}
		catch (Exception e)
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	
		return discoveryValid;
	}
	
	/**
	 * Return the "finished" status.
	 * 
	 * @return true = ok to finish wizard
	 */
	public boolean canFinish()
	{
		boolean finishable = false;

		// Finish needs the options, parms, column selection and column update pages complete.
		// Neither summary page is consulted.
		if(this.adabasWizardOptionsPage.isPageComplete()
				&& this.adabasWizardParmsPage.isPageComplete() 
				&& this.adabasWizardColumnSelectionPage.isPageComplete() 
				&& this.adabasWizardColumnUpdatePage.isPageComplete())
		{
			finishable = true;
		}

		// The where clause page counts only in the view flow. For example, with the view option
		// off, an incomplete where page does not block Finish.
		if(finishable && this.adabasWizardFirstPage.isCreateView() && this.whereClausePage != null)
		{
			finishable = this.whereClausePage.isPageComplete();
		}

		return finishable;
	}

	/**
	 * Create the Adabas table
	 * 
	 * @return true to close wizard on finish button pushed
	 */
	public boolean performFinish()
	{
		// Start progress monitor service
		finished = false;
		// Same pattern as processSP. finished starts false, so a thrown exception returns false
		// and the wizard stays open.
		WorkspaceModifyOperation wop = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor)
			{
				try
				{
					finished = createModelElements(monitor);
				}
				catch (Exception e)
				{
					LogUtils.getInstance().writeTrace(e.getMessage(), e);
				}
				finally
				{
					monitor.done();
				}
			}
		};

		try
		{
			getContainer().run(false, false, wop);
		}
		catch (Exception e)
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}

		return finished;
	}

	/**
	 * Called when the user cancels the wizard.
	 * 
	 * @return the result of the superclass implementation
	 */
	public boolean performCancel()
	{
		return super.performCancel();
	}

	/**
	 * Returns the connection selected on the existing connections page.
	 */
	protected Connection getConnection()
	{
		return this.adabasWizardExistingConnectionsPage.getConnection();
	}

	public AdabasWizardFirstPage getAdabasWizardFirstPage()
	{
		return adabasWizardFirstPage;
	}

	protected AdabasWizardOptionsPage getAdabasWizardOptionsPage()
	{
		return adabasWizardOptionsPage;
	}

	public AdabasWizardParmsPage getAdabasWizardParmsPage()
	{
		return adabasWizardParmsPage;
	}

	public CACDatabase getCurDatabase()
	{
		return curDatabase;
	}

	public DatabaseDefinition getDatabaseDefinition()
	{
		// Looks up the definition for curDatabase, so it is meaningful only after the first page
		// has been left.
		DatabaseDefinition temp = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(curDatabase);
		return temp;
	}

	protected DataModelElementFactory getFactory()
	{
		// Supplies the factory that createModelElements uses to create the schema and the view.
		return getDatabaseDefinition().getDataModelElementFactory();
	}

	public CACSchema getCurSchema()
	{
		return curSchema;
	}

	protected String getFilterProduct()
	{
		return filterProduct;
	}

	protected void setFilterProduct(String filterProduct)
	{
		this.filterProduct = filterProduct;
	}

	protected String getFilterVersion()
	{
		return filterVersion;
	}

	protected boolean anyArrays()
	{
		return this.adabasWizardColumnSelectionPage.anyArrays();
	}

	protected void setFilterVersion(String filterVersion)
	{
		this.filterVersion = filterVersion;
	}

	public AdabasWizardColumnSelectionPage getAdabasWizardColumnSelectionPage()
	{
		return adabasWizardColumnSelectionPage;
	}

	protected AdabasWizardColumnUpdatePage getAdabasWizardColumnUpdatePage()
	{
		return adabasWizardColumnUpdatePage;
	}

	public TableCopybookWherePage getWhereClausePage()
	{
		return this.whereClausePage;
	}

	protected AdabasWizardColumnSummaryPage getAdabasWizardColumnSummaryPage()
	{
		return adabasWizardColumnSummaryPage;
	}

	/**
	 * This method defines the main model flow for the creation of the adabas
	 * table.
	 * 
	 * @param monitor the progress monitor
	 */
	protected boolean createModelElements(IProgressMonitor monitor)
	{
		// Progress budget is 2000 units. This method reports 100 three times. The summary page
		// then adds 100 per column and 10 per index, or this method adds 700 when an earlier stage
		// failed.
		monitor.beginTask(Messages.AdabasWizard_1, 2000);
		monitor.worked(100);

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				Messages.AdabasWizard_2);

		CACTable newTable = null;
		CACDatabase database = getCurDatabase();
		CACSchema schema = getCurSchema();
		DataModelElementFactory factory = this.getFactory();

		// A new schema is composed into the same command as the table. Executing that command adds
		// both, and nothing is added when a later stage fails and the command is dropped.
		if(schema == null)
		{
			monitor.subTask(adabasWizardFirstPage.getSelectedSchemaName());
			schema = (CACSchema) factory
					.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(adabasWizardFirstPage.getSelectedSchemaName());
			cmd.compose(new AddCommand("", database, //$NON-NLS-1$
					SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema));

		}
		monitor.worked(100);

		monitor.subTask(this.adabasWizardParmsPage.getTableNameText().getText());
		// The options page composes its own additions onto cmd and returns it. A null return is
		// treated as failure, and every later stage is skipped.
		cmd = adabasWizardOptionsPage.performFinish(cmd, factory, schema);

		// Get the new table object
		newTable = this.adabasWizardOptionsPage.getTable();

		monitor.worked(100);
		if(cmd != null)
		{
			cmd = adabasWizardColumnSummaryPage.performFinish(cmd, schema, newTable, monitor);
		}
		else
		{
			monitor.worked(700);
		}

		// Create the view if requested
		if(cmd != null && this.adabasWizardFirstPage.isCreateView())
		{
			String viewName = whereClausePage.getViewName();
			monitor.subTask(viewName);

			CACView view = (CACView) factory
					.create(CACModelPackage.eINSTANCE.getCACView());
			view.setName(this.whereClausePage.getViewName());

			// The view's query is a default query expression. Its SQL text comes from the where
			// clause page, built from the schema and table names.
			QueryExpression queryExpressionDefault = (QueryExpression) factory
					.create(SQLExpressionsPackage.eINSTANCE
							.getQueryExpressionDefault());
			view.setQueryExpression(queryExpressionDefault);
			view.getQueryExpression().setSQL(
					this.whereClausePage.getSelectStatement(schema.getName(),
							newTable.getName()));

			// The first page's data capture choice maps to CHANGES when set and NONE otherwise.
			if(this.adabasWizardFirstPage.isViewDataCapture())
			{
				view.setDataCapture(DataCaptureType.CHANGES_LITERAL);
			}
			else
			{
				view.setDataCapture(DataCaptureType.NONE_LITERAL);
			}

			// Views are added through the schema's tables feature, alongside tables.
			cmd.compose(new AddCommand("", schema, //$NON-NLS-1$
					SQLSchemaPackage.eINSTANCE.getSchema_Tables(), view));
		}

		if(cmd != null)
		{
			// Nothing is applied to the model before this point. The whole composite runs once
			// through the command manager, and then the new table is selected in the explorer.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			selectTableNode(newTable);
			finished = true;
		}
		else
		{
			finished = false;
		}

		return finished;
	}

	public void selectTableNode(EObject node)
	{
		// The node is selected and the property sheet shown only when an explorer adapter service
		// exists for it.
		if(IDataToolsUIServiceManager.INSTANCE
				.getExplorerAdapterService(node) != null)
		{
			if(node != null)
			{
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
						node).selectNode(new StructuredSelection(node));
				WorkbenchPartActivator.showPropertySheet();
			}
		}
	}

	/*
	 * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.
	 * Composite )
	 */
	public void createPageControls(Composite pageContainer)
	{
		// super must run first so that every page's controls exist before help is attached to the
		// shell's children under HELP_ID.
		super.createPageControls(pageContainer);
		ClassicConstants
				.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}

	public String getHelpId()
	{
		return HELP_ID;
	}
}
