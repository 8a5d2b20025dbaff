package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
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
 * An implementation of the model object '<em><b>MetricCollection</b></em>'.
 * @generated
 */
public class MetricCollectionImpl extends EObjectImpl implements MetricCollection {
	protected static final String TIME_STAMP_EDEFAULT = null;

	protected String timeStamp = TIME_STAMP_EDEFAULT;

	protected EList metricSection;

	/**
	 * @generated
	 */
	public MetricCollectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_COLLECTION;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String newTimeStamp) {
		String oldTimeStamp = timeStamp;
		timeStamp = newTimeStamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_COLLECTION__TIME_STAMP, oldTimeStamp, timeStamp));
	}

	public CACServer getCACServer() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_COLLECTION__CAC_SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetCACServer(CACServer newCACServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCACServer, CACServerPackage.METRIC_COLLECTION__CAC_SERVER, msgs);
		return msgs;
	}

	public void setCACServer(CACServer newCACServer) {
		if (newCACServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_COLLECTION__CAC_SERVER && newCACServer != null)) {
			if (EcoreUtil.isAncestor(this, newCACServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCACServer != null)
				msgs = ((InternalEObject)newCACServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__COLLECT_METRICS, CACServer.class, msgs);
			msgs = basicSetCACServer(newCACServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_COLLECTION__CAC_SERVER, newCACServer, newCACServer));
	}

	public EList getMetricSection() {
		if (metricSection == null) {
			metricSection = new EObjectContainmentWithInverseEList<MetricSection>(MetricSection.class, this, CACServerPackage.METRIC_COLLECTION__METRIC_SECTION, CACServerPackage.METRIC_SECTION__METRIC_COLLECTION);
		}
		return metricSection;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCACServer((CACServer)otherEnd, msgs);
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMetricSection()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				return basicSetCACServer(null, msgs);
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				return ((InternalEList<?>)getMetricSection()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__COLLECT_METRICS, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__TIME_STAMP:
				return getTimeStamp();
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				return getCACServer();
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				return getMetricSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__TIME_STAMP:
				setTimeStamp((String)newValue);
				return;
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				setCACServer((CACServer)newValue);
				return;
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				getMetricSection().clear();
				getMetricSection().addAll((Collection<? extends MetricSection>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__TIME_STAMP:
				setTimeStamp(TIME_STAMP_EDEFAULT);
				return;
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				setCACServer((CACServer)null);
				return;
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				getMetricSection().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_COLLECTION__TIME_STAMP:
				return TIME_STAMP_EDEFAULT == null ? timeStamp != null : !TIME_STAMP_EDEFAULT.equals(timeStamp);
			case CACServerPackage.METRIC_COLLECTION__CAC_SERVER:
				return getCACServer() != null;
			case CACServerPackage.METRIC_COLLECTION__METRIC_SECTION:
				return metricSection != null && !metricSection.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timeStamp: ");
		result.append(timeStamp);
		result.append(')');
		return result.toString();
	}

} //MetricCollectionImpl
