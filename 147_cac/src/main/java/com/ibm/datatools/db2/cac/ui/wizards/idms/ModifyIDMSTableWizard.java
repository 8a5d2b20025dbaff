/*
 * Defines a wizard that edits an existing CA-IDMS table chosen in the workbench selection. The
 * first page picks either a local schema source or a remote one through an existing connection. A
 * shared parse step then fills the second and third pages with the parsed IDMS schema. When the
 * user first moves past the third page, the wizard walks the table's chain of paths and adds one
 * copybook column page per record, followed by a summary page. On finish, every page's changes are
 * put into one composite command, which is executed and then selects the edited table in the
 * explorer.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ModifyIDMSTableWizard extends WizardWithHelp implements INewWizard {

	   /**
	    * Context help id, attached to the shell's controls in createPageControls and returned by
	    * getHelpId.
	    */
	   private final static String HELP_ID = "mod_caidms_tbl";

	    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("newtable_wiz.gif");  //$NON-NLS-1$

	    private ModifyIDMSTableWizardFirstPage firstPage;
	    private IdmsWizardExistingConnectionsPage idmsWizardExistingConnectionsPage;
	    private ModifyIDMSTableWizardSecondPage secondPage;
		private ModifyIDMSTableWizardThirdPage thirdPage;
		private ModifyIDMSTableWizardSummaryPage summaryPage;
		/**
		 * Holds the copybook column pages in wizard order, so index n pairs with the n-th record
		 * path handled in getNextPage.
		 */
		private Vector vCopybookPageHolder;
		/**
		 * Table being modified, together with its schema, database, definition and factory, all
		 * filled in by init from the selection; all stay null when the selection holds no
		 * CACIDMSTable.
		 */
		private CACIDMSTable idmsTable = null;
		private CACSchema schema = null;
		private CACDatabase database = null;
		private DatabaseDefinition def = null;
		private DataModelElementFactory factory = null;
		private ISelection         selection;
		private IWorkbench workbench;
		// set to true if the schema is valid i.e connection established, schema exists and 
		// is valid and no errors during parse
		private boolean schemaValid = false;
		/**
		 * Result of the last finish run, written inside the workspace operation and read back by
		 * performFinish.
		 */
		private boolean finished = false;
		
	
	    /**
	     * Constructor for ModifyIDMSTableWizard.
	     */
		
	    public ModifyIDMSTableWizard() {
	    	// The fields tied to the selection stay null until init runs, and init must run before
	    	// addPages because the third and copybook pages receive idmsTable.
	    	setupWizard();
		}
		
		public ModifyIDMSTableWizard (IWorkbench workbench,IStructuredSelection selection)
		{
			setupWizard();
			init(workbench, selection);
		}
		
		private void setupWizard()
	    {
	    	setWindowTitle(Messages.ModifyIDMSTableWizard_0);
	        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
			setNeedsProgressMonitor(true);
			
	    	// Dialog settings are kept in the "TableFromSchemaWizard" section of the plug-in
	    	// settings, which is created on first use.
	    	IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();     
	        IDialogSettings section = settings.getSection("TableFromSchemaWizard"); //$NON-NLS-1$
	        if (section == null) 
	            section = settings.addNewSection("TableFromSchemaWizard"); //$NON-NLS-1$
	        setDialogSettings(section);
	    }
	    
	    // The selection holds the table to be modified
		public void init(IWorkbench workbench,IStructuredSelection selection)
		{			
			this.selection = selection;
			this.workbench = workbench;
			
			// A null selection fails this test, so every field tied to the selection stays null.
			if (selection instanceof IStructuredSelection) {
				
				// Only the first selected element is looked at; any further elements are ignored.
				Iterator i = selection.iterator();
				if (i.hasNext()) {
					Object object = i.next();
					if (object instanceof CACIDMSTable) {
						idmsTable = (CACIDMSTable)object;
						// Retrieve the parent database
						schema = (CACSchema) idmsTable.getSchema();
						// The schema and database are reached through casts, so the selected table
						// must belong to CAC model objects.
						database = (CACDatabase) schema.getDatabase();
						
						//now from the database get the definition for the DDM Factory
						def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
						factory = def.getDataModelElementFactory();
					}
				}
			}			
		}
	    
	    /**
	     * Page order here is first, connections, second, third, then one copybook page, five pages
	     * in all; getNextPage relies on this count and order.
	     */
	    public void addPages()
	    {
			firstPage = new ModifyIDMSTableWizardFirstPage(selection);
			addPage(firstPage);
			this.idmsWizardExistingConnectionsPage = new IdmsWizardExistingConnectionsPage("NewExistingConnectionsPage"); //$NON-NLS-1$
			addPage(idmsWizardExistingConnectionsPage);
			secondPage = new ModifyIDMSTableWizardSecondPage("Update CA-IDMS Table"); //$NON-NLS-1$
			addPage(secondPage);
			thirdPage = new ModifyIDMSTableWizardThirdPage("Update CA-IDMS Table",idmsTable); //$NON-NLS-1$
			addPage(thirdPage);
			vCopybookPageHolder = new Vector();
			
			// add resulting column page for copybook
			addCopybookPage(null,null, true);
	    }
	    
		/**
		 * Builds a copybook column page for one record and path and appends it to both the holder
		 * and the wizard. Once a second page exists, the first page no longer requires columns.
		 * Only the page created for the last path in the chain keeps columnsRequired true.
		 */
		public void addCopybookPage(CACidmsRecord record,CACIDMSPath idmsPath,boolean columnsRequired)
		{
			
			ModifyIDMSTableCopybookColumnPage copybookPage = new ModifyIDMSTableCopybookColumnPage(firstPage.getProjectPath(),
					record,idmsPath,idmsTable,this, columnsRequired);
			copybookPage.setPageComplete(false);
			vCopybookPageHolder.add(copybookPage);
			if(vCopybookPageHolder.size() > 1) {
				if(((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(0)).isColumnsRequired()) {
					((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(0)).setColumnsRequired(false);
				}
			}
			addPage(copybookPage);
		}

		/**
		 * pageNum is an index into vCopybookPageHolder, not the wizard's page index.
		 */
		protected boolean anyArrays(int pageNum)
		{
			return ((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(pageNum)).anyArrays();
		}

		protected String defaultConnectionName;
	    /**
	     * Vendor and version the connections page is filtered to; both start from message values
	     * and are replaced by the selected database's values.
	     */
	    protected String filterProduct = Messages.ModifyIDMSTableWizard_1;
		protected String filterVersion = Messages.ModifyIDMSTableWizard_2;
		 // Follow the path which page to show when next pressed
	    public IWizardPage getNextPage(IWizardPage page)
	    {
	    	// Host level 0 parses the schema right away and goes to the second page. Level 1 goes
	    	// to the connections page first. Any other level, or a failed parse, keeps the user on
	    	// the first page.
	    	if (page instanceof ModifyIDMSTableWizardFirstPage)
	    	{
	    		switch (firstPage.getHostLevel())
	    		{
	    			case 0:
	    				if (processSchemaInfo()) return secondPage;
	    				break;
	    			case 1:
	    				//Get vendor and version
		    			String currentProduct = firstPage.getDatabase().getVendor();
		    			String currentVersion = firstPage.getDatabase().getVersion();
		    		
		    			// if these are not the same as the current filter then reset the filter
		    			if (!(this.filterProduct.equals(currentProduct)) || !(filterVersion.equals(currentVersion)))
		    			{
		    				this.filterProduct = currentProduct;
		    				this.filterVersion = currentVersion;
		    				
		    				idmsWizardExistingConnectionsPage.setAllowedVendorVersion(filterProduct,filterVersion);
		    			}
		    			return idmsWizardExistingConnectionsPage;
	    		}
	    		return firstPage;
	    	}
	    	if (page instanceof IdmsWizardExistingConnectionsPage)
	    	{
	    		if (!processSchemaInfo()) 
	    			return firstPage; // if fails to process then go back to the first page
	    		// On success this returns the page two places after the connections page, the
	    		// third page in addPages order.
	    		return super.getNextPage(super.getNextPage(page));
	    	}
	    	if (page instanceof ModifyIDMSTableWizardThirdPage)
	    	{
	    		//only add in the summary page and copybook page stuff if its the last pages
	    		// of the wizard
	    		if (getPageCount()==5)
	    		{
	    			summaryPage = new ModifyIDMSTableWizardSummaryPage("Summary"); //$NON-NLS-1$
	    			summaryPage.setPageComplete(true);
	    			// Build the path from page 3 before reading it
	    		    thirdPage.buildIDMSPath();
	    			CACIDMSPath currentPath = ((ModifyIDMSTableWizardThirdPage)page).getCACIDMSPath();
	    			int count = 0;
	    			// Add the additional pages for copybook
	    			if (currentPath!=null && currentPath.getRecordName()!=null){
	    				if (currentPath.getRecordName().length()>0) 
	    					((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(count)).setCACidmsRecord(thirdPage.getCACIdmsRecord(currentPath.getRecordName()),currentPath);
	   					summaryPage.addCopybookPage((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(count++));
						currentPath = currentPath.getNextPath();
	    			}
	    			// Loop through the paths for the table
	    			while (currentPath!=null && currentPath.getRecordName()!=null)	{
	    				if (currentPath.getRecordName().length()>0) {
	    					CACIDMSPath idmsPath = currentPath.getNextPath();
	    					if(idmsPath == null)
	    						addCopybookPage(thirdPage.getCACIdmsRecord(currentPath.getRecordName()),currentPath, true);
	    					else
	    						addCopybookPage(thirdPage.getCACIdmsRecord(currentPath.getRecordName()),currentPath, false);
	    					summaryPage.addCopybookPage((ModifyIDMSTableCopybookColumnPage)vCopybookPageHolder.get(count++));
	    				}
	    				currentPath = currentPath.getNextPath();
	    			}
	    			addPage(summaryPage);
					// After the extra pages are built, entry on the first three pages is disabled,
					// because the built pages depend on their current values.
					firstPage.disableLocalRemoteEntry();
					secondPage.disableEntry();
					thirdPage.disableEntry();		
	    		}
	    	}
		
	    	
			return super.getNextPage(page);
	    }
	    
	    private boolean processSchemaInfo()
	    {
			// The flag is reset first so that a result from an earlier run cannot carry over. Any
			// exception during the parse leaves it false.
			this.schemaValid = false;
			WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
                protected void execute(IProgressMonitor monitor) {
                    try {
						schemaValid = firstPage.parseIdmsReference(monitor);
						if (schemaValid)
						{
							// The second and third pages are filled only after a successful parse,
							// and both use the same parsed schema held by the first page.
							secondPage.initIDMSControl(firstPage.getCACidmsSchema(),idmsTable);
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
				// Runs the parse in the calling thread and without a cancel option; exceptions are
				// logged and the method returns false.
				getContainer().run(false, false, op);
			} catch (Exception e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
			
			return this.schemaValid;
	    	
	    }
	    
		/**
		 * Looks up the definition for the database currently chosen on the first page, which can
		 * differ from the one stored by init.
		 */
		public DatabaseDefinition getDatabaseDefinition() 
		{
			CACDatabase database = firstPage.getDatabase();
			firstPage.getSelectedSchema();
			
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			
			return def;
		}
		
		protected DataModelElementFactory getFactory()
		{
			DataModelElementFactory factory = getDatabaseDefinition().getDataModelElementFactory();
			return factory;
		}
		public Vector getCopybookPageHolder()
		{
			return vCopybookPageHolder;
		}

		protected ModifyIDMSTableWizardFirstPage getFirstPage()
		{
			return firstPage;
		}

		protected ModifyIDMSTableWizardSecondPage getSecondPage()
		{
			return secondPage;
		}
		protected ModifyIDMSTableWizardThirdPage getThirdPage()
		{
			return thirdPage;
		}
		protected ModifyIDMSTableWizardSummaryPage getSummaryPage()
		{
			return summaryPage;
		}

	    /**
	     * This method is called when 'Finish' button is pressed in
	     * the wizard. We will create an operation and run it
	     * using wizard as execution context.
	     */
	    
	    public boolean performFinish()
	    {
	    	// Reset so that a failed or thrown run returns false.
	    	finished = false;
	    	WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
                protected void execute(IProgressMonitor monitor) {
                    try {
                    	finished = createModelElements(monitor);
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
	    
		/**
		 * Creates a schema when none is selected, then has the third page add its changes to one
		 * composite command. The table is moved when its schema changes, and the summary page adds
		 * the copybook columns. Only a command that is still non-null is executed. The monitor has
		 * 2000 units in all.
		 */
		protected boolean createModelElements(IProgressMonitor monitor) 
		{
			monitor.beginTask(Messages.ModifyIDMSTableWizard_10,2000);
			monitor.worked(100);
			
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(Messages.ModifyIDMSTableWizard_11);
			AddCommand addCmd = null;
			
				CACDatabase database = firstPage.getDatabase();
				CACSchema schema = firstPage.getSelectedSchema();
				
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				DataModelElementFactory factory = def.getDataModelElementFactory();
				
				// A null selected schema means the name typed on the first page is new, so a
				// schema with that name is created and added to the database within the same
				// command.
				if ( schema==null) {
					monitor.subTask(firstPage.getSelectedSchemaName());
					schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
					schema.setName(firstPage.getSelectedSchemaName());
					
					addCmd = 
						new AddCommand(
								  "",
								  database,
								  SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(),
								  schema);
					cmd.compose(addCmd);
				} 
				
				monitor.worked(100);		
				//Create each of the columns on the third page
				monitor.subTask(thirdPage.getTableName());
				// The third page may return null; that skips the table move and the summary step,
				// and finish returns false.
				cmd = thirdPage.performFinish(cmd,factory, schema);
				// The table is compared by identity with its current schema; when the target
				// differs, it is removed from the old schema and added to the new one.
				if(cmd != null && schema != idmsTable.getSchema()) {
						RemoveCommand rmvCmd = new RemoveCommand("", 
									  idmsTable.getSchema(),
									  SQLSchemaPackage.eINSTANCE.getSchema_Tables(), 
									  idmsTable);
						cmd.compose(rmvCmd);
						AddCommand addCmd1 = 
							new AddCommand("", 
								schema,									    	   
								SQLSchemaPackage.eINSTANCE.getSchema_Tables(), 
								idmsTable);
						cmd.compose(addCmd1);
				}
				monitor.worked(100);
				//add copybook columns
				if (cmd!=null)
				{
					// The summary viewer input is set up before its performFinish adds copybook
					// columns to the command.
					summaryPage.initTableViewerInput();
					cmd = summaryPage.performFinish(cmd, idmsTable, monitor);
				} else monitor.worked(700);
				
				if (cmd!=null)
				{
					// All composed changes are executed as one command through the DataTools
					// command manager.
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
					// select the modified table
	        		selectTableNode(idmsTable);
					finished = true;
				}
				else 
					finished = false;
			
			return finished;
		}
		
		/** 
		 * Select the given node in the explorer.
		 * @param node the node to be selected
		 */
		public void selectTableNode(EObject node) {
	      	
	        // Nothing is selected when the node is null or has no explorer adapter service;
	        // otherwise the node is selected and the property sheet is shown.
	        if (node != null && IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null) {
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node)
						.selectNode(new StructuredSelection(node));
				// show the property sheet
		    	WorkbenchPartActivator.showPropertySheet();
	        }
	    }
	    
		public void createPageControls(Composite pageContainer) 
	    {
			super.createPageControls(pageContainer);
			
			// Adding context help
			Control cont[] = getShell().getChildren();
			ClassicConstants.setInfopopHelp(cont, HELP_ID);   
	    }
		
	    /**
	     * Finish is allowed only when all pages, including every copybook page, are complete
	     */
	    public boolean canFinish()  
	    { 	
	    	// The connections and summary pages are not checked; only the first three pages and
	    	// the copybook pages are.
	    	boolean canFinish = false;
	    	
	    	canFinish = (firstPage.isPageComplete() && 
	    			     secondPage.isPageComplete() && 
	    			     thirdPage.isPageComplete());
	    	
	    	// Returns early when a main page is incomplete or when no copybook pages exist yet.
	    	if (!canFinish || vCopybookPageHolder == null || vCopybookPageHolder.size() <= 0 )
	    		return canFinish;
	    	
	    	//Check if any copybook column pages are incomplete
	    	Enumeration eNum = vCopybookPageHolder.elements();
	    	ModifyIDMSTableCopybookColumnPage columnPage = null;
			// A single incomplete copybook page, such as the one created in addPages before a
			// record is set, blocks finish.
			while(eNum.hasMoreElements()) {
				columnPage = ((ModifyIDMSTableCopybookColumnPage)eNum.nextElement());
				if(!(columnPage.isPageComplete())) {
					canFinish = false;
					break;
				}
			}		
	    	return canFinish;
	    }
	    
	    protected Connection getConnection()
	    {
	    	// Returns whatever connection the connections page holds, which applies only on the
	    	// remote path.
	    	return idmsWizardExistingConnectionsPage.getConnection();
	    }
	    protected String getFilterProduct()
	    {
	    	return this.filterProduct;
	    }
	    protected void setFilterProduct(String filter)
	    {
	    	this.filterProduct = filter;
	    }
	    
	    protected String getFilterVersion()
	    {
	    	return this.filterVersion;
	    }
	    
	    public String getHelpId() {
	        return HELP_ID;
	    }
}
