package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.swt.widgets.Composite;

/**
 * ParameterGUIFactory is a factory for parameter GUIs
 * that advertises an extension point for new parameter GUIs
 * 
 * 
 */
public class ParameterGUIFactory {
    
    /**
     *  Parameter GUI context - used by wizard when creating a new routine
     */
    public static final int FOR_WIZARD                                =  0;
    /**
     *  Parameter GUI context - used by properties view when editing an existing routine
     */
    public static final int FOR_PROPERTIES                            =  1;
    /**
     *  Parameter GUI context - used by to generate UDFs for returning columns from UDTFs sprocs
     */    
    public static final int FOR_RETURNCOLUMNS                         =  2;
    /**
     *  Parameter GUI context - used by to generate UDFs for returning columns unique to a workstation using a wizard dialog  
     */    
    public static final int FOR_WIZARDANDRETURNCOLUMNS                =  3;
    /**
     *  Parameter GUI context - used by import wizard to edit routines  
     */
    public static final int FOR_IMPORTWIZARD                                =  4;
    /**
     *  Parameter GUI context - used by the Generate WS UDF wizard  
     */
    public static final int FOR_WSUDFGEN                                    =  5;
    /**
    *  Parameter GUI context - used by the Generate mqweb UDF wizard  
    */
    public static final int FOR_MQUDFGEN                                    =  6;
    /**
     *  Parameter GUI context - used by the Generate mq sua UDF wizard  
     */
   public static final int FOR_MQUDFGEN_FIXED_LENGTH              =  7;
	
    /**
     * Singleton implemenation
     */
    protected static ParameterGUIFactory myself = null;

    /**
     * Use getInstance() to obtain the shared instance.
     * 
     */
    protected ParameterGUIFactory() {
        
    }

    /**
     * Instance of the factory that will persist
     * 
     * @return the instance to the ParameterGUIFactory
     */
    synchronized public static ParameterGUIFactory getInstance() {
        // Lazy creation under the class lock in the synchronized method, so threads share a single
        // instance.
        if (myself == null) {
            myself = new ParameterGUIFactory();
        }
        return myself;
    }  

    /**
     * Create the widget for the $style page of the input parameters
     * and set the database object information 
     * @param parent Parent parentElement for the parameter GUI
     * @param style Style of parameter = $style
     * @param aObj Either a Procedure or UserDefinedFunction
     * @param os operating system
     * @param lang String representing the language of the routine
     * @param mode the context the GUI is being used in (WIZARD/PROPERTIES/RETURNCOLS/etc)
     * @param params utility that contains the parameters
     * @param connectionInfo The connection information
     */
    public AParameterGUI createParameterGUI(Composite parent, int style, Object aObj,
            int os, String lang, int mode, RoutineParameterUtil params, ConnectionInfo connectionInfo) {
        // Throws NullPointerException if connectionInfo is null; it only forwards to the
        // profile-based overload.
        return createParameterGUI(parent, style, aObj, os, lang, mode, params, connectionInfo.getConnectionProfile());
    }
    
    /**
     * Create the widget for the $style page of the input parameters
     * and set the database object information 
     * @param parent Parent parentElement for the parameter GUI
     * @param style Style of parameter = $style
     * @param aObj Either a Procedure or UserDefinedFunction
     * @param os the operating system
     * @param lang String representing the language of the routine
     * @param mode the context the GUI is used in (WIZARD/PROPERTIES/RETURNCOLS/etc)
     * @param params utility that contains the parameters
     * @param profile the relevant connection profile
     */
    public AParameterGUI createParameterGUI(Composite parent, int style, Object aObj,
            int os, String lang, int mode, RoutineParameterUtil params, IConnectionProfile profile) {
        
        // Contributions to the extension point take precedence; the built-in classes below are
        // used only when no contribution matched or one failed to instantiate.
        AParameterGUI paramGUI = getRoutineParameterGUI(parent, style, aObj, lang, mode, profile, os, params);
        if(paramGUI == null){
            // Only a non-null params is replaced with a fresh utility for the profile's database
            // definition; a null params is passed through as null.
            if(params != null){
              DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
              params = new RoutineParameterUtil(dbDef, lang, ParameterUtil.getObjectType(aObj));
             }
            boolean isSP = false;
            boolean isUDF = false;
            if (aObj instanceof Procedure) {
                isSP = true;
             }
            else if(aObj instanceof UserDefinedFunction){
                isUDF = true;
            }
            //the order by these if statements is important
            if(mode == FOR_WSUDFGEN){
            	//we do nothing here as WS UDFs do not have parameter pages
            }
            else if (isSP && lang.toLowerCase().indexOf("SQL".toLowerCase()) != -1 && (mode == FOR_PROPERTIES || mode == FOR_IMPORTWIZARD)){
                paramGUI = new ParamGUISpPropSQL(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && (mode == FOR_PROPERTIES || mode == FOR_IMPORTWIZARD)){ //$NON-NLS-1$ //$NON-NLS-2$
                paramGUI = new ParamGUISpPropJava(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isUDF && lang.equalsIgnoreCase("SQL") && (mode == FOR_PROPERTIES || mode == FOR_IMPORTWIZARD)){ //$NON-NLS-1$ 
                paramGUI = new ParamGUIUdfPropSQL(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isUDF && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && (mode == FOR_PROPERTIES || mode == FOR_IMPORTWIZARD)){ //$NON-NLS-1$ //$NON-NLS-2$
                paramGUI = new ParamGUIUdfPropJava(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isSP && (lang.equalsIgnoreCase("Java") || lang.equalsIgnoreCase("COMPJAVA")) && mode == FOR_WIZARD){ //$NON-NLS-1$ //$NON-NLS-2$
                paramGUI = new ParamGUISPWizardJava(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isSP && lang.toLowerCase().indexOf("SQL".toLowerCase()) != -1){ //$NON-NLS-1$ //$NON-NLS-1$
                paramGUI = new ParamGUISpSQL(parent, style, aObj, os, lang, mode, params, profile);
            }
            else if(isUDF && lang.equalsIgnoreCase("Java") && mode == FOR_WIZARD){ //$NON-NLS-1$
                paramGUI = new ParamGUIUdfWizardJava(parent, style, aObj, os, lang, mode, params, profile);
            }else if(isUDF && lang.equalsIgnoreCase("SQL") && mode == FOR_WIZARD){ //$NON-NLS-1$
                paramGUI = new ParamGUIUdfSQL(parent, style, aObj, os, lang, mode, params, profile);
            }else if((isUDF && (lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("OLEDB")) || mode == FOR_RETURNCOLUMNS || mode == FOR_WIZARDANDRETURNCOLUMNS || mode == FOR_MQUDFGEN)){ //$NON-NLS-1$
                paramGUI = new ParamGUIUdfSQL(parent, style, aObj, os, lang, mode, params, profile);
            } 
        }
        return paramGUI;
    }
      
        
    /**
     * Get the parameter GUI
     * @param parent Parent parentElement for the parameter GUI
     * @param style Style of parameter = $style
     * @param aObj Either a Procedure or UserDefinedFunction
     * @param language String representing the language of the routine
     * @param mode the context the GUI is used in
     * @param profile the relevant connection profile
     * @param os the operating system
     * @param params utility that provides parameter info
     */
    protected AParameterGUI getRoutineParameterGUI(Composite parent, int style, Object aObj, String language, int mode, IConnectionProfile profile, int os, RoutineParameterUtil params) {
        AParameterGUI gui = null;
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        // getDatabaseDefinition must return non-null for the profile, or this line throws.
        String vendor = dbDef.getProduct();
        DB2Version version = DB2Version.getSharedInstance(dbDef);
        int objectType = ParameterUtil.getObjectType(aObj, dbDef, language);
        IConfigurationElement element = getAParameterGUI(vendor, version, language, objectType, mode);
        if (element != null) {
            try {
                // The GUI must be fully configured here: parent, object, language, style and mode
                // are set before updateParms, and the profile is set last.
                gui = (AParameterGUI)element.createExecutableExtension("class"); //$NON-NLS-1$
                gui.setParent(parent);
                gui.setObject(aObj);
                gui.setLanguage(language);
                gui.setStyle(style);
                gui.setMode(mode);
                gui.updateParms(aObj, os, language, params);
                gui.setConnectionProfile(profile);
            } catch (CoreException e) {
                RoutinesCorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR, RoutinesCorePlugin.getDefault().getBundle().getSymbolicName(), RoutinesMessages.CANNOT_INSTANTIATE_APARAMETERGUI, e));
                // A contribution that fails to load is logged and treated as having no match, so
                // the caller falls back to the built-in GUIs.
                return null;
            }
        }
        return gui;
    }
    
    /*
     * Tells whether to match against for_parameters based on the mode.
     * @param element - configuration element for a routine parameter GUI
     * @param mode - current mode for the Parameter GUI
     */
    public boolean matchesMode(IConfigurationElement element, int mode) {
         String val = element.getAttribute("for_anymode"); //$NON-NLS-1$
         
         // Per-mode attributes are consulted only when for_anymode is absent or "false". Any other
         // value, even one that is not "true", leaves val as that value, and the check below then
         // fails unless it equals "true".
         if ((val == null) || (val.equalsIgnoreCase("false"))) { //$NON-NLS-1$
              
        	 switch ( mode ) {
 	 	 
        	 case ParameterGUIFactory.FOR_WIZARD:
        		 val = element.getAttribute("for_wizard"); //$NON-NLS-1$
        		 break;
        		 
        	 case ParameterGUIFactory.FOR_PROPERTIES:    
        		 val = element.getAttribute("for_properties"); //$NON-NLS-1$   	 
        		 break;
            	
        	 case ParameterGUIFactory.FOR_RETURNCOLUMNS:
        		 val = element.getAttribute("for_returncolumns"); //$NON-NLS-1$
        		 break;
        		 
        	 case ParameterGUIFactory.FOR_WIZARDANDRETURNCOLUMNS:
        		 val = element.getAttribute("for_wizardandreturncolumns"); //$NON-NLS-1$
        		 break;
        	 case ParameterGUIFactory.FOR_IMPORTWIZARD:
        		 val = element.getAttribute("for_importwizard"); //$NON-NLS-1$
        		 break;
        	 case ParameterGUIFactory.FOR_WSUDFGEN:
        		 val = element.getAttribute("for_wsudfgen"); //$NON-NLS-1$
        		 break;
        	 case ParameterGUIFactory.FOR_MQUDFGEN:
        		 val = element.getAttribute("for_mqudfgen"); //$NON-NLS-1$
        		 break;
        	 case ParameterGUIFactory.FOR_MQUDFGEN_FIXED_LENGTH:
        		 val = element.getAttribute("for_mqudfgen_fixed_length"); //$NON-NLS-1$
        		 break;
        	 }
         }

         // A negative mode matches every element; an unknown non-negative mode keeps val from
         // for_anymode and so usually fails.
         if ( (mode < 0) || ((val != null) && (val.equalsIgnoreCase("true"))) ) { //$NON-NLS-1$
             return true;
         }
        
         return false;
    }
    
    /**
     * Get the elements defined in the extension point for 
     * @param vendor - name of the database vendor
     * @param version - version information about the database vendor
     * @param language - programming language of the routine
     * @param mode - (WIZARD/ RETURNCOLUMNS/PROPERTIES/etc)
     */
    public IConfigurationElement getAParameterGUI(String vendor, DB2Version version, String language, int objectType, int mode) {
        IConfigurationElement element = null;
        if (Platform.getExtensionRegistry() != null) {
            IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.routineParameterGUI"); //$NON-NLS-1$
            String objectName = ParameterUtil.getObjectName(objectType);

            // First match in registry order wins; the loop stops as soon as element is set, so
            // contribution order decides between overlapping entries.
            for (int i=0; i<elements.length && element==null; i++) {
                String langAttr = elements[i].getAttribute("language"); //$NON-NLS-1$
                String objectAttr = elements[i].getAttribute("object_type");  //$NON-NLS-1$
                String vendorAttr = elements[i].getAttribute("vendor"); //$NON-NLS-1$
                String versionAttr = elements[i].getAttribute("version"); //$NON-NLS-1$                

                // Elements that declare a language must match it. Elements without a language, or
                // calls with a null language, fall to the branches below, which ignore language.
                if ((language != null) && (langAttr != null) ) {
                    if (language.equalsIgnoreCase(langAttr)) {
                        // When the object type is known, an element must name that same
                        // object_type. When it is unknown, only elements without object_type are
                        // considered.
                        if ((objectType > -1) && (objectName != null)) {
                            if ((objectAttr != null) && (objectName.equalsIgnoreCase(objectAttr))) {
                                if (vendorAttr != null) {
                                    if (vendor.equalsIgnoreCase(vendorAttr)) {
                                        if (versionAttr != null) {
                                            // The version attribute is read as at least three
                                            // parts; av[0..2] are a minimum, so for example
                                            // "9.7.0" matches a server at 9.7 or later.
                                            int[] av = DB2Version.getVersionArray(versionAttr);
                                            if (version.isAtLeast(av[0], av[1],av[2])) {
                                                if ( matchesMode(elements[i], mode )){
                                                    element = elements[i];
                                                }
                                                
                                            }
                                        }
                                        else if ( matchesMode(elements[i], mode )){ 
                                             element = elements[i];
                                        }
                                    }
                                }
                                else if ( matchesMode(elements[i], mode )){ 
                                     element = elements[i];
                                }
                            }
                        }
                        else if (objectAttr == null) {
                            if (vendorAttr != null) {
                                if (vendor.equalsIgnoreCase(vendorAttr)) {
                                    if (versionAttr != null) {
                                        int[] av = DB2Version.getVersionArray(versionAttr);
                                        if (version.isAtLeast(av[0], av[1], av[2])) {
                                            if ( matchesMode(elements[i], mode )){ 
                                                element = elements[i];
                                           }
                                        }
                                    }
                                    else if ( matchesMode(elements[i], mode )){ 
                                         element = elements[i];
                                    }
                                }
                            }
                            else if ( matchesMode(elements[i], mode )){ 

                                    element = elements[i];
                            }
                        }
                    }
                }
                else if (objectType > -1) {
                    // Language is not compared here: elements that declare no language are matched
                    // on object type, vendor and version.
                    if ((objectAttr != null) && (objectName.equalsIgnoreCase(objectAttr)) ) {
                        if (vendorAttr != null) {
                            if (vendor.equalsIgnoreCase(vendorAttr)) {
                                if (versionAttr != null) {
                                    int[] av = DB2Version.getVersionArray(versionAttr);
                                    if (version.isAtLeast(av[0], av[1], av[2])) {
                                        if ( matchesMode(elements[i], mode )){ 
                                             element = elements[i];
                                        }
                                    }
                                }
                                else if ( matchesMode(elements[i], mode )){ 
                                    element = elements[i];
                                }
                            }
                        }
                        else if ( matchesMode(elements[i], mode )){ 
                            element = elements[i];
                        }
                    }
                }
                else if (objectAttr == null) {
                    if (vendorAttr != null) {
                        if (vendor.equalsIgnoreCase(vendorAttr)) {
                            if (versionAttr != null) {
                                int[] av = DB2Version.getVersionArray(versionAttr);
                                if (version.isAtLeast(av[0], av[1], av[2])) {
                                    if ( matchesMode(elements[i], mode )){ 
                                        element = elements[i];
                                   }
                                }
                            }
                            else if ( matchesMode(elements[i], mode )){ 
                                element = elements[i];
                            }
                        }
                    }
                    else if ( matchesMode(elements[i], mode )){ 
                        element = elements[i];
                    }
                }
            }
        }
        return element;
    }
}
