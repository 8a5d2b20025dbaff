package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Hook applied to a newly created model, given the viewer that shows it.
 */
public interface INewModelCommand {

	/**
	 * Allows the client to customize a newly created model.
	 * @param commonViewer the common viewer
	 * @param object the newly created model
	 */
	void execute(CommonViewer commonViewer, SQLObject object);

}
