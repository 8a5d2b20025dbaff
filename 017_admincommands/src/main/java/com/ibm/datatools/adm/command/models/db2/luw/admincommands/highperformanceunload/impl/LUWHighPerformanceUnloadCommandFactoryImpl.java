/*
 * Creates the high performance unload model's three classes and converts its two enum data types
 * to and from text, choosing each case by classifier ID. init first asks the global EMF package
 * registry for a factory registered under the package namespace URI. It builds a new one only when
 * none is found or the lookup fails. Parsing goes through each enum's literal-based get and
 * rejects unmatched text, and conversion back uses toString; for the version enum that returns the
 * same literal, so the two directions round-trip.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWHighPerformanceUnloadCommandFactoryImpl
  extends EFactoryImpl
  implements LUWHighPerformanceUnloadCommandFactory
{
  /**
   * Returns the factory registered under the package's namespace URI if there is one. If the
   * lookup or the cast throws, the exception is logged. In that case, as when nothing is
   * registered, a new factory is returned that the registry does not hold.
   */
  public static LUWHighPerformanceUnloadCommandFactory init()
  {
    try
    {
      LUWHighPerformanceUnloadCommandFactory theLUWHighPerformanceUnloadCommandFactory = (LUWHighPerformanceUnloadCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload");
      if (theLUWHighPerformanceUnloadCommandFactory != null) {
        return theLUWHighPerformanceUnloadCommandFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new LUWHighPerformanceUnloadCommandFactoryImpl();
  }
  
  /**
   * Classifier IDs 0 to 2 are the model classes. IDs 3 and 4 belong to the enum data types handled
   * by createFromString, so they and any other ID throw here.
   */
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
    case 0: 
      return createLUWHighPerformanceUnloadCommand();
    case 1: 
      return createLUWHighPerformanceUnloadCommandAttributes();
    case 2: 
      return createLUWHighPerformanceUnloadColumnSelection();
    }
    throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
  }
  
  /**
   * Data type IDs continue the classifier numbering after the three classes, and any ID other than
   * 3 or 4 throws.
   */
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
    case 3: 
      return createLUWHighPerformanceUnloadFileFormatEnumFromString(eDataType, initialValue);
    case 4: 
      return createLUWHighPerformanceUnloadVersionEnumFromString(eDataType, initialValue);
    }
    throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
  }
  
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
    case 3: 
      return convertLUWHighPerformanceUnloadFileFormatEnumToString(eDataType, instanceValue);
    case 4: 
      return convertLUWHighPerformanceUnloadVersionEnumToString(eDataType, instanceValue);
    }
    throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
  }
  
  public LUWHighPerformanceUnloadCommand createLUWHighPerformanceUnloadCommand()
  {
    LUWHighPerformanceUnloadCommandImpl luwHighPerformanceUnloadCommand = new LUWHighPerformanceUnloadCommandImpl();
    return luwHighPerformanceUnloadCommand;
  }
  
  public LUWHighPerformanceUnloadCommandAttributes createLUWHighPerformanceUnloadCommandAttributes()
  {
    LUWHighPerformanceUnloadCommandAttributesImpl luwHighPerformanceUnloadCommandAttributes = new LUWHighPerformanceUnloadCommandAttributesImpl();
    return luwHighPerformanceUnloadCommandAttributes;
  }
  
  public LUWHighPerformanceUnloadColumnSelection createLUWHighPerformanceUnloadColumnSelection()
  {
    LUWHighPerformanceUnloadColumnSelectionImpl luwHighPerformanceUnloadColumnSelection = new LUWHighPerformanceUnloadColumnSelectionImpl();
    return luwHighPerformanceUnloadColumnSelection;
  }
  
  /**
   * Parses by literal only. An unknown literal or null makes get return null, which is turned into
   * an IllegalArgumentException naming the value and the data type.
   */
  public LUWHighPerformanceUnloadFileFormatEnum createLUWHighPerformanceUnloadFileFormatEnumFromString(EDataType eDataType, String initialValue)
  {
    LUWHighPerformanceUnloadFileFormatEnum result = LUWHighPerformanceUnloadFileFormatEnum.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }
  
  public String convertLUWHighPerformanceUnloadFileFormatEnumToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }
  
  /**
   * For example "VERSION_5_X" yields VERSION_5X, whereas the Java constant name "VERSION_5X" is
   * rejected.
   */
  public LUWHighPerformanceUnloadVersionEnum createLUWHighPerformanceUnloadVersionEnumFromString(EDataType eDataType, String initialValue)
  {
    LUWHighPerformanceUnloadVersionEnum result = LUWHighPerformanceUnloadVersionEnum.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }
  
  /**
   * Null passes through as null instead of throwing, and toString gives back the literal that the
   * parse method above accepts.
   */
  public String convertLUWHighPerformanceUnloadVersionEnumToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }
  
  public LUWHighPerformanceUnloadCommandPackage getLUWHighPerformanceUnloadCommandPackage()
  {
    return (LUWHighPerformanceUnloadCommandPackage)getEPackage();
  }
  
  /**
   * Returns the package singleton directly, with no factory instance needed.
   */
  @Deprecated
  public static LUWHighPerformanceUnloadCommandPackage getPackage()
  {
    return LUWHighPerformanceUnloadCommandPackage.eINSTANCE;
  }
}
