/*
 * Collects the identifiers of the plan nodes whose name label is exactly "NLJOIN", in input order.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4CJ implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      // The match is case-sensitive, and a node with a null label throws NullPointerException.
      if (node.getNameLabel().equals("NLJOIN")) 
        key_values.add(node.getIdentifier());
    }
    return key_values;
  }
}
