/*
 * Builds a summary panel for statistics analysis results: a status row above a tab folder that
 * holds a repair tab and a consolidate tab, each backed by a ReviewWSADetailsTab.
 * createPartControl must run first, because it creates the status labels, the tab folder and both
 * details objects. setContext and setWorkloadInfo supply the data that update reads next. update
 * queues work on the UI thread that sets the status icon and text, rebuilds the tabs, joins each
 * recommendation's command texts and passes them, with the recommendations, to the details
 * objects.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewWSASummaryTab
{
  /**
   * Scale factor taken from the first element of the system resolution divided by 1024; at 1280 it
   * is 1.25, which makes the section width hint 875.
   */
  private static float rate = GUIUtil.getSystemResolution()[0] / 1024.0F;

  private static int SECTION_WIDTH_HINT = (int) (700.0F * rate);
  /**
   * Tab selection color created on the default device; it is disposed together with the tab
   * folder.
   */
  private Color tabColor = new Color(null, 207, 227, 250);
  private Composite top;
  private CTabFolder reviewFolder;
  private FormToolkit toolkit;
  private IContext context;
  private CTabFolder tf;
  private CTabItem completeItem;// tab item
  private CTabItem partialItem;// tab item
  private MenuItem viewDetailsItem;
  private Composite listFrame;
  private Composite statusComp;
  private Label statusDesc;
  private Label statusIcon;
  private Label status;
  private WLStatisticsAnalysisInfo wlInfo;
  /**
   * Repair and consolidate recommendations, set by update and passed to both details objects.
   */
  protected Recommendation partial;
  protected Recommendation complete;
  /**
   * Joined command text for each recommendation; update rebuilds both strings before populateTabs
   * runs.
   */
  protected String partialCommandText = "";
  protected RunstatsCommandsIterator prcit;
  protected String completeCommandText = "";
  protected RunstatsCommandsIterator crcit;
  private CTabItem wsaDetailsTab;
  private ReviewWSADetailsTab wsaDetails;
  private ReviewWSADetailsTab wsaPartialDetails;

  /**
   * The parent must be a CTabFolder, because it is stored in reviewFolder by a cast. The status
   * row is added before the tab folder, so it sits above it in the grid. When failed is true, the
   * extra label goes above both.
   */
  public Composite createPartControl(Composite parent, FormToolkit toolkit, boolean failed)
  {
    this.toolkit = toolkit;

    this.top = new Composite(parent, 0x0);
    this.top.setBackground(parent.getBackground());
    this.top.setLayout(new GridLayout());
    this.top.setLayoutData(new GridData(768));
    if (failed) createFailedText(this.top);
    createRecommendationSection(this.top);

    top.addPaintListener(new PaintListener(){
		public void paintControl(PaintEvent e) {

        }
		});
    createRecommendationTabs(toolkit, this.top);

    this.reviewFolder = ((CTabFolder)parent);

    // Both details objects exist from here on, but each gets its control only when populateTabs
    // runs.
    this.wsaDetails = new ReviewWSADetailsTab();
    this.wsaPartialDetails = new ReviewWSADetailsTab();

    FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this.top);
    return this.top;
  }

  /**
   * Adds an empty label that stretches across the row width, placed above the status row.
   */
  private void createFailedText(Composite panel)
  {
    Label failedLabel = this.toolkit.createLabel(panel, "", 16448);

    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = 4;

    failedLabel.setLayoutData(gd);
    failedLabel.setBackground(panel.getBackground());
  }

  private void createRecommendationSection(Composite panel)
  {
    Composite listComposite = new Composite(panel, 0);
    GridData data = new GridData();
    data.horizontalAlignment = 4;
    data.grabExcessHorizontalSpace = true;
    listComposite.setLayoutData(data);
    GridLayout layout = new GridLayout();
    layout.marginHeight = 5;
    layout.marginWidth = 5;
    listComposite.setLayout(layout);
    listComposite.setBackground(panel.getBackground());

    // Status row of description, icon and status text; it shows the not-run state until update
    // changes it.
    this.statusComp = GUIUtil.createLineComposite(listComposite, 6);
    ((GridLayout)this.statusComp.getLayout()).horizontalSpacing = 10;
    this.statusDesc = new Label(this.statusComp, 16384);
    this.statusDesc.setText(OSCUIMessages.STATUS_DESC);
    this.statusIcon = new Label(this.statusComp, 16384);
    this.statusIcon.setImage(ImageEntry.createImage("no_status.gif"));

    this.status = new Label(this.statusComp, 16384);
    this.status.setText(OSCUIMessages.STATUS_NOT_RUN);
    data = new GridData();

    this.status.setLayoutData(data);

    // Each child takes its parent's background so the section matches the panel.
    for (int i = 0; i < listComposite.getChildren().length; i++) {
      listComposite.getChildren()[i].setBackground(listComposite.getParent().getBackground());
    }
    for (int i = 0; i < this.statusComp.getChildren().length; i++)
      this.statusComp.getChildren()[i].setBackground(this.statusComp.getParent().getBackground());
  }

  private void createTableContextMenu(Menu menu)
  {
    this.viewDetailsItem = new MenuItem(menu, 8);
    this.viewDetailsItem.setText(OSCUIMessages.REVIEW_WSASUMMARY_VIEWDETAILSITEM_TOOLTIP);
    this.viewDetailsItem.setImage(ImageEntry.createImage("openWLStatement.gif"));
    this.viewDetailsItem.addSelectionListener(
		      new SelectionAdapter() {
		        public void widgetSelected(SelectionEvent e) {

		        }
		      });
  }

  private void createRecommendationTabs(FormToolkit toolkit, Composite panel)
  {
    Composite recommend = new Composite(panel, 0);
    recommend.setBackground(panel.getBackground());
    recommend.setLayout(new GridLayout());
    recommend.setLayoutData(GUIUtil.createGrabBoth());
    // The folder gets a 100 pixel height hint and fills its composite.
    this.tf = new CTabFolder(recommend, 8390784);
    GridData gdData = new GridData(1808);
    gdData.heightHint = 100;
    this.tf.setLayoutData(gdData);
    this.tf.setSimple(false);
    this.tf.setSelectionBackground(this.tabColor);
    // Disposes tabColor together with the folder, because an SWT Color must be disposed by its
    // owner and not by the widget that uses it.
    this.tf.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        ReviewWSASummaryTab.this.tabColor.dispose();
      }
    });
    this.tf.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent event)
      {
        ReviewWSASummaryTab.this.refresh();
      }
    });
	
	


    toolkit.adapt(this.tf);
  }

  /**
   * Disposes any existing tab items and their controls first, so repeated update calls replace the
   * tabs instead of adding to them. The repair tab is created before the consolidate tab, so it
   * appears first; the consolidate tab is always created.
   */
  private void initTabs(boolean withPartial)
  {
    if (this.completeItem != null)
    {
      if (this.completeItem.getControl() != null) this.completeItem.getControl().dispose();
      this.completeItem.dispose();
      this.completeItem = null;
    }
    if (this.partialItem != null)
    {
      if (this.partialItem.getControl() != null) this.partialItem.getControl().dispose();
      this.partialItem.dispose();
      this.partialItem = null;
    }
    if (withPartial)
    {
      this.partialItem = new CTabItem(this.tf, 768);
      this.partialItem.setText(OSCUIMessages.REVIEW_WSATAB_REPAIR);
    }

    this.completeItem = new CTabItem(this.tf, 768);
    this.completeItem.setText(OSCUIMessages.REVIEW_WSATAB_COMPLETE);
  }

  /**
   * Each details object gets its info before its control is created and its recommendations after
   * that. The consolidate tab learns through update whether a repair tab also exists. The
   * consolidate tab is selected at the end.
   */
  private void populateTabs()
  {
    if (this.completeItem != null)
    {
      this.wsaDetails.setInfo(this.context, this.wlInfo, false, this.completeCommandText);
      this.completeItem.setControl(this.wsaDetails.createPartControl(this.tf, this.toolkit));
      this.wsaDetails.setRecInfo(this.prcit, this.crcit, this.partial, this.complete);
      this.wsaDetails.setRunstatsProfileType(ISAUIModel.RunstatsProfileType.CONSOLIDATE);
      if (this.partialItem != null)
      {
        this.wsaDetails.update(true);
      }
      else
      {
        this.wsaDetails.update(false);
      }
    }

    if (this.partialItem != null)
    {
      this.wsaPartialDetails.setInfo(this.context, this.wlInfo, true, this.partialCommandText);
      this.partialItem.setControl(this.wsaPartialDetails.createPartControl(this.tf, this.toolkit));
      this.wsaPartialDetails.setRecInfo(this.prcit, this.crcit, this.partial, this.complete);
      this.wsaPartialDetails.setRunstatsProfileType(ISAUIModel.RunstatsProfileType.REPAIR);
      this.wsaPartialDetails.update(true);
    }
    this.tf.setSelection(this.completeItem);
  }

  /**
   * Captures wlInfo at call time, then does all widget work later on the UI thread. No info shows
   * the not-run state. Repair commands show both tabs and a count message. Otherwise the status is
   * OK, and a consolidate tab appears only when that recommendation has commands.
   */
  public void update()
  {
    final WLStatisticsAnalysisInfo wsaInfof = this.wlInfo;

    Display.getDefault().asyncExec(new Runnable()
    {
      public void run()
      {
        if ((wsaInfof == null))
        {
          ReviewWSASummaryTab.this.statusIcon.setImage(ImageEntry.createImage("no_status.gif"));
          ReviewWSASummaryTab.this.status.setText(OSCUIMessages.STATUS_NOT_RUN);
          return;
        }

        ReviewWSASummaryTab.this.partial = wsaInfof.getRepairRecommendation();
        ReviewWSASummaryTab.this.complete = wsaInfof.getConsolidateRecommendation();

        // A recommendation counts only when its command iterator has at least one entry.
        if ((ReviewWSASummaryTab.this.partial != null) && (ReviewWSASummaryTab.this.partial.getRunstatsCommands().iterator().hasNext()))
        {
          ReviewWSASummaryTab.this.initTabs(true);

          ReviewWSASummaryTab.this.statusIcon.setImage(ImageEntry.createImage("overview-high.gif"));
          // The info must be a WLStatisticsAnalysisInfoImpl for this cast; the two counts fill the
          // two arguments of the message.
          int[] tableCounts = ReviewRecommendationLabelProvider.getRepairTableCount((WLStatisticsAnalysisInfoImpl)wsaInfof);
          OSCMessage message = new OSCMessage("99010416", new String[] { tableCounts[0] + "",tableCounts[1] + "" });
          String msg = "";
          try
          {
            msg = ResourceReader.getResource(message);
          }
          catch (ResourceReaderException e) {
            if ((GUIUtil.isLogEnabled()) || (GUIUtil.isTraceEnabled())) {
              GUIUtil.exceptionLogTrace(e, super.getClass().getName(), "run", "Failed to load message for 99010416");
            }
          }
          // If the message could not be loaded, msg is still empty and the status label shows no
          // text.
          ReviewWSASummaryTab.this.status.setText(msg);
        }
        else if ((ReviewWSASummaryTab.this.complete != null) && (ReviewWSASummaryTab.this.complete.getRunstatsCommands().iterator().hasNext()))
        {
          ReviewWSASummaryTab.this.initTabs(false);
          ReviewWSASummaryTab.this.statusIcon.setImage(ImageEntry.createImage("everything_ok.gif"));
          ReviewWSASummaryTab.this.status.setText(OSCUIMessages.STATUS_OK);
        }
        else
        {
          // With no commands in either recommendation the work ends here, and tabs built by an
          // earlier call stay as they were.
          ReviewWSASummaryTab.this.statusIcon.setImage(ImageEntry.createImage("everything_ok.gif"));
          ReviewWSASummaryTab.this.status.setText(OSCUIMessages.STATUS_OK);
          return;
        }

        // Each command's text is followed by two CRLF pairs, so commands A and B give A, CRLF,
        // CRLF, B, CRLF, CRLF.
        ReviewWSASummaryTab.this.partialCommandText = "";
        if (ReviewWSASummaryTab.this.partial != null) {
          for (ReviewWSASummaryTab.this.prcit = ReviewWSASummaryTab.this.partial.getRunstatsCommands().iterator(); ReviewWSASummaryTab.this.prcit.hasNext(); ) {
            // use the same format for the text shown to the user
            ReviewWSASummaryTab.this.partialCommandText += ReviewWSASummaryTab.this.prcit.next().getText() + "\r\n\r\n";
          }
        }
        ReviewWSASummaryTab.this.completeCommandText = "";
        if (ReviewWSASummaryTab.this.complete != null) {
          for (ReviewWSASummaryTab.this.crcit = ReviewWSASummaryTab.this.complete.getRunstatsCommands().iterator(); ReviewWSASummaryTab.this.crcit.hasNext(); ) {
            // use the same format for the text shown to the user
            ReviewWSASummaryTab.this.completeCommandText += ReviewWSASummaryTab.this.crcit.next().getText() + "\r\n\r\n";
          }
        }
        
        // Reached only when initTabs ran above, so the consolidate item exists.
        ReviewWSASummaryTab.this.populateTabs();
      }
    });
    // Runs on the calling thread right after the work is queued, not after that work has finished.
    this.statusComp.redraw();
  }

  private void refresh()
  {
  }

  public void disposeDetailsTab()
  {
    // Guarded so that a missing or already disposed tab is left alone.
    if ((this.wsaDetailsTab != null) && (!this.wsaDetailsTab.isDisposed()))
      this.wsaDetailsTab.dispose();
  }

  public void setWorkloadInfo(WorkloadInfo info)
  {
    // The info must be a WLStatisticsAnalysisInfo or this cast throws; update reads the field
    // later.
    this.wlInfo = ((WLStatisticsAnalysisInfo)info);
  }

  public void setContext(IContext context) {
    this.context = context;
  }

  /**
   * Gives the chosen item a new font with style 1 on all of its font data, and each other item of
   * reviewFolder a new font with style 0, built on the folder's display.
   */
  private void setSelectedTabFont(CTabItem thisTabItem)
  {
    Font font = thisTabItem.getFont();
    FontData[] fd = font.getFontData();
    for (int i = 0; i < fd.length; i++)
      fd[i].setStyle(1);
    font = new Font(this.reviewFolder.getDisplay(), fd);
    thisTabItem.setFont(font);

    for (int i = 0; i < this.reviewFolder.getItems().length;
      i++)
      if (thisTabItem != this.reviewFolder.getItems()[i])
      {
        CTabItem tabNotInFocus = this.reviewFolder.getItems()[i];
        Font tabfont = tabNotInFocus.getFont();
        FontData[] tabfd = tabfont.getFontData();
        for (int j = 0; j < tabfd.length; j++)
          tabfd[j].setStyle(0);
        tabfont = new Font(this.reviewFolder.getDisplay(), tabfd);
        tabNotInFocus.setFont(tabfont);
      }
  }
}
