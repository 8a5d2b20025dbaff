package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Parameter page for SQL user-defined functions; the table shows two columns, the SQL name and the
 * qualified SQL type.
 */
public class ParamGUIUdfSQL extends AParameterGUI {

	public ParamGUIUdfSQL() { }

	public ParamGUIUdfSQL(Composite comp, int style, Object v, int os, String l, int i, RoutineParameterUtil param, ConnectionInfo db) {
		super(comp, style, v, os, l, i, param, db);
	}

	public ParamGUIUdfSQL(Composite comp, int style, Object v, int os, String l, int i, RoutineParameterUtil param, IConnectionProfile db) {
		super(comp, style, v, os, l, i, param, db);
	}

	/**
	 * This method handles the <code>Add</code> button event.
	 * @return	boolean
	 */
	@Override
	protected boolean addButtonEvent() {
		boolean changed = false;
		// A new parameter starts with language "SQL"; the dialog adds it to vParameter only if the
		// user accepts.
		RoutineParameter parm = new RoutineParameter(typeDBDef, "SQL", 7);
		parm.setNewParameter(true);
		MapView dialog = null;

		selectionRow = partTable.getTable().getSelectionIndex();
		// With no row selected, fall back to row 0 so the dialog always gets a valid insertion
		// index.
		if (selectionRow<0) selectionRow = 0;

		// A known database version takes precedence over the operating system value when building
		// the dialog.
		if (dbversion!=null)
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this );
		else
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this );
		if (dialog.open()==0) {
			// Unquoted names are folded to upper case; a leading double quote marks a delimited
			// name, which keeps its case.
			if (parm.getSqlName()!=null && parm.getSqlName().charAt(0)!='"')
				parm.setSqlName(parm.getSqlName().toUpperCase());
			partTable.getTable().select(dialog.getActualRow());
			txtComment.setText(parm.getComment());
			changed = true;
		}
		return changed;
	}

	/**
	 * This method handles the <code>Change</code> button event.
	 * @return	boolean
	 */
	@Override
	protected boolean changeButtonEvent() {
		boolean changed = false;
		MapView dialog = null;

		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow<0) selectionRow = 0;

		// Assumes vParameter holds at least one entry; an empty list with row 0 will fail here.
		RoutineParameter parm = (RoutineParameter)vParameter.get(selectionRow);
		parm.setNewParameter(false);
		// Snapshot of the parameter before editing, compared afterwards to decide whether the
		// table needs a refresh.
		String paramOrig = parm.describeParameter(isSP);
		if (dbversion!=null)
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this );
		else
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this );
		if (dialog.open()==0) {
			// A comment edit alone counts as a change even when the parameter description is
			// unchanged.
			if (!txtComment.getText().equals(parm.getComment())) {
				txtComment.setText(parm.getComment());
				changed=true;
			}
			if (parm.getSqlName()!=null && parm.getSqlName().charAt(0)!='"')
				parm.setSqlName(parm.getSqlName().toUpperCase());
			// Recomputed after upper-casing, so a name that differed only in case still registers
			// as changed.
			String newParam = parm.describeParameter(isSP);			
			if (!newParam.equals(paramOrig)) {
				partTable.refresh();
				partTable.getTable().select(dialog.getActualRow());
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Obtains the text for the viewer column at the given column index.
	 * 
	 * @param object
	 *            the object
	 * @param columnIndex
	 *            the column index
	 * @return	String
	 */
	@Override
	protected String provideColumnText(Object object, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) object;
		
		// Indexes must match getTableHeadings: 0 is the name and 1 is the type; any other index
		// gives an empty string.
		if (columnIndex == 0) 
			return parm.getSqlName();
		else if (columnIndex == 1) 
			return parm.getQualifiedSQLTypeName();
		else
			return "";
	}

	/**
	 * Obtains the image for the viewer column at the given column index.
	 * 
	 * @param object
	 *            the object
	 * @param columnIndex
	 *            the column index
	 * @return	Image
	 */
	@Override
	protected Image provideColumnImage(Object object, int columnIndex) {
		return null;
	}

	/**
	 * Obtains the number of columns for the viewer.
	 * 
	 * @return	int
	 */
	@Override
	protected int getTableColumnCount() {
		// Must agree with the lengths of getTableHeadings and getTableColumnWeights.
		return 2;
	}

	/**
	 * Obtains the table headings for the viewer.
	 * 
	 * @return	String[]
	 */
	@Override
	protected String[] getTableHeadings() {
		return new String[]{RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	/**
	 * Obtains the array of column weights for the viewer.
	 * 
	 * @return	int[]
	 */
	@Override
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 1 };
	}

}
