package com.ibm.datatools.diagram.er.ui.parts;

/**
 * An editor of a data diagram that another job can rename while it shows the diagram (as the logical
 * to physical diagram transform does).
 */
public interface IDataEditor {

	/** Shows the diagram under the new name. */
	public void setName(String name);
}
