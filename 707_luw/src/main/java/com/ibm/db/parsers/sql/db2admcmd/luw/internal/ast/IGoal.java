package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IAst;

/** The root of the syntax tree of a script of commands. */
public interface IGoal extends IAst {
}
