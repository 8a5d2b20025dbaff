package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLSuperGroupElementExpression</b></em>'.
 * @generated
 */
public class SQLSuperGroupElementExpressionImpl extends SQLSuperGroupElementImpl implements SQLSuperGroupElementExpression {
	protected SQLGroupingExpression groupingExpression;

	/**
	 * @generated
	 */
	public SQLSuperGroupElementExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_SUPER_GROUP_ELEMENT_EXPRESSION;
	}

	public SQLSuperGroupElementSublist getSublist() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST) return null;
		return (SQLSuperGroupElementSublist)eInternalContainer();
	}

	public NotificationChain basicSetSublist(SQLSuperGroupElementSublist newSublist, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSublist, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST, msgs);
		return msgs;
	}

	public void setSublist(SQLSuperGroupElementSublist newSublist) {
		if (newSublist != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST && newSublist != null)) {
			if (EcoreUtil.isAncestor(this, newSublist))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSublist != null)
				msgs = ((InternalEObject)newSublist).eInverseAdd(this, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_SUBLIST__ELEMENT_EXPRESSIONS, SQLSuperGroupElementSublist.class, msgs);
			msgs = basicSetSublist(newSublist, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST, newSublist, newSublist));
	}

	public SQLGroupingExpression getGroupingExpression() {
		return groupingExpression;
	}

	public NotificationChain basicSetGroupingExpression(SQLGroupingExpression newGroupingExpression, NotificationChain msgs) {
		SQLGroupingExpression oldGroupingExpression = groupingExpression;
		groupingExpression = newGroupingExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION, oldGroupingExpression, newGroupingExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGroupingExpression(SQLGroupingExpression newGroupingExpression) {
		if (newGroupingExpression != groupingExpression) {
			NotificationChain msgs = null;
			if (groupingExpression != null)
				msgs = ((InternalEObject)groupingExpression).eInverseRemove(this, SQLQuery2Package.SQL_GROUPING_EXPRESSION__ELEMENT_EXPRESSION, SQLGroupingExpression.class, msgs);
			if (newGroupingExpression != null)
				msgs = ((InternalEObject)newGroupingExpression).eInverseAdd(this, SQLQuery2Package.SQL_GROUPING_EXPRESSION__ELEMENT_EXPRESSION, SQLGroupingExpression.class, msgs);
			msgs = basicSetGroupingExpression(newGroupingExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION, newGroupingExpression, newGroupingExpression));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSublist((SQLSuperGroupElementSublist)otherEnd, msgs);
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				if (groupingExpression != null)
					msgs = ((InternalEObject)groupingExpression).eInverseRemove(this, SQLQuery2Package.SQL_GROUPING_EXPRESSION__ELEMENT_EXPRESSION, SQLGroupingExpression.class, msgs);
				return basicSetGroupingExpression((SQLGroupingExpression)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				return basicSetSublist(null, msgs);
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				return basicSetGroupingExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_SUBLIST__ELEMENT_EXPRESSIONS, SQLSuperGroupElementSublist.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				return getSublist();
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				return getGroupingExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				setSublist((SQLSuperGroupElementSublist)newValue);
				return;
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				setGroupingExpression((SQLGroupingExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				setSublist((SQLSuperGroupElementSublist)null);
				return;
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				setGroupingExpression((SQLGroupingExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__SUBLIST:
				return getSublist() != null;
			case SQLQuery2Package.SQL_SUPER_GROUP_ELEMENT_EXPRESSION__GROUPING_EXPRESSION:
				return groupingExpression != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLSuperGroupElementExpressionImpl
