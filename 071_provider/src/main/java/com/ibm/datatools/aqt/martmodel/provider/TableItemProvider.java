/*
 * Adapts mart-model Table objects for EMF viewers and property sheets. It builds a cached list of
 * property descriptors for the table's attributes and references, and reports the column
 * containment as tree children. It labels each table as its type name plus "schema.name". It turns
 * model change notifications into content or label refreshes, and offers four column kinds as new
 * children. The descriptor and children-feature lists are built on first request and then reused
 * for every later object this provider serves.
 */
package com.ibm.datatools.aqt.martmodel.provider;

import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Table;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * A single adapter answers editing-domain, content, tree, label and property-source requests for a
 * Table, so viewers get all of them from one instance.
 */
public class TableItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource  {

    public TableItemProvider(AdapterFactory adapterFactory) {
        // The factory given here is later cast to ComposeableAdapterFactory in each descriptor
        // method, so a factory of another type fails there with a ClassCastException.
        super(adapterFactory);
    }

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only once per provider instance; later calls return the same list
        // whatever object is passed.
        if (itemPropertyDescriptors == null)
        {
            // The superclass call creates the empty descriptor list that the add methods below
            // append to; without it they would hit a null list.
            super.getPropertyDescriptors(object);

            // The order of these calls is the order in which the descriptors appear in the
            // returned list.
            addConsistencyTokenPropertyDescriptor(object);
            addIdPropertyDescriptor(object);
            addIsDimensionTablePropertyDescriptor(object);
            addIsFactTablePropertyDescriptor(object);
            addNamePropertyDescriptor(object);
            addSchemaPropertyDescriptor(object);
            addReferencesParentPropertyDescriptor(object);
            addReferencesDependentPropertyDescriptor(object);
            addCommentPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Consistency Token feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addConsistencyTokenPropertyDescriptor(Object object) {
        // Arguments in order: the root adapter factory, so values are labelled by the whole
        // composed factory; the locator for string lookup; display name; a description filled from
        // a template with the feature and type keys; the feature; settable true; multi-line false;
        // sort choices false; generic value image; and no category or filter flags.
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_consistencyToken_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_consistencyToken_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__CONSISTENCY_TOKEN,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Id feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addIdPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_id_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_id_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__ID,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Is Dimension Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addIsDimensionTablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_isDimensionTable_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_isDimensionTable_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__IS_DIMENSION_TABLE,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Is Fact Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addIsFactTablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_isFactTable_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_isFactTable_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__IS_FACT_TABLE,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_name_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_name_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__NAME,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Schema feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addSchemaPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_schema_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_schema_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__SCHEMA,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the References Parent feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addReferencesParentPropertyDescriptor(Object object) {
        // Unlike the attribute descriptors, this reference descriptor sets sort choices to true
        // and passes no image, so the list of candidate tables shown for selection is sorted.
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_referencesParent_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_referencesParent_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__REFERENCES_PARENT,
          true,
          false,
          true,
          null,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the References Dependent feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addReferencesDependentPropertyDescriptor(Object object) {
        // Built the same way as the parent reference: settable, sorted choices, no image.
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_referencesDependent_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_referencesDependent_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__REFERENCES_DEPENDENT,
          true,
          false,
          true,
          null,
          null,
          null));
    }

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addCommentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
        (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString("_UI_Table_comment_feature"),
          getString("_UI_PropertyDescriptor_description", "_UI_Table_comment_feature", "_UI_Table_type"),
          MartPackage.Literals.TABLE__COMMENT,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
    }

	/**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once and cached like the property descriptors. getChildren and the add, remove and
		// move commands rely on this list.
		if (childrenFeatures == null) {
			// The superclass call creates the empty list before the column feature is added.
			super.getChildrenFeatures(object);
			// Column containment is the only child feature, so every child in the tree is a
			// column.
			childrenFeatures.add(MartPackage.Literals.TABLE__COLUMN);
		}
		return childrenFeatures;
	}

	@Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged to the superclass, which picks the feature from the children
		// features above.
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
        // The table image comes from the datatools icon descriptors, with any overlay the
        // superclass adds for the object.
        return overlayImage(object, ImageDescription.getTableDescriptor());
	}

	@Override
	public String getText(final Object object) {
		
		// The label stays null unless both schema and name are set.
		String label = null;
		
		// Example: schema "SALES" and name "ORDERS" give the label "SALES.ORDERS"; a null name
		// leaves only the type string.
		if (((Table)object).getSchema() != null && ((Table)object).getName() != null) {
			
			label = ((Table)object).getSchema() + "." + ((Table)object).getName();
		}
		
		// The type string comes first; with no label it is shown alone, otherwise it is followed
		// by a space and the label.
		return label == null || label.length() == 0
				         ? getString("_UI_Table_type") 
				         : getString("_UI_Table_type") + " " + label;
	}
	

	@Override
    public void notifyChanged(Notification notification) {
        // Child wrappers are updated first so that viewers refreshed below see the current
        // children.
        updateChildren(notification);

        // Feature IDs are matched against bare numbers relative to Table, so renumbering the
        // model's features would change which branch each feature takes.
        switch (notification.getFeatureID(Table.class)) {
            case 0:
                // ID 0 triggers a content refresh of the notifier with no label update.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
            return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                // These IDs update only the notifier's label and do not refresh its content.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }

        // IDs not matched above go to the superclass handling.
        super.notifyChanged(notification);
	}

	@Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass entries come first; then four descriptors follow, all for the column
		// feature, each holding a new instance of a different column class.
		super.collectNewChildDescriptors(newChildDescriptors, object);

        // A plain Column instance.
        newChildDescriptors.add(createChildParameter
                (MartPackage.Literals.TABLE__COLUMN,
                 MartFactory.eINSTANCE.createColumn()));

        // A PKColumn instance for the same feature.
        newChildDescriptors.add(createChildParameter
                (MartPackage.Literals.TABLE__COLUMN,
                 MartFactory.eINSTANCE.createPKColumn()));

        // A NonPKColumn instance for the same feature.
        newChildDescriptors.add(createChildParameter
                (MartPackage.Literals.TABLE__COLUMN,
                 MartFactory.eINSTANCE.createNonPKColumn()));

        // An FKColumn instance for the same feature.
        newChildDescriptors.add(createChildParameter
                (MartPackage.Literals.TABLE__COLUMN,
                 MartFactory.eINSTANCE.createFKColumn()));
    }

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString lookup in this provider resolves its keys through this plugin instance.
		return MartEditPlugin.INSTANCE;
	}

}
