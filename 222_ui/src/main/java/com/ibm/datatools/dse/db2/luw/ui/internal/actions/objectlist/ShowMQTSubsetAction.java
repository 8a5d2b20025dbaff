/*
 * Defines an action that lists MQTs, with the MQT label and icon. Its factory hook returns an
 * LUWMQTSubset, typed as a PseudoFlatFolder, which the inherited subset action fills and shows.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWMQTSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowMQTSubsetAction extends AbstractShowSubsetAction {

	public ShowMQTSubsetAction() {
		super(IAManager.ShowMQTSubsetAction_MQTs);
		setImageDescriptor(ImageDescription.getMQTDescriptor());
	}

	/**
	 * Builds a fresh folder each call. The label passed in becomes the folder's name.
	 */
	protected PseudoFlatFolder createFolder(String label) {
		
		PseudoFlatFolder ffolder = new LUWMQTSubset(label);
		return ffolder;
	}

	 public static String copyright() {
	        return Copyright.IBM_COPYRIGHT;
	    }  
	  
}
