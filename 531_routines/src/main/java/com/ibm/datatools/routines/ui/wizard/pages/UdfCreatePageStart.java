package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.UniquenessDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.newlauncher.wizards.NewLauncherPage;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizard;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Start page of the new user-defined function launcher (NewUDFLauncherWizard): the function's
 * name (unique among the functions of the project), its language, an XML section where the
 * database holds XML, and the choice between writing the function from its template in the
 * project (the launcher's finish) and going on to the create wizard of its language (the
 * launcher's newLauncher contributions of category new-user-defined-function, by their language
 * attribute). Written from its subclasses (the start pages with a project, from the server, for
 * PL/SQL) and the launchers, as the stored procedure start page (SpCreatePageStart) is.
 */
public class UdfCreatePageStart extends NewLauncherPage implements CreatePageStart, Listener,
		DiagnosisListener, ModifyListener {

	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.routines.ui.wizard.UdfCreatePageStart"; //$NON-NLS-1$

	// the initialization data handed to the wizard of the language
	public static final String CONNECTION_PROFILE = SpCreatePageStart.CONNECTION_PROFILE;
	public static final String ROUTINE_NAME = SpCreatePageStart.ROUTINE_NAME;
	public static final String PROJECT_NAME = SpCreatePageStart.PROJECT_NAME;
	/** Whether the wizard replaces a function of the same name ("replace"); the XML table function wizard reads it. */
	public static final String REPLACE_UDF = "REPLACE_UDF"; //$NON-NLS-1$

	protected IConnectionProfile profile;
	protected IProject selectedProject;
	protected Composite control;
	protected SmartText txtName;
	protected Combo cbLanguage;
	protected Label lPackage;
	protected Label lDBA;
	protected SmartText txtPackage;
	protected Button btnStatic;
	protected Button btnDynamic;
	protected Group grpXMLSection;
	protected Button checkXML;
	protected Button btnTemplate;
	protected Button btnWizard;
	/** Whether the page belongs to a launcher of a project (false from the server, SQL only). */
	protected boolean isFromProject = true;
	protected DB2Version db2Version;
	protected int mode;

	public static String STR_PAGE_TITLE = ""; //$NON-NLS-1$
	public static String STR_PAGE_DESCRIPTION = ""; //$NON-NLS-1$
	public static String STR_NAME_DESCR = null;
	public static String STR_NAME_LBL_NAME = ""; //$NON-NLS-1$

	protected int context = 0;
	protected int diagnoserFlags = 0;
	/** Minimum page width: only ever raised to the shell's width. */
	protected int pageWidth = 666;
	protected UniqueFunctionDiagnoser uniqueFunctionDiagnoser;

	/**
	 * The page of the given modes: bit 1 the full start page title, bit 4 the wizard of the
	 * language (else the template), 12 both choices offered as radio buttons.
	 */
	public UdfCreatePageStart(String name, int modes) {
		super(name);
		mode = modes;
		STR_PAGE_TITLE = (mode & 1) == 1 ? RoutinesMessages.STARTPAGE_TITLE : RoutinesMessages.STARTPAGE_TITLE_NAME_LANG;
		STR_PAGE_DESCRIPTION = RoutinesMessages.UDF_WIZ_STARTPAGE_DESCR;
		STR_NAME_LBL_NAME = RoutinesMessages.STARTPAGE_NAME_LBL_NAME;
		setPageComplete(false);
	}

	public Control getControl() {
		return control;
	}

	protected NewUDFLauncherWizard getUDFLauncher() {
		return getWizard() instanceof NewUDFLauncherWizard ? (NewUDFLauncherWizard) getWizard() : null;
	}

	/** The connection profile of the launcher (of its project). */
	public IConnectionProfile getConnectionProfile() {
		if (getUDFLauncher() != null) {
			profile = getUDFLauncher().getConnectionProfile();
		}
		return profile;
	}

	/** The language key of the language chosen ("" before the page has its controls). */
	public String getLanguage() {
		return cbLanguage == null ? "" : RoutinesPlugin.getLanguageKey(cbLanguage.getText()); //$NON-NLS-1$
	}

	public boolean isSQLUdf() {
		return getLanguage().equals("SQL") && !isXMLUdf(); //$NON-NLS-1$
	}

	public boolean isPLSQLUdf() {
		return getLanguage().equals("PL/SQL"); //$NON-NLS-1$
	}

	public boolean isXMLUdf() {
		return checkXML != null && !checkXML.isDisposed() && checkXML.getSelection();
	}

	/** The name typed, else the one saved last time, else a default one. */
	public String getNameText() {
		String s = txtName == null || txtName.isDisposed() ? "" : txtName.getText().trim(); //$NON-NLS-1$
		if (s.length() == 0) {
			IDialogSettings section = getSettingsSection();
			s = section == null ? null : section.get("txtName"); //$NON-NLS-1$
		}
		if (s == null || s.length() == 0) {
			s = getDefaultNameText();
		}
		return s;
	}

	/** A function name new in the selected User-Defined Functions folder, else FUNCTION. */
	public String getDefaultNameText() {
		Object obj = resolveSelectedObject();
		if (obj instanceof UDFFolder) {
			return RoutineProjectHelper.getUniqueUDFName((UDFFolder) obj);
		}
		return "FUNCTION"; //$NON-NLS-1$
	}

	/** The object selected in the workbench when the launcher opened. */
	protected Object resolveSelectedObject() {
		return Utility.getSelectedObject();
	}

	protected void createTitleDescSection() {
		setTitle(STR_PAGE_TITLE);
		setDescription(STR_PAGE_DESCRIPTION);
	}

	protected Composite createParentComposite(Composite parent) {
		db2Version = DB2Version.getSharedInstance(getConnectionProfile());
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new CompositeLayout(3, 7));
		return comp;
	}

	protected void createWizardTemplateSection(Composite parent) {
		if (mode == 12) {
			Group grpTempWiz = new Group(parent, SWT.NONE);
			grpTempWiz.setText(RoutinesMessages.STARTPAGE_CREATE_USING_LBL);
			grpTempWiz.setLayout(new CompositeLayout(1, 7));
			CompositeLayout.setHorizontalSpan(grpTempWiz, 3);
			btnTemplate = new Button(grpTempWiz, SWT.RADIO);
			btnTemplate.setText(RoutinesMessages.STARTPAGE_CREATE_USING_EDITOR);
			btnTemplate.addListener(SWT.Selection, this);
			btnWizard = new Button(grpTempWiz, SWT.RADIO);
			btnWizard.setText(RoutinesMessages.STARTPAGE_CREATE_USING_WIZARD);
			btnWizard.setSelection(true);
			btnWizard.addListener(SWT.Selection, this);
		}
	}

	protected void createNameSection(Composite parent) {
		IConnectionProfile prof = getConnectionProfile();
		if (STR_NAME_DESCR != null) {
			Label lblNameDescr = new Label(parent, SWT.NONE);
			lblNameDescr.setText(STR_NAME_DESCR);
			CompositeLayout.setHorizontalSpan(lblNameDescr, 3);
		}
		Label lblName = new Label(parent, SWT.NONE);
		lblName.setText(STR_NAME_LBL_NAME);
		txtName = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
		uniqueFunctionDiagnoser = new UniqueFunctionDiagnoser(prof);
		txtName.setText(uniqueFunctionDiagnoser.makeUnique(txtName.getConstraints(), getNameText()));
		SmartConstraints c = txtName.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
		c.setConnectionProfile(prof);
		c.setSubtype("UDF"); //$NON-NLS-1$
		txtName.addSmartDiagnoser(uniqueFunctionDiagnoser);
		txtName.addDiagnosisListener(this, new Integer(context++));
		txtName.addModifyListener(this);
		CompositeLayout.setHorizontalSpan(txtName, 2);
	}

	protected void createLanguageSection(Composite parent) {
		Label lbl = new Label(parent, SWT.LEFT);
		lbl.setText(RoutinesMessages.STARTPAGE_LANGUAGE_LBL_NAME);
		cbLanguage = new Combo(parent, SWT.READ_ONLY | SWT.SINGLE);
		CompositeLayout.setHorizontalSpan(cbLanguage, 2);
		setLanguages();
		cbLanguage.addListener(SWT.Selection, this);
	}

	/**
	 * The languages the launcher's contributions offer for the database of the connection (all
	 * but PL/SQL, which only Oracle and DB2 with PL/SQL take; PL/SQL alone on Oracle); the first,
	 * or the one chosen last time, selected.
	 */
	protected void setLanguages() {
		if (cbLanguage == null || cbLanguage.isDisposed()) {
			return;
		}
		String chosen = cbLanguage.getText();
		cbLanguage.removeAll();
		db2Version = DB2Version.getSharedInstance(getConnectionProfile());
		IConfigurationElement[] configs = ((NewLauncherWizard) getWizard()).getContributions();
		for (int i = 0; configs != null && i < configs.length; i++) {
			String language = configs[i].getAttribute("language"); //$NON-NLS-1$
			if (language == null || cbLanguage.indexOf(language) >= 0) {
				continue;
			}
			boolean plsql = language.equals("PL/SQL"); //$NON-NLS-1$
			if (db2Version != null && db2Version.isOracle() != plsql) {
				continue;
			}
			cbLanguage.add(language);
		}
		if (cbLanguage.getItemCount() == 0) {
			cbLanguage.add(db2Version != null && db2Version.isOracle() ? "PL/SQL" : "SQL"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		int index = cbLanguage.indexOf(chosen);
		if (index < 0) {
			IDialogSettings section = getSettingsSection();
			index = section == null ? -1 : cbLanguage.indexOf(String.valueOf(section.get("cbLanguage"))); //$NON-NLS-1$
		}
		cbLanguage.select(Math.max(index, 0));
	}

	/** The XML section, shown where the database of the connection holds XML. */
	protected void createXMLSection(Composite parent) {
		grpXMLSection = new Group(parent, SWT.NONE);
		grpXMLSection.setText("XML"); //$NON-NLS-1$
		grpXMLSection.setLayout(new CompositeLayout(1, 7));
		CompositeLayout.setHorizontalSpan(grpXMLSection, 3);
		checkXML = new Button(grpXMLSection, SWT.CHECK);
		checkXML.setText(RoutinesMessages.SQLSTATEMENTPAGE_XML_QUERIES);
		checkXML.addListener(SWT.Selection, this);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(getConnectionProfile());
		boolean xml = dbDef != null && dbDef.supportsXML();
		grpXMLSection.setVisible(xml);
		checkXML.setVisible(xml);
	}

	/** The help of the page's controls. */
	protected void setInfoPops(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.udfcreatewiz_name"); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		createTitleDescSection();
		control = createParentComposite(parent);
		createWizardTemplateSection(control);
		createNameSection(control);
		createLanguageSection(control);
		createXMLSection(control);
		setInfoPops(parent);
		setControl(control);
		handleEvent(null);
	}

	/**
	 * The selected project: its connection becomes the launcher's, the name's constraints' and
	 * the uniqueness check's.
	 */
	protected void setSelectedProject(IProject project) {
		selectedProject = project;
		profile = ProjectHelper.getConnectionProfile(project);
		if (getUDFLauncher() != null) {
			getUDFLauncher().setConnectionProfile(profile);
		}
		if (txtName != null) {
			txtName.getConstraints().setConnectionProfile(profile);
		}
		if (uniqueFunctionDiagnoser != null) {
			uniqueFunctionDiagnoser.setConnectionProfile(profile);
		}
	}

	/** Whether the page is complete; else shows what is wrong with the name. */
	public boolean validatePage() {
		if (isPageComplete()) {
			return true;
		}
		if (txtName != null && !txtName.isValueValid()) {
			showDiagnosis(txtName.getDiagnosis());
		}
		return false;
	}

	public boolean isPageComplete() {
		return txtName != null && diagnoserFlags == 0 && getNameText().length() > 0;
	}

	public boolean canFlipToNextPage() {
		return isPageComplete() && getSelectedNode() != null;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		setPageComplete(validatePage());
		if (visible && control != null) {
			Shell shell = control.getShell();
			pageWidth = Math.max(pageWidth, shell.getSize().x);
		}
	}

	/**
	 * The flag of the field the event names is set while its value is wrong; a name that is not
	 * unique only warns (the project may hold overloads), except on z/OS.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		int index = ((Integer) event.getContext(this)).intValue();
		Diagnosis diag = event.getDiagnosis();
		ArrayList codes = diag == null ? null : diag.getCodes();
		if (codes != null && codes.size() > 0 && ((Integer) codes.get(0)).intValue() == -721
				&& db2Version != null && !db2Version.isDB390()) {
			diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, false);
			setPageComplete(diagnoserFlags == 0);
			showDiagnosis(diag, -721);
		} else {
			diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !event.isValueValid());
			setPageComplete(diagnoserFlags == 0);
			if (diagnoserFlags == 0) {
				setMessage(null);
				setErrorMessage(null);
			} else if (diag != null) {
				showDiagnosis(diag);
			} else {
				validatePage();
			}
		}
	}

	protected void showDiagnosis(Diagnosis diag) {
		showDiagnosis(diag, 0);
	}

	protected void showDiagnosis(Diagnosis diag, int code) {
		if (diag == null) {
			return;
		}
		if (code == -721) {
			setMessage(NLS.bind(RoutinesMessages.MSG_WARNING_SP_UNIQUENESS, new Object[] { txtName.getText() }), DialogPage.WARNING);
		} else {
			String msg = diag.getDescriptionWithFirstDiagnosis();
			if (msg != null) {
				setErrorMessage(msg);
			}
		}
	}

	public void handleEvent(Event e) {
		super.handleEvent(e);
		updateInitializationData();
	}

	public void modifyText(ModifyEvent e) {
		super.handleEvent(null);
	}

	/** The name, project and connection handed to the wizard of the language (and no function to replace). */
	public Object addInitializationData(HashMap data) {
		if (data == null) {
			data = new HashMap();
		}
		data.put(CONNECTION_PROFILE, getConnectionProfile());
		data.put(ROUTINE_NAME, getNameText());
		data.put(PROJECT_NAME, getUDFLauncher() == null ? null : getUDFLauncher().getProjectName());
		data.put(REPLACE_UDF, ""); // the name is new in the project: nothing is replaced //$NON-NLS-1$
		return data;
	}

	/**
	 * The contribution of the language chosen (of language SQLXML for an XML function) when the
	 * page goes on to a wizard (mode bit 4, or the wizard radio button); null for the template.
	 */
	public IConfigurationElement findConfigurationElement() {
		boolean wizardSelected = (mode & 4) > 0;
		if (wizardSelected && btnWizard != null) {
			wizardSelected = btnWizard.getSelection();
		}
		if (cbLanguage == null || !wizardSelected) {
			return null;
		}
		String lang = cbLanguage.getText() + (isXMLUdf() ? "XML" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		IConfigurationElement[] configs = ((NewLauncherWizard) getWizard()).getContributions();
		for (int i = 0; configs != null && i < configs.length; i++) {
			if (lang.equals(configs[i].getAttribute("language"))) { //$NON-NLS-1$
				return configs[i];
			}
		}
		return null;
	}

	public String getDefaultDescription() {
		return RoutinesMessages.UDF_WIZ_STARTPAGE_DESCR + " " + RoutinesMessages.SPUDF_WIZ_PRESERVE_CASE; //$NON-NLS-1$
	}

	protected IDialogSettings getSettingsSection() {
		IDialogSettings settings = RoutinesPlugin.getDefault() == null ? null : RoutinesPlugin.getDefault().getDialogSettings();
		return settings == null ? null : settings.getSection(SETTINGS_SECTION_NAME);
	}

	/** The name and language kept for the next run of the page. */
	public void saveSettings() {
		IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection(SETTINGS_SECTION_NAME);
		if (section == null) {
			section = settings.addNewSection(SETTINGS_SECTION_NAME);
		}
		if (txtName != null && !txtName.isDisposed()) {
			section.put("txtName", txtName.getText().trim()); //$NON-NLS-1$
		}
		if (cbLanguage != null && !cbLanguage.isDisposed()) {
			section.put("cbLanguage", cbLanguage.getText()); //$NON-NLS-1$
		}
	}

	/**
	 * Uniqueness of function names among the functions of the selected development project; the
	 * names are read once per connection.
	 */
	protected class UniqueFunctionDiagnoser extends UniquenessDiagnoser {

		protected IConnectionProfile profile;
		protected ArrayList names;

		public UniqueFunctionDiagnoser(IConnectionProfile profile) {
			setConnectionProfile(profile);
		}

		public void setConnectionProfile(IConnectionProfile profile) {
			this.profile = profile;
			this.names = null;
		}

		protected Collection getExistingObjects(SmartConstraints constraints) {
			if (names == null) {
				if (selectedProject == null) {
					selectedProject = Utility.getSelectedDataDevelopmentProject();
				}
				if (selectedProject == null && getUDFLauncher() != null && getUDFLauncher().getProjectName() != null) {
					selectedProject = ProjectHelper.findProject(getUDFLauncher().getProjectName());
				}
				if (selectedProject != null) {
					names = RoutineProjectHelper.getExistingRoutineNames(selectedProject, DB2UserDefinedFunction.class);
				}
			}
			return names;
		}

		public String makeUnique(SmartConstraints constraints, String value) {
			if (value == null || value.length() == 0) {
				return ""; //$NON-NLS-1$
			}
			char delim = '"';
			String delimiter = (String) constraints.getConstraint("Delimiter"); //$NON-NLS-1$
			if (delimiter != null && delimiter.length() > 0) {
				delim = delimiter.charAt(0);
			}
			return super.makeUnique(constraints, getExistingObjects(constraints), value, delim, constraints.getPlatforms());
		}
	}
}
