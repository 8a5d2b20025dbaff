package com.ibm.datatools.project.dev.plsql.inodes;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;

/** A PL/SQL routine or package in a data development project: a routine node of its file, under the project's folder. */
public interface IPLSQLRoutineNode extends IRoutineNode {
}
