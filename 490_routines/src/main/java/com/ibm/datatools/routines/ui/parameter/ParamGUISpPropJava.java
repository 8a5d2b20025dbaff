package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is responsible for storing information about the parameter JAVA UI
 * for the Routine Properties UI.
 * 
 * 
 */
public class ParamGUISpPropJava extends AParameterGUI {

	/**
	 * Default Constructor
	 */
	public ParamGUISpPropJava() {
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
	public ParamGUISpPropJava(Composite parent, int style, Object aObj, int os,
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
	public ParamGUISpPropJava(Composite parent, int style, Object aObj, int os,
			String language, int mode, RoutineParameterUtil params, IConnectionProfile profile) {
		super(parent, style, aObj, os, language, mode, params, profile);
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#addButtonEvent
	 * ()
	 */
	@Override
	protected boolean addButtonEvent() {
		// Adding is a no-op in this view; it reports a change without opening a dialog.
		return true;
	}

	/*
	 * @see
	 * com.ibm.datatools.routines.ui.parameter.AParameterGUI#changeButtonEvent()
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
		// As in the other views, an empty table makes this get fail even after the fallback to row
		// 0.
		RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
		param.setNewParameter(false);
		// The description before editing is kept so a later string comparison can tell whether
		// MapView changed anything.
		String paramOrig = param.describeParameter(isSP);
		MapView x = null;
		if (dbversion != null) {
			x = new MapView(vParameter, param, selectionRow,
					paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		} else {
			x = new MapView(vParameter, param, selectionRow,
					paramGUI.getShell(), mode, theOS, theObject, lang, this);
		}
		if (x.open() == x.OK) {
			if (!txtComment.getText().equals(param.getComment())) {
				txtComment.setText(param.getComment());
				changed = true;
			}

			// Here the non-delimited name is folded to upper case; a name starting with a double
			// quote keeps its case. An empty name would throw at charAt(0).
			if ((param.getSqlName() != null)
					&& (param.getSqlName().charAt(0) != '"')) {
				param.setSqlName((param.getSqlName()).toUpperCase());
			}
			String newParam = param.describeParameter(isSP);
			// The table is refreshed only when the description text changed; a comment-only edit
			// still reports a change through the check above.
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
		// Five columns: the Java name sits between mode and SQL name, so headings, weights and
		// provideColumnText must stay aligned with this count.
		return 5;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableHeadings()
	 */
	@Override
	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnWeights()
	 */
	@Override
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 2, 2, 2, 2 };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#getButtonOrder
	 * ()
	 */
	@Override
	public int[] getButtonOrder() {
		// Only button index 1 is listed, so this view exposes just that one button.
		int[] buttonOrder = new int[] { 1 };
		return buttonOrder;
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * provideColumnText(java.lang.Object, int)
	 */
	@Override
	protected String provideColumnText(Object object, int columnIndex) {
		// The cast assumes every row is a RoutineParameter; any other object throws
		// ClassCastException instead of rendering blank.
		RoutineParameter parameter = (RoutineParameter) object;
		if (columnIndex == 0) {
			return parameter.getModeText();
		} else if (columnIndex == 1) {
			return parameter.getJavaName();
		} else if (columnIndex == 2) {
			return parameter.getSqlName();
		} else if (columnIndex == 3) {
			return parameter.getJavaTypeName();
		} else if (columnIndex == 4) {
			return parameter.getQualifiedSQLTypeName();
		}

		// Indexes past 4 render as an empty cell.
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
