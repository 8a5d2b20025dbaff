/*
 * Renders an array of HTMLButton objects as one HTML block. buildHTMLButtons wraps each button's
 * own markup, in array order, in a div with id buttons, which the print CSS in
 * ReportTags.htmlHEAD1 hides. The array comes from the package-private constructor and must not be
 * null; an empty array yields an empty div.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class ActionButtons {
    
    private HTMLButton[] actionButtons = null;
    
    private static final String className = ActionButtons.class.getName();      
    
    ActionButtons (HTMLButton[] buttons)
    {
        if(Tracer.isEnabled()) Tracer.entry(29, className, "ActionButtons", "");
        actionButtons = buttons;
        if(Tracer.isEnabled()) Tracer.exit(29, className, "ActionButtons", "");
    }
    
    /**
     * 
     * Description: generate the buttons in HTML
     */
    public String buildHTMLButtons()
    {
      if (Tracer.isEnabled())
        Tracer.entry(29, className, "buildHTMLButtons", "");
      StringBuffer htmlstr = new StringBuffer();
      htmlstr.append("<br><div id=\"buttons\" name=\"buttons\">").append("\r\n");
      for (int i = 0; i < actionButtons.length; i++)
      {
        htmlstr.append(actionButtons[i].buildHtmlstr());
      }
      htmlstr.append("</div>").append("\r\n");
      if (Tracer.isEnabled())
        Tracer.exit(29, className, "buildHTMLButtons", "");
      return htmlstr.toString();
    }
}
