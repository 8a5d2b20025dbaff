/*
 * Eclipse preference page for choosing three directories: a database descriptor source, a UI
 * customization source and a UI customization target. createContents builds the controls, then
 * fills them from the store returned by getPreferenceStore. OK and Apply write the fields back,
 * and Defaults refills them without saving. Two buttons either open the descriptor export wizard
 * or generate UI customizations into the target directory. Each directory picker reports
 * validation changes to diagnosisChanged, which keeps the page's error message and validity in
 * step with all pickers.
 */
package com.ibm.datatools.administrative.preferences.ui;

import com.ibm.datatools.administrative.preferences.AdministrativePreferencesPlugin;
import com.ibm.datatools.administrative.preferences.nls.Messages;
import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.EllipsisDirectoryDialog;
import com.ibm.datatools.common.ui.controls.support.FileFormatter;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.AdministrativePreferences;
import com.ibm.datatools.common.ui.util.UIAdminManager;
import com.ibm.datatools.dbdescriptor.ui.wizard.DBDescriptorExportWizard;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class AdministrativePreferencesPage extends PreferencePage implements
		IWorkbenchPreferencePage, SelectionListener, DiagnosisListener {
	protected static final String INFOPOP = "com.ibm.datatools.administrative.preferences_preferencesPage";
	/* Controls */
	protected Label pageDesc;
	protected Group groupDB;
	protected Group groupUI;
	protected Group groupAppearance;
	protected Label dbDescSourceLabel;
	protected Label uiCustSourceLabel;
	protected Label uiCustTargetLabel;

	protected SmartEllipsis dbDescSource;
	protected SmartEllipsis uiCustSource;
	protected SmartEllipsis uiCustTarget;

	protected Button genDBDesc;
	protected Button genUICust;
	protected Button showDataManagementOnlyBtn;
	// controls for diagnostics
	protected int dl = 0;
	/**
	 * Holds one flag per picker index, set while that picker's value is invalid; zero means every
	 * picker is valid.
	 */
	protected int diagnoserFlags = 0;

	/*
	 * @see PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {
		Composite ourParent = new Composite(parent, SWT.NONE);
		ourParent.setLayout(new CompositeLayout(1, 0, 5));
		createDescLabel(ourParent);
		createAppearanceOptionGroup(ourParent);
		createDBGroup(ourParent);
		createUIGroup(ourParent);
		// Must run after the groups are built, because it writes into the picker fields those
		// methods assign.
		getStoredValues();
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, INFOPOP);
		return ourParent;
	}

	/*
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		IPreferenceStore store = AdministrativePreferencesPlugin.getDefault()
				.getPreferenceStore();
		setPreferenceStore(store);
		// Defaults are initialized on the plugin store here, while every read and write in this
		// class goes through the overridden getPreferenceStore.
		AdministrativePreferences.initializeDefaultPreferences(store);
	}

	protected void createDescLabel(Composite parent) {
		pageDesc = new Label(parent, SWT.WRAP | SWT.LEFT);
		pageDesc.setText(Messages.ADMIN_PAGE_DESC);
	}

	/**
	 * Empty here; it is a hook for subclasses to add controls between the description and the
	 * directory groups.
	 */
	protected void createAppearanceOptionGroup(Composite parent) {		
	}
	
	protected void createDBGroup(Composite parent) {
		groupDB = new Group(parent, SWT.NONE);
		groupDB.setText(Messages.DBGROUP_TITLE);
		groupDB.setLayout(new CompositeLayout(2));

		this.dbDescSourceLabel = new Label(groupDB, SWT.LEFT);
		dbDescSourceLabel.setText(Messages.SOURCE_DBDESC_LABEL);

		// The stored directory is used twice: as the starting folder of the browse dialog here,
		// and as the field text set later by getStoredValues.
		dbDescSource = createDirectoryEllipsis(groupDB,
				Messages.SOURCE_DBDESC, getPreferenceStore().getString(
					"DATA_ADMIN_SOURCE_DBDESCRIPTOR_DIR"),
					true);

		// Fills the first column of the two-column layout, so the button sits under the picker
		// rather than under the label.
		CompositeLayout.createFiller(groupDB, 0);

		genDBDesc = new Button(groupDB, SWT.PUSH);
		genDBDesc.setText(Messages.GENERATE_TARGET_DBDESC);
		genDBDesc.addSelectionListener(this);
	}

	protected void createUIGroup(Composite parent) {
		groupUI = new Group(parent, SWT.NONE);
		groupUI.setText(Messages.UIGROUP_TITLE);
		groupUI.setLayout(new CompositeLayout(2));

		this.uiCustSourceLabel = new Label(groupUI, SWT.LEFT);
		uiCustSourceLabel.setText(Messages.SOURCE_UICUST_LABEL);

		uiCustSource = createDirectoryEllipsis(groupUI,
				Messages.SOURCE_UICUST, getPreferenceStore().getString(
					"DATA_ADMIN_SOURCE_UICUSTOMIZATION_DIR"),
					true);

		this.uiCustTargetLabel = new Label(groupUI, SWT.LEFT);
		uiCustTargetLabel.setText(Messages.TARGET_UICUST_LABEL);

		// Passes false, so the target need not exist yet; the generate handler creates it before
		// use.
		uiCustTarget = createDirectoryEllipsis(groupUI,
				Messages.TARGET_UICUST, getPreferenceStore().getString(
					"DATA_ADMIN_TARGET_UICUSTOMIZATION_DIR"),
					false);

		CompositeLayout.createFiller(groupUI, 0);
		genUICust = new Button(groupUI, SWT.PUSH);
		genUICust.setText(Messages.GENERATE_TARGET_UICUST);
		genUICust.addSelectionListener(this);
	}
	
	protected SmartEllipsis createDirectoryEllipsis(Composite parent,
			String desc, String value, boolean exists) {
		SmartEllipsis picker = SmartFactory.createSmartEllipsis(parent,
				SWT.BORDER,
				exists ? SmartConstants.OS_FILENAME_PATHONLY_EXISTS
						: SmartConstants.OS_FILENAME_PATHONLY);

		picker.getConstraints().setDescription(desc);
		picker.setFormatter(new FileFormatter());
		EllipsisDirectoryDialog fdialog = new EllipsisDirectoryDialog(null, 0,
				value);
		picker.setEllipsisDialog(fdialog);
		// The Integer passed here comes back as the event context, which diagnosisChanged uses as
		// the flag index.
		picker.addDiagnosisListener(this, new Integer(dl++));
		return picker;
	}
	
	public boolean performOk () {
		storePreferences();
		return super.performOk();
	}
	
	/**
	 * Apply and OK both save the fields first, then let the base class finish its own processing.
	 */
	protected void performApply() {
		storePreferences();
		super.performApply();
	}

	private void storePreferences() {
		getPreferenceStore().setValue(
				"DATA_ADMIN_SOURCE_DBDESCRIPTOR_DIR",
				dbDescSource.getText());

		getPreferenceStore().setValue(
				"DATA_ADMIN_SOURCE_UICUSTOMIZATION_DIR",
				uiCustSource.getText());

		getPreferenceStore().setValue(
				"DATA_ADMIN_TARGET_UICUSTOMIZATION_DIR",
				uiCustTarget.getText());
		// Subclasses store their extra settings here after the three directories are written.
		storeActivityPreferences();
	}

	protected void storeActivityPreferences(){		
	}
	
	
	/**
	 * Overrides the base getter, so all page reads and writes use the shared
	 * AdministrativePreferences store.
	 */
	public IPreferenceStore getPreferenceStore(){
		return AdministrativePreferences.getPreferenceStore();
	}
	
	protected void getStoredValues() {
		dbDescSource.setText(getPreferenceStore().getString(
				"DATA_ADMIN_SOURCE_DBDESCRIPTOR_DIR"));

		uiCustSource.setText(getPreferenceStore().getString(
				"DATA_ADMIN_SOURCE_UICUSTOMIZATION_DIR"));

		uiCustTarget.setText(getPreferenceStore().getString(
				"DATA_ADMIN_TARGET_UICUSTOMIZATION_DIR"));
		
		getActivityPerences();
	}

	protected void getActivityPerences () {}
	/**
	 * Only resets the widgets to the store's defaults; nothing is saved until OK or Apply.
	 */
	protected void performDefaults() {
		dbDescSource.setText(getPreferenceStore().getDefaultString(
				"DATA_ADMIN_SOURCE_DBDESCRIPTOR_DIR"));

		uiCustSource.setText(getPreferenceStore().getDefaultString(
				"DATA_ADMIN_SOURCE_UICUSTOMIZATION_DIR"));

		uiCustTarget.setText(getPreferenceStore().getDefaultString(
				"DATA_ADMIN_TARGET_UICUSTOMIZATION_DIR"));
		
		getDefaultActivityPerences();
	}
	
	protected void getDefaultActivityPerences () {}
	
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == genDBDesc) {
			Shell shell = AdministrativePreferencesPlugin.getDefault()
					.getWorkbench().getActiveWorkbenchWindow().getShell();
			DBDescriptorExportWizard wizard = new DBDescriptorExportWizard();
			WizardDialog dialog = new WizardDialog(shell, wizard);
			dialog.create();
			dialog.open();

			// Restores the default cursor on the workbench shell after the modal wizard closes.
			shell.setCursor(null);

		} else if (e.widget == genUICust) {
			// The picker's value may not be a File, so its string form is turned into one before
			// the missing directory is created with mkdirs.
			Object path = uiCustTarget.getObject();
			if (!(path instanceof File)) {
				path = new File(path.toString());
			}
			if (!((File) path).exists()) {
				((File) path).mkdirs();
			}
			UIAdminManager.getSingleton()
					.generateUICustomizations((File) path);
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Example: if uiCustTarget (index 2) turns invalid, its flag is set, the flags become nonzero,
	 * and the page shows the event's first diagnosis and is marked invalid. When that picker turns
	 * valid again and no other flag remains, the message is cleared and the page becomes valid. If
	 * flags stay nonzero but the event carries no diagnosis, the message and validity are left
	 * unchanged.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		int index = ((Integer) context).intValue();
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags != 0) {
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
				setValid(false);
			}
		} else {
			setErrorMessage(null);
			setValid(true);
		}
	}
	
}
