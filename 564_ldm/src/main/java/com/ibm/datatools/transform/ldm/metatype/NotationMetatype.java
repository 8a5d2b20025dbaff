package com.ibm.datatools.transform.ldm.metatype;

import com.ibm.xtools.transform.core.metatype.EMFMetatype;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Metatype for the generic GMF notation model. This can be used for any
 * diagram type.
 * 
 * 
 */
public class NotationMetatype extends EMFMetatype {

	static Class viewClass;

	public Object adaptSelection(Object selectedObj) {
		// If we've been handed an IAdaptable, try to adapt it to a view.
		// Any other selection yields null.
		View notationElement = null;

		if (selectedObj instanceof IAdaptable) {
			IAdaptable adapter = (IAdaptable) selectedObj;
			// The cached class is static and shared by all instances; a race at worst loads it
			// twice.
			Class clazz = viewClass;

			// Look up the View class once and cache it
			if (clazz == null) {
				try {
					clazz = Class.forName("org.eclipse.gmf.runtime.notation.View");
				} catch (ClassNotFoundException ex) {
					// A missing View class is rethrown as an error, as a missing link-time class
					// would be.
					throw new NoClassDefFoundError(ex.getMessage());
				}
				viewClass = clazz;
			}
			// Returns whatever the adaptable gives for View, which may be null.
			notationElement = (View) adapter.getAdapter(clazz);
		}

		return notationElement;
	}

	public String getReference(Object dataObject) {
		return super.getReference(dataObject);
	}

	public Object resolveReference(String refString) {
		return super.resolveReference(refString);
	}

	public String getDisplayName(Object dataObject) {
		return super.getDisplayName(dataObject);
	}
}
