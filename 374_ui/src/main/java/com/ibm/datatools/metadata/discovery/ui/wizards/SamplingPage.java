/*
 * Lets the user pick a sampling data source for each distinct resource location among the
 * mapping's inputs and outputs, and choose whether sampled data is cached in memory or in a DB2
 * database chosen from the connected profiles. The constructor takes the sample manager and its
 * cache database connection from the editor's session configuration. createControl builds the
 * table and then calls populate, which collects the locations, builds the caching controls, fills
 * a list of data source parameters and adds one table row per location. The location list, the
 * parameter list and the table rows share one index order, and each row's ellipsis button carries
 * that index for the selection handler, which is handed the same parameter list. The page is
 * complete once every location has a non-null parameter, and column widths are computed once, on
 * first display.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.sampling.DataSourceParameter;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.sampling.jdbc.DB2CacheServerParameter;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.actions.DiscoveryAbstractAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SamplingPage extends WizardPage implements IWizardPage
{
	/**
	 * Label for every ellipsis button; as a non-final static it is shared by all instances of the
	 * page.
	 */
	protected static String BUTTON_TEXT = DiscoveryUIResources.LBL_SAMPLING_ELLIPSIS_BUTTON;	

	private static final String EMPTY_STRING = "";
	
	protected Combo fComboCacheDb;
	/**
	 * Distinct resource locations in first-seen order, inputs before outputs; index i here is
	 * table row i and element i of fSamplingDataSourceParameters.
	 */
	private ArrayList fDbmFileLocationList;
	/**
	 * Maps each location to the first resource specification seen with it, so
	 * getDbmFileListFromGui can return specifications in row order.
	 */
	private Hashtable fDbmFileLocationToDbmFile;
	/**
	 * Stays null when sampling is not enabled in the session configuration; populate then leaves
	 * every parameter entry null.
	 */
	protected SampleManager fSampleManager = null;
	
	/**
	 * Parallel to fDbmFileLocationList; a null entry marks a location with no data source yet and
	 * keeps validatePage false.
	 */
	private ArrayList fSamplingDataSourceParameters;
	
	protected Button fChkBoxCaching;
	protected Button fRdBtnInDatabase;
	protected Button fRdBtnInMemory;

	protected Button fBtnClearCache;

	private List columnLayouts = new ArrayList();
	private Composite fComposite;
	protected Label fLblDbList;
	private DataSourceEllipsisSelectionAdapter eHandler;
	/**
	 * Connection name to ConnectionInfo, holding only connections whose database product starts
	 * with DB2; the combo's items are these keys.
	 */
	private Hashtable existingConnections;
	/**
	 * Makes setVisible run init only on the first display.
	 */
	private boolean firstTime = true;
    /**
     * Set only when the user drops the cache schemas of the same connection the previous session
     * cached in.
     */
    private boolean fCacheDbCleared = false;
	private MappingEditor fMappingEditor;
	/**
	 * Caching database connection from the previous session; used to preselect the combo and to
	 * decide whether clearing affects that session.
	 */
	private ConnectionInfo fSessionCachingDbConnInfo;
	private Table fTableDataSources;
	
	/**
	 * The mapping editor must be non-null, since its session configuration is read here; the
	 * sample manager is fetched only when sampling is enabled.
	 */
	public SamplingPage(String pageName, MappingEditor mappingEditor)
	{		
		super(pageName);
		
		fMappingEditor = mappingEditor;
		setTitle(DiscoveryUIResources.LBL_SAMPLING_PAGE_TITLE);
		setDescription(DiscoveryUIResources.LBL_SAMPLING_PAGE_DESCRIPTION);
		setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/discovery_advancedconfig_wiz"));
		
		if (fMappingEditor.getDiscoverySessionConfig().isSamplingEnabled())
		{
		   fSampleManager = fMappingEditor.getDiscoverySessionConfig().getSampleManager();
		   
		   if (fSampleManager.getCacheDB() != null)
		   {
		     fSessionCachingDbConnInfo = fSampleManager.getCacheDB().getConnectionInfo(); 	   
		   }
		}
	}

	
	/**
	 * Puts a push button in the third, headerless column of the given row and stores the row index
	 * as the button's data, so one shared listener (eHandler) can tell which row was clicked. A
	 * negative row or null table adds nothing; eHandler must exist before this runs, which
	 * populate ensures.
	 */
	private void addEllipsis(int row, Table table, TableItem tableItem)
	{
	    if (row < 0 || table == null)
	    {
	      return;	
	    }
	    
		Button b = new Button(table, SWT.PUSH);
		
	    b.setText(BUTTON_TEXT);
	    b.setData(new Integer(row));
	    b.pack();
	    b.addSelectionListener(eHandler);
    
	    TableEditor editor = new TableEditor(table);
	    editor.horizontalAlignment = SWT.LEFT;
	    editor.minimumWidth = b.getSize().x;
	    editor.setEditor(b, tableItem, 2);
	}
	
	/**
	 * Uses a three-column grid: the label and table span all three columns, and populate then adds
	 * the caching controls below the table in the same composite, so populate must run after the
	 * table exists. Column widths are not set here; init sets them when the page is first shown.
	 */
	public void createControl(Composite parent)
	{	
		TableColumn[] columns;

		fComposite = new Composite(parent, SWT.NONE);
	
		GridLayout layout = new GridLayout(3, false);
		fComposite.setLayout(layout);
		
		Label lblTable = new Label(fComposite, SWT.LEFT);
		lblTable.setText(DiscoveryUIResources.LBL_SAMPLING_CONNECTION_INFO);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 3;
		lblTable.setLayoutData(gd);
		
		String[] headings = {DiscoveryUIResources.LBL_SAMPLING_COLUMN_DBMFILE, DiscoveryUIResources.LBL_SAMPLING_COLUMN_DB};

		gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 450;
		gd.horizontalSpan = 3;
		
		fTableDataSources = new Table(fComposite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.HORIZONTAL | SWT.FULL_SELECTION);
		fTableDataSources.setLinesVisible(true);

		fTableDataSources.setHeaderVisible(true);
		fTableDataSources.setLayoutData(gd);
	
		columns = new TableColumn[2];
		for (int i = 0; i < 2; i++) {
			// columnLayouts stays index-aligned with the table's columns, and init reads the two
			// lists pairwise; the weights come to 40, 40 and 20.
			columnLayouts.add(new ColumnWeightData(40, true));
			columns[i] = new TableColumn(fTableDataSources, 0);
			columns[i].setText(headings[i]);
		}
		// third column holds the ellipsis buttons
		columnLayouts.add(new ColumnWeightData(20, true));
		new TableColumn(fTableDataSources, 0);
		
		populate();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(fComposite, "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_adv_pg2");
		
		setControl(fComposite);
	}
	
	/**
	 * Looks up the connection for the combo's selected name; the clear-cache button that calls
	 * this is enabled only when the combo has items, and populate selects the first item whenever
	 * there is one.
	 */
	protected ConnectionInfo getCachingDbConnInfo()
	{
	  return (ConnectionInfo)existingConnections.get(fComboCacheDb.getItem(fComboCacheDb.getSelectionIndex()));
	}
	
	/**
	 * Returns the resource specifications in the same order as the table rows, one per distinct
	 * location.
	 */
	public ArrayList getDbmFileListFromGui()
	{
		ArrayList dbmFileListFromGui = new ArrayList();
		
		Iterator iter = fDbmFileLocationList.iterator();
		while(iter.hasNext())
		{
			String dbmFileLocation = (String)iter.next();

			dbmFileListFromGui.add(fDbmFileLocationToDbmFile.get(dbmFileLocation));
		}
		
		return dbmFileListFromGui;
	}
	
	/**
	 * @return Returns the dataSourceParameters.
	 */
	public ArrayList getSamplingDataSourceParameters() {
		return fSamplingDataSourceParameters;
	}
	
	/**
	 * Shares the table's client width among its columns: pixel columns take their fixed widths,
	 * weighted columns split the rest in proportion to weight with a minimum width floor, and
	 * pixels lost to integer division are handed out one at a time. Example: width 451 and weights
	 * 40, 40, 20 give 180, 180 and 90 (sum 450), and the one spare pixel makes the first column
	 * 181.
	 */
	public void init()
	{ 
		int width = fTableDataSources.getClientArea().width;
		
		// Before layout the client area is 0 or 1 pixels wide, so any widths computed then would
		// be useless.
		if (width <= 1) return;  // Ignore initialization before control is sized 
		
		TableColumn[] tableColumns = fTableDataSources.getColumns();
		// The smaller count keeps both lists in range if they differ in length.
		int size = Math.min(columnLayouts.size(), tableColumns.length);
		int[] widths= new int[size];
		
		// First calc space occupied by fixed columns
		int fixedWidth = 0;
		int numberOfWeightColumns = 0;
		int totalWeight = 0;
		for (int i = 0; i < size; i++) {
			ColumnLayoutData col = (ColumnLayoutData)columnLayouts.get(i);
			if (col instanceof ColumnPixelData) {
				int pixels = ((ColumnPixelData)col).width;
				widths[i] = pixels;
				fixedWidth += pixels;
			} 
			else if (col instanceof ColumnWeightData) {
				ColumnWeightData cw = (ColumnWeightData)col;
				numberOfWeightColumns++;
				int weight = cw.weight;
				totalWeight += weight;
			} 
			else {
				Assert.isTrue(false, "Unknown column layout data");  //$NON-NLS-1$
			}
		}
	
		// Do we have columns that have a weight?
		if (numberOfWeightColumns > 0) {
			int rest = width - fixedWidth;
			int totalDistributed = 0;
			for (int i= 0; i < size; i++) {
				ColumnLayoutData col = (ColumnLayoutData)columnLayouts.get(i);
				if (col instanceof ColumnWeightData) {
					ColumnWeightData cw = (ColumnWeightData)col;
					int weight = cw.weight;
					// A total weight of zero yields zero pixels instead of a division by zero.
					int pixels = totalWeight == 0 ? 0 : weight * rest / totalWeight;
					if (pixels < cw.minimumWidth) {
						pixels = cw.minimumWidth;
					}
					totalDistributed += pixels;
					widths[i] = pixels;
				}
			}
			
			// Distribute any remaining pixels to columns with weight
			int diff = rest - totalDistributed;
			// Walks the columns round-robin, wrapping to 0 at size; it ends because at least one
			// weighted column exists and each hit lowers diff by one.
			for (int i= 0; diff > 0; i++) {
				if (i == size) {
					i= 0;
				}
				ColumnLayoutData col = (ColumnLayoutData)columnLayouts.get(i);
				if (col instanceof ColumnWeightData) {
					widths[i]++;
					diff--;
				}
			}
		}
	
		for (int i = 0; i < size; i++) {
			tableColumns[i].setWidth(widths[i]);
		}			
	}

	
	/**
	 * @see IWizardPage.isPageComplete()
	 */
	public boolean isPageComplete()
	{
		return validatePage();
	}
	
	/**
	 * Reports only the caching checkbox, whichever radio button is selected.
	 */
	protected boolean isUsingDBForCaching()
	{
	    return fChkBoxCaching.getSelection();	
	}
			
	protected void populate()
	{
		int i = 0;
		MappingRoot mappingRoot = fMappingEditor.getMappingRoot();
      ((MSLMappingRootHelper)mappingRoot.getHelper()).getSpecification().getInputs();
      ((MSLMappingRootHelper)mappingRoot.getHelper()).getSpecification().getIResource().getName();
		
		MappingRoot mapRoot= fMappingEditor.getMappingRoot();
		// The inputs and outputs of the mapping root specification both become table rows.
		MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) mapRoot);
		List inputs1 = mslRoot.getInputs();
		List outputs = mslRoot.getOutputs();
			
		fDbmFileLocationList = new ArrayList();
		fDbmFileLocationToDbmFile = new Hashtable();
		
		Iterator iterator = inputs1.iterator();
		while (iterator.hasNext())
		{
			MSLResourceSpecificationImpl dbmFile = (MSLResourceSpecificationImpl)iterator.next();
			// Deduplicates by location, so a resource appearing in both inputs and outputs gets a
			// single row and a single parameter entry.
			if (!fDbmFileLocationList.contains(dbmFile.getLocation())) 
			{
				fDbmFileLocationList.add(dbmFile.getLocation());
				fDbmFileLocationToDbmFile.put(dbmFile.getLocation(), dbmFile);
			}
		}
		
		iterator = outputs.iterator();
		while (iterator.hasNext())
		{
			MSLResourceSpecificationImpl dbmFile = (MSLResourceSpecificationImpl)iterator.next();
			if (!fDbmFileLocationList.contains(dbmFile.getLocation())) 
			{
				fDbmFileLocationList.add(dbmFile.getLocation());
				fDbmFileLocationToDbmFile.put(dbmFile.getLocation(), dbmFile);
			}
		}


		GridData gd = new GridData();
		
		fChkBoxCaching = new Button(fComposite, SWT.CHECK);
		fChkBoxCaching.setText(DiscoveryUIResources.LBL_SAMPLING_CHECKBOX_CACHE);
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.verticalAlignment = SWT.BEGINNING;
		fChkBoxCaching.setLayoutData(gd);

		fRdBtnInMemory = new Button(fComposite, SWT.RADIO);
		fRdBtnInMemory.setText(DiscoveryUIResources.LBL_SAMPLING_RB_MEMORY);
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 20;
		fRdBtnInMemory.setLayoutData(gd);
		// SWT also sends a selection event to a radio button when it is deselected, so this
		// listener runs when the database option is picked as well.
		fRdBtnInMemory.addSelectionListener(new SelectionListener() 
		{

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// The combo is usable only when both the checkbox and the database radio are on,
				// and the clear button additionally needs at least one combo item.
				fComboCacheDb.setEnabled(fRdBtnInDatabase.getSelection()
						&& fChkBoxCaching.getSelection());      
				fBtnClearCache
						.setEnabled((fComboCacheDb.getItemCount() > 0)
								&& fComboCacheDb.getEnabled());
				setPageComplete(validatePage());
			}

		});
		fRdBtnInMemory.setSelection(true);

		fRdBtnInDatabase = new Button(fComposite, SWT.RADIO);
		fRdBtnInDatabase.setText(DiscoveryUIResources.LBL_SAMPLING_RB_DB);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalIndent = 20;
		fRdBtnInDatabase.setLayoutData(gd);

		fComboCacheDb = new Combo(fComposite, SWT.READ_ONLY);
		gd = new GridData();
		gd.verticalAlignment= SWT.BEGINNING;
		gd.horizontalSpan= 1;
		fComboCacheDb.setLayoutData(gd);
		
		// The returned array is never null (it is built from a list), so the map below is always
		// created, possibly empty.
		ConnectionInfo[] connInfos = getAllNamedConnectionInfo();
		if(connInfos!=null){
			existingConnections = new Hashtable();
			Iterator connections = Arrays.asList(connInfos).iterator(); 
              
		    while (connections.hasNext()) 
	        {
		       ConnectionInfo connectionInfo = (ConnectionInfo) connections.next();
		       
		       // only comboes that have as product the DB2 description
		       if(connectionInfo.getDatabaseDefinition().getProduct().startsWith("DB2"))
		       {
		          // Connections are keyed by name, so two connections sharing a name leave only
		          // the later one.
		          existingConnections.put(connectionInfo.getName(), connectionInfo);
		       }
	        }					
					
			// Hashtable key order is unspecified, so the combo order does not follow profile
			// order.
			Enumeration existingConnectionNames = existingConnections.keys();
			
		    while (existingConnectionNames.hasMoreElements()) 
	        {
		       fComboCacheDb.add(existingConnectionNames.nextElement().toString());
	        }					
					
		}
		// Selecting item 0 gives getCachingDbConnInfo a valid selection whenever the combo has
		// items.
		if(fComboCacheDb.getItemCount()>0){
			fComboCacheDb.select(0);
		}		
		
		fBtnClearCache = new Button(fComposite, SWT.NONE);
		fBtnClearCache.setText(DiscoveryUIResources.LBL_SAMPLING_CLEAR_CACHE);
		
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalIndent = 20;
		fBtnClearCache.setLayoutData(gd);

		// With a sample manager, the parameters are looked up per location in location order;
		// without one, all entries are null, so the page stays incomplete until each row gets a
		// data source.
		fSamplingDataSourceParameters = new ArrayList();
		if (fSampleManager != null)
		{
		  Iterator iter = fDbmFileLocationList.iterator();
		  while(iter.hasNext())
		  {
			 String dbmFileLocation = (String)iter.next();

			 DataSourceParameter dsParameter = fSampleManager.getDataSourceParameterForUri(dbmFileLocation);

			 fSamplingDataSourceParameters.add(dsParameter);
		  }
		}
		else
		{
		  for (int j = 0; j < fDbmFileLocationList.size(); j++)	
		  {
            fSamplingDataSourceParameters.add(null);		
		  }		
		}
		
		fChkBoxCaching.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// Unchecking disables both radio buttons, so isCachedInMemory and isCachedInDB then
			// both return false whatever is selected.
			public void widgetSelected(SelectionEvent e) {
				fRdBtnInMemory.setEnabled(fChkBoxCaching.getSelection());
				fRdBtnInDatabase.setEnabled(fChkBoxCaching.getSelection());
				fComboCacheDb.setEnabled(fRdBtnInDatabase.getSelection()
						&& fChkBoxCaching.getSelection());      
				fBtnClearCache
						.setEnabled((fComboCacheDb.getItemCount() > 0)
								&& fComboCacheDb.getEnabled());
                if (fSampleManager != null)                    
                {
				   // Rechecking the box keeps a mode already selected on the page, or else restores
				   // the caching mode stored in the sample manager; only one radio button is set, and
				   // the in-memory option is the fallback so one radio button is always selected.
				   fRdBtnInMemory.setSelection(fRdBtnInMemory.getSelection() || (!fRdBtnInDatabase.getSelection() && fSampleManager.usesMemoryCaching()));
		  		   fRdBtnInDatabase.setSelection(fRdBtnInDatabase.getSelection() || (!fRdBtnInMemory.getSelection() && fSampleManager.usesDbCaching()));
		  		    
		  		  // if both are false, then select in memory option (since should pick one of them) 
		  		  // if this data collection caching is checked	
		  		  if (!fRdBtnInMemory.getSelection() && !fRdBtnInDatabase.getSelection())
		  		  {
		  			  fRdBtnInMemory.setSelection(true);	
		  	      }
                }
				setPageComplete(validatePage());
			}

		});
		
		// Initial state mirrors the sample manager: caching is checked and both radios enabled
		// when either caching mode is in use.
		if (fSampleManager != null)
		{				
		   // initialize sampling caching checkbox related info
		   fChkBoxCaching.setSelection(fSampleManager.usesDbCaching() || fSampleManager.usesMemoryCaching());
		   fRdBtnInDatabase.setEnabled(fSampleManager.usesDbCaching() || fSampleManager.usesMemoryCaching());
		   fRdBtnInMemory.setEnabled(fSampleManager.usesDbCaching() || fSampleManager.usesMemoryCaching());
		   fRdBtnInDatabase.setSelection(fSampleManager.usesDbCaching());
		   fRdBtnInMemory.setSelection(fSampleManager.usesMemoryCaching());
		}
		else
		{
		  //	initialize checkbox related info (assuming that sampling will be done)	
		  fChkBoxCaching.setSelection(true);	
		  fRdBtnInMemory.setEnabled(true);
		  fRdBtnInDatabase.setEnabled(true);
		  fRdBtnInMemory.setSelection(true);
		  fRdBtnInDatabase.setSelection(false);
		}

		// if the user has specified a connection in a previous invocation of the wizard
        // then use that info to initialize the combo box	
		if (fSessionCachingDbConnInfo != null)
		{
          // Preselects the previous session's connection by name; if none matches, the earlier
          // selection of item 0 stands.
          for (int s = 0; s < fComboCacheDb.getItemCount(); s++)  
		  {
	  		if (((String)fComboCacheDb.getItem(s)).equals(fSessionCachingDbConnInfo.getName()))
			{
              fComboCacheDb.select(s);
			}
		  }				
		}
        
		// Applies the same enabling rule as the listeners, now that the initial checkbox and radio
		// states are set.
		fComboCacheDb.setEnabled(fRdBtnInDatabase.getSelection()
				&& fChkBoxCaching.getSelection());  		
		fBtnClearCache.setEnabled(
				(fComboCacheDb.getItemCount() > 0)
						&& fComboCacheDb.getEnabled());

		fBtnClearCache.addSelectionListener(new SelectionAdapter()
		{ 
			// Asks for confirmation (Yes is the default button, index 0) and on Yes drops the
			// existing cache schemas of the selected connection after making sure it is connected.
			public void widgetSelected(SelectionEvent sel)
			{
				super.widgetSelected(sel);
				
				MessageDialog dialog = new MessageDialog(fComposite.getShell(), DiscoveryUIResources.WARNING_TITLE_CLEAR_CACHE, null, 
															   NLS.bind(DiscoveryUIResources.WARNING_MSG_CLEAR_CACHE_DB, new String[]{fComboCacheDb.getText()}), MessageDialog.QUESTION,  
		 	                                                   new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
                
				int result = dialog.open();

				if (result == 0) // clicked on Yes
				{
					try 
					{
					  ConnectionInfo cachingDbConnInfo = getCachingDbConnInfo();
                      if (cachingDbConnInfo != null)
                      {
						// make sure we have a connection
					    DiscoveryAbstractAction.checkConnection(cachingDbConnInfo);
					  
						DB2CacheServerParameter cacheDB = new DB2CacheServerParameter(cachingDbConnInfo);
						cacheDB.dropExistingCacheSchemas(cachingDbConnInfo);
                      }
                      
                      // The flag records only clearing the session's own caching database;
                      // clearing a different connection leaves it false, and an SQLException
                      // thrown earlier skips this line.
                      if (fSessionCachingDbConnInfo != null && fSessionCachingDbConnInfo.equals(cachingDbConnInfo))
					  {
                        fCacheDbCleared = true;	  	
					  }
					}
					catch (SQLException sqle)
					{
						DiscoveryPlugin.getDefault().traceAndLog(sqle);
					}
				}
			}
		});
		
		// validatePage only reads the two lists, so it can run before the handler and table rows
		// exist.
		setPageComplete(validatePage());
		
		// Created before any rows are added so addEllipsis attaches a non-null listener; the
		// handler receives the same parameter list the page validates against.
		eHandler = new DataSourceEllipsisSelectionAdapter(this, fTableDataSources, fSamplingDataSourceParameters, existingConnections, fComboCacheDb);

		 
		int counter = 0;
		Iterator iter = fDbmFileLocationList.iterator();
	    while (iter.hasNext()) 
	    {
	      String dbmFileLocation = (String)iter.next();

		  String[] row = new String[2];
		  row[0] = dbmFileLocation;

		  // counter and i both track the current row index, keeping the list entry, the table row
		  // and the button data aligned.
		  DataSourceParameter dsParameter = (DataSourceParameter)fSamplingDataSourceParameters.get(counter);
		  if (dsParameter == null)
		  {
			  // A location with no data source shows an empty second column.
			  row[1] = EMPTY_STRING;
		  }
		  else
		  {  	  
		    row[1] = dsParameter.getName();
		  }
		  
		  counter++;
		  
	      TableItem item = new TableItem(fTableDataSources, SWT.NONE);
	      item.setText(row);
	      addEllipsis(i, fTableDataSources, item);
	          
	      i++;
	    }

	    // Starts with the first row selected when there is at least one.
	    if (fTableDataSources.getItemCount() > 0) {
	      fTableDataSources.setSelection(0);
	    }
	}

	/**
	 * This method is overridden such that when the page first opens, the column
	 * sizes will be computed and set
	 */
	public void setVisible(boolean visible)
	{
		// init needs the client area sized, which has happened once the page is visible; the flag
		// stops a later display from resetting widths.
		super.setVisible(visible);
		if (visible && firstTime)
		{
			init();
			firstTime = false;
		}
	}

	/**
	 * True only when every location has a parameter. Example: three locations with parameters [p,
	 * null, q] give false; no locations gives two empty lists and true.
	 */
	public boolean validatePage()
	{
	  // make sure each resource has a data collection source
	  if ((fSamplingDataSourceParameters.size() == fDbmFileLocationList.size()) && 
		  (!fSamplingDataSourceParameters.contains(null)))
	  {
	    	return true;
	  }
	  else
	  {
		return false;
	  }  
		
	}
	
	// return value only what it is when the field can be used, otherwise false
	public boolean isCachedInMemory()
	{
	  // A disabled radio reads as false even if it is still selected.
	  if (fRdBtnInMemory.isEnabled())
	  {
	    return fRdBtnInMemory.getSelection();
	  }
      else
      {
        return false;
      }
	}
	
	// return value only what it is when the field can be used, otherwise false
	public boolean isCachedInDB()
	{
	  if (fRdBtnInDatabase.isEnabled())
	  {
	    return fRdBtnInDatabase.getSelection();
	  }
      else
      {
        return false;
      }
	}
	
	public boolean isCacheDBCleared()
	{
	  // True after the user has cleared the previous session's caching database on this page.
	  return fCacheDbCleared;	
	}

	/**
	 * The connection infos of the connected profiles (the SQL model connections the caching database
	 * combo offers).
	 */
	private static ConnectionInfo[] getAllNamedConnectionInfo()
	{
	  // Collects, for each profile, the raw connection of its ConnectionInfo managed connection,
	  // skipping profiles with no such managed connection, no live connection or a raw connection
	  // of another type; none found gives an empty array.
	  List connectionInfos = new ArrayList();
	  IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
	  for (int i = 0; i < profiles.length; i++)
	  {
	    IManagedConnection managedConnection = profiles[i].getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
	    IConnection connection = managedConnection == null ? null : managedConnection.getConnection();
	    if (connection != null && connection.getRawConnection() instanceof ConnectionInfo)
	    {
	      connectionInfos.add(connection.getRawConnection());
	    }
	  }
	  return (ConnectionInfo[]) connectionInfos.toArray(new ConnectionInfo[connectionInfos.size()]);
	}
}
