/*
 * Adds a single boolean, compress, to the command behaviour inherited from LUWGenericCommandImpl.
 * It can be reached through isCompress and setCompress, and through EMF's reflective accessors,
 * which route feature ID 4 to this field and defer every other ID to the superclass. Every
 * reflective write, including eUnset, goes through setCompress, so change notifications come from
 * one place. The constructor is protected, and LUWCompressCommandFactoryImpl creates the
 * instances.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Compress Index Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandImpl#isCompress <em>Compress</em>}</li>
 * </ul>
 * </p>
 */
public class LUWCompressIndexCommandImpl extends LUWGenericCommandImpl implements LUWCompressIndexCommand
{
    /**
     * The default value of the '{@link #isCompress() <em>Compress</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCompress()
     */
    protected static final boolean COMPRESS_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCompress() <em>Compress</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCompress()
     */
    protected boolean compress = COMPRESS_EDEFAULT;

    /**
     * Reached through the factory's createLUWCompressIndexCommand, since the constructor is not
     * public.
     */
    protected LUWCompressIndexCommandImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return LUWCompressCommandPackage.Literals.LUW_COMPRESS_INDEX_COMMAND;
    }

    @Override
    public boolean isCompress()
    {
        return compress;
    }

    @Override
    public void setCompress(boolean newCompress)
    {
        boolean oldCompress = compress;
        compress = newCompress;
        // Listeners receive the old and new value; no equality check is made, so setting the same
        // value still notifies them.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCompress, compress));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 4:
                // Boxes through the shared Boolean constants instead of allocating a new object.
                return isCompress() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 4:
                // The cast unboxes, so passing null here throws NullPointerException instead of
                // clearing the flag; use eUnset to restore false.
                setCompress((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 4:
                setCompress(COMPRESS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 4:
                // Only true counts as set, so eIsSet is false again after eUnset or
                // setCompress(false).
                return compress != COMPRESS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy shows only the inherited text; otherwise the output ends with e.g. " (compress:
        // false)".
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (compress: ");
        result.append(compress);
        result.append(')');
        return result.toString();
    }

} //LUWCompressIndexCommandImpl
