/*
 * Discovery action preset for find-similar matching: the find-similar label serves as text,
 * tooltip and command label, with the find_similar icon and selector 1.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

/**
 * Invokes the find similar action.
 * 
 */
public class DiscoveryFindSimilarAction extends DiscoveryAbstractAction { 
    
    public DiscoveryFindSimilarAction(){
		super(DiscoveryUIResources.ACTION_FINDSIMILAR);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/find_similar"));
        setToolTipText(getText());
    	fDiscoveryCompoundCommandLabel = DiscoveryUIResources.ACTION_FINDSIMILAR;
    	fDiscoveryAction = 1;    	
    }

    
}
