/*
 * Scans the node list once and returns the identifiers of nodes whose label equals "TBSCAN".
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4RSCAN implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      if (node.getNameLabel().equals("TBSCAN"))
        key_values.add(node.getIdentifier());
    }
    // An empty input, or one with no matching label, gives an empty list.
    return key_values;
  }
}
