/*
 * Builds the DDL that removes a versioned SQL user-defined function on DB2 for z/OS, addressing it
 * by its specific name. It drops the whole function when the model object reports itself active,
 * and otherwise drops only its version. It overrides genDropDDL of GenericSPDropper.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class SqlNativeUDFZOSDropper extends GenericSPDropper
			implements Dropper
{
	public SqlNativeUDFZOSDropper(ConnectionInfo aConInfo, DB2UserDefinedFunction udf)
		throws Exception
	{
		super(aConInfo, udf);
	}
	

	protected String genDropDDL()
	throws Exception	{
		StringBuffer buf = new StringBuffer(100);
		// An active function is dropped outright. For an inactive one, schema S, specific name F1
		// and version V2 give ALTER SPECIFIC FUNCTION S.F1 DROP VERSION V2, with each part
		// formatted by SQLIdentifier.toSQLFormat.
		if(isActive((DB2UserDefinedFunction)myRoutine)){
			buf.append("DROP SPECIFIC FUNCTION ");
			Schema mySchema = myRoutine.getSchema();
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat(mySchema.getName(), myConnectionInfo)).append('.');
			}
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getSpecificName(), myConnectionInfo));
		}
		else{
			buf.append("ALTER SPECIFIC FUNCTION ");
			Schema mySchema = myRoutine.getSchema();
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat(mySchema.getName(), myConnectionInfo));
				buf.append('.');
				}
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getSpecificName(), myConnectionInfo));
			buf.append(" DROP VERSION ");
			buf.append(SQLIdentifier.toSQLFormat(((DB2UserDefinedFunction) myRoutine).getVersion(), myConnectionInfo));
		}
		
		String sql = buf.toString();
		return sql;

	}

	/**
	 * A function that does not implement IRoutineService is treated as inactive, so it always gets
	 * the ALTER ... DROP VERSION form.
	 */
	private  boolean isActive(DB2UserDefinedFunction udf){
		if(udf instanceof IRoutineService)
			return ((IRoutineService)udf).isActive();
		else
			return false;
	}
}
