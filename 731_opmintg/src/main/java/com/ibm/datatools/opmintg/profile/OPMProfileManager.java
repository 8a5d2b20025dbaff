package com.ibm.datatools.opmintg.profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.datatools.opmintg.OPMIntgPlugin;

/**
 * The performance manager profiles, kept in the plug-in's state location (opmProfiles.properties: the
 * number of profiles, then each one's name, repository connection profile, monitor server host and port).
 */
public class OPMProfileManager {

	private static final String FILE_NAME = "opmProfiles.properties"; //$NON-NLS-1$
	private static final String COUNT = "count"; //$NON-NLS-1$
	private static final String NAME = ".name"; //$NON-NLS-1$
	private static final String CONNECTION = ".repositoryConnection"; //$NON-NLS-1$
	private static final String HOST = ".cmxHost"; //$NON-NLS-1$
	private static final String PORT = ".cmxPort"; //$NON-NLS-1$

	private static OPMProfileManager instance;

	private List<OPMProfile> profiles;

	private File file;

	public static synchronized OPMProfileManager getInstance() {
		if (instance == null) {
			instance = new OPMProfileManager(null);
		}
		return instance;
	}

	/** A manager keeping its profiles in the given file (null: the plug-in's state location). */
	protected OPMProfileManager(File file) {
		this.file = file;
	}

	private File getFile() {
		if (file == null) {
			file = OPMIntgPlugin.getInstance().getStateLocation().append(FILE_NAME).toFile();
		}
		return file;
	}

	/** The saved profiles, in their order. */
	public synchronized List<OPMProfile> getOPMProfiles() {
		if (profiles == null) {
			profiles = load();
		}
		return new ArrayList<OPMProfile>(profiles);
	}

	/** The saved profile of that name, or null. */
	public synchronized OPMProfile getOPMProfile(String name) {
		for (OPMProfile profile : getOPMProfiles()) {
			if (profile.getName() != null && profile.getName().equals(name)) {
				return profile;
			}
		}
		return null;
	}

	/** Saves the given profiles in place of the saved ones; a failed write is a CoreException. */
	public synchronized void saveOPMProfiles(List<OPMProfile> newProfiles) throws CoreException {
		Properties properties = new Properties();
		properties.setProperty(COUNT, String.valueOf(newProfiles.size()));
		for (int i = 0; i < newProfiles.size(); i++) {
			OPMProfile profile = newProfiles.get(i);
			put(properties, i + NAME, profile.getName());
			put(properties, i + CONNECTION, profile.getOpmRepositoryConProfileName());
			put(properties, i + HOST, profile.getCmxHost());
			put(properties, i + PORT, profile.getCmxPort());
		}
		try (OutputStream out = new FileOutputStream(getFile())) {
			properties.store(out, "performance manager profiles"); //$NON-NLS-1$
			profiles = new ArrayList<OPMProfile>(newProfiles);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, OPMIntgPlugin.PLUGIN_ID, e.getMessage(), e));
		}
	}

	private static void put(Properties properties, String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}

	private List<OPMProfile> load() {
		List<OPMProfile> result = new ArrayList<OPMProfile>();
		File f = getFile();
		if (!f.exists()) {
			return result;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(f)) {
			properties.load(in);
		} catch (IOException e) {
			log(e);
			return result;
		}
		int count = Integer.parseInt(properties.getProperty(COUNT, "0")); //$NON-NLS-1$
		for (int i = 0; i < count; i++) {
			OPMProfile profile = new OPMProfile();
			profile.setName(properties.getProperty(i + NAME));
			profile.setOpmRepositoryConProfileName(properties.getProperty(i + CONNECTION));
			profile.setCmxHost(properties.getProperty(i + HOST));
			profile.setCmxPort(properties.getProperty(i + PORT));
			result.add(profile);
		}
		return result;
	}

	private static void log(IOException e) {
		if (OPMIntgPlugin.getInstance() != null) {
			OPMIntgPlugin.getInstance().getLog().log(new Status(IStatus.ERROR, OPMIntgPlugin.PLUGIN_ID, e.getMessage(), e));
		}
	}
}
