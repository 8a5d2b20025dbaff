package com.ibm.datatools.project.dev.node;

import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Factory for the explorer tree nodes of a data development project. Each make method builds a
 * node under the given parent; the folder methods take a display name and a logical path rather
 * than a workspace resource, so the folders they return are not tied to one resource.
 */
public interface INodeServiceFactory {
    /**
     * Creates an {@link IQueryFolder} as an {@link INode} to represent a query
     * folder in a data development project. 
     */
    public IQueryFolder makeQueryFolderNode(INode parent, String name,
            String logicalPath);

    /**
     * Creates an {@link IXMLFolder} as an {@link INode} to represent a XML
     * folder in a data development project. 
     */
    public IXMLFolder makeXMLFolderNode(INode parent, String name,
            String logicalPath);

    /**
     * Creates an {@link IDatabaseDevelopmentProject} as an {@link INode} to
     * represent a project in the workspace. 
     * 
     * @param project
     *            to base the node on
     */
    public IDatabaseDevelopmentProject makeDatabaseDevelopmentProjectNode(
            IProject project);

    /**
     * Creates an {@link INode} to represent the given resource in a data
     * development project. 
     */
    public INode makeNode(IResource resource, INode parent);

    /**
     * Creates an {@link IXSDFileNode} as an {@link INode} to represent an XML
     * Schema (XSD) file in a data development project. 
     */
    public IXSDFileNode makeXSDFileNode(IResource resource, INode parent);

    /**
     * Creates an {@link ITestFolder} as an {@link INode} to represent a test
     * folder in a data development project. 
     */
    public ITestFolder makeTestFolderNode(INode parent, String name,
            String logicalPath);

    /**
     * Creates an {@link IGenericFolder} to represent a folder in a data
     * development project. 
     */
    public IGenericFolder makeGenericFolder(INode parent, FolderDefinition def);

}
