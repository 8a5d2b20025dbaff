/*
 * Creates instances of the conversion command model and converts its four enum datatypes to and
 * from strings, acting as the EMF factory for the package. init returns the factory already
 * registered under the package namespace URI, or a new instance if none is registered or the
 * lookup throws. create, createFromString and convertToString each switch on the classifier ID
 * from the package constants and delegate to one typed helper per case. Each throws
 * IllegalArgumentException for any other ID.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandStatue;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertNotEnforcedOption;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWConvertColumnStoreCommandFactoryImpl extends EFactoryImpl implements LUWConvertColumnStoreCommandFactory
{

  /**
   * Prefers the registry's factory so callers share one instance with EMF's own lookups; the cast
   * assumes whatever is registered under the URI implements this interface, and a
   * ClassCastException there is caught and logged like any other failure.
   */
  public static LUWConvertColumnStoreCommandFactory init( )
  {
    try
    {
      LUWConvertColumnStoreCommandFactory theLUWConvertColumnStoreCommandFactory = (LUWConvertColumnStoreCommandFactory) EPackage.Registry.INSTANCE.getEFactory( LUWConvertColumnStoreCommandPackage.eNS_URI );
      if ( theLUWConvertColumnStoreCommandFactory != null )
      {
        return theLUWConvertColumnStoreCommandFactory;
      }
    }
    catch ( Exception exception )
    {
      EcorePlugin.INSTANCE.log( exception );
    }
    // Reached both when nothing is registered and after a logged failure, so init never returns
    // null.
    return new LUWConvertColumnStoreCommandFactoryImpl( );
  }

  @Override
  public EObject create( EClass eClass )
  {
    // Only the command class ID (0) yields an object; any other ID throws with the class name, so
    // adding a class to the model requires a new case here.
    switch ( eClass.getClassifierID( ) )
    {
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND:
        return createLUWConvertColumnStoreCommand( );
      default:
        throw new IllegalArgumentException( "The class '" + eClass.getName( ) + "' is not a valid classifier" );
    }
  }

  @Override
  public Object createFromString( EDataType eDataType, String initialValue )
  {
    // Dispatches on datatype IDs 1 to 4; for example, ID 2 routes to the ConvertCommandStatue
    // parser.
    switch ( eDataType.getClassifierID( ) )
    {
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_TYPE:
        return createLUWConvertTypeFromString( eDataType, initialValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COMMAND_STATUE:
        return createLUWConvertCommandStatueFromString( eDataType, initialValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_NOT_ENFORCED_OPTION:
        return createLUWConvertNotEnforcedOptionFromString( eDataType, initialValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COMMAND_TYPE:
        return createLUWConvertCommandTypeFromString( eDataType, initialValue );
      default:
        throw new IllegalArgumentException( "The datatype '" + eDataType.getName( ) + "' is not a valid classifier" );
    }
  }

  @Override
  public String convertToString( EDataType eDataType, Object instanceValue )
  {
    // Mirrors createFromString over the same four IDs, so a value written here can be parsed back
    // there as long as the enum's toString output is accepted by its get lookup.
    switch ( eDataType.getClassifierID( ) )
    {
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_TYPE:
        return convertLUWConvertTypeToString( eDataType, instanceValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COMMAND_STATUE:
        return convertLUWConvertCommandStatueToString( eDataType, instanceValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_NOT_ENFORCED_OPTION:
        return convertLUWConvertNotEnforcedOptionToString( eDataType, instanceValue );
      case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COMMAND_TYPE:
        return convertLUWConvertCommandTypeToString( eDataType, instanceValue );
      default:
        throw new IllegalArgumentException( "The datatype '" + eDataType.getName( ) + "' is not a valid classifier" );
    }
  }

  public LUWConvertColumnStoreCommand createLUWConvertColumnStoreCommand( )
  {
    // Returns a fresh, unattached instance on each call; the factory keeps no state about what it
    // created.
    LUWConvertColumnStoreCommandImpl luwConvertColumnStoreCommand = new LUWConvertColumnStoreCommandImpl( );
    return luwConvertColumnStoreCommand;
  }
  
  public LUWConvertType createLUWConvertTypeFromString( EDataType eDataType, String initialValue )
  {
  // A null from get is turned into an IllegalArgumentException quoting both the bad value and the
  // datatype name, instead of letting null propagate into the model.
  LUWConvertType result = LUWConvertType.get( initialValue );
    if ( result == null )
      throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" );
    return result;
  }
  
  public String convertLUWConvertTypeToString( EDataType eDataType, Object instanceValue )
  {
    // A null value maps to null rather than the text "null"; otherwise the enum's toString
    // supplies the text.
    return instanceValue == null ? null : instanceValue.toString( );
  }
  
  public LUWConvertCommandStatue createLUWConvertCommandStatueFromString( EDataType eDataType, String initialValue )
  {
    // Same parse-or-throw rule as the convert-type parser, applied to the command status enum.
    LUWConvertCommandStatue result = LUWConvertCommandStatue.get( initialValue );
    if ( result == null )
      throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" );
    return result;
  }
  
  public String convertLUWConvertCommandStatueToString( EDataType eDataType, Object instanceValue )
  {
    return instanceValue == null ? null : instanceValue.toString( );
  }
  
  public LUWConvertNotEnforcedOption createLUWConvertNotEnforcedOptionFromString( EDataType eDataType, String initialValue )
  {
    // Same rule again for the not-enforced option; a misspelled serialized value fails here rather
    // than yielding a default.
    LUWConvertNotEnforcedOption result = LUWConvertNotEnforcedOption.get( initialValue );
    if ( result == null )
      throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" );
    return result;
  }
  
  public String convertLUWConvertNotEnforcedOptionToString( EDataType eDataType, Object instanceValue )
  {
    return instanceValue == null ? null : instanceValue.toString( );
  }
  
  public LUWConvertCommandType createLUWConvertCommandTypeFromString( EDataType eDataType, String initialValue )
  {
    // Same rule for the command type enum.
    LUWConvertCommandType result = LUWConvertCommandType.get( initialValue );
    if ( result == null )
      throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" );
    return result;
  }
  
  public String convertLUWConvertCommandTypeToString( EDataType eDataType, Object instanceValue )
  {
    return instanceValue == null ? null : instanceValue.toString( );
  }

  public LUWConvertColumnStoreCommandPackage getLUWConvertColumnStoreCommandPackage( )
  {
    // The cast relies on the factory's EPackage being this model's package.
    return (LUWConvertColumnStoreCommandPackage) getEPackage( );
  }

  /**
   * Returns the package singleton directly instead of the factory's own package; it is marked
   * deprecated, so the instance method above is the one to use.
   */
  @Deprecated
  public static LUWConvertColumnStoreCommandPackage getPackage( )
  {
    return LUWConvertColumnStoreCommandPackage.eINSTANCE;
  }

}
