/*
 * Supplies a structured viewer with the details of a model element's annotation whose source is
 * "UDP". getElements returns those key/value entries as an array, or an empty array without the
 * annotation; the other methods keep no state.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class UserDefinedPropertyContentProvider implements IStructuredContentProvider
{
	private static String USER_DEFINED_PROPERTIES = "UDP";
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() 
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) 
	{
		// The input must be an EModelElement; other types fail this cast.
		EModelElement emEle = (EModelElement)inputElement;
		EAnnotation ea = (EAnnotation)emEle.getEAnnotation(USER_DEFINED_PROPERTIES);
		// An empty array lets the viewer show no rows instead of failing on null.
		if ( ea == null ) return new Object[0];
		return (Object[])ea.getDetails().toArray();
	}
}
