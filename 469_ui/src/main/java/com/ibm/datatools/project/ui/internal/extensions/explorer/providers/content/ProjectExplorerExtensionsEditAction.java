/*
 * Deletes selected diagram nodes from the explorer tree when the Delete key is pressed. The
 * constructor registers the instance as a key listener on the viewer's tree, and dispose removes
 * it, so dispose must be called to stop listening. On Delete, it builds a DeleteDataDiagram
 * action, gives it the viewer and the current selection, and runs it.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.DeleteDataDiagram;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

public class ProjectExplorerExtensionsEditAction implements KeyListener
{
	/**
	 * Provider whose methods do nothing; it serves only as the event source for the
	 * SelectionChangedEvent handed to the delete action.
	 */
	private static final ISelectionProvider provider = new ISelectionProvider()
	{

		public void addSelectionChangedListener(ISelectionChangedListener listener)
		{

		}

		public ISelection getSelection()
		{

			return null;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener)
		{

		}

		public void setSelection(ISelection selection)
		{

		}

	};

	private ProjectExplorerViewer viewer;
	
	private boolean isSelectionValid(IStructuredSelection ss)
	{
		// Stops at the first element that is not an IDiagram; an empty selection returns true.
		Iterator iter = ss.iterator();
		while(iter.hasNext())
		{
			Object obj = iter.next();
			if(!(obj instanceof IDiagram))
			{
				return false;
			}
		}
		return true;
	}
	


	public ProjectExplorerExtensionsEditAction(ProjectExplorerViewer aViewer)
	{
		viewer = aViewer;
		viewer.getTree().addKeyListener(this);
	}

	
	public void dispose()
	{
		viewer.getTree().removeKeyListener(this);
	}
	
	public void keyPressed(KeyEvent e)
	{
		if(e!=null)
		{			
			if(e.keyCode==SWT.DEL)
			{
				// The selection is the viewer's current selection, so the delete runs only when
				// something is selected and every selected element is an IDiagram.
				IStructuredSelection ss = (IStructuredSelection) viewer.getSelection();
				if(!ss.isEmpty() && isSelectionValid(ss))
				{
				// A new action is built for each key press, so no action state carries over
				// between deletes.
				DeleteDataDiagram action = new DeleteDataDiagram(); 
				action.setCommonViewer(viewer);
				action.selectionChanged(new SelectionChangedEvent(provider,ss));	
				action.run(true);
				}
			}
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

}
