/*
 * Additional clause carrying an isolation level together with a lock type, both typed values from
 * the dataType package.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface IsolationClause extends AdditionalClause {

	public com.ibm.datatools.dsoe.parse.zos.dataType.IsolationLevel getLevel();

	public com.ibm.datatools.dsoe.parse.zos.dataType.LockType getType();

}
