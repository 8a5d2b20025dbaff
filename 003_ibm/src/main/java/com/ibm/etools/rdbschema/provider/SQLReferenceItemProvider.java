package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLReference;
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
 * {@link com.ibm.etools.rdbschema.SQLReference}object.
 *  
 */
public class SQLReferenceItemProvider extends RDBNamedGroupItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /** This constructs an instance from a factory. */
    public SQLReferenceItemProvider(AdapterFactory adapterFactory) {
        // The superclass is the named-group provider, so its constructor and behaviour, including
        // inherited descriptors and children, apply here too.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.   <!--
     * begin-user-doc -->   <!-- end-user-doc -->
     */
    public List getPropertyDescriptors(Object object) {
        // Cached after the first call; the superclass fills the list with the inherited
        // named-group descriptors before the three reference-specific ones are appended.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            // Order of these calls sets the order of the three properties after the inherited
            // ones.
            addReferenceByKeyPropertyDescriptor(object);
            addTablePropertyDescriptor(object);
            addConstraintPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Reference By Key feature.
     *  
     */
    protected void addReferenceByKeyPropertyDescriptor(Object object) {
        // The trailing true marks the property as settable from the property sheet.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLReference_referenceByKey_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLReference_referenceByKey_feature",
                        "_UI_SQLReference_type"),
                RDBSchemaPackage.eINSTANCE.getSQLReference_ReferenceByKey(),
                true));
    }

    /** This adds a property descriptor for the Table feature. */
    protected void addTablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLReference_table_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLReference_table_feature",
                        "_UI_SQLReference_type"),
                RDBSchemaPackage.eINSTANCE.getSQLReference_Table(),
                true));
    }

    /**
     * This adds a property descriptor for the Constraint feature.
     *  
     */
    protected void addConstraintPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLReference_constraint_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLReference_constraint_feature",
                        "_UI_SQLReference_type"),
                RDBSchemaPackage.eINSTANCE.getSQLReference_Constraint(),
                true));
    }

    /**
     * This returns SQLReference.gif.
     *  
     */
    public Object getImage(Object object) {
        return getResourceLocator()
                .getImage("full/obj16/SQLReference");//$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     *  
     */
    public String getText(Object object) {
        // The inherited name labels the reference; a null or empty name shows only the type
        // string.
        String label = ((SQLReference) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_SQLReference_type") : //$NON-NLS-1$
                getString("_UI_SQLReference_type") + " " + label;//$NON-NLS-1$//$NON-NLS-2$
    }

    /**
     * This handles model notifications by passing them to the superclass.
     */
    public void notifyChanged(Notification notification) {
        // No feature of this class is handled here; all changes, including name changes that alter
        // the label, rely on the superclass to refresh viewers.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object.
     *  
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors,
            Object object) {
        // No children of its own are offered; the create menu holds only what the superclass
        // provides.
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
