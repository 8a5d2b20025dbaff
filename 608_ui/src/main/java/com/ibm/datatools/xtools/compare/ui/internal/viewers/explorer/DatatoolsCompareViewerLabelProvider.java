package com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.graphics.Image;

/**
 * This is the "central" label provider used by all of the explorer like
 * viewers of the compare.  All labels need to conform to how they look
 * in the Project Explorer and Data Source Explorer.
 */
public class DatatoolsCompareViewerLabelProvider extends ProjectExplorerLabelProvider
{
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element)
    {
        Image result = super.getImage(element);
        if(result != null)
        {
        	return result;
        }
        else
        {
        	return result;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element)
    {
        // When the inherited label is null or empty, falls back to the element name and then to
        // the class name, so the text is never empty.
        String text = super.getText(element);
        if (text == null || text.length() == 0)
        {
        	if(element instanceof ENamedElement)
        	{
        		ENamedElement eNamedElement = (ENamedElement) element;
        		text = eNamedElement.getName();
        	}
        	else if(element instanceof Diagram )
        	{
        		Diagram diagram = (Diagram) element;
        		text = diagram.getName();
        	}
        	if(text == null || text.length() == 0)
        	{
        		text = element.getClass().getName();
        	}
        }
        return text;
    }
}
