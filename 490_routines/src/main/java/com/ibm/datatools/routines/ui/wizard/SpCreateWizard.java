package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageJavaPath;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageParameters;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageSQLStatements;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageSummary;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import com.ibm.datatools.routines.core.util.SQLStatement;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The stored procedure create wizard of one language (SQL, Java; PL/SQL in its subclass), the
 * wizard the new stored procedure launcher goes on to from its start page: the start page hands it
 * the procedure's name, project, connection and Java choices (setInitializationData); its pages
 * (SQL statements for SQL, parameters, options, Java path for Java, summary) fill the procedure and the details of its
 * assist, which on finish writes the procedure's source file into the project, opens it and builds
 * it on the database when asked. Written from its subclasses, its pages and the launcher.
 */
public class SpCreateWizard extends Wizard implements INewWizard, IExecutableExtension, ISpCreateWizard {

	/** 0 SQL, 1 Java (the assist's types); subclasses add theirs (200 PL/SQL). */
	protected int languageCode;
	protected String languageName;
	/** The procedure's name as the start page gave it (schema-qualified when a schema was given). */
	protected String name;
	protected String projectName;
	protected IProject myProject;
	protected IConnectionProfile connectionProfile;
	protected ConnectionInfo connectionInfo;
	protected DB2Schema schema;
	protected DB2Procedure sp;
	protected SpCreateWizardAssist cwaWiz;
	protected RoutineParameterUtil params;
	protected SpCreatePageSQLStatements sqlStatementsPage;
	protected SpCreatePageParameters parametersPage;
	protected SpCreatePageOptions optionsPage;
	protected SpCreatePageJavaPath javaPathPage;
	protected SpCreatePageSummary summaryPage;
	protected boolean cancel;
	/** Whether the procedure's source opens in its editor when the wizard finishes. */
	protected boolean showSP = true;
	protected boolean xmlParameterExists;

	public SpCreateWizard(int languageCode) {
		this(null, languageCode);
	}

	public SpCreateWizard(DB2Schema schema, int languageCode) {
		super();
		this.schema = schema;
		this.languageCode = languageCode;
		this.languageName = getLanguage(languageCode);
		setWindowTitle(languageCode == 1 ? RoutinesMessages.SP_CREATE_WIZARD_TITLE_JAVA : RoutinesMessages.SP_CREATE_WIZARD_TITLE_SQL);
	}

	/** The short name of a language code: Java for 1, SQL otherwise. */
	public String getLanguage(int aLanguage) {
		return aLanguage == 1 ? "Java" : "SQL"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/**
	 * The start page's choices (a HashMap keyed by SpCreatePageStart's names): the connection
	 * profile and project make the procedure and its assist the first time; a new name renames the
	 * procedure (and sets its schema when qualified); the Java package, static access and version
	 * go to the procedure and the assist.
	 */
	public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data) {
		if (!(data instanceof HashMap)) {
			return;
		}
		HashMap map = (HashMap) data;
		IConnectionProfile profile = (IConnectionProfile) map.get(SpCreatePageStart.CONNECTION_PROFILE);
		if (profile != null && (profile != connectionProfile || connectionInfo == null)) {
			connectionProfile = profile;
			connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		}
		String project = (String) map.get(SpCreatePageStart.PROJECT_NAME);
		if (project != null && !project.equals(projectName)) {
			projectName = project;
			myProject = ProjectHelper.findProject(project);
		}
		if (sp == null) {
			if (connectionInfo == null) {
				return; // no project, or its profile not yet connected: the procedure is made once the start page hands on a connection
			}
			createSPObject();
			params = createParameterUtil();
			cwaWiz = createAssist();
		}
		String routineName = (String) map.get(SpCreatePageStart.ROUTINE_NAME);
		if (routineName != null && routineName.length() > 0 && !routineName.equals(name)) {
			name = routineName;
			setName(routineName);
		}
		String javaPackage = (String) map.get(SpCreatePageStart.PACKAGE_NAME);
		if (javaPackage != null && sp.getSource() != null) {
			((DB2Source) sp.getSource()).setPackageName(javaPackage);
			cwaWiz.putDetail(SpCreateWizardAssist.DETAIL_OPTION_PACKAGE, javaPackage);
		}
		if (map.get(SpCreatePageStart.DB_ACCESS_STATIC) != null) {
			cwaWiz.putDetail(SpCreateWizardAssist.DETAIL_STATIC, map.get(SpCreatePageStart.DB_ACCESS_STATIC));
		}
		String version = (String) map.get(SpCreatePageStart.VERSION_NAME);
		if (version != null && version.length() > 0) {
			sp.setVersion(version);
			cwaWiz.putDetail(SpCreateWizardAssist.DETAIL_OPTION_VERSION_NAME, version);
		}
		updateAssist();
	}

	// the procedure's name, and its schema when the name is qualified (SCHEMA.NAME)
	private void setName(String routineName) {
		DatabaseDefinition dbDef = getDatabaseDefinitionForTypes(connectionProfile);
		int dot = SQLIdentifier.getDot(routineName, dbDef);
		String spName = dot >= 0 ? routineName.substring(dot + 1) : routineName;
		sp.setName(spName);
		if (dot > 0) {
			sp.setSchema(ModelFactory.getInstance().createSchema(sp, routineName.substring(0, dot)));
			sp.setImplicitSchema(false);
		} else if (schema != null) {
			sp.setSchema(schema);
			sp.setImplicitSchema(false);
		} else {
			sp.setImplicitSchema(true);
		}
		cwaWiz.putDetail(SpCreateWizardAssist.DETAIL_SP_NAME, spName);
	}

	/** The database definition the parameters' data types are taken from. */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		return ConnectionProfileUtility.getDatabaseDefinition(profile);
	}

	/** The procedure of the project, in the wizard's language, with its source. */
	public void createSPObject() {
		sp = ModelFactory.getInstance().createStoredProcedure(projectName, languageName);
		if (sp.getSource() == null) {
			ModelFactory.getInstance().createSource(sp);
		}
		if (schema != null) {
			sp.setSchema(schema);
			sp.setImplicitSchema(false);
		}
	}

	protected RoutineParameterUtil createParameterUtil() {
		DatabaseDefinition dbDef = getDatabaseDefinitionForTypes(connectionProfile);
		RoutineParameterUtil util = new RoutineParameterUtil(dbDef, languageName, 5);
		util.createValidParamTypes(dbDef, languageName, 7);
		return util;
	}

	protected SpCreateWizardAssist createAssist() {
		return new SpCreateWizardAssist(sp, languageCode, this, connectionInfo);
	}

	/** The assist takes the procedure as it now stands, and the wizard its title. */
	public void updateAssist() {
		cwaWiz.setSP(sp);
		cwaWiz.setWindowTitle();
	}

	/**
	 * Told the procedure no longer stands (the start page's project changed): the procedure and its
	 * assist are made anew, for the new project, when the start page hands its choices on.
	 */
	public void setSpExists(boolean exists) {
		if (!exists) {
			sp = null;
			name = null;
		}
	}

	public DB2Procedure getSP() {
		return sp;
	}

	public void addPages() {
		createAdditionalPages();
	}

	/** The pages after the launcher's start page. */
	public void createAdditionalPages() {
		if (languageCode == 0) {
			sqlStatementsPage = new SpCreatePageSQLStatements("SQLStatements"); //$NON-NLS-1$
			addPage(sqlStatementsPage);
		}
		parametersPage = new SpCreatePageParameters("Parameters"); //$NON-NLS-1$
		addPage(parametersPage);
		optionsPage = new SpCreatePageOptions("Options"); //$NON-NLS-1$
		addPage(optionsPage);
		if (languageCode == 1) {
			javaPathPage = new SpCreatePageJavaPath("JavaPath"); //$NON-NLS-1$
			addPage(javaPathPage);
		}
		summaryPage = new SpCreatePageSummary("Summary", this); //$NON-NLS-1$
		addPage(summaryPage);
	}

	/**
	 * The procedure gets the parameters of the parameters page; with a build asked for, the
	 * connection is made (no build without it); the assist names a Java procedure's source file
	 * (its package's folder under the project's source path), completes the procedure and, when its
	 * name and version are new in the project, writes its source file, opens it and builds it.
	 */
	public boolean performFinish() {
		cancel = false;
		if (sqlStatementsPage != null && sqlStatementsPage.getControl() != null && !sqlStatementsPage.finishSQLStatements()) {
			return false;
		}
		if (getSP().getParameters() != null) {
			getSP().getParameters().clear();
		}
		params.createParameters(sp);
		if (((Boolean) cwaWiz.getDetail(SpCreateWizardAssist.DETAIL_BUILD)).booleanValue()) {
			if (!ConnectionProfileUtility.isConnected(connectionProfile)) {
				ConnectionProfileUIUtility.reestablishConnection(connectionProfile, true, false);
			}
			if (!ConnectionProfileUtility.isConnected(connectionProfile)) {
				cwaWiz.putDetail(SpCreateWizardAssist.DETAIL_BUILD, Boolean.FALSE);
			}
		}
		if (cwaWiz.isJava()) {
			cwaWiz.setSourceFile();
		}
		boolean ret = cwaWiz.done() && cwaWiz.isSPUnique(getSP(), myProject);
		if (ret) {
			cwaWiz.generateSPFile(getSP(), showSP, myProject);
			if (cwaWiz.isBuild()) {
				cwaWiz.doBuild();
			}
			summaryPage.traceSummaryInfo();
		}
		return ret;
	}

	public boolean performCancel() {
		cancel = true;
		return super.performCancel();
	}

	public IProject getProject() {
		return myProject;
	}

	public void setProject(IProject project) {
		myProject = project;
		projectName = project == null ? null : project.getName();
	}

	public SpCreateWizardAssist getAssist() {
		return cwaWiz;
	}

	public RoutineParameterUtil getParameters() {
		return params;
	}

	public void setParameters(RoutineParameterUtil params) {
		this.params = params;
	}

	/** The procedure's statements as the statements page edits them: the assist's, which its code manager writes into the body. */
	public Vector<SQLStatement> getSqlStatements() {
		return cwaWiz.getNewDMLs();
	}

	/** The statement a new procedure starts with (the catalog query of its server). */
	public String getInitSQL() {
		return cwaWiz.getDefaultStatement();
	}

	public SpCreatePageOptions getOptionsPage() {
		return optionsPage;
	}

	public SpCreatePageParameters getParametersPage() {
		return parametersPage;
	}

	public SpCreatePageJavaPath getJavaPathPage() {
		return javaPathPage;
	}
}
