/*
 * Describes a mart as an EMF model object holding its tables, references, GUI configuration, name
 * and an unsettable data-capture flag, plus total and partial size figures and a listener list for
 * size-change notifications.
 */
package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Mart extends EObject{
	
	EList<Table> getTable();
	
	EList<Reference> getReference();

	GuiConfig getGuiConfig();

	void setGuiConfig(GuiConfig value);

	boolean isEnableDataCapture();

	void setEnableDataCapture(boolean value);

	/**
	 * After this call isSetEnableDataCapture reports false, as with any EMF unsettable attribute.
	 */
	void unsetEnableDataCapture();

	boolean isSetEnableDataCapture();


	String getName();

	void setName(String value);

	double getTotalSize();
	
	double getPartialSize();
	
	public double calculateTotalSize(StatisticsProvider statisticsProvider, int pollNumber);

	void fireMartSizeChanged();

	void addMartSizeListener(MartSizeListener listener);

	void removeMartSizeListener(MartSizeListener listener);
}
