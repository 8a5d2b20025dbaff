package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory Implementation</b> for the '<em><b>HADR</b></em>'.
 */
public class LUWSetupMultipleHADRCommandFactoryImpl extends EFactoryImpl implements LUWSetupMultipleHADRCommandFactory {
  /**
   * 
   * @generated
   */
  public static LUWSetupMultipleHADRCommandFactory init() {
    try {
      LUWSetupMultipleHADRCommandFactory theLUWSetupMultipleHADRCommandFactory = (LUWSetupMultipleHADRCommandFactory) EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr");
      if (theLUWSetupMultipleHADRCommandFactory != null) {
        return theLUWSetupMultipleHADRCommandFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new LUWSetupMultipleHADRCommandFactoryImpl();
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRCommandFactoryImpl() {
    super();
  }

  /**
   * 
   * @generated
   */
  @Override
  public EObject create(EClass eClass) {
    // Classifier IDs 0..6 in package order
    switch (eClass.getClassifierID()) {
    case 0: return createLUWSetupMultipleHADRCommand();
    case 1: return createLUWSetupMultipleHADRCommandAttributes();
    case 2: return createLUWSetupMultipleHADRDatabase();
    case 3: return createLUWSetupMultipleHADRPrimaryDatabase();
    case 4: return createLUWSetupMultipleHADRStandbyDatabase();
    case 5: return createLUWSetupMultipleHADRCopyObject();
    case 6: return createLUWSetupMultipleHADRLoadObject(); 
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRCommand createLUWSetupMultipleHADRCommand() {
    LUWSetupMultipleHADRCommandImpl luwSetupMultipleHADRCommand = new LUWSetupMultipleHADRCommandImpl();
    return luwSetupMultipleHADRCommand;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRCommandAttributes createLUWSetupMultipleHADRCommandAttributes() {
    LUWSetupMultipleHADRCommandAttributesImpl luwSetupMultipleHADRCommandAttributes = new LUWSetupMultipleHADRCommandAttributesImpl();
    return luwSetupMultipleHADRCommandAttributes;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRDatabase createLUWSetupMultipleHADRDatabase() {
    LUWSetupMultipleHADRDatabaseImpl luwSetupMultipleHADRDatabase = new LUWSetupMultipleHADRDatabaseImpl();
    return luwSetupMultipleHADRDatabase;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRPrimaryDatabase createLUWSetupMultipleHADRPrimaryDatabase() {
    LUWSetupMultipleHADRPrimaryDatabaseImpl luwSetupMultipleHADRPrimaryDatabase = new LUWSetupMultipleHADRPrimaryDatabaseImpl();
    return luwSetupMultipleHADRPrimaryDatabase;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRStandbyDatabase createLUWSetupMultipleHADRStandbyDatabase() {
    LUWSetupMultipleHADRStandbyDatabaseImpl luwSetupMultipleHADRStandbyDatabase = new LUWSetupMultipleHADRStandbyDatabaseImpl();
    return luwSetupMultipleHADRStandbyDatabase;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRCopyObject createLUWSetupMultipleHADRCopyObject() {
    LUWSetupMultipleHADRCopyObjectImpl luwSetupMultipleHADRCopyObject = new LUWSetupMultipleHADRCopyObjectImpl();
    return luwSetupMultipleHADRCopyObject;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRLoadObject createLUWSetupMultipleHADRLoadObject() {
    LUWSetupMultipleHADRLoadObjectImpl luwSetupMultipleHADRLoadObject = new LUWSetupMultipleHADRLoadObjectImpl();
    return luwSetupMultipleHADRLoadObject;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRCommandPackage getLUWSetupMultipleHADRCommandPackage() {
    return (LUWSetupMultipleHADRCommandPackage) getEPackage();
  }

  /**
   * 
   * @deprecated
   * @generated
   */
  @Deprecated
  public static LUWSetupMultipleHADRCommandPackage getPackage() {
    return LUWSetupMultipleHADRCommandPackage.eINSTANCE;
  }

} // LUWSetupMultipleHADRCommandFactoryImpl
