package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect;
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
 * Item provider for scalar subselect expressions; the query is shown as a property and is not
 * listed as a tree child.
 */
public class SQLValueExpressionScalarSelectItemProvider 
	extends SQLValueExpressionItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionScalarSelectItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The query descriptor is appended after the inherited unary operator and paren
		// descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addQueryPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Query feature.
	 */
	protected void addQueryPropertyDescriptor(Object object) {
		// This descriptor gives no image, unlike the other descriptors in these providers.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionScalarSelect_query_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionScalarSelect_query_feature", "_UI_SQLValueExpressionScalarSelect_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionScalarSelect_Query(),
				 true));
	}

	/**
	 * This returns the SQLValueExpressionScalarSelect icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionScalarSelect"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is the type name, followed by a space and the unary operator when one is set.
		SQLValueExpressionScalarSelect expr = (SQLValueExpressionScalarSelect)object;

		SQLValueExpressionUnaryOperator op = expr.getUnaryOperator();
		String operator = (op == null) ? null : op.toString();

		if (operator != null && operator.length() != 0) {
			return new StringBuffer(String.valueOf(
						getString("_UI_SQLValueExpressionScalarSelect_type" //$NON-NLS-1$
						))).append(" ").append(operator).toString();
		}

		return getString("_UI_SQLValueExpressionScalarSelect_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by passing them to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The query feature is not listed here, so its changes are handled only by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a description
	 * of the feature.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No child creation entries are offered for a scalar select.
		super.collectNewChildDescriptors(newChildDescriptors, object);

	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
