/*
 * Returns the identifiers of all nodes labelled exactly "SORT", in the order the nodes appear.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4SORT implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      // Each match is appended, so a node listed twice contributes its identifier twice.
      if (node.getNameLabel().equals("SORT"))
        key_values.add(node.getIdentifier());
    }
    return key_values;
  }
}
