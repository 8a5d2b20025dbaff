/*
 * Base for graph factories: builds a graph configuration through the seed's own configuration
 * factory, and reads back a graph that was written with Java object serialization.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.ITransitoryModelStoreSeed;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public abstract class GraphFactory {

    /**
     * Delegates to the factory the seed supplies, passing the seed along again so that factory can
     * read from it.
     */
    protected IGraphConfiguration createGraphConfiguration(ITransitoryModelStoreSeed transitoryModelStoreSeed) {
        return transitoryModelStoreSeed.getGraphConfigurationFactory().createGraphConfiguration(transitoryModelStoreSeed);
    }

    /**
     * Reads one object from the named file and casts it to IGraph; a missing file, a stream error,
     * an unknown class or a non-graph object all become a RuntimeException carrying only the
     * message.
     */
    public IGraph loadGraph(String qualifiedFileName) {
        IGraph graph = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(qualifiedFileName);
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                graph = (IGraph) objectInputStream.readObject();
            } finally {
                // Closing in finally releases the file even when reading or the cast fails.
                fileInputStream.close();
            }
        } catch (Exception e) {
            // Need to use generic exception since deserialization code can throw an IOException, a
            // ClassNotFoundException, or a ClassCastException
            throw new RuntimeException(e.getMessage());
        }
        return graph;
    }
}
