package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch;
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
 * This is the item provider adapter for a
 * {@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch} object.
 */
public class SQLValueExpressionCaseSearchItemProvider
	extends SQLValueExpressionCaseItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionCaseSearchItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// This type has no property descriptors of its own; the inherited list is built once and
		// cached.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenReferences(Object object) {
		// The superclass call creates the shared list and adds inherited references before
		// contents is appended; this happens only on the first call.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearch_Contents());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLValueExpressionCaseSearch image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage(
			"full/obj16/SQLValueExpressionCaseSearch");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// Same label rule as the content provider: a null or empty operator gives the bare type
		// name, otherwise the type name, a space and the operator.
		SQLValueExpressionUnaryOperator unaryOperator = ((SQLValueExpressionCaseSearch) object)
			.getUnaryOperator();
		String unaryOperatorString = unaryOperator == null ? null : unaryOperator
			.toString();
		return unaryOperatorString == null
			|| unaryOperatorString.length() == 0 ? getString("_UI_SQLValueExpressionCaseSearch_type") : new StringBuffer(
			String.valueOf(getString("_UI_SQLValueExpressionCaseSearch_type"))).append(
			" ").append(unaryOperatorString).toString();
	}
	
	/**
	 * This handles model notifications by passing those of this class's own
	 * feature to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The ID is taken relative to this class; it must match the contents feature in the model
		// package or contents changes go unreported to viewers.
		switch (notification.getFeatureID(SQLValueExpressionCaseSearch.class)) {
			// feature ID of the contained contents
			case 34 :
				// A change to contents alters the children shown, so listeners get the
				// notification directly.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Only one kind of child can be created under contents: a case search content entry.
		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearch_Contents(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
