package com.ibm.datatools.core.internal.ui.modelexplorer.providers.bookmark;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionContext;

/**
 * This class provides the ability to add bookmarks to Data Tools Platform
 * elements. After adding a bookmark, the decoration service is refreshed. In
 * addition, if a bookmark is deleted, the marker listener refreshes the
 * decoration service, if necessary.
 */
public class BookmarkProvider extends Action {

	/**
	 * Constant for the blank element ID
	 */
	private static final String BLANK_ID = ""; //$NON-NLS-1$

	/**
	 * Constant for the Add Bookmark title
	 */
	private static final String ADD_BOOKMARK_TITLE = ResourceLoader.DATATOOLS_PROJECT_UI_BOOKMARK_TITLE;

	/**
	 * Constant for the Add Bookmark message
	 */
	private static final String ADD_BOOKMARK_MESSAGE = ResourceLoader.DATATOOLS_PROJECT_UI_BOOKMARK_MESSAGE;

	/**
	 * Constant for the Bookmark view ID
	 */
	private static final String BOOKMARK_VIEW = "org.eclipse.ui.views.BookmarkView"; //$NON-NLS-1$

	/**
	 * The listener listening for bookmark marker deletions
	 */
	private IResourceChangeListener bookmarkListener;

	private ActionContext context;

	/**
	 * Adds a new resource bookmark.
	 * 
	 * @param resource
	 *            The resource to which the bookmark will be applied.
	 * @param attributes
	 *            A Map of attributes to be associated with the bookmark
	 * @param element
	 *            The Object for which the bookmark will be added. This should
	 *            be the EObject or NamedNode, rather than the resource
	 */
	private void addResourceBookmark(IResource resource, Map attributes,
			Object element) {
		try {
			IMarker marker = resource
					.createMarker("org.eclipse.datatools.connectivity.sqm.core.ui.persistentBookmark"); //$NON-NLS-1$
			// The decoration refresh runs only after the attributes are set, so the decorator sees
			// the complete marker.
			marker.setAttributes(attributes);
			IDataToolsUIServiceManager.INSTANCE.getBookmarkDecorationService()
					.refreshDecoration(element);
		} catch (CoreException ce) {
			ce.printStackTrace();
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					ADD_BOOKMARK_TITLE, null, ce.getStatus());
		}
	}

	/**
	 * Adds a new EObject bookmark.
	 * 
	 * @param eObject
	 *            The EObject element to which the bookmark will be applied.
	 * @param description
	 *            The text to be associated with the bookmark
	 */
	private void addEObjectBookmark(EObject eObject, String description) {
		// The cast assumes every bookmarked EObject is an ENamedElement; any other EObject fails
		// here with a ClassCastException before a marker is created.
		String elementName = ((ENamedElement) eObject).getName();
		Map attribMap = new HashMap();
		attribMap.put(IMarker.LOCATION, elementName);
		attribMap.put(IMarker.MESSAGE, description);

		// Check whether object already has an ID. If not, create one.
		String existingId = ((XMLResource) eObject.eResource()).getID(eObject);
		// A null or empty ID counts as missing, so a fresh UUID is assigned; an existing ID is
		// kept so markers already pointing at this element stay valid.
		if (existingId == null || existingId.equals(
				BookmarkProvider.BLANK_ID)) {
			((XMLResource) eObject.eResource()).setID(eObject, EcoreUtil
					.generateUUID());
		}

		// Add the element's ID as a resource attribute so we can reference the
		// associated EObject later
		attribMap.put("elementId", //$NON-NLS-1$
				((XMLResource) eObject.eResource()).getID(eObject));
		// The marker goes on the workspace file that holds the EObject's EMF resource, not on the
		// EObject itself; the elementId attribute is what links the two.
		IResource resource = EMFUtilities
				.getIFile(((EObject) eObject).eResource());
		addResourceBookmark(resource, attribMap, eObject);
	}

	/**
	 * Adds a new node bookmark.
	 * 
	 * @param node
	 *            The resource element to which the bookmark will be applied.
	 * @param description
	 *            The text to be associated with the bookmark
	 */
	private void addNodeBookmark(Object node, String description) {
		// If the Node is not a IResource or IProject, get the associated
		// IResource
		IResource resource = null;
		if (node instanceof IAdaptable) {
			// An IFile adapter is preferred; an IProject adapter is only tried when no file
			// adapter exists. Nodes that adapt to neither get no bookmark and no feedback.
			if ((resource = (IResource) ((IAdaptable) node)
					.getAdapter(IFile.class)) != null
					|| (resource = (IResource) ((IAdaptable) node)
							.getAdapter(IProject.class)) != null) {
				Map attribMap = new HashMap();
				attribMap.put(IMarker.LOCATION, resource.getName());
				// For nodes the resource name doubles as the elementId, so such markers never
				// resolve to an EObject.
				attribMap
						.put("elementId", //$NON-NLS-1$
								resource.getName());
				attribMap.put(IMarker.MESSAGE, description);
				addResourceBookmark(resource, attribMap, node);
			}

		}

	}

	/**
	 * Adds a new bookmark.
	 * 
	 * @param element
	 *            The element to which the bookmark will be applied.
	 * @param elementText
	 *            The default input to the input dialog
	 */
	private void addBookmark(Object element, String elementText) {
		InputDialog inputDialog = new InputDialog(Display.getCurrent()
				.getActiveShell(), ADD_BOOKMARK_TITLE, ADD_BOOKMARK_MESSAGE,
				elementText, null);
		if (inputDialog.open() == InputDialog.OK) {
			try {
				// Opening the Bookmarks view is best effort; a failure is swallowed so the
				// bookmark is still added.
				EclipseUtilities.getActivePage().showView(BOOKMARK_VIEW);
			} catch (PartInitException pie) {
				// The Bookmarks view could not be opened; continue without it.
			}

			// If element is an IResource, can add bookmark directly.
			if (element instanceof IResource) {
				Map attribMap = new HashMap();
				attribMap.put(IMarker.LOCATION, ((IResource) element).getName());
				attribMap.put(IMarker.MESSAGE, inputDialog.getValue());
				addResourceBookmark((IResource) element, attribMap, element);
			}

			// Add bookmark if element is an EObject (but not an IResource)
			else if (element instanceof EObject)
				addEObjectBookmark((EObject) element, inputDialog.getValue());

			// If element is not an IResource or EObject, try to get associated
			// IResource somehow
			else {
				addNodeBookmark(element, inputDialog.getValue());
			}
		}
	}

	public void updateContext(ActionContext context){
		this.context=context;
	}
	
	/**
	 * Creates the action and registers the bookmark listener.
	 */
	public BookmarkProvider(ActionContext context) {
		// The listener is registered with the workspace for the life of this action;
		// removeListener must be called to unregister it.
		this.context=context;
		// Create and register the bookmarkListener
		ResourcesPlugin.getWorkspace().addResourceChangeListener(
				bookmarkListener = new IResourceChangeListener() {
					public void resourceChanged(IResourceChangeEvent event) {

						// Find all bookmark changes.
						IMarkerDelta[] delta = event
								.findMarkerDeltas(
										"org.eclipse.datatools.connectivity.sqm.core.ui.persistentBookmark", false); //$NON-NLS-1$

						// Ensure at least one bookmark has been changed.
						if (delta.length != 0) {
							IResource resource;
							Resource emfResource;
							EObject element;

							// Loop through marker changes.
							int bookmarksDeleted = delta.length;
							for (int i = 0; i < bookmarksDeleted; i++) {

								// If a marker is deleted,
								// refresh its decoration.
								if (delta[i].getKind() == IResourceDelta.REMOVED) {
									// Only REMOVED deltas are handled; added or changed bookmarks
									// trigger no refresh here.
									resource = delta[i].getResource();
									emfResource = EMFUtilities
											.getEMFResource(resource);
									// Markers without an elementId read as the blank ID and fall
									// back to refreshing the resource.
									String id = ((String) delta[i]
											.getAttribute(
													"elementId", //$NON-NLS-1$
													BookmarkProvider.BLANK_ID));
									if (!id
											.equals(BookmarkProvider.BLANK_ID)
											&& emfResource != null) {
										element = emfResource
												.getEObject(id);
										// If the ID no longer resolves, the element is gone from
										// the model, so the owning resource is refreshed instead.
										if (element != null) {

											// Refresh EObject decoration.
											IDataToolsUIServiceManager.INSTANCE
													.getBookmarkDecorationService()
													.refreshDecoration(
															element);
										} else {
											IDataToolsUIServiceManager.INSTANCE
													.getBookmarkDecorationService()
													.refreshDecoration(
															resource);
										}
									} else {
										IDataToolsUIServiceManager.INSTANCE
												.getBookmarkDecorationService()
												.refreshDecoration(resource);
									}
								}

							}
						}
					}
				});
	}

	public void removeListener() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(
				bookmarkListener);
	}

	/**
	 * Adds a new bookmark.
	 */
	public void run() {
		// Get selected elements and add bookmarks to them.
			ISelection selection = context.getSelection();
			Iterator i;
			String currentElementName;
			Object currentElement;
			if (selection instanceof IStructuredSelection) {
				i = ((IStructuredSelection) selection).iterator();
				while (i.hasNext()) {
					currentElement = i.next();
					// Only IResource and SQLObject selections get a label as default dialog text;
					// everything else starts with an empty text.
					currentElementName = BookmarkProvider.BLANK_ID;
					if (currentElement instanceof IResource
							|| currentElement instanceof SQLObject) {
						currentElementName = IDataToolsUIServiceManager.INSTANCE
								.getLabelService().getElementName(currentElement);
					}

					// Each selected element opens its own input dialog, one after another.
					addBookmark(currentElement, currentElementName);
				}

		}
	}

	/**
	 * Get the bookmarks associated with an EObject
	 * 
	 * @param eObject
	 *            The element for which to retrieve the bookmarks.
	 * @param container
	 *            The IResource that contains the EObject for which to retrieve
	 *            the bookmarks.
	 * @return IMarker[] Array of bookmarks associated with the EObject.
	 */
	@SuppressWarnings("unchecked")
	public static IMarker[] getBookmarks(EObject eObject, IResource container) {
		IMarker[] markers;
		IResource resource = null;
		List result = new ArrayList();

		try {
			if (eObject != null) {
				// Markers are looked up on the EObject's own file first, falling back to the given
				// container when the EObject has no workspace file.
				resource = EMFUtilities.getIFile(eObject.eResource());
				if (resource == null) {
					resource = container;
				}
				if (resource != null && resource.exists()) {
					markers = resource
							.findMarkers(
									"org.eclipse.datatools.connectivity.sqm.core.ui.persistentBookmark", true, //$NON-NLS-1$
									IResource.DEPTH_ZERO);
					// Both the persistent bookmark type and the GMF bookmark type, with their
					// subtypes, are collected into one result.
					getBookmarks0(markers, eObject, result, container);

					markers = resource.findMarkers(
							"org.eclipse.gmf.runtime.common.ui.services.bookmark", true, //$NON-NLS-1$
							IResource.DEPTH_ZERO);
					getBookmarks0(markers, eObject, result, container);

				}
			}
		} catch (CoreException ce) {
			// Lookup errors are printed and whatever was collected so far is returned, possibly an
			// empty array.
			ce.printStackTrace();
		}
		return (IMarker[]) result.toArray(new IMarker[result.size()]);
	}

		
	private static void getBookmarks0(IMarker[] markers, EObject eObject,List result,IResource container) {
		String id;
		// This value is never read below; matching uses the EObject's own resource.
		XMLResource emfResource=(XMLResource)EMFUtilities.getEMFResource(container);
		for(int i=0;i<markers.length;i++){
			id=(String)markers[i].getAttribute("elementId", BookmarkProvider.BLANK_ID); //$NON-NLS-1$
			// A marker matches when its elementId equals the EObject's current XMI ID.
			if (!id.equals(BookmarkProvider.BLANK_ID)&& 
					(eObject).eResource() != null && 
					id.equals(
					((XMLResource) eObject.eResource()).getID((eObject)))) {
					result.add(markers[i]);
			} else if (!id.equals(BookmarkProvider.BLANK_ID)&& 
					(eObject).eResource() == null) {
					result.add(markers[i]);
			}			
		}
		
	}
}
