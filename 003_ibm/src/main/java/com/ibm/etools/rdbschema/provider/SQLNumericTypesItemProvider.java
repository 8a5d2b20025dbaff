package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.SQLNumericTypes;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLNumericTypes} object.
 */
public class SQLNumericTypesItemProvider extends RDBPredefinedTypeItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * The factory is passed up; this provider keeps no state of its own.
     */
    public SQLNumericTypesItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // Only the inherited descriptors are used, because this type adds no properties of its
        // own. The list is still built once and cached.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns the SQLNumericTypes icon.
     */
    public Object getImage(Object object) {
        // The icon is resolved through the plug-in's resource locator.
        return getResourceLocator().getImage("full/obj16/SQLNumericTypes");
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // When the name is null or empty, the type label alone is returned; otherwise the type
        // label, one space, and the name.
        String label = ((SQLNumericTypes) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLNumericTypes_type")
                : new StringBuffer(String.valueOf(getString("_UI_SQLNumericTypes_type"))).append(" ").append(label)
                        .toString();
    }

    /**
     * All model notifications are handled by the superclass.
     */
    public void notifyChanged(Notification notification) {
        // No feature is handled here, so every notification goes to the superclass.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        // No new child kinds are added at this level.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // Strings and images come from the shared plug-in instance.
        return SQLModelEditPlugin.INSTANCE;
    }

}
