/*
 * EMF model object holding a list of replication events, edited through the returned list.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CReplicationStatusMessages extends EObject {
    EList<CReplicationEvent> getEvent();

}
