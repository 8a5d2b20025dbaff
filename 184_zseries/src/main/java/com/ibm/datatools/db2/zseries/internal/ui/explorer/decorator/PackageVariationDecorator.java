/*
 * Label decorator for procedure package versions that builds a suffix of the form
 * :PACKAGE:COLLID:VERSION. Elements that are not ZSeriesCatalogProcedure get a fixed suffix
 * instead, and only elements that are also PackageVersionNode reach the suffix builder.
 * decorateText returns a fixed literal and decorateImage returns null, which leaves the image
 * undecorated.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;

public class PackageVariationDecorator extends AbstractDecorationService  implements
		ILabelDecorator 
{

	public Image decorateImage(Image image, Object element) {
		return null;
	}

	public String decorateText(String text, Object element) {
		return "mimi";
	}


 
 
	public void decorate(Object element, IDecoration decoration) { 
		if (!(element instanceof ZSeriesCatalogProcedure)) { 
		   decoration.addSuffix("ttt"); 
		}else if (element instanceof PackageVersionNode)
		{
		  decorating((PackageVersionNode)element,decoration); 
		}
	}
	private void decorating(PackageVersionNode element, IDecoration decoration) { 
		/*Suffix format: 
		 * :PACKAGE:COLLID:VERSION	
		 */
		String pkgId = "";
		String collid = "";
		String version = "";
		ZSeriesRoutineExtOptions buildOpts = element.getPackageExtOptions();
		// A null collection ID becomes an empty part rather than ":null".
		collid = buildOpts.getColid();
		if(collid != null)collid = ":" + collid;
		else collid = "";
		
		 if(element.getDb2Package()!=null){
			 	// For Java routines the package ID comes from the build options rather than the
			 	// stored package name; when there is no package name at all, the package part
			 	// stays empty.
			 	if("JAVA".equals(element.getLanguage())){
			 		pkgId = ":" + ZSeriesCatalogProcedure.getPackageID(element.getPackageExtOptions());
			 	}
				else{
					pkgId = ":" + element.getDb2Package();
				}
		 }
		 if(element.getVersion()!=null){
			 version = ":" + element.getVersion();
		 }
		 // Example: package P1, collection C1 and version V1 give ":P1:C1:V1"; with no version
		 // they give ":P1:C1", and with no package name ":C1:V1".
		 if(pkgId != null && version!=null){
			 decoration.addSuffix(pkgId+collid+version); 
		 }else if(pkgId!=null){
		 
			 decoration.addSuffix(pkgId +collid); 
		 }
		 
		 
	}
	
}
