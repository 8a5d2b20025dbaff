/*
 * Wraps one mart's status in a mart object together with an optional, unsettable format version.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface FMartStatus extends EObject {

	FMartStatus1 getMart();

	void setMart(FMartStatus1 value);

	FMartStatusVersion getVersion();

	void setVersion(FMartStatusVersion value);

	void unsetVersion();

	boolean isSetVersion();

}
