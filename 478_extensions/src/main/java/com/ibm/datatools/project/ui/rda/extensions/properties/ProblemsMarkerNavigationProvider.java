/*
 * Lets the marker navigation service handle one kind of problem marker by opening the diagram that
 * the marker names. provides accepts a marker only when its type string equals the
 * intersect-problem id. It prints any exception and answers false. doGotoMarker reads the marker's
 * "location" attribute as a diagram name and finds the EMF resource behind the marker's workspace
 * resource. It then walks all of that resource's contents and opens an editor on the first
 * DataDiagram whose name matches. Any failure along the way is printed and swallowed, so
 * navigation silently does nothing.
 */
package com.ibm.datatools.project.ui.rda.extensions.properties;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.internal.core.resource.DataModelResource;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

public class ProblemsMarkerNavigationProvider implements IMarkerNavigationSelectionProvider{

	public boolean provides(IEditorPart editor, IMarker marker) {
		boolean provides = false;
		try{
			// getType can throw if the marker no longer exists; the catch below turns that into
			// false.
			if (marker.getType().equals("com.ibm.datatools.diagram.er.properties.intersectProblem")){
				provides = true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return provides;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider#doGotoMarker(org.eclipse.core.resources.IMarker)
	 */
	public void doGotoMarker(IMarker marker) {
		gotoProblemsMarker(marker);
	}
	
	private void gotoProblemsMarker(IMarker marker){
		try{
			// The attribute is expected to be a String holding the diagram name; any other type
			// makes the cast throw, and the catch below absorbs it.
			String name = (String)marker.getAttribute("location");
			Resource emfDiagramResource=null;
			
			emfDiagramResource = EMFUtilities.getEMFResource(marker.getResource());
			if (emfDiagramResource != null)
			{	
				// Ensures that the resource at this URI is loaded before its contents are walked.
				EMFUtilities.getOrLoadEMFResource(emfDiagramResource.getURI());
				// The cast assumes that the marker's resource is a data model resource; if not,
				// the ClassCastException is caught below.
				DataModelResource dm = (DataModelResource)emfDiagramResource;
				Iterator iter = dm.getAllContents();
				
				while(iter.hasNext()){
					EObject eObject = (EObject)iter.next();
					if (eObject instanceof DataDiagram){
						DataDiagram dd = (DataDiagram)eObject;
						// A diagram with a null name is skipped and the search continues.
						if (dd.getName() != null && dd.getName().equals(name)){
							IRegistrationManager.INSTANCE.openEditor(dd);
							// Stops at the first diagram with a matching name, so later diagrams
							// with the same name are never opened.
							return;
						}						
					}

				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	private void showInDiagrams(List elements){
		
	}
}
