package com.ibm.datatools.diagram.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Turns diagram element ids into selected, revealed edit parts in a diagram editor.
 */
public class DiagramSelectionUtil {

    /**
     * Convert views to edit parts.
     * 
     * @param viewer
     * @param views
     */
    private static List findEditParts(IDiagramGraphicalViewer viewer, List views) {
        // Views with no registered edit part are dropped without notice.
        Map editPartRegistry = viewer.getEditPartRegistry();
        List result = new ArrayList();
        for (Iterator iterator = views.listIterator(); iterator.hasNext();) {
            EditPart part = (EditPart) editPartRegistry.get(iterator.next());
            if (part != null)
                result.add(part);
        }
        return result;
    }

    /**
     * Convert diagram element ids to views.
     * 
     * @param diagramEditPart
     * @param elementIds
     */
    private static List convertIdsToViews(DiagramEditPart diagramEditPart, List elementIds) {
        List result = new ArrayList();

        Iterator iter = elementIds.iterator();

        while (iter.hasNext()) {

            Object elementId = iter.next();
            // Ids that are not strings are ignored, as are all ids when there is no diagram edit
            // part.
            if (elementId instanceof String && diagramEditPart != null) {
                List viewList = new ArrayList();
                // Every search starts again from the diagram view, so each id costs a full tree
                // search.
                viewList.add(diagramEditPart.getDiagramView());
                
                View view = recursiveConvertIdToView((String) elementId, viewList);
                if (view != null) {
                    result.add(view);
                }
            }
        }
        return result;
    }
    
    /**
     * Runs through the edges list to find an edge that matches the element id.
     * 
     * @param edges
     */
    private static View getViewByIdStr(String elementId, List edges) {
        Iterator iter = edges.iterator();
        while (iter.hasNext()) {
            // Every entry must be an Edge stored in an XMLResource, or the casts fail; the match
            // is on its XMI id.
            Edge connection = (Edge) iter.next();
            XMLResource xmi = (XMLResource) connection.eResource();
            if (elementId.equals(xmi.getID(connection))) {
                return connection;
            }
        }
        return null;
    }
    
    /**
     * Finds the view we need even if it is part of a group.
     * ViewUtil.getChildByIdStr(parentView, elementId) will only check the children of the parentView.
     * If it's not found there then we will need to recurse through all group members. 
     * 
     * @param elementId
     * @param viewList
     */
    private static View recursiveConvertIdToView(String elementId, List viewList) {
        // Breadth-first search: each level checks children, then source and target edges, before
        // going down a level. The first match wins, so with duplicate ids the shallowest one is
        // returned.
        View view = null;
        List tmpList = new ArrayList();
        for (Iterator i = viewList.iterator(); i.hasNext();) {
            View tmpView = (View) i.next();
            
            //Check to see if this view is the node that matches the element id
            view = ViewUtil.getChildByIdStr(tmpView, elementId);
            if (view != null) {
                return view;
            }
            
            //Check for matching source edge.
            view = getViewByIdStr(elementId, tmpView.getSourceEdges());
            if (view != null) {
                return view;
            }
            
            //Check for matching target edge.
            view = getViewByIdStr(elementId, tmpView.getTargetEdges());
            if (view != null) {
                return view;
            }
            
            tmpList.addAll(tmpView.getChildren());            
            
            if (view != null) {
                return view;
            }            
        }
        
        //Check if there are any children left to check
        if (tmpList.size() == 0) {
            return null;
        } else {
            //We found children so still exist to check.
            return recursiveConvertIdToView(elementId, tmpList);
        }
    }
    
    /**
     * Selects and reveals the edit parts in the identified diagram editor.
     * 
     * @param diagramEditor -
     *            a diagram workbench part containing a diagram
     * @param ids -
     *            a list of diagram element ids
     */

    public static void reveal(IDiagramWorkbenchPart diagramEditor, List ids) {
        // Ids that resolve to no view or edit part are skipped, so the selection can be smaller
        // than ids.
        List editParts = findEditParts(diagramEditor.getDiagramGraphicalViewer(), convertIdsToViews(diagramEditor.getDiagramEditPart(), ids));

        GraphicalViewer viewer = diagramEditor.getDiagramGraphicalViewer();
        // The old selection is cleared first so that only the given elements end up selected.
        viewer.deselectAll();
        for (Iterator iter = editParts.iterator(); iter.hasNext();) {
            EditPart editPart = (EditPart) iter.next();
            viewer.appendSelection(editPart);
            viewer.reveal(editPart);
        }
    }
}
