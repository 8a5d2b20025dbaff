/*
 * Declares the XML document root: mixed content, namespace prefix and schema location maps, and
 * one getter/setter pair for each possible top-level element, from control commands and results to
 * mart lists, mart models, status, messages, packages, maintenance commands and table-update
 * specifications.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {

	/**
	 * Holds the root's content as a feature map, which is how EMF keeps XML mixed text and
	 * elements in document order.
	 */
	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	CControlCommand getControlCommand();

	void setControlCommand(CControlCommand value);

	CControlResult getControlResult();

	void setControlResult(CControlResult value);

	LMartList getMartList();

	void setMartList(LMartList value);

	MartModel getMartModel();

	void setMartModel(MartModel value);

	FMartStatus getMartStatus();

	void setMartStatus(FMartStatus value);

	MMessageControl getMessageControl();

	void setMessageControl(MMessageControl value);

	MMessageOutput getMessageOutput();

	void setMessageOutput(MMessageOutput value);

	SPackage getPackage();

	void setPackage(SPackage value);

	SSoftwareMaintenanceCommand getSoftwareMaintenanceCommand();

	void setSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand value);

	UUpdateMartTableSpecification getUpdateMartTableSpecification();

	void setUpdateMartTableSpecification(UUpdateMartTableSpecification value);

}
