package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DuplicatesType;
import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.QueryOperation;
import com.ibm.datamodels.multidimensional.SetOperationType;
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
 * An implementation of the model object '<em><b>QueryOperation</b></em>'.
 * @generated
 */
public class QueryOperationImpl extends EObjectImpl implements QueryOperation {
	protected static final DuplicatesType DUPLICATES_EDEFAULT = DuplicatesType.PRESERVE;

	protected DuplicatesType duplicates = DUPLICATES_EDEFAULT;

	protected EList<String> entityRef;

	protected EList<FilterDefinition> filter;

	protected static final SetOperationType SET_OPERATION_EDEFAULT = SetOperationType.UNION;

	protected SetOperationType setOperation = SET_OPERATION_EDEFAULT;

	/**
	 * @generated
	 */
	public QueryOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.QUERY_OPERATION;
	}

	public DuplicatesType getDuplicates() {
		return duplicates;
	}

	public void setDuplicates(DuplicatesType newDuplicates) {
		DuplicatesType oldDuplicates = duplicates;
		duplicates = newDuplicates == null ? DUPLICATES_EDEFAULT : newDuplicates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY_OPERATION__DUPLICATES, oldDuplicates, duplicates));
	}

	public EList<String> getEntityRef() {
		if (entityRef == null) {
			entityRef = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.QUERY_OPERATION__ENTITY_REF);
		}
		return entityRef;
	}

	public EList<FilterDefinition> getFilter() {
		if (filter == null) {
			filter = new EObjectContainmentEList<FilterDefinition>(FilterDefinition.class, this, MultidimensionalModelPackage.QUERY_OPERATION__FILTER);
		}
		return filter;
	}

	public SetOperationType getSetOperation() {
		return setOperation;
	}

	public void setSetOperation(SetOperationType newSetOperation) {
		SetOperationType oldSetOperation = setOperation;
		setOperation = newSetOperation == null ? SET_OPERATION_EDEFAULT : newSetOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.QUERY_OPERATION__SET_OPERATION, oldSetOperation, setOperation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY_OPERATION__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY_OPERATION__DUPLICATES:
				return getDuplicates();
			case MultidimensionalModelPackage.QUERY_OPERATION__ENTITY_REF:
				return getEntityRef();
			case MultidimensionalModelPackage.QUERY_OPERATION__FILTER:
				return getFilter();
			case MultidimensionalModelPackage.QUERY_OPERATION__SET_OPERATION:
				return getSetOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY_OPERATION__DUPLICATES:
				setDuplicates((DuplicatesType)newValue);
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__ENTITY_REF:
				getEntityRef().clear();
				getEntityRef().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends FilterDefinition>)newValue);
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__SET_OPERATION:
				setSetOperation((SetOperationType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY_OPERATION__DUPLICATES:
				setDuplicates(DUPLICATES_EDEFAULT);
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__ENTITY_REF:
				getEntityRef().clear();
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__FILTER:
				getFilter().clear();
				return;
			case MultidimensionalModelPackage.QUERY_OPERATION__SET_OPERATION:
				setSetOperation(SET_OPERATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.QUERY_OPERATION__DUPLICATES:
				return duplicates != DUPLICATES_EDEFAULT;
			case MultidimensionalModelPackage.QUERY_OPERATION__ENTITY_REF:
				return entityRef != null && !entityRef.isEmpty();
			case MultidimensionalModelPackage.QUERY_OPERATION__FILTER:
				return filter != null && !filter.isEmpty();
			case MultidimensionalModelPackage.QUERY_OPERATION__SET_OPERATION:
				return setOperation != SET_OPERATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (duplicates: ");
		result.append(duplicates);
		result.append(", entityRef: ");
		result.append(entityRef);
		result.append(", setOperation: ");
		result.append(setOperation);
		result.append(')');
		return result.toString();
	}

} //QueryOperationImpl
