// Stand-in for org.eclipse.gmf.runtime.common.core.service.ProviderChangeEvent of the graphical modelling
// runtime (not served): the event a provider sends its listeners when it changes.
package org.eclipse.gmf.runtime.common.core.service;

import java.util.EventObject;

public class ProviderChangeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public ProviderChangeEvent(IProvider source) {
		super(source);
	}

	public IProvider getSource() {
		return (IProvider) super.getSource();
	}
}
