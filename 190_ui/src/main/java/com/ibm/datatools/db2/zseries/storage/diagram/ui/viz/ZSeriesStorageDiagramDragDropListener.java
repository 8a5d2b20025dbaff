package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Supplies drop listeners that turn dropped zSeries model objects into diagram elements.
 */
public class ZSeriesStorageDiagramDragDropListener extends AbstractDragDropListenerProvider
{
	/**
	 * One shared editing domain for every listener; the model objects are adapted within it.
	 */
	private static final TransactionalEditingDomain domain = 
		DataToolsPlugin.getDefault().getEditingDomain();
			
	@Override
	public IDropTargetListener[] getDropTargetListeners(IDropListenerContext context)
	{
		return new IDropTargetListener[] { new TargetListener() };
	}
	
	protected class TargetListener extends AbstractDropTargetListener
	{
		private static final String LOCAL_SELECTION_TRANSFER = "local-selection-transfer-format"; //$NON-NLS-1$
		
		private CommandProxy proxyCommand;
		
		TargetListener( ) 
		{
			// accept the selection transfer and the named local selection transfer type
			super(new String[] { "selectionTransfer", LOCAL_SELECTION_TRANSFER }); //$NON-NLS-1$
		}
		
		public void dragOver(DropTargetEvent event) 
		{
			// Sets the drop operation on every drag-over, whatever the source offered; 1 is
			// DND.DROP_COPY.
			event.detail = 1;
		}
		/**
		 * Builds the drop command, or returns null when nothing was built or the run failed.
		 */
		public ICommand getExecutableContext(final DropTargetEvent event)
		{
			// create internal variable for the command
			proxyCommand = null;
			try
			{
				// use progress monitor to show the workspace busy icon
				new ProgressMonitorDialog(Display.getCurrent().getActiveShell()).run(false, true, new IRunnableWithProgress() 
				{ 
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
					{
						// get current location in list-coordinates, prepare GEF-definitions
						Point coordinates = getContext().getCurrentLocation();
						org.eclipse.draw2d.geometry.Point gefPoint = new org.eclipse.draw2d.geometry.Point(coordinates.x, coordinates.y);
						
						// get target diagram
						DiagramEditPart target = (DiagramEditPart) getContext().getCurrentTarget();
								
						// get selection:
						ISelection selection = getCurrentAgent().getSelection(event.currentDataType);
						// A structured selection from the agent is used first; the event data is
						// read only for the named local transfer type.
						if (selection instanceof IStructuredSelection)
						{
							addSelection((IStructuredSelection) selection, gefPoint, target);
						}
						else if (getCurrentAgent().getTransferId().equals(LOCAL_SELECTION_TRANSFER))
						{
							// for the named local selection transfer type the event data holds the selection
							addSelection((IStructuredSelection) event.data, gefPoint, target);
						}
					}
				} );
			}
			catch (InvocationTargetException e)
			{
				// you can ignore this exception
				e.printStackTrace();
			}
			catch (InterruptedException e)
			{
				// you can ignore this exception
				e.printStackTrace();
			}
			// return command if any
			return proxyCommand;
		}
		
		/**
		 * Only tablespaces, databases, instances, tables and storage groups are adapted; any other
		 * selected object is silently skipped, so the request may hold fewer objects than the
		 * selection.
		 */
		private void addSelection(IStructuredSelection selection, org.eclipse.draw2d.geometry.Point gefPoint, DiagramEditPart target)
		{
			// create list to hold elements to be dropped
			List requestList = new LinkedList();
			
			// iterate all selections
			Iterator iterator = selection.iterator();
			while (iterator.hasNext())
			{
				Object current = iterator.next();
				if (current instanceof ZSeriesTableSpace 
						|| (current instanceof ZSeriesDatabase)
						|| (current instanceof ZSeriesDatabaseInstance)
						|| (current instanceof ZSeriesTable)
						|| (current instanceof ZSeriesStorageGroup)
						)
				{
					// here we adapt PSM to VIZ element
					// and add viz-element to list
					requestList.add(
						ModelMappingService.getInstance().adapt(
							domain, // editing domain
							current,
							UMLPackage.eINSTANCE.getComponent() // eClass of target end model
						));
				}
			}
			
			// create a drop-request that will invoke a drop-command later
			DropObjectsRequest request= new DropObjectsRequest();
			request.setObjects(requestList);
			// Same operation value as set in dragOver.
			request.setAllowedDetail(1);
			request.setLocation(gefPoint);
			
			// create drop-command, set label
			Command dropCommand = target.getCommand(request);
			// getCommand may return null if the target edit part cannot handle the request, and
			// then no command is built.
			if (dropCommand == null)
			{
				return;
			}
			dropCommand.setLabel(ZSeriesStorageDiagramUIPlugin.getResourceString("viz.ZSeriesStorageDiagramDragDropListener.dropElementsCommand.label")); //$NON-NLS-1$
			
			// wrap the GEF command so it can be returned as an ICommand
			proxyCommand = new CommandProxy(dropCommand);
		}
		public void setFeedback(DropTargetEvent arg0)
		{
			int operation = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND;
			arg0.feedback |= operation;
			return;
		}
		/**
		 * Accepts the drop only if every selected object is one of the five supported zSeries
		 * types; a single other object rejects it, and so does a null selection. An empty
		 * selection is accepted.
		 */
		public boolean canSupport()
		{
			// determine that the selection is not empty
			IStructuredSelection selection = (IStructuredSelection) ((LocalSelectionTransfer) getCurrentAgent().getTransfer()).getSelection();
			if (selection != null)
			{
				Iterator iterator = selection.iterator();
				while (iterator.hasNext())
				{
					Object current = iterator.next();
					if ((current instanceof ZSeriesTableSpace) 
							|| (current instanceof ZSeriesDatabase)
							|| (current instanceof ZSeriesDatabaseInstance)
							|| (current instanceof ZSeriesTable)
							|| (current instanceof ZSeriesStorageGroup)
							)
					{
						//do nothing
					}
					else
					{
						return false;
					}
				}
			}
			else
			{
				return false;
			}
			
			return true;
		}
	}
}
