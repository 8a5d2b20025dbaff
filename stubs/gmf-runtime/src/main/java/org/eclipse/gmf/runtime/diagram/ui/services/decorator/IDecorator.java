// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator of the graphical modelling
// runtime (not served): puts decorations on a decorator target and keeps them up to date.
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

public interface IDecorator {

	void activate();

	void deactivate();

	void refresh();
}
