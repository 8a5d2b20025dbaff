/*
 * Accepts a selection for a property tab only when it resolves to a publication whose send queue
 * has a message format other than "R".
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACPublication;
import com.ibm.db.models.db2.cac.CACSendQueue;

import org.eclipse.emf.ecore.EObject;

public class JMSTopicFilter extends DataToolsFilter {

	public JMSTopicFilter() {
	}

	public boolean select(Object toTest) {

		boolean bReturn = false;
		// A null result from getObject, or any object that is not a publication, is rejected.
		EObject eObj = getObject(toTest);
		if(eObj != null) {
			if(eObj instanceof CACPublication) {
				CACSendQueue sendQ =((CACPublication) eObj).getSendQueue();
				// The null checks cover the queue and its message format.
				if((sendQ != null) && (sendQ.getMsgFormat() != null) && (!sendQ.getMsgFormat().equals("R"))) {
					bReturn = true;
				}
			}
		}
		return bReturn;
	}
	
}
