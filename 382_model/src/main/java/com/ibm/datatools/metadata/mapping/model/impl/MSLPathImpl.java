package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.util.EObjectUtil;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MSL Path</b></em>': an input or output of a
 * mapping, a path into one side's model, absolute or starting with a variable bound in the
 * mapping or above it. Its resource object is the model object the path resolved to.
 * Feature IDs: 0 annotations, 1 name, 2 resourceObject, 3 value, 4 valueXmiId.
 */
public class MSLPathImpl extends MSLContentImpl implements MSLPath {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved."; //$NON-NLS-1$

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final String VALUE_XMI_ID_EDEFAULT = null;

	protected String valueXmiId = VALUE_XMI_ID_EDEFAULT;

	/** The resource specification the path was last resolved against. Not modelled. */
	protected MSLResourceSpecification resolvedFrom;

	protected MSLPathImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_PATH;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_PATH__VALUE, oldValue, value));
	}

	public String getValueXmiId() {
		return valueXmiId;
	}

	public void setValueXmiId(String newValueXmiId) {
		String oldValueXmiId = valueXmiId;
		valueXmiId = newValueXmiId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_PATH__VALUE_XMI_ID, oldValueXmiId, valueXmiId));
	}

	/**
	 * The path with its variables replaced by the paths they are bound to, resolved against the
	 * mapping that holds this path; null when it is held by no mapping or a variable is unbound.
	 */
	public IXPath resolvePath() {
		if (!(eContainer() instanceof MSLMappingSpecification)) return null;
		return MSLMappingModelHelper.resolvePath(getValue(), (MSLMappingSpecification) eContainer());
	}

	public IXPath getXPath() {
		return resolvePath();
	}

	/** The full form of the path; the value as written when it does not resolve. */
	public String getFullXPath() {
		IXPath xpath = resolvePath();
		return xpath == null ? getValue() : xpath.getXPath();
	}

	/**
	 * The prefix that names the model a computed path starts in: "{location}:", with the given
	 * file name or else the location of the file that holds the object; empty when neither is
	 * known.
	 */
	public static String createNamespacePrefix(String filename, EObject object) {
		String location = filename != null ? filename : EObjectUtil.getFileLocation(object);
		return location == null ? "" : "{" + location + "}:"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public MSLResourceSpecification getResolvedFrom() {
		return resolvedFrom;
	}

	public void setResolvedFrom(MSLResourceSpecification resource) {
		resolvedFrom = resource;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_PATH__VALUE:
				return getValue();
			case MSLPackage.MSL_PATH__VALUE_XMI_ID:
				return getValueXmiId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_PATH__VALUE:
				setValue((String) newValue);
				return;
			case MSLPackage.MSL_PATH__VALUE_XMI_ID:
				setValueXmiId((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_PATH__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case MSLPackage.MSL_PATH__VALUE_XMI_ID:
				setValueXmiId(VALUE_XMI_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_PATH__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case MSLPackage.MSL_PATH__VALUE_XMI_ID:
				return VALUE_XMI_ID_EDEFAULT == null ? valueXmiId != null : !VALUE_XMI_ID_EDEFAULT.equals(valueXmiId);
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(MSLVisitor visitor, Object data) {
		return visitor.visit((MSLPath) this, data);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: "); //$NON-NLS-1$
		result.append(value);
		result.append(", valueXmiId: "); //$NON-NLS-1$
		result.append(valueXmiId);
		result.append(')');
		return result.toString();
	}

	public void toString(StringBuffer buf, int indent) {
		super.toString(buf, indent);
		buf.append(" ").append(getValue()); //$NON-NLS-1$
	}
}
