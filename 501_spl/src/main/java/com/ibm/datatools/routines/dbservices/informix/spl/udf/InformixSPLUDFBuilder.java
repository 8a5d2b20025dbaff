package com.ibm.datatools.routines.dbservices.informix.spl.udf;

import com.ibm.datatools.routines.dbservices.informix.spl.makers.BasicInformixBuilder;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/*
 * the UDF builder for build services (drop&create) for Informix SPL functions
 * 
 */
public class InformixSPLUDFBuilder extends BasicInformixBuilder {

	public InformixSPLUDFBuilder(ConnectionInfo aConInfo, Routine aUdf) throws Exception {
		super(aConInfo, aUdf);
	}

    /*
     * (overriding) returns the "drop function" statement, qualified for ANSI
     * databases and unqualified otherwise
     */
    @Override
    protected String getDdl(boolean isAnsi) {
        if (!isAnsi) {
        	return DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_FUNCTION, ((Routine)this.buildObject).getName(), myConnectionInfo);
        }
        return DBServicesGenUtil.genStmtForAnsi(DBServicesConstants.STMT_DROP_FUNCTION, DBServicesConstants.QUALIFIED_STMT_DROP_FUNCTION, (Routine)this.buildObject, myConnectionInfo);
    }
}
