package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DbQueryType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType2;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DefinitionType2</b></em>'.
 * @generated
 */
public class DefinitionType2Impl extends EObjectImpl implements DefinitionType2 {
	protected DbQueryType dbQuery;

	protected MdQueryType mdQuery;

	protected ModelQueryType modelQuery;

	protected QueryOperationType queryOperation;

	/**
	 * @generated
	 */
	public DefinitionType2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DEFINITION_TYPE2;
	}

	public DbQueryType getDbQuery() {
		return dbQuery;
	}

	public NotificationChain basicSetDbQuery(DbQueryType newDbQuery, NotificationChain msgs) {
		DbQueryType oldDbQuery = dbQuery;
		dbQuery = newDbQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__DB_QUERY, oldDbQuery, newDbQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDbQuery(DbQueryType newDbQuery) {
		if (newDbQuery != dbQuery) {
			NotificationChain msgs = null;
			if (dbQuery != null)
				msgs = ((InternalEObject)dbQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__DB_QUERY, null, msgs);
			if (newDbQuery != null)
				msgs = ((InternalEObject)newDbQuery).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__DB_QUERY, null, msgs);
			msgs = basicSetDbQuery(newDbQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__DB_QUERY, newDbQuery, newDbQuery));
	}

	public MdQueryType getMdQuery() {
		return mdQuery;
	}

	public NotificationChain basicSetMdQuery(MdQueryType newMdQuery, NotificationChain msgs) {
		MdQueryType oldMdQuery = mdQuery;
		mdQuery = newMdQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__MD_QUERY, oldMdQuery, newMdQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMdQuery(MdQueryType newMdQuery) {
		if (newMdQuery != mdQuery) {
			NotificationChain msgs = null;
			if (mdQuery != null)
				msgs = ((InternalEObject)mdQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__MD_QUERY, null, msgs);
			if (newMdQuery != null)
				msgs = ((InternalEObject)newMdQuery).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__MD_QUERY, null, msgs);
			msgs = basicSetMdQuery(newMdQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__MD_QUERY, newMdQuery, newMdQuery));
	}

	public ModelQueryType getModelQuery() {
		return modelQuery;
	}

	public NotificationChain basicSetModelQuery(ModelQueryType newModelQuery, NotificationChain msgs) {
		ModelQueryType oldModelQuery = modelQuery;
		modelQuery = newModelQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY, oldModelQuery, newModelQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setModelQuery(ModelQueryType newModelQuery) {
		if (newModelQuery != modelQuery) {
			NotificationChain msgs = null;
			if (modelQuery != null)
				msgs = ((InternalEObject)modelQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY, null, msgs);
			if (newModelQuery != null)
				msgs = ((InternalEObject)newModelQuery).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY, null, msgs);
			msgs = basicSetModelQuery(newModelQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY, newModelQuery, newModelQuery));
	}

	public QueryOperationType getQueryOperation() {
		return queryOperation;
	}

	public NotificationChain basicSetQueryOperation(QueryOperationType newQueryOperation, NotificationChain msgs) {
		QueryOperationType oldQueryOperation = queryOperation;
		queryOperation = newQueryOperation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION, oldQueryOperation, newQueryOperation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQueryOperation(QueryOperationType newQueryOperation) {
		if (newQueryOperation != queryOperation) {
			NotificationChain msgs = null;
			if (queryOperation != null)
				msgs = ((InternalEObject)queryOperation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION, null, msgs);
			if (newQueryOperation != null)
				msgs = ((InternalEObject)newQueryOperation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION, null, msgs);
			msgs = basicSetQueryOperation(newQueryOperation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION, newQueryOperation, newQueryOperation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE2__DB_QUERY:
				return basicSetDbQuery(null, msgs);
			case CognosModelPackage.DEFINITION_TYPE2__MD_QUERY:
				return basicSetMdQuery(null, msgs);
			case CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY:
				return basicSetModelQuery(null, msgs);
			case CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION:
				return basicSetQueryOperation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE2__DB_QUERY:
				return getDbQuery();
			case CognosModelPackage.DEFINITION_TYPE2__MD_QUERY:
				return getMdQuery();
			case CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY:
				return getModelQuery();
			case CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION:
				return getQueryOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE2__DB_QUERY:
				setDbQuery((DbQueryType)newValue);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__MD_QUERY:
				setMdQuery((MdQueryType)newValue);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY:
				setModelQuery((ModelQueryType)newValue);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION:
				setQueryOperation((QueryOperationType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE2__DB_QUERY:
				setDbQuery((DbQueryType)null);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__MD_QUERY:
				setMdQuery((MdQueryType)null);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY:
				setModelQuery((ModelQueryType)null);
				return;
			case CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION:
				setQueryOperation((QueryOperationType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE2__DB_QUERY:
				return dbQuery != null;
			case CognosModelPackage.DEFINITION_TYPE2__MD_QUERY:
				return mdQuery != null;
			case CognosModelPackage.DEFINITION_TYPE2__MODEL_QUERY:
				return modelQuery != null;
			case CognosModelPackage.DEFINITION_TYPE2__QUERY_OPERATION:
				return queryOperation != null;
		}
		return super.eIsSet(featureID);
	}

} //DefinitionType2Impl
