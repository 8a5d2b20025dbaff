/*
 * Connects help requests on SWT controls and workbench parts to Eclipse help contexts looked up by
 * id. setHelp registers a HelpListener on a viewer's control or on a composite. When help is
 * requested, the listener resolves the context through HelpSystem and asks the workbench help
 * system to display it. getHelpContextProvider instead returns an IContextProvider that resolves
 * the same kind of id on demand and reports that the context follows selection changes.
 */
package com.ibm.datatools.javatool.analysis.ui.util;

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

public class AnalysisUIHelp {
	/**
	 * The listener goes on the viewer's underlying control, so it fires when that control requests
	 * help; the viewer is kept so its selection can be read.
	 */
	public static void setHelp(StructuredViewer viewer, String contextId) {
		AnalysisUIHelpListener listener = new AnalysisUIHelpListener(viewer, contextId);
		viewer.getControl().addHelpListener(listener);
	}
	
    /**
     * Registers on the composite itself, which sends requests into the composite branch of
     * helpRequested.
     */
    public static void setHelp(Composite composite, String contextId) {
        AnalysisUIHelpListener listener = new AnalysisUIHelpListener(composite, contextId);
		composite.addHelpListener(listener);
    }

	private static class AnalysisUIHelpListener implements HelpListener {
		private StructuredViewer fViewer;
		private Composite comp;
		private String fContextId;
		private EditorPart fEditor;

		public AnalysisUIHelpListener(StructuredViewer viewer, String contextId) {
			fViewer = viewer;
			fContextId = contextId;
		}

		public AnalysisUIHelpListener(Composite comp, String contextId) {
			this.comp = comp;
			fContextId = contextId;
		}
		
		public AnalysisUIHelpListener(EditorPart editor, String contextId) {
			fContextId = contextId;
			this.fEditor = editor;
		}

		/**
		 * Checks the viewer first, then the composite, and both branches display the context for
		 * fContextId; a listener built with only an editor leaves both null and displays nothing.
		 */
		public void helpRequested(HelpEvent e) {
			if (fViewer != null){
				ISelection selection = fViewer.getSelection();

				if (selection instanceof IStructuredSelection) {
					IStructuredSelection ss = (IStructuredSelection) selection;
					Object[] selected = ss.toArray();
				}
								
				 // For now just show the context sensitive help for the context
		        IContext context = HelpSystem.getContext(fContextId);
		        PlatformUI.getWorkbench().getHelpSystem().displayHelp(context);			
			}
			else if (comp != null) {		
	             IContext context = HelpSystem.getContext(fContextId);
	             PlatformUI.getWorkbench().getHelpSystem().displayHelp(context);            
			}
			
		}
	}
	
    private static class AnalysisHelpContextProvider implements IContextProvider {
        private String fId;

        public AnalysisHelpContextProvider(String id) {
            fId = id;
        }

        /**
         * Ignores target, so every request returns the context registered under the fixed id.
         */
        public IContext getContext(Object target) {
            IContext context = HelpSystem.getContext(fId);
            return context;
        }

        /**
         * SELECTION tells the help system to ask for the context again whenever the selection
         * changes.
         */
        public int getContextChangeMask() {
            return IContextProvider.SELECTION;
        }

        /**
         * Returns null for every target, so no search expression is supplied.
         */
        public String getSearchExpression(Object target) {
            return null;
        }
    }
    
    /**
     * Each call returns a new provider bound to contextId alone.
     */
    public static IContextProvider getHelpContextProvider(IWorkbenchPart part, String contextId) {
        IContextProvider contextProvider = new AnalysisHelpContextProvider(contextId);
        return contextProvider;
    }
}
