package com.ibm.datatools.dsoe.ui.wcc.lazy;

import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 
 * This class help loading information lazily and asynchronously
 * by two separate threads for specific Workload or Task objects. 
 * One thread is used to load information and another is
 * to notify UI to refresh.
 * 
 * @see LazyWorkloadInfo
 * @see LazyWorkloadInfoFactory
 * 
 *
 */
public class LazyWorkloadInfoGetter {
	
	//dynamic updating priority queue
	private Queue<LazyWorkloadInfo> updateQueue;
	
	//key: Workload or Task object, value: LazyWorkloadInfo object
	private Map<Object,LazyWorkloadInfo> lazyInfoMap;
	
	//whether the new information has been loaded or not.
	private boolean isNewInfoLoad;
	
	//whether UpdateQueue needs to be redordered or not.
	private boolean isSortByPriority;
	
	/**
	 * lazy updater
	 * @see Loader
	 */
	private OSCUserThread loader;
	
	/**
	 * Thread used to refresh UI automatically
	 * @see Updater
	 */
	private OSCUserThread updater;
	
	
    /**
     * 
     * start updating task.
     * 
     * @param object Workload or Task object
     * @param loader
     * @param listener used to refresh UI.
     */
	synchronized public void start(Object object,ILazyWorkloadInfoLoader loader,IRefreshListener listener){
		List<Object> list = new ArrayList<Object>(1);
		list.add(object);
		
		start(list, loader, listener);
	}
	
	   /**
     * 
     * start updating task.
     * 
     * @param list Each element is Workload or Task object.
     * @param loader
     * @param listener
     */
	synchronized public void start(List list,ILazyWorkloadInfoLoader loader,IRefreshListener listener){
		//stop last operator
		stopLastUpdate();
		
		// Fresh collections are built on every start, so threads from an earlier run that are
		// still finishing keep their old references cleared by stopLastUpdate.
		this.lazyInfoMap=new Hashtable<Object,LazyWorkloadInfo>();
		this.updateQueue=new ConcurrentLinkedQueue<LazyWorkloadInfo>();
		
		//if empty, do nothing
		if(list==null||list.isEmpty()){
			// On an empty or null list no threads are started, and the old ones were already
			// cancelled.
			return;
		}
		
		
		Iterator iterator = list.iterator();
		 while(iterator.hasNext()){
			 Object object = iterator.next();
			 LazyWorkloadInfo lazyInfo=LazyWorkloadInfoFactory.getInstance()
			 .createLazyUpdateInfo(object);
			 
			 lazyInfoMap.put(object, lazyInfo);
			 // The order in the queue is the order of the list; priority matters only after
			 // loadFirst forces a re-sort.
			 updateQueue.add(lazyInfo);
		 }
		 
		 // The field shadows the parameter of the same name; the new Loader wraps the parameter,
		 // not the old thread.
		 this.loader = new Loader(loader);
		 this.loader.start();
		 
		 this.updater = new Updater(listener);
		 this.updater.start();
	}
	
	 /**
	 * get the corresponding LazyWorkloadInfo of the workload.
	 * 
	 * @param workload
	 * @return
	 * @see LazyWorkloadInfo
	 */
	public LazyWorkloadInfo getLazyWorkloadInfo(Workload workload){
		// Returns null before the first start or when the workload was not in the started list.
		if(lazyInfoMap!=null){
			return lazyInfoMap.get(workload);
		}
		
		return null;
	}
	
	/**
	 * set the the Workload or Task object that should load first.
	 * 
	 * @param updatingObject
	 */
	public void loadFirst(Object updatingObject){
		// Throws NullPointerException if called before any start, since lazyInfoMap is still null
		// then.
		LazyWorkloadInfo lazyInfo=lazyInfoMap.get(updatingObject);
		if(lazyInfo!=null){
			// Zero sorts ahead of every number handed out by the factory, since those start at
			// zero and only grow; ties keep their list order because the sort is stable.
			lazyInfo.setPriority(0);
			isSortByPriority=true;
		}
	}
	
	/**
	 * Clean old status before a new operator is started.
	 */
	private void stopLastUpdate(){
		/*
		 * clean data
		 */
		if (lazyInfoMap != null) {
			lazyInfoMap.clear();
		}

		if (updateQueue != null) {
			updateQueue.clear();
		}

		this.isNewInfoLoad = false;

		/*
		 * stop thread
		 */

		if (this.loader != null) {
			// Cancellation is only a flag checked at the top of each loop, so a load already
			// running finishes first.
			this.loader.cancelThread();
		}

		if (this.updater != null) {
			this.updater.cancelThread();
		}
	}
	
	
	
	 /**
	 *  The thread used to load information lazily and sequentially according to 
	 *  the priority. A new information is loaded in each loop.
	 *
	 */
	class Loader extends OSCUserThread{

		private ILazyWorkloadInfoLoader lazyLoader;
		
		// the queue of the run that created this loader
		private final Queue<LazyWorkloadInfo> updateQueue=LazyWorkloadInfoGetter.this.updateQueue;
		
		public Loader(ILazyWorkloadInfoLoader lazyLoader){
			this.lazyLoader=lazyLoader;
			setDaemon(true);
		}
		
		@Override
		public void run() {
			// The head is peeked, loaded, and only then polled, so the Updater sees a non-empty
			// queue while the last item is still loading.
			while(!updateQueue.isEmpty()&&!isCanceled()){
				//get the highest priority object
				LazyWorkloadInfo lazyInfo = updateQueue.peek();
				Object object=lazyInfo.getUpdatingObject();
				// Looks the info up again through the map, so the object passed to the loader is
				// the one this getter holds.
				lazyInfo=lazyInfoMap.get(object);
				
				isNewInfoLoad=lazyLoader.loadInfo(object,lazyInfo)||isNewInfoLoad;
				
				//After information is loaded, remove it from the queue
				updateQueue.poll();
				
				//if priority is changed, the queue need to be sorted
				if(isSortByPriority){
					sortUpdateQueue();
					isSortByPriority=false;
				}
			}
		}
		
		/**
		 * priority of some object has changed, then sort the latest queed.
		 */
		private void sortUpdateQueue(){
			// Copies the queue, sorts the copy, appends it and then polls off the old entries, because
			// ConcurrentLinkedQueue keeps insertion order and cannot sort itself.
			List<LazyWorkloadInfo> lazyInfoList = new ArrayList<LazyWorkloadInfo>(updateQueue);
			
			Collections.sort(lazyInfoList, new Comparator<LazyWorkloadInfo>(){

				public int compare(LazyWorkloadInfo object1,
						LazyWorkloadInfo object2) {
					
					// Plain subtraction is fine while priorities stay small, non-negative
					// counters; very far apart values would overflow.
					return object1.getPriority()-object2.getPriority();
				}
			});
			
			updateQueue.addAll(lazyInfoList);
			for(int i=0;i<lazyInfoList.size();i++){
				updateQueue.poll();
			}
			
		}
		
	}
	
	/**
	 * <p>
	 * Thread used to refresh UI 2 seconds latter to reduce cost.
	 * If nothing update, UI is not refreshed.
	 * </p>
	 *
	 * 
	 */
	class Updater extends OSCUserThread{
		 private IRefreshListener lazyListener;
		 
		 //whether refresh page for the first time.
		 private boolean updateForFirstTime;
		 
		 public Updater(IRefreshListener lazyListener){
			this.lazyListener=lazyListener;
			setDaemon(true);
			this.updateForFirstTime=true;
		 }
		 
		 @Override
		public void run() {
			 while(!updateQueue.isEmpty()&&!isCanceled()){
				 try {
					// An interrupt only cuts the wait short; the loop then checks the queue and
					// the cancel flag again.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				
				// The first pass refreshes even with no new data, so the page is drawn about two
				// seconds after start.
				if(isNewInfoLoad||updateForFirstTime){
					lazyListener.refresh();
					isNewInfoLoad=false;
					updateForFirstTime=false;
				}
			 }
			 
			// One last refresh after the queue empties, so the final load shows even if it came
			// after the last check.
			lazyListener.refresh();
		}
		
	}

}
