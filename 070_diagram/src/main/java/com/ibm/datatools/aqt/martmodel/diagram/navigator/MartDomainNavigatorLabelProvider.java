/*
 * Supplies navigator labels by delegating to an EMF AdapterFactoryLabelProvider built on the
 * plugin's item-provider adapter factory. Text and images come from the EObject held by a
 * MartDomainNavigatorItem, and any other element gets null. Listener registration, label-property
 * checks and disposal are passed on to the same delegate, and no state is saved or restored.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Navigator labels.
 */
public class MartDomainNavigatorLabelProvider implements ICommonLabelProvider {

    /**
     * Shared by every method, so once dispose has released it the provider must not be used again.
     */
    private AdapterFactoryLabelProvider myAdapterFactoryLabelProvider;

    {
        // Runs before the constructor body, so the plugin instance must already exist when this
        // provider is created.
        myAdapterFactoryLabelProvider = new AdapterFactoryLabelProvider(MartDiagramEditorPlugin
                .getInstance().getItemProvidersAdapterFactory());
    }

    /**
     * Nothing to set up beyond the field initializer.
     */
    public MartDomainNavigatorLabelProvider() {

    }

    /**
     * Initializes this label provider; nothing to do here.
     * 
     */
    public void init(final ICommonContentExtensionSite config) {
    }

    /**
     * 
     * @param element
     *            element
     * @return the image of the underlying eobject, or null
     */
    public Image getImage(final Object element) {
        // The delegate works on EObjects, so the navigator wrapper is unwrapped first.
        if (element instanceof MartDomainNavigatorItem) {
            return myAdapterFactoryLabelProvider.getImage(((MartDomainNavigatorItem) element).getEObject());
        }

        return null;
    }

    /**
     * @param element
     *            the element
     * @return the text of the underlying eobject, or null
     */
    public String getText(final Object element) {
        // Same unwrapping as getImage; elements that are not navigator items get no text.
        if (element instanceof MartDomainNavigatorItem) {
            return myAdapterFactoryLabelProvider.getText(((MartDomainNavigatorItem) element).getEObject());
        }

        return null;
    }

    /**
     * 
     * @param listener
     */
    public void addListener(final ILabelProviderListener listener) {
        myAdapterFactoryLabelProvider.addListener(listener);
    }

    /**
     * Dispose the labels
     */
    public void dispose() {
        myAdapterFactoryLabelProvider.dispose();
    }

    /**
     * @param element
     * @param property
     */
    public boolean isLabelProperty(final Object element, final String property) {
        return myAdapterFactoryLabelProvider.isLabelProperty(element, property);
    }

    /**
     * @param listener
     */
    public void removeListener(final ILabelProviderListener listener) {
        myAdapterFactoryLabelProvider.removeListener(listener);
    }

    /*
     * @see org.eclipse.ui.navigator.ICommonMementoService#restoreState(org.eclipse.ui.IMemento)
     */
    public void restoreState(final IMemento aMemento) {
    }

    /*
     * @see org.eclipse.ui.navigator.ICommonMementoService#saveState(org.eclipse.ui.IMemento)
     */
    public void saveState(final IMemento aMemento) {
    }

    /*
     * @see org.eclipse.ui.navigator.ICommonLabelProvider#getDescription(java.lang.Object)
     */
    public String getDescription(final Object anElement) {
        // No description is offered for any element.
        return null;
    }
}
