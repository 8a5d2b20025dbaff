package com.ibm.datatools.diagram.internal.core.actions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;

/**
 * VERT_OFFSET is 60 device pixels converted to logical units through the default map mode, so its
 * value depends on the map mode in effect when this class is loaded.
 */
public abstract class AbstractDiagramAction extends DiagramAction 
{
	/*
	 * Constants
	 */
	final protected static int VERT_OFFSET = MapModeUtil.getMapMode().DPtoLP(60);

	/**
	 * Was the action supported?  Decision made by children 
	 * 
	 * @param part The part for which the action should be enabled
	 * @return <code>boolean</code> true if the action can be enabled for this part
	 */
	
	protected abstract boolean isSupported(IGraphicalEditPart part);
	
	/**
	 * Selects (in the GEF sense) the first new object from the command in our internal diagram representation.
	 * 
	 * @param cmd The "tactical" command used to place the object in our diagram representation
	 */
	
	protected void selectNewObjects(final Command cmd)
	{
		// Deferred to the UI thread's event queue so that selection and direct edit happen after
		// the command has finished and its edit parts exist. Display.getCurrent is null off the UI
		// thread, so this must be called from it.
		Display.getCurrent().asyncExec(new Runnable()
		{
			public void run() {
				Collection newObjects = DiagramCommandStack.getReturnValues(cmd);
				Iterator i = newObjects.iterator();
				// Only the first returned object is selected and edited; any others are ignored.
				if (i.hasNext()) 
				{
					Object obj = i.next();
					
					/*
					 * Start with the parent. This works if the top level object is a label node.
					 */

					IGraphicalEditPart host = (IGraphicalEditPart)getSelectedObjects().get(0);
					// The lookup starts from the selected part, which is taken to be the one the
					// command added into.
					EditPart elementEP = host.findEditPart(host, (EObject)obj);
					
					if (elementEP == null) 
					{
						/*
						 * Lookup failed. Check the grandparent. This works for the case where the top level node is a compartment node,
						 * but the grandparent will fail on the label 
						 */
						IGraphicalEditPart parent = (IGraphicalEditPart)host.getParent();
						// Assumes the host has a graphical parent; a top-level part with no parent
						// edit part would fail here.
						elementEP = parent.findEditPart(parent, (EObject)obj);
					}
					
					/*
					 * Now do the required GMF operations to open the editor into editing mode
					 */
					
					if(elementEP != null && getWorkbenchPart() instanceof IDiagramWorkbenchPart ) 
					{
						EditPart newEP = elementEP;
						IDiagramGraphicalViewer viewer = ((IDiagramWorkbenchPart) getWorkbenchPart()).getDiagramGraphicalViewer();
						viewer.setSelection(new StructuredSelection(newEP));
						// The "direct edit" request type puts the new element into in-place label
						// editing.
						Request der = new Request("direct edit"); //$NON-NLS-1$
						newEP.performRequest(der);							
					}

				}
			}
		});
	}
	
	/**
	 * Change the default constructor visibility to make subclass constructor's easier to manage
	 * 
	 * @param workbenchPage The workbench page
	 */
	
	public AbstractDiagramAction( IWorkbenchPage workbenchPage )
	{
		super(workbenchPage);
	}
	
	/**
	 * Create and execute the GEF command and select the new objects
	 * 
	 * @param progressMonitor The progress monitor
	 */
	
	protected void doRun(IProgressMonitor progressMonitor)
	{
		Command cmd = null;
		
		// The command is kept so that selectNewObjects can read its return values after execution.
		execute((cmd = getCommand()), progressMonitor);
		
		selectNewObjects(cmd);
	}

	/**
	 * Called by the framework to enable this action, delegates to the base class
	 * 
	 * @return <code>boolean</code> true if the action should be enabled
	 */
	
	protected boolean calculateEnabled() 
	{
        List parts = getSelectedObjects();
        // Enabled only for a single selected graphical edit part; an empty or multiple selection
        // always disables the action.
        if (!parts.isEmpty() && parts.size() == 1 && (parts.get(0) instanceof IGraphicalEditPart)) 
        {
        	IGraphicalEditPart part = (IGraphicalEditPart) parts.get(0);
        	
        	// The subclass veto is checked first, so the base-class check runs only for parts the
        	// subclass supports.
        	if ( ! isSupported(part ))
        		return false;
        	
        	if ( super.calculateEnabled() )
        		return true;
        	
        	return false;
        }
        
        return false;
	}
}
