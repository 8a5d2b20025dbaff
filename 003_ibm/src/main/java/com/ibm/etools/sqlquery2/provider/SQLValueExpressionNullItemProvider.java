package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLValueExpressionNull;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Item provider for null value expressions; it adds no properties or children of its own beyond
 * the inherited ones.
 */
public class SQLValueExpressionNullItemProvider 
	extends SQLValueExpressionItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionNullItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Only the inherited unary operator and paren descriptors are used; the list is still
		// built once and cached.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SQLValueExpressionNull icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionNull"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null expression with a unary operator still gets the operator added to its label.
		SQLValueExpressionNull expr = (SQLValueExpressionNull)object;

		SQLValueExpressionUnaryOperator op = expr.getUnaryOperator();
		String operator = (op == null) ? null : op.toString();

		if (operator != null && operator.length() != 0) {
			return new StringBuffer(String.valueOf(
						getString("_UI_SQLValueExpressionNull_type" //$NON-NLS-1$
						))).append(" ").append(operator).toString();
		}

		return getString("_UI_SQLValueExpressionNull_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by passing them to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// There are no features of its own to handle, so every notification goes to the superclass
		// handler.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a description
	 * of the feature.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children can be created under a null expression.
		super.collectNewChildDescriptors(newChildDescriptors, object);

	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
