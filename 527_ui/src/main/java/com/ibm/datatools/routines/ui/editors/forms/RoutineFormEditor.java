/*
 * Hosts the routine editor: a multi-page form that shows one or two source pages for a stored
 * procedure, user-defined function or PL/SQL package. init turns an external file into a workspace
 * file in a temporary project for a chosen connection, then records the file, its routine type and
 * a workspace change listener. addPages builds the pages by routine type and adds action links
 * loaded from extensions. The list of form pages and the list of inner editors are kept in tab
 * order, and getActiveEditor depends on that. doSave gathers each page's text, writes it through
 * the persistence helper, then refreshes the dirty state, tab icons and breakpoint data.
 */
package com.ibm.datatools.routines.ui.editors.forms;

import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployConnectionWizard;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.ui.IRoutinesUIConstants;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.actions.IRoutineEditorAction;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.datatools.routines.ui.editors.IRoutineEditorService;
import com.ibm.datatools.routines.ui.editors.PLSQLPackageEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditorServiceExtensionManager;
import com.ibm.datatools.routines.ui.editors.annotation.RoutineAnnotationHandler;
import com.ibm.datatools.routines.ui.editors.java.JavaSPEditor;
import com.ibm.datatools.routines.ui.editors.java.JavaSynchronizer;
import com.ibm.datatools.routines.ui.i18n.IconManager;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.sqlj.editor.SQLJEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager;
import com.ibm.debug.spd.internal.core.PerformanceTimer;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.debug.spd.trigger.util.TriggerModelUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;
import org.osgi.framework.Bundle;

/**
 * Multi-page editor for stored procedures and user-defined functions.
 * Includes a page for editing the CREATE DDL statements, and possibly additional pages for some Routine types.
 */
@SuppressWarnings("restriction")
public class RoutineFormEditor extends AbstractMultiPageRoutineEditor implements ILaunchCaptureSQLFromEditor
{
	/**
	 * Pages in tab order; index 0 is treated as the DDL page by getDDLEditorPage and indexes 1
	 * onward count as additional pages; doSave casts every entry to RoutineEditorPage.
	 */
	protected List<FormPage> pages = new ArrayList<FormPage>();//holding edit forms
	/**
	 * Filled by constructDDLEditor, createJavaEditor and constructPLSQLPKGEditor; getActiveEditor
	 * indexes it by the active page number, so editors must be appended in the same order as their
	 * tabs.
	 */
	protected List<EditorPart> editors = new ArrayList<EditorPart>();
	/**
	 * Starts at 0, so until setParserFailed is called the form reports a failed parse.
	 */
	private int parserFailed = 0;//failed0, success1, failed with user decision 2
	/**
	 * Set only by createJavaEditor; when present, doSave runs it first and abandons the whole save
	 * if it returns -1.
	 */
	private JavaSynchronizer javaSynchronizer;
	
	private RoutineEditorPage ddlEditorPage;
	/**
	 * Shared by three trace points: the trace started in init is stopped at the end of addPages,
	 * and doSave starts and stops its own.
	 */
	private PerformanceTimer timer;


	public RoutineFormEditor()
	{
		// This goes through the override below, but this listener's class name matches neither
		// reload name, so only the base registration happens. That matters because iFile is not
		// set yet at construction time.
		this.addPropertyListener(new PropertyChangeListener());
	}

	/**
	 * Returns a reference to the contributed RoutineEditorPage for this form, which contains the DDL editor.
	 */
	public RoutineEditorPage getDDLEditorPage()
	{
		// The page is cached lazily, and only when page 0 is a RoutineEditorPage; once cached it
		// is never looked up again.
		if (ddlEditorPage == null && pages.size() > 0 && pages.get(0) instanceof RoutineEditorPage)
		{
			ddlEditorPage = (RoutineEditorPage) pages.get(0);
		}
		return ddlEditorPage;
	}
	
	/**
	 * Return the SQLXEditor owned by this form's DDL page.
	 */
	public SQLXEditor getSQLXEditor()
	{
		// Returns the inherited ddlEditor field, which is null until setDDLEditor assigns it.
		return ddlEditor;
	}
	
	/**
	 * Return the substituted SQL statements; this editor provides none.
	 */
	public String[] getSubstitutedSQLs() {
		
		return null;
	}

	/**
	 * Return an int indicating whether a parser failed to validate this form's DDL.
	 * Failed0, success1, failed with user decision 2
	 */
	public int getParserFailed() {
		
		return parserFailed;
	}
	
	/**
	 * Specify whether this form's DDL failed parsing.
	 */
	public void setParserFailed(int failed) {
		
		parserFailed=failed;
	}

	/**
	 * Return an array of all additional RoutineEditorPage's owned by this form.
	 */
	public FormPage[] getAdditionalPages()
	{
		// With pages [spec, body], subList(1, 2) gives a one-element array holding only the body
		// page; with a single page the array is empty.
		return pages.subList(1, pages.size()).toArray( new FormPage[0] );
	}

	/**
	 * Return the first additional FormPage owned by this form, or null if there is none.
	 */
	public FormPage getAdditionalPage()
	{
		if (hasAdditionalPages() )
		{
			// Index 1 is the first page after the DDL page.
			return pages.get(1);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Check whether extra pages (ones besides the DDL page) are present.
	 */
	public boolean hasAdditionalPages() 
	{
		// Any page beyond index 0 counts as an additional page.
		if( pages.size()>1)
		{
			return true;
		}		
		return false;
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// Stopped at the end of addPages, so this trace covers init through page creation.
		timer = SPDUtils.startPerformanceTrace(" enter init function of RoutineFormEditor");		
		// A file opened from outside the workspace arrives as a FileStoreEditorInput. It is copied
		// into the connection's temporary project so the rest of the editor can work with an
		// IFile.
		if(input instanceof FileStoreEditorInput){
			// check if it is external sp
			Shell shell = Display.getCurrent().getActiveShell();
			// no default connection and no product filter: any connection; a routine, not a function or JAR
			DeployConnectionWizard conWizard = new DeployConnectionWizard(null, null, null, null, false, false);
			conWizard.setNeedsProgressMonitor(true);
			WizardDialog dialog = new WizardDialog(shell, conWizard);
			dialog.setMinimumPageSize(300, 350);		
			dialog.create();
			dialog.getShell().setText(RoutinesMessages.SELECT_CONNECTION);
			// open blocks until the wizard dialog is closed; the connection is read from the
			// wizard afterwards.
			dialog.open();
			ConnectionInfo connInfo =null;
	        // When the wizard yields no connection info, init returns here, before super.init,
	        // before the listener is added and before any file fields are set.
	        if(conWizard.getConInfo()==null){
	        	return;
	        }else{
	           connInfo = conWizard.getConInfo();	
	        }
	        	                
	        // The URI path is used both to read the routine source and, through its last segment,
	        // to name the temporary file.
	        String path = ((FileStoreEditorInput)input).getURI().getPath();
	        IFile file = createTmpFileForRoutine(path, connInfo);
	        try{
	        	// Building the model checks that the copied file can be turned into a routine
	        	// model. A failure shows an error dialog, but opening continues with the file
	        	// anyway.
	        	RoutineModelHelper.getModel(file);
	        }catch (Exception e){
	        	MessageDialog.openError(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), "", RoutinesMessages.EXTERNAL_SP_OPEN_ERROR);//$NON-NLS-1$
	        }
	        IFileEditorInput fileInput = new FileEditorInput(file); 
	        // From here on the input is a workspace file input, so the IFileEditorInput check
	        // below passes.
	        input = (IEditorInput)fileInput;	   
	     }
		
		super.init(site, input);
		thisHashCode = this.hashCode();

		// Inputs that are not workspace files get only the base initialisation; iFile and
		// routineType stay unset.
		if (!(input instanceof IFileEditorInput))
			return;

		bFileInput = true;
		iFile = ((IFileEditorInput) input).getFile();
		// routineType later selects the icons in updateTabIcons; addPages reads the type from
		// iFile again on its own.
		routineType = RoutinePersistenceHelper.getRoutineType(iFile);
		try
		{
			// The listener receives PRE_BUILD workspace events. Any failure while registering it
			// is logged and rethrown as a PartInitException with a localised message, which stops
			// the editor from opening.
			resourceChangeListener = new SQLSPChangeListener();
			ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
		}
		catch (Exception e)
		{
			RoutinesUILog.error(null,e);
			String message = "";
			message = NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_, new String[] { e.getMessage() });
			throw new PartInitException(message);
		}
		

		// The tab text comes from the routine name stored in the file.
		if (nativePSM)
			setPartName(RoutinePersistenceHelper.getRoutineName(iFile) + ":"  + ("need to add version"));
		else
			setPartName(RoutinePersistenceHelper.getRoutineName(iFile));
		
	} 

	/**
	 * Reads the source at the external path and writes it into a file in the connection's
	 * temporary project, named after the last path segment. If reading fails, the file is written
	 * with the empty string that getSourceForRoutine returns.
	 */
	private IFile createTmpFileForRoutine(String path,ConnectionInfo connInfo) {
		//get source code
		String source = getSourceForRoutine(path);
				
		IProject project = ProjectHelper.getTemporaryProjectForConnection(connInfo);
		IFile file = project.getFile(getTempFileName(path));  
		
	
		// create the file
		RoutinePersistenceHelper.saveFileConent(file, source);
		return file;
	}

	private String getTempFileName(String path) {
		// Example: "/a/b/proc1.sql" splits into ["", "a", "b", "proc1.sql"], so length is 4 and
		// segment 3, "proc1.sql", is returned; a path with no slash comes back whole as segment 0.
		String[] segments = path.split("/");
		int length= segments.length;
		if(length>1){
			return segments[length-1];
			
		}else {
			return segments[0];
		}
	}

	private String getSourceForRoutine(String path) {
		// Stays empty when BuildUtilities throws an IOException; the exception message is shown in
		// an error dialog instead.
		String bodySource = "";
		try {
			bodySource = BuildUtilities.getSource(path);
		} catch (IOException e) {
			MessageDialog.openError(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), "", e.getMessage().toString());//$NON-NLS-1$
		}
		return bodySource;
	}

	protected void addPages()
	{	
		// pageCount and titles must agree, because the loop below reads titles.get(i) for each i
		// below pageCount.
		int pageCount = 1;
		RoutineEditorPage page = null;
		List<String> titles = new ArrayList<String>();
		RoutinePersistenceHelper.RoutineType routineType = RoutinePersistenceHelper.getRoutineType(iFile);	
		
		// sourcePageIndex is the tab whose DDL annotations updateTabIcons inspects, and the page
		// selected once creation finishes.
		sourcePageIndex = 0; // default
		// A PL/SQL package gets two pages: specification first, then body.
		if(RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE== routineType)
		{
			pageCount = 2;
			titles.add(RoutinesMessages.EDITOR_SPECIFICATION_PAGE_TITLE);
			titles.add(RoutinesMessages.EDITOR_BODY_PAGE_TITLE);
		}
		else if (routineType.isOf( RoutinePersistenceHelper.RoutineType.DB2JSP ))
		{
			pageCount = 2;
			// For example, a DB2 Java procedure gets pages [DDL, Java] and opens on index 1.
			sourcePageIndex = 1; // values for DB2 Java Stored Procedure are on the second page
			titles.add( RoutinesMessages.ROUTINE_DDL_TAB );
			titles.add( RoutinesMessages.ROUTINE_JAVA_TAB );
		}
		else
		{
			titles.add( RoutinesMessages.ROUTINE_DDL_TAB );
		}

		try
		{
			
			for(int i=0; i<pageCount; i++)
			{
				// Each page receives its own index i, and is both recorded in pages and handed to
				// the multi-page base.
				page = new RoutineEditorPage( this, "", titles.get(i), false, i);			
				pages.add( page );
				addPage( page );		
			}
		}
		catch (PartInitException e)
		{
			// If a page fails to be added, the loop stops early, so pageCount is reduced to the
			// number of pages actually created.
			RoutinesUILog.error(null, e);
			// The base class counts only the pages it actually accepted. For example, a Java
			// procedure whose second page failed has pageCount 1; sourcePageIndex 1 is then out of
			// range and is reset to 0.
			pageCount = getPageCount();
			if (pageCount == 0)
				return;
			if (sourcePageIndex >= pageCount)
				sourcePageIndex = 0;
		}
		
		// setActivePage runs pageChange for each index in turn (properties view toggle, focus, tab
		// icons) before the source page is finally selected.
		for(int i=0; i<pageCount; i++)
		{
			setActivePage(i);
		}
		setActivePage(sourcePageIndex);
		// Notifies title listeners once every page exists and the source page is active.
		firePropertyChange( IEditorPart.PROP_TITLE );
		setFocus();

		// when the pages sit in a CTabFolder, put the tabs at the top and show status icons on them
		Composite container = this.getContainer(); 
		if( container instanceof CTabFolder )
		{
			((CTabFolder)container).setTabPosition(SWT.TOP);
			
			// Icons can only be set once the tab items exist, which is why this call follows page
			// creation.
			updateTabIcons();
			((CTabFolder)container).setTabHeight(20);
		}
		
		// Action links are built once, after the pages, and placed at the top right of the tab
		// folder.
		createActionOnCTabAndMenu();
		
		// Ends the trace that init started.
		SPDUtils.stopPerformanceTrace(timer, " finish creating RoutineFormEdito");		
	}
	/**
	 * Add generic actions to the CTabFolder that ship with this editor plus any extensions, and then add it to the composite for placement.
	 */
	
	public void createActionOnCTabAndMenu()
	{
		// get the CTab Folder and add the action links to it
		Composite actionContainer = getCTabFolder(); //the tabfolder
		Composite actions = null;
		FormToolkit toolkit = getToolkit();
			
		if(actionContainer != null)
			actions = toolkit.createComposite(actionContainer);	
		GridLayout layoutActions = new GridLayout(6, false); 
		// Twenty columns with zero spacing lay up to twenty action links side by side in a single
		// row, with 10 pixels at the left and right edges.
		layoutActions = new GridLayout(20, false); 	
		layoutActions.marginWidth = 0; 
		layoutActions.verticalSpacing = 0;
		layoutActions.marginHeight = 0; 
		layoutActions.horizontalSpacing = 0;
		layoutActions.marginBottom = 0;
		layoutActions.marginTop = 0;
		layoutActions.marginLeft = 10;
		layoutActions.marginRight = 10;
		actions.setLayout(layoutActions);
		actions.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
		
		final IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement config;

		if( reg != null ){
			// Contributions come from this plug-in's routineActions extension point. With none,
			// the method returns before the composite is set as the tab folder's top-right
			// control.
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.routines.ui", "routineActions");
		
			if (domainConfigs == null || domainConfigs.length == 0)
					return;

			// Each contribution is filtered by file type, instantiated, checked for availability
			// and, if available, shown as an image link. A failure on one contribution only prints
			// a stack trace and moves on to the next.
			for( int e=0; e<domainConfigs.length; e++ )
			{
				config = domainConfigs[e];
				// The file attribute is tested with a substring match. For example, an attribute
				// of "sql,spsql" with suffix "sql" matches, as would any attribute that contains
				// "sql" anywhere.
				String suportFile =config.getAttribute("file");
				String suffix =  getInputFile().getFileExtension();
				if(!suportFile.contains(suffix)){
					continue;
				}
				String aclass = config.getAttribute("class");
				String imageID=config.getAttribute("icon");
				String toolTip=config.getAttribute("tooltip");
				
				if( aclass != null && aclass.length() > 0 )
				{
				    Class cclass = null;		    
				    try
				    {
				        final IRoutineEditorAction finalAction;
				        
				    	// The class is loaded through the bundle of the plug-in that declares the
				    	// extension, so a class name from another plug-in resolves there.
				    	Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
				    	cclass = bundle.loadClass(aclass);

			        	// A no-argument constructor is required; without one,
			        	// NoSuchMethodException is caught below and the contribution is skipped.
			        	Constructor cconst = cclass.getDeclaredConstructor();
			        	Object instance = cconst.newInstance();
				    	// Instances that are not IRoutineEditorAction are dropped without any
				    	// message.
				    	if(!(instance instanceof  IRoutineEditorAction))
				    	{
				    		continue;
				    	}
				        finalAction = (IRoutineEditorAction)instance;
				        // The action receives the routine file before isAvaiable is asked, so
				        // availability can depend on that file.
				        finalAction.setRoutineFile(iFile);
				        if(finalAction.isAvaiable())
				        {
				        	// The link shows the icon and tooltip from the contribution's
				        	// attributes; clicking it runs the action.
				        	ImageHyperlink image = toolkit.createImageHyperlink(actions, SWT.NONE);
				        	image.setImage(IconManager.getImage(imageID));
				        	image.setToolTipText(toolTip);
				        	image.addHyperlinkListener(new HyperlinkAdapter()
				        	{
				        		public void linkActivated(HyperlinkEvent e)
				        		{
				        			finalAction.run();
				        		}
				        	});
				        	image.setLayoutData(new GridData());
				        }
				    }
				    catch (NoSuchMethodException e1) {
						e1.printStackTrace();
					} catch (SecurityException e1) {
						e1.printStackTrace();
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
					} catch (InstantiationException e1) {
						e1.printStackTrace();
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					} catch (IllegalArgumentException e1) {
						e1.printStackTrace();
					} catch (InvocationTargetException e1) {
						e1.printStackTrace();
					}
				          
				}
			}
				
			((CTabFolder) actionContainer).setTopRight(actions);
		}		
	} 
	
	
	/** 
	 * Obtain the CTabFolder that holds the Java/SQLJ and DDL tabs.
	 */
	public Composite getCTabFolder()
	{
		// Returns null for any container that is not a CTabFolder.
		Composite container = getContainer();
		if( container instanceof CTabFolder )
			return container;
		return null;

	}



	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor#refreshPages()
	 */
	public void refreshPages(boolean bForce)
	{
		FormPage page;
		// Only RoutineEditorPage entries are refreshed, in tab order; other FormPage kinds are
		// skipped.
		for (int i = 0; i < pages.size(); i++)
		{
			page = pages.get(i);
			if (page instanceof RoutineEditorPage)
				((RoutineEditorPage) page).refresh();
		}
	}

	public void updateRoutine(){

	}


	/**
	 * Check whether User can utilize the Save As button.
	 */
	public boolean isSaveAsAllowed()
	{
		return true;
	}
	
	/**
	 * Execute the Save As operation.
	 */
	public void doSaveAs()
	{
		super.doSaveAs();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// This trace is stopped at the end of the method, but not when the Java synchronization
		// aborts the save early.
		timer = SPDUtils.startPerformanceTrace("enter save function of RoutineFormEditor");
		setEditorInitiatedSave(true);	
		RoutinePersistenceHelper.RoutineType routineType = RoutinePersistenceHelper.getRoutineType(iFile);
		if(javaSynchronizer!=null){
			// A result of -1 ends the save before any text is written or any dirty flag is
			// cleared.
			if(-1 == javaSynchronizer.synchronize()){
				return;
			};
		}
		
		// sources[i] holds the text of pages[i]; dirty becomes true as soon as any page is dirty,
		// and every page's text is still collected.
		String[] sources = new String[ pages.size() ];
		boolean dirty = false;
		
		for( int i=0; i<pages.size(); i++ )
		{
			FormPage page = pages.get(i);
			dirty = ( dirty || ((RoutineEditorPage)page).isDirty );
			sources[i] = ((RoutineEditorPage)page).getSourceText();
		}
		if( dirty )
		{
			// A PL/SQL package writes all page texts (specification and body) in one call. For
			// every other type this branch writes only sources[0], the first page's text.
			if(routineType==RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE)
			{
				RoutinePersistenceHelper.saveMultiRoutineSource(iFile, sources);
				
			}else{
				RoutinePersistenceHelper.saveRoutineSource(iFile, sources[0]);
			}
			
			    // The focused inner editor is saved too. Each page then records its text as the
			    // last saved source and clears its dirty flag.
			    getActiveEditor().doSave(monitor);
			
				for(int i=0; i<pages.size(); i++ )
				{
					FormPage page = pages.get(i);
					((RoutineEditorPage)page).setLastSavedSource(sources[i]);	
					((RoutineEditorPage)page).setIsDirty(false);
				}
				
			
		}
		// The monitor is optional; a null monitor is skipped.
		if( monitor != null )
			monitor.done();
		
		// These refresh steps run on every save, dirty or not: dirty state, tab icons, name,
		// breakpoint key and valid-breakpoint annotations.
		editorDirtyStateChanged();
		updateTabIcons();
		setName(RoutinePersistenceHelper.getRoutineName(iFile));
		updateRoutineKeyAfterModified();
		clearValidBreakpointAnnotations();
	    SPDUtils.stopPerformanceTrace(timer, "exit save function of RoutineFormEditor");
	}
	/**
	 * Clear valid breakpoint annotations from this editor when the DDL is saved.
	 */
	public void clearValidBreakpointAnnotations(){
		// If the DDL editor has no annotation model, there is nothing to clear.
		IAnnotationModel annotationModel = getDDLEditor().getAnnotationModel();
		if (annotationModel == null)
        {
            return;
        }
		// Only the valid-breakpoint annotation types are removed; other annotations stay.
		RoutineAnnotationHandler.removeAnnotations(annotationModel, RoutineAnnotationHandler.ROUTINE_BREAKPOINT_VALID_TYPES);
	}
	
	public void updateRoutineKeyAfterModified() {
		try {
			// Recomputes the routine identity from the saved file and records it against iFile in
			// the shared breakpoints manager. Failures are only logged, so the save still
			// completes.
			SPDSynBreakpointsManager fManager = SPDSynBreakpointsManager.getInstance();
	         // Update the mapping between resource and old key
			String routineKey = SPDUtils.createRoutineIdentityByIResource(iFile);
			fManager.putResourceRoutinekeyMapping(iFile, routineKey);
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
			
		}
		  
	}
	
	/**
	 * Collect the lines of the given trigger document and return the trigger name parsed from them.
	 */
	public String parseTriggerDefinition(IDocument triggerDoc)
	{
		// Each line is taken without its delimiter. For example, "CREATE TRIGGER T1\nAFTER INSERT"
		// yields ["CREATE TRIGGER T1", "AFTER INSERT"]; a line that raises BadLocationException is
		// left out.
		ArrayList lines = new ArrayList();
		int totalNum = triggerDoc.getNumberOfLines();
		for(int index=0; index<totalNum; index++)
		{
			try
			{
				IRegion lineReg = triggerDoc.getLineInformation(index);
				int offset = lineReg.getOffset();
				int num = lineReg.getLength();
				String newLine  = triggerDoc.get(offset, num);
				lines.add(newLine);
			}
			catch (BadLocationException e)
			{
				
				e.printStackTrace();
			}
			
		}
		return TriggerModelUtil.getTriggerName(lines);
		
	}
	
	/**
	 * Hook for refreshing other editors; returns true by default.
	 */
	public boolean refreshOtherEditors() 
	{
		return true;
	}
		
	public boolean isConfigDirty()
	{
		// Configuration dirtiness is the same as the form's page-level dirtiness.
		return isDirty();
	}
	
	public boolean isDirty()
	{
		// Only the pages' own dirty flags are checked, not the inner editors. One dirty page makes
		// the form dirty; an empty page list returns false.
		for( int i=0; i<pages.size(); i++ )
		{
			if( pages.get(i).isDirty())
				return true;
		}
		return false;
	}
	
    /**
	 * Refresh the properties view whenever an editor page change occurs.
	 */	
	public void pageChange(int newPageIndex) 
	{		
		super.pageChange(newPageIndex);
		// Once set here to a page index, getActiveEditor stops delegating to the base class and
		// indexes the editors list instead.
		this.activePageType = newPageIndex;
		try
		{
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();					
			if (activePage != null) 
			{
				// Show the properties view if currently shown
				IViewPart currentView = activePage.findView(IPageLayout.ID_PROP_SHEET);
				// showView opens the properties view, or brings it forward if already open, and
				// focus moves to it. If it was not open before, it is hidden again so the user's
				// layout is unchanged.
				IViewPart openView = activePage.showView(IPageLayout.ID_PROP_SHEET);	
				openView.setFocus();				
				// Hide if it was not shown before	
				if(currentView == null)
				{
					activePage.hideView( openView );	
				}					
			}					
		}
    	catch( PartInitException e )
    	{
    		RoutinesUILog.error(null,e);
    	}
		
		// Focus goes back to the new page's inner editor after the properties view took it.
		getActiveEditor().setFocus();
		setFocus();
		updateTabIcons();
	}
	
	/**
	 * Return which editor is currently in focus.
	 * Should return an inner tab editor. 
	 */
	public IEditorPart getActiveEditor()
	{	
		// -1 means pageChange has not yet recorded a page, so the base class lookup is used.
		if( activePageType == -1)
		{
			return super.getActiveEditor();
		}
		else
		{
			// This relies on editors[i] being the editor shown on tab i.
			return editors.get( getActivePage() );
		}
	}
	
	/**
	 * Sets the DDL editor to the given parameter.
	 */
	public void setDDLEditor(AbstractRoutineEditor r) 
	{
		ddlEditor = r;
	}		

	/**
	 * Marks the routine as not built, makes the DDL editor editable again and saves the routine model to the project.
	 */
	public void updateSPFile(DB2Routine sp, boolean showSP, IProject proj) 
	{

		// Only the first extended option is changed, and only when it is DB2 extended options.
		if((sp.getExtendedOptions()!=null) && !sp.getExtendedOptions().isEmpty() && (sp.getExtendedOptions().get(0) instanceof DB2ExtendedOptions)){
			((DB2ExtendedOptions)sp.getExtendedOptions().get(0)).setBuilt(false);//after update, set built attribute to false
		}
		
		if(ddlEditor!=null)
		{
            if (ddlEditor.getEditorSourceViewer() != null)
            {
                // Makes the DDL text editable again and resets its background to the system white.
                ddlEditor.getEditorSourceViewer().setEditable(true);
                // The system white colour is owned by the display and is not disposed here.
                ddlEditor.getEditorSourceViewer().getTextWidget().setBackground(ddlEditor.getEditorSourceViewer().getTextWidget().getDisplay().getSystemColor(SWT.COLOR_WHITE));
            }
            if (ddlEditor.getEditorSite() != null)
            {
                IActionBars bars = ddlEditor.getEditorSite().getActionBars();
                // Clears any message left on the status line, then refreshes the action bars.
                bars.getStatusLineManager().setMessage(null);
                bars.updateActionBars();
            }  
		}
		
		// The workspace build rule serialises this save with builds. endRule sits in finally so it
		// always pairs with beginRule on the same thread, even when saving fails.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try
		{
			Job.getJobManager().beginRule(rule, null);
			
			RoutinePersistence.save(sp, proj);

		}
		catch(Exception e)
		{
			RoutinesUILog.error(null,e);
		}
		finally
		{
			Job.getJobManager().endRule(rule);
		}

	}	
	
	/** 
	 * Set the icon of the RoutineFormEditor tab.
	 */
	public void setIcon(Image image, Routine routine)
	{
		setTitleImage(image);
	}
	
	/**
	 * For CancelConfirmation, revert to the last saved editor content.
	 */	
	public void revertToLastSave()
	{
		// Called for its side effect: it fills the ddlEditorPage cache that the next line reads.
		getDDLEditorPage();
		if(ddlEditorPage!=null ){			
			 ddlEditorPage.setIsDirty(false);
		}
		// Only the dirty flag is reset here; listeners are then told that the dirty state changed.
		editorDirtyStateChanged();
	}

	/**
	 * Caches one decorated title image per severity; dispose releases every cached image.
	 */
	private Map<Integer,Image> iconsImage = new HashMap<Integer,Image>();
	
	/**
	 * Change the icons of the tabs and the title depending on the annotations found in the DDL editor. 
	 */
	public void updateTabIcons() 
	{
		CTabFolder tabFolder = (CTabFolder)getContainer();

		if( tabFolder == null )
			return;

		// Severity per tab: 0 none, 1 warning, 2 error. prevResult carries the highest severity
		// seen on the tabs before the current one.
		int result = 0;
		int prevResult = 0;
		Image tabOk = null;
		Image tabWarn = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/status_warning.gif");
		Image tabErr = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/error_co.gif");

		for( int i=0; i < tabFolder.getItemCount(); i++)
		{
			tabOk = null;
		    // At the start of each tab, the previous tab's result is folded into prevResult before
		    // result is reset.
		    if ( prevResult < result)
			{
		    	prevResult = result;
			}
			result = 0;

			// Only care about images in the proper page, if Java/SQLJ exists.
			CTabItem tab = tabFolder.getItem(i);
			if( tab == null || tab.isDisposed() )
				continue;

			// Only the source page's tab is scanned, using the DDL editor's annotations; every
			// other tab keeps result 0.
			if(  i == sourcePageIndex && getDDLEditor() != null && getDDLEditor().getEditorSourceViewer() != null 
					&& getDDLEditor().getEditorSourceViewer().getAnnotationModel() != null 
					&& getDDLEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator()!= null)
			{
				// find the highest severity among the DDL annotations
				Iterator it = getDDLEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
				while( it.hasNext() )
				{
					Annotation annotation = (Annotation)it.next();
					// Types are lowercased first. A type ending in "warning" raises result to 1
					// only from 0, while one ending in "error" sets 2 whatever came before; any
					// other type is ignored.
					if( result < 1 && annotation.getType().toLowerCase().endsWith( "warning" ))
					{
						result = 1;
					}
					else if(  annotation.getType().toLowerCase().endsWith( "error" ) )
					{
						result = 2;//highest
					}
				}
			}
			// A clean tab loses its image. The title gets the routine-type icon only when no
			// earlier tab had a warning or error.
			if(result == 0){
				tab.setImage( null ); // clear out old image
				if(tabOk == null)
				{
					// A DB2 SQL procedure gets the SQL icon and other DB2 procedures the generic
					// one; UDFs and PL/SQL packages have their own. For any other type tabOk stays
					// null, and the title image is set to null when prevResult is 0.
					if( routineType.isOf( RoutinePersistenceHelper.RoutineType.DB2SP ) )
					{
						if( routineType.isOf( RoutinePersistenceHelper.RoutineType.DB2SQLSP ) )
						{
							tabOk = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/sql_sp.gif" );
						}
						else
						{
							tabOk = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/tv_ec_sp.gif");
						}
					}
					else if(routineType.isOf( RoutinePersistenceHelper.RoutineType.DB2UDF ) ){
						tabOk = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/tv_ec_udf.gif");
					}else if (routineType.isOf( RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE )){
						tabOk = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/pl_sql_pckg.gif");
					}
				}
	
					if(prevResult == 0)
					{
						setTitleImage( tabOk );
					}
			}else{//largest than 0
				if ( result == 1) 
				{
					tab.setImage(tabWarn);
					// A warning decorates the title only if no earlier tab had an error; an error
					// always does.
					if(prevResult <=1)
					{
						Image img = this.getTitleImage();
						// The current title image is the base for the decoration, but the cache
						// below means the first decoration made for a severity is reused on later
						// calls.
						setTitleImage(getDecorateSytaxImage(img,IRoutinesUIConstants.SYNTAX_LEVEL_WARNING));
					}
				} 
				else 
				{
					tab.setImage(tabErr);
					Image img = this.getTitleImage();
					setTitleImage(getDecorateSytaxImage(img,IRoutinesUIConstants.SYNTAX_LEVEL_ERROR));
				}
			}
		}	
	}
	private Image getDecorateSytaxImage(Image initialImage, int severity){
		// Decorates at most once per severity. Later calls return the cached image even if
		// initialImage has since changed.
		Image tempImage = iconsImage.get(severity);
		if(tempImage == null){
			// decorate once per severity and cache the result
			tempImage = RoutinesUtility.decorateSyntaxImage(initialImage, severity);
			iconsImage.put(severity, tempImage);
		}
		return tempImage;
		
	}
	
	/**
	 * Create the DDL editor.
	 * Looks up the routine editor among the editor extensions and instantiates it reflectively.
	 */
	public AbstractRoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException 
	{
		
		AbstractRoutineEditor editor = null;
		
		String editorID = "";
		
		
			
			editorID = "com.ibm.datatools.routines.ui.editors.RoutineEditor";
		

		final IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement config;
		if( reg != null ){
			// Editor declarations from org.eclipse.ui are matched against the id without regard to
			// case. The class is loaded from the declaring bundle and built with its boolean
			// constructor.
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui", "editors");
		for( int e=0; e<domainConfigs.length; e++ )
		{
			config = domainConfigs[e];
			String idname = config.getAttribute("id");
			if (editorID.equalsIgnoreCase(idname))
			{				
                String aclass = config.getAttribute("class");
                if( aclass != null && aclass.length() > 0 )
                {
                    Class cclass = null;                
                    try
                    {
                        Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
                        cclass = bundle.loadClass(aclass);

                        Constructor cconst = cclass.getDeclaredConstructor( boolean.class );
                        // bAddResourceListener is passed straight to the editor's constructor.
                        Object instance = cconst.newInstance( bAddResourceListener ? Boolean.TRUE : Boolean.FALSE );
                        if(instance instanceof AbstractRoutineEditor){
                        	editor=(AbstractRoutineEditor)instance;
                        	SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
            		   		// The Java literal here is one backslash character, which the editor
            		   		// uses as its SQL statement terminator.
            		   		stmtSupport.setStatementTerminator("\\");
                        }
                        
                        // The search stops at the first matching id, even if the instance turned
                        // out not to be an AbstractRoutineEditor.
                        break;
                    }
                    catch (Exception cnfe)
                    {
                    	RoutinesUILog.error(null,cnfe);
                        // Any reflection failure is logged and rethrown as a PartInitException
                        // carrying the cause's message.
                        throw new PartInitException(cnfe.getMessage());
                    }                 
                }

			}
		}
	   }
		

		if( editor != null )
		{
			// The editor is appended to editors, so getActiveEditor can reach it by tab index. If
			// no editor was built, the else branch throws.
			editors.add( editor );
			return editor;
		}
		else
		{
			throw new PartInitException("No RoutineEditor");
		}
	}

	/**
	 * Return the action with the given id from the specified editor, or null if there is no editor.
	 */
	protected IAction getAction(ITextEditor editor, String actionID)
	{
		return editor == null ? null : editor.getAction(actionID);
	}
	
	/**
	 * When the deploy or build actions indicate a property has changed, this method will reload the routine.
	 */
	public void addPropertyListener(IPropertyListener listener)
	{
		// After the base registration, a listener from the deploy-success or auto-compile-success
		// class, matched by its full class name, triggers a reload of the routine model from iFile
		// and a refresh of the breakpoint annotations.
		super.addPropertyListener(listener);
		String listenerName = listener.getClass().getName();
		if(listenerName.equals("com.ibm.datatools.db2.routines.deploy.ui.wizard.DeploySuccessPropertyListener") || listenerName.equals("com.ibm.debug.spd.internal.core.AutoCompileSuccessPropertyListener"))
		{
			routine = RoutinePersistence.loadDB2Routine(iFile);
			if(ddlEditor!=null){
				ddlEditor.updateBreakpointAnnotation(null, true);
			}
		
		}
		
	}

	public void dispose()
	{
		boolean dirty=isDirty();
		// When the form is dirty and the DDL editor is a RoutineEditor with a project, markers are
		// saved before the editor goes away.
		if(dirty && (ddlEditor instanceof RoutineEditor && ((RoutineEditor)ddlEditor).getProject()!=null))
		 {
			   ((RoutineEditor)ddlEditor).saveMarker();
		 }
		//dispose tab icon
		Iterator<Image> iter = iconsImage.values().iterator();
		// Only the decorated images cached by getDecorateSytaxImage are disposed here; icons
		// obtained from IconManager are not.
		while(iter.hasNext()){
			iter.next().dispose();
		}
		super.dispose();
		
	}
	
	@Override
	protected String getEditorID()
	{
		return "com.ibm.datatools.routines.ui.editors.RoutineEditor";
	}

	protected class PropertyChangeListener implements IPropertyListener 
	{
		public void propertyChanged(Object source, int propertyId)
		{
			// Reacts only to property id 10086: it clears the DDL page's dirty flag and tells the
			// editor its dirty state changed.
			if( propertyId == 10086 )
			{
				getDDLEditorPage().setIsDirty( false );
				editorDirtyStateChanged();
			}
		}

	}

	/**
	 * Fire a property change with the given property id.
	 */
	public void routineEditorPropertyeChanged(int number){
		// Lets other classes fire any property id on this editor; registered listeners, including
		// PropertyChangeListener, receive it.
		firePropertyChange(number);

	}

	/**
	 * Create a Java/SQLJ editor and add it to the list of editors
	 */
	public EditorPart contructJavaEditor(){
		
		return createJavaEditor(false);
	}

	public EditorPart contructSQLJEditor(){
		
		return createJavaEditor(true);
	}
	
	/**
	 * Create a Java or SQLJ editor, add it to the list of editors and set up its synchronizer and Java project.
	 * The isSQLJ flag specifies whether to create the SQLJ editor.
	 */
	private EditorPart createJavaEditor(boolean isSQLJ) 
	{
		
		EditorPart javaEditor = null;
		
		if (isSQLJ) 
		{
            javaEditor = new SQLJEditor();
        } 
		else 
		{
            javaEditor = new JavaSPEditor();
        }
		
		// The Java or SQLJ editor is appended after any editor already in the list, so its
		// position must match its tab.
		editors.add(javaEditor);
		
        bJavaRoutine = true;
        // The synchronizer ties the routine file, the new editor and this form together. A later
        // call replaces it, and doSave uses whichever synchronizer was set last.
        this.javaSynchronizer = new JavaSynchronizer(iFile, javaEditor, this);
        setupJavaProject();
        return javaEditor;
    }

	private void setupJavaProject() {
		
		// If no "Java" service is registered, no project setup happens.
		IRoutineEditorService service = RoutineEditorServiceExtensionManager.getInstance().getService("Java");
		if (service!=null){
			service.setupProject(this);
		}
	}
	
	/**
	 * Uses the same registry lookup as constructDDLEditor, but for the PL/SQL package editor id.
	 * Failures are logged rather than thrown, and the result, which is null when nothing matching
	 * is found, is appended to editors either way.
	 */
	public EditorPart constructPLSQLPKGEditor(boolean bAddResourceListener){
		  RoutineEditor editor = null;		
		   
		String editorID = "";
		
		
		
			editorID = "com.ibm.datatools.routines.ui.editors.PLSQLPkgEditor";
		

		final IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement config;
		
		if( reg != null ){
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui", "editors");
		for( int e=0; e<domainConfigs.length; e++ )
		{
			config = domainConfigs[e];
			String idname = config.getAttribute("id");
			if (editorID.equalsIgnoreCase(idname))
			{				
                String aclass = config.getAttribute("class");
                if( aclass != null && aclass.length() > 0 )
                {
                    Class cclass = null;                
                    try
                    {
                        Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
                        cclass = bundle.loadClass(aclass);
                        Constructor cconst = cclass.getDeclaredConstructor(boolean.class);
                        Object instance = cconst.newInstance(bAddResourceListener ? Boolean.TRUE : Boolean.FALSE);

                        // Only a PLSQLPackageEditor instance is kept and given the backslash
                        // statement terminator; any other class leaves editor null.
                        if( instance instanceof PLSQLPackageEditor )
                        {
                            editor = (RoutineEditor)instance;
                            SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
                			stmtSupport.setStatementTerminator( "\\" );

                        }
                        break;
                    } catch (Exception cnfe)
                    {
                    	RoutinesUILog.error(null, cnfe);
                        break;
                    }

                    
                }

			}
		}
	   }
		editors.add(editor);
		return editor;
		}
	
	/**
	 * No-op refresh hook.
	 */
	public void refresh()
	{
		
	}
	
	public List<EditorPart> getTabEditors(){
		// Returns the live editors list itself, so changes through it affect getActiveEditor.
		return editors;		
	}
	

}
