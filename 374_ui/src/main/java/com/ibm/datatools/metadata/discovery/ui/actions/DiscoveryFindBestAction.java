/*
 * Discovery action preset for best-fit matching: the best-fit label serves as text, tooltip and
 * command label, the find_best icon comes from the mapping editor plug-in, and the selector is 0.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

/**
 * Invokes the find best action
 * 
 */
public class DiscoveryFindBestAction extends DiscoveryAbstractAction {    
    
    public DiscoveryFindBestAction(){
    	super(DiscoveryUIResources.ACTION_BESTFIT);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/find_best"));
        setToolTipText(getText());
    	fDiscoveryCompoundCommandLabel = DiscoveryUIResources.ACTION_BESTFIT;
    	fDiscoveryAction = 0;     
    }   
}
