/*
 * Database resolver that keeps every inherited default, including the empty type table.
 */
package com.ibm.datatools.modeler.common.types.resolution.database;

public class AccessDataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver
{
}
