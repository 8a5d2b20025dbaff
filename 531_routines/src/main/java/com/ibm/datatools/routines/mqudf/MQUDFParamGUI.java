/*
 * Table editor for the column definitions of an MQ UDF, built on the shared parameter GUI. It
 * shows name and type, and also start position and length when the message format is fixed length.
 * The add and change actions open a MapView dialog on the shared vParameter list, upper-case
 * undelimited SQL names, and then refresh the comment field and the selection. Selection events
 * are forwarded to the owning page's checkValidity. setUdf sets the target object and resolves
 * dbDef from the connection profile; until it is called, new parameters get a null definition.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.MapView;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class MQUDFParamGUI extends AParameterGUI {
	private boolean isFixedLength;
	private MQUDFColumnDefinitionPage page;
	private DatabaseDefinition dbDef;

	public MQUDFParamGUI(Composite parent, int style, DB2UserDefinedFunction aUdf, int mode, RoutineParameterUtil aUtil, boolean isFixedLenght, MQUDFColumnDefinitionPage page, IConnectionProfile connectionProfile) {
		super(parent, style, aUdf, 3, "Java", mode, aUtil, connectionProfile); //$NON-NLS-1$
		this.isFixedLength = isFixedLenght;
		this.page = page;
	}
	
	protected boolean addButtonEvent() {
		boolean changed = false;
		RoutineParameter param = new RoutineParameter(this.dbDef);
		param.setNewParameter(true);
		// With no selection the index is -1, so it is clamped to row 0 before being handed to the
		// dialog.
		int selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;
		MapView dialog = new MapView(vParameter, param, selectionRow, page.getShell(), this.mode, this.theOS, this.theObject, this.lang, this);
		if (dialog.open() == Window.OK) {
			// A name starting with a double quote is delimited and keeps its case. Any other name
			// is upper-cased, so col1 becomes COL1.
			if (param.getSqlName() != null && param.getSqlName().charAt(0) != '\"')
				param.setSqlName(param.getSqlName().toUpperCase());	
			partTable.getTable().select(dialog.getActualRow());
			txtComment.setText(param.getComment());

			changed = true;
		}
		return changed;
	}
	protected boolean changeButtonEvent() {
		boolean changed = false;
		// Expects a selected row; the selected parameter is then edited in place by the dialog.
		RoutineParameter param = (RoutineParameter)vParameter.get(partTable.getTable().getSelectionIndex());
		param.setNewParameter(false);

		// A description taken before the dialog opens is compared afterwards, so the table is
		// refreshed only when something shown actually changed.
		String paramOrig = param.describeParameter(isSP);
		int selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;
		MapView dialog = new MapView(vParameter, param, selectionRow, page.getShell(), this.mode, this.theOS, this.theObject, this.lang, this);
		if (dialog.open() == Window.OK) {
			if (!txtComment.getText().equals(param.getComment())) {
				txtComment.setText(param.getComment());
				changed = true;
			}
			if (param.getSqlName() != null && param.getSqlName().charAt(0) != '\"')
				param.setSqlName(param.getSqlName().toUpperCase());	
			String newParam = param.describeParameter(isSP);			
			if (!newParam.equals(paramOrig)) {
				partTable.refresh();
				partTable.getTable().select(dialog.getActualRow());
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Count, headings and weights must agree: 4 columns in fixed-length mode and 2 otherwise.
	 */
	protected int getTableColumnCount() {
		if ( this.isFixedLength )
			return 4;
		else
			return 2;
	}
	protected String[] getTableHeadings() {
		if ( this.isFixedLength )
			return new String[] {RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE, RoutinesMessages.PARAMETER_SOURCE_START, RoutinesMessages.PARAMETER_SOURCE_LENGTH};
		else
			return new String[] {RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}
	protected int[] getTableColumnWeights() { 
		if ( this.isFixedLength )
			return new int[] {1,1,1,1};
		else
	                return new int[] {1,1};
	}
	/**
	 * Column indexes follow the heading order. Indexes 2 and 3 exist only in fixed-length mode.
	 */
	protected String provideColumnText(Object object, int columnIndex){
		RoutineParameter parameter = (RoutineParameter)object;
		if (columnIndex == 0)
			return parameter.getSqlName();
		if (columnIndex == 1)
			return parameter.getQualifiedSQLTypeName();
		if (columnIndex == 2)
			return ""+parameter.getMqStartPosition(); //$NON-NLS-1$
		if (columnIndex == 3)
			return ""+parameter.getMqLength(); //$NON-NLS-1$
		return "";} //$NON-NLS-1$
	protected Image provideColumnImage(Object object, int columnIndex) { return null;}
	
	/**
	 * Lets the page re-check completeness after any table or button action.
	 */
	public void widgetSelected (SelectionEvent e){
		super.widgetSelected(e);
		page.checkValidity();
	}
	public void setUdf(DB2UserDefinedFunction udf) {
		this.theObject = udf;
		this.dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
	}
}
