/*
 * Holds the root XML elements of a mart document, plus namespace-prefix and schema-location
 * mappings, as an EMF model object. Every root element is stored as an entry in one feature map,
 * mixed, so each typed getter and setter reads or writes that map under its own structural feature
 * instead of using a field of its own. The feature map and the two string maps are built lazily on
 * first access and then kept. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove
 * switch on the numeric feature ID and forward to the typed accessors. IDs they do not handle go
 * to the superclass.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FMartStatus;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MartModel;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;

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

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The returned class defines the feature IDs 0 to 12 that the reflective switches below
		// hard-code, so a change in the model's feature order must be mirrored in every switch.
		return MartPackage.Literals.DOCUMENT_ROOT;
	}

	// Feature IDs: 0 mixed, 1 XMLNS prefix map, 2 XSI schema location, 3-12 the root elements.
	@Override
	public FeatureMap getMixed() {
		// Built on first call with this object as owner and feature ID 0, so the map's
		// notifications report the mixed feature. Every element accessor goes through here, so
		// touching any element allocates the map.
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects typed by Ecore's string-to-string
			// entry class, and changes are reported as feature 1 of this object.
			xMLNSPrefixMap = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			// Built the same way as the prefix map, but changes are reported as feature 2.
			xSISchemaLocation = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	@Override
	public CControlCommand getControlCommand() {
		// Finds the entry stored under this element's feature in the mixed map, resolving a proxy
		// if one is stored, and yields null when there is no entry. The cast relies on the map
		// holding only this type under that feature.
		return (CControlCommand) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND, true);
	}

	/**
	 * Uses the feature map's internal basicAdd, which appends notifications to msgs instead of
	 * firing them, so a caller can batch them. eInverseRemove calls this with null for feature ID
	 * 3.
	 */
	public NotificationChain basicSetControlCommand(CControlCommand newControlCommand, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND,
				newControlCommand, msgs);
	}

	/**
	 * Going through the feature map's set, not basicAdd, lets the map raise the change
	 * notification itself. Each of the element setters below follows this pattern.
	 */
	@Override
	public void setControlCommand(CControlCommand newControlCommand) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_COMMAND, newControlCommand);
	}

	@Override
	public CControlResult getControlResult() {
		return (CControlResult) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT, true);
	}

	/**
	 * eInverseRemove calls this with null for feature ID 4.
	 */
	public NotificationChain basicSetControlResult(CControlResult newControlResult, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT,
				newControlResult, msgs);
	}

	@Override
	public void setControlResult(CControlResult newControlResult) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__CONTROL_RESULT, newControlResult);
	}

	@Override
	public LMartList getMartList() {
		return (LMartList) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__MART_LIST, true);
	}

	/**
	 * Same batching as the other basic setters; eInverseRemove uses it with null for feature ID 5.
	 */
	public NotificationChain basicSetMartList(LMartList newMartList, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__MART_LIST,
				newMartList, msgs);
	}

	@Override
	public void setMartList(LMartList newMartList) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__MART_LIST, newMartList);
	}

	@Override
	public MartModel getMartModel() {
		return (MartModel) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__MART_MODEL, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 6.
	 */
	public NotificationChain basicSetMartModel(MartModel newMartModel, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__MART_MODEL,
				newMartModel, msgs);
	}

	@Override
	public void setMartModel(MartModel newMartModel) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__MART_MODEL, newMartModel);
	}

	@Override
	public FMartStatus getMartStatus() {
		return (FMartStatus) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__MART_STATUS, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 7.
	 */
	public NotificationChain basicSetMartStatus(FMartStatus newMartStatus, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__MART_STATUS,
				newMartStatus, msgs);
	}

	@Override
	public void setMartStatus(FMartStatus newMartStatus) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__MART_STATUS, newMartStatus);
	}

	@Override
	public MMessageControl getMessageControl() {
		return (MMessageControl) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 8.
	 */
	public NotificationChain basicSetMessageControl(MMessageControl newMessageControl, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL,
				newMessageControl, msgs);
	}

	@Override
	public void setMessageControl(MMessageControl newMessageControl) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_CONTROL, newMessageControl);
	}

	@Override
	public MMessageOutput getMessageOutput() {
		return (MMessageOutput) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 9.
	 */
	public NotificationChain basicSetMessageOutput(MMessageOutput newMessageOutput, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT,
				newMessageOutput, msgs);
	}

	@Override
	public void setMessageOutput(MMessageOutput newMessageOutput) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__MESSAGE_OUTPUT, newMessageOutput);
	}

	@Override
	public SPackage getPackage() {
		return (SPackage) getMixed().get(MartPackage.Literals.DOCUMENT_ROOT__PACKAGE, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 10.
	 */
	public NotificationChain basicSetPackage(SPackage newPackage, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MartPackage.Literals.DOCUMENT_ROOT__PACKAGE, newPackage,
				msgs);
	}

	@Override
	public void setPackage(SPackage newPackage) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__PACKAGE, newPackage);
	}

	@Override
	public SSoftwareMaintenanceCommand getSoftwareMaintenanceCommand() {
		return (SSoftwareMaintenanceCommand) getMixed().get(
				MartPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 11.
	 */
	public NotificationChain basicSetSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand newSoftwareMaintenanceCommand,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				MartPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND, newSoftwareMaintenanceCommand, msgs);
	}

	@Override
	public void setSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand newSoftwareMaintenanceCommand) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND,
				newSoftwareMaintenanceCommand);
	}

	@Override
	public UUpdateMartTableSpecification getUpdateMartTableSpecification() {
		return (UUpdateMartTableSpecification) getMixed().get(
				MartPackage.Literals.DOCUMENT_ROOT__UPDATE_MART_TABLE_SPECIFICATION, true);
	}

	/**
	 * eInverseRemove uses this with null for feature ID 12, the last element feature.
	 */
	public NotificationChain basicSetUpdateMartTableSpecification(UUpdateMartTableSpecification newUpdateMartTableSpecification,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				MartPackage.Literals.DOCUMENT_ROOT__UPDATE_MART_TABLE_SPECIFICATION, newUpdateMartTableSpecification,
				msgs);
	}

	@Override
	public void setUpdateMartTableSpecification(UUpdateMartTableSpecification newUpdateMartTableSpecification) {
		((FeatureMap.Internal) getMixed()).set(MartPackage.Literals.DOCUMENT_ROOT__UPDATE_MART_TABLE_SPECIFICATION,
				newUpdateMartTableSpecification);
	}

	/**
	 * EMF calls this when the object at the other end of a link is detached. IDs 0 to 2 remove
	 * otherEnd from the matching list, and IDs 3 to 12 clear the matching element slot. Both paths
	 * add their notifications to msgs rather than firing them.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// The cast to InternalEList gives access to basicRemove, which removes otherEnd
			// without the inverse bookkeeping that would call back into this method.
			return ((InternalEList<?>) getMixed()).basicRemove(otherEnd, msgs);
		case 1:
			return ((InternalEList<?>) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList<?>) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
		case 3:
			return basicSetControlCommand(null, msgs);
		case 4:
			return basicSetControlResult(null, msgs);
		case 5:
			return basicSetMartList(null, msgs);
		case 6:
			return basicSetMartModel(null, msgs);
		case 7:
			return basicSetMartStatus(null, msgs);
		case 8:
			return basicSetMessageControl(null, msgs);
		case 9:
			return basicSetMessageOutput(null, msgs);
		case 10:
			return basicSetPackage(null, msgs);
		case 11:
			return basicSetSoftwareMaintenanceCommand(null, msgs);
		case 12:
			return basicSetUpdateMartTableSpecification(null, msgs);
		}
		// IDs outside 0 to 12 belong to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The element cases ignore resolve, because each of their getters always resolves proxies
		// through get(feature, true).
		switch (featureID) {
		case 0:
			// A coreType caller receives the raw FeatureMap; any other caller receives the map's
			// wrapper view.
			if (coreType)
				return getMixed();
			return ((FeatureMap.Internal) getMixed()).getWrapper();
		case 1:
			// With coreType the EMap itself is returned; otherwise its java.util.Map view from
			// map() is returned.
			if (coreType)
				return getXMLNSPrefixMap();
			else
				return getXMLNSPrefixMap().map();
		case 2:
			if (coreType)
				return getXSISchemaLocation();
			else
				return getXSISchemaLocation().map();
		case 3:
			return getControlCommand();
		case 4:
			return getControlResult();
		case 5:
			return getMartList();
		case 6:
			return getMartModel();
		case 7:
			return getMartStatus();
		case 8:
			return getMessageControl();
		case 9:
			return getMessageOutput();
		case 10:
			return getPackage();
		case 11:
			return getSoftwareMaintenanceCommand();
		case 12:
			return getUpdateMartTableSpecification();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each element case casts newValue, so a value of the wrong type throws
		// ClassCastException.
		switch (featureID) {
		case 0:
			((FeatureMap.Internal) getMixed()).set(newValue);
			return;
		case 1:
			((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
			return;
		case 2:
			((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
			return;
		case 3:
			setControlCommand((CControlCommand) newValue);
			return;
		case 4:
			setControlResult((CControlResult) newValue);
			return;
		case 5:
			setMartList((LMartList) newValue);
			return;
		case 6:
			setMartModel((MartModel) newValue);
			return;
		case 7:
			setMartStatus((FMartStatus) newValue);
			return;
		case 8:
			setMessageControl((MMessageControl) newValue);
			return;
		case 9:
			setMessageOutput((MMessageOutput) newValue);
			return;
		case 10:
			setPackage((SPackage) newValue);
			return;
		case 11:
			setSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand) newValue);
			return;
		case 12:
			setUpdateMartTableSpecification((UUpdateMartTableSpecification) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// The collections are cleared in place and stay allocated. Each element is set to null
		// through its setter, so eIsSet reports false for it afterwards.
		switch (featureID) {
		case 0:
			getMixed().clear();
			return;
		case 1:
			getXMLNSPrefixMap().clear();
			return;
		case 2:
			getXSISchemaLocation().clear();
			return;
		case 3:
			setControlCommand((CControlCommand) null);
			return;
		case 4:
			setControlResult((CControlResult) null);
			return;
		case 5:
			setMartList((LMartList) null);
			return;
		case 6:
			setMartModel((MartModel) null);
			return;
		case 7:
			setMartStatus((FMartStatus) null);
			return;
		case 8:
			setMessageControl((MMessageControl) null);
			return;
		case 9:
			setMessageOutput((MMessageOutput) null);
			return;
		case 10:
			setPackage((SPackage) null);
			return;
		case 11:
			setSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand) null);
			return;
		case 12:
			setUpdateMartTableSpecification((UUpdateMartTableSpecification) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Reads the field directly so that the check never builds the lazy collection. A
			// collection that exists but is empty counts as not set.
			return mixed != null && !mixed.isEmpty();
		case 1:
			return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
		case 2:
			return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
		case 3:
			// Unlike IDs 0 to 2, these checks go through getMixed and so create the mixed map if
			// it does not exist yet.
			return getControlCommand() != null;
		case 4:
			return getControlResult() != null;
		case 5:
			return getMartList() != null;
		case 6:
			return getMartModel() != null;
		case 7:
			return getMartStatus() != null;
		case 8:
			return getMessageControl() != null;
		case 9:
			return getMessageOutput() != null;
		case 10:
			return getPackage() != null;
		case 11:
			return getSoftwareMaintenanceCommand() != null;
		case 12:
			return getUpdateMartTableSpecification() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Appends the text null when the mixed map was never created, because StringBuffer.append
		// of a null reference writes that word.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

}
