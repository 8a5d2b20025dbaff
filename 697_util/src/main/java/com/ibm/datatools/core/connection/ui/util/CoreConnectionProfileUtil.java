package com.ibm.datatools.core.connection.ui.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileMgmt;
import org.eclipse.datatools.connectivity.security.ICipherProvider;

/**
 * Imports connection profiles from a file written by the connection profile export, into the
 * workspace's profiles, with a rule for the names that exist already.
 */
public class CoreConnectionProfileUtil {

	/**
	 * Imports every profile of the file. A profile whose name exists replaces the existing
	 * profile's properties when overwrite is true; otherwise it is added under another name
	 * ("name (1)", "name (2)" ...).
	 *
	 * @return the profiles added or updated
	 */
	public static IConnectionProfile[] importCPs(File file, ICipherProvider cipherProvider, boolean overwrite)
			throws CoreException, ConnectionProfileException {
		ProfileManager manager = ProfileManager.getInstance();
		List<IConnectionProfile> imported = new ArrayList<IConnectionProfile>();
		for (IConnectionProfile profile : ConnectionProfileMgmt.loadCPs(file, cipherProvider)) {
			IConnectionProfile existing = manager.getProfileByName(profile.getName());
			if (existing == null) {
				imported.add(add(manager, profile, profile.getName()));
			} else if (overwrite) {
				existing.setBaseProperties(copy(profile.getBaseProperties()));
				manager.modifyProfile(existing);
				imported.add(existing);
			} else {
				imported.add(add(manager, profile, uniqueName(manager, profile.getName())));
			}
		}
		return imported.toArray(new IConnectionProfile[imported.size()]);
	}

	/**
	 * Imports the profiles of the file whose names do not exist yet; the existing ones are kept
	 * as they are.
	 *
	 * @return the profiles added
	 */
	public static IConnectionProfile[] importUniqueCPsOnly(File file, ICipherProvider cipherProvider)
			throws CoreException, ConnectionProfileException {
		ProfileManager manager = ProfileManager.getInstance();
		List<IConnectionProfile> imported = new ArrayList<IConnectionProfile>();
		for (IConnectionProfile profile : ConnectionProfileMgmt.loadCPs(file, cipherProvider)) {
			if (manager.getProfileByName(profile.getName()) == null) {
				imported.add(add(manager, profile, profile.getName()));
			}
		}
		return imported.toArray(new IConnectionProfile[imported.size()]);
	}

	private static IConnectionProfile add(ProfileManager manager, IConnectionProfile profile, String name)
			throws ConnectionProfileException {
		IConnectionProfile parent = profile.getParentProfile();
		return manager.createProfile(name, profile.getDescription(), profile.getProviderId(),
				copy(profile.getBaseProperties()), parent == null ? "" : parent.getName(), profile.isAutoConnect()); //$NON-NLS-1$
	}

	private static Properties copy(Properties properties) {
		Properties copy = new Properties();
		if (properties != null) {
			copy.putAll(properties);
		}
		return copy;
	}

	/** The name with the first free suffix " (n)". */
	static String uniqueName(ProfileManager manager, String name) {
		for (int i = 1;; i++) {
			String candidate = name + " (" + i + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			if (manager.getProfileByName(candidate) == null) {
				return candidate;
			}
		}
	}
}
