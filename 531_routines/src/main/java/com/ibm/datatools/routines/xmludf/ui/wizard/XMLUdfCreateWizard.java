/*
 * Drives a multi-page Eclipse wizard that collects the definition of an XML user-defined function.
 * On finish, it normalizes identifiers and passes the function to an assist object for generation
 * and build. Setup comes through one of two paths. The schema constructor builds the function
 * model and pages itself. setInitializationData instead reads connection, name, project and
 * replace settings from a HashMap, builds the model, parameter lists, pages and assist, then calls
 * init to fill each page and record language, name and current schema in the assist. performFinish
 * copies the collected parameters into the model, validates through the assist, converts names to
 * catalog form, checks uniqueness, then generates, builds when connected, and optionally saves
 * column definitions.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.RoutineCreateWizard;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageColumnDefinition;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageDocDesc;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageInput;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageOptions;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageSummary;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

public class XMLUdfCreateWizard extends RoutineCreateWizard implements
		IExecutableExtension {

	protected IProject myProject = null;

	protected DB2UserDefinedFunction udf;

	private ConnectionInfo connectionInfo;
	protected IConnectionProfile connectionProfile;

	RoutineParameterUtil params;
	RoutineParameterUtil columns;

	protected XMLUdfCreatePageInput inputPage;
	protected XMLUdfCreatePageDocDesc docDescPage;
	protected XMLUdfCreatePageColumnDefinition colDefnPage;
	protected XMLUdfCreatePageOptions optionsPage;
	protected XMLUdfCreatePageSummary summaryPage;

	/**
	 * Static, so the assist made by the most recent first-time setInitializationData is shared by
	 * every wizard and by getAssist; it is null until then.
	 */
	protected static XMLUdfCreateWizardAssist guide;

	/**
	 * Set only by the schema constructor and passed to generateUDFFile on finish.
	 */
	private boolean showUDF = false;

	/**
	 * init sets this true and performFinish sets it false, so isCancel reports true from init
	 * until finish is attempted.
	 */
	private boolean cancel;
	/**
	 * Guards setInitializationData: the first call builds the model, lists, pages and assist and
	 * sets this flag; later calls only hand the new connection profile to the existing assist.
	 */
	private boolean udfExists = false;
	private boolean replExistingUdf = false;

	private String name;
	private String projectName;
	private String replUdf;

	private String comment;

	public XMLUdfCreateWizard(int language) {
		super(0, language);

		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("udf_wiz"));

		setWindowTitle(language);
	}

	/**
	 * This is a special constructor for creating UDF
	 * 
	 * @param schema
	 *            schema associated with the UDF
	 * @param language
	 *            routine language
	 */
	public XMLUdfCreateWizard(DB2Schema schema, int language) {
		super(0, language, schema);
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("udf_wiz"));
		
		setWindowTitle(language);

		showUDF = true;
		// projectName has not been read yet on this path, so the model is created with a null
		// project name.
		createUDFObject();

		if (getUDF() != null) {
			createAdditionalPages();

			// init needs the parameter lists and assist built by setInitializationData.
			if (udfExists)
				init();
			showView();
		}
	}

	/**
	 * The language argument is ignored; the title is always the XML wizard title.
	 */
	public void setWindowTitle(int language) {
		// this will be an XML UDF
		super.setWindowTitle(NewXMLUDFWizard.XML_WIZARD_TITLE);
	}
	
	public void setInitializationData(IConfigurationElement cfig,
			String propertyName, Object data) {

		// Only a HashMap is read. Its keys are CONNECTION_INFO (with CONNECTION_PROFILE as
		// fallback), then ROUTINE_NAME, PROJECT_NAME and REPLACE_UDF. Any other data leaves these
		// fields unset.
		if (data != null && data instanceof HashMap) {
			connectionInfo = (ConnectionInfo) ((HashMap)data).get("CONNECTION_INFO");
			if (connectionInfo != null)
			{
				connectionProfile = connectionInfo.getConnectionProfile();
			}
			else
			{
				// If a callData of type HashMap is passed and the HashMap has a connectionProfile component
			// retrieve it.
				connectionProfile = (IConnectionProfile) ((HashMap) data)
				.get("CONNECTION_PROFILE");
			}
			

			name = (String) ((HashMap) data).get("ROUTINE_NAME");

			projectName = (String) ((HashMap) data)
					.get("PROJECT_NAME");
			replUdf = (String) ((HashMap) data).get("REPLACE_UDF");

			if (udfExists == false) {
				// initialization
				createUDFObject();
				params = new RoutineParameterUtil();
				columns = new RoutineParameterUtil();
				// Pages are added only while fewer than two exist, so the five pages are not added
				// again when the schema constructor already created them.
				if (getPageCount() < 2)
					createAdditionalPages();

				udfExists = true;

				// Initialize all components with name, conn profile etc..
				myProject = ProjectHelper.findProject(projectName);

				// The assist receives this wizard, the model, the language, the profile and the
				// routine name. This assignment replaces the static instance for all wizards.
				guide = new XMLUdfCreateWizardAssist(udf, getLanguage(), this,
						connectionProfile, name);

			} else {
				// udf already created
				guide.setConnectionProfile(connectionProfile);
			}

			// Runs after the assist exists because setReplUdf writes into it; REPLACE_UDF is
			// expected to be present, since a method is called on its value.
			setReplUdf(replUdf);

			// init needs a project, because it resolves the project's connection profile and
			// current schema.
			if ((projectName != null)) {
				init();
			}
		}
	}

	/**
	 * Requires the assist, both parameter lists and myProject from setInitializationData. Valid
	 * parameter types come from the database definition of the project's connection profile, which
	 * may differ from connectionProfile.
	 */
	public void init() {

		cancel = true;
		guide.putDetail("sLanguage", (udf.getLanguage()));

		IConnectionProfile iProf = ProjectHelper.getConnectionProfile(myProject);
		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(iProf);
		params.createValidParamTypes(dbDef);
		columns.createValidParamTypes(dbDef);

		// The routine name from the initialization data is written both to the model and to the
		// assist detail sUdf_Name.
		udf.setName(name);
		guide.putDetail("sUdf_Name", name);

		if (getInputPage() != null) {
			getInputPage().initPageInput(udf);
		}

		if (getDocDescPage() != null) {
			getDocDescPage().initPageDocDesc(udf);
		}

		if (getColDefnPage() != null) {
			getColDefnPage().initPageColDefn(udf);
		}

		if (getOptionsPage() != null)
			getOptionsPage().initPageOptions(udf);

		if (getSummaryPage() != null)
			getSummaryPage().initSummaryOptions(udf);
		
		// Done last, so the schema detail reflects the project as resolved above.
		updateSchemaName();

	}

	/**
	 * Creates a udf object.
	 */
	public void createUDFObject() {
		// Each call replaces udf with a new model; pages built earlier keep the model they were
		// given.
		udf = ModelFactory.getInstance().createUDF(
				projectName, this.getLanguageName());
		// Implicit schema means performFinish leaves the schema name unconverted unless a page
		// turns this off.
		udf.setImplicitSchema(true);
	}

	/**
	 * Method createAdditionalPages.
	 */
	public void createAdditionalPages() {
		// Every page shares the same model instance, and the order of addPage calls is the page
		// order.
		if (udf != null) {
			inputPage = new XMLUdfCreatePageInput(
					"Input Parameters",
					udf);
			addPage(inputPage);
			docDescPage = new XMLUdfCreatePageDocDesc(
					"XML Document Description", 
					udf);
			addPage(docDescPage);
			colDefnPage = new XMLUdfCreatePageColumnDefinition(
					"XML Column Definition", 
					udf);
			addPage(colDefnPage);
			optionsPage = new XMLUdfCreatePageOptions(
					"XML Options", 
					udf);
			addPage(optionsPage);
			summaryPage = new XMLUdfCreatePageSummary(
					"XML Summary", 
					udf);
			addPage(summaryPage);
		}
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		cancel = false;
		// The return table is taken from the column page before the parameter list is rebuilt from
		// params.
		getColDefnPage().setUDFReturnTable();

		// clean out any existing parameters
		if (getUDF().getParameters() != null)
			getUDF().getParameters().clear();

		// Create parameters collected in params object
		params.createParameters(udf);

		// sLanguage was stored by init from the model; for any language other than SQL the assist
		// sets up a source file first.
		if(! ((String) guide.getDetail("sLanguage")).equals("SQL")){
			guide.setSourceFile();
		}

		// If done returns false, nothing below runs and false is returned, which in JFace keeps
		// the wizard open.
		boolean ret = guide.done();
		if (ret) {
			DatabaseDefinition dbDef = ConnectionProfileUtility
					.getDatabaseDefinition(connectionProfile);
			// Names are converted using the database definition of connectionProfile, so the
			// stored name matches catalog form for that database.
			getUDF().setName(
					SQLIdentifier
							.toCatalogFormat(getUDF().getName(), dbDef));
			Schema mySchema = getUDF().getSchema();
			if (mySchema != null && getUDF().getSchema().getName() != null) {
				if (getUDF().getSchema().getName().length() > 0) {
					// Only a non-empty, explicit schema name is converted and reapplied to the
					// routine.
					if (getUDF().isImplicitSchema() == false) {
						String mySPSchema = SQLIdentifier.toCatalogFormat(
								getUDF().getSchema().getName(), dbDef);
						ModelUtil.updateRoutineSchema(getUDF(), mySPSchema);
					}
				}
			}

			getUDF()
					.setSpecificName(
							SQLIdentifier.toCatalogFormat(getUDF()
									.getSpecificName(), dbDef));

			// Each parameter name gets the same catalog conversion as the routine name.
			EList parmList = getUDF().getParameters();
			if (parmList != null) {
				Iterator parmIter = parmList.iterator();
				while (parmIter.hasNext()) {
					Parameter parm = (Parameter) parmIter.next();
					parm.setName(SQLIdentifier.toCatalogFormat(
							parm.getName(), dbDef));
				}
			}

			// Uniqueness is checked after conversion, so the comparison uses catalog-form names.
			if (guide.isUDFUnique(getUDF()) == false)
				ret = false;

			if (ret) {
				guide.generateUDFFile(getUDF(), showUDF);
				
				// Without a live connection the file is generated but no build is run.
				if (ConnectionProfileUtility.isConnected(connectionProfile)){
				 	guide.doBuild();
				}

				// The column definitions go to the file named on the options page, reached through
				// the assist's own wizard reference.
				if (guide.getUdfCreateWizard().getOptionsPage().isSaveColDefinitionsSelected() == true) {
					//store the column definitions
					guide.getXMLUdfMgr().saveColumnDefinitions(guide.getBldInfo(), 
							getOptionsPage().getFilename());
				}
			}
		}
		 return ret;
	}

	/**
	 * Always allows the wizard to close; the cancel flag is left as init set it.
	 */
	public boolean performCancel() {

		return true;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setTitle(String s) {
		setWindowTitle(s);
	}

	public XMLUdfCreatePageOptions getOptionsPage() {
		return optionsPage;
	}

	/**
	 * @return Returns the inputPage.
	 * @category GetAndSet
	 */
	public XMLUdfCreatePageInput getInputPage() {
		return inputPage;
	}

	/**
	 * @return Returns the docDescPage.
	 * @category GetAndSet
	 */
	public XMLUdfCreatePageDocDesc getDocDescPage() {
		return docDescPage;
	}

	/**
	 * @return Returns the colDefnPage.
	 * @category GetAndSet
	 */
	public XMLUdfCreatePageColumnDefinition getColDefnPage() {
		return colDefnPage;
	}

	/**
	 * @return Returns the summaryPage.
	 * @category GetAndSet
	 */
	public XMLUdfCreatePageSummary getSummaryPage() {
		return summaryPage;
	}

	/**
	 * @return Returns the wizard assist.
	 * @category GetAndSet
	 */
	public static XMLUdfCreateWizardAssist getAssist() {
		// A missing assist only prints a stack trace; null is still returned to the caller.
		if (guide == null)
			new Exception(
					"Error in creating Assist").printStackTrace();
		return guide;
	}

	/**
	 * @return Returns the params.
	 * @category GetAndSet
	 */
	public RoutineParameterUtil getParameter() {
		return params;
	}

	public RoutineParameterUtil getColumns() {
		return columns;
	}

	/**
	 * @return Returns the udf.
	 * @category GetAndSet
	 */
	public DB2UserDefinedFunction getUDF() {
		return udf;
	}

	/**
	 * @return Returns the myProject.
	 * @category GetAndSet
	 */
	public IProject getProject() {
		return myProject;
	}

	/**
	 * @return Returns the udfExists.
	 * @category GetAndSet
	 */
	public boolean isUdfExists() {
		return udfExists;
	}

	/**
	 * @param udfExists
	 *            The udfExists to set.
	 * @category GetAndSet
	 */
	public void setUdfExists(boolean udfExists) {
		this.udfExists = udfExists;
	}

	public ConnectionInfo getConnectionInfo() {
                // Derived lazily from connectionProfile when no CONNECTION_INFO was supplied, then
                // cached for later calls.
                if (connectionInfo == null)
		     connectionInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, false);
		return connectionInfo;
	}

	/**
	 * @return Returns the connectionProfile.
	 * @category GetAndSet
	 */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * @param replace
	 */
	public void setReplUdf(String replace) {
		// Case-insensitive match: "REPLACE" or "Replace" stores "Selected" in sSelected and sets
		// the flag; any other text stores an empty string and clears it.
		if (replace.equalsIgnoreCase("replace")) {
			replExistingUdf = true;
			guide.putDetail("sSelected", "Selected");
		} else {
			replExistingUdf = false;
			guide.putDetail("sSelected", "");
		}
	}

	/**
	 * @return Returns whether an existing UDF is replaced.
	 * @category GetAndSet
	 */
	public boolean getReplUdf() {
		return replExistingUdf;
	}

	/**
	 * updates the page with current schema name
	 */
	public void updateSchemaName() {
		// Falls back to the default schema of connectionProfile when the project has no current
		// schema.
		String currentSchemaName = ProjectHelper.getCurrentSchema(myProject);
		if (currentSchemaName == null) {
			currentSchemaName = ModelUtil
					.getDefaultSchema(connectionProfile);
		}
		guide.putDetail("sCurrentSchemaName", currentSchemaName);
	}

}
