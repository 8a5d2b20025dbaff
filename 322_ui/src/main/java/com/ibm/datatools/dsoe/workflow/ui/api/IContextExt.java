/*
 * Adds setters for the current SQL, statement and workload to the read-only parts of the editor
 * context; actions and event handlers receive this type.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;

public interface IContextExt extends IContext
{

    public void setVSQL(SQL sql);

    public void setStatement(IStatement statement);

    public void setWorkload(IWorkload workload);
}
