/*
 * Holds one host name and, on each call to getChildren, scans all connection profiles with exactly
 * that host to build one InstanceNameElement per distinct instance label. The label is the DB2
 * instance name if there is one, otherwise the port text followed by the port number, otherwise
 * ConnectionService.UNKNOWN_INSTANCE.
 */
package com.ibm.datatools.dse.ui.internal.workingset;

import com.ibm.datatools.uom.ConnectionService;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class HostNameElement {
	String m_hostName;

	public HostNameElement(String p_hostName) {
		m_hostName = p_hostName;
	}

	public String getName() {
		return m_hostName;
	}

	public Object[] getChildren() {
		ArrayList<InstanceNameElement> instanceList = new ArrayList<InstanceNameElement>();
		ArrayList<String> instanceNameList = new ArrayList<String>();
		IConnectionProfile profiles[] = ProfileManager.getInstance().getProfiles();
		if (profiles != null && profiles.length > 0) {
			for (IConnectionProfile profile : profiles) {
				String hostName = ConnectionService.getHostName(profile);
				// The comparison is exact and case-sensitive, so "DB1" and "db1" belong to
				// different host nodes.
				if (hostName != null && hostName.equals(m_hostName)) {
					String instanceName = ConnectionService.getDB2Instance(profile);
					// Fallback example: a profile with no DB2 instance but port "50000" gets the
					// label HostNameElement_Port + " 50000".
					if (instanceName == null) {
						instanceName = ConnectionService.getPortNumber(profile);
						if (instanceName == null) {
							instanceName = ConnectionService.UNKNOWN_INSTANCE;
						} else {
							instanceName = IAManager.HostNameElement_Port + " " + instanceName;//$NON-NLS-1$
						}
					}
					// A profile whose DB2 instance is an empty string is dropped here, because the
					// fallbacks only run when the value is null.
					if (instanceName != null && instanceName.length() > 0) {
						if (!instanceNameList.contains(instanceName)) {
							// The host is passed along so the instance node can filter profiles by
							// host as well as by label.
							instanceList.add(new InstanceNameElement(instanceName, m_hostName));
							instanceNameList.add(instanceName);
						}
					}
				}
			}
		}
		return instanceList.toArray();
	}
	public static String copyright() {	
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
