package com.ibm.datatools.dsoe.tuningservice.web.util;

import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Helpers of the tuning service's requests: the connection they name or give, their error results,
 * the profiles the service made for them, and the post filter of a workload comparison.
 */
public class TuningServiceUtil {

	/** the name every profile the service makes for a request begins with */
	public static final String NEW_PROFILE_PREFIX = "TuningService_"; //$NON-NLS-1$

	private TuningServiceUtil() {
	}

	/**
	 * The connection of a request: the profile it names ("profile"), else the server it gives (host,
	 * port, database, user, password; dbType ZOS for DB2 for z/OS); null where it gives neither.
	 */
	public static ConnectionParam getConnectionParam(TuningParam param) {
		ConnectionParam conn = new ConnectionParam();
		if ("ZOS".equalsIgnoreCase(param.getString("dbType"))) { //$NON-NLS-1$ //$NON-NLS-2$
			conn.setDbType(ConnectionParam.DBType.DB2Z);
		}
		String profile = param.getString("profile"); //$NON-NLS-1$
		if (profile != null && profile.trim().length() > 0) {
			conn.setProfileName(profile.trim());
			return conn;
		}
		String host = param.getString("host"); //$NON-NLS-1$
		String port = param.getString("port"); //$NON-NLS-1$
		String database = param.getString("database"); //$NON-NLS-1$
		String user = param.getString("user"); //$NON-NLS-1$
		if (host == null || port == null || database == null || user == null) {
			return null;
		}
		try {
			conn.setPort(Integer.parseInt(port.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		conn.setHost(host.trim());
		conn.setDatabase(database.trim());
		conn.setUser(user);
		conn.setPassword(param.getString("password")); //$NON-NLS-1$
		return conn;
	}

	public static TuningResult getErrorTuningResult(String message) {
		return new TuningResult(8, message);
	}

	/** the failure with the messages of its causes, one a line */
	public static TuningResult getErrorTuningResult(String message, Throwable e) {
		StringBuilder sb = new StringBuilder(String.valueOf(message));
		for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
			if (t.getMessage() != null) {
				sb.append("\n").append(t.getMessage()); //$NON-NLS-1$
			}
		}
		return new TuningResult(8, sb.toString());
	}

	/** whether the service made the profile for a request (and deletes it after) */
	public static boolean isNewlyCreatedProfile(IConnectionProfile profile) {
		return profile.getName() != null && profile.getName().startsWith(NEW_PROFILE_PREFIX);
	}

	/**
	 * The post filter of a workload comparison: statements whose access path changed, whose cost grew
	 * by more than ratio percent, or both ("AND") or either ("OR") where both are asked for; no
	 * condition where neither is.
	 */
	public static PostFilter createPostFilter(ComparisonFacade facade, boolean apChanged, int ratio, String operator)
			throws FilterCreateFailException {
		PostFilter filter = facade.createPostFilter(NEW_PROFILE_PREFIX + "PostFilter"); //$NON-NLS-1$
		CompFilterKeys key = null;
		if (apChanged && ratio > 0) {
			key = "OR".equalsIgnoreCase(operator) ? CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE //$NON-NLS-1$
					: CompFilterKeys.CCF_AP_CHANGE_AND_COST_INCREASE;
		} else if (apChanged) {
			key = CompFilterKeys.CCF_AP_CHANGE;
		} else if (ratio > 0) {
			key = CompFilterKeys.CCF_COST_INCREASE;
		}
		if (key != null) {
			filter.addCondition(new CompCondition(key, CompConditionOperator.EQUAL, "true")); //$NON-NLS-1$
		}
		if (ratio > 0) {
			filter.addCondition(new CompCondition(CompFilterKeys.CCF_AP_COST_GT_PERCENT, CompConditionOperator.GREATER,
					String.valueOf(ratio)));
		}
		return filter;
	}

	/**
	 * The state a comparison's answer tells of its post filter: 0 no filter, 1 access path changed, 2
	 * cost increased, 3 both, 4 either.
	 */
	public static String getPostFilterType(PostFilter filter) {
		if (filter == null || filter.getConditions() == null) {
			return "0"; //$NON-NLS-1$
		}
		String state = "0"; //$NON-NLS-1$
		for (CompCondition c : filter.getConditions()) {
			switch (c.getKey()) {
			case CCF_AP_CHANGE:
				state = "1"; //$NON-NLS-1$
				break;
			case CCF_COST_INCREASE:
				state = "2"; //$NON-NLS-1$
				break;
			case CCF_AP_CHANGE_AND_COST_INCREASE:
				state = "3"; //$NON-NLS-1$
				break;
			case CCF_AP_CHANGE_OR_COST_INCREASE:
				state = "4"; //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return state;
	}
}
