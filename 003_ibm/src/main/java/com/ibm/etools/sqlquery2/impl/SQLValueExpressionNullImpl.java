/*
 * Models the SQL NULL literal as a value expression in an EMF object tree. getSQL always renders
 * it as the keyword NULL, and the rest of the class is reflective EMF plumbing. Feature IDs 0 and
 * 1 are the attributes unaryOperator and paren. IDs 2 to 32 are container references, and at most
 * one of them is non-null, because an EObject has a single eContainer. eInverseAdd, eInverseRemove
 * and eBasicRemoveFromContainer keep both ends of that containment consistent. eGet, eSet, eUnset
 * and eIsSet map each feature ID to its typed accessor, and anything else goes to the dynamic EMF
 * fallbacks.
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
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionNull;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * It adds no fields of its own; every feature handled here is reached through getters, setters or
 * fields that this class inherits.
 */
public class SQLValueExpressionNullImpl extends SQLValueExpressionImpl
		implements SQLValueExpressionNull {
	/**
	 * The constructor is protected, so only subclasses and code in this package can instantiate
	 * the class directly.
	 */
	protected SQLValueExpressionNullImpl() {
		super();
	}

	/**
	 * Delegates with null generation parameters; that is harmless because the one-argument form
	 * ignores them.
	 */
	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * The output never depends on genParms or on the paren and unaryOperator features: this method
	 * adds no parentheses or operator prefix. The NON-NLS marker tells Eclipse string
	 * externalization tools that this literal is SQL syntax and must not be translated.
	 */
	public String getSQL(SQLGenParms genParms) {
		return "NULL"; //$NON-NLS-1$
	}

	/**
	 * EMF uses this EClass as the metadata for the object, and the numeric feature IDs in the
	 * switches below are positions in its feature list.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionNull();
	}

	/**
	 * Called when another object sets this expression into one of its references. otherEnd becomes
	 * the new container, and featureID, read relative to baseClass, names the feature on this
	 * side. The returned chain collects notifications for the caller to dispatch.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		// A negative featureID means the container holds this object through a reference with no
		// opposite on this side; that case skips the switch and is handled after it.
		if (featureID >= 0) {
			// features 2..32 are the container references of this expression
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// Each case first detaches the object from any current container, then records the
				// new one. Example: if this object is the right side of a basic predicate (feature
				// 7) and is then added as the left side of a BETWEEN (feature 18), the predicate's
				// reference is cleared first, and then eContainer and eContainerFeatureID become
				// the BETWEEN and 18.
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 5, msgs);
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
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 10:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 10, msgs);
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
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 17, msgs);
				case 18:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 18, msgs);
				case 19:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 19, msgs);
				case 20:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 20, msgs);
				case 21:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 22:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 22, msgs);
				case 23:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 23, msgs);
				case 24:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 24, msgs);
				case 25:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 25, msgs);
				case 26:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 26, msgs);
				case 27:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 27, msgs);
				case 28:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 28, msgs);
				case 29:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 29, msgs);
				case 30:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 30, msgs);
				case 31:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 31, msgs);
				case 32:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 32, msgs);
				// Other IDs, including the attributes 0 and 1, which cannot hold a container, go
				// to the dynamic handler.
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// The negative ID is stored unchanged as eContainerFeatureID; eBasicRemoveFromContainer
		// later decodes it.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the container drops this expression from one of its references. Only the
	 * container pointer on this side is cleared; the container has already updated its own
	 * reference.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		// For every container feature, clearing means setting the container to null and recording
		// which feature it was, so listeners can see which reference ended.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return eBasicSetContainer(null, 4, msgs);
				case 5:
					return eBasicSetContainer(null, 5, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					return eBasicSetContainer(null, 10, msgs);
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
					return eBasicSetContainer(null, 17, msgs);
				case 18:
					return eBasicSetContainer(null, 18, msgs);
				case 19:
					return eBasicSetContainer(null, 19, msgs);
				case 20:
					return eBasicSetContainer(null, 20, msgs);
				case 21:
					return eBasicSetContainer(null, 21, msgs);
				case 22:
					return eBasicSetContainer(null, 22, msgs);
				case 23:
					return eBasicSetContainer(null, 23, msgs);
				case 24:
					return eBasicSetContainer(null, 24, msgs);
				case 25:
					return eBasicSetContainer(null, 25, msgs);
				case 26:
					return eBasicSetContainer(null, 26, msgs);
				case 27:
					return eBasicSetContainer(null, 27, msgs);
				case 28:
					return eBasicSetContainer(null, 28, msgs);
				case 29:
					return eBasicSetContainer(null, 29, msgs);
				case 30:
					return eBasicSetContainer(null, 30, msgs);
				case 31:
					return eBasicSetContainer(null, 31, msgs);
				case 32:
					return eBasicSetContainer(null, 32, msgs);
				// IDs outside 2..32 are left to the dynamic handler, as in eInverseAdd.
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// For a negative ID there is no opposite to resolve, so the container pointer is cleared
		// directly.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Asks the current container to drop its reference to this object, using the feature ID on the
	 * container's side and the interface that defines that ID. The ID on this side and the one on
	 * the container's side differ. Example: this object's feature 2 (assignment) pairs with
	 * feature 3 of SQLAssignmentExpression, and feature 3 (call statement) pairs with feature 2 of
	 * SQLCallStatement. Any case edited here must stay consistent with the opposite class.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// eContainer must not be null when this runs; every caller in this class checks it first.
		if (eContainerFeatureID >= 0) {
			// detach from the opposite reference on the container's side
			switch (eContainerFeatureID) {
				case 2:
					return eContainer.eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 2, SQLCallStatement.class, msgs);
				case 4:
					return eContainer.eInverseRemove(this, 1, SQLValuesRow.class, msgs);
				case 5:
					return eContainer.eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 2, SQLResultColumn.class, msgs);
				case 7:
					// The right side of a basic predicate (7) maps to its feature 14 and the left
					// side (8) to 15. That pairing differs from the order of the ID numbers, so
					// check the opposite class before changing it.
					return eContainer.eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
				case 9:
					return eContainer.eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
				case 10:
					return eContainer.eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
				case 11:
					return eContainer.eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
				case 12:
					return eContainer.eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
				case 13:
					return eContainer.eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
				case 14:
					return eContainer.eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17:
					return eContainer.eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18:
					// BETWEEN uses three features, 14, 15 and 16, for the left operand and the two
					// bounds (this side's 18, 19 and 20).
					return eContainer.eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19:
					return eContainer.eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20:
					return eContainer.eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21:
					// Cast, function, combined, case-simple, case-search and labeled-duration
					// containers have larger feature IDs (34 to 37) because their features are
					// numbered after those inherited from the expression types.
					return eContainer.eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
				case 22:
					return eContainer.eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
				case 23:
					return eContainer.eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
				case 24:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
				case 25:
					return eContainer.eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
				case 26:
					return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
				case 27:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
				case 28:
					return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29:
					return eContainer.eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
				case 31:
					// The LIKE escape reference (31) is numbered after the other container
					// features but pairs with feature 16 of SQLPredicateLike, next to its 14
					// (pattern) and 15 (matching).
					return eContainer.eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32:
					return eContainer.eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
				default:
					// A container feature without a hard-coded case goes through EMF's reflective
					// removal.
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative eContainerFeatureID encodes the container's own feature ID as -1 - id.
		// Example: a stored -5 gives -1 - (-5) = 4. A null base class marks that ID as already
		// relative to the container's class.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective read. The ID is derived from the EClass of the feature, so a feature inherited
	 * from a supertype still lands on the correct case. The resolve flag is only passed to the
	 * dynamic fallback.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				// The primitive paren flag is returned as one of the shared Boolean constants,
				// because eGet must return an Object.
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
		// Features that none of the cases covers, such as those added to the EClass at run time,
		// are read dynamically.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective write. Each case casts newValue to the feature's type, so a value of the wrong
	 * type throws ClassCastException.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
				// newValue must be a non-null Boolean here; null would throw NullPointerException
				// when it is unboxed.
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				// Setting a container reference through its setter moves this object into that
				// container, which in turn runs the inverse methods above.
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
		// Features outside 0..32 are written dynamically.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to the value that eIsSet treats as unset, so eIsSet returns false
	 * right after eUnset for features 0..32.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// The unary operator goes back to its default constant rather than to null.
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				// false is the default that eIsSet checks for paren.
				setParen(false);
				return;
			case 2:
				// Clearing any container reference detaches this object from that container. The
				// cast to the parameter type is needed because a bare null argument would not say
				// which setter overload to call.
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
		// Features outside 0..32 are unset dynamically.
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether a feature differs from its default. EMF serialization commonly consults this
	 * to skip default values.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// This is an identity comparison with the default constant, not equals, so an
				// equal but distinct operator value counts as set.
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				// paren's default is false, so the flag itself is the answer.
				return paren;
			case 2:
				// Each container feature counts as set only while this object sits in that
				// particular reference. Since there is one eContainer, at most one of cases 2 to
				// 32 can be true at a time.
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
		// Features outside 0..32 are checked dynamically.
		return eDynamicIsSet(eFeature);
	}

} //SQLValueExpressionNullImpl
