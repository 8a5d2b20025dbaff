/*
 * Exports the open ER diagram, or the elements selected in it, to an image file or to HTML through
 * the GMF copy-to-image dialog. run() works out a default folder and file name from the editor
 * input, builds the dialog and stores it in a field. It then hands off to runCopyToImageUI(),
 * which shows the dialog, confirms any overwrite and runs the export built by createRunnable()
 * under a progress dialog. The stored dialog is shared state: createRunnable() and
 * overwriteExisting() read its destination, format and HTML choice from the field, so run() must
 * set it before either is called. Errors from the export are either gathered in a MultiStatus or
 * caught from the progress dialog, and then shown to the user.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.ui.render.DatatoolsCopyToHTMLImageUtil;
import com.ibm.datatools.diagram.er.ui.render.DatatoolsCopyToImageUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.common.core.util.Trace;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.actions.CopyToImageAction;
import org.eclipse.gmf.runtime.diagram.ui.render.internal.DiagramUIRenderPlugin;
import org.eclipse.gmf.runtime.diagram.ui.render.internal.dialogs.CopyToImageDialog;
import org.eclipse.gmf.runtime.diagram.ui.render.internal.l10n.DiagramUIRenderMessages;
import org.eclipse.gmf.runtime.diagram.ui.render.util.CopyToImageUtil;
import org.eclipse.gmf.runtime.diagram.ui.render.util.DiagramImageUtils;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * ERCopyToImageAction overrides the org.eclipse.gmf.runtime.diagram.ui.render.actions.CopyToImageAction 
 * framework behavior so that a diagram can be exported either to HTML or to an image, depending on the
 * choice made in the dialog. Out of memory errors during an HTML export are reported as an error, while
 * for an image export the user is asked whether to try again.
 */
public class ERCopyToImageAction extends CopyToImageAction {

	/**
	 * Folder offered when the editor input yields neither a container nor a file location.
	 */
	private static final String DEFAULT_FILESYSTEM_ROOT = "/"; //$NON-NLS-1$
	
	public ERCopyToImageAction(IWorkbenchPage page) {
		super(page);
	}

	
	/**
	 * Hook of CopyToImageAction that returns the image variant; the export in createRunnable()
	 * picks its own utility from the HTML choice in the dialog.
	 */
	protected CopyToImageUtil getCopyToImageUtil() {
		return new DatatoolsCopyToImageUtil();
	}

     /**
      * Set by run() before runCopyToImageUI() is called; the runnable and the overwrite check read
      * this field, so they always see the dialog of the latest run.
      */
     private CopyToImageDialog dialog = null;
	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run()
	{
		IPath location = null;
		String fileName = null;

		// A container adapter that exists is tried first, and a file adapter only when that gives
		// no location.
		if (getWorkbenchPart() instanceof IEditorPart) {
			IEditorPart currentEditor = (IEditorPart) getWorkbenchPart();

			IContainer c = (IContainer) currentEditor.getEditorInput()
				.getAdapter(IContainer.class);
			if (c != null && c.exists())
				location = c.getLocation();

			if (location == null) {
				IFile f = (IFile) currentEditor.getEditorInput().getAdapter(
					IFile.class);
				if (f != null) {
					// For a file at /ws/proj/model.dbm the folder becomes /ws/proj and the
					// proposed name "model"; when a container gives the location, fileName stays
					// null.
					location = f.getLocation().removeLastSegments(1);
					fileName = f.getLocation().removeFileExtension()
						.lastSegment();
				}
			}
		}

		if (location == null) {
			// no default location yet - use the file system root
			location = new Path(DEFAULT_FILESYSTEM_ROOT);
		}

		// Display.getCurrent() returns null off the UI thread, so this action must run on the UI
		// thread.
		dialog = new CopyToImageDialog(Display.getCurrent().getActiveShell(),
			location, fileName);

		runCopyToImageUI(dialog);
        
	}
	
	private IRunnableWithProgress createRunnable(final MultiStatus status) {
        return new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) {
                try {
                    List editparts = getOperationSet();
                    CopyToImageUtil copyToImageUtil = null;
                    // The HTML choice is read only when the runnable runs, after the dialog has
                    // closed, so a retry uses whatever was chosen when the dialog was reopened.
                    if (dialog.exportToHTML()){
                        copyToImageUtil = new DatatoolsCopyToHTMLImageUtil();
                    } else {
                        copyToImageUtil = new DatatoolsCopyToImageUtil();
                    }

                    // A selection that is exactly the diagram itself copies the whole diagram; any
                    // other selection copies only the selected parts.
                    if (editparts.size() == 1
                        && editparts.get(0) instanceof DiagramEditPart) {
                        // Six units of work are declared and one is reported here; the monitor is
                        // passed on to the copy utility for the rest.
                        monitor.beginTask("", 6); //$NON-NLS-1$
                        monitor.worked(1);
                        monitor
                            .setTaskName(NLS
                                .bind(
                                    DiagramUIRenderMessages.CopyToImageAction_copyingDiagramToImageFileMessage,
                                    dialog.getDestination().toOSString()));

                        copyToImageUtil.copyToImage(
                            (DiagramEditPart) editparts.get(0), dialog.getDestination(),
                            dialog.getImageFormat(), monitor);
                    } else {

                        // make sure the selected elements are in correct z-order
                        DiagramImageUtils.zOrderSort(editparts, LayerManager.Helper.find(
                            getDiagramEditPart()).getLayer("Printable Layers")); //$NON-NLS-1$
                        
                        monitor.beginTask("", 6); //$NON-NLS-1$
                        monitor.worked(1);
                        monitor
                            .setTaskName(NLS
                                .bind(
                                    DiagramUIRenderMessages.CopyToImageAction_copyingSelectedElementsToImageFileMessage,
                                    dialog.getDestination().toOSString()));

                        copyToImageUtil.copyToImage(getDiagramEditPart(),
                            editparts, dialog.getDestination(), dialog.getImageFormat(),
                            monitor);
                    }

                } catch (CoreException e) {
                    // The CoreException is not rethrown; its status is stored so
                    // runCopyToImageUI() can report it after the progress dialog closes.
                    Log.warning(DiagramUIRenderPlugin.getInstance(),
                        9, e.getMessage(), e);
                    status.add(e.getStatus());
                } finally {
                    // Runs even when an error escapes, so the monitor's task is always ended.
                    monitor.done();
                }
            }
        };
    }
	
    private void runCopyToImageUI(final CopyToImageDialog dialog) {
        // Cancelling the file dialog ends the action with nothing written.
        if (dialog.open() == Dialog.CANCEL)
            return;

        // Declining the overwrite prompt also ends the action.
        if (!overwriteExisting())
            return;

        Trace.trace(DiagramUIRenderPlugin.getInstance(), "Copy Diagram to " + dialog.getDestination().toOSString() + " as " + dialog.getImageFormat().toString()); //$NON-NLS-1$ //$NON-NLS-2$

        final MultiStatus status = new MultiStatus(DiagramUIRenderPlugin
            .getPluginId(), 0,
            DiagramUIRenderMessages.CopyToImageAction_Label, null);

        IRunnableWithProgress runnable = createRunnable(status);

        ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display
            .getCurrent().getActiveShell());

        try {
            // fork=false runs the export on the UI thread and cancelable=true enables Cancel;
            // errors thrown by the runnable come back wrapped in InvocationTargetException.
            progressMonitorDialog.run(false, true, runnable);
        } catch (InvocationTargetException e) {

            Log.warning(DiagramUIRenderPlugin.getInstance(),
                9,
                e.getTargetException().getMessage(), e.getTargetException());

            // Memory errors and SWT errors are handled alike: an HTML export only shows an error,
            // while an image export asks Yes or No, with Yes as the default.
            if (e.getTargetException() instanceof OutOfMemoryError) {
                if (dialog.exportToHTML()){
                    openErrorDialog(DiagramUIRenderMessages.CopyToImageAction_outOfMemoryMessage); 
                }else {
	                MessageDialog dlg = new MessageDialog(dialog.getShell(),
	                    DiagramUIRenderMessages.CopyToImageOutOfMemoryDialog_title,
	                    null,
	                    DiagramUIRenderMessages.CopyToImageOutOfMemoryDialog_message,
	                    MessageDialog.ERROR,
	                    new String[] {IDialogConstants.YES_LABEL,
	                            IDialogConstants.NO_LABEL}, 0);
	
	            // Button index 0 is Yes; the retry re-enters this method with the same dialog,
	            // which opens again so the user can pick other settings.
	            if (dlg.open() == 0){
	                runCopyToImageUI(dialog);
	                }
                }
            } else if (e.getTargetException() instanceof SWTError) {
            	if (dialog.exportToHTML()){            		
                    openErrorDialog(DiagramUIRenderMessages.CopyToImageAction_outOfMemoryMessage); 
            	}else {
	                MessageDialog dlg = new MessageDialog(dialog.getShell(),
	                    DiagramUIRenderMessages.CopyToImageOutOfMemoryDialog_title,
	                    null,
	                    DiagramUIRenderMessages.CopyToImageOutOfMemoryDialog_message,
	                    MessageDialog.ERROR,
	                    new String[] {IDialogConstants.YES_LABEL,
	                            IDialogConstants.NO_LABEL}, 0);
	
	            if (dlg.open() == 0){
	                runCopyToImageUI(dialog);
	                }
            	}
            } else {
                openErrorDialog(e.getTargetException().getMessage());
            }

            // The error has already been shown here, so the status check below is skipped.
            return;
        } catch (InterruptedException e) {
            // An interruption is only logged, and the status check below still runs.
            Log.warning(DiagramUIRenderPlugin.getInstance(),
                9, e.getMessage(), e);
        }

        if (!status.isOK()) {
            // Only the first collected problem is shown, though the MultiStatus may hold more than
            // one.
            openErrorDialog(status.getChildren()[0].getMessage());
        }
    }

    /**
     * Fills the given message into the framework's localized error template under the
     * copy-to-image error title.
     */
    private void openErrorDialog(String message) {
        MessageDialog
            .openError(
                Display.getCurrent().getActiveShell(),
                DiagramUIRenderMessages.CopyToImageAction_copyToImageErrorDialogTitle,
                NLS
                    .bind(
                        DiagramUIRenderMessages.CopyToImageAction_copyToImageErrorDialogMessage,
                        message));
   }

    private boolean overwriteExisting() {
        // With the dialog's overwrite option set, no prompt appears; otherwise the user is asked
        // only when the target file already exists, and the answer decides.
        if (dialog.overwriteExisting())
            return true;

        if (!dialog.getDestination().toFile().exists())
            return true;

        return MessageDialog
            .openQuestion(
                Display.getCurrent().getActiveShell(),
                DiagramUIRenderMessages.CopyToImageAction_overwriteExistingConfirmDialogTitle,
                NLS
                    .bind(
                        DiagramUIRenderMessages.CopyToImageAction_overwriteExistingConfirmDialogMessage,
                        dialog.getDestination().toOSString()));
    }
}
