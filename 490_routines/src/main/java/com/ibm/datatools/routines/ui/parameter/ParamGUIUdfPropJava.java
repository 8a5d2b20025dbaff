package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is responsible for storing information about the parameter JAVA UI
 * for the UDF Properties UI.
 * 
 * 
 */
public class ParamGUIUdfPropJava extends AParameterGUI {

	/**
	 * Default Constructor
	 */
	public ParamGUIUdfPropJava() {
		super();
	}

	/**
	 * Constructs a new parameter GUI with specified parameters
	 * 
	 * @param parent
	 *            - the parent Composite of the GUI
	 * @param style
	 *            - the SWT style of the GUI
	 * @param aObj
	 *            - pointer to the parent of the GUI
	 * @param os
	 *            - the type of OS for the GUI
	 * @param language
	 *            - the language for the GUI
	 * @param mode
	 *            - the appropriate mode of the GUI
	 * @param params
	 *            - the parameter list for the GUI
	 */
	public ParamGUIUdfPropJava(Composite parent, int style, Object aObj, int os,
			String language, int mode, RoutineParameterUtil params, ConnectionInfo sqm) {
		super(parent, style, aObj, os, language, mode, params, sqm);
	}

	/**
	 * Constructs a new parameter GUI with specified parameters
	 * 
	 * @param parent
	 *            - the parent Composite of the GUI
	 * @param style
	 *            - the SWT style of the GUI
	 * @param aObj
	 *            - pointer to the parent of the GUI
	 * @param os
	 *            - the type of OS for the GUI
	 * @param language
	 *            - the language for the GUI
	 * @param mode
	 *            - the appropriate mode of the GUI
	 * @param params
	 *            - the parameter list for the GUI
	 * @param profile
	 *            - the connection profile to utilize
	 */
	public ParamGUIUdfPropJava(Composite parent, int style, Object aObj, int os,
			String language, int mode, RoutineParameterUtil params, IConnectionProfile profile) {
		super(parent, style, aObj, os, language, mode, params, profile);
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#addButtonEvent
	 * ()
	 */
	@Override
	protected boolean addButtonEvent() {
		// This view is read-only: add and change open no dialog and always report true.
		return true;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#changeButtonEvent()
	 */
	@Override
	protected boolean changeButtonEvent() {
		return true;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnCount()
	 */
	@Override
	protected int getTableColumnCount() {
		// Four columns, matching the four headings, four weights and four text
		// indexes.
		return 4;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableHeadings()
	 */
	@Override
	protected String[] getTableHeadings() {
		return new String[] {
			RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME,
			RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME,
			RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnWeights()
	 */
	@Override
	protected int[] getTableColumnWeights() {
		// Equal weights give every column the same share of the table width.
		return new int[] { 1, 1, 1, 1 };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * provideColumnText(java.lang.Object, int)
	 */
	@Override
	protected String provideColumnText(Object object, int columnIndex) {
		// Rows must be RoutineParameter; any other object throws here.
		RoutineParameter parameter  = (RoutineParameter)object;
		if(columnIndex == 0){
			return parameter.getJavaName();
		} else if (columnIndex == 1) {
			return parameter.getSqlName();
		} else if (columnIndex == 2) {
			return parameter.getJavaTypeName();	
		} else if (columnIndex == 3) {
			return parameter.getQualifiedSQLTypeName();	
		} 
		// Any unknown index falls through to an empty cell.
		return "";		
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * provideColumnImage(java.lang.Object, int)
	 */
	@Override
	protected Image provideColumnImage(Object object, int columnIndex) {
		return null;
	}
	
	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#setButtonState
	 * ()
	 */
	@Override
	protected void setButtonState() {
		// hide all five buttons
		Button b = getButton(0);
		if (b != null) {
			b.setVisible(false);
		}
		b = getButton(1);
		if (b != null) {
			b.setVisible(false);
		}
		b = getButton(2);
		if (b != null) {
			b.setVisible(false);
		}
		b = getButton(3);
		if (b != null) {
			b.setVisible(false);

		}
		b = getButton(4);
		if (b != null) {
			b.setVisible(false);
		}
	}

}
