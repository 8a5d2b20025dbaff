/*
 * Declares boolean checks for a document root: validate() for the whole object, then one method
 * per feature, each receiving that feature's current value. The first three take the raw mixed
 * FeatureMap and two String-to-String EMaps. Each of the rest takes one typed top-level element,
 * such as a control command, a table set or a software update. The interface therefore lists every
 * element kind the root exposes as a feature.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.SPackage;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutput;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.DocumentRoot}.
 */
public interface DocumentRootValidator {
	boolean validate();

	boolean validateMixed(FeatureMap value);
	/**
	 * This method and the next share the parameter type EMap<String, String>, so a mix-up between
	 * them still compiles. Only the method name separates namespace prefixes from schema
	 * locations.
	 */
	boolean validateXMLNSPrefixMap(EMap<String, String> value);
	boolean validateXSISchemaLocation(EMap<String, String> value);
	/**
	 * Each check from here on takes exactly one element object. The types allow a null argument,
	 * so an implementation has to decide what an absent element means.
	 */
	boolean validateAcceleratorOptions(AAcceleratorOptions value);
	boolean validateControlCommand(CControlCommand value);
	boolean validateControlResult(CControlResult value);
	boolean validateDiagnosticCommand(DDiagnosticInput value);
	boolean validateDiagnosticOutput(DDiagnosticOutput value);
	boolean validateFederatedTableSetInput(TFederatedTableSetInput value);
	boolean validateFederatedTableSetOutput(TFederatedTableSetOutput value);
	boolean validateMessageControl(MMessageControl value);
	boolean validateMessageOutput(MMessageOutput value);
	boolean validatePackage(SPackage value);
	boolean validateQueryList(QQueryList value);
	boolean validateQuerySelection(QQuerySelection value);
	/**
	 * Command and result, and update and update result, are separate types, so request and
	 * response documents go through different checks.
	 */
	boolean validateSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand value);
	boolean validateSoftwareMaintenanceResult(SSoftwareMaintenanceResult value);
	boolean validateSoftwareUpdate(SSoftwareUpdate value);
	boolean validateSoftwareUpdateResult(SSoftwareUpdateResult value);
	boolean validateTableInformation(TTableInformations value);
	boolean validateTableSet(TTableSet value);
	boolean validateTableSetDetails(TTableSetDetails value);
	/**
	 * Each of the six table-set checks from here on takes its own specification type. Passing the
	 * wrong kind of table set therefore fails at compile time rather than at run time.
	 */
	boolean validateTableSetForArchiving(TTableArchivingSpecifications value);
	boolean validateTableSetForLoad(TTableLoadSpecifications value);
	boolean validateTableSetForRemove(TTableRemoveSpecifications value);
	boolean validateTableSetForRestoreArchiving(TTableRestoreSpecifications value);
	boolean validateTableSetForSetTablesReplication(TTableSetForSetTablesReplication value);
	boolean validateTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema value);
	boolean validateTableSpecifications(TTableSpecifications value);
}
