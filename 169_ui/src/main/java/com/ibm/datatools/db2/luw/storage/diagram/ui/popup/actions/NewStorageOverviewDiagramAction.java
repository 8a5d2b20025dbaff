/*
 * Lets the user pick table spaces for a new storage overview diagram, then creates the diagram and
 * fills it. run opens LUWStorageOverviewSelectionDialog, whose tree lists the database's table
 * spaces and whose three check boxes choose the related elements to add. On OK, inside a progress
 * dialog, the base action's run is called, getElementsToAdd builds the element list, and
 * addElementsToDiagram drops that list onto the diagram. The diagramEditor field is the link
 * between these steps: refreshView sets it and addElementsToDiagram reads it. refreshView either
 * opens a normal editor in the Project Explorer or opens a palette-less editor on a diagram held
 * in a new in-memory resource.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.dialogs.FilterTreeSelectionDialog;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.db2.luw.storage.diagram.ui.commands.AddNewStorageOverviewDiagramCommand;
import com.ibm.datatools.db2.luw.storage.diagram.ui.util.ImageDescription;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageOverviewDiagram;
import com.ibm.datatools.db2.storage.diagram.internal.ui.providers.StorageDiagramLabelProvider;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.CreateNewDiagramAction;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Popup menu action for creating new LUW Storage Overview Diagrams.
 */
public class NewStorageOverviewDiagramAction extends CreateNewDiagramAction
{    
	private static final String TEXT = LUWStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram");
	
	/**
	 * addElementsToDiagram calls methods on this field without a null check, so refreshView must
	 * assign it before any elements are dropped.
	 */
	private IDiagramWorkbenchPart diagramEditor;	// Editor of the newly created diagram, set in refreshView

	/**
	 * Default constructor.
	 */
	public NewStorageOverviewDiagramAction() 
	{
		super();
	}
	
	/**
	 * Creates this action for the given common viewer.
	 * 
	 * @param viewer The view this action is called from
	 */
	public NewStorageOverviewDiagramAction(CommonViewer viewer)
	{
		// The no-argument super constructor runs implicitly here. Once a CommonViewer is set,
		// getCommand passes makeVisible as false.
		super.setCommonViewer(viewer);
	}

	/**
	 * Initializes this action.
	 */
	public void initialize() 
	{
		ImageDescriptor description = ImageDescription.getOverviewStorageDescriptor();
		initializeAction(description, description, TEXT, TEXT);
	}

	/**
	 * Returns the command to be run by this action.
	 */
	protected AddNewDiagramCommand getCommand(EObject diagramContainer, IStorageDiagram linkToExplorerNode) 
	{
		// Persist only when the viewer is not a common viewer
		boolean makeVisible = !(viewer instanceof CommonViewer);	
		
		// The explorer node is passed on so that refreshView can attach the new diagram to an
		// existing LUWStorageOverviewDiagram node instead of creating a new one.
		return new AddNewStorageOverviewDiagramCommand(diagramContainer, linkToExplorerNode, makeVisible);
	}
	
	/**
	 * Runs this action.
	 */
	public void run()
	{
		final LUWStorageOverviewSelectionDialog dialog = new LUWStorageOverviewSelectionDialog();
		final EObject diagramContainer = getDiagramContainer();
		
		// With the database as input, the content provider shows the table spaces of all of its
		// partition groups.
		dialog.setInput(diagramContainer);
		
		// User clicked OK?
		if (dialog.open() == Window.OK)
		{
			IRunnableContext progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		    
		    try
		    {
		    	// The first false (fork) runs the runnable on the UI thread, which is required
		    	// because it opens editors and changes the viewer. The second false means the user
		    	// cannot cancel.
		    	progressDialog.run(false, false, 
		    			new IRunnableWithProgress() 
					    {
					        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
					        {
					        	// The total work equals the number of checked items in the dialog,
					        	// counted before any filtering to table spaces.
					        	NewStorageOverviewDiagramAction.super.startTask(monitor, dialog.getResult().length);
					        	
					        	// The base action creates the diagram here, and diagramEditor must
					        	// already be set by the time addElementsToDiagram runs below.
					        	NewStorageOverviewDiagramAction.super.run();
					        		        	
					        	// diagramContainer is cast to LUWDatabase, so this action expects
					        	// to be invoked on a database node.
					        	addElementsToDiagram(getElementsToAdd((LUWDatabase) diagramContainer, 
					        						dialog.getResult(), 
					        						dialog.includeTables(), 
					        						dialog.includeBufferPools(), 
					        						dialog.includePartitionGroups(), 
					        						monitor));
					        }
					    });
		    	
		    } catch (InvocationTargetException ite)
		    {
		    	// Only the wrapped cause is shown to the user, as a string in an error dialog
		    	// titled with the action's text.
		    	MessageDialog.openError(Display.getDefault().getActiveShell(), TEXT, String.valueOf(ite.getTargetException()));
		    } catch (InterruptedException ie)
		    {
		    }
		}
	}

	/**
	 * Refreshes the view.
	 */
	protected void refreshView(Diagram diagram, IDiagramFolder diagramFolder, EObject diagramContainer, IStorageDiagram linkToExplorerNode) 
	{ 
		// In the Project Explorer the diagram opens in the editor with a palette. Everywhere else
		// it opens in a temporary editor without one.
		if (isProjectExplorer())
		{
			diagramEditor = IRegistrationManager.INSTANCE.openEditor(diagram, "LUWStorageDiagramEditor");
			
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(diagramContainer);
			
			// The overview node is built under diagramFolder before the folder is refreshed, and
			// expanding one level makes the new node visible.
			new LUWStorageOverviewDiagram(diagramFolder, diagram);
			viewer.refresh(diagramFolder);
			viewer.expandToLevel(diagramFolder, 1);
		}
		else 
		{		
			LUWStorageOverviewDiagram diagNode;
			
			// When there is no existing explorer node, a new one is created in the folder.
			// Otherwise the given node is reused and its diagram is replaced.
			if (linkToExplorerNode == null)
			{
				diagNode = new LUWStorageOverviewDiagram(diagramFolder, diagram);
			} 
			else 
			{
				diagNode = (LUWStorageOverviewDiagram)linkToExplorerNode;
				diagNode.setDiagram(diagram);
			}
			
			try 
			{
				// Any failure while creating the resource or opening the editor is rethrown
				// unchecked, because refreshView declares no checked exceptions.
				openAddOverviewDiagram(diagNode, "LUWStorageDiagramEditorWithoutPalette");
			} 
			catch (Exception e) 
			{
				throw (new RuntimeException(e));
			}
			
			IServiceManager.INSTANCE.getServerExplorerManager().registerOpenedDiagram(diagNode);
			
			// This is the editor that openTemporaryDiagram stored on the node with setEditor.
			diagramEditor = (IDiagramWorkbenchPart) diagNode.getEditor();
		}
    }
    
    protected void addElementsToDiagram(List elementsToAdd)
    {
    	// An empty list returns at once, without running a command or flushing the stack.
    	if (elementsToAdd.size() > 0)
    	{
        	DropObjectsRequest dropRequest = new DropObjectsRequest();			
    		dropRequest.setObjects(elementsToAdd);
    		// DROP_COPY with location (0, 0) asks the diagram to add views for the objects and to
    		// place them starting at the top-left corner.
    		dropRequest.setAllowedDetail(DND.DROP_COPY);
    		dropRequest.setLocation(new Point(0, 0));
    		
    		DiagramCommandStack diagramCommandStack = diagramEditor.getDiagramEditDomain().getDiagramCommandStack();
    		// The edit part returns a GEF command, so it is wrapped twice to run on the GMF
    		// DiagramCommandStack.
    		diagramCommandStack.execute(new ICommandProxy(new CommandProxy(diagramEditor.getDiagramEditPart().getCommand(dropRequest))));
    		
    		// Flushing clears undo and redo, so the user cannot undo the initial population of the
    		// diagram.
    		diagramCommandStack.flush();    		
    	}
    }
    
    private void openAddOverviewDiagram(IDiagram overviewDiag, String editorID) throws Exception
    {
		// A fresh UUID plus ".dbm" gives a unique URI in the shared resource set, so each
		// temporary diagram gets its own resource.
		Resource overviewDiagResource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(
				new StringBuilder(EcoreUtil.generateUUID()).append(".dbm").toString()));
		
		// The diagram is placed in the resource before the editor input is built from it.
		DiagramUtil.addToResource(overviewDiagResource, overviewDiag.getDiagram());
	
		// The editor is opened first, and only then is the node added to the viewer.
		openTemporaryDiagram(overviewDiag, editorID);
		addOverviewDiagram(overviewDiag);
    }
    
    private void openTemporaryDiagram(IDiagram diagNode, String editorID)
    {
		try 
	    {
	        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	        
	        // If there is no active window, nothing opens and the node's editor stays unset.
	        if(window != null)
	        {
	        	IWorkbenchPage page = window.getActivePage();
	           	IWorkbenchPart editor = 
	           		(IDiagramWorkbenchPart) page.openEditor(new DiagramEditorInput(diagNode.getDiagram()), editorID);
	        	
	        	diagNode.setEditor(editor);
	        }
	    } catch(PartInitException e)
	    {
               // A failed open is logged and rethrown unchecked, as this method declares no checked exceptions.
               e.printStackTrace();
               throw new RuntimeException(e);
	    }
    }
    
    private void addOverviewDiagram(IDiagram diagNode)
    {
    	// The node is inserted under its parent in the viewer without refreshing the whole tree.
    	viewer.add(diagNode.getParent(), diagNode);
    }
    
    /*
     * A content provider with respect to storage overview diagrams.
     */
    private class StorageOverviewContentProvider implements ITreeContentProvider
	{
		/**
		 * Returns the LUWDatabase model object's children.
		 */
		public Object[] getElements(Object inputElement) 
		{
			// The top-level elements are the same as the input's children, so the tree starts at
			// the table spaces rather than at the database.
			return getChildren(inputElement);
		}
	
		/**
		 * If parentElement is the LUWDatabase model object, returns the model object's table spaces.
		 * Otherwise, returns an empty object array.
		 */
		public Object[] getChildren(Object parentElement) 
		{
			if (parentElement instanceof LUWDatabase)
			{
				List childrenList = new ArrayList();			
				// Table spaces are collected group by group and listed in group order.
				Iterator partitionGroupsIter = ((LUWDatabase) parentElement).getGroups().iterator();
				
				while (partitionGroupsIter.hasNext())
				{
					childrenList.addAll(((LUWPartitionGroup) partitionGroupsIter.next()).getTableSpaces());
				}
					
				return childrenList.toArray();
			}
			
			return new Object[0];
		}
	
		/**
		 * Returns TRUE if the passed model object is the LUWDatabase; otherwise, FALSE.
		 */
		public boolean hasChildren(Object parentElement) 
		{
			// Only the database has children, so every table space is a leaf in the tree.
			return (parentElement instanceof LUWDatabase) ? true : false;
		}
	
		/**
		 * Returns the database of a table space; otherwise, null.
		 */
		public Object getParent(Object element) 
		{
			// The parent goes through the table space's partition group to the database, which
			// matches the flattening done in getChildren.
			return (element instanceof LUWTableSpace) ? ((LUWTableSpace) element).getGroup().getDatabase() : null;
		}
	
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
	
		public void dispose() { }
	}
    
	/*
	 * A tree selection filter concerning the storage overview diagram.
	 */
    private class StorageOverviewFilter extends FilterTreeSelectionDialog.TreeSelectionFilter
    {
		/**
		 * Returns FALSE if the passed element is the LUWDatabase object; otherwise, TRUE.
		 */
		public boolean isElementFilterable(Viewer viewer, Object parentElement, Object element) 
		{
			// The database is never filtered out, while every other element can be.
			return (element instanceof LUWDatabase) ? false : true;			
		}
    }
    
    /*
     * Returns a list of elements to add to a storage overview diagram.
     */
    private List getElementsToAdd(LUWDatabase database, Object[] checkedItems, boolean includeTables, boolean includeBufferPools, boolean includePartitionGroups, IProgressMonitor monitor)
    {                
        List tablespacesToAdd = new ArrayList();
        
        // Only LUWTableSpace items are kept, so a checked database or any other object is ignored
        // here.
        for (int i = 0; i < checkedItems.length; i++)
        {
        	if (checkedItems[i] instanceof LUWTableSpace)
        	{
        		tablespacesToAdd.add(checkedItems[i]);
        	}
        }
        
        List relatedElementsToAdd = new ArrayList();
        
        // A table is added only once, even if several table spaces list it. The contains check is
        // a linear search over the whole related list.
        if (includeTables)
		{
			Iterator tablespacesToAddIter = tablespacesToAdd.iterator();
			
			while (tablespacesToAddIter.hasNext())
			{
				Iterator tablesIter = ((LUWTableSpace) tablespacesToAddIter.next()).getTables().iterator();
				
				while (tablesIter.hasNext())
				{
					Object table = tablesIter.next();
					
					if (!relatedElementsToAdd.contains(table))
					{
						relatedElementsToAdd.add(table);
					}
				}
			}
		}
		
		// Table spaces that share a buffer pool add it once: for example, if TS1 and TS2 both use
		// BP1, the list gains BP1 a single time. Table spaces with no buffer pool are skipped.
		if (includeBufferPools)
		{
			Iterator tablespacesToAddIter = tablespacesToAdd.iterator();
			
			while (tablespacesToAddIter.hasNext())
			{
				LUWBufferPool bp = ((LUWTableSpace) tablespacesToAddIter.next()).getBufferPool();
				
				if (bp != null)
				{
					if (!relatedElementsToAdd.contains(bp))
					{
						relatedElementsToAdd.add(bp);
					}			
				}				
			}	
		}
		
		if (includePartitionGroups)
		{
			// The database goes in ahead of the partition groups. It is the first entry added in
			// this block, so no duplicate check is done for it.
			relatedElementsToAdd.add(database);
			
			Iterator tablespacesToAddIter = tablespacesToAdd.iterator();
			
			while (tablespacesToAddIter.hasNext())
			{
				LUWPartitionGroup pg = ((LUWTableSpace) tablespacesToAddIter.next()).getGroup();
				
				// Several table spaces in the same partition group add that group only once.
				if (!relatedElementsToAdd.contains(pg))
				{
					relatedElementsToAdd.add(pg);
				}	
			}	
		}
		
        // The result lists the selected table spaces first, followed by tables, buffer pools, the
        // database and partition groups, in the order they were collected above.
        List elementsToAdd = new ArrayList(tablespacesToAdd.size() + relatedElementsToAdd.size());            
            
        Iterator tablespacesToAddIter = tablespacesToAdd.iterator();
        
        while (tablespacesToAddIter.hasNext())
        {
        	// The base helper converts each SQL object for the UML Component type and appends it
        	// to elementsToAdd, receiving the same progress monitor.
        	super.add(elementsToAdd, monitor, (SQLObject) tablespacesToAddIter.next(), UMLPackage.eINSTANCE.getComponent());
        }
        
        Iterator relatedElementsToAddIter = relatedElementsToAdd.iterator();
        
        while (relatedElementsToAddIter.hasNext())
        {
        	super.add(elementsToAdd, monitor, (SQLObject) relatedElementsToAddIter.next(), UMLPackage.eINSTANCE.getComponent());
        }
        
        return elementsToAdd;
    }
    
    /*
     * A table space selection dialog for storage overview diagrams.
     */
    private class LUWStorageOverviewSelectionDialog extends FilterTreeSelectionDialog
	{
		private Button includeTablesButton;
		private Button includeBufferPoolsButton;
		private Button includePartitionGroupsButton;
		
		/**
		 * These flags stay false unless okPressed runs, so a cancelled dialog reports that nothing
		 * extra should be included.
		 */
		private boolean includeTables = false;
		private boolean includeBufferPools = false;
		private boolean includePartitionGroups = false;
		
		/**
		 * Sole constructor.
		 */
		public LUWStorageOverviewSelectionDialog()
		{
			// Display.getCurrent() is null off the UI thread, so this dialog must be constructed
			// on that thread.
			super(Display.getCurrent().getActiveShell(), new StorageOverviewContentProvider(), new StorageDiagramLabelProvider(), new StorageOverviewFilter());
		}
		
		/**
		 * Creates additional controls to the dialog area.
		 */
		protected Control createDialogArea(Composite parent) 
		{
			Composite parentComposite = (Composite) super.createDialogArea(parent);
			
			// The check-box group goes below the tree inside the composite created by the
			// superclass.
			Group relatedElementsGroup = new Group(parentComposite, SWT.SHADOW_ETCHED_IN);
			relatedElementsGroup.setLayout(new GridLayout(1, false));
			GridData relatedElementsGD = new GridData(GridData.FILL_BOTH);
			relatedElementsGroup.setLayoutData(relatedElementsGD);
					
			includeTablesButton = new Button(relatedElementsGroup, SWT.CHECK);
			includeTablesButton.setText(LUWStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram.includeTablesButton.text"));
			
			includeBufferPoolsButton = new Button(relatedElementsGroup, SWT.CHECK);
			includeBufferPoolsButton.setText(LUWStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram.includeBufferPoolsButton.text"));
			
			includePartitionGroupsButton = new Button(relatedElementsGroup, SWT.CHECK);
			includePartitionGroupsButton.setText(LUWStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram.includePartitionGroupsButton.text"));
			
			return parentComposite;
		}
		
		/**
		 * Returns whether the user wants to add child tables to the diagram.
		 * 
		 * @return A boolean indicating whether the user wants to add child tables to the diagram
		 */
		public boolean includeTables()
		{
			return includeTables;
		}
		
		/**
		 * Returns whether the user wants to add buffer pools to the diagram.
		 * 
		 * @return A boolean indicating whether the user wants to add buffer pools to the diagram
		 */
		public boolean includeBufferPools()
		{
			return includeBufferPools;
		}
		
		/**
		 * Returns whether the user wants to add partition groups to the diagram.
		 * 
		 * @return A boolean indicating whether the user wants to add partition groups to the diagram
		 */
		public boolean includePartitionGroups()
		{
			return includePartitionGroups;
		}
		
		/**
		 * Stores the check box states before the dialog closes.
		 */
		protected void okPressed()
		{
			// The check-box states are copied here because the buttons are disposed once the
			// dialog closes, after which the include getters return these stored values.
			includeTables = includeTablesButton.getSelection();
			includeBufferPools = includeBufferPoolsButton.getSelection();
			includePartitionGroups = includePartitionGroupsButton.getSelection();
			
			super.okPressed();
		}
	}
}
