/*
 * Extends the single-step builder with steps based on class depth: initialization at a depth,
 * focal path, preparation, building from earlier leaves or the focal path, and finalization.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IDepthBasedGraphBuilder extends IGraphBuilder {
 
    void buildInitialization(byte classDepth);

    void buildFocalPath();

    void buildPreparation();

    void buildAllUsingPreviousLeaves(byte graphVertexClass, boolean multipleInitialization);

    void buildMultipleUsingFocalPath(byte branchGraphVertexClass, boolean multipleInitialization);

    void buildFocalClassLevelUsingFocalPathInMasterBuilder();

    void buildFinalization(boolean includeLeaves);
}
