/*
 * A model object that holds one string attribute, the database directory, on top of the name that
 * ENamedElementImpl already carries. The typed getter and setter store the value, and the setter
 * sends a SET notification when listeners need one. The reflective methods eGet, eSet, eUnset and
 * eIsSet send feature ID 2 to these accessors and pass every other ID to the superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWRestoreTargetDatabaseImpl extends ENamedElementImpl implements LUWRestoreTargetDatabase {
    /**
     * The default value of the '{@link #getDatabaseDirectory() <em>Database Directory</em>}' attribute.
     * @see #getDatabaseDirectory()
     */
    protected static final String DATABASE_DIRECTORY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDatabaseDirectory() <em>Database Directory</em>}' attribute.
     * @see #getDatabaseDirectory()
     */
    protected String databaseDirectory = DATABASE_DIRECTORY_EDEFAULT;

    protected LUWRestoreTargetDatabaseImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The reflective methods resolve this object's features through the EClass returned here.
        return LUWRestoreCommandPackage.Literals.LUW_RESTORE_TARGET_DATABASE;
    }

    public String getDatabaseDirectory() {
        return databaseDirectory;
    }

    public void setDatabaseDirectory(String newDatabaseDirectory) {
        // The old value is captured before it is overwritten, so the notification can carry both
        // the old and the new value.
        String oldDatabaseDirectory = databaseDirectory;
        databaseDirectory = newDatabaseDirectory;
        // feature ID 2 is the database directory attribute
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDatabaseDirectory, databaseDirectory));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        // Any ID other than 2, such as an inherited feature, falls through to the superclass.
        case 2:
            return getDatabaseDirectory();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 2:
            setDatabaseDirectory((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 2:
            // The reset goes through the setter, so listeners also receive a SET notification back
            // to null.
            setDatabaseDirectory(DATABASE_DIRECTORY_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 2:
            // The default is null, so this reduces to a non-null check, and an empty string counts
            // as set.
            return DATABASE_DIRECTORY_EDEFAULT == null ? databaseDirectory != null : !DATABASE_DIRECTORY_EDEFAULT.equals(databaseDirectory);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited form and leaves out the attribute.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (databaseDirectory: ");
        // A directory that was never set prints as " (databaseDirectory: null)".
        result.append(databaseDirectory);
        result.append(')');
        return result.toString();
    }

} //LUWRestoreTargetDatabaseImpl
