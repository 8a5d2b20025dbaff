// Stands in for the data tools marker navigation (connectivity.sqm.core.ui): hands a marker to the first
// provider, among those registered with the extension point
// org.eclipse.datatools.connectivity.sqm.core.ui.markerNavigationProvider (attribute class), that
// provides for the editor.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorPart;

public class MarkerNavigationService implements IMarkerNavigationService {
	public static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.markerNavigationProvider"; //$NON-NLS-1$

	private List<IMarkerNavigationSelectionProvider> providers;

	public void gotoMarker(IEditorPart editor, IMarker marker) {
		for (IMarkerNavigationSelectionProvider provider : providers()) {
			if (provider.provides(editor, marker)) {
				provider.doGotoMarker(marker);
				return;
			}
		}
	}

	synchronized List<IMarkerNavigationSelectionProvider> providers() {
		if (providers == null) {
			providers = new ArrayList<IMarkerNavigationSelectionProvider>();
			if (Platform.isRunning()) {
				for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
					try {
						providers.add((IMarkerNavigationSelectionProvider) config.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(MarkerNavigationService.class).log(e.getStatus());
					}
				}
			}
		}
		return providers;
	}
}
