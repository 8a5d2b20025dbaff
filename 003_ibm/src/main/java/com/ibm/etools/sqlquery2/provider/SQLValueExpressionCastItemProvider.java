/*
 * Adapts a CAST value expression for display and editing in a tree and property view. On first
 * request it adds editable property descriptors for cast type, precision and scale after those of
 * the superclass, and it registers the expression reference as the only child reference this class
 * adds. The label comes from the unary operator, and the node is refreshed directly when one of
 * its own features changes. It also lists thirteen kinds of value expression that can be created
 * as the cast's operand.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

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
 * This is the item provider adpater for a {@link com.ibm.etools.sqlquery2.SQLValueExpressionCast} object.
 */
public class SQLValueExpressionCastItemProvider
	extends SQLValueExpressionItemProvider
	implements	
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionCastItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because each add...PropertyDescriptor
		// method casts the inherited adapterFactory to that type.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built only once: the superclass fills it first, then cast type, precision
		// and scale are appended in that order, and later calls return the cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCastTypePropertyDescriptor(object);
			addPrecisionPropertyDescriptor(object);
			addScalePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Cast Type feature.
	 */
	protected void addCastTypePropertyDescriptor(Object object) {
		// The root adapter factory labels values across the whole composed model. The description
		// is a formatted string built from the feature and type keys. The true flag makes the
		// property settable, and GENERIC_VALUE_IMAGE picks a generic icon for the value.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionCast_castType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionCast_castType_feature", "_UI_SQLValueExpressionCast_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_CastType(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Precision feature.
	 */
	protected void addPrecisionPropertyDescriptor(Object object) {
		// Built the same way as the cast type descriptor and appended after it, so precision is
		// the second property this class adds.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionCast_precision_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionCast_precision_feature", "_UI_SQLValueExpressionCast_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Precision(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Scale feature.
	 */
	protected void addScalePropertyDescriptor(Object object) {
		// The third descriptor is appended last; if any of these adds runs before the superclass
		// has created the list, it fails on a null list.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionCast_scale_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionCast_scale_feature", "_UI_SQLValueExpressionCast_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Scale(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the children references for the adapted class.
	 */
	public Collection getChildrenReferences(Object object) {
		// The superclass call must create childrenReferences before Expression is added; the
		// collection is then cached and reused.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression());
		}
		return childrenReferences;
	}

	/**
	 * This returns SQLValueExpressionCast.gif.
	 */
	public Object getImage(Object object) {
		// The path key has no extension and is resolved through getResourceLocator.
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionCast");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null unary operator gives a null label, which the next statement treats like an empty
		// one.
		SQLValueExpressionUnaryOperator labelValue = ((SQLValueExpressionCast)object).getUnaryOperator();
		String label = labelValue == null ? null : labelValue.toString();
		// With no operator text the label is just the cast type name; with text "X" it becomes the
		// type name, a space, then "X".
		return label == null || label.length() == 0 ?
			getString("_UI_SQLValueExpressionCast_type") :
			getString("_UI_SQLValueExpressionCast_type") + " " + label;
	}

	/**
	 * This handles model notifications by passing changes of this class's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The four feature IDs 33 to 36 refresh the view through fireNotifyChanged and return
		// early; any other ID goes to the superclass.
		switch (notification.getFeatureID(SQLValueExpressionCast.class)) {
			case 33:
			case 34:
			case 35:
			case 36:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection {@link #newChildDescriptors} descriptors for all the kinds of children that can be created.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass descriptors come first; the thirteen adds below all target Expression and
		// keep this order in what is offered, each building a fresh prototype.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		// A cast may take another cast as its operand, so casts can nest.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every image and string lookup in this class resolves through this shared plugin
		// instance.
		return SQLModelEditPlugin.INSTANCE;
	}

}
