/*
 * Turns one table node's property tree into an LUWTableInfo view object made mostly of HTML
 * strings. transform reads the schema and table name, renders the node's top-level atomic
 * properties, and then walks the nested sets for columns, indexes, column value distributions,
 * histograms and column groups, handing each to a private helper. Every helper looks up child
 * properties by fixed key strings and runs each one through the inherited convert with the same
 * database, messageProfix and locale. The resulting text goes through getHTMLValue before it is
 * placed in a cell. The class declares no fields, and each transform call builds a fresh result.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.LUWColumnFrequentInfo;
import com.ibm.datatools.dsoe.ape.web.model.LUWIndexInfo;
import com.ibm.datatools.dsoe.ape.web.model.LUWTableInfo;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * convert and getHTMLValue are not declared here and come through AbstractTransformer. The message
 * keys passed to PropMessages.getMessage select localized header and title text.
 */
public class LUWTableTransformer extends AbstractTransformer implements ITransformer {
	/**
	 * The order is name, top-level properties, columns, indexes, frequent values, quantiles, then
	 * column groups. If no name text is found, the method returns before any of the nested sets
	 * are read.
	 */
	public IJSONable transform(INodeConfigurationProvider nodeConfigurationProvider,
			PodInfo input, String database, String messageProfix, Locale locale) {
		LUWTableInfo table = new LUWTableInfo();
		// The display name joins schema and table name with a dot only when both give text. Schema
		// "S" and name "T" give "S.T", name alone gives "T", and schema alone gives "S". Each cast
		// in this file throws ClassCastException if the property under that key is not of the cast
		// type.
		String name = "";
		AtomicProperty prop = (AtomicProperty) input.getPropertyByName("db2luw.table.SCHEMA");
		if (prop != null)
			name += prop.getValue();

		prop = (AtomicProperty) input.getPropertyByName("db2luw.table.NAME");
		if (prop != null) {
			if (name.length() > 0) {
				name += "." + prop.getValue();
			}
			else {
				name += prop.getValue();
			}
		}

		// An empty name means neither key supplied any text. The result then carries "-" as its
		// name and empty properties HTML, and its columns, indexes and other parts are never set.
		if ("".equals(name)) {
			table.setObjectName("-");
			table.setPropsHTML("");
			return table;
		}
		table.setObjectName(name);

		// Only direct AtomicProperty children are listed here. Nested PropertySets such as columns
		// and indexes are handled by the steps below. Any null result from convert is dropped, so
		// the rendered list can be shorter than the child list.
		List<AbstractProperty> all = input.getProperties();
		List<WProperty> props = new ArrayList<WProperty>();
		if (all != null && all.size() > 0) {
			for (AbstractProperty property : all) {
				if (property instanceof AtomicProperty) {
					AtomicProperty atomicProp = (AtomicProperty) property;
					WProperty p = convert(atomicProp, database, messageProfix, locale);
					if (p != null) {
						props.add(p);
					}
				}
			}
		}
		table.setPropsHTML(PropertiesTransformer.generateHTML(props, locale, true));

		// Without a column set, the columns HTML is set to empty and setColumns is never called,
		// so the column list keeps whatever LUWTableInfo starts with.
		PropertySet columnSet = (PropertySet) input.getPropertyByName("db2luw.column");
		if (columnSet == null) {
			table.setColumnsHTML("");
		}
		else {
			table.setColumnsHTML(generateColumnsHTML(columnSet, database, messageProfix, locale));
			table.setColumns(generateColumns(columnSet, database, messageProfix, locale));
		}

		// Each PropertySet element of the index set becomes one LUWIndexInfo, and other elements
		// are skipped. The entries are added to the list returned by getIndexes, so that list must
		// be non-null and accept additions.
		PropertySet indexSet = (PropertySet) input.getPropertyByName("db2luw.index");
		if (indexSet != null) {
			List<AbstractProperty> indexes = indexSet.getElements();
			for (AbstractProperty item : indexes) {
				if (item instanceof PropertySet) {
					PropertySet index = (PropertySet) item;
					table.getIndexes().add(generateIndexInstance(index, database, messageProfix, locale));
				}
			}
		}

		// The same db2luw.column set is read again. Here only the db2luw.coldist child of each
		// column entry matters.
		PropertySet frequentColumnSet = (PropertySet) input.getPropertyByName("db2luw.column");
		if (frequentColumnSet != null) {
			table.setFrequentValues(generateFrequentValues(frequentColumnSet, database, messageProfix, locale));
		}

		// A third read of db2luw.column, this time for the db2luw.histogram child of each column
		// entry.
		PropertySet quantileColumnSet = (PropertySet) input.getPropertyByName("db2luw.column");
		if (quantileColumnSet != null) {
			table.setQuantiles(generateQuantiles(quantileColumnSet, database, messageProfix, locale));
		}

		// Column groups are optional. If none are present, setColumnGroupHTML is not called.
		PropertySet colgroupSet = (PropertySet) input.getPropertyByName("db2luw.colgroup");
		if (colgroupSet != null) {
			table.setColumnGroupHTML(generateColumnGroupHTML(colgroupSet, database, messageProfix, locale));
		}

		return table;
	}

	/**
	 * Builds the comma-joined name list for one column group. Each PropertySet child contributes
	 * its converted db2luw.colgroup.NAME value. Children whose value is empty are skipped, so
	 * names "A", "", "B" give "A,B" with no empty slot and no spaces. A null set or an empty child
	 * list gives "".
	 */
	private String getColumnGroupName(PropertySet set, String database, String messageProfix, Locale locale) {
		if (set == null)
			return "";

		// first makes sure a comma goes only between two kept names, never before the first one.
		boolean first = true;
		StringBuffer buf = new StringBuffer();
		List<AbstractProperty> entries = set.getElements();
		if (entries != null && entries.size() > 0) {
			for (AbstractProperty entry : entries) {
				if (entry instanceof PropertySet) {
					PropertySet itemSet = (PropertySet) entry;
					AtomicProperty nameProp = (AtomicProperty) itemSet.getPropertyByName("db2luw.colgroup.NAME");
					WProperty p = convert(nameProp, database, messageProfix, locale);
					if (p != null && !Utility.isEmptyString(p.getValue())) {
						if (first) {
							buf.append(p.getValue());
							first = false;
						}
						else {
							buf.append("," + p.getValue());
						}
					}
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Renders one row per PropertySet element of the column group set, with id, joined names and
	 * cardinality. Unlike the other helpers, the element list is not checked for null here, so the
	 * set must have one. With no elements, only the header row is written.
	 */
	private String generateColumnGroupHTML(PropertySet set, String database, String messageProfix, Locale locale) {
		StringBuffer html = new StringBuffer();
		html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
		html.append("<tr>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_GROUP_ID", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_GROUP_NAME", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_GROUP_CARD", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> values = set.getElements();
		for (AbstractProperty v : values) {
			if (v instanceof PropertySet) {
				PropertySet vset = (PropertySet) v;
				html.append("<tr>");
				AtomicProperty idProp = (AtomicProperty) vset.getPropertyByName("db2luw.colgroup.COLGROUPID");
				// The cell takes its alignment from the property itself and falls back to left
				// when the property is absent. The text starts as "&nbsp;" so an empty cell still
				// renders.
				html.append("<td align='" + (idProp == null ? "left" : idProp.getAlignment()) + "'>");
				String idText = "&nbsp;";
				if (idProp != null) {
					WProperty p = convert(idProp, database, messageProfix, locale);
					idText = p.getValue();
				}
				html.append(getHTMLValue(idText));
				html.append("</td>");

				// Within a group entry, db2luw.colgroup.NAME is a nested set of name entries
				// rather than a single value. Each of those entries then carries its own
				// db2luw.colgroup.NAME atomic value, which getColumnGroupName reads.
				PropertySet namesSet = (PropertySet) vset.getPropertyByName("db2luw.colgroup.NAME");
				// The name cell is always left aligned because its text is joined from several
				// properties and has no single alignment.
				html.append("<td align='left'>");
				String nameText = this.getColumnGroupName(namesSet, database, messageProfix, locale);
				html.append(getHTMLValue(nameText));
				html.append("</td>");

				AtomicProperty cardProp = (AtomicProperty) vset.getPropertyByName("db2luw.colgroup.COLGROUPCARD");
				html.append("<td align='" + (cardProp == null ? "left" : cardProp.getAlignment()) + "'>");
				String cardText = "&nbsp;";
				if (cardProp != null) {
					WProperty p = convert(cardProp, database, messageProfix, locale);
					cardText = p.getValue();
				}
				html.append(getHTMLValue(cardText));
				html.append("</td>");
				html.append("</tr>");
			}
		}

		html.append("</table>");
		return html.toString();
	}

	/**
	 * Produces one LUWColumnFrequentInfo per column entry that has a non-empty db2luw.coldist set.
	 * Each holds a title and a three-column table of sequence number, value and count. Columns
	 * lacking that set, or having it empty, add nothing, so the list can be shorter than the
	 * column list or even empty.
	 */
	private List<LUWColumnFrequentInfo> generateFrequentValues(PropertySet set, String database, String messageProfix,
			Locale locale) {
		List<LUWColumnFrequentInfo> result = new ArrayList<LUWColumnFrequentInfo>();
		List<AbstractProperty> props = set.getElements();
		if (props != null && props.size() > 0) {
			for (AbstractProperty entry : props) {
				if (entry instanceof PropertySet) {
					PropertySet group = (PropertySet) entry;
					AbstractProperty distribution = group.getPropertyByName("db2luw.coldist");
					if (distribution != null && distribution instanceof PropertySet) {
						PropertySet coldistSet = (PropertySet) distribution;
						// An empty distribution set is skipped outright so that no title appears
						// with a header-only table.
						if (coldistSet.getElements().size() <= 0) {
							continue;
						}
						else {
							// tokens[0] is the column name and tokens[1] the column type, and both
							// fill the localized title. Once a column has distribution values, its
							// entry must also hold NAME and TYPE, because getValue is called on
							// the lookups without a null check.
							String[] tokens = new String[2];
							AtomicProperty colProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NAME");
							tokens[0] = colProp.getValue();
							colProp = (AtomicProperty) group.getPropertyByName("db2luw.column.TYPE");
							tokens[1] = colProp.getValue();

							LUWColumnFrequentInfo info = new LUWColumnFrequentInfo();
							info.setColumnName(getHTMLValue(PropMessages.getMessage("COLUMN_FREQUENT_VALUE_TITLE",
									tokens, locale)));
							StringBuffer html = new StringBuffer();
							html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
							html.append("<tr>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_SEQUENCE", locale) + "</th>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_VALUE", locale) + "</th>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_VALUE_COUNT", locale) + "</th>");
							html.append("</tr>");

							List<AbstractProperty> values = coldistSet.getElements();
							// Every PropertySet child of the distribution becomes one row, and any
							// other child is skipped. Each of the three cells falls back to left
							// alignment and "&nbsp;" when its key is missing.
							for (AbstractProperty v : values) {
								if (v instanceof PropertySet) {
									PropertySet vset = (PropertySet) v;
									html.append("<tr>");
									AtomicProperty seqProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.SEQNO");
									html.append("<td align='" + (seqProp == null ? "left" : seqProp.getAlignment()) + "'>");
									String seqText = "&nbsp;";
									if (seqProp != null) {
										WProperty p = convert(seqProp, database, messageProfix, locale);
										seqText = p.getValue();
									}
									html.append(getHTMLValue(seqText));
									html.append("</td>");

									AtomicProperty valueProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.COLUMN_VALUE");
									html.append("<td align='" + (valueProp == null ? "left" : valueProp.getAlignment()) + "'>");
									String valueText = "&nbsp;";
									if (valueProp != null) {
										WProperty p = convert(valueProp, database, messageProfix, locale);
										valueText = p.getValue();
									}
									html.append(getHTMLValue(valueText));
									html.append("</td>");

									AtomicProperty countProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.VALCOUNT");
									html.append("<td align='" + (countProp == null ? "left" : countProp.getAlignment()) + "'>");
									String countText = "&nbsp;";
									if (countProp != null) {
										WProperty p = convert(countProp, database, messageProfix, locale);
										countText = p.getValue();
									}
									html.append(getHTMLValue(countText));
									html.append("</td>");
									html.append("</tr>");
								}
							}

							html.append("</table>");
							info.setValuesHTML(html.toString());
							result.add(info);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Mirrors generateFrequentValues but reads each column's db2luw.histogram set and adds a
	 * fourth, distinct-count column. Rows inside the histogram are still read with
	 * db2luw.coldist.* keys, and the title uses the same COLUMN_FREQUENT_VALUE_TITLE message with
	 * the column name and type.
	 */
	private List<LUWColumnFrequentInfo> generateQuantiles(PropertySet set, String database, String messageProfix,
			Locale locale) {
		List<LUWColumnFrequentInfo> result = new ArrayList<LUWColumnFrequentInfo>();
		List<AbstractProperty> props = set.getElements();
		if (props != null && props.size() > 0) {
			for (AbstractProperty entry : props) {
				if (entry instanceof PropertySet) {
					PropertySet group = (PropertySet) entry;
					AbstractProperty histogram = group.getPropertyByName("db2luw.histogram");
					if (histogram != null && histogram instanceof PropertySet) {
						PropertySet coldistSet = (PropertySet) histogram;
						// Columns whose histogram set has no elements are passed over, so no entry
						// is added for them.
						if (coldistSet.getElements().size() <= 0) {
							continue;
						}
						else {
							// As with frequent values, a column entry that has histogram rows must
							// hold NAME and TYPE, because getValue is called on both lookups
							// directly.
							String[] tokens = new String[2];
							AtomicProperty colProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NAME");
							tokens[0] = colProp.getValue();
							colProp = (AtomicProperty) group.getPropertyByName("db2luw.column.TYPE");
							tokens[1] = colProp.getValue();

							LUWColumnFrequentInfo info = new LUWColumnFrequentInfo();
							info.setColumnName(getHTMLValue(PropMessages.getMessage("COLUMN_FREQUENT_VALUE_TITLE",
									tokens, locale)));
							StringBuffer html = new StringBuffer();
							html.append("<table style='width:95%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
							html.append("<tr>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_SEQUENCE", locale) + "</th>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_VALUE", locale) + "</th>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_VALUE_COUNT", locale) + "</th>");
							html.append("<th>" + PropMessages.getMessage("COLUMN_DISTINCT_VALUE_COUNT", locale) + "</th>");
							html.append("</tr>");

							List<AbstractProperty> values = coldistSet.getElements();
							for (AbstractProperty v : values) {
								if (v instanceof PropertySet) {
									PropertySet vset = (PropertySet) v;
									html.append("<tr>");
									AtomicProperty seqProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.SEQNO");
									html.append("<td align='" + (seqProp == null ? "left" : seqProp.getAlignment()) + "'>");
									String seqText = "&nbsp;";
									if (seqProp != null) {
										WProperty p = convert(seqProp, database, messageProfix, locale);
										seqText = p.getValue();
									}
									html.append(getHTMLValue(seqText));
									html.append("</td>");

									AtomicProperty valueProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.COLUMN_VALUE");
									html.append("<td align='" + (valueProp == null ? "left" : valueProp.getAlignment()) + "'>");
									String valueText = "&nbsp;";
									if (valueProp != null) {
										WProperty p = convert(valueProp, database, messageProfix, locale);
										valueText = p.getValue();
									}
									html.append(getHTMLValue(valueText));
									html.append("</td>");

									AtomicProperty countProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.VALCOUNT");
									html.append("<td align='" + (countProp == null ? "left" : countProp.getAlignment()) + "'>");
									String countText = "&nbsp;";
									if (countProp != null) {
										WProperty p = convert(countProp, database, messageProfix, locale);
										countText = p.getValue();
									}
									html.append(getHTMLValue(countText));
									html.append("</td>");

									// DISTCOUNT is the one cell that the frequent-value table does
									// not have, and it matches the COLUMN_DISTINCT_VALUE_COUNT
									// header.
									AtomicProperty distCountProp = (AtomicProperty) vset.getPropertyByName("db2luw.coldist.DISTCOUNT");
									html.append("<td align='" + (distCountProp == null ? "left" : distCountProp.getAlignment()) + "'>");
									String distCountText = "&nbsp;";
									if (distCountProp != null) {
										WProperty p = convert(distCountProp, database, messageProfix, locale);
										distCountText = p.getValue();
									}
									html.append(getHTMLValue(distCountText));
									html.append("</td>");
									html.append("</tr>");
								}
							}

							html.append("</table>");
							info.setValuesHTML(html.toString());
							result.add(info);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Builds one index view. The name is joined from schema and name the same way as the table
	 * name, then its atomic children are rendered, and finally any key list is added.
	 */
	private LUWIndexInfo generateIndexInstance(PropertySet set, String database, String messageProfix, Locale locale) {
		LUWIndexInfo index = new LUWIndexInfo();
		String name = "";
		AtomicProperty prop = (AtomicProperty) set.getPropertyByName("db2luw.index.SCHEMA");
		if (prop != null)
			name += prop.getValue();

		prop = (AtomicProperty) set.getPropertyByName("db2luw.index.NAME");
		if (prop != null) {
			if (name.length() > 0) {
				name += "." + prop.getValue();
			}
			else {
				name += prop.getValue();
			}
		}
		// Unlike transform, this method has no "-" fallback, so an index with neither key gets an
		// empty name. The name also goes through getHTMLValue here, while the table name in
		// transform is stored as it is.
		index.setName(getHTMLValue(name));

		// Same filtering as the table's top-level loop. Only atomic children are listed, nested
		// sets such as the key list are skipped, and null results from convert are dropped.
		List<AbstractProperty> all = set.getElements();
		List<WProperty> props = new ArrayList<WProperty>();
		if (all != null && all.size() > 0) {
			for (AbstractProperty property : all) {
				if (property instanceof AtomicProperty) {
					AtomicProperty atomicProp = (AtomicProperty) property;
					WProperty p = convert(atomicProp, database, messageProfix, locale);
					if (p != null) {
						props.add(p);
					}
				}
			}
		}
		index.setPropsHTML(PropertiesTransformer.generateHTML(props, locale, true));

		// Index keys are optional. Without db2luw.indexkeys, setIndexKeyesHTML is never called.
		PropertySet keysSet = (PropertySet) set.getPropertyByName("db2luw.indexkeys");
		if (keysSet != null) {
			index.setIndexKeyesHTML(generateIndexKeysHTML(keysSet, database, messageProfix, locale));
		}

		return index;
	}

	/**
	 * Renders one row per PropertySet key entry with sequence, column and ordering. This table
	 * uses 98% width and a cellpadding of 5, unlike the zero-padded tables elsewhere in this file.
	 */
	private String generateIndexKeysHTML(PropertySet set, String database, String messageProfix, Locale locale) {
		StringBuffer html = new StringBuffer();
		html.append("<table style='width:98%;' class='podTable' cellspacing='0' cellpadding='5'>");
		html.append("<tr>");
		html.append("<th>" + PropMessages.getMessage("SEQUENCE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_NAME", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_ORDERING", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> props = set.getElements();
		if (props != null && props.size() > 0) {
			for (AbstractProperty entry : props) {
				if (entry instanceof PropertySet) {
					PropertySet group = (PropertySet) entry;
					html.append("<tr>");

					AtomicProperty seqProp = (AtomicProperty) group.getPropertyByName("db2luw.indexkey.SEQUENCE");
					// The sequence cell is always left aligned. The column and ordering cells
					// below use their property's alignment and fall back to left.
					html.append("<td align='left'>");
					String seqText = "&nbsp;";
					if (seqProp != null) {
						WProperty p = convert(seqProp, database, messageProfix, locale);
						seqText = p.getValue();
					}
					html.append(getHTMLValue(seqText));
					html.append("</td>");

					AtomicProperty columnProp = (AtomicProperty) group.getPropertyByName("db2luw.indexkey.COLUMN");
					html.append("<td align='" + (columnProp == null ? "left" : columnProp.getAlignment()) + "'>");
					String columnText = "&nbsp;";
					if (columnProp != null) {
						WProperty p = convert(columnProp, database, messageProfix, locale);
						columnText = p.getValue();
					}
					html.append(getHTMLValue(columnText));
					html.append("</td>");

					AtomicProperty orderingProp = (AtomicProperty) group.getPropertyByName("db2luw.indexkey.ORDERING");
					html.append("<td align='" + (orderingProp == null ? "left" : orderingProp.getAlignment()) + "'>");
					String orderingText = "&nbsp;";
					if (orderingProp != null) {
						WProperty p = convert(orderingProp, database, messageProfix, locale);
						orderingText = p.getValue();
					}
					html.append(getHTMLValue(orderingText));
					html.append("</td>");

					html.append("</tr>");
				}
			}
		}
		// The table is always closed, so a key set with no entries yields the header row alone.
		html.append("</table>");
		return html.toString();
	}

	/**
	 * Builds one ColumnInfo per PropertySet column entry. Each holds a marked-up display name and
	 * an attribute list rendered without grouping.
	 */
	private List<LUWTableInfo.ColumnInfo> generateColumns(PropertySet set, String database, String messageProfix,
			Locale locale) {
		List<LUWTableInfo.ColumnInfo> columns = new ArrayList<LUWTableInfo.ColumnInfo>();
		List<AbstractProperty> props = set.getElements();
		if (props != null && props.size() > 0) {
			for (AbstractProperty entry : props) {
				if (entry instanceof PropertySet) {
					LUWTableInfo.ColumnInfo info = new LUWTableInfo.ColumnInfo();
					PropertySet group = (PropertySet) entry;

					AtomicProperty cnameProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NAME");
					AtomicProperty ctypeProp = (AtomicProperty) group.getPropertyByName("db2luw.column.TYPE");
					// The display name holds markup. Name "ID" with type "INTEGER" gives
					// "ID&nbsp;&nbsp;[<span style='color:#996600'>INTEGER</span>]". A missing name
					// or type becomes empty, but the brackets and span stay.
					String name = (cnameProp == null ? "" : cnameProp.getValue())
							+ "&nbsp;&nbsp;[<span style='color:#996600'>" + (ctypeProp == null ? "" : ctypeProp.getValue())
							+ "</span>]";
					info.setName(name);

					// Attributes are collected in a fixed order: name, type, length, scale,
					// nullable, default, cardinality, high2key and low2key. That order holds no
					// matter how the entry stores them, and it matches the header order in
					// generateColumnsHTML. Absent keys are left out rather than shown as blanks.
					List<WProperty> attributes = new ArrayList<WProperty>();

					// This uses the same key as cnameProp, so it fetches the same property again.
					// Here it goes through convert and becomes an attribute rather than part of
					// the display name.
					AtomicProperty nameProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NAME");
					if (nameProp != null) {
						WProperty p = convert(nameProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty typeProp = (AtomicProperty) group.getPropertyByName("db2luw.column.TYPE");
					if (typeProp != null) {
						WProperty p = convert(typeProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty lengthProp = (AtomicProperty) group.getPropertyByName("db2luw.column.LENGTH");
					if (lengthProp != null) {
						WProperty p = convert(lengthProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty scaleProp = (AtomicProperty) group.getPropertyByName("db2luw.column.SCALE");
					if (scaleProp != null) {
						WProperty p = convert(scaleProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty nullableProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NULLABLE");
					if (nullableProp != null) {
						WProperty p = convert(nullableProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty defaultProp = (AtomicProperty) group.getPropertyByName("db2luw.column.DEFAULT");
					if (defaultProp != null) {
						WProperty p = convert(defaultProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty cardinalityProp = (AtomicProperty) group.getPropertyByName("db2luw.column.CARDINALITY");
					if (cardinalityProp != null) {
						WProperty p = convert(cardinalityProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty high2KeyProp = (AtomicProperty) group.getPropertyByName("db2luw.column.HIGH2KEY");
					if (high2KeyProp != null) {
						WProperty p = convert(high2KeyProp, database, messageProfix, locale);
						attributes.add(p);
					}

					AtomicProperty low2KeyProp = (AtomicProperty) group.getPropertyByName("db2luw.column.LOW2KEY");
					if (low2KeyProp != null) {
						WProperty p = convert(low2KeyProp, database, messageProfix, locale);
						attributes.add(p);
					}

					// generateHTMLNoGrouping renders the attributes in list order.
					info.setHtml(PropertiesTransformer.generateHTMLNoGrouping(attributes, locale, true));
					columns.add(info);
				}
			}
		}
		return columns;
	}

	/**
	 * Renders the column grid with nine headers and one row per PropertySet entry. The first five
	 * cells call getAlignment on their property before the null check, so every column entry must
	 * hold NAME, TYPE, LENGTH, SCALE and NULLABLE. The last four cells fall back to left alignment
	 * when their property is absent.
	 */
	private String generateColumnsHTML(PropertySet set, String database, String messageProfix, Locale locale) {
		StringBuffer html = new StringBuffer();
		html.append("<table style='width:98%;padding-left:0px' class='podTable' cellspacing='0' cellpadding='0'>");
		html.append("<tr>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_NAME", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_TYPE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_LENGTH", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_SCALE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_NULLABLE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_DEFAULT", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_CARDINALITY", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_HIGH2KEY", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("COLUMN_LOW2KEY", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> props = set.getElements();
		if (props != null && props.size() > 0) {
			for (AbstractProperty entry : props) {
				if (entry instanceof PropertySet) {
					PropertySet group = (PropertySet) entry;
					html.append("<tr>");

					AtomicProperty nameProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NAME");
					html.append("<td align='" + nameProp.getAlignment() + "'>");
					String nameText = "&nbsp;";
					if (nameProp != null) {
						WProperty p = convert(nameProp, database, messageProfix, locale);
						nameText = p.getValue();
					}
					// Each cell value goes through getHTMLValue, whether it is converted text or
					// the "&nbsp;" placeholder.
					html.append(getHTMLValue(nameText));
					html.append("</td>");

					AtomicProperty typeProp = (AtomicProperty) group.getPropertyByName("db2luw.column.TYPE");
					html.append("<td align='" + typeProp.getAlignment() + "'>");
					String typeText = "&nbsp;";
					if (typeProp != null) {
						WProperty p = convert(typeProp, database, messageProfix, locale);
						typeText = p.getValue();
					}
					html.append(getHTMLValue(typeText));
					html.append("</td>");

					AtomicProperty lengthProp = (AtomicProperty) group.getPropertyByName("db2luw.column.LENGTH");
					html.append("<td align='" + lengthProp.getAlignment() + "'>");
					String lengthText = "&nbsp;";
					if (lengthProp != null) {
						WProperty p = convert(lengthProp, database, messageProfix, locale);
						lengthText = p.getValue();
					}
					html.append(getHTMLValue(lengthText));
					html.append("</td>");

					AtomicProperty scaleProp = (AtomicProperty) group.getPropertyByName("db2luw.column.SCALE");
					html.append("<td align='" + scaleProp.getAlignment() + "'>");
					String scaleText = "&nbsp;";
					if (scaleProp != null) {
						WProperty p = convert(scaleProp, database, messageProfix, locale);
						scaleText = p.getValue();
					}
					html.append(getHTMLValue(scaleText));
					html.append("</td>");

					AtomicProperty nullableProp = (AtomicProperty) group.getPropertyByName("db2luw.column.NULLABLE");
					html.append("<td align='" + nullableProp.getAlignment() + "'>");
					String nullableText = "&nbsp;";
					if (nullableProp != null) {
						WProperty p = convert(nullableProp, database, messageProfix, locale);
						nullableText = p.getValue();
					}
					html.append(getHTMLValue(nullableText));
					html.append("</td>");

					AtomicProperty defaultProp = (AtomicProperty) group.getPropertyByName("db2luw.column.DEFAULT");
					html.append("<td align='" + (defaultProp == null ? "left" : defaultProp.getAlignment()) + "'>");
					// The default cell starts from an empty string, while every other cell starts
					// from "&nbsp;".
					String defaultText = "";
					if (defaultProp != null) {
						WProperty p = convert(defaultProp, database, messageProfix, locale);
						defaultText = p.getValue();
					}
					html.append(getHTMLValue(defaultText));
					html.append("</td>");

					// From here on, each cell follows the same pattern: left alignment and
					// "&nbsp;" when the key is missing, otherwise the converted value with the
					// property's alignment.
					AtomicProperty cardinalityProp = (AtomicProperty) group.getPropertyByName("db2luw.column.CARDINALITY");
					html.append("<td align='" + (cardinalityProp == null ? "left" : cardinalityProp.getAlignment()) + "'>");
					String cardinalityText = "&nbsp;";
					if (cardinalityProp != null) {
						WProperty p = convert(cardinalityProp, database, messageProfix, locale);
						cardinalityText = p.getValue();
					}
					html.append(getHTMLValue(cardinalityText));
					html.append("</td>");

					AtomicProperty high2KeyProp = (AtomicProperty) group.getPropertyByName("db2luw.column.HIGH2KEY");
					html.append("<td align='" + (high2KeyProp == null ? "left" : high2KeyProp.getAlignment()) + "'>");
					String high2KeyText = "&nbsp;";
					if (high2KeyProp != null) {
						WProperty p = convert(high2KeyProp, database, messageProfix, locale);
						high2KeyText = p.getValue();
					}
					html.append(getHTMLValue(high2KeyText));
					html.append("</td>");

					AtomicProperty low2KeyProp = (AtomicProperty) group.getPropertyByName("db2luw.column.LOW2KEY");
					html.append("<td align='" + (low2KeyProp == null ? "left" : low2KeyProp.getAlignment()) + "'>");
					String low2KeyText = "&nbsp;";
					if (low2KeyProp != null) {
						WProperty p = convert(low2KeyProp, database, messageProfix, locale);
						low2KeyText = p.getValue();
					}
					html.append(getHTMLValue(low2KeyText));
					html.append("</td>");

					html.append("</tr>");
				}
			}
		}
		// The closing tag is always added, so a set with no column entries still yields a table
		// with just its header row.
		html.append("</table>");
		return html.toString();
	}
}
