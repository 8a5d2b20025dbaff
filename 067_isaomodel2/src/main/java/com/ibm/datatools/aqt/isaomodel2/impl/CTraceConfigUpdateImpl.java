package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>CTrace Config Update</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTraceConfigUpdateImpl#getRemoveTraceProfile <em>Remove Trace
 * Profile</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTraceConfigUpdateImpl#getAddTraceProfile <em>Add Trace Profile</em>
 * }</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTraceConfigUpdateImpl#getActivateTraceProfile <em>Activate Trace
 * Profile</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CTraceConfigUpdateImpl extends EObjectImpl implements CTraceConfigUpdate {
    /**
     * The cached value of the '{@link #getRemoveTraceProfile() <em>Remove Trace Profile</em>}' containment reference
     * list. <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getRemoveTraceProfile()
     * @generated
     * @ordered
     */
    protected EList<CTraceProfileName> removeTraceProfile;

    /**
     * The cached value of the '{@link #getAddTraceProfile() <em>Add Trace Profile</em>}' containment reference list.
     * <!--
     * begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getAddTraceProfile()
     * @generated
     * @ordered
     */
    protected EList<CTraceProfile> addTraceProfile;

    /**
     * The cached value of the '{@link #getActivateTraceProfile() <em>Activate Trace Profile</em>}' containment
     * reference.
     * <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getActivateTraceProfile()
     * @generated
     * @ordered
     */
    protected CTraceProfileName activateTraceProfile;

    protected CTraceConfigUpdateImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return IsaoModelPackage.Literals.CTRACE_CONFIG_UPDATE;
    }

    @Override
    public EList<CTraceProfileName> getRemoveTraceProfile() {
        if (this.removeTraceProfile == null) {
            this.removeTraceProfile = new EObjectContainmentEList<CTraceProfileName>(CTraceProfileName.class, this,
                    IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE);
        }
        return this.removeTraceProfile;
    }

    @Override
    public EList<CTraceProfile> getAddTraceProfile() {
        if (this.addTraceProfile == null) {
            this.addTraceProfile = new EObjectContainmentEList<CTraceProfile>(CTraceProfile.class, this,
                    IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE);
        }
        return this.addTraceProfile;
    }

    @Override
    public CTraceProfileName getActivateTraceProfile() {
        return this.activateTraceProfile;
    }

    public NotificationChain basicSetActivateTraceProfile(final CTraceProfileName newActivateTraceProfile,
            NotificationChain msgs) {
        final CTraceProfileName oldActivateTraceProfile = this.activateTraceProfile;
        this.activateTraceProfile = newActivateTraceProfile;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE, oldActivateTraceProfile,
                    newActivateTraceProfile);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setActivateTraceProfile(final CTraceProfileName newActivateTraceProfile) {
        if (newActivateTraceProfile != this.activateTraceProfile) {
            NotificationChain msgs = null;
            if (this.activateTraceProfile != null) {
                msgs = ((InternalEObject) this.activateTraceProfile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                - IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE, null, msgs);
            }
            if (newActivateTraceProfile != null) {
                msgs = ((InternalEObject) newActivateTraceProfile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                - IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE, null, msgs);
            }
            msgs = basicSetActivateTraceProfile(newActivateTraceProfile, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE, newActivateTraceProfile,
                    newActivateTraceProfile));
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE:
                return ((InternalEList<?>) getRemoveTraceProfile()).basicRemove(otherEnd, msgs);
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE:
                return ((InternalEList<?>) getAddTraceProfile()).basicRemove(otherEnd, msgs);
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE:
                return basicSetActivateTraceProfile(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE:
                return getRemoveTraceProfile();
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE:
                return getAddTraceProfile();
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE:
                return getActivateTraceProfile();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE:
                getRemoveTraceProfile().clear();
                getRemoveTraceProfile().addAll((Collection<? extends CTraceProfileName>) newValue);
                return;
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE:
                getAddTraceProfile().clear();
                getAddTraceProfile().addAll((Collection<? extends CTraceProfile>) newValue);
                return;
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE:
                setActivateTraceProfile((CTraceProfileName) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE:
                getRemoveTraceProfile().clear();
                return;
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE:
                getAddTraceProfile().clear();
                return;
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE:
                setActivateTraceProfile((CTraceProfileName) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE:
                return this.removeTraceProfile != null && !this.removeTraceProfile.isEmpty();
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE:
                return this.addTraceProfile != null && !this.addTraceProfile.isEmpty();
            case IsaoModelPackage.CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE:
                return this.activateTraceProfile != null;
        }
        return super.eIsSet(featureID);
    }

} // CTraceConfigUpdateImpl
