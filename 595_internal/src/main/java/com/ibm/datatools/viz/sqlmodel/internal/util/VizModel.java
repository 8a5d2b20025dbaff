/*
 * Returns the UML Model that visualizes a workspace project. It checks the MMI cache first, keyed
 * by the project's structured reference and the Model kind. On a miss it adapts the project
 * through ModelMappingService and opens the SQL model profile on the result.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;

public class VizModel {

	private static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
	
	public static EObject getDataVizModel(IProject project) {
		StructuredReference vr = StructuredReferenceService.getStructuredReference(domain, project) ;
		Model element = (Model)MMIResourceCache.getCachedElement(domain, new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getModel()));
		// A cached model is returned directly, without opening the profile again.
		if (element != null) {
			return element;
		}
		
		// Cache miss: the mapping service supplies the model, and the SQL model profile is opened
		// on it before it is returned.
		element = (Model)ModelMappingService.getInstance().adapt(domain, project, UMLPackage.eINSTANCE.getModel());
		ProfileHelper.INSTANCE.openSQLModelProfile(element);
		return element;
	}

}
