/*
 * Deploys routine source to DB2 for z/OS. Before the statement runs it switches the session's
 * CURRENT SCHEMA, and for native SQL procedures also CURRENT SQLID. initializeContext first reads
 * the current values from SYSIBM.SYSDUMMY1 and keeps them in currentQualifier and
 * currentBuildOwner, then applies the configured schema and build owner. restoreContext writes the
 * kept values back, so it depends on initializeContext having run first.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.routines.dbservices.source.ISourceDeployment;
import com.ibm.datatools.routines.dbservices.zseries.sql.SqlSourceDeployment;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.SQLException;

/**
 * A class that deploys source code to DB2 for z/OS, handling native SQL
 * procedures.
 */
public class SqlNativeSourceDeployment extends SqlSourceDeployment {
    private static final String SCHEMA = "CURRENT SCHEMA = ''{0}''";  //$NON-NLS-1$
    private static final String USERSCHEMA = "CURRENT SCHEMA = {0}";  //$NON-NLS-1$
    private static final String SELECT_SCHEMA = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$

    private String currentBuildOwner;


    /**
     * A routine counts as native when its model class is DB2Procedure or a subtype and its fenced
     * value is null or empty. Any other routine, including any function, is not native.
     */
    private boolean isNative() {
        if (DB2ModelPackage.eINSTANCE.getDB2Procedure().isSuperTypeOf(configuration.getRoutine().eClass()))
        {
            DB2Procedure procedure = (DB2Procedure)configuration.getRoutine();
            if (procedure.getFenced() == null ||
                    procedure.getFenced().length() == 0)
                return true;
        }
        return false;
    }

    protected String getSetQualifierStatement() {
        return SCHEMA;
    }
    
    protected String getNonQuotedSetQualifierStatement() {
        return USERSCHEMA;
    }

    protected String getSelectQualifierStatement() {
        return SELECT_SCHEMA;
    }

    protected String getSetPrivilegeStatement() {
        return "CURRENT SQLID = ''{0}''"; //$NON-NLS-1$
    }

    protected String getSelectPrivilegeStatement() {
        return "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
    }
    
    /**
     * A missing or empty build owner falls back to USER, which initializeContext pairs with the
     * statement form that has no quotes around the placeholder.
     */
    protected String getCurrentBuildOwner() {
    	String owner = configuration.getBuildOwnwer();
    	return (owner == null || owner.equals("")) ? "USER" : owner; //$NON-NLS-1$ //$NON-NLS-2$
    }

    protected String getCurrentSchema() {
    	String owner =  configuration.getCurrentSchema();
    	return (owner == null || owner.equals("")) ? "USER" : owner; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The old schema is read before it changes so that restoreContext can set it back. A
     * configured schema such as PAYROLL is paired with SCHEMA, while the fallback USER is paired
     * with USERSCHEMA.
     */
    protected void initializeContext() throws SQLException{
        currentQualifier = initializeCurrent(getSelectQualifierStatement());
        String schema = getCurrentSchema();
        setTemporary(schema.equals("USER")? getNonQuotedSetQualifierStatement(): getSetQualifierStatement(), schema); //$NON-NLS-1$
        if( isNative() ){
            // The build owner is switched only for native procedures, and its old value is saved
            // first for restoreContext.
            currentBuildOwner = initializeCurrent(getSelectPrivilegeStatement());
            String buildOwner = getCurrentBuildOwner();
            setTemporary(buildOwner.equals("USER")? getNonQuotedSelectQualifierStatement(): getSetPrivilegeStatement() , buildOwner); //$NON-NLS-1$
        }
    }

    @Override
    protected ISourceDeployment.IDeploymentExecution executeStatement() throws SQLException {
    	if ( isNative() )
    		// Native SP is executed without parameter markers
    		return super.executeSimpleStatement();
    	
    	// Non-native SP may have parameter markers
    	return super.executeStatement();
    }

    /**
     * The saved values go back through the quoted statements. The SQLID is reset only for native
     * routines, mirroring what initializeContext changed.
     */
    protected void restoreContext() throws SQLException{
        setTemporary(getSetQualifierStatement(), currentQualifier);
        if ( isNative() ){
            setTemporary(getSetPrivilegeStatement(), currentBuildOwner);
            }
    }
}
