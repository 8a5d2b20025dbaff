package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Package;
import com.ibm.datamodels.multidimensional.SupportedLocales;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Package</b></em>'.
 * @generated
 */
public class PackageImpl extends ReportObjectImpl implements Package {
	protected DecisionRole adminAccess;

	protected EList<String> definition;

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

	protected static final String LAST_PUBLISHED_CM_PATH_EDEFAULT = null;

	protected String lastPublishedCMPath = LAST_PUBLISHED_CM_PATH_EDEFAULT;

	protected SupportedLocales locales;

	protected static final int MAX_VERSIONS_EDEFAULT = 0;

	protected int maxVersions = MAX_VERSIONS_EDEFAULT;

	/**
	 * @generated
	 */
	public PackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.PACKAGE;
	}

	public DecisionRole getAdminAccess() {
		return adminAccess;
	}

	public NotificationChain basicSetAdminAccess(DecisionRole newAdminAccess, NotificationChain msgs) {
		DecisionRole oldAdminAccess = adminAccess;
		adminAccess = newAdminAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS, oldAdminAccess, newAdminAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAdminAccess(DecisionRole newAdminAccess) {
		if (newAdminAccess != adminAccess) {
			NotificationChain msgs = null;
			if (adminAccess != null)
				msgs = ((InternalEObject)adminAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS, null, msgs);
			if (newAdminAccess != null)
				msgs = ((InternalEObject)newAdminAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS, null, msgs);
			msgs = basicSetAdminAccess(newAdminAccess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS, newAdminAccess, newAdminAccess));
	}

	public EList<String> getDefinition() {
		if (definition == null) {
			definition = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.PACKAGE__DEFINITION);
		}
		return definition;
	}

	public boolean isAccessToNullSuppressionOptionsAllowed() {
		return isAccessToNullSuppressionOptionsAllowed;
	}

	public void setIsAccessToNullSuppressionOptionsAllowed(boolean newIsAccessToNullSuppressionOptionsAllowed) {
		boolean oldIsAccessToNullSuppressionOptionsAllowed = isAccessToNullSuppressionOptionsAllowed;
		isAccessToNullSuppressionOptionsAllowed = newIsAccessToNullSuppressionOptionsAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED, oldIsAccessToNullSuppressionOptionsAllowed, isAccessToNullSuppressionOptionsAllowed));
	}

	public boolean isMultiEdgeNullSuppressionAllowed() {
		return isMultiEdgeNullSuppressionAllowed;
	}

	public void setIsMultiEdgeNullSuppressionAllowed(boolean newIsMultiEdgeNullSuppressionAllowed) {
		boolean oldIsMultiEdgeNullSuppressionAllowed = isMultiEdgeNullSuppressionAllowed;
		isMultiEdgeNullSuppressionAllowed = newIsMultiEdgeNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED, oldIsMultiEdgeNullSuppressionAllowed, isMultiEdgeNullSuppressionAllowed));
	}

	public boolean isNullSuppressionAllowed() {
		return isNullSuppressionAllowed;
	}

	public void setIsNullSuppressionAllowed(boolean newIsNullSuppressionAllowed) {
		boolean oldIsNullSuppressionAllowed = isNullSuppressionAllowed;
		isNullSuppressionAllowed = newIsNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__IS_NULL_SUPPRESSION_ALLOWED, oldIsNullSuppressionAllowed, isNullSuppressionAllowed));
	}

	public boolean isRoleBased() {
		return isRoleBased;
	}

	public void setIsRoleBased(boolean newIsRoleBased) {
		boolean oldIsRoleBased = isRoleBased;
		isRoleBased = newIsRoleBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__IS_ROLE_BASED, oldIsRoleBased, isRoleBased));
	}

	public String getLastPublished() {
		return lastPublished;
	}

	public void setLastPublished(String newLastPublished) {
		String oldLastPublished = lastPublished;
		lastPublished = newLastPublished;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED, oldLastPublished, lastPublished));
	}

	public String getLastPublishedCMPath() {
		return lastPublishedCMPath;
	}

	public void setLastPublishedCMPath(String newLastPublishedCMPath) {
		String oldLastPublishedCMPath = lastPublishedCMPath;
		lastPublishedCMPath = newLastPublishedCMPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED_CM_PATH, oldLastPublishedCMPath, lastPublishedCMPath));
	}

	public SupportedLocales getLocales() {
		return locales;
	}

	public NotificationChain basicSetLocales(SupportedLocales newLocales, NotificationChain msgs) {
		SupportedLocales oldLocales = locales;
		locales = newLocales;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__LOCALES, oldLocales, newLocales);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocales(SupportedLocales newLocales) {
		if (newLocales != locales) {
			NotificationChain msgs = null;
			if (locales != null)
				msgs = ((InternalEObject)locales).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PACKAGE__LOCALES, null, msgs);
			if (newLocales != null)
				msgs = ((InternalEObject)newLocales).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PACKAGE__LOCALES, null, msgs);
			msgs = basicSetLocales(newLocales, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__LOCALES, newLocales, newLocales));
	}

	public int getMaxVersions() {
		return maxVersions;
	}

	public void setMaxVersions(int newMaxVersions) {
		int oldMaxVersions = maxVersions;
		maxVersions = newMaxVersions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PACKAGE__MAX_VERSIONS, oldMaxVersions, maxVersions));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS:
				return basicSetAdminAccess(null, msgs);
			case MultidimensionalModelPackage.PACKAGE__LOCALES:
				return basicSetLocales(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS:
				return getAdminAccess();
			case MultidimensionalModelPackage.PACKAGE__DEFINITION:
				return getDefinition();
			case MultidimensionalModelPackage.PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed();
			case MultidimensionalModelPackage.PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed();
			case MultidimensionalModelPackage.PACKAGE__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed();
			case MultidimensionalModelPackage.PACKAGE__IS_ROLE_BASED:
				return isRoleBased();
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED:
				return getLastPublished();
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED_CM_PATH:
				return getLastPublishedCMPath();
			case MultidimensionalModelPackage.PACKAGE__LOCALES:
				return getLocales();
			case MultidimensionalModelPackage.PACKAGE__MAX_VERSIONS:
				return getMaxVersions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS:
				setAdminAccess((DecisionRole)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__DEFINITION:
				getDefinition().clear();
				getDefinition().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_ROLE_BASED:
				setIsRoleBased((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED:
				setLastPublished((String)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED_CM_PATH:
				setLastPublishedCMPath((String)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__LOCALES:
				setLocales((SupportedLocales)newValue);
				return;
			case MultidimensionalModelPackage.PACKAGE__MAX_VERSIONS:
				setMaxVersions((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS:
				setAdminAccess((DecisionRole)null);
				return;
			case MultidimensionalModelPackage.PACKAGE__DEFINITION:
				getDefinition().clear();
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed(IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed(IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed(IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__IS_ROLE_BASED:
				setIsRoleBased(IS_ROLE_BASED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED:
				setLastPublished(LAST_PUBLISHED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED_CM_PATH:
				setLastPublishedCMPath(LAST_PUBLISHED_CM_PATH_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PACKAGE__LOCALES:
				setLocales((SupportedLocales)null);
				return;
			case MultidimensionalModelPackage.PACKAGE__MAX_VERSIONS:
				setMaxVersions(MAX_VERSIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PACKAGE__ADMIN_ACCESS:
				return adminAccess != null;
			case MultidimensionalModelPackage.PACKAGE__DEFINITION:
				return definition != null && !definition.isEmpty();
			case MultidimensionalModelPackage.PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed != IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed != IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.PACKAGE__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed != IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.PACKAGE__IS_ROLE_BASED:
				return isRoleBased != IS_ROLE_BASED_EDEFAULT;
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED:
				return LAST_PUBLISHED_EDEFAULT == null ? lastPublished != null : !LAST_PUBLISHED_EDEFAULT.equals(lastPublished);
			case MultidimensionalModelPackage.PACKAGE__LAST_PUBLISHED_CM_PATH:
				return LAST_PUBLISHED_CM_PATH_EDEFAULT == null ? lastPublishedCMPath != null : !LAST_PUBLISHED_CM_PATH_EDEFAULT.equals(lastPublishedCMPath);
			case MultidimensionalModelPackage.PACKAGE__LOCALES:
				return locales != null;
			case MultidimensionalModelPackage.PACKAGE__MAX_VERSIONS:
				return maxVersions != MAX_VERSIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (definition: ");
		result.append(definition);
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
		result.append(", lastPublishedCMPath: ");
		result.append(lastPublishedCMPath);
		result.append(", maxVersions: ");
		result.append(maxVersions);
		result.append(')');
		return result.toString();
	}

} //PackageImpl
