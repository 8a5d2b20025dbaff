/*
 * Accepts a selection only when it is a connection profile with a ConnectionInfo managed
 * connection whose info DBConUtil reports as z/OS or UNO. Each accepted selection's ConnectionInfo
 * is stored, and getConinfo hands it out afterwards.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IFilter;

public class ServerStatusFilter implements IFilter {

	String className = ServerStatusFilter.class.getName();

	/**
	 * Holds the info of the last accepted profile; a rejected selection leaves it unchanged.
	 */
	ConnectionInfo coninfo = null;

	boolean isLUW = false;

	boolean isZOS = false;

	@Override
	public boolean select(Object selObj) {
		final String METHOD_NAME = "select(Object selObj)";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, METHOD_NAME);
		}
		if (selObj instanceof IConnectionProfile) {
			IConnectionProfile profile = (IConnectionProfile) selObj;
			// Profiles without this managed connection are rejected before getConnectionInfo is
			// called.
			if (profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo") != null) {
				ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profile,
						false);
				// isZOS and isLUW are this profile's alone: one filter answers for every selection,
				// and a profile whose coninfo is null does not pass.
				isZOS = false;
				isLUW = false;
				if (info != null) {
					isZOS = DBConUtil.isDBZOS(info);
					isLUW = DBConUtil.isUNO(info);

				}
				// Either flag accepts the profile and stores its info; neither falls through to
				// false.
				if (isZOS || isLUW) {
					coninfo = info;
					return true;
				}
			}
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, METHOD_NAME);
		}
		return false;
	}

	public ConnectionInfo getConinfo() {
		return coninfo;
	}
}
