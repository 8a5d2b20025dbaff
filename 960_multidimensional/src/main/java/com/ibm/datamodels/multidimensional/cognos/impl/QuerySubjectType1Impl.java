package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType2;
import com.ibm.datamodels.multidimensional.cognos.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFiltersType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType1;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import com.ibm.datamodels.multidimensional.cognos.StatusType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>QuerySubjectType1</b></em>'.
 * @generated
 */
public class QuerySubjectType1Impl extends ReportObjectTypeImpl implements QuerySubjectType1 {
	protected DefinitionType2 definition;

	protected static final boolean EXTERNALIZE_AUTO_SUMMARY_EDEFAULT = false;

	protected boolean externalizeAutoSummary = EXTERNALIZE_AUTO_SUMMARY_EDEFAULT;

	protected static final ExternalizeMethodType EXTERNALIZE_METHOD_EDEFAULT = ExternalizeMethodType.DEFAULT;

	protected ExternalizeMethodType externalizeMethod = EXTERNALIZE_METHOD_EDEFAULT;

	protected PreviewFiltersType previewFilters;

	protected SecurityFiltersType securityFilters;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public QuerySubjectType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_SUBJECT_TYPE1;
	}

	public DefinitionType2 getDefinition() {
		return definition;
	}

	public NotificationChain basicSetDefinition(DefinitionType2 newDefinition, NotificationChain msgs) {
		DefinitionType2 oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(DefinitionType2 newDefinition) {
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION, null, msgs);
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION, newDefinition, newDefinition));
	}

	public boolean isExternalizeAutoSummary() {
		return externalizeAutoSummary;
	}

	public void setExternalizeAutoSummary(boolean newExternalizeAutoSummary) {
		boolean oldExternalizeAutoSummary = externalizeAutoSummary;
		externalizeAutoSummary = newExternalizeAutoSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY, oldExternalizeAutoSummary, externalizeAutoSummary));
	}

	public ExternalizeMethodType getExternalizeMethod() {
		return externalizeMethod;
	}

	public void setExternalizeMethod(ExternalizeMethodType newExternalizeMethod) {
		ExternalizeMethodType oldExternalizeMethod = externalizeMethod;
		externalizeMethod = newExternalizeMethod == null ? EXTERNALIZE_METHOD_EDEFAULT : newExternalizeMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD, oldExternalizeMethod, externalizeMethod));
	}

	public PreviewFiltersType getPreviewFilters() {
		return previewFilters;
	}

	public NotificationChain basicSetPreviewFilters(PreviewFiltersType newPreviewFilters, NotificationChain msgs) {
		PreviewFiltersType oldPreviewFilters = previewFilters;
		previewFilters = newPreviewFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS, oldPreviewFilters, newPreviewFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPreviewFilters(PreviewFiltersType newPreviewFilters) {
		if (newPreviewFilters != previewFilters) {
			NotificationChain msgs = null;
			if (previewFilters != null)
				msgs = ((InternalEObject)previewFilters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS, null, msgs);
			if (newPreviewFilters != null)
				msgs = ((InternalEObject)newPreviewFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS, null, msgs);
			msgs = basicSetPreviewFilters(newPreviewFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS, newPreviewFilters, newPreviewFilters));
	}

	public SecurityFiltersType getSecurityFilters() {
		return securityFilters;
	}

	public NotificationChain basicSetSecurityFilters(SecurityFiltersType newSecurityFilters, NotificationChain msgs) {
		SecurityFiltersType oldSecurityFilters = securityFilters;
		securityFilters = newSecurityFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS, oldSecurityFilters, newSecurityFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurityFilters(SecurityFiltersType newSecurityFilters) {
		if (newSecurityFilters != securityFilters) {
			NotificationChain msgs = null;
			if (securityFilters != null)
				msgs = ((InternalEObject)securityFilters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS, null, msgs);
			if (newSecurityFilters != null)
				msgs = ((InternalEObject)newSecurityFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS, null, msgs);
			msgs = basicSetSecurityFilters(newSecurityFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS, newSecurityFilters, newSecurityFilters));
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE1__STATUS, oldStatus, status));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION:
				return basicSetDefinition(null, msgs);
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS:
				return basicSetPreviewFilters(null, msgs);
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS:
				return basicSetSecurityFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION:
				return getDefinition();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY:
				return isExternalizeAutoSummary();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD:
				return getExternalizeMethod();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS:
				return getPreviewFilters();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS:
				return getSecurityFilters();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION:
				setDefinition((DefinitionType2)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY:
				setExternalizeAutoSummary((Boolean)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD:
				setExternalizeMethod((ExternalizeMethodType)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS:
				setPreviewFilters((PreviewFiltersType)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS:
				setSecurityFilters((SecurityFiltersType)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__STATUS:
				setStatus((StatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION:
				setDefinition((DefinitionType2)null);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY:
				setExternalizeAutoSummary(EXTERNALIZE_AUTO_SUMMARY_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD:
				setExternalizeMethod(EXTERNALIZE_METHOD_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS:
				setPreviewFilters((PreviewFiltersType)null);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS:
				setSecurityFilters((SecurityFiltersType)null);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__DEFINITION:
				return definition != null;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY:
				return externalizeAutoSummary != EXTERNALIZE_AUTO_SUMMARY_EDEFAULT;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD:
				return externalizeMethod != EXTERNALIZE_METHOD_EDEFAULT;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS:
				return previewFilters != null;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__SECURITY_FILTERS:
				return securityFilters != null;
			case CognosModelPackage.QUERY_SUBJECT_TYPE1__STATUS:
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

} //QuerySubjectType1Impl
