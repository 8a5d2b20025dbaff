package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Configure Logging Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getLogArchMeth1 <em>Log Arch Meth1</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getLogArchMeth2 <em>Log Arch Meth2</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getLogPrimary <em>Log Primary</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getLogSecondary <em>Log Secondary</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getLogFileSize <em>Log File Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getPrimaryArchiveLogPath <em>Primary Archive Log Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getFailureArchiveLogPath <em>Failure Archive Log Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getNewLogPath <em>New Log Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getMirrorLogPath <em>Mirror Log Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#isInfiniteLogging <em>Infinite Logging</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#isLogIndexBuild <em>Log Index Build</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl#getVendorDLLPath <em>Vendor DLL Path</em>}</li>
 * </ul>
 */
public class LUWConfigureLoggingCommandImpl extends LUWGenericCommandImpl implements LUWConfigureLoggingCommand
{

    /**
     * The default value of the '{@link #getLogArchMeth1() <em>Log Arch Meth1</em>}' attribute.
     * @see #getLogArchMeth1()
     */
    protected static final LUWLogArchMeth1 LOG_ARCH_METH1_EDEFAULT = LUWLogArchMeth1.OFF;

    /**
     * The cached value of the '{@link #getLogArchMeth1() <em>Log Arch Meth1</em>}' attribute.
     * @see #getLogArchMeth1()
     */
    protected LUWLogArchMeth1 logArchMeth1 = LOG_ARCH_METH1_EDEFAULT;

    /**
     * The default value of the '{@link #getLogArchMeth2() <em>Log Arch Meth2</em>}' attribute.
     * @see #getLogArchMeth2()
     */
    protected static final LUWLogArchMeth2 LOG_ARCH_METH2_EDEFAULT = LUWLogArchMeth2.OFF;

    /**
     * The cached value of the '{@link #getLogArchMeth2() <em>Log Arch Meth2</em>}' attribute.
     * @see #getLogArchMeth2()
     */
    protected LUWLogArchMeth2 logArchMeth2 = LOG_ARCH_METH2_EDEFAULT;

    /**
     * The default value of the '{@link #getLogPrimary() <em>Log Primary</em>}' attribute.
     * @see #getLogPrimary()
     */
    protected static final int LOG_PRIMARY_EDEFAULT = 13;

    /**
     * The cached value of the '{@link #getLogPrimary() <em>Log Primary</em>}' attribute.
     * @see #getLogPrimary()
     */
    protected int logPrimary = LOG_PRIMARY_EDEFAULT;

    /**
     * The default value of the '{@link #getLogSecondary() <em>Log Secondary</em>}' attribute.
     * @see #getLogSecondary()
     */
    protected static final int LOG_SECONDARY_EDEFAULT = 4;

    /**
     * The cached value of the '{@link #getLogSecondary() <em>Log Secondary</em>}' attribute.
     * @see #getLogSecondary()
     */
    protected int logSecondary = LOG_SECONDARY_EDEFAULT;

    /**
     * The default value of the '{@link #getLogFileSize() <em>Log File Size</em>}' attribute.
     * @see #getLogFileSize()
     */
    protected static final int LOG_FILE_SIZE_EDEFAULT = 1024;

    /**
     * The cached value of the '{@link #getLogFileSize() <em>Log File Size</em>}' attribute.
     * @see #getLogFileSize()
     */
    protected int logFileSize = LOG_FILE_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #getPrimaryArchiveLogPath() <em>Primary Archive Log Path</em>}' attribute.
     * @see #getPrimaryArchiveLogPath()
     */
    protected static final String PRIMARY_ARCHIVE_LOG_PATH_EDEFAULT = "\"\"";

    /**
     * The cached value of the '{@link #getPrimaryArchiveLogPath() <em>Primary Archive Log Path</em>}' attribute.
     * @see #getPrimaryArchiveLogPath()
     */
    protected String primaryArchiveLogPath = PRIMARY_ARCHIVE_LOG_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getFailureArchiveLogPath() <em>Failure Archive Log Path</em>}' attribute.
     * @see #getFailureArchiveLogPath()
     */
    protected static final String FAILURE_ARCHIVE_LOG_PATH_EDEFAULT = "\"\"";

    /**
     * The cached value of the '{@link #getFailureArchiveLogPath() <em>Failure Archive Log Path</em>}' attribute.
     * @see #getFailureArchiveLogPath()
     */
    protected String failureArchiveLogPath = FAILURE_ARCHIVE_LOG_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getNewLogPath() <em>New Log Path</em>}' attribute.
     * @see #getNewLogPath()
     */
    protected static final String NEW_LOG_PATH_EDEFAULT = "\"\"";

    /**
     * The cached value of the '{@link #getNewLogPath() <em>New Log Path</em>}' attribute.
     * @see #getNewLogPath()
     */
    protected String newLogPath = NEW_LOG_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getMirrorLogPath() <em>Mirror Log Path</em>}' attribute.
     * @see #getMirrorLogPath()
     */
    protected static final String MIRROR_LOG_PATH_EDEFAULT = "\"\"";

    /**
     * The cached value of the '{@link #getMirrorLogPath() <em>Mirror Log Path</em>}' attribute.
     * @see #getMirrorLogPath()
     */
    protected String mirrorLogPath = MIRROR_LOG_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #isInfiniteLogging() <em>Infinite Logging</em>}' attribute.
     * @see #isInfiniteLogging()
     */
    protected static final boolean INFINITE_LOGGING_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isInfiniteLogging() <em>Infinite Logging</em>}' attribute.
     * @see #isInfiniteLogging()
     */
    protected boolean infiniteLogging = INFINITE_LOGGING_EDEFAULT;

    /**
     * The default value of the '{@link #isLogIndexBuild() <em>Log Index Build</em>}' attribute.
     * @see #isLogIndexBuild()
     */
    protected static final boolean LOG_INDEX_BUILD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isLogIndexBuild() <em>Log Index Build</em>}' attribute.
     * @see #isLogIndexBuild()
     */
    protected boolean logIndexBuild = LOG_INDEX_BUILD_EDEFAULT;

    /**
     * The default value of the '{@link #getVendorDLLPath() <em>Vendor DLL Path</em>}' attribute.
     * @see #getVendorDLLPath()
     */
    protected static final String VENDOR_DLL_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVendorDLLPath() <em>Vendor DLL Path</em>}' attribute.
     * @see #getVendorDLLPath()
     */
    protected String vendorDLLPath = VENDOR_DLL_PATH_EDEFAULT;

    /**
     * The constructor is protected, so only a subclass or code in this package can create
     * instances.
     */
    protected LUWConfigureLoggingCommandImpl()
    {
        super();
    }

    /**
     * This ties the object to its EClass. The feature IDs used in the reflective methods below are
     * positions within that class's features.
     */
    @Override
    protected EClass eStaticClass()
    {
        return LUWConfigureLoggingCommandPackage.Literals.LUW_CONFIGURE_LOGGING_COMMAND;
    }

    @Override
    public LUWLogArchMeth1 getLogArchMeth1()
    {
        return logArchMeth1;
    }

    @Override
    public void setLogArchMeth1(LUWLogArchMeth1 newLogArchMeth1)
    {
        LUWLogArchMeth1 oldLogArchMeth1 = logArchMeth1;
        // A null argument is replaced by the default OFF literal, so this field is never null and
        // eIsSet can compare it by identity. Passing null behaves like eUnset, including the
        // notification.
        logArchMeth1 = newLogArchMeth1 == null ? LOG_ARCH_METH1_EDEFAULT : newLogArchMeth1;
        // The notification object is built only when some adapter listens. It is sent even when
        // the new value equals the old one, so listeners may see SET events with equal old and new
        // values.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLogArchMeth1, logArchMeth1));
    }

    @Override
    public LUWLogArchMeth2 getLogArchMeth2()
    {
        return logArchMeth2;
    }

    @Override
    public void setLogArchMeth2(LUWLogArchMeth2 newLogArchMeth2)
    {
        LUWLogArchMeth2 oldLogArchMeth2 = logArchMeth2;
        // Same null-to-OFF rule as the first archive method, so this field is never null either.
        logArchMeth2 = newLogArchMeth2 == null ? LOG_ARCH_METH2_EDEFAULT : newLogArchMeth2;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLogArchMeth2, logArchMeth2));
    }

    @Override
    public int getLogPrimary()
    {
        return logPrimary;
    }

    /**
     * No range check is made: zero, negative or any other int is stored as given.
     */
    @Override
    public void setLogPrimary(int newLogPrimary)
    {
        int oldLogPrimary = logPrimary;
        logPrimary = newLogPrimary;
        // The int overload of ENotificationImpl is chosen, so listeners read these values through
        // the int accessors of the notification rather than as boxed objects.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLogPrimary, logPrimary));
    }

    @Override
    public int getLogSecondary()
    {
        return logSecondary;
    }

    @Override
    public void setLogSecondary(int newLogSecondary)
    {
        int oldLogSecondary = logSecondary;
        logSecondary = newLogSecondary;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLogSecondary, logSecondary));
    }

    @Override
    public int getLogFileSize()
    {
        return logFileSize;
    }

    @Override
    public void setLogFileSize(int newLogFileSize)
    {
        int oldLogFileSize = logFileSize;
        logFileSize = newLogFileSize;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLogFileSize, logFileSize));
    }

    @Override
    public String getPrimaryArchiveLogPath()
    {
        return primaryArchiveLogPath;
    }

    @Override
    public void setPrimaryArchiveLogPath(String newPrimaryArchiveLogPath)
    {
        String oldPrimaryArchiveLogPath = primaryArchiveLogPath;
        // Unlike the enum setters, null is stored as given. Because the default is not null, a
        // null path makes eIsSet report the feature as set and makes toString print "null".
        primaryArchiveLogPath = newPrimaryArchiveLogPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPrimaryArchiveLogPath, primaryArchiveLogPath));
    }

    @Override
    public String getFailureArchiveLogPath()
    {
        return failureArchiveLogPath;
    }

    @Override
    public void setFailureArchiveLogPath(String newFailureArchiveLogPath)
    {
        String oldFailureArchiveLogPath = failureArchiveLogPath;
        failureArchiveLogPath = newFailureArchiveLogPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFailureArchiveLogPath, failureArchiveLogPath));
    }

    @Override
    public String getNewLogPath()
    {
        return newLogPath;
    }

    @Override
    public void setNewLogPath(String newNewLogPath)
    {
        String oldNewLogPath = newLogPath;
        newLogPath = newNewLogPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldNewLogPath, newLogPath));
    }

    @Override
    public String getMirrorLogPath()
    {
        return mirrorLogPath;
    }

    @Override
    public void setMirrorLogPath(String newMirrorLogPath)
    {
        String oldMirrorLogPath = mirrorLogPath;
        mirrorLogPath = newMirrorLogPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldMirrorLogPath, mirrorLogPath));
    }

    @Override
    public boolean isInfiniteLogging()
    {
        return infiniteLogging;
    }

    @Override
    public void setInfiniteLogging(boolean newInfiniteLogging)
    {
        boolean oldInfiniteLogging = infiniteLogging;
        // Booleans use the boolean overload of ENotificationImpl; as with the ints, the value is
        // not boxed in the notification.
        infiniteLogging = newInfiniteLogging;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInfiniteLogging, infiniteLogging));
    }

    @Override
    public boolean isLogIndexBuild()
    {
        return logIndexBuild;
    }

    @Override
    public void setLogIndexBuild(boolean newLogIndexBuild)
    {
        boolean oldLogIndexBuild = logIndexBuild;
        logIndexBuild = newLogIndexBuild;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLogIndexBuild, logIndexBuild));
    }

    @Override
    public String getVendorDLLPath()
    {
        return vendorDLLPath;
    }

    @Override
    public void setVendorDLLPath(String newVendorDLLPath)
    {
        String oldVendorDLLPath = vendorDLLPath;
        vendorDLLPath = newVendorDLLPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldVendorDLLPath, vendorDLLPath));
    }

    /**
     * Feature IDs 4 through 15 must match the numbering of this class's features in the package
     * metadata and the IDs each setter puts in its notification. Any other ID, including those of
     * inherited features, goes to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 4:
                return getLogArchMeth1();
            case 5:
                return getLogArchMeth2();
            case 6:
                return getLogPrimary();
            case 7:
                return getLogSecondary();
            case 8:
                return getLogFileSize();
            case 9:
                return getPrimaryArchiveLogPath();
            case 10:
                return getFailureArchiveLogPath();
            case 11:
                return getNewLogPath();
            case 12:
                return getMirrorLogPath();
            case 13:
                // Boolean and int values come back boxed, so callers of eGet receive Boolean and
                // Integer objects, never null.
                return isInfiniteLogging();
            case 14:
                return isLogIndexBuild();
            case 15:
                return getVendorDLLPath();
        }
        // Only IDs outside 4 to 15 reach this call; those are inherited features handled by the
        // superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * newValue must already have the feature's type. A wrong type throws ClassCastException, and
     * null for an int or boolean feature throws NullPointerException when unboxed. Null for an
     * enum feature resets it to OFF.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 4:
                setLogArchMeth1((LUWLogArchMeth1) newValue);
                return;
            case 5:
                setLogArchMeth2((LUWLogArchMeth2) newValue);
                return;
            case 6:
                // Unboxing here means a null newValue throws NullPointerException before the
                // setter runs.
                setLogPrimary((Integer) newValue);
                return;
            case 7:
                setLogSecondary((Integer) newValue);
                return;
            case 8:
                setLogFileSize((Integer) newValue);
                return;
            case 9:
                setPrimaryArchiveLogPath((String) newValue);
                return;
            case 10:
                setFailureArchiveLogPath((String) newValue);
                return;
            case 11:
                setNewLogPath((String) newValue);
                return;
            case 12:
                setMirrorLogPath((String) newValue);
                return;
            case 13:
                // Unboxing here means a null newValue throws NullPointerException before the
                // setter runs.
                setInfiniteLogging((Boolean) newValue);
                return;
            case 14:
                setLogIndexBuild((Boolean) newValue);
                return;
            case 15:
                setVendorDLLPath((String) newValue);
                return;
        }
        // Only IDs outside 4 to 15 reach this call; those are inherited features handled by the
        // superclass.
        super.eSet(featureID, newValue);
    }

    /**
     * Each case restores the declared default through the public setter, so listeners receive a
     * SET notification rather than an UNSET one. Afterwards eIsSet returns false.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 4:
                // Unsetting an enum feature could equally pass null, since the setter maps null to
                // this same default.
                setLogArchMeth1(LOG_ARCH_METH1_EDEFAULT);
                return;
            case 5:
                setLogArchMeth2(LOG_ARCH_METH2_EDEFAULT);
                return;
            case 6:
                setLogPrimary(LOG_PRIMARY_EDEFAULT);
                return;
            case 7:
                setLogSecondary(LOG_SECONDARY_EDEFAULT);
                return;
            case 8:
                setLogFileSize(LOG_FILE_SIZE_EDEFAULT);
                return;
            case 9:
                setPrimaryArchiveLogPath(PRIMARY_ARCHIVE_LOG_PATH_EDEFAULT);
                return;
            case 10:
                setFailureArchiveLogPath(FAILURE_ARCHIVE_LOG_PATH_EDEFAULT);
                return;
            case 11:
                setNewLogPath(NEW_LOG_PATH_EDEFAULT);
                return;
            case 12:
                setMirrorLogPath(MIRROR_LOG_PATH_EDEFAULT);
                return;
            case 13:
                setInfiniteLogging(INFINITE_LOGGING_EDEFAULT);
                return;
            case 14:
                setLogIndexBuild(LOG_INDEX_BUILD_EDEFAULT);
                return;
            case 15:
                // The vendor DLL path is the only attribute whose default is null, so unsetting it
                // stores null.
                setVendorDLLPath(VENDOR_DLL_PATH_EDEFAULT);
                return;
        }
        // Only IDs outside 4 to 15 reach this call; those are inherited features handled by the
        // superclass.
        super.eUnset(featureID);
    }

    /**
     * Set means different from the default, not ever assigned. Explicitly assigning the default,
     * such as 13 for the primary log count or false for a flag, reports the feature as unset, and
     * anything that consults eIsSet treats it as untouched.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 4:
                // Identity comparison is enough because enum literals are single instances and the
                // setter never stores null.
                return logArchMeth1 != LOG_ARCH_METH1_EDEFAULT;
            case 5:
                return logArchMeth2 != LOG_ARCH_METH2_EDEFAULT;
            case 6:
                return logPrimary != LOG_PRIMARY_EDEFAULT;
            case 7:
                return logSecondary != LOG_SECONDARY_EDEFAULT;
            case 8:
                // An explicit 1024 for the log file size reads as unset, the same as never
                // assigning it.
                return logFileSize != LOG_FILE_SIZE_EDEFAULT;
            case 9:
                // The default for each path attribute is a two-character string of two
                // double-quote marks, not an empty string. An empty string and null therefore both
                // count as set here, and only that exact two-character value reads as unset.
                return PRIMARY_ARCHIVE_LOG_PATH_EDEFAULT == null ? primaryArchiveLogPath != null : !PRIMARY_ARCHIVE_LOG_PATH_EDEFAULT.equals(primaryArchiveLogPath);
            case 10:
                return FAILURE_ARCHIVE_LOG_PATH_EDEFAULT == null ? failureArchiveLogPath != null : !FAILURE_ARCHIVE_LOG_PATH_EDEFAULT.equals(failureArchiveLogPath);
            case 11:
                return NEW_LOG_PATH_EDEFAULT == null ? newLogPath != null : !NEW_LOG_PATH_EDEFAULT.equals(newLogPath);
            case 12:
                return MIRROR_LOG_PATH_EDEFAULT == null ? mirrorLogPath != null : !MIRROR_LOG_PATH_EDEFAULT.equals(mirrorLogPath);
            case 13:
                // Since the default is false, only true counts as set for either flag.
                return infiniteLogging != INFINITE_LOGGING_EDEFAULT;
            case 14:
                return logIndexBuild != LOG_INDEX_BUILD_EDEFAULT;
            case 15:
                // With a null default this reduces to a plain non-null test, so an empty string
                // counts as set.
                return VENDOR_DLL_PATH_EDEFAULT == null ? vendorDLLPath != null : !VENDOR_DLL_PATH_EDEFAULT.equals(vendorDLLPath);
        }
        // Only IDs outside 4 to 15 reach this call; those are inherited features handled by the
        // superclass.
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // An unresolved proxy gets only the base description, without the attribute list.
        if (eIsProxy())
            return super.toString();

        // The attribute list follows the base description in declaration order. A fresh instance
        // shows "logPrimary: 13, logSecondary: 4, logFileSize: 1024", then the path defaults
        // printed as two quote marks, then "infiniteLogging: false, logIndexBuild: false,
        // vendorDLLPath: null".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (logArchMeth1: ");
        result.append(logArchMeth1);
        result.append(", logArchMeth2: ");
        result.append(logArchMeth2);
        result.append(", logPrimary: ");
        result.append(logPrimary);
        result.append(", logSecondary: ");
        result.append(logSecondary);
        result.append(", logFileSize: ");
        result.append(logFileSize);
        result.append(", primaryArchiveLogPath: ");
        result.append(primaryArchiveLogPath);
        result.append(", failureArchiveLogPath: ");
        result.append(failureArchiveLogPath);
        result.append(", newLogPath: ");
        result.append(newLogPath);
        result.append(", mirrorLogPath: ");
        result.append(mirrorLogPath);
        result.append(", infiniteLogging: ");
        result.append(infiniteLogging);
        result.append(", logIndexBuild: ");
        result.append(logIndexBuild);
        result.append(", vendorDLLPath: ");
        result.append(vendorDLLPath);
        result.append(')');
        return result.toString();
    }
}
