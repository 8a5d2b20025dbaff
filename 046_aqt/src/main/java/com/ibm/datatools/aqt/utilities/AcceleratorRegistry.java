package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.DatabaseLookupService;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * The accelerators of each connection profile with their memory, and the marts deployed on them from
 * this workbench. The accelerators of a profile are listed through its database's list utility; the
 * accelerators of this version do not report their shared memory, so it is -1 (not known).
 */
public final class AcceleratorRegistry {

	private static final AcceleratorRegistry INSTANCE = new AcceleratorRegistry();

	private final List<IAcceleratorSizeListener> mListeners = new ArrayList<IAcceleratorSizeListener>();

	/** profile name -> accelerator name -> mart names */
	private final Map<String, Map<String, Set<String>>> mMarts = new HashMap<String, Map<String, Set<String>>>();

	private AcceleratorRegistry() {
	}

	public static AcceleratorRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the accelerators of the profile, or null where the profile is not known or its
	 *         accelerators cannot be listed
	 */
	public ArrayList<IAcceleratorInfo> getAcceleratorsSizeInfo(String profileName) {
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(profileName);
		if (profile == null) {
			return null;
		}
		try {
			Connection connection = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(profile)
					.getSQLConnection(profile);
			ListAcceleratorUtility lister = DatabaseLookupService.lookup(ListAcceleratorUtility.class)
					.forConnectionProfile(profile);
			ArrayList<IAcceleratorInfo> infos = new ArrayList<IAcceleratorInfo>();
			for (AbstractListAcceleratorUtility.ListAcceleratorItem item : lister.getAccelerators(connection, profileName)) {
				infos.add(new AcceleratorInfo(item.getName(), item.isVirtual()));
			}
			return infos;
		} catch (Exception e) {
			ErrorHandler.logInfo(e.getLocalizedMessage());
			return null;
		}
	}

	/**
	 * @return whether a mart of that name was deployed on the accelerator of the profile
	 */
	public synchronized boolean martExists(String profileName, String acceleratorName, String martName) {
		Map<String, Set<String>> accelerators = mMarts.get(profileName);
		Set<String> marts = accelerators == null ? null : accelerators.get(acceleratorName);
		return marts != null && marts.contains(martName);
	}

	/**
	 * Records a mart deployed on an accelerator; the listeners are told that its memory use changed.
	 */
	public void addMart(String profileName, String acceleratorName, String martName) {
		synchronized (this) {
			Map<String, Set<String>> accelerators = mMarts.get(profileName);
			if (accelerators == null) {
				accelerators = new HashMap<String, Set<String>>();
				mMarts.put(profileName, accelerators);
			}
			Set<String> marts = accelerators.get(acceleratorName);
			if (marts == null) {
				marts = new HashSet<String>();
				accelerators.put(acceleratorName, marts);
			}
			marts.add(martName);
		}
		for (IAcceleratorSizeListener listener : listeners()) {
			listener.acceleratorRamUsageChanged(profileName, acceleratorName);
		}
	}

	public synchronized void addListener(IAcceleratorSizeListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public synchronized void removeListener(IAcceleratorSizeListener listener) {
		mListeners.remove(listener);
	}

	private synchronized List<IAcceleratorSizeListener> listeners() {
		return new ArrayList<IAcceleratorSizeListener>(mListeners);
	}

	private static final class AcceleratorInfo implements IAcceleratorInfo {
		private final String mName;
		private final boolean mVirtual;

		AcceleratorInfo(String name, boolean virtual) {
			mName = name;
			mVirtual = virtual;
		}

		public String getName() {
			return mName;
		}

		public boolean isVirtual() {
			return mVirtual;
		}

		/** Not reported by the accelerators of this version. */
		public double getRAMSize() {
			return -1;
		}

		/** Not reported by the accelerators of this version. */
		public double getRAMAvailable() {
			return -1;
		}
	}
}
