package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl#isDB2SD <em>DB2SD</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl#getMemberParameterNames <em>Member Parameter Names</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl#getMemberList <em>Member List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUW98ConfigureCommandAttributesImpl extends LUWConfigureCommandAttributesImpl implements LUW98ConfigureCommandAttributes {
  /**
   * The default value of the '{@link #isDB2SD() <em>DB2SD</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isDB2SD()
   * @generated
   * @ordered
   */
  protected static final boolean DB2SD_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isDB2SD() <em>DB2SD</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isDB2SD()
   * @generated
   * @ordered
   */
  protected boolean db2SD = DB2SD_EDEFAULT;

  /**
   * The cached value of the '{@link #getMemberParameterNames() <em>Member Parameter Names</em>}' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMemberParameterNames()
   * @generated
   * @ordered
   */
  protected EList<String> memberParameterNames;

  /**
   * The cached value of the '{@link #getMemberList() <em>Member List</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMemberList()
   * @generated
   * @ordered
   */
  protected EList<LUWMember> memberList;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected LUW98ConfigureCommandAttributesImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return LUW98ConfigureCommandPackage.Literals.LUW98_CONFIGURE_COMMAND_ATTRIBUTES;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public boolean isDB2SD() {
    return db2SD;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setDB2SD(boolean newDB2SD) {
    boolean oldDB2SD = db2SD;
    db2SD = newDB2SD;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD, oldDB2SD, db2SD));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<String> getMemberParameterNames() {
    if (memberParameterNames == null) {
      memberParameterNames = new EDataTypeUniqueEList<String>(String.class, this, LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES);
    }
    return memberParameterNames;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<LUWMember> getMemberList() {
    if (memberList == null) {
      memberList = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST);
    }
    return memberList;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD:
        return isDB2SD() ? Boolean.TRUE : Boolean.FALSE;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES:
        return getMemberParameterNames();
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST:
        return getMemberList();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD:
        setDB2SD(((Boolean)newValue).booleanValue());
        return;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES:
        getMemberParameterNames().clear();
        getMemberParameterNames().addAll((Collection<? extends String>)newValue);
        return;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST:
        getMemberList().clear();
        getMemberList().addAll((Collection<? extends LUWMember>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD:
        setDB2SD(DB2SD_EDEFAULT);
        return;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES:
        getMemberParameterNames().clear();
        return;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST:
        getMemberList().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD:
        return db2SD != DB2SD_EDEFAULT;
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES:
        return memberParameterNames != null && !memberParameterNames.isEmpty();
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST:
        return memberList != null && !memberList.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (DB2SD: ");
    result.append(db2SD);
    result.append(", memberParameterNames: ");
    result.append(memberParameterNames);
    result.append(')');
    return result.toString();
  }

} //LUW98ConfigureCommandAttributesImpl
