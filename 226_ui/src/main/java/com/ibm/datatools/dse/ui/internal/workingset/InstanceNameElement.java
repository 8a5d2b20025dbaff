/*
 * Represents one instance label under a host; getChildren rescans all connection profiles and
 * returns those whose host and derived label both equal this node's. The labels are compared with
 * equals, so the derivation here must produce the same text that HostNameElement used to create
 * this node, including the port prefix.
 */
package com.ibm.datatools.dse.ui.internal.workingset;

import com.ibm.datatools.uom.ConnectionService;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class InstanceNameElement {
	String m_instanceName;
	String m_hostName;
	boolean m_userPortNumber = false;

	public InstanceNameElement(String p_instanceName, String p_hostName) {
		m_instanceName = p_instanceName;
		m_hostName = p_hostName;
	}

	public String getName() {
		return m_instanceName;
	}

	public String getHostName() {
		return m_hostName;
	}

	public Object[] getChildren() {
		ArrayList<IConnectionProfile> profileList = new ArrayList<IConnectionProfile>();
		IConnectionProfile profiles[] = ProfileManager.getInstance().getProfiles();
		if (profiles != null && profiles.length > 0) {
			for (IConnectionProfile profile : profiles) {
				String hostName = ConnectionService.getHostName(profile);
				// The label is derived for every profile before the host check, with the same
				// fallback order as HostNameElement: DB2 instance, then port, then
				// UNKNOWN_INSTANCE.
				String instanceName = ConnectionService.getDB2Instance(profile);
				if (instanceName == null) {
					instanceName = ConnectionService.getPortNumber(profile);
					if (instanceName == null) {
						instanceName = ConnectionService.UNKNOWN_INSTANCE;
					} else {
						instanceName = IAManager.InstanceNameElement_Port + " " + instanceName;//$NON-NLS-1$
					}
				}
				// A profile with a null host name never matches any instance node.
				if (hostName != null && hostName.equals(m_hostName)) {
					if (instanceName != null && instanceName.equals(m_instanceName)) {
						// Profiles are added in ProfileManager order without deduplication.
						profileList.add(profile);
					}
				}
			}
		}
		return profileList.toArray();
	}
	public static String copyright() {	
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
