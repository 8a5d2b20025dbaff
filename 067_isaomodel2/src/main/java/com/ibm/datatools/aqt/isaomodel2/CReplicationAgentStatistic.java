/*
 * EMF model object with delete, insert and update counts stored as longs. Each count can be unset,
 * and its isSet method tells a set count from an absent one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CReplicationAgentStatistic extends EObject {

	long getDeleteCount();
	void setDeleteCount(long value);
	void unsetDeleteCount();
	boolean isSetDeleteCount();
	
	long getInsertCount();
	void setInsertCount(long value);
	void unsetInsertCount();
	boolean isSetInsertCount();
	
	long getUpdateCount();
	void setUpdateCount(long value);
	void unsetUpdateCount();
	boolean isSetUpdateCount();
	
}
