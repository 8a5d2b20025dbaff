/*
 * Supplies the text and icon for a selection shown in the properties view. Both methods first
 * unwrap the selection with getLabelObject and then a FileWrapperNode to its data, and then choose
 * a source by the element's type. SQL objects, virtual nodes and .msl files wrapped in a
 * MappingDocument go through the data tools label service. Mappings and outline nodes go through
 * MappingHelperUtils, and other files go through a WorkbenchLabelProvider. The workbench label
 * decorator in the shared field then decorates the text, and decorates the icon in some branches.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyLabelProvider;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class MappingPropertyLabelProvider extends PropertyLabelProvider {

    /**
     * Taken from the workbench when the provider is built, so the workbench must already be
     * running at construction.
     */
    private final ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager()
            .getLabelDecorator();

    public String getText(Object selection) {
        String txt = null;
        Object element = null;

        // With a null selection the element stays null, no branch below matches, and the method
        // falls through to the empty result.
        if (selection != null) {
            element = getLabelObject(selection);
        }

        // Unwrapping first lets the type checks below see the wrapped data rather than the
        // wrapper.
        if (element instanceof FileWrapperNode)
            element = ((FileWrapperNode) element).getData();

        if (element instanceof SQLObject) {
            SQLObject obj = (SQLObject) element;
            // The label is built as "<" + display type + "> " + name; for example, display type
            // Table and name EMP give "<Table> EMP".
            txt = new StringBuffer("<") //$NON-NLS-1$
                    .append(IDataToolsUIServiceManager.INSTANCE.getLabelService(obj)
                            .getDisplayType()).append("> ").append(obj.getName()).toString(); //$NON-NLS-1$
        } else if (element instanceof IVirtualNode) {
            txt = new StringBuffer("<") //$NON-NLS-1$ 
                    .append(
                            IDataToolsUIServiceManager.INSTANCE.getLabelService(element)
                                    .getDisplayType()).append("> ").append(((IVirtualNode) element).getName()).toString(); //$NON-NLS-1$
        } else if (element instanceof MSLMapping) {
            txt = MappingHelperUtils.getMappingTextString((MSLMapping) element);
        } else if (element instanceof IFile) {
            IFile file = (IFile) element;
            String extension = file.getFileExtension();
            // The match ignores case, so "MSL" also matches. A file with no extension gives a null
            // extension, which does not match and takes the workbench branch.
            if ("msl".equalsIgnoreCase(extension)) {
                MappingDocument md = new MappingDocument((IFile) element);
                txt = new StringBuffer("<") //$NON-NLS-1$ 
                        .append(
                                IDataToolsUIServiceManager.INSTANCE.getLabelService(md)
                                        .getDisplayType()).append("> ").append(md.getName()).toString(); //$NON-NLS-1$
            } else {
                // A new provider is made for each call and disposed right after use, so none is
                // kept between calls.
                WorkbenchLabelProvider workbenchLabelProvider = new WorkbenchLabelProvider();
                txt = workbenchLabelProvider.getText(file);
                workbenchLabelProvider.dispose();
            }
        } else if (element instanceof OutlineViewTreeNode) {
            txt = MappingHelperUtils.getOutlineViewTreeNodeTextString((OutlineViewTreeNode) element);
        }
        // Decoration is tried only when some text was found. A null result from the decorator
        // means no change, and the plain text is kept.
        if (txt != null) {
            String decorated = decorator.decorateText(txt, element);
            if (decorated != null)
                return decorated;
        }
        // Unrecognised types give empty text rather than null.
        return txt == null ? "" : txt; //$NON-NLS-1$
    }

    public Image getImage(Object selection) {
        Image image = null;
        Object element = null;

        if (selection != null) {
            element = getLabelObject(selection);
        }

        if (element instanceof FileWrapperNode)
            element = ((FileWrapperNode) element).getData();

        // A decorated icon returns at once. If the decorator gives null, no later branch matches
        // these types, so the plain service icon is returned.
        if (element instanceof SQLObject || element instanceof IVirtualNode) {
            image = IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
            Image decorated = decorator.decorateImage(image, element);
            if (decorated != null)
                return decorated;
        }

        // Icons for mappings and outline nodes are returned without decoration.
        if (element instanceof MSLMapping) {
            image = MappingHelperUtils.getMappingImage((MSLMapping) element);
        } else if (element instanceof IFile) {
            IFile file = (IFile) element;
            String extension = file.getFileExtension();
            if ("msl".equalsIgnoreCase(extension)) {
                MappingDocument md = new MappingDocument((IFile) element);
                image = IDataToolsUIServiceManager.INSTANCE.getLabelService(md).getIcon();
                Image decorated = decorator.decorateImage(image, element);
                if (decorated != null)
                    return decorated;
            }
        } else if (element instanceof OutlineViewTreeNode) {
            image = MappingHelperUtils.getOutlineViewTreeNodeImage((OutlineViewTreeNode) element);
        }

        // This runs for every IFile, .msl files included. An .msl file keeps its service icon only
        // when the decorator returned a non-null image above; otherwise the workbench file icon
        // replaces it.
        if (element instanceof IFile) {
            WorkbenchLabelProvider workbenchLabelProvider = new WorkbenchLabelProvider();
            image = workbenchLabelProvider.getImage(element);
            workbenchLabelProvider.dispose();
        }
        // Null when no branch produced an icon.
        return image;
    }

}
