package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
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
 * An implementation of the model object '<em><b>DisplayInstances</b></em>'.
 * @generated
 */
public class DisplayInstancesImpl extends EObjectImpl implements DisplayInstances {
	protected static final String TIME_STAMP_EDEFAULT = null;

	protected String timeStamp = TIME_STAMP_EDEFAULT;

	protected EList DisplayData;

	/**
	 * @generated
	 */
	public DisplayInstancesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.DISPLAY_INSTANCES;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String newTimeStamp) {
		String oldTimeStamp = timeStamp;
		timeStamp = newTimeStamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_INSTANCES__TIME_STAMP, oldTimeStamp, timeStamp));
	}

	public DisplaySectionInstance getDisplaySectionInstance() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE) return null;
		return (DisplaySectionInstance)eInternalContainer();
	}

	public NotificationChain basicSetDisplaySectionInstance(DisplaySectionInstance newDisplaySectionInstance, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDisplaySectionInstance, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE, msgs);
		return msgs;
	}

	public void setDisplaySectionInstance(DisplaySectionInstance newDisplaySectionInstance) {
		if (newDisplaySectionInstance != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE && newDisplaySectionInstance != null)) {
			if (EcoreUtil.isAncestor(this, newDisplaySectionInstance))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDisplaySectionInstance != null)
				msgs = ((InternalEObject)newDisplaySectionInstance).eInverseAdd(this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES, DisplaySectionInstance.class, msgs);
			msgs = basicSetDisplaySectionInstance(newDisplaySectionInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE, newDisplaySectionInstance, newDisplaySectionInstance));
	}

	public EList getDisplayData() {
		if (DisplayData == null) {
			DisplayData = new EObjectContainmentWithInverseEList<DisplayData>(DisplayData.class, this, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA, CACServerPackage.DISPLAY_DATA__DISPLAY_INSTANCES);
		}
		return DisplayData;
	}

	public DisplaySection getDisplaySection() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION) return null;
		return (DisplaySection)eInternalContainer();
	}

	public NotificationChain basicSetDisplaySection(DisplaySection newDisplaySection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDisplaySection, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION, msgs);
		return msgs;
	}

	public void setDisplaySection(DisplaySection newDisplaySection) {
		if (newDisplaySection != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION && newDisplaySection != null)) {
			if (EcoreUtil.isAncestor(this, newDisplaySection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDisplaySection != null)
				msgs = ((InternalEObject)newDisplaySection).eInverseAdd(this, CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES, DisplaySection.class, msgs);
			msgs = basicSetDisplaySection(newDisplaySection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION, newDisplaySection, newDisplaySection));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDisplaySectionInstance((DisplaySectionInstance)otherEnd, msgs);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDisplayData()).basicAdd(otherEnd, msgs);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDisplaySection((DisplaySection)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				return basicSetDisplaySectionInstance(null, msgs);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				return ((InternalEList<?>)getDisplayData()).basicRemove(otherEnd, msgs);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				return basicSetDisplaySection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES, DisplaySectionInstance.class, msgs);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.DISPLAY_SECTION__DISPLAY_INSTANCES, DisplaySection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__TIME_STAMP:
				return getTimeStamp();
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				return getDisplaySectionInstance();
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				return getDisplayData();
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				return getDisplaySection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__TIME_STAMP:
				setTimeStamp((String)newValue);
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				setDisplaySectionInstance((DisplaySectionInstance)newValue);
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				getDisplayData().clear();
				getDisplayData().addAll((Collection<? extends DisplayData>)newValue);
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				setDisplaySection((DisplaySection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__TIME_STAMP:
				setTimeStamp(TIME_STAMP_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				setDisplaySectionInstance((DisplaySectionInstance)null);
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				getDisplayData().clear();
				return;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				setDisplaySection((DisplaySection)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_INSTANCES__TIME_STAMP:
				return TIME_STAMP_EDEFAULT == null ? timeStamp != null : !TIME_STAMP_EDEFAULT.equals(timeStamp);
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE:
				return getDisplaySectionInstance() != null;
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_DATA:
				return DisplayData != null && !DisplayData.isEmpty();
			case CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION:
				return getDisplaySection() != null;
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

} //DisplayInstancesImpl
