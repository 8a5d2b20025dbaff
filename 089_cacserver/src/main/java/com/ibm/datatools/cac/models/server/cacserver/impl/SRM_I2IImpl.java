package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SRM_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SRM I2I</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRM_I2IImpl#getBeforeImage <em>Before Image</em>}</li>
 * </ul>
 */
public class SRM_I2IImpl extends SRMImpl implements SRM_I2I
{
    /**
     * The default value of the '{@link #getBeforeImage() <em>Before Image</em>}' attribute.
     * @see #getBeforeImage()
     */
    protected static final BeforeImageType BEFORE_IMAGE_EDEFAULT = BeforeImageType.SEND_B4_IMAGE_ON_LITERAL;

    /**
     * The cached value of the '{@link #getBeforeImage() <em>Before Image</em>}' attribute.
     * @see #getBeforeImage()
     */
    protected BeforeImageType beforeImage = BEFORE_IMAGE_EDEFAULT;

    protected SRM_I2IImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return CACServerPackage.Literals.SRM_I2I;
    }

    public BeforeImageType getBeforeImage()
    {
        return beforeImage;
    }

    /**
     * Sets the before image; null falls back to the default value.
     */
    public void setBeforeImage(BeforeImageType newBeforeImage)
    {
        BeforeImageType oldBeforeImage = beforeImage;
        // Null is replaced by the default, so beforeImage is never null. As a result, eUnset and
        // set(null) leave the same state.
        beforeImage = newBeforeImage == null ? BEFORE_IMAGE_EDEFAULT : newBeforeImage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SRM__BEFORE_IMAGE, oldBeforeImage, beforeImage));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            // The before image is SRM's feature, held here with this class's default. Every other ID is
            // passed to the superclass.
            case CACServerPackage.SRM__BEFORE_IMAGE:
                return getBeforeImage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case CACServerPackage.SRM__BEFORE_IMAGE:
                setBeforeImage((BeforeImageType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.SRM__BEFORE_IMAGE:
                setBeforeImage(BEFORE_IMAGE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case CACServerPackage.SRM__BEFORE_IMAGE:
                // The value counts as set only when it differs from the default by reference,
                // which works because enumerator literals are singletons. An explicit set to the
                // default therefore reports as unset.
                return beforeImage != BEFORE_IMAGE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (beforeImage: ");
        result.append(beforeImage);
        result.append(')');
        return result.toString();
    }

} //SRM_I2IImpl
