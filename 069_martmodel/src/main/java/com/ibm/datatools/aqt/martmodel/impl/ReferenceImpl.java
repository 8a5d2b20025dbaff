/*
 * Models one join relationship between a parent and a dependent Table as an EMF object: an ordered
 * column list for each side, the two cardinalities, the join type, a uniqueness-check flag, a
 * runtime-join flag, table name and schema strings for both sides, and a constraint name. Typed
 * setters store a value and, when observers are attached, send an EMF notification with the old
 * and new values. The parent and dependent references are two-way links with Table, kept in step
 * by setParent/setDependent and the eInverseAdd/eInverseRemove callbacks, which gather
 * notifications in one chain and dispatch it once. The reflective eGet/eSet/eUnset/eIsSet methods
 * map feature IDs 0 to 13 onto the typed accessors. The enum and boolean features track whether
 * they were set apart from their value, and toString, eIsSet and equals read that state.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.ChildCardinality;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.Table;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParentColumn <em>Parent Column</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getDependentColumn <em>Dependent Column</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#isCheckUniqueness <em>Check Uniqueness</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getDependentCardinality <em>Dependent Cardinality</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getDependent <em>Dependent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getDependentTableName <em>Dependent Table Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getDependentTableSchema <em>Dependent Table Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#isIsRuntimeJoin <em>Is Runtime Join</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParentCardinality <em>Parent Cardinality</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParentTableName <em>Parent Table Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParentTableSchema <em>Parent Table Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getReferenceType <em>Reference Type</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.martmodel.impl.ReferenceImpl#getParentUniqueConstraintName <em>Parent Unique Constraint Name</em>}</li>
 * </ul>
 */
public class ReferenceImpl extends EObjectImpl implements Reference {
    /**
     * The cached value of the '{@link #getParentColumn() <em>Parent Column</em>}' containment reference list.
     * @see #getParentColumn()
     */
    protected EList<ReferenceColumnType> parentColumn;

    /**
     * The cached value of the '{@link #getDependentColumn() <em>Dependent Column</em>}' containment reference list.
     * @see #getDependentColumn()
     */
    protected EList<ReferenceColumnType> dependentColumn;

    /**
     * The default value of the '{@link #isCheckUniqueness() <em>Check Uniqueness</em>}' attribute.
     * @see #isCheckUniqueness()
     */
    protected static final boolean CHECK_UNIQUENESS_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isCheckUniqueness() <em>Check Uniqueness</em>}' attribute.
     * @see #isCheckUniqueness()
     */
    protected boolean checkUniqueness = CHECK_UNIQUENESS_EDEFAULT;

    /**
     * This is true if the Check Uniqueness attribute has been set.
     */
    protected boolean checkUniquenessESet;

    /**
     * The default value of the '{@link #getDependentCardinality() <em>Dependent Cardinality</em>}' attribute.
     * @see #getDependentCardinality()
     */
    protected static final ChildCardinality DEPENDENT_CARDINALITY_EDEFAULT = ChildCardinality.N;

    /**
     * The cached value of the '{@link #getDependentCardinality() <em>Dependent Cardinality</em>}' attribute.
     * @see #getDependentCardinality()
     */
    protected ChildCardinality dependentCardinality = DEPENDENT_CARDINALITY_EDEFAULT;

    /**
     * This is true if the Dependent Cardinality attribute has been set.
     */
    protected boolean dependentCardinalityESet;

    /**
     * The cached value of the '{@link #getDependent() <em>Dependent</em>}' reference.
     * @see #getDependent()
     */
    protected Table dependent;

    /**
     * The default value of the '{@link #getDependentTableName() <em>Dependent Table Name</em>}' attribute.
     * @see #getDependentTableName()
     */
    protected static final String DEPENDENT_TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDependentTableName() <em>Dependent Table Name</em>}' attribute.
     * @see #getDependentTableName()
     */
    protected String dependentTableName = DEPENDENT_TABLE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDependentTableSchema() <em>Dependent Table Schema</em>}' attribute.
     * @see #getDependentTableSchema()
     */
    protected static final String DEPENDENT_TABLE_SCHEMA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDependentTableSchema() <em>Dependent Table Schema</em>}' attribute.
     * @see #getDependentTableSchema()
     */
    protected String dependentTableSchema = DEPENDENT_TABLE_SCHEMA_EDEFAULT;

    /**
     * The default value of the '{@link #isIsRuntimeJoin() <em>Is Runtime Join</em>}' attribute.
     * @see #isIsRuntimeJoin()
     */
    protected static final boolean IS_RUNTIME_JOIN_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIsRuntimeJoin() <em>Is Runtime Join</em>}' attribute.
     * @see #isIsRuntimeJoin()
     */
    protected boolean isRuntimeJoin = IS_RUNTIME_JOIN_EDEFAULT;

    /**
     * This is true if the Is Runtime Join attribute has been set.
     */
    protected boolean isRuntimeJoinESet;

    /**
     * The default value of the '{@link #getParentCardinality() <em>Parent Cardinality</em>}' attribute.
     * @see #getParentCardinality()
     */
    protected static final ParentCardinality PARENT_CARDINALITY_EDEFAULT = ParentCardinality._1;

    /**
     * The cached value of the '{@link #getParentCardinality() <em>Parent Cardinality</em>}' attribute.
     * @see #getParentCardinality()
     */
    protected ParentCardinality parentCardinality = PARENT_CARDINALITY_EDEFAULT;

    /**
     * This is true if the Parent Cardinality attribute has been set.
     */
    protected boolean parentCardinalityESet;

    /**
     * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
     * @see #getParent()
     */
    protected Table parent;

    /**
     * The default value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
     * @see #getParentTableName()
     */
    protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParentTableName() <em>Parent Table Name</em>}' attribute.
     * @see #getParentTableName()
     */
    protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getParentTableSchema() <em>Parent Table Schema</em>}' attribute.
     * @see #getParentTableSchema()
     */
    protected static final String PARENT_TABLE_SCHEMA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParentTableSchema() <em>Parent Table Schema</em>}' attribute.
     * @see #getParentTableSchema()
     */
    protected String parentTableSchema = PARENT_TABLE_SCHEMA_EDEFAULT;

    /**
     * The default value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
     * @see #getReferenceType()
     */
    protected static final ReferenceType REFERENCE_TYPE_EDEFAULT = ReferenceType.LEFTOUTER;

    /**
     * The cached value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
     * @see #getReferenceType()
     */
    protected ReferenceType referenceType = REFERENCE_TYPE_EDEFAULT;

    /**
     * This is true if the Reference Type attribute has been set.
     */
    protected boolean referenceTypeESet;

    /**
     * The default value of the '{@link #getParentUniqueConstraintName() <em>Parent Unique Constraint Name</em>}' attribute.
     * @see #getParentUniqueConstraintName()
     */
    protected static final String PARENT_UNIQUE_CONSTRAINT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParentUniqueConstraintName() <em>Parent Unique Constraint Name</em>}' attribute.
     * @see #getParentUniqueConstraintName()
     */
    protected String parentUniqueConstraintName = PARENT_UNIQUE_CONSTRAINT_NAME_EDEFAULT;

    /**
     * Protected, so only subclasses and same-package code can create instances. A new object
     * starts with every field at its declared default, every ESet flag false, and both column
     * lists null until first read.
     */
    protected ReferenceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EMF resolves the numeric feature IDs used throughout this class (0 to 13) against the
        // metaclass returned here.
        return MartPackage.Literals.REFERENCE;
    }

    /**
     * The list is created on first read, so eIsSet can test for null without allocating it.
     * Because it is a containment list for feature 0, adding a ReferenceColumnType makes this
     * object its container, and removals from the column side come back through eInverseRemove
     * case 0.
     */
    public EList<ReferenceColumnType> getParentColumn() {
        if (parentColumn == null) {
            parentColumn = new EObjectContainmentEList<ReferenceColumnType>(ReferenceColumnType.class, this, 0);
        }
        return parentColumn;
    }

    /**
     * Lazily created like the parent column list, but bound to feature 1, which eInverseRemove
     * case 1 routes back to this list.
     */
    public EList<ReferenceColumnType> getDependentColumn() {
        if (dependentColumn == null) {
            dependentColumn = new EObjectContainmentEList<ReferenceColumnType>(ReferenceColumnType.class, this, 1);
        }
        return dependentColumn;
    }

    public boolean isCheckUniqueness() {
        return checkUniqueness;
    }

    /**
     * The old value and old set-state are captured before the fields are overwritten, so the
     * notification can report both. The last notification argument is true only when this call
     * turned the feature from unset to set. For example, a first call with false on a new object
     * sends old true, new false, flag true; a second identical call still notifies, with flag
     * false.
     */
    public void setCheckUniqueness(boolean newCheckUniqueness) {
        boolean oldCheckUniqueness = checkUniqueness;
        checkUniqueness = newCheckUniqueness;
        boolean oldCheckUniquenessESet = checkUniquenessESet;
        checkUniquenessESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCheckUniqueness, checkUniqueness, !oldCheckUniquenessESet));
        }
    }

    /**
     * Restores the default true and clears the set flag. The UNSET notification reports a
     * set-state change only if the feature was set before. Unsetting a never-set feature still
     * notifies, with old and new both true and the flag false.
     */
    public void unsetCheckUniqueness() {
        boolean oldCheckUniqueness = checkUniqueness;
        boolean oldCheckUniquenessESet = checkUniquenessESet;
        checkUniqueness = CHECK_UNIQUENESS_EDEFAULT;
        checkUniquenessESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldCheckUniqueness, CHECK_UNIQUENESS_EDEFAULT, oldCheckUniquenessESet));
        }
    }

    /**
     * Separates an explicit true from the default true. eIsSet, toString and equals read this
     * flag, not the value.
     */
    public boolean isSetCheckUniqueness() {
        return checkUniquenessESet;
    }

    public ChildCardinality getDependentCardinality() {
        return dependentCardinality;
    }

    /**
     * A null argument is replaced by the default N, so the field is never null. The call still
     * marks the feature as set: after setDependentCardinality(null), getDependentCardinality
     * returns N and isSetDependentCardinality returns true.
     */
    public void setDependentCardinality(ChildCardinality newDependentCardinality) {
        ChildCardinality oldDependentCardinality = dependentCardinality;
        dependentCardinality = newDependentCardinality == null ? DEPENDENT_CARDINALITY_EDEFAULT : newDependentCardinality;
        boolean oldDependentCardinalityESet = dependentCardinalityESet;
        dependentCardinalityESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDependentCardinality, dependentCardinality, !oldDependentCardinalityESet));
        }
    }

    /**
     * Resets to N and clears the set flag. Like unsetCheckUniqueness, it notifies even when
     * nothing was set, reporting a set-state change only if the flag had been true.
     */
    public void unsetDependentCardinality() {
        ChildCardinality oldDependentCardinality = dependentCardinality;
        boolean oldDependentCardinalityESet = dependentCardinalityESet;
        dependentCardinality = DEPENDENT_CARDINALITY_EDEFAULT;
        dependentCardinalityESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldDependentCardinality, DEPENDENT_CARDINALITY_EDEFAULT, oldDependentCardinalityESet));
        }
    }

    public boolean isSetDependentCardinality() {
        return dependentCardinalityESet;
    }

    public ParentCardinality getParentCardinality() {
        return parentCardinality;
    }

    /**
     * Same null-to-default rule as the dependent side, with default _1 and feature ID 8. The set
     * flag matters beyond notifications, because equals compares it between two references.
     */
    public void setParentCardinality(ParentCardinality newParentCardinality) {
        ParentCardinality oldParentCardinality = parentCardinality;
        parentCardinality = newParentCardinality == null ? PARENT_CARDINALITY_EDEFAULT : newParentCardinality;
        boolean oldParentCardinalityESet = parentCardinalityESet;
        parentCardinalityESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldParentCardinality, parentCardinality, !oldParentCardinalityESet));
        }
    }

    /**
     * Restores _1 and clears the flag, so a later equals against a reference that explicitly set
     * _1 returns false.
     */
    public void unsetParentCardinality() {
        ParentCardinality oldParentCardinality = parentCardinality;
        boolean oldParentCardinalityESet = parentCardinalityESet;
        parentCardinality = PARENT_CARDINALITY_EDEFAULT;
        parentCardinalityESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldParentCardinality, PARENT_CARDINALITY_EDEFAULT, oldParentCardinalityESet));
        }
    }

    public boolean isSetParentCardinality() {
        return parentCardinalityESet;
    }

    public Table getDependent() {
        return dependent;
    }

    /**
     * Changes only this side of the link and never touches the Table, so the callers handle the
     * opposite end. The notification starts a new chain when msgs is null and is appended
     * otherwise, and the caller must dispatch the returned chain. setDependent calls it, and so do
     * the inverse callbacks when the Table side starts the change.
     */
    public NotificationChain basicSetDependent(Table newDependent, NotificationChain msgs) {
        Table oldDependent = dependent;
        dependent = newDependent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldDependent, newDependent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Keeps the two-way link consistent by detaching this object from the old table, attaching it
     * to the new one, and only then storing the field. Every step adds to the same chain, which is
     * dispatched once at the end, so observers see no half-updated state.
     */
    public void setDependent(Table newDependent) {
        // The comparison is by identity. Passing the current table skips the inverse updates but
        // still sends a SET notification whose old and new values are the same object.
        if (newDependent != dependent) {
            NotificationChain msgs = null;
            // 8 is the opposite feature on Table
            if (dependent != null)
                msgs = ((InternalEObject)dependent).eInverseRemove(this, 8, Table.class, msgs);
            // A null argument only detaches from the old table, leaving the dependent field null
            // after basicSetDependent.
            if (newDependent != null)
                msgs = ((InternalEObject)newDependent).eInverseAdd(this, 8, Table.class, msgs);
            msgs = basicSetDependent(newDependent, msgs);
            // The chain is null when no notifications were needed and neither table added any, so
            // there may be nothing to dispatch.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newDependent, newDependent));
    }

    public String getDependentTableName() {
        return dependentTableName;
    }

    /**
     * A plain attribute with no set flag: null is allowed and is the same as the unset state, as
     * eIsSet case 5 shows. This string is separate from the dependent Table reference and is not
     * synchronized with it.
     */
    public void setDependentTableName(String newDependentTableName) {
        String oldDependentTableName = dependentTableName;
        dependentTableName = newDependentTableName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDependentTableName, dependentTableName));
        }
    }

    public String getDependentTableSchema() {
        return dependentTableSchema;
    }

    /**
     * Same pattern as the dependent table name, under feature ID 6, and also independent of the
     * Table reference.
     */
    public void setDependentTableSchema(String newDependentTableSchema) {
        String oldDependentTableSchema = dependentTableSchema;
        dependentTableSchema = newDependentTableSchema;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDependentTableSchema, dependentTableSchema));
        }
    }

    public boolean isIsRuntimeJoin() {
        return isRuntimeJoin;
    }

    /**
     * Follows the same set-flag pattern as setCheckUniqueness, but the default is false. Setting
     * false explicitly still makes isSetIsRuntimeJoin true, and toString prints the value instead
     * of <unset>.
     */
    public void setIsRuntimeJoin(boolean newIsRuntimeJoin) {
        boolean oldIsRuntimeJoin = isRuntimeJoin;
        isRuntimeJoin = newIsRuntimeJoin;
        boolean oldIsRuntimeJoinESet = isRuntimeJoinESet;
        isRuntimeJoinESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIsRuntimeJoin, isRuntimeJoin, !oldIsRuntimeJoinESet));
        }
    }

    /**
     * Returns to false, clears the flag, and sends UNSET under feature ID 7.
     */
    public void unsetIsRuntimeJoin() {
        boolean oldIsRuntimeJoin = isRuntimeJoin;
        boolean oldIsRuntimeJoinESet = isRuntimeJoinESet;
        isRuntimeJoin = IS_RUNTIME_JOIN_EDEFAULT;
        isRuntimeJoinESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldIsRuntimeJoin, IS_RUNTIME_JOIN_EDEFAULT, oldIsRuntimeJoinESet));
        }
    }

    public boolean isSetIsRuntimeJoin() {
        return isRuntimeJoinESet;
    }

    public Table getParent() {
        return parent;
    }

    /**
     * Parent-side counterpart of basicSetDependent under feature ID 9. It updates only this field
     * and adds to the chain, leaving the Table side to the caller.
     */
    public NotificationChain basicSetParent(Table newParent, NotificationChain msgs) {
        Table oldParent = parent;
        parent = newParent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldParent, newParent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Mirrors setDependent for the parent table. It removes this reference from the old parent,
     * adds it to the new one, and then stores the field, dispatching all gathered notifications
     * together. Passing the current parent produces only a notification with the same old and new
     * value.
     */
    public void setParent(Table newParent) {
        if (newParent != parent) {
            NotificationChain msgs = null;
            // 7 is the opposite feature on Table
            if (parent != null)
                msgs = ((InternalEObject)parent).eInverseRemove(this, 7, Table.class, msgs);
            if (newParent != null)
                msgs = ((InternalEObject)newParent).eInverseAdd(this, 7, Table.class, msgs);
            msgs = basicSetParent(newParent, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newParent, newParent));
    }

    public String getParentTableName() {
        return parentTableName;
    }

    /**
     * Plain string attribute, feature ID 10. It is not derived from or checked against the parent
     * Table reference.
     */
    public void setParentTableName(String newParentTableName) {
        String oldParentTableName = parentTableName;
        parentTableName = newParentTableName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldParentTableName, parentTableName));
        }
    }

    public String getParentTableSchema() {
        return parentTableSchema;
    }

    /**
     * Plain string attribute, feature ID 11. Null is the default and counts as unset.
     */
    public void setParentTableSchema(String newParentTableSchema) {
        String oldParentTableSchema = parentTableSchema;
        parentTableSchema = newParentTableSchema;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldParentTableSchema, parentTableSchema));
        }
    }

    public ReferenceType getReferenceType() {
        return referenceType;
    }

    /**
     * A null argument becomes the default LEFTOUTER and still sets the set flag, so after
     * setReferenceType(null) the getter returns LEFTOUTER and isSetReferenceType returns true.
     */
    public void setReferenceType(ReferenceType newReferenceType) {
        ReferenceType oldReferenceType = referenceType;
        referenceType = newReferenceType == null ? REFERENCE_TYPE_EDEFAULT : newReferenceType;
        boolean oldReferenceTypeESet = referenceTypeESet;
        referenceTypeESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldReferenceType, referenceType, !oldReferenceTypeESet));
        }
    }

    /**
     * Restores LEFTOUTER and clears the set flag. toString then prints <unset> for this feature.
     */
    public void unsetReferenceType() {
        ReferenceType oldReferenceType = referenceType;
        boolean oldReferenceTypeESet = referenceTypeESet;
        referenceType = REFERENCE_TYPE_EDEFAULT;
        referenceTypeESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 12, oldReferenceType, REFERENCE_TYPE_EDEFAULT, oldReferenceTypeESet));
        }
    }

    public boolean isSetReferenceType() {
        return referenceTypeESet;
    }

    public String getParentUniqueConstraintName() {
        return parentUniqueConstraintName;
    }

    /**
     * Plain string attribute, feature ID 13. It has no set flag, so eIsSet reports it as set
     * exactly when it is non-null.
     */
    public void setParentUniqueConstraintName(String newParentUniqueConstraintName) {
        String oldParentUniqueConstraintName = parentUniqueConstraintName;
        parentUniqueConstraintName = newParentUniqueConstraintName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldParentUniqueConstraintName, parentUniqueConstraintName));
        }
    }

    /**
     * Called when a Table adds this reference from its own side. This object first detaches from
     * the table it held before, so that table no longer lists it, and then stores otherEnd through
     * the basicSet method without calling back into otherEnd, which has already recorded the link.
     * Only features 4 and 9 are two-way; any other ID goes to the superclass.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 4:
                if (dependent != null)
                    msgs = ((InternalEObject)dependent).eInverseRemove(this, 8, Table.class, msgs);
                return basicSetDependent((Table)otherEnd, msgs);
            case 9:
                if (parent != null)
                    msgs = ((InternalEObject)parent).eInverseRemove(this, 7, Table.class, msgs);
                return basicSetParent((Table)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Cases 0 and 1 handle a contained column leaving its list from the column side, removing it
     * without a further inverse call. Cases 4 and 9 clear the reference when a Table drops this
     * object, again without calling back.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>)getParentColumn()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList<?>)getDependentColumn()).basicRemove(otherEnd, msgs);
            case 4:
                return basicSetDependent(null, msgs);
            case 9:
                return basicSetParent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Boolean features are returned boxed. The resolve and coreType flags are only passed on for
     * IDs outside 0 to 13, so Table references are returned exactly as stored.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getParentColumn();
            case 1:
                return getDependentColumn();
            case 2:
                return isCheckUniqueness() ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                return getDependentCardinality();
            case 4:
                return getDependent();
            case 5:
                return getDependentTableName();
            case 6:
                return getDependentTableSchema();
            case 7:
                return isIsRuntimeJoin() ? Boolean.TRUE : Boolean.FALSE;
            case 8:
                return getParentCardinality();
            case 9:
                return getParent();
            case 10:
                return getParentTableName();
            case 11:
                return getParentTableSchema();
            case 12:
                return getReferenceType();
            case 13:
                return getParentUniqueConstraintName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * List features are replaced whole, by clearing and then adding every element of newValue, so
     * the value must be a Collection of ReferenceColumnType. A null value for features 2 or 7
     * fails when the Boolean is unboxed, while null for the enum features falls back to their
     * defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                getParentColumn().clear();
                getParentColumn().addAll((Collection<? extends ReferenceColumnType>)newValue);
                return;
            case 1:
                getDependentColumn().clear();
                getDependentColumn().addAll((Collection<? extends ReferenceColumnType>)newValue);
                return;
            case 2:
                setCheckUniqueness((Boolean)newValue);
                return;
            case 3:
                setDependentCardinality((ChildCardinality)newValue);
                return;
            case 4:
                // Goes through setDependent, so reflective sets also keep the Table side in step.
                setDependent((Table)newValue);
                return;
            case 5:
                setDependentTableName((String)newValue);
                return;
            case 6:
                setDependentTableSchema((String)newValue);
                return;
            case 7:
                setIsRuntimeJoin((Boolean)newValue);
                return;
            case 8:
                setParentCardinality((ParentCardinality)newValue);
                return;
            case 9:
                setParent((Table)newValue);
                return;
            case 10:
                setParentTableName((String)newValue);
                return;
            case 11:
                setParentTableSchema((String)newValue);
                return;
            case 12:
                setReferenceType((ReferenceType)newValue);
                return;
            case 13:
                setParentUniqueConstraintName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Each case brings its feature back to the state eIsSet reports as unset. Lists are emptied.
     * References are set to null, which also detaches this object from the table. Strings are set
     * to their null defaults, and flagged features call their unset methods so the set flag is
     * cleared.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getParentColumn().clear();
                return;
            case 1:
                getDependentColumn().clear();
                return;
            case 2:
                unsetCheckUniqueness();
                return;
            case 3:
                unsetDependentCardinality();
                return;
            case 4:
                setDependent((Table)null);
                return;
            case 5:
                setDependentTableName(DEPENDENT_TABLE_NAME_EDEFAULT);
                return;
            case 6:
                setDependentTableSchema(DEPENDENT_TABLE_SCHEMA_EDEFAULT);
                return;
            case 7:
                unsetIsRuntimeJoin();
                return;
            case 8:
                unsetParentCardinality();
                return;
            case 9:
                setParent((Table)null);
                return;
            case 10:
                setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
                return;
            case 11:
                setParentTableSchema(PARENT_TABLE_SCHEMA_EDEFAULT);
                return;
            case 12:
                unsetReferenceType();
                return;
            case 13:
                setParentUniqueConstraintName(PARENT_UNIQUE_CONSTRAINT_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Column lists count as set only when they exist and are not empty. Strings count as set when
     * non-null, since every string default is null. Flagged features report their flag, so a value
     * set explicitly to its default, such as checkUniqueness true, still counts as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return parentColumn != null && !parentColumn.isEmpty();
            case 1:
                return dependentColumn != null && !dependentColumn.isEmpty();
            case 2:
                return isSetCheckUniqueness();
            case 3:
                return isSetDependentCardinality();
            case 4:
                return dependent != null;
            case 5:
                return DEPENDENT_TABLE_NAME_EDEFAULT == null ? dependentTableName != null : !DEPENDENT_TABLE_NAME_EDEFAULT.equals(dependentTableName);
            case 6:
                return DEPENDENT_TABLE_SCHEMA_EDEFAULT == null ? dependentTableSchema != null : !DEPENDENT_TABLE_SCHEMA_EDEFAULT.equals(dependentTableSchema);
            case 7:
                return isSetIsRuntimeJoin();
            case 8:
                return isSetParentCardinality();
            case 9:
                return parent != null;
            case 10:
                return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
            case 11:
                return PARENT_TABLE_SCHEMA_EDEFAULT == null ? parentTableSchema != null : !PARENT_TABLE_SCHEMA_EDEFAULT.equals(parentTableSchema);
            case 12:
                return isSetReferenceType();
            case 13:
                return PARENT_UNIQUE_CONSTRAINT_NAME_EDEFAULT == null ? parentUniqueConstraintName != null : !PARENT_UNIQUE_CONSTRAINT_NAME_EDEFAULT.equals(parentUniqueConstraintName);
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the base form. Otherwise every attribute is appended, and flagged
     * features whose flag is clear print <unset> even though the field holds a default. For a new
     * object the output includes "checkUniqueness: <unset>" and "dependentTableName: null". Table
     * references and column lists are not printed.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (checkUniqueness: ");
        if (checkUniquenessESet) {
            result.append(checkUniqueness);
        } else {
            result.append("<unset>");
        }
        result.append(", dependentCardinality: ");
        if (dependentCardinalityESet) {
            result.append(dependentCardinality);
        } else {
            result.append("<unset>");
        }
        result.append(", dependentTableName: ");
        result.append(dependentTableName);
        result.append(", dependentTableSchema: ");
        result.append(dependentTableSchema);
        result.append(", isRuntimeJoin: ");
        if (isRuntimeJoinESet) {
            result.append(isRuntimeJoin);
        } else {
            result.append("<unset>");
        }
        result.append(", parentCardinality: ");
        if (parentCardinalityESet) {
            result.append(parentCardinality);
        } else {
            result.append("<unset>");
        }
        result.append(", parentTableName: ");
        result.append(parentTableName);
        result.append(", parentTableSchema: ");
        result.append(parentTableSchema);
        result.append(", referenceType: ");
        if (referenceTypeESet) {
            result.append(referenceType);
        } else {
            result.append("<unset>");
        }
        result.append(", parentUniqueConstraintName: ");
        result.append(parentUniqueConstraintName);
        result.append(')');
        return result.toString();
    }
    
    /**
     * Compares only the names, using equals, so the first column's name must not be null or a
     * NullPointerException is thrown. No other column properties are compared.
     */
    private boolean equalColumnNames(ReferenceColumnType aColumn, ReferenceColumnType anotherColumn) {
        if (aColumn.getName().equals(anotherColumn.getName()))
            return true;
        else
            return false;
    }
    
    /**
     * Compares by position, so [A, B] and [B, A] differ. The lists must be the same size and
     * neither may be empty, so two empty lists are never equal here. The loop folds every pair
     * with &= and does not stop early: for [A, B] against [A, C], result is true after A and false
     * after B.
     */
    private boolean equalColumnLists(EList<ReferenceColumnType> thisColumns, EList<ReferenceColumnType> thatColumns) {
        if (thisColumns.size() != thatColumns.size() || thisColumns.size() == 0 || thatColumns.size() == 0 ) 
            return false;
        else {
            boolean result = true;
            for (int i=0; i < thisColumns.size(); i++) {
                result &= equalColumnNames(thisColumns.get(i), thatColumns.get(i));
            }
            return result;
        }
    }
    
    /**
     * Two references are equal when they are of exactly the same class, point to the same parent
     * and dependent Table objects (compared by identity), have matching column names in order on
     * both sides, agree on whether parent cardinality was set and on its value, and share the same
     * dependent cardinality. Table names, schemas, join type, both boolean flags and the
     * constraint name play no part.
     */
    @Override
    public boolean equals(Object anotherReference) {
        if (this == anotherReference) return true;
        if (anotherReference == null) return false;
        if (getClass() != anotherReference.getClass()) return false;
        ReferenceImpl another = ((ReferenceImpl)anotherReference);
        if (another.getDependent() != this.getDependent())
            return false;
        if (another.getParent() != this.getParent())
            return false;
        // The getters create any missing column list, so comparing can allocate empty lists on
        // either object. Because of equalColumnLists, a reference with no columns is equal only to
        // itself.
        if (!equalColumnLists(another.getDependentColumn(), this.getDependentColumn()))
            return false;
        if (!equalColumnLists(another.getParentColumn(), this.getParentColumn()))
            return false;
        // The set flag is compared only for parent cardinality. For dependent cardinality only the
        // value is compared, so an explicit N and the default N count as equal.
        if (another.isSetParentCardinality() != this.isSetParentCardinality())
            return false;
        if (another.getParentCardinality() != this.getParentCardinality())
            return false;
        if (another.getDependentCardinality() != this.getDependentCardinality())
            return false;
        return true;
    }
} //ReferenceImpl
