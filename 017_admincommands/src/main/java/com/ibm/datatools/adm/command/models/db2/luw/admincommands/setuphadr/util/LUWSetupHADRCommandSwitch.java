package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage
 */
public class LUWSetupHADRCommandSwitch<T> {
  /**
   * The cached model package
   */
  protected static LUWSetupHADRCommandPackage modelPackage;

  /**
   * Creates an instance of the switch.
   */
  public LUWSetupHADRCommandSwitch() {
    // This static field is shared by every switch instance. It is filled from the package
    // singleton on first construction.
    if (modelPackage == null) {
      modelPackage = LUWSetupHADRCommandPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  public T doSwitch(EObject theEObject) {
    // Dispatch starts from the object's runtime class. A null object throws NullPointerException.
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected T doSwitch(EClass theEClass, EObject theEObject) {
    // An EClass is contained in its EPackage, so only classes defined in this package are
    // dispatched by classifier ID.
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      // A class from another package climbs through its first supertype only, and any further
      // supertypes are never tried. Recursion continues until it reaches a class of this package
      // or a class with no supertypes.
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected T doSwitch(int classifierID, EObject theEObject) {
    // Cases 0 to 3 must match the classifier IDs of this package's classes. Any other ID goes
    // straight to defaultCase.
    switch (classifierID) {
      case 0: { // LUWSetupHADRCommand
        // The cast holds because the ID came from the object's class or one of its supertypes.
        LUWSetupHADRCommand luwSetupHADRCommand = (LUWSetupHADRCommand)theEObject;
        // Cases run from most specific to most general: LUWSetupHADRCommand, then
        // LUWGenericCommand, then AdminCommand, then defaultCase. The first non-null result wins.
        T result = caseLUWSetupHADRCommand(luwSetupHADRCommand);
        if (result == null) result = caseLUWGenericCommand(luwSetupHADRCommand);
        if (result == null) result = caseAdminCommand(luwSetupHADRCommand);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: { // LUWSetupHADRCommandAttributes
        LUWSetupHADRCommandAttributes luwSetupHADRCommandAttributes = (LUWSetupHADRCommandAttributes)theEObject;
        T result = caseLUWSetupHADRCommandAttributes(luwSetupHADRCommandAttributes);
        // LUWSetupHADRCommandAttributes falls back to AdminCommandAttributes before the default.
        if (result == null) result = caseAdminCommandAttributes(luwSetupHADRCommandAttributes);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: { // LUWSetupHADRClientReroute
        LUWSetupHADRClientReroute luwSetupHADRClientReroute = (LUWSetupHADRClientReroute)theEObject;
        T result = caseLUWSetupHADRClientReroute(luwSetupHADRClientReroute);
        // LUWSetupHADRClientReroute has no modelled supertype, so it goes straight to the default.
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: { // LUWSetupHADRCopyObject
        LUWSetupHADRCopyObject luwSetupHADRCopyObject = (LUWSetupHADRCopyObject)theEObject;
        T result = caseLUWSetupHADRCopyObject(luwSetupHADRCopyObject);
        // Like LUWSetupHADRClientReroute, this has no modelled supertype and goes straight to the
        // default.
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUWSetupHADRCommand</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUWSetupHADRCommand</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseLUWSetupHADRCommand(LUWSetupHADRCommand object) {
    // A non-null return here stops the chain. Null passes the object on to the next case.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUWSetupHADRCommandAttributes</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUWSetupHADRCommandAttributes</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseLUWSetupHADRCommandAttributes(LUWSetupHADRCommandAttributes object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUWSetupHADRClientReroute</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUWSetupHADRClientReroute</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseLUWSetupHADRClientReroute(LUWSetupHADRClientReroute object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUWSetupHADRCopyObject</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUWSetupHADRCopyObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseLUWSetupHADRCopyObject(LUWSetupHADRCopyObject object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>AdminCommand</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>AdminCommand</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseAdminCommand(AdminCommand object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LUWGenericCommand</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LUWGenericCommand</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseLUWGenericCommand(LUWGenericCommand object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>AdminCommandAttributes</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>AdminCommandAttributes</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public T caseAdminCommandAttributes(AdminCommandAttributes object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public T defaultCase(EObject object) {
    // This is reached last for every path. Returning null makes doSwitch itself return null.
    return null;
  }

} //LUWSetupHADRCommandSwitch
