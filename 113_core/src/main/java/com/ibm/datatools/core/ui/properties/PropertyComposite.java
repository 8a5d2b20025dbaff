package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * A PropertyComposite is a Composite that implements the PropertyWidgetContainer interface. 
 * See docs for PropertyWidgetContainerHelper for an explanation of the behavior of this class.
 */
public class PropertyComposite extends Composite implements PropertyWidgetContainer {
	/*
	 * Used to contain instances of PropertyWidget. 
	 */
	private final PropertyWidgetContainerHelper propertyWidgetContainerHelper = new PropertyWidgetContainerHelper(this);

	protected PropertyComposite(Composite parent, int style) {
		super(parent, style);
	}

	public EObject getElement() {
		return propertyWidgetContainerHelper.getElement();
	}

	public void setElement(EObject element, boolean readOnly) {
		propertyWidgetContainerHelper.setElement(element, readOnly);
	}

	public void clear() {
		propertyWidgetContainerHelper.clear();
	}
	
	/**
	 * Calls on a disposed composite are ignored.
	 */
	public void setEnabled(boolean enabled) {
		if (isDisposed())
			return;
		
		/* 
		 * When the shouldEnableComposite flag is set, the composite itself
		 * stays enabled; the contained property widgets always follow the
		 * given state.
		 */
		if (shouldEnableComposite)
			super.setEnabled(true);
		else
			super.setEnabled(enabled);
		
		propertyWidgetContainerHelper.setEnabled(enabled);
	}
	
	/**
	 * Enables the composite and all contained widgets regardless of the shouldEnableComposite
	 * flag.
	 */
	public void enableAll(){
		if (!this.isDisposed()) {
			super.setEnabled(true);
			propertyWidgetContainerHelper.setEnabled(true);
		}
	}

	public void setSectionReadOnly(boolean readOnly) {
		m_sectionReadOnly = readOnly;
	}

	public boolean isSectionReadOnly() {
		return m_sectionReadOnly;
	}

	private boolean shouldEnableComposite = false;

	public void enableComposite(boolean enable) {
		shouldEnableComposite = enable;
	}
	
	/**
	 * This flag is static, so setting it on one composite changes isSectionReadOnly for every
	 * instance.
	 */
	private static boolean m_sectionReadOnly = false;

	public boolean setFocus() {
		// Focus is passed to a contained widget only when the composite itself accepted focus.
		if (super.setFocus()) {
			return propertyWidgetContainerHelper.setFocus();
		}
		return false;
	}

	/** 
	 * Allows this Composite to be subclassed.
	 */
	protected void checkSubclass() {}
}
