package com.ibm.datatools.javatool.plus.ui.profile;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * ProfileUIHelp contains the various methods needed to do F1 help for the
 * viewmanager user interface
 * 
 */
public class ProfileUIHelp {

	/**
	 * Register a content to a viewer so that F1 works inside.
	 * 
	 * @param viewer
	 *            Viewer on whom we need to register the help context
	 * @param contextId
	 *            the plugin-relative context id
	 * 
	 */
	public static void setHelp(StructuredViewer viewer, String contextId) {
		// The listener keeps the viewer and the context id; the context itself is looked up each
		// time F1 is pressed, not here.
		ProfileUIHelpListener listener = new ProfileUIHelpListener(viewer,
				contextId);

		// Help events are delivered to SWT controls, so the listener goes on the viewer's
		// underlying control rather than on the viewer.
		viewer.getControl().addHelpListener(listener);
	}

	/**
	 * Register a content to a composite so that F1 works inside.
	 * 
	 * @param comp
	 *            Composite on which the help context should be attached
	 * @param contextId
	 *            the plugin-relative context id
	 * 
	 */
	public static void setHelp(Composite comp, String contextId) {
		ProfileUIHelpListener listener = new ProfileUIHelpListener(comp,
				contextId);
		comp.addHelpListener(listener);
	}

	/**
	 * this method provides the correct help id to the F1 command depending on
	 * the focus
	 * 
	 */
	public static IContextProvider getHelpContextProvider(IWorkbenchPart part,
			String contextId) {
		// Every call builds a new provider bound to contextId, so all targets in the part get the
		// same help context.
		IContextProvider provider = new ProfileHelpContextProvider(
				contextId);
		return provider;
	}

	/**
	 * ProfileUIHelpListener is the ui-elements that allows to register for F1
	 * help
	 * 
	 * 
	 */
	private static class ProfileUIHelpListener implements HelpListener {

		private StructuredViewer fViewer;
		private Composite comp;
		private String fContextId;
		private EditorPart fEditor;

		/**
		 * The constructor needs a viewer and an id
		 * 
		 * @param viewer
		 *            Viewer on whom we need to register the help context
		 * @param contextId
		 *            the plugin-relative context id
		 * 
		 * 
		 */
		public ProfileUIHelpListener(StructuredViewer viewer, String contextId) {
			fViewer = viewer;
			fContextId = contextId;
		}

		/**
		 * The second constructor needs a Composite and an id
		 * 
		 * @param composite
		 *            Composite on whom we need to register the help context
		 * @param contextId
		 *            the plugin-relative context id
		 * 
		 * 
		 */
		public ProfileUIHelpListener(Composite composite, String contextId) {
			comp = composite;
			fContextId = contextId;
		}

		/**
		 * The third constructor needs an EditorPart and an id
		 * 
		 * @param editor
		 *            Editor on whom we need to register the help context
		 * @param contextId
		 *            the plugin-relative context id
		 * 
		 * 
		 */
		public ProfileUIHelpListener(EditorPart editor, String contextId) {
			fContextId = contextId;
			fEditor = editor;
		}

		/**
		 * helpRequested is the method called when the F1 key is hit. It make
		 * the appropriate call in order to display the correct information
		 * 
		 * @param e
		 *            type of Event (here : help request)
		 * 
		 */
		public void helpRequested(HelpEvent e) {

			IContext context;

			// A viewer listener takes this branch first; a composite listener takes the next one.
			if (fViewer != null) {
				// A viewer is used to load the proper context
				ISelection selection = fViewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					((IStructuredSelection) selection).toArray();
				}
				// The same context id is shown whatever is selected in the viewer.
				context = HelpSystem.getContext(fContextId);
				PlatformUI.getWorkbench().getHelpSystem()
						.displayHelp(context);

			} else if (comp != null) {
				// Composite is used to load the proper context
				context = HelpSystem.getContext(fContextId);
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(context);

			}

		}
	}

	
	/**
	 * ProfileHelpContextProvider is the ui that register part that allows to register for F1
	 * help
	 * 
	 * It make the appropriate call in order to display the correct html help content
	 * 
	 */
	private static class ProfileHelpContextProvider implements
			IContextProvider {
		
		private String fId;

		public ProfileHelpContextProvider(String id) {
			fId = id;
		}

		/**
		 * The target is not consulted; every request resolves the same id.
		 */
		public IContext getContext(Object target) {
			IContext context;
			context = HelpSystem.getContext(fId);
			return context;
		}

		public int getContextChangeMask() {
			// SELECTION asks the help view to query the context again whenever the selection
			// changes.
			return IContextProvider.SELECTION;
		}

		public String getSearchExpression(Object target) {
			// Null means this provider offers no search expression.
			return null;
		}

	}
}
