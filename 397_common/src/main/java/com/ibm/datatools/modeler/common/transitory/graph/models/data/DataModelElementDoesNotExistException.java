/*
 * Checked exception that adds nothing to Exception.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public class DataModelElementDoesNotExistException extends Exception
{
}
