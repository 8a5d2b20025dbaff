/*
 * Shows index key rows from a context map in an SWT table whose columns are described by two XML
 * configurations read from the widget info. create builds the table, parses CONFIGURATION1 into
 * the simple column lists and CONFIGURATION2 into the extended ones, and pairs each display column
 * with the data key it reads. initialize needs create to have run first: it clears the table, uses
 * the "db2zos.indexkeys" data set if it has rows and otherwise "db2zos.indexkeytargets", builds
 * columns from the matching configuration and adds one row per data item. autoAdaptWidth then
 * sizes every column to fit its header and cell text, and dispose removes the key listener added
 * in create.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.ColumnFilter;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.ColumnInfo;
import com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A pod to display INDEXKEYS data set. This pod is specially designed for 
 * INDEXKEYS data set, with only some specific properties visible.
 */
public class IndeKeysWidget implements IPodWidget
{
    /**
     * Class name passed to the trace logger together with each method's METHODNAME.
     */
    private static String CLASSNAME = IndeKeysWidget.class.getName();
    private KeyListener keyListener = null;
    /**
     * Each ColumnInfo list is filled in step with its ColumnDataInfo list, so index i in both
     * describes the same column; initialize relies on this when it reads the data key for cell i.
     */
    private List<ColumnInfo> simpleIndexKeyColumns = null;
    private List<ColumnDataInfo> simpleColumnDataList = null;
    private List<ColumnInfo> extendedIndexKeyColumns = null;
    private List<ColumnDataInfo> extendedColumnDataList = null;
    /**
     * Null until create runs; every method checks it before use.
     */
    private Table table = null;

    @Override
    public void clear()
    {
        // Columns are disposed as well as rows, so that initialize can rebuild a column set that
        // may differ between the simple and extended configurations.
        if (table != null)
        {
            table.removeAll();
            TableColumn[] columns = table.getColumns();

            for (TableColumn column : columns)
            {
                column.dispose();
            }
        }
    }

    @Override
    public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener)
    {
        final String METHODNAME = "public void create(....)";
        this.keyListener = keyListener;       
        table = new Table(parent, SWT.FLAT | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
        table.setHeaderVisible(true);
        toolkit.adapt(table);
        // The same listener is kept in the field so that dispose can remove it.
        table.addKeyListener(keyListener);
        try
        {
            // The column lists are created before parsing, so they are empty rather than null when
            // widgetInfo is null or parsing fails. The data lists stay null in those cases, which
            // makes initialize return early.
            simpleIndexKeyColumns = new ArrayList<ColumnInfo>();
            extendedIndexKeyColumns = new ArrayList<ColumnInfo>();
            if (widgetInfo != null)
            {
                // Expected to be XML whose Column elements give key, messageKey, width and
                // optional color, filter and alignment attributes, plus an optional Font child.
                String xml = widgetInfo.getPropertyByName("CONFIGURATION1");
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // the configuration needs no external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                InputSource source = new InputSource(new StringReader(xml));
                Document doc = builder.parse(source);
                Element root = doc.getDocumentElement();
                simpleColumnDataList = new ArrayList<ColumnDataInfo>();
                // getElementsByTagName returns all descendant Column elements in document order,
                // so that order becomes the table's column order.
                NodeList nodes = root.getElementsByTagName("Column");
                if (nodes != null && nodes.getLength() > 0)
                {
                    int count = nodes.getLength();

                    for (int i = 0; i < count; ++i)
                    {
                        Element e = (Element) nodes.item(i);
                        ColumnInfo c = new ColumnInfo();
                        ColumnDataInfo cd = new ColumnDataInfo();
                        // DOM getAttribute returns an empty string, not null, when the attribute
                        // is absent.
                        cd.key = e.getAttribute("key");
                        c.messageKey = e.getAttribute("messageKey");
                        c.width = e.getAttribute("width");
                        String value = e.getAttribute("color");

                        if (!Utility.isEmptyString(value))
                        {
                            c.color = PodWidgetFactory.genColor(value);
                        }

                        NodeList ns = e.getElementsByTagName("Font");

                        if (ns != null && ns.getLength() > 0)
                        {
                            // Only the first Font element of a column is used.
                            Element fe = (Element) ns.item(0);
                            c.font = new FontInfo();
                            c.font.load(fe);
                        }

                        String filter = e.getAttribute("filter");

                        if (!Utility.isEmptyString(filter))
                        {
                            // The filter attribute names a class that is loaded by reflection and
                            // built with its no-argument constructor. A bad name throws, and the
                            // catch below then ends parsing of the remaining columns and of the
                            // second configuration.
                            cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
                        }

                        // ColumnInfo keeps its default alignment when the attribute is absent.
                        if (e.hasAttribute("alignment"))
                            c.alignment = e.getAttribute("alignment");

                        // Both entries are added in the same iteration, which keeps the two lists
                        // index-aligned.
                        simpleColumnDataList.add(cd);
                        simpleIndexKeyColumns.add(c);
                       
                    }
                }

                
                //for index keytargets
                String xml1 = widgetInfo.getPropertyByName("CONFIGURATION2");
                // The builder from the first parse is reused for the second document.
                InputSource source1 = new InputSource(new StringReader(xml1));
                Document doc1 = builder.parse(source1);
                Element root1 = doc1.getDocumentElement();
                // This list is created only after CONFIGURATION1 parsed without error, so an
                // earlier failure leaves it null and initialize does nothing.
                extendedColumnDataList = new ArrayList<ColumnDataInfo>();
                NodeList nodes1 = root1.getElementsByTagName("Column");
                
                if (nodes1 != null && nodes1.getLength() > 0)
                {
                    int count = nodes1.getLength();

                    for (int i = 0; i < count; ++i)
                    {
                        Element e = (Element) nodes1.item(i);
                        ColumnInfo c = new ColumnInfo();
                        ColumnDataInfo cd = new ColumnDataInfo();
                        cd.key = e.getAttribute("key");
                        c.messageKey = e.getAttribute("messageKey");
                        c.width = e.getAttribute("width");
                        String value = e.getAttribute("color");

                        if (!Utility.isEmptyString(value))
                        {
                            c.color = PodWidgetFactory.genColor(value);
                        }

                        NodeList ns = e.getElementsByTagName("Font");

                        if (ns != null && ns.getLength() > 0)
                        {
                            Element fe = (Element) ns.item(0);
                            c.font = new FontInfo();
                            c.font.load(fe);
                        }

                        String filter = e.getAttribute("filter");

                        if (!Utility.isEmptyString(filter))
                        {
                            cd.filter = (ColumnFilter) Class.forName(filter).newInstance();
                        }

                        if (e.hasAttribute("alignment"))
                            c.alignment = e.getAttribute("alignment");

                        extendedColumnDataList.add(cd);
                        extendedIndexKeyColumns.add(c);
                       
                    }
                }

            }
        }
        catch (Throwable e)
        {
            // Any Throwable is caught and only traced when tracing is on; the table is still
            // returned, possibly with no parsed columns.
            if (Utility.isTraceEnabled())
                Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
        }

        return table;
    }

    @Override
    public void dispose()
    {
        // Only the listener is removed here; the table itself is not disposed by this method.
        if (keyListener != null && table != null)
            table.removeKeyListener(keyListener);
    }

    @Override
    public Control getControl()
    {
        return table;
    }

    @Override
    public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
    {
        final String METHODNAME = "public void initialize(...)";
        // Both configurations must have yielded at least one column, or the table is left
        // untouched, not even cleared.
        if (table == null || simpleColumnDataList == null || simpleColumnDataList.size() == 0 ||extendedColumnDataList==null|| extendedColumnDataList.size()==0)    
            return;
        try
        {
            // clear runs before the null context check, so a null context leaves a table with no
            // columns and no rows.
            clear();
            if (context == null)
                return;
            List<ColumnInfo> columns  = null;
            List<ColumnDataInfo> columnDataList = null;
            DataSet dataSet = null;
            DataSet simpleDataSet = (DataSet) context.get("db2zos.indexkeys");
            DataSet extendedDataSet = (DataSet) context.get("db2zos.indexkeytargets");
            // The simple data set takes precedence: if both sets have rows, only
            // "db2zos.indexkeys" is shown, and the extended set is used only when the simple one
            // is missing or empty.
            if(simpleDataSet!=null&&simpleDataSet.getItems().size()>0)
            {
               columns = simpleIndexKeyColumns;
               dataSet = simpleDataSet;
               columnDataList = simpleColumnDataList;
            }
            else if(extendedDataSet!=null&& extendedDataSet.getItems().size()>0)
            {
               columns = extendedIndexKeyColumns;
               dataSet = extendedDataSet;
               columnDataList = extendedColumnDataList;
            }
            else
                return;

            // Each column stores its position as data, starting from 0.
            if (columns != null && columns.size() > 0)
            {
                int index = 0;

                for (ColumnInfo c : columns)
                {

                    int cellStyle = SWT.LEFT;

                    // Alignment is compared trimmed and case-insensitively, so " right " gives
                    // SWT.RIGHT, and any other value, or none, gives SWT.LEFT.
                    if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("CENTER"))
                    {
                        cellStyle = SWT.CENTER;
                    }
                    else if (!Utility.isEmptyString(c.alignment) && c.alignment.trim().equalsIgnoreCase("RIGHT"))
                    {
                        cellStyle = SWT.RIGHT;
                    }

                    TableColumn column = new TableColumn(table, cellStyle);
                    column.setData(new Integer(index));
                    // Header text is looked up from the configured message key.
                    column.setText(Messages.getString(c.messageKey));
                    // A configured width is applied only when it is an integer, and autoAdaptWidth
                    // overwrites it after the rows are filled.
                    if (Utility.isInteger(c.width))
                    {
                        int w = Integer.parseInt(c.width);
                        column.setWidth(w);
                    }
                    index++;
                }
            }

            // columnCount can index columnDataList as well, because both lists were built in step.
            int columnCount = columns.size();
            List<Map<String, IData>> items = dataSet.getItems();

            for (Map<String, IData> item : items)
            {
                TableItem root = new TableItem(table, 0);

                for (int i = 0; i < columnCount; ++i)
                {
                    ColumnDataInfo info = columnDataList.get(i);
                    Property property = (Property) item.get(info.key);
                    // A missing property shows as an empty cell; otherwise the value is turned
                    // into text by string concatenation, so a null value shows as "null".
                    String v = property == null ? "" : property.getValue() + "";
                    // Each cell text is passed through Messages.getMessage before it is shown.
                    v = Messages.getMessage(v);
                    root.setText(i, v);
                }
            }
            // Runs after all rows exist so that the cell text is measured too.
            autoAdaptWidth();
        }
        catch (Throwable e)
        {
            // A failure part way through leaves the rows added so far in the table.
            if (Utility.isTraceEnabled())
                Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
        }
    }

    /**
     * Holds the item map key read for one column and the filter instance built from the
     * configuration.
     */
    private class ColumnDataInfo
    {
        public String key = "";
        public ColumnFilter filter = null;
    }
    
    private void autoAdaptWidth() 
    {
        // Padding in pixels added to every measured text width.
        final int SPACE = 20;
        if (table == null) return;
        
		// Get the current width of the table
		int w = table.getBounds().width - table.getBorderWidth()*2;
		w = w < 0 ? 0 : w;
		int[] widths = null;
		TableColumn[] columns = table.getColumns();
		widths = new int[columns.length];

		// The GC is used only to measure text with the table's font and is disposed once measuring
		// ends.
		GC gc = new GC(table.getDisplay());
		// First consider the title
		if (table.getHeaderVisible()) {
			gc.setFont(table.getFont());

			for (int i = 0, count = columns.length; i < count; ++i) {
				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
			}
		}
		
		// Second consider the content of each column
		TableItem[] rows = table.getItems();
		// Each width is the largest padded extent seen. For example, a header 50 pixels wide gives
		// 70, and a cell 80 pixels wide then raises the width to 100.
		for (TableItem row : rows) {
            for (int col = 0, count = columns.length; col < count; ++col) {
                int wi = gc.stringExtent(row.getText(col)).x + SPACE;
                widths[col] = Math.max(widths[col], wi);
            }
		}
		gc.dispose();
		
		// These measured widths replace any width set from the configuration.
		for (int i = 0, count = columns.length; i < count; ++i) {
			TableColumn c = columns[i];
			c.setWidth(widths[i]);
		}

    }
    
}
