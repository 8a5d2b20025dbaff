/*
 * Looks up, and optionally creates, the virtual explorer folder that holds diagrams for a logical
 * model package.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.util;

import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.core.services.IServiceManager;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;

public class LDMDiagramUtils {
	private static final String DIAGRAM_FOLDER_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS_IE_UI_EXPLORER_DIAGRAM_FOLDER");

	public static IPackageDiagramFolder getPackageDiagramFolder(com.ibm.db.models.logical.Package pack, boolean create){
		EList<Adapter> list = pack.eAdapters();
		// The folder is found as an EMF adapter on the package, and the first matching adapter is
		// returned.
		for(Adapter a : list){
			if(a instanceof IPackageDiagramFolder)
				return (IPackageDiagramFolder)a;
		}
		// With no match, passing false yields null; passing true has the factory build a folder,
		// with the localized folder name for both string arguments.
		if(create)
			return IServiceManager.INSTANCE.getVirtualNodeFactory().makePackageDiagramFolder(DIAGRAM_FOLDER_NAME, DIAGRAM_FOLDER_NAME, pack);
		else
			return null;
	}
}
