package com.ibm.datatools.dsws.shared;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;

import java.io.CharArrayWriter;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 *
 *
 * This is a public utility class that formats the provided message Strings
 * against the corresponding replacement data.  Trace formatting methods
 * capture full sets of data.
 *
 */
public class LogMsgFormatter
{

// Resource bundle identifiers
public final static int MSG_RUNTIME = 1;
/**
 * These values select a bundle in resolveBundle. Any other value yields the missing-bundle text.
 */
public final static int MSG_SHARED = 2;
public final static int MSG_GENERATOR = 3;

// Resource bundle objects
private static volatile ResourceBundle _bndlRuntime = null;
private static volatile ResourceBundle _bndlShared = null;
private static volatile ResourceBundle _bndlGenerator = null;

// Sync object
private final static Object syncObject = new Object();


/**
 *
 * Returns the message associated with the message identity.
 *
 * @param bundle_id the message resource bundle identifier
 *
 * @param key the resource bundle key
 *
 * @return the message corresponding to the key
 *
 */
public static String log (int bundle_id, String key)
{
  String output = null;

  // The text is returned without MessageFormat processing, so braces and doubled quotes stay as
  // written. An unknown key throws MissingResourceException.
  ResourceBundle bundle = resolveBundle (bundle_id);
  if (bundle != null)
    output = bundle.getString (key);
  else
    {
      // A bundle that failed to load produces this placeholder text instead of an exception.
      output = "resource bundle missing!!!";
      System.err.println (output);
    }

  return output;
}

public static String log (int bundle_id, String key, Object subst)
{
  String output = null;

  ResourceBundle bundle = resolveBundle (bundle_id);
  if (bundle != null)
    {
      String message = bundle.getString (key);
      MessageFormat form = new MessageFormat (message);
      // The single value fills {0}. A caller whose argument is statically an Object[] gets the
      // array overload instead.
      output = form.format (new Object[] {subst});
    }
  else
    {
      output = "resource bundle missing!!!";
      System.err.println (output);
    }

  return output;
}


/**
 *
 * Returns the message associated with the ID and the specified substitution data.
 *
 * @param key the message key
 *
 * @param subst an Object array containing an Object item for each individual substitution parameter
 *
 * @return a message formatted with the corresponding ID and substitution parameters
 *
 */
public static String log (int bundle_id, String key, Object[] subst)
{
  String output = null;

  ResourceBundle bundle = resolveBundle (bundle_id);
  if (bundle != null)
    {
      String message = bundle.getString (key);
      MessageFormat form = new MessageFormat (message);
      // subst[i] fills {i}. A placeholder with no matching element is printed as "{n}".
      output = form.format (subst);
    }
  else
    {
      output = "resource bundle missing!!!";
      System.err.println (output);
    }
  
  return output;
}


/**
 *
 * Returns a formatted string for tracing before a method is entered.
 *
 * @param cls Class object for the object
 *
 * @param method method name String (optional);
 *
 * @return formatted message String
 *
 */
public static String traceEntry (Class cls, String method)
{
  String output = "-> " + createMessage (cls, method);
  return output;
}


/**
 *
 * Returns a formatted string for tracing before a method is entered.
 *
 * @param cls Class object for the object
 *
 * @param method method name String (optional);
 *
 * @param params trace data to be submitted to the message substitution parameters
 *
 * @return formatted message String
 *
 */
public static String traceEntry (Class cls, String method, Object params)
{
  String output = "-> " + createMessage (cls, method);

  // The data needs a starting placeholder
  String pattern = "{0}";
  // Example: "-> com.x.Foo\tbar\t" followed directly by the value's text, with no separator.
  output = output + MessageFormat.format (pattern, params);
  
  return output;
}


/**
 *
 * Returns a formatted string for tracing before a method is entered.
 *
 * @param cls Class object for the object
 *
 * @param method method name String (optional);
 *
 * @param params trace data to be submitted to the message substitution parameters
 *
 * @return formatted message String
 *
 */
public static String traceEntry (Class cls, String method, Object[] params)
{
  String output = "-> " + createMessage (cls, method);

  // The data needs to be explicitly defined
  StringBuffer pattern = new StringBuffer();
  if (params != null)
    for (int i=0; i < params.length; i++)
      {
        // Two params give the pattern " {0}  {1} ", so each value is padded by spaces. Null params
        // give an empty pattern and only the prefix.
        pattern.append (" {")
               .append (Integer.toString (i))
               .append ("} ");
      }
  output = output + MessageFormat.format (pattern.toString(), params);

  return output;
}


/**
 *
 * Returns a formatted string for tracing before a method is exited.
 *
 * @param cls Class object for the object
 *
 * @param method method name String (optional);
 *
 * @return formatted message String
 *
 */
public static String traceExit (Class cls, String method)
{
  String output = "<- " + createMessage (cls, method);
  return output;
}


/**
 *
 * Returns a formatted string for tracing before a method is exited.
 *
 * @param cls Class object for the object
 *
 * @param method method name String (optional);
 *
 * @param params Object containing corresponding data
 *
 * @return formatted message String
 *
 */
public static String traceExit (Class cls, String method, Object params)
{
  String output = "<- " + createMessage (cls, method);

  // The data needs a starting placeholder
  String pattern = "{0}";
  output = output + MessageFormat.format (pattern, params);

  return output;
}


/**
 *
 * Formats an individual message using the supplied Object.
 *
 * @param template the message template
 *
 * @param params Object containing the minimal substitution data
 *
 * @return formatted message String
 *
 */
public static String traceData (String template, Object params)
{
  // The template is a MessageFormat pattern, so a single apostrophe in it quotes text instead of
  // printing.
  String output = MessageFormat.format (template, params);
  return output;
}


/**
 *
 * Formats an individual message using the supplied Object array.
 *
 * @param template the message template
 *
 * @param params Object array containing the substitution parameter data
 *
 * @return formatted message String
 *
 */
public static String traceData (String template, Object[] params)
{
  String output = MessageFormat.format (template, params);
  return output;
}


/**
 * 
 * Returns a formatted trace string for the entry into a method and the current time.
 * 
 * @param cls Class object for the object calling the method
 * @param method name of the calling method
 * @param time the time in milliseconds of the method entry
 * 
 * @return formatted string containing the submitted data
 * 
 */
public static String performanceMethodEntry (Class cls, String method, long time)
{
  StringBuffer output = new StringBuffer();

  output.append ("-> ")
        .append (cls.getName())
        .append ('.')
        .append (method)
        .append (" - Ts(entry): ")
        .append (Long.toString (time));

  return output.toString();
}


/**
 * 
 * Returns a formatted trace string for the execution a method, the current time,
 * and the differenced between entry and exit times.
 * 
 * @param cls Class object for the object calling the method
 * @param method name of the calling method
 * @param entry_time the time in milliseconds of the method entry
 * @param exit_time the time in milliseconds of the method exit
 * 
 * @return formatted string containing the submitted data
 * 
 */
public static String performanceMethodExit (Class cls, String method, long entry_time, long exit_time)
{
  // Example: entry 1000 and exit 1250 give "... - Ts(exit): 1250 - T(diff): 250".
  StringBuffer output = new StringBuffer();

  output.append ("<- ")
        .append (cls.getName())
        .append ('.')
        .append (method)
        .append (" - Ts(exit): ")
        .append (Long.toString (exit_time))
        .append (" - T(diff): ")
        .append (Long.toString (exit_time - entry_time));

  return output.toString();
}


/**
 *
 * Returns the constucted prefix for all trace messages, made of the class
 * name and the method name.
 *
 * @param cls Class for the calling object
 *
 * @param method the method name
 *
 * @return formatted message
 *
 */
private static String createMessage (Class cls, String method)
{
  // A null class or method is simply left out. Each part present is followed by a tab, for example
  // "com.x.Foo\tbar\t".
  String output = "";

  // Add the class name
  if (cls != null)
    output = output + cls.getName() + "\t";

  // Add the method name
  if (method != null)
    output = output + method + "\t";

  return output;
}


/**
 *
 * Return a String representing the XML data for the Element.
 *
 * @param element the source DOM Element.
 *
 * @return a String representing the XML data for the Element
 *
 */
public static String getDomElementAsString (Element element)
{
  // A null element yields the four-character text "null" rather than a null reference.
  String xml_string = "null";

  if (element != null)
  {
    // Create a Transformer to serialize the document
    CharArrayWriter writer = new CharArrayWriter();

    try
      {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer trans = tf.newTransformer();
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        try
          {
            // This is an Apache-specific output key. Other transformers may reject it, and then
            // default indentation is used.
            trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount","2");
          }
        catch (IllegalArgumentException e)
          {
            // ignore the configuration of the indent amount
          }
        trans.transform (new DOMSource(element), new StreamResult (writer));
        trans = null;
      }
    catch (Exception e)
      {
        // The exception is ignored
        e.toString();
      }
    // If the transform failed, this holds whatever was written before the failure, which may be
    // nothing.
    xml_string = writer.toString();
    writer.close();
    writer = null;
  }

  return xml_string;
}


/**
 *
 * Returns a String representation of the Map entries.  Any entry containing an
 * Element, String, or String array will be formatted to accommodate representation.
 *
 * @param map_data Map of key value pairs of data to be formatted for output.
 *
 * @return String representation of the data.
 *
 */
public static String getMapAsString (Map map_data)
{
  // String buffer for holding trace string.
  StringBuffer msgdata = new StringBuffer();

  if (map_data == null)
      msgdata.append ("Map is null");
  else
    {
      // Iterate through the request map and submit the key value pairs.
      Set keys = map_data.keySet();

      // Iterator through the map to print the keys and values
      for (Iterator it = keys.iterator(); it.hasNext(); )
        {
          // Get the key then get the value
          String key = (String) it.next();
          // Keys must be Strings. Entries appear in the map's own iteration order.
          Object value = map_data.get (key);

          // Start the key value pair reporting block
          msgdata.append ("key: ").append (key).append ("\n");

          // If the data is an instance of Element serialize the XML
          if (value instanceof Element)
            {
              msgdata.append(getDomElementAsString ((Element)value)).append("\n");
            }
          
          // If the data is an instance of a String, print the string  
          else if (value instanceof String)
            {
              msgdata.append((String)value).append("\n");
            }
  
          // If the data is an instance of a String[], print each element
          // prefixed with its index
          else if (value instanceof String[])
            {
              String val[] = (String[]) value;
              for (int i=0; i < val.length; i++)
                msgdata.append("[").append(Integer.toString(i)).append("] ")
                       .append(val[i]).append("\n");
            }
  
          // If there are no conditions met, call value.toString()
          else
            {
              // Unlike the branches above, this branch adds no newline after the value.
              msgdata.append(String.valueOf(value));
            }
        }
    }

  return msgdata.toString();
}


/**
 * Loads each bundle on first use and caches it in its static field.
 */
private static ResourceBundle resolveBundle (int bundle_id)
{
  ResourceBundle bundle = null;

  switch (bundle_id)
    {
    case MSG_RUNTIME:
      if (_bndlRuntime == null)
        {
          // The outer test skips the lock once the bundle is loaded. The inner test stops a second
          // thread that also saw null from loading again. A failed load leaves the field null, so
          // the next call retries.
          synchronized (syncObject)
            {
              if (_bndlRuntime == null)
                {
                  try
                    {
                      _bndlRuntime = DSWSRuntimeMessages.getResourceBundle();
                    }
                  catch (Exception e)
                    {
                      System.err.println (e);
                    }
                }
            }
        }
      bundle = _bndlRuntime;
      break;

    case MSG_SHARED:
      if (_bndlShared == null)
        {
          synchronized (syncObject)
            {
              if (_bndlShared == null)
                {
                  try
                    {
                      _bndlShared = DSWSSharedMessages.getResourceBundle();
                    }
                  catch (Exception e)
                    {
                      System.err.println (e);
                    }
                }
            }
        }
      bundle = _bndlShared;
      break;

    case MSG_GENERATOR:
      if (_bndlGenerator == null)
        {
          synchronized (syncObject)
            {
              if (_bndlGenerator == null)
                {
                  try
                    {
                      _bndlGenerator = DSWSGeneratorMessages.getResourceBundle();
                    }
                  catch (Exception e)
                    {
                      System.err.println (e);
                    }
                }
            }
        }
      bundle = _bndlGenerator;
      break;
    }

  return bundle;
}
}
