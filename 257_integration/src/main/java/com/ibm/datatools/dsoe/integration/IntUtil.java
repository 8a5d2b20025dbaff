/*
 * Static helpers shared by the integration classes. They include trace wrappers that tag each
 * Tracer call with INT_ID, a search for an unused workspace project name, and a lookup of
 * connection info from a named profile with optional credential overrides. There is also message
 * loading that falls back to an empty string, plus checks on staging table request parameters,
 * versions and provider ids. The trace wrappers do not test isTraceEnabled themselves, so callers
 * check it first.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class IntUtil
{

	/**
	 * Passed as the first argument of every Tracer call made through this class.
	 */
	public static final int INT_ID = 17;
	
	public static final String DATA_PERSPECTIVE = "com.ibm.datatools.querytuner.perspective.id";
	public static final String  OMPE_SID = "com.ibm.datatools.ompe";
	public static final String  QMON_SID = "com.ibm.datatools.qmon";
	public static final String  DSPM_SID = "com.ibm.datatools.opm";
	public static final String  DSD_SID = "com.ibm.datatools.dsd";
	


	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg)
	{
		Tracer.exception(INT_ID, className, methodName, ex);
	}

	public static void traceOnly(String className, String methodName, String msg)
	{

		Tracer.trace(INT_ID, className, methodName, msg);
	}

	public static void entryTraceOnly(String className, String methodName, String msg)
	{

		Tracer.entry(INT_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg)
	{

		Tracer.exit(INT_ID, className, methodName, msg);
	}

	/**
	 * Tries PREFIX1, PREFIX2 and so on until a name matches no entry of the workspace root
	 * directory, ignoring case. For example, with prefix Tune and entries tune1 and Tune2, it
	 * returns Tune3.
	 */
	public static String getNextProjName(String PROJECT_PREFIX)
	{
		int j = 1;
		String workSpacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		File workSpaceDir = new File(workSpacePath);
		String[] resourceFiles = workSpaceDir.list();

		// If the directory cannot be listed, the first candidate is returned without any check.
		if (resourceFiles == null) {
			String name = PROJECT_PREFIX + j;
			return name;
		}

		String newName = null;
		boolean exist = true;
		while (exist) {
			newName = PROJECT_PREFIX + j;

			exist = false;
			for (int i = 0; i < resourceFiles.length; i++) {
				if (newName.equalsIgnoreCase(resourceFiles[i])) {
					exist = true;
					break;
				}
			}
			// j is incremented after each test, so newName still holds the last candidate, the
			// unused one, when the loop ends.
			j++;
		}
		return newName;
	}

	public static ConnectionInfo getConnectionInfo(String alias, String userid, String password)
	{

		// Returns null for a null alias or for an alias that names no profile; callers must check
		// for null.
		if (alias == null) {
			return null;
		}
		ProfileManager connMgr = ProfileManager.getInstance();
		IConnectionProfile connProfile = connMgr.getProfileByName(alias);
		if (connProfile == null)
			return null;

		// A given user or password replaces the profile's stored value. The changed properties are
		// written back onto the profile before the connection info is derived from it.
		Properties props = connProfile.getBaseProperties();
		if (userid != null)
			props.setProperty("org.eclipse.datatools.connectivity.db.username", userid);
		if (password != null)
			props.setProperty("org.eclipse.datatools.connectivity.db.password", password);
		connProfile.setBaseProperties(props);

		ConnectionInfo connInfo = ConnUtil.getConnectionInfo(connProfile);
		return connInfo;
	}
	
	/**
	 * If the resource lookup fails, the error is traced and an empty string is returned instead of
	 * an exception being thrown.
	 */
	public static String getOSCMessage(final String id, final String[] tokens) {
		OSCMessage message = new OSCMessage(id, tokens);
		String msg ="";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (isTraceEnabled()) {
				exceptionTraceOnly(ex, IntUtil.class.getName(),
						"public static String getOSCMessage(String id, String[] tokens)", "Failed to load message for " + id);
			}
		}
		
		return msg;
	}

	/**
	 * The parameters of a staging table API request, one value a name (the first one sent); the
	 * map may be added to.
	 */
	public static Map<String, String> extractStagingTableAPIInputParameters(Map<String, String[]> data) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (data != null) {
			for (Map.Entry<String, String[]> entry : data.entrySet()) {
				String[] values = entry.getValue();
				// Keeps the first value of each key, and a null or empty array maps to null:
				// {a:[x,y], b:[]} gives {a:x, b:null}. Null input gives an empty map.
				parameters.put(entry.getKey(), values == null || values.length == 0 ? null : values[0]);
			}
		}
		return parameters;
	}

	/** the staging table DDL versions served: 1 */
	public static boolean DDLversionIsSupported(int version) {
		return version == 1;
	}

	/** the staging table API versions served: 1 */
	public static boolean APIversionIsSupported(int version) {
		return version == 1;
	}

	/** the DDL and API version pairs served (DDL.API): 1.1 */
	public static boolean DDLdotAPIversionIsSupported(float version) {
		// Uses exact float equality, so only a value equal to the float 1.1f is accepted.
		return version == 1.1f;
	}

	/** the providers served: the monitors whose requests the bridge takes (their source ids) */
	public static boolean providerIDisSupported(String providerID) {
		// Matches one of the four source id constants above; a null id never matches because
		// equals is called on the constants.
		return OMPE_SID.equals(providerID) || QMON_SID.equals(providerID) || DSPM_SID.equals(providerID)
				|| DSD_SID.equals(providerID);
	}

}
