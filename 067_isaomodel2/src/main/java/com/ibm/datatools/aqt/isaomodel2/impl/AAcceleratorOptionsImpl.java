/*
 * EMF implementation of accelerator options. It holds a containment list of CAcceleratorSetting
 * children as feature 0 and an unsettable version, defaulting to _10, as feature 1. The reflective
 * eGet, eSet, eUnset and eIsSet switch on those feature IDs and delegate to the typed accessors.
 * eInverseRemove lets the list drop a child that is moved elsewhere. Version changes build
 * notifications only when eNotificationRequired says listeners need them.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptionsVersion;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AAcceleratorOptionsImpl extends EObjectImpl
  implements AAcceleratorOptions
{
  protected EList<CAcceleratorSetting> acceleratorSetting;
  protected static final AAcceleratorOptionsVersion VERSION_EDEFAULT = AAcceleratorOptionsVersion._10;

  protected AAcceleratorOptionsVersion version = VERSION_EDEFAULT;

  /**
   * Records whether version was set explicitly, because the field alone cannot show it: an
   * explicit _10 and the default look identical.
   */
  protected boolean versionESet;

  protected AAcceleratorOptionsImpl()
  {
  }

  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.AACCELERATOR_OPTIONS;
  }

  public EList<CAcceleratorSetting> getAcceleratorSetting()
  {
    if (this.acceleratorSetting == null)
    {
      // Created lazily on first access. Feature ID 0 binds containment and notifications to this
      // list and must match the ID used in the reflective switches below.
      this.acceleratorSetting = new EObjectContainmentEList(CAcceleratorSetting.class, this, 0);
    }

    return this.acceleratorSetting;
  }

  public AAcceleratorOptionsVersion getVersion()
  {
    return this.version;
  }

  public void setVersion(AAcceleratorOptionsVersion newVersion)
  {
    AAcceleratorOptionsVersion oldVersion = this.version;
    // A null argument stores the default _10 but still counts as set, so setVersion(null) followed
    // by isSetVersion() gives true.
    this.version = (newVersion == null ? VERSION_EDEFAULT : newVersion);
    boolean oldVersionESet = this.versionESet;
    this.versionESet = true;
    // Event type 1 is a SET on feature 1; the last flag marks an unset-to-set change and is true
    // only when versionESet was false before.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 1, oldVersion, this.version, !oldVersionESet));
  }

  public void unsetVersion()
  {
    AAcceleratorOptionsVersion oldVersion = this.version;
    boolean oldVersionESet = this.versionESet;
    this.version = VERSION_EDEFAULT;
    this.versionESet = false;
    // Event type 2 is an UNSET; its flag is true only if the version had been set, so a second
    // unsetVersion in a row reports no set-state change.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 2, 1, oldVersion, VERSION_EDEFAULT, oldVersionESet));
  }

  public boolean isSetVersion()
  {
    return this.versionESet;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID) {
    case 0:
      // Removes the child from the list without calling back into it, because the call comes from
      // the child's side of the containment.
      return ((InternalEList)getAcceleratorSetting()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID) {
    case 0:
      return getAcceleratorSetting();
    case 1:
      return getVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID) {
    case 0:
      getAcceleratorSetting().clear();
      // newValue must be a Collection; all old children are removed before the new ones are added.
      getAcceleratorSetting().addAll((Collection)newValue);
      return;
    case 1:
      setVersion((AAcceleratorOptionsVersion)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID) {
    case 0:
      getAcceleratorSetting().clear();
      return;
    case 1:
      unsetVersion();
      return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID) {
    case 0:
      // Reads the field rather than the getter, so no list gets created; an empty list counts as
      // unset, the same as one never created.
      return (this.acceleratorSetting != null) && (!this.acceleratorSetting.isEmpty());
    case 1:
      return isSetVersion();
    }
    return super.eIsSet(featureID);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (version: ");
    // Prints the version only when set, so an unset object ends with " (version: <unset>)".
    if (this.versionESet) result.append(this.version); else
      result.append("<unset>");
    result.append(')');
    return result.toString();
  }
}
