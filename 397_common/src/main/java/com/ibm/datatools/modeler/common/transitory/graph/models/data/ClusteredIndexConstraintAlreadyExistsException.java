/*
 * Checked data model exception with no fields or constructors of its own.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public class ClusteredIndexConstraintAlreadyExistsException extends DataModelCheckedException
{ }
