package com.ibm.datatools.aqt.ui.widgets;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * <p>A DisableComposite behaves like the standard Composite but takes benefit of 
 * the <b>setEnabled</b> method in order to disable also each sub-component of it.</p>
 * <p>Moreover although a sub-component is disabled explicitly it is possible to enable it 
 * as soon as the container of the component is enabled again it will be disabled. It means
 * that a kind of direct Enabling property apply to each child.</p> 
 */
public class DisableComposite extends Composite {

	/**
	 * <p>Collect the components explicitly enabled whereas the parent is disabled</p>
	 * <p>This Set of child items is initialized as soon as you call the <b>setEnabled</b> method  
	 * with a false value. And cleared as soon as you call the <b>setEnabled</b> method  
	 * with a true value.</p>
	 * 
	 */
	protected final Set<Control> mEnabledSet = new HashSet<Control>();

	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
	"5697-DA6\n" + //$NON-NLS-1$
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
	"Contract with Acme Corporation\n" + //$NON-NLS-1$
	"*************************************************************"; //$NON-NLS-1$

	/**
	 * Constructor for the disabled composite.
	 * @param parent Parent of this composite.
	 * @param style Style of this composite.
	 */
	public DisableComposite(Composite parent, int style) {
		super(parent, style);
	}

	/** 
	 * Overridden in order to call inherited setEnabled and alter the child components.
	 */
	@Override
	public void setEnabled(boolean value) {
		// Repeated calls with the same value do nothing, so the saved set of enabled children is
		// not overwritten by a second disable.
		if (getEnabled() != value) {
			super.setEnabled(value);

			if (value) {
				// Only children that were enabled before the disable, or that were later marked
				// with setChildEnabled, are re-enabled; children already disabled stay disabled.
				for (Control control : mEnabledSet)
					control.setEnabled(true);

				mEnabledSet.clear();
			}else{
				// Rebuilt on each disable. The set includes nested descendants, not only direct
				// children.
				mEnabledSet.clear();
				setDisabled(getChildren());
			}
		}
	}

	/**
	 * This method will loop through all the children and will disable each of them.
	 * @param controls The children to be disabled.
	 */
	private void setDisabled(Control[] controls){
		for (Control control : controls) {
			// Enabled children are recorded before being disabled. The recursion runs even into
			// disabled composites so that their enabled descendants are captured too.
			if (control.getEnabled()) {
				mEnabledSet.add(control);
				control.setEnabled(false);
			}

			if (control instanceof Composite) 
				setDisabled(((Composite)control).getChildren());
		}

	}

	/** 
	 * This method is just a helper tool. It returns true if the input control is child
	 * of this composite.<p>
	 * <b>Warning!</b> This method doesn't check if the component is a direct child of the composite.
	 * @param control the component to be checked
	 * @return <b>true</b> if the parameter passed is child of this composite, false otherwise.
	 */
	public boolean isChild(Control control){
		// Returns true for any descendant, not only direct children; returns false for this
		// composite itself.
		boolean child = false;

		Composite parent = control.getParent();
		while (parent != null) {
			if (parent == this) {
				child = true;
				break;
			}

			parent = parent.getParent();
		}

		return child;
	}

	/**
	 * A replacement for the <b>getEnabled</b> method of the standard Composite.
	 * Useful when the Enabled property of a child component is required. In this
	 * case as soon as there is a direct enabling property to the child component<br>
	 * Also this method has the same behavior of the Component.getEnabled when the 
	 * component is not a child of this composite.<p>
	 * @param control the component to be checked.
	 * @return A boolean value depending on the Enabled property of the control.
	 */
	public boolean getChildEnabled(Control control){
		// While this composite is disabled, a descendant's logical state is whether it is in the
		// saved set, not its real widget state, which is always false then.
		if (!isChild(control) || getEnabled()) {
			return control.getEnabled(); 
		}else{
			return mEnabledSet.contains(control);
		}
	}

	/**
	 * A replacement for the standard <b>setEnabled</b> method of the Component.
	 * {@link DisableComposite#getChildEnabled(Control)}.
	 * <b>Warning!</b> This method doesn't check if the component is a direct child of the composite.
	 * @param control the component to be checked.
	 * @param Enabled the new value of the Enabled component.
	 */
	public void setChildEnabled(Control control, boolean Enabled){
		// While disabled, the request is only recorded and is applied when setEnabled(true) runs.
		if (!isChild(control) || getEnabled()) {
			control.setEnabled(Enabled);
		}else{
			if (Enabled)
				mEnabledSet.add(control);
			else
				mEnabledSet.remove(control);
		}
	}

}
