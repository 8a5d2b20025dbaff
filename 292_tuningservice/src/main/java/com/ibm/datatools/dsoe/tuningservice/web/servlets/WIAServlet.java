/*
 * Runs the WIACommand for a named workload through a connection profile resolved from the request.
 * The web context from the base servlet, scheme plus host, is handed to the command. Input checks
 * for a missing workloadName or an unresolvable profile are collected into one CRLF-separated
 * error. A profile auto-created for this call is deleted both on the error path and after the
 * command.
 */
package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.TuningParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.TuningServiceException;
import com.ibm.datatools.dsoe.tuningservice.web.cmd.WIACommand;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class WIAServlet extends AbstractServlet {

	private static final long serialVersionUID = 8211775822076148299L;
	public static final String OUTPUT_SUBFOLDER = "wia";

	@Override
	protected TuningResult process(TuningParam param, String webContext) {

		final String METHOD_NAME = "protected TuningResult process(TuningParam param, String webContext)";

		ConnectionParam conn = TuningServiceUtil.getConnectionParam(param);
		final String workload = param
				.getString("workloadName");

		// 1. check parameter
		StringBuilder errorMsg = new StringBuilder();
		// The connection check comes after the workload name is read, but it still returns before
		// any profile exists to clean up.
		if (conn == null) {
			return TuningServiceUtil
					.getErrorTuningResult(ServMessages
							.getString("INPUT_COMM_MISSING"));
		}
		if (workload == null) {
			errorMsg.append(
					ServMessages
							.getString("INPUT_NO_WORKLOAD_NAME"))
					.append("\r\n");
		}
		IConnectionProfile profile = PlatformServiceProvider
				.getPlatformService().getConnectionProfile(conn);
		if (profile == null) {
			errorMsg.append(
					ServMessages
							.getString("INPUT_COMM_MISSING"))
					.append("\r\n");
		}
		// After removing any auto-created profile, the collected text is returned through
		// getErrorTuningResult rather than a bare TuningResult.
		if (errorMsg.length() > 0) {
			try {
				if (!conn.isUsingProfile() && profile != null
						&& TuningServiceUtil.isNewlyCreatedProfile(profile)) {
					PlatformServiceProvider.getPlatformService()
							.deleteConnectionProfile(profile);
				}
			} catch (TuningServiceException e) {
				e.printStackTrace();
				PlatformServiceProvider.getPlatformService().logError(CLASS_NAME,
						METHOD_NAME, "Fail to delete connection profile "
								+ profile.getName(), e);
			}
			return TuningServiceUtil.getErrorTuningResult(errorMsg
					.toString());
		}

		// 2. call wia
		WIACommand generator = new WIACommand(workload, webContext);
		TuningResult result = null;
		// Both branches assign result, so the null starting value never reaches the return.
		try {
			result = PlatformServiceProvider.getPlatformService()
					.performService(generator, profile);
		} catch (TuningServiceException e) {
				e.printStackTrace();
				PlatformServiceProvider.getPlatformService()
						.logError(CLASS_NAME, METHOD_NAME,
								"Fail to generate index recommendation", e);
				result = TuningServiceUtil
						.getErrorTuningResult(ServMessages
								.getString("WIA_FAILED"),e);
			}
		// 3. delete auto-created profile
		try {
			// Runs after success or failure. A profile the caller named is never deleted.
			if (!conn.isUsingProfile() && profile != null
					&& TuningServiceUtil.isNewlyCreatedProfile(profile)) {
				PlatformServiceProvider.getPlatformService()
						.deleteConnectionProfile(profile);
			}
		} 
		catch (TuningServiceException e) {
			e.printStackTrace();

			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME,
					"protected TuningResult process(TuningParam param, String webContext)",
					"Fail to delete connection profile "
							+ profile.getName(), e);
		}

		return result;
	}
}
