/*
 * Loads one property's values for model objects on a background thread and caches them, so callers
 * get a finished value or a pending marker without blocking for long. getValue checks the
 * identity-keyed cache, then the queue, and otherwise queues the object; if the queue was empty,
 * it waits up to SHORTTIME ms on the instance monitor. The worker thread started by the
 * constructor takes the queue head and loads it with PropertyValueLoaderImpl. workdone then
 * removes the object from the queue, caches its value, marks the model's properties changed and
 * notifies. All shared state is guarded by this object's monitor, and stop ends the worker at its
 * next check of running.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListLabelProvider;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class PropertyLoadQueue
{
	private final ObjectListModel model;
	private final String propid; // property id
	public final PropertyInfo propinfo; // property info
	/**
	 * Volatile because stop sets it without holding the monitor and the worker loop reads it.
	 */
	private volatile boolean running = true; // controls the worker thread
	/**
	 * Holds objects waiting for a load or being loaded; the head stays here while it loads and is
	 * removed only in workdone, so valueAvailable reports false during the load.
	 */
	private final List<Object> workqueue; // what to work next
	/**
	 * Finished results keyed by object identity; a value may be "" after a failed load, or a
	 * CustomPropertyException.
	 */
	private final Map<Object,Object> values; // value cache
	private final Thread worker; // worker thread
	private int workcount = 0; // processed object count, for tracing
	
	private final Map<Object,Object> valuecache; // values seen by the worker, for tracing
	private static final String VALUE_PENDING_STRING = IAManager.ObjectListView_wait;
	
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	public PropertyLoadQueue(ObjectListModel model, String propid)
	{
		this.workqueue = new LinkedList<Object>();
		this.values = new IdentityHashMap<Object,Object>();
		this.valuecache = new IdentityHashMap<Object,Object>();
		this.worker = new Thread(new Runnable(){
			public void run() {
				while(running)
				{
					Object obj = getWorkObject();
					if(null==obj)
					{
						break;
					}
					
					if(ObjectListLabelProvider.DEBUG_TRACING)
					{
						workcount ++;
						valuecache.get(obj);
						ObjectListLabelProvider.trace("Worker processing "+propid+"value for "+context(obj));
					}
					
					// Stays "" when loading throws anything other than a CustomPropertyException;
					// that result is cached like any other, so getValue does not queue the object
					// again.
					Object value = "";
					try {
						// A new loader is built for each object from the model's context as it is
						// at load time.
						final PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl(PropertyLoadQueue.this.model.context);
						value = pvloader.getPropertyValue(obj, propid);
					} catch(Exception e) {
					    // keep a custom property exception as the value so that its detail can be displayed;
					    // for the other exceptions the value stays ""
						if(e instanceof CustomPropertyException)
						    value = e;
					}
					// workdone is synchronized, so the removal from the queue and the caching of
					// the value happen together as seen by getValue and valueAvailable.
					workdone(obj,value);
					
					if(ObjectListLabelProvider.DEBUG_TRACING)
					{
						valuecache.put(obj, value);
					}
				}
			}
		});
		this.model = model;
		this.propid = propid;
		this.running = true;
		
		propinfo = PropertyRegistry.getPropertyInfo(propid);
		
		// Started last so that model, propid and propinfo are assigned before the worker can read
		// them.
		worker.start();
	}
	
	public void stop()
	{
		running = false;
	}
	
	/**
	 * Waits on this object's monitor and releases it meanwhile, so other synchronized methods can
	 * run. If howlong is zero or less, it waits until notified; otherwise it waits up to howlong
	 * ms. When hard is true, an early wakeup from notify or an interrupt goes back to waiting
	 * until the deadline; when it is false, one wakeup returns.
	 */
	private synchronized void nap(int howlong, boolean hard)
	{
		if(ObjectListLabelProvider.DEBUG_TRACING)
		{
			ObjectListLabelProvider.trace("napping("+howlong+") - hard="+hard);
		}
		
		long deadline = System.currentTimeMillis() + howlong;
		do
		{
			try {
				if(howlong<=0)
				{
					wait();
				}
				else
				{
					long timeleft = deadline - System.currentTimeMillis();
					if(timeleft>0)
						wait(timeleft);
				}
			} catch (InterruptedException e) {
				// anticipated - may wake early
			}
		} while(hard && deadline>System.currentTimeMillis());
	}
	
	private String context(Object obj)
	{
		String ret = "?";
		if(obj instanceof Table)
			ret = ((Table)obj).getName();
		ret += "["+propid+"]";
		return ret;
	}

	private synchronized boolean queueWorkObject(Object obj)
	{
		workqueue.add(obj);
		// Wakes the worker if it is waiting in getWorkObject for work.
		notify();
		// true when the queue was empty before this object was added
		if(1==workqueue.size())
			return true;
		return false;
	}
	
	private synchronized Object getWorkObject()
	{
		// The one-second naps mean that running is checked again at least once a second, so an
		// idle worker notices stop.
		for(;running&&workqueue.isEmpty();)
		{
			if(ObjectListLabelProvider.DEBUG_TRACING)
			{
				ObjectListLabelProvider.trace("["+propid+"] Worker - waiting for work");
			}
			
			nap(1000,false);
		}
		if(!running)
			return null;
		// Peeks without removing; workdone removes the object once its value is stored.
		Object obj = workqueue.get(0);
		
		if(ObjectListLabelProvider.DEBUG_TRACING)
		{
			ObjectListLabelProvider.trace("["+propid+"] Worker - working "+context(obj));
		}
			
		return obj;
	}
	
	public synchronized boolean valueAvailable(Object obj)
	{
		// True only after the load has finished; an object that is queued or loading reports
		// false.
		boolean ret = (!workqueue.contains(obj) && values.containsKey(obj));
		
		if(ObjectListLabelProvider.DEBUG_TRACING)
		{
			ObjectListLabelProvider.trace("prop valueAvailable " + context(obj) + " " + ret);
		}
		
		return ret;
	}
	
	/**
	 * Called from getValue with the monitor held; nap releases it so the worker can enter
	 * workdone. Example: with a timeout of 10 and no value, it returns as soon as the value
	 * appears, or returns the map's entry (still null) once 10 ms have passed.
	 */
	private synchronized Object getValueObject(Object obj, int firstvalue_timeout)
	{
		Object value = values.get(obj);
		
		// wait a short time for the first value; if it does not arrive
		// before the deadline, return whatever is present
		if(firstvalue_timeout!=0&&null==value)
		{
			long deadline = System.currentTimeMillis()+firstvalue_timeout;
			while(null==value)
			{
				long timeleft = deadline-System.currentTimeMillis();
				if(timeleft<=0)
					return values.get(obj);
				
				if(ObjectListLabelProvider.DEBUG_TRACING)
				{
					ObjectListLabelProvider.trace("First value - napping "+firstvalue_timeout + " " + context(obj));
				}
				
				nap(firstvalue_timeout,false);
				
				if(ObjectListLabelProvider.DEBUG_TRACING)
				{
					ObjectListLabelProvider.trace("First value - waking "+context(obj));
				}
				
				value = values.get(obj);
			}
		}
		
		return value;
	}
	
	private synchronized void workdone(Object obj, Object value)
	{
		workqueue.remove(obj);
		values.put(obj, value);
		
		// mark the view dirty
		model.setPropertiesChanged();
		
		// wake up anyone blocking on this
		notify();
	}
	
	/**
	 * The longest time getValue waits for a first value when the object went into an idle queue.
	 */
	private static final int SHORTTIME = 10; // ms
	
	public synchronized Object getValue(Object obj)
	{
		// already have the value
		if(values.containsKey(obj))
			return values.get(obj);
		
		if(workqueue.contains(obj))
		{
			// already queued, no value yet
			return VALUE_PENDING_STRING;
		}
		
		Object ret = null;
		// The caller waits only when the queue was empty, because the new object is then the
		// worker's next job; otherwise it returns the pending marker at once.
		if(queueWorkObject(obj))
		{
			// empty queue case
			ret = getValueObject(obj,SHORTTIME);
		}
		// There is still no cached value after the wait, or there was no wait; workdone will cache
		// the value later and call model.setPropertiesChanged.
		if(!values.containsKey(obj))
			return VALUE_PENDING_STRING;

		return ret;
	}
}
