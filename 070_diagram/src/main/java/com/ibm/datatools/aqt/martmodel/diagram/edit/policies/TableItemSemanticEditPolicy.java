package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.Reference2ReorientCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceReorientCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceWithWizardCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

import java.util.Iterator;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class TableItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy
{

    /**
     * @generated
     */
    protected Command getDestroyElementCommand( final DestroyElementRequest req )
    {
        final CompoundCommand cc = getDestroyEdgesCommand( );
        addDestroyChildNodesCommand( cc );
        addDestroyShortcutsCommand( cc );
        final View view = (View) getHost( ).getModel( );
        if ( view.getEAnnotation( "Shortcut" ) != null )
        { //$NON-NLS-1$
          // a shortcut only destroys its own view
            req.setElementToDestroy( view );
        }
        cc.add( getGEFWrapper( new DestroyElementCommand( req ) ) );
        return cc.unwrap( );
    }

    /**
     * @generated
     */
    protected void addDestroyChildNodesCommand( final CompoundCommand cmd )
    {
        final View view = (View) getHost( ).getModel( );
        if ( view.getEAnnotation( "Shortcut" ) != null )
        { //$NON-NLS-1$
            return;
        }
        for ( final Iterator it = view.getChildren( ).iterator( ); it.hasNext( ); )
        {
            final Node node = (Node) it.next( );
            switch ( MartVisualIDRegistry.getVisualID( node ) )
            {
                // column compartment
                case 5001:
                {
                    for ( final Iterator cit = node.getChildren( ).iterator( ); cit.hasNext( ); )
                    {
                        final Node cnode = (Node) cit.next( );
                        switch ( MartVisualIDRegistry.getVisualID( cnode ) )
                        {
                            case 2001:
                                cmd.add( getDestroyElementCommand( cnode ) );
                                break;
                            case 2003:
                                cmd.add( getDestroyElementCommand( cnode ) );
                                break;
                        }
                    }
                }
                    break;
                // primary key compartment
                case 5002:
                {
                    for ( final Iterator cit = node.getChildren( ).iterator( ); cit.hasNext( ); )
                    {
                        final Node cnode = (Node) cit.next( );
                        switch ( MartVisualIDRegistry.getVisualID( cnode ) )
                        {
                            case 2002:
                                cmd.add( getDestroyElementCommand( cnode ) );
                                break;
                        }
                    }
                }
                    break;
            }
        }
    }

    /**
     * Returns command to reorient EClass based link. New link target or source should be the domain model element associated with this node.
     * 
     * @generated
     */
    protected Command getReorientRelationshipCommand( final ReorientRelationshipRequest req )
    {
        switch ( getVisualID( req ) )
        {
            case 3001:
                return getGEFWrapper( new ReferenceReorientCommand( req ) );
            case 3002:
                return getGEFWrapper( new Reference2ReorientCommand( req ) );
        }
        return super.getReorientRelationshipCommand( req );
    }

    /**
     * Returns command which handles semantic part of link creation
     * 
     * @generated
     */
    protected Command getCreateRelationshipCommand( final CreateRelationshipRequest req )
    {
        final Command command = req.getTarget( ) == null
            ? getStartCreateRelationshipCommand( req )
            : getCompleteCreateRelationshipCommand( req );
        return command != null ? command : super.getCreateRelationshipCommand( req );
    }

    /**
     * Returns the wizard based create command for reference links
     * 
     * @generated NOT
     */
    protected Command getStartCreateRelationshipCommand( final CreateRelationshipRequest req )
    {
        if ( MartElementTypes.Reference_3001 == req.getElementType( )
            || MartElementTypes.Reference_3002 == req.getElementType( ) )
        {
            return getGEFWrapper( new ReferenceWithWizardCreateCommand( req,
                req.getSource( ),
                req.getTarget( ) ) );
        }
        return null;
    }

    /**
     * Returns the wizard based create command for reference links
     * 
     * @generated NOT
     */
    protected Command getCompleteCreateRelationshipCommand( final CreateRelationshipRequest req )
    {
        if ( MartElementTypes.Reference_3001 == req.getElementType( )
            || MartElementTypes.Reference_3002 == req.getElementType( ) )
        {
            return getGEFWrapper( new ReferenceWithWizardCreateCommand( req,
                req.getSource( ),
                req.getTarget( ) ) );
        }
        return null;
    }

}
