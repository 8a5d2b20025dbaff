package com.ibm.datatools.attributesexplorer.gui;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;
import com.ibm.datatools.attributesexplorer.utils.Attribute;
import com.ibm.datatools.attributesexplorer.utils.Constraint;
import com.ibm.datatools.attributesexplorer.utils.DataModel;
import com.ibm.datatools.attributesexplorer.utils.DataModelEvent;
import com.ibm.datatools.attributesexplorer.utils.DataModelListener;
import com.ibm.datatools.attributesexplorer.utils.DataPoint;
import com.ibm.datatools.attributesexplorer.utils.DateSegmentor;
import com.ibm.datatools.attributesexplorer.utils.Segment;
import com.ibm.datatools.attributesexplorer.utils.Segmentor;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * Controller module for Bar Chart.
 */
public class BarChart {

	/* Shapes */
	// the shapes are encoded as integers as follows :
	// 0 : data point
	// -2 : scale values
	// -3 : title text
	// min (int) : no shape under mouse pointer
	private static final int SHAPE_DATA_POINT = 0;
	private static final int SHAPE_TITLE_TEXT = -3;
	private static final int SHAPE_SCALEVALUES = -2;
	private static final int SHAPE_NO_SHAPE = Integer.MIN_VALUE;

	private static final int PICKTOLERANCE = 2;

	// maximum number of segments for which the chart is drawn
	private static final int ATTRIBUTE_LIMIT = 50;
	// breadth of white space around the bar-chart area
	private static final int TOP_MARGIN = 5;
	private static final int BOTTOM_MARGIN = 5;
	private static final int SIDE_MARGIN = 10;

	// Range selector height if shown
	private static final int DEFAULT_SELECTOR_HEIGHT = 10;

	// Colour definitions
	// colors to use for drawing the standard Color
	private static final String STANDARD_COLOR = "bar-background"; //$NON-NLS-1$
	// colors to use for drawing the selected Color
	private static final String SELECTED_COLOR = "bar-background-selected"; //$NON-NLS-1$
	// colors to use for drawing the border color
	private static final String BORDER_COLOR = "foreground"; //$NON-NLS-1$
	// colors to use for segment outlines
	private static final String SEGMENT_OUTLINE_COLOR = "foreground"; //$NON-NLS-1$

	// view's canvas
	private Canvas canvas;
	private Rectangle canvasBounds = new Rectangle(0, 0, 0, 0);

	// flag to apportion whether or not to show the range 
	// selector at the bottom of the component
	private boolean fShowSelector = true;

	// chart's data model
	private DataModel fDataModel;

	// chart's attribute
	private int fAttributeIndex;

	// chart's constraint as per attribute
	private Constraint fConstraint;

	// total segmented range in BarChart units (multiples of scale units)
	private transient double fSegmentedRange;

	// segment width for individual segments
	private transient double[] fSegmentWidths;

	// data points collated by segment
	private transient DataPoint[][] fDataPoints;

	// bar x-coordinates
	private int[] fXCoords;

	// bar heights
	// slot [0] has maximum Y, slot [fY coords - 1] has 0
	private int[] fYCoords;

	// Bar Chart Title
	private transient String fTitleText;

	// basepoint for Bar Chart title
	private transient Point fTitleBasepoint;

	// cursor-sized pickaperture rectangle
	private transient Rectangle fPickAperture;

	// highlighted datapoint
	private transient Point fNewMouseDataPoint;

	// colour used to refresh a data point
	private String fRefreshDataPointColor;

	// refresh data point flag
	private transient boolean fRefreshDataFlag;

	// shape under the mouse pointer
	private transient int fMouseMoveShape;

	// shape for which currently displayed tooltip belongs
	private transient int fToolTipShape;

	// ToolTip for the shape under the mouse pointer
	private transient String fToolTipText;

	// dimensions of the chart area
	private transient Rectangle fChartBounds;

	// number of segments
	private transient int fSegments;

	// maximum number of points in a segment
	private transient int fPoints;

	// do we have null values?
	private transient boolean fNulls;

	//	 data listener to respond to DataModel events
	public DataModelListener fDataModelListener;

	// the RangeSelector beneath the chart
	private transient RangeSelector fRangeSelector;

	// the RangeSelectors boundary rectangle
	private transient Rectangle fRangeSelectorBounds;

	// proxy for the horizontal scale
	private transient SegmentorScale fSegmentorScale;

	// scale boundary rectangle
	private transient Rectangle fSegmentorScaleBounds;

	/* heights of the scale and the range selector */
	private int segmentorScaleHeight;
	private int rangeSelectorHeight;

	/* to keep track of font */
	private FontMetrics fontMetrics;

	/* window in editor containing this bar chart */
	private ChartsComposite parent;

	/* page that holds this chart */
	private int page;

	/* flag to check if this chart has already been painted */
	private boolean chartPainted = false;

	// flag to check if chart is empty and shouldn't be plotted
	private boolean emptyChart = false;

	private ResourceBundle bundle = AttributesExplorerPlugin.getDefault().getResourceBundle();

	/** Constructs a new Bar Chart for the specified attribute of the model.
	 * @param canvas the canvas used by parent view
	 * @param model the data provider for the chart.
	 * @param attributeIndex the column position for the attribute to chart from
	 * model.
	 * @param parent the parent Charts Composite
	 * @param page the page that is holding this bar chart
	 */
	public BarChart(Canvas canvas, DataModel model, int attributeIndex, ChartsComposite parent,
			int page) {
		super();
		this.canvas = canvas;
		this.fAttributeIndex = attributeIndex;
		this.parent = parent;
		this.page = page;

		Attribute attribute = model.getAttribute(fAttributeIndex);

		// Attributes with no type, no segmentor or more than ATTRIBUTE_LIMIT segments are never
		// laid out: initialise and setModel are skipped, so the scale, selector and listener stay
		// null and only the empty message is painted.
		if (attribute.getType() == null || attribute.getSegmentor() == null
				|| attribute.getSegmentor().getSegmentCount() > ATTRIBUTE_LIMIT)
		{
			fDataModel = model;
			emptyChart = true;
		} else {

			initialise();
			setModel(model);
		}

	}

	/** Gets the BarChart's DataModel.
	 * @return the BarChart's DataModel.
	 * @see #setModel
	 */
	public DataModel getModel() {
		return fDataModel;
	}
	/** Sets the BarChart's DataModel.
	 * @param model The data provider for the BarChart
	 * @see #getModel
	 */
	private void setModel(DataModel model) {
		if (fDataModel != null) {
			fDataModel.removeDataModelListener(fDataModelListener);
		}
		fDataModel = model;
		if (fDataModel != null) {
			fDataModel.addDataModelListener(fDataModelListener);
			fTitleText = fDataModel.getAttribute(fAttributeIndex).getName();
		}
		setDataPoints();
	}

	/** Returns the chart's attribute index.
	 * @return the chart's attribute index.
	 */
	public int getAttributeIndex() {
		return fAttributeIndex;
	}

	/** Gets the chart's attribute.
	 * @return the charts's attribute.
	 */
	public Attribute getAttribute() {
		return fDataModel != null ? fDataModel.getAttribute(fAttributeIndex) : null;
	}

	/** Gets the visibility of the range selector component.
	 * @return true if and only if the range selector is shown.
	 * @see #setShowSelector(boolean)
	 */
	public boolean getShowSelector() {
		return fShowSelector;
	}

	/** Sets the visibility of the range selector component and redraws.
	 * @param showSelector true to show the range selector.
	 */
	public void setShowSelector(boolean showSelector) {
		fShowSelector = showSelector;
		canvas.redraw();
	}

	/** Paints the chart for the given paint event.
	 * @param e the paint event.
	 */
	public void printAll(PaintEvent e) {
		canvas.setBackground(AttributesExplorerPlugin.getColor("background")); //$NON-NLS-1$

		if (emptyChart) {
			paintEmptyComponent(e);
		} else if (fRefreshDataFlag) {
			paintDataPoint(e.gc, e.x, e.y, e.width, e.height, fRefreshDataPointColor);

		} else if (this.fRangeSelector.isRedrawSelectorSegment()) {
			fRangeSelector.printAll(e.gc);
			fSegmentorScale.setYMargin(fSegmentorScaleBounds.y);
			fSegmentorScale.printAll(e.gc, fSegmentorScaleBounds.width,
					fSegmentorScaleBounds.height, fRangeSelector.getSelections());
		} else
		{
			fontMetrics = e.gc.getFontMetrics();
			fSegmentorScale.setFontMetrics(fontMetrics);

			/* check if the canvas has been resized, in that case
			 * chart has to be drawn accordingly.
			 */
			if (!chartPainted || parent.getCanvasSize().x != canvasBounds.x
					|| parent.getCanvasSize().y != canvasBounds.y
					|| parent.getCanvasSize().width != canvasBounds.width
					|| parent.getCanvasSize().height != canvasBounds.height)
			{
				canvasBounds.x = parent.getCanvasSize().x;
				canvasBounds.y = parent.getCanvasSize().y;
				canvasBounds.width = parent.getCanvasSize().width;
				canvasBounds.height = parent.getCanvasSize().height;

				// The cap counts the null bar as one bar; the spacer is only a margin wide.
				int segments = fSegments + (fNulls ? 1 : 0);

				/* limit the chart width to at most 200px per bar */
				if (canvasBounds.width > segments * 200) {
					setChartTransform(segments * 200, canvasBounds.height);
				} else {
					setChartTransform(canvasBounds.width, canvasBounds.height);
				}
			}

			paintComponent(e);

			if (fShowSelector) {
				fRangeSelector.setYMargin(fRangeSelectorBounds.y);
				fRangeSelector.printAll(e.gc);
			}

			fSegmentorScale.setYMargin(fSegmentorScaleBounds.y);
			fSegmentorScale.printAll(e.gc, fSegmentorScaleBounds.width,
					fSegmentorScaleBounds.height, fRangeSelector.getSelections());

			chartPainted = true;

		}
	}

	/**
	 *Method to paint an empty component, therefore there is no need to have 
	 *a range selector and a scale object.
	 * @param e the data required to paint the component.
	 */

	private void paintEmptyComponent(PaintEvent e) {
		e.gc.setForeground(AttributesExplorerPlugin.getColor(BORDER_COLOR));

		e.gc.drawRectangle(0, 0, parent.getCanvasSize().width - 1, parent.getCanvasSize().height - 1);
		if (canvas.isFocusControl()) {
			e.gc.drawRectangle(1, 1, parent.getCanvasSize().width - 3,
					parent.getCanvasSize().height - 3);
		}

		Attribute attribute = fDataModel.getAttribute(fAttributeIndex);

		if (attribute.getType() == null || attribute.getSegmentor() == null) {

			String unsupportedMessage = MessageFormat.format(
					bundle.getString("barchart.unsupportedTypeMessage"),
					new String[] { attribute.getName() });

			e.gc.drawString(unsupportedMessage, TOP_MARGIN, TOP_MARGIN);
		} else {
			String emptyMessage = MessageFormat.format(
					bundle.getString("barchart.emptychartmessage"),
					new String[] { attribute.getName() });
			e.gc.drawString(emptyMessage, TOP_MARGIN, TOP_MARGIN);

			e.gc.drawText(bundle.getString("barchart.emptychartvalues") + "  "
					+ attribute.getSegmentor().getSegmentCount(), BOTTOM_MARGIN, 2 * SIDE_MARGIN);
		}
	}

	/** Paints the border, title, bars and scale values.
	 * @param e the paint event.
	 */
	private void paintComponent(PaintEvent e) {
		// Two extra slots when nulls exist: the empty spacer and the null bar.
		int segments = fSegments + (fNulls ? 2 : 0);

		// draw border
		e.gc.setForeground(AttributesExplorerPlugin.getColor(BORDER_COLOR));
		e.gc.drawRectangle(0, 0, parent.getCanvasSize().width - 1, parent.getCanvasSize().height - 1);
		if (canvas.isFocusControl()) {
			e.gc.drawRectangle(1, 1, parent.getCanvasSize().width - 3,
					parent.getCanvasSize().height - 3);
		}

		// draw title text
		e.gc.drawString(fTitleText, fTitleBasepoint.x, fTitleBasepoint.y / 2);

		// draw data points
		int point;
		int points;
		int x;
		int w;
		DataPoint[] dataPoints;
		for (int segment = 0; segment < segments; ++segment) {
			// When nulls are present the arrays hold two extra slots: an empty spacer at segments
			// - 2 and the null values at segments - 1, so the spacer is skipped and only the null
			// bar is drawn.
			if (fNulls && segment == segments - 2) //jump over the dummy segment between real data and nulls
			{
				continue;
			}
			dataPoints = fDataPoints[segment];
			points = dataPoints.length;
			x = fXCoords[segment];
			w = fXCoords[segment + 1] - x;
			// Data points within a segment are ordered with those satisfying every constraint
			// first, so this scan stops at the first failing point and leaves point as the count
			// of satisfying points.
			for (point = 0; point < points && dataPoints[point].constraintsFailed == 0; ++point)
			{
				;
			}

			e.gc.setBackground(AttributesExplorerPlugin.getColor(SELECTED_COLOR));
			// The selected colour fills from the baseline up to fYCoords[point], the satisfying
			// points; the standard colour then fills the rest of the bar up to fYCoords[points].
			e.gc.fillRectangle(x, fYCoords[point], w, fYCoords[0] - fYCoords[point]);
			e.gc.setBackground(AttributesExplorerPlugin.getColor(STANDARD_COLOR));
			e.gc.fillRectangle(x, fYCoords[points], w, fYCoords[point] - fYCoords[points]);
			e.gc.setForeground(AttributesExplorerPlugin.getColor(SEGMENT_OUTLINE_COLOR));
			e.gc.drawRectangle(x, fYCoords[points], w, fYCoords[0] - fYCoords[points]);

			// draw scale values
			paintScaleValues(e.gc, segment, x, w, point, points);
		}
	}

	/**
	 * paints the rectangle that represents a datapoint
	 * @param gc
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param color
	 */
	private void paintDataPoint(GC gc, int x, int y, int width, int height, String color) {
		gc.setBackground(AttributesExplorerPlugin.getColor(color));
		gc.fillRectangle(x, y, width, height);
	}

	/** Paint count and percentage scale values.
	 */
	private void paintScaleValues(GC gc, int segment, int x, int w, int point, int points) {
		int pointsTotal = fDataModel.getDataPointCount();
		int pointsInSegment = points;
		int pointsSatisfyingConstraints = point;
		boolean showSeparateNumber = point < points;
		int segY = 0;
		int conY = 0;

		String segValue;
		String conValue;
		if (parent.isRelativeFrequency()) {
			// Relative frequency divides by all data points in the model, not just this segment,
			// so every bar's percentage refers to the same total.
			segValue = NumberFormat.getPercentInstance().format(
					(float) pointsInSegment / (float) pointsTotal);
			conValue = NumberFormat.getPercentInstance().format(
					(float) pointsSatisfyingConstraints / (float) pointsTotal);

		} else {
			segValue = NumberFormat.getIntegerInstance().format(pointsInSegment);
			conValue = NumberFormat.getIntegerInstance().format(pointsSatisfyingConstraints);
		}
		conValue = new StringBuilder("(").append(conValue).append(")").toString(); //$NON-NLS-1$//$NON-NLS-2$

		// decide on best position for scale values
		int stringHeight = fontMetrics.getHeight() + 1 /* allow space between lines */;
		int space1 = fYCoords[0] - fYCoords[point];
		int space2 = fYCoords[point] - fYCoords[points];
		int space3 = fYCoords[points] - fChartBounds.y;

		// When some points fail the constraints, the satisfying count is shown in brackets next to
		// the segment total, and the cases below try to fit both labels inside or around the bar.
		if (showSeparateNumber) {
			// space1 is the selected part of the bar, space2 the unselected part and space3 the
			// free area above the bar.
			if (space1 >= stringHeight + 1 && space2 >= stringHeight + 1) {// space above and between
				segY = fYCoords[points] + 1;
				conY = fYCoords[point] + 1;
			} else if (space1 < stringHeight + 1 && space2 >= (stringHeight * 2) + 1) {// below and between
				segY = fYCoords[points] + 1;
				conY = fYCoords[point] - stringHeight;
			} else if (space1 < stringHeight + 1 && space2 >= (stringHeight) + 1) {// above and between
				segY = fYCoords[points] - stringHeight;
				conY = fYCoords[point] - stringHeight;
			} else if (space2 < stringHeight + 1 && space1 >= (stringHeight) + 1
					&& space3 >= stringHeight) {
				segY = fYCoords[points] - stringHeight;
				conY = fYCoords[point] + 1;
			} else if (space3 < stringHeight * 2) {// draw above
				segY = fYCoords[points] + 1;
				conY = segY + stringHeight;
			} else {// forget about drawing between
				segY = fYCoords[points] - (stringHeight * 2);
				conY = segY + stringHeight;
			}
		} else {
			// With no separate number only the total is shown, written inside the top of the bar
			// if it fits, or else above it.
			if (space1 + space2 > (stringHeight + 1)) {// draw below
				segY = fYCoords[points] + 1;
			} else // draw above
			{
				segY = fYCoords[points] - stringHeight;
			}
		}

		paintStringValue(gc, segValue, x, w, segY);
		if (showSeparateNumber) {
			paintStringValue(gc, conValue, x, w, conY);
		}
	}
	/* paints a string with the given parameters */
	private void paintStringValue(GC gc, String value, int x, int w, int y) {
		gc.setFont(AttributesExplorerPlugin.getFont("font-scale-labels")); //$NON-NLS-1$
		gc.setForeground(AttributesExplorerPlugin.getColor("foreground")); //$NON-NLS-1$
		// The text width is only estimated from the average character width, so centring is
		// approximate for proportional fonts.
		int stringWidth = fontMetrics.getAverageCharWidth() * value.length();
		gc.drawString(value, x + (w / 2) - (stringWidth / 2), y, true);
	}

	/**
	 * repaints only the specified datapoint. The updated value will be drawn
	 * in the next paint event
	 * @param index
	 * @param highlit
	 */
	public void repaintDataPoint(int index, boolean highlit) {
		boolean done = false;
		int segments = fDataPoints.length;
		for (int segment = 0; !done && segment < segments; ++segment) {
			DataPoint[] dataPoints = fDataPoints[segment];
			int points = dataPoints.length;
			for (int point = 0; !done && point < points; ++point) {
				if (dataPoints[point].index == index) {
					fRefreshDataFlag = true;
					fRefreshDataPointColor = SELECTED_COLOR;
					// Any failed constraint draws the point in the standard colour; only fully
					// satisfying points are drawn selected.
					if (dataPoints[point].constraintsFailed >= 1) {
						fRefreshDataPointColor = STANDARD_COLOR;
					}
					// The rectangle is shrunk by one pixel on each side so the segment outline is
					// kept while the point is refilled.
					canvas.redraw(fXCoords[segment] + 1, fYCoords[point + 1] + 1,
							fXCoords[segment + 1] - fXCoords[segment] - 1, fYCoords[point]
									- fYCoords[point + 1] - 1, true);
					// The flag is cleared right after the call, so it only affects the point's
					// repaint if the paint event is handled while the flag is still set.
					fRefreshDataFlag = false;
					done = true;
				}
			}
		}
	}
	/** Loads segment and data point details from the model's
	 *  attribute's segmentor.
	 * @see #setDataPointConstraints(Segmentor)
	 */
	public void setDataPoints() {
		Attribute attribute = fDataModel.getAttribute(fAttributeIndex);
		Segmentor segmentor = attribute.getSegmentor();
		fSegments = segmentor.getSegmentCount();
		int nulls = segmentor.getNullValues().length;
		fNulls = nulls > 0;
		// The range selector is only built once; later reloads reuse it and just reset its
		// constraint.
		if (fRangeSelector == null) {

			if (fNulls) {
				// listen to null's selection model
				ListSelectionModel nullSelectionModel = new DefaultListSelectionModel();

				nullSelectionModel.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent event) {
						Constraint currentConstraint = fDataModel.getAttribute(fAttributeIndex)
								.getConstraint();

						// Any selection in the null selection model means nulls are included in
						// the attribute's constraint.
						currentConstraint
								.setIncludeNulls(!((ListSelectionModel) event.getSource())
										.isSelectionEmpty());
					}
				});

				fRangeSelector = new RangeSelector(canvas, nullSelectionModel);
			} else {
				//do not listen to any kind of selectionModel for nulls
				fRangeSelector = new RangeSelector(canvas);
			}
		}
		setConstraint(attribute.getConstraint());
		// The tallest bar sets the vertical scale, so the null bar is counted as well as the
		// largest segment.
		fPoints = Math.max(segmentor.getMaximumSegmentSize(), nulls);
		// Holds fSegments + 1 bar edges plus two more when nulls exist, one for the spacer's right
		// edge and one for the null bar's right edge.
		fXCoords = new int[fSegments + 1 + (fNulls ? 2 : 0)];
		// One y coordinate per possible point count from 0 to fPoints, so a bar of n points
		// reaches fYCoords[n].
		fYCoords = new int[fPoints + 1];
		setDataPointConstraints(segmentor);
		Segment[] segments = segmentor.getSegments();
		fSegmentWidths = new double[fSegments];
		Object[] values = new Object[fSegments + 1];
		values[0] = (fSegments > 0) ? segments[0].getMinimum() : null;
		fSegmentedRange = 0;
		for (int segment = 0; segment < fSegments; ++segment) {
			fSegmentWidths[segment] = segments[segment].getWidth().doubleValue();
			fSegmentedRange += fSegmentWidths[segment];
			values[segment + 1] = segments[segment].getMaximum();
		}

		if (segmentor instanceof DateSegmentor) {
			fSegmentorScale.setValues(values, ((DateSegmentor) segmentor).getSegmentUnits(),
					((DateSegmentor) segmentor).getSegmentBaseSize(),
					segmentor.singleValuedSegments(), fNulls);
		} else {
			fSegmentorScale.setValues(values, segmentor.singleValuedSegments(), fNulls);
		}
	}

	/** Loads data point details from the specified segmentor.
	 * @param segmentor the data provider to use.
	 * @see #setDataPoints()
	 */
	public void setDataPointConstraints(Segmentor segmentor) {
		// Each slot starts as a zero-length array, so segments without values still have a valid
		// length of zero for painting and hit testing.
		fDataPoints = new DataPoint[fSegments + (fNulls ? 2 : 0) /* the last two segments are reserved for nulls */][0];
		for (int segment = 0; segment < fSegments; ++segment) {
			fDataPoints[segment] = segmentor.getDataValues(segment);
		}
		if (fNulls) {
			// The spacer slot stays empty so it never draws a bar or matches a point under the
			// mouse, while its x range keeps a gap before the null bar.
			fDataPoints[fDataPoints.length - 2] = new DataPoint[0];
			fDataPoints[fDataPoints.length - 1] = segmentor.getNullValues();
		}
	}

	/** Synchronises the chart with that specified.
	 *  Makes the supplied constraint the current constraint in use.
	 *  Updates the range selector model.
	 * @param constraint the constraint for the BarChart.
	 */
	private void setConstraint(Constraint constraint) {
		fConstraint = constraint;
		fRangeSelector.setSelectionModel(fConstraint);
	}

	/** Updates transforms for a resize of this.
	 * @param canvasWidth the canvas width
	 * @param canvasHeight the canvas height
	 */
	public void setChartTransform(int canvasWidth, int canvasHeight) {
		int topStuff = 5;

		// iterate over data points, calculating the pixel values, to allocate width
		int nullWidth; // width of nulls data point
		if (fNulls && fSegments == 0) {
			// With no real segments the null bar takes the whole width between the two side
			// margins.
			nullWidth = (canvasWidth - (SIDE_MARGIN * 2)) / (fSegments + 1);
		} else if (fNulls) {
			// The null bar gets an equal share with each real segment, and a third margin leaves
			// room for the spacer gap.
			nullWidth = (canvasWidth - (SIDE_MARGIN * 3)) / (fSegments + 1);
		} else {
			nullWidth = 0;
		}

		int dataWidth; // width of the data portion
		if (fNulls) {
			dataWidth = canvasWidth - (SIDE_MARGIN * 3) - nullWidth;
		} else {
			dataWidth = canvasWidth - (SIDE_MARGIN * 2);
		}

		// Converts segment widths, in segment units, into pixels so the real segments fill exactly
		// dataWidth.
		double xScale = (double) dataWidth / fSegmentedRange;
		fXCoords[0] = SIDE_MARGIN;
		double width = 0;
		for (int segment = 0; segment < fSegments; ++segment) {
			width += fSegmentWidths[segment];
			// Uses the running total instead of adding rounded widths, so rounding errors do not
			// build up and the last edge lands at SIDE_MARGIN + dataWidth.
			fXCoords[segment + 1] = SIDE_MARGIN + (int) (width * xScale);
		}

		// Update transforms for the nulls data points
		if (fNulls) {
			if (fSegments > 0) {
				fXCoords[fSegments + 1] = fXCoords[fSegments] + SIDE_MARGIN; //dummy segment. Usefull to differentiate the drawing path
			} else {
				// With no real segments there is no spacer gap, so the null bar starts at the
				// first margin.
				fXCoords[fSegments + 1] = fXCoords[fSegments];
			}
			fXCoords[fSegments + 2] = fXCoords[fSegments + 1] + nullWidth;
		}

		// pass the bar x-coordinates to the selector and the scale
		fRangeSelector.setXCoords(fXCoords);
		fSegmentorScale.setOffsets(fXCoords);

		// Lay out scale component.
		segmentorScaleHeight = fSegmentorScale.getPreferredHeight(canvasWidth - 2);
		// The scale sits at the bottom of the canvas, above the bottom margin; the selector is
		// placed directly above the scale.
		fSegmentorScaleBounds = new Rectangle(1, canvasHeight - BOTTOM_MARGIN
				- segmentorScaleHeight, canvasWidth - 2, segmentorScaleHeight);
		fSegmentorScale.setScaleBounds(fSegmentorScaleBounds);

		// Lay out selector
		rangeSelectorHeight = fShowSelector ? DEFAULT_SELECTOR_HEIGHT : 0;
		if (fShowSelector) {
			fRangeSelectorBounds = new Rectangle(1, canvasHeight - BOTTOM_MARGIN
					- rangeSelectorHeight - segmentorScaleHeight, canvasWidth - 2,
					rangeSelectorHeight);
			fRangeSelector.setHeight(rangeSelectorHeight);
		}

		// Lay out Title text

		int titleWidth = fontMetrics.getAverageCharWidth() * fTitleText.length();
		int titleHeight = fontMetrics.getHeight();
		fTitleBasepoint.x = (canvasWidth - titleWidth) / 2;
		fTitleBasepoint.y = titleHeight - fontMetrics.getDescent();
		topStuff += titleHeight;

		// Lay out the bars themselves
		// start with the chart, then work out height of data points
		fChartBounds = new Rectangle(5, topStuff, canvasWidth - 10, canvasHeight - topStuff
				- BOTTOM_MARGIN - rangeSelectorHeight - segmentorScaleHeight - 2 /*boundary*/
		);
		int height = fChartBounds.height;
		fYCoords[0] = fChartBounds.y + height;
		for (int point = 1; point <= fPoints; ++point) {
			// Integer division spreads the chart height evenly over fPoints; for example height
			// 100 and fPoints 4 give 0, 25, 50, 75, 100 pixels above the baseline.
			fYCoords[point] = fYCoords[0] - (point * height / fPoints);
		}
	}

	/**
	* Returns true if the attribute this chart represents is not supported
	* by this type of chart or has too many segments to be plotted.
	* @return true if the chart is empty.
	*/
	public boolean chartIsEmpty() {
		return emptyChart;
	}

	/**
	 * Gets the current tooltiptext for the mouse location.
	 * @return
	 */
	public String getToolTipText() {
		return fToolTipText;
	}
	/** Gets the current ToolTip text for the mouse pointer's location.
	* @return the current ToolTip text, or null if no tooltip applies.
	* @see #mouseMove(MouseEvent)
	*/
	public String getToolTipText(MouseEvent event) {
		String toolTipText = null;

		// The tooltip text is cached per shape and only rebuilt when the shape under the mouse
		// changes.
		if (fToolTipShape == fMouseMoveShape) {
			toolTipText = fToolTipText;
		} else {
			int shape = fMouseMoveShape;
			if (shape == SHAPE_DATA_POINT) {
				DataPoint dataPoint = fDataPoints[fNewMouseDataPoint.x][fNewMouseDataPoint.y];
				toolTipText = dataPoint.toString(fDataModel, fAttributeIndex);
			}
			// cache the current tool tip text
			fToolTipShape = shape;
			fToolTipText = toolTipText;
		}

		return toolTipText;
	}

	/* Event Handler Section */

	/** Initialises the data listener and the chart's drawing state.
	 */
	private void initialise() {

		fSegmentorScale = new SegmentorScale();

		// data listener
		fDataModelListener = new DataModelListener() {

			public void dataChanged(DataModelEvent event) {

				// Only the chart on the active page repaints; the highlighted and previously
				// highlighted points are both refreshed, so the old highlight is cleared.
				if (page == parent.getActivePage()) {
					BarChart.this.repaintDataPoint(fDataModel.getHighlightDataPoint(), true);
					BarChart.this.repaintDataPoint(fDataModel.getOldHighlightDataPoint(), true);
				}
			}
			public void dataStructureChanged(DataModelEvent event) {
			}
			public void constraintChanged(DataModelEvent event) {
				// Constraint changes reload the per-segment point arrays so the satisfying points
				// are ordered again before the redraw.
				setDataPointConstraints(fDataModel.getAttribute(fAttributeIndex).getSegmentor());
				if (page == parent.getActivePage()) {
					canvas.redraw();
				}
			}
		};

		// title text
		fTitleText = ""; //$NON-NLS-1$

		// title text basepoint
		fTitleBasepoint = new Point(0, 0);

		// initialize pick apertures
		fPickAperture = new Rectangle(5, 5, 1, 1);

		// highlightin data points
		fNewMouseDataPoint = new Point(0, 0);
		fRefreshDataFlag = false;
	}

	/**
	 * 
	 * disposes this BarChart, since this is not an SWT component and therefore 
	 * cannot be automatically disposed when the parent composite is disposed.
	 */
	public void dispose() {
		// disconnect listeners
		if (fDataModel != null) {
			fDataModel.removeDataModelListener(fDataModelListener);
			fDataModel = null;
		}

		// disconnect from the constraint
		if (fConstraint != null) {
			fConstraint = null;
		}
	}

	/** Determines the shape under the mouse pointer.
	 * @param event the mouse event which provides coordinates.
	 * @return the shape under the mouse pointer.
	 */
	private int shapeUnderMouse(MouseEvent event) {
		Point mousePoint = new Point(event.x, event.y);

		// set the pick aperture
		fPickAperture.x = mousePoint.x;
		fPickAperture.y = mousePoint.y;

		int shape;
		shape = SHAPE_NO_SHAPE;
		if (mouseOverText(fPickAperture, fTitleText, fTitleBasepoint)) {
			shape = SHAPE_TITLE_TEXT;
		}
		// The scale and chart areas are checked after the title and override it, and the data
		// point search only runs while no shape has been found.
		if (fPickAperture.intersects(new Rectangle(fSegmentorScaleBounds.x,
				fSegmentorScaleBounds.y, fSegmentorScaleBounds.width, fSegmentorScaleBounds.height)))
		{
			shape = SHAPE_SCALEVALUES;
		} else if (fChartBounds != null
				&& fPickAperture.intersects(new Rectangle(fChartBounds.x, fChartBounds.y,
						fChartBounds.width, fChartBounds.height))) {
			int x = event.x;
			int y = event.y;
			// The null bar and spacer are included so the mouse can hit null points as well.
			int segments = fNulls ? fSegments + 2 : fSegments;
			for (int segment = 0; shape == SHAPE_NO_SHAPE && segment < segments; ++segment) {
				if (x >= fXCoords[segment] && x <= fXCoords[segment + 1]) {
					int points = fDataPoints[segment].length;
					for (int point = 0; shape == SHAPE_NO_SHAPE && point < points; ++point) {
						// Screen y increases downward, so point n covers the band between
						// fYCoords[n] and fYCoords[n + 1].
						if (y <= fYCoords[point] && y >= fYCoords[point + 1]) {
							shape = SHAPE_DATA_POINT;
							fNewMouseDataPoint.x = segment;
							fNewMouseDataPoint.y = point;
						}
					}
				}
			}
		} else {
			shape = SHAPE_NO_SHAPE;
		}
		return shape;
	}

	/** Returns true if the specified point is over the specified text whose
	 *  basepoint is also as specified.
	 * @param pickAperture a region for which this method should return true if
	 * any part intersects the given String
	 * @param basePoint the String's basepoint.
	 * @return true if the given point is on the String, false otherwise.
	 */
	private boolean mouseOverText(Rectangle pickAperture, String text, Point basePoint) {
		Rectangle stringBounds = new Rectangle(basePoint.x, basePoint.y - fontMetrics.getHeight(),
				(fontMetrics.getAverageCharWidth() * text.length()), fontMetrics.getHeight());
		return stringBounds.intersects(pickAperture);
	}

	/** Handles a mouse button press on the chart.
	 * @param event the mouse event.
	 */
	public void mouseDown(MouseEvent event) {
		if (!chartIsEmpty()) {
			//check if the click is inside the bar chart area, if so highlight that
			//point to correspond to that bar
			if (event.button == 1 && fChartBounds.contains(event.x, event.y)) {

				// A result of 0 is SHAPE_DATA_POINT, and fNewMouseDataPoint.x then holds the
				// segment under the mouse.
				if (shapeUnderMouse(event) == 0) {
					int segment = fNewMouseDataPoint.x;
					fRangeSelector.processSelection(event.stateMask, segment, true);
				} else {
					fRangeSelector.resetSelectionAndFocus();
				}
				// if the click is in the rangeSelectorRectangle, then better 
				//delegate it to the RangeSelector
			} else if (event.button == 1 && fShowSelector && fRangeSelectorBounds != null
					&& fRangeSelectorBounds.contains(event.x, event.y)) {
				fRangeSelector.mouseDown(event);
			} else if (event.button == 1) {
				fRangeSelector.resetSelectionAndFocus();
			}

		}

	}

	public void mouseMove(MouseEvent e) {
	}
	public void mouseEnter(MouseEvent e) {
	}
	public void mouseHover(MouseEvent e) {
	}
	public void mouseExit(MouseEvent e) {
	}

	/** A key has been pressed.
	 * @param event the key event.
	 */
	public void keyPressed(KeyEvent event) {
		if (fRangeSelector != null) {
			fRangeSelector.keyPressed(event);
		}
	}

	/** The chart has gained focus.
	 * @param event the focus event.
	 */
	public void focusGained(FocusEvent event) {
		if (fRangeSelector != null) {
			fRangeSelector.focusGained(event);
		}
		canvas.redraw();
	}

	/** The chart has lost focus.
	 * @param event the focus event.
	 */
	public void focusLost(FocusEvent event) {
		if (fRangeSelector != null) {
			fRangeSelector.focusLost(event);

		}
		canvas.redraw();
	}

}
