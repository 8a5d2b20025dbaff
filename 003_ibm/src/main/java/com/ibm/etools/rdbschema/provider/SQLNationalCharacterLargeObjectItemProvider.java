package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLNationalCharacterLargeObject;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLNationalCharacterLargeObject} object.
 */
public class SQLNationalCharacterLargeObjectItemProvider extends SQLNationalCharacterStringTypeItemProvider implements
        IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
        IItemPropertySource {
    /**
     * The factory is kept for the descriptor built below.
     */
    public SQLNationalCharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The list is built lazily on first request and reused afterwards.
        if (itemPropertyDescriptors == null) {
            // This must run before the multiplier is added, since it creates the list and puts the
            // inherited descriptors, including length, ahead of it.
            super.getPropertyDescriptors(object);

            addMultiplierPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Multiplier feature.
     */
    protected void addMultiplierPropertyDescriptor(Object object) {
        // The adapter factory must be composeable or this cast fails. The multiplier is editable,
        // as true is passed.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLNationalCharacterLargeObject_multiplier_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLNationalCharacterLargeObject_multiplier_feature",
                        "_UI_SQLNationalCharacterLargeObject_type"),
                RDBSchemaPackage.eINSTANCE.getSQLNationalCharacterLargeObject_Multiplier(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the SQLNationalCharacterLargeObject icon.
     */
    public Object getImage(Object object) {
        // The image key follows the same folder layout as the other providers here.
        return getResourceLocator().getImage("full/obj16/SQLNationalCharacterLargeObject");
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // When the name is null or empty, only the type label is shown; otherwise it is the type
        // label, one space, then the name.
        String label = ((SQLNationalCharacterLargeObject) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLNationalCharacterLargeObject_type")
                : new StringBuffer(String.valueOf(getString("_UI_SQLNationalCharacterLargeObject_type"))).append(" ")
                        .append(label).toString();
    }

    /**
     * Forwards changes of the multiplier feature to listeners; other changes are handled by the
     * superclass.
     */
    public void notifyChanged(Notification notification) {
        // ID 19 is the multiplier. It lies one past the length ID 18 that the parent provider
        // forwards, so both features stay covered.
        switch (notification.getFeatureID(SQLNationalCharacterLargeObject.class)) {
            case 19:
                // This returns right after forwarding, so the superclass never handles this
                // change.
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
        // This adds nothing of its own; the child options are those of the superclass.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        return SQLModelEditPlugin.INSTANCE;
    }

}
