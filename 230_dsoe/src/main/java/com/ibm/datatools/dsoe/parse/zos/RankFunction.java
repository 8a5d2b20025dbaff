package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItems;

/**
 * 
 * PARTITION BY
 * 
 */
public interface RankFunction extends SQLObject, Annotation, Function {
	/**
	 * Get the partition clause
	 * 
	 * @return ValuesRowItems
	 */
	ValuesRowItems getPartionExpressions();

	/**
	 * Get OrderBy for ROW_NUMBER/DENSE_RANK/RANK
	 * 
	 * @return orderBy
	 */
	@Override
	OrderBy getOrderBy();
}
