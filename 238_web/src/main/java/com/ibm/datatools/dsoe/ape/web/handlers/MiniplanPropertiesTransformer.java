/*
 * Renders a pod's properties as an HTML fragment wrapped in a String_JT. transform hands the pod's
 * property list to the list-level convert, which keeps only atomic properties and passes each to
 * the per-property convert. That method builds a message key from the database qualifier, the
 * message prefix and the property name, then localizes the name, tooltip and any message-key
 * value. The rows are then passed to PropertiesTransformer.generateHTML.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MiniplanPropertiesTransformer extends AbstractTransformer implements ITransformer {

    public IJSONable transform(INodeConfigurationProvider nodeConfigurationProvider, PodInfo input,
            String database, String messageProfix, Locale locale) {

        List<WProperty> props = convert(input.getProperties(), database, messageProfix,
                locale);
        String html = PropertiesTransformer.generateHTML(props, locale, true);

        String_JT output = new String_JT();
        output.setValue(html);
        return output;
    }

    /**
     * Returns a new list in input order; null or empty input gives an empty list, and properties
     * that are not AtomicProperty are dropped.
     */
    public static List<WProperty> convert(List<AbstractProperty> input, String database,
            String messageProfix, Locale locale) {
        List<WProperty> props = new ArrayList<WProperty>();
        if (input == null || input.size() <= 0) {
            return props;
        }
        for (AbstractProperty prop : input) {
            if (prop instanceof AtomicProperty) {
                AtomicProperty prop_ = (AtomicProperty) prop;
                WProperty p = convert(prop_, database, messageProfix, locale);
                if (p != null) {
                    props.add(p);
                }
            }
        }

        return props;
    }

    /**
     * Worked example: database "db2zos", prefix "TBSCAN", name "ROWS" gives "TBSCAN.ROWS" and then
     * "db2zos.TBSCAN.ROWS". A name that already starts with "db2zos" is used unchanged.
     */
    protected static WProperty convert(AtomicProperty prop, String database, String messagePrefix,
            Locale locale) {
        if (prop == null) {
            return null;
        }
        String key = prop.getName();
        String key_ = "";

        // message key is qualified as <database>.<messagePrefix>.<name> unless already qualified
        if (!Utility.isEmptyString(database) || !Utility.isEmptyString(messagePrefix)) {
            if (!key.startsWith(database)) {
                key_ = messagePrefix.trim() + "." + key.trim();
                if (!key_.startsWith(database)) {
                    key_ = database + "." + key_;
                }
            } else {
                key_ = key;
            }
        } else {
            key_ = key;
        }
        WProperty p = new WProperty();
        String name = "";
        // The qualified key is tried first and the bare name second. If neither is found,
        // getMessage is still called with the qualified key, so whatever it returns for an unknown
        // key becomes the name.
        if (PropMessages.isMessageAvailable(key_, locale)) {
            name = PropMessages.getMessage(key_, locale);
        } else if (PropMessages.isMessageAvailable(key, locale)) {
            name = PropMessages.getMessage(key, locale);
        } else {
            name = PropMessages.getMessage(key_, locale);
        }
        p.setName(name);
        // A value that starts with "%" is a message key and is localized; other values, including
        // null, are copied as they are.
        if (prop.getValue() != null && prop.getValue().startsWith("%")) {
            p.setValue(PropMessages.getMessage(prop.getValue(), locale));
        } else {
            p.setValue(prop.getValue());
        }
        p.setAlignment(prop.getAlignment());

        // The tooltip is always looked up under the qualified key, even when the name came from
        // the bare key.
        p.setTooltip(AttributeTooltipMessages.getMessage(key_, locale));
        p.setIndex(prop.getIndex());
        p.setGroup(prop.getGroup());
        return p;
    }

}
