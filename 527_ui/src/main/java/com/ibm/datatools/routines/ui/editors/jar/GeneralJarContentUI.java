/*
 * Builds and runs the general section of a jar editor form. The section is a three-column grid
 * holding a description, read-only folder, jar name and schema fields, and a Java path list for
 * the jar's files. createClient must run first because it creates the widgets that every other
 * method uses. It fills them from the tab's jar before attaching modify listeners. Field edits and
 * list changes mark the panel dirty and ask the editor to update its dirty state. The path list is
 * given a copy of the jar, which copyGeneralJarPanelDataTo later hands to ModelUtil.getCopy
 * together with the target jar, along with the name and schema.
 */
package com.ibm.datatools.routines.ui.editors.jar;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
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

public class GeneralJarContentUI extends FormSection implements
ModifyListener, SelectionListener, ListChangeListener
{
	protected RoutineEditWidgetFactory factory;
	
	protected GeneralJarTab tab;
	protected DB2Jar jar = null;
	/**
	 * Replaced by a new copy on each copyGeneralJarDataToPanel call and shown in the path list
	 * instead of jar.
	 */
	protected DB2Jar jarCopy = null;
	
	/**
	 * Stays false while the panel is first filled, so the handlers do not mark the panel dirty
	 * during setup.
	 */
	protected boolean bInitialDataSet= false;
	protected boolean bPanelDirty= false;
	protected Label descLabel;
	protected Label specNameLbl;
	
	protected Text containerNameField;
	protected Text jarNameField;
	protected Text schemaField;
	

	protected boolean bViewOnly = false;
	protected Composite composite;

	//jar area
	protected JavaPathComposite javaPathComposite;
	
	/**
	 * The factory field set here is the one used by the create*Group helpers; the factory passed
	 * to createClient is used only for the outer composite and its borders.
	 */
	public GeneralJarContentUI(GeneralJarTab page) 
	{
		tab = page;
		jar = tab.getJar();
		factory = tab.getFactory();
	}

	public Composite createClient(Composite parent, RoutineEditWidgetFactory factory) 
	{
		composite = factory.createComposite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// Each label takes one column and its field spans two. The description, the jar label and
		// the path area span all three columns.
		layout.numColumns = 3;
		layout.verticalSpacing = 12;
		layout.makeColumnsEqualWidth  = true;
		composite.setLayout(layout);
		composite.setLayoutData(GridUtil.createFill());
		
		createDescriptionGroup(composite);
		setDescriptionText();
		createContainerNameGroup(composite);
		createJarNameGroup(composite);
		createSchemaGroup(composite);

		createJarLabel(composite);
		createJarAreaAndButtons(composite);
		
		factory.paintBordersFor(composite);
		// Cleared around the initial fill and set again afterwards, so only later user edits count
		// as changes.
		bInitialDataSet = false;
		if (jar != null) {
			copyGeneralJarDataToPanel(jar, true);
		}
		factory.paintBordersFor(composite);
		bInitialDataSet = true;

		setInfoHelp();
		if (tab.getEditor().getReadOnly()) {
			setViewOnly();
		}
		// Added last so that the setText calls of the initial fill fire no modify events.
		addListeners();
		return composite;
	}
	
	protected final void createContainerNameGroup(Composite parent) {
		
		factory.createLabel(parent, RoutinesMessages.FOLDER_STR_UI_, SWT.NULL);		
		GridData gdLabel= new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan= 1;
	
		containerNameField = factory.createText(parent, "", SWT.NULL); //$NON-NLS-1$
		containerNameField.setEditable(false);
		GridData gdField= new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		containerNameField.setLayoutData(gdField);
		

		
	}
	
	protected final void createDescriptionGroup(Composite parent) {
		
		descLabel = factory.createLabel(parent, " ", SWT.NULL); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		descLabel.setLayoutData(data);
	}	
	

	protected final void createSchemaGroup(Composite parent) {
		
		Label schemaLabel = factory.createLabel(parent, RoutinesMessages.JAR_LBL_SCHEMA, SWT.NULL);
		
		GridData gdLabel= new GridData( GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan= 1;
		schemaLabel.setLayoutData(gdLabel);
		
		schemaField = factory.createText(parent, "", SWT.NULL); //$NON-NLS-1$
		schemaField.setEditable(false);
		GridData gdField= new GridData( GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		schemaField.setLayoutData(gdField);
		
	}
	
	
	protected final void createJarNameGroup(Composite parent) {
		
		Label jarNameLabel = factory.createLabel(parent ,
				RoutinesMessages.JAR_LBL_UI_, 
				SWT.NULL);
		
		GridData gdLabel= new GridData( GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan= 1;
		jarNameLabel.setLayoutData(gdLabel);
	
		
		jarNameField = factory.createText(parent, "", SWT.NULL); //$NON-NLS-1$
		jarNameField.setEditable(false);
		GridData gdField= new GridData( GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		jarNameField.setLayoutData(gdField);
		
	}
	
	protected void createJarLabel(Composite parent) {
		String desc = RoutinesMessages.SP_PROP_FILES_LABEL2;
		Label jarLbl = factory.createLabel(parent, desc, SWT.LEFT );
		GridData gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		jarLbl.setLayoutData(gridData);
	}
	
	protected void createJarAreaAndButtons(Composite parent){

		// The project is looked up from the jar, so jar must be set before this runs.
		IProject project = ProjectHelper.getProject(jar);
		javaPathComposite = new JavaPathComposite(parent,SWT.NONE,8388608, project);
		
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		gdJavaPathComposite.horizontalSpan = 3;
		javaPathComposite.setLayoutData(gdJavaPathComposite);
		
		factory.paintBordersFor(javaPathComposite);
		javaPathComposite.setBackground(factory.getBackgroundColor());

		// Registers this section so that changes to the path list reach listChanged.
		javaPathComposite.addListChangeListener(this);
	}

	public void setDescriptionText() {
		String desc = RoutinesMessages.JAR_PROP_NAME_DESC;
		
		descLabel.setText(desc);
	}
	
	/**
	 * The three fields are already created non-editable, so in practice this hides the description
	 * and sets the flag.
	 */
	public void setViewOnly() {
		bViewOnly = true;
		if (bViewOnly) {
			descLabel.setVisible(false);
		}		
		containerNameField.setEditable(false);
		jarNameField.setEditable(false);
		schemaField.setEditable(false);
	}
	
	public boolean isViewOnly() {
		return bViewOnly;
	}

	public void setInfoHelp() {
	}
	
	/**
	 * Ignored until the initial data is set. After that, any text change marks the panel dirty and
	 * makes the editor recompute its dirty state.
	 */
	public void modifyText(ModifyEvent e) {
		if (bInitialDataSet) {
			e.getSource();
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (bInitialDataSet) {
			e.getSource();
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();
		}
		
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {}
	
	/**
	 * Changes only tab and jar; the widgets keep their old values until refreshSection is called.
	 */
	public void setTabPage(GeneralJarTab aNew) {
		tab = aNew;
		jar = tab.getJar();
	}
	
	/**
	 * Listeners are removed during the refill so that the programmatic setText calls do not mark
	 * the panel dirty.
	 */
	public void refreshSection(boolean bForce) {
		removeListeners();
		copyGeneralJarDataToPanel(jar , bForce);
		addListeners();
	}
	
	/**
	 * Copy jar data to the fields.
	 */
	public void copyGeneralJarDataToPanel(DB2Jar jar, boolean bForce) {
		// If the project name is null, the folder field keeps its previous text.
		String projectName = ProjectHelper.getProjectName(jar);
		if (projectName != null) {
			containerNameField.setText(ProjectHelper.getProjectName(jar));
		}
		
		// jar must not be null, because its name is read here.
		jarNameField.setText(jar.getName());
		
		// The condition reduces to bForce or a non-editable schema field. For example, with bForce
		// false and the field non-editable as created, the schema text is still refreshed.
		if (bForce || (!bForce && schemaField != null && !schemaField.getEditable())) {
			String schemaName;
			if (jar.getSchema() != null) {
				schemaName = jar.getSchema().getName();
			} else {
				schemaName = ""; //$NON-NLS-1$
			}
			schemaField.setText(schemaName);
		}

		if (jar != null) {
			// A new copy is made from jar on each call, and the path list receives that copy.
			jarCopy = ModelUtil.createJarCopy(jar);
			javaPathComposite.copyMultipleJarDataToPanel(jarCopy);
		}
	}

	/**
	 * Copy the field data to the given jar and clear the dirty flag.
	 */
	public void copyGeneralJarPanelDataTo(DB2Jar targetJar) {
		
		ModelUtil.getCopy(jarCopy, targetJar);
		
		//jar name and schema name
		targetJar.setName(jarNameField.getText());
		String schemaName = schemaField.getText().trim();
		// The schema is written back only if the field is editable; otherwise the target keeps its
		// schema. For example, the text "  S1 " trims to "S1" and renames an existing schema in
		// place, or creates a new one if there is none. Blank text clears the schema.
		if ( schemaField.getEditable()) {
			if ( schemaName.equals(""))
				targetJar.setSchema(null);
			else if ( targetJar.getSchema() == null) {
				DB2Schema newSchema = ModelFactory.getInstance().createSchema(schemaName);
				targetJar.setSchema(newSchema);
			} else
				targetJar.getSchema().setName(schemaName);
		}
		
		// Clears the dirty flag after the panel data has been written to targetJar.
		bPanelDirty = false;
		
	}

	/**
	 * Each field is null-checked, so calling this before createClient adds nothing.
	 */
	public void addListeners(){
		if (containerNameField != null) {
			containerNameField.addModifyListener(this);
		}
		if (jarNameField != null) {
			jarNameField.addModifyListener(this);
		}
		if (schemaField != null) {
			schemaField.addModifyListener(this);
		}
	}

	/**
	 * Also skips disposed fields, so this can run after the form is closed.
	 */
	public void removeListeners() {
		if (containerNameField != null && !containerNameField.isDisposed()) {
			containerNameField.removeModifyListener(this);
		}
		if (jarNameField != null && !jarNameField.isDisposed()) {
			jarNameField.removeModifyListener(this);
		}
		if (schemaField != null && !schemaField.isDisposed()) {
			schemaField.removeModifyListener(this);
		}
	}
	
	public boolean isPanelDirty() {
		return bPanelDirty;
	}

	public String getJarName() {
		return jarNameField.getText();
	}
	
	/**
	 * Only events whose source is the path list mark the panel dirty.
	 */
	public void listChanged(ListDataEvent listDataEvent) {
		if (listDataEvent.getSource().equals(javaPathComposite)) {
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();
		} 	
	}
	

}
