/*
 * Supplies the text and icon for each search result element: it asks a workbench label provider
 * first and falls back to the element's own label and image when the element is an EObjectInfo.
 */
package com.ibm.datatools.project.ui.search;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 *  Label provider for SearchEngine result
 * 
 * 
 */
public class ResultLabelProvider extends LabelProvider {

    private WorkbenchLabelProvider fWorkbenchLabelProvider;

    public ResultLabelProvider() {
        super();
        fWorkbenchLabelProvider = new WorkbenchLabelProvider();
    }

    public String getText(Object element) {
        String text = fWorkbenchLabelProvider.getText(element);
        // Falls back only when the workbench provider gave null or an empty string, so a non-empty
        // workbench label always wins.
        if ((text == null || text.equals("")) && element instanceof EObjectInfo) { //$NON-NLS-1$
            text = ((EObjectInfo) element).getLabel();
        }
        // Null becomes an empty string, so the viewer never receives a null label.
        return text == null ? "" : text; //$NON-NLS-1$
    }

    public Image getImage(Object element) {
        Image image = fWorkbenchLabelProvider.getImage(element);
        if (image == null && element instanceof EObjectInfo) {
            image = ((EObjectInfo) element).getImage();
        }
        return image;
    }

    /**
     * The delegate provider is released first so its resources are freed along with this one.
     */
    public void dispose() {
        fWorkbenchLabelProvider.dispose();
        super.dispose();
    }
}
