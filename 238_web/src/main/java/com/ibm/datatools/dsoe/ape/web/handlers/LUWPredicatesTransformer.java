/*
 * Renders a plan node's predicate properties as one HTML table string. Top-level property sets in
 * the input are treated as groups. Each property set inside a group becomes a numbered section: a
 * header row titled by LUW_PREDICATE_TAB_TITLE, then a row holding the HTML that
 * PropertiesTransformer.generateHTML builds from its converted atomic properties. The numbering
 * runs across all groups, so two groups of two predicates give sections numbered 1 to 4. The
 * markup is returned wrapped in a String_JT.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LUWPredicatesTransformer extends AbstractTransformer implements ITransformer {

  public LUWPredicatesTransformer() {}
  /**
   * @param nodeConfigurationProvider
   * @param input
   * @param database
   * @param messageProfix
   * @param locale
   * @return
   */
  public IJSONable transform(final INodeConfigurationProvider nodeConfigurationProvider,
      final PodInfo input, final String database, final String messageProfix ,Locale locale) {
    List<AbstractProperty> props = input.getProperties();
    StringBuffer html = new StringBuffer();
    //output width as 98%
    html.append("<table cellspacing='5' cellpadding='5' border='0' width='98%'>");
    // With null or empty properties the output is only the opening and closing table tags.
    if (props != null && props.size() > 0) {
      int index = 0;
      for (AbstractProperty prop : props) {
        // Entries that are not property sets, at either level, are skipped and use up no number.
        if (prop instanceof PropertySet) {
          PropertySet predicateGroup = (PropertySet) prop;
          for (AbstractProperty g : predicateGroup.getElements()) {
            if (g instanceof PropertySet) {
              PropertySet p = (PropertySet) g;
              // The counter is incremented before use, so the first section is numbered 1.
              index++;
              PropertySet set = p;
              String[] tokens = new String[1];
              // The number is passed as the only insert of the localized title message.
              tokens[0] = index + "";
              String title = PropMessages.getMessage("LUW_PREDICATE_TAB_TITLE", tokens, locale);

              html.append(this.generatePredicateHTML(set, title, true, database, messageProfix,locale));

            }
          }
        }
      }
    }

    html.append("</table>");

    String_JT output = new String_JT();
    output.setValue(html.toString());
    return output;
  }

  /**
   * The outputTitle flag controls whether the header row is written; transform always passes true.
   */
  private String generatePredicateHTML(PropertySet model, String title, boolean outputTitle,
      String database, String messageProfix, Locale locale) {
    StringBuffer html = new StringBuffer();
    if (outputTitle) {
      html.append("<tr>");
      html.append("<td class='headerInline'>" + title + "</td>");
      html.append("</tr>");
    }
    html.append("<tr>");
    html.append("<td>");
    List<WProperty> props = new ArrayList<WProperty>();
    // A null model or one with no elements hands an empty list to generateHTML.
    if (model != null && model.getElements().size() > 0) {
      for (AbstractProperty prop : model.getElements()) {
        if (prop instanceof AtomicProperty) {
          AtomicProperty atomicProp = (AtomicProperty) prop;
          // The result of convert is cast to WProperty, and null results are dropped so they add
          // no row.
          WProperty p = (WProperty) this.convert(atomicProp, database, messageProfix, locale);
          if(p != null)
          	props.add(p);
        }
      }
    }
    html.append(PropertiesTransformer.generateHTML(props, locale,true));
    html.append("</td>");
    html.append("</tr>");
    return html.toString();
  }

}
