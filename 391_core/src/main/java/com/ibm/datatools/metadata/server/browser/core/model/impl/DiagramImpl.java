package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.ServerBrowserPlugin;
import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Diagram</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.DiagramImpl#getNodes
 * <em>Nodes</em>}</li>
 * <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.DiagramImpl#getLinks
 * <em>Links</em>}</li>
 * <li>{@link com.ibm.datatools.metadata.server.browser.core.model.impl.DiagramImpl#getManager
 * <em>Manager</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DiagramImpl extends EObjectImpl implements Diagram {
	
	BasicEMap originalObjectToNode = new BasicEMap();
	BasicEList nodesAtPostion00 =  new BasicEList();
	boolean fullLayoutRefreshNeeded = false;
	
	
	
	
	
	public BasicEMap getOriginalToNode() {
		return this.originalObjectToNode;
	}
	
	
	public BasicEMap modelToNodeEditPart =  new BasicEMap();
	BasicEList dependents = new BasicEList();
	
	
	/**
	 * The cached value of the '{@link #getNodes() <em>Nodes</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNodes()
	 */
	protected EList nodes = null;

	/**
	 * The cached value of the '{@link #getLinks() <em>Links</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLinks()
	 */
	protected EList links = null;

	/**
	 * The cached value of the '{@link #getManager() <em>Manager</em>}'
	 * reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getManager()
	 */
	protected NodeManager manager = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DiagramImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE.getDiagram();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getNodes() {
		if (nodes == null) {
			nodes = new EObjectContainmentWithInverseEList(Node.class, this, 0,
					9);
		}
		return nodes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getLinks() {
		if (links == null) {
			links = new EObjectContainmentWithInverseEList(Link.class, this, 1,
					2);
		}
		return links;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NodeManager getManager() {
		if (manager != null && manager.eIsProxy()) {
			NodeManager oldManager = manager;
			manager = (NodeManager) eResolveProxy((InternalEObject) manager);
			if (manager != oldManager) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, 9, 2, oldManager,
							manager));
			}
		}
		return manager;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NodeManager basicGetManager() {
		return manager;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setManager(NodeManager newManager) {
		NodeManager oldManager = manager;
		manager = newManager;
		
		//Also set diagram
		if (manager != null)
			manager.setDiagram(this);
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 2, oldManager, manager));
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
			case 0:
				return ((InternalEList) getNodes()).basicAdd(otherEnd, msgs);
			case 1:
				return ((InternalEList) getLinks()).basicAdd(otherEnd, msgs);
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
			case 0:
				return ((InternalEList) getNodes()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList) getLinks())
						.basicRemove(otherEnd, msgs);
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
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getNodes();
		case 1:
			return getLinks();
		case 2:
			if (resolve)
				return getManager();
			return basicGetManager();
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
			getNodes().clear();
			getNodes().addAll((Collection) newValue);
			return;
		case 1:
			getLinks().clear();
			getLinks().addAll((Collection) newValue);
			return;
		case 2:
			setManager((NodeManager) newValue);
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
			getNodes().clear();
			return;
		case 1:
			getLinks().clear();
			return;
		case 2:
			setManager(null);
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
			return nodes != null && !nodes.isEmpty();
		case 1:
			return links != null && !links.isEmpty();
		case 2:
			return manager != null;
		default:
			return eDynamicIsSet(eFeature);
		}
	}
	
	/**
	 * @return The list containing all of the nodes at position 00
	 *   returns List to indicate it´s modifiable.
	 */
	public EList getNodesAtPostion00(){
		return nodesAtPostion00;
	}
	
	
	/**
	 * @return The list containing all of the nodes at position 00,
	 *   sorted by type when they hold SQL objects
	 */
	public EList getTypeSortedNodesAtPostion00(){
		if(!nodesAtPostion00.isEmpty()){
			if(((Node)nodesAtPostion00.get(0)).getEObject() instanceof SQLObject){
				//order these
				return SQLNodeManagerImpl.getSortedNodeList(nodesAtPostion00);
			}		
			else return nodesAtPostion00; 
		} 
		else return nodesAtPostion00;
		
	}
	
	/**
	 * @return True if the layout needs a full refresh
	 */
	public boolean isFullLayoutRefreshNeeded(){
		return this.fullLayoutRefreshNeeded;
	}
	
	
	/**
	 * Sets the value full layout refresh variable
	 * @param f
	 */
	public void setFullLayoutRefreshNeeded(boolean f){
		this.fullLayoutRefreshNeeded =f;
	}
	
	
	/**
	 * @return Returns the modelToNodeEditPart.
	 */
	public BasicEMap getModelToNodeEditPart() {
		return modelToNodeEditPart;
	}
	
	/**
	 * @return Returns the dependents.
	 */
	public BasicEList getDecendents() {
		return dependents;
	}
		
	
	/**
	 * Detaches all nodes and their links and clears the diagram's lookup lists.
	 *
	 */
	public void deleteAll(){
		ServerBrowserPlugin.getDefault().trace("Entering");	
		Iterator iterNodes = getNodes().iterator();
		ServerBrowserPlugin.getDefault().trace("The are " + nodes.size() + " nodes to delete.");	
		while(iterNodes.hasNext()){
			Node n = (Node)iterNodes.next();
			ServerBrowserPlugin.getDefault().trace("Deleting node " + n.getLabel());	
			EList childLinkList = n.getChildLinks();
			Iterator itrChildLinkList = childLinkList.iterator();
			while(itrChildLinkList.hasNext()){
				Link link = (Link)itrChildLinkList.next();
				link.setDiagram(null);
				link.setEObject(null);
				link.setLabel(null);
			}
			childLinkList.clear();
			EList parentLinkList = n.getParentLinks();
			Iterator itrParentLinkList = parentLinkList.iterator();
			while(itrParentLinkList.hasNext()){
				Link link = (Link)itrParentLinkList.next();
				link.setDiagram(null);
				link.setEObject(null);
				link.setLabel(null);
			}
			parentLinkList.clear();
			EList sourceLinkList = n.getRelationshipSourceLinks();
			Iterator itrSourceLinkList = sourceLinkList.iterator();
			while(itrSourceLinkList.hasNext()){
				Link link = (Link)itrSourceLinkList.next();
				link.setDiagram(null);
				link.setEObject(null);
				link.setLabel(null);
			}
			sourceLinkList.clear();
			EList targetLinkList = n.getRelationshipTargetLinks();
			Iterator itrTargetLinkList = targetLinkList.iterator();
			while(itrTargetLinkList.hasNext()){
				Link link = (Link)itrTargetLinkList.next();
				link.setDiagram(null);
				link.setEObject(null);
				link.setLabel(null);
			}
			targetLinkList.clear();
			n.setDiagram(null);
			n.setDiagramNodeEditPart(null);
			n.setEObject(null);
			n.setLabel(null);
		}
		nodes.clear();
		originalObjectToNode.clear();
		nodesAtPostion00.clear();
		modelToNodeEditPart.clear();
		ServerBrowserPlugin.getDefault().trace("Exiting");
	}
} //DiagramImpl
