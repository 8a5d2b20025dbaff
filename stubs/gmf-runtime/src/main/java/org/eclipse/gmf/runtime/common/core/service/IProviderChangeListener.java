// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener of the graphical
// modelling runtime (not served): hears that a provider has changed.
package org.eclipse.gmf.runtime.common.core.service;

import java.util.EventListener;

public interface IProviderChangeListener extends EventListener {

	void providerChanged(ProviderChangeEvent event);
}
