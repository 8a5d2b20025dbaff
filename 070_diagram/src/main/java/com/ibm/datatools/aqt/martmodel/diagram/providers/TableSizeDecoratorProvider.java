package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

/**
 * <p>This class provides table size decorations; it is a subclass of AbstractProvider.</p>
 */
public class TableSizeDecoratorProvider extends AbstractProvider implements IDecoratorProvider
{

    /** Table size decorator ID. */
    public static final String tableSizeDecorator = "TableSize_Decorator"; //$NON-NLS-1$

    /**
     * Creates table size decorations.
     * 
     * @param decoratorTarget
     *            the target receiving the decoration
     */
    public void createDecorators(IDecoratorTarget decoratorTarget)
    {
        if (TableSizeDecorator.getDecoratorTargetNode(decoratorTarget) != null)
        {
            decoratorTarget.installDecorator(tableSizeDecorator, new TableSizeDecorator(decoratorTarget));
        }
    }

    /**
     * Determine whether a CreateDecoratorsOperation is valid. If the operation's DecoratorTarget is a Table node, return true.
     */
    public boolean provides(IOperation operation)
    {
        Assert.isNotNull(operation);
        if (!(operation instanceof CreateDecoratorsOperation))
        {
            return false;
        }
        IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation).getDecoratorTarget();
        if (TableSizeDecorator.getDecoratorTargetNode(decoratorTarget) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
