package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.PKColumnCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * @generated
 */
public class TablePKeyItemCompartmentItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy
{

    /**
     * @generated
     */
    protected Command getCreateCommand( final CreateElementRequest req )
    {
        if ( MartElementTypes.PKColumn_2002 == req.getElementType( ) )
        {
            if ( req.getContainmentFeature( ) == null )
            {
                req.setContainmentFeature( MartPackage.eINSTANCE.getTable_Column( ) );
            }
            return getGEFWrapper( new PKColumnCreateCommand( req ) );
        }
        return super.getCreateCommand( req );
    }

}
