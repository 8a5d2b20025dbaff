package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>CTask</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTaskImpl#getAgeInSeconds <em>Age In Seconds</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTaskImpl#getProgress <em>Progress</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTaskImpl#getProgressMessage <em>Progress Message</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTaskImpl#getType <em>Type</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CTaskImpl#getUser <em>User</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CTaskImpl extends CTaskIdentifierImpl implements CTask {
    /**
     * The default value of the '{@link #getAgeInSeconds() <em>Age In Seconds</em>}' attribute. <!-- begin-user-doc
     * --><!--
     * end-user-doc -->
     *
     * @see #getAgeInSeconds()
     * @generated
     * @ordered
     */
    protected static final BigInteger AGE_IN_SECONDS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAgeInSeconds() <em>Age In Seconds</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAgeInSeconds()
     * @generated
     * @ordered
     */
    protected BigInteger ageInSeconds = AGE_IN_SECONDS_EDEFAULT;

    /**
     * The default value of the '{@link #getProgress() <em>Progress</em>}' attribute. <!-- begin-user-doc --><!--
     * end-user-doc -->
     *
     * @see #getProgress()
     * @generated
     * @ordered
     */
    protected static final BigDecimal PROGRESS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProgress() <em>Progress</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getProgress()
     * @generated
     * @ordered
     */
    protected BigDecimal progress = PROGRESS_EDEFAULT;

    /**
     * The default value of the '{@link #getProgressMessage() <em>Progress Message</em>}' attribute. <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getProgressMessage()
     * @generated
     * @ordered
     */
    protected static final String PROGRESS_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProgressMessage() <em>Progress Message</em>}' attribute. <!--
     * begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getProgressMessage()
     * @generated
     * @ordered
     */
    protected String progressMessage = PROGRESS_MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getUser() <em>User</em>}' attribute. <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getUser()
     * @generated
     * @ordered
     */
    protected static final String USER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUser() <em>User</em>}' attribute. <!-- begin-user-doc --><!-- end-user-doc -->
     *
     * @see #getUser()
     * @generated
     * @ordered
     */
    protected String user = USER_EDEFAULT;

    protected CTaskImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return IsaoModelPackage.Literals.CTASK;
    }

    @Override
    public BigInteger getAgeInSeconds() {
        return this.ageInSeconds;
    }

    @Override
    public void setAgeInSeconds(final BigInteger newAgeInSeconds) {
        final BigInteger oldAgeInSeconds = this.ageInSeconds;
        this.ageInSeconds = newAgeInSeconds;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTASK__AGE_IN_SECONDS,
                    oldAgeInSeconds, this.ageInSeconds));
        }
    }

    @Override
    public BigDecimal getProgress() {
        return this.progress;
    }

    @Override
    public void setProgress(final BigDecimal newProgress) {
        final BigDecimal oldProgress = this.progress;
        this.progress = newProgress;
        if (eNotificationRequired()) {
            eNotify(
                    new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTASK__PROGRESS, oldProgress, this.progress));
        }
    }

    @Override
    public String getProgressMessage() {
        return this.progressMessage;
    }

    @Override
    public void setProgressMessage(final String newProgressMessage) {
        final String oldProgressMessage = this.progressMessage;
        this.progressMessage = newProgressMessage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTASK__PROGRESS_MESSAGE,
                    oldProgressMessage, this.progressMessage));
        }
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(final String newType) {
        final String oldType = this.type;
        this.type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTASK__TYPE, oldType, this.type));
        }
    }

    @Override
    public String getUser() {
        return this.user;
    }

    @Override
    public void setUser(final String newUser) {
        final String oldUser = this.user;
        this.user = newUser;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CTASK__USER, oldUser, this.user));
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case IsaoModelPackage.CTASK__AGE_IN_SECONDS:
                return getAgeInSeconds();
            case IsaoModelPackage.CTASK__PROGRESS:
                return getProgress();
            case IsaoModelPackage.CTASK__PROGRESS_MESSAGE:
                return getProgressMessage();
            case IsaoModelPackage.CTASK__TYPE:
                return getType();
            case IsaoModelPackage.CTASK__USER:
                return getUser();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case IsaoModelPackage.CTASK__AGE_IN_SECONDS:
                setAgeInSeconds((BigInteger) newValue);
                return;
            case IsaoModelPackage.CTASK__PROGRESS:
                setProgress((BigDecimal) newValue);
                return;
            case IsaoModelPackage.CTASK__PROGRESS_MESSAGE:
                setProgressMessage((String) newValue);
                return;
            case IsaoModelPackage.CTASK__TYPE:
                setType((String) newValue);
                return;
            case IsaoModelPackage.CTASK__USER:
                setUser((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTASK__AGE_IN_SECONDS:
                setAgeInSeconds(AGE_IN_SECONDS_EDEFAULT);
                return;
            case IsaoModelPackage.CTASK__PROGRESS:
                setProgress(PROGRESS_EDEFAULT);
                return;
            case IsaoModelPackage.CTASK__PROGRESS_MESSAGE:
                setProgressMessage(PROGRESS_MESSAGE_EDEFAULT);
                return;
            case IsaoModelPackage.CTASK__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case IsaoModelPackage.CTASK__USER:
                setUser(USER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case IsaoModelPackage.CTASK__AGE_IN_SECONDS:
                return AGE_IN_SECONDS_EDEFAULT == null ? this.ageInSeconds != null
                        : !AGE_IN_SECONDS_EDEFAULT.equals(this.ageInSeconds);
            case IsaoModelPackage.CTASK__PROGRESS:
                return PROGRESS_EDEFAULT == null ? this.progress != null : !PROGRESS_EDEFAULT.equals(this.progress);
            case IsaoModelPackage.CTASK__PROGRESS_MESSAGE:
                return PROGRESS_MESSAGE_EDEFAULT == null ? this.progressMessage != null
                        : !PROGRESS_MESSAGE_EDEFAULT.equals(this.progressMessage);
            case IsaoModelPackage.CTASK__TYPE:
                return TYPE_EDEFAULT == null ? this.type != null : !TYPE_EDEFAULT.equals(this.type);
            case IsaoModelPackage.CTASK__USER:
                return USER_EDEFAULT == null ? this.user != null : !USER_EDEFAULT.equals(this.user);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (ageInSeconds: ");
        result.append(this.ageInSeconds);
        result.append(", progress: ");
        result.append(this.progress);
        result.append(", progressMessage: ");
        result.append(this.progressMessage);
        result.append(", type: ");
        result.append(this.type);
        result.append(", user: ");
        result.append(this.user);
        result.append(')');
        return result.toString();
    }

} // CTaskImpl
