/*
 * Opens the text stored in the selected model element's description feature, treating it as a web
 * address or as a file path, in a workbench browser. run resolves the text in stages: it encodes
 * it, keeps it if it parses as a URL, and otherwise treats it as a path, making relative paths
 * absolute against the model file's location. The browser is tried first. If that fails and the
 * path names an existing file, the user picks a program to open it; otherwise a missing-file
 * message is shown.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.project.internal.ui.dialogs.ProgramSelectionDialog;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.util.StringUtil;
import org.eclipse.gmf.runtime.common.ui.util.FileUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

/**
 * Action which opens a URL in the Internal Web Browser. 
 */
public class OpenURLAction extends AbstractAction {
    private static final String MISSING_FILE_TITLE = ResourceLoader.OpenURLCommand_missingFileTitle;
    private static final String MISSING_FILE_MESSAGE = ResourceLoader.OpenURLCommand_missingFileMessage;
    private static final String TEXT = ResourceLoader.OpenURLCommand;
    /**
     * Browser id passed to createBrowser each time the action runs.
     */
    private static final String BROWSER_ID = "com.ibm.datatools.url";
    /**
     * Name of the structural feature read from the selected element; its EClass must have a
     * feature of this name holding a String.
     */
    private static final String DESCRIPTION = "description";

    /**
     * Set at the start of each run from the unique selection and returned by getURL.
     */
    private EObject urlElement  = null;
    
    public OpenURLAction() {
    }
    
    public void initialize() {
        super.initializeAction(null, null, TEXT, TEXT);
    }

    protected EObject getURL() {
        return urlElement;
    }
    
    /**
     * Opens the selected URL with the internal browser.
     */
    public void run() {

        // get the selected Url feature
        try {
            // Without a single selected EObject the action ends silently.
            urlElement = (EObject)getUniqueSelection(EObject.class);
        } catch (NullSelectionException e) {
            return;
        }
        
        // A one-element array lets the anonymous Runnable, which can only capture final locals,
        // report whether the browser opened.
        final boolean[] openSuccess = new boolean[1];
        String urlExpression = (String)getURL().eGet(getURL().eClass().getEStructuralFeature(DESCRIPTION));
        // The text is encoded before any parsing, so both the URL check and the path handling see
        // the encoded form.
        urlExpression = StringUtil.encodeURL(urlExpression);
        
        try {
            // try to create a valid URL 
            new URL(urlExpression);
        } catch (MalformedURLException e) {
            // what does the URL string look like          
            Path path = new Path( urlExpression );
            if (path != null) {
                if (path.isAbsolute()) {
                    urlExpression = path.toOSString();
                } else {
                    // assume the path is relative to the containing model resource
                    IFile modelFile = WorkspaceSynchronizer.getFile(urlElement.eResource());
                    // Without a workspace file for the resource, a relative path is left as it is.
                    if (modelFile != null) {
                        String modelPath = modelFile.getLocation().toOSString();
                        urlExpression = FileUtil.getAbsolutePath( path.toOSString(), modelPath);
                    }
                }                           
            }
        }
        final String urlPath = urlExpression;
        String launchPath = null;
        // The model file is looked up again and, when found, urlPath is resolved against its
        // location once more; without a file, urlPath is used directly.
        IFile modelFile = WorkspaceSynchronizer.getFile(urlElement.eResource());
        if (modelFile!=null) {
            String modelPath = modelFile.getLocation().toOSString();            
            launchPath = FileUtil.getAbsolutePath( urlPath, modelPath);
        } else {
            launchPath = urlPath;
        }
        
        File tmp = new File(launchPath);
        try {
            // An existing file becomes a file URL; anything else must parse as a URL, or the
            // MalformedURLException skips the browser and leaves openSuccess false.
            final URL url = tmp.exists() ? tmp.toURL() : new URL(launchPath);
            if (launchPath!=null) {
                final String programFileName = launchPath;
                // showWhile runs the runnable on this thread behind a busy cursor, so openSuccess
                // is already set when the checks below read it.
                BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
                    public void run() {
                        try {
                            IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
                            IWebBrowser browser = browserSupport.createBrowser(BROWSER_ID);
                            browser.openURL(url);
                            openSuccess[0] = true;
                        } catch (Exception e) {
                            // Any failure in creating the browser or opening the URL counts as not
                            // opened and sends control to the fallback below.
                            openSuccess[0] = false;
                            return;
                        }
                    }
                });
            }
        } catch (MalformedURLException e) {
        }
        File testFile = launchPath!=null ? new File(launchPath) : null;
        if (!openSuccess[0]) {
            // Example: a description of notes.txt with no protocol fails as a URL and is resolved
            // against the model file's location. If the browser cannot open it but the file
            // exists, the program selection dialog is offered.
            if (testFile != null && testFile.exists()) {
                if (!showProgramSelectionDialog(launchPath)) {
                    // Reported only when a chosen program fails to launch.
                    Shell shell = Display.getCurrent().getActiveShell();
                    if (shell == null) {
                        shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                    }
                    MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
                    messageBox.setText(TEXT);
                    messageBox.setMessage(MessageFormat.format("The selected program could not open {0}.", testFile));
                    messageBox.open();
                }
            } else {
                // Falls back to the workbench window's shell when the display has no active shell.
                Shell shell = Display.getCurrent().getActiveShell();
                if (shell == null) {
                    shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                }
                MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
                messageBox.setText(MISSING_FILE_TITLE);
                // testFile is the resolved File, so the message names the full resolved path.
                messageBox.setMessage(MessageFormat.format(MISSING_FILE_MESSAGE, testFile));
                messageBox.open();                
            }
        }
    }
    
    private boolean showProgramSelectionDialog(String filePath) {
        // Starts true so that cancelling the dialog or choosing no program is not reported as a
        // failure.
        boolean success = true;
        ProgramSelectionDialog dialog = new ProgramSelectionDialog((Display.getCurrent().getActiveShell() != null) ? Display.getCurrent().getActiveShell() : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), filePath);
        int dialogResult = dialog.open();
        if (dialogResult != Dialog.CANCEL) {
            Object selectedProgram = dialog.getSelectedProgram();
            if (selectedProgram != null) {
                // Once a program is chosen, success stays false unless it is a Program or String
                // that launches; a selection of any other type counts as a failure.
                success = false;
            if (selectedProgram instanceof Program) {
                success = ((Program) selectedProgram).execute(filePath); 
            } else if (selectedProgram instanceof String) {                     
                try {
                       // A String is run as an executable with the file path as its only argument;
                       // success here only means the process started.
                       Runtime.getRuntime().exec(new String[] {(String) selectedProgram, filePath});
                       success = true;
                } catch (Exception e) {
                    success = false;
                }
            }
            }
        }
        return success;
    }    
}
