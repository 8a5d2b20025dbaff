package com.ibm.datatools.modeler.modelanalysis.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.dialogs.ShowRelatedDialog;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.modeler.modelanalysis.services.IAnalysisDisplayService;
import com.ibm.datatools.modeler.modelanalysis.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.modelanalysis.views.ModelReportView;

import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;

/**
 * This action kicks off the analysis for the selected object
 */
public class ShowRelatedAction extends AbstractAction {

	/**
	 * One analyst instance serves dependency lookups; impact lookups fetch the singleton again
	 * through getInstance().
	 */
	private final DependencyImpactAnalyst m_DepAnalayst = DependencyImpactAnalyst.getInstance();
	public static final String MODEL_REPORT_VIEW = "com.ibm.datatools.modeler.modelanalysis.ModelReportView";
	private static final String MENU_TEXT = ResourceLoader.SHOWRELATED_ACTION_MENU;
	private static final String INFOPOP = "com.ibm.datatools.modeler.modelanalysis.infopop.impact_analysis_dialog";
	public static final String JOB_NAME = ResourceLoader.SHOW_RELATED_JOB_NAME;
	/**
	 * Identity-only scheduling rule shared by every AnalysisJob, so analysis jobs run one at a
	 * time even across separate action instances.
	 */
	public static final ISchedulingRule MUTEX = new ISchedulingRule() {

		public boolean contains(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}

		public boolean isConflicting(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}

	};

	/**
	 * Set by each analysis job from the dialog's choices it was given: 0 means impacted, 1 means
	 * dependencies, 2 means both; the initial -1 makes getRelated return null.
	 */
	private int m_direction = -1;

	private boolean m_isContainment = false;

	private boolean m_isRecurssion = false;

	private IAnalysisDisplayService displayService = null;

	/**
	 * If several extensions contribute a displayContributor, each one replaces the previous, so
	 * only the last one created is kept; a failed creation is logged and leaves the earlier value.
	 */
	public ShowRelatedAction() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.modeler.modelanalysis", "analysisdisplay");
		final IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			final IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("displayContributor")) {
					try {
						displayService = (IAnalysisDisplayService) configElements[j].createExecutableExtension("class");						
					} catch (CoreException e) {
						Logger.log(this, e, CoreUIDebugOptions.LOG_ME);					
					}
				}
			}
		}
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize() {
		new ImageDescription();
		ImageDescriptor descriptor = ImageDescription.getAnalyzeImpactDescriptor();
		initializeAction(descriptor, descriptor, MENU_TEXT, MENU_TEXT);
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		ISelection sel = event.getSelection();
		if (sel instanceof StructuredSelection) {
			// Enabled only for exactly one selected element; a selection that is not a
			// StructuredSelection leaves the enabled state unchanged.
			if (((StructuredSelection) sel).size() == 1) {
				setEnabled(true);
			} else {
				setEnabled(false);
			}
		}
		super.selectionChanged(event);
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	public void run() {
		ShowRelatedDialog dialog = new ShowRelatedDialog(ResourceLoader.SHOW_RELATED_DIALOG_TITLE, INFOPOP, true, true, false);
		dialog.create();
		dialog.getShell().setText(ResourceLoader.SHOW_RELATED_DIALOG_TITLE);
		dialog.setTitle(ResourceLoader.SELECTION_TITLE);
		dialog.setMessage(ResourceLoader.OPTION_MESSAGE);
		dialog.open();

		if (dialog.getReturnCode() == Dialog.OK) {
			try {
				SQLObject source = (SQLObject) getUniqueSelection(SQLObject.class);
				if (source == null) {
					// Fallback for elements that only adapt to SQLObject; an empty adaptable
					// selection makes this cast chain throw.
					source = (SQLObject) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(SQLObject.class);
				}
				if (source != null) {
					// Each job keeps its own copy of the options and sets them on the fields only
					// while it runs, so a later run does not change what an earlier job sees.
					analyze(source, dialog.getDirectionResult(), dialog.getContainmentResult(), dialog.getRecursionResult());
				}
			} catch (NullSelectionException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Create the job for analysis.
	 * 
	 * @param source
	 *            the source object
	 */
	protected void analyze(SQLObject source, int direction, boolean containment, boolean recursion) {

		Job j = new AnalysisJob(source, direction, containment, recursion);
		j.setUser(true);
		j.schedule();
	}

	/**
	 * Get related objects
	 * 
	 * @param source
	 *            the source object
	 * @return DependencyImpactDescription[] the pre-calculated relationship array.
	 */
	protected DependencyImpactDescription[] getRelated(SQLObject source) {

		// Returns null for any direction other than 0, 1 or 2.
		if (m_direction == 1) {
			return getDependencies(source);
		} else if (m_direction == 0) {

			return getImpacted(source);
		} else if (m_direction == 2) {

			// both direction
			DependencyImpactDescription[] dependencies = getDependencies(source);
			DependencyImpactDescription[] impacts = getImpacted(source);
			Vector relatedVector = new Vector();
			for (int i = 0; i < dependencies.length; i++)
				relatedVector.add(dependencies[i]);
			for (int j = 0; j < impacts.length; j++)
				relatedVector.add(impacts[j]);
			// Sized from both arrays, so a null result from either lookup throws here; for example
			// 3 dependencies and 2 impacts give an array of 5 with dependencies first.
			DependencyImpactDescription[] related = new DependencyImpactDescription[dependencies.length + impacts.length];
			relatedVector.copyInto(related);
			return related;
		}
		return null;
	}

	/**
	 * Get depndencies
	 * 
	 * @param source
	 *            the source object
	 * @return DependencyImpactDescription[] the pre-calculated relationship array.
	 */
	protected DependencyImpactDescription[] getDependencies(SQLObject source) {

		DependencyImpactDescription[] array = null;
		// The -1 argument selects the recursive variant of each lookup; containment picks the
		// aggregate variants.
		if (m_isContainment && m_isRecurssion) {
			// recursive containment dependencies
			array = m_DepAnalayst.getAggregateDependencies(source, -1);

		} else if (!m_isContainment && m_isRecurssion) {

			// recursive non containment dependencies
			array = m_DepAnalayst.getDirectDependencies(source, -1);

		} else if (m_isContainment && !m_isRecurssion) {

			// non recursive containment dependencies
			array = m_DepAnalayst.getAggregateDependencies(source);

		} else if (!m_isContainment && !m_isRecurssion) {

			// non recursive non containment dependencies
			array = m_DepAnalayst.getDirectDependencies(source);

		}
		return array;
	}

	/**
	 * Get impacts
	 * 
	 * @param source
	 *            the source object
	 * @return DependencyImpactDescription[] the pre-calculated relationship array.
	 */
	protected DependencyImpactDescription[] getImpacted(SQLObject source) {

		DependencyImpactDescription[] impactDescs = null;

		if (!m_isContainment && !m_isRecurssion) {
			// non recursive non containment impacts
			impactDescs = DependencyImpactAnalyst.getInstance().getDirectImpacted(source);
		} else if (m_isContainment && !m_isRecurssion) {
			// non recursive containment
			impactDescs = DependencyImpactAnalyst.getInstance().getAggregateImpacted(source);
		} else if (!m_isContainment && m_isRecurssion) {
			// recursive non contaiment
			impactDescs = DependencyImpactAnalyst.getInstance().getDirectImpacted(source, -1);
		} else if (m_isContainment && m_isRecurssion) {
			// recursive containment
			impactDescs = DependencyImpactAnalyst.getInstance().getAggregateImpacted(source, -1);
		}
		// swap source and target of each impact description
		if (impactDescs != null) {
			return reverseImpacts(impactDescs);
		} else {
			return null;
		}
	}

	/**
	 * Reverse impacts
	 * 
	 * @param impactDescriptions
	 *            the impact descriptions
	 * @return DependencyImpactDescription[] the pre-calculated relationship array.
	 */
	private DependencyImpactDescription[] reverseImpacts(DependencyImpactDescription[] impactDescriptions) {
		// One impact with sources A and B and target T becomes two entries, A from T and B from T,
		// so impacts read in the same source-to-target direction as dependencies.
		if (impactDescriptions == null) {
			return null;
		}
		Vector dependencies = new Vector();
		for (int i = 0, count = impactDescriptions.length; i < count; i++) {
			final DependencyImpactDescription desc = impactDescriptions[i];
			// one reversed description per source of the impact
			for (int j = 0, count2 = desc.getSource().length; j < count2; j++) {
				final EObject src = desc.getSource()[j];
				final EObject target = desc.getTarget();
				DependencyImpactDescription reversedDesc = new DependencyImpactDescription() {
					public EObject getTarget() {
						return src;
					}

					public EObject[] getSource() {
						return new EObject[] { target };
					}

					public String getType() {
						return desc.getType();
					}
				};
				dependencies.add(reversedDesc);
			}
		}
		DependencyImpactDescription[] r = new DependencyImpactDescription[dependencies.size()];
		dependencies.copyInto(r);
		return r;
	}

	private void showDisplayExtension(SQLObject source, DependencyImpactDescription[] relationships) {
		// An empty result skips the extension display, but a null result throws here.
		if (displayService != null && relationships.length != 0) {
			displayService.display(source, relationships);
		}
	}

	/**
	 * Job which does the analysis
	 */
	private class AnalysisJob extends Job {

		private SQLObject source;

		private final int direction;

		private final boolean containment;

		private final boolean recursion;

		/**
		 * Creates and returns the analysis job.
		 * 
		 * @param source
		 *            the source object
		 */
		public AnalysisJob(SQLObject source, int direction, boolean containment, boolean recursion) {
			// The source name is appended so the progress view shows which object is being
			// analysed, for example the job name followed by " - " and the object name.
			super(new StringBuilder(String.valueOf(JOB_NAME)).append(" - ").append(source.getName()).
					toString());
			this.source = source;
			this.direction = direction;
			this.containment = containment;
			this.recursion = recursion;
			setRule(MUTEX);
		}

		/**
		 * The return value is a boolean indicating whether the given family is the same as this job's JOB_NAME.
		 * 
		 * @return boolean indicating whether the given family is the same as this job's
		 */
		public boolean belongsTo(Object family) {
			if (JOB_NAME.equals(family))
				return true;
			else
				return false;
		}

		/**
		 * Run the analysis and show the result
		 * 
		 * @return IStatus indicating status of the job
		 */
		public IStatus run(IProgressMonitor monitor) {
			try
			{
			// 600 total units, but only 130 are reported before done() is called.
			monitor.beginTask(getName(), 600);
			try {
				monitor.worked(30);
				// if the direction is impacted or both, get the container. if there is no container, the root is the source.
				if (direction == 0 || direction == 2) {
					ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
					EObject root = source;
					while (s.getContainer(root) != null) {
						root = s.getContainer(root);
					}
				}
				// monitor status
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				final DependencyImpactDescription[] array;
				synchronized (ShowRelatedAction.this) {
					m_direction = direction;
					m_isContainment = containment;
					m_isRecurssion = recursion;
					array = getRelated(source);
				}
				// monitor status
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				monitor.worked(100);
				// View updates must run on the UI thread; asyncExec returns at once, so the job
				// finishes before the view is filled.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// Update the ModelReportView
						ShowModelReportView(source, array);
						showDisplayExtension(source, array);
					}
				});
			} finally {
				monitor.done();
			}
			}catch(Exception e)
			{
				e.printStackTrace();
				return new Status(IStatus.ERROR, "com.ibm.datatools.modeler.modelanalysis", IStatus.ERROR, getName(), e);
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Show the model report view part
	 */
	public static void ShowModelReportView(SQLObject source, DependencyImpactDescription[] relationships) {
		// showView may return another part type or null, in which case nothing is updated.
		IViewPart viewPart = WorkbenchPartActivator.showView(MODEL_REPORT_VIEW);
		if (viewPart instanceof ModelReportView) {
			ModelReportView modelReportView = (ModelReportView) viewPart;
			modelReportView.setSource(source);
			modelReportView.setInput(relationships);
		}
	}

}
