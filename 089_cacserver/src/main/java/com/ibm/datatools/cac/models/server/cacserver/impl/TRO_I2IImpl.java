package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TRO_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TRO I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRO_I2IImpl#getDbdName <em>Dbd Name</em>}</li>
 * </ul>
 */
public class TRO_I2IImpl extends TROImpl implements TRO_I2I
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

    protected TRO_I2IImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return CACServerPackage.Literals.TRO_I2I;
    }

    public String getDbdName()
    {
        return dbdName;
    }

    /**
     * Null is stored as is; there is no fallback for this attribute.
     */
    public void setDbdName(String newDbdName)
    {
        String oldDbdName = dbdName;
        dbdName = newDbdName;
        super.dbdName = newDbdName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TRO__DBD_NAME, oldDbdName, dbdName));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            // The DBD name is TRO's feature, held here. Other IDs go to TROImpl.
            case CACServerPackage.TRO__DBD_NAME:
                return getDbdName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case CACServerPackage.TRO__DBD_NAME:
                setDbdName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.TRO__DBD_NAME:
                setDbdName(DBD_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.TRO__DBD_NAME:
                // Because the default is null, any non-null name, including an empty string,
                // counts as set.
                return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT.equals(dbdName);
        }
        return super.eIsSet(featureID);
    }

    public String toString()
    {
        // A proxy prints only the superclass form, so an unresolved object does not show an
        // attribute value.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dbdName: ");
        result.append(dbdName);
        result.append(')');
        return result.toString();
    }

} //TRO_I2IImpl
