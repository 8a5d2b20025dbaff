/*
 * Describes a software maintenance command built from an apply part, a transfer part and an
 * unsettable command version.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareMaintenanceCommand extends EObject{
	
	SApplyType getApply();

	void setApply(SApplyType value);

	STransferType getTransfer();

	void setTransfer(STransferType value);

	SSoftwareMaintenanceCommandVersion getVersion();
	void setVersion(SSoftwareMaintenanceCommandVersion value);

	void unsetVersion();

	boolean isSetVersion();

}
