package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Parameter page for Java user-defined functions; the table shows three columns: the SQL name, the
 * Java type and the SQL type.
 */
public class ParamGUIUdfWizardJava extends AParameterGUI {

	public ParamGUIUdfWizardJava() { }

	public ParamGUIUdfWizardJava(Composite comp, int style, Object v, int os, String l, int i, RoutineParameterUtil param, ConnectionInfo db) {
		super(comp, style, v, os, l, i, param, db);
	}

	public ParamGUIUdfWizardJava(Composite comp, int style, Object v, int os, String l, int i, RoutineParameterUtil param, IConnectionProfile db) {
		super(comp, style, v, os, l, i, param, db);
	}

	/**
	 * This method handles the <code>Add</code> button event.
	 * @return	boolean
	 */
	@Override
	protected boolean addButtonEvent() {
		boolean changed = false;
		// A new parameter starts with language "Java"; it is added to vParameter only when the
		// dialog is accepted.
		RoutineParameter parm = new RoutineParameter(typeDBDef, "Java", 7);
		parm.setNewParameter(true);
		MapView dialog = null;

		selectionRow = partTable.getTable().getSelectionIndex();
		// With no selection, row 0 is used as the insertion point.
		if (selectionRow<0) selectionRow = 0;

		if (dbversion!=null)
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this );
		else
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this );
		if (dialog.open()==0) {
			// Unquoted names are upper-cased; a name starting with a double quote keeps its case.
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

		// Requires a non-empty parameter list, because row 0 is read even when nothing is
		// selected.
		RoutineParameter parm = (RoutineParameter)vParameter.get(selectionRow);
		parm.setNewParameter(false);
		// Description taken before editing so that only a real difference refreshes the table.
		String paramOrig = parm.describeParameter(isSP);
		if (dbversion!=null)
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this );
		else
			dialog=new MapView(vParameter, parm, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this );
		if (dialog.open()==0) {
			if (!txtComment.getText().equals(parm.getComment())) {
				txtComment.setText(parm.getComment());
				changed=true;
			}
			if (parm.getSqlName()!=null && parm.getSqlName().charAt(0)!='"')
				parm.setSqlName(parm.getSqlName().toUpperCase());
			// Compared after case folding, so the upper-cased name is part of the new description.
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
		
		// Column order is name, Java type, SQL type, and must match getTableHeadings.
		if (columnIndex == 0) 
			return parm.getSqlName();
		else if (columnIndex == 1) 
			return parm.getJavaTypeName();
		else if (columnIndex == 2) 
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
		// Kept equal to the number of headings and weights.
		return 3;
	}

	/**
	 * Obtains the table headings for the viewer.
	 * 
	 * @return	String[]
	 */
	@Override
	protected String[] getTableHeadings() {
		return new String[]{RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	/**
	 * Obtains the array of column weights for the viewer.
	 * 
	 * @return	int[]
	 */
	@Override
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 1, 1 };
	}

}
