/*
 * Bounds of one key column in a parallel task: low and high key text, along with type, precision
 * and scale.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.ParallelKeyType;

public interface ParallelTaskKeyColumn {

	int getKeyColID();

	String getLowKey();

	String getHighKey();

	ParallelKeyType getKeyType();

	int getKeyPrecision();

	int getKeyScale();

	int getKeyColDt();
}
