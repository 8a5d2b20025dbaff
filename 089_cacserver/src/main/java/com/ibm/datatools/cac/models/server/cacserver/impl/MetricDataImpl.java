package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>MetricData</b></em>'.
 * @generated
 */
public class MetricDataImpl extends EObjectImpl implements MetricData {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_S_EDEFAULT = null;

	protected String valueS = VALUE_S_EDEFAULT;

	protected static final int VALUE_I_EDEFAULT = 0;

	protected int valueI = VALUE_I_EDEFAULT;

	protected static final long VALUE_L_EDEFAULT = 0L;

	protected long valueL = VALUE_L_EDEFAULT;

	protected static final float VALUE_F_EDEFAULT = 0.0F;

	protected float valueF = VALUE_F_EDEFAULT;

	/**
	 * @generated
	 */
	public MetricDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_DATA;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__NAME, oldName, name));
	}

	public String getValueS() {
		return valueS;
	}

	public void setValueS(String newValueS) {
		String oldValueS = valueS;
		valueS = newValueS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__VALUE_S, oldValueS, valueS));
	}

	public int getValueI() {
		return valueI;
	}

	public void setValueI(int newValueI) {
		int oldValueI = valueI;
		valueI = newValueI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__VALUE_I, oldValueI, valueI));
	}

	public long getValueL() {
		return valueL;
	}

	public void setValueL(long newValueL) {
		long oldValueL = valueL;
		valueL = newValueL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__VALUE_L, oldValueL, valueL));
	}

	public float getValueF() {
		return valueF;
	}

	public void setValueF(float newValueF) {
		float oldValueF = valueF;
		valueF = newValueF;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__VALUE_F, oldValueF, valueF));
	}

	public MetricInstance getMetricInstance() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_DATA__METRIC_INSTANCE) return null;
		return (MetricInstance)eInternalContainer();
	}

	public NotificationChain basicSetMetricInstance(MetricInstance newMetricInstance, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricInstance, CACServerPackage.METRIC_DATA__METRIC_INSTANCE, msgs);
		return msgs;
	}

	public void setMetricInstance(MetricInstance newMetricInstance) {
		if (newMetricInstance != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_DATA__METRIC_INSTANCE && newMetricInstance != null)) {
			if (EcoreUtil.isAncestor(this, newMetricInstance))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricInstance != null)
				msgs = ((InternalEObject)newMetricInstance).eInverseAdd(this, CACServerPackage.METRIC_INSTANCE__DATA, MetricInstance.class, msgs);
			msgs = basicSetMetricInstance(newMetricInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_DATA__METRIC_INSTANCE, newMetricInstance, newMetricInstance));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricInstance((MetricInstance)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				return basicSetMetricInstance(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_INSTANCE__DATA, MetricInstance.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__NAME:
				return getName();
			case CACServerPackage.METRIC_DATA__VALUE_S:
				return getValueS();
			case CACServerPackage.METRIC_DATA__VALUE_I:
				return getValueI();
			case CACServerPackage.METRIC_DATA__VALUE_L:
				return getValueL();
			case CACServerPackage.METRIC_DATA__VALUE_F:
				return getValueF();
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				return getMetricInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__NAME:
				setName((String)newValue);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_S:
				setValueS((String)newValue);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_I:
				setValueI((Integer)newValue);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_L:
				setValueL((Long)newValue);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_F:
				setValueF((Float)newValue);
				return;
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				setMetricInstance((MetricInstance)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_S:
				setValueS(VALUE_S_EDEFAULT);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_I:
				setValueI(VALUE_I_EDEFAULT);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_L:
				setValueL(VALUE_L_EDEFAULT);
				return;
			case CACServerPackage.METRIC_DATA__VALUE_F:
				setValueF(VALUE_F_EDEFAULT);
				return;
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				setMetricInstance((MetricInstance)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_DATA__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CACServerPackage.METRIC_DATA__VALUE_S:
				return VALUE_S_EDEFAULT == null ? valueS != null : !VALUE_S_EDEFAULT.equals(valueS);
			case CACServerPackage.METRIC_DATA__VALUE_I:
				return valueI != VALUE_I_EDEFAULT;
			case CACServerPackage.METRIC_DATA__VALUE_L:
				return valueL != VALUE_L_EDEFAULT;
			case CACServerPackage.METRIC_DATA__VALUE_F:
				return valueF != VALUE_F_EDEFAULT;
			case CACServerPackage.METRIC_DATA__METRIC_INSTANCE:
				return getMetricInstance() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", valueS: ");
		result.append(valueS);
		result.append(", valueI: ");
		result.append(valueI);
		result.append(", valueL: ");
		result.append(valueL);
		result.append(", valueF: ");
		result.append(valueF);
		result.append(')');
		return result.toString();
	}

} //MetricDataImpl
