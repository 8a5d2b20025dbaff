/*
 * Discovery action preset for same-name matching, with the same-name label as text, tooltip and
 * command label, the find_similar icon and selector 2.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

/**
 * Invokes the find similar by same name action
 * 
 */
public class DiscoveryFindSameNameAction extends DiscoveryAbstractAction {      
    
    public DiscoveryFindSameNameAction(){
    	super(DiscoveryUIResources.ACTION_SAMENAME);
		// Same icon as DiscoveryFindSimilarAction; only the label and selector tell the two apart.
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/find_similar"));
        setToolTipText(getText());
    	fDiscoveryCompoundCommandLabel = DiscoveryUIResources.ACTION_SAMENAME;
    	fDiscoveryAction = 2;      	    	

    }
    
}
