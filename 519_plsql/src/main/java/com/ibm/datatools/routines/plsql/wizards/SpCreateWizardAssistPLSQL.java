/*
 * Wizard assistant that picks how procedure source is generated from the model type of the
 * procedure. An OraclePackageProcedure uses a PL/SQL package code manager tied to its package and
 * project. A DB2Procedure uses the standard stored-procedure code manager. initCodeMgr sets up
 * whichever manager applies, and getDDL creates that manager on demand if initCodeMgr has not run,
 * then returns the generated source. Both first refresh the model from the wizard, which forces
 * the language to PL/SQL.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.plsql.plsqlpackage.cg.CodeManagerFactory;
import com.ibm.datatools.routines.plsql.plsqlpackage.cg.PLSQLPackageCodeManager;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * Wizard assistant for PL/SQL stored procedure creation
 *
 */
public class SpCreateWizardAssistPLSQL extends SpCreateWizardAssist {
	
	public static final String
		DETAIL_PLSQL_PACKAGE_NAME = "sPLSQLPackageName"; //$NON-NLS-1$

	/**
	 * 200 is the same code that SpCreateWizardPLSQL passes as its language and maps to "PL/SQL" in
	 * getLanguage.
	 */
	protected int accessTypePLSQL = 200;
	
	protected PLSQLPackageCodeManager pkgcm; // for packaged procedure
	protected boolean isOraclePackageProcedure;
	protected boolean isDB2Procedure;	

	public SpCreateWizardAssistPLSQL(Procedure sp, int type, ISpCreateWizard aWizard, IConnectionProfile profile) {
		super(sp, type, aWizard, null, profile);
		
		// Only type 200 records the language and database-access details and switches accessType
		// to the PL/SQL value.
		if (type == 200) {
			putDetail("sLanguage", "PL/SQL"); //$NON-NLS-1$//$NON-NLS-2$
			putDetail("sDBAccess", Integer.toString(200)); //$NON-NLS-1$
			
			//Default to PLSQL
			accessType = accessTypePLSQL;
		}
		
		// The flags are exclusive. If sp is neither type, both stay false, initCodeMgr sets up no
		// manager, and getDDL returns null.
		if (isOraclePackageProcedure(sp)) {
			isOraclePackageProcedure = true;
		} else if (isDB2Procedure(sp)) {
			isDB2Procedure = true;
		}
		
	} //SpCreateWizardAssistPLSQL()
	

	public void initCodeMgr() {
		// Clears the collected statements before a code manager is initialised with sqlStmts.
		clearStatements(0);
		
		if (getSpCreateWizard() != null) {
			getUpdatedObject();
		}
		
		if (isOraclePackageProcedure) { // we are creating a Procedure nested in Package
			// The cast depends on newSP still being the packaged procedure whose type set the flag
			// in the constructor.
			OraclePackageProcedure pkgSP = (OraclePackageProcedure)newSP;
			pkgcm = (PLSQLPackageCodeManager)CodeManagerFactory.getCodeMgr(100, 200);
			pkgcm.init (profile, sqlStmts, 100, 200);
			pkgcm.setCreatePackageWizardStatus(true); // create package wizard is launched
			pkgcm.setCreatePackageProcedureWizardStatus(true); // create package procedure is launched
			// Here the package comes from the procedure itself, whereas getDDL takes it from the
			// wizard.
			pkgcm.setPackage(pkgSP.getPackage()); // for procedure in package use getPackage() of procedure to set Package 
			pkgcm.setPackageProcedure(pkgSP); // set package procedure
			pkgcm.setProject(((SpCreateWizardPLSQL)getSpCreateWizard()).getProject());
		} else if (isDB2Procedure) { // standalone procedure
	        // Uses accessTypePLSQL, while getDDL uses accessType; the two are equal only when the
	        // constructor received type 200.
	        cm = SPCodeMgrFactory.getSPCodeMgr(this.accessTypePLSQL);
	        cm.setCreateWizard(true);
	        cm.setDebug(isBuildForDebug());
	        cm.init(profile, newSP, sqlStmts, throwsSQLEXCEPTION());
		}

		
	} //initCodeMgr()


	public ProcedureID setPLSQLPackageID(String name) {
		// When nothing is stored under the package-name detail, a new ID is built from name and
		// stored under "sSPName". Otherwise the stored ID is updated in place from the SQL text.
		ProcedureID procID = (ProcedureID) getDetail(DETAIL_PLSQL_PACKAGE_NAME);
		if (procID == null) {
			DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			procID = new ProcedureID(name, 0, dbdef);
			putDetail("sSPName", procID); //$NON-NLS-1$
		} else {
			procID.setFromSQL(name);
		}
		return procID;
	} //setPLSQLPackageID()

	
	protected void getUpdatedObject()
	{
		super.getUpdatedObject();
		Procedure sp = getNewSP();
		// Runs after the superclass update, so the PL/SQL language overrides whatever language the
		// update set.
		sp.setLanguage("PL/SQL"); //$NON-NLS-1$
	}

	
	public String getDDL() {
		String source = null;
		
		if (myWizard != null) {
			getUpdatedObject();
		}

		// if creating procedure in package, use pkgcm
		if (isOraclePackageProcedure) {
			// Built on demand so getDDL works even if initCodeMgr was never called, with the same
			// factory and init arguments.
			if (pkgcm == null) {
				pkgcm = (PLSQLPackageCodeManager)CodeManagerFactory.getCodeMgr(100, 200);
				pkgcm.init (profile, sqlStmts, 100, 200);
				pkgcm.setCreatePackageWizardStatus(true); // create package wizard is launched
				pkgcm.setCreatePackageProcedureWizardStatus(true); // create package procedure is launched
				// The package is set only when the wizard supplies one; otherwise the manager
				// keeps whatever package it was initialised with.
				if(((SpCreateWizardPLSQL)getSpCreateWizard()).getOraclePackage() != null) {
					pkgcm.setPackage(((SpCreateWizardPLSQL)getSpCreateWizard()).getOraclePackage());
				}
				pkgcm.setProject(((SpCreateWizardPLSQL)getSpCreateWizard()).getProject());
			}
			// Source is regenerated on every call, so it reflects the model as just refreshed.
			pkgcm.generateSource();
			source = pkgcm.getGeneratedSource();
		} else if (isDB2Procedure) {
			if (cm == null) {
					cm = SPCodeMgrFactory.getSPCodeMgr(this.accessType);					
					cm.setCreateWizard(true);					
					cm.setNativeSQL(isNativeSQL());
					cm.setDebug(isBuildForDebug());
			}
			// The DB2 path returns the CREATE DDL for newSP through the connection profile, rather
			// than storing generated source in the manager.
			source = cm.showCreateDDL(profile, newSP);
		}
		
		return source;
	} //getDDL()

	
	protected boolean isOraclePackageProcedure(Procedure sp)
	{
    	if (sp instanceof OraclePackageProcedure) {
    		return true;
    	}
    	
		return false;		
	} //isOraclePackageProcedure()

	
	protected boolean isDB2Procedure(Procedure sp)
	{
    	if (sp instanceof DB2Procedure) {
    		return true;
    	}
    	
		return false;		
	} //isDB2Procedure()

} //class SpCreateWizardAssistPLSQL
