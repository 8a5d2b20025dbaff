/*
 * Builds the return-type section of a DB2 user-defined function editor and fills it from the
 * routine held by the editor. The constructor builds two panels inside a PageBook and shows one of
 * them based on the function type. The scalar panel has a text field for each of SQL type, length,
 * unit, precision and scale, plus a bit-data checkbox on UNO. The table panel is a two-column
 * viewer backed by returnTypeVector. copyReturnTypeDataToPanel loads the model values into
 * whichever panel applies, and refreshSection repeats that between removeListeners and
 * addListeners. Every getter and setter null-checks its widget, because some widgets are created
 * only conditionally.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBook;

public class UDFReturnTypeContentUI {

	// table
	protected ReturnTypeTable returnTypeTable = null;
	/**
	 * Backing list for the table viewer. Each element is a two-element Vector holding the column
	 * name and the Column model object; addRowToReturnColumn appends them and the label provider
	 * reads them.
	 */
	protected Vector returnTypeVector = new Vector();
	protected ParameterType selectedType = null;
	protected ParameterType selectedCastType = null;

	protected Composite composite;
	private AbstractMultiPageRoutineEditor editor;
	
	// widgets for common components of scalar and table data
	private RoutineEditWidgetFactory factory;
	protected Label tabDesc;

	// widgets for scalar data
	protected CCombo cDatatype, cUnitCast;
	protected Text tLength;
	protected Text tDatatypeSQL, tLengthSQL, tUnitSQL, tPrecisionSQL, tScaleSQL;
	protected CCombo cUnit;
	protected Text tPrecision, tScale;
	protected Button kCastFrom,  kBitData, kLocator;
	
	//widgets for scalar data cast from
	protected CCombo  cDatatypeCast;
	protected Text tLengthCast, tPrecisionCast, tScaleCast ;
	protected Button kBitDataCast, kLocatorCast;
	
	//labels
	protected Label lSqlTypeCast, lSqlType, lLengthCast, lLength, lUnitCast, lUnit, lPrecisionCast, lPrecision, lScaleCast, lScale, lSub, lSubCast;
	
	protected String lang;
	
	protected GridData gdCmp;
	/**
	 * Set in the constructor when the language is Java or COMPJAVA, compared case-insensitively.
	 */
	boolean isJAVAUDF = false;
	/**
	 * Set by setViewOnly and reported by isViewOnly; nothing in this class clears it.
	 */
	boolean bViewOnly = false;
	protected boolean readOnly;
	protected boolean isUNOV8 = false;
	/**
	 * Becomes true only after the constructor's first fill of the panel.
	 */
	protected boolean bInitialDataSet = false;
	
	// multi panel widgets
	protected Composite returnTypeComposite = null;
	protected PageBook pageBook = null;
	protected Composite scalarComposite = null;
	protected Composite tableComposite = null;
	
	// constructor
	public UDFReturnTypeContentUI(AbstractMultiPageRoutineEditor editor, Composite container) {

		this.editor = editor;
		
		// The editor's routine must be a DB2UserDefinedFunction, or this cast throws
		// ClassCastException.
		DB2UserDefinedFunction theUDF = (DB2UserDefinedFunction) this.editor.getRoutine();	
		
		isUNOV8 = this.editor.isUNOV8();
		// The language must be non-null, since it is compared with equalsIgnoreCase here and again
		// when the panel is filled.
		lang = theUDF.getLanguage();
		
		//setup for composite
		if(lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA"))
			isJAVAUDF = true;
		
		factory = RoutinesPlugin.getWidgetFactory();
		composite = factory.createComposite(container, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.udfproperties_returntype");

		GridLayout gridLayout = new GridLayout();
		// Three columns so that each row can hold a label followed by a field spanning the other
		// two.
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		
		composite.setLayout(gridLayout);
		composite.setLayoutData(GridUtil.createFill());

		// Both panels are children of this PageBook and only one is shown at a time; gdCmp makes
		// the book fill all three columns.
		pageBook = new PageBook(composite, SWT.NONE);
		gdCmp = new GridData();
		gdCmp.horizontalAlignment = GridData.FILL;
		gdCmp.verticalAlignment = GridData.FILL;
		gdCmp.grabExcessHorizontalSpace = true;
		gdCmp.grabExcessVerticalSpace = true;
		gdCmp.horizontalSpan = 3;
		pageBook.setLayoutData(gdCmp);
		
		// scalar components
		scalarComposite = createReturnScalarGUI(pageBook);

		// table components
		tableComposite = createReturnTableGUI(pageBook);	
		
		// "S" selects the scalar page; any other function type shows the table page.
		if (theUDF.getFunctionType().equals("S"))
			pageBook.showPage(scalarComposite);
		else
			pageBook.showPage(tableComposite);		

		// The fill runs before bInitialDataSet is set, before setViewOnly and before addListeners,
		// so these programmatic updates happen with no listeners attached.
		copyReturnTypeDataToPanel(theUDF);
		composite.layout(true);
		bInitialDataSet = true;
		
		// Fields become view-only when the editor is read-only or when editor.isJava() is false.
		// The fill above may already have set view-only for SQL functions.
		if (this.editor.getReadOnly() || !this.editor.isJava() )
			setViewOnly();

		addListeners();
		factory.paintBordersFor(composite);
	}

	protected Composite createReturnTableGUI(Composite parent) {
			
		// Single-column grid spanning two cells, holding only the return-type table.
		Composite tableComposite =  factory.createComposite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		tableComposite.setLayout(gridLayout);
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tableComposite.setLayoutData(gridData);
	
		createReturnTypeTable(tableComposite);
		factory.paintBordersFor(tableComposite);
		
		return tableComposite;
	}
	
	protected void createReturnTypeTable(Composite parent) {	
		returnTypeTable = new ReturnTypeTable(parent);
	}
	
	/**
	 * A TableViewer over a bordered, scrollable table with full-row selection. Its two columns
	 * show each returned column's name and its qualified SQL type.
	 */
	class ReturnTypeTable extends TableViewer {
	
		Table table;
		TableColumn[] column;
		
		public ReturnTypeTable(Composite parent) {
	
			super(new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION));
			GridData gdTable = new GridData();
			gdTable.verticalAlignment = GridData.FILL;
			gdTable.heightHint = 180;
			gdTable.widthHint = 400;
			gdTable.grabExcessHorizontalSpace = true;
			gdTable.grabExcessVerticalSpace = true;
			table = getTable();
			table.setLinesVisible(true);
			table.setHeaderVisible(true);
			table.setLayoutData(gdTable);
			table.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
	
			String[] tableHeadings = {RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
			TableLayout layout = new TableLayout();
			column = new TableColumn[2];
			// Column data is added in the same order as the columns: two equal weights of 1, both
			// resizable, so the columns split the table width evenly.
			layout.addColumnData(new ColumnWeightData(1, true));
	
			column[0] = new TableColumn(table, SWT.NONE);
			column[0].setText(tableHeadings[0]);
			layout.addColumnData(new ColumnWeightData(1, true));
	
			column[1] = new TableColumn(table, SWT.NONE);
			column[1].setText(tableHeadings[1]);
	
			table.setLayout(layout);
	
			setColumnProperties(tableHeadings);
			setLabelProvider(new ReturnTypeTableLabelProvider());
			//set the custom content provider (default is array content provider)
			setContentProvider(new ReturnTypeTableContentProvider());
			//"poke" the vector into the input of the viewer
			setInput(returnTypeVector);
		}
	
		public void init() {
		}
		
		/**
		 * Returns 0 whatever rows are actually selected.
		 */
		public int getSelectedRow() {
			return 0;
		}

	}	
	/**
	 * Builds one label-and-field row each for SQL type, length, unit, precision and scale. The
	 * bit-data checkbox row is added only when editor.isUNO() is true; otherwise kBitData stays
	 * null.
	 */
	protected Composite createReturnScalarGUI(Composite parent){

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.FILL;
		gd1.verticalAlignment = GridData.FILL;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.widthHint = 200;
		gd1.heightHint = 250;

		Composite scalarComposite =  factory.createComposite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		
		scalarComposite.setLayout(gridLayout);
		scalarComposite.setLayoutData(gd1);
	
		//create scalar datatype section
		createSqlType(scalarComposite);
		
		//create scalar length section
		createLength(scalarComposite);

		//create scalar unit section
		createUnit(scalarComposite);

		// create scalar precision section
		createPrecision(scalarComposite);

		//create scalar scale section
		createScale(scalarComposite);
		
		if(editor.isUNO())
			createkBitData(scalarComposite);
		
		factory.paintBordersFor(scalarComposite);
		
		return scalarComposite;

	}
 
	public void copyReturnTypeDataToPanel(DB2UserDefinedFunction initUDF) {
		
		// Every field is cleared first, so values from an earlier load do not survive when the new
		// type lacks length, unit, precision or scale.
		setTLengthText("");
		setCUnitSelectedItem("");
		setTPrecisionText("");
		setTScaleText("");
		setBitDataSelected(false);
		
		if (initUDF.getFunctionType().equals("S")) {
			Parameter returnParameter = initUDF.getReturnScalar();
			
			// If the return scalar has no data type, only the cleared fields remain and the SQL
			// view-only check below is skipped.
			DataType dataType = returnParameter.getDataType();
			if (dataType!=null) {
				ParameterType paramType = ParameterUtil.determineParameterType(editor.getDatabaseDefinition(), dataType);
				if (paramType != null) {
					setDataTypeSelectedItem(paramType);
					// Bit data is shown only when the type supports it and the editor is UNO,
					// since kBitData exists only on UNO.
					if (paramType.isForBitDataRequired()  && editor.isUNO()) {
						setBitDataSelected(paramType.isForBitData());
						if (paramType.isForBitData()) {
							// The checkbox already conveys bit data, so the suffix is cut from the
							// type text. For example, "CHAR FOR BIT DATA" finds the suffix at
							// index 4 and leaves "CHAR".
							int loc = tDatatypeSQL.getText().indexOf(" FOR BIT DATA");
							if (loc != -1) {
									tDatatypeSQL.setText(tDatatypeSQL.getText().substring(0,loc));
							}
						}
					}
				}
				
				// Length, precision and scale are checked independently, so a type may fill any
				// combination of them. Precision is read from the parameter, while length and
				// scale come from the data type.
				if (ParameterUtil.isLengthRequired(dataType))
					setTLengthText(new Integer(ParameterUtil.getLength(dataType)).toString());
				if (ParameterUtil.isPrecisionRequired(dataType))
					setTPrecisionText(new Integer(ParameterUtil.getPrecision(returnParameter)).toString());
				if (ParameterUtil.isScaleRequired(dataType))
					setTScaleText(new Integer(ParameterUtil.getScale(dataType)).toString());
				// For types with a magnitude, the length and unit pair overwrites any length
				// written above. Single-letter codes B, K, M and G map to localized unit labels;
				// any other string is shown as is. For example, {"2","M"} gives length "2" and the
				// MBYTE label.
				if (ParameterUtil.isMagnitudeRequired(editor.getDatabaseDefinition(), dataType)) {
					String[] lengthWithMultiplier = ParameterUtil.getLengthWithMultipler(dataType);
					String lengthStr = lengthWithMultiplier[0];
					String multStr = lengthWithMultiplier[1];
					if (multStr.length() == 1) {
						if (multStr.equals("B"))
							multStr = RoutinesCoreMessages.PARAMETER_MAGNITUDE_BYTE;
						else if (multStr.equals("K"))
							multStr = RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE;
						else if (multStr.equals("M"))
							multStr = RoutinesCoreMessages.PARAMETER_MAGNITUDE_MBYTE;
						else if (multStr.equals("G"))
							multStr = RoutinesCoreMessages.PARAMETER_MAGNITUDE_GBYTE;
					}
					setTLengthText(lengthStr);
					setCUnitSelectedItem(multStr);
				}
				
				// getKLocator returns null in this class, so this branch is skipped unless a
				// subclass overrides it.
				if(getKLocator()!=null && initUDF.getReturnScalar().isLocator())
					setKLocatorSelected(initUDF.getReturnScalar().isLocator());
				
				// disable the return type UI
				if (lang.equalsIgnoreCase("SQL"))
					setViewOnly();
			}	
		} else {

			// The table case clears the old rows, then appends one row per result column in list
			// order.
			removeAllReturnColumns();

			RoutineResultTable theTable = initUDF.getReturnTable();
			if( theTable != null){ 
			
				List colList = theTable.getColumns();
				if(colList != null) {
					
					// A single array is reused for every column. This works because
					// addRowToReturnColumn copies both entries into a new Vector.
					Object[] row = (Object[])null;
					row = new Object[2];
	
					Iterator colIter = colList.iterator();
					while(colIter.hasNext()) {
						Column col = (Column)colIter.next();
						row[0] = col.getName();
						row[1] = col;
						addRowToReturnColumn(row);
					}
				}
			}
		}
	}
	
	/**
	 * Disables the checkbox and makes every scalar text field non-editable, skipping any widget
	 * that was not created. The table panel is not affected.
	 */
	public void setViewOnly(){
		bViewOnly = true;
		if (kBitData!=null)
			kBitData.setEnabled(false);
		if (tLengthSQL!=null)
			tLengthSQL.setEditable(false);
		if (tPrecisionSQL!=null)
			tPrecisionSQL.setEditable(false);
		if (tScaleSQL!=null)
			tScaleSQL.setEditable(false);		
		if (tDatatypeSQL!=null)
			tDatatypeSQL.setEditable(false);		
		if (tUnitSQL!=null)
			tUnitSQL.setEditable(false);		
	}
	
	/**
	 * Each create method adds a left-aligned label in the first column and a single-line text
	 * field spanning the remaining two.
	 */
	protected void createSqlType(Composite parent) {

		lSqlType = factory.createLabel(parent, RoutinesCoreMessages.MAPVIEW_SQL, SWT.LEFT );
		tDatatypeSQL = factory.createText(parent, "", SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tDatatypeSQL.setLayoutData(gridData);
	}
	
	
	protected void createLength(Composite parent) {
		lLength = factory.createLabel(parent, RoutinesCoreMessages.MAPVIEW_LENGTH, SWT.LEFT);
		tLengthSQL = factory.createText(parent, "", SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tLengthSQL.setLayoutData(gridData);
	}

	
	protected void createUnit(Composite parent) {

		lUnit = factory.createLabel(parent, RoutinesCoreMessages.MAPVIEW_UNIT, SWT.LEFT);
		tUnitSQL = factory.createText(parent, "", SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tUnitSQL.setLayoutData(gridData);
	}
	
	
	protected void createPrecision(Composite parent) {
	
		lPrecision = factory.createLabel(parent, RoutinesCoreMessages.MAPVIEW_PRECISION, SWT.LEFT);
		tPrecisionSQL = factory.createText(parent, "", SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tPrecisionSQL.setLayoutData(gridData);
	}

	
	protected void createScale(Composite parent) {
	
		lScale = factory.createLabel(parent, RoutinesCoreMessages.MAPVIEW_SCALE, SWT.LEFT);
	
		tScaleSQL = factory.createText(parent, "", SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tScaleSQL.setLayoutData(gridData);
	}
	
	protected void createkBitData(Composite parent) {
	
		// An empty label fills the first column so that the checkbox lines up with the text
		// fields.
		factory.createLabel(parent, "", SWT.LEFT);
	
		kBitData = factory.createButton(parent, RoutinesCoreMessages.MAPVIEW_BITDATA, SWT.CHECK);
		// The checkbox starts disabled; its selection only reflects the model value.
		kBitData.setEnabled(false);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		kBitData.setLayoutData(gridData);
	
	}

	public TableViewer getTable() {
		return returnTypeTable;
	}
	
	/**
	 * The refresh is skipped when the table has not been built yet; the cleared vector is then
	 * shown once the viewer is created.
	 */
	public void removeAllReturnColumns() {
		returnTypeVector.clear();

		if (returnTypeTable != null)
			returnTypeTable.refresh();
	}
	
	public ParameterType getScalarReturnType() {
		// Always returns null here.
		return null;
	}
	
	public ParameterType getScalarCastFromType() {
		return selectedCastType;
	}
	
	/**
	 * The row must have at least two elements. Only the first two are copied into a new Vector,
	 * which is appended to the end of the list.
	 */
	public void addRowToReturnColumn(Object[] row) {
		
		Vector v = new Vector(2);
		v.add(row[0]);
		v.add(row[1]);

		returnTypeVector.add(returnTypeVector.size(), v);

		if (returnTypeTable != null)
			returnTypeTable.refresh();
	}

	// table content provider
	class ReturnTypeTableContentProvider implements IStructuredContentProvider {
	
		public Object[] getElements(Object input) {
			// The input must be the Vector set in ReturnTypeTable; each returned element is one
			// row Vector.
			return ((Vector) input).toArray();
		}
		
		public void dispose() {}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	}
	
	// table label provider
	class ReturnTypeTableLabelProvider extends LabelProvider	implements ITableLabelProvider {

		/**
		 * Column 0 shows the stored name and column 1 shows the Column's data type formatted as a
		 * qualified SQL type name. Any other index shows an empty string.
		 */
		public String getColumnText(Object object, int columnIndex) {

			String text = "";
			if (columnIndex == 0) {
				text = (String)((Vector)object).elementAt(0);
			} else if (columnIndex == 1) {
				Column col = (Column)((Vector)object).elementAt(1);
				text = RoutineParameterUtil.createQualifiedSqlTypeName(col.getDataType());
			}
			return text;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	public  void refreshSection() {
		// Listeners come off before the panel is refilled and go back on at the end, so the
		// programmatic updates do not look like user edits.
		removeListeners();
		DB2UserDefinedFunction theUDF = (DB2UserDefinedFunction) editor.getRoutine();	
		copyReturnTypeDataToPanel(theUDF);
		if (theUDF.getFunctionType().equals("S")){
			// Each page is rebuilt only if missing; the constructor normally creates both.
			if (scalarComposite==null)
				scalarComposite = createReturnScalarGUI(pageBook);
			pageBook.showPage(scalarComposite);
		}else {
			if (tableComposite==null)
				tableComposite = createReturnTableGUI(pageBook);
			pageBook.showPage(tableComposite);		
		}
		composite.layout(true);
		
		addListeners();

	}
	
	/**
	 * Empty hooks, so by default the refresh bracket has no effect.
	 */
	public void addListeners(){ 		
	}

	public void removeListeners(){ 	
	}
	
public 	boolean isViewOnly(){
	return bViewOnly;
}

	// get control data

	public String getTLengthText() {return (tLengthSQL != null) ? tLengthSQL.getText().trim() : null;}
	public String getTPrecisionText() {return (tPrecisionSQL != null) ?  tPrecisionSQL.getText().trim() : null;}
	public String getTScaleText() {return (tScaleSQL != null) ? tScaleSQL.getText().trim() : null;}
	public Object getCUnitSelectedItem() {return (tUnitSQL != null) ?  tUnitSQL.getText() : null;}
	/**
	 * Always returns null here.
	 */
	public Object getCUnitCastSelectedItem() {return null;}	
	public boolean isKBitDataSelected() {return (kBitData != null) ?  kBitData.getSelection() : false;}
	
	public boolean isKLocatorSelected() {return (kLocator != null) ? kLocator.getSelection() : false;}

	// set control data
	public void setDataTypeSelectedItem(Object item) {
		// The item must be a ParameterType. Its string form is cut at the first "(", so
		// "DECIMAL(10,2)" is shown as "DECIMAL".
		if (tDatatypeSQL != null) {
			String typeName = ((ParameterType)item).toString();
			tDatatypeSQL.setText(getNameWithoutAttributes(typeName));
		}
	}
	/**
	 * A null argument leaves the field unchanged, which is why copyReturnTypeDataToPanel clears
	 * fields with "" and not null.
	 */
	public void setCUnitSelectedItem(String text) {if (text != null && tUnitSQL != null ) tUnitSQL.setText(text);}
	public void setTLengthText(String text) {if (text != null && tLengthSQL != null ) tLengthSQL.setText(text);}
	
	public void setTPrecisionText(String text) {if (text != null && tPrecisionSQL != null) tPrecisionSQL.setText(text);}
	public void setTScaleText(String text) {if (text != null && tScaleSQL != null) tScaleSQL.setText(text);}
	public void setBitDataSelected(boolean selected) {if (kBitData != null) kBitData.setSelection(selected);}
	
	/**
	 * Returns null in this class, which disables the locator branch in copyReturnTypeDataToPanel.
	 */
	public Object getKLocator() {return null;}
	public void setKLocatorSelected(boolean selected) {if (kLocator != null)  kLocator.setSelection(selected);}
	
	public boolean isPanelDirty() {
		// Always reports dirty, whatever has been edited.
		return true;
	}
	
	public DB2UserDefinedFunction getRlUDF () {
		return (DB2UserDefinedFunction) editor.getRoutine();
	}

	public String getNameWithoutAttributes(String typeName) {
		// keep only the type name before the first opening parenthesis
		StringTokenizer tokenizer = new StringTokenizer(typeName, "(", false);
		// StringTokenizer skips leading delimiters, so "(x)" yields "x)". A string made up only of
		// "(" has no tokens and is returned unchanged.
		if (tokenizer.hasMoreTokens()) {
			return tokenizer.nextToken();
		} else {
			return typeName;
		}
	}
}
