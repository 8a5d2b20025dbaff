/*
 * Fills the abstract parameter panel with four columns (mode, name, Java type and SQL data type)
 * and handles Add and Change by opening a MapView dialog on the shared parameter list. Both
 * handlers pass the selected row, or 0 when nothing is selected. After the dialog closes they
 * refresh the table, select the row the dialog reports and show the parameter's comment.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * Parameter GUI showing mode, name, Java type and SQL data type columns.
 */
public class ParamGUISPWizardJava	extends AParameterGUI
{
	
	public ParamGUISPWizardJava(Composite parent, int style, Object aObj, int os, String language, int mode, RoutineParameterUtil params)
	{
		super(parent,style,aObj,os,language,mode,params);
	}
	
	/**
	 * Method addButtonEvent.
	 */
	protected void addButtonEvent()
	{
		
		// The new parameter is bound to the database definition of the routine's connection, so
		// theObject must be a DB2Routine here.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo((DB2Routine) theObject);		 
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		RoutineParameter param = new RoutineParameter(dbDefinition);
		param.setNewParameter(true);

		// With nothing selected, row 0 is passed to the dialog as its row.
		selectionRow = partTable.getTable().getSelectionIndex();
		
		if (selectionRow < 0)
			selectionRow = 0;

		MapView dialog =
			new MapView(
				vParameter,
				param,
				selectionRow,
				paramGUI.getShell(),
				mode,
				theOS,
				theObject,
				lang,
				this);

		// MapView receives the shared list, the parameter and the row; once it returns, the table
		// is refreshed and the dialog's reported row is selected.
		dialog.open();

		partTable.refresh();
		partTable.getTable().select(dialog.getActualRow());
		txtComment.setText(param.getComment());
	}
	
	/**
	 * Method changeButtonEvent.
	 */
	protected void changeButtonEvent()
	{

		selectionRow = partTable.getTable().getSelectionIndex();
		
		if (selectionRow < 0)
			selectionRow = 0;
		
		// Change passes the stored parameter object itself, flagged as not new, rather than a copy
		// made here.
		RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
		param.setNewParameter(false);

		MapView dialog = new MapView(vParameter, param, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);
		dialog.open();

		txtComment.setText(param.getComment());
		partTable.refresh();
		partTable.getTable().select(dialog.getActualRow());
	}

	/**
	 * Method getTableColumnCount.
	 * @return int
	 */
	protected int getTableColumnCount() {
		return 4;
	}
	
	/**
	 * Method getTableHeadings.
	 * @return String[]
	 */
	protected String[] getTableHeadings() {
		return new String[]
		   		{
		   			RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE,
		   			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
		   			RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
		   			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
	}
	
	/**
	 * Method getTableColumnWeights.
	 * @return int[]
	 */
	protected int[] getTableColumnWeights() {
		// Relative widths: the mode column gets 1/7 of the table and each of the other three gets
		// 2/7.
		return new int[]
			{1,2,2,2};
	}
	
	/**
	 * Method provideColumnText.
	 * @param object
	 * @param columnIndex
	 * @return String                    
	 */                         
	protected String provideColumnText(Object object, int columnIndex)
	{
		if (object instanceof RoutineParameter)
		{
			RoutineParameter parameter = (RoutineParameter) object;

			// Before any cell is rendered, the datatype's for-bit-data flag is set to match the
			// parameter's own bit-data setting.
			if (parameter.getDatatype().isForBitData() != parameter.getBitdata())
			{
				parameter.getDatatype().setForBitData(parameter.getBitdata());
			}
			
			// Indexes follow the order of getTableHeadings; any other index, or an object that is
			// not a parameter, yields an empty string.
			if (columnIndex == 0) //Parameter Mode

				return parameter.getModeText();
			else if (columnIndex == 1) //Name

				return parameter.getSqlName();
			else if (columnIndex == 2) //Java Name

				return parameter.getJavaTypeName();
			else if (columnIndex == 3) //Data Type

				return parameter.getQualifiedSQLTypeName();

		}

		return "";
	}

	/**
	 * Method provideColumnImage.
	 * @param element
	 * @param columnIndex
	 * @return Image                     
	 */                      
	protected Image provideColumnImage(Object element, int columnIndex)
	{
		// No column shows an image.
		return null;
	}

}
