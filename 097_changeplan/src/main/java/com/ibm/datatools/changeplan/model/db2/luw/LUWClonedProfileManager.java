package com.ibm.datatools.changeplan.model.db2.luw;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.Copyright;

/**
 * A change plan's target model is a second catalog load of its database, through a transient
 * copy of the source connection profile (same provider and properties). The copies are kept per
 * source profile instance id until the source connection closes.
 */
public class LUWClonedProfileManager {
	public static final LUWClonedProfileManager eInstance = new LUWClonedProfileManager();

	private final Map<String, IConnectionProfile> clones = new HashMap<String, IConnectionProfile>();

	private LUWClonedProfileManager() {
	}

	/** The copy of the profile with this instance id, made on first use; null without a source profile. */
	public synchronized IConnectionProfile getClonedConnectionProfile(String identifier) {
		IConnectionProfile clone = clones.get(identifier);
		if (clone != null)
			return clone;
		IConnectionProfile source = ProfileManager.getInstance().getProfileByInstanceID(identifier);
		if (source == null)
			return null;
		try {
			clone = ProfileManager.getInstance().createTransientProfile(source.getProviderId(), source.getBaseProperties());
		} catch (ConnectionProfileException e) {
			Activator.log(e);
			return null;
		}
		clones.put(identifier, clone);
		return clone;
	}

	public synchronized void disconnectClonedProfile(String identifier) {
		IConnectionProfile clone = clones.get(identifier);
		if (clone != null && clone.getConnectionState() != IConnectionProfile.DISCONNECTED_STATE)
			clone.disconnect();
	}

	public synchronized void removeCloneConnectionProfile(String identifier) {
		IConnectionProfile clone = clones.remove(identifier);
		if (clone != null) {
			if (clone.getConnectionState() != IConnectionProfile.DISCONNECTED_STATE)
				clone.disconnect();
			ProfileManager.getInstance().deleteTransientProfile(clone);
		}
	}

	/** Reloads a catalog model from the database and returns it. */
	public static Database refreshCatalogDatabase(Database database) {
		if (database instanceof ICatalogObject)
			((ICatalogObject) database).refresh();
		return database;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
