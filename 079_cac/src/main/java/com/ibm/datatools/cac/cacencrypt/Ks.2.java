package com.ibm.datatools.cac.cacencrypt;

public class Ks
{
	byte[] ki;

	public Ks()
	{
		ki = new byte [6];
	}
}
