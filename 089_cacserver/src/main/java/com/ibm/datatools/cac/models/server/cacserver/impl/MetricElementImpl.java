package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.RoleType;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>MetricElement</b></em>'.
 * @generated
 */
public class MetricElementImpl extends EObjectImpl implements MetricElement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final int KEY_EDEFAULT = 0;

	protected int key = KEY_EDEFAULT;

	protected static final MetricType TYPE_EDEFAULT = MetricType.CHAR_LITERAL;

	protected MetricType type = TYPE_EDEFAULT;

	protected static final UOMType UOM_EDEFAULT = UOMType.NONE_LITERAL;

	protected UOMType uom = UOM_EDEFAULT;

	protected static final int REL_GRP_EDEFAULT = 0;

	protected int relGrp = REL_GRP_EDEFAULT;

	protected static final RoleType ROLE_EDEFAULT = RoleType.UNREL_LITERAL;

	protected RoleType role = ROLE_EDEFAULT;

	/**
	 * @generated
	 */
	public MetricElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_ELEMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__NAME, oldName, name));
	}

	public int getKey() {
		return key;
	}

	public void setKey(int newKey) {
		int oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__KEY, oldKey, key));
	}

	public MetricType getType() {
		return type;
	}

	public void setType(MetricType newType) {
		MetricType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__TYPE, oldType, type));
	}

	public UOMType getUom() {
		return uom;
	}

	public void setUom(UOMType newUom) {
		UOMType oldUom = uom;
		uom = newUom == null ? UOM_EDEFAULT : newUom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__UOM, oldUom, uom));
	}

	public int getRelGrp() {
		return relGrp;
	}

	public void setRelGrp(int newRelGrp) {
		int oldRelGrp = relGrp;
		relGrp = newRelGrp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__REL_GRP, oldRelGrp, relGrp));
	}

	public RoleType getRole() {
		return role;
	}

	public void setRole(RoleType newRole) {
		RoleType oldRole = role;
		role = newRole == null ? ROLE_EDEFAULT : newRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__ROLE, oldRole, role));
	}

	public MetricSet getMetricSet() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_ELEMENT__METRIC_SET) return null;
		return (MetricSet)eInternalContainer();
	}

	public NotificationChain basicSetMetricSet(MetricSet newMetricSet, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricSet, CACServerPackage.METRIC_ELEMENT__METRIC_SET, msgs);
		return msgs;
	}

	public void setMetricSet(MetricSet newMetricSet) {
		if (newMetricSet != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_ELEMENT__METRIC_SET && newMetricSet != null)) {
			if (EcoreUtil.isAncestor(this, newMetricSet))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricSet != null)
				msgs = ((InternalEObject)newMetricSet).eInverseAdd(this, CACServerPackage.METRIC_SET__METRICS, MetricSet.class, msgs);
			msgs = basicSetMetricSet(newMetricSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_ELEMENT__METRIC_SET, newMetricSet, newMetricSet));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricSet((MetricSet)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				return basicSetMetricSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_SET__METRICS, MetricSet.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__NAME:
				return getName();
			case CACServerPackage.METRIC_ELEMENT__KEY:
				return getKey();
			case CACServerPackage.METRIC_ELEMENT__TYPE:
				return getType();
			case CACServerPackage.METRIC_ELEMENT__UOM:
				return getUom();
			case CACServerPackage.METRIC_ELEMENT__REL_GRP:
				return getRelGrp();
			case CACServerPackage.METRIC_ELEMENT__ROLE:
				return getRole();
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				return getMetricSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__NAME:
				setName((String)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__KEY:
				setKey((Integer)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__TYPE:
				setType((MetricType)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__UOM:
				setUom((UOMType)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__REL_GRP:
				setRelGrp((Integer)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__ROLE:
				setRole((RoleType)newValue);
				return;
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				setMetricSet((MetricSet)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__KEY:
				setKey(KEY_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__UOM:
				setUom(UOM_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__REL_GRP:
				setRelGrp(REL_GRP_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__ROLE:
				setRole(ROLE_EDEFAULT);
				return;
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				setMetricSet((MetricSet)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_ELEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CACServerPackage.METRIC_ELEMENT__KEY:
				return key != KEY_EDEFAULT;
			case CACServerPackage.METRIC_ELEMENT__TYPE:
				return type != TYPE_EDEFAULT;
			case CACServerPackage.METRIC_ELEMENT__UOM:
				return uom != UOM_EDEFAULT;
			case CACServerPackage.METRIC_ELEMENT__REL_GRP:
				return relGrp != REL_GRP_EDEFAULT;
			case CACServerPackage.METRIC_ELEMENT__ROLE:
				return role != ROLE_EDEFAULT;
			case CACServerPackage.METRIC_ELEMENT__METRIC_SET:
				return getMetricSet() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", key: ");
		result.append(key);
		result.append(", type: ");
		result.append(type);
		result.append(", uom: ");
		result.append(uom);
		result.append(", relGrp: ");
		result.append(relGrp);
		result.append(", role: ");
		result.append(role);
		result.append(')');
		return result.toString();
	}

} //MetricElementImpl
