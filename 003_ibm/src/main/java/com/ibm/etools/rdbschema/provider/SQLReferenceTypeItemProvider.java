package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLReferenceType;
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
 * This is the item provider adpater for a
 * {@link com.ibm.etools.rdbschema.SQLReferenceType}object.
 *  
 */
public class SQLReferenceTypeItemProvider extends RDBPredefinedTypeItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /** This constructs an instance from a factory. */
    public SQLReferenceTypeItemProvider(AdapterFactory adapterFactory) {
        // Extends the predefined-type provider, so the inherited type descriptors and children
        // stay in effect.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.   <!--
     * begin-user-doc -->   <!-- end-user-doc -->
     */
    public List getPropertyDescriptors(Object object) {
        // Cached on first use; the target type descriptor is appended after the inherited
        // predefined-type descriptors.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addTargetTypePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Target Type feature.
     *  
     */
    protected void addTargetTypePropertyDescriptor(Object object) {
        // The property is editable, and its choices come through the root factory so target types
        // are labelled by their own providers.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLReferenceType_targetType_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLReferenceType_targetType_feature",
                        "_UI_SQLReferenceType_type"),
                RDBSchemaPackage.eINSTANCE.getSQLReferenceType_TargetType(),
                true));
    }

    /**
     * This returns SQLReferenceType.gif.
     *  
     */
    public Object getImage(Object object) {
        return getResourceLocator().getImage("full/obj16/SQLReferenceType");//$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     *  
     */
    public String getText(Object object) {
        // A null or empty name gives just the type string; otherwise the type string, one space,
        // and the name.
        String label = ((SQLReferenceType) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLReferenceType_type") : //$NON-NLS-1$
                getString("_UI_SQLReferenceType_type") + " " + label;//$NON-NLS-1$//$NON-NLS-2$
    }

    /**
     * This handles model notifications by passing them to the superclass.
     */
    public void notifyChanged(Notification notification) {
        // All notifications, including target type changes, are left to the superclass.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object.
     *  
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors,
            Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     *  
     */
    public ResourceLocator getResourceLocator() {
        return SQLModelEditPlugin.INSTANCE;
    }

}
