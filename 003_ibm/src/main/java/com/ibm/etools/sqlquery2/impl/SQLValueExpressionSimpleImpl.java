/*
 * Models a SQL value expression whose SQL text is one string attribute, and renders it by putting
 * that string in a buffer that the inherited generator finishes. The rest plugs that attribute and
 * 31 inherited container references into EMF's reflective and bidirectional-containment machinery,
 * all keyed by one numbering of derived feature IDs: 0 and 1 for the unary operator and paren
 * attributes, 2 through 32 for the references to possible containers, and 33 for the value string.
 * eInverseAdd and eInverseRemove attach or detach this object when another object's containment
 * changes. eBasicRemoveFromContainer asks the current container to drop it through the matching
 * opposite feature. eGet, eSet, eUnset and eIsSet dispatch on the same IDs and pass unknown IDs to
 * the dynamic handlers, so a change to the numbering must be made in every switch and in
 * setValue's notification at once.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A leaf expression holding literal text such as a constant or a column name. It can sit under one
 * of many container kinds, and which one is recorded in the container feature ID that the switches
 * below read.
 */
public class SQLValueExpressionSimpleImpl extends SQLValueExpressionImpl implements SQLValueExpressionSimple{
  /**
   * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
   * 
   * @see #getValue()
   */
    protected static final String VALUE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * 
     * @see #getValue()
     */
    protected String value = VALUE_EDEFAULT;
/**
 * SQLValueExpressionSimpleImpl constructor.
 */
protected SQLValueExpressionSimpleImpl() {
	super();
}
/**
 * Delegates with null, which the overload below turns into the default generation parameters.
 */
public String getSQL(){
	return getSQL(null);
}
public String getSQL(SQLGenParms parms){
	
		// Callers may pass null, so the default parameter set is substituted before the inherited
		// generator sees it.
		if(parms == null)
			parms = SQLGenParmsDefault.getDefault();
	// A fresh buffer per call, so repeated calls never share output.
	StringBuffer buffer = new StringBuffer();
			// getValue returns a String, so StringBuffer.append(String) is chosen; a null value is
			// written as the four characters "null" rather than failing.
			buffer.append(getValue());
	// The inherited overload receives the partly built buffer together with the parameters, and
	// its result is turned into the returned string.
	return super.getSQL(buffer,parms).toString();
}

/**
 * Returns the meta object for class '{@link SQLValueExpressionSimple <em>SQL Value Expression Simple</em>}'.
 */
protected EClass eStaticClass() {
	// EMF asks for this metaclass to translate feature objects and base-class IDs into the derived
	// IDs used by the switches in this class.
	return SQLQuery2Package.eINSTANCE.getSQLValueExpressionSimple();
}

  /**
   * Returns the value of the '<em><b>Value</b></em>' attribute.
   * 
   * @return the value of the '<em>Value</em>' attribute.
   */
	public String getValue()
	{
		// Returns the cached field directly; null until set, because the default is null.
		return value;
	}

  /**
   * Sets the '{@link SQLValueExpressionSimple#getValue() <em>Value</em>}' attribute.
   * 
   * @param newValue
   *            the new value of the '<em>Value</em>' attribute.
   */
	public void setValue(String newValue)
	{
		// The old value is captured before the assignment so that the notification can report both
		// sides.
		String oldValue = value;
		value = newValue;
		// Listeners are notified only when some adapter needs it, and a notification is sent even
		// when the new value equals the old one. The 33 is the same ID that eGet, eSet, eUnset and
		// eIsSet use for this attribute.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
				this,
				Notification.SET,
				33,
				oldValue,
				value));
	}

	/**
	 * Called by the other end of a bidirectional reference when that end makes this object its
	 * child. Each known feature ID makes this object leave its current container first and then
	 * records the new container and the feature ID under which it now lives.
	 */
	public NotificationChain eInverseAdd(
		InternalEObject otherEnd,
		int featureID,
                Class baseClass,
		NotificationChain msgs)
	{
		// A non-negative ID names a feature with a declared opposite; a negative ID comes from a
		// container that holds this object through a reference with no opposite, handled after the
		// switch.
		if (featureID >= 0)
		{
			// baseClass tells which class's numbering featureID uses; the call translates it into
			// this class's numbering, so case 2 always means the same reference here regardless of
			// the caller.
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				// Cases 2 through 32 follow one pattern, one for each kind of container reference
				// that this expression can hang from.
				case 2 :
					{
						// Detaching must come before eBasicSetContainer, because that call
						// overwrites eContainer; done in the other order, the old container would
						// keep listing this object as its child.
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						// Records otherEnd as container with this feature ID and appends any
						// notifications to msgs, which the caller then dispatches.
						return eBasicSetContainer(
							otherEnd,
							2,
							msgs);
					}
				case 3 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							3,
							msgs);
					}
				case 4 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							4,
							msgs);
					}
				case 5 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							5,
							msgs);
					}
				case 6 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							6,
							msgs);
					}
				case 7 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							7,
							msgs);
					}
				case 8 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							8,
							msgs);
					}
				case 9 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							9,
							msgs);
					}
				case 10 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							10,
							msgs);
					}
				case 11 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							11,
							msgs);
					}
				case 12 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							12,
							msgs);
					}
				case 13 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							13,
							msgs);
					}
				case 14 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							14,
							msgs);
					}
				case 15 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							15,
							msgs);
					}
				case 16 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							16,
							msgs);
					}
				case 17 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							17,
							msgs);
					}
				case 18 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							18,
							msgs);
					}
				case 19 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							19,
							msgs);
					}
				case 20 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							20,
							msgs);
					}
				case 21 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							21,
							msgs);
					}
				case 22 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							22,
							msgs);
					}
				case 23 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							23,
							msgs);
					}
				case 24 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							24,
							msgs);
					}
				case 25 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							25,
							msgs);
					}
				case 26 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							26,
							msgs);
					}
				case 27 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							27,
							msgs);
					}
				case 28 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							28,
							msgs);
					}
				case 29 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							29,
							msgs);
					}
				case 30 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							30,
							msgs);
					}
				case 31 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							31,
							msgs);
					}
				case 32 :
					{
						if (eContainer != null)
							msgs = eBasicRemoveFromContainer(msgs);
						return eBasicSetContainer(
							otherEnd,
							32,
							msgs);
					}
			}
			// IDs outside 2..32 belong to no static container reference of this class and go to
			// EMF's dynamic handling.
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		// Same detach-then-attach order as in the switch, for containers reached through a
		// reference with no opposite.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end when it drops this object. Each case only clears the container
	 * pointer; there is no call back, because the other end has already removed its own side.
	 */
	public NotificationChain eInverseRemove(
		InternalEObject otherEnd,
		int featureID,
                Class baseClass,
		NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				// Cases 2 through 32 mirror the cases in eInverseAdd; the feature ID is passed
				// along with null so that the emitted notification names the right feature.
				case 2 :
					return eBasicSetContainer(
						null,
						2,
						msgs);
				case 3 :
					return eBasicSetContainer(
						null,
						3,
						msgs);
				case 4 :
					return eBasicSetContainer(
						null,
						4,
						msgs);
				case 5 :
					return eBasicSetContainer(
						null,
						5,
						msgs);
				case 6 :
					return eBasicSetContainer(
						null,
						6,
						msgs);
				case 7 :
					return eBasicSetContainer(
						null,
						7,
						msgs);
				case 8 :
					return eBasicSetContainer(
						null,
						8,
						msgs);
				case 9 :
					return eBasicSetContainer(
						null,
						9,
						msgs);
				case 10 :
					return eBasicSetContainer(
						null,
						10,
						msgs);
				case 11 :
					return eBasicSetContainer(
						null,
						11,
						msgs);
				case 12 :
					return eBasicSetContainer(
						null,
						12,
						msgs);
				case 13 :
					return eBasicSetContainer(
						null,
						13,
						msgs);
				case 14 :
					return eBasicSetContainer(
						null,
						14,
						msgs);
				case 15 :
					return eBasicSetContainer(
						null,
						15,
						msgs);
				case 16 :
					return eBasicSetContainer(
						null,
						16,
						msgs);
				case 17 :
					return eBasicSetContainer(
						null,
						17,
						msgs);
				case 18 :
					return eBasicSetContainer(
						null,
						18,
						msgs);
				case 19 :
					return eBasicSetContainer(
						null,
						19,
						msgs);
				case 20 :
					return eBasicSetContainer(
						null,
						20,
						msgs);
				case 21 :
					return eBasicSetContainer(
						null,
						21,
						msgs);
				case 22 :
					return eBasicSetContainer(
						null,
						22,
						msgs);
				case 23 :
					return eBasicSetContainer(
						null,
						23,
						msgs);
				case 24 :
					return eBasicSetContainer(
						null,
						24,
						msgs);
				case 25 :
					return eBasicSetContainer(
						null,
						25,
						msgs);
				case 26 :
					return eBasicSetContainer(
						null,
						26,
						msgs);
				case 27 :
					return eBasicSetContainer(
						null,
						27,
						msgs);
				case 28 :
					return eBasicSetContainer(
						null,
						28,
						msgs);
				case 29 :
					return eBasicSetContainer(
						null,
						29,
						msgs);
				case 30 :
					return eBasicSetContainer(
						null,
						30,
						msgs);
				case 31 :
					return eBasicSetContainer(
						null,
						31,
						msgs);
				case 32 :
					return eBasicSetContainer(
						null,
						32,
						msgs);
			}
			// Unknown non-negative IDs are left to dynamic handling, as in eInverseAdd.
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		// For a container reached without an opposite feature, clearing the pointer is all that is
		// needed.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Tells the current container to drop this object by calling its eInverseRemove with the
	 * feature ID on the container's side. The local container feature ID picks both that opposite
	 * ID and the container class that fixes its numbering.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs)
	{
		// A non-negative ID means a known opposite feature from the switch; a negative one was
		// stored by a container that used a reference with no opposite.
		if (eContainerFeatureID >= 0)
		{
			// the second argument is the opposite feature ID in the container's class
			switch (eContainerFeatureID)
			{
				// Example: a container feature ID of 7 means this expression is the right operand
				// of a basic predicate, so the predicate is asked to clear its feature 14; ID 8
				// clears feature 15 of the same class.
				case 2 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLCallStatement.class, msgs);
				case 4 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValuesRow.class, msgs);
				case 5 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
				case 6 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLResultColumn.class, msgs);
				case 7 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
				case 8 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
				case 9 :
					// Three IDs map to the like predicate: 9 to its feature 14, 10 to 15, and 31
					// further down to 16, so the local IDs are not contiguous per container class.
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
				case 10 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
				case 11 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
				case 12 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
				case 13 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
				case 14 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
				case 15 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
				case 16 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21 :
					// The opposite IDs for expression containers start in the thirties, which fits
					// those containers numbering their own inherited expression features first.
					return ((InternalEObject)eContainer).eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
				case 22 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
				case 23 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
				case 24 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
				case 25 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
				case 26 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
				case 27 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
				case 28 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
				case 31 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
			}
			// A non-negative ID outside the switch is handled by EMF's dynamic removal.
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		// Converts the stored negative ID back to the container's own feature ID. With EMF's
		// EOPPOSITE_FEATURE_BASE of -1, a stored ID of -5 gives -1 - (-5) = 4. The null base class
		// means 4 is already in the container's own numbering.
		return eContainer.eInverseRemove(
			this,
			EOPPOSITE_FEATURE_BASE - eContainerFeatureID,
			null,
			msgs);
	}

	/**
	 * Reflective read keyed by derived feature ID. The resolve flag is used only in the dynamic
	 * fallback; each static case returns its getter's value as is.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 :
				return getUnaryOperator();
			case 1 :
				// The primitive flag is boxed into the shared Boolean constants, because eGet must
				// return an Object.
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2 :
				return getAssignment();
			case 3 :
				return getCallStatement();
			case 4 :
				return getValueRow();
			case 5 :
				return getOrderBy();
			case 6 :
				return getResultColumn();
			case 7 :
				return getBasicRight();
			case 8 :
				return getBasicLeft();
			case 9 :
				return getLikePattern();
			case 10 :
				return getLikeMatching();
			case 11 :
				return getPredicateNull();
			case 12 :
				return getInListRight();
			case 13 :
				return getInListLeft();
			case 14 :
				return getInRowLeft();
			case 15 :
				return getInValueLeft();
			case 16 :
				return getQuantifiedRowLeft();
			case 17 :
				return getQuantifiedValueLeft();
			case 18 :
				return getBetweenLeft();
			case 19 :
				return getBetweenRight1();
			case 20 :
				return getBetweenRight2();
			case 21 :
				return getCast();
			case 22 :
				return getFunction();
			case 23 :
				return getCombinedLeft();
			case 24 :
				return getCombinedRight();
			case 25 :
				return getGrouping();
			case 26 :
				return getCaseElse();
			case 27 :
				return getSimple();
			case 28 :
				return getWhenSimpleContent();
			case 29 :
				return getResultSimpleContent();
			case 30 :
				return getSearchContent();
			case 31 :
				return getLikeEscape();
			case 32 :
				return getLabeledDuration();
			case 33 :
				// ID 33 is the only attribute declared in this class; 0 to 32 read inherited
				// state.
				return getValue();
		}
		// Features unknown to this class, such as ones added dynamically, are read through EMF's
		// dynamic storage.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective write. Each case casts newValue to the feature's type, so an object of the wrong
	 * type raises ClassCastException before any state changes.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 :
				// The setters called here are expected to send their own notifications and, for
				// container references, to keep both ends in step; this method only routes.
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1 :
				// Unboxing means a null newValue for the paren flag throws NullPointerException
				// instead of clearing it.
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 2 :
				setAssignment((SQLAssignmentExpression)newValue);
				return;
			case 3 :
				setCallStatement((SQLCallStatement)newValue);
				return;
			case 4 :
				setValueRow((SQLValuesRow)newValue);
				return;
			case 5 :
				setOrderBy((SQLOrderByExpression)newValue);
				return;
			case 6 :
				setResultColumn((SQLResultColumn)newValue);
				return;
			case 7 :
				setBasicRight((SQLPredicateBasic)newValue);
				return;
			case 8 :
				setBasicLeft((SQLPredicateBasic)newValue);
				return;
			case 9 :
				setLikePattern((SQLPredicateLike)newValue);
				return;
			case 10 :
				setLikeMatching((SQLPredicateLike)newValue);
				return;
			case 11 :
				setPredicateNull((SQLPredicateNull)newValue);
				return;
			case 12 :
				setInListRight((SQLPredicateInValueList)newValue);
				return;
			case 13 :
				setInListLeft((SQLPredicateInValueList)newValue);
				return;
			case 14 :
				setInRowLeft((SQLPredicateInValueRowSelect)newValue);
				return;
			case 15 :
				setInValueLeft((SQLPredicateInValueSelect)newValue);
				return;
			case 16 :
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
				return;
			case 17 :
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
				return;
			case 18 :
				setBetweenLeft((SQLPredicateBetween)newValue);
				return;
			case 19 :
				setBetweenRight1((SQLPredicateBetween)newValue);
				return;
			case 20 :
				setBetweenRight2((SQLPredicateBetween)newValue);
				return;
			case 21 :
				setCast((SQLValueExpressionCast)newValue);
				return;
			case 22 :
				setFunction((SQLValueExpressionFunction)newValue);
				return;
			case 23 :
				setCombinedLeft((SQLValueExpressionCombined)newValue);
				return;
			case 24 :
				setCombinedRight((SQLValueExpressionCombined)newValue);
				return;
			case 25 :
				setGrouping((SQLGroupingExpression)newValue);
				return;
			case 26 :
				setCaseElse((SQLValueExpressionCaseElse)newValue);
				return;
			case 27 :
				setSimple((SQLValueExpressionCaseSimple)newValue);
				return;
			case 28 :
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 29 :
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 30 :
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 31 :
				setLikeEscape((SQLPredicateLike)newValue);
				return;
			case 32 :
				setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
				return;
			case 33 :
				// Goes through setValue so listeners see the change, exactly as with a direct
				// call.
				setValue((String)newValue);
				return;
		}
		// IDs with no static case are written through the dynamic API.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to its default through the normal setters, so notifications and
	 * inverse updates happen as they would for an explicit assignment.
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 :
				// The unary operator goes back to its declared default constant, not to null.
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1 :
				// The paren flag's default is false, which eIsSet relies on.
				setParen(false);
				return;
			case 2 :
				// Container references are unset by assigning null, whose typed cast picks the
				// right setter overload.
				setAssignment((SQLAssignmentExpression)null);
				return;
			case 3 :
				setCallStatement((SQLCallStatement)null);
				return;
			case 4 :
				setValueRow((SQLValuesRow)null);
				return;
			case 5 :
				setOrderBy((SQLOrderByExpression)null);
				return;
			case 6 :
				setResultColumn((SQLResultColumn)null);
				return;
			case 7 :
				setBasicRight((SQLPredicateBasic)null);
				return;
			case 8 :
				setBasicLeft((SQLPredicateBasic)null);
				return;
			case 9 :
				setLikePattern((SQLPredicateLike)null);
				return;
			case 10 :
				setLikeMatching((SQLPredicateLike)null);
				return;
			case 11 :
				setPredicateNull((SQLPredicateNull)null);
				return;
			case 12 :
				setInListRight((SQLPredicateInValueList)null);
				return;
			case 13 :
				setInListLeft((SQLPredicateInValueList)null);
				return;
			case 14 :
				setInRowLeft((SQLPredicateInValueRowSelect)null);
				return;
			case 15 :
				setInValueLeft((SQLPredicateInValueSelect)null);
				return;
			case 16 :
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
				return;
			case 17 :
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
				return;
			case 18 :
				setBetweenLeft((SQLPredicateBetween)null);
				return;
			case 19 :
				setBetweenRight1((SQLPredicateBetween)null);
				return;
			case 20 :
				setBetweenRight2((SQLPredicateBetween)null);
				return;
			case 21 :
				setCast((SQLValueExpressionCast)null);
				return;
			case 22 :
				setFunction((SQLValueExpressionFunction)null);
				return;
			case 23 :
				setCombinedLeft((SQLValueExpressionCombined)null);
				return;
			case 24 :
				setCombinedRight((SQLValueExpressionCombined)null);
				return;
			case 25 :
				setGrouping((SQLGroupingExpression)null);
				return;
			case 26 :
				setCaseElse((SQLValueExpressionCaseElse)null);
				return;
			case 27 :
				setSimple((SQLValueExpressionCaseSimple)null);
				return;
			case 28 :
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 29 :
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 30 :
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 31 :
				setLikeEscape((SQLPredicateLike)null);
				return;
			case 32 :
				setLabeledDuration((SQLValueExpressionLabeledDuration)null);
				return;
			case 33 :
				// Resets the string to null, its declared default.
				setValue(VALUE_EDEFAULT);
				return;
		}
		// Unknown features are unset dynamically.
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether each feature differs from its default; EMF serialization and copying use
	 * this to decide what to keep. It must agree with eUnset, so that a feature right after eUnset
	 * reads as not set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0 :
				// Identity comparison with the default constant, so only a different constant
				// object counts as set.
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1 :
				// Because the default is false, the flag itself says whether it differs from the
				// default.
				return paren;
			case 2 :
				// Container references are set when the getter returns any non-null object.
				return getAssignment() != null;
			case 3 :
				return getCallStatement() != null;
			case 4 :
				return getValueRow() != null;
			case 5 :
				return getOrderBy() != null;
			case 6 :
				return getResultColumn() != null;
			case 7 :
				return getBasicRight() != null;
			case 8 :
				return getBasicLeft() != null;
			case 9 :
				return getLikePattern() != null;
			case 10 :
				return getLikeMatching() != null;
			case 11 :
				return getPredicateNull() != null;
			case 12 :
				return getInListRight() != null;
			case 13 :
				return getInListLeft() != null;
			case 14 :
				return getInRowLeft() != null;
			case 15 :
				return getInValueLeft() != null;
			case 16 :
				return getQuantifiedRowLeft() != null;
			case 17 :
				return getQuantifiedValueLeft() != null;
			case 18 :
				return getBetweenLeft() != null;
			case 19 :
				return getBetweenRight1() != null;
			case 20 :
				return getBetweenRight2() != null;
			case 21 :
				return getCast() != null;
			case 22 :
				return getFunction() != null;
			case 23 :
				return getCombinedLeft() != null;
			case 24 :
				return getCombinedRight() != null;
			case 25 :
				return getGrouping() != null;
			case 26 :
				return getCaseElse() != null;
			case 27 :
				return getSimple() != null;
			case 28 :
				return getWhenSimpleContent() != null;
			case 29 :
				return getResultSimpleContent() != null;
			case 30 :
				return getSearchContent() != null;
			case 31 :
				return getLikeEscape() != null;
			case 32 :
				return getLabeledDuration() != null;
			case 33 :
				// Since the default is null, this reduces to value != null: an empty string ""
				// counts as set, and only null counts as unset.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		// Unknown IDs are answered by the dynamic store.
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Adds the value to the inherited description for debugging output.
	 */
	public String toString()
	{
		// A proxy's attributes are not loaded yet, so only the inherited text, which identifies
		// the proxy, is returned.
		if (eIsProxy())
			return super.toString();

		// Example: with value "42" the result is the inherited text followed by " (value: 42)";
		// with value null it ends in " (value: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //SQLValueExpressionSimpleImpl
