package com.ibm.datatools.routines.xmludf.ui.wizard.column;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.pages.XMLUdfCreatePageColumnDefinition;

/**
 * The result columns of an XML table function (name, data type, XPath relative to the row element), on
 * the column definitions page (Add and Change open the column dialog XMLUdfMapView, which offers the
 * next column path of an imported document) and read-only on the summary page. Its index is the number
 * of columns defined since the document's paths were imported: the dialog prefills the path at that
 * index. Written from its callers in xmludf.ui.wizard; it was in no part.
 */
public class XMLUdfColumnGUI extends AColumnGUI {

	private static final int COLUMN_TABLE_MODE = 7;

	private XMLUdfCreatePageColumnDefinition page;
	private int index;

	/** The summary page's read-only table. */
	public XMLUdfColumnGUI(Composite parent, int style, Object udf, int os, String language, int mode,
			RoutineParameterUtil params) {
		super(parent, style, udf, os, language, mode, params);
	}

	/** The column definitions page's table with its buttons. */
	public XMLUdfColumnGUI(Composite parent, int style, Object udf, int mode, RoutineParameterUtil params,
			XMLUdfCreatePageColumnDefinition page) {
		super(parent, style, udf, -1, "SQL", mode, params); //$NON-NLS-1$
		this.page = page;
	}

	/** The wizard of the column definitions page (null for the summary's table). */
	public XMLUdfCreateWizard getParent() {
		return page == null ? null : (XMLUdfCreateWizard) page.getWizard();
	}

	public void setUdf(Object udf) {
		theObject = udf;
	}

	public int getIndex() {
		return index;
	}

	public void addIndex() {
		index++;
	}

	public void resetIndex() {
		index = 0;
	}

	/** After the columns were read from a definitions file: the next imported path follows them. */
	public void setRow(int rows) {
		index = rows;
		if (partTable != null) {
			setButtonState();
		}
	}

	/** Empties the table (a new document was imported). */
	public void removeColDefns() {
		vParameter.removeAllElements();
		index = 0;
		if (partTable != null) {
			partTable.refresh();
			setButtonState();
		}
	}

	protected void addButtonEvent() {
		DatabaseDefinition dbDef = getDatabaseDefinition();
		RoutineParameter param = new RoutineParameter(dbDef, "SQL", COLUMN_TABLE_MODE); //$NON-NLS-1$
		param.setNewParameter(true);
		int selected = partTable.getTable().getSelectionIndex();
		int position = selected >= 0 ? selected : vParameter.size() - 1;
		openColumnDialog(param, position, true, dbDef);
	}

	protected void changeButtonEvent() {
		int selected = partTable.getTable().getSelectionIndex();
		if (selected < 0 || selected >= vParameter.size()) {
			return;
		}
		openColumnDialog((RoutineParameter) vParameter.get(selected), selected, false, getDatabaseDefinition());
	}

	protected void removeButtonEvent() {
		super.removeButtonEvent();
		if (page != null) {
			page.setComplete(vParameter.size() > 0);
		}
	}

	private void openColumnDialog(RoutineParameter param, int position, boolean add, DatabaseDefinition dbDef) {
		XMLUdfMapView view = new XMLUdfMapView(vParameter, param, position, parent.getShell(), mode, theOS,
				theObject, lang, this, add, dbDef);
		view.open();
		partTable.refresh();
		if (page != null) {
			page.setComplete(vParameter.size() > 0);
		}
	}

	private DatabaseDefinition getDatabaseDefinition() {
		XMLUdfCreateWizard wizard = getParent();
		return wizard == null ? null : ConnectionProfileUtility.getDatabaseDefinition(wizard.getConnectionProfile());
	}

	protected int getTableColumnCount() {
		return 3;
	}

	protected String[] getTableHeadings() {
		return new String[] { NewXMLUDFWizard.XML_FIELD_DEF_COLUMN_NAME, NewXMLUDFWizard.XML_COLUMN_PAGE_HEADING_DATA_TYPE,
				NewXMLUDFWizard.XML_FIELD_DEF_COLUMN_XPATH };
	}

	protected int[] getTableColumnWeights() {
		return new int[] { 30, 30, 40 };
	}

	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter param = (RoutineParameter) element;
		switch (columnIndex) {
		case 0:
			return param.getSqlName();
		case 1:
			return param.getSqlTypeName();
		case 2:
			return param.getRelPath();
		default:
			return ""; //$NON-NLS-1$
		}
	}

	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}
}
