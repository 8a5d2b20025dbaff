/*
 * Advanced property section that maps each selected diagram object to the semantic model element
 * it shows and lists that element's properties. setInput runs every selected object through
 * transformSelection and passes the surviving elements to the superclass. getPropertySource then
 * turns each element into a property source through EMF item providers from the editing domain's
 * adapter factory.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AdvancedPropertySection;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

public class MartPropertySection extends AdvancedPropertySection implements IPropertySourceProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySourceProvider#getPropertySource(java.lang.Object)
	 */
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		AdapterFactory adapterFactory = getAdapterFactory(object);
		if (adapterFactory != null) {
			IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object,
					IItemPropertySource.class);
			if (itemPropertySource != null) {
				return new PropertySource(object, itemPropertySource);
			}
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource)((IAdaptable)object).getAdapter(IPropertySource.class);
		}
		return null;
	}
	
	/**
	 * An edit part yields its View's element, or null when its model is not a View. A View yields
	 * its element directly, and an adaptable yields the element of the View it adapts to. Anything
	 * else passes through unchanged. A null result means the object is left out of the input.
	 */
	protected Object transformSelection(Object selectedObject){
        if (selectedObject instanceof EditPart){
            final EditPart ePart = (EditPart)selectedObject;
            final Object model = ePart.getModel();
            if (model instanceof View) {
                return ((View)model).getElement();
            } else {
                return null;
            }
        } else if (selectedObject instanceof View){
           return ((View)selectedObject).getElement();
        } else if (selectedObject instanceof IAdaptable) {
            final IAdaptable ad = (IAdaptable)selectedObject;
            final View view = (View)ad.getAdapter(View.class);
            if (null != view) {
                return view.getElement();
            }
        }
        return selectedObject;
	}
    protected IPropertySourceProvider getPropertySourceProvider(){
        return this;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void setInput(IWorkbenchPart part, ISelection selection) {
        // Empty or non-structured selections go to the superclass untouched.
        if (selection.isEmpty() || !(selection instanceof StructuredSelection)) {
            super.setInput(part, selection);
            return;
        }
        final StructuredSelection ss = (StructuredSelection)selection;
        final ArrayList arr = new ArrayList(ss.size());
        // Example: two edit parts, one on a View of table T and one whose model is not a View,
        // become the single-element input [T].
        for (Iterator i = ss.iterator(); i.hasNext();) {
            final Object selectedObject = i.next();
            final Object element = transformSelection(selectedObject);
            if (null != element) {
                arr.add(element);
            }
        }
        super.setInput(part, new StructuredSelection(arr));
    }


	/**
	 * Uses the section's editing domain when it has an adapter factory; otherwise the object's
	 * transactional domain, which the cast requires to be an AdapterFactoryEditingDomain.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}
        final TransactionalEditingDomain ed = TransactionUtil.getEditingDomain(object);
        if(ed != null) {
            return ((AdapterFactoryEditingDomain) ed).getAdapterFactory();
        }
		return null;
	}
}
