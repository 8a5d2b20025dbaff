/*
 * Combines a schema-removal action and a mapping-removal action behind a single action. Selection
 * and editor changes are passed on to both. The wrapper is enabled when either inner action is
 * enabled, and running it runs each inner action that is enabled.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;

/**
 * DelegatingRemoveAction.java.
 * 
 * Assumption can either remove whole mapping or remove one or more individual 
 * top-level rows ( schemas ) 
 */
public class DelegatingRemoveAction extends MappingAction{


	private RemoveSchemaAction removeSchemaAction = 
		 new RemoveSchemaAction();
	
	public RemoveMappingAction removeMappingAction = 
		new RemoveMappingAction();

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#run()
	 */
	public void run() {
		
		// Both checks are independent, so if both inner actions are enabled both run in one call,
		// schema removal first.
		if (removeSchemaAction.isEnabled()) { 
			removeSchemaAction.run();
		}
		if (removeMappingAction.isEnabled()) {
			removeMappingAction.run();
		}
	}
	
	/**
	 * Both inner actions must be updated before their enablement is read below, or a stale state
	 * from the previous selection would be used.
	 */
	public void update(IStructuredSelection selectedElements) {
		
		removeSchemaAction.update(selectedElements);
		
		removeMappingAction.update(selectedElements);
		
		// Enabled when either inner action is enabled.
		boolean enable = removeMappingAction.isEnabled();
		if (!enable) { 
			enable=removeSchemaAction.isEnabled();		
		}
	
		setEnabled(enable);
	}
	
	
	public void setActiveEditor(IEditorPart editorPart) {
		
		// Both inner actions need the editor because their own run and update work on it.
		removeSchemaAction.setActiveEditor(editorPart);
	
		removeMappingAction.setActiveEditor(editorPart);
	}
	
	
	public boolean isEnabled() { 
		return super.isEnabled();
	}
}
