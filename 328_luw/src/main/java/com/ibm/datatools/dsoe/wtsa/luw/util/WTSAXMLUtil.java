/*
 * Converts between Java values and XML attribute text: the getAttributeXML and getCollectionXML
 * methods build markup fragments as plain strings, and the read methods parse attributes back from
 * DOM nodes. getAttributeXML(Object, String) escapes values through replaceSpecialCharacters and
 * leaves out attributes whose value is null or empty. When an attribute is absent, DOM
 * getAttribute returns the empty string, which the read methods map to 0, false or null. Statement
 * IDs are stored as one '#'-joined attribute named IDs or IUDIDs, written by the two boolean
 * getAttributeXML overloads and split again by readIDsAttribute and readIUDIDsAttribute. Every
 * member is static.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *         This class is responsible for saving/loading xml attribute values.
 */
public class WTSAXMLUtil

{
    /**
     * Marker returned by replaceSpecialCharacters for a null input; no read method here turns it
     * back into null.
     */
    public static final String NULL_IN_XML = "NULL";

    /**
     * The five raw characters below pair one-to-one with the five XML entity replacements that
     * follow them.
     */
    public static final String SPECIAL_CHAR_LESS_THAN = "<";

    public static final String SPECIAL_CHAR_GREATER_THAN = ">";

    public static final String SPECIAL_CHAR_SINGLE_QUOTES = "'";

    public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\"";

    public static final String SPECIAL_CHAR_SINGLE_AND = "&";

    public static final String XML_REPLACE_LESS_THAN = "&lt;";

    public static final String XML_REPLACE_GREATER_THAN = "&gt;";

    public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;";

    public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;";

    public static final String XML_REPLACE_SINGLE_AND = "&amp;";

    /**
     * Passed with each method name to the trace and log calls so that logged exceptions identify
     * this class.
     */
    private static final String CLASS_NAME = WTSAXMLUtil.class.getName();

    /**
     * Replace &, <, >, ' and " with xml correct expression.
     * 
     * @param originalText
     */
    public static String replaceSpecialCharacters(String originalText)
    {
        // null text is written as NULL_IN_XML
        if (originalText == null)
            return NULL_IN_XML;

        // Strings are immutable, so each replaceAll returns a new string and the caller's text is
        // left unchanged. For example, a<"b"> becomes a&lt;&quot;b&quot;&gt;.
        String rewriteText = originalText;
        // Ampersands must be escaped first. If this step came after the others, the "&" inside
        // "&lt;" and the other replacements would be escaped again, so "<" would become
        // "&amp;lt;". None of the five characters is a regex metacharacter, so replaceAll matches
        // each one literally.
        rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_AND, XML_REPLACE_SINGLE_AND);
        rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_LESS_THAN, XML_REPLACE_LESS_THAN);
        rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_GREATER_THAN, XML_REPLACE_GREATER_THAN);
        rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_QUOTES, XML_REPLACE_SINGLE_QUOTES);
        rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_DOUBLE_QUOTES, XML_REPLACE_DOUBLE_QUOTES);
        return rewriteText;
    }

    /**
     * Read String value from XML. Returns null if the node is not an element.
     * 
     * @param node
     * @param tag
     */
    public static String readStringAttribute(Node node, String tag)
    {
        String str = null;
        // A non-Element node, including null, fails instanceof, so callers receive null rather
        // than a ClassCastException.
        if (node instanceof Element)
        {
            str = ((Element) node).getAttribute(tag);
        }
        return str;
    }

    /**
     * Read double value from XML. ""-> 0; an invalid number throws an exception.
     * 
     * @param ele
     * @param tag
     * @throws OSCIOException
     */
    public static double readDoubleAttribute(Element ele, String tag) throws OSCIOException
    {

        // DOM returns "" for a missing attribute, so the length check below treats a missing
        // attribute and an empty value alike. The null check only guards implementations that
        // return null.
        String str = ele.getAttribute(tag);
        double ret = 0;

        if (str == null || str.length() == 0)
        {
            return ret;
        }
        else
        {
            try
            {
                // parseDouble ignores leading and trailing whitespace and accepts forms such as
                // "1e3", "NaN" and "Infinity".
                ret = Double.parseDouble(str);
                return ret;
            }
            catch (NumberFormatException e)
            {
                // The message tokens carry the element's node name, not the attribute tag that
                // failed to parse.
                String[] tokens = { "Root", ele.getNodeName() };
                OSCMessage msg = new OSCMessage("", tokens);
                throw new OSCIOException(null, msg);
            }
        }
    }

    /**
     * Read double value from XML. "" -> null; sth . ->value; NumberFormatException -> null;
     * 
     * @param ele
     * @param tag
     */
    public static Double readDoubleObjectAttribute(Element ele, String tag) throws OSCIOException
    {
        // Used only to label the trace and log entries when parsing fails.
        final String METHOD_NAME = "readDoubleObjectAttribute";

        String str = ele.getAttribute(tag);
        if (str == null || str.length() == 0)
        {
            return null;
        }
        else
        {
            try
            {
                double ret = Double.parseDouble(str);
                return ret;
            }
            catch (NumberFormatException nfe)
            {
                // Parse failures are absorbed here. When tracing is enabled the exception is both
                // traced and logged; when only logging is enabled it is logged once.
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                            "Error: Cannot covert String to Double successfully.");
                }

                if (WTSATraceLogger.isLogEnabled() || WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.logException(nfe, CLASS_NAME, METHOD_NAME,
                            "Error: Cannot covert String to Double successfully.");

                }

                // Callers cannot tell an unparsable value from an absent one, because both give
                // null.
                return null;
            }
        }
    }

    /**
     * Read long value from XML. "" -> null; NumberFormatException -> null.
     */
    public static Long readLongObjectAttribute(Element ele, String tag) throws OSCIOException
    {
        final String METHOD_NAME = "readLongObjectAttribute";

        String str = ele.getAttribute(tag);
        if (str == null || str.length() == 0)
        {
            return null;
        }
        else
        {
            try
            {
                // The rules match readDoubleObjectAttribute, but Long.parseLong does not trim
                // whitespace, so " 5" fails and yields null.
                long ret = Long.parseLong(str);
                return ret;
            }
            catch (NumberFormatException nfe)
            {
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                            "Error: Cannot covert String to Long successfully.");
                }

                if (WTSATraceLogger.isLogEnabled() || WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.logException(nfe, CLASS_NAME, METHOD_NAME,
                            "Error: Cannot covert String to Long successfully.");

                }

                return null;
            }
        }
    }

    /**
     * Read int value from XML. ""-> 0; an invalid number throws an exception.
     * 
     * @param ele
     * @param tag
     * @throws OSCIOException
     */
    public static int readIntAttribute(Element ele, String tag) throws OSCIOException
    {

        String str = ele.getAttribute(tag);
        int ret = 0;

        if (str == null || str.length() == 0)
        {
            return ret;
        }
        else
        {
            try
            {
                // parseInt accepts only an optional sign and decimal digits within int range.
                // "2.5", " 7" or "3000000000" take the catch branch and throw OSCIOException.
                ret = Integer.parseInt(str);
                return ret;
            }
            catch (NumberFormatException e)
            {
                String[] tokens = { "Root", ele.getNodeName() };
                OSCMessage msg = new OSCMessage("", tokens);
                throw new OSCIOException(null, msg);
            }
        }
    }

    /**
     * Read long value from XML. Read ""-> 0; an invalid number throws an exception.
     * 
     */
    public static long readLongAttribute(Element ele, String tag) throws OSCIOException
    {
        String str = ele.getAttribute(tag);

        long ret = 0;

        if (str == null || str.length() == 0)
        {
            return ret;
        }
        else
        {
            try
            {
                // Same as readIntAttribute, but with long range, so "3000000000" parses here.
                ret = Long.parseLong(str);
                return ret;
            }
            catch (NumberFormatException e)
            {
                String[] tokens = { "Root", ele.getNodeName() };
                OSCMessage msg = new OSCMessage("", tokens);
                throw new OSCIOException(null, msg);
            }
        }

    }

    /**
     * Reads a boolean attribute. Only "true" or "false", in any letter case, is parsed. A missing,
     * empty or other value such as "yes" or "1" gives false, and no exception is thrown.
     */
    public static boolean readBooleanAttribute(Element ele, String tag)
    {
        String str = ele.getAttribute(tag);

        boolean ret;

        // equalsIgnoreCase returns false for a null argument, so a null attribute value falls to
        // the else branch.
        if (Boolean.TRUE.toString().equalsIgnoreCase(str)
                || Boolean.FALSE.toString().equalsIgnoreCase(str))
        {
            ret = Boolean.valueOf(str).booleanValue();
        }
        else
            ret = false;

        return ret;
    }

    /**
     * Read timestamp value from XML. "" or an invalid value -> null.
     */
    public static Timestamp readTimestampAttribute(Element ele, String tag)
    {
        String str = ele.getAttribute(tag);
        Timestamp ret;

        if (str == null || str.length() == 0)
        {
            return null;
        }
        else
        {
            try
            {
                // Timestamp.valueOf expects the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...]. A
                // date-only value such as "2000-01-01" does not match, and the catch below turns
                // it into null.
                ret = Timestamp.valueOf(str);
                return ret;
            }
            catch (Throwable e)
            {
                return null;
            }
        }
    }

    /**
     * Get XML attribute from any object.
     * 
     * @param attribute
     * @param tag
     */
    public static String getAttributeXML(Object attribute, String tag)
    {
        // A null or empty value yields "", so no attribute is written. The reader then sees "" and
        // applies its own default of 0, false or null.
        if (attribute == null)
            return "";

        // Any object is written through toString(). For example, the Integer 5 with tag "cost"
        // becomes cost = "5" followed by a space, so consecutive calls can be concatenated inside
        // one start tag.
        String str = attribute.toString();

        if (str.length() == 0)
            return "";

        StringBuffer xml = new StringBuffer();
        xml.append(tag);
        xml.append(" = \"");

        xml.append(replaceSpecialCharacters(str));
        xml.append("\" ");
        return xml.toString();
    }

    /**
     * Produce object list(collection) string: <tag> obj1 \r\n objn </tag>
     * 
     * @param ixlist
     * @param tag
     */
    public static String getCollectionXML(Collection<?> ixlist, String tag)
    {
        StringBuffer xml = new StringBuffer();
        // A null or empty collection produces "", not an empty element.
        if (ixlist != null && ixlist.size() > 0)
        {
            xml.append("<");
            xml.append(tag);
            xml.append(">");
            xml.append("\r\n");

            for (Object s : ixlist)
            {
                // Each element's toString() is inserted as is, without replaceSpecialCharacters,
                // so elements are expected to supply markup already. Each element is followed by a
                // CRLF line break.
                xml.append(s.toString());
                xml.append("\r\n");
            }
            xml.append("</");
            xml.append(tag);
            xml.append(">");
            xml.append("\r\n");
        }
        return xml.toString();
    }

    /**
     * Get xml string for statementIDs.
     * 
     * @param ids
     * @param iud
     */
    public static String getAttributeXML(Collection<Integer> ids, boolean iud)
    {
        // Only null is skipped. An empty collection still writes IDs = "" so that the attribute is
        // present with no IDs.
        if (ids == null)
            return "";

        StringBuffer xml = new StringBuffer();
        if (iud)
            xml.append("IUDIDs = \"");
        else
            xml.append("IDs = \"");

        for (Integer s : ids)
        {
            // Each ID is followed by '#', so {3, 7} becomes IDs = "3#7#". The trailing separator
            // is harmless because String.split drops trailing empty strings.
            xml.append(s + "#");
        }
        xml.append("\" ");
        return xml.toString();
    }

    /**
     * Array form of the previous overload, producing the same text. For example, {1, 2} with iud
     * true gives IUDIDs = "1#2#".
     */
    public static String getAttributeXML(int[] ids, boolean iud)
    {
        if (ids == null)
            return "";

        StringBuffer xml = new StringBuffer();
        if (iud)
            xml.append("IUDIDs = \"");
        else
            xml.append("IDs = \"");

        for (int s : ids)
        {
            xml.append(s + "#");
        }
        xml.append("\" ");
        return xml.toString();
    }

    /**
     * Load statmentids from xml string.
     * 
     * @param ele
     */
    public static Collection<Integer> readIDsAttribute(Node ele)
    {
        // Reads the attribute written by the IDs form of getAttributeXML. A missing attribute, an
        // empty value or a non-Element node all give an empty list, never null.
        String value = readStringAttribute(ele, "IDs");
        LinkedList<Integer> ret = new LinkedList<Integer>();
        if (value != null && value.length() > 0)
        {
            // "3#7#" splits into ["3", "7"]. Integer.valueOf throws NumberFormatException,
            // uncaught here, for any token that is not an integer, including the empty token
            // between "##".
            String[] sidArray = value.split("#");
            for (String s : sidArray)
            {
                ret.add(Integer.valueOf(s));
            }
            return ret;
        }
        else
            return ret;
    }

    public static Collection<Integer> readIUDIDsAttribute(Node ele)
    {
        // Mirrors readIDsAttribute, but reads the IUDIDs attribute written when iud is true.
        String value = readStringAttribute(ele, "IUDIDs");
        LinkedList<Integer> ret = new LinkedList<Integer>();
        if (value != null && value.length() > 0)
        {
            String[] sidArray = value.split("#");
            for (String s : sidArray)
            {
                ret.add(Integer.valueOf(s));
            }
            return ret;
        }
        else
            return ret;
    }

}
