package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.core.ui.node.IViewDependency;

import java.util.Collection;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This object is required in order to show the object dependencies on the View node.
 */
public class ViewDependency implements IViewDependency {
	
	private String name;
	private String displayName;
	private Object parent;
	private Dependency dependency;
	private CommonViewer viewer;
	
	public ViewDependency(String name, String displayName, Object parent, Dependency dependency, CommonViewer viewer) {
		this.name = name;
		this.displayName = displayName;
		this.parent = parent;
		this.dependency = dependency;
		this.viewer = viewer;
		
		// Registers this node as an EMF adapter on the dependency. The dependency must not be
		// null. The node then stays reachable from the dependency while it is in that adapter
		// list.
		this.dependency.eAdapters().add(this);
	}

	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public String getGroupID() {
		return null;
	}

	@Override
	public ConnectionInfo getParentConnection() {
		// ViewDependency will not hold a connection.
		return null;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Object getParent() {
		return this.parent;
	}

	@Override
	public void addChildren(Collection collection) {
		// Do nothing, this object does not have any children.
	}

	@Override
	public void addChildren(Object child) {
		// Do nothing, this object does not have any children.
	}

	@Override
	public Object[] getChildrenArray() {
		// ViewDependency does not have any children to return.
		return null;
	}

	@Override
	public boolean hasChildren() {
		// ViewDependency will never have a child.
		return false;
	}

	@Override
	public void removeAllChildren() {
		// Do nothing, ViewDependency will not hold any children.
	}

	@Override
	public void removeChildren(Object child) {
		// ViewDependency will not hold a child.
	}

	@Override
	public Dependency getDependency() {
		return this.dependency;
	}

	@Override
	public Notifier getTarget() {
		// Always null, because setTarget discards its argument.
		return null;
	}

	@Override
	public boolean isAdapterForType(Object arg0) {
		// False for every type, so type-based adapter lookups on the dependency never find this
		// object.
		return false;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Only SET notifications remove the node from the viewer. All other event types are
		// ignored.
		if(notification.getEventType() == Notification.SET) {
			// We will need to remove this object from the ui.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					// A missing or disposed control would make the viewer call fail, so the
					// removal is skipped.
					if(viewer.getControl() == null || viewer.getControl().isDisposed()) {
						// Do nothing, there is no usable viewer control.
					}
					else {
						viewer.remove(ViewDependency.this);
					}
				}
			});
		}
	}

	@Override
	public void setTarget(Notifier arg0) {
		// Do nothing.
	}

	@Override
	public Object getAdapter(Class adapter) {
		// SQLObject requests yield the dependency. Everything else goes through the adapter
		// manager with this node.
		if( SQLObject.class.equals(adapter) )
			return getDependency();
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
