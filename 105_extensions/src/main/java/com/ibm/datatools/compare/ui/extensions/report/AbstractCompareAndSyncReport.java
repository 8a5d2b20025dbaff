package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import java.io.InputStream;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.eclipse.birt.report.model.api.ModuleHandle;

/**
 * A report of a comparison: its XML document (the report's data) and the BIRT report rendered
 * from a report design that reads that document.
 */
public abstract class AbstractCompareAndSyncReport implements ICompareAndSyncReport {

	/** The comparison the report is about. */
	protected CompareItem rootCompareItem;

	public AbstractCompareAndSyncReport(CompareItem rootCompareItem) {
		this.rootCompareItem = rootCompareItem;
	}

	/** Points the design's data source at the report's XML file. */
	protected abstract void changeDataSource(ModuleHandle design, String dataSource);

	/**
	 * Renders the report design, its data source pointed at the XML file, into the report file in
	 * the format (BIRT's emitter formats: html, pdf ...). The design stream is closed.
	 */
	protected void runReport(InputStream design, String format, String reportFile, String xmlFile) {
		if (design == null) {
			Activator.logException(Messages.CommonCompareAndSyncReport_Unable_To_Open_Report_Design, null);
			return;
		}
		IReportEngine engine = null;
		try {
			EngineConfig config = new EngineConfig();
			Platform.startup(config);
			IReportEngineFactory factory = (IReportEngineFactory) Platform
					.createFactoryObject(IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY);
			engine = factory.createReportEngine(config);
			IReportRunnable runnable = engine.openReportDesign(design);
			changeDataSource(runnable.getDesignHandle().getModuleHandle(), xmlFile);
			IRunAndRenderTask task = engine.createRunAndRenderTask(runnable);
			RenderOption options = "html".equals(format) ? new HTMLRenderOption() : new RenderOption(); //$NON-NLS-1$
			options.setOutputFormat(format);
			options.setOutputFileName(reportFile);
			task.setRenderOption(options);
			try {
				task.run();
			} finally {
				task.close();
			}
		} catch (Exception e) {
			Activator.logException(Messages.CommonCompareAndSyncReport_Error, e);
		} finally {
			if (engine != null) {
				engine.destroy();
			}
			try {
				design.close();
			} catch (java.io.IOException e) {
				// the design was read
			}
		}
	}
}
