/*
 * Declares the byte -1 as the value for a void focal class; the field is implicitly static final.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IGraphFocus {
    byte FOCAL_CLASS_VOID = -1;
}
