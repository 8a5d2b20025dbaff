// Stand-in for org.eclipse.rse.core.model.SystemStartHere of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.files.IFileService;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;

/** Where the explorer's registry is had. */
public class SystemStartHere {

	private static final Registry REGISTRY = new Registry();

	public static ISystemRegistry getSystemRegistry() {
		return REGISTRY;
	}

	private static class Profile implements ISystemProfile {
		final String name;
		final Map<String, IHost> hosts = new LinkedHashMap<String, IHost>();

		Profile(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private static class Host implements IHost {
		final Profile profile;
		final String name;
		final String hostName;
		final IRSESystemType type;
		final String userId;

		Host(Profile profile, String name, String hostName, IRSESystemType type, String userId) {
			this.profile = profile;
			this.name = name;
			this.hostName = hostName;
			this.type = type;
			this.userId = userId;
		}

		public String getName() {
			return name;
		}

		public String getHostName() {
			return hostName;
		}

		public IRSESystemType getSystemType() {
			return type;
		}

		public String getDefaultUserId() {
			return userId;
		}

		public ISystemProfile getSystemProfile() {
			return profile;
		}
	}

	private static class Registry implements ISystemRegistry {
		/**
		 * Everything lives only in these maps for this run; RSE saves profiles and connections
		 * with the workspace.
		 */
		private final Map<String, Profile> profiles = new LinkedHashMap<String, Profile>();
		private final Map<IHost, FileServiceSubSystem> fileSubSystems = new HashMap<IHost, FileServiceSubSystem>();

		public synchronized ISystemProfile createSystemProfile(String profileName, boolean makeActive) {
			Profile profile = profiles.get(profileName);
			if (profile == null) {
				profile = new Profile(profileName);
				profiles.put(profileName, profile);
			}
			return profile;
		}

		public synchronized ISystemProfile getSystemProfile(String profileName) {
			return profiles.get(profileName);
		}

		public synchronized boolean deleteSystemProfile(ISystemProfile profile) {
			Profile removed = profiles.remove(profile.getName());
			if (removed == null) {
				return false;
			}
			for (IHost host : removed.hosts.values()) {
				FileServiceSubSystem subSystem = fileSubSystems.remove(host);
				if (subSystem != null) {
					try {
						subSystem.getConnectorService().disconnect(null);
					} catch (Exception e) {
						// the host is gone either way
					}
				}
			}
			return true;
		}

		public synchronized IHost getLocalHost() {
			for (Profile profile : profiles.values()) {
				for (IHost host : profile.hosts.values()) {
					if (IRSESystemType.SYSTEMTYPE_LOCAL_ID.equals(host.getSystemType().getId())) {
						return host;
					}
				}
			}
			return null;
		}

		public synchronized IHost createLocalHost(ISystemProfile profile, String name, String userId) {
			Profile p = (Profile) (profile != null ? profile : createSystemProfile("Local", true)); //$NON-NLS-1$
			Host host = new Host(p, name, "localhost", RSECorePlugin.getTheCoreRegistry().getSystemTypeById(IRSESystemType.SYSTEMTYPE_LOCAL_ID), userId); //$NON-NLS-1$
			p.hosts.put(name, host);
			return host;
		}

		public synchronized IHost getHost(ISystemProfile profile, String name) {
			Profile p = profile == null ? null : profiles.get(profile.getName());
			return p == null ? null : p.hosts.get(name);
		}

		/**
		 * The description, user ID location and wizard pages are dropped, and no subsystems are
		 * made; RSE keeps the description and creates subsystems with the host.
		 */
		public synchronized IHost createHost(String profileName, IRSESystemType systemType, String hostName, String hostAddress,
				String description, String defaultUserId, int defaultUserIdLocation, Object[] newConnectionWizardPages) {
			Profile p = (Profile) createSystemProfile(profileName, true);
			Host host = new Host(p, hostName, hostAddress, systemType, defaultUserId);
			p.hosts.put(hostName, host);
			return host;
		}

		public synchronized ISubSystem[] getServiceSubSystems(IHost host, Class<?> serviceType) {
			// Only IFileService yields a subsystem, made on first request; other types get an
			// empty array, where RSE gives the host's subsystems that provide them.
			if (host == null || !IFileService.class.equals(serviceType)) {
				return new ISubSystem[0];
			}
			FileServiceSubSystem subSystem = fileSubSystems.get(host);
			if (subSystem == null) {
				subSystem = new FileServiceSubSystem(host);
				fileSubSystems.put(host, subSystem);
			}
			List<ISubSystem> result = new ArrayList<ISubSystem>();
			result.add(subSystem);
			return result.toArray(new ISubSystem[1]);
		}
	}
}
