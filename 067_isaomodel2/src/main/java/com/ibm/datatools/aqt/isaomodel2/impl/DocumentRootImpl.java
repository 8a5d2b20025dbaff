/*
 * Implements a model root object whose 26 typed element features are not kept in fields but stored
 * as entries of one feature map, mixed. Each typed getter looks its feature up in that map and
 * casts the value. Each setter replaces the feature's entry. Each basicSet method adds or removes
 * the entry while gathering notifications into a chain. Beside mixed sit two string-to-string
 * maps, created on first use like mixed. The reflective methods eGet, eSet, eUnset, eIsSet and
 * eInverseRemove dispatch on feature IDs 0 to 28 to these accessors and pass any other ID to the
 * superclass.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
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

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getAcceleratorOptions <em>Accelerator Options</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getControlCommand <em>Control Command</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getControlResult <em>Control Result</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getDiagnosticCommand <em>Diagnostic Command</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getDiagnosticOutput <em>Diagnostic Output</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getFederatedTableSetInput <em>Federated Table Set Input</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getFederatedTableSetOutput <em>Federated Table Set Output</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getMessageControl <em>Message Control</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getMessageOutput <em>Message Output</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getPackage <em>Package</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getQueryList <em>Query List</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getQuerySelection <em>Query Selection</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getSoftwareMaintenanceCommand <em>Software Maintenance Command</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getSoftwareMaintenanceResult <em>Software Maintenance Result</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getSoftwareUpdate <em>Software Update</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getSoftwareUpdateResult <em>Software Update Result</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableInformation <em>Table Information</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSet <em>Table Set</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetDetails <em>Table Set Details</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForArchiving <em>Table Set For Archiving</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForLoad <em>Table Set For Load</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForRemove <em>Table Set For Remove</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForRestoreArchiving <em>Table Set For Restore Archiving</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForSetTablesReplication <em>Table Set For Set Tables Replication</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSetForSynchronizeSchema <em>Table Set For Synchronize Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DocumentRootImpl#getTableSpecifications <em>Table Specifications</em>}</li>
 * </ul>
 * Feature IDs 0 to 28 follow the order of this list.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap<String, String> xSISchemaLocation;

	/**
	 * Protected, so only subclasses and classes in this package can call it directly. All three
	 * collection fields start out null and are created on first access.
	 */
	protected DocumentRootImpl() {
		super();
	}

	/**
	 * EObjectImpl uses the class returned here as this object's class; its features are the ones
	 * the integer IDs in the switch methods below refer to.
	 */
	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	public FeatureMap getMixed() {
		// The map is created on the first call rather than in the constructor, so a root that is
		// never read or written holds no map. eIsSet tests the field itself so that it does not
		// trigger this creation.
		if (mixed == null) {
			// The owner and feature ID 0 passed here make the map report its changes against this
			// object and the mixed feature.
			mixed = new BasicFeatureMap(this, 0);
		}
		// Every typed accessor below goes through this method, so the map exists once any of them
		// has run, even a plain getter.
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		// Created lazily for the same reason as mixed; eIsSet case 1 reads the field directly to
		// avoid creating it.
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects of Ecore's string-to-string entry
			// class; owner this and ID 1 tie the map to this object's feature 1.
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			// Built the same way as the prefix map but with feature ID 2, so its changes are
			// reported against the schema-location feature.
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	@Override
	public AAcceleratorOptions getAcceleratorOptions() {
		// Feature ID 3. Reads the single value stored under this feature in mixed and casts it.
		// The true flag asks the map to resolve a proxy value before returning it, and the result
		// is null when mixed has no entry for the feature.
		return (AAcceleratorOptions)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__ACCELERATOR_OPTIONS, true);
	}

	/**
	 * Low-level variant used by eInverseRemove. basicAdd changes mixed without dispatching its own
	 * notification and adds it to msgs instead, which the caller returns and dispatches. Called
	 * with null, it takes the feature's existing entry out of mixed.
	 */
	public NotificationChain basicSetAcceleratorOptions(AAcceleratorOptions newAcceleratorOptions, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__ACCELERATOR_OPTIONS, newAcceleratorOptions, msgs);
	}

	/**
	 * Replaces whatever value mixed holds for this feature and notifies listeners at once. Passing
	 * null removes the entry, which is how eUnset case 3 clears it.
	 */
	@Override
	public void setAcceleratorOptions(AAcceleratorOptions newAcceleratorOptions) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__ACCELERATOR_OPTIONS, newAcceleratorOptions);
	}

	@Override
	public CControlCommand getControlCommand() {
		// Feature ID 4, read the same way as feature 3. The cast means a value of another type
		// stored under this feature would fail here with ClassCastException.
		return (CControlCommand)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND, true);
	}

	/**
	 * Reached from eInverseRemove case 4 with a null value when the contained command is being
	 * detached from this root.
	 */
	public NotificationChain basicSetControlCommand(CControlCommand newControlCommand, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND, newControlCommand, msgs);
	}

	/**
	 * Example: after setControlCommand(c), getControlCommand() returns c and eIsSet(4) is true.
	 * After setControlCommand(null), the entry is gone, so the getter returns null and eIsSet(4)
	 * is false.
	 */
	@Override
	public void setControlCommand(CControlCommand newControlCommand) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND, newControlCommand);
	}

	@Override
	public CControlResult getControlResult() {
		// Feature ID 5; eGet, eSet, eUnset and eIsSet all route case 5 to the accessors of this
		// result.
		return (CControlResult)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT, true);
	}

	/**
	 * Returns the chain it was given, extended with the removal or addition notification, so
	 * callers must dispatch it.
	 */
	public NotificationChain basicSetControlResult(CControlResult newControlResult, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT, newControlResult, msgs);
	}

	@Override
	public void setControlResult(CControlResult newControlResult) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT, newControlResult);
	}

	@Override
	public DDiagnosticInput getDiagnosticCommand() {
		// Feature ID 6 is reached through the diagnostic command accessors but is typed
		// DDiagnosticInput; eSet case 6 casts to this same type.
		return (DDiagnosticInput)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_COMMAND, true);
	}

	public NotificationChain basicSetDiagnosticCommand(DDiagnosticInput newDiagnosticCommand, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_COMMAND, newDiagnosticCommand, msgs);
	}

	@Override
	public void setDiagnosticCommand(DDiagnosticInput newDiagnosticCommand) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_COMMAND, newDiagnosticCommand);
	}

	@Override
	public DDiagnosticOutput getDiagnosticOutput() {
		// Feature ID 7, typed DDiagnosticOutput; its basicSet method serves eInverseRemove case 7.
		return (DDiagnosticOutput)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT, true);
	}

	public NotificationChain basicSetDiagnosticOutput(DDiagnosticOutput newDiagnosticOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT, newDiagnosticOutput, msgs);
	}

	@Override
	public void setDiagnosticOutput(DDiagnosticOutput newDiagnosticOutput) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT, newDiagnosticOutput);
	}

	@Override
	public TFederatedTableSetInput getFederatedTableSetInput() {
		// Feature ID 8; this input and the output at ID 9 are separate entries in mixed.
		return (TFederatedTableSetInput)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT, true);
	}

	public NotificationChain basicSetFederatedTableSetInput(TFederatedTableSetInput newFederatedTableSetInput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT, newFederatedTableSetInput, msgs);
	}

	@Override
	public void setFederatedTableSetInput(TFederatedTableSetInput newFederatedTableSetInput) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT, newFederatedTableSetInput);
	}

	@Override
	public TFederatedTableSetOutput getFederatedTableSetOutput() {
		// Feature ID 9. It is read, set and detached exactly like ID 8, but under its own feature
		// literal, so the two never overwrite each other.
		return (TFederatedTableSetOutput)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT, true);
	}

	public NotificationChain basicSetFederatedTableSetOutput(TFederatedTableSetOutput newFederatedTableSetOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT, newFederatedTableSetOutput, msgs);
	}

	@Override
	public void setFederatedTableSetOutput(TFederatedTableSetOutput newFederatedTableSetOutput) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT, newFederatedTableSetOutput);
	}

	@Override
	public MMessageControl getMessageControl() {
		// Feature ID 10, typed MMessageControl.
		return (MMessageControl)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL, true);
	}

	public NotificationChain basicSetMessageControl(MMessageControl newMessageControl, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL, newMessageControl, msgs);
	}

	@Override
	public void setMessageControl(MMessageControl newMessageControl) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL, newMessageControl);
	}

	@Override
	public MMessageOutput getMessageOutput() {
		// Feature ID 11, typed MMessageOutput.
		return (MMessageOutput)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT, true);
	}

	public NotificationChain basicSetMessageOutput(MMessageOutput newMessageOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT, newMessageOutput, msgs);
	}

	@Override
	public void setMessageOutput(MMessageOutput newMessageOutput) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT, newMessageOutput);
	}

	@Override
	public SPackage getPackage() {
		// Feature ID 12; the value is an SPackage element stored in mixed, like every other typed
		// feature here.
		return (SPackage)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__PACKAGE, true);
	}

	public NotificationChain basicSetPackage(SPackage newPackage, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__PACKAGE, newPackage, msgs);
	}

	@Override
	public void setPackage(SPackage newPackage) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__PACKAGE, newPackage);
	}

	@Override
	public QQueryList getQueryList() {
		// Feature ID 13, typed QQueryList.
		return (QQueryList)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_LIST, true);
	}

	public NotificationChain basicSetQueryList(QQueryList newQueryList, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_LIST, newQueryList, msgs);
	}

	@Override
	public void setQueryList(QQueryList newQueryList) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_LIST, newQueryList);
	}

	@Override
	public QQuerySelection getQuerySelection() {
		// Feature ID 14, typed QQuerySelection.
		return (QQuerySelection)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_SELECTION, true);
	}

	public NotificationChain basicSetQuerySelection(QQuerySelection newQuerySelection, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_SELECTION, newQuerySelection, msgs);
	}

	@Override
	public void setQuerySelection(QQuerySelection newQuerySelection) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__QUERY_SELECTION, newQuerySelection);
	}

	@Override
	public SSoftwareMaintenanceCommand getSoftwareMaintenanceCommand() {
		// Feature ID 15; this maintenance command and the result at ID 16 are distinct feature
		// entries.
		return (SSoftwareMaintenanceCommand)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND, true);
	}

	public NotificationChain basicSetSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand newSoftwareMaintenanceCommand, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND, newSoftwareMaintenanceCommand, msgs);
	}

	@Override
	public void setSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand newSoftwareMaintenanceCommand) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND, newSoftwareMaintenanceCommand);
	}

	@Override
	public SSoftwareMaintenanceResult getSoftwareMaintenanceResult() {
		// Feature ID 16, typed SSoftwareMaintenanceResult.
		return (SSoftwareMaintenanceResult)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT, true);
	}

	public NotificationChain basicSetSoftwareMaintenanceResult(SSoftwareMaintenanceResult newSoftwareMaintenanceResult, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT, newSoftwareMaintenanceResult, msgs);
	}

	@Override
	public void setSoftwareMaintenanceResult(SSoftwareMaintenanceResult newSoftwareMaintenanceResult) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT, newSoftwareMaintenanceResult);
	}

	@Override
	public SSoftwareUpdate getSoftwareUpdate() {
		// Feature ID 17; this update and its result at ID 18 are separate features.
		return (SSoftwareUpdate)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE, true);
	}

	public NotificationChain basicSetSoftwareUpdate(SSoftwareUpdate newSoftwareUpdate, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE, newSoftwareUpdate, msgs);
	}

	@Override
	public void setSoftwareUpdate(SSoftwareUpdate newSoftwareUpdate) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE, newSoftwareUpdate);
	}

	@Override
	public SSoftwareUpdateResult getSoftwareUpdateResult() {
		// Feature ID 18, typed SSoftwareUpdateResult.
		return (SSoftwareUpdateResult)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT, true);
	}

	public NotificationChain basicSetSoftwareUpdateResult(SSoftwareUpdateResult newSoftwareUpdateResult, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT, newSoftwareUpdateResult, msgs);
	}

	@Override
	public void setSoftwareUpdateResult(SSoftwareUpdateResult newSoftwareUpdateResult) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT, newSoftwareUpdateResult);
	}

	@Override
	public TTableInformations getTableInformation() {
		// Feature ID 19. The accessor name is singular, but the value type is TTableInformations,
		// and eSet case 19 casts to that type.
		return (TTableInformations)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_INFORMATION, true);
	}

	public NotificationChain basicSetTableInformation(TTableInformations newTableInformation, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_INFORMATION, newTableInformation, msgs);
	}

	@Override
	public void setTableInformation(TTableInformations newTableInformation) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_INFORMATION, newTableInformation);
	}

	@Override
	public TTableSet getTableSet() {
		// Feature ID 20, typed TTableSet.
		return (TTableSet)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET, true);
	}

	public NotificationChain basicSetTableSet(TTableSet newTableSet, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET, newTableSet, msgs);
	}

	@Override
	public void setTableSet(TTableSet newTableSet) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET, newTableSet);
	}

	@Override
	public TTableSetDetails getTableSetDetails() {
		// Feature ID 21, typed TTableSetDetails.
		return (TTableSetDetails)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_DETAILS, true);
	}

	public NotificationChain basicSetTableSetDetails(TTableSetDetails newTableSetDetails, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_DETAILS, newTableSetDetails, msgs);
	}

	@Override
	public void setTableSetDetails(TTableSetDetails newTableSetDetails) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_DETAILS, newTableSetDetails);
	}

	@Override
	public TTableArchivingSpecifications getTableSetForArchiving() {
		// Feature ID 22; the value type is TTableArchivingSpecifications rather than a table-set
		// type, and eSet case 22 casts to it.
		return (TTableArchivingSpecifications)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING, true);
	}

	public NotificationChain basicSetTableSetForArchiving(TTableArchivingSpecifications newTableSetForArchiving, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING, newTableSetForArchiving, msgs);
	}

	@Override
	public void setTableSetForArchiving(TTableArchivingSpecifications newTableSetForArchiving) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING, newTableSetForArchiving);
	}

	@Override
	public TTableLoadSpecifications getTableSetForLoad() {
		// Feature ID 23, typed TTableLoadSpecifications.
		return (TTableLoadSpecifications)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_LOAD, true);
	}

	public NotificationChain basicSetTableSetForLoad(TTableLoadSpecifications newTableSetForLoad, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_LOAD, newTableSetForLoad, msgs);
	}

	@Override
	public void setTableSetForLoad(TTableLoadSpecifications newTableSetForLoad) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_LOAD, newTableSetForLoad);
	}

	@Override
	public TTableRemoveSpecifications getTableSetForRemove() {
		// Feature ID 24, typed TTableRemoveSpecifications.
		return (TTableRemoveSpecifications)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE, true);
	}

	public NotificationChain basicSetTableSetForRemove(TTableRemoveSpecifications newTableSetForRemove, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE, newTableSetForRemove, msgs);
	}

	@Override
	public void setTableSetForRemove(TTableRemoveSpecifications newTableSetForRemove) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE, newTableSetForRemove);
	}

	@Override
	public TTableRestoreSpecifications getTableSetForRestoreArchiving() {
		// Feature ID 25, typed TTableRestoreSpecifications, the type eSet case 25 casts to.
		return (TTableRestoreSpecifications)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING, true);
	}

	public NotificationChain basicSetTableSetForRestoreArchiving(TTableRestoreSpecifications newTableSetForRestoreArchiving, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING, newTableSetForRestoreArchiving, msgs);
	}

	@Override
	public void setTableSetForRestoreArchiving(TTableRestoreSpecifications newTableSetForRestoreArchiving) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING, newTableSetForRestoreArchiving);
	}

	@Override
	public TTableSetForSetTablesReplication getTableSetForSetTablesReplication() {
		// Feature ID 26, typed TTableSetForSetTablesReplication.
		return (TTableSetForSetTablesReplication)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION, true);
	}

	public NotificationChain basicSetTableSetForSetTablesReplication(TTableSetForSetTablesReplication newTableSetForSetTablesReplication, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION, newTableSetForSetTablesReplication, msgs);
	}

	@Override
	public void setTableSetForSetTablesReplication(TTableSetForSetTablesReplication newTableSetForSetTablesReplication) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION, newTableSetForSetTablesReplication);
	}

	@Override
	public TTableSetForSynchronizeSchema getTableSetForSynchronizeSchema() {
		// Feature ID 27, typed TTableSetForSynchronizeSchema.
		return (TTableSetForSynchronizeSchema)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA, true);
	}

	public NotificationChain basicSetTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema newTableSetForSynchronizeSchema, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA, newTableSetForSynchronizeSchema, msgs);
	}

	@Override
	public void setTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema newTableSetForSynchronizeSchema) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA, newTableSetForSynchronizeSchema);
	}

	@Override
	public TTableSpecifications getTableSpecifications() {
		// Feature ID 28, the highest ID the switch methods handle themselves; any new feature
		// would need a case in each of them.
		return (TTableSpecifications)getMixed().get(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SPECIFICATIONS, true);
	}

	public NotificationChain basicSetTableSpecifications(TTableSpecifications newTableSpecifications, NotificationChain msgs) {
		// Serves eInverseRemove case 28, the last of the single-valued cases.
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SPECIFICATIONS, newTableSpecifications, msgs);
	}

	@Override
	public void setTableSpecifications(TTableSpecifications newTableSpecifications) {
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DOCUMENT_ROOT__TABLE_SPECIFICATIONS, newTableSpecifications);
	}

	/**
	 * Runs when a contained object is being detached from this root through the given feature.
	 * Each case drops that object from the matching collection or feature entry and adds the
	 * resulting notifications to msgs, which is returned for the caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// otherEnd is removed from mixed as a value, without a notification being
				// dispatched here; it is only added to msgs.
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case 1:
				// The cast to InternalEList gives access to basicRemove, so removing otherEnd from
				// the prefix map collects its notification in msgs instead of dispatching it.
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case 2:
				// Same step for the schema-location map, feature ID 2.
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case 3:
				// Passing null to a basicSet method removes that feature's entry from mixed and so
				// detaches the child. Cases 4 to 28 do the same for their own features.
				return basicSetAcceleratorOptions(null, msgs);
			case 4:
				return basicSetControlCommand(null, msgs);
			case 5:
				return basicSetControlResult(null, msgs);
			case 6:
				return basicSetDiagnosticCommand(null, msgs);
			case 7:
				return basicSetDiagnosticOutput(null, msgs);
			case 8:
				return basicSetFederatedTableSetInput(null, msgs);
			case 9:
				return basicSetFederatedTableSetOutput(null, msgs);
			case 10:
				return basicSetMessageControl(null, msgs);
			case 11:
				return basicSetMessageOutput(null, msgs);
			case 12:
				return basicSetPackage(null, msgs);
			case 13:
				return basicSetQueryList(null, msgs);
			case 14:
				return basicSetQuerySelection(null, msgs);
			case 15:
				return basicSetSoftwareMaintenanceCommand(null, msgs);
			case 16:
				return basicSetSoftwareMaintenanceResult(null, msgs);
			case 17:
				return basicSetSoftwareUpdate(null, msgs);
			case 18:
				return basicSetSoftwareUpdateResult(null, msgs);
			case 19:
				return basicSetTableInformation(null, msgs);
			case 20:
				return basicSetTableSet(null, msgs);
			case 21:
				return basicSetTableSetDetails(null, msgs);
			case 22:
				return basicSetTableSetForArchiving(null, msgs);
			case 23:
				return basicSetTableSetForLoad(null, msgs);
			case 24:
				return basicSetTableSetForRemove(null, msgs);
			case 25:
				return basicSetTableSetForRestoreArchiving(null, msgs);
			case 26:
				return basicSetTableSetForSetTablesReplication(null, msgs);
			case 27:
				return basicSetTableSetForSynchronizeSchema(null, msgs);
			case 28:
				return basicSetTableSpecifications(null, msgs);
		}
		// IDs outside 0 to 28 are passed to the superclass unchanged.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// With coreType set, callers receive the FeatureMap itself; otherwise they get the
				// map's wrapper.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case 1:
				// Example: eGet(1, true, true) returns the EMap, while eGet(1, true, false)
				// returns map(), a java.util.Map view over the same prefix entries.
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case 2:
				// Same split for the schema-location map: the EMap for core callers, its
				// java.util.Map view for everyone else.
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case 3:
				// Single-valued features ignore both flags and return the getter's result. That
				// result is null when mixed holds no entry, and the getter always resolves
				// proxies, whatever resolve says.
				return getAcceleratorOptions();
			case 4:
				return getControlCommand();
			case 5:
				return getControlResult();
			case 6:
				return getDiagnosticCommand();
			case 7:
				return getDiagnosticOutput();
			case 8:
				return getFederatedTableSetInput();
			case 9:
				return getFederatedTableSetOutput();
			case 10:
				return getMessageControl();
			case 11:
				return getMessageOutput();
			case 12:
				return getPackage();
			case 13:
				return getQueryList();
			case 14:
				return getQuerySelection();
			case 15:
				return getSoftwareMaintenanceCommand();
			case 16:
				return getSoftwareMaintenanceResult();
			case 17:
				return getSoftwareUpdate();
			case 18:
				return getSoftwareUpdateResult();
			case 19:
				return getTableInformation();
			case 20:
				return getTableSet();
			case 21:
				return getTableSetDetails();
			case 22:
				return getTableSetForArchiving();
			case 23:
				return getTableSetForLoad();
			case 24:
				return getTableSetForRemove();
			case 25:
				return getTableSetForRestoreArchiving();
			case 26:
				return getTableSetForSetTablesReplication();
			case 27:
				return getTableSetForSynchronizeSchema();
			case 28:
				return getTableSpecifications();
		}
		// Any other ID goes to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The whole content of mixed is replaced by newValue through the map's own set method,
			// rather than by assigning the field.
			case 0:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			// The map is set through its Setting interface, which replaces its content with
			// newValue. The EMap object itself stays the same.
			case 1:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case 2:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			// Each typed case casts newValue first, so a value of the wrong type throws
			// ClassCastException before mixed changes. A null value passes the cast and removes
			// the entry.
			case 3:
				setAcceleratorOptions((AAcceleratorOptions)newValue);
				return;
			case 4:
				setControlCommand((CControlCommand)newValue);
				return;
			case 5:
				setControlResult((CControlResult)newValue);
				return;
			case 6:
				setDiagnosticCommand((DDiagnosticInput)newValue);
				return;
			case 7:
				setDiagnosticOutput((DDiagnosticOutput)newValue);
				return;
			case 8:
				setFederatedTableSetInput((TFederatedTableSetInput)newValue);
				return;
			case 9:
				setFederatedTableSetOutput((TFederatedTableSetOutput)newValue);
				return;
			case 10:
				setMessageControl((MMessageControl)newValue);
				return;
			case 11:
				setMessageOutput((MMessageOutput)newValue);
				return;
			case 12:
				setPackage((SPackage)newValue);
				return;
			case 13:
				setQueryList((QQueryList)newValue);
				return;
			case 14:
				setQuerySelection((QQuerySelection)newValue);
				return;
			case 15:
				setSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand)newValue);
				return;
			case 16:
				setSoftwareMaintenanceResult((SSoftwareMaintenanceResult)newValue);
				return;
			case 17:
				setSoftwareUpdate((SSoftwareUpdate)newValue);
				return;
			case 18:
				setSoftwareUpdateResult((SSoftwareUpdateResult)newValue);
				return;
			case 19:
				setTableInformation((TTableInformations)newValue);
				return;
			case 20:
				setTableSet((TTableSet)newValue);
				return;
			case 21:
				setTableSetDetails((TTableSetDetails)newValue);
				return;
			case 22:
				setTableSetForArchiving((TTableArchivingSpecifications)newValue);
				return;
			case 23:
				setTableSetForLoad((TTableLoadSpecifications)newValue);
				return;
			case 24:
				setTableSetForRemove((TTableRemoveSpecifications)newValue);
				return;
			case 25:
				setTableSetForRestoreArchiving((TTableRestoreSpecifications)newValue);
				return;
			case 26:
				setTableSetForSetTablesReplication((TTableSetForSetTablesReplication)newValue);
				return;
			case 27:
				setTableSetForSynchronizeSchema((TTableSetForSynchronizeSchema)newValue);
				return;
			case 28:
				setTableSpecifications((TTableSpecifications)newValue);
				return;
		}
		// Unhandled IDs are passed to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting a many-valued feature empties it but keeps the collection object.
				// eIsSet then reports false because the collection is empty, not because the field
				// is null.
				getMixed().clear();
				return;
			case 1:
				// Clears all prefix entries; the map stays allocated and is reused by later puts.
				getXMLNSPrefixMap().clear();
				return;
			case 2:
				getXSISchemaLocation().clear();
				return;
			case 3:
				// Single-valued features are unset by storing null, which takes their entry out of
				// mixed. Cases 4 to 28 follow the same pattern.
				setAcceleratorOptions((AAcceleratorOptions)null);
				return;
			case 4:
				setControlCommand((CControlCommand)null);
				return;
			case 5:
				setControlResult((CControlResult)null);
				return;
			case 6:
				setDiagnosticCommand((DDiagnosticInput)null);
				return;
			case 7:
				setDiagnosticOutput((DDiagnosticOutput)null);
				return;
			case 8:
				setFederatedTableSetInput((TFederatedTableSetInput)null);
				return;
			case 9:
				setFederatedTableSetOutput((TFederatedTableSetOutput)null);
				return;
			case 10:
				setMessageControl((MMessageControl)null);
				return;
			case 11:
				setMessageOutput((MMessageOutput)null);
				return;
			case 12:
				setPackage((SPackage)null);
				return;
			case 13:
				setQueryList((QQueryList)null);
				return;
			case 14:
				setQuerySelection((QQuerySelection)null);
				return;
			case 15:
				setSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand)null);
				return;
			case 16:
				setSoftwareMaintenanceResult((SSoftwareMaintenanceResult)null);
				return;
			case 17:
				setSoftwareUpdate((SSoftwareUpdate)null);
				return;
			case 18:
				setSoftwareUpdateResult((SSoftwareUpdateResult)null);
				return;
			case 19:
				setTableInformation((TTableInformations)null);
				return;
			case 20:
				setTableSet((TTableSet)null);
				return;
			case 21:
				setTableSetDetails((TTableSetDetails)null);
				return;
			case 22:
				setTableSetForArchiving((TTableArchivingSpecifications)null);
				return;
			case 23:
				setTableSetForLoad((TTableLoadSpecifications)null);
				return;
			case 24:
				setTableSetForRemove((TTableRemoveSpecifications)null);
				return;
			case 25:
				setTableSetForRestoreArchiving((TTableRestoreSpecifications)null);
				return;
			case 26:
				setTableSetForSetTablesReplication((TTableSetForSetTablesReplication)null);
				return;
			case 27:
				setTableSetForSynchronizeSchema((TTableSetForSynchronizeSchema)null);
				return;
			case 28:
				setTableSpecifications((TTableSpecifications)null);
				return;
		}
		// Unhandled IDs are passed to the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The field is tested directly so that asking does not create the map. A map that
				// exists but is empty counts as not set.
				return mixed != null && !mixed.isEmpty();
			case 1:
				// Same rule as case 0: a null field or an empty prefix map both give false.
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case 2:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case 3:
				// The typed cases call their getter, which creates mixed if it was still null. A
				// feature counts as set only when mixed stores a non-null value for it.
				return getAcceleratorOptions() != null;
			case 4:
				return getControlCommand() != null;
			case 5:
				return getControlResult() != null;
			case 6:
				return getDiagnosticCommand() != null;
			case 7:
				return getDiagnosticOutput() != null;
			case 8:
				return getFederatedTableSetInput() != null;
			case 9:
				return getFederatedTableSetOutput() != null;
			case 10:
				return getMessageControl() != null;
			case 11:
				return getMessageOutput() != null;
			case 12:
				return getPackage() != null;
			case 13:
				return getQueryList() != null;
			case 14:
				return getQuerySelection() != null;
			case 15:
				return getSoftwareMaintenanceCommand() != null;
			case 16:
				return getSoftwareMaintenanceResult() != null;
			case 17:
				return getSoftwareUpdate() != null;
			case 18:
				return getSoftwareUpdateResult() != null;
			case 19:
				return getTableInformation() != null;
			case 20:
				return getTableSet() != null;
			case 21:
				return getTableSetDetails() != null;
			case 22:
				return getTableSetForArchiving() != null;
			case 23:
				return getTableSetForLoad() != null;
			case 24:
				return getTableSetForRemove() != null;
			case 25:
				return getTableSetForRestoreArchiving() != null;
			case 26:
				return getTableSetForSetTablesReplication() != null;
			case 27:
				return getTableSetForSynchronizeSchema() != null;
			case 28:
				return getTableSpecifications() != null;
		}
		// Other IDs are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text, without the mixed part below.
		if (eIsProxy()) return super.toString();

		// Begins with the superclass text and appends mixed. The typed elements are entries of
		// mixed, so they show up inside it rather than as separate fields.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// If mixed was never created, this appends the text null, since StringBuffer prints a null
		// reference that way.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
