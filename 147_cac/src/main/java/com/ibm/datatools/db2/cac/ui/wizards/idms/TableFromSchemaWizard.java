/*
 * Drives a multi-page Eclipse wizard that turns a parsed IDMS schema into a new CAC table, with an
 * optional view over it. The fixed pages are added first. Once the user leaves the third page,
 * getNextPage walks the IDMS path built there, adds one copybook column page per record, and then
 * adds the where, summary-where and summary pages. processSchemaInfo parses the schema reference
 * and seeds the second and third pages, so it must succeed before those pages are shown. On
 * finish, createModelElements composes the model changes into one transactional command and runs
 * it through the data tools command manager.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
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
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Vector;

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

public class TableFromSchemaWizard extends WizardWithHelp
	implements INewWizard {

	// wizard banner image
	static final ImageDescriptor TABLEWIZARD_BANNER = 
		ResourceLoader.INSTANCE.getImageDescriptor("newtable_wiz.gif"); //$NON-NLS-1$
	
	// Wizard Title Pages
	private TableIDMSWizardFirstPage 	firstPage;
	/**
	 * Reached only when the first page reports host level 1; its vendor/version filter is kept in
	 * step through filterProduct and filterVersion.
	 */
	private IdmsWizardExistingConnectionsPage idmsWizardExistingConnectionsPage;
	private TableIDMSWizardSecondPage 	secondPage;
	private TableIDMSWizardThirdPage	thirdPage;
	private TableIDMSWizardSummaryPage  summaryPage;
	private TableCopybookWherePage      whereClausePage;
	private TableIDMSSummaryWherePage	summaryWherePage;

    // Wizard class information
    private ISelection    	selection;  
    private IWorkbench		workbench;
    /**
     * Set inside the workspace operation run by processSchemaInfo and read after the run returns;
     * it is reset to false first, so a thrown exception reads as a parse failure.
     */
    private boolean			schemaValid = false;
    /**
     * Follows the same pattern as schemaValid: it is filled by performFinish's operation and is
     * also assigned inside createModelElements.
     */
    private boolean 		finished = false;
    /**
     * Holds the copybook column pages in the order they were added; index 0 is the page made in
     * addPages and serves the first path record, and later indexes serve the following records
     * that have non-empty names.
     */
    private Vector			vCopybookPageHolder = null;
    
	// connection & filter data
	protected String defaultConnectionName = ""; //$NON-NLS-1$
	/**
	 * Holds the vendor and version last pushed to the connections page; they are compared on each
	 * exit from the first page, so the filter is reset only when they change.
	 */
	protected String filterProduct = ""; //$NON-NLS-1$
	protected String filterVersion = ""; //$NON-NLS-1$

	// Help Constant  
	public static final String	HELP_ID = "new_caidms_tbl"; //$NON-NLS-1$
	
	public TableFromSchemaWizard()
	{
		super();
		setupWizard();
	}
	
	/**
	 * Does the same as the no-argument constructor but also stores the workbench and selection,
	 * and addPages then passes the selection to the first page.
	 */
	public TableFromSchemaWizard(IWorkbench workbench, IStructuredSelection selection)
	{
		super();
		setupWizard();
		init(workbench, selection);
	}
	
	private void setupWizard()
	{
        //Set window title for this wizard
        setWindowTitle(Messages.TableFromSchemaWizard_0);

        //Set default Wizard banner
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);

        //Set progress monitor 
        setNeedsProgressMonitor(true);

        //Setup dialog settings for this wizard
		IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
		// Reuses a named section of the plugin's dialog settings and creates it on first use, so
		// stored widget values carry over between wizard runs.
		IDialogSettings section = settings.getSection("TableFromSchemaWizard"); //$NON-NLS-1$
		if (section == null) section = settings.addNewSection("TableFromSchemaWizard"); //$NON-NLS-1$
		setDialogSettings(section);
		
	}
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
		this.workbench = workbench;
	}
	
	/**
	 * Adds exactly five pages: first, connections, second, third and one copybook page;
	 * getNextPage relies on that count to know the later pages are not built yet. The second and
	 * third pages must exist before addCopybookPage, because the copybook page constructor fetches
	 * them from this wizard.
	 */
	public void addPages()
	{
        // Table Wizard Page - first page
		firstPage = new TableIDMSWizardFirstPage(selection);		
		addPage(firstPage);
		
		idmsWizardExistingConnectionsPage = new IdmsWizardExistingConnectionsPage("NewExistingConnectionsPage"); //$NON-NLS-1$
		addPage(idmsWizardExistingConnectionsPage);

		// Table Wizard Page - second page
		secondPage = new TableIDMSWizardSecondPage("New CA-IDMS Table"); //$NON-NLS-1$
		addPage(secondPage);
		
		// Wizard Page - third page
		thirdPage = new TableIDMSWizardThirdPage("New CA-IDMS Table"); //$NON-NLS-1$
		addPage(thirdPage);
		
		vCopybookPageHolder = new Vector();
		addCopybookPage(null, null, true); // First copybook page - Default columnsRequired to true
	}
	
	public void addCopybookPage(CACidmsRecord oCACRecord, CACIDMSPath path, boolean bColumnsRequired)
	{
        // Table Wizard Page - Scrolling Copybook column page
		// (one page for each record name)
		TableIDMSCopybookColumnPage copybookPage = new TableIDMSCopybookColumnPage(firstPage.getProjectPath(), oCACRecord, path, this, bColumnsRequired);
		// Starts incomplete, so canFinish stays false until the user completes this page.
		copybookPage.setPageComplete(false);
		vCopybookPageHolder.add(copybookPage);
		
		// Once a second page exists, the first page no longer demands columns; with path A, B, C,
		// page 0 loses the flag when B's page is added, and only C's page keeps it.
		if (vCopybookPageHolder.size() >1)
		{
			if ( ((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(0)).isColumnsRequired())
				((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(0)).setColumnsRequired(false);
		}
		addPage(copybookPage);
	}
	
	// Whether the given copybook page has any array columns
	protected boolean anyArrays(int iCopybookPage)
	{	TableIDMSCopybookColumnPage copybookPage = (TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCopybookPage);
		return copybookPage.anyArrays();
	}

	public IWizardPage getNextPage(IWizardPage page)
	{
		
		if (page instanceof TableIDMSWizardFirstPage)
		{
			// Level 0 parses the schema here and moves on to the second page only on success;
			// level 1 goes to the connections page first; any other level, or a failed parse,
			// keeps the user on the first page.
			switch (firstPage.getHostLevel())
			{	
			    case 0:
					if (processSchemaInfo())
					{
						firstPage.saveWidgetValues();
						return secondPage;
					}
					break;
			    case 1:
					String currentProduct = firstPage.getDatabase().getVendor();
					String currentVersion = firstPage.getDatabase().getVersion();
					// Resets the connections page filter only when the database vendor or version
					// differs from the pair last pushed.
					if(!filterProduct.equals(currentProduct) || 
							!filterVersion.equals(currentVersion))
					{
						filterProduct = currentProduct;
						filterVersion = currentVersion;
						idmsWizardExistingConnectionsPage.setAllowedVendorVersion(filterProduct, filterVersion);
					}
					return idmsWizardExistingConnectionsPage;

				default:
					break;
			}
			return firstPage;
		} else if (page instanceof IdmsWizardExistingConnectionsPage) {
			// When a connection was chosen, parsing happens on leaving the connections page, and a
			// failure sends the user back to the first page.
			if (processSchemaInfo())
			{
				firstPage.saveWidgetValues();
				return secondPage;
			}					
			else 
				return firstPage;
		}
		
		else if (page instanceof TableIDMSWizardThirdPage)
		{
			// By adding the summary page here, I set 
			// the summary page and associated where page "in place"
			if (getPageCount()==5 ) 
			{
				// The page count is exactly five only before this block has run; the block adds at
				// least three pages, so the remaining pages are built a single time and the first
				// three pages are then locked by the disable calls.
				summaryPage = new TableIDMSWizardSummaryPage(Messages.TableFromSchemaWizard_9);
				summaryPage.setPageComplete(true);
				summaryWherePage = new TableIDMSSummaryWherePage(Messages.TableFromSchemaWizard_9);
				summaryWherePage.setPageComplete(true);
				thirdPage.buildIDMSPath();
				
				// For each Table name one or mores Copybook record names are 
				// specified, on the Third Wizard page.
				
				// 1. For each record name create a unique copybook page
				// Create as many pages as there is record names specified for this table				
				CACIDMSPath path = ((TableIDMSWizardThirdPage)page).getCACIDMSPath();
				// iCount indexes vCopybookPageHolder in step with the pages handed to both summary
				// pages.
				int iCount = 0;
				// The first path record reuses page 0 instead of creating a page; page 0 is added
				// to both summaries even when that record name is empty, but then it gets no
				// record.
				if (path.getRecordName()!=null)
				{
				    if (path.getRecordName().length() > 0)
				    {
				    	((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCount)).setCACidmsRecord(thirdPage.getCACIdmsRecord(path.getRecordName()), path);
				    }
					summaryPage.addCopybookPage((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCount));
					summaryWherePage.addCopybookPage((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCount));
					iCount++;
					path = path.getNextPath();
				}
				
				// Each later record with a non-empty name gets a new page, and only the path's
				// last node requires columns; for path A, B, C this adds pages 1 and 2 for B and
				// C, and only C's page requires columns.
				while (path!=null && path.getRecordName()!=null) 
				{
				    if (path.getRecordName().length() > 0)
				    {
						// Only the page for the last record in the path requires columns
						if (path.getNextPath()==null)
							addCopybookPage(thirdPage.getCACIdmsRecord(path.getRecordName()), path, true);
						else
							addCopybookPage(thirdPage.getCACIdmsRecord(path.getRecordName()), path, false);
						
						summaryPage.addCopybookPage((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCount));
						summaryWherePage.addCopybookPage((TableIDMSCopybookColumnPage)vCopybookPageHolder.get(iCount));
						iCount++;
				    }
					path = path.getNextPath();
				}
				
                // Table Wizard Page - Create Where page
				whereClausePage = new TableCopybookWherePage(HELP_ID);
				addPage(whereClausePage);
				addPage(summaryWherePage);
				addPage(summaryPage);
				firstPage.disableLocalRemoteEntry();
				secondPage.disableEntry();
				thirdPage.disableEntry();
			}	
		}
		else if (page instanceof TableIDMSCopybookColumnPage)
		{
			// From the last copybook page, a requested view leads to the where page and otherwise
			// straight to the summary page; earlier copybook pages fall through to the default
			// next page.
			if (page == vCopybookPageHolder.get(vCopybookPageHolder.size() - 1) ) // is last page?
			{
				if (firstPage.isCreateView()) return whereClausePage;
				return summaryPage;
			}
		}
		else if (page instanceof TableCopybookWherePage) return summaryWherePage;

		return super.getNextPage(page);
	}

	
	/**
	 * Runs the first page's schema parse in the wizard container without forking and without
	 * cancel, so it blocks the UI thread. On success, the second and third pages get the parsed
	 * schema and the third page gets the parser's record names. Any exception is traced and leaves
	 * the result false.
	 */
	private boolean processSchemaInfo()
	{
		schemaValid = false;
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
	    			schemaValid = firstPage.parseIdmsReference(monitor); // true means schema parses successfully 
	    			if (schemaValid)
					{	secondPage.initIDMSControl(firstPage.getCACidmsSchema());
	    				thirdPage.setRecordNames(firstPage.getIdmsParser().getRecordsNames());
	    				thirdPage.initIDMSControl(firstPage.getCACidmsSchema());
					}
				} catch (Exception e) {
					LogUtils.getInstance().writeTrace(e.getMessage(), e);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			getContainer().run(false, false, op);
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
		return schemaValid;
	}
    
	/**
	 * Looks up the registry definition for the first page's database; getFactory and the copybook
	 * pages derive the element factory from it.
	 */
	public DatabaseDefinition getDatabaseDefinition() {

		CACDatabase db = firstPage.getDatabase();
        firstPage.getSelectedSchema();
     
		DatabaseDefinition dbDefn = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(db);
		return dbDefn;
	}

	protected DataModelElementFactory getFactory() {
		DataModelElementFactory factory = getDatabaseDefinition()
				.getDataModelElementFactory();
		return factory;
	}

    public Vector getCopybookPageHolder() {
		return vCopybookPageHolder;
	}
	
	public TableIDMSWizardFirstPage getFirstPage() {
		return firstPage;
	}

	protected TableIDMSWizardSecondPage getSecondPage() {
		return secondPage;
	}

	public TableIDMSWizardThirdPage getThirdPage() {
		return thirdPage;
	}

	public TableCopybookWherePage getWhereClausePage() {
		return whereClausePage;
	}

	public TableIDMSSummaryWherePage getSummaryWherePage() {
		return summaryWherePage;
	}

	protected TableIDMSWizardSummaryPage getSummaryPage() {
		return summaryPage;
	}

	/**
	 * Runs createModelElements in the container, as processSchemaInfo does for parsing; a traced
	 * exception or a failed build returns false, which keeps the wizard open.
	 */
	public boolean performFinish() {
		finished = false;
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
	    			finished = createModelElements(monitor); // true means create successful 
				} catch (Exception e) {
					LogUtils.getInstance().writeTrace(e.getMessage(), e);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			getContainer().run(false, false, op);
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
				
		return finished;
	}

	// Creates the collective insertion command using the database factory
	protected boolean createModelElements(IProgressMonitor monitor) {		
		
		// Progress is sized at 2000 units; this method reports 100-unit steps, the summary page's
		// performFinish gets the same monitor, and a failed third page skips ahead by 700 instead.
		monitor.beginTask(Messages.TableFromSchemaWizard_10, 2000);
		monitor.worked(100);
		
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				Messages.TableFromSchemaWizard_11);
		CACTable newTable = null;

		CACDatabase database = firstPage.getDatabase();
		CACSchema schema = firstPage.getSelectedSchema();
		
		DatabaseDefinition def = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		// A null selected schema means the name is new, so a schema with that name is created and
		// its insertion into the database is composed into the command.
		if (schema == null) {
			monitor.subTask(firstPage.getSelectedSchemaName());
			schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE
					.getCACSchema());
			
			schema.setName(firstPage.getSelectedSchemaName());
			cmd.compose(new AddCommand("", database, //$NON-NLS-1$
					SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema));
		}
		monitor.worked(100);
		monitor.subTask(thirdPage.getTableName());
		// A null result from the third page skips the summary step and the composing below, and
		// createModelElements then returns false.
		cmd = thirdPage.performFinish(cmd, factory, schema);
		newTable = thirdPage.getTable();
		monitor.worked(100);
		if (cmd!=null)
		{	
		    summaryPage.initTableViewerInput();
			cmd = summaryPage.performFinish(cmd, newTable, monitor);
		}
		else monitor.worked(700);

		// The table is added to the schema only after the third and summary pages have composed
		// their own changes.
		if (cmd!=null)
			cmd.compose(new AddCommand("", schema,
					SQLSchemaPackage.eINSTANCE.getSchema_Tables(), newTable));

		// The view's SQL comes from the where page using the schema and table names. The view is
		// added through the schema's tables feature like the table itself, and its data capture
		// follows the first page's view setting.
		if (cmd!=null && this.firstPage.isCreateView()) 
		{   
			monitor.subTask(whereClausePage.getViewName());
			CACView view = (CACView)factory.create(CACModelPackage.eINSTANCE.getCACView());
			view.setName(whereClausePage.getViewName());
			view.setQueryExpression((QueryExpression) factory
				.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault()));
			view.getQueryExpression().setSQL(whereClausePage.getSelectStatement(schema.getName(), newTable.getName()));
			
			if (firstPage.isViewDataCapture())
				view.setDataCapture(DataCaptureType.CHANGES_LITERAL);
			else view.setDataCapture(DataCaptureType.NONE_LITERAL);
			cmd.compose(new AddCommand("", schema,
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), view));
		}

		// Nothing composed is executed unless every step returned a command; on success the new
		// table is selected in the explorer.
		if (cmd!=null)
		{	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			selectTableNode(newTable);
			finished = true;
		}
		else finished = false;
		return finished;
	}

	/**
	 * Selects the element only when it is non-null and an explorer adapter service exists for it,
	 * then brings up the property sheet.
	 */
	public void selectTableNode(EObject value)
	  {
		if ((value != null)
			&& (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(value) != null))
		{ 
		    IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(value)
			.selectNode(new StructuredSelection(value));
		    
		    WorkbenchPartActivator.showPropertySheet();
		}
	  }

	/**
	 * The base creates the page controls first, so the shell's children exist when infopop help is
	 * attached to them.
	 */
	public void createPageControls(Composite pageContainer)
	  {
	    // create the page controls in the base
	    super.createPageControls(pageContainer);

	    // add the infopop support
	    ClassicConstants.setInfopopHelp(getShell()
		.getChildren(), HELP_ID);
	  }

	  /**
	   * Finish needs the first three pages to be complete, every copybook page to be complete, and
	   * the where page to be complete when a view is requested and that page has been built; the
	   * summary pages are not checked.
	   */
	  public boolean canFinish() 
	  {
	    	boolean canFinish = false;
	    	canFinish = (firstPage.isPageComplete() &&
	    				 secondPage.isPageComplete() &&
	    				 thirdPage.isPageComplete());

	    	if (canFinish && vCopybookPageHolder != null && vCopybookPageHolder.size() > 0)
	    	{	Enumeration eNum = vCopybookPageHolder.elements();
	    		TableIDMSCopybookColumnPage cPage = null;
	    		while (eNum.hasMoreElements())
	    		{	cPage = (TableIDMSCopybookColumnPage)eNum.nextElement();
	    		    if (!cPage.isPageComplete()) 
	    		    {	canFinish = false; // Once one is false - they all are false
	    		    	break;
	    		    }
	    		}    	
	    	}
 	    	if (canFinish && firstPage.isCreateView() && whereClausePage!=null)
	    		canFinish = whereClausePage.isPageComplete();
	    	
	    	return canFinish;
	  }

	  /**
	   * Get the connection.
	   * 
	   * @return The connection.
	   */
	  protected Connection getConnection() {
	    // Returns the connection chosen on the connections page.
	    return idmsWizardExistingConnectionsPage.getConnection();
	  }

	  protected String getFilterProduct() {
		  return filterProduct;
	  }
	  
	  protected void setFilterProduct(String filterProduct) {
		  this.filterProduct = filterProduct;
	  }
	  
	  protected String getFilterVersion() {
		  return filterVersion;
	  }

	@Override
	public String getHelpId() {
		return HELP_ID;
	}
}
