package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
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
 * An implementation of the model object '<em><b>QueryItemFolderType</b></em>'.
 * @generated
 */
public class QueryItemFolderTypeImpl extends ReportObjectTypeImpl implements QueryItemFolderType {
	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected EList<QueryItemType> queryItem;

	protected EList<QueryItemFolderType> queryItemFolder;

	/**
	 * @generated
	 */
	public QueryItemFolderTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_ITEM_FOLDER_TYPE;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__HIDDEN, oldHidden, hidden));
	}

	public EList<QueryItemType> getQueryItem() {
		if (queryItem == null) {
			queryItem = new EObjectContainmentEList<QueryItemType>(QueryItemType.class, this, CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM);
		}
		return queryItem;
	}

	public EList<QueryItemFolderType> getQueryItemFolder() {
		if (queryItemFolder == null) {
			queryItemFolder = new EObjectContainmentEList<QueryItemFolderType>(QueryItemFolderType.class, this, CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER);
		}
		return queryItemFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM:
				return ((InternalEList<?>)getQueryItem()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER:
				return ((InternalEList<?>)getQueryItemFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__HIDDEN:
				return isHidden();
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM:
				return getQueryItem();
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER:
				return getQueryItemFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				getQueryItem().addAll((Collection<? extends QueryItemType>)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				getQueryItemFolder().addAll((Collection<? extends QueryItemFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				return;
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM:
				return queryItem != null && !queryItem.isEmpty();
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER:
				return queryItemFolder != null && !queryItemFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //QueryItemFolderTypeImpl
