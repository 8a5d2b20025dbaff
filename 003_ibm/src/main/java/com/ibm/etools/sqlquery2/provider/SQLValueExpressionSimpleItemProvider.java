package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionSimple;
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
 * Item provider for simple value expressions; it adds an editable value property to the inherited
 * ones.
 */
public class SQLValueExpressionSimpleItemProvider 
	extends SQLValueExpressionItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionSimpleItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The value descriptor comes after the inherited unary operator and paren descriptors, and
		// the list is cached once built.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// The value is shown with the generic value image in the property sheet.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionSimple_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionSimple_value_feature", "_UI_SQLValueExpressionSimple_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionSimple_Value(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLValueExpressionSimple icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionSimple"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label does not include the value itself, only the type name and any unary operator.
		SQLValueExpressionSimple expr = (SQLValueExpressionSimple)object;

		SQLValueExpressionUnaryOperator op = expr.getUnaryOperator();
		String operator = (op == null) ? null : op.toString();

		if (operator != null && operator.length() != 0) {
			return new StringBuffer(String.valueOf(
						getString("_UI_SQLValueExpressionSimple_type" //$NON-NLS-1$
						))).append(" ").append(operator).toString();
		}

		return getString("_UI_SQLValueExpressionSimple_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by creating a viewer notification,
	 * which it passes to fireNotifyChanged.
	 */
	static Class sqlValueExpressionSimpleClass;
	public void notifyChanged(Notification notification) {
		// The class object is cached statically the first time a notification arrives.
		if (sqlValueExpressionSimpleClass == null) {
			try {
				sqlValueExpressionSimpleClass =  Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionSimple"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		
		// IDs are relative to SQLValueExpressionSimple; only ID 33 is forwarded here as is, and
		// all other IDs go to the superclass.
		switch (notification.getFeatureID(sqlValueExpressionSimpleClass)) {
			case 33:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection a description
	 * of the feature.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Simple expressions have no children to create.
		super.collectNewChildDescriptors(newChildDescriptors, object);

	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
