/*
 * Builds the general form section of the jar editor: folder, jar name and schema fields in a
 * three-column grid, plus a JavaPathComposite listing the jar files. createClient lays out the
 * widgets, fills them from the jar through copyGeneralJarDataToPanel, applies read-only mode and
 * then registers modify listeners on the text fields. Text changes after setup, and list changes
 * reported by the path composite, set bPanelDirty and ask the tab's editor to recompute its dirty
 * state. copyGeneralJarPanelDataTo writes the jar name, and the schema if its field is editable,
 * back into a DB2Jar and clears the flag.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.ui.util.ListChangeListener;
import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;

import javax.swing.event.ListDataEvent;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class GeneralJarContentUI extends FormSection implements ModifyListener, SelectionListener, ListChangeListener
{
	/**
	 * Widget factory taken from the tab in the constructor; the create... helpers use this field,
	 * not the factory passed to createClient.
	 */
	protected RoutineEditWidgetFactory 	factory;
	protected GeneralJarTab				tab;
	/**
	 * Jar shown by the panel, read from the tab at construction and replaced by setTabPage; the
	 * project for the jar file area is derived from it.
	 */
	protected DB2Jar					jar			= null;
	/**
	 * Stays false while createClient fills the fields, so modifyText and widgetSelected ignore
	 * changes made during setup.
	 */
	protected boolean					bInitialDataSet	= false;
	protected boolean					bPanelDirty		= false;	
	protected Label						descLabel, 
										specNameLbl;
	protected Text						containerNameField,
										jarNameField,
										schemaField; 
	protected boolean					bViewOnly		= false;
	protected Composite					composite;
	/**
	 * Holds the jar file list; this panel listens to it, and its list changes mark the panel dirty
	 * just as text edits do.
	 */
	protected JavaPathComposite			javaPathComposite;
	
	/**
	 * Reads jar and factory from the tab at once, so the tab's editor must already hold the jar.
	 */
	public GeneralJarContentUI(GeneralJarTab page) 
	{
		super();
		this.tab 		= page;
		this.jar	= tab.getJar();
		this.factory	= tab.getFactory();
	}
	
	public Composite createClient(Composite parent, RoutineEditWidgetFactory factory) 
	{
		// Create composite
		composite = factory.createComposite(parent, SWT.NONE);
		
        // Set composite layout
		GridLayout layout = new GridLayout();
		// Labels take one column and fields two, while full-width rows span all three; equal
		// column widths keep labels and fields aligned across rows.
		layout.numColumns = 3;
		layout.verticalSpacing = 12;
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);
		composite.setLayoutData(GridUtil.createFill());
				
		// Create description
        createDescriptionGroup(composite);
        setDescriptionText();
        
        // Create containername field
        createContainerNameGroup(composite);
        
        // Create jarname field
        createJarNameGroup(composite);
        
	    // Create schema field
        createSchemaGroup(composite);
        
	    // Create 'Jar File(s)' label 
        createJarLabel(composite);  
	
        // Create jar area plus buttons
        createJarAreaAndButtons(composite);
		  
		// Do the paint borders
        factory.paintBordersFor(composite);

        // Cleared before the copy and set after it, so text changes made by the initial fill do
        // not mark the panel dirty.
        bInitialDataSet = false;
        if ( jar != null )
        	copyGeneralJarDataToPanel(jar, true);
        
        factory.paintBordersFor(composite);
        bInitialDataSet = true;
        setInfoHelp();
        
        // Runs after the initial copy, so a read-only editor still shows all jar data before the
        // fields become non-editable.
        if ( tab.getEditor().getReadOnly() ) setViewOnly();
             
        addListeners();
 
		return composite;
	}
	
	protected final void createContainerNameGroup(Composite parent)
	{
		// Create label
        factory.createLabel(parent, RoutinesMessages.FOLDER_STR_UI_, SWT.NONE);

        // Create the label GridData
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;
        
        // Create project name field
        containerNameField = factory.createText(parent, "", SWT.NONE);
        containerNameField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL); 
		gdField.horizontalSpan = 2;
		containerNameField.setLayoutData(gdField);                
	}

	protected final void createDescriptionGroup(Composite parent)
	{
		//Create Description Label
		descLabel = factory.createLabel(parent, " ", SWT.NONE); 
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		descLabel.setLayoutData(data);
	}

	protected final void createSchemaGroup(Composite parent)
	{
		// create label
		Label schemaLabel = factory.createLabel(parent, RoutinesMessages.JAR_LBL_SCHEMA, SWT.NONE);	
		
		 // Create the label GridData
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;
		schemaLabel.setLayoutData(gdLabel);
        
        // Create schema field
		schemaField = factory.createText(parent, "", SWT.NONE);
		// Created non-editable, so while this holds copyGeneralJarDataToPanel always refreshes the
		// schema and copyGeneralJarPanelDataTo leaves the jar's schema alone.
		schemaField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL); 
		gdField.horizontalSpan = 2;
		schemaField.setLayoutData(gdField);      
	}	
	
	protected final void createJarNameGroup(Composite parent)
	{
		// Create label
		Label jarNameLabel = factory.createLabel(parent, RoutinesMessages.JAR_LBL_UI_, SWT.NONE);	
			
		 // Create the label GridData
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;
		jarNameLabel.setLayoutData(gdLabel);
		        
        // Create jar name field
		jarNameField = factory.createText(parent, "", SWT.NONE);
        jarNameField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL); 
		gdField.horizontalSpan = 2;
		jarNameField.setLayoutData(gdField);
	}
	
	protected void createJarLabel(Composite parent)
	{
		// Label spans all three columns directly above the jar file area.
		String desc = RoutinesMessages.SP_PROP_FILES_LABEL2;
		Label jarLbl = factory.createLabel( parent, desc ,SWT.LEFT );
		GridData gridData = new GridData( );		
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		jarLbl.setLayoutData( gridData );
	}
	
	protected void createJarAreaAndButtons(Composite parent)
	{
		// The project holding the jar is handed to the path composite when it is built.
		IProject project = ProjectHelper.getProject(jar);
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 8388608, project);
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		gdJavaPathComposite.horizontalSpan = 3;
		javaPathComposite.setLayoutData(gdJavaPathComposite);

		factory.paintBordersFor(javaPathComposite); 
		javaPathComposite.setBackground(factory.getBackgroundColor());
		
		// Changes to the file list arrive in listChanged.
		javaPathComposite.addListChangeListener(this);
	}	
	
	public void setDescriptionText()
	{
		// Shows the jar property description above the fields; setViewOnly hides it again.
		String desc = RoutinesMessages.JAR_PROP_NAME_DESC;
		descLabel.setText(desc);
	}		
	
	public void setViewOnly()
	{
		bViewOnly = true;
		if ( bViewOnly ) descLabel.setVisible( false );
		containerNameField.setEditable( false );
		jarNameField.setEditable( false );
		schemaField.setEditable( false );		
	}
	
	public boolean isViewOnly()
	{
		return bViewOnly;
	}
	
	public void setInfoHelp()
	{
		;
	}

	public void modifyText(ModifyEvent e) 
	{
		// Modify events fire for text set by code as well, which is why refreshSection detaches
		// this listener while it copies.
		if ( bInitialDataSet )
		{
		    e.getSource();
		    bPanelDirty = true;
		    tab.getEditor().updateDirtyStatus(); 
		}
	}

	public void widgetSelected( SelectionEvent e ) 
	{
		if ( bInitialDataSet )
		{
		    e.getSource();
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();
		}
	}
	
	public void widgetDefaultSelected( SelectionEvent e ) 
	{
	}

	/**
	 * Rebinds to another tab and its jar; no new project is passed to javaPathComposite here, and
	 * the widgets are not refilled until refreshSection.
	 */
	public void setTabPage(GeneralJarTab aNew)
	{
		tab = aNew;
		jar = tab.getJar();
	}
	
	/**
	 * Only the text field listeners are detached; the list listener on javaPathComposite stays
	 * registered during the copy.
	 */
	public void refreshSection(boolean bForce)
	{
		// Remove all of widgets's listener
        removeListeners();
               
		copyGeneralJarDataToPanel(jar, bForce);
		
        //Add all of widgets's listener
        addListeners();
	}

	/**
	 * Expects a non-null jar. Folder, jar name and file list are always written; the schema only
	 * when bForce is true or its field is non-editable.
	 */
	public void copyGeneralJarDataToPanel(DB2Jar jar, boolean bForce)
	{		
	    // Copy the project name 
	    String projectName = ProjectHelper.getProjectName(jar);
		// When no project name is found, the folder field keeps its previous text.
		if ( projectName != null )
		    containerNameField.setText(ProjectHelper.getProjectName(jar));
	    
	    // Copy the jar name
	    jarNameField.setText(jar.getName()); 
	    
	    // Copy schema
	    if ( bForce || ( !bForce && schemaField != null && !schemaField.getEditable() ) )
	    {
		    String schemaName;
		    // A jar with no schema shows an empty schema field.
		    if ( jar.getSchema() != null )
		        schemaName = jar.getSchema().getName();
		    else
			    schemaName = "";
		    
		    schemaField.setText(schemaName);
	    }	     

	    // Copy jar files
	    if ( jar != null )
	        javaPathComposite.copyMultipleJarDataToPanel(jar);
	}	
	
	/**
	 * Only the jar name and, when its field is editable, the schema are written back; the file
	 * list is not copied by this method.
	 */
	public void copyGeneralJarPanelDataTo(DB2Jar targetJar)
	{
		//  copy jar name
		targetJar.setName(jarNameField.getText());

		// Trimmed first, so "  APP " is stored as APP and a field holding only spaces counts as
		// empty.
		String schemaName = schemaField.getText().trim();

		if (schemaField.getEditable())
		{
			if (schemaName.equals(""))
		    {
		    	// Empty schema text leaves the jar with no schema.
		    	targetJar.setSchema(null);
		    }
		    else
		    {
		    	if (targetJar.getSchema() == null)
		    	{
		    		// A new schema object is created from the name and attached; an existing
		    		// schema is renamed in place instead.
		    		DB2Schema newSchema = ModelFactory.getInstance().createSchema(schemaName);
		    		targetJar.setSchema(newSchema);
		    	}
		    	else
		    	{
		    		targetJar.getSchema().setName(schemaName);
		    	}
		    }
		}
		
		// The panel now matches the target, so it stops counting as dirty; the editor is not
		// notified here.
		bPanelDirty = false;
	}

	public void addListeners()
	{
		// Add listeners to all text fields
		if ( containerNameField != null ) containerNameField.addModifyListener(this);
		if ( jarNameField != null ) jarNameField.addModifyListener(this);
		if ( schemaField != null ) schemaField.addModifyListener(this);
	}
	
	/**
	 * Skips fields that are null or already disposed, so it can run after the widgets are gone.
	 */
	public void removeListeners()
	{	
		// Remove the modify listeners
	    if ( containerNameField != null && !containerNameField.isDisposed()) containerNameField.removeModifyListener(this);
	    if ( jarNameField != null && !jarNameField.isDisposed()) jarNameField.removeModifyListener(this);
	    if ( schemaField != null && !schemaField.isDisposed()) schemaField.removeModifyListener(this);
	}

	public boolean isPanelDirty()
	{
		return bPanelDirty;
	}

	/**
	 * Get the text in jarNameField
	 * @return String jarNameField
	 */
	public String getJarName()
	{
		// Returns what the field shows, which matches the jar's name only after a copy into the
		// panel.
		return jarNameField.getText();
	}	

	public void listChanged(ListDataEvent listDataEvent) 
	{
		// Only events whose source is this panel's own path composite count, and unlike modifyText
		// there is no bInitialDataSet check here.
		if ( listDataEvent.getSource().equals(javaPathComposite) )
		{
            bPanelDirty = true;
	        tab.getEditor().updateDirtyStatus();
		}
	}	
}
