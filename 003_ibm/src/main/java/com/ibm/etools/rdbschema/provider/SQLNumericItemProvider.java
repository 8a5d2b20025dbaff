package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLNumeric;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLNumeric} object.
 */
public class SQLNumericItemProvider extends SQLExactNumericItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * The factory is kept for the root adapter factory used by the descriptors.
     */
    public SQLNumericItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The descriptor list is built on the first request only and then reused.
        if (itemPropertyDescriptors == null) {
            // The inherited descriptors must come first, since this call also creates the list
            // that precision and scale are added to.
            super.getPropertyDescriptors(object);

            // Precision is added before scale, which fixes their order in the property list.
            addPrecisionPropertyDescriptor(object);
            addScalePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Precision feature.
     */
    protected void addPrecisionPropertyDescriptor(Object object) {
        // A non-composeable adapter factory makes this cast throw. Precision is editable.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLNumeric_precision_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLNumeric_precision_feature", "_UI_SQLNumeric_type"),
                RDBSchemaPackage.eINSTANCE.getSQLNumeric_Precision(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This adds a property descriptor for the Scale feature.
     */
    protected void addScalePropertyDescriptor(Object object) {
        // This uses the same composeable-factory cast as precision. Scale is editable too.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLNumeric_scale_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLNumeric_scale_feature", "_UI_SQLNumeric_type"),
                RDBSchemaPackage.eINSTANCE.getSQLNumeric_Scale(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the SQLNumeric icon.
     */
    public Object getImage(Object object) {
        // The image comes from the plug-in resources under this path.
        return getResourceLocator().getImage("full/obj16/SQLNumeric");
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // A null or empty name falls back to the bare type label; otherwise the type label is
        // followed by a space and the name.
        String label = ((SQLNumeric) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLNumeric_type")
                : new StringBuffer(String.valueOf(getString("_UI_SQLNumeric_type"))).append(" ").append(label)
                        .toString();
    }

    /**
     * Forwards changes of the precision and scale features to listeners; other changes are
     * handled by the superclass.
     */
    public void notifyChanged(Notification notification) {
        // IDs 18 and 19 are this type's own features, precision and scale, and are forwarded
        // directly.
        switch (notification.getFeatureID(SQLNumeric.class)) {
            case 18:
            case 19:
                fireNotifyChanged(notification);
                // This returns so the superclass does not process the same notification.
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        // This defers entirely to the superclass for creatable children.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // All resources are located through the shared plug-in instance.
        return SQLModelEditPlugin.INSTANCE;
    }

}
