/*
 * Implements an EMF link between two browser nodes, a relationship source and a relationship
 * target, on top of the label, visibility and diagram features inherited from LinkImpl. Each end
 * is a two-way reference. The public setters detach the link from the old node and attach it to
 * the new one through eInverseRemove and eInverseAdd, then apply the change with the basicSet
 * methods and dispatch all notifications as one chain. The eGet, eSet, eUnset and eIsSet switches
 * map feature ids to these accessors for reflective access. Integer source and target types and a
 * GEF connection edit part are kept as plain fields that send no notifications.
 */
package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gef.EditPart;

/**
 * An implementation of the model object '<em><b>Link</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.datatools.metadata.server.browser.core.model.impl.RelationshipLinkImpl#getRelationshipTargetNode
 * <em>Relationship Target Node</em>}</li>
 * <li>
 * {@link com.ibm.datatools.metadata.server.browser.core.model.impl.RelationshipLinkImpl#getRelationshipSourceNode
 * <em>Relationship Source Node</em>}</li>
 * </ul>
 * </p>
 * Feature ids: 0 label, 1 visible, 2 diagram, 3 relationship target node,
 * 4 relationship source node.
 */
public class RelationshipLinkImpl extends LinkImpl implements RelationshipLink {

	/**
	 * Codes for the kind of object at each end, stored in sourceType and targetType.
	 */
	public static final int PEERREL_TYPE_NICKNAME = 1;

	public static final int PEERREL_TYPE_ALIAS = 2;

	public static final int PEERREL_TYPE_VIEW = 3;

	public static final int PEERREL_TYPE_MQT = 4;

	public static final int PEERREL_TYPE_TABLE = 5;

	/**
	 * Defaults to 0, which matches none of the PEERREL_TYPE codes; setting it sends no
	 * notification.
	 */
	public int targetType = 0;

	public int sourceType = 0;
	/**
	 * The cached value of the '{@link #getRelationshipSourceNode()
	 * <em>Relationship Source Node</em>}' reference.
	 * 
	 * @see #getRelationshipSourceNode()
	 */
	protected Node relationshipSourceNode = null;

	/**
	 * The cached value of the '{@link #getRelationshipTargetNode()
	 * <em>Relationship Target Node</em>}' reference.
	 * 
	 * @see #getRelationshipTargetNode()
	 */
	protected Node relationshipTargetNode = null;

	/**
	 * Plain field outside the EMF features, so eGet, eSet and notifications ignore it.
	 */
	protected EditPart _connectionEditPart = null;

	protected RelationshipLinkImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE
				.getRelationshipLink();
	}

	public Node getRelationshipSourceNode() {
		// Only a proxy is resolved; a non-proxy or null value is returned as is.
		if (relationshipSourceNode != null && relationshipSourceNode.eIsProxy()) {
			Node oldRelationshipSourceNode = relationshipSourceNode;
			relationshipSourceNode = (Node) eResolveProxy((InternalEObject) relationshipSourceNode);
			// A RESOLVE notification goes out only when resolution produced a different object, so
			// listeners see the proxy replaced by the loaded node.
			if (relationshipSourceNode != oldRelationshipSourceNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							4,
							oldRelationshipSourceNode, relationshipSourceNode));
			}
		}
		return relationshipSourceNode;
	}

	public Node basicGetRelationshipSourceNode() {
		return relationshipSourceNode;
	}

	public NotificationChain basicSetRelationshipSourceNode(
			Node newRelationshipSourceNode, NotificationChain msgs) {
		Node oldRelationshipSourceNode = relationshipSourceNode;
		// Changes only this side of the reference; the node's side must already be updated, as
		// setRelationshipSourceNode and eInverseAdd do before calling here.
		relationshipSourceNode = newRelationshipSourceNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					4,
					oldRelationshipSourceNode, newRelationshipSourceNode);
			// Starts a new chain from this notification when none was passed, otherwise appends it
			// so the caller dispatches everything at once.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setRelationshipSourceNode(Node newRelationshipSourceNode) {
		// Identity comparison: setting the same node again skips the inverse updates and only
		// sends a SET notification whose old and new values are equal.
		if (newRelationshipSourceNode != relationshipSourceNode) {
			NotificationChain msgs = null;
			// The old node is told through its feature 11 to drop this link before the new node is
			// told to add it; e.g. moving from node A to B removes from A, adds to B, sets the
			// field, then dispatches the collected notifications together.
			if (relationshipSourceNode != null)
				msgs = ((InternalEObject) relationshipSourceNode).eInverseRemove(this,
						11, Node.class, msgs);
			if (newRelationshipSourceNode != null)
				msgs = ((InternalEObject) newRelationshipSourceNode).eInverseAdd(this,
						11, Node.class, msgs);
			msgs = basicSetRelationshipSourceNode(newRelationshipSourceNode, msgs);
			// msgs stays null when no listener needed a notification, so there is nothing to
			// dispatch.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					newRelationshipSourceNode, newRelationshipSourceNode));
	}

	public Node getRelationshipTargetNode() {
		if (relationshipTargetNode != null && relationshipTargetNode.eIsProxy()) {
			Node oldRelationshipTargetNode = relationshipTargetNode;
			relationshipTargetNode = (Node) eResolveProxy((InternalEObject) relationshipTargetNode);
			if (relationshipTargetNode != oldRelationshipTargetNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							3,
							oldRelationshipTargetNode, relationshipTargetNode));
			}
		}
		return relationshipTargetNode;
	}

	public Node basicGetRelationshipTargetNode() {
		return relationshipTargetNode;
	}

	public NotificationChain basicSetRelationshipTargetNode(Node newRelationshipTargetNode,
			NotificationChain msgs) {
		Node oldRelationshipTargetNode = relationshipTargetNode;
		relationshipTargetNode = newRelationshipTargetNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					3,
					oldRelationshipTargetNode, newRelationshipTargetNode);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setRelationshipTargetNode(Node newRelationshipTargetNode) {
		// Mirrors setRelationshipSourceNode, but the nodes' side uses feature 10 and this link's
		// notifications use feature 3.
		if (newRelationshipTargetNode != relationshipTargetNode) {
			NotificationChain msgs = null;
			if (relationshipTargetNode != null)
				msgs = ((InternalEObject) relationshipTargetNode).eInverseRemove(this,
						10, Node.class, msgs);
			if (newRelationshipTargetNode != null)
				msgs = ((InternalEObject) newRelationshipTargetNode).eInverseAdd(this,
						10, Node.class, msgs);
			msgs = basicSetRelationshipTargetNode(newRelationshipTargetNode, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					newRelationshipTargetNode, newRelationshipTargetNode));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
			NotificationChain msgs) {
		// Non-negative ids name this class's own features; negative ids fall through to the
		// container handling below.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 2:
				// A link has one container at most, so joining a diagram first removes it from any
				// current container.
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			case 3:
				// Reached when a node adds this link from its own side; the previous target is
				// told to drop the link, and nothing is called back on otherEnd because that side
				// is already done.
				if (relationshipTargetNode != null)
					msgs = ((InternalEObject) relationshipTargetNode).eInverseRemove(this,
							10, Node.class, msgs);
				return basicSetRelationshipTargetNode((Node) otherEnd, msgs);
			case 4:
				if (relationshipSourceNode != null)
					msgs = ((InternalEObject) relationshipSourceNode).eInverseRemove(this,
							11, Node.class, msgs);
				return basicSetRelationshipSourceNode((Node) otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 2:
				// Only this side is cleared; the other end removes the link from its own
				// collection.
				return eBasicSetContainer(null, 2, msgs);
			case 3:
				return basicSetRelationshipTargetNode(null, msgs);
			case 4:
				return basicSetRelationshipSourceNode(null, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			// Feature 2 means the container is a diagram, which is asked to drop this link through
			// its feature 1.
			case 2:
				return eContainer.eInverseRemove(this,
						1, Diagram.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative container id, subtracting it from EOPPOSITE_FEATURE_BASE recovers the
		// container's own feature id.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getLabel();
		case 1:
			return isVisible() ? Boolean.TRUE : Boolean.FALSE;
		case 2:
			return getDiagram();
		case 3:
			// With resolve true a proxy is turned into the loaded node; with false the stored
			// reference is returned, proxy or not.
			if (resolve)
				return getRelationshipTargetNode();
			return basicGetRelationshipTargetNode();
		case 4:
			if (resolve)
				return getRelationshipSourceNode();
			return basicGetRelationshipSourceNode();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setLabel((String) newValue);
			return;
		case 1:
			// Unboxes the value, so passing null for visible throws NullPointerException.
			setVisible(((Boolean) newValue).booleanValue());
			return;
		case 2:
			setDiagram((Diagram) newValue);
			return;
		case 3:
			setRelationshipTargetNode((Node) newValue);
			return;
		case 4:
			setRelationshipSourceNode((Node) newValue);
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
			// Unsetting restores defaults, false for visible and null for the references; the end
			// nodes are cleared through the setters, so the link is also detached from those
			// nodes.
			setVisible(false);
			return;
		case 2:
			setDiagram((Diagram) null);
			return;
		case 3:
			setRelationshipTargetNode((Node) null);
			return;
		case 4:
			setRelationshipSourceNode((Node) null);
			return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Compares against the default label: with a null default, any non-null label counts
			// as set.
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case 1:
			// Visibility counts as set only when true, matching eUnset's default of false.
			return visible;
		case 2:
			// Reads through getDiagram rather than a field, so the diagram reference is whatever
			// that getter reports.
			return getDiagram() != null;
		case 3:
			return relationshipTargetNode != null;
		case 4:
			return relationshipSourceNode != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public EditPart getConnectionEditPart() {
		return _connectionEditPart;
	}

	public void setConnectionEditPart(EditPart e) {
		this._connectionEditPart = e;
	}

	public int getSourceType() {

		return sourceType;
	}

	public int getTargetType() {
		return targetType;
	}

	public void setSourceType(int type) {
		sourceType = type;
	}

	public void setTargetType(int type) {
		targetType = type;
	}

}
