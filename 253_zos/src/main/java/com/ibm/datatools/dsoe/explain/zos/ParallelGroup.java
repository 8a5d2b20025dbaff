/*
 * Exposes one parallel group of a plan through getters only, with no setters. getPlans and
 * getTasks give the lists of plans and parallel tasks it groups, and getFirstBase gives a table
 * reference. Mode, type, style and the partition and range kinds come back as constant types
 * rather than raw codes.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.GroupType;
import com.ibm.datatools.dsoe.explain.zos.constants.ParallelMode;
import com.ibm.datatools.dsoe.explain.zos.constants.ParallelStyle;
import com.ibm.datatools.dsoe.explain.zos.constants.PartitionKind;
import com.ibm.datatools.dsoe.explain.zos.constants.RangeKind;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelTasks;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;

/**
 * A parallel group of an access plan (DSN_PGROUP_TABLE): its degree, mode, partitioning and its
 * parallel tasks.
 */
public interface ParallelGroup {

	int getID();

	int getDegree();

	ParallelMode getMode();

	GroupType getType();

	PartitionKind getPartKind();

	RangeKind getRangeKind();

	Plans getPlans();

	double getBestTime();

	int getReason();

	int getLocalCPU();

	TableRef getFirstBase();

	ParallelStyle getStyle();

	int getKeyCols();

	String getLowKey();

	String getHighKey();

	long getFirstPage();

	long getLastPage();

	ParallelTasks getTasks();
}
