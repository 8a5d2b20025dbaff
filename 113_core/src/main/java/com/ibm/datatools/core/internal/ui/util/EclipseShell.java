package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Helper for opening files in editors and locating views in the workbench.
 * 
 *
 */
public class EclipseShell {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static EclipseShell instance = new EclipseShell();

    private EclipseShell() {
        // nothing to do
    }

    /**
     * Returns the singleton instance of this Eclipse Shell class.
     * 
     * @return singleton instance of this class
     */
    public static EclipseShell getInstance() {
        return instance;
    }

    /**
     * This will open a file in an editor, using the default editor
     * registered for text files.
     *
     * @param file
     */
    public void openTextFile(File file) {
        // "file.txt" is only used to look up the editor registered for text files; the file's own
        // name is not used.
        openFileWithDefaultEditor(file,"file.txt");
    }
    /**
     *
     * Opens the file using the default editor. If fileNameTemplate is null then the
     * file name is used.
     * @param file
     * @param fileNameTemplate
     */
    public void openFileWithDefaultEditor(File file, String fileNameTemplate){


        // A missing file, or a workbench with no window or page, makes this return quietly without
        // opening anything.
        if (file.exists()) {
            IWorkbench workBench = PlatformUI.getWorkbench();
            if (workBench == null) {
                return;
            }
            IWorkbenchWindow workBenchWindow = EclipseUtilities
                    .getActiveWorkbenchWindow();

            if (workBenchWindow == null) {
                return;
            }
            IWorkbenchPage workBenchPage = workBenchWindow.getActivePage();
            if (workBenchPage == null) {
                return;
            }
            openWithDefaultEditorInWorkbenchPage(workBenchPage, file, fileNameTemplate);
        }
    }

    /**
     * @param workBenchPage
     * @param file
     * @param fileNameTemplate
     */
    private void openWithDefaultEditorInWorkbenchPage(IWorkbenchPage workBenchPage,
            File file, String fileNameTemplate) {
        try {
            IWorkbenchPage page = workBenchPage;
            IFile eclipseFile = getIFile(file);
            String filePatternToUse = fileNameTemplate == null?file.getName():fileNameTemplate;
            // Files inside the workspace open as a FileEditorInput; any other file is wrapped as
            // storage input.
            if (eclipseFile != null) {
                page.openEditor(new FileEditorInput(eclipseFile), getDefaultEditorID(filePatternToUse));
            } else {
                IStorageEditorInput se = new StorageEditorInput(file);
                page.openEditor(se, getDefaultEditorID(filePatternToUse));
            }


        } catch (Exception e) {
            // eat it
            return;
        }

    }


    /**
     *
     * this method takes a file name template and returns
     * ID of the default editor. This ID can be used to open an editor
     *
     * @param fileNameTemplate - (e.g. "file.txt")
     * @return editorID
     */
    private String getDefaultEditorID(String fileNameTemplate) {
        // default editor of Eclipse
        IEditorDescriptor editor = null;

        // get editor by file name
        editor = PlatformUI.getWorkbench().getEditorRegistry()
        .getDefaultEditor(fileNameTemplate);
        if (editor == null) {
            // no editor registered for this name; use the one registered for text files
            editor = PlatformUI.getWorkbench().getEditorRegistry()
            .getDefaultEditor("file.txt");
        }

        // get ID
        String id = editor.getId();

        return id;
    }

    /**
     * Get the current active viewer based of the fileExtension. This will get the active
     * workbench, and then the active page, and then run through the pageReference's looking
     * for the CommonViewer by the classes fileExtension.
     *
     * @param fileExtension
     * @return
     */
    public CommonViewer getActiveExplorerViewer(String fileExtension) {
        IWorkbenchWindow window = EclipseUtilities.getActiveWorkbenchWindow();
        if (window != null) {
            IWorkbenchPage page = window.getActivePage();
            if (page != null) {
                IViewReference[] refs = page.getViewReferences();
                for (int i = 0, n = refs.length; i < n; ++i) {
                    IViewReference ref = refs[i]; // since we cant get to the public objects, go through the reference

                    // false keeps views that are not yet restored from being created; those are
                    // skipped because part is null.
                    IViewPart part = ref.getView(false);
                    String id = part != null?part.getViewSite().getId():null;
                    if(id != null && IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(fileExtension).getExplorersID().contains(id)){

                        // The cast assumes every view whose ID is listed as an explorer is a
                        // CommonNavigator.
                        return ((CommonNavigator)part).getCommonViewer();
                    }
                }

                return null;
            }
        }
        return null;
    }

    public void focusView(String viewID) {
        IWorkbenchWindow[] windows = EclipseUtilities.getWorkbenchWindows();
        for (int j = 0, m = windows.length; j < m; ++j) {
            IWorkbenchWindow window = windows[j];
            IWorkbenchPage[] pages = window.getPages();
            for (int i = 0, n = pages.length; i < n; ++i) {
                IWorkbenchPage page = pages[i];
                // showView is called only where the view already exists on that page, so no new
                // view is created.
                IViewPart viewPart = page.findView(viewID);
                if (viewPart != null) {
                    try {
                        page.showView(viewID);

                    } catch (PartInitException e) {
                        // eat this as well
                    }
                }
            }
        }
    }
    /**
     * Get the iFile assocated with the file
     * @param file
     * @return
     */
    private IFile getIFile(File file){
        return getIFile(file.getAbsolutePath());
    }
    /**
     * Get the associated IFile from the file path.
     *
     * @param filePath
     * @return
     */
    private IFile getIFile(String filePath) {
                IFile theFile = null;
                if (filePath != null && !filePath.equals(""))
                {
                    //get the path to the file
                    IPath thePath = new Path(filePath);
                    // A path starting with two backslashes is a UNC path, and makeUNC marks it so
                    // before the workspace lookup.
                    boolean IsUNC = (filePath.startsWith("\\\\"));
                        if (IsUNC)
                        {
                            IPath P2 = thePath.makeUNC(true);
                            theFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(P2);
                        }
                        else
                        {
                            //this must be a familiar physical linked path
                            //we need the workspace to have 1st access to this resource to load into the project domain
                            theFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(thePath);
                        }
                }
               return theFile;
    }
}
