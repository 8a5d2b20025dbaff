// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProvider of the graphical modelling runtime
// (not served): a provider of a service, asked whether it provides an operation; listeners hear of its changes.
package org.eclipse.gmf.runtime.common.core.service;

public interface IProvider {

	boolean provides(IOperation operation);

	void addProviderChangeListener(IProviderChangeListener listener);

	void removeProviderChangeListener(IProviderChangeListener listener);
}
