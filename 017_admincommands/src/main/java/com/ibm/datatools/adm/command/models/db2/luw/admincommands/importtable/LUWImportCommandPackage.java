package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LUWImportCommandPackage extends EPackage {
  /**
   * The package name.
   *
   * @generated
   */
  String eNAME = "importtable";

  /**
   * The package namespace URI.
   *
   * @generated
   */
  String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable";

  /**
   * The package namespace name.
   *
   * @generated
   */
  String eNS_PREFIX = "LUWImportTable";

  /**
   * The singleton instance of the package.
   *
   * @generated
   */
  LUWImportCommandPackage eINSTANCE = LUWImportCommandPackageImpl.init();

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl <em>IMPORT COMMAND</em>}' class.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommand()
   * @generated
   */
  int LUW_IMPORT_COMMAND = 0;

  /**
   * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__ANNOTATIONS = 0;

  /**
   * The feature id for the '<em><b>Command Objects</b></em>' reference list.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__COMMAND_OBJECTS = 1;

  /**
   * The feature id for the '<em><b>Partitions</b></em>' containment reference list.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__PARTITIONS = 3;

  /**
   * The feature id for the '<em><b>File Name</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__FILE_NAME = 4;

  /**
   * The feature id for the '<em><b>File Format</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__FILE_FORMAT = 5;

  /**
   * The feature id for the '<em><b>Lob Paths</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__LOB_PATHS = 6;

  /**
   * The feature id for the '<em><b>Xml Paths</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__XML_PATHS = 7;

  /**
   * The feature id for the '<em><b>Method</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__METHOD = 8;

  /**
   * The feature id for the '<em><b>Xml Parse</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__XML_PARSE = 9;

  /**
   * The feature id for the '<em><b>Xml Validate</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__XML_VALIDATE = 10;

  /**
   * The feature id for the '<em><b>Access Type</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__ACCESS_TYPE = 11;

  /**
   * The feature id for the '<em><b>Commit Count Type</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__COMMIT_COUNT_TYPE = 12;

  /**
   * The feature id for the '<em><b>Commit Count</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__COMMIT_COUNT = 13;

  /**
   * The feature id for the '<em><b>Skip Count</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__SKIP_COUNT = 14;

  /**
   * The feature id for the '<em><b>Row Count</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__ROW_COUNT = 15;

  /**
   * The feature id for the '<em><b>Warning Count</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__WARNING_COUNT = 16;

  /**
   * The feature id for the '<em><b>No Timeout</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__NO_TIMEOUT = 17;

  /**
   * The feature id for the '<em><b>Import Mode</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__IMPORT_MODE = 18;

  /**
   * The feature id for the '<em><b>Create Table Name</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__CREATE_TABLE_NAME = 19;

  /**
   * The feature id for the '<em><b>Create Table Schema</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__CREATE_TABLE_SCHEMA = 20;

  /**
   * The feature id for the '<em><b>Table</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__TABLE = 21;

  /**
   * The feature id for the '<em><b>Insert Columns</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__INSERT_COLUMNS = 22;

  /**
   * The feature id for the '<em><b>Data Tablespace</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__DATA_TABLESPACE = 23;

  /**
   * The feature id for the '<em><b>Index Tablespace</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__INDEX_TABLESPACE = 24;

  /**
   * The feature id for the '<em><b>Long Tablespace</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__LONG_TABLESPACE = 25;

  /**
   * The feature id for the '<em><b>Import Load Comman Features</b></em>' reference list.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = 26;

  /**
   * The number of structural features of the '<em>IMPORT COMMAND</em>' class.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_FEATURE_COUNT = 27;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandAttributesImpl <em>ATTRIBUTES</em>}' class.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandAttributesImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommandAttributes()
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES = 1;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES__NAME = 0;

  /**
   * The feature id for the '<em><b>Title</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES__TITLE = 1;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Referenced Object</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

  /**
   * The feature id for the '<em><b>Xml Schema Information</b></em>' reference.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = 4;

  /**
   * The number of structural features of the '<em>ATTRIBUTES</em>' class.
   *
   * @generated
   */
  int LUW_IMPORT_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportModifiersMapEntryImpl <em>IMPORT MODIFIERS MAP ENTRY</em>}' class.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportModifiersMapEntryImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportModifiersMapEntry()
   * @generated
   */
  int LUW_IMPORT_MODIFIERS_MAP_ENTRY = 2;

  /**
   * The feature id for the '<em><b>Key</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_MODIFIERS_MAP_ENTRY__KEY = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   *
   * @generated
   */
  int LUW_IMPORT_MODIFIERS_MAP_ENTRY__VALUE = 1;

  /**
   * The number of structural features of the '<em>IMPORT MODIFIERS MAP ENTRY</em>' class.
   *
   * @generated
   */
  int LUW_IMPORT_MODIFIERS_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum <em>FILE FORMAT ENUM</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportFileFormatEnum()
   * @generated
   */
  int LUW_IMPORT_FILE_FORMAT_ENUM = 3;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum <em>ACCESS TYPE ENUM</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportAccessTypeEnum()
   * @generated
   */
  int LUW_IMPORT_ACCESS_TYPE_ENUM = 4;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum <em>COMMIT COUNT TYPE ENUM</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommitCountTypeEnum()
   * @generated
   */
  int LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM = 5;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum <em>MODE ENUM</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportModeEnum()
   * @generated
   */
  int LUW_IMPORT_MODE_ENUM = 6;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant <em>GENERIC MODIFIER CONSTANT</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportGenericModifierConstant()
   * @generated
   */
  int LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = 7;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant <em>ASCDEL MODIFIER CONSTANT</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportASCDELModifierConstant()
   * @generated
   */
  int LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT = 8;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant <em>IXF MODIFIER CONSTANT</em>}' enum.
   *
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportIXFModifierConstant()
   * @generated
   */
  int LUW_IMPORT_IXF_MODIFIER_CONSTANT = 9;

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand <em>IMPORT COMMAND</em>}'.
   *
   * @return the meta object for class '<em>IMPORT COMMAND</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand
   * @generated
   */
  EClass getLUWImportCommand();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getFileName <em>File Name</em>}'.
   *
   * @return the meta object for the attribute '<em>File Name</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getFileName()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_FileName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getFileFormat <em>File Format</em>}'.
   *
   * @return the meta object for the attribute '<em>File Format</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getFileFormat()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_FileFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getLobPaths <em>Lob Paths</em>}'.
   *
   * @return the meta object for the attribute '<em>Lob Paths</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getLobPaths()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_LobPaths();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlPaths <em>Xml Paths</em>}'.
   *
   * @return the meta object for the attribute '<em>Xml Paths</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlPaths()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_XmlPaths();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getMethod <em>Method</em>}'.
   *
   * @return the meta object for the reference '<em>Method</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getMethod()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_Method();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlParse <em>Xml Parse</em>}'.
   *
   * @return the meta object for the attribute '<em>Xml Parse</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlParse()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_XmlParse();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlValidate <em>Xml Validate</em>}'.
   *
   * @return the meta object for the reference '<em>Xml Validate</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getXmlValidate()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_XmlValidate();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getAccessType <em>Access Type</em>}'.
   *
   * @return the meta object for the attribute '<em>Access Type</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getAccessType()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_AccessType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCommitCountType <em>Commit Count Type</em>}'.
   *
   * @return the meta object for the attribute '<em>Commit Count Type</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCommitCountType()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_CommitCountType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCommitCount <em>Commit Count</em>}'.
   *
   * @return the meta object for the attribute '<em>Commit Count</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCommitCount()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_CommitCount();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getSkipCount <em>Skip Count</em>}'.
   *
   * @return the meta object for the attribute '<em>Skip Count</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getSkipCount()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_SkipCount();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getRowCount <em>Row Count</em>}'.
   *
   * @return the meta object for the attribute '<em>Row Count</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getRowCount()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_RowCount();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getWarningCount <em>Warning Count</em>}'.
   *
   * @return the meta object for the attribute '<em>Warning Count</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getWarningCount()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_WarningCount();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#isNoTimeout <em>No Timeout</em>}'.
   *
   * @return the meta object for the attribute '<em>No Timeout</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#isNoTimeout()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_NoTimeout();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getImportMode <em>Import Mode</em>}'.
   *
   * @return the meta object for the attribute '<em>Import Mode</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getImportMode()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_ImportMode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCreateTableName <em>Create Table Name</em>}'.
   *
   * @return the meta object for the attribute '<em>Create Table Name</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCreateTableName()
   * @see #getLUWImportCommand()
   * @generated
   */
  EAttribute getLUWImportCommand_CreateTableName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCreateTableSchema <em>Create Table Schema</em>}'.
   *
   * @return the meta object for the reference '<em>Create Table Schema</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getCreateTableSchema()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_CreateTableSchema();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getTable <em>Table</em>}'.
   *
   * @return the meta object for the reference '<em>Table</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getTable()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_Table();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getInsertColumns <em>Insert Columns</em>}'.
   *
   * @return the meta object for the reference '<em>Insert Columns</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getInsertColumns()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_InsertColumns();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getDataTablespace <em>Data Tablespace</em>}'.
   *
   * @return the meta object for the reference '<em>Data Tablespace</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getDataTablespace()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_DataTablespace();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getIndexTablespace <em>Index Tablespace</em>}'.
   *
   * @return the meta object for the reference '<em>Index Tablespace</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getIndexTablespace()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_IndexTablespace();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getLongTablespace <em>Long Tablespace</em>}'.
   *
   * @return the meta object for the reference '<em>Long Tablespace</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getLongTablespace()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_LongTablespace();

  /**
   * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getImportLoadCommanFeatures <em>Import Load Comman Features</em>}'.
   *
   * @return the meta object for the reference list '<em>Import Load Comman Features</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand#getImportLoadCommanFeatures()
   * @see #getLUWImportCommand()
   * @generated
   */
  EReference getLUWImportCommand_ImportLoadCommanFeatures();

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes <em>ATTRIBUTES</em>}'.
   *
   * @return the meta object for class '<em>ATTRIBUTES</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes
   * @generated
   */
  EClass getLUWImportCommandAttributes();

  /**
   * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes#getXmlSchemaInformation <em>Xml Schema Information</em>}'.
   *
   * @return the meta object for the reference '<em>Xml Schema Information</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes#getXmlSchemaInformation()
   * @see #getLUWImportCommandAttributes()
   * @generated
   */
  EReference getLUWImportCommandAttributes_XmlSchemaInformation();

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry <em>IMPORT MODIFIERS MAP ENTRY</em>}'.
   *
   * @return the meta object for class '<em>IMPORT MODIFIERS MAP ENTRY</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry
   * @generated
   */
  EClass getLUWImportModifiersMapEntry();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry#getKey <em>Key</em>}'.
   *
   * @return the meta object for the attribute '<em>Key</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry#getKey()
   * @see #getLUWImportModifiersMapEntry()
   * @generated
   */
  EAttribute getLUWImportModifiersMapEntry_Key();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry#getValue <em>Value</em>}'.
   *
   * @return the meta object for the attribute '<em>Value</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModifiersMapEntry#getValue()
   * @see #getLUWImportModifiersMapEntry()
   * @generated
   */
  EAttribute getLUWImportModifiersMapEntry_Value();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum <em>FILE FORMAT ENUM</em>}'.
   *
   * @return the meta object for enum '<em>FILE FORMAT ENUM</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum
   * @generated
   */
  EEnum getLUWImportFileFormatEnum();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum <em>ACCESS TYPE ENUM</em>}'.
   *
   * @return the meta object for enum '<em>ACCESS TYPE ENUM</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum
   * @generated
   */
  EEnum getLUWImportAccessTypeEnum();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum <em>COMMIT COUNT TYPE ENUM</em>}'.
   *
   * @return the meta object for enum '<em>COMMIT COUNT TYPE ENUM</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum
   * @generated
   */
  EEnum getLUWImportCommitCountTypeEnum();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum <em>MODE ENUM</em>}'.
   *
   * @return the meta object for enum '<em>MODE ENUM</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum
   * @generated
   */
  EEnum getLUWImportModeEnum();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant <em>GENERIC MODIFIER CONSTANT</em>}'.
   *
   * @return the meta object for enum '<em>GENERIC MODIFIER CONSTANT</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant
   * @generated
   */
  EEnum getLUWImportGenericModifierConstant();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant <em>ASCDEL MODIFIER CONSTANT</em>}'.
   *
   * @return the meta object for enum '<em>ASCDEL MODIFIER CONSTANT</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant
   * @generated
   */
  EEnum getLUWImportASCDELModifierConstant();

  /**
   * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant <em>IXF MODIFIER CONSTANT</em>}'.
   *
   * @return the meta object for enum '<em>IXF MODIFIER CONSTANT</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant
   * @generated
   */
  EEnum getLUWImportIXFModifierConstant();

  /**
   * Returns the factory that creates the instances of the model.
   *
   * @return the factory that creates the instances of the model.
   * @generated
   */
  LUWImportCommandFactory getLUWImportCommandFactory();

  public static interface Literals {
    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl <em>IMPORT COMMAND</em>}' class.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommand()
     * @generated
     */
    EClass LUW_IMPORT_COMMAND = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand();

    /**
     * The meta object literal for the '<em><b>File Name</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__FILE_NAME = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_FileName();

    /**
     * The meta object literal for the '<em><b>File Format</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__FILE_FORMAT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_FileFormat();

    /**
     * The meta object literal for the '<em><b>Lob Paths</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__LOB_PATHS = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_LobPaths();

    /**
     * The meta object literal for the '<em><b>Xml Paths</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__XML_PATHS = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlPaths();

    /**
     * The meta object literal for the '<em><b>Method</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__METHOD = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_Method();

    /**
     * The meta object literal for the '<em><b>Xml Parse</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__XML_PARSE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlParse();

    /**
     * The meta object literal for the '<em><b>Xml Validate</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__XML_VALIDATE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlValidate();

    /**
     * The meta object literal for the '<em><b>Access Type</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__ACCESS_TYPE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_AccessType();

    /**
     * The meta object literal for the '<em><b>Commit Count Type</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__COMMIT_COUNT_TYPE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCountType();

    /**
     * The meta object literal for the '<em><b>Commit Count</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__COMMIT_COUNT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CommitCount();

    /**
     * The meta object literal for the '<em><b>Skip Count</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__SKIP_COUNT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_SkipCount();

    /**
     * The meta object literal for the '<em><b>Row Count</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__ROW_COUNT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_RowCount();

    /**
     * The meta object literal for the '<em><b>Warning Count</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__WARNING_COUNT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_WarningCount();

    /**
     * The meta object literal for the '<em><b>No Timeout</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__NO_TIMEOUT = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_NoTimeout();

    /**
     * The meta object literal for the '<em><b>Import Mode</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__IMPORT_MODE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_ImportMode();

    /**
     * The meta object literal for the '<em><b>Create Table Name</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_COMMAND__CREATE_TABLE_NAME = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableName();

    /**
     * The meta object literal for the '<em><b>Create Table Schema</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__CREATE_TABLE_SCHEMA = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableSchema();

    /**
     * The meta object literal for the '<em><b>Table</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__TABLE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_Table();

    /**
     * The meta object literal for the '<em><b>Insert Columns</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__INSERT_COLUMNS = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_InsertColumns();

    /**
     * The meta object literal for the '<em><b>Data Tablespace</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__DATA_TABLESPACE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_DataTablespace();

    /**
     * The meta object literal for the '<em><b>Index Tablespace</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__INDEX_TABLESPACE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_IndexTablespace();

    /**
     * The meta object literal for the '<em><b>Long Tablespace</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__LONG_TABLESPACE = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_LongTablespace();

    /**
     * The meta object literal for the '<em><b>Import Load Comman Features</b></em>' reference list feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_ImportLoadCommanFeatures();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandAttributesImpl <em>ATTRIBUTES</em>}' class.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandAttributesImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommandAttributes()
     * @generated
     */
    EClass LUW_IMPORT_COMMAND_ATTRIBUTES = LUWImportCommandPackage.eINSTANCE.getLUWImportCommandAttributes();

    /**
     * The meta object literal for the '<em><b>Xml Schema Information</b></em>' reference feature.
     *
     * @generated
     */
    EReference LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = LUWImportCommandPackage.eINSTANCE.getLUWImportCommandAttributes_XmlSchemaInformation();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportModifiersMapEntryImpl <em>IMPORT MODIFIERS MAP ENTRY</em>}' class.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportModifiersMapEntryImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportModifiersMapEntry()
     * @generated
     */
    EClass LUW_IMPORT_MODIFIERS_MAP_ENTRY = LUWImportCommandPackage.eINSTANCE.getLUWImportModifiersMapEntry();

    /**
     * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_MODIFIERS_MAP_ENTRY__KEY = LUWImportCommandPackage.eINSTANCE.getLUWImportModifiersMapEntry_Key();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
     *
     * @generated
     */
    EAttribute LUW_IMPORT_MODIFIERS_MAP_ENTRY__VALUE = LUWImportCommandPackage.eINSTANCE.getLUWImportModifiersMapEntry_Value();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum <em>FILE FORMAT ENUM</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportFileFormatEnum()
     * @generated
     */
    EEnum LUW_IMPORT_FILE_FORMAT_ENUM = LUWImportCommandPackage.eINSTANCE.getLUWImportFileFormatEnum();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum <em>ACCESS TYPE ENUM</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportAccessTypeEnum()
     * @generated
     */
    EEnum LUW_IMPORT_ACCESS_TYPE_ENUM = LUWImportCommandPackage.eINSTANCE.getLUWImportAccessTypeEnum();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum <em>COMMIT COUNT TYPE ENUM</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportCommitCountTypeEnum()
     * @generated
     */
    EEnum LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM = LUWImportCommandPackage.eINSTANCE.getLUWImportCommitCountTypeEnum();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum <em>MODE ENUM</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportModeEnum()
     * @generated
     */
    EEnum LUW_IMPORT_MODE_ENUM = LUWImportCommandPackage.eINSTANCE.getLUWImportModeEnum();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant <em>GENERIC MODIFIER CONSTANT</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportGenericModifierConstant()
     * @generated
     */
    EEnum LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = LUWImportCommandPackage.eINSTANCE.getLUWImportGenericModifierConstant();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant <em>ASCDEL MODIFIER CONSTANT</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportASCDELModifierConstant()
     * @generated
     */
    EEnum LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT = LUWImportCommandPackage.eINSTANCE.getLUWImportASCDELModifierConstant();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant <em>IXF MODIFIER CONSTANT</em>}' enum.
     *
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl#getLUWImportIXFModifierConstant()
     * @generated
     */
    EEnum LUW_IMPORT_IXF_MODIFIER_CONSTANT = LUWImportCommandPackage.eINSTANCE.getLUWImportIXFModifierConstant();

  }

}
