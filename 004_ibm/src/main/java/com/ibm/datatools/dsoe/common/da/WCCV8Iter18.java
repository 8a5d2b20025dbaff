/*
 * Named SQLJ iterator over rows holding two string columns, NODE_DATA and TYPE. Both column
 * positions are resolved by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter18 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter18(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Runs after the nodeDataIndex initializer, which Java executes right after super returns,
		// so NODE_DATA is always looked up before TYPE.
		typeIndex = findColumn("TYPE");
	}

	public WCCV8Iter18(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		typeIndex = findColumn("TYPE");
	}

	public String NODE_DATA()
			throws java.sql.SQLException {
		return resultSet.getString(nodeDataIndex);
	}

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(typeIndex);
	}

	private int nodeDataIndex = findColumn("NODE_DATA");

	private int typeIndex;

}
