package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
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
 * An implementation of the model object '<em><b>MetricSet</b></em>'.
 * @generated
 */
public class MetricSetImpl extends EObjectImpl implements MetricSet {
	protected static final String METRIC_SET_EDEFAULT = null;

	protected String metricSet = METRIC_SET_EDEFAULT;

	protected static final boolean DIAGNOSTIC_EDEFAULT = false;

	protected boolean diagnostic = DIAGNOSTIC_EDEFAULT;

	protected EList metrics;

	protected EList metricSubsets;

	/**
	 * @generated
	 */
	public MetricSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.METRIC_SET;
	}

	public String getMetricSet() {
		return metricSet;
	}

	public void setMetricSet(String newMetricSet) {
		String oldMetricSet = metricSet;
		metricSet = newMetricSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SET__METRIC_SET, oldMetricSet, metricSet));
	}

	public boolean isDiagnostic() {
		return diagnostic;
	}

	public void setDiagnostic(boolean newDiagnostic) {
		boolean oldDiagnostic = diagnostic;
		diagnostic = newDiagnostic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SET__DIAGNOSTIC, oldDiagnostic, diagnostic));
	}

	public EList getMetrics() {
		if (metrics == null) {
			metrics = new EObjectContainmentWithInverseEList<MetricElement>(MetricElement.class, this, CACServerPackage.METRIC_SET__METRICS, CACServerPackage.METRIC_ELEMENT__METRIC_SET);
		}
		return metrics;
	}

	public EList getMetricSubsets() {
		if (metricSubsets == null) {
			metricSubsets = new EObjectContainmentWithInverseEList<MetricSet>(MetricSet.class, this, CACServerPackage.METRIC_SET__METRIC_SUBSETS, CACServerPackage.METRIC_SET__METRIC_PARENT);
		}
		return metricSubsets;
	}

	public MetricSet getMetricParent() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_SET__METRIC_PARENT) return null;
		return (MetricSet)eInternalContainer();
	}

	public NotificationChain basicSetMetricParent(MetricSet newMetricParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMetricParent, CACServerPackage.METRIC_SET__METRIC_PARENT, msgs);
		return msgs;
	}

	public void setMetricParent(MetricSet newMetricParent) {
		if (newMetricParent != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_SET__METRIC_PARENT && newMetricParent != null)) {
			if (EcoreUtil.isAncestor(this, newMetricParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMetricParent != null)
				msgs = ((InternalEObject)newMetricParent).eInverseAdd(this, CACServerPackage.METRIC_SET__METRIC_SUBSETS, MetricSet.class, msgs);
			msgs = basicSetMetricParent(newMetricParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SET__METRIC_PARENT, newMetricParent, newMetricParent));
	}

	public CACServer getCACServer() {
		if (eContainerFeatureID() != CACServerPackage.METRIC_SET__CAC_SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetCACServer(CACServer newCACServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCACServer, CACServerPackage.METRIC_SET__CAC_SERVER, msgs);
		return msgs;
	}

	public void setCACServer(CACServer newCACServer) {
		if (newCACServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.METRIC_SET__CAC_SERVER && newCACServer != null)) {
			if (EcoreUtil.isAncestor(this, newCACServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCACServer != null)
				msgs = ((InternalEObject)newCACServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__METRIC_SETS, CACServer.class, msgs);
			msgs = basicSetCACServer(newCACServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.METRIC_SET__CAC_SERVER, newCACServer, newCACServer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRICS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMetrics()).basicAdd(otherEnd, msgs);
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMetricSubsets()).basicAdd(otherEnd, msgs);
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMetricParent((MetricSet)otherEnd, msgs);
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCACServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRICS:
				return ((InternalEList<?>)getMetrics()).basicRemove(otherEnd, msgs);
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				return ((InternalEList<?>)getMetricSubsets()).basicRemove(otherEnd, msgs);
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				return basicSetMetricParent(null, msgs);
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				return basicSetCACServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.METRIC_SET__METRIC_SUBSETS, MetricSet.class, msgs);
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__METRIC_SETS, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRIC_SET:
				return getMetricSet();
			case CACServerPackage.METRIC_SET__DIAGNOSTIC:
				return isDiagnostic();
			case CACServerPackage.METRIC_SET__METRICS:
				return getMetrics();
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				return getMetricSubsets();
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				return getMetricParent();
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				return getCACServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRIC_SET:
				setMetricSet((String)newValue);
				return;
			case CACServerPackage.METRIC_SET__DIAGNOSTIC:
				setDiagnostic((Boolean)newValue);
				return;
			case CACServerPackage.METRIC_SET__METRICS:
				getMetrics().clear();
				getMetrics().addAll((Collection<? extends MetricElement>)newValue);
				return;
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				getMetricSubsets().clear();
				getMetricSubsets().addAll((Collection<? extends MetricSet>)newValue);
				return;
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				setMetricParent((MetricSet)newValue);
				return;
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				setCACServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRIC_SET:
				setMetricSet(METRIC_SET_EDEFAULT);
				return;
			case CACServerPackage.METRIC_SET__DIAGNOSTIC:
				setDiagnostic(DIAGNOSTIC_EDEFAULT);
				return;
			case CACServerPackage.METRIC_SET__METRICS:
				getMetrics().clear();
				return;
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				getMetricSubsets().clear();
				return;
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				setMetricParent((MetricSet)null);
				return;
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				setCACServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.METRIC_SET__METRIC_SET:
				return METRIC_SET_EDEFAULT == null ? metricSet != null : !METRIC_SET_EDEFAULT.equals(metricSet);
			case CACServerPackage.METRIC_SET__DIAGNOSTIC:
				return diagnostic != DIAGNOSTIC_EDEFAULT;
			case CACServerPackage.METRIC_SET__METRICS:
				return metrics != null && !metrics.isEmpty();
			case CACServerPackage.METRIC_SET__METRIC_SUBSETS:
				return metricSubsets != null && !metricSubsets.isEmpty();
			case CACServerPackage.METRIC_SET__METRIC_PARENT:
				return getMetricParent() != null;
			case CACServerPackage.METRIC_SET__CAC_SERVER:
				return getCACServer() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (metricSet: ");
		result.append(metricSet);
		result.append(", diagnostic: ");
		result.append(diagnostic);
		result.append(')');
		return result.toString();
	}

} //MetricSetImpl
