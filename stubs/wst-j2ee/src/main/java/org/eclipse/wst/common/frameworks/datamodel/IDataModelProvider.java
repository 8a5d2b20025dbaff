// Stand-in for org.eclipse.wst.common.frameworks.datamodel.IDataModelProvider (web tools data model framework): the
// defaults of a model's properties and its operation.
package org.eclipse.wst.common.frameworks.datamodel;

public interface IDataModelProvider {

	/** Sets the model's initial properties. */
	void init(IDataModel model);

	IDataModelOperation getDefaultOperation(IDataModel model);
}
