/*
 * Runs a merge session over two data-model resources and reports the outcome to the session's
 * callback. getCompareInput stores the session info and builds the compare input: createInput
 * loads the older input as the right resource and the newer input as the left, compares their
 * first root objects, and pauses ResourceSetAdapter notifications. postCreateContents then tracks
 * the editor input's dirty state and hooks disposal of the editor's parent composite so that close
 * runs. close works out the status from the dirty and saved flags, may ask the user to save the
 * merged side, calls the callback and turns notifications back on.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceSetAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.controller.IMergeSessionCompareInput;
import com.ibm.xtools.comparemerge.core.controller.IMergeStatusCallback;
import com.ibm.xtools.comparemerge.core.internal.utils.ICustomMergeManager;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.core.utils.MergeStatusType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The merge manager for conflict resolution. Merges contributed by the DATATOOLS model are handled.
 * 
 *
 */
public class CCDataModelMergeManager extends AbstractMergeManager  implements IPropertyChangeListener, ICustomMergeManager
{	
	/**
	 * Set by init; close reads the callback from it.
	 */
	private MergeSessionInfo sessionInfo; 						//info about the session
	/**
	 * Set by getCompareInput; close returns without reporting anything while this is still null.
	 */
	private CCDataModelCompareInput input;						//the compare input used in the session	
	/**
	 * Both flags are reset in postCreateContents and updated by propertyChange; saved becomes true
	 * when dirty goes from true to false.
	 */
	private boolean dirty;										// monitor the dirty state of the editor
	private boolean saved;
	/**
	 * The right side always holds the older session input and the left side the newer one; the
	 * paths are file-system locations that getInputURI turns into URIs.
	 */
	private Resource rightResource;
	private Resource leftResource;
	private String rightPath;
	private String leftPath;	
	private Composite parentComposite;
	
	/**
	 * Constructor for CCDataModelMergeManager.
	 */
	public CCDataModelMergeManager()
	{
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.internal.utils.ICustomMergeManager#init(com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo)
	 */
	public void init(MergeSessionInfo sessionInfo)
	{
		// The base class is initialised first, then the session is kept locally for close and
		// getSessionInfo callers.
		super.init(sessionInfo);
		this.sessionInfo = sessionInfo;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager#isMergeCompleted()
	 */	
	public boolean isMergeCompleted()
	{
		return true;
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager#saveMergedContributorAs(com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor)
	 */	
	
	public boolean saveMergedContributorAs(IInputOutputDescriptor desc) throws java.io.IOException
	{    
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager#saveMergedContributorCopy(java.lang.String)
	 */	
	
	public  void saveMergedContributorCopy(String filePath) throws java.io.IOException
	{
		//Not Implemented
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager#saveMergedContributorCopy(java.lang.String, java.lang.String)
	 */	
	
	public  void saveMergedContributorCopy(String dir, String rootModelName) throws IOException
	{
		//Not Implemented
	}
	
	/**
	 * A null session returns null and leaves all state unchanged; otherwise init runs before
	 * createInput, so a RuntimeException from loading reaches the caller after the session is
	 * already stored.
	 */
	public IMergeSessionCompareInput getCompareInput(MergeSessionInfo info) 
	{
		if (info == null)
			return null;
		
		init(info);
						
		input = createInput(info);		
		
		return input;		
	}
	
	public void postCreateContents(Control contents, CompareEditorInput cei) 
	{
		if ((contents == null) || (cei == null))
			return;

		// Listeners and the dispose hook are only installed for merge sessions, so close is not
		// triggered from here for plain compares.
		if ((getSessionInfo() == null) || (getSessionInfo().isMergeSession() == false))
			return;
		
		// The parent is hooked rather than the contents, so the cleanup runs when the whole
		// compare area is disposed.
		parentComposite = contents.getParent();		
				
		// no changes yet
		dirty = false;
		saved = false;
		
		// register for property changes (for dirty state)
		cei.addPropertyChangeListener(this);
		
		// register to clean up after close of the editor
		final CompareEditorInput editorInput = cei;
        // Both registrations are removed before close, so a later property change cannot reach
        // this manager after the merge status has been reported.
        DisposeListener disposeListener = new DisposeListener()
        {
			public void widgetDisposed(DisposeEvent e)
			{
				editorInput.removePropertyChangeListener(CCDataModelMergeManager.this);								
				parentComposite.removeDisposeListener(this);
				
				CCDataModelMergeManager.this.close();
			}
        };
		parentComposite.addDisposeListener(disposeListener);					
        
        ToolBarManager tbm = null;
        // Scans only the direct children for the first CompareViewerPane that has a toolbar
        // manager.
        if (contents instanceof Composite)
		{
			Control[] children = ((Composite)contents).getChildren();
			for (int i = 0; i < children.length; i++)
			{
				if (children[i] instanceof CompareViewerPane)
				{
					tbm = CompareViewerPane.getToolBarManager((CompareViewerPane)children[i]);
					if (tbm != null)
						break;
				}
			}
		}
		
		if (tbm == null)
			return;
		
	}	
		
	/* (non-Javadoc)
	 * @see com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager#close()
	 */
	
	public void close()
	{	
		// close needs both init and createInput to have run; if either has not, no callback is
		// made and notifications stay as they are.
		if (getSessionInfo() == null)
			return;
						
		if (input == null)
			return;
						
		// if this was a merge operation, inform the UI that the merge has completed...
		MergeStatusType status = MergeStatusType.CANCELED;
		String description = null;
		if (getSessionInfo().isMergeSession() && !getSessionInfo().isSilent() )
		{			
			// The user saved at least once: a clean editor now means COMPLETED, while changes left
			// unsaved after that save mean CANCELED.
			if (saved)
			{				
				// changes were saved; unsaved changes after that mean the merge was not completed
				if (dirty)
				{
					status = MergeStatusType.CANCELED;
					
				}				
				else
				{					
					status = MergeStatusType.COMPLETED;					

				}
			}				
			else
			{															
				// check to see if any modifications were made
				if (dirty)
					status = MergeStatusType.CANCELED; // canceled by user
				else
				{		
					// Nothing was saved and nothing is dirty: the result stays CANCELED unless the
					// user agrees to save the merged element.
					status = MergeStatusType.CANCELED;					
					CCDataModelTypedElement merge = input.getMerge();
					if (merge != null)
					{	
										
						String title = Messages.CCDataModelMergeManager_SAVE_MERGE_RESULT;
						String msg = Messages.CCDataModelMergeManager_MERGE_RESULT_SAVED;
						// Falls back to the workbench window's shell when the current display has
						// no active shell.
						Shell s = Display.getCurrent().getActiveShell();
						if (s == null)
							s = CompareUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
						
						try
						{
						// An identity check decides which side holds the merge result: the left
						// resource is saved for the left element, and the right resource for
						// anything else.
						if (merge == input.getLeft())
							{
							
								if (MessageDialog.openQuestion(s, title, msg))
								{
									saveMergeLeft();
									
									// Runs after the save, so the merged element's stored bytes
									// are refreshed from its current contents.
									setMergeContent(merge);
									
									status = MergeStatusType.COMPLETED;												
								}				
							}																
						else
							{							
								if (MessageDialog.openQuestion(s, title, msg))
								{																		
									saveMergeRight();
									
									setMergeContent(merge);								
									
									status = MergeStatusType.COMPLETED;								
								}				
							}	
						
						
					}
						catch (Exception e)
						{
							// Any failure while saving or copying turns the result into CANCELED,
							// with the exception text as the description.
							e.printStackTrace();
							description = new StringBuffer("Exception occurred in CCDataModelMergeManager: ").append(e.toString()).toString(); //$NON-NLS-1$
							status = MergeStatusType.CANCELED;
						}						
					}
                }

			}

		}		
		else
			status = MergeStatusType.COMPLETED;
		// When no error text was set, the status's own string form becomes the description.
		if ((description == null) && (status != null))
			description = status.toString();
		IMergeStatusCallback cb = sessionInfo.getCallback();
		if (cb != null)
		{
			cb.operationCompleted(status, description);
		}						
		
		// Pairs with disallowNotifications in createInput, re-enabling notifications once the
		// outcome has been reported.
		ResourceSetAdapter.INSTANCE.allowNotifications();
	}	

	/**
	 * Copies the element's whole content stream into memory in 512-byte chunks and stores it back
	 * on the element. For example, 1200 bytes are read as 512, 512 and 176, and the loop ends when
	 * read returns -1.
	 */
	private void setMergeContent(CCDataModelTypedElement merge) throws CoreException, IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();		
		InputStream is = merge.getContents();
		
		byte[] buf = new byte[512];
		int readCount = 0;
		do
		{
			readCount = is.read(buf);
			if (readCount > 0)
				baos.write(buf, 0, readCount);
		} while (readCount > 0);
		is.close();
		
		merge.setContent(baos.toByteArray());				
	}
	
	protected CCDataModelCompareInput createInput(MergeSessionInfo sessionInfo)
	{
		// Notifications stay off for the whole session and are turned back on in close; a
		// RuntimeException re-enables them first and then rethrows, so a failed load does not
		// leave them off.
		ResourceSetAdapter.INSTANCE.disallowNotifications();
		try
		{
		rightPath = (String)sessionInfo.getOlderInput().getInputOutput();
		rightResource = DataToolsPlugin.getDefault().getResourceSet().getResource(getInputURI(rightPath), true);		
		// The URI is set again to the same value, and modification tracking is enabled so that
		// edits mark the right resource as modified.
		rightResource.setURI(getInputURI(rightPath));		
		rightResource.setTrackingModification(true);
		
		EObject rightRoot = (rightResource == null || rightResource.getContents().isEmpty()) ? null : (EObject) rightResource.getContents().get(0);
		
		leftPath = (String)sessionInfo.getNewerInput().getInputOutput();	
		leftResource = DataToolsPlugin.getDefault().getResourceSet().getResource(getInputURI(leftPath), true);
		
		// The first root object is used, or null when the resource is empty.
		EObject leftRoot = leftResource.getContents().isEmpty() ? null : (EObject) leftResource.getContents().get(0);    
		
		DataModelComparator comparator = DataModelComparator.getInstance();
        CompareItem item = comparator.compare(leftRoot, rightRoot, null, false, false);
        
        // A result with no children means the two sides show no differences, so the compare input
        // is given null instead.
        return new CCDataModelCompareInput(this, (item != null) && !item.getChildren().isEmpty() ? item : null);
		}
		catch (RuntimeException e)
		{
			ResourceSetAdapter.INSTANCE.allowNotifications();
			throw e;
		}
	}	
	
	private URI getInputURI(String input)
	{
		// A path inside the workspace becomes a platform resource URI built from the file's
		// workspace path; any other path becomes a plain file URI.
		IFile inputFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(input));
		if (inputFile != null)
			return URI.createPlatformResourceURI(inputFile.getFullPath().toString()); 				
		
		return URI.createFileURI(input);
	}	
	
	
	public void propertyChange(PropertyChangeEvent event)
	{
		// Only Boolean values of "DIRTY_STATE" are handled; a change from dirty to clean is taken
		// to mean the editor was saved.
		if ("DIRTY_STATE".equals(event.getProperty())) //$NON-NLS-1$
		{
            final Object newValue = event.getNewValue();
            if (newValue instanceof Boolean) 
            {
                boolean newDirtyFlag = ((Boolean)newValue).booleanValue();
                if (!newDirtyFlag && dirty) 
                	saved = true;               
                dirty = newDirtyFlag;                      
            }	        
		}
	}	
	
	public void run(IProgressMonitor monitor)
	{
		// Always marks the status as COMPLETED.
		setStatus(MergeStatusType.COMPLETED, null);
	}
	
	private void saveMergeLeft() throws IOException
	{
		IEditorService service = IDataToolsUIServiceManager.INSTANCE.getEditorService();
		// When an editor has the left resource open, the resource is marked dirty and saved
		// through that editor, then selected in the explorer; otherwise it is saved directly with
		// an XML declaration and UTF-8 encoding.
		if (service.hasEditor(leftResource))
		{
			IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(leftResource);
			IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(leftResource);
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(leftResource).selectNode(new StructuredSelection(leftResource));
		}
		else
		{
			Map options = new HashMap();
        	options.put("DECLARE_XML",Boolean.TRUE); //$NON-NLS-1$
        	options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
        	leftResource.save(options);
		}		
	}
	
	private void saveMergeRight() throws IOException
	{
		// Writes the right resource to a stream at rightPath's URI, and the finally block closes
		// that stream even when the save fails.
		OutputStream os = DataToolsPlugin.getDefault().getResourceSet().getURIConverter().createOutputStream(getInputURI(rightPath));
		try
		{
			rightResource.save(os, null);
		}
		finally
		{
			os.close();
		}
	}
}
