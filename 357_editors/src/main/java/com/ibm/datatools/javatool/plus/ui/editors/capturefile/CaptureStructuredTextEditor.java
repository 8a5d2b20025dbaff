/*
 * Structured text editor whose editability follows the selected tab of its parent tab folder. It
 * is read-only while the source tab is selected and editable otherwise. The three editability
 * queries all delegate to canModifyEditor.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.sse.ui.StructuredTextEditor;

public class CaptureStructuredTextEditor extends StructuredTextEditor {

	private Composite parent = null;

	public CaptureStructuredTextEditor(Composite parent) {
		this.parent = parent;
	}

	public boolean isEditable() {
        return canModifyEditor();
    }
    
    // The editor is read-only while the source tab is selected.
    public boolean canModifyEditor() {
     	// The parent must be a CTabFolder, or this cast throws.
     	CTabFolder folder = (CTabFolder) parent;
     	CTabItem item = folder.getSelection();
     	
    	// With no tab selected yet, the editor counts as editable.
    	if(item == null){
    		return true;
    	}
    	
    	// A disposed tab is not compared and counts as editable.
    	if(item.isDisposed() == false){
	    	if(item.getText().equals(PQEditorResourceLoader.Editor_Source_Tab_Name)){
	    		return false;
	    	}
    	}
    	return true;
    }
    
    public boolean isEditorInputModifiable() {
        return canModifyEditor();
    }
    
    public boolean isEditorInputReadOnly() {
    	return !canModifyEditor();
    }
    
}
