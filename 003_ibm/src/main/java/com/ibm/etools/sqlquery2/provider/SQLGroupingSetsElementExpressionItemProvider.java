package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression} object.
 */
public class SQLGroupingSetsElementExpressionItemProvider
	extends SQLGroupingSetsElementItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLGroupingSetsElementExpressionItemProvider(
			AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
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
		// The group reference is added once to the inherited list that the superclass call
		// creates.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
					.getSQLGroupingSetsElementExpression_Group());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLGroupingSetsElementExpression icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage(
				"full/obj16/SQLGroupingSetsElementExpression"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		return getString("_UI_SQLGroupingSetsElementExpression_type"); //$NON-NLS-1$
	}

	/**
	 * This passes changes of the group feature straight on to the viewers
	 * and lets the superclass handle all other notifications.
	 */
	public void notifyChanged(Notification notification) {
		// The feature ID is relative to SQLGroupingSetsElementExpression; ID 2 is taken to be the
		// group reference.
		switch (notification
				.getFeatureID(com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression.class)) {
			case 2:
				// Group changes only refresh the viewers and are not passed on to the superclass.
				fireNotifyChanged(notification);
				return;
		}
		// Other features are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// After the inherited choices, a super group or a grouping expression can be created as
		// the group child.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingSetsElementExpression_Group(),
						SQLQuery2Factory.eINSTANCE.createSQLSuperGroup()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingSetsElementExpression_Group(),
						SQLQuery2Factory.eINSTANCE
								.createSQLGroupingExpression()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
