package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLValueExpressionDefault;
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

public class SQLValueExpressionDefaultItemProvider extends SQLValueExpressionItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
/**
 * This constructs an instance from a factory.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public SQLValueExpressionDefaultItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
 * This returns the property descriptors for the adapted class.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public List getPropertyDescriptors(Object object)
	{
		if (itemPropertyDescriptors == null)
		{
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
 * This returns SQLValueExpressionDefault.gif.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public Object getImage(Object object)
	{
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionDefault");
	}

	/**
 * This returns the label text for the adapted class.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public String getText(Object object)
	{
		SQLValueExpressionUnaryOperator labelValue = ((SQLValueExpressionDefault)object).getUnaryOperator();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_SQLValueExpressionDefault_type") :
			new StringBuffer().append(getString("_UI_SQLValueExpressionDefault_type")).append(" ").append(label).toString();
	}

	/**
 * This handles model notifications by delegating them to the superclass.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);
	}

	/**
 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
 * describing all of the children that can be created under this object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
 * Return the resource locator for this item provider's resources.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public ResourceLocator getResourceLocator()
	{
		return SQLModelEditPlugin.INSTANCE;
	}

}
