/*
 * Implements a table item in the SQL query model whose features are all inherited and which
 * declares no fields of its own. The reflective methods map derived feature IDs 0 to 10 to the
 * inherited accessors: name, joined right and left, query select, result columns, correlation
 * name, update, delete and insert statements, columns and column expressions. The inverse methods
 * keep both ends of a bidirectional reference consistent. When a table moves into a new container,
 * eInverseAdd first detaches it through eBasicRemoveFromContainer and then records the new
 * container.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableRLFunction;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQL Table RL Function</b></em>'.
 */
public class SQLTableRLFunctionImpl extends SQLTableImpl implements SQLTableRLFunction 
{
	/**
	 * Creates an instance of the model object '<em><b>SQL Table RL Function</b></em>'.
	 */
	protected SQLTableRLFunctionImpl() 
	{
		super();
	}

	/**
	 * The generated method.
	 * @return EClass
	 */
	protected EClass eStaticClass() 
	{
		// The derived feature IDs used in the switches below are numbered against this metaclass.
		return SQLQuery2Package.eINSTANCE.getSQLTableRLFunction();
	}

	/* ======================================================================== */
	/**
	 * @see SQLTableImpl#eInverseAdd(InternalEObject, int, Class, NotificationChain)
	 */
	public NotificationChain eInverseAdd
		(
			InternalEObject otherEnd, 
			int featureID,
			Class baseClass,			
			NotificationChain msgs
		) 
	{
		// A non-negative ID names a modelled feature of this class; a negative ID skips the switch
		// and goes to the fallback at the end.
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) 
			{
				// Features 1, 2, 3, 6, 7 and 8 are single container references, and an object has
				// only one container. The current container is detached first, adding its
				// notifications to msgs. For example, moving a table from a query select (3) to an
				// update statement (6) removes it from the select's feature 23 and then stores the
				// statement as container under ID 6.
				case 1:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,1,msgs);
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,2,msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,3,msgs);
				case 4:
					// basicAdd updates only this side of the list, because the other end has
					// already made its own change.
					return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd,msgs);
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,6,msgs);
				case 7:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,7,msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,8,msgs);
			    case 9:
				    return ((InternalEList)getColumns()).basicAdd(otherEnd, msgs);
			    case 10:
				    return ((InternalEList)getColumnExpressions()).basicAdd(otherEnd, msgs);
				default:
					// IDs outside the modelled set are left to dynamic feature handling.
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID still replaces any current container, in the same way as the modelled
		// container cases.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * @see SQLTableImpl#eInverseRemove(InternalEObject, int, Class, NotificationChain)
	 */
	public NotificationChain eInverseRemove
		(
			InternalEObject otherEnd, 
			int featureID, 
			Class baseClass,
			NotificationChain msgs
		) 
	{
		if (featureID >= 0) 
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) 
			{
				case 1:
					// The container has already dropped this table, so only this side's container
					// reference is cleared, under the same ID.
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
				default:
				    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * @see SQLTableImpl#eBasicRemoveFromContainer(NotificationChain)
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) 
	{
		if (eContainerFeatureID >= 0) 
		{
			switch (eContainerFeatureID) 
			{
				case 1: {
					// Each container ID maps to the opposite feature on that container's class: 1
					// to 14 and 2 to 15 on SQLTableJoined, 3 to 23 on SQLQuerySelect, 6 to 5 on
					// the update statement, 7 to 4 on the delete statement, and 8 to 5 on the
					// insert statement. IDs 6 and 8 both map to 5, and the class argument tells
					// them apart.
					return eContainer.eInverseRemove(this,14,SQLTableJoined.class,msgs);
				}
				case 2: {
					return eContainer.eInverseRemove(this,15,SQLTableJoined.class,msgs);
				}
				case 3: {
					return eContainer.eInverseRemove(this,23,SQLQuerySelect.class,msgs);
				}
				case 6: {
					return eContainer.eInverseRemove(this,5,SQLUpdateStatement.class,msgs);
				}
				case 7: {
					return eContainer.eInverseRemove(this,4,SQLDeleteStatement.class,msgs);
				}
				case 8: {
					return eContainer.eInverseRemove(this,5,SQLInsertStatement.class,msgs);
				}
				default:
				    return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative container ID is decoded as -1 minus the ID, so -3 becomes 2, and it is passed
		// with no base class.
		return ((InternalEObject)eContainer).eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/* ======================================================================== */
	/**
	 * @see SQLTableImpl#eGet(EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) 
	{
		// resolve is used only by the dynamic fallback; the modelled features return their getters
		// directly.
		switch (eDerivedStructuralFeatureID(eFeature)) 
		{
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
	 * @see SQLTableImpl#eSet(EStructuralFeature, Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) 
	{
		switch (eDerivedStructuralFeatureID(eFeature)) 
		{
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
			// Multi-valued features are replaced as a whole, by clearing and then adding
			// everything in newValue, which must be a Collection or the cast fails.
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
        }
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @see SQLTableImpl#eUnset(EStructuralFeature)
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature)) 
		{
			case 0:
				// Resets name to its declared default rather than to null.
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
			// Correlation name is unset explicitly instead of being set to null, so eIsSet can
			// report it through isSetCorrelationName.
			case 5:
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
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @see SQLTableImpl#eIsSet(EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		switch (eDerivedStructuralFeatureID(eFeature)) 
		{
			case 0:
				// When the default is null, any non-null name counts as set; otherwise only a name
				// that differs from the default counts.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return getJoinedRight() != null;
			case 2:
				return getJoinedLeft() != null;
			case 3:
				return getQuerySelect() != null;
			case 4:
				// The list fields are read directly, so a list that was never created counts as
				// unset, and so does an empty one.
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
		// Features outside IDs 0 to 10 are answered by the dynamic fallback.
		return eDynamicIsSet(eFeature);
	}
}
