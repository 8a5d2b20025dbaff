/*
 * Declares the model contract for a column-store conversion command, built on a generic command.
 * It has typed get/set pairs for four enum-valued options, two SQL text fields (pre and after) and
 * a loosely typed table list. Instances are produced by the package's factory.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

public interface LUWConvertColumnStoreCommand extends LUWGenericCommand
{

  /*
   * get/set ConvertType
   */
  LUWConvertType getConvertType( );

  void setConvertType( LUWConvertType value );

  /*
   * get/set ConvertCommandStatue
   */

  LUWConvertCommandStatue getConvertCommandStatue( );

  void setConvertCommandStatue( LUWConvertCommandStatue value );

  /*
   * get/set ConvertNotEnforcedOption
   */

  LUWConvertNotEnforcedOption getConvertNotEnforcedOption( );

  void setConvertNotEnforcedOption( LUWConvertNotEnforcedOption value );

  /*
   * get/set ConvertCommandType
   */

  LUWConvertCommandType getConvertCommandType( );

  void setConvertCommandType( LUWConvertCommandType value );

  /*
   * get/set PreSql
   */
  String getPreSql( );

  void setPreSql( String value );

  /*
   * get/set AfterSql
   */

  String getAfterSql( );

  void setAfterSql( String value );

  /*
   * get/set TableInfoList
   */
  Object getTableInfoList( );

  /**
   * The table list is typed as Object, so callers must cast whatever they read back, and nothing
   * here constrains what is stored.
   */
  void setTableInfoList( Object value );

} // LUWConvertColumnStoreCommand
