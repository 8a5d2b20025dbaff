/*
 * Models an EMF object that holds one unsettable reference to an SQLStatement and keeps the
 * statement's opposite reference in step with it. The public setters update both ends:
 * setStatement detaches the old statement, attaches the new one, and then stores the value through
 * basicSetStatement. All resulting notifications are collected into one chain and dispatched once
 * at the end. The statementESet flag records whether the reference was explicitly set, separately
 * from whether it is null. The reflective eGet, eSet, eUnset and eIsSet methods route feature 0 to
 * these accessors and hand any other feature to dynamic handling.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLStatement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SQLRootImpl extends EObjectImpl implements SQLRoot {
    /**
     * The cached value of the '{@link #getStatement() <em>Statement</em>}' containment reference.
     * @see #getStatement()
     */
    protected SQLStatement statement = null;

    /**
     * This is true if the Statement containment reference has been set.
     */
    protected boolean statementESet = false;

    /**
     * Protected, so instances come from subclasses or code in this package.
     */
    protected SQLRootImpl() {
        super();
    }

    /**
     * Reflective feature IDs such as 0 are resolved against the metaclass returned here.
     */
    protected EClass eStaticClass() {
        return SQLQuery2Package.eINSTANCE.getSQLRoot();
    }

    public SQLStatement getStatement() {
        return statement;
    }

    /**
     * Stores the value without touching the statement's opposite end, so callers must update that
     * end themselves. The last notification argument is true when the reference was previously
     * unset. If msgs is null, the notification itself becomes the chain.
     */
    public NotificationChain basicSetStatement(SQLStatement newStatement, NotificationChain msgs) {
        SQLStatement oldStatement = statement;
        statement = newStatement;
        boolean oldStatementESet = statementESet;
        statementESet = true;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldStatement, newStatement, !oldStatementESet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setStatement(SQLStatement newStatement) {
        // Uses an identity comparison, so passing the same instance skips all inverse updates.
        if (newStatement != statement) {
            NotificationChain msgs = null;
            // Feature 1 is the statement's opposite reference back to this root
            if (statement != null)
                msgs = ((InternalEObject)statement).eInverseRemove(this, 1, SQLStatement.class, msgs);
            if (newStatement != null)
                msgs = ((InternalEObject)newStatement).eInverseAdd(this, 1, SQLStatement.class, msgs);
            // The inverse removal and addition run first, and their notifications join the same
            // chain as the SET event, so listeners see the events together.
            msgs = basicSetStatement(newStatement, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else {
            // Setting the current value, even null on a fresh object, still marks the reference as
            // set and fires a SET with equal old and new values.
            boolean oldStatementESet = statementESet;
            statementESet = true;
            if (eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.SET, 0, newStatement, newStatement, !oldStatementESet));
        }
    }

    /**
     * Clears both the value and the flag. The last notification argument reports whether the
     * reference was set before.
     */
    public NotificationChain basicUnsetStatement(NotificationChain msgs) {
        SQLStatement oldStatement = statement;
        statement = null;
        boolean oldStatementESet = statementESet;
        statementESet = false;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.UNSET, 0, oldStatement, null, oldStatementESet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void unsetStatement() {
        // With no current statement there is no opposite end to detach, so only the flag is
        // cleared.
        if (statement != null) {
            NotificationChain msgs = null;
            msgs = ((InternalEObject)statement).eInverseRemove(this, 1, SQLStatement.class, msgs);
            msgs = basicUnsetStatement(msgs);
            if (msgs != null) msgs.dispatch();
        }
        else {
            boolean oldStatementESet = statementESet;
            statementESet = false;
            if (eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.UNSET, 0, null, null, oldStatementESet));
        }
    }

    public boolean isSetStatement() {
        return statementESet;
    }

    /**
     * Called when the other end links itself to this root. Case 0 first detaches any existing
     * statement, so a root never keeps two statements pointing at it.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseFeatureClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, inverseFeatureClass)) {
                case 0:
                    if (statement != null)
                        msgs = ((InternalEObject)statement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
                    return basicSetStatement((SQLStatement)otherEnd, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, inverseFeatureClass, msgs);
            }
        }
        // A negative featureID means this object is being placed in a container, so it leaves its
        // old container first.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseFeatureClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, inverseFeatureClass)) {
                case 0:
                    return basicUnsetStatement(msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, inverseFeatureClass, msgs);
            }
        }
        // A negative featureID here removes this object from its container.
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // Feature 0 is the statement reference, and the remaining reflective methods use the same
        // mapping.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getStatement();
            default:
                return eDynamicGet(eFeature, resolve);
        }
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setStatement((SQLStatement)newValue);
                return;
            default:
                eDynamicSet(eFeature, newValue);
                return;
        }
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                unsetStatement();
                return;
            default:
                eDynamicUnset(eFeature);
                return;
        }
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return isSetStatement();
            default:
                return eDynamicIsSet(eFeature);
        }
    }
}
