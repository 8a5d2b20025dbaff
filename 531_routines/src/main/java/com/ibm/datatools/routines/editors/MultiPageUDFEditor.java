/*
 * An editor for a DB2 user-defined function with several pages. When a routine is loaded it adds
 * general, parameters, return type, options and source pages and records each page index.
 * Otherwise it shows a single text page. The source page is a Java compilation-unit editor for
 * Java or COMPJAVA routines and a DDL editor for all other languages. pageChange matches the
 * active page against the stored indexes to refresh that tab and set activePageType. Saving pushes
 * DDL edits and general-tab data into the routine, and the dirty check looks at the Java or DDL
 * editor first and then the general tab.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.outliner.MultiPageUDFEditorContentOutlinePage;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class MultiPageUDFEditor extends AbstractMultiPageRoutineEditor {
    protected DB2UserDefinedFunction udf;
    protected UDFReturnTypeTab returnTypeTab = null;
    protected UDFOptionsTab optionsTab = null;
    /**
     * Stays at -1 until createPages adds the return type page; pageChange compares the active page
     * against it.
     */
    protected int returnTypePageIndex = -1;
    /**
     * Read and written only through getUpdateStatus and setUpdateStatus.
     */
    boolean needUpdate = false;
    boolean reloadFlag = false;
    /**
     * Chooses what getResources returns: every modified document when true, otherwise just the
     * single res.
     */
    private boolean savingFlag = false;          
    // Lazily resolved IContentOutlinePage class
    static Class contentOutlinePageClass;
    public MultiPageUDFEditor() {      
        // The outline page is created up front so that doSave and pageChange can use it later.
        fRoutineOutlinePage = new MultiPageUDFEditorContentOutlinePage(this);                               
    }
    
    /**
     * Creates the pages of the multi-page editor:
     * general, parameters, return type, options and source.
     */
    public void createPages() 
    {
    	// Without a routine, only a plain text page is created and the method returns before
    	// super.createPages and the tab pages.
    	if (routine == null) 
    	{
        try 
	        {
	            this.createTextPage(this.getEditorInput());
	        }
	        catch (PartInitException e) 
	        {            	
	            String message = RoutinesMessages.ERROR_CREATE_SOURCE_PAGE;                          
	            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,IStatus.OK, message,e);                
	            // The failure is logged and shown, and the editor remains without pages.
	            showErrorMsg(message, RoutinesMessages.PROJ_ERROR_TITLE, MSGBOX_ERROR_MESSAGE);
	        }
            return;
        }
        
    	super.createPages();
        
        RoutineEditWidgetFactory factory = RoutinesPlugin.getWidgetFactory();
        factory.resetColor();
        
        //Create page -- General 
        ViewForm viewForm = new ViewForm(getContainer(), SWT.NONE);
        generalTab = new UDFGeneralTab(factory, this);
        // The general tab takes the routine name as its title, while the other tabs use localized
        // strings.
        generalTab.setTitle(routine.getName());
        viewForm.setContent(((UDFGeneralTab) generalTab).getContent(viewForm,false));
        // addPage returns the new page index, which is stored so that pageChange can recognize the
        // page.
        generalPageIndex = addPage(viewForm);
        setPageText(generalPageIndex, RoutinesMessages.EDITOR_GENERAL_STR_UI_);
        
        //Create page -- Parameters        
        viewForm = new ViewForm(getContainer(), SWT.NONE);
        paramsTab = new ParametersTab(factory, this);
        String paramsTab_Title = RoutinesMessages.EDITOR_PARAMETERS_STR_UI_;
        paramsTab.setTitle(paramsTab_Title);        
        viewForm.setContent(paramsTab.getContent(viewForm,false));                      
        paramPageIndex = addPage(viewForm);        
        setPageText(paramPageIndex, paramsTab_Title);      
        // Links the parameters page to its help context id.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(paramsTab.getComposite(), "com.ibm.datatools.routines.infopop.udfproperties_params");
        
        //Create page -- Return Type
        viewForm = new ViewForm(getContainer(), SWT.NONE);
        returnTypeTab = new UDFReturnTypeTab(factory, this);
        String returnTypeTab_Title = RoutinesMessages.EDITOR_RETURN_TYPE_STR_UI_;
        returnTypeTab.setTitle(returnTypeTab_Title);
        viewForm.setContent(returnTypeTab.getContent(viewForm,false));
        returnTypePageIndex = addPage(viewForm);
        setPageText(returnTypePageIndex, returnTypeTab_Title);
        
        //Create page -- Options
        viewForm = new ViewForm(getContainer(), SWT.NONE);
        optionsTab = new UDFOptionsTab(factory, this);
        String udfOptionsTab_Title = RoutinesMessages.EDITOR_OPTIONS_STR_UI_;
        optionsTab.setTitle(udfOptionsTab_Title);
        viewForm.setContent(optionsTab.getContent(viewForm,false));
        optionsPageIndex = addPage(viewForm);
        setPageText(optionsPageIndex, udfOptionsTab_Title);        

        //Create page -- Source
        try
        {
            // The source page is added last, so a failure here leaves the four tab pages in place
            // and only reports the error.
            this.createSourcePage();
        } catch (PartInitException pie)
        {
            String message = RoutinesMessages.ERROR_CREATE_SOURCE_PAGE;
            showErrorMsg(message, RoutinesMessages.PROJ_ERROR_TITLE, MSGBOX_ERROR_MESSAGE);
            RoutinesPlugin.getDefault().writeLog(
                    IStatus.ERROR,
                    IStatus.OK,
                    message==null?"":message,
                    pie);
        }               
    }    

    /**
     * Creates a DDL page for the editor.
     * @exception PartInitException if the page could not be created
     */
    protected void createDDLPage() throws PartInitException 
    {    	
        // A page is added only for Java routines; for other languages the DDL editor is already
        // the source page.
        if (isJava())
        {
        	try 
    		{
    			RoutineEditor ddlEditor = this.constructDDLEditor(false);
    			ddlEditor.setEditorPart(this);
    			int pageIndex = addPage(ddlEditor, getEditorInput());
    			setPageText(pageIndex, "DDL");
    			ddlPageIndex = pageIndex;
    		} 
    		catch (PartInitException pie) 
    		{
    			String message = RoutinesMessages.ERROR_CREATE_DDL_PAGE;
    			// Rethrows with the localized message, and the original exception is not attached.
    			throw new PartInitException(message);
    		}        
        }
    }    
      
    /**
     * Creates the source page for the multi-page editor.
     * This page contains the source DDL, or the Java source for Java routines.
     * 
     * @throws PartInitException if the page could not be created
     * 
     */
    public void createSourcePage() throws PartInitException 
    {
        try 
		{        	
			String lang = routine.getLanguage(); 
        	
        	// The match ignores case, so "java" and "compjava" also pick the Java editor.
        	if (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA") ) 
        	{    
                String sourceFileName = null;
                if (routine.getSource() instanceof DB2Source)
                {
                    // The file name is read only when the source is a DB2Source; otherwise it
                    // stays null.
                    sourceFileName = ((DB2Source)routine.getSource()).getFileName();
                }                
                IFile javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path (sourceFileName));
				this.javaSourceEditor = new CompilationUnitEditor();
				// A RoutineInput is passed straight to the Java editor, while any other input is
				// replaced by the workspace file found at the source file's location.
				if (getEditorInput() instanceof RoutineInput) 
				{					
					this.sourcePageIndex = this.addPage(this.javaSourceEditor, getEditorInput());
				}
				else 
				{
					this.sourcePageIndex = this.addPage(this.javaSourceEditor, new FileEditorInput(javaRes));
				}
				// javaPageIndex shares the source index so that pageChange sets activePageType to
				// 2 for this page.
				javaPageIndex = this.sourcePageIndex;
				this.setActivePage(sourcePageIndex);
			}
			else 
			{				
				ddlEditor = this.constructDDLEditor(false);
				ddlEditor.setEditorPart(this);
				this.sourcePageIndex = this.addPage(ddlEditor, getEditorInput());
				// ddlPageIndex shares the source index so that pageChange sets activePageType to 1
				// for this page.
				ddlPageIndex = sourcePageIndex;				
			}
			
			// If no source page was added, the first page is shown instead.
			if (this.sourcePageIndex != -1) 
			{
				setPageText(this.sourcePageIndex, RoutinesMessages.EDITOR_SOURCE_STR_UI_);
				this.setActivePage(this.sourcePageIndex);
			}
			else 
			{
				this.setActivePage(0);
			}
		} 
        catch (PartInitException exc) 
		{
			String message = RoutinesMessages.ERROR_CREATE_SOURCE_PAGE;
			// The original message and exception are logged before being replaced by the localized
			// one.
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, exc.getMessage(), exc);			
			throw new PartInitException(message);
		}
    }       
          
    /**
     * @see org.eclipse.ui.IEditorPart#init(IEditorSite, IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
                
        super.init(site, input);
              
        // The cast throws ClassCastException if the routine set by super.init is not a
        // DB2UserDefinedFunction.
        udf = (DB2UserDefinedFunction) this.routine;        
    }    
    
    protected void addModifiedDocument(Resource resource) {
        // Only loaded resources that are not already in the list are added, so modifiedDocuments
        // holds no duplicates.
        if (modifiedDocuments.contains(resource) == false
                && resource.isLoaded())
        {                
            modifiedDocuments.add(resource);
           
        }
    }
    
    protected void clearModifiedDocument() {
        for (int i = 0; i < modifiedDocuments.size(); i++) {
            Resource resource = (Resource) modifiedDocuments.get(i);            
        }
        modifiedDocuments.clear();
    }   

    public void doSave(IProgressMonitor monitor) {        
        
        // DDL edits are saved only for non-Java routines with a dirty DDL editor; afterwards udf
        // is cast again from routine, and all pages and the outline are refreshed with force.
        if (!isJava() 
                && ddlEditor != null
                && ddlEditor.isDirty())
        {
        	ddlEditor.doSave(monitor);
        	udf = (DB2UserDefinedFunction) routine;        	
        	refreshPages(true);
        	fRoutineOutlinePage.refreshPage();        	
        }
        
        // General-tab changes are copied into the model whether or not a DDL save happened.
        if (((UDFGeneralTab)generalTab).isDirty())
        {
            ((UDFGeneralTab)generalTab)
                .getContentUI().copyGeneralPanelDataTo(routine);
            
            //Mark the routine as changed.
            routine.setChangeState(1);
            
        }
        // Re-evaluates the editor's dirty state after the save steps.
        updateDirtyStatus();        
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.ISaveablePart#isDirty()
     */
    public boolean isDirty() {
    	// A negative active page index, meaning no page is active, is never reported as dirty.
    	if (getActivePage() >=0)
        {    		
    		if (this.routine==null)           
            {
           		return super.isDirty();           
            }
    	    if (isJava()) 
    	    {   
    	    	// For Java routines, only a dirty Java editor on an IFileEditorInput counts, and
    	    	// every other case returns false.
    	    	if (this.getEditorInput() instanceof IFileEditorInput
    	    			&& javaSourceEditor != null
    	    			&& javaSourceEditor.isDirty() == true) 
    	    	{
    	    		return this.javaSourceEditor.isDirty();
    	    	}
    	    	return false;
    	    }
    	    else 
    	    {    	    		    	    	    	    	
    	    	// For other languages, a dirty DDL editor comes first, then the general tab; the
    	    	// parameters, return type and options tabs are not consulted.
    	    	if (ddlEditor != null
    	    			&& ddlEditor.isDirty())
    	    	{
    	    		return ddlEditor.isDirty();
    	    	}    	    	
    	    	else 
    	    	{    	    	
			        if ((generalTab != null)
			            && (((UDFGeneralTab)generalTab).isDirty()))
			        {			          
			            return ((UDFGeneralTab)generalTab).isDirty();
			        }    	    	
				    return false;
    	    	}
    	    }
        }
        return false;
    }
    
    public void dispose() 
    {
        super.dispose();
                
        for (int i = 0; i < modifiedDocuments.size(); i++) {
            Resource resource = (Resource) modifiedDocuments.get(i);            
        }
        
        if (fOutlinePage != null )
        {
            fOutlinePage.dispose();
        }
        // Nulled so that a later dispose does not dispose the outline again.
        fOutlinePage = null;
     
    }
    
    protected Composite getContainer()
    {
    	return super.getContainer();
    }
    
    public DB2Routine getRoutine() 
    {
    	return routine;
    }
    
    public UDFGeneralTab getUDFGeneralTabPage()
    {
    	return (UDFGeneralTab)generalTab;
    }
    
    public UDFOptionsTab getUDFOptionsTabPage()
    {
    	return optionsTab;
    }
    
    public UDFReturnTypeTab getUDFReturnTypeTabPage()
    {
    	return returnTypeTab;
    }    
    
    public int getReturnTypePageIndex() {
    	return returnTypePageIndex;
    }
    
    public boolean getUpdateStatus()
    {
    	return needUpdate;
    }
    
    public void setUpdateStatus(boolean newStatus)
    {
    	needUpdate = newStatus;
    }
    
    public List getResources() {
        ArrayList rList = new ArrayList();	
        if (savingFlag) {
            for (int i = 0; i < modifiedDocuments.size(); i++) {
                Resource r = (Resource)modifiedDocuments.get(i);                
                rList.add(r);
            }
            return rList;
        }
        else {            
            // Outside a save, only the editor's own resource is returned.
            rList.add(res);
            return rList;
        }
    }     
    
    public void pageChange(int newPageIndex)
    {
    	// Track the type of the active page and refresh property tabs.
    	try 
    	{
	    	// Each branch compares the active page with a stored index: DDL and Java pages set
	    	// activePageType, tab pages refresh and leave it unchanged, and any other page sets
	    	// -1.
	    	if (getActivePage() == this.ddlPageIndex) 
	    	{
	    		activePageType = 1;
	    	}         
	    	else if (getActivePage() == this.javaPageIndex) 
	    	{
	    		activePageType = 2;
	    	}
	    	else if (getActivePage() == this.paramPageIndex) 
	    	{
	    		this.getParamsTabPage().refreshPage(false);
	    		
	    	}
	    	else if (getActivePage() == this.generalPageIndex) 
	    	{
	    		this.getGeneralTabPage().refreshPage(false);
	    	}
	    	else if (getActivePage() == this.returnTypePageIndex) 
	    	{	    		
	    		this.getUDFReturnTypeTabPage().refreshPage();
	    	}
	    	else if (getActivePage() == this.optionsPageIndex) 
	    	{
	    		this.getUDFOptionsTabPage().refreshPage();
	    	}
	    	else activePageType = -1; 
    	}
    	catch (Exception e) 
    	{    		    		    		    		
    	}
    	
    	super.pageChange(newPageIndex);
    	
    	Class c = contentOutlinePageClass;
    	if (c == null){
	    	try {
	    	  // Loaded by name on first use; if it is missing, a NoClassDefFoundError is thrown
	    	  // from pageChange.
	    	  c = Class.forName("org.eclipse.ui.views.contentoutline.IContentOutlinePage");
	    	} catch (ClassNotFoundException ex) {
	    	  throw new NoClassDefFoundError(ex.getMessage());
	    	}
	    	contentOutlinePageClass = c;
    	}
    	updateContentOutline(newPageIndex, c);
    }
        
    
    public void refreshPages(boolean bForce)
    {
        if (generalTab != null)
        {
            ((UDFGeneralTab)generalTab).setEditor(this);        	
            ((UDFGeneralTab)generalTab).refreshPage(bForce);           
            // The part name is reset from the routine name, which a save may have changed.
            setPartName(routine.getName());
        }
        if (paramsTab != null)
        {
        	paramsTab.refreshPage(bForce);
        }
        if (returnTypeTab != null)
        {  
        	returnTypeTab.refreshPage();
        }
        if (optionsTab != null)
        {
            // Rebinds the options tab to this editor before refreshing it.
            optionsTab.setEditor(this);
        	optionsTab.refreshPage();
        }    	
    }
    
    public boolean getReloadFlag()
    {
    	return reloadFlag;
    }
    
    public void setReloadFlag(boolean aNew)
    {
    	reloadFlag = aNew;
    }
    public void showErrorMsg(String message, String title, int type)
    {    	
    	// Only the five known message types open a box, and any other type is ignored silently.
    	if (type == MSGBOX_ERROR_MESSAGE ||
    		type == MSGBOX_INFORMATION_MESSAGE ||
    		type == MSGBOX_WARNING_MESSAGE ||
    		type ==	MSGBOX_QUESTION_MESSAGE ||
    		type == MSGBOX_PLAIN_MESSAGE) 
    	{
	        Shell s = Display.getCurrent().getActiveShell();
	        if (s == null)
	        {
	        	// When no shell is active, the active workbench window's shell is used as the
	        	// parent.
	        	s = RoutinesPlugin.getDefault().getWorkbench().
	        		getActiveWorkbenchWindow().getShell();
	        }
	        
	        MessageBox mb = new MessageBox(s,type);
	        mb.setText(title);
	        mb.setMessage(message);
	        mb.open();
    	}
    }
    
    protected boolean isJavaSourceInProject(String javaFilePath)
    {       	
    		String projectPath = Utility.getRoutineProjectLocation(routine);
    		// This is a prefix test: a path such as /ws/proj/src/A.java with project location
    		// /ws/proj matches at index 0, so it returns true.
    		if (javaFilePath.indexOf(projectPath,0) == 0) 
    		{
    			return true;
    		}
    		else 
    		{   			
    			return false;
    		}
    }   
    
    public boolean isJAVAUDF()
    {
        String aLang = "";
        // attribute 3 holds the routine language
        aLang = (String)(new SQLAttribute((DB2Routine)udf).getAttributeValue(3));
        // Only "Java" counts here, in any case, whereas createSourcePage also accepts COMPJAVA.
        if (aLang.equalsIgnoreCase("Java")) 
        {
            return true;
        }
        else 
        {
            return false;
        }
    }   
    
    public DB2UserDefinedFunction getUDF()
    {
        return this.udf;
    }
    
}
