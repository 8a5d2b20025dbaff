package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableRDBTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQL Table RDB Table</b></em>'.
 */
public class SQLTableRDBTableImpl extends SQLTableImpl implements
		SQLTableRDBTable {
	/**
	 * The cached value of the '{@link #getRDBTable() <em>RDB Table</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRDBTable()
	 */
	private RDBTable rdbTable;

	/**
	 * Creates an instance of the model object '<em><b>SQL Table RDB
	 * Table</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected SQLTableRDBTableImpl() {
		super();
	}

	/**
	 * Returns the value of the '<em><b>RDB Table</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em><b>RDB Table</b></em>' reference.
	 * @see #setRDBTable(RDBTable)
	 * @model
	 */
	public RDBTable getRDBTable() {
		return rdbTable;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableRDBTable#getRDBTable <em>RDB Table</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>RDB Table</em>' reference.
	 * @see #getRDBTable()
	 */
	public void setRDBTable(RDBTable value) {
		rdbTable = value;
	}

	/**
	 * Returns the SQL text using the default generation parameters.
	 */
	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * returns the SQL text for this phrase of an sql statement
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {

		if (parms == null)
			parms = SQLGenParmsDefault.getDefault();

		StringBuffer buf = new StringBuffer();

		// find the table name
		if (this.getName() != null)
			buf.append(this.getName());
		else if (this.rdbTable != null)
			buf.append(rdbTable.getName());

		// add correlation name, if any
		if ((getCorrelationName() != null)
				&& (getCorrelationName().trim().length() > 0)) {
			// Alias is useful
			if ((parms.getStatementType() == "S")
					&& (!parms.getDatabaseType().startsWith(
							"SQLDS")))
				buf.append(" AS ").append(this.getCorrelationName()); //$NON-NLS-1$

			// Alias is not useful
			else
				buf.append(" ").append(this.getCorrelationName()); //$NON-NLS-1$
		}

		return buf.toString();
	}

	/**
	 * @return EClass - the meta-object that defines this object
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLTableRDBTable();
	}

	/* ======================================================================== */
	/**
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 1:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 1, msgs);
			case 2:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			case 3:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 3, msgs);
			case 4:
				return ((InternalEList) getResultAllColumns()).basicAdd(
						otherEnd, msgs);
			case 6:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 6, msgs);
			case 7:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 7, msgs);
			case 8:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 8, msgs);
			case 9:
				return ((InternalEList) getColumns()).basicAdd(otherEnd, msgs);
			case 10:
				return ((InternalEList) getColumnExpressions()).basicAdd(
						otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 1:
				return eBasicSetContainer(null, 1, msgs);
			case 2:
				return eBasicSetContainer(null, 2, msgs);
			case 3:
				return eBasicSetContainer(null, 3, msgs);
			case 4:
				return ((InternalEList) getResultAllColumns()).basicRemove(
						otherEnd, msgs);
			case 6:
				return eBasicSetContainer(null, 6, msgs);
			case 7:
				return eBasicSetContainer(null, 7, msgs);
			case 8:
				return eBasicSetContainer(null, 8, msgs);
			case 9:
				return ((InternalEList) getColumns()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList) getColumnExpressions()).basicRemove(
						otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * @see com.ibm.etools.sqlquery2.impl.SQLTableImpl#eBasicRemoveFromContainer(NotificationChain)
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case 1: {
				return eContainer.eInverseRemove(this, 14,
						SQLTableJoined.class, msgs);
			}
			case 2: {
				return eContainer.eInverseRemove(this, 15,
						SQLTableJoined.class, msgs);
			}
			case 3: {
				return eContainer.eInverseRemove(this, 23,
						SQLQuerySelect.class, msgs);
			}
			case 6: {
				return eContainer.eInverseRemove(this, 5,
						SQLUpdateStatement.class, msgs);
			}
			case 7: {
				return eContainer.eInverseRemove(this, 4,
						SQLDeleteStatement.class, msgs);
			}
			case 8: {
				return eContainer.eInverseRemove(this, 5,
						SQLInsertStatement.class, msgs);
			}
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return ((InternalEObject) eContainer).eInverseRemove(this, -1
				- eContainerFeatureID, null, msgs);
	}

	/* ======================================================================== */
	/**
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getName();
		case 1:
			return getJoinedRight();
		case 2:
			return getJoinedLeft();
		case 3:
			return getQuerySelect();
		case 4:
			return getResultAllColumns();
		case 5:
			return getCorrelationName();
		case 6:
			return getUpdateStatement();
		case 7:
			return getDeleteStatement();
		case 8:
			return getInsertStatement();
		case 9:
			return getColumns();
		case 10:
			return getColumnExpressions();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setName((String) newValue);
			return;
		case 1:
			setJoinedRight((SQLTableJoined) newValue);
			return;
		case 2:
			setJoinedLeft((SQLTableJoined) newValue);
			return;
		case 3:
			setQuerySelect((SQLQuerySelect) newValue);
			return;
		case 4:
			getResultAllColumns().clear();
			getResultAllColumns().addAll((Collection) newValue);
			return;
		case 5:
			setCorrelationName((String) newValue);
			return;
		case 6:
			setUpdateStatement((SQLUpdateStatement) newValue);
			return;
		case 7:
			setDeleteStatement((SQLDeleteStatement) newValue);
			return;
		case 8:
			setInsertStatement((SQLInsertStatement) newValue);
			return;
		case 9:
			getColumns().clear();
			getColumns().addAll((Collection) newValue);
			return;
		case 10:
			getColumnExpressions().clear();
			getColumnExpressions().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setJoinedRight((SQLTableJoined) null);
			return;
		case 2:
			setJoinedLeft((SQLTableJoined) null);
			return;
		case 3:
			setQuerySelect((SQLQuerySelect) null);
			return;
		case 4:
			getResultAllColumns().clear();
			return;
		case 5:
			unsetCorrelationName();
			return;
		case 6:
			setUpdateStatement((SQLUpdateStatement) null);
			return;
		case 7:
			setDeleteStatement((SQLDeleteStatement) null);
			return;
		case 8:
			setInsertStatement((SQLInsertStatement) null);
			return;
		case 9:
			getColumns().clear();
			return;
		case 10:
			getColumnExpressions().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case 1:
			return getJoinedRight() != null;
		case 2:
			return getJoinedLeft() != null;
		case 3:
			return getQuerySelect() != null;
		case 4:
			return resultAllColumns != null && !resultAllColumns.isEmpty();
		case 5:
			return isSetCorrelationName();
		case 6:
			return getUpdateStatement() != null;
		case 7:
			return getDeleteStatement() != null;
		case 8:
			return getInsertStatement() != null;
		case 9:
			return columns != null && !columns.isEmpty();
		case 10:
			return columnExpressions != null && !columnExpressions.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}
}
