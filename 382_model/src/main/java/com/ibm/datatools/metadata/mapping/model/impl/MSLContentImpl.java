/*
 * EMF implementation of a mapping content: a name attribute and a reference to an object of a
 * mapped model. Each setter sends a SET notification with the old and new values when notification
 * is required. The reflective eGet, eSet, eUnset and eIsSet switch on the two feature IDs and pass
 * every other ID to the superclass. accept dispatches a visitor with this object typed as
 * MSLContent.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MSL Content</b></em>': a named element (the
 * variable it declares) connected to an object of a mapped model, its resource object.
 * Feature IDs: 0 annotations, 1 name, 2 resourceObject (transient, not saved).
 */
public class MSLContentImpl extends MSLComponentImpl implements MSLContent {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved."; //$NON-NLS-1$

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * May hold an unresolved proxy: getResourceObject resolves it, while basicGetResourceObject
	 * returns it as stored.
	 */
	protected EObject resourceObject;

	protected MSLContentImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_CONTENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_CONTENT__NAME, oldName, name));
	}

	/**
	 * A proxy is resolved against this object's resource set; only when resolution yields a
	 * different object is the field replaced and a RESOLVE notification sent. If resolution fails,
	 * EMF returns the proxy itself, so the proxy stays and is returned.
	 */
	public EObject getResourceObject() {
		if (resourceObject != null && resourceObject.eIsProxy()) {
			InternalEObject oldResourceObject = (InternalEObject) resourceObject;
			resourceObject = eResolveProxy(oldResourceObject);
			if (resourceObject != oldResourceObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MSLPackage.MSL_CONTENT__RESOURCE_OBJECT, oldResourceObject, resourceObject));
			}
		}
		return resourceObject;
	}

	public EObject basicGetResourceObject() {
		return resourceObject;
	}

	/**
	 * Does not resolve or compare: a SET notification goes out even when the new object is the
	 * same as the old one.
	 */
	public void setResourceObject(EObject newResourceObject) {
		EObject oldResourceObject = resourceObject;
		resourceObject = newResourceObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_CONTENT__RESOURCE_OBJECT, oldResourceObject, resourceObject));
	}

	/**
	 * With resolve false the stored value is returned as is, even if it is a proxy.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_CONTENT__NAME:
				return getName();
			case MSLPackage.MSL_CONTENT__RESOURCE_OBJECT:
				if (resolve) return getResourceObject();
				return basicGetResourceObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_CONTENT__NAME:
				setName((String) newValue);
				return;
			case MSLPackage.MSL_CONTENT__RESOURCE_OBJECT:
				setResourceObject((EObject) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset sets the name back to its default (null) and clears the resource object, each through
	 * its setter so listeners are notified.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_CONTENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MSLPackage.MSL_CONTENT__RESOURCE_OBJECT:
				setResourceObject((EObject) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Because the default name is null, any non-null name counts as set, including the empty
	 * string.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_CONTENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MSLPackage.MSL_CONTENT__RESOURCE_OBJECT:
				return resourceObject != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The cast selects the visitor's visit(MSLContent, Object) overload; its result is returned as
	 * the result of accept.
	 */
	public boolean accept(MSLVisitor visitor, Object data) {
		return visitor.visit((MSLContent) this, data);
	}

	/**
	 * A proxy gets only the superclass string; otherwise " (name: d)" is appended for a content
	 * named d.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

	/**
	 * Tree-traversal to string conversion: the content's name, after the given indent.
	 */
	public void toString(StringBuffer buf, int indent) {
		// Two blanks per indent level; a null name is appended as "null".
		for (int i = 0; i < indent; i++)
			buf.append("  "); //$NON-NLS-1$
		buf.append(getName());
	}
}
