package com.ibm.datatools.cac.models.server.cacserver.impl;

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
 * An implementation of the model object '<em><b>DisplaySectionInstance</b></em>'.
 * @generated
 */
public class DisplaySectionInstanceImpl extends EObjectImpl implements DisplaySectionInstance {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList displayChildSections;

	protected EList DisplayInstances;

	/**
	 * @generated
	 */
	public DisplaySectionInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.DISPLAY_SECTION_INSTANCE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_SECTION_INSTANCE__NAME, oldName, name));
	}

	public DisplaySection getDisplaySection() {
		if (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION) return null;
		return (DisplaySection)eInternalContainer();
	}

	public NotificationChain basicSetDisplaySection(DisplaySection newDisplaySection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDisplaySection, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION, msgs);
		return msgs;
	}

	public void setDisplaySection(DisplaySection newDisplaySection) {
		if (newDisplaySection != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION && newDisplaySection != null)) {
			if (EcoreUtil.isAncestor(this, newDisplaySection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDisplaySection != null)
				msgs = ((InternalEObject)newDisplaySection).eInverseAdd(this, CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE, DisplaySection.class, msgs);
			msgs = basicSetDisplaySection(newDisplaySection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION, newDisplaySection, newDisplaySection));
	}

	public EList getDisplayChildSections() {
		if (displayChildSections == null) {
			displayChildSections = new EObjectContainmentWithInverseEList<DisplaySection>(DisplaySection.class, this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS, CACServerPackage.DISPLAY_SECTION__DISPLAY_PARENT);
		}
		return displayChildSections;
	}

	public EList getDisplayInstances() {
		if (DisplayInstances == null) {
			DisplayInstances = new EObjectContainmentWithInverseEList<DisplayInstances>(DisplayInstances.class, this, CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES, CACServerPackage.DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE);
		}
		return DisplayInstances;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDisplaySection((DisplaySection)otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDisplayChildSections()).basicAdd(otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDisplayInstances()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				return basicSetDisplaySection(null, msgs);
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				return ((InternalEList<?>)getDisplayChildSections()).basicRemove(otherEnd, msgs);
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				return ((InternalEList<?>)getDisplayInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE, DisplaySection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__NAME:
				return getName();
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				return getDisplaySection();
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				return getDisplayChildSections();
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				return getDisplayInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__NAME:
				setName((String)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				setDisplaySection((DisplaySection)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				getDisplayChildSections().clear();
				getDisplayChildSections().addAll((Collection<? extends DisplaySection>)newValue);
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				getDisplayInstances().clear();
				getDisplayInstances().addAll((Collection<? extends DisplayInstances>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				setDisplaySection((DisplaySection)null);
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				getDisplayChildSections().clear();
				return;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				getDisplayInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION:
				return getDisplaySection() != null;
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS:
				return displayChildSections != null && !displayChildSections.isEmpty();
			case CACServerPackage.DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES:
				return DisplayInstances != null && !DisplayInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //DisplaySectionInstanceImpl
