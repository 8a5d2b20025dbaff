/*
 * A standalone program that generates the predefined stored procedure trace profiles file. Each
 * profile is an MSpTraceConfig holding one component per given name, all set to the same trace
 * level. The profile is serialized to XML and stored as a property keyed by the profile name. The
 * file name comes from SpTraceMgr.SP_TRACE_PROFILE_FILE, which SpTraceMgr also loads as a class
 * resource, so the generated file must be placed beside that class to be picked up. The properties
 * are printed to standard output and also written to the working directory.
 */
package com.ibm.datatools.aqt.dbsupport.trace;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceLevel;
import com.ibm.datatools.aqt.isaomodel2.util.MyIsaoModelUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;

public class SpTraceProfileCreator {
  private static final String COPYRIGHT = 
  "*************************************************************\n" + //$NON-NLS-1$
  "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
  "5697-DAB\n" + //$NON-NLS-1$
  "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
  "Contract with Example Corporation\n" + //$NON-NLS-1$
  "*************************************************************"; //$NON-NLS-1$
  /**
   * Generates the predefined trace profiles and writes them to the current directory.
   */
  public static void main(String[] args) {
    Properties properties = new Properties();
    
    // SpTraceMgr reads this key as the default profile name and removes it before parsing the
    // remaining entries as profiles, so its value is a plain name, not XML.
    properties.setProperty(SpTraceMgr.DEFAULT_PROFILE_PROP, "OFF"); //$NON-NLS-1$
    add(
        properties,
        "SPDEBUG", MSpTraceLevel.DEBUG, new String[] {"PROCEDURE","DRDA","SERVICES"});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
    add(
        properties,
        "SPERROR", MSpTraceLevel.ERROR, new String[] {"PROCEDURE","DRDA","SERVICES"});   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
    add(
        properties,
        "SPINFO", MSpTraceLevel.INFO, new String[] {"PROCEDURE","DRDA","SERVICES","PROFILING"});   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$//$NON-NLS-5$
    // This is the profile SpTraceMgr.getOffProfile looks up by name. It lists all six components
    // at level OFF.
    add(
        properties,
        "OFF", MSpTraceLevel.OFF, new String[] {"DRDA","SERVICES","PROFILING","CONVERTER","TRACE","PROCEDURE"});   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$
    // This profile covers a single component, so all other components are left out of the config.
    add(
        properties,
        "SPPROFILING", MSpTraceLevel.INFO, new String[] {"PROFILING"}); //$NON-NLS-1$//$NON-NLS-2$
    add(
        properties,
        "SPALL", MSpTraceLevel.TRACE, new String[] {"DRDA","SERVICES","PROFILING","CONVERTER","TRACE","PROCEDURE"});   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$
    add(
        properties,
        "SPTRACE", MSpTraceLevel.TRACE, new String[] {"PROCEDURE","DRDA","SERVICES"});   //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$

    try {
      // "." resolves against the JVM's working directory, so the output lands wherever the program
      // is launched.
      File out = new File(".");  //$NON-NLS-1$
      File file = new File(out, SpTraceMgr.SP_TRACE_PROFILE_FILE);
      FileOutputStream point;
      point = new FileOutputStream(file, false);
      // Each store call formats its own timestamp, so the two headers can differ slightly.
      properties.store(System.out, "Generated at: "+DateFormat.getDateTimeInstance().format(new Date())); //$NON-NLS-1$
      properties.store(point, "Generated at: "+DateFormat.getDateTimeInstance().format(new Date())); //$NON-NLS-1$
      point.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }
  
  /**
   * Sets the property for the given name, replacing any earlier value for it. Components are added
   * in array order.
   */
  private static void add(Properties properties, String name, MSpTraceLevel level, String[] comp) {
    IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
    MSpTraceConfig config = factory.createMSpTraceConfig();
    for (String compName : comp) {
      MSpTraceComponent component = factory.createMSpTraceComponent();
      component.setLevel(level);
      component.setName(compName);
      config.getComponent().add(component);
    }
    properties.setProperty(name, MyIsaoModelUtils.convertModelToXml2(config, null));
  }

}
