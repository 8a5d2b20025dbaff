/*
 * Turns recommendation and statement objects into table cell values, choosing a getter by the
 * element's runtime type and the column index, and getColumnText formats that value into text
 * through StringUtils.format. Five element types are handled: index, MQT, MDC and table
 * partitioning recommendations, plus WDAStatement. A type or column with no match falls through to
 * a null result. Cardinalities and sizes pass through round2Integer, which shows negative values
 * as "-" and rounds the rest to whole numbers.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wda;

import com.ibm.datatools.dsoe.common.ui.impl.CommonUIFacade;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.common.WDAStatement;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMDCImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMQTImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedTPImpl;

import java.text.NumberFormat;

public class WDATablesLabelProvider extends AbstractTableLabelObjProvider 
{

	public WDATablesLabelProvider()
	{
		// Every new provider writes the current general decimal scale into the shared global
		// context under this key, replacing any earlier value.
		CommonUIFacade.getGlobalContext().put("GENERAL_DECIMAL_SCALE", GUIUtil.getGeneralDecimalScale());
	}

	/**
	 * Column numbers in each branch must match the column order of the table that uses this
	 * provider; for example, the WDAStatement branch's 0 to 4 match ViewWorkLoadDetailDialog's
	 * five columns. An index outside a branch's range skips the remaining type checks, because the
	 * element matches only one type, and ends at the final null.
	 */
	@Override
	public Object getColumnObject(Object element, int columnIndex)
	{		
		// Indexes
		if (element instanceof WDARecommendedIndexImpl)
		{
			WDARecommendedIndexImpl wdaIndex = (WDARecommendedIndexImpl) element;
			if (columnIndex == 0)
			{
				return wdaIndex.getName();
			}
			else if (columnIndex == 1)
			{
				return wdaIndex.getRecommendedAction();
			}
			else if (columnIndex == 2)
			{
				return wdaIndex.getCreator();
			}
			else if (columnIndex == 3)
			{
				return wdaIndex.getTableName();
			}
			else if (columnIndex == 4)
			{
				return wdaIndex.getTableSchema();
			}
			else if (columnIndex == 5)
			{
				// Keys are joined as name(ordering) with the trailing comma removed, so keys A
				// with ordering X and B with ordering Y give "A(X),B(Y)"; with no keys the cell is
				// empty.
				String columnNames = "";
				for (WDAKey key : wdaIndex.getKeys())
				{					
					columnNames += key.getName() + "(" + key.getOrdering() + "),";
				}
				if (columnNames.length() > 0)
				{
					return columnNames.substring(0, columnNames.length() - 1);
				}
				else
				{
					return columnNames;
				}
			}
			else if (columnIndex == 6)
			{
				return wdaIndex.getColcount();
			}
			else if (columnIndex == 7)
			{
				return wdaIndex.getLeafPages();
			}
			else if (columnIndex == 8)
			{
				return wdaIndex.getLevels();
			}
			else if (columnIndex == 9)
			{
				return round2Integer(wdaIndex.getFirstKeyCard());
			}
			else if (columnIndex == 10)
			{
				return round2Integer(wdaIndex.getFullKeyCard());
			}
			else if (columnIndex == 11)
			{
				return wdaIndex.getIndexType();
			}
			else if (columnIndex == 12)
			{
				return wdaIndex.isExist();
			}
		}
		// MQT
		if (element instanceof WDARecommendedMQTImpl)
		{
			WDARecommendedMQTImpl wdaMQT = (WDARecommendedMQTImpl) element;
			if (columnIndex == 0)
			{
				return wdaMQT.getName();
			}
			else if (columnIndex == 1)
			{
				return wdaMQT.getRecommendedAction();
			}
			else if (columnIndex == 2)
			{
				return wdaMQT.getCreator();
			}
			else if (columnIndex == 3)
			{				
				// A value of -1 gives a blank cell; any other negative reaches round2Integer and
				// shows as "-".
				return (wdaMQT.getNumRows() == -1)?"":round2Integer(wdaMQT.getNumRows());
			}
			else if (columnIndex == 4)
			{
				return (wdaMQT.getNumCols() == -1)?"":wdaMQT.getNumCols();
			}
			else if (columnIndex == 5)
			{
				return (wdaMQT.getRowSize() == -1)?"":round2Integer(wdaMQT.getRowSize());
			}
			else if (columnIndex == 6)
			{
				return wdaMQT.isUseMQT();
			}
			else if (columnIndex == 7)
			{
				if(null == wdaMQT.getMQTSrc())
					return "";
				if(wdaMQT.getMQTSrc().equalsIgnoreCase("I"))
					return OSCUIMessages.WDA_LUW_MQT_TABLE_TRANS_MQT_SRC_I;
				else if(wdaMQT.getMQTSrc().equalsIgnoreCase("D"))
					return OSCUIMessages.WDA_LUW_MQT_TABLE_TRANS_MQT_SRC_D;
			}
			else if (columnIndex == 8)
			{
				return wdaMQT.getTablespace();
			}
			else if (columnIndex == 9)
			{
				// Refresh type is mapped the same way as the MQT source: I, D, null, or null for
				// any other code.
				if(null == wdaMQT.getRefreshType())
					return "";
				if(wdaMQT.getRefreshType().equalsIgnoreCase("I"))
					return OSCUIMessages.WDA_LUW_MQT_TABLE_TRANS_REFRESH_TYPE_I;
				else if(wdaMQT.getRefreshType().equalsIgnoreCase("D"))
					return OSCUIMessages.WDA_LUW_MQT_TABLE_TRANS_REFRESH_TYPE_D;				
			}
			else if (columnIndex == 10)
			{
				return wdaMQT.isReplicate();
			}
			else if (columnIndex == 11)
			{
				return wdaMQT.isExist();
			}
		}
		// MDC
		if (element instanceof WDARecommendedMDCImpl)
		{
			WDARecommendedMDCImpl wdaMDC = (WDARecommendedMDCImpl) element;
			if (columnIndex == 0)
			{
				return wdaMDC.getTableName();				
			}
			else if (columnIndex == 1)
			{
				return wdaMDC.getRecommendedAction();
			}
			else if (columnIndex == 2)
			{				
				return wdaMDC.getTableSchema();
			}
			else if (columnIndex == 3)
			{
				return wdaMDC.getTablespace();
			}
			else if (columnIndex == 4)
			{
				return wdaMDC.getSelectionFlag();
			}
			else if (columnIndex == 5)
			{
				return wdaMDC.isTableExists();
			}
			else if (columnIndex == 6)
			{
				return wdaMDC.isTableUsed();
			}
			else if (columnIndex == 7)
			{
				// Line separators are replaced with spaces so the multi-line ORGANIZE BY text fits
				// in one cell.
				String crlf = System.getProperty("line.separator");
				return wdaMDC.getOrganizeBy().replaceAll(crlf, " ");
			}
		}

		// TablePartitioning
		if (element instanceof WDARecommendedTPImpl)
		{
			WDARecommendedTPImpl wdaTP = (WDARecommendedTPImpl) element;
			if (columnIndex == 0)
			{
				return wdaTP.getTableName();
			}
			else if (columnIndex == 1)
			{
				return wdaTP.getRecommendedAction();
			}
			else if (columnIndex == 2)
			{
				return wdaTP.getTableSchema();
			}
			else if (columnIndex == 3)
			{
				return wdaTP.getTablespace();
			}
			else if (columnIndex == 4)
			{
				return wdaTP.isTableExists();
			}
			else if (columnIndex == 5)
			{
				return wdaTP.isTableUsed();
			}
			else if (columnIndex == 6)
			{
				return wdaTP.getKeyCols();
			}
			else if (columnIndex == 7)
			{
				return wdaTP.isUseIt();
			}
			else if (columnIndex == 8)
			{
				return wdaTP.getCost();
			}
		}
		
		// SQL Statement
		if (element instanceof WDAStatement)
		{
			WDAStatement statement = (WDAStatement) element;
			if (columnIndex == 0)
			{
				return statement.getText();
			}
			else if (columnIndex == 1)
			{
				return statement.getFrequency();
			}
			else if (columnIndex == 2)
				return statement.getFinalEstimatedCost();
			else if (columnIndex == 3)
				return statement.getOriginalEstimatedCost();
			else if (columnIndex == 4)
				return statement.getCompileMsg();				
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{		
		// All cell text comes from getColumnObject, so a column added there needs no change here.
		return StringUtils.format(getColumnObject(element, columnIndex));
	}
	
	
	/**
	 * Uses the default-locale NumberFormat with no fraction digits, so 1234.6 shows as "1,235" in
	 * an English locale. If formatting throws, the raw double is concatenated instead, for example
	 * "1234.6".
	 */
	private String round2Integer(double input)
	{
		if(input < 0)
			return "-";
		try
		{
			NumberFormat ft = NumberFormat.getInstance();
			ft.setMaximumFractionDigits(0);
			ft.format(input);
			return ft.format(input);			
		}
		catch(Throwable e)
		{
			return input + "";
		}		
	}
	
}
