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
 * for the SCP Wizard based off the parameter section of the SP CREATION UI.
 * 
 */
public class ParamGUISPWizardJava extends AParameterGUI {

	/**
	 * Default Constructor
	 */
	public ParamGUISPWizardJava() {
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
	public ParamGUISPWizardJava(Composite parent, int style, Object aObj, int os,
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
	public ParamGUISPWizardJava(Composite parent, int style, Object aObj, int os,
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
		// The new parameter is built with the "Java" language and object type 5 before the dialog
		// opens, so MapView edits a fully typed parameter rather than a blank one.
		RoutineParameter param = new RoutineParameter(typeDBDef, "Java", 5);
		param.setNewParameter(true);
		// fall back to the first row when nothing is selected
		selectionRow = partTable.getTable().getSelectionIndex();
		if(selectionRow < 0) {
			selectionRow = 0;
		}
		MapView x = null;
		if (dbversion != null) {
			x = new MapView(vParameter, param, selectionRow,
					paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		} else {
			x = new MapView(vParameter, param, selectionRow,
					paramGUI.getShell(), mode, theOS, theObject, lang, this);
		}
		// A return of 0 means the dialog was confirmed; on any other result the new parameter is
		// dropped and false is returned.
		if (x.open() == 0) {
			// A name starting with a double quote is a delimited identifier and keeps its case;
			// any other name is folded to upper case. An empty name would throw at charAt(0), so
			// MapView must leave it null or non-empty.
			if ((param.getSqlName() != null)
					&& (param.getSqlName().charAt(0) != '"')) {
				param.setSqlName((param.getSqlName()).toUpperCase());
			}
			// The row to select comes from MapView, since the new parameter may not land at the
			// row that was selected when the dialog opened.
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
		// With an empty table the fallback row 0 still does not exist, so this get fails; the
		// change action assumes at least one parameter.
		RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
		param.setNewParameter(false);
		// This description is captured before the dialog runs, so a later string comparison can
		// detect whether MapView edited the parameter.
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
			// A comment edit alone counts as a change even when the description string stays the
			// same.
			if (!txtComment.getText().equals(param.getComment())) {
				txtComment.setText(param.getComment());
				changed = true;
			}
			if ((param.getSqlName() != null)
					&& (param.getSqlName().charAt(0) != '"')) {
				// As in the add path, a name that is not delimited is folded to upper case.
				param.setSqlName((param.getSqlName()).toUpperCase());
			}
			String newParam = param.describeParameter(isSP);
			// The table is refreshed and the row reselected only when the description differs, so
			// cancelling or an edit with no effect leaves the table alone.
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
		// This count must match the length of the headings and weights arrays and the indexes
		// handled in provideColumnText.
		return 4;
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
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * getTableColumnWeights()
	 */
	@Override
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 2, 2, 2 };
	}

	/*
	 * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#
	 * provideColumnText(java.lang.Object, int)
	 */
	@Override
	protected String provideColumnText(Object object, int columnIndex) {
		if (object instanceof RoutineParameter) {
			RoutineParameter parameter = (RoutineParameter) object;

			// Bit data is copied from the parameter onto its datatype before the type name is
			// read, so column 3 shows the current FOR BIT DATA setting. Rendering therefore
			// mutates the parameter.
			if (parameter.getDatatype() != null)
				if (parameter.getDatatype().isForBitData() != parameter
						.getBitdata())
					parameter.getDatatype().setForBitData(
							parameter.getBitdata());
			// The XML length setting is pushed from the parameter list onto each parameter for the
			// same reason, before its type text is built.
			parameter.setEnableLengthForXML(vParameter.isEnableLengthForXML());
			if (columnIndex == 0) {
				return parameter.getModeText();
			} else if (columnIndex == 1) {
				return parameter.getSqlName();
			} else if (columnIndex == 2) {
				return parameter.getJavaTypeName();
			} else if (columnIndex == 3) {
				return parameter.getQualifiedSQLTypeName();
			}
		}
		// Objects that are not RoutineParameter and unknown columns render as an empty cell.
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
