package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * A TblRef - base data object.
 */
public interface TabRef extends SQLObject, FromItem {

	/**
	 * get TabRef corr.
	 * 
	 * @return TabCorr
	 */
	TabCorr getTabCorr();

	/**
	 * get TNO of the table.
	 * 
	 * @return tno
	 */
	int getTNO();

	/**
	 * get table type.
	 * 
	 * @return tablerefType
	 */
	FMTableType getType();

	/**
	 * Redeclared so that implementations state their own equality for table references; a matching
	 * hashCode keeps them usable as map keys.
	 */
	@Override
	boolean equals(Object obj);

	/**
	 * get all accessed columns(from predicates/other references/column alias/select clause) Note:
	 * this list is not a sorted list.
	 * 
	 * @return list of accessedColumns
	 */
	public FMColumns getAllAccessedColumns();

	/**
	 * Get the name, for a table, including the correlation name.
	 */
	String getName();

	/**
	 * For a table, the name excluding the correlation name. For a workfile, the name is assigned
	 * internally. Please see {@link WorkFile#getInternalName()}.
	 * 
	 * @return
	 */
	String getInternalName();

	/**
	 * the QB No which this table or workfile is created for, used for transformation.
	 * 
	 * @return int
	 */
	int getParentQBNO();

	/**
	 * @return
	 */
	boolean isGenerated();
}
