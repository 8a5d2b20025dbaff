package com.ibm.datatools.aqt.informixadvisor.model.logic.creating;

import com.ibm.datatools.aqt.informixadvisor.model.MartModel;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Set;

/**
 * The AbstractMartModelBuilder provides an abstract base class for builders
 * that create a data mart model.
 * 
 */
public abstract class AbstractMartModelBuilder {

	/**
	 * The constructor stores none of its arguments, so a subclass must keep whatever buildDataMart
	 * needs itself.
	 */
	public AbstractMartModelBuilder(DatabaseCache dbCache,
			Set<Query> querySet, double maxMemory, int workerNodes) {
	}

	/**
	 * Creates a data mart model using the objects used as constructor
	 * parameter.
	 * 
	 * @return the data mart model
	 */
	public abstract MartModel buildDataMart();

}
