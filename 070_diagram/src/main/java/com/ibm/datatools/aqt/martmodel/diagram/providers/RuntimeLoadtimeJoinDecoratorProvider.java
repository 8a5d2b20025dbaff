package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

/**
 * <p>This class provides decorations for joins; it is a subclass of 
 * AbstractProvider.</p>
 */
public class RuntimeLoadtimeJoinDecoratorProvider extends AbstractProvider implements IDecoratorProvider
{
	
	/** Join type decorator ID. */
	public static final String joinTypeDecorator = "JoinType_Decorator"; //$NON-NLS-1$
		
	/**
	 * Creates runtime/loadtime join decorations.
	 * @param decoratorTarget		the target receiving the decoration
	 */
	public void createDecorators(IDecoratorTarget decoratorTarget)
	{
		// The same check as in provides, so a decorator is only installed on targets that the
		// decorator can activate on.
		if (RuntimeLoadtimeJoinDecorator.getDecoratorTargetEdge(decoratorTarget) != null)
		{
			decoratorTarget.installDecorator(joinTypeDecorator, new RuntimeLoadtimeJoinDecorator(decoratorTarget));
		}
	}
	
	/**
	 * Determine whether a CreateDecoratorsOperation is valid. If the operation's
	 * DecoratorTarget is a Reference, return true.
	 */
	public boolean provides(IOperation operation)
	{
		// A null operation fails this assertion instead of simply returning false.
		Assert.isNotNull(operation);
		if (!(operation instanceof CreateDecoratorsOperation))
		{
			return false;
		}
		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation).getDecoratorTarget();
		if (RuntimeLoadtimeJoinDecorator.getDecoratorTargetEdge(decoratorTarget) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
}
