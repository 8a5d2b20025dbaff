/*
 * Wraps one row of a shared SQLXVariable vector for table editing, so setters write through to the
 * variable at that row and getters return cached copies.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.Vector;

public class ParameterElement {

	Object aParm;
	String value = "";
	Vector<SQLXVariable> parmMarkers;
	Object parmValue;
    int row;
    String typeName = "";

	public ParameterElement(Vector<SQLXVariable> pmarkers, int row)
	{
		parmMarkers = pmarkers;
		this.row = row;
		value = parmMarkers.get(row).getValueIN();
		typeName = parmMarkers.get(row).getDataTypeName();
	}

	public void setValue(String v)
	{
		value = v;
        parmMarkers.get(row).setValueIN(v);
	}
	
	public String getValue()
	{
		return value;
	}
	public void setTypeName(String v)
	{
		typeName = v;
        parmMarkers.get(row).setDataTypeName(v);
	}
	
	public String getTypeName()
	{
		return typeName;
	}

	public int getRow()
	{
		return row;
	}
	
	  public String getColumnText(int columnIndex) 
	  {
	    // Column 0 is the name, 1 the data type name and 2 the input value; any other column shows
	    // empty text.
	    if (columnIndex == 0) {
	      return parmMarkers.get(row).getName();
	    }
	    else if (columnIndex == 1) {
	      return parmMarkers.get(row).getDataTypeName();
	    }
	    else if (columnIndex == 2) {
	    	// The value column re-reads the variable so the cached value follows changes made
	    	// elsewhere.
	    	value = parmMarkers.get(row).getValueIN();
			return value;
	    } else {
	      return "";
	    }
	  }	
}
