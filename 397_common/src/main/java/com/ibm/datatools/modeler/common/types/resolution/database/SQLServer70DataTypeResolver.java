package com.ibm.datatools.modeler.common.types.resolution.database;

/**
 * SQL Server 7.0 resolves its types as SQL Server 6.5 does.
 */
public class SQLServer70DataTypeResolver extends SQLServer65DataTypeResolver implements IDatabaseDataTypeResolver
{
}
