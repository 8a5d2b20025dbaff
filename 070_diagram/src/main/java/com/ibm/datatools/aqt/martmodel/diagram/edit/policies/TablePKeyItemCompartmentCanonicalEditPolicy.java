package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramUpdater;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartNodeDescriptor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class TablePKeyItemCompartmentCanonicalEditPolicy extends CanonicalEditPolicy
{

    /**
     * @generated
     */
    Set myFeaturesToSynchronize;

    /**
     * @generated
     */
    @SuppressWarnings( "rawtypes" )
    protected List getSemanticChildrenList( )
    {
        final View viewObject = (View) getHost( ).getModel( );
        final List result = new LinkedList( );
        final List<MartNodeDescriptor> childDescriptors = MartDiagramUpdater.getTablePKeyItemCompartment_5002SemanticChildren( viewObject );
        for ( final MartNodeDescriptor d : childDescriptors )
        {
            result.add( d.getModelElement( ) );
        }
        return result;
    }

    /**
     * @generated
     */
    @SuppressWarnings( "rawtypes" )
    protected boolean isOrphaned( final Collection semanticChildren, final View view )
    {
        switch ( MartVisualIDRegistry.getVisualID( view ) )
        {
            // primary key column nodes
            case 2002:
            {
                if ( !semanticChildren.contains( view.getElement( ) ) )
                {
                    return true;
                }
            }
                break;
        }
        return false;
    }

    /**
     * @generated
     */
    protected String getDefaultFactoryHint( )
    {
        return null;
    }

    /**
     * A column's node is made with its type, so the compartment's edit part that hears of it makes the column's part.
     */
    protected String getFactoryHint( final IAdaptable elementAdapter )
    {
        return MartVisualIDRegistry.getType( MartVisualIDRegistry.getNodeVisualID( (View) getHost( ).getModel( ),
                (EObject) elementAdapter.getAdapter( EObject.class ) ) );
    }

    /**
     * @generated
     */
    protected Set getFeaturesToSynchronize( )
    {
        if ( myFeaturesToSynchronize == null )
        {
            myFeaturesToSynchronize = new HashSet( );
            myFeaturesToSynchronize.add( MartPackage.eINSTANCE.getTable_Column( ) );
        }
        return myFeaturesToSynchronize;
    }

}
