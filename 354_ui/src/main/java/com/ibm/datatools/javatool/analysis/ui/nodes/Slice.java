/*
 * Wraps one AST node of a database column slice as a tree entry for display, pairing it with an
 * SQLNode that records its source text, file, package, project and line. The constructor looks up
 * the node's subslice in the enclosing slice. When there is one, it walks that subslice's nodes in
 * set order and creates a SliceNode child for each node not nested in the previous in-slice node.
 * Each child repeats this in its own constructor, so the tree unfolds recursively.
 * getSliceNodeType then labels each child as a database read or write, a call into a subslice, a
 * return, or plain forward flow, using bindings, annotations and literal SQL text.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import com.ibm.datatools.javatool.analysis.ASTUtils;
import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CastExpression;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ConstructorInvocation;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Initializer;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.SuperConstructorInvocation;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.VariableDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationExpression;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;

public class Slice {

	/**
	 * The slice this node was found in; the constructor asks it for the node's own subslice.
	 */
	DatabaseColumnSlicing.Slice parentSlice;
	/**
	 * Null when the node opens no subslice; the constructor then adds no children.
	 */
	DatabaseColumnSlicing.Slice subSlice;
	ASTNode astNode;
	/**
	 * Children in the order the constructor visits the subslice; the SliceNode setters append
	 * more.
	 */
	Collection<SliceNode> subNodes;
	SQLNode sqlNode;
	public enum NodeType {
		SliceRootNode,
		SliceNode,
		DBArrowIn,
		DBArrowOut,
		JavaCodeCall,
		JavaCodeForward,
		JavaCodeReturn,
		PrintStatement,
		None
	}
	
	NodeType nodeType=null;
	/** Whether the column followed is private data: the SQL nodes made for the slice say so. */
	boolean isPrivate;
	
	public Slice(ASTNode node, DatabaseColumnSlicing.Slice context) {
		this(node, context, false);
	}

	/**
	 * isPrivate must be stored first because createSQLNode, called a few lines below, copies it
	 * into the SQL node; assigning it later would leave every SQL node built here non-private.
	 */
	public Slice(ASTNode node, DatabaseColumnSlicing.Slice context, boolean isPrivate) {
		this.isPrivate = isPrivate;
		subNodes=new LinkedList<SliceNode>();
		subSlice=context.getSubslice(node);
		astNode=node;
		parentSlice=context;
		sqlNode=createSQLNode(node);
		
		
		if (subSlice != null) {
			ASTNode p=null;
			// Merges the subslice's members with its subslice points, which may not be members
			// themselves, so that nodes opening a nested subslice also become children.
			TreeSet<ASTNode> fullSlice=new TreeSet<ASTNode>(subSlice);
			
			fullSlice.addAll(subSlice.getSubslicePoints());
			
			// p is the last visited node that belongs to the slice; nodes that are only subslice
			// points never become p, so they never hide later nodes.
			for (ASTNode n : fullSlice) {
				boolean inslice=subSlice.contains(n);
				boolean subslice=subSlice.hasSubslice(n);
				int endPosition=n.getStartPosition()+n.getLength();
				int pStartPosition=0;
				int pLength=0;
				// With no previous node the bound is 0, so nothing is skipped. Example: p at 100
				// with length 50 ends at 150; a node at 120 with length 10 ends at 130 and is
				// skipped unless it opens a subslice.
				if(p!=null){
					pStartPosition=p.getStartPosition();
					pLength=p.getLength();
				}
				
				// skip nodes contained in the previous slice node unless they open a subslice
				if (!subslice && endPosition <= pStartPosition+pLength) continue;
				
				// The node can occur in its own subslice; it is left out so it never becomes its
				// own child.
				if (n!=node) {
					// Passing subSlice as context makes the child look up its own subslice there,
					// so construction recurses until nodes open no further subslice.
					SliceNode tmpNode = new SliceNode(n,subSlice,isPrivate);
					SQLNode sliceSQLNode = createSQLNode(n);
					tmpNode.setSQLNode(sliceSQLNode);
					// The type is worked out from the child's AST node and subslice, not from this
					// object's.
					nodeType=getSliceNodeType(tmpNode);
					
					tmpNode.setNodeType(nodeType);
					subNodes.add(tmpNode);
				}
				if (inslice) { 
					p=n;
				}
			}
			
		}
	}
	
	public DatabaseColumnSlicing.Slice getParentSlice(){
		return parentSlice;
	}
	
	public DatabaseColumnSlicing.Slice getSubSlice(){
		return subSlice;
	}
	
	public ASTNode getASTNode() {
		return astNode;
	}
	
	public Collection<SliceNode> getChildren() {
		return subNodes;
	}
	
	public void setSQLNode(SQLNode sNode){
		sqlNode=sNode;
	}
	
	public SQLNode getSQLNode(){
		return sqlNode;
		
	}
	/**
	 * The node's root must be a CompilationUnit created from a Java element, because the cast and
	 * the project lookup depend on it. The file name is the text after the last platform separator
	 * of the containing path, and the package name is null for the default package.
	 */
	public SQLNode createSQLNode(ASTNode node){
		String sqlLine=node.toString();
		
		CompilationUnit cu=(CompilationUnit)node.getRoot();
		
		IJavaElement javaElement=cu.getJavaElement();
		IJavaProject javaProject=javaElement.getJavaProject();
		String projectName=javaProject.getElementName();
		String packageName= (cu.getPackage()==null) ? null : cu.getPackage().getName().toString();
		String filePath= ASTUtils.getContainingFile(cu);
		String fileName=filePath.substring(filePath.lastIndexOf(File.separator)+1);
		int startPosition=node.getStartPosition();
		int lineNumber=ASTUtils.getLineNumber(node, startPosition);
		
		
		// this is recorded as the owner; for a child made in the constructor, that is the parent
		// Slice, since the parent builds the child's SQL node.
		SQLNode sqlNode= new SQLNode(sqlLine, fileName, packageName, projectName, filePath, lineNumber, this, isPrivate);
		
		
		return sqlNode;
	}
	
	public NodeType getNodeType(){
		return nodeType;
	}
	
	public void setNodeType(NodeType type){
		nodeType=type;
	}
	// Determines the node type (database arrow or Java code flow) from the slice's AST node
	public NodeType getSliceNodeType(Slice node){
		// The local shadows the field: the method classifies only its argument and changes neither
		// this object nor the argument.
		NodeType nodeType=null;
		
		Object element = node;
		// Root nodes are checked first, and here only method declarations with a select or update
		// annotation get a type; field declarations and initializers return null.
		if(element instanceof SliceRootNode) {
			ASTNode node1=((SliceRootNode)element).getASTNode();
			
			if (node1 instanceof MethodDeclaration) {
				String tmpStr="";
				
				tmpStr += "In "+((MethodDeclaration)node1).resolveBinding() + ":";
				// Annotations are read from the generic method declaration; when several match,
				// the last one in the array decides.
				IAnnotationBinding[] annBinding= ((MethodDeclaration) node1).resolveBinding().getMethodDeclaration().getAnnotations();
				for(int j=0; j<annBinding.length; j++){
					String aName=annBinding[j].getAnnotationType().getQualifiedName();
					if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)){
						nodeType=SliceNode.NodeType.DBArrowOut;
					} else {
						if(aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)){
							nodeType=SliceNode.NodeType.DBArrowIn;
						}
					}
				}
				
			} else if (node1 instanceof FieldDeclaration) {
				String tmpStr="";
				
				List<VariableDeclaration> decls=((FieldDeclaration)node1).fragments();
				StringBuilder b=new StringBuilder();
				for (VariableDeclaration d : decls) {
					b.append(d.resolveBinding()).append(" ");
				}
				
				tmpStr += "In the initializer of "+b.toString() + ":";
			} else if (node1 instanceof Initializer) {
				String tmpStr="";
				
				boolean isStatic= Modifier.isStatic((node1).getFlags());
				tmpStr += "In <"+(isStatic?"cl":"")+"init> of "+((AbstractTypeDeclaration)((Initializer)node1).getParent()).resolveBinding() + ":";
			}
			
		} else if (element instanceof SliceNode) {
	
			// Every non-root node gets a type: a database direction from bindings, annotations or
			// SQL text, or else one of the three Java flow types chosen at the end.
			ASTNode astNode=((SliceNode)element).getASTNode();
			String tmpStr="";
			
			int startPosition=astNode.getStartPosition();
			int endPosition=startPosition+astNode.getLength();
			String cf=ASTUtils.getContainingFile(astNode);
			
			// Display also the line numbers
			int startLineNumber = ASTUtils.getLineNumber(astNode, startPosition);
			int endLineNumber= ASTUtils.getLineNumber(astNode,endPosition);
			
			if (astNode instanceof MethodDeclaration) {
				tmpStr += ((MethodDeclaration)astNode).resolveBinding();
				
				IAnnotationBinding[] annBinding= ((MethodDeclaration) astNode).resolveBinding().getMethodDeclaration().getAnnotations();
				for(int j=0; j<annBinding.length; j++){
					String aName=annBinding[j].getAnnotationType().getQualifiedName();
					if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)){
						nodeType=SliceNode.NodeType.DBArrowOut;
					} else {
						if(aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)){
							nodeType=SliceNode.NodeType.DBArrowIn;
						}
					}
				}
			} else
			if (astNode instanceof VariableDeclarationStatement) {
				VariableDeclarationStatement tmpVDS=(VariableDeclarationStatement)astNode;
				
				Iterator frags= (tmpVDS).fragments().iterator();
				Type retType= (tmpVDS).getType();
				
				tmpStr += retType.toString();
				tmpStr += " ";
				
				
				// Each fragment is checked in turn, and a later fragment's result replaces an
				// earlier one.
				while (frags.hasNext()) {
					VariableDeclarationFragment frag=(VariableDeclarationFragment)frags.next();
					tmpStr += frag.toString();
					
					Expression exp=frag.getInitializer();
					String arrowIn= "update";
					String arrowOut="query";
					
					
					// The text test comes first. Initializer source containing "query" counts as a
					// read before "update" is even checked, so text containing both is a read; the
					// match is case sensitive.
					if(exp!=null && exp.toString().contains(arrowOut)){
						nodeType=SliceNode.NodeType.DBArrowOut;
					} else if(exp!=null && exp.toString().contains(arrowIn)){
						nodeType=SliceNode.NodeType.DBArrowIn;
					} else if (exp instanceof MethodInvocation) {
						IMethodBinding methodBinding_ = ((MethodInvocation)exp).resolveMethodBinding();
						String methodName_=methodBinding_.getName();
						ITypeBinding type_ = methodBinding_.getDeclaringClass();
						if( type_.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName_.startsWith("query")){
							nodeType=SliceNode.NodeType.DBArrowOut;
						} else if (type_.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName_.startsWith("update")) {
							nodeType=SliceNode.NodeType.DBArrowIn;
						} else if (type_.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName_.startsWith("get")) {
							nodeType=SliceNode.NodeType.DBArrowIn;
						}
						IAnnotationBinding[] annotations = methodBinding_.getAnnotations();
						for(int j=0; j<annotations.length; j++){
							String name=annotations[j].getAnnotationType().getQualifiedName();
							if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)){
								nodeType=SliceNode.NodeType.DBArrowOut;
							} else{
								if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)){
									nodeType=SliceNode.NodeType.DBArrowIn;
								}
							}
						}
					}
					
					
				}
				
				
			} else 
			if (astNode instanceof MethodInvocation && ((MethodInvocation)astNode).resolveMethodBinding() != null) {
				
				// Invocations whose binding does not resolve fall through to the later branches
				// and end with one of the Java flow types.
				tmpStr += astNode.toString();
				
				IMethodBinding methodBinding = ((MethodInvocation)astNode).resolveMethodBinding();
				String methodName=methodBinding.getName();
				ITypeBinding type = methodBinding.getDeclaringClass();
				// In this branch a get prefix on the D0_DATA_NAME class gives DBArrowOut, whereas
				// the declaration and assignment branches give DBArrowIn.
				if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("query")) {
					
					nodeType=SliceNode.NodeType.DBArrowOut;
				} else 
				if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("update")) {
					nodeType=SliceNode.NodeType.DBArrowIn;
				} else 
				if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("get")) {
					
					nodeType=SliceNode.NodeType.DBArrowOut;
				} else 
				if (type.getQualifiedName().equals("java.io.PrintStream") && methodName.startsWith("print")) {
					nodeType=SliceNode.NodeType.PrintStatement;
				} else 
				if (type.getQualifiedName().equals("java.sql.Statement") && methodName.startsWith("executeUpdate")) {
					nodeType=SliceNode.NodeType.DBArrowIn;
				} else 
				if (type.getQualifiedName().equals("java.sql.Statement") && methodName.startsWith("executeQuery")) {
					nodeType=SliceNode.NodeType.DBArrowOut;
				} else 
				if (type.getQualifiedName().equals("java.sql.Statement") && methodName.startsWith("execute")) {
					// For execute, the direction comes from the SQL text. For example,
					// execute("SELECT * FROM t WHERE id=" + id) unwinds to its leftmost literal,
					// which starts with select in lower case, so it gives DBArrowOut. Any other
					// literal gives DBArrowIn. With no arguments, or a non-literal leftmost
					// operand, the type stays null.
					List args=((MethodInvocation)astNode).arguments();
					if(args.size()>0){
						Expression e = (Expression)args.get(0);
						// if infix, get the left most operand:
						while (e instanceof InfixExpression) {
							e = ((InfixExpression)e).getLeftOperand();
						}
						
						if( e instanceof StringLiteral){
							String val = ((StringLiteral)e).getLiteralValue();
							boolean isQuery = val.toLowerCase().startsWith("select");
							nodeType=isQuery ? SliceNode.NodeType.DBArrowOut : SliceNode.NodeType.DBArrowIn;
						}	
					} 
				}
				// Select and update annotations on the called method take precedence over every
				// prefix rule above.
				IAnnotationBinding[] annotations = methodBinding.getAnnotations();
				for(int j=0; j<annotations.length; j++){
					String name=annotations[j].getAnnotationType().getQualifiedName();
					if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)){
						nodeType=SliceNode.NodeType.DBArrowOut;
					} else{
						if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)){
							nodeType=SliceNode.NodeType.DBArrowIn;
						}
					}
				}
			
			} else
			if (astNode instanceof ConstructorInvocation) {
				tmpStr += astNode.toString();
			} else if (astNode instanceof SuperConstructorInvocation) {
				tmpStr += astNode.toString();
			} else if (astNode instanceof ClassInstanceCreation) {
				tmpStr += astNode.toString();
			} else if (astNode instanceof Assignment) {
				tmpStr += astNode.toString();
				// Only a right-hand side that is itself a method invocation is classified; a call
				// wrapped in a cast or parentheses leaves the type null.
				Assignment  assignment = (Assignment) astNode;
				Expression exp = assignment.getRightHandSide();
				ASTNode p = exp.getParent();
				if(exp instanceof MethodInvocation){
					IMethodBinding methodBinding = ((MethodInvocation)exp).resolveMethodBinding();
					String methodName=methodBinding.getName();
					ITypeBinding type = methodBinding.getDeclaringClass();
					
					if( type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("query")){
						nodeType=SliceNode.NodeType.DBArrowOut;
					} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("update")) {
						nodeType=SliceNode.NodeType.DBArrowIn;
					} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("get")) {
						nodeType=SliceNode.NodeType.DBArrowIn;
					}
					IAnnotationBinding[] annotations = methodBinding.getAnnotations();
					for(int j=0; j<annotations.length; j++){
						String name=annotations[j].getAnnotationType().getQualifiedName();
						if(name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)){
							nodeType=SliceNode.NodeType.DBArrowOut;
						} else{
							if(name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)){
								nodeType=SliceNode.NodeType.DBArrowIn;
							}
						}
					}
			
				} 
			} else
			if (astNode instanceof ParenthesizedExpression) {
				ParenthesizedExpression tmpPE=(ParenthesizedExpression)astNode;
				Expression exp = tmpPE.getExpression();
				tmpStr += exp.toString();
			}else if (astNode instanceof CastExpression) {
				CastExpression tmpCE = (CastExpression)astNode;
				Expression exp = tmpCE.getExpression();
				Type type = tmpCE.getType();
				tmpStr += type.toString() + " " + exp;
			} else if (astNode instanceof InfixExpression) {
				tmpStr += astNode.toString();
			} else if (astNode instanceof VariableDeclarationExpression) {
				tmpStr += astNode.toString();
			} else if (astNode instanceof ReturnStatement) {
				tmpStr += astNode.toString();	
			} else if (astNode instanceof ThrowStatement) {
				tmpStr += astNode.toString();	
			}  	
			
				
				// Builds label text such as "Line# 12 - 14 Foo.java MethodInvocation". The range
				// appears only for nodes spanning several lines, and the file name is cut at the
				// last forward slash.
				tmpStr +=" "+	"Line# "+startLineNumber;
				if (startLineNumber < endLineNumber) {
					tmpStr += " - "+endLineNumber;
				}
				
				
				tmpStr=tmpStr+" "+cf.substring(cf.lastIndexOf("/")+1);
				tmpStr=tmpStr+" "+ astNode.getClass().getSimpleName();
			

			String s = tmpStr;
			
			// statements that pass data back out of the method
			boolean isReturn=(astNode instanceof ReturnStatement || astNode instanceof ThrowStatement);
			// these are the method calls that may generate in-flowing and out-flowing data
			boolean isCall=(astNode instanceof MethodInvocation
				|| astNode instanceof ConstructorInvocation
				|| astNode instanceof SuperConstructorInvocation
				|| astNode instanceof ClassInstanceCreation);
		
			// These defaults apply only when no database direction was found. A call counts as
			// JavaCodeCall only if the slice continues into a subslice for it; return and throw
			// give JavaCodeReturn; everything else is JavaCodeForward.
			if (nodeType==null && isCall && ((SliceNode)element).getSubSlice()!=null) {
				nodeType=SliceNode.NodeType.JavaCodeCall;
			} else if(nodeType==null && isReturn) {
				nodeType=SliceNode.NodeType.JavaCodeReturn;
			} else if(nodeType==null) {
				nodeType=SliceNode.NodeType.JavaCodeForward;
			}
		} 
		// Null only for root nodes without a select or update annotation, or for arguments that
		// are neither a root nor a SliceNode.
		return nodeType;
		
	}
}
