package com.ibm.datatools.modeler.common.types.resolution.database;

/**
 * SQL:1999 keeps the SQL-92 types this modeler resolves, so it resolves them as SQL-92 does.
 */
public class SQL99DataTypeResolver extends SQL92DataTypeResolver implements IDatabaseDataTypeResolver
{
}
