/*
 * Lets the user give individual compilation units of a project their own schema and path settings,
 * shown as a tree beside a panel of connection-setting controls. Each tree selection change clears
 * selectedCUs and calls updateConSettingsControls, which reads each selected unit's settings
 * (cached in cuSettings) and shows the values they all share. performOk writes or removes the
 * per-unit properties for every unit in selectedCUs, touches each resource and offers a rebuild
 * when auto-building is off. createContents must run first: it assigns project and conProfile
 * before createConSettings reads them, and every later method uses the controls it builds.
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.common.ui.diagnoser.handler.DiagnosisPropertyPage;
import com.ibm.datatools.common.ui.diagnoser.handler.PropertyPageDiagnosisHandler;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class ProjectInterfacesPropertyPage extends DiagnosisPropertyPage {

	// Controls
	protected TreeViewer interfaceTree;
	/**
	 * Checkbox whose state decides whether performOk stores the schema and path for the selected
	 * units or removes their unit-specific properties.
	 */
	protected Button enableCUProps;
	protected CurrentSchemaComposite csc;
	/**
	 * Created only when the database supports a default path, so it can stay null and every use
	 * checks for that.
	 */
	protected CurrentPathComposite cpc;

	protected PropertyPageDiagnosisHandler diagHandler;

	protected IProject project;
	protected IConnectionProfile conProfile;
	/**
	 * Used in performOk to convert the entered schema into catalog format before it is stored.
	 */
	protected ConnectionInfo conInfo;

	/**
	 * Units in the current tree selection; cleared on each selection change, refilled by
	 * updateConSettingsControls and iterated by performOk.
	 */
	protected List<ICompilationUnit> selectedCUs = new ArrayList<ICompilationUnit>();
	/**
	 * Settings read per unit, so reselecting a unit does not read it again; emptied only by
	 * clearCuSettings after a successful apply.
	 */
	protected HashMap<ICompilationUnit, ConnectionSettings> cuSettings = new HashMap<ICompilationUnit, ConnectionSettings>();


	public ProjectInterfacesPropertyPage() {
		super();
		// Built in the constructor because the schema and path composites register it as their
		// diagnosis listener when createContents runs.
		diagHandler = new PropertyPageDiagnosisHandler(this);
	}

	/**
	 * Create the controls
	 *
	 * @see PreferencePage#createContents(Composite)
	 */
	protected Control createContents(final Composite parent) {
		Composite topComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout ();
		layout.numColumns = 2;
		topComposite.setLayout (layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(topComposite, "com.ibm.datatools.javatool.plus.ui.projectInterfacesPropertyPage");//$NON-NLS-1$

		Label desc = new Label(topComposite, SWT.NONE);
		desc.setText (PlusResourceLoader.ProjectInterfacesPropertyPage_desc);
		GridData gd = new GridData ();
		gd.horizontalSpan = 2;
		desc.setLayoutData (gd);

		Label title = new Label(topComposite, SWT.NONE);
		title.setText (PlusResourceLoader.ProjectInterfacesPropertyPage_Interfaces);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		title.setLayoutData (gd);

		title = new Label(topComposite, SWT.NONE);
		title.setText (PlusResourceLoader.ProjectInterfacesPropertyPage_ConnectionSettings);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		title.setLayoutData (gd);

		//tree
		interfaceTree = createTreeViewer(topComposite);
		interfaceTree.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// updateConSettingsControls only appends to selectedCUs, so the previous selection
				// must be dropped first.
				selectedCUs.clear();
				updateConSettingsControls(getSelectedItems(event.getSelection()));
			}
		});

		Object input = getElement();
		project = getProject();

		// When the page element is not a Java project, the adapted IProject is wrapped as a Java
		// element so the tree receives Java input.
		if (!(input instanceof IJavaProject)) {
			if (project != null)
				input = JavaCore.create(project);
		}
		// Without a project, conProfile and conInfo stay null and the tree gets no input.
		if (project != null) {
			conProfile = ProjectHelper.getConnectionProfile(project);
			conInfo = CoreUtils.getConnectionInfo(conProfile);
			interfaceTree.setInput(input);
		}

		// Must follow the conProfile assignment, because createConSettings checks default-path
		// support and populates the schema list from that profile.
		createConSettings(topComposite);

		return topComposite;
	}

	protected IProject getProject() {
		return (IProject) getElement().getAdapter(IProject.class);
	}

	/**
	 * Returns null only for a null selection; a selection that is not structured yields an empty
	 * list, which updateConSettingsControls treats as nothing selected.
	 */
	protected List<?> getSelectedItems(ISelection selection) {
		if (selection == null){
			return null;
		}
		ArrayList<Object> selections =  new ArrayList<Object>();
		if(selection instanceof IStructuredSelection){
			IStructuredSelection es = (IStructuredSelection)selection;
			for(Iterator<?> iterator= es.iterator(); iterator.hasNext();){
				Object object= iterator.next();
				selections.add(object);
			}
			return selections;
		}
		return selections;
	}

	private TreeViewer createTreeViewer(Composite composite) {
		// SWT.MULTI allows several units to be selected at once, which is why
		// updateConSettingsControls merges their settings.
		InterfaceTreeViewer v = new InterfaceTreeViewer(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		GridData gd = new GridData (GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gd.widthHint = 250;
		gd.grabExcessVerticalSpace = true;
		v.getControl ().setLayoutData (gd);

		return v;
	}

	/**
	 * Create the controls for the connection settings
	 */
	protected void createConSettings(Composite parent) {

		Composite conSettingsComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout ();
		conSettingsComposite.setLayout (layout);
		GridData gd = new GridData (GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;

		conSettingsComposite.setLayoutData (gd);

		enableCUProps = new Button(conSettingsComposite, SWT.CHECK);
		enableCUProps.setText(PlusResourceLoader.CompilationUnitPropertyPage_EnableCUProperties);
		gd = new GridData();
		gd.horizontalSpan = 2;
		enableCUProps.setLayoutData(gd);

		enableCUProps.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enable disable stuff we're not going to use if boolean value is false.
				boolean setting = enableCUProps.getSelection();
				// csc always exists here because it is created in the same method before any click
				// can arrive.
				csc.setEnabled(setting);
				if (cpc != null)
					cpc.setEnabled(setting);
			}
		});


		Label horizontalLine = new Label(conSettingsComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		horizontalLine.setLayoutData(gd);

		addCurrentSchemaComposite(conSettingsComposite);

		// The path composite is added only for databases that support a default path; otherwise
		// cpc stays null.
		if (Utility.isDatabaseSupportsDefaultPath(conProfile))
			addCurrentPathComposite(conSettingsComposite);

		initializeControls();
	}

	private void addCurrentSchemaComposite(Composite parent) {
		csc = new CurrentSchemaComposite(parent, SWT.NONE, false, true);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		csc.setLayoutData(gdCSC);
		csc.addDiagnosisListener(diagHandler);
	}

	private void addCurrentPathComposite(Composite parent) {
		cpc = new CurrentPathComposite(parent, SWT.NONE);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment  = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		cpc.setLayoutData(gdCSC);
		cpc.addDiagnosisListener(diagHandler);
	}

	protected void initializeControls() {
		enableCUProps.setEnabled(false);

		csc.populateFromConnection(conProfile);
		// Starts with a blank schema and disabled controls until a unit is selected in the tree.
		csc.setSelectionValues("", false); //$NON-NLS-1$
		csc.setEnabled(false);

		if (cpc != null)
			cpc.setEnabled(false);

	}

	/**
	 * Shows the settings shared by all selected units. Example: two units both with schema A, path
	 * P and unit options on show A, P and a checked box. If the second has schema B, schema and
	 * path become blank but the box stays checked. If their option flags differ, the box is
	 * unchecked. Once blanked, later non-empty values again mismatch, so the fields stay blank. A
	 * selection that contains any non-unit item, or no item, disables everything.
	 */
	protected void updateConSettingsControls(Object selected) {

	    ConnectionSettings commonSettings = null;
		boolean enabled = false;

	    if (selected instanceof List<?>){
			List<?> selectedList = (List<?>)selected;
			enableCUProps.setEnabled(true);
			for (Iterator<?> iterator = selectedList.iterator(); iterator.hasNext();) {
				Object selectedItem = iterator.next();
				if (selectedItem instanceof ICompilationUnit) {
					ICompilationUnit thisCu = (ICompilationUnit)selectedItem;
					selectedCUs.add(thisCu);
					ConnectionSettings conSettings;
					// Reads from the project only on the first sight of a unit; later selections
					// reuse the cached settings.
					if (!cuSettings.containsKey(thisCu)) {
						conSettings = CoreUtils.obtainConnectionSettingsFromCU(thisCu, project);
						cuSettings.put(thisCu, conSettings);
					} else {
						conSettings = cuSettings.get(thisCu);
					}
					if (commonSettings == null) { // first record?
						// The first unit's option flag becomes the reference that later units are
						// compared with.
						enabled = ProjectPropertiesHelper.hasCUSpecificOptions(project, thisCu);
						commonSettings = new ConnectionSettings();
						commonSettings.setSchema(conSettings.getSchema());
						commonSettings.setPath(conSettings.getPath());
					} else { // if checkbox/both values not the same, bail out
						if (!(commonSettings.getSchema().equals(conSettings.getSchema()) && commonSettings.getPath().equals(conSettings.getPath())
									&& enabled == ProjectPropertiesHelper.hasCUSpecificOptions(project, thisCu))) {
							commonSettings.setSchema(""); //$NON-NLS-1$
							commonSettings.setPath(""); //$NON-NLS-1$
							if (enabled != ProjectPropertiesHelper.hasCUSpecificOptions(project, thisCu)) {
								enabled = false;
							}
							// Skips to the next unit once values differ, keeping the blanked
							// fields.
							continue;
						}
					}
				} else {
					// Any item that is not a compilation unit cancels the whole selection, so
					// performOk will save nothing.
					commonSettings = null;
					selectedCUs.clear();
					break;
				}
			}
		}

		if (commonSettings != null) {
			enableCUProps.setSelection(enabled);
			csc.setEnabled(enabled);
			csc.setSelectionValues(commonSettings.getSchema(), false);
			if (cpc != null) {
				cpc.setEnabled(enabled);
				cpc.setCurrentPath(commonSettings.getPath());
			}
		} else {
			enableCUProps.setSelection(false);
			enableCUProps.setEnabled(false);
			csc.setEnabled(false);
			csc.setSelectionValues("", false);//$NON-NLS-1$
			if (cpc != null) {
				cpc.setEnabled(false);
				cpc.setCurrentPath(""); //$NON-NLS-1$
			}
		}
	}

	@Override
	public void performApply() {
		// The cache is emptied only when saving succeeded, so the next selection rereads the
		// stored values.
		if (performOk())
			clearCuSettings();
	}

	@Override
	public boolean performOk() {

		// May be null when the outline view is not open; only then is marking modified names
		// skipped.
		ProfileView sqlOutline = PlusUIPlugin.findPureQueryOutline();
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription desc = ws.getDescription();

		// Save off the settings
		Iterator<ICompilationUnit> cuIter = selectedCUs.iterator();
		while (cuIter.hasNext()) {
			ICompilationUnit cu = cuIter.next();
			String cuName = ProjectPropertiesHelper.getCUPropertyName(cu);

			// Enabled? Set the values.
			if (enableCUProps.getSelection()) {
				// The same schema and path are stored for every selected unit, because the
				// controls show a single shared value.
				String catalogSchema = SQLIdentifier.toCatalogFormat(csc.getCurrentSchema(), conInfo);
				ConnectionSettings conSettings = new ConnectionSettings();
				conSettings.setSchema(catalogSchema);
				if (cpc != null)
					conSettings.setPath(cpc.getCurrentPath());
				ProjectPropertiesHelper.setConnectionSettingsForCU(project, cuName, conSettings);
			} else {
				try {
					// A failed removal stops the save and returns false; units handled earlier in
					// the loop stay saved.
					ProjectPropertiesHelper.removeCUProps(project, cuName);
				} catch (CoreException e) {
					PlusUIPlugin.writeLog(Status.ERROR, 0, "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.ProjectInterfacesPropertyPage.performOk - Couldn't remove project properties", e); //$NON-NLS-1$
					return false;
				}
			}

			try {
				if (sqlOutline != null) {
					// Marks the unit in the outline as modified, keyed by the resource's full
					// path.
					sqlOutline.setModifiedInterfaceNames(cu.getResource().getFullPath());
				}

				// Touching the resource marks it changed so a build processes it again; a failure
				// here is only logged and the loop goes on.
				cu.getResource().touch(null);
			} catch (CoreException e) {
				PlusUIPlugin.writeLog(Status.ERROR, 0, "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.ProjectInterfacesPropertyPage.performOk - Couldn't touch compilationUnit", e); //$NON-NLS-1$
			}
		}


		// Stored off settings but project may not be auto-building. So ask if we should rebuild now.
		if (!desc.isAutoBuilding()) {
			// Asked only when auto-building is off, since otherwise the touched units are rebuilt
			// without prompting.
			MessageBox messageBox = new MessageBox(PlusUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.PRIMARY_MODAL | SWT.YES | SWT.NO | SWT.ICON_WARNING);
			messageBox.setText(PlusResourceLoader.CompilationUnitPropertyPage_MsgBoxTitle);
			messageBox.setMessage(PlusResourceLoader.CompilationUnitPropertyPage_AskToRebuildProject);
			int okToRebuild = messageBox.open();
			if (okToRebuild == SWT.YES) {
				try {
					// Runs an incremental build of this project only, and only when the user
					// answered Yes.
					project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
				} catch (CoreException e) {
					PlusUIPlugin.writeLog(Status.ERROR, 0,
							"###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.ProjectInterfacesPropertyPage.performOk - Couldn't perform incremental build", e); //$NON-NLS-1$
				}
			}
		}


		return true;
	}

	/**
	 * Clears the compilation unit specific settings and restores the project defaults.
	 */
	@Override
	protected void performDefaults() {

		// Acts only when unit-specific settings are checked: it unchecks them and shows the
		// project's default schema and path. Stored properties are removed only when OK or Apply
		// runs performOk with the box unchecked.
		if (enableCUProps.getSelection()) {
			enableCUProps.setSelection(false);
			csc.setEnabled(false);

			csc.setSelectionValues(ProjectHelper.getCurrentSchema(project), false);
			if (cpc != null) {
				cpc.setEnabled(false);
				cpc.setCurrentPath(ProjectHelper.getCurrentPath(project));
			}

		}

		super.performDefaults();
	}

	/**
	 * Check if View is Valid
	 */
	public boolean isValid() {
		// Either composite with an invalid selection makes the page invalid; a composite that is
		// null is skipped, as cpc is when the database has no default path.
		boolean valid = true;

		if (cpc != null) {
			if (!cpc.isSelectionValid()) {
				return false;
			}
		}

		if (csc != null) {
			if (!csc.isSelectionValid()) {
				return false;
			}
		}

		return valid;
	}

	public void updatePageButtons() {
		// Re-evaluates the Apply button so it reflects the current validity of the page.
		updateApplyButton();
	}

	public void clearCuSettings() {
		// Empties the cache so settings saved by performOk are read fresh from the project.
		cuSettings.clear();
	}

}
