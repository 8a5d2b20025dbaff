package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage
 * @generated
 */
public class LUWConfigureAutomaticMaintenanceCommandSwitch<T> {
  /**
   * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static LUWConfigureAutomaticMaintenanceCommandPackage modelPackage;

  /**
   * Creates an instance of the switch. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public LUWConfigureAutomaticMaintenanceCommandSwitch() {
    if (modelPackage == null) {
      modelPackage = LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a
   * non null result; it yields that result. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  public T doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a
   * non null result; it yields that result. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    } else {
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a
   * non null result; it yields that result. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        LUWConfigureAutomaticMaintenanceCommand luwConfigureAutomaticMaintenanceCommand = (LUWConfigureAutomaticMaintenanceCommand)theEObject;
        T result = caseLUWConfigureAutomaticMaintenanceCommand(luwConfigureAutomaticMaintenanceCommand);
        if (result == null) result = caseLUWGenericCommand(luwConfigureAutomaticMaintenanceCommand);
        if (result == null) result = caseAdminCommand(luwConfigureAutomaticMaintenanceCommand);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        @SuppressWarnings("unchecked") Map.Entry<Integer, ConfigureAutomaticMaintenanceParameters> partitionParametersMapEntry = (Map.Entry<Integer, ConfigureAutomaticMaintenanceParameters>)theEObject;
        T result = casePartitionParametersMapEntry(partitionParametersMapEntry);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        PolicyInformation policyInformation = (PolicyInformation)theEObject;
        T result = casePolicyInformation(policyInformation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        MaintenanceWindowsInformation maintenanceWindowsInformation = (MaintenanceWindowsInformation)theEObject;
        T result = caseMaintenanceWindowsInformation(maintenanceWindowsInformation);
        if (result == null) result = casePolicyInformation(maintenanceWindowsInformation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        AutoRunstatsPolicyInformation autoRunstatsPolicyInformation = (AutoRunstatsPolicyInformation)theEObject;
        T result = caseAutoRunstatsPolicyInformation(autoRunstatsPolicyInformation);
        if (result == null) result = casePolicyInformation(autoRunstatsPolicyInformation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        AutoReorgPolicyInformation autoReorgPolicyInformation = (AutoReorgPolicyInformation)theEObject;
        T result = caseAutoReorgPolicyInformation(autoReorgPolicyInformation);
        if (result == null) result = casePolicyInformation(autoReorgPolicyInformation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        AutoBackupPolicyInformation autoBackupPolicyInformation = (AutoBackupPolicyInformation)theEObject;
        T result = caseAutoBackupPolicyInformation(autoBackupPolicyInformation);
        if (result == null) result = casePolicyInformation(autoBackupPolicyInformation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        LUWConfigureAutomaticMaintenanceCommandAttributes luwConfigureAutomaticMaintenanceCommandAttributes = (LUWConfigureAutomaticMaintenanceCommandAttributes)theEObject;
        T result = caseLUWConfigureAutomaticMaintenanceCommandAttributes(luwConfigureAutomaticMaintenanceCommandAttributes);
        if (result == null) result = caseAdminCommandAttributes(luwConfigureAutomaticMaintenanceCommandAttributes);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        ConfigureAutomaticMaintenanceParameters configureAutomaticMaintenanceParameters = (ConfigureAutomaticMaintenanceParameters)theEObject;
        T result = caseConfigureAutomaticMaintenanceParameters(configureAutomaticMaintenanceParameters);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUW Configure Automatic Maintenance Command</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUW Configure Automatic Maintenance Command</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLUWConfigureAutomaticMaintenanceCommand(LUWConfigureAutomaticMaintenanceCommand object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Partition Parameters Map Entry</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Partition Parameters Map Entry</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePartitionParametersMapEntry(Map.Entry<Integer, ConfigureAutomaticMaintenanceParameters> object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Policy Information</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Policy Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePolicyInformation(PolicyInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Maintenance Windows Information</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Maintenance Windows Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseMaintenanceWindowsInformation(MaintenanceWindowsInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auto Runstats Policy Information</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auto Runstats Policy Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAutoRunstatsPolicyInformation(AutoRunstatsPolicyInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auto Reorg Policy Information</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auto Reorg Policy Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAutoReorgPolicyInformation(AutoReorgPolicyInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Auto Backup Policy Information</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Auto Backup Policy Information</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAutoBackupPolicyInformation(AutoBackupPolicyInformation object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUW Configure Automatic Maintenance Command Attributes</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUW Configure Automatic Maintenance Command Attributes</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLUWConfigureAutomaticMaintenanceCommandAttributes(LUWConfigureAutomaticMaintenanceCommandAttributes object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Configure Automatic Maintenance Parameters</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Configure Automatic Maintenance Parameters</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseConfigureAutomaticMaintenanceParameters(ConfigureAutomaticMaintenanceParameters object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Admin Command</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Admin Command</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAdminCommand(AdminCommand object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLUWGenericCommand(LUWGenericCommand object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAdminCommandAttributes(AdminCommandAttributes object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T defaultCase(EObject object) {
    return null;
  }

} // LUWConfigureAutomaticMaintenanceCommandSwitch
