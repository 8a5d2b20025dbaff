/*
 * Checks a proposed node name for a JFace input dialog: blank text, any of ten reserved
 * characters, or a name that the parent node already has as a child makes it invalid.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.INode;

import org.eclipse.jface.dialogs.IInputValidator;

public class NodeNameValidator implements IInputValidator {

	private INode parent;
	public NodeNameValidator(INode parent){
		this.parent= parent;
	}
	
	public String isValid(String newText) {
		// Blank input returns an empty but non-null message, which the dialog still counts as
		// invalid.
		if (newText == null || newText.trim().equals("")){
			return "";
		}
		else if (!checkIllegalChar(newText)){
			return "Illegal character in new name";
		}
		else if (parent.containsChild(newText.trim())){
			return "A resource node with this name already exists.";
		}
		else return null;
	}
	
	public static boolean checkIllegalChar(String newText)
	{
		char[] characters = {'.', '/', '\\', ':', '*', '?', '\"' , '>',
				'<', '|'};
		// Compares the characters of the name with the characters listed above,
		// starting from the last character.
		char[] b = newText.toCharArray();
		int size = b.length;
		// Scans from the end; for "a.b" it passes 'b', then matches '.' and returns false. newText
		// must not be null.
		while (size-- > 0)
		{
			for (int c = 0; c < characters.length; ++c)
			{
				if (b[size] == characters[c])
					return false;
			}
		}
		return true;
	}
}
