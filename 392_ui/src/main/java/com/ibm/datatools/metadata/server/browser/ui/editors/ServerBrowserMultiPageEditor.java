/*
 * Hosts a graph-style server browser diagram as a single page of a multi-page editor, building the
 * diagram model from a NodeManager editor input during init. Command stack and zoom requests from
 * outside go through delegating objects that createPages and every page switch point at the active
 * page's stack and zoom manager. Editor actions live in one ActionRegistry and are grouped into
 * three ID lists, each refreshed by a different trigger: property changes, command stack events or
 * workbench selection changes. The editor also listens to RefreshManager catalog events and to
 * connection sharing, rebuilding the diagram on refresh and closing itself when the shared
 * database is removed.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.core.model.impl.SQLNodeManagerImpl;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.actions.ContextMenuSelectionAction;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.RelationshipLinkEditPart;
import com.ibm.datatools.metadata.server.browser.ui.factories.AdapterFactory;
import com.ibm.datatools.metadata.server.browser.ui.notification.TopologyEventsManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.TransientEObjectUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.AlignmentAction;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.EditorPartAction;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SaveAction;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gef.ui.actions.StackAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.commands.ActionHandler;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ServerBrowserMultiPageEditor extends MultiPageEditorPart implements ITabbedPropertySheetPageContributor , ICatalogObjectListener{
	
	/**
	 * Static, so it is shared by every instance of this editor; it is set only when init receives
	 * a FileEditorInput.
	 */
	public static IEditorInput _iEditorInput = null;

	/**
	 * Created in createPages and returned by getAdapter for IPropertySheetPage; it stays null if
	 * page creation fails.
	 */
	protected TabbedPropertySheetPage tabbedPropertySheetPage = null;
	
	/**
	 * Adapter factory unregistered in dispose for the three edit part classes.
	 */
	protected AdapterFactory af = new AdapterFactory();
		
	/**
	 * Set by registerOpenedDiagram and kept, together with csl, so dispose can remove the sharing
	 * listener from the same ConnectionInfo it was added to.
	 */
	protected ConnectionInfo connectionInfo = null;
	
	protected ConnectionSharingListener csl = null;	
	
	/**
	 * Tracks every page command stack it has been given, so save locations can be marked on all of
	 * them at once and the listener detached from all of them on dispose.
	 */
	private class MultiPageCommandStackListener
	  implements CommandStackEventListener
	{
		/**
		 * Initial capacity two; createPages adds a single stack.
		 */
		private List __commandStacks = new ArrayList(2);

		public void addCommandStack(CommandStack commandStack) {
			__commandStacks.add(commandStack);
			commandStack.addCommandStackEventListener(this);
		}

		/**
		 * Deliberately empty: the listener is registered only so dispose can later detach it;
		 * action updates come from the delegating command stack listener instead.
		 */
		public void stackChanged(CommandStackEvent event) {
			;
		}

		/**
		 * Removes this listener from each stack before clearing the list, so no stack keeps a
		 * reference to a disposed editor.
		 */
		public void dispose() {
			Iterator stacks = __commandStacks.iterator();

			while (stacks.hasNext())
				((CommandStack)stacks.next()).removeCommandStackEventListener(this);

			__commandStacks.clear();
		}

		/**
		 * Called after a successful save so each stack records its current position as the saved
		 * state.
		 */
		public void markSaveLocations() {
			Iterator stacks = __commandStacks.iterator();

			while (stacks.hasNext()) {
				CommandStack stack = (CommandStack)stacks.next();
				stack.markSaveLocation();
			}
		}
	}
	/**
	 * Watches the workspace for the removal or move of the file behind a FileEditorInput; it is
	 * registered only by setInput when the input is a FileEditorInput.
	 */
	private class ResourceTracker implements IResourceChangeListener, IResourceDeltaVisitor {
	
		/**
		 * A null delta is skipped; a CoreException from the visit is logged rather than rethrown,
		 * so a failing visit does not stop other resource listeners.
		 */
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			try {
				if (delta != null)
					delta.accept(this);
			} catch (CoreException exception) {
				ServerBrowserEditorPlugin.getInstance().log(exception.getLocalizedMessage(), exception);
                exception.printStackTrace();
			}
		}
	
		/**
		 * Returning true lets the visitor keep descending to reach the editor's file; returning
		 * false stops the walk below that file once it has been handled.
		 */
		public boolean visit(IResourceDelta delta) {
			// The cast assumes the input is an IFileEditorInput, which holds because this tracker
			// is only attached for such inputs.
			if (delta == null || !delta.getResource().equals(((IFileEditorInput) getEditorInput()).getFile()))
				return true;
	
			// A plain removal closes the editor without saving, and only when it is not dirty; a
			// removal flagged MOVED_TO instead retargets the editor to the new path.
			if (delta.getKind() == IResourceDelta.REMOVED) {
				if ((IResourceDelta.MOVED_TO & delta.getFlags()) == 0) {
					if (!isDirty())
						closeEditor(false);
				} else {
					final IFile newFile = ResourcesPlugin.getWorkspace().getRoot().getFile(delta.getMovedToPath());
					Display display = getSite().getShell().getDisplay();
					// setInput runs asynchronously on the UI thread because resource deltas may
					// arrive on a non-UI thread.
					display.asyncExec(new Runnable() {
						public void run() {
							setInput(new FileEditorInput(newFile));
						}
					});
				}
			}
			return false;
		}
	}
	
	/**
	 * Any change on the active page's command stack, such as executing, undoing or redoing,
	 * refreshes the stack actions so undo and redo enablement follows the stack.
	 */
	private CommandStackEventListener _delegatingCommandStackEventListener = new CommandStackEventListener() {
		public void stackChanged(CommandStackEvent event) {
			updateActions(_stackActionIDs);
		}
	};
	/** ActionRegistry used to register actions */
	private ActionRegistry _actionRegistry;
	/** List of IDs of actions that are editor actions */
	private List _editorActionIDs = new ArrayList();
	/** List of Ids of actions that are "stack" dependent. */
	private List _stackActionIDs = new ArrayList();
	/** List of Ids of actions that are EditPart (or object) specific */
	private List _editPartActionIDs = new ArrayList();
	/**
	 * Returned by isDirty; the ResourceTracker reads it to decide whether a deleted file closes
	 * the editor.
	 */
	private boolean _isDirty = false;
	private MultiPageCommandStackListener _multiPageCommandStackListener;
	private PaletteRoot _paletteRoot;
	private ResourceTracker _resourceTracker;
	/**
	 * Each workbench selection change refreshes the edit part actions, whose enablement depends on
	 * which edit parts are selected.
	 */
	private ISelectionListener _selectionListener = new ISelectionListener() {
		public void selectionChanged(IWorkbenchPart part, ISelection selection) {
			updateActions(_editPartActionIDs);
		}
	};
	private SelectionSynchronizer _synchronizer;
	private KeyHandler _sharedKeyHandler;
	private DelegatingCommandStack _delegatingCommandStack;
	private DelegatingZoomManager _delegatingZoomManager;
	private DiagramOverviewOutlinePage _overviewOutlinePage;
	
	private UndoAction undoAction;
	private RedoAction redoAction;

	private Diagram _diagram = null;
	
	protected Node _rootServerNode = null;

	/**
	 * Stays -1 until createPages adds the server browser page; addPage returns the real index.
	 */
	private int _serverBrowserPageId = -1;

	/**
	 * Registers without adding to any ID list, so updateActions never refreshes actions added this
	 * way.
	 */
	protected void addAction(IAction action) {
		getActionRegistry().registerAction(action);
	}
	
	protected void addEditorAction(EditorPartAction action) {
		getActionRegistry().registerAction(action);
		_editorActionIDs.add(action.getId());
	}

	/**
	 * Same as addEditorAction but accepts any IAction, so PrintAction can be registered and
	 * refreshed together with the editor actions.
	 */
	protected void addEditorPrintAction(IAction action) {
		getActionRegistry().registerAction(action);
		_editorActionIDs.add(action.getId());
	}


	protected void addEditPartAction(SelectionAction action) {
		getActionRegistry().registerAction(action);
		_editPartActionIDs.add(action.getId());
	}
	
	protected void addStackAction(StackAction action) {
		getActionRegistry().registerAction(action);
		_stackActionIDs.add(action.getId());
	}

	/**
	 * syncExec runs the close on the UI thread and blocks the caller until the page has processed
	 * it, so this is usable from listeners on other threads.
	 */
	void closeEditor(final boolean save) {
		getSite().getShell().getDisplay().syncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(ServerBrowserMultiPageEditor.this, save);
			}
		});
	}

	/**
	 * The diagram is built before super.init, so a failure surfaces as a PartInitException and the
	 * editor never opens; the listeners and actions are added only after super.init because they
	 * need getSite().
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		String sInputName = "";
		try {
			sInputName = input.getName();
			setPartName(sInputName);
	
			// For a NodeManager input the diagram is built, connection sharing is hooked and the
			// topology manager is told of the opened editor before the null check.
			if( input instanceof NodeManager ) { //Root originated tree.
				_diagram = createFromNodeManager((NodeManager)input);
				registerOpenedDiagram();
				TopologyEventsManager.getInstance().editorOpened(this);
			 	if( getDiagram() == null )
			 		throw new PartInitException("Error in creating the diagram from the selected SQLModel object.");
			}
			else if (input instanceof FileEditorInput) {
				// The diagram is only built in the NodeManager branch, so at this point it is
				// still null and this branch ends in a PartInitException.
				_iEditorInput = input;
			 	if( getDiagram() == null )
			 		throw new PartInitException("Sever Browser does not support FileEditorInput.");
			}
		} catch (CoreException ce) {			
			// PartInitException is itself a CoreException, so the exceptions thrown above are
			// caught here and rethrown with the same status; ClassCastException and any other
			// exception are wrapped with a message instead.
			throw new PartInitException(ce.getStatus());
		} catch (ClassCastException e) {			
			throw new PartInitException("The specified input is not a valid server browser object.", e);
		}
		catch(Exception e) {			
			throw new PartInitException(e.getMessage());
		}

		super.init(site, input);

		// Registered on the delegating stack rather than a page stack, so stack action updates
		// keep working after the delegate is switched to another page.
		getDelegatingCommandStack().addCommandStackEventListener(getDelegatingCommandStackEventListener());
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(getSelectionListener());
		createActions();
	}
	/**
	 * Create the diagram underlying this editor from the node manager.
	 */
	private Diagram createFromNodeManager(NodeManager nodeMgr) throws CoreException {
		// A fresh empty diagram is filled by the node manager, which returns the root server node
		// and records it in _rootServerNode for getRootServerNode.
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		// The preference store is handed over before initialize so an SQL node manager has it
		// while building nodes.
		if( nodeMgr instanceof SQLNodeManagerImpl )
			((SQLNodeManagerImpl)nodeMgr).setPreferenceStore(ServerBrowserEditorPlugin.getInstance().getPreferenceStore());
		_rootServerNode = nodeMgr.initialize(nodeMgr.getOriginalObject(), diagram);

		// From here on notifyChanged receives catalog refresh events; dispose removes this
		// listener again.
		RefreshManager.getInstance().AddListener(null, this);
		setPartName(_rootServerNode.getLabel());
		DiagramLayout.setInitialLayout(null, _rootServerNode);
		return diagram;
	}


	/**
	 * The tracker is removed from the old file's workspace before the input changes and added for
	 * the new file afterwards, so it only ever watches the current file; for NodeManager inputs
	 * only the part name is updated.
	 */
	protected void setInput(IEditorInput input) {
		if (input instanceof FileEditorInput && getEditorInput() != null) {
			IFile file = ((FileEditorInput) getEditorInput()).getFile();
			file.getWorkspace().removeResourceChangeListener(getResourceTracker());
		}
		// getEditorInput returns the new input after this call, which the branches below rely on.
		super.setInput(input);
		if( input instanceof SQLNodeManagerImpl )
		{
			SQLNodeManagerImpl sqlNodeManagerInput = (SQLNodeManagerImpl)getEditorInput();
			String sNodeManagerName = sqlNodeManagerInput.getName();		
			setPartName(sNodeManagerName);
		}
		else if (input instanceof FileEditorInput && getEditorInput() != null) {
			// Reached on the async move handling in ResourceTracker, so a moved file is tracked
			// again at its new location and the tab shows the new name.
			IFile file = ((FileEditorInput) getEditorInput()).getFile();
			file.getWorkspace().addResourceChangeListener(getResourceTracker());
			setPartName(file.getName());
		}
			
	}

	/**
	 * Undo and redo are kept in fields so flushCommandStack can disable them directly; the zoom
	 * actions are not put in the registry but are bound to their commands through the handler
	 * service.
	 */
	protected void createActions() {
		undoAction = new UndoAction(this);
		redoAction = new RedoAction(this);
		addStackAction(undoAction);
		addStackAction(redoAction);
		addEditPartAction(new DeleteAction(this));
		addEditPartAction(new AlignmentAction(this, PositionConstants.LEFT));
		addEditPartAction(new AlignmentAction(this, PositionConstants.RIGHT));
		addEditPartAction(new AlignmentAction(this, PositionConstants.TOP));
		addEditPartAction(new AlignmentAction(this, PositionConstants.BOTTOM));
		addEditPartAction(new AlignmentAction(this, PositionConstants.CENTER));
		addEditPartAction(new AlignmentAction(this, PositionConstants.MIDDLE));

		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_RESET_LAYOUT_ID));
		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_EXPAND_NODE_ID));
		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_COLLAPSE_NODE_ID));
		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_SHOW_ALL_CHILD_NODES_ID));
		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_HIDE_NODES_ID));
		addEditPartAction(new ContextMenuSelectionAction(this, ContextMenuSelectionAction.ACTION_FIND_SE_NODES_ID));
		addEditorAction(new SaveAction(this));

		addEditorPrintAction(new PrintAction(this));

		IAction zoomInAction = new ZoomInAction(getDelegatingZoomManager());
		IAction zoomOutAction = new ZoomOutAction(getDelegatingZoomManager());
		registerKeyBindingServiceAction(zoomInAction);
		registerKeyBindingServiceAction(zoomOutAction);
	}
	/**
	 * Activates a handler for the action's command definition ID on the editor site, so the
	 * command's key bindings invoke this action while the editor is active.
	 */
	protected void registerKeyBindingServiceAction(IAction action) {
		IWorkbenchPartSite site = getSite();

		IHandlerService handleService = (IHandlerService) site.getService(IHandlerService.class);

		String sActionCommandId = action.getActionDefinitionId();

		// Bind the action's command to a handler
		handleService.activateHandler(sActionCommandId, new ActionHandler(action));
	}
	/**
	 * The page's command stack is handed to both the multi-page listener and the delegating stack
	 * before the page is activated; setActivePage then calls currentPageChanged, which also points
	 * the delegating zoom manager at the page viewer.
	 */
	protected void createPages() {
		try {
			ServerBrowserPage serverBrowserPage = new ServerBrowserPage(this);
			IEditorInput editorInput = getEditorInput();
			// addPage initialises the page with the same input as this editor and returns its
			// index.
			_serverBrowserPageId = addPage(serverBrowserPage, editorInput);

			String sPageName = getServerBrowserPage(_serverBrowserPageId).getPageName();		
			setPageText(_serverBrowserPageId, sPageName);
			
			getMultiPageCommandStackListener().addCommandStack((getServerBrowserPage(_serverBrowserPageId)).getCommandStack());
			getDelegatingCommandStack().setCurrentCommandStack((getServerBrowserPage(_serverBrowserPageId)).getCommandStack());
			setActivePage(_serverBrowserPageId);
			
			// Created after the page exists; passing this editor makes it the contributor whose ID
			// and categories the tabbed sheet looks up.
			tabbedPropertySheetPage = new TabbedPropertySheetPage(this);

		} catch (PartInitException e) {
			// A page that fails to open is logged and reported in a dialog instead of failing
			// createPages.
			ServerBrowserEditorPlugin.getInstance().log(e.getLocalizedMessage(), e);
			ErrorDialog.openError(getSite().getShell(), "Open Error", "En error occured during opening the editor.", e.getStatus());
		}
	}
	/**
	 * Removes every listener registered in init, createPages and registerOpenedDiagram, then
	 * releases the diagram; the diagram is emptied and its manager's diagram, original object and
	 * tree references set to null, so the manager keeps no link to this editor's model.
	 */
	public void dispose() {
		getMultiPageCommandStackListener().dispose();
		getDelegatingCommandStack().removeCommandStackEventListener(getDelegatingCommandStackEventListener());
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(getSelectionListener());
		// Both are set only when the original object had connection info, so the listener is
		// removed only if it was added.
		if(csl!=null && connectionInfo!=null){
			connectionInfo.removeConnectionSharingListener(csl);
		}
		getActionRegistry().dispose();
		super.dispose();
		RefreshManager.getInstance().removeListener(null, this);
		Platform.getAdapterManager().unregisterAdapters(af, DiagramNodeEditPart.class);
		Platform.getAdapterManager().unregisterAdapters(af, DiagramEditPart.class);
		Platform.getAdapterManager().unregisterAdapters(af, RelationshipLinkEditPart.class);
		
		// Clearing the diagram must come before the manager's links are nulled, since
		// getDiagram().getManager() is used for each of those calls.
		getDiagram().deleteAll();
		
		getDiagram().getManager().setDiagram(null);
		getDiagram().getManager().setOriginalObject(null);
		getDiagram().getManager().setTree(null);
		TopologyEventsManager.getInstance().editorClosed(this);
	}
	/**
	 * If the file is missing the user is asked to confirm creating it; cancelling skips the save
	 * and leaves the stacks unmarked, and a CoreException is logged and shown rather than
	 * rethrown.
	 */
	public void doSave(IProgressMonitor monitor) {
	    try {
	      IFile file = ((IFileEditorInput)getEditorInput()).getFile();
	      if (file.exists() || MessageDialogWithToggle.openConfirm(getSite().getShell(), "Create File", "The file '" + file.getName() + "' doesn't exist. Click OK to create it."))
	      {
	         save(file, monitor);
	         // Marked only after the save returns without an exception.
	         getMultiPageCommandStackListener().markSaveLocations();
	      }
	    } 
	    catch (CoreException e) {
	    	ServerBrowserEditorPlugin.getInstance().log(e.getLocalizedMessage(), e);
	    	ErrorDialog.openError(getSite().getShell(), "Error During Save", "The current server browser diagram model could not be saved.", e.getStatus());
	    }

	}
	/**
	 * A cancelled dialog yields a null path and returns without saving; otherwise the model is
	 * saved to the chosen workspace file with a progress monitor from a ProgressMonitorDialog.
	 */
	public void doSaveAs() {
		SaveAsDialog dialog = new SaveAsDialog(getSite().getShell());
		
		dialog.setOriginalFile(((IFileEditorInput) getEditorInput()).getFile());
		dialog.open();

		IPath path = dialog.getResult();

		if (path == null)
			return;

		ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(getSite().getShell());
		IProgressMonitor progressMonitor = progressMonitorDialog.getProgressMonitor();

		try {
			save(ResourcesPlugin.getWorkspace().getRoot().getFile(path), progressMonitor);
			getMultiPageCommandStackListener().markSaveLocations();
		} catch (CoreException exception) {
			ServerBrowserEditorPlugin.getInstance().log(exception.getLocalizedMessage(), exception);
			ErrorDialog.openError(getSite().getShell(), "Error During Save", "The current server browser diagram model could not be saved.", exception.getStatus());
		}
	}
	/**
	 * Every property change, such as a dirty state change, also refreshes the editor actions like
	 * save and print.
	 */
	protected void firePropertyChange(int property) {
		super.firePropertyChange(property);
		updateActions(_editorActionIDs);
	}
	protected ActionRegistry getActionRegistry() {
		if (_actionRegistry == null) {
			_actionRegistry = new ActionRegistry();
		}

		return _actionRegistry;
	}
	/**
	 * Viewer and edit domain requests go to the active page, while command stack and zoom requests
	 * get the delegating objects so callers keep a single reference across page switches.
	 */
	public Object getAdapter(Class type) {
		if (type == GraphicalViewer.class || type == EditPartViewer.class)
			return getCurrentPage().getGraphicalViewer();
		if (type == EditDomain.class)
			return getCurrentPage().getEditDomain();
		if (type == IPropertySheetPage.class) {
			return tabbedPropertySheetPage;
		} 
		if (type == CommandStack.class)
			return getDelegatingCommandStack();
		if (type == ActionRegistry.class)
			return getActionRegistry();
		if (type == ZoomManager.class)
			return getDelegatingZoomManager();
		if (type == IContentOutlinePage.class)
			return getOverviewOutlinePage();
		return super.getAdapter(type);
	}
	public Diagram getDiagram() {
		return _diagram;
	}
	public Node getRootServerNode() {
		return _rootServerNode;
	}
	/**
	 * Returns null while no page is active, for example before createPages has run.
	 */
	public AbstractEditorPage getCurrentPage() {
		if (getActivePage() == -1) {
			return null;
		}	
		return (AbstractEditorPage)getEditor(getActivePage());
	}
	private ServerBrowserPage getServerBrowserPage(int serverBrowserPageId) {	
		return (ServerBrowserPage)getEditor(serverBrowserPageId);
	}
	/**
	 * Created lazily; if called before any page exists it has no current zoom manager until
	 * currentPageChanged sets one.
	 */
	protected DelegatingZoomManager getDelegatingZoomManager() {
		if (_delegatingZoomManager == null) {
			_delegatingZoomManager = new DelegatingZoomManager();
			if (this.getCurrentPage() != null && this.getCurrentPage().getGraphicalViewer() != null)
				_delegatingZoomManager.setCurrentZoomManager(getZoomManager(getCurrentPage().getGraphicalViewer()));
		}
		return _delegatingZoomManager;
	}
	/**
	 * When first created during init there is no page yet, so the delegate has no stack until
	 * createPages sets it.
	 */
	protected DelegatingCommandStack getDelegatingCommandStack() {
		if (_delegatingCommandStack == null) {
			_delegatingCommandStack = new DelegatingCommandStack();
			if (this.getCurrentPage() != null)
				_delegatingCommandStack.setCurrentCommandStack(getCurrentPage().getCommandStack());
		}
		return _delegatingCommandStack;
	}
	protected CommandStackEventListener getDelegatingCommandStackEventListener() {
		return _delegatingCommandStackEventListener;
	}
	protected MultiPageCommandStackListener getMultiPageCommandStackListener() {
		if (_multiPageCommandStackListener == null) {
			_multiPageCommandStackListener = new MultiPageCommandStackListener();
		}
		return _multiPageCommandStackListener;
	}
	protected PaletteRoot getPaletteRoot() {
		if (_paletteRoot == null) {
			_paletteRoot = new ServerBrowserPaletteRoot();
		}
		return _paletteRoot;
	}
	/**
	 * Created only when the active page viewer uses a ScalableFreeformRootEditPart; otherwise null
	 * is returned and creation is tried again on the next call.
	 */
	protected DiagramOverviewOutlinePage getOverviewOutlinePage() {
		if (_overviewOutlinePage == null) {
			if (getCurrentPage().getGraphicalViewer() != null) {
				RootEditPart rootEditPart = getCurrentPage().getGraphicalViewer().getRootEditPart();
				if (rootEditPart instanceof ScalableFreeformRootEditPart) {
					_overviewOutlinePage = new DiagramOverviewOutlinePage((ScalableFreeformRootEditPart)rootEditPart);
				}
			}
		}
		return _overviewOutlinePage;
	}	
	protected ISelectionListener getSelectionListener() {
		return _selectionListener;
	}
	protected SelectionSynchronizer getSelectionSynchronizer() {
		if (_synchronizer == null) {
			_synchronizer = new SelectionSynchronizer();
		}
		return _synchronizer;
	}
	/**
	 * Built once and cached: Delete, with character code 127, maps to the registered delete
	 * action, and F2 maps to whatever action is registered under the direct edit ID.
	 */
	protected KeyHandler getSharedKeyHandler() {
		if (_sharedKeyHandler == null) {
			_sharedKeyHandler = new KeyHandler();

			_sharedKeyHandler.put(KeyStroke.getPressed(SWT.DEL, 127, 0), getActionRegistry().getAction(ActionFactory.DELETE.getId()));
			_sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0), getActionRegistry().getAction(GEFActionConstants.DIRECT_EDIT));
		}
		return _sharedKeyHandler;
	}
	private ResourceTracker getResourceTracker() {
		if (_resourceTracker == null) {
			_resourceTracker = new ResourceTracker();
		}
		return _resourceTracker;
	}

	/**
	 * Only the two scalable root edit part types expose a zoom manager; any other root yields
	 * null, which then becomes the delegate's current zoom manager.
	 */
	private ZoomManager getZoomManager(GraphicalViewer viewer) {
		RootEditPart rootEditPart = viewer.getRootEditPart();
		ZoomManager zoomManager = null;
		if (rootEditPart instanceof ScalableFreeformRootEditPart) {
			zoomManager = ((ScalableFreeformRootEditPart)rootEditPart).getZoomManager();
		} else if (rootEditPart instanceof ScalableRootEditPart) {
			zoomManager = ((ScalableRootEditPart)rootEditPart).getZoomManager();
		}
		return zoomManager;
	}
	public void gotoMarker(IMarker marker) {
    }
	/**
	 * Must match the contributor ID the tabbed property contributions are registered under.
	 */
	public String getContributorId() {
	    return "com.ibm.datatools.properties";
	}
	/**
	 * Every selection maps to the single "Core" category.
	 */
	public String[] getPropertyCategories() {
	    return new String[] {"Core"};
	}
	public boolean isDirty() {
		return _isDirty;
    }
	/**
	 * Returning false means the workbench does not offer Save As for this editor.
	 */
	public boolean isSaveAsAllowed() {
	    return false;
    }
	/**
	 * Both page switch paths call currentPageChanged so the delegating stack and zoom manager
	 * always follow the visible page.
	 */
	protected void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		currentPageChanged();
	}
	protected void setActivePage(int pageIndex) {
		super.setActivePage(pageIndex);	
		currentPageChanged();
	}
	/**
	 * Assumes a page is active; called while no page is active, getCurrentPage returns null and
	 * this throws.
	 */
	protected void currentPageChanged() {
		getDelegatingCommandStack().setCurrentCommandStack(getCurrentPage().getCommandStack());
		getDelegatingZoomManager().setCurrentZoomManager(getZoomManager(getCurrentPage().getGraphicalViewer()));
	}
	/**
	 * IDs with no registered action, and actions that are not UpdateAction, are skipped.
	 */
	private void updateActions(List actionIds) {
		Iterator ids = actionIds.iterator();

		while (ids.hasNext()) {
			IAction action = getActionRegistry().getAction(ids.next());

			if (action != null && action instanceof UpdateAction) {
				((UpdateAction)action).update();
			}
		}
	}
	private void save(IFile file, IProgressMonitor monitor) throws CoreException {
    }

	/**
	 * Only event type 0 is handled. This editor is detached from the RefreshManager for the whole
	 * rebuild and attached again afterwards, even when the element belongs to another database or
	 * the rebuild throws.
	 */
	public void notifyChanged(ICatalogObject dmElement, int eventType) {
		if(eventType == 0)
		{
			RefreshManager.getInstance().removeListener(null, this);
			try {
				// Only a change whose catalog database is the same object as the root node's
				// EObject triggers a rebuild; changes in other databases are ignored.
				if( ((Object)getDiagram().getManager().getRootNode().getEObject()).equals(dmElement.getCatalogDatabase()))
				{
					// The manager fixes its descendants only when the changed element is already
					// one of the diagram's descendants.
					if (getDiagram().getDecendents().contains(dmElement))
						getDiagram().getManager().fixDecendents(dmElement);
					// The diagram edit part is reached through the root node's edit part before
					// the model is cleared, because after deleteAll the root node is no longer
					// available to find it.
					Node rootNode = getDiagram().getManager().getRootNode();
					DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)rootNode.getDiagramNodeEditPart(); 
					DiagramEditPart diagramEditPart = (DiagramEditPart)nodeEditPart.getParent();
					// Edit parts are removed first, then the model nodes, then the diagram is
					// rebuilt from the manager's original object and given a fresh initial layout.
					DiagramLayout.removeAllNodeEditParts(diagramEditPart);
					getDiagram().deleteAll();
					getDiagram().getManager().initialize(getDiagram().getManager().getOriginalObject(), getDiagram());
					DiagramLayout.setInitialLayout(null, getDiagram().getManager().getRootNode());
				}
			} finally {
				RefreshManager.getInstance().AddListener(null, this);
			}
		}
	}
	
	public void registerOpenedDiagram(){		
		EObject obj = getDiagram().getManager().getOriginalObject();
		// Connection info comes from the object the node manager started from; when there is none,
		// no sharing listener is added and csl stays null.
		connectionInfo = (ConnectionInfo)TransientEObjectUtil.getConnectionInfo(obj);	
		if(connectionInfo!=null){
			csl = new ConnectionSharingListener() {	
				public void sharedConnectionAdded(ConnectionInfo connectionInfo,
						Connection connection) {
				}				
				public void sharedConnectionRemove(ConnectionInfo connectionInfo,
						Connection connection) {
				}	
				public void sharedDatabaseAdded(ConnectionInfo connectionInfo,
						Database db) {
				}	
				// Removing the shared database disposes the editor, which also removes this
				// listener, then closes it without saving; the other callbacks are ignored.
				public void sharedDatabaseRemove(ConnectionInfo connectionInfo,
						Database db) {
					dispose();
					closeEditor(false);
				}
				public void onSQLException(ConnectionInfo info, Connection connection,
						SQLException exception) {
				}
			};
			connectionInfo.addConnectionSharingListener(csl);
		}
	}

	/**
	 * Flushing clears the undo and redo history of the active page stack; both actions are then
	 * disabled directly instead of waiting for a stack event to update them.
	 */
	public void flushCommandStack() {
		getDelegatingCommandStack().flush();
		undoAction.setEnabled(false);
		redoAction.setEnabled(false);
	}
	
	}
