/*
 * Shows replication latency and cache metrics for one Subscription chosen in the subscription
 * view. The view holds a latency table and a cache table side by side in an inner sash, a stacked
 * chart below them in an outer sash, the subscription name and a chart-type combo at the top, and
 * start, stop and last-applied times at the bottom. The subscription is read once in init from the
 * subscription view's current selection and then replaced by that view's post-selection events.
 * Each new subscription becomes the input of both table viewers and the source of the chart
 * series. Each metric change reported by ModelRoot refreshes the tables, chart and last-applied
 * time, and dispose removes the listeners that createPartControl registers.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.IPartAutoLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.repl.ui.charts.ChartCanvas;
import com.ibm.datatools.cac.repl.ui.charts.StackedChartBuilder;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.Iterator;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

/**
 * INullSelectionListener makes the workbench also deliver null selections, which
 * selectionChanged(IWorkbenchPart, ISelection) drops at its first check; IPartAutoLayout is met by
 * relayout and the layoutRequired accessors at the end of the class.
 */
public class LatencyView extends ViewPart implements INullSelectionListener, ISelectionChangedListener,
                                                     IMetricChangeListener, IPartAutoLayout
{
   public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.LatencyView";
   
   /**
    * Null until a single Subscription is selected; while null, both viewers get null input,
    * rebuildChart does nothing and the name and last-applied fields are blank.
    */
   protected Subscription sub = null;
   protected ToolBarManager toolbarManager;
   protected ToolBar toolbar;
   protected Table latencyTable;
   protected TableViewer latencyTableViewer;
   protected Table cacheTable;
   protected TableViewer cacheTableViewer;
   
   /**
    * Singleton that supplies the collection start and stop times shown in the bottom panel.
    */
   private ProjectRoot projectRoot=ProjectRoot.INSTANCE;
   private Composite parentComposite;   
   private SashForm vSashform  =  null;
   private SashForm hSashform  =  null;
   
   private ChartCanvas latencyCanvas;
   private Chart latencyChart;
   private StackedChartBuilder latencyBuilder;
   
   private Text startTime =  null;
   private Text stopTime =  null;
   private Text subName = null;
   private Text lastApplied;
   
   private Combo chartCombo;
   
   private PartAutoLayoutListener partAutoLayoutListener;
   
   /**
    * Starts true and is cleared only by relayout; setLayoutRequired lets callers raise it again.
    */
   private boolean layoutRequired = true;
   
   /**
    * Builds the widgets top to bottom in the parent's grid: tool panel, outer sash (inner table
    * sash plus chart canvas), bottom panel. init runs first, so sub may already be set here and is
    * fed to both viewers and the first chart. Listeners are registered only after every widget
    * they touch exists.
    */
   public void createPartControl(Composite parent)
   {
      // save off the parent composite
      parentComposite = parent;
               
      // set the GridLayout for the parent composite
      parentComposite.setLayout(LayoutUtilities.getDefaultViewGridLayout());

      // add another composite to the top view to house
      // subScriptionTitle, subScriptionName, and chartTypeCombo.
      Composite toolPanel = new Composite(parentComposite, SWT.NONE);
      GridLayout toolPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
      // Four cells: name label, name field, chart-type label and combo; only the name field grabs
      // spare width.
      toolPanelGridLayout.numColumns=4;
      toolPanel.setLayout(toolPanelGridLayout);
      toolPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      
      // Add the header for the subscription name:
      Label subscriptionLabel = new Label(toolPanel, SWT.NONE);
      subscriptionLabel.setText(Messages.EventLogDetailsDialog_6);
      subscriptionLabel.setLayoutData(new GridData());
    
      // add the text field to hold the subscription name
      subName = new Text(toolPanel, SWT.NONE);
      subName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      subName.setEditable(false);
      
      // create the combo box to select the chart type
      Label chartTypeLabel = new Label(toolPanel, SWT.NONE);
      chartTypeLabel.setText(Messages.LatencyView_3);
      
      chartCombo = new Combo(toolPanel, SWT.DROP_DOWN | SWT.READ_ONLY);
      String bellCurveStr = Messages.LatencyView_4;
      String latencyStr = Messages.LatencyView_5;
      String[] charts = new String[] { bellCurveStr, latencyStr };
      chartCombo.setItems(charts);
      // Index 0 is the first item, and setAxisValues uses capture values for index 0 and
      // LRS-to-network values for any other index.
      chartCombo.select(0);
      chartCombo.addSelectionListener(new SelectionListener() {
         public void widgetSelected(SelectionEvent e)
         {
            // Redraws with the newly chosen capture series; this has no effect while no
            // subscription is selected.
            rebuildChart();
         }                                      

         public void widgetDefaultSelected(SelectionEvent e) {}    
      });

      // create the outside sash form (vertical)
      hSashform = new SashForm(parentComposite, SWT.VERTICAL);
      
      GridLayout gridLayout = new GridLayout();
      GridData data = new GridData(GridData.FILL_BOTH);
      hSashform.setLayoutData(data);
      hSashform.setLayout(gridLayout);

      // create the inside sash form (horizontal)
      vSashform = new SashForm(hSashform, SWT.HORIZONTAL);
      
      gridLayout = new GridLayout();
      data = new GridData(GridData.FILL_BOTH);
      vSashform.setLayoutData(data);
      vSashform.setLayout(gridLayout);

      // First form will have composite for metrics table
      Composite metricComposite = new Composite(vSashform, SWT.NONE);
      gridLayout = new GridLayout();
      gridLayout.marginHeight = 0;
      gridLayout.marginWidth = 0;
      data = new GridData(GridData.FILL_BOTH);
      metricComposite.setLayoutData(data);
      metricComposite.setLayout(gridLayout);
      
      // create the latency table
      latencyTable = new Table(metricComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      latencyTable.setHeaderVisible(true);
      latencyTable.setLinesVisible(true);
      latencyTable.setLayoutData(new GridData(GridData.FILL_BOTH));
      latencyTableViewer = new TableViewer(latencyTable); 
      latencyTableViewer.setUseHashlookup(true);
      createLatencyColumns();
      latencyTableViewer.setContentProvider(new LatencyContentProvider());
      // sub is still null here unless init found exactly one Subscription selected.
      latencyTableViewer.setInput(sub);
      LatencyLabelProvider labelProvider = new LatencyLabelProvider(this);
      latencyTableViewer.setLabelProvider(labelProvider);
      
      // Second form will have composite for cache table
      Composite cacheComposite = new Composite(vSashform, SWT.NONE);
      gridLayout = new GridLayout();
      gridLayout.marginHeight = 0;
      gridLayout.marginWidth = 0;
      data = new GridData(GridData.FILL_BOTH);
      cacheComposite.setLayoutData(data);
      cacheComposite.setLayout(gridLayout);
      
      // Create the cache file usage table:
      cacheTable = new Table(cacheComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      cacheTable.setHeaderVisible(true);
      cacheTable.setLinesVisible(true);
      cacheTableViewer = new TableViewer(cacheTable);
      cacheTableViewer.setUseHashlookup(true);
      cacheTable.setLayoutData(new GridData(GridData.FILL_BOTH));
      createCacheColumns();
      cacheTableViewer.setContentProvider(new CacheContentProvider());
      cacheTableViewer.setInput(sub);
      CacheLabelProvider cacheLabelProvider = new CacheLabelProvider(this);
      cacheTableViewer.setLabelProvider(cacheLabelProvider);
     
      // set the chart
      latencyChart = createLatencyChart();
      
      // add the canvas for the chart
      latencyCanvas = new ChartCanvas(hSashform, SWT.BORDER);
      latencyCanvas.setChart(latencyChart);
      
      // add a composite to contain labels and text boxes, docked to the bottom
      Composite bottomPanel = new Composite(parentComposite, SWT.NONE);
      bottomPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
      GridLayout bottomPanelGridLayout =  LayoutUtilities.getViewToolPanelGridLayout();
      bottomPanelGridLayout.horizontalSpacing = 10;
      bottomPanelGridLayout.numColumns=6;
      bottomPanel.setLayout(bottomPanelGridLayout);
      
      // add the start time fields to the bottom control panel
      Label label = new Label(bottomPanel, SWT.NONE);
      label.setText(Messages.LatencyView_1);
      label.setLayoutData(new GridData());
      
      // The read-only text fields reuse the label background so they blend into the panel instead
      // of looking like input boxes.
      Color background  =  label.getBackground();
      GridData textGridData  =  new GridData(GridData.FILL_HORIZONTAL);
      
      startTime = new Text(bottomPanel,  SWT.NONE);
      startTime.setBackground(background);
      startTime.setLayoutData(textGridData);
      startTime.setEditable(false);
  
      // add the stop time fields to the bottom control panel
      label = new Label(bottomPanel, SWT.NONE);
      label.setText(Messages.LatencyView_2);
      label.setLayoutData(new GridData());
      
      stopTime = new Text(bottomPanel,  SWT.NONE);
      stopTime.setBackground(background);
      stopTime.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      stopTime.setEditable(false);
      
      // add the Last Applied portion at the end
      label = new Label(bottomPanel, SWT.NONE);
      label.setText(Messages.LatencyView_0);
      label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      lastApplied = new Text(bottomPanel, SWT.NONE);
      lastApplied.setBackground(background);
      lastApplied.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      lastApplied.setEditable(false);
      // Fills the field from a subscription chosen during init; otherwise it stays blank.
      setLastAppliedText();
 
            
      // Update the data for elements of this view based on whether or
      // not a collection is started:
      collectionChanged();

      // Splits the inner sash equally between the latency and cache tables.
      vSashform.setWeights(new int[] { 5, 5 });
   
      // context menu
      MenuManager menuManager = new MenuManager();
      // The menu is registered with the site together with the latency viewer, which is also the
      // site's selection provider, so menu contributions see that viewer's selection.
      Menu menu = menuManager.createContextMenu(latencyTable);
      latencyTable.setMenu(menu);
      getSite().registerContextMenu(menuManager, latencyTableViewer);
      getSite().setSelectionProvider(latencyTableViewer);
      
      IWorkbenchPage page = getSite().getPage();
      // Only selections made in the subscription view reach selectionChanged(IWorkbenchPart,
      // ISelection).
      page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this);
      partAutoLayoutListener = new PartAutoLayoutListener(this);
      page.addPartListener(partAutoLayoutListener);
      
      parentComposite.addControlListener(new ControlListener() {
    
         public void controlMoved(ControlEvent e)
         {
        }

         public void controlResized(ControlEvent e)
         {
            // getActiveShell returns null when no shell of this display is active; in that case
            // the sash orientation is left as it was.
            Shell shell  =  Display.getCurrent().getActiveShell();
            if (shell != null)
            {
               Rectangle displayBounds  =  shell.getClientArea();
               
               Rectangle viewBounds = parentComposite.getBounds();
               
               // With a shell client area 1000 pixels wide, a view wider than 900 puts the tables
               // left of the chart and stacks the two tables; a view of 900 or less restores
               // tables above the chart and the tables side by side.
               if (viewBounds.width > (displayBounds.width * 0.9))
               {
                  hSashform.setOrientation(SWT.HORIZONTAL);
                  vSashform.setOrientation(SWT.VERTICAL);
               }
               else
               {
                  hSashform.setOrientation(SWT.VERTICAL);
                  vSashform.setOrientation(SWT.HORIZONTAL);
               }
            }
         }      
      });
      String contextId = HelpContexts.getHelpContextId("latency_view");
      CDAPlugin.getHelpSystem().setHelp(parent, contextId);
      // Registered last and removed in dispose; every metric change then runs refreshView.
      ModelRoot.INSTANCE.addMetricChangeListener(this);
   }
   
   /**
    * Treats the last element of the subscription's TSubMetrics list as the newest; no subscription
    * or an empty list gives a blank field.
    */
   private void setLastAppliedText()
   {
      if(sub==null ||sub.getTSubMetrics().size() ==0)
         lastApplied.setText("");
      else
      {
         // size()-1 picks the last entry; the size check above guarantees the list is not empty.
         String sTime=((TSubMetrics)(sub.getTSubMetrics().get(sub.getTSubMetrics().size()-1))).getLastApplied();
         
         // This fixed value is shown as a blank field; any other value is converted with
         // ReplUtilities.getLocalTime.
         if(sTime .equals("1900-01-01-00.00.00.000000"))
             lastApplied.setText("");
         else
            lastApplied.setText(ReplUtilities.getLocalTime(sTime));
      }
   }
   
   /**
    * Column positions created here are the indices the viewer hands to its label provider, so the
    * order of these four columns fixes which cell shows which value.
    */
   public void createLatencyColumns()
   {      
     //Create latency column.
   TableColumn latencyColumn = new TableColumn(latencyTable, SWT.LEFT);
   latencyColumn.setText(Messages.LATENCY_LATENCY);
   
   //Create current column.
   TableColumn currentColumn = new TableColumn(latencyTable, SWT.LEFT);
   currentColumn.setText(Messages.LATENCY_CURRENT);
   
   //Create high column.
   TableColumn highColumn = new TableColumn(latencyTable, SWT.LEFT);
   highColumn.setText(Messages.LATENCY_HIGH);
   
   //Create average column.
   TableColumn avgColumn = new TableColumn(latencyTable, SWT.LEFT);
   avgColumn.setText(Messages.LATENCY_AVERAGE);
   
   AutoResizeTableLayout layout = new AutoResizeTableLayout();
   // Equal weights of 20 with a 50-pixel minimum and resizing allowed give each of the four
   // columns a quarter of the width.
   layout.addColumnData(new ColumnWeightData(20, 50, true));
   layout.addColumnData(new ColumnWeightData(20, 50, true));
   layout.addColumnData(new ColumnWeightData(20, 50, true));
   layout.addColumnData(new ColumnWeightData(20, 50, true));

   latencyTable.setLayout(layout);
  }
  
   public void createCacheColumns()
   {    
      
      //Create metric column.
      TableColumn column = new TableColumn(cacheTable, SWT.LEFT);
      column.setText(Messages.THROUGHPUT_METRIC);
      
      column = new TableColumn(cacheTable, SWT.LEFT);
      column.setText(Messages.CACHE_CAPTURECACHE);
   
      column = new TableColumn(cacheTable, SWT.LEFT);
      column.setText(Messages.CACHE_APPLYCACHE);
   
   // Three equal weights, so each cache column takes a third of the table width.
   AutoResizeTableLayout layout = new AutoResizeTableLayout();
   layout.addColumnData(new ColumnWeightData(15, 50, true));
   layout.addColumnData(new ColumnWeightData(15, 50, true));
   layout.addColumnData(new ColumnWeightData(15, 50, true));
   cacheTable.setLayout(layout);
  }   
   
   /**
    * Returns the latency viewer's selection, the same viewer registered as the site selection
    * provider.
    */
   public ISelection getSelection()
   {
      return latencyTableViewer.getSelection();
   }
   
   /**
    * Runs before createPartControl, so no widgets exist yet; updateSubName returns at its null
    * check, and the chosen sub is what createPartControl later gives to the viewers and chart.
    */
   public void init(IViewSite site) throws PartInitException
   {
      super.init(site);
      
      // get the current selection from the subscription view,
      // and use it if exactly one element is selected
      SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
      if (view != null)
      {
         TreeSelection sel = (TreeSelection)view.getSelection();
         // Several selected items, or a single item that is not a Subscription, leave sub null.
         if (sel.size() == 1 && sel.getFirstElement() instanceof Subscription)
         {
            // With exactly one Subscription selected, that element is used.
            sub = (Subscription)sel.getFirstElement();
            updateSubName();
         }
      }
   }
   
   /**
    * Undoes the post-selection, part and metric registrations from createPartControl before the
    * superclass disposes the part; the null check covers a part that never created its controls.
    */
   public void dispose()
   {
      IWorkbenchPage page = getSite().getPage();
      page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this);  
      if (partAutoLayoutListener != null)
         page.removePartListener(partAutoLayoutListener);
      ModelRoot.INSTANCE.removeMetricChangeListener(this);
      super.dispose();
   }
   
   /**
    * Refreshes both tables from the current input, then redraws the chart and the last-applied
    * time.
    */
   public void refreshView()
   {
      latencyTableViewer.refresh();
      cacheTableViewer.refresh();
      rebuildChart();
      setLastAppliedText();
   }

   
   /**
    * The null check is needed because init calls this before the text field is created.
    */
   private void updateSubName()
   {
      if (subName == null)
         return;

      if (sub == null)
         subName.setText("");
      else
         subName.setText(sub.getName());
   }
      
   public void metricChanged()
   {
      refreshView();
   }
   
   public Subscription getCurrentSub()
   {
      return sub;
   }
   
   public void setFocus()
   {
      chartCombo.setFocus();
   }
   
   public void selectionChanged(SelectionChangedEvent event)
   {

   }
   
   /**
    * Ignores null selections and calls that arrive before the viewers and content provider exist.
    * Exactly one Subscription becomes the new input for tables and chart; any other selection
    * (empty, several items, other types or non-structured) clears sub and empties both tables. On
    * clearing, the chart is not rebuilt and keeps its last drawing.
    */
   public void selectionChanged(IWorkbenchPart part, ISelection selection)
   {
      if (    selection == null 
           || latencyTableViewer == null 
           || latencyTableViewer.getContentProvider()  == null)      
         return;     
          
      if (selection instanceof IStructuredSelection) 
      {
         IStructuredSelection ss = (IStructuredSelection)selection;
         Iterator i = ss.iterator();

         if (i.hasNext()) 
         {
            Object obj = i.next();
            // The !i.hasNext() test requires exactly one element; for example, two selected
            // subscriptions fall through to the clearing code below.
            if (obj instanceof Subscription && !i.hasNext()) 
            {
               sub = (Subscription)obj;
               updateSubName();
               
               latencyTableViewer.setInput(sub);
               cacheTableViewer.setInput(sub); 
               rebuildChart();
               
               return;
            }
         }
      }
      sub = null;
      updateSubName();
      latencyTableViewer.setInput(null); 
      cacheTableViewer.setInput(null); 
   }
   
   /**
    * Creates the builder that rebuildChart reuses later. Without a subscription or its time list,
    * it builds a placeholder of 20 points, each labelled "00:00:00" with value 0 in all three
    * series; otherwise it uses the subscription's real series.
    */
   private Chart createLatencyChart()
   {
      latencyBuilder = new StackedChartBuilder(true, null, null, Messages.LatencyView_8);
      
      if (   sub == null 
          || sub.getTimes() == null)
      {
         // no data yet: show an empty chart with 20 zero points
         String[] xTime = new String[20];
         int i = 0;
         for(i = 0; i < 20; i ++)
            xTime[i] = "00:00:00";
      
         double[] temp = new double[20];
         for(i = 0; i < 20; i ++)
            temp[i] = 0;
         latencyBuilder.setXAxisValues(xTime);
         latencyBuilder.setYAxisValues(temp, Messages.LATENCY_CAPTURE);
         latencyBuilder.setYAxisValues(temp, Messages.LATENCY_NETWORK);
         latencyBuilder.setYAxisValues(temp, Messages.LATENCY_APPLY);
         latencyBuilder.build();
      }
      else
      {
         setAxisValues();
         latencyBuilder.build();
      }
      
      return latencyBuilder.getChart();
   }
   
   /**
    * Requires a non-null sub. Clearing the y series first stops series from piling up across
    * rebuilds. The combo picks capture values or LRS-to-network values for the series labelled
    * capture, and the network and apply series are always added after it.
    */
   private void setAxisValues()
   {
      latencyBuilder.setXAxisValues(sub.getTimes());
      
      latencyBuilder.clearYAxisValues();
      
      if (chartCombo.getSelectionIndex() == 0)
         latencyBuilder.setYAxisValues(sub.getCaptureValues(), Messages.LATENCY_CAPTURE);
      else
         latencyBuilder.setYAxisValues(sub.getLrsToNetValues(), Messages.LATENCY_CAPTURE);

      latencyBuilder.setYAxisValues(sub.getNetworkValues(), Messages.LATENCY_NETWORK);
      latencyBuilder.setYAxisValues(sub.getApplyValues(), Messages.LATENCY_APPLY);      
   }
   
   /**
    * Rebuilds with the builder from createLatencyChart and sets the new chart on the canvas;
    * redraw followed by update forces the repaint to happen at once instead of waiting for the
    * event loop.
    */
   private void rebuildChart()
   {
      if (sub == null)
         return;
      
      setAxisValues();
      latencyBuilder.build();

      latencyCanvas.setChart(latencyBuilder.getChart());
      latencyCanvas.redraw();
      latencyCanvas.update();
   }
   
/**
 * Reads the start and stop times from ProjectRoot again on every call, then asks the evaluation
 * service to re-evaluate expressions that use the collecting-stats property.
 */
public void collectionChanged()
{
    startTime.setText(projectRoot.getStartTime());
    stopTime.setText(projectRoot.getStopTime());
    IEvaluationService service = (IEvaluationService)getSite().getService(IEvaluationService.class);
    service.requestEvaluation("replPropertyTest.namespace.isCollectingStats");
}

/**
 * Recomputes only the latency table's column layout, not the cache table's; the flag is cleared
 * even when that table has another layout type.
 */
public void relayout()
{
   Object layout  =  latencyTable.getLayout();

   if (layout instanceof AutoResizeTableLayout)
   {
      ((AutoResizeTableLayout) layout).layout(latencyTable, false, true);
   }
   layoutRequired = false;
}

public boolean isLayoutRequired()
{
   return layoutRequired;
}

public void setLayoutRequired(boolean layoutRequired)
{
   this.layoutRequired = layoutRequired;
}
}
