/*
 * Specializes the iSeries Java builder so that the procedure is created while CURRENT DEBUG MODE
 * is ALLOW. It sets buildFlag to true itself, so the register is always set before the inherited
 * createIt runs.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class JavaSPISeriesBuilder extends JavaSPAS400Builder
{
	public JavaSPISeriesBuilder( ConnectionInfo aConInfo, Routine aSp ) throws Exception
	{
		super(aConInfo, aSp);
	}
	
	@Override
	protected void createIt() throws SQLException, Exception
	{
		//FIXME:  Remove hard-coded value
		buildFlag = true;
		
		boolean registerSet = false;
		
		if (buildFlag)
		{
			setSpecialRegister( "CURRENT DEBUG MODE", "ALLOW" );
			registerSet = true;
		}		
		
		// CURRENT DEBUG MODE is reset to DISALLOW on this connection even if the create throws.
		try
		{
			super.createIt();
		}
		finally
		{
			if (registerSet)
			{
				setSpecialRegister( "CURRENT DEBUG MODE", "DISALLOW" );
			}
		}
	}
	
  	/**
  	 * Builds a statement such as SET CURRENT DEBUG MODE = ALLOW, logs it and runs it on the
  	 * builder's connection. The value is inserted without quotes, so it must be a register
  	 * keyword.
  	 */
  	protected void setSpecialRegister(String registerName, String value) throws SQLException
  	{
  		String sql = new StringBuilder("SET ").append(registerName).append(" = ").append(value).toString();
  		
  		getServices().putMessage( 5, sql );
  		JdbcUtil.execute(myCon, sql);
  	}
}
