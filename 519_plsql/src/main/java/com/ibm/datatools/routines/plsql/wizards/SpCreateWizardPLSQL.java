package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.plsql.core.model.PLSQLModelFactory;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.wizard.CreateWizardServiceExtensionManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageParameters;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.EList;

/****************************************************
 * This is the wizard to create a PL/SQL stored procedure.
 ****************************************************/

public class SpCreateWizardPLSQL extends SpCreateWizard {

    /**
     * For procedures inside a package.
     */
	public static final String PLSQL_PACKAGE_NAME = "PLSQL_PACKAGE_NAME"; //$NON-NLS-1$
	
	/**
	 * Always null, so getOraclePackage always returns null.
	 */
	public static final OraclePackage oraclePkg = null;
	

    protected String plsqlPkgName;	// contains name of the package holding the procedure
    /**
     * Basic Wizard page constructor
     */
	public SpCreateWizardPLSQL()	{
		super(200);
    	languageName = "PL/SQL"; //$NON-NLS-1$
	} //SpCreateWizardPLSQL()


    /**
     * For a specific schema.
     */
	public SpCreateWizardPLSQL(DB2Schema schema) {
		super(schema, 200);
    	languageName = "PL/SQL"; //$NON-NLS-1$
	} //SpCreateWizardPLSQL(DB2Schema schema)


	public void createAdditionalPages()
	{
		parametersPage = new SpCreatePageParameters("Parameters"); //$NON-NLS-1$
		addPage(parametersPage);

		summaryPage = new SpCreatePageSummaryPLSQL("Summary", this); //$NON-NLS-1$
		addPage(summaryPage);
	} //createAdditionalPages()
		
	
	public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data)
	{
		super.setInitializationData(cfig, propertyName, data);
		
		/* If it is a procedure within the package
		 * 
		 */
		if (data != null && data instanceof HashMap){
			// A non-empty package name that differs from the current one renames the SP and may
			// change the schema.
			String namer = (String)((HashMap)data).get(PLSQL_PACKAGE_NAME);
			if (namer != null && namer.length() > 0 && !namer.equals(plsqlPkgName)){
				ProcedureID pkgID = 
					((SpCreateWizardAssistPLSQL)cwaWiz).setPLSQLPackageID(namer);
				this.plsqlPkgName = pkgID.getAsSQL();
				getSP().setName(pkgID.getAsCatalog());
				SchemaID schemaID = pkgID.getSchemaID();
				if (schemaID != null){
					SchemaID sch = schemaID;
					cwaWiz.setSchema(sch);
				}
				
			}
			
			/* If it is a standalone procedure
			 * 
			 */
			namer = (String)((HashMap)data).get("ROUTINE_NAME"); //$NON-NLS-1$
			// A routine name that differs from the current name overrides the name and schema set
			// from the package entry above.
			if (namer != null && namer.length() > 0 && !namer.equals(name)){
				ProcedureID procID = cwaWiz.setProcedureID(namer);
				this.name = procID.getAsSQL();
				getSP().setName(procID.getAsCatalog());
				SchemaID schemaID = procID.getSchemaID();
				if (schemaID != null){
					SchemaID sch = schemaID;
					cwaWiz.setSchema(sch);
				}
				
			}
			// Runs for any map passed in, even when neither name changed.
			updateAssist();	 
		}
	} //setInitializationData()
	
	

        /**
	 * Returns short name of specified Language.
	 */
	public String getLanguage(int aLanguage)
	{
		if(aLanguage==200){
			return "PL/SQL"; //$NON-NLS-1$
		}
		return super.getLanguage(aLanguage);
	} //getLanguage()
	

    /**
     * Get the database definition for user-defined data types.
     */
    protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {        
        return PLSQLUtility.getPLSQLDatabaseDefinition(profile);
    } //getDatabaseDefinitionForTypes()
  

    protected SpCreateWizardAssist createAssist() {
        return new SpCreateWizardAssistPLSQL(sp, languageCode, this, connectionProfile);
    } //createAssist()
    

    /**
     * Create the SP object
     */
    public void createSPObject() {
    	// A stored package name makes the SP a packaged procedure of the package found in the
    	// project; otherwise the SP is a standalone PL/SQL procedure.
    	if (this.plsqlPkgName != null && this.plsqlPkgName.length() > 0){
    		if (this.myProject == null){
    			myProject = ProjectHelper.findProject(projectName);
    		}
    		
    		// get the Oracle package to which the procedure belongs
    		ProcedureID pkgID = cwaWiz.getProcedureID();
    		SchemaID schemaID = pkgID.getSchemaID();
    		String schName = null;
    		if(schemaID!= null){
    			schName = schemaID.getAsCatalog();
    		}
        	// Looks the package up by its schema name, which is null when the ID has no schema,
        	// and by its catalog name within the project node.
        	OraclePackage opkg = PLSQLProjectHelper.findPLSQLPackage(
        			ProjectHelper.getProjectNode(myProject), schName, pkgID.getAsCatalog());
        
    		sp = PLSQLModelFactory.getInstance().createOraclePackageProcedure(opkg);    	
    	} else {
    		super.createSPObject();
    		sp.setLanguage("PL/SQL"); //$NON-NLS-1$
    	}
        
	} //createSPObject()
	
    public boolean performFinish() {
    	boolean showExample = true;
    	cancel = false;
    	
    	// Clear existing parameters, if any
        if (getSP().getParameters() != null){
            // The list is cleared first so that finishing again does not add the parameters twice.
            getSP().getParameters().clear();
        }
        
        // Build the new parameter list
    	params.createParameters(sp);
    	if (params.size() != 0){  // show the example only when the procedure has no parameters
    		showExample = false;
    	}
    	
    	// Get DB connection if requested by user
    	if (((Boolean)cwaWiz.getDetail("bBuild")).booleanValue()) { //$NON-NLS-1$
    		if (!ConnectionProfileUtility.isConnected(connectionProfile)) {
				ConnectionProfileUIUtility.reestablishConnection(connectionProfile, true, false);
				connectionInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, true);
				cwaWiz.setDbConnection(connectionInfo);    	
    		}
    		
    		if (!ConnectionProfileUtility.isConnected(connectionProfile)) {
				cwaWiz.putDetail("bBuild", Boolean.FALSE); //$NON-NLS-1$
    		}
    	}
    	    	
    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
		    	
    	EList<Parameter> parmList = getSP().getParameters();
    	if (parmList != null) {
    		Iterator<Parameter> parmIter = parmList.iterator();
    		while (parmIter.hasNext()) {
    			Parameter parm = parmIter.next();
    			// Only check the type until an XML parameter has been found
    			if (!xmlParameterExists) {
    				DataType type = parm.getDataType();
    				if (type instanceof XMLDataType) {
    					xmlParameterExists = true;
    				}
    			}
    		}
    	}
	    
        boolean ret = cwaWiz.done(showExample);
 
        if (ret){
			// A procedure that is not unique in the project stops file generation and the build.
			if (!cwaWiz.isSPUnique(getSP(), myProject)){
			    ret = false;
			}
            
			if (ret) {
				// languageName is set to PL/SQL in both constructors, so this branch only runs if
				// a subclass changes it.
				if (languageName.equalsIgnoreCase("Java")){ //$NON-NLS-1$
					getSP().getSource().setBody(null);
				}
				cwaWiz.generateSPFile(getSP(), showSP, myProject);
				if (cwaWiz.isBuild()){
					cwaWiz.doBuild();
				}
			}
        }

    	if (ret) {
    		summaryPage.traceSummaryInfo();        
        }
    	
    	// A contributed service finishes the wizard when the database
    	// supports XML and one of the parameters is of XML data type.
    	if (dbDef.supportsXML() && xmlParameterExists)
    	{
    		ICreateWizardService service = CreateWizardServiceExtensionManager.getInstance().getService(languageName);
    		if (service != null) {
    			service.performFinish(cwaWiz);
    		}
    	}
    	
    	return ret;
    } //performFinish()
    
    
	public OraclePackage getOraclePackage() {
		return oraclePkg;
	}
} //class SpCreateWizardPLSQL
