package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;

import java.util.Properties;

/**
 * Interface SetAnnotationInterface
 * 
 */
public interface SetAnnotationInterface {

	/**
	 * method setAnnotation
	 * 
	 * @param TableRefMapping
	 * @param ColumnMapping
	 * @param QueryBlockMapping
	 * @param PredicateMapping
	 * @param boolean
	 * @param String
	 * @param Properties
	 */
	public void setAnnotation(TableRefMapping tabRef, ColumnMapping column,
			QueryBlockMapping queryBlock, PredicateMapping pred, boolean isCTE, String queryStage,
			Properties saDefaultValues);
}
