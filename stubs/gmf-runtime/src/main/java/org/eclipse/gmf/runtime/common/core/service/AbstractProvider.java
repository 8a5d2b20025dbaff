// Stand-in for org.eclipse.gmf.runtime.common.core.service.AbstractProvider of the graphical modelling
// runtime (not served): a provider that keeps its change listeners and tells them of its changes.
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractProvider implements IProvider {

	private final List listeners = new ArrayList();

	public void addProviderChangeListener(IProviderChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeProviderChangeListener(IProviderChangeListener listener) {
		listeners.remove(listener);
	}

	protected void fireProviderChange(ProviderChangeEvent event) {
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			((IProviderChangeListener) i.next()).providerChanged(event);
		}
	}
}
