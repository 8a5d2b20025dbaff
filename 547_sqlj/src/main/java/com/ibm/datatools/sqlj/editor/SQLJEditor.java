/*
 * Customizes the Java compilation-unit editor for SQLJ source. The constructor installs the SQLJ
 * document provider, setPreferenceStore swaps in an SQLJ viewer configuration, and
 * createPartControl registers a listener on the SQLJ core preferences so that a change to
 * sqljColor recolors the scanner and redraws the text. doSetInput connects the input to the JDT
 * compilation-unit provider and registers the SQLJ working copy with the JDT manager; dispose
 * undoes both and removes the listener. Action setup disables many Java refactorings and
 * substitutes an SQLJ organize-imports action, which the context menu then inserts into the Source
 * submenu.
 */
package com.ibm.datatools.sqlj.editor;

import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;
import com.ibm.datatools.sqlj.editor.actions.SQLJAssistActionGroup;
import com.ibm.datatools.sqlj.editor.actions.SQLJOrganizeImportsAction;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.actions.ActionMessages;
import org.eclipse.jdt.internal.ui.compare.CompareMessages;
import org.eclipse.jdt.internal.ui.javaeditor.AddImportOnSelectionAction;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jdt.internal.ui.javaeditor.ICompilationUnitDocumentProvider;
import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jdt.internal.ui.util.JavaUIHelp;
import org.eclipse.jdt.ui.IWorkingCopyManagerExtension;
import org.eclipse.jdt.ui.text.JavaSourceViewerConfiguration;
import org.eclipse.jdt.ui.text.JavaTextTools;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;

public class SQLJEditor extends CompilationUnitEditor {

    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    private SQLJAssistActionGroup fsqlGroup;

    private SQLJOrganizeImportsAction fOrganizeImports;

    /**
     * Created with the editor but only registered in createPartControl and removed in dispose; the
     * same instance must be used for both so that removal matches.
     */
    private Preferences.IPropertyChangeListener fPropertyChangeListener = new SQLJPropertyChangeListener();

    private class SQLJPropertyChangeListener implements Preferences.IPropertyChangeListener {
        public void propertyChange(Preferences.PropertyChangeEvent event) {
            sqljHandlePreferencePropertyChanged(event);
        }
    };

    /**
     * Runs on every SQLJ core preference change; the core event is rewrapped as a JFace
     * PropertyChangeEvent for affectsSQLJTextPresentation, and with no viewer yet (before
     * createPartControl) nothing happens.
     */
    protected void sqljHandlePreferencePropertyChanged(Preferences.PropertyChangeEvent event) {
        ISourceViewer sourceViewer = this.getSourceViewer();
        if (sourceViewer != null && affectsSQLJTextPresentation(new PropertyChangeEvent(event.getSource(), event.getProperty(), event.getOldValue(), event.getNewValue()))) {
            sourceViewer.invalidateTextPresentation();
        }
    }

    /**
     * Only the sqljColor property counts; for it the scanner adapts to the new color before true
     * is returned, so the caller's invalidation redraws with the updated color. The casts assume
     * the configuration installed by setPreferenceStore.
     */
    protected boolean affectsSQLJTextPresentation(PropertyChangeEvent event) {
        if (event.getProperty().equals("sqljColor")) {
            SQLJScanner scanner = (SQLJScanner) ((SQLJSourceViewerConfiguration) this.getSourceViewerConfiguration()).getSQLJScanner();
            scanner.adaptToColorChange(event);
            return true;
        } else {
            return false;
        }
    }

    public void createPartControl(Composite parent) {
        super.createPartControl(parent);
        Preferences preferences = SQLJCorePlugin.getDefault().getPluginPreferences();
        preferences.addPropertyChangeListener(fPropertyChangeListener);

        StyledText text = getSourceViewer().getTextWidget();
        JavaUIHelp.setHelp(this, text, "com.ibm.datatools.sqlj.SQLJ_editor");
    }

    /**
     * Overrides the inherited pre-reconcile hook with no behavior.
     */
    public void aboutToBeReconciled() {
    }

    /**
     * Non-forced, uncancelled reconciles refresh selection-dependent state; the call is posted
     * with asyncExec to run on the UI thread, and a null or disposed shell skips it.
     */
    public void reconciled(CompilationUnit ast, boolean forced, IProgressMonitor progressMonitor) {
        if (!forced && !progressMonitor.isCanceled()) {
            Shell shell = getSite().getShell();
            if (shell != null && !shell.isDisposed()) {
                shell.getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        SQLJEditor.this.selectionChanged();
                    }
                });
            }
        }
    }

    public SQLJEditor() {
        super();
        // Documents opened in this editor go through the SQLJ plug-in's provider instead of the
        // Java one.
        setDocumentProvider(SQLJPlugin.getDefault().getCompilationUnitDocumentProvider());
        setRulerContextMenuId("#SQLJCompilationUnitRulerContext"); //$NON-NLS-1$
    }

    protected void setPreferenceStore(IPreferenceStore store) {
        super.setPreferenceStore(store);
        // The configuration is replaced only while it is a JavaSourceViewerConfiguration, built
        // from the Java color manager, the new store and the Java partitioning name.
        if (getSourceViewerConfiguration() instanceof JavaSourceViewerConfiguration) {
            JavaTextTools textTools = JavaPlugin.getDefault().getJavaTextTools();
            setSourceViewerConfiguration(new SQLJSourceViewerConfiguration(textTools.getColorManager(), store, this, "___java_partitioning"));
        }
    }

    public void dispose() {
        // Removes the working copy that doSetInput registered and disconnects the input from the
        // JDT provider, before the superclass disposes.
        IWorkingCopyManagerExtension workCopyManager = (IWorkingCopyManagerExtension) JavaPlugin.getDefault().getWorkingCopyManager();
        workCopyManager.removeWorkingCopy(getEditorInput());

        ICompilationUnitDocumentProvider cuProvider = (ICompilationUnitDocumentProvider) JavaPlugin.getDefault().getCompilationUnitDocumentProvider();
        if (cuProvider != null) {
            IEditorInput input = getEditorInput();
            if (input != null)
                cuProvider.disconnect(input);
        }

        SQLJCorePlugin.getDefault().getPluginPreferences().removePropertyChangeListener(fPropertyChangeListener);
        super.dispose();
    }

    protected void createActions() {
        super.createActions();
        addSQLJAssistActions();

        // selectively disable selected actions.
        getAction("RenameElement").setEnabled(false);
        getAction("PullUp").setEnabled(false);
        getAction("PushDown").setEnabled(false);
        getAction("MoveElement").setEnabled(false);
        getAction("ModifyParameters").setEnabled(false);

        // Local refactorings
        getAction("ExtractLocalVariable").setEnabled(false);
        getAction("ExtractMethod").setEnabled(false);
        getAction("AddJavadocComment").setEnabled(false);
        getAction("MoveInnerToTop").setEnabled(false);
        getAction("ExtractInterface").setEnabled(false);
        getAction("UseSupertype").setEnabled(false);

        // The JDT organize-imports action is disabled and the SQLJ one takes over its command id,
        // so the same key binding reaches it.
        getAction("OrganizeImports").setEnabled(false);

        fOrganizeImports = new SQLJOrganizeImportsAction(this);
        fOrganizeImports.setActionDefinitionId("org.eclipse.jdt.ui.edit.text.java.organize.imports");
        setAction("SQLJOrganizeImports", fOrganizeImports);
        // Registering null removes the surround-with-try/catch action.
        setAction("SurroundWithTryCatch", null);
    }

    // Adds the SQL{J} assist actions to the editor's action groups
    protected void addSQLJAssistActions() {
        // Added under the group.edit menu group; editorContextMenuAboutToShow dereferences
        // fsqlGroup, so createActions must run first.
        fsqlGroup = new SQLJAssistActionGroup(this, "group.edit");
        fActionGroups.addGroup(fsqlGroup);
    }

    protected JavaOutlinePage createOutlinePage() {
        // The SQLJ outline page hides the Source and Refactor menus and disables paste, delete and
        // cut; it is hooked to the editor's outline selection listener and given the current
        // input.
        JavaOutlinePage page = new SQLJJavaOutlinePage(fOutlinerContextMenuId, this);
        fOutlineSelectionChangedListener.install(page);
        setOutlinePageInput(page, getEditorInput());
        return page;
    }

    //
    // Override doSetInput() to check if the default encoding has changed
    // out from underneath the editor
    //
    protected void doSetInput(IEditorInput input) throws CoreException {

        super.doSetInput(input);

        IWorkingCopyManagerExtension workCopyManager = (IWorkingCopyManagerExtension) JavaPlugin.getDefault().getWorkingCopyManager();

        // The working copy comes from the SQLJ manager and is registered under the same input in
        // the JDT manager at the end.
        ICompilationUnit cu = SQLJPlugin.getDefault().getWorkingCopyManager().getWorkingCopy(input);
        ICompilationUnitDocumentProvider cuProvider = ((ICompilationUnitDocumentProvider) JavaPlugin.getDefault().getCompilationUnitDocumentProvider());

        // keep the working copy contents if the system encoding differs
        // from the file's charset
        String saveContents = null;
        if (cu != null) {

            // Buffer text is saved whenever the JVM default encoding differs from the file's
            // charset, e.g. default UTF-8 with a file in windows-1252; equal encodings leave
            // saveContents null.
            String systemEncoding = System.getProperty("file.encoding");
            String javaOperationJavajEncoding = ((IFile) cu.getResource()).getCharset();

            if (systemEncoding != null && !systemEncoding.equals(javaOperationJavajEncoding)) {
                saveContents = cu.getBuffer().getContents();
            }
        }

        try {
            // An IllegalArgumentException from connect is swallowed so the working copy is still
            // registered below.
            cuProvider.connect(input);
        } catch (IllegalArgumentException e) {
            // ignore when connecting to the underlying java file
        }

        if (saveContents != null) {
            ICompilationUnit fakeCU = (ICompilationUnit) cuProvider.getWorkingCopy(input);

            // The saved text is written back only if it differs from what the JDT provider's
            // working copy now holds.
            if (fakeCU != null && !saveContents.equals(fakeCU.getBuffer().getContents()))
                fakeCU.getBuffer().setContents(saveContents);
        }

        workCopyManager.setWorkingCopy(input, cu);
    }

    public void editorContextMenuAboutToShow(IMenuManager menu) {
        super.editorContextMenuAboutToShow(menu);
        fsqlGroup.fillContextMenu(menu);

        IContributionItem[] menuItems = menu.getItems();
        int actionsfound = 0;
        // insert Organize Imports into the Source menu and hide Local History
        for (int i = 0; i < menuItems.length && actionsfound < 3; i++) {
            if (menuItems[i] instanceof MenuManager) {
                MenuManager m = (MenuManager) menuItems[i];

                // The Source submenu is matched by label prefix; menuItems2 is a snapshot, so
                // inserting before the Add Import action does not shift the inner loop.
                if (m.getMenuText().startsWith(ActionMessages.SourceMenu_label, 0)) {
                    IContributionItem[] menuItems2 = m.getItems();
                    for (int j = 0; j < menuItems2.length; j++) {
                        if (menuItems2[j] instanceof ActionContributionItem) {
                            ActionContributionItem a = (ActionContributionItem) menuItems2[j];

                            if (a.getAction() instanceof AddImportOnSelectionAction) {
                                m.insert(j, new ActionContributionItem(fOrganizeImports));
                                actionsfound++;
                            }
                        }
                    }
                }

                // Local History is matched by its exact label and hidden rather than removed.
                if (m.getMenuText().equals(CompareMessages.LocalHistoryActionGroup_menu_local_history)) {
                    m.setVisible(false);
                    actionsfound++;
                }
            }
        }
    }
}
