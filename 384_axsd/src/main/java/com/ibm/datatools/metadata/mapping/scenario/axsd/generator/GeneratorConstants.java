package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

/**
 * The common type of the XML schema scenario's generators (AXSDGenerator, MSLGenerator, GeneratorUtility,
 * RowSetMapping): the constants they would share; none is read by them.
 */
public interface GeneratorConstants {
}
