package com.ibm.datatools.modeler.common.types.resolution.database;

/**
 * DB2 for AS/400 resolves its types as DB2 does.
 */
public class DB2AS400DataTypeResolver extends DB2DataTypeResolver implements IDatabaseDataTypeResolver
{
}
