/*
 * Returns, in input order, the identifiers of every node whose name label is exactly "IXSCAN",
 * keeping duplicates.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4NonMatchIndex implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      if (node.getNameLabel().equals("IXSCAN"))
        key_values.add(node.getIdentifier());
    }
    // The result is empty when nothing matches, never null.
    return key_values;
  }
}
