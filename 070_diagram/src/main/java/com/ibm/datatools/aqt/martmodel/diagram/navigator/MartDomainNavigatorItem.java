package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Navigator node class.
 */
public class MartDomainNavigatorItem extends PlatformObject {

    private Object myParent;
    private EObject myEObject;
    private IPropertySourceProvider myPropertySourceProvider;

    /**
     * @param eObject
     *            the eobject related to the navigator item
     * @param parent
     *            the parent navigator node
     * @param propertySourceProvider
     *            the instance who is responsible to create on demand the propertiesheet
     */
    public MartDomainNavigatorItem(final EObject eObject, final Object parent,
            final IPropertySourceProvider propertySourceProvider) {
        myParent = parent;
        myEObject = eObject;
        myPropertySourceProvider = propertySourceProvider;
    }

    /**
     * The parent of the item
     * 
     */
    public Object getParent() {
        return myParent;
    }

    /**
     * Get the underlying eobject
     */
    public EObject getEObject() {
        return myEObject;
    }

    /**
     * Getter
     */
    public IPropertySourceProvider getPropertySourceProvider() {
        return myPropertySourceProvider;
    }

    /**
     * Two items are equal when their eobjects have the same URI.
     * 
     * @param obj
     *            the object to compare with
     */
    public boolean equals(final Object obj) {
        // Items are equal when their EObjects have the same URI. A wrapper rebuilt by a later
        // getChildren call therefore matches the earlier one.
        if (obj instanceof MartDomainNavigatorItem) {

            return EcoreUtil.getURI(getEObject()).equals(EcoreUtil.getURI(((MartDomainNavigatorItem) obj).getEObject()));
        }
        // A non-item falls back to identity comparison.
        return super.equals(obj);
    }

    public int hashCode() {
        // The hash uses the same URI as equals, so the two stay consistent.
        return EcoreUtil.getURI(getEObject()).hashCode();
    }

    static {
        // This runs once, when the class loads. An item adapts to its EObject, and to an
        // IPropertySource obtained from the provider given at construction.
        final Class[] types = new Class[] { EObject.class, IPropertySource.class };
        Platform.getAdapterManager().registerAdapters(new IAdapterFactory() {

            public Object getAdapter(final Object adaptableObject, final Class adapterType) {
                if (adaptableObject instanceof MartDomainNavigatorItem) {
                    MartDomainNavigatorItem item = ((MartDomainNavigatorItem) adaptableObject);
                    final EObject eObject = item.getEObject();

                    if (adapterType == EObject.class) {
                        return eObject;
                    }
                    if (adapterType == IPropertySource.class) {
                        IPropertySourceProvider provider = item.getPropertySourceProvider();

                        return (IPropertySource) provider.getPropertySource(eObject);
                    }
                }

                // Other adapter types, and other adaptable objects, get null.
                return null;
            }

            public Class[] getAdapterList() {
                return types;
            }
        }, MartDomainNavigatorItem.class);
    }
}
