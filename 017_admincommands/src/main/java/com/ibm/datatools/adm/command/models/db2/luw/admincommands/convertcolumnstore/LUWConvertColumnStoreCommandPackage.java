/*
 * Describes the conversion command model as EMF metadata: integer IDs for the command class, its
 * features and four enum datatypes, plus accessors that return the EClass, EAttribute and EEnum
 * objects those IDs index. The factory implementation switches on these classifier IDs to decide
 * what to create or parse, so the constants must match the metadata built by the package
 * implementation. Loading the interface triggers initialization through eINSTANCE, and the nested
 * Literals constants in turn read from that same instance.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl.LUWConvertColumnStoreCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface LUWConvertColumnStoreCommandPackage extends EPackage
{

  /**
   * Name, namespace URI and prefix identify this package; the factory's init looks up the
   * registered factory by the URI, so changing it breaks that lookup.
   */
  String eNAME = "convertcolumnstore";

  String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore";

  String eNS_PREFIX = "LUWConvertColumnStore";

  /**
   * Built once when the interface is first loaded; everything else here, including Literals,
   * resolves through it.
   */
  LUWConvertColumnStoreCommandPackage eINSTANCE = LUWConvertColumnStoreCommandPackageImpl.init( );
  
  /**
   * Classifier ID 0 for the command class belongs to a separate numbering from feature IDs, so
   * sharing the value 0 with the ANNOTATIONS feature ID below is not a clash.
   */
  int LUW_CONVERT_COLUMN_STORE_COMMAND = 0;
  /**
   * Feature IDs 0 to 3 cover features not declared among this command's own getters; its seven own
   * attributes take 4 to 10, in the same order as the interface's get/set pairs.
   */
  int LUW_CONVERT_COLUMN_STORE_COMMAND__ANNOTATIONS = 0;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__COMMAND_OBJECTS = 1;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__EXECUTION_RUNNER = 2;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__PARTITIONS = 3;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE = 4;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE = 5;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION = 6;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE = 7;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL = 8;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL = 9;
  int LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST = 10;
  /**
   * The feature count is the four leading features plus the seven own attributes, 4 + 7 = 11;
   * adding an attribute means raising this and keeping the IDs contiguous.
   */
  int LUW_CONVERT_COLUMN_STORE_COMMAND_FEATURE_COUNT = 11;
  
  /**
   * Datatype classifier IDs 1 to 4 follow the command class at 0; createFromString and
   * convertToString in the factory dispatch on exactly these values.
   */
  int LUW_CONVERT_TYPE = 1;
  int LUW_CONVERT_COMMAND_STATUE = 2;
  int LUW_CONVERT_NOT_ENFORCED_OPTION = 3;
  int LUW_CONVERT_COMMAND_TYPE = 4;

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand}'
   * 
   * @return the meta object for class LUWConvertColumnStoreCommand.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand
   */
  EClass getLUWConvertColumnStoreCommand( );
  
  EAttribute getLUWConvertColumnStoreCommand_ConvertType( );
  
  EAttribute getLUWConvertColumnStoreCommand_ConvertCommandStatue( );
  
  EAttribute getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption( );
  
  EAttribute getLUWConvertColumnStoreCommand_ConvertCommandType( );
  
  EAttribute getLUWConvertColumnStoreCommand_PreSql( );
  
  EAttribute getLUWConvertColumnStoreCommand_AfterSql( );
  
  EAttribute getLUWConvertColumnStoreCommand_TableInfoList( );
  
  EEnum getLUWConvertType( );
  
  EEnum getLUWConvertCommandStatue( );
  
  EEnum getLUWConvertNotEnforcedOption( );
  
  EEnum getLUWConvertCommandType( );

  LUWConvertColumnStoreCommandFactory getLUWConvertColumnStoreCommandFactory( );

  /**
   * Each constant is fetched from eINSTANCE when Literals is first loaded, so reading any of them
   * forces package initialization first.
   */
  interface Literals
  {

    EClass LUW_CONVERT_COLUMN_STORE_COMMAND = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertCommandStatue( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertCommandType( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_PreSql( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_AfterSql( );

    EAttribute LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_TableInfoList( );
    
    EEnum LUW_CONVERT_TYPE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertType( );
    
    EEnum LUW_CONVERT_COMMAND_STATUE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertCommandStatue( );
    
    EEnum LUW_CONVERT_NOT_ENFORCED_OPTION = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertNotEnforcedOption( );
    
    EEnum LUW_CONVERT_COMMAND_TYPE = LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertCommandType( );

  }

} // LUWConvertColumnStoreCommandPackage
