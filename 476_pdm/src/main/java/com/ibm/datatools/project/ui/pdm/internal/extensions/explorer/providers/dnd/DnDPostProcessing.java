/*
 * After a drop that produced a new model, asks the model event dispatch service to create an
 * overview diagram for each schema with tables in any Database among that model's root elements.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.datatools.project.ui.services.IServiceManager;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

public class DnDPostProcessing implements IDnDProcessingProvider {
	
	public void process(EObject[] oldContents, EObject[] newContents, boolean isNewModel) {
		
	}
	
	private void createSchemaOverviewDiagram(Schema schema){
		// create overview diagram for that schema
		IServiceManager.INSTANCE.getModelEventDispatchService().sendCreateOverviewDiagramEvent(schema,true);
	}
	
	/**
	 * Schemas with no tables get no diagram event.
	 */
	private void iterateSchema(Database db){
		Iterator iterator = db.getSchemas().iterator();
		while(iterator.hasNext()){
			Schema s = (Schema)iterator.next();
			if(!s.getTables().isEmpty())
				createSchemaOverviewDiagram(s);
		}
	}
	
	/**
	 * Nothing happens unless isNewModel is true and newContents is non-empty; only the resource of
	 * newContents[0] is inspected, and its roots that are not Database objects are ignored.
	 */
	public void processAndAddDiagram(EObject[] oldContents, EObject[] newContents, boolean isNewModel){
		if (isNewModel) { /* dnd to Model Explorer panel or new added model */
			if (newContents.length > 0) {
				EObject[] obj = ResourceUtil.getRootElements(newContents[0].eResource());
				int n = obj.length;				
				for(int i = 0; i < n; ++i){
					if(obj[i] instanceof Database){
						iterateSchema((Database)obj[i]);
					}
				}				
			}
		}
	}

}
