/*
 * Labels the resolve dialog's entries with the label service's element icon and, for logical
 * packages, the package name followed by its resource URI.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.resolution;

import java.text.MessageFormat;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ResolutionLabelProvider extends LabelProvider implements ILabelProvider
{
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
    /**
     * MessageFormat pattern: the package name, then its resource URI in square brackets.
     */
    private static final String NAME = "{0} [{1}]";
    
    
    /*
     * image according to default label provider
     */
    public Image getImage(Object element)
    {
        return imageService.getLabelService().getElementIcon(element);
    }


    public String getText(Object element)
    {
        if(element instanceof com.ibm.db.models.logical.Package)
        {
            com.ibm.db.models.logical.Package p = ((com.ibm.db.models.logical.Package)element);
            // The URI has its fragment trimmed, so packages from different files stay distinct.
            // Example: a package named Sales shows as Sales followed by its file URI in brackets;
            // elements that are not packages get a null label.
            return MessageFormat.format(NAME, new Object[] { p.getName(), p.eResource().getURI().trimFragment().toString()});
        }
        else
        {
            return null;
        }
    }
}
