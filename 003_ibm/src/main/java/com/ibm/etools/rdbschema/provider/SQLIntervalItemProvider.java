package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLInterval;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLInterval} object.
 */
public class SQLIntervalItemProvider extends SQLTemporalTypeItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * The factory is kept as the source of the root adapter factory that every property descriptor
     * created here is bound to.
     */
    public SQLIntervalItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // Descriptors are built once and cached, so later calls return the same list and the add
        // methods run only on the first call.
        if (itemPropertyDescriptors == null) {
            // The superclass call must come first because it creates the list and fills in the
            // inherited descriptors that the add methods append to.
            super.getPropertyDescriptors(object);

            // The order of these calls sets the order of the interval's own properties after the
            // inherited ones.
            addQualifierPropertyDescriptor(object);
            addLeadingPrecisionPropertyDescriptor(object);
            addFractionalSecondsPrecisionPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Qualifier feature.
     */
    protected void addQualifierPropertyDescriptor(Object object) {
        // The adapter factory is assumed to be composeable; any other factory makes this cast
        // throw. Passing true makes the property settable.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLInterval_qualifier_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLInterval_qualifier_feature", "_UI_SQLInterval_type"),
                RDBSchemaPackage.eINSTANCE.getSQLInterval_Qualifier(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This adds a property descriptor for the Leading Precision feature.
     */
    protected void addLeadingPrecisionPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLInterval_leadingPrecision_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLInterval_leadingPrecision_feature", "_UI_SQLInterval_type"),
                RDBSchemaPackage.eINSTANCE.getSQLInterval_LeadingPrecision(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This adds a property descriptor for the Fractional Seconds Precision feature.
     */
    protected void addFractionalSecondsPrecisionPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getString("_UI_SQLInterval_fractionalSecondsPrecision_feature"), getString(
                "_UI_PropertyDescriptor_description", "_UI_SQLInterval_fractionalSecondsPrecision_feature",
                "_UI_SQLInterval_type"), RDBSchemaPackage.eINSTANCE.getSQLInterval_FractionalSecondsPrecision(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the SQLInterval icon.
     */
    public Object getImage(Object object) {
        // The icon path is resolved by the plug-in's resource locator, not by this class.
        return getResourceLocator().getImage("full/obj16/SQLInterval");
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // A null or empty name gives the bare type label; otherwise the type label and the name
        // are joined by one space, so a name of "I1" gives the type label, a space, then "I1".
        String label = ((SQLInterval) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLInterval_type")
                : new StringBuffer(String.valueOf(getString("_UI_SQLInterval_type"))).append(" ").append(label)
                        .toString();
    }

    /**
     * Forwards changes of the qualifier and precision features to listeners; other changes are
     * handled by the superclass.
     */
    public void notifyChanged(Notification notification) {
        // Feature IDs 18 to 20 are the interval's own features, matching its three descriptors. A
        // change to one of them is forwarded once and returns at once, so the superclass never
        // sees it.
        switch (notification.getFeatureID(SQLInterval.class)) {
            case 18:
            case 19:
            case 20:
                fireNotifyChanged(notification);
                return;
        }
        // Changes to inherited features go to the superclass.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        // No child kinds are added beyond what the superclass offers.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // All strings and images for this provider come from this shared plug-in instance.
        return SQLModelEditPlugin.INSTANCE;
    }

}
