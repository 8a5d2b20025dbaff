/*
 * Caps the number of rows and picks a QOrder sort key; either can be unset, and isSet reports
 * whether it was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface QQuerySelectionResult extends EObject {
	long getMaxRows();
	void setMaxRows(long value);
	void unsetMaxRows();
	boolean isSetMaxRows();
	QOrder getOrder();
	void setOrder(QOrder value);
	void unsetOrder();
	boolean isSetOrder();
}
