package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.GenerateSQLType;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryType;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.TableType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Query</b></em>'.
 * @generated
 */
public class QueryImpl extends EObjectImpl implements Query {
	protected EList<FilterDefinition> filter;

	protected static final GenerateSQLType GENERATE_SQL_EDEFAULT = GenerateSQLType.AS_VIEW;

	protected GenerateSQLType generateSQL = GENERATE_SQL_EDEFAULT;

	protected static final String MD_DIMENSION_EDEFAULT = null;

	protected String mdDimension = MD_DIMENSION_EDEFAULT;

	protected static final boolean MULTI_DB_EDEFAULT = false;

	protected boolean multiDb = MULTI_DB_EDEFAULT;

	protected EList<String> source;

	protected Statement statement;

	protected static final TableType TABLE_TYPE_EDEFAULT = TableType.TABLE;

	protected TableType tableType = TABLE_TYPE_EDEFAULT;

	protected static final QueryType TYPE_EDEFAULT = QueryType.MODEL;

	protected QueryType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public QueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.QUERY;
	}

	public EList<FilterDefinition> getFilter() {
		if (filter == null) {
			filter = new EObjectContainmentEList<FilterDefinition>(FilterDefinition.class, this, MultidimensionalModelPackage.QUERY__FILTER);
		}
		return filter;
	}

	public GenerateSQLType getGenerateSQL() {
		return generateSQL;
	}

	public void setGenerateSQL(GenerateSQLType newGenerateSQL) {
		GenerateSQLType oldGenerateSQL = generateSQL;
		generateSQL = newGenerateSQL == null ? GENERATE_SQL_EDEFAULT : newGenerateSQL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__GENERATE_SQL, oldGenerateSQL, generateSQL));
	}

	public String getMdDimension() {
		return mdDimension;
	}

	public void setMdDimension(String newMdDimension) {
		String oldMdDimension = mdDimension;
		mdDimension = newMdDimension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__MD_DIMENSION, oldMdDimension, mdDimension));
	}

	public boolean isMultiDb() {
		return multiDb;
	}

	public void setMultiDb(boolean newMultiDb) {
		boolean oldMultiDb = multiDb;
		multiDb = newMultiDb;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__MULTI_DB, oldMultiDb, multiDb));
	}

	public EList<String> getSource() {
		if (source == null) {
			source = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.QUERY__SOURCE);
		}
		return source;
	}

	public Statement getStatement() {
		return statement;
	}

	public NotificationChain basicSetStatement(Statement newStatement, NotificationChain msgs) {
		Statement oldStatement = statement;
		statement = newStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__STATEMENT, oldStatement, newStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStatement(Statement newStatement) {
		if (newStatement != statement) {
			NotificationChain msgs = null;
			if (statement != null)
				msgs = ((InternalEObject)statement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.QUERY__STATEMENT, null, msgs);
			if (newStatement != null)
				msgs = ((InternalEObject)newStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.QUERY__STATEMENT, null, msgs);
			msgs = basicSetStatement(newStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__STATEMENT, newStatement, newStatement));
	}

	public TableType getTableType() {
		return tableType;
	}

	public void setTableType(TableType newTableType) {
		TableType oldTableType = tableType;
		tableType = newTableType == null ? TABLE_TYPE_EDEFAULT : newTableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__TABLE_TYPE, oldTableType, tableType));
	}

	public QueryType getType() {
		return type;
	}

	public void setType(QueryType newType) {
		QueryType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY__TYPE, oldType, type));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.QUERY__STATEMENT:
				return basicSetStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY__FILTER:
				return getFilter();
			case MultidimensionalModelPackage.QUERY__GENERATE_SQL:
				return getGenerateSQL();
			case MultidimensionalModelPackage.QUERY__MD_DIMENSION:
				return getMdDimension();
			case MultidimensionalModelPackage.QUERY__MULTI_DB:
				return isMultiDb();
			case MultidimensionalModelPackage.QUERY__SOURCE:
				return getSource();
			case MultidimensionalModelPackage.QUERY__STATEMENT:
				return getStatement();
			case MultidimensionalModelPackage.QUERY__TABLE_TYPE:
				return getTableType();
			case MultidimensionalModelPackage.QUERY__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends FilterDefinition>)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__GENERATE_SQL:
				setGenerateSQL((GenerateSQLType)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__MD_DIMENSION:
				setMdDimension((String)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__MULTI_DB:
				setMultiDb((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__SOURCE:
				getSource().clear();
				getSource().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__STATEMENT:
				setStatement((Statement)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__TABLE_TYPE:
				setTableType((TableType)newValue);
				return;
			case MultidimensionalModelPackage.QUERY__TYPE:
				setType((QueryType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY__FILTER:
				getFilter().clear();
				return;
			case MultidimensionalModelPackage.QUERY__GENERATE_SQL:
				setGenerateSQL(GENERATE_SQL_EDEFAULT);
				return;
			case MultidimensionalModelPackage.QUERY__MD_DIMENSION:
				setMdDimension(MD_DIMENSION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.QUERY__MULTI_DB:
				setMultiDb(MULTI_DB_EDEFAULT);
				return;
			case MultidimensionalModelPackage.QUERY__SOURCE:
				getSource().clear();
				return;
			case MultidimensionalModelPackage.QUERY__STATEMENT:
				setStatement((Statement)null);
				return;
			case MultidimensionalModelPackage.QUERY__TABLE_TYPE:
				setTableType(TABLE_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.QUERY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY__FILTER:
				return filter != null && !filter.isEmpty();
			case MultidimensionalModelPackage.QUERY__GENERATE_SQL:
				return generateSQL != GENERATE_SQL_EDEFAULT;
			case MultidimensionalModelPackage.QUERY__MD_DIMENSION:
				return MD_DIMENSION_EDEFAULT == null ? mdDimension != null : !MD_DIMENSION_EDEFAULT.equals(mdDimension);
			case MultidimensionalModelPackage.QUERY__MULTI_DB:
				return multiDb != MULTI_DB_EDEFAULT;
			case MultidimensionalModelPackage.QUERY__SOURCE:
				return source != null && !source.isEmpty();
			case MultidimensionalModelPackage.QUERY__STATEMENT:
				return statement != null;
			case MultidimensionalModelPackage.QUERY__TABLE_TYPE:
				return tableType != TABLE_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.QUERY__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateSQL: ");
		result.append(generateSQL);
		result.append(", mdDimension: ");
		result.append(mdDimension);
		result.append(", multiDb: ");
		result.append(multiDb);
		result.append(", source: ");
		result.append(source);
		result.append(", tableType: ");
		result.append(tableType);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //QueryImpl
