package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicate;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLPredicate} object.
 */
public class SQLPredicateItemProvider extends
		SQLSearchConditionItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLPredicateItemProvider(AdapterFactory adapterFactory) {
		// The adapter factory passed here must be a ComposeableAdapterFactory, because the add
		// methods below cast it to that type to reach the root factory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once and cached; subclasses call this first and then append their own descriptors,
		// so the three descriptors added here always come after those of the superclass and before
		// any from subclasses.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNotPredPropertyDescriptor(object);
			addHasSelectivityPropertyDescriptor(object);
			addSelectivityValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Not Pred feature.
	 */
	protected void addNotPredPropertyDescriptor(Object object) {
		// The root adapter factory is used so that property values of any model type can be
		// labelled, not only the types this factory handles.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLPredicate_notPred_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLPredicate_notPred_feature", "_UI_SQLPredicate_type"),
				 SQLQuery2Package.eINSTANCE.getSQLPredicate_NotPred(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Has Selectivity feature.
	 */
	protected void addHasSelectivityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLPredicate_hasSelectivity_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLPredicate_hasSelectivity_feature", "_UI_SQLPredicate_type"),
				 SQLQuery2Package.eINSTANCE.getSQLPredicate_HasSelectivity(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Selectivity Value feature.
	 */
	protected void addSelectivityValuePropertyDescriptor(Object object) {
		// Unlike the two flags above, the selectivity value is shown with the generic value image
		// rather than the boolean one.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLPredicate_selectivityValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLPredicate_selectivityValue_feature", "_UI_SQLPredicate_type"),
				 SQLQuery2Package.eINSTANCE.getSQLPredicate_SelectivityValue(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLPredicate icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLPredicate");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The object must be a SQLPredicate, or the cast throws ClassCastException; subclasses
		// reuse this label pattern of type name, space and paren flag.
		SQLPredicate sqlPredicate = (SQLPredicate)object;
		return new StringBuffer().append(getString("_UI_SQLPredicate_type")).append(" ").append(sqlPredicate.isParen()).toString();
	}

	/**
	 * This passes notifications for this class's features to fireNotifyChanged
	 * and hands all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// IDs 10 to 12 are this class's three features (not pred, has selectivity, selectivity
		// value) and refresh the viewer directly; all other IDs are passed to the superclass.
		switch (notification.getFeatureID(SQLPredicate.class)) {
			case 10:
			case 11:
			case 12:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// This class contributes no creatable children of its own and keeps only what the
		// superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
