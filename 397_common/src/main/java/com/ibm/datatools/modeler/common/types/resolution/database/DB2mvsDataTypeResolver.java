package com.ibm.datatools.modeler.common.types.resolution.database;

/**
 * DB2 for z/OS (MVS) resolves its types as DB2 does.
 */
public class DB2mvsDataTypeResolver extends DB2DataTypeResolver implements IDatabaseDataTypeResolver
{
}
