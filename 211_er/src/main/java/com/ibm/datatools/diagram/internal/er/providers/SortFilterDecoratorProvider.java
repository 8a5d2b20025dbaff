/*
 * Attaches a sort/filter decorator to column and key list compartments of ER diagrams. The
 * provides method accepts only decorator-creation operations whose target is an ERDecoratorTarget
 * that adapts to one of those two compartment edit parts. The createDecorators method then
 * installs one decorator under a fixed key, so it relies on having been called only for targets
 * that provides accepted.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.diagram.internal.er.decorators.SortFilterDecorator;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERColumnListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

/**
 * Provides sort/filter decorators for column and key list compartments.
 *
 */
public class SortFilterDecoratorProvider extends AbstractProvider implements
		IDecoratorProvider {

	public SortFilterDecoratorProvider() {
	}

	public void createDecorators(IDecoratorTarget decoratorTarget) {
		// Throws IllegalArgumentException for any other target type, so this provider must be
		// asked only after provides returned true.
		Assert.isLegal(decoratorTarget instanceof ERDecorationEditPolicy.ERDecoratorTarget,
				"SortFilterDecorator can only be installed on ERDecoratorTarget."); //$NON-NLS-1$

		decoratorTarget.installDecorator(
				SortFilterDecorator.SORT_FILTER_DECORATOR_KEY,
				new SortFilterDecorator((ERDecorationEditPolicy.ERDecoratorTarget)decoratorTarget));

	}

	public boolean provides(IOperation operation) {
		// A null operation throws instead of returning false.
		Assert.isNotNull(operation);
		if (!(operation instanceof CreateDecoratorsOperation))
			return false;
		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation)
				.getDecoratorTarget();

		if(!(decoratorTarget instanceof ERDecorationEditPolicy.ERDecoratorTarget))
			return false;
		
		// A target that adapts to neither compartment edit part gets no decorator from this
		// provider.
		if (decoratorTarget.getAdapter(ERColumnListCompartmentEditPart.class) != null
				|| decoratorTarget.getAdapter(ERKeyListCompartmentEditPart.class) != null)
			return true;
		return false;
	}

}
