/*
 * Holds the outcome of one hint generation: either a success flag with the hint text and a list of
 * PlanHintQueryBlock entries, or a set of problems explaining the failure. toXML and
 * loadDataFromXML read and write this state as a "hintGenerationResult" element whose
 * isHintGenerated attribute picks the branch. When the attribute is true, the element holds a
 * "content" element with CDATA text and a "hintdata" element with "block" children. When it is
 * false, the element holds "problem" elements that carry id and type attributes and a CDATA
 * message. Only the branch matching the flag is written or read, so the flag must agree with
 * whichever data the caller has set.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.zos.PlanHintQueryBlock;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * IHintGenerationResult implementation
 * 
 *
 */
public class HintGenerationResultImpl implements IHintGenerationResult
{

	/**
	 * Decides which half of the state is meaningful and which XML branch toXML and loadDataFromXML
	 * follow.
	 */
	boolean isHintGenerated = false;

	String hintContent = null;

	IProblems problems = null;
	
	/**
	 * Raw list; toXML casts every element to PlanHintQueryBlock, so an element of any other type
	 * throws ClassCastException there.
	 */
	List generatedHintData = null;
	
	public void setHintGenerated(boolean isHintGenerated) {
		this.isHintGenerated = isHintGenerated;
	}
	
	public boolean isHintGenerated() {
		return isHintGenerated;
	}
	
	public void setHintContent(String content) {
		this.hintContent = content;
	}
	
	public String getHintContent() {
		return this.hintContent;
	}
	
	public void setHintCustomizationRuleProblems(IProblems hintCustomizationRuleProblems) {
		this.problems = hintCustomizationRuleProblems;
	}
	
	/**
	 * Returns whatever setHintCustomizationRuleProblems stored or loadDataFromXML built; null
	 * until one of them runs.
	 */
	public IProblems getHintGenerationErrors() {
		return problems;
	}
	
	public List getGeneratedHintData(){
		return generatedHintData;
	}

    public void setGeneratedHintData(List list)
    {
        this.generatedHintData = list;
    }
	
	/**
	 * A null element leaves every field unchanged; fields not touched by the chosen branch also
	 * keep their earlier values.
	 */
	public void loadDataFromXML(Element ele) {
		if(ele ==null) {
			return;
		}
		
		// Any value other than a case-insensitive "true", including an absent attribute, yields
		// false and sends parsing into the problem branch.
		Boolean hintGenerated = new Boolean(ele.getAttribute("isHintGenerated"));
		isHintGenerated = hintGenerated;
		
		if(hintGenerated) {
			NodeList nodes = ele.getChildNodes();
			int nodeCount = nodes.getLength();
			for(int j=0; j<nodeCount; j++) {
				Node node = nodes.item(j);
		        if (node == null) continue;
	            // Only direct element children are examined; if several "content" elements exist,
	            // the last one's text wins.
	            if(node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("content")) {
	            	Element contentEle = (Element)node;
	            	StringBuffer buffer = new StringBuffer();
	            	NodeList txts = contentEle.getChildNodes();
	       		 	int txtCount = txts.getLength();
	       		 	for(int k=0; k<txtCount; k++) {
	       		 		Node txt = txts.item(k);
	       		 		// Only CDATA children are concatenated, so content stored as a plain text
	       		 		// node is ignored; toXML always writes CDATA, which keeps the round trip
	       		 		// intact.
	       		 		if(txt.getNodeType() == Node.CDATA_SECTION_NODE) {
	       		 			buffer.append(txt.getNodeValue()+"");
	       		 		}
	       		 	}
	       		 	hintContent = buffer.toString();		 
	            } else if(node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("hintdata")){
	                // Each "hintdata" element starts a fresh list, so a later one replaces an
	                // earlier one; with no "hintdata" element the previous list is kept.
	                generatedHintData =  new ArrayList();
	                Element hintDataEle = (Element)node;
                    NodeList rowNodes = hintDataEle.getChildNodes();
                    int rowCount = rowNodes.getLength();
                    for(int k=0; k<rowCount; k++) {
                        Node rowNode = rowNodes.item(k);
                        if (rowNode == null) continue;
                        
                        // Whitespace text and non-"block" children are skipped; each block is
                        // rebuilt by PlanHintQueryBlock.newInstanceFromXML in document order.
                        if(rowNode.getNodeType() == Node.ELEMENT_NODE && rowNode.getNodeName().equals("block"))
                        {
                            Element blEle = (Element)rowNode;  
                            PlanHintQueryBlock bl = PlanHintQueryBlock.newInstanceFromXML(blEle);
                            generatedHintData.add(bl);
                        }
                    }
                    
	            }
			}
		} else {
			// Failure branch: hintContent and generatedHintData are left as they were and only
			// problems is replaced.
			List<IProblem> problems = new ArrayList<IProblem>();
			NodeList nodes = ele.getChildNodes();
			int nodeCount = nodes.getLength();
			for(int j=0; j<nodeCount; j++) {
				Node node = nodes.item(j);
		        if (node == null) continue;
				if(node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("problem")) {
					Element problemEle = (Element)node;
					String id = problemEle.getAttribute("id");
					String type = problemEle.getAttribute("type");
					
					StringBuffer errorMsg = new StringBuffer();
					NodeList txts = problemEle.getChildNodes();
				    int txtCount = txts.getLength();
				    for(int k=0; k<txtCount; k++) {
				     	Node txt = txts.item(k);
				     	if(txt.getNodeType() == Node.CDATA_SECTION_NODE) {
				     		errorMsg.append(txt.getNodeValue()+"");
				     	}
				    }

				    IProblem problem = VPHModelFactory.newProblemInstance();
				    problem.setRuleId(id);
				    problem.setMessage(errorMsg.toString());
				    // The type attribute is the text toXML wrote from problem.getType(), converted
				    // back through ProblemType.toType.
				    problem.setType(ProblemType.toType(type));
				    problems.add(problem);
				}
			}
			
			// Replaces any earlier problems, even when no "problem" element was found and the list
			// is empty.
			this.problems = VPHModelFactory.newProblemsInstance(problems);
		}
	}

	public Element toXML(Document xmldoc) {
		Element root = xmldoc.createElement("hintGenerationResult"); 
		root.setAttribute("isHintGenerated", isHintGenerated+"");
		
		if(!isHintGenerated) {
			// Requires problems to be set when the flag is false; a null problems value throws
			// NullPointerException here.
			IProblemIterator problemIterator = getHintGenerationErrors().iterator();
			while(problemIterator.hasNext()) {
				IProblem problem = problemIterator.next();
				Element problemEle = xmldoc.createElement("problem");
				// The +"" concatenation writes a null id, type or message as the text "null"
				// rather than failing.
				problemEle.setAttribute("id", problem.getRuleId()+"");
				problemEle.setAttribute("type", problem.getType()+"");
				Node node = xmldoc.createCDATASection(""+problem.getMessage());
				problemEle.appendChild(node);
				root.appendChild(problemEle);
			}
		} else {
			Element contentEle = xmldoc.createElement("content");
			Node node = xmldoc.createCDATASection(getHintContent());
			contentEle.appendChild(node);
					
			root.appendChild(contentEle);
			
			// The "hintdata" element is appended even when the list is null, so loading this XML
			// back yields an empty list instead of null.
			Element hintdataEle = xmldoc.createElement("hintdata");
            if(generatedHintData !=null) {
                int count = generatedHintData.size();
                for(int i=0; i<count; i++) {
                    PlanHintQueryBlock blk = (PlanHintQueryBlock)(generatedHintData.get(i));
                    hintdataEle.appendChild(blk.toXML(xmldoc));
                }
            }

            root.appendChild(hintdataEle);
		}
		
		return root;
	}




}
