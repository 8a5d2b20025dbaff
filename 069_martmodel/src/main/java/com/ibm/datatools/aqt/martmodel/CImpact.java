/*
 * EMF model object giving an impact text, a live list of affected object types and an unsettable
 * reboot flag.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CImpact extends EObject {
	public String getText();
	public void setText(String value);

	public EList<CObjectType> getObject();

	public boolean isReboot();
	public void setReboot(boolean value);
	public void unsetReboot();
	public boolean isSetReboot();
}
