package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLResult</b></em>'.
 * @generated
 */
public abstract class SQLResultImpl extends EObjectImpl implements SQLResult {
	/**
	 * @generated
	 */
	public SQLResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_RESULT;
	}

	public SQLQuerySelect getQuerySelect() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_RESULT__QUERY_SELECT) return null;
		return (SQLQuerySelect)eInternalContainer();
	}

	public NotificationChain basicSetQuerySelect(SQLQuerySelect newQuerySelect, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newQuerySelect, SQLQuery2Package.SQL_RESULT__QUERY_SELECT, msgs);
		return msgs;
	}

	public void setQuerySelect(SQLQuerySelect newQuerySelect) {
		if (newQuerySelect != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_RESULT__QUERY_SELECT && newQuerySelect != null)) {
			if (EcoreUtil.isAncestor(this, newQuerySelect))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuerySelect != null)
				msgs = ((InternalEObject)newQuerySelect).eInverseAdd(this, SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE, SQLQuerySelect.class, msgs);
			msgs = basicSetQuerySelect(newQuerySelect, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_RESULT__QUERY_SELECT, newQuerySelect, newQuerySelect));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// With the default writing settings.
		return getSQL(null);
	}

	/**
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {
		// Each kind of result writes itself.
		return "";
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetQuerySelect((SQLQuerySelect)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				return basicSetQuerySelect(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE, SQLQuerySelect.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				return getQuerySelect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				setQuerySelect((SQLQuerySelect)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				setQuerySelect((SQLQuerySelect)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT__QUERY_SELECT:
				return getQuerySelect() != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLResultImpl
