package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IAst;

/** The commands of a script. */
public interface ISQLStatementList extends IAst {
}
