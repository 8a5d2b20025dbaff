/*
 * EMF model object for one file entry, holding a path string and a permission string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SFileEntry extends EObject {
	String getPath();

	void setPath(String value);

	String getPermission();

	void setPermission(String value);

}
