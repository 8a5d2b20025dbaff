package com.ibm.datatools.om.transformation.intermodel;

/**
 * A user-defined function of the intermediate model: the routine properties.
 */
public class UDFProperties extends AbstractRoutineProperties {
}
