/*
 * Holds four values for an EMF model object: a DBD name, a before-image setting, an apply type and
 * a parallel-allowed flag. Callers reach them through typed getters and setters, or through EMF's
 * reflective eGet, eSet, eUnset and eIsSet keyed by feature ID. Each setter saves the old value,
 * stores the new one and, only when listeners need it, sends a SET notification that carries both
 * values. The reflective methods call those setters, so reflective writes notify listeners as
 * well. Any feature ID not matched here goes on to TempRORMImpl.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TempRORM_I2IImpl extends TempRORMImpl implements TempRORM_I2I
{
  /**
   * The default is null, so an unset name and an explicitly set null look the same to eIsSet.
   */
  protected static final String DBD_NAME_EDEFAULT = null;
	protected String dbdName = DBD_NAME_EDEFAULT;
	/**
	 * These enum defaults are also what the matching setter stores when it is given null, so the
	 * two enum fields never hold null.
	 */
	protected static final BeforeImageType SR_MBEFORE_IMAGE_EDEFAULT = BeforeImageType.SEND_B4_IMAGE_ON_LITERAL;
	protected BeforeImageType sRMbeforeImage = SR_MBEFORE_IMAGE_EDEFAULT;
	protected static final ApplyType TR_MAPPLY_EDEFAULT = ApplyType.STANDARD_APPLY_LITERAL;
	protected ApplyType tRMapply = TR_MAPPLY_EDEFAULT;
	/**
	 * The flag starts true, so eIsSet reports it as set only while it is false.
	 */
	protected static final boolean SPARALLEL_ALLOWED_EDEFAULT = true;
	protected boolean sParallelAllowed = SPARALLEL_ALLOWED_EDEFAULT;
	
  protected TempRORM_I2IImpl()
	{
		super();
	}
	
	@Override
	protected EClass eStaticClass()
	{
		// EMF's reflective machinery uses this class object to find the features of this object.
		return CACServerPackage.Literals.TEMP_RORM_I2I;
	}
	
  public String getDbdName() {
    return dbdName;
  }

  public void setDbdName(String newDbdName) {
    String oldDbdName = dbdName;
    dbdName = newDbdName;
    // The old value is captured first so the notification can carry both values. A null name is
    // stored as given.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_RORM_I2I__DBD_NAME, oldDbdName, dbdName));
  }

  public BeforeImageType getSRMbeforeImage() {
    return sRMbeforeImage;
  }

  public void setSRMbeforeImage(BeforeImageType newSRMbeforeImage) {
    BeforeImageType oldSRMbeforeImage = sRMbeforeImage;
    // Null is replaced by the default, so setSRMbeforeImage(null) stores SEND_B4_IMAGE_ON_LITERAL
    // and eIsSet then returns false.
    sRMbeforeImage = newSRMbeforeImage == null ? SR_MBEFORE_IMAGE_EDEFAULT : newSRMbeforeImage;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_RORM__S_R_MBEFORE_IMAGE, oldSRMbeforeImage, sRMbeforeImage));
  }

  public ApplyType getTRMapply() {
    return tRMapply;
  }

  public void setTRMapply(ApplyType newTRMapply) {
    ApplyType oldTRMapply = tRMapply;
    // The same null-to-default rule applies here: null stores STANDARD_APPLY_LITERAL.
    tRMapply = newTRMapply == null ? TR_MAPPLY_EDEFAULT : newTRMapply;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_RORM__T_R_MAPPLY, oldTRMapply, tRMapply));
  }

  public boolean isSParallelAllowed() {
    return sParallelAllowed;
  }

  public void setSParallelAllowed(boolean newSParallelAllowed) {
    boolean oldSParallelAllowed = sParallelAllowed;
    // The value is a primitive, so there is no null case to replace with the default.
    sParallelAllowed = newSParallelAllowed;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_RORM__S_PARALLEL_ALLOWED, oldSParallelAllowed, sParallelAllowed));
  }

  @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
      // The feature IDs are the package's (the DBD name this class's own, the others TempRORM's, whose
      // values this class holds); they match the setters' notifications; anything else falls through
      // to the superclass.
      case CACServerPackage.TEMP_RORM_I2I__DBD_NAME:
        return getDbdName();
      case CACServerPackage.TEMP_RORM__S_R_MBEFORE_IMAGE:
        return getSRMbeforeImage();
      case CACServerPackage.TEMP_RORM__T_R_MAPPLY:
        return getTRMapply();
      case CACServerPackage.TEMP_RORM__S_PARALLEL_ALLOWED:
        // The primitive flag is boxed because eGet must return an Object.
        return isSParallelAllowed() ? Boolean.TRUE : Boolean.FALSE;
    }
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
      case CACServerPackage.TEMP_RORM_I2I__DBD_NAME:
        setDbdName((String)newValue);
        return;
      case CACServerPackage.TEMP_RORM__S_R_MBEFORE_IMAGE:
        setSRMbeforeImage((BeforeImageType)newValue);
        return;
      case CACServerPackage.TEMP_RORM__T_R_MAPPLY:
        setTRMapply((ApplyType)newValue);
        return;
      case CACServerPackage.TEMP_RORM__S_PARALLEL_ALLOWED:
        // The cast Boolean is unboxed, so newValue must be a non-null Boolean.
        setSParallelAllowed((Boolean)newValue);
        return;
    }
		// IDs not matched above, including those TempRORMImpl handles, go to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
      case CACServerPackage.TEMP_RORM_I2I__DBD_NAME:
        // Unsetting goes through the setters, so it notifies listeners just like a normal set and
        // leaves the field equal to its default.
        setDbdName(DBD_NAME_EDEFAULT);
        return;
      case CACServerPackage.TEMP_RORM__S_R_MBEFORE_IMAGE:
        setSRMbeforeImage(SR_MBEFORE_IMAGE_EDEFAULT);
        return;
      case CACServerPackage.TEMP_RORM__T_R_MAPPLY:
        setTRMapply(TR_MAPPLY_EDEFAULT);
        return;
      case CACServerPackage.TEMP_RORM__S_PARALLEL_ALLOWED:
        setSParallelAllowed(SPARALLEL_ALLOWED_EDEFAULT);
        return;
    }
	  super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
      case CACServerPackage.TEMP_RORM_I2I__DBD_NAME:
        // Because the default is null, this reduces to dbdName != null.
        return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT.equals(dbdName);
      case CACServerPackage.TEMP_RORM__S_R_MBEFORE_IMAGE:
        // Enum literals are single instances, so an identity comparison with the default is
        // enough.
        return sRMbeforeImage != SR_MBEFORE_IMAGE_EDEFAULT;
      case CACServerPackage.TEMP_RORM__T_R_MAPPLY:
        return tRMapply != TR_MAPPLY_EDEFAULT;
      case CACServerPackage.TEMP_RORM__S_PARALLEL_ALLOWED:
        return sParallelAllowed != SPARALLEL_ALLOWED_EDEFAULT;
    }
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// For a proxy, only the superclass text is returned and the four values are not appended.
		if (eIsProxy()) return super.toString();

		// The four values are appended after the superclass text, e.g. " (dbdName: null, ...,
		// sParallelAllowed: true)" for a fresh object.
		StringBuffer result = new StringBuffer(super.toString());
    result.append(" (dbdName: ");
    result.append(dbdName);
    result.append(", sRMbeforeImage: ");
    result.append(sRMbeforeImage);
    result.append(", tRMapply: ");
    result.append(tRMapply);
    result.append(", sParallelAllowed: ");
    result.append(sParallelAllowed);
    result.append(')');
		return result.toString();
	}
} //TempRORM_I2IImpl
