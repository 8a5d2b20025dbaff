/*
 * One parallel task: its number, page and part ranges, and its key column bounds.
 */
package com.ibm.datatools.dsoe.explain.zos;

public interface ParallelTask {

	int getNo();

	int getLowPageNo();

	int getHighPageNo();

	int getLowPartNo();

	int getHighPartNo();

	int getPgdNo();

	ParallelTaskKeyColumn[] getKeyColumns();

}
