// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget of the graphical
// modelling runtime (not served): a diagram element that decorators decorate: it adapts to its edit part,
// view and semantic element, and shows decorations (on a shape at a direction, along a connection).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.swt.graphics.Image;

public interface IDecoratorTarget extends IAdaptable {

	/** Where on a shape a decoration goes. */
	final class Direction {

		public static final Direction CENTER = new Direction(PositionConstants.CENTER);

		public static final Direction NORTH = new Direction(PositionConstants.NORTH);

		public static final Direction SOUTH = new Direction(PositionConstants.SOUTH);

		public static final Direction WEST = new Direction(PositionConstants.WEST);

		public static final Direction EAST = new Direction(PositionConstants.EAST);

		public static final Direction NORTH_EAST = new Direction(PositionConstants.NORTH_EAST);

		public static final Direction NORTH_WEST = new Direction(PositionConstants.NORTH_WEST);

		public static final Direction SOUTH_EAST = new Direction(PositionConstants.SOUTH_EAST);

		public static final Direction SOUTH_WEST = new Direction(PositionConstants.SOUTH_WEST);

		private final int value;

		private Direction(int value) {
			this.value = value;
		}

		/** The draw2d PositionConstants value. */
		public int getValue() {
			return value;
		}
	}

	void installDecorator(Object key, IDecorator decorator);

	void uninstallDecorator(Object key);

	IDecoration addShapeDecoration(Image image, Direction direction, int margin, boolean isVolatile);

	IDecoration addShapeDecoration(IFigure figure, Direction direction, int margin, boolean isVolatile);

	IDecoration addConnectionDecoration(Image image, int percentageFromSource, boolean isVolatile);

	IDecoration addConnectionDecoration(IFigure figure, int percentageFromSource, boolean isVolatile);

	void removeDecoration(IDecoration decoration);
}
