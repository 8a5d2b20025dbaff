package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * Error to throw if Database is already associated with schemata during an attempted modification of the database definition.
 *
 *
 */
public class DatabaseAlreadyAssociatedWithSchemataException extends DataModelCheckedException
{
    // Specialized Exception - simply listed for clarity

}
