package com.ibm.datatools.plsql.core.model;

import com.ibm.datatools.plsql.core.PLSQLConstants;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class PLSQLModelFactory {
	
	protected static PLSQLModelFactory modelFactorySingleton = null;
	
	/**
	 * Returns the singleton instance of the model factory, with initializations performed if
	 * necessary.
	 */
	public static synchronized PLSQLModelFactory getInstance() {
		if ( modelFactorySingleton == null ) 
		{
			modelFactorySingleton = new PLSQLModelFactory();
			// init runs only after the field is assigned, and it runs under the lock, so it
			// happens exactly once.
			modelFactorySingleton.init();
		}
		
		return modelFactorySingleton;
	}

	/**
	 * Protected constructor to defeat instantiation.
	 */
	protected PLSQLModelFactory() {
		super();
	}

	/**
	 * Perform initialization here.
	 */
	protected void init() {
	}

	/**
	 *  Creates an OraclePackageBody and sets it as the body of the given package.
	 */
	public OraclePackageBody createpSource( OraclePackage routine ) 
	{
		OraclePackageBody source = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		routine.setPackageBody( source );
		
		return source;
	}		
	
	/**
	 *  Creates a Source object and sets it as the source of the given package.
	 */
	public Source createSource( OraclePackage routine ) 
	{
		Source source = SQLRoutinesFactory.eINSTANCE.createSource();
		routine.setSource( source );
		
		return source;
	}

	public OraclePackageBody createOraclePackageBody(OraclePackage routine) 
	{
		OraclePackageBody source = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		routine.setPackageBody(source);
		
		return source;
	}
 	
	/**
	 * aProjName is ignored here. Unlike the one-argument overload, this one adds no extended
	 * options and does not mark the package as changed.
	 */
	public OraclePackage createOraclePackage(String aProjName, String aLanguage){
		
		OraclePackage newPack = OracleModelFactory.eINSTANCE.createOraclePackage();
		newPack.setLanguage(aLanguage);
		
		return newPack;
					
	}
	
	/**
	 * The procedure takes the package's language and is linked back to it. Public is set to true,
	 * so the procedure belongs to the package specification.
	 */
	public OraclePackageProcedure createOraclePackageProcedure(OraclePackage pack){
	  
		OraclePackageProcedure newProc = OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
		newProc.setLanguage(pack.getLanguage());
		newProc.setPackage(pack);
		newProc.setPublic(true);	
		return newProc;
					
	}
	
	public OraclePackageFunction createOraclePackageFunction(OraclePackage pack){
	  
		OraclePackageFunction newFunc = OracleModelFactory.eINSTANCE.createOraclePackageFunction();
		newFunc.setLanguage(pack.getLanguage());
		newFunc.setPackage(pack);
		newFunc.setPublic(true);	
		return newFunc;
		
	}
	/**
	 * Create a PL/SQL OraclePackage with extended options, marked as changed.
	 * @param aProjName a <code>String</code> containing the name of the project (not used)
	 * @return the <code>OraclePackage</code> that was created.
	 */
	public OraclePackage createOraclePackage(String aProjName) {

		OraclePackage newPack = OracleModelFactory.eINSTANCE.createOraclePackage();
		newPack.setLanguage(PLSQLConstants.LANGUAGE_NAME_PLSQL);

		// Every package from this overload starts with exactly one extended option attached.
		createExtendedOptions(newPack);
		// Marked as changed (2: changed, not yet saved), so a new package counts as unsaved.
		newPack.setChangeState(2);
		
		return newPack;
	}
		/**
		 * Create extended options for the specified routine.
		 * @param aRoutine the Routine on which to create the the extended options.
		 * @return a <code>OracleExtendedOption</code> containing the newly created
		 * extended options
		 */
		protected OracleExtendedOption createExtendedOptions(OraclePackage aRoutine) 
		{
			OracleExtendedOption deo = null;
				
			deo = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
			aRoutine.getExtendedOptions().add( deo );
			
			return deo;
		}
}
