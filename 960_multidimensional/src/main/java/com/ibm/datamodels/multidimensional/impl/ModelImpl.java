package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Package;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.SecurityView;
import com.ibm.datamodels.multidimensional.SupportedLocales;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Model</b></em>'.
 * @generated
 */
public class ModelImpl extends ModelObjectImpl implements Model {
	protected Namespace namespace;

	protected EList<DataSource> dataSource;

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

	protected SupportedLocales locales;

	protected EList<Package> package_;

	protected EList<ParameterMap> parameterMap;

	protected EList<SecurityView> securityView;

	/**
	 * @generated
	 */
	public ModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.MODEL;
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public NotificationChain basicSetNamespace(Namespace newNamespace, NotificationChain msgs) {
		Namespace oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__NAMESPACE, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNamespace(Namespace newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__NAMESPACE, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__NAMESPACE, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__NAMESPACE, newNamespace, newNamespace));
	}

	public EList<DataSource> getDataSource() {
		if (dataSource == null) {
			dataSource = new EObjectContainmentEList<DataSource>(DataSource.class, this, MultidimensionalModelPackage.MODEL__DATA_SOURCE);
		}
		return dataSource;
	}

	public boolean isContainsDynamicContent() {
		return containsDynamicContent;
	}

	public void setContainsDynamicContent(boolean newContainsDynamicContent) {
		boolean oldContainsDynamicContent = containsDynamicContent;
		containsDynamicContent = newContainsDynamicContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__CONTAINS_DYNAMIC_CONTENT, oldContainsDynamicContent, containsDynamicContent));
	}

	public String getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(String newDefaultLocale) {
		String oldDefaultLocale = defaultLocale;
		defaultLocale = newDefaultLocale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__DEFAULT_LOCALE, oldDefaultLocale, defaultLocale));
	}

	public boolean isAccessToNullSuppressionOptionsAllowed() {
		return isAccessToNullSuppressionOptionsAllowed;
	}

	public void setIsAccessToNullSuppressionOptionsAllowed(boolean newIsAccessToNullSuppressionOptionsAllowed) {
		boolean oldIsAccessToNullSuppressionOptionsAllowed = isAccessToNullSuppressionOptionsAllowed;
		isAccessToNullSuppressionOptionsAllowed = newIsAccessToNullSuppressionOptionsAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED, oldIsAccessToNullSuppressionOptionsAllowed, isAccessToNullSuppressionOptionsAllowed));
	}

	public boolean isMultiEdgeNullSuppressionAllowed() {
		return isMultiEdgeNullSuppressionAllowed;
	}

	public void setIsMultiEdgeNullSuppressionAllowed(boolean newIsMultiEdgeNullSuppressionAllowed) {
		boolean oldIsMultiEdgeNullSuppressionAllowed = isMultiEdgeNullSuppressionAllowed;
		isMultiEdgeNullSuppressionAllowed = newIsMultiEdgeNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED, oldIsMultiEdgeNullSuppressionAllowed, isMultiEdgeNullSuppressionAllowed));
	}

	public boolean isNullSuppressionAllowed() {
		return isNullSuppressionAllowed;
	}

	public void setIsNullSuppressionAllowed(boolean newIsNullSuppressionAllowed) {
		boolean oldIsNullSuppressionAllowed = isNullSuppressionAllowed;
		isNullSuppressionAllowed = newIsNullSuppressionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__IS_NULL_SUPPRESSION_ALLOWED, oldIsNullSuppressionAllowed, isNullSuppressionAllowed));
	}

	public String getSteward() {
		return steward;
	}

	public void setSteward(String newSteward) {
		String oldSteward = steward;
		steward = newSteward;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__STEWARD, oldSteward, steward));
	}

	public SupportedLocales getLocales() {
		return locales;
	}

	public NotificationChain basicSetLocales(SupportedLocales newLocales, NotificationChain msgs) {
		SupportedLocales oldLocales = locales;
		locales = newLocales;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__LOCALES, oldLocales, newLocales);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocales(SupportedLocales newLocales) {
		if (newLocales != locales) {
			NotificationChain msgs = null;
			if (locales != null)
				msgs = ((InternalEObject)locales).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__LOCALES, null, msgs);
			if (newLocales != null)
				msgs = ((InternalEObject)newLocales).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__LOCALES, null, msgs);
			msgs = basicSetLocales(newLocales, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__LOCALES, newLocales, newLocales));
	}

	public EList<Package> getPackage() {
		if (package_ == null) {
			package_ = new EObjectContainmentEList<Package>(Package.class, this, MultidimensionalModelPackage.MODEL__PACKAGE);
		}
		return package_;
	}

	public EList<ParameterMap> getParameterMap() {
		if (parameterMap == null) {
			parameterMap = new EObjectContainmentEList<ParameterMap>(ParameterMap.class, this, MultidimensionalModelPackage.MODEL__PARAMETER_MAP);
		}
		return parameterMap;
	}

	public EList<SecurityView> getSecurityView() {
		if (securityView == null) {
			securityView = new EObjectContainmentEList<SecurityView>(SecurityView.class, this, MultidimensionalModelPackage.MODEL__SECURITY_VIEW);
		}
		return securityView;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return basicSetNamespace(null, msgs);
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return ((InternalEList<?>)getDataSource()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.MODEL__LOCALES:
				return basicSetLocales(null, msgs);
			case MultidimensionalModelPackage.MODEL__PACKAGE:
				return ((InternalEList<?>)getPackage()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.MODEL__PARAMETER_MAP:
				return ((InternalEList<?>)getParameterMap()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.MODEL__SECURITY_VIEW:
				return ((InternalEList<?>)getSecurityView()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return getNamespace();
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return getDataSource();
			case MultidimensionalModelPackage.MODEL__CONTAINS_DYNAMIC_CONTENT:
				return isContainsDynamicContent();
			case MultidimensionalModelPackage.MODEL__DEFAULT_LOCALE:
				return getDefaultLocale();
			case MultidimensionalModelPackage.MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed();
			case MultidimensionalModelPackage.MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed();
			case MultidimensionalModelPackage.MODEL__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed();
			case MultidimensionalModelPackage.MODEL__STEWARD:
				return getSteward();
			case MultidimensionalModelPackage.MODEL__LOCALES:
				return getLocales();
			case MultidimensionalModelPackage.MODEL__PACKAGE:
				return getPackage();
			case MultidimensionalModelPackage.MODEL__PARAMETER_MAP:
				return getParameterMap();
			case MultidimensionalModelPackage.MODEL__SECURITY_VIEW:
				return getSecurityView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				setNamespace((Namespace)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				getDataSource().clear();
				getDataSource().addAll((Collection<? extends DataSource>)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__CONTAINS_DYNAMIC_CONTENT:
				setContainsDynamicContent((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__DEFAULT_LOCALE:
				setDefaultLocale((String)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__STEWARD:
				setSteward((String)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__LOCALES:
				setLocales((SupportedLocales)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__PACKAGE:
				getPackage().clear();
				getPackage().addAll((Collection<? extends Package>)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__PARAMETER_MAP:
				getParameterMap().clear();
				getParameterMap().addAll((Collection<? extends ParameterMap>)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__SECURITY_VIEW:
				getSecurityView().clear();
				getSecurityView().addAll((Collection<? extends SecurityView>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				setNamespace((Namespace)null);
				return;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				getDataSource().clear();
				return;
			case MultidimensionalModelPackage.MODEL__CONTAINS_DYNAMIC_CONTENT:
				setContainsDynamicContent(CONTAINS_DYNAMIC_CONTENT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__DEFAULT_LOCALE:
				setDefaultLocale(DEFAULT_LOCALE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				setIsAccessToNullSuppressionOptionsAllowed(IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				setIsMultiEdgeNullSuppressionAllowed(IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__IS_NULL_SUPPRESSION_ALLOWED:
				setIsNullSuppressionAllowed(IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__STEWARD:
				setSteward(STEWARD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MODEL__LOCALES:
				setLocales((SupportedLocales)null);
				return;
			case MultidimensionalModelPackage.MODEL__PACKAGE:
				getPackage().clear();
				return;
			case MultidimensionalModelPackage.MODEL__PARAMETER_MAP:
				getParameterMap().clear();
				return;
			case MultidimensionalModelPackage.MODEL__SECURITY_VIEW:
				getSecurityView().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return namespace != null;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return dataSource != null && !dataSource.isEmpty();
			case MultidimensionalModelPackage.MODEL__CONTAINS_DYNAMIC_CONTENT:
				return containsDynamicContent != CONTAINS_DYNAMIC_CONTENT_EDEFAULT;
			case MultidimensionalModelPackage.MODEL__DEFAULT_LOCALE:
				return DEFAULT_LOCALE_EDEFAULT == null ? defaultLocale != null : !DEFAULT_LOCALE_EDEFAULT.equals(defaultLocale);
			case MultidimensionalModelPackage.MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED:
				return isAccessToNullSuppressionOptionsAllowed != IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED:
				return isMultiEdgeNullSuppressionAllowed != IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.MODEL__IS_NULL_SUPPRESSION_ALLOWED:
				return isNullSuppressionAllowed != IS_NULL_SUPPRESSION_ALLOWED_EDEFAULT;
			case MultidimensionalModelPackage.MODEL__STEWARD:
				return STEWARD_EDEFAULT == null ? steward != null : !STEWARD_EDEFAULT.equals(steward);
			case MultidimensionalModelPackage.MODEL__LOCALES:
				return locales != null;
			case MultidimensionalModelPackage.MODEL__PACKAGE:
				return package_ != null && !package_.isEmpty();
			case MultidimensionalModelPackage.MODEL__PARAMETER_MAP:
				return parameterMap != null && !parameterMap.isEmpty();
			case MultidimensionalModelPackage.MODEL__SECURITY_VIEW:
				return securityView != null && !securityView.isEmpty();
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

} //ModelImpl
