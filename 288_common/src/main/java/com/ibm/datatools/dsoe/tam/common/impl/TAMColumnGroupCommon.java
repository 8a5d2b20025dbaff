/*
 * Describes a group of table columns with a combined cardinality, stored as a list of column
 * objects plus a colgroupcolno string. It writes a quoted three-field row whose last field lists
 * the member column numbers. loadData rebuilds the list by looking those numbers up in a given
 * table.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.ArrayList;
import java.util.Properties;

public abstract class TAMColumnGroupCommon implements TAMColumnGroup {
	protected String colgroupcolno;

	protected double cardf = -1;

	protected ArrayList<TAMColumn> columnList;
	
	private boolean alreadyDisposed= false;

	public TAMColumnGroupCommon() {
		this.columnList = new ArrayList<TAMColumn>();
	}

	public void dispose()
	{	
	}

	public String print(String indent) {
		return null;
	}

	public double getCardinality() {
		return this.cardf;
	}

	public TAMColumn[] getTAMColumns() {
		return this.columnList.toArray(new TAMColumn[this.columnList.size()]);
	}

	public void setCardinality(double cardf) {
		this.cardf = cardf;
	}

	public void addColumn(TAMColumn tamColumn) {
		this.columnList.add(tamColumn);
	}
	
	 public String getColgroupcolno()
     {
       return this.colgroupcolno;
     }

	 public void setColgroupcolno(String colgroupcolno)
	     {
	       this.colgroupcolno = colgroupcolno;
	     }
	 
	public static StringBuffer getMetaData4TAMString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("\"colgroupcolno\"");
		sb.append(",\"cardf\"");
		sb.append(",\"columnNums\"");
		return sb;
	}
	
	/**
	 * Joins column numbers with TAMCommonUtil.TAMINFO_SIGN_SEPERATOR: columns 2, 5 and 7 give 2,
	 * separator, 5, separator, 7, and a single column gives just its number. At least one column
	 * must be present.
	 */
	public StringBuffer toTAMString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("\"");
		sb.append(this.colgroupcolno);
		sb.append("\",");		
		sb.append("\"");
		sb.append(this.cardf);
		sb.append("\",");		
		//numbers of referenced columns
		
		StringBuffer columnNums = new StringBuffer();
		int count = this.columnList.size();
		
		if(count != 1)
		{
			String separator= TAMCommonUtil.TAMINFO_SIGN_SEPERATOR;
			for(int i=0;i<count-1;i++){
				columnNums.append(this.columnList.get(i).getNum());
				columnNums.append(separator);
			}
			columnNums.append(this.columnList.get(count-1).getNum());
		}
		else
		{
			columnNums.append(this.columnList.get(0).getNum());
			
		}
		sb.append("\"");
		sb.append(columnNums.toString());
		sb.append("\"");
		return sb;
	}
	
	/**
	 * tamTable must already hold its columns, since each number is resolved through getTAMColumn.
	 * The separator is passed to String.split, which treats it as a regular expression. Columns
	 * are appended to the existing list, so loading twice repeats them.
	 */
	public void loadData(Properties data, TAMTable tamTable)
	{
		this.colgroupcolno = data.getProperty("colgroupcolno");
		this.cardf = Double.valueOf(data.getProperty("cardf"));

		String[] columnNums = data.getProperty("columnNums").split(TAMCommonUtil.TAMINFO_SIGN_SEPERATOR);
		for(int i=0; i<columnNums.length; i++)
		{
			this.columnList.add(tamTable.getTAMColumn(Integer.valueOf(columnNums[i])));
		}
	}

}
