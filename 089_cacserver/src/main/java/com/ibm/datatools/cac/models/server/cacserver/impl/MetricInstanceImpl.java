package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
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
 * An implementation of the model object '<em><b>MetricInstance</b></em>'.
 * @generated
 */
public class MetricInstanceImpl extends EObjectImpl implements MetricInstance {
	protected EList data;

	protected EList metricChildSection;

	/**
	 * @generated
	 */
	public MetricInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_INSTANCE;
	}

	public EList getData() {
		if (data == null) {
			data = new EObjectContainmentWithInverseEList<MetricData>(MetricData.class, this, CACServerPackage.METRIC_INSTANCE__DATA, CACServerPackage.METRIC_DATA__METRIC_INSTANCE);
		}
		return data;
	}

	public EList getMetricChildSection() {
		if (metricChildSection == null) {
			metricChildSection = new EObjectContainmentWithInverseEList<MetricSection>(MetricSection.class, this, CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION, CACServerPackage.METRIC_SECTION__METRIC_PARENT);
		}
		return metricChildSection;
	}

	public MetricSection getMetricSection() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_INSTANCE__METRIC_SECTION) return null;
		return (MetricSection)eInternalContainer();
	}

	public NotificationChain basicSetMetricSection(MetricSection newMetricSection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricSection, CACServerPackage.METRIC_INSTANCE__METRIC_SECTION, msgs);
		return msgs;
	}

	public void setMetricSection(MetricSection newMetricSection) {
		if (newMetricSection != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_INSTANCE__METRIC_SECTION && newMetricSection != null)) {
			if (EcoreUtil.isAncestor(this, newMetricSection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricSection != null)
				msgs = ((InternalEObject)newMetricSection).eInverseAdd(this, CACServerPackage.METRIC_SECTION__INSTANCE, MetricSection.class, msgs);
			msgs = basicSetMetricSection(newMetricSection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_INSTANCE__METRIC_SECTION, newMetricSection, newMetricSection));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getData()).basicAdd(otherEnd, msgs);
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMetricChildSection()).basicAdd(otherEnd, msgs);
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricSection((MetricSection)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				return ((InternalEList<?>)getData()).basicRemove(otherEnd, msgs);
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				return ((InternalEList<?>)getMetricChildSection()).basicRemove(otherEnd, msgs);
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				return basicSetMetricSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_SECTION__INSTANCE, MetricSection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				return getData();
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				return getMetricChildSection();
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				return getMetricSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				getData().clear();
				getData().addAll((Collection<? extends MetricData>)newValue);
				return;
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				getMetricChildSection().clear();
				getMetricChildSection().addAll((Collection<? extends MetricSection>)newValue);
				return;
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				setMetricSection((MetricSection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				getData().clear();
				return;
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				getMetricChildSection().clear();
				return;
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				setMetricSection((MetricSection)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_INSTANCE__DATA:
				return data != null && !data.isEmpty();
			case CACServerPackage.METRIC_INSTANCE__METRIC_CHILD_SECTION:
				return metricChildSection != null && !metricChildSection.isEmpty();
			case CACServerPackage.METRIC_INSTANCE__METRIC_SECTION:
				return getMetricSection() != null;
		}
		return super.eIsSet(featureID);
	}

} //MetricInstanceImpl
