/*
 * Creates workspace bookmarks for the diagram shapes selected in the active diagram editor. Inside
 * one command-manager runnable it takes each selected edit part, resolves its semantic element and
 * derives a location label. It prompts for a description, makes sure the shape's view has an XMI
 * ID, and creates a marker carrying these values. The marker goes on the diagram's workspace file
 * when the diagram lives in a DataModelResource; otherwise it goes on the workspace root with
 * connection details. Once the runnable returns, the bookmarks view is shown.
 */
package com.ibm.datatools.diagram.internal.core.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.xtools.mmi.core.ITarget;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.TransientEObjectUtil;

/**
 * This class is responsible for adding diagram bookmark
 */
public class BookmarkHelper 
{
	private final static String BLANK = ""; //$NON-NLS-1$
	private final static String TITLE = ResourceLoader.
		COM_IBM_DATATOOLS_VIZ_BOOKMARK_TITLE;
	private final static String MESSAGE = ResourceLoader.
		COM_IBM_DATATOOLS_VIZ_BOOKMARK_MESSAGE;
	private final static String BOOKMARK_VIEW = "org.eclipse.ui.views.BookmarkView"; //$NON-NLS-1$	
	private static final String DATABASE_EXPLORER_DIAGRAM = "com.ibm.datatools.server.diagram.diagramBookmark"; //$NON-NLS-1$
	
	/**
	 * Unwraps an element whose target synchronizer is an ISQLObjectAdapter to the SQL object it
	 * adapts; any other element, including null, is returned unchanged, so callers still need
	 * their own null check.
	 */
	private static final EObject getTransientElement(EObject element)
	{
		if(element instanceof ITarget)
		{
			Object synchronizer = ((ITarget)element).getTargetSynchronizer();
			if(synchronizer instanceof ISQLObjectAdapter)
			{
				return ((ISQLObjectAdapter)synchronizer).getSQLObject();
			}
		}
		
		return element;
	}

	/**
	 * Each selected part gets its own description dialog; cancelling or entering blank text skips
	 * only that part, not the rest of the selection.
	 */
	public static void addBookmark(IDiagramWorkbenchPart activePart)
	{	
		//get the selected shapes
		IStructuredSelection selectionRef = 
			(IStructuredSelection)activePart.getSite().getWorkbenchWindow().
				getSelectionService().getSelection();

		final IStructuredSelection selection = selectionRef;

		//start the input dialog to create a new bookmark
		DataToolsCommandManager manager = 
			DataToolsPlugin.getDefault().getCommandManager();
		// The whole loop runs as a single runnable through the command manager, so the view ID
		// assignments below happen inside that command.
		manager.runCommand(new Runnable() {
			public void run() {
			for(Iterator selectionIter = selection.toList().iterator(); 
				selectionIter.hasNext();) {
				Object obj = selectionIter.next();
				// Precondition: every selected object must be an IGraphicalEditPart, otherwise the
				// assertion fails before any cast.
				Assert.isTrue(obj instanceof IGraphicalEditPart);
				IGraphicalEditPart shape = (IGraphicalEditPart)obj;
				View view = shape.getNotationView();
				// Stays blank when no semantic element resolves or it is neither an SQL object nor
				// a named element, so the dialog then opens with an empty default.
				String location = BLANK;
				EObject element = getTransientElement(ViewUtil.resolveSemanticElement(view));

				if(element != null){
					if(element instanceof SQLObject)
					{
						// SQL objects take their displayed name from the label service rather than
						// from a model attribute.
						location = IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getName();
					}
					else if(element instanceof ENamedElement)
						location = ((ENamedElement)element).getName();
						
				}

				//open dialog to input description
				String description = getDescription(location,
					activePart);
		
				// Null means the user cancelled or left only whitespace, so no marker is created
				// for this shape.
				if (description != null) {
					HashMap attribMap = new HashMap();
					attribMap.put(IMarker.MESSAGE, description);
					attribMap.put(IMarker.LOCATION, location);
					String elementID;
					// A view without an XMI ID is given a fresh UUID stored on its resource, so
					// the marker's elementId can later lead back to this exact view.
					if((elementID =((XMLResource)view.eResource()).
							getID(view)).equals(BLANK)) {
						elementID = EcoreUtil.generateUUID();
						((XMLResource)view.eResource()).setID(view, elementID);
					};
					attribMap.put("elementId", elementID); //$NON-NLS-1$
					IMarker marker = null;
					IResource resource;
					// The null result from getResource decides the path: a file-backed diagram
					// gets a GMF bookmark marker on its file, while any other diagram falls back
					// to a root-level marker.
					if ((resource = getResource((IDiagramWorkbenchPart)activePart)) != null) {

						try {
							//create bookmark and set its attributes
							marker = null;
							marker = resource.createMarker(
								"org.eclipse.gmf.runtime.common.ui.services.bookmark"); //$NON-NLS-1$
							marker.setAttributes(attribMap);
						} catch (CoreException e) {
							;
						}
					} else
					{
						try {
							marker = null;
							// The root-level marker also records the connection name and the
							// diagram's XMI ID, since there is no file to tie it to.
							marker = ResourcesPlugin.getWorkspace().getRoot().
								createMarker(DATABASE_EXPLORER_DIAGRAM); 
							ConnectionInfo connection = TransientEObjectUtil.getConnectionInfo(element);
							attribMap.put("connectionName",connection.getName()); //$NON-NLS-1$
							attribMap.put("diagramId", ((XMLResource)shape.getNotationView().getDiagram().eResource()).getID(shape.getNotationView().getDiagram())); //$NON-NLS-1$
							marker.setAttributes(attribMap);
						} catch (CoreException e) {
							ResourcesPlugin.getPlugin().getLog().log(e.getStatus());
							// If the marker was created but setting its attributes failed, it is
							// deleted so that no bookmark without attributes remains.
							if (marker != null) {
								try {
									marker.delete();
								} catch (CoreException e1) {
									ResourcesPlugin.getPlugin().getLog().log(e1.getStatus());
								}
							}
						}						
					}
				
				}
				}
			}
			
		});
	
		// The bookmarks view is opened after the command, whether or not any marker was created.
		try {
			EclipseUtilities.getActivePage().showView(
				BookmarkHelper.BOOKMARK_VIEW);
		} catch (PartInitException e) {
			;
		}
	}

	/**
	 * Gets the resource of the selected diagram
	 * @param activePart 
	 */
	private static IResource getResource(IDiagramWorkbenchPart activePart) {
		// Returns the backing workspace file only for a DataModelResource; null tells addBookmark
		// to use the workspace-root marker instead.
		Resource resource = activePart.getDiagram().eResource();
		if ( resource instanceof DataModelResource)
			return EMFUtilities.getIFile(resource);	
		return null;
	}

	/*
	 * Opens the modal input dialog
	 */
	private static String getDescription(String defaultValue,
		IWorkbenchPart activePart) {
		
		IInputValidator validator = new IInputValidator() {
			public String isValid(String newText) {
				// A non-null message, here a single space, keeps the dialog's OK button disabled
				// while the text is empty.
				return newText == null || newText.length() == 0 ? " " //$NON-NLS-1$
					: null;
			}

		};
		
		InputDialog dialog =
			new InputDialog(activePart.getSite().getShell(), TITLE,
				MESSAGE, defaultValue,
				validator);

		if (dialog.open() == Window.CANCEL) {
			return null;
		}
		String description = dialog.getValue();
	
		if (description == null)
			return null;
		// Trimming makes whitespace-only input count as empty and return null like a cancel; for
		// example, "  note " becomes "note".
		description = description.trim();
	
		if (description.length() == 0)
			return null;
		return description;
	}
}
