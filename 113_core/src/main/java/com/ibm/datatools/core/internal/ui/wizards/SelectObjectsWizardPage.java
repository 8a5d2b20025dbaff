/*
 * A page of a wizard where the user checks schemas, or databases when a database loader is
 * registered for the connection's product, and then reads back the checked model objects.
 * createControl builds only an empty two-column container. initialize then records the connection,
 * picks the page text and builds the widgets once through createUI. The schema list loads the
 * first time the page is shown. The database list loads the first time database mode is active
 * when onSelectionChanged runs. Every check, filter edit, select-all or mode switch goes through
 * onSelectionChanged, which sets the status message and the page-complete flag via updateStatus.
 */
package com.ibm.datatools.core.internal.ui.wizards;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SelectObjectsWizardPage extends AbstractSelectWizardPage {
	
    /**
     * Parent of every widget on the page, created in createControl; createUI adds its children
     * here, so createControl must have run before initialize builds the UI.
     */
    Composite composite = null;

	// all controls for Schemas screen
	private Button schemaFilterButton = null;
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
	 * Guards the one-time schema load in setVisible, so later shows neither reload the list nor
	 * attach the check listener a second time.
	 */
	private boolean isSchemaListPopulated = false;
	
	// all controls for Databases screen
	private Button databaseFilterButton = null;
	private Label nameFilterDatabaseLabel = null;
	private Text filterDatabaseText = null;
	private Button clearDatabaseFilterButton = null;
	private Label selectDatabaseObjectsLabel = null;
	private Table databaseTable = null;
	private Button allDatabaseButton = null;
	private Button noneDatabaseButton = null;
	private ICheckStateListener databaseSelectionAdapter = null;
	private CheckboxTableViewer databaseViewer = null;
	/**
	 * Guards the one-time database load in populateDatabaseList, which runs on every selection
	 * change while database mode is active.
	 */
	private boolean isDatabaseListPopulated = false;
	/**
	 * Set only in initialize and never turned back off; when false, no database widget is created
	 * and every database field stays null.
	 */
	private boolean isDatabaseSelectionSupported = false;
	
	// the connection information
	private ConnectionInfo connectionInfo = null;

	/**
	 * Builds no widgets; createControl makes the container and initialize fills it.
	 */
	public SelectObjectsWizardPage(String pagename)
	{
		super(pagename);
	}
	
	/*
	 * Returns true if user is currently choosing Schema.
	 */
	private boolean isSchemaSelected()
	{
		// When database selection is unsupported there is no database radio button, so this is
		// then always true.
		return !isDatabasesSelected();
	}
	
	/*
	 * Returns true if user is currently choosing Databases
	 * and false otherwise.
	 */
	private boolean isDatabasesSelected()
	{
		boolean isDatabasesSelected = false;
		// The null check covers pages where the database radio button was never created.
		if (databaseFilterButton != null && databaseFilterButton.getSelection())
		{
			isDatabasesSelected = true;
		}
		return isDatabasesSelected;
	}

	
	/*
	 * Returns the SelectionRequired message depending on
	 * whether database selection is supported.
	 */
	private String getSelectionRequiredMessage() 
	{
		// Chosen by whether databases can be selected at all, not by which mode is active now.
		String message = ResourceLoader.SelectObjectsWizardPage_SchemaOnly_mustSpecifyMessage;
		if (isDatabaseSelectionSupported)
		{
			message = ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_mustSpecifyMessage;
		}
		return message;
	}
	
	/*
	 * Returns the NoObject message based on the selection type.
	 */
	private String getNoObjectMessage() 
	{	
		String message = ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_noSchemaMessage;
		if (isDatabasesSelected())
		{
			message = ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_noDatabaseMessage;
		}
		return message;
	}
	
	
	/*
	 * List all objects from schema.
	 */
	private EList listSchemaObjects()
	{
		try{
            EList schemaNames = null; 
            // With no connection recorded, the method returns null and setVisible reports the
            // no-object message.
            if(connectionInfo!=null)
            {
                // When the database reports no top-level schemas, the schemas of every catalog are
                // gathered into a separate list. This lets catalog-based databases still show a schema
                // list.
                schemaNames = connectionInfo.getSharedDatabase().getSchemas();
                if(schemaNames.isEmpty()){
                    schemaNames = new BasicEList();
                    EList catalogNames = connectionInfo.getSharedDatabase().getCatalogs();
                    java.util.Iterator iter = catalogNames.iterator();
                    while(iter.hasNext())
                    {
                        Catalog theCatalog = (Catalog) iter.next();
                        // For example, two catalogs with three and two schemas give five entries
                        // in catalog order; the viewer's sorter later orders them by name.
                        schemaNames.addAll(theCatalog.getSchemas());
                    }
                    
                }
            }
            return schemaNames;
		}
		catch (Exception e) {
			// Any failure while reading the model also yields null, so the caller cannot tell it
			// apart from a missing connection.
			return null;
		}
	}
	
	/*
	 * List all objects from database.
	 */
	private EList listDatabaseObjects()
	{
		try {
			EList databases = null;
			// The loader is looked up by the product of the connection's database definition, the
			// same lookup isDatabaseRESupported uses to decide whether this mode exists.
			IDatabaseLoader databaseLoader = DatabaseLoaderRegistry.getInstance().getDatabaseLoader(connectionInfo.getDatabaseDefinition().getProduct());

			// List the databases for the chosen connection.
			databases = databaseLoader.getDatabases(connectionInfo);
		
			return databases;
		} catch (Exception e) {
		}
		return null;
	}
		
	public IWizardPage getPreviousPage()
	{
	    // A null previous page leaves the wizard's Back button disabled while this page is shown.
	    return null; //no previous page
	}
	
	
	/**
	 * May be called again each time the wizard comes back to this page; createControl must already
	 * have created the composite.
	 */
	public void initialize(ConnectionInfo connection) {

		connectionInfo = connection;
		// determine if the current database supports it..
		if (isDatabaseRESupported(connection)) {
			isDatabaseSelectionSupported = true;			
		}

		// Both branches set the same title; only the description differs, naming databases when
		// they can be selected.
		if (isDatabaseSelectionSupported)
		{
			setTitle(ResourceLoader.SelectObjectsWizardPage_SelectObjects_title);		
			setDescription(ResourceLoader.SelectObjectsWizardPage_SchemaAndDatabase_description);
		}
		else
		{
			setTitle(ResourceLoader.SelectObjectsWizardPage_SelectObjects_title);
			setDescription(ResourceLoader.SelectObjectsWizardPage_SchemaOnly_description);		
		}
				
		// Now we can construct UI, once: the wizard initializes the page each time it asks for
		// the page after the connections page.
		if (schemaViewer == null) {
			createUI();
		}

	}
	
	/*
	 * Checks if the database type of the connection has a
	 * database loader, i.e. supports DatabaseRE.
	 */
	private boolean isDatabaseRESupported(ConnectionInfo connection)
	{
		boolean isDatabaseRESupported = false;	
		IDatabaseLoader databaseLoader = null;
		
		try
		{
			// An exception from the registry or the connection's definition counts the same as
			// having no loader, so the page falls back to schema-only mode.
			databaseLoader = DatabaseLoaderRegistry.getInstance().getDatabaseLoader(connection.getDatabaseDefinition().getProduct());
		}
		catch(Exception e) {}
		
		if (databaseLoader != null)
		{
			isDatabaseRESupported  = true;
		}
		return isDatabaseRESupported;
	}
	
	/**
	 * The order of creation fixes the grid: with two columns, each control fills the next free
	 * cell, and a span of 2 that does not fit on the current row moves to a new row.
	 */
	private void createUI() {
		// add UI widgets now

		// show databases/schemas selection option only
		// when database selection is supported.
		if (isDatabaseSelectionSupported) {

			// selection buttons
			schemaFilterButton = new Button(composite, SWT.RADIO);
			schemaFilterButton
					.setText(ResourceLoader.SelectObjectsWizardPage_Schemas_button);
			schemaFilterButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
			// Schema mode starts selected, matching the database controls being disabled at the
			// end of createUI.
			schemaFilterButton.setSelection(true);			
			// Radio buttons in one parent form a group, and SWT also sends a Selection event to
			// the button being deselected, so this single listener handles switching in both
			// directions; the database radio button has no listener of its own.
			schemaFilterButton.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					if (schemaFilterButton.getSelection()) {
						setSchemaFilterEnabled(true);
						setDatabaseFilterEnabled(false);
						onSelectionChanged();
					} else {
						setSchemaFilterEnabled(false);
						setDatabaseFilterEnabled(true);
						onSelectionChanged();
					}				
				}
			});
		
		}

		// for selecting Schemas
		schemaNameFilterLabel = new Label(composite, SWT.NONE);
		schemaNameFilterLabel.setText(ResourceLoader.ReverseEngineerWizard_nameFilter);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Spanning both columns puts the label on its own row, so the text field and the clear
		// button share the next row.
		gd.horizontalSpan = 2;
		schemaNameFilterLabel.setLayoutData(gd);
	   
		// Final so the modify listener can capture it; the same instance is added to the schema
		// viewer below.
		final NamePatternFilter schemaNameFilter = new NamePatternFilter();
		filterSchemaText = new Text(composite, SWT.BORDER);		
		filterSchemaText.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		filterSchemaText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				schemaNameFilter.setPattern(filterSchemaText.getText());
				// Redraw is suspended while the filter is applied to every row, and the status is
				// recomputed afterwards because the rows shown have changed.
				schemaViewer.getTable().setRedraw(false);
				schemaViewer.refresh();				
				schemaViewer.getTable().setRedraw(true);
				onSelectionChanged();
			}
		});
		
		clearSchemaFilterButton = new Button(composite, SWT.PUSH);
		clearSchemaFilterButton.setText(ResourceLoader.ReverseEngineerWizard_clearFilter);
		clearSchemaFilterButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		clearSchemaFilterButton.addSelectionListener(
			new SelectionListener(){
				public void widgetSelected(SelectionEvent e){
				      // Setting empty text fires the modify listener above, which clears the
				      // pattern and refreshes the table.
				      filterSchemaText.setText("");
				}
				public void widgetDefaultSelected(SelectionEvent e){}
			}
		);

		selectSchemaObjectsLabel = new Label(composite, SWT.NONE);
		selectSchemaObjectsLabel.setText(ResourceLoader.ReverseEngineerWizard_selectObjects);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		selectSchemaObjectsLabel.setLayoutData(gd);

		// The table spans two rows so the select-all and deselect-all buttons stack beside it in
		// the second column.
		schemaTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		// Set the layout manager
		gd = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL);
		gd.verticalSpan = 2;
		schemaTable.setLayoutData(gd);
		// Set up the viewer
		schemaViewer = new CheckboxTableViewer(schemaTable);
		
		schemaViewer.setLabelProvider(
			new LabelProvider() {
				public String getText(Object element) {
					// Every element is treated as an SQLObject; the name filter matches against
					// this same text.
					return ((SQLObject) element).getName();
				}
			}
		);
		schemaViewer.setContentProvider(
			new IStructuredContentProvider() {
				public void dispose() {}
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
				public Object[] getElements(Object inputElement) {
					// The input must be an EList; setVisible sets input only for a non-empty list,
					// so an empty result leaves the viewer with no input.
					return ((EList)inputElement).toArray();
				}
			}
		);
		
		schemaViewer.addFilter(schemaNameFilter);	
		// The default sorter orders rows by label text; the database viewer has no sorter and
		// keeps the loader's order.
		schemaViewer.setSorter(new ViewerSorter());		

		allSchemaButton = new Button(composite, SWT.NONE);
		allSchemaButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_FILL));
		allSchemaButton.setText(ResourceLoader.ReverseEngineerWizard_selectAll);
		allSchemaButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				schemaViewer.setAllChecked(true);
				onSelectionChanged();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		noneSchemaButton = new Button(composite, SWT.NONE);
		noneSchemaButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_FILL));
		noneSchemaButton.setText(ResourceLoader.ReverseEngineerWizard_deselectAll);
		noneSchemaButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				schemaViewer.setAllChecked(false);
				onSelectionChanged();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
		
		// Attached to the viewer only in setVisible, after the schema list has been loaded.
		schemaSelectionAdapter = new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {							
				onSelectionChanged();
			}
		};
		
		// Databases UI

			if (isDatabaseSelectionSupported) {
			// Created in the same parent as the schema radio button, so the two form one radio
			// group.
			databaseFilterButton = new Button(composite, SWT.RADIO);
			databaseFilterButton
					.setText(ResourceLoader.SelectObjectsWizardPage_Databases_button);
			databaseFilterButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));


			// for selecting databases
			nameFilterDatabaseLabel = new Label(composite, SWT.NONE);
			nameFilterDatabaseLabel
					.setText(ResourceLoader.ReverseEngineerWizard_nameFilter);
			gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gd.horizontalSpan = 2;
			nameFilterDatabaseLabel.setLayoutData(gd);

			// A separate filter instance so the database pattern does not affect the schema table.
			final NamePatternFilter databaseNameFilter = new NamePatternFilter();
			filterDatabaseText = new Text(composite, SWT.BORDER);
			filterDatabaseText
					.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
			filterDatabaseText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					databaseNameFilter.setPattern(filterDatabaseText.getText());
					databaseViewer.getTable().setRedraw(false);
					databaseViewer.refresh();
					databaseViewer.getTable().setRedraw(true);
					onSelectionChanged();
				}
			});

			clearDatabaseFilterButton = new Button(composite, SWT.PUSH);
			clearDatabaseFilterButton
					.setText(ResourceLoader.ReverseEngineerWizard_clearFilter);
			clearDatabaseFilterButton.setLayoutData(new GridData(
					GridData.HORIZONTAL_ALIGN_FILL));

			clearDatabaseFilterButton.addSelectionListener(
				new SelectionListener(){
				public void widgetSelected(SelectionEvent e){
					filterDatabaseText.setText("");
				}
				public void widgetDefaultSelected(SelectionEvent e){}
				}
			);

			selectDatabaseObjectsLabel = new Label(composite, SWT.NONE);
			selectDatabaseObjectsLabel.setText(ResourceLoader.ReverseEngineerWizard_selectObjects);
			gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gd.horizontalSpan = 2;
			selectDatabaseObjectsLabel.setLayoutData(gd);

			databaseTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
			// Set the layout manager
			gd = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL);
			gd.verticalSpan = 2;
			databaseTable.setLayoutData(gd);
			
			// Set up the viewer
			databaseViewer = new CheckboxTableViewer(databaseTable);
			databaseViewer.setLabelProvider(
				new LabelProvider() {
					public String getText(Object element) {
						return ((SQLObject) element).getName();
					}
				}
			);
			databaseViewer.setContentProvider(
				new IStructuredContentProvider() {
					public void dispose() {}
					public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
					public Object[] getElements(Object inputElement) {
						return ((EList)inputElement).toArray();
					}
				}
			);
			databaseViewer.addFilter(databaseNameFilter);					

			allDatabaseButton = new Button(composite, SWT.NONE);
			allDatabaseButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
					| GridData.HORIZONTAL_ALIGN_FILL));
			allDatabaseButton.setText(ResourceLoader.ReverseEngineerWizard_selectAll);
			allDatabaseButton.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					databaseViewer.setAllChecked(true);
					onSelectionChanged();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

			noneDatabaseButton = new Button(composite, SWT.NONE);
			noneDatabaseButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
					| GridData.HORIZONTAL_ALIGN_FILL));
			noneDatabaseButton.setText(ResourceLoader.ReverseEngineerWizard_deselectAll);
			noneDatabaseButton.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					databaseViewer.setAllChecked(false);
					onSelectionChanged();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});			
			
			databaseSelectionAdapter = new ICheckStateListener() {
				public void checkStateChanged(CheckStateChangedEvent event) {							
					onSelectionChanged();
				}
			};
			
			// Database controls start disabled because the schema radio button starts selected.
			setDatabaseFilterEnabled(false);
		}		
		// The widgets are added after createControl has already set the container's layout, so it
		// is laid out again here.
		composite.layout(true);
		// Nothing is checked yet, so the page cannot finish until a selection is made.
		setPageComplete(false);
	}

	/**
	 * Only the container is built here; its contents depend on the connection and are added when
	 * initialize calls createUI.
	 */
	public void createControl(Composite parent) {
				
		// Now create the content of the page		
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.core.ui.physical_wiz_schema");
		setControl(composite);
		setPageComplete(false);
	}
	
	/**
	 * Called only from the radio-button listener, which exists only when database selection is
	 * supported.
	 */
	private void setSchemaFilterEnabled(boolean enabled)
	{		
		schemaNameFilterLabel.setEnabled(enabled);
		filterSchemaText.setEnabled(enabled);
		clearSchemaFilterButton.setEnabled(enabled);
		selectSchemaObjectsLabel.setEnabled(enabled);
		schemaTable.setEnabled(enabled);
		allSchemaButton.setEnabled(enabled);
		noneSchemaButton.setEnabled(enabled);
	}
	
	private void setDatabaseFilterEnabled(boolean enabled)
	{
		// UI widgets are created only when database selection
		// is supported
		if (isDatabaseSelectionSupported)
		{
			// These fields are non-null only when createUI ran with database selection supported,
			// which is why the flag check above is needed.
			nameFilterDatabaseLabel.setEnabled(enabled);
			filterDatabaseText.setEnabled(enabled);
			clearDatabaseFilterButton.setEnabled(enabled);
			selectDatabaseObjectsLabel.setEnabled(enabled);
			databaseTable.setEnabled(enabled);
			allDatabaseButton.setEnabled(enabled);
			noneDatabaseButton.setEnabled(enabled);	
		}
	}
	/*
	 * Schema list population is done the first time the page
	 * becomes visible.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// Set only when the schema list fails to load, so the no-object message is not immediately
		// replaced by onSelectionChanged.
		boolean loadFailed = false;
		
		if (visible)
		{
			// populate the schema list
			if (!isSchemaListPopulated){
				EList objects = listSchemaObjects();
				// The list is still marked as populated below, so a failed load is not retried on
				// a later show.
				if (objects == null)
				{
					updateStatus(getNoObjectMessage());
					loadFailed = true;
				}
				else if (objects.size() > 0)
				{
					schemaViewer.setInput(objects);
				}
				schemaViewer.getTable().setFocus();
				schemaViewer.addCheckStateListener(schemaSelectionAdapter);
				isSchemaListPopulated = true;
				// Cleared here and recomputed by onSelectionChanged at the end of this method when
				// the load did not fail.
				setPageComplete(false);
			}
		}
		// This runs on every show and hide, except right after a failed load, so the status and
		// buttons reflect the current selection.
		if (!loadFailed)
		{
			onSelectionChanged();
		}
	}
	
	
	/**
	 * Runs only through onSelectionChanged while database mode is active, so databases are loaded
	 * when first needed rather than when the page opens.
	 */
	private void populateDatabaseList()
	{
		// populate the database list
		if (!isDatabaseListPopulated)
		{		
			EList objects = listDatabaseObjects();
			if (objects == null)
			{
				updateStatus(getNoObjectMessage());
			}
			else if (objects.size() > 0)
			{
				databaseViewer.setInput(objects);
			}
			databaseViewer.getTable().setFocus();
			databaseViewer.addCheckStateListener(databaseSelectionAdapter);
			isDatabaseListPopulated = true;
			setPageComplete(false);
		}			
	}
	
	/*
	 * Selection has been changed or any of the filter option
	 * has been changed.
	 * 
	 * This is the primary call back to notify the page that user
	 * has made some change and now it should update the status
	 * and the wizard buttons accordingly.
	 */
   private void onSelectionChanged()
   {
    	// The database list must be loaded before isSelectionEmpty reads the database viewer's
    	// checked elements.
    	if (isDatabasesSelected())
    	{
    		populateDatabaseList();
    	}
    	// For example, in schema mode with no box checked the selection-required message is set
    	// and the page is incomplete; checking one box clears the message and completes the page.
    	if (isSelectionEmpty())
    	{
    		updateStatus(getSelectionRequiredMessage());
    	}
    	else
    	{
    		updateStatus(null);
    	}
		// The container is null before the page has been added to a wizard dialog, so the button
		// refresh is skipped then.
		if(getContainer()!=null)
		{
			getContainer().updateButtons();
		}
   }

	/**
	 * A null message means the page is complete; any message, error or prompt, marks it
	 * incomplete.
	 */
	private void updateStatus(String message) 
	{
		setMessage(message);
		setPageComplete(message == null);
	}

	/**
	 * Returns the checked elements of the active list. In schema mode, if any checked schema has
	 * related open objects, it shows a warning and returns an empty array instead.
	 */
	public SQLObject[] getSelectedObjects() 
	{
		Vector objects = new Vector();
		if (!isSchemaSelected())
		{
			Object[] selectedObjects = databaseViewer.getCheckedElements();
			for (int index = 0; index < selectedObjects.length; index++)
			{
				objects.add(selectedObjects[index]);
			}
		}
		else
		{						
			if(schemaViewer!=null){
				Object[] selectedObjects = schemaViewer.getCheckedElements();
				//do check for EMF resource from opened project
				String objname;
				boolean ok = true;
				ArrayList relatedOpenObjects = new ArrayList(4);
				// isActionOK fills relatedOpenObjects with the related open objects of every
				// checked schema, not only the first.
				if(!isActionOK(selectedObjects, relatedOpenObjects)){
					//popup warning dialog if cannot run the action selected
					Object obj = selectedObjects[0];
					String message = "";
					if(obj != null && obj instanceof SQLObject){
						objname = ((SQLObject)obj).getName();
						message = getMessage(objname, relatedOpenObjects);
					}else{
						message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
								ResourceLoader.ReverseEngineerWizard_CannotPerformMessage);
					}
					MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().
							getActiveWorkbenchWindow().getShell(),
							ResourceLoader.ReverseEngineerWizard_title,
							message);
					ok = false;
				}
				if(ok){
					for (int index = 0; index < selectedObjects.length; index++)
					{
						objects.add(selectedObjects[index]);
					}
				}
			}
		}
		
		// The typed array makes the result an SQLObject array; every element comes from one of the
		// two viewers.
		return (SQLObject[]) objects.toArray(new SQLObject[0]);
	}
	
	
	/**
	 * Builds the reasons as one tab-indented, newline-ended fully qualified name per related
	 * object, for example two objects give "\tA\n\tB\n", and formats them into the warning text.
	 */
	private String getMessage(String objname, ArrayList relatedOpenObjects)
	{
		StringBuffer buf = new StringBuffer(40);
		for(int index = 0; index < relatedOpenObjects.size(); index++)
		{
			buf.append('\t');
			buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).append('\n');
		}
		String reasons = buf.toString();	
		String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
				ResourceLoader.ReverseEngineerWizard_CannotPerformMessage, reasons);
		return message;	
	}

	/**
	 * Checks every selected object and keeps going after the first hit so all related open objects
	 * are collected; null entries and objects that are not SQLObjects are skipped.
	 */
	private boolean isActionOK(Object[] selectedObjects, ArrayList relatedOpenObjects)
	{
		boolean ok = true;
		for (Object selectedObject : selectedObjects) {
			if(selectedObject == null || !(selectedObject instanceof SQLObject)) continue;
			ArrayList related = EMFUtilities.getRelatedOpenObjects((SQLObject)selectedObject);
			if(related.size() > 0){
				relatedOpenObjects.addAll(related);
				ok = false; 
			}
		}
		return ok;
	}
		
	/**
	 * Looks only at the viewer of the active mode, so checked items in the inactive list do not
	 * count.
	 */
	private boolean isSelectionEmpty()
	{
		boolean isSelectionEmpty = true; //Assume nothing is checked
		if (isSchemaSelected())
		{
			isSelectionEmpty = (schemaViewer.getCheckedElements().length==0 ? true : false);
		}
		else
		{
			isSelectionEmpty = (databaseViewer.getCheckedElements().length==0 ? true : false);
		}
		
		return isSelectionEmpty;
	}
	
	
	
	/** (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#dispose()
	 */
	public void dispose()
	{
	    // Each check-state listener is removed from the viewer that exists; the database viewer
	    // exists only when database selection is supported.
	    if (schemaViewer != null) 
	        schemaViewer.removeCheckStateListener(schemaSelectionAdapter);
		if (isDatabaseSelectionSupported && databaseViewer != null)
			databaseViewer.removeCheckStateListener(databaseSelectionAdapter);
	}
	
	/**
	 * Hides table rows whose label does not match the user's wildcard pattern; with no pattern
	 * set, every row is shown.
	 */
	private class NamePatternFilter extends ViewerFilter
	{
		private Pattern filter;

		void setPattern(String filterString)
		{
			// Null or empty text turns filtering off rather than compiling an empty pattern.
			if (filterString == null || filterString.length() == 0)
			{
				filter = null;
			}
			else
			{
				// Convert the wildcard filter (? and *) into a regular expression
				String filterPattern = filterString;
				// The filter text is a wildcard pattern where ? stands for one character and * for
				// any run of characters. Every other character is quoted so it matches literally,
				// and each ? and * ends the quoted run with its regex wildcard. The trailing .*
				// makes the pattern a prefix match, because matches() must cover the whole label.
				// For example, "EMP*" matches "employee" in any case, and "A$B" matches "A$B1".
				filterPattern = Pattern.quote(filterPattern);
				filterPattern = filterPattern.replace("?", "\\E.\\Q");
				filterPattern = filterPattern.replace("*", "\\E.*\\Q");
				filterPattern += ".*";
				filter = Pattern.compile(filterPattern,
					Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
			}
		}

		/**
		 * Reads the label through the viewer's own label provider, so matching uses the same name
		 * shown in the table; the cast requires a TableViewer.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
			ILabelProvider labelProvider = (ILabelProvider)((TableViewer)viewer).getLabelProvider();
			String label = labelProvider.getText(element);
			// matches() must cover the whole label, which the trailing .* added in setPattern
			// turns into a prefix match.
			if (filter != null && !filter.matcher(label).matches())
			{
				return false;
			}
			return true;
		}
	}	

}
