package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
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
 * An implementation of the model object '<em><b>DisplaySection</b></em>'.
 * @generated
 */
public class DisplaySectionImpl extends EObjectImpl implements DisplaySection {
	protected static final String METRIC_SET_EDEFAULT = null;

	protected String metricSet = METRIC_SET_EDEFAULT;

	protected EList DisplaySectionInstance;

	protected EList DisplayInstances;

	/**
	 * @generated
	 */
	public DisplaySectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.DISPLAY_SECTION;
	}

	public String getMetricSet() {
		return metricSet;
	}

	public void setMetricSet(String newMetricSet) {
		String oldMetricSet = metricSet;
		metricSet = newMetricSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_SECTION__METRIC_SET, oldMetricSet, metricSet));
	}

	public CACServer getCACServer() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION__CAC_SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetCACServer(CACServer newCACServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCACServer, CACServerPackage.DISPLAY_SECTION__CAC_SERVER, msgs);
		return msgs;
	}

	public void setCACServer(CACServer newCACServer) {
		if (newCACServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION__CAC_SERVER && newCACServer != null)) {
			if (EcoreUtil.isAncestor(this, newCACServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCACServer != null)
				msgs = ((InternalEObject)newCACServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__DISPLAY_SECTION, CACServer.class, msgs);
			msgs = basicSetCACServer(newCACServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_SECTION__CAC_SERVER, newCACServer, newCACServer));
	}

	public EList getDisplaySectionInstance() {
		if (DisplaySectionInstance == null) {
			DisplaySectionInstance = new EObjectContainmentWithInverseEList<DisplaySectionInstance>(DisplaySectionInstance.class, this, CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION);
		}
		return DisplaySectionInstance;
	}

	public DisplaySectionInstance getDisplayParent() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT) return null;
		return (DisplaySectionInstance)eInternalContainer();
	}

	public NotificationChain basicSetDisplayParent(DisplaySectionInstance newDisplayParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDisplayParent, CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT, msgs);
		return msgs;
	}

	public void setDisplayParent(DisplaySectionInstance newDisplayParent) {
		if (newDisplayParent != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT && newDisplayParent != null)) {
			if (EcoreUtil.isAncestor(this, newDisplayParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDisplayParent != null)
				msgs = ((InternalEObject)newDisplayParent).eInverseAdd(this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS, DisplaySectionInstance.class, msgs);
			msgs = basicSetDisplayParent(newDisplayParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT, newDisplayParent, newDisplayParent));
	}

	public EList getDisplayInstances() {
		if (DisplayInstances == null) {
			DisplayInstances = new EObjectContainmentWithInverseEList<DisplayInstances>(DisplayInstances.class, this, CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION);
		}
		return DisplayInstances;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCACServer((CACServer)otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDisplaySectionInstance()).basicAdd(otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDisplayParent((DisplaySectionInstance)otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDisplayInstances()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				return basicSetCACServer(null, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				return ((InternalEList<?>)getDisplaySectionInstance()).basicRemove(otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				return basicSetDisplayParent(null, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				return ((InternalEList<?>)getDisplayInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__DISPLAY_SECTION, CACServer.class, msgs);
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS, DisplaySectionInstance.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__METRIC_SET:
				return getMetricSet();
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				return getCACServer();
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				return getDisplaySectionInstance();
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				return getDisplayParent();
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				return getDisplayInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__METRIC_SET:
				setMetricSet((String)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				setCACServer((CACServer)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				getDisplaySectionInstance().clear();
				getDisplaySectionInstance().addAll((Collection<? extends DisplaySectionInstance>)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				setDisplayParent((DisplaySectionInstance)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				getDisplayInstances().clear();
				getDisplayInstances().addAll((Collection<? extends DisplayInstances>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__METRIC_SET:
				setMetricSet(METRIC_SET_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				setCACServer((CACServer)null);
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				getDisplaySectionInstance().clear();
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				setDisplayParent((DisplaySectionInstance)null);
				return;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				getDisplayInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION__METRIC_SET:
				return METRIC_SET_EDEFAULT == null ? metricSet != null : !METRIC_SET_EDEFAULT.equals(metricSet);
			case CACServerPackage.DISPLAY_SECTION__CAC_SERVER:
				return getCACServer() != null;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE:
				return DisplaySectionInstance != null && !DisplaySectionInstance.isEmpty();
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT:
				return getDisplayParent() != null;
			case CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES:
				return DisplayInstances != null && !DisplayInstances.isEmpty();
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

} //DisplaySectionImpl
