package com.ibm.datatools.db2.zseries.storage.ui.virtual;

/**
 * Factory responsible for creating external services use by the virtual (G/UI)
 * layer.
 * 
 *
 */
public interface INodeServiceFactory {

	/**
	 * Creates an instance of {@link IZSeriesTableSpaceNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesTableSpaceNode
	 */
	IZSeriesTableSpaceNode makeTableSpaceNode(Object parent, String name, String uniqueID);

	/**
	 * Creates an instance of {@link IZSeriesVCATNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesVCATNode
	 */
	IZSeriesVCATNode makeVCATNode(Object parent, String name, String uniqueID);

	/**
	 * Creates an instance of {@link IZSeriesStorageGroupNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesStorageGroupNode
	 */
	IZSeriesStorageGroupNode makeStorageGroupNode(Object parent, String name, String uniqueID);

	/**
	 * Creates an instance of {@link IZSeriesDatabaseInstanceNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesDatabaseInstanceNode
	 */
	IZSeriesDatabaseInstanceNode makeDatabaseInstanceNode(Object parent, String name, String uniqueID);

	/**
	 * Creates an instance of {@link IZSeriesAuxTableNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesAuxTableNode
	 */
	IZSeriesAuxTableNode makeAuxTableNode(Object parent, String name, String uniqueID);
	
	/**
	 * Creates an instance of {@link IZSeriesAuxTableIndexNode}.
	 * 
	 * @param parent
	 *            the parent model object from which the new service should
	 *            operate on.
	 * @param uniqueID
	 *            the String value identifying the service.
	 * @return the new created IZSeriesAuxTableIndexNode
	 */
	IZSeriesAuxTableIndexNode makeAuxTableIndexNode(Object parent, String name, String uniqueID);
}
