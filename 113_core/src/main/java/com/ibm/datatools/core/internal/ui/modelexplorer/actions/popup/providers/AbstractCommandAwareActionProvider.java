package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Action provider that registers itself as a flush listener with the command manager.
 */
public abstract class AbstractCommandAwareActionProvider extends AbstractConnectionAwareActionProvider  {

	
	/** 
	 * init(final ICommonActionExtensionSite) -> void This implementation simply 
	 *  adds the listeners to command manager
	 */
	public void init(ICommonActionExtensionSite aSite) {
		// Super init runs first, so the connection-aware setup is done before this provider gets
		// flush events.
		super.init(aSite);
		DataToolsPlugin.getDefault()
				.getCommandManager()
				.addFlushListener(this);
	}	
	
   /** 
	* dispose() -> void Releases any resources that were held onto by this object 
	* and removes listeners from command manager
	*/
	public void dispose() {	 
		// The listener is removed after super.dispose, so a flush can still arrive while the
		// action is being disposed.
		super.dispose();
		DataToolsPlugin.getDefault()
				.getCommandManager()
				.removeFlushListener(this);				
	}	
}
