package com.ibm.datatools.routine.wizard.page;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.util.RoutineUtility;
import com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard;
import com.ibm.datatools.routine.wizard.page.template.TemplateComposite;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the new routine wizards: the data development project the routine goes into, its
 * name and language, and the template it starts from (the templates registered for the
 * project's database, the wizard's routine type and the language; their variables filled in).
 * The language and template chosen are kept per database and routine type for the next time.
 */
public class NewRoutinePage extends WizardPage {

	private static final String PROPERTY_LANGUAGE = "_language"; //$NON-NLS-1$
	private static final String PROPERTY_TEMPLATE_NAME = "_templateName"; //$NON-NLS-1$

	private final AbstractNewRoutineWizard wizard;
	private Combo cbProject;
	private Text txtName;
	private Combo cbLanguage;
	private TemplateComposite templateComposite;
	private List<RegisteredContext> contexts = new ArrayList<RegisteredContext>();

	public NewRoutinePage(AbstractNewRoutineWizard wizard) {
		super("NewRoutinePage"); //$NON-NLS-1$
		this.wizard = wizard;
		setTitle(wizard.getRoutinePageTitle());
		setDescription(wizard.getRoutinePageDescription());
		setImageDescriptor(RoutinePlugin.getDefault().getImageDescriptor(wizard.getRoutinePageIconFile()));
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(RoutineMessages.ROUTINE_WIZARD_PAGE_PROJECT_LABEL);
		cbProject = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbProject.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		populateProjectCombo();
		cbProject.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				wizard.setProjectName(cbProject.getText());
				wizard.initializeWizardConInfo();
				populateLanguageCombo();
			}
		});

		new Label(composite, SWT.NONE).setText(RoutineMessages.ROUTINE_WIZARD_PAGE_NAME_LABEL);
		txtName = new Text(composite, SWT.BORDER);
		txtName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txtName.setToolTipText(RoutineMessages.ROUTINE_WIZARD_PAGE_NAME_TOOLTIP);
		txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				templateComposite.processTemplateChanged();
				checkPage();
			}
		});

		new Label(composite, SWT.NONE).setText(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_LABEL);
		cbLanguage = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbLanguage.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cbLanguage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				processLanguageChanged();
			}
		});

		Group group = new Group(composite, SWT.NONE);
		group.setText(RoutineMessages.ROUTINE_WIZARD_PAGE_CHOOSE_TEMPLATE);
		group.setLayout(new GridLayout(1, false));
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		group.setLayoutData(data);
		templateComposite = new TemplateComposite(this, group, SWT.NONE);
		templateComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		setControl(composite);
		txtName.setText(generateDefaultRoutineName());
		populateLanguageCombo();
	}

	private void populateProjectCombo() {
		cbProject.removeAll();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			if (projects[i].isOpen() && ProjectHelper.projectHasDataDevelopmentNature(projects[i])
					&& wizard.isWizardSupportedForProject(projects[i].getName())) {
				cbProject.add(projects[i].getName());
			}
		}
		if (wizard.getProjectName() != null) {
			cbProject.setText(wizard.getProjectName());
		} else if (cbProject.getItemCount() > 0) {
			cbProject.select(0);
			wizard.setProjectName(cbProject.getText());
			wizard.initializeWizardConInfo();
		}
	}

	/**
	 * The start of the ids of the contexts of the project's database and the wizard's routine type,
	 * e.g. "db2luw_sp_" (DB2 for Linux, UNIX and Windows when the database is not known).
	 */
	private String getContextLike() {
		String db = RegisteredContext.getDatabaseContext(wizard.getDb2Version());
		return (db == null ? RegisteredContext.DATABASE_CONTEXT_DB2LUW : db) + '_' + wizard.getRoutineTypeContext() + '_';
	}

	/**
	 * The languages registered for the database and routine type, sorted; the one chosen last time
	 * (else SQL) selected.
	 */
	private void populateLanguageCombo() {
		contexts.clear();
		String like = getContextLike();
		for (Iterator<RegisteredContext> it = RoutinePlugin.getDefault().getRegisteredContextsMap().values().iterator(); it.hasNext();) {
			RegisteredContext context = it.next();
			if (context.toString().startsWith(like) && context.getLanguage() != null) {
				contexts.add(context);
			}
		}
		List<String> languages = new ArrayList<String>();
		for (RegisteredContext context : contexts) {
			languages.add(context.getLanguage());
		}
		Collections.sort(languages);
		cbLanguage.setItems(languages.toArray(new String[languages.size()]));
		String last = getPreferenceStore().getString(like + PROPERTY_LANGUAGE);
		int index = languages.indexOf(last);
		if (index < 0) {
			index = languages.indexOf(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL);
		}
		if (index < 0 && !languages.isEmpty()) {
			index = 0;
		}
		if (index >= 0) {
			cbLanguage.select(index);
		}
		cbLanguage.setEnabled(languages.size() > 1);
		processLanguageChanged();
	}

	private void processLanguageChanged() {
		RegisteredContext context = getSelectedRegisteredContextInstance();
		templateComposite.populateTemplateList(context, getTemplates(context));
		if (context != null) {
			String last = getPreferenceStore().getString(context.toString() + PROPERTY_TEMPLATE_NAME);
			if (last.length() > 0) {
				templateComposite.selectTemplate(last);
			}
		}
		checkPage();
	}

	/**
	 * The enabled templates of the context, in the template store.
	 */
	private TemplatePersistenceData[] getTemplates(RegisteredContext context) {
		List<TemplatePersistenceData> templates = new ArrayList<TemplatePersistenceData>();
		if (context != null) {
			TemplatePersistenceData[] all = RoutinePlugin.getDefault().getTemplateStore().getTemplateData(false);
			for (int i = 0; i < all.length; i++) {
				if (all[i].isEnabled() && context.toString().equals(all[i].getTemplate().getContextTypeId())) {
					templates.add(all[i]);
				}
			}
		}
		return templates.toArray(new TemplatePersistenceData[templates.size()]);
	}

	private IPreferenceStore getPreferenceStore() {
		return RoutinePlugin.getDefault().getPreferenceStore();
	}

	/**
	 * The context of the selected language (null when none is).
	 */
	public RegisteredContext getSelectedRegisteredContextInstance() {
		String language = getSelectedLanguage();
		for (RegisteredContext context : contexts) {
			if (context.getLanguage().equals(language)) {
				return context;
			}
		}
		return null;
	}

	public String getSelectedLanguage() {
		return cbLanguage == null || cbLanguage.getSelectionIndex() < 0 ? null : cbLanguage.getText();
	}

	public IProject getSelectedProject() {
		return wizard.getSelectedProject();
	}

	public String getRoutineName() {
		return txtName.getText().trim();
	}

	/**
	 * The name without its schema (the part after the last dot).
	 */
	private String getRoutineNameWithoutSchema() {
		String name = getRoutineName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public Template getSelectedTemplate() {
		return templateComposite.getSelectedTemplate();
	}

	/**
	 * The selected template's text with its variables filled in, cut into the sections of its
	 * context (one text per section); null when no template is selected.
	 */
	public String[] getSelectedTemplateText() {
		String text = generateTemplateText(templateComposite.getSelectedTemplateText());
		RegisteredContext context = getSelectedRegisteredContextInstance();
		if (text == null || context == null) {
			return null;
		}
		return context.getSectionsText(text);
	}

	/**
	 * Fills in the template variables: the name (qualified as typed; routineName without the
	 * schema), the project's current schema, date, time, year, timestamp and user, and on z/OS the
	 * WLM environment, collection id and run options of the routine preferences.
	 */
	public String generateTemplateText(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		Date now = new Date();
		text = RoutineUtility.replace(text, "${date}", new SimpleDateFormat("yyyy/MM/dd").format(now)); //$NON-NLS-1$ //$NON-NLS-2$
		text = RoutineUtility.replace(text, "${time}", new SimpleDateFormat("HH:mm:ss").format(now)); //$NON-NLS-1$ //$NON-NLS-2$
		text = RoutineUtility.replace(text, "${year}", new SimpleDateFormat("yyyy").format(now)); //$NON-NLS-1$ //$NON-NLS-2$
		text = RoutineUtility.replace(text, "${timestamp}", new SimpleDateFormat("yyyyMMddHHmmss").format(now)); //$NON-NLS-1$ //$NON-NLS-2$
		text = RoutineUtility.replace(text, "${user}", System.getProperty("user.name")); //$NON-NLS-1$ //$NON-NLS-2$
		IProject project = getSelectedProject();
		String schema = project == null ? null : ProjectHelper.getCurrentSchema(project);
		if (schema == null || schema.length() == 0) {
			// without a current schema the name stays unqualified: ".NAME" is no routine name
			text = RoutineUtility.replace(text, "${schemaName}.", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		text = RoutineUtility.replace(text, "${schemaName}", schema == null ? "" : schema); //$NON-NLS-1$ //$NON-NLS-2$
		text = RoutineUtility.replace(text, "${routineName}", getRoutineNameWithoutSchema()); //$NON-NLS-1$
		text = RoutineUtility.replace(text, "${name}", getRoutineName()); //$NON-NLS-1$
		boolean zos = wizard.getDb2Version() != null && wizard.getDb2Version().isDB390();
		boolean external = RoutineUtility.isExternalSPSource(text);
		boolean java = RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA.equalsIgnoreCase(getSelectedLanguage());
		IPreferenceStore prefs = PreferencesPlugin.getDefault().getPreferenceStore();
		String wlm = ""; //$NON-NLS-1$
		String collid = ""; //$NON-NLS-1$
		String runOpts = ""; //$NON-NLS-1$
		if (zos) {
			if (java) {
				wlm = prefs.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"); //$NON-NLS-1$
				collid = prefs.getString("SP_JAVA_TAG_COLLID"); //$NON-NLS-1$
			} else {
				wlm = prefs.getString(external ? "BLD_SQL_390_WLM_ENVIRONMENT" : "BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"); //$NON-NLS-1$ //$NON-NLS-2$
				if (external) {
					collid = prefs.getString("SP_SQL_TAG_COLLID"); //$NON-NLS-1$
					runOpts = prefs.getString("BLD_SQL_390_RUNTIME_OPTIONS"); //$NON-NLS-1$
				}
			}
		}
		text = RoutineUtility.replace(text, "${wlmEnvironment}", wlm); //$NON-NLS-1$
		text = RoutineUtility.replace(text, "${collid}", collid); //$NON-NLS-1$
		text = RoutineUtility.replace(text, "${runOpts}", runOpts); //$NON-NLS-1$
		return text;
	}

	/**
	 * The page is complete with a project, a name not yet taken by a routine of the same kind in
	 * the project (a Java routine's a Java identifier), a language and a template.
	 */
	public void checkPage() {
		setErrorMessage(null);
		setPageComplete(false);
		if (txtName == null) {
			return;
		}
		IProject project = getSelectedProject();
		String name = getRoutineName();
		if (project == null) {
			setErrorMessage(RoutineMessages.INVALID_PROJECT_NAME);
			return;
		}
		if (name.length() == 0) {
			return;
		}
		String taken = null;
		if (wizard.isSP() && RoutineUtility.spNameExistsInProject(project, name)) {
			taken = RoutineMessages.SP_ALREADY_EXISTS;
		} else if (wizard.isUDF() && RoutineUtility.udfNameExistsInProject(project, name)) {
			taken = RoutineMessages.UDF_ALREADY_EXISTS;
		} else if (wizard.isPackage() && RoutineUtility.pkgNameExistsInProject(project, name)) {
			taken = RoutineMessages.PKG_ALREADY_EXISTS;
		}
		if (taken != null) {
			setErrorMessage(NLS.bind(taken, name));
			return;
		}
		if (RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA.equalsIgnoreCase(getSelectedLanguage())
				&& !JavaConventions.validateJavaTypeName(getRoutineNameWithoutSchema(), JavaCore.VERSION_1_8, JavaCore.VERSION_1_8).isOK()) {
			setErrorMessage(RoutineMessages.ROUTINE_WIZARD_JAVA_INVALID_CHARACTERS_IN_NAME);
			return;
		}
		setPageComplete(getSelectedRegisteredContextInstance() != null && getSelectedTemplate() != null);
	}

	/**
	 * Keeps the language and template chosen for the next routine of this database and type.
	 */
	public void savePreferences() {
		RegisteredContext context = getSelectedRegisteredContextInstance();
		if (context == null) {
			return;
		}
		getPreferenceStore().setValue(getContextLike() + PROPERTY_LANGUAGE, getSelectedLanguage());
		Template template = getSelectedTemplate();
		if (template != null) {
			getPreferenceStore().setValue(context.toString() + PROPERTY_TEMPLATE_NAME, template.getName());
		}
	}

	/**
	 * A name not yet taken in the project, e.g. PROCEDURE1 or FUNCTION1.
	 */
	private String generateDefaultRoutineName() {
		String base = wizard.isUDF() ? "FUNCTION" : wizard.isPackage() ? "PACKAGE" : "PROCEDURE"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IProject project = getSelectedProject();
		for (int i = 1;; i++) {
			String name = base + i;
			if (project == null || !(RoutineUtility.spNameExistsInProject(project, name)
					|| RoutineUtility.udfNameExistsInProject(project, name) || RoutineUtility.pkgNameExistsInProject(project, name))) {
				return name;
			}
		}
	}
}
