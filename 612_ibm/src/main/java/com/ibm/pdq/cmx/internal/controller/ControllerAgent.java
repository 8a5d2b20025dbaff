/*
 * Connection state and a text summary, implemented by ControllerAgentImpl.
 */
package com.ibm.pdq.cmx.internal.controller;

public interface ControllerAgent 
{
	public boolean isConnected();
	public void getControllerInfo(StringBuilder sb);
}
