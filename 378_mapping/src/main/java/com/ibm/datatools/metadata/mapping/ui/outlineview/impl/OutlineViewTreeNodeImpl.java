package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import java.util.Collection;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object 'Tree Node'. The
 * following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeNodeImpl#getParent
 * <em>Parent</em>}</li>
 * <li>
 * {@link com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeNodeImpl#getChildren
 * <em>Children</em>}</li>
 * <li>{@link com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeNodeImpl#getLabel
 * <em>Label</em>}</li>
 * <li>
 * {@link com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeNodeImpl#getAssociatedModelObject
 * <em>Associated Model Object</em>}</li>
 * </ul> </p>
 * 
 * @generated
 */
public class OutlineViewTreeNodeImpl extends EObjectImpl implements OutlineViewTreeNode, IAdaptable {
	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected OutlineViewTreeNode parent = null;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList children = null;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getAssociatedModelObject()
	 * <em>Associated Model Object</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssociatedModelObject()
	 * @generated
	 * @ordered
	 */
	protected static final Object ASSOCIATED_MODEL_OBJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssociatedModelObject()
	 * <em>Associated Model Object</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssociatedModelObject()
	 * @generated
	 * @ordered
	 */
	protected Object associatedModelObject = ASSOCIATED_MODEL_OBJECT_EDEFAULT;

	protected int _side;

	protected MSLComponent _component;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected OutlineViewTreeNodeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return OutlineviewPackage.eINSTANCE.getOutlineViewTreeNode();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public OutlineViewTreeNode getParent() {
		if (parent != null && parent.eIsProxy()) {
			OutlineViewTreeNode oldParent = parent;
			parent = (OutlineViewTreeNode) eResolveProxy((InternalEObject) parent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public OutlineViewTreeNode basicGetParent() {
		return parent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParent(OutlineViewTreeNode newParent, NotificationChain msgs) {
		OutlineViewTreeNode oldParent = parent;
		parent = newParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT,
					oldParent, newParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setParent(OutlineViewTreeNode newParent) {
		if (newParent != parent) {
			NotificationChain msgs = null;
			if (parent != null) {
				msgs = ((InternalEObject) parent).eInverseRemove(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
			}
			if (newParent != null) {
				msgs = ((InternalEObject) newParent).eInverseAdd(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
			}
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT,
					newParent, newParent));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList getChildren() {
		if (children == null) {
			children = new EObjectWithInverseResolvingEList(
					OutlineViewTreeNode.class, this,
					OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN,
					OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT);
		}
		return children;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL, oldLabel,
					label));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object getAssociatedModelObject() {
		return associatedModelObject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAssociatedModelObject(Object newAssociatedModelObject) {
		Object oldAssociatedModelObject = associatedModelObject;
		associatedModelObject = newAssociatedModelObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT,
					oldAssociatedModelObject, associatedModelObject));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
					if (parent != null)
						msgs = ((InternalEObject) parent).eInverseRemove(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
					return basicSetParent((OutlineViewTreeNode) otherEnd, msgs);
				case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
					return ((InternalEList) getChildren()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		} else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
					return basicSetParent(null, msgs);
				case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
					return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		} else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
				return getChildren();
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
				return getLabel();
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
				return getAssociatedModelObject();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
				setParent((OutlineViewTreeNode) newValue);
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection) newValue);
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
				setLabel((String) newValue);
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
				setAssociatedModelObject(newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
				setParent((OutlineViewTreeNode) null);
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
				getChildren().clear();
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
				setAssociatedModelObject(ASSOCIATED_MODEL_OBJECT_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
				return parent != null;
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
				return children != null && !children.isEmpty();
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
				return ASSOCIATED_MODEL_OBJECT_EDEFAULT == null ? associatedModelObject != null : !ASSOCIATED_MODEL_OBJECT_EDEFAULT.equals(associatedModelObject);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", associatedModelObject: ");
		result.append(associatedModelObject);
		result.append(')');
		return result.toString();
	}

	public int getSide() {
		return this._side;
	}

	public void setSide(int side) {
		this._side = side;
	}

	public MSLComponent getMSLComponent() {
		return this._component;
	}

	public void setMSLComponent(MSLComponent mslComponent) {
		this._component = mslComponent;
	}
	
	
    static Class cachedXsdFeatureClass;
    static Class cachedSqlObjectClass;
    static Class cachedIResourceClass;
    static Class cachedPropertySourceClass;
    static Class cachedPropertyLabelAdaptorClass;

	/**
	 * Implement IAdaptable 
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
    public Object getAdapter(Class adapter) {
        Class class1 = cachedXsdFeatureClass;
        if (class1 == null)
            try {
                class1 = cachedXsdFeatureClass = Class.forName("org.eclipse.xsd.XSDFeature");
            } catch (ClassNotFoundException _ex) {
                throw new NoClassDefFoundError(_ex.getMessage());
            }
        if (adapter.equals(class1)) {
			Object modelObject = getAssociatedModelObject();
			if (modelObject instanceof MSLPath && class1.isInstance(((MSLPath)modelObject).getResourceObject())) {
				return ((MSLPath)modelObject).getResourceObject();
			} else if (modelObject instanceof MSLResourceSpecification && class1.isInstance(((MSLResourceSpecification)modelObject).getResourceObject())) {
				return ((MSLResourceSpecification)modelObject).getResourceObject();
			}
        } else {
            class1 = cachedSqlObjectClass;
            if (class1 == null)
                try {
                    class1 = cachedSqlObjectClass = Class.forName("org.eclipse.datatools.modelbase.sql.schema.SQLObject");
                } catch (ClassNotFoundException _ex) {
                    throw new NoClassDefFoundError(_ex.getMessage());
                }
            if (adapter.equals(class1)) {
				Object modelObject = getAssociatedModelObject();
				if (modelObject instanceof MSLPath) {
					MSLPath mslRes = (MSLPath)modelObject;
					if (mslRes.getResourceObject() instanceof SQLObject) {
						return mslRes.getResourceObject();
					}
				} else if (modelObject instanceof MSLResourceSpecification) {
					MSLResourceSpecification mslRes = (MSLResourceSpecification)modelObject;
					if (mslRes.getResourceObject() instanceof SQLObject) {
						return mslRes.getResourceObject();
					}
				}
            } else {
                class1 = cachedIResourceClass;
                if (class1 == null)
                    try {
                        class1 = cachedIResourceClass = Class.forName("org.eclipse.core.resources.IResource");
                    } catch (ClassNotFoundException _ex) {
                        throw new NoClassDefFoundError(_ex.getMessage());
                    }
                if (adapter.equals(class1) && getAssociatedModelObject() instanceof IResource) {
                    return getAssociatedModelObject();
                }

                class1 = cachedPropertySourceClass;
                if (class1 == null)
                    try {
                        class1 = cachedPropertySourceClass = Class
                                .forName("org.eclipse.ui.views.properties.IPropertySource");
                    } catch (ClassNotFoundException _ex) {
                        throw new NoClassDefFoundError(_ex.getMessage());
                    }
                if (adapter.equals(class1) && getAssociatedModelObject() instanceof IResource) {
                    IAdapterManager iadaptermanager = Platform.getAdapterManager();
                    Object obj = getAssociatedModelObject();
                    Class class2 = cachedPropertySourceClass;
                    if (class2 == null)
                        try {
                            class2 = cachedPropertySourceClass = Class
                                    .forName("org.eclipse.ui.views.properties.IPropertySource");
                        } catch (ClassNotFoundException _ex) {
                            throw new NoClassDefFoundError(_ex.getMessage());
                        }
                    return iadaptermanager.getAdapter(obj, class2);
                }
                class1 = cachedPropertyLabelAdaptorClass;
                if (class1 == null)
                    try {
                        class1 = cachedPropertyLabelAdaptorClass = Class
                                .forName("com.ibm.datatools.core.ui.properties.PropertyLabelAdaptor");
                    } catch (ClassNotFoundException _ex) {
                        throw new NoClassDefFoundError(_ex.getMessage());
                    }
                if (adapter.equals(class1))
                    return Platform.getAdapterManager().getAdapter(this, adapter);
            }
        }
        return null;
    }	
}
