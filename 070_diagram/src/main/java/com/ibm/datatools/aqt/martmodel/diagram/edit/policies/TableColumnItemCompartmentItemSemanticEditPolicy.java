package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.FKColumnCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.NonPKColumnCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * @generated
 */
public class TableColumnItemCompartmentItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy
{

    /**
     * @generated
     */
    protected Command getCreateCommand( final CreateElementRequest req )
    {
        if ( MartElementTypes.NonPKColumn_2001 == req.getElementType( ) )
        {
            if ( req.getContainmentFeature( ) == null )
            {
                req.setContainmentFeature( MartPackage.eINSTANCE.getTable_Column( ) );
            }
            return getGEFWrapper( new NonPKColumnCreateCommand( req ) );
        }
        if ( MartElementTypes.FKColumn_2003 == req.getElementType( ) )
        {
            if ( req.getContainmentFeature( ) == null )
            {
                req.setContainmentFeature( MartPackage.eINSTANCE.getTable_Column( ) );
            }
            return getGEFWrapper( new FKColumnCreateCommand( req ) );
        }
        return super.getCreateCommand( req );
    }

}
