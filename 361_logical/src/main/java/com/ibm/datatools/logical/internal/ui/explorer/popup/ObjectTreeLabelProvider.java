package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for items in the ObjectTree.
 */
class ObjectTreeLabelProvider extends LabelProvider {

    /**
     * Both services are static and shared by every label provider instance.
     */
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
    private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
    
    public ObjectTreeLabelProvider() {
    }
    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) {
        return imageService.getLabelService(element).getIcon();
        
    }
    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        String txt = null;
        // Named elements use their own name; the display type is the fallback when the name is
        // null or the element has none.
        if (element instanceof ENamedElement) {
            txt = ((ENamedElement)element).getName();
        }
        if (txt == null) {
            txt = imageService.getLabelService(element).getDisplayType();
        }
        // Append the resource path to labels of top-level elements
        EObject o = (EObject)element;
        EObject container = containmentService.getContainer(o);
        // Only elements with no container, the root packages, get their resource path appended.
        if (container == null) {
            Resource resource = o.eResource();
            if (resource != null) {
                URI uri = resource.getURI();
                if (uri != null) {
                    txt += " (" + getPath(uri) + ")";
                }
            }
        }
        return txt;
    }
    
    /**
     * For a platform URI the first segment is dropped and the rest joined with slashes,
     * so platform:/resource/proj/m.ldm becomes proj/m.ldm. Other URIs use their file path, which
     * may be null for non-file schemes.
     */
    private String getPath(URI uri) {
        String scheme = uri.scheme();
        if (scheme != null && scheme.equals("platform")) {
            StringBuffer platformResourcePath = new StringBuffer();
            int size = uri.segmentCount();
            for (int i=1; i<size; i++) {
                if (i > 1) {
                    platformResourcePath.append('/');
                }
                platformResourcePath.append(uri.segment(i));
            }

            return platformResourcePath.toString();
            
        }
        else
            return uri.toFileString();
    }
}
