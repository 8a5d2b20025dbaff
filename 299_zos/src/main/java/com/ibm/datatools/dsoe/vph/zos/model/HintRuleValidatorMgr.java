/*
 * Maps each hint type to an ordered chain of rule-checking policies, read once from the
 * HintRuleValidationConfiguration.xml resource beside this class, and runs that chain against a
 * hint customization model. getInstance builds the single manager lazily, and its constructor
 * calls loadRuleValidator. That method hands each validation element to buildValidator, which
 * sorts the element's policy entries by their order attribute, creates each named class by
 * reflection and stores the chain in validatorMap. checkHintCustomizationRules looks up the chain
 * for the requested type, and HintRuleValidator.checkHintRule gathers every policy's problems into
 * one collection. The map is filled only during construction.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;
import com.ibm.datatools.dsoe.vph.zos.HintType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * check the limitations of creating the hint.
 * 
 *
 */
public class HintRuleValidatorMgr {
	private static String className = HintRuleValidatorMgr.class.getName();
	
    /**
     * Keyed by hint type, so a later validation element with the same hint_type replaces the
     * earlier one through put. The map is left empty when loading fails.
     */
    private Map<HintType, HintRuleValidator> validatorMap = null;
	private static HintRuleValidatorMgr _instance;
		
	private HintRuleValidatorMgr(){
		validatorMap = new HashMap();
		loadRuleValidator();
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one manager and parse the
	 * configuration only once.
	 */
	public static synchronized HintRuleValidatorMgr getInstance(){
		if (_instance == null){
			_instance = new HintRuleValidatorMgr();
		}
		return _instance;
	}
	
	/**
	 * Returns the combined problems of the policies registered for hintType, in their configured
	 * order. A type with no validation element, or any type after a failed load, has no entry and
	 * ends in an unchecked RuntimeException instead of a DSOEException.
	 */
	public IProblems checkHintCustomizationRules(IHintCustomizationModel model, HintType hintType) throws DSOEException{
		String methodName ="public IHintCustomizationRuleProblems checkHintCustomizationRules( ... )";
		if(VPHLogTracer.isTraceEnabled()){
			VPHLogTracer.entryLogTrace(className, methodName, "Began to check.");
		}
		
		HintRuleValidator validator = validatorMap.get(hintType);
		if (validator == null){
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exitLogTrace(className, methodName, "VPH couldn't find proper vaildator from the configuration file: HintRuleValidationConfiguration.xml");
			}
			throw new RuntimeException("VPH couldn't find proper vaildator from the configuration file: HintRuleValidationConfiguration.xml");
		}
		
		if(VPHLogTracer.isTraceEnabled()){
			VPHLogTracer.exitLogTrace(className, methodName, "Began to validator's checkHintRule method.");
		}
		return validator.checkHintRule(model);
	}
	
	/**
	 * load all the hint rule validators.
	 * 
	 */
	private void loadRuleValidator(){
		
		String methodName ="private void loadRuleValidator() ";
		
		if(VPHLogTracer.isTraceEnabled()){
			VPHLogTracer.entryTraceOnly(className, methodName, "Began to load hint rule validators.");
		}
		// On the constructor path the map already exists, so this only clears it.
		if (validatorMap == null){
			validatorMap = new HashMap();
		}else{
			validatorMap.clear();
		}
		
		// Resolved relative to this class's package, so the XML must sit next to the class on the
		// classpath.
		InputStream xmlStream = HintRuleValidatorMgr.class.getResourceAsStream("HintRuleValidationConfiguration.xml");
		try {
			Document doc = VPHXMLParser.parse(xmlStream);
			Element root = doc.getDocumentElement();
			NodeList validators = root.getChildNodes();
			int count = validators.getLength();
			// Only direct element children named validation are used; text, comments and other
			// elements are skipped.
			for (int i=0;i<count;i++){
				Node validator = validators.item(i);
				if (validator != null && validator.getNodeType() == Node.ELEMENT_NODE){
					if (validator.getNodeName().equals("validation")){
						buildValidator((Element)validator);
					}
				}
			}

			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exitLogTrace(className, methodName, "The hint validators were loaded.");
			}
		} catch (DSOEException e) {
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage()+"");
			}
			e.printStackTrace();
			// A DSOEException from any one validation entry, such as a policy class that cannot be
			// loaded, empties the whole map. After that, checkHintCustomizationRules rejects every
			// hint type.
			if (validatorMap != null){
				validatorMap.clear();
			}
		}
		catch (Exception e) {
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage()+"");
			}
			e.printStackTrace();
			// Other exceptions get the same handling, for example a NumberFormatException from a
			// non-numeric order attribute or a ClassCastException from a policy of the wrong type.
			if (validatorMap != null){
				validatorMap.clear();
			}
		}		
		
	}
	
	/**
	 * build the hint rule validators.
	 * 
	 * @param element
	 * @throws DSOEException
	 */
	private void buildValidator(Element element) throws DSOEException{
		String methodName ="private void buildValidator(Element element)";
		if(VPHLogTracer.isTraceEnabled()){
			VPHLogTracer.entryLogTrace(className, methodName, "Began to build hint rule validator.");
		}
		
		String hint_type = element.getAttribute("hint_type");
		
		HintRuleValidator validator = new HintRuleValidator();
		HintType hintType = HintType.getHintType(hint_type);
		List<Integer> orders = new ArrayList();
		List<String> classNames = new ArrayList();
		
		// Entries whose hint_type resolves to UNKNOWN_HINT are skipped without error, so their
		// policies are never loaded.
		if (hintType != HintType.UNKNOWN_HINT){
			VPHLogTracer.infoLogTrace(className, methodName, "The hint type is: "+hintType);
			validator.setHintType(hintType);
			
			NodeList policys = element.getChildNodes();
			int childCount = policys.getLength();
			for (int i=0; i<childCount; i++){
				Node node = policys.item(i);
				if (node != null && node.getNodeType() == Node.ELEMENT_NODE){
					if (node.getNodeName().equals("policy")){
						Element policy = (Element)node;
						String order = policy.getAttribute("order");
						String class_name = policy.getAttribute("class_name");
						// An empty or non-numeric order throws NumberFormatException here, which
						// loadRuleValidator catches.
						orders.add(new Integer(order));
						classNames.add(class_name);
					}
				}
			}
			int policyCount = orders.size();
			// Selection-style sort that keeps classNames aligned with orders: whenever a later
			// entry is smaller than the current minimum, both lists swap positions i and j. For
			// orders 3,1,2 the pass for i=0 gives 1,3,2 and the pass for i=1 gives 1,2,3, so the
			// policies run in ascending order.
			int min = -1;
			for (int i=0; i<policyCount; i++){
				min = orders.get(i).intValue();
				for (int j=i+1; j<policyCount; j++){
					int value = orders.get(j).intValue();
					if (value < min){
						Integer order_i = orders.get(i);
						Integer order_j = orders.get(j);
						orders.set(i, order_j);
						orders.set(j, order_i);
						//swap classNames
						String className_i = classNames.get(i);
						String className_j = classNames.get(j);
						classNames.set(i, className_j);
						classNames.set(j, className_i);
						min = value;
					}
				}
			}
			
			// i advances only after a policy is created and added; any failure throws a
			// DSOEException out of the loop before this type is put in the map.
			for (int i=0; i<policyCount;){
				String className = classNames.get(i);
				IHintCustomizationRuleValidationPolicy policy;
				try {
					if(VPHLogTracer.isTraceEnabled()){
						VPHLogTracer.infoLogTrace(className, methodName, "Loading validator: "+className);
					}
					// Each class needs an accessible no-argument constructor and must implement
					// IHintCustomizationRuleValidationPolicy; otherwise instantiation fails or the
					// cast throws.
					policy = (IHintCustomizationRuleValidationPolicy)Class.forName(className).newInstance();
					validator.addPolicy(policy);
					i++;
				} catch (InstantiationException e) {
					if(VPHLogTracer.isTraceEnabled()){
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					throw new DSOEException(e);
				} catch (IllegalAccessException e) {
					if(VPHLogTracer.isTraceEnabled()){
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					throw new DSOEException(e);
				} catch (ClassNotFoundException e) {
					if(VPHLogTracer.isTraceEnabled()){
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					throw new DSOEException(e);
				}
			}
			
			validatorMap.put(hintType, validator);
			
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exitLogTrace(className, methodName, "The validators were loaded.");
			}
			
		}else{
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exitLogTrace(className, methodName, "The hint type is: "+hintType);
			}
		}

	}
	
	
	/**
	 * Holds one hint type's policies in execution order; buildValidator creates and fills it.
	 */
	class HintRuleValidator{
		HintType hintType = null;
		List<IHintCustomizationRuleValidationPolicy> policys = null; 
		
		public HintRuleValidator(){
			policys = new ArrayList();
		}
		
		public HintType getHintType() {
			return hintType;
		}
		
		public void setHintType(HintType hintType) {
			this.hintType = hintType;
		}
		
		public void addPolicy(IHintCustomizationRuleValidationPolicy policy){
			policys.add(policy);
		}
		
		/**
		 * Runs every policy in list order against the same model and copies each returned problem
		 * into one list. The result keeps policy order, then each policy's own problem order, and
		 * a policy that reports problems does not stop later ones.
		 */
		public IProblems checkHintRule(IHintCustomizationModel model)throws DSOEException{
			List<IProblem> errors = new ArrayList();
			int policyCount = policys.size();
			for (int i=0;i<policyCount;i++){
				IHintCustomizationRuleValidationPolicy policy = policys.get(i);
				IProblems problems = policy.getHintCustomizationValidationErrors(model);
				for (IProblemIterator its = problems.iterator();its.hasNext();){
					errors.add(its.next());
				}
			}
			
	        return VPHModelFactory.newProblemsInstance(errors);			
		}
	}

}
