/*
 * Declares a problem record: a PROBLEMTYPE, message tokens and a numeric code.
 */
package com.ibm.datatools.dsoe.apg;

public interface IProblem {
	public PROBLEMTYPE getType();
	public String[] getToken();
	public int getCode();
	public void setType(PROBLEMTYPE type);
	public void setToken(String[] token);
	public void setCode(int code);
}
