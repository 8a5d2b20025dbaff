/*
 * Lets an ER diagram edit part serve as an ILOG grapher edit part and keep its layouts. activate
 * creates a PersistentGMFLayoutSource, and deactivate removes the listeners and disposes it. In
 * between, notation changes to the layout styles are routed to the source, the edit policies issue
 * layout commands, and updateLayout swaps in a new LayoutStyle. Two listener instances, one for
 * the graph layout and one for the link layout, mark the diagram as performing a layout from the
 * start event to the finish event, log failed runs and, with performance tracking on, log timing.
 * Child add and remove notices skip the ILOG event broker listeners.
 */
package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.er.layout.ilog.Activator;
import com.ibm.datatools.diagram.er.layout.ilog.forwardmigration.DiagramLayoutForwardMigration;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;

import ilog.views.eclipse.graphlayout.IGraphModelEventBroker;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutPropertyEditPolicy;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.source.PersistentGMFLayoutSource;
import ilog.views.eclipse.graphlayout.gmf.source.GMFLayoutSource;
import ilog.views.eclipse.graphlayout.runtime.GraphLayoutEvent;
import ilog.views.eclipse.graphlayout.runtime.GraphLayoutEventListener;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayoutException;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayoutReport;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.util.Iterator;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class ILogDiagramEditPart extends ERDiagramEditPart implements
		IGrapherEditPart {
	
	/**
	 * Null before activate, after deactivate, and when construction in activate throws; the add
	 * and remove listener methods call getLayoutSource() without a check, so they need an active
	 * edit part.
	 */
	private PersistentGMFLayoutSource layoutSource;
	
	private final Plugin diagramErIlogPlugin = Activator.getDefault();

	/**
	 * One instance per layout kind is kept for the life of the edit part, so the remove-then-add
	 * steps below can find and replace it; its label only appears in debug messages.
	 */
	GraphLayoutEventListener graphLayoutEventListener = new ILogGraphLayoutListener("GraphLayout"); //$NON-NLS-1$
	GraphLayoutEventListener linkLayoutEventListener = new ILogGraphLayoutListener("LinkLayout"); //$NON-NLS-1$


	/**
	 * A <code>GraphLayoutEventListener</code> that sets the status of the editpart
	 * according to whether the layout has started/stopped.
	 */
	class ILogGraphLayoutListener implements GraphLayoutEventListener {

		/**
		 * Set on the start event and read on the finish event of the same run; the error message
		 * uses diagram, so a finish event is expected to follow a start event on this listener.
		 */
		private long timeStarted;
		private String layoutType;
		private int connections;
		private int nodes;
		private Diagram diagram;
		
		public ILogGraphLayoutListener(String layoutType) {
			this.layoutType = layoutType;
		}
		

		public void layoutStepPerformed(GraphLayoutEvent gle) {
		  	if (gle.isLayoutStarted()) {
		    	connections = getConnections().size();
		    	nodes = getChildren().size();
		    	diagram= (Diagram) getModel();
		    	
		    	// Wall-clock start; with a start at 1000 ms and a finish at 3500 ms the debug line
		    	// reports 2.5s.
		    	timeStarted = System.currentTimeMillis();
			    if (isDebugPerformance()) {
			    	String layoutInfo = new StringBuilder("  started  ILOG ").append(layoutType).append(":").append(gle.getGraphLayout().getClass().getSimpleName()).append(" for ").append("<").append(diagram.getName()).append(">").append(" (").append(nodes).append(" nodes, ").append(connections).append(" connections)").toString(); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			      	logLayoutInfo(layoutInfo);
			    }
			    
		 	 	// Sets the performing-layout flag; the finish branch clears it.
		 	 	notifyLayoutStarted();
			} else if (gle.isLayoutFinished()) {
			    IlvGraphLayoutReport layoutReport = gle.getLayoutReport();
			    int code = layoutReport.getCode();
			    String layoutClassName = gle.getGraphLayout().getClass().getSimpleName();
			    	
			    // Any report code other than 5 is logged as an error; the debug line and the flag
			    // reset below still run for every code.
			    if (code != 5) {
					logLayoutError(layoutReport, layoutClassName);
			    }
		  
			    // Log layout info in debug mode
			    if (isDebugPerformance()) {
			      int percent = layoutReport.getPercentageComplete();	
			      double layoutTime = (System.currentTimeMillis() - timeStarted) / 1000.0;
			      String layoutInfo = new StringBuilder("  finished ILOG ").append(layoutType).append(":").append(gle.getGraphLayout().getClass().getSimpleName()).append(" ").append(percent).append("%").append(" ").append(layoutReport.codeToString(code)).append(" after ").append(layoutTime).append("s").toString();  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$	
			      logLayoutInfo(layoutInfo);
			    }
			      
			    notifyLayoutFinished();
			}
		  }

		private void logLayoutError(IlvGraphLayoutReport layoutReport, String layoutClassName) {
			int code = layoutReport.getCode();
			// get timing information
			double layoutTime = layoutReport.getLayoutTime() / 1000.0;
						

			// Parameters are bound in this order: diagram name, node count, connection count,
			// layout time, layout class name.
			String[] msgParams = new String[] { diagram.getName(),
					String.valueOf(nodes), String.valueOf(connections),
					String.valueOf(layoutTime), layoutClassName };
			
			String message = ResourceLoader.bind(							
					ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_ERROR_MSG_LAYOUT_FAILED, msgParams);						
			
			// The report code's text is wrapped in an IlvGraphLayoutException so it shows with the
			// logged status under this plugin's bundle name.
			Status status = new Status(Status.ERROR, diagramErIlogPlugin.getBundle().getSymbolicName(), message, new IlvGraphLayoutException(layoutReport.codeToString(code)));
			diagramErIlogPlugin.getLog().log(status);
			}

		private void logLayoutInfo(String layoutInfo) {
				diagramErIlogPlugin.getLog().log(new Status(Status.INFO, diagramErIlogPlugin.getBundle().getSymbolicName(), layoutInfo));
			}

	}
	
	/**
	 * Constructor.
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart
	 */
	public ILogDiagramEditPart(View view) {
		super(view);
	}

	/**
	 * @return <code>true</code>, if the Diagram Debug Performance is enabled, <code>false</code> otherwise.
	 */
	protected boolean isDebugPerformance() {
		return DataToolsPlugin.isPerformanceTrackingOption();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	public void activate() {		
		// Any failure leaves layoutSource null and is not reported; the source is created before
		// super.activate() so it exists when the layout listener filters are added.
		try {
			layoutSource = new PersistentGMFLayoutSource(this);
		} catch (Exception e) {
			
		}
		super.activate();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	public void deactivate() {
		// Listeners come off the current graph and link layouts before the source is disposed;
		// nulling the field makes a second deactivate do nothing.
		super.deactivate();
		if (layoutSource != null) {
			removeGraphLayoutEventListener();
			removeLinkLayoutEventListener();
			layoutSource.dispose();
			layoutSource = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#addNotationalListeners()
	 */
	protected void addNotationalListeners() {
		// Each filter key here is removed by the same key in removeNotationalListeners, so a new
		// filter needs both entries; all four send changes on the diagram view to layoutSource.
		super.addNotationalListeners();
		
		// Add listener filter for layout specific features
		addListenerFilter(
				"GraphLayoutStyle", layoutSource, getDiagramView(),  //$NON-NLS-1$
				NotationPackage.eINSTANCE.getView_Styles());		
		addListenerFilter(
				"GraphLayoutStyleGraphLayout", layoutSource, getDiagramView(),  //$NON-NLS-1$
				LayoutNotationPackage.eINSTANCE.getLayoutStyle_GraphLayoutConfiguration());		
		addListenerFilter(
				"GraphLayoutStyleLinkLayout", layoutSource, getDiagramView(),  //$NON-NLS-1$
				LayoutNotationPackage.eINSTANCE.getLayoutStyle_LinkLayoutConfiguration());
		addListenerFilter(
				"GraphLayoutStyleLabelLayout", layoutSource, 
				getDiagramView(), 
				LayoutNotationPackage.eINSTANCE.getLayoutStyle_LabelLayoutConfiguration());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#removeNotationalListeners()
	 */
	protected void removeNotationalListeners() {
		removeListenerFilter("GraphLayoutStyle");  //$NON-NLS-1$
		removeListenerFilter("GraphLayoutStyleGraphLayout"); //$NON-NLS-1$
		removeListenerFilter("GraphLayoutStyleLinkLayout");  //$NON-NLS-1$
		removeListenerFilter("GraphLayoutStyleLabelLayout");  //$NON-NLS-1$
		super.removeNotationalListeners();
	}
	

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// Returns the field as is, so callers asking for ILayoutSource get null while the edit
		// part is inactive.
		if (adapter.equals(ILayoutSource.class)) {
			return getLayoutSource();
		}
		return super.getAdapter(adapter);
	}

	public boolean isTopLevel() {
		return true;
	}
	
	// To be called when the diagram has been initialized (graphModel initialized)
	public void initialize() {
		// Requires an active edit part; only the graph layout listener is attached here, and the
		// link listener is attached by updateLayout or by the edit policy.
		layoutSource.initialize();
		addGraphLayoutEventListener();
	}
	
	/**
	 * Takes up the layout chosen on the diagram's Layout tab (kept in its diagramLayout annotation): the diagram's
	 * layout style is replaced by the one made from it, and the layout listeners follow the new layouts.
	 */
	public void updateLayout() {
		final Diagram diagram = getDiagramView();
		// The new style is built outside the command; only the list edit runs through the command
		// manager.
		final LayoutStyle style = new DiagramLayoutForwardMigration().createLayoutStyle(diagram);
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// Every existing LayoutStyle is removed before the new one is added, so the
				// diagram ends with exactly one; with two old styles, both go and one is added.
				for (Iterator<?> it = diagram.getStyles().iterator(); it.hasNext();) {
					if (it.next() instanceof LayoutStyle) {
						it.remove();
					}
				}
				diagram.getStyles().add(style);
			}
		});
		// Listeners are re-attached after the swap so they follow the layouts the source now
		// reports; remove-then-add keeps each attached once.
		if (layoutSource != null) {
			addGraphLayoutEventListener();
			addLinkLayoutEventListener();
		}
	}

	/** 
	 * Creates EditPolicies for this editPart.
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		
		// The layout edit policy gets this edit part so it can move the listeners when a graph or
		// link layout is replaced.
		installEditPolicy("GraphLayoutEditPolicy", new ILogBasicLayoutEditPolicy( this ) ); //$NON-NLS-1$
		installEditPolicy("GraphLayoutPropertyEditPolicy", new DefaultGMFLayoutPropertyEditPolicy()); //$NON-NLS-1$
	}
	
	public GMFLayoutSource getLayoutSource() {
		return layoutSource;
	}
	
	protected void addGraphLayoutEventListener() {
		IlvGraphLayout graphLayout = getLayoutSource().getGraphLayout();
		if (graphLayout != null) {
			// Removing first keeps the listener from being registered twice when this runs again
			// on the same layout.
			graphLayout.removeGraphLayoutEventListener(graphLayoutEventListener);
			graphLayout.addGraphLayoutEventListener(graphLayoutEventListener);
		}
	}

	protected void removeGraphLayoutEventListener() {
		IlvGraphLayout graphLayout = getLayoutSource().getGraphLayout();
		if (graphLayout != null) {
			graphLayout.removeGraphLayoutEventListener(graphLayoutEventListener);
		}
	}
	
	protected void addLinkLayoutEventListener() {
		IlvGraphLayout linkLayout = getLayoutSource().getLinkLayout();
		if (linkLayout != null) {
			linkLayout.removeGraphLayoutEventListener(linkLayoutEventListener);
			linkLayout.addGraphLayoutEventListener(linkLayoutEventListener);
		}
	}
	
	protected void removeLinkLayoutEventListener() {
		IlvGraphLayout linkLayout = getLayoutSource().getLinkLayout();
		if (linkLayout != null) {
			linkLayout.removeGraphLayoutEventListener(linkLayoutEventListener);
		}
	}
	
	/** 
	 * This will be called when a graph layout is started
	 */
	public void notifyLayoutStarted() {
		// Passes through to the inherited performing-layout flag; called from the listeners' start
		// and finish events.
		super.setIsPerformingLayout(true);
	};

	/** 
	 * This will be called when a graph layout is finished
	 */
	public void notifyLayoutFinished() {
		super.setIsPerformingLayout(false);
	};

	// We redefined the following methods so they fire the GEF notifications compatible with ILOG

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#fireChildAdded(org.eclipse.gef.EditPart, int)
	 */
	protected void fireChildAdded(EditPart child, int index) {
		// Fire the notification to all non ILOG listeners
		for (Iterator<EditPartListener> listeners = getEventListeners(EditPartListener.class);  listeners.hasNext();) {
			// Only listeners that are not IGraphModelEventBroker instances get childAdded; the
			// inherited loop is not run, so ILOG brokers get no notice from here.
			EditPartListener nextEPListener = listeners.next();
			if (!(nextEPListener instanceof IGraphModelEventBroker))		// skip ILOG listeners
				nextEPListener.childAdded(child, index);
   		}			
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#fireRemovingChild(org.eclipse.gef.EditPart, int)
	 */
	protected void fireRemovingChild(EditPart child, int index) {
		// Fire the notification to all non ILOG listeners
		for (Iterator<EditPartListener> listeners = getEventListeners(EditPartListener.class);  listeners.hasNext();) {
			// Same filtering as fireChildAdded, for removingChild.
			EditPartListener nextEPListener = listeners.next();
			if (!(nextEPListener instanceof IGraphModelEventBroker))		// skip ILOG listeners
				nextEPListener.removingChild(child, index);
   		}
	}
}
