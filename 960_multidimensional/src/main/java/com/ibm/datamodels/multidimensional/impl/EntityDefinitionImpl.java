package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryOperation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>EntityDefinition</b></em>'.
 * @generated
 */
public class EntityDefinitionImpl extends EObjectImpl implements EntityDefinition {
	protected Query query;

	protected QueryOperation queryOperation;

	/**
	 * @generated
	 */
	public EntityDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ENTITY_DEFINITION;
	}

	public Query getQuery() {
		return query;
	}

	public NotificationChain basicSetQuery(Query newQuery, NotificationChain msgs) {
		Query oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY, oldQuery, newQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQuery(Query newQuery) {
		if (newQuery != query) {
			NotificationChain msgs = null;
			if (query != null)
				msgs = ((InternalEObject)query).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY, null, msgs);
			if (newQuery != null)
				msgs = ((InternalEObject)newQuery).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY, null, msgs);
			msgs = basicSetQuery(newQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY, newQuery, newQuery));
	}

	public QueryOperation getQueryOperation() {
		return queryOperation;
	}

	public NotificationChain basicSetQueryOperation(QueryOperation newQueryOperation, NotificationChain msgs) {
		QueryOperation oldQueryOperation = queryOperation;
		queryOperation = newQueryOperation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION, oldQueryOperation, newQueryOperation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQueryOperation(QueryOperation newQueryOperation) {
		if (newQueryOperation != queryOperation) {
			NotificationChain msgs = null;
			if (queryOperation != null)
				msgs = ((InternalEObject)queryOperation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION, null, msgs);
			if (newQueryOperation != null)
				msgs = ((InternalEObject)newQueryOperation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION, null, msgs);
			msgs = basicSetQueryOperation(newQueryOperation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION, newQueryOperation, newQueryOperation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY:
				return basicSetQuery(null, msgs);
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION:
				return basicSetQueryOperation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY:
				return getQuery();
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION:
				return getQueryOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY:
				setQuery((Query)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION:
				setQueryOperation((QueryOperation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY:
				setQuery((Query)null);
				return;
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION:
				setQueryOperation((QueryOperation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY:
				return query != null;
			case MultidimensionalModelPackage.ENTITY_DEFINITION__QUERY_OPERATION:
				return queryOperation != null;
		}
		return super.eIsSet(featureID);
	}

} //EntityDefinitionImpl
