package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSL Structure</b></em>': a node of the mapping
 * tree with an id, child structures and its parent. A structure also keeps the bindings of the
 * variable names its contents declare (name to MSLContent), which paths below it use.
 * Feature IDs: 0 annotations, 1 id, 2 children, 3 parent.
 */
public class MSLStructureImpl extends MSLComponentImpl implements MSLStructure {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved."; //$NON-NLS-1$

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected EList children;

	/** Variable name to the MSLContent (path or resource specification) it names. Not modelled. */
	protected HashMap bindings;

	protected MSLStructureImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_STRUCTURE;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_STRUCTURE__ID, oldId, id));
	}

	public EList getChildren() {
		if (children == null) {
			children = new EObjectContainmentWithInverseEList(MSLStructure.class, this, MSLPackage.MSL_STRUCTURE__CHILDREN, MSLPackage.MSL_STRUCTURE__PARENT);
		}
		return children;
	}

	public MSLStructure getParent() {
		if (eContainerFeatureID() != MSLPackage.MSL_STRUCTURE__PARENT) return null;
		return (MSLStructure) eInternalContainer();
	}

	public NotificationChain basicSetParent(MSLStructure newParent, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newParent, MSLPackage.MSL_STRUCTURE__PARENT, msgs);
	}

	public void setParent(MSLStructure newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != MSLPackage.MSL_STRUCTURE__PARENT && newParent != null)) {
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this, MSLPackage.MSL_STRUCTURE__CHILDREN, MSLStructure.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_STRUCTURE__PARENT, newParent, newParent));
	}

	public HashMap getBindings() {
		if (bindings == null) {
			bindings = new HashMap();
		}
		return bindings;
	}

	/**
	 * Finds the content that a variable name is bound to, here or in the structures above. A
	 * structure whose bindings do not hold the name is searched for a content of that name (the
	 * bindings are filled as names are set, so a model read from a file may not have them yet).
	 */
	public MSLContent resolveBinding(String variableName) {
		if (variableName == null) return null;
		for (MSLStructure s = this; s != null; s = s.getParent()) {
			if (!(s instanceof MSLStructureImpl)) break;
			MSLStructureImpl structure = (MSLStructureImpl) s;
			MSLContent content = (MSLContent) structure.getBindings().get(variableName);
			if (content == null) {
				content = structure.findContent(variableName);
				if (content != null) structure.getBindings().put(variableName, content);
			}
			if (content != null) return content;
		}
		return null;
	}

	/** The content directly held by this structure that carries the name; none here. */
	protected MSLContent findContent(String name) {
		return null;
	}

	/** Finds the content of the given name in a list of contents. */
	protected static MSLContent findContent(Collection contents, String name) {
		for (Iterator iter = contents.iterator(); iter.hasNext();) {
			MSLContent content = (MSLContent) iter.next();
			if (name.equals(content.getName())) return content;
		}
		return null;
	}

	/** Resolves the structures below this one. */
	public void resolveModel() {
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof MSLStructureImpl)
				((MSLStructureImpl) child).resolveModel();
		}
	}

	/** Disconnects the structures below this one from the objects their paths resolved to. */
	public void disconnect() {
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof MSLStructureImpl)
				((MSLStructureImpl) child).disconnect();
		}
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				return ((InternalEList) getChildren()).basicAdd(otherEnd, msgs);
			case MSLPackage.MSL_STRUCTURE__PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((MSLStructure) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
			case MSLPackage.MSL_STRUCTURE__PARENT:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MSLPackage.MSL_STRUCTURE__PARENT:
				return eInternalContainer().eInverseRemove(this, MSLPackage.MSL_STRUCTURE__CHILDREN, MSLStructure.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__ID:
				return getId();
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				return getChildren();
			case MSLPackage.MSL_STRUCTURE__PARENT:
				return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__ID:
				setId((String) newValue);
				return;
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection) newValue);
				return;
			case MSLPackage.MSL_STRUCTURE__PARENT:
				setParent((MSLStructure) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__ID:
				setId(ID_EDEFAULT);
				return;
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				getChildren().clear();
				return;
			case MSLPackage.MSL_STRUCTURE__PARENT:
				setParent((MSLStructure) null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_STRUCTURE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case MSLPackage.MSL_STRUCTURE__CHILDREN:
				return children != null && !children.isEmpty();
			case MSLPackage.MSL_STRUCTURE__PARENT:
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(MSLVisitor visitor, Object data) {
		return visitor.visit((MSLStructure) this, data);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(')');
		return result.toString();
	}

	/**
	 * Tree-traversal to string conversion: the children, one a line, each indented by its depth
	 * below the given indent.
	 */
	public void toString(StringBuffer buf, int indent) {
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Object child = iter.next();
			for (int i = 0; i < indent; i++)
				buf.append("  "); //$NON-NLS-1$
			buf.append(child.getClass().getName().substring(child.getClass().getName().lastIndexOf('.') + 1));
			if (child instanceof MSLStructureImpl) {
				MSLStructureImpl structure = (MSLStructureImpl) child;
				buf.append(" ").append(structure.getId()).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
				structure.toString(buf, indent + 1);
			} else {
				buf.append("\n"); //$NON-NLS-1$
			}
		}
	}
}
