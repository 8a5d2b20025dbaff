/*
 * Lets the GMF decorator service attach a FactTableDecorator to diagram nodes. Both provides and
 * createDecorators use FactTableDecorator.getDecoratorTargetNode, so only Table views placed
 * directly on a diagram get one. Any other target, or any operation that is not
 * CreateDecoratorsOperation, is declined.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Node;

public class FactTableDecoratorProvider extends AbstractProvider implements
		IDecoratorProvider {

	/**
	 * Key under which the decorator is installed on its target.
	 */
	public static final String factTableDecorator = "FactTable_Decorator";

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider#createDecorators(org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget)
	 */
	public void createDecorators(IDecoratorTarget decoratorTarget) {
		// Repeats the provides check, so a target that fails it gets no decorator even if this is
		// called directly.
		if (FactTableDecorator.getDecoratorTargetNode(decoratorTarget) != null) {
			decoratorTarget.installDecorator(factTableDecorator,
					new FactTableDecorator(decoratorTarget));
		}
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// A null operation fails this assertion with an exception instead of returning false.
		Assert.isNotNull(operation);
		if (!(operation instanceof CreateDecoratorsOperation)) {
			return false;
		}
		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation)
				.getDecoratorTarget();
		Node node = FactTableDecorator.getDecoratorTargetNode(decoratorTarget);
		if (node != null) {
			return true;
		}
		return false;
	}

}
