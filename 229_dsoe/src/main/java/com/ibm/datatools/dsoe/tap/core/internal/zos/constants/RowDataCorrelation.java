/*
 * Defines three shared correlation constants, IN, OUT and OTHER, on top of ExplainDataType; the
 * no-argument constructor yields an OTHER value, and equals compares toString() results, so a
 * separately built instance matches its constant.
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos.constants;

import com.ibm.datatools.dsoe.explain.luw.constants.ExplainDataType;

public class RowDataCorrelation extends ExplainDataType{

	public static RowDataCorrelation IN = new RowDataCorrelation("IN");
	
	public static RowDataCorrelation OUT = new RowDataCorrelation("OUT");
	
	public static RowDataCorrelation OTHER = new RowDataCorrelation("OTHER");
	
	protected RowDataCorrelation(String type) {
		super(type);
	}
	
	public RowDataCorrelation() {
		super("OTHER");
	}
	
	@Override
	public boolean equals(Object o){
		if(!(o instanceof RowDataCorrelation)){
			return false;
		}
		return ((RowDataCorrelation)o).toString().equals(this.toString());
	}
}
