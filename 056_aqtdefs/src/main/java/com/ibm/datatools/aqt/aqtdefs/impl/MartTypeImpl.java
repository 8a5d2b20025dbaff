/*
 * Holds a mart's id, name and aqt entries, and reports changes to listeners. The aqt entries are
 * stored in the group feature map, so both features read and write the same underlying entries.
 * The id and name are plain attributes that default to null and notify on every set. The
 * reflective eGet, eSet, eUnset and eIsSet methods route each feature id to these accessors.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.AqtType;
import com.ibm.datatools.aqt.aqtdefs.MartType;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Mart Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartTypeImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartTypeImpl#getAqt <em>Aqt</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.MartTypeImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class MartTypeImpl extends EObjectImpl implements MartType {
  /**
   * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
   * @see #getGroup()
   */
  protected FeatureMap group;

  /**
   * With a null default, eIsSet counts the id as set whenever it is non-null.
   */
  protected static final BigInteger ID_EDEFAULT = null;

  protected BigInteger id = ID_EDEFAULT;

  protected static final String NAME_EDEFAULT = null;

  protected String name = NAME_EDEFAULT;

  protected MartTypeImpl() {
    super();
  }

  protected EClass eStaticClass() {
    return AqtDefsPackage.Literals.MART_TYPE;
  }

  /**
   * The group is created on first access; eIsSet checks the field directly so that it does not
   * create one.
   */
  public FeatureMap getGroup() {
    if (group == null) {
      group = new BasicFeatureMap(this, AqtDefsPackage.MART_TYPE__GROUP);
    }
    return group;
  }

  /**
   * The aqt entries are kept in the group feature map; this list is a view over it.
   */
  public EList<AqtType> getAqt() {
    return getGroup().list(AqtDefsPackage.Literals.MART_TYPE__AQT);
  }

  public BigInteger getId() {
    return id;
  }

  /**
   * There is no check for an equal value, so setting the same id again still sends a SET
   * notification.
   */
  public void setId(BigInteger newId) {
    BigInteger oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.MART_TYPE__ID, oldId, id));
  }

  public String getName() {
    return name;
  }

  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.MART_TYPE__NAME, oldName, name));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case AqtDefsPackage.MART_TYPE__GROUP:
        // Removing a contained object goes through the feature map, whether the removal arrives
        // through group or through the aqt view.
        return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
      case AqtDefsPackage.MART_TYPE__AQT:
        return ((InternalEList<?>)getAqt()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case AqtDefsPackage.MART_TYPE__GROUP:
        // coreType asks for the raw feature map; other callers get its wrapper instead.
        if (coreType) return getGroup();
        return ((FeatureMap.Internal)getGroup()).getWrapper();
      case AqtDefsPackage.MART_TYPE__AQT:
        return getAqt();
      case AqtDefsPackage.MART_TYPE__ID:
        return getId();
      case AqtDefsPackage.MART_TYPE__NAME:
        return getName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case AqtDefsPackage.MART_TYPE__GROUP:
        ((FeatureMap.Internal)getGroup()).set(newValue);
        return;
      case AqtDefsPackage.MART_TYPE__AQT:
        // Clearing the view removes only the group's aqt entries before the new collection is
        // added.
        getAqt().clear();
        getAqt().addAll((Collection<? extends AqtType>)newValue);
        return;
      case AqtDefsPackage.MART_TYPE__ID:
        setId((BigInteger)newValue);
        return;
      case AqtDefsPackage.MART_TYPE__NAME:
        setName((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.MART_TYPE__GROUP:
        // Clearing the group removes every entry, the aqt entries included.
        getGroup().clear();
        return;
      case AqtDefsPackage.MART_TYPE__AQT:
        getAqt().clear();
        return;
      case AqtDefsPackage.MART_TYPE__ID:
        setId(ID_EDEFAULT);
        return;
      case AqtDefsPackage.MART_TYPE__NAME:
        setName(NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.MART_TYPE__GROUP:
        // A group that was never created, or one that is empty, counts as unset.
        return group != null && !group.isEmpty();
      case AqtDefsPackage.MART_TYPE__AQT:
        // Unlike the group case above, calling getAqt() here creates the group if it is still
        // missing.
        return !getAqt().isEmpty();
      case AqtDefsPackage.MART_TYPE__ID:
        // Written to work for any default; with a null default this reduces to id != null.
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case AqtDefsPackage.MART_TYPE__NAME:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (group: ");
    // Appends the group as its own string form, or "null" if it was never created; the aqt entries
    // appear only through it.
    result.append(group);
    result.append(", id: ");
    result.append(id);
    result.append(", name: ");
    result.append(name);
    result.append(')');
    return result.toString();
  }

} //MartTypeImpl
