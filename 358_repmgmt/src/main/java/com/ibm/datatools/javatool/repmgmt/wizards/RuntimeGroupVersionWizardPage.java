/*
 * Builds and runs a wizard page that either names a new runtime group version (typed ID plus
 * contact text) or picks an existing version from a list, and shows read-only project-relative
 * paths for a capture file and three properties files. createControl builds the widgets, fills the
 * paths from the wizard's capture file and sets the project field. populateExistingRuntimeVersions
 * and initializeBasedOnRepositoryType touch those widgets, so they must run after createControl,
 * and the wizard must be an UpdatePureQueryRepositoryWizard because of the casts. Every radio,
 * text and list change ends in isPageValid, which sets the page status and completion. The path
 * getters resolve the shown relative paths against that project into absolute file system
 * locations.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page to select the version of the runtime group and upload the pureQueryXML, properties, etc.
 */
public class RuntimeGroupVersionWizardPage extends NewElementWizardPage {

	// Version
	protected Button rdCreateNewVersion;
	protected Button rdSelectExistingVersion;
	/**
	 * Items are display keys, which are a version's name plus the active label when that version
	 * is active, not raw version names.
	 */
	protected List lstExistingGroupVersions;
	protected Text txtNewVersionID;
	protected Text txtContactInfo;
	protected Text pdqXMLText;
	protected Text genPropsText;
	protected Text bindPropsText;
	protected Text pdqPropsText;
	protected Label pdqXMLTextLbl;
	protected Label genPropsTextLbl;
	protected Label bindPropsTextLbl;
	protected Label pdqPropsTextLbl;

	// Hidden for OPM repositories
	protected Label lblContactInfo;

	/**
	 * Shared OK status; isPageValid resets handlerStatus to it at the start of each run, so an
	 * error lasts only while its condition holds.
	 */
	protected StatusInfo goodStatusInfo = new StatusInfo();
	protected IStatus handlerStatus; 

	/**
	 * Maps each display key shown in the list to its node; only populateExistingRuntimeVersions
	 * fills it, and it clears the map first.
	 */
	private Hashtable<String, RuntimeGroupVersionNode> hashRuntimeGroupVersions;
	/**
	 * Set only by the list's selection listener; switching to the new-version radio does not clear
	 * it, so it can still hold the last list choice.
	 */
	private RuntimeGroupVersionNode selectedRuntimeGroupVersion; 
	/**
	 * Text field content in new-version mode, or the selected node's raw name in existing mode;
	 * null until one of the listeners sets it.
	 */
	private String strSelectedRuntimeGroupVersion;
	
	/**
	 * Set in setBottomControlsInfo; the path getters depend on it.
	 */
	protected IProject project;	// Project of the capture file

	protected RuntimeGroupVersionWizardPage() {
		super("RuntimeGroupVersionWizardPage"); //$NON-NLS-1$
		setTitle(ResourceLoader.RuntimeGroupVersionWizardPage_Title);
		setDescription(ResourceLoader.RuntimeGroupVersionWizardPage_Desc);
		// Starts empty, so before populateExistingRuntimeVersions runs the duplicate-name check in
		// isPageValid finds nothing to compare.
		hashRuntimeGroupVersions = new Hashtable<String, RuntimeGroupVersionNode>();
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite mainControl = new Composite(parent, SWT.NONE);

		GridLayout mainLayout = new GridLayout(2, false);
		mainControl.setLayout(mainLayout);

		// Widgets must exist before setBottomControlsInfo writes into the text fields and before
		// isPageValid reads the radios.
		createControls(mainControl);
		createBottomControls(mainControl);
		setBottomControlsInfo();

		setControl(mainControl);
		// The new-version radio starts selected with an empty ID, so the page opens incomplete
		// with the empty-version error.
		isPageValid();	// Set initial status

		PlatformUI.getWorkbench().getHelpSystem().setHelp(mainControl, "com.ibm.datatools.javatool.repmgmt.wizards.RuntimeGroupVersionWizardPage_contextID");
	}

	/**
	 * Get the initial value for each of the captured files, if applicable.
	 */
	private void setBottomControlsInfo() {
		// Get the capture file from the wizard
		IFile captureFile = ((UpdatePureQueryRepositoryWizard)getWizard()).getCaptureFile();
		// The three properties files default to fixed names inside pureQueryFolder of the capture
		// file's project.
		project = captureFile.getProject();
		IFolder pureQueryFolder = project.getFolder("pureQueryFolder"); //$NON-NLS-1$
		IFile genProps = pureQueryFolder.getFile("Default.genProps"); //$NON-NLS-1$
		IFile bindProps = pureQueryFolder.getFile("Default.bindProps"); //$NON-NLS-1$
		IFile pdqProps = pureQueryFolder.getFile("pdq.properties"); //$NON-NLS-1$

		// Try to find pdq.properties file in the project's source directories
		try {
			// Each loop pass replaces pdqProps, so if no source folder holds pdq.properties it
			// ends at the last folder's candidate rather than the pureQueryFolder default; with no
			// source folders the default stays.
			String relativePath = ""; //$NON-NLS-1$
			String sourceFolders[] = PlusUIPlugin.getJavaProjectSourceDirectories(captureFile.getProject());
			for(String srcFolder : sourceFolders) {
				relativePath = srcFolder + File.separator + "pdq.properties"; //$NON-NLS-1$
				pdqProps = project.getFile(relativePath);
				if(pdqProps.exists()) {
					break;
				}
			}
		} catch (JavaModelException e) {
			// No problem, file will just not exist
		} catch (CoreException e) {
			// No problem, file will just not exist
		}

		// Set the initial value of the text fields
		pdqXMLText.setText(captureFile.getProjectRelativePath().toOSString());
		// Missing or inaccessible files leave their field empty, which the getters pass back
		// unchanged; the capture file path is always filled.
		if(genProps.isAccessible()) {
			genPropsText.setText(genProps.getProjectRelativePath().toOSString());
		}
		if(bindProps.isAccessible()) {
			bindPropsText.setText(bindProps.getProjectRelativePath().toOSString());
		}
		if(pdqProps.isAccessible()) {
			pdqPropsText.setText(pdqProps.getProjectRelativePath().toOSString());
		}
	}

	/**
	 * @param parent
	 *            The parent
	 */
	private void createControls(Composite parent) {
		// Create new version
		rdCreateNewVersion = new Button(parent, SWT.RADIO);
		GridData gd = new GridData();
		// Spans both columns of the two-column grid so the radio takes a full row.
		gd.horizontalSpan = 2;
		rdCreateNewVersion.setLayoutData(gd);
		rdCreateNewVersion.setText(ResourceLoader.RuntimeGroupVersionWizardPage_NewVersion);
		rdCreateNewVersion.setSelection(true);
		rdCreateNewVersion.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// SWT sends Selection to a radio when it is deselected as well, so this one
				// listener handles switching in both directions; populateExistingRuntimeVersions
				// also fires it directly.
				boolean createNewVersion = rdCreateNewVersion.getSelection();

				// Take the selected version from the text field or from the list
				if (createNewVersion) {
					strSelectedRuntimeGroupVersion = txtNewVersionID.getText();
				} else {
					// Refresh the selection from the list
					if( lstExistingGroupVersions.getItemCount() > 0 ) {
						// Re-fires the list listener to refresh the selected version; that
						// listener reads the item at the current selection index, which
						// populateExistingRuntimeVersions sets by selecting index 0.
						lstExistingGroupVersions.notifyListeners(SWT.Selection, new Event());
					}
				}

				// Only the controls of the active choice stay enabled.
				txtNewVersionID.setEnabled(createNewVersion);
				txtContactInfo.setEnabled(createNewVersion);
				lstExistingGroupVersions.setEnabled(!createNewVersion);
				isPageValid();
			}
		});

		Label lblVerID = new Label(parent, SWT.NONE);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = false;
		gd1.horizontalIndent = 15;
		lblVerID.setText(ResourceLoader.RuntimeGroupVersionWizardPage_Version);
		lblVerID.setLayoutData(gd1);
		txtNewVersionID = new Text(parent, SWT.BORDER);
		gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;

		txtNewVersionID.setText(""); //$NON-NLS-1$
		txtNewVersionID.setLayoutData(gd1);
		// At most 255 characters can be typed as a version ID.
		txtNewVersionID.setTextLimit(255);
		txtNewVersionID.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Keeps the chosen version name in step with typing and revalidates on every
				// keystroke.
				strSelectedRuntimeGroupVersion = txtNewVersionID.getText();
				isPageValid();
			}
		});

		lblContactInfo = new Label(parent, SWT.NONE);
		gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = false;
		gd1.horizontalIndent = 15;
		lblContactInfo.setText(ResourceLoader.RuntimeGroupVersionWizardPage_Contact);
		lblContactInfo.setLayoutData(gd1);
		// Multi-line, wrapping field; it grabs the spare vertical space of its row.
		txtContactInfo = new Text(parent, SWT.MULTI|SWT.BORDER|SWT.V_SCROLL|SWT.WRAP);
		gd1 = new GridData();
		gd1.verticalAlignment = GridData.FILL;
		gd1.grabExcessVerticalSpace = true;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		txtContactInfo.setLayoutData(gd1);
		txtContactInfo.setText(""); //$NON-NLS-1$
		txtContactInfo.setTextLimit(255);

		// Select version
		rdSelectExistingVersion = new Button(parent, SWT.RADIO);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		rdSelectExistingVersion.setLayoutData(gd);
		rdSelectExistingVersion.setText(ResourceLoader.RuntimeGroupVersionWizardPage_UpdateVersion);
		// No listener here: its changes arrive through the other radio's deselect event.
		rdSelectExistingVersion.setSelection(false);

		Composite compList = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		compList.setLayout(layout);
		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.FILL;
		gd1.horizontalSpan = 2;
		compList.setLayoutData(gd1);
		// SINGLE allows at most one selected version.
		lstExistingGroupVersions = new List(compList, SWT.SINGLE);
		lstExistingGroupVersions.setLayoutData(gd1);
		lstExistingGroupVersions.setEnabled(false);
		lstExistingGroupVersions.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// When the map is empty the chosen version is left unchanged and only validation
				// runs.
				if (lstExistingGroupVersions != null 
						&& hashRuntimeGroupVersions != null 
						&& !hashRuntimeGroupVersions.isEmpty()) {

					String versionName = lstExistingGroupVersions.getItem(lstExistingGroupVersions.getSelectionIndex());
					selectedRuntimeGroupVersion = hashRuntimeGroupVersions.get(versionName);
					// Uses the node's raw name, so a display key with the active label appended
					// maps back to the plain name.
					strSelectedRuntimeGroupVersion = selectedRuntimeGroupVersion.getName();
				}
				isPageValid();
			}
		});
	}

	/**
	 * The group spans both outer columns and lays out label and text pairs in two inner columns.
	 */
	private void createBottomControls(Composite parent) {
		// Initial data
		Group inputGroup = new Group(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		inputGroup.setLayout(layout);
		inputGroup.setText(ResourceLoader.RuntimeGroupVersionWizardPage_InitialData);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		inputGroup.setLayoutData(gd);

		// PureQuery XML and properties files
		createPureQueryXMLControls(inputGroup);
		createGenPropsControls(inputGroup);
		createBindPropsControls(inputGroup);
		createPDQPropsControls(inputGroup);
	}

	protected void createPureQueryXMLControls(Composite composite) {
		pdqXMLTextLbl = new Label(composite, SWT.NONE);
		pdqXMLTextLbl.setText(ResourceLoader.RuntimeGroupVersionWizardPage_pureQueryXML);
		pdqXMLText = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		pdqXMLText.setLayoutData(gd);
		// Read-only: paths come only from setBottomControlsInfo.
		pdqXMLText.setEditable(false);
		pdqXMLText.setText(""); //$NON-NLS-1$
	}

	protected void createGenPropsControls(Composite composite) {
		genPropsTextLbl = new Label(composite, SWT.NONE);
		genPropsTextLbl.setText(ResourceLoader.RuntimeGroupVersionWizardPage_ConfigProps);
		genPropsText = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		genPropsText.setLayoutData(gd);
		genPropsText.setEditable(false);
		genPropsText.setText(""); //$NON-NLS-1$
	}

	protected void createBindPropsControls(Composite composite) {
		bindPropsTextLbl = new Label(composite, SWT.NONE);
		bindPropsTextLbl.setText(ResourceLoader.RuntimeGroupVersionWizardPage_BindProps);
		bindPropsText = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		bindPropsText.setLayoutData(gd);
		bindPropsText.setEditable(false);
		bindPropsText.setText(""); //$NON-NLS-1$
	}

	protected void createPDQPropsControls(Composite composite) {
		pdqPropsTextLbl = new Label(composite, SWT.NONE);
		pdqPropsTextLbl.setText(ResourceLoader.RuntimeGroupVersionWizardPage_pdqProps);
		pdqPropsText = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		pdqPropsText.setLayoutData(gd);
		pdqPropsText.setText(""); //$NON-NLS-1$
		pdqPropsText.setEditable(false);
	}

	/**
	 * Check whether the entered data either create a new runtime group version or
	 * select an existing one.
	 * 
	 * @return true all is ok, false there is an error
	 */
	public boolean isPageValid() {
		boolean isValid = true;
		handlerStatus = goodStatusInfo;

		if(rdCreateNewVersion.getSelection()) {
			// Validate version name
			if(txtNewVersionID.getText().trim().isEmpty()) {
				handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", IStatus.ERROR, //$NON-NLS-1$
						ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionEmpty, null);
			}
			else {
				String tmpVersionName = txtNewVersionID.getText().trim();
				// Duplicate check compares the trimmed text with each raw version name,
				// case-sensitive; typing " V1 " when version V1 exists gives the already-exists
				// error.
				if (this.hashRuntimeGroupVersions != null
						&& this.hashRuntimeGroupVersions.size() > 0) {
					if (tmpVersionName != null
							&& !tmpVersionName.trim().isEmpty()) {
						// Verify if the typed version is already on the list
						Collection<RuntimeGroupVersionNode> collection = this.hashRuntimeGroupVersions.values();
						for (RuntimeGroupVersionNode runtimeGroupVersionNode : collection) {
							if (tmpVersionName.equals(runtimeGroupVersionNode.getName())) {
								handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", IStatus.ERROR, //$NON-NLS-1$
										ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionExists, null);
							}
						}
					}
				}
			}
		}
		else if(rdSelectExistingVersion.getSelection()) {
			// With nothing selected, the page passes only if the new-version text is filled, and
			// the error reuses the page description text.
			if(lstExistingGroupVersions.getSelectionCount() == 0) {
				// No runtime group version is selected. Is the version filled in?
				if (txtNewVersionID.getText().trim().isEmpty()) {
					handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", IStatus.ERROR, //$NON-NLS-1$
							ResourceLoader.RuntimeGroupVersionWizardPage_Desc, null);
				}
			}
			else if(selectedRuntimeGroupVersion != null && selectedRuntimeGroupVersion.isActive()) {	
				// An active runtime group version is selected. This wizard does not allow an active version to be updated.
				handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", IStatus.ERROR, //$NON-NLS-1$
						ResourceLoader.UploadStep_VersionIsActive, null);
			}
		}

		// Page is complete only when the status carries no ERROR severity.
		isValid = !handlerStatus.matches(IStatus.ERROR);  
		updateStatus(handlerStatus);
		setPageComplete(isValid);
		return isValid;
	}

	/**
	 * Find the existing runtime group versions in the repository and populate
	 * the list.
	 */
	public void populateExistingRuntimeVersions() {
		// Clearing both list and map keeps a repeated call from showing versions from an earlier
		// group.
		lstExistingGroupVersions.removeAll();
		hashRuntimeGroupVersions.clear();

		RuntimeGroupNode runtimeGroupNode = ((UpdatePureQueryRepositoryWizard)getWizard()).getRuntimeGroupNode();
		boolean isNewRuntimeGroup = ((UpdatePureQueryRepositoryWizard)getWizard()).isNewRuntimeGroup();

		if(!isNewRuntimeGroup) {
			java.util.List<RuntimeGroupVersionNode> listRuntimeGroupVersions = runtimeGroupNode.getRuntimeGroupVersions();
			if(listRuntimeGroupVersions != null && !listRuntimeGroupVersions.isEmpty()) {
				for(RuntimeGroupVersionNode runtimeGroupVersionNode: listRuntimeGroupVersions) {
					String versionName = runtimeGroupVersionNode.getName();
					// Two versions with the same name and active state yield one key, and the
					// later one replaces the earlier in the map.
					versionName += (runtimeGroupVersionNode.isActive() ? " " + ResourceLoader.RepositoryExplorerLabelProvider_Active : "") ; //$NON-NLS-1$ //$NON-NLS-2$
					hashRuntimeGroupVersions.put(versionName, runtimeGroupVersionNode);
				}
				// Keys are sorted by plain String order, so "V10" comes before "V2".
				ArrayList<String> list = sort(hashRuntimeGroupVersions.keys());
				lstExistingGroupVersions.setItems(list.toArray(new String[0]));
			}
		}

		// Picks the existing-version radio whenever any version is listed, otherwise the
		// new-version radio.
		boolean versionExists = lstExistingGroupVersions.getItemCount() > 0;
		rdSelectExistingVersion.setSelection(versionExists);
		rdCreateNewVersion.setSelection(!versionExists);
		// A new runtime group has no versions, so the existing-version choice is disabled.
		if(isNewRuntimeGroup) {
			rdSelectExistingVersion.setEnabled(false);
			lstExistingGroupVersions.setEnabled(false);
		}

		if(versionExists) {
			// Selecting index 0 and firing the listener makes the first listed version the chosen
			// one.
			lstExistingGroupVersions.select(0);
			lstExistingGroupVersions.notifyListeners(SWT.Selection, new Event());
			rdSelectExistingVersion.setEnabled(true);
			lstExistingGroupVersions.setEnabled(true);
		}
		// Fired in every case so the enable states, the chosen version name and the page status
		// match the radio set above.
		rdCreateNewVersion.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Initialize the fields that are affected by the repository type.
	 */
	public void initializeBasedOnRepositoryType() {
		// Repository type comes from the wizard's connection profile through the plugin's SQL
		// management node.
		RepositoryConnectionProfile profile = ((UpdatePureQueryRepositoryWizard)getWizard()).getRepositoryConnectionProfile();
		SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(profile);
		boolean isOPMRepository = sqlMgmt.isOPMRepository();
		// Repositories of the OPM kind hide the generation, bind and pdq properties fields and the
		// contact info; the fields keep their values.
		genPropsTextLbl.setVisible(!isOPMRepository);
		genPropsText.setVisible(!isOPMRepository);
		bindPropsTextLbl.setVisible(!isOPMRepository);
		bindPropsText.setVisible(!isOPMRepository);
		pdqPropsTextLbl.setVisible(!isOPMRepository);
		pdqPropsText.setVisible(!isOPMRepository);
		lblContactInfo.setVisible(!isOPMRepository);
		txtContactInfo.setVisible(!isOPMRepository);
	}

	/**
	 * Collect the version keys into a sorted list
	 * 
	 * @param colVersionNodes
	 * @return the list ordered
	 */
	private ArrayList<String> sort(Enumeration<String> colVersionNodes) {
		ArrayList<String> list = new ArrayList<String>();

		// A null enumeration yields an empty list.
		if (colVersionNodes != null) {
			while (colVersionNodes.hasMoreElements()) {
				list.add(colVersionNodes.nextElement());
			}
		}
		Collections.sort(list);
		return list;
	}

	public RuntimeGroupVersionNode getRuntimeGroupVersionNode() {
		return selectedRuntimeGroupVersion;
	}

	/**
	 * True while the new-version radio is selected.
	 */
	public boolean isNewRuntimeGroupVersion() {
		return rdCreateNewVersion.getSelection();
	}

	public String getRuntimeGroupVersion() {
		return strSelectedRuntimeGroupVersion;
	}
	
	public String getPureQueryXML(){
		String strPath = pdqXMLText.getText();
		// No empty check: this field is always filled from the capture file, and the result is the
		// absolute file system location.
		strPath = project.getFile(strPath).getLocation().toOSString();
		return strPath;
	}	
	
	public String getGenProps(){
		String strPath = genPropsText.getText();
		// Empty or blank text is returned as is, so callers can tell no file was given; otherwise
		// the absolute location is returned.
		if (strPath != null  && !strPath.trim().isEmpty()) {
			strPath = project.getFile(strPath).getLocation().toOSString();
		}
			return strPath;
	}	

	
	public String getBindProps(){
		String strPath = bindPropsText.getText();
		if (strPath != null  && !strPath.trim().isEmpty()) {
			strPath = project.getFile(strPath).getLocation().toOSString();
		}
		return strPath;
		
	}	
	
	public String getPdqProps(){
		String strPath = pdqPropsText.getText();
		if (strPath != null  && !strPath.trim().isEmpty()) {
			strPath = project.getFile(strPath).getLocation().toOSString();
		}
		return strPath;
		
	}	
	
	public String getContactInfo(){
		// Returned even when the field is hidden for OPM repositories.
		return txtContactInfo.getText();
	}
}
