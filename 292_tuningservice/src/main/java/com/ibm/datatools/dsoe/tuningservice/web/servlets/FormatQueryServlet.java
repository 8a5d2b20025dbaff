/*
 * Formats an SQL statement, optionally with annotations, through a connection profile resolved
 * from the request. process reads sql, dbType, showAnnotation, schema and sqlid. It reports a
 * missing statement or profile together, then picks a command by dbType and runs it through the
 * platform service. An unrecognised showAnnotation value does not block formatting but adds a
 * warning to the result. A profile auto-created for this call is deleted on every path after it is
 * resolved.
 */
package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.TuningServiceException;
import com.ibm.datatools.dsoe.tuningservice.web.cmd.FormatQueryCommand;
import com.ibm.datatools.dsoe.tuningservice.web.cmd.FormatQueryCommandZOS;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class FormatQueryServlet extends AbstractServlet 
{

	private static final long serialVersionUID = 7239172882741234404L;

	@Override
	protected TuningResult process(TuningParam param, String webContext) 
	{
		
		String mathodName = "TuningResult process(TuningParam param, String webContext)";
		ConnectionParam conn = TuningServiceUtil.getConnectionParam(param);
		if(conn == null)
		{
			// With no connection input nothing has been created yet, so the method returns at
			// once.
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_COMM_MISSING"));
		}
		String query = param.getString("sql");
		String dbType = param.getString("dbType");
		String showAnnotation = param.getString("showAnnotation");
		String schema = param.getString("schema");
		String sqlid = param.getString("sqlid");
		
		TuningResult result = new TuningResult(8);
		StringBuffer errorMsg = new StringBuffer();
		// Only sql is required. dbType, schema and sqlid may be null and are passed on as read.
		if(query == null)
		{
			errorMsg.append(ServMessages.getString("INPUT_NO_SQL")).append("\r\n");
		}
		// Annotations are shown unless the value is false after trimming and lowercasing. For
		// example, " FALSE " gives queryOnly true, while null or "yes" gives queryOnly false.
		boolean queryOnly = true;
		if(isShowAnnotation(showAnnotation))
		{
			queryOnly = false;
		}
		IConnectionProfile profile = PlatformServiceProvider.getPlatformService().getConnectionProfile(conn);
		if(profile == null)
		{
			errorMsg.append(ServMessages.getString("INPUT_COMM_MISSING")).append("\r\n");
		}
		
		// Collected errors go out in the failure result after any auto-created profile is removed.
		if(errorMsg.length() > 0)
		{
			result.setError(errorMsg.toString());
			try
			{
				if(!conn.isUsingProfile() && profile != null && TuningServiceUtil.isNewlyCreatedProfile(profile))
				{
					PlatformServiceProvider.getPlatformService().deleteConnectionProfile(profile);
				}
			}
			catch(TuningServiceException e)
			{
				e.printStackTrace();
				PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, mathodName, "Fail to delete connection profile " + profile.getName(), e);
			}
			return result;
		}
		
		// 2. call format sql
		ServiceExecutor formatQueryCmd = null; 
		// The comparison with LUW is case-sensitive. Any other dbType, null included, selects
		// FormatQueryCommandZOS, which also receives sqlid.
		if("LUW".equals(dbType))
		{
		   formatQueryCmd = new FormatQueryCommand(query, queryOnly, schema);
		}
		else 
		{
		  formatQueryCmd = new FormatQueryCommandZOS(query, queryOnly, schema, sqlid);
		}
		try
		{
			result = PlatformServiceProvider.getPlatformService().performService(formatQueryCmd, profile);
			// 3. process parameter showAnnotation
			if(!isShowAnnotationParmValid(showAnnotation))
			{
				String warning = ServMessages.getString("INPUT_INVALID_PARAM", new Object[]{"showAnnotation=" + showAnnotation});
				String error = result.getError();
				if(error != null)
				{
					result.setError(result.getError() + ";" + warning);
				}
				else
				{
					result.setError(warning);
				}
			}
		}
		catch(TuningServiceException e)
		{
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, mathodName, "Fail to format query.", e);
			// A failed command replaces the result with the FORMATSQL_FAILED error, so no
			// parameter warning is added in that case.
			result = TuningServiceUtil.getErrorTuningResult(ServMessages.getString("FORMATSQL_FAILED"), e);
		}

		// 4. delete auto-created profile
		try
		{
			// Runs whether formatting succeeded or not. Only a profile auto-created for a request
			// without a named profile is deleted.
			if(!conn.isUsingProfile() && profile != null && TuningServiceUtil.isNewlyCreatedProfile(profile))
			{
				PlatformServiceProvider.getPlatformService().deleteConnectionProfile(profile);
			}
		}
		catch(TuningServiceException e)
		{
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, "protected TuningResult process(TuningParam param, String webContext)", "Fail to delete connection profile " + profile.getName(), e);
		}
		
		return result;
	}
	
	/**
	 * Null counts as show. Only the trimmed, lowercased value false turns annotations off, so any
	 * other text turns them on.
	 */
	private boolean isShowAnnotation(String showAnnotation) 
	{
		if(showAnnotation == null){
			return true;
		}
		return !"false".equals(showAnnotation.trim().toLowerCase());
	}
	
	/**
	 * Accepts null and the words true and false in any case, with surrounding spaces. Everything
	 * else counts as invalid, which only triggers a warning.
	 */
	private boolean isShowAnnotationParmValid(String showAnnotation) 
	{
		if(showAnnotation == null)
		{
			return true;
		}
		else if("false".equals(showAnnotation.trim().toLowerCase()) || "true".equals(showAnnotation.trim().toLowerCase()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
