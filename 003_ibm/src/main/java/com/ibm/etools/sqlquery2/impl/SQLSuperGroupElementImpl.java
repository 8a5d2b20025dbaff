package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLSuperGroupElement</b></em>'.
 * @generated
 */
public abstract class SQLSuperGroupElementImpl extends EObjectImpl implements SQLSuperGroupElement {
	/**
	 * @generated
	 */
	public SQLSuperGroupElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_SUPER_GROUP_ELEMENT;
	}

	public SQLSuperGroup getGroup() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP) return null;
		return (SQLSuperGroup)eInternalContainer();
	}

	public NotificationChain basicSetGroup(SQLSuperGroup newGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newGroup, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP, msgs);
		return msgs;
	}

	public void setGroup(SQLSuperGroup newGroup) {
		if (newGroup != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP && newGroup != null)) {
			if (EcoreUtil.isAncestor(this, newGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newGroup != null)
				msgs = ((InternalEObject)newGroup).eInverseAdd(this, SQLQuery2Package.SQL_SUPER_GROUP__ELEMENTS, SQLSuperGroup.class, msgs);
			msgs = basicSetGroup(newGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP, newGroup, newGroup));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetGroup((SQLSuperGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				return basicSetGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_SUPER_GROUP__ELEMENTS, SQLSuperGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				return getGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				setGroup((SQLSuperGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				setGroup((SQLSuperGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT__GROUP:
				return getGroup() != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLSuperGroupElementImpl
