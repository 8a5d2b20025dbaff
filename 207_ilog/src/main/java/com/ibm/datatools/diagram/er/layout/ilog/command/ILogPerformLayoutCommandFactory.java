/*
 * Supplies layout commands whose work can be handed to the diagram's arrange command.
 * createCommand always returns a PerformLayoutCommandProxy. When the layout source belongs to an
 * ILogDiagramEditPart, the proxy builds a second GMFPerformLayoutCommand and asks that edit part
 * to wrap it. It then sends execute, undo, redo, the can-checks and the labels to that wrapper.
 * Without a wrapper, each call falls back to the inherited GMFPerformLayoutCommand behaviour, and
 * animation follows the edit part's arrange-animation setting.
 */
package com.ibm.datatools.diagram.er.layout.ilog.command;

import com.ibm.datatools.diagram.er.layout.ilog.editparts.ILogDiagramEditPart;

import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.commands.PerformLayoutCommand;
import ilog.views.eclipse.graphlayout.gmf.commands.GMFPerformLayoutCommand;
import ilog.views.eclipse.graphlayout.gmf.properties.sections.DefaultGMFPerformLayoutCommandFactory;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;

/**
 * This class is the ILog factory for creating the {@link PerformLayoutCommand}.
 */
public class ILogPerformLayoutCommandFactory extends DefaultGMFPerformLayoutCommandFactory {

 	public PerformLayoutCommand createCommand(ILayoutSource layoutSource, int layoutType){		
		return new PerformLayoutCommandProxy(layoutSource, layoutType);
	}

	/**
	 * An proxy for the {@link PerformLayoutCommand} that takes into account the user settings
	 * and adopts accordingly.
	 */
	protected class PerformLayoutCommandProxy extends GMFPerformLayoutCommand{

		/**
		 * Stays null unless the layout source's edit part is an ILogDiagramEditPart; the
		 * no-argument isAnimationEnabled reads it.
		 */
		private ILogDiagramEditPart  diagramEditPart = null;
		private GMFPerformLayoutCommand layoutCommand = null;
		/**
		 * When non-null, every command method below goes to this one object, so execute, undo and
		 * redo act on the same wrapped command.
		 */
		private Command              arrangeCommandProxy = null;
		
		
		public PerformLayoutCommandProxy(ILayoutSource layoutSource, int layoutType){
			super(layoutSource,layoutType);
			
			IGrapherEditPart ep = layoutSource.getEditPart();
			if (ep instanceof ILogDiagramEditPart){
				diagramEditPart = (ILogDiagramEditPart)ep;
				// The inner command gets the same source and type as this proxy and is the command
				// the arrange wrapper drives.
				layoutCommand = new GMFPerformLayoutCommand(layoutSource, layoutType);
				if (diagramEditPart != null) {
					arrangeCommandProxy = diagramEditPart.getArrangeCommandProxy(layoutCommand);
				}
			}
		}
		
		@Override
		public void execute() {
			if (arrangeCommandProxy != null) {
				arrangeCommandProxy.execute();
			} else {
				super.execute();
			}
		}

		@Override
		public boolean canUndo() {
			if (arrangeCommandProxy != null) {
				return arrangeCommandProxy.canUndo();
			} else {
				return super.canUndo();
			}
		}

		@Override
		public void redo() {
			if (arrangeCommandProxy != null) {
				arrangeCommandProxy.redo();
			} else {
				super.redo();
			}
		}

		@Override
		public void undo() {
			if (arrangeCommandProxy != null) {
				arrangeCommandProxy.undo();
			} else {
				super.undo();
			}
		}

 
		public boolean canExecute() {
			if (arrangeCommandProxy != null) {
				return arrangeCommandProxy.canExecute();
			} else {
				return super.canExecute();
			}
		}
 
		public String getDebugLabel() {
			if (arrangeCommandProxy != null) {
				return arrangeCommandProxy.getDebugLabel();
			} else {
				return super.getDebugLabel();
			}
		}
 
		public String getLabel() {
			if (arrangeCommandProxy != null) {
				return arrangeCommandProxy.getLabel();
			} else {
				return super.getLabel();
			}
		}

		@Override
		protected boolean isAnimationEnabled(DiagramEditPart diagramEditPart) {
			// Decided by the edit part passed in, which hides the field of the same name; other
			// edit parts use the inherited setting.
			if((diagramEditPart instanceof ILogDiagramEditPart)){
				return ((ILogDiagramEditPart )diagramEditPart).isArrangeAnimationEnabled();
			}
			return super.isAnimationEnabled(diagramEditPart);
		}

		@Override
		public boolean isAnimationEnabled() {
			if (this.diagramEditPart != null){
				return this.diagramEditPart.isArrangeAnimationEnabled();
			}
			return super.isAnimationEnabled();
		}
	
	};
	
}
