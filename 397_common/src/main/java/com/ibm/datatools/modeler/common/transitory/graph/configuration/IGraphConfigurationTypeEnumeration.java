/*
 * Byte codes for configuration types; fields in an interface are implicitly public static final.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IGraphConfigurationTypeEnumeration {
 
    byte GRAPH_CONFIGURATION_VOID = 0;
	byte GRAPH_CONFIGURATION_FOCUS_CLASS_TO_BOTTOM_COMPLETE = 1;
	byte GRAPH_CONFIGURATION_FOCUS_CLASS_TO_BOTTOM_RESOLVING_REFERENCES = 2;
}
