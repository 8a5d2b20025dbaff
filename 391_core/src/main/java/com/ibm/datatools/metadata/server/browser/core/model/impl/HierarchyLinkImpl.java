package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gef.EditPart;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Hierarchy Link</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.HierarchyLinkImpl#getParentNode
 * <em>Parent Node</em>}</li>
 * <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.HierarchyLinkImpl#getChildNode
 * <em>Child Node</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated NOT
 */
public class HierarchyLinkImpl extends LinkImpl implements HierarchyLink {
	/**
	 * The cached value of the '{@link #getParentNode() <em>Parent Node</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentNode()
	 */
	protected Node parentNode = null;

	/**
	 * The cached value of the '{@link #getChildNode() <em>Child Node</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getChildNode()
	 */
	protected Node childNode = null;

	protected EditPart _connectionEditPart = null;
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected HierarchyLinkImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE.getHierarchyLink();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Node getParentNode() {
		if (parentNode != null && parentNode.eIsProxy()) {
			Node oldParentNode = parentNode;
			parentNode = (Node) eResolveProxy((InternalEObject) parentNode);
			if (parentNode != oldParentNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, 9, 3, oldParentNode,
							parentNode));
			}
		}
		return parentNode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Node basicGetParentNode() {
		return parentNode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetParentNode(Node newParentNode,
			NotificationChain msgs) {
		Node oldParentNode = parentNode;
		parentNode = newParentNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, 1, 3,
					oldParentNode, newParentNode);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setParentNode(Node newParentNode) {
		if (newParentNode != parentNode) {
			NotificationChain msgs = null;
			if (parentNode != null)
				msgs = ((InternalEObject) parentNode).eInverseRemove(this, 12,
						Node.class, msgs);
			if (newParentNode != null)
				msgs = ((InternalEObject) newParentNode).eInverseAdd(this, 12,
						Node.class, msgs);
			msgs = basicSetParentNode(newParentNode, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 3, newParentNode,
					newParentNode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Node getChildNode() {
		if (childNode != null && childNode.eIsProxy()) {
			Node oldChildNode = childNode;
			childNode = (Node) eResolveProxy((InternalEObject) childNode);
			if (childNode != oldChildNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, 9, 4, oldChildNode,
							childNode));
			}
		}
		return childNode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Node basicGetChildNode() {
		return childNode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetChildNode(Node newChildNode,
			NotificationChain msgs) {
		Node oldChildNode = childNode;
		childNode = newChildNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, 1, 4,
					oldChildNode, newChildNode);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setChildNode(Node newChildNode) {
		if (newChildNode != childNode) {
			NotificationChain msgs = null;
			if (childNode != null)
				msgs = ((InternalEObject) childNode).eInverseRemove(this, 13,
						Node.class, msgs);
			if (newChildNode != null)
				msgs = ((InternalEObject) newChildNode).eInverseAdd(this, 13,
						Node.class, msgs);
			msgs = basicSetChildNode(newChildNode, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 4, newChildNode,
					newChildNode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 2:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			case 3:
				if (parentNode != null)
					msgs = ((InternalEObject) parentNode).eInverseRemove(this,
							12, Node.class, msgs);
				return basicSetParentNode((Node) otherEnd, msgs);
			case 4:
				if (childNode != null)
					msgs = ((InternalEObject) childNode).eInverseRemove(this,
							13, Node.class, msgs);
				return basicSetChildNode((Node) otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 2:
				return eBasicSetContainer(null, 2, msgs);
			case 3:
				return basicSetParentNode(null, msgs);
			case 4:
				return basicSetChildNode(null, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case 2:
				return eContainer.eInverseRemove(this, 1, Diagram.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null,
				msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getLabel();
		case 1:
			return isVisible() ? Boolean.TRUE : Boolean.FALSE;
		case 2:
			return getDiagram();
		case 3:
			if (resolve)
				return getParentNode();
			return basicGetParentNode();
		case 4:
			if (resolve)
				return getChildNode();
			return basicGetChildNode();
		default:
			return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setLabel((String) newValue);
			return;
		case 1:
			setVisible(((Boolean) newValue).booleanValue());
			return;
		case 2:
			setDiagram((Diagram) newValue);
			return;
		case 3:
			setParentNode((Node) newValue);
			return;
		case 4:
			setChildNode((Node) newValue);
			return;
		default:
			eDynamicSet(eFeature, newValue);
			return;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setLabel(LABEL_EDEFAULT);
			return;
		case 1:
			setVisible(false);
			return;
		case 2:
			setDiagram((Diagram) null);
			return;
		case 3:
			setParentNode((Node) null);
			return;
		case 4:
			setChildNode((Node) null);
			return;
		default:
			eDynamicUnset(eFeature);
			return;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT
					.equals(label);
		case 1:
			return visible;
		case 2:
			return getDiagram() != null;
		case 3:
			return parentNode != null;
		case 4:
			return childNode != null;
		default:
			return eDynamicIsSet(eFeature);
		}
	}
	
	/**
	 * @return Returns the _connectionEditPart.
	 */
	public EditPart getConnectionEditPart() {
		return _connectionEditPart;
	}
	
	/**
	 * @param e The _connectionEditPart to set.
	 */
	public void setConnectionEditPart(EditPart e) {
		_connectionEditPart = e;
	}
	

} //HierarchyLinkImpl
