package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Component</b></em>'.
 * @generated
 */
public class ComponentImpl extends EObjectImpl implements Component {
	protected static final String DATASET_EDEFAULT = null;

	protected String dataset = DATASET_EDEFAULT;

	protected static final String MEMBER_EDEFAULT = null;

	protected String member = MEMBER_EDEFAULT;

	/**
	 * @generated
	 */
	public ComponentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.COMPONENT;
	}

	public String getDataset() {
		return dataset;
	}

	public void setDataset(String newDataset) {
		String oldDataset = dataset;
		dataset = newDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.COMPONENT__DATASET, oldDataset, dataset));
	}

	public String getMember() {
		return member;
	}

	public void setMember(String newMember) {
		String oldMember = member;
		member = newMember;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.COMPONENT__MEMBER, oldMember, member));
	}

	public Product getProduct() {
		if (eContainerFeatureID() != CACServerPackage.COMPONENT__PRODUCT) return null;
		return (Product)eInternalContainer();
	}

	public NotificationChain basicSetProduct(Product newProduct, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newProduct, CACServerPackage.COMPONENT__PRODUCT, msgs);
		return msgs;
	}

	public void setProduct(Product newProduct) {
		if (newProduct != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.COMPONENT__PRODUCT && newProduct != null)) {
			if (EcoreUtil.isAncestor(this, newProduct))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProduct != null)
				msgs = ((InternalEObject)newProduct).eInverseAdd(this, CACServerPackage.PRODUCT__COMPONENTS, Product.class, msgs);
			msgs = basicSetProduct(newProduct, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.COMPONENT__PRODUCT, newProduct, newProduct));
	}

	public Role getRole() {
		if (eContainerFeatureID() != CACServerPackage.COMPONENT__ROLE) return null;
		return (Role)eInternalContainer();
	}

	public NotificationChain basicSetRole(Role newRole, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRole, CACServerPackage.COMPONENT__ROLE, msgs);
		return msgs;
	}

	public void setRole(Role newRole) {
		if (newRole != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.COMPONENT__ROLE && newRole != null)) {
			if (EcoreUtil.isAncestor(this, newRole))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRole != null)
				msgs = ((InternalEObject)newRole).eInverseAdd(this, CACServerPackage.ROLE__COMPONENTS, Role.class, msgs);
			msgs = basicSetRole(newRole, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.COMPONENT__ROLE, newRole, newRole));
	}

	public ProductGroup getTproductGroup() {
		if (eContainerFeatureID() != CACServerPackage.COMPONENT__TPRODUCT_GROUP) return null;
		return (ProductGroup)eInternalContainer();
	}

	public NotificationChain basicSetTproductGroup(ProductGroup newTproductGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTproductGroup, CACServerPackage.COMPONENT__TPRODUCT_GROUP, msgs);
		return msgs;
	}

	public void setTproductGroup(ProductGroup newTproductGroup) {
		if (newTproductGroup != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.COMPONENT__TPRODUCT_GROUP && newTproductGroup != null)) {
			if (EcoreUtil.isAncestor(this, newTproductGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTproductGroup != null)
				msgs = ((InternalEObject)newTproductGroup).eInverseAdd(this, CACServerPackage.PRODUCT_GROUP__COMPONENTS, ProductGroup.class, msgs);
			msgs = basicSetTproductGroup(newTproductGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.COMPONENT__TPRODUCT_GROUP, newTproductGroup, newTproductGroup));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__PRODUCT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetProduct((Product)otherEnd, msgs);
			case CACServerPackage.COMPONENT__ROLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRole((Role)otherEnd, msgs);
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTproductGroup((ProductGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__PRODUCT:
				return basicSetProduct(null, msgs);
			case CACServerPackage.COMPONENT__ROLE:
				return basicSetRole(null, msgs);
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				return basicSetTproductGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.COMPONENT__PRODUCT:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.PRODUCT__COMPONENTS, Product.class, msgs);
			case CACServerPackage.COMPONENT__ROLE:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.ROLE__COMPONENTS, Role.class, msgs);
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.PRODUCT_GROUP__COMPONENTS, ProductGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__DATASET:
				return getDataset();
			case CACServerPackage.COMPONENT__MEMBER:
				return getMember();
			case CACServerPackage.COMPONENT__PRODUCT:
				return getProduct();
			case CACServerPackage.COMPONENT__ROLE:
				return getRole();
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				return getTproductGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__DATASET:
				setDataset((String)newValue);
				return;
			case CACServerPackage.COMPONENT__MEMBER:
				setMember((String)newValue);
				return;
			case CACServerPackage.COMPONENT__PRODUCT:
				setProduct((Product)newValue);
				return;
			case CACServerPackage.COMPONENT__ROLE:
				setRole((Role)newValue);
				return;
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				setTproductGroup((ProductGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__DATASET:
				setDataset(DATASET_EDEFAULT);
				return;
			case CACServerPackage.COMPONENT__MEMBER:
				setMember(MEMBER_EDEFAULT);
				return;
			case CACServerPackage.COMPONENT__PRODUCT:
				setProduct((Product)null);
				return;
			case CACServerPackage.COMPONENT__ROLE:
				setRole((Role)null);
				return;
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				setTproductGroup((ProductGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.COMPONENT__DATASET:
				return DATASET_EDEFAULT == null ? dataset != null : !DATASET_EDEFAULT.equals(dataset);
			case CACServerPackage.COMPONENT__MEMBER:
				return MEMBER_EDEFAULT == null ? member != null : !MEMBER_EDEFAULT.equals(member);
			case CACServerPackage.COMPONENT__PRODUCT:
				return getProduct() != null;
			case CACServerPackage.COMPONENT__ROLE:
				return getRole() != null;
			case CACServerPackage.COMPONENT__TPRODUCT_GROUP:
				return getTproductGroup() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataset: ");
		result.append(dataset);
		result.append(", member: ");
		result.append(member);
		result.append(')');
		return result.toString();
	}

} //ComponentImpl
