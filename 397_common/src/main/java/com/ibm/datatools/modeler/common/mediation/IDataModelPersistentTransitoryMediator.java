/*
 * A persistent-to-transitory mediator that can also build transitory elements and expand a code
 * template for one element into a string.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;

public interface IDataModelPersistentTransitoryMediator extends
		IDataModelMediator, IManipulateTransitoryDataModel {

	public String expandCodeTemplate(
			IAbstractDataModelElement abstractDataModelElement);
}
