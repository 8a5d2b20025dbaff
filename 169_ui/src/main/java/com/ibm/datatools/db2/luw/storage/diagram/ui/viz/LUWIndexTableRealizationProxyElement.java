/*
 * Realization proxy pairing a tablespace component with a table, with its stereotype fixed to the
 * index stereotype.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.uml2.uml.Component;

public class LUWIndexTableRealizationProxyElement extends LUWTableRealizationProxyElement {
	
	public LUWIndexTableRealizationProxyElement(Component tablespaceComponent, Table table) {
		super(tablespaceComponent, table, LUWStorageProfile.INDEX);
	}

}
