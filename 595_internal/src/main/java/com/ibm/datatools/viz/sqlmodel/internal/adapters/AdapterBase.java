package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.core.ui.diagram.adapters.IVizTargetProxyAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class AdapterBase extends AdapterImpl implements ITargetSynchronizer,
		ISQLObjectAdapter, IVizTargetProxyAdapter {

	/**
	 * Transaction editing domain for this instance.
	 */
	protected static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
	/**
	 * Hook to the <Language>adapter proxy; also the Notifier pointed to
	 */
	protected Notifier notifier = null;
	/**
	 * Hook to the Gem proxy
	 */
	protected EObject notifierProxy = null;
	/**
	 * Dirty-able pointer. TODO: Only supporting dirty at the top level proxy for Gem.
	 */
	private ITarget visualizerProxy = null;
	
	/**
	 * Default constructor
	 */
	public AdapterBase() 
	{
	}

	/**
	 * Constructor
	 * @param notifier the notifying entity.
	 * @param notifierProxy the Gem proxy - wrapper that will take the 
	 * notification and perform an action on someone else
	 */
	public AdapterBase(Notifier notifier, EObject notifierProxy) {
		// The adapter registers itself on the notifier right away, so notifier must not be null
		// and changes are heard from construction on.
		this.notifier = notifier;
		this.notifierProxy = notifierProxy;
		// establish link
		notifier.eAdapters().add(this);
	}
	
	/**
	 * Update the target of the datbase element for
	 * this adapter.
	 * @param notifier the new target.
	 */
	public void updateNotifier(Notifier notifier)
	{
		if (this.notifier != null && this.notifier != notifier) {
			this.notifier.eAdapters().remove(this);
		}
		this.notifier = notifier;
		// The contains check keeps the adapter from being attached twice when the same notifier
		// comes back; a second copy would receive every notification twice.
		if(!notifier.eAdapters().contains(this)) {
			notifier.eAdapters().add(this);
		}
	}
	
	public void notifyChanged(Notification msg) {
		// if both the new value and old value are not null, call
		// featureModified()
		Object newVal = msg.getNewValue();
		Object oldVal = msg.getOldValue();
		// A change only counts as a modify when both values are non-null. Adds, removes and sets
		// from or to null all go to featureAddedDeleted.
		if (newVal != null && oldVal != null) {
			// The operation was a modify
			featureModified(msg);
		} else {
			// The operation was an add or delete
			featureAddedDeleted(msg);
		}
	}
	
	/**
	 * Process msg from the modeling element being watched for changes
	 * @param msg
	 */
	protected abstract void featureAddedDeleted(Notification msg);
	/**
	 * Process msg from the modeling element being watched for changes
	 * @param msg
	 */
	protected abstract void featureModified(Notification msg);
	
	/**
	 * Return the GEM target proxy. Used for dirty purposes...
	 */
	public EObject getTargetProxy() {
		return notifierProxy;
	}
	
	/**
	 * Return the visualizer target proxy
	 * @return
	 */
	protected ITarget getVisualizerProxy() {
		// visualizerProxy is private and never assigned in this class, so this returns
		// getTargetProxy(). That proxy must implement ITarget or the cast throws.
		return visualizerProxy==null ? (ITarget) getTargetProxy() : visualizerProxy;
	}

	//nothing to do by default
	public void verifyFeatureContents(EObject element, EStructuralFeature slotID, Object notification) {}
}
