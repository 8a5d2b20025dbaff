package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.icu.util.ULocale;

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
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * A chart of the accelerator monitor on its canvas: the chart model given last is drawn by the chart engine
 * at the canvas's size (again when the canvas is resized or another model is given).
 */
public class AccelMonitorChart implements PaintListener, ControlListener {

	private Canvas mCanvas;

	private Chart mChart;

	private Image mImage;

	private boolean mNeedsRendering;

	public void setCanvas(Canvas canvas) {
		mCanvas = canvas;
		if (canvas != null) {
			canvas.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					if (e.widget == mCanvas && mImage != null) {
						mImage.dispose();
						mImage = null;
					}
				}
			});
		}
	}

	/** Shows the chart model (drawn on the next paint of the canvas). */
	public void renderModel(Chart chart) {
		mChart = chart;
		mNeedsRendering = true;
		if (mCanvas != null && !mCanvas.isDisposed()) {
			mCanvas.redraw();
		}
	}

	public void paintControl(PaintEvent e) {
		if (mChart == null || mCanvas == null) {
			return;
		}
		Rectangle area = mCanvas.getClientArea();
		if (area.width <= 0 || area.height <= 0) {
			return;
		}
		if (mNeedsRendering || mImage == null || mImage.getBounds().width != area.width || mImage.getBounds().height != area.height) {
			if (mImage != null) {
				mImage.dispose();
				mImage = null;
			}
			try {
				mImage = new Image(mCanvas.getDisplay(), render(mChart, area.width, area.height));
			} catch (ChartException ex) {
				e.gc.drawText(ex.getLocalizedMessage(), 5, 5);
			}
			mNeedsRendering = false;
		}
		if (mImage != null) {
			e.gc.drawImage(mImage, 0, 0);
		}
	}

	public void controlResized(ControlEvent e) {
		mNeedsRendering = true;
		if (mCanvas != null && !mCanvas.isDisposed()) {
			mCanvas.redraw();
		}
	}

	public void controlMoved(ControlEvent e) {
		// the chart does not depend on the canvas's position
	}

	/**
	 * The chart drawn by the chart engine as an image of the size given (in pixels).
	 */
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
