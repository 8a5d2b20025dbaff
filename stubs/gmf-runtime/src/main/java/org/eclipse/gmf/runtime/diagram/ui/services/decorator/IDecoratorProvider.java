// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider of the graphical
// modelling runtime (not served): a provider that installs its decorators on a decorator target.
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IDecoratorProvider extends IProvider {

	void createDecorators(IDecoratorTarget decoratorTarget);
}
