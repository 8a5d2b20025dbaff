package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBConnectionFilter;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBConnectionFilter</b></em>'.
 * @generated
 */
public class RDBConnectionFilterImpl extends FilterImpl implements RDBConnectionFilter {
	protected static final Boolean SCHEMA_FILTER_EDEFAULT = null;

	protected Boolean schemaFilter = SCHEMA_FILTER_EDEFAULT;

	protected static final String LANGUAGE_TYPE_EDEFAULT = null;

	protected String languageType = LANGUAGE_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBConnectionFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_CONNECTION_FILTER;
	}

	public Boolean getSchemaFilter() {
		return schemaFilter;
	}

	public void setSchemaFilter(Boolean newSchemaFilter) {
		Boolean oldSchemaFilter = schemaFilter;
		schemaFilter = newSchemaFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION_FILTER__SCHEMA_FILTER, oldSchemaFilter, schemaFilter));
	}

	public String getLanguageType() {
		return languageType;
	}

	public void setLanguageType(String newLanguageType) {
		String oldLanguageType = languageType;
		languageType = newLanguageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION_FILTER__LANGUAGE_TYPE, oldLanguageType, languageType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__SCHEMA_FILTER:
				return getSchemaFilter();
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__LANGUAGE_TYPE:
				return getLanguageType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__SCHEMA_FILTER:
				setSchemaFilter((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__LANGUAGE_TYPE:
				setLanguageType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__SCHEMA_FILTER:
				setSchemaFilter(SCHEMA_FILTER_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__LANGUAGE_TYPE:
				setLanguageType(LANGUAGE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__SCHEMA_FILTER:
				return SCHEMA_FILTER_EDEFAULT == null ? schemaFilter != null : !SCHEMA_FILTER_EDEFAULT.equals(schemaFilter);
			case RDBSchemaPackage.RDB_CONNECTION_FILTER__LANGUAGE_TYPE:
				return LANGUAGE_TYPE_EDEFAULT == null ? languageType != null : !LANGUAGE_TYPE_EDEFAULT.equals(languageType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (schemaFilter: ");
		result.append(schemaFilter);
		result.append(", languageType: ");
		result.append(languageType);
		result.append(')');
		return result.toString();
	}

} //RDBConnectionFilterImpl
