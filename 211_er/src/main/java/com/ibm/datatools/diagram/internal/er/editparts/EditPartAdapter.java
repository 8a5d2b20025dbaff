package com.ibm.datatools.diagram.internal.er.editparts;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * There is one adapter per diagram, attached to every watched EObject. It forwards each change to
 * the IEditPartAdapters registered for that object in that diagram.
 */
public class EditPartAdapter extends AdapterImpl
{
	// Map of diagrams to edit part adapters
    private static Map<Diagram, EditPartAdapter>  diagramAdapterMap = new HashMap<Diagram, EditPartAdapter>();

    // each EditPartAdapter contains EObjects being watched mapped to the edit part adapters
    // that are listening for them
    private Map<EObject, List<IEditPartAdapter>> editPartMap = new HashMap<EObject, List<IEditPartAdapter>>();
 
    
    /**
     * Register an IEditPartAdapter to receive notification for an {@link EObject}
     * 
     * @param editPartAdapter - The {@link IEditPartAdapter} for the caller
     * @param object - The EObject
     */
    public static void registerAdapter(IEditPartAdapter editPartAdapter, EObject object)
    {

        // Only edit policies are registered, because their host is needed to find the diagram. Any
        // other adapter is ignored without notice.
        if (editPartAdapter instanceof AbstractEditPolicy)
        {
            EditPart host = ((AbstractEditPolicy)editPartAdapter).getHost();
            Diagram diagram = getDiagram(host);
            // Even after the error is logged, registration goes ahead with a null diagram. HashMap
            // accepts a null key, so every such adapter shares one entry.
            if (diagram == null)
            {
                DataToolsPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, DataToolsPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "Diagram was not found for editPartAdapter:" + editPartAdapter, new RuntimeException("Diagram was not found for editPartAdapter:" + editPartAdapter))); //$NON-NLS-1$
            }
            registerAdapter(editPartAdapter, object, diagram);
        }
    
    }

    /**
     * Connections resolve through their source end. A part directly under the root takes its
     * model's container, which is cast to Diagram.
     */
    private static Diagram getDiagram(EditPart editPart)
    {
        if (editPart == null)
            return null;
        if (editPart instanceof DiagramEditPart)    
            return ((DiagramEditPart)editPart).getDiagramView();
        if (editPart instanceof ConnectionEditPart)
            return getDiagram(((ConnectionEditPart)editPart).getSource());
        if (editPart.getParent() instanceof DiagramRootEditPart)
            return (Diagram)   ((EObject)editPart.getModel()).eContainer();
        return getDiagram(editPart.getParent());
    }
    
    private static DiagramEditPart getDiagramEditPart(EditPart editPart)
    {
        if (editPart == null)
            return null;
        if (editPart instanceof DiagramEditPart)    
            return (DiagramEditPart)editPart;
        if (editPart.getParent() instanceof DiagramRootEditPart)
            return (DiagramEditPart)((DiagramRootEditPart)editPart.getParent()).getContents();
       return getDiagramEditPart(editPart.getParent());
    }

    public static void registerAdapter(IEditPartAdapter editPart, EObject object, Diagram diagram)
    {
        // A null object registers nothing.
        if (object != null)
        {
            // Get the edit part adapter
            EditPartAdapter editPartAdapter = diagramAdapterMap.get(diagram);
            
            if (editPartAdapter == null)
            {
                editPartAdapter = new EditPartAdapter();
                diagramAdapterMap.put(diagram, editPartAdapter);
            }
            
            // see if the object has the edit part adapter registered as an adapter
            if (!object.eAdapters().contains(editPartAdapter))
            {
                object.eAdapters().add(editPartAdapter);
            }
            
            Map<EObject, List<IEditPartAdapter>> editPartMap = editPartAdapter.editPartMap;
            List<IEditPartAdapter> editPartList = null;
            
            // check the map for the object
            if (editPartMap.containsKey(object))
            {
                // get the list of edit parts for the object
                editPartList = editPartMap.get(object);
                
                // A listener already in the list is not added again, so it receives each
                // notification once.
                if (!editPartList.contains(editPart))
                {
                    // add the edit part to the list
                    editPartList.add(editPart);
                    
                    // put the list back into the map
                    editPartMap.put(object, editPartList);
                }
            }
            else
            {
                // add a new entry in the EditPart Map
                editPartList = new LinkedList<IEditPartAdapter>();
                
                editPartList.add(editPart);
                
                // put the list into the map
                editPartMap.put(object, editPartList);
                
            }
            
            
        }
    }
    
    /**
     * Clean up references to the edit part adapter in the map of its diagram
     * 
     * @param editPartAdapter - The deactivated edit part adapter
     */

    public static void cleanUpEditPartAdapter(IEditPartAdapter editPartAdapter)
    {

        if (editPartAdapter instanceof AbstractEditPolicy)
        {
            EditPart host = ((AbstractEditPolicy)editPartAdapter).getHost();
            Diagram diagram = getDiagram(host);
            cleanUpEditPartAdapter(editPartAdapter, diagram);
        }
    }        
    
    public static void cleanUpEditPartAdapter(IEditPartAdapter editPart, Diagram diagram)
    {
        EditPartAdapter editPartAdapter = diagramAdapterMap.get(diagram);
        
        // Null tolerance. If no EditPartAdapter is registered for the diagram,
        // there is nothing to clean up.
        if (editPartAdapter == null)
        {
            return;
        }

        // The cast requires an AbstractEditPolicy; any other IEditPartAdapter throws
        // ClassCastException here.
        EditPart host = ((AbstractEditPolicy)editPart).getHost();
        DiagramEditPart diagramEditPart = getDiagramEditPart(host);
        
        // Null tolerance. An edit part may no longer have a parent when it goes away.
        // In this case, just log a warning and go on.
        if (diagramEditPart == null) 
        {
            // After the warning, the null edit part fails the instanceof test below and falls
            // through to per-listener removal.
            DataToolsPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, DataToolsPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "DiagramEditPart was not found for editPartAdapter:" + editPart, new RuntimeException("DiagramEditPart was not found for editPartAdapter:" + editPart))); //$NON-NLS-1$

        }

        // While the whole diagram is deactivating, the shared adapter is detached from every
        // object and the diagram's entry is dropped. Listeners are not removed one at a time.
        if (diagramEditPart instanceof ERDiagramEditPart && ((ERDiagramEditPart)diagramEditPart).isDeactivatingDiagram())
        {
            Set<EObject> keySet = editPartAdapter.editPartMap.keySet();
            
            for (EObject next : keySet)
            {
                next.eAdapters().remove(editPartAdapter);
            }  

            editPartAdapter.editPartMap.clear();
            diagramAdapterMap.remove(diagram);
        }
        else
        {
            // Get the map of objects to edit parts
            Map<EObject, List<IEditPartAdapter>> editPartMap = editPartAdapter.editPartMap;
            Set<EObject> keySet = editPartMap.keySet();
            // An explicit iterator lets entries that become empty be removed during traversal
            // without a ConcurrentModificationException.
            Iterator<EObject> it = keySet.iterator();
            
            // Traverse the map, removing the specified edit Part
            while (it.hasNext())
            {
                // Get the list of edit parts for the object
                List<IEditPartAdapter> editPartList = editPartMap.get(it.next());
                
                if (editPartList.contains(editPart))
                {
                    // remove the edit part from the list
                    editPartList.remove(editPart);
                }
                // The EObject keeps the adapter attached; notifyChanged then finds no list for it
                // and does nothing.
                if (editPartList.isEmpty())
                    it.remove();
            }
        }
    }
    
    public static void cleanUpEditPartAdapter(IEditPartAdapter editPartAdapter, EObject object)
    {

        if (editPartAdapter instanceof AbstractEditPolicy)
        {
            EditPart host = ((AbstractEditPolicy)editPartAdapter).getHost();
            Diagram diagram = getDiagram(host);
            cleanUpEditPartAdapter(editPartAdapter, object, diagram);
        }
    }
    
    public static void cleanUpEditPartAdapter(IEditPartAdapter editPart, EObject object, Diagram diagram)
    {
        // This requires that an adapter was already registered for this diagram.
        EditPartAdapter editPartAdapter = diagramAdapterMap.get(diagram);
        Map<EObject, List<IEditPartAdapter>> editPartMap = editPartAdapter.editPartMap;

        // Check if the object has the edit part registered as an adapter and no other listener remains for it
        List<IEditPartAdapter> remaining = editPartMap.get(object);
        if (object.eAdapters().contains(editPartAdapter)
            && (remaining == null || remaining.isEmpty() || (remaining.size() == 1 && remaining.contains(editPart))))
        {
            // remove the edit part adapter
            object.eAdapters().remove(editPartAdapter);
        }

        // Remove the object <-> edit part association from the map
        List<IEditPartAdapter> editPartList = editPartMap.get(object);

        // An object that was never registered leaves the map untouched.
        if (editPartList != null)
        {
            // remove the edit part from the list
            editPartList.remove(editPart);

            // remove the entry from the editPartMap if there are no edit parts associated with the object
            if (editPartList.isEmpty())
            {
                editPartMap.remove(object);
            }
        }
    }
    
    @Override
    public void notifyChanged(final Notification notification)
    {
        // Delivery runs inside a Runnable handed to DataToolsUICommandManager; notification is
        // final so the Runnable can capture it.
        DataToolsUICommandManager.INSTANCE.runCommand(new Runnable()
        {
            public void run()
            {
                if (notification != null)
                {
                    Object notifier = notification.getNotifier();

                    // Only EObjects are keys in the map
                    if (notifier instanceof EObject)
                    {
                        // find the list of edit parts that are adapters for the object
                        List<IEditPartAdapter> list = (List<IEditPartAdapter>)editPartMap.get(notifier);

                        if (list != null)
                        { 
                            // A copy is walked: a listener that registers or cleans up for the
                            // same object during notifyChanged changes the list.
                            for (IEditPartAdapter next : new LinkedList<IEditPartAdapter>(list))
                            {
                                next.notifyChanged(notification);
                            }
                        }
                    }

                }
            }
        });
    }
    
}
