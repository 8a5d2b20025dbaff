/*
 * Builds the DDL that removes a versioned native SQL procedure on DB2 for z/OS. It drops either
 * the whole procedure or a single version, depending on the flag set at construction. It overrides
 * genDropDDL of GenericSPDropper.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class SqlNativeSPZOSDropper extends GenericSPDropper
			implements Dropper
{
	/**
	 * Set only by the constructor. True selects DROP PROCEDURE, and false selects ALTER PROCEDURE
	 * ... DROP VERSION.
	 */
	private boolean active = false;
	public SqlNativeSPZOSDropper(ConnectionInfo aConInfo, Routine aRoutine, boolean active)
		throws Exception
	{
		super(aConInfo, aRoutine);
		this.active = active;
	}

	protected String genDropDDL()
	throws Exception	{
		StringBuffer buf = new StringBuffer(100);
		if(active){
			buf.append("DROP PROCEDURE ");
			Schema mySchema = myRoutine.getSchema();
			// Without a schema, the procedure name is written unqualified.
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat(mySchema.getName(), myConnectionInfo)).append('.');
			}
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getName(), myConnectionInfo));
		}
		else{
			// For schema S, name P and version V the result is ALTER PROCEDURE S.P DROP VERSION V,
			// with each part formatted by SQLIdentifier.toSQLFormat for this connection.
			buf.append("ALTER PROCEDURE ");
			Schema mySchema = myRoutine.getSchema();
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat(mySchema.getName(), myConnectionInfo));
				buf.append('.');
				}
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getName(), myConnectionInfo));
			buf.append(" DROP VERSION ");
			buf.append(SQLIdentifier.toSQLFormat(((DB2Procedure) myRoutine).getVersion(), myConnectionInfo));
		}
		
		String sql = buf.toString();
		return sql;

	}
}
