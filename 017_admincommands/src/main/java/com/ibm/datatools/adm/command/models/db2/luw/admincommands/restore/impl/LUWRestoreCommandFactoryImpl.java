/*
 * Creates the objects of the restore command model and converts its three enum data types to and
 * from strings. init first looks up an already registered factory in the global EPackage registry
 * by namespace URI. If that lookup returns null or throws, it builds a new factory instead. create
 * dispatches on class IDs 0 to 5, and the string conversions dispatch on data type IDs 6 to 8. Any
 * other ID throws IllegalArgumentException.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWRestoreCommandFactoryImpl extends EFactoryImpl implements LUWRestoreCommandFactory
{
  /**
   * Returns the registered factory when one exists. An exception during lookup is logged through
   * EcorePlugin rather than thrown. In that case, or when the lookup returns null, the caller gets
   * a new instance that this method does not register.
   */
  public static LUWRestoreCommandFactory init() {
    try {
      LUWRestoreCommandFactory theLUWRestoreCommandFactory = (LUWRestoreCommandFactory) EPackage.Registry.INSTANCE
        .getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore");
      if (theLUWRestoreCommandFactory != null) {
        return theLUWRestoreCommandFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new LUWRestoreCommandFactoryImpl();
  }

  @Override
  public EObject create(EClass eClass) {
    // The cases depend on the package's classifier IDs. For example, an EClass with ID 1 yields a
    // new LUWRestoreCommandAttributesImpl, while ID 6 falls through to the error.
    switch (eClass.getClassifierID())
    {
    case 0:
      return createLUWRestoreCommand();
    case 1:
      return createLUWRestoreCommandAttributes();
    case 2:
      return createLUWBackupImage();
    case 3:
      return createLUWRestoreTargetDatabase();
    case 4:
      // The entry is built as a Map.Entry and cast to EObject. This cast depends on
      // LUWRedirectedTablespacesMapEntryImpl also being an EObject, and throws ClassCastException
      // if it is not.
      return (EObject) createLUWRedirectedTablespacesMapEntry();
    case 5:
      return createLUWRestore105FP5Command();
    default:
      // The message names the rejected class so that a mismatch between the package and this
      // factory can be traced.
      throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName()).append(
        "' is not a valid classifier").toString());
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    // The data type IDs continue the classifier numbering after the six classes, which is why they
    // start at 6.
    switch (eDataType.getClassifierID())
    {
    case 6:
      return createLUWBackupImageSelectionTypeFromString(eDataType, initialValue);
    case 7:
      return createLUWRestoreObjectTypeEnumFromString(eDataType, initialValue);
    case 8:
      return createLUWRestoreEncryptedEnumFromString(eDataType, initialValue);
    default:
      throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append(
        "' is not a valid classifier").toString());
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    // Uses the same ID mapping as createFromString, so each enum type converts both ways through
    // one pair of methods.
    switch (eDataType.getClassifierID())
    {
    case 6:
      return convertLUWBackupImageSelectionTypeToString(eDataType, instanceValue);
    case 7:
      return convertLUWRestoreObjectTypeEnumToString(eDataType, instanceValue);
    case 8:
      return convertLUWRestoreEncryptedEnumToString(eDataType, instanceValue);
    default:
      throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append(
        "' is not a valid classifier").toString());
    }
  }

  public LUWRestoreCommand createLUWRestoreCommand() {
    LUWRestoreCommandImpl luwRestoreCommand = new LUWRestoreCommandImpl();
    return luwRestoreCommand;
  }

  public LUWRestoreCommandAttributes createLUWRestoreCommandAttributes() {
    LUWRestoreCommandAttributesImpl luwRestoreCommandAttributes = new LUWRestoreCommandAttributesImpl();
    return luwRestoreCommandAttributes;
  }

  public LUWBackupImage createLUWBackupImage() {
    LUWBackupImageImpl luwBackupImage = new LUWBackupImageImpl();
    return luwBackupImage;
  }

  public LUWRestoreTargetDatabase createLUWRestoreTargetDatabase() {
    LUWRestoreTargetDatabaseImpl luwRestoreTargetDatabase = new LUWRestoreTargetDatabaseImpl();
    return luwRestoreTargetDatabase;
  }

  public Map.Entry<String, LUWSetTablespaceContainersCommand> createLUWRedirectedTablespacesMapEntry() {
    LUWRedirectedTablespacesMapEntryImpl luwRedirectedTablespacesMapEntry = new LUWRedirectedTablespacesMapEntryImpl();
    return luwRedirectedTablespacesMapEntry;
  }

  public LUWRestore105FP5Command createLUWRestore105FP5Command() {
    LUWRestore105FP5CommandImpl luwRestore105FP5Command = new LUWRestore105FP5CommandImpl();
    return luwRestore105FP5Command;
  }

  public LUWBackupImageSelectionType createLUWBackupImageSelectionTypeFromString(EDataType eDataType,
    String initialValue) {
    // Looks up the enumerator by its string. A null result means the text matched nothing and is
    // turned into an IllegalArgumentException that names both the value and the data type.
    LUWBackupImageSelectionType result = LUWBackupImageSelectionType.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue).append(
        "' is not a valid enumerator of '").append(eDataType.getName()).append("'").toString());
    return result;
  }

  public String convertLUWBackupImageSelectionTypeToString(EDataType eDataType, Object instanceValue) {
    // A null value converts to null; any other value converts to the enumerator's toString text.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public LUWRestoreObjectTypeEnum createLUWRestoreObjectTypeEnumFromString(EDataType eDataType, String initialValue) {
    // Works like the selection type lookup: text that matches no enumerator is rejected with
    // IllegalArgumentException.
    LUWRestoreObjectTypeEnum result = LUWRestoreObjectTypeEnum.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue).append(
        "' is not a valid enumerator of '").append(eDataType.getName()).append("'").toString());
    return result;
  }

  public String convertLUWRestoreObjectTypeEnumToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public LUWRestoreEncryptedEnum createLUWRestoreEncryptedEnumFromString(EDataType eDataType, String initialValue) {
    // Works like the other lookups: an unmatched string causes an IllegalArgumentException instead
    // of returning null.
    LUWRestoreEncryptedEnum result = LUWRestoreEncryptedEnum.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue).append(
        "' is not a valid enumerator of '").append(eDataType.getName()).append("'").toString());
    return result;
  }

  public String convertLUWRestoreEncryptedEnumToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public LUWRestoreCommandPackage getLUWRestoreCommandPackage() {
    // Casts the package that this factory is bound to, so it relies on the factory having been
    // attached to an LUWRestoreCommandPackage.
    return (LUWRestoreCommandPackage) getEPackage();
  }

  @Deprecated
  public static LUWRestoreCommandPackage getPackage() {
    // Returns the package singleton eINSTANCE rather than the package bound to this factory
    // instance.
    return LUWRestoreCommandPackage.eINSTANCE;
  }

}
