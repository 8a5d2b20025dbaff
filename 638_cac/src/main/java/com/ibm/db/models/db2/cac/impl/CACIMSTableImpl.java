package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.IMSDBDType;
import com.ibm.db.models.db2.cac.SelectionMethodType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACIMSTable</b></em>'.
 * @generated
 */
public class CACIMSTableImpl extends CACTableImpl implements CACIMSTable {
	protected static final IMSDBDType DBD_TYPE_EDEFAULT = IMSDBDType.HDAM_LITERAL;

	protected IMSDBDType dbdType = DBD_TYPE_EDEFAULT;

	protected static final String DBD_NAME_EDEFAULT = null;

	protected String dbdName = DBD_NAME_EDEFAULT;

	protected static final String PSB_NAME_EDEFAULT = null;

	protected String psbName = PSB_NAME_EDEFAULT;

	protected static final String JOIN_PSB_NAME_EDEFAULT = null;

	protected String joinPsbName = JOIN_PSB_NAME_EDEFAULT;

	protected static final SelectionMethodType SELECTION_METHOD_EDEFAULT = SelectionMethodType.VERIFICATION_LITERAL;

	protected SelectionMethodType selectionMethod = SELECTION_METHOD_EDEFAULT;

	protected static final String PCB_PREFIX_EDEFAULT = null;

	protected String pcbPrefix = PCB_PREFIX_EDEFAULT;

	protected EList pcbName;

	protected EList pcbNumber;

	protected static final String IMS_SSID_EDEFAULT = null;

	protected String imsSSID = IMS_SSID_EDEFAULT;

	protected CACIMSSegment CACIMSSegment;

	protected CACIMSSegment indexRoot;

	protected CACIMSSegment leafSegment;

	/**
	 * @generated
	 */
	public CACIMSTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIMS_TABLE;
	}

	public IMSDBDType getDbdType() {
		return dbdType;
	}

	public void setDbdType(IMSDBDType newDbdType) {
		IMSDBDType oldDbdType = dbdType;
		dbdType = newDbdType == null ? DBD_TYPE_EDEFAULT : newDbdType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__DBD_TYPE, oldDbdType, dbdType));
	}

	public String getDbdName() {
		return dbdName;
	}

	public void setDbdName(String newDbdName) {
		String oldDbdName = dbdName;
		dbdName = newDbdName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__DBD_NAME, oldDbdName, dbdName));
	}

	public String getPsbName() {
		return psbName;
	}

	public void setPsbName(String newPsbName) {
		String oldPsbName = psbName;
		psbName = newPsbName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__PSB_NAME, oldPsbName, psbName));
	}

	public String getJoinPsbName() {
		return joinPsbName;
	}

	public void setJoinPsbName(String newJoinPsbName) {
		String oldJoinPsbName = joinPsbName;
		joinPsbName = newJoinPsbName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__JOIN_PSB_NAME, oldJoinPsbName, joinPsbName));
	}

	public SelectionMethodType getSelectionMethod() {
		return selectionMethod;
	}

	public void setSelectionMethod(SelectionMethodType newSelectionMethod) {
		SelectionMethodType oldSelectionMethod = selectionMethod;
		selectionMethod = newSelectionMethod == null ? SELECTION_METHOD_EDEFAULT : newSelectionMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__SELECTION_METHOD, oldSelectionMethod, selectionMethod));
	}

	public String getPcbPrefix() {
		return pcbPrefix;
	}

	public void setPcbPrefix(String newPcbPrefix) {
		String oldPcbPrefix = pcbPrefix;
		pcbPrefix = newPcbPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__PCB_PREFIX, oldPcbPrefix, pcbPrefix));
	}

	public EList getPcbName() {
		if (pcbName == null) {
			pcbName = new EObjectContainmentEList<CACPCBName>(CACPCBName.class, this, CACModelPackage.CACIMS_TABLE__PCB_NAME);
		}
		return pcbName;
	}

	public EList getPcbNumber() {
		if (pcbNumber == null) {
			pcbNumber = new EObjectContainmentEList<CACPCBNumber>(CACPCBNumber.class, this, CACModelPackage.CACIMS_TABLE__PCB_NUMBER);
		}
		return pcbNumber;
	}

	public String getImsSSID() {
		return imsSSID;
	}

	public void setImsSSID(String newImsSSID) {
		String oldImsSSID = imsSSID;
		imsSSID = newImsSSID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__IMS_SSID, oldImsSSID, imsSSID));
	}

	public CACIMSSegment getCACIMSSegment() {
		return CACIMSSegment;
	}

	public NotificationChain basicSetCACIMSSegment(CACIMSSegment newCACIMSSegment, NotificationChain msgs) {
		CACIMSSegment oldCACIMSSegment = CACIMSSegment;
		CACIMSSegment = newCACIMSSegment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT, oldCACIMSSegment, newCACIMSSegment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCACIMSSegment(CACIMSSegment newCACIMSSegment) {
		if (newCACIMSSegment != CACIMSSegment) {
			NotificationChain msgs = null;
			if (CACIMSSegment != null)
				msgs = ((InternalEObject)CACIMSSegment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT, null, msgs);
			if (newCACIMSSegment != null)
				msgs = ((InternalEObject)newCACIMSSegment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT, null, msgs);
			msgs = basicSetCACIMSSegment(newCACIMSSegment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT, newCACIMSSegment, newCACIMSSegment));
	}

	public CACIMSSegment getIndexRoot() {
		if (indexRoot != null && indexRoot.eIsProxy()) {
			InternalEObject oldIndexRoot = (InternalEObject)indexRoot;
			indexRoot = (CACIMSSegment)eResolveProxy(oldIndexRoot);
			if (indexRoot != oldIndexRoot) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CACIMS_TABLE__INDEX_ROOT, oldIndexRoot, indexRoot));
			}
		}
		return indexRoot;
	}

	public CACIMSSegment basicGetIndexRoot() {
		return indexRoot;
	}

	public void setIndexRoot(CACIMSSegment newIndexRoot) {
		CACIMSSegment oldIndexRoot = indexRoot;
		indexRoot = newIndexRoot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__INDEX_ROOT, oldIndexRoot, indexRoot));
	}

	public CACIMSSegment getLeafSegment() {
		if (leafSegment != null && leafSegment.eIsProxy()) {
			InternalEObject oldLeafSegment = (InternalEObject)leafSegment;
			leafSegment = (CACIMSSegment)eResolveProxy(oldLeafSegment);
			if (leafSegment != oldLeafSegment) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT, oldLeafSegment, leafSegment));
			}
		}
		return leafSegment;
	}

	public CACIMSSegment basicGetLeafSegment() {
		return leafSegment;
	}

	public void setLeafSegment(CACIMSSegment newLeafSegment) {
		CACIMSSegment oldLeafSegment = leafSegment;
		leafSegment = newLeafSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT, oldLeafSegment, leafSegment));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIMS_TABLE__PCB_NAME:
				return ((InternalEList<?>)getPcbName()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CACIMS_TABLE__PCB_NUMBER:
				return ((InternalEList<?>)getPcbNumber()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT:
				return basicSetCACIMSSegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIMS_TABLE__DBD_TYPE:
				return getDbdType();
			case CACModelPackage.CACIMS_TABLE__DBD_NAME:
				return getDbdName();
			case CACModelPackage.CACIMS_TABLE__PSB_NAME:
				return getPsbName();
			case CACModelPackage.CACIMS_TABLE__JOIN_PSB_NAME:
				return getJoinPsbName();
			case CACModelPackage.CACIMS_TABLE__SELECTION_METHOD:
				return getSelectionMethod();
			case CACModelPackage.CACIMS_TABLE__PCB_PREFIX:
				return getPcbPrefix();
			case CACModelPackage.CACIMS_TABLE__PCB_NAME:
				return getPcbName();
			case CACModelPackage.CACIMS_TABLE__PCB_NUMBER:
				return getPcbNumber();
			case CACModelPackage.CACIMS_TABLE__IMS_SSID:
				return getImsSSID();
			case CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT:
				return getCACIMSSegment();
			case CACModelPackage.CACIMS_TABLE__INDEX_ROOT:
				if (resolve) return getIndexRoot();
				return basicGetIndexRoot();
			case CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT:
				if (resolve) return getLeafSegment();
				return basicGetLeafSegment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIMS_TABLE__DBD_TYPE:
				setDbdType((IMSDBDType)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__DBD_NAME:
				setDbdName((String)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__PSB_NAME:
				setPsbName((String)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__JOIN_PSB_NAME:
				setJoinPsbName((String)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__SELECTION_METHOD:
				setSelectionMethod((SelectionMethodType)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_PREFIX:
				setPcbPrefix((String)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_NAME:
				getPcbName().clear();
				getPcbName().addAll((Collection<? extends CACPCBName>)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_NUMBER:
				getPcbNumber().clear();
				getPcbNumber().addAll((Collection<? extends CACPCBNumber>)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__IMS_SSID:
				setImsSSID((String)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT:
				setCACIMSSegment((CACIMSSegment)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__INDEX_ROOT:
				setIndexRoot((CACIMSSegment)newValue);
				return;
			case CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT:
				setLeafSegment((CACIMSSegment)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_TABLE__DBD_TYPE:
				setDbdType(DBD_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__DBD_NAME:
				setDbdName(DBD_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__PSB_NAME:
				setPsbName(PSB_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__JOIN_PSB_NAME:
				setJoinPsbName(JOIN_PSB_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__SELECTION_METHOD:
				setSelectionMethod(SELECTION_METHOD_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_PREFIX:
				setPcbPrefix(PCB_PREFIX_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_NAME:
				getPcbName().clear();
				return;
			case CACModelPackage.CACIMS_TABLE__PCB_NUMBER:
				getPcbNumber().clear();
				return;
			case CACModelPackage.CACIMS_TABLE__IMS_SSID:
				setImsSSID(IMS_SSID_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT:
				setCACIMSSegment((CACIMSSegment)null);
				return;
			case CACModelPackage.CACIMS_TABLE__INDEX_ROOT:
				setIndexRoot((CACIMSSegment)null);
				return;
			case CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT:
				setLeafSegment((CACIMSSegment)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_TABLE__DBD_TYPE:
				return dbdType != DBD_TYPE_EDEFAULT;
			case CACModelPackage.CACIMS_TABLE__DBD_NAME:
				return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT.equals(dbdName);
			case CACModelPackage.CACIMS_TABLE__PSB_NAME:
				return PSB_NAME_EDEFAULT == null ? psbName != null : !PSB_NAME_EDEFAULT.equals(psbName);
			case CACModelPackage.CACIMS_TABLE__JOIN_PSB_NAME:
				return JOIN_PSB_NAME_EDEFAULT == null ? joinPsbName != null : !JOIN_PSB_NAME_EDEFAULT.equals(joinPsbName);
			case CACModelPackage.CACIMS_TABLE__SELECTION_METHOD:
				return selectionMethod != SELECTION_METHOD_EDEFAULT;
			case CACModelPackage.CACIMS_TABLE__PCB_PREFIX:
				return PCB_PREFIX_EDEFAULT == null ? pcbPrefix != null : !PCB_PREFIX_EDEFAULT.equals(pcbPrefix);
			case CACModelPackage.CACIMS_TABLE__PCB_NAME:
				return pcbName != null && !pcbName.isEmpty();
			case CACModelPackage.CACIMS_TABLE__PCB_NUMBER:
				return pcbNumber != null && !pcbNumber.isEmpty();
			case CACModelPackage.CACIMS_TABLE__IMS_SSID:
				return IMS_SSID_EDEFAULT == null ? imsSSID != null : !IMS_SSID_EDEFAULT.equals(imsSSID);
			case CACModelPackage.CACIMS_TABLE__CACIMS_SEGMENT:
				return CACIMSSegment != null;
			case CACModelPackage.CACIMS_TABLE__INDEX_ROOT:
				return indexRoot != null;
			case CACModelPackage.CACIMS_TABLE__LEAF_SEGMENT:
				return leafSegment != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dbdType: ");
		result.append(dbdType);
		result.append(", dbdName: ");
		result.append(dbdName);
		result.append(", psbName: ");
		result.append(psbName);
		result.append(", joinPsbName: ");
		result.append(joinPsbName);
		result.append(", selectionMethod: ");
		result.append(selectionMethod);
		result.append(", pcbPrefix: ");
		result.append(pcbPrefix);
		result.append(", imsSSID: ");
		result.append(imsSSID);
		result.append(')');
		return result.toString();
	}

} //CACIMSTableImpl
