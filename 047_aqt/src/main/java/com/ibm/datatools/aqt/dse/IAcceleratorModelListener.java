/*
 * Callback for model changes: the event kind, the affected children and their parent.
 */
package com.ibm.datatools.aqt.dse;

public interface IAcceleratorModelListener
{
	public static enum EventType
	{
		INSERTED, UPDATED, DELETED, CHILDRENUPDATED, MARTDEPLOYED;
	}
	
  public void modelChanged(EventType eventType, IAqtDseNode[] children, IAqtDseNode parent);
}
