package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.ResourceUtil;

/**
 * SQL/XML Editor-specific IEditorMatchingStrategy implementation that matches
 * editors opened on the same underlying file resource.
 */
public class SQLXEditorMatchingStrategy implements IEditorMatchingStrategy {

	public static final String SQL_EDITOR_ID = "com.ibm.datatools.sqlxeditor.SQLXEditor";
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorMatchingStrategy#matches(org.eclipse.ui.IEditorReference, org.eclipse.ui.IEditorInput)
	 */
	public boolean matches(IEditorReference editorRef, IEditorInput input) {
		IFile inputFile = null;
		IFile editorRefFile = null;
		boolean isMatchFound = false;
		
		try {
			if (input != null && editorRef != null) {
				inputFile = ResourceUtil.getFile(input);
				// match if the underlying file resources are the same
				if (inputFile != null) {
					IEditorDescriptor inputFileEditorDesc = IDE.getDefaultEditor(inputFile);
					if (inputFileEditorDesc != null) {
						String inputFileEditorID = inputFileEditorDesc.getId();
						if (SQLXEditorMatchingStrategy.SQL_EDITOR_ID.equals(inputFileEditorID)) {
							String editorRefID = editorRef.getId();
							if (SQLXEditorMatchingStrategy.SQL_EDITOR_ID.equals(editorRefID)) {
								// Any exception from restoring the reference's input is logged
								// below and treated as no match.
								IEditorInput editorRefInput = editorRef.getEditorInput();
								// The instanceof test also rejects a null input.
								if (editorRefInput instanceof IEditorInput) {
									editorRefFile = ResourceUtil.getFile(editorRefInput);
									
									// if the files are not null and have the exact same resource (file) path, then they are the same						
									if (!(editorRefFile == null)) {
										isMatchFound = inputFile.equals(editorRefFile);
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			SQLXFilePersistentPropertySupportUtility.logError(IStatus.ERROR, 0, e.getMessage(), e, this, "matches"); //$NON-NLS-1$
		}
		
		return isMatchFound;
	}

}
