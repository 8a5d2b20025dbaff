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

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage
 * @generated
 */
public class LUWConfigureAutomaticMaintenanceCommandAdapterFactory extends
    AdapterFactoryImpl {
  /**
   * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static LUWConfigureAutomaticMaintenanceCommandPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LUWConfigureAutomaticMaintenanceCommandAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object. <!--
   * begin-user-doc --> This implementation returns <code>true</code> if the
   * object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * 
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * The switch the delegates to the <code>createXXX</code> methods. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected LUWConfigureAutomaticMaintenanceCommandSwitch<Adapter> modelSwitch =
    new LUWConfigureAutomaticMaintenanceCommandSwitch<Adapter>() {
      @Override
      public Adapter caseLUWConfigureAutomaticMaintenanceCommand(LUWConfigureAutomaticMaintenanceCommand object) {
        return createLUWConfigureAutomaticMaintenanceCommandAdapter();
      }
      @Override
      public Adapter casePartitionParametersMapEntry(Map.Entry<Integer, ConfigureAutomaticMaintenanceParameters> object) {
        return createPartitionParametersMapEntryAdapter();
      }
      @Override
      public Adapter casePolicyInformation(PolicyInformation object) {
        return createPolicyInformationAdapter();
      }
      @Override
      public Adapter caseMaintenanceWindowsInformation(MaintenanceWindowsInformation object) {
        return createMaintenanceWindowsInformationAdapter();
      }
      @Override
      public Adapter caseAutoRunstatsPolicyInformation(AutoRunstatsPolicyInformation object) {
        return createAutoRunstatsPolicyInformationAdapter();
      }
      @Override
      public Adapter caseAutoReorgPolicyInformation(AutoReorgPolicyInformation object) {
        return createAutoReorgPolicyInformationAdapter();
      }
      @Override
      public Adapter caseAutoBackupPolicyInformation(AutoBackupPolicyInformation object) {
        return createAutoBackupPolicyInformationAdapter();
      }
      @Override
      public Adapter caseLUWConfigureAutomaticMaintenanceCommandAttributes(LUWConfigureAutomaticMaintenanceCommandAttributes object) {
        return createLUWConfigureAutomaticMaintenanceCommandAttributesAdapter();
      }
      @Override
      public Adapter caseConfigureAutomaticMaintenanceParameters(ConfigureAutomaticMaintenanceParameters object) {
        return createConfigureAutomaticMaintenanceParametersAdapter();
      }
      @Override
      public Adapter caseAdminCommand(AdminCommand object) {
        return createAdminCommandAdapter();
      }
      @Override
      public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
        return createLUWGenericCommandAdapter();
      }
      @Override
      public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
        return createAdminCommandAttributesAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @param target
   *          the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand <em>LUW Configure Automatic Maintenance Command</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand
   * @generated
   */
  public Adapter createLUWConfigureAutomaticMaintenanceCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Partition Parameters Map Entry</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see java.util.Map.Entry
   * @generated
   */
  public Adapter createPartitionParametersMapEntryAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation <em>Policy Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation
   * @generated
   */
  public Adapter createPolicyInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation <em>Maintenance Windows Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation
   * @generated
   */
  public Adapter createMaintenanceWindowsInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation <em>Auto Runstats Policy Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation
   * @generated
   */
  public Adapter createAutoRunstatsPolicyInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation <em>Auto Reorg Policy Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation
   * @generated
   */
  public Adapter createAutoReorgPolicyInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation <em>Auto Backup Policy Information</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation
   * @generated
   */
  public Adapter createAutoBackupPolicyInformationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes <em>LUW Configure Automatic Maintenance Command Attributes</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes
   * @generated
   */
  public Adapter createLUWConfigureAutomaticMaintenanceCommandAttributesAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters <em>Configure Automatic Maintenance Parameters</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters
   * @generated
   */
  public Adapter createConfigureAutomaticMaintenanceParametersAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
   * @generated
   */
  public Adapter createAdminCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
   * @generated
   */
  public Adapter createLUWGenericCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Admin Command Attributes</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
   * @generated
   */
  public Adapter createAdminCommandAttributesAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

} // LUWConfigureAutomaticMaintenanceCommandAdapterFactory
