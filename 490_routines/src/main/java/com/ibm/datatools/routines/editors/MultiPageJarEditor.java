package com.ibm.datatools.routines.editors;

import org.eclipse.core.runtime.jobs.Job;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Single-page editor for a jarxmi file, reloading the jar when the file changes in the workspace.
 */
public class MultiPageJarEditor extends MultiPageEditorPart implements
		IEditingDomainProvider, IActionListener {

	// file info
	protected IFile iFile;
	protected Resource res;
	protected int thisHashCode;	
	
	// model info
	protected DB2Jar jar = null;

	protected boolean isReadOnly = false;

	protected  boolean iEditorChanging = false; // whether the editor is in the middle of an undo/redo

	protected boolean bFileInput = true;	

	/** this flag indicate whether we want to refresh ui again, especially important when reloading from folder */
	protected boolean reloadFlag = false;

	private JarEditorEditingDomain iEditingDomain;
	
	/** resource change listener */
	protected JarChangeListener resourceChangeListener = null;

	/** the editor general page */
	protected GeneralJarTab generalJarTab = null;

	/** the java classpath page index */
	protected int generalJarPageIndex = -1;
	
	// used to capture results
	protected OperationCommand outItem = null;
	
	/**
	 * Resource adapter for a jarxmi file.
	 */
	protected class JarEditorResourceAdapter extends AdapterImpl {
		
		public JarEditorResourceAdapter() {
		}
	
		/**
		 * Notification has been sent.
		 */
		public void notifyChanged(Notification msg) {
			// Only RESOURCE__IS_LOADED is handled, and only when the resource becomes loaded;
			// unloads are ignored.
			switch (msg.getFeatureID(null)) {
			case Resource.RESOURCE__IS_LOADED:
				boolean isBeingLoaded = msg.getNewBooleanValue();
				if (isBeingLoaded)
					notifyResourceChanged(msg, isBeingLoaded);
				break;
			}
	
		}
	}
	
	/**
	 * The resource delta visitor for resource change event.
	 */
    protected class JarChangeListener implements IResourceChangeListener, IResourceDeltaVisitor {
		
		/**
		 * Visits the delta of the changed resources.
		 */
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			if (delta != null) {
				try {
					delta.accept(this);
				} catch (CoreException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}

		/**
		 * Returns true so every child delta is visited; only a change to the open jarxmi file
		 * itself triggers a reload.
		 */
		public boolean visit(IResourceDelta delta) throws CoreException {
			
			if (delta == null || delta.getResource() == null) {
				return false;
			}
	
			IResource res = delta.getResource();
			// The match is on the open file itself, so a same-named jarxmi elsewhere is ignored.
			if (res.getType() == IResource.FILE && delta.getKind() == IResourceDelta.CHANGED && "jarxmi".equalsIgnoreCase(res.getFileExtension()) && res.equals(iFile)) {
			    
				// clean up the loaded resource from EMF ResourceSet, will force it to load next time
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(res);

				// reload
				jar = RoutinePersistence.loadDB2Jar(iFile);
				MultiPageJarEditor.this.res = jar.eResource();
				resourceIsLoaded();
			}
	
			return true;
		}
	}

	
	/**
	 * Constructor
	 */
	public MultiPageJarEditor() {
		super();
	}

	/**
	 * Initializes the editor part with a site and input. The input must be
	 * an <code>IFileEditorInput</code>.
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);		
		// Records the editor's hash code at init time.
		thisHashCode = hashCode();
		if (input instanceof IFileEditorInput) {
			bFileInput = true;
			iFile = ((IFileEditorInput) input).getFile();
			try {								
			    jar = RoutinePersistence.loadDB2Jar(iFile);								
				res = jar.eResource();
							
				if (res != null){
					// Adds the resource adapter to this editor.
					res.eAdapters().add(new JarEditorResourceAdapter());
				}
				
				// add the resource change listener
				resourceChangeListener = new JarChangeListener();
                // PRE_BUILD events arrive before builders run, so the jar is reloaded first.
                ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
                
			} catch (Exception e) {
				e.printStackTrace();
				String message = "";
				message = NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_, new String[] { e.getMessage() });
				throw new PartInitException(message);
			}

			setPartName(jar.getName());

		} else {
			String error = "";
			error = NLS.bind(RoutinesMessages.EDITOR_OPEN_ERROR_, new String[] { input
					.getName(), "" });
			throw new PartInitException(error);
		}
		
	}

	/**
	 * Disposes the multi-page editor's SWT resources.
	 */
	public void dispose() {
		super.dispose();

		generalJarTab = null;

		iEditingDomain = null;

		// remove the resource change listener
		if (resourceChangeListener != null) {
            ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
            resourceChangeListener = null;
		}

		// remove the resource adapter
		if (res != null) {
			EList adapters = res.eAdapters();
			// Decrementing i after a removal re-checks the element that moved into this slot.
			for (int i = 0; i < adapters.size(); i++) {
				if (adapters.get(i) instanceof JarEditorResourceAdapter) {
					adapters.remove(i--);
				}
			}
		}
	}

	/**
	 * creates active page.
	 */
	protected void createPages() {
		
		RoutineEditWidgetFactory factory = RoutinesPlugin.getWidgetFactory();
		
		// create the general tab ui
		ViewForm viewForm = new ViewForm(getContainer(), SWT.NONE);
		generalJarTab = new GeneralJarTab(factory, this);
		generalJarTab.setTitle(jar.getName());
		viewForm.setContent(generalJarTab.getContent(viewForm, false));
		generalJarPageIndex = addPage(viewForm);
		setPageText(generalJarPageIndex, RoutinesMessages.JAR_EDITOR_JAVAPATH_STR_UI_ );
	}


	/**
	 * Return whether save on close is needed for this jarxmi
	 */
	public boolean isDirty() {
		// Complex call to determine whether the "Save" option on the context menu needs to be enabled.
		// this will make save option disabled when the editor has been just opened.
		if(getActivePage()>=0){ 		    
			if (jar == null){
				return super.isDirty();
			} else if(generalJarTab != null && generalJarTab.isDirty()){
			    return generalJarTab.isDirty();
			}			
		}	
		return false;
	}

	public void doSave(IProgressMonitor monitor) {
		
		boolean bCommitObject = false;
				
		 // from general page
		 if (generalJarTab.isDirty()){
		 	generalJarTab.getContentUI().copyGeneralJarPanelDataTo(jar);			
		 	bCommitObject = true;
		 } 
		
		if (bCommitObject) {	// from general page			

			// lock the workspace while saving; unlocked in the finally
			final ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
			try{ 	
				Job.getJobManager().beginRule(rule, null);

				RoutinePersistence.addContainedObjects(jar, iFile.getProject(), false, true);
				
				// save the jar(s)
				RoutinePersistence.save(jar, iFile.getProject());			

			} catch (Exception e){	
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);		
				// the copy above cleared the panel's dirty flag; the edits are still unsaved
				generalJarTab.getContentUI().bPanelDirty = true;
				if (monitor != null) {
					monitor.setCanceled(true);
				}
				return;
			} finally {
				Job.getJobManager().endRule(rule);
			}
			refreshPages(true);
		}
		
		// mark as not dirty
		updateDirtyStatus();
	}

	/**
	 * Because a jarxmi is loaded all at once, no need to load the Change data
	 * at this time. However we need to display something. Keep the same logic
	 * as if only loaded the structure data.
	 */
	public void resourceIsLoaded() {
		
		// A freshly loaded model is not considered modified.
		res.setModified(false);

		// need to refresh the ui
		Display display = Display.getDefault();
		if (display != null) {
			// The UI refresh is posted to the display thread because the reload can run from a
			// resource-change callback on another thread.
			display.asyncExec(new Runnable() {
				public void run() {
					refreshPages(true);
					updateDirtyStatus();
				}
			});
		}
	
		// Flag that we've reload as well
		reloadFlag = true;
	}

	/**
	 * Called when the resource has been loaded; currently does nothing.
	 */
	private void notifyResourceChanged(final Notification msg,
			boolean isLoaded) {
	}
	
	/**
	 * Refreshes the general page and sets the partName
	 * @param bForce     flag to force the ui to refresh 
	 *                   (may not always want to refresh all the fields but usually do)
	 */
	public void refreshPages(boolean bForce) {            
		// Set databoxes to point to the jar and refresh the ui
		if (generalJarTab != null) {
			generalJarTab.setEditor(this);
			generalJarTab.refreshPage(bForce);
			setPartName(jar.getName());
		}

	}

	/**
	 * Do "SaveAs" in the editor. Not support this currently.
	 */
	public void doSaveAs() {
		;
	}

	/*
	 * (non-Javadoc) Method declared on IEditorPart.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	public boolean isSaveOnCloseNeeded() {
		return isDirty();
	}

	/**
	 * @return the editing domain for the editor
	 */
	public EditingDomain getEditingDomain() {
		return iEditingDomain;
	}


	public void actionCompleted(Object object, ActionEvent eventInfo) {
	}	
	
	
	public void actionStatusChanged(ActionEvent eventInfo) {
		
		// Empty or null messages are not written to the results view.
		if ((eventInfo.getMessage() != null) && (eventInfo.getMessage().length() > 0)) {
			ResultsViewAPI.getInstance().appendPlainMessage(outItem, eventInfo.getMessage());
		}
	}

	
	public void updateDirtyStatus() {
		firePropertyChange(PROP_DIRTY);
	}	
	
	public boolean getReadOnly() {
		return this.isReadOnly;
	}
	public DB2Jar getJar(){
		return jar;
	}
}
