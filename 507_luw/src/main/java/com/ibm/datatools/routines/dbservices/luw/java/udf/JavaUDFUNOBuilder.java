/*
 * Builds Java user-defined functions by reusing the Java stored-procedure build flow it extends,
 * replacing only the DDL it produces. The drop DDL targets either the function's specific name or
 * its original schema, name and parameter signature. The create DDL comes from a UDF code manager.
 * The constructor sets routineType to a UDF message key.
 */
package com.ibm.datatools.routines.dbservices.luw.java.udf;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.luw.LuwPlugin;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

class JavaUDFUNOBuilder extends JavaSPUNOBuilder implements Builder {
	/**
	 * JavaUDFUNOBuilder constructor.
	 * @param aConInfo the connection information
	 * @param aUDF the user-defined function to build
	 * @exception java.lang.Exception The exception description.
	 */
	public JavaUDFUNOBuilder(ConnectionInfo aConInfo, Routine aUDF) throws Exception {
		super(aConInfo, aUDF);
		routineType = "MSG_UDF";		
	}

	/**
	 * Generates the DDL to drop the Java UDF prior to a build.
	 */
	protected String genDropDDL () {
		String ddl = null;
		DB2Routine myRtn = (DB2Routine)buildObject;
		// A known old specific name wins, giving e.g. DROP SPECIFIC FUNCTION S.SQL1. Otherwise the
		// drop falls back to the original schema, name and parameter signature, e.g. DROP FUNCTION
		// S.F(INTEGER).
		if (myOldSpecificName != null) {
			String schema = APIUtil.convertSchemaName(myRtn, getMyDelim(), getMyPlatf());
			// A null or empty converted schema gives an unqualified specific name rather than a
			// leading dot.
			if (schema != null && schema.length() > 0) {
				ddl = new StringBuffer("DROP SPECIFIC FUNCTION ").append(schema).append(".").append(myOldSpecificName).toString();
			} else {
				ddl = new StringBuffer("DROP SPECIFIC FUNCTION ").append(myOldSpecificName).toString();
			}
		} else {
			myRtn.getOrigSchemaName();
			// Missing original values only write an error to the plugin log. The DROP FUNCTION
			// text is still built and returned.
			if ((myRtn.getOrigSchemaName() == null) || (ModelUtil.getOriginalName(myRtn) == null) || ( ModelUtil.getOriginalParmSignature(myRtn) == null)) {			
				// no code for the message - just write it to the log file
				LuwPlugin.getDefault().writeLog(4 /*Log Mode - Error*/, 0, "***Error in the model - original not set, the drop command may be wrong", null);  //$NON-NLS-1$
			}
			StringBuffer buf = new StringBuffer();
			buf.append("DROP FUNCTION ");
			buf.append(ModelUtil.getOriginalSchemaName(myRtn));
			buf.append('.');
			buf.append(ModelUtil.getOriginalName(myRtn));
			buf.append('(');
			buf.append(ModelUtil.getOriginalParmSignature(myRtn));
			buf.append(')');
			ddl = buf.toString();
		}
		return ddl;
	}
	protected String genDropDDL (String specificName) {
		String ddl = null;
		DB2Routine myRtn = (DB2Routine)buildObject;
		// Returns null when the mySpecificNameToDrop field is unset, but the name it writes is the
		// specificName argument. The schema here is the raw model name, not converted through
		// APIUtil as in the other overload.
		if (mySpecificNameToDrop != null){ 
			StringBuffer buf = new StringBuffer(80);
			buf.append("DROP SPECIFIC FUNCTION ");
			if (myRtn.getSchema() != null){
				buf.append(myRtn.getSchema().getName());
				buf.append(".");
			}
			buf.append(specificName);
			ddl = buf.toString();
		} 
		return ddl;
	}
	/**
	 * Generates the create DDL for the Java UDF.
	 */
	protected String genCreateDDL() {
		// The cast requires the build object to be a DB2UserDefinedFunction, or it throws
		// ClassCastException.
		UDFCodeMgr cm = UDFCodeMgrFactory.getUDFCodeMgr(0);
		return cm.getCreateUDFDDL((DB2UserDefinedFunction)buildObject);
	}
}
