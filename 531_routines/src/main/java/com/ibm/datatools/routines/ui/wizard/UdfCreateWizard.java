package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageFragments;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageParameter;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageReturnType;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSchema;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSummary;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The user-defined function create wizard of one language (SQL; PL/SQL in its subclass), the
 * wizard the new function launcher goes on to from its start page: the start page hands it the
 * function's name, project and connection (setInitializationData); its pages (SQL statement,
 * return type, parameters, schema, summary) fill the function and the details of its assist,
 * which on finish writes the function's source file into the project, opens it and builds it on
 * the database when asked. The assist of the wizard being run is the one its pages reach through
 * getAssist(). Written from its subclasses, its pages, its assist and the launchers.
 */
public class UdfCreateWizard extends Wizard implements INewWizard, IExecutableExtension {

	/** The assist of the wizard last given a function (one create wizard runs at a time). */
	protected static UdfCreateWizardAssist cwaWiz;

	/** 0 SQL, 1 Java (the assist's types); subclasses add theirs (200 PL/SQL). */
	protected int languageCode;
	/** The function's name as the start page gave it (schema-qualified when a schema was given). */
	protected String name;
	protected String projectName;
	protected IProject myProject;
	protected IConnectionProfile connectionProfile;
	protected ConnectionInfo connectionInfo;
	protected DB2Schema schema;
	protected DB2UserDefinedFunction udf;
	protected RoutineParameterUtil params;
	protected UdfCreatePageSQLStatement sqlstatementsPage;
	protected UdfCreatePageReturnType returnDataTypePage;
	protected UdfCreatePageParameter parameterPage;
	protected UdfCreatePageSchema schemaPage;
	protected UdfCreatePageFragments fragmentsPage;
	protected UdfCreatePageSummary summaryPage;
	/** Whether the function's source opens in its editor when the wizard finishes. */
	protected boolean showUDF = true;

	/** The SQL function wizard (the newLauncher contribution of language SQL). */
	public UdfCreateWizard() {
		this(0);
	}

	public UdfCreateWizard(int languageCode) {
		this(null, languageCode);
	}

	public UdfCreateWizard(DB2Schema schema, int languageCode) {
		super();
		this.schema = schema;
		this.languageCode = languageCode;
		setWindowTitle(languageCode);
	}

	/** The window title of a language (the SQL one; subclasses give theirs). */
	public void setWindowTitle(int aLanguageType) {
		setWindowTitle(RoutinesMessages.UDF_WIZ_TITLE_SQL);
	}

	/** The short name of a language code: Java for 1, SQL otherwise. */
	public String getLanguage(int aLanguage) {
		return aLanguage == 1 ? "Java" : "SQL"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The assist's language code. */
	public int getLanguage() {
		return languageCode;
	}

	/** The assist of the wizard being run, which its pages fill. */
	public static UdfCreateWizardAssist getAssist() {
		return cwaWiz;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/**
	 * The start page's choices (a HashMap keyed by UdfCreatePageStart's names): the connection
	 * profile and project make the function and its assist the first time; a new name renames
	 * the function (and sets its schema when qualified).
	 */
	public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data) {
		if (!(data instanceof HashMap)) {
			return;
		}
		HashMap map = (HashMap) data;
		IConnectionProfile profile = (IConnectionProfile) map.get(UdfCreatePageStart.CONNECTION_PROFILE);
		if (profile != null && (profile != connectionProfile || connectionInfo == null)) {
			connectionProfile = profile;
			connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		}
		String project = (String) map.get(UdfCreatePageStart.PROJECT_NAME);
		if (project != null && !project.equals(projectName)) {
			projectName = project;
			myProject = ProjectHelper.findProject(project);
		}
		String routineName = (String) map.get(UdfCreatePageStart.ROUTINE_NAME);
		if (routineName != null && routineName.length() > 0) {
			name = routineName;
		}
		if (udf == null) {
			if (myProject == null || connectionInfo == null) {
				return; // no project, or its profile not yet connected: the function is made once the start page hands on a connection
			}
			createUDFObject();
			params = null;
		}
		if (params == null) {
			params = createParameterUtil();
		}
		if (cwaWiz == null || cwaWiz.getNewUDF() != udf) {
			cwaWiz = createAssist();
		}
		if (name != null) {
			setName(name);
		}
	}

	// the function's name (in catalog form), and its schema when the name is qualified (SCHEMA.NAME)
	private void setName(String routineName) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
		FunctionID nameID = new FunctionID(routineName, 0, dbDef);
		udf.setName(nameID.getAsCatalog());
		SchemaID schemaID = nameID.getSchemaID();
		if (schemaID != null) {
			ModelFactory.getInstance().createSchema(udf, schemaID.getAsCatalog());
			udf.setImplicitSchema(false);
		} else if (schema != null) {
			udf.setSchema(schema);
			udf.setImplicitSchema(false);
		} else {
			udf.setImplicitSchema(true);
		}
		cwaWiz.putDetail(UdfCreateWizardAssist.DETAIL_UDF_NAME, nameID);
	}

	/** The database definition the parameters' data types are taken from. */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		return ConnectionProfileUtility.getDatabaseDefinition(profile);
	}

	/** The function of the project, in the wizard's language, with its source. */
	public void createUDFObject() {
		udf = ModelFactory.getInstance().createUDF(projectName, getLanguage(languageCode));
		if (udf.getSource() == null) {
			ModelFactory.getInstance().createSource(udf);
		}
		if (schema != null) {
			udf.setSchema(schema);
			udf.setImplicitSchema(false);
		}
		udf.setFenced("FENCED"); //$NON-NLS-1$
	}

	protected RoutineParameterUtil createParameterUtil() {
		DatabaseDefinition dbDef = getDatabaseDefinitionForTypes(connectionProfile);
		String language = getLanguage(languageCode);
		RoutineParameterUtil util = new RoutineParameterUtil(dbDef, language, 4);
		util.createValidParamTypes(dbDef, language, 8);
		return util;
	}

	protected UdfCreateWizardAssist createAssist() {
		return new UdfCreateWizardAssist(udf, languageCode, this, connectionInfo, name);
	}

	/**
	 * Told the function no longer stands (the start page's project changed): the function and its
	 * assist are made anew, for the new project, when the start page hands its choices on.
	 */
	public void setUdfExists(boolean exists) {
		if (!exists) {
			udf = null;
			name = null;
		}
	}

	public DB2UserDefinedFunction getUDF() {
		return udf;
	}

	public void addPages() {
		createAdditionalPages();
	}

	/** The pages after the launcher's start page: statement, return type, parameters, schema, summary. */
	public void createAdditionalPages() {
		if (udf == null) {
			return;
		}
		sqlstatementsPage = new UdfCreatePageSQLStatement("SQLStatement", udf); //$NON-NLS-1$
		addPage(sqlstatementsPage);
		returnDataTypePage = new UdfCreatePageReturnType("ReturnDataType", udf); //$NON-NLS-1$
		addPage(returnDataTypePage);
		parameterPage = new UdfCreatePageParameter("Parameter", udf); //$NON-NLS-1$
		addPage(parameterPage);
		schemaPage = new UdfCreatePageSchema("Schema", udf); //$NON-NLS-1$
		addPage(schemaPage);
		summaryPage = new UdfCreatePageSummary("Summary", udf); //$NON-NLS-1$
		addPage(summaryPage);
	}

	/**
	 * The function gets the statement of the statement page, once shown (Finish stays where it
	 * doesn't parse), and the parameters of the parameters page; with a build asked for, the
	 * connection is made (no build without it); the assist completes the function and, when its
	 * name and parameters are new in the project, writes its source file, opens it and builds it.
	 */
	public boolean performFinish() {
		if (sqlstatementsPage != null && sqlstatementsPage.getControl() != null && !sqlstatementsPage.finishSQLStatements()) {
			return false;
		}
		if (udf.getParameters() != null) {
			udf.getParameters().clear();
		}
		params.createParameters(udf);
		if (cwaWiz.isBuild() && !ConnectionProfileUtility.isConnected(connectionProfile)) {
			cwaWiz.putDetail(UdfCreateWizardAssist.DETAIL_BUILD, Boolean.FALSE);
		}
		boolean ret = cwaWiz.done() && cwaWiz.isUDFUnique(udf);
		if (ret) {
			cwaWiz.generateUDFFile(udf, showUDF);
			if (cwaWiz.isBuild()) {
				cwaWiz.doBuild();
			}
		}
		return ret;
	}

	/** A message box over the workbench (an SWT icon as its type; other types show nothing). */
	public void showErrorMsg(String message, String title, int type) {
		if (type == SWT.ICON_ERROR || type == SWT.ICON_INFORMATION || type == SWT.ICON_WARNING || type == SWT.ICON_QUESTION) {
			Shell s = getShell() != null ? getShell() : RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageBox mb = new MessageBox(s, type);
			mb.setText(title);
			mb.setMessage(message);
			mb.open();
		}
	}

	/** The statement the function returns (the assist's first statement). */
	public SQLStatement getSQLStatement() {
		return (SQLStatement) cwaWiz.getSqlStmt().firstElement();
	}

	public String getDml() {
		return getSQLStatement().getDML();
	}

	public String getDml(int i) {
		return ((SQLStatement) cwaWiz.getSqlStmt().elementAt(i)).getDML();
	}

	public void setDml(String dml) {
		cwaWiz.checkDml(dml, 0);
	}

	/** No visual explain runs beside this wizard: nothing to close. */
	public void closeVisualExplain() {
	}

	public IProject getProject() {
		return myProject;
	}

	public RoutineParameterUtil getParameters() {
		return params;
	}

	public void setParameters(RoutineParameterUtil params) {
		this.params = params;
	}

	public UdfCreatePageSQLStatement getSqlstatementsPage() {
		return sqlstatementsPage;
	}

	public UdfCreatePageReturnType getReturnTypePage() {
		return returnDataTypePage;
	}

	public UdfCreatePageParameter getParametersPage() {
		return parameterPage;
	}

	public UdfCreatePageSchema getSchemaPage() {
		return schemaPage;
	}

	public UdfCreatePageFragments getFragmentsPage() {
		return fragmentsPage;
	}
}
