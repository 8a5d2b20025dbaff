package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MSL Refinement</b></em>': an expression (function,
 * condition, join, sort, group) that refines the mapping holding it. Its value names paths
 * through the variables of the mapping ("$s/name").
 * Feature IDs: 0 annotations, 1 value.
 */
public abstract class MSLRefinementImpl extends MSLComponentImpl implements MSLRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved."; //$NON-NLS-1$

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected MSLRefinementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_REFINEMENT;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_REFINEMENT__VALUE, oldValue, value));
	}

	/**
	 * The value with each variable path ("$s/a/b") replaced by the full path it resolves to in the
	 * mapping that holds this refinement. A path that does not resolve stays as written.
	 */
	public String toResolvedString() {
		if (value == null || !(eContainer() instanceof MSLMappingSpecification)) return value;
		MSLMappingSpecification mapping = (MSLMappingSpecification) eContainer();
		StringBuffer result = new StringBuffer();
		int i = 0;
		while (i < value.length()) {
			char c = value.charAt(i);
			if (c != '$') {
				result.append(c);
				i++;
				continue;
			}
			int end = i + 1;
			while (end < value.length() && isPathChar(value.charAt(end)))
				end++;
			String path = value.substring(i, end);
			IXPath resolved = MSLMappingModelHelper.resolvePath(path, mapping);
			result.append(resolved == null ? path : resolved.getXPath());
			i = end;
		}
		return result.toString();
	}

	private static boolean isPathChar(char c) {
		return Character.isLetterOrDigit(c) || c == '/' || c == '_' || c == '-' || c == '.' || c == ':' || c == '@';
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_REFINEMENT__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_REFINEMENT__VALUE:
				setValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_REFINEMENT__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_REFINEMENT__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(MSLVisitor visitor, Object data) {
		return visitor.visit((MSLRefinement) this, data);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}
}
