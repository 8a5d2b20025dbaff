package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.resources.IContainer;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Matching strategy based on the file.
 *
 */
public class MartMatchingStrategy implements IEditorMatchingStrategy {

	public boolean matches(IEditorReference editorRef, IEditorInput editorInput) {
		IEditorInput inp = null;
		
		// For the two fixed file names, an open editor matches when its file input sits in the
		// same folder. The diagram and model file of one folder therefore share an editor.
		if(editorInput instanceof FileEditorInput && (editorInput.getName().equals("default.mart_diagram") || editorInput.getName().equals("default.mart"))){
			FileEditorInput fileEditorInput = (FileEditorInput)editorInput;
			/*
			 * Only Mart diagram files support this editor matching strategy.
			 */
			if(!fileEditorInput.getName().equals("default.mart_diagram") && !fileEditorInput.getName().equals("default.mart")){
				return false;
			}
			/*
			 * User selects a file. We get the parent folder of the selected file.
			 */
			IContainer parentFolder = fileEditorInput.getFile().getParent();
			
			/*
			 * Find the input file for the given editor ref.
			 */
			try {
				inp = editorRef.getEditorInput();
			} catch (PartInitException e) {
				return false;
			}
			// When the folders differ, inp is already set and the general checks below still run
			// against it.
			if((inp instanceof FileEditorInput) && parentFolder.equals(((FileEditorInput)inp).getFile().getParent())){
				return true;
			}
		}

		// inp is still null here only for inputs that skipped the folder matching above.
		if(inp == null){
			/*
			 * For other inputs, compare the editor's input directly.
			 */
			try {
				inp = editorRef.getEditorInput();
			} catch (PartInitException e) {
				return false;
			}
		}

		if(inp.equals(editorInput)){
			return true;
		}

		// URI inputs that are not equal objects still match when their URIs are equal.
		if((inp instanceof URIEditorInput) && (editorInput instanceof URIEditorInput)){
			return ((URIEditorInput)inp).getURI().equals(((URIEditorInput)editorInput).getURI());
		}

		return false;
	}


}
