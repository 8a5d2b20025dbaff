/*
 * Filters plan nodes to those labelled exactly "MSJOIN" and returns their identifiers in list
 * order.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4SMJ implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      // The label must be non-null, since equals is called on it.
      if (node.getNameLabel().equals("MSJOIN"))
        key_values.add(node.getIdentifier());
    }
    return key_values;
  }
}
