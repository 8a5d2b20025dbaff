package com.ibm.datatools.project.dev.node;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface defines Node. {@see INode} navigation.
 * 
 *
 */
public interface INode extends IAdaptable {
    
    /**
     * Gets the parent node
     * @return the parent node or null if no node exists as interface/model to another
     */
    INode getParent();
    
    /**
     * Gets the list of children for this INode.  Returned list 
     * should be transient, if empty this implies a leaf node.  
     */
    List getChildren();
    
    /**
     * Gets the Node name for which the viewer/client may need
     * @return the display name
     */
    String getDisplayName();
}
