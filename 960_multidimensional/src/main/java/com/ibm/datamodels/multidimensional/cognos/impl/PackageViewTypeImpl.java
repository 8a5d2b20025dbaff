package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AdminAccessType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType1;
import com.ibm.datamodels.multidimensional.cognos.PackageViewType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PackageViewType</b></em>'.
 * @generated
 */
public class PackageViewTypeImpl extends ReportObjectTypeImpl implements PackageViewType {
	protected AdminAccessType adminAccess;

	protected static final String LAST_PUBLISHED_CM_PATH_EDEFAULT = null;

	protected String lastPublishedCMPath = LAST_PUBLISHED_CM_PATH_EDEFAULT;

	protected static final boolean IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT = false;

	protected boolean isAccessToNullSuppressionOptionsAllowed = IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;

	protected static final boolean IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT = false;

	protected boolean isMultiEdgeNullSuppressionAllowed = IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;

	protected static final boolean IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT = false;

	protected boolean isNullSuppressionAllowed = IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;

	protected static final boolean IS_ROLE_BASED_EDEFAULT = false;

	protected boolean isRoleBased = IS_ROLE_BASED_EDEFAULT;

	protected static final String LAST_PUBLISHED_EDEFAULT = null;

	protected String lastPublished = LAST_PUBLISHED_EDEFAULT;

	protected static final java.math.BigInteger MAX_VERSIONS_EDEFAULT = null;

	protected java.math.BigInteger maxVersions = MAX_VERSIONS_EDEFAULT;

	protected DefinitionType1 definition;

	protected SupportedLocalesType locales;

	/**
	 * @generated
	 */
	public PackageViewTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PACKAGE_VIEW_TYPE;
	}

	public AdminAccessType getAdminAccess() {
		return adminAccess;
	}

	public NotificationChain basicSetAdminAccess(AdminAccessType newAdminAccess, NotificationChain msgs) {
		AdminAccessType oldAdminAccess = adminAccess;
		adminAccess = newAdminAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS, oldAdminAccess, newAdminAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAdminAccess(AdminAccessType newAdminAccess) {
		if (newAdminAccess != adminAccess) {
			NotificationChain msgs = null;
			if (adminAccess != null)
				msgs = ((InternalEObject)adminAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS, null, msgs);
			if (newAdminAccess != null)
				msgs = ((InternalEObject)newAdminAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS, null, msgs);
			msgs = basicSetAdminAccess(newAdminAccess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS, newAdminAccess, newAdminAccess));
	}

	public String getLastPublishedCMPath() {
		return lastPublishedCMPath;
	}

	public void setLastPublishedCMPath(String newLastPublishedCMPath) {
		String oldLastPublishedCMPath = lastPublishedCMPath;
		lastPublishedCMPath = newLastPublishedCMPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH, oldLastPublishedCMPath, lastPublishedCMPath));
	}

	public boolean isIsAccessToNullSuppressionOptionsAllowed() {
		return isAccessToNullSuppressionOptionsAllowed;
	}

	public void setIsAccessToNullSuppressionOptionsAllowed(boolean newIsAccessToNullSuppressionOptionsAllowed) {
		boolean oldIsAccessToNullSuppressionOptionsAllowed = isAccessToNullSuppressionOptionsAllowed;
		isAccessToNullSuppressionOptionsAllowed = newIsAccessToNullSuppressionOptionsAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED, oldIsAccessToNullSuppressionOptionsAllowed, isAccessToNullSuppressionOptionsAllowed));
	}

	public boolean isIsMultiEdgeNullSuppressionAllowed() {
		return isMultiEdgeNullSuppressionAllowed;
	}

	public void setIsMultiEdgeNullSuppressionAllowed(boolean newIsMultiEdgeNullSuppressionAllowed) {
		boolean oldIsMultiEdgeNullSuppressionAllowed = isMultiEdgeNullSuppressionAllowed;
		isMultiEdgeNullSuppressionAllowed = newIsMultiEdgeNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED, oldIsMultiEdgeNullSuppressionAllowed, isMultiEdgeNullSuppressionAllowed));
	}

	public boolean isIsNullSuppressionAllowed() {
		return isNullSuppressionAllowed;
	}

	public void setIsNullSuppressionAllowed(boolean newIsNullSuppressionAllowed) {
		boolean oldIsNullSuppressionAllowed = isNullSuppressionAllowed;
		isNullSuppressionAllowed = newIsNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED, oldIsNullSuppressionAllowed, isNullSuppressionAllowed));
	}

	public boolean isIsRoleBased() {
		return isRoleBased;
	}

	public void setIsRoleBased(boolean newIsRoleBased) {
		boolean oldIsRoleBased = isRoleBased;
		isRoleBased = newIsRoleBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ROLE_BASED, oldIsRoleBased, isRoleBased));
	}

	public String getLastPublished() {
		return lastPublished;
	}

	public void setLastPublished(String newLastPublished) {
		String oldLastPublished = lastPublished;
		lastPublished = newLastPublished;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED, oldLastPublished, lastPublished));
	}

	public java.math.BigInteger getMaxVersions() {
		return maxVersions;
	}

	public void setMaxVersions(java.math.BigInteger newMaxVersions) {
		java.math.BigInteger oldMaxVersions = maxVersions;
		maxVersions = newMaxVersions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__MAX_VERSIONS, oldMaxVersions, maxVersions));
	}

	public DefinitionType1 getDefinition() {
		return definition;
	}

	public NotificationChain basicSetDefinition(DefinitionType1 newDefinition, NotificationChain msgs) {
		DefinitionType1 oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(DefinitionType1 newDefinition) {
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION, null, msgs);
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION, newDefinition, newDefinition));
	}

	public SupportedLocalesType getLocales() {
		return locales;
	}

	public NotificationChain basicSetLocales(SupportedLocalesType newLocales, NotificationChain msgs) {
		SupportedLocalesType oldLocales = locales;
		locales = newLocales;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES, oldLocales, newLocales);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocales(SupportedLocalesType newLocales) {
		if (newLocales != locales) {
			NotificationChain msgs = null;
			if (locales != null)
				msgs = ((InternalEObject)locales).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES, null, msgs);
			if (newLocales != null)
				msgs = ((InternalEObject)newLocales).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES, null, msgs);
			msgs = basicSetLocales(newLocales, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES, newLocales, newLocales));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS:
				return basicSetAdminAccess(null, msgs);
			case CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION:
				return basicSetDefinition(null, msgs);
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES:
				return basicSetLocales(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS:
				return getAdminAccess();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH:
				return getLastPublishedCMPath();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isIsAccessToNullSuppressionOptionsAllowed();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isIsMultiEdgeNullSuppressionAllowed();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				return isIsNullSuppressionAllowed();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ROLE_BASED:
				return isIsRoleBased();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED:
				return getLastPublished();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__MAX_VERSIONS:
				return getMaxVersions();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION:
				return getDefinition();
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES:
				return getLocales();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS:
				setAdminAccess((AdminAccessType)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH:
				setLastPublishedCMPath((String)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ROLE_BASED:
				setIsRoleBased((Boolean)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED:
				setLastPublished((String)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__MAX_VERSIONS:
				setMaxVersions((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION:
				setDefinition((DefinitionType1)newValue);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES:
				setLocales((SupportedLocalesType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS:
				setAdminAccess((AdminAccessType)null);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH:
				setLastPublishedCMPath(LAST_PUBLISHED_CM_PATH_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed(IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed(IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed(IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ROLE_BASED:
				setIsRoleBased(IS_ROLE_BASED_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED:
				setLastPublished(LAST_PUBLISHED_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__MAX_VERSIONS:
				setMaxVersions(MAX_VERSIONS_EDEFAULT);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION:
				setDefinition((DefinitionType1)null);
				return;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES:
				setLocales((SupportedLocalesType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PACKAGE_VIEW_TYPE__ADMIN_ACCESS:
				return adminAccess != null;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH:
				return LAST_PUBLISHED_CM_PATH_EDEFAULT == null ? lastPublishedCMPath != null : !LAST_PUBLISHED_CM_PATH_EDEFAULT.equals(lastPublishedCMPath);
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed != IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed != IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed != IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__IS_ROLE_BASED:
				return isRoleBased != IS_ROLE_BASED_EDEFAULT;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LAST_PUBLISHED:
				return LAST_PUBLISHED_EDEFAULT == null ? lastPublished != null : !LAST_PUBLISHED_EDEFAULT.equals(lastPublished);
			case CognosModelPackage.PACKAGE_VIEW_TYPE__MAX_VERSIONS:
				return MAX_VERSIONS_EDEFAULT == null ? maxVersions != null : !MAX_VERSIONS_EDEFAULT.equals(maxVersions);
			case CognosModelPackage.PACKAGE_VIEW_TYPE__DEFINITION:
				return definition != null;
			case CognosModelPackage.PACKAGE_VIEW_TYPE__LOCALES:
				return locales != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastPublishedCMPath: ");
		result.append(lastPublishedCMPath);
		result.append(", isAccessToNullSuppressionOptionsAllowed: ");
		result.append(isAccessToNullSuppressionOptionsAllowed);
		result.append(", isMultiEdgeNullSuppressionAllowed: ");
		result.append(isMultiEdgeNullSuppressionAllowed);
		result.append(", isNullSuppressionAllowed: ");
		result.append(isNullSuppressionAllowed);
		result.append(", isRoleBased: ");
		result.append(isRoleBased);
		result.append(", lastPublished: ");
		result.append(lastPublished);
		result.append(", maxVersions: ");
		result.append(maxVersions);
		result.append(')');
		return result.toString();
	}

} //PackageViewTypeImpl
