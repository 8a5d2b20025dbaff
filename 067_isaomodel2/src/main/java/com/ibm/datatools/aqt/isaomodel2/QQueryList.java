/*
 * Holds a list of short query records plus a version that can be unset and tested.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface QQueryList extends EObject {
	EList<QQueryShortInformation> getQuery();
	QQueryListVersion getVersion();
	void setVersion(QQueryListVersion value);
	void unsetVersion();
	boolean isSetVersion();
}
