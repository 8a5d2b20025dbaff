/*
 * Defines a tuning view inside the editor: it builds its SWT control, reports its id, name and
 * help id, takes the context through initialize and update, and is released by destroy.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface ITuningFunctionView
{
    public Control createControl(Composite parent, int style);

    public String getId();

    public String getName();

    public String getContextHelpId();

    public void destroy();

    public void initialize(IContext context);

    public void update(IContext context);
}
