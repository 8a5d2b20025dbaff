/*
 * Gives the inherited print helper the diagrams currently open in the server explorer, as a
 * fixed-size list backed by the array the server explorer manager returns.
 */
package com.ibm.datatools.server.internal.diagram.providers;

import com.ibm.datatools.diagram.internal.core.providers.global.DiagramPrintActionHelper;
import com.ibm.datatools.server.diagram.services.IServiceManager;

import java.util.Arrays;
import java.util.List;

public class ServerExplorerPrintActionHelper extends DiagramPrintActionHelper {

	protected List getOpenedDiagrams(){
		return  Arrays.asList(IServiceManager.INSTANCE.getServerExplorerManager().getOpenedDiagrams());
	}

}
