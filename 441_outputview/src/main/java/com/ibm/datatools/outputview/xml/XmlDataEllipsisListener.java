package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.data.extensions.listeners.DefaultEllipsisListener;
import com.ibm.datatools.data.extensions.listeners.IEllipsisListener;
import com.ibm.datatools.data.extensions.samplecontent.DB2ResultSetLabelProvider;
import com.ibm.datatools.data.extensions.samplecontent.DB2TableViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;

public class XmlDataEllipsisListener implements IEllipsisListener {

	private Object row;
	private int column;
	private TableViewer tableViewer;

	public XmlDataEllipsisListener() {}

	/**
	 * creates a new XmlDataEllipsisListener and caches values needed for
	 * handling an ellipsis.
	 */
	public XmlDataEllipsisListener(final TableViewer viewer, final Object element, final int columnIndex) {
		init(viewer, element, columnIndex);
	}

	/**
	 * Does nothing as this is not used.
	 */
	public void widgetDefaultSelected(final SelectionEvent evt) {
		//Do nothing
	}

	/**
	 * Called when the ellipsis is selected. This method first checks if the
	 * data is an XML type. If data is not an XML type, the default ellipsis
	 * listener is used to be handled. Otherwise, the data is displayed in the
	 * XML editor.
	 */
	public void widgetSelected(final SelectionEvent evt) {
		IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
		String columnText = null;
		if(labelProvider instanceof DB2ResultSetLabelProvider){
			Object resultRowIndex = row;
			DB2ResultSetLabelProvider db2rslp = ((DB2ResultSetLabelProvider)labelProvider);
		  	if(tableViewer instanceof DB2TableViewer){
		  		Integer sortedRows[] = (Integer[]) ((DB2TableViewer)tableViewer).getSortedResult();
		  		if(sortedRows != null && row != null && row instanceof Integer){
		  			// The viewer may show rows in sorted order, so the displayed row index is
		  			// mapped back to its position in the underlying result before the column text
		  			// is read.
		  			resultRowIndex = sortedRows[((Integer)row).intValue()];
		  		}
		  	} 
		  	
			columnText = db2rslp.getEntireColumnText(resultRowIndex, column);
//		  	check also for binary values that look like XML
			if(db2rslp.isXMLColumn(column) || isXMLData(db2rslp.getEntireColumnText(resultRowIndex, column))){
				displayDataInXMLEditor(columnText);
			}else {
				displayDataUsingDefaultHandler(evt);
			}
		}else {
			// Without the DB2 label provider, the row is expected to be a TableItem and only its
			// displayed cell text is checked and shown.
			columnText = ((TableItem) row).getText(column);
			if(isXMLData(columnText)){
				displayDataInXMLEditor(columnText);
			} else {
				displayDataUsingDefaultHandler(evt);
			}
		}
	}

	private void displayDataUsingDefaultHandler(final SelectionEvent evt) {
		// A new default listener is built from the same cached row, column and viewer, so non-XML
		// values are handled exactly as they would be without this listener.
		DefaultEllipsisListener defaultEllipsisListener = new DefaultEllipsisListener(tableViewer, row, column);
		defaultEllipsisListener.widgetSelected(evt);
	}

	private void displayDataInXMLEditor(final String columnText) {
		IEditorDescriptor editor = null;
		// The editor registered for the .xml file name is looked up, and its id is passed on when
		// the temporary file is created.
		editor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("tmp.xml");
		String id = editor.getId();
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream(columnText.getBytes().length);
			// The text is encoded as UTF-8 and the temporary file is created with the same
			// encoding, so non-ASCII characters keep their values.
			OutputStreamWriter outStrmWriter = new OutputStreamWriter(outStream, "UTF-8");
		    outStrmWriter.write(columnText);
			outStrmWriter.close();
			
			IFile tempFile = SQLXUtility.createTempFileResourceInWorkspace(outStream.toString("UTF-8"), "tmp", ".xml", id, "UTF-8");
			
			EclipseShell.getInstance().openFileWithDefaultEditor(tempFile.getLocation().toFile(), null);
		}catch(Exception e){
			System.out.println(e.toString());
			MessageDialog.openError(tableViewer.getControl().getShell(), "XML Editor", e.toString());
		}
	}

	protected boolean isXMLData(final String data) {
		XMLResultParser xmlParser = new XMLResultParser(data);
		Document doc = xmlParser.parse();
		// The data counts as XML only if the parser returns a document.
		if(doc != null){
			return true;
		}
		return false;
	}

	/**
	 * Does nothing as this is not used.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		//Do nothing
	}

	/**
	 * Sets the row, TableViewer, and column index referenced for lazy loading.
	 * 
	 * @param viewer
	 * @param element
	 * @param columnIndex
	 */
	public void init(final TableViewer viewer, final Object element, final int columnIndex) {
		tableViewer = viewer;
		row = element;
		column = columnIndex;
	}
}
