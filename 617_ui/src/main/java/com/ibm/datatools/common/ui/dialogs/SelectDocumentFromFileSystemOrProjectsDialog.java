/*
 * Offers two radio choices in one dialog: a path that is typed in or picked with a native file
 * dialog filtered by the given extensions, and a list of matching files found by walking every
 * open project in the given list. files and the list widget share indexes, since each list entry
 * is added from files in order. okPressed reads whichever choice is selected and stores a
 * file-system path in selectedFileName, which getSelectedFileName returns after the dialog closes.
 */
package com.ibm.datatools.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Picks a document (by its file extensions) from the file system (a path typed or browsed for) or
 * from the files of the given projects; gives the chosen file's path.
 */
public class SelectDocumentFromFileSystemOrProjectsDialog extends Dialog {

	private final String title;
	private final String helpId;
	private final String fileSystemLabel;
	private final String fileDialogTitle;
	private final String projectLabel;
	private final String projectHelpId;
	/**
	 * Entries that are not IProject, and projects that are closed, are skipped.
	 */
	private final List<?> projects;
	/**
	 * Compared with lowercased file extensions in collect, so only lowercase entries can match.
	 * For example, "A.XML" gives "xml", which matches the entry "xml" but not "XML".
	 */
	private final List<String> extensions;

	private Button fileSystemButton;
	private Text pathText;
	private org.eclipse.swt.widgets.List projectFiles;
	private final List<IFile> files = new ArrayList<IFile>();
	private String selectedFileName;

	/**
	 * @param style the dialog's shell style
	 * @param projects the projects (IProject) whose files are offered
	 * @param extensions the extensions (without the dot) of the documents offered
	 */
	public SelectDocumentFromFileSystemOrProjectsDialog(Shell parent, int style, String title, String helpId,
			String fileSystemLabel, String fileDialogTitle, String projectLabel, String projectHelpId, List<?> projects,
			List<String> extensions) {
		super(parent);
		// Only the SWT.RESIZE bit of style is taken; all other bits are ignored.
		setShellStyle(getShellStyle() | (style & SWT.RESIZE));
		this.title = title;
		this.helpId = helpId;
		this.fileSystemLabel = fileSystemLabel;
		this.fileDialogTitle = fileDialogTitle;
		this.projectLabel = projectLabel;
		this.projectHelpId = projectHelpId;
		this.projects = projects;
		this.extensions = extensions;
	}

	/** the chosen document's path, or null */
	public String getSelectedFileName() {
		return selectedFileName;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(area, helpId);

		fileSystemButton = new Button(area, SWT.RADIO);
		fileSystemButton.setText(fileSystemLabel);
		// The file system is the default choice. The project radio shares the same parent, so
		// selecting one radio clears the other.
		fileSystemButton.setSelection(true);
		fileSystemButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		pathText = new Text(area, SWT.BORDER);
		pathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(area, SWT.PUSH);
		browse.setText("..."); //$NON-NLS-1$
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				dialog.setText(fileDialogTitle);
				List<String> filters = new ArrayList<String>();
				for (String ext : extensions)
					filters.add("*." + ext); //$NON-NLS-1$
				// All patterns go into one filter joined by ";": extensions xml and txt give
				// "*.xml;*.txt", so files of both kinds are shown together.
				dialog.setFilterExtensions(new String[] { String.join(";", filters) }); //$NON-NLS-1$
				// A cancelled file dialog returns null, and the typed path is kept.
				String path = dialog.open();
				if (path != null)
					pathText.setText(path);
			}
		});

		Button projectButton = new Button(area, SWT.RADIO);
		projectButton.setText(projectLabel);
		projectButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		projectFiles = new org.eclipse.swt.widgets.List(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd.heightHint = 150;
		projectFiles.setLayoutData(gd);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(projectFiles, projectHelpId);
		// A null project list offers no project files.
		for (Object p : projects == null ? new ArrayList<Object>() : projects)
			if (p instanceof IProject && ((IProject) p).isOpen())
				collect((IProject) p);
		// Entries are added in files' order, so list index i names files.get(i), which okPressed
		// relies on.
		for (IFile f : files)
			projectFiles.add(f.getFullPath().toString());
		return area;
	}

	/**
	 * Walks folders depth first. A file counts when its lowercased extension is in extensions; a
	 * file with no extension is skipped.
	 */
	private void collect(IContainer container) {
		try {
			for (IResource r : container.members()) {
				if (r instanceof IContainer)
					collect((IContainer) r);
				else if (r instanceof IFile && r.getFileExtension() != null
						&& extensions.contains(r.getFileExtension().toLowerCase()))
					files.add((IFile) r);
			}
		} catch (CoreException e) {
			// a container that cannot be read offers no files
		}
	}

	protected void okPressed() {
		if (fileSystemButton.getSelection()) {
			// Surrounding blanks are trimmed, and a blank path gives null.
			selectedFileName = pathText.getText().trim().length() > 0 ? pathText.getText().trim() : null;
		} else if (projectFiles.getSelectionIndex() >= 0) {
			IFile f = files.get(projectFiles.getSelectionIndex());
			// Returns the workspace file's file-system location, not the workspace path shown in
			// the list; a file with no local location gives null.
			selectedFileName = f.getLocation() == null ? null : f.getLocation().toOSString();
		}
		super.okPressed();
	}
}
