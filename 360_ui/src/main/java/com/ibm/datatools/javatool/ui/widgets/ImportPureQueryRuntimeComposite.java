/*
 * An SWT composite that lets the user decide whether a Java project gets the runtime JARs, and if
 * so either import them into a folder of the project or point at an external directory holding
 * pdq.jar and pdqmgmt.jar. The composite listens to its own check box, radio buttons and browse
 * buttons. widgetSelected routes each event through doSelection, which switches which option's
 * controls are enabled and resets the status, and then forwards the same event to externally
 * registered selection listeners. Edits to the external path text run validation through
 * PathModifyListener, which stores an error or OK StatusInfo and, once a DiagnosisHandler is
 * attached, marks or clears the field. Callers read the choices through the getters and getStatus.
 */
package com.ibm.datatools.javatool.ui.widgets;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ImportPureQueryRuntimeComposite extends Composite implements
		SelectionListener {

	/**
	 * Master switch, initially checked; clearing it disables both options through enableUI and
	 * sets a WARNING status.
	 */
	private Button chkAlterProjWithRuntime;
	private Group grpPdqRuntimeLocation;

	private Button rdBtnDefaultDSDLocation;
	private Button rdBtnSpecificPath;

	private Button btnImportJarsBrowse;
	private Button btnDefaultPathBrowse;

	/**
	 * Folder path inside the project with the project segment removed; changed only by the import
	 * browse dialog or cleared by doSelection.
	 */
	private Text txtImportJarsProjPath;
	/**
	 * External directory path, prefilled from the runtimePathLocation preference or chosen with
	 * the directory dialog; each text change runs validateJarPathModifyEvent.
	 */
	private Text txtDefaultLocationPath;

	private Label lblImportToProjRuntimeJars;
	private Label lblDefaultLocationPath;

	// project to be modified
	private IProject javaProject;

	/**
	 * Starts as an OK status and is replaced with a new object on each change rather than
	 * modified, so a reference taken earlier from getStatus does not follow later updates.
	 */
	private StatusInfo importPureQueryRuntimeStatus = new StatusInfo();
	/**
	 * Stays null until the first addSelectionListener call, so every use checks for null.
	 */
	protected List<SelectionListener> selectionListeners;

	/**
	 * Null until addDiagnosisListener is called; every use is guarded by a null check.
	 */
	private DiagnosisHandler diagHandler;

	public ImportPureQueryRuntimeComposite(Composite parent, int style) {
		super(parent, style);
		// All widget fields are created here, so they are non-null once the constructor returns.
		createControl();
	}

	private void createControl() {

		Composite parent = this;

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		parent.setLayoutData(gd);
		parent.setLayout(gridLayout);

		chkAlterProjWithRuntime = new Button(parent, SWT.LEFT | SWT.CHECK);
		chkAlterProjWithRuntime
				.setText(ResourceLoader.ImportPdqRuntimeComposite_Add_pureQuery_JARs);
		chkAlterProjWithRuntime.setSelection(true);
		chkAlterProjWithRuntime.addSelectionListener(this);

		grpPdqRuntimeLocation = new Group(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		grpPdqRuntimeLocation.setLayout(layout);

		grpPdqRuntimeLocation
				.setText(ResourceLoader.DataPreferencePage_RuntimeLocation);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 20;
		grpPdqRuntimeLocation.setLayoutData(gd);

		Composite scopeComposite = new Composite(grpPdqRuntimeLocation, SWT.NONE);
		scopeComposite.setLayout(new GridLayout());
		GridData gdScopeComposite = new GridData();
		gdScopeComposite.horizontalAlignment = GridData.FILL;
		gdScopeComposite.grabExcessHorizontalSpace = true;
		gdScopeComposite.horizontalSpan = 3;
		scopeComposite.setLayoutData(gdScopeComposite);

		rdBtnDefaultDSDLocation = new Button(scopeComposite, SWT.RADIO);
		rdBtnDefaultDSDLocation
				.setText(ResourceLoader.ImportPdqRuntimeComposite_DefaultJarLocationBtnMsg);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		rdBtnDefaultDSDLocation.setLayoutData(gd);
		// Initial choice; createDefaultPathUI below may switch it to the specific option when a
		// preference path is stored.
		rdBtnDefaultDSDLocation.setSelection(true);
		rdBtnDefaultDSDLocation.addSelectionListener(this);
		// The import-path row is created right after the first radio, so it appears directly under
		// it.
		createImportJarsUI(scopeComposite);

		rdBtnSpecificPath = new Button(scopeComposite, SWT.RADIO);
		rdBtnSpecificPath
				.setText(ResourceLoader.ImportPdqRuntimeComposite_SpecificJarLocationBtnMsg);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		rdBtnSpecificPath.setLayoutData(gd);
		rdBtnSpecificPath.addSelectionListener(this);
		// Must run after both radio buttons exist, because it sets their selection from the stored
		// preference.
		createDefaultPathUI(scopeComposite);
	}

	private void createImportJarsUI(Composite parent) {
		Composite importJarsComposite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		importJarsComposite.setLayout(layout);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.horizontalSpan = 4;
		gd1.horizontalIndent = 18;
		importJarsComposite.setLayoutData(gd1);

		lblImportToProjRuntimeJars = new Label(importJarsComposite, SWT.NONE);
		gd1 = new GridData();
		lblImportToProjRuntimeJars.setLayoutData(gd1);
		lblImportToProjRuntimeJars
				.setText(ResourceLoader.ImportPdqRuntimeComposite_Path_In_Project);
		// The check box is still checked at this point, so the label starts enabled.
		lblImportToProjRuntimeJars.setEnabled(chkAlterProjWithRuntime
				.getSelection());

		txtImportJarsProjPath = new Text(importJarsComposite, SWT.BORDER
				| SWT.READ_ONLY);
		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		txtImportJarsProjPath.setLayoutData(gd1);
		// With READ_ONLY as well, the text can only change through the browse dialog or code.
		txtImportJarsProjPath.setEditable(false);
		txtImportJarsProjPath.setText("");

		btnImportJarsBrowse = new Button(importJarsComposite, SWT.NONE);
		gd1 = new GridData();
		btnImportJarsBrowse.setLayoutData(gd1);
		btnImportJarsBrowse.setText(ResourceLoader.DataWizardPage1_Browse);
		btnImportJarsBrowse.addSelectionListener(this);
		btnImportJarsBrowse.setEnabled(chkAlterProjWithRuntime.getSelection());
	}

	private void createDefaultPathUI(Composite parent) {
		Composite defaultJarsComposite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		defaultJarsComposite.setLayout(layout);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.horizontalSpan = 4;
		gd1.horizontalIndent = 18;
		defaultJarsComposite.setLayoutData(gd1);

		lblDefaultLocationPath = new Label(defaultJarsComposite, SWT.NONE);
		gd1 = new GridData();
		lblDefaultLocationPath.setLayoutData(gd1);
		lblDefaultLocationPath
				.setText(ResourceLoader.ImportPdqRuntimeComposite_Specific_Location);

		txtDefaultLocationPath = new Text(defaultJarsComposite, SWT.BORDER
				| SWT.READ_ONLY);
		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		txtDefaultLocationPath.setLayoutData(gd1);
		txtDefaultLocationPath.setEditable(false);
		// The listener is attached before the preference text is set below; since the specific
		// radio is not yet selected at that moment, validation skips its checks and the status
		// stays OK until the text changes again.
		txtDefaultLocationPath.addModifyListener(new PathModifyListener());

		btnDefaultPathBrowse = new Button(defaultJarsComposite, SWT.NONE);
		gd1 = new GridData();
		btnDefaultPathBrowse.setLayoutData(gd1);
		btnDefaultPathBrowse.setText(ResourceLoader.DataWizardPage1_Browse);
		btnDefaultPathBrowse.addSelectionListener(this);

		Preferences preferences = DataCorePlugin.getDefault()
				.getPluginPreferences();
		String pdqJarAbsPath = preferences.getString("runtimePathLocation");

		// An empty preference selects the import option and disables the external-path controls;
		// otherwise the stored path is shown and the specific option is preselected.
		if (pdqJarAbsPath == null || pdqJarAbsPath.isEmpty()) {
			rdBtnDefaultDSDLocation.setSelection(true);
			rdBtnSpecificPath.setSelection(false);

			txtDefaultLocationPath.setText("");

			lblDefaultLocationPath.setEnabled(false);
			btnDefaultPathBrowse.setEnabled(false);

		} else {

			txtDefaultLocationPath.setText(pdqJarAbsPath);
			rdBtnSpecificPath.setSelection(true);
			rdBtnDefaultDSDLocation.setSelection(false);
		}
	}

	/**
	 * Enables or disables both options' labels and browse buttons together, ignoring which radio
	 * is selected; doSelection therefore fires the current radio's handler afterwards to restore
	 * the per-option state.
	 */
	private void enableUI(boolean enable) {
		grpPdqRuntimeLocation.setEnabled(enable);

		btnImportJarsBrowse.setEnabled(enable);
		btnDefaultPathBrowse.setEnabled(enable);

		lblImportToProjRuntimeJars.setEnabled(enable);
		lblDefaultLocationPath.setEnabled(enable);

		rdBtnDefaultDSDLocation.setEnabled(enable);
		rdBtnSpecificPath.setEnabled(enable);
	}

	/**
	 * Read by TreeContentProvider: when set, the import dialog shows only the project with this
	 * name; when null, all workspace projects.
	 */
	public void setProject(IProject javaProject) {
		this.javaProject = javaProject;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Dispatches on the identity of the event source, comparing it against each control this
	 * composite listens to.
	 */
	private void doSelection(Object obj) {

		if (obj == chkAlterProjWithRuntime) {
			enableUI(chkAlterProjWithRuntime.getSelection());
			// Both paths are cleared on every toggle; clearing the external path runs validation
			// only while the check box and the specific radio are both selected.
			txtImportJarsProjPath.setText("");
			txtDefaultLocationPath.setText("");

			if (chkAlterProjWithRuntime.getSelection()) {
				if (diagHandler != null) {
					diagHandler.clearDiagnosis(diagHandler
							.findContext(chkAlterProjWithRuntime));
				}
				// Restore the runtime location from the preference settings.
				Preferences preferences = DataCorePlugin.getDefault()
						.getPluginPreferences();
				String pdqJarAbsPath = preferences.getString("runtimePathLocation");

				// Here a whitespace-only preference counts as empty, so the import option is
				// restored.
				if (pdqJarAbsPath == null || pdqJarAbsPath.trim().isEmpty()) {

					txtDefaultLocationPath.setText(pdqJarAbsPath);
					rdBtnDefaultDSDLocation.setSelection(true);
					// setSelection does not raise an event, so a synthetic Selection event is
					// sent; it goes through widgetSelected, running the matching doSelection
					// branch and also reaching external listeners.
					rdBtnDefaultDSDLocation.notifyListeners(SWT.Selection,
							new Event());
				} else {
					txtDefaultLocationPath.setText(pdqJarAbsPath);
					// Setting a radio from code does not deselect its sibling; the
					// rdBtnSpecificPath branch reached through the event below does that.
					rdBtnSpecificPath.setSelection(true);
					// Force update the state of UI.
					rdBtnSpecificPath.notifyListeners(SWT.Selection,
							new Event());
				}
			} else {

				// Resetting to the import option leaves a consistent state for when the box is
				// checked again.
				rdBtnDefaultDSDLocation.setSelection(true);
				rdBtnSpecificPath.setSelection(false);
				if (diagHandler != null) {
					diagHandler.clearDiagnosis(diagHandler
							.findContext(txtDefaultLocationPath));
				}
				importPureQueryRuntimeStatus = new StatusInfo(
						IStatus.WARNING,
						ResourceLoader.ImportPdqRuntimeComposite_Add_JAR_Warning_Msg);
			}
		} else if (obj == btnImportJarsBrowse) {
			openImportJarsDialog();
		} else if (obj == btnDefaultPathBrowse) {
			openDefaultPathDialog();
		} else if (obj == rdBtnDefaultDSDLocation) {
			// Clearing the text may run validation and set an error while the specific radio is
			// still selected during a synthetic event; the status reset a few lines below
			// overrides it.
			txtDefaultLocationPath.setText("");

			lblDefaultLocationPath.setEnabled(false);
			btnDefaultPathBrowse.setEnabled(false);
			if (diagHandler != null) {
				diagHandler.clearDiagnosis(diagHandler
						.findContext(txtDefaultLocationPath));
			}
			importPureQueryRuntimeStatus = new StatusInfo();

			// Enable the import-to-project option.
			lblImportToProjRuntimeJars.setEnabled(true);
			btnImportJarsBrowse.setEnabled(true);

			// Keeps the sibling radio consistent when this branch is reached through a synthetic
			// event rather than a user click.
			rdBtnSpecificPath.setSelection(!rdBtnDefaultDSDLocation
					.getSelection());

		} else if (obj == rdBtnSpecificPath) {
			// Get the pureQueryRuntime path from the preference settings.
			Preferences preferences = DataCorePlugin.getDefault()
					.getPluginPreferences();
			String pdqJarAbsPath = preferences.getString("runtimePathLocation");
			// The import path is cleared because that option becomes inactive.
			txtImportJarsProjPath.setText("");

			// Set the path to the location where jar files are currently
			// located.
			if (pdqJarAbsPath == null || pdqJarAbsPath.isEmpty()) {
				txtDefaultLocationPath
						.setText(txtDefaultLocationPath.getText());
			} else {
				// With the check box and this radio selected, the text change runs validation and
				// updates the status and diagnosis.
				txtDefaultLocationPath.setText(pdqJarAbsPath);
			}

			// Disable the first option.
			lblImportToProjRuntimeJars.setEnabled(false);
			btnImportJarsBrowse.setEnabled(false);

			// Enable the second option.
			lblDefaultLocationPath.setEnabled(true);
			btnDefaultPathBrowse.setEnabled(true);

			// Deselects the import radio explicitly for the synthetic-event path started from the
			// check-box branch.
			rdBtnDefaultDSDLocation
					.setSelection(!rdBtnSpecificPath.getSelection());
		}
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		doSelection(obj);
		// Internal state is updated first so external listeners see the current status when they
		// call getStatus.
		fireSelectionNotification(e);
	}

	private void openDefaultPathDialog() {

		DirectoryDialog dlg = new DirectoryDialog(getShell());
		String folderPath = dlg.open();
		// open returns null when the dialog is cancelled, leaving the current path untouched; a
		// chosen path triggers validation.
		if (folderPath != null) {
			txtDefaultLocationPath.setText(folderPath);
		}
	}

	/**
	 * Shows a single-selection tree rooted at the workspace, with only projects and folders
	 * supplied by TreeContentProvider.
	 */
	private void openImportJarsDialog() {
		ElementTreeSelectionDialog folderDialog = new ElementTreeSelectionDialog(
				getShell(), new WorkbenchLabelProvider(),
				new TreeContentProvider());

		folderDialog.setAllowMultiple(false);
		folderDialog.setInput(ResourcesPlugin.getWorkspace().getRoot());

		if (folderDialog.open() == Window.OK) {
			Object[] results = folderDialog.getResult();

			if (results != null && results.length > 0) {
				Object obj = results[0];
				// Selecting a project itself clears the path instead of storing an empty folder.
				if (obj instanceof IProject) {
					// we do not consider project
					txtImportJarsProjPath.setText("");
				} else if (obj instanceof IFolder) {

					IFolder iFolder = (IFolder) obj;

					// For example, /MyProj/lib/jars has three segments; removing the first gives
					// lib/jars, which is stored relative to the project.
					if (iFolder.getFullPath().segmentCount() > 1) {

						// removes the segment representing project
						txtImportJarsProjPath.setText(iFolder.getFullPath()
								.removeFirstSegments(1).makeRelative()
								.toString());
					}
				}
			}

		}
	}

	/**
	 * Builds the tree lazily from the resource model; getParent returns null, so the viewer cannot
	 * walk upward from an element.
	 */
	class TreeContentProvider implements ITreeContentProvider {
		public Object[] getChildren(Object parentElement) {
			ArrayList<Object> children = new ArrayList<Object>();
			if (parentElement instanceof IContainer) {
				if (parentElement instanceof IWorkspaceRoot) {
					// getProject returns a handle by name, so the single child exists as a tree
					// node even if no such project is present.
					if (javaProject == null) {
						children
								.addAll(Arrays.asList(((IWorkspaceRoot) parentElement)
										.getProjects()));
					} else {
						children.add(((IWorkspaceRoot) parentElement)
								.getProject(javaProject.getName()));
					}
				} else if (parentElement instanceof IProject
						|| parentElement instanceof IFolder) {
					try {
						IResource[] resources;
						// Only folders are kept as children; files are skipped, and a
						// CoreException, for example from a closed project, leaves the node with
						// no children.
						resources = ((IContainer) parentElement)
								.members(false);
						for (IResource resource : resources) {
							if (resource instanceof IFolder) {
								children.add(resource);
							}
						}
					} catch (CoreException e) {
					}
				}
			}
			return children.toArray();
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			// Computes the full child list just to test for emptiness, so each call lists the
			// container's members.
			if (getChildren(element).length > 0)
				return true;

			return false;
		}

		/**
		 * The workspace root input therefore yields the projects or the single project as
		 * top-level elements.
		 */
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	class PathModifyListener implements ModifyListener {
		/**
		 * 
		 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
		 */
		public void modifyText(ModifyEvent e) {
			validateJarPathModifyEvent();

		}
	}

	// Valid only if both pdq.jar and pdqmgmt.jar exist in the given directory.
	private boolean isRuntimePathValid() {
		// For example, the path /opt/rt is valid only if both /opt/rt/pdq.jar and
		// /opt/rt/pdqmgmt.jar exist; a blank path is invalid.
		boolean isValid = true;

		String path = txtDefaultLocationPath.getText();

		if (path == null || path.trim().isEmpty()) {
			isValid = false;
		} else {
			// The path is joined with the Eclipse Path class, and toOSString converts it to the
			// platform's separator form.
			Path directory = new Path(path);

			File pdqJarFile = new File(directory.append("pdq.jar")
					.toOSString());
			File pdqJarMgmt = new File(directory.append("pdqmgmt.jar")
					.toOSString());

			if (!pdqJarFile.exists() || !pdqJarMgmt.exists()) {

				isValid = false;
			}
		}
		return isValid;
	}

	public boolean doModifyPathWithRuntimeJars() {
		// True when the user wants the project changed to use the runtime JARs at all.
		return chkAlterProjWithRuntime.getSelection();
	}

	public boolean importJars() {
		// True when the import-into-project option is chosen rather than the external location.
		return rdBtnDefaultDSDLocation.getSelection();
	}

	/**
	 * Empty when no folder has been picked, when a project was picked, or after a selection change
	 * cleared it.
	 */
	public String getProjectPathForJarFiles() {
		return txtImportJarsProjPath.getText();
	}

	public String getSpecificRuntimeLocation() {
		return txtDefaultLocationPath.getText();
	}

	public StatusInfo getStatus() {
		return importPureQueryRuntimeStatus;
	}

	/**
	 * Registers the path fields and the check box of this composite with the
	 * given diagnosis handler.
	 * 
	 * @param diagHandler
	 *            the diagnosis handler to be used.
	 */
	public void addDiagnosisListener(DiagnosisHandler diagHandler) {
		// The handler is stored before registering the three controls; passing null clears the
		// stored handler and registers nothing.
		this.diagHandler = diagHandler;
		if (diagHandler != null) {
			diagHandler.handleDiagnosis(txtImportJarsProjPath);
			diagHandler.handleDiagnosis(txtDefaultLocationPath);
			diagHandler.handleDiagnosis(chkAlterProjWithRuntime);
		}
	}

	/**
	 * Validates the specific runtime location whenever its text changes.
	 */
	private void validateJarPathModifyEvent() {

		// Validation applies only when the check box and the specific radio are both selected;
		// otherwise the status is left as it is.
		if (chkAlterProjWithRuntime.getSelection()
				&& rdBtnSpecificPath.getSelection()) {

			// A whitespace-only path passes this length check but fails isRuntimePathValid, which
			// trims it, so it gets the invalid-location message instead.
			if (txtDefaultLocationPath.getText().length() <= 0) {
				if (diagHandler != null) {
					diagHandler
							.setDiagnosis(
									diagHandler
											.findContext(txtDefaultLocationPath),
									ResourceLoader.ImportPdqRuntimeComposite_Blank_Path_Error_Msg);
				}
				importPureQueryRuntimeStatus = new StatusInfo(
						IStatus.ERROR,
						ResourceLoader.ImportPdqRuntimeComposite_Blank_Path_Error_Msg);
			}

			else if (!isRuntimePathValid()) {
				if (diagHandler != null) {
					diagHandler
							.setDiagnosis(
									diagHandler
											.findContext(txtDefaultLocationPath),
									ResourceLoader.DataPreferencePage_InvalidRuntimeLocation);
				}
				importPureQueryRuntimeStatus = new StatusInfo(
						IStatus.ERROR,
						ResourceLoader.DataPreferencePage_InvalidRuntimeLocation);
			} else {
				if (diagHandler != null) {
					diagHandler
							.clearDiagnosis(diagHandler
									.findContext(txtDefaultLocationPath));
				}
				// Both JARs were found, so the status goes back to OK.
				importPureQueryRuntimeStatus = new StatusInfo();
			}
		}
	}

	/**
	 * Add a selection listener to this composite. The listener will be notified
	 * whenever selections are made on this page
	 * 
	 * @param listener
	 */
	public void addSelectionListener(SelectionListener listener) {
		// The list is created on first use; adding the same listener twice means it is notified
		// twice.
		if (selectionListeners == null) {
			selectionListeners = new ArrayList<SelectionListener>();
		}
		selectionListeners.add(listener);
	}

	/**
	 * Remove a selection listener from this page. If the listener is not
	 * registered, nothing will happen.
	 * 
	 * @param listener
	 */
	public void removeSelectionListener(SelectionListener listener) {
		if (selectionListeners != null) {
			// ArrayList.remove drops only the first occurrence of a listener added more than once.
			selectionListeners.remove(listener);
		}
	}

	/**
	 * Notifies all listeners of a selection event.
	 * 
	 * @param e
	 */
	private void fireSelectionNotification(SelectionEvent e) {
		if (selectionListeners != null) {
			Iterator<SelectionListener> i = selectionListeners.iterator();
			while (i.hasNext()) {
				// Each listener receives the original event, whose source is the inner control
				// that was clicked, not this composite.
				i.next().widgetSelected(e);
			}
		}
	}

}
