package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is responsible for storing information about the parameter SQL UI
 * for the SCP Creation/Debug UI.
 * 
 * 
 */
public class ParamGUISpSQL extends AParameterGUI {

	/**
	 * Default Constructor
	 */
	public ParamGUISpSQL() {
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
	public ParamGUISpSQL(Composite parent, int style, Object aObj, int os,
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
	public ParamGUISpSQL(Composite parent, int style, Object aObj, int os,
			String language, int mode, RoutineParameterUtil params, IConnectionProfile profile) {
		super(parent, style, aObj, os, language, mode, params, profile);
	}

	/**
	 * Will initiate a MapView object and perform a mapView (display task box)
	 * 
	 * @return true if there was a change in the dialog
	 */
	@Override
	protected boolean addButtonEvent() {
		boolean changed = false;
		// The new parameter is typed as "SQL" with object type 5 before MapView edits it.
		RoutineParameter param = new RoutineParameter(typeDBDef, "SQL", 5);
		param.setNewParameter(true);
		// fall back to the first row when nothing is selected
		selectionRow = partTable.getTable().getSelectionIndex();
		if(selectionRow <0) {
			selectionRow = 0;
		}
		MapView x = null ; 
		if (dbversion != null){
			x = new MapView( vParameter, param, selectionRow, paramGUI
					.getShell(), mode, dbversion, theObject, lang,this );
		}
		else{
			x = new MapView( vParameter, param, selectionRow, paramGUI
					.getShell(), mode, theOS, theObject, lang,this );
			
		}
		// Only a confirmed dialog, result 0, adds the parameter and reports a change.
		if (x.open() == 0) {
			// Names not starting with a double quote are folded to upper case, while delimited
			// names keep their case. An empty name would throw at charAt(0).
			if (param.getSqlName() != null
					&& param.getSqlName().charAt(0) != '"') {
				param.setSqlName(param.getSqlName()
				.toUpperCase());
			}

			// MapView reports where the parameter actually landed, and that row is selected.
			partTable.getTable().select(x.getActualRow());
			txtComment.setText(param.getComment());
			changed = true;
		}
		return changed;
	}

	/**
	 * Will initiate a MapView object and perform a mapView (display task box)
	 * 
	 * @return true if there was a change in the dialog
	 */
	@Override
	@SuppressWarnings("static-access")
	protected boolean changeButtonEvent() {
		boolean changed = false;
		// fall back to the first row when nothing is selected
		selectionRow = partTable.getTable().getSelectionIndex();
		if(selectionRow < 0) {
			selectionRow = 0;
		}
		// An empty table still fails at this get, even after the fallback to row 0.
		RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
		// The language and object type are reset to SQL and 5 before editing, so MapView treats an
		// existing parameter the same way it treats a new one.
		param.setLanguage("SQL"); //$NON-NLS-1$
		param.setObjectType(5);
		param.setNewParameter(false);
		// This is captured after those resets, so the resets alone never show up as a change.
		String paramOrig = param.describeParameter(isSP);
		MapView x = null ;
		if (dbversion != null){
			x = new MapView( vParameter, param, selectionRow, paramGUI
					.getShell(), mode, dbversion, theObject, lang,this );
		}
		else{
			x = new MapView( vParameter, param, selectionRow, paramGUI
					.getShell(), mode, theOS, theObject, lang,this );
			
		}
		if (x.open() == x.OK) {

			// A comment-only edit counts as a change even when the description stays equal.
			if (!txtComment.getText().equals(param.getComment())) {
				txtComment.setText(param.getComment());
				changed = true;
			}
			if (param.getSqlName() != null
					&& param.getSqlName().charAt(0) != '"') {
				param.setSqlName(param.getSqlName()
				.toUpperCase());
			}
			String newParam = param.describeParameter(isSP);
			// The table is refreshed and reselected only when the parameter description actually
			// changed.
			if (!newParam.equals(paramOrig)) {
				partTable.refresh();
				partTable.getTable().select(x.getActualRow());
				changed = true;
			}
		}
		
		return changed;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnCount()
	 */
	@Override
	protected int getTableColumnCount() {
		// This count must agree with the three headings, weights and the column indexes below.
		return 3;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableHeadings()
	 */
	@Override
	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnWeights()
	 */
	@Override
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 2, 2 };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * provideColumnText(java.lang.Object, int)
	 */
	@Override
	protected String provideColumnText(Object object, int columnIndex) {
		// The cast assumes every row is a RoutineParameter.
		RoutineParameter parameter  = (RoutineParameter)object;
		if(columnIndex == 0){
			return parameter.getModeText();
		} else if (columnIndex == 1) {
			return parameter.getSqlName();
		} else if (columnIndex == 2) {
			return parameter.getQualifiedSQLTypeName();	
		} 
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
	
	
}
