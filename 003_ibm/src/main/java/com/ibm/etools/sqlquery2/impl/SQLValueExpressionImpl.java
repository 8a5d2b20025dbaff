/*
 * Base model object for SQL value expressions on EMF: it holds two tracked attributes, a unary
 * operator and a parenthesis flag, plus an untracked member type, and models thirty-one possible
 * parents as container features numbered 2 to 32. Every container getter reads the single
 * inherited pair eContainer and eContainerFeatureID and returns null unless the stored ID is its
 * own, so at most one of them is non-null at a time. The container setters, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainer work together so that a parent's reference and this
 * object's back pointer change as one step, with events gathered in a chain and dispatched once.
 * The reflective eGet, eSet, eUnset and eIsSet switch on the same IDs 0 to 32 and forward to the
 * typed accessors. getSQL(StringBuffer, SQLGenParms) adds parentheses and a minus sign to text
 * that is produced elsewhere.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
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
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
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
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Value Expression</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getUnaryOperator <em>Unary Operator</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#isParen <em>Paren</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getAssignment <em>Assignment</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getCallStatement <em>Call Statement</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getValueRow <em>Value Row</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getOrderBy <em>Order By</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getResultColumn <em>Result Column</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getBasicRight <em>Basic Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getBasicLeft <em>Basic Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getLikePattern <em>Like Pattern</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getLikeMatching <em>Like Matching</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getPredicateNull <em>Predicate Null</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getInListRight <em>In List Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getInListLeft <em>In List Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getInRowLeft <em>In Row Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getInValueLeft <em>In Value Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getQuantifiedRowLeft <em>Quantified Row Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getQuantifiedValueLeft <em>Quantified Value Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getBetweenLeft <em>Between Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getBetweenRight1 <em>Between Right1</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getBetweenRight2 <em>Between Right2</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getCast <em>Cast</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getFunction <em>Function</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getCombinedLeft <em>Combined Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getCombinedRight <em>Combined Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getGrouping <em>Grouping</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getCaseElse <em>Case Else</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getSimple <em>Simple</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getWhenSimpleContent <em>When Simple Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getResultSimpleContent <em>Result Simple Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getSearchContent <em>Search Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getLikeEscape <em>Like Escape</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionImpl#getLabeledDuration <em>Labeled Duration</em>}</li>
 * </ul>
 * </p>
 */
public abstract class SQLValueExpressionImpl extends EObjectImpl implements SQLValueExpression 
{
	/**
	 * The default value of the '{@link #getUnaryOperator() <em>Unary Operator</em>}' attribute.
	 * @see #getUnaryOperator()
	 */
	protected static final SQLValueExpressionUnaryOperator UNARY_OPERATOR_EDEFAULT = SQLValueExpressionUnaryOperator.PLUS_LITERAL;

	/**
	 * The cached value of the '{@link #getUnaryOperator() <em>Unary Operator</em>}' attribute.
	 * @see #getUnaryOperator()
	 */
	protected SQLValueExpressionUnaryOperator unaryOperator = UNARY_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isParen() <em>Paren</em>}' attribute.
	 * @see #isParen()
	 */
	protected static final boolean PAREN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isParen() <em>Paren</em>}' attribute.
	 * @see #isParen()
	 */
	protected boolean paren = PAREN_EDEFAULT;

	/**
	 * Member type kept outside the EMF feature set: it has no feature ID, so setting it sends no
	 * notification, and eGet, eSet, eIsSet and toString never see it.
	 */
	private RDBMemberType rdbMemberType;

	/**
	 * Protected because the class is abstract; a new instance starts with the default operator,
	 * paren false and no container, so every container getter returns null until a parent adopts
	 * it.
	 */
	protected SQLValueExpressionImpl() 
	{
		super();
	}

	public RDBMemberType getRDBMemberType()
	{
		return rdbMemberType;
	}

	/**
	 * Plain assignment with no notification and no null check; passing null clears the member
	 * type.
	 */
	public void setRDBMemberType(RDBMemberType datatype)
	{
		rdbMemberType = datatype;
	}

	public String getSQL()
	{
		// Delegates with null generation parameters, so any getSQL(SQLGenParms) reached through
		// this method must accept a null argument.
		return getSQL(null);
	}

	public String getSQL(SQLGenParms parms)
	{
		// This base version ignores parms and produces no SQL text; it does not call the
		// StringBuffer helper below, so the unary operator and paren flag have no effect on its
		// result.
		return "";
	}

	/**
	 * Wraps the given SQL text in parentheses if requested and prefixes a minus sign
	 * when the unary operator value is 2.
	 */
	protected StringBuffer getSQL(StringBuffer result, SQLGenParms parms)
	{
		// The operator is read once, up front. setUnaryOperator replaces null with the default, so
		// an operator set through that method is never null here.
		int unary = getUnaryOperator().getValue();
		// Parentheses are applied first, so the sign ends up outside them: with buffer "a+b",
		// paren true and operator value 2, the buffer becomes "(a+b)" and then "-(a+b)".
		if (isParen())
		{
			result.insert(0, "(");
			result.append(")");
		}
		// Any other operator value adds no sign. The caller's buffer is edited in place, and the
		// same object is returned so calls can be chained.
		if (unary == 2)
		{
			result.insert(0, '-');
		}
		return result;
	}

	protected EClass eStaticClass()
	{
		// Reports the static model class from the package singleton; the reflective methods below
		// number this object's features 0 to 32 relative to it.
		return SQLQuery2Package.eINSTANCE.getSQLValueExpression();
	}

	public SQLValueExpressionUnaryOperator getUnaryOperator()
	{
		return unaryOperator;
	}

	public void setUnaryOperator(SQLValueExpressionUnaryOperator newUnaryOperator)
	{
		SQLValueExpressionUnaryOperator oldUnaryOperator = unaryOperator;
		// A null argument is stored as the default literal, so eIsSet for feature 0 then reports
		// false and getSQL always finds an operator to read.
		unaryOperator = newUnaryOperator == null ? UNARY_OPERATOR_EDEFAULT : newUnaryOperator;
		// There is no change check: a SET event for feature 0 goes out whenever listeners are
		// attached, even when the old and new values are the same.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldUnaryOperator, unaryOperator));
	}

	public boolean isParen()
	{
		return paren;
	}

	public void setParen(boolean newParen)
	{
		boolean oldParen = paren;
		// Like the operator setter, this notifies for feature 1 without comparing old and new
		// values.
		paren = newParen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldParen, paren));
	}

	/**
	 * Reads the shared container slot: the parent is returned only when it was attached through
	 * feature 2. The result is null even if some other parent currently holds this expression.
	 */
	public SQLAssignmentExpression getAssignment()
	{
		if (eContainerFeatureID != 2) return null;
		return (SQLAssignmentExpression)eContainer;
	}

	public void setAssignment(SQLAssignmentExpression newAssignment)
	{
		// The full reattach path runs when the target differs from the current parent, or when it
		// is the same parent reached through a feature other than 2. Otherwise, including null
		// when there is no parent, only a touch event is sent. Null differs from any existing
		// parent, so setAssignment(null) detaches the expression from whichever parent holds it.
		if (newAssignment != eContainer || (eContainerFeatureID != 2 && newAssignment != null))
		{
			// isAncestor is true when the new parent already lies inside this expression's own
			// tree. Attaching it would form a containment cycle, so the call fails here, before
			// any reference changes.
			if (EcoreUtil.isAncestor(this, newAssignment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old parent is told first so that it clears its own reference;
			// eBasicRemoveFromContainer picks the parent-side feature from the ID stored at this
			// moment.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The new parent records this expression in its feature 3. That number must match the
			// one eBasicRemoveFromContainer uses for ID 2, or a later detach would leave the
			// parent still pointing here.
			if (newAssignment != null)
				msgs = ((InternalEObject)newAssignment).eInverseAdd(this, 3, SQLAssignmentExpression.class, msgs);
			// Only now does the back pointer move to the new parent and ID 2. With a null parent,
			// ID 2 is still stored while eContainer becomes null, which getAssignment reports as
			// no parent.
			msgs = eBasicSetContainer((InternalEObject)newAssignment, 2, msgs);
			// The events from removal, inverse add and the container change are delivered
			// together, so listeners only observe the finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newAssignment, newAssignment));
	}

	/**
	 * Non-null only while a call statement holds this expression through feature 3; a parent
	 * attached through any other ID makes this return null.
	 */
	public SQLCallStatement getCallStatement()
	{
		if (eContainerFeatureID != 3) return null;
		return (SQLCallStatement)eContainer;
	}

	/**
	 * Attaches under ID 3 and registers with the call statement's feature 2, the same pair used by
	 * case 3 of eBasicRemoveFromContainer. Passing the current call statement again while already
	 * under ID 3 only sends a touch event with equal old and new values.
	 */
	public void setCallStatement(SQLCallStatement newCallStatement)
	{
		if (newCallStatement != eContainer || (eContainerFeatureID != 3 && newCallStatement != null))
		{
			if (EcoreUtil.isAncestor(this, newCallStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCallStatement != null)
				msgs = ((InternalEObject)newCallStatement).eInverseAdd(this, 2, SQLCallStatement.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCallStatement, 3, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newCallStatement, newCallStatement));
	}

	/**
	 * Feature 4: the stored parent is returned as a values row only while that ID is recorded.
	 */
	public SQLValuesRow getValueRow()
	{
		if (eContainerFeatureID != 4) return null;
		return (SQLValuesRow)eContainer;
	}

	/**
	 * Uses the values row's feature 1 as the parent-side reference. An expression that currently
	 * sits in an order-by or any other parent is first removed from it, so it never appears in two
	 * parents.
	 */
	public void setValueRow(SQLValuesRow newValueRow)
	{
		if (newValueRow != eContainer || (eContainerFeatureID != 4 && newValueRow != null))
		{
			if (EcoreUtil.isAncestor(this, newValueRow))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newValueRow != null)
				msgs = ((InternalEObject)newValueRow).eInverseAdd(this, 1, SQLValuesRow.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newValueRow, 4, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newValueRow, newValueRow));
	}

	/**
	 * Feature 5: returns the order-by parent, or null when the expression is held elsewhere or not
	 * at all.
	 */
	public SQLOrderByExpression getOrderBy()
	{
		if (eContainerFeatureID != 5) return null;
		return (SQLOrderByExpression)eContainer;
	}

	/**
	 * The parent-side feature is 2 on the order-by expression, matching case 5 of
	 * eBasicRemoveFromContainer. The cycle check runs before anything is detached, so a rejected
	 * call leaves the old parent untouched.
	 */
	public void setOrderBy(SQLOrderByExpression newOrderBy)
	{
		if (newOrderBy != eContainer || (eContainerFeatureID != 5 && newOrderBy != null))
		{
			if (EcoreUtil.isAncestor(this, newOrderBy))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOrderBy != null)
				msgs = ((InternalEObject)newOrderBy).eInverseAdd(this, 2, SQLOrderByExpression.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newOrderBy, 5, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newOrderBy, newOrderBy));
	}

	/**
	 * Feature 6: the result column is returned only while this expression is attached under that
	 * ID.
	 */
	public SQLResultColumn getResultColumn()
	{
		if (eContainerFeatureID != 6) return null;
		return (SQLResultColumn)eContainer;
	}

	/**
	 * The parent-side feature is 2 on the result column. With null and no current parent, the else
	 * branch fires and listeners receive a SET event for feature 6 whose old and new values are
	 * both null.
	 */
	public void setResultColumn(SQLResultColumn newResultColumn)
	{
		if (newResultColumn != eContainer || (eContainerFeatureID != 6 && newResultColumn != null))
		{
			if (EcoreUtil.isAncestor(this, newResultColumn))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newResultColumn != null)
				msgs = ((InternalEObject)newResultColumn).eInverseAdd(this, 2, SQLResultColumn.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newResultColumn, 6, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newResultColumn, newResultColumn));
	}

	/**
	 * The same predicate class can hold this expression under IDs 7 and 8, and only the stored ID
	 * tells which side it is on; this getter answers for 7.
	 */
	public SQLPredicateBasic getBasicRight()
	{
		if (eContainerFeatureID != 7) return null;
		return (SQLPredicateBasic)eContainer;
	}

	/**
	 * The parent-side feature is 14. Moving an expression from the left to the right side of the
	 * same predicate P takes the full path: stored ID 8 differs from 7, so P drops it through its
	 * feature 15, adopts it through 14, and the stored ID becomes 7, all delivered in one
	 * dispatch.
	 */
	public void setBasicRight(SQLPredicateBasic newBasicRight)
	{
		if (newBasicRight != eContainer || (eContainerFeatureID != 7 && newBasicRight != null))
		{
			if (EcoreUtil.isAncestor(this, newBasicRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBasicRight != null)
				msgs = ((InternalEObject)newBasicRight).eInverseAdd(this, 14, SQLPredicateBasic.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newBasicRight, 7, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newBasicRight, newBasicRight));
	}

	/**
	 * Mirror of getBasicRight for ID 8; for a given predicate, at most one of the two returns it.
	 */
	public SQLPredicateBasic getBasicLeft()
	{
		if (eContainerFeatureID != 8) return null;
		return (SQLPredicateBasic)eContainer;
	}

	/**
	 * Registers under the predicate's feature 15. Moving from right to left reverses the
	 * setBasicRight trace: removal through 14, adoption through 15, stored ID 8.
	 */
	public void setBasicLeft(SQLPredicateBasic newBasicLeft)
	{
		if (newBasicLeft != eContainer || (eContainerFeatureID != 8 && newBasicLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newBasicLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBasicLeft != null)
				msgs = ((InternalEObject)newBasicLeft).eInverseAdd(this, 15, SQLPredicateBasic.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newBasicLeft, 8, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newBasicLeft, newBasicLeft));
	}

	/**
	 * A like predicate can hold this expression under three IDs, 9, 10 and 31; this getter answers
	 * only for 9.
	 */
	public SQLPredicateLike getLikePattern()
	{
		if (eContainerFeatureID != 9) return null;
		return (SQLPredicateLike)eContainer;
	}

	/**
	 * The parent-side feature is 14 on the like predicate, paired with case 9 in
	 * eBasicRemoveFromContainer.
	 */
	public void setLikePattern(SQLPredicateLike newLikePattern)
	{
		if (newLikePattern != eContainer || (eContainerFeatureID != 9 && newLikePattern != null))
		{
			if (EcoreUtil.isAncestor(this, newLikePattern))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLikePattern != null)
				msgs = ((InternalEObject)newLikePattern).eInverseAdd(this, 14, SQLPredicateLike.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLikePattern, 9, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newLikePattern, newLikePattern));
	}

	/**
	 * Feature 10: non-null only while a like predicate holds this expression under that ID, not
	 * under 9 or 31.
	 */
	public SQLPredicateLike getLikeMatching()
	{
		if (eContainerFeatureID != 10) return null;
		return (SQLPredicateLike)eContainer;
	}

	/**
	 * The parent-side feature is 15 on the like predicate. Switching from ID 9 on the same
	 * predicate first removes it through 14, then adds it through 15.
	 */
	public void setLikeMatching(SQLPredicateLike newLikeMatching)
	{
		if (newLikeMatching != eContainer || (eContainerFeatureID != 10 && newLikeMatching != null))
		{
			if (EcoreUtil.isAncestor(this, newLikeMatching))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLikeMatching != null)
				msgs = ((InternalEObject)newLikeMatching).eInverseAdd(this, 15, SQLPredicateLike.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLikeMatching, 10, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newLikeMatching, newLikeMatching));
	}

	/**
	 * Feature 11: the null-test predicate parent, or null when it is held elsewhere.
	 */
	public SQLPredicateNull getPredicateNull()
	{
		if (eContainerFeatureID != 11) return null;
		return (SQLPredicateNull)eContainer;
	}

	/**
	 * The parent-side feature is 14. Basic, like and between predicates use the same number for
	 * other roles, but these numbers are counted per parent class, so each one only has to match
	 * within its own class.
	 */
	public void setPredicateNull(SQLPredicateNull newPredicateNull)
	{
		if (newPredicateNull != eContainer || (eContainerFeatureID != 11 && newPredicateNull != null))
		{
			if (EcoreUtil.isAncestor(this, newPredicateNull))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPredicateNull != null)
				msgs = ((InternalEObject)newPredicateNull).eInverseAdd(this, 14, SQLPredicateNull.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newPredicateNull, 11, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newPredicateNull, newPredicateNull));
	}

	/**
	 * Feature 12: returns the value-list IN predicate only while this expression is attached under
	 * that ID.
	 */
	public SQLPredicateInValueList getInListRight()
	{
		if (eContainerFeatureID != 12) return null;
		return (SQLPredicateInValueList)eContainer;
	}

	/**
	 * The parent-side feature is 14 on the value-list IN predicate, paired with case 12 in
	 * eBasicRemoveFromContainer.
	 */
	public void setInListRight(SQLPredicateInValueList newInListRight)
	{
		if (newInListRight != eContainer || (eContainerFeatureID != 12 && newInListRight != null))
		{
			if (EcoreUtil.isAncestor(this, newInListRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInListRight != null)
				msgs = ((InternalEObject)newInListRight).eInverseAdd(this, 14, SQLPredicateInValueList.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newInListRight, 12, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newInListRight, newInListRight));
	}

	/**
	 * Feature 13: the other role a value-list IN predicate can give this expression; 12 and 13
	 * never hold at once.
	 */
	public SQLPredicateInValueList getInListLeft()
	{
		if (eContainerFeatureID != 13) return null;
		return (SQLPredicateInValueList)eContainer;
	}

	/**
	 * The parent-side feature is 15. Switching sides within the same IN list replaces the stored
	 * ID, so the expression cannot sit on both sides.
	 */
	public void setInListLeft(SQLPredicateInValueList newInListLeft)
	{
		if (newInListLeft != eContainer || (eContainerFeatureID != 13 && newInListLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newInListLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInListLeft != null)
				msgs = ((InternalEObject)newInListLeft).eInverseAdd(this, 15, SQLPredicateInValueList.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newInListLeft, 13, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newInListLeft, newInListLeft));
	}

	/**
	 * Feature 14: the row-subselect IN predicate parent.
	 */
	public SQLPredicateInValueRowSelect getInRowLeft()
	{
		if (eContainerFeatureID != 14) return null;
		return (SQLPredicateInValueRowSelect)eContainer;
	}

	/**
	 * Both this expression's ID and the parent-side ID are 14 here; they are numbers in two
	 * different classes and do not depend on each other.
	 */
	public void setInRowLeft(SQLPredicateInValueRowSelect newInRowLeft)
	{
		if (newInRowLeft != eContainer || (eContainerFeatureID != 14 && newInRowLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newInRowLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInRowLeft != null)
				msgs = ((InternalEObject)newInRowLeft).eInverseAdd(this, 14, SQLPredicateInValueRowSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newInRowLeft, 14, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newInRowLeft, newInRowLeft));
	}

	/**
	 * Feature 15: the value-subselect IN predicate parent, or null.
	 */
	public SQLPredicateInValueSelect getInValueLeft()
	{
		if (eContainerFeatureID != 15) return null;
		return (SQLPredicateInValueSelect)eContainer;
	}

	/**
	 * The parent-side feature is 15 on the value-subselect IN predicate; as with ID 14, the equal
	 * numbers on the two sides belong to separate numberings.
	 */
	public void setInValueLeft(SQLPredicateInValueSelect newInValueLeft)
	{
		if (newInValueLeft != eContainer || (eContainerFeatureID != 15 && newInValueLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newInValueLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInValueLeft != null)
				msgs = ((InternalEObject)newInValueLeft).eInverseAdd(this, 15, SQLPredicateInValueSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newInValueLeft, 15, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newInValueLeft, newInValueLeft));
	}

	/**
	 * Feature 16: the quantified row-subselect predicate, returned only under that ID.
	 */
	public SQLPredicateQuantifiedRowSelect getQuantifiedRowLeft()
	{
		if (eContainerFeatureID != 16) return null;
		return (SQLPredicateQuantifiedRowSelect)eContainer;
	}

	/**
	 * The parent-side feature is 15, matched by case 16 of eBasicRemoveFromContainer.
	 */
	public void setQuantifiedRowLeft(SQLPredicateQuantifiedRowSelect newQuantifiedRowLeft)
	{
		if (newQuantifiedRowLeft != eContainer || (eContainerFeatureID != 16 && newQuantifiedRowLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newQuantifiedRowLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuantifiedRowLeft != null)
				msgs = ((InternalEObject)newQuantifiedRowLeft).eInverseAdd(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newQuantifiedRowLeft, 16, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newQuantifiedRowLeft, newQuantifiedRowLeft));
	}

	/**
	 * Feature 17: the quantified value-subselect predicate parent.
	 */
	public SQLPredicateQuantifiedValueSelect getQuantifiedValueLeft()
	{
		if (eContainerFeatureID != 17) return null;
		return (SQLPredicateQuantifiedValueSelect)eContainer;
	}

	/**
	 * The parent-side feature is 16 on the quantified value-subselect predicate; case 17 of
	 * eBasicRemoveFromContainer must keep using the same number.
	 */
	public void setQuantifiedValueLeft(SQLPredicateQuantifiedValueSelect newQuantifiedValueLeft)
	{
		if (newQuantifiedValueLeft != eContainer || (eContainerFeatureID != 17 && newQuantifiedValueLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newQuantifiedValueLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuantifiedValueLeft != null)
				msgs = ((InternalEObject)newQuantifiedValueLeft).eInverseAdd(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newQuantifiedValueLeft, 17, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newQuantifiedValueLeft, newQuantifiedValueLeft));
	}

	/**
	 * A between predicate can hold this expression under 18, 19 or 20; this getter answers for 18
	 * only.
	 */
	public SQLPredicateBetween getBetweenLeft()
	{
		if (eContainerFeatureID != 18) return null;
		return (SQLPredicateBetween)eContainer;
	}

	/**
	 * The parent-side feature is 14 on the between predicate.
	 */
	public void setBetweenLeft(SQLPredicateBetween newBetweenLeft)
	{
		if (newBetweenLeft != eContainer || (eContainerFeatureID != 18 && newBetweenLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newBetweenLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBetweenLeft != null)
				msgs = ((InternalEObject)newBetweenLeft).eInverseAdd(this, 14, SQLPredicateBetween.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newBetweenLeft, 18, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newBetweenLeft, newBetweenLeft));
	}

	/**
	 * Feature 19: non-null only while the between predicate holds this expression under that ID.
	 */
	public SQLPredicateBetween getBetweenRight1()
	{
		if (eContainerFeatureID != 19) return null;
		return (SQLPredicateBetween)eContainer;
	}

	/**
	 * The parent-side feature is 15. Moving a bound from ID 19 to 20 in the same predicate B means
	 * B drops it through 15 and then adopts it through 16, leaving one reference.
	 */
	public void setBetweenRight1(SQLPredicateBetween newBetweenRight1)
	{
		if (newBetweenRight1 != eContainer || (eContainerFeatureID != 19 && newBetweenRight1 != null))
		{
			if (EcoreUtil.isAncestor(this, newBetweenRight1))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBetweenRight1 != null)
				msgs = ((InternalEObject)newBetweenRight1).eInverseAdd(this, 15, SQLPredicateBetween.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newBetweenRight1, 19, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newBetweenRight1, newBetweenRight1));
	}

	/**
	 * Feature 20: the third role a between predicate can hold this expression in.
	 */
	public SQLPredicateBetween getBetweenRight2()
	{
		if (eContainerFeatureID != 20) return null;
		return (SQLPredicateBetween)eContainer;
	}

	/**
	 * The parent-side feature is 16 on the between predicate, paired with case 20 in
	 * eBasicRemoveFromContainer.
	 */
	public void setBetweenRight2(SQLPredicateBetween newBetweenRight2)
	{
		if (newBetweenRight2 != eContainer || (eContainerFeatureID != 20 && newBetweenRight2 != null))
		{
			if (EcoreUtil.isAncestor(this, newBetweenRight2))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBetweenRight2 != null)
				msgs = ((InternalEObject)newBetweenRight2).eInverseAdd(this, 16, SQLPredicateBetween.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newBetweenRight2, 20, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newBetweenRight2, newBetweenRight2));
	}

	/**
	 * Feature 21: the cast parent, returned only under that ID.
	 */
	public SQLValueExpressionCast getCast()
	{
		if (eContainerFeatureID != 21) return null;
		return (SQLValueExpressionCast)eContainer;
	}

	/**
	 * The parent-side feature is 36. The cycle check stops an expression from becoming a child of
	 * a cast that already lies somewhere inside its own tree.
	 */
	public void setCast(SQLValueExpressionCast newCast)
	{
		if (newCast != eContainer || (eContainerFeatureID != 21 && newCast != null))
		{
			if (EcoreUtil.isAncestor(this, newCast))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCast != null)
				msgs = ((InternalEObject)newCast).eInverseAdd(this, 36, SQLValueExpressionCast.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCast, 21, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newCast, newCast));
	}

	/**
	 * Feature 22: the function parent, or null.
	 */
	public SQLValueExpressionFunction getFunction()
	{
		if (eContainerFeatureID != 22) return null;
		return (SQLValueExpressionFunction)eContainer;
	}

	/**
	 * The parent-side feature is 37 on the function, matched by case 22 in
	 * eBasicRemoveFromContainer.
	 */
	public void setFunction(SQLValueExpressionFunction newFunction)
	{
		if (newFunction != eContainer || (eContainerFeatureID != 22 && newFunction != null))
		{
			if (EcoreUtil.isAncestor(this, newFunction))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFunction != null)
				msgs = ((InternalEObject)newFunction).eInverseAdd(this, 37, SQLValueExpressionFunction.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newFunction, 22, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newFunction, newFunction));
	}

	/**
	 * Feature 23: one of the two roles a combined expression can give this expression.
	 */
	public SQLValueExpressionCombined getCombinedLeft()
	{
		if (eContainerFeatureID != 23) return null;
		return (SQLValueExpressionCombined)eContainer;
	}

	/**
	 * The parent-side feature is 34 on the combined expression.
	 */
	public void setCombinedLeft(SQLValueExpressionCombined newCombinedLeft)
	{
		if (newCombinedLeft != eContainer || (eContainerFeatureID != 23 && newCombinedLeft != null))
		{
			if (EcoreUtil.isAncestor(this, newCombinedLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedLeft != null)
				msgs = ((InternalEObject)newCombinedLeft).eInverseAdd(this, 34, SQLValueExpressionCombined.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCombinedLeft, 23, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newCombinedLeft, newCombinedLeft));
	}

	/**
	 * Feature 24: the other combined role; for a given combined parent, getCombinedLeft and this
	 * method never both return it.
	 */
	public SQLValueExpressionCombined getCombinedRight()
	{
		if (eContainerFeatureID != 24) return null;
		return (SQLValueExpressionCombined)eContainer;
	}

	/**
	 * The parent-side feature is 35. If combined C holds this expression as left,
	 * setCombinedRight(C) removes it through 34, adds it through 35 and stores ID 24.
	 */
	public void setCombinedRight(SQLValueExpressionCombined newCombinedRight)
	{
		if (newCombinedRight != eContainer || (eContainerFeatureID != 24 && newCombinedRight != null))
		{
			if (EcoreUtil.isAncestor(this, newCombinedRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedRight != null)
				msgs = ((InternalEObject)newCombinedRight).eInverseAdd(this, 35, SQLValueExpressionCombined.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCombinedRight, 24, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newCombinedRight, newCombinedRight));
	}

	/**
	 * Feature 25: the grouping parent, returned only while that ID is stored.
	 */
	public SQLGroupingExpression getGrouping()
	{
		if (eContainerFeatureID != 25) return null;
		return (SQLGroupingExpression)eContainer;
	}

	/**
	 * The parent-side feature is 2 on the grouping expression.
	 */
	public void setGrouping(SQLGroupingExpression newGrouping)
	{
		if (newGrouping != eContainer || (eContainerFeatureID != 25 && newGrouping != null))
		{
			if (EcoreUtil.isAncestor(this, newGrouping))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newGrouping != null)
				msgs = ((InternalEObject)newGrouping).eInverseAdd(this, 2, SQLGroupingExpression.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newGrouping, 25, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newGrouping, newGrouping));
	}

	/**
	 * Feature 26: the case-else parent, or null.
	 */
	public SQLValueExpressionCaseElse getCaseElse()
	{
		if (eContainerFeatureID != 26) return null;
		return (SQLValueExpressionCaseElse)eContainer;
	}

	/**
	 * The parent-side feature is 1 on the case-else element, paired with case 26 in
	 * eBasicRemoveFromContainer.
	 */
	public void setCaseElse(SQLValueExpressionCaseElse newCaseElse)
	{
		if (newCaseElse != eContainer || (eContainerFeatureID != 26 && newCaseElse != null))
		{
			if (EcoreUtil.isAncestor(this, newCaseElse))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCaseElse != null)
				msgs = ((InternalEObject)newCaseElse).eInverseAdd(this, 1, SQLValueExpressionCaseElse.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCaseElse, 26, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newCaseElse, newCaseElse));
	}

	/**
	 * Feature 27: the simple case parent.
	 */
	public SQLValueExpressionCaseSimple getSimple()
	{
		if (eContainerFeatureID != 27) return null;
		return (SQLValueExpressionCaseSimple)eContainer;
	}

	/**
	 * The parent-side feature is 35 on the simple case expression.
	 */
	public void setSimple(SQLValueExpressionCaseSimple newSimple)
	{
		if (newSimple != eContainer || (eContainerFeatureID != 27 && newSimple != null))
		{
			if (EcoreUtil.isAncestor(this, newSimple))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSimple != null)
				msgs = ((InternalEObject)newSimple).eInverseAdd(this, 35, SQLValueExpressionCaseSimple.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newSimple, 27, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, newSimple, newSimple));
	}

	/**
	 * Feature 28: one of two roles a simple-case content element can give this expression.
	 */
	public SQLValueExpressionCaseSimpleContent getWhenSimpleContent()
	{
		if (eContainerFeatureID != 28) return null;
		return (SQLValueExpressionCaseSimpleContent)eContainer;
	}

	/**
	 * The parent-side feature is 1 on the simple-case content.
	 */
	public void setWhenSimpleContent(SQLValueExpressionCaseSimpleContent newWhenSimpleContent)
	{
		if (newWhenSimpleContent != eContainer || (eContainerFeatureID != 28 && newWhenSimpleContent != null))
		{
			if (EcoreUtil.isAncestor(this, newWhenSimpleContent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newWhenSimpleContent != null)
				msgs = ((InternalEObject)newWhenSimpleContent).eInverseAdd(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newWhenSimpleContent, 28, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, newWhenSimpleContent, newWhenSimpleContent));
	}

	/**
	 * Feature 29: the second simple-case content role; 28 and 29 exclude each other because they
	 * share the single stored ID.
	 */
	public SQLValueExpressionCaseSimpleContent getResultSimpleContent()
	{
		if (eContainerFeatureID != 29) return null;
		return (SQLValueExpressionCaseSimpleContent)eContainer;
	}

	/**
	 * The parent-side feature is 2 on the simple-case content. Moving between roles 28 and 29
	 * within the same content element removes it through 1 and then adds it through 2.
	 */
	public void setResultSimpleContent(SQLValueExpressionCaseSimpleContent newResultSimpleContent)
	{
		if (newResultSimpleContent != eContainer || (eContainerFeatureID != 29 && newResultSimpleContent != null))
		{
			if (EcoreUtil.isAncestor(this, newResultSimpleContent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newResultSimpleContent != null)
				msgs = ((InternalEObject)newResultSimpleContent).eInverseAdd(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newResultSimpleContent, 29, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, newResultSimpleContent, newResultSimpleContent));
	}

	/**
	 * Feature 30: the search-case content parent, or null.
	 */
	public SQLValueExpressionCaseSearchContent getSearchContent()
	{
		if (eContainerFeatureID != 30) return null;
		return (SQLValueExpressionCaseSearchContent)eContainer;
	}

	/**
	 * The parent-side feature is 35 on the search-case content.
	 */
	public void setSearchContent(SQLValueExpressionCaseSearchContent newSearchContent)
	{
		if (newSearchContent != eContainer || (eContainerFeatureID != 30 && newSearchContent != null))
		{
			if (EcoreUtil.isAncestor(this, newSearchContent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSearchContent != null)
				msgs = ((InternalEObject)newSearchContent).eInverseAdd(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newSearchContent, 30, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, newSearchContent, newSearchContent));
	}

	/**
	 * Feature 31: the third like-predicate role, separate from 9 and 10.
	 */
	public SQLPredicateLike getLikeEscape()
	{
		if (eContainerFeatureID != 31) return null;
		return (SQLPredicateLike)eContainer;
	}

	/**
	 * The parent-side feature is 16. On a like predicate L that holds this expression as its
	 * pattern, setLikeEscape(L) removes it through 14, adds it through 16 and stores ID 31.
	 */
	public void setLikeEscape(SQLPredicateLike newLikeEscape)
	{
		if (newLikeEscape != eContainer || (eContainerFeatureID != 31 && newLikeEscape != null))
		{
			if (EcoreUtil.isAncestor(this, newLikeEscape))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLikeEscape != null)
				msgs = ((InternalEObject)newLikeEscape).eInverseAdd(this, 16, SQLPredicateLike.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLikeEscape, 31, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, newLikeEscape, newLikeEscape));
	}

	/**
	 * Feature 32: the labeled-duration parent, returned only under that ID.
	 */
	public SQLValueExpressionLabeledDuration getLabeledDuration()
	{
		if (eContainerFeatureID != 32) return null;
		return (SQLValueExpressionLabeledDuration)eContainer;
	}

	/**
	 * The parent-side feature is 34. This is the highest container ID, so adding a container
	 * feature means extending eInverseAdd, eInverseRemove, eBasicRemoveFromContainer and all four
	 * reflective switches.
	 */
	public void setLabeledDuration(SQLValueExpressionLabeledDuration newLabeledDuration)
	{
		if (newLabeledDuration != eContainer || (eContainerFeatureID != 32 && newLabeledDuration != null))
		{
			if (EcoreUtil.isAncestor(this, newLabeledDuration))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLabeledDuration != null)
				msgs = ((InternalEObject)newLabeledDuration).eInverseAdd(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLabeledDuration, 32, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, newLabeledDuration, newLabeledDuration));
	}

	/**
	 * Called by a parent when it adopts this expression from its own side. featureID names one of
	 * this object's features in baseClass's numbering, and eDerivedStructuralFeatureID converts it
	 * to this class's ID before the switch.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				// Each container case first detaches from any previous parent, because the single
				// container slot holds only one, then records the new parent; the chain is
				// returned for the caller to dispatch.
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
				// IDs not listed, such as the attributes 0 and 1, go to EMF's dynamic inverse
				// handling.
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means the parent holds this object through a feature with no opposite on
		// this side; the object still leaves its old parent and records the raw negative ID, which
		// eBasicRemoveFromContainer later decodes.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the parent when it drops this expression from its side, so only the back pointer
	 * is cleared. The parent is not called again, which keeps the removal from looping back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 2:
					// The ID is kept while eContainer becomes null, so every typed container
					// getter returns null afterwards.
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
				// Features outside the static container range are handed to EMF's dynamic removal.
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// For a negative ID the container is cleared under that same raw ID.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Maps the stored container ID to the parent's own feature that holds this expression and asks
	 * the parent to drop it; this table must mirror the IDs the setters pass to eInverseAdd. For
	 * example, a stored 8 asks a basic predicate to remove it through its feature 15, the same
	 * number setBasicLeft used to attach it.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs)
	{
		// Every caller in this class checks that eContainer is non-null first, since each branch
		// casts and calls the parent without a null test.
		if (eContainerFeatureID >= 0)
		{
			switch (eContainerFeatureID)
			{
				case 2:
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLCallStatement.class, msgs);
				case 4:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValuesRow.class, msgs);
				case 5:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
				case 6:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLResultColumn.class, msgs);
				case 7:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
				case 8:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
				case 9:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
				case 10:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
				case 11:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
				case 12:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
				case 13:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
				case 14:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
				case 15:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
				case 16:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21:
					return ((InternalEObject)eContainer).eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
				case 22:
					return ((InternalEObject)eContainer).eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
				case 23:
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
				case 24:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
				case 25:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
				case 26:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
				case 27:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
				case 28:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
				case 31:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32:
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
				// Stored IDs outside 2 to 32 use EMF's dynamic removal.
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative stored ID encodes the parent's own feature, recovered as
		// EOPPOSITE_FEATURE_BASE minus the ID; no base class is passed in this case.
		return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective read used by generic EMF code. resolve is only consulted by the dynamic fallback;
	 * the static cases ignore it.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return getUnaryOperator();
			case 1:
				// The boolean attribute is boxed as one of the two shared Boolean constants.
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				// Container features read through the typed getters, so at most one of IDs 2 to 32
				// yields a non-null value at a time.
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
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Each value is cast to the feature's type before the typed setter is called, so a value of
	 * the wrong type fails with ClassCastException, and a null value for feature 1 fails with
	 * NullPointerException when unboxed. Container cases take the full reattach path, including
	 * the cycle check and notifications.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				// A null operator passed here becomes the default inside setUnaryOperator.
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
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
		// Features without a static case fall through to dynamic storage.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores defaults: the attributes take their EDEFAULT values, and each container case passes
	 * null to its typed setter, which detaches the expression from its current parent and notifies
	 * listeners.
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				setParen(PAREN_EDEFAULT);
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
		eDynamicUnset(eFeature);
	}

	/**
	 * Attributes count as set when they differ from their defaults, and the operator is compared
	 * by reference; container features count as set only for the one ID under which a parent is
	 * attached.
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				// Because a null operator is stored as the default, unsetting it and assigning
				// null both make this report false.
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				return paren != PAREN_EDEFAULT;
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
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Proxies print only the inherited form. Other objects append the operator and paren flag, so
	 * a parenthesised expression ends with ", paren: true)". The container and member type are not
	 * printed. The recursive-containment error messages in the setters use this text.
	 */
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (unaryOperator: ");
		result.append(unaryOperator);
		result.append(", paren: ");
		result.append(paren);
		result.append(')');
		return result.toString();
	}

}
