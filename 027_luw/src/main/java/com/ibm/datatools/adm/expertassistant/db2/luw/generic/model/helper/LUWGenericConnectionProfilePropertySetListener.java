package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.dbtools.common.query.CommonQuery;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;

/**
 * Listener for retrieving the necessary Db2 LUW related properties and 
 * re-setting them (to an up-to-date state) once the connection profile has
 * successfully connected to the server.
 *
 */
public class LUWGenericConnectionProfilePropertySetListener implements
		IPropertySetListener {

    /**
     * Built once during class initialization, so the field is still null when init() runs and a
     * new listener is always created; any code that hands out this listener relies on this single
     * shared instance.
     */
    public static LUWGenericConnectionProfilePropertySetListener INSTANCE = init();
    
	/*
	 * private constructor, the shared instance is INSTANCE
	 */
	private LUWGenericConnectionProfilePropertySetListener() {

	}

	private static LUWGenericConnectionProfilePropertySetListener init() {
		LUWGenericConnectionProfilePropertySetListener theNewInst = null;
		if (INSTANCE == null) {
			theNewInst = new LUWGenericConnectionProfilePropertySetListener();
		} else {
			theNewInst = INSTANCE;
		}
		return theNewInst;
	}

	/**
	 * Re-sets connectionProfile properties once the connection profile has
	 * successfully connected to the server.
	 * 
	 */
	public void propertySetChanged(IPropertySetChangeEvent changeEvent) {
		// Only connection profile property set events are handled; events for any other property
		// set are ignored.
		if (changeEvent.getPropertySetType().equals(
				IConnectionProfile.CONNECTION_PROFILE_PROPERTY_SET)) {
			// Events that did not change "connectionState" are skipped, so the queries run only on
			// a state transition.
			if (changeEvent.getChangedProperty("connectionState") != null) {
				// Get the changed property which represents the connection
				// state
				IPropertySetChangeEvent.IChangedProperty connectionState = changeEvent
						.getChangedProperty("connectionState");
				// If CONNECTED (state 1), store the database properties
				if (Integer.parseInt(connectionState.getNewValue()) == 1) {

					// The profile comes from the event, so the properties are stored on whichever
					// profile just connected, not a fixed one.
					IConnectionProfile cp = changeEvent.getConnectionProfile();
					storeDatabasePropertiesInConnectionProfile(cp);
				}
			}
		}
	}

	/**
	 * Will guarantee that the connection profile properties are set
	 * by calling the respective queries, among them: <br>
	 * Db2 LUW HADR settings (<code>CommonQuery.getHadrProperties(cp)</code>)
	 * <br>
	 * Db2 LUW DBCFG settings (<code>CommonQuery.getDbCfgParams(cp)</code>) <br>
	 * Db2 LUW Shared Disk Cluster settings (<code>CommonQuery.getSDClusterProperties(cp)</code>)
	 * <br>
	 * Db2 LUW DPF partition information (<code>CommonQuery.getDPFPartInfo(cp)</code>)<br>
	 * 
	 * @param cp
	 *            The connection profile whose database properties are stored
	 */
	public static synchronized void storeDatabasePropertiesInConnectionProfile(
			IConnectionProfile cp) {
		// Static and synchronized, so two profiles connecting at once run these queries one after
		// the other, never interleaved.
		CommonQuery.getDbCfgParams(cp);
		CommonQuery.getDPFPartInfo(cp);
		CommonQuery.getGetLastBackup(cp);
		CommonQuery.getLogArchMeth(cp);
		CommonQuery.getHadrProperties(cp);
		CommonQuery.getSDClusterProperties(cp);
		CommonQuery.getDB2Instance(cp, false);
	}

}
