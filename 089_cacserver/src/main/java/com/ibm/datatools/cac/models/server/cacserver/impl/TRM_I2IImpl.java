package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TRM_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TRM I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRM_I2IImpl#getApply <em>Apply</em>}</li>
 * </ul>
 */
public class TRM_I2IImpl extends TRMImpl implements TRM_I2I
{
    /**
     * The default value of the '{@link #getApply() <em>Apply</em>}' attribute.
     * @see #getApply()
     */
    protected static final ApplyType APPLY_EDEFAULT = ApplyType.STANDARD_APPLY_LITERAL;

    /**
     * The cached value of the '{@link #getApply() <em>Apply</em>}' attribute.
     * @see #getApply()
     */
    protected ApplyType apply = APPLY_EDEFAULT;

    protected TRM_I2IImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return CACServerPackage.Literals.TRM_I2I;
    }

    public ApplyType getApply()
    {
        return apply;
    }

    /**
     * Sets the apply type; null falls back to the default value.
     */
    public void setApply(ApplyType newApply)
    {
        ApplyType oldApply = apply;
        // A null argument falls back to STANDARD_APPLY_LITERAL, so apply is never null and the
        // value is always printable.
        apply = newApply == null ? APPLY_EDEFAULT : newApply;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TRM__APPLY, oldApply, apply));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            // The apply type is TRM's feature, held here. Other IDs go to TRMImpl.
            case CACServerPackage.TRM__APPLY:
                return getApply();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case CACServerPackage.TRM__APPLY:
                setApply((ApplyType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.TRM__APPLY:
                // Resetting goes through the setter, so listeners receive a SET notification
                // carrying the default value.
                setApply(APPLY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.TRM__APPLY:
                // This is a reference comparison against the singleton default, so explicitly
                // choosing the standard apply type still reports as unset.
                return apply != APPLY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (apply: ");
        result.append(apply);
        result.append(')');
        return result.toString();
    }

} //TRM_I2IImpl
