package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Product</b></em>'.
 * @generated
 */
public class ProductImpl extends EObjectImpl implements Product {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList roles;

	protected EList components;

	/**
	 * @generated
	 */
	public ProductImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.PRODUCT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.PRODUCT__NAME, oldName, name));
	}

	public EList getRoles() {
		if (roles == null) {
			roles = new EObjectContainmentWithInverseEList<Role>(Role.class, this, CACServerPackage.PRODUCT__ROLES, CACServerPackage.ROLE__PRODUCT);
		}
		return roles;
	}

	public EList getComponents() {
		if (components == null) {
			components = new EObjectContainmentWithInverseEList<Component>(Component.class, this, CACServerPackage.PRODUCT__COMPONENTS, CACServerPackage.COMPONENT__PRODUCT);
		}
		return components;
	}

	public ProductGroup getProductGroup() {
		if (eContainerFeatureID() != CACServerPackage.PRODUCT__PRODUCT_GROUP) return null;
		return (ProductGroup)eInternalContainer();
	}

	public NotificationChain basicSetProductGroup(ProductGroup newProductGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newProductGroup, CACServerPackage.PRODUCT__PRODUCT_GROUP, msgs);
		return msgs;
	}

	public void setProductGroup(ProductGroup newProductGroup) {
		if (newProductGroup != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.PRODUCT__PRODUCT_GROUP && newProductGroup != null)) {
			if (EcoreUtil.isAncestor(this, newProductGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProductGroup != null)
				msgs = ((InternalEObject)newProductGroup).eInverseAdd(this, CACServerPackage.PRODUCT_GROUP__PRODUCTS, ProductGroup.class, msgs);
			msgs = basicSetProductGroup(newProductGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.PRODUCT__PRODUCT_GROUP, newProductGroup, newProductGroup));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__ROLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRoles()).basicAdd(otherEnd, msgs);
			case CACServerPackage.PRODUCT__COMPONENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getComponents()).basicAdd(otherEnd, msgs);
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetProductGroup((ProductGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__ROLES:
				return ((InternalEList<?>)getRoles()).basicRemove(otherEnd, msgs);
			case CACServerPackage.PRODUCT__COMPONENTS:
				return ((InternalEList<?>)getComponents()).basicRemove(otherEnd, msgs);
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				return basicSetProductGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.PRODUCT_GROUP__PRODUCTS, ProductGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__NAME:
				return getName();
			case CACServerPackage.PRODUCT__ROLES:
				return getRoles();
			case CACServerPackage.PRODUCT__COMPONENTS:
				return getComponents();
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				return getProductGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__NAME:
				setName((String)newValue);
				return;
			case CACServerPackage.PRODUCT__ROLES:
				getRoles().clear();
				getRoles().addAll((Collection<? extends Role>)newValue);
				return;
			case CACServerPackage.PRODUCT__COMPONENTS:
				getComponents().clear();
				getComponents().addAll((Collection<? extends Component>)newValue);
				return;
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				setProductGroup((ProductGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CACServerPackage.PRODUCT__ROLES:
				getRoles().clear();
				return;
			case CACServerPackage.PRODUCT__COMPONENTS:
				getComponents().clear();
				return;
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				setProductGroup((ProductGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.PRODUCT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CACServerPackage.PRODUCT__ROLES:
				return roles != null && !roles.isEmpty();
			case CACServerPackage.PRODUCT__COMPONENTS:
				return components != null && !components.isEmpty();
			case CACServerPackage.PRODUCT__PRODUCT_GROUP:
				return getProductGroup() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ProductImpl
