package com.ibm.datatools.om.transformation.intermodel;

/**
 * A stored procedure of the intermediate model: the routine properties.
 */
public class ProcedureProperties extends AbstractRoutineProperties {
}
