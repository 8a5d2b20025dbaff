package com.ibm.datatools.routines.editors;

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

/**
 * This class is used by the routine editor 
 * Jar General tab. It holds the main content 
 * (all the widgets) for easy refreshing.
 */
public class GeneralJarContentUI extends FormSection implements ModifyListener,
		SelectionListener, ListChangeListener {

	/**
	 * Widget factory taken from the tab at construction; createClient receives its own factory
	 * parameter, but the helpers below use this field.
	 */
	protected RoutineEditWidgetFactory factory;

	protected GeneralJarTab tab;

	/**
	 * the model
	 */
	protected DB2Jar jar = null;

	// copy of the jar for the panel to use
	protected DB2Jar jarCopy = null;

	/**
	 * states booleans
	 */
	protected boolean bInitialDataSet = false; // true if initial data

	// loaded; becomes true after
	// layout panel created and
	// data first set

	protected boolean bPanelDirty = false; // true if data changed since data

	// first set

	/**
	 * labels
	 */
	protected Label descLabel;

	protected Label specNameLbl; // specific name

	/*
	 * text fields
	 */

	protected Text containerNameField;

	protected Text jarNameField;

	protected Text schemaField;

	/*
	 * a boolean to decide whether this panel can be modified
	 */
	protected boolean bViewOnly = false;

	protected Composite composite;

	protected JavaPathComposite javaPathComposite;

	/**
	 * The tab must already hold the jar and factory; setTabPage later changes the tab and jar but
	 * keeps the factory.
	 */
	public GeneralJarContentUI(GeneralJarTab page) {
		super();
		tab = page;
		jar = tab.getJar();
		factory = tab.getFactory();
	}

	/**
	 * Order matters: widgets are built, then filled while bInitialDataSet is false so filling does
	 * not mark the editor dirty, then listeners are added last.
	 */
	public Composite createClient(Composite parent,
			RoutineEditWidgetFactory factory) {

		composite = factory.createComposite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 12;
		layout.makeColumnsEqualWidth = true;

		composite.setLayout(layout);
		composite.setLayoutData(GridUtil.createFill());

		// add the widgets for this panel

		createDescriptionGroup(composite);
		setDescriptionText();
		createContainerNameGroup(composite);
		createJarNameGroup(composite);

		createSchemaGroup(composite);

		createJarLabel(composite);

		createJarAreaAndButtons(composite);

		factory.paintBordersFor(composite);

		bInitialDataSet = false;

		if (jar != null) {
			copyGeneralJarDataToPanel(jar, true);
		}

		factory.paintBordersFor(composite);

		// From here on, text edits and list changes set the dirty flag.
		bInitialDataSet = true;

		setInfoHelp();

		// setup the read-only fields in this panel
		if (tab.getEditor().getReadOnly()) {
			setViewOnly();
		}

		addListeners();

		return composite;
	}

	/**
	 * creates composite for the jar container name (ui)
	 */
	protected final void createContainerNameGroup(Composite parent) {

		// create and put container name description label
		factory.createLabel(parent, RoutinesMessages.FOLDER_STR_UI_,
				SWT.NONE); // 
		// This layout data is never attached to the label, so the label uses default layout.
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;

		// create and put container name text field
		containerNameField = factory.createText(parent, "", SWT.NONE); // 
		containerNameField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		containerNameField.setLayoutData(gdField);
	}

	/**
	 * creates the description label
	 */
	protected final void createDescriptionGroup(Composite parent) {

		// create and put description label
		descLabel = factory.createLabel(parent, " ", SWT.NONE); 
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		descLabel.setLayoutData(data);

	}

	/**
	 * creates composite for jar schema name
	 */
	protected final void createSchemaGroup(Composite parent) {

		Label schemaLabel = factory.createLabel(parent,
				RoutinesMessages.JAR_LBL_SCHEMA, SWT.NONE); // 
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;
		schemaLabel.setLayoutData(gdLabel);

		schemaField = factory.createText(parent, "", SWT.NONE); 
		schemaField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		schemaField.setLayoutData(gdField);

	}

	/**
	 * creates composite for jar name (ui)
	 */
	protected final void createJarNameGroup(Composite parent) {

		// create and put jar name description label
		Label jarNameLabel = factory.createLabel(parent,
				RoutinesMessages.JAR_LBL_UI_, SWT.NONE); 
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdLabel.horizontalSpan = 1;
		jarNameLabel.setLayoutData(gdLabel);

		// create and put jar name text field
		jarNameField = factory.createText(parent, "", SWT.NONE); 
		jarNameField.setEditable(false);
		GridData gdField = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gdField.horizontalSpan = 2;
		jarNameField.setLayoutData(gdField);

	}

	protected void createJarLabel(Composite parent) {
		String desc = RoutinesMessages.SP_PROP_FILES_LABEL2;
		Label jarLbl = factory.createLabel(parent, desc, SWT.LEFT);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		jarLbl.setLayoutData(gridData);

	}

	/**
	 * Creates the java path area
	 * 
	 * @param parent
	 */
	protected void createJarAreaAndButtons(Composite parent) {

		// The java path area is tied to the project that holds the jar.
		IProject project = ProjectHelper.getProject(jar);
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE,
				SWT.FLAT, project);

		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		gdJavaPathComposite.horizontalSpan = 3;
		javaPathComposite.setLayoutData(gdJavaPathComposite);

		factory.paintBordersFor(javaPathComposite);
		javaPathComposite.setBackground(factory.getBackgroundColor());

		// add change listener to the java path list
		javaPathComposite.addListChangeListener(this);
	}

	public void setDescriptionText() {
		String desc = RoutinesMessages.JAR_PROP_NAME_DESC;
		descLabel.setText(desc);
	}

	/**
	 * This method is designed to make all the widget in the read-only editor
	 * contents uneditable; this method should be called if this editor is opened
	 * for a read-only routine; 
	 */

	public void setViewOnly() {
		bViewOnly = true;

		// Always true here, since it was assigned just above.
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

	/**
	 * hook for the property attribute help text; nothing is set here
	 */
	public void setInfoHelp() {
		return;
	}

	public void modifyText(ModifyEvent e) {
		if (bInitialDataSet) {
			// The event source is read but not used; any change from any watched widget marks the
			// panel dirty.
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

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Sets the tab page for this instance; necessary if the contents of the
	 * composite are refreshed as a whole and the tab object is a new one
	 */
	public void setTabPage(GeneralJarTab newTab) {
		tab = newTab;
		jar = tab.getJar();
	}

	/**
	 * refreshes the UI
	 */
	public void refreshSection(boolean bForce) {

		// before updating, remove the modify listeners
		removeListeners();

		// fill with data
		copyGeneralJarDataToPanel(jar, bForce);

		// reset the listener
		addListeners();

	}

	/**
	 * sets general jar contents
	 */
	public void copyGeneralJarDataToPanel(DB2Jar jar, boolean bForce) {

		// container name
		String projectName = ProjectHelper.getProjectName(jar);
		// The project name is fetched a second time below; a null name leaves the previous field
		// text as it was.
		if (projectName != null) {
			containerNameField.setText(ProjectHelper.getProjectName(jar));
		}

		// jar is dereferenced here and again below, before the null check further down is reached.
		jarNameField.setText(jar.getName());

		// sets schema name
		if (bForce || (!bForce && (schemaField != null)
				&& !schemaField.getEditable())) {
			String schemaName;
			if (jar.getSchema() != null) {
				schemaName = jar.getSchema().getName();
			} else {
				schemaName = ""; 
			}

			schemaField.setText(schemaName);
		}
		
		

		// The path area works on a copy, so list edits do not touch the model jar until
		// copyGeneralJarPanelDataTo is called.
		if (null != jar) {
			// make a copy that may be user-changed and associated with project
			jarCopy = ModelUtil.createJarCopy(jar);

			// show the jar copy in the java path area
			javaPathComposite.copyMultipleJarDataToPanel(jarCopy); 

		}

	}

	/**
	 * stores general jar contents
	 */
	public void copyGeneralJarPanelDataTo(DB2Jar targetJar) {

		// some updates only happen if schema name is editable - not when in
		// see-only mode
		ModelUtil.getCopy(jarCopy, targetJar);

		// rename jar, if necessary
		targetJar.setName(jarNameField.getText()); // override any changes

		// set schema name

		String schemaName = schemaField.getText().trim();
		// The schema is written back only from an editable field; a blank value clears it, a
		// missing schema is created, and an existing one is renamed in place.
		if (schemaField.getEditable()) {
			if (schemaName.equals("")) //$NON-NLS-1$
			{
				targetJar.setSchema(null);
			} else if (targetJar.getSchema() == null) {
				DB2Schema newSchema = ModelFactory.getInstance().createSchema(
						schemaName);
				targetJar.setSchema(newSchema);
			}else {
				targetJar.getSchema().setName(schemaName);
			}

		}

		// Saving clears the dirty flag whichever fields were written.
		bPanelDirty = false;
	}

	/**
	 * Adds listeners to the jar's widgets, where appropriate
	 */
	public void addListeners() {
		// Only the three text fields are watched here; the java path list reports changes through
		// listChanged.
		if (containerNameField != null)
			containerNameField.addModifyListener(this);

		if (jarNameField != null)
			jarNameField.addModifyListener(this);

		if (schemaField != null)
			schemaField.addModifyListener(this);

	}

	/**
	 * Removes listeners from the jar's widgets
	 */
	public void removeListeners() {
		// Disposed widgets are skipped, so this also runs safely during teardown.
		if ((containerNameField != null) && !containerNameField.isDisposed()) {
			containerNameField.removeModifyListener(this);
		}

		if ((jarNameField != null) && !jarNameField.isDisposed()) {
			jarNameField.removeModifyListener(this);
		}

		if ((schemaField != null) && !schemaField.isDisposed()) {
			schemaField.removeModifyListener(this);
		}

	}

	/**
	 * returns true if the jar data has been changed since the last save
	 * occurred
	 */
	public boolean isPanelDirty() {
		return bPanelDirty;
	}

	/**
	 * gets name of the jar in the field
	 */

	public String getJarName() {
		return jarNameField.getText();
	}

	public void listChanged(ListDataEvent listDataEvent) {
		Object source = listDataEvent.getSource();
		// Only events raised by this panel's own path composite mark it dirty.
		if (source.equals(javaPathComposite)) {

			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();

		}
	}
}
