/*
 * Builds two table definitions from one COBOL copybook: a CICS VSAM table in the first page's CICS
 * database and a native VSAM table in its native database, each optionally with a view filtered by
 * a where clause. Leaving the first page runs ParseCopybookOperation, and the wizard only moves on
 * when that leaves dataDefinitionValid set. On finish, CreateModelElementsOperation runs on this
 * wizard. createModelElements saves the CICS elements, saves the native ones only if the CICS
 * command ran, then unloads the parser resource. The pages share state through the first page
 * (databases, schemas, view choice) and through the finished flag, which performFinish returns.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.dialogs.IDialogSettings;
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
 * The Table From Copybook Wizard (CICS and DB2 for VSAM)
 */
public class CicsAndNativeVsamWizard extends TableFromCopybookWizard implements
		INewWizard {

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("newtable_wiz.gif");
	/**
	 * Set by init and handed to the first page in addPages, so init must run before addPages for
	 * the page to see the workbench selection.
	 */
	private ISelection selection = null;
	/**
	 * Written by createCICSModelElements and createNativeModelElements; it is true only after a
	 * composed command has been executed, and both performFinish and createModelElements return
	 * it.
	 */
	boolean finished = false;
	CicsAndNativeVsamWizardFirstPage firstPage = null;
	private TableCICSVSAMPage cicsvsamPage = null;
	private NativeVSAMPage vsamPage = null;
	private TableCopybookColumnPage copybookPage;
	private TableCopybookSummaryPage summaryPage;
	private TableCopybookWherePage whereClausePage;
	private TableSummaryWherePage summaryWherePage;
	/**
	 * Reset by processDataDefinition before each parse; if it stays false, the wizard stays on the
	 * first page.
	 */
	boolean dataDefinitionValid = false;
	/**
	 * One id shared by the pages, the infopop help on the shell and getHelpId.
	 */
	public static String HELP_ID = "new_cicsvsam_tbl";

	/**
	 * Constructor 1
	 */
	public CicsAndNativeVsamWizard() {
		setupWizard();
	}

	/**
	 * Constructor 2
	 */
	public CicsAndNativeVsamWizard(IWorkbench workbench,
			IStructuredSelection selection) {
		setupWizard();
		init(workbench, selection);
	}

	/**
	 * Wizard setup (overriden)
	 */
	@Override
	protected void setupWizard() {
		setWindowTitle(Messages.TableFromCopybookWizard_4);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		// Reuses the "ImportResourceWizard" section of the plugin's dialog settings and creates it
		// on first use, so page settings persist between runs; ExportFileWizard uses the same
		// section name.
		final IDialogSettings settings = DB2CACUIPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings section = settings.getSection("ImportResourceWizard");

		if (section == null) {
			section = settings.addNewSection("ImportResourceWizard");
		}

		setDialogSettings(section);
	}

	/**
	 * Wizard initialization
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	/**
	 * Add wizard pages (overriden)
	 */
	@Override
	public void addPages() {
		// Page order sets the default flow that super.getNextPage follows: first, CICS VSAM,
		// native VSAM, copybook columns, where clause, where summary, summary. getNextPage
		// overrides some of these steps, and the integers given to the two VSAM pages are passed
		// as they stand.
		firstPage = new CicsAndNativeVsamWizardFirstPage(selection);
		addPage(firstPage);
		cicsvsamPage = new TableCICSVSAMPage(7, HELP_ID);
		addPage(cicsvsamPage);
		vsamPage = new NativeVSAMPage(6, HELP_ID);
		addPage(vsamPage);
		copybookPage = new TableCopybookColumnPage(HELP_ID);
		addPage(copybookPage);
		whereClausePage = new TableCopybookWherePage(HELP_ID);
		addPage(whereClausePage);
		summaryWherePage = new TableSummaryWherePage();
		addPage(summaryWherePage);
		summaryPage = new TableCopybookSummaryPage();
		addPage(summaryPage);
	}

	@Override
	protected boolean anyArrays() {
		// Delegates to the column page, so it only works after addPages has created that page.
		return copybookPage.anyArrays();
	}

	/**
	 * Get next wizard page (overriden)
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {

		// Traced flows: with a view, the order is first, CICS VSAM, native VSAM, columns, where
		// clause, where summary, then no next page. Without a view, the columns page jumps
		// straight to the plain summary page and skips both where pages.
		if (page instanceof CicsAndNativeVsamWizardFirstPage) {

			// The copybook is parsed again each time Next is asked for from the first page; on
			// failure the first page itself is returned, so the user stays there.
			if (processDataDefinition()) {
				return super.getNextPage(page);
			} else {
				return firstPage;
			}
		} else if (page instanceof TableCopybookColumnPage) {
			if (firstPage.isCreateView()) {
				return whereClausePage;
			} else {
				return summaryPage;
			}
		} else if (page instanceof TableSummaryWherePage) {
			// Null ends the view flow here, so the plain summary page that follows in page order
			// is never reached after the where summary.
			return null;
		} else {
			return super.getNextPage(page);
		}
	}

	/**
	 * Process data definition
	 */
	private boolean processDataDefinition() {
		// Cleared first so an earlier successful parse cannot let the wizard advance; the
		// operation, which is given this wizard, is what sets it.
		dataDefinitionValid = false;
		final WorkspaceModifyOperation operation = new ParseCopybookOperation(this);
		try {
			// Runs in the UI thread (fork false) and cannot be cancelled; an exception is only
			// logged, so a failure before the operation sets the flag yields false.
			getContainer().run(false, false, operation);
		} catch (final Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return dataDefinitionValid;
	}

	/**
	 * Can finish?
	 */
	@Override
	public boolean canFinish() {
		boolean canFinish = false;
		// Both VSAM pages and the column page must be complete. The where page counts only when a
		// view is requested, and neither summary page is checked.
		canFinish = firstPage.isPageComplete() && cicsvsamPage.isPageComplete()
				&& vsamPage.isPageComplete() && copybookPage.isPageComplete();
		if (canFinish && firstPage.isCreateView()) {
			canFinish = whereClausePage.isPageComplete();
		}
		return canFinish;
	}

	/**
	 * Perform finish
	 */
	@Override
	public boolean performFinish() {
		// Reset so that a run which throws before any command executes returns false.
		finished = false;
		final WorkspaceModifyOperation operation = new CreateModelElementsOperation(this);
		try {
			// The same UI-thread, non-cancellable run as the parse; exceptions are logged, not
			// rethrown.
			getContainer().run(false, false, operation);
		} catch (final Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		return finished;
	}

	/**
	 * Create model elements
	 */
	@Override
	protected boolean createModelElements(IProgressMonitor monitor) {
		// The task has 2000 units in total. Each create method reports 400 units when its command
		// survives (plus whatever the summary page reports) or 600 when it does not, so the bar
		// need not reach the end.
		monitor.beginTask(Messages.TableFromCopybookWizard_11, 2000);
		monitor.worked(100);

		// save CICS model elements
		createCICSModelElements(monitor);

		// save native DB2 model elements, only when the CICS ones were saved
		if (finished)
			createNativeModelElements(monitor);

		// free allocated resources
		freeResources();

		return finished;
	}

	/**
	 * Save native DB2 model elements
	 */
	private void createNativeModelElements(IProgressMonitor monitor) {
		// Every addition is composed into this one transactional command and executed together at
		// the end, so nothing reaches the model if a page returns no command.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				Messages.TableFromCopybookWizard_10);
		CACTable newTable = null;
		// Uses the native database and schema, which are separate from the CICS ones chosen on the
		// same first page.
		CACDatabase database = firstPage.getNativeDatabase();
		CACSchema schema = firstPage.getNativeSelectedSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		DataModelElementFactory factory = def.getDataModelElementFactory();
		// A null schema means a new schema name was entered; the schema is created through the
		// database definition's factory, and its addition to the database is queued in the
		// command.
		if (schema == null) {
			monitor.subTask(firstPage.getNativeSelectedSchemaName());
			schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE
					.getCACSchema());
			schema.setName(firstPage.getNativeSelectedSchemaName());
			cmd.compose(new AddCommand("", database, SQLSchemaPackage.eINSTANCE
					.getDatabase_Schemas(), schema));
		}

		monitor.worked(100);
		monitor.subTask(vsamPage.getTableName());
		// The page may return a different command or null; null makes the later steps skip
		// composing and leaves finished false.
		cmd = vsamPage.performFinish(cmd, factory, database, schema);
		newTable = vsamPage.getTable();

		/* insure dataCapture is NONE for native DB2 table */
		newTable.setDataCapture(DataCaptureType.NONE_LITERAL);

		monitor.worked(100);
		if (cmd != null) {
			// The summary page is shown and then given the command and the new table; the command
			// it returns replaces cmd.
			summaryPage.setVisible(true);
			monitor.worked(100);
			cmd = summaryPage.performFinish(cmd, newTable, monitor);
		} else {
			monitor.worked(300);
		}
		monitor.worked(100);

		if (firstPage.isCreateView()) {

			monitor.subTask(whereClausePage.getViewName());
			// The view gets a default query expression whose SQL text is the where page's SELECT
			// over this schema's name and the new table's name.
			CACView view = (CACView) factory.create(CACModelPackage.eINSTANCE
					.getCACView());
			view.setName(whereClausePage.getViewName());
			view
					.setQueryExpression((QueryExpression) factory
							.create(SQLExpressionsPackage.eINSTANCE
									.getQueryExpressionDefault()));
			view.getQueryExpression().setSQL(
					whereClausePage.getSelectStatement(schema.getName(),
							newTable.getName()));

			/* insure dataCapture is NONE for native DB2 view */
			view.setDataCapture(DataCaptureType.NONE_LITERAL);

			// The view is added only when vsamPage.performFinish returned a command; otherwise
			// finished becomes false below.
			if (cmd != null) {
				cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE
						.getSchema_Tables(), view));
			}

		}
		if (cmd != null) {
			// The plugin's command manager applies all composed additions at once, and the new
			// table is then selected in the explorer.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			selectTableNode(newTable);
			finished = true;
		} else {
			finished = false;
		}
	}

	/**
	 * Save CICS model elements
	 */
	private void createCICSModelElements(IProgressMonitor monitor) {
		// Same steps as the native save, but against the CICS database and schema chosen on the
		// first page, and with data capture set by the view option.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				Messages.TableFromCopybookWizard_10);
		CACTable newTable = null;
		CACDatabase database = firstPage.getDatabase();
		CACSchema schema = firstPage.getCicsSelectedSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		DataModelElementFactory factory = def.getDataModelElementFactory();
		if (schema == null) {
			monitor.subTask(firstPage.getCicsSelectedSchemaName());
			schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE
					.getCACSchema());
			schema.setName(firstPage.getCicsSelectedSchemaName());
			cmd.compose(new AddCommand("", database, SQLSchemaPackage.eINSTANCE
					.getDatabase_Schemas(), schema));
		}

		monitor.worked(100);
		monitor.subTask(cicsvsamPage.getTableName());
		cmd = cicsvsamPage.performFinish(cmd, factory, database, schema);
		newTable = cicsvsamPage.getTable();

		// Data capture never goes to both: with view data capture on, the table gets NONE and the
		// view CHANGES; with it off, the table gets CHANGES and any view gets NONE.
		if (firstPage.isViewDataCapture()) {
			newTable.setDataCapture(DataCaptureType.NONE_LITERAL);
		} else {
			newTable.setDataCapture(DataCaptureType.CHANGES_LITERAL);
		}

		monitor.worked(100);
		if (cmd != null) {
			summaryPage.setVisible(true);
			monitor.worked(100);
			cmd = summaryPage.performFinish(cmd, newTable, monitor);
		} else {
			monitor.worked(300);
		}
		monitor.worked(100);

		if (firstPage.isCreateView()) {

			monitor.subTask(whereClausePage.getViewName());
			CACView view = (CACView) factory.create(CACModelPackage.eINSTANCE
					.getCACView());
			view.setName(whereClausePage.getViewName());
			view
					.setQueryExpression((QueryExpression) factory
							.create(SQLExpressionsPackage.eINSTANCE
									.getQueryExpressionDefault()));
			view.getQueryExpression().setSQL(
					whereClausePage.getSelectStatement(schema.getName(),
							newTable.getName()));

			if (firstPage.isViewDataCapture()) {
				view.setDataCapture(DataCaptureType.CHANGES_LITERAL);
			} else {
				view.setDataCapture(DataCaptureType.NONE_LITERAL);
			}

			// The view is added only when cicsvsamPage.performFinish returned a command;
			// otherwise finished becomes false below.
			if (cmd != null) {
				cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE
						.getSchema_Tables(), view));
			}

		}
		if (cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			selectTableNode(newTable);
			finished = true;
		} else {
			finished = false;
		}
	}

	/**
	 * Select table node
	 */
	public void selectTableNode(EObject node) {
		// Does nothing for a null node or one without an explorer adapter service; otherwise it
		// selects the node in the explorer and opens the property sheet.
		if (node != null
				&& IDataToolsUIServiceManager.INSTANCE
						.getExplorerAdapterService(node) != null) {
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node)
					.selectNode(new StructuredSelection(node));
			WorkbenchPartActivator.showPropertySheet();
		}
	}

	/**
	 * Release wizard resources
	 */
	public void dispose() {
		super.dispose();
	}

	/**
	 * Get first page
	 */
	public CicsAndNativeVsamWizardFirstPage getFirstPage() {
		return firstPage;
	}

	/**
	 * Get CICS VSAM page
	 */
	public TableCICSVSAMPage getCicsvsamPage() {
		return cicsvsamPage;
	}

	/**
	 * Get native VSAM page
	 */
	public NativeVSAMPage getVsamPage() {
		return vsamPage;
	}

	@Override
	protected TableCopybookSummaryPage getTableCopybookSummaryPage() {
		return summaryPage;
	}

	/**
	 * Get database definition
	 */
	@Override
	public DatabaseDefinition getDatabaseDefinition() {
		// Uses the CICS database, so getFactory returns the CICS factory, not the native one.
		CACDatabase database = firstPage.getDatabase();
		final DatabaseDefinition def = DataToolsPlugin
				.getDefault()
				.getDatabaseDefinitionRegistry()
				.getDefinition(database);
		return def;
	}

	@Override
	protected DataModelElementFactory getFactory() {
		final DataModelElementFactory factory = getDatabaseDefinition()
				.getDataModelElementFactory();
		return factory;
	}

	@Override
	protected TableCopybookSummaryPage getSummaryPage() {
		return summaryPage;
	}

	@Override
	protected TableCopybookColumnPage getTableCopybookColumnPage() {
		return copybookPage;
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Runs after super has created the page controls, so the shell's children exist to receive
		// the help id.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}

	@Override
	public TableCopybookColumnPage getCopybookPage() {
		return copybookPage;
	}

	/**
	 * Free allocated resources
	 */
	private void freeResources() {
		try {
			// Acts only when the parser's importer resource is loaded: it unloads the resource,
			// clears the COBOL extent, drops the parser from the first page and asks for garbage
			// collection. Any exception here is swallowed so that finishing is not affected.
			if (firstPage.getParser().getImporterResource() != null
					&& firstPage.getParser().getImporterResource()
							.isLoaded()) {
				firstPage.getParser().getImporterResource()
						.unload();
				firstPage.getParser().getImporter().setCobolExtent(
						null);
				firstPage.setParser(null);
				System.gc();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Get help ID
	 */
	@Override
	public String getHelpId() {
		return HELP_ID;
	}

	@Override
	int getDbmsType() {
		// Returns 0 for this combined wizard, where the single-target wizards return 7 and 1.
		return 0;
	}

}
