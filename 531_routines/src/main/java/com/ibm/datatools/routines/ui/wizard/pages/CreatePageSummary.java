/*
 * Builds a wizard page that stacks, in one grid column, a two-column summary table, a parameter
 * label, a parameter table and a button panel. Subclasses supply the entry keys, the value for
 * each key, the parameter table, the button panel and the routine parameters. Keys are fetched
 * once in createControl. Values are recomputed into the values map each time the page is shown,
 * and the content provider reads them back on refresh. traceSummaryInfo writes the same entries,
 * plus each parameter's name and type, to the trace when wizard tracing is on.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Base class for wizard summary pages. Subclasses supply the summary
 * entries through createKeys() and their values through getUpdatedValue().
 */
public abstract class CreatePageSummary extends WizardPage {

	protected Composite control;
	protected Button btnShowSQL;
	protected Table paramTable;
	protected Label lblParameters;
	protected SummaryTable sumtab;

	/**
	 * Ordered summary keys; their order is the row order of the summary table and of the trace
	 * output. Replaced by createKeys() in createControl and, when empty, in traceSummaryInfo.
	 */
	protected Vector keys = new Vector();
	/**
	 * Maps each key to its latest value from getUpdatedValue; only updateValues fills it, so rows
	 * show an empty value until the page is first made visible.
	 */
	protected Hashtable values = new Hashtable();

	public CreatePageSummary(String name) {
		super(name);
	}

	/**
	 * Returns the ordered summary keys; called from createControl and, when keys is empty, from
	 * traceSummaryInfo.
	 */
	public abstract Vector createKeys();
	public abstract Table getParamTable(Composite parent);

	/**
	 * Returns the value shown for one key; a null result is stored and shown as a single space.
	 */
	protected abstract Object getUpdatedValue(Object key);

	protected abstract Composite createButtom(Composite parent);

	public void createControl(Composite parent) {
		// Clearing first means values from an earlier creation do not appear before updateValues
		// runs again.
		values.clear(); // reset summary information

		// Keys must be in place before SummaryTable is built, because its constructor sets them as
		// the viewer input.
		keys = createKeys();
		control = new Composite(parent, SWT.NULL);

		GridLayout gridLayout = new GridLayout();
		control.setLayout(gridLayout);

		GridData gridData = null;
		
		gridData = new GridData();
		// A 1-pixel width hint keeps the table's preferred width from widening the page, while the
		// grab flags still let it fill the available space; the 100-pixel height hint sets its
		// preferred height.
		gridData.widthHint = 1;
		gridData.heightHint = 100;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		sumtab = new SummaryTable(control);
		sumtab.getTable().setLayoutData(gridData);

		//Label for the parameter table
		gridData = new GridData();
		lblParameters = new Label(control, SWT.LEFT);
		lblParameters.setText(RoutinesMessages.SP_CREATE_PARAMETER_LABEL);
		lblParameters.setLayoutData(gridData);

		this.setControl(control);	
		createParamTable();
	}

	protected void updateValues() {
		Object key = null;
		Object value = null;

		// Walks keys in order and asks the subclass for each current value.
		for (int i = 0; i < keys.size(); i++) {
			key = keys.elementAt(i);
			value = getUpdatedValue(key);
			if (value == null) {
				// Hashtable does not accept null values, so a missing value is stored as a single
				// space instead.
				value = new String(" "); //$NON-NLS-1$
			}
			values.put(key, value);
		}
	}

	/**
	 * Returns the control - overrides WizardPage
	 */
	public Control getControl() {
		return control;
	}

	/**
	 * Adds the subclass's parameter table and button panel under the parameter label in the page's
	 * one-column grid; the table fills and grabs space like the summary table, while the button
	 * panel sits at the bottom and stretches horizontally.
	 */
	protected void createParamTable() {
		Composite control = (Composite) getControl();
		
		paramTable = getParamTable(control);
		GridData gridData = null;

		gridData = new GridData();
		gridData.widthHint = 1;
		gridData.heightHint = 100;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;		
		paramTable.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		// createButtom receives the page composite, and its result gets GridData here.
		Composite buttonPanel = createButtom(control);
		buttonPanel.setLayoutData(gridData); 
	}

	/**
	 * TableViewer over the summary rows, built with the current keys as input, with two resizable
	 * 225-pixel columns for the entry name and its value.
	 */
	class SummaryTable extends TableViewer {
		Table table;
		String[] columnLabels =	{
				RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_VARIABLE,
				RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_VALUE};
		TableColumn[] column;

		public SummaryTable(Composite parent) {
			super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL));
			table = getTable();
			table.setLinesVisible(true); //draw lines
			table.setHeaderVisible(true);//draw labels
			
			GridData gdTable = new GridData();
			gdTable.widthHint = 1;
			gdTable.heightHint = 1;
			gdTable.horizontalAlignment = GridData.FILL;
			gdTable.verticalAlignment = GridData.FILL;
			gdTable.grabExcessHorizontalSpace = true;
			gdTable.grabExcessVerticalSpace = true;		
			table.setLayoutData(gdTable);
					
			TableLayout layout = new TableLayout();
			column = new TableColumn[2];
			int mywidth = 225;
			// One ColumnPixelData per column, added in the same order as the TableColumns so the
			// layout widths line up with the columns.
			for (int i = 0; i < 2; i++) {
				layout.addColumnData(new ColumnPixelData(mywidth, true));
				column[i] = new TableColumn(table, SWT.NONE);
				column[i].setText(columnLabels[i]);
			}
			table.setLayout(layout);
			setColumnProperties(columnLabels);
			setLabelProvider(new SummaryTableLabelProvider());
			setContentProvider(new SummaryTableContentProvider());
			setInput(keys);
		}

		public int getSelectedRow() {
			return 0;
		}
	}

	class SummaryTableContentProvider implements IStructuredContentProvider {
		/**
		 * Builds one row per key, in key order, as a two-element Vector of the key and its current
		 * value from values, which may be null before updateValues has run. Example: keys [A, B]
		 * with only A mapped to x gives rows [A, x] and [B, null].
		 */
		public Object[] getElements(Object input) {
			Vector keys = (Vector) input;
			Vector data = new Vector();
			for (int i = 0; i < keys.size(); i++) {
				Object o1 = keys.get(i);
				Object o2 = values.get(o1);
				Vector elem = new Vector();
				elem.add(o1);
				elem.add(o2);
				data.add(elem);
			}
			return data.toArray();
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	class SummaryTableLabelProvider
		extends LabelProvider
		implements ITableLabelProvider {

		public SummaryTableLabelProvider() {
		}

		/**
		 * Reads the cell from the row Vector by column index, 0 for the key and 1 for the value; a
		 * null element or a null toString result is shown as an empty string.
		 */
		public String getColumnText(Object object, int columnIndex) {
			String text;
			Object o = ((Vector) object).get(columnIndex);

			if (o != null) {
				text = o.toString();
			} else {
				text = ""; //$NON-NLS-1$
			}
			if (text == null) {
				text = ""; //$NON-NLS-1$
			}

			return text;
		}

		public Image getColumnImage(Object arg0, int arg1) {
			return null;
		}
	}
	/**
	 * Flip the visibility of this control; the summary values are
	 * recomputed each time the page becomes visible.
	 * @param flag true=visible, false=invisible
	 */
	public void setVisible(boolean flag) {
		// Values are refreshed only when the page is shown, before the table is re-read, so the
		// summary reflects choices made on earlier pages.
		if (flag) {
			updateValues();
			sumtab.setInput(keys);
			sumtab.refresh();

			/* flush out the control */
			((Composite) getControl()).layout();
		}
		super.setVisible(flag);
	}
	/**
	 * Returns whether this page is complete
	 */
	public boolean validatePage() {
		boolean pass = true;
		
		return pass;
	}
	
	/**
	 * Traces the summary page details and the routine parameters
	 * when wizard tracing is enabled.
	 */
	public void traceSummaryInfo()
	{
		TraceManager traceManager = RoutinesPlugin.getTraceManager();

		// Nothing is computed unless the wizards trace category is enabled.
		if( traceManager.isTraceable( "wizards" ))
		{
			// Keys may still be empty if the page control was never created, so they are fetched
			// here before values are recomputed.
			if( keys.size() == 0 )
			{
				keys = createKeys();
			}
			updateValues();
			String thisClass = this.getClass().getName();
			String thisMethod = "traceSummaryInfo()";
			StringBuffer summary = new StringBuffer( 250 );
			Object key = null;

			for(int i = 0; i < keys.size(); i++)
			{
				key = keys.elementAt( i );
				// Each entry becomes a line of a tab, the key, a tab and "= " followed by its
				// value.
				summary.append("\n\t").append(key).append("\t= ").append(values.get(key));
			}
			
			Iterator parmIter = getRoutineParameters().iterator();
			// The Parameters heading is written only when there is at least one parameter.
			if( parmIter.hasNext() )
			{
				summary.append("\n\n\t").append("Parameters:");
			}
			while( parmIter.hasNext() )
			{
				Parameter parm = (Parameter) parmIter.next();
				summary.append("\n\t").append(parm.getName()).append(' ').append(parm.getDataType().getName());
				DataType dt = parm.getDataType();
				
				// Character string types add their subtype name, then the encoding scheme name for
				// zSeries types or the CCSID for iSeries types; other types stop at the type name.
				if( parm.getDataType() instanceof CharacterStringDataType )
				{
					CharacterStringDataType csdt = (CharacterStringDataType) dt;
					if( csdt instanceof ZSeriesCharacterSet )
					{
						ZSeriesCharacterSet zsdt = (ZSeriesCharacterSet)csdt;
						summary.append(' ').append(zsdt.getSubtype().getName());
						summary.append(' ').append(zsdt.getEncodingScheme().getName());
					}
					else if( csdt instanceof ISeriesCharacterSet )
					{
						ISeriesCharacterSet isdt = (ISeriesCharacterSet)csdt;
						summary.append(' ').append(isdt.getSubtype().getName());
						summary.append(' ').append(isdt.getCcsid());
					}
				}
			}
			traceManager.info( summary.toString() );
			traceManager.exiting( thisClass, thisMethod );
		}
	} 	
	
	/**
	 * Supplies the routine parameters listed by traceSummaryInfo; each element is cast to
	 * Parameter.
	 */
	protected abstract EList getRoutineParameters();
}
