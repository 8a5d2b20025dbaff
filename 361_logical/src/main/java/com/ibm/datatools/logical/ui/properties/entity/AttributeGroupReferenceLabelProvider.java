package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider for the attribute group reference table. Rows are either AttributeGroupReference
 * objects for existing groups or plain URI strings for newly added values.
 */
public class AttributeGroupReferenceLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Supplies the column names, looked up by column index to find which column is being drawn.
	 */
	AttributeGroupReferenceTable attributeTable = null;
	
	/** Handle to the resource loader class that loads LDM externalized CMP attributes 
	 *  from the resource bundle */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/** Handle to the icon for a transparent icon */
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/trans.gif"); //$NON-NLS-1$
	
	/** Handle to the icon for an attribute group */
	public static final Image ATTRIBUTE_GROUP = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/attrib_group.gif"); //$NON-NLS-1$
	
	/** Decorated icon created once and disposed with this provider */
	private Image decoratedIcon = null;
	
	
	/** Constructor for the class. */
	public AttributeGroupReferenceLabelProvider(AttributeGroupReferenceTable aAttributeTable) {
		super();
		this.attributeTable = aAttributeTable;
		
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		// The label will be the column value.
		String label = ""; //$NON-NLS-1$

		// The columnIndex is the 0..n column number of the current cell being processed
		// The element is the current Attribute Group Reference object for the current row being processed.
		
		// First lets get our property (which is the header for the current column being processed)
		String property = (String)attributeTable.getColumnNames().get(columnIndex);
		
		
		// Exceptions are printed and the label gathered so far is returned. For example, a path
		// with no "/" makes substring(0, -1) throw, which leaves an empty path label.
		try {
			
			if (element instanceof AttributeGroupReference ) {
				AttributeGroupReference attrbGroupRef = (AttributeGroupReference)element;
				if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"))) { //$NON-NLS-1$
					String temp = attrbGroupRef.getGroupName(); 
					if (temp != null) {
						label = temp;
					}
				}
				
				if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT"))) { //$NON-NLS-1$ 
					// Only show the directory name (not the filename too)
					int index = attrbGroupRef.getGroupURI().lastIndexOf("/"); //$NON-NLS-1$
					// Path column shows everything before the last "/". For example,
					// "/proj/models/g.ldm" shows "/proj/models".
					label = attrbGroupRef.getGroupURI().substring(0, index);
				}
				
			} else if (element instanceof String) {		
				// A plain URI string for a new value
				String uriString = (String)element;
				if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"))) { //$NON-NLS-1$
					// Strip off the path information and only show the name
					int index = uriString.lastIndexOf("/"); //$NON-NLS-1$
					// Name is the text after the last "/". For example, "/proj/models/Group1"
					// gives "Group1". With no "/", index + 1 is 0, so the whole string is shown.
					label = uriString.substring(index + 1, uriString.length());
				}
				
				if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT"))) { //$NON-NLS-1$
					// Strip off the name only show the path information
					int index = uriString.lastIndexOf("/"); //$NON-NLS-1$
					// Path is the text before the last "/". With no "/", the exception is caught
					// and the label stays empty.
					label = uriString.substring(0, index);
				}
				
			}
			
			
	
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		return label;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The columnIndex is the 0..n column number of the current cell being processed
		// The element is the current Attribute Group Reference object for the current row being processed.
		
		// First lets get our property (which is the header for the current column being processed)
		String property = (String)attributeTable.getColumnNames().get(columnIndex);

		// Name column: existing references get the group icon, new URI strings get the icon with
		// an error overlay, and anything else gets a transparent icon. The path column is always
		// transparent, and other columns have no image.
		if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"))) { //$NON-NLS-1$
			// If the column is the Name column and it contains an attribute group reference object,
			// then return the attribute group icon.

			// If the column is the Name column and it contains a string object for a
			// new value, return the decorated attribute group icon
			
			if (element instanceof AttributeGroupReference) {
				return ATTRIBUTE_GROUP;
			} else if (element instanceof String) {
				return createDecoratedIcon("LDM_DECORATED_ICON", ATTRIBUTE_GROUP); //$NON-NLS-1$
			} else {
				return TRANSPARENT_ICON;
			}
		} else if (property.equals(resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT"))) { //$NON-NLS-1$ 
			// If the column is the Path column, return a transparent image
			return TRANSPARENT_ICON;
		}

		return null;
	}
	
	/**
	 * Returns a decorated image, which is the base image overlaid with the error field decoration
	 * in the bottom left corner.
	 *  
	 * @param iconKey key of the decorated icon (not used)
	 * @param baseImage the base image
	 *   
	 * @return the decorated image
	 */
	private Image createDecoratedIcon(String iconKey, Image baseImage) {
		if (decoratedIcon != null && !decoratedIcon.isDisposed()) {
			return decoratedIcon;
		}
		// Start with the base image in case something goes wrong creating
		// the decorator.

	    Image returnImage = baseImage; 
	    
	    // Overlays the workbench's shared error field decoration on the bottom-left corner of the
	    // base image.
	    ImageDescriptor decoratedImageDesc = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR); 
	    
	    DecorationOverlayIcon decoratedOverlayIcon = new DecorationOverlayIcon(baseImage, decoratedImageDesc, IDecoration.BOTTOM_LEFT);
	    
	    if (decoratedOverlayIcon != null) {    
	        returnImage = decoratedOverlayIcon.createImage();
	        decoratedIcon = returnImage;
	    }
	    return returnImage;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
		if (decoratedIcon != null && !decoratedIcon.isDisposed()) {
			decoratedIcon.dispose();
		}
		decoratedIcon = null;
		super.dispose();
	}
}
