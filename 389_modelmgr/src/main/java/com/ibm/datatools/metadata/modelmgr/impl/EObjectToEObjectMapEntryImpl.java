/*
 * An EMF map entry pairs one EObject key with one EObject value, so that a containing EMap can
 * hold object-to-object links. The typed getters resolve proxies lazily and send RESOLVE
 * notifications, and the setters send SET notifications. The reflective eGet, eSet, eUnset and
 * eIsSet send feature ID 1 to the key and 0 to the value, and hand any other feature to dynamic
 * handling. The entry's hash is worked out from the key on first request and then cached.
 */
package com.ibm.datatools.metadata.modelmgr.impl;

import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EObjectToEObjectMapEntryImpl extends org.eclipse.emf.ecore.impl.EObjectImpl
        implements
        org.eclipse.emf.common.util.BasicEMap.Entry {
    public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved"; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getTypedKey() <em>Key</em>}' reference.
     * <p>
     * The key of the map entry.
     * </p>
     * 
     * @see #getKey()
     */
    protected EObject key = null;

    /**
     * The cached value of the '{@link #getTypedValue() <em>Value</em>}'
     * reference.
     * <p>
     * The value of the map entry.
     * </p>
     * 
     * @see #getValue()
     */
    protected EObject value = null;

    /**
     * Constructor<code>EObjectToEObjectMapEntryImpl</code>
     */
    protected EObjectToEObjectMapEntryImpl() {
        super();
    }

    /**
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     */
    protected EClass eStaticClass() {
        // The EClass returned here sets the feature IDs the reflective methods below switch on: 0
        // for the value and 1 for the key.
        return ModelMgrPackage.eINSTANCE.getEObjectToEObjectMapEntry();
    }

    /**
     * @return Returns the key.
     */
    public EObject getTypedKey() {
        // Only a proxy key is resolved, and the result replaces the field, so later calls return
        // the resolved object without resolving again.
        if (key != null && key.eIsProxy()) {
            EObject oldKey = key;
            key = eResolveProxy((InternalEObject) key);
            // Listeners hear of the resolution only if it produced a different object; feature ID
            // 1 marks the key.
            if (key != oldKey && eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldKey, key));
        }
        return key;
    }

    /**
     * Returns the raw field, which may still be an unresolved proxy; eGet uses it when resolve is
     * false.
     */
    public EObject basicGetTypedKey() {
        return key;
    }

    public void setTypedKey(EObject newKey) {
        EObject oldKey = key;
        key = newKey;
        // Notifies whenever listeners exist, even if the new key equals the old one, since no
        // comparison is made.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldKey, key));
    }

    public EObject getTypedValue() {
        if (value != null && value.eIsProxy()) {
            EObject oldValue = value;
            value = eResolveProxy((InternalEObject) value);
            // Same rule as for the key, but feature ID 0 marks the value.
            if (value != oldValue && eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldValue, value));
        }
        return value;
    }

    public EObject basicGetTypedValue() {
        return value;
    }

    public void setTypedValue(EObject newValue) {
        EObject oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
    }

    /**
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature,
     *      boolean)
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            // feature 1 is the key
            case 1:
                if (resolve)
                    return getTypedKey();
                return basicGetTypedKey();
            // feature 0 is the value
            case 0:
                if (resolve)
                    return getTypedValue();
                return basicGetTypedValue();
        }
        // Features other than 0 and 1 are not stored in these fields and go to EMF's dynamic
        // storage.
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature,
     *      java.lang.Object)
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 1:
                // A newValue that is not an EObject makes this cast throw ClassCastException.
                setTypedKey((EObject) newValue);
                return;
            case 0:
                setTypedValue((EObject) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 1:
                // Unsetting a feature is the same as setting it to null, so listeners get a SET
                // notification.
                setTypedKey((EObject) null);
                return;
            case 0:
                setTypedValue((EObject) null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 1:
                // Tests the raw field without resolving proxies, so an unresolved proxy still
                // counts as set.
                return key != null;
            case 0:
                return value != null;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * -1 means the hash has not been computed yet.
     */
    protected int hash = -1;

    public int getHash() {
        // A null key caches 0. If the key's own hashCode is -1, the check never passes, so the
        // hash is recomputed on every call.
        if (hash == -1) {
            Object theKey = getKey();
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    /**
     * Storing -1 here makes the next getHash recompute the hash from the key.
     */
    public void setHash(int hash) {
        this.hash = hash;
    }

    public Object getKey() {
        return getTypedKey();
    }

    public void setKey(Object key) {
        setTypedKey((EObject) key);
    }

    public Object getValue() {
        return getTypedValue();
    }

    /**
     * Returns the previous value, with any proxy resolved, as Map.Entry.setValue requires.
     */
    public Object setValue(Object value) {
        Object oldValue = getValue();
        setTypedValue((EObject) value);
        return oldValue;
    }

    public org.eclipse.emf.common.util.EMap getEMap() {
        EObject container = eContainer();
        // The map is the container's value for the feature that holds this entry; an entry with no
        // container gives null.
        return container == null ? null : (org.eclipse.emf.common.util.EMap) container.eGet(eContainmentFeature());
    }

} // EObjectToEObjectMapEntryImpl
