/*
 * Hosts a routine in a multi-page form editor: one DDL source page plus any pages that the plugin
 * registered for the routine's lowercased language contributes. On save, doSave parses the DDL
 * page text into a DB2Routine, marks it changed and not built, and writes it through updateSPFile
 * while holding a workspace build rule. updateTabIcons gives each tab a severity: the DDL tab from
 * its annotations, other tabs from the language plugin. It also sets the editor title image from
 * those severities. ddlEditorPage, additionalPages and parserFailed are shared with the inherited
 * routine, ddlEditor, sourcePageIndex and activePageType fields.
 */
package com.ibm.datatools.routine.editors.forms;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.editors.NewPLSQLRoutineEditor;
import com.ibm.datatools.routine.editors.NewRoutineEditor;
import com.ibm.datatools.routine.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.visualexplain.common.viewer.popup.ILaunchVisualExplainFromEditor;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.oracle.OraclePackage;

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
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.texteditor.ITextEditor;
import org.osgi.framework.Bundle;

public class NewRoutineFormEditor extends AbstractMultiPageRoutineEditor implements
		ILaunchVisualExplainFromEditor {

	/**
	 * Set only by addPages. isDirty, doSave and updateTabIcons dereference it directly, so they
	 * rely on addPages having run.
	 */
	protected JavaEditorPage ddlEditorPage = null;
	/**
	 * Starts as an empty array so hasAdditionalPages is false until the language plugin supplies
	 * pages. The plugin may also return null, which hasAdditionalPages treats as no pages.
	 */
	private FormPage[] additionalPages = new FormPage[0];

	public static final String ICON_OOS_WARNING = "java_editor_out_of_sync.gif"; //$NON-NLS-1$
	public static final String ICON_OOS = "java_sp.gif"; //$NON-NLS-1$
	public static final String ICON_DEPLOY = "deploy.gif"; //$NON-NLS-1$
	public static final String ICON_RUN = "run.gif"; //$NON-NLS-1$
	public static final String ICON_DEBUG = "debug.gif"; //$NON-NLS-1$
	public static final String ICON_TEMPLATES = "templates.gif"; //$NON-NLS-1$
	public static final String ICON_MANAGE_JARS = "jar.gif"; //$NON-NLS-1$

	//0 = no error, 1 = warning, 2 = error will be used to manage the error image(s)
	private int parserFailed = 0;


	public JavaEditorPage getDDLEditorPage() {
		return ddlEditorPage;
	}

	/**
	 * Returns null until the DDL page and its Java section exist; doSave calls
	 * getSQLStatementSupport on the result without checking for null.
	 */
	public SQLXEditor getSQLXEditor(){
		if(getDDLEditorPage() != null && getDDLEditorPage().getJavaSection() != null) {
			return getDDLEditorPage().getJavaSection().getDDLEditor();
		}
		return null;

	}
	
	public int getParserFailed() {
		return this.parserFailed;
	}

	public void setParserFailed(int failed) {
		this.parserFailed = failed;
	}

	public FormPage[] getAdditionalPages() {
		return this.additionalPages;
	}
	
	/**
	 * Both a null array and a zero-length array count as no additional pages.
	 */
	public boolean hasAdditionalPages() {
		if (this.additionalPages != null && this.additionalPages.length > 0)
			return true;
		else
			return false;
	}

	@Override
	protected void addPages() {
		try {
			// Counts the DDL page plus each contributed page, so the activation loop below visits
			// exactly the pages that were added.
			int pageCount = 1;
			this.ddlEditorPage = new JavaEditorPage(this, "", RoutineMessages.ROUTINE_DDL_TAB, false);//$NON-NLS-1$
			this.sourcePageIndex = addPage(this.ddlEditorPage);

			try {
				// Any exception here is swallowed, including a language with no registered plugin,
				// and the editor then keeps only the DDL page.
				this.additionalPages = RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().getAdditionalRoutineEditorPages(this);
				if(hasAdditionalPages()) {
					for (int i=0; i<this.additionalPages.length; i++) {
						addPage(this.additionalPages[i]);
						pageCount ++;
					}
				}
			} catch (Exception e) {
			}
			// Activating each page in turn makes the form framework create that page's content, so
			// later calls such as updateTabIcons and isDirty can reach every page.
			for (int i=0; i<pageCount; i++) {
				setActivePage(i);
			}
			// The source page is the default; the plugin may pick another index, and a negative
			// answer such as -1 falls back to the source page.
			int activePage = this.sourcePageIndex;
			if (hasAdditionalPages()) {
				activePage = RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().getDefaultPageIndex(this, this.sourcePageIndex);
			}
			if (activePage < 0)
				activePage = this.sourcePageIndex;
			setActivePage(activePage);

			firePropertyChange(IEditorPart.PROP_TITLE);
			setFocus();	
			
			Composite container = getContainer();
			// Tab placement, icons and height are applied only when the container is a CTabFolder.
			if (container instanceof CTabFolder) {
				((CTabFolder)container).setTabPosition(SWT.TOP);
				updateTabIcons();
				((CTabFolder)container).setTabHeight(20);
			}			
		} catch (PartInitException e) {
			// Don't create page, or put up error message
		}
	}

	public Composite getCTabFolder() {
		Composite container = getContainer();
		if (container instanceof CTabFolder) {
			return container;
		}
		return null;
	}

	/**
	 * Refreshes the DDL page first and then asks the language plugin to refresh its pages; plugin
	 * failures are ignored.
	 */
	public void refreshPages(boolean bForce){

		if(this.ddlEditorPage != null)
			this.ddlEditorPage.refreshPages(bForce);

		if(hasAdditionalPages()){
			try {
				RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().fireRoutineEditorRefreshEvent(this);
			} catch (Exception e) {
			}
		}
	}

	/*
	 * Parses the DDL page source when it is dirty and saves the resulting routine.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {


		// Set before any parsing or persisting happens and never reset by this method.
		setEditorInitiatedSave(true);

		DB2Routine origRoutine = ddlEditorPage.getEditor().getRoutine();		
		SQLXStatementSupport stmtSupport = getSQLXEditor().getSQLStatementSupport();
		// A backslash is the fallback terminator; constructDDLEditor also sets a backslash on the
		// editor's statement support.
		String stmtTerm = "\\";
		if(stmtSupport != null) {
			stmtTerm = stmtSupport.getStatementTerminator();
		}
		IProject proj = com.ibm.datatools.project.dev.util.ProjectHelper.getProject(origRoutine);
		NewRoutineModelCreationUtil createUtil = new NewRoutineModelCreationUtil(ddlEditorPage.getEditor().getLanguage(),proj);
		boolean needsUpdated = false;

		if(this.ddlEditorPage != null)
		{
			try{
				if(this.ddlEditorPage.isDirty()){
					// Parses the current page text against the original routine; a null result
					// means the text did not parse.
					DB2Routine resRout = (DB2Routine)createUtil.parse(origRoutine, this.ddlEditorPage.getSourceText(), stmtTerm);
					if (resRout == null) {	//parser failed
						// The raw text is still stored as the body of the original routine, so
						// unparsable source is saved rather than lost.
						if(origRoutine != null && origRoutine.getSource() !=null)
							origRoutine.getSource().setBody(this.ddlEditorPage.getSourceText());

						parserFailed = 1; // 0 = no error, 1 = warning, 2 = error will be used to manage the error image
						// ddlEditor is declared as a RoutineEditor, so it is cast through Object
						// to test it against the two concrete editor types.
						if ((Object)ddlEditor instanceof NewRoutineEditor) {
							((NewRoutineEditor)(Object)ddlEditor).setParserErrorIndicator(this.parserFailed);
						} else if ((Object)ddlEditor instanceof NewPLSQLRoutineEditor) {
							((NewPLSQLRoutineEditor)(Object)ddlEditor).setParserErrorIndicator(this.parserFailed);
						}
					} else {
						origRoutine = resRout;
						parserFailed = 0; // valid parse
						if ((Object)ddlEditor instanceof NewRoutineEditor) {
							((NewRoutineEditor)(Object)ddlEditor).warnIfNameNotUnique(origRoutine.getName(),origRoutine);
						} else if ((Object)ddlEditor  instanceof NewPLSQLRoutineEditor) {
                            ((NewPLSQLRoutineEditor)(Object)ddlEditor).warnIfNameNotUnique(origRoutine.getName(),origRoutine);
                        } 
					}
					// The page is marked clean and needsUpdated is set on both branches, so either
					// the parsed model or the raw-text fallback is persisted below.
					this.ddlEditorPage.setIsDirty(false);
					needsUpdated = true;
				}

			}catch(Exception e){
				// If parsing throws, needsUpdated stays false and nothing is persisted, but the
				// plugin save event and the icon refresh still run.
				e.printStackTrace();
			}
		}
		if(needsUpdated && origRoutine != null)
		{
			// Marks the routine with change state 2 and clears the built flag of its first
			// extended option when that option is a DB2ExtendedOptions.
			origRoutine.setChangeState(2);
			if(origRoutine.getExtendedOptions() != null && origRoutine.getExtendedOptions().get(0) instanceof DB2ExtendedOptions){
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)origRoutine.getExtendedOptions().get(0);
				extOpts.setBuilt(false);
			}
			// Records the saved body as the last saved source, which is what revertToLastSave
			// later restores.
			if(this.ddlEditorPage != null && this.ddlEditorPage.javaSection != null && this.ddlEditorPage.javaSection.contentUI != null && origRoutine != null && origRoutine.getSource() != null)
				this.ddlEditorPage.javaSection.contentUI.setLastSavedSource(origRoutine.getSource().getBody());
			// The steps run in this order: rename, persist, clear the modified document, then
			// notify, so dirty-state listeners see the editor after the write.
			setName(origRoutine.getName());
			updateSPFile(origRoutine, false, proj);
			clearModifiedDocument();
			editorDirtyStateChanged();
		}
		// The save event is sent whenever contributed pages exist, even if the DDL page was clean,
		// so plugin pages can save their own state.
		if(hasAdditionalPages()){
			try {
				RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().fireRoutineEditorSaveEvent(this);
			} catch (Exception e) {
			}
		}
		// Icons are recomputed so the tabs reflect the annotations left by the new parse.
		updateTabIcons();

	}

	//do not allow us to do Save As so we do not have to implement it here
	@Override
	public void doSaveAs() {
	}

	// do not allow Save As so always return false;
	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isConfigDirty() {

		return isDirty();
	}

	/**
	 * The DDL page is checked first; the loop stops at the first dirty contributed page.
	 */
	public boolean isDirty() {
		// dirty if any of our pages are dirty.
		boolean isDirty = this.ddlEditorPage.isDirty();
		if(hasAdditionalPages()){
			for(int i=0; i<this.additionalPages.length; i++){
				if(!isDirty) {
					isDirty = this.additionalPages[i].isDirty();
				}
				if(isDirty) break;
			}
		}
		return isDirty;
	}

	@Override
	public void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		// make sure the properties view is updated for the new page.
		try {
			// Any property sheet already open is shown and focused so it updates for the new page.
			// If no sheet was open, the one opened here is hidden again.
			IWorkbenchPage activePage = PlatformUI
			.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (activePage != null) {
				IViewPart currentView = activePage
				.findView(IPageLayout.ID_PROP_SHEET);
				IViewPart openView = activePage
				.showView(IPageLayout.ID_PROP_SHEET);
				openView.setFocus();
				if (currentView == null) {
					activePage.hideView(openView);
				}
			}
		} catch (PartInitException e) {
			e.printStackTrace();
		}

		// activePageType stores the page index that getActiveEditor compares with sourcePageIndex.
		this.activePageType = newPageIndex;
		setFocus();

		this.updateTabIcons();


	}
	/**
	 * On the source page this returns the DDL editor; otherwise it returns the language plugin's
	 * editor. If the language or its plugin is not registered, it returns the superclass result.
	 */
	@Override
	public IEditorPart getActiveEditor() {
		IEditorPart superEditor = super.getActiveEditor();
		if (this.activePageType == this.sourcePageIndex) {
			return getDDLEditor();
		} else{
			if(RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()) != null && 
				RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin() != null)
				return RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().getEditor(this);
		}

		return superEditor;
	}

	public void setDDLEditor(RoutineEditor r){
		this.ddlEditor =r;
	}

	/**
	 * Clears the built flag and makes the source viewer editable with a white background. It then
	 * clears the status line message and saves the routine with RoutinePersistence. The showSP
	 * argument is not read.
	 */
	public void updateSPFile(DB2Routine sp, boolean showSP, IProject proj) {
		if (sp.getExtendedOptions() != null && !sp.getExtendedOptions().isEmpty()
				&& sp.getExtendedOptions().get(0) instanceof DB2ExtendedOptions)
			((DB2ExtendedOptions) sp.getExtendedOptions().get(0)).setBuilt(false);

		if (this.ddlEditor != null)
		{
			if (this.ddlEditor.getEditorSourceViewer() != null)
			{
				this.ddlEditor.getEditorSourceViewer().setEditable(true);
				this.ddlEditor.getEditorSourceViewer().getTextWidget().setBackground(this.ddlEditor.getEditorSourceViewer().getTextWidget().getDisplay().getSystemColor(SWT.COLOR_WHITE));
			}
			
			if (this.ddlEditor.getEditorSite() != null)
			{        	
				IActionBars bars = this.ddlEditor.getEditorSite().getActionBars();
				bars.getStatusLineManager().setMessage(null);
				bars.updateActionBars();
			}
		}
		// beginRule blocks until the workspace build rule is free. The finally block pairs it with
		// endRule even when beginRule or the save throws, which the job manager requires.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace()
				.getRuleFactory().buildRule();
		try {
			Job.getJobManager().beginRule(rule, null);
			RoutinePersistence.save(sp, proj);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			Job.getJobManager().endRule(rule);
		}
	}

	/**
	 * Sets the editor title image; the routine argument is ignored.
	 */
	public void setIcon(Image image, DB2Routine routine) {
		setTitleImage(image);
	}
	
	/**
	 * Restores the source recorded by doSave's setLastSavedSource call and clears the page's dirty
	 * flag. Listeners are notified even when the section is missing.
	 */
	public void revertToLastSave()
	{
		if(this.ddlEditorPage != null && this.ddlEditorPage.javaSection != null && this.ddlEditorPage.javaSection.contentUI != null)
		{
			this.ddlEditorPage.javaSection.contentUI.resetToLastSavedSource();
			this.ddlEditorPage.setIsDirty(false);
		}
		editorDirtyStateChanged();
	}

	/**
	 * Severity is 0 for none, 1 for warning and 2 for error. prevResult carries the highest
	 * severity of earlier tabs, so the title image is never downgraded. Example: tab 0 has a
	 * warning, so the title shows the warning icon. Tab 1 is clean, but prevResult is now 1, so
	 * the title is left alone. Tab 2 has an error, so the title shows the error icon.
	 */
	public void updateTabIcons(){
		CTabFolder tabFolder = (CTabFolder)getContainer();
		if(tabFolder == null) return;
		CTabItem tab;
		int result = 0;
		int prevResult = 0;
		Image tabWarn = RoutinePlugin.getDefault().getImage("status_warning.gif");
		Image tabErr = RoutinePlugin.getDefault().getImage("status_error.gif");
		DB2Routine origRout = this.ddlEditorPage.getEditor().getRoutine();
		for(int i=0;i< tabFolder.getItemCount();i++){
			Image tabOk = null;
			if(prevResult < result){
				prevResult = result;
			}
			result = 0;
			tab = tabFolder.getItem(i);
			if(tab == null || tab.isDisposed()) continue;
			if (i == sourcePageIndex) {
				if (this.getDDLEditor() != null && this.getDDLEditor().getEditorSourceViewer() != null &&
						this.getDDLEditor().getEditorSourceViewer().getAnnotationModel() != null &&
						this.getDDLEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator() != null) {
					Iterator it = this.getDDLEditor().getEditorSourceViewer().getAnnotationModel().getAnnotationIterator();
					while(it.hasNext()) {
						Annotation a = (Annotation)it.next();
						// A warning raises the severity only from 0, while any error annotation
						// forces 2 and is never lowered by a later warning.
						if (result < 1 && a.getType().toLowerCase().endsWith("warning")) result = 1; //$NON-NLS-1$
						if(a.getType().toLowerCase().endsWith("error")) result = 2; //$NON-NLS-1$
					}
				}
			} else {
				if(hasAdditionalPages()){
					try {
						// For contributed tabs, both the severity and the icon for a clean tab
						// come from the language plugin; a failure here leaves severity 0.
						result = RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().tabHasWarnOrErr(this, i, sourcePageIndex);
						tabOk = RoutinePlugin.getDefault().getRegisteredLanguageByContext(this.routine.getLanguage().toLowerCase()).getIRoutinePlugin().getDefaultTabIcon(this, i, sourcePageIndex);
					} catch (Exception e) {
						e.printStackTrace();
					}    				
				}
			}
			// A clean tab shows no image of its own. Its icon is used only for the editor title,
			// and only when no earlier tab had a problem.
			if(result == 0){
				tab.setImage(null);
				// Fallback title icon by routine kind: a SQL-language procedure, any other
				// procedure, a user-defined function, or an Oracle package. Any other kind leaves
				// the icon null.
				if(tabOk == null) {
					if(origRout instanceof DB2Procedure) {
						if (origRout.getLanguage().equalsIgnoreCase("SQL")) {
							tabOk = RoutinePlugin.getDefault().getImage("sql_sp.gif");
						}else {
							tabOk = RoutinePlugin.getDefault().getImage("tv_ec_sp.gif");
						}
					} else if(origRout instanceof DB2UserDefinedFunction) {
						tabOk = RoutinePlugin.getDefault().getImage("tv_ec_udf.gif");
					} else if (origRout instanceof OraclePackage) {
						tabOk = RoutinePlugin.getDefault().getImage("pl_sql_pckg.gif");
					}
				}
				if(prevResult == 0){
					this.setIcon(tabOk, origRout);
				}
			}else if(result == 1){
				tab.setImage(tabWarn);
				if(prevResult <= 1) this.setIcon(tabWarn, origRout);
			}else{
				tab.setImage(tabErr);
				this.setIcon(tabErr, origRout);
			}
		}

	}

	/**
	 * Picks the PL/SQL editor id or the general routine editor id by language, then searches the
	 * org.eclipse.ui editors extensions for that id. The matching class is loaded from its
	 * declaring bundle and built through its boolean constructor.
	 */
	@SuppressWarnings("unchecked")
	public RoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException {
		RoutineEditor editor = null;

		String editorID = "";
		
		if (this.routine.getLanguage().equalsIgnoreCase("PL/SQL"))
			editorID = "com.ibm.datatools.routine.plsql.editor.RoutineEditor";
		else
			editorID = "com.ibm.datatools.routine.editors.RoutineEditor";

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if ( reg != null ) {
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui","editors");
			for (int e=0;e<domainConfigs.length;e++) {
				IConfigurationElement   config = domainConfigs[e];
				String idname = config.getAttribute("id");
				if (idname.equalsIgnoreCase(editorID)) {
					String aclass = config.getAttribute("class");
					if (aclass != null && aclass.length()>0) {
						Class cclass = null;
						try {
							Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
							cclass = bundle.loadClass(aclass);
							Constructor cconst = cclass.getDeclaredConstructor(new Class[] {boolean.class});
							Object instance = cconst.newInstance(new Object[] {bAddResourceListener?Boolean.TRUE:Boolean.FALSE});
							if (instance instanceof RoutineEditor) {
								editor = (RoutineEditor) instance;
								// routine editors use a backslash as statement terminator
								SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
								stmtSupport.setStatementTerminator("\\");					
							}
							// The search stops at the first matching id even when the created
							// instance is not a RoutineEditor; editor then stays null and the
							// exception below is thrown.
							break;
						} catch (Exception cnfe) {
							// Any failure while loading or constructing the class, including a
							// missing boolean constructor, is rethrown as a PartInitException
							// carrying the original message.
							throw new PartInitException(cnfe.getMessage());
						}
					}
				}
			}
		} 
		if (editor == null)
			throw new PartInitException("No RoutineEditor");
		return editor;
	}

	/**
	 * Returns null for a null editor instead of looking up the action.
	 */
	protected IAction getAction(ITextEditor editor, String actionID) {
		return (editor == null ? null : editor.getAction(actionID));
	}
}
