/*
 * Turns a z/OS table's PodInfo property tree into a ZOSTableInfo for display. It fills in the
 * table name, an HTML block of the table's own atomic properties, and lists of columns, indexes,
 * partitions, frequent values, histograms and column groups. transform is the only public entry:
 * it builds the qualified name first, returns early with a placeholder when there is none, then
 * walks the named property sets one after another. Atomic properties become WProperty values
 * through the inherited convert and are rendered by PropertiesTransformer.generateHTML, while the
 * statistics sections assemble their HTML tables by hand. The private helpers come in overload
 * pairs: PropertySet versions return per-column info objects, and List versions return a bare HTML
 * table string that generateColumnGroupValues embeds in each column group.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.model.ZOSIndexInfo;
import com.ibm.datatools.dsoe.ape.web.model.ZOSTableInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Declares no fields of its own, so all per-call state lives in locals and in the ZOSTableInfo
 * being filled, which is returned to the caller.
 */
public class ZOSTableTransformer extends AbstractTransformer implements
		ITransformer {
	@Override
	public IJSONable transform(INodeConfigurationProvider nodeConfigurationProvider, PodInfo i, String database,String messageProfix,
			Locale locale) {
		ZOSTableInfo info = new ZOSTableInfo();

		// The display name is CREATOR and NAME joined by a dot. For example, OWNER and ORDERS give
		// "OWNER.ORDERS", only NAME gives "ORDERS", and only CREATOR gives "OWNER".
		String name = "";
		AtomicProperty ap = (AtomicProperty) i.getPropertyByName("db2zos.table.CREATOR");
		if (ap != null) {
			name += ap.getValue();
		}
		ap = (AtomicProperty) i.getPropertyByName("db2zos.table.NAME");
		if (ap != null) {
			// The dot is added only when a creator part is already present, so a missing creator
			// never leaves a leading ".".
			if (name.length() > 0) {
				name += ("." + ap.getValue());
			} else {
				name = "" + ap.getValue();
			}
		}
		// With neither property present, the result has "-" as its name and empty property HTML,
		// and every column, index, partition and statistics section is skipped.
		if ("".equals(name)) {// do not process any more if no table name found
			info.setObjectName("-");
			info.setPropsHTML("");
			return info;
		}

		info.setObjectName(name);
		// The table-level property list includes only entries that are AtomicProperty; any other
		// kind of entry is skipped here and handled by the named lookups further down.
		List<AbstractProperty> all = i.getProperties();

		List<WProperty> props = new ArrayList<WProperty>();
		if (all != null && all.size() > 0) {
			for (AbstractProperty p : all) {
				if (p instanceof AtomicProperty) {
					AtomicProperty a = (AtomicProperty) p;
					WProperty w = convert(a,database,messageProfix,locale);
					// convert may yield null for a property, and such properties are dropped
					// rather than rendered.
					if (w != null) {
						props.add(w);
					}
				}
			}
		}
		info.setPropsHTML(PropertiesTransformer.generateHTML(props,locale, true));

		// columns
		PropertySet ps = (PropertySet) i.getPropertyByName("db2zos.table.COLUMNS");
		if (ps != null ) {
			List<AbstractProperty> elements= ps.getElements();
			for(AbstractProperty p: elements){
				ZOSTableInfo.ColumnInfo column = new ZOSTableInfo.ColumnInfo();
				PropertySet columnPS = (PropertySet)p;
				// Name and type default to "" when absent, so the ZOS_COLUMN_NAME message always
				// receives two arguments.
				String columnName ="";
				String columnType ="";
				AtomicProperty apName = (AtomicProperty)columnPS.getPropertyByName("db2zos.column.NAME");
				if(apName!=null){
					columnName=apName.getValue();
				}
				AtomicProperty apType = (AtomicProperty)columnPS.getPropertyByName("db2zos.column.TYPE");
				if(apType!=null){
					columnType=apType.getValue();
				}				
				// The label is the ZOS_COLUMN_NAME message formatted with {name, type} and then
				// passed through getHTMLValue.
				column.setName(getHTMLValue(PropMessages.getMessage("ZOS_COLUMN_NAME", new String []{columnName,columnType}, locale)));
				
				// A column's own atomic children are filtered and converted exactly like the
				// table-level properties above.
				List<AbstractProperty> cAll = columnPS.getElements();
				List<WProperty> cProps = new ArrayList<WProperty>();
				if (cAll != null && cAll.size() > 0) {
					for (AbstractProperty cp : cAll) {
						if (cp instanceof AtomicProperty) {
							AtomicProperty a = (AtomicProperty) cp;
							WProperty w = convert(a,database,messageProfix,locale);
							if (w != null) {
								cProps.add(w);
							}
						}
					}
				}
				column.setHtml(PropertiesTransformer.generateHTML(cProps, locale,true));
				// Columns are appended in element order, so the display order follows the property
				// set.
				info.getColumns().add(column);
			}

		}

		// indexes
		ps = (PropertySet) i.getPropertyByName("INDEXES");
		if (ps != null ) {
			// One ZOSIndexTransformer serves every index. Each result of its transform is cast to
			// ZOSIndexInfo, so that overload must return that type.
			ZOSIndexTransformer indexTransformer = new ZOSIndexTransformer();
			List<AbstractProperty> elements= ps.getElements();
			for(AbstractProperty p: elements){
				PropertySet indexPS = (PropertySet)p;
				info.getIndexes().add((ZOSIndexInfo) indexTransformer.transform(indexPS,database,messageProfix,locale));
			}
		}
		
        // partitions
		ps = (PropertySet) i.getPropertyByName("PARTITIONS");
		if (ps != null ) {
			List<AbstractProperty> elements= ps.getElements();
			for(AbstractProperty p: elements){
				PropertySet partitionPS = (PropertySet)p;
				// The message takes a single argument, the partition number, which stays "" when
				// db2zos.tablepart.PARTITION is missing.
				String[] param = new String[1];
				param[0]="";
				AtomicProperty ap1 = (AtomicProperty) partitionPS.getPropertyByName("db2zos.tablepart.PARTITION");
				if (ap1 != null) {
					param[0] = "" + ap1.getValue();
				}
				ZOSTableInfo.ZOSPartitionInfo partition = new ZOSTableInfo.ZOSPartitionInfo();
				partition.setName(getHTMLValue(PropMessages.getMessage("ZOS_PARTITION", param, locale)));
				// Partition properties are filtered, converted and rendered the same way as column
				// properties.
				List<AbstractProperty> cAll = partitionPS.getElements();
				List<WProperty> cProps = new ArrayList<WProperty>();
				if (cAll != null && cAll.size() > 0) {
					for (AbstractProperty cp : cAll) {
						if (cp instanceof AtomicProperty) {
							AtomicProperty a = (AtomicProperty) cp;
							WProperty w = convert(a,database,messageProfix,locale);
							if (w != null) {
								cProps.add(w);
							}
						}
					}
				}
				partition.setHtml(PropertiesTransformer.generateHTML(cProps, locale,true));
				info.getPartitions().add(partition);
			}
		}

		

		// frequent values
		PropertySet frequentValuesPS = (PropertySet) i.getPropertyByName("db2zos.table.COLUMNS");
		if (frequentValuesPS != null ) {
			info.setFrequentValues(generateFrequentValues(frequentValuesPS, database,messageProfix,locale));
		}
		
		// histogram values
		PropertySet histogramValuesPS = (PropertySet) i.getPropertyByName("db2zos.table.COLUMNS");
		if (histogramValuesPS != null ) {
			info.setHistogramValues(generateHistogramValues(histogramValuesPS, database,messageProfix,locale));
		}
		
		// column group values
		PropertySet columnGroupValues = (PropertySet) i.getPropertyByName("db2zos.colgroup");
		// When a lookup finds no set, its setter is not called, so that part of info keeps
		// whatever ZOSTableInfo holds by default.
		if (columnGroupValues != null ) {
			info.setColumnGroupValues(generateColumnGroupValues(columnGroupValues, database,messageProfix,locale));
		}
		
		return info;
	}

    /**
     * Joins the db2zos.column.NAME values of the column sets under columnNamePS with ", ", and
     * returns "" for a null set. For example, children named A, B and C give "A, B, C", each name
     * first passed through getHTMLValue.
     */
    private String getColumnGroupName(PropertySet columnNamePS) {
        if (columnNamePS == null) {
            return "";
        }
        
        // The first flag puts the separator only between names, so there is no leading comma.
        boolean first = true;
        StringBuffer name = new StringBuffer();
        
        List<AbstractProperty> columnPSs = columnNamePS.getElements();
        for (AbstractProperty propertySet : columnPSs) {
            // Children that are not PropertySet, or that have no name property, add nothing and no
            // separator.
            if (propertySet instanceof PropertySet) {
                PropertySet columnPS = (PropertySet) propertySet;
                AtomicProperty apName = (AtomicProperty)columnPS.getPropertyByName("db2zos.column.NAME");
                if (apName != null ) {
                    if (first) {
                        first = false;
                        name.append("" + getHTMLValue(apName.getValue()));
                    } else {
                        name.append(", " + getHTMLValue(apName.getValue()));
                    }
                }
            }
        }
       
        return name.toString();
    }	

	/**
	 * Builds one ZOSColumnGroupInfo per PropertySet element of db2zos.colgroup. Each holds a
	 * joined column-name label and an HTML table with the group cardinality and any frequency and
	 * histogram sub-tables.
	 */
	private List<ZOSTableInfo.ZOSColumnGroupInfo> generateColumnGroupValues(
			PropertySet columnGroupValuesPS, String database, String messageProfix,
			Locale locale) {
		List<ZOSTableInfo.ZOSColumnGroupInfo> columnGroups = new ArrayList<ZOSTableInfo.ZOSColumnGroupInfo>();
		List<AbstractProperty> elements = columnGroupValuesPS.getElements();
		if (elements != null && elements.size() > 0) {
			
			for (AbstractProperty p : elements) {
				if (p instanceof PropertySet) {
					PropertySet columnGroupValuePS = (PropertySet) p;
					
					AtomicProperty apCARD = (AtomicProperty) columnGroupValuePS.getPropertyByName("db2zos.colgroup.COLGROUPCARD");
					// Cardinality defaults to "", so the ZOS_COLUMN_GROUP_CARD message still gets
					// its one argument.
					String card = "";
					if (apCARD != null) {
						card = "" + apCARD.getValue();
					}	  
					
					PropertySet columnNamesPS = (PropertySet)columnGroupValuePS.getPropertyByName("db2zos.colgroup.columns");
					// A group with no db2zos.colgroup.columns set gets "" as its name, because
					// getColumnGroupName handles null.
					String name = getColumnGroupName(columnNamesPS);
					
					ZOSTableInfo.ZOSColumnGroupInfo columnGroup = new ZOSTableInfo.ZOSColumnGroupInfo();
					columnGroup.setName(name);
					
					// Outer layout: a first row with the cardinality, then for each statistics
					// kind that has data, a header row followed by a row that holds the nested
					// table.
					StringBuffer html = new StringBuffer();
					html.append("<table style='width:95%;padding-left:0px' cellspacing='0' cellpadding='0'>");
					html.append("<tr>");
					html.append("<td>");
					html.append(PropMessages.getMessage("ZOS_COLUMN_GROUP_CARD", new String[]{card},locale));
					html.append("</td>");
					html.append("</tr>");
					
					html.append("<tr>");
					html.append("</tr>");
					
					// frequency values
					PropertySet frequencyValuesPS = (PropertySet) columnGroupValuePS.getPropertyByName("db2zos.coldist");
					if (frequencyValuesPS != null) {
					    // deepFindByName collects the freqSameTime sets wherever they sit under
					    // db2zos.coldist, and the frequency section appears only when at least one
					    // was found.
					    List<AbstractProperty> values = frequencyValuesPS.deepFindByName("db2zos.coldist.freqSameTime");
					    if (values != null && values.size() > 0) {
	                        html.append("<tr>");
	                        html.append("<td class='headerInline' style='width:100%'>");
	                        html.append(PropMessages.getMessage("ZOS_FREQUENCY_VALUES",locale));
	                        html.append("</td>");
	                        html.append("</tr>");
	                        html.append("<tr>");
	                        html.append("<td style='width:100%'>");
	                        html.append(generateFrequentValues(values, database,messageProfix,locale));
	                        html.append("</td>");
	                        html.append("</tr>");
					    }					
					}
					
					// histogram values
                    PropertySet histogramValuesPS = (PropertySet) columnGroupValuePS.getPropertyByName("db2zos.histogram");
                    if (histogramValuesPS != null) {
                        // Histogram data passes the set's direct elements, which
                        // generateHistogramValues(List, ...) walks through two more levels of
                        // nesting.
                        List<AbstractProperty> values = histogramValuesPS.getElements();
                        if (values != null && values.size() > 0) {
                            html.append("<tr>");
                            html.append("<td class='headerInline' style='width:100%'>");
                            html.append(PropMessages.getMessage("ZOS_HISTOGRAMS_VALUES",locale));
                            html.append("</td>");
                            html.append("</tr>");
                            html.append("<tr>");
                            html.append("<td style='width:100%'>");
                            html.append(generateHistogramValues(values, database,messageProfix,locale));
                            html.append("</td>");
                            html.append("</tr>");
                        }                                               
                    }
                    
					// The outer table is closed whether or not either statistics section was
					// added.
					html.append("</table>");					
			
					columnGroup.setHtml(html.toString());
					
					columnGroups.add(columnGroup);
					
				}
			}
			
			return columnGroups;
		}

		return columnGroups;
	}	
	
    /**
     * Renders freqSameTime sets, as found in generateColumnGroupValues, into a three-column HTML
     * table of value, frequency and timestamp. Each list entry and each of its elements are cast
     * to PropertySet without a check, and each inner element becomes one row.
     */
    private String generateFrequentValues(List<AbstractProperty> values, String database,
            String messageProfix, Locale locale) {
        StringBuffer html = new StringBuffer();
        html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
        html.append("<tr>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.VALUE",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.FREQUENCY",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.TIMESTAMP",locale) + "</th>");
        html.append("</tr>");

        for (AbstractProperty freqSameTimeGroup : values) {
            PropertySet freqSameTimeElements = (PropertySet) freqSameTimeGroup;
            for (AbstractProperty freqSameTime : freqSameTimeElements.getElements()) {
                PropertySet vset = (PropertySet) freqSameTime;
                html.append("<tr>");

                AtomicProperty ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.VALUE");
                // The cell alignment comes from the property itself. When the property is missing,
                // the align attribute is left empty.
                html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                // A missing property shows as "&nbsp;", which still goes through getHTMLValue, so
                // the row keeps all its cells.
                String value = "&nbsp;";
                if (ap != null) {
                    WProperty vv = convert(ap, database, messageProfix, locale);
                    value = vv.getValue();
                }
                html.append(getHTMLValue(value));
                html.append("</td>");

                ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.FREQUENCY");
                html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                value = "&nbsp;";
                if (ap != null) {
                    WProperty vv = convert(ap, database, messageProfix, locale);
                    value = vv.getValue();
                }
                html.append(getHTMLValue(value));
                html.append("</td>");

                // The TIMESTAMP column header is filled from the STATSTIME property.
                ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.STATSTIME");
                html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                value = "&nbsp;";
                if (ap != null) {
                    WProperty vv = convert(ap, database, messageProfix, locale);
                    value = vv.getValue();
                }
                html.append(getHTMLValue(value));
                html.append("</td>");

                html.append("</tr>");
            }
        }

        html.append("</table>");

        return html.toString();
    }	

    /**
     * Renders histogram data into a five-column table of low value, high value, frequency,
     * cardinality and timestamp. The nesting is group, then freqSameTime group, then row set. Only
     * the top level is checked with instanceof, and the two inner levels are cast directly.
     */
    private String generateHistogramValues(List<AbstractProperty> values, String database, String messageProfix, Locale locale) {    
        StringBuffer html = new StringBuffer();
        html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
        html.append("<tr>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.LOWVALUE",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.HIGHVALUE",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.FREQUENCY",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.CARDINALITY",locale) + "</th>");
        html.append("<th>" + PropMessages.getMessage("db2zos.coldist.TIMESTAMP",locale) + "</th>");
        html.append("</tr>");

        for (AbstractProperty v : values) {
            if (v instanceof PropertySet) {
                PropertySet group = (PropertySet) v;

                for (AbstractProperty freqSameTimeGroup : group.getElements()) {
                    PropertySet freqSameTimeElements = (PropertySet) freqSameTimeGroup;
                    for (AbstractProperty freqSameTime : freqSameTimeElements.getElements()) {
                        PropertySet vset = (PropertySet) freqSameTime;
                        html.append("<tr>");

                        // The five cells are written in the same order as the header cells above,
                        // so reordering one without the other misaligns the table.
                        AtomicProperty ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.LOWVALUE");
                        html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                        String value = "&nbsp;";
                        if (ap != null) {
                            WProperty vv = convert(ap, database, messageProfix, locale);
                            value = vv.getValue();
                        }
                        html.append(getHTMLValue(value));
                        html.append("</td>");

                        ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.HIGHVALUE");
                        html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                        value = "&nbsp;";
                        if (ap != null) {
                            WProperty vv = convert(ap, database, messageProfix, locale);
                            value = vv.getValue();
                        }
                        html.append(getHTMLValue(value));
                        html.append("</td>");

                        ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.FREQUENCY");
                        html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                        value = "&nbsp;";
                        if (ap != null) {
                            WProperty vv = convert(ap, database, messageProfix, locale);
                            value = vv.getValue();
                        }
                        html.append(getHTMLValue(value));
                        html.append("</td>");

                        ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.CARDINALITY");
                        html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                        value = "&nbsp;";
                        if (ap != null) {
                            WProperty vv = convert(ap, database, messageProfix, locale);
                            value = vv.getValue();
                        }
                        html.append(getHTMLValue(value));
                        html.append("</td>");

                        ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.STATSTIME");
                        html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                        value = "&nbsp;";
                        if (ap != null) {
                            WProperty vv = convert(ap, database, messageProfix, locale);
                            value = vv.getValue();
                        }
                        html.append(getHTMLValue(value));
                        html.append("</td>");

                        html.append("</tr>");
                    }
                }
            }
        }

        html.append("</table>");

        return html.toString();
    }	
	
    /**
     * Builds one ZOSColumnHistogramInfo per column set that has a non-empty db2zos.histogram set.
     * Columns without histogram data contribute nothing, so the result can be shorter than the
     * column list.
     */
    private List<ZOSTableInfo.ZOSColumnHistogramInfo> generateHistogramValues(PropertySet histogramValuesPS,
            String database, String messageProfix, Locale locale) {
        List<ZOSTableInfo.ZOSColumnHistogramInfo> columnHistograms = new ArrayList<ZOSTableInfo.ZOSColumnHistogramInfo>();
        List<AbstractProperty> elements = histogramValuesPS.getElements();
        if (elements != null && elements.size() > 0) {

            for (AbstractProperty p : elements) {
                if (p instanceof PropertySet) {
                    PropertySet columnPS = (PropertySet) p;

                    AbstractProperty coldist = columnPS.getPropertyByName("db2zos.histogram");
                    // The instanceof test rejects a histogram entry that is not a set, so the cast
                    // below cannot fail.
                    if (coldist == null || !(coldist instanceof PropertySet)) {
                        continue;
                    }

                    PropertySet stats = (PropertySet) coldist;
                    // An empty histogram set is skipped, so no column gets a table with only a
                    // header row.
                    if (stats.getElements().size() == 0) {
                        continue;
                    }

                    ZOSTableInfo.ZOSColumnHistogramInfo columnHistogram = new ZOSTableInfo.ZOSColumnHistogramInfo();

                    String columnName = "";
                    String columnType = "";
                    AtomicProperty apName = (AtomicProperty) columnPS
                            .getPropertyByName("db2zos.column.NAME");
                    if (apName != null) {
                        columnName = apName.getValue();
                    }
                    AtomicProperty apType = (AtomicProperty) columnPS
                            .getPropertyByName("db2zos.column.TYPE");
                    if (apType != null) {
                        columnType = apType.getValue();
                    }
                    // The label uses the same ZOS_COLUMN_NAME format as the column section, so the
                    // two lists show the same column names.
                    columnHistogram.setName(getHTMLValue(PropMessages.getMessage("ZOS_COLUMN_NAME",
                            new String[] { columnName, columnType }, locale)));

                    StringBuffer html = new StringBuffer();
                    // The header is the same as in generateHistogramValues(List, ...), but one
                    // table is built per column rather than one for the whole list.
                    html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
                    html.append("<tr>");
                    html.append("<th>" + PropMessages.getMessage("db2zos.coldist.LOWVALUE",locale) + "</th>");
                    html.append("<th>" + PropMessages.getMessage("db2zos.coldist.HIGHVALUE",locale) + "</th>");
                    html.append("<th>" + PropMessages.getMessage("db2zos.coldist.FREQUENCY",locale) + "</th>");
                    html.append("<th>" + PropMessages.getMessage("db2zos.coldist.CARDINALITY",locale) + "</th>");
                    html.append("<th>" + PropMessages.getMessage("db2zos.coldist.TIMESTAMP",locale) + "</th>");
                    html.append("</tr>");
                    
                    List<AbstractProperty> values = stats.getElements();

                    // Walks three levels: group sets, then freqSameTime groups, then row sets.
                    // Each innermost set becomes one table row.
                    for (AbstractProperty v : values) {
                        if (v instanceof PropertySet) {
                            PropertySet group = (PropertySet) v;

                            for (AbstractProperty freqSameTimeGroup : group.getElements()) {
                                PropertySet freqSameTimeElements = (PropertySet) freqSameTimeGroup;
                                for (AbstractProperty freqSameTime : freqSameTimeElements.getElements()) {
                                    PropertySet vset = (PropertySet) freqSameTime;
                                    html.append("<tr>");

                                    // A missing value renders as "&nbsp;" with an empty align
                                    // attribute, and the other cells in the row are still written.
                                    AtomicProperty ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.LOWVALUE");
                                    html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                                    String value = "&nbsp;";
                                    if (ap != null) {
                                        WProperty vv = convert(ap, database, messageProfix, locale);
                                        value = vv.getValue();                                     
                                    }
                                    html.append(getHTMLValue(value));                                    
                                    html.append("</td>");

                                    ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.HIGHVALUE");
                                    html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                                    value = "&nbsp;";
                                    if (ap != null) {
                                        WProperty vv = convert(ap, database, messageProfix, locale);
                                        value = vv.getValue();
                                    } 
                                    html.append(getHTMLValue(value));                                    
                                    html.append("</td>");
                                    
                                    ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.FREQUENCY");
                                    html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                                    value = "&nbsp;";
                                    if (ap != null) {
                                        WProperty vv = convert(ap, database, messageProfix, locale);
                                        value = vv.getValue();
                                    } 
                                    html.append(getHTMLValue(value));                                    
                                    html.append("</td>");
                                    
                                    ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.CARDINALITY");
                                    html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                                    value = "&nbsp;";
                                    if (ap != null) {
                                        WProperty vv = convert(ap, database, messageProfix, locale);
                                        value = vv.getValue();
                                    } 
                                    html.append(getHTMLValue(value));                                    
                                    html.append("</td>");  
                                    
                                    // The STATSTIME property fills the TIMESTAMP column.
                                    ap = (AtomicProperty) vset.getPropertyByName("db2zos.coldist.STATSTIME");
                                    html.append("<td align='" + (ap != null ? ap.getAlignment() : "") + "'>");
                                    value = "&nbsp;";
                                    if (ap != null) {
                                        WProperty vv = convert(ap, database, messageProfix, locale);
                                        value = vv.getValue();
                                    } 
                                    html.append(getHTMLValue(value));                                    
                                    html.append("</td>");                                    

                                    html.append("</tr>");
                                }
                            }
                        }
                    }

                    // The table is closed after all rows for this column, and the finished HTML is
                    // stored on its histogram entry.
                    html.append("</table>");

                    columnHistogram.setHtml(html.toString());

                    columnHistograms.add(columnHistogram);
                }
            }

            return columnHistograms;
        }

        return columnHistograms;

    }

	/**
	 * Builds one ZOSColumnFrequentInfo per column set that has a non-empty db2zos.coldist set.
	 * Each entry has a three-column value, frequency and timestamp table, and columns without that
	 * data are left out.
	 */
	private List<ZOSTableInfo.ZOSColumnFrequentInfo> generateFrequentValues(
			PropertySet frequentValuesPS, String database,String messageProfix,
			Locale locale) {
		List<ZOSTableInfo.ZOSColumnFrequentInfo> columnFrequents = new ArrayList<ZOSTableInfo.ZOSColumnFrequentInfo>();
		List<AbstractProperty> elements = frequentValuesPS.getElements();
		if (elements != null && elements.size() > 0) {
			
			for (AbstractProperty p : elements) {
				if (p instanceof PropertySet) {
					PropertySet columnPS = (PropertySet)p;
					
					AbstractProperty coldist = columnPS.getPropertyByName("db2zos.coldist");
					// Missing or non-set coldist entries are skipped, which also makes the cast
					// below safe.
					if(coldist==null || !(coldist instanceof PropertySet)){
						continue;
					}
						
					PropertySet stats = (PropertySet)coldist;					  
					// Only columns with at least one distribution element get an entry.
					if(stats.getElements().size()==0){
						continue;
					}
					
					ZOSTableInfo.ZOSColumnFrequentInfo columnFrequent = new ZOSTableInfo.ZOSColumnFrequentInfo();
					  
					String columnName ="";
					String columnType ="";
					AtomicProperty apName = (AtomicProperty)columnPS.getPropertyByName("db2zos.column.NAME");
					if(apName!=null){
						columnName=apName.getValue();
					}
					AtomicProperty apType = (AtomicProperty)columnPS.getPropertyByName("db2zos.column.TYPE");
					if(apType!=null){
						columnType=apType.getValue();
					}
					// The name label is formatted with {name, type}, each defaulting to "" when
					// absent.
					columnFrequent.setName(getHTMLValue(PropMessages.getMessage("ZOS_COLUMN_NAME", new String []{columnName,columnType}, locale)));
						
					StringBuffer html = new StringBuffer();
					html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
					html.append("<tr>");
					html.append("<th>"+ PropMessages.getMessage("db2zos.coldist.VALUE",locale)+"</th>");
					html.append("<th>"+ PropMessages.getMessage("db2zos.coldist.FREQUENCY",locale)+"</th>");
					html.append("<th>"+PropMessages.getMessage("db2zos.coldist.TIMESTAMP",locale)+ "</th>");
					html.append("</tr>");
					
					List<AbstractProperty> values = stats.getElements();
					  
					// Same three-level walk as the histogram builder. Only the outermost elements
					// are checked with instanceof.
					for(AbstractProperty v : values){
					    if(v instanceof PropertySet){
					      PropertySet group = (PropertySet)v; 
					      
					      for (AbstractProperty freqSameTimeGroup : group.getElements()) {
					          PropertySet freqSameTimeElements = (PropertySet)freqSameTimeGroup;
	                          for (AbstractProperty freqSameTime : freqSameTimeElements.getElements()) {
	                              PropertySet vset = (PropertySet)freqSameTime; 					      
						      
							      html.append("<tr>");

							      // A value cell with no property shows "&nbsp;" and no alignment.
							      AtomicProperty ap = (AtomicProperty)vset.getPropertyByName("db2zos.coldist.VALUE");
							      html.append("<td align='"+(ap!=null ? ap.getAlignment() : "")+"'>");
							      String value = "&nbsp;";
							      if(ap!=null){
							    	  WProperty vv = convert(ap, database,messageProfix,locale);
							    	  value=vv.getValue();
							      }
							      html.append(getHTMLValue(value));
							      html.append("</td>");
							        
							      ap = (AtomicProperty)vset.getPropertyByName("db2zos.coldist.FREQUENCY");
							      html.append("<td align='"+(ap!=null ? ap.getAlignment() : "")+"'>");
							      value = "&nbsp;";
							      if(ap!=null){
							    	  WProperty vv = convert(ap, database,messageProfix,locale);
							    	  value=vv.getValue();
							      }
							      html.append(getHTMLValue(value));
							      html.append("</td>");	      
							      
							      // The timestamp cell reads STATSTIME, matching the header built
							      // from db2zos.coldist.TIMESTAMP.
							      ap = (AtomicProperty)vset.getPropertyByName("db2zos.coldist.STATSTIME");
							      html.append("<td align='"+(ap!=null ? ap.getAlignment() : "")+"'>");
							      value = "&nbsp;";
							      if(ap!=null){
							    	  WProperty vv = convert(ap, database,messageProfix,locale);
							    	  value=vv.getValue();
							      }
							      html.append(getHTMLValue(value));
							      html.append("</td>");							      
							      
							      html.append("</tr>");
	                          }
                          }
					    }
					}

					
					html.append("</table>");
			
					columnFrequent.setHtml(html.toString());
					
					// Entries are added in column order, after their HTML is complete.
					columnFrequents.add(columnFrequent);
				}
			}
			
			return columnFrequents;
		}

		return columnFrequents;
	}

}
