package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.viz.sqlmodel.internal.SqlModelDebugOptions;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.AdapterBase;
import com.ibm.datatools.viz.sqlmodel.internal.util.Logger;
import com.ibm.datatools.viz.sqlmodel.internal.util.ProfileHelper;
import com.ibm.datatools.viz.sqlmodel.internal.util.VizModel;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.IModelMappingProvider;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.uml2.uml.Model;

/**
 * Base for the factories that map SQL model objects to UML elements; all of them share one editing
 * domain, taken from the plugin when this class loads.
 */
public abstract class VizFactory implements IModelMappingProvider {

	protected static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
	
	public abstract boolean deleteUMLElement(final Object source, final Object target);
	
	/**
	 * Also returns true when nothing is cached for the key or when the destroy command throws
	 * ExecutionException; only a RuntimeException gives false.
	 */
	protected boolean deleteUMLElement(StructuredReference vr, EClass clazz){		
		try{
			EObject element = null;
			//search cache using key
			StructuredReferenceKey key = new StructuredReferenceKey(vr, clazz);
			element = MMIResourceCache.getCachedElement(domain, key);
			if (element != null) {
				try{
				(new DestroyElementCommand(new DestroyElementRequest(domain, element, false))).execute(new NullProgressMonitor(),null);
				} catch (ExecutionException ex) {}
			}		
		} catch (RuntimeException ex){
			// Any errors associated with a transaction context must be absorbed to allow integration of Data Models
			// with other viewpoints.  Hence "heroic" error handling to allow processing to continue
			return false;	
		}

		return true;
	}
	
	/**
	 * Only ITarget elements are touched, and their synchronizer must be an AdapterBase or the cast
	 * fails.
	 */
	public void refreshSQLObject(EObject eObject, SQLObject sqlObject) {
		if (eObject instanceof ITarget) {
			((AdapterBase)((ITarget) eObject).getTargetSynchronizer()).updateNotifier(sqlObject);
		}
	}
	
	
	/**
	 * Returns the UML model containing the specified domain element.
	 * 
	 * @param object Domain element (e.g., ForeignKey) with container indicating resource/model
	 * @return UML model of the element's project if the element belongs to a resource, otherwise a
	 *         temporary workspace model; null if an error occurs
	 */
	protected EObject getModel(Object object){
		// Any Throwable, including a ClassCastException when object is not an EObject, is logged
		// and ends in a null result.
		try{
			// A null result means the RDB object is not stored in a resource.
			// Special processing is required to manage isolated RDB objects
			if (((EObject)object).eResource() != null) {
				
				IProject containingProject = EMFUtilities.getIFile(((EObject)object).eResource()).getProject();
				return VizModel.getDataVizModel(containingProject);

			} else {
				// Handle RDB model objects that do not belong to a resource

				// Create/recycle temp model
				Model model = VizWorkspaceFactory.eINSTANCE.createModel(ResourcesPlugin.getWorkspace());

				// Apply sqlmodel profile so that custom data fields are available
				ProfileHelper.INSTANCE.openSQLModelProfile(model);

				return model;
			}
			
		} catch (Throwable t){
			Logger.log(this, t, SqlModelDebugOptions.VIZUALIZATION_LOGGING);
		}
		return null;
	}
}
