/*
 * A popup action that attaches a URL as a comment on the single selected SQL object. It asks for
 * the URL in a dialog. For a relative entry it tries a path relative to the model file, and keeps
 * that path only if the file exists there. It adds the comment through the command factory, then
 * sets the comment's description in a second command. Last, it selects the comment in the explorer
 * and opens the property sheet and project explorer. Any exception is logged instead of thrown.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.dialogs.URLInputDialog;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.io.File;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.FileUtil;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class AddURLAction extends AbstractAction {

	private static final String ADD_URL = ResourceLoader.DATATOOLS_PROJECT_UI_ADD_URL;
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_URL;
	/**
	 * Name of the structural feature on the created comment object that receives the URL text.
	 */
	private static final String DESCRIPTION = "description";
	
	
	
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getURLDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			final SQLObject parent = (SQLObject)getUniqueSelection(SQLObject.class);
			// Falls back to the workbench window's shell when the display has no active shell.
			URLInputDialog dlg = new URLInputDialog(Display.getCurrent().getActiveShell()!=null ? Display.getCurrent().getActiveShell() : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			
			int retCode = dlg.open();
			
			// Cancelling the dialog ends the action with no change.
			if (retCode == Dialog.OK) {
				String url = dlg.getValue();
				
				if (dlg.isRelative()) {
					// Location of the model file backing the selected object's resource, used as
					// the base for the relative path.
					String filePath = EMFUtilities.getIFile(parent.eResource()).getLocation().toOSString();
					url = FileUtil.getRelativePath(url, filePath);
					File mPath = new File(filePath);
					// The base must be a directory, so a file location is replaced by its parent
					// directory.
					if (mPath.isFile()) {
						mPath = new File(mPath.getParent());
					}
					// For a model at /ws/p/m.dbm and a computed url docs/a.html, this checks
					// whether /ws/p/docs/a.html exists.
					File tmp = new File(mPath.getAbsolutePath() + File.separatorChar + url);					
					if (!tmp.exists()) {					
						// Only use this as the url if we can find it with it. If it can't be found, then,
						// we need to allow it to be just that, the url.
						url = dlg.getValue();						
					}
				}
				// A null or empty URL adds nothing.
				if (url != null && url.length() > 0) {
					// The description holds the final URL, which may be the relative form.
					final String description =url;
					IDataToolsCommand cmd = commandFactory.createAddCommentCommand(ADD_URL, parent, url);
					execute(cmd);

					// Continues only if the command produced an object, and treats the first
					// affected object as the new comment.
					if (cmd.getAffectedObjects().size()>0) {
						final EObject comment = (EObject)cmd.getAffectedObjects().iterator().next();
						
						// change the description
						DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
							public void run() {
								comment.eSet(comment.eClass().getEStructuralFeature(DESCRIPTION), description);
							}
						});
						
						// select in the navigator
						IEMFExplorerAdapter adapter = (IEMFExplorerAdapter)IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(viewer);

						adapter.selectNode(new StructuredSelection(comment));
						
						// open the details
						WorkbenchPartActivator.showPropertySheet();
						WorkbenchPartActivator.showView("com.ibm.datatools.project.ui.projectExplorer");
						
						

					}
				}
			}
		} catch(Exception e) {
			// Every failure on the way is logged, including a null parent, a resource with no
			// file, or a missing description feature.
			Logger.log(this,e,CoreUIDebugOptions.LOG_ME);
		}
	}
}
