/*
 * Gives SQL statement annotations matching ids built from their owner and statement name, and
 * resolves such ids back to annotations. An EAnnotation whose source is SQL_Statement_URI and
 * which has a SQL_Statement_NAME detail gets the container's matching id, then the separator, then
 * that name. Any other object gets the fragment-based id of the superclass. Both lookup entry
 * points first try to read an id in this form and fall back to the superclass when no such
 * annotation is found.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.URIFragmentMatcher;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsMatcher extends URIFragmentMatcher {
	
	private String ANNOTATION_KEY_SEPARATOR = "<<"; //$NON-NLS-1$
	
	@Override
	protected String getMatchingIdImpl(Resource resource, EObject object) {
		if (object.eClass() == EcorePackage.eINSTANCE.getEAnnotation()) {
			EAnnotation annotation = (EAnnotation) object;
			StringBuffer sb = new StringBuffer();
			if ("SQL_Statement_URI".equals(annotation.getSource())) { //$NON-NLS-1$
				Object value = annotation.getDetails().get(
						"SQL_Statement_NAME"); //$NON-NLS-1$
				if (value != null) {
					// The container's id comes from getMatchingId, so a parent that is itself such
					// an annotation gets the same treatment. For a parent id P and name Q, the
					// result is P<<Q.
					sb.append(getMatchingId(resource, object.eContainer()));
					sb.append(ANNOTATION_KEY_SEPARATOR).append(value);
					String matchingId = sb.toString();					
					return matchingId;
				}
			}
		}
		// Reached for any object that is not an annotation, for other sources, and when the name
		// detail is missing.
		String id = super.getMatchingIdImpl(resource, object);
		
		return id;
	}
	
	private EObject findSqlStatement(Resource resource, String matchingId) {
		// The split is at the last separator, so a parent id that already holds a separator stays
		// whole as the parent part.
		int i = matchingId.lastIndexOf(ANNOTATION_KEY_SEPARATOR);
		if (i == -1) {
			return null;
		}
		String parentId = matchingId.substring(0, i);
		String findName = matchingId.substring(i + ANNOTATION_KEY_SEPARATOR.length());
		// A parent that cannot be found, or that cannot carry annotations, gives null, and the
		// caller then falls back to plain lookup with the full id.
		EObject eObject = super.findImpl(resource, parentId);
		if (eObject instanceof EModelElement) {
			EList<EAnnotation> eaList = ((EModelElement)eObject).getEAnnotations();			
			for (Iterator it=eaList.iterator(); it.hasNext(); ) {
				EAnnotation annotation = (EAnnotation) it.next();
                if ("SQL_Statement_URI".equals(annotation.getSource())) { //$NON-NLS-1$
                    String name = annotation.getDetails().get("SQL_Statement_NAME"); //$NON-NLS-1$
                    if(findName.equals(name)) {
                        return annotation;
                    }
                }				
			}
		}
		return null;
	}
	
	protected EObject findImpl(Resource resource, String matchingId) {
		EObject object = findSqlStatement(resource, matchingId);
		if (object != null) {
			return object;
		}
		return super.findImpl(resource, matchingId);
	}
	/**
	 * Mirrors findImpl for the public lookup, so ids in the statement form resolve through either
	 * entry point.
	 */
	public EObject find(Resource resource, String matchingId) {
		EObject object = findSqlStatement(resource, matchingId);
		if (object != null) {
			return object;
		}
		return super.find(resource, matchingId);
	}
}
