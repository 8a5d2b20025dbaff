/*
 * Builds a ZOSIndexInfo display model for one Db2 for z/OS index from a tree of named properties,
 * either a PodInfo or a PropertySet. Both transform overloads follow the same path. They form a
 * qualified name from the creator and name properties, convert every top-level atomic property
 * through the inherited convert and render them with PropertiesTransformer.generateHTML. They then
 * turn whichever index-key property sets are present into an HTML table string. The three private
 * generators share one row-building pattern: one table row per nested PropertySet, and a
 * placeholder cell wherever a column's property is absent.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stateless apart from what AbstractTransformer provides, so the only state a call touches is the
 * new ZOSIndexInfo it returns.
 */
public class ZOSIndexTransformer extends AbstractTransformer implements ITransformer
{
	/**
	 * Entry point through ITransformer. It reads properties from the PodInfo and returns the
	 * filled ZOSIndexInfo. The node configuration provider argument is not read by this body.
	 */
	@Override
	public IJSONable transform(INodeConfigurationProvider nodeConfigurationProvider, PodInfo input, String database, String messageProfix, Locale locale)
	{

		ZOSIndexInfo index = new ZOSIndexInfo();

		// The qualified name starts empty and grows only from properties that exist. For example,
		// CREATOR "SYSADM" plus NAME "IX1" gives "SYSADM.IX1", NAME alone gives "IX1", CREATOR
		// alone gives "SYSADM", and neither gives "".
		String name = "";
		// The cast requires any property stored under this name to be an AtomicProperty, otherwise
		// a ClassCastException is thrown.
		AtomicProperty prop = (AtomicProperty) input.getPropertyByName("db2zos.index.CREATOR");
		if (prop != null)
			name += prop.getValue();

		prop = (AtomicProperty) input.getPropertyByName("db2zos.index.NAME");
		if (prop != null)
		{
			// The dot is added only when the creator contributed text, so a name without a creator
			// never begins with a separator.
			if (name.length() > 0)
			{
				name += "." + prop.getValue();
			}
			else
			{
				name += prop.getValue();
			}
		}
		// This overload passes the name through getHTMLValue before storing it, whereas the
		// PropertySet overload stores the raw string.
		index.setName(getHTMLValue(name));

		List<AbstractProperty> all = input.getProperties();
		List<WProperty> props = new ArrayList<WProperty>();

		// Only AtomicProperty entries become WProperty rows here. Nested sets such as the key
		// lists are skipped and rendered separately below. A null result from convert is dropped,
		// so the properties table may hold fewer rows than the input.
		if (all != null && all.size() > 0)
		{
			for (AbstractProperty item : all)
			{
				if (item instanceof AtomicProperty)
				{
					AtomicProperty atomic = (AtomicProperty) item;
					WProperty converted = this.convert(atomic, database, messageProfix, locale);
					if (converted != null)
						props.add(converted);
				}
			}
		}
		// Converted properties keep their input order when handed to the shared properties
		// renderer.
		index.setPropsHTML(PropertiesTransformer.generateHTML(props, locale, true));

		// Each key list must be stored as a PropertySet, or the cast fails. An absent or empty set
		// skips its table entirely, so no header-only table is produced for it.
		PropertySet indexKeys = (PropertySet) input.getPropertyByName("db2zos.indexkeys");
		if (indexKeys != null && indexKeys.getElements().size() > 0)
		{
			// All three key tables go to the same setter, and they are checked in this order:
			// index keys, key targets, then virtual keys. When several are present, the
			// virtual-key table is the last value set.
			index.setIndexKeyesHTML(generateIndexKeysHTML1(indexKeys, database, messageProfix, locale));
		}

		PropertySet indexKeyTargets = (PropertySet) input.getPropertyByName("db2zos.indexkeytargets");
		if (indexKeyTargets != null && indexKeyTargets.getElements().size() > 0)
		{
			index.setIndexKeyesHTML(generateIndexKeysHTML2(indexKeyTargets, database, messageProfix, locale));
		}

		PropertySet virtualIndexKeys = (PropertySet) input.getPropertyByName("db2zos.virtualindexkeys");
		if (virtualIndexKeys != null && virtualIndexKeys.getElements().size() > 0)
		{
			index.setIndexKeyesHTML(generateIndexKeysHTML3(virtualIndexKeys, database, messageProfix, locale));
		}

		return index;
	}

	/**
	 * Same steps as the PodInfo overload, but properties come from getElements() of the set
	 * itself. Because of that, the nested key sets found here are read from the same list that the
	 * atomic loop scans.
	 */
	public IJSONable transform(PropertySet input, String database, String messageProfix, Locale locale)
	{

		ZOSIndexInfo index = new ZOSIndexInfo();

		String name = "";
		AtomicProperty prop = (AtomicProperty) input.getPropertyByName("db2zos.index.CREATOR");
		if (prop != null)
			name += prop.getValue();

		prop = (AtomicProperty) input.getPropertyByName("db2zos.index.NAME");
		if (prop != null)
		{
			if (name.length() > 0)
			{
				name += "." + prop.getValue();
			}
			else
			{
				name += prop.getValue();
			}
		}
		// Stored without getHTMLValue, unlike the PodInfo overload, so callers see the plain
		// qualified name.
		index.setName(name);

		// Nested PropertySet elements in this list fail the instanceof check below and are left to
		// the key-table generators.
		List<AbstractProperty> all = input.getElements();
		List<WProperty> props = new ArrayList<WProperty>();

		if (all != null && all.size() > 0)
		{
			for (AbstractProperty item : all)
			{
				if (item instanceof AtomicProperty)
				{
					AtomicProperty atomic = (AtomicProperty) item;
					WProperty converted = this.convert(atomic, database, messageProfix, locale);
					if (converted != null)
						props.add(converted);
				}
			}
		}
		index.setPropsHTML(PropertiesTransformer.generateHTML(props, locale, true));

		// Same rule as above: a missing or empty set produces no table, and the lookups run in a
		// fixed order into one setter.
		PropertySet indexKeys = (PropertySet) input.getPropertyByName("db2zos.indexkeys");
		if (indexKeys != null && indexKeys.getElements().size() > 0)
		{
			index.setIndexKeyesHTML(generateIndexKeysHTML1(indexKeys, database, messageProfix, locale));
		}

		PropertySet indexKeyTargets = (PropertySet) input.getPropertyByName("db2zos.indexkeytargets");
		if (indexKeyTargets != null && indexKeyTargets.getElements().size() > 0)
		{
			index.setIndexKeyesHTML(generateIndexKeysHTML2(indexKeyTargets, database, messageProfix, locale));
		}

		PropertySet virtualIndexKeys = (PropertySet) input.getPropertyByName("db2zos.virtualindexkeys");
		if (virtualIndexKeys != null && virtualIndexKeys.getElements().size() > 0)
		{
			index.setIndexKeyesHTML(generateIndexKeysHTML3(virtualIndexKeys, database, messageProfix, locale));
		}

		return index;
	}

	/**
	 * Renders an index-key list as a five-column table (sequence, column, ordering, COLCARDF,
	 * MCARDF). Each nested PropertySet in the list is one key row, read by the same property names
	 * used for the header labels.
	 */
	private String generateIndexKeysHTML1(PropertySet set, String database, String messageProfix, Locale locale)
	{

		StringBuffer html = new StringBuffer();

		// The header labels come from PropMessages using the same keys that each row uses for
		// lookup, so a column's heading and its cells stay paired if a key is changed in both
		// places.
		html.append("<table style='width:98%;' class='podTable' cellspacing='0' cellpadding='5'>");
		html.append("<tr>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.SEQUENCE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.COLUMN", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.ORDERING", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.COLCARDF", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.MCARDF", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> props = set.getElements();

		if (props != null && props.size() > 0)
		{
			for (AbstractProperty item : props)
			{
				// Elements that are not PropertySets are ignored, so a list holding only such
				// elements yields a table with just the header row.
				if (item instanceof PropertySet)
				{
					PropertySet keyRow = (PropertySet) item;

					html.append("<tr>");

					// sequence
					AtomicProperty sequenceProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.SEQUENCE");
					// The first cell is always left aligned, even when the property exists, unlike
					// the later cells, which take the property's own alignment.
					html.append("<td align='left'>");
					// A missing property leaves this placeholder so the row keeps one cell per
					// header column. Both the placeholder and a converted value go through
					// getHTMLValue.
					String sequenceValue = "&nbsp;";
					if (sequenceProp != null)
					{
						// When the property is present, the cell shows the WProperty value that
						// convert produces, not the raw property value.
						WProperty converted = this.convert(sequenceProp, database, messageProfix, locale);
						sequenceValue = converted.getValue();
					}
					html.append(getHTMLValue(sequenceValue));
					html.append("</td>");

					// column
					AtomicProperty columnProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.COLUMN");
					// Alignment comes from the property when it exists and falls back to "left"
					// when it does not.
					html.append("<td align='" + (columnProp != null ? columnProp.getAlignment() : "left") + "'>");
					String columnValue = "&nbsp;";
					if (columnProp != null)
					{
						WProperty converted = this.convert(columnProp, database, messageProfix, locale);
						columnValue = converted.getValue();
					}
					html.append(getHTMLValue(columnValue));
					html.append("</td>");

					// ordering
					AtomicProperty orderingProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.ORDERING");
					html.append("<td align='" + (orderingProp != null ? orderingProp.getAlignment() : "left") + "'>");
					String orderingValue = "&nbsp;";
					if (orderingProp != null)
					{
						WProperty converted = this.convert(orderingProp, database, messageProfix, locale);
						orderingValue = converted.getValue();
					}
					html.append(getHTMLValue(orderingValue));
					html.append("</td>");

					// col_cardf
					AtomicProperty colCardfProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.COLCARDF");
					html.append("<td align='" + (colCardfProp != null ? colCardfProp.getAlignment() : "left") + "'>");
					String colCardfValue = "&nbsp;";
					if (colCardfProp != null)
					{
						WProperty converted = this.convert(colCardfProp, database, messageProfix, locale);
						colCardfValue = converted.getValue();
					}
					html.append(getHTMLValue(colCardfValue));
					html.append("</td>");

					// mcardf
					AtomicProperty mCardfProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.MCARDF");
					html.append("<td align='" + (mCardfProp != null ? mCardfProp.getAlignment() : "left") + "'>");
					String mCardfValue = "&nbsp;";
					if (mCardfProp != null)
					{
						WProperty converted = this.convert(mCardfProp, database, messageProfix, locale);
						mCardfValue = converted.getValue();
					}
					html.append(getHTMLValue(mCardfValue));
					html.append("</td>");

					html.append("</tr>");
				}
			}
		}

		// The table is closed even when no rows were added, so the returned string is always a
		// complete table element.
		html.append("</table>");

		return html.toString();
	}

	/**
	 * Renders key-target rows as a six-column table (KEYSEQ, COLNO, TYPENAME, TARGET, LENGTH,
	 * ORDERING) using the indexkey_target property names. It follows the same row, alignment and
	 * placeholder rules as the five-column generator.
	 */
	private String generateIndexKeysHTML2(PropertySet set, String database, String messageProfix, Locale locale)
	{

		StringBuffer html = new StringBuffer();

		html.append("<table style='width:98%;' class='podTable' cellspacing='0' cellpadding='5'>");
		html.append("<tr>");
		// Header order here fixes cell order, and the per-row blocks below append cells in this
		// same sequence.
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.KEYSEQ", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.COLNO", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.TYPENAME", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.TARGET", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.LENGTH", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey_target.ORDERING", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> props = set.getElements();

		if (props != null && props.size() > 0)
		{
			for (AbstractProperty item : props)
			{
				if (item instanceof PropertySet)
				{
					PropertySet keyRow = (PropertySet) item;

					html.append("<tr>");

					// keyseq
					AtomicProperty keySeqProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.KEYSEQ");
					// As in the other tables, the leading key-sequence cell is forced to left
					// alignment.
					html.append("<td align='left'>");
					String keySeqValue = "&nbsp;";
					if (keySeqProp != null)
					{
						WProperty converted = this.convert(keySeqProp, database, messageProfix, locale);
						keySeqValue = converted.getValue();
					}
					html.append(getHTMLValue(keySeqValue));
					html.append("</td>");

					// colno
					AtomicProperty colNoProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.COLNO");
					// Every cell after the first uses the property's alignment, defaulting to
					// "left" when that property is missing from the row.
					html.append("<td align='" + (colNoProp != null ? colNoProp.getAlignment() : "left") + "'>");
					String colNoValue = "&nbsp;";
					if (colNoProp != null)
					{
						WProperty converted = this.convert(colNoProp, database, messageProfix, locale);
						colNoValue = converted.getValue();
					}
					html.append(getHTMLValue(colNoValue));
					html.append("</td>");

					// typename
					AtomicProperty typeNameProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.TYPENAME");
					html.append("<td align='" + (typeNameProp != null ? typeNameProp.getAlignment() : "left") + "'>");
					String typeNameValue = "&nbsp;";
					if (typeNameProp != null)
					{
						WProperty converted = this.convert(typeNameProp, database, messageProfix, locale);
						typeNameValue = converted.getValue();
					}
					html.append(getHTMLValue(typeNameValue));
					html.append("</td>");

					// target
					AtomicProperty targetProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.TARGET");
					html.append("<td align='" + (targetProp != null ? targetProp.getAlignment() : "left") + "'>");
					String targetValue = "&nbsp;";
					if (targetProp != null)
					{
						WProperty converted = this.convert(targetProp, database, messageProfix, locale);
						targetValue = converted.getValue();
					}
					html.append(getHTMLValue(targetValue));
					html.append("</td>");

					// length
					AtomicProperty lengthProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.LENGTH");
					html.append("<td align='" + (lengthProp != null ? lengthProp.getAlignment() : "left") + "'>");
					String lengthValue = "&nbsp;";
					if (lengthProp != null)
					{
						WProperty converted = this.convert(lengthProp, database, messageProfix, locale);
						lengthValue = converted.getValue();
					}
					html.append(getHTMLValue(lengthValue));
					html.append("</td>");

					// ordering
					AtomicProperty orderingProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey_target.ORDERING");
					html.append("<td align='" + (orderingProp != null ? orderingProp.getAlignment() : "left") + "'>");
					String orderingValue = "&nbsp;";
					if (orderingProp != null)
					{
						WProperty converted = this.convert(orderingProp, database, messageProfix, locale);
						orderingValue = converted.getValue();
					}
					html.append(getHTMLValue(orderingValue));
					html.append("</td>");

					// Each nested PropertySet produces exactly one row of six cells, whether or
					// not its properties are present.
					html.append("</tr>");
				}
			}
		}

		html.append("</table>");

		return html.toString();
	}

	/**
	 * Produces the same five-column layout and reads the same indexkey property names as
	 * generateIndexKeysHTML1, applied to the virtual key set.
	 */
	private String generateIndexKeysHTML3(PropertySet set, String database, String messageProfix, Locale locale)
	{

		StringBuffer html = new StringBuffer();

		html.append("<table style='width:98%;' class='podTable' cellspacing='0' cellpadding='5'>");
		html.append("<tr>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.SEQUENCE", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.COLUMN", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.ORDERING", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.COLCARDF", locale) + "</th>");
		html.append("<th>" + PropMessages.getMessage("db2zos.indexkey.MCARDF", locale) + "</th>");
		html.append("</tr>");

		List<AbstractProperty> props = set.getElements();

		if (props != null && props.size() > 0)
		{
			for (AbstractProperty item : props)
			{
				if (item instanceof PropertySet)
				{
					PropertySet keyRow = (PropertySet) item;

					html.append("<tr>");

					// sequence
					AtomicProperty sequenceProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.SEQUENCE");
					// The first cell is left aligned regardless of the property, matching the
					// other two generators.
					html.append("<td align='left'>");
					String sequenceValue = "&nbsp;";
					if (sequenceProp != null)
					{
						WProperty converted = this.convert(sequenceProp, database, messageProfix, locale);
						sequenceValue = converted.getValue();
					}
					html.append(getHTMLValue(sequenceValue));
					html.append("</td>");

					// column
					AtomicProperty columnProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.COLUMN");
					html.append("<td align='" + (columnProp != null ? columnProp.getAlignment() : "left") + "'>");
					// An absent property yields the placeholder so each row still has five cells
					// under the five headers.
					String columnValue = "&nbsp;";
					if (columnProp != null)
					{
						WProperty converted = this.convert(columnProp, database, messageProfix, locale);
						columnValue = converted.getValue();
					}
					html.append(getHTMLValue(columnValue));
					html.append("</td>");

					// ordering
					AtomicProperty orderingProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.ORDERING");
					html.append("<td align='" + (orderingProp != null ? orderingProp.getAlignment() : "left") + "'>");
					String orderingValue = "&nbsp;";
					if (orderingProp != null)
					{
						WProperty converted = this.convert(orderingProp, database, messageProfix, locale);
						orderingValue = converted.getValue();
					}
					html.append(getHTMLValue(orderingValue));
					html.append("</td>");

					// col_cardf
					AtomicProperty colCardfProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.COLCARDF");
					html.append("<td align='" + (colCardfProp != null ? colCardfProp.getAlignment() : "left") + "'>");
					String colCardfValue = "&nbsp;";
					if (colCardfProp != null)
					{
						WProperty converted = this.convert(colCardfProp, database, messageProfix, locale);
						colCardfValue = converted.getValue();
					}
					html.append(getHTMLValue(colCardfValue));
					html.append("</td>");

					// mcardf
					AtomicProperty mCardfProp = (AtomicProperty) keyRow.getPropertyByName("db2zos.indexkey.MCARDF");
					html.append("<td align='" + (mCardfProp != null ? mCardfProp.getAlignment() : "left") + "'>");
					String mCardfValue = "&nbsp;";
					if (mCardfProp != null)
					{
						WProperty converted = this.convert(mCardfProp, database, messageProfix, locale);
						mCardfValue = converted.getValue();
					}
					html.append(getHTMLValue(mCardfValue));
					html.append("</td>");

					html.append("</tr>");
				}
			}
		}

		// The returned markup is a self-contained table string, stored by the transform methods as
		// the key-table HTML.
		html.append("</table>");

		return html.toString();
	}

}
