/*
 * Reads and sets configuration settings: type, class depth, and the focal and branch vertex
 * classes. These apply either to the current configuration or to one chosen by index among
 * getGraphConfigurationCount configurations.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IGraphConfigurationProvider {
 
    byte getGraphConfigurationType(int graphConfigurationIndex);

    byte getGraphConfigurationClassDepth(int graphConfigurationIndex);

    byte getFocalGraphVertexClass(int graphConfigurationIndex);

    byte getBranchGraphVertexClass(int graphConfigurationIndex);

    byte getGraphConfigurationType();

    byte getGraphConfigurationClassDepth();

    int getGraphConfigurationCount();

    void setGraphConfigurationClassDepth(byte classDepth);

    void setGraphConfigurationType(byte graphConfigurationType);
}
