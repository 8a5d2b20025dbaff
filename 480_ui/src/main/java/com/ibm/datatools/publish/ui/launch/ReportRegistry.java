/*
 * Collects report categories and reports from this plugin's classicXsltReports extension point
 * into two maps keyed by category id. The single instance is created on the first getInstance
 * call, which reads the configuration elements once. The constructor runs one pass for category
 * elements, then one for report elements, and any element whose construction throws is logged and
 * skipped. Entries can also be added later through the public register methods.
 */
package com.ibm.datatools.publish.ui.launch;

import com.ibm.datatools.publish.ui.PublishUIPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public final class ReportRegistry {
	
	public static final String REPORTS_EXT_P_NAME = "classicXsltReports";
	private static ReportRegistry INSTANCE;
	
	/**
	 * Maps a category id to the reports in that category, in registration order; a report with a
	 * null category id is filed under the null key.
	 */
	private Map<String, List<ReportDescriptor>> registeredReports = new HashMap<String, List<ReportDescriptor>>();
	/**
	 * Maps a category id to its category; only the first category registered for an id is kept.
	 */
	private Map<String, ReportCategory> reportCategories = new HashMap<String, ReportCategory>();
	
	public static final ReportRegistry getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ReportRegistry();
		}
		return INSTANCE;
	}
	
	private ReportRegistry() {
        IConfigurationElement[] configs = 
			Platform.getExtensionRegistry().getConfigurationElementsFor(
					PublishUIPlugin.getDefault().getBundle().getSymbolicName(),
					REPORTS_EXT_P_NAME
			);
        registerReports(configs);
	}
	
	private void registerReports(IConfigurationElement[] elements) {
		configureCategories(elements);
		configureReports(elements);
	}

	private void configureCategories(IConfigurationElement[] elements) {
		for (int i=0; i<elements.length; ++i) {
			IConfigurationElement config = elements[i];
			if (ReportsXmlConfig.E_CATEGORY.equals(config.getName())) {
				try {
					ReportCategory category = new ReportCategory(config);
					registerReportCategory(category);
				} catch (CoreException e){
					// An element that fails to load is skipped and logged with its contributor name.
					logLoadError(config, e);
				} catch (Exception e) {
					logLoadError(config, e);
				}
			}	
		}
	}
	
	private void configureReports(IConfigurationElement[] elements) {
		for (int i=0; i<elements.length; ++i) {
			IConfigurationElement config = elements[i];
			if (ReportsXmlConfig.E_REPORT.equals(config.getName())) {
				try {
					ReportDescriptor report = new ReportDescriptor(config);
					registerReport(report);
				} catch (CoreException e){
					logLoadError(config, e);
				} catch (Exception e) {
					logLoadError(config, e);
				}
			}
		}
	}
	
	private void logLoadError(IConfigurationElement config, Exception e) {
		String contributor = config.getDeclaringExtension().getContributor().getName();
		PublishUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
				PublishUIPlugin.getDefault().getBundle().getSymbolicName(),
				"Failed to load extension element contributed by " + contributor, e));
	}
	
	/**
	 * Returns null, not an empty collection, for a category id with no registered reports.
	 */
	public Collection<ReportDescriptor> getRegisteredReports(String categoryId) {
		return registeredReports.get(categoryId);
	}
	
	public ReportCategory getReportCategory(String categoryId) {	
		return reportCategories.get(categoryId);
	}

	public Collection<ReportCategory> getReportCategories() {
		// A view backed by the map, so categories registered later also appear in it.
		return reportCategories.values();
	}
	
	public void registerReportCategory(ReportCategory category) {
		// A later category with an id already in use is ignored, so when several contributions
		// share an id the first one read wins.
		if (reportCategories.get(category.getId()) == null) {
			reportCategories.put(category.getId(),  category);
		}
	}
	
	public void registerReport(ReportDescriptor descriptor) {
		String category = descriptor.getCategoryId();
		List<ReportDescriptor> reports = registeredReports.get(category);
		if (reports==null) {
			reports = new ArrayList<ReportDescriptor>();
			registeredReports.put(category, reports);
		}
		// ReportDescriptor does not override equals, so this only stops the same instance from
		// being added twice.
		if (!reports.contains(descriptor)) {
			reports.add(descriptor);
		}
	}
	
	/**
	 * Walks only registered categories, so a report whose category id matches no category element
	 * is never found here. The first report with an equal URL string is returned. Because the map
	 * is a HashMap, which report that is, when two categories hold the same URL, is not fixed.
	 */
	public ReportDescriptor getReportDescriptor(String url) {
		for (ReportCategory category : reportCategories.values()) {
			List<ReportDescriptor> descriptors = registeredReports.get(category.getId());
			if (descriptors == null) {
				continue;
			}
			for (ReportDescriptor desc : descriptors) {
				if (desc.getURL().equals(url)) {
					return desc;
				}
			}
		}
		return null;
	}
}
