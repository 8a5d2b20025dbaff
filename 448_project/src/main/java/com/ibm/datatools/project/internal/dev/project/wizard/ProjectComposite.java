/*
 * Builds a project chooser: a label, a read-only combo of data projects with a button to create a
 * new project, and an optional table showing the chosen project's connection details. When layout
 * is false, the widgets sit in a three-column grid composite of their own; otherwise they go
 * straight into the caller's parent. Population lists the data projects, restricted to one
 * connection profile if one was given, and preselects the project behind the workbench's current
 * selection. It then posts a synthetic selection event. Combo selections and newly created
 * projects refresh the property table and the owning wizard page's completion state. The profile
 * field serves both as the filter and as the last displayed project's profile.
 */
package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ConnectionDisplayProperty;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ProjectComposite implements SelectionListener {

	protected Composite composite;
	protected WizardPage wizardPage;
	protected boolean properties;
	protected Label lblProject;
	protected Combo cbProject;
	protected Button btnNewProject;
	protected Composite cmpCombo2;

	protected Label propertiesLabel;
	protected Table projectPropertiesTable;
	/**
	 * IProject list kept in combo order, so a combo index is also an index here;
	 * populateProjectCombo rebuilds the combo in this order.
	 */
	protected Vector projects = null;
	/**
	 * Passed unchanged to DDPCreationWizard when the New button is pressed.
	 */
	protected Class objclass = null;
	/**
	 * When non-null during population, only projects bound to an equal profile are listed.
	 * getProjectDisplayProperties overwrites it with the selected project's profile.
	 */
	protected IConnectionProfile profile = null;
	/**
	 * When true, no wrapper composite is made, so getProjectComposite returns null and no GridData
	 * is attached to the project widgets.
	 */
	protected boolean layout;
	/**
	 * Computed on the first New button press and reused after that; null means the new-project
	 * wizard gets no restriction.
	 */
	protected ArrayList databaseProductVersions;

	public ProjectComposite(WizardPage page, Composite parent, boolean properties, Class objclass, ConnectionInfo conInfo){
		this(page, parent, properties, objclass, conInfo, false);		
	}

	public ProjectComposite(WizardPage page, Composite parent, boolean properties, Class objclass, ConnectionInfo conInfo, boolean layout){
		// A null ConnectionInfo becomes a null profile, so every data project is listed.
		this(page, parent, properties, objclass, conInfo == null ? null : conInfo.getConnectionProfile(), layout);		
	}

	/**
	 * The fields must be set before createControl, which reads properties, layout and profile.
	 */
	public ProjectComposite(WizardPage page, Composite parent, boolean properties, Class objclass, IConnectionProfile profile, boolean layout){
		this.wizardPage = page;
		this.properties = properties;
		this.objclass = objclass;
		this.profile = profile;
		this.layout = layout;
		if(layout){
			createControl(parent);
		}
		else{
			createParentComposite(parent);                
			createControl(this.composite);
		}
	}


	/**
	 * Returns null when the combo is missing or empty; otherwise returns the trimmed combo text.
	 */
	public String getProjectName() {
		if(this.cbProject != null && this.cbProject.getItemCount() > 0 && this.cbProject.getText() != null) {
			return this.cbProject.getText().trim();
		}
		return null;
	}

	public IProject getSelectedProject() {
		String prjName = getProjectName();
		if(prjName == null) {
			return null;
		}
		// The workspace returns a handle even for a name with no project, so callers may get a
		// project that does not exist.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(prjName);
	}

	public Composite getProjectComposite() {
		return this.composite;
	}
	public Label getProjectLabel() {
		return this.lblProject;
	}
	public Composite getProjectComboButtonComposite() {
		return this.cmpCombo2;
	}
	public Combo getProjectCombo() {
		return this.cbProject;
	}
	public Button getProjectButton() {
		return this.btnNewProject;
	}

	protected void createParentComposite(Composite parent) {
		this.composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		this.composite.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_BOTH);
		this.composite.setLayoutData(gd);
	}

	/**
	 * The property section is built after population because combo select is synchronous.
	 * updateProjectProperties can therefore already show the preselected project.
	 */
	protected void createControl(Composite parent) {
		createProjectSection(parent);
		populateProjects();
		
		if(this.properties) {

			createPropertySection(parent);
			updateProjectProperties();
		}
	}

	protected void createProjectSection(Composite parent) {
		// Widgets are created only once; a second call does nothing unless the combo was disposed.
		if(this.cbProject == null || this.cbProject.isDisposed()) {
			this.lblProject = new Label(parent, SWT.LEFT);
			if(!layout){
				GridData gdLbl3 = new GridData();
				gdLbl3.horizontalSpan = 1;
				gdLbl3.horizontalAlignment = GridData.FILL;
				gdLbl3.widthHint = 50;
				this.lblProject.setLayoutData(gdLbl3);				
			}

			this.cmpCombo2 = new Composite(parent, SWT.NONE);
			this.cmpCombo2.setLayout(new CompositeLayout(2, 0));
			if(!layout){
				GridData gdComp2 = new GridData(GridData.FILL_HORIZONTAL);
				gdComp2.horizontalSpan = 2;
				gdComp2.grabExcessHorizontalSpace = true;
				this.cmpCombo2.setLayoutData(gdComp2);
			}

			// The combo and the New button share cmpCombo2, and both report to widgetSelected.
			this.cbProject = new Combo(this.cmpCombo2, SWT.DROP_DOWN | SWT.READ_ONLY);
			this.cbProject.addSelectionListener(this);

			this.btnNewProject = new Button(this.cmpCombo2, SWT.NONE);
			this.btnNewProject.addSelectionListener(this);
		}
	}

	/**
	 * These setters require createProjectSection to have run, which the constructor always does.
	 */
	public void setProjectLabelText(String text) {
		this.lblProject.setText(text);
	}

	public void setProjectNewButtonText(String text) {
		this.btnNewProject.setText(text);
	}

	/**
	 * The label exists only when properties is true, so the text is dropped otherwise.
	 */
	public void setPropertiesLabelText(String text) {
		if(this.properties) {
			this.propertiesLabel.setText(text);
		}
	}

	protected void createPropertySection(Composite parent) {
		this.propertiesLabel = new Label(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		this.propertiesLabel.setLayoutData(gd);

		this.projectPropertiesTable = new Table(parent, SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		this.projectPropertiesTable.setLayoutData(gd);
		this.projectPropertiesTable.setLinesVisible(true);
		this.projectPropertiesTable.setHeaderVisible(true);

		TableColumn tc1 = new TableColumn(this.projectPropertiesTable, SWT.NONE);
		tc1.setText( ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTY ); 
		tc1.setResizable(true);
		tc1.setWidth(140);

		TableColumn tc2 = new TableColumn(this.projectPropertiesTable, SWT.NONE);
		tc2.setText( ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_VALUE ); 
		tc2.setResizable(true);
		tc2.setWidth(350);
	}

	/**
	 * Returns a new Vector. With a null profile, every project from ProjectHelper.getDataProjects
	 * is included; otherwise only projects whose connection profile equals this.profile.
	 */
	protected Vector getDataProjects() {
		
		Vector vec = new Vector();
		Iterator iter;
		List projects = ProjectHelper.getDataProjects();
		iter = projects.iterator();
		while(iter.hasNext()) {
			if (this.profile == null) {
				vec.add(iter.next());
			} else {
				IProject project = (IProject)iter.next();
				IConnectionProfile prjConProf = ProjectHelper.getConnectionProfile(project);
				if (this.profile.equals(prjConProf)) {
					vec.add(project);
				}
			}
		}
		return vec;
	}

	
	
	/**
	 * The default keeps every pair, which makes filterDatabaseDefinitions return null; subclasses
	 * can narrow it.
	 */
	protected boolean includeDatabaseProductVersion(String databaseProduct, String databaseVersion) {
		return true;
	}

	/**
	 * A list is returned only when the hook kept some but not all product/version pairs. Example:
	 * 10 pairs with 3 kept gives a list of 3 String[]{product, version}; with 10 or 0 kept it
	 * returns null, meaning no filtering.
	 */
	protected ArrayList filterDatabaseDefinitions() {
		ArrayList dbProductVersions = new ArrayList();
		DatabaseDefinitionRegistry dbDefReg = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
		Iterator productIterator = dbDefReg.getConnectibleProducts();
		int total = 0;
		while (productIterator.hasNext()) {
			String databaseProduct = (String) productIterator.next();
			Iterator versionIterator = dbDefReg.getConnectibleVersions(databaseProduct);
			while (versionIterator.hasNext()) {
				String databaseVersion = (String) versionIterator.next();
				if (includeDatabaseProductVersion(databaseProduct, databaseVersion)) {
					dbProductVersions.add(new String[] { databaseProduct, databaseVersion });
				}
				total++;
			}
		}
		
		int size = dbProductVersions.size();
		if (size > 0 && size < total) {
			return dbProductVersions;
		}
		return null;
	}

	/**
	 * The preselection comes from the first element of the workbench selection: a query is
	 * replaced by its parent, then a virtual node or a project node yields its project. With no
	 * match, item 0 is selected.
	 */
	protected void populateProjects() {
		String preSelectedProjName = null;

		this.projects = getDataProjects();		
		populateProjectCombo(this.projects);
		
		ISelection selection = DevPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
		if((selection != null) && (selection instanceof IStructuredSelection)){
			Object obj = ((IStructuredSelection)selection).getFirstElement();
			IProject proj = null;
			
			if (obj instanceof IQuery) { // If a query is selected do the following
			obj = ((IQuery) obj).getParent();		
			}
			
			if (obj instanceof IVirtual) {
				proj = ProjectHelper.getProject((IVirtual)obj);
			} else if (obj instanceof IDatabaseDevelopmentProject) {
				proj = ((IDatabaseDevelopmentProject)obj).getProject();
			}
			if (proj != null) {
				preSelectedProjName = proj.getName();
			}
		}
		
		// With an empty project list, nothing is selected and no event is posted.
		if(this.projects.size() > 0) {
			if (preSelectedProjName != null) {
				setProjectName(preSelectedProjName);
			} else {
				this.cbProject.select(0);
				notifySelectionListeners(0);
			}
		}
	}

	/**
	 * An unknown name selects item 0, and a null name leaves the selection unchanged. Either way
	 * the listeners are notified only when projName is non-null.
	 */
	public void setProjectName(String projName) {
		if(projName != null) {
			int selectedIndex = this.cbProject.indexOf(projName);
			
			if (selectedIndex == -1){
			 	selectedIndex = 0;
			}
			
			this.cbProject.select(selectedIndex);
			notifySelectionListeners(selectedIndex); 
		}
		//else keep the default selection
	}

	//Notify the project combo selection listeners with the input selectedIndex.
	protected void notifySelectionListeners(final int selectedIndex){
		this.cbProject.getDisplay().asyncExec(new Runnable() {
			public void run() {
				Event event = new Event();
				event.widget = cbProject;
				event.display = cbProject.getDisplay();
				event.index = selectedIndex;
				// Keeps only the low 32 bits of the current milliseconds, as Event.time is an int.
				event.time = new Long(System.currentTimeMillis()).intValue();
				event.type = SWT.Selection;
				event.doit = true;
				cbProject.notifyListeners(SWT.Selection, event);
			}}
		);
		
	}

	/**
	 * Clears and refills the combo, which keeps combo indexes aligned with the projects Vector.
	 */
	protected void populateProjectCombo(Vector projects) {
		this.cbProject.removeAll();
		Iterator iter = projects.iterator();
		while(iter.hasNext()) {
			this.cbProject.add(((IProject)iter.next()).getName());
		}
	}

	//update the project properties
	protected void updateProjectProperties() {
		if(this.properties) {
			this.projectPropertiesTable.removeAll();
			IProject selectedProject = getSelectedProject();
			if(selectedProject != null){			
				ConnectionDisplayProperty[] properties = getProjectDisplayProperties(selectedProject);
				if(properties != null){
					int propertyCount = properties.length;
					for(int index = 0; index < propertyCount; index++){
						TableItem tableItem = new TableItem(this.projectPropertiesTable, SWT.NONE);
						tableItem.setText(new String[]{(properties[index]).getPropertyName(), properties[index].getValue()});
					}
				}
			}
		}
	}

	/**
	 * Side effect: this.profile becomes the project's profile, which later getDataProjects calls
	 * use as their filter. A project yields six rows, or seven when the driver path is non-null; a
	 * null project yields an empty array.
	 */
	protected ConnectionDisplayProperty[] getProjectDisplayProperties(IProject proj){
		ConnectionDisplayProperty[] properties = null;
		Vector propertiesCollection = new Vector();
		if(proj != null) {
			this.profile = ProjectHelper.getConnectionProfile(proj);
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.profile);
			String driverName = ConnectionProfileUtility.getDriverClass(this.profile);
			String loadingPath = ConnectionProfileUtility.getDriverPath(this.profile);
			String conURL = ConnectionProfileUtility.getURL(this.profile);
			String userID = ConnectionProfileUtility.getUID(this.profile);
			
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_NAME, proj.getName()));
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_CONNECTION, this.profile.getName()));
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_DATABASE, dbDef.getProductDisplayString() + " " + dbDef.getVersionDisplayString()));
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_JDBC, driverName));
			if(loadingPath != null){
				propertiesCollection.add(new ConnectionDisplayProperty( ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_CLASSLOCATION, loadingPath));
			}
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_URL, conURL));
			propertiesCollection.add(new ConnectionDisplayProperty(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_USERID, userID));
		}
		properties = new ConnectionDisplayProperty[propertiesCollection.size()];
		propertiesCollection.copyInto(properties);
		return properties;
	}

	/**
	 * The New button opens a modal DDPCreationWizard that receives the filtered product versions.
	 * On OK, the new project is appended, the combo is rebuilt and the new project is selected and
	 * announced. A combo selection only refreshes the properties and the page's completion state.
	 */
	public void widgetSelected(SelectionEvent e) {
		if(e.getSource().equals(this.btnNewProject)) {
			Shell parent = DevPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			//Need to filter the database definitions for NewProjectWizard
			if(this.databaseProductVersions == null) {
				this.databaseProductVersions = filterDatabaseDefinitions();
			}			
			DDPCreationWizard newProjectWizard = new DDPCreationWizard(this.objclass);
			newProjectWizard.init(DevPlugin.getDefault().getWorkbench(), null);
			newProjectWizard.setDatabaseProductVersions(this.databaseProductVersions);
			WizardDialog dialog = new WizardDialog(parent, newProjectWizard);
			dialog.create();
			if( dialog.open() == WizardDialog.OK ){
				IProject newProject = newProjectWizard.getNewProject();
				this.projects.add(newProject);
				populateProjectCombo(this.projects);
				// The project was appended to the Vector and the combo was rebuilt in the same
				// order, so its Vector index is its combo index.
				int pi = this.projects.indexOf(newProject);
				this.cbProject.select(pi);
				notifySelectionListeners(pi); 
				updateProjectProperties();
				this.wizardPage.setPageComplete(this.wizardPage.isPageComplete());
			}
		}
		else if(e.getSource().equals(this.cbProject)) {
			updateProjectProperties();
			this.wizardPage.setPageComplete(this.wizardPage.isPageComplete());
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
	/**
	 * Will return true if the specified project exists
	 * @param projectName a project name
	 * @return true if a project exists else false is returned
	 */
	public boolean projectExists(String projectName) {
		if(projectName == null || projectName.trim().length() <= 0){
			return false;
		}
		else{
			// The handle is never tied to an existing project, so exists() decides the result.
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if(project != null && project.exists()){
				return true;
			}
			else{
				return false;
			}

		}
	}
	public String toString() {
		return super.toString();
	}
}
