package com.ibm.datatools.routines.ui.editors.jar;

import org.eclipse.core.runtime.jobs.Job;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * A multi-page editor for jar(s).
 */
public class MultiPageJarEditor extends MultiPageEditorPart implements org.eclipse.emf.edit.domain.IEditingDomainProvider, com.ibm.datatools.routines.dbservices.IActionListener
{
	/**
	 * Workspace file the editor was opened on; the change listener compares it against
	 * changed files to detect a reload.
	 */
	protected org.eclipse.core.resources.IFile iFile;
	protected Resource res;
	/**
	 * Identity hash of this editor, captured once in init.
	 */
	protected int thisHashCode;
	protected DB2Jar jar;
	protected boolean isReadOnly = false;
	/**
	 * Flags that are written nowhere in the classes shown here.
	 */
	protected boolean iEditorChanging = false;
	protected boolean bFileInput = true;
	protected boolean reloadFlag = false;
	private com.ibm.datatools.routines.editors.JarEditorEditingDomain iEditingDomain;
	protected JarChangeListener resourceChangeListener = null;
	protected GeneralJarTab generalJarTab= null;	
	protected int generalJarPageIndex = -1;
	protected OperationCommand outItem = null;

	/**
	 * inner class for property adapter.
	 */
	protected class JarEditorResourceAdapter extends AdapterImpl
	{
		public JarEditorResourceAdapter()
		{
			super();
		}
		public void notifyChanged(Notification msg)
		{
			switch (msg.getFeatureID(null))
			{
				case Resource.RESOURCE__IS_LOADED : 
					boolean isBeingLoaded = msg.getNewBooleanValue();
					if (isBeingLoaded)
					{
						notifyResourceChanged(msg, isBeingLoaded);
					}
					break;
			}
		}
	}
	/**
	 * Listens for workspace changes and reloads the jar model when the editor's .jarxmi file
	 * changes on disk.
	 */
	protected class JarChangeListener implements IResourceChangeListener, IResourceDeltaVisitor
    {
        
        /* (non-Javadoc)
         * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
         */
        public void resourceChanged(IResourceChangeEvent event)
        {
            IResourceDelta delta = event.getDelta();
            if(delta != null)
            {
                try
                {
                    // Visits every delta in the tree, so a change to the file nested under any
                    // folder is still seen.
                    delta.accept(this);
                }
                catch(org.eclipse.core.runtime.CoreException e)
                {
                    DevPlugin.writeLog(
                    org.eclipse.core.runtime.Status.ERROR, 
                    org.eclipse.core.runtime.Status.OK,
                    e.getMessage(), 
                    e);
                }
            }
        }

        /* (non-Javadoc)
         * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
         */
        public boolean visit(IResourceDelta delta) throws org.eclipse.core.runtime.CoreException
        {
            if(delta == null || delta.getResource() == null) 
                return false;
            
            IResource res = delta.getResource();
            // Only a CHANGED .jarxmi file with the same name as the editor's input triggers a
            // reload; added or removed files and other extensions are ignored. The match is by
            // full path, so a same-named file elsewhere is ignored.
            if( res.getType() == org.eclipse.core.resources.IResource.FILE &&
                delta.getKind() == IResourceDelta.CHANGED &&
                "jarxmi".equalsIgnoreCase(res.getFileExtension()) && //$NON-NLS-1$
                res.equals(iFile))
            {
				// The stale resource is dropped from its resource set before loading so the reload
				// does not return the cached, outdated model.
				com.ibm.datatools.project.dev.util.EMFUtilities2.cleanUpAndRemoveFromResourceSet(res);
								
				jar = RoutinePersistence.loadDB2Jar(iFile);
				// The field must be pointed at the freshly loaded resource because
				// resourceIsLoaded clears its modified flag.
				MultiPageJarEditor.this.res = jar.eResource();				
				resourceIsLoaded();
            }
            
            // Returning true keeps the visitor descending into child deltas.
            return true;
        }
    }

	/**
	 * This is the constructor for the multi editor page class.
	 */
	public MultiPageJarEditor()
	{
		super();
	}
		
	/**
	 * Sets the initialization data for the part.
	 * 
	 * @param site
	 *            the editor site
	 * @param input
	 *            the editor input
	 * 
	 * @exception PartInitException
	 *                if this editor was not initialized with an IFileEditorInput
	 */

	public void init(IEditorSite site, org.eclipse.ui.IEditorInput input) throws PartInitException
	{	
		super.init(site, input);
		// Captured after super.init, once the part is fully attached to its site.
		thisHashCode = hashCode();
		if (input instanceof org.eclipse.ui.IFileEditorInput)
		{
			bFileInput = true;
			iFile = ((org.eclipse.ui.IFileEditorInput) input).getFile();
			try
			{				
				// Any failure while loading, including a null jar, is turned into a
				// PartInitException so the editor does not open.
				jar = RoutinePersistence.loadDB2Jar(iFile);
				res = jar.eResource();
				if (res != null )
				{
					JarEditorResourceAdapter pa = new JarEditorResourceAdapter();
					res.eAdapters().add(pa);
				}
				resourceChangeListener = new JarChangeListener();
				  // The listener runs at PRE_BUILD time, before builders process the change.
				  org.eclipse.core.resources.ResourcesPlugin.getWorkspace().addResourceChangeListener(
                          resourceChangeListener, 
                          org.eclipse.core.resources.IResourceChangeEvent.PRE_BUILD);
			}
			catch (Exception e)
			{
				e.printStackTrace();
    		    String message = "";
    		    message = NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_, new String[] {e.getMessage()});
    		    throw new PartInitException(message);		
			}
			// Reached only when loading succeeded, so jar is non-null here.
			setPartName(jar.getName());
		}
		else
		{
    	    String error = "";
    	    error = NLS.bind(RoutinesMessages.EDITOR_OPEN_ERROR_, new String[] {input.getName(), ""});		
			// Only file inputs are supported; any other input type refuses to open the editor.
			throw new PartInitException(error);
		}
	}

	/**
	 * Releases the page, the resource change listener and the resource adapters of this editor.
	 */
	public void dispose()
	{
		super.dispose();
		generalJarTab = null;
		iEditingDomain = null;
		if (resourceChangeListener != null)
		{
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
			resourceChangeListener = null;
		}
		if (res != null)
		{
			EList adapters = res.eAdapters();
			// The index steps back after each removal so the element that shifts into slot i is
			// also checked; all adapters of this type are removed, not only the first.
			for (int i = 0; i < adapters.size(); i++)
			{
				if (adapters.get(i) instanceof JarEditorResourceAdapter)
				{
					adapters.remove(i);
					i--;
				}
			}
		}
	}

	/**
	 * Creates the pages of the multi-page editor.
	 */
	protected void createPages()
	{
		RoutineEditWidgetFactory factory = RoutinesPlugin.getWidgetFactory();		
		org.eclipse.swt.custom.ViewForm viewForm = new org.eclipse.swt.custom.ViewForm(getContainer(), SWT.NULL);
		generalJarTab = new GeneralJarTab(factory, this);
		generalJarTab.setTitle(jar.getName());
		viewForm.setContent(generalJarTab.getContent(viewForm, false));
		generalJarPageIndex = addPage(viewForm);
		setPageText(generalJarPageIndex, RoutinesMessages.JAR_EDITOR_JAVAPATH_STR_UI_);
	}
	/**
	 * Returns <code>true</code> if the contents of an editor has been modified since the 
	 * last save (if the editor does support the <code>save</code> functionality).
	 *
	 * @return <code>true</code> if the contents of an editor has been modified since the last save
	 */
	public boolean isDirty()
	{
		int activePage = getActivePage();

		// Before any page exists, getActivePage returns -1, so the editor reports clean.
		if (activePage >= 0)
		{
			if (jar == null)
				return super.isDirty();
	  		if (generalJarTab != null && generalJarTab.isDirty())
	   			return generalJarTab.isDirty();					
		}
		return false;
		
	}

	/**
	 * Copies the changes of the general tab into the jar model and saves it.
	 */
	public void doSave(org.eclipse.core.runtime.IProgressMonitor monitor)
	{
		boolean bCommitObject = false;
		// Only the general tab can make the editor dirty, so it alone decides whether a commit is
		// needed.
		if (this.generalJarTab.isDirty())
		{
			this.generalJarTab.getContentUI().copyGeneralJarPanelDataTo(jar);
			bCommitObject = true;
		}
		
		if (bCommitObject)
		{			
			// Saving runs under the workspace build rule so builds cannot run against a
			// half-written model; endRule in finally releases it even when the save fails.
			ISchedulingRule rule = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
			try
			{
				Job.getJobManager().beginRule(rule, null);
				RoutinePersistence.addContainedObjects(jar, iFile.getProject(), false, true);
				RoutinePersistence.save(jar,iFile.getProject());			
			}
			catch (Exception e)
			{
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
				org.eclipse.jface.dialogs.MessageDialog.openError(getSite().getShell(), getPartName(), e.getMessage());
				// The copy above cleared the panel's dirty flag; the edits are still unsaved.
				this.generalJarTab.getContentUI().bPanelDirty = true;
				if (monitor != null)
					monitor.setCanceled(true);
				return;
			}
			finally
			{
				Job.getJobManager().endRule(rule);
			}
						
			// Pages are refreshed only when the save succeeded; a failed save keeps the edits.
			refreshPages(true);
		}
		// Fired on every completed save so the dirty marker is recalculated, even when nothing was
		// committed.
		updateDirtyStatus();
	}
	/**
	 * Called from the resource-change visitor, which can run outside the UI thread, so the page
	 * refresh is posted to the display with asyncExec.
	 */
	public void resourceIsLoaded()
	{
		// A freshly loaded model starts unmodified.
		res.setModified(false);
		Display d = Display.getDefault();
		if(d != null)
		{
			d.asyncExec(new Runnable()
			{
				public void run()
	            {
	                refreshPages(true);
	                updateDirtyStatus();
	            }
			});
		}
		reloadFlag = true;
	}

	private void notifyResourceChanged(Notification msg, boolean isLoaded)
	{
		//Nothing needs to be done.
	}

	/**
	 * Does nothing until createPages has built the general tab.
	 */
	public void refreshPages(boolean bForce)
	{
		if (generalJarTab != null)
		{
			generalJarTab.setEditor(this);
			generalJarTab.refreshPage(bForce);
			setPartName(jar.getName());
		}
	}
	/**
	 * Save As is not allowed.
	 */
	public void doSaveAs()
	{
	}

	/**
	 * Returns whether the "save as" operation is supported by this editor.
	 * Save As is not allowed.
	 * @see IEditorPart
	 */
	public boolean isSaveAsAllowed()
	{
		return false;
	}
	/**
	 * Covers the case when user decides to save model changes when closing Editor
	 */
	public boolean isSaveOnCloseNeeded()
	{
		return isDirty();
	}
	
	/**
	 * Returns the <code>EditingDomain</code> for this editor
	 * @return EditingDomain- for this editor
	 */
	public org.eclipse.emf.edit.domain.EditingDomain getEditingDomain()
	{
		return iEditingDomain;
	}
	
	/**  
	 * Added here to satisfy IActionListener - actionCompleted is not
	 * used in this class
	 */
	public void actionCompleted(Object s, ActionEvent a) {}
	
	/**  
	 * Shows the user the message of the ActionEvent object passed in.
	 * @param a- the ActionEvent
	 */
	public void actionStatusChanged( ActionEvent a)
	{
 		if ( a.getMessage() != null && a.getMessage().length() > 0 )
 	   	{
            // Empty and null messages are skipped; outItem is passed as it stands and may still be
            // null.
            ResultsViewAPI.getInstance().appendPlainMessage(outItem, a.getMessage() );
 		}
     }
	
	/** update dirty status, that will set isDirty and then fire change.*/
	public void updateDirtyStatus(){
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}
	public boolean getReadOnly()
	{
		return isReadOnly;
	}
    
    public DB2Jar getJar()
    {
        return jar;
    }
}
