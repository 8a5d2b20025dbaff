/*
 * Extends LUWGenericCommandImpl with five attributes: a LUWTableCompressionType that defaults to
 * NO, three booleans (valueCompression, useValueCompression, useCompression) that default to
 * false, and a tableType string that defaults to null. The typed setters are the only place that
 * raises change notifications. EMF's reflective eGet, eSet, eUnset and eIsSet map feature IDs 4 to
 * 8 onto those accessors in declaration order and defer other IDs to the superclass. The
 * compression type setter turns null into NO, whereas tableType keeps null as given and treats it
 * as unset. The constructor is protected, so creation goes through LUWCompressCommandFactoryImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Compress Table Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl#getCompressionType <em>Compression Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl#isValueCompression <em>Value Compression</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl#isUseValueCompression <em>Use Value Compression</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl#isUseCompression <em>Use Compression</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl#getTableType <em>Table Type</em>}</li>
 * </ul>
 * </p>
 */
public class LUWCompressTableCommandImpl extends LUWGenericCommandImpl implements LUWCompressTableCommand
{
    /**
     * The default value of the '{@link #getCompressionType() <em>Compression Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCompressionType()
     */
    protected static final LUWTableCompressionType COMPRESSION_TYPE_EDEFAULT = LUWTableCompressionType.NO;

    /**
     * The cached value of the '{@link #getCompressionType() <em>Compression Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCompressionType()
     */
    protected LUWTableCompressionType compressionType = COMPRESSION_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #isValueCompression() <em>Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isValueCompression()
     */
    protected static final boolean VALUE_COMPRESSION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isValueCompression() <em>Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isValueCompression()
     */
    protected boolean valueCompression = VALUE_COMPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #isUseValueCompression() <em>Use Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isUseValueCompression()
     */
    protected static final boolean USE_VALUE_COMPRESSION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isUseValueCompression() <em>Use Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isUseValueCompression()
     */
    protected boolean useValueCompression = USE_VALUE_COMPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #isUseCompression() <em>Use Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isUseCompression()
     */
    protected static final boolean USE_COMPRESSION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isUseCompression() <em>Use Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isUseCompression()
     */
    protected boolean useCompression = USE_COMPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getTableType() <em>Table Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableType()
     */
    protected static final String TABLE_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTableType() <em>Table Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableType()
     */
    protected String tableType = TABLE_TYPE_EDEFAULT;

    /**
     * Instances are built by the factory's createLUWCompressTableCommand; all five fields start at
     * their EDEFAULT values.
     */
    protected LUWCompressTableCommandImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return LUWCompressCommandPackage.Literals.LUW_COMPRESS_TABLE_COMMAND;
    }

    @Override
    public LUWTableCompressionType getCompressionType()
    {
        // Not null after any write in this class, since setCompressionType replaces null with NO.
        return compressionType;
    }

    @Override
    public void setCompressionType(LUWTableCompressionType newCompressionType)
    {
        LUWTableCompressionType oldCompressionType = compressionType;
        // Null falls back to NO, so a null argument has the same effect as eUnset(4) and leaves
        // eIsSet(4) false; listeners are then told that NO is the new value.
        compressionType = newCompressionType == null ? COMPRESSION_TYPE_EDEFAULT : newCompressionType;
        // Notifications are built only when listeners are attached, and they are sent even if the
        // value did not change.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCompressionType, compressionType));
    }

    @Override
    public boolean isValueCompression()
    {
        return valueCompression;
    }

    @Override
    public void setValueCompression(boolean newValueCompression)
    {
        boolean oldValueCompression = valueCompression;
        valueCompression = newValueCompression;
        // Each setter uses its own feature ID (4 to 8), and that ID must match the case in eGet,
        // eSet, eUnset and eIsSet for reflective and typed access to stay consistent.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValueCompression, valueCompression));
    }

    @Override
    public boolean isUseValueCompression()
    {
        return useValueCompression;
    }

    @Override
    public void setUseValueCompression(boolean newUseValueCompression)
    {
        boolean oldUseValueCompression = useValueCompression;
        useValueCompression = newUseValueCompression;
        // useValueCompression and valueCompression are separate fields with separate IDs (6 and
        // 5); setting one does not change the other.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUseValueCompression,
            useValueCompression));
    }

    @Override
    public boolean isUseCompression()
    {
        return useCompression;
    }

    @Override
    public void setUseCompression(boolean newUseCompression)
    {
        boolean oldUseCompression = useCompression;
        useCompression = newUseCompression;
        // Likewise useCompression is independent of compressionType: neither setter touches the
        // other field.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUseCompression, useCompression));
    }

    @Override
    public String getTableType()
    {
        return tableType;
    }

    @Override
    public void setTableType(String newTableType)
    {
        String oldTableType = tableType;
        // No null substitution here: null is stored as given and is also the default, so setting
        // null makes eIsSet(8) report false.
        tableType = newTableType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTableType, tableType));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 4:
                return getCompressionType();
            case 5:
                // Booleans are boxed into the shared Boolean.TRUE and Boolean.FALSE constants.
                return isValueCompression() ? Boolean.TRUE : Boolean.FALSE;
            case 6:
                return isUseValueCompression() ? Boolean.TRUE : Boolean.FALSE;
            case 7:
                return isUseCompression() ? Boolean.TRUE : Boolean.FALSE;
            case 8:
                // May return null, which is this attribute's default.
                return getTableType();
        }
        // Any other ID, including those of inherited features, is answered by
        // LUWGenericCommandImpl.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 4:
                // A null value is allowed here and ends up stored as NO.
                setCompressionType((LUWTableCompressionType)newValue);
                return;
            case 5:
                // Cases 5 to 7 unbox their argument, so a null value throws NullPointerException
                // and a non-Boolean throws ClassCastException; use eUnset to restore false.
                setValueCompression((Boolean)newValue);
                return;
            case 6:
                setUseValueCompression((Boolean)newValue);
                return;
            case 7:
                setUseCompression((Boolean)newValue);
                return;
            case 8:
                // A non-String value throws ClassCastException; a null value is stored and clears
                // the attribute.
                setTableType((String)newValue);
                return;
        }
        // Reached only when no case matched, because each handled case returns first.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 4:
                // Unsetting goes through the setters, so listeners are notified exactly as for a
                // typed set.
                setCompressionType(COMPRESSION_TYPE_EDEFAULT);
                return;
            case 5:
                setValueCompression(VALUE_COMPRESSION_EDEFAULT);
                return;
            case 6:
                setUseValueCompression(USE_VALUE_COMPRESSION_EDEFAULT);
                return;
            case 7:
                setUseCompression(USE_COMPRESSION_EDEFAULT);
                return;
            case 8:
                // Resets to null, the declared default.
                setTableType(TABLE_TYPE_EDEFAULT);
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
                // Reference comparison is enough for enum constants; any value other than NO
                // counts as set.
                return compressionType != COMPRESSION_TYPE_EDEFAULT;
            case 5:
                return valueCompression != VALUE_COMPRESSION_EDEFAULT;
            case 6:
                return useValueCompression != USE_VALUE_COMPRESSION_EDEFAULT;
            case 7:
                return useCompression != USE_COMPRESSION_EDEFAULT;
            case 8:
                // With a null default this reduces to tableType != null; the equals branch would
                // apply only if TABLE_TYPE_EDEFAULT were given a non-null value.
                return TABLE_TYPE_EDEFAULT == null ? tableType != null : !TABLE_TYPE_EDEFAULT.equals(tableType);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy shows only the inherited text; otherwise all five fields are appended in
        // declaration order, e.g. a fresh instance ends with " (compressionType: X,
        // valueCompression: false, useValueCompression: false, useCompression: false, tableType:
        // null)", where X is the enum constant's toString.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (compressionType: ");
        result.append(compressionType);
        result.append(", valueCompression: ");
        result.append(valueCompression);
        result.append(", useValueCompression: ");
        result.append(useValueCompression);
        result.append(", useCompression: ");
        result.append(useCompression);
        result.append(", tableType: ");
        result.append(tableType);
        result.append(')');
        return result.toString();
    }

} //LUWCompressTableCommandImpl
