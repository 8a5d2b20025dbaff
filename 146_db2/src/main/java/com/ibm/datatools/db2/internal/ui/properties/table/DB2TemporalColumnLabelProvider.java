/*
 * Supplies text and images for each cell of a column grid whose rows are DB2 columns. Both methods
 * map the cell index to a heading through the owning column table's name list. If a provider is
 * registered for that heading, the cell is handed to it; otherwise the value is derived from the
 * column model. Text covers name, data type, length, scale, default or generated clause, and
 * period role. Images show primary key, not-null and generated as checkbox icons.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DB2TemporalColumnLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	
	/**
	 * Maps a heading string to the ITableLabelProvider that supplies both text and image for that
	 * heading, taking priority over the built-in cases.
	 */
	final private Map columnLabelProviders;
	
	/**
	 * Shared loader; the three icons below are fetched from it once, when the class is first
	 * initialised.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader(); 

    public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");	
    public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
    public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
	
	/**
	 * Source of the heading list; its order must match the viewer's column indices.
	 */
	DB2TemporalColumnTable m_columnTable = null;
	
	public DB2TemporalColumnLabelProvider(DB2TemporalColumnTable columnTable, Map columnLabelProviders) {
		super();
		m_columnTable = columnTable;
		this.columnLabelProviders = columnLabelProviders;
	}

	/**
	 * Populates a particular column value of the table being processed
	 * 
	 * @param element
	 *            The column being displayed
	 * @param columnIndex
	 *            (int) The index of the column being processed
	 * 
	 * @return (String) The value stored in the particular column being processed
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Stays empty for unmatched headings and for the primary key, not null and generated
		// headings, whose cells are shown only as images.
		String label = "";
		String property = (String)m_columnTable.getColumnNames().get(columnIndex);
		
		// Any failure, such as an element that is not a DB2Column, is printed and leaves the label
		// at its current value, usually empty.
		try {
			DB2Column col = (DB2Column) element;
			
			if (columnLabelProviders.containsKey(property)) {
				label = ((ITableLabelProvider)columnLabelProviders.get(property)).getColumnText(element, columnIndex);
				return label;
			}

			if (property.equals(ResourceLoader.COL_NAME_TEXT)) {

			    String temp = col.getName();
                
			    if (temp != null) {
					label = temp;
				}
			}
			else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			}
			
			else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
				
				DataType dt = col.getDataType();
                if (dt != null) {
                    // User-defined types are shown with their qualified name; built-in types are
                    // shown by bare name.
                    if (dt instanceof UserDefinedType) {
                        label = PropertyUtil.getFullyQualifiedDataType(col);
                    } else {
                        label = dt.getName();
                    }
                }
			}
			else if(property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)){
				DataType dt = col.getDataType();
				if(dt instanceof PredefinedDataType){
					if(PropertyUtil.isLengthSemanticSupported(col, (PredefinedDataType)dt)){
						String qualifier = PropertyUtil.getLengthQualifier((PredefinedDataType)dt);
						label = qualifier;
					}
				}
			}
			
			else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)){
				try{
					DataType dataType = col.getDataType();
					if(dataType instanceof PredefinedDataType){
						// Length takes precedence over precision: a type that supports both shows
						// its length.
						if(PropertyUtil.isLengthSupported(col, (PredefinedDataType) dataType)){
							int length = PropertyUtil.getLength((PredefinedDataType) dataType);
							label = Integer.toString(length);
						}
						else if(PropertyUtil.isPrecisionSupported(col, (PredefinedDataType) dataType)){
							int precision = PropertyUtil.getPrecision((PredefinedDataType) dataType);
							label = Integer.toString(precision);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)){
				try{
					DataType dataType = col.getDataType();
					if(dataType instanceof PredefinedDataType){
						int precision = 0;
						// Scale is tried before trailing precision; the variable precision just
						// holds whichever number is shown.
						if(PropertyUtil.isScaleSupported(col, (PredefinedDataType) dataType)){
							precision = PropertyUtil.getScale((PredefinedDataType) dataType);
							label = Integer.toString(precision);
						}
						else if(PropertyUtil.isTrailingPrecisionSupported(col, (PredefinedDataType) dataType)){
							precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) dataType);
							label = Integer.toString(precision);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			} 
			else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {

			}
			else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
				
			}
			else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
				String temp = null; 
				// Order sets precedence. A column flagged as row begin shows AS ROW BEGIN even if
				// it also has an expression, an identity or a default value. The plain default is
				// used only when none of the first five cases match.
				if (col.isRowBegin()) {
					temp = "AS ROW BEGIN";
				} else if (col.isRowEnd()) {
					temp = "AS ROW END";
		        } else if (col.isTransStartID()) {
		        	temp = "AS TRANSACTION START ID";
		        } else if (col.getGenerateExpression()!= null) {
					temp = col.getGenerateExpression().getSQL();
				} else if (col.getIdentitySpecifier() != null) {
					if (((DB2IdentitySpecifier)col.getIdentitySpecifier()).isSystemGenerated()){
						temp = "As Identity";
					}
					else{
						temp = "As Identity with Specifier";
					}
				} else {
					temp = col.getDefaultValue();
				}
				
                if (temp != null) {
					label = temp;
				}
				
			}

			else if (property.equals(ResourceLoader.COL_PERIOD_TEXT)) {
			    // A single space rather than an empty string marks columns that belong to no
			    // period.
			    label = " ";
	            if(TemporalUtility.isSysPeriodBeginColumn(col)){
	                label = "SYSTEM_TIME begin";
	            }
	            else if(TemporalUtility.isSysPeriodEndColumn(col)){
	                label = "SYSTEM_TIME end";
	            }
	            else if(TemporalUtility.isBusPeriodBeginColumn(col)){
	                label = "BUSINESS_TIME begin";
	            }
	            else if(TemporalUtility.isBusPeriodEndColumn(col)){
	                label = "BUSINESS_TIME end";
	            }
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return label;
	}

	/**
	 * Returns the image that will be used in the column
	 * 
	 * @param element
	 *            The column being displayed
	 * @param columnIndex
	 *            (int) The index of the column being processed
	 * 
	 * @return (Image) The image to be displayed in that column
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Unlike getColumnText, this method catches no exception, so a non-Column element throws
		// from this cast.
		Column col = (Column) element;
		String property = (String)m_columnTable.getColumnNames().get(columnIndex);
		if (columnLabelProviders.containsKey(property)) {
			return ((ITableLabelProvider)columnLabelProviders.get(property)).getColumnImage(element, columnIndex);
		}		
		if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
			return TRANSPARENT_ICON;
		}
		else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			if (col.isPartOfPrimaryKey()) {
				// A business-period begin or end column in a primary key declared with business
				// period without overlap shows unchecked even though it belongs to the key; other
				// key columns show checked.
				PrimaryKey pk = ((DB2Table)col.getTable()).getPrimaryKey();
				DB2UniqueConstraintExtension ucExt = TemporalUtility.getDB2UniqueConstraintExtension(pk);
				if ((ucExt != null) && ucExt.isBusPeriodWithoutOverlap() && (TemporalUtility.isBusPeriodBeginColumn((DB2Column)col)||TemporalUtility.isBusPeriodEndColumn((DB2Column)col))){
					return UNCHECKED_ICON;		
				} 
				return CHECKED_ICON;
			} 
			return UNCHECKED_ICON;
        }
		else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
            // Checked means the column is declared not null.
            if (col.isNullable()) {
            	return UNCHECKED_ICON;
            } 
            return CHECKED_ICON; 
        }

		else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
			// Any one of row-change timestamp, row begin, row end, transaction start id, generate
			// expression or identity marks the column as generated.
			if (((DB2Column)col).isRowChangeTimestamp() || ((DB2Column)col).isRowBegin() || ((DB2Column)col).isRowEnd()|| ((DB2Column)col).isTransStartID() || col.getGenerateExpression()!= null || col.getIdentitySpecifier()!= null) {
				return CHECKED_ICON;
			}
			
			return UNCHECKED_ICON;

		}
		// Data type, length, scale, default and period headings get no image.
		return null;
	}
}
