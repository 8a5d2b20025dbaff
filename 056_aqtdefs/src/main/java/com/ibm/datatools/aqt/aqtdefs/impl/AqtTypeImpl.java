/*
 * Holds the two attributes of an AqtType object, id as a BigInteger and sqlExpression as a String,
 * both defaulting to null. The typed setters store the new value and then, if any listener needs
 * it, send a SET notification carrying the old and new values. The reflective eGet, eSet, eUnset
 * and eIsSet methods map the feature IDs from AqtDefsPackage onto those accessors and pass any
 * other ID to EObjectImpl.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.AqtType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Aqt Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.AqtTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.AqtTypeImpl#getSqlExpression <em>Sql Expression</em>}</li>
 * </ul>
 */
public class AqtTypeImpl extends EObjectImpl implements AqtType {
  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   */
  protected static final BigInteger ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   */
  protected BigInteger id = ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSqlExpression() <em>Sql Expression</em>}' attribute.
   * @see #getSqlExpression()
   */
  protected static final String SQL_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSqlExpression() <em>Sql Expression</em>}' attribute.
   * @see #getSqlExpression()
   */
  protected String sqlExpression = SQL_EXPRESSION_EDEFAULT;

  protected AqtTypeImpl() {
    super();
  }

  protected EClass eStaticClass() {
    // Links each instance to the AQT_TYPE class that AqtDefsPackageImpl builds, which the
    // reflective methods rely on.
    return AqtDefsPackage.Literals.AQT_TYPE;
  }

  public BigInteger getId() {
    return id;
  }

  public void setId(BigInteger newId) {
    // The old value is captured first so the notification can report both old and new values; no
    // equality check is made, so setting the same value still notifies.
    BigInteger oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.AQT_TYPE__ID, oldId, id));
  }

  public String getSqlExpression() {
    return sqlExpression;
  }

  public void setSqlExpression(String newSqlExpression) {
    String oldSqlExpression = sqlExpression;
    sqlExpression = newSqlExpression;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AqtDefsPackage.AQT_TYPE__SQL_EXPRESSION, oldSqlExpression, sqlExpression));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // Both features are plain attributes, so the resolve and coreType flags do not change the
    // result.
    switch (featureID) {
      case AqtDefsPackage.AQT_TYPE__ID:
        return getId();
      case AqtDefsPackage.AQT_TYPE__SQL_EXPRESSION:
        return getSqlExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case AqtDefsPackage.AQT_TYPE__ID:
        setId((BigInteger)newValue);
        return;
      case AqtDefsPackage.AQT_TYPE__SQL_EXPRESSION:
        setSqlExpression((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.AQT_TYPE__ID:
        // Unsetting goes through the setter, so listeners receive a SET notification with the null
        // default as the new value.
        setId(ID_EDEFAULT);
        return;
      case AqtDefsPackage.AQT_TYPE__SQL_EXPRESSION:
        setSqlExpression(SQL_EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.AQT_TYPE__ID:
        // With a null default, "set" simply means non-null: setId(BigInteger.ONE) makes this true,
        // and setId(null) makes it false again.
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case AqtDefsPackage.AQT_TYPE__SQL_EXPRESSION:
        return SQL_EXPRESSION_EDEFAULT == null ? sqlExpression != null : !SQL_EXPRESSION_EDEFAULT.equals(sqlExpression);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy has no loaded attribute values, so it prints only the base description.
    if (eIsProxy()) return super.toString();

    // Appends both values to the base text, for example " (id: 5, sqlExpression: null)" when no
    // expression is set.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (id: ");
    result.append(id);
    result.append(", sqlExpression: ");
    result.append(sqlExpression);
    result.append(')');
    return result.toString();
  }

} //AqtTypeImpl
