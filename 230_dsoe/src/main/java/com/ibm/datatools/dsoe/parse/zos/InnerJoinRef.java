/*
 * Join table reference that additionally exposes a FromItems list.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InnerJoinRef extends JoinTabRef {

	public com.ibm.datatools.dsoe.parse.zos.list.FromItems getFromItems();

}
