/*
 * Selects only connection profiles that have a managed connection of the repository connection
 * type, so property sections filtered by it show just for those profiles.
 */
package com.ibm.datatools.connection.repository.internal.ui.properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IFilter;

public class ConfigurationRepositoryGeneralDetailsFilter implements IFilter {
	public boolean select(Object toTest) {
		if(toTest instanceof IConnectionProfile) {
			IConnectionProfile profile = (IConnectionProfile)toTest;

			if(profile.getManagedConnection("com.ibm.datatools.connection.repository.Connection") != null) {
				return true;
			}
		}

		return false;
	}
}
