/*
 * Defines an action that lists schemas, with the schema label and icon. Its factory hook returns a
 * SchemaSubset, typed as the narrower PseudoFlatFolder that the override's covariant return
 * allows.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.SchemaSubset;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowLUWSchemaSubsetAction extends AbstractShowSubsetAction {

	public ShowLUWSchemaSubsetAction() {
		super(IAManager.ShowLUWSchemaSubsetAction_Schema);
		setImageDescriptor(ImageDescription.getSchemaDescriptor());
	}

	/**
	 * Narrowing the return type is legal Java because PseudoFlatFolder is assignable to the base
	 * method's return type.
	 */
	protected PseudoFlatFolder createFolder(String label) {
		PseudoFlatFolder ffolder = new SchemaSubset(label);
		return ffolder;
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
