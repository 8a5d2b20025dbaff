/*
 * Root of a tree of accelerator categories, one per database, and the hub that delivers model
 * change events to registered listeners on the UI thread. A single shared instance comes from
 * getInstance. Callers report changes through fireChangeEvent; between startBatching and the
 * matching stopBatching, insert, delete and update events are collected per parent and then
 * delivered together, deletions first, so that each parent yields one listener call per event
 * type. As a connection listener, it records in okToClose which database a closing connection
 * belongs to, and drops that database's category in aboutToClose.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class AcceleratorRoot implements IAqtDseNode, IManagedConnectionListener
{
	/**
	 * Lazily created singleton; also the object registered as connection listener in addChild.
	 */
	private static AcceleratorRoot 			cAcceleratorRoot = null;
	/**
	 * Categories keyed by their database; guarded by this object's monitor.
	 */
	private final Hashtable<Database, AcceleratorCategory> 	mChildren = new Hashtable<Database, AcceleratorCategory>();
	private final List<IAcceleratorModelListener>	mListeners = new LinkedList<IAcceleratorModelListener>();
	/**
	 * Pending batched events, with children grouped by parent node. The monitor of insertionEvents
	 * guards all four maps and batchRequests.
	 */
	private final Map<IAqtDseNode, Set<IAqtDseNode>> insertionEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
	private final Map<IAqtDseNode, Set<IAqtDseNode>> updateEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
	private final Map<IAqtDseNode, Set<IAqtDseNode>> deleteEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
	private final Map<IAqtDseNode, Set<IAqtDseNode>> batchedAccelerators = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>(); // accelerators whose batch ended, grouped by parent
	/**
	 * Nesting depth of batching; events are collected while it is above zero.
	 */
	private int batchRequests = 0;
	
	/**
	 * Batching nests: each call must be matched by a stopBatching call, and only the last of those
	 * delivers the collected events.
	 */
	public void startBatching()
	{
		synchronized (insertionEvents) 
		{
			batchRequests++;
		}
	}

	public boolean isBatching()
	{ 
		boolean result; 
		synchronized (insertionEvents) 
		{
			result = batchRequests > 0;
		}
		return result;
	}
	
	/**
	 * Example: two startBatching calls and then one stop leave the depth at 1 and fire nothing;
	 * the second stop reaches 0 and fires. An extra stop is clamped to 0 and fires again, which
	 * delivers nothing when the maps are empty. A non-null accelerator with a parent is
	 * remembered, so its parent gets one CHILDRENUPDATED event listing it.
	 */
	public void stopBatching(AbstractAccelerator accelerator)
	{
		boolean fireBatch = false;
		synchronized (insertionEvents) 
		{
			if (accelerator!=null && accelerator.getParent()!=null)
			{
				Set<IAqtDseNode> acceleratorChildren = batchedAccelerators.get(accelerator.getParent());
				if (acceleratorChildren==null)
				{
					acceleratorChildren = new HashSet<IAqtDseNode>();
					batchedAccelerators.put(accelerator.getParent(), acceleratorChildren);
				}
				acceleratorChildren.add(accelerator);
			}
			batchRequests--;
			if (batchRequests<=0)
			{
				batchRequests=0;
				fireBatch = true;
			}
		}
		if (fireBatch)
		{
			// The maps are copied and cleared under the lock, then delivered outside it, so
			// listeners run without holding the lock and events arriving during delivery start a
			// fresh batch.
			Map<IAqtDseNode, Set<IAqtDseNode>> clonedDeleteEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
			Map<IAqtDseNode, Set<IAqtDseNode>> clonedUpdateEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
			Map<IAqtDseNode, Set<IAqtDseNode>> clonedInsertionEvents = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
			Map<IAqtDseNode, Set<IAqtDseNode>> clonedBatchedAccelerators = new Hashtable<IAqtDseNode, Set<IAqtDseNode>>();
			synchronized (insertionEvents) 
			{
				clonedInsertionEvents.putAll(insertionEvents);
				insertionEvents.clear();
				clonedUpdateEvents.putAll(updateEvents);
				updateEvents.clear();
				clonedDeleteEvents.putAll(deleteEvents);
				deleteEvents.clear();
				clonedBatchedAccelerators.putAll(batchedAccelerators);
				batchedAccelerators.clear();
			}
			// fire ALL events:
			internalFireChangeEvents(IAcceleratorModelListener.EventType.DELETED, clonedDeleteEvents);
			internalFireChangeEvents(IAcceleratorModelListener.EventType.INSERTED, clonedInsertionEvents);
			internalFireChangeEvents(IAcceleratorModelListener.EventType.UPDATED, clonedUpdateEvents);
			internalFireChangeEvents(IAcceleratorModelListener.EventType.CHILDRENUPDATED, clonedBatchedAccelerators);
		}
	}
	
	public void fireChangeEvent(IAcceleratorModelListener.EventType eventType, IAqtDseNode[] children, IAqtDseNode parent)
	{
		// Unsynchronized pre-check; addToBatch checks again under the lock because batching may
		// end in between.
		if (isBatching())
			addToBatch(eventType, children, parent);
		else
			internalFireChangeEvent(eventType, children, parent);
	}
	
	private void addToBatch(IAcceleratorModelListener.EventType eventType, IAqtDseNode[] children, IAqtDseNode parent)
	{
		boolean fireNow = false;
		synchronized (insertionEvents) 
		{
			// If the batch ended since the caller's check, the event is delivered at once instead
			// of sitting in maps that no later stop would flush.
			if (!isBatching())
			{
				fireNow = true;
			}
			// while batching, events whose parent is an accelerator or a schema are dropped:
			else if (parent instanceof AbstractAccelerator || parent instanceof AcceleratedSchema)
				return;
			Set<IAqtDseNode> nodeSet = null;
			if (!fireNow && eventType == IAcceleratorModelListener.EventType.INSERTED)
			{
				nodeSet = insertionEvents.get(parent);
				if (nodeSet==null)
				{
					nodeSet = new HashSet<IAqtDseNode>();
					insertionEvents.put(parent, nodeSet);
				}
			}
			if (!fireNow && eventType == IAcceleratorModelListener.EventType.DELETED)
			{
				nodeSet = deleteEvents.get(parent);
				if (nodeSet==null)
				{
					nodeSet = new HashSet<IAqtDseNode>();
					deleteEvents.put(parent, nodeSet);
				}
			}
			if (!fireNow && eventType == IAcceleratorModelListener.EventType.UPDATED)
			{
				nodeSet = updateEvents.get(parent);
				if (nodeSet==null)
				{
					nodeSet = new HashSet<IAqtDseNode>();
					updateEvents.put(parent, nodeSet);
				}
			}
			// Event types other than INSERTED, DELETED and UPDATED, such as CHILDRENUPDATED or
			// MARTDEPLOYED, find no map and are delivered immediately even while batching. The
			// same child reported twice under one parent collapses into one set entry.
			if (nodeSet==null)
				// fire immediately:
				fireNow = true;
			else
			{
				for (IAqtDseNode child : children)
					nodeSet.add(child);
			}
		}
		if (fireNow)
			internalFireChangeEvent(eventType, children, parent);
	}
	
	void internalFireChangeEvent(final IAcceleratorModelListener.EventType eventType, final IAqtDseNode[] children, final IAqtDseNode parent)
	{
		// Listeners are called only on the SWT display thread; from any other thread the call is
		// re-run there with syncExec, which blocks the caller until delivery is done.
		if (Display.getCurrent() != null)
		{			
			IAcceleratorModelListener[] acceleratorModelListeners = null;
			// Listeners are copied to an array under the lock, so a listener may add or remove
			// listeners from inside modelChanged.
			synchronized (mListeners) {
				acceleratorModelListeners = new IAcceleratorModelListener[mListeners.size()];
				acceleratorModelListeners = mListeners.toArray(acceleratorModelListeners);
			}
			for (IAcceleratorModelListener acceleratorModelListener : acceleratorModelListeners) 
			{
				acceleratorModelListener.modelChanged(eventType, children, parent);
			}
		}
		else
		{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() 
			{
				public void run() 
				{	
					internalFireChangeEvent(eventType, children, parent);
				}
			});
		}			
	}
	
	void internalFireChangeEvents(final IAcceleratorModelListener.EventType eventType, final Map<IAqtDseNode, Set<IAqtDseNode>> nodes)
	{
		// An empty map returns at once, so flushing an empty batch calls no listener.
		if (nodes.size()<=0)
			return;
		if (Display.getCurrent() != null)
		{			
			IAcceleratorModelListener[] acceleratorModelListeners = null;
			synchronized (mListeners) {
				acceleratorModelListeners = new IAcceleratorModelListener[mListeners.size()];
				acceleratorModelListeners = mListeners.toArray(acceleratorModelListeners);
			}
			// we loop event by parent and fire all children of the event so that we don't have a storm of events:
			Vector nodeVector = new Vector(nodes.keySet());
			// Parents are delivered in order of getName; keys that are not IAqtDseNode compare
			// equal and keep their relative order, since Collections.sort is stable.
			Collections.sort(nodeVector, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (o1 instanceof IAqtDseNode && o2 instanceof IAqtDseNode)
						return ((IAqtDseNode)o1).getName().compareTo(((IAqtDseNode)o2).getName());
					else
						return 0;
				}
			});

			for (Object parent : nodeVector) 
			{
				Set<IAqtDseNode> children = nodes.get(parent); 
				final IAqtDseNode[] childArray = nodes.get(parent).toArray(new IAqtDseNode[children.size()]);
				for (IAcceleratorModelListener acceleratorModelListener : acceleratorModelListeners) 
				{
					acceleratorModelListener.modelChanged(eventType, childArray, (IAqtDseNode)parent);
				}
			}
		}
		else
		{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() 
			{
				public void run() 
				{	
					internalFireChangeEvents(eventType, nodes);
				}
			});
		}			
	}
		
	/**
	 * Synchronized on the class so concurrent first calls create only one instance.
	 */
	public static synchronized AcceleratorRoot getInstance()
	{
		if (cAcceleratorRoot==null)
		{
			cAcceleratorRoot = new AcceleratorRoot();
		}
		return cAcceleratorRoot;
	}
	
	// category shouldn't be null
	public void addChild(Database database, AcceleratorCategory category)
	{
		// Categories replaced below are collected here so their DELETED events can be fired after
		// the lock is released.
		List<AcceleratorCategory> removedCategories = new LinkedList<AcceleratorCategory>();
		synchronized(this)
		{		
			// check to see if a category of the same profile already exists:
			Database[] databases = new Database[mChildren.keySet().size()];
			databases = mChildren.keySet().toArray(databases);
			for (Database db : databases)
			{
				AcceleratorCategory ct = mChildren.get(db); 
				// A new category replaces any existing one whose profile has the same name, even
				// under a different Database key, so one profile never shows twice.
				if (ct.getProfile().getName().equals(category.getProfile().getName()))
				{
					// we found it, remove old entry:
					mChildren.remove(db);
					removedCategories.add(ct);
				}
			}
			mChildren.put(database, category);

			// listen for the profile's connection events
			IConnectionProfile profile = category.getProfile();
			// Registers for connection events so okToClose and aboutToClose see the profile
			// closing; a profile without a java.sql.Connection managed connection gets no
			// listener.
			IManagedConnection connection = profile.getManagedConnection("java.sql.Connection");
			if (connection != null)
				connection.addConnectionListener(cAcceleratorRoot);
		}
		
		// Events are fired outside the monitor because delivery may block in syncExec on the UI
		// thread. Old entries are reported deleted before the new one is reported inserted.
		for (AcceleratorCategory removedCategory : removedCategories)
			fireChangeEvent(IAcceleratorModelListener.EventType.DELETED, new IAqtDseNode[]{removedCategory}, this);
		fireChangeEvent(IAcceleratorModelListener.EventType.INSERTED, new IAqtDseNode[]{category}, this);
	}
	
	private synchronized void _clearChildren()
	{
		mChildren.clear();
	}
	
	public boolean _containsChild(Database database)
	{
		return mChildren.containsKey(database);
	}
	
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) 
	{
		return null;
	}
	
	public synchronized AcceleratorCategory getChild(Database database)
	{
		return mChildren.get(database);
	}

	// don't change this!
	public synchronized Hashtable<Database, AcceleratorCategory> getChildren() 
	{
		return mChildren;
	}

    public String getName()
    {
      // Constant name; it is also the sort key when the root itself is a parent in a batch.
      return "cAcceleratorRoot";
    }

	public synchronized boolean hasChildren() 
	{
		return !mChildren.isEmpty();
	}

	/**
	 * Only empties the table; no events are fired.
	 */
	public void _refresh() 
	{
		_clearChildren();
	}
	
	public void removeChild(Database database)
	{
		AcceleratorCategory cat = null;
		synchronized(this)
		{		
			cat = mChildren.remove(database);
		}
		// A DELETED event is fired only if the database actually had a category.
		if (cat!=null)
			fireChangeEvent(IAcceleratorModelListener.EventType.DELETED, new IAqtDseNode[]{cat}, this);
	}
	
    public void addModelListener(final IAcceleratorModelListener listener)
    {	
    	// Listener list changes also happen on the UI thread, switching there with syncExec when
    	// needed; a listener already present is not added twice.
    	if (Display.getCurrent() != null)
		{			
			synchronized (mListeners) 
			{
				if (!mListeners.contains(listener))
					mListeners.add(listener);
			}
		}
		else
		{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() 
			{
				public void run() 
				{	
					addModelListener(listener);
				}
			});
		}			
    }
    
    public void removeModelListener(final IAcceleratorModelListener listener)
    {
    	if (Display.getCurrent() != null)
		{			
			synchronized (mListeners) 
			{
				while (mListeners.remove(listener));
			}
		}
		else
		{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() 
			{
				public void run() 
				{
					removeModelListener(listener);
				}
			});
		}			
    }
    
	public void removeChild(AcceleratorCategory category) 
	{
		boolean removed = false;
		Database database = category.getParent();
		synchronized(this)
		{		
			// A category without a parent database is found by identity among the values;
			// otherwise it is removed by its database key, which removes whatever category is
			// stored under that key.
			if (database==null)
			{
				for (Iterator<Map.Entry<Database, AcceleratorCategory>> iter = mChildren.entrySet().iterator(); iter.hasNext();) 
				{
					Map.Entry<Database, AcceleratorCategory> entry = iter.next();
					if (entry.getValue()==category)
					{
						iter.remove();
						removed = true;
						break;
					}
				}
			}
			else
				removed = mChildren.remove(database)!=null;
		}
		if (removed)
			fireChangeEvent(IAcceleratorModelListener.EventType.DELETED,  new IAqtDseNode[]{category}, null);
	}
	
	public IAqtDseNode getParentAqtNode()
	{
		return null;
	}
	
	public void aboutToClose(ConnectEvent event) 
	{
		// drop the category of the closing database:
	    IConnectionProfile profile = event.getConnectionProfile();

	    IManagedConnection managedConnection =
	      profile.getManagedConnection(ConnectionInfo.class.getName());
		
	    // Only databases recorded by okToClose for this connection are handled: the profile's
	    // DatabaseCache is closed and the category dropped, without firing an event.
	    if (managedConnection!=null)
	    {
		    Database database = mClosingConnections.get(managedConnection);
		    if (database!=null)
		    {
				synchronized(this)
				{
			      	DatabaseCache cache = DatabaseCache.getInstance(event.getConnectionProfile());
			      	if (cache!=null)
			        	cache.close();
					mChildren.remove(database);
				}
				synchronized(mClosingConnections)
				{
		            mClosingConnections.remove(managedConnection);
				}
		    }
	    }
	}
	
	/**
	 * Databases of connections that are closing, filled by okToClose and consumed by aboutToClose.
	 */
	private final Hashtable<IManagedConnection, Database> mClosingConnections = new Hashtable<IManagedConnection, Database>();
	public void closed(ConnectEvent event) 
	{
		// nothing to do here
	}

	public void modified(ConnectEvent event) 
	{
	}

	public boolean okToClose(ConnectEvent event) 
	{
	    IConnectionProfile profile = event.getConnectionProfile();

	    IManagedConnection managedConnection =
	    	profile.getManagedConnection(ConnectionInfo.class.getName());
	    // Always returns true, so closing is never vetoed; the call only records the connection's
	    // shared database for aboutToClose. Errors while reading the connection are logged as info
	    // and do not stop the close.
	    if (managedConnection!=null)
	    {
		    try {
		    	ConnectionInfo ci = (ConnectionInfo)managedConnection.getConnection().getRawConnection();
		    	if (ci!=null)
		    	{
		    		Database database = ci.getSharedDatabase();
				    if (database!=null)
				    {
				        synchronized(mClosingConnections)
				        {
				        	mClosingConnections.put(managedConnection, database);
				        }
				    }
		    	}
			} 
		    catch (Exception e) 
			{
				ErrorHandler.logInfo("Error while closing database connection:", e);
			}
	    }
		return true;
	}

	public void opened(ConnectEvent event) 
	{
		// nothing to do here
	}
}
