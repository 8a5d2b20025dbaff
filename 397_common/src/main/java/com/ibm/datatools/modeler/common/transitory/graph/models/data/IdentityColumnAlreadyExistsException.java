/*
 * Checked data model exception that adds no state or behaviour of its own.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public class IdentityColumnAlreadyExistsException extends DataModelCheckedException
{
};
