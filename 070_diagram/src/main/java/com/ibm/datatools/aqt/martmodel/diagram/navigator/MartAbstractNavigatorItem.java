/*
 * Base for navigator tree nodes that keep a parent, which the content provider returns from
 * getParent. Its static initializer runs once per class load and registers an adapter factory, so
 * any instance, including one of a subclass, adapts to ITabbedPropertySheetPageContributor with a
 * fixed contributor id.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * MartAbstractNavigatorItem
 */
public abstract class MartAbstractNavigatorItem extends PlatformObject {

    private Object myParent;

    protected MartAbstractNavigatorItem(final Object parent) {
        myParent = parent;
    }

    /** Returns the parent object. */
    public Object getParent() {
        return myParent;
    }

    // registers a specific tabbed properties adapter in the adapter manager
    static {
        // The list the factory advertises names the one type that getAdapter answers for.
        final Class[] supportedTypes = new Class[] { ITabbedPropertySheetPageContributor.class };

        final ITabbedPropertySheetPageContributor propertySheetPageContributor = new ITabbedPropertySheetPageContributor() {

            public String getContributorId() {
                return "com.ibm.datatools.aqt.martmodel.diagram";
            }
        };

        Platform.getAdapterManager().registerAdapters(new IAdapterFactory() {

            public Object getAdapter(final Object adaptable, final Class adapterType) {
                // Every other adapter type, or a non-navigator object, yields null.
                if (adaptable instanceof MartAbstractNavigatorItem
                && adapterType == ITabbedPropertySheetPageContributor.class) {
                    return propertySheetPageContributor;
                }
                return null;
            }

            public Class[] getAdapterList() {
                return supportedTypes;
            }
        }, MartAbstractNavigatorItem.class);
    }
}
