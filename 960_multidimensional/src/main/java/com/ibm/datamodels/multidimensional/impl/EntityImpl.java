package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.StatusType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * @generated
 */
public class EntityImpl extends ReportObjectImpl implements Entity {
	protected EList<Attribute> attribute;

	protected EList<Determinant> determinant;

	protected EList<AttributeGroup> attributeGroup;

	protected EntityDefinition definition;

	protected static final boolean EXTERNALIZE_AUTO_SUMMARY_EDEFAULT = false;

	protected boolean externalizeAutoSummary = EXTERNALIZE_AUTO_SUMMARY_EDEFAULT;

	protected static final ExternalizeMethodType EXTERNALIZE_METHOD_EDEFAULT = ExternalizeMethodType.DEFAULT;

	protected ExternalizeMethodType externalizeMethod = EXTERNALIZE_METHOD_EDEFAULT;

	protected EList<PreviewFilter> previewFilter;

	protected EList<SecurityFilterDefinition> securityFilter;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public EntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ENTITY;
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.ENTITY__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.ENTITY__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.ENTITY__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__ENTITY, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public EList<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentWithInverseEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.ENTITY__ATTRIBUTE, MultidimensionalModelPackage.ATTRIBUTE__ENTITY);
		}
		return attribute;
	}

	public EList<Determinant> getDeterminant() {
		if (determinant == null) {
			determinant = new EObjectContainmentEList<Determinant>(Determinant.class, this, MultidimensionalModelPackage.ENTITY__DETERMINANT);
		}
		return determinant;
	}

	public EList<AttributeGroup> getAttributeGroup() {
		if (attributeGroup == null) {
			attributeGroup = new EObjectContainmentEList<AttributeGroup>(AttributeGroup.class, this, MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP);
		}
		return attributeGroup;
	}

	public EntityDefinition getDefinition() {
		return definition;
	}

	public NotificationChain basicSetDefinition(EntityDefinition newDefinition, NotificationChain msgs) {
		EntityDefinition oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__DEFINITION, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(EntityDefinition newDefinition) {
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY__DEFINITION, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY__DEFINITION, null, msgs);
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__DEFINITION, newDefinition, newDefinition));
	}

	public boolean isExternalizeAutoSummary() {
		return externalizeAutoSummary;
	}

	public void setExternalizeAutoSummary(boolean newExternalizeAutoSummary) {
		boolean oldExternalizeAutoSummary = externalizeAutoSummary;
		externalizeAutoSummary = newExternalizeAutoSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY, oldExternalizeAutoSummary, externalizeAutoSummary));
	}

	public ExternalizeMethodType getExternalizeMethod() {
		return externalizeMethod;
	}

	public void setExternalizeMethod(ExternalizeMethodType newExternalizeMethod) {
		ExternalizeMethodType oldExternalizeMethod = externalizeMethod;
		externalizeMethod = newExternalizeMethod == null ? EXTERNALIZE_METHOD_EDEFAULT : newExternalizeMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD, oldExternalizeMethod, externalizeMethod));
	}

	public EList<PreviewFilter> getPreviewFilter() {
		if (previewFilter == null) {
			previewFilter = new EObjectContainmentEList<PreviewFilter>(PreviewFilter.class, this, MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER);
		}
		return previewFilter;
	}

	public EList<SecurityFilterDefinition> getSecurityFilter() {
		if (securityFilter == null) {
			securityFilter = new EObjectContainmentEList<SecurityFilterDefinition>(SecurityFilterDefinition.class, this, MultidimensionalModelPackage.ENTITY__SECURITY_FILTER);
		}
		return securityFilter;
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__STATUS, oldStatus, status));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAttribute()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return ((InternalEList<?>)getDeterminant()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP:
				return ((InternalEList<?>)getAttributeGroup()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__DEFINITION:
				return basicSetDefinition(null, msgs);
			case MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER:
				return ((InternalEList<?>)getPreviewFilter()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__SECURITY_FILTER:
				return ((InternalEList<?>)getSecurityFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__ENTITY, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return getDeterminant();
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP:
				return getAttributeGroup();
			case MultidimensionalModelPackage.ENTITY__DEFINITION:
				return getDefinition();
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY:
				return isExternalizeAutoSummary();
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD:
				return getExternalizeMethod();
			case MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER:
				return getPreviewFilter();
			case MultidimensionalModelPackage.ENTITY__SECURITY_FILTER:
				return getSecurityFilter();
			case MultidimensionalModelPackage.ENTITY__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				getDeterminant().clear();
				getDeterminant().addAll((Collection<? extends Determinant>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP:
				getAttributeGroup().clear();
				getAttributeGroup().addAll((Collection<? extends AttributeGroup>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__DEFINITION:
				setDefinition((EntityDefinition)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY:
				setExternalizeAutoSummary((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD:
				setExternalizeMethod((ExternalizeMethodType)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER:
				getPreviewFilter().clear();
				getPreviewFilter().addAll((Collection<? extends PreviewFilter>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__SECURITY_FILTER:
				getSecurityFilter().clear();
				getSecurityFilter().addAll((Collection<? extends SecurityFilterDefinition>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__STATUS:
				setStatus((StatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				getDeterminant().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP:
				getAttributeGroup().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__DEFINITION:
				setDefinition((EntityDefinition)null);
				return;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY:
				setExternalizeAutoSummary(EXTERNALIZE_AUTO_SUMMARY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD:
				setExternalizeMethod(EXTERNALIZE_METHOD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER:
				getPreviewFilter().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__SECURITY_FILTER:
				getSecurityFilter().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return determinant != null && !determinant.isEmpty();
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP:
				return attributeGroup != null && !attributeGroup.isEmpty();
			case MultidimensionalModelPackage.ENTITY__DEFINITION:
				return definition != null;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY:
				return externalizeAutoSummary != EXTERNALIZE_AUTO_SUMMARY_EDEFAULT;
			case MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD:
				return externalizeMethod != EXTERNALIZE_METHOD_EDEFAULT;
			case MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER:
				return previewFilter != null && !previewFilter.isEmpty();
			case MultidimensionalModelPackage.ENTITY__SECURITY_FILTER:
				return securityFilter != null && !securityFilter.isEmpty();
			case MultidimensionalModelPackage.ENTITY__STATUS:
				return status != STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalizeAutoSummary: ");
		result.append(externalizeAutoSummary);
		result.append(", externalizeMethod: ");
		result.append(externalizeMethod);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //EntityImpl
