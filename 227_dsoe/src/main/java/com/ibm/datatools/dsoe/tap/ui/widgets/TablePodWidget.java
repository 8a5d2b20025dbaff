/*
 * Builds a table pod from an XML configuration and fills it from a DataSet. create parses the
 * widget's CONFIGURATION property into table-wide settings. For each Column element it makes a
 * display definition plus a matching entry that holds the data key and an optional filter, and
 * both lists keep the same order, so index i always means the same column. initialize then turns
 * each item map of a DataSet into a row with one cell per configured column, or into a separator
 * row, and hands the rows to the CustomizedTable.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.AttributeExplanationMessages;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.model.Separator;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.Cell;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.ColumnInfo;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.Configuration;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TablePodWidget implements IPodWidget {

	private CustomizedTable control = null;
	/**
	 * Data side of each configured column, in the same order as the ColumnInfo array given to the
	 * table; it stays null when create had no widget info.
	 */
	private List<ColumnDataInfo> cs = null;
	private KeyListener keyListener = null;
	
	/**
	 * key selects the Property in each item map; filter, when set, supplies the cell's text and
	 * image instead of the raw value.
	 */
	private class ColumnDataInfo {
		public String key = "";
		public ColumnFilter filter = null;
	}
	
	@Override
	public void clear() {
		
		if (this.control == null) return;
		this.control.clear();
	}

	@Override
	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener) {
		
		
		// Any failure, from XML parsing to loading a filter class, is printed and create returns
		// null.
		try {
			this.keyListener = keyListener;
			
			List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
			Configuration conf = new Configuration();
			// With no widget info the table is built with a default Configuration and no columns,
			// and initialize then does nothing.
			if (widgetInfo != null) {
				String xml = widgetInfo.getPropertyByName("CONFIGURATION");

				
				InputSource source = new InputSource(new StringReader(xml));
				// External entities and DTDs are not resolved
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);
				Document doc = factory.newDocumentBuilder().parse(source);
				Element root = doc.getDocumentElement();
				
				// getAttribute returns an empty string for a missing attribute, so each setting
				// keeps its Configuration default unless the attribute is given.
				String headerVisible = root.getAttribute("headerVisible");
				if (!Utility.isEmptyString(headerVisible)) {
					conf.headerVisible = Boolean.parseBoolean(headerVisible);
				}
				
				String lineVisible = root.getAttribute("lineVisible");
				if (!Utility.isEmptyString(lineVisible)) {
					conf.linesVisible = Boolean.parseBoolean(lineVisible);
				}
				
				String autoAdaptWidth = root.getAttribute("autoAdaptWidth");
				if (!Utility.isEmptyString(autoAdaptWidth)) {
					conf.autoAdaptWidth = Boolean.parseBoolean(autoAdaptWidth);
				}
				
				String alternateRowColorEnabled = root.getAttribute("alternateRowColorEnabled");
				if (!Utility.isEmptyString(alternateRowColorEnabled)) {
					conf.alternateRowColorEnabled = Boolean.parseBoolean(alternateRowColorEnabled);
				}
				// The two alternate colors are read only when alternation is on, whether the
				// attribute or the Configuration default turned it on.
				if (conf.alternateRowColorEnabled) {
					conf.alternateRowColor1 = Utility.getColor(root.getAttribute("alternateRowColor1"));
					conf.alternateRowColor2 = Utility.getColor(root.getAttribute("alternateRowColor2"));
				}
				
				String recreateHeader = root.getAttribute("recreateHeader");
				if (!Utility.isEmptyString(recreateHeader)) {
					conf.recreateHeader = Boolean.parseBoolean(recreateHeader);
				}
				
				String headerColor = root.getAttribute("headerBgcolor");
				if (!Utility.isEmptyString(headerColor)) {
					conf.headerBgcolor = Utility.getColor(headerColor);
				}
				
				
				this.cs = new ArrayList<ColumnDataInfo>();
				// getElementsByTagName finds Column elements at any depth in document order, and
				// that order becomes the column order.
				NodeList nodes = root.getElementsByTagName("Column");
				if (nodes != null && nodes.getLength() > 0) {
					int count = nodes.getLength();
					for (int i=0; i<count; i++) {
						Element e = (Element) nodes.item(i);
						ColumnInfo c = new ColumnInfo();
						ColumnDataInfo cd = new ColumnDataInfo();
						cd.key = e.getAttribute("key");
						c.messageKey = e.getAttribute("messageKey");
						c.width = e.getAttribute("width");
						String value = e.getAttribute("color");
						if (!Utility.isEmptyString(value)) {
							c.color = PodWidgetFactory.genColor(value);
						}
						// Only the first Font element under the column is loaded.
						NodeList ns = e.getElementsByTagName("Font");
						if (ns != null && ns.getLength() > 0) {
							Element fe = (Element) ns.item(0);
							c.font = new FontInfo();
							c.font.load(fe);
						}
						String filter = e.getAttribute("filter");
						if (!Utility.isEmptyString(filter)) {
							// The filter class is loaded by name and built with its no-argument
							// constructor. A class that is missing or is not a ColumnFilter
							// throws, and the catch turns that into a null result.
							Class<?> clazz = Class.forName(filter);
							cd.filter = (ColumnFilter) clazz.newInstance();
						}
						
						if (e.hasAttribute("alignment")) {
							c.alignment = e.getAttribute("alignment");
						} 
						// Without alignmentDataBased the column's own alignment applies to every
						// cell in it.
						if (e.hasAttribute("alignmentDataBased")) {
							c.alignmentDataBased = Boolean.parseBoolean(e.getAttribute("alignmentDataBased"));
						} else {
							c.alignmentDataBased = false;
						}
						
						
						this.cs.add(cd);
						columns.add(c);
					}
				}
			}
		
			// The table starts with no rows; initialize supplies them later.
			this.control = new CustomizedTable(parent, columns.toArray(new ColumnInfo[0]), conf, new ArrayList<List<Cell>>());
			toolkit.adapt(this.control.getTable());
			toolkit.paintBordersFor(this.control.getTable());
			toolkit.paintBordersFor(this.control);
			// The listener added here is removed again in dispose.
			this.control.getTable().addKeyListener(this.keyListener);
			return this.control;
		} catch ( Throwable e ) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void dispose() {
		if (this.keyListener == null || this.control == null ||  this.control.getTable() == null) return;
		this.control.getTable().removeKeyListener(this.keyListener);
	}

	@Override
	public void initialize(Map<String, IData> context,  IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix) {
		
		// Without a table or without configured columns there is nothing to fill.
		if (this.control == null || this.cs == null || this.cs.size() == 0) return;
		
		// A null value, or any value that is not a DataSet, empties the table.
		if (value == null) {
			this.control.refreshTable(new ArrayList<List<Cell>>());
		} else if (value instanceof DataSet) {
			List<List<Cell>> rows = new ArrayList<List<Cell>>();
			DataSet set = (DataSet) value;
			
			List<Map<String, IData>> items = set.getItems();
			if (items.size() > 0) {
				for (Map<String, IData> m : items) {
					
					List<Cell> row = new ArrayList<Cell>();
					
					int count = this.cs.size();
					// Each item map needs at least one entry. Its first value, in the map's
					// iteration order, decides whether the whole row is a separator.
					if (m.values().toArray()[0] instanceof Separator) {
						Separator s = (Separator) m.values().toArray()[0];
						// Every column gets a separator cell with the same label, so the row has
						// the full column count.
						for (int i=0; i<count; i++) {
							Cell cell = new Cell();
							cell.text = s.getValue();
							cell.image = null;
							cell.isSeparator = true;
							row.add(cell);
						}
					} else {
						
						for (int i=0; i<count; i++) {
							ColumnDataInfo c = this.cs.get(i);
						
							String txt = null;
							Image img = null;
							String messageKey = "";
							// Alignment stays left when the item has no Property for this key. The
							// tooltip key becomes "%" plus the column key when there is no
							// Property or it has no tooltip; for example, key NAME gives "%NAME".
							String alignment = "left";
						
							// A filter receives the Property, which may be null, and the whole
							// item map. Without a filter the cell shows the Property's value, or
							// empty text, and no image.
							if (c.filter != null) {
								Property p = (Property) m.get(c.key);
								txt = c.filter.getValue(p, m);
								img = c.filter.getImage(p, m);
							
								if (p == null || Utility.isEmptyString(p.getTooltip())) {
									messageKey = "%" +  c.key;
								} else  {
									messageKey = p.getTooltip();
								}
								if (p != null) {
									alignment = p.getAlignment();
								}
							} else {
								Property p = (Property) m.get(c.key);
								txt = p == null ? "" : p.getValue();
								if (p == null || Utility.isEmptyString(p.getTooltip())) {
									messageKey = "%" +  c.key;
								} else  {
									messageKey =  p.getTooltip();
								}
								if (p != null) {
									alignment = p.getAlignment();
								}
							}
						
							Cell cell = new Cell();
							// The text from either branch goes through Messages.getMessage, and
							// the tooltip is looked up from the message key.
							txt = Messages.getMessage(txt);
							cell.text = txt;
							cell.image = img;
							cell.isSeparator = false;
							cell.tooltip = AttributeExplanationMessages.getMessage(messageKey);
							cell.alignment = alignment;
						
							row.add(cell);
						}
					}
					rows.add(row);
				}
			}
			
			this.control.refreshTable(rows);
		} else {
			this.control.refreshTable(new ArrayList<List<Cell>>());
		}
	}

	@Override
	public Control getControl() {
		return this.control;
	}

}
