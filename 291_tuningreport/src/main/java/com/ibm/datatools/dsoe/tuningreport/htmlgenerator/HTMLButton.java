/*
 * Renders one HTML input element as a string for the report. The constructors store the type,
 * name, value and onclick text, and buildHtmlstr joins them into a single tag. When the platform
 * is "ieonly", the tag is wrapped in an Internet Explorer conditional comment, so other browsers
 * read it as a comment and show nothing.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class HTMLButton
{
    private String type;
    private String name;
    private String value;
    private String onclick;
    /**
     * Only the exact value "ieonly" changes the output; the four-argument constructor sets it to
     * null, which gives the plain tag.
     */
    private String platform;

    private static final String className = HTMLButton.class.getName();

    public HTMLButton(String type, String name, String value, String onclick)
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className, "HTMLButton", "button type = "
            + type + "; button name = " + name + "; value=" + value + "; onclick=" + onclick);

        this.type = type;
        this.name = name;
        this.value = value;
        this.onclick = onclick;
        this.platform = null;

        if (Tracer.isEnabled()) Tracer.exit(29, className, "HTMLButton", "");
    }

    public HTMLButton(String type, String name, String value, String onclick, String platform)
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className, "HTMLButton", "button type = "
            + type + "; button name = " + name + "; value=" + value + "; onclick=" + onclick);

        this.type = type;
        this.name = name;
        this.value = value;
        this.onclick = onclick;
        this.platform = platform;

        if (Tracer.isEnabled()) Tracer.exit(29, className, "HTMLButton", "");
    }

    public String buildHtmlstr()
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className, "buildHtmlstr", "");

        String html = "";
        if ("ieonly".equals(this.platform))
            html = "<!--[if IE]>";
        // The tag always carries readonly and a bold style and ends with CRLF; a null field is
        // printed as the text null by string concatenation.
        html += "<input type=\"" + this.type + "\" name=\"" + this.name + "\" value=\"" + this.value
            + "\" onclick=\"" + this.onclick + "\" readonly style=\"font-weight: bold\">\r\n";
        if ("ieonly".equals(this.platform))
            html += "<![endif]-->";

        if (Tracer.isEnabled()) Tracer.exit(29, className, "buildHtmlstr", "");

        return html;
    }

}
