// Stands in for com.ibm.ccl.erf.birt.generate.BIRTReportHandler of another product's report framework (not
// served; a renderer: plain stand-in). A report that is no BIRT design (a classic XSLT report) was written by its
// client already: its output is left as it is. For a BIRT design (.rptdesign) the data its client prepared are
// copied to the output file, not rendered.
package com.ibm.ccl.erf.birt.generate;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.ccl.erf.ui.services.interfaces.IERFReportHandler;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public class BIRTReportHandler implements IERFReportHandler {

	public static final String DESIGN_EXTENSION = ".rptdesign"; //$NON-NLS-1$

	public String generateReport(IRunReportConfiguration config, String dataLocation, IProgressMonitor monitor)
			throws Exception {
		String out = config.getOutLocation();
		if (config.getReport() != null && config.getReport().endsWith(DESIGN_EXTENSION) && dataLocation != null
				&& new File(dataLocation).isFile()) {
			new File(out).getAbsoluteFile().getParentFile().mkdirs();
			Files.copy(new File(dataLocation).toPath(), new File(out).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return out;
	}
}
