/*
 * Explains a named workload through a connection profile resolved from the request. process
 * gathers all missing-input errors, namely no workloadName and no resolvable profile, into one
 * CRLF-separated message. With valid input it runs an ExplainWorkloadCommand through the platform
 * service. A profile auto-created for this call, when the caller did not use an existing one, is
 * deleted on the error path and again after the command.
 */
package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.TuningParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.TuningServiceException;
import com.ibm.datatools.dsoe.tuningservice.web.cmd.ExplainWorkloadCommand;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ExplainWorkloadServlet extends AbstractServlet {

	private static final long serialVersionUID = 8508330264451298651L;

	@Override
	protected TuningResult process(TuningParam param, String webContext) 
	{
		System.out.println("#Explain servlet called");
		
		String mathodName = "TuningResult process(TuningParam param, String webContext)";
		ConnectionParam conn = TuningServiceUtil.getConnectionParam(param);
		if(conn == null)
		{
			// No connection input means no profile was resolved, so the method returns before any
			// cleanup is needed.
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_COMM_MISSING"));
		}
		// Only workloadName is required. dbType and schema are passed to the command as read,
		// including null.
		String workloadName = param.getString("workloadName");
		String dbType = param.getString("dbType");
		String schema = param.getString("schema");

		TuningResult result = new TuningResult(8);
		StringBuffer errorMsg = new StringBuffer();
		if(workloadName == null)
		{
			errorMsg.append(ServMessages.getString("INPUT_NO_WORKLOAD_NAME")).append("\r\n");
		}
		IConnectionProfile profile = PlatformServiceProvider.getPlatformService().getConnectionProfile(conn);
		if(profile == null)
		{
			errorMsg.append(ServMessages.getString("INPUT_COMM_MISSING")).append("\r\n");
		}

		// The error result keeps the failure state it was created with and gets the collected
		// messages as its error text.
		if(errorMsg.length() > 0)
		{
			result.setError(errorMsg.toString());
			try
			{
				// Only auto-created profiles are removed; a caller-named profile is kept.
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
		
		// 2. call explain workload
		ExplainWorkloadCommand explainCmd = new ExplainWorkloadCommand(workloadName, dbType, schema);
		try
		{
			// On TuningServiceException the failure is logged and replaced by an error result
			// naming the workload, so cleanup still runs.
			result = PlatformServiceProvider.getPlatformService().performService(explainCmd, profile);
		}
		catch(TuningServiceException e)
		{
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, mathodName, "Fail to explain workload.", e);
			result = TuningServiceUtil.getErrorTuningResult(ServMessages.getString("EXPLAIN_WORKLOAD_FAILED", new Object[]{workloadName}), e);
		}

		// 3. delete auto-created profile
		try
		{
			// Cleanup runs after both success and failure of the command.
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
}
