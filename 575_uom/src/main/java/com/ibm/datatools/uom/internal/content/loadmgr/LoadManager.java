package com.ibm.datatools.uom.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.LoadManagerStatus;

import com.ibm.datatools.internal.core.prs.PRSDebug;
import com.ibm.datatools.internal.core.util.CatalogLoadStatus;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * LoadManager supports loading a flat folder (i.e. a folder that contains a
 * list of related objects) using a pipeline of loaders. A pipeline might be,
 * for example, to load tables from a schema, and then load indexes from the
 * tables. In this example, index loader would be called for each table retrieved
 * by the table loader.
 * <p>
 * The number of loaders in the pipeline is unlimited.
 * <p>
 * A loader is a ChildrenLoader, which specifies a load method that
 * takes a parent object and returns an array of children for the parent.
 * In the example above, two loaders would be required,
 * one for tables and one for indexes.
 *
 * <p>
 * To use LoadManager:
 * <p>
 * <ul>
 * <li>create folder which will accept top-level children</li>
 * <li>(optional) create load listener</li>
 * <li>create ChildrenLoader implementations in desired order of execution</li>
 * <li>call LoadManager.load specifying the flat folder, the listener
 *     and the ChildrenLoaders in order of execution</li>
 * </ul>
 * <p>
 * The load method creates a thread for each
 * loading level, with ChildrenLoader objects accessed by each
 * thread. Any loader implementation must allow for
 * multithreaded access.
 * 
 * <b>Execution flow:</b>
 * <p>
 * Each loader is wrapped in a LevelLoader instance that
 * maintains a queue of objects that are waiting to be loaded. Each LevelLoader
 * provides the queue of output objects as the input objects for the next level
 * in the pipeline.
 * <p>
 * All LevelLoaders are linked together in a chain, with the roots
 * of the branch as the input to the highest-level LevelLoader. When
 * LevelLoader is started, it starts a thread to execute its ChildrenLoader.
 * The tricky part is in the thread: to obtain a new input
 * object, it does 'getNext' from its input to obtain that source object.
 * So from the most-recently started LevelLoader thread, the actual execution
 * proceeds ripple-style through all the levels of the tree until the roots
 * are reached, and if any of the LevelLoader queues are empty then
 * 'getNext' invocations are blocked until the next lower-level queue has
 * object(s) again.
 * 
 * @see SubsetFolderLoadUtility
 * @see ILoadManagerListener
 * @see LoadManagerStatus
 * @see ILoadChildren
 */
public class LoadManager {
	/**
	 * Both flags are mutable statics shared by every load in the process, so turning them on
	 * affects all concurrent loads.
	 */
	public static boolean REPORT_STATS = false;
	public static boolean tracing = false;

	private FlatFolder folder;
	private Object loadData = null;
	private final ChildrenLoader[] loaders;
	private final Object[] roots;
	private List<Object> parents;
	private final ILoadManagerListener loadListener;
	/**
	 * These three fields are written by worker threads through setError and read by the calling
	 * thread without a shared lock.
	 */
	private boolean error = false;     // error encountered during loading?
	private Throwable exception = null; // if so, caught exception
	private String errorContext = null;// if so, loader in context

	/**
	 * Constructs a LoadManger for the specified folder and root objects, and start the
	 * load process (the load does not occur asynchronously).
	 * An optional load listener may be provided to receive
	 * progress updates, and a list of ChildrenLoaders defining the load sequence
	 * must be provided.
	 * 
	 * @param folder FlatFolder to receive children
	 * @param listener LoadManagerListener to receive load progress updates (or 'null')
	 * @param loaders the ChildrenLoaders in the desired execution sequence
	 */
	public static void load (FlatFolder folder, ILoadManagerListener listener, ChildrenLoader... loaders) {
		// A null data value is passed to every loader's load call as its data argument.
		load(folder, null, listener, loaders);
	}

	public static void load (FlatFolder folder, Object data, ILoadManagerListener listener, ChildrenLoader... loaders) {
		LoadManager mgr = new LoadManager(folder, data, listener, loaders);
		mgr.load();
	}
	
	/**
	 * Constructs a new LoadManager using a folder to accept root loaded objects,
	 * and the given ChildrenLoaders.
	 * <p>
	 * (A set of built-in loaders exist in SubsetFolderLoadUtility for common uses.)
	 * 
	 * @param folder FlatFolder to receive children
	 * @param data client-supplied data for Loaders
	 * @param listener ILoadManagerListener for load status updates
	 * @param loaders list of ChildrenLoaders for root objects and down
	 */
	private LoadManager (FlatFolder folder, Object data, ILoadManagerListener listener, ChildrenLoader... loaders) {
		this.loadListener = listener;
		this.folder = folder;
		this.loaders = loaders;
		this.loadData = data;
		
		// Loaders subset tree navigation is based on the root objects of the
		// flat folder.
		this.roots = this.folder.getRootObjects();
	}

	/**
	 * Constructs a new load manager which will load a set of given root objects.
	 * <p>
	 * (A set of built-in loaders exist in SubsetFolderLoadUtility for common uses.)
	 * 
	 * @param roots array of Object entries to use as input to the 
	 * first-specified ChildrenLoader.
	 * @param listener a LoadManagerListener to receive load status updates
	 * @param loaders list of ChildrenLoaders to execute against the input objects
	 */
	private LoadManager (Object[] roots, ILoadManagerListener listener, ChildrenLoader... loaders) {
		this.roots = roots;
		this.loadListener = listener;
		this.parents = null;
		this.loaders = loaders;
	}

	/**
	 * Constructs a new load manager which will load a single root
	 * object through a series of ChildrenLoaders.
	 * <p>
	 * (A set of built-in loaders exist in SubsetFolderLoadUtility for common uses.)
	 * 
	 * @param root root object to use when driving loads
	 * @param listener a LoadManagerListener to receive load status updates
	 * @param loaders list of ChildrenLoaders to execute against input objects
	 */
	private LoadManager (Object root, ILoadManagerListener listener, ChildrenLoader... loaders) {
		this(new Object [] { root }, listener, loaders);
	}

	private boolean isDone () {
		// parents stays null until load runs and is emptied only by the caller; an empty non-null
		// list means a previous load already finished.
		if ((parents != null) && parents.isEmpty())
			return true;
		return false;
	}
	
	/**
	 * Executes the set of ChildrenLoaders in the list, starting by
	 * loading root objects. Load can be started multiple times, but
	 * will do nothing if already completed previously.
	 */
	private void load () {
		// A second call on the same manager is a no-op only when parents is empty; with non-empty
		// roots the list is never drained, so a repeated call reloads.
		if (isDone ())
			return;

		// Create a LevelLoader for each loader passed to the LoadManager, but
		// begin execution at level 0.
		this.parents = new ArrayList<Object> ();
		// Null roots yield an empty root queue, so every level finishes immediately and the folder
		// is set to an empty array.
		if (this.roots != null) {
			for (Object root : this.roots) {
				parents.add(root);
			}
		}

		// Collect the child objects into an array.
		List<Object> list = new ArrayList<Object>();
		accumulateChildren(list);
		// Now add the accumulated children (if any) to the FlatFolder.
		if (this.folder != null)
		{
			Object[] listarray = list.toArray();
			folder.setContents(listarray);
		}
	}

	/**
	 * Execute a set of loaders, starting from the root objects, and
	 * accumulate the output objects in given list.
	 *
	 * @param list list to accumulate children into
	 * @return always true
	 */
	private boolean accumulateChildren (List<Object> list)
	{
		LoadManagerStatus progressInfo = new LoadManagerStatus ();
		
		// Create the top (roots) level LevelLoader instance from the roots,
		// then create remaining LevelLoaders in a chain from the first one,
		// and start them all most-recent to least.
		LevelLoader lastlevel = new LevelLoader (parents);
		// With zero loaders the roots level itself is returned, so the roots are copied straight
		// into the result. With N loaders the chain has N+1 levels, e.g. two loaders give levels
		// 0, 1 and 2.
		for (int level = 0; level < loaders.length; ++level)
		{
			LevelLoader newlevel = new LevelLoader (lastlevel, loaders [level]);
			lastlevel = newlevel;
		}
		// Starting the last level starts every lower level first, so all worker threads run before
		// this thread blocks in getNext.
		lastlevel.start ();
		
		while (true) {
			// getNext blocks until the last level has output or is done; null means every level
			// above has drained.
			Object obj = lastlevel.getNext ();
			// On error the loop stops at once, so objects already queued but not yet taken are
			// dropped from the result.
			if (error || (obj == null))
				break;
			list.add(obj);
			if (tracing) {
				String objname = (obj instanceof SQLObject) ? ((SQLObject)obj).getName () : "?";
				PRSDebug.trace("LM: AddChild[" + list.size () + "] " + objname);
			}

			if (this.loadListener != null) {
				// The same status object is reused and its item list only grows, so each update
				// carries every object added so far.
				progressInfo.items.add(obj);
				loadListener.update(progressInfo);
			}
		}
		
		if (tracing) {
			PRSDebug.trace("LM: Load complete");
			dumpLoadStats (lastlevel);
		}
		if (this.loadListener != null) {
			// The final update is always sent, even after an error, so a listener can rely on
			// seeing complete set to true exactly once.
			progressInfo.complete = true;
			if (this.error) {
				progressInfo.error = true;
				progressInfo.exception = this.exception;
				progressInfo.errorContext = this.errorContext;
			}
			
			loadListener.update(progressInfo);
		}
		return true;
	}
	
	/**
	 * Print diagnostic information about the last load execution to stdout.
	 * For now, this only shows the count of objects at each level.
	 * @param lastlevel
	 */
	private static void dumpLoadStats (LevelLoader lastlevel) {
		while (lastlevel != null) {
			System.out.println("Level " + lastlevel.level + ":" + lastlevel.count);
			lastlevel = lastlevel.nextlevel;
		}
	}
	
	/**
	 * One stage of the pipeline: a queue of output objects guarded by this instance's monitor,
	 * filled by its own worker and drained by the level above or by the caller.
	 */
	private class LevelLoader {
		private final LevelLoader nextlevel;
		private final List<Object> children;
		private boolean done;
		private Object parent;
		private final ChildrenLoader loader;
		private Thread worker;
		private final int level;
		/**
		 * count is incremented only for children reported through the listener, so the statistics
		 * omit children returned in the array.
		 */
		public int count;

		private LevelLoader () {
			this.nextlevel = null;
			this.loader = null;
			this.children = new ArrayList<Object> ();
			this.level = 0;
			this.count = 0;
			this.parent = null;

			setDone (false);
		}

		/**
		 * Creates a "levelloader" instance that is actually the
		 * final queue of top-level (root) objects. This instance
		 * has no worker thread.
		 * 
		 * @param objs
		 */
		public LevelLoader (Collection<Object> objs)
			{
				this ();
				this.children.addAll(objs);
				// The roots queue is marked done from the start, so level 1 stops as soon as it
				// has taken every root.
				this.setDone(true);
			}
		
		public LevelLoader (LevelLoader nextlevel, ChildrenLoader loader)
		{
			this.nextlevel = nextlevel;
			this.loader = loader;
			// Level numbers rise away from the roots: roots are 0, the first loader is 1.
			this.level = nextlevel.level + 1;

			setDone (false);

			this.children = new ArrayList<Object> ();

			// The thread is created but not started here; start() must be called on the last level
			// to start the chain.
			this.worker = new Thread (new Runnable() {
				public void run () {
					doWork ();
				}}, "Level loader");
			
			if (tracing)
				PRSDebug.trace("LL worker thread id=" + worker.getId());
		}
		
		/**
		 * Worker thread for this LevelLoader instance.
		 * Loops to load children of each parent passing through
		 * the pipeline until the input level is exhausted.
		 */
		private void doWork () {
			while (true) {
				if (tracing)
					PRSDebug.trace (traceContext () + " calling getNext()");
				// parent is a field, not a local, so traceContext can name the object currently
				// being loaded.
				parent = nextlevel.getNext ();
				if (parent == null) {
					if (tracing)
						PRSDebug.trace (traceContext () + " done");
					// Done is set only after the input is exhausted, so the level above keeps
					// waiting while this queue is empty and loading continues.
					setDone (true);
					break;
				}
				if (tracing)
					PRSDebug.trace (traceContext () + " loading");
				try {
					load (parent);
				} catch (RuntimeException e) {
					setError (loader.getName (), e);
					break;
				}
			}
		}

		/**
		 * Return a string for use in trace writing.
		 * <p>
		 * The first time the wrap-up processing is done and done
		 * is set, parent is null.
		 * 
		 * @return trace context string
		 */
		private String traceContext () {
			String objname = (parent instanceof SQLObject) ? ((SQLObject)parent).getName () : "?";
			String typename = (parent instanceof SQLObject) ? parent.getClass ().getSimpleName () : "?";
			return "LL[" + this.level + "-" + typename + ":" + objname + "]";
		}
		
		/**
		 * Start all loader threads in order of lowest->highest level.
		 * By definition, the 'start' method calls the 'start' of
		 * its nextlevel (lower-level) loader first.
		 */
		public void start () {
			// Recursion reaches the roots level first, so threads start from level 1 upward.
			if (this.nextlevel != null)
				nextlevel.start ();
			if (this.worker != null)
				worker.start ();
		}
		
		private void load (Object container) {
			if (tracing) {
				String objname = (container instanceof SQLObject) ? ((SQLObject)container).getName () : "?";
				PRSDebug.trace("Level" + level + " loading '" + objname + "'");
			}
			/*
			 * Catalog listener callback method will be used to track added
			 * objects in real time. If any objects are added this way, the
			 * loader method return value below is not queued.
			 */
			final int[] parentcount = new int [1]; // mutable counter for the listener
			// The listener runs on whatever thread the loader calls it from and queues children
			// immediately, so the level above can start before this load returns.
			ICatalogLoadListener listener = new ICatalogLoadListener() {
				public void loadStatusChanged(CatalogLoadStatus status) {
					// Add child object if catalog level supports it.
					if (!status.complete) {
						if (status.newitem != null) {
							Object obj = status.newitem.get();
							// Column children are never queued when reported through the listener,
							// though a Column in the returned array is.
							if ((obj != null) && !(obj instanceof Column)) {
								queueObject (obj, true);
								++parentcount[0];
								++count; // bump for profiling/stats
							}
						}
					}
					// newitem is cleared after every call so the same item is not queued twice if
					// the status object is reported again.
					status.newitem = null;
					// Pass error upward to notify Load Manager.
					if (status.error)
						setError (loader.getName (), status.exception);
				}
			};
			// The current parent field is passed, which is the same object as container when
			// called from doWork.
			Object[] levelChildren = loader.load(parent, listener, LoadManager.this.loadData);
			if (levelChildren != null) {
				// If any child arrived through the listener, the returned array is assumed to
				// repeat them and is ignored to avoid duplicates.
				if (parentcount [0] == 0) {
					for (Object obj : levelChildren) {
						queueObject (obj, false);
					}
				}
			}
		}

		private synchronized void queueObject (Object obj, boolean async) {
			children.add(obj);
			if (tracing) {
				String objname = (obj instanceof SQLObject) ? ((SQLObject)obj).getName () : "?";
				PRSDebug.trace(traceContext () + " q" + (async ? "" : "(sync)") + " " + objname);
			}
			// Wakes threads blocked in getNext on this level; the timed wait would also catch the
			// change within 100 ms.
			notifyAll ();
		}

		/**
		 * Set 'done' flag.
		 */
		private synchronized void setDone (boolean yesno) {
			this.done = yesno;
		}
		
		private synchronized void setError (String context, Throwable exception) {
			LoadManager.this.error = true;
			LoadManager.this.exception = exception;
			LoadManager.this.errorContext = context;
			
			// Used to notify all loaders to stop
			done = true;
			if (nextlevel != null)
				nextlevel.setDone(true);
		}
		
		public synchronized Object getNext () {
			// The empty check comes before done, so queued children are still handed out after
			// this level finishes.
			while (children.isEmpty ()) {
				if (done)
					return null;
				try {
					if (tracing)
						PRSDebug.trace(traceContext () + " getNext waiting" + " qsize=" + children.size());
					// The wait is bounded to 100 ms so a done flag set without notify is still
					// seen; interrupts are swallowed and the loop simply rechecks.
					wait (100);
				} catch (InterruptedException e) {
				}
			}
			// Children leave in insertion order, so output keeps the order loaders produced it.
			Object obj = children.remove(0);
			if (tracing) {
				String objname = (obj instanceof SQLObject) ? ((SQLObject)obj).getName () : "?";
				PRSDebug.trace(traceContext () + " getNext returns '" + objname + "'");
			}
			return obj;
		}
	}

	public static String copyright () {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
