package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DuplicatesType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectRefsType;
import com.ibm.datamodels.multidimensional.cognos.SetOperationType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QueryOperationType</b></em>'.
 * @generated
 */
public class QueryOperationTypeImpl extends EObjectImpl implements QueryOperationType {
	protected static final DuplicatesType DUPLICATES_EDEFAULT = DuplicatesType.PRESERVE;

	protected DuplicatesType duplicates = DUPLICATES_EDEFAULT;

	protected static final SetOperationType SET_OPERATION_EDEFAULT = SetOperationType.UNION;

	protected SetOperationType setOperation = SET_OPERATION_EDEFAULT;

	protected QuerySubjectRefsType querySubjectRefs;

	protected FiltersType filters;

	/**
	 * @generated
	 */
	public QueryOperationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_OPERATION_TYPE;
	}

	public DuplicatesType getDuplicates() {
		return duplicates;
	}

	public void setDuplicates(DuplicatesType newDuplicates) {
		DuplicatesType oldDuplicates = duplicates;
		duplicates = newDuplicates == null ? DUPLICATES_EDEFAULT : newDuplicates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__DUPLICATES, oldDuplicates, duplicates));
	}

	public SetOperationType getSetOperation() {
		return setOperation;
	}

	public void setSetOperation(SetOperationType newSetOperation) {
		SetOperationType oldSetOperation = setOperation;
		setOperation = newSetOperation == null ? SET_OPERATION_EDEFAULT : newSetOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__SET_OPERATION, oldSetOperation, setOperation));
	}

	public QuerySubjectRefsType getQuerySubjectRefs() {
		return querySubjectRefs;
	}

	public NotificationChain basicSetQuerySubjectRefs(QuerySubjectRefsType newQuerySubjectRefs, NotificationChain msgs) {
		QuerySubjectRefsType oldQuerySubjectRefs = querySubjectRefs;
		querySubjectRefs = newQuerySubjectRefs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS, oldQuerySubjectRefs, newQuerySubjectRefs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQuerySubjectRefs(QuerySubjectRefsType newQuerySubjectRefs) {
		if (newQuerySubjectRefs != querySubjectRefs) {
			NotificationChain msgs = null;
			if (querySubjectRefs != null)
				msgs = ((InternalEObject)querySubjectRefs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS, null, msgs);
			if (newQuerySubjectRefs != null)
				msgs = ((InternalEObject)newQuerySubjectRefs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS, null, msgs);
			msgs = basicSetQuerySubjectRefs(newQuerySubjectRefs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS, newQuerySubjectRefs, newQuerySubjectRefs));
	}

	public FiltersType getFilters() {
		return filters;
	}

	public NotificationChain basicSetFilters(FiltersType newFilters, NotificationChain msgs) {
		FiltersType oldFilters = filters;
		filters = newFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS, oldFilters, newFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFilters(FiltersType newFilters) {
		if (newFilters != filters) {
			NotificationChain msgs = null;
			if (filters != null)
				msgs = ((InternalEObject)filters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS, null, msgs);
			if (newFilters != null)
				msgs = ((InternalEObject)newFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS, null, msgs);
			msgs = basicSetFilters(newFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS, newFilters, newFilters));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS:
				return basicSetQuerySubjectRefs(null, msgs);
			case CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS:
				return basicSetFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_OPERATION_TYPE__DUPLICATES:
				return getDuplicates();
			case CognosModelPackage.QUERY_OPERATION_TYPE__SET_OPERATION:
				return getSetOperation();
			case CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS:
				return getQuerySubjectRefs();
			case CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS:
				return getFilters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_OPERATION_TYPE__DUPLICATES:
				setDuplicates((DuplicatesType)newValue);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__SET_OPERATION:
				setSetOperation((SetOperationType)newValue);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS:
				setQuerySubjectRefs((QuerySubjectRefsType)newValue);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS:
				setFilters((FiltersType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_OPERATION_TYPE__DUPLICATES:
				setDuplicates(DUPLICATES_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__SET_OPERATION:
				setSetOperation(SET_OPERATION_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS:
				setQuerySubjectRefs((QuerySubjectRefsType)null);
				return;
			case CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS:
				setFilters((FiltersType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_OPERATION_TYPE__DUPLICATES:
				return duplicates != DUPLICATES_EDEFAULT;
			case CognosModelPackage.QUERY_OPERATION_TYPE__SET_OPERATION:
				return setOperation != SET_OPERATION_EDEFAULT;
			case CognosModelPackage.QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS:
				return querySubjectRefs != null;
			case CognosModelPackage.QUERY_OPERATION_TYPE__FILTERS:
				return filters != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (duplicates: ");
		result.append(duplicates);
		result.append(", setOperation: ");
		result.append(setOperation);
		result.append(')');
		return result.toString();
	}

} //QueryOperationTypeImpl
