/*
 * Builds a wizard page where the user ticks catalog objects to load from a connection, then hands
 * the ticked objects and two option bit masks to the wizard. createControl makes an empty
 * two-column composite. initialize then stores the connection, checks whether a database loader
 * exists for its product, and fills the composite with one of two layouts: a plain schema check
 * table, or a check tree whose content is switched by four radio buttons (schemas, databases,
 * owners, table spaces). The first time the page becomes visible, the viewer gets its schema list
 * and its check listener. Every check, filter or button change goes through onSelectionChanged,
 * which marks the page complete only while something is checked; the wizard later reads
 * getSelectedObjects, getEnableOptions and getSelectionOptions.
 */
package com.ibm.datatools.db2.zseries.storage.ui.wizardPage;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.internal.ui.wizards.AbstractSelectWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.DatabaseLoaderRegistry;
import com.ibm.datatools.core.internal.ui.wizards.IDatabaseLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogRole;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogUser;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesDatabaseInstanceImpl;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SelectObjectsWizardPage2 extends AbstractSelectWizardPage 
{
	/**
	 * Bit flags combined with OR into the masks returned by getEnableOptions and
	 * getSelectionOptions. Each value is a distinct power of two, so tables plus indexes give 8 |
	 * 1 = 9, and any single flag can be tested with a bitwise AND.
	 */
	public final static int ENABLE_INDEXES = 1;
	public final static int ENABLE_TRIGGERS = 2;
	public final static int ENABLE_TABLES = 8;
	public final static int ENABLE_ROUTINES	= 16;
	public final static int ENABLE_USER_DEFINED_TYPE = 32;
	public final static int ENABLE_SEQUENCE = 64; 		
    public final static int ENABLE_TABLESPACE = 128; 
    public final static int ENABLE_VIEWS = 256; 
    public final static int ENABLE_SYNONYMS = 512;
    public final static int ENABLE_ACCESS_CONTROL = 2048;

	/**
	 * Parent of every control on the page. It is created in createControl and filled later by
	 * createUI, so initialize must not run before createControl.
	 */
	Composite composite = null;
	
	private Label schemaNameFilterLabel = null;
	private Text filterSchemaText = null;
	private Button clearSchemaFilterButton = null;
	private Label selectSchemaObjectsLabel = null;
	private Table schemaTable = null;
	private Button allSchemaButton = null;
	private Button noneSchemaButton = null;
	private CheckboxTableViewer schemaViewer = null;
	private ICheckStateListener schemaSelectionAdapter = null;	
	/**
	 * Becomes true after the first schema list is given to the viewer in setVisible. Later show
	 * and hide events then keep the user's current input and checks, and the check listener is
	 * attached only once.
	 */
	private boolean isSchemaListPopulated = false;
	
	/**
	 * Set once in initialize. True selects the check tree layout with four object kinds; false
	 * selects the plain schema check table. Most methods branch on it to decide which viewer
	 * exists and which one to read.
	 */
	private boolean isDatabaseSelectionSupported = false;
	private ConnectionInfo connectionInfo = null;
	
	private Button schemasFilterButton = null;
	private Button databasesFilterButton = null;
	private Button tableSpacesFilterButton = null;
	private Button ownersFilterButton = null;

	private Label objectNameFilterLabel = null;
	private Text filterObjectText = null;
	private Button clearObjectFilterButton = null;
	private Label selectObjectsLabel = null;
	private CheckboxTreeViewer objectsViewer = null;
	private Button allObjectButton = null;
	private Button noneObjectButton = null;
	private ICheckStateListener objectSelectionAdapter = null;
	
	// Below List will be set in listTableSpaces()
	private EList<ZSeriesCatalogDBInstance> dbWithTabSpaces = null;
	
	// Whether the schemas filter is selected; it is selected initially
	private boolean isSchemaFilterSelected = true;
	// Whether the owners filter is selected
	private boolean isOwnerFilterSelected = false;
	// Selected object kind: 1 schemas, 2 databases, 3 owners, 4 table spaces
	private int newObjectValue = 1;
    // Old object value to check with new object for selections
	private int oldObjectValue;
	
	/**
	 * Annotation source marking objects that were selected through the owners filter.
	 */
	public static final String OWNER_LOAD_OPTION = "OWNER_LOAD_OPTION";
	/**
	 * Detail key, stored with the value "true", that getSelectedObjects writes under an
	 * OWNER_LOAD_OPTION annotation on the first returned object when the owners button is
	 * selected.
	 */
	public static final String OwnerFilterSelected = "isOwnerFilterSelected";

	/**
	 * Only names the page; the connection and the controls arrive later through createControl and
	 * initialize.
	 */
	public SelectObjectsWizardPage2(String pagename) 
	{
		super(pagename);
	}
	
	/**
	 * Whether the databases filter is selected.
	 * 
	 * @return True if selected, otherwise no.
	 */
	private boolean isDatabasesSelected() 
	{
		boolean isDatabasesSelected = false;		
		// The radio buttons are never built in the schema-only layout, so the button is null there
		// and the result is false.
		if (databasesFilterButton != null && databasesFilterButton.getSelection()) 
		{
			isDatabasesSelected = true;
		}		
		return isDatabasesSelected;
	}
	
	private String getSelectionRequiredMessage() 
	{
		// Schema-only default. When database selection is supported, the text is the same resource
		// string that initialize uses as the page description.
		String message = ResourceLoader.SelectObjectsWizardPage_SchemaOnly_mustSpecifyMessage;
		
		if(isDatabaseSelectionSupported) 
		{
			message = com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_DESCRIPTION");
		}		
		return message;
	}
	
	private String getNoObjectMessage() 
	{
		// Only the databases button changes this text. The schemas, owners and table-spaces kinds
		// all show the no-schema message when their list comes back null.
		String message = ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_noSchemaMessage;
		
		if (isDatabasesSelected()) 
		{
			message = ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_noDatabaseMessage;
		}
		return message;
	}
	
	/**
	 * Returns null when there is no connection or when any exception is thrown while reading the
	 * shared database. Callers treat null as "nothing to show" and show the no-object message. An
	 * empty list leaves the viewer's existing input in place.
	 */
	private EList listSchemaObjects() 
	{
		try 
		{
			EList schemaNames = null;
			//If we are unassociated there probably is no connection
			if (connectionInfo != null) 
			{
			    //The connection info may be set while the shared database is still null.
				schemaNames = connectionInfo.getSharedDatabase().getSchemas();
				// Some databases hold their schemas under catalogs rather than directly. When the
				// direct list is empty, the schemas of every catalog are added into the same list,
				// and that list is returned.
				if (schemaNames.isEmpty()) 
				{
					//no schemas were found, look inside catalogs
					EList<Catalog> catalogs =  connectionInfo.getSharedDatabase().getCatalogs();
					for (Catalog catalog : catalogs) 
					{
						schemaNames.addAll(catalog.getSchemas());
					}
				}
			}
			return schemaNames;
		} 
		catch (Exception e) 
		{return null;}
	}
	
	private EList listDatabaseObjects() 
	{
		EList databases = null;		
		try 
		{
			// Asks the loader registered for the connection's product for its databases. Any
			// exception thrown on the way, for example a null connection or a missing loader, is
			// caught and leaves the result null.
			IDatabaseLoader databaseLoader = DatabaseLoaderRegistry.getInstance().getDatabaseLoader(connectionInfo.getDatabaseDefinition().getProduct());
			databases = databaseLoader.getDatabases(connectionInfo);
		}
		catch (Exception e) 
		{}

		return databases;
	}
	
	private EList listTableSpaces() 
	{
		try 
		{			
			// Runs the load through the wizard container with fork and cancel both true, so the
			// dialog shows progress while the catalogs load. The container's run returns only
			// after the runnable ends, so the field read at the bottom already holds the list it
			// built.
			getWizard().getContainer().run(true, true, new IRunnableWithProgress()
			{				
				public void run(IProgressMonitor monitor) throws InvocationTargetException,	InterruptedException 
				{
					monitor.beginTask("", 100);
					monitor.worked(5);
					
					EList<ZSeriesCatalogDBInstance> dbWithTableSpaces = new BasicEList<ZSeriesCatalogDBInstance> ();
					if (connectionInfo != null) 
					{
						// Casts the shared database to the zSeries model and each of its instances
						// to the catalog subtype, which can load its contents on demand.
						EList<?> zSeriesDB = ((ZSeriesDatabase)connectionInfo.getSharedDatabase()).getDatabaseInstances();
						Iterator<?> it = zSeriesDB.iterator();
						while(it.hasNext()) 
						{
							ZSeriesCatalogDBInstance zdbInstance = (ZSeriesCatalogDBInstance) it.next();
							// Forces the catalog contents of this instance to load, reporting on
							// the same monitor, before its table-space list is inspected.
							CatalogLoadUtil.load(zdbInstance, monitor, 100);
							
							// Spreads progress over the instances by integer division; with 3
							// instances each step reports 100 / 3 = 33. The list cannot be empty
							// here because the loop is inside it.
							int value = 100 / zSeriesDB.size();
							monitor.worked(value++);
							// Keeps only instances that hold at least one table space, so the tree
							// never shows a database node without children.
							if (zdbInstance.getCatalogTablespaces().size()>0) 
							{
				                dbWithTableSpaces.add(zdbInstance); 
				            }
						}
						// The field is replaced only when a connection exists; without one it
						// keeps whatever value it held before.
						SelectObjectsWizardPage2.this.dbWithTabSpaces = dbWithTableSpaces;
					}					
					monitor.worked(90);					
				}
			});				
		}
		catch (InvocationTargetException e) 
		{
			// On failure or cancel the stack trace is printed, and the method returns whatever
			// list the field holds at that point.
			e.printStackTrace();		
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		return dbWithTabSpaces;
	}
	
	/**
	 * Builds the two top-level nodes of the owners tree: index 0 holds the authorization ids of
	 * the shared database and index 1 holds the schema list. The content provider shows each inner
	 * list as a parent node. Returns null when there is no connection.
	 */
	private ArrayList<EList<?>> listUsers() 
	{
		ArrayList<EList<?>> usersSchemaLst = new ArrayList<EList<?>>();
		if (connectionInfo != null) 
		{
			EList<?> userLst = ((ZSeriesDatabase)connectionInfo.getSharedDatabase()).getAuthorizationIds();
			usersSchemaLst.add(userLst);
			EList<?> schemaLst = listSchemaObjects();
			usersSchemaLst.add(schemaLst);
		}
		else
			return null;
		
		return usersSchemaLst;
	}

	/**
	 * Returning null means the wizard has no earlier page to go back to from here.
	 */
	public IWizardPage getPreviousPage() 
	{
		return null;
	}

	/**
	 * Must follow createControl, because createUI lays out its controls inside the composite
	 * created there. This call also fixes, once, which of the two layouts the page uses.
	 */
	public void initialize(ConnectionInfo connection) 
	{
		this.connectionInfo = connection;
		if(isDatabaseRESupported(connection)) 
		{
			isDatabaseSelectionSupported = true;
		}
		
		if(isDatabaseSelectionSupported) 
		{
			this.setTitle(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_TITLE"));
			this.setDescription(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_DESCRIPTION"));
		} 
		else 
		{
			setTitle(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_TITLE"));
			setDescription(ResourceLoader.SelectObjectsWizardPage_SchemaOnly_description);
		}
		createUI();
	}
	
	/**
	 * Whether a database loader is registered for the connection's product.
	 * 
	 * @return True if supported, otherwise no.
	 */
	private boolean isDatabaseRESupported(ConnectionInfo connection) 
	{
		boolean isDatabaseRESupported = false;
		IDatabaseLoader databaseLoader = null;
		try 
		{
			// A null connection or a missing definition throws inside the try. The exception is
			// caught and the loader stays null, which reports no support.
			databaseLoader = DatabaseLoaderRegistry.getInstance().
			getDatabaseLoader(connection.getDatabaseDefinition().getProduct());
		}
		catch (Exception e) 
		{}

		if (databaseLoader != null) 
		{
			isDatabaseRESupported = true;
		}
		return isDatabaseRESupported;
	}
	
	private void createUI()
	{
		if (isDatabaseSelectionSupported) 
		{
			createUIforObjects();
		} 
		else 
		{
			createUIforSchemaObject();
		}		
		// Relayout is needed because the controls are added after the composite already exists.
		// The page then stays incomplete until something is checked.
		composite.layout(true);
		setPageComplete(false);
	}
	
	/**
	 * Builds the schema-only layout in the two-column grid: a filter label across both columns,
	 * the filter text with its clear button, then the check table with select-all and deselect-all
	 * buttons beside it.
	 */
	private void createUIforSchemaObject() 
	{
		schemaNameFilterLabel = new Label(composite,SWT.NONE);
		schemaNameFilterLabel.setText(ResourceLoader.ReverseEngineerWizard_nameFilter);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		schemaNameFilterLabel.setLayoutData(gd);
		
		final NamePatternFilter schemaNameFilter = new NamePatternFilter();
		filterSchemaText = new Text(composite,SWT.BORDER);
	    filterSchemaText.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	    // Each keystroke recompiles the pattern, then refreshes the table with redraw turned off
	    // so the rows are rebuilt without flicker. It then recomputes the page status from the
	    // rows now present.
	    filterSchemaText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				schemaNameFilter.setPattern(filterSchemaText.getText());
				schemaViewer.getTable().setRedraw(false);
				schemaViewer.refresh();
				schemaViewer.getTable().setRedraw(true);
				onSelectionChanged();
			}
	    	
	    });
	    
	    clearSchemaFilterButton = new Button(composite,SWT.PUSH);
	    clearSchemaFilterButton.setText(ResourceLoader.ReverseEngineerWizard_clearFilter);
	    clearSchemaFilterButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	    clearSchemaFilterButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// Setting the text fires the modify listener above, which clears the pattern,
				// refreshes the table and updates the status.
				filterSchemaText.setText("");	
			}
	    	
	    });
	    
	    selectSchemaObjectsLabel = new Label(composite,SWT.NONE);
	    selectSchemaObjectsLabel.setText(ResourceLoader.ReverseEngineerWizard_selectObjects);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		selectSchemaObjectsLabel.setLayoutData(gd);
	    
		// SINGLE limits row selection, not checking; several schemas can still be checked at once.
		schemaTable = new Table(composite,SWT.CHECK|SWT.SINGLE|SWT.V_SCROLL|SWT.BORDER);
	    gd = new GridData(GridData.FILL_BOTH);
	    gd.verticalSpan = 2;
	    schemaTable.setLayoutData(gd);
	    
	    schemaViewer = new CheckboxTableViewer(schemaTable);
	    schemaViewer.setLabelProvider(new LabelProvider(){
			public String getText(Object element) {
				return ((SQLObject)element).getName();
			}
	    });
	    
	    schemaViewer.setContentProvider(new IStructuredContentProvider() {

			public void dispose() {}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

			public Object[] getElements(Object inputElement) {
				// The input is always the EList passed in by setVisible, so its items become the
				// table rows.
				return ((EList)inputElement).toArray();
			}
	    	
	    });
	    schemaViewer.addFilter(schemaNameFilter);
	    
	    allSchemaButton = new Button(composite, SWT.NONE);
	    allSchemaButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
	    allSchemaButton.setText(ResourceLoader.ReverseEngineerWizard_selectAll);
	    allSchemaButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				schemaViewer.setAllChecked(true);
				onSelectionChanged();
			}	    	
	    });
	    
	    noneSchemaButton = new Button(composite, SWT.NONE);
	    noneSchemaButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
	    noneSchemaButton.setText(ResourceLoader.ReverseEngineerWizard_deselectAll);
	    noneSchemaButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				schemaViewer.setAllChecked(false);
				onSelectionChanged();
			}	    	
	    });
	    
	    // Created here, but only registered with the viewer on first display in setVisible, and
	    // removed again in dispose.
	    schemaSelectionAdapter = new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event) {
				onSelectionChanged();
			}	    	
	    };
	}
	
	/**
	 * Builds the tree layout: a four-column group of radio buttons choosing the object kind, then
	 * the name filter, the check tree and its select buttons. Each radio handler reloads the tree
	 * input for its kind and records the kind in newObjectValue, which drives getEnableOptions and
	 * getSelectionOptions.
	 */
	private void createUIforObjects() 
	{
	/**
	 * Group of radio buttons choosing which kind of object is listed
	 */
		Group objComposite = new Group(composite, SWT.NULL);
		objComposite.setText(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_GROUP"));
		GridLayout objGridLayout = new GridLayout();
		objGridLayout.numColumns = 4;
		objComposite.setLayout(objGridLayout);
		
		// Span Grid Data to Fit the Screen
		GridData objGridData = new GridData(SWT.FILL, 0, true, false);
		// Spans both columns of the page grid, so the radio group takes the full width above the
		// filter row.
		objGridData.horizontalSpan = 2;	

		objComposite.setLayoutData(objGridData);
		
		schemasFilterButton = new Button(objComposite,SWT.RADIO);
		schemasFilterButton.setText( ResourceLoader.SelectObjectsWizardPage_Schemas_button );
		schemasFilterButton.setLayoutData(new GridData());
		// Schemas is the starting kind. This matches isSchemaFilterSelected = true, newObjectValue
		// = 1 and the schema list that setVisible loads on first display.
		schemasFilterButton.setSelection(true);
		schemasFilterButton.addListener(SWT.Selection,new Listener(){
		    public void handleEvent(Event arg0) {
		    	// Radio buttons send Selection to both the button being cleared and the one being
		    	// set, so each handler acts only when its own button ended up selected.
		    	if (schemasFilterButton.getSelection()) 
		    	{
		    		EList objects = listSchemaObjects();
		    		// Null shows the no-object message. An empty list leaves the previous input in
		    		// the tree, so the tree can still show the previous kind's objects.
		    		if (objects == null)
		    		{
		    			updateStatus(getNoObjectMessage());		    		
		    		}
		    		else if (objects.size() > 0)
		    		{
		    			objectsViewer.setInput(objects);
		    		}
					// Runs after any message set above and replaces it: it shows the
					// selection-required text if nothing is checked, or clears the message
					// otherwise.
					onSelectionChanged();
					isSchemaFilterSelected = true;
					isOwnerFilterSelected = false;
					newObjectValue = 1;
		    	}
		       }
		    	   
		});

		databasesFilterButton = new Button(objComposite, SWT.RADIO);
		databasesFilterButton.setText(ResourceLoader.SelectObjectsWizardPage_Databases_button);
		databasesFilterButton.addListener(SWT.Selection,new Listener(){
			public void handleEvent(Event arg0) {
				
				if (databasesFilterButton.getSelection()) 
				{
					// Databases come from the product's database loader, not from the shared
					// database model used by the other kinds.
					EList objects = listDatabaseObjects();
					if (objects == null)
					{
		    			updateStatus(getNoObjectMessage());		    		
		    		}
		    		else if (objects.size() > 0)
		    		{
		    			objectsViewer.setInput(objects);
		    		}
					onSelectionChanged();
					objectsViewer.getTree().setFocus();
					isSchemaFilterSelected = false;
					isOwnerFilterSelected = false;
					newObjectValue = 2;
				}
			}
		});
		
		ownersFilterButton = new Button(objComposite,SWT.RADIO);
	    ownersFilterButton.setText(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_OWNERS"));
	    ownersFilterButton.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event arg0) 
			{
				if (ownersFilterButton.getSelection()) 
				{
					// The input here is an ArrayList of two ELists. The content provider and both
					// label methods recognise these lists as group nodes.
					ArrayList<EList<?>> objects = listUsers();
					if (objects == null)
					{
		    			updateStatus(getNoObjectMessage());		    		
		    		}
		    		else if (objects.size() > 0)
		    		{
		    			objectsViewer.setInput(objects);
		    		}
					onSelectionChanged();
					objectsViewer.getTree().setFocus();
					isSchemaFilterSelected = false;
					isOwnerFilterSelected= true;
					newObjectValue = 3;
				}
			}
		});
		
		tableSpacesFilterButton = new Button(objComposite,SWT.RADIO);
		tableSpacesFilterButton.setText(com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_TABLESPACES"));
		tableSpacesFilterButton.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event arg0) 
			{
				if (tableSpacesFilterButton.getSelection()) 
				{
					// Runs the progress operation, so this handler blocks until the catalog of
					// every database instance has been loaded.
					EList objects = listTableSpaces();
					if(objects == null)
					{
		    			updateStatus(getNoObjectMessage());		    		
		    		}
		    		else if (objects.size() > 0)
		    		{
		    			objectsViewer.setInput(objects);
		    		}
					onSelectionChanged();
					objectsViewer.getTree().setFocus();
					isSchemaFilterSelected = false;
					isOwnerFilterSelected = false;
					newObjectValue = 4;
				}
			}
		});
								
		objectNameFilterLabel = new Label(composite,SWT.NONE);
		objectNameFilterLabel.setText(ResourceLoader.ReverseEngineerWizard_nameFilter);
		 
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		objectNameFilterLabel.setLayoutData(gd);
		
		// One filter instance is shared by the text listener and the tree, so setting its pattern
		// and then refreshing is enough to filter again.
		final NamePatternFilter schemaNameFilter = new NamePatternFilter();
		filterObjectText = new Text(composite,SWT.BORDER);
	    filterObjectText.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	    filterObjectText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				schemaNameFilter.setPattern(filterObjectText.getText());
				objectsViewer.getTree().setRedraw(false);
				objectsViewer.refresh();
				// Expands after the refresh, so matches inside owner groups and database nodes
				// become visible without manual expanding.
				objectsViewer.expandAll();
				objectsViewer.getTree().setRedraw(true);
				onSelectionChanged();
			}
	    	
	    });
	    
	    clearObjectFilterButton = new Button(composite,SWT.PUSH);
	    clearObjectFilterButton.setText(ResourceLoader.ReverseEngineerWizard_clearFilter);
	    clearObjectFilterButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	    clearObjectFilterButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				filterObjectText.setText("");	
			}
	    	
	    });
	    
	    selectObjectsLabel = new Label(composite,SWT.NONE);
	    selectObjectsLabel.setText(ResourceLoader.ReverseEngineerWizard_selectObjects);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		selectObjectsLabel.setLayoutData(gd);
	    
		objectsViewer = new CheckboxTreeViewer(composite);
	    gd = new GridData(GridData.FILL_BOTH);
	    gd.verticalSpan = 2;
	    objectsViewer.getTree().setLayoutData(gd);
	    
	    objectsViewer.setLabelProvider(new LabelProvider(){
			public String getText(Object element) 
			{
				// Owner group nodes are ELists, and their label depends on the type of their first
				// element: users or roles give the authorization-id label, schemas give the
				// schemas label. Every other element is labelled with its SQLObject name.
				if(ownersFilterButton.getSelection() && element instanceof EList )
				{
					Object[] objLst = ((EList)element).toArray();
					if(objLst[0] instanceof ZSeriesCatalogUser || objLst[0] instanceof ZSeriesCatalogRole)
						return com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_AUTHID_ROLES");
					else
						if(objLst[0] instanceof ZSeriesCatalogSchema)
							return com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryString("SELECT_OBJECT_WIZARDPAGE_SCHEMAS");
				}
				return ((SQLObject)element).getName();
			}
			
		public Image getImage(Object element)
		    {
				// Uses the same first-element test as getText. The user and role group gets a
				// fixed registry icon; the schema group borrows the image-service icon of its
				// first schema.
				if(ownersFilterButton.getSelection() && element instanceof EList )
				{
					Object[] objLst = ((EList)element).toArray();
					if(objLst[0] instanceof ZSeriesCatalogUser || objLst[0] instanceof ZSeriesCatalogRole)
						return com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader.INSTANCE.queryImageFromRegistry("UserID-Roles.gif");
					else
						if(objLst[0] instanceof ZSeriesCatalogSchema)
							return IDataToolsUIServiceManager.INSTANCE.getImageService(objLst[0]);
				}
				return IDataToolsUIServiceManager.INSTANCE.getImageService(element);
		}	   
	    });
	    
	    objectsViewer.setContentProvider(new ITreeContentProvider(){
	    	
			public void dispose() {}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

			public Object[] getElements(Object inputElement) 
			{
				//Owners input is a list of lists
				if (inputElement instanceof ArrayList)
				{
					return ((ArrayList)inputElement).toArray();
				}
				
				// Every kind other than owners is given a single EList, whose items become the
				// top-level nodes.
				return ((EList)inputElement).toArray();
			}

			// No parent links are kept. The check listener below reaches parents through the SWT
			// tree items instead of this method.
			public Object getParent(Object arg0) { return null;	}

			public Object[] getChildren(Object arg0)
			{
				// Children exist only for owner group lists and, in table-space mode, for database
				// instances, which show their catalog table spaces. Null marks every other node as
				// a leaf.
				if(ownersFilterButton.getSelection() && arg0 instanceof EList)
				{
					return ((EList)arg0).toArray();
				}
				else if(tableSpacesFilterButton.getSelection() && arg0 instanceof ZSeriesDatabaseInstanceImpl)
				{
					// These instances were loaded in listTableSpaces, so this reads a list that is
					// already filled.
					EList<?> tablesapcesLst = ((ZSeriesCatalogDBInstance)arg0).getCatalogTablespaces();
					return tablesapcesLst.toArray();
				}
				return null;
			}

			public boolean hasChildren(Object arg0) 
			{
				// Reuses getChildren, so both a null result and an empty array mean no expand
				// arrow.
				Object[] obj = getChildren(arg0);
				return obj == null ? false : obj.length > 0;
			}	    	
	    });
	    objectsViewer.addFilter(schemaNameFilter);
	    
	    allObjectButton = new Button(composite, SWT.NONE);
	    allObjectButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
	    allObjectButton.setText(ResourceLoader.ReverseEngineerWizard_selectAll);
	    allObjectButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// setAllChecked on a CheckboxTreeViewer only reaches items that already exist as
				// widgets, so the tree is expanded first to let it check the children too.
				objectsViewer.expandAll();
				objectsViewer.setAllChecked(true);
				onSelectionChanged();
			}	    	
	    });
	    
	    noneObjectButton = new Button(composite, SWT.NONE);
	    noneObjectButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
	    noneObjectButton.setText(ResourceLoader.ReverseEngineerWizard_deselectAll);
	    noneObjectButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				objectsViewer.collapseAll();
				objectsViewer.setAllChecked(false);
				onSelectionChanged();
			}	    	
	    });
	    
	    objectSelectionAdapter = new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event) 
			{
				//Check or uncheck the whole subtree, then set the parent to checked, grayed or unchecked.
				objectsViewer.setSubtreeChecked(event.getElement(), event.getChecked());
				boolean parentChecked = true;
				boolean isOneItemSelected = false;
				int j = 0;
				// Finds the SWT item for the changed element, so its siblings can be read through
				// the parent item; the content provider cannot supply a parent.
				Object currentTreeItem = objectsViewer.testFindItem(event.getElement());

				if (currentTreeItem != null && currentTreeItem instanceof org.eclipse.swt.widgets.TreeItem) 
				{
					org.eclipse.swt.widgets.TreeItem parentTreeItem = ((org.eclipse.swt.widgets.TreeItem)currentTreeItem).getParentItem();
					if (parentTreeItem != null) 
					{
						org.eclipse.swt.widgets.TreeItem[] treeItems = parentTreeItem.getItems();
						// Counts checked siblings in j. For example, 2 of 3 checked gives
						// parentChecked false, isOneItemSelected true and j = 2 < 3, so the parent
						// is shown checked and grayed.
						for (int i = 0; i < treeItems.length; i++)
						{
							if (!treeItems[i].getChecked()) 
							{
								parentChecked = false;
							} 
							else 
							{
								isOneItemSelected = true;
								j++;
							}
						}
						// All siblings checked makes the parent fully checked and not grayed. No
						// sibling checked falls to the last branch, which unchecks the parent.
						if (parentChecked) 
						{
							parentTreeItem.setGrayed(false);
							parentTreeItem.setChecked(true);
						} 
						else if (isOneItemSelected && j < treeItems.length)
						{
							parentTreeItem.setChecked(true);
							parentTreeItem.setGrayed(true);
						} 
						else 
						{
							parentTreeItem.setChecked(false);
						}
					}
				}
				onSelectionChanged();
			}	    	
	    };
	}
		                                                        
	public void createControl(Composite parent) 
	{
		// Only creates the empty two-column composite and registers context help. The content is
		// added later by createUI from initialize.
		composite = new Composite(parent,SWT.NONE);		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		( PlatformUI.getWorkbench()).getHelpSystem()
		.setHelp(parent, "com.ibm.datatools.core.ui.physical_wiz_objects_ds");
		
		setControl(composite);
		setPageComplete(false);
	}	
	
	@Override
	public void setVisible(boolean visible) 
	{
		// The first schema list is loaded only on the first showing, so later visits keep the
		// current input and checks. The check listener is added at that same moment, so it is
		// registered once.
		super.setVisible(visible);
		
		if(isDatabaseSelectionSupported) 
		{
			if (visible && !isSchemaListPopulated) 
			{
				EList objects = listSchemaObjects();
				if (objects == null)
	    		{
	    			updateStatus(getNoObjectMessage());		    		
	    		}
	    		else if (objects.size() > 0)
	    		{
	    			objectsViewer.setInput(objects);
	    		}
				objectsViewer.getTree().setFocus();
				// Because the listener is attached only here, check changes before the first
				// display do not update the status.
				objectsViewer.addCheckStateListener(objectSelectionAdapter);
				isSchemaListPopulated = true;
				setPageComplete(false);
			}
		} 
		else 
		{
			if (visible && !isSchemaListPopulated) 
			{
				EList objects = listSchemaObjects();
				if (objects == null)
	    		{
	    			updateStatus(getNoObjectMessage());		    		
	    		}
	    		else if (objects.size() > 0)
	    		{
	    			schemaViewer.setInput(objects);
	    		}
				schemaViewer.getTable().setFocus();
				schemaViewer.addCheckStateListener(schemaSelectionAdapter);
				isSchemaListPopulated = true;
				setPageComplete(false);
			}
		}
		// Runs on every show and hide, so coming back to the page recomputes the status and the
		// wizard buttons.
		onSelectionChanged();
	}
	
	private void onSelectionChanged() 
	{
		// When nothing is checked, the selection-required text is shown and the page is
		// incomplete; any check clears the message and completes the page. updateButtons then lets
		// the wizard read that flag again, and it is skipped while no container is attached.
		if (isSelectionEmpty()) 
		{
			updateStatus(getSelectionRequiredMessage());
		} 
		else 
		{
			updateStatus(null);
		}
		if (getContainer() != null) 
		{
			getContainer().updateButtons();
		}
	}
	
	private void updateStatus(String message) 
	{
		setMessage(message);
		// A null message both clears the message line and marks the page complete; any text marks
		// it incomplete.
		setPageComplete(message == null);
	}
		
	public boolean isSchemaFilterSelected() 
	{
		return this.isSchemaFilterSelected;
	}
	
	public boolean isOwnerFilterSelected() 
	{
		return this.isOwnerFilterSelected;
	}
	
	/**
	 * Returns the checked objects to load, or an empty array when any of them has related open
	 * objects; in that case a warning lists those objects. In the tree layout only leaf model
	 * objects are returned: group lists are dropped, and in table-space mode database instances
	 * are dropped too.
	 */
	public SQLObject[] getSelectedObjects() 
	{
		Vector objects = new Vector();
		if (this.isDatabaseSelectionSupported) 
		{
			if (objectsViewer != null) 
			{
				Object[] selectedObjects = objectsViewer.getCheckedElements();
				boolean ok = true;
				ArrayList relatedOpenObjects = new ArrayList(4);
				// isActionOK fills relatedOpenObjects with the open objects related to the checked
				// ones. The warning uses the first checked object's name only when it is an
				// SQLObject; otherwise it shows the generic cannot-perform text.
				if (!isActionOK(selectedObjects, relatedOpenObjects)) 
				{
					Object obj = selectedObjects[0];
					String message ="";
					if (obj == null || !(obj instanceof SQLObject)) 
					{
						message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
								new Object[] {ResourceLoader.ReverseEngineerWizard_CannotPerformMessage});
					} 
					else 
					{
						String objname = ((SQLObject)obj).getName();
						message = getMessage(objname, relatedOpenObjects);
					}
					MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
							ResourceLoader.ReverseEngineerWizard_title,message);
					ok = false;
				}
				
				if (ok) 
				{
					// Checked elements mix parent nodes and their children when the tree is expanded;
					// only the leaf objects are returned.
					if (tableSpacesFilterButton.getSelection()) 
					{
						for (int index =0; index < selectedObjects.length; index++)
						{
							// Database instances are the parent nodes of table spaces here, so
							// they are skipped and only the table spaces themselves are returned.
							if (!(selectedObjects[index] instanceof ZSeriesCatalogDBInstance) && !(selectedObjects[index] instanceof EList)) 
							{
								objects.add(selectedObjects[index]);
							}
						}
					} 
					else 
					{
						for (int index =0; index < selectedObjects.length; index++) 
						{
							// In the other modes only the owner group lists are parent nodes.
							// Schemas and databases are leaves and are returned as they are.
							if (!(selectedObjects[index] instanceof EList)) 
							{
								objects.add(selectedObjects[index]);
							}
						}
					}
					
					// Marks only the first returned object. It gets a new annotation whose source
					// is OWNER_LOAD_OPTION, and the mark travels with the returned objects.
					if (ownersFilterButton.getSelection() && objects.size() > 0) 
					{
						EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
						eAnnotation.setSource(OWNER_LOAD_OPTION);
						SQLObject ownerObj = (SQLObject)objects.iterator().next();
						ownerObj.addEAnnotationDetail(eAnnotation, OwnerFilterSelected, new Boolean(true).toString());
						ownerObj.getEAnnotations().add(eAnnotation);
					}
				}				
			}			
		} 
		else if (schemaViewer != null) 
		{
			Object[] selectedObjects = schemaViewer.getCheckedElements();
			boolean ok = true;
			ArrayList relatedOpenObjects = new ArrayList(4);
			if (!isActionOK(selectedObjects, relatedOpenObjects)) 
			{
				Object obj = selectedObjects[0];
				String message = "";
				if (obj == null || !(obj instanceof SQLObject)) 
				{
					message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
							new Object[] {ResourceLoader.ReverseEngineerWizard_CannotPerformMessage});
				} 
				else 
				{
					String objname = ((SQLObject)obj).getName();
					message = getMessage(objname, relatedOpenObjects);
				}
				MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						ResourceLoader.ReverseEngineerWizard_title, message);
				ok = false;
			}

			if (ok) 
			{
				for (int index =0; index < selectedObjects.length; index++) 
				{
					objects.add(selectedObjects[index]);
				}
			}
		}		
		// toArray with a zero-length SQLObject array allocates a typed array of the right size; it
		// is empty when the warning refused the selection.
		return (SQLObject[])objects.toArray(new SQLObject[0]);
	}
	
	/**
	 * Returns the enable mask for the current kind, or 0 when the kind equals oldObjectValue. It
	 * does not update oldObjectValue, so in each round it must be called before
	 * getSelectionOptions. For example, starting with new 1 and old 0 gives the schema mask; after
	 * getSelectionOptions sets old to 1, both methods return 0 until another kind is picked.
	 */
	public int getEnableOptions() 
	{
		if (newObjectValue != oldObjectValue) 
		{
			switch(newObjectValue) 
			{
			   case 1:
				   	return schemaEnableOptions();
				   	
			   case 2:
					return databaseEnableOptions();
					
			   case 3:
				   	return ownerEnableOptions();
				   
			   case 4:
				   	return tablespaceEnableOptions();
				
			   default:
				   return 0;				
			}			
		}
		return 0;
	}
	
	/**
	 * Schemas enable all ten flags: 8+1+2+256+512+16+32+64+128+2048 = 3067.
	 */
	private int schemaEnableOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES;
		options |= ENABLE_INDEXES;
		options |= ENABLE_TRIGGERS;
		options |= ENABLE_VIEWS;
		options |= ENABLE_SYNONYMS;
		options |= ENABLE_ROUTINES;
		options |= ENABLE_USER_DEFINED_TYPE;
		options |= ENABLE_SEQUENCE;
		options |= ENABLE_TABLESPACE;
		options |= ENABLE_ACCESS_CONTROL;		
		return options;
	}
	
	/**
	 * Databases leave out routines, user-defined types and sequences from the schema set: 3067 -
	 * 16 - 32 - 64 = 2955.
	 */
	private int databaseEnableOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES;
		options |= ENABLE_INDEXES;
		options |= ENABLE_TRIGGERS;
		options |= ENABLE_VIEWS;
		options |= ENABLE_SYNONYMS;
		options |= ENABLE_TABLESPACE;
		options |= ENABLE_ACCESS_CONTROL;
		return options;
	}
	
	/**
	 * Owners enable the same ten flags as schemas, giving 3067.
	 */
	private int ownerEnableOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES;
		options |= ENABLE_INDEXES;
		options |= ENABLE_TRIGGERS;
		options |= ENABLE_VIEWS;
		options |= ENABLE_SYNONYMS;
		options |= ENABLE_ROUTINES;
		options |= ENABLE_USER_DEFINED_TYPE;
		options |= ENABLE_SEQUENCE;
		options |= ENABLE_TABLESPACE;
		options |= ENABLE_ACCESS_CONTROL;
		return options;
	}
	
	/**
	 * Table spaces also leave out the table-space flag: 2955 - 128 = 2827.
	 */
	private int tablespaceEnableOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES;
		options |= ENABLE_INDEXES;
		options |= ENABLE_TRIGGERS;
		options |= ENABLE_VIEWS;
		options |= ENABLE_SYNONYMS;
		options |= ENABLE_ACCESS_CONTROL;
		return options;
	}

	/**
	 * Copies the kind into oldObjectValue before returning, so a second call without a kind change
	 * returns 0.
	 */
	public int getSelectionOptions() 
	{
		if (newObjectValue != oldObjectValue)
		{
			oldObjectValue = newObjectValue;
			switch(newObjectValue) 
			{
			   case 1:
				   	return schemaSelectionOptions();
				   	
			   case 2:
					return databaseSelectionOptions();
					
			   case 3:
				   	return ownerSelectionOptions();
				   
			   case 4:
				   	return tablespaceSelectionOptions();
							
			   default:  return 0;				
			}
		}
		return 0;
	}
	
	/**
	 * Schemas preselect tables, indexes, triggers, sequences and table spaces: 8+1+2+64+128 = 203.
	 */
	private int schemaSelectionOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES; 
		options |= ENABLE_INDEXES; 
		options |= ENABLE_TRIGGERS; 
		options |= ENABLE_SEQUENCE;
		options |= ENABLE_TABLESPACE;
		return options;
	}
	
	/**
	 * Databases preselect tables, indexes, triggers and table spaces: 8+1+2+128 = 139.
	 */
	private int databaseSelectionOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES; 
		options |= ENABLE_INDEXES; 
		options |= ENABLE_TRIGGERS;
		options |= ENABLE_TABLESPACE;
		return options;
	}
	
	/**
	 * Owners use the same preselection as databases, giving 139.
	 */
	private int ownerSelectionOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES; 
		options |= ENABLE_INDEXES; 
		options |= ENABLE_TRIGGERS; 
		options |= ENABLE_TABLESPACE;
		return options;
	}

	/**
	 * Table spaces preselect tables, indexes and triggers only: 8+1+2 = 11.
	 */
	private int tablespaceSelectionOptions() 
	{
		int options = 0;
		options |= ENABLE_TABLES; 
		options |= ENABLE_INDEXES; 
		options |= ENABLE_TRIGGERS;
		return options;
	}
	
	private String getMessage(String objname, ArrayList relatedOpenObjects) 
	{
		// Builds one line per related open object, each indented with a tab, holding its fully
		// qualified name and ending in a newline. The text is then placed as the second argument
		// of the two-argument cannot-perform template.
		StringBuffer buf = new StringBuffer(40);
		for (int index = 0; index < relatedOpenObjects.size(); index ++) 
		{
			buf.append('\t');
			buf.
			append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).
			append('\n');
		}
		String reasons = buf.toString();
		String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
				new Object[] { ResourceLoader.ReverseEngineerWizard_CannotPerformMessage, reasons });
		return message;
	}
	
	private boolean isActionOK(Object[] selectedObjects, ArrayList relatedOpenObjects) 
	{
		// Checks every selected SQLObject without stopping at the first conflict, so
		// relatedOpenObjects collects all related open objects. Entries that are not SQLObjects,
		// such as owner group lists, are skipped.
		boolean ok = true;
		for (Object selectedObject : selectedObjects) 
		{
			if (selectedObject != null && selectedObject instanceof SQLObject) 
			{
				ArrayList related = EMFUtilities.getRelatedOpenObjects((SQLObject)selectedObject);
				if (related.size() > 0) 
				{
					relatedOpenObjects.addAll(related);
					ok = false;					
				}
			}
		}
		return ok;
	}

	private boolean isSelectionEmpty() 
	{
		boolean isSelectionEmpty = true;		
		// Group nodes and database parent nodes also count as checked elements, so checking one of
		// them alone makes the selection non-empty.
		if (isDatabaseSelectionSupported) 
		{
			isSelectionEmpty = objectsViewer.getCheckedElements().length == 0;		
		} 
		else 
		{
			isSelectionEmpty = schemaViewer.getCheckedElements().length == 0;
		}
		return isSelectionEmpty;
	}

	
	public void dispose() 
	{
		// Detaches only the check listener that setVisible attached to whichever viewer this
		// layout uses.
		if (isDatabaseSelectionSupported) 
		{
			if (objectsViewer != null) 
			{
				objectsViewer.removeCheckStateListener(objectSelectionAdapter);
			}
		} 
		else if (schemaViewer != null)
		{
			schemaViewer.removeCheckStateListener(schemaSelectionAdapter);
		}
		
	}
	/**
	 * Filters viewer rows by matching each label against a case-insensitive wildcard pattern,
	 * where ? stands for one character and * for any run, anchored at the start of the label. In
	 * the tree layout it also removes non-matching children of database and owner group nodes
	 * itself.
	 */
	private class NamePatternFilter extends ViewerFilter 
	{
		private Pattern filter;

		void setPattern(String filterString) 
		{
			if (filterString == null || filterString.length() == 0)
			{
				this.filter = null;
			} 
			else 
			{
				String filterPattern = filterString;
				
				//quote every character so it matches literally
				filterPattern = Pattern.quote(filterPattern);
				
				//replace ? with .
				filterPattern = filterPattern.replace("?", "\\E.\\Q");
				
				//replace * with .*
				filterPattern = filterPattern.replace("*", "\\E.*\\Q");
				
				// Pattern.quote wraps the text in \Q...\E; each replacement closes the quote,
				// inserts the wildcard and reopens the quote. The trailing .* turns the pattern
				// into a prefix match: AB? becomes \QAB\E.\Q\E.*, which matches ABC and ABCDEF but
				// not AB or XABC.
				filterPattern += ".*";
				
				// UNICODE_CASE together with CASE_INSENSITIVE makes case folding apply beyond
				// ASCII letters as well.
				this.filter = Pattern.compile(filterPattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
			}
		}
		
		public boolean select(Viewer viewer, Object parentElement, Object element) 
		{
			// Matches against the label the viewer actually displays, so a change to the label
			// provider changes what the filter compares. With no pattern set, every element
			// passes.
			ILabelProvider labelProvider = (ILabelProvider)((ColumnViewer)viewer).getLabelProvider();
			String label = labelProvider.getText(element);
			
			if (filter != null) 
			{
				Matcher m = filter.matcher(label);
				// matches() requires the whole label to fit the pattern, which the trailing .*
				// turns into a test on the start of the label.
				if (!m.matches()) 
				{
					return false;
				}
			}
			return true;
		}

		@Override
		public Object[] filter(Viewer viewer, Object parent, Object[] elements) 
		{
			// The schema table uses the standard per-element filtering; only the tree needs the
			// custom pass below.
			if (!isDatabaseSelectionSupported) 
			{
				return super.filter(viewer, parent, elements);
			}
			
			int size = elements.length;
			ArrayList out = new ArrayList(size);
		    for (int i = 0; i < size; ++i) 
		    {
		        Object element = elements[i];
		        
		        // In table-space mode, each instance's non-matching table spaces are removed from
		        // the tree directly. The instance is kept only if at least one table space
		        // matched, and its own name is never tested; 3 table spaces with 3 removed gives k
		        // = 3, so the instance is skipped.
		        if (element instanceof ZSeriesCatalogDBInstance && viewer instanceof CheckboxTreeViewer && tableSpacesFilterButton.getSelection()) 
		        {
		        	// Remove the table spaces that do not match from the tree
		        	EList<?> tableSpaces = ((ZSeriesCatalogDBInstance)element).getCatalogTablespaces();
		        	int k = 0;
		        	for(int j=0; j < tableSpaces.size(); j++)
		        	{
		        		Object tableSpace = tableSpaces.get(j);
		        		if(!select(viewer, element, tableSpace))
		        		{
		        			((CheckboxTreeViewer)viewer).remove(tableSpace);
		        			k++;
		        		}
		        	}
		        	//Drop the database when all of its table spaces are filtered out
		        	if(tableSpaces.size() ==k)
		        	{
		        		continue;		        		
		        	}
		        	else
		        	{
		        		out.add(element);
		        	}	
		        } 
		        else if (ownersFilterButton.getSelection() && element instanceof EList)
		        {
		        	// Remove the owners that do not match from the tree
		        	EList<?> ownersList = (EList)element;
		        	// The same pruning applies to owner groups. A schema group of 4 with 1 match
		        	// gives k = 3, so the group stays and shows only the matching schema.
		        	int k = 0;
		        	for(int j=0; j < ownersList.size(); j++)
		        	{
		        		Object owner = ownersList.get(j);
		        		if(!select(viewer, element, owner))
		        		{
		        			((CheckboxTreeViewer)viewer).remove(owner);
		        			k++;
		        		}
		        	}
		        	//Drop the group when all of its entries are filtered out
		        	if(ownersList.size() ==k)
		        	{
		        		continue;		        		
		        	}
		        	else
		        	{
		        		out.add(element);
		        	}		        	
		        }
		        else
		        {
		        	// All other top-level elements, such as schemas, databases, and instances
		        	// outside table-space mode, are tested on their own label.
		        	if (select(viewer, parent, element)) 
					{
		        		out.add(element);
					}
		        }
		    }
		    return out.toArray();
		}
	}
}
