/*
 * Shows two meter charts, one for the capture cache and one for the apply cache of a single
 * selected subscription, and keeps them current. init picks up a lone Subscription already
 * selected in the subscription view and loads the preference store. createPartControl then builds
 * both meters and registers for post-selection events from that view and for metric-change notices
 * from the shared model root. Each later selection of exactly one Subscription, each metric change
 * and each collection change rebuilds both meters from the newest metrics sample. dispose removes
 * both registrations.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.repl.ui.charts.ChartCanvas;
import com.ibm.datatools.cac.repl.ui.charts.MeterChartBuilder;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.Iterator;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * View that displays capture and apply metrics in the form of meters.
 */
public class CacheView extends ViewPart implements INullSelectionListener,
		ISelectionChangedListener, IMetricChangeListener {
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.CacheView"; //$NON-NLS-1$

	/**
	 * The subscription whose metrics are drawn. When it is null, both cache sizes read as 0 and
	 * the thresholds come from preferences.
	 */
	protected Subscription sub = null;

	private ProjectRoot projectRoot = ProjectRoot.INSTANCE;
	private Composite parentComposite;

	/**
	 * Created once in createPartControl and reused by every rebuild, which only resets their
	 * values and rebuilds the chart model.
	 */
	MeterChartBuilder captureBuilder = null;
	MeterChartBuilder applyBuilder = null;
	ChartCanvas captureCanvas = null;
	ChartCanvas applyCanvas = null;
	/**
	 * Set in init, which Eclipse calls before createPartControl; the initial charts read their
	 * thresholds from this store.
	 */
	private IPreferenceStore prefStore;

	public void createPartControl(Composite parent) {
		parentComposite = parent;		
		GridLayout parentLayout = LayoutUtilities.getEmptyGridLayout();
		parentComposite.setLayout(parentLayout);
		
        // Draw capture cache
        Chart chart = createCaptureChart();
        // Each canvas grabs excess space in both directions, so the two meters together fill the
        // view.
        captureCanvas = new ChartCanvas(parentComposite);
        captureCanvas.setLayoutData(new GridData(GridData.FILL,GridData.FILL, true, true));
        captureCanvas.setChart(chart);

        // ... and apply cache
        chart = createApplyChart();
        applyCanvas = new ChartCanvas(parentComposite);
        applyCanvas.setLayoutData(new GridData(GridData.FILL,GridData.FILL, true, true));
        applyCanvas.setChart(chart);

		IWorkbenchPage page = getSite().getPage();
		// Only post-selections from the subscription view reach selectionChanged(IWorkbenchPart,
		// ISelection); the matching removal in dispose must use the same id.
		page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$

		// Set help for the cache meters view
		CDAPlugin.getHelpSystem().setHelp(parent, ""); //$NON-NLS-1$
		// Lets metricChanged redraw both meters whenever the model reports new metrics, until
		// dispose unregisters it.
		ModelRoot.INSTANCE.addMetricChangeListener(this);
		String contextId = HelpContexts.getHelpContextId("cache_meters_view"); //$NON-NLS-1$
		CDAPlugin.getHelpSystem().setHelp(parent, contextId);
	}

	/**
	 * Initializes the view.
	 * 
	 * @param site
	 *            the view site
	 * @throws PartInitException
	 */
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		SubscriptionView view = (SubscriptionView) WorkbenchUtilities
				.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		if (view != null) {
			// Seeds sub when the view opens with exactly one Subscription selected, so the first
			// meters already show that subscription's latest cache sizes.
			TreeSelection sel = (TreeSelection) view.getSelection();
			if (sel.size() == 1 && sel.getFirstElement() instanceof Subscription)
				sub = (Subscription) sel.getFirstElement();
		}
		prefStore = CDAPlugin.getDefault().getPreferenceStore();
	}

	public void dispose() {
		IWorkbenchPage page = getSite().getPage();
		page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		ModelRoot.INSTANCE.removeMetricChangeListener(this);
		super.dispose();
	}

	public void refreshView() {
		rebuildCaptureChart();
		rebuildApplyChart();
	}

	public void metricChanged() {
		refreshView();
	}

	/**
	 * Retrieves the current subscription.
	 * 
	 * @return the subscription
	 */
	public Subscription getCurrentSub() {
		return sub;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Events that arrive before createPartControl has built the canvases are ignored, as are
		// null selections, and sub is left unchanged.
		if (selection == null || captureCanvas == null || applyCanvas == null)
			return;
		if (part instanceof CacheView)
			return;
		if (selection instanceof IStructuredSelection) {
			// we only support single selecting items
			Iterator i = ((IStructuredSelection) selection).iterator();
			if (i.hasNext()) {
				Object obj = i.next();
				// A selection of one Subscription rebuilds both meters. A selection of two
				// elements, or of one element that is not a Subscription, falls through to clear
				// sub.
				if (obj instanceof Subscription && (!i.hasNext())) {
					Subscription newSub = (Subscription) obj;
					sub = newSub;
					rebuildCaptureChart();
					rebuildApplyChart();
					return;
				}
			}
		}
		// The meters keep their last drawing here; the cleared sub only takes effect at the next
		// rebuild.
		sub = null;
	}

	public void selectionChanged(SelectionChangedEvent event) {
	}
	
	public void collectionChanged() {
		rebuildCaptureChart();
		rebuildApplyChart();
	}

	/**
	 * Rebuilds the capture chart model and redraws it.
	 */
	private void rebuildCaptureChart() {
		// Thresholds come from the subscription's source side when it has one, and from the
		// capture preferences otherwise.
		if (sub != null && sub.getSourceSub() != null)
			captureBuilder.setValues(getCapCacheSize(), sub.getSourceSub().getCaptureCacheWarning(), sub.getSourceSub().getCaptureCacheProblem());
		else
			captureBuilder.setValues(getCapCacheSize(), prefStore.getInt("Metric.CaptureWarning"), prefStore.getInt("Metric.CaptureProblem")); //$NON-NLS-1$ //$NON-NLS-2$
		captureBuilder.build();
	    captureCanvas.setChart(captureBuilder.getChart());
	    if (!captureCanvas.isDisposed())
	      captureCanvas.redraw();		
	}
	
	/**
	 * Rebuilds the apply chart model and redraws it.
	 */
	private void rebuildApplyChart() {
		// Mirrors the capture meter, but uses the target side's apply thresholds, falling back to
		// the apply preferences.
		if (sub != null && sub.getTargetSub() != null)
			applyBuilder.setValues(getApplyCacheSize(), sub.getTargetSub().getApplyCacheWarning(), sub.getTargetSub().getApplyCacheProblem());
		else
			applyBuilder.setValues(getApplyCacheSize(), prefStore.getInt("Metric.ApplyWarning"), prefStore.getInt("Metric.ApplyProblem")); //$NON-NLS-1$ //$NON-NLS-2$
		applyBuilder.build();		
	    applyCanvas.setChart(applyBuilder.getChart());
	    if (!applyCanvas.isDisposed())
	      applyCanvas.redraw();		
	}

    /**
     * The chart model is created and its values are set here.
     */
    public Chart createCaptureChart() {
		// The first capture meter always takes its thresholds from preferences, even when sub is
		// already set. A subscription's own thresholds appear only after the first rebuild.
		captureBuilder = new MeterChartBuilder(Messages.CacheView_1, getCapCacheSize(), 
				prefStore.getInt("Metric.CaptureWarning"), prefStore.getInt("Metric.CaptureProblem")); //$NON-NLS-1$ //$NON-NLS-2$
		captureBuilder.build();
		return captureBuilder.getChart();
    }

    /**
     * The chart model is created and its values are set here.
     */
    public Chart createApplyChart() {
		// Like the capture meter, the first apply meter uses preference thresholds, and the apply
		// cache size falls back to 0 when there is no sample.
		applyBuilder = new MeterChartBuilder(Messages.CacheView_2, getApplyCacheSize(), 
				prefStore.getInt("Metric.ApplyWarning"), prefStore.getInt("Metric.ApplyProblem")); //$NON-NLS-1$ //$NON-NLS-2$
		applyBuilder.build();
		return applyBuilder.getChart();
    }

    /**
     * @see org.eclipse.ui.IWorkbenchPart#setFocus()
     */
    public void setFocus() {
        // Focus goes to the capture meter canvas only.
        captureCanvas.setFocus();
    }
    
    private int getCapCacheSize() {
    	// Treats the last SSubMetrics entry as the newest sample; with three samples it reads
    	// index 2. No subscription or an empty list gives 0.
    	if (sub != null && sub.getSSubMetrics().size() > 0) {
    		return ((SSubMetrics) sub.getSSubMetrics().get(sub.getSSubMetrics().size() - 1)).getCaptureCache();
    	}
    	return 0;
    }
    
    private int getApplyCacheSize() {
    	// Reads the apply cache from the last TSubMetrics entry in the same way, returning 0 when
    	// there is no subscription or no sample.
    	if (sub != null && sub.getTSubMetrics().size() > 0) {
    		return ((TSubMetrics) sub.getTSubMetrics().get(sub.getTSubMetrics().size() - 1)).getApplyCache();
    	}
    	return 0;    	
    }
}
