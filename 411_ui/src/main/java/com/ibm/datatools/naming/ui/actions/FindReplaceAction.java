/*
 * Opens a find/replace dialog over one of two tables of a GlossaryEditor, chosen by the mode given
 * at construction. update() gets the find/replace target from the editor's glossaries or words
 * adapter and enables the action when that target can find. run() uses that cached target, so
 * update() must run first, and the constructor calls it. A part that is not a GlossaryEditor
 * yields no target.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.dialogs.FindReplaceDialog;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import java.util.ResourceBundle;

import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.texteditor.ResourceAction;

public class FindReplaceAction extends ResourceAction implements IUpdate {

	/**
	 * Mode values compared with _findInTable in run() and update(); any other value leaves the
	 * target null.
	 */
	public static int FIND_REPLACE_IN_TABLE_GLOSSARIES = 1;
	public static int FIND_REPLACE_IN_TABLE_WORDS = 2;
	
	/**
	 * Set by update(); while it is null, run() does nothing.
	 */
	private IFindReplaceTarget _fTarget;
	private IWorkbenchPart _fWorkbenchPart;
	private IWorkbenchWindow _fWorkbenchWindow;
	private int _findInTable = FIND_REPLACE_IN_TABLE_WORDS;
	
/**
 * Creates the action. To be used inside a workbench part.
 * @param bundle  the resource bundle
 * @param prefix  the prefix to use for keys in <code>bundle</code>.
 * @param workbenchPart the workbench part
 * @param findInTable the table to search in
 */
public FindReplaceAction(ResourceBundle bundle, String prefix, IWorkbenchPart workbenchPart, int findInTable) {
	super(bundle, prefix);
	_fWorkbenchPart= workbenchPart;
	_findInTable = findInTable;
	// Resolves the target before the action is used; the setEnabled(true) that follows leaves the
	// action enabled whatever update() found.
	update();
	setEnabled(true);
}
/*
 * @see Action#run()
 */
public void run() {
	if (_fTarget != null) {
		Shell shell= _fWorkbenchPart.getSite().getShell();
		FindReplaceDialog dialog= new FindReplaceDialog(shell);
		dialog.updateTarget(_fTarget, true);
		
		// The title follows the mode; an unknown mode keeps the dialog's default title.
		if(_findInTable == FIND_REPLACE_IN_TABLE_GLOSSARIES){
			dialog.setTitle(NamingUIResources.datatools_naming_ui_FIND_REPLACE_TITLE_GLOSSARY);
		}
		
		else if(_findInTable == FIND_REPLACE_IN_TABLE_WORDS){
			dialog.setTitle(NamingUIResources.datatools_naming_ui_FIND_REPLACE_TITLE_WORD);
		}
		
		dialog.open();
	}
}
/*
 * @see IUpdate#update()
 */
public void update() {
	// Cleared first so that a target found for an earlier part is not kept.
	_fTarget= null;
	
	if(_fWorkbenchPart == null && _fWorkbenchWindow != null){
		_fWorkbenchPart = _fWorkbenchWindow.getPartService().getActivePart();
	}

	if (_fWorkbenchPart != null) {
      if(_findInTable == FIND_REPLACE_IN_TABLE_GLOSSARIES){

     	    if( _fWorkbenchPart instanceof GlossaryEditor){
    	        _fTarget= (IFindReplaceTarget) ((GlossaryEditor)_fWorkbenchPart).getGlossariesAdapter(IFindReplaceTarget.class);
     	    }
      }
      else if(_findInTable == FIND_REPLACE_IN_TABLE_WORDS){
  	    if( _fWorkbenchPart instanceof GlossaryEditor){
	        _fTarget= (IFindReplaceTarget) ((GlossaryEditor)_fWorkbenchPart).getWordsAdapter(IFindReplaceTarget.class);
 	    	}      	
      }
	}
	
	// canPerformFind is called only when a target exists, because && short-circuits.
	setEnabled(_fTarget != null && _fTarget.canPerformFind());
}
}
