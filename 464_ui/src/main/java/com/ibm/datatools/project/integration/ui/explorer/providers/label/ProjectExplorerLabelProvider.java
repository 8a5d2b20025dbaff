/*
 * Supplies Explorer labels and icons. Relationship, XML schema and scripts folder nodes get images
 * created lazily from their descriptors and cached in this provider. Other virtual nodes share a
 * registry image looked up under a key built from the icon location. Everything else falls back to
 * a shared static workbench label provider. Text comes from a virtual node's display name, or else
 * from the workbench provider, and dispose releases only the three cached folder images.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.label;

import com.ibm.datatools.project.integration.ui.explorer.providers.content.node.RelationshipFolder;
import com.ibm.datatools.project.integration.ui.explorer.providers.content.node.ScriptsFolder;
import com.ibm.datatools.project.integration.ui.explorer.providers.content.node.XMLSchemaFolder;
import com.ibm.datatools.project.integration.ui.icons.ImageDescription;
import com.ibm.datatools.project.integration.ui.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/** 
 * Used by Explorer to provide labels and icons for all objects.
 * @see org.eclipse.jface.viewers.ILabelProvider
 */
public class ProjectExplorerLabelProvider extends LabelProvider implements
		ILabelProvider {
	// workbench label provider to provide default label information
	private final static WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
	/**
	 * Shared loader that supplies the icon location prefix and the image registry lookups.
	 */
	private final static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	// folder images created once by this provider and disposed with it
	private Image relationshipFolderImage;
	private Image xmlSchemaFolderImage;
	private Image scriptsFolderImage;

	
	/**
	 * Builds the registry key as the icon location followed by "closed_folder" for a virtual node;
	 * for any other hint the key is the bare icon location.
	 */
	private final String getDescriptor(Object hint) {
		StringBuffer result = new StringBuffer(resourceLoader.getIconLocation());

		if (hint instanceof IVirtualNode) {
			result.append("closed_folder");
		}		
		return result.toString();
	}
	
	/*(non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		if (element instanceof RelationshipFolder) {
			// Each folder image is created once, kept by this provider and disposed in dispose().
			if (relationshipFolderImage == null) {
				relationshipFolderImage = ImageDescription.getRelationshipFolderDescriptor().createImage();
			}
			return relationshipFolderImage;
		}
		if (element instanceof XMLSchemaFolder) {
			if (xmlSchemaFolderImage == null) {
				xmlSchemaFolderImage = ImageDescription.getXMLSchemaFolderDescriptor().createImage();
			}
			return xmlSchemaFolderImage;
		}
		if (element instanceof ScriptsFolder) {
			if (scriptsFolderImage == null) {
				scriptsFolderImage = ImageDescription.getScriptsFolderDescriptor().createImage();
			}
			return scriptsFolderImage;
		}
		// Checked after the three folder types, so any folder node that is also a virtual node
		// keeps its own image.
		if (element instanceof IVirtualNode) {
			return resourceLoader.queryImageFromRegistry(getDescriptor(element));
		}
		// Any element that is not a virtual node gets the default workbench image.
		return workbenchProvider.getImage(element);
	}

	/*(non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// Virtual nodes show their own display name; other elements use the workbench text.
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode)element).getDisplayName();
		}
		return workbenchProvider.getText(element);
	}

	public void dispose() {
		// Each field is set back to null after disposing, so a later getImage creates a fresh
		// image instead of returning a disposed one, and a second dispose does nothing.
		if (relationshipFolderImage != null) {
			relationshipFolderImage.dispose();
			relationshipFolderImage = null;
		}
		if (xmlSchemaFolderImage != null) {
			xmlSchemaFolderImage.dispose();
			xmlSchemaFolderImage = null;
		}
		if (scriptsFolderImage != null) {
			scriptsFolderImage.dispose();
			scriptsFolderImage = null;
		}
		super.dispose();
	}


}
