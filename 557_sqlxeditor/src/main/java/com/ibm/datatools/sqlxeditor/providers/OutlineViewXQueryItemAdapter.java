/*
 * Chooses which nodes of an XQuery parse tree appear in the outline view. getNodeList and
 * getChildren take the direct children of a node and, for each one, descend through node types
 * that are not displayed until they reach displayed ones, returning those in document order.
 * hasChildren answers separately from the direct children, skipping simple names and empty prolog
 * lists. The only state is the root given to the constructor, which getNodeList starts from.
 */
package com.ibm.datatools.sqlxeditor.providers;

import com.ibm.db.parsers.xquery.Ast.Ast;
import com.ibm.db.parsers.xquery.Ast.BoundarySpaceDecl;
import com.ibm.db.parsers.xquery.Ast.DecLiteral;
import com.ibm.db.parsers.xquery.Ast.DefaultCollationDecl;
import com.ibm.db.parsers.xquery.Ast.DirAttribute;
import com.ibm.db.parsers.xquery.Ast.DirCommentConstructor;
import com.ibm.db.parsers.xquery.Ast.DirElemConstructor;
import com.ibm.db.parsers.xquery.Ast.Every;
import com.ibm.db.parsers.xquery.Ast.FLWORExpr;
import com.ibm.db.parsers.xquery.Ast.ForClause;
import com.ibm.db.parsers.xquery.Ast.FunctionCall;
import com.ibm.db.parsers.xquery.Ast.IfExpr;
import com.ibm.db.parsers.xquery.Ast.LetClause;
import com.ibm.db.parsers.xquery.Ast.ModuleImport;
import com.ibm.db.parsers.xquery.Ast.NamespaceDecl;
import com.ibm.db.parsers.xquery.Ast.OrderByClause;
import com.ibm.db.parsers.xquery.Ast.Prolog;
import com.ibm.db.parsers.xquery.Ast.PrologNamespaceSetterImportList;
import com.ibm.db.parsers.xquery.Ast.PrologVarFunctionOptionList;
import com.ibm.db.parsers.xquery.Ast.QuantifiedExpr;
import com.ibm.db.parsers.xquery.Ast.QuotAttrValueContentList;
import com.ibm.db.parsers.xquery.Ast.SchemaImport;
import com.ibm.db.parsers.xquery.Ast.SimpleName;
import com.ibm.db.parsers.xquery.Ast.Some;
import com.ibm.db.parsers.xquery.Ast.StrLiteral;
import com.ibm.db.parsers.xquery.Ast.URILiteral;
import com.ibm.db.parsers.xquery.Ast.WhereClause;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IAst;

public class OutlineViewXQueryItemAdapter{
	
	private IAst myRoot;
	
	public OutlineViewXQueryItemAdapter(Ast root){
		myRoot = root;
	}
	
	public List<IAst> getNodeList(){
		List<IAst> returnStatements = new ArrayList();
		returnStatements = getChildren(myRoot);
		return returnStatements;		
	}	
	
	/**
	 * Decides whether a node gets its own outline entry. The listed structural XQuery types always
	 * do, a string literal does unless checkForDB2Function hides it, and everything else is looked
	 * through.
	 */
	private boolean isDisplayedNode(IAst node){
		if(node instanceof FLWORExpr || 
			node instanceof ForClause ||
			node instanceof LetClause || 
			node instanceof WhereClause || 
			node instanceof OrderByClause ||
			node instanceof DirElemConstructor ||
			node instanceof DirAttribute ||
			node instanceof DirCommentConstructor ||
			node instanceof Every ||
			node instanceof Some ||
			node instanceof QuotAttrValueContentList ||
			node instanceof Prolog ||
			node instanceof BoundarySpaceDecl ||
			node instanceof DefaultCollationDecl ||
			node instanceof NamespaceDecl ||
			node instanceof ModuleImport ||
			node instanceof SchemaImport ||
			node instanceof URILiteral ||
			node instanceof FunctionCall ||
			node instanceof QuantifiedExpr ||
			node instanceof IfExpr ||
			node instanceof DecLiteral){
			return true;			
		}else if(node instanceof StrLiteral){
			return checkForDB2Function(node);
		}else{
			return false;
		}
	}
	
	
	/**
	 * Looks only at direct children and casts each one to Ast, so every child must be an Ast. The
	 * result is true when at least one child is neither a SimpleName nor an empty prolog list, and
	 * false for a null or childless node.
	 */
	public boolean hasChildren(IAst node){
		
		boolean children = false;
		if(node == null){
			return false;
		}else{
			List list = node.getChildren();
			for(int i = 0; i < list.size(); i++){
				Ast child = (Ast)(list.get(i));
				if(!dontInclude(child)){ // skip simple names and empty prolog lists
					children = true; 	
				}
			} 
		}
		return children;
	}
	
	public List<IAst> getChildren(IAst node){
		
		List<IAst> returnNodes = new ArrayList();
		if(node != null){
			// Each IAst child is replaced by its nearest displayed descendants, or by itself when
			// it is displayed. A non-displayed child with no displayed descendants therefore
			// contributes nothing, and a null node gives an empty list.
			List childList = node.getChildren();
			for(Iterator iter = childList.iterator(); iter.hasNext();){
				Object obj = iter.next();
				if(obj instanceof IAst){
					IAst ast = (IAst)obj;
					List<IAst> statementNodes = removeNonValidNodesFromList(ast); 
					for(int i = 0; i < statementNodes.size(); i++){
						IAst statementNode = statementNodes.get(i);
						if(statementNode != null){
							returnNodes.add(statementNode);
						}						
					}					
				}
			}
			return returnNodes;
		}
		return returnNodes;
	}
	
	/**
	 * Depth-first search with an explicit stack that stops at displayed nodes: their subtrees are
	 * not explored, while non-displayed nodes have their children pushed. Children are pushed in
	 * order and popped in reverse, and each found node is inserted at index 0, so the two
	 * reversals restore document order. For a non-displayed parent whose children A, B and C are
	 * all displayed, the list grows [C], [B, C], [A, B, C]. A displayed parent yields just itself.
	 */
	private List<IAst> removeNonValidNodesFromList(IAst parent){
		if(parent == null){
			return null;
		}
		List<IAst> returnNodes = new ArrayList();		
		Stack<IAst> stack = new Stack<IAst>();
		
		boolean keepSearching = true;
		IAst searchNode = parent;
		
		while(keepSearching){
			if(!isDisplayedNode(searchNode)){
				List childList = searchNode.getChildren();
				for(Iterator iter = childList.iterator(); iter.hasNext();){
					Object obj = iter.next();
					if(obj instanceof IAst){
						stack.push((IAst)obj);
					}					
				}
				
			}else{
				returnNodes.add(0, searchNode);
			}
			
			if(!stack.isEmpty()){
				searchNode = stack.pop();
			}else{
				keepSearching = false;
			}
		}
		
		return returnNodes;
	}	
	
	private boolean dontInclude(Object obj){
		
		boolean dontShow = false;
		
		if(obj instanceof Ast){
			Ast astObj = (Ast)obj;
			if(astObj instanceof SimpleName){   
				dontShow = true;
			}else if(emptyChildrenNode(astObj)){
				dontShow = true;
			}
		}
		return dontShow;
	}

	/**
	 * True only for a PrologNamespaceSetterImportList or PrologVarFunctionOptionList with zero
	 * children; other node types never count as empty here.
	 */
	private boolean emptyChildrenNode(Object obj){
		boolean dontShowWhenNoChildren = false;
		if(obj instanceof Ast){
			Ast astNode = (Ast)obj;
			if(astNode instanceof PrologNamespaceSetterImportList || 
					astNode instanceof PrologVarFunctionOptionList){
				List list = astNode.getChildren();
				if(list.size() == 0){
					dontShowWhenNoChildren = true;
				}
			}
		}
		return dontShowWhenNoChildren;
	}
	
	/**
	 * Hides a string literal whose fourth ancestor is a call named db2-fn:sqlquery, reached by the
	 * first getParent plus up to three more in the loop. If the chain ends early, the ancestor is
	 * null and the literal stays visible.
	 */
	private boolean checkForDB2Function(IAst node){
		boolean showNode = true;
		
		// check if the enclosing node is a db2 function
		IAst parent = node.getParent();
		for(int count = 0; count < 3 && parent != null; count++){
			parent = parent.getParent();
		}
		if(parent instanceof FunctionCall){
			String name = ((FunctionCall)parent).getQName().toString();
			if(name.equals("db2-fn:sqlquery")){
				showNode = false;
			}
		}		
		return showNode;
	}	
}
