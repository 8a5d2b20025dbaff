package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * @generated
 */
public class ReferenceItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy
{

    /**
     * @generated
     */
    protected Command getDestroyElementCommand( final DestroyElementRequest request )
    {
        return getGEFWrapper( new DestroyElementCommand( request ) );
    }

}
