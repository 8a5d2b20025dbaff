/*
 * Adds a suffix to version-aware catalog procedures in the explorer tree. The suffix shows the
 * version and whether the procedure is active. Other elements get a fixed suffix instead.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;

public class VersionDecorator extends AbstractDecorationService implements ILabelDecorator{
	
	/**
	 * Localized text shown in parentheses for an active version.
	 */
	private static final String ACTIVE = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS_Active;
	
	public Image decorateImage(Image image, Object element) {
		return null;
	}

	public String decorateText(String text, Object element) {
		return ("mimi");
	}
	public void decorate(Object element, IDecoration decoration)
	{
		if (element instanceof ZSeriesCatalogProcedureV9){
			decorating((ZSeriesCatalogProcedureV9)element, decoration);
		}else{
			decoration.addSuffix("ttt");
		}
	}


	/**
	 * Suffix is ":" plus the version, then " (" plus the active text plus ")" when active. For
	 * version V1 that is active it reads ":V1 (" + ACTIVE + ")". For a null version that is
	 * inactive, an empty suffix is added.
	 */
	private void decorating(ZSeriesCatalogProcedureV9 procedure, IDecoration decoration) {
		String label = "";
		String active = "";
		String version = "";
		
		if (((ZSeriesCatalogProcedureV9)procedure).isActive()){
			active=new StringBuffer (" (").append (ACTIVE).append (")").toString();
		}
		if ((((ZSeriesCatalogProcedureV9)procedure).getVersion()) != null ){
			version=new StringBuffer (":").append(((ZSeriesCatalogProcedureV9)procedure).getVersion()).toString();
		}
		label = new StringBuffer (version).append (active).toString();	
		decoration.addSuffix(label);
	}

}
