/*
 * Models a SQL VALUES query as an EMF object. It adds a lazily created list of value rows (feature
 * 18) to the inherited query features 0 to 17, and routes the reflective eGet, eSet, eUnset and
 * eIsSet calls by feature ID. Single-valued features 1–3, 6–8 and 11–16 are container references.
 * An inverse add first detaches this object from its current container and then records the new
 * one, and eBasicRemoveFromContainer asks the old container to drop it from the matching opposite
 * feature. Multi-valued features 4, 9, 10, 17 and 18 are handled through their lists' basicAdd and
 * basicRemove. Any feature ID not handled here falls through to EMF's dynamic handlers.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLQueryValues;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Query container for a VALUES statement.
 */
public class SQLQueryValuesImpl extends SQLQueryImpl implements SQLQueryValues {

	/**
	 * The cached value of the '{@link #getValueRows() <em>Value Rows</em>}' containment reference list.
	 * @see #getValueRows()
	 */
	protected EList valueRows = null;

	protected SQLQueryValuesImpl() {
		super();
	}

	/**
	 * The package's VALUES query class is the static metaclass reported for every instance of this
	 * implementation.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLQueryValues();
	}

	/**
	 * The list is created on first access, which is why eIsSet reads the field directly instead of
	 * calling this getter. Adding a row to this containment list makes this object the row's
	 * container and sets the row's opposite reference; removing a row clears both.
	 */
	public EList getValueRows() {
		if (valueRows == null) {
			// 18 is this class's value rows feature, 2 the row's opposite reference
			valueRows = new EObjectContainmentWithInverseEList(SQLValuesRow.class, this, 18, 2);
		}
		return valueRows;
	}

	/**
	 * Called by the other end of a bidirectional reference after it has linked itself to this
	 * object. featureID is in baseClass's numbering, and eDerivedStructuralFeatureID maps it to
	 * this class's feature number so that the switch sees the same IDs as eGet.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// An EMF object has at most one container, so it is detached from any old
				// container before the new one is recorded. The removal notifications are chained
				// into msgs so that they are dispatched together with the new ones.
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
				// The list features use basicAdd, which inserts the element without calling back
				// into the other end, because the caller has already set its own side.
				case 4:
					return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd, msgs);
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
					return ((InternalEList)getColumns()).basicAdd(otherEnd, msgs);
				case 10:
					return ((InternalEList)getColumnExpressions()).basicAdd(otherEnd, msgs);
				case 11:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 12:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 12, msgs);
				case 13:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 13, msgs);
				case 14:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 14, msgs);
				case 15:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 16, msgs);
				case 17:
					return ((InternalEList)getScalarSelect()).basicAdd(otherEnd, msgs);
				case 18:
					return ((InternalEList)getValueRows()).basicAdd(otherEnd, msgs);
				// IDs this class does not know are left to the dynamic features of the EClass.
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative featureID encodes a container feature that has no opposite on this side. It
		// is still a containment, so the same detach-then-set order applies.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd. Container features reset the container to null, while list features
	 * drop the element with basicRemove, without a call back to the other end.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return eBasicSetContainer(null, 1, msgs);
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return ((InternalEList)getResultAllColumns()).basicRemove(otherEnd, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return ((InternalEList)getColumns()).basicRemove(otherEnd, msgs);
				case 10:
					return ((InternalEList)getColumnExpressions()).basicRemove(otherEnd, msgs);
				case 11:
					return eBasicSetContainer(null, 11, msgs);
				case 12:
					return eBasicSetContainer(null, 12, msgs);
				case 13:
					return eBasicSetContainer(null, 13, msgs);
				case 14:
					return eBasicSetContainer(null, 14, msgs);
				case 15:
					return eBasicSetContainer(null, 15, msgs);
				case 16:
					return eBasicSetContainer(null, 16, msgs);
				case 17:
					return ((InternalEList)getScalarSelect()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList)getValueRows()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// The negative ID is kept as the container feature ID while the container itself is
		// cleared.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Each positive container feature ID is translated to the container's class and its opposite
	 * feature number. For example, ID 3 means this object is held by a SQLQuerySelect through that
	 * class's feature 23.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			// remove this object from the opposite feature of its container
			switch (eContainerFeatureID) {
				case 1:
					return eContainer.eInverseRemove(this, 14, SQLTableJoined.class, msgs);
				case 2:
					return eContainer.eInverseRemove(this, 15, SQLTableJoined.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 23, SQLQuerySelect.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 5, SQLUpdateStatement.class, msgs);
				case 7:
					return eContainer.eInverseRemove(this, 4, SQLDeleteStatement.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 5, SQLInsertStatement.class, msgs);
				case 11:
					return eContainer.eInverseRemove(this, 2, SQLAssignmentExpression.class, msgs);
				case 12:
					return eContainer.eInverseRemove(this, 12, SQLTableWithTable.class, msgs);
				case 13:
					return eContainer.eInverseRemove(this, 3, SQLQueryExtended.class, msgs);
				case 14:
					return eContainer.eInverseRemove(this, 23, SQLQueryCombined.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 24, SQLQueryCombined.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 13, SQLPredicateExists.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative ID, the container's own feature number is -1 - eContainerFeatureID; a
		// stored -5 gives feature 4. The null base class tells the container that this number is
		// already in its own numbering.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * Every feature is served by its typed getter. The resolve flag is passed on only to the
	 * dynamic fallback.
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
			case 11:
				return getAssignment();
			case 12:
				return getWithTable();
			case 13:
				return getQueryExtended();
			case 14:
				return getCombinedLeft();
			case 15:
				return getCombinedRight();
			case 16:
				return getPredicateExists();
			case 17:
				return getScalarSelect();
			case 18:
				return getValueRows();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Single-valued features go through their typed setters, which keep both ends of each
	 * reference in step. List features are replaced wholesale.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setJoinedRight((SQLTableJoined)newValue);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined)newValue);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect)newValue);
				return;
			// Clearing first and then adding everything from newValue leaves the list in
			// newValue's order. Because each list maintains inverses, removed elements are
			// detached and added ones attached.
			case 4:
				getResultAllColumns().clear();
				getResultAllColumns().addAll((Collection)newValue);
				return;
			case 5:
				setCorrelationName((String)newValue);
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement)newValue);
				return;
			case 9:
				getColumns().clear();
				getColumns().addAll((Collection)newValue);
				return;
			case 10:
				getColumnExpressions().clear();
				getColumnExpressions().addAll((Collection)newValue);
				return;
			case 11:
				setAssignment((SQLAssignmentExpression)newValue);
				return;
			case 12:
				setWithTable((SQLTableWithTable)newValue);
				return;
			case 13:
				setQueryExtended((SQLQueryExtended)newValue);
				return;
			case 14:
				setCombinedLeft((SQLQueryCombined)newValue);
				return;
			case 15:
				setCombinedRight((SQLQueryCombined)newValue);
				return;
			case 16:
				setPredicateExists((SQLPredicateExists)newValue);
				return;
			case 17:
				getScalarSelect().clear();
				getScalarSelect().addAll((Collection)newValue);
				return;
			case 18:
				getValueRows().clear();
				getValueRows().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Resets each feature to its default: NAME_EDEFAULT for the name, null for references and an
	 * empty list for list features. Feature 5 is the exception.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setJoinedRight((SQLTableJoined)null);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined)null);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect)null);
				return;
			case 4:
				getResultAllColumns().clear();
				return;
			case 5:
				// The correlation name keeps its own set state, so it is unset rather than
				// assigned a default value.
				unsetCorrelationName();
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement)null);
				return;
			case 9:
				getColumns().clear();
				return;
			case 10:
				getColumnExpressions().clear();
				return;
			case 11:
				setAssignment((SQLAssignmentExpression)null);
				return;
			case 12:
				setWithTable((SQLTableWithTable)null);
				return;
			case 13:
				setQueryExtended((SQLQueryExtended)null);
				return;
			case 14:
				setCombinedLeft((SQLQueryCombined)null);
				return;
			case 15:
				setCombinedRight((SQLQueryCombined)null);
				return;
			case 16:
				setPredicateExists((SQLPredicateExists)null);
				return;
			case 17:
				getScalarSelect().clear();
				return;
			case 18:
				getValueRows().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A feature counts as set when it differs from its default. For lists, that means non-empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// This comparison is null-safe on both sides. With a null default, any non-null
				// name counts as set; otherwise a null name compares unequal and so counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return getJoinedRight() != null;
			case 2:
				return getJoinedLeft() != null;
			case 3:
				return getQuerySelect() != null;
			case 4:
				// The field is read directly so that a list that was never touched reports false
				// without being created.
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
			case 11:
				return getAssignment() != null;
			case 12:
				return getWithTable() != null;
			case 13:
				return getQueryExtended() != null;
			case 14:
				return getCombinedLeft() != null;
			case 15:
				return getCombinedRight() != null;
			case 16:
				return getPredicateExists() != null;
			case 17:
				return scalarSelect != null && !scalarSelect.isEmpty();
			case 18:
				return valueRows != null && !valueRows.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

}
