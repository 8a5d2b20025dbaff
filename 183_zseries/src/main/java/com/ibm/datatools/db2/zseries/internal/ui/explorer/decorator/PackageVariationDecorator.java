/*
 * Adds a suffix to package-version nodes in the explorer tree, built from package, collection id
 * and version, each prefixed by a colon. Elements that are not catalog procedures get a fixed
 * suffix instead.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;

public class PackageVariationDecorator extends AbstractDecorationService implements ILabelDecorator{
		
	public Image decorateImage(Image image, Object element) {
		return null;
	}

	public String decorateText(String text, Object element) {
		return ("mimi");
	}
	public void decorate(Object element, IDecoration decoration)
	{
		if (element instanceof ZSeriesCatalogProcedure){
			// An element gets the package suffix only if it is both a catalog procedure and a
			// package-version node.
			if (element instanceof PackageVersionNode )
			decorating((PackageVersionNode)element, decoration);
		}else{
			decoration.addSuffix("ttt");
		}
	}


	/**
	 * Builds the suffix as package, then collection id, then version. Any part that is missing
	 * adds nothing. For package P1, collection C and version V2 the suffix is ":P1:C:V2". With no
	 * collection id it is ":P1:V2".
	 */
	private void decorating(PackageVersionNode element, IDecoration decoration) {
		String label = "";
		String pkg = "";
		String version = "";
		String type = "";
				
		// Read before the package check, so the extended options must be present for every node
		// that gets here.
		String colid = ((PackageVersionNode) element).getPackageExtOptions().getColid();
		if ((colid != null)){
			type=new StringBuffer (":").append(colid).toString();
		}
		if ((((PackageVersionNode) element).getDb2Package()) != null ){
			// For JAVA nodes the shown package name comes from the extended options through
			// ZSeriesCatalogProcedure.getPackageID rather than from getDb2Package.
			if ("JAVA".equals(((PackageVersionNode) element).getLanguage())) {
				pkg=new StringBuffer (":").append(ZSeriesCatalogProcedure.getPackageID((((PackageVersionNode) element).getPackageExtOptions()))).toString();
			} else {
				pkg=new StringBuffer (":").append(((PackageVersionNode) element).getDb2Package()).toString();
			}
		}
		if ((((PackageVersionNode) element).getVersion()) != null ){
			version=new StringBuffer (":").append(((PackageVersionNode) element).getVersion()).toString();
		}
		if (( pkg != null)&&(version != null)){
			label = new StringBuffer (pkg).append (type).append (version).toString();	
			decoration.addSuffix(label);
		}else
		if (( pkg != null)){
			label = new StringBuffer (pkg)	.append (type).toString();	
			decoration.addSuffix(label);
		}
	}
}
