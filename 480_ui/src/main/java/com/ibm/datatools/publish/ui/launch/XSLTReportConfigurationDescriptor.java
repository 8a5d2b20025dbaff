/*
 * Carries the settings of an XSLT report launch between an ILaunchConfiguration and the code that
 * edits or runs it. createDescriptor reads each named attribute with a default, applyTo writes the
 * attributes back, and isValid checks the model, element, report, output path and category in
 * turn, returning the first error status. Some setters clear dependent fields: changing the model
 * location resets the chosen element, and changing the report type resets the report location and
 * category. Values must therefore be set in that order. The element's display name is built by
 * walking up its containers.
 */
package com.ibm.datatools.publish.ui.launch;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.publish.ui.PublishUIPlugin;
import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Describes the attributes used within a launch configuration.
 */
public class XSLTReportConfigurationDescriptor {
	
	private static PublishResourceManager resourceManager = PublishResourceManager.getInstance();
	/**
	 * Used only to find each element's container when building its dotted display name.
	 */
	private static ContainmentService containmentService = 
				DataToolsPlugin.getDefault().getContainmentService();
	
    public static final String PDF_EXTENSION = "pdf";

	public static final String SEPARATOR = ".";
    
	private String inputModelLocation; //model workspace path of default top-level input model
	private String inputModelElementURI; //URI of model element for which to run report
	private String inputModelElementName; //for information purpose only, fully qualified name with dots
	private String reportType; //builtIn by default
	private String reportLocation; //report workspace path or absolute URL
	private String reportCategory; //ID, checked only when reportType is builtIn
	/**
	 * Never null once setOutputLocation has run, which stores null as an empty string; a relative
	 * value is read as a workspace path.
	 */
	private String outputLocation;

	public static XSLTReportConfigurationDescriptor createDescriptor(ILaunchConfiguration configuration) throws CoreException {
		XSLTReportConfigurationDescriptor descriptor = new XSLTReportConfigurationDescriptor();
		// The location is set before the element URI and name because setInputModelLocation clears
		// both when the location changes, which it always does on this new instance.
		String modelLocation = configuration.getAttribute("inputModelLocation", "");
		descriptor.setInputModelLocation(modelLocation);
		String modelElementURI = configuration.getAttribute("inputModelElementURI", "");
		descriptor.setInputModelElementURI(modelElementURI);
		String modelElementName = configuration.getAttribute("inputModelElementName", "");
		descriptor.setInputModelElementName(modelElementName);
		// The type is set before the report location and category for the same reason: on this new
		// instance the type differs from null, so setReportType blanks both.
		String reportType = configuration.getAttribute("reportType", "builtIn");
		descriptor.setReportType(reportType);
		String reportLocation = configuration.getAttribute("reportLocation", "");
		descriptor.setReportLocation(reportLocation);
		String reportCategory = configuration.getAttribute("reportCategory", "");
		descriptor.setReportCategory(reportCategory);
		String outputLocation = configuration.getAttribute("outputLocation", getDefaultReportLocation());
		descriptor.setOutputLocation(outputLocation);
		descriptor.setIncludeDiagrams(configuration.getAttribute("doesIncludeDiagram", true));
		return descriptor;
	}

	//convenience
	public static String getDefaultReportLocation() {
		// Asks the platform for a unique temporary file name beginning with myReport and ending in
		// .pdf, keeps its absolute path and deletes the file, so only the path is returned. On an
		// IOException the result stays the empty string.
		String result = "";
		try {
			File tempFile = File.createTempFile("myReport", ".pdf");
			result = tempFile.getAbsolutePath();
			tempFile.delete();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return result;
	}
	
	private boolean includeDiagrams = true;
	
	public boolean getIncludeDiagrams() {
		return includeDiagrams;
	}
	
	public void setIncludeDiagrams(boolean includeDiagrams) {
		this.includeDiagrams = includeDiagrams; 
	}
	
	public String getInputModelElementURI() {
		return inputModelElementURI;
	}
	
	private void setInputModelElementURI(String inputModelElementURI) {
		this.inputModelElementURI = inputModelElementURI;
	}
	
	/**
	 * Stores the element's EMF URI string and a dotted name built from its SQL containers. For
	 * example, the name is "D.S.T" when T's container is S and S's container is D, all three being
	 * SQLObjects.
	 */
	public void setInputModelElement(EObject element) {
		setInputModelElementURI(EcoreUtil.getURI(element).toString());
		setInputModelElementName(guessDisplayName(element));
	}
	
	public String getInputModelElementName() {
		return inputModelElementName;
	}
	
	public void setInputModelElementName(String inputModelElementName) {
		this.inputModelElementName = inputModelElementName;
	}
	
	public String getInputModelLocation() {
		return inputModelLocation;
	}
	
	public void setInputModelLocation(String inputModelLocation) {
		// Any change, and any null, clears the element URI and resets the name to empty, so a
		// chosen element is dropped when the model file changes.
		if (inputModelLocation==null || !inputModelLocation.equals(this.inputModelLocation)) {
			this.inputModelLocation = inputModelLocation;
			this.inputModelElementURI = null;
			this.inputModelElementName = "";
		}
	}

	public String getOutputLocation() {
		return outputLocation;
	}
	
	public String getAbsoluteOutputLocation() {
		String absoluteLocation = getOutputLocation();
		// Relative values are read as workspace file paths: "proj/out.pdf" resolves to that file's
		// location on disk in OS form. Absolute values are returned as given.
		Path path = new Path(absoluteLocation);
		if (! path.isAbsolute()) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IResource resource = root.getFile(path);
			if (resource != null) {
				absoluteLocation = resource.getLocation().toOSString();
			}
		}
		return absoluteLocation;
	}
	
	public void setOutputLocation(String outputLocation) {
		if (outputLocation == null) {
			this.outputLocation = "";
		} else {
			this.outputLocation = outputLocation;
		}
	}
	
	public String getReportLocation() {
		return reportLocation;
	}
	
	public void setReportLocation(String reportLocation) {
		this.reportLocation = reportLocation;
	}
	
	public String getReportType() {
		return reportType;
	}
	
	public void setReportType(String reportType) {
		// Precondition: reportType is not null. A changed type blanks the report location and
		// category; setting the same type again keeps them.
		if (! reportType.equals(this.reportType)) {
			this.reportType = reportType;
			setReportLocation("");
			setReportCategory("");
		}
	}

	public String getReportCategory() {
		return reportCategory;
	}
	
	public void setReportCategory(String reportCategory) {
		// Precondition: reportCategory is not null, since equals is called on it.
		if (! reportCategory.equals(this.reportCategory)) {
			this.reportCategory = reportCategory;
		}
	}

	/**
	 * Each check runs only when the previous one passed, so the first error wins. The order
	 * matters: the element and category checks call endsWith on inputModelLocation, which the
	 * first check has already shown to be non-null and non-empty.
	 */
	public IStatus isValid() {
		IStatus status = validateInputModelLocation();
		if (status.isOK()) {
			status = validateInputElement();
			if (status.isOK()) {
				status = validateReportLocation();
				if (status.isOK()) {
					status = validateOuputLocation();
					if (status.isOK()) {
						status = validateReportCategory();
					}
				}
			}	
		}
		return status;
	}
		
	private IStatus validateInputModelLocation() {
		String errorMessage = null;
		
		// A non-empty path must name an existing file in the workspace, for example
		// "proj/model.ldm". An empty or null location gets its own error message.
		if (inputModelLocation != null && inputModelLocation.length() > 0) {
			Path path = new Path(inputModelLocation);
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IFile file = root.getFile(path);
			if (file != null && file.exists()) {
				if (! file.equals(getInputModelLocation())) {
				}
			} else {
				errorMessage = PublishResourceManager.XSLTReportDescriptor_locationDoesNotExist_error;
			}
		} else {
			errorMessage = PublishResourceManager.XSLTReportDescriptor_noInputLocation_error;
		}
		
		if (errorMessage == null) {
			return Status.OK_STATUS;
		} else {
			return new Status(
				IStatus.ERROR,
				PublishUIPlugin.getPluginId(),
				errorMessage
			);		
		}	
	}
	
	private IStatus validateInputElement() {
		// Models whose location ends in .msl need no element URI; every other model needs a
		// non-empty one.
		if (inputModelLocation.endsWith(".msl")) {
			
		} else {
			if (inputModelElementURI == null || inputModelElementURI.length() < 1) {
				return new Status(
					IStatus.ERROR,
					PublishUIPlugin.getPluginId(),
					PublishResourceManager.XSLTReportDescriptor_noInputElement_error
				);
			} 
		}
		return Status.OK_STATUS;
	}
	
	private IStatus validateReportCategory() {
		// For built-in reports the model's file extension fixes the one category allowed: .dbm
		// physical, .ldm logical, .ddm domain, .ndm glossary and .msl mapping. For example, an
		// .ldm model with a built-in report from the physical category fails here. Other report
		// types and other extensions pass.
		if (inputModelLocation.endsWith(".dbm")) {
			if (reportType.equals("builtIn")) {
				if (! reportCategory.equals("com.ibm.datatools.publish.ui.xslt.physical.classicReports")) {
					return new Status(
						IStatus.ERROR,
						PublishUIPlugin.getPluginId(),
						PublishResourceManager.XSLTReportDescriptor_wrongReportCategory_error
					);					
				}
			}
		} else if (inputModelLocation.endsWith(".ldm")) {
			if (reportType.equals("builtIn")) {
				if (! reportCategory.equals("com.ibm.datatools.publish.ui.xslt.logical.classicReports")) {
					return new Status(
						IStatus.ERROR,
						PublishUIPlugin.getPluginId(),
						PublishResourceManager.XSLTReportDescriptor_wrongReportCategory_error
					);					
				}
			}
		} else if (inputModelLocation.endsWith(".ddm")) {
			if (reportType.equals("builtIn")) {
				if (! reportCategory.equals("com.ibm.datatools.publish.ui.xslt.domain.classicReports")) {
					return new Status(
						IStatus.ERROR,
						PublishUIPlugin.getPluginId(),
						PublishResourceManager.XSLTReportDescriptor_wrongReportCategory_error
					);					
				}
			}
		} else if (inputModelLocation.endsWith(".ndm")) {
			if (reportType.equals("builtIn")) {
				if (! reportCategory.equals("com.ibm.datatools.publish.ui.xslt.glossary.classicReports")) {
					return new Status(
						IStatus.ERROR,
						PublishUIPlugin.getPluginId(),
						PublishResourceManager.XSLTReportDescriptor_wrongReportCategory_error
					);					
				}
			}
		} else if (inputModelLocation.endsWith(".msl")) {
			if (reportType.equals("builtIn")) {
				if (! reportCategory.equals("com.ibm.datatools.publish.ui.xslt.mapping.classicReports")) {
					return new Status(
						IStatus.ERROR,
						PublishUIPlugin.getPluginId(),
						PublishResourceManager.XSLTReportDescriptor_wrongReportCategory_error
					);					
				}
			}
		}
		return Status.OK_STATUS;
	}

	private IStatus validateReportLocation() {
		String errorMessage = null;
		// A relative path must name an existing workspace member. A path that Path treats as
		// absolute is tried first as a local file; otherwise it is parsed as a URL and resolved
		// with FileLocator to a local file that must exist. A bad URL or a resolve failure gives
		// the same missing-report error.
		if (reportLocation != null && reportLocation.length() > 0) {
			Path path = new Path(reportLocation);
			if (! path.isAbsolute()) {
				IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();			
				IResource resource = root.findMember(path);
				if (resource == null) {
					errorMessage = PublishResourceManager.XSLTReportDescriptor_reportDoesNotExist_error;
				}
			}
			else {
				File file = new File(reportLocation);
				if (! file.exists()) {
					try {
						URL url = new URL(reportLocation);
						URL resolvedURL = FileLocator.resolve(url);
						String filename = resolvedURL.getFile();
						file = new File(filename);
						if (! file.exists()) {
							errorMessage = PublishResourceManager.XSLTReportDescriptor_reportDoesNotExist_error;
						}
					} catch (MalformedURLException e) {
						errorMessage = PublishResourceManager.XSLTReportDescriptor_reportDoesNotExist_error;
					} catch (IOException e) {
						errorMessage = PublishResourceManager.XSLTReportDescriptor_reportDoesNotExist_error;
					}
				}	
			}
		} else {
			errorMessage = PublishResourceManager.XSLTReportDescriptor_noReportLocation_error;
		}
		
		if (errorMessage == null) {
			return Status.OK_STATUS;
		} else {
			return new Status(
				IStatus.ERROR,
				PublishUIPlugin.getPluginId(),
				errorMessage
			);
		}
	}
	
	private IStatus validateOuputLocation() {
		IStatus status = Status.OK_STATUS;
		
		// Absolute paths pass without any check. A relative path is prefixed with a slash and
		// checked only as the syntax of a workspace file path, which needs a project and a file
		// name. So "proj/out.pdf" passes, while "out.pdf" becomes "/out.pdf" and fails.
		IPath path = new Path(this.outputLocation);
		if (! path.isAbsolute()) {
			path = path.makeAbsolute();
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			status = workspace.validatePath(path.toString(), IResource.FILE);
		}
		return status;
	}

	
	/**
	 * Null fields are left out, so any attribute already stored keeps its old value. A null element
	 * URI is stored as empty instead.
	 */
	public void applyTo(ILaunchConfigurationWorkingCopy configuration) {
		if (getInputModelLocation()!=null) {
			configuration.setAttribute("inputModelLocation", getInputModelLocation());
		}
		if (getInputModelElementURI() != null) {
			configuration.setAttribute("inputModelElementURI", getInputModelElementURI());
		} else {
			configuration.setAttribute("inputModelElementURI", "");
		}
		if (getInputModelElementName() != null) {
			configuration.setAttribute("inputModelElementName", getInputModelElementName());
		}
		if (getReportType() != null) {
			configuration.setAttribute("reportType", getReportType());
		}
		if (getReportLocation() != null) {
			configuration.setAttribute("reportLocation", getReportLocation());
		}
		if (getReportCategory() != null) {
			configuration.setAttribute("reportCategory", getReportCategory());
		}
		if (getOutputLocation() != null) {
			configuration.setAttribute("outputLocation", getOutputLocation());
		}
		// Written on every call, unlike the string attributes above.
		configuration.setAttribute("doesIncludeDiagram", getIncludeDiagrams());
	}

	private String guessDisplayName(EObject proxy) {
		StringBuffer result = new StringBuffer();
		guessDisplayName(proxy, result);
		return result.toString();
	}
	
	/**
	 * Recurses to the outermost container first, so names are appended from the root down, joined
	 * by SEPARATOR. Containers that are not SQLObjects add nothing, and no separator is put before
	 * the first name.
	 */
	private void guessDisplayName(EObject elem, StringBuffer buf) {
		EObject containerObj = containmentService.getContainer(elem);
		if (containerObj != null) {
			guessDisplayName(containerObj, buf);
		}
		boolean needSeparator = buf.length() > 0;
		if (elem instanceof SQLObject) {
			if (needSeparator) {
				buf.append(SEPARATOR);
			}
			buf.append(((SQLObject)elem).getName());
		}
	}

}
