// Stand-in for org.eclipse.rse.core.model.ISystemRegistry of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.subsystems.ISubSystem;

/** The profiles, their hosts, and the hosts' subsystems. */
public interface ISystemRegistry {

	ISystemProfile createSystemProfile(String profileName, boolean makeActive) throws Exception;

	/** Null when there is none of the name. */
	ISystemProfile getSystemProfile(String profileName);

	boolean deleteSystemProfile(ISystemProfile profile) throws Exception;

	/** The first local host of any profile; null when there is none. */
	IHost getLocalHost();

	IHost createLocalHost(ISystemProfile profile, String name, String userId);

	/** The profile's host of the name; null when there is none. */
	IHost getHost(ISystemProfile profile, String name);

	/**
	 * Makes a host in the profile (made when missing). The wizard pages of the explorer's dialog
	 * (the last argument) are not used.
	 */
	IHost createHost(String profileName, IRSESystemType systemType, String hostName, String hostAddress, String description,
			String defaultUserId, int defaultUserIdLocation, Object[] newConnectionWizardPages) throws Exception;

	/** The host's subsystems that give the service. */
	ISubSystem[] getServiceSubSystems(IHost host, Class<?> serviceType);
}
