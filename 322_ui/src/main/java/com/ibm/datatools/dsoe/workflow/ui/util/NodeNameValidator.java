/*
 * Validates a proposed node name for a JFace input dialog, where null means acceptable and any
 * other string is the error to show.
 */
package com.ibm.datatools.dsoe.workflow.ui.util;

import com.ibm.datatools.dsoe.ui.project.model.INode;

import org.eclipse.jface.dialogs.IInputValidator;

public class NodeNameValidator
  implements IInputValidator
{
  private INode parent;
  
  public NodeNameValidator(INode parent)
  {
    this.parent = parent;
  }
  
  public String isValid(String newText)
  {
    // Blank input returns an empty string, which still counts as invalid but shows no message.
    if ((newText == null) || (newText.trim().equals(""))) {
      return "";
    }
    if (!checkIllegalChar(newText)) {
      return "Illegal character in new name";
    }
    // The duplicate check uses the trimmed name, while the character check above sees the
    // untrimmed text.
    if (this.parent.containsChild(newText.trim()))
      return "A resource node with this name already exists.";
    return null;
  }
  
  // Rejects names containing . / \ : * ? " > < |
  private boolean checkIllegalChar(String newText)
  {
    // Each character is compared against ASCII codes.
    char[] b = newText.toCharArray();
    int l = b.length;
    while (l-- > 0) {
      if ((b[l] == 46) || (b[l] == 47) || (b[l] == 92) || (b[l] == 58) || (b[l] == 42) || (b[l] == 63) || (b[l] == 34) || (b[l] == 62) || (b[l] == 60) || (b[l] == 124)) {
        return false;
      }
    }
    return true;
  }
}
