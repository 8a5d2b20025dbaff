// Stand-in for org.eclipse.gmf.runtime.common.core.service.IOperation of the graphical modelling runtime
// (not served): an operation of a service, carried out by a provider that provides it.
package org.eclipse.gmf.runtime.common.core.service;

public interface IOperation {

	/** Carries out this operation with the provider given; returns its result. */
	Object execute(IProvider provider);
}
