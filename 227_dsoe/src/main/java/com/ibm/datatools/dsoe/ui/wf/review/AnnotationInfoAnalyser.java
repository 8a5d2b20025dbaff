/*
 * Turns a flat list of annotated lines into a forest of AnnotationNode, keeping a stack of open
 * parents. load visits lines in order and adds each one as a child of the stack top, or as a root
 * when the stack is empty. A line opens a subtree when its end line or clause end line lies beyond
 * it, or when the next line is a multi-line subquery. After each line, parents whose block ends on
 * that line are popped. Multi-line outer queries first get a blank wrapper node unless they span
 * the whole input. Each node's annotation string is parsed into name/value tokens.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.util.AnnotateConst;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;

public class AnnotationInfoAnalyser {

	/**
	 * Top-level nodes. load appends to this list, so a second call adds the nodes again.
	 */
	private List<AnnotationNode> root = new ArrayList<AnnotationNode>();
	

	
	private List<AnnotateLineValue> input;
	
	public AnnotationInfoAnalyser(List<AnnotateLineValue> input) {
		this.input=input;
	}
	
	public List<AnnotationNode> load(){
		Stack<AnnotationNode> stack=new Stack<AnnotationNode>();
		
		for(int i=0; i<input.size(); i++){
			AnnotateLineValue line=input.get(i);
            
			// The wrapper is pushed before the line's own node, so the outer query becomes its
			// child. Its firstChild is the outer query line, so the wrapper closes at that query's
			// end line.
			if(needCreateBlankItem(line)&&!isOnlyOneBlock(line)){
			    AnnotationNode blankItem=createBlankItem(line);
			    addToTree(stack,blankItem);
			    stack.push(blankItem);
			}
			
			AnnotationNode node=new AnnotationNode();
			node.line = line;
			addToTree(stack,node);
			String comments=line.getAnnotations();
			analysisAnnotations(node, comments);
			
			if (needSubTreeByThisLine(line)) {
				stack.push(node);
			} 
			else {
				if (hasNextLine(input.size(), i)) {
					 AnnotateLineValue nextLine = input.get(i + 1);
					// Single-line subqueries open nothing. Recording the next line as firstChild
					// lets the pop loop close this node at the subquery's end line.
					if (needSubTreeByNextLine(nextLine)) {
						node.firstChild = nextLine;
						stack.push(node);
					}
				}
			}		
			
			
			boolean haveEndSubTree = true;
			while (!stack.isEmpty() && haveEndSubTree) {
				AnnotationNode parent = stack.peek();
				// 当一个节点，是另一个节点的开始节点时，parent的endline是child的line
				if (needEndSubTreeByFirstChildLine(line, parent)) {
					stack.pop();
					haveEndSubTree = true;
				} 
				else {
					// Blank wrappers have a null line, so they can close only through firstChild.
					if (!isBlankItem(parent) && needEndSubTreeByParentLine(line, parent)) {
						stack.pop();
						haveEndSubTree = true;
					}
					else {
						haveEndSubTree = false;
					}
				}
			}
		}
		
		return root;
	}
	
	
	private boolean needCreateBlankItem(AnnotateLineValue line) {
		if (AnnotateConst.LINE_TYPE_4_OUTER_QUERY.equalsIgnoreCase(line
				.getType())) {
			if (line.getEndLine() == line.getLineNo()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	private boolean isOnlyOneBlock(AnnotateLineValue line){
		// Applies when the block runs from index 0 to the last index. No wrapper is made then, so
		// the tree is not nested under a single blank node.
		if(line.getLineNo()==0&&line.getEndLine()==this.input.size()-1){
			return true;
		}
		else{
			return false;
		}
	}
	
	private boolean needEndSubTreeByParentLine(AnnotateLineValue line, AnnotationNode parent) {
		int theLine=0;
		// Views and MQTs close at their end line; every other node closes at its clause end line.
		if(AnnotateConst.LINE_TYPE_4_VIEW.equalsIgnoreCase(parent.line.getType())||AnnotateConst.LINE_TYPE_4_MQT.equalsIgnoreCase(parent.line.getType())){
			theLine=parent.line.getEndLine();
		}
		else{
			theLine=parent.line.getClauseEndLine();
		}
		boolean needEndSubTreeByParentLine = line.getLineNo()==theLine;
		return needEndSubTreeByParentLine;
	}
	
	private boolean needEndSubTreeByFirstChildLine(AnnotateLineValue line, AnnotationNode parent){
		if(parent.firstChild!=null&&parent.firstChild.getEndLine()==line.getLineNo()){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean needSubTreeByNextLine(AnnotateLineValue nextLine) {
		if (AnnotateConst.LINE_TYPE_4_SUBQUERY.equalsIgnoreCase(nextLine
				.getType())) {
			if (nextLine.getEndLine() == nextLine.getLineNo()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	private boolean hasNextLine(int listSize /*input.size()*/, int i){
		if(i+1<listSize){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean needSubTreeByThisLine(AnnotateLineValue line) {
		if ((line.getEndLine() > 0 && line.getEndLine() != line.getLineNo())||(line.getClauseEndLine() > 0 && line.getClauseEndLine() != line.getLineNo() )) {
			return true;
		} else {
			return false;
		}
	}
	
	private AnnotationNode createBlankItem(AnnotateLineValue line){
	    AnnotationNode item=new AnnotationNode();
	    item.comment="";
	    item.line=null;
	    item.firstChild=line;
	    return item;
	}
	
	private boolean isBlankItem(AnnotationNode node){
		if(node.line==null){
			return true;
		}else{
			return false;
		}
	}
	
	private void addToTree(Stack<AnnotationNode> stack,AnnotationNode node){
		if(stack.isEmpty()){
			root.add(node);
		}
		else{
		    AnnotationNode parent=stack.peek();
		    parent.children.add(node);
		}
	}
	
	private void analysisAnnotations(AnnotationNode node, String annotations){
		StringBuilder sb = new StringBuilder();
		IPreferenceStore preferenceStore = PrefUIPlugin.getDefault().getPreferenceStore();
		int decimal = preferenceStore.getInt("6");
		DecimalFormat df = null;
		// The pattern is "#." plus one "#" per decimal. For example, 2 gives "#.##", which turns
		// 3.14159 into 3.14. With 0 or fewer decimals df stays null and values are kept as
		// written.
		sb.append("#.");
		if (decimal > 0) {
			for (int i = 0; i < decimal; i++) {
				sb.append("#");
			}
			df = new DecimalFormat(sb.toString());
		}

		if(!"".equals(annotations.trim())){
			// Annotations are semicolon-separated "name=value" pairs, trimmed on both sides of the
			// first "=".
			StringTokenizer st=new StringTokenizer(annotations, ";");
			Properties tokens=new Properties();

			while(st.hasMoreTokens()){
				String token=st.nextToken().trim();

				int pos=token.indexOf("=");
				String name=token.substring(0, pos).trim();
				String value=token.substring(pos+1).trim();

				if (df != null) {

					//if the value is a not a float, it will get a exception.
					try {
						// Non-numeric values throw here and keep their original text.
						double f = Double.parseDouble(value);
						value = df.format(f);
					} catch (Exception e) {
					}
				}
				 
				if(name!=null){
				     tokens.setProperty(name, value);
				}
				
			}
			// When the annotation string is blank, tokens stays null.
			node.tokens=tokens;
		}
	}
	
}
