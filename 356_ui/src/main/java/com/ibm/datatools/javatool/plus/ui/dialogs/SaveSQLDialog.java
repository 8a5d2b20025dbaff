package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.io.File;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class SaveSQLDialog {
	private FileDialog dlg;
	private String filterExt[] = { "*.sql", "*.*"}; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Creates the Save SQL Dialog.
	 *
	 * The view part, if given, supplies the project whose location is used as the initial filter path.
	 *
	 *@param shell
	 *@param viewPart
	 */
	public SaveSQLDialog (Shell shell, ProfileView viewPart){

		dlg  = new FileDialog(shell, SWT.SAVE);
		if (viewPart != null) {
			dlg.setFilterPath(viewPart.getProject().getLocation().toString());
		}
		dlg.setFilterExtensions(filterExt);
	}

	/**
	 * A null or empty filter falls back to the default list of SQL files and then all files.
	 */
	public void setFilterExtensions(String[] filter) {
		if ((filter == null) || (filter.length == 0)) {
			filter = filterExt;
		}
		dlg.setFilterExtensions(filter);
	}

	/**
	 *  Open/show the dialog.
	 * @return the selected file name, or null if the dialog was cancelled
	 */
	public String open(){
		String fileName = null;
		boolean done = false;

		// The dialog reopens until the user cancels, picks a new file, or agrees to overwrite an
		// existing one.
		while (!done) {
			fileName = dlg.open();
			if (fileName == null) { // cancel button selected. get out
				done = true;
				continue;
			}
			File file = new File(fileName);
			if (file.exists()) {
				MessageBox mb = new MessageBox(dlg.getParent(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
		        mb.setText(PlusResourceLoader.File_Already_Exists_Title);
		        String errMsg = NLS.bind(PlusResourceLoader.Profiler_FileAlreadyExistsMsg, new String[]{file.getName()});
		        mb.setMessage(errMsg);
		        // Answering No loops back to the file dialog instead of returning the file name.
		        done = mb.open() == SWT.YES;
			} else {
				done = true;
			}
		}
		return fileName;
	}
}
