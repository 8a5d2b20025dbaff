/*
 * Supplies the runtime's message keys. A static initializer sets each public String field to its
 * own field name, then loads the resource bundle whose base name matches the class. Callers hand a
 * field such as DSWS_RUNTIME_MSG104 to a formatter, so the field's value is the key looked up in
 * the bundle. Classes are resolved through loadClass and cached in the two package-private Class
 * fields. getResourceBundle returns the bundle, which is loaded once at class initialization.
 */
package com.ibm.datatools.dsws.rt;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

public final class DSWSRuntimeMessages
{
    /**
     * Private, so getFields never returns it, and the name check below skips it as well.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.rt.DSWSRuntimeMessages";

    /**
     * Stays null until the last step of the static initializer; if getBundle throws
     * MissingResourceException, class initialization fails.
     */
    public static ResourceBundle resourceBundle = null;

    static Class dswsRuntimeMessagesClass;
    static Class stringClass;

    // Each public String field is set to its own name, which serves as the message key.
    static 
    {
        // getFields returns only public fields: the message keys plus resourceBundle, which the
        // type check below drops.
        Field[] fields = (dswsRuntimeMessagesClass==null? dswsRuntimeMessagesClass = loadClass("com.ibm.datatools.dsws.rt.DSWSRuntimeMessages") : dswsRuntimeMessagesClass).getFields();
        try
        {
            for (int i = 0; i < fields.length; i++)
            {
                Field field = fields[i];
                // Exact type equality keeps only String fields, so after the loop a field such as
                // DSWS_RUNTIME_MSG005A holds "DSWS_RUNTIME_MSG005A".
                if (field.getType().equals(stringClass==null? stringClass = loadClass("java.lang.String") : stringClass))
                {
                    String str = field.getName();
                    if (!str.equals("BUNDLE_NAME"))
                        field.set(null, str);
                }
            }
        }
        catch (Exception ce)
        {
            // A reflection failure is printed and ends the loop, so later fields keep null, but
            // the bundle below is still loaded.
            System.err.println(ce.toString());
        }
        // Runs after the loop whether or not the loop succeeded.
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }

    public static ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }

    
    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError with the original as
     * cause, so the static initializer can call this without a checked handler, and a missing
     * class aborts class initialization.
     */
    static Class loadClass(String className)
    {
        Class c = null;
        try
        {
            c = Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            NoClassDefFoundError e = new NoClassDefFoundError();
            e.initCause(ex);
            throw e;
        }
        return c;
    }

    /**
     * Each field here holds its own name once the class is initialized; a new message needs a new
     * public static String field and a matching key in the bundle.
     */
    public static String DSWS_RUNTIME_MSG001;

    public static String DSWS_RUNTIME_MSG002;

    public static String DSWS_RUNTIME_MSG003;

    public static String DSWS_RUNTIME_MSG005;

    public static String DSWS_RUNTIME_MSG006;

    public static String DSWS_RUNTIME_MSG007;

    public static String DSWS_RUNTIME_MSG008;

    public static String DSWS_RUNTIME_MSG009;

    public static String DSWS_RUNTIME_MSG010;

    public static String DSWS_RUNTIME_MSG011;

    public static String DSWS_RUNTIME_MSG012;

    public static String DSWS_RUNTIME_MSG013;

    public static String DSWS_RUNTIME_MSG014;

    public static String DSWS_RUNTIME_MSG015;

    public static String DSWS_RUNTIME_MSG016;

    public static String DSWS_RUNTIME_MSG017;

    public static String DSWS_RUNTIME_MSG018;

    public static String DSWS_RUNTIME_MSG019;

    public static String DSWS_RUNTIME_MSG020;

    public static String DSWS_RUNTIME_MSG021;

    public static String DSWS_RUNTIME_MSG022;

    public static String DSWS_RUNTIME_MSG023;

    public static String DSWS_RUNTIME_MSG024;

    public static String DSWS_RUNTIME_MSG025;

    public static String DSWS_RUNTIME_MSG026;

    public static String DSWS_RUNTIME_MSG027;

    public static String DSWS_RUNTIME_MSG028;

    public static String DSWS_RUNTIME_MSG029;
    
    public static String DSWS_RUNTIME_MSG030;

    public static String DSWS_RUNTIME_MSG031;
    
    public static String DSWS_RUNTIME_MSG032;

    public static String DSWS_RUNTIME_MSG033;

    public static String DSWS_RUNTIME_MSG034;

    public static String DSWS_RUNTIME_MSG035;

    public static String DSWS_RUNTIME_MSG036;

    public static String DSWS_RUNTIME_MSG037;

    public static String DSWS_RUNTIME_MSG038;

    public static String DSWS_RUNTIME_MSG039;

    public static String DSWS_RUNTIME_MSG100;

    public static String DSWS_RUNTIME_MSG101;

    public static String DSWS_RUNTIME_MSG102;

    public static String DSWS_RUNTIME_MSG103;

    public static String DSWS_RUNTIME_MSG104;

    public static String DSWS_RUNTIME_MSG105;

    public static String DSWS_RUNTIME_MSG106;

    public static String DSWS_RUNTIME_MSG107;

    public static String DSWS_RUNTIME_MSG121;

    public static String DSWS_RUNTIME_MSG108;

    public static String DSWS_RUNTIME_MSG109;

    public static String DSWS_RUNTIME_MSG110;

    public static String DSWS_RUNTIME_MSG111;

    public static String DSWS_RUNTIME_MSG112;

    public static String DSWS_RUNTIME_MSG113;

    public static String DSWS_RUNTIME_MSG114;

    public static String DSWS_RUNTIME_MSG115;
    
    public static String DSWS_RUNTIME_MSG005A;
	
	public static String DSWS_RUNTIME_MSG029A;
	
	public static String DSWS_RUNTIME_MSG116;
	
	public static String DSWS_RUNTIME_MSG117;
	
	public static String DSWS_RUNTIME_MSG118;
	
	public static String DSWS_RUNTIME_MSG119;
	
	public static String DSWS_RUNTIME_MSG120;
}
