/*
 * Launches creation of a user-defined function for a project, keeping a project name and a
 * connection profile. The profile is its single store of connection data: a ConnectionInfo given
 * to a constructor or setter is reduced to its profile, and getConnectionInfo derives one back
 * from the profile on each call. When no profile was given, getConnectionProfile looks one up from
 * the named project and caches it. performFinish either builds the function model from the start
 * page, setting name, schema and defaults, then generates its source file, or hands the finish to
 * a wizard node selected on the start page.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;

public class NewUDFLauncherWizard extends NewLauncherWizard {


	// Project name and connection profile the function is created for.
	protected String projectName;
	protected IConnectionProfile profile;

	/**
	 * Constructor for NewUDFLauncherWizard.
	 */
	public NewUDFLauncherWizard() {
		super();
		setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_TITLE);
	}

	
	public NewUDFLauncherWizard(String category, String projectName, ConnectionInfo connectionInfo) 
	{
		super (category);		
		this.projectName = projectName;
		if(connectionInfo!=null)
			this.profile = connectionInfo.getConnectionProfile();
	}
	
	public NewUDFLauncherWizard(String category, String projectName, IConnectionProfile profile)
	{
		super (category);
		this.projectName = projectName;
		this.profile = profile;

	}	
	public ConnectionInfo getConnectionInfo() {
	    return ConnectionProfileUtility.getConnectionInfo(profile, false);
	}
	
	public void setConnectionInfo(ConnectionInfo conInfo) {
		// A null ConnectionInfo leaves the current profile unchanged rather than clearing it.
		if (conInfo!=null) {
		    this.profile = conInfo.getConnectionProfile();
		}
	}

	public IConnectionProfile getConnectionProfile() {
		String projName;
		
	    // The lookup runs only while no profile is held and a project name is set; a null result
	    // is stored, so the next call looks it up again.
	    if(this.profile==null && this.getProjectName()!=null){
			projName=this.getProjectName();
			IProject proj = ProjectHelper.findProject(projName);
			this.profile = ProjectHelper.getConnectionProfile(proj);
		}
		return this.profile;
	}
	
	public void setConnectionProfile(IConnectionProfile profile)
	{
		this.profile = profile;
	}
	
	public String getProjectName() {
		return this.projectName;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	//
	// Finishes the wizard in one of two ways:
	// 1. no wizard node is selected on the start page: the function model
	//    is built from the start page values and the source file is generated
	// 2. a wizard node is selected: the finish is delegated to that wizard
	//
	public boolean performFinish ()
	{
		DB2UserDefinedFunction udf = null;
		DB2Source newSPSrc = null;
		ModelFactory model = null;
		int lang;
		DB2ExtendedOptions bldOptions = null;
		
		final UdfCreatePageStart startingPage;

		startingPage = (UdfCreatePageStart)getStartingPage();		
		IWizardNode selectedNode = startingPage.getSelectedNode();
		if(selectedNode==null) 
		{
			// Create user-defined function model.
			IConnectionProfile profile = this.getConnectionProfile();
	        // This definition drives both the parsing of the typed name and the catalog-format
	        // conversions further down.
	        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			udf = (ModelFactory.getInstance()).createUDF(getProjectName(), startingPage.getLanguage());
					
			// The language code given to the assist is fixed at 0, whatever language the start
			// page reports.
			lang = 0;
		
			// make sure the UDF source exists
			model = ModelFactory.getInstance ();			
			if (udf.getSource() == null)
				newSPSrc = (DB2Source) model.createSource (udf);
			else
				newSPSrc = (DB2Source) udf.getSource();

			if (bldOptions == null && udf.getExtendedOptions().iterator().hasNext() )
				bldOptions = (DB2ExtendedOptions ) udf.getExtendedOptions().iterator().next();

			// The assist receives the raw name text, and its initial SQL becomes the return clause
			// before the name is parsed and set on the model.
			UdfCreateWizardAssist cwaWiz = new UdfCreateWizardAssist (udf, ProjectHelper.findProject(projectName), lang, this.getConnectionProfile(), startingPage.getNameText());
			
			udf.setReturnClause(cwaWiz.getInitSQL());
			
			FunctionID nameID = new FunctionID(startingPage.getNameText(), 0, dbDef);
			// The model name is stored in catalog form, taken from the parsed identifier rather
			// than from the raw text.
			udf.setName(nameID.getAsCatalog());
			SchemaID schemaID = nameID.getSchemaID();
			// A non-null schema ID makes the function's schema explicit, with its catalog name; a
			// null one leaves the schema implicit.
			if(schemaID!=null){
				model.createSchema(udf,schemaID.getAsCatalog());
				//need to set implicitSchema= false;
				udf.setImplicitSchema(false);
			}else{
				udf.setImplicitSchema(true);
			}
			
			udf.setParameterStyle(null);
			udf.setFenced("FENCED");

						
			// Nothing is generated unless the assist reports done; the method still returns true
			// afterwards, so the wizard closes either way.
			if (cwaWiz.done())
			{
				// Convert names to catalog format and generate the source file
			    udf.setName(SQLIdentifier.toCatalogFormat(udf.getName(), dbDef));

				
				Schema mySchema = udf.getSchema();
				// Only an explicit, non-empty schema name is rewritten to catalog format; an
				// implicit schema keeps whatever the model already holds.
				if (mySchema != null && udf.getSchema().getName() != null && udf.getSchema().getName().length() > 0 && !udf.isImplicitSchema()) {
					String mySPSchema = SQLIdentifier.toCatalogFormat(udf.getSchema().getName(),  dbDef);
	                ModelUtil.updateRoutineSchema(udf, mySPSchema);
				}
				
				cwaWiz.generateUDFFile(udf, true);
								
			}
		}
		
		else {
			// Delegate to the selected node's wizard
			IWizardPage currentPage = getContainer().getCurrentPage();
			// Delegation happens only when finishing from the start page; on any other page this
			// branch does nothing, and updateInitializationData is not called before delegating.
			if (currentPage == startingPage ) 
			{
				IWizard wizard = selectedNode.getWizard();
				
				// the launched wizard's pages are added on Next; finishing on the start page adds them here
				if (!selectedNode.isContentCreated())
					wizard.addPages();
				wizard.performFinish();
				
			}
		}
		
		// Every path returns true, including when the assist did not complete or no delegation
		// took place.
		return true;
	}

}
