package com.ibm.datatools.dsoe.ui.util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Locks and unlocks a panel and all of its child controls.
 * 
 * Once you unlock the UI, the enabled state each control had when lock() was
 * invoked is restored.
 */
public class PanelLocker {
	private Composite parent;

	/**
	 * Holds each control's enabled state at lock time. A second lock before unlock records the
	 * already disabled states, and those are what unlock then restores.
	 */
	private Map<Control, Boolean> ctrlOriginalStatusMap = new Hashtable<Control, Boolean>();

	public PanelLocker(Composite parent) {
		this.parent = parent;
	}

	/**
	 * Lock UI by recording existing UI state, then disabling the state of UI
	 * 
	 * 
	 */
	public void lock() {
		// The parent is recorded here because lock(Composite) only walks its children.
		ctrlOriginalStatusMap.put(parent, parent.getEnabled());
		parent.setEnabled(false);
		lock(parent);
	}

	/**
	 * Lock UI by recording existing UI state, then disabling the state of UI
	 * 
	 * @param parent
	 * 
	 */
	public void lock(Composite parent) {
		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			ctrlOriginalStatusMap.put(children[i], children[i].getEnabled());
			children[i].setEnabled(false);

			if (children[i] instanceof Composite) {
				lock((Composite) children[i]);
			}
		}
		
	}

	/**
	 * Unlock UI by resuming the state of UI
	 * 
	 */
	public void unlock() {
		Iterator iterator = ctrlOriginalStatusMap.keySet().iterator();
		while (iterator.hasNext()) {
			Control ctrl = (Control) iterator.next();
			// The map is never cleared, so each later unlock restores the same recorded states.
			ctrl.setEnabled(ctrlOriginalStatusMap.get(ctrl));
		}
		// The listener is told only after every recorded state has been restored.
		if (listener != null)
			listener.unlock();
	}

	private PanelUnlockListener listener;

	public void setListener(PanelUnlockListener listener) {
		this.listener = listener;
	}

	public interface PanelUnlockListener {
		public void unlock();
	}
}
