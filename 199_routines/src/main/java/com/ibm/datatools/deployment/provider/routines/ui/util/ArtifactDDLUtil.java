/*
 * Builds the SQL deployment script for a routine. createScript reads the server profile's
 * stored-procedure nature properties. For UNO connections it may add a DROP statement from
 * generateDropDDL and wrap the body in debug compile-mode calls from generateDebugDDLForLUW.
 * generateDropDDL appends a parenthesised type signature from getSignature, which asks
 * getParameterParameters for each parameter's length, precision and scale suffix. Every statement
 * is followed by the given terminator. When that terminator differs from the general one, it is
 * switched on and later restored with --#SET TERMINATOR lines.
 */
package com.ibm.datatools.deployment.provider.routines.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ArtifactDDLUtil
{

	/**
	 * Picks the DROP template by routine kind. Except for Oracle packages, which are dropped by
	 * name alone, it then appends the parameter types in parentheses, so a routine with no
	 * parameters still ends in ().
	 */
	protected static String generateDropDDL(ConnectionInfo conInfo, Routine routine)
	{
		String statement = null;
		if(routine instanceof Function)
		{
			statement = DBServicesConstants.STMT_DROP_FUNCTION;
		}
		else if(routine instanceof Procedure)
		{
			statement = DBServicesConstants.STMT_DROP_PROCEDURE;
		}
		else if(routine instanceof OraclePackage)
		{
			statement = DBServicesConstants.STMT_DROP_PACKAGE;
		}
		
		String ddl = DBServicesGenUtil.genStmt(statement, routine.getName(), conInfo);

		StringBuffer sb = new StringBuffer(ddl);

		if(!(routine instanceof OraclePackage))
		{
			Vector<String> signature = getSignature(routine, conInfo);
			sb.append('(');

			if((signature != null) && !signature.isEmpty())
			{
				int size = signature.size();

				for(int i = 0; i < size; i++)
				{
					sb.append(signature.get(i));

					// A comma goes only between entries: for types INTEGER and VARCHAR(10) this
					// gives (INTEGER,VARCHAR(10)).
					if(i != (size - 1))
					{
						sb.append(',');
					}
				}
			}

			sb.append(')');
		}

		return sb.toString();
	}
	

	/**
	 * Collects length, precision and scale in that order, each only when the database definition
	 * supports it for the parameter's type. It returns them as a suffix such as (10,2) for
	 * precision 10 and scale 2, and returns null when none applies.
	 */
	private static String getParameterParameters(Parameter parm, String parmName, ConnectionInfo conInfo)
	{
		StringBuffer sb = new StringBuffer();
		Vector<Integer> v = new Vector<Integer>(3);
		DataType parmDataType = parm.getDataType();
		DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();

		if(ParameterUtil.isLengthSupported(dbDef, parmDataType))
			v.add(ParameterUtil.getLength(parm));

		if(ParameterUtil.isPrecisionSupported(dbDef, parmDataType))
			v.add(ParameterUtil.getPrecision(parm));

		if(ParameterUtil.isScaleSupported(dbDef, parmDataType))
			v.add(ParameterUtil.getScale(parm));

		if(v.isEmpty() || v.size() == 0)
			return null;

		int size = v.size();

		sb.append('(');

		for(int i = 0; i < size; i++)
		{
			sb.append(v.get(i));

			if(i != (size - 1))
			{
				sb.append(',');
			}
		}

		sb.append(')');

		return sb.toString();
	}

	/**
	 * Returns one type string per parameter in declaration order. Parameters without a data type
	 * are left out, and a null parameter list yields an empty vector.
	 */
	private static Vector<String> getSignature(Routine rtn, ConnectionInfo conInfo)
	{
		List<Parameter> list = rtn.getParameters();

		Vector<String> vect = new Vector<String>();

		if(list == null)
		{
			return vect;
		}

		for(int i = 0; i < list.size(); i++)
		{
			Parameter parm = list.get(i);
			String details = getParameterParameters(parm, parm.getName(), conInfo);
			DataType type = parm.getDataType();

			if(type != null)
			{
				String typeName = type.getName();

				// Types containing FOR BIT DATA are cut to the text before that phrase and get no
				// length suffix. A match at index 0 is not cut and falls to the else branch.
				int index = typeName.indexOf("FOR BIT DATA");

				if(index > 0)
				{
					vect.add(typeName.substring(0, index));
				}
				else
				{
					if(details != null)
					{
						typeName += details;
					}

					vect.add(typeName);
				}
			}
		}

		return vect;
	}
	
	/**
	 * Chooses the debug compile-mode call by server version: 8.2 or later gets the SYSPROC call,
	 * and earlier versions get the other one. createScript appends (1) to switch it on and (0) to
	 * switch it off.
	 */
	public static String generateDebugDDLForLUW(DB2Version version)
	{
        if (version.isAtLeast(8, 2))
        {
            return "Call SYSPROC.PSMD_SET_COMPILEMODE";
        }else
        {
            return "Call db2udp!compile_for_debug";
        }
	}
	
	/*
	 * this methods creates the whole setup script such as drop statement , debug
	 * statement etc..
	 */
	public static String createScript(Routine routine, String sourceBody, String packageBody, String terminator,
			String generalSqlTerminator, IServerProfile serverProfile)
	{
		String debugStatement = "";
		String duplicateHandlingStatement = "";
		IConnectionProfile connp = serverProfile.getConnectionProfileApp();
		DB2Version version = DB2Version.getSharedInstance(connp);
		if(version.isUNO())
		{
			Map<String, String> spProps = serverProfile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature")
					.getProperties().map();
			boolean isDebugEnabled = Boolean.parseBoolean(spProps.get("com.ibm.datatools.deployment.provider.routines.enableDebugging"));
			RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE duplicateType = RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.valueOf(spProps.get("com.ibm.datatools.deployment.provider.routines.duplicateHandling"));
			// Only DROP produces a statement. Any other handling type leaves it empty, yet the
			// empty line and its terminator are still written below.
			switch(duplicateType)
			{
				case DROP:
					duplicateHandlingStatement = generateDropDDL(ConnectionProfileUtility.getConnectionInfo(connp),
						routine);
					break;
				default:
					break;
			}

			if(isDebugEnabled)
				debugStatement = generateDebugDDLForLUW(version);
		}

		StringBuffer sb = new StringBuffer();

		String ls = System.getProperty("line.separator");

		// if the script type is different than the script generator file

		if(!(terminator.equals(generalSqlTerminator)))
		{
			// Example: terminator @ with general terminator ; starts the script with --#SET
			// TERMINATOR @ and switches back at the end with --#SET TERMINATOR ;.
			sb.append(ls);
			sb.append("--#SET TERMINATOR " + terminator);
		}

		sb.append(ls);
		sb.append(duplicateHandlingStatement);
		sb.append(ls);
		sb.append(terminator);
		sb.append(ls);
		// The debug call with (1) comes before the routine source, and the matching (0) call comes
		// after the source and any package body, so compile mode is on only while those statements
		// run.
		if(!debugStatement.isEmpty())
		{
			sb.append(debugStatement + "(1)");
			sb.append(ls);
			sb.append(terminator);
		}
		sb.append(ls);
		sb.append(sourceBody);
		sb.append(ls);
		sb.append(terminator);
		sb.append(ls);
		
		// if there is any package bodies or .sqlj files append them to the minidl.
		if(packageBody != null)
		{
			sb.append(packageBody);
			sb.append(ls);
			sb.append(terminator);
			sb.append(ls);
		}

		if(!debugStatement.isEmpty())
		{
			sb.append(debugStatement + "(0)");
			sb.append(ls);
			sb.append(terminator);
			sb.append(ls);
		}

		// terminator value of the minidl file is different than normal setter file
		// so we need to have a terminator statement here again.
		if(!(terminator.equals(generalSqlTerminator)))
		{
			sb.append(ls);
			sb.append("--#SET TERMINATOR " + generalSqlTerminator);
		}
		sb.append(ls);
		String returnString = sb.toString();
		return returnString;
	}
}
