/*
 * Manages image decorations on a host edit part. The policy builds its decorators map only when
 * needed and asks DecoratorService to fill it through an ERDecoratorTarget, then refreshes,
 * activates or deactivates every decorator it holds. The target wraps each image in an
 * ImageDecorationFigure sized in logical units, with an optional tooltip. It places that figure in
 * a Decoration positioned by a locator, registers it in the viewer's visual part map and adds it
 * to a printable or unprintable layer. Deactivate drops the map, so the next activate or refresh
 * builds it again.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.util.ImageDecorationFigure;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.Decoration;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.DecoratorService;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.internal.figures.OnConnectionLocator;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.gef.ui.internal.figures.RelativeToBorderLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * This is a standard edit policy for the cases where decorators are being applied.
 * It creates, activates and deactivates the decorators of its host edit part.
 */
public class ERDecorationEditPolicy extends DecorationEditPolicy {

	/**
	 * This IDecorationValidationTarget introduces a new method addShapeDecoration for
	 * use by decorators that desire to install tooltip hover help
	 */
	public interface IDecorationValidationTarget extends IDecoratorTarget {
		
		/**
		 * Variant for validation decorators: the tooltip text and severity go on the image figure,
		 * and ERDecoratorTarget attaches them only when the message is non-null.
		 */
		public IDecoration addShapeDecoration(Image image, Direction direction,
				int margin, boolean replaceable, String tooltipMessage, int errorSeverity);
		
	}
	
	public class ERDecoratorTarget extends DecoratorTarget implements IDecorationValidationTarget {
		
		public ERDecoratorTarget() {
			super();
		}

		public void installDecorator(Object key, IDecorator decorator) {
			// A null key fails the assertion; a duplicate key replaces the decorator stored under
			// it.
			Assert.isNotNull(key, "Decorators must be installed with keys"); //$NON-NLS-1$
			decorators.put(key, decorator);
		}
		
		public void uninstallDecorator(Object key) {
			Assert.isNotNull(key, "Decorators must be installed with keys"); //$NON-NLS-1$
			// The map is null after deactivate, so a late uninstall only checks the key.
			if (decorators != null) {
				decorators.remove(key);
			}
		}

		public Object getAdapter(Class adapter) {
			// Adapter lookups such as getAdapter(GraphicalEditPart.class) below are answered by
			// the host edit part.
			return getHost().getAdapter(adapter);
		}

		public IDecoration addShapeDecoration(Image image, Direction direction, int margin, boolean replaceable) {
			IMapMode mm = MapModeUtil.getMapMode(((GraphicalEditPart)getHost()).getFigure());
			ImageDecorationFigure pentagon = new ImageDecorationFigure();
			pentagon.setImage(image);
			// The image bounds are in device pixels; DPtoLP converts width and height into the
			// host figure's logical units, so a 16 by 16 image becomes DPtoLP(16) by DPtoLP(16).
			pentagon.setSize(mm.DPtoLP(image.getBounds().width), mm.DPtoLP(image.getBounds().height));
			return addShapeDecoration(pentagon, direction, margin, replaceable);
		}
		
		public IDecoration addShapeDecoration(Image image, Direction direction, int margin, boolean replaceable, String tooltipMessage, int errorSeverity) {
			IMapMode mm = MapModeUtil.getMapMode(((GraphicalEditPart)getHost()).getFigure());
			ImageDecorationFigure pentagon = new ImageDecorationFigure();
			pentagon.setImage(image);
			Rectangle imageRect = image.getBounds();
			pentagon.setSize(mm.DPtoLP(imageRect.width), mm.DPtoLP(imageRect.height));
			// With a null message, no tooltip is set and errorSeverity is ignored.
			if (tooltipMessage != null) {
				pentagon.setToolTip(tooltipMessage, errorSeverity);
			}
			return addShapeDecoration(pentagon, direction, margin, replaceable);
		}
		
		/**
		 * 
		 * @param image
		 * @param direction
		 * @param margin
		 * @param replaceable
		 * @param message
		 * @param severity
		 * @param showQuickAssistOnMouseOver whether or not the image decoration reacts to the mouse
		 *  entering and leaving it. If false, those mouse events are ignored by the figure.
		 * @return
		 */
		public IDecoration addShapeDecoration(Image image, Direction direction, int margin, boolean replaceable, String message, int severity, boolean showQuickAssistOnMouseOver) {
			// When false, an anonymous subclass overrides mouse enter and exit with empty bodies,
			// so hovering over the figure does nothing.
			ImageDecorationFigure pentagon = showQuickAssistOnMouseOver ? 
					new ImageDecorationFigure() 
					: new ImageDecorationFigure() {

				public void handleMouseEntered(MouseEvent event) {
				}

				public void handleMouseExited(MouseEvent event) {
				}
			};
			pentagon.setImage(image);
			Rectangle imageRect = image.getBounds();
			IMapMode mm = MapModeUtil.getMapMode(((GraphicalEditPart)getHost()).getFigure());
			pentagon.setSize(mm.DPtoLP(imageRect.width), mm.DPtoLP(imageRect.height));
			if (message != null) {
				pentagon.setToolTip(message, severity);
			}
			return addShapeDecoration(pentagon, direction, margin, replaceable);
		}

		public IDecoration addConnectionDecoration(Image image, int percentFromSource, boolean replaceable) {
			// Unlike the shape variants, this takes the default map mode rather than the host
			// figure's mode.
			IMapMode mm = MapModeUtil.getMapMode();
			ImageDecorationFigure pentagon = new ImageDecorationFigure();
			pentagon.setImage(image);
			pentagon.setSize(mm.DPtoLP(image.getBounds().width), mm.DPtoLP(image.getBounds().height));
			return addConnectionDecoration(pentagon, percentFromSource, replaceable);
		}

		public void removeDecoration(IDecoration decoration) {
			// Figure decorations are detached from their parent; the viewer's visual part map
			// entry is removed in either case.
			if (decoration instanceof IFigure) {
				((IFigure) decoration).getParent().remove((IFigure)decoration);
			}
			GraphicalEditPart ownerEditPart = (GraphicalEditPart) getAdapter(GraphicalEditPart.class);
			EditPartViewer viewer = ownerEditPart.getViewer();
			if (viewer != null) {
				viewer.getVisualPartMap().remove(decoration);
			}
		}

		public IDecoration addShapeDecoration(IFigure decoration, Direction direction, int margin, boolean replaceable) {
			// The locator anchors the decoration to the host figure's border on the side given by
			// direction, offset by margin.
			return addDecoration(decoration, new RelativeToBorderLocator(((GraphicalEditPart) getAdapter(GraphicalEditPart.class)).getFigure(),
					getPositionConstant(direction), margin), replaceable);
		}
		
		public IDecoration addConnectionDecoration(IFigure decoration, int percentageFromSource, boolean replaceable) {
			IFigure hostFigure = ((GraphicalEditPart) getAdapter(GraphicalEditPart.class)).getFigure();
			// Only hosts whose figure is a Connection can take connection decorations; any other
			// host fails here.
			Assert.isTrue(hostFigure instanceof Connection);
			return addDecoration(decoration, new OnConnectionLocator((Connection)hostFigure, percentageFromSource), replaceable);
		}

		public IDecoration addDecoration(final IFigure figure, Locator locator, boolean replaceable) {
			Decoration decoration = new Decoration();
			decoration.add(figure);
			// The size is copied from the figure, so callers must size the figure before this
			// call, as the image variants do.
			decoration.setSize(figure.getSize());
			GraphicalEditPart ownerEditPart = (GraphicalEditPart) getAdapter(GraphicalEditPart.class);
			decoration.setOwnerFigure(ownerEditPart.getFigure());
			decoration.setLocator(locator);
			EditPartViewer viewer = ownerEditPart.getViewer();
			if (viewer != null) {
				// Mapping the decoration to the owner edit part lets the viewer resolve hits on
				// the decoration to the host.
				viewer.getVisualPartMap().put(decoration, ownerEditPart);
			}
			// Replaceable decorations go on the unprintable layer; the others go on the printable
			// layer.
			IFigure decorationLayer = getLayer(replaceable ? "Decoration Unprintable Layer" : "Decoration Printable Layer");
			decorationLayer.add(decoration);
			return decoration;
		}
	}
	
	/**
	 * Decorate the Host EditPart with all Decorators.  This uses the
	 * decorator service to find the proper Decorators.  It will create
	 * a new IDecoratorTarget for this EditPart and attempt to decorate it.
	 */
	public void refresh() {
		if( this.decorators == null ) {
			// The map is assigned before createDecorators runs, because decorators installed
			// through the new target are put into it.
			this.decorators = new HashMap<Object, IDecorator>();
			DecoratorService.getInstance().createDecorators(new ERDecoratorTarget());
		}
		Iterator iter = this.decorators.values().iterator();
		while( iter.hasNext() ) {
			IDecorator decorator = (IDecorator)iter.next();
			decorator.refresh();
		}
	}
	
	public void activate() {
		if( this.decorators == null ) {
			this.decorators = new HashMap<Object, IDecorator>();
			DecoratorService.getInstance().createDecorators(new ERDecoratorTarget());
		}
		if( this.decorators != null ) {
			Iterator iter = this.decorators.values().iterator();
			while( iter.hasNext() ) {
				IDecorator decorator = (IDecorator)iter.next();
				decorator.activate();
			}
		}
	}
	
	public void deactivate() {
		if( this.decorators != null ) {
			// Deactivation walks a copied array, so a decorator that uninstalls itself through the
			// target does not change the collection being iterated.
			IDecorator[] decoratorsArray = (IDecorator[])decorators.values().toArray(new IDecorator[decorators.values().size()]);
			for( int i=0; i < decoratorsArray.length; i++ ) {
				IDecorator decorator = decoratorsArray[i];
				decorator.deactivate();
			}			
			// Clearing the map makes the next activate or refresh ask DecoratorService for a fresh
			// set of decorators.
			this.decorators = null;
		}
	}

}
