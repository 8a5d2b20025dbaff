// Stands in for the data tools connection profile action filter (connectivity.ui): a connection profile
// adapts to IActionFilter, so that property pages and actions filter profiles by their kind
// (org.eclipse.datatools.profile.property.id: the profile's provider ID).
package org.eclipse.datatools.connectivity.internal.ui;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.IActionFilter;

public class ConnectionProfileActionFilter implements IActionFilter {
	public static final String PROFILE_PROPERTY_PROFILE_TYPE_ID = "org.eclipse.datatools.profile.property.id"; //$NON-NLS-1$

	public boolean testAttribute(Object target, String name, String value) {
		return target instanceof IConnectionProfile && PROFILE_PROPERTY_PROFILE_TYPE_ID.equals(name)
				&& value.equals(((IConnectionProfile) target).getProviderId());
	}

	/** The adapter factory of connection profiles to their action filter. */
	public static class Factory implements IAdapterFactory {
		public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
			return adapterType == IActionFilter.class && adaptableObject instanceof IConnectionProfile
					? adapterType.cast(new ConnectionProfileActionFilter()) : null;
		}

		public Class<?>[] getAdapterList() {
			return new Class<?>[] { IActionFilter.class };
		}
	}
}
