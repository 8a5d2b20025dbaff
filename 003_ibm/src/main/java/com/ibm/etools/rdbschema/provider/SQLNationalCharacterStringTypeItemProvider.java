package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLNationalCharacterStringType} object.
 */
public class SQLNationalCharacterStringTypeItemProvider extends RDBPredefinedTypeItemProvider implements
        IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
        IItemPropertySource {
    /**
     * The factory is kept for building the property descriptors.
     */
    public SQLNationalCharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The descriptors are computed once. A subclass that overrides this method relies on this
        // list already being filled before it appends.
        if (itemPropertyDescriptors == null) {
            // The superclass call must come first, as it creates the list that length is appended
            // to.
            super.getPropertyDescriptors(object);

            addLengthPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Length feature.
     */
    protected void addLengthPropertyDescriptor(Object object) {
        // The cast requires a composeable adapter factory. Length is shown as an editable value.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLNationalCharacterStringType_length_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLNationalCharacterStringType_length_feature",
                "_UI_SQLNationalCharacterStringType_type"),
                RDBSchemaPackage.eINSTANCE.getSQLNationalCharacterStringType_Length(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the SQLNationalCharacterStringType icon.
     */
    public Object getImage(Object object) {
        // The icon is looked up by the plug-in's resource locator under this key.
        return getResourceLocator().getImage("full/obj16/SQLNationalCharacterStringType");
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // If the name is null or empty, the label is just the type label; otherwise the name
        // follows it after one space.
        String label = ((SQLNationalCharacterStringType) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLNationalCharacterStringType_type")
                : new StringBuffer(String.valueOf(getString("_UI_SQLNationalCharacterStringType_type"))).append(" ")
                        .append(label).toString();
    }

    /**
     * Forwards changes of the length feature to listeners; other changes are handled by the
     * superclass.
     */
    public void notifyChanged(Notification notification) {
        // ID 18 is the length feature. The large object subtype forwards ID 19 itself and leaves
        // 18 to this method.
        switch (notification.getFeatureID(SQLNationalCharacterStringType.class)) {
            case 18:
                // A handled change returns here, so it is not passed on again.
                fireNotifyChanged(notification);
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        // Children are exactly those offered by the superclass.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // Shared plug-in that supplies the strings and images.
        return SQLModelEditPlugin.INSTANCE;
    }

}
