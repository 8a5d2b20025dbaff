// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor of the graphical modelling
// runtime (not served): what a metamodel type is made from (as declared): id, name, icon, EClass, edit helper.
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;

public interface IMetamodelTypeDescriptor {

	String getId();

	String getName();

	URL getIconURL();

	EClass getEClass();

	IEditHelper getEditHelper();

	/** The value of a declared parameter (<param name=".." value=".."/>) of the type; null if none. */
	String getParamValue(String paramName);
}
