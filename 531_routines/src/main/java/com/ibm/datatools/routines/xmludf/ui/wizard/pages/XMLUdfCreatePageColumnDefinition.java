/*
 * Wizard page for the XML UDF wizard where the user defines the columns of the table the UDF
 * returns and can ask for a sample result. The column list belongs to the wizard (getColumns), and
 * the page and its XMLUdfColumnGUI both read and change that one list. buildColDefnFromDoc and
 * removeColDefnsFromTable fill or clear it, and setUDFReturnTable turns it into the UDF's return
 * table. Page completion depends only on the isComplete flag, which setComplete changes.
 * createControl must run before setVisible, setBtnsState, setIndex or the sample-button methods,
 * because those use paramGUI and btnSampleResult, which it creates.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.column.XMLUdfColumnGUI;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page of the XML UDF wizard which lets a user
 * 1. Define columns in the table returned by the UDF
 * 2. Display a sample result
*/

public class XMLUdfCreatePageColumnDefinition extends XMLUdfCreatePage implements Listener {

	protected Composite control;
	protected Composite cmpParamGUI;
		
	protected DB2UserDefinedFunction theUDF;
	protected XMLUdfColumnGUI paramGUI;	// ColumnTable Gui

	protected boolean validLength = true;
	protected String lang;	  
	private int mode;		
	private Button btnSampleResult;	
	private Label lblColumns;
	/**
	 * Only source of validatePage's result; change it through setComplete so the wizard is told at
	 * once.
	 */
	private boolean isComplete = false; 

	public XMLUdfCreatePageColumnDefinition(String pageName, DB2UserDefinedFunction udf) {
		super(pageName);
	
		// The flag is still false here, so the page starts out incomplete.
		setPageComplete(validatePage());

		theUDF = udf;
	}
	
	public void createControl(Composite parent) {
		setTitle(NewXMLUDFWizard.XML_COLUMN_PAGE_TITLE);
		setDescription(NewXMLUDFWizard.XML_COLUMN_PAGE_DESC);
		
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		// Reads the language under the key "sLanguage" from the wizard's shared assist object.
		lang = (String) guide.getDetail("sLanguage"); 
			
		GridData gd;
		
		control = new Composite(parent, SWT.NONE);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.xml_udf_column");			
		
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;	
		control.setLayout(gl);
		control.setLayoutData(new GridData(GridData.FILL_BOTH)); 
		
		gd = new GridData();
		lblColumns = new Label(control, SWT.LEFT);
		lblColumns.setText(NewXMLUDFWizard.XML_COLUMN_PAGE_COLUMNS);
		lblColumns.setLayoutData(gd);
		
		// The column table goes first, then the button, so they stack in that order in the
		// one-column grid.
		createColumnGUI();
		
		createButtons();
	
		setControl(control);
	}
	
	public void createColumnGUI(){
		
		RoutineParameterUtil cols = ((XMLUdfCreateWizard) getWizard()).getColumns();
			
		paramGUI = new XMLUdfColumnGUI(control, SWT.NONE, ((XMLUdfCreateWizard) getWizard()).getUDF(),
										mode, cols, this);
		paramGUI.createGUI();
		cmpParamGUI = paramGUI.getParamGUI();

		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		cmpParamGUI.setLayoutData(gd);
		
		// Refresh so the table shows any columns already in the wizard's list.
		paramGUI.getTable().refresh();
		
	}
	
	public void createButtons() {
		
		GridData gd = new GridData();

		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 6;
		
		btnSampleResult = new Button(control, SWT.PUSH);
		btnSampleResult.setText(NewXMLUDFWizard.XML_COLUMN_PAGE_SAMPLE);
		btnSampleResult.setLayoutData(gd);		
		btnSampleResult.addListener(SWT.Selection, this);	
		// Starts disabled; only enableSampleResult turns it on.
		btnSampleResult.setEnabled(false);

	}

	public Control getControl() {
		return control;
	}
	
	public Composite getComposite(){
		return control;
	}
	
	public boolean validatePage() {
		return isComplete;
	}

	/**
	 * Re-checks completion and gives the column GUI the current UDF before the page is shown or
	 * hidden.
	 */
	public void setVisible(boolean visibility) {
		setPageComplete(validatePage());
		paramGUI.setUdf(theUDF);
		super.setVisible(visibility);
	}

	public boolean isCurrent(){
		
		return isCurrentPage();

	}

	public void setBtnsState(){

		paramGUI.setButtonState();

	}	

	/**
	 * Empties the wizard's list in place and copies the given rows into it, so the column GUI,
	 * which shares that list, shows them after the refresh. For example, three rows set the page
	 * complete and call setRow(3). An empty set of rows leaves the completion flag unchanged.
	 */
	public void buildColDefnFromDoc(RoutineParameterUtil rows){ 
 	  
		// Replace the wizard's column list with the given rows
		RoutineParameterUtil cols = ((XMLUdfCreateWizard) getWizard()).getColumns();		
		cols.removeAllElements();
		cols.addAll(rows);
		
		if (cols.size() > 0)
			setComplete(true);
		
		paramGUI.getTable().refresh();

		paramGUI.setRow(cols.size());
	}

 	public void removeColDefnsFromTable(){
		
		// Marks the page incomplete first, then clears the GUI's rows and the wizard's list.
		setComplete(false);
		paramGUI.removeColDefns();
		RoutineParameterUtil cols = ((XMLUdfCreateWizard) getWizard()).getColumns();		
		cols.removeAllElements();
	}
	
 	/**
 	 * Returns the same wizard column list that buildColDefnFromDoc fills and setUDFReturnTable
 	 * reads.
 	 */
 	public Vector getTableElements(){
	    return ((XMLUdfCreateWizard) getWizard()).getColumns();
 	}
	
	public void handleEvent(Event event){

		// Only the sample button runs the query. With no connection info nothing is shown, but
		// completion is still checked again below for every event.
		if (event.widget == btnSampleResult){ 						
			XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
			ConnectionInfo conInfo = getXMLUdfCreateWizard().getConnectionInfo();
			if (conInfo != null){
				guide.getXMLUdfMgr().displaySampleResult(guide.buildXMLUdfInfo(), conInfo, getXMLUdfCreateWizard());				
			}
		}

		setPageComplete(validatePage());
	}
	
	// Resets the index numbers in the column table.
	public void setIndex(){
		paramGUI.resetIndex();
	}
	
	/**
	 * Swaps in a new UDF and re-checks completion; setVisible later passes this UDF to the column
	 * GUI.
	 */
	public void initPageColDefn(DB2UserDefinedFunction udf){
		theUDF = udf;
		setPageComplete(validatePage());		
	}
	
	/**
	 * Replaces the UDF's return table with a new one and adds one column for each entry in the
	 * wizard's list. Each column's type comes from the profile's database definition, found by SQL
	 * type name and JDBC type. With an empty list the UDF gets a return table with no columns.
	 */
	public void setUDFReturnTable(){
		ModelFactory mf = ModelFactory.getInstance();
		RoutineResultTable tableObj = mf.createRoutineResultTable(theUDF);	
		theUDF.setReturnTable(tableObj);

		Vector retTable = getTableElements();
		for (int idx = 0; idx < retTable.size(); ++idx){
			RoutineParameter parameter = (RoutineParameter)retTable.elementAt(idx);

			IConnectionProfile profile = getXMLUdfCreateWizard().getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	
			Column colobj = mf.createColumn(tableObj,parameter.getSqlName(),dbDef.getPredefinedDataTypeByNameAndJDBCEnumType(parameter.getDatatype().getSqlTypeName(),parameter.getDatatype().getJdbcType()));		
			DataType mt = colobj.getDataType();
				
			// A type that needs a magnitude takes the parameter's precision as its length;
			// otherwise a type that needs a length takes the parameter's length. Scale and
			// precision are checked separately, so one type can get both.
			if (ParameterUtil.isMagnitudeRequired(mt, dbDef, "SQL", 7)) {
					ParameterUtil.setLength(mt, parameter.getPrecision());
				}
				else if (ParameterUtil.isLengthRequired(mt, dbDef, "SQL", 7)) {
					ParameterUtil.setLength(mt, parameter.getLength());				
				}
				if (ParameterUtil.isScaleRequired(mt, dbDef, "SQL", 7)) {
					ParameterUtil.setScale(mt, parameter.getScale());
				}
				if (ParameterUtil.isPrecisionRequired(mt, dbDef, "SQL", 7)) {
					ParameterUtil.setPrecision(mt, parameter.getPrecision());
				}
		}
		theUDF.setReturnTable(tableObj);
	}
	
	/**
	 * Needs createButtons to have run, or btnSampleResult is null.
	 */
	public void disableSampleResult(){
		btnSampleResult.setEnabled(false);
	}
	
	public void enableSampleResult(){
		btnSampleResult.setEnabled(true);
	}
	
	/**
	 * Stores the flag and tells the wizard at once, so its Next and Finish buttons follow the
	 * change.
	 */
	public void setComplete(boolean isComp){
		isComplete = isComp;
		setPageComplete(validatePage());		
	}	
	
	public XMLUdfCreateWizard getXMLUdfCreateWizard(){
		return (XMLUdfCreateWizard)this.getWizard();
	}
}
