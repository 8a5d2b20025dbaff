package com.ibm.datatools.dsoe.eia.zos.impl;

/**
 * This is the super class of all POJO class which implemented by EIA.
 */

public abstract class EIAElement {
	/**
	 * Constructor.
	 */
	EIAElement() {
	}

	/**
	 * This method is used to clear the class fields for reuse. Sub class should implement this
	 * method and follow the rules below: <BR>
	 * <BR>
	 * Only the field should be cleared. If "reuse" is impossible, then null this field and go
	 * through each null-able field. <BR>
	 * <BR>
	 * Field with sub class(es) of EIAElement should call all of sub class's dispose() first. <BR>
	 * <BR>
	 * Field with other Class should be nulled. <BR>
	 * <BR>
	 * If there is nothing to be cleared, write javadoc that describe why this method is necessary.
	 * 
	 */
	abstract void dispose();
}
