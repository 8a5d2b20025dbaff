/*
 * Holds a contained mart and an unsettable version value, and reports changes to listeners.
 * setMart first detaches the old mart and attaches the new one through inverse calls. It then
 * records its own change and dispatches all collected notifications at once. The version keeps a
 * separate set flag, so "unset" and "set to the default _10" can be told apart. The reflective
 * eGet, eSet, eUnset and eIsSet methods route each feature id to these accessors.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.MartModelType;
import com.ibm.datatools.aqt.aqtdefs.MartType;
import com.ibm.datatools.aqt.aqtdefs.VersionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Mart Model Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartModelTypeImpl#getMart <em>Mart</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartModelTypeImpl#getVersion <em>Version</em>}</li>
 * </ul>
 */
public class MartModelTypeImpl extends EObjectImpl implements MartModelType {
  /**
   * The cached value of the '{@link #getMart() <em>Mart</em>}' containment reference.
   * @see #getMart()
   */
  protected MartType mart;

  /**
   * _10 is used both as the initial value and whenever the version is set to null or unset.
   */
  protected static final VersionType VERSION_EDEFAULT = VersionType._10;

  protected VersionType version = VERSION_EDEFAULT;

  /**
   * Whether the version has been set, which tells an explicit default apart from none.
   */
  protected boolean versionESet;

  protected MartModelTypeImpl() {
    super();
  }

  protected EClass eStaticClass() {
    return AqtDefsPackage.Literals.MART_MODEL_TYPE;
  }

  public MartType getMart() {
    return mart;
  }

  /**
   * Changes only this side of the containment and adds a SET notification to msgs, or starts a
   * chain if msgs is null; the mart's own container link is handled by the caller.
   */
  public NotificationChain basicSetMart(MartType newMart, NotificationChain msgs) {
    MartType oldMart = mart;
    mart = newMart;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AqtDefsPackage.MART_MODEL_TYPE__MART, oldMart, newMart);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setMart(MartType newMart) {
    // Compares by identity; giving the same object again only sends a notification whose old and
    // new values are the same.
    if (newMart != mart) {
      NotificationChain msgs = null;
      if (mart != null)
        msgs = ((InternalEObject)mart).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AqtDefsPackage.MART_MODEL_TYPE__MART, null, msgs);
      if (newMart != null)
        msgs = ((InternalEObject)newMart).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AqtDefsPackage.MART_MODEL_TYPE__MART, null, msgs);
      msgs = basicSetMart(newMart, msgs);
      // Dispatching once, after both ends are updated, means listeners never see a half-moved
      // mart.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.MART_MODEL_TYPE__MART, newMart, newMart));
  }

  public VersionType getVersion() {
    return version;
  }

  public void setVersion(VersionType newVersion) {
    VersionType oldVersion = version;
    // A null argument is stored as the default, yet the version still counts as set; for example,
    // setVersion(null) leaves _10 with isSetVersion() true.
    version = newVersion == null ? VERSION_EDEFAULT : newVersion;
    boolean oldVersionESet = versionESet;
    versionESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.MART_MODEL_TYPE__VERSION, oldVersion, version, !oldVersionESet));
  }

  public void unsetVersion() {
    VersionType oldVersion = version;
    boolean oldVersionESet = versionESet;
    version = VERSION_EDEFAULT;
    versionESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, AqtDefsPackage.MART_MODEL_TYPE__VERSION, oldVersion, VERSION_EDEFAULT, oldVersionESet));
  }

  public boolean isSetVersion() {
    return versionESet;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case AqtDefsPackage.MART_MODEL_TYPE__MART:
        // Called when the mart is being taken from this container elsewhere; only this side is
        // cleared, since the mart's side is already being handled.
        return basicSetMart(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case AqtDefsPackage.MART_MODEL_TYPE__MART:
        return getMart();
      case AqtDefsPackage.MART_MODEL_TYPE__VERSION:
        return getVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case AqtDefsPackage.MART_MODEL_TYPE__MART:
        setMart((MartType)newValue);
        return;
      case AqtDefsPackage.MART_MODEL_TYPE__VERSION:
        setVersion((VersionType)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.MART_MODEL_TYPE__MART:
        // Setting null goes through setMart, so the old mart is detached through the inverse call
        // as well.
        setMart((MartType)null);
        return;
      case AqtDefsPackage.MART_MODEL_TYPE__VERSION:
        unsetVersion();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.MART_MODEL_TYPE__MART:
        return mart != null;
      case AqtDefsPackage.MART_MODEL_TYPE__VERSION:
        return isSetVersion();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // Proxies print only the base form, without reading the version.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (version: ");
    // Prints "<unset>" when the flag is false, even though getVersion() then returns _10; the mart
    // is not printed.
    if (versionESet) result.append(version); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //MartModelTypeImpl
