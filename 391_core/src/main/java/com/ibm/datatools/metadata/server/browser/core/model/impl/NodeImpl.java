package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.ServerBrowserPlugin;
import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.gef.EditPart;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getIconType <em>Icon Type</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#isShown <em>Shown</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#isCollapsed <em>Collapsed</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getXPos <em>XPos</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getYPos <em>YPos</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#isAllChildrenRetrieved <em>All Children Retrieved</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getHeight <em>Height</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getDiagram <em>Diagram</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getRelationshipSourceLinks <em>Relationship Source Links</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getRelationshipTargetLinks <em>Relationship Target Links</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getChildLinks <em>Child Links</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getParentLinks <em>Parent Links</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl#getEObject <em>EObject</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NodeImpl extends EObjectImpl implements Node {
	//Values for eObject object type
		 public static final int ICONTYPE_LUW_FEDERATED_DATABASE = 1;
		 public static final int ICONTYPE_LUW_DATABASE = 2;
		 public static final int ICONTYPE_REMOTE_DATABASE = 3;
		 public static final int ICONTYPE_DATABASE = 4;
		 public static final int ICONTYPE_SCHEMA = 5;
		 public static final int ICONTYPE_REMOTE_SCHEMA = 6;
		 public static final int ICONTYPE_TABLE = 7;
		 public static final int ICONTYPE_REMOTE_TABLE = 8;
		 public static final int ICONTYPE_VIEW = 9;
		 public static final int ICONTYPE_LUW_NICKNAME  = 10;
	 	 public static final int ICONTYPE_DB2ALIAS = 11;
		 public static final int ICONTYPE_LUWMQT = 12;
		 
		 public static final int ICONTYPE_ORACLE_SYNONYM = 13;
		 
		 public static final int ICONTYPE_UNKOWN = 15;
		 
		// Values for Filtered object types	

		 public static final int ICONTYPE_FILTERED_LUW_FEDERATED_DATABASE = 21;
		 public static final int ICONTYPE_FILTERED_LUW_DATABASE = 22;
		 public static final int ICONTYPE_FILTERED_REMOTE_DATABASE = 23;
		 public static final int ICONTYPE_FILTERED_DATABASE = 24;
		 public static final int ICONTYPE_FILTERED_SCHEMA = 25;
		 public static final int ICONTYPE_FILTERED_REMOTE_SCHEMA = 26;
		 	  



	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDiagram() <em>Diagram</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagram()
	 * @ordered
	 */
	protected Diagram diagram = null;

	/**
	 * The default value of the '{@link #getIconType() <em>Icon Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIconType()
	 * @ordered
	 */
	protected static final int ICON_TYPE_EDEFAULT = 15;

	/**
	 * The cached value of the '{@link #getIconType() <em>Icon Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIconType()
	 * @ordered
	 */
	protected int iconType = ICON_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShown() <em>Shown</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShown()
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShown() <em>Shown</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShown()
	 * @ordered
	 */
	protected boolean shown = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isCollapsed() <em>Collapsed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCollapsed()
	 * @ordered
	 */
	protected static final boolean COLLAPSED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCollapsed() <em>Collapsed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCollapsed()
	 * @ordered
	 */
	protected boolean collapsed = COLLAPSED_EDEFAULT;

	/**
	 * The default value of the '{@link #getXPos() <em>XPos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXPos()
	 * @ordered
	 */
	protected static final int XPOS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getXPos() <em>XPos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXPos()
	 * @ordered
	 */
	protected int xPos = XPOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getYPos() <em>YPos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYPos()
	 * @ordered
	 */
	protected static final int YPOS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getYPos() <em>YPos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYPos()
	 * @ordered
	 */
	protected int yPos = YPOS_EDEFAULT;

	/**
	 * The default value of the '{@link #isAllChildrenRetrieved() <em>All Children Retrieved</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAllChildrenRetrieved()
	 * @ordered
	 */
	protected static final boolean ALL_CHILDREN_RETRIEVED_EDEFAULT = false;
	
	protected static final boolean ALL_PEERS_RETRIEVED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isAllChildrenRetrieved() <em>All Children Retrieved</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAllChildrenRetrieved()
	 * @ordered
	 */
	protected boolean allChildrenRetrieved = ALL_CHILDREN_RETRIEVED_EDEFAULT;
	
	protected boolean allPeersRetrieved = ALL_PEERS_RETRIEVED_EDEFAULT;

	protected boolean childrenFiltered =  false;
	
	protected EditPart diagramNodeEditPart = null;
	
	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeight()
	 * @ordered
	 */
	protected static final int HEIGHT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeight()
	 * @ordered
	 */
	protected int height = HEIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWidth()
	 * @ordered
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWidth()
	 * @ordered
	 */
	protected int width = WIDTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRelationshipSourceLinks() <em>Relationship Source Links</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipSourceLinks()
	 * @ordered
	 */
	protected EList relationshipSourceLinks = null;

	/**
	 * The cached value of the '{@link #getRelationshipTargetLinks() <em>Relationship Target Links</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipTargetLinks()
	 * @ordered
	 */
	protected EList relationshipTargetLinks = null;

	/**
	 * The cached value of the '{@link #getChildLinks() <em>Child Links</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildLinks()
	 * @ordered
	 */
	protected EList childLinks = null;

	/**
	 * The cached value of the '{@link #getParentLinks() <em>Parent Links</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentLinks()
	 * @ordered
	 */
	protected EList parentLinks = null;

	/**
	 * The cached value of the '{@link #getEObject() <em>EObject</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEObject()
	 * @ordered
	 */
	protected EObject eObject = null;

	protected NodeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE.getNode();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabel, label));
	}

	public int getIconType() {
		return iconType;
	}

	public void setIconType(int newIconType) {
		int oldIconType = iconType;
		iconType = newIconType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIconType, iconType));
	}

	public boolean isShown() {
		return shown;
	}
	
	public boolean isHidden() {
		return !shown;
	}

	public void setShown(boolean newShown) {
		boolean oldShown = shown;
		shown = newShown;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldShown, shown));
	}

	public void setHidden(boolean value) {
		setShown(!value);
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean newCollapsed) {
		boolean oldCollapsed = collapsed;
		collapsed = newCollapsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCollapsed, collapsed));
	}

	public int getXPos() {
		return xPos;
	}

	public void setXPos(int newXPos) {
	
		if (newXPos != 0){
			if  (diagram.getNodesAtPostion00().contains(this)){
				diagram.getNodesAtPostion00().remove(this);
			}
		}
		
	
		int oldXPos = xPos;
		xPos = newXPos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldXPos, xPos));
	}

	public int getYPos() {
		return yPos;
	}

	public void setYPos(int newYPos) {
		
		if (newYPos != 0){
			if  (diagram.getNodesAtPostion00().contains(this)){
				diagram.getNodesAtPostion00().remove(this);
			}
		}
		int oldYPos = yPos;
		yPos = newYPos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldYPos, yPos));
			
	}

	public boolean isAllChildrenRetrieved() {
		return allChildrenRetrieved;
	}
	
	public boolean isAllPeersRetrieved() {
		return allPeersRetrieved;
	}

	public void setAllChildrenRetrieved(boolean newAllChildrenRetrieved) {
		allChildrenRetrieved = newAllChildrenRetrieved;
	}
	
	public void setAllPeersRetrieved(boolean newAllPeersRetrieved) {
		allPeersRetrieved = newAllPeersRetrieved;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldHeight, height));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldWidth, width));
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram newDiagram) {
		diagram = newDiagram;
	}

	public EList getRelationshipSourceLinks() {
		if (relationshipSourceLinks == null) {
			relationshipSourceLinks = new EObjectWithInverseResolvingEList.Unsettable(RelationshipLink.class, this, 10, 3);
		}
		return relationshipSourceLinks;
	}

	public void unsetRelationshipSourceLinks() {
		((InternalEList.Unsettable)getRelationshipSourceLinks()).unset();
	}

	public boolean isSetRelationshipSourceLinks() {
		if (relationshipSourceLinks != null && ((InternalEList.Unsettable)relationshipSourceLinks).isSet()) {
			return true;
		}
		return false;
	}

	public EList getRelationshipTargetLinks() {
		if (relationshipTargetLinks == null) {
			relationshipTargetLinks = new EObjectWithInverseResolvingEList.Unsettable(RelationshipLink.class, this, 11, 4);
		}
		return relationshipTargetLinks;
	}

	public void unsetRelationshipTargetLinks() {
		((InternalEList.Unsettable)getRelationshipTargetLinks()).unset();
	}

	public boolean isSetRelationshipTargetLinks() {
		if (relationshipTargetLinks != null && ((InternalEList.Unsettable)relationshipTargetLinks).isSet()) {
			return true;
		}
		return false;
	}

	public EList getParentLinks() {
		if (parentLinks == null) {
			parentLinks = new EObjectWithInverseResolvingEList.Unsettable(HierarchyLink.class, this, 13, 4);
		}
		return parentLinks;
	}

	public void unsetParentLinks() {
		((InternalEList.Unsettable)getParentLinks()).unset();
	}

	public boolean isSetParentLinks() {
		if (parentLinks != null && ((InternalEList.Unsettable)parentLinks).isSet()) {
			return true;
		}
		return false;
	}

	public EList getChildLinks() {
		if (childLinks == null) {
			childLinks = new EObjectWithInverseResolvingEList(HierarchyLink.class, this, 12, 3);
		}
		return childLinks;
	}

	public Node getParentNode() {
		if (parentLinks != null && !parentLinks.isEmpty()){
			HierarchyLink parentLink =  (HierarchyLink) parentLinks.get(0);
			return parentLink.getParentNode();
		}
		return null;
	}

	/**
	 * Walks the parent's child links from the last one backwards and returns the
	 * first child node that is not among the diagram's nodes at position (0,0).
	 * Returns null if there is no parent or no such child.
	 */
	public Node getLastPositionedSibling() {
		Node n;
		
		ServerBrowserPlugin.getDefault().trace("Entering");
		
		Node parentNode = getParentNode();
		if (parentNode != null){
			EList childNodeList= parentNode.getChildLinks();
		   	BasicEList Node00List = new BasicEList();
		   	Node00List.addAll(diagram.getNodesAtPostion00());
		   	
	    for (int i=childNodeList.size();   i>0; i--){
				n = ((HierarchyLink)childNodeList.get(i-1)).getChildNode();
				if (! Node00List.contains(n)){
					ServerBrowserPlugin.getDefault().trace("Exiting : Last positioned sibling found. : " + n.getLabel());
				    return n;
				}
				
			}
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return null;
	}
	
	public EList getAllChildNodes(){
		return getDiagram().getManager().getChildren(this);
		
	}
	
	public EList getPeerNodes(){
		return getDiagram().getManager().getPeers(this);	
	}
	
	public EObject getEObject() {
		if (eObject != null && eObject.eIsProxy()) {
			EObject oldEObject = eObject;
			eObject = eResolveProxy((InternalEObject)eObject);
			if (eObject != oldEObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldEObject, eObject));
			}
		}
		return eObject;
	}

	public EObject basicGetEObject() {
		return eObject;
	}

	public void setEObject(EObject newEObject) {
		EObject oldEObject = eObject;
		eObject = newEObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldEObject, eObject));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 10:
					return ((InternalEList)getRelationshipSourceLinks()).basicAdd(otherEnd, msgs);
				case 11:
					return ((InternalEList)getRelationshipTargetLinks()).basicAdd(otherEnd, msgs);
				case 12:
					return ((InternalEList)getChildLinks()).basicAdd(otherEnd, msgs);
				case 13:
					return ((InternalEList)getParentLinks()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					return ((InternalEList)getRelationshipSourceLinks()).basicRemove(otherEnd, msgs);
				case 11:
					return ((InternalEList)getRelationshipTargetLinks()).basicRemove(otherEnd, msgs);
				case 12:
					return ((InternalEList)getChildLinks()).basicRemove(otherEnd, msgs);
				case 13:
					return ((InternalEList)getParentLinks()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 9:
					return eContainer.eInverseRemove(this, 0, Diagram.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getLabel();
			case 1:
				return new Integer(getIconType());
			case 2:
				return isShown() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isCollapsed() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return new Integer(getXPos());
			case 5:
				return new Integer(getYPos());
			case 6:
				return isAllChildrenRetrieved() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return new Integer(getHeight());
			case 8:
				return new Integer(getWidth());
			case 9:
				return getDiagram();
			case 10:
				return getRelationshipSourceLinks();
			case 11:
				return getRelationshipTargetLinks();
			case 12:
				return getChildLinks();
			case 13:
				return getParentLinks();
			case 14:
				if (resolve) return getEObject();
				return basicGetEObject();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setLabel((String)newValue);
				return;
			case 1:
				setIconType(((Integer)newValue).intValue());
				return;
			case 2:
				setShown(((Boolean)newValue).booleanValue());
				return;
			case 3:
				setCollapsed(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setXPos(((Integer)newValue).intValue());
				return;
			case 5:
				setYPos(((Integer)newValue).intValue());
				return;
			case 6:
				setAllChildrenRetrieved(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setHeight(((Integer)newValue).intValue());
				return;
			case 8:
				setWidth(((Integer)newValue).intValue());
				return;
			case 9:
				setDiagram((Diagram)newValue);
				return;
			case 10:
				getRelationshipSourceLinks().clear();
				getRelationshipSourceLinks().addAll((Collection)newValue);
				return;
			case 11:
				getRelationshipTargetLinks().clear();
				getRelationshipTargetLinks().addAll((Collection)newValue);
				return;
			case 12:
				getChildLinks().clear();
				getChildLinks().addAll((Collection)newValue);
				return;
			case 13:
				getParentLinks().clear();
				getParentLinks().addAll((Collection)newValue);
				return;
			case 14:
				setEObject((EObject)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setLabel(LABEL_EDEFAULT);
				return;
			case 1:
				setIconType(ICON_TYPE_EDEFAULT);
				return;
			case 2:
				setShown(VISIBLE_EDEFAULT);
				return;
			case 3:
				setCollapsed(COLLAPSED_EDEFAULT);
				return;
			case 4:
				setXPos(XPOS_EDEFAULT);
				return;
			case 5:
				setYPos(YPOS_EDEFAULT);
				return;
			case 6:
				setAllChildrenRetrieved(ALL_CHILDREN_RETRIEVED_EDEFAULT);
				return;
			case 7:
				setHeight(HEIGHT_EDEFAULT);
				return;
			case 8:
				setWidth(WIDTH_EDEFAULT);
				return;
			case 9:
				setDiagram((Diagram)null);
				return;
			case 10:
				unsetRelationshipSourceLinks();
				return;
			case 11:
				unsetRelationshipTargetLinks();
				return;
			case 12:
				getChildLinks().clear();
				return;
			case 13:
				unsetParentLinks();
				return;
			case 14:
				setEObject((EObject)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 1:
				return iconType != ICON_TYPE_EDEFAULT;
			case 2:
				return shown;
			case 3:
				return collapsed;
			case 4:
				return xPos != XPOS_EDEFAULT;
			case 5:
				return yPos != YPOS_EDEFAULT;
			case 6:
				return allChildrenRetrieved;
			case 7:
				return height != HEIGHT_EDEFAULT;
			case 8:
				return width != WIDTH_EDEFAULT;
			case 9:
				return getDiagram() != null;
			case 10:
				return isSetRelationshipSourceLinks();
			case 11:
				return isSetRelationshipTargetLinks();
			case 12:
				return childLinks != null && !childLinks.isEmpty();
			case 13:
				return isSetParentLinks();
			case 14:
				return eObject != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", iconType: ");
		result.append(iconType);
		result.append(", visible: ");
		result.append(shown);
		result.append(", collapsed: ");
		result.append(collapsed);
		result.append(", xPos: ");
		result.append(xPos);
		result.append(", yPos: ");
		result.append(yPos);
		result.append(", allChildrenRetrieved: ");
		result.append(allChildrenRetrieved);
		result.append(", height: ");
		result.append(height);
		result.append(", width: ");
		result.append(width);
		result.append(')');
		return result.toString();
	}

	public BasicEList getCurrentDisplayChildNodes() {
		HierarchyLink hLink;
		
		ServerBrowserPlugin.getDefault().trace("Entering");
		BasicEList list = new BasicEList();
		EList link = getChildLinks();
		Iterator itrChildLink = link.iterator(); 
		ServerBrowserPlugin.getDefault().trace("Found " + link.size() + " child nodes.");		
		while (itrChildLink.hasNext()) {
			hLink = (HierarchyLink)itrChildLink.next();
			list.add(hLink.getChildNode());
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return list;
	}

	public BasicEList getCurrentDisplaySiblingNodes() {
		Node parentNode = getParentNode();
		if (parentNode == null) {
			return new BasicEList();
		}
		return parentNode.getCurrentDisplayChildNodes();
	}
	
	
	public boolean areChildrenFiltered(){
		return childrenFiltered;
	}
	
	public void setChildrenFiltered(boolean filtered){
		childrenFiltered = filtered;
	}


	/**
	 * @param diagramNodeEditPart the diagramNodeEditPart to set
	 */
	public void setDiagramNodeEditPart(EditPart diagramNodeEditPart) {
		this.diagramNodeEditPart = diagramNodeEditPart;
	}

	/**
	 * @return the diagramNodeEditPart
	 */
	public EditPart getDiagramNodeEditPart() {
		return diagramNodeEditPart;
	}



} //NodeImpl
