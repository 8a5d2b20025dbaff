package com.ibm.datatools.project.dev.node;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * This interface provides methods to obtain generic information about nodes displayed in the 
 * SQL Editor view. 
 * 
 *
 */
public interface IGenericNode extends INodeObject {
    /**
     * Returns the image descriptor for this node.
     * @return (@link ImageDescriptor)
     */
    ImageDescriptor getImageDescriptor();
    
    /**
     * Returns the image for this node.
     * @return (@link Image)
     */
    Image getImage();
    
    /**
     * Returns true if this node has a source folder as a child.
     */
    boolean isHasSourceFolder();
    
    /**
     * Creates the source folder children of this node.
     * @param parent
     */
    Object[] createSourceFolder( INode parent );
    
    /**
     * Returns the tooltip text for this node.
     * @return (@link String)
     */
    String getTooltip();
}
