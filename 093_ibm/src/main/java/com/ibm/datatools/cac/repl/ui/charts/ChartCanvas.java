package com.ibm.datatools.cac.repl.ui.charts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.birt.chart.api.ChartEngine;
import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.factory.GeneratedChartState;
import org.eclipse.birt.chart.factory.Generator;
import org.eclipse.birt.chart.factory.RunTimeContext;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.attribute.Bounds;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.core.framework.PlatformConfig;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

import com.ibm.icu.util.ULocale;

/**
 * The canvas the replication views draw their charts on (throughput, latency, cache meters,
 * diagnostic metrics): the chart a builder made, drawn by the chart engine as an image at the
 * canvas's size (again when another chart is given or the canvas is resized).
 */
public class ChartCanvas extends Canvas {

	private Chart chart = null;

	/** The chart drawn last, at the canvas's size then; null when it must be drawn again. */
	private Image image = null;

	public ChartCanvas(Composite parent) {
		this(parent, SWT.NONE);
	}

	public ChartCanvas(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(e -> paint(e));
		addDisposeListener(e -> forgetImage());
	}

	/** The chart drawn from now on (on the next paint). */
	public void setChart(Chart chart) {
		this.chart = chart;
		forgetImage();
	}

	private void forgetImage() {
		if (image != null)
			image.dispose();
		image = null;
	}

	private void paint(PaintEvent e) {
		Rectangle area = getClientArea();
		if (chart == null || area.width <= 0 || area.height <= 0)
			return;
		if (image == null || image.getBounds().width != area.width || image.getBounds().height != area.height) {
			forgetImage();
			try {
				image = new Image(getDisplay(), render(chart, area.width, area.height));
			} catch (ChartException ex) {
				e.gc.drawText(ex.getLocalizedMessage(), area.x + 5, area.y + 5);
				return;
			}
		}
		e.gc.drawImage(image, area.x, area.y);
	}

	/** The chart drawn by the chart engine as an image of the size given (in pixels). */
	static ImageData render(Chart chart, int width, int height) throws ChartException {
		PlatformConfig config = new PlatformConfig();
		config.setProperty("STANDALONE", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		IDeviceRenderer renderer = ChartEngine.instance(config).getRenderer("dv.PNG"); //$NON-NLS-1$
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		renderer.setProperty(IDeviceRenderer.FILE_IDENTIFIER, out);
		Bounds bounds = BoundsImpl.create(0, 0, width, height);
		bounds.scale(72d / renderer.getDisplayServer().getDpiResolution());
		Generator generator = Generator.instance();
		RunTimeContext context = new RunTimeContext();
		context.setULocale(ULocale.getDefault());
		GeneratedChartState state = generator.build(renderer.getDisplayServer(), chart, bounds, context);
		generator.render(renderer, state);
		return new ImageData(new ByteArrayInputStream(out.toByteArray()));
	}
}
