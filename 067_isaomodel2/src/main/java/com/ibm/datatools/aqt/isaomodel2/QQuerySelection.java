/*
 * Groups a filter choosing which queries to select with a result spec for how to return them, plus
 * an unsettable version.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface QQuerySelection extends EObject {
	QQuerySelectionFilter getFilter();
	void setFilter(QQuerySelectionFilter value);
	QQuerySelectionResult getResult();
	void setResult(QQuerySelectionResult value);
	QQuerySelectionVersion getVersion();
	void setVersion(QQuerySelectionVersion value);
	void unsetVersion();
	boolean isSetVersion();
}
