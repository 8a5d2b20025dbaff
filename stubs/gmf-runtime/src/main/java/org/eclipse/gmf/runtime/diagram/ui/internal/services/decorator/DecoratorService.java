// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.DecoratorService of the
// graphical modelling runtime (not served): every decorator provider (extension point
// org.eclipse.gmf.runtime.decoratorProviders) that provides for a target installs its decorators on it.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator;

import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

public class DecoratorService extends Service {

	private static DecoratorService instance;

	protected DecoratorService() {
		super("org.eclipse.gmf.runtime.decoratorProviders"); //$NON-NLS-1$
	}

	public static synchronized DecoratorService getInstance() {
		if (instance == null) {
			instance = new DecoratorService();
		}
		return instance;
	}

	public void createDecorators(IDecoratorTarget decoratorTarget) {
		executeAll(new CreateDecoratorsOperation(decoratorTarget));
	}
}
