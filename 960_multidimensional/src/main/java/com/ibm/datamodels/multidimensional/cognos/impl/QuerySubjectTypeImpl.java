package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DeterminantsType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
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
 * An implementation of the model object '<em><b>QuerySubjectType</b></em>'.
 * @generated
 */
public class QuerySubjectTypeImpl extends QuerySubjectType1Impl implements QuerySubjectType {
	protected DeterminantsType determinants;

	protected EList<QueryItemType> queryItem;

	protected EList<QueryItemFolderType> queryItemFolder;

	/**
	 * @generated
	 */
	public QuerySubjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_SUBJECT_TYPE;
	}

	public DeterminantsType getDeterminants() {
		return determinants;
	}

	public NotificationChain basicSetDeterminants(DeterminantsType newDeterminants, NotificationChain msgs) {
		DeterminantsType oldDeterminants = determinants;
		determinants = newDeterminants;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS, oldDeterminants, newDeterminants);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeterminants(DeterminantsType newDeterminants) {
		if (newDeterminants != determinants) {
			NotificationChain msgs = null;
			if (determinants != null)
				msgs = ((InternalEObject)determinants).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS, null, msgs);
			if (newDeterminants != null)
				msgs = ((InternalEObject)newDeterminants).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS, null, msgs);
			msgs = basicSetDeterminants(newDeterminants, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS, newDeterminants, newDeterminants));
	}

	public EList<QueryItemType> getQueryItem() {
		if (queryItem == null) {
			queryItem = new EObjectContainmentEList<QueryItemType>(QueryItemType.class, this, CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM);
		}
		return queryItem;
	}

	public EList<QueryItemFolderType> getQueryItemFolder() {
		if (queryItemFolder == null) {
			queryItemFolder = new EObjectContainmentEList<QueryItemFolderType>(QueryItemFolderType.class, this, CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER);
		}
		return queryItemFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS:
				return basicSetDeterminants(null, msgs);
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM:
				return ((InternalEList<?>)getQueryItem()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER:
				return ((InternalEList<?>)getQueryItemFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS:
				return getDeterminants();
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM:
				return getQueryItem();
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER:
				return getQueryItemFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS:
				setDeterminants((DeterminantsType)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				getQueryItem().addAll((Collection<? extends QueryItemType>)newValue);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				getQueryItemFolder().addAll((Collection<? extends QueryItemFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS:
				setDeterminants((DeterminantsType)null);
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				return;
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_TYPE__DETERMINANTS:
				return determinants != null;
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM:
				return queryItem != null && !queryItem.isEmpty();
			case CognosModelPackage.QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER:
				return queryItemFolder != null && !queryItemFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //QuerySubjectTypeImpl
