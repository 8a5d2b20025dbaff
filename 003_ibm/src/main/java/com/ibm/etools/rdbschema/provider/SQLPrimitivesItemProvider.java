/*
 * Adapts a SQLPrimitives model object for EMF viewers, property sheets and editing commands. It
 * supplies property descriptors for the id and vendor attributes and names the types containment
 * as the only children reference this class adds. It builds a label and icon and forwards model
 * changes to viewers. It also lists the creatable kinds of types child, covering generic SQL types
 * and vendor-specific variants. The descriptor list and the children-reference list are built
 * lazily on first request and then cached in inherited fields. All strings and images resolve
 * through SQLModelEditPlugin.
 */
package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLPrimitives;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adpater for a
 * {@link com.ibm.etools.rdbschema.SQLPrimitives}object.
 *  
 */
public class SQLPrimitivesItemProvider extends ItemProviderAdapter implements
        IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /** This constructs an instance from a factory. */
    public SQLPrimitivesItemProvider(AdapterFactory adapterFactory) {
        // The factory is stored by the superclass, and the descriptor methods later cast it to
        // ComposeableAdapterFactory, so a factory of any other kind fails with a
        // ClassCastException on the first getPropertyDescriptors call.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.   <!--
     * begin-user-doc -->   <!-- end-user-doc -->
     */
    public List getPropertyDescriptors(Object object) {
        // The descriptors are built only while the inherited cache is null, so every later call
        // returns the same list regardless of the object passed; the add methods below never read
        // their object argument.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the empty itemPropertyDescriptors list; without it the
            // add calls below would throw a NullPointerException on the first request.
            super.getPropertyDescriptors(object);

            // Descriptors keep insertion order, so id is listed before vendor wherever the list is
            // shown in order.
            addIdPropertyDescriptor(object);
            addVendorPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /** This adds a property descriptor for the Id feature. */
    protected void addIdPropertyDescriptor(Object object) {
        // The root adapter factory is passed so values shown for this property are labelled by the
        // whole composed factory, not just this one. The display name and description come from
        // resource keys, with the description built from a template filled with the feature and
        // type names. The true flag makes the property settable, and GENERIC_VALUE_IMAGE gives the
        // value a generic icon.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLPrimitives_id_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLPrimitives_id_feature",
                        "_UI_SQLPrimitives_type"),
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Id(),
                true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /** This adds a property descriptor for the Vendor feature. */
    protected void addVendorPropertyDescriptor(Object object) {
        // Built the same way as the id descriptor, but no static image argument is passed, so the
        // vendor value has no icon of its own.
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getString("_UI_SQLPrimitives_vendor_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_SQLPrimitives_vendor_feature",
                        "_UI_SQLPrimitives_type"),
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Vendor(),
                true));
    }

    /**
     * This specifies how to implement {@link #getChildren}and is used to
     * deduce an appropriate feature for an{@link
     * org.eclipse.emf.edit.command.AddCommand},{@link
     * org.eclipse.emf.edit.command.RemoveCommand} or {@link
     * org.eclipse.emf.edit.command.MoveCommand} in {@link
     * #createCommand}.   <!-- begin-user-doc -->   <!-- end-user-doc -->
     */
    public Collection getChildrenReferences(Object object) {
        // Cached like the property descriptors: the superclass call creates the list the first
        // time, and later calls return the cached list unchanged.
        if (childrenReferences == null) {
            super.getChildrenReferences(object);

            // Registering the types containment makes its elements the tree children of this
            // object. It also makes types the feature chosen when add, remove or move commands are
            // created for this object.
            childrenReferences.add(RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types());
        }
        return childrenReferences;
    }

    /**
     * This returns SQLPrimitives.gif.
     *  
     */
    public Object getImage(Object object) {
        // The key has no file extension; the plugin's resource locator resolves it to the actual
        // image resource.
        return getResourceLocator().getImage("full/obj16/SQLPrimitives");//$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     *  
     */
    public String getText(Object object) {
        // The object must be a SQLPrimitives, otherwise the cast throws; the id, not a name,
        // supplies the label text.
        String label = ((SQLPrimitives) object).getId();
        // A null or empty id yields only the localized type name. An id of "X1" yields the type
        // name, one space, then "X1".
        return label == null || label.length() == 0
                ? getString("_UI_SQLPrimitives_type") : //$NON-NLS-1$
                getString("_UI_SQLPrimitives_type") + " " + label;//$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This handles model notifications by creating a viewer notification for
     * the id, vendor and types features, which it passes to
     * {@link #fireNotifyChanged}; other notifications go to the superclass.
     */
    public void notifyChanged(Notification notification) {
        switch (notification.getFeatureID(SQLPrimitives.class)) {
        case 0: // id
        case 1: // vendor
            // Id and vendor are forwarded to viewers here, and return skips the superclass;
            // changes to the types containment are forwarded in the default branch.
            fireNotifyChanged(notification);
            return;
        // Feature IDs other than the two above land here, and the types feature is matched by
        // object identity rather than by number.
        default:
            // Any notification on the types containment, such as adding or removing a contained
            // type, is forwarded to viewers and then returns, so the superclass does not see it.
            if (notification.getFeature() == RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types()) {
                fireNotifyChanged(notification);
                return;
            }
            // Only notifications for features other than id, vendor and types reach the superclass
            // handling.
            super.notifyChanged(notification);
            return;
        }
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object.
     *  
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors,
            Object object) {
        // The superclass contributes its own descriptors first; this method then appends one
        // descriptor per creatable child kind, in the order written.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Every descriptor pairs the types feature with a new instance from the factory, so each
        // call creates a fresh set of prototype objects instead of reusing earlier ones.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createRDBPredefinedType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLCharacterStringType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLNationalCharacterStringType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLBinaryLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLBitString()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLNumericTypes()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLTemporalType()));

        // The date and time kinds are offered separately from the general temporal type, so each
        // appears as its own choice.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLDate()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLTime()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLTimestamp()));

        // The exact and approximate numeric kinds follow the general numeric type, so a finer
        // choice stays available next to the broader one.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLExactNumeric()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLApproximateNumeric()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLNumeric()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLFloat()));

        // Collection, array, boolean, datalink and reference kinds follow, each added under the
        // same types feature as the scalar kinds.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLCollectionType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLArray()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLBoolean()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLDatalink()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLReferenceType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLCharacterLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLNationalCharacterLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createSQLInterval()));

        // From here the list holds vendor-specific variants. Like the generic kinds above, they
        // all go into the same types containment, so one SQLPrimitives object can hold types from
        // several vendors at once.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2AS400CharacterStringType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2OS390CharacterStringType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2AS400CharacterLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2OS390CharacterLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2AS400Datalink()));
        
        // The Informix variants are grouped here; the two interval kinds are listed apart from the
        // generic SQLInterval added above.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixCharacterVaryingStringType()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixNationalCharacterVaryingStringType()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixSimpleLargeObject()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixSimpleCharacterLargeObject()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixSerialExactNumeric()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixInterval()));
               
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInformixDateTimeInterval()));
        
        // The MySQL variants are split by the RDBFloat entry, which sits between the MySQL numeric
        // kinds instead of in the generic group.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createMySQLApproximateNumeric()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createMySQLExactNumeric()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createRDBFloat()));

        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createMySQLFloat()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createMySQLNumeric()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createMySQLTimestamp()));
        
        // The InstantDB currency and date kinds are appended here, and the DB2 AS400
        // national-character kinds come after them, not with the earlier DB2 entries.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInstantDBCurrency()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createInstantDBDate()));        
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE.createDB2AS400NationalCharacterStringType()));
        
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE
                        .createDB2AS400NationalCharacterLargeObject()));
        
        // The Cloudscape Java object kind is the only child kind in this list that is not a
        // character, numeric, temporal or large-object variant.
        newChildDescriptors.add(createChildParameter(
                RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
                RDBSchemaFactory.eINSTANCE
                        .createCloudscapeJavaObject()));
        
        // The Oracle character string and timestamp kinds follow, then the RDBRowID kind, all
        // under the same types feature.
        newChildDescriptors.add(createChildParameter(
        		RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
				RDBSchemaFactory.eINSTANCE.createOracleCharacterStringType()));
      
        newChildDescriptors.add(createChildParameter(
        		RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
				RDBSchemaFactory.eINSTANCE.createOracleTimestamp()));        
        
        newChildDescriptors.add(createChildParameter(
        		RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
				RDBSchemaFactory.eINSTANCE.createRDBRowID()));   
        
        // The last two entries append DB2 OS390 national-character kinds at the end of the list
        // rather than next to the earlier DB2 OS390 entries.
        newChildDescriptors.add(createChildParameter(
        		RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
				RDBSchemaFactory.eINSTANCE.createDB2OS390NationalCharacterLargeObject()));
        
        newChildDescriptors.add(createChildParameter(
        		RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(),
				RDBSchemaFactory.eINSTANCE.createDB2OS390NationalCharacterStringType()));
    }

    /**
     * Return the resource locator for this item provider's resources.
     *  
     */
    public ResourceLocator getResourceLocator() {
        // Every getString key and image path used above is resolved against this plugin instance,
        // so the resource keys must exist in its bundle.
        return SQLModelEditPlugin.INSTANCE;
    }

}
