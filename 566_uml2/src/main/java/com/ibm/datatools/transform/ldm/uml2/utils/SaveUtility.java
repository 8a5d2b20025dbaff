/*
 * Collects UML models in two sets stored as transform context properties: one set of models to
 * save and one of models to unload. Callers fill the sets through the static add methods before
 * the utility runs. Each private getter creates its set on first use and stores it under a fixed
 * key, so later adds go into that same set. canAccept lets the utility run only when either set
 * has entries. doExecute saves every model in the save set first, then strips adapters from each
 * model in the unload set, unloads its resource and removes that resource from the resource set
 * returned by ResourceUtil.
 */
package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformUtility;
import com.ibm.xtools.transform.core.utilities.ITransformUtilityDescriptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.ResourceUtil;
import org.eclipse.uml2.uml.Model;

/**	Each model that is considered to be an affected model is recorded in the
 * 	transform context by the SaveUtility.  During execution of the SaveUtility
 * 	each of the recorded models is saved, and each model recorded for unload
 * 	is unloaded and removed from the resource set.
 *
 */
public class SaveUtility extends TransformUtility {
    
	//****************** Constants ********************//
	
	private static final String MODELS_TO_SAVE =
		"com.ibm.datatools.transform.ldm.uml2.SaveUtility.MODELS_TO_SAVE"; //$NON-NLS-1$
    /**
     * Context property key for the set of models whose resources are unloaded and removed from the
     * resource set.
     */
    private static final String MODELS_TO_DELETE =
    	"com.ibm.datatools.transform.ldm.uml2.SaveUtility.MODELS_TO_DELETE"; //$NON-NLS-1$
    //****************** Constructor ********************//
    
    public SaveUtility( ITransformUtilityDescriptor descriptor ) {
        super( descriptor );
    }
    	
	/**
	 * A null model is ignored. The set is a HashSet, so adding the same model twice keeps one
	 * entry and it is saved once.
	 */
	public static void addAffectedModel( ITransformContext context, Model model ) {
		if ( model == null )
			return;
		HashSet models = getAffectedModels( context );
		models.add( model );
	}
    
    /**
     * A null list is ignored, and only elements that are Model instances are kept. For example, a
     * list of [model, null, "text"] adds just the model, because instanceof is false for null and
     * for strings.
     */
    public static void addAffectedModels( ITransformContext context, List list ) {
        if ( list == null )
        	return;
        
        HashSet hs = getAffectedModels( context );
        for ( Iterator i = list.iterator(); i.hasNext(); ) {
            Object o = i.next();
            if ( o instanceof Model ) {
                hs.add( o );
            }
        }
    }
    
    /**
     * The cast expects the property to hold a HashSet. Each call with the same context returns the
     * same set object, so adds from different callers accumulate.
     */
    private static HashSet getAffectedModels( ITransformContext context ) {
 		HashSet models = (HashSet) context.getPropertyValue(
			MODELS_TO_SAVE );
 
		if ( models == null ) {
			models = new HashSet();
			setPropertyInContext( context, MODELS_TO_SAVE, models );
		}
 		return models;
    }
 
    /**
     * Behaves like addAffectedModel, but records the model in the unload set.
     */
    public static void addModelForUnload( ITransformContext context, Model model ) {
		if ( model == null )
			return;
		HashSet models = getModelsForUnload( context );
		models.add( model );
	}
    
    public static void addModelsForUnload( ITransformContext context, List list ) {
        if ( list == null )
        	return;
        
        HashSet hs = getModelsForUnload( context );
        for ( Iterator i = list.iterator(); i.hasNext(); ) {
            Object o = i.next();
            if ( o instanceof Model ) {
                hs.add( o );
            }
        }
    }
    
    private static HashSet getModelsForUnload( ITransformContext context ) {
 		HashSet models = (HashSet) context.getPropertyValue(
			MODELS_TO_DELETE );
 
		if ( models == null ) {
			models = new HashSet();
			setPropertyInContext( context, MODELS_TO_DELETE, models );
		}
 		return models;
    }
    
	/**
	 * Saving runs before unloading, so a model found in both sets is written out before its
	 * resource is unloaded.
	 */
	public void doExecute(ITransformContext context) throws Exception {
		Model[] models = getModelsToSave( context );
		for (int i = 0; i < models.length; i++) {
			// save(null) saves with default options. Each model must belong to a resource, or
			// eResource() returns null here.
			models[i].eResource().save(null);
		}
		models = getModelsToUnload( context );
		for (int i = 0; i < models.length; i++) {
			Resource r = models[i].eResource();
			// clear all adapters from the resource itself
			r.eAdapters().clear();
			
			// iterate all the contents of the resource
			Iterator j = EcoreUtil.getAllProperContents(r, false);
			while ( j.hasNext()) {
				// clear the adapters of each contained element
				Notifier notifier = (Notifier)j.next();
				notifier.eAdapters().clear();
			}
			r.unload();
			
			// discard the resource from the resource set
			ResourceSet resSet = ResourceUtil.getResourceSet();
			List resources = resSet.getResources();
			resources.remove(r);
		}
	}
	
	/**
	 * Calling this creates both sets in the context if they are missing. It returns false only
	 * when both sets are empty.
	 */
	public boolean canAccept(ITransformContext context) {
		HashSet modelsToSave = getAffectedModels(context);
		HashSet modelsToDelete = getModelsForUnload(context);
		return (!modelsToSave.isEmpty() || !modelsToDelete.isEmpty());
	}
	
	/**
	 * Copies the set into an array in HashSet iteration order, which is unspecified. The cast
	 * holds because the add methods only insert Model instances.
	 */
	private Model[] getModelsToSave( ITransformContext context ) {
		HashSet previousModels = getAffectedModels( context );
		Iterator modelIterator = previousModels.iterator();
		
		ArrayList modelArray = new ArrayList();
		while ( modelIterator.hasNext() ) {
			Model model = (Model) modelIterator.next();
			modelArray.add( model );
		}
		return (Model[]) modelArray.toArray( new Model[ ] {} );
	}
	
	private Model[] getModelsToUnload( ITransformContext context ) {
		HashSet previousModels = getModelsForUnload( context );
		Iterator modelIterator = previousModels.iterator();
		
		ArrayList modelArray = new ArrayList();
		while ( modelIterator.hasNext() ) {
			Model model = (Model) modelIterator.next();
			modelArray.add( model );
		}
		return (Model[]) modelArray.toArray( new Model[ ] {} );
	}

}
