/*
 * Tree node for one data mart on an accelerator. It wraps a mart status model, the owning
 * accelerator, the last load and update timestamps, and a list of AQT objects. Enabled-state
 * queries delegate to the model's FStatus and return false when no model is set. Setters change a
 * field under the object's monitor and then raise an UPDATED event through AcceleratorRoot, with
 * this node as the changed node and the accelerator as the source, so registered listeners can
 * refresh. getAllTasks walks from the accelerator up to its category to fetch tasks for this mart.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.dse.dwaadmin.DWAPropertyContributer;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FStatus;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class DeployedMart implements IAqtDseNode {

	private FMartStatus1 mMartModel;
	private AbstractAccelerator mAccelerator;

	private Timestamp mLastLoadTime;
	private Timestamp mLastUpdateTime;

	private List<AQT> aqtList  = new ArrayList<AQT>();

	public DeployedMart(FMartStatus1 model) {
		// Writing under the monitor publishes the model to threads that later read it through the
		// synchronized getters.
		synchronized (this) {
			mMartModel = model;
		}
	}

	public synchronized AbstractAccelerator getAccelerator() {
		return mAccelerator;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		Object adapted = null;
		if (adapter == ITabbedPropertySheetPageContributor.class) {
			adapted = DWAPropertyContributer.getInstance();
		}
		return adapted;
	}

	public synchronized boolean isEnabled() {
		if (mMartModel != null)
			return mMartModel.getStatus().isEnabled();
		else
			return false;
	}

	public synchronized boolean canBeEnabled() {
		if (mMartModel == null)
			return false;
		return mMartModel.getStatus().couldBeEnabled();
	}

	public synchronized boolean canBeDisabled() {
		if (mMartModel == null)
			return false;
		return mMartModel.getStatus().couldBeDisabled();
	}

	public synchronized FStatus getMartStatus() {
		return mMartModel.getStatus();
	}

	public synchronized BigInteger getMartMemoryConsumptionInMB() {
		return mMartModel.getMemoryConsumptionInMB();
	}

	@Override
	public synchronized String getName() {
		return mMartModel.getName();
	}

	public synchronized AbstractAccelerator getParent() {
		return mAccelerator;
	}

	public synchronized void setParent(AbstractAccelerator aqtNode) {
		if (mAccelerator != aqtNode)
			mAccelerator = aqtNode;
	}

	@Override
	public boolean hasChildren() {
		// Marts are leaves in the tree; the AQT list is not exposed as tree children.
		return false;
	}

	public void _refresh() {
		// nothing to refresh
	}

	public synchronized Timestamp getLastLoadTime() {
		return mLastLoadTime;
	}

	public synchronized Timestamp getLastUpdateTime() {
		return mLastUpdateTime;
	}

	public void setLastLoadTime(Timestamp value) {
		synchronized (this) {
			mLastLoadTime = value;
		}
		// The event fires after the lock is released, so listeners that call this node's
		// synchronized getters from other threads are not blocked.
		fireUpdate();
	}

	public void setLastUpdateTime(Timestamp value) {
		synchronized (this) {
			mLastUpdateTime = value;
		}
		fireUpdate();
	}

	public void setMartModel(FMartStatus1 value) {
		synchronized (this) {
			mMartModel = value;
		}
		fireUpdate();
	}
	
	public void setAQTs(List<AQT> aqts) {
		// Null empties whichever list is currently held, including a list handed in earlier by a
		// caller. A non-null list is kept by reference, so later changes the caller makes show
		// through getAQTs.
		if (aqts==null) {
			aqtList.clear();
		}
		else {
			this.aqtList = aqts;
		}
		// fire update
		AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.UPDATED,
				new IAqtDseNode[] { this },
				this.getParent());
	}

	public List<AQT> getAQTs() {
		return aqtList;
	}
	
	private void fireUpdate() {
		// The accelerator is read under the lock so the event names a consistent source, while the
		// event itself fires unlocked.
		AbstractAccelerator fireFrom = null;
		IAqtDseNode[] node = null;
		synchronized (this) {
			node = new IAqtDseNode[] { this };
			fireFrom = mAccelerator;
		}
		AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.UPDATED,
				node, fireFrom);
	}

	/**
	 * Returns null when the mart has no accelerator or the accelerator has no category; otherwise
	 * the category looks up tasks by mart name and accelerator name.
	 */
	public AdminTask[] getAllTasks() {
		AdminTask[] ret = null;
		AbstractAccelerator accl = getParent();
		if (accl != null) {
			AcceleratorCategory category = accl.getParent();
			if (category != null) {
				ret = category.getAllTasksFor(getName(), accl.getName());
			}
		}
		return ret;
	}

	@Override
	public synchronized AbstractAccelerator getParentAqtNode() {
		return mAccelerator;
	}


}
