/*
 * Adapts an explorer diagram node to its notation view for a transform, names it, and maps the
 * view to a string reference and back. Only views whose semantic element is an SQLObject are
 * accepted by adaptSelection. getReference builds the view's EMF URI from either the node or a
 * View. resolveReference looks that URI up in the shared DataToolsPlugin resource set.
 */
package com.ibm.datatools.transform.ldm.metatype;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.xtools.transform.core.AbstractMetatype;
import com.ibm.xtools.transform.core.internal.TransformCoreDebugOptions;
import com.ibm.xtools.transform.core.internal.TransformCorePlugin;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.util.Trace;
import org.eclipse.gmf.runtime.notation.View;

public class PackageDiagramMetatype extends AbstractMetatype
{

    /**
     * Constructor of PackageDiagramMetatype.
     */
    public PackageDiagramMetatype()
    {
    }

    @Override
    public Object adaptSelection(Object selection)
    {
        // Remains null for any selection that is not a Diagram node, a node without a notation
        // view, or a view not backed by an SQLObject.
        View logicalNotation = null;
        if (selection instanceof com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram)
        {
            View notation = ((com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram)selection).getDiagram();
            if (notation != null)
            {
                /*  <sqlmodel:SQLObject> semantic root element; */
                EObject semantic = notation.getElement();
                // A null semantic element fails this test as well, so such views are rejected.
                if (semantic instanceof SQLObject)
                {
                    /*  <notation:Diagram> logical diagram */ 
                    logicalNotation = notation;
                }

            }
        }
        return logicalNotation;
    }

    @Override
    public String getDisplayName(Object dataObject)
    {
        if (dataObject instanceof com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram)
        {
            return ((com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram)dataObject).getName();
        }
        // Objects other than a Diagram node, View included, return no name.
        return null;
    }

    @Override
    public String getReference(Object dataObject)
    {
        String reference = null;
        // Both a View and a Diagram node are accepted; for a node its diagram is used, and a null
        // diagram yields a null reference.
        if (dataObject instanceof com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram || dataObject instanceof View)
        {
            /*  <notation:Diagram> logical diagram */
            View view = dataObject instanceof View ? (View) dataObject
                    : ((com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram) dataObject).getDiagram();
            try
            {
                // The URI combines the resource location with the view's fragment, so the string
                // can later be resolved back to this same view.
                URI uri = view != null ? EcoreUtil.getURI(view) : null;
                if (uri != null)
                {
                    reference = uri.toString();
                }
            }
            catch (IllegalArgumentException illArgEx)
            {
                // The exception is traced and swallowed, leaving the reference null.
                Trace.catching(TransformCorePlugin.getPlugin(),
                    TransformCoreDebugOptions.EXCEPTIONS_CATCHING, getClass(), illArgEx.getMessage(), illArgEx);
            }

        }

        return reference;
    }

    @Override
    public Object resolveReference(String refString)
    {
        EObject dataOjbect = null;
        URI uri = URI.createURI(refString);
        // With loadOnDemand set to true, the resource holding the view is loaded into the resource
        // set if it is not already present.
        dataOjbect = DataToolsPlugin.getDefault().getResourceSet().getEObject(uri, true);
        return dataOjbect;
    }

}
