package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACPCBName</b></em>'.
 * @generated
 */
public class CACPCBNameImpl extends SQLObjectImpl implements CACPCBName {
	protected static final int PCB_COUNT_EDEFAULT = 0;

	protected int pcbCount = PCB_COUNT_EDEFAULT;

	protected static final int PCB_ORDINAL_EDEFAULT = 0;

	protected int pcbOrdinal = PCB_ORDINAL_EDEFAULT;

	/**
	 * @generated
	 */
	public CACPCBNameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACPCB_NAME;
	}

	public int getPcbCount() {
		return pcbCount;
	}

	public void setPcbCount(int newPcbCount) {
		int oldPcbCount = pcbCount;
		pcbCount = newPcbCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACPCB_NAME__PCB_COUNT, oldPcbCount, pcbCount));
	}

	public int getPcbOrdinal() {
		return pcbOrdinal;
	}

	public void setPcbOrdinal(int newPcbOrdinal) {
		int oldPcbOrdinal = pcbOrdinal;
		pcbOrdinal = newPcbOrdinal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACPCB_NAME__PCB_ORDINAL, oldPcbOrdinal, pcbOrdinal));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACPCB_NAME__PCB_COUNT:
				return getPcbCount();
			case CACModelPackage.CACPCB_NAME__PCB_ORDINAL:
				return getPcbOrdinal();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACPCB_NAME__PCB_COUNT:
				setPcbCount((Integer)newValue);
				return;
			case CACModelPackage.CACPCB_NAME__PCB_ORDINAL:
				setPcbOrdinal((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACPCB_NAME__PCB_COUNT:
				setPcbCount(PCB_COUNT_EDEFAULT);
				return;
			case CACModelPackage.CACPCB_NAME__PCB_ORDINAL:
				setPcbOrdinal(PCB_ORDINAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACPCB_NAME__PCB_COUNT:
				return pcbCount != PCB_COUNT_EDEFAULT;
			case CACModelPackage.CACPCB_NAME__PCB_ORDINAL:
				return pcbOrdinal != PCB_ORDINAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pcbCount: ");
		result.append(pcbCount);
		result.append(", pcbOrdinal: ");
		result.append(pcbOrdinal);
		result.append(')');
		return result.toString();
	}

} //CACPCBNameImpl
