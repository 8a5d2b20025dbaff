/*
 * Collects the source folder, package and interface name for code generated from SQL statements,
 * plus a collapsible advanced section with a checkbox for inserting methods into an existing
 * interface. Edits to the folder, package and type name are copied into the GenCodeData that the
 * wizard shares with its other pages. Test and sample settings follow those edits until the user
 * changes them separately. The checkbox and the section's expanded state are kept in a dialog
 * settings section, which is read when the controls are built and written by saveDialogSettings
 * after a successful finish.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.wizards.GenWizardPage;
import com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage;
import com.ibm.datatools.javatool.ui.wizards.IGenWizard;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class GenSQLCodeWizardPage extends GenWizardPage implements
		IGenInterfacePage {
	protected ExpandableComposite expandableComposite;

	protected Button insertBtn;

	protected boolean firstTime = true;

	protected IDialogSettings fSettings;

	protected String dialogSettings = "genSQLCodeWizardPage"; //$NON-NLS-1$

	/**
	 * Must be set through setBeanData before any change callback runs, because containerChanged,
	 * packageChanged and typeNameChanged write to it without a null check.
	 */
	protected GenCodeData beanData; // shared bean data

	public GenSQLCodeWizardPage(IConnectionProfile conProfile) {
		super(true, false);
		this.conProfile = conProfile;
		setTitle(PlusResourceLoader.GenSQLCodeWizardPage_title);
		setDescription(PlusResourceLoader.GenSQLCodeWizardPage_desc);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(),
						"com.ibm.datatools.javatool.plus.ui.genSQLCodeWizardPage");
	}

	/**
	 * obtainDialogSettings has to run before initializeControls, which reads fSettings and would
	 * fail on null. The page counts as complete at once because every field has a usable default.
	 */
	protected void createGenControls(Composite composite, int nColumns) {
		createAdvancedSettingControl(composite);
		obtainDialogSettings();
		initializeControls();
		setPageComplete(true);
	}

	protected void genTopControls(Composite composite, int nColumns) {
		createContainerControls(composite, nColumns);
		createPackageControls(composite, nColumns);
		createTypeNameControls(composite, nColumns);
		createSeparator(composite, nColumns);
	}

	protected void createAdvancedSettingControl(Composite composite) {

		// The toolkit is created for this page only and is disposed together with the expandable
		// composite, so it does not outlive the page's widgets.
		final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
		expandableComposite = toolkit.createExpandableComposite(composite,
				ExpandableComposite.TWISTIE);
		expandableComposite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// The section starts expanded so the size computed at the end of this method includes the
		// checkbox; setVisible collapses it later if the saved state says so.
		expandableComposite.setExpanded(true);

		expandableComposite.setText(ResourceLoader.GenFromDBWizardPage_Advanced);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		gd.horizontalSpan = 4;
		expandableComposite.setLayoutData(gd);

		expandableComposite.setBackground(composite.getBackground());
		expandableComposite.setFont(composite.getFont());

		GridLayout layout = new GridLayout();
		expandableComposite.setLayout(layout);

		Composite advancedSettingComposite = new Composite(expandableComposite,
				SWT.NONE);

		expandableComposite.setClient(advancedSettingComposite);

		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		advancedSettingComposite.setLayoutData(gd);

		layout = new GridLayout();
		layout.marginWidth = 4;
		layout.marginHeight = 4;
		layout.numColumns = 4;
		advancedSettingComposite.setLayout(layout);

		insertBtn = new Button(advancedSettingComposite, SWT.CHECK);

		insertBtn.setText(ResourceLoader.GenFromDBWizardPage_InsertNew);
		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		insertBtn.setLayoutData(gd);

		// The measured size becomes the layout hint, with a width of at least 500; for example, a
		// computed width of 320 gives 500 and a width of 640 stays 640.
		Point x = expandableComposite.computeSize(-1, -1);
		((GridData) expandableComposite.getLayoutData()).heightHint = x.y;
		((GridData) expandableComposite.getLayoutData()).widthHint = Math.max(
				500, x.x);

	}

	protected void initializeControls() {
		// Set defaults based on dialog settings
		boolean insertNewSelection = false;

		// When no value has been saved yet, the checkbox starts unchecked.
		if (fSettings.get("insertNew") != null) { //$NON-NLS-1$
			insertNewSelection = fSettings.getBoolean("insertNew"); //$NON-NLS-1$
		}
		insertBtn.setSelection(insertNewSelection);

	}

	protected IStatus containerChanged() {
		IStatus status = super.containerChanged();

		beanData.setContainerName(getPackageFragmentRootText());
		beanData.setContainerNameChanged(true);
		// sync test vars
		if (beanData.isTestContainerChanged() == false) {
			beanData.setTestContainerName(getPackageFragmentRootText());
		}

		IProject project = ((IGenWizard) getWizard()).getProject();
		// For a project that does not yet have data support, the add-data-support page takes its
		// defaults from the newly selected project.
		if (project != null && !ProjectHelper.projectHasDataNature(project)) {
			((IGenWizard) getWizard()).getAddDataSupportPage()
					.setDefaultsBasedOnProject(project);
		}

		return status;
	}

	protected IStatus packageChanged() {
		// sync test vars
		if (beanData.isTestPackageChanged() == false) {
			beanData.setTestPackageName(getPackageText());
		}

		return super.packageChanged();
	}

	protected IStatus typeNameChanged() {
		StatusInfo status = new StatusInfo();
		// update dependent values
		if (beanData.isInterfaceTestNameChanged() == false) {
			// Derived names follow the type name, so "CustomerData" gives "CustomerDataTest" and
			// "CustomerDataInlineSample". Resetting the changed flag to false keeps these names
			// tracking later edits.
			beanData.setInterfaceTestName(getTypeName() + "Test");
			beanData.setInterfaceTestNameChanged(false);
		}
		if (beanData.isInlineSampleNameChanged() == false) {
			beanData.setInlineSampleName(getTypeName() + "InlineSample");
			beanData.setInlineSampleNameChanged(false);
		}

		String typeName = getTypeName();
		// must not be qualified
		if (typeName.indexOf('.') != -1) {
			status.setError(""); //$NON-NLS-1$				
			return status;
		}
		// The name is checked against Java 1.3 source and compliance levels. An error or warning
		// from that check becomes this field's status, and otherwise the status stays OK.
		IStatus val = JavaConventions.validateJavaTypeName(typeName, "1.3",//$NON-NLS-1$
				"1.3");//$NON-NLS-1$  
		if (val.getSeverity() == IStatus.ERROR) {
			status.setError(val.getMessage());
		} else if (val.getSeverity() == IStatus.WARNING) {
			status.setWarning(val.getMessage());
		}

		return status;
	}

	protected void doPageStatusUpdate() {
		// status of all used components
		IStatus[] status = new IStatus[] { fContainerStatus, fPackageStatus,
				fTypeNameStatus, fSuperClassStatus };

		updateStatus(status);
	}

	/**
	 * Method getProject.
	 * 
	 * @return IProject
	 */
	public IProject getProject() {
		// The project comes from the folder text; for example, "MyProj/src" resolves to MyProj.
		// The result is null when the path names no existing workspace resource.
		IProject proj = null;
		String rootText = this.getPackageFragmentRootText();
		IPath path = new Path(rootText);
		IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember(
				path);
		if (res != null) {
			proj = res.getProject();
		}
		return proj;
	}

	protected void obtainDialogSettings() {
		IDialogSettings settings = DataUIPlugin.getDefault()
				.getDialogSettings();
		// On first use the section is created and added to the plugin's settings so that later
		// puts are kept.
		fSettings = settings.getSection(dialogSettings);
		if (fSettings == null) {
			fSettings = new DialogSettings(dialogSettings);
			settings.addSection(fSettings);
		}
	}

	/**
	 * Stores the expansion state of the advanced section and the selection of
	 * the insert button in the dialog settings.
	 */
	public void saveDialogSettings() {
		// Reads the widgets directly, so it only works after createControl has built them.
		fSettings.put("expandAdvanced", expandableComposite.isExpanded()); //$NON-NLS-1$
		fSettings.put("insertNew", insertBtn.getSelection()); //$NON-NLS-1$ 
	}

	/*
	 * @see IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The saved expansion state is applied only the first time the page is shown. When no
		// value has been saved, the section collapses.
		if (visible && firstTime) {
			firstTime = false;
			if (fSettings != null) {
				if (fSettings.get("expandAdvanced") != null) {
					expandableComposite.setExpanded(fSettings
							.getBoolean("expandAdvanced"));
				} else {
					expandableComposite.setExpanded(false);
				}

			} else {
				expandableComposite.setExpanded(false);
			}
		}

	}
	
	

	/**
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage#getInterfacePkgName
	 *      ()
	 */
	public String getInterfacePkgName() {
		return getPackageText();
	}

	/**
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage#getJavaInterfaceName
	 *      ()
	 */
	public String getJavaInterfaceName() {
		return getTypeName();
	}

	/**
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage#isGenMethodInterface
	 *      ()
	 */
	public boolean isGenMethodInterface() {
		// Always true, so this page always asks for an interface to be generated.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.javatool.ui.wizards.IGenInterfacePage#
	 * isInsertMethodsIntoExistingInterface()
	 */
	public boolean isInsertMethodsIntoExistingInterface() {
		// When checked, the wizard marks the interface for merging and does not ask about an
		// existing interface file.
		return insertBtn.getSelection();

	}
	/**
	 * @return Returns the beanData.
	 */
	public GenCodeData getBeanData() {
		return beanData;
	}
	/**
	 * @param beanData The beanData to set.
	 */
	public void setBeanData(GenCodeData beanData) {
		this.beanData = beanData;
	}



}
