/*
 * Represents the SQL DEFAULT keyword as one kind of value expression in an EMF model of SQL
 * statements: getSQL always yields the fixed text DEFAULT. The rest of the class is EMF plumbing
 * keyed on numeric feature IDs. IDs 0 and 1 are the unary operator and the paren flag. IDs 2 to 32
 * are the references to whichever statement, predicate or expression holds this value.
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep the two ends of that containment
 * link in step, and eGet, eSet, eUnset and eIsSet route reflective access to the typed accessors.
 * IDs outside those handled here go to the dynamic-feature fallbacks.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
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
import com.ibm.etools.sqlquery2.SQLValueExpressionDefault;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Only the SQL text and the feature-ID dispatch are defined here; the fields and typed accessors
 * used by the reflective methods are inherited from SQLValueExpressionImpl.
 */
public class SQLValueExpressionDefaultImpl extends SQLValueExpressionImpl
	implements SQLValueExpressionDefault {

	/**
	 * Protected, so in plain Java only subclasses and classes in this package can call it.
	 */
	protected SQLValueExpressionDefaultImpl() {
		super();
	}


	/**
	 * Passing null is harmless because the overload below never reads its parameter.
	 */
	public String getSQL() {
       return getSQL(null);
	}

	/**
	 * The generation parameters are not consulted, so every call returns the same text; for
	 * example, both getSQL() and getSQL(null) give DEFAULT.
	 */
	public String getSQL(SQLGenParms gen) {
		return "DEFAULT";
	}

	/**
	 * EMF uses this metaclass, taken from the package singleton, to translate feature IDs in
	 * eDerivedStructuralFeatureID, so the case numbers in the methods below must match its feature
	 * order.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionDefault();
	}

	/**
	 * Called when another object starts holding this one through a reference with an opposite. The
	 * container and feature ID recorded here are what eBasicRemoveFromContainer later relies on.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative ID is a feature numbered relative to baseClass. A negative ID is EMF's
		// encoding, EOPPOSITE_FEATURE_BASE minus a feature ID, for a container reference that has
		// no opposite on this side.
		if (featureID >= 0) {
			// Converts the ID from baseClass numbering into this class's own numbering, so that
			// the cases below compare against this class's features.
			int derivedFeatureID = eDerivedStructuralFeatureID(featureID, baseClass);
			switch (derivedFeatureID) {
				// all container features, 2 (assignment) to 32 (labeled duration)
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				// Detaching from any previous holder first keeps the rule that an object has at
				// most one container. Any notifications from that removal are chained into msgs so
				// the caller can dispatch them together.
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				// Records the new holder together with the derived ID, not the raw one, so later
				// switches on eContainerFeatureID use this class's numbering.
				return eBasicSetContainer(otherEnd, derivedFeatureID, msgs);
				default:
				// IDs outside 2 to 32, including 0 and 1 which are not container links, are handed
				// to EMF's dynamic handling.
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		else {
			// Follows the same detach-then-attach order as above, but stores the negative encoded
			// ID unchanged; eBasicRemoveFromContainer decodes it at its last line.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Called by the holder when it drops this object. Only this side's container pointer is
	 * cleared. The holder is not called back, because the holder already started the removal.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are again derived against baseClass before the switch.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			// Each case passes its own ID so eBasicSetContainer clears the container while keeping
			// the feature ID consistent with the case that matched.
			case 2: // assignment
				return eBasicSetContainer(null, 2, msgs);
				case 3: // call statement
				return eBasicSetContainer(null, 3, msgs);
			case 4: // value row
				return eBasicSetContainer(null, 4, msgs);
			case 5: // order by
				return eBasicSetContainer(null, 5, msgs);
			case 6: // result column
				return eBasicSetContainer(null, 6, msgs);
			case 7: // basic right
				return eBasicSetContainer(null, 7, msgs);
			case 8: // basic left
				return eBasicSetContainer(null, 8, msgs);
			case 9: // like pattern
				return eBasicSetContainer(null, 9, msgs);
			case 10: // like matching
				return eBasicSetContainer(null, 10, msgs);
			case 11: // predicate null
				return eBasicSetContainer(null, 11, msgs);
			case 12: // in list right
				return eBasicSetContainer(null, 12, msgs);
			case 13: // in list left
				return eBasicSetContainer(null, 13, msgs);
			case 14: // in row left
				return eBasicSetContainer(null, 14, msgs);
			case 15: // in value left
				return eBasicSetContainer(null, 15, msgs);
			case 16: // quantified row left
				return eBasicSetContainer(null, 16, msgs);
			case 17: // quantified value left
				return eBasicSetContainer(null, 17, msgs);
			case 18: // between left
				return eBasicSetContainer(null, 18, msgs);
			case 19: // between right 1
				return eBasicSetContainer(null, 19, msgs);
			case 20: // between right 2
				return eBasicSetContainer(null, 20, msgs);
			case 21: // cast
				return eBasicSetContainer(null, 21, msgs);
			case 22: // function
				return eBasicSetContainer(null, 22, msgs);
			case 23: // combined left
				return eBasicSetContainer(null, 23, msgs);
			case 24: // combined right
				return eBasicSetContainer(null, 24, msgs);
			case 25: // grouping
				return eBasicSetContainer(null, 25, msgs);
			case 26: // case else
				return eBasicSetContainer(null, 26, msgs);
			case 27: // simple
				return eBasicSetContainer(null, 27, msgs);
			case 28: // when simple content
				return eBasicSetContainer(null, 28, msgs);
			case 29: // result simple content
				return eBasicSetContainer(null, 29, msgs);
			case 30: // search content
				return eBasicSetContainer(null, 30, msgs);
			case 31: // like escape
				return eBasicSetContainer(null, 31, msgs);
			case 32: // labeled duration
				return eBasicSetContainer(null, 32, msgs);
				// Unrecognised IDs go to EMF's dynamic inverse removal instead of clearing the
				// container.
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative encoded ID needs no translation and is passed through as is.
		return eBasicSetContainer(null, featureID, msgs);
	}


	/**
	 * Tells the current holder to drop this object, using the holder-side feature ID of the
	 * opposite reference and the holder's interface type so the holder can translate that ID
	 * itself. For example, eContainerFeatureID 8 (basic left) becomes feature 15 on
	 * SQLPredicateBasic. Holder-side numbers are only meaningful per class: 14 is basic right on
	 * SQLPredicateBasic but like pattern on SQLPredicateLike.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// A negative ID means the link was made through a reference without an opposite, so it is
		// handled after the switch.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case 2: // assignment
				return eContainer.eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3: // call statement
				return eContainer.eInverseRemove(this, 2, SQLCallStatement.class, msgs);
			case 4: // value row
				return eContainer.eInverseRemove(this, 1, SQLValuesRow.class, msgs);
			case 5: // order by
				return eContainer.eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
			case 6: // result column
				return eContainer.eInverseRemove(this, 2, SQLResultColumn.class, msgs);
			case 7: // basic right
				// The pairs in this switch must mirror the opposite-feature IDs declared by each
				// holder class; a wrong number would detach this value from the wrong slot of the
				// holder.
				return eContainer.eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
			case 8: // basic left
				return eContainer.eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
			case 9: // like pattern
				return eContainer.eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
			case 10: // like matching
				return eContainer.eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
			case 11: // predicate null
				return eContainer.eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
			case 12: // in list right
				return eContainer.eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
			case 13: // in list left
				return eContainer.eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
			case 14: // in row left
				return eContainer.eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
			case 15: // in value left
				return eContainer.eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
			case 16: // quantified row left
				return eContainer.eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
			case 17: // quantified value left
				return eContainer.eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
			case 18: // between left
				return eContainer.eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
			case 19: // between right 1
				return eContainer.eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
			case 20: // between right 2
				return eContainer.eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
			case 21: // cast
				return eContainer.eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
			case 22: // function
				return eContainer.eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
			case 23: // combined left
				return eContainer.eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
			case 24: // combined right
				return eContainer.eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
			case 25: // grouping
				return eContainer.eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
			case 26: // case else
				return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
			case 27: // simple
				return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
			case 28: // when simple content
				return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
			case 29: // result simple content
				return eContainer.eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
			case 30: // search content
				return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
			case 31: // like escape
				// Like escape comes after search content in this class's numbering, yet it maps to
				// feature 16 on SQLPredicateLike, next to like pattern 14 and like matching 15.
				return eContainer.eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
			case 32: // labeled duration
				return eContainer.eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
			default:
				// Any other non-negative container ID is left to EMF's dynamic removal.
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// Reverses the negative encoding to recover the holder's own feature ID; no base class is
		// passed because that ID is already in the holder's numbering.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective read. The resolve flag is only passed on to the dynamic fallback; the typed
	 * getters are called the same way whatever its value.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				// The primitive flag is boxed because eGet returns Object.
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getAssignment();
			case 3:
				return getCallStatement();
			case 4:
				return getValueRow();
			case 5:
				return getOrderBy();
			case 6:
				return getResultColumn();
			case 7:
				return getBasicRight();
			case 8:
				return getBasicLeft();
			case 9:
				return getLikePattern();
			case 10:
				return getLikeMatching();
			case 11:
				return getPredicateNull();
			case 12:
				return getInListRight();
			case 13:
				return getInListLeft();
			case 14:
				return getInRowLeft();
			case 15:
				return getInValueLeft();
			case 16:
				return getQuantifiedRowLeft();
			case 17:
				return getQuantifiedValueLeft();
			case 18:
				return getBetweenLeft();
			case 19:
				return getBetweenRight1();
			case 20:
				return getBetweenRight2();
			case 21:
				return getCast();
			case 22:
				return getFunction();
			case 23:
				return getCombinedLeft();
			case 24:
				return getCombinedRight();
			case 25:
				return getGrouping();
			case 26:
				return getCaseElse();
			case 27:
				return getSimple();
			case 28:
				return getWhenSimpleContent();
			case 29:
				return getResultSimpleContent();
			case 30:
				return getSearchContent();
			case 31:
				return getLikeEscape();
			case 32:
				return getLabeledDuration();
		}
		// Features not numbered 0 to 32 in this class are read dynamically.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective write. Each case casts newValue to the type of its setter, so a value of the
	 * wrong type raises ClassCastException before any state changes.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
				// Unboxing means a null value for the paren feature raises NullPointerException
				// rather than setting false.
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setAssignment((SQLAssignmentExpression)newValue);
				return;
			case 3:
				setCallStatement((SQLCallStatement)newValue);
				return;
			case 4:
				setValueRow((SQLValuesRow)newValue);
				return;
			case 5:
				setOrderBy((SQLOrderByExpression)newValue);
				return;
			case 6:
				setResultColumn((SQLResultColumn)newValue);
				return;
			case 7:
				setBasicRight((SQLPredicateBasic)newValue);
				return;
			case 8:
				setBasicLeft((SQLPredicateBasic)newValue);
				return;
			case 9:
				setLikePattern((SQLPredicateLike)newValue);
				return;
			case 10:
				setLikeMatching((SQLPredicateLike)newValue);
				return;
			case 11:
				setPredicateNull((SQLPredicateNull)newValue);
				return;
			case 12:
				setInListRight((SQLPredicateInValueList)newValue);
				return;
			case 13:
				setInListLeft((SQLPredicateInValueList)newValue);
				return;
			case 14:
				setInRowLeft((SQLPredicateInValueRowSelect)newValue);
				return;
			case 15:
				setInValueLeft((SQLPredicateInValueSelect)newValue);
				return;
			case 16:
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
				return;
			case 17:
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
				return;
			case 18:
				setBetweenLeft((SQLPredicateBetween)newValue);
				return;
			case 19:
				setBetweenRight1((SQLPredicateBetween)newValue);
				return;
			case 20:
				setBetweenRight2((SQLPredicateBetween)newValue);
				return;
			case 21:
				setCast((SQLValueExpressionCast)newValue);
				return;
			case 22:
				setFunction((SQLValueExpressionFunction)newValue);
				return;
			case 23:
				setCombinedLeft((SQLValueExpressionCombined)newValue);
				return;
			case 24:
				setCombinedRight((SQLValueExpressionCombined)newValue);
				return;
			case 25:
				setGrouping((SQLGroupingExpression)newValue);
				return;
			case 26:
				setCaseElse((SQLValueExpressionCaseElse)newValue);
				return;
			case 27:
				setSimple((SQLValueExpressionCaseSimple)newValue);
				return;
			case 28:
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 29:
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 30:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 31:
				setLikeEscape((SQLPredicateLike)newValue);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
				return;
		}
		// Features this class does not number are written dynamically.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to the value that eIsSet below treats as unset: the declared default
	 * for the unary operator, false for paren, and null for every container reference.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				setParen(false);
				return;
			case 2:
				// The cast on null only fixes which setter type is meant; the value passed is
				// still null.
				setAssignment((SQLAssignmentExpression)null);
				return;
			case 3:
				setCallStatement((SQLCallStatement)null);
				return;
			case 4:
				setValueRow((SQLValuesRow)null);
				return;
			case 5:
				setOrderBy((SQLOrderByExpression)null);
				return;
			case 6:
				setResultColumn((SQLResultColumn)null);
				return;
			case 7:
				setBasicRight((SQLPredicateBasic)null);
				return;
			case 8:
				setBasicLeft((SQLPredicateBasic)null);
				return;
			case 9:
				setLikePattern((SQLPredicateLike)null);
				return;
			case 10:
				setLikeMatching((SQLPredicateLike)null);
				return;
			case 11:
				setPredicateNull((SQLPredicateNull)null);
				return;
			case 12:
				setInListRight((SQLPredicateInValueList)null);
				return;
			case 13:
				setInListLeft((SQLPredicateInValueList)null);
				return;
			case 14:
				setInRowLeft((SQLPredicateInValueRowSelect)null);
				return;
			case 15:
				setInValueLeft((SQLPredicateInValueSelect)null);
				return;
			case 16:
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
				return;
			case 17:
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
				return;
			case 18:
				setBetweenLeft((SQLPredicateBetween)null);
				return;
			case 19:
				setBetweenRight1((SQLPredicateBetween)null);
				return;
			case 20:
				setBetweenRight2((SQLPredicateBetween)null);
				return;
			case 21:
				setCast((SQLValueExpressionCast)null);
				return;
			case 22:
				setFunction((SQLValueExpressionFunction)null);
				return;
			case 23:
				setCombinedLeft((SQLValueExpressionCombined)null);
				return;
			case 24:
				setCombinedRight((SQLValueExpressionCombined)null);
				return;
			case 25:
				setGrouping((SQLGroupingExpression)null);
				return;
			case 26:
				setCaseElse((SQLValueExpressionCaseElse)null);
				return;
			case 27:
				setSimple((SQLValueExpressionCaseSimple)null);
				return;
			case 28:
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 29:
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 30:
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 31:
				setLikeEscape((SQLPredicateLike)null);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)null);
				return;
		}
		// Features this class does not number are reset dynamically.
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether a feature differs from its unset value, and so agrees with eUnset: after
	 * eUnset on any feature from 0 to 32, this returns false for it.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Compares by reference against the default constant and reads the field directly,
				// so any other operator instance counts as set.
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				// With a default of false, the flag's own value is the answer: true means set.
				return paren;
			case 2:
				// For every container reference, set simply means the getter returns non-null.
				return getAssignment() != null;
			case 3:
				return getCallStatement() != null;
			case 4:
				return getValueRow() != null;
			case 5:
				return getOrderBy() != null;
			case 6:
				return getResultColumn() != null;
			case 7:
				return getBasicRight() != null;
			case 8:
				return getBasicLeft() != null;
			case 9:
				return getLikePattern() != null;
			case 10:
				return getLikeMatching() != null;
			case 11:
				return getPredicateNull() != null;
			case 12:
				return getInListRight() != null;
			case 13:
				return getInListLeft() != null;
			case 14:
				return getInRowLeft() != null;
			case 15:
				return getInValueLeft() != null;
			case 16:
				return getQuantifiedRowLeft() != null;
			case 17:
				return getQuantifiedValueLeft() != null;
			case 18:
				return getBetweenLeft() != null;
			case 19:
				return getBetweenRight1() != null;
			case 20:
				return getBetweenRight2() != null;
			case 21:
				return getCast() != null;
			case 22:
				return getFunction() != null;
			case 23:
				return getCombinedLeft() != null;
			case 24:
				return getCombinedRight() != null;
			case 25:
				return getGrouping() != null;
			case 26:
				return getCaseElse() != null;
			case 27:
				return getSimple() != null;
			case 28:
				return getWhenSimpleContent() != null;
			case 29:
				return getResultSimpleContent() != null;
			case 30:
				return getSearchContent() != null;
			case 31:
				return getLikeEscape() != null;
			case 32:
				return getLabeledDuration() != null;
		}
		// Features this class does not number are checked dynamically.
		return eDynamicIsSet(eFeature);
	}
}
