/*
 * Represents one SQL value expression built from a left expression, an operator and a right
 * expression, held as an EMF model object. getSQL renders the two operand expressions recursively
 * and joins their text around the operator. The operand setters keep a two-way link. Each operand
 * records this object as its container through its own feature 23 or 24, while this object holds
 * it through feature 34 or 35. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer carry out
 * the other side of those updates. The reflective eGet, eSet, eUnset and eIsSet dispatch by
 * numeric feature ID to the inherited and local typed accessors, and fall back to dynamic handling
 * for IDs they don't list.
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
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of a single SQL value expression which combines
 * two other SQL value expressions with an operator.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link #getCombinedOperator <em>Combined Operator</em>}</li>
 * <li>{@link #getLeftExpression <em>Left Expression</em>}</li>
 * <li>{@link #getRightExpression <em>Right Expression</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined
 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombinedOperator
 * @see com.ibm.etools.sqlquery2.SQLValueExpression
 *
 */
public class SQLValueExpressionCombinedImpl extends SQLValueExpressionImpl
	implements SQLValueExpressionCombined 
{
	/**
	 * The default value of the '{@link #getCombinedOperator <em>Combined Operator</em>}' attribute.
	 * <p> 
	 * The combined operator default value is PLUS.
	 * </p>
	 * @see #getCombinedOperator
	 * @see #setCombinedOperator
	 * @see SQLValueExpressionCombinedOperator
	 */
	protected static final SQLValueExpressionCombinedOperator COMBINED_OPERATOR_EDEFAULT = SQLValueExpressionCombinedOperator.PLUS_LITERAL;

	/**
	 * The cached value of the '{@link #getCombinedOperator <em>Combined Operator</em>}' attribute.
	 * @see #getCombinedOperator
	 * @see #setCombinedOperator
	 * @see SQLValueExpressionCombinedOperator
	 */
	protected SQLValueExpressionCombinedOperator combinedOperator = COMBINED_OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLeftExpression <em>Left Expression</em>}' reference.
	 * @see #getLeftExpression
	 * @see #setLeftExpression
	 * @see SQLValueExpression
	 */
	protected SQLValueExpression leftExpression = null;

	/**
	 * The cached value of the '{@link #getRightExpression <em>Right Expression</em>}' reference.
	 * @see #getRightExpression
	 * @see #setRightExpression
	 * @see SQLValueExpression
	 */
	protected SQLValueExpression rightExpression = null;

	/**
	 * Protected, so only subclasses and classes in this package can call it; a new object starts
	 * with the PLUS operator and two null operands.
	 */
	protected SQLValueExpressionCombinedImpl() {
		super();
	}

	/**
	 * Delegates with null parameters, which the two-argument form replaces with the shared default
	 * generation parameters.
	 */
	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * Builds the SQL text as left expression, operator, right expression.
	 */
	public String getSQL(SQLGenParms parms) {
		// A null argument is swapped for SQLGenParmsDefault.getDefault(), so the same non-null
		// parms object is passed to both operands and to the superclass step.
		if (parms == null) {
			parms = SQLGenParmsDefault.getDefault();
		}

		StringBuffer sql = new StringBuffer();

		// Both operands must be set before this is called, because their getSQL is invoked with no
		// null check; each operand renders itself, so nested combined expressions expand
		// recursively, left side first.
		SQLValueExpression left = getLeftExpression();
		sql.append(left.getSQL(parms));

		// operator values: 1 plus, 2 minus, 3 multiply, 4 divide, 5 concatenate
		int intValue = getCombinedOperator().getValue();
		// Example: left text A, operator value 3 and right text B give the buffer A * B; the
		// spaces around each symbol keep it apart from the operand text.
		if (intValue == 1) {
			sql.append(" + ");
		} else if (intValue == 2) {
			sql.append(" - ");
		} else if (intValue == 3) {
			sql.append(" * ");
		} else if (intValue == 4) {
			sql.append(" / ");
		} else if (intValue == 5) {
			sql.append(" CONCAT ");
		}

		// The right operand is appended after the operator, so the text keeps the order left,
		// operator, right.
		SQLValueExpression right = getRightExpression();
		sql.append(right.getSQL(parms));

		// The assembled buffer is handed, with the same parms, to the inherited
		// getSQL(StringBuffer, SQLGenParms), and that result is turned into the returned String.
		return super.getSQL(sql,parms).toString();
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		// Returns the metaclass from the package singleton; eDerivedStructuralFeatureID resolves
		// feature IDs against this class, and the numeric cases in the reflective methods below
		// refer to its features.
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCombined();
	}


	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#getCombinedOperator
	 */
	public SQLValueExpressionCombinedOperator getCombinedOperator() {
		return combinedOperator;
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#setCombinedOperator
	 */
	public void setCombinedOperator(SQLValueExpressionCombinedOperator newCombinedOperator) {
		// A null argument is stored as the PLUS default, so this setter never leaves the field
		// null and getSQL and toString always find an operator here.
		SQLValueExpressionCombinedOperator oldCombinedOperator = combinedOperator;
		combinedOperator = newCombinedOperator == null ? COMBINED_OPERATOR_EDEFAULT : newCombinedOperator;
		// When listeners are present, a SET notification for feature 33 is sent even if the new
		// operator equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldCombinedOperator, combinedOperator));
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#getLeftExpression
	 */
	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	/**
	 * Stores the new left operand and, when notification is needed, records a SET for feature 34
	 * in the chain without dispatching it. It does not update the operand's back-link, so callers
	 * such as setLeftExpression and eInverseAdd handle that side and then dispatch the returned
	 * chain.
	 */
	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 34, oldLeftExpression, newLeftExpression);
			// With no chain yet, the single notification becomes the chain itself; otherwise it is
			// appended so the caller can dispatch everything at once.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#setLeftExpression
	 */
	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		// Order matters: the old operand first drops its link to this object through its feature
		// 23, then the new operand adds it, and only then is the field changed; every notification
		// gathered along the way goes out in one dispatch.
		if (newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, 23, SQLValueExpression.class, msgs);
			// A null new operand just clears this side, with no inverse add.
			if (newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, 23, SQLValueExpression.class, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			// Setting the same object again changes nothing but still announces a SET with equal
			// old and new values to listeners.
			eNotify(new ENotificationImpl(this, Notification.SET, 34, newLeftExpression, newLeftExpression));
		}
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#getRightExpression
	 */
	public SQLValueExpression getRightExpression() {
		return rightExpression;
	}

	/**
	 * Same pattern as basicSetLeftExpression, for feature 35; the operand's back-link is left to
	 * the caller.
	 */
	public NotificationChain basicSetRightExpression(SQLValueExpression newRightExpression, NotificationChain msgs) {
		SQLValueExpression oldRightExpression = rightExpression;
		rightExpression = newRightExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 35, oldRightExpression, newRightExpression);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}


	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCombined#setRightExpression
	 */
    public void setRightExpression(SQLValueExpression newRightExpression) {
		// Mirrors setLeftExpression, with the operand's back-link on feature 24 instead of 23.
		if (newRightExpression != rightExpression) {
			NotificationChain msgs = null;
			if (rightExpression != null)
				msgs = ((InternalEObject)rightExpression).eInverseRemove(this, 24, SQLValueExpression.class, msgs);
			if (newRightExpression != null)
				msgs = ((InternalEObject)newRightExpression).eInverseAdd(this, 24, SQLValueExpression.class, msgs);
			msgs = basicSetRightExpression(newRightExpression, msgs);
			// Dispatch happens only when a notification or an inverse update produced a chain.
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 35, newRightExpression, newRightExpression));
		}
	}


	/**
	 * @see org.eclipse.emf.ecore.InternalEObject#eInverseAdd
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are translated by eDerivedStructuralFeatureID against baseClass into
		// this class's feature IDs before the switch; negative IDs skip the switch and go to the
		// container code at the end.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// Cases 2 to 32 are the container links inherited from the value-expression base,
				// and an EMF object has only one container, so the current one is detached first.
				// Example: if this object is the left operand of combined expression X (container
				// ID 23) and is then added as a result column (ID 6), X first clears its feature
				// 34 and then the container becomes the column with ID 6.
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
				case 31:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 31, msgs);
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
				// Reached when an operand names this object as its combined-left container. The
				// current left operand, if any, is detached with ID -35, which is -1 - 34, so it
				// clears its container link; otherEnd then becomes the new left operand with no
				// further inverse call.
				case 34:
					if (leftExpression != null)
						msgs = ((InternalEObject)leftExpression).eInverseRemove(this, -35, null, msgs);
					return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
				// Same as case 34 for the right operand, using -36, which is -1 - 35.
				case 35:
					if (rightExpression != null)
						msgs = ((InternalEObject)rightExpression).eInverseRemove(this, -36, null, msgs);
					return basicSetRightExpression((SQLValueExpression)otherEnd, msgs);
				case 32:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 32, msgs);
				// IDs outside this class's static features go to the dynamic EMF handling.
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID encodes a containment feature of the new container; it is stored as given
		// once the old container has let go.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.InternalEObject#eInverseRemove
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Counterpart to eInverseAdd: container features simply clear the container, and features
		// 34 and 35 null the matching operand without a further inverse call, because the other
		// end started the removal.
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
				case 31:
					return eBasicSetContainer(null, 31, msgs);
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
				case 34:
					return basicSetLeftExpression(null, msgs);
				case 35:
					return basicSetRightExpression(null, msgs);
				case 32:
					return eBasicSetContainer(null, 32, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// Negative IDs clear the container and keep the encoded ID.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eBasicRemoveFromContainer
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Asks the current container to drop this object through the opposite feature. Each
		// container ID maps to one feature ID and interface on the container side. For example, ID
		// 23 means this object is the left operand of a combined expression, so the container
		// removes it through feature 34, the ID that basicSetLeftExpression announces.
		if (eContainerFeatureID >= 0) {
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
					return eContainer.eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19:
					return eContainer.eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20:
					return eContainer.eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21:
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
					return eContainer.eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32:
					return eContainer.eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative container ID is decoded with -1 - ID before the call; for example -35 becomes
		// 34.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.EObject#eGet
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Cases follow the feature layout rather than numeric order, so 31 sits beside the other
		// LIKE cases; the order of cases does not change the result. The resolve flag is only
		// passed on for dynamic features.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				// The flag is boxed because eGet returns Object.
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
			case 31:
				return getLikeEscape();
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
			case 34:
				return getLeftExpression();
			case 35:
				return getRightExpression();
			case 33:
				return getCombinedOperator();
			case 32:
				return getLabeledDuration();
		}
		// Features not matched above are read dynamically.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @see org.eclipse.emf.ecore.EObject#eSet
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		// Each value is cast to the type its setter takes, so a value of another type throws
		// ClassCastException; unlisted features are set dynamically.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
				// A null value here throws NullPointerException while unboxing.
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
			case 31:
				setLikeEscape((SQLPredicateLike)newValue);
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
			case 34:
				// Goes through the public setter, so the operand's back-link and the notifications
				// are updated just as with a direct call.
				setLeftExpression((SQLValueExpression)newValue);
				return;
			case 35:
				setRightExpression((SQLValueExpression)newValue);
				return;
			case 33:
				setCombinedOperator((SQLValueExpressionCombinedOperator)newValue);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @see org.eclipse.emf.ecore.EObject#eUnset
	 */
	public void eUnset(EStructuralFeature eFeature) {
		// Resets each feature to its default: null for references, false for the paren flag and
		// the EDEFAULT constants for the two enumerations.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				setParen(false);
				return;
			case 2:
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
			case 31:
				setLikeEscape((SQLPredicateLike)null);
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
			case 34:
				setLeftExpression((SQLValueExpression)null);
				return;
			case 35:
				setRightExpression((SQLValueExpression)null);
				return;
			case 33:
				// Unsetting the operator restores PLUS.
				setCombinedOperator(COMBINED_OPERATOR_EDEFAULT);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @see org.eclipse.emf.ecore.EObject#eIsSet
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		// A feature counts as set when it differs from its default; references are checked against
		// null.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				// The paren default is false, so its current value is the answer.
				return paren;
			case 2:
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
			case 31:
				return getLikeEscape() != null;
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
			case 34:
				return leftExpression != null;
			case 35:
				return rightExpression != null;
			case 33:
				// Compared by identity with the default, so an operator explicitly set to PLUS
				// reports not set, the same as on a new object.
				return combinedOperator != COMBINED_OPERATOR_EDEFAULT;
			case 32:
				return getLabeledDuration() != null;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString
	 */
	public String toString() {
		// Proxies keep the inherited string without the operator detail.
		if (eIsProxy()) return super.toString();

		// Appends the operator to the inherited description as (combinedOperator: value); the
		// operands are not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (combinedOperator: ");
		result.append(combinedOperator);
		result.append(')');

		return result.toString();
	}
}
