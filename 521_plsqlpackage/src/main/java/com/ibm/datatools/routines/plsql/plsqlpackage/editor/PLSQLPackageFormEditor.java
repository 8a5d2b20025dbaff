/*
 * Hosts a PL/SQL package (Oracle or DB2 PL/SQL) in a two-tab form editor: a specification page and
 * a body page, each wrapping its own embedded routine text editor. init loads the package model,
 * either from a workspace file or from a RoutineInput. A file-store input is first turned into a
 * RoutineInput after the user picks a connection in a wizard. addPages then builds both pages, and
 * constructDDLEditor creates their text editors from the workbench editor extension registry.
 * doSave parses both texts, copies any dirty page text into the package model, reparses and clears
 * its built flag, then persists it to the project or to a file before refreshing the pages. The
 * fields routine, iFile, profile, the two pages and the two embedded editors are shared by all of
 * these paths. Breakpoint annotations are stripped from the specification editor whenever the
 * specification page is active.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployConnectionWizard;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageUtil;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.routines.ui.editors.RoutinesPartitionScanner;
import com.ibm.datatools.routines.ui.editors.annotation.RoutineAnnotationHandler;
import com.ibm.datatools.routines.ui.i18n.IconManager;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.model.RoutineInput;
import com.ibm.datatools.routines.ui.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.impl.OracleExtendedOptionImpl;
import com.ibm.db.models.oracle.impl.OraclePackageImpl;
import com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.osgi.framework.Bundle;

/**
 * Form editor for DB2 PL/SQL Package
 * 
 */
public class PLSQLPackageFormEditor extends AbstractMultiPageRoutineEditor implements IGotoMarker {


	/**
	 * Set by constructDDLEditor when it is called with true. Its annotation model is the one that
	 * breakpoint annotations are stripped from.
	 */
	private RoutineEditor specEditor;
	/**
	 * Set by constructDDLEditor when it is called with false; doSave and the deploy listeners
	 * refresh its breakpoints.
	 */
	private RoutineEditor bodyEditor;


	/**
	 * Created in addPages. Most methods dereference these without a null check, so they must not
	 * run before addPages.
	 */
	PLSQLPackageEditorPage specPage;
	PLSQLPackageEditorPage bodyPage;
	/**
	 * Stays -1 until addPages adds the specification page. The body page's index is kept in the
	 * inherited sourcePageIndex.
	 */
	int specPageIndex = -1;
	/**
	 * Set to 1 when the last doSave could not parse the package into a routine, and 0 when it
	 * could.
	 */
	private int parserFailed = 0;
	
	/**
	 * Used by doSave only when the package belongs to no project.
	 */
	private PLSQLSaveHandler saveHandler = PLSQLSaveHandler.getInstance();
	
	
	/**
	 * 
	 */
	protected void addPages() {
		// The specification page is added first and the body page second, so they get indices 0
		// and 1. gotoMarker and updateTabIcons rely on that order.
		try {
			Composite container = getContainer();
			if (container instanceof CTabFolder) {
				((CTabFolder) container).setTabPosition(SWT.TOP);
				((CTabFolder) container).setTabHeight(20);
			}
			
			// The boolean argument marks which page holds the specification (true) or the body
			// (false).
			specPage = new PLSQLPackageEditorPage(this, "", "", true);
			specPageIndex = addPage(specPage);
			setPageText(specPageIndex, PLSQLMessages.EDITOR_SPECIFICATION_PAGE_TITLE);
			bodyPage = new PLSQLPackageEditorPage(this, "", "", false);
			
			// A brand-new package, neither opened from the database nor read from a file, starts
			// with both pages dirty so that it can be saved right away.
			if(this.getEditorInput() instanceof RoutineInput){
			    RoutineInput routineInput = (RoutineInput)this.getEditorInput();
			    if(!routineInput.isOpenExist() && !routineInput.isFromFile()){
				specPage.setIsDirty(true);
				bodyPage.setIsDirty(true);
			    }
			}
			
			sourcePageIndex = addPage(bodyPage);
			setPageText(sourcePageIndex, PLSQLMessages.EDITOR_BODY_PAGE_TITLE);
			
			// Each page is activated once, body and then specification, which leaves the
			// specification page showing when the editor opens.
			setActivePage(sourcePageIndex);
			setActivePage(specPageIndex);
			
			// Records the text shown at open time as the baseline that revertToLastSave restores.
			if(specPage.plsqlSection.contentUI!=null)
			    specPage.plsqlSection.contentUI.setLastSavedSource(specPage.getSourceText());
			
			if(bodyPage.plsqlSection.contentUI!=null)
			    bodyPage.plsqlSection.contentUI.setLastSavedSource(bodyPage.getSourceText());
			
			this.setFocus();
			// Removes breakpoint annotations from the specification editor, since the
			// specification page is now active.
			hiddenBreakpointsForSpePage();
			
		} catch (PartInitException e) {
			RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
		}
	}

	/**
	 * Converts or loads the input into the routine, profile and database details that the pages
	 * later read. Unsupported input types return early, leaving routine unset.
	 */
	public void init(IEditorSite site, IEditorInput input)
	throws PartInitException {
		super.init(site, input);
		
		// thisHashCode is an inherited field that this editor fills with its own hash code.
		thisHashCode = this.hashCode();
		// fix up the input to just connect and select
		//
		if (input instanceof FileStoreEditorInput) {

			// let the user select a profile
			//
			Shell shell = Display.getCurrent().getActiveShell();

			// change the input to a RoutineInput for further processing
			//
			input = new RoutineInput((FileStoreEditorInput)input);
			// The converted input replaces the original one, so getEditorInput returns the
			// RoutineInput from here on.
			setInput(input);
			boolean isUDF = RoutinesUtility.isUDF(((RoutineInput)input).getRoutine());

			// The wizard is told whether the routine is a UDF before the user picks a connection
			// for it.
			DeployConnectionWizard conWizard = new DeployConnectionWizard(isUDF,false);

			// set the profile on the model
			// create a new instance of the WizardDialog class
			conWizard.setNeedsProgressMonitor(true);
			WizardDialog dialog = new WizardDialog(shell, conWizard);
			//start the wizard with a minimum size large enough to display without resizing
			dialog.setMinimumPageSize(300,350);
			dialog.create();

			//set the wizard title
			dialog.getShell().setText(RoutinesMessages.SELECT_CONNECTION);

			// The dialog blocks until the user closes it. If no connection info comes back, for
			// example on cancel, profile keeps its inherited value.
			dialog.open();
			// get the connection
			if (conWizard.getConInfo() != null) {
				profile = conWizard.getConInfo().getConnectionProfile();
				// now set the profile into the routine input object.
				((RoutineInput)input).setProfile(profile);
				this.profile =profile;
			}
		}
		
		// Only workspace file inputs and RoutineInputs are loaded; any other input leaves the
		// editor without a routine.
		if (!((input instanceof IFileEditorInput) || (input instanceof RoutineInput))) {
			// if not a file editor input or DB2 routine input, don't open the editor
			return;
		}

		// For a workspace file, the package model is read from the file, and a PRE_BUILD listener
		// is registered so that later file changes reload the model.
		if (input instanceof IFileEditorInput) {
			bFileInput = true;
			iFile = ((IFileEditorInput)input).getFile();
			try {

				routine = PLSQLRoutinePersistence.loadPackage(iFile);
				res = routine.eResource();
				profile = RoutinesUtility.getProfile(routine, this);
				
				resourceChangeListener = new PLSQLPackageChangeListener();
				ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
				
			} catch (Exception e) {
				// Any load failure is logged and rethrown as a PartInitException, so the editor
				// does not open.
				RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
				String message = ""; //$NON-NLS-1$
				message = NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_,new String[] {e.getMessage()});
				throw new PartInitException(message);
			}
		} else if (input instanceof RoutineInput) {
			bFileInput = false;
			RoutineInput inp = (RoutineInput)input;
			routine = inp.getRoutine();
			profile = inp.getProfile();
			if (routine instanceof OraclePackageImpl)
			{
				// Assumes an Oracle package always has at least one extended option. The first one
				// gets its debug flag set from a check run over the current connection.
				OracleExtendedOptionImpl eopi = (OracleExtendedOptionImpl) ((OraclePackageImpl)routine).getExtendedOptions().get(0);
				eopi.setForDebug(PLSQLPackageUtil.checkDebug( (OraclePackage) routine, RoutinesUtility.getConnectionInfo(profile)));
			}
			setReadOnly(true);
		}
		// Without a profile, the database definition and version stay unset.
		if (profile != null) {
			databaseDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);
			version = DB2Version.getSharedInstance(profile);
		}

		// now set the file's name as the part title
		setPartName(routine.getName());
		
		// specEditor is not built yet at this point, so the null check in the helper makes this
		// call do nothing.
		hiddenBreakpointsForSpePage();		
	}

	
	/**
	 * Returns the page container only when it is a CTabFolder, and null otherwise.
	 */
	public Composite getCTabFolder(){
		Composite container = getContainer();
		if (container instanceof CTabFolder) {
			return container;
		}
		return null;
	}
	
	/**
	 * Refreshes the body page and then the specification page, then strips specification
	 * breakpoints again, since a refresh can bring them back.
	 */
	public void refreshPages(boolean bForce){

		if(this.bodyPage!=null){
			bodyPage.refresh();
		}
		if(this.specPage!=null)
			specPage.refresh();
		
		hiddenBreakpointsForSpePage();
	}
	
	/**
	 * activePageType is set by pageChange to the new index. A value of 0, or any lower value
	 * before a page change, means the specification page is active.
	 */
	private void  hiddenBreakpointsForSpePage(){
		if(this.activePageType <=0 && this.specEditor!=null){
			hiddenAllBreakpoint(this.specEditor.getRoutineIResource(), false);
		}
	}
	
	/**
	 * Saves in this order: parse the page texts, write markers, rebind breakpoints, copy dirty
	 * text into the model, reparse, clear the built flag, persist, then refresh the UI and the SPD
	 * mapping.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		
		RoutineEditor specDDLEditor = this.getSpecDDLEditor();
		RoutineEditor sourceDDLEditor = this.getSourceDDLEditor();
		
		// Both page texts go through their editors' parser managers before anything is written
		// into the model.
		specDDLEditor.getParserManager().parse(specPage.getSourceText());
		sourceDDLEditor.getParserManager().parse(bodyPage.getSourceText());
		
		// The partition-based statement parse runs only when both embedded editors are
		// PLSQLPackageEditors.
		if (specDDLEditor instanceof PLSQLPackageEditor && sourceDDLEditor instanceof PLSQLPackageEditor){
			
			((PLSQLPackageEditor)specDDLEditor).getExParserManager().setSource(specPage.getSourceText());

				PLSQLPackageEditor editor = (PLSQLPackageEditor)specDDLEditor;
				IDocumentProvider docProvider = editor.getDocumentProvider();

				// Each editor's document is looked up with this form editor's input, and then
				// split into typed partitions.
				IDocument doc = docProvider.getDocument(this.getEditorInput());
				ITypedRegion[] documentRegions=null;
				documentRegions = RoutinesPartitionScanner.getDocumentRegions(doc);
				
				((PLSQLPackageEditor)sourceDDLEditor).getExParserManager().setSource(bodyPage.getSourceText());

				PLSQLPackageEditor editorSource = (PLSQLPackageEditor)sourceDDLEditor;
				IDocumentProvider docProviderSource = editorSource.getDocumentProvider();

				IDocument docSource = docProviderSource.getDocument(this.getEditorInput());
				ITypedRegion[] documentRegionsSource = RoutinesPartitionScanner.getDocumentRegions(docSource);
				
				
				// When the body page (index 1) is active, the body is parsed before the
				// specification. Otherwise the specification goes first.
				if (this.getActivePage()==1){
					((PLSQLPackageEditor)sourceDDLEditor).parseStatement(documentRegionsSource, docSource, false);
					((PLSQLPackageEditor)specDDLEditor).parseStatement(documentRegions, doc, true);
					((PLSQLPackageEditor)sourceDDLEditor).getExParserManager().parse();
					((PLSQLPackageEditor)specDDLEditor).getExParserManager().parse();
				}
				else{
					((PLSQLPackageEditor)specDDLEditor).parseStatement(documentRegions, doc, true);
					((PLSQLPackageEditor)sourceDDLEditor).parseStatement(documentRegionsSource, docSource, false);
					((PLSQLPackageEditor)specDDLEditor).getExParserManager().parse();
					((PLSQLPackageEditor)sourceDDLEditor).getExParserManager().parse();
				}
				
		}

		// display messages from parsing
		this.getSpecDDLEditor().saveMarker();
		// Writes each editor's parse messages out as markers.
		this.getSourceDDLEditor().saveMarker();
		
		//breakpoint bind
		((PLSQLPackageEditor)this.getSourceDDLEditor()).updateBreakpointByRule();
		
		if(this.bodyEditor!=null && this.bodyEditor instanceof RoutineEditor)
		    this.bodyEditor.updateBreakpointByRule();
		
		// The package model is taken from the body editor's routine, not from the routine field.
		Routine aPackage = this.getSourceDDLEditor().getRoutine();
		
		IProject proj = ProjectHelper.getProject(aPackage);
		ConnectionInfo connInfo = getConnectionInfo();
		NewRoutineModelCreationUtil createUtil = null;
		
		// With no live connection but a project, the parser is set up from the project. In every
		// other case it uses the connection info, which may be null.
		if (connInfo == null && proj != null) {
			
			createUtil = new NewRoutineModelCreationUtil(aPackage.getLanguage(), proj);
		} else {
			
			createUtil = new NewRoutineModelCreationUtil(aPackage.getLanguage(),connInfo);
		}
		// transfer the changed source text into the routine DOM prior to the parse
		Routine tmproutine = null;

		String newSourceString = "";
		
		// Dirty body text is written into the package body, for both the Oracle and the DB2 PL/SQL
		// package models.
		if (bodyPage != null && bodyPage.isDirty()) {
			newSourceString = bodyPage.getSourceText();
			
			if (newSourceString != null)
			{
				// Now, interact with the OraclePackage within DOM
				if (aPackage instanceof OraclePackage)
				{
					OraclePackageBody newBody = ((OraclePackage) aPackage).getPackageBody();
					newBody.setBody(newSourceString);
					((OraclePackage) aPackage).setPackageBody(newBody);
				}
				else if (aPackage instanceof PLSQLPackage) 
				{
					PLSQLPackageBody newBody = ((PLSQLPackage) aPackage).getPackageBody();
					newBody.setBody(newSourceString);
					((PLSQLPackage) aPackage).setPackageBody(newBody);
				}
				// The saved text becomes the new baseline for revertToLastSave.
				if(bodyPage.plsqlSection.contentUI!=null)
				    bodyPage.plsqlSection.contentUI.setLastSavedSource(bodyPage.getSourceText());
				
			}
			// The page is marked clean even when it returned null text.
			bodyPage.setIsDirty(false);
		}
		
		// Dirty specification text is written into the routine's Source body. That body is what
		// the reparse below reads.
		if (specPage != null && specPage.isDirty()) {
			newSourceString = specPage.getSourceText();
			
			if (newSourceString != null)
			{
				// transfer the specification text into the routine source
				Source tmpSource = aPackage.getSource();
				tmpSource.setBody(newSourceString);
				aPackage.setSource(tmpSource);
				if(specPage.plsqlSection.contentUI!=null)
				    specPage.plsqlSection.contentUI.setLastSavedSource(newSourceString);
			}
			specPage.setIsDirty(false);
		}
		
		// parse the package source
		try {
			
			// Reparses from the specification text held in Source. Exceptions are logged and leave
			// tmproutine null.
			tmproutine = createUtil.parse(aPackage,aPackage.getSource().getBody());
			
		} catch (Exception e) {
			
			RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
		}
		// When the parse fails, the unparsed aPackage is still saved below, and parserFailed
		// records the failure.
		if (tmproutine == null) {
			parserFailed = 1;
		}
		else {
			parserFailed =0;
			aPackage = tmproutine;
			
		}
		
		// mark the package as not built
		if (aPackage instanceof OraclePackage)
		{
			if((((OraclePackage)aPackage).getExtendedOptions() != null) && !((OraclePackage)aPackage).getExtendedOptions().isEmpty() &&
				(((OraclePackage)aPackage).getExtendedOptions().get(0) instanceof OracleExtendedOption))	
			{
				OracleExtendedOption extOpts = (OracleExtendedOption)((OraclePackage)aPackage).getExtendedOptions().get(0);
				extOpts.setBuilt(false);
			}
		}
		else if(aPackage instanceof PLSQLPackage)
		{
			if (((PLSQLPackage)aPackage).getExtendedOptions() != null && !((PLSQLPackage)aPackage).getExtendedOptions().isEmpty() && (((PLSQLPackage)aPackage).getExtendedOptions().get(0) instanceof DB2ExtendedOptions))
			{
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)((PLSQLPackage)aPackage).getExtendedOptions().get(0);
			
				extOpts.setBuilt(false);
			}
		}
		
		// With no owning project, the package goes to pathName through the save handler. Otherwise
		// it is saved into the project.
		if (proj == null) {
			
			
			saveHandler.saveToFile(this, aPackage, pathName);

		} else {
			updatePackageFile(aPackage, proj); 
			
		}

		// now reset the routine name in case it was changed
		//
		setName(aPackage.getName());
		
		// The modified document is cleared and the saved package installed before the routine's
		// specific name and last-altered timestamp are blanked.
		clearModifiedDocument();
		setRoutine(aPackage);
		
		routine.setSpecificName("");
		routine.setLastAlteredTS("");
		
		// Tells listeners the dirty state changed, since both pages were marked clean above.
		firePropertyChange(IWorkbenchPart.PROP_DIRTY);
		this.refreshPages(true);
		
		if(monitor!=null)
			monitor.done();
		
		// Stale breakpoint annotations are removed from both editors before the SPD routine key is
		// refreshed.
		clearBreakpointAnnotation(this.specEditor);
		clearBreakpointAnnotation(this.bodyEditor);
	
		updateRoutineKeyAfterModified();
	}
	
	/**
	 * update the information for SPD
	 */
	public void updateRoutineKeyAfterModified()
	{
		// Updates the SPD routine info for iFile, then maps iFile to a key built from that
		// resource. Any exception is caught and not reported.
		try {
			String type = SPDUtils.getRoutineType(routine);
		    SPDUtils.updateRoutineInfo(iFile, routine, profile, type);    
		    SPDSynBreakpointsManager fManager = SPDSynBreakpointsManager.getInstance();
			String routineKey = SPDUtils.createRoutineIdentityByIResource(iFile);
			fManager.putResourceRoutinekeyMapping(iFile, routineKey);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Removes annotations of the routine breakpoint types. A null editor or an editor without an
	 * annotation model is skipped.
	 */
	protected void clearBreakpointAnnotation(RoutineEditor editor)
	{
		if (editor!=null)
		{
			IAnnotationModel annotationModel = editor.getAnnotationModel();
			if (annotationModel == null) {
				return;
			}
			// remove breakpoint annotations
			RoutineAnnotationHandler.removeAnnotations(
					annotationModel,
					RoutineAnnotationHandler.ROUTINE_BREAKPOINT_VALID_TYPES);
			
		}
		
	}
	
	/**
	 * Reloads the Oracle package model when its backing file changes in the workspace.
	 */
	public class PLSQLPackageChangeListener extends AbstractMultiPageRoutineEditor.SQLSPChangeListener {
		
		/**
		 * Returns false for a null delta or resource, so its children are not visited, and true
		 * otherwise.
		 */
		public boolean visit(IResourceDelta delta) throws CoreException {
			
			if (delta == null || delta.getResource() == null) {
				return false;
			}
			IResource resource = delta.getResource();
			// Matches on the file name only, not the full path. The match must be a changed pkgxmi
			// or pkgsql file while the routine is an OraclePackage.
			if (resource.getType() == IResource.FILE && delta.getKind() == IResourceDelta.CHANGED
					&& resource.getName().equals(iFile.getName()) &&
					("pkgxmi".equalsIgnoreCase(resource.getFileExtension()) || "pkgsql".equalsIgnoreCase(resource.getFileExtension()))
					&& routine instanceof OraclePackage) {
				OraclePackage pkg = (OraclePackage)routine;
				// reload the routine model for the new preference settings
				//
				
				if (!isAutoBuild()) {
					OraclePackage oldRoutine = pkg;
					pkg = PLSQLRoutinePersistence.loadPackage(iFile);
					if (pkg != null) {
						fixupParmValues(oldRoutine, pkg);
						res = pkg.eResource();
					}
				} else {
					// triggered by project auto build: reload and refresh the pages
					pkg = PLSQLRoutinePersistence.loadPackage(iFile);
					// During auto-build the pages are refreshed later on the display thread,
					// because resource listeners may be notified on other threads.
					Display display = org.eclipse.swt.widgets.Display.getDefault();

                    if (display != null) {
                        display.asyncExec( new Runnable() {
                            public void run() {
                            	PLSQLPackageFormEditor.this.refreshPages(true);
                            }
                        });
                    }
				}
				// Assigned only when loadPackage returned a package.
				if (pkg != null)
					routine = pkg;
			}
			// Returning true keeps the visitor going into child deltas.
			return true;
			
		}

		public PLSQLPackageChangeListener()  {
			super();
		}

	}
	
	/**
	 * Chains through the body page's section and content UI with no null checks, so it needs
	 * addPages to have run.
	 */
	public RoutineEditor getSourceDDLEditor()
    {
		return bodyPage.plsqlSection.contentUI.getEditor();
    }

	/**
	 * Same chain through the specification page.
	 */
	public RoutineEditor getSpecDDLEditor()
	{
		return specPage.plsqlSection.contentUI.getEditor();
	}
	
	public int getParserFailed() {
		return parserFailed;
	}
	public void setParserFailed(int failed) {
		this.parserFailed = failed;
	}

	public void doSaveAs() {
		super.doSaveAs();
	}

	/**
	 * Save As is never offered for this editor.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	public boolean isConfigDirty() {
		return this.isDirty();
	}
	/**
	 * Dirty when either page is dirty. Both pages must already exist.
	 */
	public boolean isDirty() {
		if(bodyPage.isDirty() || specPage.isDirty())
			return true;
		else
			return false;
	}

	/*
	 * getter for spec page
	 */
	public PLSQLPackageEditorPage getSpecPage() {
		return specPage;
	}
	/*
	 * getter for source page
	 */
	public PLSQLPackageEditorPage getSourcePage() {
		return bodyPage;
	}
	
	/**
	 * 
	 * @param isSpecification
	 * @return PL/SQL Source in the given section
	 */
	public String getSource(boolean isSpecification) {
		// true selects the specification page text, false the body page text.
		if (isSpecification) {
			return specPage.getSourceText();
		} else {
			return bodyPage.getSourceText();
		}
	}
	


	/**
	 * After the base class switches pages, the Property Sheet view is shown and focused. If it was
	 * not open before, it is hidden again.
	 */
	public void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			if (activePage != null) {
			    IViewPart currentView = activePage.findView("org.eclipse.ui.views.PropertySheet");
			    IViewPart openView = activePage.showView("org.eclipse.ui.views.PropertySheet");
			    openView.setFocus();
			    if (currentView == null)
			    	activePage.hideView(openView);
			}
		} catch (PartInitException e) {
			RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
		}
		Routine rout = this.getRoutine();

		// Warns about a non-unique routine name only when the inherited ddlEditor is a
		// NewPLSQLPkgEditor.
		if (ddlEditor instanceof NewPLSQLPkgEditor && rout != null) {
			((NewPLSQLPkgEditor)ddlEditor).warnIfNameNotUnique(rout.getName(), rout);
		}
		// Records the page index that hiddenBreakpointsForSpePage tests.
		this.activePageType =newPageIndex;
		setFocus();
		// Entering the specification page updates its editor and removes its breakpoint
		// annotations. Entering the body page only updates the body editor.
		if (newPageIndex == 0) {
			this.specPage.plsqlSection.contentUI.getEditor().update();
			if(this.specEditor!=null){
				hiddenAllBreakpoint(this.specEditor.getRoutineIResource(), false);
			}
			clearBreakpointAnnotation(this.specEditor);
		}
		else if (newPageIndex == 1) {
			this.bodyPage.plsqlSection.contentUI.getEditor().update();
		}
	    
	}
	/**
	 * Dereferences specEditor directly, so callers check it for null first. Only annotations of
	 * the debug breakpoint type are removed.
	 */
	private void hiddenAllBreakpoint(IResource resource,Boolean annoDisplayed){
		IAnnotationModel annotationModel = specEditor.getAnnotationModel();
		
		
		if (annotationModel == null) {
			return;
		}
		 // The removed annotations returned by getAnnotations are not used here.
		 String[] removedAnnotationType = {"org.eclipse.debug.core.breakpoint"};
		// remove the breakpoint annotations from the specification editor
		 getAnnotations(annotationModel,removedAnnotationType);
		
	}

	/**
	 * Removes every annotation whose type exactly equals one of the given types, and returns the
	 * removed ones in iteration order.
	 */
	public static Annotation[] getAnnotations(IAnnotationModel annotationModel, String[] types ) {
		List<Annotation> ret = new ArrayList<Annotation>();

		for (Iterator iterator = annotationModel.getAnnotationIterator(); iterator.hasNext(); ) {
			Annotation anno = (Annotation)iterator.next();
			// Example: with types {"a","b"}, an annotation of type "b" fails on "a", matches "b",
			// is added and removed once, and the break stops further checks.
			for(String type : types) {
				if (anno.getType().equals(type)) {
					ret.add(anno);
					annotationModel.removeAnnotation(anno);

					break;
				}
			}
		}
		return ret.toArray(new Annotation[ret.size()]);
	}
	

	
	
	public int getSpecPageIndex()
	{
		return specPageIndex;
	}


	/**
	 * Saves the package into the project while holding the workspace build rule, so no build runs
	 * at the same time.
	 */
	private void updatePackageFile(Routine sp,  IProject proj) {

		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			// Blocks until the build rule is free. The matching endRule sits in finally, because
			// it must be called even if beginRule fails.
			Job.getJobManager().beginRule(rule, null);
			RoutinePersistence.save(sp, proj);
		} catch (Exception e) {
			RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
		} finally {
			org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
		}
	}
	
	
	
	/**
	 * Restores each page to the text recorded at open or last save, marks it clean, then notifies
	 * listeners of the dirty-state change.
	 */
	public void revertToLastSave() {
		if(this.specPage!=null && this.specPage.plsqlSection!=null && this.specPage.plsqlSection.contentUI!=null){
			this.specPage.plsqlSection.contentUI.resetToLastSavedSource();
			this.specPage.setIsDirty(false);			
		}
		if(this.bodyPage!=null && this.bodyPage.plsqlSection!=null && this.bodyPage.plsqlSection.contentUI!=null){
			this.bodyPage.plsqlSection.contentUI.resetToLastSavedSource();
			this.bodyPage.setIsDirty(false);			
		}
		
		this.editorDirtyStateChanged();
	}
    
    /*
     * Iterate through current page sections (tabs) and set the tab status indicator icon if
     * there are any DDL warning/error markers found
     */
    public void updateTabIcons(){
		// Assumes the container is a CTabFolder. For each tab, result 0 means clean, 1 warning, 2
		// error, and prevResult holds the worst result of the earlier tabs.
		CTabFolder tabFolder = (CTabFolder) this.getContainer();
		int result = 0;
		int prevResult = 0;
		String pckgTabIconPath = "platform:/plugin/com.ibm.datatools.routines.ui/icons/pl_sql_pckg.gif"; 
		String warnTabIconPath = "platform:/plugin/com.ibm.datatools.routines.ui/icons/status_warning.gif";
		String errTabIconPath = "platform:/plugin/com.ibm.datatools.routines.ui/icons/status_error.gif";
		Image tabOk = IconManager.getImage(pckgTabIconPath);
		Image tabWarn = IconManager.getImage(warnTabIconPath);
		Image tabErr = IconManager.getImage(errTabIconPath);
		CTabItem tab = null;
		Iterator it = null;
		Annotation annotation = null;
		// iterate through tabs
		for (int i = 0; i < tabFolder.getItemCount(); i++) {
			// keep the worst result of the previous tabs
			if (prevResult < result) {
				prevResult = result;
			}
			result = 0;
			tab = tabFolder.getItem(i);
			if (tab != null && !tab.isDisposed()) {
				// Only the body and specification tabs are scanned; any other tab keeps result 0.
				if (i == sourcePageIndex) {
					if (this.bodyPage != null  && this.bodyPage.plsqlSection != null && this.bodyPage.plsqlSection.contentUI != null &&
							this.bodyPage.plsqlSection.contentUI.getEditor() != null && 
							this.bodyPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer() != null &&
							this.bodyPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator() != null) {
						it = this.bodyPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
						while (it.hasNext()) {
							annotation = (Annotation) it.next();
							// Annotation types are matched by a case-insensitive suffix. An error
							// raises the result to 2, and a later warning cannot lower it.
							if (result < 1 && annotation.getType().toLowerCase().endsWith("warning")) {
								result = 1;
							} else if (annotation.getType().toLowerCase().endsWith("error")){
								result = 2;
							}
						}
					}

				} else if (i == specPageIndex) {
					if (this.specPage != null && this.specPage.plsqlSection != null && this.specPage.plsqlSection.contentUI != null &&
							this.specPage.plsqlSection.contentUI.getEditor() != null && 
							this.specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer() != null &&
							this.specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator() != null) {
						it = this.specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
						while (it.hasNext()) {
							annotation = (Annotation) it.next();
							if (result < 1 && annotation.getType().toLowerCase().endsWith("warning")) {
								result = 1;
							} else if (annotation.getType().toLowerCase().endsWith("error")){
								result = 2;
							}
						}
					}
				}
				// The title image follows the worst result so far. Example: spec with error then
				// clean body gives prevResult 2 and result 0 on the body, so the title stays the
				// error icon. Spec with warning then body with error sets the error icon.
				if (result == 0) {
					tab.setImage(null);
					if (prevResult == 0){
						this.setTitleImage(tabOk);
					}
				} else if (result == 1) {
					tab.setImage(tabWarn);
					if (prevResult <= 1) {
						this.setTitleImage(tabWarn);
					}

				} else {
					tab.setImage(tabErr);
					this.setTitleImage(tabErr);
				}
			}
		}
		
	}
    
	/*
	 * Construct our editor
	 */
	public RoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException {
		RoutineEditor editor = null;
		
		String editorID = "";
		// For any other routine kind the id stays empty, and no extension is expected to match.
		if (routine instanceof OraclePackage || routine instanceof PLSQLPackage)
			editorID = "com.ibm.datatools.routines.plsql.plsqlpackage.editors.PLSQLPkgEditor";
		
		// get the class from the extension point
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg != null) {
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui", "editors");
			for (int i = 0; i < domainConfigs.length; i++) {
				IConfigurationElement config = domainConfigs[i];
				String idname = config.getAttribute("id");
				if (idname.equalsIgnoreCase(editorID)) {
					String aclass = config.getAttribute("class");
					if ((aclass != null) && (aclass.length() > 0)) {
						Class cclass=null;
						Object instance;
						try{
							   // The class is loaded from the bundle that declares the extension.
							   Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
							   cclass = bundle.loadClass(aclass);
							   Constructor cconst = cclass.getDeclaredConstructor(boolean.class);
							   instance = cconst.newInstance((bAddResourceListener ? Boolean.TRUE : Boolean.FALSE));
							   if (instance instanceof PLSQLPackageEditor) {
								   editor = (RoutineEditor)instance;
								   
								   SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
								   // The Java literal is a single backslash, which becomes the
								   // statement terminator.
								   stmtSupport.setStatementTerminator("\\");
							   }
							   // The loop stops at the first matching id, even when the instance
							   // is not a PLSQLPackageEditor.
							   break;
							}catch (Exception cnfe){
									RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", cnfe);
									// Any loading or construction failure is logged and rethrown
									// as a PartInitException.
									throw new PartInitException(cnfe.getMessage());
							}
						
						}
					}
				}
			}
		
		if (editor != null) {
			if (bAddResourceListener)
			{
				this.specEditor = editor;
			}
			else
			{
				this.bodyEditor =editor;
			}
			
			return editor;
		}else{
			// No matching extension, or a non-PLSQLPackageEditor instance, ends in a
			// PartInitException.
			throw new PartInitException("No RoutineEditor");
		}
	}

	
	public void dispose() {

		super.dispose();
		
	}
	
	/**
	 * Parses the current specification and body texts into an OraclePackage. The terminator comes
	 * from the body editor, or is a backslash when it has no statement support.
	 */
	public void updateRoutine() {
		Routine origRoutine = this.getRoutine();
		{
			SQLXStatementSupport stmtSupport = bodyPage.getPageEditor().getSQLStatementSupport();
			String stmtTerm = "\\";
			if (stmtSupport!=null)
				stmtTerm = stmtSupport.getStatementTerminator();
			NewRoutineModelCreationUtil createUtil = new NewRoutineModelCreationUtil(origRoutine.getLanguage(),getConnectionInfo());
			OraclePackage resRout;
			try {
				resRout = (OraclePackage)createUtil.parsePLSQLPackage(origRoutine, specPage.getSourceText(), bodyPage.getSourceText(), stmtTerm);
				// The parsed package is assigned only to the local variable. A parse failure, or a
				// non-Oracle result that fails the cast, is logged.
				origRoutine = resRout;
			} catch (Exception e) {
				RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
			}
		}

	}
	/**
	 * Goto marker handler
	 */
	public void gotoMarker(IMarker marker) {
		try {
			
			if (marker.isSubtypeOf("com.ibm.datatools.routines.plsqlpkg.SpecErrorMarkers")
			    || marker.isSubtypeOf("com.ibm.datatools.routines.plsqlpkg.SpecSemanticErrorMarkers")) {
				setActivePage(0);
				IDE.gotoMarker(getSpecDDLEditor(), marker);
			} else if (marker.isSubtypeOf("com.ibm.datatools.routines.plsqlpkg.BodyErrorMarkers")
				    || marker.isSubtypeOf("com.ibm.datatools.routines.plsqlpkg.BodySemanticErrorMarkers")) {
				setActivePage(1);
				IDE.gotoMarker(getSourceDDLEditor(), marker);
			}
			
		} catch (Exception e) {
			RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
		}
	}

	public void addPropertyListener(IPropertyListener listener) {
		
		super.addPropertyListener(listener);
		
		// When a deploy-success or auto-compile-success listener is registered, the model is
		// reloaded from iFile, and breakpoint annotations are rebuilt in the body editor and in
		// ddlEditor.
		if(listener.getClass().getName().equals("com.ibm.datatools.db2.routines.deploy.ui.wizard.DeploySuccessPropertyListener")){
			routine = PLSQLRoutinePersistence.loadPackage(iFile);
			if(this.bodyEditor!=null)
			    this.bodyEditor.updateBreakpointAnnotation(null, true);
			if(this.ddlEditor!=null)
			    this.ddlEditor.updateBreakpointAnnotation(null, true);
		}
		if(listener.getClass().getName().equals("com.ibm.debug.spd.internal.core.AutoCompileSuccessPropertyListener")){
			routine = PLSQLRoutinePersistence.loadPackage(iFile);
			if(this.bodyEditor!=null)
			    this.bodyEditor.updateBreakpointAnnotation(null, true);
			if(this.ddlEditor!=null)
			    this.ddlEditor.updateBreakpointAnnotation(null, true);
		}
	}
	
	/**
	 * Returns the same editor id that constructDDLEditor looks up for package routines.
	 */
	protected String getEditorID() {
		return "com.ibm.datatools.routines.plsql.plsqlpackage.editors.PLSQLPkgEditor";
	}

	public RoutineEditor getSpecEditor() {
		return specEditor;
	}
	public RoutineEditor getBodyEditor() {
		return bodyEditor;
	}
	
	/**
	 * Every programmatic page switch also strips specification breakpoints when the specification
	 * page ends up active.
	 */
	public void setActivePage(int pageIndex){
		super.setActivePage(pageIndex);
		hiddenBreakpointsForSpePage();	
	}
}
