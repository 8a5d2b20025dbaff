package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * PackagesTab is the page for specifying how packages are generated.
 */
public class PackagesTab extends AbstractLaunchConfigurationTab {

	// isolation constants
	public static final String[][] ISOLATION_LEVELS = {
		{"ALL", ResourceHandler.SQLJCommand_isolation_all},
		{"CS", ResourceHandler.SQLJCommand_isolation_cs},
		{"RR", ResourceHandler.SQLJCommand_isolation_rr},
		{"RS", ResourceHandler.SQLJCommand_isolation_rs},
		{"UR", ResourceHandler.SQLJCommand_isolation_ur}
	};
	public static final String ISOLATION_PROJ_DEFAULT = ResourceHandler.SQLJCommand_isolation_proj_default;

	// packages are stored here
	protected ArrayList<PackageData> packages = null;

	protected PreferenceStore projProps;

	// widgets
	protected Table parmTable;
	protected Button addPkgButton;
	protected Button deletePkgButton;
	protected Button addProfileButton;
	protected Button deleteProfileButton;
	protected TableViewer packageList;
	protected Text pkgText;
	protected Combo databaseList;
	protected Combo isolation;
	protected Text options;
	protected List profileList;

	protected PackageData selectedPackage;
	protected ArrayList<String> availableProfiles;  //list of available profiles as string
	protected ArrayList<PackageData> defaultPkgs = null;
	protected IProject project;
	protected boolean profilesRemoved = false;
	protected boolean longpkgnameSettingChanged;
	protected String javaSourceFolderName;
	protected String serDir;

	protected boolean uniquePackages = true;
	protected ILaunchConfigurationWorkingCopy configuration;

	/**
	 * Default limit on the root package name, replaced in initializeFrom() by getMaxPackageSize().
	 */
	protected int maxPackageSize = 7;
	protected String longpkgnameSetting;

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getImage()
	 */
	public Image getImage() {
		return SQLJPlugin.getDefault().getImage("customize/database_package");
	}

	/**
	 * Create the button bar for the package table
	 * 
	 * @param parent The parent composite of this button bar.
	 * @return The created composite
	 */
	protected Composite createPkgButtonBar(Composite parent) {
		GridData data;
		
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttonBar.setLayout(layout);
		data = new GridData ();
		data.horizontalAlignment = GridData.FILL;
		buttonBar.setLayoutData(data);
	
		// Add package button
		addPkgButton = new Button(buttonBar, SWT.PUSH);
		addPkgButton.setText(ResourceHandler.SQLJPackages_AddPackage);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		addPkgButton.setLayoutData(data);
		
		// Delete packages button
		deletePkgButton = new Button(buttonBar, SWT.PUSH);
		deletePkgButton.setText(ResourceHandler.SQLJPackages_delete);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		deletePkgButton.setLayoutData(data);
	
		// Restore Defaults button
		Button restoreDefaultsButton = new Button(buttonBar, SWT.PUSH);
		restoreDefaultsButton.setText(ResourceHandler.SQLJPackages_restoreDefaults);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		restoreDefaultsButton.setLayoutData(data);
	
		// button listeners
		addPkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addNewPackage();
			}
		});	
		deletePkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deletePackages();
			}
		});
		restoreDefaultsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				restoreDefaults();
			}
		});
	
		buttonBar.layout(true);
		return buttonBar;
	}	
	
	/**
	 * Create the button bar for the profile list
	 * 
	 * @param parent The parent composite of this button bar.
	 * @return The created composite
	 */
	protected Composite createProfileButtonBar(Composite parent) {
		GridData data;
		
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttonBar.setLayout(layout);
		data = new GridData ();
		data.horizontalAlignment = GridData.FILL;
		buttonBar.setLayoutData(data);
	
		// Add profile button
		addProfileButton = new Button(buttonBar, SWT.PUSH);
		addProfileButton.setText(ResourceHandler.SQLJPackages_addProfiles);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		addProfileButton.setLayoutData(data);
		
		// Delete profile button
		deleteProfileButton = new Button(buttonBar, SWT.PUSH);
		deleteProfileButton.setText(ResourceHandler.SQLJPackages_deleteProfile);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		deleteProfileButton.setLayoutData(data);
		
	
		// button listeners
		addProfileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addNewProfiles();
			}
		});	
		deleteProfileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteProfiles();
			}
		});
	
		buttonBar.layout(true);
		addProfileButton.setEnabled(false);
		deleteProfileButton.setEnabled(false);
		return buttonBar;
	}	

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setFont(parent.getFont());
		setControl(top);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);

		// Attach Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.sqlj.customize_packages");

		// Heading1 label
		Label heading1 = new Label(top, SWT.NONE);
		heading1.setText(ResourceHandler.SQLJPackages_pkgProperties);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		heading1.setLayoutData(data);

		createPackageList(top);
		createPackageDetails(top);
	}


	/**
	 * Create the package list.
	 */
	protected void createPackageList(Composite parent) {

		// Create top container
		Composite top = new Composite(parent, SWT.NONE);
		top.setFont(parent.getFont());
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.grabExcessHorizontalSpace = true;
		top.setLayoutData(data);	
		
		// Create table to hold package data
		packageList = new TableViewer(top, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		data.grabExcessVerticalSpace = true;
		data.grabExcessHorizontalSpace = true;
		packageList.getControl().setLayoutData(data);
		packageList.setContentProvider(new PackageContentProvider());
		packageList.setLabelProvider(new PackageLabelProvider());
		
		// Create package button bar
		createPkgButtonBar(top);
	
		// add selection listener
		packageList.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				IStructuredSelection sel = (IStructuredSelection) e.getSelection();
				// Only the first selected package is shown in the details area, even when several
				// rows are selected.
				selectedPackage = (PackageData) sel.getFirstElement();
				displayPackageDetails(selectedPackage);
			}
		});	
	}

	/**
	 * Create the section of the window that displays the detail of the selected package.
	 */
	protected void createPackageDetails(Composite parent) {
		Label label;
		GridData data;

		// Create top container
		Composite top = new Composite(parent, SWT.NONE);
		top.setFont(parent.getFont());
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.grabExcessHorizontalSpace = true;
		data.minimumWidth = 400;	
		top.setLayoutData(data);

		// package name
		Label pkgNameLabel = new Label(top, SWT.NONE);
		pkgNameLabel.setText(ResourceHandler.SQLJPackages_rootPackageName);
		pkgText = new Text(top, SWT.BORDER);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		pkgText.setLayoutData(data);
		// Limits typing to the current maximum package name length: 7, or 127 with long package
		// names.
		pkgText.setTextLimit(maxPackageSize);
		pkgText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (selectedPackage != null) {
					// A name that clashes with another package is not stored, so that package
					// keeps its old name. The flag makes isValid() report the clash.
					if (isNameUnique(pkgText.getText())) {
						selectedPackage.setPkgName(pkgText.getText().trim());
						packageList.refresh();
						uniquePackages = true;
					} else {
						uniquePackages = false;
					}
				}
				updateLaunchConfigurationDialog();
			}
		});	

		// package database
		Label dbNameLabel = new Label(top, SWT.NONE);
		dbNameLabel.setText(ResourceHandler.SQLJPackages_databaseName);
		databaseList = new Combo(top, SWT.DROP_DOWN | SWT.READ_ONLY); 
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		databaseList.setLayoutData(data);
		databaseList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updatePackageDatabase(databaseList.getText());
			}
		});

		// isolation
		label = new Label(top, SWT.LEFT);
		label.setText(ResourceHandler.SQLJPackages_isolation);
		data = new GridData();
		label.setLayoutData(data);

		isolation = new Combo(top, SWT.LEFT);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		isolation.setLayoutData(data);
		// The five rows of ISOLATION_LEVELS supply the labels. The project-default entry is added
		// last.
		for (int i=0; i<5; i++) {
			isolation.add(ISOLATION_LEVELS[i][1]);
		}
		isolation.add(ISOLATION_PROJ_DEFAULT);

		isolation.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (selectedPackage != null) {
					// The chosen label is turned into its stored code and then shown again in
					// canonical form. An empty code shows the command-tab label.
					String pkgIsolation = getIsolationValue(isolation.getText());
					selectedPackage.setIsolation(pkgIsolation);
					isolation.setText(getIsolationLabel(pkgIsolation));
				}
				updateLaunchConfigurationDialog();
				// This call changes nothing unless the database combo text differs from the
				// package's current database.
				updatePackageDatabase(databaseList.getText());
			}});

		// package options
		Label optionLabel = new Label(top, SWT.NONE);
		optionLabel.setText(ResourceHandler.SQLJPackages_options);
		options = new Text(top, SWT.BORDER);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		options.setLayoutData(data);
		options.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (selectedPackage != null) {
					selectedPackage.setOptions(options.getText().trim());
					updateLaunchConfigurationDialog();
				}
			}
		});	
		
		// Create list to hold the package's profiles
		Label profileLabel = new Label(top, SWT.NONE);
		profileLabel.setText(ResourceHandler.SQLJPackages_profilesInPkg);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		profileLabel.setLayoutData(data);
		profileList = new List(top, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		profileList.setLayoutData(data);
		profileList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteProfileButton.setEnabled(true);
			}
		});
		
		// padding
		label = new Label(top, SWT.NONE);
		
		// profiles button bar
		createProfileButtonBar(top);
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#setDefaults(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy workingCopy) {
	}

	/**
	 * Fill in the value for this tab
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#initializeFrom(ILaunchConfiguration)
	 */
	public void initializeFrom(ILaunchConfiguration configuration) {
		// The configuration is cast to a working copy and kept, because getMaxPackageSize() reads
		// its launch attribute.
		this.configuration = (ILaunchConfigurationWorkingCopy) configuration;
		
		try	{
			// get the project
			String projectName = configuration.getAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			// The text limit must be set again here because it was applied at widget creation
			// using the default of 7.
			maxPackageSize = getMaxPackageSize();
			pkgText.setTextLimit(maxPackageSize);

			// get package list
			ArrayList<String> flatPackages = (ArrayList<String>) configuration.getAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_PACKAGES", (ArrayList<String>)null);

			// if no packages in config file, use default packages for packages
			defaultPkgs = findProfilesInProject(project, (flatPackages==null), null);
			if (flatPackages != null) {
				packages = new ArrayList<PackageData>();
				for (int i=0; i<flatPackages.size(); i++) {
					packages.add(new PackageData(((String)flatPackages.get(i))));
				}
			} else {
				packages = defaultPkgs;
			}
			removeUsedProfilesFromAvailableList();
	
			packageList.setInput(packages);
			if (!(packages.isEmpty())) {
				packageList.setSelection(new StructuredSelection(packages.get(0)), true);
			}
			
			// update table's reference count
			ArrayList<DatabaseData> dbs = getDatabases();
			// Each package adds one to the reference count of the database it names. Packages with
			// no database match nothing.
			for (int i = 0; i < packages.size(); i++){
				String pkgDb = ((PackageData) packages.get(i)).getDatabase();
				for (int j = 0; j < dbs.size(); j++) {			
					DatabaseData db = (DatabaseData)dbs.get(j);	
					if (pkgDb.equals(db.getName())) {
						int count = db.getReferenceCount() + 1;
				 		db.setReferencedCount(count);
						break;
					}	
				}
			}
			uniquePackages = true;
					
		} catch (CoreException e) {
			SQLJPlugin.getDefault().writeLog(e.getStatus());
		}
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#activated(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void activated(ILaunchConfigurationWorkingCopy workingCopy) {
		// update database list
		ArrayList<DatabaseData> dbs = getDatabases();
		// The combo is refilled on every activation so it follows changes made on the databases
		// tab. Every reference count is reset to zero here.
		databaseList.removeAll();
		for (int i = 0; i < dbs.size(); i++) {
			databaseList.add(((DatabaseData)dbs.get(i)).getName());	
			((DatabaseData)dbs.get(i)).setReferencedCount(0);
		}
		
		// update package details
		if (selectedPackage != null) {
			displayPackageDetails(selectedPackage);
		}

		// set message
		if (getMessage() == null) {
			if (profilesRemoved) {
				setMessage(ResourceHandler.SQLJPackages_ProfileRemovedFromPackage);
				profilesRemoved = false;
			} else {
				// if no other message, display default
				setMessage(ResourceHandler.SQLJGlobal_CreateCustomizeConfig);
			}
		}
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#performApply(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		// These attribute keys must match exactly the keys read by the code that consumes this
		// configuration. The package strings are read back through the PackageData(String)
		// constructor in initializeFrom().
		configuration.setAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_PACKAGES", getPackagesFlatList());
		configuration.setAttribute("com.ibm.datatools.sqljATTR_CUSTOMIZE_SERDIR", serDir);
		configuration.setAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_LONGPKGNAME", longpkgnameSetting);
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#deactivated(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void deactivated(ILaunchConfigurationWorkingCopy workingCopy) {
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getName()
	 */
	public String getName() {
		return ResourceHandler.SQLJPackages_tabName;
	}

	/**
	 * @see org.eclipse.debug.ui.AbstractLaunchConfigurationTab#getControl()
	 */
	public Control getControl() {
		return super.getControl();
	}

	/**
	 * If no packages are defined in the config file, create default packages
	 * @param currentProject  current project being examined
	 * @param boolean genDefaultPkgs boolean to specify if default packages needs to be generated (if defaultPkgs empty)
	 * @param packageList package list.  If list has packages in it, new packages are added to this list
	 * @return packageList list of package data objects
	 */
	protected ArrayList<PackageData> findProfilesInProject(final IProject currentProject, boolean genDefaultPkgs, ArrayList<PackageData> packageList) throws CoreException {
		// Collects every file with the extension "sqlj", in any case, that BuildUtilities places
		// in a source folder of the project.
		final ArrayList<IFile> sqljFiles = new ArrayList<IFile>();
		availableProfiles = new ArrayList<String>();
		
		IResourceVisitor visitor = new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				if (resource.getType() == IResource.FILE) {
					String ext = resource.getFileExtension();
					if ("sqlj".equalsIgnoreCase(ext) &&
					    BuildUtilities.fileInSrcFolder((IFile)resource, project)) {
							sqljFiles.add((IFile) resource);
					}
				}
				return true;
			}
		};
		
		// When a list is passed in, generated packages are appended to it. Names are made unique
		// against it, including packages generated earlier in the same scan.
		if (packageList == null)
			packageList = new ArrayList<PackageData>();
		
		// Walk over all the files in the project looking for sqlj files
		currentProject.accept(visitor);

		if (sqljFiles.size() > 0) {
			// serDir comes from the Java source container of the first SQLJ file found. It keeps
			// its old value when the project has no SQLJ files.
			javaSourceFolderName = BuildUtilities.getSQLJJavaSourceFolderName(currentProject);
			// get the java source container of the first SQLJ file found
			IContainer serContainer = BuildUtilities.getSQLJJavaSourceContainer((IFile) sqljFiles.get(0), null, currentProject, javaSourceFolderName);
			serDir = serContainer.getProjectRelativePath().toOSString();
			for (int i = 0; i < sqljFiles.size(); i++) {
				IFile[] serFiles = null;
				IFile sqljFile = (IFile) sqljFiles.get(i);
				
				// process the packages for the sqljFile that is being processed
				IPath packagePath = BuildUtilities.packageOfFile(sqljFile, currentProject);
				
				// Get profiles under the project's source folder
				serFiles = BuildUtilities.getProfileFilesInSrc(sqljFile, packagePath, project, javaSourceFolderName);
					
				// Every profile found becomes available. The caller then removes the ones already
				// used by packages.
				for (int j = 0; j < serFiles.length; j++) {
					String profileName = BuildUtilities.getProfileName(serFiles[j], packagePath, project);
					availableProfiles.add(profileName);
					
					// if default packages are requested, create one package per profile
					if (genDefaultPkgs) {
						PackageData packageData = new PackageData();
						ArrayList<String> pkgProfiles = new ArrayList<String>(1); 		
						String pkgRoot = getRootPackageName(serFiles[j].getName(), maxPackageSize, packageList);
						packageData.setPkgName(pkgRoot);				
						packageData.setDatabase("");
						packageData.setIsolation("");
						pkgProfiles.add(profileName);
						packageData.setProfiles(pkgProfiles);
						packageList.add(packageData);		
					}				
				}
			}
			return packageList;
		} else {
			return packageList;
		}
	}

	/**
	 * Display detail of selected package.
	 * @param PackageData the Package Data Object
	 */
	protected void displayPackageDetails(PackageData packageData) {	
		if (packageData != null) {
			pkgText.setText(packageData.getPkgName());
			// A package with no database leaves the combo unselected rather than showing an empty
			// entry.
			if (packageData.getDatabase().equals(""))
				databaseList.deselectAll();	
			else
				databaseList.setText(packageData.getDatabase());
			String pkgIsolation = packageData.getIsolation();	
			isolation.setText(getIsolationLabel(pkgIsolation));
			options.setText(packageData.getOptions());
			profileList.removeAll();
			Iterator<String> iter = packageData.getProfiles().iterator();
			while (iter.hasNext()) {
				profileList.add((String)iter.next());
			}  
			addProfileButton.setEnabled(true);
			// Profile deletion stays disabled until a profile in the list is selected.
			deleteProfileButton.setEnabled(false);
		} else {
			pkgText.setText("");
			databaseList.setText("");
			isolation.setText("");
			profileList.removeAll();
			addProfileButton.setEnabled(false);
			deleteProfileButton.setEnabled(false);
		}
	}

	/**
	 * Get the packages for this configuration
	 * @return ArrayList A list of packages under this config
	 */
	protected ArrayList<PackageData> getPackages() {
		return packages;
	}
	
	/**
	 * Get the list of packages as flat ArrayList
	 */
	protected ArrayList<String> getPackagesFlatList() {
		ArrayList<String> flatpkgs = new ArrayList<String>();
		for (int i=0; i<packages.size(); i++) {
			PackageData p = (PackageData) packages.get(i);
			flatpkgs.add(p.getFlatPackageData());
		}
		return flatpkgs;
	}
 
 
	/**
	 * Check for tab validity
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#isValid(ILaunchConfiguration)
	 */
	public boolean isValid(ILaunchConfiguration configuration) {
		// Checks run in order, and the first failure sets the error. A duplicate name is reported
		// only while a package is selected. Profiles left unassigned produce only an informational
		// message and do not make the tab invalid.
		setErrorMessage(null);
		setMessage(null);

		if (selectedPackage != null) {
			if (!uniquePackages) {
				setErrorMessage(ResourceHandler.SQLJPackages_NotUniquePkgName);
				return false;
			}
		}

		// packages can be null if the tab has not been initialized
		if (packages != null) {
			if (packages.size() == 0) {
				setErrorMessage(ResourceHandler.SQLJPackages_NoPkgsDefined);
				return false;
			}		
			for (int i = 0; i < packages.size(); i++) {
				if (((PackageData) packages.get(i)).getDatabase().equals("")) {
					setErrorMessage(ResourceHandler.SQLJPackages_PkgWithoutDB);
					return false;
				}
				if (((PackageData) packages.get(i)).getProfiles().size() == 0) {
					setErrorMessage(ResourceHandler.SQLJPackages_PkgWithoutProfiles);
					return false;
				}
			}
			if (!availableProfiles.isEmpty())
				setMessage(ResourceHandler.SQLJPackages_NotAllProfilesInPackage);
		}
			
		return super.isValid(configuration);
	}

	/**
	 *  Get the list of databases from the databases tab.
	 */
	protected ArrayList<DatabaseData> getDatabases() {
		// Returns the list from the first DatabasesTab in the dialog, or null when there is none.
		DatabasesTab databaseTab = null;

		ILaunchConfigurationTab[] tabs = getLaunchConfigurationDialog().getTabs();
			for (int i = 0; i < tabs.length; i++) {
				if (tabs[i] instanceof DatabasesTab) {
					databaseTab = ((DatabasesTab) tabs[i]);
					return databaseTab.getDatabases();
				}
			}
		return null;
	}

	/**
	 *  Get the isolation level label to display given the given isolation level value. 
	 */
	protected String getIsolationLabel(String pkgIsolation) {
		CommandTab commandTab = null;

		ILaunchConfigurationTab[] tabs = getLaunchConfigurationDialog().getTabs();
			for (int i = 0; i < tabs.length; i++) {
				if (tabs[i] instanceof CommandTab) {
					commandTab = ((CommandTab) (tabs[i]));
					break;
				}
			}
		// An empty isolation value means the package uses the isolation set on the command tab, so
		// that tab's label is shown.
		if (!pkgIsolation.equals(""))
			return commandTab.getIsolationLabel(pkgIsolation);
		else
			return commandTab.getIsolationLabel(commandTab.getIsolationValue());
	}

	/**
	 * @param pkgIsolationLabel The isolation level label as displayed.
	 * @return The string code for inclusion in customize command
	 */
	protected String getIsolationValue(String pkgIsolationLabel) {
		int i = 0;
		
		// check for package default
		if (pkgIsolationLabel.equals(ISOLATION_PROJ_DEFAULT))
			return "";

		// convert label to value
		while (i<5) {
			if (pkgIsolationLabel.equals(ISOLATION_LEVELS[i][1]))
				break;
			else
				i++;
		}
		return ISOLATION_LEVELS[i][0];
	}
	
	/**
	 *  Remove profiles from the available profile list that are already used in packages.
	 */
	protected void removeUsedProfilesFromAvailableList() {
		// Each profile named by a package uses up one entry in availableProfiles. Profiles a
		// package names that are not among the available ones are dropped from that package, and
		// profilesRemoved is set so that activated() can show a notice.
		for (int i = 0; i < packages.size(); i++) {
			PackageData pkg = (PackageData) packages.get(i);
			ArrayList<String> pkgProfiles = pkg.getProfiles();
			for (int j = 0; j < pkgProfiles.size(); j++) {	
				String profName = (String) pkgProfiles.get(j);				
				boolean found = false;
				for (int k = 0; k < availableProfiles.size(); k++) {
					String pName = (String)availableProfiles.get(k);	
								
					if (pName.equals(profName)) {
						availableProfiles.remove(pName);
						found = true;
						break;
					}
				}
				if (!found) {
					// drop profiles that no longer exist in the project
					pkgProfiles.remove(profName);				
					profilesRemoved = true;
					// Steps back because the removal shifted the next profile into position j.
					j--;
				}
			}
		}
	}
		
	/**
	 * called when an add package button is clicked. Add a new package and select it.
	 */
	protected void addNewPackage() {
		// Names start from "Pkg0000" with suffix "0". An empty result means the counter limit in
		// getUniqueName() was reached, and no package is added.
		String newName = getUniqueName("Pkg0000", "0", packages);
		if (newName.equals(""))
			return;
		
		PackageData pkg = new PackageData();
		pkg.setPkgName(newName);
		pkg.setDatabase("");
		pkg.setIsolation("");
		pkg.setProfiles(new ArrayList<String>());
		
		packages.add(pkg);
		packageList.refresh();
		// Selecting the new package makes it selectedPackage, which updatePackageDatabase() below
		// requires.
		packageList.setSelection(new StructuredSelection(pkg), true);
				
		// set rootpackage database to  default if possible
		ArrayList<DatabaseData> databases = getDatabases();
		// With exactly one database defined, it is assigned straight away, which also counts the
		// reference.
		if (databases.size() == 1) {
			DatabaseData dbData = (DatabaseData) databases.get(0);
			updatePackageDatabase(dbData.getName());
		}

		updateLaunchConfigurationDialog();
	}
	
	/**
	 * Creates an unique package name
	 *@param String - suggested name of package
	 *@param String - package name suffix
	 *@param String - array list of packages
	 * @return String representing a unique name
	 */
	protected String getUniqueName(String name, String pkgNum, ArrayList<PackageData> packages) {
		// Builds a name that no package in the list uses, compared without regard to case. If the
		// uppercased name is free it is returned as it is. Otherwise a counter is placed between a
		// shortened prefix and pkgNum, so that with a limit of 7, "Pkg0000" and pkgNum "0" become
		// "PKG0010", then "PKG0020", and "PKG0100" once the counter needs two digits. The prefix
		// is recomputed each time the counter gains a digit, keeping the result within
		// maxPackageSize. Returns "" after logging and showing an error once the counter would
		// need six digits.
		String prefix = "";
		boolean found = false;
		int index = 1;
		int currentDigits = 0;
		name = name.toUpperCase();
		do {
			String indexString = String.valueOf(index);
			if (indexString.length() > currentDigits) {
				currentDigits++;
				
				// do a sanity check on number of duplicate names
				if (currentDigits > 5) {
					// over 99999 duplicates - something must be wrong
					Status status = new Status(IStatus.ERROR, "com.ibm.datatools.sqlj", 0, "###Error..com.ibm.datatools.sqlj.build.GenerateAntScripts:" +
							"getUniqueName()..Too many duplicate names", null);
					SQLJPlugin.getDefault().writeLog(status);
	        		ErrorDialog.openError(SQLJPlugin.getShell(),ResourceHandler.ERRORTITLE, null, status);	
	        		return "";
				}
				int prefixlen; 
				// When the full name plus counter plus suffix fits under the limit, the name is
				// kept whole; with a limit of 127, "PKG0000" becomes "PKG000010".
				if (name.length() + currentDigits + pkgNum.length() < maxPackageSize)
					prefixlen = name.length();
				else
					prefixlen = Math.min(name.length(), maxPackageSize) - currentDigits - pkgNum.length();	
				prefix = name.substring(0, prefixlen);
			}	
			found = false;
			for (int i = 0; i < packages.size(); i++) {	
				if (((PackageData) packages.get(i)).getPkgName().equalsIgnoreCase(name)) {
					// The prefix is taken from the name as changed by earlier passes, so only its
					// leading characters are used.
					name = prefix + index++ + pkgNum;
					found = true;
					break;
				}
			}
		} while (found);
			
		return name;
	}
	
	
	/**
	 * Check if a packages is unique (excluding itself) in the list of packages.
	 *@param String - suggested name of package
	 * @return boolean indicating if package name is unique
	 */
	protected boolean isNameUnique(String name) {  	
		// Only the first package whose name matches, ignoring case, is considered. A match with
		// the selected package itself counts as unique, so a package may keep or re-case its own
		// name.
		boolean found = false;
		Iterator<PackageData> iter = packages.iterator();
		PackageData pkg = null;
		while (iter.hasNext()) {	
			pkg = (PackageData)iter.next();	
			if (pkg.getPkgName().equalsIgnoreCase(name)) {	
				found = true;
				break;
			}	
		}
		if (pkg == selectedPackage)
			return true;
		else
			return !found;
	}
	

	/**
	 * Delete selected packages. Remove associated profiles back to the available profiles.
	 */
	protected void deletePackages() {
		TableItem[] selections = packageList.getTable().getSelection();
		for (int i = 0; i < selections.length; i++) {
			// Each deleted package returns its profiles to the available list and releases one
			// reference on its database.
			PackageData pkg = (PackageData) selections[i].getData();
			ArrayList<String> pkgProfiles = pkg.getProfiles();
			for (int j = 0; j < pkgProfiles.size(); j++) {	
				String sProfile = (String) pkgProfiles.get(j);
				availableProfiles.add(sProfile);	
			}
			
			// update table's reference count			
			ArrayList<DatabaseData> dbs = getDatabases();
			for (int j = 0; j < dbs.size(); j++) {			
				DatabaseData db = (DatabaseData)dbs.get(j);		
				if (pkg.getDatabase().equals(db.getName())) {	
					int count = db.getReferenceCount() - 1;
					db.setReferencedCount(count);
					break;
				}
			}		
			packages.remove(pkg);
		}
		packageList.refresh();
		updateLaunchConfigurationDialog();
	}


	/**
	 * Updates selected package database
	 */
	protected void updatePackageDatabase(String databaseName) {	
		// Assigning a database moves one reference from the old database to the new one. An empty
		// old database matches no entry and releases nothing. Choosing the current database does
		// nothing.
		String oldDb = null;	
		if (selectedPackage != null) {
			oldDb = selectedPackage.getDatabase();
			if (!databaseName.equals(oldDb)) {
				selectedPackage.setDatabase(databaseName);
				databaseList.setText(databaseName);		
				// update table's reference count		
				ArrayList<DatabaseData> dbs = getDatabases();
				for (int j = 0; j < dbs.size(); j++) {			
					DatabaseData db = (DatabaseData)dbs.get(j);
					if (databaseList.getText().equals(db.getName())) {
						int count = db.getReferenceCount() + 1;
						db.setReferencedCount(count);
					}
					if (oldDb.equals(db.getName())) {
						int count = db.getReferenceCount() - 1;
						db.setReferencedCount(count);
					}
				}
				packageList.refresh();
				updateLaunchConfigurationDialog();
			}	
		} 
	}

	/**
	 * Add new profiles to the package.
	 */
	protected void addNewProfiles() {
		// Chosen profiles move from the available list into the selected package. The add button
		// is enabled only while a package is displayed.
		if (availableProfiles.isEmpty()) {		
			MessageBox msgBox = new MessageBox(SQLJPlugin.getShell());
			msgBox.setMessage(ResourceHandler.SQLJPackages_NoProfileAvailable);
			msgBox.open();
		} else {		
			ProfilesListDialog profilesDialog = new ProfilesListDialog(SQLJPlugin.getShell(), availableProfiles);
			profilesDialog.open();
			Object[] results = profilesDialog.getResult();
			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					String sProfile = (String) results[i];
					selectedPackage.getProfiles().add(sProfile);
					profileList.add(sProfile);
					availableProfiles.remove(sProfile);
				}
				packageList.refresh();
			}
		}
		updateLaunchConfigurationDialog();
	}

	/**
	 * Delete selected profiles from the package.
	 */
	protected void deleteProfiles() {
		String[] selectedProfiles = profileList.getSelection();
		for (int i = 0; i < selectedProfiles.length; i++) {	
			String sProfile = selectedProfiles[i];
			selectedPackage.getProfiles().remove(sProfile);
			profileList.remove(sProfile);
			availableProfiles.add(sProfile);
		}
		// The package table is refreshed only when the package's last profile is removed.
		if (profileList.getItemCount() == 0) {
			deleteProfileButton.setEnabled(false);
			packageList.refresh();
		}
		updateLaunchConfigurationDialog();
	}

	/**
	 * Restore the default setting for packages and profiles.
	 */
	protected void restoreDefaults() {
		try {
			// The existing list is cleared and passed back in, so the defaults fill the same list
			// object and are named uniquely against one another.
			packages.clear();
			packages = findProfilesInProject(project, true, packages);
			removeUsedProfilesFromAvailableList();
			selectedPackage = null;
			// All reference counts are reset to zero. They are counted again below only when
			// exactly one database exists and is assigned to every package without one.
			ArrayList<DatabaseData> dbs = getDatabases();
			for (int j = 0; j < dbs.size(); j++) {			
				DatabaseData db = (DatabaseData)dbs.get(j);
				db.setReferencedCount(0);
			}
			PackageTargetsTab packageTargetsTab = null;
			ILaunchConfigurationTab[] tabs = getLaunchConfigurationDialog().getTabs();
			for (int i = 0; i < tabs.length; i++) {
				if (tabs[i] instanceof PackageTargetsTab) {
					packageTargetsTab = ((PackageTargetsTab) (tabs[i]));
					break;
				}
			}
			
			if (dbs.size() == 1) {
				DatabaseData dbData = (DatabaseData) dbs.get(0);
				for (int i = 0; i < packages.size(); i++) {
					PackageData p = (PackageData) packages.get(i);						
					if (p.getDatabase().equals(""))  {
						p.setDatabase(dbData.getName());
						int refCount = dbData.getReferenceCount() + 1;	
						dbData.setReferencedCount(refCount);	
					}	
				}
			}
			packageList.setInput(packages);			
			// Any package targets chosen earlier are cleared because the set of packages has been
			// replaced.
			packageTargetsTab.deselectAllTargets();										
			updateLaunchConfigurationDialog();
			if (!(packages.isEmpty())) {
				packageList.setSelection(new StructuredSelection(packages.get(0)), true);
			}
		} catch (CoreException ex) {		
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
			ErrorDialog.openError(SQLJPlugin.getShell(),ResourceHandler.ERRORTITLE, null, ex.getStatus());
		}
	}

	/**
	 * Gets the max size of the package name based if properties has "longpkgname" value
	 *@return int representing maximum length of package size 
	 */
	protected int getMaxPackageSize() {
		// The limit is 127 only when the project SQLJ properties set "db.longpkgname" to "true".
		// Otherwise, or when the properties or the launch attribute cannot be read, it is 7.
		Properties projProps = null;
		String launchLongpkgnameSetting = null;
		
		try {
			// get the project long package setting property
			projProps = BuildUtilities.loadProjSQLJProperties(project);
			
			// get the launch long package setting property
			launchLongpkgnameSetting = configuration.getAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_LONGPKGNAME", (String)null);
		} catch (CoreException e) {
			SQLJPlugin.getDefault().writeLog(e.getStatus());
			// return default size
			return 7;
		} 
		
		// check to see if the launch long package setting property matches the project long package setting property
		longpkgnameSetting = projProps.getProperty("db.longpkgname");
		// The flag is raised when the launch configuration stored a different long-name setting
		// from the project's. Nothing here lowers it again; only the setter does.
		if(launchLongpkgnameSetting != null && !launchLongpkgnameSetting.equals(longpkgnameSetting))
		{
			longpkgnameSettingChanged=true;
		}
		if(longpkgnameSetting !=null && longpkgnameSetting.equals("true")){
			return 127;
		}
		else
		{
			return 7;	
		}
	}
	
	/*
	 * Extracts the package name given SJ profile name
	 *@param String - ser that represents the SJ profile name
	 *@param int - Maximum length of package name
	 *@param ArrayList - list of packages
	*/
	public String getRootPackageName(String InputProfileFileName,int maxPackageSize,ArrayList<PackageData> packageList){
		// Expects a profile file name containing "_SJProfile", optionally ending in ".ser" or
		// ".class". With a limit of 7, "Customer_SJProfile0.ser" gives pfKey "0" and root
		// "Customer", which is cut to "Custom" so the result is "CUSTOM0". "Foo_SJProfile0.ser"
		// gives "FOO0". The result is then made unique against packageList.
		String pfKeyNum = null;
		int indexOfDotAfterSJProfile =0;
		int indexOfSJProfile = 0;
		int startIndex = 0;
		String pkgName = null;
		
		// get rid of file extension (required if .ser or .class option specified for profiles)
		if (InputProfileFileName.endsWith(".ser")) {
			indexOfDotAfterSJProfile = InputProfileFileName.indexOf(".ser");	
			InputProfileFileName = InputProfileFileName.substring(0,indexOfDotAfterSJProfile);
		} else if(InputProfileFileName.endsWith(".class")) {	
			indexOfDotAfterSJProfile = InputProfileFileName.indexOf(".class");	
			InputProfileFileName = InputProfileFileName.substring(0,indexOfDotAfterSJProfile);
		} else {	
			indexOfDotAfterSJProfile = InputProfileFileName.length();	
		}
		
		// take everything after '_SJProfile' as the pfKey number 
		indexOfSJProfile = InputProfileFileName.indexOf("_SJProfile");
		// 10 is the length of "_SJProfile"; everything from there up to the removed extension is
		// the profile key number.
		pfKeyNum = InputProfileFileName.substring(indexOfSJProfile+10,indexOfDotAfterSJProfile);
		
		// get the package name
		if (InputProfileFileName.lastIndexOf('/') == -1) {
			if (InputProfileFileName.lastIndexOf('\\') == -1){
				if (InputProfileFileName.lastIndexOf('.') == -1){
					startIndex = -1;
				} else {
					startIndex = InputProfileFileName.lastIndexOf('.');
				}
			} else {
				startIndex = InputProfileFileName.lastIndexOf('\\');
			}
		} else {
			startIndex = InputProfileFileName.lastIndexOf('/');
		}		
		pkgName = InputProfileFileName.substring(startIndex+1, indexOfSJProfile);
	
		// append pfKeyNum to the (possibly truncated) package name
		int maxRootPkgLen = maxPackageSize - pfKeyNum.length();
		// The root is cut only when root plus key would exceed maxPackageSize, so the key number
		// is never truncated.
		if (maxRootPkgLen <= pkgName.length()-1) {
			pkgName = pkgName.substring(0, maxRootPkgLen) + pfKeyNum;	
		} else {
			pkgName = pkgName + pfKeyNum;	
		}
		
		// translate to all upper case letters
		pkgName = pkgName.toUpperCase();
		
		return getUniqueName(pkgName,pfKeyNum, packageList);

	}

	public boolean isLongpkgnameSettingChanged() {
		return longpkgnameSettingChanged;
	}

	public void setLongpkgnameSettingChanged(boolean longpkgnameSettingChanged) {
		this.longpkgnameSettingChanged = longpkgnameSettingChanged;
	}	
}
