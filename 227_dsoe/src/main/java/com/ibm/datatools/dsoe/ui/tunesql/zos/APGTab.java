/*
 * Shows the access plan graph of the current SQL statement in an embedded graph panel and adds
 * graph recommendations to it. createPartControl has to run first because it creates the panel
 * that update, the flyout setter and apgRecommendChanged all use. update reloads the graph only
 * when the graph info held by the SQL differs by reference from the one shown. The flyout panel
 * and toolbar appear only if they were requested and a graph is present.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class APGTab implements IAPGRommendChangedListener, IAPGTab
{
   private TabHandler4Advisors ta;
   private boolean showFlyoutPanelAndToolbar;
   private AccessPlanGraphInfo apgInfo = null;
   private AccessPlanGraphMainUIPanel accessPlanGraphMainUIPanel;

   public APGTab(TabHandler4Advisors ta)
   {
      this.ta = ta;
      showFlyoutPanelAndToolbar = false;
   }

   public Composite createPartControl(Composite parent, FormToolkit toolkit)
   {
      Composite listComposite = toolkit.createComposite(parent, SWT.BORDER);
      GridData data = new GridData();
      data.horizontalAlignment = GridData.FILL;
      data.grabExcessHorizontalSpace = true;
      listComposite.setLayoutData(data);
      GridLayout layout = new GridLayout();
      layout.marginHeight = 5;
      layout.marginWidth = 5;
      listComposite.setLayout(new FillLayout());

      // The panel starts with flyout and toolbar hidden; they are turned on only through the
      // setter once graph info exists.
      accessPlanGraphMainUIPanel = new AccessPlanGraphMainUIPanel(false, false, true);
      accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(false);
      accessPlanGraphMainUIPanel.createPartControl(listComposite);

      return listComposite;
   }

   private void setShowFlyoutPanelAndToolbar()
   {
      // The requested flag is combined with the presence of graph info, so asking for the flyout
      // before a graph is loaded keeps it hidden until update finds one.
      boolean showFlyoutPanelAndToolbar = apgInfo != null && this.showFlyoutPanelAndToolbar;
      accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(showFlyoutPanelAndToolbar);
   }

   public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar)
   {
      this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
      setShowFlyoutPanelAndToolbar();
   }

   public void update()
   {
      SQL sql = ta.sql;
      AccessPlanGraphInfo apgInfo = null;
      if (sql != null)
      {
         apgInfo = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
      }
      boolean updated = false;
      // Comparison is by reference, so calling update again with the same info object does not
      // redraw the graph; a change to null only clears the stored info, which makes isEmpty return
      // true.
      if (apgInfo != this.apgInfo)
      {
         this.apgInfo = apgInfo;
         updated = true;
      }
      if (apgInfo != null && updated)
      {
         setShowFlyoutPanelAndToolbar();
         // The graph is drawn from the graph XML together with the plan table records of the
         // explained query.
         ExplainInfo exInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
         accessPlanGraphMainUIPanel.showAccessPlanGraphFromXMLString(apgInfo.getXMLFile(),exInfo.getQuery().getPlanTableRecords());
      }
   }



   public boolean isEmpty()
   {
      if (apgInfo == null)
         return true;
      return false;
   }

	public void apgRecommendChanged(List<IRecommendationItem> apgRecommandList) {
		accessPlanGraphMainUIPanel.addRecommendations(apgRecommandList);
	}

}
