package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * @generated
 */
public class NonPKColumnItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy
{

    /**
     * @generated
     */
    protected Command getDestroyElementCommand( final DestroyElementRequest request )
    {
        final CompoundCommand cc = getDestroyEdgesCommand( );
        addDestroyShortcutsCommand( cc );
        cc.add( getGEFWrapper( new DestroyElementCommand( request ) ) );
        return cc.unwrap( );
    }

}
