package com.ibm.datatools.modeler.re.language;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.re.language.interaction.IDdlReverseInteraction;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/** 
 * Provides data and services to an executive  
 * of an engineering operation between the SQL92
 * language perspective and the lightweight 
 * Object Management Group information model. 
 * 
 * @see IDdlReverseInteraction
 */
public interface IDdlEngineeringServices  {
/**
 * Create a new data source engineering engineering executive
 * 
 * @return An SQL language engineering executive.
 * @see    IDdlEngineeringExecutive
 */
public IDdlEngineeringExecutive createDdlReverseEngineeringExecutive(IDdlReverseInteraction interaction);

/**
 * Discard the transitory model and reload it from the persistent SQL objects.
 */
public void refreshTransitoryModelStoreFromPersistentModelStore();

/**
 * Get the transitory model.
 * 
 * @return A data model.
 */
public IDataModel getDataModel();
	
/**
 * Abort the current staged set of transitory transactiones.
 */
public void abortDataModel();

/**
 * Execute and clear the current staged set of transactiones.
 * 
 * @return The list of newly created databases.
 */
public Database[] commitDataModel();

/**
 * Set whether have errors.
 */
public void setfailed();

/**
 * get whether have errors.
 */
public boolean getfailed(); 

}
