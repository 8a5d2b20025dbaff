package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateExists;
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
 * Item provider for EXISTS predicates; it adds the single Query containment, offered as a VALUES,
 * combined or SELECT query, on top of what the predicate superclass supplies.
 */
public class SQLPredicateExistsItemProvider extends SQLPredicateItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLPredicateExistsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider and cached; this subclass adds no
		// properties of its own, so the list is exactly the superclass's.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// The superclass call creates and fills childrenReferences, so the Query reference must be
		// added after it and only on that first build, or it would be appended again on every
		// call.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateExists_Query());
		}
		return childrenReferences;
	}

	/**
	 * This returns SQLPredicateExists.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The path has no extension; the resource locator resolves it to the image file for this
		// type.
		return getResourceLocator().getImage("full/obj16/SQLPredicateExists");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		SQLPredicateExists sqlPredicateExists = (SQLPredicateExists) object;
		// The label shows the type name followed by the paren flag as "true" or "false", not any
		// SQL text.
		return getString("_UI_SQLPredicateExists_type") + " "
			+ sqlPredicateExists.isParen();
	}

	/**
	 * This handles model notifications by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 13 is refreshed here as a content change without passing it to the
		// superclass; every other ID is left to the superclass.
		switch (notification.getFeatureID(SQLPredicateExists.class)) {
			case 13 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Superclass descriptors come first, so the EXISTS-specific query choices appear after the
		// inherited ones in create-child menus.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateExists_Query(), SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateExists_Query(), SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateExists_Query(), SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
