package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>CTrace Config</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTraceConfigImpl#getTraceProfile <em>Trace Profile</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTraceConfigImpl#getActiveTraceProfile <em>Active Trace
 * Profile</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CTraceConfigImpl extends EObjectImpl implements CTraceConfig {
    /**
     * The cached value of the '{@link #getTraceProfile() <em>Trace Profile</em>}' containment reference list. <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTraceProfile()
     * @generated
     * @ordered
     */
    protected EList<CTraceProfile> traceProfile;

    /**
     * The cached value of the '{@link #getActiveTraceProfile() <em>Active Trace Profile</em>}' containment reference.
     * <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getActiveTraceProfile()
     * @generated
     * @ordered
     */
    protected CTraceProfileName activeTraceProfile;

    /**
     * The "default" trace profile name/ID.
     */
    private CTraceProfileName mDefaultTraceProfile;

    protected CTraceConfigImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return IsaoModelPackage.Literals.CTRACE_CONFIG;
    }

    @Override
    public CTraceProfileName getActiveTraceProfile() {
        return this.activeTraceProfile;
    }

    /**
     * The "default" trace profile.
     */
    @Override
    public CTraceProfileName getDefaultTraceProfile() {
        if (this.mDefaultTraceProfile == null) {
            this.mDefaultTraceProfile = IsaoModelFactory.eINSTANCE.createCTraceProfileName();
            this.mDefaultTraceProfile.setName("DEFAULT");
        }
        return this.mDefaultTraceProfile;
    }

    public NotificationChain basicSetActiveTraceProfile(final CTraceProfileName newActiveTraceProfile,
            NotificationChain msgs) {
        final CTraceProfileName oldActiveTraceProfile = this.activeTraceProfile;
        this.activeTraceProfile = newActiveTraceProfile;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE, oldActiveTraceProfile, newActiveTraceProfile);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setActiveTraceProfile(final CTraceProfileName newActiveTraceProfile) {
        if (newActiveTraceProfile != this.activeTraceProfile) {
            NotificationChain msgs = null;
            if (this.activeTraceProfile != null) {
                msgs = ((InternalEObject) this.activeTraceProfile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                - IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE, null, msgs);
            }
            if (newActiveTraceProfile != null) {
                msgs = ((InternalEObject) newActiveTraceProfile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                - IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE, null, msgs);
            }
            msgs = basicSetActiveTraceProfile(newActiveTraceProfile, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE,
                    newActiveTraceProfile, newActiveTraceProfile));
        }
    }

    @Override
    public EList<CTraceProfile> getTraceProfile() {
        if (this.traceProfile == null) {
            this.traceProfile = new EObjectContainmentEList<CTraceProfile>(CTraceProfile.class, this,
                    IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE);
        }
        return this.traceProfile;
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE:
                return ((InternalEList<?>) getTraceProfile()).basicRemove(otherEnd, msgs);
            case IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE:
                return basicSetActiveTraceProfile(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE:
                return getTraceProfile();
            case IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE:
                return getActiveTraceProfile();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE:
                getTraceProfile().clear();
                getTraceProfile().addAll((Collection<? extends CTraceProfile>) newValue);
                return;
            case IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE:
                setActiveTraceProfile((CTraceProfileName) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE:
                getTraceProfile().clear();
                return;
            case IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE:
                setActiveTraceProfile((CTraceProfileName) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTRACE_CONFIG__TRACE_PROFILE:
                return this.traceProfile != null && !this.traceProfile.isEmpty();
            case IsaoModelPackage.CTRACE_CONFIG__ACTIVE_TRACE_PROFILE:
                return this.activeTraceProfile != null;
        }
        return super.eIsSet(featureID);
    }

} // CTraceConfigImpl
