package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUW98ConfigureCommandFactoryImpl extends EFactoryImpl implements LUW98ConfigureCommandFactory {
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static LUW98ConfigureCommandFactory init() {
    try {
      LUW98ConfigureCommandFactory theLUW98ConfigureCommandFactory = (LUW98ConfigureCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98"); 
      if (theLUW98ConfigureCommandFactory != null) {
        return theLUW98ConfigureCommandFactory;
      }
    }
    catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new LUW98ConfigureCommandFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUW98ConfigureCommandFactoryImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER: return createLUWMemberParameter();
      case LUW98ConfigureCommandPackage.LUW_MEMBER: return createLUWMember();
      case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES: return createLUW98ConfigureCommandAttributes();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
      case LUW98ConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_APPLY_TO_MEMBER_MODE:
        return createLUWConfigurationParameterApplyToMemberModeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case LUW98ConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_APPLY_TO_MEMBER_MODE:
        return convertLUWConfigurationParameterApplyToMemberModeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUWMemberParameter createLUWMemberParameter() {
    LUWMemberParameterImpl luwMemberParameter = new LUWMemberParameterImpl();
    return luwMemberParameter;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUWMember createLUWMember() {
    LUWMemberImpl luwMember = new LUWMemberImpl();
    return luwMember;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUW98ConfigureCommandAttributes createLUW98ConfigureCommandAttributes() {
    LUW98ConfigureCommandAttributesImpl luw98ConfigureCommandAttributes = new LUW98ConfigureCommandAttributesImpl();
    return luw98ConfigureCommandAttributes;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUWConfigurationParameterApplyToMemberMode createLUWConfigurationParameterApplyToMemberModeFromString(EDataType eDataType, String initialValue) {
    LUWConfigurationParameterApplyToMemberMode result = LUWConfigurationParameterApplyToMemberMode.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String convertLUWConfigurationParameterApplyToMemberModeToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUW98ConfigureCommandPackage getLUW98ConfigureCommandPackage() {
    return (LUW98ConfigureCommandPackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static LUW98ConfigureCommandPackage getPackage() {
    return LUW98ConfigureCommandPackage.eINSTANCE;
  }

} //LUW98ConfigureCommandFactoryImpl
