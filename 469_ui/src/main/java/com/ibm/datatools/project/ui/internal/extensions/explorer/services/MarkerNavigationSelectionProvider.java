package com.ibm.datatools.project.ui.internal.extensions.explorer.services;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.util.DiagramSelectionUtil;

import java.util.Arrays;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;

public class MarkerNavigationSelectionProvider implements
		IMarkerNavigationSelectionProvider
{
	public static final String XTOOLS_BOOKMARK = "org.eclipse.gmf.runtime.common.ui.services.bookmark";
	
	/**
	 * Accepts only the two bookmark marker types, and only when an editor part is given. Any
	 * exception from reading the marker type is printed and treated as false.
	 */
	public boolean provides(IEditorPart editorPart, IMarker marker)
	{
		boolean returnValue = false;
		try
		{
			if(editorPart != null)
			{
				if(marker.getType().equals("org.eclipse.datatools.connectivity.sqm.core.ui.persistentBookmark") || 
					marker.getType().equals(XTOOLS_BOOKMARK))
				{				
					returnValue = true;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return returnValue;
	}
	
	public void doGotoMarker(IMarker marker)
	{		
		try
		{
		    IResource resource = marker.getResource();
			//the resource here is a file if the the file
			//has been parsed and is in project explorer
			Resource emfResource = EMFUtilities.getEMFResource(marker.getResource());
			if(emfResource != null)
			{
				//ensure the EMF resource is loaded
				EMFUtilities.getOrLoadEMFResource(emfResource.getURI());
				// The elementId attribute may be absent; navigateToObject handles a null id in
				// every branch.
				String elementId = (String)marker.getAttribute("elementId");
				
				String fileExtension = resource.getFileExtension();
				
				navigateToObject(resource, fileExtension, emfResource, elementId);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}			
	}
	
	/**
	 * The branch order matters: an SQL object expands its explorer node, an id ending in the file
	 * extension marks the model file itself, and any other resolved object is taken to be a
	 * diagram element. If nothing matches, nothing happens.
	 */
	private void navigateToObject(IResource resource, String fileExtension, Resource emfResource, String elementId)
	{
        // The cast assumes the EMF resource is an XMLResource; any other kind throws
        // ClassCastException, which doGotoMarker catches and prints.
        EObject eObject = ((XMLResource)emfResource).getEObject(elementId);

        if ((eObject != null) && (eObject instanceof SQLObject))
        {
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(fileExtension)
                .expandNode(new StructuredSelection(eObject));
        }
		//Check if it is a bookmark on the model file itself
        else if (elementId != null && elementId.endsWith("." + fileExtension))
        {
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(fileExtension).expandAdapter(resource);
        }
		//Check if it is a bookmark that denotes an element in an open diagram (vs an Explorer resource)
        else if (eObject != null)
        {
            selectInDiagram(eObject);
        }	    
	}
	
	/**
	 * 
	 * @param markedObject bookmarked element; typically a {@link View} instance.
	 */
	private void selectInDiagram(Object markedObject)
	{
		if (markedObject instanceof EObject)
		{
			EObject eObject = (EObject)markedObject;
			EObject container = eObject.eContainer();
			// Only direct children of a diagram are revealed; elements nested deeper do nothing.
			if (container instanceof Diagram) 
			{
				Diagram diagram = (Diagram)container;
				// Opens (or activates) the editor for the containing diagram
				IDiagramWorkbenchPart part = IRegistrationManager.INSTANCE.openEditor(diagram);
				
				// The view is located in the editor by its XML id, not by object identity.
				String id = ((XMLResource) eObject.eResource()).getID(eObject);
				
				DiagramSelectionUtil.reveal(part, Arrays.asList(new String[] {id})); 
			}
		}
	}
}
