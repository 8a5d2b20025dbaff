/*
 * Navigates from a validation problem marker to the model elements it names. provides accepts only
 * markers of the validation problem type. doGotoMarker resolves the marker's file to an EMF
 * resource, makes sure it is loaded, and looks up each id listed in the marker's "elementId"
 * attribute. Found SQLObject elements are selected and revealed in the project explorer view, and
 * all other found elements go to the diagram branch. Any exception is caught and printed, so a
 * failed navigation leaves the workbench unchanged.
 */
package com.ibm.datatools.validation.ui.problemsNavigation;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IMarker;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ISetSelectionTarget;

public class ProblemsMarkerNavigationProvider implements IMarkerNavigationSelectionProvider {

	/**
	 * Returns true only when the marker type string matches the validation problem type exactly;
	 * an exception while reading the type is printed and the answer stays false.
	 */
	public boolean provides(IEditorPart editor, IMarker marker) {
		boolean provides = false;
		try {
			if (marker.getType().equals("com.ibm.datatools.validation.ui.validationProblem")) {
				provides = true;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}    
		return provides;
	}

	public void doGotoMarker(IMarker marker) {
		gotoProblemsMarker(marker);
	}

	private void gotoProblemsMarker(IMarker marker) {
		try {         
			marker.getResource();        
			Resource resource = EMFUtilities.getEMFResource(marker.getResource());
			if (resource != null) {
				EMFUtilities.getOrLoadEMFResource(resource.getURI());
				List notationElements = new ArrayList();
				List semanticElements = new ArrayList();
				// The attribute holds whitespace-separated ids, so "a1 b2" yields ids a1 and b2; a
				// missing attribute gives an empty string, no ids, and nothing is shown.
				String elementIds = marker.getAttribute("elementId", "");
				List idList = new ArrayList();
				StringTokenizer ids = new StringTokenizer(elementIds);
				while (ids.hasMoreTokens())
					idList.add(ids.nextToken());
				Iterator idItor = idList.iterator();
				List elements = new LinkedList();
				while (idItor.hasNext()) {
					// Looking ids up through XMLResource needs the resource to be an XML resource;
					// an id with no matching object returns null and is dropped.
					EObject o = ((XMLResource)resource).getEObject((String)idItor.next());
					if (o != null)
						elements.add(o);
				}

				Iterator iter = elements.iterator();
				// Elements are split by kind: SQLObject instances are shown in the explorer, and
				// everything else is collected as a notation element.
				while (iter.hasNext()) {
					EObject element = (EObject)iter.next();
					if (element != null && element instanceof SQLObject){
						semanticElements.add(element);
					}
					else {
						notationElements.add(element);
					}
				}
				// Each target is opened only when it has at least one element, so a marker whose
				// ids all fail to resolve opens no view.
				if (semanticElements.size() > 0){  
					showInExplorer(semanticElements);
				}
				if (notationElements.size()>0){
					showInDiagrams(notationElements);        
				}	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showInExplorer(List elements) {
		// Opens the explorer view by its id; the selection is applied only when that view accepts
		// selections through ISetSelectionTarget.
		IViewPart view = WorkbenchPartActivator.showView("com.ibm.datatools.project.ui.projectExplorer");  
		if (view != null && view instanceof ISetSelectionTarget) {
			ISelection selection = new StructuredSelection(elements);
			((ISetSelectionTarget)view).selectReveal(selection);
		}
	}

	private void showInDiagrams(List elements) {
	}
}
