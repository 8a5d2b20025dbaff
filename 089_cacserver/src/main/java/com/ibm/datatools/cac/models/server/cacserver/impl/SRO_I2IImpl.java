/*
 * Implements a model object that adds a DBD name, a parallel-allowed flag and a reference to a
 * logical group on top of SROImpl. Plain setters store a value and, when listeners are attached,
 * send a SET notification. The group reference is two-sided, so setSLogicalGroup, eInverseAdd and
 * eInverseRemove keep both ends in step by collecting notifications in a chain and dispatching
 * them once. The reflective eGet, eSet, eUnset and eIsSet route the three SRO feature IDs to these
 * accessors and hand every other ID to SROImpl.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRO_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SRO I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRO_I2IImpl#getDbdName <em>Dbd Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRO_I2IImpl#isParallelAllowed <em>Parallel Allowed</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRO_I2IImpl#getSLogicalGroup <em>SLogical Group</em>}</li>
 * </ul>
 */
public class SRO_I2IImpl extends SROImpl implements SRO_I2I
{
    /**
     * The default value of the '{@link #getDbdName() <em>Dbd Name</em>}' attribute.
     * @see #getDbdName()
     */
    protected static final String DBD_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDbdName() <em>Dbd Name</em>}' attribute.
     * @see #getDbdName()
     */
    protected String dbdName = DBD_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isParallelAllowed() <em>Parallel Allowed</em>}' attribute.
     * @see #isParallelAllowed()
     */
    protected static final boolean PARALLEL_ALLOWED_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isParallelAllowed() <em>Parallel Allowed</em>}' attribute.
     * @see #isParallelAllowed()
     */
    protected boolean parallelAllowed = PARALLEL_ALLOWED_EDEFAULT;

    /**
     * The cached value of the '{@link #getSLogicalGroup() <em>SLogical Group</em>}' reference.
     * @see #getSLogicalGroup()
     */
    protected SLogicalGroup sLogicalGroup;

    protected SRO_I2IImpl()
    {
        super();
    }

    /**
     * Reports the SRO_I2I metaclass, so EMF reflection treats instances as that type rather than
     * plain SRO.
     */
    protected EClass eStaticClass()
    {
        return CACServerPackage.Literals.SRO_I2I;
    }

    public String getDbdName()
    {
        return dbdName;
    }

    public void setDbdName(String newDbdName)
    {
        String oldDbdName = dbdName;
        dbdName = newDbdName;
        // Writes the inherited field as well as this class's own copy, so code in SROImpl that
        // reads its dbdName sees the same value. The notification reports the old value of this
        // class's field only.
        super.dbdName = newDbdName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SRO__DBD_NAME, oldDbdName, dbdName));
    }

    public boolean isParallelAllowed()
    {
        return parallelAllowed;
    }

    public void setParallelAllowed(boolean newParallelAllowed)
    {
        boolean oldParallelAllowed = parallelAllowed;
        parallelAllowed = newParallelAllowed;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SRO__PARALLEL_ALLOWED, oldParallelAllowed, parallelAllowed));
    }

    /**
     * Returns the logical group, resolving it first if it is a proxy.
     */
    public SLogicalGroup getSLogicalGroup()
    {
        // Resolves lazily: a proxy stored here is swapped for the object it resolves to on first
        // read. A RESOLVE notification goes out only when resolution yields a different object.
        if (sLogicalGroup != null && sLogicalGroup.eIsProxy())
        {
            InternalEObject oldSLogicalGroup = (InternalEObject)sLogicalGroup;
            sLogicalGroup = (SLogicalGroup)eResolveProxy(oldSLogicalGroup);
            if (sLogicalGroup != oldSLogicalGroup)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACServerPackage.SRO__S_LOGICAL_GROUP, oldSLogicalGroup, sLogicalGroup));
            }
        }
        return sLogicalGroup;
    }

    /**
     * Returns the stored value without resolving, so it may still be a proxy; eGet uses it when
     * resolve is false.
     */
    public SLogicalGroup basicGetSLogicalGroup()
    {
        return sLogicalGroup;
    }

    /**
     * Changes only this end of the reference and never touches the group. The SET notification is
     * appended to msgs, or becomes the chain when msgs is null, and the caller must dispatch the
     * returned chain.
     */
    public NotificationChain basicSetSLogicalGroup(SLogicalGroup newSLogicalGroup, NotificationChain msgs)
    {
        SLogicalGroup oldSLogicalGroup = sLogicalGroup;
        sLogicalGroup = newSLogicalGroup;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACServerPackage.SRO__S_LOGICAL_GROUP, oldSLogicalGroup, newSLogicalGroup);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Sets the logical group and keeps the opposite end of the reference in sync.
     */
    public void setSLogicalGroup(SLogicalGroup newSLogicalGroup)
    {
        // When the group changes, this object is first removed from the old group's side, then
        // added to the new group's side, then stored here. All notifications are gathered in one
        // chain and dispatched together at the end, so listeners fire only after both ends agree.
        // Setting the same group again changes nothing but still sends a SET whose old and new
        // values are equal.
        if (newSLogicalGroup != sLogicalGroup)
        {
            NotificationChain msgs = null;
            if (sLogicalGroup != null)
                msgs = ((InternalEObject)sLogicalGroup).eInverseRemove(this, 1, SLogicalGroup.class, msgs);
            if (newSLogicalGroup != null)
                msgs = ((InternalEObject)newSLogicalGroup).eInverseAdd(this, 1, SLogicalGroup.class, msgs);
            msgs = basicSetSLogicalGroup(newSLogicalGroup, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SRO__S_LOGICAL_GROUP, newSLogicalGroup, newSLogicalGroup));
    }

    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                // Called from the group's side when it takes this object. The current group, if
                // any, is detached first, so this object sits in at most one group.
                // basicSetSLogicalGroup is used so no call goes back to the new group.
                if (sLogicalGroup != null)
                    msgs = ((InternalEObject)sLogicalGroup).eInverseRemove(this, 1, SLogicalGroup.class, msgs);
                return basicSetSLogicalGroup((SLogicalGroup)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                // The group's side has already dropped this object, so only this end is cleared,
                // again without calling back.
                return basicSetSLogicalGroup(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__DBD_NAME:
                return getDbdName();
            case CACServerPackage.SRO__PARALLEL_ALLOWED:
                // The primitive flag is boxed because eGet returns Object.
                return isParallelAllowed() ? Boolean.TRUE : Boolean.FALSE;
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                // With resolve true a proxy is resolved through getSLogicalGroup; otherwise the
                // raw, possibly proxy, value is returned.
                if (resolve) return getSLogicalGroup();
                return basicGetSLogicalGroup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__DBD_NAME:
                // Reflective writes go through the public setters, so notifications, the inherited
                // name field and the inverse group reference are updated the same way as for
                // direct calls.
                setDbdName((String)newValue);
                return;
            case CACServerPackage.SRO__PARALLEL_ALLOWED:
                setParallelAllowed((Boolean)newValue);
                return;
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                setSLogicalGroup((SLogicalGroup)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__DBD_NAME:
                setDbdName(DBD_NAME_EDEFAULT);
                return;
            case CACServerPackage.SRO__PARALLEL_ALLOWED:
                setParallelAllowed(PARALLEL_ALLOWED_EDEFAULT);
                return;
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                // Unsetting the group goes through setSLogicalGroup, so the old group also drops
                // this object.
                setSLogicalGroup((SLogicalGroup)null);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.SRO__DBD_NAME:
                // With a null default, the name counts as set whenever it is non-null.
                return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT.equals(dbdName);
            case CACServerPackage.SRO__PARALLEL_ALLOWED:
                // The flag defaults to true, so it counts as set only when it is false.
                return parallelAllowed != PARALLEL_ALLOWED_EDEFAULT;
            case CACServerPackage.SRO__S_LOGICAL_GROUP:
                // The group has no default, so any non-null reference, even an unresolved proxy,
                // counts as set.
                return sLogicalGroup != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString()
    {
        // A proxy prints only the superclass text, without attribute values; the group reference
        // is not part of the output in either case.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dbdName: ");
        result.append(dbdName);
        result.append(", parallelAllowed: ");
        result.append(parallelAllowed);
        result.append(')');
        return result.toString();
    }

} //SRO_I2IImpl
