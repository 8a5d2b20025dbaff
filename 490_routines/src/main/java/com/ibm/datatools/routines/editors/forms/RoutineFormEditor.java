package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * An implementation of the routine editor using {@link FormEditor multipage} and SWT form technology.  
 */
public class RoutineFormEditor extends AbstractMultiPageRoutineEditor
{    
	protected void addPages()
	{
		// If a page fails to initialize it is skipped and the error is logged, which can leave
		// ddlEditor or the source page missing.
		try
		{
			// Add the Deploy form page
		    deployPage = new DeployPage(this);
			deployPageIndex = addPage(deployPage);
			
			ddlEditor = this.constructDDLEditor(false);
			ddlEditor.setEditorPart(this);
			sourcePageIndex = addPage(ddlEditor, getEditorInput());
		    setPageText(sourcePageIndex, RoutinesMessages.EDITOR_SOURCE_PAGE_TITLE);
			
			// Opens on the source page even though the deploy page is added first.
			this.setActivePage(sourcePageIndex);
			firePropertyChange(PROP_TITLE);
			setFocus();				
		
		}
		catch (PartInitException e)
		{
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
			
	public void refreshPages(boolean bForce)
	{   
		deployPage.refresh();
		ddlEditor.refreshSourceOnly();
	}
    
	/**
	 * Saves changes made on the Form Editor's deploy page or source page (IMultiPageRoutineEditor's ddl tab).
	 */
	public void doSave(IProgressMonitor monitor) {
	    // If the deploy page is dirty, its changes are saved.
		// Otherwise, changes are made on the source form (DDL tab)
		if (deployPage.isDirty()) {
			deployPage.doSave(monitor);
		} else if (ddlEditor.isDirty()) {
		    if(routine instanceof DB2Procedure)
		    	setEditorInitiatedSave(true);
			ddlEditor.doSave(monitor);
			// After a DDL save the deploy page is forced to reload the routine that the DDL
			// changed.
			deployPage.refreshPages(true);			
		}
		
		updateDirtyStatus();		
		this.clearModifiedDocument();		
	}

	public void doSaveAs()
	{
		// Nothing to do here.  Save As disabled.
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}

	public boolean isConfigDirty()
	{

		// A negative active page means no page has been created yet, so nothing is dirty.
		if (getActivePage() >= 0) {
			if(routine == null)
			{
				return super.isDirty();
			}
			if (null != deployPage) {
				return deployPage.isDirty();
			}
		}
		return false;
	}
	
	public boolean isDirty()
	{

		// DDL changes are checked before deploy page changes; with no routine loaded, the base
		// editor decides.
		if (getActivePage() >= 0) {
			if(routine == null)
			{
				return super.isDirty();
			}
			if (null != ddlEditor && ddlEditor.isDirty()) {
				return ddlEditor.isDirty();
			}

			if (null != deployPage) {
				return deployPage.isDirty();
			}

		}
		return false;
	}
    
    public void pageChange(int newPageIndex)
    {
		/* refresh the deploy page when leaving it */
 		try
		{					
 			// Compares against the page being left, since the base pageChange has not switched
 			// pages yet.
 			if (	getActivePage() == deployPageIndex)
				deployPage.refreshPages(false);										
 			}
		catch (Exception e)
		{					
			// A failed refresh must not block switching pages, so it is only printed.
			e.printStackTrace();		
		}
       
        super.pageChange(newPageIndex);
        updateContentOutline(newPageIndex, IContentOutlinePage.class);        
    }
}
