package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.pages.template.TemplateComposite;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class, used by the most enablement, is used by routine creation wizards to source routine
 * creation pages.
 */
public class RoutineCreatePage extends WizardPage implements ICreatePageStart, SelectionListener, ModifyListener, DiagnosisListener {

	// Name of preference stored/used.
	private static final String PROPERTY_LANGUAGE = "_language";
	private static final String PROPERTY_TEMPLATE_NAME = "_templateName";

	// Text boxes and combos on this page.
	private SmartText txtName; // Text box for the name using SmarText.
    private SmartText txtPackageName; // Text box for the java package name using SmarText.
    private SmartText txtJarName; // Text box for the JAR file name using SmartText.
	private Combo cbTestContext; // Test context (if in test mode), non-null if in test mode.
	private Combo cbLanguage; // Combo box for language.

	// Template composite.
	private TemplateComposite templateComposite = null;

    //  Java (JDBC) related group.
    private Group javaGroup = null;

	// Is a project selected.
	private boolean hasProject = true;

	// Contains the single project combo box.
	private ProjectComposite projectComposite;

	// Diagnoser.
	private int contextCounter = 0;
	private int diagnoserFlags = 0;

    // assume tests are "enabled" if the test plugin is present
    private boolean isTest = Platform.getPlugin("com.ibm.datatools.routine.test.RoutinePluginTest") != null;

	/**
	 * Builds the page from the wizard's title, description and icon. Controls are created later in
	 * createControl.
	 */
	public RoutineCreatePage(AbstractRoutineCreateWizard wizard) {
		super(wizard.getRoutinePageTitle());
		setWizard(wizard);
		setTitle(wizard.getRoutinePageTitle());
		setDescription(getWizard().getRoutinePageDescription());

	 	ImageDescriptor ic = RoutinesUIPlugin.getDefault().getImageDescriptor(wizard.getRoutinePageIconFile());
		setImageDescriptor(ic);

		// The wizard has not been initialized so wizard.getShell() may be null. 
		if (wizard.getShell() != null) {
			// The shell is resized only when it already exists. A wizard that has not been opened
			// yet has no shell to resize.
			wizard.getShell().setSize(1000, 700);
		}
	}

	/**
	 * Get the associated wizard.
	 * 
	 * @return the associated AbastractRoutineCreateWizard
	 */
	public AbstractRoutineCreateWizard getWizard() {
		return (AbstractRoutineCreateWizard) super.getWizard();
	}

	/**
	 * The order of the sections matters. The name section reads the selected project to build a
	 * default name. restorePreferences needs the language combo and the template composite, so it
	 * runs after every section exists. checkPage comes last so the page's completion state matches
	 * the restored values.
	 */
	public void createControl(Composite parent) {

		Composite control = createParentComposite(parent);

		// Create the project section only if not launched from DSE and no project name is given in the wizard.
		if (!getWizard().isLaunchedFromDSE() && getWizard().getProjectName() == null) {
			// When the wizard was started from DSE or already knows its project, there is no
			// project combo. In that case projectComposite stays null.
			createProjectComposite(control);
		}

		// create name section.
		createNameSection(control);

		// create test section, if in test.
		if (isTest) {
			createTestSection(control);
		}

		createLanguageSection(control);

        if (getWizard().isSP()) {
            DB2Version dbVer = getWizard().getDb2Version();

            // The Java package and JAR fields exist only for stored procedures on DB2 for z/OS,
            // LUW or i. Elsewhere txtPackageName and txtJarName stay null.
            if (dbVer != null && (dbVer.isDB390() || dbVer.isUNO() || dbVer.isDB400())) {
                createJavaPackageNameSection(control);
                createJarNameSection(control);
            }
        }

		createTemplateSection(control);

		// Set the control, set the help id and restore preferences.
		setControl(control);

        //   Set the help context id.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, getWizard().getRoutinePageHelpContextId());

        // Runs after all controls exist. It can change the language, and through that the template
        // list.
        restorePreferences();

        // Check the page to set its completion state.
        checkPage();
	}

	/*------------------------------------------------------*/
	/* create the controls                                  */
	/*------------------------------------------------------*/

	/*
	 * create the parent composite, using a composite layout
	 */
	private Composite createParentComposite(Composite parent) {
		Composite control = new Composite(parent, SWT.NULL);

		// The parent composite contains a project combo box, test section and name section.
		// These components are never hidden.
		CompositeLayout gl = new CompositeLayout(3, 5);
		// The layout has three columns. A label takes one column and its field spans the other
		// two.
		control.setLayout(gl);

		GridData gd = new GridData(GridData.FILL_BOTH);
		control.setLayoutData(gd);

		return control;
	}

	/*
	 * create a single composite for the single project combo
	 * 
	 */
	@SuppressWarnings("rawtypes")
    private void createProjectComposite(Composite parent) {
		projectComposite = new ProjectComposite(this, parent, false, null, (IConnectionProfile) null, true) {
			// Only projects whose DB2 version supports the routine type this wizard creates are
			// listed. The type is checked as procedure, then function, then PL/SQL package, and
			// anything else is treated as a trigger.
			protected void populateProjectCombo(Vector projects) {
				cbProject.removeAll();

				// only add projects to the list if they are at a high enough version 
				// to support routines  
				
				for (Iterator<IProject> iter = projects.iterator(); iter.hasNext();) {
					IProject dataProject = iter.next();
					IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(dataProject);
					DB2Version version = DB2Version.getSharedInstance(conProfile);
					boolean supported = false;
					if(getWizard().isSP()){
						supported = RoutineProjectHelper.isSupported(version, Procedure.class, null, false);
					} else if(getWizard().isUDF()){
						supported = RoutineProjectHelper.isSupported(version, Function.class, null, false);
                    } else if (getWizard().isPackage()) {
                        supported = RoutineProjectHelper.isSupported(version, PLSQLPackage.class, null, false);
					} else {
						supported = RoutineProjectHelper.isSupported(version, Trigger.class, null, false);						
					}
					if (supported) {
						cbProject.add(dataProject.getName());
					}
				}
			}
		};

		// Must run after the composite exists. It may already push the selected project into the
		// wizard.
		setupProjectComposite();
	}

	/*
	 * configure the composite
	 */
	private void setupProjectComposite() {
		projectComposite.setProjectLabelText(RoutinesMessages.ROUTINE_WIZARD_PAGE_PROJECT_LABEL);
		projectComposite.setProjectNewButtonText(RoutinesMessages.ROUTINE_WIZARD_PAGE_PROJECT_NEW_LABEL);
		CompositeLayout.setHorizontalSpan(projectComposite.getProjectComboButtonComposite(), 2);

		// listen for selection of project combo.
		projectComposite.getProjectCombo().addSelectionListener(this);

		// Initialize project and wizard based on the selected project (if any).
		if (projectComposite.getSelectedProject() != null) {
			// When a project is preselected, the wizard's connection info is set up before the
			// name and language sections read it.
			getWizard().setProjectName(projectComposite.getProjectName());
			getWizard().initializeWizardConInfo();
		}
	}

	/*
	 * return the selected project of the project composite selected by the user
	 */
	public IProject getSelectedProject() {

        // The selection is resolved from the wizard's stored project name, not from the combo. It
        // is null when no project name is set.
        if (getWizard().getProjectName() != null) {
            return ResourcesPlugin.getWorkspace().getRoot().getProject(getWizard().getProjectName());
        }

		return null;
	}

	/*
	 * create Name section
	 */
	private void createNameSection(Composite parent) {

        Label label = new Label(parent, SWT.NULL);
        label.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_NAME_LABEL);

		// create SmartText to provide handy content assist and error checking
		// for the name text box
        txtName = SmartFactory.createSmartText(parent, SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
        txtName.setToolTipText(RoutinesMessages.ROUTINE_WIZARD_PAGE_NAME_TOOLTIP);

		// The text is set before the modify listener is added. This keeps checkPage from running
		// while later sections, such as the language combo, do not exist yet.
		txtName.setText(getRoutineName());

		// Each diagnosed field registers under its own context number. Only the name field is
		// registered here, as context 0.
		txtName.addDiagnosisListener(this, contextCounter++);

		txtName.addModifyListener(this);

		// set the span
		CompositeLayout.setHorizontalSpan(txtName, 2);
	}

	/**
	 * Lists the registered context names in sorted order so the test combo is stable and easy to
	 * scan.
	 */
	private void createTestSection(Composite parent) {
        // Create label and combox for test context selection if in test.
        Label label = new Label(parent, SWT.LEFT);
        label.setText(RoutinesMessages.ROUTINE_WIZARD_CONTEXT_LABEL);
        cbTestContext = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        CompositeLayout.setHorizontalSpan(cbTestContext, 2);
        cbTestContext.addSelectionListener(this);
        
        // add all the contexts to the test context combo
        HashMap<String, RegisteredContext> contextsMap = RoutinePlugin.getDefault().getRegisteredContextsMap();

        Iterator<String> it = contextsMap.keySet().iterator();
        ArrayList<String> contexts = new ArrayList<String>();
        while (it.hasNext()) {
            contexts.add((String) it.next());
        }
        // The map's key order is not defined, so the names are sorted before they are shown.
        Collections.sort(contexts);

        cbTestContext.removeAll();

        it = contexts.iterator();
        while (it.hasNext()) {
            cbTestContext.add((String) it.next());
        }
	}

	/*
	 * create Language section
	 */
	private void createLanguageSection(Composite parent) {

		Label label = new Label(parent, SWT.LEFT);
		label.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_LABEL);
		cbLanguage = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		CompositeLayout.setHorizontalSpan(cbLanguage, 2);
		cbLanguage.addSelectionListener(this);
		populateLanguageCombo();
	}

	/*
	 * create java set up section
	 */
	private void createJavaSection(Composite parent) {

		javaGroup = new Group(parent, SWT.NONE);
		javaGroup.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_JAVA_SECTION_LABEL);

		CompositeLayout cl = new CompositeLayout(1, 2);
		javaGroup.setLayout(cl);
		CompositeLayout.setHorizontalSpan(javaGroup, 3);

        createJavaPackageNameSection(javaGroup);
        createJarNameSection(javaGroup);
	}

    /*
     * create java package name section
     */
    private void createJavaPackageNameSection(Composite parent) {

        Label label = new Label(parent, SWT.NULL);
        label.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_JAVA_PACKAGE_LABEL);

        // create SmartText to provide handy content assist and error checking for the name text box
        txtPackageName = SmartFactory.createSmartText(parent, SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
        txtPackageName.setToolTipText(RoutinesMessages.ROUTINE_WIZARD_PAGE_NAME_TOOLTIP);

        // set the span
        CompositeLayout.setHorizontalSpan(txtPackageName, 2);

        // set the default java package name
        if (txtPackageName.getText() != null && txtPackageName.getText().length() == 0) {
            txtPackageName.setText(getDefaultJavaPackage());
        }

    }
    
    /*
     * create jar name section
     */
    private void createJarNameSection(Composite parent) {

        Label label = new Label(parent, SWT.NULL);
        label.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_JAR_NAME_LABEL);

        // create SmartText to provide handy content assist and error checking for the name text box
        txtJarName = SmartFactory.createSmartText(parent, SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
        txtJarName.setToolTipText(RoutinesMessages.ROUTINE_WIZARD_PAGE_NAME_TOOLTIP);

        // set the span
        CompositeLayout.setHorizontalSpan(txtJarName, 2);

        // set the default JAR name.
        if (txtJarName.getText() != null && txtJarName.getText().length() == 0) {
            txtJarName.setText(getDefaultJarName());
        }
    }

	/*
	 * generate the context like based on db version and routine type
	 */
	private String generateContextLike() {
		if (getWizard().getDb2Version() == null) {
			// With no DB2 version known, the context prefix falls back to LUW. For example,
			// routine type context "sp" gives "db2luw_sp_".
			return "db2luw_" + getWizard().getRoutineTypeContext() + "_";
		}
		return RegisteredContext.getDatabaseContext(getWizard().getDb2Version()) + "_" + getWizard().getRoutineTypeContext() + "_";
	}

	/*
	 * create the template section (Sample created via the template engine)
	 */
	private void createTemplateSection(Composite parent) {

		// Create a group to contain the templates list and the template viewer.
        Group grpTempWiz = new Group(parent, SWT.NONE);
        grpTempWiz.setText(RoutinesMessages.ROUTINE_WIZARD_PAGE_CHOOSE_TEMPLATE);

        CompositeLayout cl = new CompositeLayout(1, 2);
        grpTempWiz.setLayout(cl);
        CompositeLayout.setHorizontalSpan(grpTempWiz, 3);
        templateComposite = new TemplateComposite(this, grpTempWiz, SWT.NULL);
	}

	/*
	 * return the template text for the selected template
	 */
	public String[] getSelectedTemplateText() {
		// Returns null when no template is selected or the template text is null. Otherwise the
		// text is split into the sections of the selected registered context.
		String text = generateTemplateText(templateComposite.getSelectedTemplateText());

		if (text == null) {
			return null;
		}

		return getSelectedRegisteredContextInstance().getSectionsText(text);
	}

	/*
	 * generates the text of the template (by substituting all tokens with their values)
	 */
	public String generateTemplateText(String text) {

		// Null and empty text are returned unchanged.
		if (text == null || text.length() == 0) {
			return text;
		}

		// The replacements run in a fixed order. Compound patterns are rewritten first into new
		// tokens such as ${jarName}, ${javaPackage}, ${className} and ${routineName}. The later
		// passes then fill those in. If the bare ${timestamp}, ${user} or ${name} passes ran
		// first, they would consume these patterns before they could be recognised.
		if (text.indexOf("DS_${timestamp}") > -1) {
			text = RoutinesUtility.replace(text, "DS_${timestamp}", "${jarName}");
		}
		if (text.indexOf("com.${user}.${user}") > -1) {
			text = RoutinesUtility.replace(text, "com.${user}.${user}", "${javaPackage}");
		}

		// "${name}.x_${name}" must be handled before the shorter "x${name}", "${name}_" and
		// "_${name}" patterns. Otherwise the class part would get the routine name. For example,
		// "${name}.x_${name}" becomes "${className}.x_${routineName}".
		if (text.indexOf("${name}.x_${name}") > -1) {
			text = RoutinesUtility.replace(text, "${name}.x_${name}", "${className}.x_${routineName}");
		}
		if (text.indexOf("${name}.x${name}") > -1) {
			text = RoutinesUtility.replace(text, "${name}.x${name}", "${className}.x${routineName}");
		}
		// A ${name} written right after "x" or next to "_" is treated as the bare routine name,
		// without the schema.
		if (text.indexOf("x${name}") > -1) {
			text = RoutinesUtility.replace(text, "x${name}", "x${routineName}");
		}
		if (text.indexOf("${name}_") > -1) {
			text = RoutinesUtility.replace(text, "${name}_", "${routineName}_");
		}
		if (text.indexOf("_${name}") > -1) {
			text = RoutinesUtility.replace(text, "_${name}", "_${routineName}");
		}
		// "class ${name}" becomes the Java class name, which can differ from the routine name once
		// a unique file name is chosen.
		if (text.indexOf("class ${name}") > -1) {
			text = RoutinesUtility.replace(text, "class ${name}", "class ${className}");
		}

		if (text.indexOf("${date}") > -1) {
			// Each date token is formatted from its own new Date(). Tokens replaced a moment apart
			// can therefore differ slightly.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	        String with = formatter.format(new Date());
			text = RoutinesUtility.replace(text, "${date}", with);
		}
		if (text.indexOf("${time}") > -1) {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            String with = formatter.format(new Date());
			text = RoutinesUtility.replace(text, "${time}", with);
		}
		if (text.indexOf("${year}") > -1) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            String with = formatter.format(new Date());
			text = RoutinesUtility.replace(text, "${year}", with);
		}
		if (text.indexOf("${timestamp}") > -1) {
			// The 14 digits follow yyyyMMddHHmmss, for example "DS_" plus 14 digits when it comes
			// from the DS_ pattern with no JAR field value.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String with = formatter.format(new Date());
			text = RoutinesUtility.replace(text, "${timestamp}", with);
		}
		if (text.indexOf("${user}") > -1) {
            // The OS login name is used, the same source as the default Java package.
            String with = System.getProperty("user.name");
			text = RoutinesUtility.replace(text, "${user}", with);
		}

        if (text.indexOf("${schemaName}") > -1) {

            // The schema comes from the project when one is selected. Otherwise it comes from the
            // wizard's connection profile, which may give "".
            IProject proj = getSelectedProject();

            String with = "";

            if (proj != null) {
                with = ProjectHelper.getCurrentSchema(proj);
            } else {
            	with = getCurrentSchema(getWizard().getConnectionProfile());
            }
            
            
            text = RoutinesUtility.replace(text, "${schemaName}", with);
        }

		// Any ${name} left after the earlier rewrites is the full routine name as typed, which may
		// include the schema. When the field is empty, a generated default is used instead.
		if (text.indexOf("${name}") > -1) {
			text = RoutinesUtility.replace(text, "${name}", getRoutineName());
		}
		if (text.indexOf("${routineName}") > -1) {
			text = RoutinesUtility.replace(text, "${routineName}", getRoutineNameWithoutSchema());
		}
		if (text.indexOf("${className}") > -1) {
			text = RoutinesUtility.replace(text, "${className}", getClassName());
		}
		if (text.indexOf("${jarName}") > -1) {
			text = RoutinesUtility.replace(text, "${jarName}", getJarName());
		}
		if (text.indexOf("${javaPackage}") > -1) {
			text = RoutinesUtility.replace(text, "${javaPackage}", getJavaPackage());
		}

		if (text.indexOf("${orReplace}") > -1) {
            String with = "";

            // append OR REPLACE on 9.7 and later.
            if (getWizard().getDb2Version() != null && getWizard().getDb2Version().isAtLeast(9, 7, 0)) {
                with = " OR REPLACE";
            }

			text = RoutinesUtility.replace(text, "${orReplace}", with);
		}

        // This token is used on zSeries only
        if (text.indexOf("${wlmEnvironment}") > -1) {

            String with = "";

            // Check version
            if (getWizard().getDb2Version() != null && getWizard().getDb2Version().isDB390()) {
                // Check language
                if (getSelectedLanguage().equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA)) {
                    // Read preference for JAVA
                    with = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
                } else if (getSelectedLanguage().equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL)) {
                    // SQL/PL external
                    if (RoutinesUtility.isExternalSPSource(text)) {
                        with = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT");
                    } else {
                        // SQL/PL native
                        with = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
                    }
                }
            }

            text = RoutinesUtility.replace(text, "${wlmEnvironment}", with);
        }

        // This token is used on zSeries only
        if (text.indexOf("${collid}") > -1) {
            String with = "";

            // Check version
            if (getWizard().getDb2Version() != null && getWizard().getDb2Version().isDB390()) {
                // Check language
                if (getSelectedLanguage().equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA)) {
                    // Read preference for JAVA
                    with = RoutinePreferences.getPreferenceStore().getString("SP_JAVA_TAG_COLLID");
                } else if (getSelectedLanguage().equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL) && RoutinesUtility.isExternalSPSource(text)) {
                    // SQL/PL external
                    with = RoutinePreferences.getPreferenceStore().getString("SP_SQL_TAG_COLLID");
                }
            }

            text = RoutinesUtility.replace(text, "${collid}", with);
        }

        // This token is used on zSeries only
        if (text.indexOf("${runOpts}") > -1) {
            String with = "";

            // Check version
            if (getWizard().getDb2Version() != null && getWizard().getDb2Version().isDB390()) {
                // Runtime options apply only to external SQL source on DB2 for z/OS.
                if (getSelectedLanguage().equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL)) {

                    // SQL/PL external
                    if (RoutinesUtility.isExternalSPSource(text)) {
                        with = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS");
                    }
                }
            }

            text = RoutinesUtility.replace(text, "${runOpts}", with);
        }

		return text;
	}

    /**
     * Returns "" when there is no profile or no database definition. The connection user ID is
     * preferred, and the OS user name is used when the ID is blank.
     */
    private String getCurrentSchema(IConnectionProfile profile) {

        String currentSchema = null;

        final DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

        if (profile != null) {
            // default to UID of connection, if available, otherwise current
            // set to system username
            String userName = ConnectionProfileUtility.getUID(profile);

            // The name is trimmed before use. A user ID made only of spaces counts as absent.
            if (userName != null && userName.trim().length() > 0) {
                currentSchema = SQLIdentifier.convertAuthID(userName.trim(), dbDef);
            } else {
                currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), dbDef);
            }
        }

        if (currentSchema == null || dbDef == null) {
            return "";
        }

        return SQLIdentifier.toSQLFormat(currentSchema, dbDef);
    }

	/**
	 * Completion starts from validatePage. It is then forced to false while a test context is
	 * selected or the name field is blank.
	 */
	public void checkPage() {
        setPageComplete(validatePage());

        // check for test context only if in test.
        if (isTest && cbTestContext != null && cbTestContext.getSelectionIndex() != -1) {
            setPageComplete(false);
        }

        if (txtName.getText().trim().length() == 0) {
            setPageComplete(false);
        }
	}

	/*--------------------------------*/
	/* Event Handlers                 */
	/*--------------------------------*/

	public void handleEvent(Event e) {
	}

	/*-------------------------*/
	/* methods to be called    */
	/*-------------------------*/

	/*
	 * Fills the language combo with the supported languages and selects the default one.
	 */
	private void populateLanguageCombo() {
		// Languages are sorted so the combo order does not depend on registration order. SQL is
		// the preferred default when present.
		ArrayList<String> languages = getSupportedLanguages();
		Collections.sort(languages);

		Iterator<String> it = languages.iterator();
		String defaultLanguage = "";
		if (languages.contains(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL)) {
			defaultLanguage = RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL;
		}

		cbLanguage.removeAll();
		while (it.hasNext()) {
			String obj = it.next();

			// If launched from a project or if a project is selected, list all the languages.
            if (getWizard().getLaunchedFromProjectStatus() || getWizard().getProjectName() != null) {
				cbLanguage.add(obj);
			} else if (!obj.equals(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA)) {
				// If it is not a JAVA language, list it.
				cbLanguage.add(obj);
			}
		}

		if (cbLanguage.getItemCount() > 0) {
			// The first item is selected first. When SQL is not among the items, setText("") on
			// the read-only combo leaves this first item selected.
			cbLanguage.select(0);
		}

		cbLanguage.setText(defaultLanguage);
		// The combo is left enabled only when there is a real choice, which means two or more
		// languages.
		cbLanguage.setEnabled(cbLanguage.getItemCount() >= 2);
	}

	/*
	 * Returns the template context for the selected language and selected routine type (create page) 
	 */
	private String getSelectedTemplateContext() {
		String language = getSelectedLanguage();
		// Without a DB2 version or language, the context falls back to the LUW prefix form, for
		// example "db2luw_sp_".
		if (getWizard().getDb2Version() == null || language == null) {
			return "db2luw_" + getWizard().getRoutineTypeContext() + "_";
		}
		return RegisteredContext.generateContext(getWizard().getDb2Version(), getWizard().getRoutineTypeContext(), language);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// Handle test context combo if in test.
        if (isTest && cbTestContext != null && e.getSource().equals(cbTestContext)) {
            processTestContextChanged();
        } else if (e.getSource().equals(cbLanguage)) {
            processLanguageChanged();
        } else if (e.getSource().equals(projectComposite.getProjectCombo())) {

            // An empty project name with items present selects the last combo item.
            if ("".equals(projectComposite.getProjectName()) && projectComposite.getProjectCombo().getItemCount() > 0) {
                projectComposite.getProjectCombo().select(projectComposite.getProjectCombo().getItemCount() - 1);
            }

            String selectedProjectName = projectComposite.getProjectName();

			// A project change points the wizard at the new connection and then resets the name,
			// language and templates to match it.
			if (selectedProjectName != null) {
				// Set the project name and initialize the wizard based on the selected project.
				getWizard().setProjectName(selectedProjectName);
				getWizard().initializeWizardConInfo();

				// Reset the page's components.
				resetPage();
			}
		}

		//	Check the page.
		checkPage();
	}

	/*
	 * reset some page components
	 */
	private void resetPage() {
		// The name is re-enabled because validatePage may have disabled it while no project was
		// chosen.
		txtName.setEnabled(true);
		txtName.setText(generateDefaultRoutineName());
		populateLanguageCombo();
		processLanguageChanged();
	}

	/*
	 * disable the page components: Name text, Language combo and Template list.
	 */
	private void disablePageComponents() {
		txtName.setEnabled(false);
		cbLanguage.setEnabled(false);
		// The language combo is emptied, so the template list is rebuilt for a context with no
		// language.
		cbLanguage.removeAll();
		processLanguageChanged();
	}

	/*
	 * return the selected registered context
	 */
	public RegisteredContext getSelectedRegisteredContextInstance() {
		return RoutinePlugin.getDefault().getRegisteredContext(getSelectedTemplateContext());
	}

	/*
	 * Handle the test context change
	 */
	private void processTestContextChanged() {
		cbLanguage.setEnabled(false);

		// The template list is built from the test context name chosen in the combo, not from the
		// current language.
		templateComposite.populateTemplateList(RoutinePlugin.getDefault().getRegisteredContext(cbTestContext.getText()), getContextBasedTemplatesList(cbTestContext.getText()));
	}

	/*
	 * Handle the language change
	 */
	private void processLanguageChanged() {

        // The text is compared to "JAVA" ignoring case. Both branches allow for the package
        // and JAR fields being absent.
        if (cbLanguage.getText().equalsIgnoreCase("JAVA")) {
			// Enable Java related components.
            if (txtJarName != null) {
                txtJarName.setEnabled(true);
            }
			if (txtPackageName != null) {
				txtPackageName.setEnabled(true);
			}

		} else {
			// Disable Java related components.
            if (txtJarName != null) {
                txtJarName.setEnabled(false);
            }

			if (txtPackageName != null) {
				txtPackageName.setEnabled(false);
			}
		}

		// Populate template list.
		templateComposite.populateTemplateList(getSelectedRegisteredContextInstance(), getContextBasedTemplatesList(getSelectedTemplateContext()));
	}

	/**
	 * Check and return whether the page is valid.
	 */
	public boolean validatePage() {

		// messageType -1 is passed with a null message when everything is valid, which clears the
		// message.
		String message = null;
		int messageType = -1;

		// If no project is selected
        if (getWizard().getLaunchedFromProjectStatus() && getWizard().getProjectName() == null) {
			disablePageComponents();
		}

		// Check for invalid project name or support versions and set the corresponding error message.
        if ((getWizard().getLaunchedFromProjectStatus() && getWizard().getProjectName() == null) || getWizard().getConnectionProfile() == null
                || getWizard().getDb2Version() == null) {
			message = RoutinesMessages.INVALID_PROJECT_NAME;
			messageType = IMessageProvider.ERROR;
		}

		/*
		 *	 If the language is Java, check that the routine name is a valid Java identifier.
		 */
		if (message == null && getSelectedLanguage() != null && getSelectedLanguage().equalsIgnoreCase("JAVA") && txtName.getText() != null && txtName.getText().length() > 0) {

			// The identifier rule is applied to the name without its schema. For example, "S.1ABC"
			// fails at its first character "1".
			String aJavaName = getRoutineNameWithoutSchema();

			// Check for the first characters of the name
			if (!Character.isJavaIdentifierStart(aJavaName.charAt(0))) {
				message = RoutinesMessages.ROUTINE_WIZARD_JAVA_INVALID_CHARACTERS_IN_NAME;
				messageType = IMessageProvider.WARNING;
			} else {
				// Check for the  additional characters of the name.
				for (int i = 1; i < aJavaName.length(); i++) {
					if (!Character.isJavaIdentifierPart(aJavaName.charAt(i))) {
						message = RoutinesMessages.ROUTINE_WIZARD_JAVA_INVALID_CHARACTERS_IN_NAME;
						messageType = IMessageProvider.WARNING;

						break;
					}
				}
			}
		}

		// Set the message and return the validity of the page.
		setMessage(message, messageType);

		// An error set elsewhere, such as a diagnoser message, also makes the page invalid.
		if (getErrorMessage() == null && message == null) {
			return true;
		}
		return false;
	}

	/*------------------------------------------------------*/
	/* processing helper methods                            */
	/*------------------------------------------------------*/

	/*
	 * process diagnose changes of the different diagnosed components (detect if the value is valid or not).
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Diagnosis diag = event.getDiagnosis();
		// Bit 0 records the name field's diagnosis, and the page can be complete only when all
		// flags are clear.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, 0, !valid);

		if (diagnoserFlags == 0) {
			setPageComplete(true);
			setMessage(null);
			setErrorMessage(null);
			// Even when the diagnoser reports the value as valid, the page still goes through
			// validatePage, which may set a message again.
			validatePage();
		} else {
			setPageComplete(false);
			if (diag != null) {
				showDiagnosis(diag);
			} else {
				validatePage();
			}
		}
	}

	private void showDiagnosis(Diagnosis diag) {
		showDiagnosis(diag, 0);
	}

	/**
	 * Only a non-null description replaces the current error message. The code argument is not
	 * used.
	 */
	private void showDiagnosis(Diagnosis diag, int code) {
		if (diag != null) {
			String msg = null;
			msg = diag.getDescriptionWithFirstDiagnosis();
			if (msg != null) {
				setErrorMessage(msg);
			}
		}
	}

	public void modifyText(ModifyEvent e) {
		// Only changes from a Text widget trigger a check.
		if (e.getSource() instanceof Text) {
			checkPage();
		}
	}
	
	/**
	 * @return the project currently selected in the associated wizard.
	 */
	protected Object resolveSelectedObject() {
		return getWizard().getSelectedProject();
	}

	/**
	 * @return the language text.
	 */
	public String getSelectedLanguage() {
		if (cbLanguage != null) {
			return cbLanguage.getText();
		}

		return null;
	}

	/**
	 * @return the routine name.
	 */
	public String getRoutineName() {
		// A blank field yields a generated default name, which may itself be "".
		String s = txtName.getText().trim();

		if (s == null || s.length() == 0) {
			return generateDefaultRoutineName();
		}

		return s;
	}

	/**
	 * @return the routine name without the schema.
	 */
	public String getRoutineNameWithoutSchema() {
        return SQLIdentifier.getNameOnlyPart(txtName.getText(), ConnectionProfileUtility.getDatabaseDefinition(getWizard().getConnectionProfile()));
	}

	/**
	 * @return the class name.
	 */
	public String getClassName() {

		// Get routine name (without schema).
		String className = getRoutineNameWithoutSchema();
		IProject proj = getSelectedProject();

		// SQLJ templates lead to a different unique file name.
		boolean isSQLJ = getSelectedRegisteredContextInstance().isTemplateSubType(getSelectedTemplate(), "SQLJ");
		getSelectedTemplate();
        getSelectedTemplateContext();

		// If a project is selected, use the base name of a unique Java file name as the class name.
		if (proj != null) {
            // With a project, the class name is the base of a unique Java file name. For example,
            // "MYPROC2.java" gives "MYPROC2". Without a project it is the name without the schema.
            final String fileName = RoutinesUtility.getUniqueJavaSPFileName(proj, className, isSQLJ, getJavaPackage()); // try to find a unique name.
            fileName.split("\\.");
            className = fileName.split("\\.")[0];
        }
		return className;
	}

	/**
	 * @return the JAR name.
	 */
	public String getJarName() {
        String s = txtJarName != null ? txtJarName.getText().trim() : "";

		// A blank field falls back to a fresh timestamp-based default.
		if (s == null || s.length() == 0) {
            return getDefaultJarName();
		}

		return s;
	}

	/**
	 * @return the java package.
	 */
	public String getJavaPackage() {
		String s = txtPackageName != null ? txtPackageName.getText().trim() : "";

		// A blank field falls back to the user-based default.
		if (s == null || s.length() == 0) {
			return getDefaultJavaPackage();
		}

		return s;
	}

	/**
	 * @return the default JAR file name.
	 */
	public String getDefaultJarName() {
		// The result is "DS_" followed by a 14-digit yyyyMMddHHmmss timestamp, and each call can
		// give a different value.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String with = formatter.format(new Date());
        String s = "DS_" + with;
		return s;
	}

	/**
	 * @return the default Java package.
	 */
	public String getDefaultJavaPackage() {
        String with = System.getProperty("user.name");
        // For OS user "dev", this gives "com.dev.dev".
        String s = "com." + with + "." + with;
		return s;
	}

	/*
	 * save the selected language and template name in the preferences
	 */
	public void savePreferences() {

		// save page language in preferences

        RoutinePreferences.getPreferenceStore()
                .putValue(getSelectedRegisteredContextInstance().toPreferenceStoreKey() + PROPERTY_LANGUAGE, getSelectedLanguage());

		// get template name for key
		String templateName = "";
		// With no template selected, an empty name is stored, which restorePreferences then
		// ignores.
		Template template = templateComposite.getSelectedTemplate();
		if (template != null) {
			templateName = templateComposite.getSelectedTemplate().getName();
		}

        RoutinePreferences.getPreferenceStore()
                .putValue(getSelectedRegisteredContextInstance().toString() + PROPERTY_TEMPLATE_NAME, templateName);

	}

	public Template getSelectedTemplate() {
		return templateComposite.getSelectedTemplate();
	}

	/**
	 * Returns without changes when the current language and routine type have no registered
	 * context.
	 */
	public void restorePreferences() {

		RegisteredContext regContext = getSelectedRegisteredContextInstance();
		if(regContext == null){
			return;
		}
		String lastLanguage = RoutinePreferences.getPreferenceStore().getString(regContext.toPreferenceStoreKey() + PROPERTY_LANGUAGE);

		if (lastLanguage != null && lastLanguage.length() > 0) {
			// The saved language is set before processLanguageChanged so the template list follows
			// it.
			cbLanguage.setText(lastLanguage);
		}

		processLanguageChanged();

		// get template name and select
        RoutinePlugin.getDefault().getTemplateStore();
        // The context is read again because the restored language may change it. If no context
        // matches, the earlier one is used for the template key.
        RegisteredContext context = getSelectedRegisteredContextInstance();

        if (context == null) {
			context = regContext;
		}

        String lastTemplateName = RoutinePreferences.getPreferenceStore().getString(context.toString() + PROPERTY_TEMPLATE_NAME);

        if (lastTemplateName != null && lastTemplateName.length() > 0) {
            templateComposite.selectTemplate(lastTemplateName);
        }
    }

	/*
	 * generate a default routine name
	 */
	private String generateDefaultRoutineName() {
		String stem = "";
		// Returns "" when nothing is selected or no unique name can be produced. For a project,
		// the routine type decides which folder supplies the unique name.
		Object obj = resolveSelectedObject();

		if (obj == null) {
			return stem;

		} else if (obj instanceof IProject) {
			if (getWizard().isSP()) {
				stem = RoutineProjectHelper.getUniqueSPNameInUnexpandedFolder((IProject) obj, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE);
			} else if (getWizard().isUDF()){
				stem = RoutineProjectHelper.getUniqueUDFNameInUnexpandedFolder((IProject) obj, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF);
            } else if (getWizard().isPackage()) {
                stem = PLSQLProjectHelper.getUniquePLSQLPackageNameInUnexpandedFolder((IProject) obj, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_PLSQLPACKAGE);
			}
        } else if (obj instanceof IVirtual) {
            stem = RoutineProjectHelper.getUniqueNameInFolder((IVirtual) obj, stem, getWizard().getConnectionProfile());
		}

		if (stem == null) {
			return "";
		}
		return stem;

	}

	/**
	 * @return a list of supported languages.
	 */
	private ArrayList<String> getSupportedLanguages() {
		// With no DB2 version, no languages are offered, which leaves the language combo empty and
		// disabled.
		DB2Version db2Version = getWizard().getDb2Version();

		if (db2Version == null) {
			return new ArrayList<String>();
		}

		ArrayList<RegisteredContext> contexts = RoutinePlugin.getDefault().getRegisterdContextLike(generateContextLike());
		ArrayList<String> languages = new ArrayList<String>();

		Iterator<RegisteredContext> it = contexts.iterator();
		while (it.hasNext()) {
			RegisteredContext context = (RegisteredContext) it.next();
			String language = context.getLanguage();

			if (language != null) {
				// Each language is listed once, even when several contexts share it.
				boolean add = !languages.contains(language);

				// for wsmq and oledb contexts, show the language only if the context has templates enabled
				if ((context.toString().indexOf("wsmq") > -1 || context.toString().indexOf("oledb") > -1) && !context.hasEnabledTemplates()) {
					add = false;
				}

				// check if the database versions for this context are supported. If not, then don't show the language
				if (add && context.hasDatabaseVersion()) {

					// Version parts are read by count. "9.7.1" gives 9,7,1. "9.7" gives 9,7,0.
					// "9" gives 9,0,0.
					String[] parts = RoutinesUtility.toStringArray(context.getDatabaseVersion(), ".");
					int version = 0;
					int release = 0;
					int mod = 0;
					if (parts.length > 0) {
						version = Integer.parseInt(parts[0]);
					}
					if (parts.length > 1) {
						release = Integer.parseInt(parts[1]);
					}
					if (parts.length == 3) {
						mod = Integer.parseInt(parts[2]);
					}

					if (!db2Version.isAtLeast(version, release, mod)) {
						add = false;
					}
				}
				if (add) {
					languages.add(language);
				}
			}
		}
		return languages;
	}

	/**
	 * This method return all the enabled templates associated the corresponding registered context, based on the current
	 * language chosen.
	 * 
	 * @return a list of a TemplatePersistenceData
	 */
    public TemplatePersistenceData[] getContextBasedTemplatesList(String currentTemplateContext) {

		// initialization
        if (currentTemplateContext == null) {
			// A null context gives an empty array, never null.
			TemplatePersistenceData[] data = new TemplatePersistenceData[0];
			return data;
		}

		TemplateStore store = RoutinePlugin.getDefault().getTemplateStore();

		// get a list of the templates that support the selected context
        Template[] validTemplates = store.getTemplates(currentTemplateContext);
		ArrayList<String> validTemplateIds = new ArrayList<String>();
		// The templates are matched by context type id, not by name. Any persisted template whose
		// context type matches one of the store's templates for this context is kept.
		for (int x = 0; x < validTemplates.length; x++) {
			validTemplateIds.add(validTemplates[x].getContextTypeId());
		}

		// get the list of persisted templates
		TemplatePersistenceData[] persistenceData = store.getTemplateData(false);
		ArrayList<TemplatePersistenceData> dataList = new ArrayList<TemplatePersistenceData>();

		// get all the persisted templates that are supported for the context selected
		for (int i = 0; i < persistenceData.length; i++) {

			TemplatePersistenceData templatePersistenceData = persistenceData[i];
			String contextId = templatePersistenceData.getTemplate().getContextTypeId();

			if (validTemplateIds.contains(contextId)) {

				// Disabled templates are left out even when their context matches.
				if (templatePersistenceData.isEnabled()) {
					dataList.add(templatePersistenceData);
				}
			}
		}

		return dataList.toArray(new TemplatePersistenceData[dataList.size()]);
	}

    public void setRoutineName(String routineName) {
        txtName.setText(routineName);
    }
}
