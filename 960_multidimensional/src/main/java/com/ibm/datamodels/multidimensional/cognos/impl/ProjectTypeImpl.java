package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourcesType1;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import com.ibm.datamodels.multidimensional.cognos.PackagesType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapsType;
import com.ibm.datamodels.multidimensional.cognos.ProjectType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewsType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ProjectType</b></em>'.
 * @generated
 */
public class ProjectTypeImpl extends ModelObjectTypeImpl implements ProjectType {
	protected static final boolean CONTAINS_DYNAMIC_CONTENT_EDEFAULT = false;

	protected boolean containsDynamicContent = CONTAINS_DYNAMIC_CONTENT_EDEFAULT;

	protected static final String DEFAULT_LOCALE_EDEFAULT = null;

	protected String defaultLocale = DEFAULT_LOCALE_EDEFAULT;

	protected static final boolean IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT = false;

	protected boolean isAccessToNullSuppressionOptionsAllowed = IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;

	protected static final boolean IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT = false;

	protected boolean isMultiEdgeNullSuppressionAllowed = IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;

	protected static final boolean IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT = false;

	protected boolean isNullSuppressionAllowed = IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;

	protected static final String STEWARD_EDEFAULT = null;

	protected String steward = STEWARD_EDEFAULT;

	protected SupportedLocalesType locales;

	protected NamespaceType namespace;

	protected DataSourcesType1 dataSources;

	protected PackagesType packages;

	protected ParameterMapsType parameterMaps;

	protected SecurityViewsType securityViews;

	/**
	 * @generated
	 */
	public ProjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PROJECT_TYPE;
	}

	public boolean isContainsDynamicContent() {
		return containsDynamicContent;
	}

	public void setContainsDynamicContent(boolean newContainsDynamicContent) {
		boolean oldContainsDynamicContent = containsDynamicContent;
		containsDynamicContent = newContainsDynamicContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT, oldContainsDynamicContent, containsDynamicContent));
	}

	public String getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(String newDefaultLocale) {
		String oldDefaultLocale = defaultLocale;
		defaultLocale = newDefaultLocale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__DEFAULT_LOCALE, oldDefaultLocale, defaultLocale));
	}

	public boolean isIsAccessToNullSuppressionOptionsAllowed() {
		return isAccessToNullSuppressionOptionsAllowed;
	}

	public void setIsAccessToNullSuppressionOptionsAllowed(boolean newIsAccessToNullSuppressionOptionsAllowed) {
		boolean oldIsAccessToNullSuppressionOptionsAllowed = isAccessToNullSuppressionOptionsAllowed;
		isAccessToNullSuppressionOptionsAllowed = newIsAccessToNullSuppressionOptionsAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED, oldIsAccessToNullSuppressionOptionsAllowed, isAccessToNullSuppressionOptionsAllowed));
	}

	public boolean isIsMultiEdgeNullSuppressionAllowed() {
		return isMultiEdgeNullSuppressionAllowed;
	}

	public void setIsMultiEdgeNullSuppressionAllowed(boolean newIsMultiEdgeNullSuppressionAllowed) {
		boolean oldIsMultiEdgeNullSuppressionAllowed = isMultiEdgeNullSuppressionAllowed;
		isMultiEdgeNullSuppressionAllowed = newIsMultiEdgeNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED, oldIsMultiEdgeNullSuppressionAllowed, isMultiEdgeNullSuppressionAllowed));
	}

	public boolean isIsNullSuppressionAllowed() {
		return isNullSuppressionAllowed;
	}

	public void setIsNullSuppressionAllowed(boolean newIsNullSuppressionAllowed) {
		boolean oldIsNullSuppressionAllowed = isNullSuppressionAllowed;
		isNullSuppressionAllowed = newIsNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED, oldIsNullSuppressionAllowed, isNullSuppressionAllowed));
	}

	public String getSteward() {
		return steward;
	}

	public void setSteward(String newSteward) {
		String oldSteward = steward;
		steward = newSteward;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__STEWARD, oldSteward, steward));
	}

	public SupportedLocalesType getLocales() {
		return locales;
	}

	public NotificationChain basicSetLocales(SupportedLocalesType newLocales, NotificationChain msgs) {
		SupportedLocalesType oldLocales = locales;
		locales = newLocales;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__LOCALES, oldLocales, newLocales);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocales(SupportedLocalesType newLocales) {
		if (newLocales != locales) {
			NotificationChain msgs = null;
			if (locales != null)
				msgs = ((InternalEObject)locales).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__LOCALES, null, msgs);
			if (newLocales != null)
				msgs = ((InternalEObject)newLocales).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__LOCALES, null, msgs);
			msgs = basicSetLocales(newLocales, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__LOCALES, newLocales, newLocales));
	}

	public NamespaceType getNamespace() {
		return namespace;
	}

	public NotificationChain basicSetNamespace(NamespaceType newNamespace, NotificationChain msgs) {
		NamespaceType oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__NAMESPACE, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNamespace(NamespaceType newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__NAMESPACE, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__NAMESPACE, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__NAMESPACE, newNamespace, newNamespace));
	}

	public DataSourcesType1 getDataSources() {
		return dataSources;
	}

	public NotificationChain basicSetDataSources(DataSourcesType1 newDataSources, NotificationChain msgs) {
		DataSourcesType1 oldDataSources = dataSources;
		dataSources = newDataSources;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__DATA_SOURCES, oldDataSources, newDataSources);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataSources(DataSourcesType1 newDataSources) {
		if (newDataSources != dataSources) {
			NotificationChain msgs = null;
			if (dataSources != null)
				msgs = ((InternalEObject)dataSources).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__DATA_SOURCES, null, msgs);
			if (newDataSources != null)
				msgs = ((InternalEObject)newDataSources).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__DATA_SOURCES, null, msgs);
			msgs = basicSetDataSources(newDataSources, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__DATA_SOURCES, newDataSources, newDataSources));
	}

	public PackagesType getPackages() {
		return packages;
	}

	public NotificationChain basicSetPackages(PackagesType newPackages, NotificationChain msgs) {
		PackagesType oldPackages = packages;
		packages = newPackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__PACKAGES, oldPackages, newPackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPackages(PackagesType newPackages) {
		if (newPackages != packages) {
			NotificationChain msgs = null;
			if (packages != null)
				msgs = ((InternalEObject)packages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__PACKAGES, null, msgs);
			if (newPackages != null)
				msgs = ((InternalEObject)newPackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__PACKAGES, null, msgs);
			msgs = basicSetPackages(newPackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__PACKAGES, newPackages, newPackages));
	}

	public ParameterMapsType getParameterMaps() {
		return parameterMaps;
	}

	public NotificationChain basicSetParameterMaps(ParameterMapsType newParameterMaps, NotificationChain msgs) {
		ParameterMapsType oldParameterMaps = parameterMaps;
		parameterMaps = newParameterMaps;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS, oldParameterMaps, newParameterMaps);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParameterMaps(ParameterMapsType newParameterMaps) {
		if (newParameterMaps != parameterMaps) {
			NotificationChain msgs = null;
			if (parameterMaps != null)
				msgs = ((InternalEObject)parameterMaps).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS, null, msgs);
			if (newParameterMaps != null)
				msgs = ((InternalEObject)newParameterMaps).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS, null, msgs);
			msgs = basicSetParameterMaps(newParameterMaps, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS, newParameterMaps, newParameterMaps));
	}

	public SecurityViewsType getSecurityViews() {
		return securityViews;
	}

	public NotificationChain basicSetSecurityViews(SecurityViewsType newSecurityViews, NotificationChain msgs) {
		SecurityViewsType oldSecurityViews = securityViews;
		securityViews = newSecurityViews;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS, oldSecurityViews, newSecurityViews);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurityViews(SecurityViewsType newSecurityViews) {
		if (newSecurityViews != securityViews) {
			NotificationChain msgs = null;
			if (securityViews != null)
				msgs = ((InternalEObject)securityViews).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS, null, msgs);
			if (newSecurityViews != null)
				msgs = ((InternalEObject)newSecurityViews).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS, null, msgs);
			msgs = basicSetSecurityViews(newSecurityViews, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS, newSecurityViews, newSecurityViews));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PROJECT_TYPE__LOCALES:
				return basicSetLocales(null, msgs);
			case CognosModelPackage.PROJECT_TYPE__NAMESPACE:
				return basicSetNamespace(null, msgs);
			case CognosModelPackage.PROJECT_TYPE__DATA_SOURCES:
				return basicSetDataSources(null, msgs);
			case CognosModelPackage.PROJECT_TYPE__PACKAGES:
				return basicSetPackages(null, msgs);
			case CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS:
				return basicSetParameterMaps(null, msgs);
			case CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS:
				return basicSetSecurityViews(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT:
				return isContainsDynamicContent();
			case CognosModelPackage.PROJECT_TYPE__DEFAULT_LOCALE:
				return getDefaultLocale();
			case CognosModelPackage.PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isIsAccessToNullSuppressionOptionsAllowed();
			case CognosModelPackage.PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isIsMultiEdgeNullSuppressionAllowed();
			case CognosModelPackage.PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				return isIsNullSuppressionAllowed();
			case CognosModelPackage.PROJECT_TYPE__STEWARD:
				return getSteward();
			case CognosModelPackage.PROJECT_TYPE__LOCALES:
				return getLocales();
			case CognosModelPackage.PROJECT_TYPE__NAMESPACE:
				return getNamespace();
			case CognosModelPackage.PROJECT_TYPE__DATA_SOURCES:
				return getDataSources();
			case CognosModelPackage.PROJECT_TYPE__PACKAGES:
				return getPackages();
			case CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS:
				return getParameterMaps();
			case CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS:
				return getSecurityViews();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT:
				setContainsDynamicContent((Boolean)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__DEFAULT_LOCALE:
				setDefaultLocale((String)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed((Boolean)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__STEWARD:
				setSteward((String)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__LOCALES:
				setLocales((SupportedLocalesType)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__NAMESPACE:
				setNamespace((NamespaceType)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__DATA_SOURCES:
				setDataSources((DataSourcesType1)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__PACKAGES:
				setPackages((PackagesType)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS:
				setParameterMaps((ParameterMapsType)newValue);
				return;
			case CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS:
				setSecurityViews((SecurityViewsType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT:
				setContainsDynamicContent(CONTAINS_DYNAMIC_CONTENT_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__DEFAULT_LOCALE:
				setDefaultLocale(DEFAULT_LOCALE_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed(IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed(IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed(IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__STEWARD:
				setSteward(STEWARD_EDEFAULT);
				return;
			case CognosModelPackage.PROJECT_TYPE__LOCALES:
				setLocales((SupportedLocalesType)null);
				return;
			case CognosModelPackage.PROJECT_TYPE__NAMESPACE:
				setNamespace((NamespaceType)null);
				return;
			case CognosModelPackage.PROJECT_TYPE__DATA_SOURCES:
				setDataSources((DataSourcesType1)null);
				return;
			case CognosModelPackage.PROJECT_TYPE__PACKAGES:
				setPackages((PackagesType)null);
				return;
			case CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS:
				setParameterMaps((ParameterMapsType)null);
				return;
			case CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS:
				setSecurityViews((SecurityViewsType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT:
				return containsDynamicContent != CONTAINS_DYNAMIC_CONTENT_EDEFAULT;
			case CognosModelPackage.PROJECT_TYPE__DEFAULT_LOCALE:
				return DEFAULT_LOCALE_EDEFAULT == null ? defaultLocale != null : !DEFAULT_LOCALE_EDEFAULT.equals(defaultLocale);
			case CognosModelPackage.PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed != IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;
			case CognosModelPackage.PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed != IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case CognosModelPackage.PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed != IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case CognosModelPackage.PROJECT_TYPE__STEWARD:
				return STEWARD_EDEFAULT == null ? steward != null : !STEWARD_EDEFAULT.equals(steward);
			case CognosModelPackage.PROJECT_TYPE__LOCALES:
				return locales != null;
			case CognosModelPackage.PROJECT_TYPE__NAMESPACE:
				return namespace != null;
			case CognosModelPackage.PROJECT_TYPE__DATA_SOURCES:
				return dataSources != null;
			case CognosModelPackage.PROJECT_TYPE__PACKAGES:
				return packages != null;
			case CognosModelPackage.PROJECT_TYPE__PARAMETER_MAPS:
				return parameterMaps != null;
			case CognosModelPackage.PROJECT_TYPE__SECURITY_VIEWS:
				return securityViews != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (containsDynamicContent: ");
		result.append(containsDynamicContent);
		result.append(", defaultLocale: ");
		result.append(defaultLocale);
		result.append(", isAccessToNullSuppressionOptionsAllowed: ");
		result.append(isAccessToNullSuppressionOptionsAllowed);
		result.append(", isMultiEdgeNullSuppressionAllowed: ");
		result.append(isMultiEdgeNullSuppressionAllowed);
		result.append(", isNullSuppressionAllowed: ");
		result.append(isNullSuppressionAllowed);
		result.append(", steward: ");
		result.append(steward);
		result.append(')');
		return result.toString();
	}

} //ProjectTypeImpl
