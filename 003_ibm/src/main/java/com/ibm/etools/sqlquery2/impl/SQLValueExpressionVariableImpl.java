/*
 * Models one SQL variable reference inside an expression tree, holding a name and a variable kind.
 * It renders that reference as SQL, either as a positional ? marker or as a colon followed by the
 * name, depending on the generation parameters. The other methods connect it to EMF's reflective
 * and containment machinery: eGet, eSet, eUnset and eIsSet dispatch on a numeric feature ID, where
 * 33 and 34 are this class's name and type and 0 to 32 reach inherited features. The expression
 * can sit in one of many parent slots, such as either side of a basic predicate or a BETWEEN
 * bound, and eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep the parent link and
 * the parent's own reference in step when it moves. Name and type changes notify listeners with
 * the old and new values whenever notification is required.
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
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariable;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariableType;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQL Value Expression Variable</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionVariableImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class SQLValueExpressionVariableImpl extends SQLValueExpressionImpl implements SQLValueExpressionVariable
 {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final SQLValueExpressionVariableType TYPE_EDEFAULT = SQLValueExpressionVariableType.HOST_VARIABLE_LITERAL;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected SQLValueExpressionVariableType type = TYPE_EDEFAULT;

    /**
     * Protected, so code outside the package and its subclasses cannot create it with new; a fresh
     * instance has a null name and the HOST_VARIABLE_LITERAL type.
     */
    protected SQLValueExpressionVariableImpl()
     {
        // Per Java construction order, the field initialisers for name and type run after this
        // call returns, so inherited state is set up before this class's defaults are assigned.
        super();
    }

    /**
     * Returns the SQL string generated from this model, using the default
     * generation parameters.
     * 
     * @return the SQL
     */
    @Override
    public String getSQL()
     {
        // Passing null makes the overload below choose SQLGenParmsDefault.getDefault(), so both
        // entry points share one code path and produce the same text for default settings.
        return getSQL(null);
    }

    /**
     * Returns the SQL string generated from this model. If no parameters are
     * provided, the default ones are used.
     * 
     * @return the SQL
     */
    @Override
    public String getSQL(final SQLGenParms parameters)
     {
         // The resolved parameters, not the raw argument, drive both the marker decision and the
         // superclass call, so a null argument never reaches either of them.
         SQLGenParms theParms = (parameters == null) ? SQLGenParmsDefault.getDefault() : parameters;
         // The buffer is built here and handed to the superclass overload below, which receives it
         // already holding the variable text.
         final StringBuffer buffer = new StringBuffer();
         // When markers are requested the name is dropped entirely, so every variable renders
         // identically; this method never reads the type field in either branch.
         if (theParms.getGenerateVariablesAsParameterMarkers())
         {
             // A single question mark: a variable named empId renders as ? and its name does not
             // appear in the SQL.
             buffer.append("?");
         }
         else
         {
             // Named form: a colon prefix followed by the name, so a variable named empId renders
             // as :empId.
             buffer.append(":");
             // StringBuffer appends a null name as the text null, so an unnamed variable yields
             // :null in this branch.
             buffer.append(getName());
         }
         // Call parent's getSQL with our StringBuffer
         return super.getSQL(buffer, theParms).toString();
     }

    /**
     * Tells EMF which metaclass describes this object; the reflective methods below rely on it
     * when translating an EStructuralFeature into the numeric IDs used in their switches.
     */
    @Override
    protected EClass eStaticClass()
     {
        // The metaclass comes from the package singleton, so every instance of this class reports
        // the same EClass.
        return SQLQuery2Package.eINSTANCE.getSQLValueExpressionVariable();
    }

    /**
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     */
    public String getName()
     {
        // Returns the stored value as is; it stays null, the default, until setName or eSet
        // assigns a name.
        return name;
    }

    /**
     * @param newName the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     */
    public void setName(String newName)
     {
        // The old value is captured before the assignment so the notification can report both the
        // previous and the new name.
        String oldName = name;
        // No null check: null is accepted, and it restores the state that eIsSet reports as unset.
        name = newName;
        // Skipped when no adapter needs it; when sent it uses feature ID 33, matching the eGet and
        // eSet cases, and it fires even when the new name equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 33, oldName, name));
    }

    /**
     * @return the value of the '<em>Type</em>' attribute.
     * @see #setType(SQLValueExpressionVariableType)
     */
    public SQLValueExpressionVariableType getType()
     {
        // Not null after setType or eUnset, because setType replaces null with the default.
        return type;
    }

    /**
     * @param newType the new value of the '<em>Type</em>' attribute.
     * @see #getType()
     */
    public void setType(SQLValueExpressionVariableType newType)
     {
        // The old value is captured first so listeners receive the previous type alongside the new
        // one.
        SQLValueExpressionVariableType oldType = type;
        // A null argument becomes HOST_VARIABLE_LITERAL, so setType(null) behaves like eUnset and
        // eIsSet then reports the type as not set.
        type = newType == null ? TYPE_EDEFAULT : newType;
        // The notification carries feature ID 34 and the stored value, so setType(null) reports
        // HOST_VARIABLE_LITERAL as the new value, not null.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 34, oldType, type));
    }

    /**
     * Called when a parent makes this expression the target of one of its containment references.
     * Each ID from 2 to 32 names a parent slot: the object first detaches from any current parent,
     * adding that parent's removal to msgs, then records otherEnd as its container under the same
     * ID, so two parents never hold it at once.
     */
    @Override
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
     {
        // Non-negative IDs are features of this class's model; negative IDs encode a container
        // reference with no opposite feature and are handled after the switch.
        if (featureID >= 0)
         {
            // eDerivedStructuralFeatureID maps an ID numbered relative to baseClass onto this
            // class's own numbering, so a caller using another type's numbering still reaches the
            // right case.
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
             {
                // Slot 2 is the assignment reference (eGet case 2 returns getAssignment()). If the
                // object is currently held by a call statement under ID 3, it is removed there
                // first and then attached to otherEnd with ID 2.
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
                // Case 31 is out of numeric order but follows the same detach-then-attach pattern;
                // the order of cases in a switch has no effect.
                case 31:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 31, msgs);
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
                case 32:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 32, msgs);
            }
            // IDs outside 2 to 32, including features 0 and 1 and the attributes 33 and 34, fall
            // through to EMF's dynamic handling.
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        }
        // Negative feature ID: the same detach-then-attach order applies, and the negative ID
        // itself is stored as the container feature.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Counterpart of eInverseAdd, called while the parent is already dropping its reference. Only
     * this side's container link is cleared and no call goes back to the parent, which would
     * otherwise try to remove the reference a second time.
     */
    @Override
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
     {
        if (featureID >= 0)
         {
            // The ID translation is the same as in eInverseAdd, so the two methods agree on which
            // IDs are container slots.
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
             {
                // The container is cleared by passing null with the old slot ID; msgs collects any
                // resulting notification for the caller to dispatch.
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
                case 31:
                    return eBasicSetContainer(null, 31, msgs);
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
                case 32:
                    return eBasicSetContainer(null, 32, msgs);
            }
            // Non-container IDs are delegated to EMF's dynamic inverse removal.
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
        // Negative IDs clear the container directly, with no dynamic lookup.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Detaches this object from its current parent by asking the parent to drop its reference.
     * Each case translates this object's container ID into the feature ID of the matching
     * reference on the parent's class, because the two sides number their features independently.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs)
     {
        // eContainerFeatureID is the ID that eBasicSetContainer stored when eInverseAdd attached
        // this object.
        if (eContainerFeatureID >= 0)
         {
            switch (eContainerFeatureID)
             {
                // Container ID 2 means the parent is an SQLAssignmentExpression holding this
                // object in that class's feature 3; the parent's eInverseRemove then clears its
                // own side.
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
                // IDs 7 and 8 both point into SQLPredicateBasic, at features 14 and 15, so the
                // container ID tells which side of the same predicate holds the expression. Like,
                // InValueList, Between, Combined and CaseSimpleContent use the same scheme with
                // two or three IDs each.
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
                // A third slot in SQLPredicateLike, feature 16, alongside feature 14 for ID 9 and
                // feature 15 for ID 10.
                case 31:
                    return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
                case 32:
                    return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
            }
            // A non-negative ID outside 2 to 32 is resolved through EMF's dynamic machinery.
            return eDynamicBasicRemoveFromContainer(msgs);
        }
        // A negative ID has no explicit opposite; subtracting it from EOPPOSITE_FEATURE_BASE,
        // which is -1 in EMF, recovers the parent's feature, so ID -3 becomes parent feature 2.
        // The null class makes the parent read that number in its own numbering.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    /**
     * Reflective read. The resolve flag only reaches eDynamicGet; each known feature returns its
     * getter's value directly.
     */
    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve)
     {
        switch (eDerivedStructuralFeatureID(eFeature))
         {
            case 0:
                return getUnaryOperator();
            case 1:
                // The primitive paren flag is boxed through the two shared Boolean constants.
                return isParen() ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                // Cases 2 to 32 read the container slots whose parent classes appear in
                // eBasicRemoveFromContainer.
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
            case 33:
                // 33 and 34 are this class's own attributes; these numbers must stay aligned with
                // the notification IDs used in setName and setType.
                return getName();
            case 34:
                return getType();
        }
        // Features without a case, such as ones added dynamically, go to EMF's dynamic storage.
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Reflective write. Each case casts newValue to the feature's type and calls the typed setter,
     * so the setter's side effects, such as notification, still happen; a value of the wrong type
     * raises ClassCastException at the cast.
     */
    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue)
     {
        switch (eDerivedStructuralFeatureID(eFeature))
         {
            case 0:
                setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
                return;
            case 1:
                setParen((Boolean)newValue);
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
            case 33:
                // A null name is stored as null, which eIsSet then reports as unset.
                setName((String)newValue);
                return;
            case 34:
                // setType replaces null with HOST_VARIABLE_LITERAL, so eSet with null on this
                // feature never stores null.
                setType((SQLValueExpressionVariableType)newValue);
                return;
        }
        // Unknown features are delegated to EMF's dynamic storage.
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Restores each feature to its default through the same setters that eSet uses, so listeners
     * are notified of unsets as well.
     */
    @Override
    public void eUnset(EStructuralFeature eFeature)
     {
        switch (eDerivedStructuralFeatureID(eFeature))
         {
            case 0:
                // UNARY_OPERATOR_EDEFAULT is inherited; eIsSet case 0 compares against the same
                // constant.
                setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
                return;
            case 1:
                // false is the unset state for paren, which matches eIsSet returning the flag
                // itself.
                setParen(false);
                return;
            case 2:
                // Container slots are unset by passing null through their setters.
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
            case 33:
                // A null name, so eIsSet case 33 reports false afterwards.
                setName(NAME_EDEFAULT);
                return;
            case 34:
                // Resets to HOST_VARIABLE_LITERAL, the same value that setType(null) would store.
                setType(TYPE_EDEFAULT);
                return;
        }
        // Unknown features are unset through EMF's dynamic handling.
        eDynamicUnset(eFeature);
    }

    /**
     * Reports whether a feature differs from its default, using the same defaults that eUnset
     * restores.
     */
    @Override
    public boolean eIsSet(EStructuralFeature eFeature)
     {
        switch (eDerivedStructuralFeatureID(eFeature))
         {
            case 0:
                // Identity comparison against the inherited default constant.
                return unaryOperator != UNARY_OPERATOR_EDEFAULT;
            case 1:
                // paren defaults to false, so the flag itself is the answer.
                return paren;
            case 2:
                // A container slot counts as set whenever its getter returns a parent.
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
            case 33:
                // NAME_EDEFAULT is null, so this reduces to name != null; the equals branch would
                // only run if the default were non-null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 34:
                // Identity comparison against the shared constant; after setType(null) or eUnset
                // the type equals the default, so this returns false.
                return type != TYPE_EDEFAULT;
        }
        // Features without a case fall back to EMF's dynamic check.
        return eDynamicIsSet(eFeature);
    }

    /**
     * Debug text made of the inherited description followed by this object's name and type.
     */
    @Override
    public String toString()
     {
        // An unresolved proxy prints only the inherited text, without the local fields.
        if (eIsProxy())
            return super.toString();

        // For the name empId this appends " (name: empId, type: ", then the type's string form and
        // a closing parenthesis; a null name prints as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

} // SQLValueExpressionVariableImpl
