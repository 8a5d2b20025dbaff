package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage
 */
public class LUWSetupHADRCommandAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   */
  protected static LUWSetupHADRCommandPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   */
  public LUWSetupHADRCommandAdapterFactory() {
    // This static field is shared by every factory instance. The first construction fills it from
    // the package singleton, and later constructions leave it as it is.
    if (modelPackage == null) {
      modelPackage = LUWSetupHADRCommandPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * @return whether this factory is applicable for the type of the object.
   */
  public boolean isFactoryForType(Object object) {
    // The package object itself counts as a supported type.
    if (object == modelPackage) {
      return true;
    }
    // Identity on the EPackage: an object whose EClass comes from another package returns false,
    // even if that class extends one of these.
    if (object instanceof EObject) {
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    // A non-EObject is never supported.
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   */
  protected LUWSetupHADRCommandSwitch<Adapter> modelSwitch =
    new LUWSetupHADRCommandSwitch<Adapter>() {
      // Each case forwards to its create method. Because every create method here returns null,
      // the switch keeps moving to supertypes and ends at defaultCase. For a
      // LUWSetupHADRCopyObject, createLUWSetupHADRCopyObjectAdapter returns null, then
      // createEObjectAdapter returns null, so no adapter results unless a subclass overrides one.
      @Override
      public Adapter caseLUWSetupHADRCommand(LUWSetupHADRCommand object) {
        return createLUWSetupHADRCommandAdapter();
      }
      @Override
      public Adapter caseLUWSetupHADRCommandAttributes(LUWSetupHADRCommandAttributes object) {
        return createLUWSetupHADRCommandAttributesAdapter();
      }
      @Override
      public Adapter caseLUWSetupHADRClientReroute(LUWSetupHADRClientReroute object) {
        return createLUWSetupHADRClientRerouteAdapter();
      }
      @Override
      public Adapter caseLUWSetupHADRCopyObject(LUWSetupHADRCopyObject object) {
        return createLUWSetupHADRCopyObjectAdapter();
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
   * Creates an adapter for the <code>target</code>.
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    // The cast assumes every target is an EObject. Any other Notifier throws ClassCastException.
    return modelSwitch.doSwitch((EObject)target);
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand
   */
  public Adapter createLUWSetupHADRCommandAdapter() {
    // Subclasses override this to supply an adapter. Returning null lets the switch try the next
    // supertype.
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes
   */
  public Adapter createLUWSetupHADRCommandAttributesAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute
   */
  public Adapter createLUWSetupHADRClientRerouteAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject
   */
  public Adapter createLUWSetupHADRCopyObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
   */
  public Adapter createAdminCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
   */
  public Adapter createLUWGenericCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes}'.
   * This default implementation returns null.
   * @return the new adapter.
   * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
   */
  public Adapter createAdminCommandAttributesAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * This default implementation returns null.
   * @return the new adapter.
   */
  public Adapter createEObjectAdapter() {
    // This is the last fallback. A null result here becomes the result of createAdapter.
    return null;
  }

} //LUWSetupHADRCommandAdapterFactory
