package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.PublisherContext;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;

/**
 * Instrument delegate that behaves as an integrating client for report generation
 * for editors that integrate ERFs view of Report Generation Dialog into their model
 * selection dialogs.
 * Specifically here for the Classic Report generator.
 *
 */
public class DataModelLegacyIntegratingClient extends DataModelIntegratingClient
{
  /**
   * Sets up the publisher context from the run configuration and publishes the report.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#preReportGeneration(com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration, java.util.HashMap, org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  @SuppressWarnings("unchecked")
  public String preReportGeneration(IRunReportConfiguration config, HashMap properties,
      IProgressMonitor monitor)
  {
    // Everything below derives from outLocation, so it must be a file path whose parent folder
    // receives the output.
    String outLocation = config.getOutLocation();
    String designPath = config.getReport();
    
    // A fresh context on each call, so properties from an earlier run do not carry over.
    _context = new PublisherContext(ImageFileFormat.getDefaultImageFormat());
    
    //Set up output ---------------------------------
    //output folder
    IPath p = new Path(outLocation).removeLastSegments(1);
    String outFolder = p.toOSString();
    //output filename (extension has to corresopnd to output type)
    String filename = (new Path(outLocation)).toFile().getName();

    //Ensure output path exists
    File outDir = new File(outFolder);
    // mkdir creates only the last folder; if the parent of outFolder is missing too, nothing is
    // created and no error is reported.
    if (! outDir.exists())
      outDir.mkdir();

    //Input --------------------------------
    String modelURI = config.getModelLocation();
    // Without a URI the element list stays empty and doPublish publishes nothing.
    if (modelURI != null) {
      _context.setPropertyValue("model_element_uri", modelURI);
    }
    _context.setPropertyValue("contentDir", "content/");
    _context.setPropertyValue("OUTPUT_PATH", outFolder);
    _context.setPropertyValue("OUTPUT_FILE", filename);

    //output options
    if (config.getProperties() != null) {
      Object includeDObj = config.getProperties().get("EXTRACTING_DIAGRAMS");
      // Only a Boolean value is passed on; any other type leaves the option unset.
      if (includeDObj != null && includeDObj instanceof Boolean) {
	      _context.setPropertyValue("EXTRACTING_DIAGRAMS", includeDObj);
      }	
    }
    
    //Calculate according to outLocation (thus get sensible default behaviour)
    StringBuffer buff = new StringBuffer(outFolder.length() + File.separator.length() + "content/".length() );
    // For outFolder "/out" this gives "/out/content/" on Unix; the trailing slash is part of the
    // value.
    buff.append(outFolder).append(File.separator).append("content/");
    String contentPath = buff.toString();
    _context.setPropertyValue("CONTENT_PATH", contentPath);
    // The buffer is reused, so it is cleared before the images path is built.
    buff.delete(0, buff.length());
    buff.append(outFolder).append(File.separator).append("images/");
    _context.setPropertyValue("IMAGES_PATH", buff.toString());
    _context.setPropertyValue("OVERVIEW_FILE", "index.html");
    
    //Control style used
    _context.setPropertyValue("xsltFile", designPath);
    
    //Output type used to choose how to transform
    _context.setPropertyValue("outFileExt", "pdf");
    // The output is always marked as pdf, whatever extension the file name carries.
    _context.setPropertyValue("applicableFileExt", "dbm");
    
    //Process dynamic properties
    processProperties(_context, properties);
    
    // Left empty on purpose: doPublish resolves the element from "model_element_uri" only when
    // this list is empty.
    ArrayList list = new ArrayList();
    DataModelPublishUIDelegate.doPublish(
          PublishMode.REPORT, list, _context,
          monitor);

    // The path returned has no extension: for folder "/out" and file "report.pdf" it is "/out" +
    // separator + "report".
    return getXMLFilepathFromOutputPath(outFolder, filename);
  }
  /**
   * Drops only the last extension: "a.b.pdf" becomes "a.b"; a name with no dot is kept as is.
   */
  private String getXMLFilepathFromOutputPath(String output_path, String output_file)
  {
    String xml_file = null;
    int index = output_file.lastIndexOf(".");
    if (-1 != index) {
      xml_file = output_file.substring(0, index);
    }else {
      xml_file = output_file;
    }
    return output_path+File.separator+xml_file;
  }
  
  /**
   * Process string properties.  Internal only for per-instance property processing that need not be part of the
   * broader publisher context.
   * @param context Publisher context to set values on
   * @param properties Dynamic properties to be set on context
   */
  private void processProperties(PublisherContext context, HashMap properties)
  {
    // A null or empty map leaves the context as it is.
    if (properties == null || properties.size() <= 0)
      return;

    Object temp = null;
    for (Iterator keys = properties.keySet().iterator(); keys.hasNext();) {
      String name = (String)keys.next();
      temp = properties.get(name);
      // Only String values are copied; values of other types are skipped without notice.
      if (temp instanceof String) {
        Object value = properties.get(name);
        context.setPropertyValue(name, value);
      }
    }
  }

  /*
   * Integrating client category ID for legacy classic reports.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#
   *             getIntegratingClientCategoryID()
   */
  @Override
  public String getIntegratingClientCategoryID()
  {
    return "datatools.models.classic.reports";
  }
  
  /**
   * The base classic client never enables generation; subclasses widen this per model type.
   */
  @Override
  public boolean isGenerateReportEnabled(Object selected){
	  boolean status = false;
	  return status;
  }

}
