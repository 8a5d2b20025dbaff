// Stand-in for org.eclipse.emf.mapping.impl.MappingRootImpl of the EMF mapping framework (not served): the top mapping,
// adding outputReadOnly (6), topToBottom (7) and commandStack (8) to a mapping's features.
package org.eclipse.emf.mapping.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.mapping.MappingPackage;
import org.eclipse.emf.mapping.MappingRoot;

/**
 * This class holds only the three attributes and the domain link. EMF's MappingRootImpl also
 * carries the framework's mapping queries and its bookkeeping of mapped objects, none of which
 * exist in this stub.
 */
public class MappingRootImpl extends MappingImpl implements MappingRoot {
	protected static final boolean OUTPUT_READ_ONLY_EDEFAULT = false;
	protected static final boolean TOP_TO_BOTTOM_EDEFAULT = false;
	protected static final String COMMAND_STACK_EDEFAULT = null;

	protected boolean outputReadOnly = OUTPUT_READ_ONLY_EDEFAULT;
	protected boolean topToBottom = TOP_TO_BOTTOM_EDEFAULT;
	protected String commandStack = COMMAND_STACK_EDEFAULT;

	protected MappingRootImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MappingPackage.eINSTANCE.getMappingRoot();
	}

	public boolean isOutputReadOnly() {
		return outputReadOnly;
	}

	public void setOutputReadOnly(boolean newOutputReadOnly) {
		boolean old = outputReadOnly;
		outputReadOnly = newOutputReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_ROOT__OUTPUT_READ_ONLY, old, outputReadOnly));
	}

	public boolean isTopToBottom() {
		return topToBottom;
	}

	public void setTopToBottom(boolean newTopToBottom) {
		boolean old = topToBottom;
		topToBottom = newTopToBottom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_ROOT__TOP_TO_BOTTOM, old, topToBottom));
	}

	protected org.eclipse.emf.mapping.domain.MappingDomain domain;

	public org.eclipse.emf.mapping.domain.MappingDomain getDomain() {
		return domain;
	}

	public void setDomain(org.eclipse.emf.mapping.domain.MappingDomain domain) {
		this.domain = domain;
		if (domain != null && domain.getMappingRoot() != this) {
			domain.setMappingRoot(this);
		}
	}

	public String getCommandStack() {
		return commandStack;
	}

	public void setCommandStack(String newCommandStack) {
		String old = commandStack;
		commandStack = newCommandStack;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_ROOT__COMMAND_STACK, old, commandStack));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_ROOT__OUTPUT_READ_ONLY: return isOutputReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case MappingPackage.MAPPING_ROOT__TOP_TO_BOTTOM: return isTopToBottom() ? Boolean.TRUE : Boolean.FALSE;
			case MappingPackage.MAPPING_ROOT__COMMAND_STACK: return getCommandStack();
		}
		return super.eGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_ROOT__OUTPUT_READ_ONLY: setOutputReadOnly(((Boolean) newValue).booleanValue()); return;
			case MappingPackage.MAPPING_ROOT__TOP_TO_BOTTOM: setTopToBottom(((Boolean) newValue).booleanValue()); return;
			case MappingPackage.MAPPING_ROOT__COMMAND_STACK: setCommandStack((String) newValue); return;
		}
		super.eSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_ROOT__OUTPUT_READ_ONLY: setOutputReadOnly(OUTPUT_READ_ONLY_EDEFAULT); return;
			case MappingPackage.MAPPING_ROOT__TOP_TO_BOTTOM: setTopToBottom(TOP_TO_BOTTOM_EDEFAULT); return;
			case MappingPackage.MAPPING_ROOT__COMMAND_STACK: setCommandStack(COMMAND_STACK_EDEFAULT); return;
		}
		super.eUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_ROOT__OUTPUT_READ_ONLY: return outputReadOnly != OUTPUT_READ_ONLY_EDEFAULT;
			case MappingPackage.MAPPING_ROOT__TOP_TO_BOTTOM: return topToBottom != TOP_TO_BOTTOM_EDEFAULT;
			case MappingPackage.MAPPING_ROOT__COMMAND_STACK: return commandStack != null;
		}
		return super.eIsSet(eFeature);
	}
}
