package com.ibm.datatools.routines.dbservices.informix.spl.sp;

import com.ibm.datatools.routines.dbservices.informix.spl.makers.BasicInformixBuilder;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/*
 * the SP builder for build services (drop&create) for Informix Store Procedures
 * 
 */
public class InformixSPLSPBuilder extends BasicInformixBuilder {

//    the constructor from superclass can be used directly!
	public InformixSPLSPBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}


    /*
     * (overriding) returns the "drop procedure" statement, qualified for ANSI
     * databases and unqualified otherwise
     */
    @Override
    protected String getDdl(boolean isAnsi) {
        String ddl;
        // Non-ANSI databases need only the routine name. ANSI databases pass the plain and the
        // qualified drop templates plus the whole routine, so the helper can form an
        // owner-qualified statement.
        if (!isAnsi) {
        	ddl = DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_PROCEDURE, ((Routine)this.buildObject).getName(), myConnectionInfo);
        }
        else {
        	ddl = DBServicesGenUtil.genStmtForAnsi(DBServicesConstants.STMT_DROP_PROCEDURE, DBServicesConstants.QUALIFIED_STMT_DROP_PROCEDURE, (Routine)this.buildObject, myConnectionInfo);
        }
        
        // The statement text is generated from the routine's current name on each call.
        return ddl;
    }
	

}
