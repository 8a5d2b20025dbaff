/*
 * Resolves a node double-clicked in a profiling view to a source location and opens that location
 * in an editor. getSourceLocationInfo reads the class, project, package, path, line and annotation
 * label from the node. With no class name, it looks for a file of the path's name in the project's
 * META-INF folder. Otherwise findFile looks for a compilation unit or class file: first by class
 * name, then by the path's file name, then in required projects. When the line is -1, the matching
 * class-level annotation's line is found from the AST. The openFile overloads pick the default
 * editor and call setToLineNumber to select the line, and an error dialog appears when nothing is
 * found.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceTypeNode;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClassFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.ISourceReference;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ArrayInitializer;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.internal.ui.javaeditor.InternalClassFileEditorInput;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultLineTracker;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Holds no fields: every helper works only on its arguments and the workbench, and subclasses
 * supply doubleClick.
 */
public abstract class ProfileDoubleClick implements IDoubleClickListener{
	
	
	private int findAnnotationLineNumber(IJavaElement javaElement, String annonAttName, String annonType){
		int lineNumber = -1;
		
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		// The element must be an ICompilationUnit or IClassFile, because any other type fails this
		// cast; findFile only returns those two kinds.
		parser.setSource((javaElement instanceof ICompilationUnit)?(ICompilationUnit)javaElement:(IClassFile)javaElement);
		// Parses the whole unit with no progress monitor, so this runs synchronously on the
		// calling thread.
		ASTNode parentNode = parser.createAST(null);
		
		if(parentNode instanceof CompilationUnit){
			CompilationUnit cu = (CompilationUnit)parentNode;
			// types() holds only top-level declarations, so annotations on nested types are never
			// searched.
			List<ASTNode> lstAstNodes = cu.types();
			for(Iterator<ASTNode> itNodes = lstAstNodes.iterator(); itNodes.hasNext();){
				ASTNode node = itNodes.next();
				// Enum and annotation-type declarations are skipped; only class and interface
				// declarations are examined.
				if(node.getNodeType() == ASTNode.TYPE_DECLARATION){
					TypeDeclaration typeDeclaration = (TypeDeclaration)node;
					List<?> lstModifiers = typeDeclaration.modifiers();
					
					for(Iterator<?> itModifiers = lstModifiers.iterator(); itModifiers.hasNext();){
						Object obj = itModifiers.next();
						if(obj instanceof SingleMemberAnnotation){
							SingleMemberAnnotation singleMemAnnon = (SingleMemberAnnotation)obj;
							Expression exp = singleMemAnnon.getValue();
							// A single-member annotation only counts when its value is an array; a
							// lone nested annotation value is ignored.
							if(exp instanceof ArrayInitializer){
								ArrayInitializer arrayInit = (ArrayInitializer)exp;
								List<?> lstExpressions = arrayInit.expressions();
								if(lstExpressions != null && !lstExpressions.isEmpty()){
									for(Iterator<?> itExpressions = lstExpressions.iterator(); itExpressions.hasNext();){
										Expression empExpression  = (Expression) itExpressions.next();
										if(empExpression instanceof NormalAnnotation){
											// Stops at the first nested annotation that yields a
											// line, so later duplicates with the same name are not
											// reached.
											lineNumber = getNormalAnnonLineNumber((NormalAnnotation)empExpression, annonAttName, annonType,javaElement);
											if(lineNumber != -1){
												return lineNumber;
											}
										}
									}
								}
							}
						}else if(obj instanceof NormalAnnotation){
							lineNumber = getNormalAnnonLineNumber((NormalAnnotation)obj, annonAttName, annonType, javaElement);
							if(lineNumber != -1){
								return lineNumber;
							}
						}
					}
				}
			}
		}
		return lineNumber;
	}
	
	private int getNormalAnnonLineNumber(NormalAnnotation annon, String annonAttName, String annonType, IJavaElement javaElement){
		int lineNumber = -1;
		
		if(annonType.equalsIgnoreCase(annon.getTypeName().getFullyQualifiedName())){
			
			List<?> lstMemValPair = annon.values();
			for(Iterator<?> itMemValPair = lstMemValPair.iterator(); itMemValPair.hasNext();){
				Object objMemValPair = itMemValPair.next();
				if(objMemValPair instanceof MemberValuePair){
					MemberValuePair pair = (MemberValuePair)objMemValPair;
					
					// Only a literal string counts; a constant reference or concatenation as the
					// value never matches.
					if(("name").equals(pair.getName().getFullyQualifiedName()) && pair.getValue() instanceof StringLiteral){
						StringLiteral val = (StringLiteral)pair.getValue();
						if(annonAttName.equalsIgnoreCase(val.getLiteralValue())){
							try {
								// The source is read through ISourceReference, which covers
								// both a source unit and a class file with attached source.
								String source = ((ISourceReference)javaElement).getSource();
								DefaultLineTracker tracker = new DefaultLineTracker();
								tracker.set(source);
								try{
									// The line tracker counts from 0, so one is added. The offset
									// is where the name member starts, so for an annotation spread
									// over lines, the result is the line of name=, not of the @.
									return tracker.getLineNumberOfOffset(pair.getStartPosition()) + 1;
								}catch (BadLocationException e) {
									PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileTreeDoubleClick():findAnnotationLineNumber..", e);
								}
							} catch (JavaModelException e) {
								PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileTreeDoubleClick():findAnnotationLineNumber..", e);
							}
						}
					}
				}
			}
		}
		
		// -1 signals no match to the caller, which then keeps searching.
		return lineNumber;
	}
	
	/**
	 * Searches the project's package fragment roots in classpath order and returns the first hit,
	 * or null. In each root it prefers className.java backed by a workspace file. The .class file
	 * is checked only when that unit does not exist. An empty packageName addresses the default
	 * package.
	 */
	private IJavaElement findFile(IJavaProject javaProject, String packageName, String className) {
		IJavaElement result = null;
		 try {
			 if (javaProject != null){
		         String javaFileName = className.concat(".java");
		         String classFileName = className.concat(".class");
	      
		         // Reading the roots can throw JavaModelException, a CoreException, which is
		         // caught below and yields null.
		         for(IPackageFragmentRoot pkg : javaProject.getPackageFragmentRoots()){
			         IPackageFragment pkgFragment = pkg.getPackageFragment(packageName);
			         // Skipping empty or missing fragments avoids creating handles for packages a
			         // root does not contain.
			         if(!pkgFragment.exists() || !pkgFragment.containsJavaResources())
			        	 continue;
			         
			         ICompilationUnit cu = pkgFragment.getCompilationUnit(javaFileName);
			         if(cu.exists()){
			        	 IResource resource = cu.getResource();
			        	 // A unit that exists but is not a workspace file is passed over, and this
			        	 // root's class file is then not checked.
			        	 if (resource instanceof IFile){
			        		 return (IJavaElement)cu;
			        	 }
			        }else{
			        	IClassFile classFile = pkgFragment.getClassFile(classFileName);
			        	if(classFile.exists()){
			        		return classFile;
			        	}
			        }
		        }
			 }
		 } catch (CoreException e) {
			 PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileTreeDoubleClick():findFile..Cannot find source file..", e);
		 }
        
		 return result;
	}
	
	/**
	 * Subclasses decide which node a double-click targets, and can pass it to
	 * getSourceLocationInfo.
	 */
	public abstract void doubleClick(DoubleClickEvent event);

	/**
	 * Copies location data from whichever supported node type was clicked, resolves the file,
	 * opens it at the line, and otherwise shows a file-not-found error. A native-method node
	 * returns at once with no error dialog.
	 */
	public void getSourceLocationInfo(Object clickedNode) throws CoreException {
							
		String className = null;
		int lineNumber = 0;
		String projectName = null;
		// The empty defaults matter for SourceTypeNode, which sets no package or annotation, so
		// its lookup uses the default package.
		String packageName = "";
		String filePath = "";
		boolean fileExists = false;
		String annonName = "";
		String annonType = "";
		
		if(clickedNode instanceof JSQLExpressionNode){
			JSQLExpressionNode node = ((JSQLExpressionNode)clickedNode);
			className = node.getClassName();
			lineNumber = node.getLineNumber();
			projectName = node.getProjectName();
			packageName = node.getPackageName();
			filePath = node.getPath();
			annonName = node.getAnnotationName();
			annonType = node.getAnnotationType();
		}
		
		if(clickedNode instanceof SourceTypeNode){
			SourceTypeNode node = ((SourceTypeNode)clickedNode);
			className = node.getClassName();
			lineNumber = node.getLineNumber();
			projectName = node.getProjectName();		
			filePath = node.getPath();			
		}
		
		if (clickedNode instanceof SourceNode){
			SourceNode sourceInfo = (SourceNode) clickedNode;
			if (sourceInfo.isNativeMethod()){
				return;
			}
			className = sourceInfo.getClassName();
			lineNumber = Integer.valueOf(sourceInfo.getLineNumber());
			projectName = sourceInfo.getProjectName();
			packageName = sourceInfo.getPackageName();
			filePath = sourceInfo.getPath();
			annonName = sourceInfo.getAnnotationName();
			annonType = sourceInfo.getAnnotationType();
		}
		else if (clickedNode instanceof JSQLNode){
			JSQLNode srcInfo = (JSQLNode) clickedNode;
			if (srcInfo.isNativeMethod()){
				return;
			}
			className = srcInfo.getClassName();
			lineNumber = Integer.valueOf(srcInfo.getLineNumber());
			projectName = srcInfo.getProjectName();
			packageName = srcInfo.getPackageName();
			filePath = srcInfo.getPath();
			annonName = srcInfo.getAnnotationName();
			annonType = srcInfo.getAnnotationType();						
		} 
		else if (clickedNode instanceof SQLRow){
			SQLRow row = (SQLRow) clickedNode;
			SourceLocation sourceLocation = row.getSourceLocation();
			// Only a row with exactly one source location is resolved; with none or several,
			// projectName stays null and the error dialog is shown.
			if (sourceLocation.size() == 1){
				SourceInfo srcInfo = (SourceInfo) sourceLocation.get(0);
				filePath = srcInfo.getPath();
				if (filePath != null){
					projectName = srcInfo.getProjectName();
					packageName = srcInfo.getPackageName();
					className = srcInfo.getClassName();
					annonName = srcInfo.getLabel();
					annonType = srcInfo.getLabelType();	
					lineNumber = srcInfo.getLineNumber();
				}
			}
		}
		
		IJavaElement javaElement = null;			
		// With no project name, no lookup happens and control goes straight to the not-found
		// message.
		if(projectName != null){
			
			IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
			
			// A missing class name means the path names a non-Java file, which is looked up by its
			// last segment inside META-INF.
			if(className == null){
				
				//could be .orm file, so let's try to open it
				
				IPath iFileFullPath = new Path(filePath);
				String fileName = iFileFullPath.lastSegment();
				
				if (fileName != null && !fileName.trim().isEmpty()){
					//let's try to open the .orm file
					IPath metaInfPath = PureQueryOutlineHelper.getMetaInfFolderPath(project);
					if (metaInfPath != null){
						IFile ormFile = project.getFile(metaInfPath.append(fileName));				
						if (ormFile.exists()){
							fileExists = true;
							openFile(ormFile, lineNumber);
						}
					} 
				}
										
			}
			else{
				// getNature throws CoreException for a project that does not exist or is closed,
				// which propagates to the caller; it returns null when the project lacks the Java
				// nature.
				IJavaProject javaProject = (IJavaProject) project.getNature(JavaCore.NATURE_ID);

				javaElement = findFile(javaProject, packageName, className);
				if (javaElement == null){
					//let's try a different approach
					IPath iFileFullPath = new Path(filePath);
					String fileName = iFileFullPath.lastSegment();
					
					if (fileName != null && !fileName.trim().isEmpty()){
						// Derives a class name from the path. For example, "src/com/x/Foo.java"
						// becomes "Foo", so Foo.java or Foo.class is tried when className names a
						// type in a file of another name.
						iFileFullPath = new Path(fileName).removeFileExtension();
						if (iFileFullPath != null && ! iFileFullPath.isEmpty()){
							fileName = iFileFullPath.toOSString();
							javaElement = findFile(javaProject, packageName, fileName);
						}
					}
				}
				
				// Required projects are searched with the original className only, and the first
				// one that holds the file wins.
				if (javaElement == null && javaProject != null){
					 //maybe a referenced project contains this file
					 String[] javaProjNames = javaProject.getRequiredProjectNames();
					 if (javaProjNames != null && javaProjNames.length > 0){
						 for(String projName : javaProjNames){
							 project = PlusUIPlugin.getWorkspace().getRoot().getProject(projName);
							 javaProject = (IJavaProject) project.getNature(JavaCore.NATURE_ID);
							 javaElement = findFile(javaProject, packageName, className);
							 if (javaElement != null){
								 break;
							 }
						 }
					 }
				}
			}
			
			if (javaElement != null){
				fileExists = true;
				// -1 marks an unknown line, so the annotation label is used to locate it; the
				// result is still -1 when no annotation matches.
				if(lineNumber == -1 && annonName != null && annonType != null){
					lineNumber = findAnnotationLineNumber(javaElement,annonName,annonType);			
				}
				// Zero or a negative line becomes 1, so setToLineNumber never asks for a line
				// index below 0.
				lineNumber = (lineNumber <= 0) ? 1 : lineNumber;
				if (javaElement instanceof ICompilationUnit){
					openFile((IFile)javaElement.getResource(),lineNumber);
				}
				else if (javaElement instanceof IClassFile){
					openFile((IClassFile) javaElement,lineNumber);
				}
			}			
		}
		
		// For a simple name, ".java" is appended, so "Foo" is reported as "Foo.java", while
		// "com.x.Foo" is kept as is. With no class name, the placeholder and its comma are cut
		// from the message.
		if (! fileExists){
			String errMsg = "";
			if (className != null && ! className.trim().isEmpty()){
				if (className.indexOf(".") < 0){
					className = className.concat(".java");
				}
				errMsg = NLS.bind(PlusResourceLoader.Profiler_SQLSourceFileNotFound,
						new String[] {className});
			}
			else{
				errMsg = PlusResourceLoader.Profiler_SQLSourceFileNotFound.replace(" {0},", "");
			}
			
			Utils.displayErrorMsg(PlusUIPlugin.getShell(), errMsg);
		}
	}
	
	/**
	 * Returns the id of the workbench's default editor for the file name, or an empty string when
	 * the name is null or no default is registered.
	 */
	private static String getEditorDescriptionId(String fileName) {
		
		IEditorDescriptor desc = null;
		String descId = "";
		if (fileName != null){
			desc= PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(fileName);
			if(desc != null){
				descId = desc.getId();
			}
		}
		return descId;
	}
	
	/**
	 * relativeFilePath is resolved against the named project, and a missing file is silently
	 * ignored.
	 */
	protected static void openFile(String projectName, String relativeFilePath, int lineNumber) throws PartInitException{
		IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
		IFile file = project.getFile(relativeFilePath);
		if (file.exists()){
			openFile(file, lineNumber);
		}
	}
	
	/**
	 * A class file is opened through JDT's internal class-file editor input; the line is selected
	 * only when source is attached, otherwise the editor opens unpositioned.
	 */
	protected static void openFile(IClassFile file, int lineNumber) throws PartInitException{
		String descId = getEditorDescriptionId(file.getElementName());
		
		IWorkbenchPage	page = PlusUIPlugin.getActivePage();
		if(file.exists()){
			IEditorPart	part = page.openEditor(new InternalClassFileEditorInput(file),descId);
			try {
				if(file.getSource() != null){
					setToLineNumber(part,lineNumber);
				}
			} catch (JavaModelException e) {
				PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileDoubleClick()..ErrorAccessingSourceCode..", e);
			}
		}					
	}

	private static void setToLineNumber(IEditorPart editorPart, int lineNumber) {
		if(editorPart != null){
			
			if(editorPart instanceof ITextEditor){
				ITextEditor editor = (ITextEditor)editorPart;
			
				IEditorInput input = editor.getEditorInput();
				IDocument doc = editor.getDocumentProvider().getDocument(input);
				IRegion line = null;
				IRegion last = null;
				try {
					
					line = doc.getLineInformation(lineNumber-1);
					last = doc.getLineInformation(lineNumber);
									
					int length = last.getOffset() - line.getOffset();
					
					editor.selectAndReveal(line.getOffset(), length);
					editor.setHighlightRange(line.getOffset(), length, true);
					
				} catch (BadLocationException ble) {
					PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileDoubleClick()..BadLocationException..", ble); 
				}
			} else if (editorPart instanceof MultiPageEditorPart){
				//for xml, xmi files
				MultiPageEditorPart multiPagePart = (MultiPageEditorPart) editorPart;
				
				// A multi-page editor is positioned through its first text-editor page; without
				// one, nothing is selected.
				ITextEditor structuredEditor = getXMLSourceEditor(multiPagePart);
				if (structuredEditor != null){
					IEditorInput input = structuredEditor.getEditorInput();
					IDocument doc = structuredEditor.getDocumentProvider().getDocument(input);
					IRegion line = null;
					IRegion last = null;
					try {
						
						line = doc.getLineInformation(lineNumber-1);
						last = doc.getLineInformation(lineNumber);
										
						int length = last.getOffset() - line.getOffset();
						
						structuredEditor.selectAndReveal(line.getOffset(), length);
						structuredEditor.setHighlightRange(line.getOffset(), length, true);
						
					} catch (BadLocationException ble) {
						PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileDoubleClick()..BadLocationException..", ble); 
					}
				}
			}
		}
	}
	
	
	/**
	 * Opens a workspace file with its default editor and, when the file exists, moves to the
	 * 1-based line.
	 */
	protected static void openFile(IFile file, int lineNumber) throws PartInitException{
		String descId = getEditorDescriptionId(file.getName());
		
		IWorkbenchPage	page = PlusUIPlugin.getActivePage();
		if(file.exists()){
			IEditorPart	editorPart = page.openEditor(new FileEditorInput(file),descId);
			
			setToLineNumber(editorPart, lineNumber);			
		}			
	}
	
	/**
	 * Returns the first ITextEditor page and makes it the active page, or returns null
	 * when no page is one.
	 */
	private static ITextEditor getXMLSourceEditor(MultiPageEditorPart multiPageEditor){
		// findEditors returns the page editors whose input equals this editor's input.
		IEditorPart[] pageEditors = multiPageEditor.findEditors(multiPageEditor.getEditorInput());
		ITextEditor sse = null;
		for(IEditorPart pe : pageEditors){
			if (pe instanceof ITextEditor){
				sse = (ITextEditor)pe;
				// The page is activated first, so the selection made afterwards is visible to the
				// user.
				multiPageEditor.setActiveEditor(pe);
				return sse;
			}
		}
		return null;
	}
}
