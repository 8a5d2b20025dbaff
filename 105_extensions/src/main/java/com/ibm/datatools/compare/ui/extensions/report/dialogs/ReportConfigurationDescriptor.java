package com.ibm.datatools.compare.ui.extensions.report.dialogs;

import com.ibm.ccl.erf.birt.internal.generate.ReportOutputFormatUtil;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Descriptor object for storing the report setting selected through the dialogs
 * 
 */
public class ReportConfigurationDescriptor {

    public static final String REPORT_DESIGN_EXTENSTION = "rptdesign"; //$NON-NLS-1$
    private static final String XML = "xml"; //$NON-NLS-1$

    private String outputLocation;
    /**
     * Starts as an empty string, not null.
     */
    private String outputFormat = ""; //$NON-NLS-1$
    private boolean overwriteWithoutWarning;
    private String xmlLocation;
    private boolean leftImpactAnalysis;
    private boolean rightImpactAnalysis;
    private boolean recursiveImpact;

    /**
     * Gets a default report location in the temp directory for a given format string
     * 
     * @param format format string: pdf/xml/html
     * @param prefix the prefix
     * @return absolute path of a temporary file with the format's extension, or an empty string
     */
    public static String getDefaultReportLocation(String format, String prefix) {
        String format_tmp = ""; //$NON-NLS-1$
        String location = ""; //$NON-NLS-1$

        // Set default extension
        if (XML.equals(format))
            format_tmp = XML;
        else
            format_tmp = ReportOutputFormatUtil.getFileExtension(format);

        File temp_file = null;

        // When getFileExtension returns null, no file is created and an empty string is returned.
        if (format_tmp != null) {
            try {
                // Write a temporary file & then remove it, it just gives us
                // the temp directory default
                temp_file = File.createTempFile(prefix, "." + format_tmp); //$NON-NLS-1$
                location = temp_file.getAbsolutePath();
                // Only the path is kept; the file is removed, so nothing reserves the name
                // afterwards.
                temp_file.delete();
            } catch (IOException ioe) {
                // On failure the result stays an empty string.
                Activator.logException(Messages.CSReport_reportOutput_defaultReportLocation_error, ioe);
            }
        }
        return location;

    }

    /**
     * Get the absolute location of the xml file
     * 
     * @return absolute xml path of the xml file
     */
    public String getAbsoluteXMLLocation() {
        String location = getXMLLocation();
        return getAbsoluteLocation(location, true);
    }

    /**
     * 
     * @return string representing the report output format
     */
    public String getOutputFormat() {
        return outputFormat;
    }

    /**
     * 
     * @param outputFormat the string for the output format
     */
    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    /**
     * Get the absolute location of a resource
     * 
     * @param location to be resolved as absolute location
     * @param isxml whether the xml extension is used as the default
     * @return resolved absolute location string
     */
    public String getAbsoluteLocation(String location, boolean isxml) {
        IPath path = new Path(location);
        if (!path.isAbsolute()) {
            // Attempt to resolve it through workspace resources
            IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();

            // A relative path is taken as a workspace file path, first segment being the project,
            // e.g. "proj/out/report".
            IResource resource = wsroot.getFile(path);
            // getLocation can be null, for example when the project is not in the local file
            // system. That null path makes this method return null.
            if (resource != null)
                path = resource.getLocation();
        }
        // IWorkspaceRoot failed to resolve it
        if (path == null)
            return null;

        // Add the default extension when none is given
        String ext = path.getFileExtension();
        // An extension is added only when none is present: "out/report" becomes "out/report.xml"
        // for XML. A path ending in ".pdf" is kept as is, even for XML.
        if (ext == null || ext.length() < 1) {

            String type = null;
            if (isxml)
                type = XML;
            else
                type = ReportOutputFormatUtil.getFileExtension(getOutputFormat());

            path = path.addFileExtension(type);

        }
        // Converted with the platform's own separator.
        return path.toOSString();
    }

    /**
     * Get the absolute location of the report output file
     * 
     * @return absolute path of the report output file
     */
    public String getAbsoluteOutputLocation() {
        String location = getOutputLocation();
        return getAbsoluteLocation(location, false);
    }

    /**
     * Set the location of the report output
     * 
     * @param outputLocation location of the report output
     */
    public void setOutputLocation(String outputLocation) {
        // A null argument is stored as an empty string. Before any set, though, the field is still
        // null.
        if (outputLocation == null)
            this.outputLocation = ""; //$NON-NLS-1$
        else
            this.outputLocation = outputLocation;
    }

    /**
     * Get the location of the report output file
     * 
     * @return report output location
     */
    public String getOutputLocation() {
        return outputLocation;
    }

    /**
     * Whether we should overwrite the report if it exists with out warning
     * 
     * @return whether we should warn on overwrite
     */
    public boolean isOverwriteWithoutWarning() {
        return overwriteWithoutWarning;
    }

    /**
     * Whether we should overwrite the report if it exists with out warning
     * 
     * @param overwriteWithoutWarning
     */
    public void setOverwriteWithoutWarning(boolean overwriteWithoutWarning) {
        this.overwriteWithoutWarning = overwriteWithoutWarning;
    }

    /**
     * Set the location of the XML to persist to
     * 
     * @param xmlLocation
     */
    public void setXMLLocation(String xmlLocation) {
        // Stored as given, null included, unlike the output location.
        this.xmlLocation = xmlLocation;
    }


    /**
     * Get the XML location to persist to
     * 
     * @return current xml location
     */
    public String getXMLLocation() {
        return xmlLocation;
    }

    /**
     * Is the left impact analysis report?
     */
    public boolean isLeftImpactAnalysis() {
        return leftImpactAnalysis;
    }

    /**
     * sets the left impact analysis option
     */
    public void setLeftImpactAnalysis(boolean leftImpactAnalysis) {
        this.leftImpactAnalysis = leftImpactAnalysis;
    }

    /**
     * Is the right impact analysis report?
     */
    public boolean isRightImpactAnalysis() {
        return rightImpactAnalysis;
    }

    /**
     * sets the right impact analysis option
     */
    public void setRightImpactAnalysis(boolean rightImpactAnalysis) {
        this.rightImpactAnalysis = rightImpactAnalysis;
    }

    /**
     * sets the recursive impact option
     */
    public void setRecursiveImpact(boolean recursiveImpact) {
        this.recursiveImpact = recursiveImpact;
    }

    /**
     * Is the recursive impact option checked?
     */
    public boolean isRecursiveImpact() {
        return recursiveImpact;

    }
}
