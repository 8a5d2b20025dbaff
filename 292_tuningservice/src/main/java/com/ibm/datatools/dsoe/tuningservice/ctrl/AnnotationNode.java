package com.ibm.datatools.dsoe.tuningservice.ctrl;

import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Node of an annotation tree; children form the subtrees and line holds this node's content.
 */
public class AnnotationNode
{

	/**
	 * All child nodes
	 */
	public ArrayList<AnnotationNode> children = new ArrayList<AnnotationNode>();

	/**
	 * The content associated with this node
	 */
	public AnnotateLineValueCommon line;

	/**
	 * Comment associated with this node
	 */
	public String comment;

	/**
	 * Per-node token table; each field here is public and may be null until filled in by its
	 * builder.
	 */
	public Properties tokens;

	public boolean hasSpecialRegister;

	public boolean hasVariable;

	AnnotateLineValueCommon firstChild = null;


}
