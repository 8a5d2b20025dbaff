package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpression;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Item provider for SQLValueExpression nodes; it supplies the unary operator and paren properties
 * and the label, icon and change handling that the more specific value expression providers build
 * on.
 */
public class SQLValueExpressionItemProvider 
	extends ItemProviderAdapter
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider and then cached, so later calls return
		// the same list no matter which object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list, which must exist before the adds below;
			// without it they would hit a null list.
			super.getPropertyDescriptors(object);

			// The order of the adds sets the order shown in the property sheet: unary operator
			// first, then paren.
			addUnaryOperatorPropertyDescriptor(object);
			addParenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Unary Operator feature.
	 */
	protected void addUnaryOperatorPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that values shown in the descriptor are labelled
		// by whichever provider is registered for their type.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpression_unaryOperator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpression_unaryOperator_feature", "_UI_SQLValueExpression_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpression_UnaryOperator(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Paren feature.
	 */
	protected void addParenPropertyDescriptor(Object object) {
		// The paren feature is shown with the boolean image, unlike the unary operator, which uses
		// the generic value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpression_paren_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpression_paren_feature", "_UI_SQLValueExpression_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpression_Paren(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLValueExpression icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpression"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		SQLValueExpression expr = (SQLValueExpression)object;

		SQLValueExpressionUnaryOperator op = expr.getUnaryOperator();
		// A null operator is treated the same as one whose text is empty: the label is the type
		// name alone.
		String operator = (op == null) ? null : op.toString();

		// With an operator the label is the type name, a space, then the operator text; without
		// one it is just the type name.
		if (operator != null && operator.length() != 0) {
			return new StringBuffer(String.valueOf(
						getString("_UI_SQLValueExpression_type" //$NON-NLS-1$
						))).append(" ").append(operator).toString();
		}

		return getString("_UI_SQLValueExpression_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by creating a viewer notification,
	 * which it passes to fireNotifyChanged.
	 */
	static Class sqlValueExpressionClass;
	public void notifyChanged(Notification notification) {
		// The class is looked up by name once and cached in a static field shared by every
		// instance of this provider.
		if (sqlValueExpressionClass == null) {
			try {
				sqlValueExpressionClass =  Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpression"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				// A missing model class is turned into an error, since no notification can be
				// mapped to a feature without it.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		
		// Feature IDs are taken relative to SQLValueExpression; IDs 0 and 1 are handled here and
		// any other ID goes to the superclass.
		switch (notification.getFeatureID(sqlValueExpressionClass)) {
			case 0:
			case 1:
				// Changes to these features are forwarded to viewers as they are.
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
		// This type adds no child descriptors of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);

	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Labels and images for all providers in this package come from the same plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}
}
