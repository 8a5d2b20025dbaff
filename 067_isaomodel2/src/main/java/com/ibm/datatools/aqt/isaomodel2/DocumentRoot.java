package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>DocumentRoot</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getDocumentRoot()
 * @model
 * @generated
 */
public interface DocumentRoot extends EObject {

	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	AAcceleratorOptions getAcceleratorOptions();

	void setAcceleratorOptions(AAcceleratorOptions value);

	CControlCommand getControlCommand();

	void setControlCommand(CControlCommand value);

	CControlResult getControlResult();

	void setControlResult(CControlResult value);

	DDiagnosticInput getDiagnosticCommand();

	void setDiagnosticCommand(DDiagnosticInput value);

	DDiagnosticOutput getDiagnosticOutput();

	void setDiagnosticOutput(DDiagnosticOutput value);

	TFederatedTableSetInput getFederatedTableSetInput();

	void setFederatedTableSetInput(TFederatedTableSetInput value);

	TFederatedTableSetOutput getFederatedTableSetOutput();

	void setFederatedTableSetOutput(TFederatedTableSetOutput value);

	MMessageControl getMessageControl();

	void setMessageControl(MMessageControl value);

	MMessageOutput getMessageOutput();

	void setMessageOutput(MMessageOutput value);

	SPackage getPackage();

	void setPackage(SPackage value);

	QQueryList getQueryList();

	void setQueryList(QQueryList value);

	QQuerySelection getQuerySelection();

	void setQuerySelection(QQuerySelection value);

	SSoftwareMaintenanceCommand getSoftwareMaintenanceCommand();

	void setSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand value);

	SSoftwareMaintenanceResult getSoftwareMaintenanceResult();

	void setSoftwareMaintenanceResult(SSoftwareMaintenanceResult value);

	SSoftwareUpdate getSoftwareUpdate();

	void setSoftwareUpdate(SSoftwareUpdate value);

	SSoftwareUpdateResult getSoftwareUpdateResult();

	void setSoftwareUpdateResult(SSoftwareUpdateResult value);

	TTableInformations getTableInformation();

	void setTableInformation(TTableInformations value);

	TTableSet getTableSet();

	void setTableSet(TTableSet value);

	TTableSetDetails getTableSetDetails();

	void setTableSetDetails(TTableSetDetails value);

	TTableArchivingSpecifications getTableSetForArchiving();

	void setTableSetForArchiving(TTableArchivingSpecifications value);

	TTableLoadSpecifications getTableSetForLoad();

	void setTableSetForLoad(TTableLoadSpecifications value);

	TTableRemoveSpecifications getTableSetForRemove();

	void setTableSetForRemove(TTableRemoveSpecifications value);

	TTableRestoreSpecifications getTableSetForRestoreArchiving();

	void setTableSetForRestoreArchiving(TTableRestoreSpecifications value);

	TTableSetForSetTablesReplication getTableSetForSetTablesReplication();

	void setTableSetForSetTablesReplication(TTableSetForSetTablesReplication value);

	TTableSetForSynchronizeSchema getTableSetForSynchronizeSchema();

	void setTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema value);

	TTableSpecifications getTableSpecifications();

	void setTableSpecifications(TTableSpecifications value);

} // DocumentRoot
