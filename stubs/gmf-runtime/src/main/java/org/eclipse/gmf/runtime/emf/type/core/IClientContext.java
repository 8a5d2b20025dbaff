// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IClientContext of the graphical modelling runtime (not
// served): the context of the clients of element types (this stand-in knows one, the default).
package org.eclipse.gmf.runtime.emf.type.core;

public interface IClientContext {

	String getId();
}
