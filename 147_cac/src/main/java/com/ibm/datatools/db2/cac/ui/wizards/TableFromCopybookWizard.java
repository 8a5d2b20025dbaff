/*
 * Drives a wizard that reads a copybook and creates a CAC table, and optionally a view over it, in
 * a chosen schema. A subclass supplies the DBMS type code, which decides the one type-specific
 * page inserted after the first page and picks the matching help id. Leaving the first page parses
 * the copybook. The column, where-clause and summary pages follow, and the where-clause path is
 * taken only when a view is requested. Finishing builds one composite command from a new schema if
 * needed, the table from the type-specific page, the summary page's additions and the view. It
 * then executes that command, selects the new table in the explorer and unloads the parser
 * resources.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Base wizard that creates a table (and optionally a view) from a copybook
 * data definition for the DBMS type supplied by the subclass.
 */

public abstract class TableFromCopybookWizard extends WizardWithHelp
										  implements INewWizard {
	protected String helpId;
	private int dbmsType;
	private TableCopybookWizardFirstPage firstPage;
	private TableDatacomPage datacomPage;
	private TableSeqPage seqPage;
	private TableCICSVSAMPage cicsvsamPage;
	private TableVSAMPage vsamPage;
	private TableCopybookColumnPage copybookPage;
	private TableCopybookSummaryPage summaryPage;
	private TableCopybookWherePage whereClausePage;
	private TableSummaryWherePage summaryWherePage;
	private CACDatabase curDatabase;
	private CACSchema curSchema;		
	private IDatabaseProject project;
	private ISelection selection;	
	private IWorkbench workbench;	
	/**
	 * Both flags are set inside the operations run by processDataDefinition and performFinish and
	 * read once run returns; run is called with fork false, so the operation finishes on the
	 * calling thread before the value is read.
	 */
	private boolean dataDefinitionValid = false;
	private boolean finished = false;
	
	/**
	 * This form leaves selection and workbench unset until the workbench calls init, which must
	 * happen before addPages because the first page is built from selection.
	 */
	public TableFromCopybookWizard() {
		setupWizard();
	}

	public TableFromCopybookWizard(IWorkbench workbench, IStructuredSelection selection) {
		setupWizard();
		init(workbench, selection);
	}
	
	protected void setupWizard () {
		// dbmsType must be set before getHelpId, which switches on it. Because getDbmsType runs
		// from the constructor, a subclass implementation cannot rely on its own field
		// initializers.
		dbmsType = getDbmsType();
		helpId = getHelpId();
        IDialogSettings workbenchSettings = DB2CACUIPlugin.getDefault().getDialogSettings();
        // Reuses a named dialog-settings section and creates it on first use.
        IDialogSettings section = workbenchSettings.getSection("ImportResourceWizard"); //$NON-NLS-1$
        if (section == null) { 
            section = workbenchSettings.addNewSection("ImportResourceWizard"); //$NON-NLS-1$
        }
        setDialogSettings(section);
	}
	
	abstract int getDbmsType() ;

	/**
	 * We will accept the selection in the workbench to see if
	 * we can initialize from it.
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		this.workbench = workbench;
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		firstPage = new TableCopybookWizardFirstPage(selection, dbmsType, helpId);
		addPage(firstPage);
	
		// Codes 1, 5, 6 and 7 each add one type-specific page; with any other code no page is
		// added, and the first page leads straight to the column page.
		switch (dbmsType) {
		case 1:
			datacomPage = new TableDatacomPage(dbmsType, helpId);
			addPage(datacomPage);
			break;
		case 5:
			seqPage = new TableSeqPage(dbmsType, helpId);
			addPage(seqPage);
			break;
		case 6:
			vsamPage = new TableVSAMPage(dbmsType, helpId);
			addPage(vsamPage);
			break;
			
		case 7:
			cicsvsamPage = new TableCICSVSAMPage(dbmsType, helpId);
			addPage(cicsvsamPage);
			break;
		}
			// These four pages are added for every type, in this order, which is the order
			// super.getNextPage walks.
			copybookPage = new TableCopybookColumnPage(helpId);
			addPage(copybookPage);		
			
			whereClausePage = new TableCopybookWherePage(helpId);
			addPage(whereClausePage);
			
			summaryWherePage = new TableSummaryWherePage();
			addPage(summaryWherePage);
		
			summaryPage = new TableCopybookSummaryPage();
			addPage(summaryPage);
		
	}
	
	protected boolean anyArrays() {
		return copybookPage.anyArrays();
	}
	
	/**
	 * Return next page to be displayed by wizard.  Skip the where clause page
	 * if "Create View" option is not selected.
	 * @param page The current page
	 * @return The page to be displayed next, or null.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		// Leaving the first page parses the copybook; if parsing fails, the wizard stays on the
		// first page.
		if (page instanceof TableCopybookWizardFirstPage) {
			if (processDataDefinition())
				return super.getNextPage(page);
			else
				return firstPage;
		} else if (page instanceof TableVSAMPage) {
			return copybookPage;
		} else if (page instanceof TableCopybookColumnPage) {
			// With a view the path is column, where-clause, summary-where and then the end;
			// without one the column page goes to the summary page, skipping both where pages.
			if (firstPage.isCreateView())
				return whereClausePage;
			else
				return summaryPage;
		} 
		else if (page instanceof TableSummaryWherePage)
			return null;
		else return super.getNextPage(page);
	}
	
	/**
	 * Return previous page to be displayed by wizard.  The summary page goes
	 * back to the column page, skipping the where clause page.
	 * @param page The current page
	 * @return The page to be displayed before it.
	 */
	public IWizardPage getPreviousPage(IWizardPage page) {
		// Going back from the summary page always lands on the column page, which is the only page
		// that leads to it; going back from the VSAM page returns to the first page.
		if (page instanceof TableCopybookSummaryPage) {
				return copybookPage;			
		}
		else if (page instanceof TableVSAMPage)
			return firstPage;
		else return super.getPreviousPage(page);

	}
	
	
	/**
	 * Parses inside a workspace operation run without forking and without cancel. Any exception is
	 * logged and leaves the result false, so the caller keeps the user on the first page.
	 */
	private boolean processDataDefinition() {
		dataDefinitionValid = false;
		
		WorkspaceModifyOperation operation =
			new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor monitor) {
						try {
							dataDefinitionValid = firstPage.parseCOBOLCopybook(monitor);
							
						} catch (Exception ex) {
							LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
						} finally {
							monitor.done();
						}

						
			};
		};
	
		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
		}			
		
		return dataDefinitionValid;

	}
	/**
	 * A view can be created only if a where clause page has been completed.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		
		// Finishing needs the first and column pages complete, plus the where-clause page when a
		// view is requested; the type-specific and summary pages are not checked here.
		canFinish = firstPage.isPageComplete() && copybookPage.isPageComplete(); 
		
		if (canFinish && firstPage.isCreateView()) {
			canFinish = whereClausePage.isPageComplete();
		}
		
		return canFinish;
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish() {
		// Reset first so that a failed or throwing run returns false, which keeps the wizard
		// dialog open.
		finished = false;
		WorkspaceModifyOperation operation =
			new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor monitor) {
						try {
							finished = createModelElements(monitor);							
						} catch (Exception ex) {
							LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
						} finally {
							monitor.done();
						}

						
			};
		};
		
		
		try {
			getContainer().run(false, false, operation);			
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
		}
		

		
		return finished;
	}
	
	protected boolean createModelElements (IProgressMonitor monitor)  {
		// Progress is measured against 2000 units. The steps here report 500 in total when the
		// summary page runs, which adds its own share, and 700 otherwise.
		monitor.beginTask(Messages.TableFromCopybookWizard_11, 2000);
		monitor.worked(100);
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(Messages.TableFromCopybookWizard_10);
		
		CACTable newTable = null;
		
		CACDatabase database = firstPage.getDatabase();
		CACSchema schema = firstPage.getSelectedSchema();
		
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();		


		// A null schema means the user named a new one. It is created and its add command composed
		// first, so the table command that follows targets the new schema.
		if (schema == null){
			monitor.subTask(firstPage.getSelectedSchemaName());
			schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(firstPage.getSelectedSchemaName());				
			cmd.compose(new AddCommand("", database,  //$NON-NLS-1$ 
				SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema));
		}
		
		monitor.worked(100);
		
		
		// The type-specific page builds the table, composes its add command into cmd and keeps the
		// table for the summary and view steps below.
		switch (dbmsType) {
		case 1:	
			monitor.subTask(datacomPage.getTableName());
			cmd = datacomPage.performFinish(cmd, factory, database, schema);
			newTable = datacomPage.getTable();		
			break;
		case 5:	
			monitor.subTask(seqPage.getTableName());
			cmd = seqPage.performFinish(cmd, factory, database, schema);
			newTable = seqPage.getTable();	
			break;
		case 6:	
			monitor.subTask(vsamPage.getTableName());
			cmd = vsamPage.performFinish(cmd, factory, database, schema);
			newTable = vsamPage.getTable();	
			break;		
		case 7:	
			monitor.subTask(cicsvsamPage.getTableName());
			cmd = cicsvsamPage.performFinish(cmd, factory, database, schema);
			newTable = cicsvsamPage.getTable();
		
		}
		
			
		
		monitor.worked(100);
		// The summary page is made visible before its performFinish receives the new table, and
		// its result replaces cmd.
		if (cmd != null) {
			summaryPage.setVisible(true);
			monitor.worked(100);	
			cmd = summaryPage.performFinish(cmd, newTable, monitor);	
		} else {
			monitor.worked(300);
		}
	
		monitor.worked(100);
		
		if (cmd != null && firstPage.isCreateView()) {
			// The view's query text is a SELECT built by the where-clause page from the schema
			// name and the new table's name.
			monitor.subTask(whereClausePage.getViewName());
//			 create the new view
			CACView view = (CACView) factory.create(CACModelPackage.eINSTANCE.getCACView());
			view.setName(whereClausePage.getViewName());
			view.setQueryExpression((QueryExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault()));
			view.getQueryExpression().setSQL(whereClausePage.getSelectStatement(schema.getName(), newTable.getName()));
						
			// Data capture on the view follows the first page's option, CHANGES or NONE.
			if (firstPage.isViewDataCapture()) {
				view.setDataCapture(DataCaptureType.CHANGES_LITERAL);
			} else {
				view.setDataCapture(DataCaptureType.NONE_LITERAL);
			}
							
			cmd.compose(new AddCommand("", schema,  //$NON-NLS-1$
					SQLSchemaPackage.eINSTANCE.getSchema_Tables(), view));
		}
		
		// Nothing reaches the model until this single execute; a null command leaves the model
		// unchanged and makes the finish report false.
		if (cmd != null){
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			selectTableNode(newTable);			
			finished = true;
		} else {
			finished = false;
		}
		
		// Runs whether or not the command was executed.
		freeResources();
		
		return finished;
	}
	
	
	/**
	 * Selects the node through its explorer adapter service, when one exists, and brings up the
	 * property sheet; a null node is ignored.
	 */
	public void selectTableNode(EObject node) {
		if (node == null) return;
		if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null) {
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).selectNode(new StructuredSelection(node));
		    		
			WorkbenchPartActivator.showPropertySheet();
		}
		
	
	}
	
	public void dispose() {
		super.dispose();
	}
	

	protected TableCopybookSummaryPage getTableCopybookSummaryPage() {
		return summaryPage;
	}
	


	/**
	 * Looks up the registered definition for the first page's database; getFactory builds on it.
	 */
	public DatabaseDefinition getDatabaseDefinition () {
		CACDatabase database = firstPage.getDatabase();
		firstPage.getSelectedSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		return def;
	}
	
	protected DataModelElementFactory getFactory() {
		DataModelElementFactory factory = getDatabaseDefinition().getDataModelElementFactory();		
		return factory;
	}
	
	protected TableCopybookSummaryPage getSummaryPage () {
		return summaryPage;
	}
	
	protected TableCopybookColumnPage getTableCopybookColumnPage() {
		return copybookPage;
	}	
	public TableCopybookWizardFirstPage getFirstPage () {
		return firstPage;
	}
	
	
	/**
	 * Help ids are attached to the shell's child controls once the page controls exist.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), helpId);
	}
	
	public TableCopybookColumnPage getCopybookPage() {
		return copybookPage;
	}

	/**
	 * Unloads a loaded COBOL importer resource and clears its extent, then unloads a loaded PL/I
	 * resource. After each unload it clears the first page's parser reference and requests garbage
	 * collection. Any exception during this cleanup is ignored, so it does not propagate out of
	 * createModelElements.
	 */
	private void freeResources()
	{
		try
		{
			if(firstPage.getParser() != null && firstPage.getParser().getImporterResource() != null
					&& firstPage.getParser().getImporterResource().isLoaded())
			{
				firstPage.getParser().getImporterResource().unload();
				firstPage.getParser().getImporter().setCobolExtent(null);
				firstPage.setParser(null);
				System.gc();
			}
			if(firstPage.getPl1Parser() != null && firstPage.getPl1Parser().getImporterResource() != null
					&& firstPage.getPl1Parser().getImporterResource().isLoaded())
			{
				firstPage.getPl1Parser().getImporterResource().unload();
				firstPage.setParser(null);
				System.gc();
			}
		}catch(Exception e){}
		
	}
	
	/**
	 * Maps the same type codes used in addPages and createModelElements to help ids; setupWizard
	 * calls it after dbmsType is set.
	 */
	public String getHelpId(){
		switch(dbmsType){
		case 1:
				return "new_cadatacom_tbl";
		case 5:
			return "new_seqntial_tbl";
		case 6:
			return "new_vsam_tbl";
		case 7:
			return "new_cicsvsam_tbl";
		default:
			return "";
		
		}
	}

}
