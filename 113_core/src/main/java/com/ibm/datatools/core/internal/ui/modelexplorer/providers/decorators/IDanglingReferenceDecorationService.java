package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

import org.eclipse.core.resources.IMarker;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Interface for a Dangling Reference decoration service
 * 
 * 
 */
public interface IDanglingReferenceDecorationService extends IDecorationService {

	/**
	 * Removes a problem marker on the specified sqlObject
	 * @param sqlObject - the model to remove the marker for
	 */
	void removeProblemMarker(SQLObject sqlObject);

	/**
	 * @param marker the problem marker
	 * @return the model associated with the problem marker
	 */
    SQLObject findObjectForMarker(IMarker marker);

	/**
	 * Refreshes the decoration for the specified element.
	 * @param element - the element to refresh
	 */
	@Override
	void refreshDecoration(SQLObject element);

}
