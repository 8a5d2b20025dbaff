/*
 * Builds tree labels for the object selection tree, with icons coming from the shared label
 * service. The text is the element's name, or its display type when there is no name. A root
 * element gets its location appended, and any SQLObject gets its description appended.
 */
package com.ibm.datatools.core.internal.ui.objectexplorer;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ObjectSelectionLabelProvider extends LabelProvider {
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) {
        return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        // A null element gives an empty label rather than an exception.
        if (element != null) {
            String txt = null;
            if (element instanceof ENamedElement) {
                txt = ((ENamedElement) element).getName();
            }
            // Unnamed elements fall back to the display type, so a label is never null here.
            if (txt == null) {
                txt = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(element);
            }
            // Non-null elements must be EObjects; the containment lookup needs one.
            EObject o = (EObject) element;
            EObject container = DataToolsPlugin.getDefault().getContainmentService().getContainer(o);

            // Only root elements get a location suffix. A root from a file shows its resource
            // path, and a root without a resource shows the name of its connection if one is
            // found.
            if (container == null) {

                // element has no containment. It's a root.
                Resource resource = o.eResource();
                if (resource != null) {
                    org.eclipse.emf.common.util.URI uri = resource.getURI();

                    if (uri != null)
                        txt += " (" + getPath(uri) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    // no resource. What else could that be other than a database object?
                    final ConnectionInfo info = ConnectionUtil.getConnectionForEObject(o);
                    if (info != null) {
                        txt += " (" + info.getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
            }

            if (element instanceof SQLObject) {
                String description = ((SQLObject) element).getDescription();
                if (description != null && description.trim().length() > 0) {
                    description = description.trim();
                    // Descriptions are trimmed, then capped at 80 characters plus "...". For
                    // example, a 100-character description shows its first 80 characters followed
                    // by "...".
                    if (description.length() > 80) {
                        description = description.substring(0, 80) + "..."; //$NON-NLS-1$
                    }
                    txt += " (" + description + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            return txt;
        }

        return ""; //$NON-NLS-1$
    }

    private String getPath(org.eclipse.emf.common.util.URI uri) {
        String scheme = uri.scheme();

        // For a platform URI the first segment is skipped, e.g. platform:/resource/proj/a.dbm
        // gives "proj/a.dbm".
        if (scheme != null && scheme.equals("platform")) { //$NON-NLS-1$
            StringBuffer platformResourcePath = new StringBuffer();
            int size = uri.segmentCount();
            // Segment 0 is skipped and the remaining segments are joined with '/'; the separator
            // is added only before the second and later segments.
            for (int i = 1; i < size; ++i) {
                if (i > 1) {
                    platformResourcePath.append('/');
                }
                platformResourcePath.append(uri.segment(i));
            }
            return platformResourcePath.toString();
        } else {
            // Any other URI is shown in its file-system form.
            return uri.toFileString();
        }

    }
}
