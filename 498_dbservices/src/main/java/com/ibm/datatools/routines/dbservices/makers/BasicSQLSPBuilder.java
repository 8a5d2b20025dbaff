package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * BasicSQLSPBuilder
 */
public abstract class BasicSQLSPBuilder extends BasicSPBuilder {
	protected String myCreateString;

	protected BasicSQLSPBuilder(){		
	}
	/**
	 * construct a BasicSQLSPBuilder for the given connection and routine;
	 * the create statement is taken from the routine source.
	 * 
	 */
	protected BasicSQLSPBuilder(ConnectionInfo aConInfo, Routine aRtn)
			throws Exception {

		super(aConInfo, aRtn);

		// The routine source is used unchanged as the create statement returned by genCreateDDL.
		myCreateString = BuildUtilities.getSource((Routine) aRtn);
	}

	/**
	 * display SQL for DB2 SQL SP. We do not show it now.
	 * 
	 * @param ddl
	 *            String
	 */
	protected void displaySQL(String ddl) {
		return;
	}
		
	/**
	 * A null or empty name is never dropped. A new routine drops the name if it already exists. An
	 * existing routine drops it only if it differs from the old specific name and exists.
	 */
	protected boolean needToDropSpecificname(String specname) throws SQLException, Exception{
		boolean result = false;
		if(specname != null && specname.length() >0){
			if(!isExistInDatabase){
				if(isAlreadyExist(specname)){
					result = true;
				}
			}else{
				if(!compareSpecificnames(myOldSpecificName,specname)){
					if(isAlreadyExist(specname)){
						result = true;
					}
				}
			}
		}
		return result;
	}
	
	protected void checkLanguage(String oldlang) throws BuildException{
		// An existing routine must be SQL language; anything else stops the build.
		if(!"SQL".equalsIgnoreCase(oldlang)){
			String message2 = DbServicesMessages.MSG_ERROR_139;
			throw new BuildException(message2);
		}
	}
	/**
	 * Check if the routine already exists in the server. If it does, record
	 * its specific name and language, and throw an
	 * ExistingServerObjectException unless it is to be dropped or ignored.
	 * Also collect the specific names that need to be dropped.
	 */
	protected void checkItExistingInServer() throws SQLException, Exception {

		String[] specific = new String[1];
		Routine myRtn = (Routine) buildObject;
		String originalSpecific = null;
		originalSpecific = ModelUtil.getOriginalSpecificName(myRtn);
		
		Object [] message = {myMessageTag, Integer.valueOf(myRtn.getParameters().size())};
		String msg;
		if(myRtn instanceof DB2Procedure){
			msg = NLS.bind(DbServicesMessages.MSG_ERROR_154, message);			
		}else{
			msg = NLS.bind(DbServicesMessages.MSG_ERROR_155, message);						
		}
		
		ExistingServerObjectException eobj = new ExistingServerObjectException(msg);

		boolean hasMessage = false;
		if (getMyDBService().existingInServer(myRtn, specific)) {
			myOldSpecificName = specific[0];
			isExistInDatabase = true;
			String schema = APIUtil.getSchemaNameWithDefault(myRtn,getMyDBService().getCurrentSchema());
			// The language is trimmed before it is compared with "SQL".
			String oldlang = getMyDBService().getLanguage(myRtn, schema, myOldSpecificName).trim();
			
			checkLanguage(oldlang);
			myOldLang = oldlang;
			
			if(!dropFlag){
				if(!getMyDBService().shouldIgnoreExistingDuplicateInServer(myRtn)){
					eobj.setExistingSpecificName(specific[0]);
					eobj.setUserMsg(getUserMsgForExistingObj());
					hasMessage = true;
				}
			}
		}
		String[] specificName = new String[]{originalSpecific};
		String specname = "";
		for(int i=0;i<specificName.length;i++){
			specname = specificName[i];
			// Index i maps each checked name to the same slot in mySpecificNameToDrop.
			if(needToDropSpecificname(specname)){
				mySpecificNameToDrop[i] = specname;
			}
		}

		// This is thrown only after the names to drop have been recorded, so they are set even
		// when the build stops here.
		if (hasMessage) {
			throw eobj;
		}
	}

	protected String genCreateDDL() {
		return myCreateString;
	}

	protected void postBuildProcess() {
		// A specific name that is already set is kept. It is computed only when null, before the
		// base post-build step runs.
		if(myNewSpecificName == null){
			myNewSpecificName = getNewSpecificName();
		}
		super.postBuildProcess();
	}
}
