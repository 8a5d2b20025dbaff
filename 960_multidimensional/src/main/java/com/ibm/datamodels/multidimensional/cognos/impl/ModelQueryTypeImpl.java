package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.GenerateSQLType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ModelQueryType</b></em>'.
 * @generated
 */
public class ModelQueryTypeImpl extends EObjectImpl implements ModelQueryType {
	protected static final GenerateSQLType GENERATE_SQL_EDEFAULT = GenerateSQLType.AS_VIEW;

	protected GenerateSQLType generateSQL = GENERATE_SQL_EDEFAULT;

	protected SqlType sql;

	protected FiltersType filters;

	/**
	 * @generated
	 */
	public ModelQueryTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.MODEL_QUERY_TYPE;
	}

	public GenerateSQLType getGenerateSQL() {
		return generateSQL;
	}

	public void setGenerateSQL(GenerateSQLType newGenerateSQL) {
		GenerateSQLType oldGenerateSQL = generateSQL;
		generateSQL = newGenerateSQL == null ? GENERATE_SQL_EDEFAULT : newGenerateSQL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MODEL_QUERY_TYPE__GENERATE_SQL, oldGenerateSQL, generateSQL));
	}

	public SqlType getSql() {
		return sql;
	}

	public NotificationChain basicSetSql(SqlType newSql, NotificationChain msgs) {
		SqlType oldSql = sql;
		sql = newSql;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.MODEL_QUERY_TYPE__SQL, oldSql, newSql);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSql(SqlType newSql) {
		if (newSql != sql) {
			NotificationChain msgs = null;
			if (sql != null)
				msgs = ((InternalEObject)sql).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MODEL_QUERY_TYPE__SQL, null, msgs);
			if (newSql != null)
				msgs = ((InternalEObject)newSql).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MODEL_QUERY_TYPE__SQL, null, msgs);
			msgs = basicSetSql(newSql, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MODEL_QUERY_TYPE__SQL, newSql, newSql));
	}

	public FiltersType getFilters() {
		return filters;
	}

	public NotificationChain basicSetFilters(FiltersType newFilters, NotificationChain msgs) {
		FiltersType oldFilters = filters;
		filters = newFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.MODEL_QUERY_TYPE__FILTERS, oldFilters, newFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFilters(FiltersType newFilters) {
		if (newFilters != filters) {
			NotificationChain msgs = null;
			if (filters != null)
				msgs = ((InternalEObject)filters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MODEL_QUERY_TYPE__FILTERS, null, msgs);
			if (newFilters != null)
				msgs = ((InternalEObject)newFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MODEL_QUERY_TYPE__FILTERS, null, msgs);
			msgs = basicSetFilters(newFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MODEL_QUERY_TYPE__FILTERS, newFilters, newFilters));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.MODEL_QUERY_TYPE__SQL:
				return basicSetSql(null, msgs);
			case CognosModelPackage.MODEL_QUERY_TYPE__FILTERS:
				return basicSetFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.MODEL_QUERY_TYPE__GENERATE_SQL:
				return getGenerateSQL();
			case CognosModelPackage.MODEL_QUERY_TYPE__SQL:
				return getSql();
			case CognosModelPackage.MODEL_QUERY_TYPE__FILTERS:
				return getFilters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.MODEL_QUERY_TYPE__GENERATE_SQL:
				setGenerateSQL((GenerateSQLType)newValue);
				return;
			case CognosModelPackage.MODEL_QUERY_TYPE__SQL:
				setSql((SqlType)newValue);
				return;
			case CognosModelPackage.MODEL_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MODEL_QUERY_TYPE__GENERATE_SQL:
				setGenerateSQL(GENERATE_SQL_EDEFAULT);
				return;
			case CognosModelPackage.MODEL_QUERY_TYPE__SQL:
				setSql((SqlType)null);
				return;
			case CognosModelPackage.MODEL_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MODEL_QUERY_TYPE__GENERATE_SQL:
				return generateSQL != GENERATE_SQL_EDEFAULT;
			case CognosModelPackage.MODEL_QUERY_TYPE__SQL:
				return sql != null;
			case CognosModelPackage.MODEL_QUERY_TYPE__FILTERS:
				return filters != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateSQL: ");
		result.append(generateSQL);
		result.append(')');
		return result.toString();
	}

} //ModelQueryTypeImpl
