package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;

import java.beans.IntrospectionException;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMemberValuePairBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * XMLUtil.java
 * This class provides utility method for generating DD XML for Data Object and Data Object Interface
 */
public class XMLUtil {

	/** carriage return line feed */
	public static final String CRLF = System.getProperty("line.separator"); //$NON-NLS-1$
	
	
	
	/**
	 * Generate xml content for Data Object Interface
	 * @param td TypeDeclaration
	 * @param sb StringBuilder
	 * @param type IType
	 * @param project IProject 
	 */
	public void generateXmlForInterface(TypeDeclaration td, StringBuilder sb, IType type, IProject project) {
			
		// fetch all the methods
		MethodDeclaration[] methods = td.getMethods();

		// get interface package name to generate fully qualified name, ie., <package name>#<method name>
		String classPkgName = type.getFullyQualifiedName();

		// iterate methods and process
		for (int i = 0; i < methods.length; i++) {
			// The outer interface's queries are written before those of its bundled interfaces.
			processMethodOfInterface(sb, methods[i], classPkgName); 
		}

		PackageManagementService pkgMgtService = PackageManagementService.getInstance(project);
		// Bundled interfaces are parsed to their own AST and handled recursively. Their queries go
		// into the same builder after the outer ones.
		if (pkgMgtService.isDataZeroBundlerInterface(type)) {
			List<IType> bundledTypes = pkgMgtService.getDataInterfaces(type);
			if (null != bundledTypes) {
				for(int i=0; i<bundledTypes.size(); i++) {
					IType bType = (IType)bundledTypes.get(i);
					ICompilationUnit cu = bType.getCompilationUnit();
					CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
					TypeDeclaration bTd = (TypeDeclaration)astCu.findDeclaringNode(bType.getKey());
					
					generateXmlForInterface(bTd, sb, bType, project);
				}
				
			}
		}
		
	}

	/**
	 * Process method of bundler interface
	 * @param sb
	 * @param method
	 * @param classPkgName
	 */
	protected void processMethodOfInterface(StringBuilder sb, MethodDeclaration method, String classPkgName) {

		// get annotations of this method
		IAnnotationBinding[] anntBinds = method.resolveBinding().getAnnotations();

		// determine if this method has a native query anntoation or not
		for (int i = 0; i < anntBinds.length; i++) {
			String aName = anntBinds[i].getAnnotationType().getQualifiedName();

			if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)
					|| aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
				IMemberValuePairBinding[] pairs = anntBinds[i].getAllMemberValuePairs();
				for (int j = 0; j < pairs.length; j++) {
					IMemberValuePairBinding pairBinding = pairs[j];
					// Only the "sql" member of a select or update annotation produces a query.
					// Methods without either annotation add nothing.
					if (pairBinding.getName().equals("sql")) { //$NON-NLS-1$
						String sql = pairBinding.getValue().toString();				
						
						// get parameter list
						List params = method.parameters();
						
						// generate method signature
						String methodSign = classPkgName + "#" + method.getName() + "("; //$NON-NLS-1$ //$NON-NLS-2$
						for (int m = 0; m < params.size(); m++) {
							SingleVariableDeclaration sv = (SingleVariableDeclaration) params.get(m);
							Type t = sv.getType();
							
							String typeName = "";
							// Primitive and simple types use their own binding. Other types, such
							// as array, parameterized and qualified types, use the erasure of
							// their binding.
							if (t.isPrimitiveType()) {
								PrimitiveType pt = (PrimitiveType) t;
								typeName = pt.resolveBinding().getQualifiedName();
							} else if (t.isSimpleType()) {
								SimpleType st = (SimpleType) t;
								typeName = st.resolveBinding().getQualifiedName();
							} else {
								typeName = t.resolveBinding().getErasure().getQualifiedName();
							}
							if(!typeName.equalsIgnoreCase("")) { //$NON-NLS-1$
								// java.lang types are shortened to their simple name, e.g.
								// "java.lang.String" becomes "String". Other types keep the
								// qualified name, e.g. "(int, String, java.util.Date)".
								if (typeName.startsWith("java.lang.")) { //$NON-NLS-1$
									String[] section = typeName.split("\\."); //$NON-NLS-1$
									typeName = section[section.length-1];
								}
								methodSign += typeName;
								if (m < params.size() - 1) {
									methodSign += ", "; //$NON-NLS-1$
								}								
							}
						}
						methodSign += ")"; //$NON-NLS-1$

						// generate xml for this method
						sb.append("\t<orm:named-native-query name=\"").append(methodSign).append("\""); //$NON-NLS-1$ //$NON-NLS-2$
						sb.append(">").append(CRLF); //$NON-NLS-1$
						// The SQL is wrapped in CDATA so characters such as '<' and '&' need no
						// escaping.
						sb.append("\t\t<orm:query><![CDATA[").append(sql).append("]]></orm:query>").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$
						sb.append("\t</orm:named-native-query>").append(CRLF); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * Generate xml content for Data Object
	 * @param td TypeDeclaration
	 * @param sb StringBuilder
	 * @param type IType
	 * @throws IntrospectionException
	 */
	public void generateXmlForBean(TypeDeclaration td, StringBuilder sb, IType type)	throws IntrospectionException {

		// check to see if there is a main method , if so then do not create an Entity in the XML.
		boolean hasMain = hasMainMethod(td);
		// Any method named main, in any letter case and with any signature, suppresses the entity.
		if (!hasMain) { 
			// get field information list
			ArrayList<FieldInfo> memberVariables = ASTHelper.getBeanFieldInfos(td);

			sb.append("\t<orm:entity class=\"").append(type.getFullyQualifiedName()); //$NON-NLS-1$
			sb.append("\">").append(CRLF); //$NON-NLS-1$
			sb.append("\t<orm:attributes>").append(CRLF); //$NON-NLS-1$
			
			ArrayList<FieldInfo>idColList = new ArrayList<FieldInfo>();
			ArrayList<FieldInfo>basicColList = new ArrayList<FieldInfo>();
			
			// Key fields are split from the rest so processPropertyOfBean can emit ids before
			// basic attributes.
			for (int i=0; i< memberVariables.size(); i++) {
				if (((FieldInfo)memberVariables.get(i)).isKey()) {
					idColList.add(memberVariables.get(i));
				} else {
					basicColList.add(memberVariables.get(i));
				}
			}
			processPropertyOfBean(idColList, basicColList, sb);

			sb.append("\t</orm:attributes>").append(CRLF); //$NON-NLS-1$
			sb.append("\t</orm:entity>").append(CRLF); //$NON-NLS-1$
		} else {
			generateXmlForInlineStyle();
		}
	}


	/**
	 * Placeholder for inline style, not supported yet.
	 */
	public void generateXmlForInlineStyle() {
		
	}

	/**
	 * Check if TypeDeclaration has the main method
	 * @param td TypeDeclaration
	 * @return true or false
	 */
	private boolean hasMainMethod(TypeDeclaration td) {
		
		boolean success = false;
		MethodDeclaration[] declarations = td.getMethods();
		
		for (MethodDeclaration methodDeclaration : declarations) {
		    // The match is on the name alone, ignoring case, so a method named "Main" also counts.
		    if (methodDeclaration.getName().getFullyQualifiedName().equalsIgnoreCase("main")) { //$NON-NLS-1$
		        success = true;
		        break;
		    }
		}
		return success;
	}
	
	/**
	 * Generate the property name
	 * @param methodName
	 * @return
	 */
	private String makePropName(String methodName) {
		
		String name = null;
		
		// "isActive" gives "active". Every other name loses its first three characters, e.g.
		// "getName" gives "name" and "setX" gives "x". A name no longer than its prefix makes
		// substring(0, 1) throw.
		if (methodName.startsWith("is")) { //$NON-NLS-1$
			name = methodName.substring("is".length()); //$NON-NLS-1$
			name = name.substring(0, 1).toLowerCase() + name.substring(1);
		} else {
			name = methodName.substring("get".length()); //$NON-NLS-1$
			name = name.substring(0, 1).toLowerCase() + name.substring(1);
		}
		return name;
	}

	/**
	 * Process properties of Data Object
	 * @param idList the id list
	 * @param colList the column list
	 * @param sb the string builder
	 */
	protected void processPropertyOfBean(ArrayList<FieldInfo> idList, ArrayList<FieldInfo> colList, StringBuilder sb) {
				
		ArrayList<FieldInfo>idColList = idList;
		ArrayList<FieldInfo>basicColList = colList;
		
		// Each key field is written as an id with a generated value.
		for (FieldInfo info : idColList) {
			sb.append("\t\t<orm:id name=\"").append(info.getParmName()).append("\">").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("\t\t\t<orm:column name=\"").append(info.getName()).append("\"/>").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("\t\t\t<orm:generated-value").append("/>").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append("\t\t</orm:id>").append(CRLF); //$NON-NLS-1$
		}
		for (FieldInfo info : basicColList) {
			sb.append("\t\t<orm:basic name=\"").append(info.getParmName()).append("\">").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("\t\t\t<orm:column name=\"").append(info.getName()).append("\"/>").append(CRLF); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("\t\t</orm:basic>").append(CRLF);
		}
	}

	/**
	 * Merge data object or data object interface xml into orm file
	 * @param sb the string builder
	 * @param xmlFile the xml file
	 * @param td the type declaration
	 * @return
	 */
	public IFile mergeXmlInToConfigFile(StringBuilder sb, File xmlFile, TypeDeclaration td)  {
		
		IFile xmlIFile = null;
		File file = xmlFile;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
			// The same builder parses both inputs one after the other. normalize merges adjacent
			// text nodes before nodes are compared and copied.
			Document orgXmlDoc = builder.parse(file);
			orgXmlDoc.getDocumentElement().normalize();
			
			// getBytes() uses the platform default charset. The parser then reads the bytes
			// according to any XML declaration in sb, or by its own detection.
			InputStream stream = new ByteArrayInputStream(sb.toString().getBytes());
			Document classXmlDoc  =  builder.parse(stream);
			classXmlDoc.getDocumentElement().normalize();
		
			NodeList listOfClassNodes = classXmlDoc.getElementsByTagName("*"); //$NON-NLS-1$
			
			// getElementsByTagName("*") lists elements in document order, so item(0) is the root
			// of the generated fragment and item(1) is its first child. nodeTag is therefore the
			// tag of the first generated element. sb must hold one wrapping root with at least one
			// child element, or item(1) is null and getNodeName throws.
			String nodeTag = listOfClassNodes.item(1).getNodeName();

			
			if (td.isInterface()) {
				boolean xmlExist = xmlForInterfaceExist(orgXmlDoc, classXmlDoc, nodeTag);
				
				// A new entry is written without asking. An existing one is replaced only after
				// the user answers YES, and NO leaves the file as it was.
				if(!xmlExist) {
					copyInterfaceSubtree(classXmlDoc, orgXmlDoc, nodeTag);
					writeXmlToFile(orgXmlDoc, xmlFile);		
				} else {
					MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(),  SWT.PRIMARY_MODAL | SWT.YES | SWT.NO | SWT.ICON_WARNING);
					messageBox.setMessage(NLS.bind(ResourceLoader.XMLUtil_XML_INFORMATION_EXIST, new String[]{xmlFile.getName()}));
					messageBox.setText(ResourceLoader.XMLUtil_Update_Title);
					int update = messageBox.open();
					if(update == SWT.YES) {
						replaceInterfaceSubtree(orgXmlDoc, classXmlDoc, nodeTag);
						writeXmlToFile(orgXmlDoc, xmlFile);		
					}
				}
			} else {
				boolean xmlExist = xmlForBeanExist(orgXmlDoc, classXmlDoc, nodeTag);
				if (!xmlExist) {
					copyBeanSubtree(classXmlDoc, orgXmlDoc, nodeTag);
					writeXmlToFile(orgXmlDoc, xmlFile);		
				}	else {
					MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(),  SWT.PRIMARY_MODAL | SWT.YES | SWT.NO | SWT.ICON_WARNING);
					messageBox.setMessage(NLS.bind(ResourceLoader.XMLUtil_XML_INFORMATION_EXIST, new String[]{xmlFile.getName()}));
					messageBox.setText(ResourceLoader.XMLUtil_Update_Title);
					int update = messageBox.open();
					if(update == SWT.YES) {
						replaceBeanSubtree(orgXmlDoc, classXmlDoc, nodeTag);
						writeXmlToFile(orgXmlDoc, xmlFile);		
					}
				}
			} 
			
			// This is null when the path lies outside the workspace, and stays null when parsing
			// failed. The file is looked up even when the user declined the update.
			xmlIFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(xmlFile.getPath()));
		} catch (SAXException e) {
			DataUIPlugin.writeLog(e);
		} catch (IOException e) {
			DataUIPlugin.writeLog(e);
		} catch (ParserConfigurationException e) {
			DataUIPlugin.writeLog(e);
		}
		return xmlIFile;
	}
	
	/**
	 * Replace data object xml in orm file
	 * @param originalDoc the original xml document
	 * @param importingDoc the importing document
	 * @param nodeTag the node tag
	 */
	public void replaceBeanSubtree(Document originalDoc, Document importingDoc, String nodeTag) {
		Node newChild = null;
		Node oldChild = getBeanXmlNode(originalDoc, importingDoc, nodeTag);		
		NodeList list = importingDoc.getElementsByTagName(nodeTag);
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			DocumentFragment docFrag = importingDoc.createDocumentFragment();
			// Appending the element to a fragment removes it from importingDoc's tree. The live
			// list from getElementsByTagName changes as the loop runs.
			docFrag.appendChild(element); 
			newChild = originalDoc.importNode(docFrag, true);
		}
		// oldChild must be a direct child of the root element, and newChild is the import made on
		// the last loop pass. A fragment passed to replaceChild puts its children in oldChild's
		// place.
		originalDoc.getDocumentElement().replaceChild(newChild, oldChild);
	}
	
	/**
	 * Replace data object interface xml in orm file
	 * @param original the original xml document
	 * @param importing the importing xml document
	 * @param tag the node tag
	 */
	public void replaceInterfaceSubtree(Document original, Document importing, String tag) {
		
		Document originalDoc = original;
		Document importingDoc = importing;
		String nodeTag = tag;
		
		ArrayList<Node> newChildren = new ArrayList<Node>();
		ArrayList<Node> oldChildren = getInterfaceXmlNodes(originalDoc, importingDoc, nodeTag);		
		NodeList list = importingDoc.getElementsByTagName(nodeTag);
		
		// The new elements are copied into a plain list first. appendChild on a fragment detaches
		// each element from importingDoc, and the live NodeList would shrink and shift under an
		// index loop.
		for (int num = 0; num < list.getLength(); num++) {
			newChildren.add(list.item(num));
		}
	
		DocumentFragment docFrag = null;		
		// New and old nodes are paired by position. The i-th new query replaces the i-th matched
		// old node. Any surplus new nodes are inserted ahead of the root's first child.
		for (int i=0; i<newChildren.size(); i++) {
			Element element = (Element)newChildren.get(i);
			docFrag = importingDoc.createDocumentFragment();
			docFrag.appendChild(element); 
			Node newChild = originalDoc.importNode(docFrag, true);
			
			if (i < oldChildren.size()) {
				Node oldChild = (Node)oldChildren.get(i);
			    originalDoc.getDocumentElement().replaceChild(newChild, oldChild);
			} else {
				Node refChild = originalDoc.getDocumentElement().getChildNodes().item(0);
				originalDoc.getDocumentElement().insertBefore(newChild, refChild);
			}
		}
	}
	
	/**
	 * Get data object xml node 
	 * @param orgXmlDoc the original xml docment
	 * @param beanXmlDoc the data object xml document
	 * @param nodeTag the node tag
	 * @return xml node
	 */
	public Node getBeanXmlNode(Document orgXmlDoc, Document beanXmlDoc, String nodeTag) {
		Node beanNode;
		Node firstEntityNode = null;
		
		new ArrayList<Node>();
		
		// For Data Object Java Bean entity
		NodeList beanEntity = beanXmlDoc.getElementsByTagName(nodeTag);
		beanNode = beanEntity.item(0);
		String beanAttrValue = getBeanNodeNameValue(beanNode);
		
		NodeList listOfEntity = orgXmlDoc.getElementsByTagName(nodeTag);
		for (int s = 0; s < listOfEntity.getLength(); s++) {
			firstEntityNode = listOfEntity.item(s);
			if  (firstEntityNode.getNodeType() == Node.ELEMENT_NODE) {
			    Element firstEntityElement = (Element)firstEntityNode;
			    
			    if (firstEntityElement.getAttributes() != null) {
				    NamedNodeMap attrs = firstEntityElement.getAttributes();
				    for (int i = 0; i < attrs.getLength(); i++) {
				        Attr attr = (Attr) attrs.item(i);
					    String attrValue = attr.getNodeValue();					    						   				    
						if (attrValue.equals(beanAttrValue)) {
							return firstEntityNode;
						}	
				   }		    		    
			   }
			}
		}
		// If no entity matches, this is the last node examined, or null when the original has none
		// of these tags. replaceBeanSubtree then replaces that node.
		return firstEntityNode;		
	}
	
	/**
	 * Get data object name and alias value
	 * @param beanNode bean xml node
	 * @return Data Object name
	 */
	private String getBeanNodeNameValue(Node beanNode) {
		Element beanEntityElement = (Element)beanNode;
	    NamedNodeMap beanAttrs = beanEntityElement.getAttributes();
	    // Only the first attribute is read. The generated orm:entity carries just "class", so
	    // item(0) is that class name.
	    Attr beanAttr = (Attr) beanAttrs.item(0);
	    String beanAttrValue = beanAttr.getNodeValue();
	    return beanAttrValue;	
	}
	
	/**
	 * Get data object interface xml nodes
	 * @param orgXmlDoc the original xml document
	 * @param newXmlDoc the new xml document
	 * @param nodeTag the node tag
	 * @return list of data object interface nodes
	 */
	public ArrayList<Node> getInterfaceXmlNodes(Document orgXmlDoc, Document newXmlDoc, String nodeTag) {
		Node firstEntityNode;		
		ArrayList<Node> oldNodes = new ArrayList<Node>();
		boolean hasChild = false;
		
		// For Bundler Interface and Bundler Interface entities
		NodeList entity = newXmlDoc.getElementsByTagName(nodeTag);
		Node node = entity.item(0);
		String interfaceName = getInterfaceNodeNameValue(node);
		
		// The first and last generated queries give the outer and the last bundled interface name.
		// The two differ only when bundled interfaces added queries, and names of interfaces in
		// between are not looked at.
		Node childNode = entity.item(entity.getLength()-1);
		String interfaceChildName = getInterfaceNodeNameValue(childNode);
		
		if (!interfaceName.equalsIgnoreCase(interfaceChildName)) {
			hasChild = true;
		} else {
			hasChild = false;
		}
		
		NodeList listOfEntity = orgXmlDoc.getElementsByTagName(nodeTag);
		firstEntityNode = null;
		for (int s = 0; s < listOfEntity.getLength(); s++) {
			firstEntityNode = listOfEntity.item(s);
			if  (firstEntityNode.getNodeType() == Node.ELEMENT_NODE) {
			    Element firstEntityElement = (Element)firstEntityNode;
			    
			    if (firstEntityElement.getAttributes() != null) {
				    NamedNodeMap attrs = firstEntityElement.getAttributes();
				    for (int i = 0; i < attrs.getLength(); i++) {
				        Attr attr = (Attr) attrs.item(i);
					    String attrValue = attr.getNodeValue();
					    
					    if (hasChild) {
						    // Every attribute is tested for the interface name followed by '#', and
						    // one element can be added once per matching attribute.
						    if (attrValue.startsWith(interfaceName + "#") || attrValue.startsWith(interfaceChildName + "#")) { //$NON-NLS-1$ //$NON-NLS-2$
						    	oldNodes.add(firstEntityNode);
						    }
					    } else {
							if (attrValue.startsWith(interfaceName + "#")) { //$NON-NLS-1$
								oldNodes.add(firstEntityNode);
							}						    	
					    }
					}                     	    
			   }
			}
		}
		return oldNodes;		
	}
	
	/**
	 * Get the data object xml exit status 
	 * @param orgXmlDoc the original xml document
	 * @param beanXmlDoc the data object xml document
	 * @param nodeTag the node tag
	 * @return true or false
	 */
	public boolean xmlForBeanExist(Document orgXmlDoc, Document beanXmlDoc, String nodeTag) {
		boolean xmlExist = false;
		
		Node beanNode;
		
		// For Data Object Java Bean entity
		NodeList beanEntity = beanXmlDoc.getElementsByTagName(nodeTag);
		beanNode = beanEntity.item(0);
		String beanAttrValue = getBeanNodeNameValue(beanNode);
		
		NodeList listOfEntity = orgXmlDoc.getElementsByTagName(nodeTag);
		for (int s = 0; s < listOfEntity.getLength(); s++) {
			Node firstEntityNode = listOfEntity.item(s);
			if  (firstEntityNode.getNodeType() == Node.ELEMENT_NODE) {
			    Element firstEntityElement = (Element)firstEntityNode;
			    
			    if (firstEntityElement.getAttributes() != null) {
				    NamedNodeMap attrs = firstEntityElement.getAttributes();
				    for (int i = 0; i < attrs.getLength(); i++) {
				        Attr attr = (Attr) attrs.item(i);
					    String attrValue = attr.getNodeValue();					    						   				    
						// Here the match is exact, as in getBeanXmlNode.
						if (attrValue.equals(beanAttrValue)) {
							xmlExist = true;
							return xmlExist;
						}	
				   }		    		    
			   }
			}
		}
		return xmlExist;		
	}
	
	/**
	 * Get the data object interface xml exist status
	 * @param orgXmlDoc the original xml document
	 * @param interfaceXmlDoc the interface xml document
	 * @param nodeTag the node tag
	 * @return true or false
	 */
	public boolean xmlForInterfaceExist(Document orgXmlDoc, Document interfaceXmlDoc, String nodeTag) {
		boolean xmlExist = false;
		
		// For Bundler Interface and Bundler Interface entities
		NodeList interfaceEntity = interfaceXmlDoc.getElementsByTagName(nodeTag);
		Node interfaceNode = interfaceEntity.item(0);
		String interfaceName = getInterfaceNodeNameValue(interfaceNode);
		
		Node interfaceChildNode = interfaceEntity.item(interfaceEntity.getLength()-1);
		String interfaceChildName = getInterfaceNodeNameValue(interfaceChildNode);
		
		NodeList listOfEntity = orgXmlDoc.getElementsByTagName(nodeTag);
		for (int s = 0; s < listOfEntity.getLength(); s++) {
			Node firstEntityNode = listOfEntity.item(s);
			if  (firstEntityNode.getNodeType() == Node.ELEMENT_NODE) {
			    Element firstEntityElement = (Element)firstEntityNode;
			    
			    if (firstEntityElement.getAttributes() != null) {
				    NamedNodeMap attrs = firstEntityElement.getAttributes();
				    for (int i = 0; i < attrs.getLength(); i++) {
				        Attr attr = (Attr) attrs.item(i);
					    String attrValue = attr.getNodeValue();					    					    
					    // Any attribute starting with either interface name followed by '#' counts as
					    // existing, as in getInterfaceXmlNodes.
					    if (attrValue.startsWith(interfaceName + "#")||attrValue.startsWith(interfaceChildName + "#")) { //$NON-NLS-1$ //$NON-NLS-2$
					    	xmlExist = true;
					    	return xmlExist;
					    }
					}                     	    
				}
			}
		}
		return xmlExist;		
	}
	
	/**
	 * Get data interface name and alias value
	 * @param node xml node
	 * @return Data Object name
	 */
	private String getInterfaceNodeNameValue(Node node) {
		Element nodeElement = (Element)node;
	    NamedNodeMap nodeAttrs = nodeElement.getAttributes();
	    Attr nodeAttr = (Attr) nodeAttrs.item(0);
	    String nodeAttrValue = nodeAttr.getNodeValue();
	    // This keeps the part before '#' of the first attribute, e.g. "com.x.Foo#find(int)" gives
	    // "com.x.Foo". Entity values without '#' come back whole.
	    String[] nodeValue = nodeAttrValue.split("#"); //$NON-NLS-1$
	    String nodeNameValue = nodeValue[0];
	    return nodeNameValue;	
	}
	
	/**
	 * Copy xml oubtree into orm file
	 * @param importedDoc the importing xml document
	 * @param originalDoc the original xml document
	 * @param nodeTag the node tag
	 */
	public void copyNodeSubtree(Document importedDoc, Document originalDoc, String nodeTag) {
		NodeList list = importedDoc.getElementsByTagName(nodeTag);
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			// Appended entries always go after the existing content of the root.
			Node dup = originalDoc.importNode(element, true);
			originalDoc.getDocumentElement().appendChild(dup);
		}
	}
	
	/**
	 * Place Data Object Xml Subtree into its proper location in orm file
	 * @param importedDoc the importing xml document
	 * @param originalDoc the original xml document
	 * @param nodeTag the node tag
	 */
	public void copyBeanSubtree(Document importedDoc, Document originalDoc, String nodeTag) {
		NodeList list = importedDoc.getElementsByTagName(nodeTag);
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			Node dup = originalDoc.importNode(element, true);
			originalDoc.getDocumentElement().appendChild(dup);
		}
	}
	
	/**
	 * Place Data Object Interface Xml Subtree into its proper location in orm file
	 * @param importedDoc the importing xml document
	 * @param originalDoc the original xml document
	 * @param nodeTag the node tag
	 */
	public void copyInterfaceSubtree(Document importedDoc, Document originalDoc, String nodeTag) {
		originalDoc.getDocumentElement().normalize();
		NodeList list = importedDoc.getElementsByTagName(nodeTag);
		// importNode copies rather than moves, so this live list stays stable while looping.
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			Node dup = originalDoc.importNode(element, true);
			
			// The document's first child is taken as the root element. Each import goes before the
			// root's current first child, so imported nodes end up in reverse order: importing A
			// then B gives B, A, then the existing content.
			Node root = originalDoc.getFirstChild();
			Node firstChild = root.getFirstChild();
			if (firstChild != null) {
				originalDoc.getDocumentElement().insertBefore(dup, firstChild);				
			} else {
				originalDoc.getDocumentElement().appendChild(dup);
			}
		}
	}
	
	/**
	 * Write the orm xml file
	 * @param document xml document
	 * @param fileName xml file
	 */
	public void writeXmlToFile(Document document, File fileName) {
		
		try {
			File file = fileName;
			DOMSource source = new DOMSource(document);
			Result result = new StreamResult(file);
			// The default transformer copies the tree as it is and adds no indentation.
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.transform(source, result);
		} catch (TransformerConfigurationException e) {
			DataUIPlugin.writeLog(e);
		} catch (TransformerException e) {
			DataUIPlugin.writeLog(e);
		}
	}
	
	/**
	 * Get xml node value
	 * @param node xml node
	 * @return the node value
	 */
	public static String getNodeValue(Node node) {
		
		StringBuffer buf = new StringBuffer();
		
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			
			Node textChild = children.item(i);
			// CDATA sections are CDATA_SECTION_NODE, not TEXT_NODE. Text held in CDATA, like the
			// generated queries, is skipped and reported on stderr.
			if (textChild.getNodeType() != Node.TEXT_NODE) {
				System.err.println(ResourceLoader.XMLUtil_SKIP_CHILD_ELEMENT + textChild.getNodeName());
			} else {
			    buf.append(textChild.getNodeValue());
			}
		}
		return buf.toString();
	}

	/**
	 * Parse orm file
	 * @param filePath the xml file path
	 */
	public void parseXML(String filePath) {
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			DataUIPlugin.writeLog(e);
		}
		try {
			// The parsed document is not kept. Parse and I/O errors only go to the log.
			builder.parse(new File(filePath));			
		} catch (SAXException e) {
			DataUIPlugin.writeLog(e);
		} catch (IOException e) {
			DataUIPlugin.writeLog(e);
		}
	}
	
	/**
	 * Print out orm xml file
	 * @param root xml root element
	 * @param outputFile the xml file to be generated
	 * @throws TransformerException the TransformerException
	 * @throws TransformerConfigurationException the TransformerConfigurationException
	 * @throws FileNotFoundException the FileNotFoundException
	 */
	public void printOutDocument(Node root, String outputFile)
			throws TransformerException, TransformerConfigurationException, FileNotFoundException {
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		FileOutputStream out = new FileOutputStream(outputFile);
		try {
			transformer.transform(new DOMSource(root), new StreamResult(out));
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				DataUIPlugin.writeLog(e);
			}
		}
	}
	
	/**
	 * Write file
	 * @param filename the file name
	 * @param msg the messge
	 * @param status the status
	 * @param project the working project
	 * @return the status code, 0 on success and 8 on failure
	 */
	public int writeFile(String filename, String msg, StringBuffer status, 
			IProject project) {
		//create a java.io.File
		File oFile = new File(filename);
		//java.io.writer uses to write file
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(oFile));
			writer.write(msg);
			//close the file
			writer.close();
		} catch (IOException e) {
			DataUIPlugin.writeLog(e);
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ce) {
					DataUIPlugin.writeLog(ce);
				}
			}
			// 8 is the failure code for write and refresh errors alike, and 0 means success.
			return 8;
		}
		//refresh
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		// The refresh covers the project folder at depth one. A file written deeper in the tree
		// stays unseen by the workspace until refreshed elsewhere.
		Path p = new Path(project.getLocation().toOSString() + File.separator);
		IResource folder = workspaceRoot.getContainerForLocation(p);
		try {
			folder.refreshLocal(IResource.DEPTH_ONE, getProgressMonitor());
		} catch (CoreException cex) {
			DataUIPlugin.writeLog(cex);
			return 8;
		}
		return 0;
	}
	
	/**
	 * Get progress monitor
	 * @return the progress monitor
	 */
	public IProgressMonitor getProgressMonitor() {
		
		IProgressMonitor progressMonitor = null;
		
		// A new NullProgressMonitor is returned on every call.
		if (progressMonitor == null) {
			progressMonitor = new NullProgressMonitor();
		}
		return progressMonitor;
	}
	
}
