/*
 * Adapts between a Database model and the connection profile it belongs to, in both directions. A
 * profile adapts to a Database only while it is connected, through its connection info's shared
 * database. A Database adapts to a profile by first resolving it to its source database, then
 * scanning every registered profile for one whose adapted Database is that same instance.
 * getSourceDB handles databases whose profile is no longer registered by looking for a profile
 * named without the "_CLONE" marker.
 */
package com.ibm.datatools.uom.internal.adapt;

import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.uom.ConnectionService;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class DBAdapterFactory implements IAdapterFactory {

	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// isAssignableFrom sends a request for Database or any supertype of it, such as Object,
		// down this branch.
		if (adapterType.isAssignableFrom(Database.class)) {
			if (adaptableObject instanceof Database)
				return adaptableObject;
			if (adaptableObject instanceof IConnectionProfile) {
				IConnectionProfile cp = (IConnectionProfile) adaptableObject;
				
				// A disconnected profile yields null rather than a database.
				if (IConnectionProfile.CONNECTED_STATE != cp.getConnectionState()){
					return null;
				}
				
				ConnectionInfo ci = ConnectionService.getConnectionInfo(cp);
				if (ci != null){
					return ci.getSharedDatabase();
				}else{
					return null;
				}
			}
		} else if (adapterType.isAssignableFrom(IConnectionProfile.class)) {
			if (adaptableObject instanceof IConnectionProfile)
				return adaptableObject;
			if (adaptableObject instanceof Database) {
				// Mapping to the source database first lets a clone's database resolve to the
				// original profile.
				adaptableObject = getSourceDB((Database)adaptableObject);
				if(adaptableObject == null)
					return null;
				for(IConnectionProfile profile : ProfileManager.getInstance().getProfiles()){
					// Identity comparison against each profile's adapted Database, and the first
					// match wins; disconnected profiles adapt to null and never match.
					if(adaptableObject == getAdapter(profile, Database.class)){
						return profile;
					}
				}
			}
		}
		return null;
	}

	private static Database getSourceDB(EObject sqlObj) {
		ConnectionInfo conInfo = ConnectionUtil.getConnectionForEObject(sqlObj);
		if(conInfo == null)
			return null;
		IConnectionProfile profile = conInfo.getConnectionProfile();
		ProfileManager pm = ProfileManager.getInstance();
		IConnectionProfile retProfile = pm.getProfileByInstanceID(profile
				.getInstanceID());
		// If the object's profile is still registered, its own shared database is the source.
		if (retProfile != null)
			return conInfo.getSharedDatabase();

		// Otherwise every "_CLONE" is stripped from the name, e.g. SAMPLE_CLONE becomes SAMPLE,
		// and that profile is looked up by name.
		retProfile = pm.getProfileByName(profile.getName().replace(
				"_CLONE", ""));
		if (retProfile == null)
			return null;
		ConnectionInfo sourceConInfo = (ConnectionInfo) ObjectConverterServices.getConnectionInfo(retProfile);
		if (sourceConInfo != null)
			return (Database) sourceConInfo.getSharedDatabase();
		else
			return null;

	}

	@SuppressWarnings("all")
	public Class[] getAdapterList() {
		return new Class[] { Database.class, IConnectionProfile.class };
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
