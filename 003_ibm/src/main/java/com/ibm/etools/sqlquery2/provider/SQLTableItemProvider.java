package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLTable;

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
 * Item provider for SQLTable. It extends the table reference provider with a correlation name,
 * column expressions and a list of columns.
 */
public class SQLTableItemProvider
	extends SQLTableReferenceItemProvider
	implements IEditingDomainItemProvider,	IStructuredItemContentProvider,
		ITreeItemContentProvider,	IItemLabelProvider,	IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLTableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addCorrelationNamePropertyDescriptor(object);
			// The column expressions descriptor has no value image argument, unlike the
			// correlation name descriptor.
			addColumnExpressionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Correlation Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCorrelationNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTable_correlationName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTable_correlationName_feature", "_UI_SQLTable_type"),
				 SQLQuery2Package.eINSTANCE.getSQLTable_CorrelationName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Column Expressions feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addColumnExpressionsPropertyDescriptor(Object object) {
		// No image constant is passed here, so the descriptor uses whatever default the
		// ItemPropertyDescriptor constructor applies.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTable_columnExpressions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTable_columnExpressions_feature", "_UI_SQLTable_type"),
				 SQLQuery2Package.eINSTANCE.getSQLTable_ColumnExpressions(),
				 true));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLTable_Columns());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLTable icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLTable");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		String label = ((SQLTable)object).getName();
		// A null or empty table name labels the node with the type string alone.
		return label == null || label.length() == 0 ?
			getString("_UI_SQLTable_type") :
			new StringBuffer(String.valueOf(getString("_UI_SQLTable_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications: changes of this class's own features are passed to
	 * {@link #fireNotifyChanged}, all others go to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class tableClass;

	public void notifyChanged(Notification notification) {
		// Column expressions and IDs 5 and 9 refresh the viewer here. The IDs are taken to be this
		// class's correlation name and columns; other IDs fall through to the superclass.
		if (notification.getFeature() == SQLQuery2Package.eINSTANCE.getSQLTable_ColumnExpressions()) {
			fireNotifyChanged(notification);
			return;
		}
		switch (notification.getFeatureID(tableClass == null ? tableClass = lookupClass("com.ibm.etools.sqlquery2.SQLTable") : tableClass)) {
			case 5:
			case 9:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// New columns are offered only as SQLValueExpressionColumn instances.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLTable_Columns(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

	/*
	 * Internal use only.
	 */
	static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
