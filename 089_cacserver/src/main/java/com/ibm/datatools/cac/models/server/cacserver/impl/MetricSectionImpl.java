package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MetricSection</b></em>'.
 * @generated
 */
public class MetricSectionImpl extends EObjectImpl implements MetricSection {
	protected static final String METRIC_SET_EDEFAULT = null;

	protected String metricSet = METRIC_SET_EDEFAULT;

	protected EList instance;

	/**
	 * @generated
	 */
	public MetricSectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_SECTION;
	}

	public String getMetricSet() {
		return metricSet;
	}

	public void setMetricSet(String newMetricSet) {
		String oldMetricSet = metricSet;
		metricSet = newMetricSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SECTION__METRIC_SET, oldMetricSet, metricSet));
	}

	public MetricInstance getMetricParent() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_SECTION__METRIC_PARENT) return null;
		return (MetricInstance)eInternalContainer();
	}

	public NotificationChain basicSetMetricParent(MetricInstance newMetricParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricParent, CACServerPackage.METRIC_SECTION__METRIC_PARENT, msgs);
		return msgs;
	}

	public void setMetricParent(MetricInstance newMetricParent) {
		if (newMetricParent != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_SECTION__METRIC_PARENT && newMetricParent != null)) {
			if (EcoreUtil.isAncestor(this, newMetricParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricParent != null)
				msgs = ((InternalEObject)newMetricParent).eInverseAdd(this, CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION, MetricInstance.class, msgs);
			msgs = basicSetMetricParent(newMetricParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SECTION__METRIC_PARENT, newMetricParent, newMetricParent));
	}

	public MetricCollection getMetricCollection() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_SECTION__METRIC_COLLECTION) return null;
		return (MetricCollection)eInternalContainer();
	}

	public NotificationChain basicSetMetricCollection(MetricCollection newMetricCollection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricCollection, CACServerPackage.METRIC_SECTION__METRIC_COLLECTION, msgs);
		return msgs;
	}

	public void setMetricCollection(MetricCollection newMetricCollection) {
		if (newMetricCollection != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_SECTION__METRIC_COLLECTION && newMetricCollection != null)) {
			if (EcoreUtil.isAncestor(this, newMetricCollection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricCollection != null)
				msgs = ((InternalEObject)newMetricCollection).eInverseAdd(this, CACServerPackage.METRIC_COLLECTION__METRIC_SECTION, MetricCollection.class, msgs);
			msgs = basicSetMetricCollection(newMetricCollection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SECTION__METRIC_COLLECTION, newMetricCollection, newMetricCollection));
	}

	public EList getInstance() {
		if (instance == null) {
			instance = new EObjectContainmentWithInverseEList<MetricInstance>(MetricInstance.class, this, CACServerPackage.METRIC_SECTION__INSTANCE, CACServerPackage.METRIC_INSTANCE__METRIC_SECTION);
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricParent((MetricInstance)otherEnd, msgs);
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricCollection((MetricCollection)otherEnd, msgs);
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getInstance()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				return basicSetMetricParent(null, msgs);
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				return basicSetMetricCollection(null, msgs);
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				return ((InternalEList<?>)getInstance()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION, MetricInstance.class, msgs);
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_COLLECTION__METRIC_SECTION, MetricCollection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_SET:
				return getMetricSet();
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				return getMetricParent();
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				return getMetricCollection();
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				return getInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_SET:
				setMetricSet((String)newValue);
				return;
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				setMetricParent((MetricInstance)newValue);
				return;
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				setMetricCollection((MetricCollection)newValue);
				return;
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				getInstance().clear();
				getInstance().addAll((Collection<? extends MetricInstance>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_SET:
				setMetricSet(METRIC_SET_EDEFAULT);
				return;
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				setMetricParent((MetricInstance)null);
				return;
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				setMetricCollection((MetricCollection)null);
				return;
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				getInstance().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_SECTION__METRIC_SET:
				return METRIC_SET_EDEFAULT == null ? metricSet != null : !METRIC_SET_EDEFAULT.equals(metricSet);
			case CACServerPackage.METRIC_SECTION__METRIC_PARENT:
				return getMetricParent() != null;
			case CACServerPackage.METRIC_SECTION__METRIC_COLLECTION:
				return getMetricCollection() != null;
			case CACServerPackage.METRIC_SECTION__INSTANCE:
				return instance != null && !instance.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (metricSet: ");
		result.append(metricSet);
		result.append(')');
		return result.toString();
	}

} //MetricSectionImpl
