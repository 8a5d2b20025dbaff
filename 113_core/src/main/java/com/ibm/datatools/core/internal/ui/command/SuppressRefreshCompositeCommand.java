/*
 * Composite command that accepts only the command manager's undo context and always reports that
 * it can undo and redo. It also stores an _isTop flag for callers.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;

/**
 * SuppressRefreshCompositeCommand
 */
public class SuppressRefreshCompositeCommand extends DataToolsCompositeCommand implements IDataToolsCommand {

	private boolean _isTop = false;
	
	public SuppressRefreshCompositeCommand(String description, List commands) {
		super(description, commands);
	}

	public SuppressRefreshCompositeCommand(String description) {
		super(description);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DataToolsCompositeCommand#addContext(org.eclipse.core.commands.operations.IUndoContext)
	 */
	public void addContext(IUndoContext context) {
		// Contexts other than the plugin command manager's undo context are ignored, so this
		// command is recorded only in that history.
		if(context != DataToolsPlugin.getDefault().getCommandManager().getUndoContext()){
			return;
		}else{
			super.addContext(context);
		}
	}
	
	public boolean getIsTop(){
		return _isTop;
	}
	
	public void setIsTop(boolean value){
		_isTop = value;
	}

	/**
	 * Returns true regardless of the state of the nested commands.
	 */
	public boolean canUndo() {
		return true;
	}
	
	public boolean canRedo() {
		return true;
	}
	
}
