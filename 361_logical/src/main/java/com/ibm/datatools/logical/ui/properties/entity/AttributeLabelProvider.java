/*
 * Supplies the text and icons for each cell of an attribute table, one row per Attribute. Both
 * methods map a column index to a header string through attributeTable's column name list.
 * getColumnText compares that header with localized header texts from the resource loader and
 * builds the cell text. The text covers name, type or domain, length or precision, scale, default
 * value or derivation expression, and temporal period role. getColumnImage mostly uses fixed
 * column indices and returns check box icons for the attribute's boolean flags. Unmatched columns
 * and failed lookups yield an empty label.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TemporalPeriodType;

import java.util.HashMap;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AttributeLabelProvider extends LabelProvider implements ITableLabelProvider
{
	/**
	 * Supplies the column name list used to turn a column index into a header string; it must be
	 * set before either label method runs.
	 */
	AttributeTable attributeTable = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Transparent icon displayed in the name column.
	 */
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage(
			"com/ibm/datatools/logical/ui/properties/util/icons/trans.gif"); //$NON-NLS-1$

	/**
	 * Icon of a selected check box.
	 */
	public static final Image CHECKED_ICON = resourceLoader.queryImage(
			"com/ibm/datatools/logical/ui/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$

	/**
	 * Icon of a cleared check box.
	 */
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage(
			"com/ibm/datatools/logical/ui/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
	
	/**
	 * Localized words that are joined with a space into period labels, for example SYSTEM_TIME + "
	 * " + PERIOD_BEGIN.
	 */
	private static final String SYSTEM_TIME      = ResourceLoader.getResourceLoader().queryString("SYSTEM_TIME"); //$NON-NLS-1$
	private static final String BUSINESS_TIME    = ResourceLoader.getResourceLoader().queryString("BUSINESS_TIME"); //$NON-NLS-1$
	private static final String PERIOD_BEGIN     = ResourceLoader.getResourceLoader().queryString("PERIOD_BEGIN"); //$NON-NLS-1$
	private static final String PERIOD_END       = ResourceLoader.getResourceLoader().queryString("PERIOD_END"); //$NON-NLS-1$

	HashMap attrDataTypeLabelMap = new HashMap();

	public AttributeLabelProvider(AttributeTable attributeTable)
	{
		this.attributeTable = attributeTable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		// Stays empty when no header matches, when the attribute value is null, or when an
		// exception is caught below.
		String label = ""; //$NON-NLS-1$

		/* Describe the cell value pointed by specified column name. */
		String property = (String) attributeTable.getColumnNames().get(columnIndex);

		// Any exception in the lookup is printed and the label built so far is returned; a
		// non-Attribute element fails the cast here and gives an empty cell.
		try
		{
			Attribute attribute = (Attribute) element;
			
			if (property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT")))
			{
				String temp = attribute.getName();
				if (temp != null)
					label = temp;
			} 
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT")))
			{
				// A type name that is not primitive is treated as a domain name and resolved
				// against the attribute's entity. A domain that is found replaces it with the
				// decorated domain label; otherwise the raw type name is kept.
				label = DataTypeInstanceHelper.getDefault().extractTypeName(attribute.getDataType());
			 
				//Check if the attribute datatype is a domain datatype, if so get the domain name
				if (!DataTypeHelper.getInstance().isPrimitive(label))
				{
					Domain domain = LogicalPlugin.getDefault().getDomain(attribute.getEntity(), label);
					if (domain != null)
						label = LogicalUIPlugin.getDefault().decorateDomain(domain);
				}
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT")))
			{
				// Length takes priority over precision. A stored length of -1 is shown as MAX. If
				// the extracted length is not numeric, the parse exception is swallowed and the
				// label keeps the extracted text.
				try
				{
					if (DataTypeInstanceHelper.getDefault().supportsLength(attribute.getDataType()))
					{
						label = DataTypeInstanceHelper.getDefault().extractLength(attribute.getDataType());
						if ((Integer.valueOf(label).intValue()) == -1)
							label = "MAX";
					}
					else if (DataTypeInstanceHelper.getDefault().supportsPrecision(attribute.getDataType()))
						label = DataTypeInstanceHelper.getDefault().extractPrecision(attribute.getDataType());
				} 
				catch (Exception e)				{
				}
			} 
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT")))
			{
				// Only types that support a scale show one; any failure leaves the cell empty.
				try
				{
					if (DataTypeInstanceHelper.getDefault().supportsScale(attribute.getDataType()))
						label = DataTypeInstanceHelper.getDefault().extractScale(attribute.getDataType());
				} 
				catch (Exception e)
				{
				}
			} 
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT")))
			{
				String temp;

				// Derived attributes show their derivation expression in this column; other
				// attributes show the default value's string form.
				if (!attribute.isDerived())
					temp = (attribute.getDefaultValue() != null) ? attribute.getDefaultValue().toString() : null;
				else
					temp = attribute.getDerivationExpression();

				if (temp != null)
					label = temp;
			} 
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_PERIOD_TEXT")))
			{
				// The begin role is checked first, so an attribute flagged as both begin and end
				// shows only the begin label. Any period type other than system time is labelled
				// as business time, and a missing period leaves the cell empty.
				if( attribute.isInstanceBegin() )
				{
					TemporalPeriod period = attribute.getBeginPeriod();
					if( period != null )
					{
						if( period.getType() == TemporalPeriodType.SYSTEM_TIME_LITERAL )
						{
							label = SYSTEM_TIME + " " + PERIOD_BEGIN; //$NON-NLS-1$
						} else
						{
							label = BUSINESS_TIME + " " + PERIOD_BEGIN; //$NON-NLS-1$
						}
					}
				} else if( attribute.isInstanceEnd() )
				{
					TemporalPeriod period = attribute.getEndPeriod();
					if( period != null )
					{
						if( period.getType() == TemporalPeriodType.SYSTEM_TIME_LITERAL )
						{
							label = SYSTEM_TIME + " " + PERIOD_END; //$NON-NLS-1$
						} else
						{
							label = BUSINESS_TIME + " " + PERIOD_END; //$NON-NLS-1$
						}
					}
				}
			}
		} 
		catch (Exception e)		{
			e.printStackTrace();
		}
		return label;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		// The element must be an Attribute, because there is no catch here.
		Attribute attribute = (Attribute) element;
		// Apart from the name column, icons are chosen by fixed position: indices 1, 2, 6 and 7
		// show primary key, surrogate key, required and derived. Index 1 is tested before the
		// header, so it gets a check box whatever its header text.
		String property = (String) attributeTable.getColumnNames().get(columnIndex);

		/*
		 *  Describe the cell icon pointed by specified column name.
		 */
		if (columnIndex == 1)
		{
			if (attribute.isPartOfPrimaryKey())
				return CHECKED_ICON;
			return UNCHECKED_ICON;
		} 
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT")))
			return TRANSPARENT_ICON;
		else if (columnIndex == 2)
		{
			if (attribute.isSurrogateKey())
				return CHECKED_ICON;
			return UNCHECKED_ICON;
		} 
		else if (columnIndex == 6)
		{
			if (attribute.isRequired())
				return CHECKED_ICON;
			return UNCHECKED_ICON;
		} 
		else if (columnIndex == 7)
		{
			if (attribute.isDerived())
				return CHECKED_ICON;
			return UNCHECKED_ICON;
		}
		// Every other column, for example index 3, has no image.
		return null;
	}
	
}
