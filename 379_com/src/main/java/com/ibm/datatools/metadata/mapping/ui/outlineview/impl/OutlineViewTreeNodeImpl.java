package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.core.ui.properties.PropertyLabelAdaptor;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import java.util.Collection;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.xsd.XSDFeature;

/**
 * An implementation of the model object '<em><b>Tree Node</b></em>'.
 */
public class OutlineViewTreeNodeImpl extends EObjectImpl implements OutlineViewTreeNode, IAdaptable
{

  /**
   * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
   * @see #getParent()
   */
  protected OutlineViewTreeNode parent = null;

  /**
   * The cached value of the '{@link #getChildren() <em>Children</em>}' reference list.
   * @see #getChildren()
   */
  protected EList children = null;

  /**
   * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
   * @see #getLabel()
   */
  protected static final String LABEL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
   * @see #getLabel()
   */
  protected String label = LABEL_EDEFAULT;

  /**
   * The default value of the '{@link #getAssociatedModelObject() <em>Associated Model Object</em>}' attribute.
   * @see #getAssociatedModelObject()
   */
  protected static final Object ASSOCIATED_MODEL_OBJECT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getAssociatedModelObject() <em>Associated Model Object</em>}' attribute.
   * @see #getAssociatedModelObject()
   */
  protected Object associatedModelObject = ASSOCIATED_MODEL_OBJECT_EDEFAULT;

  
  /**
   * Side and component are plain fields outside the EMF feature set: changing them sends no
   * notification and they are not reachable through eGet, eSet or eIsSet.
   */
  protected int _side;
  protected MSLComponent _component;
  
  protected OutlineViewTreeNodeImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return OutlineviewPackage.eINSTANCE.getOutlineViewTreeNode();
  }

  /**
   * Returns the value of the '<em><b>Parent</b></em>' reference, resolving it if it is a proxy.
   * @return the value of the '<em>Parent</em>' reference.
   * @see #setParent(OutlineViewTreeNode)
   */
  public OutlineViewTreeNode getParent()
  {
    // A proxy parent is replaced by the resolved node; listeners get a RESOLVE notification only
    // if resolving actually produced a different object.
    if (parent != null && parent.eIsProxy())
    {
      OutlineViewTreeNode oldParent = parent;
      parent = (OutlineViewTreeNode)eResolveProxy((InternalEObject)parent);
      if (parent != oldParent)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT, oldParent, parent));
      }
    }
    return parent;
  }

  public OutlineViewTreeNode basicGetParent()
  {
    return parent;
  }

  /**
   * Only updates this end and queues the notification; the caller must keep the opposite children
   * list in step and dispatch the chain.
   */
  public NotificationChain basicSetParent(OutlineViewTreeNode newParent, NotificationChain msgs)
  {
    OutlineViewTreeNode oldParent = parent;
    parent = newParent;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT, oldParent, newParent);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent
   * <em>Parent</em>}' reference and keeps the opposite children list in step.
   * @param newParent the new value of the '<em>Parent</em>' reference.
   * @see #getParent()
   */
  public void setParent(OutlineViewTreeNode newParent)
  {
    // Changing the parent first removes this node from the old parent's children, then adds it to
    // the new parent's children, and dispatches all queued notifications together at the end.
    if (newParent != parent)
    {
      NotificationChain msgs = null;
      if (parent != null)
        msgs = ((InternalEObject)parent).eInverseRemove(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
      if (newParent != null)
        msgs = ((InternalEObject)newParent).eInverseAdd(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
      msgs = basicSetParent(newParent, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT, newParent, newParent));
  }

  /**
   * Returns the value of the '<em><b>Children</b></em>' reference list. The list contents are
   * of type {@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode}. It is bidirectional
   * and its opposite is '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent
   * <em>Parent</em>}'.
   * @return the value of the '<em>Children</em>' reference list.
   * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent
   */
  public EList getChildren()
  {
    // The list is created lazily; it is bidirectional, so adding a node here also sets that node's
    // parent to this node, and removing it clears the parent.
    if (children == null)
    {
      children = new EObjectWithInverseResolvingEList(OutlineViewTreeNode.class, this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT);
    }
    return children;
  }

  /**
   * Returns the value of the '<em><b>Label</b></em>' attribute.
   * @return the value of the '<em>Label</em>' attribute.
   * @see #setLabel(String)
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel
   * <em>Label</em>}' attribute.
   * @param newLabel the new value of the '<em>Label</em>' attribute.
   * @see #getLabel()
   */
  public void setLabel(String newLabel)
  {
    String oldLabel = label;
    label = newLabel;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL, oldLabel, label));
  }

  /**
   * Returns the value of the '<em><b>Associated Model Object</b></em>' attribute.
   * @return the value of the '<em>Associated Model Object</em>' attribute.
   * @see #setAssociatedModelObject(Object)
   */
  public Object getAssociatedModelObject()
  {
    return associatedModelObject;
  }

  /**
   * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject
   * <em>Associated Model Object</em>}' attribute.
   * @param newAssociatedModelObject the new value of the '<em>Associated Model Object</em>' attribute.
   * @see #getAssociatedModelObject()
   */
  public void setAssociatedModelObject(Object newAssociatedModelObject)
  {
    Object oldAssociatedModelObject = associatedModelObject;
    associatedModelObject = newAssociatedModelObject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT, oldAssociatedModelObject, associatedModelObject));
  }

  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    // Non-negative IDs are this class's own features; negative IDs mean containment by another
    // object and are handled through the container fields below.
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
          // Taking a new parent from the opposite end first removes this node from the old
          // parent's children, so a node is never in two children lists at once.
          if (parent != null)
            msgs = ((InternalEObject)parent).eInverseRemove(this, OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN, OutlineViewTreeNode.class, msgs);
          return basicSetParent((OutlineViewTreeNode)otherEnd, msgs);
        case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
          return ((InternalEList)getChildren()).basicAdd(otherEnd, msgs);
        default:
          return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
      }
    }
    // A node can have only one container, so any existing one is detached before the new container
    // is set.
    if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
    return eBasicSetContainer(otherEnd, featureID, msgs);
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
          return basicSetParent(null, msgs);
        case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
          return ((InternalEList)getChildren()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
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

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
        setParent((OutlineViewTreeNode)newValue);
        return;
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
        // Reflective setting replaces the whole list; clear runs first, so every old child's
        // parent is reset before the new children get this node as parent.
        getChildren().clear();
        getChildren().addAll((Collection)newValue);
        return;
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
        setLabel((String)newValue);
        return;
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
        setAssociatedModelObject(newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
        setParent((OutlineViewTreeNode)null);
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

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__PARENT:
        return parent != null;
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__CHILDREN:
        // A children list that was created but is now empty counts as unset.
        return children != null && !children.isEmpty();
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__LABEL:
        return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
      case OutlineviewPackage.OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT:
        return ASSOCIATED_MODEL_OBJECT_EDEFAULT == null ? associatedModelObject != null : !ASSOCIATED_MODEL_OBJECT_EDEFAULT.equals(associatedModelObject);
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (label: ");
    result.append(label);
    result.append(", associatedModelObject: ");
    result.append(associatedModelObject);
    result.append(')');
    return result.toString();
  }
  
  public int getSide()
  {
    return _side;
  }
  
  public void setSide(int side)
  {
    _side = side;
  }

  public MSLComponent getMSLComponent()
  {
    return _component;
  }
  
  public void setMSLComponent(MSLComponent mslComponent)
  {
    _component = mslComponent;
  }

  /**
   * Serves the property and selection framework from the associated object; null is returned when
   * nothing matches.
   */
  public Object getAdapter(Class key)
  {
    Object result = null;
    // XSDFeature requests return the path's or resource's resource object only when it is an
    // XSDFeature, like the SQLObject branch below.
    if( key.equals(XSDFeature.class))
    {
      Object obj = getAssociatedModelObject();
      if(obj instanceof MSLPath)
      {
        MSLPath path = (MSLPath) obj;
        if( path.getResourceObject() instanceof XSDFeature ) return path.getResourceObject();
      }
      else if(obj instanceof MSLResourceSpecification)
      {
        MSLResourceSpecification resource = (MSLResourceSpecification) obj;
        if( resource.getResourceObject() instanceof XSDFeature ) return resource.getResourceObject();
      }
    }
    else if( key.equals(SQLObject.class))
    {
      Object obj = getAssociatedModelObject();
      if(obj instanceof MSLPath)
      {
        MSLPath path = (MSLPath) obj;
        if( path.getResourceObject() instanceof SQLObject )
        {
          return path.getResourceObject();
        }
      }
      else if(obj instanceof MSLResourceSpecification)
      {
        MSLResourceSpecification resource = (MSLResourceSpecification) obj;
        if( resource.getResourceObject() instanceof SQLObject )
        {
          return resource.getResourceObject();
        }
      }
    }
    else if ( key.equals(IResource.class))
    {
      if(getAssociatedModelObject() instanceof IResource)
      {
        return getAssociatedModelObject();
      }
    }
    else if ( key.equals(IPropertySource.class))
    {
      // Property sheets are offered only for resource nodes, i.e. the tree root, by delegating to
      // the platform adapter manager.
      if(getAssociatedModelObject() instanceof IResource)
      {
        return Platform.getAdapterManager().getAdapter(getAssociatedModelObject(), IPropertySource.class);
      }
    }
    else if( key.equals(PropertyLabelAdaptor.class))
    {
      // The adapter manager is asked to adapt this node; this method must not be among the
      // adapters it uses, or the call would recurse.
      return Platform.getAdapterManager().getAdapter(this, key);
    }
    return result;
  }
  
} // OutlineViewTreeNodeImpl
