/*
 * Tracks diagrams opened from the server explorer and links each one to the editor showing it and
 * to its connection profile. Registering a diagram adds its node to a list. When walking up the
 * navigation parents finds a profile with a managed connection, a listener is attached that closes
 * the editor and releases the diagram's resources as the connection is about to close. A part
 * listener does the same cleanup when a tracked editor closes, and also deletes bookmarks that
 * carry the diagram's id. The open methods put the diagram into a new resource, open an editor,
 * update the tree and then register the node.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ServerExplorerManager implements IServerExplorerManager {
	/**
	 * Created as soon as the class loads. The constructor dereferences the active workbench
	 * window, so one must exist at that moment.
	 */
	public static final ServerExplorerManager INSTANCE = new ServerExplorerManager();
	/**
	 * Must be set through setServerExplorerContentProvider before addOverviewDiagram or
	 * updateOverviewDiagram are called, because both use it without a null check.
	 */
	private ServerExplorerContentProviderNav contentProvider;
	/**
	 * Raw list of the IDiagram nodes being tracked. Entries leave it when their editor closes, or
	 * when their connection is about to close while the diagram is open in an editor.
	 */
	private List serverExplorerDiagrams = new LinkedList();
	/** Maps each tracked IDiagram to a Runnable that detaches its connection listener. */
	private Map connectionListeners = new HashMap();
	/** Used to check whether the bookmark is made for X-Tools diagram */
	private static final String XTOOLS_DIAGRAM = "com.ibm.datatools.server.diagram.diagramBookmark";
	private static final String BLANK = ""; //$NON-NLS-1$
	
	
	/**
	 * Private, so INSTANCE is the only instance. The part listener is added only to the window
	 * that is active at construction time, so editors closed in other windows do not trigger this
	 * cleanup.
	 */
	private ServerExplorerManager() {
		EclipseUtilities.getActiveWorkbenchWindow().getPartService().addPartListener(new IPartListener() {
			public void partActivated(IWorkbenchPart part) { 

			}

			public void partBroughtToTop(IWorkbenchPart part) {}

			// Handles only the first tracked node whose editor is the closed part: it untracks the
			// node, detaches its connection listener, deletes matching bookmarks and unloads its
			// resources, and the break stops the search after that one match.
			public void partClosed(IWorkbenchPart part) {
				// check whether the closed editor has a X-Tools diagram related bookmark..
				// remove it if it has..
				Iterator iterator = serverExplorerDiagrams.iterator();
				while (iterator.hasNext()) {
					IDiagram diagramNode = (IDiagram) iterator.next();
					// Nodes with no editor are skipped, so they can never match a closed part.
					if (diagramNode.getEditor() != null && ((Object)diagramNode.getEditor()).equals(part)) {
						iterator.remove();
						// Detaching the listener here stops aboutToClose from acting later on a
						// node that is no longer tracked.
						Runnable remover = (Runnable) connectionListeners.remove(diagramNode);
						if (remover != null) {
							remover.run();
						}
						try {
							// bookmark created by x-tools diagram is given an attribute diagramID.. using this to distinguish the bookmark..
							// get the diagram id of the closed diagram and find for any bookmark with that diagramID and delete them...
							IMarker bookmarks[] = ResourcesPlugin.getWorkspace().getRoot().findMarkers(XTOOLS_DIAGRAM, true, org.eclipse.core.resources.IResource.DEPTH_INFINITE);
							for (int i=0; i < bookmarks.length; i++) {
								IMarker bookmark = bookmarks[i];
								// The id is read inside the loop, so it is computed only when at
								// least one bookmark exists. This must happen before
								// cleanResourceSet, which clears the node's diagram.
								String diagramId = ((XMLResource)diagramNode.getDiagram().eResource()).getID(diagramNode.getDiagram());
								// If the bookmark is created for an given XTOOLS DIAGRAM, delete it
								if (diagramId.equals(bookmark.getAttribute("diagramId"))) {
									bookmark.delete();
								}
							}
						} catch (CoreException e) {
							e.printStackTrace();
						}
						// Runs after the bookmark loop because the loop still needs the diagram to
						// read its id.
						cleanResourceSet(diagramNode);
						break;
					}
				}
			}

			public void partDeactivated(IWorkbenchPart part) {}

			public void partOpened(IWorkbenchPart part) {}
		});
	}
	
	/**
	 * Linear search using equals on the model diagram. It returns the editor of the first tracked
	 * node holding that diagram, which is null if the node was registered without an editor.
	 */
	public IWorkbenchPart getEditor(Diagram diagramNode) {
		Iterator iterator = serverExplorerDiagrams.iterator();
		while (iterator.hasNext()) {
			IDiagram diagram = (IDiagram) iterator.next();
			if (((Object)diagram.getDiagram()).equals(diagramNode)) {
				return diagram.getEditor();
			}
		}
		return null;
	}
	
	/**
	 * Compares the id with the XML ids of each tracked diagram's direct children, not with the
	 * diagram's own id. The first tracked node with a matching child is returned.
	 */
	public IDiagram getDiagram(String diagramID) {
		Iterator iterator = serverExplorerDiagrams.iterator();
		while (iterator.hasNext()) {
			IDiagram diagramNode = (IDiagram) iterator.next();
			Diagram currentDiag= diagramNode.getDiagram();
			EList list = currentDiag.getChildren();
			for(Iterator it = list.iterator(); it.hasNext();){
				EObject current = (EObject)it.next();
				// diagramID must not be null, because equals is called on it.
				if(diagramID.equals(((XMLResource)current.eResource()).getID(current))){
					return diagramNode;
				}
			}
		}
		return null;
	}

	public void setServerExplorerContentProvider(ServerExplorerContentProviderNav contentProvider) {
		this.contentProvider = contentProvider;
	}

	/**
	 * Does nothing until a content provider has been set.
	 */
	public void enableLayout(IServerExplorerLayoutExtensionProvider.Layout layout) {
		if (contentProvider != null) {
			contentProvider.enableLayout(layout);
		}
	}
	
	/**
	 * Climbs navigation parents recursively until it reaches a connection profile, and returns
	 * null if the chain ends first. For example, an object whose parent's parent is a profile
	 * returns that profile after two lookups.
	 */
	private IConnectionProfile getConnectionProfile(Object object) {
		Object parent = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(object);
		if (parent != null) {
			if (parent instanceof IConnectionProfile) {
				return (IConnectionProfile) parent;
			} else {
				return getConnectionProfile(parent);
			}
		}
		return null;
	} 
	
	/**
	 * Passing false to getEditor checks only editors that are already instantiated, without
	 * restoring others just to compare them. The matching part is closed with no save prompt.
	 */
	private void closeEditor(IWorkbenchPage currentPage, IEditorReference[] editorReferenceArray, IWorkbenchPart part) {
		for (int i = 0, n = editorReferenceArray.length; i < n; i++) {
			IEditorReference ref = editorReferenceArray[i];
			IEditorPart candidate = ref.getEditor(false);
			if (((Object)part).equals(candidate)) {
				currentPage.closeEditor((IEditorPart) part, false);
			} 
		}
	}
	
	/**
	 * asyncExec defers the close to the UI thread, so it runs after the caller returns. Every page
	 * of every workbench window is searched.
	 */
	private void closeDiagram(final IWorkbenchPart part) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				IWorkbench workbench = PlatformUI.getWorkbench();
				if (workbench != null) {
					IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
					for (int i = 0, n = windows.length; i < n; i++) {
						IWorkbenchWindow window = windows[i];
						IWorkbenchPage[] pages = window.getPages();
						for (int j = 0, m = pages.length; j < m; j++) {
							IWorkbenchPage currentPage = pages[j];
							closeEditor(currentPage, currentPage.getEditorReferences(), part);
						}
					}
				}
			}
		});
	}
	
	/**
	 * Opens the editor only when a workbench window is active, and stores it on the node so that
	 * partClosed and getEditor can find it. If a PartInitException occurs, the node is left
	 * without an editor.
	 */
	private void openTemporaryDiagram(final IDiagram diagramNode, final String editorID) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				IDiagramWorkbenchPart editor;
				try {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (window != null) {
						final IWorkbenchPage activePage = window.getActivePage();
						// The cast requires the editor registered under editorID to be an
						// IDiagramWorkbenchPart.
						editor = (IDiagramWorkbenchPart) activePage.openEditor(new DiagramEditorInput(diagramNode.getDiagram()), editorID);
						diagramNode.setEditor(editor);
					}
				} catch (PartInitException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void registerOpenedDiagram(Diagram diagramNode) {
		
	}
	
	/**
	 * Returns the first instantiated diagram editor on the page whose diagram equals the given
	 * one. A null diagram never matches.
	 */
	private IEditorPart getDiagramEditor(IWorkbenchPage currentPage, IEditorReference[] editorReferenceArray, Diagram diagram) {
		for (int i = 0, n = editorReferenceArray.length; i < n; i++) {
			IEditorReference ref = editorReferenceArray[i];
			IEditorPart candidate = ref.getEditor(false);
			if (candidate instanceof IDiagramWorkbenchPart) {
				if (diagram != null && ((Object)diagram).equals(((IDiagramWorkbenchPart)candidate).getDiagram())) {
					return candidate;
				}
			} 
		}
		return null;
	}
	
	/**
	 * Returns the editor showing the diagram, searching window by window and page by page, or null
	 * if no page shows it.
	 */
	private IEditorPart isDiagramOpen(Diagram diagram) {
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
			for (int i = 0, n = windows.length; i < n; i++) {
				IWorkbenchWindow window = windows[i];
				IWorkbenchPage[] pages = window.getPages();
				for (int j = 0, m = pages.length; j < m; j++) {
					IWorkbenchPage currentPage = pages[j];
					IEditorPart candidate = getDiagramEditor(currentPage, currentPage.getEditorReferences(), diagram);
					if (candidate != null) {
						return candidate;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Always tracks the node. A listener is attached only when a profile is known and it has a
	 * managed connection of the ConnectionInfo type. The remover stored in connectionListeners
	 * lets partClosed detach that listener without holding a reference to it.
	 */
	private void registerListener(final IDiagram diagramNode, final IConnectionProfile profile) {
		serverExplorerDiagrams.add(diagramNode);
		if (profile != null) {
			final IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
			if (managedConnection != null) {
				final IManagedConnectionListener listener = new IManagedConnectionListener() {

					public void modified(ConnectEvent event) {
					}

					// Never blocks the connection from closing.
					public boolean okToClose(ConnectEvent event) {
						return true;
					}

					public void opened(ConnectEvent event) {

					}

					public void closed(ConnectEvent event) {

					}

					// Only a diagram currently shown in an editor is closed, cleaned and
					// untracked. Otherwise the node stays in the list. In both cases the listener
					// detaches itself and drops its remover, so it acts only once.
					public void aboutToClose(final ConnectEvent event) {
						// Must run before cleanResourceSet, which sets the node's diagram to null.
						IEditorPart editor = isDiagramOpen(diagramNode.getDiagram());
						//close diagrams corresponding to a server registration being removed.
						if (editor != null) {
							closeDiagram(editor);
							cleanResourceSet(diagramNode);
							serverExplorerDiagrams.remove(diagramNode);
						}
						managedConnection.removeConnectionListener(this);
						connectionListeners.remove(diagramNode);
					}
				};
				managedConnection.addConnectionListener(listener);
				// The remover captures both the connection and this listener so that it can detach
				// the listener later.
				connectionListeners.put(diagramNode, new Runnable() {
					public void run() {
						managedConnection.removeConnectionListener(listener);
					}
				});
			}
		}
	}
	
	/**
	 * Wraps the model diagram in a new virtual node that has no editor. Because partClosed skips
	 * nodes without an editor, only a closing connection can remove this node.
	 */
	public void registerOpenedDiagram(Diagram diagramNode, Object parent) {
		IConnectionProfile profile = getConnectionProfile(parent);
		registerListener(new com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram("", "", null, diagramNode), profile);
	}
	
	/**
	 * Same as the overload above, except the editor is stored on the node, so closing that editor
	 * also triggers cleanup.
	 */
	public void registerOpenedDiagram(Diagram diagramNode, Object parent, IDiagramWorkbenchPart editor) {
		final IConnectionProfile profile = getConnectionProfile(parent);
		final com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram diagram = new  com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram("", "", null, diagramNode);
		diagram.setEditor(editor);
		registerListener(diagram, profile);
	}
	
	/**
	 * Here the profile is looked up from the node itself instead of from a separate parent.
	 */
	public void registerOpenedDiagram(final IDiagram diagramNode) {
		IConnectionProfile profile = getConnectionProfile(diagramNode);
		registerListener(diagramNode, profile);
	}
	
	public void addOverviewDiagram(IDiagram diagramNode) {
		// Inserts the node under its parent in the tree viewer.
		contentProvider.getViewer().add(diagramNode.getParent(), diagramNode);
	}
	
	public void updateOverviewDiagram(IDiagram diagramNode) {
		contentProvider.getViewer().refresh(diagramNode);
	}
	
	/**
	 * Removes every resource from the shared set that is empty or whose first root equals this
	 * diagram, unloading each one through the command manager, and then clears the node's diagram.
	 * Empty resources belonging to other diagrams are removed as well.
	 */
	public void cleanResourceSet(IDiagram diagramNode) {
		List resourceList = DataToolsPlugin.getDefault().getResourceSet().getResources();
		for (Iterator it1 = resourceList.iterator(); it1.hasNext();) {
			final Resource r = (Resource) it1.next();
			// The empty check comes first so that get(0) is never called on an empty contents
			// list.
			if (r.getContents().isEmpty() || r.getContents().get(0).equals(diagramNode.getDiagram())) {
				// Removing through the iterator lets the list change during the loop without a
				// concurrent-modification failure.
				it1.remove();
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
					public void run() {
						r.unload();
					}
				});
			}
		}
		diagramNode.setDiagram(null);
	}
	
	/**
	 * Each call creates a resource whose URI is a fresh UUID plus .dbm, so repeated opens never
	 * share a URI. The diagram is placed in that resource before the editor opens on it, and
	 * registration comes last.
	 */
	public void openAddOverviewDiagram(IDiagram diagramNode, String editorID) throws Exception {
		Resource resource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(EcoreUtil.generateUUID()+".dbm"));
		DiagramUtil.addToResource(resource, diagramNode.getDiagram());	
		openTemporaryDiagram(diagramNode, editorID);
		addOverviewDiagram(diagramNode);
		registerOpenedDiagram(diagramNode);
	}
	
	/**
	 * Same sequence as openAddOverviewDiagram, except the existing tree node is refreshed instead
	 * of added.
	 */
	public void openUpdateOverviewDiagram(IDiagram diagramNode, String editorID) throws Exception {
		Resource resource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(EcoreUtil.generateUUID()+".dbm"));
		DiagramUtil.addToResource(resource, diagramNode.getDiagram());	
		
		openTemporaryDiagram(diagramNode, editorID);
		
		updateOverviewDiagram(diagramNode);

		registerOpenedDiagram(diagramNode);
	}
	
	/**
	 * Get an array of currently opened {@link Diagram}
	 */
	public IDiagram[] getOpenedDiagrams() {
		// Copies the list into a new array, so changing the returned array does not affect which
		// diagrams are tracked.
		return (IDiagram[]) serverExplorerDiagrams.toArray(new IDiagram[serverExplorerDiagrams.size()]);
	}
}
