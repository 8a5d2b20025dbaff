// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProviderPolicy of the graphical modelling
// runtime (not served): decides, before a provider is loaded, whether it provides an operation.
package org.eclipse.gmf.runtime.common.core.service;

public interface IProviderPolicy {

	boolean provides(IOperation operation);
}
