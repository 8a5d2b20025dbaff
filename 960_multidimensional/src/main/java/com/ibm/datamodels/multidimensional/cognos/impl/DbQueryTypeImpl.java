package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import com.ibm.datamodels.multidimensional.cognos.DbQueryType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.GenerateSQLType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import com.ibm.datamodels.multidimensional.cognos.TableTypeType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DbQueryType</b></em>'.
 * @generated
 */
public class DbQueryTypeImpl extends EObjectImpl implements DbQueryType {
	protected static final GenerateSQLType GENERATE_SQL_EDEFAULT = GenerateSQLType.AS_VIEW;

	protected GenerateSQLType generateSQL = GENERATE_SQL_EDEFAULT;

	protected SqlType sql;

	protected static final TableTypeType TABLE_TYPE_EDEFAULT = TableTypeType.TABLE;

	protected TableTypeType tableType = TABLE_TYPE_EDEFAULT;

	protected static final boolean MULTI_DB_EDEFAULT = false;

	protected boolean multiDb = MULTI_DB_EDEFAULT;

	protected DataSourceRefsType sources;

	protected FiltersType filters;

	/**
	 * @generated
	 */
	public DbQueryTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DB_QUERY_TYPE;
	}

	public GenerateSQLType getGenerateSQL() {
		return generateSQL;
	}

	public void setGenerateSQL(GenerateSQLType newGenerateSQL) {
		GenerateSQLType oldGenerateSQL = generateSQL;
		generateSQL = newGenerateSQL == null ? GENERATE_SQL_EDEFAULT : newGenerateSQL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__GENERATE_SQL, oldGenerateSQL, generateSQL));
	}

	public SqlType getSql() {
		return sql;
	}

	public NotificationChain basicSetSql(SqlType newSql, NotificationChain msgs) {
		SqlType oldSql = sql;
		sql = newSql;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__SQL, oldSql, newSql);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSql(SqlType newSql) {
		if (newSql != sql) {
			NotificationChain msgs = null;
			if (sql != null)
				msgs = ((InternalEObject)sql).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__SQL, null, msgs);
			if (newSql != null)
				msgs = ((InternalEObject)newSql).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__SQL, null, msgs);
			msgs = basicSetSql(newSql, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__SQL, newSql, newSql));
	}

	public TableTypeType getTableType() {
		return tableType;
	}

	public void setTableType(TableTypeType newTableType) {
		TableTypeType oldTableType = tableType;
		tableType = newTableType == null ? TABLE_TYPE_EDEFAULT : newTableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__TABLE_TYPE, oldTableType, tableType));
	}

	public boolean isMultiDb() {
		return multiDb;
	}

	public void setMultiDb(boolean newMultiDb) {
		boolean oldMultiDb = multiDb;
		multiDb = newMultiDb;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__MULTI_DB, oldMultiDb, multiDb));
	}

	public DataSourceRefsType getSources() {
		return sources;
	}

	public NotificationChain basicSetSources(DataSourceRefsType newSources, NotificationChain msgs) {
		DataSourceRefsType oldSources = sources;
		sources = newSources;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__SOURCES, oldSources, newSources);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSources(DataSourceRefsType newSources) {
		if (newSources != sources) {
			NotificationChain msgs = null;
			if (sources != null)
				msgs = ((InternalEObject)sources).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__SOURCES, null, msgs);
			if (newSources != null)
				msgs = ((InternalEObject)newSources).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__SOURCES, null, msgs);
			msgs = basicSetSources(newSources, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__SOURCES, newSources, newSources));
	}

	public FiltersType getFilters() {
		return filters;
	}

	public NotificationChain basicSetFilters(FiltersType newFilters, NotificationChain msgs) {
		FiltersType oldFilters = filters;
		filters = newFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__FILTERS, oldFilters, newFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFilters(FiltersType newFilters) {
		if (newFilters != filters) {
			NotificationChain msgs = null;
			if (filters != null)
				msgs = ((InternalEObject)filters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__FILTERS, null, msgs);
			if (newFilters != null)
				msgs = ((InternalEObject)newFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DB_QUERY_TYPE__FILTERS, null, msgs);
			msgs = basicSetFilters(newFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DB_QUERY_TYPE__FILTERS, newFilters, newFilters));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DB_QUERY_TYPE__SQL:
				return basicSetSql(null, msgs);
			case CognosModelPackage.DB_QUERY_TYPE__SOURCES:
				return basicSetSources(null, msgs);
			case CognosModelPackage.DB_QUERY_TYPE__FILTERS:
				return basicSetFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DB_QUERY_TYPE__GENERATE_SQL:
				return getGenerateSQL();
			case CognosModelPackage.DB_QUERY_TYPE__SQL:
				return getSql();
			case CognosModelPackage.DB_QUERY_TYPE__TABLE_TYPE:
				return getTableType();
			case CognosModelPackage.DB_QUERY_TYPE__MULTI_DB:
				return isMultiDb();
			case CognosModelPackage.DB_QUERY_TYPE__SOURCES:
				return getSources();
			case CognosModelPackage.DB_QUERY_TYPE__FILTERS:
				return getFilters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DB_QUERY_TYPE__GENERATE_SQL:
				setGenerateSQL((GenerateSQLType)newValue);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__SQL:
				setSql((SqlType)newValue);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__TABLE_TYPE:
				setTableType((TableTypeType)newValue);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__MULTI_DB:
				setMultiDb((Boolean)newValue);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__SOURCES:
				setSources((DataSourceRefsType)newValue);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DB_QUERY_TYPE__GENERATE_SQL:
				setGenerateSQL(GENERATE_SQL_EDEFAULT);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__SQL:
				setSql((SqlType)null);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__TABLE_TYPE:
				setTableType(TABLE_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__MULTI_DB:
				setMultiDb(MULTI_DB_EDEFAULT);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__SOURCES:
				setSources((DataSourceRefsType)null);
				return;
			case CognosModelPackage.DB_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DB_QUERY_TYPE__GENERATE_SQL:
				return generateSQL != GENERATE_SQL_EDEFAULT;
			case CognosModelPackage.DB_QUERY_TYPE__SQL:
				return sql != null;
			case CognosModelPackage.DB_QUERY_TYPE__TABLE_TYPE:
				return tableType != TABLE_TYPE_EDEFAULT;
			case CognosModelPackage.DB_QUERY_TYPE__MULTI_DB:
				return multiDb != MULTI_DB_EDEFAULT;
			case CognosModelPackage.DB_QUERY_TYPE__SOURCES:
				return sources != null;
			case CognosModelPackage.DB_QUERY_TYPE__FILTERS:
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
		result.append(", tableType: ");
		result.append(tableType);
		result.append(", multiDb: ");
		result.append(multiDb);
		result.append(')');
		return result.toString();
	}

} //DbQueryTypeImpl
