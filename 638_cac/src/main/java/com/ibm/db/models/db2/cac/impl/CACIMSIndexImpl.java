package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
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
 * An implementation of the model object '<em><b>CACIMSIndex</b></em>'.
 * @generated
 */
public class CACIMSIndexImpl extends CACIndexImpl implements CACIMSIndex {
	protected static final SelectionMethodType SELECTION_METHOD_EDEFAULT = SelectionMethodType.VERIFICATION_LITERAL;

	protected SelectionMethodType selectionMethod = SELECTION_METHOD_EDEFAULT;

	protected static final String PCB_PREFIX_EDEFAULT = null;

	protected String pcbPrefix = PCB_PREFIX_EDEFAULT;

	protected EList pcbName;

	protected EList pcbNumber;

	/**
	 * @generated
	 */
	public CACIMSIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIMS_INDEX;
	}

	public SelectionMethodType getSelectionMethod() {
		return selectionMethod;
	}

	public void setSelectionMethod(SelectionMethodType newSelectionMethod) {
		SelectionMethodType oldSelectionMethod = selectionMethod;
		selectionMethod = newSelectionMethod == null ? SELECTION_METHOD_EDEFAULT : newSelectionMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_INDEX__SELECTION_METHOD, oldSelectionMethod, selectionMethod));
	}

	public String getPcbPrefix() {
		return pcbPrefix;
	}

	public void setPcbPrefix(String newPcbPrefix) {
		String oldPcbPrefix = pcbPrefix;
		pcbPrefix = newPcbPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_INDEX__PCB_PREFIX, oldPcbPrefix, pcbPrefix));
	}

	public EList getPcbName() {
		if (pcbName == null) {
			pcbName = new EObjectContainmentEList<CACPCBName>(CACPCBName.class, this, CACModelPackage.CACIMS_INDEX__PCB_NAME);
		}
		return pcbName;
	}

	public EList getPcbNumber() {
		if (pcbNumber == null) {
			pcbNumber = new EObjectContainmentEList<CACPCBNumber>(CACPCBNumber.class, this, CACModelPackage.CACIMS_INDEX__PCB_NUMBER);
		}
		return pcbNumber;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIMS_INDEX__PCB_NAME:
				return ((InternalEList<?>)getPcbName()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CACIMS_INDEX__PCB_NUMBER:
				return ((InternalEList<?>)getPcbNumber()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIMS_INDEX__SELECTION_METHOD:
				return getSelectionMethod();
			case CACModelPackage.CACIMS_INDEX__PCB_PREFIX:
				return getPcbPrefix();
			case CACModelPackage.CACIMS_INDEX__PCB_NAME:
				return getPcbName();
			case CACModelPackage.CACIMS_INDEX__PCB_NUMBER:
				return getPcbNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIMS_INDEX__SELECTION_METHOD:
				setSelectionMethod((SelectionMethodType)newValue);
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_PREFIX:
				setPcbPrefix((String)newValue);
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_NAME:
				getPcbName().clear();
				getPcbName().addAll((Collection<? extends CACPCBName>)newValue);
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_NUMBER:
				getPcbNumber().clear();
				getPcbNumber().addAll((Collection<? extends CACPCBNumber>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_INDEX__SELECTION_METHOD:
				setSelectionMethod(SELECTION_METHOD_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_PREFIX:
				setPcbPrefix(PCB_PREFIX_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_NAME:
				getPcbName().clear();
				return;
			case CACModelPackage.CACIMS_INDEX__PCB_NUMBER:
				getPcbNumber().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_INDEX__SELECTION_METHOD:
				return selectionMethod != SELECTION_METHOD_EDEFAULT;
			case CACModelPackage.CACIMS_INDEX__PCB_PREFIX:
				return PCB_PREFIX_EDEFAULT == null ? pcbPrefix != null : !PCB_PREFIX_EDEFAULT.equals(pcbPrefix);
			case CACModelPackage.CACIMS_INDEX__PCB_NAME:
				return pcbName != null && !pcbName.isEmpty();
			case CACModelPackage.CACIMS_INDEX__PCB_NUMBER:
				return pcbNumber != null && !pcbNumber.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selectionMethod: ");
		result.append(selectionMethod);
		result.append(", pcbPrefix: ");
		result.append(pcbPrefix);
		result.append(')');
		return result.toString();
	}

} //CACIMSIndexImpl
