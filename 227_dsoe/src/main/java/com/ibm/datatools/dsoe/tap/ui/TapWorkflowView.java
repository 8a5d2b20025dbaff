/*
 * Shows the TAP model attached to the workflow context's current SQL in a TAPPanel, reloading only
 * when the context reports a different version. createControl must run before update, since update
 * calls into the panel it creates. Each update clears the panel and, when the SQL carries its TAP
 * info, sets that info's model on it; otherwise the panel stays empty.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.ui.model.DBPlatformConstant;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class TapWorkflowView extends AbstractTuningFunctionView{

    private IVersion currentVersion = null;

    private TAPPanel panel = null;

    private final static String ZOS_CONTEXT_HELP_ID = "com.ibm.datatools.dsoe.ui.review.rev_sng_ape_z";
    private final static String LUW_CONTEXT_HELP_ID = "com.ibm.datatools.dsoe.ui.review.rev_sng_ape_luw";

    public Control createControl(Composite parent, int style)
    {
        panel = new TAPPanel(parent, SWT.FLAT);
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
        return panel;
    }

    public void destroy() {
    }

    public void initialize(IContext context) {
    }

    public void update(IContext context)
    {
        // nothing to do if the same version is already shown
        if(currentVersion != null && currentVersion.equals(context.getVersion()))
            return;

        // The version is recorded before the SQL and info checks, so a later update with an equal
        // version returns early even if this one left the panel empty.
        currentVersion = context.getVersion();
        SQL sql = context.getVSQL();
        if(sql == null){
            setContextHelpId("");
            panel.clean();
            return;
        }

        // Info is looked up with the ITAPInfo interface name as key; the cast throws
        // ClassCastException if an object of another type is stored under it.
        TAPInfo info = (TAPInfo)sql.getInfo(ITAPInfo.class.getName());

        if(info == null){
            panel.clean();
            setContextHelpId("");
            return;
        }
        else
        {
            panel.clean();
            panel.setModel(info.getTapModel());
            String platform = info.getDbplatform();

            DBPlatformConstant.toType(platform);
            setContextHelpId("");
        }

    }
}
