/*
 * Specializes the VPH integration panel so it fills its grid cell. When switching to hint
 * customization it saves and disposes a hint panel already on top before building a new one. If
 * any of the five arguments is null, no panel is built and an information dialog chosen by the
 * connection's platform is shown instead.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.IModelModifyListener;
import com.ibm.datatools.dsoe.vph.common.ui.VPHIntegrationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ReviewVPHIntegrationPanel extends VPHIntegrationPanel
{
  static final String className = ReviewVPHIntegrationPanel.class.getName();

  public ReviewVPHIntegrationPanel(Composite parent, int style)
  {
    super(parent, style);

    GridData data = new GridData(GridData.FILL_BOTH);

    data.grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace = true;

    setLayoutData(data);
  }

  /**
   * When the old top control was a hint panel, currentPanel is cleared with it, so incomplete
   * inputs leave the stacked layout with no top control.
   */
  protected void switchToHintCustomizationPanel(SQL sql, Connection con, IVPHAdaptor adaptor, IVPHUIAdaptor uiAdaptor, IModelModifyListener listener, String title)
  {

    Control control = layout.topControl;

    // save and dispose the panel currently shown
    if (control != null && control instanceof HintCustomizationPanel)
    {

      HintCustomizationPanel panel = (HintCustomizationPanel) control;

      // Saved before dispose so the panel's model is written while its widgets still exist.
      panel.seveModel();

      panel.dispose();

      currentPanel = null;
    }
    if (sql != null && con != null && adaptor != null && uiAdaptor != null && listener != null)
    {
      currentPanel = new HintCustomizationPanel(this, sql, con, adaptor, uiAdaptor, listener);
    }
    else
    {
      displayNoDataErrMsg(con);
    }

    this.layout.topControl = currentPanel;

    // Passing true twice lays out every descendant, so the newly set top control is sized and
    // shown.
    layout(true, true);

    redraw();
  }

  /**
   * No dialog appears when the connection maps to no ConnectionInfo; any Throwable raised while
   * looking it up or showing the dialog is only traced.
   */
  public void displayNoDataErrMsg(Connection con)
  {
    try
    {
      ConnectionInfo coninfo = ConnectionFactory.getConnectionInfo(con);
      if (coninfo != null)
      {
        boolean isZOS = DBUtil.isDBZOS(coninfo);
        OSCMessageDialog
            .showInformationDialog(OSCUIMessages.SQLTAB_TOOLITEM_RUNVPH, isZOS ? OSCUIMessages.REVIEW_TAB_VPH_NO_DATA : OSCUIMessages.REVIEW_TAB_VPH_LUW_NO_DATA);
        if (Tracer.isEnabled())
        {
          Tracer.trace(0, className, "displayNoDataErrMsg", (isZOS ? "Current analysis result does not have sufficient information to generate plan hint"
              : "Current analysis result does not have sufficient information to generate optimization profile"));
        }
      }
    }
    catch (Throwable t)
    {
      if (Tracer.isEnabled())
      {
        Tracer.exception(0, className, "displayNoDataErrMsg", t);
      }
    }

  }

}
