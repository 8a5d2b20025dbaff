/*
 * Produces the properties view title text and image for the first element of a structured
 * selection. getLabelObject chooses what to label, preferring a CACObject or virtual node and then
 * adapters. getText and getImage take a display type or icon from the label service and pass it
 * through the workbench label decorator. Listeners are added to both this provider and the
 * decorator, so decoration changes also reach them.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.core.ui.properties.PropertyLabelAdaptor;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a label for objects contained in the properties view
 */
public class PropertyLabelProvider extends LabelProvider 
{

    private final ILabelDecorator decorator = PlatformUI.getWorkbench()
                    .getDecoratorManager().getLabelDecorator();

    public String getText(Object selection) 
    {
        String txt = null;
		Object element = getLabelObject(selection);
		if (element instanceof CACObject)
		{	
			CACObject obj = (CACObject) element;
			// Text has the form "<display type> name"; a CACObject whose label service reports
			// Server and whose name is S1 gives "<Server> S1" before decoration.
			txt = "<" + IServicesManager.INSTANCE.getLabelService(obj).getDisplayType() + "> " + obj.getName();
		}
		if (element instanceof IVirtualNode)
			txt = "<" + IServicesManager.INSTANCE.getLabelService(element).getDisplayType() + "> " + ((IVirtualNode)element).getName();
		if (txt!=null)	
		{
			String decorated = decorator.decorateText(txt, element);
			if (decorated != null) 
			{
			    return decorated;
			}
		}
		// A null decorated result falls back to the plain text, and an unsupported element yields
		// an empty string, not null.
		if (txt==null) txt="";
        return txt;
    }

	public Image getImage(Object selection) 
	{
		Object element = getLabelObject(selection);
		Image i=null;
		// Model objects, virtual nodes and diagrams get the label service icon, a
		// PropertyLabelAdaptor supplies its own undecorated image, and anything else gets null.
		if (element instanceof EObject || element instanceof IVirtualNode || element instanceof Diagram) 
		{
			i= IServicesManager.INSTANCE.getLabelService(element).getIcon();
			if (i!=null) {
			    Image decorated = decorator.decorateImage(i, element);
			    if (decorated != null) {
			        return decorated;
			    }
			}
		} 
		else if (element instanceof PropertyLabelAdaptor)
		{
		    PropertyLabelAdaptor propertyLabel = (PropertyLabelAdaptor)element;
		    return propertyLabel.getImage();
		}
		return i;
	}

    public void addListener(ILabelProviderListener listener) 
    {
        super.addListener(listener);
        decorator.addListener(listener);
    }

    public void removeListener(ILabelProviderListener listener) 
    {
        super.removeListener(listener);
        decorator.removeListener(listener);
    }

    /**
     * Returns the object that should be used to getText and getImage.
     */
    protected Object getLabelObject(Object selection) 
    {
        if (selection == null) 
        {
            return null;
        }

        // A non-null selection must be an IStructuredSelection, or this cast throws
        // ClassCastException.
        Object input = ((IStructuredSelection) selection).getFirstElement();

		if(input instanceof CACObject || input instanceof IVirtualNode)
			return input;
		
		// For adaptable nodes, prefer the adapted CACObject so its
		// label service is used, then a PropertyLabelAdaptor
		if (input instanceof IAdaptable)
		{
			if (((IAdaptable) input).getAdapter(CACObject.class) != null) 
				return ((IAdaptable) input).getAdapter(CACObject.class);
			if (((IAdaptable) input).getAdapter(PropertyLabelAdaptor.class) != null) 
			    return ((IAdaptable) input).getAdapter(PropertyLabelAdaptor.class);
		}
		
		// As a last resort the platform adapter manager may load a PropertyLabelAdaptor,
		// activating its plug-in if needed; without one the element itself is returned.
		if (input != null && Platform.getAdapterManager().hasAdapter(input, PropertyLabelAdaptor.class.getName()))
			return Platform.getAdapterManager().loadAdapter(input, PropertyLabelAdaptor.class.getName()); 			

		return input;

    }

}
