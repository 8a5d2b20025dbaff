/*
 * Builds and drives the general form section of a DB2 routine editor: folder, routine name, schema
 * and comments fields in a two-column grid. createClient builds the widgets, fills them from the
 * routine through copyGeneralDataToPanel, applies read-only mode and only then attaches this
 * object as modify listener. A text change after that setup sets bPanelDirty and asks the tab's
 * editor to update its dirty state. copyGeneralPanelDataTo writes the panel back into a routine
 * and clears the flag. refreshSection detaches the listeners around a re-copy so that text set by
 * the code is not counted as a user edit.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Contains the general content on the general page of the multipage reoutine editor
 *
 */
public class GeneralContentUI extends FormSection implements ModifyListener, SelectionListener
{
	/**
	 * Widget factory taken from the tab in the constructor; the create...Group helpers use this
	 * field, not the factory passed to createClient.
	 */
	protected RoutineEditWidgetFactory 	factory;
	protected GeneralTab 				tab;

	/**
	 * Routine shown by the panel, read from the tab at construction and again by setTabPage;
	 * refreshSection copies from it.
	 */
	protected DB2Routine routine     		= null;
	protected Text		 		containerNameField,
								routineNameField,
								schemaField,
								commentsField;
	protected Label		 		descLabel, specNameLbl;
	/**
	 * Stays false while createClient fills the fields, so modifyText and widgetSelected ignore
	 * changes made during setup.
	 */
	protected boolean			bInitialDataSet	= false;
	/**
	 * Set by any counted text change and cleared only by copyGeneralPanelDataTo; the tab reports
	 * it as the page's dirty state.
	 */
	protected boolean			bPanelDirty			= false;
	protected EList 			schemas;
	protected boolean			bViewOnly			= false;
	protected Composite 		composite;

	/**
	 * Reads routine and factory from the tab at once, so the tab must already hold them when this
	 * panel is constructed.
	 */
	public GeneralContentUI(GeneralTab page) 
	{
		super();
		this.tab 		= page;
		this.routine	= tab.getRoutine();
		this.factory	= tab.getFactory();
	}

	/**
	 * Order matters: the fields must exist before copyGeneralDataToPanel and setViewOnly touch
	 * them, and listeners are attached last so the initial fill is not reported as an edit.
	 */
	public Composite createClient(Composite parent, RoutineEditWidgetFactory factory) 
	{
		// Create composite
		composite = factory.createComposite(parent, SWT.NONE);

		// Set composite layout
		GridLayout layout = new GridLayout();
		// Column one holds the labels and column two the field composites; the description label
		// and the comments rows span both.
		layout.numColumns = 2;
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));

		// Create description
		createDescriptionGroup(composite);
		setDescriptionText();

		// Create containername field
		createContainerNameGroup(composite);

		// Create routinename field
		createRoutineNameGroup(composite);

		// Create schema field
		createSchemaGroup(composite);

		// Create comments field
		createCommentsGroup(composite);
		// Cleared before the copy and set after it, so only changes made once the panel is fully
		// built mark it dirty.
		bInitialDataSet = false;
		if (routine != null)
			copyGeneralDataToPanel(routine, true);

		factory.paintBordersFor(composite);
		bInitialDataSet = true;

		// Set context help info
		setInfoHelp();

		// Runs after the initial copy, so a read-only editor still shows all routine data while
		// every field is made non-editable.
		if (tab.getEditor().getReadOnly())
			setViewOnly();

		// Add listeners
		addListeners();

		// Return the group
		return composite;
	}

	protected final void createContainerNameGroup(Composite parent)
	{
		// Create label
		factory.createLabel(parent, RoutinesMessages.FOLDER_STR_UI_, SWT.NONE);

		// Create composite
		Composite containerGroup = factory.createComposite(parent, SWT.NONE);
		// Set composite layout
		GridLayout layout = new GridLayout();  
		containerGroup.setLayout(layout);

		containerGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Create projectname field
		containerNameField = factory.createText(containerGroup, "", SWT.NONE);
		containerNameField.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		containerNameField.setLayoutData(data);

		factory.paintBordersFor(containerGroup);		
	}

	protected final void createDescriptionGroup(Composite parent)
	{
		//Create Description Label
		descLabel = factory.createLabel(parent, " ", SWT.NONE); 
		GridData spec = new GridData();
		spec.horizontalSpan = 2;
		descLabel.setLayoutData(spec); 
	}

	protected final void createRoutineNameGroup(Composite parent)
	{
		// create label
		factory.createLabel(parent, RoutinesMessages.ROUTINENAME_LBL_UI_, SWT.NONE);

		// create composite
		Composite routineNameGroup = factory.createComposite(parent, SWT.NONE);
		// set composite layout 
		GridLayout layout = new GridLayout();
		routineNameGroup.setLayout(layout);

		routineNameGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create routinename field
		routineNameField = factory.createText(routineNameGroup, "", SWT.NONE);
		routineNameField.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		routineNameField.setLayoutData(data);

		factory.paintBordersFor(routineNameGroup);

	}

	/**
	 * Once setup is done and listeners are attached, setText raises a modify event, so calling
	 * this marks the panel dirty.
	 */
	public void setRoutineName(String routineName)
	{
		routineNameField.setText(routineName);
	}	

	public void setDescriptionText()
	{
		;
	}

	protected final void createSchemaGroup(Composite parent)
	{
		// create label
		factory.createLabel(parent, RoutinesMessages.STARTPAGE_SCHEMA_LBL_SCHEMA, SWT.NONE);

		// create composite
		Composite schemaGroup = factory.createComposite(parent, SWT.NONE);

		// set composite layout
		GridLayout layout = new GridLayout();
		schemaGroup.setLayout(layout);
		schemaGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create schema field
		schemaField = factory.createText(schemaGroup, "", SWT.NONE);

		// the schema field stays editable only for Java routines
		if (!tab.getEditor().isJava())
			schemaField.setEditable(false);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		schemaField.setLayoutData(data);

		factory.paintBordersFor(schemaGroup);
	}

	protected final void createCommentsGroup(Composite parent)
	{
		//Create Comments Label
		Label commentsLabel = factory.createLabel(parent, RoutinesMessages.COMMENTS_LBL_UI_, SWT.NONE); 
		GridData spec = new GridData();
		spec.horizontalSpan = 2;
		commentsLabel.setLayoutData(spec); 

		//Create Comments Field
		commentsField = factory.createText(parent, "", SWT.NONE);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Hints ask for a comments box of about 250 by 50 pixels spanning both grid columns.
		data.widthHint = 250;
		data.heightHint = 50;
		data.horizontalSpan = 2;
		commentsField.setLayoutData(data);
	}

	public void handleEvent(Event e) 
	{
		IStatus status = null;

		Widget source = e.widget;

		// if the comments field is the source, copy its text to the routine description
		if (source == commentsField)
		{
			if (status.getSeverity() == IStatus.ERROR)
			{
				commentsField.setText(routine.getDescription() != null ? routine.getDescription() : "");
			}
			else
			{
				// A null description counts as empty so it can be compared with the field text;
				// the routine is changed, and the editor told, only when the two differ.
				String aStr = routine.getDescription() == null ? "" : routine.getDescription();

				if (!aStr.equals(commentsField.getText()))
				{
					routine.setDescription(commentsField.getText());
					tab.editor.updateDirtyStatus();
				}
			}
		}
	}

	public void setTabPage(GeneralTab aNew)
	{
		// Rebinds the panel to another tab and its routine; the factory stays the one from
		// construction, and the widgets are not refilled until refreshSection.
		tab 		= aNew;
		routine	= tab.getRoutine();
	}

	/**
	 * refresh the section
	 *
	 */
	public void refreshSection(boolean bForce) {
		// remove listener all of widgets
		removeListeners();

		// Listeners are off during this copy, so the text changes it makes do not set bPanelDirty.
		copyGeneralDataToPanel(routine, bForce);

		//add listener all of widgets
		addListeners();
	}

	/**
	 * Get the text in routineNameField
	 * @return String routineNameField
	 */
	public String getRoutineName()
	{
		// Returns what the field shows, which matches the routine's name only after a copy into
		// the panel.
		return routineNameField.getText();
	}	

	/**
	 * set the view only status
	 *
	 */
	public void setViewOnly()
	{
		bViewOnly = true;
		if (bViewOnly)
			descLabel.setVisible(false);
		// With every field non-editable, later copyGeneralDataToPanel calls with bForce false
		// always rewrite schema and comments from the routine.
		containerNameField.setEditable(false);
		routineNameField.setEditable(false);
		schemaField.setEditable(false);
		commentsField.setEditable(false);
	}	

	public boolean isViewOnly()
	{
		return bViewOnly;
	}

	public void setInfoHelp()
	{
		;
	}

	public boolean isPanelDirty()
	{
		return bPanelDirty;
	}

	public void modifyText(ModifyEvent e) 
	{
		// Modify events fire for text set by code as well, which is why refreshSection detaches
		// this listener while it copies.
		if (bInitialDataSet)
		{
			e.getSource();
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus(); 
		}
	}

	public void widgetSelected( SelectionEvent e ) 
	{
		if (bInitialDataSet)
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
	 * Expects a non-null routine. Folder and routine name are always overwritten; schema and
	 * comments only when bForce is true or their field is non-editable, so text typed into an
	 * editable field survives a non-forced refresh.
	 */
	public void copyGeneralDataToPanel(DB2Routine routine, boolean bForce)
	{
		// copy projectname 
		String projectName = ProjectHelper.getProjectName(routine);
		// When no project name is found, the folder field keeps its previous text.
		if (projectName != null)
			containerNameField.setText(ProjectHelper.getProjectName(routine));

		//  copy routinename
		routineNameField.setText(routine.getName());	

		// copy schema
		if (bForce || (!bForce && schemaField != null && !schemaField.getEditable()))
		{
			String schemaName = "";

			// An implicit schema shows as an empty field: a routine with schema ADMIN and the
			// implicit flag set displays "", and copyGeneralPanelDataTo turns an empty schema
			// field back into an implicit schema.
			if (routine.getSchema() != null && !routine.isImplicitSchema())
				schemaName = routine.getSchema().getName(); 
			schemaField.setText(schemaName);
		}

		//  copy description
		if (bForce || (!bForce && commentsField != null && !commentsField.getEditable()))
		{
			commentsField.setText(routine.getDescription() != null ? routine.getDescription() : "");	
		}
	}

	/**
	 * Description and name are always copied; the schema only when its field is editable, which
	 * the shown code allows only for Java routines not switched to view-only.
	 */
	public void copyGeneralPanelDataTo(DB2Routine targetRoutine)
	{
		//  copy description
		targetRoutine.setDescription(commentsField.getText());

		// copy routine name   
		targetRoutine.setName(routineNameField.getText()); 

		// copy routine schema
		String schemaName = schemaField.getText().trim();
		// Text was trimmed above, so "  APP " is stored as APP and a field holding only spaces
		// counts as empty.
		if (schemaField.getEditable())
		{
			if (schemaName.equals(""))
			{
				// Empty schema text means the routine uses the implicit schema, so any schema
				// object is dropped.
				targetRoutine.setImplicitSchema(true);
				targetRoutine.setSchema(null);
			}
			else
			{
				// If the targetRoutine has an existing schema set the name or add a new schema
				if (targetRoutine.getSchema() == null)
					ModelFactory.getInstance().createSchema(targetRoutine,schemaName);
				else
					targetRoutine.getSchema().setName(schemaName);

				// A named schema, whether newly created or renamed, marks the schema as explicit.
				targetRoutine.setImplicitSchema(false);
			}
		}

		// The panel now matches the target, so it stops counting as dirty; the editor is not
		// notified here.
		bPanelDirty = false;
	}

	public void addListeners()
	{
		// Add listeners to all text fields
		if (containerNameField != null)
			containerNameField.addModifyListener(this);

		if (routineNameField != null)
			routineNameField.addModifyListener(this);

		if (schemaField != null)
			schemaField.addModifyListener(this);

		if (commentsField != null)
			commentsField.addModifyListener(this);
	}

	/**
	 * Skips fields that are null or already disposed, so it can run after the widgets are gone.
	 */
	public void removeListeners()
	{
		// Remove the modify listeners
		if (containerNameField != null && !containerNameField.isDisposed())
			containerNameField.removeModifyListener(this);

		if (routineNameField != null && !routineNameField.isDisposed())
			routineNameField.removeModifyListener(this);

		if (schemaField != null && !schemaField.isDisposed())
			schemaField.removeModifyListener(this);

		if (commentsField != null && !commentsField.isDisposed())
			commentsField.removeModifyListener(this);
	}
}
