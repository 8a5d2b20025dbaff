/*
 * Runs a two-tab form editor for an Oracle PL/SQL package. One tab edits the specification text
 * and the other the body text, both built as PLSQLPackageEditorPage over the routine loaded in
 * init. Saving copies each dirty tab's text into the package model, reparses the specification,
 * clears the built flag, writes the package to its project under a workspace rule and refreshes
 * both tabs. Each tab's text at load and at save is recorded as its last saved source, which
 * revertToLastSave restores. The editor held in ddlEditor, set through setDDLEditor, supplies the
 * package for saving and receives marker, update and parser-error calls.
 */
package com.ibm.datatools.routine.editors;

import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.editors.forms.PLSQLPackageEditorPage;
import com.ibm.datatools.routine.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.editors.PLSQLPackageEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

import java.lang.reflect.Constructor;
import java.util.Iterator;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

public class PLSQLPackageFormEditor extends AbstractMultiPageRoutineEditor {

	/**
	 * Specification tab, built with the flag true; doSave stores its text in the package's Source.
	 */
	PLSQLPackageEditorPage 		specPage;
	/**
	 * Body tab, built with the flag false; doSave stores its text in the OraclePackageBody.
	 */
	PLSQLPackageEditorPage		sourcePage;

	/**
	 * Stays -1 until addPages adds the specification tab; updateTabIcons compares tab indexes
	 * against it.
	 */
	int specPageIndex			= -1;
	/**
	 * Set to 1 when the last doSave could not parse the specification and 0 when it could; passed
	 * to a NewPLSQLPkgEditor as its parser error indicator.
	 */
	private int parserFailed = 0;

	/** Reads the package of the file; a file that holds none is not opened (a message says it could not be loaded). */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		if (input instanceof IFileEditorInput) {
			// The loaded routine and its EMF resource go into inherited fields; input that is not
			// a file leaves them untouched.
			iFile = ((IFileEditorInput) input).getFile();
			try {
				routine = PLSQLRoutinePersistence.loadPackage(iFile);
				res = routine.eResource();
			} catch (Exception e) {
				throw new PartInitException(NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_, new String[] { e.getMessage() }));
			}
		}
	}

	public Routine getRoutine() {
		return routine;
	}

	protected void addPages() {
		try {
			Composite container = getContainer();
			// Tabs move to the top with a fixed 20-pixel height only when the container is a
			// CTabFolder.
			if(container instanceof CTabFolder){
				((CTabFolder)container).setTabPosition(SWT.TOP);
				((CTabFolder)container).setTabHeight(20);
			}
			specPage = new PLSQLPackageEditorPage(
			        this, "", "", true);
			specPageIndex = addPage(specPage);
			setPageText(specPageIndex, PLSQLMessages.EDITOR_SPECIFICATION_PAGE_TITLE);

			sourcePage = new PLSQLPackageEditorPage(
			        this, "", "", false);
			sourcePageIndex = addPage(sourcePage);
			setPageText(sourcePageIndex, PLSQLMessages.EDITOR_BODY_PAGE_TITLE);

			// Activating the body tab and then the specification tab leaves the specification tab
			// showing when the editor opens.
			setActivePage(sourcePageIndex);
			setActivePage(specPageIndex);
			// Remember last saved state
			if (specPage.plsqlSection.contentUI != null)
			    specPage.plsqlSection.contentUI.setLastSavedSource(specPage.getSourceText());
			if (sourcePage.plsqlSection.contentUI != null)
			    sourcePage.plsqlSection.contentUI.setLastSavedSource(sourcePage.getSourceText());

			setFocus();
		} catch (PartInitException e) {
			// A page that fails to initialise is reported in an error dialog instead of
			// propagating out of addPages.
			ErrorDialog.openError(getSite().getShell(), null, null, e.getStatus());
		}
	}

	/**
	 * getCTabFolder
	 *
	 * Retrieves the containing CTabFolder (if any)
	 *
	 * @return null if not found; otherwise the CTabFolder
	 */
	public Composite getCTabFolder() {
        Composite container = getContainer();
            if(container instanceof CTabFolder) {
                return container;
            }
        return null;
    }

	public void setDDLEditor(RoutineEditor r) {
		ddlEditor = r;
	}

	/** The id of the editor of the package's specification and body pages (constructDDLEditor). */
	protected String getEditorID() {
		return "com.ibm.datatools.routine.editors.PLSQLPkgEditor"; //$NON-NLS-1$
	}

	/**
	 * Refreshes the body tab before the specification tab; the null checks let it run before
	 * addPages has created them.
	 */
	public void refreshPages(boolean bForce) {
		if (sourcePage != null)
			sourcePage.refresh();

		if (specPage != null)
			specPage.refresh();
	}

	/**
	 * Works on the package held by ddlEditor, not on routine, so setDDLEditor must have been
	 * called first. Only dirty tabs are copied into the model, and each copied tab gets a new last
	 * saved text. A dirty tab whose text is null is marked clean without being copied.
	 */
	public void doSave(IProgressMonitor monitor) {
		OraclePackage oPackage = (OraclePackage) ddlEditor.getRoutine();
		IProject proj = ProjectHelper.getProject(oPackage);
	    NewRoutineModelCreationUtil createUtil = new NewRoutineModelCreationUtil(oPackage .getLanguage(), proj);

	    String newSourceString = "";
	    if (sourcePage != null && sourcePage.isDirty()) {
	        newSourceString = sourcePage .getSourceText();
		    if (newSourceString != null) {
			    OraclePackageBody newBody = oPackage.getPackageBody();
		        newBody.setBody(newSourceString);
		        oPackage.setPackageBody(newBody);
			    // Remember last saved state
			    if (sourcePage.plsqlSection.contentUI != null)
			        sourcePage.plsqlSection.contentUI.setLastSavedSource(sourcePage.getSourceText());
		    }
	        sourcePage.setIsDirty(false);
	    }

	    if (specPage != null && specPage.isDirty()) {
	        newSourceString = specPage.getSourceText();
		    if (newSourceString != null) {
	            final Source tmpSource = oPackage.getSource();
	            tmpSource.setBody(newSourceString);
	            oPackage.setSource(tmpSource);

			    // Remember last saved state
			    if (specPage.plsqlSection.contentUI != null)
			        specPage.plsqlSection.contentUI.setLastSavedSource(newSourceString);
		    }
			specPage.setIsDirty(false);
	    }

	    // Only the specification text is parsed; a thrown exception is printed and then treated
	    // the same as a null result.
	    OraclePackage tmproutine = null;
	    try {
	        tmproutine = (OraclePackage) createUtil
	                .parse(oPackage, oPackage.getSource().getBody());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ddlEditor.removeMarkers();

    	// Example: a specification the parser rejects sets parserFailed to 1 and keeps the edited
    	// oPackage, which is still saved. A successful parse replaces oPackage with the parsed
    	// package, so the name check and every step below use it.
    	if (tmproutine == null) {
    		parserFailed = 1;
    	}
        else
        {
    		parserFailed = 0;

			oPackage = tmproutine;

			if (ddlEditor instanceof NewPLSQLPkgEditor) {
				((NewPLSQLPkgEditor)ddlEditor).warnIfNameNotUnique(oPackage.getName(), oPackage);
			}

    	}

		if (ddlEditor instanceof NewPLSQLPkgEditor)
			((NewPLSQLPkgEditor)ddlEditor).setParserErrorIndicator(parserFailed);

        // Only the first extended option is examined, and its built flag is cleared only when it
        // is a DB2 or an Oracle option; other types are left alone.
        if (oPackage.getExtendedOptions() != null && !oPackage.getExtendedOptions().isEmpty()) {
	    	if (oPackage.getExtendedOptions().get(0) instanceof DB2ExtendedOptions) {
	    		DB2ExtendedOptions extOpts = (DB2ExtendedOptions) oPackage.getExtendedOptions().get(0);
	    		extOpts.setBuilt(false);
	    	}
	    	else if (oPackage.getExtendedOptions().get(0) instanceof OracleExtendedOption) {
	    		OracleExtendedOption extOpts = (OracleExtendedOption) oPackage.getExtendedOptions().get(0);
	    		extOpts.setBuilt(false);
	    	}
        }
	    // The file is written before the editor name, dirty state and routine are updated. A
	    // failed write is printed inside updatePackageFile, and these steps still run.
	    updatePackageFile(oPackage, proj);
        setName(oPackage.getName());
        updateDirtyStatus();

		clearModifiedDocument();
		setRoutine(oPackage);
		refreshPages(true);

	}

	public int getParserFailed() {
		return this.parserFailed;
	}

	public void setParserFailed(int f) {
		parserFailed = f;
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isConfigDirty() {
		return (isDirty());
	}

	/**
	 * Pages exist once getActivePage is 0 or more. With both tabs present the editor is dirty if
	 * either tab is; with only one tab, that tab decides.
	 */
	public boolean isDirty() {
		if (getActivePage() >= 0)
		{
    		if (sourcePage != null && specPage == null)
    			return (sourcePage.isDirty());
    		else if (specPage != null && sourcePage == null)
    			return (specPage.isDirty());
    		else if (!sourcePage.isDirty() && !specPage.isDirty())
    			return (false);
    		else
    			return (true);
		}
		else
		    return (false); // Editor not fully initialized
	}


	public void pageChange(int newPageIndex) {
	    super.pageChange(newPageIndex);

	    // enable the property sheet on activation
	    IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	    try {
	    	if (activePage != null) {
	    		// Test if the view is currently closed
	    		IViewPart currentView = activePage.findView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
	    		// Show the result
	    		IViewPart openView = activePage.showView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
	    		openView.setFocus();
	    		if (currentView == null) {
	    			activePage.hideView(openView);
	    		}
	    	}
	    }
	    catch (PartInitException e)
	    {
	    	e.printStackTrace();
	    }

        // The new tab index becomes the active page type before the DDL editor is told to update.
        activePageType = newPageIndex;
        setFocus();
        ddlEditor.update();
    }

    public int getSpecPageIndex()
    {
        return specPageIndex;
    }

	/**
	 * Holds the workspace build rule for the whole save, so other workspace changes wait until
	 * endRule. A null monitor means beginRule blocks without reporting progress. Failures are
	 * printed and swallowed, and the finally block releases the rule on both paths, pairing it
	 * with beginRule.
	 */
	private void updatePackageFile(Routine sp, IProject proj) {
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
	    try
		{
	        // Start the workspace rule
        	Job.getJobManager().beginRule(rule, null);
	    	// Save the routine to the project
	    	RoutinePersistence.save(sp, proj);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	    finally
	    {
        	Job.getJobManager().endRule(rule);
	    }
	}

	/**
	 * Each tab that has a content UI goes back to the text recorded by setLastSavedSource in
	 * addPages or doSave and is marked clean; editorDirtyStateChanged then updates the dirty
	 * indicator.
	 */
	public void revertToLastSave() {
	    if (specPage != null && specPage.plsqlSection != null && specPage.plsqlSection.contentUI != null)
	    {
	        specPage.plsqlSection.contentUI.resetToLastSavedSource();
			specPage.setIsDirty(false);
	    }
	    if (sourcePage != null && sourcePage.plsqlSection != null && sourcePage.plsqlSection.contentUI != null)
	    {
	    	sourcePage.plsqlSection.contentUI.resetToLastSavedSource();
			sourcePage.setIsDirty(false);
	    }
	    editorDirtyStateChanged();
	}

   /**
    * Sets each tab's icon from its annotation types: 0 for none, 1 when a type ends in warning, 2
    * when a type ends in error, with an error outranking a warning in any order. prevResult holds
    * the highest level of earlier tabs so the title image never drops below it. Example:
    * specification tab with an error (2) and body tab clean (0). At the body tab prevResult is 2,
    * so that tab's icon is cleared but the title keeps the error image.
    */
   public void updateTabIcons() {
    	int result = 0;
    	int prevResult = 0;

    	// The cast requires the container to be a CTabFolder.
    	CTabFolder tabFolder = (CTabFolder)getContainer();
		Image tabOk =  RoutinePlugin.getDefault().getImage("pl_sql_pckg.gif"); //$NON-NLS-1$$
		Image tabWarn = RoutinePlugin.getDefault().getImage("status_warning.gif"); //$NON-NLS-1$
		Image tabErr = RoutinePlugin.getDefault().getImage("status_error.gif"); //$NON-NLS-1$

		for (int i = 0; i < tabFolder.getItemCount(); i++) {
			if (prevResult < result)
				prevResult = result;

			result = 0;
			CTabItem tab = tabFolder.getItem(i);
			if (tab != null && !tab.isDisposed()) {
				if (i == sourcePageIndex) {
					if (sourcePage != null && sourcePage.plsqlSection != null && sourcePage.plsqlSection.contentUI != null)
					    if (sourcePage.plsqlSection.contentUI.getEditor() != null
							&& sourcePage.plsqlSection.contentUI.getEditor().getEditorSourceViewer() != null
							&& sourcePage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator() != null) {
					    	Iterator it = sourcePage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
							while (it.hasNext()) {
					        	Annotation a = (Annotation)it.next();
					        	// A warning counts only while nothing has been found yet, so it
					        	// never lowers an error already seen.
					        	if (result < 1 && a.getType().toLowerCase().endsWith("warning")) { //$NON-NLS-1$
					        		result = 1;
					        	}
					        	else if (a.getType().toLowerCase().endsWith("error")) { //$NON-NLS-1$
					        		result = 2;
					        	}
					    	}
					    }
				}
				else if (i == specPageIndex && specPage != null && specPage.plsqlSection != null && specPage.plsqlSection.contentUI != null)
				    if (specPage.plsqlSection.contentUI.getEditor() != null
						&& specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer() != null
						&& specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator() != null) {
				    	Iterator it = specPage.plsqlSection.contentUI.getEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
						while (it.hasNext()) {
				        	Annotation a = (Annotation)it.next();
				        	if (result < 1 && a.getType().toLowerCase().endsWith("warning")) { //$NON-NLS-1$
				        		result = 1;
				        	}
				        	else if (a.getType().toLowerCase().endsWith("error")) { //$NON-NLS-1$
				        		result = 2;
				        	}
				    	}
				    }
				if (result == 0) {
					tab.setImage(null);
					if (prevResult == 0) {
						setTitleImage(tabOk);
					}
				}
				else if (result == 1) {
					tab.setImage(tabWarn);
					if (prevResult <= 1) {
						setTitleImage(tabWarn);
					}
				}
				else {
					tab.setImage(tabErr);
					setTitleImage(tabErr);
				}
			}
	    }
    }

   /**
    * Searches the org.eclipse.ui editors extensions for the one whose id matches, ignoring case,
    * and loads its class through the bundle that declared it. The class needs a constructor taking
    * one boolean, which receives bAddResourceListener. The search stops at the first match with a
    * class attribute even when the instance is not a PLSQLPackageEditor; no editor then results
    * and PartInitException is thrown, as when nothing matches.
    */
   public RoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException {
	   RoutineEditor editor = null;
	   String editorID = ""; //$NON-NLS-1$
	   // The editor id is set only for a routine whose language is PL/SQL, ignoring case.
	   if (routine.getLanguage().equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
		   editorID = "com.ibm.datatools.routine.editors.PLSQLPkgEditor"; //$NON-NLS-1$

		IExtensionRegistry reg = Platform.getExtensionRegistry();//Find the extension registry
		if(reg!=null){
	       IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui", "editors");//$NON-NLS-1$ //$NON-NLS-2$

		   for (int e = 0; e < domainConfigs.length; e++) {
			   IConfigurationElement config = domainConfigs[e];
			   String idname = config.getAttribute("id"); //$NON-NLS-1$
			   if (idname.equalsIgnoreCase(editorID)){
				   String aclass = config.getAttribute("class"); //$NON-NLS-1$
				   if(aclass!=null && aclass.length()>0){
					   Class cclass = null;
					   try{
                            Bundle bundle = InternalPlatform.getDefault().getBundle(
                                    config.getDeclaringExtension().getNamespaceIdentifier());

                            cclass = bundle.loadClass(aclass);
							//create a template instance of this class
							Constructor cconst = cclass.getDeclaredConstructor (new Class[] { boolean.class });
							Object instance = cconst.newInstance(new Object[] { bAddResourceListener ? Boolean.TRUE : Boolean.FALSE });
							if(instance instanceof PLSQLPackageEditor) {
								editor = (RoutineEditor) instance;
								SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
								// Sets a backslash as the statement terminator for the new
								// editor's SQL statement support.
								stmtSupport.setStatementTerminator("\\"); //$NON-NLS-1$
							}
							break;
						} catch(Exception cnfe){
							// Any loading or reflection failure is rethrown as PartInitException
							// carrying the cause's message.
							throw new PartInitException(cnfe.getMessage());
						}
				   }
			   }
		   }
		}

		if (editor != null)
			return editor;
		else
			throw new PartInitException("No RoutineEditor"); //$NON-NLS-1$
   }
}
