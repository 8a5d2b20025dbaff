/*
 * Keeps an object list's contents in step with the container chosen in its context, loading
 * containers in background jobs. loadElements starts at most one ObjectListLoaderJob per container
 * and tracks it in loadsPending. The job pushes partial results back through setContents(parent,
 * contents), which shows them only while that container is still the current one. finishLoadJob
 * then moves the container into containersLoaded and notifies listeners. contextChanged switches
 * to a new container, reusing a pending job's partial contents or an already-loaded FlatFolder's
 * contents, and statically registered providers serve containers that are not FlatFolders.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.ui.PlatformUI;

public class ObjectListLoader extends ObjectListContentSource {
	
	/**
	 * Shared by every loader; a job tries them in registration order and takes the first non-null
	 * result.
	 */
	protected static List<IStructuredContentProvider> providers = new ArrayList<IStructuredContentProvider>();

	public static void registerAdditionalContent(IStructuredContentProvider provider) {
		providers.add(provider);
	}
	
	/**
	 * Guarded by synchronizing on this map in loadElements, removeLoadJob, elementsLoading and
	 * finishLoadJob.
	 */
	private final Map<Object, ObjectListLoaderJob> loadsPending = new HashMap<Object, ObjectListLoaderJob>();
	private final Set<Object> containersLoaded = new HashSet<Object>();
			
	/**
	 * Only the job held here forwards its partial results to the view.
	 */
	protected ObjectListLoaderJob currentLoad = null;
	
	public ObjectListLoader() {
		super(null);
	}
	
	public void dispose() {
		currentLoad = null;
		loadsPending.clear();
		containersLoaded.clear();
		super.dispose();
	}
	
	public void contextChanged(final ObjectListContext newcontext) {
		if(context != null && context.equals(newcontext))
			return;

		// newcontext must be non-null because its container is dereferenced. Contents come from a
		// pending job, or from a FlatFolder that is already loaded; otherwise null is shown and no
		// load is started here.
		final ObjectListLoaderJob loadjob = loadsPending.get(newcontext.container);
		currentLoad = loadjob;
		Object[] contents = (Object[])null;
		if(loadjob != null) {
			contents = loadjob.contents;
		} else if(newcontext.container instanceof FlatFolder) {
			final FlatFolder folder = (FlatFolder)newcontext.container;
			if(folder.isContentsLoaded()) {
				contents = folder.getContents();
			}
		}

		setContext(newcontext);
		setContents(contents);
	}
	
	public boolean loadInProgress(){
		if(currentLoad != null && currentLoad.loadInProgress){
			return true;
		}else{
			return false;
		}
	}
	
	public void reload(){
		// Requires a context to be set; a container that is already loaded and still holds its
		// contents is only redisplayed.
		loadElements(context.container);
	}
	
	public Object[] loadElements(Object container) {
		// A loaded FlatFolder that has since dropped its contents loses its mark and falls through
		// to a fresh load; a loaded container that is not a FlatFolder also loads again.
		if(containersLoaded.contains(container)) {
			if(container instanceof FlatFolder) {
				final FlatFolder folder = (FlatFolder)container;
				if(folder.isContentsLoaded()) {
					if(context.container == container)
						setContents(folder.getContents());
					return folder.getContents();
				} else {
					containersLoaded.remove(folder);
				}
			}
		}
		ObjectListLoaderJob loadjob = null;
		// Lookup and insert share one lock, so concurrent callers for the same container get one
		// job; later callers receive its contents so far, which may be null.
		synchronized(loadsPending) {
			loadjob = loadsPending.get(container);
			if(loadjob != null)
				return loadjob.contents;
			loadjob = new ObjectListLoaderJob(this, container, 
					IAManager.ObjectListContentProvider_loading);
			loadsPending.put(container, loadjob);
			
			// Close the cancel information dialog once the job has finished
			loadjob.addJobChangeListener(new JobChangeAdapter(){
			public void done(IJobChangeEvent event) {
				 // done need not run on the UI thread, so the dialog is closed through asyncExec
				 // on the workbench display.
				 final MessageDialog cancelInfoDialog = ((ObjectListLoaderJob)event.getJob()).getCancelInfoDialog();
				 if ( cancelInfoDialog != null )
				 	PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable(){
							    	public void run(){
							    		cancelInfoDialog.close();
							    	}
				 				});
			  }
			});			
		}
		// Scheduled outside the lock. The caller gets EMPTY_CONTENTS now and later results arrive
		// through setContents and the content listeners.
		if(context != null && context.container == container)
			currentLoad = loadjob;
		// Marks it as a user job so the platform shows its progress to the user.
		loadjob.setUser(true);
		loadjob.schedule();
		return EMPTY_CONTENTS;
	}
	
	/**
	 * Forgets a container's pending load and its loaded mark, so that the next request loads it again.
	 */
	public void removeLoadJob(Object container) {
		synchronized(loadsPending) {
			ObjectListLoaderJob loadjob = loadsPending.remove(container);
			if (loadjob != null) {
				loadjob.cancel();
				if (currentLoad == loadjob)
					currentLoad = null;
			}
			containersLoaded.remove(container);
		}
	}

	/**
	 * True from the moment loadElements registers a job until finishLoadJob or removeLoadJob
	 * removes it.
	 */
	public boolean elementsLoading(Object parent) {
		synchronized(loadsPending) {
			return loadsPending.containsKey(parent);
		}
	}
	
	/**
	 * Removing the pending entry before notifying means listeners see elementsLoading(parent) as
	 * false. Listeners run outside the lock: they wait for the UI thread, which may be waiting for it.
	 */
	protected void finishLoadJob(Object parent) {
		synchronized(loadsPending) {
			loadsPending.remove(parent);
			containersLoaded.add(parent);
		}
		notifyContentListeners();
	}
	
	protected void setContents(Object parent, Object[] contents) {
		// Results for a container no longer in view are dropped here; the job still keeps them in
		// its own contents for a later contextChanged.
		if(context.container == parent)
			setContents(contents);
	}
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}     
}
