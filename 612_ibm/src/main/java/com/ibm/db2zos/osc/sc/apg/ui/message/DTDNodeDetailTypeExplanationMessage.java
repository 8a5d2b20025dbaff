package com.ibm.db2zos.osc.sc.apg.ui.message;

import com.ibm.db2zos.osc.sc.apg.ui.exception.ResourceReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message lookups backed by the single NodeDetailTypeExplain bundle. getMessage returns the
 * requested id when this bundle cannot be found.
 */
public class DTDNodeDetailTypeExplanationMessage extends AbstractMessage {

  /**
   * Load and return the ResourceBundle for node detail type explanation messages
   * 
   * @return the List of ResourceBundle objects for type safe
   * @throws ResourceReaderException
   */
  protected synchronized List loadResourceBundle(Locale locale) throws ResourceReaderException {
    ResourceBundle bundle = null;
    try {
      // A missing bundle becomes a ResourceReaderException carrying message id 07010101.
      bundle = ResourceBundle.getBundle("com.ibm.db2zos.osc.sc.apg.ui.message.NodeDetailTypeExplain", locale);
      List bundles = new ArrayList();
      bundles.add(bundle);
      return bundles;
    } catch (MissingResourceException mre) {
      OSCMessage oscm = new OSCMessage("07010101");
      throw new ResourceReaderException(mre, oscm);
    }
  }
}
