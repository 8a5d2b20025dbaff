/*
 * One node of the annotation tree: its source line (null for a blank wrapper), parsed tokens and
 * children.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;

import java.util.ArrayList;
import java.util.Properties;

public class AnnotationNode{

	public AnnotateLineValue line;
	public String comment;
	public ArrayList<AnnotationNode> children=new ArrayList<AnnotationNode>();
	public Properties tokens;
	public boolean hasSpecialRegister;
	public boolean hasVariable;
	
	/**
	 * Line whose end line closes this node; set for wrappers and subquery-opening nodes.
	 */
	AnnotateLineValue firstChild=null;
	
}
