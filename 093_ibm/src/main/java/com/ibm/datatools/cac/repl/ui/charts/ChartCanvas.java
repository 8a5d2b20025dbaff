package com.ibm.datatools.cac.repl.ui.charts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Dial;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.data.DataElement;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The canvas the replication views draw their charts on (throughput, latency, cache meters,
 * diagnostic metrics): the chart a builder made, drawn anew on each paint. A chart with axes
 * shows its categories along the base axis and its series as bars (side by side or stacked)
 * against the value axis, with their legend; a dial chart shows its value as a needle over the
 * dial's coloured regions.
 */
public class ChartCanvas extends Canvas {

	private static final int MARGIN = 10;

	private Chart chart = null;

	/** Colours made for one paint, disposed after it. */
	private final List<Color> colors = new ArrayList<Color>();

	public ChartCanvas(Composite parent) {
		this(parent, SWT.NONE);
	}

	public ChartCanvas(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(e -> paint(e));
	}

	/** The chart drawn from now on (on the next paint). */
	public void setChart(Chart chart) {
		this.chart = chart;
	}

	private void paint(PaintEvent e) {
		GC gc = e.gc;
		Rectangle area = getClientArea();
		try {
			gc.setBackground(color(chart != null ? chart.getBlock().getBackground() : null, getBackground()));
			gc.fillRectangle(area);
			if (chart == null || area.width < 4 * MARGIN || area.height < 4 * MARGIN)
				return;
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
			int top = area.y + MARGIN;
			String title = chart.getTitle().isVisible() ? chart.getTitle().getLabel().getCaption().getValue() : null;
			if (title != null && title.length() > 0) {
				Point size = gc.textExtent(title);
				gc.drawText(title, area.x + (area.width - size.x) / 2, top, true);
				top += size.y + MARGIN;
			}
			Rectangle plot = new Rectangle(area.x + MARGIN, top, area.width - 2 * MARGIN, area.y + area.height - MARGIN - top);
			if (chart instanceof ChartWithAxes)
				paintWithAxes(gc, (ChartWithAxes) chart, plot);
			else if (chart instanceof ChartWithoutAxes)
				paintWithoutAxes(gc, (ChartWithoutAxes) chart, plot);
		} finally {
			for (Color c : colors)
				c.dispose();
			colors.clear();
		}
	}

	private void paintWithAxes(GC gc, ChartWithAxes chart, Rectangle plot) {
		Axis xAxis = chart.getPrimaryBaseAxes()[0];
		Axis yAxis = chart.getPrimaryOrthogonalAxis(xAxis);
		String[] categories = new String[0];
		if (!xAxis.getSeriesDefinitions().isEmpty() && !xAxis.getSeriesDefinitions().get(0).getSeries().isEmpty())
			categories = texts(xAxis.getSeriesDefinitions().get(0).getSeries().get(0));
		List<Series> series = new ArrayList<Series>();
		List<Color> seriesColors = new ArrayList<Color>();
		for (SeriesDefinition sd : yAxis.getSeriesDefinitions())
			for (Series s : sd.getSeries()) {
				seriesColors.add(paletteColor(sd, series.size()));
				series.add(s);
			}
		int n = categories.length;
		for (Series s : series)
			n = Math.max(n, numbers(s).length);

		// the value scale: from 0 to the highest value (stacked bars add up)
		double max = 0;
		for (int i = 0; i < n; i++) {
			double stack = 0;
			for (Series s : series) {
				double v = value(numbers(s), i);
				if (s instanceof BarSeries && ((BarSeries) s).isStacked())
					stack += v;
				else
					max = Math.max(max, v);
			}
			max = Math.max(max, stack);
		}
		if (max <= 0)
			max = 1;

		// the legend on the right, the y axis title on the left
		int legendWidth = 0;
		if (chart.getLegend().isVisible() && !series.isEmpty()) {
			for (Series s : series)
				legendWidth = Math.max(legendWidth, gc.textExtent(String.valueOf(s.getSeriesIdentifier())).x + 20);
			int y = plot.y;
			for (int i = 0; i < series.size(); i++) {
				gc.setBackground(seriesColors.get(i));
				gc.fillRectangle(plot.x + plot.width - legendWidth, y + 3, 10, 10);
				gc.drawText(String.valueOf(series.get(i).getSeriesIdentifier()), plot.x + plot.width - legendWidth + 14, y, true);
				y += gc.getFontMetrics().getHeight() + 2;
			}
			legendWidth += MARGIN;
		}
		int textHeight = gc.getFontMetrics().getHeight();
		String yTitle = yAxis.getTitle().isVisible() ? yAxis.getTitle().getCaption().getValue() : null;
		int left = plot.x + gc.textExtent(format(max)).x + 4;
		if (yTitle != null) {
			gc.drawText(yTitle, plot.x, plot.y, true);
		}
		int top = plot.y + (yTitle != null ? textHeight + 4 : 0);
		int bottom = plot.y + plot.height - textHeight - 4;
		int right = plot.x + plot.width - legendWidth;
		if (right - left < 10 || bottom - top < 10)
			return;

		// axes, the value scale at the top and the grid lines
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
		gc.drawLine(left, top, left, bottom);
		gc.drawLine(left, bottom, right, bottom);
		for (int k = 0; k <= 4; k++) {
			double v = max * k / 4;
			int y = bottom - (int) ((bottom - top) * k / 4.0);
			String label = format(v);
			gc.drawText(label, left - gc.textExtent(label).x - 2, y - textHeight / 2, true);
			if (k > 0 && yAxis.getMajorGrid().getLineAttributes().isVisible()) {
				gc.setForeground(color(yAxis.getMajorGrid().getLineAttributes().getColor(), getDisplay().getSystemColor(SWT.COLOR_GRAY)));
				gc.setLineStyle(SWT.LINE_DASH);
				gc.drawLine(left + 1, y, right, y);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
			}
		}
		if (n == 0)
			return;
		double slot = (right - left) / (double) n;
		for (int i = 0; i < categories.length && i < n; i++) {
			String label = categories[i];
			int w = gc.textExtent(label).x;
			if (w < slot || i % Math.max(1, (int) Math.ceil(w / slot)) == 0)
				gc.drawText(label, left + (int) (slot * i + (slot - w) / 2), bottom + 2, true);
		}

		// the bars (stacked ones on each other, the others side by side)
		int sideBySide = 0;
		for (Series s : series)
			if (s instanceof BarSeries && !((BarSeries) s).isStacked())
				sideBySide++;
		int barWidth = Math.max(1, (int) (slot * 0.7 / Math.max(1, sideBySide + (sideBySide < series.size() ? 1 : 0))));
		for (int i = 0; i < n; i++) {
			int x = left + (int) (slot * i + slot * 0.15);
			double stack = 0;
			int stackX = x + sideBySide * barWidth;
			int next = 0;
			for (int j = 0; j < series.size(); j++) {
				Series s = series.get(j);
				if (!(s instanceof BarSeries))
					continue;
				double v = value(numbers(s), i);
				gc.setBackground(seriesColors.get(j));
				if (((BarSeries) s).isStacked()) {
					int y0 = bottom - (int) ((bottom - top) * stack / max);
					int y1 = bottom - (int) ((bottom - top) * (stack + v) / max);
					gc.fillRectangle(stackX, y1, barWidth, y0 - y1);
					stack += v;
				} else {
					int y1 = bottom - (int) ((bottom - top) * v / max);
					gc.fillRectangle(x + next * barWidth, y1, barWidth, bottom - y1);
					next++;
				}
			}
		}
	}

	private void paintWithoutAxes(GC gc, ChartWithoutAxes chart, Rectangle plot) {
		if (chart.getSeriesDefinitions().isEmpty())
			return;
		SeriesDefinition base = chart.getSeriesDefinitions().get(0);
		for (SeriesDefinition sd : base.getSeriesDefinitions())
			for (Series s : sd.getSeries()) {
				if (s instanceof DialSeries) {
					paintDial(gc, base, (DialSeries) s, plot);
					return;
				}
			}
	}

	/** The dial's regions over its arc (min at the start angle, max at the stop angle), the needle at the value. */
	private void paintDial(GC gc, SeriesDefinition base, DialSeries series, Rectangle plot) {
		Dial dial = series.getDial();
		double min = number(dial.getScale().getMin(), 0);
		double max = number(dial.getScale().getMax(), 100);
		if (max <= min)
			max = min + 1;
		double start = dial.getStartAngle();
		double sweep = dial.getStopAngle() - start;
		int r = Math.max(1, Math.min(plot.width / 2, plot.height - gc.getFontMetrics().getHeight()));
		int cx = plot.x + plot.width / 2;
		int cy = plot.y + r;
		gc.setBackground(color(dial.getFill(), getDisplay().getSystemColor(SWT.COLOR_WHITE)));
		gc.fillArc(cx - r, cy - r, 2 * r, 2 * r, (int) start, (int) sweep);
		for (DialRegion region : dial.getDialRegions()) {
			double from = number(region.getStartValue(), min);
			double to = number(region.getEndValue(), max);
			// the dial runs from its stop angle (min, on the left) to its start angle (max)
			int a0 = (int) (start + sweep * (max - to) / (max - min));
			int a1 = (int) (start + sweep * (max - from) / (max - min));
			gc.setBackground(color(region.getFill(), getDisplay().getSystemColor(SWT.COLOR_GRAY)));
			gc.fillArc(cx - r, cy - r, 2 * r, 2 * r, a0, a1 - a0);
		}
		double value = Math.max(min, Math.min(max, value(numbers(series), 0)));
		double angle = Math.toRadians(start + sweep * (max - value) / (max - min));
		gc.setForeground(color(series.getNeedle().getLineAttributes().getColor(), getDisplay().getSystemColor(SWT.COLOR_BLACK)));
		gc.setLineWidth(Math.max(1, series.getNeedle().getLineAttributes().getThickness()));
		gc.drawLine(cx, cy, cx + (int) (r * 0.9 * Math.cos(angle)), cy - (int) (r * 0.9 * Math.sin(angle)));
		gc.setLineWidth(1);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
		String label = dial.getFormatSpecifier() != null ? dial.getFormatSpecifier().format(value) : format(value);
		gc.drawText(label, cx - gc.textExtent(label).x / 2, cy + 2, true);
	}

	/** The i-th colour of a series definition's palette. */
	private Color paletteColor(SeriesDefinition sd, int i) {
		List<Fill> entries = sd.getSeriesPalette().getEntries();
		return color(entries.isEmpty() ? null : entries.get(i % entries.size()), getDisplay().getSystemColor(SWT.COLOR_BLUE));
	}

	private Color color(Fill fill, Color otherwise) {
		if (!(fill instanceof ColorDefinition))
			return otherwise;
		ColorDefinition c = (ColorDefinition) fill;
		Color color = new Color(getDisplay(), c.getRed(), c.getGreen(), c.getBlue());
		colors.add(color);
		return color;
	}

	private static double number(DataElement element, double otherwise) {
		return element instanceof NumberDataElement ? ((NumberDataElement) element).getValue() : otherwise;
	}

	private static double value(double[] values, int i) {
		return i < values.length ? values[i] : 0;
	}

	/** A series' values as numbers: an array of doubles or numbers, or one number. */
	static double[] numbers(Series s) {
		Object values = s.getDataSet() == null ? null : s.getDataSet().getValues();
		if (values instanceof double[])
			return (double[]) values;
		if (values instanceof Number)
			return new double[] { ((Number) values).doubleValue() };
		if (values instanceof Object[]) {
			Object[] objects = (Object[]) values;
			double[] result = new double[objects.length];
			for (int i = 0; i < objects.length; i++)
				result[i] = objects[i] instanceof Number ? ((Number) objects[i]).doubleValue() : 0;
			return result;
		}
		return new double[0];
	}

	/** A series' values as texts (the categories of the base axis). */
	static String[] texts(Series s) {
		Object values = s.getDataSet() == null ? null : s.getDataSet().getValues();
		if (values instanceof Object[]) {
			Object[] objects = (Object[]) values;
			String[] result = new String[objects.length];
			for (int i = 0; i < objects.length; i++)
				result[i] = String.valueOf(objects[i]);
			return result;
		}
		if (values instanceof double[]) {
			double[] numbers = (double[]) values;
			String[] result = new String[numbers.length];
			for (int i = 0; i < numbers.length; i++)
				result[i] = format(numbers[i]);
			return result;
		}
		return values == null ? new String[0] : new String[] { String.valueOf(values) };
	}

	private static String format(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v); //$NON-NLS-1$
	}
}
