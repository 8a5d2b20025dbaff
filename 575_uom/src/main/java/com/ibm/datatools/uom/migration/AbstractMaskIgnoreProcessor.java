/*
 * Defines processors that take a script's mask and ignore records, together with a database model,
 * and later apply them.
 */
package com.ibm.datatools.uom.migration;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public abstract class AbstractMaskIgnoreProcessor {

	public AbstractMaskIgnoreProcessor(){
	}
	
	/**
	 * applyMask and applyIgnore take no arguments, so the records and database they act on must
	 * arrive here or through other state.
	 */
	public abstract void initialize(List<MaskRecord> scriptMaskFieldList, List<IgnoreRecord> scriptIgnoreFieldsList, Database db);
	
	public abstract void applyMask();
	
	public abstract void applyIgnore();
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}	
}
