/*
 * Declares a database vertex of the data model. It owns schemata and table spaces, each added,
 * queried, enumerated and removed by name. It also exposes a data type resolver, a database
 * definition and an identifier service. Its type is a byte code, which queryDatabaseTypeName turns
 * into display text, and Shape holds string keys whose texts match the location and type
 * accessors.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.data.definition.IDatabaseDefinition;
import com.ibm.datatools.modeler.common.identifier.IIdentifierService;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IDatabase extends IAbstractDataModelElement {

  /**
   * Each code is the previous one plus one, starting at 0, so the values depend on declaration
   * order. Inserting a constant in the middle renumbers every constant after it, and any stored
   * byte code would then name a different type; append new codes just before ENUMERATION_LENGTH.
   */
  public static interface DatabaseTypeEnumeration {

    public static final byte ANSI_SQL_92 = 0;

    public static final byte IBM_DB2_5x = ANSI_SQL_92 + 1;

    public static final byte IBM_DB2_6x = IBM_DB2_5x + 1;

    public static final byte IBM_DB2_7x = IBM_DB2_6x + 1;

    public static final byte IBM_DB2_8x = IBM_DB2_7x + 1;

    public static final byte IBM_DB2_OS390_5x = IBM_DB2_8x + 1;

    public static final byte IBM_DB2_OS390_6x = IBM_DB2_OS390_5x + 1;

    public static final byte IBM_DB2_OS390_7x = IBM_DB2_OS390_6x + 1;

    public static final byte IBM_DB2_AS400_V5R1 = IBM_DB2_OS390_7x + 1;

    public static final byte MICROSOFT_SQL_SERVER_6x = IBM_DB2_AS400_V5R1 + 1;

    public static final byte MICROSOFT_SQL_SERVER_7x = MICROSOFT_SQL_SERVER_6x + 1;

    public static final byte MICROSOFT_SQL_SERVER_2000x = MICROSOFT_SQL_SERVER_7x + 1;

    public static final byte ORACLE_7x = MICROSOFT_SQL_SERVER_2000x + 1;

    public static final byte ORACLE_8x = ORACLE_7x + 1;

    public static final byte ORACLE_9x = ORACLE_8x + 1;

    public static final byte ORACLE_10x = ORACLE_9x + 1;

    public static final byte SYBASE_ADAPTIVE_SERVER_12x = ORACLE_10x + 1;

    public static final byte IBM_DB2_CLOUDSCAPE_8x = SYBASE_ADAPTIVE_SERVER_12x + 1;

    public static final byte MICROSOFT_SQL_SERVER_2005x = IBM_DB2_CLOUDSCAPE_8x + 1;

    public static final byte SYBASE_ADAPTIVE_SERVER_150 = MICROSOFT_SQL_SERVER_2005x + 1;

    public static final byte SYBASE_ADAPTIVE_SERVER_120 = SYBASE_ADAPTIVE_SERVER_150 + 1;

    public static final byte SYBASE_ADAPTIVE_SERVER_125 = SYBASE_ADAPTIVE_SERVER_120 + 1;

    public static final byte ORACLE_11x = SYBASE_ADAPTIVE_SERVER_125 + 1;

    public static final byte IBM_DB2_AS400_V5R2 = ORACLE_11x + 1;

    public static final byte IBM_DB2_AS400_V5R3 = IBM_DB2_AS400_V5R2 + 1;

    public static final byte IBM_DB2_AS400_V5R4 = IBM_DB2_AS400_V5R3 + 1;

    public static final byte IBM_DB2_AS400_V6R1 = IBM_DB2_AS400_V5R4 + 1;
    
    public static final byte IBM_DB2_AS400_V7R1 = IBM_DB2_AS400_V6R1 + 1;

    /**
     * The last code is 27, so this is 28, the number of codes; that still fits in a byte, whose
     * largest value is 127.
     */
    public static final byte ENUMERATION_LENGTH = IBM_DB2_AS400_V7R1 + 1;

  }

  /**
   * Display strings that hold no byte code; the only link to DatabaseTypeEnumeration is the shared
   * constant names.
   */
  public static interface DatabaseTypeNames {

    public static final String ANSI_SQL_92 = "ANSI SQL 92";

    public static final String IBM_DB2_5x = "IBM DB2 5.x";

    public static final String IBM_DB2_6x = "IBM DB2 6.x";

    public static final String IBM_DB2_7x = "IBM DB2 7.x";

    public static final String IBM_DB2_8x = "IBM DB2 8.x";

    public static final String IBM_DB2_OS390_5x = "IBM DB2 UDB zSeries 5.x";

    public static final String IBM_DB2_OS390_6x = "IBM DB2 UDB zSeries 6.x";

    public static final String IBM_DB2_OS390_7x = "IBM DB2 UDB zSeries 7.x";

    public static final String IBM_DB2_AS400 = "IBM DB2 iSeries 5.x";

    public static final String MICROSOFT_SQL_SERVER_6x = "Microsoft SQL Server 6.x";

    public static final String MICROSOFT_SQL_SERVER_7x = "Microsoft SQL Server 7.x";

    public static final String MICROSOFT_SQL_SERVER_2000x = "Microsoft SQL Server 2000.x";
    
    public static final String MICROSOFT_SQL_SERVER_2005x = "Microsoft SQL Server 2005.x";

    public static final String ORACLE_7x = "Oracle 7.x";

    public static final String ORACLE_8x = "Oracle 8.x";

    public static final String ORACLE_9x = "Oracle 9.x";

    public static final String ORACLE_10x = "Oracle 10.x";

    public static final String ORACLE_11x = "Oracle 11.x";

    public static final String SYBASE_ADAPTIVE_SERVER_12x = "Sybase Adaptive Server 12.x";

    public static final String SYBASE_ADAPTIVE_SERVER_150 = "Sybase Adaptive Server 15.0";

    public static final String SYBASE_ADAPTIVE_SERVER_120 = "Sybase Adaptive Server 12.0";

    public static final String SYBASE_ADAPTIVE_SERVER_125 = "Sybase Adaptive Server 12.5";

    public static final String IBM_DB2_CLOUDSCAPE_8x = "DB2 Cloudscape 8.x";

  }

  /**
   * Keys for this element's own properties, added to those inherited from
   * IAbstractDataModelElement.Shape.
   */
  public static interface Shape extends IAbstractDataModelElement.Shape {

    public static final String DATABASE_LOCATION = "databaseLocation";

    public static final String DATABASE_TYPE = "databaseType";

  }

  /**
   * The Like variants take an existing element as a template, while the other add overloads take
   * nothing, a name, or a name plus the backing SQLObject.
   */
  public abstract ISchema addSchemaLike(ISchema aISchema);

  public abstract ISchema addSchema();

  public abstract ISchema addSchema(String aSchemaName);

  public abstract ISchema addSchema(String aSchemaName, SQLObject aSQLObject);

  public abstract ITableSpace addTableSpaceLike(ITableSpace aITableSpace);

  public abstract ITableSpace addTableSpace();

  public abstract ITableSpace addTableSpace(String aName);

  public abstract ITableSpace addTableSpace(String aName, SQLObject aSQLObject);

  /**
   * containsSchema checks a single name and containsSchemata whether any schema exists; the table
   * space pair follows the same split.
   */
  public abstract boolean containsSchema(String aSchemaName);

  public abstract boolean containsSchemata();

  public abstract boolean containsTable(ITable aITable);

  public abstract boolean containsTableSpace(String aTableSpaceName);

  public abstract boolean containsTableSpaces();

  public abstract void enumerateSchemata(ISchemaConsumer aISchemaConsumer);

  public abstract void enumerateTableSpaces(
      ITableSpaceConsumer aITableSpaceConsumer);

  public abstract void enumerateFocalElements(
      IDataModelVisitorAcceptorConsumer aIDataModelVisitorAcceptorConsumer);

  public abstract IDatabaseDataTypeResolver getDatabaseDataTypeResolver();

  public abstract IDatabaseDefinition getDatabaseDefinition();

  public abstract IIdentifierService getDatabaseIdentifierDefinition();

  public abstract String getDatabaseLocation();

  public abstract byte getDatabaseType();

  public abstract byte getDBMS();

  public abstract ISchema getSchema(String aSchemaName);

  public abstract ITableSpace getTableSpace(String aTableSpaceName);

  public abstract boolean isNotVoid();

  public abstract boolean isVoid();

  /**
   * Takes the code as an argument, so it can name any type code, not only this database's own.
   */
  public abstract String queryDatabaseTypeName(byte aDatabaseType);

  public abstract void removeFromDataModel();

  /**
   * Removal by name returns the element it removed.
   */
  public abstract ISchema removeSchema(String aSchemaName);

  public abstract ITableSpace removeTableSpace(String aTableSpaceName);

  public abstract void setDatabaseLocation(String aDatabaseLocation);

  /**
   * Declares DatabaseAlreadyAssociatedWithSchemataException, so callers that change the type of a
   * database must be ready to handle it.
   */
  public abstract void setDatabaseType(byte aDatabaseType)
      throws DatabaseAlreadyAssociatedWithSchemataException;

}
