/*
 * Models an SQL labeled duration, a value expression followed by a duration keyword, and renders
 * it as SQL text while keeping its links to a parent EMF object graph consistent. getSQL writes
 * the contained child expression, a space and the type's name, then hands the buffer to the
 * superclass overload. The type attribute and the expression containment reference are this
 * class's own features, numbered 33 and 34; features 0 to 32 are handled through accessors this
 * class does not declare. The reflective methods eGet, eSet, eUnset and eIsSet switch on those
 * feature numbers. The inverse methods keep both ends of the container link and the child link in
 * step and gather EMF notifications into one chain that is dispatched once.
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
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDurationType;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Adds two features to the value-expression base: type, which never holds null, and expression, a
 * contained child that getSQL needs to be non-null. Every switch below keeps this class's own
 * features at 33 (type) and 34 (expression), after the 0 to 32 the base class handles, so a change
 * to the model numbering has to be made in all of these switches at once.
 */
public class SQLValueExpressionLabeledDurationImpl
        extends SQLValueExpressionImpl implements SQLValueExpressionLabeledDuration {
    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final SQLValueExpressionLabeledDurationType TYPE_EDEFAULT = SQLValueExpressionLabeledDurationType.DAYS_LITERAL;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected SQLValueExpressionLabeledDurationType type = TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
     * @see #getExpression()
     */
    protected SQLValueExpression expression = null;

    /**
     * Being protected, this constructor can be called only from this package or from subclasses;
     * the fields start at TYPE_EDEFAULT and a null expression.
     */
    protected SQLValueExpressionLabeledDurationImpl() {
        super();
    }

    /**
     * Delegates to the parameterised overload with null, which that overload replaces with the
     * default generation parameters.
     */
    @Override
    public String getSQL() {
        return this.getSQL(null);
    }
    
	/**
	 * Builds the child's SQL, a single space and the type's name, then passes the buffer to the
	 * superclass overload and returns the string of the buffer it gives back. For example, a child
	 * that renders as 3 yields "3 " followed by the type's name before the superclass step.
	 */
	public String getSQL(SQLGenParms genParms) {
		// A null argument is allowed and means the shared default parameters, so callers that do
		// not care about generation options can pass null.
		if (genParms == null) {
			genParms = SQLGenParmsDefault.getDefault();
		}
		StringBuffer sb = new StringBuffer();
		// The same parameters go down to the child so nested expressions are generated under the
		// same options; with no expression set this dereference throws NullPointerException.
		sb.append(getExpression().getSQL(genParms));
		sb.append(" "); //$NON-NLS-1$
		// getType() is never null here because setType maps null to TYPE_EDEFAULT and the field
		// starts at that value.
		sb.append (getType().getName());
		// The superclass overload gets the partly built buffer so it can add whatever it
		// contributes around this text; only its returned buffer is turned into the result.
		return super.getSQL(sb, genParms).toString();
	}

    /**
     * Tells the EMF reflective machinery which metaclass describes this object, taken from the
     * package singleton.
     */
    @Override
    protected EClass eStaticClass() {
        return SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration();
    }

    /**
     * Returns the cached field directly, never null, since both the initial value and setType
     * guarantee a real literal.
     */
    public SQLValueExpressionLabeledDurationType getType() {
        return type;
    }

    /**
     * Stores the new type, or TYPE_EDEFAULT when given null, and sends a SET notification for
     * feature 33 holding the old and the stored value.
     */
    public void setType(SQLValueExpressionLabeledDurationType newType) {
        SQLValueExpressionLabeledDurationType oldType = type;
        // Mapping null to the default keeps the invariant that type is never null, which getSQL
        // and toString rely on; eUnset also goes through this setter with TYPE_EDEFAULT.
        type = newType == null ? TYPE_EDEFAULT : newType;
        // The notification is sent even if the old and new values are equal, so listeners may see
        // a SET whose old and new values match.
        if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 33, oldType, type));
    }

    /**
     * Returns the contained child without resolving anything; null until a child is set or after
     * it has been removed.
     */
    public SQLValueExpression getExpression() {
        return expression;
    }

    /**
     * Low-level half of the containment update: it only swaps the field and records a
     * notification, leaving the child's container link to the caller, which must also dispatch the
     * chain it gets back.
     */
    public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
        SQLValueExpression oldExpression = expression;
        expression = newExpression;
        // With no listeners nothing is recorded and the given chain, possibly null, is returned
        // unchanged.
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 34, oldExpression, newExpression);
            // When no chain exists yet this notification becomes the chain itself; otherwise it is
            // appended so the caller can dispatch all changes of one operation together.
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        // Returning the chain instead of dispatching lets eInverseAdd, eInverseRemove and
        // setExpression merge this change with container changes made in the same step.
        return msgs;
    }

    /**
     * Public setter for the child expression that also updates the child's side of the link: the
     * old child is detached, the new one attached, then the field is set, and all resulting
     * notifications are dispatched at once.
     */
    public void setExpression(SQLValueExpression newExpression) {
        // Identity comparison: setting the same child again skips all link work and only emits a
        // notification when listeners exist.
        if (newExpression != expression) {
            NotificationChain msgs = null;
            // The old child is told to drop this object as its container under feature 32 before
            // the field changes, so it does not keep pointing at a parent that no longer holds it.
            if (expression != null)
            msgs = ((InternalEObject)expression).eInverseRemove(this, 32, SQLValueExpression.class, msgs);
            // The new child is told to take this object as its container; if it was contained
            // elsewhere, that earlier parent's removal is added to the same chain.
            if (newExpression != null)
            msgs = ((InternalEObject)newExpression).eInverseAdd(this, 32, SQLValueExpression.class, msgs);
            // The field itself is set last, after both children's links have been updated, and its
            // notification joins the chain.
            msgs = basicSetExpression(newExpression, msgs);
            // The chain is dispatched only once and only when something was recorded, so listeners
            // see the whole change after all links are consistent.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 34, newExpression, newExpression));
    }

    /**
     * Called when another object links itself to this one: for container features 2 to 32 this
     * object first leaves any current container and then records the new one with that feature id;
     * for feature 34 an incoming child replaces the current child. Returns the chain of
     * notifications for the caller to dispatch.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // A non-negative id names a feature on this side; a negative id means a container link
        // with no named reverse feature, which is handled after the switch.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Cases 2 to 32 share one pattern: detaching from the old container first keeps an
                // object from having two containers at once, then eBasicSetContainer stores the
                // new container and feature id.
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
                // The child end is being attached from the child's side, so only this object's
                // field and the old child need updating here.
                case 34:
                    // The old child is asked to drop this container, with a negative feature id
                    // and a null base class, the same form used for unnamed opposites in the
                    // fallback of eBasicRemoveFromContainer.
                    if (expression != null)
                    msgs = ((InternalEObject)expression).eInverseRemove(this, -35, null, msgs);
                    // The field is swapped without calling eInverseAdd on the new child, since
                    // that child started this call and has already set its own side.
                    return basicSetExpression((SQLValueExpression)otherEnd, msgs);
                // Ids that are neither the base features nor this class's own go to EMF's dynamic
                // handling.
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // For a negative id the same leave-then-join sequence as in cases 2 to 32 is used, and the
        // negative id is stored as the container feature id.
        if (eContainer != null)
        msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Mirror of eInverseAdd: when another object cuts its link to this one, the matching field
     * here is cleared; container features set the container to null and feature 34 clears the
     * child, all without calling back to the other object.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Cases 2 to 32 only forget the container for that feature id; the container that
                // called this method is already handling its own side.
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
                // Clearing the child through basicSetExpression avoids a second inverse call back
                // to the child that started this removal.
                case 34:
                    return basicSetExpression(null, msgs);
                // Ids not known here are passed to EMF's dynamic inverse-remove support.
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative id means the container held this object under an unnamed opposite, so only
        // the container link is cleared.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Detaches this object from its current container by telling the container which of its own
     * features to remove this object from. The switch turns the container feature id stored on
     * this object into the container's class and its feature number on that class.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        // Non-negative container ids come from the named reverse features in the switch; a
        // negative id skips to the generic call at the end.
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                // Each case pairs this side's id with the container's class and feature; the base
                // class lets the container interpret the feature number in that class's own
                // numbering.
                case 2:
                { Class theClass = SQLAssignmentExpression.class; return eContainer.eInverseRemove(this, 3, theClass, msgs); }
                case 3:
                { Class theClass = SQLCallStatement.class; return eContainer.eInverseRemove(this, 2, theClass, msgs); }
                case 4:
                { Class theClass = SQLValuesRow.class; return eContainer.eInverseRemove(this, 1, theClass, msgs); }
                case 5:
                { Class theClass = SQLOrderByExpression.class; return eContainer.eInverseRemove(this, 2, theClass, msgs); }
                case 6:
                { Class theClass = SQLResultColumn.class; return eContainer.eInverseRemove(this, 2, theClass, msgs); }
                // Cases 7 and 8 both point to SQLPredicateBasic but to different features, 14 and
                // 15, so one predicate can hold two value expressions on separate sides; the
                // SQLPredicateLike, SQLPredicateInValueList, SQLPredicateBetween and
                // SQLValueExpressionCombined cases work the same way.
                case 7:
                { Class theClass = SQLPredicateBasic.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 8:
                { Class theClass = SQLPredicateBasic.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 9:
                { Class theClass = SQLPredicateLike.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 10:
                { Class theClass = SQLPredicateLike.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 11:
                { Class theClass = SQLPredicateNull.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 12:
                { Class theClass = SQLPredicateInValueList.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 13:
                { Class theClass = SQLPredicateInValueList.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 14:
                { Class theClass = SQLPredicateInValueRowSelect.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 15:
                { Class theClass = SQLPredicateInValueSelect.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 16:
                { Class theClass = SQLPredicateQuantifiedRowSelect.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 17:
                { Class theClass = SQLPredicateQuantifiedValueSelect.class; return eContainer.eInverseRemove(this, 16, theClass, msgs); }
                case 18:
                { Class theClass = SQLPredicateBetween.class; return eContainer.eInverseRemove(this, 14, theClass, msgs); }
                case 19:
                { Class theClass = SQLPredicateBetween.class; return eContainer.eInverseRemove(this, 15, theClass, msgs); }
                case 20:
                { Class theClass = SQLPredicateBetween.class; return eContainer.eInverseRemove(this, 16, theClass, msgs); }
                case 21:
                { Class theClass = SQLValueExpressionCast.class; return eContainer.eInverseRemove(this, 36, theClass, msgs); }
                case 22:
                { Class theClass = SQLValueExpressionFunction.class; return eContainer.eInverseRemove(this, 37, theClass, msgs); }
                case 23:
                { Class theClass = SQLValueExpressionCombined.class; return eContainer.eInverseRemove(this, 34, theClass, msgs); }
                case 24:
                { Class theClass = SQLValueExpressionCombined.class; return eContainer.eInverseRemove(this, 35, theClass, msgs); }
                case 25:
                { Class theClass = SQLGroupingExpression.class; return eContainer.eInverseRemove(this, 2, theClass, msgs); }
                case 26:
                { Class theClass = SQLValueExpressionCaseElse.class; return eContainer.eInverseRemove(this, 1, theClass, msgs); }
                case 27:
                { Class theClass = SQLValueExpressionCaseSimple.class; return eContainer.eInverseRemove(this, 35, theClass, msgs); }
                case 28:
                { Class theClass = SQLValueExpressionCaseSimpleContent.class; return eContainer.eInverseRemove(this, 1, theClass, msgs); }
                case 29:
                { Class theClass = SQLValueExpressionCaseSimpleContent.class; return eContainer.eInverseRemove(this, 2, theClass, msgs); }
                case 30:
                { Class theClass = SQLValueExpressionCaseSearchContent.class; return eContainer.eInverseRemove(this, 35, theClass, msgs); }
                case 31:
                { Class theClass = SQLPredicateLike.class; return eContainer.eInverseRemove(this, 16, theClass, msgs); }
                // Worked case: when this object is itself the child of another labeled duration,
                // its container id is 32, and the container is asked to remove it from feature 34
                // of SQLValueExpressionLabeledDuration, which is the expression feature declared
                // in this class.
                case 32:
                { Class theClass = SQLValueExpressionLabeledDuration.class; return eContainer.eInverseRemove(this, 34, theClass, msgs); }
                // Container ids outside 2 to 32 go to EMF's dynamic removal.
                default:
                return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // For an unnamed opposite, the feature id passed to the container is derived from
        // EOPPOSITE_FEATURE_BASE minus the stored negative id, with a null base class.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    /**
     * Reflective read by feature number: ids 0 to 32 call the inherited accessors, 33 and 34
     * return this class's fields; the resolve flag is not used by any of the listed cases.
     */
    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
            return getUnaryOperator();
            // The primitive paren flag is boxed into the shared Boolean constants because eGet
            // must return an Object.
            case 1:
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
            // Feature 33 returns the current type, never null because of setType.
            case 33:
            return getType();
            case 34:
            return getExpression();
        }
        // Features outside 0 to 34 fall through to EMF's dynamic getter.
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Reflective write by feature number: each case casts the value and goes through the public
     * setter, so notifications and inverse links are handled just as for direct calls; a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
            setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
            return;
            // Unboxing means a null value for feature 1 throws NullPointerException instead of
            // clearing the flag.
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
            // A null value here is allowed and ends up as TYPE_EDEFAULT through setType.
            case 33:
            setType((SQLValueExpressionLabeledDurationType)newValue);
            return;
            case 34:
            // Going through setExpression rather than assigning the field keeps the child's
            // container link in step with the new value.
            setExpression((SQLValueExpression)newValue);
            return;
        }
        // Ids not handled above go to EMF's dynamic setter.
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Reflective reset by feature number: each feature goes back to its default through its public
     * setter, so references are set to null with their inverse links removed.
     */
    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
            setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
            return;
            // The paren flag is reset to false, the value eIsSet treats as unset.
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
            // Resetting type to TYPE_EDEFAULT makes eIsSet report it as unset again.
            case 33:
            setType(TYPE_EDEFAULT);
            return;
            case 34:
            setExpression((SQLValueExpression)null);
            return;
        }
        // Ids not handled above go to EMF's dynamic unset.
        eDynamicUnset(eFeature);
    }

    /**
     * Reports whether a feature differs from its default: references count as set when non-null,
     * the unary operator and type when they differ from their default constants, and paren when
     * true.
     */
    @Override
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
            return unaryOperator != UNARY_OPERATOR_EDEFAULT;
            case 1:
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
            // Because the test compares with TYPE_EDEFAULT, a type explicitly set to that default,
            // or set to null and mapped to it, still reports false.
            case 33:
            return type != TYPE_EDEFAULT;
            // Reads the field directly rather than through getExpression, which gives the same
            // value here since the getter only returns the field.
            case 34:
            return expression != null;
        }
        // Ids not handled above go to EMF's dynamic isSet check.
        return eDynamicIsSet(eFeature);
    }

    /**
     * Appends this class's type attribute to the superclass text, giving a form like the base
     * output followed by " (type: " and the literal, then a closing parenthesis.
     */
    @Override
    public String toString() {
        // A proxy returns only the superclass text, without the type attribute.
        if (eIsProxy()) return super.toString();

        // The superclass text comes first, then the type literal appended through its own
        // toString.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

}
