package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IAst;

/** One command of a script. */
public interface ISQLStatement extends IAst {
}
