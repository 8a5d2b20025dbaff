package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DisplayData</b></em>'.
 * @generated
 */
public class DisplayDataImpl extends EObjectImpl implements DisplayData {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final boolean NUMERIC_EDEFAULT = false;

	protected boolean numeric = NUMERIC_EDEFAULT;

	protected static final String UOM_EDEFAULT = null;

	protected String uom = UOM_EDEFAULT;

	/**
	 * @generated
	 */
	public DisplayDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.DISPLAY_DATA;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_DATA__NAME, oldName, name));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_DATA__VALUE, oldValue, value));
	}

	public boolean isNumeric() {
		return numeric;
	}

	public void setNumeric(boolean newNumeric) {
		boolean oldNumeric = numeric;
		numeric = newNumeric;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_DATA__NUMERIC, oldNumeric, numeric));
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String newUom) {
		String oldUom = uom;
		uom = newUom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_DATA__UOM, oldUom, uom));
	}

	public DisplayInstances getDisplayInstances() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES) return null;
		return (DisplayInstances)eInternalContainer();
	}

	public NotificationChain basicSetDisplayInstances(DisplayInstances newDisplayInstances, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDisplayInstances, CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES, msgs);
		return msgs;
	}

	public void setDisplayInstances(DisplayInstances newDisplayInstances) {
		if (newDisplayInstances != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES && newDisplayInstances != null)) {
			if (EcoreUtil.isAncestor(this, newDisplayInstances))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDisplayInstances != null)
				msgs = ((InternalEObject)newDisplayInstances).eInverseAdd(this, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA, DisplayInstances.class, msgs);
			msgs = basicSetDisplayInstances(newDisplayInstances, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES, newDisplayInstances, newDisplayInstances));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDisplayInstances((DisplayInstances)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				return basicSetDisplayInstances(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA, DisplayInstances.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__NAME:
				return getName();
			case CACServerPackage.DISPLAY_DATA__VALUE:
				return getValue();
			case CACServerPackage.DISPLAY_DATA__NUMERIC:
				return isNumeric();
			case CACServerPackage.DISPLAY_DATA__UOM:
				return getUom();
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				return getDisplayInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__NAME:
				setName((String)newValue);
				return;
			case CACServerPackage.DISPLAY_DATA__VALUE:
				setValue((String)newValue);
				return;
			case CACServerPackage.DISPLAY_DATA__NUMERIC:
				setNumeric((Boolean)newValue);
				return;
			case CACServerPackage.DISPLAY_DATA__UOM:
				setUom((String)newValue);
				return;
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				setDisplayInstances((DisplayInstances)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_DATA__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_DATA__NUMERIC:
				setNumeric(NUMERIC_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_DATA__UOM:
				setUom(UOM_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				setDisplayInstances((DisplayInstances)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_DATA__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CACServerPackage.DISPLAY_DATA__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case CACServerPackage.DISPLAY_DATA__NUMERIC:
				return numeric != NUMERIC_EDEFAULT;
			case CACServerPackage.DISPLAY_DATA__UOM:
				return UOM_EDEFAULT == null ? uom != null : !UOM_EDEFAULT.equals(uom);
			case CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES:
				return getDisplayInstances() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", value: ");
		result.append(value);
		result.append(", numeric: ");
		result.append(numeric);
		result.append(", uom: ");
		result.append(uom);
		result.append(')');
		return result.toString();
	}

} //DisplayDataImpl
