// Stands in for the data tools RefreshServiceOverrideManager (connectivity.sqm.server.ui): the refresh
// overrides contributed at the extension point org.eclipse.datatools.connectivity.sqm.core.ui.refreshServiceOverride
// (<override class="..."/>), created once.
package org.eclipse.datatools.connectivity.sqm.server.ui.refresh;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Builds the overrides once, under the instance lock, from each contribution's class attribute,
 * skipping other types and logging creation failures; without a registry, none.
 */
public class RefreshServiceOverrideManager {

	public static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.refreshServiceOverride"; //$NON-NLS-1$

	private static final RefreshServiceOverrideManager INSTANCE = new RefreshServiceOverrideManager();

	private IRefreshServiceOverride[] overrides;

	public static RefreshServiceOverrideManager getInstance() {
		return INSTANCE;
	}

	public synchronized IRefreshServiceOverride[] getRefreshOverrides() {
		if (overrides == null) {
			List<IRefreshServiceOverride> list = new ArrayList<IRefreshServiceOverride>();
			if (Platform.getExtensionRegistry() != null) {
				for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
					try {
						Object o = e.createExecutableExtension("class"); //$NON-NLS-1$
						if (o instanceof IRefreshServiceOverride) {
							list.add((IRefreshServiceOverride) o);
						}
					} catch (CoreException ex) {
						Platform.getLog(RefreshServiceOverrideManager.class).log(ex.getStatus());
					}
				}
			}
			overrides = list.toArray(new IRefreshServiceOverride[list.size()]);
		}
		return overrides;
	}
}
